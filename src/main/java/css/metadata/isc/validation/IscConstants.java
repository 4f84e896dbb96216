/*
 * Holds constants shared by the ISC validation code: window names, field names in the
 * configuration, switch and expansion-device windows, column indices for switch-port and
 * expansion-device rows, and the enumeration values stored in fields. There are no methods, and
 * every member is public static final.
 */
package css.metadata.isc.validation;

public class IscConstants {
	
	// Configuration window name
    public static final String CONFIG_WINDOW_NAME = "isc_config";
    
    /**
     * This is an int, unlike the string site-platform values at the end of the class, so a field's
     * text must be parsed before it is compared with it.
     */
    public static final int SC_HW_GCP8000 = 3;
	
	/**
	 * Site Controller platform type (from configuration window)
	 */
	public static final int SC_PLAT_TYPE_GTR8000 = 2;
	
    /**
     * Site Controller hardware platform field name (from configuration window)
     */
    public static final String SC_HARDWARE_PLAT_FIELD_NAME = "scHardwarePlat";
    /**
     * Site Controller site platform field name
     */
    public static final String SC_SITE_PLAT_FIELD_NAME = "scSitePlatType";
    
	/**
	 * Switch window name
	 */
	public static final String SWITCH_WINDOW_NAME = "isc_switch";

	
	/**
	 * Switch port fields
	 */
	public static final String  SWITCH_PORT_NUMBER_FIELD_NAME = "scSwitchPortNumber";
	/**
	 * Each switch-port name has a matching index below, and the names and indices follow the same
	 * order.
	 */
	public static final String  SWITCH_PORT_NAME_FIELD_NAME = "scSwitchPortName";
	public static final String  SWITCH_PORT_REQ_STATE_FIELD_NAME = "scSwitchPortUserRequestedState";
	public static final String  SWITCH_PORT_ACT_STATE_FIELD_NAME = "scSwitchPortActualState";
	public static final String  SWITCH_PORT_REQ_SPEED_FIELD_NAME = "scSwitchPortReqSpeedDuplex";
	public static final String  SWITCH_PORT_ACT_SPEED_FIELD_NAME = "scSwitchPortActSpeedDuplex";
	public static final String  SWITCH_PORT_SEC_STATE_FIELD_NAME = "scSwitchPortSecState";
	/**
	 * The indices 0 to 6 follow the order of the name constants above, so reordering one list
	 * means reordering the other.
	 */
	public static final int SWITCH_PORT_NUMBER_FIELD_INDEX = 0;
	public static final int SWITCH_PORT_NAME_FIELD_INDEX = 1;
	public static final int SWITCH_PORT_REQ_STATE_FIELD_INDEX = 2;
	public static final int SWITCH_PORT_ACT_STATE_FIELD_INDEX = 3;
	public static final int SWITCH_PORT_REQ_SPEED_FIELD_INDEX = 4;
	public static final int SWITCH_PORT_ACT_SPEED_FIELD_INDEX = 5;
	public static final int SWITCH_PORT_SEC_STATE_FIELD_INDEX = 6;
	
	/**
	 * Exp device fields
	 */
	public static final String  EXP_DEV_NUMBER_FIELD_NAME = "scExpDeviceNumber";
	/**
	 * The expansion-device names pair with the indices below in the same way as the switch-port
	 * fields.
	 */
	public static final String  EXP_DEV_ALIAS_FIELD_NAME = "scExpDeviceAlias";
	public static final String  EXP_DEV_USER_REQ_STATE_FIELD_NAME = "scExpDeviceUserRequestedState";
	public static final String  EXP_DEV_ACT_STATE_FIELD_NAME = "scExpDeviceActualState";
	public static final String  EXP_DEV_REQ_SPEED_FIELD_NAME = "scExpDeviceReqSpeedDuplex";
	public static final String  EXP_DEV_ACT_SPEED_FIELD_NAME = "scExpDeviceActSpeedDuplex";
	public static final String  EXP_DEV_PORT_SEC_STATE_FIELD_NAME = "scExpDeviceSwitchPortSecState";
	/**
	 * Numbered 0 to 6 in the same order as the expansion-device names above.
	 */
	public static final int EXP_DEV_NUMBER_FIELD_INDEX = 0;
	public static final int EXP_DEV_ALIAS_FIELD_INDEX = 1;
	public static final int EXP_DEV_USER_REQ_STATE_FIELD_INDEX = 2;
	public static final int EXP_DEV_ACT_STATE_FIELD_INDEX = 3;
	public static final int EXP_DEV_REQ_SPEED_FIELD_INDEX = 4;
	public static final int EXP_DEV_ACT_SPEED_FIELD_INDEX = 5;
	public static final int EXP_DEV_PORT_SEC_STATE_FIELD_INDEX = 6;
	
	/**
	 * Enumeration values for the Port Security WD
	 */
	public static final String PORT_SECURITY_WITH_802_1X_ENUM_ID = "0";
	/**
	 * The string and int forms carry the same numbers 0 and 1, so a change to one needs the same
	 * change to the other.
	 */
	public static final String PORT_SECURITY_WITHOUT_802_1X_ENUM_ID = "1";
	public static final int PORT_SECURITY_WITH_802_1X_ENUM_ID_INT = 0;
	public static final int PORT_SECURITY_WITHOUT_802_1X_ENUM_ID_INT = 1;
	/**
	 * These are field values, not enumeration IDs; "1" here and
	 * PORT_SECURITY_WITHOUT_802_1X_ENUM_ID have equal text, so which field is read decides which
	 * constant applies.
	 */
	public static final String PORT_SECURITY_LOCKED_VALUE = "1";
	public static final String PORT_SECURITY_802_1X_VALUE = "2";
	public static final String PORT_SECURITY_NO_SECURITY = "3";
	

	/**
	 * Switch port state constants
	 */
	public static final String SWITCH_PORT_REQ_STATE_DISABLED_VALUE = "1";
	/**
	 * Requested-state values are held as text, "1" to "3".
	 */
	public static final String SWITCH_PORT_REQ_STATE_XHUB_VALUE = "2";
	public static final String SWITCH_PORT_REQ_STATE_NOT_XHUB_VALUE = "3";

	/**
	* Site Controller Site Platform Types (from configuration window)
	*/
    public static final String SITE_PLAT_TYPE_GTR8000 = "2";
    /**
     * The values "2", "4" and "5" are not contiguous, so they must be matched one by one and not
     * treated as a range.
     */
    public static final String SITE_PLAT_TYPE_QUANTAR_STR = "4";
    public static final String SITE_PLAT_TYPE_GTR8000_AND_QUANTAR_STR = "5";
}
