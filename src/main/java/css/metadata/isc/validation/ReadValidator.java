/*
 * Runs the read-time validation sequence for the ISC configuration screens. validate() initializes
 * shared tables and waits for each window before it reads that window's fields. It then calls a
 * fixed series of computators, mappers and field-state initializers across the isc_config,
 * sub_band, data_config, zone, channel_window and isc_switch windows. Hardware and site platform
 * values are corrected early, before the dependency refires, and the site platform type is
 * recomputed last from the channel table. Exceptions in the hardware/platform check and in the
 * data-capability block are caught and logged, so the remaining steps still run.
 */
package css.metadata.isc.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.core.util.popup.ErrorPopup;
import css.metadata.common.validation.RadiusComputator;
import css.metadata.common_sc.validation.channel.ChannelUsageMapper;
import css.metadata.common_sc.validation.obt.BandPlanComputator;
import css.metadata.common_sc.validation.obt.TxRxOffsetMapper;
import css.metadata.common_sc.validation_ivd.DscAliasValidator;
import css.metadata.common_sc.validation_ivd.DscProfileListValidator;
import css.metadata.common_sc.validation_ivd.IvdReadValidator;
import css.metadata.common_sc.validation_ivd.SubbandComputator;

import java.util.Enumeration;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.deviceIfc.ObjectValidatorIfc;
import pnm.ui.PnmField;

/**
 * The class is implementation of the ObjectValidatorIfc interface on read validation.
 */
public class ReadValidator implements ObjectValidatorIfc, CssConstants {
	    
    private static final CssLogger LOG = CssLogger.getCssLogger(ReadValidator.class);

    /**
     * Implementation of the ObjectValidatorIfc - validate method.
     * On read validation computations are executed. 
     * @param args - array of arguments
     * @return boolean - true
     */
	public boolean validate(Object[] args) {
        LOG.enter("validate", new Object[]{args});
        // result is never reassigned, so every run that completes returns true.
        boolean result = true;   
        
        // Must run before initializeXHubTabStates, which walks the expansion device table through
        // IscSwitchTable.
        IscSwitchTable.initialize();
        
        CSSUtilities.waitForWindowReady("isc_config");
        CSSUtilities.waitForWindowReady("sub_band");
        
        // Runs after isc_config is ready because it reads scHardwarePlat and scSitePlatType, and
        // before scSitePlatType dependencies are refired, so dependents see any corrected value.
        validateHwSiteType();
               
        SubbandComputator.validateOnRead();
        
        // Init table data structure
        TableDataStructure.initialize();
        // Refires the platform fields' dependencies once the table data structure exists, so
        // dependent fields recompute from the values as read and corrected.
        CSSUtilities.refireDependencies("isc_config","scSitePlatType");
        CSSUtilities.refireDependencies("isc_config","scPwrSupplyTypeAct");
        
        // Validate on read mapping elements
        TxRxOffsetMapper.mapSnmpFieldToScreenField();
        ChannelUsageMapper.mapSnmpFieldToScreenField();
        new BandPlanComputator().validateOnRead();
        
        // Done on every read so the channel form view control starts editable whatever state its
        // dependencies left it in.
        enableFormViewButton();
        
        IscSwitchEnumLists.setXHubPortSecurityEnumLists();
        IscSwitchEnumLists.setExpPortSecurityEnumLists();
        
        initializeXHubTabStates();
        
        // Make sure the "data_config" and "zone" windows were loaded
        CSSUtilities.waitForWindowReady("data_config");
        CSSUtilities.waitForWindowReady("zone");
        
        // Example: voice and mobility capability 1 with data capability 1 enables the alias group
        // and sets the sink to "1"; capability 1 with data capability 0 disables the alias group
        // and still sets the sink to "1"; any other capability sets the sink to "2" and disables
        // the alias group.
        XField oVoiceAndMobility, oAliasGroup, oDataCapability, oDSRVoiceAndMobilitySink;
        try{
        	oVoiceAndMobility = CSSUtilities.getField("zone", "scSiteDSRVoiceAndMobilityCapability");
        	oDataCapability = CSSUtilities.getField("data_config", "dscDataCapability");
        	oAliasGroup = CSSUtilities.getField("data_config", "dscDSRDataCapability");
        	oDSRVoiceAndMobilitySink = CSSUtilities.getField("data_config", "DSRVoiceAndMobilitySink");
        	
        	if(null != oVoiceAndMobility && null != oDataCapability && null != oAliasGroup && null != oDSRVoiceAndMobilitySink){      
        		// A non-numeric current value throws NumberFormatException, which the catch below
        		// logs, leaving all four fields as they were.
        		if(Integer.parseInt(oVoiceAndMobility.get_current_value()) == 1){           
        			if(Integer.parseInt(oDataCapability.get_current_value()) == 1){
        				CSSUtilities.enableField(oAliasGroup);
        			}else{
        				CSSUtilities.disableField(oAliasGroup);
        			}
        			CSSUtilities.setFieldValue(oDSRVoiceAndMobilitySink, "1");
        		}else {
        			//set Dsr Voice And Mobility Sink = "2"
        			CSSUtilities.setFieldValue(oDSRVoiceAndMobilitySink, "2");
        			// Dsr Data Capability GroupAlias is always disabled.
        			CSSUtilities.disableField(oAliasGroup);
            	}    
        	}else{
        		LOG.error("oVoiceAndMobility is null!");
        	}
        	
        } catch (Exception e) {
        	LOG.error("Something is wrong", e);
        }
        
        DscAliasValidator.initAliasColumn("data_config", "dscProfileAlias");
        DscAliasValidator.initAliasColumn("data_config", "dscGroupAlias");
        
        // The same validator instance first validates every profile list and then builds the
        // profiles table from the same data_config window.
        final DscProfileListValidator profileListValidator = new DscProfileListValidator();
        final XWindow dataConfigWindow = CSSUtilities.getWindow("data_config");
        profileListValidator.validateAllProfileLists(dataConfigWindow);
        profileListValidator.initProfilesTable(dataConfigWindow);
        
        new IvdReadValidator().validate();
        
        initializeBroadcastRngLinkIpAddress();
        
        RadiusComputator.initialValidation();
        
        // Runs last, so when configured channels exist the scSitePlatType value derived from them
        // replaces the one set by validateHwSiteType.
        new SitePlatformTypeComputation().validateOnRead();
        LOG.exit("Exit validate(): result = ", result);
        return result;
    }

