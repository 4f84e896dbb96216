package css.metadata.isc.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.core.util.popup.InfoPopup;
import css.metadata.common_sc.validation.channel.ScChannelConstants;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.FieldsTable;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * Keeps the control channel capability of Quantar/STR3000 channels consistent with the other
 * configured channels whenever a channel field changes.
 */
public class ControlChannelComputation implements ComputationIfc {

    private static final CssLogger LOG = CssLogger.getCssLogger(ControlChannelComputation.class);
    private static final String QUANTAR_STR_CC_MESSAGE =
        "A Quantar/STR3000 cannot be a Control Channel for the current " + "site configuration.";

    // A map of channels keyed by channel index - each configured row in the channel table is
    // assigned one of the platform types
    private static Map<Integer, PlatformType> channelsTable;

    /**
     * A Quantar/STR3000 is recognised by platform value "1"; any other platform is treated as
     * GTR8000 and split by access type and reserved access capability.
     */
    enum PlatformType {
        QuantarSTR3000, 
        GTR8000withTDMAorYesResDataType, 
        GTR8000withFDMAandNoResDataType
    };

    /**
     * This method gets information about a channel - whether the channel is a Quantar/STR3000 or a 
     * GTR8000 and if it is a GTR8000 - whether it is TDMA or FDMA or a reservation channel.
     * While a GTR8000/TDMA or reservation/data channel is configured, the control channel capability
     * of the Quantar/STR3000 channels is set to No and disabled; otherwise it is enabled again.
     */
    @Override
    public Object[] compute( Vector<String> argsVector,
                             Object xWindow ) {
        LOG.enter( "compute" );
        // The returned array is always the same regardless of which branch ran; this computation
        // acts only through side effects on the channel window fields.
        Object oResult[] = { Boolean.FALSE, null, Integer.valueOf( -2 ) };

        if ( null != argsVector ) {
            try {
                String usageValue = null;
                String resAccessCapableValue = null;
                String accessTypeValue = null;
                String platformTypeValue = null;

                // Get the values of the fields specified in the computation node definition. 
                // The vector holds pairs of field name and field value.
                for ( int i = 0; i < argsVector.size(); i += 2 ) {
                    String fieldName = argsVector.get( i );
                    String fieldValue = argsVector.elementAt( i + 1 );
                    if ( fieldName.equals( "scChannelAccessType" ) ) {
                        accessTypeValue = fieldValue;
                    } else if ( fieldName.equals( "scChlReservedAccessCapable" ) ) {
                        resAccessCapableValue = fieldValue;
                    } else if ( fieldName.endsWith( "scChannelUsage" ) ) {
                        usageValue = fieldValue;
                    } else if ( fieldName.endsWith( "scChlPlatformType" ) ) {
                        platformTypeValue = fieldValue;
                    }
                }
                // The table is rebuilt on every call so it reflects the current field values
                // before any decision is made.
                updateChannelsTable();
                // A null usage, access type or reserved-capable value throws NullPointerException
                // here, which is only logged.
                if ( usageValue.equals( ScChannelConstants.STRING_CONFIGURED )
                        && (accessTypeValue.equals( "3" ) || accessTypeValue.equals( "2" ) || resAccessCapableValue
                                .equals( "1" )) ) {
                    // If one of the above mentioned properties of the current channel was set to yes, the
                    // control channel capability must be disabled for any Quantar/STR3000 channel. 
                    if ( channelsTable.containsValue( PlatformType.QuantarSTR3000 )
                            && channelsTable.containsValue( PlatformType.GTR8000withTDMAorYesResDataType ) ) {
                        if ( disableControlChannelCapForQuantarStrChannels() ) {
                            // The popup appears only when a Yes value was actually changed to No,
                            // not when fields were merely disabled.
                            new InfoPopup().showDialog( QUANTAR_STR_CC_MESSAGE );
                        }
                    }
                } else {
                    boolean isStrChannel = false;
                    // The current channel is a configured Quantar/STR3000: its capability is
                    // disabled if any TDMA or reserved/data channel exists, and enabled otherwise.
                    if ( usageValue.equals( ScChannelConstants.STRING_CONFIGURED ) && platformTypeValue.equals( "1" ) ) {
                        if ( channelsTable.containsValue( PlatformType.GTR8000withTDMAorYesResDataType ) ) {
                            if ( disableControlChannelCapForQuantarStrChannels() ) {
                                new InfoPopup().showDialog( QUANTAR_STR_CC_MESSAGE );
                            }
                        } else {

                            // A Quantar/STR3000 channel have no wd to enable the Control property, therefore we enable it implicitly
                            // only if there is no GTR8000-TDMA or reservation/data channel.
                            enableControlChannelCap( PlatformType.QuantarSTR3000 );
                        }
                        isStrChannel = true;
                    }

                    // If none of the above mentioned properties of the current channel is set to yes, we enable
                    // the control channel field again for the affected platform types. 
                    if ( !isStrChannel ) {
                        // With no TDMA or reserved/data channel left, Quantar/STR3000 channels may
                        // be control channels again; otherwise only FDMA GTR8000 channels are
                        // re-enabled.
                        if ( !channelsTable.containsValue( PlatformType.GTR8000withTDMAorYesResDataType ) ) {
                            if ( channelsTable.containsValue( PlatformType.QuantarSTR3000 ) ) {
                                enableControlChannelCap( PlatformType.QuantarSTR3000 );
                            }
                        } else {
                            if ( channelsTable.containsValue( PlatformType.GTR8000withFDMAandNoResDataType ) ) {
                                enableControlChannelCap( PlatformType.GTR8000withFDMAandNoResDataType );
                            }
                        }
                    }
                }
            } catch ( Exception exception ) {
                LOG.error( "compute - exception was thrown!", exception );
            }

        } else {
            LOG.warn( "The CCC state wasn't computed" );
        }

        LOG.exit( "compute" );
        return oResult;
    }

