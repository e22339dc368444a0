package jmo.ser;

import java.awt.Color;
import java.util.Calendar;

import javax.swing.UIManager;

public final class Env
{
/*******************************************************************************
* Environment Variable
*******************************************************************************
*/
	/** Java VM major version */
	public static final int c_iJDK = 2;

	/** Button Style */
	public static int c_iButtonStyle = 0;


/*******************************************************************************
* Environment Helpers
*******************************************************************************
*/
	/** Background of the panels created afterwards; a colour that does not decode is ignored */
	public static void setBackColorOfPanel(String sColor) {
		try { UIManager.put("Panel.background", Color.decode(sColor)); }
		catch (NumberFormatException e) { }
	}
	/**
	 * getActualMaximum gives the length of the calendar's current month, so a leap-year February
	 * returns 29 and other Februaries 28.
	 */
	public static int getDaysInMonth(Calendar cal){ return cal.getActualMaximum(Calendar.DAY_OF_MONTH);  }
}
