package css.metadata.common.validation;

import css.core.util.CssLogger;

/**
 * Accepts a number within a range.
 */
public class NumericField implements FieldValidator
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(NumericField.class);

    /** Smallest accepted number. */
    private final double m_dMin;

    /** Largest accepted number. */
    private final double m_dMax;

    /**
     * @param p_dMin smallest accepted number
     * @param p_dMax largest accepted number
     */
    public NumericField(double p_dMin, double p_dMax)
    {
        m_dMin = p_dMin;
        m_dMax = p_dMax;
    }

    /**
     * @param p_sValue the entered value
     * @return null when it is a number within [min, max], else the message
     */
    public String validate(String p_sValue)
    {
        LOG.enter("validate", new Object[] {p_sValue});
        String l_sResult = null;
        try
        {
            // parseDouble ignores leading and trailing whitespace and accepts an exponent such as
            // "1e3". A null value throws NullPointerException, which is not caught.
            double l_dValue = Double.parseDouble(p_sValue);
            // Both bounds are included: with min 0 and max 10, "10" passes and "10.5" is refused.
            if ((l_dValue < m_dMin) || (l_dValue > m_dMax))
            {
                l_sResult = "The value must be between " + m_dMin + " and " + m_dMax + ".";
            }
        }
        catch (NumberFormatException ex)
        {
            l_sResult = "The value must be a number.";
        }
        LOG.exit("validate", l_sResult);
        return l_sResult;
    }
}
