// Stand-in for the configuration host (not part of this project): the host's dialogs, printed on
// standard output as the stand-in has no main window.
package pnm.ui;

import java.awt.Frame;

/**
 * The host's dialogs.
 */
public class PnmDialog
{
    /**
     * Shows an error.
     *
     * @param p_oParent the window the dialog belongs to
     * @param p_sText the error
     */
    public static void error(Frame p_oParent, String p_sText)
    {
        System.out.println("ERROR: " + p_sText);
    }
}
