package css.metadata.common.validation;

import css.core.util.CssLogger;

/**
 * Accepts a text of a length within a range.
 */
public class StringField implements FieldValidator
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(StringField.class);

    /** Longest accepted length. */
    private final int m_nMaxLength;

    /** Shortest accepted length. */
    private final int m_nMinLength;

    /**
     * @param p_nMaxLength longest accepted length
     * @param p_nMinLength shortest accepted length
     */
    public StringField(int p_nMaxLength, int p_nMinLength)
    {
        // The longest length comes first in the arguments, then the shortest.
        m_nMaxLength = p_nMaxLength;
        m_nMinLength = p_nMinLength;
    }

    /**
     * @param p_sValue the entered value
     * @return null when its length is within [minLength, maxLength], else the message
     */
    public String validate(String p_sValue)
    {
        LOG.enter("validate", new Object[] {p_sValue});
        String l_sResult = null;
        // Both bounds are included, and the length counts UTF-16 chars. A null value throws
        // NullPointerException.
        if ((p_sValue.length() < m_nMinLength) || (p_sValue.length() > m_nMaxLength))
        {
            l_sResult = "The text must be " + m_nMinLength + " to " + m_nMaxLength + " characters long.";
        }
        LOG.exit("validate", l_sResult);
        return l_sResult;
    }
}
