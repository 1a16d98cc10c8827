import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits setHost's list: Add appends the typed entry, Remove removes the selected one. Both act on
 * the dialog's model, which its Ok writes.
 */
public class ControlPanel extends JPanel
{
	JTextField entry = new JTextField(20);

	public ControlPanel(final JList list, final setHost host){
		JButton addButton = new JButton("Add");
		JButton removeButton = new JButton("Remove");
		add(entry);
		add(addButton);
		add(removeButton);
		addButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				if(!entry.getText().equals(""))
					host.model.addElement(entry.getText());
			}});
		removeButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				int i = list.getSelectedIndex();
				if(i >= 0)
					host.model.remove(i);
			}});
	}
}
