package jmo.ser;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/******************************************************************************
* Setup
*******************************************************************************
*/
public class Setup
{
/******************************************************************************
* Application Table
*******************************************************************************
*/
	public static class ApplTable extends JTable
	{
		/** lowest selected row, -1 when nothing is selected */
		public int m_iSelectedRow=-1;

		/** Construct the table and register the row selection listener */
		public ApplTable(TableModel model)
		{
			super(model);
			getSelectionModel().addListSelectionListener(new RowSelectionListener(this));
		}
		/** Called by RowSelectionListener with the selected row */
		public void onSelectRow(int iRow)
		{
			m_iSelectedRow=iRow;
		}
	}
}
