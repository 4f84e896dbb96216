// Stand-in for the configuration host (not part of this project): a table of a window.
package pnm.config.configwindow;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * A table of a window: rows of cells.
 */
public class FieldsTable
{
    /** The rows, in order. */
    private final Vector<FieldsRow> m_vRows = new Vector<FieldsRow>();

    /**
     * @param p_nRows number of rows
     */
    FieldsTable(int p_nRows)
    {
        for (int l_nRow = 0; l_nRow < p_nRows; l_nRow++)
        {
            m_vRows.add(new FieldsRow(l_nRow));
        }
    }

    /**
     * @return the rows, in order
     */
    public Iterator<FieldsRow> getRowIterator()
    {
        return m_vRows.iterator();
    }

    /**
     * @param p_nRow the row, from 0
     * @return the row
     */
    public FieldsRow getRow(int p_nRow)
    {
        return m_vRows.get(p_nRow);
    }

    /**
     * @return number of rows
     */
    int getRowCount()
    {
        return m_vRows.size();
    }

    /**
     * A row of a table: one cell per column.
     */
    public static class FieldsRow
    {
        /** The row, from 0. */
        private final int m_nRowId;

        /** The cells by column name. */
        private final Map<String, XField> m_mapFields = new LinkedHashMap<String, XField>();

        /**
         * @param p_nRowId the row, from 0
         */
        FieldsRow(int p_nRowId)
        {
            m_nRowId = p_nRowId;
        }

        /**
         * @param p_sName column name
         * @return the cell of that column, or null
         */
        public XField getFieldByName(String p_sName)
        {
            return m_mapFields.get(p_sName);
        }

        /**
         * @return the row, from 0
         */
        public int getRowId()
        {
            return m_nRowId;
        }

        /**
         * @param p_oField a cell of this row
         */
        void addField(XField p_oField)
        {
            m_mapFields.put(p_oField.get_field_name(), p_oField);
        }
    }
}
