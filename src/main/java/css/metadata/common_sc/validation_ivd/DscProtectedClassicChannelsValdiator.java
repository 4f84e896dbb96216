package css.metadata.common_sc.validation_ivd;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.metadata.common_sc.validation.channel.ScChannelConstants;

import java.util.Vector;

import pnm.config.configwindow.XField;
import pnm.ui.PnmDialog;
import pnm.util.EngineUtilities;

/**
 * Refuses more protected classic data channels (dscProtectedClassicChannels) than there are
 * configured channels capable of classic data (scChlASTROClassicDataCapable "1"). Subclasses
 * count other channels.
 */
public class DscProtectedClassicChannelsValdiator
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(DscProtectedClassicChannelsValdiator.class);

    /** data_config's number of protected channels. */
    private final String m_sProtectedField;

    /** The channel capability that a protected channel needs. */
    private final String m_sCapableField;

    /** Ctor. */
    public DscProtectedClassicChannelsValdiator()
    {
        // These defaults check classic data channels; subclasses pass their own pair of fields.
        this("dscProtectedClassicChannels", "scChlASTROClassicDataCapable");
    }

    /**
     * @param p_sProtectedField data_config's number of protected channels
     * @param p_sCapableField the channel capability that a protected channel needs
     */
    protected DscProtectedClassicChannelsValdiator(String p_sProtectedField, String p_sCapableField)
    {
        m_sProtectedField = p_sProtectedField;
        m_sCapableField = p_sCapableField;
    }

    /**
     * @return false, after an error dialog, when the number of protected channels exceeds the
     *         number of configured channels with the capability "1"; else true
     */
    public boolean validateOnWrite()
    {
        LOG.enter("validateOnWrite", new Object[] {m_sProtectedField});
        Vector<XField> l_vUsages = CSSUtilities.getFieldInTable("channel_window", "scChannelUsage");
        Vector<XField> l_vCapables = CSSUtilities.getFieldInTable("channel_window", m_sCapableField);
        int l_nCapable = 0;
        // Usage and capability are read by the same index, so both columns must list the channels
        // in the same order.
        for (int i = 0; i < l_vUsages.size(); i++)
        {
            // A channel counts only when its usage is "1" and its capability is "1".
            if (ScChannelConstants.STRING_CONFIGURED.equals(l_vUsages.get(i).get_current_value())
                    && "1".equals(l_vCapables.get(i).get_current_value()))
            {
                l_nCapable++;
            }
        }
        // The protected count must parse as an int, or NumberFormatException is thrown. Example: 3
        // protected with 2 capable channels gives false, and an equal count passes.
        boolean l_bResult = Integer.parseInt(CSSUtilities.getField("data_config", m_sProtectedField).get_current_value()) <= l_nCapable;
        if (!l_bResult)
        {
            // The message names the protected field, not the count entered in it.
            PnmDialog.error(EngineUtilities.getMainApplicationWindow(), "The number of protected channels ("
                    + m_sProtectedField + ") exceeds the " + l_nCapable + " configured channels with " + m_sCapableField + ".");
        }
        LOG.exit("validateOnWrite", Boolean.valueOf(l_bResult));
        return l_bResult;
    }
}
