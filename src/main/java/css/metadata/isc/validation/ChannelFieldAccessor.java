package css.metadata.isc.validation;

import css.core.util.CssConstants;
import css.metadata.common.validation.FormFieldAccessor;

import pnm.util.Audit;

/**
 * Field accessor that retrieves the information required for building the
 * channel form view.
 */

public class ChannelFieldAccessor implements FormFieldAccessor, CssConstants 
{    
    private final String FILE = "ChannelFieldAccessor"; //filename for auditing
    
    /**
     * Invocation target method for returning the value in a given cell.
     * @param row - the row in the table to return.
     * @param type - the field index.
     */
    public Object getField(int row, int type) 
    {        
        // 1011 is used as the entry code and 1012 as the exit code in these audit calls.
        Audit.audit(1011, FILE, "Enter/Exit getField(): row=" + row + " field index=" + type);
        
        return(TableDataStructure.getChannelField(row, type));
    }
    
    /**
     * Invocation target method for getting the number of rows attribute. As with the getField()
     * method, this number must be equal to the number of rows in the target table(form).
     * @return number of rows attribute.
     */
    public int getNumRows() 
    {
        Audit.audit(1011, FILE, "Enter/Exit getNumRows()");
        // Fixed row count; it must agree with the number of rows TableDataStructure holds for the
        // channel form.
        return(TableDataStructure.CHANNEL_TABLE_SIZE);
    }
}
