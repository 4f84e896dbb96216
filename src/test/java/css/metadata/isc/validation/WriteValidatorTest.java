/*
 * Tests that WriteValidator.validate accepts or refuses a write to the device or a save to file,
 * and tests the channel mapping checks of CommonChannelMappingValidator. Each test starts from the
 * windows that setUp prepares through TestWindows. The helpers device and change set field values,
 * value reads them back, and write runs the validator for one action. The mapping tests build band
 * plans and channels directly rather than from window fields. A passing mapping returns null, and
 * a refused one is checked by the start or content of its message.
 */
package css.metadata.isc.validation;

import static css.metadata.isc.validation.TestWindows.change;
import static css.metadata.isc.validation.TestWindows.device;
import static css.metadata.isc.validation.TestWindows.value;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.BandPlanElement;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.ChannelInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * WriteValidator.validate before a write or save, and the OTA channel mapping rules.
 */
public class WriteValidatorTest
{
    private static final String CHANNELS = "channel_window";
    private static final String WRITE = "write configuration to device";

    @Before
    public void setUp() throws Exception
    {
        TestWindows.load();
        TestWindows.twoChannels();
        TestWindows.read();
    }

    @After
    public void tearDown()
    {
        // Only inactiveDeviceSkipsValidation sets this property, so clearing it after each test
        // keeps the inactive status from reaching tests that run later in the same JVM.
        System.clearProperty("css.io.devicestatus");
    }

    private static boolean write(String p_sAction)
    {
        // The validator takes its arguments as an Object array whose one element is the action
        // text, either the write to device or the save to file.
        return new WriteValidator().validate(new Object[] {p_sAction});
    }

    @Test
    public void passingWriteWritesOtaNumbersAndDeviceState()
    {
        device(CHANNELS, "scCommonChlRequestedState", 2, "0");
        device(CHANNELS, "scTDMAChlTxBandId", 1, "3");
        device(CHANNELS, "scChlSubband", 1, "1");
        device("other_band_trunking", "scFreqBandPlanTxRxOffset", 3, "30.5");
        device("data_config", "dscEnhDataUtilizationPercentage", 0, "40");

        assertTrue(write(WRITE));

        assertEquals("1", value(CHANNELS, "scChlTxOTAChannelNumber", 1));
        assertEquals("1", value(CHANNELS, "scChlRxOTAChannelNumber", 1));
        assertEquals("255", value(CHANNELS, "scTDMAChlTxBandId", 1));
        assertEquals("2", value(CHANNELS, "scChlTxOTAChannelNumber", 2));
        assertEquals("8", value(CHANNELS, "scTDMASlot1ChlTxOTAChannelNumber", 2));
        assertEquals("9", value(CHANNELS, "scTDMASlot2ChlRxOTAChannelNumber", 2));
        assertEquals("1", value(CHANNELS, "scCommonChlRequestedState", 2));
        assertEquals("2", value(CHANNELS, "scChlSubband", 1));
        // The device value 30.5 is expected back as 30500000, which is 30.5 times 1,000,000.
        assertEquals("30500000", value("other_band_trunking", "freqBandPlanTxRxOffset", 3));
        assertEquals("40", value("data_config", "hiddenEnhUtilizationPercentage", 0));
    }

    @Test
    public void writeErrorPathsFail()
    {
        // With both channels' usage at 0, the write is refused and row 1's requested state keeps
        // 1, while a save to file of the same data still passes.
        change(CHANNELS, "scChannelUsage", 1, "0");
        change(CHANNELS, "scChannelUsage", 2, "0");
        assertFalse(write(WRITE));
        assertEquals("1", value(CHANNELS, "scCommonChlRequestedState", 1));
        assertTrue(write("save configuration to file"));
        change(CHANNELS, "scChannelUsage", 1, "1");

        // Each refusing case is undone before the next one, so each assertFalse checks one refusal
        // at a time. Power supply type 2 refuses only the write, and the save still passes.
        device("isc_config", "scPwrSupplyTypeAct", 0, "2");
        assertFalse(write(WRITE));
        assertTrue(write("save configuration to file"));
        device("isc_config", "scPwrSupplyTypeAct", 0, "1");

        // Enabling Tsub fails until the capable flag is also set to 1.
        device("isc_config", "scTsubEnable", 0, "1");
        assertFalse(write(WRITE));
        device("isc_config", "scTsubCapable", 0, "1");
        assertTrue(write(WRITE));

        device("data_config", "dscProtectedClassicChannels", 0, "1");
        assertFalse(write(WRITE));
        device("data_config", "dscProtectedClassicChannels", 0, "0");
        // Protected reserved access channels are refused until row 1 is marked reserved access
        // capable.
        device("data_config", "dscProtectedReservedAccessChannels", 0, "1");
        assertFalse(write(WRITE));
        device(CHANNELS, "scChlReservedAccessCapable", 1, "1");
        assertTrue(write(WRITE));
    }

    @Test
    public void inactiveDeviceSkipsValidation()
    {
        System.setProperty("css.io.devicestatus", "Inactive");
        change(CHANNELS, "scChannelUsage", 1, "0");
        change(CHANNELS, "scChannelUsage", 2, "0");
        assertTrue(write(WRITE));
        // The OTA number stays 0 here, unlike the 1 in the passing write, so no mapping ran for
        // the inactive device.
        assertEquals("0", value(CHANNELS, "scChlTxOTAChannelNumber", 1));
        assertEquals("1", value(CHANNELS, "scCommonChlRequestedState", 1));
    }

