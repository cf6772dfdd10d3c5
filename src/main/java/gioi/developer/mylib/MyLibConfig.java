/*
 * Compile-time constants for the library: per-developer ID and hash strings, the developer name,
 * and the server base address from which both API endpoint URLs are built.
 */
package gioi.developer.mylib;

public class MyLibConfig {
    
    public final static String DEVELOPER_ID_STARTAPP_DANGVANGIOINEW = "STARTAPP_DEVELOPER_ID_1";   
    public final static String DEVELOPER_ID_STARTAPP_TONYDAM1990 = "STARTAPP_DEVELOPER_ID_2";
    
    public final static String DEVELOPER = "Example+Studio";
    
    // The server's address; the system property mylib.server points it elsewhere
    public final static String SERVER = System.getProperty("mylib.server", "https://203.0.113.10");
    
    /**
     * Both endpoints are concatenated from SERVER when the class initializes, so the mylib.server
     * property must be set before this class is first touched.
     */
    public final static String LINK_NEW_API = SERVER + "/API/Android/CheckUpdate_MoreApp/more_app.php";
    
    public final static String LINK_CHECK_UPDATE_VERSION = SERVER + "/API/Android/CheckUpdate_MoreApp/check_update.php";
    
    public final static String MOBILE_CORE_DEVELOPER_HASH_DANGVANGIOINEW = "MOBILECORE_DEVELOPER_HASH_1";
	
	public final static String MOBILE_CORE_DEVELOPER_HASH_TONYDAM1990 = "MOBILECORE_DEVELOPER_HASH_2";
	
	public final static boolean DEBUG_MODE = false;
}
