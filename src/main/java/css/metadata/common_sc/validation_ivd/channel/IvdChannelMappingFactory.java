package css.metadata.common_sc.validation_ivd.channel;

import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.BandPlanElement;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.ChannelInfo;

/**
 * Makes the OTA channel mapping validation of an IVD channel, with its band plans in their slots.
 */
public class IvdChannelMappingFactory
{
    /**
     * @param p_oChannel an FDMA channel with implicit mapping
     * @param p_oFdmaTx the FDMA band plan of its Tx frequency
     * @return the validation
     */
    public static CommonChannelMappingValidator createFdmaImplicitMappingValidation(ChannelInfo p_oChannel,
            BandPlanElement p_oFdmaTx)
    {
        // The validator's slots run channel, FDMA Tx, TDMA Tx, FDMA Rx, TDMA Rx. An FDMA channel
        // with implicit mapping fills only the FDMA Tx slot and leaves the other three null.
        return new CommonChannelMappingValidator(p_oChannel, p_oFdmaTx, null, null, null);
    }

    /**
     * @param p_oChannel a TDMA channel with implicit mapping
     * @param p_oFdmaTx the FDMA band plan of its Tx frequency
     * @param p_oTdmaTx the TDMA band plan of its Tx frequency
     * @return the validation
     */
    public static CommonChannelMappingValidator createTdmaImplicitMappingValidation(ChannelInfo p_oChannel,
            BandPlanElement p_oFdmaTx, BandPlanElement p_oTdmaTx)
    {
        // Implicit mapping has no Rx plans, so both Rx slots stay null.
        return new CommonChannelMappingValidator(p_oChannel, p_oFdmaTx, p_oTdmaTx, null, null);
    }

    /**
     * @param p_oChannel an FDMA channel with explicit mapping
     * @param p_oFdmaTx the FDMA band plan of its Tx frequency
     * @param p_oFdmaRx the FDMA band plan of its Rx frequency
     * @return the validation
     */
    public static CommonChannelMappingValidator createFdmaExplicitMappingValidation(ChannelInfo p_oChannel,
            BandPlanElement p_oFdmaTx, BandPlanElement p_oFdmaRx)
    {
        // The slots are positional, so the null TDMA Tx slot must stay between the FDMA Tx and
        // FDMA Rx plans.
        return new CommonChannelMappingValidator(p_oChannel, p_oFdmaTx, null, p_oFdmaRx, null);
    }

    /**
     * @param p_oChannel a TDMA channel with explicit mapping
     * @param p_oFdmaTx the FDMA band plan of its Tx frequency
     * @param p_oTdmaTx the TDMA band plan of its Tx frequency
     * @param p_oFdmaRx the FDMA band plan of its Rx frequency
     * @param p_oTdmaRx the TDMA band plan of its Rx frequency
     * @return the validation
     */
    public static CommonChannelMappingValidator createTdmaExplicitMappingValidation(ChannelInfo p_oChannel,
            BandPlanElement p_oFdmaTx, BandPlanElement p_oTdmaTx, BandPlanElement p_oFdmaRx, BandPlanElement p_oTdmaRx)
    {
        // All four plans are passed, in the constructor's slot order.
        return new CommonChannelMappingValidator(p_oChannel, p_oFdmaTx, p_oTdmaTx, p_oFdmaRx, p_oTdmaRx);
    }
}
