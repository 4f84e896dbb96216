/*
 * Walks every row of the channel table and validates only rows whose usage is configured. For each
 * such row it reads the frequencies, the channel access type and the assignment form, then fills
 * band-plan elements from the band-plan rows that the channel's fields point to. It passes these
 * to one of four factory-built validators, chosen by FDMA or TDMA and by implicit or explicit. On
 * success the six OTA channel numbers held in the channel info are written back into the row.
 * Failures are collected as row and message pairs and shown in a popup whose answer becomes the
 * return value.
 */
package css.metadata.isc.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.metadata.common.validation.ValidationUtilities;
import css.metadata.common_sc.validation.channel.ChannelMappingValidationPopup;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator;
import css.metadata.common_sc.validation.channel.ScChannelConstants;
import css.metadata.common_sc.validation_ivd.channel.IvdChannelMappingFactory;

import java.util.Vector;

import pnm.config.configwindow.XField;
import pnm.config.misc.Constants;
import pnm.ui.PnmDialog;
import pnm.util.EngineUtilities;

/**
 * This class will perform channel mapping validation only for IVD systems according to appropriate OTA channel
 * numbering mapping algorithms. These algorithms are based on information (parameters) entered by the
 * user.
 *
 */
public class ChannelMappingValidator implements CssConstants, Constants {
	private static final CssLogger LOG = CssLogger.getCssLogger(ChannelMappingValidator.class);

