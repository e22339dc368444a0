package jmo.ser;

import java.util.Calendar;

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
* Dummy Environment
*******************************************************************************
*/
	public static void setBackColorOfPanel(String comp) { }
	/**
	 * getActualMaximum gives the length of the calendar's current month, so a leap-year February
	 * returns 29 and other Februaries 28.
	 */
	public static int getDaysInMonth(Calendar cal){ return cal.getActualMaximum(Calendar.DAY_OF_MONTH);  }
}
