/*
 * Builds and runs the main Swing window for setting up and playing a dialogue game between a
 * proponent and an opponent. The user first loads a game dictionary file. Only a successful
 * translation stores it in gameDictionary and enables the play menu. The user also picks a dataset
 * file for each side, can confirm a Strategy for each side in its own dialog, and picks a case
 * through a DynamicCaseDialog. A positive or negative game then links that case through the
 * dictionary, builds a DialogueGame from the shared fields and writes its history to the dialogue
 * tab. The status bar follows background tasks through a TaskMonitor that drives a timed message,
 * an animated icon and a progress bar.
 */
package syratix;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ActionMap;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;

/**
 * The application's main frame.
 */
public class SyraTixView extends FrameView {

    /**
     * gameDictionary stays null until a dictionary file translates. It is replaced by every later
     * file that translates.
     */
    private GameDictionary gameDictionary = null;
    /**
     * Holds the case last linked by setCurrentCase, as dictionary codes. It is null until a case
     * has been linked once. After that, each play reuses it until a later link replaces it.
     */
    private short[] currentCase = null;

    /**
     * Dataset paths are null until chosen in the players menu. Both are handed to
     * DialogueGame.getData exactly as stored, whether or not they have been set.
     */
    private String proFile;
    private String oppFile;
    /**
     * Each positive or negative play replaces this with a fresh game, so no game state carries
     * over from one play to the next.
     */
    private DialogueGame dialogueGame;
    /**
     * Replaced on every Load Case. setCurrentCase reads the case from the most recent dialog only,
     * so a case picked in an earlier dialog is lost once a new one is opened.
     */
    private DynamicCaseDialog customDialog;

    /**
     * Both sides start with a default Strategy, so a game can run before either strategy dialog is
     * confirmed. Each Done button replaces the matching object outright.
     */
    private Strategy proStrategy = new Strategy();
    private Strategy oppStrategy = new Strategy();

