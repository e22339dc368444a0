/*
 * Checks that Appl, while an applet is current, loads images and sounds from the applet's code
 * base and sends pages and debug text to the applet context. A temporary folder serves as the code
 * base through AppletHost, whose printed lines are read back from the captured System.out.
 */
package jmo.ser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JApplet;

import org.junit.After;
import org.junit.Test;

import browser.AppletHost;

public class ApplAppletTest
{
	@After
	public void tearDown() throws Exception
	{
		ApplState.reset();
	}

	@Test
	public void appletLoadsFromCodeBaseAndTalksToHost() throws Exception
	{
		File base=Files.createTempDirectory("applet").toFile();
		new File(base,"images").mkdir();
		new File(base,"sounds").mkdir();
		// Only the temporary folder holds this 7 by 5 image, so its size shows that the code base
		// was used.
		ImageIO.write(new BufferedImage(7,5,BufferedImage.TYPE_INT_RGB),"gif",
			new File(base,"images/host_only.gif"));
		try(InputStream in=Appl.class.getResourceAsStream("/sounds/hi.au")) {
			Files.copy(in,new File(base,"sounds/hi.au").toPath());
		}
		JApplet applet=new JApplet();
		applet.setStub(new AppletHost(base.toURI().toURL()));
		Appl.c_currApplet=applet;
		new Appl("AppletTest","1.0","2026-12-17","ser");
		ByteArrayOutputStream out=ApplState.captureOut();

		ImageIcon icon=new ImageIcon(Appl.getImage("host_only.gif"));
		assertEquals(7,icon.getIconWidth());
		assertEquals(5,icon.getIconHeight());
		assertNotNull(Appl.getAudioClip("hi.au"));
		assertTrue(Appl.openWebPage("page.html"));
		// debugMsg is expected to reach the status line once dev mode is on.
		Appl.c_bDev=true;
		Appl.debugMsg("debug to status");

		String sOut=out.toString();
		assertTrue(sOut,sOut.contains("showDocument: "+new File(base,"page.html").toURI().toURL()));
		assertTrue(sOut,sOut.contains("showStatus: debug to status"));
	}
}
