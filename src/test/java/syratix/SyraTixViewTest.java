/*
 * Starts the real application once, then drives it through its named components, clicking buttons
 * and menu items on the event dispatch thread and reading text areas back from there. The tests
 * run in name order and state carries from one to the next: the dictionary loaded in test3 enables
 * the second menu, and the datasets of test4 and the case of test6 are what test7 to test9 play
 * on. Clicks that open a modal window are queued with invokeLater, so the test thread stays free
 * to find that window with showing and close it; other clicks use invokeAndWait, so their effects
 * are done before the next read.
 */
package syratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The menu jobs in the order a user takes them, on the started application and the example files,
 * clicked as a user would. Each test builds on the ones before it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SyraTixViewTest {

    /**
     * Set once when the application starts and shared by every test.
     */
    private static JFrame frame;
    /** What the event thread threw, for the jobs that must not crash. */
    private static final AtomicReference<Throwable> crash = new AtomicReference<>();

    @BeforeClass
    public static void startTheApplication() throws Exception {
        // Uncaught errors on the event thread reach this handler too; compareAndSet keeps only the
        // first, which test5 and test6 expect to stay null.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crash.compareAndSet(null, error));
        SyraTixApp.main(new String[0]);
        // the launch runs on the event thread, so startup has shown the frame once this returns
        SwingUtilities.invokeAndWait(() -> { });
        // The main frame is the one startup showed, so all later lookups search under it.
        frame = SyraTixApp.getApplication().getMainFrame();
    }

    @Test
    public void test1StartShowsTabsMenusAndPlaceholders() throws Exception {
        assertTrue(onEdt(() -> frame.isShowing()));
        JMenuBar menuBar = frame.getJMenuBar();
        // Three menus, each with a visible title.
        assertEquals(3, menuBar.getMenuCount());
        for (int i = 0; i < menuBar.getMenuCount(); i++) {
            assertFalse(menuBar.getMenu(i).getText().isEmpty());
        }
        // Exit is the third item of the first menu.
        assertEquals("Exit", onEdt(() -> menuBar.getMenu(0).getItem(2).getText()));
        // The second menu stays disabled until a game dictionary loads, as test3 checks.
        assertFalse(menuBar.getMenu(1).isEnabled());
        assertEquals("YOU HAVE NOT LOADED ANY DATASETS YET!!", text("playersInfoTextArea"));
        assertEquals(3, find(frame, "mainTabbedPane", JTabbedPane.class).getTabCount());
    }

    @Test
    public void test2AboutOpensTheAboutBoxAndTheHelpDialogAndEachCloses() throws Exception {
        // This one click opens both the about box and the help dialog.
        SwingUtilities.invokeAndWait(find(frame, "aboutMenuItem", AbstractButton.class)::doClick);
        // A null name matches any component of the type, here the about box window itself.
        SyraTixAboutBox aboutBox = showing(null, SyraTixAboutBox.class);
        JDialog help = showing("helpDialoge", JDialog.class);
        assertTrue(onEdt(() -> help.getHeight() > 300));

        SwingUtilities.invokeAndWait(find(help, "helpCloseButton", AbstractButton.class)::doClick);
        // The about box's Close button has no name, so it is found by its text.
        SwingUtilities.invokeAndWait(button(aboutBox, "Close")::doClick);
        assertFalse(onEdt(() -> help.isShowing() || aboutBox.isShowing()));
    }

    @Test
    public void test3LoadingTheGameDictionaryShowsItAndEnablesPlay() throws Exception {
        // a bad count, a file that ends after the counts, after a name or after VALUES, and more
        // blocks than declared
        for (String content : new String[] {"2\nfour\n", "2\n1\n", "2\n1\nATTRIBUTE\nCLASS\n", "2\n1\nATTRIBUTE\nCLASS\nVALUES\n",
                "2\n1\nATTRIBUTE\nCLASS\nVALUES\nno/yes\nATTRIBUTE\nAGE\nVALUES\nyoung\n"}) {
            // Each malformed content gets its own temporary .dic file, removed when the JVM exits.
            File malformed = File.createTempFile("malformed", ".dic");
            malformed.deleteOnExit();
            Files.writeString(malformed.toPath(), content);
            choose("gameMenuItem", malformed);
            // The content is the assertion message, so a failure names the file that got through.
            assertTrue(content, text("generalInfoTextArea").contains("System failed to process the game dictionary file you choose"));
            // A rejected dictionary must not enable the second menu.
            assertFalse(frame.getJMenuBar().getMenu(1).isEnabled());
        }
        // A file that cannot be opened shows only the chosen line, with the bare file name and no
        // format error, and replaces the earlier text.
        choose("gameMenuItem", new File("missing.dic"));
        assertEquals("you chose to open the following game dictionary file : missing.dic\n", text("generalInfoTextArea"));

        // The path is relative to the working directory, so the examples folder must sit under it.
        choose("gameMenuItem", new File("examples/benefit.dic"));
        String info = text("generalInfoTextArea");
        // Each attribute is listed with its values, each value followed by its code and joined by
        // " - ".
        assertTrue(info.startsWith("you chose to open the following game dictionary file : benefit.dic\n"
                + "the file you choose is in the right format\nGame Dictionary :\nAGE :\nyoung : 1 - adult : 2 - senior : 3\n"));
        assertTrue(info.contains("CLASS :\nrefuse : 9 - grant : 10\n"));
        assertTrue(frame.getJMenuBar().getMenu(1).isEnabled());
    }

    @Test
    public void test4LoadingTheDatasetsListsTheirPaths() throws Exception {
        // Both paths are shown absolute, one line each, proponent first, in place of the
        // placeholder.
        choose("proMenuItem", new File("examples/proponent.num"));
        choose("oppMenuItem", new File("examples/opponent.num"));
        assertEquals("Proponent Dataset File: " + new File("examples/proponent.num").getAbsolutePath() + "\n"
                + "Opponent Dataset File: " + new File("examples/opponent.num").getAbsolutePath() + "\n",
                text("playersInfoTextArea"));
    }

    @Test
    public void test5PlayingWithoutACaseAsksForOne() throws Exception {
        // Either game item, clicked without a case, shows the same prompt.
        assertEquals("Please insert a CASE or a CASES FILE!!!.", message("posGameMenuItem"));
        assertEquals("Please insert a CASE or a CASES FILE!!!.", message("negGameMenuItem"));
        assertNull(crash.get());
    }

    @Test
    public void test6TheCaseDialogKeepsTheChosenCaseOrClearsItOnCancel() throws Exception {
        // Cancel leaves the case null, so the game then asks with a different message.
        pickCase("Cancel");
        assertEquals("CURRENT CASE IS NULL!!! Please inset a case.", message("posGameMenuItem"));

        DynamicCaseDialog dialog = pickCase("OK");
        assertFalse(onEdt(() -> dialog.isShowing()));
        // getCurrentCase holds the picked values in the order of the dialog's rows.
        assertEquals("[adult, low, unemployed]", java.util.Arrays.toString(dialog.getCurrentCase()));
        assertNull(crash.get());
    }

    @Test
    public void test7ThePositiveGameShowsItsRoundsAndWinner() throws Exception {
        String transcript = play("posGameMenuItem");
        assertTrue(transcript.startsWith("Round : 1\nProponent : (grant)\nProposes a new Rule: \n"
                + "The case has the following features : INCOME = low , EMPLOYMENT = unemployed\n"
                + "Therefore The case should calssify as : CLASS = grant\n"));
        // The positive game runs six rounds and the side that moved last is announced as winner.
        assertWinnerMovedLast(transcript, 6);
        // the players' changes to their strategies stay inside the game
        assertEquals(transcript, play("posGameMenuItem"));
    }

    @Test
    public void test8TheNegativeGameShowsItsRoundsAndWinner() throws Exception {
        String transcript = play("negGameMenuItem");
        assertTrue(transcript.startsWith("Round : 1\nProponent : (refuse)\nProposes a new Rule: \n"
                + "The case has the following features : AGE = adult\n"));
        // The opponent's answer at some point is a distinguish move for grant.
        assertTrue(transcript.contains("Opponent : (grant)\nDistinguishes the previous rule: \n"));
        assertWinnerMovedLast(transcript, 3);
    }

    @Test
    public void test9TheStrategyDialogTakesWholeNumbersAndChangesThePlay() throws Exception {
        // The baseline transcript, with the opponent's strategy still unchanged.
        String before = play("negGameMenuItem");
        SwingUtilities.invokeAndWait(find(frame, "oppStrategyMenuItem", AbstractButton.class)::doClick);
        JDialog dialog = showing("oppStrategyDialog", JDialog.class);
        AbstractButton done = find(dialog, "oppStrategyOptionsDonejButton", AbstractButton.class);
        // The Done button must lie inside the dialog's content pane once its bounds are converted
        // into the pane's coordinates.
        assertTrue(onEdt(() -> new Rectangle(dialog.getContentPane().getSize()).contains(
                SwingUtilities.convertRectangle(done.getParent(), done.getBounds(), dialog.getContentPane()))));
        // All three fields are set in one event-thread task, before Done is clicked.
        SwingUtilities.invokeAndWait(() -> {
            find(dialog, "oppAgentProfileComboBox", JComboBox.class).setSelectedIndex(0);
            find(dialog, "oppGameModeComboBox", JComboBox.class).setSelectedIndex(0);
            find(dialog, "oppMinConfTextField", JTextField.class).setText("6.5");
        });
        // Done shows an option pane because "6.5" is not a whole number.
        assertEquals("Please Insert VALID INTEGER INTEGER VALUES in all the text field.", message(dialog, "oppStrategyOptionsDonejButton"));
        // The rejected values leave the dialog open.
        assertTrue(onEdt(() -> dialog.isShowing()));
        // The same transcript shows that none of the rejected values reached the opponent.
        assertEquals(before, play("negGameMenuItem"));

        // an Agreeable opponent in Game mode agrees with the proponent's first rule
        SwingUtilities.invokeAndWait(() -> {
            find(dialog, "oppMinConfTextField", JTextField.class).setText("60");
            // The click runs in the same task as the text change, so Done sees 60.
            done.doClick();
        });
        // Valid values close the dialog.
        assertFalse(onEdt(() -> dialog.isShowing()));
        // The game then ends after the proponent's first move, with a one-round notice at the top.
        assertTrue(play("negGameMenuItem").startsWith("The dialogue was very short - one round only\nProponent : (refuse)\n"));
    }

    private static void assertWinnerMovedLast(String transcript, int rounds) {
        // Round "rounds" is present and the one after it is not, so the game ran exactly that many
        // rounds.
        assertTrue(transcript.contains("Round : " + rounds + "\n"));
        assertFalse(transcript.contains("Round : " + (rounds + 1) + "\n"));
        // Matches every side header such as "\nOpponent : (grant)\n", capturing the side and its
        // class.
        Matcher sides = Pattern.compile("\n(Proponent|Opponent) : \\((\\w+)\\)\n").matcher(transcript);
        String lastSide = null;
        while (sides.find()) {
            // Only the last match is kept, the side that moved last.
            lastSide = sides.group(1) + " : (" + sides.group(2) + ")";
        }
        // For a last header "Opponent : (grant)", the transcript must end with the dashed line,
        // then "Opponent : (grant)", "\n WINS THE GAME\n" and the star line.
        assertTrue(transcript.endsWith("-------------------------------------------------\n"
                + lastSide + "\n WINS THE GAME\n**********************************************************\n"));
    }

    private static String play(String menuItem) throws Exception {
        // invokeAndWait returns only after the whole game has run on the event thread, so the text
        // read next is the finished transcript.
        SwingUtilities.invokeAndWait(find(frame, menuItem, AbstractButton.class)::doClick);
        return text("dialogueGameTextArea");
    }

    private static DynamicCaseDialog pickCase(String button) throws Exception {
        // The case dialog is found by type, since it is looked up without a name.
        SwingUtilities.invokeAndWait(find(frame, "loadCaseMenuItem", AbstractButton.class)::doClick);
        DynamicCaseDialog dialog = showing(null, DynamicCaseDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            String[] values = {"adult", "low", "unemployed"};
            // The values go into the second, fourth and sixth components of the content pane,
            // every second one from the second.
            Component[] cells = dialog.getContentPane().getComponents();
            for (int i = 0; i < values.length; i++) {
                ((JComboBox<?>) cells[2 * i + 1]).setSelectedItem(values[i]);
            }
            // The dialog's buttons are found by their text, OK or Cancel.
            button(dialog, button).doClick();
        });
        return dialog;
    }

    /** Clicks the item, which shows an error message, and returns the message after closing it. */
    private static String message(String menuItem) throws Exception {
        return message(frame, menuItem);
    }

    private static String message(Container root, String name) throws Exception {
        // invokeLater, because the option pane is modal and would block an invokeAndWait of the
        // click until it closed.
        SwingUtilities.invokeLater(find(root, name, AbstractButton.class)::doClick);
        JOptionPane pane = showing(null, JOptionPane.class);
        String message = (String) pane.getMessage();
        // Setting the value closes the option pane, which ends the modal wait inside the click.
        SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
        // This empty task runs only after the click's handler has returned, so the next step sees
        // its effects.
        SwingUtilities.invokeAndWait(() -> { });
        return message;
    }

    private static void choose(String menuItem, File file) throws Exception {
        // Like the option pane, the file chooser is modal, so the click is queued and the chooser
        // is found from this thread.
        SwingUtilities.invokeLater(find(frame, menuItem, AbstractButton.class)::doClick);
        JFileChooser chooser = showing(null, JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            // approveSelection closes the chooser as if the user had pressed its approve button,
            // with the absolute file chosen.
            chooser.setSelectedFile(file.getAbsoluteFile());
            chooser.approveSelection();
        });
        SwingUtilities.invokeAndWait(() -> { });
    }

    private static String text(String textArea) throws Exception {
        return onEdt(() -> find(frame, textArea, JTextArea.class).getText());
    }

    private static AbstractButton button(Container root, String text) {
        for (Component component : root.getComponents()) {
            // Depth first: a button with this exact text is returned, otherwise the component's
            // children are searched, and null comes back when none matches.
            AbstractButton found = component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())
                    ? (AbstractButton) component
                    : component instanceof Container ? button((Container) component, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Finds a component of the type, by name when one is given, menu items included. */
    private static <T> T find(Component root, String name, Class<T> type) {
        // The root itself is tested first, so a window of the wanted type is found before its
        // contents.
        if (type.isInstance(root) && (name == null || name.equals(root.getName()))) {
            return type.cast(root);
        }
        // A JMenu's items sit in its popup, not among its own components, so getMenuComponents is
        // needed to reach them.
        Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents()
                : root instanceof Container ? ((Container) root).getComponents() : new Component[0];
        for (Component child : children) {
            T found = find(child, name, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for a showing window that holds such a component. */
    private static <T> T showing(String name, Class<T> type) throws Exception {
        // Up to 100 tries 100 ms apart, about ten seconds, before the test fails.
        for (int tries = 0; tries < 100; tries++) {
            T found = onEdt(() -> {
                for (Window window : Window.getWindows()) {
                    // Only showing windows are searched; closed dialogs still in Window.getWindows
                    // are skipped.
                    T component = window.isShowing() ? find(window, name, type) : null;
                    if (component != null) {
                        return component;
                    }
                }
                return null;
            });
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
        }
        // fail throws, so the null after it is never returned.
        fail("no showing " + type.getSimpleName());
        return null;
    }

    private static <T> T onEdt(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        // Runs the call on the event thread and waits for it to finish.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            // Exceptions from the call are rethrown here as they are, not wrapped in the
            // InvocationTargetException that invokeAndWait would give.
            throw error.get();
        }
        return result.get();
    }
}