	/**
	 * Finds the first window named channel_window (case-insensitive), then its first
	 * channel_formview field. It sets that field to state 1, makes it editable and clears its
	 * dependency-disabled flag. If either lookup finds nothing, no field is changed.
	 */
	private void enableFormViewButton() {
		LOG.enter("enableFormViewButton");
		XWindow oChannelWindow = null;
		Enumeration<?> windows = Window.getInstances();
        while (windows.hasMoreElements()) {
            XWindow mywindow = (XWindow) windows.nextElement();
            if (mywindow.get_window_name().equalsIgnoreCase("channel_window")) {
                oChannelWindow = mywindow;
                break;
            }
        }
        
        if (oChannelWindow != null) {
			Enumeration<?> fields = oChannelWindow.getFieldsInWindow();
			while (fields.hasMoreElements()) {
			    XField myfield = (XField) fields.nextElement();
				if (myfield.get_field_name().equalsIgnoreCase("channel_formview")) {
					myfield.set_field_state(1);
					PnmField.setEditable(myfield.get_field_id(), true);
					myfield.setDisabledByDependency(false);
					break;
				}
			}
		}
		LOG.exit("enableFormViewButton");
	}
	
    /** set XHub Tab states and labels on init  */
	private void initializeXHubTabStates() {
		LOG.enter("initializeXHubTabStates");
		//Make sure the "isc_switch" window was loaded
		CSSUtilities.waitForWindowReady("isc_switch");
		// Rows are 1-based and the bound is inclusive; the requested state tells whether a device is an XHub.
		for(int i= 1; i <= IscSwitchTable.getExpDevTableSize(); i++){
			XField oExpDevType = IscSwitchTable.getExpDevField(i, IscConstants.EXP_DEV_USER_REQ_STATE_FIELD_INDEX);
			if (null != oExpDevType) {		
				// Uses the saved value, not the current one, and passes the 1-based row number as
				// a string to pick the tab.
				IscSwitchTabComputation.setXHubTabStates(oExpDevType.get_saved_value() , Integer.toString(i));
			} else {
				LOG.error("initializeXHubTabStates - Field was not found");
			}
		}
		LOG.exit("initializeXHubTabStates");
	}
	
