// Stand-in for the configuration host (not part of this project): the host's validator interface.
package pnm.config.deviceIfc;

/**
 * A validator that the host runs after a read from the device and before a write or save.
 */
public interface ObjectValidatorIfc
{
    /**
     * @param p_tabParams element 0 names the action
     * @return whether the action may go on
     */
    boolean validate(Object[] p_tabParams);
}
