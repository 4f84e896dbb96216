/*
 * Derives an alias from the requested DNS host name in the name/value vector: when the host name
 * ends in a digit, the result value becomes "isc" plus its first run of digits, otherwise null.
 * The update flag in element 0 stays false on every path.
 */
package css.metadata.isc.validation;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pnm.config.configwindow.ComputationIfc;

public class AliasComputation implements ComputationIfc
{
    /**
     * The whole host name must end in at least one digit; since \w also matches digits, "12"
     * matches too.
     */
    private final Pattern hostNamePattern = Pattern.compile("\\w+\\d+");
    private final Pattern digitsPattern = Pattern.compile("\\d+");
    
    public Object[] compute(Vector<String> vector, Object o)
    {
        Object[] obj = {
                //Update flag, not read: the host applies any new value below
                Boolean.FALSE,  
                //New Value
                null,                 
                //Not Used
                new Integer(0)        
        };
        String strOldHost = getValueOfField("nmaRequestedDnsHostName", vector);
        String strDigit = null;
        // An absent or empty host name returns a null value without any pattern check.
        if ((strOldHost == null) || strOldHost.equals(""))
        {
            obj[0] = Boolean.FALSE;
            obj[1] = null;
            return obj;
        }
        
       strDigit = findDigit(strOldHost);
       obj[0] = Boolean.FALSE;
       obj[1] = (strDigit == null) ? null : "isc"+strDigit;
       return obj;

    }
    /**
     * Method to find the first run of digits in a string.
     */
    private String findDigit(String in)
    {
        String digit = null;
        if( hostNamePattern.matcher(in).matches())
        {
            Matcher matcher = digitsPattern.matcher(in);
            // Takes the first digit run, not the last: "a1b2" gives "1", so compute returns
            // "isc1".
            if(matcher.find())
            {
                digit  = matcher.group();
            }
        }
        return digit;
    }
    
    private String getValueOfField(String sFieldName, Collection<String> vValues) 
    {
        if (sFieldName == null) 
        {
            return null;
        }
        Iterator it = vValues.iterator();
        while (it.hasNext()) 
        {
            Object sField = it.next();

            // Now, find the value of the sFieldName
            if (sFieldName.equals(sField)) 
            {
                // The value is the element right after the matching name; a name at the very end
                // yields null.
                return (it.hasNext()) ? (String) it.next() : null;
            }
        }
        return null;
    }
}
