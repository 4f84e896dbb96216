// Stand-in for the configuration host (not part of this project): the host's windows and the
// loading of their definitions.
package pnm.config.configwindow;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A configuration window; the host keeps every window it has loaded.
 */
public class Window
{
    /** Every window, in load order. */
    private static Vector<Window> c_vInstances = new Vector<Window>();

    /**
     * @return every window, in load order
     */
    public static Enumeration<Window> getInstances()
    {
        return c_vInstances.elements();
    }

    /**
     * Reads a window definitions file and replaces all windows with the windows it defines. Each
     * window is populating while it loads. A line is one of: window NAME; field NAME [VALUE
     * [STATE]]; table NAME ROWS; column NAME [VALUE] (# is the row number, from 1); depend
     * T1[,T2...] CLASS TARGET [PARAM...]. A line that starts with # is a comment.
     *
     * @param p_oIn the window definitions
     * @throws IOException when the definitions cannot be read or hold an unknown line
     */
    public static void load(InputStream p_oIn) throws IOException
    {
        c_vInstances = new Vector<Window>();
        XWindow l_oWindow = null;
        FieldsTable l_oTable = null;
        BufferedReader l_oReader = new BufferedReader(new InputStreamReader(p_oIn, "UTF-8"));
        String l_sLine;
        while (null != (l_sLine = l_oReader.readLine()))
        {
            String[] l_tabWords = l_sLine.trim().split("\\s+");
            String l_sValue = (l_tabWords.length > 2) ? l_tabWords[2] : "";
            if (l_tabWords[0].isEmpty() || l_tabWords[0].startsWith("#"))
            {
                continue;
            }
            if ("window".equals(l_tabWords[0]))
            {
                if (null != l_oWindow)
                {
                    l_oWindow.set_populating_window(0);
                }
                l_oWindow = new XWindow(l_tabWords[1]);
                c_vInstances.add(l_oWindow);
            }
            else if ("field".equals(l_tabWords[0]))
            {
                XField l_oField = new XField(l_tabWords[1], l_sValue, l_oWindow, null);
                if (l_tabWords.length > 3)
                {
                    l_oField.set_field_state(Integer.parseInt(l_tabWords[3]));
                }
                l_oWindow.addField(l_oField);
            }
            else if ("table".equals(l_tabWords[0]))
            {
                l_oTable = new FieldsTable(Integer.parseInt(l_tabWords[2]));
                l_oWindow.addTable(l_tabWords[1], l_oTable);
            }
            else if ("column".equals(l_tabWords[0]))
            {
                for (int l_nRow = 0; l_nRow < l_oTable.getRowCount(); l_nRow++)
                {
                    FieldsTable.FieldsRow l_oRow = l_oTable.getRow(l_nRow);
                    XField l_oField = new XField(l_tabWords[1],
                            "#".equals(l_sValue) ? String.valueOf(l_nRow + 1) : l_sValue, l_oWindow, l_oRow);
                    l_oRow.addField(l_oField);
                    l_oWindow.addField(l_oField);
                }
            }
            else if ("depend".equals(l_tabWords[0]))
            {
                addDependency(l_oWindow, l_tabWords);
            }
            else
            {
                throw new IOException("Unknown window definition: " + l_sLine);
            }
        }
        if (null != l_oWindow)
        {
            l_oWindow.set_populating_window(0);
        }
    }

    /**
     * Registers the computation of a depend line on each field of the window that triggers it.
     *
     * @param p_oWindow the window of the line
     * @param p_tabWords depend, the trigger fields, the computation class, the target, the params
     */
    private static void addDependency(XWindow p_oWindow, String[] p_tabWords) throws IOException
    {
        ComputationIfc l_oComputation;
        try
        {
            l_oComputation = (ComputationIfc) Class.forName(p_tabWords[2]).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException ex)
        {
            throw new IOException("Cannot create computation " + p_tabWords[2], ex);
        }
        String[] l_tabParams = Arrays.copyOfRange(p_tabWords, 4, p_tabWords.length);
        for (String l_sTrigger : p_tabWords[1].split(","))
        {
            Enumeration<XField> l_oFields = p_oWindow.getFieldsInWindow();
            while (l_oFields.hasMoreElements())
            {
                XField l_oField = l_oFields.nextElement();
                if (l_sTrigger.equals(l_oField.get_field_name()))
                {
                    l_oField.addDependency(l_oComputation, p_tabWords[3], l_tabParams);
                }
            }
        }
    }
}
