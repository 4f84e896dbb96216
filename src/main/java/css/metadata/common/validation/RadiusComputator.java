package css.metadata.common.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * This Class implements the ComputationIfc for the Radius service FQDN table.
 * It enables or disables and defaults the key, row status and next FQDN fields
 * depending on the FQDN value of a row.
 */

public class RadiusComputator implements ComputationIfc, CssConstants, Constants
{
    /**
     * Logger for this class. 
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(RadiusComputator.class);
    
    /**
     * Value written to a disabled row's key field; compute compares against it so an unchanged key
     * is not rewritten.
     */
    private static final String KEY_DEFAULT = "AAAAA";


	/**
     * FQDN string field default value.
     */
    public static final String FQDN_DEFAULT = "";

	
	/**
     * Row status field default value.
     */
    private static final String ROW_STATUS_DEFAULT = "2";

    

       
    /**
     * Number of rows in Radius tables.
     */
    private static final int ROWS = 3;
    

    /** Parameter name of Index field. */
    private static final String INDEX_NAME = "nmaRadiusServiceFqdnIndex";

    
    /** Paramter name of FQDN. */
    public static final String FQDN_NAME = "nmaRadiusServiceFqdn";
    
    
    /** Paramter name of key. */
    private static final String KEY_NAME = "nmaRadiusServiceFqdnSpecificKey";
    
