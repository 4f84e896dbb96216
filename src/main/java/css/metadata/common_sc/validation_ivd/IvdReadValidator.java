package css.metadata.common_sc.validation_ivd;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import pnm.config.configwindow.XField;

/**
 * Read validation of the IVD data fields.
 */
public class IvdReadValidator
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(IvdReadValidator.class);

    /**
     * Enables each channel's classic data capability (scChlASTROClassicDataCapable) when data
     * capability (data_config's dscDataCapability) is "1", else disables it.
     */
    public void validate()
    {
        LOG.enter("validate");
        XField l_oDataCapability = CSSUtilities.getField("data_config", "dscDataCapability");
        // A missing dscDataCapability field counts as not capable, so every channel's classic data
        // field is disabled.
        boolean l_bCapable = (null != l_oDataCapability) && "1".equals(l_oDataCapability.get_current_value());
        for (XField l_oField : CSSUtilities.getFieldInTable("channel_window", "scChlASTROClassicDataCapable"))
        {
            l_oField.set_field_state(l_bCapable ? 1 : 0);
        }
        LOG.exit("validate");
    }
}
