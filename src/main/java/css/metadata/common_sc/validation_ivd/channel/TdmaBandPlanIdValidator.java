package css.metadata.common_sc.validation_ivd.channel;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.metadata.common.validation.FieldValidator;

import java.util.Vector;

import pnm.config.configwindow.XField;

/**
 * Accepts a TDMA band plan id: 255 (no TDMA band plan) or the index of a TDMA band plan.
 */
public class TdmaBandPlanIdValidator implements FieldValidator
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(TdmaBandPlanIdValidator.class);

    /** The id of no TDMA band plan. */
    private static final String NO_BAND_PLAN = "255";

    /**
     * @param p_sValue the entered band plan id
     * @return null when it is 255 or the index of a band plan row whose freqBandPlanChannelType is
     *         "2" (TDMA); else the message
     */
    public String validate(String p_sValue)
    {
        LOG.enter("validate", new Object[] {p_sValue});
        // 255 passes without a lookup. Any other id starts refused and is accepted only if the
        // loop finds a matching TDMA row.
        String l_sResult = NO_BAND_PLAN.equals(p_sValue) ? null : "Band plan " + p_sValue + " is not a TDMA band plan.";
        Vector<XField> l_vIndexes = CSSUtilities.getFieldInTable("other_band_trunking", "freqBandPlanIndex");
        Vector<XField> l_vTypes = CSSUtilities.getFieldInTable("other_band_trunking", "freqBandPlanChannelType");
        // Both vectors come from the same table and are walked by one index, so entry i of each
        // must be the same band plan row. The match is a string compare: "02" does not match index
        // "2".
        for (int i = 0; i < l_vIndexes.size(); i++)
        {
            if (l_vIndexes.get(i).get_current_value().equals(p_sValue) && "2".equals(l_vTypes.get(i).get_current_value()))
            {
                l_sResult = null;
            }
        }
        LOG.exit("validate", l_sResult);
        return l_sResult;
    }
}