    private static BandPlanElement plan(int p_nType, int p_nSpacing)
    {
        BandPlanElement l_oPlan = new BandPlanElement();
        l_oPlan.m_nEnabled = 1;
        // A base of 851 MHz with a -45 MHz offset puts the paired Rx at 806 MHz, so Tx 851012500
        // pairs with Rx 806012500.
        l_oPlan.m_nBaseFrequency = 851000000;
        l_oPlan.m_nChannelSpacing = p_nSpacing;
        l_oPlan.m_nOffset = -45000000;
        l_oPlan.m_nChannelType = p_nType;
        return l_oPlan;
    }

    private static ChannelInfo channel(int p_nType, int p_nTx, int p_nRx, boolean p_bExplicit)
    {
        ChannelInfo l_oChannel = new ChannelInfo();
        l_oChannel.m_nChannelType = p_nType;
        l_oChannel.m_nTxFrequency = p_nTx;
        l_oChannel.m_nRxFrequency = p_nRx;
        l_oChannel.m_bExplicit = p_bExplicit;
        return l_oChannel;
    }

    private static String validateFdma(int p_nTx, int p_nRx, BandPlanElement p_oPlan)
    {
        // Builds a channel of type 1 with no explicit mapping and passes null for the TDMA plan
        // and both Rx plans.
        return new CommonChannelMappingValidator(channel(1, p_nTx, p_nRx, false), p_oPlan, null, null, null).validate();
    }

    @Test
    public void mappingRulesRefuseWithTxOrRxMessage()
    {
        BandPlanElement l_oFdma = plan(1, 12500);
        // (851012500 - 851000000) / 12500 = 1, a whole channel. In the next two checks, 10000
        // above base is not a whole step and 12500 below base lies outside the plan, so both
        // refuse on Tx.
        assertNull(validateFdma(851012500, 806012500, l_oFdma));
        assertTrue(validateFdma(851010000, 806010000, l_oFdma).startsWith("Tx: ") );
        assertTrue(validateFdma(850987500, 805987500, l_oFdma).startsWith("Tx: "));
        // 4096 steps above base is one past the 4095 named in the message.
        assertTrue(validateFdma(851000000 + 4096 * 12500, 806000000 + 4096 * 12500, l_oFdma).contains("4095"));
        // Rx 806025000 differs from Tx plus offset, which is 806012500, so the refusal names Rx.
        assertTrue(validateFdma(851012500, 806025000, l_oFdma).startsWith("Rx: "));
        assertTrue(validateFdma(851012500, 806012500, plan(2, 12500)).contains("not FDMA"));
        l_oFdma.m_nEnabled = 2;
        assertTrue(validateFdma(851012500, 806012500, l_oFdma).contains("not enabled"));
        l_oFdma.m_nEnabled = 1;
        l_oFdma.m_nChannelSpacing = 0;
        assertTrue(validateFdma(851012500, 806012500, l_oFdma).contains("spacing"));
    }

    @Test
    public void explicitMappingNumbersRxFromRxPlans()
    {
        BandPlanElement l_oRxFdma = plan(1, 25000);
        BandPlanElement l_oRxTdma = plan(2, 12500);
        // In explicit mode, Rx is numbered from these 806 MHz Rx plans: (806050000 - 806000000) /
        // 25000 = 2.
        l_oRxFdma.m_nBaseFrequency = 806000000;
        l_oRxTdma.m_nBaseFrequency = 806000000;
        ChannelInfo l_oFdma = channel(1, 851012500, 806050000, true);
        assertNull(new CommonChannelMappingValidator(l_oFdma, plan(1, 12500), null, l_oRxFdma, null).validate());
        // Tx number 1 and Rx number 2 land in the first and fourth places, and the other places
        // stay 0 for FDMA.
        assertArrayEquals(new int[] {1, 0, 0, 2, 0, 0}, l_oFdma.m_tabOtaChannelNumbers);
        ChannelInfo l_oTdma = channel(2, 851025000, 806050000, true);
        assertNull(new CommonChannelMappingValidator(l_oTdma, plan(1, 12500), plan(2, 6250), l_oRxFdma, l_oRxTdma).validate());
        // Tx 25000 above base is channel 2 on the 12500 FDMA plan and 4 steps on the 6250 TDMA
        // plan. The expected slots 8 and 9 match 2 × 4 and 2 × 4 + 1. Rx gives the same from 50000
        // / 25000 = 2 and 50000 / 12500 = 4.
        assertArrayEquals(new int[] {2, 8, 9, 2, 8, 9}, l_oTdma.m_tabOtaChannelNumbers);
        // By that same pattern, 2048 TDMA steps would give slots 4096 and 4097, so the refusal
        // names the slot.
        l_oTdma = channel(2, 851000000 + 2048 * 6250, 806000000, true);
        assertTrue(new CommonChannelMappingValidator(l_oTdma, plan(1, 6250), plan(2, 6250), l_oRxFdma, l_oRxTdma)
                .validate().contains("slot"));
    }
}
