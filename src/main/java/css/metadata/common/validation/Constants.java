package css.metadata.common.validation;

/**
 * Constants shared by the common validation classes; RadiusComputator implements it and uses
 * none of them yet.
 */
public interface Constants
{
}
