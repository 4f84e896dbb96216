package css.metadata.isc.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import pnm.config.configwindow.XField;

/**
 * Gives the port security fields of the switch ports and expansion devices the enumeration list
 * that their requested state allows: an XHub port offers no 802.1X security.
 */
public class IscSwitchEnumLists
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(IscSwitchEnumLists.class);

    /**
     * Sets the port security enumeration list of each switch port.
     */
    public static void setXHubPortSecurityEnumLists()
    {
        LOG.enter("setXHubPortSecurityEnumLists");
        // Ports are fetched by number from 1 to the row count, so this assumes numbers run 1..n. A
        // number missing from the table gives null fields, which setEnumList logs.
        for (int i = 1; i <= IscSwitchTable.getSwitchPortTableSize(); i++)
        {
            setEnumList(IscSwitchTable.getSwitchPortField(i, IscConstants.SWITCH_PORT_REQ_STATE_FIELD_INDEX),
                    IscSwitchTable.getSwitchPortField(i, IscConstants.SWITCH_PORT_SEC_STATE_FIELD_INDEX));
        }
        LOG.exit("setXHubPortSecurityEnumLists");
    }

    /**
     * Sets the port security enumeration list of each expansion device.
     */
    public static void setExpPortSecurityEnumLists()
    {
        LOG.enter("setExpPortSecurityEnumLists");
        // Devices are taken by number from 1 to the row count, as for the switch ports.
        for (int i = 1; i <= IscSwitchTable.getExpDevTableSize(); i++)
        {
            setEnumList(IscSwitchTable.getExpDevField(i, IscConstants.EXP_DEV_USER_REQ_STATE_FIELD_INDEX),
                    IscSwitchTable.getExpDevField(i, IscConstants.EXP_DEV_PORT_SEC_STATE_FIELD_INDEX));
        }
        LOG.exit("setExpPortSecurityEnumLists");
    }

    /**
     * An XHub gets the list without 802.1X, and its 802.1X security becomes no security; any
     * other requested state gets the list with 802.1X.
     *
     * @param p_oRequestedState the requested state of a port or device
     * @param p_oSecurity its port security
     */
    private static void setEnumList(XField p_oRequestedState, XField p_oSecurity)
    {
        // A missing row or field is logged and its list is left as it was.
        if ((null == p_oRequestedState) || (null == p_oSecurity))
        {
            LOG.error("setEnumList - switch field was not found");
        }
        else if (IscConstants.SWITCH_PORT_REQ_STATE_XHUB_VALUE.equals(p_oRequestedState.get_current_value()))
        {
            // The list changes first. Then an XHub that held 802.1X is moved to no security, and
            // any other security value is kept.
            p_oSecurity.set_enum_list_id(IscConstants.PORT_SECURITY_WITHOUT_802_1X_ENUM_ID_INT);
            if (IscConstants.PORT_SECURITY_802_1X_VALUE.equals(p_oSecurity.get_current_value()))
            {
                CSSUtilities.setFieldCurrentValue(p_oSecurity, IscConstants.PORT_SECURITY_NO_SECURITY);
            }
        }
        else
        {
            // Leaving XHub brings 802.1X back into the list but does not change the current value.
            p_oSecurity.set_enum_list_id(IscConstants.PORT_SECURITY_WITH_802_1X_ENUM_ID_INT);
        }
    }
}
