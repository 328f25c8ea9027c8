package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import org.lwjgl.input.Keyboard;

/**
 * The game's screen base. Its statics read the keyboard's modifier state and the system clipboard
 * for text input.
 */
public class ParentScreen {

    /** Either Control key, or on macOS either Command key. */
    public static boolean isCtrlKeyDown() {
        if (System.getProperty("os.name").toLowerCase().startsWith("mac")) {
            return Keyboard.isKeyDown(Keyboard.KEY_LMETA) || Keyboard.isKeyDown(Keyboard.KEY_RMETA);
        }
        return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
    }

    public static boolean isShiftKeyDown() {
        return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
    }

    public static boolean isSelectAllKey(int keyCode) {
        return isCtrlCombo(keyCode, Keyboard.KEY_A);
    }

    public static boolean isCopyKey(int keyCode) {
        return isCtrlCombo(keyCode, Keyboard.KEY_C);
    }

    public static boolean isPasteKey(int keyCode) {
        return isCtrlCombo(keyCode, Keyboard.KEY_V);
    }

    public static boolean isCutKey(int keyCode) {
        return isCtrlCombo(keyCode, Keyboard.KEY_X);
    }

    /** The key pressed with Control alone: Shift or Alt held as well makes it another combination. */
    private static boolean isCtrlCombo(int keyCode, int key) {
        return keyCode == key && isCtrlKeyDown() && !isShiftKeyDown()
                && !Keyboard.isKeyDown(Keyboard.KEY_LMENU) && !Keyboard.isKeyDown(Keyboard.KEY_RMENU);
    }

    /** The clipboard's text, or "" when it holds no text. */
    public static String getClipboard() {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        if (!clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor)) {
            return "";
        }
        try {
            return (String) clipboard.getData(DataFlavor.stringFlavor);
        } catch (UnsupportedFlavorException | IOException e) {
            // The content changed or could not be read between the check and the read.
            return "";
        }
    }

    public static void setClipboard(String text) {
        StringSelection selection = new StringSelection(text);
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, null);
    }
}
