/*
 * Checks that setAddrDialog writes its text field to the file only on Save and that confirmed
 * records the outcome. Cancel, closing the window and a failed write all leave confirmed false.
 * verifyBCAddr is tested on valid and invalid dotted addresses.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.Timer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class setAddrDialogTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void cancelWritesNothingAndSaveWritesTheAddress() throws Exception{
		File file = new File(tmp.getRoot(), "bcaddr");
		// A non-modal dialog with no owner keeps the constructor and doClick from blocking the
		// test.
		setAddrDialog dialog = new setAddrDialog(null, false, "10.0.0.255", file.getPath());
		// Save writes the field as edited, not the initial address.
		dialog.bcAddrTxt.setText("192.168.1.255");
		dialog.cancel.doClick();
		assertFalse(dialog.confirmed);
		assertFalse(file.exists());
		dialog.save.doClick();
		assertTrue(dialog.confirmed);
		// The file holds exactly the typed text, with no newline added.
		assertEquals("192.168.1.255", new String(Files.readAllBytes(file.toPath())));
	}

	@Test
	public void closingByTheFrameIsACancel(){
		File file = new File(tmp.getRoot(), "bcaddr");
		setAddrDialog dialog = new setAddrDialog(null, false, "10.0.0.255", file.getPath());
		// Dispatching WINDOW_CLOSING directly imitates the title-bar close button.
		dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		assertFalse(dialog.confirmed);
		assertFalse(file.exists());
	}

	@Test
	public void unwritableFileIsNoSave(){
		// The path names a directory, so the write on Save fails.
		setAddrDialog dialog = new setAddrDialog(null, false, "10.0.0.255", tmp.getRoot().getPath());
		dialog.cancel.doClick();
		// closes the "IO error" warning that Save shows
		Timer closer = new Timer(300, new ActionListener(){
			public void actionPerformed(ActionEvent e){
				for(Window w : Window.getWindows())
					if(w instanceof Dialog && "Warning".equals(((Dialog)w).getTitle()))
						w.dispose();
			}});
		closer.start();
		dialog.save.doClick();
		closer.stop();
		// When the write fails, confirmed stays false.
		assertFalse(dialog.confirmed);
	}

	@Test
	public void verifyBCAddrRules(){
		setAddrDialog dialog = new setAddrDialog(null, false, "", "unused");
		// A valid address has exactly four dot-separated parts, each 0 to 255. Empty text, three
		// or five parts, 256, a letter, and a four-digit part such as 0255 are all rejected, even
		// though 0255 is in range.
		assertTrue(dialog.verifyBCAddr("255.255.255.0"));
		assertFalse(dialog.verifyBCAddr(""));
		assertFalse(dialog.verifyBCAddr("10.0.255"));
		assertFalse(dialog.verifyBCAddr("10.0.0.0.255"));
		assertFalse(dialog.verifyBCAddr("10.0.0.256"));
		assertFalse(dialog.verifyBCAddr("10.0.0.0255"));
		assertFalse(dialog.verifyBCAddr("10.0.0.a"));
	}
}
