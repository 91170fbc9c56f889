/*
 * GUI tests of the Frm_Table lookup dialog against a t_lookup table built once for the class on
 * DB_SQL's shared connection. onEdt and run execute work on the Swing event thread and wait for
 * it, while part reads private fields by reflection. key and press dispatch synthetic key events
 * straight to a component. show opens the modal dialog without blocking the test thread, and
 * search types text and fires the field's action, so a test can drive the dialog and then inspect
 * its table.
 */
package UI;

import static org.junit.Assert.*;

import DB_Access.DB_SQL;
import com.mysql.cj.jdbc.JdbcConnection;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the dialog on a real display (Xvfb) against the MariaDB database set by db.server,
 * db.user and db.password.
 */
public class Frm_TableTest {

    static final Vector<String> COL_NAMES = new Vector<>(List.of("Code", "Name", "Price"));
    static final String[] SQL_COL = {"code", "name", "price"};
    // Selects the columns in another order than SQL_COL: the table follows SQL_COL.
    static final String SQL_BASE = "select price, name, code from t_lookup";
    /**
     * Set once in table() and used by every dialog and statement count in this class.
     */
    static Connection con;

    @BeforeClass
    public static void table() throws SQLException {
        DB_SQL.Con_Typ = DB_SQL.MYSQL;
        con = DB_SQL.getCurrentCon();
        Statement st = con.createStatement();
        st.execute("drop table if exists t_lookup");
        st.execute("create table t_lookup (code varchar(10), name varchar(40), price decimal(8,2))");
        st.execute("insert into t_lookup values ('P001', 'Apple juice', 2.50), ('P002', 'Banana', 0.40), ('P003', 'Apple pie', null)");
    }

    /**
     * The AtomicReference carries the result from the event thread back to the caller. A checked
     * exception is rethrown unchecked, which invokeAndWait then reports to the test as an
     * InvocationTargetException.
     */
    static <T> T onEdt(Callable<T> c) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(c.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return result.get();
    }

