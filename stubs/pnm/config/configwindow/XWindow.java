// Stand-in for the configuration host (not part of this project): a window of fields and tables.
package pnm.config.configwindow;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * A window of the host: its own fields and its tables.
 */
public class XWindow extends Window
{
    /** Name of the window. */
    private final String m_sName;

    /** 1 while the window loads, else 0. */
    private int m_nPopulating = 1;

    /** All fields of the window, table cells too, in load order. */
    private final Vector<XField> m_vFields = new Vector<XField>();

    /** The window's tables by name. */
    private final Map<String, FieldsTable> m_mapTables = new HashMap<String, FieldsTable>();

    /**
     * @param p_sName name of the window
     */
    XWindow(String p_sName)
    {
        m_sName = p_sName;
    }

    /**
     * @return name of the window
     */
    public String get_window_name()
    {
        return m_sName;
    }

    /**
     * @return 1 while the window loads, else 0
     */
    public int get_populating_window()
    {
        return m_nPopulating;
    }

    /**
     * @param p_nPopulating 1 while the window loads, else 0
     */
    void set_populating_window(int p_nPopulating)
    {
        m_nPopulating = p_nPopulating;
    }

    /**
     * @return all fields of the window, table cells too
     */
    public Enumeration<XField> getFieldsInWindow()
    {
        return m_vFields.elements();
    }

    /**
     * @return the table cells of the window
     */
    public Enumeration<XField> getTableFieldsInWindow()
    {
        Vector<XField> l_vCells = new Vector<XField>();
        for (XField l_oField : m_vFields)
        {
            if (null != l_oField.get_row_id())
            {
                l_vCells.add(l_oField);
            }
        }
        return l_vCells.elements();
    }

    /**
     * @param p_sName name of the table
     * @return the table, or null when the window has none of that name
     */
    public FieldsTable getFieldsTable(String p_sName)
    {
        return m_mapTables.get(p_sName);
    }

    /**
     * @param p_oField a field or table cell of the window
     */
    void addField(XField p_oField)
    {
        m_vFields.add(p_oField);
    }

    /**
     * @param p_sName name of the table
     * @param p_oTable the table
     */
    void addTable(String p_sName, FieldsTable p_oTable)
    {
        m_mapTables.put(p_sName, p_oTable);
    }
}
