package css.metadata.isc.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import pnm.config.configwindow.XField;

/**
 * Sets the XHub tabs of the switch window: one tab per expansion device that is an XHub.
 */
public class IscSwitchTabComputation
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(IscSwitchTabComputation.class);

    /**
     * Enables an expansion device's XHub tab, labelled with the device's alias, when the device is
     * an XHub; else disables the tab.
     *
     * @param p_sValue the device's requested state
     * @param p_sNumber the device's number
     */
    public static void setXHubTabStates(String p_sValue, String p_sNumber)
    {
        LOG.enter("setXHubTabStates", new Object[] {p_sValue, p_sNumber});
        // p_sNumber must be a decimal integer, else parseInt throws NumberFormatException.
        int l_nNumber = Integer.parseInt(p_sNumber);
        // Tabs are taken by position: device n uses scXHubTab entry n-1, so the tab rows must
        // follow device numbers from 1.
        XField l_oTab = CSSUtilities.getFieldInTable(IscConstants.SWITCH_WINDOW_NAME, "scXHubTab").get(l_nNumber - 1);
        if (IscConstants.SWITCH_PORT_REQ_STATE_XHUB_VALUE.equals(p_sValue))
        {
            CSSUtilities.enableField(l_oTab);
            CSSUtilities.setFieldValue(l_oTab,
                    IscSwitchTable.getExpDevField(l_nNumber, IscConstants.EXP_DEV_ALIAS_FIELD_INDEX).get_current_value());
        }
        else
        {
            // Only the state changes; the tab keeps whatever label it last had.
            CSSUtilities.disableField(l_oTab);
        }
        LOG.exit("setXHubTabStates");
    }
}
