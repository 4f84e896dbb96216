package css.metadata.common.validation;

import css.core.util.CssLogger;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Checks and conversions of the frequencies, offsets and channel spacings that the user enters.
 */
public class ValidationUtilities
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(ValidationUtilities.class);

    /**
     * At most 4 digits of MHz, then optionally "." and at most 6 digits, so a frequency that is
     * being typed ("851.") passes.
     */
    private static final Pattern FREQUENCY_FORMAT = Pattern.compile("\\d{0,4}(\\.\\d{0,6})?");

    /**
     * @param p_sFrequency a frequency in MHz, complete or being typed
     * @return whether it has the format of a frequency
     */
    public static boolean isFrequencyCorrectFormat(String p_sFrequency)
    {
        // Because both parts are optional, "" and "." also match, so a text in this format can
        // still fail in frequencyToInt.
        return FREQUENCY_FORMAT.matcher(p_sFrequency).matches();
    }

    /**
     * @param p_sMHz a frequency in MHz
     * @return the frequency in Hz
     * @throws NumberFormatException when it is malformed
     * @throws ArithmeticException when it is not a whole number of Hz
     */
    public static int frequencyToInt(String p_sMHz)
    {
        // "851.0125" gives 851012500. Above 2147.483647 MHz the Hz value no longer fits an int and
        // ArithmeticException is thrown, so four-digit 9999 passes the format but fails here.
        return toWholeUnits(p_sMHz, 6);
    }

    /**
     * @param p_sMHz a signed Tx/Rx offset in MHz
     * @return the offset in Hz
     * @throws NumberFormatException when it is malformed
     * @throws ArithmeticException when it is not a whole number of Hz
     */
    public static int offsetToInt(String p_sMHz)
    {
        // "-45" gives -45000000.
        return toWholeUnits(p_sMHz, 6);
    }

    /**
     * @param p_sKHz a channel spacing in kHz
     * @return the channel spacing in Hz
     * @throws NumberFormatException when it is malformed
     * @throws ArithmeticException when it is not a whole number of Hz
     */
    public static int channelSpacingToInt(String p_sKHz)
    {
        // "12.5" gives 12500 and "6.25" gives 6250. "0.0001" is a fraction of a Hz and throws
        // ArithmeticException.
        return toWholeUnits(p_sKHz, 3);
    }

    /**
     * Converts a decimal number exactly to whole units.
     *
     * @param p_sValue the decimal number
     * @param p_nPoint the power of ten of one of its units in Hz
     * @return the number in Hz
     */
    private static int toWholeUnits(String p_sValue, int p_nPoint)
    {
        LOG.enter("toWholeUnits", new Object[] {p_sValue, Integer.valueOf(p_nPoint)});
        // BigDecimal shifts the decimal point exactly, with no binary rounding. intValueExact
        // throws when a fraction remains or the result leaves the int range. Whitespace throws
        // NumberFormatException and null throws NullPointerException.
        int l_nResult = new BigDecimal(p_sValue).movePointRight(p_nPoint).intValueExact();
        LOG.exit("toWholeUnits", Integer.valueOf(l_nResult));
        return l_nResult;
    }
}
