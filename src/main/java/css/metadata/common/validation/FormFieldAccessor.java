package css.metadata.common.validation;

/**
 * Gives a form view the fields of the table that it shows, one row at a time.
 */
public interface FormFieldAccessor
{
    /**
     * @param row the row, from 1
     * @param type the field index
     * @return the field of that row and index, or null
     */
    Object getField(int row, int type);

    /**
     * @return the number of rows of the table
     */
    int getNumRows();
}
