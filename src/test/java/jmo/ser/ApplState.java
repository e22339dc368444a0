package jmo.ser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** Test helper: puts Appl's static state back as a fresh program finds it */
final class ApplState
{
	private static final String c_sUserHome=System.getProperty("user.home");
	private static final PrintStream c_out=System.out;
	private static final InputStream c_in=System.in;

	/** Sends System.out to the returned buffer */
	static ByteArrayOutputStream captureOut()
	{
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		System.setOut(new PrintStream(out,true));
		return out;
	}

	/** Makes sLines what the user types on System.in */
	static void type(String sLines) throws Exception
	{
		System.setIn(new ByteArrayInputStream(sLines.getBytes()));
		set("c_keyboard",null);
	}

	/** Analyses sArgs as a fresh program does, with a user home in a temporary folder */
	static File start(String... sArgs) throws Exception
	{
		reset();
		File home=Files.createTempDirectory("jmo").toFile();
		System.setProperty("user.home",home.getPath());
		Appl.analyseCommandString(sArgs);
		return home;
	}

	static void reset() throws Exception
	{
		Appl.c_iAppType=Appl.appl_iIO;
		Appl.spool(null);
		Appl.c_sArgs=null;
		Appl.c_iAppType=Appl.appl_iAPPLET;
		Appl.c_currAppl=null;
		Appl.c_currApplet=null;
		Appl.c_bDev=false;
		Appl.c_isMinResource=false;
		Appl.c_bWorkedWithIO=false;
		Appl.c_sErrMessage=null;
		Appl.c_iniUserDir=null;
		Appl.c_jarDir=null;
		Appl.c_currDir="";
		Appl.c_iDebug=0;
		Appl.m_tracker=null;
		set("c_isLoadImageFromJar",true);
		set("c_userLevel",0);
		set("c_htbGenImages",null);
		System.setProperty("user.home",c_sUserHome);
		System.setOut(c_out);
		System.setIn(c_in);
		set("c_keyboard",null);
	}

	private static void set(String sName,Object value) throws Exception
	{
		Field f=Appl.class.getDeclaredField(sName);
		f.setAccessible(true);
		f.set(null,value);
	}
}
