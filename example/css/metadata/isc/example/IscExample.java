package css.metadata.isc.example;

import css.core.util.CSSUtilities;
import css.metadata.isc.validation.ChannelFormViewMaker;
import css.metadata.isc.validation.ReadValidator;
import css.metadata.isc.validation.WriteValidator;

import java.awt.GraphicsEnvironment;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * The host's part: loads the windows, sets what a read from a device gives, runs the read
 * validation, changes fields so that each computation runs, runs the write validation and prints
 * what each job changed; where a display exists it opens the channel form view.
 */
public class IscExample
{
    /** What a read from the device gives: window, field, row (0 for a window-level field), value. */
    private static final String[][] DEVICE_VALUES = {
        {"network_services", "nmaRequestedDnsHostName", "0", "site12"},
        {"network_services", "nmaRequestedDnsDomainName", "0", "radio.example"},
        {"network_services", "nmaRequestedSysName", "0", "site12.radio.example"},
        {"network_services", "nmaRequestedAlias", "0", "isc12"},
        {"network_services", "nmaRadiusServiceFqdn", "1", "radius1.radio.example"},
        {"network_services", "nmaRadiusServiceFqdn", "2", "radius2.radio.example"},
        {"other_band_trunking", "freqBandPlanEntryValidFlag", "1", "1"},
        {"other_band_trunking", "freqBandPlanRxBaseFreq", "1", "851.0"},
        {"other_band_trunking", "freqBandPlanRxChlSpacing", "1", "12.5"},
        {"other_band_trunking", "freqBandPlanTxRxOffset", "1", "-45000000"},
        {"other_band_trunking", "freqBandPlanEntryValidFlag", "2", "1"},
        {"other_band_trunking", "freqBandPlanRxBaseFreq", "2", "851.0"},
        {"other_band_trunking", "freqBandPlanRxChlSpacing", "2", "6.25"},
        {"other_band_trunking", "freqBandPlanTxRxOffset", "2", "-45000000"},
        {"other_band_trunking", "freqBandPlanChannelType", "2", "2"},
        {"channel_window", "scCommonChlRequestedState", "1", "1"},
        {"channel_window", "scChlPlatformType", "1", "1"},
        {"channel_window", "scChlRFTxChlFreq", "1", "851.0125"},
        {"channel_window", "scChlRFRxChlFreq", "1", "806.0125"},
        {"channel_window", "scCommonChlRequestedState", "2", "1"},
        {"channel_window", "scChannelAccessType", "2", "3"},
        {"channel_window", "scChlRFTxChlFreq", "2", "851.025"},
        {"channel_window", "scChlRFRxChlFreq", "2", "806.025"},
        {"channel_window", "scTDMAChlTxBandId", "2", "2"},
        {"data_config", "dscDataCapability", "0", "1"},
        {"data_config", "dscGroupAlias", "1", "ops"},
        {"data_config", "dscProfileAlias", "1", "all"},
        {"data_config", "dscProfileList", "1", "ops,fire"},
        {"zone", "scSiteDSRVoiceAndMobilityCapability", "0", "1"},
        {"isc_switch", "scExpDeviceAlias", "1", "xhub-north"},
        {"isc_switch", "scExpDeviceUserRequestedState", "1", "2"},
        {"isc_switch", "scExpDeviceSwitchPortSecState", "1", "2"},
    };

    /**
     * Runs the example.
     *
     * @param p_tabArgs unused
     * @throws Exception when the window definitions cannot be loaded
     */
    public static void main(String[] p_tabArgs) throws Exception
    {
        // The device name and status are set before the windows are loaded.
        System.setProperty("css.io.devicename", "site12");
        System.setProperty("css.io.devicestatus", "Active");
        Window.load(IscExample.class.getResourceAsStream("/css/metadata/isc/windows.txt"));
        for (String[] l_tabValue : DEVICE_VALUES)
        {
            // The row column is parsed to an int; 0 picks the window-level field, 1 and up a table
            // cell.
            XField l_oField = field(l_tabValue[0], l_tabValue[1], Integer.parseInt(l_tabValue[2]));
            // Both the saved and the current value get the device's value, as after a read.
            l_oField.set_saved_value(l_tabValue[3]);
            CSSUtilities.setFieldValue(l_oField, l_tabValue[3]);
        }
        // Read validation runs only after every device value has been set.
        job("Read validation", () -> System.out.println("ReadValidator.validate: "
                + new ReadValidator().validate(new Object[] {"read configuration from device"})));
        // Each job sees the fields as the jobs before it left them, so the order of these jobs
        // decides what each one prints.
        job("Host name set to site07", () -> change("network_services", "nmaRequestedDnsHostName", 0, "site07"));
        job("Domain name cleared", () -> change("network_services", "nmaRequestedDnsDomainName", 0, ""));
        job("Radius FQDN 1 cleared", () -> change("network_services", "nmaRadiusServiceFqdn", 1, ""));
        job("Channel 1 (Quantar/STR3000) set as control channel", () -> change("channel_window", "scChlControl", 1, "1"));
        job("Channel 2 (GTR8000 TDMA) unconfigured", () -> change("channel_window", "scChannelUsage", 2, "0"));
        // This undoes the previous job, so the changes that configuring channel 2 makes are
        // printed as well.
        job("Channel 2 (GTR8000 TDMA) configured again", () -> change("channel_window", "scChannelUsage", 2, "1"));
        job("Write validation", () -> System.out.println("WriteValidator.validate: "
                + new WriteValidator().validate(new Object[] {"write configuration to device"})));
        // The form view needs a display; without one the example ends after the printed jobs.
        if (!GraphicsEnvironment.isHeadless())
        {
            // The frame is built on the Swing event dispatch thread.
            SwingUtilities.invokeLater(() -> new ChannelFormViewMaker().makeFormView(CSSUtilities.getWindow("channel_window")));
        }
    }

