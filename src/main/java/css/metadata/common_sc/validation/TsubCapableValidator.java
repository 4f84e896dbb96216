package css.metadata.common_sc.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.util.Enumeration;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.ui.PnmDialog;
import pnm.util.EngineUtilities;

/**
 * Refuses tsub enabled on a device that is not tsub capable.
 */
public class TsubCapableValidator
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(TsubCapableValidator.class);

    /**
     * @param p_tabParams element 0 names the action
     * @return false, after an error dialog, when scTsubEnable is "1" in a window whose
     *         scTsubCapable (the device's capability) is not "1"; else true
     */
    public static boolean validate(Object[] p_tabParams)
    {
        // The parameters are only logged; the check runs for every action.
        LOG.enter("validate", new Object[] {p_tabParams});
        boolean l_bResult = true;
        Enumeration<?> l_oWindows = Window.getInstances();
        while (l_oWindows.hasMoreElements())
        {
            String l_sWindow = ((XWindow) l_oWindows.nextElement()).get_window_name();
            XField l_oEnable = CSSUtilities.getField(l_sWindow, "scTsubEnable");
            XField l_oCapable = CSSUtilities.getField(l_sWindow, "scTsubCapable");
            // Both fields must exist in the window. A null capability counts as not capable, and a
            // null enable counts as not enabled.
            if ((null != l_oEnable) && (null != l_oCapable) && "1".equals(l_oEnable.get_current_value())
                    && !"1".equals(l_oCapable.get_current_value()))
            {
                // The loop goes on, so every offending window shows its own dialog, and once false
                // the result stays false.
                PnmDialog.error(EngineUtilities.getMainApplicationWindow(),
                        "Tsub cannot be enabled: the site controller is not tsub capable.");
                l_bResult = false;
            }
        }
        LOG.exit("validate", Boolean.valueOf(l_bResult));
        return l_bResult;
    }
}
