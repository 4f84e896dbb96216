package css.metadata.isc.validation;

import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.metadata.common_sc.validation.ScPowerSupplyTypeValidator;
import css.metadata.common_sc.validation.TsubCapableValidator;
import css.metadata.common_sc.validation.channel.ChannelUsageMapper;
import css.metadata.common_sc.validation.obt.TxRxOffsetMapper;
import css.metadata.common_sc.validation_ivd.DscEnhDataUtilizationPercentageComputator;
import css.metadata.common_sc.validation_ivd.DscProtectedClassicChannelsValdiator;
import css.metadata.common_sc.validation_ivd.DscProtectedReservedAccessChannelsValidator;
import css.metadata.common_sc.validation_ivd.SubbandComputator;

import pnm.config.deviceIfc.ObjectValidatorIfc;
import pnm.ui.PnmDialog;
import pnm.util.EngineUtilities;

/**
 * Validation for the ISC.
 */
public class WriteValidator implements ObjectValidatorIfc, CssConstants {

  private static final CssLogger LOG = CssLogger.getCssLogger(WriteValidator.class);
  private final DscProtectedReservedAccessChannelsValidator protectedReservedAccessChannelsValidator;
  private final DscProtectedClassicChannelsValdiator protectedClassicChannelsValdiator;

  /**
   * Constructor.
   */
  public WriteValidator() {
    protectedReservedAccessChannelsValidator = new DscProtectedReservedAccessChannelsValidator();
    protectedClassicChannelsValdiator = new DscProtectedClassicChannelsValdiator();
  }

  /**
   * Validate the data.
   * 
   * @param parms
   *          Parameters container.
   *          
   * @return TRUE if the validation is successfull, FALSE otherwise. 
   */
  public boolean validate(Object[] parms) {
    // parms[0] must be a String naming the action. It is compared against "write configuration to
    // device" to choose between the write and save paths.
    LOG.enter("validate", new Object[] { parms });

    boolean retBool;
    boolean psRet;
    boolean tsubRet;

    // just in case map the tx-rx offset back to the snmp value
    TxRxOffsetMapper.mapScreenFieldToSnmpField();

    // skip validation when writing to a device that is not active
    if ((((String) parms[0]).equalsIgnoreCase("write configuration to device"))
        && (null != System.getProperty("css.io.devicestatus"))
        && (!System.getProperty("css.io.devicestatus").equalsIgnoreCase("Active"))) {
      LOG.exit("validate", true);
      return true;
    }

    // The power supply and tsub checks run on every non-skipped call. Their results affect only
    // the return value, not which dialog is shown.
    psRet = ScPowerSupplyTypeValidator.validate("isc_config", parms);

    // tsub capable validation
    tsubRet = TsubCapableValidator.validate(parms);

    SubbandComputator.validateOnWrite();
            
    // Non-short-circuit & makes all three validators run even after one fails, so each performs
    // its own checks and side effects.
    retBool = ChannelMappingValidator.validateChannelMapping((String) parms[0])
            & protectedReservedAccessChannelsValidator.validateOnWrite()
            & protectedClassicChannelsValdiator.validateOnWrite();

    // The failure dialog reflects only the channel mapping and protected channel checks.
    // Screen-to-SNMP channel usage mapping happens only when those pass.
    if (!retBool) {
      // Display dialog
      if (((String) parms[0]).equalsIgnoreCase("write configuration to device")) {

        PnmDialog.error(EngineUtilities.getMainApplicationWindow(), "write_failed");
      } else {

        PnmDialog.error(EngineUtilities.getMainApplicationWindow(), "save_failed");
      }
    } else {
      // map the ui fields to the snmp fields
      ChannelUsageMapper.mapScreenFieldToSnmpField((String) parms[0]);
    }
    // Mimic two fields for one, GUI field 'Utilization Percentage' and hidden field 'hiddenEnhUtilizationPercentage'.
    // Previous one is editable.
    DscEnhDataUtilizationPercentageComputator.rewriteHiddenEnhUtilizationPercentage();

    // The logged value is retBool alone. The returned result also requires psRet and tsubRet.
    LOG.exit("validate", retBool);
    return isValidationPassed(psRet, retBool, tsubRet);
  }
  
  /**
   * Passes only if all three groups of checks succeeded.
   */
  private boolean isValidationPassed(boolean psRet, boolean retBool, boolean tsubRet) {
    return psRet && retBool && tsubRet;
  }

}
