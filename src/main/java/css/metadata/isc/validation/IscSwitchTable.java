package css.metadata.isc.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.util.Hashtable;
import java.util.Iterator;

import pnm.config.configwindow.FieldsTable;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * Holds the fields of the switch window's switch ports and expansion devices, each row an
 * XField[7] placed by IscConstants' *_FIELD_INDEX and keyed by its number.
 */
public class IscSwitchTable
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(IscSwitchTable.class);

    /** Switch port field names, in the order of their field indexes. */
    private static final String[] SWITCH_PORT_FIELDS = new String[7];

    /** Expansion device field names, in the order of their field indexes. */
    private static final String[] EXP_DEV_FIELDS = new String[7];

    /**
     * Each name goes in at its constant's index, not in line order, so each of the seven indexes
     * 0..6 must be set exactly once. readTable keys rows by index 0, so both NUMBER_FIELD_INDEX
     * constants must be 0.
     */
    static
    {
        SWITCH_PORT_FIELDS[IscConstants.SWITCH_PORT_NUMBER_FIELD_INDEX] = IscConstants.SWITCH_PORT_NUMBER_FIELD_NAME;
        SWITCH_PORT_FIELDS[IscConstants.SWITCH_PORT_NAME_FIELD_INDEX] = IscConstants.SWITCH_PORT_NAME_FIELD_NAME;
        SWITCH_PORT_FIELDS[IscConstants.SWITCH_PORT_REQ_STATE_FIELD_INDEX] = IscConstants.SWITCH_PORT_REQ_STATE_FIELD_NAME;
        SWITCH_PORT_FIELDS[IscConstants.SWITCH_PORT_ACT_STATE_FIELD_INDEX] = IscConstants.SWITCH_PORT_ACT_STATE_FIELD_NAME;
        SWITCH_PORT_FIELDS[IscConstants.SWITCH_PORT_REQ_SPEED_FIELD_INDEX] = IscConstants.SWITCH_PORT_REQ_SPEED_FIELD_NAME;
        SWITCH_PORT_FIELDS[IscConstants.SWITCH_PORT_ACT_SPEED_FIELD_INDEX] = IscConstants.SWITCH_PORT_ACT_SPEED_FIELD_NAME;
        SWITCH_PORT_FIELDS[IscConstants.SWITCH_PORT_SEC_STATE_FIELD_INDEX] = IscConstants.SWITCH_PORT_SEC_STATE_FIELD_NAME;
        EXP_DEV_FIELDS[IscConstants.EXP_DEV_NUMBER_FIELD_INDEX] = IscConstants.EXP_DEV_NUMBER_FIELD_NAME;
        EXP_DEV_FIELDS[IscConstants.EXP_DEV_ALIAS_FIELD_INDEX] = IscConstants.EXP_DEV_ALIAS_FIELD_NAME;
        EXP_DEV_FIELDS[IscConstants.EXP_DEV_USER_REQ_STATE_FIELD_INDEX] = IscConstants.EXP_DEV_USER_REQ_STATE_FIELD_NAME;
        EXP_DEV_FIELDS[IscConstants.EXP_DEV_ACT_STATE_FIELD_INDEX] = IscConstants.EXP_DEV_ACT_STATE_FIELD_NAME;
        EXP_DEV_FIELDS[IscConstants.EXP_DEV_REQ_SPEED_FIELD_INDEX] = IscConstants.EXP_DEV_REQ_SPEED_FIELD_NAME;
        EXP_DEV_FIELDS[IscConstants.EXP_DEV_ACT_SPEED_FIELD_INDEX] = IscConstants.EXP_DEV_ACT_SPEED_FIELD_NAME;
        EXP_DEV_FIELDS[IscConstants.EXP_DEV_PORT_SEC_STATE_FIELD_INDEX] = IscConstants.EXP_DEV_PORT_SEC_STATE_FIELD_NAME;
    }

    /** Switch port rows by port number. */
    private static Hashtable<Integer, XField[]> c_tabSwitchPorts = new Hashtable<Integer, XField[]>();

    /** Expansion device rows by device number. */
    private static Hashtable<Integer, XField[]> c_tabExpDevices = new Hashtable<Integer, XField[]>();

    /**
     * Reads the switch port and expansion device rows of the switch window, once it is no longer
     * populating or the wait has run out.
     */
    public static void initialize()
    {
        LOG.enter("initialize");
        // The wait comes first so the rows below are the populated ones. If the wait runs out,
        // whatever rows exist at that moment are read.
        CSSUtilities.waitForWindowReady(IscConstants.SWITCH_WINDOW_NAME);
        XWindow l_oWindow = CSSUtilities.getWindow(IscConstants.SWITCH_WINDOW_NAME);
        // The maps are replaced, not merged, so a second initialize drops rows that are no longer
        // in the window.
        c_tabSwitchPorts = readTable(l_oWindow, "switch_port_table", SWITCH_PORT_FIELDS);
        c_tabExpDevices = readTable(l_oWindow, "exp_device_table", EXP_DEV_FIELDS);
        LOG.exit("initialize");
    }

    /**
     * @param p_oWindow the switch window
     * @param p_sTable name of a table
     * @param p_tabNames its field names by field index; index 0 is the number
     * @return its rows by number
     */
    private static Hashtable<Integer, XField[]> readTable(XWindow p_oWindow, String p_sTable, String[] p_tabNames)
    {
        Hashtable<Integer, XField[]> l_tabRows = new Hashtable<Integer, XField[]>();
        Iterator<FieldsTable.FieldsRow> l_oRows = p_oWindow.getFieldsTable(p_sTable).getRowIterator();
        while (l_oRows.hasNext())
        {
            FieldsTable.FieldsRow l_oRow = l_oRows.next();
            // The array length follows the names array, so it is 7 for both tables.
            XField[] l_tabFields = new XField[p_tabNames.length];
            for (int i = 0; i < p_tabNames.length; i++)
            {
                l_tabFields[i] = l_oRow.getFieldByName(p_tabNames[i]);
            }
            // The key is the number field parsed as an integer: an empty or non-numeric number
            // throws NumberFormatException. When two rows share a number, the later row replaces
            // the earlier one.
            l_tabRows.put(Integer.valueOf(l_tabFields[0].get_current_value()), l_tabFields);
        }
        return l_tabRows;
    }

    /**
     * @return the number of expansion devices
     */
    public static int getExpDevTableSize()
    {
        // This is the row count, not the highest number. With devices 1, 2 and 4 it returns 3, and
        // a 1..size loop never reaches device 4.
        return c_tabExpDevices.size();
    }

    /**
     * @param p_nNumber an expansion device's number
     * @param p_nIndex one of IscConstants' EXP_DEV_*_FIELD_INDEX
     * @return that field of the device, or null
     */
    public static XField getExpDevField(int p_nNumber, int p_nIndex)
    {
        XField[] l_tabFields = c_tabExpDevices.get(Integer.valueOf(p_nNumber));
        // An unknown number gives null. An index outside 0..6 throws
        // ArrayIndexOutOfBoundsException.
        return (null == l_tabFields) ? null : l_tabFields[p_nIndex];
    }

    /**
     * @return the number of switch ports
     */
    public static int getSwitchPortTableSize()
    {
        return c_tabSwitchPorts.size();
    }

    /**
     * @param p_nNumber a switch port's number
     * @param p_nIndex one of IscConstants' SWITCH_PORT_*_FIELD_INDEX
     * @return that field of the port, or null
     */
    public static XField getSwitchPortField(int p_nNumber, int p_nIndex)
    {
        XField[] l_tabFields = c_tabSwitchPorts.get(Integer.valueOf(p_nNumber));
        // This behaves the same as getExpDevField, but on the switch port rows.
        return (null == l_tabFields) ? null : l_tabFields[p_nIndex];
    }
}
