package css.metadata.common_sc.validation_ivd;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import pnm.config.configwindow.XField;

/**
 * Gives the data profiles and groups their default aliases.
 */
public class DscAliasValidator
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(DscAliasValidator.class);

    /**
     * Gives each empty alias of a column its row number, from 1.
     *
     * @param p_sWindow the window of the table
     * @param p_sField the alias column
     */
    public static void initAliasColumn(String p_sWindow, String p_sField)
    {
        LOG.enter("initAliasColumn", new Object[] {p_sWindow, p_sField});
        for (XField l_oAlias : CSSUtilities.getFieldInTable(p_sWindow, p_sField))
        {
            if ((null == l_oAlias.get_current_value()) || l_oAlias.get_current_value().isEmpty())
            {
                // Row ids count from 0, so row id 0 gets alias "1". Only null or empty aliases are
                // filled; existing ones are kept as they are.
                CSSUtilities.setFieldValue(l_oAlias, String.valueOf(l_oAlias.get_row_id().intValue() + 1));
            }
        }
        LOG.exit("initAliasColumn");
    }
}
