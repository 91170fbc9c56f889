/*
 * Integration tests of DB_SQL's static helpers against a live MySQL-protocol database. Before each
 * test, Con_Typ is forced to MYSQL and t_db_sql is rebuilt with two rows on the shared connection,
 * so every test starts from the same data. The rows helpers turn Search results into "id name"
 * strings for comparison. Con_Typ and the connection are static and shared between tests, so a
 * test that changes the type puts it back.
 */
package DB_Access;

import static org.junit.Assert.*;

import com.microsoft.sqlserver.jdbc.SQLServerException;
import com.mysql.cj.jdbc.JdbcConnection;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs against the MariaDB database set by db.server, db.user and db.password.
 */
public class DB_SQLTest {

    /**
     * Runs before every test; dropping and recreating the table keeps rows inserted or changed by
     * one test from reaching the next.
     */
    @Before
    public void table() throws SQLException {
        DB_SQL.Con_Typ = DB_SQL.MYSQL;
        Statement st = DB_SQL.getCurrentCon().createStatement();
        st.execute("drop table if exists t_db_sql");
        st.execute("create table t_db_sql (id int, name varchar(20))");
        st.execute("insert into t_db_sql values (1, 'a'), (2, 'b')");
    }

    /**
     * Reads the result set to its end, turning each row into "id name", e.g. "1 a".
     */
    private static List<String> rows(ResultSet rs) throws SQLException {
        List<String> rows = new ArrayList<>();
        while (rs.next()) {
            rows.add(rs.getInt(1) + " " + rs.getString(2));
        }
        return rows;
    }

    private static List<String> rows() throws SQLException {
        return rows(DB_SQL.Search("select id, name from t_db_sql order by id"));
    }

    @Test
    public void getCurrentConSharesOneConnectionAndReopensItWhenClosed() throws SQLException {
        Connection c = DB_SQL.getCurrentCon();
        assertSame(c, DB_SQL.getCurrentCon());
        // Closing the shared connection must make the next getCurrentCon return a different,
        // working one; isValid waits at most 5 seconds.
        c.close();
        Connection again = DB_SQL.getCurrentCon();
        assertNotSame(c, again);
        assertTrue(again.isValid(5));
    }

    @Test
    public void searchReturnsTheRows() throws SQLException {
        assertEquals(List.of("1 a", "2 b"), rows());
    }

    @Test
    public void searchTestRunsOnTheConnectionItIsHanded() throws SQLException {
        // Opens a separate connection; a temporary table is visible only to the session that made
        // it, so the query succeeds only if Search_test runs on the connection it is handed.
        try (Connection c = DriverManager.getConnection("jdbc:mysql://" + System.getProperty("db.server") + "/myPOS_DB_WEL",
                System.getProperty("db.user"), System.getProperty("db.password"))) {
            c.createStatement().execute("create temporary table t_only_here (id int, name varchar(20))");
            c.createStatement().execute("insert into t_only_here values (7, 'x')");
            assertEquals(List.of("7 x"), rows(DB_SQL.Search_test(c, "select id, name from t_only_here")));
        }
    }

    @Test
    public void saveInsertsRows() throws SQLException {
        assertTrue(DB_SQL.Save("insert into t_db_sql values (3, 'c')"));
        assertEquals(List.of("1 a", "2 b", "3 c"), rows());
    }

    @Test
    public void updateChangesRows() throws SQLException {
        assertTrue(DB_SQL.Update("update t_db_sql set name = 'z' where id = 2"));
        assertEquals(List.of("1 a", "2 z"), rows());
    }

    @Test
    public void deleteRemovesRows() throws SQLException {
        assertTrue(DB_SQL.Delete("delete from t_db_sql where id = 1"));
        assertEquals(List.of("2 b"), rows());
    }

    @Test
    public void saveUpdateDeleteAreFalseWhenNoRowChangesOrTheSqlFailsAndCloseTheirStatements() throws SQLException {
        // Unwraps to Connector/J's JdbcConnection to count open statements; an unchanged count
        // afterwards shows each call closed its statement, even when it returned false or the SQL
        // failed.
        JdbcConnection shared = DB_SQL.getCurrentCon().unwrap(JdbcConnection.class);
        int open = shared.getActiveStatementCount();
        // No row has id 99, so each of these three statements runs but changes zero rows.
        assertFalse(DB_SQL.Save("insert into t_db_sql select * from t_db_sql where id = 99"));
        assertFalse(DB_SQL.Update("update t_db_sql set name = 'z' where id = 99"));
        assertFalse(DB_SQL.Delete("delete from t_db_sql where id = 99"));
        assertFalse(DB_SQL.Save("insert into no_such_table values (1)"));
        assertFalse(DB_SQL.Update("update no_such_table set id = 1"));
        assertFalse(DB_SQL.Delete("delete from no_such_table"));
        assertEquals(open, shared.getActiveStatementCount());
        assertEquals(List.of("1 a", "2 b"), rows());
    }

    @Test(timeout = 60000)
    public void sqlServerTypeWithNoServerThrows() throws Exception {
        // Reaches the private static con by reflection; closing and nulling it forces
        // getCurrentCon to open a fresh connection of the SQL Server type, which must fail with
        // SQLServerException since no such server runs. The timeout bounds the connect attempt.
        Field con = DB_SQL.class.getDeclaredField("con");
        con.setAccessible(true);
        ((Connection) con.get(null)).close();
        con.set(null, null);
        DB_SQL.Con_Typ = DB_SQL.SQL;
        try {
            DB_SQL.getCurrentCon();
            fail("no SQL Server runs here");
        } catch (SQLServerException expected) {
        } finally {
            // Puts the type back so later tests connect to MySQL again.
            DB_SQL.Con_Typ = DB_SQL.MYSQL;
        }
    }
}
