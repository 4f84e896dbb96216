package css.metadata.isc.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;

import java.util.Enumeration;
import java.util.Hashtable;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.misc.Constants;
import pnm.util.Audit;

/**
 * This class contains static data structures which hold the XField Objects in
 * the channel and band plan tables. Field objects are inserted into these
 * data structures during startup and are retained until the application exits. The chanTable and
 * obtTable objects are Hashtables. The data for each channel / band plan element is contained in
 * an array of XFields, one element of the array for each column in the channel / band plan table.
 * Each position in the array corresponds to a well known constant.
 */
public class TableDataStructure implements CssConstants, Constants {

	/**
	 * Tag passed to every Audit call so entries from this class can be told apart.
	 */
	private final static String FILE = "TableDataStructure";

	// Column index for different channel attributes
	public static final int CHAN_NO_INDEX = 0;
	public static final int CHAN_USAGE_INDEX = 1;
	public static final int CHAN_STATE_INDEX = 2;
	public static final int DFB_CAP_INDEX = 3;
	public static final int BSI_CAP_INDEX = 4;
	public static final int FAILSOFT_CAP_INDEX = 5;
	public static final int CC_CAP_INDEX = 6;
	public static final int CC_PREF_INDEX = 7;
	public static final int PROTECT_CAP_INDEX = 8;
	public static final int VOICE_CAP_INDEX = 9;
	public static final int TX_FREQ_INDEX = 10;
	public static final int RX_FREQ_INDEX = 11;
	public static final int SUBBAND_INDEX = 12;
	public static final int TX_BAND_ELEM_INDEX = 13;
	public static final int RX_BAND_ELEM_INDEX = 14;
	public static final int CHAN_ASSIGN_TYPE_INDEX = 15;
	public static final int TX_OTA_CHAN_NUM_INDEX = 16;
	public static final int RX_OTA_CHAN_NUM_INDEX = 17;
	public static final int BSI_CALLSIGN_INDEX = 18;
	public static final int TDMA_SLOT1_TX_OTA_INDEX = 19;
	public static final int TDMA_SLOT2_TX_OTA_INDEX = 20;
	public static final int TDMA_TX_BAND_ELEM_INDEX = 21;
	public static final int TDMA_SLOT1_RX_OTA_INDEX = 22;
	public static final int TDMA_SLOT2_RX_OTA_INDEX = 23;
	public static final int TDMA_RX_BAND_ELEM_INDEX = 24;
	public static final int SERVICE_MODE_INDEX = 26;
	public static final int CHANNEL_ACCESS_TYPE_INDEX = 25;

	public static final int RESERVED_ACCESS_CAPABLE_INDEX = 27;
	public static final int CHANNEL_PLATFORM_TYPE_INDEX = 28;
	public static final int CLASSIC_DATA_CAPABLE_INDEX = 29;

	// Number of columns in the channel table
	private final static int CHAN_MAX_COLUMN = 30;

	/**
	 * Field names matched case-insensitively against XField.get_field_name() when routing a field
	 * into its column slot.
	 */
	private final static String CHAN_INDEX_FLD = "scChlConfigIndex";
	private final static String CHAN_USAGE = "scChannelUsage";
	private final static String CHAN_STATE = "scCommonChlRequestedState";
	private final static String DFB_CAP = "scChlDfbCapable";
	private final static String BSI_CAP = "scChlBsi";
	private final static String BSI_CALLSIGN = "scChlBSIdCallsign";
	private final static String FAILSOFT_CAP = "scChlFailsoft";
	private final static String CC_CAP = "scChlControl";
	private final static String CC_PREF_LEVEL = "scChlPrefLevel";
	private final static String PROTECT_CAP = "scChlProtected";
	private final static String VOICE_CAP = "scChlVoice";
	private final static String TX_FREQ = "scChlRFTxChlFreq";
	private final static String RX_FREQ = "scChlRFRxChlFreq";
	private final static String TX_OTA_CH_NUM = "scChlTxOTAChannelNumber";
	private final static String RX_OTA_CH_NUM = "scChlRxOTAChannelNumber";
	private final static String SUBBAND = "scChlSubband";
	private final static String TX_BAND_ELEM = "scChlTxBandId";
	private final static String RX_BAND_ELEM = "scChlRxBandId";
	private final static String CHAN_ASSIGN_TYPE = "scChlExplicitFlag";
	public final static String TDMA_SLOT1_TX_OTA = "scTDMASlot1ChlTxOTAChannelNumber";
	public final static String TDMA_SLOT2_TX_OTA = "scTDMASlot2ChlTxOTAChannelNumber";
	public final static String TDMA_TX_BAND_ELEM = "scTDMAChlTxBandId";
	public final static String TDMA_SLOT1_RX_OTA = "scTDMASlot1ChlRxOTAChannelNumber";
	public final static String TDMA_SLOT2_RX_OTA = "scTDMASlot2ChlRxOTAChannelNumber";
	public final static String TDMA_RX_BAND_ELEM = "scTDMAChlRxBandId";
	public final static String SERVICE_MODE = "scChlServiceMode";
	public final static String CHANNEL_ACCESS_TYPE = "scChannelAccessType";


