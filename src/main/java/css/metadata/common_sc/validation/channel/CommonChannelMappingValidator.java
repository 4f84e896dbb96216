package css.metadata.common_sc.validation.channel;

import css.core.util.CssLogger;

/**
 * Validates a channel's frequencies against its band plans and computes its over-the-air (OTA)
 * channel numbers: [0] the FDMA Tx number, [1] and [2] the TDMA Tx slot numbers, [3] the FDMA Rx
 * number, [4] and [5] the TDMA Rx slot numbers.
 */
public class CommonChannelMappingValidator
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(CommonChannelMappingValidator.class);

    /** Channel type and band plan channel type of FDMA. */
    private static final int FDMA = 1;

    /** Channel type and band plan channel type of TDMA. */
    private static final int TDMA = 2;

    /** Highest OTA channel number. */
    private static final int MAX_CHANNEL_NUMBER = 4095;

    /** The channel; its OTA channel numbers are filled in. */
    private final ChannelInfo m_oChannel;

    /** FDMA band plan of the Tx frequency. */
    private final BandPlanElement m_oFdmaTx;

    /** TDMA band plan of the Tx frequency, null for an FDMA channel. */
    private final BandPlanElement m_oTdmaTx;

    /** FDMA band plan of the Rx frequency, null for implicit mapping. */
    private final BandPlanElement m_oFdmaRx;

    /** TDMA band plan of the Rx frequency, null for implicit mapping or an FDMA channel. */
    private final BandPlanElement m_oTdmaRx;

    /**
     * @param p_oChannel the channel
     * @param p_oFdmaTx FDMA band plan of the Tx frequency
     * @param p_oTdmaTx TDMA band plan of the Tx frequency, or null
     * @param p_oFdmaRx FDMA band plan of the Rx frequency, or null
     * @param p_oTdmaRx TDMA band plan of the Rx frequency, or null
     */
    public CommonChannelMappingValidator(ChannelInfo p_oChannel, BandPlanElement p_oFdmaTx, BandPlanElement p_oTdmaTx,
            BandPlanElement p_oFdmaRx, BandPlanElement p_oTdmaRx)
    {
        m_oChannel = p_oChannel;
        m_oFdmaTx = p_oFdmaTx;
        m_oTdmaTx = p_oTdmaTx;
        m_oFdmaRx = p_oFdmaRx;
        m_oTdmaRx = p_oTdmaRx;
    }

    /**
     * Computes the channel's OTA channel numbers. For implicit mapping the Rx frequency must be
     * the Tx frequency plus the offset of the Tx band plans, and [3] to [5] are left to the caller.
     *
     * @return null on success, else the message saying Tx or Rx and what failed
     */
    public String validate()
    {
        LOG.enter("validate");
        String l_sResult = null;
        // The channel's own array is filled in place. When a step fails, the numbers written
        // before it stay and the later entries keep their earlier values.
        int[] l_tabOta = m_oChannel.m_tabOtaChannelNumbers;
        boolean l_bTdma = (TDMA == m_oChannel.m_nChannelType);
        try
        {
            // The FDMA Tx number is computed for both channel types, so a TDMA channel needs both
            // an FDMA and a TDMA Tx band plan.
            l_tabOta[0] = channelNumber("Tx", m_oChannel.m_nTxFrequency, m_oFdmaTx, FDMA);
            if (l_bTdma)
            {
                setSlotNumbers("Tx", l_tabOta, 1, channelNumber("Tx", m_oChannel.m_nTxFrequency, m_oTdmaTx, TDMA));
            }
            if (!m_oChannel.m_bExplicit)
            {
                // Both band plans used here have already passed channelNumber, so neither is null.
                // For TDMA the Rx frequency must match both offsets, so the two offsets must be
                // equal. Example: Tx 851000000 Hz with offset -45000000 needs Rx 806000000.
                if ((m_oChannel.m_nRxFrequency != m_oChannel.m_nTxFrequency + m_oFdmaTx.m_nOffset)
                        || (l_bTdma && (m_oChannel.m_nRxFrequency != m_oChannel.m_nTxFrequency + m_oTdmaTx.m_nOffset)))
                {
                    throw new IllegalArgumentException("Rx: the Rx frequency is not the Tx frequency plus the band plan's Tx/Rx offset");
                }
            }
            else
            {
                // An explicit Rx frequency is checked against its own band plans and fills [3] to
                // [5].
                l_tabOta[3] = channelNumber("Rx", m_oChannel.m_nRxFrequency, m_oFdmaRx, FDMA);
                if (l_bTdma)
                {
                    setSlotNumbers("Rx", l_tabOta, 4, channelNumber("Rx", m_oChannel.m_nRxFrequency, m_oTdmaRx, TDMA));
                }
            }
        }
        catch (IllegalArgumentException ex)
        {
            // Every message raised here starts with "Tx: " or "Rx: ", and the first failing check
            // ends the validation.
            l_sResult = ex.getMessage();
        }
        LOG.exit("validate", l_sResult);
        return l_sResult;
    }

    /**
     * @param p_sDirection Tx or Rx, for the message
     * @param p_nFrequency the frequency in Hz
     * @param p_oBandPlan the band plan
     * @param p_nType the channel type that the band plan must have
     * @return the channel number of the frequency in the band plan
     * @throws IllegalArgumentException with the message when there is none
     */
    private static int channelNumber(String p_sDirection, int p_nFrequency, BandPlanElement p_oBandPlan, int p_nType)
    {
        String l_sType = (FDMA == p_nType) ? "FDMA" : "TDMA";
        String l_sError = null;
        // The checks run in this order and only the first failure is reported. The spacing check
        // comes before the division, so division by 0 cannot happen.
        if (null == p_oBandPlan)
        {
            l_sError = "there is no " + l_sType + " band plan";
        }
        else if (1 != p_oBandPlan.m_nEnabled)
        {
            l_sError = "the " + l_sType + " band plan is not enabled";
        }
        else if (p_nType != p_oBandPlan.m_nChannelType)
        {
            l_sError = "the band plan is not " + l_sType;
        }
        else if (p_oBandPlan.m_nChannelSpacing <= 0)
        {
            l_sError = "the " + l_sType + " band plan's channel spacing is not above 0";
        }
        else if (p_nFrequency < p_oBandPlan.m_nBaseFrequency)
        {
            l_sError = "the frequency is below the " + l_sType + " band plan's base frequency";
        }
        else if (0 != (p_nFrequency - p_oBandPlan.m_nBaseFrequency) % p_oBandPlan.m_nChannelSpacing)
        {
            l_sError = "the frequency is off the " + l_sType + " band plan's channel spacing";
        }
        else if ((p_nFrequency - p_oBandPlan.m_nBaseFrequency) / p_oBandPlan.m_nChannelSpacing > MAX_CHANNEL_NUMBER)
        {
            l_sError = "the channel number in the " + l_sType + " band plan is over " + MAX_CHANNEL_NUMBER;
        }
        if (null != l_sError)
        {
            throw new IllegalArgumentException(p_sDirection + ": " + l_sError);
        }
        return (p_nFrequency - p_oBandPlan.m_nBaseFrequency) / p_oBandPlan.m_nChannelSpacing;
    }

    /**
     * Sets the two TDMA slot numbers of a TDMA channel number.
     *
     * @param p_sDirection Tx or Rx, for the message
     * @param p_tabOta the OTA channel numbers
     * @param p_nSlot1 position of slot 1's number
     * @param p_nNumber the TDMA channel number
     * @throws IllegalArgumentException when slot 2's number is over the highest channel number
     */
    private static void setSlotNumbers(String p_sDirection, int[] p_tabOta, int p_nSlot1, int p_nNumber)
    {
        // Example: TDMA number 2047 gives slots 4094 and 4095, while 2048 would give 4097 and is
        // refused. TDMA numbers therefore run from 0 to 2047.
        if (2 * p_nNumber + 1 > MAX_CHANNEL_NUMBER)
        {
            throw new IllegalArgumentException(p_sDirection + ": the TDMA slot channel number is over " + MAX_CHANNEL_NUMBER);
        }
        // Slot 1 always gets the even number and slot 2 the next odd one.
        p_tabOta[p_nSlot1] = 2 * p_nNumber;
        p_tabOta[p_nSlot1 + 1] = 2 * p_nNumber + 1;
    }

    /**
     * A channel to map.
     */
    public static class ChannelInfo
    {
        /** 1 FDMA, 2 TDMA. */
        public int m_nChannelType;

        /** Tx frequency in Hz. */
        public int m_nTxFrequency;

        /** Rx frequency in Hz. */
        public int m_nRxFrequency;

        /** Whether the Rx frequency has band plans of its own. */
        public boolean m_bExplicit;

        /** The OTA channel numbers. */
        public int[] m_tabOtaChannelNumbers = new int[6];
    }

    /**
     * A band plan.
     */
    public static class BandPlanElement
    {
        /** 0 implicit, 1 explicit. */
        public int m_nBandPlanType;

        /** 1 when the band plan is enabled. */
        public int m_nEnabled;

        /** Base frequency in Hz. */
        public int m_nBaseFrequency;

        /** Channel spacing in Hz. */
        public int m_nChannelSpacing;

        /** Tx/Rx offset in Hz. */
        public int m_nOffset;

        /** 1 FDMA, 2 TDMA. */
        public int m_nChannelType;
    }
}
