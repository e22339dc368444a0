/*
 * Drives Appl's Swing dialogs in window mode without a user. Each helper starts a background
 * thread that polls for a showing JDialog, records its label texts and presses a named button,
 * while the test thread blocks inside the dialog call. setUp starts window mode with a temporary
 * home and a parent frame. tearDown disposes the frame and resets Appl's static state.
 */
package jmo.ser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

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
	private static AbstractButton waitForButton(String sText) throws InterruptedException
	{
		// Polls every 50 ms with no limit; only the test timeouts end a run where the button never
		// appears.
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
		for(Component child : all(c)) {
			if(child instanceof AbstractButton && sText.equals(((AbstractButton)child).getText())) {
				return (AbstractButton)child;
			}
		}
		return null;
	}

	/** Every component inside c */
	private static List<Component> all(Container c)
	{
		List<Component> list=new ArrayList<>();
		for(Component child : c.getComponents()) {
			list.add(child);
			// Recursion descends through nested panels, so buttons and labels deep inside an
			// option pane are found.
			if(child instanceof Container) list.addAll(all((Container)child));
		}
		return list;
	}

	/** Starts a thread that notes the labels of the next dialog, then clicks its button sButton */
	private static List<String> click(String sButton)
	{
		return onButton(sButton,AbstractButton::doClick);
	}

	/** Starts a thread that notes the labels of the next dialog, then hands its button sButton to action */
	private static List<String> onButton(String sButton,Consumer<AbstractButton> action)
	{
		// The helper thread fills this list before pressing the button, so it is complete once the
		// dialog call on the test thread has returned.
		List<String> labels=new ArrayList<>();
		new Thread(() -> {
			try {
				AbstractButton btn=waitForButton(sButton);
				for(Component c : all(SwingUtilities.getWindowAncestor(btn))) {
					if(c instanceof JLabel) labels.add(((JLabel)c).getText());
				}
				// The button is pressed on the event dispatch thread, as Swing requires, after the
				// labels have been read.
				SwingUtilities.invokeLater(() -> action.accept(btn));
			}
			catch(Exception e) { }
		}).start();
		return labels;
	}

	@Test(timeout=20000)
	public void spacePressedOnContinueClosesWelcome() throws Exception
	{
		// A raw KEY_PRESSED space, not doClick, checks that the keyboard alone closes the welcome
		// dialog.
		onButton("Continue",btn -> btn.dispatchEvent(new KeyEvent(btn,
			KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_SPACE,' ')));
		JDialog dlg=m_appl.Welcome(m_frame);
		assertFalse(dlg.isDisplayable());
	}

	@Test(timeout=20000)
	public void askReturnsClickedButton() throws Exception
	{
		// Button texts come from the look and feel, so the test matches them in any locale.
		click(UIManager.getString("OptionPane.yesButtonText"));
		assertTrue(Appl.Ask(m_frame,"Sure?"));
		click(UIManager.getString("OptionPane.noButtonText"));
		assertFalse(Appl.Ask(m_frame,"Sure?"));
	}

	@Test(timeout=20000)
	public void splashShowsTitleAndMovesUntilDisposed() throws Exception
	{
		Appl.wndSplashScreen wnd=(Appl.wndSplashScreen)m_appl.splashScreen();
		assertTrue(wnd.isShowing());
		List<String> titles=new ArrayList<>();
		for(Component c : all(wnd.getContentPane())) {
			if(c instanceof JComponent && ((JComponent)c).getBorder() instanceof TitledBorder) {
				titles.add(((TitledBorder)((JComponent)c).getBorder()).getTitle());
			}
		}
		assertEquals(List.of("GuiTest"),titles);
		while(wnd.m_progressBar.getValue()==0) Thread.sleep(20);
		SwingUtilities.invokeAndWait(wnd::dispose);
		// An empty task queued after dispose returns only once events queued before it have run,
		// so the count read next is settled.
		SwingUtilities.invokeAndWait(() -> { });
		int iCount=wnd.m_count;
		// An unchanged count after 300 ms shows the splash stopped moving.
		Thread.sleep(300);
		assertEquals(iCount,wnd.m_count);
		assertFalse(wnd.isDisplayable());
	}

	@Test(timeout=20000)
	public void welcomeShowsNoticeOfCopyAndContinueCloses() throws Exception
	{
		String[][] cases={	// price, register number, notice
			{"","*","This is not production version"},
			{"","","may be freely used for any purpose."},
			{"$10","","This is unlicensed copy of GuiTest"},
			{"$10","1234","Serial number: 1234"}};
		for(String[] c : cases) {
			m_appl.m_Price=c[0];
			m_appl.m_RegisterNo=c[1];
			List<String> labels=click("Continue");
			JDialog dlg=m_appl.Welcome(m_frame);
			assertFalse(dlg.isDisplayable());
			for(String[] other : cases) {
				// Each case must show its own notice and none of the other three; for example,
				// price $10 with register number 1234 shows only the serial number line.
				assertEquals(c[2]+" / "+other[2],other==c,labels.contains(other[2]));
			}
		}
	}
}
