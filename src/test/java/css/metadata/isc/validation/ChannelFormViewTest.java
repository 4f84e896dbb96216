/*
 * Opens the channel form view on the Swing event thread over two channels read from the device,
 * and checks two things: the form shows the picked row's values, and edits are written back only
 * into that row. The second test feeds single inputs to the field checks and the frequency
 * document. Each test first loads the definitions, then sets the two-channel device values, then
 * runs a read validation, in that order, so the form and the checks see configured band plans.
 */
package css.metadata.isc.validation;

import static css.metadata.isc.validation.TestWindows.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import css.core.util.CSSUtilities;
import css.metadata.common.validation.NumericField;
import css.metadata.common.validation.StringField;
import css.metadata.common_sc.validation_ivd.IvdFrequencyValidator;
import css.metadata.common_sc.validation_ivd.channel.TdmaBandPlanIdValidator;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.PlainDocument;

import org.junit.Before;
import org.junit.Test;

/**
 * The channel form view, opened as the host's form view button does (needs a display: run under
 * xvfb-run), and the checks of its fields.
 */
public class ChannelFormViewTest
{
    @Before
    public void setUp() throws Exception
    {
        TestWindows.load();
        TestWindows.twoChannels();
        // The read runs last so its steps see the device values that twoChannels set.
        TestWindows.read();
    }

    /** @return the control beside the label that names the field, in the container */
    private static Component control(Container p_oContainer, String p_sField)
    {
        // Searches depth first. A label whose text is the field name yields its next sibling;
        // otherwise each child container is searched. Returns null when no label matches anywhere.
        Component[] l_tabChildren = p_oContainer.getComponents();
        for (int i = 0; i < l_tabChildren.length; i++)
        {
            if ((l_tabChildren[i] instanceof JLabel) && p_sField.equals(((JLabel) l_tabChildren[i]).getText()))
            {
                return l_tabChildren[i + 1];
            }
            Component l_oFound = (l_tabChildren[i] instanceof Container) ? control((Container) l_tabChildren[i], p_sField) : null;
            if (null != l_oFound)
            {
                return l_oFound;
            }
        }
        return null;
    }

    @Test
    public void formViewWritesThePickedChannelsFields() throws Exception
    {
        // A one-slot array lets the lambda hand the frame out, since a lambda can only capture
        // effectively final locals.
        final JFrame[] l_tabFrame = new JFrame[1];
        // invokeAndWait runs the block on the event thread and waits until it ends. An assertion
        // that fails inside comes back wrapped in an InvocationTargetException, which fails the
        // test.
        SwingUtilities.invokeAndWait(() -> {
            new ChannelFormViewMaker().makeFormView(CSSUtilities.getWindow("channel_window"));
            for (Frame l_oFrame : Frame.getFrames())
            {
                // Frames that were opened and disposed still appear in getFrames, so only a
                // visible frame with the form's title is taken.
                if ("Channel Configuration".equals(l_oFrame.getTitle()) && l_oFrame.isVisible())
                {
                    l_tabFrame[0] = (JFrame) l_oFrame;
                }
            }
            JTextField l_oTx = (JTextField) control(l_tabFrame[0], "scChlRFTxChlFreq");
            assertEquals("851.0125", l_oTx.getText());
            // The row picker is the first child of the grandparent of the usage control. Picking
            // index 1 shows the second channel, whose Tx frequency twoChannels set to 851.025.
            JComboBox<?> l_oRows = (JComboBox<?>) ((Container) control(l_tabFrame[0], "scChannelUsage").getParent().getParent()).getComponent(0);
            l_oRows.setSelectedIndex(1);
            assertEquals("851.025", l_oTx.getText());
            ((JComboBox<?>) control(l_tabFrame[0], "scChlPlatformType")).setSelectedIndex(0);
            l_oTx.setText("851.0375");
            // postActionEvent fires the field's action listeners as Enter would, which commits the
            // typed frequency.
            l_oTx.postActionEvent();
            l_tabFrame[0].dispose();
        });
        assertNotNull(l_tabFrame[0]);
        // Row 2 is the picked channel, so it takes the platform and frequency edits, while row 1
        // keeps its device frequency 851.0125.
        assertEquals("1", value("channel_window", "scChlPlatformType", 2));
        assertEquals("4", value("isc_config", "scSitePlatType", 0));
        assertEquals("851.0375", value("channel_window", "scChlRFTxChlFreq", 2));
        assertEquals("851.0125", value("channel_window", "scChlRFTxChlFreq", 1));
    }

    @Test
    public void fieldChecksRefuseInput() throws Exception
    {
        // The pairs show the bounds: 16 passes and 17 fails, and text that is not a number fails.
        assertNull(new NumericField(1.0, 16).validate("16"));
        assertNotNull(new NumericField(1.0, 16).validate("17"));
        assertNotNull(new NumericField(1.0, 16).validate("x"));
        // Two and twenty characters pass, while one and twenty-one characters fail.
        assertNull(new StringField(20, 2).validate("ab"));
        assertNotNull(new StringField(20, 2).validate("a"));
        assertNotNull(new StringField(20, 2).validate("abcdefghijklmnopqrstu"));
        assertNull(new IvdFrequencyValidator().validate("851.0125"));
        assertNotNull(new IvdFrequencyValidator().validate("851."));
        assertNotNull(new IvdFrequencyValidator().validate("0"));
        assertNotNull(new IvdFrequencyValidator().validate("12345"));
        // Plan 2 passes because twoChannels set its channel type to 2, and 255 is the no-plan id;
        // plan 1 fails because its type is not 2.
        assertNull(new TdmaBandPlanIdValidator().validate("2"));
        assertNull(new TdmaBandPlanIdValidator().validate("255"));
        assertNotNull(new TdmaBandPlanIdValidator().validate("1"));
        // FrequencyDocument is an inner class, so it needs a ChannelFormViewMaker instance. The
        // letter inserted at offset 5 is dropped, leaving 851.0, and inserting 125 at the same
        // offset gives 851.0125.
        PlainDocument l_oDocument = new ChannelFormViewMaker().new FrequencyDocument();
        l_oDocument.insertString(0, "851.0", null);
        l_oDocument.insertString(5, "a", null);
        l_oDocument.insertString(5, "125", null);
        assertEquals("851.0125", l_oDocument.getText(0, l_oDocument.getLength()));
    }
}
