/*
 * Checks StdLib's string, number, file, class and date helpers. The default locale is set to US
 * before each test and restored after it, so the expected date and time strings are predictable.
 */
package jmo.ser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StdLibTest
{
	private final Locale m_locale=Locale.getDefault();

	@Before
	public void setUp() { Locale.setDefault(Locale.US); }

	@After
	public void tearDown() { Locale.setDefault(m_locale); }

	@Test
	public void atoiAndAtofParseLeadingNumber()
	{
		assertEquals(7,StdLib.atoi("007"));
		assertEquals(0,StdLib.atoi("0"));
		// c_iStatus reports the last parse: 0 on success, even with trailing text as in 12abc, and
		// -1 for null or non-numeric input, both of which return 0.
		assertEquals(0,StdLib.c_iStatus);
		assertEquals(12,StdLib.atoi("12abc"));
		assertEquals(0,StdLib.c_iStatus);
		assertEquals(0,StdLib.atoi(null));
		assertEquals(-1,StdLib.c_iStatus);
		assertEquals(2.5,StdLib.atof("2.5"),0);
		assertEquals(0,StdLib.c_iStatus);
		assertEquals(0.0,StdLib.atof("abc"),0);
		assertEquals(-1,StdLib.c_iStatus);
	}

	@Test
	public void replaceDoesNotRescanInsertedText()
	{
		// Replacing a with ab gives abab rather than looping, because text already inserted is not
		// searched again.
		assertEquals("abab",StdLib.replace("aa","a","ab"));
	}

	@Test
	public void spaceAndIsEmpty()
	{
		assertEquals("   ",StdLib.space(3));
		assertTrue(StdLib.isEmpty(null));
		assertTrue(StdLib.isEmpty(""));
		assertFalse(StdLib.isEmpty(" "));
	}

	@Test
	public void makeDirThenIsFile() throws Exception
	{
		String sDir=new File(Files.createTempDirectory("lib").toFile(),"sub").getPath();
		assertFalse(StdLib.isFile(sDir));
		assertTrue(StdLib.makeDir(sDir));
		assertTrue(StdLib.isFile(sDir));
	}

	@Test
	public void isClassByName()
	{
		assertTrue(StdLib.isClass("java.lang.String"));
		assertFalse(StdLib.isClass("no.such.Clazz"));
	}

	@Test
	public void currentDateForEachFlagPair()
	{
		// The expected strings use the short date and time formats, joined by a space when both
		// flags are true; both flags false give an empty string.
		Date d=new Date();
		String sDate=DateFormat.getDateInstance(DateFormat.SHORT).format(d);
		String sTime=DateFormat.getTimeInstance(DateFormat.SHORT).format(d);
		assertEquals(sDate,StdLib.getCurrentDate(true,false));
		assertEquals(sTime,StdLib.getCurrentDate(false,true));
		assertEquals(sDate+" "+sTime,StdLib.getCurrentDate(true,true));
		assertEquals("",StdLib.getCurrentDate(false,false));
	}
}
