package css.metadata.common_sc.validation.channel;

/**
 * Values of the site controller's channel fields.
 */
public class ScChannelConstants
{
    /**
     * Channel usage of a configured channel.
     */
    public static final String STRING_CONFIGURED = "1";
}
