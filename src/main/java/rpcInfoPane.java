/*
 * A Swing panel that shows a six-column, single-selection table of status icon, program, version,
 * protocol, port and name inside a scroll pane. The selection listener and the row helpers share
 * selectedRowIndex. getOneRow resolves a row and copies it out, the caller changes a cell, and
 * replaceRow puts the copy back at that same index. Passing DEFAULTROW as a row index means the
 * table's current selection is used. A resize listener keeps the table's preferred viewport in
 * proportion to the panel.
 */
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class rpcInfoPane extends JPanel {

	private boolean DEBUG = true;

	static int INITROWNUM = 0;
	int numOfRows;
	/**
	 * Matches the -1 that JTable reports for no selection, so passing it with nothing selected
	 * leaves the lookup index at -1.
	 */
	static final int DEFAULTROW = -1;
	static final int COLNUM = 6;
	String [] columnNames = { "Status", "Program", "Version",
                              "Protocol", "Port", "Name" };
	Object[] data = new Object[COLNUM];
	CustomModel tableModel;
	JTable table;
	/**
	 * Written by the selection listener, getOneRow, setCellValue, replaceRow and
	 * setSelectedRowIndex; it is -1 when no row is selected.
	 */
	int selectedRowIndex = DEFAULTROW;

	public rpcInfoPane(){
		super();
		tableModel = new CustomModel(columnNames, INITROWNUM);
		table = new JTable(tableModel);

		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setShowGrid(false);
		ListSelectionModel rowSM = table.getSelectionModel();
      	rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                ListSelectionModel lsm =
                    (ListSelectionModel)e.getSource();
                // Under SINGLE_SELECTION the minimum index is the one selected row, or -1 once the
                // selection is cleared.
                rpcInfoPane.this.selectedRowIndex = lsm.getMinSelectionIndex();
            }
        });
		table.setPreferredScrollableViewportSize(new Dimension(500, 420));
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.createHorizontalScrollBar();
        scrollPane.createVerticalScrollBar();
		add(scrollPane,"Center");
		this.addComponentListener(new ComponentListener(){
			public void componentResized(ComponentEvent e){
				System.out.println("w=" + getWidth() + " H=" + getHeight());
				// The viewport takes 90% of the width and 80% of the height, so a 600 by 500 panel
				// asks for 540 by 400.
				table.setPreferredScrollableViewportSize(new Dimension((int) (0.90*getWidth()), (int) (0.80*getHeight())));
				// drops the sizes cached up from the table, so the panel lays the scroll pane out anew
				table.invalidate();
				revalidate();
				repaint();
			}
			public void componentHidden(ComponentEvent e){}
			public void componentShown(ComponentEvent e){}
			public void componentMoved(ComponentEvent e){}
		});

		table.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
				e.getClickCount();
			}
			public void mouseEntered(MouseEvent me){}
			public void mouseExited(MouseEvent me){}
			public void mousePressed(MouseEvent me){}
			public void mouseReleased(MouseEvent me){}
		});

	}

	protected boolean isAnyRowSelected(){
		if(table.getSelectedRow()==-1) return false;
		return true;
	}
	protected int howManyRows(){
		return table.getRowCount();
	}
	/**
	 * colNum must be 0 to 5, since the row copy holds COLNUM cells. The changed copy replaces the
	 * model row as a whole.
	 */
	protected void setCellValue(int rowIndex, int colNum, Object cellContent){
		Object[] rowDump;
		if(rowIndex==DEFAULTROW){
			selectedRowIndex = table.getSelectedRow();
		}else{
			selectedRowIndex = rowIndex;
		}
		rowDump = getOneRow(selectedRowIndex);
		rowDump[colNum] = cellContent;
		replaceRow(rowDump);
	}

	/**
	 * Puts rowDump back at selectedRowIndex. removeRow fires the selection listener, which moves
	 * selectedRowIndex, so the index is kept here and a selected row is selected again.
	 */
	private void replaceRow(Object[] rowDump){
		int row = selectedRowIndex;
		boolean selected = table.isRowSelected(row);
		tableModel.removeRow(row);
		tableModel.insertRow(row, rowDump);
		if(selected)
			table.setRowSelectionInterval(row, row);
		selectedRowIndex = row;
	}

	/**
	 * Rows are appended after any existing ones, and each element must be an Object[] holding one
	 * row.
	 */
	protected void setTable(Vector tableVec){
		Vector columnName = new Vector(COLNUM);
		for(int i = 0; i < COLNUM; i++ ){
			columnName.addElement(columnNames[i]);
		}
		for(int j = 0; j < tableVec.size(); j++){
			tableModel.addRow((Object[])tableVec.elementAt(j));
		}
	}

	protected void setOneStatus(ImageIcon state, int rowIndex){
		Object[] rowDump;
		if(rowIndex==DEFAULTROW){
			rowDump = getOneRow(table.getSelectedRow());
		}else{
			rowDump = getOneRow(rowIndex);
		}
		rowDump[0] = state;
		// getOneRow above has just set selectedRowIndex to the resolved row, where replaceRow puts
		// the changed row back.
		replaceRow(rowDump);
	}
	/**
	 * Icon i goes to row i, so allStates needs at least as many elements as the table has rows.
	 */
	protected void setAllStatus(Vector allStates){
		for(int i  = 0; i < table.getRowCount(); i++){
			setOneStatus((ImageIcon) allStates.elementAt(i), i);
		}
	}

	protected void addOneRow(Object oneRow[]){
		tableModel.addRow(oneRow);
	}
	/**
	 * Copies the model row into a fresh array, so edits to the result reach the table only through
	 * replaceRow. A row vector longer than COLNUM makes copyInto throw.
	 */
	protected Object[] getOneRow(int rowIndex){
		Vector rowTmp;
		Object[] rowDump = new Object[COLNUM];
		if(rowIndex==DEFAULTROW){
			selectedRowIndex = table.getSelectedRow();
		}else{
			selectedRowIndex = rowIndex;
		}
		rowTmp = tableModel.getDataVector().elementAt(selectedRowIndex);
		rowTmp.copyInto(rowDump);
		return rowDump;
	}

	protected void emptyTable(){
		for(int i = 0; i<table.getRowCount(); i++){
			tableModel.removeRow(i);
		}
		// Ends with the model holding zero rows, and numOfRows is reset to match.
		tableModel.setNumRows(0);
		numOfRows = 0;
		System.out.println("emptytable");
	}

	/**
	 * Syncs the field with the table, giving -1 when nothing is selected.
	 */
	void setSelectedRowIndex(){
		this.selectedRowIndex = table.getSelectedRow();
	}
}
