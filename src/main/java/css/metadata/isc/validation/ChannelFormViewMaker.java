package css.metadata.isc.validation;

import css.core.util.CssConstants;
import css.metadata.common.validation.FormViewMaker;
import css.metadata.common.validation.NumericField;
import css.metadata.common.validation.StringField;
import css.metadata.common.validation.ValidationUtilities;
import css.metadata.common_sc.validation_ivd.IvdFrequencyValidator;
import css.metadata.common_sc.validation_ivd.channel.TdmaBandPlanIdValidator;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import pnm.util.Audit;

/**
 * This class extends FormViewMaker and builds the channel form view. It adds
 * all of the components to the gui and then calls the GUI builder to create
 * the form.
 */

public class ChannelFormViewMaker extends FormViewMaker implements CssConstants 
{
    private static final String FILE = "ChannelFormViewMaker";   

    private final String ENABLED_DISABLED_LIST [][] = { 

        { "Enabled", "Disabled" }, // Names for the values of the combo box
        { "1",       "2" }       // Numerical values for the combo box
    };
    
    private final String YES_NO_LIST [][] = {
        
        //various options for comboboxes
        { "Yes", "No" }, // Names for the values of the combo box
        { "1",   "2" }   // Numerical values for the combo box
    };
    
    private final String ASSIGNMENT_TYPE_LIST [][] =
    {
        //various options for comboboxes
        { "Implicit", "Explicit" }, // Names for the values of the combo box
        { "1", "2" } // Numerical values for the combo box
    };
   
	private final String ENABLED_DISABLED_CHANNEL_CONFIGURATION_LIST [][] = { 
		
		// Configured/NotConfigured
		{ "Unconfigured", "Configured"}, // Names for the values of the combo box
		{ "0", "1" }       // Numerical values for the combo box
	
	};
	
    private final String CHANNEL_ACCESS_TYPE_LIST [][] = 
    {
    		// Channel Access Type
			{ "FDMA Only", "Dynamic Channel", "TDMA Only" }, // Names for the values of the combo box
			{ "1", "2", "3" } // Numerical values for the combo box    	
    };
    
    private final String CHANNEL_PLATFORM_TYPE_LIST [][] = 
    {
    		// Channel platform type
			{ "Quantar/STR3000", "GTR8000" }, // Names for the values of the combo box
			{ "1", "2" } // Numerical values for the combo box    	
    };
    
    
    //public interface implementations specific to this class...

