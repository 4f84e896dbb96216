package css.metadata.isc.validation;

import css.core.util.CSSUtilities;

import java.io.IOException;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;

/**
 * Loads the window definitions as the host does and sets fields as a read from the device or the
 * user does.
 */
final class TestWindows
{
    /** Loads windows.txt. */
    static void load() throws IOException
    {
        Window.load(TestWindows.class.getResourceAsStream("/css/metadata/isc/windows.txt"));
    }

    /** @return the field; row 0 for a window-level field, else the table row from 1 */
    static XField field(String p_sWindow, String p_sField, int p_nRow)
    {
        // Row 0 is a window-level field. Table rows count from 1 and map to vector index row - 1.
        return (0 == p_nRow) ? CSSUtilities.getField(p_sWindow, p_sField)
                : CSSUtilities.getFieldInTable(p_sWindow, p_sField).get(p_nRow - 1);
    }

    /** @return the field's current value */
    static String value(String p_sWindow, String p_sField, int p_nRow)
    {
        return field(p_sWindow, p_sField, p_nRow).get_current_value();
    }

    /** @return the field's state */
    static int state(String p_sWindow, String p_sField, int p_nRow)
    {
        return field(p_sWindow, p_sField, p_nRow).get_field_state();
    }

    /** Sets a value as a read from the device does: saved and current, no dependency runs. */
    static void device(String p_sWindow, String p_sField, int p_nRow, String p_sValue)
    {
        // The saved value is set first and equals the current one, so the field shows no pending
        // change.
        field(p_sWindow, p_sField, p_nRow).set_saved_value(p_sValue);
        CSSUtilities.setFieldValue(field(p_sWindow, p_sField, p_nRow), p_sValue);
    }

    /** Changes a value as the user does: its dependencies run. */
    static void change(String p_sWindow, String p_sField, int p_nRow, String p_sValue)
    {
        // Unlike device(), this setter runs the field's dependencies.
        CSSUtilities.setFieldCurrentValue(field(p_sWindow, p_sField, p_nRow), p_sValue);
    }

    /**
     * Device values of two configured channels: 1 FDMA on a Quantar/STR3000, 2 TDMA on a GTR8000,
     * both implicit, over band plan 1 (FDMA, 12.5 kHz) and 2 (TDMA, 6.25 kHz), offset -45 MHz.
     */
    static void twoChannels()
    {
        // Both plans are valid with Rx base 851.0 and an offset of -45000000, so each Rx is 45
        // less than its Tx: 851.0125 pairs with 806.0125. Channels 1 and 2 are both set to
        // requested state "1".
        for (int l_nPlan = 1; l_nPlan <= 2; l_nPlan++)
        {
            device("other_band_trunking", "freqBandPlanEntryValidFlag", l_nPlan, "1");
            device("other_band_trunking", "freqBandPlanRxBaseFreq", l_nPlan, "851.0");
            device("other_band_trunking", "freqBandPlanTxRxOffset", l_nPlan, "-45000000");
            device("channel_window", "scCommonChlRequestedState", l_nPlan, "1");
        }
        device("other_band_trunking", "freqBandPlanRxChlSpacing", 1, "12.5");
        device("other_band_trunking", "freqBandPlanRxChlSpacing", 2, "6.25");
        // Only plan 2 is typed "2" (TDMA), so TdmaBandPlanIdValidator accepts "2" and refuses "1".
        device("other_band_trunking", "freqBandPlanChannelType", 2, "2");
        device("channel_window", "scChlPlatformType", 1, "1");
        device("channel_window", "scChlRFTxChlFreq", 1, "851.0125");
        device("channel_window", "scChlRFRxChlFreq", 1, "806.0125");
        // Channel 2 is the TDMA channel; its TDMA Tx band id "2" points at plan 2.
        device("channel_window", "scChannelAccessType", 2, "3");
        device("channel_window", "scChlRFTxChlFreq", 2, "851.025");
        device("channel_window", "scChlRFRxChlFreq", 2, "806.025");
        device("channel_window", "scTDMAChlTxBandId", 2, "2");
    }

    /** Runs the read validation as the host does after a read. */
    static boolean read()
    {
        // The string is the reason the validation is run, passed as the host passes it.
        return new ReadValidator().validate(new Object[] {"read configuration from device"});
    }
}
