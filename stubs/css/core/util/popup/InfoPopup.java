// Stand-in for the configuration host (not part of this project): the host's information popup,
// printed on standard output as the stand-in has no main window.
package css.core.util.popup;

/**
 * The host's information popup.
 */
public class InfoPopup
{
    /**
     * @param p_sText the information
     */
    public void showDialog(String p_sText)
    {
        System.out.println("INFO: " + p_sText);
    }
}
