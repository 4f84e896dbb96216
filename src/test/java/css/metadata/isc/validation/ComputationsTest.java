/*
 * Drives the computations through user-style changes and checks the fields they set: host name,
 * system name and alias, the RADIUS FQDN chain, channel capability states, a Quantar's control
 * channel and the site platform type. device() seeds values without running dependencies, so only
 * the change() calls trigger computations. The device name property is set before each test and
 * cleared after it, because the host name result depends on it.
 */
package css.metadata.isc.validation;

import static css.metadata.isc.validation.TestWindows.change;
import static css.metadata.isc.validation.TestWindows.device;
import static css.metadata.isc.validation.TestWindows.state;
import static css.metadata.isc.validation.TestWindows.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import css.core.util.CSSUtilities;
import css.metadata.common.validation.HostnameComputation;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The field computations, run through the depend lines of windows.txt when a field changes.
 */
public class ComputationsTest
{
    private static final String NET = "network_services";
    private static final String CHANNELS = "channel_window";

    @Before
    public void setUp() throws Exception
    {
        TestWindows.load();
        System.setProperty("css.io.devicename", "site12");
    }

    @After
    public void tearDown()
    {
        System.clearProperty("css.io.devicename");
    }

    @Test
    public void emptyDomainClearsHostNameAndUpdatesSystemName()
    {
        // Both fields are seeded as device values, so no computation runs until the domain is
        // changed below.
        device(NET, "nmaRequestedDnsHostName", 0, "site12");
        device(NET, "nmaRequestedDnsDomainName", 0, "radio.example");
        // Emptying the domain empties the host name, and the system name ends as site12.
        change(NET, "nmaRequestedDnsDomainName", 0, "");
        assertEquals("", value(NET, "nmaRequestedDnsHostName", 0));
        assertEquals("site12", value(NET, "nmaRequestedSysName", 0));
    }

    @Test
    public void hostNameKeptOnlyWithDomainDeviceAndTwoLetters()
    {
        device(NET, "nmaRequestedDnsDomainName", 0, "radio.example");
        device(NET, "nmaRequestedDnsHostName", 0, "site12");
        Object l_oWindow = CSSUtilities.getWindow(NET);
        // Element 1 of the result is the computed host name. It stays site12 while the device name
        // property is set, and becomes null once the property is cleared.
        assertEquals("site12", new HostnameComputation().compute(new Vector<String>(), l_oWindow)[1]);
        System.clearProperty("css.io.devicename");
        assertNull(new HostnameComputation().compute(new Vector<String>(), l_oWindow)[1]);
        // The property is restored so that the last case fails only because of the one-letter host
        // name.
        System.setProperty("css.io.devicename", "site12");
        device(NET, "nmaRequestedDnsHostName", 0, "s");
        assertNull(new HostnameComputation().compute(new Vector<String>(), l_oWindow)[1]);
    }

    @Test
    public void aliasTakesTheHostNamesDigits()
    {
        // The alias takes the digits of site12, giving isc12. gateway has no digits, so the alias
        // keeps isc12.
        change(NET, "nmaRequestedDnsHostName", 0, "site12");
        assertEquals("isc12", value(NET, "nmaRequestedAlias", 0));
        change(NET, "nmaRequestedDnsHostName", 0, "gateway");
        assertEquals("isc12", value(NET, "nmaRequestedAlias", 0));
    }

