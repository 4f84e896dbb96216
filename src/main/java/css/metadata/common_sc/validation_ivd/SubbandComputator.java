package css.metadata.common_sc.validation_ivd;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import pnm.config.configwindow.XField;

/**
 * Keeps the channels' sub band fields (scChlSubband) in step with the sub band state
 * (sub_band's scSubbandEnable).
 */
public class SubbandComputator
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(SubbandComputator.class);

    /**
     * Enables each channel's sub band field when the sub band is enabled, else disables it.
     */
    public static void validateOnRead()
    {
        LOG.enter("validateOnRead");
        boolean l_bEnabled = isSubbandEnabled();
        // Field state 1 is enabled and 0 is disabled.
        for (XField l_oSubband : CSSUtilities.getFieldInTable("channel_window", "scChlSubband"))
        {
            l_oSubband.set_field_state(l_bEnabled ? 1 : 0);
        }
        LOG.exit("validateOnRead");
    }

    /**
     * While the sub band is not enabled, turns each channel's sub band "1" into "2".
     */
    public static void validateOnWrite()
    {
        LOG.enter("validateOnWrite");
        // Only while the sub band is disabled, each "1" becomes "2"; other values stay.
        if (!isSubbandEnabled())
        {
            for (XField l_oSubband : CSSUtilities.getFieldInTable("channel_window", "scChlSubband"))
            {
                if ("1".equals(l_oSubband.get_current_value()))
                {
                    CSSUtilities.setFieldValue(l_oSubband, "2");
                }
            }
        }
        LOG.exit("validateOnWrite");
    }

    /**
     * @return whether sub_band's scSubbandEnable is "1"
     */
    private static boolean isSubbandEnabled()
    {
        XField l_oEnable = CSSUtilities.getField("sub_band", "scSubbandEnable");
        // A missing scSubbandEnable field counts as disabled.
        return (null != l_oEnable) && "1".equals(l_oEnable.get_current_value());
    }
}
