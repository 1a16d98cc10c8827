/*
 * A dialog that loads the lines of a config file into a list and shows a ControlPanel, given the
 * list and the dialog, above it. The constructor reads the file into items, then populateList
 * copies those entries into a new DefaultListModel. Ok writes every model entry back, one per
 * line, and closes only if the file could be opened. Cancel closes without writing. A file that
 * cannot be read leaves the list empty.
 */
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class setHost extends JDialog
{
	private JList list= new JList();
	DefaultListModel model;
	/**
	 * Starts with 100 slots and is doubled by readConfig as more lines arrive.
	 */
	String[] items = new String[100];
	String confFile;
	/**
	 * Set only when readConfig throws, and it makes populateList skip items.
	 */
	boolean empty = false;
	public setHost(Frame p, boolean modal, String confFile){
		super(p,modal);
		JButton okButton = new JButton("Ok");
		JButton cancelButton = new JButton("cancel");
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new GridLayout(1,2,0,10));
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		okButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				if(writeConfig())
					dispose();
			}});
		cancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				dispose();
			}});
		Container c = getContentPane();
		c.add(new ControlPanel(list, this), "North");
		c.add(new JScrollPane(list), "Center");
		c.add(buttonPanel, "South");
		this.confFile = confFile;
		try{
			readConfig();
		}catch(Exception e){
			empty = true;
			System.out.println("filenotfound");
		}
		populateList();
	}

	public void populateList(){

		int i;

		model = new DefaultListModel();
		if(!empty){
			// entries end at the first unused slot or a "null" line
			for(i=0; i < items.length && items[i] != null && !items[i].equalsIgnoreCase("null"); i++)
				model.addElement(items[i]);
		}
		list.setModel(model);
	}

	/**
	 * Throws only when the file cannot be opened. Errors during reading are caught, and the lines
	 * read so far are kept.
	 */
	protected void readConfig() throws FileNotFoundException{
		int i=0;
		FileReader frm;
		BufferedReader inr;
		String line;
		try{
			File confFile = new File(this.confFile);
			frm = new FileReader(confFile);
		}catch(FileNotFoundException e){
			System.out.println("File " + confFile + " not found");
			throw new FileNotFoundException();
		}
		try{
			inr = new BufferedReader(frm);
			while((line=inr.readLine())!=null){
				// For example, the 101st line finds i equal to 100, so the array grows to 200
				// slots before it is stored.
				if(i==items.length)
					items = Arrays.copyOf(items, 2*i);
				items[i] = line;
				i++;
			}
			inr.close();
		}catch(Exception e){
			System.out.println("exception");
		}
	}
	protected boolean writeConfig(){
		PrintWriter pw = null;
		try{
			// FileOutputStream creates the file or truncates it, so the list contents replace the
			// file's old lines.
			pw = new PrintWriter(new FileOutputStream(confFile));
		}catch(IOException e){
			System.out.println("PrintWriter IO err: " + e.toString());
			JOptionPane.showMessageDialog(null,"IO error:\n"+e.toString(),"Warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}
		for(int i=0; i<model.getSize(); i++){
			// Each entry is written as its string form, followed by the platform line separator.
			pw.println(model.getElementAt(i));
		}
		pw.flush();
		pw.close();
		return true;
	}
}