    public void initialize() 
    {
        Audit.audit(1011, FILE, "Enter initialize()");

        ChannelFieldAccessor accessor = new ChannelFieldAccessor();
        
        //set title
        this.m_title = "Channel Configuration";
        this.m_window.setTitle(this.m_title);
        
        this.m_window.setSize(450, 780);
        
        // Setup gui
        m_gui.addComboBox(null/* Sub-Component ID */, TableDataStructure.CHAN_USAGE_INDEX/* Index */, ENABLED_DISABLED_CHANNEL_CONFIGURATION_LIST /* List of Values */);
        // Each index is a field index passed back to ChannelFieldAccessor.getField as the type
        // argument.
        m_gui.addTextfield(null/* Sub-Component ID */, TableDataStructure.BSI_CALLSIGN_INDEX/* Index */, new StringField(20, 2), null);
        m_gui.addTextfield(null, TableDataStructure.CC_PREF_INDEX, new NumericField(1.0, 4.0), null);
        
        m_gui.addComboBox(null, TableDataStructure.SUBBAND_INDEX, ENABLED_DISABLED_LIST);
        m_gui.addComboBox(null, TableDataStructure.CHANNEL_ACCESS_TYPE_INDEX, CHANNEL_ACCESS_TYPE_LIST);
        m_gui.addComboBox(null, TableDataStructure.CHANNEL_PLATFORM_TYPE_INDEX, CHANNEL_PLATFORM_TYPE_LIST);
        
        m_gui.addComboBox(null, TableDataStructure.CHAN_ASSIGN_TYPE_INDEX, ASSIGNMENT_TYPE_LIST);
        m_gui.addComboBox(null, TableDataStructure.SERVICE_MODE_INDEX, ENABLED_DISABLED_LIST);

        // Category: Channel Capabilities
        // Comboboxes
        m_gui.addComboBox("Channel Capabilities", TableDataStructure.CLASSIC_DATA_CAPABLE_INDEX, ENABLED_DISABLED_LIST);
        m_gui.addComboBox("Channel Capabilities", TableDataStructure.RESERVED_ACCESS_CAPABLE_INDEX, YES_NO_LIST);
        m_gui.addComboBox("Channel Capabilities", TableDataStructure.DFB_CAP_INDEX, ENABLED_DISABLED_LIST);
        m_gui.addComboBox("Channel Capabilities", TableDataStructure.BSI_CAP_INDEX, ENABLED_DISABLED_LIST);
        m_gui.addComboBox("Channel Capabilities", TableDataStructure.FAILSOFT_CAP_INDEX, ENABLED_DISABLED_LIST);
        m_gui.addComboBox("Channel Capabilities", TableDataStructure.CC_CAP_INDEX, ENABLED_DISABLED_LIST);
        m_gui.addComboBox("Channel Capabilities", TableDataStructure.PROTECT_CAP_INDEX, ENABLED_DISABLED_LIST);
        m_gui.addComboBox("Channel Capabilities", TableDataStructure.VOICE_CAP_INDEX, ENABLED_DISABLED_LIST);
        
        // Category: Tx Configuration
        // Textfields
        m_gui.addTextfield("Tx Configuration", TableDataStructure.TX_FREQ_INDEX, new NumericField(0.0, Integer.MAX_VALUE), new IvdFrequencyValidator(), new FrequencyDocument());
        m_gui.addTextfield("Tx Configuration", TableDataStructure.TX_OTA_CHAN_NUM_INDEX, new NumericField(0.0, Integer.MAX_VALUE), null); 
        m_gui.addTextfield("Tx Configuration", TableDataStructure.TDMA_SLOT1_TX_OTA_INDEX, new NumericField(0.0, Integer.MAX_VALUE), null); 
        m_gui.addTextfield("Tx Configuration", TableDataStructure.TDMA_SLOT2_TX_OTA_INDEX, new NumericField(0.0, Integer.MAX_VALUE), null); 
        // Allowed range is 1 to 16 inclusive.
        m_gui.addTextfield("Tx Configuration", TableDataStructure.TX_BAND_ELEM_INDEX, new NumericField(1.0, 16), null); 
        // Allowed range is 1 to 255 inclusive.
        m_gui.addTextfield("Tx Configuration", TableDataStructure.TDMA_TX_BAND_ELEM_INDEX, new NumericField(1.0, 255), new TdmaBandPlanIdValidator());
        
        // Category: Rx Configuration
        // Textfields
        m_gui.addTextfield("Rx Configuration", TableDataStructure.RX_FREQ_INDEX, new NumericField(0.0, Integer.MAX_VALUE), new IvdFrequencyValidator(), new FrequencyDocument());
        m_gui.addTextfield("Rx Configuration", TableDataStructure.RX_OTA_CHAN_NUM_INDEX, new NumericField(0.0, Integer.MAX_VALUE), null); 
        m_gui.addTextfield("Rx Configuration", TableDataStructure.TDMA_SLOT1_RX_OTA_INDEX, new NumericField(0.0, Integer.MAX_VALUE), null); 
        m_gui.addTextfield("Rx Configuration", TableDataStructure.TDMA_SLOT2_RX_OTA_INDEX, new NumericField(0.0, Integer.MAX_VALUE), null); 
        m_gui.addTextfield("Rx Configuration", TableDataStructure.RX_BAND_ELEM_INDEX, new NumericField(1.0, 16), null); 
        m_gui.addTextfield("Rx Configuration", TableDataStructure.TDMA_RX_BAND_ELEM_INDEX, new NumericField(1.0, 255), new TdmaBandPlanIdValidator());

        // Must come after every add call so the screen is built with all the fields.
        m_gui.buildScreen(m_window, m_xwindow, "Channel", accessor);
        
        Audit.audit(1012, FILE, "Exit initialize()");
    }
   
    class FrequencyDocument extends PlainDocument {
		private static final long	serialVersionUID	= 1L;

		/**
         * Overrides the parent method. Only insert the string when it is
         * correct format for frequency.
         * 
         * @param p_nOffset
         *            the offset where the new text begins.
         * @param p_sText
         *            the input string.
         * @param p_oAttributes
         *            the character attribute set.
         * @exception BadLocationException
         *                if undable to insert the text.
         */
        public void insertString(int p_nOffset, String p_sText, AttributeSet p_oAttributes) throws BadLocationException 
        {
            Audit.audit(1011, FILE, "Enter insertString(): p_nOffset = " + p_nOffset + ", p_sText = " + p_sText + ", p_oAttributes = " + p_oAttributes);
            // The edit is tried out on a copy of the text first, so rejected input never reaches
            // the document.
            StringBuffer textBuffer = new StringBuffer(getText(0, getLength()));
            try
            {
                textBuffer.insert(p_nOffset, p_sText);
                // A failed format check drops the insert silently, without an exception.
                if (true == ValidationUtilities.isFrequencyCorrectFormat(textBuffer.toString()))
                {
                    super.insertString(p_nOffset, p_sText, p_oAttributes);
                }
            }
            catch (BadLocationException blex)
            {
                throw blex;
            }
            catch (StringIndexOutOfBoundsException sioobex)
            {
                // An offset outside the current text is reported as a BadLocationException, as the
                // Document API expects.
                throw new BadLocationException(p_sText, p_nOffset);
            }
            Audit.audit(1012, FILE, "Exit insertString()");
        }      	
    }
}
