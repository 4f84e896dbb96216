// Stand-in for the configuration host (not part of this project): the host's logger, kept with
// java.util.logging.
package css.core.util;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The host's logger of a class.
 */
public class CssLogger
{
    /** The logger. */
    private final Logger m_oLogger;

    /**
     * @param p_oLogger the logger
     */
    private CssLogger(Logger p_oLogger)
    {
        m_oLogger = p_oLogger;
    }

    /**
     * @param p_oClass the logging class
     * @return its logger
     */
    public static CssLogger getCssLogger(Class<?> p_oClass)
    {
        return new CssLogger(Logger.getLogger(p_oClass.getName()));
    }

    /** @param p_sMethod the method entered */
    public void enter(String p_sMethod)
    {
        m_oLogger.log(Level.FINER, "enter {0}", p_sMethod);
    }

    /**
     * @param p_sMethod the method entered
     * @param p_tabArgs its arguments
     */
    public void enter(String p_sMethod, Object[] p_tabArgs)
    {
        if (m_oLogger.isLoggable(Level.FINER))
        {
            m_oLogger.log(Level.FINER, "enter {0} {1}", new Object[] {p_sMethod, Arrays.deepToString(p_tabArgs)});
        }
    }

    /** @param p_sMethod the method left */
    public void exit(String p_sMethod)
    {
        m_oLogger.log(Level.FINER, "exit {0}", p_sMethod);
    }

    /**
     * @param p_sMethod the method left
     * @param p_oResult its result
     */
    public void exit(String p_sMethod, Object p_oResult)
    {
        if (m_oLogger.isLoggable(Level.FINER))
        {
            m_oLogger.log(Level.FINER, "exit {0} {1}", new Object[] {p_sMethod, Arrays.deepToString(new Object[] {p_oResult})});
        }
    }

    /** @param p_sText the warning */
    public void warn(String p_sText)
    {
        m_oLogger.warning(p_sText);
    }

    /** @param p_sText the error */
    public void error(String p_sText)
    {
        m_oLogger.severe(p_sText);
    }

    /**
     * @param p_sText the error
     * @param p_oThrowable its cause
     */
    public void error(String p_sText, Throwable p_oThrowable)
    {
        m_oLogger.log(Level.SEVERE, p_sText, p_oThrowable);
    }
}
