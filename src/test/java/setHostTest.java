/*
 * Checks setHost against a temporary host file: loading, editing through its Add and Remove
 * buttons, and writing on Ok only. find locates controls by type and label, so the test needs no
 * field names.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class setHostTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Searches depth-first and returns the first match. Text is compared only when given, and is
	 * then read as a button label.
	 */
	static Component find(Container c, Class type, String text){
		for(Component child : c.getComponents()){
			if(type.isInstance(child) && (text == null || text.equals(((AbstractButton)child).getText())))
				return child;
			Component found = child instanceof Container ? find((Container)child, type, text) : null;
			if(found != null)
				return found;
		}
		return null;
	}

	@Test
	public void listsLinesUpToNullAndOkWritesEditedList() throws Exception{
		File file = tmp.newFile("hosts");
		Files.write(file.toPath(), Arrays.asList("alpha", "beta", "null", "gamma"));
		setHost dialog = new setHost(null, false, file.getPath());
		// Reading stops at the line "null", so gamma is never listed.
		assertEquals("[alpha, beta]", dialog.model.toString());
		JTextField entry = (JTextField)find(dialog, JTextField.class, null);
		AbstractButton add = (AbstractButton)find(dialog, AbstractButton.class, "Add");
		AbstractButton remove = (AbstractButton)find(dialog, AbstractButton.class, "Remove");
		add.doClick();
		entry.setText("delta");
		add.doClick();
		// The list is [alpha, beta, delta] here. The first Add with empty text added nothing, and
		// this Remove has no selection, so it removes nothing. Selecting index 0 and removing then
		// leaves [beta, delta], which Ok writes one per line.
		remove.doClick();
		((JList)find(dialog, JList.class, null)).setSelectedIndex(0);
		remove.doClick();
		((AbstractButton)find(dialog, AbstractButton.class, "Ok")).doClick();
		assertEquals(Arrays.asList("beta", "delta"), Files.readAllLines(file.toPath()));
	}

	@Test
	public void missingFileListsNothingAndCancelWritesNothing(){
		File file = new File(tmp.getRoot(), "missing");
		// The file does not exist, so the list starts empty.
		setHost dialog = new setHost(null, false, file.getPath());
		assertEquals(0, dialog.model.getSize());
		((JTextField)find(dialog, JTextField.class, null)).setText("delta");
		((AbstractButton)find(dialog, AbstractButton.class, "Add")).doClick();
		((AbstractButton)find(dialog, AbstractButton.class, "cancel")).doClick();
		// Cancel leaves the file uncreated even after an Add.
		assertFalse(file.exists());
	}
}
