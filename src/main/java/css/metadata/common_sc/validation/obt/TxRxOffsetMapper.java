package css.metadata.common_sc.validation.obt;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.metadata.common.validation.ValidationUtilities;

import java.math.BigDecimal;
import java.util.Vector;

import pnm.config.configwindow.XField;

/**
 * Maps each band plan's Tx/Rx offset between the device's field (freqBandPlanTxRxOffset, Hz) and
 * the screen's field (scFreqBandPlanTxRxOffset, MHz).
 */
public class TxRxOffsetMapper
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(TxRxOffsetMapper.class);

    /**
     * Writes each band plan's offset in MHz on the screen ("-45", "30.5").
     */
    public static void mapSnmpFieldToScreenField()
    {
        LOG.enter("mapSnmpFieldToScreenField");
        map(true);
        LOG.exit("mapSnmpFieldToScreenField");
    }

    /**
     * Writes each band plan's screen offset in Hz to the device's field.
     */
    public static void mapScreenFieldToSnmpField()
    {
        LOG.enter("mapScreenFieldToSnmpField");
        map(false);
        LOG.exit("mapScreenFieldToSnmpField");
    }

    /**
     * Maps each band plan's offset; a malformed value is logged and left.
     *
     * @param p_bToScreen true from the device's field to the screen's, false the reverse
     */
    private static void map(boolean p_bToScreen)
    {
        Vector<XField> l_vSnmp = CSSUtilities.getFieldInTable("other_band_trunking", "freqBandPlanTxRxOffset");
        Vector<XField> l_vScreen = CSSUtilities.getFieldInTable("other_band_trunking", "scFreqBandPlanTxRxOffset");
        // Both columns are read by the same index, so they must list the band plans in the same
        // order.
        for (int i = 0; i < l_vSnmp.size(); i++)
        {
            try
            {
                if (p_bToScreen)
                {
                    // Example: "-45000000" Hz becomes -45.000000, then "-45"; "30500000" becomes
                    // "30.5". toPlainString keeps "30000000" as "30" rather than the "3E+1" that
                    // stripTrailingZeros alone would print.
                    CSSUtilities.setFieldValue(l_vScreen.get(i), new BigDecimal(l_vSnmp.get(i).get_current_value())
                            .movePointLeft(6).stripTrailingZeros().toPlainString());
                }
                else
                {
                    CSSUtilities.setFieldValue(l_vSnmp.get(i),
                            Integer.toString(ValidationUtilities.offsetToInt(l_vScreen.get(i).get_current_value())));
                }
            }
            catch (RuntimeException ex)
            {
                LOG.error("map - malformed Tx/Rx offset in band plan row " + (i + 1), ex);
            }
        }
    }
}
