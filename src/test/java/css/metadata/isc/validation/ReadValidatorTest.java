/*
 * Seeds device values across the channel, band plan, switch, zone, data and network services
 * windows, runs the read validation as the host does, and checks the values and states its steps
 * leave behind. The first test covers many steps in one read. The second has the read correct an
 * invalid hardware and site platform pair, and captures standard output to count the popup. The
 * third reads twice to show the zone capability switching the DSR sink and the capability state.
 */
package css.metadata.isc.validation;

import static css.metadata.isc.validation.TestWindows.device;
import static css.metadata.isc.validation.TestWindows.field;
import static css.metadata.isc.validation.TestWindows.read;
import static css.metadata.isc.validation.TestWindows.state;
import static css.metadata.isc.validation.TestWindows.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;

/**
 * ReadValidator.validate after a read from the device, on the loaded definitions.
 */
public class ReadValidatorTest
{
    private static final String CHANNELS = "channel_window";
    private static final String PLANS = "other_band_trunking";
    private static final String DATA = "data_config";
    private static final String SWITCH = "isc_switch";

    @Before
    public void setUp() throws Exception
    {
        TestWindows.load();
    }

    @Test
    public void readSetsEachStepsFields()
    {
        TestWindows.twoChannels();
        device(SWITCH, "scExpDeviceAlias", 1, "xhub-north");
        device(SWITCH, "scExpDeviceUserRequestedState", 1, "2");
        device(SWITCH, "scExpDeviceSwitchPortSecState", 1, "2");
        device(SWITCH, "scExpDeviceUserRequestedState", 2, "3");
        device(SWITCH, "scExpDeviceSwitchPortSecState", 2, "2");
        device("zone", "scSiteDSRVoiceAndMobilityCapability", 0, "1");
        device(DATA, "dscGroupAlias", 1, "ops");
        device(DATA, "dscProfileList", 1, "ops,fire");
        device(DATA, "dscBroadcastDataSelectivity", 0, "1");
        // The broadcast range link address starts at state 0 so the read can be seen enabling it
        // when broadcast selectivity is 1.
        field(DATA, "dscBcstRngLinkIpAddr", 0).set_field_state(0);
        device("network_services", "nmaRadiusServiceFqdn", 2, "radius2");

        assertTrue(read());

        // Device 1 is the XHub, since its tab below gets its alias. Its security is replaced by
        // the no-security value, while device 2, which is not an XHub, keeps its value.
        assertEquals("3", value(SWITCH, "scExpDeviceSwitchPortSecState", 1));
        assertEquals("2", value(SWITCH, "scExpDeviceSwitchPortSecState", 2));
        assertEquals(0, state(CHANNELS, "scChlSubband", 1));
        assertEquals("1", value(CHANNELS, "scChannelUsage", 2));
        assertEquals("0", value(CHANNELS, "scChannelUsage", 3));
        assertEquals("851.025", TableDataStructure.getChannelField(2, TableDataStructure.TX_FREQ_INDEX).get_current_value());
        // The offset -45000000 set by twoChannels reads back as -45, the value divided by one
        // million.
        assertEquals("-45", value(PLANS, "scFreqBandPlanTxRxOffset", 1));
        // Plans 1 and 2 carry the valid flag 1. Plan 3 was not seeded, and its Rx base frequency
        // stays at state 0.
        assertEquals(1, state(PLANS, "freqBandPlanRxBaseFreq", 2));
        assertEquals(0, state(PLANS, "freqBandPlanRxBaseFreq", 3));
        assertEquals(1, state(CHANNELS, "channel_formview", 0));
        assertEquals("xhub-north", value(SWITCH, "scXHubTab", 1));
        assertEquals(1, state(SWITCH, "scXHubTab", 1));
        assertEquals(0, state(SWITCH, "scXHubTab", 2));
        assertEquals("1", value(DATA, "DSRVoiceAndMobilitySink", 0));
        assertEquals(0, state(DATA, "dscDSRDataCapability", 0));
        assertEquals("2", value(DATA, "dscGroupAlias", 2));
        assertEquals("2", value(DATA, "dscProfileAlias", 2));
        // Of the seeded profile list ops,fire, only ops remains in row 1.
        assertEquals("ops", value(DATA, "dscProfileList", 1));
        assertEquals(0, state(CHANNELS, "scChlASTROClassicDataCapable", 1));
        assertEquals(1, state(DATA, "dscBcstRngLinkIpAddr", 0));
        // Row 2's RADIUS FQDN ends empty and disabled, the same outcome as the FQDN chain checked
        // in ComputationsTest.
        assertEquals("", value("network_services", "nmaRadiusServiceFqdn", 2));
        assertEquals(0, state("network_services", "nmaRadiusServiceFqdn", 2));
        // This is the same site platform value ComputationsTest expects when both channels are in
        // use.
        assertEquals("5", value("isc_config", "scSitePlatType", 0));
    }

    @Test
    public void invalidHardwareAndSitePlatformAreCorrectedWithOnePopup()
    {
        device("isc_config", "scHardwarePlat", 0, "1");
        device("isc_config", "scSitePlatType", 0, "7");
        // Standard output is swapped for a buffer and restored in finally, so a read that throws
        // cannot leave later tests writing into the buffer.
        PrintStream l_oOut = System.out;
        ByteArrayOutputStream l_oPrinted = new ByteArrayOutputStream();
        System.setOut(new PrintStream(l_oPrinted));
        try
        {
            read();
        }
        finally
        {
            System.setOut(l_oOut);
        }
        assertEquals("3", value("isc_config", "scHardwarePlat", 0));
        assertEquals("2", value("isc_config", "scSitePlatType", 0));
        // The saved value stays 1, so the corrected 3 is a pending change over the device value.
        // Output that trims to exactly this one line shows that the pair raised a single popup.
        assertEquals("1", field("isc_config", "scHardwarePlat", 0).get_saved_value());
        assertEquals("ERROR: invalid_hw_type_site_platform_value", l_oPrinted.toString().trim());
    }

    @Test
    public void zoneCapabilityDecidesSinkAndGroupAliasState()
    {
        // With data capability 1 and zone capability 1, the sink is 1 and the DSR data capability
        // is enabled. Zone capability 2 then turns the sink to 2 and disables the DSR data
        // capability.
        device(DATA, "dscDataCapability", 0, "1");
        device("zone", "scSiteDSRVoiceAndMobilityCapability", 0, "1");
        read();
        assertEquals("1", value(DATA, "DSRVoiceAndMobilitySink", 0));
        assertEquals(1, state(DATA, "dscDSRDataCapability", 0));
        assertEquals(1, state(CHANNELS, "scChlASTROClassicDataCapable", 1));
        device("zone", "scSiteDSRVoiceAndMobilityCapability", 0, "2");
        read();
        assertEquals("2", value(DATA, "DSRVoiceAndMobilitySink", 0));
        assertEquals(0, state(DATA, "dscDSRDataCapability", 0));
    }
}
