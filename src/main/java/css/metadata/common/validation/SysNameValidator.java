package css.metadata.common.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.util.Enumeration;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * Keeps the system name made of the host name and the domain name.
 */
public class SysNameValidator
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(SysNameValidator.class);

    /**
     * Sets the system name to host + "." + domain, or the host name alone when the domain is empty.
     *
     * @param p_oWindow the window whose system name is set; null sets it in every window holding
     *            one
     */
    public static void triggerSysNameUpdate(XWindow p_oWindow)
    {
        LOG.enter("triggerSysNameUpdate", new Object[] {p_oWindow});
        Enumeration<?> l_oWindows = Window.getInstances();
        while (l_oWindows.hasMoreElements())
        {
            XWindow l_oWindow = (XWindow) l_oWindows.nextElement();
            String l_sWindow = l_oWindow.get_window_name();
            // Only a window that holds nmaRequestedSysName is updated.
            XField l_oSysName = CSSUtilities.getField(l_sWindow, "nmaRequestedSysName");
            // A window is matched by identity, not by name.
            if (((null == p_oWindow) || (p_oWindow == l_oWindow)) && (null != l_oSysName))
            {
                String l_sHost = valueOf(CSSUtilities.getField(l_sWindow, "nmaRequestedDnsHostName"));
                // A missing field or null value counts as empty. Host "site07" with domain
                // "radio.example" gives "site07.radio.example", and with an empty domain just
                // "site07". An empty host with a domain gives ".radio.example".
                String l_sDomain = valueOf(CSSUtilities.getField(l_sWindow, "nmaRequestedDnsDomainName"));
                CSSUtilities.setFieldCurrentValue(l_oSysName, l_sDomain.isEmpty() ? l_sHost : l_sHost + "." + l_sDomain);
            }
        }
        LOG.exit("triggerSysNameUpdate");
    }

    /**
     * @param p_oField a field or null
     * @return its value, empty when there is none
     */
    private static String valueOf(XField p_oField)
    {
        return ((null == p_oField) || (null == p_oField.get_current_value())) ? "" : p_oField.get_current_value();
    }
}
