/*
 * Derives the site platform type from the configured rows of the channel table.
 * updateChannelsTable rebuilds the static c_tabChannels map from channel_window, and both compute
 * and validateOnRead then check which platform kinds appear in it. Both pick the combined type
 * when Quantar STR and GTR 8000 channels coexist, and the Quantar STR type when only Quantar STR
 * rows exist. With no configured channels they differ: compute returns the GTR 8000 type by
 * default, while validateOnRead leaves scSitePlatType unchanged.
 */
package css.metadata.isc.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.metadata.common_sc.validation.channel.ScChannelConstants;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.FieldsTable;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

public class SitePlatformTypeComputation implements ComputationIfc {

    private static final CssLogger LOG = CssLogger.getCssLogger(SitePlatformTypeComputation.class);

    /**
     * Shared by all instances and replaced on each updateChannelsTable call. Rows with the same
     * config index overwrite one another, the last one winning. Only the map's values are checked,
     * so key order does not matter.
     */
    private static Map<Integer, PlatformType> c_tabChannels;
    
    /**
     * A configured row with platform type "1" counts as QuantarSTR3000; any other value counts as
     * GTR8000.
     */
    enum PlatformType {QuantarSTR3000, GTR8000}
    
    @Override
	public Object[] compute(Vector<String> fields, Object xWindow) {
        LOG.enter("compute");

        // Slot 0 is the conversion flag, slot 1 the site platform type string and slot 2 the
        // invalid index; only slot 1 is ever changed below.
        Object[] returnArray = new Object[3];
        boolean isConversionOk = false;
        int invalidIndex = 0;
        returnArray[0] = isConversionOk;
        returnArray[1] = IscConstants.SITE_PLAT_TYPE_GTR8000; // By default a value of 2 is set. (No Quantar STR on channels)
        returnArray[2] = invalidIndex;
        
        XField oSitePlatform = CSSUtilities.getField("isc_config","scSitePlatType");
        if (oSitePlatform != null) {
        	// When scSitePlatType is missing, the map is not rebuilt and the default GTR 8000 type
        	// is returned.
        	updateChannelsTable();
        	if (c_tabChannels.containsValue(PlatformType.QuantarSTR3000)) {
        		if (c_tabChannels.containsValue(PlatformType.GTR8000)) {
        			// Both Quantar STR and GTR 8000 exist
        			returnArray[1] = IscConstants.SITE_PLAT_TYPE_GTR8000_AND_QUANTAR_STR;
                } else {
                	// Quantar STR only
                	returnArray[1] = IscConstants.SITE_PLAT_TYPE_QUANTAR_STR;
                }
        	}
        } else {
        	LOG.warn("Site Platform Type was not found!");
        }

        LOG.exit("compute");
        return returnArray;
    }

	private void updateChannelsTable() {
        LOG.enter("updateChannelsTable", new Object[] { new Object()});
        // Init the table
        c_tabChannels = new TreeMap<>();

        XWindow oWindow = CSSUtilities.getWindow("channel_window");

        if (null != oWindow) {
			FieldsTable channelTable = oWindow.getFieldsTable("channel_table");
			if (null != channelTable) {
				// Iterate over all the rows of the channel table.
				FieldsTable.FieldsRow row = null;
				XField oChannelUsage = null;
				XField oPlatformType = null;
				XField oConfigIndex = null;
				String sPlatformType;
				String sUsage;
				Iterator<?> fieldsTableIterator = channelTable.getRowIterator();
				while (fieldsTableIterator.hasNext()) {
					row = (FieldsTable.FieldsRow) fieldsTableIterator.next();
					if (null != row) {
						oChannelUsage = row.getFieldByName("scChannelUsage");
						oPlatformType = row.getFieldByName("scChlPlatformType");
						oConfigIndex = row.getFieldByName("scChlConfigIndex");
						// Get the platform type value
						sPlatformType = oPlatformType.get_current_value();
						sUsage = oChannelUsage.get_current_value();
						// Zero-based key derived from the channel config index
						Integer indexOfTable = Integer.valueOf(Integer.parseInt(oConfigIndex.get_current_value())-1);
						// Rows whose usage is not the configured value are skipped entirely and do
						// not affect the platform type.
						if (sUsage.equals(ScChannelConstants.STRING_CONFIGURED)) {
							if (sPlatformType.equals("1")) {
								// scChlTypeQuantarSTR3000
								c_tabChannels.put(indexOfTable, PlatformType.QuantarSTR3000);
							} else {
								// Other than Quantar STR 3000
								c_tabChannels.put(indexOfTable, PlatformType.GTR8000);
							}
						}
					} // if (null !=row)
				} // while
			}
		}
		
		LOG.exit("updateChannelsTable");
	}

	/**
	 * Method validateOnRead - it is responsible for the read validation of the scSitePlatType field.
	 */
	public void validateOnRead()
	{
		//scSitePlatType field
    	XField oSitePlatform = CSSUtilities.getField("isc_config","scSitePlatType");
		if (oSitePlatform != null) {
			updateChannelsTable();
			if (c_tabChannels.containsValue(PlatformType.QuantarSTR3000)) {
				if (c_tabChannels.containsValue(PlatformType.GTR8000)) {
					// Both Quantar STR and GTR 8000 exist
					CSSUtilities.setFieldCurrentValue(oSitePlatform,IscConstants.SITE_PLAT_TYPE_GTR8000_AND_QUANTAR_STR);
				} else {
					// Quantar STR only
					CSSUtilities.setFieldCurrentValue(oSitePlatform,IscConstants.SITE_PLAT_TYPE_QUANTAR_STR);
				}
			} else if (c_tabChannels.containsValue(PlatformType.GTR8000)){
				// GTR 8000 only
				CSSUtilities.setFieldCurrentValue(oSitePlatform,IscConstants.SITE_PLAT_TYPE_GTR8000);
			}
		} else {
			LOG.warn("Site Platform Type was not found!");
		}
	}
}
