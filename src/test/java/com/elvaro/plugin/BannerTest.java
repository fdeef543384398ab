/*
 * Drives the banner through YovoSDK against the local ad server and reads the result from the
 * content view with fBannerOnScreen. The tests cover an AdMob id that loads, failing ids that fall
 * back to the own banner, a VIP list that puts the own banner first, pause and finish, and the
 * banner height by screen size.
 */
package com.elvaro.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BannerTest extends HostTestBase
{
    @Test
    public void fWellFormedIdGivesAdmobBannerAndHideShowsNone() throws Exception
    {
        YovoSDK sdk = fStart(SAMPLE_ADS, new String[0], 30, new String[]{DataY.TEST_BANNER_ID}, DataY.BANNER_ALIGN_BOTTOM);
        // Waits up to five seconds, because the own ads load on a background thread and the stub
        // posts the AdMob answer to the main looper.
        fRunLooper(5000, () -> fBannerOnScreen().equals("AdMob@bottom"));
        assertEquals("AdMob@bottom", fBannerOnScreen());
        sdk.fAdsBannerHide(true);
        // A condition that never holds makes the looper run the full 2.5 seconds before the screen
        // is read.
        fRunLooper(2500, () -> false);
        assertEquals("none", fBannerOnScreen());
        sdk.fAdsBannerHide(false);
        fRunLooper(0, () -> true);
        assertEquals("AdMob@bottom", fBannerOnScreen());
    }

    @Test
    public void fFailingIdsGiveOwnBannerThatOpensItsLink() throws Exception
    {
        // Neither id matches the stub's AdMob id form, so both fail and the own banner takes their
        // place.
        fStart(SAMPLE_ADS, new String[0], 30, new String[]{"bad-id", "ca-app-pub-1/2"}, DataY.BANNER_ALIGN_TOP);
        fRunLooper(5000, () -> fBannerOnScreen().equals("own@top"));
        assertEquals("own@top", fBannerOnScreen());
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof ImageView) content.getChildAt(i).performClick();
        // The assertion expects the sample banner list to start with the banner_blue ad.
        assertEquals("http://ads.example/go/banner_blue", shadowOf(mActivity).getNextStartedActivity().getDataString());
    }

    @Test
    public void fVipListGivesOwnBannerBeforeAdmob() throws Exception
    {
        fStart(fFolder(fList(true, "banner_green"), fList(false, "inter_orange")),
                new String[0], 30, new String[]{DataY.TEST_BANNER_ID}, DataY.BANNER_ALIGN_BOTTOM);
        fRunLooper(5000, () -> fBannerOnScreen().equals("own@bottom"));
        assertEquals("own@bottom", fBannerOnScreen());
    }

    @Test
    public void fPauseAndFinishStopTheCheckLoop() throws Exception
    {
        YovoSDK sdk = fStart(SAMPLE_ADS, new String[0], 30, new String[0], DataY.BANNER_ALIGN_BOTTOM);
        sdk.fOnPause(true);
        fRunLooper(2500, () -> false);
        // Loading runs on its own thread, so the own ads finish even while the SDK is paused, yet
        // no banner appears.
        assertEquals(true, fBothLoaded());
        assertEquals("none", fBannerOnScreen());
        sdk.fFinish();
        sdk.fOnPause(false);
        fRunLooper(2500, () -> false);
        assertEquals("none", fBannerOnScreen());
    }

    @Test
    public void fBannerHeightIs50dpUpTo720dpElse90dp() throws Exception
    {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        // At xhdpi (2 px per dp), a screen 640 dp tall gives 50 dp = 100 px and one 800 dp tall
        // gives 90 dp = 180 px.
        assertEquals(100, fStart(SAMPLE_ADS, new String[0], 30, new String[0], DataY.BANNER_ALIGN_TOP).fGetBannerHeight());
        // Stops the first server before fStart makes a new one, because each server sets itself as
        // the JVM's HTTP proxy.
        fStopServer();
        RuntimeEnvironment.setQualifiers("w360dp-h800dp-xhdpi");
        assertEquals(180, fStart(SAMPLE_ADS, new String[0], 30, new String[0], DataY.BANNER_ALIGN_TOP).fGetBannerHeight());
    }
}
