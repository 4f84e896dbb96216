package css.metadata.common_sc.validation_ivd;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import pnm.config.configwindow.FieldsTable;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * Keeps the data profiles' lists of group aliases (dscProfileList, separated by ",") valid.
 */
public class DscProfileListValidator
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(DscProfileListValidator.class);

    /**
     * Drops from each profile list the aliases that no group (dscGroupAlias) holds.
     *
     * @param p_oWindow the data configuration window
     */
    public void validateAllProfileLists(XWindow p_oWindow)
    {
        LOG.enter("validateAllProfileLists", new Object[] {p_oWindow});
        // Aliases match only as exact strings, so case and spaces count.
        Set<String> l_setGroups = new HashSet<String>();
        for (XField l_oGroup : CSSUtilities.getFieldInTable(p_oWindow.get_window_name(), "dscGroupAlias"))
        {
            l_setGroups.add(l_oGroup.get_current_value());
        }
        for (XField l_oList : CSSUtilities.getFieldInTable(p_oWindow.get_window_name(), "dscProfileList"))
        {
            StringBuilder l_oKept = new StringBuilder();
            // Each list must be non-null. Example: groups {"1", "2"} and list "1,3,2" give "1,2".
            // An empty list splits to [""] and stays empty unless some group alias is empty.
            for (String l_sAlias : l_oList.get_current_value().split(","))
            {
                if (l_setGroups.contains(l_sAlias))
                {
                    // Commas go only between kept aliases, never before the first.
                    l_oKept.append((0 == l_oKept.length()) ? "" : ",").append(l_sAlias);
                }
            }
            CSSUtilities.setFieldValue(l_oList, l_oKept.toString());
        }
        LOG.exit("validateAllProfileLists");
    }

    /**
     * Enables a profile's list when the profile has an alias, else disables it.
     *
     * @param p_oWindow the data configuration window
     */
    public void initProfilesTable(XWindow p_oWindow)
    {
        LOG.enter("initProfilesTable", new Object[] {p_oWindow});
        Iterator<FieldsTable.FieldsRow> l_oRows = p_oWindow.getFieldsTable("profile_table").getRowIterator();
        while (l_oRows.hasNext())
        {
            FieldsTable.FieldsRow l_oRow = l_oRows.next();
            String l_sAlias = l_oRow.getFieldByName("dscProfileAlias").get_current_value();
            // A null or empty profile alias disables the list; state 1 is enabled and 0 is
            // disabled.
            l_oRow.getFieldByName("dscProfileList").set_field_state(((null != l_sAlias) && !l_sAlias.isEmpty()) ? 1 : 0);
        }
        LOG.exit("initProfilesTable");
    }
}
