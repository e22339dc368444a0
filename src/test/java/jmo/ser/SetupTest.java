/*
 * Checks that ApplTable's field follows the selection model: it holds the lowest selected row, so
 * rows 0 to 2 give 0, and it is -1 once the selection is cleared.
 */
package jmo.ser;

import static org.junit.Assert.assertEquals;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class SetupTest
{
	@Test
	public void selectionReachesApplTable()
	{
		Setup.ApplTable table=new Setup.ApplTable(new DefaultTableModel(3,2));
		table.setRowSelectionInterval(1,1);
		assertEquals(1,table.m_iSelectedRow);
		table.setRowSelectionInterval(0,2);
		assertEquals(0,table.m_iSelectedRow);
		table.clearSelection();
		assertEquals(-1,table.m_iSelectedRow);
	}
}