    /**
     * @param p_sWindow a window
     * @param p_sField a field of it
     * @param p_nRow the row of a table cell, from 1, or 0 for a window-level field
     * @return the field
     */
    private static XField field(String p_sWindow, String p_sField, int p_nRow)
    {
        // Rows count from 1 but the table's list counts from 0, so row 1 is element 0.
        return (0 == p_nRow) ? CSSUtilities.getField(p_sWindow, p_sField)
                : CSSUtilities.getFieldInTable(p_sWindow, p_sField).get(p_nRow - 1);
    }

    /**
     * Changes a field as the user does, which runs its computations.
     *
     * @param p_sWindow a window
     * @param p_sField a field of it
     * @param p_nRow the row of a table cell, from 1, or 0 for a window-level field
     * @param p_sValue the new value
     */
    private static void change(String p_sWindow, String p_sField, int p_nRow, String p_sValue)
    {
        CSSUtilities.setFieldCurrentValue(field(p_sWindow, p_sField, p_nRow), p_sValue);
    }

    /**
     * Runs a job and prints each field whose value or state it changed, with the rows of a table
     * column that changed alike.
     *
     * @param p_sTitle what the job is
     * @param p_oJob the job
     */
    private static void job(String p_sTitle, Runnable p_oJob)
    {
        System.out.println("== " + p_sTitle);
        // Taken before the job, so each job's output holds only what that job changed.
        Map<String, String> l_mapBefore = snapshot();
        p_oJob.run();
        Map<String, String> l_mapChanges = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> l_oAfter : snapshot().entrySet())
        {
            // A key "window:field#row" splits into the field part and the row; a window-level
            // field has no "#" and gives one element.
            String[] l_tabKey = l_oAfter.getKey().split("#");
            String l_sBefore = l_mapBefore.get(l_oAfter.getKey());
            if (!l_sBefore.equals(l_oAfter.getValue()))
            {
                // The key keeps "#" as a place for the rows and adds the change, so cells of one
                // column with the same change are merged: rows 1 and 2 both going from "1" to "0"
                // give the value "1,2".
                l_mapChanges.merge(l_tabKey[0] + "#: " + l_sBefore + " -> " + l_oAfter.getValue(),
                        (l_tabKey.length > 1) ? l_tabKey[1] : "", (l_sRows, l_sRow) -> l_sRows + "," + l_sRow);
            }
        }
        for (Map.Entry<String, String> l_oChange : l_mapChanges.entrySet())
        {
            // "#" becomes " row 1,2", or is dropped for a window-level field, whose value is "".
            System.out.println("  " + l_oChange.getKey().replace("#",
                    l_oChange.getValue().isEmpty() ? "" : " row " + l_oChange.getValue()));
        }
    }

    /**
     * @return each field's value, and "(disabled)" where its state is 0, by window:field#row
     */
    private static Map<String, String> snapshot()
    {
        // A LinkedHashMap keeps the windows' and fields' own order, so the output follows it from
        // run to run.
        Map<String, String> l_mapFields = new LinkedHashMap<String, String>();
        Enumeration<Window> l_oWindows = Window.getInstances();
        while (l_oWindows.hasMoreElements())
        {
            XWindow l_oWindow = (XWindow) l_oWindows.nextElement();
            Enumeration<XField> l_oFields = l_oWindow.getFieldsInWindow();
            while (l_oFields.hasMoreElements())
            {
                XField l_oField = l_oFields.nextElement();
                // get_row_id counts from 0 and is printed from 1, as the rows are given elsewhere.
                // The quotes make an empty value show as "".
                l_mapFields.put(l_oWindow.get_window_name() + ":" + l_oField.get_field_name()
                        + ((null == l_oField.get_row_id()) ? "" : "#" + (l_oField.get_row_id().intValue() + 1)),
                        "\"" + l_oField.get_current_value() + "\"" + ((0 == l_oField.get_field_state()) ? " (disabled)" : ""));
            }
        }
        return l_mapFields;
    }
}