	public final static String CHANNEL_PLATFORM_TYPE = "scChlPlatformType";
	public final static String RESERVED_ACCESS_CAPABLE = "scChlReservedAccessCapable";
	public final static String CLASSIC_DATA_CAPABLE = "scChlASTROClassicDataCapable";



	// Column index for different band plan attributes
	public static final int BAND_PLAN_ELEMENT_INDEX = 0;
	public static final int IDENTIFIER_ENABLE_INDEX = 1;
	public static final int BASE_FREQ_INDEX = 2;
	public static final int CHAN_SPACING_INDEX = 3;
	public static final int SCR_TX_RX_OFFSET_INDEX = 4;
	public static final int SNMP_TX_RX_OFFSET_INDEX = 5;
	public static final int RX_BANDWIDTH_INDEX = 6;
	public static final int CHANNEL_TYPE_INDEX = 7;

	// Number of columns in the other band plan table
	private final static int BAND_PLAN_MAX_COLUMN = 8;
	/**
	 * Field names matched case-insensitively against XField.get_field_name() when routing a field
	 * into its band plan slot.
	 */
	private final static String BAND_PLAN_INDEX_FLD = "freqBandPlanIndex";
	private final static String VALID_FLAG = "freqBandPlanEntryValidFlag";
	private final static String BASE_FREQ = "freqBandPlanRxBaseFreq";
	private final static String CHAN_SPACING = "freqBandPlanRxChlSpacing";
	private final static String SCR_TXRX_OFFSET = "scFreqBandPlanTxRxOffset";
	private final static String SNMP_TXRX_OFFSET =  "freqBandPlanTxRxOffset";
	private final static String RX_BANDWIDTH = "freqBandPlanRxBandwidth";
	private final static String CHANNEL_TYPE_FLD = "freqBandPlanChannelType";

	/**
	 * Highest element or channel number the lookup maps can hold. Each map is allocated with one
	 * extra slot so the number can be used directly as the array index. For example, a size of 16
	 * gives indices 0..16.
	 */
	public final static int BAND_PLAN_TABLE_SIZE = 16;
	public final static int CHANNEL_TABLE_SIZE = 29;

	/**
	 * Polling interval and maximum poll count used while a window is still populating. The longest
	 * wait is roughly sleepTime * sleepCount.
	 */
	private static int sleepTime = CSSUtilities.getMetadataSleepTime();
	private static int sleepCount =	CSSUtilities.getMetadataSleepCount();

	/**
	 * Keyed by the window's internal row id. Each value is one row's fields placed by the column
	 * index constants. These stay null until initialize() finds the matching window.
	 */
	private static Hashtable<Object, XField[]> m_chanTable = null;	// add Xfields to this table
	private static Hashtable<Object, XField[]> m_obtTable = null;	// add Xfields to this table

	/**
	 * Indexed by the number parsed from the row's index field, each slot holding that row's id.
	 * Slots whose number never appeared stay null.
	 */
	private static Object[] m_obtRowIdMap = null;		// get Xfields using this table
	private static Object[] m_chanRowIdMap = null;		// get Xfields using this table

