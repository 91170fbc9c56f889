/*
 * Recreates a product table and fills it with three rows through a prepared statement on DB_SQL's
 * current connection. It then builds a Frm_Table lookup over that same connection on the Swing
 * event thread and prints the code field's text once setVisible returns. The tests expect the
 * dialog to be modal, so the print runs only after a row is picked or the dialog is hidden.
 */
import DB_Access.DB_SQL;
import UI.Frm_Table;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.Vector;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Makes a small product table through DB_SQL, opens Frm_Table on it and prints the code picked.
 */
public class LookupExample {

    public static void main(String[] args) throws Exception {
        DB_SQL.Save("drop table if exists product");
        DB_SQL.Save("create table product (code varchar(10), name varchar(40), price decimal(8,2))");
        Connection con = DB_SQL.getCurrentCon();
        PreparedStatement ps = con.prepareStatement("insert into product values (?, ?, ?)");
        Object[][] rows = {{"P001", "Apple juice", 2.50}, {"P002", "Banana", 0.40}, {"P003", "Apple pie", null}};
        for (Object[] row : rows) {
            for (int i = 0; i < row.length; i++) {
                // JDBC parameters are 1-based, so row[i] goes to parameter i+1. P003's null price
                // is bound through setObject.
                ps.setObject(i + 1, row[i]);
            }
            ps.executeUpdate();
        }
        JTextField code = new JTextField();
        SwingUtilities.invokeAndWait(() -> {
            Frm_Table dialog = new Frm_Table(code, con, new Vector<>(List.of("Code", "Name")),
                    new String[]{"code", "name"}, "select code, name, price from product", "");
            dialog.setVisible(true);
            System.out.println("Picked: " + code.getText());
            dialog.dispose();
        });
        // Exits explicitly, because the Swing event thread started above would otherwise keep the
        // JVM running.
        System.exit(0);
    }
}