	/**
	 * This method performs appropriate OTA channel mapping validation algorithm according to parameters entered by user.
	 * 
	 * @param action - represents the name of the action from which the method was called.
	 * 
	 * @return - false if there is an error, true if the user chooses to ignore the error or there is no error.
	 * 
	 */
	public static boolean validateChannelMapping(String action)
	{
		LOG.enter("validateChannelMapping", new Object[] { action });
		// Starts true and turns false on any row error; the final value is then replaced by the
		// popup's answer or by the empty-site check below.
		boolean result = true;

		// Counts only rows whose usage is configured; the popup receives this count, and the
		// empty-site check uses it.
		int nNumOfConfChannels = 0;
		XField channelUsageField;
		Vector errors = new Vector();
		CommonChannelMappingValidator validator;
		CommonChannelMappingValidator.ChannelInfo stChannelInfo;
		CommonChannelMappingValidator.BandPlanElement implicitBPForTx = null, implicitBPForRx = null;
		CommonChannelMappingValidator.BandPlanElement explicitBPForTx = null, explicitBPForRx = null;
		String[] strings;

		// Channel rows are 1-based and run up to and including CHANNEL_TABLE_SIZE.
		for (int row = 1; row <= TableDataStructure.CHANNEL_TABLE_SIZE; row++) {
			// Reset for each row, so a band-plan element built for an earlier row never reaches
			// this row's validator.
			implicitBPForTx = null;
			implicitBPForRx = null;
			explicitBPForTx = null;
			explicitBPForRx = null;
			channelUsageField = TableDataStructure.getChannelField(row, TableDataStructure.CHAN_USAGE_INDEX);
			// A row with no usage field is skipped and not counted.
			if (null == channelUsageField)
				continue;			
			// The comparison ignores case; any other usage value skips the row without counting
			// it.
			if (false == channelUsageField.get_current_value().equalsIgnoreCase(ScChannelConstants.STRING_CONFIGURED))
				continue;
			nNumOfConfChannels++;
			XField txFreqField, rxFreqField, chTypeField;
			XField implBandplanTX, implBandplanRX, explicitBandplanRX, explicitBandplanTX;
			XField chnAssForm;
			try {
				txFreqField = TableDataStructure.getChannelField(row, TableDataStructure.TX_FREQ_INDEX);
				rxFreqField = TableDataStructure.getChannelField(row, TableDataStructure.RX_FREQ_INDEX);
				chnAssForm = TableDataStructure.getChannelField(row, TableDataStructure.CHAN_ASSIGN_TYPE_INDEX);
				chTypeField = TableDataStructure.getChannelField(row, TableDataStructure.CHANNEL_ACCESS_TYPE_INDEX);
				// A fresh ChannelInfo is made for each row. Example of the type mapping: access
				// type "3" gives 2 (TDMA), "1" gives 1 (FDMA), and a non-numeric value throws,
				// which the catch below turns into a row error.
				stChannelInfo = new CommonChannelMappingValidator.ChannelInfo();
				// channel types 2 and 3 are TDMA (2), everything else is FDMA (1)
				stChannelInfo.m_nChannelType = Integer.parseInt(chTypeField.get_current_value())
					== 2
					|| Integer.parseInt(chTypeField.get_current_value())
						== 3 ? 2 : 1;
				stChannelInfo.m_nTxFrequency = ValidationUtilities.frequencyToInt(txFreqField.get_current_value());
				stChannelInfo.m_nRxFrequency = ValidationUtilities.frequencyToInt(rxFreqField.get_current_value());
				// Only the assignment form "2" (any case) makes the channel explicit; every other
				// value is implicit.
				stChannelInfo.m_bExplicit = chnAssForm.get_current_value().equalsIgnoreCase("2");
				implicitBPForTx = null;
				// The RX implicit element is built for every channel, while the TX implicit
				// element is built only for TDMA and otherwise stays null.
				implicitBPForRx = new CommonChannelMappingValidator.BandPlanElement();

				// This field's value is the band-plan table row number read by
				// getBandPlanParameters, so a non-numeric value throws here.
				implBandplanRX = TableDataStructure.getChannelField(row, TableDataStructure.TX_BAND_ELEM_INDEX);
				getBandPlanParameters(implicitBPForRx, Integer.parseInt(implBandplanRX.get_current_value()));
				// Implicit elements get band plan type 0 and explicit ones get 1;
				// getBandPlanParameters leaves this field alone, so it is set here.
				implicitBPForRx.m_nBandPlanType = 0;

				if (2 == stChannelInfo.m_nChannelType) {
					implicitBPForTx = new CommonChannelMappingValidator.BandPlanElement();
					implBandplanTX = TableDataStructure.getChannelField(row, TableDataStructure.TDMA_TX_BAND_ELEM_INDEX);
					getBandPlanParameters(implicitBPForTx, Integer.parseInt(implBandplanTX.get_current_value()));
					implicitBPForTx.m_nBandPlanType = 0;
				}

				// Explicit channels add an RX explicit element and, for TDMA, a TX explicit
				// element taken from the TDMA RX band element field.
				if (true == stChannelInfo.m_bExplicit) {
					explicitBPForRx = new CommonChannelMappingValidator.BandPlanElement();

					//get the explicit band plan values from the fields in ota wd
					explicitBandplanRX = TableDataStructure.getChannelField(row, TableDataStructure.RX_BAND_ELEM_INDEX);
					getBandPlanParameters(explicitBPForRx, Integer.parseInt(explicitBandplanRX.get_current_value()));
					explicitBPForRx.m_nBandPlanType = 1;

					if (2 == stChannelInfo.m_nChannelType) {
						explicitBPForTx = new CommonChannelMappingValidator.BandPlanElement();
						explicitBandplanTX = TableDataStructure.getChannelField(row, TableDataStructure.TDMA_RX_BAND_ELEM_INDEX);
						getBandPlanParameters(explicitBPForTx, Integer.parseInt(explicitBandplanTX.get_current_value()));
						explicitBPForTx.m_nBandPlanType = 1;
					}
				}
			} catch (Exception ex) {
				//other exception appeared
				LOG.error("validateChannelMapping - unexpected condition while converting to numeric values!", ex);
				// Reached on a parse failure or on a null field from getChannelField. The row gets
				// a generic message, and the continue below skips its validator.
				result = false;
				// just add the id's to the vector of result errors
				strings = new String[2];
				// Each error entry is a two-string array holding the row number as text and then
				// the message, and ChannelMappingValidationPopup receives this layout.
				strings[0] = String.valueOf(row);
				strings[1] = "Unable to perform validations due to invalid field values";
				errors.add(strings);
				continue;
			}

			// Picks the factory call by the two flags. For example, an implicit FDMA row passes
			// only implicitBPForRx, while an explicit TDMA row passes all four elements.
			if (false == stChannelInfo.m_bExplicit) {
				if (1 == stChannelInfo.m_nChannelType) {
					validator =
						IvdChannelMappingFactory.createFdmaImplicitMappingValidation(
							stChannelInfo,
							implicitBPForRx);
				} else {
					validator =
						IvdChannelMappingFactory.createTdmaImplicitMappingValidation(
							stChannelInfo,
							implicitBPForRx,
							implicitBPForTx);
				}
			} else {
				if (1 == stChannelInfo.m_nChannelType) {
					validator =					
						IvdChannelMappingFactory.createFdmaExplicitMappingValidation(
							stChannelInfo,
							implicitBPForRx,
							explicitBPForRx);
				} else {
					validator =					
						IvdChannelMappingFactory.createTdmaExplicitMappingValidation(
							stChannelInfo,
							implicitBPForRx,
							implicitBPForTx,
							explicitBPForRx,
							explicitBPForTx);
				}
			}

			// Null means the row passed; any other value is the error text stored with the row
			// number.
			String strValidationResults = validator.validate();
			if (null != strValidationResults) {
				// A failed row leaves its OTA fields unchanged.
				result = false;
				//error may occurred
				strings = new String[2];
				strings[0] = String.valueOf(row);
				strings[1] = strValidationResults;
				errors.add(strings);
				LOG.error("validateChannelMapping - channel mapping error; channel:" + strings[0] + " " + strings[1]);
			} else {
				// no error occured - fill OTA wd with correct values
				
				// add dummy values in the unselected ota fields.
				//ONLY for implicit

		
				if (false == stChannelInfo.m_bExplicit) {
					// Implicit rows copy TX slots 0 to 2 into RX slots 3 to 5. For example, TX
					// numbers 10, 11 and 12 are also written as RX numbers 10, 11 and 12.
					stChannelInfo.m_tabOtaChannelNumbers[3] = stChannelInfo.m_tabOtaChannelNumbers[0];
					stChannelInfo.m_tabOtaChannelNumbers[4] = stChannelInfo.m_tabOtaChannelNumbers[1];
					stChannelInfo.m_tabOtaChannelNumbers[5] = stChannelInfo.m_tabOtaChannelNumbers[2];
				}
				
				//put corrected values into the fields
				CSSUtilities.setFieldValue(TableDataStructure.getChannelField(row, TableDataStructure.TX_OTA_CHAN_NUM_INDEX),
						Integer.toString(stChannelInfo.m_tabOtaChannelNumbers[0]));
				// Array slots 0 to 2 go to the TX OTA, slot-1 TX and slot-2 TX fields, and slots 3
				// to 5 go to the matching RX fields, all as decimal text.
				CSSUtilities.setFieldValue(TableDataStructure.getChannelField(row, TableDataStructure.TDMA_SLOT1_TX_OTA_INDEX),
						Integer.toString(stChannelInfo.m_tabOtaChannelNumbers[1]));
				CSSUtilities.setFieldValue(TableDataStructure.getChannelField(row, TableDataStructure.TDMA_SLOT2_TX_OTA_INDEX),
						Integer.toString(stChannelInfo.m_tabOtaChannelNumbers[2]));
				
				CSSUtilities.setFieldValue(TableDataStructure.getChannelField(row, TableDataStructure.RX_OTA_CHAN_NUM_INDEX),
						Integer.toString(stChannelInfo.m_tabOtaChannelNumbers[3]));
				CSSUtilities.setFieldValue(TableDataStructure.getChannelField(row, TableDataStructure.TDMA_SLOT1_RX_OTA_INDEX),
						Integer.toString(stChannelInfo.m_tabOtaChannelNumbers[4]));
				CSSUtilities.setFieldValue(TableDataStructure.getChannelField(row, TableDataStructure.TDMA_SLOT2_RX_OTA_INDEX),
						Integer.toString(stChannelInfo.m_tabOtaChannelNumbers[5]));
				// in fdma mode put dummy coverage values
				if(1 == stChannelInfo.m_nChannelType) {
				    // Only FDMA rows that passed get 255 in both TDMA band element fields; TDMA
				    // rows keep their selections.
				    CSSUtilities.setFieldValue(TableDataStructure.getChannelField(row, TableDataStructure.TDMA_TX_BAND_ELEM_INDEX),	Integer.toString(255));
				    CSSUtilities.setFieldValue(TableDataStructure.getChannelField(row, TableDataStructure.TDMA_RX_BAND_ELEM_INDEX),	Integer.toString(255));
				}
			}
		}

		// With any row error, the popup decides the result, so the user can accept the errors and
		// go on.
		if (!result) {
			// a number of configured channels is needed for the report branch
			// so we show the dialog with all the errors with a saving option
		    ChannelMappingValidationPopup errorPopup = new ChannelMappingValidationPopup(action, nNumOfConfChannels, errors);
		    result = errorPopup.showPopup();
		} else if (nNumOfConfChannels == 0 && action.equalsIgnoreCase("write configuration to device")) {
			// Reached only with no errors and no configured rows, when the action equals "write
			// configuration to device" ignoring case; other actions return true with an empty
			// table.
			PnmDialog.error(
				EngineUtilities.getMainApplicationWindow(),
				"No Channels Are Currently Configured For The Site.\nPlease Make Sure That Channels Are Properly Configured\nBefore Writing To The Site Controller.");
			result = false;
		}
		LOG.exit("validateChannelMapping", Boolean.toString(result));
		return result;
	}

