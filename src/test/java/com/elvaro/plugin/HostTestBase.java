package com.elvaro.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import adserver.AdServer;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import sharedata.ShareDataY;

/** Plays the game's part: the ad server stand-in, an activity, and a look at what is on screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase
{
    protected static final File SAMPLE_ADS = new File("stubs/ads");
    protected AdServer mServer;
    protected Activity mActivity;

    @Before
    public void fClearSharedAds()
    {
        for (DataY.AdsType type : DataY.AdsType.values()) ShareDataY.fSetAdsLoader(type, null);
    }

    @After
    public void fStopServer()
    {
        if (mServer != null) mServer.fStop();
    }

    /** Serves the folder, builds an activity and creates the SDK on it as a game would. */
    protected YovoSDK fStart(File folder, String[] interIds, int showTime, String[] bannerIds, int align) throws Exception
    {
        mServer = new AdServer(folder);
        mActivity = Robolectric.setupActivity(Activity.class);
        return new YovoSDK(mActivity, interIds, showTime, bannerIds, align);
    }

    /** A folder with the sample images and the given banner and inter lists. */
    protected static File fFolder(String bannerList, String interList) throws Exception
    {
        Path folder = Files.createTempDirectory("ads");
        Files.write(folder.resolve("banner"), bannerList.getBytes("UTF-8"));
        Files.write(folder.resolve("inter"), interList.getBytes("UTF-8"));
        Files.createDirectory(folder.resolve("img"));
        for (File image : new File(SAMPLE_ADS, "img").listFiles()) Files.copy(image.toPath(), folder.resolve("img/" + image.getName()));
        return folder.toFile();
    }

    /** A list of the sample images named, each linking to http://ads.example/go/<name>. */
    protected static String fList(boolean isVip, String... images)
    {
        StringBuilder ads = new StringBuilder();
        for (String image : images)
            ads.append(ads.length() == 0 ? "" : ",").append("{\"image\": \"http://ads.example/img/").append(image)
                    .append(".png\", \"link\": \"http://ads.example/go/").append(image).append("\"}");
        return "{\"vip\": " + isVip + ", \"ads\": [" + ads + "]}";
    }

    /** Runs the main looper until the condition holds or the time is up. */
    protected static void fRunLooper(long millis, BooleanSupplier until) throws InterruptedException
    {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !until.getAsBoolean())
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean fBothLoaded()
    {
        return ShareDataY.fIsLoaded(DataY.AdsType.BANNER) && ShareDataY.fIsLoaded(DataY.AdsType.INTER);
    }

    /** The banners on screen and their edge: "AdMob@bottom", "own@top", both, or "none". */
    protected String fBannerOnScreen()
    {
        String onScreen = "";
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++)
        {
            View child = content.getChildAt(i);
            String edge = child.getY() < DataY.DISPLAY_HEIGHT / 2 ? "@top" : "@bottom";
            if (child instanceof AdView && child.getY() < DataY.DISPLAY_HEIGHT) onScreen += "AdMob" + edge;
            if (child instanceof ImageView && child.getVisibility() == View.VISIBLE) onScreen += "own" + edge;
        }
        return onScreen.isEmpty() ? "none" : onScreen;
    }

    /** The own interstitial's frame on screen, or null. */
    protected View fInterYovo()
    {
        View frame = mActivity.findViewById(R.id.frameYovoInterPortrait);
        return frame != null ? frame : mActivity.findViewById(R.id.frameYovoInterLandScape);
    }
}
