package css.metadata.common_sc.validation.channel;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.util.Vector;

import pnm.config.configwindow.XField;

/**
 * Maps the device's channel state (scCommonChlRequestedState) to the screen's channel usage
 * (scChannelUsage) and back.
 */
public class ChannelUsageMapper
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(ChannelUsageMapper.class);

    /** Channel usage and state of an unconfigured channel. */
    private static final String UNCONFIGURED = "0";

    /**
     * Sets each channel's usage: "0" where the device's state is "0", else "1".
     */
    public static void mapSnmpFieldToScreenField()
    {
        LOG.enter("mapSnmpFieldToScreenField");
        Vector<XField> l_vUsages = CSSUtilities.getFieldInTable("channel_window", "scChannelUsage");
        Vector<XField> l_vStates = CSSUtilities.getFieldInTable("channel_window", "scCommonChlRequestedState");
        // Both columns are read by the same index, so they must list the channels in the same
        // order, with at least as many states as usages.
        for (int i = 0; i < l_vUsages.size(); i++)
        {
            // Any state other than "0", such as "2", maps to usage "1".
            CSSUtilities.setFieldValue(l_vUsages.get(i),
                    UNCONFIGURED.equals(l_vStates.get(i).get_current_value()) ? UNCONFIGURED : ScChannelConstants.STRING_CONFIGURED);
        }
        LOG.exit("mapSnmpFieldToScreenField");
    }

    /**
     * Sets each channel's device state from its usage: usage "0" sets it to "0"; usage "1" over
     * state "0" sets it to "1"; other states stay.
     *
     * @param p_sAction the action that the mapping precedes
     */
    public static void mapScreenFieldToSnmpField(String p_sAction)
    {
        LOG.enter("mapScreenFieldToSnmpField", new Object[] {p_sAction});
        Vector<XField> l_vUsages = CSSUtilities.getFieldInTable("channel_window", "scChannelUsage");
        Vector<XField> l_vStates = CSSUtilities.getFieldInTable("channel_window", "scCommonChlRequestedState");
        for (int i = 0; i < l_vUsages.size(); i++)
        {
            String l_sUsage = l_vUsages.get(i).get_current_value();
            if (UNCONFIGURED.equals(l_sUsage))
            {
                CSSUtilities.setFieldValue(l_vStates.get(i), UNCONFIGURED);
            }
            else if (ScChannelConstants.STRING_CONFIGURED.equals(l_sUsage)
                    && UNCONFIGURED.equals(l_vStates.get(i).get_current_value()))
            {
                CSSUtilities.setFieldValue(l_vStates.get(i), ScChannelConstants.STRING_CONFIGURED);
            }
        }
        LOG.exit("mapScreenFieldToSnmpField");
    }
}
