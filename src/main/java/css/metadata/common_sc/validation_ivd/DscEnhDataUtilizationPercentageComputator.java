package css.metadata.common_sc.validation_ivd;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

/**
 * Keeps the hidden utilization percentage (hiddenEnhUtilizationPercentage) that is written to
 * the device equal to the one the user edits (dscEnhDataUtilizationPercentage).
 */
public class DscEnhDataUtilizationPercentageComputator
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(DscEnhDataUtilizationPercentageComputator.class);

    /**
     * Copies dscEnhDataUtilizationPercentage to hiddenEnhUtilizationPercentage in data_config.
     */
    public static void rewriteHiddenEnhUtilizationPercentage()
    {
        LOG.enter("rewriteHiddenEnhUtilizationPercentage");
        // The value is copied without a check or conversion, so the hidden field always takes
        // whatever the edited one holds.
        CSSUtilities.setFieldValue(CSSUtilities.getField("data_config", "hiddenEnhUtilizationPercentage"),
                CSSUtilities.getField("data_config", "dscEnhDataUtilizationPercentage").get_current_value());
        LOG.exit("rewriteHiddenEnhUtilizationPercentage");
    }
}
