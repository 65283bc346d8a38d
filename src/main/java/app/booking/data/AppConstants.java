/*
 * Holds app-wide static values: two provider keys, character arrays that start empty and are
 * filled at runtime, and the cache folder path. Loading the class reads the application context
 * and instance, so it should only be touched after the application object is set up.
 */
package app.booking.data;

import jp.sybetix.app.android.R;

import java.io.File;

import jp.co.calralix.sybetix.SybetixApplication;

public class AppConstants {

    public static String noticeUrl = "https://atone.be/lp/notice/202008_payment/";

    public static String providerFirebase = "firebase";
    public static String providerEmail = "email";

    public static char[] blankCharsA = new char[]{};
    public static char[] blankCharsB = new char[]{};
    public static char[] blankCharsC = new char[]{};
    public static char[] blankCharsD = new char[]{};
    public static char[] blankCharsE = new char[]{};
    public static char[] blankCharsF = new char[]{};
    // Filled at start from the back-end setting (SybetixApplication.loadBackendSettings).
    public static char[] PARSE_SERVER = new char[]{};
    public static char[] WEB_SOCKET_URL = new char[]{};

    static {
        // the looked-up app name is not used
        SybetixApplication.getAppContext().getString(R.string.app_name);
    }

    /**
     * Computed once at class load as the external cache directory plus a "Cached" child, and fixed
     * for the rest of the process.
     */
    public static final String cacheDirectory = SybetixApplication.getInstance().getExternalCacheDir() + File.separator + "Cached";

}
