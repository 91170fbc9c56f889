/*
 * A modal lookup dialog in which the user picks a row from a database query, and the first column
 * of that row is written into the caller's text field. Each public constructor stores the query
 * parts, builds the widgets, loads every row matching "%%" on the first search column into a
 * read-only table, and wires the selection handlers. Pressing Enter in the search field reruns the
 * query on the current search column, as a prefix or a contains match. Ctrl or a click on the
 * column label changes the column, and Shift changes the mode. A click or Enter on a row copies
 * the value, focuses the field and hides the dialog; Escape disposes it.
 */
package UI;

import FIELD_VALIDATOR.Field_Validator;

import FOCUS_TRAVERSAL.MyFocusTraversalPolicy;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Objects;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.DefaultListSelectionModel;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

public class Frm_Table extends javax.swing.JDialog {
    
    /**
     * Components handed to the focus traversal policy. Only the table is listed.
     */
    private Component[] focusList;
    private int focusNumber = 0;
    /**
     * Index into SQL_Col and ColNames for the column the LIKE filter uses. It starts at the first
     * column.
     */
    int selectedCol = 0;
    /**
     * Each public constructor replaces this with the table that createTable returns. The handlers
     * read this field rather than a local, so it must be set before any row is picked.
     */
    JTable tbl = null;
    /**
     * The caller's field that receives the chosen value.
     */
    JTextField tf;
    /**
     * Holds this, so the anonymous handlers can hide the dialog.
     */
    JDialog jdp = null;
    Connection DBCon;
    /**
     * Headers for the table and the search label. They are indexed in step with SQL_Col, so there
     * must be at least as many entries.
     */
    Vector<String> ColNames;
    /**
     * Result-set column labels, read for each row in display order. The entry at selectedCol is
     * also the column the search filters.
     */
    String[] SQL_Col;
    String SQL_base;
    /**
     * Placed between " where " and the search column, so it must be empty or end with a connector.
     * For example, "active=1 and" gives "... where active=1 and code like ?".
     */
    String WhereClase;
    Field_Validator fv=null;
    
    /**
     * Creates new form Frm_Table
     */
    private Frm_Table(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        
        initComponents();
      
    }
    
