package syratix;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File filter of the three file choosers: with true it shows game dictionary files (*.dic), with
 * false dataset files (*.num). Folders are always shown, so the user can move between them.
 */
public class PADUAFilter extends FileFilter {

    private boolean dictionary;

    public PADUAFilter(boolean dictionaryFile) {
        dictionary = dictionaryFile;
    }

    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        return file.getName().toLowerCase().endsWith(dictionary ? ".dic" : ".num");
    }

    public String getDescription() {
        return dictionary ? "Game dictionary files (*.dic)" : "Dataset files (*.num)";
    }
}
