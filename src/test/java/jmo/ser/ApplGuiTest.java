package jmo.ser;

import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ApplGuiTest
{
	private Appl m_appl;
	private JFrame m_frame;

	@Before
	public void setUp() throws Exception
	{
		ApplState.start("W");
		m_appl=new Appl("GuiTest","1.0","2026-12-17","ser");
		m_frame=new JFrame("GuiTest");
	}

	@After
	public void tearDown() throws Exception
	{
		m_frame.dispose();
		ApplState.reset();
	}

	/** Waits for a showing dialog and returns its button labelled sText */
	static AbstractButton waitForButton(String sText) throws InterruptedException
	{
		while(true) {
			for(Window w : Window.getWindows()) {
				if(w instanceof JDialog && w.isShowing()) {
					AbstractButton b=findButton(w,sText);
					if(b!=null) return b;
				}
			}
			Thread.sleep(50);
		}
	}

	private static AbstractButton findButton(Container c,String sText)
	{
		for(Component child : c.getComponents()) {
			if(child instanceof AbstractButton && sText.equals(((AbstractButton)child).getText())) {
				return (AbstractButton)child;
			}
			if(child instanceof Container) {
				AbstractButton b=findButton((Container)child,sText);
				if(b!=null) return b;
			}
		}
		return null;
	}

	@Test(timeout=20000)
	public void spacePressedOnContinueClosesWelcome() throws Exception
	{
		Thread t=new Thread(() -> {
			try {
				AbstractButton btn=waitForButton("Continue");
				SwingUtilities.invokeAndWait(() -> btn.dispatchEvent(new KeyEvent(btn,
					KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_SPACE,' ')));
			}
			catch(Exception e) { }
		});
		t.start();
		JDialog dlg=m_appl.Welcome(m_frame);
		assertFalse(dlg.isDisplayable());
	}
}
