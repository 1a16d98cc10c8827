/*
 * Shows a demo window with an rpcInfoPane filled with three fixed rows and two buttons that open
 * modal editors for the two files named on the command line. args[0] is passed to setHost as the
 * host file path. args[1] is both read for the dialog's starting text and handed to setAddrDialog
 * as the file to write. Both arguments are read only when their button is clicked.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Example start: java rpcInfoExample hostFile bcAddressFile
 */
public class rpcInfoExample
{
	public static void main(final String[] args){
		final JFrame frame = new JFrame("rpcInfo");
		// Each row's status cell gets a 12 by 12 solid green square, and all three rows share this
		// one icon.
		BufferedImage image = new BufferedImage(12, 12, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.GREEN);
		g.fillRect(0, 0, 12, 12);
		ImageIcon up = new ImageIcon(image);
		Vector rows = new Vector();
		rows.addElement(new Object[]{up, "100000", "2", "tcp", "111", "portmapper"});
		rows.addElement(new Object[]{up, "100003", "3", "udp", "2049", "nfs"});
		rows.addElement(new Object[]{up, "100005", "1", "tcp", "635", "mountd"});
		rpcInfoPane pane = new rpcInfoPane();
		pane.setTable(rows);
		JButton hostButton = new JButton("Hosts...");
		JButton addrButton = new JButton("Broadcast address...");
		hostButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// A new dialog is built on every click, so it starts from the file's current
				// contents each time.
				setHost dialog = new setHost(frame, true, args[0]);
				dialog.pack();
				dialog.setVisible(true);
			}});
		addrButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				String address = "";
				try{
					// The whole file, including any trailing newline, becomes the starting text.
					// If the read fails, the text stays empty and the dialog still opens.
					address = new String(Files.readAllBytes(Paths.get(args[1])));
				}catch(IOException ex){
				}
				new setAddrDialog(frame, true, address, args[1]).setVisible(true);
			}});
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(hostButton);
		buttonPanel.add(addrButton);
		frame.getContentPane().add(pane, "Center");
		frame.getContentPane().add(buttonPanel, "South");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
