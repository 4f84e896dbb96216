package css.metadata.common_sc.validation_ivd;

/**
 * Refuses more protected reserved access channels (dscProtectedReservedAccessChannels) than
 * there are configured channels capable of reserved access (scChlReservedAccessCapable "1").
 */
public class DscProtectedReservedAccessChannelsValidator extends DscProtectedClassicChannelsValdiator
{
    /** Ctor. */
    public DscProtectedReservedAccessChannelsValidator()
    {
        // Only the two field names differ; the count and the dialog come from the superclass.
        super("dscProtectedReservedAccessChannels", "scChlReservedAccessCapable");
    }
}
