package css.metadata.common_sc.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import pnm.config.configwindow.XField;
import pnm.ui.PnmDialog;
import pnm.util.EngineUtilities;

/**
 * Refuses a write while the requested power supply type differs from the device's actual one.
 */
public class ScPowerSupplyTypeValidator
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(ScPowerSupplyTypeValidator.class);

    /**
     * @param p_sWindow the window of scPwrSupplyType and scPwrSupplyTypeAct
     * @param p_tabParams element 0 names the action
     * @return false, after an error dialog, when writing to the device while both types are set
     *         and differ; else true
     */
    public static boolean validate(String p_sWindow, Object[] p_tabParams)
    {
        LOG.enter("validate", new Object[] {p_sWindow, p_tabParams});
        boolean l_bResult = true;
        // A missing field or null value becomes empty, and an empty type skips the check, so a
        // window that lacks either field passes.
        String l_sRequested = valueOf(CSSUtilities.getField(p_sWindow, "scPwrSupplyType"));
        String l_sActual = valueOf(CSSUtilities.getField(p_sWindow, "scPwrSupplyTypeAct"));
        // The literal goes first, so a null action simply fails the test and the result is true.
        // Any action other than a write passes, and a non-String element 0 throws
        // ClassCastException.
        if ("write configuration to device".equalsIgnoreCase((String) p_tabParams[0]) && !l_sRequested.isEmpty()
                && !l_sActual.isEmpty() && !l_sRequested.equals(l_sActual))
        {
            // The dialog is shown before false is returned, so the caller needs no message of its
            // own.
            PnmDialog.error(EngineUtilities.getMainApplicationWindow(),
                    "The requested power supply type differs from the site controller's actual power supply type.");
            l_bResult = false;
        }
        LOG.exit("validate", Boolean.valueOf(l_bResult));
        return l_bResult;
    }

    /**
     * @param p_oField a field or null
     * @return its value, empty when it is not set
     */
    private static String valueOf(XField p_oField)
    {
        return ((null == p_oField) || (null == p_oField.get_current_value())) ? "" : p_oField.get_current_value();
    }
}
