/*
 * Checks that -BACKCOLOR colours new panels in window mode, that a value which does not decode
 * leaves the look-and-feel default, and the day count of February. tearDown clears
 * Panel.background so the colour does not reach later tests.
 */
package jmo.ser;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.util.GregorianCalendar;

import javax.swing.JPanel;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

public class EnvTest
{
	@After
	public void tearDown() throws Exception
	{
		UIManager.put("Panel.background",null);
		ApplState.reset();
	}

	@Test
	public void backColorReachesNewPanels() throws Exception
	{
		ApplState.start("W","-BACKCOLOR","#336699");
		assertEquals(new Color(0x336699),new JPanel().getBackground());
	}

	@Test
	public void backColorThatDoesNotDecodeIsIgnored() throws Exception
	{
		ApplState.start("W","-BACKCOLOR","nonsense");
		assertEquals(UIManager.getLookAndFeelDefaults().getColor("Panel.background"),
			new JPanel().getBackground());
	}

	@Test
	public void februaryHasTwentyNineDaysInLeapYear()
	{
		// Month 1 is February, since GregorianCalendar months start at zero.
		assertEquals(29,Env.getDaysInMonth(new GregorianCalendar(2024,1,10)));
		assertEquals(28,Env.getDaysInMonth(new GregorianCalendar(2023,1,10)));
	}
}
