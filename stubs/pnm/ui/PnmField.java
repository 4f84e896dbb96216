// Stand-in for the configuration host (not part of this project): the host's field controls.
package pnm.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's controls of the fields.
 */
public class PnmField
{
    /** Editable flag by field id. */
    private static final Map<Integer, Boolean> c_mapEditable = new HashMap<Integer, Boolean>();

    /**
     * @param p_nFieldId the field's id
     * @param p_bEditable whether the field's control is editable
     */
    public static void setEditable(int p_nFieldId, boolean p_bEditable)
    {
        c_mapEditable.put(Integer.valueOf(p_nFieldId), Boolean.valueOf(p_bEditable));
    }
}