    /**
     * This method disables the control channel field on all the Quantar/STR3000 channels. 
     * If the control channel property of a Quantar/STR3000 channel is set to Yes, it is 
     * set to No before the field is disabled. 
     * 	
     * @return boolean - true if the value of at least one field was changed from Yes to No.
     */
    private boolean disableControlChannelCapForQuantarStrChannels() {
        boolean isValueChangedToNo = false;
        XField controlChannel = null;
        XWindow channelWindow = CSSUtilities.getWindow( "channel_window" );
        // Only channel indexes 0 to 3 are visited, so configured channels with a higher config
        // index are never changed here.
        for ( int i = 0; i < 4; i++ ) {
            PlatformType platformType = channelsTable.get( i );
            if ( null != platformType ) {
                if ( platformType.equals( PlatformType.QuantarSTR3000 ) && null != channelWindow ) {
                    controlChannel = channelWindow.getFieldsTable( "channel_table" ).getRow( i ).getFieldByName(
                        "scChlControl" );
                    // The value is yes.
                    if ( controlChannel.get_current_value().equals( "1" ) ) {
                        // Value "2" is No; running the field dependencies keeps fields that depend
                        // on the control flag in step with the new value.
                        CSSUtilities.setFieldCurrentValue( controlChannel, "2" );
                        controlChannel.runFieldDependencies( false );
                        isValueChangedToNo = true;
                    }
                    // The field is disabled even if it was already No, so the user cannot set it
                    // back to Yes.
                    CSSUtilities.disableField( controlChannel );
                }
            }
        }
        return isValueChangedToNo;
    }

    /**
     * This method enables the control channel field on all channels which are of the type 
     * specified as a parameter to the method. 
     * 
     * @param type - the platform type of the channels whose control channel field is enabled.
     */
    private void enableControlChannelCap( PlatformType type ) {
        XField controlChannel = null;
        XWindow channelWindow = CSSUtilities.getWindow( "channel_window" );
        // Covers the same indexes 0 to 3 as the disable path, and re-enables the field without
        // changing its value.
        for ( int i = 0; i < 4; i++ ) {
            PlatformType platformType = channelsTable.get( i );
            if ( null != platformType ) {
                if ( platformType.equals( type ) && null != channelWindow ) {
                    controlChannel = channelWindow.getFieldsTable( "channel_table" ).getRow( i ).getFieldByName(
                        "scChlControl" );
                    CSSUtilities.enableField( controlChannel );
                }
            }
        }
    }

    /**
     * This method updates the channel table where each channel in it is assigned one of the
     * PlatformType values.
     */
    private void updateChannelsTable() {
        LOG.enter( "updateChannelsTable", new Object[] { new Object() } );
        Iterator iterator = null;
        String platformTypeValue;
        String accessTypeValue;
        String resAccessCapableValue;
        String usageValue;
        Integer key;
        FieldsTable.FieldsRow row;
        XField usageField = null;
        XField platformTypeField = null;
        XField strConfigIndexField = null;
        XField resAccessCapableField = null;
        XField accessTypeField = null;
        // A new map replaces the old one, so channels that are no longer configured disappear from
        // it.
        channelsTable = new TreeMap<Integer, PlatformType>();

        XWindow channelWindow = CSSUtilities.getWindow( "channel_window" );
        if ( null != channelWindow ) {
            FieldsTable table = channelWindow.getFieldsTable( "channel_table" );
            if ( null != table ) {
                iterator = table.getRowIterator();
                while ( iterator.hasNext() ) {
                    row = (FieldsTable.FieldsRow)iterator.next();
                    if ( null != row ) {
                        usageField = row.getFieldByName( "scChannelUsage" );
                        platformTypeField = row.getFieldByName( "scChlPlatformType" );
                        strConfigIndexField = row.getFieldByName( "scChlConfigIndex" );
                        resAccessCapableField = row.getFieldByName( "scChlReservedAccessCapable" );
                        accessTypeField = row.getFieldByName( "scChannelAccessType" );
                        platformTypeValue = platformTypeField.get_current_value();
                        usageValue = usageField.get_current_value();
                        // The one-based config index becomes a zero-based key; channel window row
                        // i is read for key i, so both are assumed to follow the same order.
                        key = new Integer( Integer.parseInt( strConfigIndexField.get_current_value() ) - 1 );
                        resAccessCapableValue = resAccessCapableField.get_current_value();
                        accessTypeValue = accessTypeField.get_current_value();
                        // Only for channels which are informed as configured we assign an appropriate type.
                        if ( usageValue.equals( ScChannelConstants.STRING_CONFIGURED ) ) {
                            if ( platformTypeValue.equals( "1" ) ) {
                                channelsTable.put( key, PlatformType.QuantarSTR3000 );
                            } else if ( true == accessTypeValue.equals( "3" ) || true == accessTypeValue.equals( "2" )
                                    || true == resAccessCapableValue.equals( "1" ) ) {
                                channelsTable.put( key, PlatformType.GTR8000withTDMAorYesResDataType );
                            } else {
                                channelsTable.put( key, PlatformType.GTR8000withFDMAandNoResDataType );
                            }
                        }
                    }
                }
            }
        }
        LOG.exit( "updateChannelsTable" );
    }
}