    /**
     * Calls no explicit super, so the dialog has no owner; initComponents still makes it modal.
     */
    public Frm_Table(JTextField tf, Connection DBCon, Vector<String> ColNames, String[] SQL_Col, String SQL_base, String WhereClase) {
        try {
            
            initComponents();
            fv=new Field_Validator();
            this.tbl = new JTable();
            this.tf = tf;
            this.jdp = this;
            this.DBCon = DBCon;
            this.ColNames = ColNames;
            this.SQL_Col = SQL_Col;
            this.SQL_base = SQL_base;
            this.WhereClase = WhereClase;
            setShortCutKeys(this);
            this.rad_UsingBetweenLet.setSelected(true);
            // The search text is still empty here, so the first pattern is "%%", which lists every
            // row whose first search column is not null.
            txtSearchField.requestFocus();
            lblSearchCol.setText(ColNames.get(0).toUpperCase());
            Vector<Vector> data = searchDB(DBCon, SQL_base + " where " + WhereClase + " " + SQL_Col[0] + " like ?", "%" + txtSearchField.getText() + "%", SQL_Col);
            // The JTable created above is replaced here. Only this one is shown and wired by
            // addActions and createKeybindings.
            this.tbl = createTable(this.layout_table, ColNames, data);
            addActions();
            createKeybindings(tbl);
             focusList = new Component[] { tbl };
             this.setFocusTraversalPolicy(new MyFocusTraversalPolicy(focusNumber,focusList));
 
        //To prevent exceptions at this point, a try-catch is used
        try {
            // Registered on the global focus manager, so it sees TAB presses in every window, not
            // only in this dialog.
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyEventDispatcher() {
                @Override
                public boolean dispatchKeyEvent(KeyEvent ke) {

                    //filtering the TAB key
                    if (ke.getID() == KeyEvent.KEY_PRESSED && ke.getKeyCode() == KeyEvent.VK_TAB) {
                        Component comp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                        // Focus is moved by hand only when it sits on a disabled component. The
                        // false returned below lets normal TAB handling run in every case.
                        if (!comp.isEnabled() ) {
                            if (ke.isShiftDown()) {// shift+TAB moves to previous Component.
                                KeyboardFocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent();
                            } else {//only TAB moves to next Component.
                                KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
                            }

                        }
                    }

                    return false;
                }
            });
        }catch(Exception e){
                System.err.println("Exception in product Search Window Exception:"+e);
            }
        } catch (SQLException ex) {
            Logger.getLogger(Frm_Table.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }
     /**
      * Same setup as the ownerless constructor, but the dialog is owned by the given window and
      * blocks the whole application while it is shown.
      */
     public Frm_Table(java.awt.Window w,JTextField tf, Connection DBCon, Vector<String> ColNames, String[] SQL_Col, String SQL_base, String WhereClase) {
        
        super(w,Dialog.ModalityType.APPLICATION_MODAL);
        try {
            initComponents();
            fv=new Field_Validator();
            this.tbl = new JTable();
            this.tf = tf;
            this.jdp = this;
            this.DBCon = DBCon;
            this.ColNames = ColNames;
            this.SQL_Col = SQL_Col;
            this.SQL_base = SQL_base;
            this.WhereClase = WhereClase;
            setShortCutKeys(this);
            this.rad_UsingBetweenLet.setSelected(true);
            txtSearchField.requestFocus();
            lblSearchCol.setText(ColNames.get(0).toUpperCase());
            Vector<Vector> data = searchDB(DBCon, SQL_base + " where " + WhereClase + " " + SQL_Col[0] + " like ?", "%" + txtSearchField.getText() + "%", SQL_Col);
            this.tbl = createTable(this.layout_table, ColNames, data);
            addActions();
            createKeybindings(tbl);
             focusList = new Component[] { tbl };
             this.setFocusTraversalPolicy(new MyFocusTraversalPolicy(focusNumber,focusList));
 
        //To prevent exceptions at this point, a try-catch is used
        try {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyEventDispatcher() {
                @Override
                public boolean dispatchKeyEvent(KeyEvent ke) {

                    //filtering the TAB key
                    if (ke.getID() == KeyEvent.KEY_PRESSED && ke.getKeyCode() == KeyEvent.VK_TAB) {
                        Component comp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                        if (!comp.isEnabled() ) {
                            if (ke.isShiftDown()) {// shift+TAB moves to previous Component.
                                KeyboardFocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent();
                            } else {//only TAB moves to next Component.
                                KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
                            }

                        }
                    }

                    return false;
                }
            });
        }catch(Exception e){
                System.err.println("Exception in product Search Window Exception:"+e);
            }
            
        } catch (SQLException ex) {
            Logger.getLogger(Frm_Table.class.getName()).log(Level.SEVERE, null, ex);
        }
    
        
    }    public Frm_Table(java.awt.Frame parent,boolean modal,JTextField tf, Connection DBCon, Vector<String> ColNames, String[] SQL_Col, String SQL_base, String WhereClase) {
        
        // This constructor and the next one register neither the table's Enter binding nor the TAB
        // dispatcher. Enter on a row still works through the KeyListener added in createTable.
        super(parent,modal);
        try {
            initComponents();
            fv=new Field_Validator();
            this.tbl = new JTable();
            this.tf = tf;
            this.jdp = this;
            this.DBCon = DBCon;
            this.ColNames = ColNames;
            this.SQL_Col = SQL_Col;
            this.SQL_base = SQL_base;
            this.WhereClase = WhereClase;
            setShortCutKeys(this);
            this.rad_UsingBetweenLet.setSelected(true);
            txtSearchField.requestFocus();
            lblSearchCol.setText(ColNames.get(0).toUpperCase());
            Vector<Vector> data = searchDB(DBCon, SQL_base + " where " + WhereClase + " " + SQL_Col[0] + " like ?", "%" + txtSearchField.getText() + "%", SQL_Col);
            this.tbl = createTable(this.layout_table, ColNames, data);
            addActions();
            
        } catch (SQLException ex) {
            Logger.getLogger(Frm_Table.class.getName()).log(Level.SEVERE, null, ex);
        }
    
        
    
    }    public Frm_Table(javax.swing.JInternalFrame parent,boolean modal,JTextField tf, Connection DBCon, Vector<String> ColNames, String[] SQL_Col, String SQL_base, String WhereClase) {
        // The dialog gets no owner here and is modal only through initComponents.
        try {
            
            initComponents();
            fv=new Field_Validator();
            this.tbl = new JTable();
            this.tf = tf;
            this.jdp = this;
            this.DBCon = DBCon;
            this.ColNames = ColNames;
            this.SQL_Col = SQL_Col;
            this.SQL_base = SQL_base;
            this.WhereClase = WhereClase;
            setShortCutKeys(this);
            this.rad_UsingBetweenLet.setSelected(true);
            txtSearchField.requestFocus();
            lblSearchCol.setText(ColNames.get(0).toUpperCase());
            Vector<Vector> data = searchDB(DBCon, SQL_base + " where " + WhereClase + " " + SQL_Col[0] + " like ?", "%" + txtSearchField.getText() + "%", SQL_Col);
            this.tbl = createTable(this.layout_table, ColNames, data);
            addActions();
            
        } catch (SQLException ex) {
            Logger.getLogger(Frm_Table.class.getName()).log(Level.SEVERE, null, ex);
        }
    
        
    
    }
    