	/** Init Broadcast Rng Link IpAddress field state  */
	private void initializeBroadcastRngLinkIpAddress() {
		LOG.enter("initializeBroadcastRngLinkIpAddress");
		CSSUtilities.waitForWindowReady("data_config");
        
        XField oBdctLinkSelectivity = CSSUtilities.getField("data_config", "dscBroadcastDataSelectivity");
        XField oBdctIpAddress = CSSUtilities.getField("data_config", "dscBcstRngLinkIpAddr");
        // Only enables the IP address field when selectivity is "1"; any other value leaves the
        // field's state as it already is.
        if(null != oBdctLinkSelectivity && null != oBdctIpAddress){
        	if(("1").equals(oBdctLinkSelectivity.get_current_value())){
        		//IP address enabled 
        		CSSUtilities.enableField(oBdctIpAddress);
        	}
    	}
        else{
	         // When both fields are missing, the message names only dscBroadcastDataSelectivity.
	         LOG.warn("Field was not found: "+ (oBdctLinkSelectivity == null ? "dscBroadcastDataSelectivity" : "dscBcstRngLinkIpAddr"));
        }
		LOG.exit("initializeBroadcastRngLinkIpAddress");
	}
	
	/** Validate Hardware Site Type field and Site Platform Type field.
	 * If hardware is not 3 - set it to 3; if site platform is not 2, 4 or 5 - set it to 2.
	 * An error popup is shown for each corrected value. */
	private void validateHwSiteType() {
		LOG.enter("validateHwSiteType");
		boolean hwPlatformCorrected = false;
		boolean sitePlatformCorrected = false;
		// Created before the try so one popup serves whichever message is chosen at the end.
		ErrorPopup errorPopup = new ErrorPopup();
		
		try{
			XField oHwHardwarePlatform = CSSUtilities.getField("isc_config","scHardwarePlat");
			XField oSitePlatformType = CSSUtilities.getField("isc_config","scSitePlatType");
			
			// A missing field (null) or a non-numeric value throws here; the catch skips all
			// corrections and popups for this run.
			int hwHardwarePlatValue = Integer.parseInt(oHwHardwarePlatform.get_current_value());
			int sitePlatformTypeValue = Integer.parseInt(oSitePlatformType.get_current_value());

			if (hwHardwarePlatValue != IscConstants.SC_HW_GCP8000) {
				hwPlatformCorrected = true;
				XField oHwHardwarePlatFormSet = CSSUtilities.getField("isc_config", "scHardwarePlat");
				// The value read is kept as the saved value while the current value becomes the
				// corrected one, so the field holds both.
				oHwHardwarePlatFormSet.set_saved_value(Integer.toString(hwHardwarePlatValue));
				CSSUtilities.setFieldCurrentValue(oHwHardwarePlatFormSet,Integer.toString(IscConstants.SC_HW_GCP8000));
			}
			
			// A site platform value that matches none of the three accepted constants is replaced
			// by the GTR 8000 type.
			if (sitePlatformTypeValue != Integer.parseInt(IscConstants.SITE_PLAT_TYPE_GTR8000) 
					&& sitePlatformTypeValue != Integer.parseInt(IscConstants.SITE_PLAT_TYPE_QUANTAR_STR) 
					&& sitePlatformTypeValue != Integer.parseInt(IscConstants.SITE_PLAT_TYPE_GTR8000_AND_QUANTAR_STR)) { 
        			sitePlatformCorrected = true;
        			XField oSitePlatformTypeSet = CSSUtilities.getField("isc_config", "scSitePlatType");
        			oSitePlatformTypeSet.set_saved_value(Integer.toString(sitePlatformTypeValue));	
        			CSSUtilities.setFieldCurrentValue(oSitePlatformTypeSet,IscConstants.SITE_PLAT_TYPE_GTR8000);	
			}
			
			
			// Only one popup is shown: the combined message when both values were corrected,
			// otherwise the message for whichever one was.
			if((true == hwPlatformCorrected) && (true == sitePlatformCorrected)) {
		          errorPopup.display("invalid_hw_type_site_platform_value");
			} else if (true == hwPlatformCorrected) {
			    errorPopup.display("invalid_hw_type_value");
			} else if (true == sitePlatformCorrected) {
		          errorPopup.display("invalid_site_platform_value");
			} 
		  
		}catch (Exception e){
			LOG.error("validateHwSiteType: Exit validateHwSiteType() because exception was catch", e);
		}
		LOG.exit("validateHwSiteType");
	}	
}
