package jmo.ser;

import java.awt.Image;
import java.io.File;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Properties;

import javax.swing.ImageIcon;

/******************************************************************************
* Std Library
*******************************************************************************
*/
public class StdLib
{
/******************************************************************************
* Function Area
*******************************************************************************
*/
	/** Return integer of given string */
	public static int atoi(String token)
	{
		c_iStatus = 0;
		try
	    {
			// A null token throws here; the catch turns that into a return of 0 with c_iStatus set
			// to -1.
			if( token.length() == 0) return 0;
			// Only one leading '0' is removed, so "007" is parsed as "07" and gives 7; "0" stays.
			if (token.length() > 1 && token.charAt(0) == '0') token = token.substring(1);
			NumberFormat num = NumberFormat.getInstance();
			// parse reads the longest valid prefix using the default locale. "12abc" gives 12,
			// "1,234" gives 1234 where comma groups digits, and intValue turns 3.7 into 3.
			Number n = num.parse(token);
			return n.intValue();
	    }
	    catch(Exception e)
	    {
			c_iStatus = -1;
			return 0;
		}

	}
	/** Return double of given string */
	public static double atof(String token)
	{
		c_iStatus = 0;
		try
	    {
            NumberFormat num = NumberFormat.getInstance();
            Number n = num.parse(token);
            return n.doubleValue();
    	}
	    catch(Exception e)
	    {
			c_iStatus = -1;
    		return 0.0;
        }
	}
	/**
	 * 0 means the last atoi or atof call succeeded and -1 means it failed. Read it right after the
	 * call, because every call resets it.
	 */
	public static int c_iStatus=0;

	/** make directory */
	public static boolean makeDir(String token)
	{
		try
	    {
			File d = new File(token);
			// mkdir creates only the last level of the path; parent directories are not created.
    		return d.mkdir();
        }
	    catch(Exception e) {    }
		return false;

	}

	/** check if a file exist */
	public static boolean isFile(String filename){
		File d = new File(filename);
		try {
			return (d.exists());
		} catch (Exception e)
		{
			return false;
		}

	}

	/** Check if given string is null or empty */
	public static boolean isEmpty(String token) {
		if (token == null) return true;
		return (token.length() == 0);
	}
	/** generate as many space as specified */
	public static String space (int iCount){
		// A negative count throws NegativeArraySizeException. space(3) returns three blanks.
		final StringBuffer space = new StringBuffer(iCount);
		while (-- iCount >= 0)
			space.append(' ');
		return space.toString();
	}
	public static ImageIcon getIcon(Image img){
		if (img == null) return null;
		ImageIcon icon = new ImageIcon(img);
	    // A width of 0 or less means the image has no usable size, so null is returned instead of
	    // an empty icon.
	    return ((icon.getIconWidth()<= 0)? null: icon);
	}
	/** Check if given string is a java class */
	public static boolean isClass(String classname) {
		try {
			Class.forName( classname );
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Replace part of string */
	public static String replace( String s, String o, String n ) {
	    if ( s == null ) return s;
	    if ( n == null ) return s;
	    // o must not be null; this line would throw.
	    int olen = o.length();
	    if ( olen == 0 ) return s;
	    // search for o starting at the left.
	    String  newString = s;
	    int from = 0;
	    while ( true ) {
	        // start looking just past where last replacement was made.
	        int where = newString.indexOf( o, from );
	        if ( where < 0 ) break;
	        if ( where == 0 )
	            newString = n + newString.substring( where + olen );
	        else
	            newString = newString.substring( 0, where )
	                      + n
	                      + newString.substring( where + olen );
	        // Searching resumes after the inserted text, so a replacement that contains o is not
	        // scanned again. For example, replace("aa","a","ab") gives "abab".
	        from = where + n.length();
	    }
	    return newString;
	}
	/** Return current Date, Time or date & Time */
	public static String getCurrentDate(boolean fDate, boolean fTime){
		Date d;
		String token = "";
		d = new Date();
		if(fDate)token = DateFormat.getDateInstance(DateFormat.SHORT).format(d);
		// Date and time are joined with a blank. If both flags are false, the result is "".
		if (fTime) token += (fDate ? " " : "") + DateFormat.getTimeInstance(DateFormat.SHORT).format(d);
		return token;
	}

	/** Return Java VM version */
	public static String getJavaVer() {
		StringBuffer msg = new StringBuffer(120);
		try
		{
			Properties pro = System.getProperties();
			// The result is version, vendor and vendor URL, one per line.
			msg.append(pro.getProperty("java.version"));
			msg.append("\n");
			msg.append(pro.getProperty("java.vendor"));
			msg.append("\n");
			msg.append(pro.getProperty("java.vendor.url"));
			return msg.toString();
		}
		catch (Exception e)	{   return "Unknown"; }
	}
	/** Return Java VM Installation path */
	public static String getJavaHome() {
		try
		{
			Properties pro = System.getProperties();
			return pro.getProperty("java.home");
		}
		catch (Exception e)	{   return ""; }

	}
}
