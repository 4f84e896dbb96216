// Stand-in for the configuration host (not part of this project): the host's error popup, printed
// on standard output as the stand-in has no main window.
package css.core.util.popup;

/**
 * The host's error popup.
 */
public class ErrorPopup
{
    /**
     * @param p_sKey key of the error message
     */
    public void display(String p_sKey)
    {
        System.out.println("ERROR: " + p_sKey);
    }
}
