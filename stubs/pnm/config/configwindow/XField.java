// Stand-in for the configuration host (not part of this project): a field of a window, or a cell
// of one of its tables, with the computations that depend on it.
package pnm.config.configwindow;

import css.core.util.CSSUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * A field of a window or a cell of a table.
 */
public class XField
{
    /** Id of the next field. */
    private static int c_nNextId = 1;

    /** Name of the field; a cell has its column's name. */
    private final String m_sName;

    /** Unique id of the field. */
    private final int m_nId = c_nNextId++;

    /** The window of the field. */
    private final XWindow m_oWindow;

    /** The row of a cell, null for a window-level field. */
    private final FieldsTable.FieldsRow m_oRow;

    /** Current value. */
    private String m_sCurrentValue;

    /** Value last read from or written to the device. */
    private String m_sSavedValue;

    /** Default value. */
    private String m_sDefaultValue;

    /** 1 enabled, 0 disabled. */
    private int m_nState = 1;

    /** Whether a dependency disabled the field. */
    private boolean m_bDisabledByDependency;

    /** Id of the enumeration list the field offers. */
    private int m_nEnumListId;

    /** The computations registered on this field, in order. */
    private final List<Dependency> m_listDependencies = new ArrayList<Dependency>();

    /**
     * @param p_sName name of the field
     * @param p_sValue its value
     * @param p_oWindow its window
     * @param p_oRow its row, or null for a window-level field
     */
    XField(String p_sName, String p_sValue, XWindow p_oWindow, FieldsTable.FieldsRow p_oRow)
    {
        m_sName = p_sName;
        m_sCurrentValue = p_sValue;
        m_sSavedValue = p_sValue;
        m_sDefaultValue = p_sValue;
        m_oWindow = p_oWindow;
        m_oRow = p_oRow;
    }

    /** @return name of the field */
    public String get_field_name()
    {
        return m_sName;
    }

    /** @return unique id of the field */
    public int get_field_id()
    {
        return m_nId;
    }

    /** @return current value */
    public String get_current_value()
    {
        return m_sCurrentValue;
    }

    /** @param p_sValue the new current value; no dependency runs */
    public void set_current_value(String p_sValue)
    {
        m_sCurrentValue = p_sValue;
    }

    /** @return value last read from or written to the device */
    public String get_saved_value()
    {
        return m_sSavedValue;
    }

    /** @param p_sValue value last read from or written to the device */
    public void set_saved_value(String p_sValue)
    {
        m_sSavedValue = p_sValue;
    }

    /** @param p_sValue default value */
    public void set_default_value(String p_sValue)
    {
        m_sDefaultValue = p_sValue;
    }

    /** @return 1 enabled, 0 disabled */
    public int get_field_state()
    {
        return m_nState;
    }

    /** @param p_nState 1 enabled, 0 disabled */
    public void set_field_state(int p_nState)
    {
        m_nState = p_nState;
    }

    /** @return the row's Integer, from 0, for a table cell; null otherwise */
    public Integer get_row_id()
    {
        return (null == m_oRow) ? null : Integer.valueOf(m_oRow.getRowId());
    }

    /** @param p_bDisabled whether a dependency disabled the field */
    public void setDisabledByDependency(boolean p_bDisabled)
    {
        m_bDisabledByDependency = p_bDisabled;
    }

    /** @param p_nEnumListId id of the enumeration list the field offers */
    public void set_enum_list_id(int p_nEnumListId)
    {
        m_nEnumListId = p_nEnumListId;
    }

    /**
     * Runs each computation registered on this field with its parameters, each looked up in this
     * field's row first, then in its window, and writes a result's value to the line's target.
     *
     * @param p_bFlag the host's flag; the stand-in runs the computations alike
     */
    public void runFieldDependencies(boolean p_bFlag)
    {
        for (Dependency l_oDependency : m_listDependencies)
        {
            Vector<String> l_vParams = new Vector<String>();
            for (String l_sParam : l_oDependency.m_tabParams)
            {
                XField l_oParam = lookup(l_sParam);
                l_vParams.add(l_sParam);
                l_vParams.add((null == l_oParam) ? null : l_oParam.get_current_value());
            }
            Object[] l_tabResult = l_oDependency.m_oComputation.compute(l_vParams, m_oWindow);
            if ((null != l_tabResult[1]) && !"-".equals(l_oDependency.m_sTarget))
            {
                String[] l_tabTarget = l_oDependency.m_sTarget.split(":");
                XField l_oTarget = (2 == l_tabTarget.length)
                        ? CSSUtilities.getField(l_tabTarget[0], l_tabTarget[1]) : lookup(l_tabTarget[0]);
                CSSUtilities.setFieldCurrentValue(l_oTarget, (String) l_tabResult[1]);
            }
        }
    }

    /**
     * @param p_oComputation the computation of a depend line
     * @param p_sTarget its target: a field, WINDOW:field, or -
     * @param p_tabParams its parameter names
     */
    void addDependency(ComputationIfc p_oComputation, String p_sTarget, String[] p_tabParams)
    {
        m_listDependencies.add(new Dependency(p_oComputation, p_sTarget, p_tabParams));
    }

    /**
     * @param p_sName a field name
     * @return that field in this field's row, else in its window, else null
     */
    private XField lookup(String p_sName)
    {
        XField l_oField = (null == m_oRow) ? null : m_oRow.getFieldByName(p_sName);
        return (null != l_oField) ? l_oField : CSSUtilities.getField(m_oWindow.get_window_name(), p_sName);
    }

    /**
     * A computation registered by a depend line.
     */
    private static class Dependency
    {
        /** The computation. */
        private final ComputationIfc m_oComputation;

        /** Its target: a field, WINDOW:field, or -. */
        private final String m_sTarget;

        /** Its parameter names. */
        private final String[] m_tabParams;

        /**
         * @param p_oComputation the computation
         * @param p_sTarget its target
         * @param p_tabParams its parameter names
         */
        Dependency(ComputationIfc p_oComputation, String p_sTarget, String[] p_tabParams)
        {
            m_oComputation = p_oComputation;
            m_sTarget = p_sTarget;
            m_tabParams = p_tabParams;
        }
    }
}
