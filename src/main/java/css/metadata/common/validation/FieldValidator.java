package css.metadata.common.validation;

/**
 * A check of a value entered in a form view's text field.
 */
public interface FieldValidator
{
    /**
     * @param p_sValue the entered value
     * @return null when the value is valid, else the message that says why not
     */
    String validate(String p_sValue);
}
