package FIELD_VALIDATOR;

import java.awt.event.KeyEvent;
import javax.swing.JTextField;

/**
 * Key filters for text fields.
 */
public class Field_Validator {

    /**
     * Called from a keyTyped listener: drops any typed character that is not a letter, a digit or
     * a space. Control keys such as Backspace pass.
     */
    public void disableSpecialCharacters(JTextField field, KeyEvent evt) {
        char c = evt.getKeyChar();
        if (!Character.isLetterOrDigit(c) && c != ' ' && !Character.isISOControl(c)) {
            evt.consume();
        }
    }
}