	// Builds the channel and band plan structures from the open windows.
	public static void initialize() {

			Audit.audit(1009, FILE, "initialize()");

			Enumeration windowEnum = Window.getInstances();
			while(windowEnum.hasMoreElements()) {
					XWindow win = (XWindow) windowEnum.nextElement();
					String windowName = win.get_window_name();
					// Window names are compared case-insensitively. Any other window is ignored.
					if (windowName.equalsIgnoreCase("other_band_trunking")) {
							initObtTable(win);
					} else if (windowName.equalsIgnoreCase("channel_window")) {
							initChannelTable(win);
					}
			}
			Audit.audit(1010, FILE, "Exit initialize()");
	}

	// Get the entire channel data as an XField Array for the given channel.
	// channelNo 		The channel number which uniquely identifies the row
	// Returns the array of XField s containing all the data for this channel or null if no such
	//			channel exists.

	public static XField[] getChannel(int channelNo) {
			Audit.audit(1009, FILE,
			"getChannel(): channel no. = " + channelNo);
			XField[] chanData = null;
			// A negative channel number, one above CHANNEL_TABLE_SIZE, or a table not yet built
			// all throw here. Each case is logged, and the method returns null.
			try {
					Object rowId = m_chanRowIdMap[channelNo];
					if (rowId != null)
							chanData = m_chanTable.get(rowId);
			} catch (Exception e) {
					Audit.error(FILE, e + " while trying to access channel table XField data structure for channel number "+channelNo);
					e.printStackTrace();
			}
			Audit.audit(1010, FILE, "Exit getChannel(): channelData = " + chanData);
			return chanData;
	}

	// Get the entire channel data as an XField Array for the given channel.
	// This is the alternative to getChannel(int channelNo) if we know the internal row Id of the table.
	// rowId  		The internal row Id of the table
	// Returns the array of XField s containing all the data for this channel or null if no such
	//			row exists.

	public static XField[] getChannel(Object rowId) {
			Audit.audit(1009, FILE,
						"getChannel(): row ID = " + rowId);
			// This overload has no exception guard. A null rowId, or a call made before the
			// channel table is built, throws a NullPointerException from the Hashtable.
			XField[] chanList = m_chanTable.get(rowId);
			Audit.audit(1010, FILE, "Exit getChannel(): channelData = " + chanList);
			return chanList;
	}

	// Convenience method to obtain a particular field identified by fieldIdx from the channel
	// specified by the channelNo
	// channelNo 		The channel number which uniquely identifies the row
	// fieldIdx       One of the channel column index constants

	public static XField getChannelField(int channelNo, int fieldIdx) {
			Audit.audit(1009, FILE,
						"getChannelField(): channel no. = " + channelNo + " fieldIdx = "+fieldIdx);
			XField chanField = null;
			XField[] chanInfo = getChannel(channelNo);
			if (chanInfo != null) {
					// An out-of-range fieldIdx yields null rather than an exception. A column
					// whose field was never found in the window is also null.
					if (fieldIdx >= 0 && fieldIdx < chanInfo.length)
							chanField = chanInfo[fieldIdx];
			}
			Audit.audit(1010, FILE, "Exit getChannelField(): Field = " + chanField);
			return chanField;
	}

	// Convenience method to obtain a particular field identified by fieldIdx from the channel
	// identified by the rowId.
	// rowId  		The internal row Id of the table
	// fieldIdx    One of the channel column index constants
	public static XField getChannelField(Object rowId, int fieldIdx) {
			Audit.audit(1009, FILE,
							"getChannelField(): row ID = " + rowId + " fieldIdx = "+fieldIdx);
			XField chanField = null;
			XField[] chanInfo = getChannel(rowId);
			// Returns null when the row is unknown, fieldIdx is out of range, or that column was
			// never filled.
			if (chanInfo != null && fieldIdx >= 0 && fieldIdx < chanInfo.length ) {
					chanField = chanInfo[fieldIdx];
			}
			Audit.audit(1010, FILE, "Exit getChannelField(): Field = " + chanField);
			return chanField;
	}

