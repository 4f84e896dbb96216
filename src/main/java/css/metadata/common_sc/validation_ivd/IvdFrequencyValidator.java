package css.metadata.common_sc.validation_ivd;

import css.core.util.CssLogger;
import css.metadata.common.validation.FieldValidator;
import css.metadata.common.validation.ValidationUtilities;

/**
 * Accepts a complete frequency in MHz.
 */
public class IvdFrequencyValidator implements FieldValidator
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(IvdFrequencyValidator.class);

    /**
     * @param p_sValue the entered frequency
     * @return null when it has the format of a frequency, does not end in ".", is a whole number
     *         of Hz and is above 0; else the message
     */
    public String validate(String p_sValue)
    {
        LOG.enter("validate", new Object[] {p_sValue});
        // The message is the default and is cleared only when every check passes.
        String l_sResult = "The frequency must be a number of MHz above 0 with at most 4 digits before and 6 after the point.";
        try
        {
            // The format is checked first, and && stops at the first failure, so frequencyToInt
            // only sees formatted text. A value such as "851." is refused. Any RuntimeException
            // keeps the message.
            if (ValidationUtilities.isFrequencyCorrectFormat(p_sValue) && !p_sValue.endsWith(".")
                    && (ValidationUtilities.frequencyToInt(p_sValue) > 0))
            {
                l_sResult = null;
            }
        }
        catch (RuntimeException ex)
        {
            LOG.warn("validate - not a frequency: " + p_sValue);
        }
        LOG.exit("validate", l_sResult);
        return l_sResult;
    }
}
