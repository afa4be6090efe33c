package syratix;

/**
 * Checks on the text the user types in the strategy dialogs.
 */
public class Checker {

    /**
     * True when the text is a whole number that Integer.valueOf accepts as it stands, false
     * otherwise (empty, "6.5", "abc").
     */
    protected static boolean intValue(String text) {
        try {
            Integer.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
