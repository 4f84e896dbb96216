package css.metadata.common_sc.validation.channel;

import css.core.util.CssLogger;

import java.util.Vector;

import javax.swing.JOptionPane;

import pnm.util.EngineUtilities;

/**
 * Lists the channels whose OTA channel mapping failed and asks whether to go on with the action.
 */
public class ChannelMappingValidationPopup
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(ChannelMappingValidationPopup.class);

    /** The action that the validation precedes. */
    private final String m_sAction;

    /** Number of configured channels. */
    private final int m_nConfigured;

    /** The errors, each {channel row, text}. */
    private final Vector m_vErrors;

    /**
     * @param p_sAction the action that the validation precedes
     * @param p_nConfigured number of configured channels
     * @param p_vErrors the errors, each a String[] {channel row, text}
     */
    public ChannelMappingValidationPopup(String p_sAction, int p_nConfigured, Vector p_vErrors)
    {
        m_sAction = p_sAction;
        m_nConfigured = p_nConfigured;
        m_vErrors = p_vErrors;
    }

    /**
     * Shows the errors in a modal Yes/No dialog over the main application window.
     *
     * @return true when the user goes on with the action anyway
     */
    public boolean showPopup()
    {
        LOG.enter("showPopup");
        StringBuilder l_oText = new StringBuilder();
        // Each entry must be a String[] with at least two elements, the channel row first and the
        // text second; any other element throws a ClassCastException or an
        // ArrayIndexOutOfBoundsException.
        for (Object l_oError : m_vErrors)
        {
            String[] l_tabError = (String[]) l_oError;
            l_oText.append("Channel ").append(l_tabError[0]).append(": ").append(l_tabError[1]).append('\n');
        }
        // The failed count is the number of entries in the error list, e.g. "3 of the 12
        // configured channels failed ...".
        l_oText.append('\n').append(m_vErrors.size()).append(" of the ").append(m_nConfigured)
                .append(" configured channels failed the OTA channel mapping validation.\n")
                .append("Do you want to go on with the action \"").append(m_sAction).append("\" anyway?");
        // Only Yes gives true; No or closing the dialog gives false.
        boolean l_bResult = JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(
                EngineUtilities.getMainApplicationWindow(), l_oText.toString(), "Channel Mapping Validation",
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
        LOG.exit("showPopup", Boolean.valueOf(l_bResult));
        return l_bResult;
    }
}
