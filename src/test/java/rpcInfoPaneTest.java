/*
 * Tests rpcInfoPane only through its row methods, reading the results back from pane.table. Each
 * test starts from filled(), which gives four rows named p0 to p3. The tests check that rows are
 * copied on read and that each change touches only the targeted cells. They also check that row
 * order and selection survive every change, and that the table's parent tracks the pane size.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.awt.Dimension;
import java.awt.Robot;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class rpcInfoPaneTest
{
	/**
	 * These are two distinct instances, so assertSame can tell them apart. No image data is needed
	 * for that.
	 */
	ImageIcon up = new ImageIcon(new byte[0]);
	ImageIcon down = new ImageIcon(new byte[0]);

	Object[] row(String name){
		return new Object[]{up, "100000", "2", "tcp", "111", name};
	}

	/**
	 * Joins column 5 of every row with spaces and trims the trailing one, so filled() yields "p0
	 * p1 p2 p3".
	 */
	static String names(rpcInfoPane pane){
		String names = "";
		for(int i = 0; i < pane.howManyRows(); i++)
			names += pane.table.getValueAt(i, 5) + " ";
		return names.trim();
	}

	rpcInfoPane filled(){
		rpcInfoPane pane = new rpcInfoPane();
		// Two rows come from setTable and two from addOneRow, so both ways of adding rows are
		// covered.
		pane.setTable(new Vector(Arrays.asList(row("p0"), row("p1"))));
		pane.addOneRow(row("p2"));
		pane.addOneRow(row("p3"));
		return pane;
	}

	@Test
	public void rowsAreAddedCopiedChangedAndEmptied(){
		rpcInfoPane pane = filled();
		assertEquals("p0 p1 p2 p3", names(pane));
		pane.getOneRow(1)[5] = "copy";
		pane.setCellValue(2, 5, "x2");
		pane.setOneStatus(down, 3);
		assertEquals("p0 p1 x2 p3", names(pane));
		// setCellValue changed only column 5 of row 2; its version text and its up icon stay.
		assertEquals("2", pane.table.getValueAt(2, 2));
		assertSame(up, pane.table.getValueAt(2, 0));
		assertSame(down, pane.table.getValueAt(3, 0));
		// Statuses are applied one per row in row order, so row 0 gets down and row 3 gets up.
		pane.setAllStatus(new Vector(Arrays.asList(down, up, down, up)));
		assertSame(down, pane.table.getValueAt(0, 0));
		assertSame(up, pane.table.getValueAt(3, 0));
		assertEquals("p0 p1 x2 p3", names(pane));
		// The column 0 renderer shows the status as an icon with empty text.
		JLabel cell = (JLabel)pane.table.prepareRenderer(pane.table.getCellRenderer(0, 0), 0, 0);
		assertSame(down, cell.getIcon());
		assertEquals("", cell.getText());
		for(int r = 0; r < 4; r++)
			for(int c = 0; c < 6; c++)
				assertFalse(pane.table.isCellEditable(r, c));
		pane.emptyTable();
		assertEquals(0, pane.howManyRows());
	}

	@Test
	public void changesKeepRowOrderAndSelection(){
		rpcInfoPane pane = filled();
		pane.table.setRowSelectionInterval(2, 2);
		pane.setCellValue(0, 5, "x0");
		assertEquals("x0 p1 p2 p3", names(pane));
		assertEquals(2, pane.table.getSelectedRow());
		pane.table.setRowSelectionInterval(1, 1);
		pane.setOneStatus(down, rpcInfoPane.DEFAULTROW);
		pane.setCellValue(rpcInfoPane.DEFAULTROW, 5, "x1");
		assertEquals("x0 x1 p2 p3", names(pane));
		assertSame(down, pane.table.getValueAt(1, 0));
		pane.setAllStatus(new Vector(Arrays.asList(up, up, down, down)));
		assertEquals("x0 x1 p2 p3", names(pane));
		assertSame(up, pane.table.getValueAt(1, 0));
		assertSame(down, pane.table.getValueAt(3, 0));
		assertEquals(1, pane.table.getSelectedRow());
	}

	@Test
	public void viewportFollowsEachResize() throws Exception{
		final JFrame frame = new JFrame();
		final rpcInfoPane pane = new rpcInfoPane();
		frame.getContentPane().add(pane, "Center");
		// The Robot is used only for waitForIdle, which lets the layout settle before sizes are
		// read.
		Robot robot = new Robot();
		int[][] sizes = {{800, 700}, {600, 500}, {1000, 900}};
		for(final int[] size : sizes){
			SwingUtilities.invokeAndWait(new Runnable(){
				public void run(){
					frame.setSize(size[0], size[1]);
					frame.setVisible(true);
				}});
			robot.waitForIdle();
			// Casting truncates the result: a pane of 780 by 660 expects 702 by 528.
			Dimension expected = new Dimension((int)(0.90*pane.getWidth()), (int)(0.80*pane.getHeight()));
			assertEquals(expected, pane.table.getParent().getSize());
		}
		frame.dispose();
	}
}
