// Stand-in for the configuration host (not part of this project): the host's device connection.
package css.core.appservices.mas;

/**
 * The host's connection to the device.
 */
public class MetadataAcquisitionService
{
    /**
     * @return the connected device's name from system property css.io.devicename, null when not
     *         connected
     */
    public static String getDeviceName()
    {
        return System.getProperty("css.io.devicename");
    }
}
