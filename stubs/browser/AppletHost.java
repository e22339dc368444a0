package browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

/******************************************************************************
* Stand-in of a browser's applet runtime
*******************************************************************************
* No browser runs applets on this machine. This plain host gives a JApplet
* (applet.setStub(host)) one folder as its code base and document base, loads
* images and audio clips through the JDK and prints the status text and the
* pages that a browser would show.
*/
public class AppletHost implements AppletStub, AppletContext
{
	private final URL m_base;

	/** @param base folder URL used as code base and document base */
	public AppletHost(URL base) { m_base=base; }

	// AppletStub
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return m_base; }
	public URL getCodeBase() { return m_base; }
	public String getParameter(String name) { return null; }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width,int height) { }

	// AppletContext
	public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
	public void showDocument(URL url) { System.out.println("showDocument: "+url); }
	public void showDocument(URL url,String target) { showDocument(url); }
	public void showStatus(String status) { System.out.println("showStatus: "+status); }
	public void setStream(String key,InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
