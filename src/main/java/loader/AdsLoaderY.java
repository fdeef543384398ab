package loader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The own ads of one type: the list {"vip": ..., "ads": [{"image": ..., "link": ...}]} and each
 * ad's image. The constructor downloads them, so it must run off the UI thread.
 */
public class AdsLoaderY
{
    public static class AdY
    {
        public final Bitmap mImage;
        public final String mLink;

        AdY(Bitmap image, String link)
        {
            mImage = image;
            mLink = link;
        }
        public void fOpenLink(Activity activity)
        {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mLink)));
        }
    }

    private final List<AdY> mAds = new ArrayList<>();
    private boolean mIsVIP;
    private int mNextAd;

    public AdsLoaderY(String listUrl)
    {
        JSONArray ads;
        try
        {
            JSONObject list = new JSONObject(new String(fDownload(listUrl), "UTF-8"));
            mIsVIP = list.optBoolean("vip");
            ads = list.getJSONArray("ads");
        }
        catch (Exception e)
        {
            // A list that can't be read leaves the loader empty.
            e.printStackTrace();
            return;
        }
        for (int i = 0; i < ads.length(); i++)
        {
            try
            {
                JSONObject ad = ads.getJSONObject(i);
                byte[] image = fDownload(ad.getString("image"));
                Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                // An ad whose image fails is left out.
                if (bitmap != null) mAds.add(new AdY(bitmap, ad.getString("link")));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private static byte[] fDownload(String url) throws Exception
    {
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    public boolean fIsLoaded() { return !mAds.isEmpty(); }
    public boolean fIsVIP() { return mIsVIP; }

    /** The ads in turn, from the first again after the last. Call only when loaded. */
    public synchronized AdY fGetNextAd()
    {
        AdY ad = mAds.get(mNextAd);
        mNextAd = (mNextAd + 1) % mAds.size();
        return ad;
    }
}
