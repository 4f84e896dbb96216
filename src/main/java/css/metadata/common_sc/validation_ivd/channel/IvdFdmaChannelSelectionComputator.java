package css.metadata.common_sc.validation_ivd.channel;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.metadata.common_sc.validation.channel.ChannelSelectionComputator;

import pnm.config.configwindow.FieldsTable;
import pnm.config.configwindow.XField;

/**
 * Channel selection computation for IVD FDMA channels.
 */

public class IvdFdmaChannelSelectionComputator extends ChannelSelectionComputator
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger
            .getCssLogger(IvdFdmaChannelSelectionComputator.class);
    
    /** Ctor. */
    public IvdFdmaChannelSelectionComputator()
    {
        LOG.enter("init");
        // Replaces the handler set up by the superclass, so the failsoft field added below is
        // included.
        m_oDependencyHandler = new IvdFdmaDependencyHandler();
        LOG.exit("init");
    }
    
    public static class IvdFdmaDependencyHandler extends ChannelSelectionComputator.DependenciesHandler
    {
        /**
         * Logger for this class.
         */
        private static final CssLogger LOG = CssLogger.getCssLogger(IvdFdmaDependencyHandler.class);

        static
        {
            LOG.enter("init");
            // Runs once when the class loads and adds to a list shared through the parent class,
            // so every handler sees the failsoft field.
            c_listFieldsToHandle.add("scChlFailsoft");
            LOG.exit("init");
        }
        
        /**
         * Enables the channel capability fields of a row according to the
         * current control, BSI and failsoft settings.
         * 
         * @param p_oRow
         * @return always true
         */
        protected boolean updateChannelCapabilities(FieldsTable.FieldsRow p_oRow)
        {
        	boolean bRC = true;
            LOG.enter("updateChannelCapabilities", new Object[] {p_oRow});
            XField oDfbCapable = p_oRow.getFieldByName("scChlDfbCapable");
			XField oReservedAccessCapable = p_oRow.getFieldByName("scChlReservedAccessCapable");
			XField oBsiField = p_oRow.getFieldByName("scChlBsi");
			XField oFailsoft = p_oRow.getFieldByName("scChlFailsoft");
			XField oControl = p_oRow.getFieldByName("scChlControl");
			XField oPrefScndryLevel = p_oRow.getFieldByName("scChlPrefLevel");
			XField oPlatformType = p_oRow.getFieldByName("scChlPlatformType");

			// The platform type field is optional; all other fields must be present or nothing is
			// enabled.
			if ((oDfbCapable != null) && (oReservedAccessCapable != null) && (oBsiField != null) && (oFailsoft != null) 
						&& (oControl != null) && (oPrefScndryLevel != null))
			{
				// A value of "1" counts as set; any other value, including null, counts as not
				// set.
				boolean bIsControl = "1".equals(oControl.get_current_value());
				boolean bIsBSI = "1".equals(oBsiField.get_current_value());
				
				// Enable Preferred Secondary Level only
				// if Control field is set on the row and the row is one of rows 1 to 4
				if ( bIsControl && (p_oRow.getRowId() + 1 <= 4) ) 
				{
					CSSUtilities.enableField(oPrefScndryLevel);
				}
				
				// When the DFB capable field is already "1", only it and the reserved access field are
				// enabled; the BSI, control and failsoft fields are left as they are.
				if("1".equals(oDfbCapable.get_current_value()))
				{
					CSSUtilities.enableField(oDfbCapable);
				}
				else
				{
					// The DTMF signal period for Voice/dfb Only is only enabled
					// when neither Control, BSI nor Failsoft is set.
					if ( (false == bIsControl) && (false == bIsBSI) && (false == "1".equals(oFailsoft.get_current_value())) )
					{
						CSSUtilities.enableField(oDfbCapable);
					}

					// Channel BSI Capable is only enabled if Control is not set.
					if (false == bIsControl)
					{
						CSSUtilities.enableField(oBsiField);
					}

					// Channel Control Capable is only enabled if BSI is not set.
					if ((false == bIsBSI) && (p_oRow.getRowId() + 1 <= 4))
					{
						CSSUtilities.enableField(oControl);
					}
										
					// Fields are only ever enabled here; disabling is left to other code.
					CSSUtilities.enableField(oFailsoft);
				}
				
				CSSUtilities.enableField(oReservedAccessCapable);
				
				if(null != oPlatformType) 
				{
					// Re-runs the platform type's own dependencies so they reflect the updated
					// row.
					oPlatformType.runFieldDependencies(false);
				}
			}
			else
			{
				LOG.error("updateChannelCapabilities - required fields are missing!!!");
			}
            
            LOG.exit("updateChannelCapabilities", Boolean.toString(bRC));
            return (bRC);
        }
    }
}
