/*
 * Holds app-wide static strings: an API secret, three store links and two AdMob unit IDs, readable
 * from any class without an instance.
 */
package evtatec.camera4k.photoeditor;

public class Constant {
    public final static String API_SECRET = "YOUR_API_SECRET";//change API Secret in here

    //Change Link here
    public final static String LINK_MOREAPP = "https://play.google.com/store/apps/developer?id=Example+Studio";
    public final static String LINK_MOREGAME = "https://play.google.com/store/apps/developer?id=Example+Studio";
    public final static String LINK_MORESELF = "https://play.google.com/store/apps/developer?id=Example+Studio";


    //Set Google Admob ID here
    public static String keyAdmob_Baner = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Both AdMob IDs lack final, so code may reassign them at runtime.
     */
    public static String keyAdmob_FullBaner = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

}
