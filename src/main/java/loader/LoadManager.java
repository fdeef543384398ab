package loader;

import android.app.Activity;

import com.elvaro.plugin.DataY;

import java.net.URLEncoder;

import sharedata.ShareDataY;
import talsaTia.BannerManager;

public class LoadManager
{
    /**
     * Sets the request tail, starts the banner manager and loads the own ads of each type on one
     * background thread. A type whose list fails stays unloaded; there is no retry.
     */
    public static void fLoad(Activity activity, BannerManager bannerManager)
    {
        DataY.fSetRequestTail("?package=" + fEncode(DataY.PACKAGE_NAME) + "&version_code=" + fEncode(DataY.VERSION_CODE)
                + "&version_name=" + fEncode(DataY.VERSION_NAME));
        bannerManager.fLoad();
        Thread loadThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                for (DataY.AdsType type : DataY.AdsType.values())
                    ShareDataY.fSetAdsLoader(type, new AdsLoaderY(DataY.DOMAIN + type.NAME + DataY.fGetRequestTail()));
            }
        });
        loadThread.setDaemon(true);
        loadThread.start();
    }

    private static String fEncode(String value)
    {
        try
        {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            throw new RuntimeException(e);
        }
    }
}