      /**
       * Binds pattern to the single placeholder and returns one Vector per row, holding the SQLCol
       * columns as strings in that order. For example, SQLCol {"code","name"} gives rows like
       * [code, name]. Closing the statement also closes its ResultSet.
       */
      private Vector<Vector> searchDB(Connection c, String SQL, String pattern, String[] SQLCol) throws SQLException {

        try (PreparedStatement ps = c.prepareStatement(SQL)) {
            ps.setString(1, pattern);
            ResultSet rs = ps.executeQuery();
            Vector<Vector> v = new Vector<>();
            while (rs.next()) {

                Vector sub = new Vector<>();
                for (int i = 0; i < SQLCol.length; i++) {
                    sub.add(rs.getString(SQLCol[i]));

                }
                v.add(sub);

            }

            return v;
        }
    }

      /**
       * Builds rows the same way as searchDB, but runs SQL as given, without parameters.
       */
      public Vector<Vector> getDataFromDB(Connection c, String SQL, String[] SQLCol) throws SQLException {

        try (Statement st = c.createStatement()) {
            ResultSet rs = st.executeQuery(SQL);
            Vector<Vector> v = new Vector<>();
            while (rs.next()) {

                Vector sub = new Vector<>();
                for (int i = 0; i < SQLCol.length; i++) {
                    sub.add(rs.getString(SQLCol[i]));

                }
                v.add(sub);

            }

            return v;
        }
    }
     /**
      * Because isCellEditable returns false, clicks and Enter select rows instead of opening cell
      * editors.
      */
     private JTable createTable(JPanel jp, Vector Col, Vector Data) {

        //Get the data model for the table
        DefaultTableModel dtm = new DefaultTableModel(Data, Col) {

            @Override
            public boolean isCellEditable(int row, int column) {
                //all cells false
                return false;
            }
        };

        //Create a new table instance
        JTable table = new JTable(dtm);
        // With single selection, getSelectedRow names the one chosen row.
        table.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);

        //Add the table to a scrolling pane
        JScrollPane scrollPane = new JScrollPane(table);