    static void run(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * The tests pass either "" or a clause ending in "and", so the where text is joined with the
     * dialog's own condition.
     */
    static Frm_Table open(JTextField tf, String where) throws Exception {
        return onEdt(() -> new Frm_Table(tf, con, COL_NAMES, SQL_COL, SQL_BASE, where));
    }

    @SuppressWarnings("unchecked")
    static <T> T part(Frm_Table d, String name) throws Exception {
        java.lang.reflect.Field f = Frm_Table.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(d);
    }

    static void key(Component c, int id, int modifiers, int keyCode, char keyChar) throws Exception {
        // Dispatching directly to the component bypasses keyboard focus, so tests do not depend on
        // which window the display focused.
        run(() -> c.dispatchEvent(new KeyEvent(c, id, System.currentTimeMillis(), modifiers, keyCode, keyChar)));
    }

    static void press(Component c, int modifiers, int keyCode) throws Exception {
        key(c, KeyEvent.KEY_PRESSED, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED);
    }

    /** Shows the modal dialog as the program does; the flag is set once setVisible(true) returns. */
    static AtomicBoolean show(Frm_Table d) throws Exception {
        AtomicBoolean returned = new AtomicBoolean();
        // Uses invokeLater because setVisible(true) on a modal dialog does not return until it is
        // hidden; the test thread polls isShowing instead of blocking, and the returned flag later
        // tells when the modal show ended.
        SwingUtilities.invokeLater(() -> {
            d.setVisible(true);
            returned.set(true);
        });
        while (!d.isShowing()) {
            Thread.sleep(50);
        }
        return returned;
    }

    static void dispose(Frm_Table d) throws Exception {
        run(() -> d.dispose());
    }

    static List<Object> column(Frm_Table d, int col) throws Exception {
        return onEdt(() -> {
            List<Object> values = new ArrayList<>();
            // Reads values as the table model holds them, e.g. prices come back as the strings
            // "2.50" and "0.40".
            for (int r = 0; r < d.tbl.getRowCount(); r++) {
                values.add(d.tbl.getValueAt(r, col));
            }
            return values;
        });
    }

    static List<Object> search(Frm_Table d, String text) throws Exception {
        JTextField field = part(d, "txtSearchField");
        run(() -> {
            field.setText(text);
            // postActionEvent acts like Enter; because run waits, the table is read only after the
            // search has been applied.
            field.postActionEvent();
        });
        return column(d, 0);
    }

    @Test
    public void everyConstructorListsAllRowsInSqlColOrder() throws Exception {
        JTextField tf = new JTextField();
        // The four constructor forms, each with a different parent, must all give the same table
        // and defaults.
        List<Callable<Frm_Table>> constructors = List.of(
                () -> new Frm_Table(tf, con, COL_NAMES, SQL_COL, SQL_BASE, ""),
                () -> new Frm_Table(new JDialog(), tf, con, COL_NAMES, SQL_COL, SQL_BASE, ""),
                () -> new Frm_Table(new Frame(), true, tf, con, COL_NAMES, SQL_COL, SQL_BASE, ""),
                () -> new Frm_Table(new JInternalFrame(), true, tf, con, COL_NAMES, SQL_COL, SQL_BASE, ""));
        for (Callable<Frm_Table> constructor : constructors) {
            Frm_Table d = onEdt(constructor);
            assertEquals(List.of("P001", "P002", "P003"), column(d, 0));
            assertEquals(List.of("Apple juice", "Banana", "Apple pie"), column(d, 1));
            assertEquals(List.of("2.50", "0.40"), column(d, 2).subList(0, 2));
            assertNull(column(d, 2).get(2));
            assertEquals("Name", d.tbl.getColumnName(1));
            // The search label starts on the first SQL_COL entry, upper-cased.
            assertEquals("CODE", ((javax.swing.JLabel) part(d, "lblSearchCol")).getText());
            assertTrue(((JRadioButton) part(d, "rad_UsingBetweenLet")).isSelected());
            assertTrue(d.isModal());
            dispose(d);
        }
    }

    @Test(timeout = 30000)
    public void enterSearchesContainsOrPrefixWithinTheWhereClauseAndClosesItsStatements() throws Exception {
        int open = con.unwrap(JdbcConnection.class).getActiveStatementCount();
        Frm_Table d = open(new JTextField(), "");
        show(d);
        // In the default contains mode "3" matches only P003. After Shift switches to prefix mode,
        // no code starts with "3", while "P0" starts all three codes.
        assertEquals(List.of("P003"), search(d, "3"));
        press(part(d, "txtSearchField"), KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_SHIFT);
        assertEquals(List.of(), search(d, "3"));
        assertEquals(List.of("P001", "P002", "P003"), search(d, "P0"));
        assertEquals(open, con.unwrap(JdbcConnection.class).getActiveStatementCount());
        dispose(d);

        // "price < 1" keeps P002 (0.40); P003's null price fails the comparison. Searching "1"
        // then finds nothing within it, and "P" finds P002.
        Frm_Table cheap = open(new JTextField(), "price < 1 and");
        assertEquals(List.of("P002"), column(cheap, 0));
        assertEquals(List.of(), search(cheap, "1"));
        assertEquals(List.of("P002"), search(cheap, "P"));
    }

    @Test(timeout = 30000)
    public void shiftFlipsTheModeAndCtrlOrALabelClickStepsTheColumnBackward() throws Exception {
        Frm_Table d = open(new JTextField(), "");
        show(d);
        JTextField field = part(d, "txtSearchField");
        JRadioButton first = part(d, "rad_UsingFirstLet");
        javax.swing.JLabel label = part(d, "lblSearchCol");
        // Two Shift presses return the mode to contains, so the later "nan" search matches inside
        // "Banana".
        press(field, KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_SHIFT);
        assertTrue(first.isSelected());
        press(field, KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_SHIFT);
        assertFalse(first.isSelected());

        // Ctrl steps the column backward from CODE and wraps to PRICE; the label click steps back
        // again to NAME, and a further Ctrl from NAME gives CODE.
        press(field, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_CONTROL);
        assertEquals("PRICE", label.getText());
        run(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
        assertEquals("NAME", label.getText());
        assertEquals(List.of("P002"), search(d, "nan"));
        press(field, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_CONTROL);
        assertEquals("CODE", label.getText());
        dispose(d);
    }

    @Test(timeout = 30000)
    public void clickOrEnterOnARowPicksItsCodeAndEndsTheModalShow() throws Exception {
        // Tries both a mouse click and Enter on row 1 (P002). Waiting for the flag shows the modal
        // show ended; the dialog is then hidden but still displayable, unlike Escape, which
        // disposes it.
        for (boolean click : new boolean[]{true, false}) {
            JTextField tf = new JTextField();
            Frm_Table d = open(tf, "");
            AtomicBoolean returned = show(d);
            run(() -> d.tbl.setRowSelectionInterval(1, 1));
            if (click) {
                run(() -> d.tbl.dispatchEvent(new MouseEvent(d.tbl, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 20, 1, false)));
            } else {
                press(d.tbl, 0, KeyEvent.VK_ENTER);
            }
            while (!returned.get()) {
                Thread.sleep(50);
            }
            assertEquals("P002", tf.getText());
            assertFalse(d.isVisible());
            assertTrue(d.isDisplayable());
            dispose(d);
        }
    }

    @Test(timeout = 30000)
    public void escapeDisposesTheDialog() throws Exception {
        Frm_Table d = open(new JTextField(), "");
        AtomicBoolean returned = show(d);
        press(part(d, "txtSearchField"), 0, KeyEvent.VK_ESCAPE);
        while (!returned.get()) {
            Thread.sleep(50);
        }
        assertFalse(d.isDisplayable());
    }

    @Test(timeout = 30000)
    public void searchFieldDropsSpecialCharactersAndTabLeadsToTheTable() throws Exception {
        Frm_Table d = open(new JTextField(), "");
        show(d);
        JTextField field = part(d, "txtSearchField");
        // Only letters, digits and the space survive: %, _ and ' are dropped, leaving "a1 ".
        for (char c : "a%_'1 ".toCharArray()) {
            key(field, KeyEvent.KEY_TYPED, 0, KeyEvent.VK_UNDEFINED, c);
        }
        assertEquals("a1 ", field.getText());
        // Backspace is sent as both a press and a typed '\b'; the typed control character passes
        // the filter, and the pair deletes the trailing space.
        key(field, KeyEvent.KEY_PRESSED, 0, KeyEvent.VK_BACK_SPACE, '\b');
        key(field, KeyEvent.KEY_TYPED, 0, KeyEvent.VK_UNDEFINED, '\b');
        assertEquals("a1", field.getText());
        assertSame(d.tbl, d.getFocusTraversalPolicy().getComponentAfter(d, field));
        dispose(d);
    }

    @Test
    public void getDataFromDBReadsAPlainQueryInSqlColOrder() throws Exception {
        Frm_Table d = open(new JTextField(), "");
        // Called directly, getDataFromDB returns rows in SQL_COL order whatever the select order;
        // "desc" puts P003 first, with its null price kept as null.
        Vector<Vector> rows = d.getDataFromDB(con, SQL_BASE + " order by code desc", SQL_COL);
        assertEquals(3, rows.size());
        assertEquals(new Vector<>(java.util.Arrays.asList("P003", "Apple pie", null)), rows.get(0));
    }
}
