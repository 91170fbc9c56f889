/*
 * Runs SQL text over one lazily opened JDBC connection that all the static methods share. Each
 * method reopens the connection through getConnection when it is null or closed. getConnection
 * reads the server and credentials from system properties and builds a MySQL or SQL Server URL
 * according to Con_Typ. Search returns a live ResultSet. Save, Update and Delete return whether
 * any row was affected and log their exceptions to standard error instead of throwing; Update and
 * Delete also roll back when auto-commit is off.
 */
package DB_Access;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class DB_SQL {
    
    public static final int MYSQL = 0;
    public static final int SQL = 1;
    /**
     * The one connection all callers share. It is replaced only when it is null or closed.
     */
    private static  Connection con;
    /**
     * Read only when a connection is opened, so a change takes effect only after the current
     * connection has closed.
     */
    public static int Con_Typ=MYSQL;
   
    private static void getConnection() throws SQLException {
        try {

		String ONLINE_SERVER = System.getProperty("db.server", "pos-server.example");
        String ONLINE_DB = "myPOS_DB_WEL";
        // Accepts either separator between host and instance: "db\\inst" becomes "db/inst", giving
        // host "db" and instance "inst".
        ONLINE_SERVER = ONLINE_SERVER.replace("\\", "/");
        String url = "";
        if (ONLINE_SERVER.indexOf("/") != -1) {
            String[] split = ONLINE_SERVER.split("/");
            url = "jdbc:sqlserver://" + split[0] + ";instanceName=" + split[1] + ";databaseName=" + ONLINE_DB;
        } else {
            url = "jdbc:sqlserver://" + ONLINE_SERVER + ";databaseName=" + ONLINE_DB;

        }
            
            if (Con_Typ == MYSQL) {
                Class.forName("com.mysql.cj.jdbc.Driver");
                url = "jdbc:mysql://" + ONLINE_SERVER + "/" + ONLINE_DB;
            } else {
                Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
            }
            con = DriverManager.getConnection(url, System.getProperty("db.user", "<DB_USER>"), System.getProperty("db.password", "<DB_PASSWORD>"));

        } catch (ClassNotFoundException ex) {
            // The exception is not rethrown, so con keeps its previous value, null or closed, and
            // callers go on with that.
            JOptionPane.showMessageDialog(null, ex, "Driver Error", JOptionPane.ERROR_MESSAGE);
        }
    }
    
   // get Current connection 
    public static Connection getCurrentCon() throws SQLException
    {
        // A failed connection is thrown to the caller. Only a missing driver (see getConnection)
        // still returns a null or closed connection.
        if(con==null||con.isClosed()){
            getConnection();
        }
        return con;
    }
    
    public static ResultSet Search(String query) throws SQLException {
       
        if(con==null||con.isClosed())
            getConnection();
        System.out.println("Search query:"+query);
        
        // The Statement is left open so the ResultSet stays usable; closing it is the caller's
        // job.
        return con.createStatement().executeQuery(query);
        
        
    }
    /**
     * Uses the given connection as it is, without reopening it. The same open-Statement rule as
     * Search applies.
     */
    public static ResultSet Search_test(Connection c,String query) throws SQLException {
       System.out.println("Q:"+query);
        return c.createStatement().executeQuery(query);
        
        
    }
    /**
     * Despite the throws clause, any exception below, including a null connection after a missing
     * driver, is caught and becomes false.
     */
    public static boolean Save(String query) throws SQLException {
        boolean state=false;
        
        
            try {
                if(con==null||con.isClosed())
                    getConnection();
                System.out.println(query);
                int executeUpdate;
                try (Statement st = con.createStatement()) {
                    executeUpdate = st.executeUpdate(query);
                }
               
                // Zero affected rows, for example a statement that matches nothing, also gives
                // false, so false does not always mean an error.
                if(executeUpdate != 0){
                    state=true;
                }
                
                
            } catch (Exception e) {
                System.err.println(DB_SQL.class.getName()+".class Exception in INSERT: " + e);
            }
        
        return  state;
    }
    
    
    public static boolean Update(String query) {
        boolean state=false;
        
        
            try {
                if(con==null||con.isClosed())
                    getConnection();
                System.out.println(query);
                int executeUpdate;
                try (Statement st = con.createStatement()) {
                    executeUpdate = st.executeUpdate(query);
                }
                if(executeUpdate != 0){
                    state=true;
                }
                
                
            } catch (Exception e) {
                try {
                    // In auto-commit mode the failed statement changed nothing, so nothing is rolled
                    // back. A failing rollback is only logged, and the method still returns false.
                    if(con!=null && !con.getAutoCommit())
                        con.rollback();
                } catch (SQLException ex) {
                    Logger.getLogger(DB_SQL.class.getName()).log(Level.SEVERE, null, ex);
                }
                
                System.err.println(DB_SQL.class.getName()+".class Exception in UPDATE: " + e);
            }
        
        return  state;
    }
    
    /**
     * Same flow as Update: true only when at least one row is affected, false on zero rows or on
     * any exception.
     */
    public static boolean Delete(String query) {
        boolean state=false;
        
        
            try {
                if(con==null||con.isClosed())
                    getConnection();
                System.out.println(query);
                int executeUpdate;
                try (Statement st = con.createStatement()) {
                    executeUpdate = st.executeUpdate(query);
                }
                if(executeUpdate != 0){
                    state=true;
                }
                
                
            } catch (Exception e) {
                try {
                    if(con!=null && !con.getAutoCommit())
                        con.rollback();
                } catch (SQLException ex) {
                    Logger.getLogger(DB_SQL.class.getName()).log(Level.SEVERE, null, ex);
                }
                System.err.println(DB_SQL.class.getName()+".class Exception in DELETE: " + e);
            }
        
        return  state;
    }
    
    

}
