import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JWindow;

import jmo.ser.Appl;

/******************************************************************************
* Example: a caller of jmo.ser
*******************************************************************************
* java -cp target/ser.jar example/Example.java W   (GUI)
* java -cp target/ser.jar example/Example.java I   (console)
*/
public class Example
{
	public static void main(String[] args) throws InterruptedException
	{
		Appl.analyseCommandString(args);
		Appl appl=new Appl("Example","1.0","2026-12-17","ser");
		if(Appl.isIO()) {
			appl.writeln("Welcome to "+appl.getTitle());
			String sName=Appl.input(null,"Your name>");
			appl.writeln("Hello, "+sName);
			appl.writeln(Appl.Ask(null,"Do you like it?")? "Glad to hear it" : "Sorry to hear it");
		}
		else {
			JWindow wndSplash=appl.splashScreen();
			Thread.sleep(2*Appl.ONE_SECOND);
			// splashScreen returns null when minimal resources are requested with -MR, so there
			// may be no window to dispose.
			if(wndSplash!=null) {
				wndSplash.dispose();
			}
			JFrame frame=new JFrame(appl.getTitle());
			frame.getContentPane().add(new JLabel("Hello from "+appl.getTitle(),JLabel.CENTER));
			frame.setSize(320,200);
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);
			appl.Welcome(frame);
			appl.msgInfo(frame,"The example is running");
			appl.msgInfo(frame,Appl.Ask(frame,"Do you like it?")? "Glad to hear it" : "Sorry to hear it");
		}
		appl.exit(0);
	}
}
