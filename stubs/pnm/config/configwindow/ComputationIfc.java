// Stand-in for the configuration host (not part of this project): the host's computation interface.
package pnm.config.configwindow;

import java.util.Vector;

/**
 * A computation that the host runs when a field that it depends on changes.
 */
public interface ComputationIfc
{
    /**
     * Computes the value of the target field.
     *
     * @param p_vParams name/value pairs of the computation's parameters
     * @param p_oWindow the XWindow that runs the computation
     * @return {Boolean, the target field's new value or null, Integer}
     */
    Object[] compute(Vector<String> p_vParams, Object p_oWindow);
}