    @Test
    public void emptyRadiusFqdnDisablesItsRowAndTheChainAfterIt()
    {
        device(NET, "nmaRadiusServiceFqdn", 1, "radius1");
        device(NET, "nmaRadiusServiceFqdn", 2, "radius2");
        device(NET, "nmaRadiusServiceFqdnSpecificKey", 1, "secret");
        // Clearing row 1 overwrites and disables its key and disables its row status. It also
        // empties and disables row 2's FQDN and disables row 3's FQDN.
        change(NET, "nmaRadiusServiceFqdn", 1, "");
        assertEquals("AAAAA", value(NET, "nmaRadiusServiceFqdnSpecificKey", 1));
        assertEquals(0, state(NET, "nmaRadiusServiceFqdnSpecificKey", 1));
        assertEquals(0, state(NET, "nmaRadiusServiceFqdnRowStatus", 1));
        assertEquals("", value(NET, "nmaRadiusServiceFqdn", 2));
        assertEquals(0, state(NET, "nmaRadiusServiceFqdn", 2));
        assertEquals(0, state(NET, "nmaRadiusServiceFqdn", 3));
        // Restoring row 1 re-enables its key and row 2, but row 3 stays at state 0 because row 2's
        // FQDN was emptied above.
        change(NET, "nmaRadiusServiceFqdn", 1, "radius1");
        assertEquals(1, state(NET, "nmaRadiusServiceFqdnSpecificKey", 1));
        assertEquals(1, state(NET, "nmaRadiusServiceFqdn", 2));
        assertEquals(0, state(NET, "nmaRadiusServiceFqdn", 3));
    }

    @Test
    public void channelCapabilitiesFollowControlAndDfb()
    {
        // A control value of 1 leaves preference level, control and failsoft at state 1, and BSI
        // and DFB at state 0.
        change(CHANNELS, "scChlControl", 1, "1");
        assertEquals(1, state(CHANNELS, "scChlPrefLevel", 1));
        assertEquals(1, state(CHANNELS, "scChlControl", 1));
        assertEquals(0, state(CHANNELS, "scChlBsi", 1));
        assertEquals(0, state(CHANNELS, "scChlDfbCapable", 1));
        assertEquals(1, state(CHANNELS, "scChlFailsoft", 1));
        change(CHANNELS, "scChlControl", 1, "2");
        // With control 2 and DFB capable 1 the states turn over: DFB and reserved access go to 1,
        // while BSI, control and failsoft go to 0.
        change(CHANNELS, "scChlDfbCapable", 1, "1");
        assertEquals(1, state(CHANNELS, "scChlDfbCapable", 1));
        assertEquals(1, state(CHANNELS, "scChlReservedAccessCapable", 1));
        assertEquals(0, state(CHANNELS, "scChlBsi", 1));
        assertEquals(0, state(CHANNELS, "scChlControl", 1));
        assertEquals(0, state(CHANNELS, "scChlFailsoft", 1));
    }

    @Test
    public void quantarLosesControlChannelWhileTdmaChannelConfigured()
    {
        TestWindows.twoChannels();
        device(CHANNELS, "scChannelUsage", 1, "1");
        device(CHANNELS, "scChlControl", 1, "1");
        // Putting channel 2, the TDMA channel from twoChannels, into use sets channel 1's control
        // value to 2 and its state to 0. Taking channel 2 out of use re-enables the field, but the
        // control value is not checked afterwards.
        change(CHANNELS, "scChannelUsage", 2, "1");
        assertEquals("2", value(CHANNELS, "scChlControl", 1));
        assertEquals(0, state(CHANNELS, "scChlControl", 1));
        change(CHANNELS, "scChannelUsage", 2, "0");
        assertEquals(1, state(CHANNELS, "scChlControl", 1));
    }

    @Test
    public void sitePlatformTypeFollowsConfiguredPlatforms()
    {
        // Trace of the site platform: channel 1 alone in use gives 4, both channels in use give 5,
        // and channel 2 alone gives 2.
        TestWindows.twoChannels();
        change(CHANNELS, "scChannelUsage", 1, "1");
        assertEquals("4", value("isc_config", "scSitePlatType", 0));
        change(CHANNELS, "scChannelUsage", 2, "1");
        assertEquals("5", value("isc_config", "scSitePlatType", 0));
        change(CHANNELS, "scChannelUsage", 1, "0");
        assertEquals("2", value("isc_config", "scSitePlatType", 0));
    }
}