	// Get the entire Band element data as an XField Array for the given index.
	// elementNo  		The element number which uniquely identifies the row
	// Returns the array of XField s containing all the data for this element or null if no such
	//			element exists.
	public static XField[] getBandPlanElement(int elementNo) {
			Audit.audit(1009, FILE,
							"getBandPlanElement(): element no. = " + elementNo );
			XField[] elementData = null;
			try {
					// Out-of-range element numbers and an unbuilt table are caught here, logged,
					// and turned into a null result.
					Object rowId = m_obtRowIdMap[elementNo];
					if (rowId != null)
							elementData = m_obtTable.get(rowId);
			} catch (Exception e) {
					Audit.error(FILE, e + " while trying to access OBT XField data structure for element number "+elementNo);
					e.printStackTrace();
			}
			Audit.audit(1010, FILE, "Exit getBandPlanElement(): element Data = " + elementData);
			return elementData;
	}

	// Get the entire Band Plan element data as an XField Array for the given element.
	// This is the alternative to getBandPlanElement(int elementNo) if we know the internal row Id of the table.
	// rowId  		The internal row Id of the table
	// Returns the array of XField s containing all the data for this element or null if no such
	//			row exists.
	public static XField[] getBandPlanElement(Object rowId) {
			Audit.audit(1009, FILE,
							"getBandPlanElement(): row ID = " + rowId);
			// There is no guard here. A null rowId, or a call made before the band plan table is
			// built, throws a NullPointerException.
			XField[] elementList = m_obtTable.get(rowId);
			Audit.audit(1010, FILE, "Exit getBandPlanElement(): element Data = " + elementList);
			return elementList;
	}

	// Convenience method to obtain a particular field identified by fieldIdx from the Band plan
	// element specified by the elementNo
	// elementNo 		The element number which uniquely identifies the row
	// fieldIdx       One of the band plan column index constants
	public static XField getBandPlanField(int elementNo, int fieldIdx) {
			Audit.audit(1009, FILE,
								"getBandPlanField(): element no. = " + elementNo + " fieldIdx = "+fieldIdx);
			XField elementField = null;
			XField[] elementInfo = getBandPlanElement(elementNo);
			if (elementInfo != null && fieldIdx >= 0 && fieldIdx < elementInfo.length ) {
						elementField = elementInfo[fieldIdx];
			}
			Audit.audit(1010, FILE, "Exit getChannelField(): Field = " + elementField);
			return elementField;
	}

	// Convenience method to obtain a particular field identified by fieldIdx from the band plan
	// element specified by the rowId.
	// rowId  		The internal row Id of the table
	// fieldIdx    One of the band plan column index constants
	public static XField getBandPlanField(Object rowId, int fieldIdx) {
			Audit.audit(1009, FILE,
									"getBandPlanField(): row ID. = " + rowId + " fieldIdx = "+fieldIdx);
			XField elementField = null;
			XField[] elementInfo = getBandPlanElement(rowId);
			// Only the upper bound is checked. A negative fieldIdx throws
			// ArrayIndexOutOfBoundsException to the caller.
			if (elementInfo != null && fieldIdx < elementInfo.length ) {
					elementField = elementInfo[fieldIdx];
			}
			Audit.audit(1010, FILE, "Exit getChannelField(): Field = " + elementField);
			return elementField;
	}