    /** Paramter name of status. */
    private static final String ROW_STATUS_NAME = "nmaRadiusServiceFqdnRowStatus";

    
	/**
	 * Runs over the fixed rows 1 to ROWS of the "network_services" window. Each row's FQDN decides
	 * whether its key, status and the next row's FQDN are usable, so the rows form a chain: an
	 * empty FQDN in row 1 disables row 2's FQDN.
	 */
	public static void initialValidation()
    {
        LOG.enter("initialValidation");
    	
        XField                  oCurrentFqdn        = null;
        XField                  oCurrentKey         = null;
        XField                  oCurrentStatus      = null;
        XField                  oNextFqdn           = null;
        
        String                  sCurrentRowIndex    = null;

        // Holds the window name.
        String sWindow = "network_services";
        
        // Rows are visited in ascending order so an empty FQDN clears the next row's FQDN before
        // that row is examined; row 2 then sees an empty value and clears row 3 in turn.
        for (int nRowIndex = 1; nRowIndex <= ROWS; nRowIndex++)
        {
            sCurrentRowIndex = String.valueOf(nRowIndex);
            
            // Get FQDN field in current row.
            oCurrentFqdn = RadiusComputator.getFieldInRow(sWindow, FQDN_NAME, sCurrentRowIndex);
            // Get key field in current row.
            oCurrentKey = RadiusComputator.getFieldInRow(sWindow, KEY_NAME, sCurrentRowIndex);
            // Get row status field in current row.
            oCurrentStatus = RadiusComputator.getFieldInRow(sWindow, ROW_STATUS_NAME, sCurrentRowIndex);
            // Get FQDN field in next row.
            oNextFqdn = null;
            // The last row has no successor, so oNextFqdn stays null there.
            if (nRowIndex < ROWS)
            {
                oNextFqdn = RadiusComputator.getFieldInRow(sWindow, FQDN_NAME, String.valueOf(nRowIndex + 1));    
            }
            
            // If we cannot find any of the fields (except oNextFqdn in the last row) abandon effort.
            if (     (null == oCurrentFqdn)
                  || (null == oCurrentKey)
                  || (null == oCurrentStatus)
                  || (   (null == oNextFqdn) 
                      && (nRowIndex < ROWS))
                )
            {
                // A row with missing fields is skipped, but later rows are still processed.
                LOG.warn(
                          "Cannot find Radius fields: nRowIndex = " + nRowIndex
                        + ", oCurrentFqdn = " + oCurrentFqdn
                        + ", oCurrentKey = " + oCurrentKey
                        + ", oCurrentStatus = " + oCurrentStatus
                        + ", oNextFqdn = " + oNextFqdn
                        );
            }
	        else
	        {
                oCurrentFqdn.set_default_value(FQDN_DEFAULT);
                
                // A non-empty FQDN enables the rest of the row and the next FQDN.
                String sFqdnValue = oCurrentFqdn.get_current_value();
                if (   (null != sFqdnValue)
                    && (!FQDN_DEFAULT.equals(sFqdnValue)))
                {
                    if (null != oNextFqdn)
                    {
                        CSSUtilities.enableField(oNextFqdn);
                    }


                    CSSUtilities.enableField(oCurrentKey);
                    CSSUtilities.enableField(oCurrentStatus);
                }
                else // oCurrentFqdn is defaulted.
                {
                    // A null FQDN is normalised to the empty default here.
                    CSSUtilities.setFieldValue(oCurrentFqdn, FQDN_DEFAULT);
                    
                    if (null != oNextFqdn)
                    {
                        CSSUtilities.disableField(oNextFqdn);
                        CSSUtilities.setFieldValue(oNextFqdn, FQDN_DEFAULT);
                    }
                    CSSUtilities.disableField(oCurrentKey);
                    CSSUtilities.setFieldValue(oCurrentKey, KEY_DEFAULT);
                    CSSUtilities.disableField(oCurrentStatus);
                    CSSUtilities.setFieldValue(oCurrentStatus, ROW_STATUS_DEFAULT);
                }
	        }
        }
        LOG.exit("initialValidation");
	}
	
    
    /**
     * 
     * Get table.sFieldName in a row specified by sRowIndex
     * @param 	p_sTableName - Table name.
     * @param 	p_sFieldName - Field name.
     * @param 	p_sRowIndex - Index of the row we are searching for the field.
     * @return 
     * 		The found field. NULL means not found.
     */
    public static XField getFieldInRow(String p_sTableName, String p_sFieldName, String p_sRowIndex)
    {
        // Rows are matched through the index field's value, not by position: the row whose index
        // field equals p_sRowIndex gives the row id, and the wanted field is the one with that
        // same row id.
        LOG.enter("getFieldInRow", new Object[] {p_sTableName, p_sFieldName, p_sRowIndex});

        XField                  oRC             = null;
        XField                  oCurrentField   = null;

        Object                  oDesiredRowId   = null;
        try
        {
            // Make sure all parameters are not null.
            if (     (null != p_sTableName)
                  && (null != p_sFieldName)
                  && (null != p_sRowIndex)
               )
            {

                // Find desired row id.
                Vector oTable = CSSUtilities.getFieldInTable(p_sTableName, INDEX_NAME);
                for (int i = 0; i < oTable.size(); ++i)
                {

                    oCurrentField = (XField) oTable.get(i);
                    // The first matching index wins if two rows carry the same index value.
                    if (   (p_sRowIndex.equals(oCurrentField.get_current_value())))
                    {
                        oDesiredRowId = oCurrentField.get_row_id();
                        break;
                    }
                }

                if (null != oDesiredRowId)
                {
                    // Search for field.
                    oTable = CSSUtilities.getFieldInTable(p_sTableName, p_sFieldName);
                    for (int i = 0; i < oTable.size(); ++i)
                    {

                        oCurrentField = (XField) oTable.get(i);
                        if (oDesiredRowId.equals(oCurrentField.get_row_id()))
                        {   // Found it!
                            oRC = oCurrentField;
                            break;
                        }
                    }
                }
                else
                {
                    // An index value absent from the table is logged and gives a null result.
                    LOG.error("getFieldInRow - Cannot find row ID: p_sRowIndex = " + p_sRowIndex);
                }
                
            }       
        }
        catch (NumberFormatException ex)
        {
            LOG.error("getFieldInRow - NumberFormatException", ex);
        }
        LOG.exit("getFieldInRow", oRC);
        return oRC;
    }



