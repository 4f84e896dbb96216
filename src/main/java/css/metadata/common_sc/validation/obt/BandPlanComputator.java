package css.metadata.common_sc.validation.obt;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.util.Iterator;

import pnm.config.configwindow.FieldsTable;

/**
 * Sets the states of the band plan fields.
 */
public class BandPlanComputator
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(BandPlanComputator.class);

    /** The band plan fields that are usable only in a valid band plan row. */
    private static final String[] c_tabValidOnlyFields = {"freqBandPlanRxBaseFreq", "freqBandPlanRxChlSpacing",
        "scFreqBandPlanTxRxOffset", "freqBandPlanRxBandwidth", "freqBandPlanChannelType"};

    /**
     * In each band plan row, enables the base frequency, channel spacing, screen offset,
     * bandwidth and channel type when freqBandPlanEntryValidFlag is "1", else disables them.
     */
    public void validateOnRead()
    {
        LOG.enter("validateOnRead");
        Iterator<FieldsTable.FieldsRow> l_oRows =
                CSSUtilities.getWindow("other_band_trunking").getFieldsTable("band_plan_table").getRowIterator();
        while (l_oRows.hasNext())
        {
            FieldsTable.FieldsRow l_oRow = l_oRows.next();
            // Every row must hold freqBandPlanEntryValidFlag and every field in
            // c_tabValidOnlyFields, or getFieldByName's result is dereferenced as null. Any flag
            // other than exactly "1", including an empty one, disables the fields.
            boolean l_bValid = "1".equals(l_oRow.getFieldByName("freqBandPlanEntryValidFlag").get_current_value());
            for (String l_sName : c_tabValidOnlyFields)
            {
                // Field state 1 is enabled and 0 is disabled.
                l_oRow.getFieldByName(l_sName).set_field_state(l_bValid ? 1 : 0);
            }
        }
        LOG.exit("validateOnRead");
    }
}
