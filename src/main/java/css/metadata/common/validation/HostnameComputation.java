package css.metadata.common.validation;

import css.core.appservices.mas.MetadataAcquisitionService;
import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * Class that is used for setting default value of the host name field. If a
 * domain name is set, it returns the current host name. If there is no domain
 * name, it returns an empty string and triggers a system name update.
 */

public final class HostnameComputation implements ComputationIfc 
{
	/**
	 * Logger for this class. 
	 */
	private static final CssLogger	LOG	= CssLogger
											.getCssLogger(HostnameComputation.class);

	/**
	 * minimum number of characters for hostName
	 */
	private static final int		hostNameMinLength	= 2;


	/**
	 * Method which does the actual work to set the default value of the field.
     * 
     * Returns {boolean = MAY_USE_TEMP_VALUE, Object = value, int = fieldView 
     * number if there is update synchronous to the "write" to the field}
     * 
     * @param 	arg0 Collection of parameters to the computation. Any reference
     * 				fields that don't currently exist should be included as a 
	 * 				name/value pair of Strings.
     * @param 	arg1 Reference to the XWindow that is calling the computation.
     * 				Cast as an Object - but may be cast back as an XWindow.
     * 
	 * @return 	the result array; element 1 holds the host name, an empty
	 * 			string or null
	 */
	public final Object[] compute( Vector<String> arg0, Object arg1 )
	{
		LOG.enter( "HostnameComputation::compute", new Object[]
		{
				arg0, arg1
		} );
        // Element 0 is never set to TRUE here, so the caller never takes this result as a
        // temporary value; element 2 stays 0 on every path.
        Object[]            l_rc                  	= new Object[] 
       	{ 
       		Boolean.FALSE, // mbRetVal
            null, // moRetVal (field value)
            new Integer(0) // moRetVal (update state)
        }; 

        //get the hostname and domain name. If domain exists not blank, get the hostname.		
		XWindow l_oXWindow = (XWindow) arg1;
        
        // Check for populating window
        if (0 == l_oXWindow.get_populating_window())
        {
            // Get the current window name
            String              l_sWindowName           = l_oXWindow.get_window_name(); 
            XField              l_oDomainNameField      = CSSUtilities.getField(l_sWindowName, "nmaRequestedDnsDomainName");
            
            // Make sure the oXField exists
            if(null != l_oDomainNameField)
            {
                XField              l_oFieldHostName        = CSSUtilities.
                                                                            getField(l_sWindowName, "nmaRequestedDnsHostName");
                
                // Make sure the oXField exists
                if(null != l_oFieldHostName)
                {
                    //get the domainname and hostname field values
                    String domainName = l_oDomainNameField.get_current_value();
                    
            		// Compare with non-empty string
                    if ( (null == domainName)|| ("".equals(domainName)) ||
                            (0 == l_oDomainNameField.get_field_state()))
                    {

                        // An absent, empty or state-0 domain field yields an empty host name, and
                        // the system name is recomputed from it.
                        l_rc[0] = Boolean.FALSE; // False: do not update field
                        l_rc[1] = ""; 
                        
                        //trigger system name update
                        SysNameValidator.triggerSysNameUpdate(null);

                    }
                    else
                    {
                        String hostName = l_oFieldHostName.get_current_value();
                        // The device name only gates the branch; it is not used in the result.
                        String deviceName = MetadataAcquisitionService.getDeviceName();
                        if (null != deviceName)
                        {
                            // A host name shorter than two characters leaves element 1 null, so a
                            // one-letter value is not echoed back.
                            if (  (null != hostName) && (hostName.length() >= hostNameMinLength))
                        	{
                        		
                        		l_rc[0] = Boolean.FALSE; // False: do not update field
                                l_rc[1] = hostName; 
                        	} 	    	
                        }else {
                            LOG.warn("deviceName is null");
                        }
                        
                    }
                }
            }
        }
        
        LOG.exit( "HostnameComputation::compute", l_rc );
		return( l_rc );
	}
}
