package css.metadata.common.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.awt.GridLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * Builds the screen of a form view: a combo box that picks the row, then the controls of the
 * row's fields grouped by category. A choice or an accepted text is written to the row's field.
 */
public class FormGuiBuilder
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(FormGuiBuilder.class);

    /** The controls, in the order added. */
    private final List<Control> m_listControls = new ArrayList<Control>();

    /** Gives the fields of the shown row. */
    private FormFieldAccessor m_oAccessor;

    /** Frame of the form view. */
    private JFrame m_oFrame;

    /** The shown row, from 1. */
    private int m_nRow = 1;

    /** True while the controls are being set from the row's fields. */
    private boolean m_bShowing;

    /**
     * Adds a combo box.
     *
     * @param p_sCategory category of the field, null for none
     * @param p_nIndex field index given to the accessor
     * @param p_tabList the names shown ([0]) and their values ([1])
     */
    public void addComboBox(String p_sCategory, int p_nIndex, String[][] p_tabList)
    {
        // The names in [0] and the values in [1] must line up, since the selected index picks the
        // value.
        m_listControls.add(new Control(p_sCategory, p_nIndex, new JComboBox<String>(p_tabList[0]), p_tabList, null, null));
    }

    /**
     * Adds a text field.
     *
     * @param p_sCategory category of the field, null for none
     * @param p_nIndex field index given to the accessor
     * @param p_oFormat check of the entered text's format
     * @param p_oValidator further check of the entered text, or null
     */
    public void addTextfield(String p_sCategory, int p_nIndex, FieldValidator p_oFormat, FieldValidator p_oValidator)
    {
        // Each text field gets its own document; one document shared by two fields would share
        // their text.
        addTextfield(p_sCategory, p_nIndex, p_oFormat, p_oValidator, new PlainDocument());
    }

    /**
     * Adds a text field over a document.
     *
     * @param p_sCategory category of the field, null for none
     * @param p_nIndex field index given to the accessor
     * @param p_oFormat check of the entered text's format
     * @param p_oValidator further check of the entered text, or null
     * @param p_oDocument the document that holds the text while it is typed
     */
    public void addTextfield(String p_sCategory, int p_nIndex, FieldValidator p_oFormat, FieldValidator p_oValidator,
            Document p_oDocument)
    {
        // No starting text and 0 columns; the grid layout sets the width.
        m_listControls.add(new Control(p_sCategory, p_nIndex, new JTextField(p_oDocument, null, 0), null, p_oFormat,
                p_oValidator));
    }

    /**
     * Builds the screen in the frame and shows row 1.
     *
     * @param p_oFrame frame of the form view
     * @param p_oWindow the window whose table the form view shows
     * @param p_sRowName name of a row, numbered from 1 in the row combo box
     * @param p_oAccessor gives the fields of a row
     */
    public void buildScreen(JFrame p_oFrame, XWindow p_oWindow, String p_sRowName, FormFieldAccessor p_oAccessor)
    {
        LOG.enter("buildScreen", new Object[] {p_oWindow, p_sRowName});
        m_oFrame = p_oFrame;
        m_oAccessor = p_oAccessor;
        // One entry for each row the accessor reports.
        String[] l_tabRows = new String[p_oAccessor.getNumRows()];
        for (int i = 0; i < l_tabRows.length; i++)
        {
            l_tabRows[i] = p_sRowName + " " + (i + 1);
        }
        final JComboBox<String> l_oRowBox = new JComboBox<String>(l_tabRows);
        // The combo box counts from 0 and rows count from 1.
        l_oRowBox.addActionListener(e -> showRow(l_oRowBox.getSelectedIndex() + 1));
        JPanel l_oContent = new JPanel();
        l_oContent.setLayout(new BoxLayout(l_oContent, BoxLayout.Y_AXIS));
        l_oContent.add(l_oRowBox);
        Map<String, JPanel> l_mapPanels = new LinkedHashMap<String, JPanel>();
        for (final Control l_oControl : m_listControls)
        {
            // Controls of one category share a panel. Panels appear in the order their categories
            // first appear, and a null category is a key of its own and gets a panel without a
            // border.
            JPanel l_oPanel = l_mapPanels.get(l_oControl.m_sCategory);
            if (null == l_oPanel)
            {
                // Any number of rows, two columns: a label and its control.
                l_oPanel = new JPanel(new GridLayout(0, 2));
                if (null != l_oControl.m_sCategory)
                {
                    l_oPanel.setBorder(BorderFactory.createTitledBorder(l_oControl.m_sCategory));
                }
                l_mapPanels.put(l_oControl.m_sCategory, l_oPanel);
                l_oContent.add(l_oPanel);
            }
            // The label comes from row 1's field, so each index is expected to name the same field
            // in every row.
            XField l_oField = (XField) p_oAccessor.getField(1, l_oControl.m_nIndex);
            l_oPanel.add(new JLabel((null == l_oField) ? "" : l_oField.get_field_name()));
            l_oPanel.add(l_oControl.m_oComponent);
            // Listeners are attached before showRow(1) fills the controls; m_bShowing keeps that
            // filling from writing back.
            listen(l_oControl);
        }
        p_oFrame.getContentPane().add(new JScrollPane(l_oContent));
        // The controls hold no values until this call.
        showRow(1);
        LOG.exit("buildScreen");
    }

    /**
     * Writes a combo box choice, or a text confirmed by Enter or by leaving it, to the row's field.
     *
     * @param p_oControl the control
     */
    private void listen(final Control p_oControl)
    {
        if (p_oControl.m_oComponent instanceof JComboBox)
        {
            final JComboBox<?> l_oBox = (JComboBox<?>) p_oControl.m_oComponent;
            l_oBox.addActionListener(e -> {
                // showRow's setSelectedIndex fires action events; without the flag, showing a row
                // would write each value back and run its dependencies. Index -1 means no
                // selection.
                if (!m_bShowing && (l_oBox.getSelectedIndex() >= 0))
                {
                    write(p_oControl, p_oControl.m_tabList[1][l_oBox.getSelectedIndex()]);
                }
            });
        }
        else
        {
            ((JTextField) p_oControl.m_oComponent).addActionListener(e -> commit(p_oControl));
            // Leaving the field commits as well, so a text is not lost when the user does not
            // press Enter.
            p_oControl.m_oComponent.addFocusListener(new FocusAdapter()
            {
                public void focusLost(FocusEvent p_oEvent)
                {
                    commit(p_oControl);
                }
            });
        }
    }

    /**
     * Writes a changed text that the format and the validator accept; a refused text shows the
     * message and the field's value again.
     *
     * @param p_oControl a text field's control
     */
    private void commit(Control p_oControl)
    {
        XField l_oField = (XField) m_oAccessor.getField(m_nRow, p_oControl.m_nIndex);
        JTextField l_oText = (JTextField) p_oControl.m_oComponent;
        String l_sText = l_oText.getText();
        // An unchanged text is not written, so Enter followed by a loss of focus writes only once.
        if (m_bShowing || (null == l_oField) || l_sText.equals(l_oField.get_current_value()))
        {
            return;
        }
        // The validator runs only on a text whose format is accepted.
        String l_sMessage = p_oControl.m_oFormat.validate(l_sText);
        if ((null == l_sMessage) && (null != p_oControl.m_oValidator))
        {
            l_sMessage = p_oControl.m_oValidator.validate(l_sText);
        }
        if (null != l_sMessage)
        {
            // The field's value is restored before the dialog opens. The dialog takes the focus,
            // which calls commit again, and that call finds the text unchanged and returns.
            l_oText.setText(l_oField.get_current_value());
            JOptionPane.showMessageDialog(m_oFrame, l_sMessage);
        }
        else
        {
            write(p_oControl, l_sText);
        }
    }

    /**
     * Writes a value to the shown row's field, which runs its dependencies, and shows the row again.
     *
     * @param p_oControl the control of the field
     * @param p_sValue the value
     */
    private void write(Control p_oControl, String p_sValue)
    {
        LOG.enter("write", new Object[] {Integer.valueOf(m_nRow), Integer.valueOf(p_oControl.m_nIndex), p_sValue});
        // The dependencies can change other fields' values and states, so the whole row is shown
        // again.
        CSSUtilities.setFieldCurrentValue((XField) m_oAccessor.getField(m_nRow, p_oControl.m_nIndex), p_sValue);
        showRow(m_nRow);
        LOG.exit("write");
    }

    /**
     * Shows a row's fields in the controls; a control is enabled while its field's state is not 0.
     *
     * @param p_nRow the row, from 1
     */
    private void showRow(int p_nRow)
    {
        m_nRow = p_nRow;
        // Cleared in finally, so an exception while filling a control does not leave writes
        // blocked.
        m_bShowing = true;
        try
        {
            for (Control l_oControl : m_listControls)
            {
                XField l_oField = (XField) m_oAccessor.getField(p_nRow, l_oControl.m_nIndex);
                String l_sValue = (null == l_oField) ? null : l_oField.get_current_value();
                if (null != l_oControl.m_tabList)
                {
                    ((JComboBox<?>) l_oControl.m_oComponent).setSelectedIndex(Arrays.asList(l_oControl.m_tabList[1]).indexOf(l_sValue));
                }
                else
                {
                    ((JTextField) l_oControl.m_oComponent).setText(l_sValue);
                }
                // A missing field disables its control as well.
                l_oControl.m_oComponent.setEnabled((null != l_oField) && (0 != l_oField.get_field_state()));
            }
        }
        finally
        {
            m_bShowing = false;
        }
    }

    /**
     * A control of a field.
     */
    private static class Control
    {
        /** Category of the field, null for none. */
        private final String m_sCategory;

        /** Field index given to the accessor. */
        private final int m_nIndex;

        /** The combo box or text field. */
        private final JComponent m_oComponent;

        /** A combo box's names ([0]) and values ([1]); null for a text field. */
        private final String[][] m_tabList;

        /** A text field's check of the format. */
        private final FieldValidator m_oFormat;

        /** A text field's further check, or null. */
        private final FieldValidator m_oValidator;

        /**
         * @param p_sCategory category of the field, null for none
         * @param p_nIndex field index given to the accessor
         * @param p_oComponent the combo box or text field
         * @param p_tabList a combo box's names and values
         * @param p_oFormat a text field's check of the format
         * @param p_oValidator a text field's further check, or null
         */
        Control(String p_sCategory, int p_nIndex, JComponent p_oComponent, String[][] p_tabList,
                FieldValidator p_oFormat, FieldValidator p_oValidator)
        {
            m_sCategory = p_sCategory;
            m_nIndex = p_nIndex;
            m_oComponent = p_oComponent;
            m_tabList = p_tabList;
            m_oFormat = p_oFormat;
            m_oValidator = p_oValidator;
        }
    }
}
