// Stand-in for the configuration host (not part of this project): the host's audit trail, kept
// with java.util.logging.
package pnm.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The host's audit trail.
 */
public class Audit
{
    /** Logger of the audit trail. */
    private static final Logger LOG = Logger.getLogger(Audit.class.getName());

    /**
     * @param p_nCode audit code
     * @param p_sFile the auditing class
     * @param p_sText what happened
     */
    public static void audit(int p_nCode, String p_sFile, String p_sText)
    {
        LOG.log(Level.FINE, "{0} {1}: {2}", new Object[] {Integer.valueOf(p_nCode), p_sFile, p_sText});
    }

    /**
     * @param p_sFile the auditing class
     * @param p_sText the error
     */
    public static void error(String p_sFile, String p_sText)
    {
        LOG.log(Level.SEVERE, "{0}: {1}", new Object[] {p_sFile, p_sText});
    }
}
