/*
 * Collects process-wide screen, banner-size and package values in static fields, and defines the
 * ad network and ad type enums shared by the banner and interstitial code. fInit fills the static
 * fields from an Activity. It must run before anything reads DISPLAY_* or BANNER_* values, because
 * they stay zero until then. The request tail is a separate synchronized slot that stays null
 * until it is set.
 */
package com.elvaro.plugin;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

public class DataY
{
    public final static String TEST_BANNER_ID = "ca-app-pub-0000000000000000/0000000000";
    public final static String TEST_INTER_ID = "ca-app-pub-0000000000000000/0000000001";

    public final static String DOMAIN = "http://ads.example/";
    public static int DISPLAY_WIDTH, DISPLAY_HEIGHT, DISPLAY_HEIGHT_DP;
    public static int BANNER_WIDTH_PX, BANNER_HEIGHT_PX;
    public static int SCREEN_ORIENTATION;
    public static String PACKAGE_NAME, VERSION_CODE, VERSION_NAME;

    /**
     * Reads the window size in pixels and the current orientation, then the package name and
     * version, falling back to fixed literals when the lookup yields null. It finally derives the
     * banner height from the screen height in dp.
     */
    public static void fInit(Activity activity)
    {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        DISPLAY_WIDTH = metrics.widthPixels;
        DISPLAY_HEIGHT = metrics.heightPixels;
        SCREEN_ORIENTATION = activity.getResources().getConfiguration().orientation;

        PackageInfo packageInfo = fGetPackageInfo(activity);
        PACKAGE_NAME = packageInfo != null ? packageInfo.packageName : "com.example.carwash";
        VERSION_NAME = packageInfo != null ? packageInfo.versionName : "1.0.1";
        VERSION_CODE = packageInfo != null ? String.valueOf(packageInfo.versionCode) : "1";

        // Высота баннера в пикселях зависит от высоты экрана в dp
        float density = activity.getResources().getDisplayMetrics().density;
        // Example: 1920 px at density 3.0 gives 640 dp, which is at most 720, so the banner is 50
        // × 3 = 150 px. 2560 px at density 2.0 gives 1280 dp, so the banner is 90 × 2 = 180 px.
        DISPLAY_HEIGHT_DP = (int) (DISPLAY_HEIGHT / density);
        if (DISPLAY_HEIGHT_DP <= 720) BANNER_HEIGHT_PX = (int) (50 * density);
        else BANNER_HEIGHT_PX = (int) (90 * density);
        // The banner spans the full pixel width of the display.
        BANNER_WIDTH_PX = DISPLAY_WIDTH;
    }
    /**
     * Returns null when there is no PackageManager or the package is not found, and fInit then
     * uses its fallback values.
     */
    private static PackageInfo fGetPackageInfo(Activity activity)
    {
        PackageManager manager = activity.getPackageManager();
        if (manager != null)
        {
            try
            {
                return manager.getPackageInfo(activity.getPackageName(), 0);
            }
            catch (PackageManager.NameNotFoundException ignored) { }
        }
        return null;
    }
    public enum AdsNetworks { NO_NETWORK, VIP, YOVO, ADMOB, FACEBOOK}

    public enum AdsType
    {
        BANNER("banner"), INTER("inter");
        /**
         * Lowercase key for the ad type, set once per constant.
         */
        public String NAME;
        AdsType(String name)
        {
            NAME = name;
        }
    }

    public final static int BANNER_ALIGN_TOP = 0, BANNER_ALIGN_BOTTOM = 1;
    private static String REQUEST_TAIL;
    /**
     * The getter and setter are synchronized so that a value written on one thread is seen by
     * readers on other threads.
     */
    public static synchronized void fSetRequestTail(String requestTail){ REQUEST_TAIL = requestTail;}
    public static synchronized String fGetRequestTail(){return REQUEST_TAIL;}
}
