// Stand-in for the configuration host (not part of this project): the host's engine.
package pnm.util;

import java.awt.Frame;

/**
 * The host's engine.
 */
public class EngineUtilities
{
    /**
     * @return the host's main window; the stand-in has none, so null
     */
    public static Frame getMainApplicationWindow()
    {
        return null;
    }
}
