// Stand-in for the configuration host (not part of this project): the host's utilities over its
// windows and fields.
package css.core.util;

import java.util.Enumeration;
import java.util.Vector;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * The host's utilities over its windows and fields.
 */
public class CSSUtilities
{
    /**
     * @param p_sWindow name of a window
     * @return the window, or null
     */
    public static XWindow getWindow(String p_sWindow)
    {
        Enumeration<Window> l_oWindows = Window.getInstances();
        while (l_oWindows.hasMoreElements())
        {
            XWindow l_oWindow = (XWindow) l_oWindows.nextElement();
            if (l_oWindow.get_window_name().equals(p_sWindow))
            {
                return l_oWindow;
            }
        }
        return null;
    }

    /**
     * @param p_sWindow name of a window
     * @param p_sField name of a window-level field
     * @return the field, or null
     */
    public static XField getField(String p_sWindow, String p_sField)
    {
        XWindow l_oWindow = getWindow(p_sWindow);
        Enumeration<XField> l_oFields = (null == l_oWindow) ? new Vector<XField>().elements() : l_oWindow.getFieldsInWindow();
        while (l_oFields.hasMoreElements())
        {
            XField l_oField = l_oFields.nextElement();
            if ((null == l_oField.get_row_id()) && l_oField.get_field_name().equals(p_sField))
            {
                return l_oField;
            }
        }
        return null;
    }

    /**
     * @param p_sWindow name of a window
     * @param p_sField name of a column of one of its tables
     * @return the column's cells in row order, empty when there are none
     */
    public static Vector<XField> getFieldInTable(String p_sWindow, String p_sField)
    {
        Vector<XField> l_vCells = new Vector<XField>();
        XWindow l_oWindow = getWindow(p_sWindow);
        Enumeration<XField> l_oFields = (null == l_oWindow) ? l_vCells.elements() : l_oWindow.getTableFieldsInWindow();
        while (l_oFields.hasMoreElements())
        {
            XField l_oField = l_oFields.nextElement();
            if (l_oField.get_field_name().equals(p_sField))
            {
                l_vCells.add(l_oField);
            }
        }
        return l_vCells;
    }

    /** @param p_oField the field to enable (state 1) */
    public static void enableField(XField p_oField)
    {
        p_oField.set_field_state(1);
    }

    /** @param p_oField the field to disable (state 0) */
    public static void disableField(XField p_oField)
    {
        p_oField.set_field_state(0);
    }

    /**
     * Sets a field's value; no dependency runs.
     *
     * @param p_oField the field
     * @param p_sValue its new value
     */
    public static void setFieldValue(XField p_oField, String p_sValue)
    {
        p_oField.set_current_value(p_sValue);
    }

    /**
     * Sets a field's value and, when it changed, runs the field's dependencies.
     *
     * @param p_oField the field
     * @param p_sValue its new value
     */
    public static void setFieldCurrentValue(XField p_oField, String p_sValue)
    {
        String l_sOld = p_oField.get_current_value();
        p_oField.set_current_value(p_sValue);
        if ((null == l_sOld) ? (null != p_sValue) : !l_sOld.equals(p_sValue))
        {
            p_oField.runFieldDependencies(false);
        }
    }

    /**
     * Runs the dependencies of a window-level field again.
     *
     * @param p_sWindow name of the window
     * @param p_sField name of the field
     */
    public static void refireDependencies(String p_sWindow, String p_sField)
    {
        XField l_oField = getField(p_sWindow, p_sField);
        if (null != l_oField)
        {
            l_oField.runFieldDependencies(false);
        }
    }

    /**
     * Waits while a window is populating, polling at most getMetadataSleepCount() times.
     *
     * @param p_sWindow name of the window
     */
    public static void waitForWindowReady(String p_sWindow)
    {
        XWindow l_oWindow = getWindow(p_sWindow);
        for (int i = 0; (null != l_oWindow) && (i < getMetadataSleepCount()) && (1 == l_oWindow.get_populating_window()); i++)
        {
            try
            {
                Thread.sleep(getMetadataSleepTime());
            }
            catch (InterruptedException ex)
            {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** @return milliseconds between two polls of a populating window */
    public static int getMetadataSleepTime()
    {
        return 100;
    }

    /** @return most polls of a populating window */
    public static int getMetadataSleepCount()
    {
        return 50;
    }
}