        // layout_table uses BorderLayout, so the scroll pane fills its center. Each call adds
        // another pane, which is why each constructor calls it only once.
        jp.add(scrollPane);
        table.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {

                // Runs for every public constructor, including those that skip createKeybindings.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    int selectedRow = tbl.getSelectedRow();
                    if (selectedRow > -1) {
                        // The value comes from column 0 of the view; Objects.toString turns a null
                        // cell into empty text.
                        tf.setText(Objects.toString(tbl.getValueAt(selectedRow, 0), ""));
                        tf.grabFocus();
                        // The dialog is hidden rather than disposed, which ends a modal show and
                        // keeps the dialog for reuse.
                        jdp.setVisible(false);
                    }
                }

            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
        return table;

    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        layout_table = new javax.swing.JPanel();
        rad_UsingFirstLet = new javax.swing.JRadioButton();
        rad_UsingBetweenLet = new javax.swing.JRadioButton();
        txtSearchField = new javax.swing.JTextField();
        lblSearchCol = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        lblSearchBar = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Search");
        // Always on top and modal, and centered on screen by setLocationRelativeTo(null) below.
        setAlwaysOnTop(true);
        setModal(true);
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        layout_table.setBackground(java.awt.Color.lightGray);
        layout_table.setLayout(new java.awt.BorderLayout());
        getContentPane().add(layout_table, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 750, 280));

        buttonGroup1.add(rad_UsingFirstLet);
        rad_UsingFirstLet.setText("Using First Letters");
        getContentPane().add(rad_UsingFirstLet, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 50, -1, -1));

        buttonGroup1.add(rad_UsingBetweenLet);
        rad_UsingBetweenLet.setText("Using Between Letters");
        getContentPane().add(rad_UsingBetweenLet, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, -1, -1));

        // The action fires when Enter is pressed in the field; this is the only trigger for a new
        // search.
        txtSearchField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtSearchFieldActionPerformed(evt);
            }
        });
        txtSearchField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtSearchFieldKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtSearchFieldKeyTyped(evt);
            }
        });
        getContentPane().add(txtSearchField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 720, 50));

        lblSearchCol.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblSearchCol.setText("jLabel1");
        lblSearchCol.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblSearchCol.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lblSearchColMouseClicked(evt);
            }
        });
        getContentPane().add(lblSearchCol, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 30, 200, 40));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel1.setText("Search Column");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(431, 40, 110, 20));

        lblSearchBar.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Search By", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.ABOVE_TOP));
        getContentPane().add(lblSearchBar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 750, 140));

        jLabel2.setText("Change Search Column : CTRL Key                                       Change Search Mode : SHIFT Key     ");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, 750, 30));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The table is cleared first, so a failed query leaves it empty. Prefix mode appends only a
     * trailing % while contains mode wraps the text: for "ab", "ab%" matches "abc" but not "cab",
     * and "%ab%" matches both.
     */
    private void txtSearchFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtSearchFieldActionPerformed
        if (this.rad_UsingFirstLet.isSelected()) {
            try {
                DefaultTableModel dtm = (DefaultTableModel) tbl.getModel();
                dtm.setRowCount(0);
                Vector<Vector> dataFromDB = searchDB(DBCon, SQL_base + " where " + WhereClase + " " + SQL_Col[selectedCol] + " like ?", txtSearchField.getText() + "%", SQL_Col);
                for (Vector vector : dataFromDB) {
                    dtm.addRow(vector);

                }

            } catch (Exception ex) {
                Logger.getLogger(Frm_Table.class.getName()).log(Level.SEVERE, null, ex);
            }

        } else {

            try {
                DefaultTableModel dtm = (DefaultTableModel) tbl.getModel();
                dtm.setRowCount(0);
                Vector<Vector> dataFromDB = searchDB(DBCon, SQL_base + " where " + WhereClase + " " + SQL_Col[selectedCol] + " like ?", "%" + txtSearchField.getText() + "%", SQL_Col);
                for (Vector vector : dataFromDB) {
                    dtm.addRow(vector);

                }

            } catch (Exception ex) {
                Logger.getLogger(Frm_Table.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
    }//GEN-LAST:event_txtSearchFieldActionPerformed

    private void txtSearchFieldKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtSearchFieldKeyReleased
       
    }//GEN-LAST:event_txtSearchFieldKeyReleased

   
    
    /**
     * keyTyped arrives before the character is inserted, so the validator sees it first.
     */
    private void txtSearchFieldKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtSearchFieldKeyTyped
        fv.disableSpecialCharacters(this.txtSearchField, evt);
        
    }//GEN-LAST:event_txtSearchFieldKeyTyped

    /**
     * Clicking the label steps the search column, just as Ctrl does.
     */
    private void lblSearchColMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lblSearchColMouseClicked
       ChangeColumn();
    }//GEN-LAST:event_lblSearchColMouseClicked
    
    private void addActions() {
        // One click picks the row, because the table has already selected it by the time
        // mouseClicked runs.
        tbl.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int selectedRow = tbl.getSelectedRow();
                if (selectedRow > -1) {
                    tf.setText(Objects.toString(tbl.getValueAt(selectedRow, 0), ""));
                    tf.grabFocus();
                    jdp.setVisible(false);
                }
            }
        });
    }
    
    /**
     * Escape disposes the dialog, while picking a row only hides it.
     */
    private void exit(){
        this.dispose();
    }
    
    /**
     * Steps backward and wraps: with three columns, selectedCol goes 0, 2, 1, 0. Only the label
     * changes; the rows stay as they are until the next search.
     */
    private void ChangeColumn(){
               selectedCol--;
        if (selectedCol < 0) {
            selectedCol = SQL_Col.length - 1;
            
        }
        lblSearchCol.setText((ColNames.get(selectedCol)).toUpperCase());
    }
    private void setShortCutKeys(JDialog f){
        
        //     Short Cut keys
        String exit = "exit";
        // All shortcuts go on the root pane with WHEN_IN_FOCUSED_WINDOW, so they fire whichever
        // child has focus.
        InputMap exitInputMap = f.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        exitInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), exit);
        ActionMap exitActionMap = f.getRootPane().getActionMap();
        exitActionMap.put(exit, 
                new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        exit();
                }
                }
        
        );
        String ChangeCol = "ChangeColumn";
        InputMap changeColInputMap = f.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Pressing Ctrl alone reports the Ctrl modifier on its own key event, so the stroke needs
        // CTRL_MASK to match. The same holds for Shift below.
        changeColInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_CONTROL, KeyEvent.CTRL_MASK), ChangeCol);
        ActionMap changeColActionMap = f.getRootPane().getActionMap();
        changeColActionMap.put(ChangeCol, 
                new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        ChangeColumn();
                }
                }
        
        );
        
        
        String changeSearchType = "ChangeSearchType";
        InputMap searchTypeInputMap = f.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        searchTypeInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SHIFT, KeyEvent.SHIFT_MASK), changeSearchType);
        ActionMap searchTypeActionMap = f.getRootPane().getActionMap();
        searchTypeActionMap.put(changeSearchType, 
                new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Toggles between the two modes. The ButtonGroup keeps exactly one of them
                        // selected, and the new mode applies from the next search.
                        if(rad_UsingFirstLet.isSelected()){
                            rad_UsingBetweenLet.setSelected(true);
                            rad_UsingFirstLet.setSelected(false);
                        }else 
                            if(rad_UsingBetweenLet.isSelected()){
                                rad_UsingBetweenLet.setSelected(false);
                                rad_UsingFirstLet.setSelected(true);
                            }
                       
                }
                }
                
        
        );
    
    }
     private void createKeybindings(JTable table) {
         
        
        // Replaces the table's own Enter binding, which would otherwise move the selection to the
        // next row.
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Enter");

        // Repeats, as a key binding, the row-picking logic of the KeyListener in createTable.
        table.getActionMap().put("Enter", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                int selectedRow = tbl.getSelectedRow();
                if (selectedRow >= 0) {
                    System.err.println("press");
                    tf.setText(Objects.toString(tbl.getValueAt(selectedRow, 0), ""));
                    tf.grabFocus();
                    jdp.setVisible(false);
                }
            }
        });
        

    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel layout_table;
    private javax.swing.JLabel lblSearchBar;
    /**
     * Shows the header of the current search column.
     */
    private javax.swing.JLabel lblSearchCol;
    private javax.swing.JRadioButton rad_UsingFirstLet;
    private javax.swing.JRadioButton rad_UsingBetweenLet;
    private javax.swing.JTextField txtSearchField;
    // End of variables declaration//GEN-END:variables
}
