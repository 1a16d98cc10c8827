/*
 * A dialog that edits a broadcast address in one text field. It checks the text as four
 * dot-separated numbers from 0 to 255, and on Save writes it to the file at bcFile. SymAction
 * routes both buttons by event source, and SymWindow routes the window-closing event back to the
 * dialog. After the dialog is hidden, the caller can read confirmed and bcAddress to learn whether
 * a save succeeded and what text was written.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class setAddrDialog extends JDialog{

	Frame f;
	/**
	 * Holds the value passed in until Save is pressed. Save then overwrites it with the field text
	 * before validating, so it can hold rejected text while the dialog stays open.
	 */
	String bcAddress;
	/**
	 * Save sets this to true; Cancel and closing the window frame set it to false.
	 */
	boolean confirmed = true;
	JButton save,cancel;
	JLabel label1;
	JTextField bcAddrTxt;
	/**
	 * Path of the file that Save creates or overwrites.
	 */
	String bcFile;

	public setAddrDialog(Frame parent, boolean modal, String bcAddress, String bcFile){
		super(parent,modal);
		Container container = this.getContentPane();
		this.f = parent;
		this.bcAddress = bcAddress;
		this.bcFile = bcFile;
		container.setLayout(new BorderLayout());
		setSize(320,160);
		JPanel addressPanel = new JPanel();
		addressPanel.setLayout(new FlowLayout(FlowLayout.CENTER,2,2));
		addressPanel.setBorder(BorderFactory.createTitledBorder("Set BroadCast Address"));
		JPanel buttonPl = new JPanel();
		buttonPl.setLayout(new FlowLayout(FlowLayout.CENTER,2,2));
		bcAddrTxt = new JTextField();
		bcAddrTxt.setText(this.bcAddress);
		bcAddrTxt.setBounds(10,10,230,50);
		bcAddrTxt.setColumns(20);
		addressPanel.add(bcAddrTxt);
		container.add(addressPanel,"Center");
		save = new JButton("Save");
		save.setBounds(84,96,90,50);
		buttonPl.add(save);
		cancel = new JButton("Cancel");
		cancel.setBounds(240,96,90,50);
		buttonPl.add(cancel);
		container.add(buttonPl,"South");
		setTitle("Set BroadCast Address");
		setResizable(false);

		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);

		SymAction lSymAction = new SymAction();
		cancel.addActionListener(lSymAction);
		save.addActionListener(lSymAction);
	}
	/**
	 * A single listener shared by both buttons, which tells them apart by comparing the event
	 * source with each field.
	 */
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event){
			Object object = event.getSource();
			if(object == cancel)
				cancel_ActionPerformed(event);
			else if(object == save)
				save_ActionPerformed(event);
		}
	}

	void cancel_ActionPerformed(java.awt.event.ActionEvent event){
		this.confirmed = false;
		setVisible(false);
	}
	/**
	 * Static, so it keeps its own reference to the dialog and forwards only events whose source is
	 * that dialog.
	 */
	static class SymWindow extends java.awt.event.WindowAdapter
	{
		private setAddrDialog owner;
		public void windowClosing(java.awt.event.WindowEvent event){
			Object object = event.getSource();
			if(object == owner)
				owner.setAddrDialog_WindowClosing(event);
		}
		SymWindow(setAddrDialog adaptee){
			this.owner = adaptee;
		}

	}
	void setAddrDialog_WindowClosing(java.awt.event.WindowEvent event)
	{
			this.confirmed = false;
			setVisible(false);
	}

	void save_ActionPerformed(java.awt.event.ActionEvent event){
		this.bcAddress = this.bcAddrTxt.getText();
		// An invalid address, or a file that cannot be written, keeps the dialog open behind a warning.
		if(verifyBCAddr(bcAddress)){
			File bcConfFile = new File(this.bcFile);
			OutputStreamWriter osw;
			try{
				osw = new FileWriter(bcConfFile);
				// Writes the address text alone, with no line break, replacing any earlier
				// contents.
				osw.write(bcAddress,0,bcAddress.length());
				osw.flush();
				osw.close();
			}catch(IOException e){
				JOptionPane.showMessageDialog(null,"IO error:\n"+e.toString(),"Warning",JOptionPane.WARNING_MESSAGE);
				return;
			}
			this.confirmed = true;
			setVisible(false);
		}else{
			JOptionPane.showMessageDialog(null,"Broadcast address is not valid.","Warning",JOptionPane.WARNING_MESSAGE);
		}
	}
	boolean verifyBCAddr(String bcAddr){
		String number;
		if(bcAddr.equals(""))
			return false;
		// StringTokenizer skips empty parts, so a leading, trailing or doubled dot is refused here.
		if(bcAddr.startsWith(".") || bcAddr.endsWith(".") || bcAddr.indexOf("..")!=-1)
			return false;
		StringTokenizer st = new StringTokenizer(bcAddr,".");
		int octet = st.countTokens();
		if(octet!=4)
			return false;
		while(st.hasMoreTokens()){
			number = st.nextToken();
			// Limits each part to three characters, so "0255" is refused even though its value is
			// in range.
			if(number.length()>3 || number.length()<1)
				return false;
			try{
				int num = Integer.parseInt(number);
				if(num > 255 || num < 0)
					return false;
			}catch(NumberFormatException e){
				return false;
			}
		}
		return true;
	}
}