    /**
     * The order matters here: initComponents must run first, because the status labels, progress
     * bar and menus it creates are used by the timers and the task listener set up below.
     */
    public SyraTixView(SingleFrameApplication app) {
        super(app);
        this.getFrame().setTitle("PADUA GUI Application");

        initComponents();

        // status bar initialization - message timeout, idle icon and busy animation, etc
        ResourceMap resourceMap = getResourceMap();
        // Swing Timer delays are in milliseconds, so this resource value sets how long a status
        // message stays before the timer blanks it.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        messageTimer = new Timer(messageTimeout, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                statusMessageLabel.setText("");
            }
        });
        // With repeats off, the timer fires once per restart. Each new message therefore gets the
        // full timeout counted from its own arrival.
        messageTimer.setRepeats(false);
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // Each of the busyIcons slots is filled from a key indexed 0 upward, for example
        // "StatusBar.busyIcons[0]" for slot 0, so the resources need one entry per slot.
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The modulo wraps the frame index. With 15 icons, index 14 advances to 0 and the
                // animation loops without going out of bounds.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        progressBar.setVisible(false);

        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // The monitor reports on tasks run through the application context. This listener converts
        // each property change into status bar updates, all on the same three widgets.
        taskMonitor.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if ("started".equals(propertyName)) {
                    // The check stops a second task's start from resetting an animation that is
                    // already running. Only the first start rewinds the icon to frame 0.
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                    progressBar.setVisible(true);
                    // Until a progress value arrives, the bar shows indeterminate motion, because
                    // the task has not yet reported how far along it is.
                    progressBar.setIndeterminate(true);
                } else if ("done".equals(propertyName)) {
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                    progressBar.setVisible(false);
                    // Resetting to 0 means the next task that reports progress does not briefly
                    // show the previous task's final value.
                    progressBar.setValue(0);
                } else if ("message".equals(propertyName)) {
                    String text = (String) (evt.getNewValue());
                    // A null message is shown as an empty label. Restarting the timer clears
                    // whatever text is showing once the timeout passes after the latest message.
                    statusMessageLabel.setText((text == null) ? "" : text);
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    // The new value is cast to Integer and unboxed. Switching off indeterminate
                    // mode makes the bar show this value as real progress.
                    int value = (Integer) (evt.getNewValue());
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });
    }

    /**
     * Bound through the application's action map to the about menu item. The about box is built on
     * first use and reused on each later call.
     */
    @Action
    public void showAboutBox() {
        if (aboutBox == null) {
            JFrame mainFrame = SyraTixApp.getApplication().getMainFrame();
            aboutBox = new SyraTixAboutBox(mainFrame);
            // Centring on the main frame happens only when the box is created. Later shows keep
            // whatever position the box was left in.
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        SyraTixApp.getApplication().show(aboutBox);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        mainPanel = new JPanel();
        mainTabbedPane = new JTabbedPane();
        generalInfoScrollPane = new JScrollPane();
        generalInfoTextArea = new JTextArea();
        jScrollPane1 = new JScrollPane();
        playersInfoTextArea = new JTextArea();
        dialogueGameScrollPane = new JScrollPane();
        dialogueGameTextArea = new JTextArea();
        menuBar = new JMenuBar();
        // These menus and items are kept as locals because nothing outside this method refers to
        // them after they are added to the menu bar.
        JMenu gameSettingsMenu = new JMenu();
        gameMenuItem = new JMenuItem();
        playersMenu = new JMenu();
        proMenuItem = new JMenuItem();
        oppMenuItem = new JMenuItem();
        JMenuItem exitMenuItem = new JMenuItem();
        playGameMenu = new JMenu();
        loadCaseMenuItem = new JMenuItem();
        strategyMenu = new JMenu();
        proStrategyMenuItem = new JMenuItem();
        oppStrategyMenuItem = new JMenuItem();
        playMenu = new JMenu();
        posGameMenuItem = new JMenuItem();
        negGameMenuItem = new JMenuItem();
        JMenu helpMenu = new JMenu();
        JMenuItem aboutMenuItem = new JMenuItem();
        statusPanel = new JPanel();
        JSeparator statusPanelSeparator = new JSeparator();
        statusMessageLabel = new JLabel();
        statusAnimationLabel = new JLabel();
        progressBar = new JProgressBar();
        proStrategyDialog = new JDialog();
        gameModejLabel = new JLabel();
        proStrategyDoneButton = new JButton();
        proGameModeComboBox = new JComboBox<>();
        agentProfilejLabel = new JLabel();
        proAgentProfileComboBox = new JComboBox<>();
        jSeparator3 = new JSeparator();
        armOptionsjLabel = new JLabel();
        minConfjLabel = new JLabel();
        maxConfjLabel = new JLabel();
        distThresholdjLabel = new JLabel();
        upThresholdjLabel = new JLabel();
        maxLeveljLabel = new JLabel();
        consideredLevelsjLabel = new JLabel();
        proMiinConfTextField = new JTextField();
        proDistThresholdTextField = new JTextField();
        proMaxLevelsTextField = new JTextField();
        proMaxConfTextField = new JTextField();
        proUpThresholdTextField = new JTextField();
        proConsideredLevelsTextField = new JTextField();
        strategyModeLabel = new JLabel();
        proStrategyModeComboBox = new JComboBox<>();
        oppStrategyDialog = new JDialog();
        gameModejLabel1 = new JLabel();
        oppStrategyOptionsDonejButton = new JButton();
        oppGameModeComboBox = new JComboBox<>();
        agentProfilejLabel1 = new JLabel();
        oppAgentProfileComboBox = new JComboBox<>();
        jSeparator5 = new JSeparator();
        armOptionsjLabel1 = new JLabel();
        minConfjLabel1 = new JLabel();
        maxConfjLabel1 = new JLabel();
        distThresholdjLabel1 = new JLabel();
        upThresholdjLabel1 = new JLabel();
        maxLeveljLabel1 = new JLabel();
        consideredLevelsjLabel1 = new JLabel();
        oppMinConfTextField = new JTextField();
        oppDistThresholdTextField = new JTextField();
        oppMaxLevelsTextField = new JTextField();
        oppMaxConfTextField = new JTextField();
        oppUpThresholdTextField = new JTextField();
        oppConsideredLevelsTextField = new JTextField();
        strategyModeLabel1 = new JLabel();
        oppStrategyModeComboBox = new JComboBox<>();
        helpDialoge = new JDialog();
        jLabel1 = new JLabel();
        helpCloseButton = new JButton();

        mainPanel.setName("mainPanel"); // NOI18N

        // Text, colours, fonts and default field values below are read from this resource map by
        // component key, so changing what is shown means editing the resources rather than this
        // code.
        ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(SyraTixApp.class).getContext().getResourceMap(SyraTixView.class);
        mainTabbedPane.setBackground(resourceMap.getColor("mainTabbedPane.background")); // NOI18N
        // With tabs on the left, the titles stack vertically beside the text areas.
        mainTabbedPane.setTabPlacement(javax.swing.SwingConstants.LEFT);
        mainTabbedPane.setFont(resourceMap.getFont("mainTabbedPane.font")); // NOI18N
        mainTabbedPane.setName("mainTabbedPane"); // NOI18N
        mainTabbedPane.setPreferredSize(new Dimension(420, 318));
        mainTabbedPane.setRequestFocusEnabled(false);
        // The listener is registered before any tab is added. Adding the first tab selects it, so
        // the tint handler already runs during construction.
        mainTabbedPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                mainTabbedPaneStateChanged(evt);
            }
        });

        generalInfoScrollPane.setName("generalInfoScrollPane"); // NOI18N

        generalInfoTextArea.setBackground(resourceMap.getColor("generalInfoTextArea.background")); // NOI18N
        generalInfoTextArea.setColumns(20);
        generalInfoTextArea.setFont(resourceMap.getFont("generalInfoTextArea.font")); // NOI18N
        generalInfoTextArea.setRows(5);
        generalInfoTextArea.setText(resourceMap.getString("generalInfoTextArea.text")); // NOI18N
        generalInfoTextArea.setName("generalInfoTextArea"); // NOI18N
        generalInfoScrollPane.setViewportView(generalInfoTextArea);

        // Tabs are added in a fixed order: general info at index 0, players at 1 and the dialogue
        // game at 2. The tint handler works by selected index.
        mainTabbedPane.addTab(resourceMap.getString("generalInfoScrollPane.TabConstraints.tabTitle"), generalInfoScrollPane); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        playersInfoTextArea.setBackground(resourceMap.getColor("playersInfoTextArea.background")); // NOI18N
        playersInfoTextArea.setColumns(20);
        playersInfoTextArea.setFont(resourceMap.getFont("playersInfoTextArea.font")); // NOI18N
        playersInfoTextArea.setRows(5);
        playersInfoTextArea.setText(resourceMap.getString("playersInfoTextArea.text")); // NOI18N
        playersInfoTextArea.setName("playersInfoTextArea"); // NOI18N
        jScrollPane1.setViewportView(playersInfoTextArea);

        mainTabbedPane.addTab(resourceMap.getString("jScrollPane1.TabConstraints.tabTitle"), jScrollPane1); // NOI18N

        dialogueGameScrollPane.setName("dialogueGameScrollPane"); // NOI18N

        dialogueGameTextArea.setBackground(resourceMap.getColor("dialogueGameTextArea.background")); // NOI18N
        dialogueGameTextArea.setColumns(20);
        dialogueGameTextArea.setFont(resourceMap.getFont("dialogueGameTextArea.font")); // NOI18N
        dialogueGameTextArea.setRows(5);
        dialogueGameTextArea.setText(resourceMap.getString("dialogueGameTextArea.text")); // NOI18N
        dialogueGameTextArea.setName("dialogueGameTextArea"); // NOI18N
        dialogueGameScrollPane.setViewportView(dialogueGameTextArea);

        mainTabbedPane.addTab(resourceMap.getString("dialogueGameScrollPane.TabConstraints.tabTitle"), dialogueGameScrollPane); // NOI18N

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The tabbed pane spans the panel between the container gaps, prefers 784 pixels wide and
        // can grow without limit, so it takes up any extra width when the frame is resized.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(mainTabbedPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
                .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(mainTabbedPane, GroupLayout.DEFAULT_SIZE, 458, Short.MAX_VALUE)
                .addContainerGap())
        );

        menuBar.setName("menuBar"); // NOI18N

        gameSettingsMenu.setText(resourceMap.getString("gameSettingsMenu.text")); // NOI18N
        gameSettingsMenu.setName("gameSettingsMenu"); // NOI18N

        // Ctrl+G opens the dictionary chooser from the keyboard. Ctrl+P and Ctrl+O below do the
        // same for the proponent and opponent dataset choosers.
        gameMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.CTRL_MASK));
        gameMenuItem.setText(resourceMap.getString("gameMenuItem.text")); // NOI18N
        gameMenuItem.setName("gameMenuItem"); // NOI18N
        gameMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                gameMenuItemActionPerformed(evt);
            }
        });
        gameSettingsMenu.add(gameMenuItem);

        playersMenu.setText(resourceMap.getString("playersMenu.text")); // NOI18N
        playersMenu.setName("playersMenu"); // NOI18N

        proMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
        proMenuItem.setText(resourceMap.getString("proMenuItem.text")); // NOI18N
        proMenuItem.setName("proMenuItem"); // NOI18N
        proMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                proMenuItemActionPerformed(evt);
            }
        });
        playersMenu.add(proMenuItem);

        oppMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
        oppMenuItem.setText(resourceMap.getString("oppMenuItem.text")); // NOI18N
        oppMenuItem.setName("oppMenuItem"); // NOI18N
        oppMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                oppMenuItemActionPerformed(evt);
            }
        });
        playersMenu.add(oppMenuItem);

        gameSettingsMenu.add(playersMenu);

        // The map holds the @Action methods of this view and reaches the application's own actions
        // through its parent chain. That is how "quit" and "showAboutBox" resolve by name.
        ActionMap actionMap = Application.getInstance(SyraTixApp.class).getContext().getActionMap(SyraTixView.class, this);
        exitMenuItem.setAction(actionMap.get("quit")); // NOI18N
        exitMenuItem.setName("exitMenuItem"); // NOI18N
        gameSettingsMenu.add(exitMenuItem);

        menuBar.add(gameSettingsMenu);

        // This outer menu reads the same resource key, and gets the same component name, as the
        // nested playMenu further down, so the two show the same text.
        playGameMenu.setText(resourceMap.getString("playMenu.text")); // NOI18N
        // The menu starts disabled and is enabled only when a dictionary file translates
        // successfully. Nothing in this class disables it again. As a result, Load Case and both
        // games cannot be reached before gameDictionary is set.
        playGameMenu.setEnabled(false);
        playGameMenu.setName("playMenu"); // NOI18N

        loadCaseMenuItem.setText(resourceMap.getString("loadCaseMenuItem.text")); // NOI18N
        loadCaseMenuItem.setName("loadCaseMenuItem"); // NOI18N
        loadCaseMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                loadCaseMenuItemActionPerformed(evt);
            }
        });
        playGameMenu.add(loadCaseMenuItem);

        strategyMenu.setText(resourceMap.getString("strategyMenu.text")); // NOI18N
        strategyMenu.setName("strategyMenu"); // NOI18N

        proStrategyMenuItem.setText(resourceMap.getString("proStrategyMenuItem.text")); // NOI18N
        proStrategyMenuItem.setName("proStrategyMenuItem"); // NOI18N
        proStrategyMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                proStrategyMenuItemActionPerformed(evt);
            }
        });
        strategyMenu.add(proStrategyMenuItem);

        oppStrategyMenuItem.setText(resourceMap.getString("oppStrategyMenuItem.text")); // NOI18N
        oppStrategyMenuItem.setName("oppStrategyMenuItem"); // NOI18N
        oppStrategyMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                oppStrategyMenuItemActionPerformed(evt);
            }
        });
        strategyMenu.add(oppStrategyMenuItem);

        playGameMenu.add(strategyMenu);

        // The nested menu holds the two game items. The positive item and the negative item differ
        // only in the order in which they pass the two class codes to DialogueGame.
        playMenu.setText(resourceMap.getString("playMenu.text")); // NOI18N
        playMenu.setName("playMenu"); // NOI18N

        posGameMenuItem.setText(resourceMap.getString("posGameMenuItem.text")); // NOI18N
        posGameMenuItem.setName("posGameMenuItem"); // NOI18N
        posGameMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                posGameMenuItemActionPerformed(evt);
            }
        });
        playMenu.add(posGameMenuItem);

        negGameMenuItem.setText(resourceMap.getString("negGameMenuItem.text")); // NOI18N
        negGameMenuItem.setName("negGameMenuItem"); // NOI18N
        negGameMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                negGameMenuItemActionPerformed(evt);
            }
        });
        playMenu.add(negGameMenuItem);

        playGameMenu.add(playMenu);

        menuBar.add(playGameMenu);

        helpMenu.setText(resourceMap.getString("helpMenu.text")); // NOI18N
        helpMenu.setName("helpMenu"); // NOI18N

        // This item has both the showAboutBox action and the listener below. One click therefore
        // shows the about box and also packs and shows the help dialog.
        aboutMenuItem.setAction(actionMap.get("showAboutBox")); // NOI18N
        aboutMenuItem.setName("aboutMenuItem"); // NOI18N
        aboutMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                aboutMenuItemActionPerformed(evt);
            }
        });
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        statusPanel.setName("statusPanel"); // NOI18N

        statusPanelSeparator.setName("statusPanelSeparator"); // NOI18N

        statusMessageLabel.setName("statusMessageLabel"); // NOI18N

        statusAnimationLabel.setHorizontalAlignment(SwingConstants.LEFT);
        statusAnimationLabel.setName("statusAnimationLabel"); // NOI18N

        progressBar.setName("progressBar"); // NOI18N

        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        // The separator spans the full width. The message sits at the left, and a stretchable gap
        // of at least 634 pixels pushes the progress bar and the animation icon to the right edge.
        statusPanelLayout.setHorizontalGroup(statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(statusPanelSeparator, GroupLayout.DEFAULT_SIZE, 804, Short.MAX_VALUE)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(statusMessageLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 634, Short.MAX_VALUE)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(statusAnimationLabel)
                .addContainerGap())
        );
        // The separator is fixed at 2 pixels tall. The message, progress bar and icon share a
        // baseline, with a 3 pixel gap at the bottom.
        statusPanelLayout.setVerticalGroup(statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addComponent(statusPanelSeparator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                .addGroup(statusPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(statusMessageLabel)
                    .addComponent(statusAnimationLabel)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(3, 3, 3))
        );

        // Closing through the window control disposes the dialog without confirming. The Strategy
        // is set only by the Done button, so the old one stays in effect, and the fields keep
        // their text for the next time the dialog opens.
        proStrategyDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        proStrategyDialog.setTitle(resourceMap.getString("proStrategyDialog.title")); // NOI18N
        proStrategyDialog.setName("proStrategyDialog"); // NOI18N

        gameModejLabel.setText(resourceMap.getString("gameModejLabel.text")); // NOI18N
        gameModejLabel.setName("gameModejLabel"); // NOI18N

        proStrategyDoneButton.setText(resourceMap.getString("proStrategyDoneButton.text")); // NOI18N
        proStrategyDoneButton.setName("proStrategyDoneButton"); // NOI18N
        proStrategyDoneButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                proStrategyDoneButtonActionPerformed(evt);
            }
        });

        // The code derived from this combo box depends on item order. Index 0 ("Game") becomes
        // GAME_MODE_GAME and index 1 ("Win") becomes GAME_MODE_WIN when a strategy is confirmed.
        // Reordering these items changes the code passed to Strategy.
        proGameModeComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Game", "Win" }));
        proGameModeComboBox.setName("proGameModeComboBox"); // NOI18N

        agentProfilejLabel.setText(resourceMap.getString("agentProfilejLabel.text")); // NOI18N
        agentProfilejLabel.setName("agentProfilejLabel"); // NOI18N

        // Index 0 ("Agreeable") maps to AGENT_PROFILE_AGREEABLE and any other index to
        // AGENT_PROFILE_DISAGREEABLE. Keep this order in line with the mapping in the Done handler.
        proAgentProfileComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Agreeable", "Disagreeable" }));
        proAgentProfileComboBox.setName("proAgentProfileComboBox"); // NOI18N

        jSeparator3.setName("jSeparator3"); // NOI18N

        armOptionsjLabel.setText(resourceMap.getString("armOptionsjLabel.text")); // NOI18N
        armOptionsjLabel.setName("armOptionsjLabel"); // NOI18N

        minConfjLabel.setText(resourceMap.getString("minConfjLabel.text")); // NOI18N
        minConfjLabel.setName("minConfjLabel"); // NOI18N

        maxConfjLabel.setText(resourceMap.getString("maxConfjLabel.text")); // NOI18N
        maxConfjLabel.setName("maxConfjLabel"); // NOI18N

        distThresholdjLabel.setText(resourceMap.getString("distThresholdjLabel.text")); // NOI18N
        distThresholdjLabel.setName("distThresholdjLabel"); // NOI18N

        upThresholdjLabel.setText(resourceMap.getString("upThresholdjLabel.text")); // NOI18N
        upThresholdjLabel.setName("upThresholdjLabel"); // NOI18N

        maxLeveljLabel.setText(resourceMap.getString("maxLeveljLabel.text")); // NOI18N
        maxLeveljLabel.setName("maxLeveljLabel"); // NOI18N

        consideredLevelsjLabel.setText(resourceMap.getString("consideredLevelsjLabel.text")); // NOI18N
        consideredLevelsjLabel.setName("consideredLevelsjLabel"); // NOI18N

        // Each parameter field starts with a default taken from resources. Whatever text is in the
        // field when Done is pressed is what gets parsed.
        proMiinConfTextField.setText(resourceMap.getString("proMiinConfTextField.text")); // NOI18N
        proMiinConfTextField.setName("proMiinConfTextField"); // NOI18N

        proDistThresholdTextField.setText(resourceMap.getString("proDistThresholdTextField.text")); // NOI18N
        proDistThresholdTextField.setName("proDistThresholdTextField"); // NOI18N

        proMaxLevelsTextField.setText(resourceMap.getString("proMaxLevelsTextField.text")); // NOI18N
        proMaxLevelsTextField.setName("proMaxLevelsTextField"); // NOI18N

        proMaxConfTextField.setText(resourceMap.getString("proMaxConfTextField.text")); // NOI18N
        proMaxConfTextField.setName("proMaxConfTextField"); // NOI18N

        proUpThresholdTextField.setText(resourceMap.getString("proUpThresholdTextField.text")); // NOI18N
        proUpThresholdTextField.setName("proUpThresholdTextField"); // NOI18N

        proConsideredLevelsTextField.setText(resourceMap.getString("proConsideredLevelsTextField.text")); // NOI18N
        proConsideredLevelsTextField.setName("proConsideredLevelsTextField"); // NOI18N

        strategyModeLabel.setText(resourceMap.getString("strategyModeLabel.text")); // NOI18N
        strategyModeLabel.setName("strategyModeLabel"); // NOI18N

        // Index 0 ("Build") maps to STRATEGY_MODE_BUILD and any other index to
        // STRATEGY_MODE_DESTROY in the Done handler.
        proStrategyModeComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Build", "Destroy" }));
        proStrategyModeComboBox.setName("proStrategyModeComboBox"); // NOI18N

        GroupLayout proStrategyDialogLayout = new GroupLayout(proStrategyDialog.getContentPane());
        proStrategyDialog.getContentPane().setLayout(proStrategyDialogLayout);
        // The horizontal layout has a row for the strategy mode combo, then a block with the game
        // mode and profile combos, then two labelled columns of three fields each. The Done button
        // sits right-aligned under the second column, and the separator spans the full width.
        proStrategyDialogLayout.setHorizontalGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(proStrategyDialogLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(strategyModeLabel)
                .addGap(12, 12, 12)
                .addComponent(proStrategyModeComboBox, 0, 125, Short.MAX_VALUE)
                .addGap(223, 223, 223))
            .addGroup(GroupLayout.Alignment.TRAILING, proStrategyDialogLayout.createSequentialGroup()
                .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, proStrategyDialogLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(agentProfilejLabel)
                            .addComponent(gameModejLabel))
                        .addGap(12, 12, 12)
                        .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(proAgentProfileComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(proGameModeComboBox, 0, 126, Short.MAX_VALUE)))
                    .addGroup(GroupLayout.Alignment.LEADING, proStrategyDialogLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(armOptionsjLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 339, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.LEADING, proStrategyDialogLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(minConfjLabel)
                            .addComponent(distThresholdjLabel)
                            .addComponent(maxLeveljLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(proMiinConfTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(proMaxLevelsTextField)
                            .addComponent(proDistThresholdTextField))
                        .addGap(28, 28, 28)
                        .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(maxConfjLabel)
                            .addComponent(upThresholdjLabel)
                            .addComponent(consideredLevelsjLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 14, Short.MAX_VALUE)
                        .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(proMaxConfTextField, GroupLayout.DEFAULT_SIZE, 72, Short.MAX_VALUE)
                            .addComponent(proUpThresholdTextField)
                            .addComponent(proConsideredLevelsTextField)
                            .addComponent(proStrategyDoneButton, GroupLayout.Alignment.TRAILING))
                        .addGap(30, 30, 30)))
                .addContainerGap())
            .addComponent(jSeparator3, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 441, Short.MAX_VALUE)
        );
        // The vertical layout stacks the three combo rows, then the options label. The left and
        // right field columns run side by side, with the right column starting 34 pixels down.
        // Done comes 18 pixels below the taller column.
        proStrategyDialogLayout.setVerticalGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(proStrategyDialogLayout.createSequentialGroup()
                .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(proStrategyDialogLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(gameModejLabel)
                            .addComponent(proGameModeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(agentProfilejLabel)
                            .addComponent(proAgentProfileComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(strategyModeLabel)
                            .addComponent(proStrategyModeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(16, 16, 16)
                        .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(proStrategyDialogLayout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(armOptionsjLabel)
                                .addGap(15, 15, 15)
                                .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(minConfjLabel)
                                    .addComponent(proMiinConfTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(22, 22, 22)
                                .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(distThresholdjLabel)
                                    .addComponent(proDistThresholdTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(26, 26, 26)
                                .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(maxLeveljLabel)
                                    .addComponent(proMaxLevelsTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(proStrategyDialogLayout.createSequentialGroup()
                                .addGap(34, 34, 34)
                                .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(maxConfjLabel)
                                    .addComponent(proMaxConfTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(22, 22, 22)
                                .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(upThresholdjLabel)
                                    .addComponent(proUpThresholdTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(26, 26, 26)
                                .addGroup(proStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(consideredLevelsjLabel)
                                    .addComponent(proConsideredLevelsTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                        .addGap(18, 18, 18)
                        .addComponent(proStrategyDoneButton))
                    .addGroup(proStrategyDialogLayout.createSequentialGroup()
                        .addGap(94, 94, 94)
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(12, Short.MAX_VALUE))
        );

        // Handled the same as the proponent dialog. Closing it without Done leaves oppStrategy
        // unchanged.
        oppStrategyDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        oppStrategyDialog.setTitle(resourceMap.getString("oppStrategyDialog.title")); // NOI18N
        oppStrategyDialog.setName("oppStrategyDialog"); // NOI18N

        gameModejLabel1.setText(resourceMap.getString("gameModejLabel1.text")); // NOI18N
        gameModejLabel1.setName("gameModejLabel1"); // NOI18N

        oppStrategyOptionsDonejButton.setText(resourceMap.getString("oppStrategyOptionsDonejButton.text")); // NOI18N
        oppStrategyOptionsDonejButton.setName("oppStrategyOptionsDonejButton"); // NOI18N
        oppStrategyOptionsDonejButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                oppStrategyOptionsDonejButtonActionPerformed(evt);
            }
        });

        // This uses the same item order as the proponent combo box. Index 0 becomes GAME_MODE_GAME
        // and index 1 becomes GAME_MODE_WIN.
        oppGameModeComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Game", "Win" }));
        oppGameModeComboBox.setName("oppGameModeComboBox"); // NOI18N

        agentProfilejLabel1.setText(resourceMap.getString("agentProfilejLabel1.text")); // NOI18N
        agentProfilejLabel1.setName("agentProfilejLabel1"); // NOI18N

        // Index 0 maps to AGENT_PROFILE_AGREEABLE and index 1 to AGENT_PROFILE_DISAGREEABLE, as on
        // the proponent side.
        oppAgentProfileComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Agreeable", "Disagreeable" }));
        oppAgentProfileComboBox.setName("oppAgentProfileComboBox"); // NOI18N

        jSeparator5.setName("jSeparator5"); // NOI18N

        armOptionsjLabel1.setText(resourceMap.getString("armOptionsjLabel1.text")); // NOI18N
        armOptionsjLabel1.setName("armOptionsjLabel1"); // NOI18N

        minConfjLabel1.setText(resourceMap.getString("minConfjLabel1.text")); // NOI18N
        minConfjLabel1.setName("minConfjLabel1"); // NOI18N

        maxConfjLabel1.setText(resourceMap.getString("maxConfjLabel1.text")); // NOI18N
        maxConfjLabel1.setName("maxConfjLabel1"); // NOI18N

        distThresholdjLabel1.setText(resourceMap.getString("distThresholdjLabel1.text")); // NOI18N
        distThresholdjLabel1.setName("distThresholdjLabel1"); // NOI18N

        upThresholdjLabel1.setText(resourceMap.getString("upThresholdjLabel1.text")); // NOI18N
        upThresholdjLabel1.setName("upThresholdjLabel1"); // NOI18N

        maxLeveljLabel1.setText(resourceMap.getString("maxLeveljLabel1.text")); // NOI18N
        maxLeveljLabel1.setName("maxLeveljLabel1"); // NOI18N

        consideredLevelsjLabel1.setText(resourceMap.getString("consideredLevelsjLabel1.text")); // NOI18N
        consideredLevelsjLabel1.setName("consideredLevelsjLabel1"); // NOI18N

        oppMinConfTextField.setText(resourceMap.getString("oppMinConfTextField.text")); // NOI18N
        oppMinConfTextField.setName("oppMinConfTextField"); // NOI18N

        oppDistThresholdTextField.setText(resourceMap.getString("oppDistThresholdTextField.text")); // NOI18N
        oppDistThresholdTextField.setName("oppDistThresholdTextField"); // NOI18N

        oppMaxLevelsTextField.setText(resourceMap.getString("oppMaxLevelsTextField.text")); // NOI18N
        oppMaxLevelsTextField.setName("oppMaxLevelsTextField"); // NOI18N

        oppMaxConfTextField.setText(resourceMap.getString("oppMaxConfTextField.text")); // NOI18N
        oppMaxConfTextField.setName("oppMaxConfTextField"); // NOI18N

        oppUpThresholdTextField.setText(resourceMap.getString("oppUpThresholdTextField.text")); // NOI18N
        oppUpThresholdTextField.setName("oppUpThresholdTextField"); // NOI18N

        oppConsideredLevelsTextField.setText(resourceMap.getString("oppConsideredLevelsTextField.text")); // NOI18N
        oppConsideredLevelsTextField.setName("oppConsideredLevelsTextField"); // NOI18N

        strategyModeLabel1.setText(resourceMap.getString("strategyModeLabel1.text")); // NOI18N
        strategyModeLabel1.setName("strategyModeLabel1"); // NOI18N

        // Index 0 maps to STRATEGY_MODE_BUILD and index 1 to STRATEGY_MODE_DESTROY, as on the
        // proponent side.
        oppStrategyModeComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Build", "Destroy" }));
        oppStrategyModeComboBox.setName("oppStrategyModeComboBox"); // NOI18N

        GroupLayout oppStrategyDialogLayout = new GroupLayout(oppStrategyDialog.getContentPane());
        oppStrategyDialog.getContentPane().setLayout(oppStrategyDialogLayout);
        // This mirrors the proponent layout, except that the strategy mode row is placed last in
        // the horizontal group and the considered levels field has a fixed width of 82 pixels.
        oppStrategyDialogLayout.setHorizontalGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(oppStrategyDialogLayout.createSequentialGroup()
                .addGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(oppStrategyDialogLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(agentProfilejLabel1)
                            .addComponent(gameModejLabel1))
                        .addGap(12, 12, 12)
                        .addGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(oppAgentProfileComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(oppGameModeComboBox, 0, 126, Short.MAX_VALUE)))
                    .addComponent(jSeparator5, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 452, Short.MAX_VALUE)
                    .addGroup(oppStrategyDialogLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(armOptionsjLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 380, Short.MAX_VALUE))
                    .addGroup(oppStrategyDialogLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(minConfjLabel1)
                            .addComponent(distThresholdjLabel1)
                            .addComponent(maxLeveljLabel1))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(oppMinConfTextField, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                            .addComponent(oppMaxLevelsTextField)
                            .addComponent(oppDistThresholdTextField))
                        .addGap(28, 28, 28)
                        .addGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(maxConfjLabel1)
                            .addComponent(upThresholdjLabel1)
                            .addComponent(consideredLevelsjLabel1))
                        .addGap(14, 14, 14)
                        .addGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(oppMaxConfTextField, GroupLayout.DEFAULT_SIZE, 72, Short.MAX_VALUE)
                            .addComponent(oppUpThresholdTextField)
                            .addComponent(oppConsideredLevelsTextField, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                            .addComponent(oppStrategyOptionsDonejButton, GroupLayout.Alignment.TRAILING))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 31, Short.MAX_VALUE)))
                .addContainerGap())
            .addGroup(oppStrategyDialogLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(strategyModeLabel1)
                .addGap(12, 12, 12)
                .addComponent(oppStrategyModeComboBox, 0, 125, Short.MAX_VALUE)
                .addGap(234, 234, 234))
        );
        // The vertical stacking here follows a single sequence: combo rows, separator, then the
        // two side-by-side field columns, with Done at the bottom.
        oppStrategyDialogLayout.setVerticalGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(oppStrategyDialogLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(gameModejLabel1)
                    .addComponent(oppGameModeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(agentProfilejLabel1)
                    .addComponent(oppAgentProfileComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(strategyModeLabel1)
                    .addComponent(oppStrategyModeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator5, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(oppStrategyDialogLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(armOptionsjLabel1)
                        .addGap(15, 15, 15)
                        .addGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(minConfjLabel1)
                            .addComponent(oppMinConfTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(22, 22, 22)
                        .addGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(distThresholdjLabel1)
                            .addComponent(oppDistThresholdTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(26, 26, 26)
                        .addGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(maxLeveljLabel1)
                            .addComponent(oppMaxLevelsTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(oppStrategyDialogLayout.createSequentialGroup()
                        .addGap(34, 34, 34)
                        .addGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(maxConfjLabel1)
                            .addComponent(oppMaxConfTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(22, 22, 22)
                        .addGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(upThresholdjLabel1)
                            .addComponent(oppUpThresholdTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(26, 26, 26)
                        .addGroup(oppStrategyDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(consideredLevelsjLabel1)
                            .addComponent(oppConsideredLevelsTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addGap(18, 18, 18)
                .addComponent(oppStrategyOptionsDonejButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        helpDialoge.setTitle(resourceMap.getString("helpDialoge.title")); // NOI18N
        helpDialoge.setName("helpDialoge"); // NOI18N

        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        helpCloseButton.setText(resourceMap.getString("helpCloseButton.text")); // NOI18N
        helpCloseButton.setName("helpCloseButton"); // NOI18N
        // The dialog is only hidden, not disposed, so the about handler can pack and show the same
        // instance again.
        helpCloseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                helpDialoge.hide();
            }
        });

        GroupLayout helpDialogeLayout = new GroupLayout(helpDialoge.getContentPane());
        helpDialoge.getContentPane().setLayout(helpDialogeLayout);
        // The label has a fixed width of 511 pixels, starting 19 pixels in. The close button is
        // right-aligned, 40 pixels from the edge.
        helpDialogeLayout.setHorizontalGroup(helpDialogeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, helpDialogeLayout.createSequentialGroup()
                .addContainerGap(479, Short.MAX_VALUE)
                .addComponent(helpCloseButton)
                .addGap(40, 40, 40))
            .addGroup(helpDialogeLayout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 511, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(48, Short.MAX_VALUE))
        );
        helpDialogeLayout.setVerticalGroup(helpDialogeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, helpDialogeLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 331, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 28, Short.MAX_VALUE)
                .addComponent(helpCloseButton)
                .addContainerGap())
        );

        // These three calls hand the built widgets to the framework's frame view. Until they run,
        // nothing built above appears in the window.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
    }

    /**
     * Asks for a dictionary file and tries to translate it. The outcome is reported in the general
     * info tab, and on success the dictionary's own output is shown and the play menu is enabled.
     */
    private void gameMenuItemActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        PADUAFilter filter = new PADUAFilter(true);
        chooser.setFileFilter(filter);
        // showOpenDialog blocks until the chooser closes. Only APPROVE_OPTION, returned when the
        // user confirms a file, leads to any change.
        int returnVal = chooser.showOpenDialog(getFrame());

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // The general info text is replaced by this line, so only the latest load attempt is
            // reported. The lines appended below add to it.
            generalInfoTextArea.setText("you chose to open the following game dictionary file : "
                    + chooser.getSelectedFile().getName() + "\n");

            File file = chooser.getSelectedFile();
            // The new dictionary replaces the previous one only once it has translated, so a file
            // that fails leaves the last good dictionary in place.
            GameDictionary newDictionary = new GameDictionary(file);
            int translateReturn = newDictionary.translate();

            // Only codes -2 and -3 produce a failure message. Codes -1 and -4, and any code not
            // listed, leave just the opening line with no further report, and gameDictionary keeps
            // its previous value.
            switch (translateReturn) {
                case -1:
                    break;
                case -2:
                    generalInfoTextArea.append("System failed to read the game dictionary file you choose\n");
                    break;
                case -3:
                    generalInfoTextArea.append("System failed to process the game dictionary file you choose\n");
                    break;
                case 0:
                    //the file you choose is in the right format
                    gameDictionary = newDictionary;
                    generalInfoTextArea.append("the file you choose is in the right format\n");
                    generalInfoTextArea.append(gameDictionary.output());
                    // Enabling happens only on code 0. After a failed file, the menu keeps the
                    // state left by the last successful load.
                    playGameMenu.setEnabled(true);
                    break;
                case -4:
                    break;
            }
        }
    }

    /**
     * Stores the chosen proponent dataset path and lists it in the players tab. Choosing again
     * replaces proFile and appends another line, so the tab keeps a history of every choice.
     */
    private void proMenuItemActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        PADUAFilter filter = new PADUAFilter(false);
        chooser.setFileFilter(filter);
        int returnVal = chooser.showOpenDialog(getFrame());

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // When the tab still holds exactly this notice (compared ignoring case), it is cleared
            // so the first dataset line replaces it. In every other case, new lines are appended.
            if (playersInfoTextArea.getText().equalsIgnoreCase("YOU HAVE NOT LOADED ANY DATASETS YET!!")) {
                playersInfoTextArea.setText("");
            }
            playersInfoTextArea.append("Proponent Dataset File: " + chooser.getSelectedFile().getPath() + "\n");
            proFile = chooser.getSelectedFile().getPath();
        }
    }

    /**
     * This handler works the same as the proponent chooser, but stores the path in oppFile and
     * labels the line as the opponent's.
     */
    private void oppMenuItemActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        PADUAFilter filter = new PADUAFilter(false);
        chooser.setFileFilter(filter);
        int returnVal = chooser.showOpenDialog(getFrame());

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            if (playersInfoTextArea.getText().equalsIgnoreCase("YOU HAVE NOT LOADED ANY DATASETS YET!!")) {
                playersInfoTextArea.setText("");
            }
            playersInfoTextArea.append("Opponent Dataset File: " + chooser.getSelectedFile().getPath() + "\n");
            oppFile = chooser.getSelectedFile().getPath();
        }
    }

    /**
     * Each call builds a new case dialog around the current gameDictionary and stores it in
     * customDialog, replacing any case held by the previous dialog.
     */
    private void loadCaseMenuItemActionPerformed(ActionEvent evt) {
        customDialog = new DynamicCaseDialog(getFrame(), gameDictionary);
        // pack sizes the dialog to its contents before it is centred, so the centring uses the
        // real size.
        customDialog.pack();
        customDialog.setLocationRelativeTo(getFrame());
        customDialog.setVisible(true);
    }

    /**
     * Builds a new proponent Strategy from the dialog. The three combo indexes pick the game mode,
     * profile and strategy mode codes, and the six text fields supply the numeric settings.
     * Nothing changes unless every field passes the check.
     */
    private void proStrategyDoneButtonActionPerformed(ActionEvent evt) {
        // All six texts must pass Checker.intValue. The && chain stops at the first one that
        // fails, and the error dialog is shown instead.
        if (Checker.intValue(proConsideredLevelsTextField.getText()) && Checker.intValue(proMaxConfTextField.getText()) && Checker.intValue(proMaxLevelsTextField.getText()) && Checker.intValue(proMiinConfTextField.getText()) && Checker.intValue(proUpThresholdTextField.getText()) && Checker.intValue(proDistThresholdTextField.getText())) {

            // The dialog is hidden before parsing. The values parsed below are read from fields
            // that keep their text, so reopening the dialog shows what was confirmed.
            proStrategyDialog.hide();
            // Four settings are parsed as double and two as int, after the same Checker.intValue
            // test. A value like "3" therefore becomes 3.0 for the confidence and threshold
            // fields.
            double minConf = Double.valueOf(proMiinConfTextField.getText());
            double maxConf = Double.valueOf(proMaxConfTextField.getText());
            double dTrheshold = Double.valueOf(proDistThresholdTextField.getText());
            double uTrheshold = Double.valueOf(proUpThresholdTextField.getText());
            int maxLevels = Integer.valueOf(proMaxLevelsTextField.getText());
            int conLevels = Integer.valueOf(proConsideredLevelsTextField.getText());

            int profile;
            if (proAgentProfileComboBox.getSelectedIndex() == 0) {
                profile = StrategyConstants.AGENT_PROFILE_AGREEABLE;
            } else {
                profile = StrategyConstants.AGENT_PROFILE_DISAGREEABLE;
            }
            int game;
            if (proGameModeComboBox.getSelectedIndex() == 0) {
                game = StrategyConstants.GAME_MODE_GAME;
            } else {
                game = StrategyConstants.GAME_MODE_WIN;
            }
            int strategyMode;
            if (proStrategyModeComboBox.getSelectedIndex() == 0) {
                strategyMode = StrategyConstants.STRATEGY_MODE_BUILD;
            } else {
                strategyMode = StrategyConstants.STRATEGY_MODE_DESTROY;
            }
            // The constructor takes the three mode codes. The six numeric settings are then
            // applied through setters on the new object, replacing the earlier proStrategy
            // completely.
            proStrategy = new Strategy(game, profile, strategyMode);
            proStrategy.setConsideredLevels(conLevels);
            proStrategy.setMaxLevel(maxLevels);
            proStrategy.setMaxConf(maxConf);
            proStrategy.setMinConf(minConf);
            proStrategy.setDistThreshold(dTrheshold);
            proStrategy.setUpThreshold(uTrheshold);

        } else {
            // The dialog stays open on this path, so the user can correct the fields and press
            // Done again.
            JOptionPane.showMessageDialog(getFrame(), "Please Insert VALID INTEGER INTEGER VALUES in all the text field.",
                    "Inane error",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * This mirrors the proponent Done handler field for field, using the opponent's combos and
     * text fields and replacing oppStrategy.
     */
    private void oppStrategyOptionsDonejButtonActionPerformed(ActionEvent evt) {
        if (Checker.intValue(oppConsideredLevelsTextField.getText()) && Checker.intValue(oppMaxConfTextField.getText()) && Checker.intValue(oppMaxLevelsTextField.getText()) && Checker.intValue(oppMinConfTextField.getText()) && Checker.intValue(oppUpThresholdTextField.getText()) && Checker.intValue(oppDistThresholdTextField.getText())) {
            oppStrategyDialog.hide();
            double minConf = Double.valueOf(oppMinConfTextField.getText());
            double maxConf = Double.valueOf(oppMaxConfTextField.getText());
            double dTrheshold = Double.valueOf(oppDistThresholdTextField.getText());
            double uTrheshold = Double.valueOf(oppUpThresholdTextField.getText());
            int maxLevels = Integer.valueOf(oppMaxLevelsTextField.getText());
            int conLevels = Integer.valueOf(oppConsideredLevelsTextField.getText());

            int profile;
            if (oppAgentProfileComboBox.getSelectedIndex() == 0) {
                profile = StrategyConstants.AGENT_PROFILE_AGREEABLE;
            } else {
                profile = StrategyConstants.AGENT_PROFILE_DISAGREEABLE;
            }
            int game;
            if (oppGameModeComboBox.getSelectedIndex() == 0) {
                game = StrategyConstants.GAME_MODE_GAME;
            } else {
                game = StrategyConstants.GAME_MODE_WIN;
            }
            int strategyMode;
            if (oppStrategyModeComboBox.getSelectedIndex() == 0) {
                strategyMode = StrategyConstants.STRATEGY_MODE_BUILD;
            } else {
                strategyMode = StrategyConstants.STRATEGY_MODE_DESTROY;
            }
            oppStrategy = new Strategy(game, profile, strategyMode);
            oppStrategy.setConsideredLevels(conLevels);
            oppStrategy.setMaxLevel(maxLevels);
            oppStrategy.setMaxConf(maxConf);
            oppStrategy.setMinConf(minConf);
            oppStrategy.setDistThreshold(dTrheshold);
            oppStrategy.setUpThreshold(uTrheshold);
        } else {
            JOptionPane.showMessageDialog(getFrame(), "Please Insert VALID INTEGER INTEGER VALUES in all the text field.",
                    "Inane error",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    private void posGameMenuItemActionPerformed(ActionEvent evt) {
        // The game needs a case taken from the Load Case dialog. When setCurrentCase cannot get
        // one, it only shows a message and leaves currentCase unchanged. The lines below then run
        // with whatever currentCase already holds, and not at all while it holds no case.
        setCurrentCase();
        // This guard stops the game only before any case has ever been linked. After that, a
        // failed refresh still plays with the previous case.
        if (currentCase == null) {
            return;
        }

        // gameDictionary is set here, because the play menu that leads to this handler is enabled
        // only after a dictionary translates. The first two entries of the returned array are used
        // as the two class codes.
        short[] classifications = gameDictionary.getClassesAttributes();
        // The same fixed two-value support array is passed by both game handlers.
        double[] support = {0.01, 1.0};

        // The positive game passes the class code at index 1 first and the one at index 0 second.
        // The negative game passes them in the reverse order.
        dialogueGame = new DialogueGame(classifications[1], classifications[0], support);
        dialogueGame.setStrategy(proStrategy, oppStrategy);
        // Strategies must be set and data loaded before playGame, in that order, for every new
        // DialogueGame built here.
        dialogueGame.getData(proFile, oppFile);
        dialogueGame.playGame(currentCase);
        // The history replaces all text in the dialogue tab, including any case listing appended
        // earlier. The true flag is what separates this output from the negative game's.
        dialogueGameTextArea.setText(dialogueGame.getGameHistory().output(gameDictionary, true));
    }

    private void negGameMenuItemActionPerformed(ActionEvent evt) {
        // This works the same way as the positive game. currentCase is refreshed only when the
        // Load Case dialog holds a case, and the game runs with the resulting value unless none
        // has been set.
        setCurrentCase();
        if (currentCase == null) {
            return;
        }

        short[] classifications = gameDictionary.getClassesAttributes();
        double[] support = {0.01, 1.0};

        // Swapped relative to the positive game: the index 0 class code goes first and the index 1
        // code goes second.
        dialogueGame = new DialogueGame(classifications[0], classifications[1], support);
        dialogueGame.setStrategy(proStrategy, oppStrategy);
        dialogueGame.getData(proFile, oppFile);
        dialogueGame.playGame(currentCase);
        // This writes the same history output as the positive game, but passes false as the flag.
        dialogueGameTextArea.setText(dialogueGame.getGameHistory().output(gameDictionary, false));
    }

    private void proStrategyMenuItemActionPerformed(ActionEvent evt) {
        // The dialog is sized to its layout on every open, so the Done button is always in view.
        proStrategyDialog.pack();
        // No modality is set on this dialog, so the main frame stays usable while it is open.
        proStrategyDialog.show();
    }

    private void oppStrategyMenuItemActionPerformed(ActionEvent evt) {
        // The opponent dialog is sized the same way as the proponent dialog.
        oppStrategyDialog.pack();
        oppStrategyDialog.show();
    }

    /**
     * Shows the help dialog, packed to its layout each time. The about item that triggers this
     * also runs the showAboutBox action.
     */
    private void aboutMenuItemActionPerformed(ActionEvent evt) {
        helpDialoge.pack();
        helpDialoge.show();
    }

    /**
     * Tints the newly selected tab. No tab is set back to its previous colour, so every tab
     * visited keeps the tint.
     */
    private void mainTabbedPaneStateChanged(ChangeEvent evt) {
        int index = mainTabbedPane.getSelectedIndex();
        Color c = new Color(229, 229, 244);
        mainTabbedPane.setBackgroundAt(index, c);
    }

    /**
     * Converts a case given as strings into dictionary codes. It relies on gameDictionary having
     * been set.
     */
    private short[] translateCase(String[] input) {
        return gameDictionary.linkCase(input);
    }

    /**
     * Appends the chosen case to the dialogue tab twice: first as the given strings, then as the
     * codes stored in currentCase. The first loop runs once for each code produced by the
     * translation, indexing into the string array.
     */
    private void outputCase(String[] stringCase) {
        short[] newCase = translateCase(stringCase);
        dialogueGameTextArea.append("you have selected the following Case :\n");
        dialogueGameTextArea.append("{ ");
        for (int i = 0; i < newCase.length; i++) {
            dialogueGameTextArea.append(stringCase[i] + "  ");
        }
        dialogueGameTextArea.append("}\n ");

        dialogueGameTextArea.append("{ ");
        for (int i = 0; i < currentCase.length; i++) {
            dialogueGameTextArea.append(currentCase[i] + "  ");
        }
        dialogueGameTextArea.append("}\n ");
    }

    /**
     * Refreshes currentCase from the latest case dialog. There are two failure cases: no dialog
     * has been opened yet, or the dialog has no case. Each shows an error message and leaves
     * currentCase as it was.
     */
    private void setCurrentCase() {
        if (customDialog == null) {
            JOptionPane.showMessageDialog(getFrame(), "Please insert a CASE or a CASES FILE!!!.",
                    "Inane error",
                    JOptionPane.ERROR_MESSAGE);
        } else {
            String[] customDialogCase = customDialog.getCurrentCase();
            if (customDialogCase == null) {
                JOptionPane.showMessageDialog(getFrame(), "CURRENT CASE IS NULL!!! Please inset a case.",
                        "Inane error",
                        JOptionPane.ERROR_MESSAGE);
            } else {
                // The strings from the dialog are linked through the current dictionary. This is
                // the only place in the class that assigns currentCase.
                currentCase = gameDictionary.linkCase(customDialogCase);
            }
        }
    }

    private JLabel agentProfilejLabel;
    private JLabel agentProfilejLabel1;
    private JLabel armOptionsjLabel;
    private JLabel armOptionsjLabel1;
    private JLabel consideredLevelsjLabel;
    private JLabel consideredLevelsjLabel1;
    private JScrollPane dialogueGameScrollPane;
    private JTextArea dialogueGameTextArea;
    private JLabel distThresholdjLabel;
    private JLabel distThresholdjLabel1;
    private JMenuItem gameMenuItem;
    private JLabel gameModejLabel;
    private JLabel gameModejLabel1;
    private JScrollPane generalInfoScrollPane;
    private JTextArea generalInfoTextArea;
    private JButton helpCloseButton;
    private JDialog helpDialoge;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator3;
    private JSeparator jSeparator5;
    private JMenuItem loadCaseMenuItem;
    private JPanel mainPanel;
    private JTabbedPane mainTabbedPane;
    private JLabel maxConfjLabel;
    private JLabel maxConfjLabel1;
    private JLabel maxLeveljLabel;
    private JLabel maxLeveljLabel1;
    private JMenuBar menuBar;
    private JLabel minConfjLabel;
    private JLabel minConfjLabel1;
    private JMenuItem negGameMenuItem;
    private JComboBox oppAgentProfileComboBox;
    private JTextField oppConsideredLevelsTextField;
    private JTextField oppDistThresholdTextField;
    private JComboBox oppGameModeComboBox;
    private JTextField oppMaxConfTextField;
    private JTextField oppMaxLevelsTextField;
    private JMenuItem oppMenuItem;
    private JTextField oppMinConfTextField;
    private JDialog oppStrategyDialog;
    private JMenuItem oppStrategyMenuItem;
    private JComboBox oppStrategyModeComboBox;
    private JButton oppStrategyOptionsDonejButton;
    private JTextField oppUpThresholdTextField;
    private JMenu playGameMenu;
    private JMenu playMenu;
    private JTextArea playersInfoTextArea;
    private JMenu playersMenu;
    private JMenuItem posGameMenuItem;
    private JComboBox proAgentProfileComboBox;
    private JTextField proConsideredLevelsTextField;
    private JTextField proDistThresholdTextField;
    private JComboBox proGameModeComboBox;
    private JTextField proMaxConfTextField;
    private JTextField proMaxLevelsTextField;
    private JMenuItem proMenuItem;
    private JTextField proMiinConfTextField;
    private JDialog proStrategyDialog;
    private JButton proStrategyDoneButton;
    private JMenuItem proStrategyMenuItem;
    private JComboBox proStrategyModeComboBox;
    private JTextField proUpThresholdTextField;
    private JProgressBar progressBar;
    private JLabel statusAnimationLabel;
    private JLabel statusMessageLabel;
    private JPanel statusPanel;
    private JMenu strategyMenu;
    private JLabel strategyModeLabel;
    private JLabel strategyModeLabel1;
    private JLabel upThresholdjLabel;
    private JLabel upThresholdjLabel1;
    /**
     * Both timers are final and are created in the constructor after initComponents. The message
     * timer blanks the status text, and the busy timer steps the animation.
     */
    private final Timer messageTimer;
    private final Timer busyIconTimer;
    private final Icon idleIcon;
    /**
     * Fixed at 15 frames. The constructor fills each slot from resources, and the busy timer
     * cycles through them with a modulo.
     */
    private final Icon[] busyIcons = new Icon[15];
    /**
     * This is the frame currently shown by the busy animation. A task start resets it to 0 only
     * when the animation is not already running.
     */
    private int busyIconIndex = 0;
    /**
     * Stays null until showAboutBox first runs. It is then kept and shown again on later calls.
     */
    private JDialog aboutBox;
}
