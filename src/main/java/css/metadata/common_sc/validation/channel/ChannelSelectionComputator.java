package css.metadata.common_sc.validation.channel;

import css.core.util.CssLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.FieldsTable;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * Runs when a channel's capability field changes: the handler disables the channel's capability
 * fields and enables those that its rules allow.
 */
public class ChannelSelectionComputator implements ComputationIfc
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(ChannelSelectionComputator.class);

    /** Sets the capability fields of a channel row. */
    protected DependenciesHandler m_oDependencyHandler;

    /** Ctor. */
    public ChannelSelectionComputator()
    {
        m_oDependencyHandler = new DependenciesHandler();
    }

    /**
     * Hands the row of the channel named by scChlConfigIndex to the handler, unless the window is
     * populating.
     *
     * @param p_vParams name/value pairs, scChlConfigIndex among them
     * @param p_oWindow the channel window
     * @return {FALSE, null, 0}: the effect lies in the field states
     */
    public Object[] compute(Vector<String> p_vParams, Object p_oWindow)
    {
        LOG.enter("compute", new Object[] {p_vParams, p_oWindow});
        XWindow l_oWindow = (XWindow) p_oWindow;
        // Rows are handled only while get_populating_window() returns 0, so filling the window
        // leaves the field states as they are.
        if (0 == l_oWindow.get_populating_window())
        {
            // The value comes right after the name "scChlConfigIndex" in the name/value list. It
            // counts from 1, so index 3 is row 2. A value that is not a number throws
            // NumberFormatException.
            int l_nIndex = Integer.parseInt(p_vParams.get(p_vParams.indexOf("scChlConfigIndex") + 1));
            m_oDependencyHandler.handleDependencies(l_oWindow.getFieldsTable("channel_table").getRow(l_nIndex - 1));
        }
        // The result never varies; the work is done through the field states.
        Object[] l_tabResult = new Object[] {Boolean.FALSE, null, Integer.valueOf(0)};
        LOG.exit("compute", l_tabResult);
        return l_tabResult;
    }

    /**
     * Disables a channel row's capability fields, then enables those that its rules allow.
     */
    public static class DependenciesHandler
    {
        /**
         * Logger for this class.
         */
        private static final CssLogger LOG = CssLogger.getCssLogger(DependenciesHandler.class);

        /** Names of the capability fields that the handler sets; subclasses add theirs. */
        protected static List<String> c_listFieldsToHandle = new ArrayList<String>(Arrays.asList(
                "scChlDfbCapable", "scChlReservedAccessCapable", "scChlBsi", "scChlControl", "scChlPrefLevel"));

        /**
         * Disables each capability field of the row, then updates the row's capabilities.
         *
         * @param p_oRow a channel row
         */
        public void handleDependencies(FieldsTable.FieldsRow p_oRow)
        {
            LOG.enter("handleDependencies", new Object[] {p_oRow});
            // Disabling every field first means updateChannelCapabilities only has to enable the
            // fields its rules allow. Each field ends either disabled or enabled by the rules.
            setStates(p_oRow, 0);
            updateChannelCapabilities(p_oRow);
            LOG.exit("handleDependencies");
        }

        /**
         * Enables each capability field of the row.
         *
         * @param p_oRow a channel row
         * @return always true
         */
        protected boolean updateChannelCapabilities(FieldsTable.FieldsRow p_oRow)
        {
            LOG.enter("updateChannelCapabilities", new Object[] {p_oRow});
            // This version enables every field, so without an override every capability field ends
            // enabled.
            setStates(p_oRow, 1);
            LOG.exit("updateChannelCapabilities", Boolean.TRUE);
            return true;
        }

        /**
         * @param p_oRow a channel row
         * @param p_nState the state each of its capability fields gets: 1 enabled, 0 disabled
         */
        private static void setStates(FieldsTable.FieldsRow p_oRow, int p_nState)
        {
            for (String l_sName : c_listFieldsToHandle)
            {
                XField l_oField = p_oRow.getFieldByName(l_sName);
                // A row that lacks one of the named fields is skipped for that field.
                if (null != l_oField)
                {
                    l_oField.set_field_state(p_nState);
                }
            }
        }
    }
}