    /** 
	 * Called by the ComputatorManager when any of the dependences are fired.
	 * The method enables or disables and defaults the key and row status of the
	 * row and the FQDN of the next row, depending on the FQDN value.
	 *  
	 * @param p_vDependencies - Vector of dependencies.
     * @param p_oXWindow  -   XWindow instance that is calling the computation.
		 * @return 
		 *  An array of three object with the information require by the calling window.<br>
		 * [0] - a boolean, whether the function was successful<br>
		 * [1] - the returned value to the calling window<br>
		 * [2] - The timing offset for when the GUI needs to be updated or not<br>
		 */
	public Object[] compute( Vector p_vDependencies, Object p_oXWindow )
	{
		LOG.enter("compute", new Object[]{p_vDependencies, p_oXWindow});

        // Element 1 is always "1" and element 0 always FALSE; the effect of this computation lies
        // in the field changes made below, not in the returned value.
        Object[]   	oRC			= new Object[] {Boolean.FALSE, "1" , new Integer(0)};


        XField                  oCurrentKey         = null;
        XField                  oCurrentStatus      = null;
        XField                  oNextFqdn           = null;
        
        String                  sCurrentRowIndex    = null;
        String                  sFieldValue      	= null;
        
        try
        {		
            XWindow l_oXWindow = (XWindow) p_oXWindow;
	        if ((null == p_oXWindow) || (null == p_vDependencies))
	        { 
	        	
	            LOG.error("compute: Bad invocation of compute()!");
	        }
	        else
	        {
		        // Only act if the window is not populating.
		        if (0 == l_oXWindow.get_populating_window())
		        {
                    // Holds the window name.
                    String sWindow = l_oXWindow.get_window_name();
                    
		        	// As informed in the API doc, p_vAssociations is an alternatiing array of Name, Value
		        	for (int i = 0; (i < p_vDependencies.size() - 1); i += 2)
		        	{
		            
		        		String sParamName = (String)p_vDependencies.get(i);
		        		
		        		if (FQDN_NAME.equals(sParamName))
		        		{
							sFieldValue = (String) p_vDependencies.get(i+1);	

						}else if (INDEX_NAME.equals(sParamName))
						{
							sCurrentRowIndex =  (String) p_vDependencies.get(i+1);						
						}
		        	}
		        	if ((null != sCurrentRowIndex) && (null != sFieldValue))
					{	
						// Get key field in current row.
						oCurrentKey = RadiusComputator.getFieldInRow(sWindow, KEY_NAME, sCurrentRowIndex);
						
						// Get row status field in current row.
						oCurrentStatus = RadiusComputator.getFieldInRow(sWindow, ROW_STATUS_NAME, sCurrentRowIndex);
						
						// Get Fqdn field in next row.
						oNextFqdn = null;
						// A non-numeric index throws NumberFormatException here, which the outer
						// catch logs before anything is changed.
						int nRowIndex = Integer.parseInt(sCurrentRowIndex);
						
						if (nRowIndex < ROWS)
						{
							oNextFqdn = RadiusComputator.getFieldInRow(sWindow, FQDN_NAME, String.valueOf(nRowIndex + 1));
						}
						
						if ((null == oCurrentKey) || (null == oCurrentStatus))
						{
							LOG.warn( "compute: Error while searching for fields: sRowIndex = " 
									+ sCurrentRowIndex + ", oCurrentKey = " + oCurrentKey
									+ ", oCurrentStatus = " + oCurrentStatus);
						}
						else 
						{
							// If the FQDN is empty, the key and status should return to defaults.
							if (FQDN_DEFAULT.equals(sFieldValue))
							{
								// A value is only written when it differs, which avoids firing
								// further dependencies on an unchanged field.
								if (!KEY_DEFAULT.equals(oCurrentKey.get_current_value()))
								{
									CSSUtilities.setFieldCurrentValue(oCurrentKey, KEY_DEFAULT);
								}
								CSSUtilities.disableField(oCurrentKey);
								
								if (!ROW_STATUS_DEFAULT.equals(oCurrentStatus.get_current_value()))
								{
									CSSUtilities.setFieldCurrentValue(oCurrentStatus, ROW_STATUS_DEFAULT);
								}
								CSSUtilities.disableField(oCurrentStatus);
								
								if (null != oNextFqdn)
								{
									if (!FQDN_DEFAULT.equals(oNextFqdn.get_current_value()))
									{
										CSSUtilities.setFieldCurrentValue(oNextFqdn, FQDN_DEFAULT);
									}
									CSSUtilities.disableField(oNextFqdn);
								}
							}
							else
							{
								CSSUtilities.enableField(oCurrentKey);
								CSSUtilities.enableField(oCurrentStatus);
								if (null != oNextFqdn)
								{
									CSSUtilities.enableField(oNextFqdn);
								}

							}
						}
					}
					else if (null == sCurrentRowIndex)
					{						
						LOG.warn( "compute: Error while exctercting field values: sRowIndex = " 
								+ sCurrentRowIndex + ", sFieldValue = " + sFieldValue);
					}
		        }
		        else
		        {
		            // Logged through enter, not warn; the populating case is expected.
		            LOG.enter("compute: Window is populating - do nothing");
		        }
			}
		}
        catch (Exception ex)
        {
        	LOG.error("compute - exception thrown", ex);
        }
        LOG.exit("compute", oRC);
        
		return oRC;
	}



}