	/**
	 * Fills five members of the element from band-plan row nRow; any parse failure propagates to
	 * the caller's catch.
	 */
	private static void getBandPlanParameters(CommonChannelMappingValidator.BandPlanElement stBandPlanWd, int nRow)
	{
		LOG.enter("getBandPlanParameters", new Object[] { stBandPlanWd, Integer.toString(nRow) });
		XField enabledField, baseFrequencyField, channelSpacingField, offsetField, channelTypeField;

		enabledField = TableDataStructure.getBandPlanField(nRow, TableDataStructure.IDENTIFIER_ENABLE_INDEX);
		baseFrequencyField = TableDataStructure.getBandPlanField(nRow, TableDataStructure.BASE_FREQ_INDEX);
		channelSpacingField = TableDataStructure.getBandPlanField(nRow, TableDataStructure.CHAN_SPACING_INDEX);
		offsetField = TableDataStructure.getBandPlanField(nRow, TableDataStructure.SCR_TX_RX_OFFSET_INDEX);
		channelTypeField = TableDataStructure.getBandPlanField(nRow, TableDataStructure.CHANNEL_TYPE_INDEX);

		// Enabled and channel type are parsed as plain integers, while frequency, spacing and
		// offset go through their own ValidationUtilities converters.
		stBandPlanWd.m_nEnabled = Integer.parseInt(enabledField.get_current_value());
		stBandPlanWd.m_nBaseFrequency = ValidationUtilities.frequencyToInt(baseFrequencyField.get_current_value());
		stBandPlanWd.m_nChannelSpacing = ValidationUtilities.channelSpacingToInt(channelSpacingField.get_current_value());
		stBandPlanWd.m_nOffset = ValidationUtilities.offsetToInt(offsetField.get_current_value());
		stBandPlanWd.m_nChannelType = Integer.parseInt(channelTypeField.get_current_value());
		LOG.exit("getBandPlanParameters");
	}
}
