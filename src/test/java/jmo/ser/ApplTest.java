/*
 * Exercises Appl's static services in console mode: command-line parsing, console output and
 * spooling, keyboard input, console message boxes, images and sounds from the library jar, web
 * pages, classes by name, CGI requests and exit. Most tests build their Appl through console(). It
 * resets static state, points the user home at a new temporary folder and analyses the given
 * arguments before construction. tearDown resets state again and deletes the error.log that Error
 * writes in the working directory.
 */
package jmo.ser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class ApplTest
{
	@After
	public void tearDown() throws Exception
	{
		ApplState.reset();
		new File("error.log").delete();
	}

	private static Appl console(String... sArgs) throws Exception
	{
		ApplState.start(sArgs);
		return new Appl("Test","1.0","2026-12-17","ser");
	}

	// 1. Start an application

	@Test
	public void startReadsCommandLineKeys() throws Exception
	{
		// Each key takes the next argument as its value; for example, -US 5 sets user level 5.
		ApplState.start("I","-US","5","-CD","/cur","-ETC","/etc.d","-JR","/jar");
		assertEquals(Appl.appl_iIO,Appl.c_iAppType);
		assertEquals(5,Appl.getUserLevel());
		assertEquals("/cur",Appl.c_currDir);
		assertEquals("/etc.d",Appl.c_iniUserDir);
		assertEquals("/jar",Appl.c_jarDir);
		// A second analysis with W -dev leaves the type and user level from the first one in
		// place.
		Appl.analyseCommandString(new String[] {"W","-dev"});
		assertEquals(Appl.appl_iIO,Appl.c_iAppType);
		assertEquals(5,Appl.getUserLevel());
	}

	@Test
	public void startTakesTypeFromFirstArgumentOrAfterT() throws Exception
	{
		String[] sTypes={"I","W","A","IW"};
		int[] iTypes={Appl.appl_iIO,Appl.appl_iAWT,Appl.appl_iAPPLET,Appl.appl_iAWT_IO};
		for(int i=0;i<sTypes.length;i++) {
			ApplState.start(sTypes[i]);
			assertEquals(sTypes[i],iTypes[i],Appl.c_iAppType);
			// The type can also follow -t. The -dev flag on this call leaves the user level at
			// 666, which is checked after the loop.
			ApplState.start("-dev","-t",sTypes[i]);
			assertEquals(sTypes[i],iTypes[i],Appl.c_iAppType);
		}
		assertEquals(666,Appl.getUserLevel());
	}

	@Test
	public void standaloneApplMakesUserProfileFolder() throws Exception
	{
		File home=ApplState.start("I");
		new Appl("Test","1.0","2026-12-17","ser");
		assertTrue(new File(home,".jmo").isDirectory());
	}

	@Test
	public void jmoDirNeedsSerAndImageJar() throws Exception
	{
		ApplState.start("I");
		File dir=Files.createTempDirectory("home").toFile();
		// ser.jar alone is not enough: c_jarDir stays null until image.jar is also present, and
		// then isJmoDir records the folder.
		new File(dir,"ser.jar").createNewFile();
		assertFalse(Appl.isJmoDir(dir.getPath()));
		assertNull(Appl.c_jarDir);
		new File(dir,"image.jar").createNewFile();
		assertTrue(Appl.isJmoDir(dir.getPath()));
		assertEquals(dir.getPath(),Appl.c_jarDir);
	}

	// 2. Console text

	@Test
	public void outlnReachesConsole() throws Exception
	{
		console("I");
		ByteArrayOutputStream out=ApplState.captureOut();
		Appl.outln("hello");
		assertEquals("hello"+System.lineSeparator(),out.toString());
	}

	@Test
	public void spoolCopiesOutputUntilNextSpoolCall() throws Exception
	{
		console("I");
		File f=File.createTempFile("spool",".txt");
		ApplState.captureOut();
		Appl.spool(f.getPath());
		Appl.outln("kept");
		// The second spool call ends the copy, so only "kept" reaches the file.
		Appl.spool(f.getPath());
		Appl.outln("not kept");
		assertEquals("kept"+System.lineSeparator(),Files.readString(f.toPath()));
	}

	@Test
	public void inputReturnsTypedLine() throws Exception
	{
		console("I");
		ApplState.captureOut();
		ApplState.type("typed line\n");
		assertEquals("typed line",Appl.input(null,"prompt>"));
	}

	// 3. Message boxes on the console

	@Test
	public void consoleMessagesEchoAndWaitForLine() throws Exception
	{
		Appl appl=console("I");
		ByteArrayOutputStream out=ApplState.captureOut();
		ApplState.type("\n");
		appl.msgInfo(null,"the news","Info");
		// The console box prints the title, a ruler line and the text, then waits for a line; the
		// newline typed beforehand lets it return.
		assertTrue(out.toString(),out.toString().startsWith(
			"Info: \n----------\nthe news\nInfo>Press any key to continue:"));
		out.reset();
		ApplState.type("\n");
		appl.Error(null,"it broke","Oops");
		assertTrue(out.toString(),out.toString().startsWith("Oops: Error\n----------\nit broke\n"));
		assertEquals("it broke"+System.lineSeparator(),Files.readString(new File("error.log").toPath()));
	}

	@Test
	public void consoleAskAndAskCancelReadAnswer() throws Exception
	{
		console("I");
		ApplState.captureOut();
		ApplState.type("y\n");
		assertTrue(Appl.Ask(null,"Sure?"));
		ApplState.type("n\n");
		assertFalse(Appl.Ask(null,"Sure?"));
		// Upper-case Y also counts as yes. An answer that is neither yes nor no, such as maybe,
		// gives CANCEL.
		ApplState.type("Y\n");
		assertEquals(Appl.YES,Appl.AskCancel(null,"Sure?"));
		ApplState.type("n\n");
		assertEquals(Appl.NO,Appl.AskCancel(null,"Sure?"));
		ApplState.type("maybe\n");
		assertEquals(Appl.CANCEL,Appl.AskCancel(null,"Sure?"));
	}

	// 4. Images

	@Test
	public void imageAndIconFromJar() throws Exception
	{
		console("I");
		assertNotNull(Appl.getImage("check.gif"));
		ImageIcon icon=Appl.getIcon("check.gif");
		assertEquals(16,icon.getIconWidth());
		assertEquals(16,icon.getIconHeight());
		// A missing image gives a null icon rather than an exception.
		assertNull(Appl.getIcon("nowhere.gif"));
	}

	@Test
	public void noJarLoadsImageFromFile() throws Exception
	{
		// -NJ switches image loading from the jar to plain file paths, so an absolute path works
		// and the jar's check.gif is no longer found.
		console("I","-NJ");
		File f=File.createTempFile("img",".gif");
		ImageIO.write(new BufferedImage(7,5,BufferedImage.TYPE_INT_RGB),"gif",f);
		assertEquals(7,Appl.getIcon(f.getAbsolutePath()).getIconWidth());
		assertNull(Appl.getIcon("check.gif"));
	}

	@Test
	public void loadImagesKeepsWhatItLoaded() throws Exception
	{
		console("I");
		Appl.loadImages(new String[] {"check.gif"},new JPanel());
		// The image is asked for under a different folder and still has the 16-pixel width of the
		// one loaded before.
		assertEquals(16,new ImageIcon(Appl.getImage("elsewhere","check.gif")).getIconWidth());
	}

	@Test
	public void minResourceGivesNoImageSoundOrSplash() throws Exception
	{
		Appl appl=console("W","-MR");
		assertNull(Appl.getImage("check.gif"));
		assertNull(Appl.getAudioClip("hi.au"));
		assertNull(appl.splashScreen());
	}

	@Test
	public void icon16AloneServesIcon32() throws Exception
	{
		Appl appl=console("I");
		appl.setIcon16("check.gif");
		Image img=appl.getImage32();
		assertNotNull(img);
		// With only a 16-pixel icon set, getImage32 returns that same image object.
		assertSame(appl.getImage16(),img);
	}

	// 5. Sounds

	@Test
	public void soundFromJarPlaysOnlyWhenOn() throws Exception
	{
		Appl appl=console("I");
		java.applet.AudioClip clip=Appl.getAudioClip("hi.au");
		assertNotNull(clip);
		// play reports false for a null clip, and for a real clip once sound is switched off.
		assertFalse(appl.play(null));
		appl.setSound(false);
		assertFalse(appl.play(clip));
	}

	// 8. Web pages

	@Test
	public void openWebPageWarnsOnConsole() throws Exception
	{
		console("I");
		ByteArrayOutputStream out=ApplState.captureOut();
		// The console warning waits for a line, so one is typed in advance.
		ApplState.type("\n");
		assertFalse(Appl.openWebPage("http://page.example/"));
		assertTrue(out.toString(),out.toString().contains("Open the site http://page.example/ yourself"));
	}

	// 9. Classes by name

	@Test
	public void runClassMakesInstanceOrNull() throws Exception
	{
		assertTrue(Appl.runClass("java.lang.StringBuilder") instanceof StringBuilder);
		assertNull(Appl.runClass("no.such.Clazz"));
	}

	// 10. CGI requests

	@Test
	public void runCGIReturnsBodyOrNullWithError() throws Exception
	{
		HttpServer server=HttpServer.create(new InetSocketAddress("127.0.0.1",0),0);
		server.createContext("/cgi",exchange -> {
			// The handler echoes the query string, so the body proves the query reached the
			// server.
			byte[] body=("answer to "+exchange.getRequestURI().getQuery()).getBytes();
			exchange.sendResponseHeaders(200,body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			assertEquals("answer to q=1",Appl.runCGI("127.0.0.1:"+server.getAddress().getPort()+"/cgi?q=1"));
		}
		finally {
			server.stop(0);
		}
		int iPort;
		// Binding port 0 and then closing the socket yields a port with nothing listening, so the
		// request fails and runCGI returns null with an error message set.
		try(ServerSocket s=new ServerSocket(0)) { iPort=s.getLocalPort(); }
		assertNull(Appl.runCGI("127.0.0.1:"+iPort+"/cgi"));
		assertTrue(Appl.c_sErrMessage,Appl.c_sErrMessage.startsWith("Unknown error of CGI Server"));
	}

	// 11. Exit

	@Test
	public void exitIsVetoedByOnExit() throws Exception
	{
		ApplState.start("I");
		Appl appl=new Appl("Test","1.0","2026-12-17","ser") {
			// Returning false from onExit vetoes the exit, so exit returns false.
			public boolean onExit(int code) { return false; }
		};
		assertFalse(appl.exit(0));
	}
}
