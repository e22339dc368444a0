/*
 * Forwards row selection changes from a Swing list selection model to Setup.ApplTable.onSelectRow,
 * passing -1 when nothing is selected.
 */
package jmo.ser;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/******************************************************************************
* Application Table
*******************************************************************************
*/
class RowSelectionListener implements ListSelectionListener
{
	private final Setup.ApplTable table;
	/** Construct the listener which will pass the event back */
	RowSelectionListener(Setup.ApplTable table)
	{
		this.table = table;
	}
	/** Event Implementation */
	public void valueChanged(ListSelectionEvent e)
	{
		ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		// With several rows chosen, say rows 2 to 5, only the lowest index, 2, is passed on.
		if (lsm.isSelectionEmpty()) table.onSelectRow(-1);
		else table.onSelectRow(lsm.getMinSelectionIndex());
	}
}
