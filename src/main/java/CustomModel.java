import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableModel;

/**
 * Table model of rpcInfoPane. No cell is edited from the table: the pane copies, changes and
 * reinserts whole rows. Column 0 holds the status ImageIcon, which the table draws as an icon.
 */
public class CustomModel extends DefaultTableModel
{
	public CustomModel(Object[] columnNames, int rowCount){
		super(columnNames, rowCount);
	}

	public boolean isCellEditable(int row, int column){
		return false;
	}

	public Class getColumnClass(int column){
		if(column == 0)
			return ImageIcon.class;
		return Object.class;
	}
}
