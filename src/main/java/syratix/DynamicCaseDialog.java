/*
 * Shows a non-modal Swing dialog where the user picks one value for each non-class attribute of a
 * GameDictionary, which together form a case. The constructor reads the attribute names and values
 * from the dictionary and lays them out in two columns, with the OK and Cancel buttons as the last
 * row. OK stores the chosen values in attribute order. Cancel clears both the dictionary reference
 * and the stored case.
 */
package syratix;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class DynamicCaseDialog extends JDialog implements ActionListener
{
    // dictionary of the attributes and the selected case
    private GameDictionary gameDictionary = null;
    private String[] currentCase = null;

    // related widgets
    private JLabel[] labels = null;
    private JComboBox[] comboBoxes = null;
    private JButton caseDoneJButton;
    private JButton caseCancelJButton;
    private JPanel panel;
    
    /**
     * The dictionary must already be translated and hold at least two attributes, because
     * setAttributes reads the length of the array that getNonClassAttributes returns.
     */
    public DynamicCaseDialog(Frame aFrame, GameDictionary dictionary)
    {
    	super(aFrame, "Case Selector", false);

    	gameDictionary = dictionary;

    	// This must run before the panel is filled, since it creates the label and combo-box
    	// arrays that the loop below walks.
    	setAttributes(dictionary);

		setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);

		panel = new JPanel();

    	panel.setLayout(new SpringLayout());

    	caseDoneJButton = new JButton("OK");
    	caseCancelJButton = new JButton("Cancel");

    	caseDoneJButton.addActionListener(this);
    	caseCancelJButton.addActionListener(this);

    	// Each row pairs a name label with its drop-down, so the grid has labels.length rows plus
    	// one for the buttons.
    	for(int i = 0; i < labels.length; i++)
    	{
    		panel.add(labels[i]);
    		panel.add(comboBoxes[i]);
    	}

    	panel.add(caseDoneJButton);
    	panel.add(caseCancelJButton);

    	//Lay out the panel.
        SpringUtilities.makeCompactGrid(panel,
                                        labels.length + 1, 2,    //rows, cols
                                        5, 5,                    //initX, initY
                                        5, 5);                   //xPad, yPad

        setContentPane(panel);
    }

	public void actionPerformed(ActionEvent e)
	{
		if (e.getActionCommand() == "OK")
		{
			setCurrentCase();

			hide();
		}
		else
		{
			gameDictionary = null;
			currentCase = null;

			hide();
		}
	}
	
	private void setAttributes(GameDictionary dictionary)
	{
    	String[] labelsValues = dictionary.getNonClassAttributes();

    	labels = new JLabel[labelsValues.length];
    	comboBoxes = new JComboBox[labelsValues.length];

    	for(int i = 0; i < labels.length; i++)
    	{
    		labels[i] = new JLabel(labelsValues[i], SwingConstants.TRAILING);
    	}

    	// Drop-down i takes its values from getAttributes(i), the same index as label i, so names
    	// and values stay aligned.
    	for(int i = 0; i < comboBoxes.length; i++)
    	{
    		String[] attributes = dictionary.getAttributes(i);
    		comboBoxes[i] = new JComboBox(new DefaultComboBoxModel(attributes));
    		labels[i].setLabelFor(comboBoxes[i]);
    	}
	}

	/**
	 * Index i of the result holds the value chosen for attribute i, the order linkCase reads.
	 */
	private void setCurrentCase()
	{
		currentCase = new String[labels.length];

		for(int i = 0; i < labels.length; i++)
			currentCase[i] = (String)comboBoxes[i].getSelectedItem();
	}

	/**
	 * Null until OK has been pressed, and null again after Cancel.
	 */
	public String[] getCurrentCase()
	{
		return currentCase;
	}
}
