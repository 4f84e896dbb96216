// Stand-in for the configuration host (not part of this project): the host's constants.
package pnm.config.misc;

/**
 * The host's constants; the project uses none of them.
 */
public interface Constants
{
}
