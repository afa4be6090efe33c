/*
 * Builds a dialog owned by the given frame from three resource map entries, placing the label in
 * the centre of the content pane and the button panel at the bottom. The constructor never shows
 * the dialog; the caller does.
 */
package syratix;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * The about box: the application's title, version and description, taken from the application
 * resources, and a Close button that hides it.
 */
public class SyraTixAboutBox extends JDialog {

    public SyraTixAboutBox(JFrame parent) {
        super(parent);
        // The title is read from the same map the label uses, so the window title and heading
        // always match.
        ResourceMap resourceMap = Application.getInstance(SyraTixApp.class).getContext().getResourceMap();
        setTitle("About " + resourceMap.getString("Application.title"));

        JLabel infoLabel = new JLabel("<html><h2>" + resourceMap.getString("Application.title") + "</h2>"
                + "Version: " + resourceMap.getString("Application.version") + "<br><br>"
                + resourceMap.getString("Application.description") + "</html>");
        infoLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        closeButton = new JButton("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Hiding rather than disposing lets the same dialog be shown again.
                setVisible(false);
            }
        });
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(closeButton);

        getContentPane().add(infoLabel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // With Close as default button, Enter closes the box too.
        getRootPane().setDefaultButton(closeButton);
        // pack sizes the dialog to fit the label and the button row.
        pack();
    }

    private JButton closeButton;
}