	/**
	* Initialize the OBT table XFields table. The XFields for individual rows are obtained via the
	* getTableFieldsInWindow() method of the parent window and populated into the table one by one.
	*/
	private static void initObtTable(XWindow win) {
			Audit.audit(1009, FILE, "initObtTable(): win = " + win);
			int i = 0;
			try {
					// Waits while the window reports populating (== 1), but gives up after
					// sleepCount polls and builds from whatever fields exist by then. An interrupt
					// ends the wait early, is logged, and the build still proceeds.
					while (i < sleepCount && win.get_populating_window() == 1) {
							Thread.sleep(sleepTime);
							i++;
					}
			} catch (Exception e) {
					Audit.audit(1002, FILE,
								e.toString() + " : While waiting for OBT table to be populated");
			}
			// Fresh containers are created each time, so a rebuild drops rows that have since
			// disappeared.
			m_obtTable = new Hashtable<Object, XField[]>();
			m_obtRowIdMap = new Object[BAND_PLAN_TABLE_SIZE + 1];
			Enumeration tableFields = win.getTableFieldsInWindow();
			// Fields arrive one at a time in any order. A row's array is created on the first
			// field seen for its row id, and later fields of the same row fill their slots.
			while(tableFields.hasMoreElements()) {
					XField f = (XField) tableFields.nextElement();
					String fieldName = f.get_field_name();
					Object rowId = f.get_row_id();
					// Now get the Band plan element array which contains the fields for this row
					XField[] elementData = m_obtTable.get(rowId);
					if(null == elementData) {
							elementData = new XField[BAND_PLAN_MAX_COLUMN];
							m_obtTable.put(rowId,elementData);
					}
					// When the same row supplies a field name twice, the later field replaces the
					// earlier one. Field names that match no constant are skipped.
					if(fieldName.equalsIgnoreCase(BAND_PLAN_INDEX_FLD)) {
							elementData[BAND_PLAN_ELEMENT_INDEX] = f;
							try {
									// A value outside 0..BAND_PLAN_TABLE_SIZE also fails at the
									// array store and lands in the same catch, logged with the
									// non-numeric message. The row stays in m_obtTable but cannot
									// be reached by element number.
									int element = Integer.parseInt(f.get_current_value());
									m_obtRowIdMap[element] = rowId;
							} catch(Exception e) {
									Audit.error(FILE, "Band Plan Element index field has a non-numeric value");
							}
					} else if(fieldName.equalsIgnoreCase(BASE_FREQ)) {
							elementData[BASE_FREQ_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(CHAN_SPACING)) {
							elementData[CHAN_SPACING_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(SCR_TXRX_OFFSET)) {
							elementData[SCR_TX_RX_OFFSET_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(SNMP_TXRX_OFFSET)) {
							elementData[SNMP_TX_RX_OFFSET_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(RX_BANDWIDTH)) {
							elementData[RX_BANDWIDTH_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(VALID_FLAG)) {
							elementData[IDENTIFIER_ENABLE_INDEX] = f;
					}  else if(fieldName.equalsIgnoreCase(CHANNEL_TYPE_FLD)) {
							elementData[CHANNEL_TYPE_INDEX] = f;
					}
			}
			Audit.audit(1010, FILE, "Exit initObtTable()");
	}

	/**
		* Initialize the channel table XFields table. The XFields for individual rows are obtained via the
		* getTableFieldsInWindow() method of the parent window and populated into the table one by one.
		*/

	private static void initChannelTable(XWindow win) {
			Audit.audit(1009, FILE, "initChannelTable(): win = " + win);
			int i = 0;
			try {
					// This wait follows the same rules as the band plan table: bounded by
					// sleepCount polls, and it proceeds with a partial window on timeout or
					// interrupt.
					while (i < sleepCount && win.get_populating_window() == 1) {
							Thread.sleep(sleepTime);
							i++;
					}
			} catch (Exception e) {
					Audit.audit(1002, FILE,
							e.toString() + " : While waiting for Channel table to be populated");
			}
			// Both channel structures are replaced together, so the number map never points at row
			// ids from an earlier build.
			m_chanTable = new Hashtable<Object, XField[]>();
			m_chanRowIdMap = new Object[CHANNEL_TABLE_SIZE+1];
			Enumeration tableFields = win.getTableFieldsInWindow();
			while(tableFields.hasMoreElements()) {
					XField f = (XField) tableFields.nextElement();
					String fieldName = f.get_field_name();
					Object rowId = f.get_row_id();
					// Now get the channel array which contains the channel info for this row
					XField[] chanData = m_chanTable.get(rowId);
					if(null == chanData) {
							chanData = new XField[CHAN_MAX_COLUMN];
							m_chanTable.put(rowId,chanData);
					}
					if(fieldName.equalsIgnoreCase(CHAN_INDEX_FLD)) {
							chanData[CHAN_NO_INDEX] = f;
							try {
									// A channel number outside 0..CHANNEL_TABLE_SIZE throws on the
									// array store and is caught and logged as non-numeric. The row
									// data remains reachable only by row id.
									int channel = Integer.parseInt(f.get_current_value());
									m_chanRowIdMap[channel] = rowId;
							} catch(Exception e) {
									Audit.error(FILE, "Channel Number field has a non-numeric value");
							}
					} else if(fieldName.equalsIgnoreCase(CHAN_USAGE)) {
							chanData[CHAN_USAGE_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(CHAN_STATE)) {
							chanData[CHAN_STATE_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(DFB_CAP)) {
							chanData[DFB_CAP_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(BSI_CAP)) {
							chanData[BSI_CAP_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(FAILSOFT_CAP)) {
							chanData[FAILSOFT_CAP_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(CC_CAP)) {
							chanData[CC_CAP_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(CC_PREF_LEVEL)) {
							chanData[CC_PREF_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(PROTECT_CAP)) {
							chanData[PROTECT_CAP_INDEX]  = f;
					} else if(fieldName.equalsIgnoreCase(VOICE_CAP)) {
							chanData[VOICE_CAP_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(TX_FREQ)) {
							chanData[TX_FREQ_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(RX_FREQ)) {
							chanData[RX_FREQ_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(SUBBAND)) {
							chanData[SUBBAND_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(TX_BAND_ELEM)) {
							chanData[TX_BAND_ELEM_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(BSI_CALLSIGN)) {
							chanData[BSI_CALLSIGN_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(RX_BAND_ELEM)) {
							chanData[RX_BAND_ELEM_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(CHAN_ASSIGN_TYPE)) {
							chanData[CHAN_ASSIGN_TYPE_INDEX]  = f;
					} else if(fieldName.equalsIgnoreCase(TX_OTA_CH_NUM)) {
							chanData[TX_OTA_CHAN_NUM_INDEX]  = f;
					} else if(fieldName.equalsIgnoreCase(RX_OTA_CH_NUM)) {
							chanData[RX_OTA_CHAN_NUM_INDEX]  = f;
					} else if(fieldName.equalsIgnoreCase(TDMA_SLOT1_TX_OTA)) {
							chanData[TDMA_SLOT1_TX_OTA_INDEX]  = f;
					} else if(fieldName.equalsIgnoreCase(TDMA_SLOT2_TX_OTA)) {
							chanData[TDMA_SLOT2_TX_OTA_INDEX]  = f;
					} else if(fieldName.equalsIgnoreCase(TDMA_TX_BAND_ELEM)) {
							chanData[TDMA_TX_BAND_ELEM_INDEX]  = f;
					} else if(fieldName.equalsIgnoreCase(TDMA_SLOT1_RX_OTA)) {
							chanData[TDMA_SLOT1_RX_OTA_INDEX]  = f;
					} else if(fieldName.equalsIgnoreCase(TDMA_SLOT2_RX_OTA)) {
							chanData[TDMA_SLOT2_RX_OTA_INDEX]  = f;
					} else if(fieldName.equalsIgnoreCase(TDMA_RX_BAND_ELEM)) {
							chanData[TDMA_RX_BAND_ELEM_INDEX]  = f;
					} else if(fieldName.equalsIgnoreCase(SERVICE_MODE)) {
							chanData[SERVICE_MODE_INDEX]  = f;
					} else if(fieldName.equalsIgnoreCase(CHANNEL_ACCESS_TYPE)) {
							chanData[CHANNEL_ACCESS_TYPE_INDEX]  = f;
					} else if(fieldName.equalsIgnoreCase(RESERVED_ACCESS_CAPABLE)) {
							chanData[RESERVED_ACCESS_CAPABLE_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(CHANNEL_PLATFORM_TYPE)) {
							chanData[CHANNEL_PLATFORM_TYPE_INDEX] = f;
					} else if(fieldName.equalsIgnoreCase(CLASSIC_DATA_CAPABLE)) {
							chanData[CLASSIC_DATA_CAPABLE_INDEX] = f;
					}
			}
			Audit.audit(1010, FILE, "Exit initChannelTable()");
	}
}
