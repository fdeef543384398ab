/*
 * Checks the interstitial through YovoSDK with no banner ids, and each test first waits for both
 * own lists to load. The helper fShowInter calls the SDK, drains the main looper and returns the
 * own interstitial frame or null, so a null result means no own inter was shown.
 */
package com.elvaro.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

public class InterTest extends HostTestBase
{
    private YovoSDK fStartLoaded(File folder, String[] interIds, int showTime) throws Exception
    {
        YovoSDK sdk = fStart(folder, interIds, showTime, new String[0], DataY.BANNER_ALIGN_BOTTOM);
        fRunLooper(5000, HostTestBase::fBothLoaded);
        return sdk;
    }

    private View fShowInter(YovoSDK sdk) throws Exception
    {
        sdk.fShowInter();
        fRunLooper(0, () -> true);
        return fInterYovo();
    }

    @Test
    public void fOwnInterShowsInBothOrientationsAndCloses() throws Exception
    {
        for (String orientation : new String[]{"port", "land"})
        {
            RuntimeEnvironment.setQualifiers(orientation);
            // Clears the loaders left from the previous orientation, so fStartLoaded waits for
            // fresh ones.
            fClearSharedAds();
            View inter = fShowInter(fStartLoaded(SAMPLE_ADS, new String[0], 30));
            // After the frame id check, child 0 (the image) opens its link and child 1 (the close
            // button) removes the frame.
            assertEquals(orientation.equals("land") ? R.id.frameYovoInterLandScape : R.id.frameYovoInterPortrait, inter.getId());
            ((ViewGroup) inter).getChildAt(0).performClick();
            assertEquals("http://ads.example/go/inter_orange", shadowOf(mActivity).getNextStartedActivity().getDataString());
            ((ViewGroup) inter).getChildAt(1).performClick();
            assertNull(fInterYovo());
            fStopServer();
        }
    }

    @Test
    public void fSecondInterWithinShowTimeShowsNothing() throws Exception
    {
        YovoSDK sdk = fStartLoaded(SAMPLE_ADS, new String[0], 30);
        ((ViewGroup) fShowInter(sdk)).getChildAt(1).performClick();
        // A second call within 30 seconds is throttled even though the first inter was closed.
        assertNull(fShowInter(sdk));
        // Moves Robolectric's clock past the 30-second window, which SystemClock.elapsedRealtime
        // follows.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        assertNotNull(fShowInter(sdk));
    }

    @Test
    public void fWellFormedIdShowsAdmobInterAfterAFailedOne() throws Exception
    {
        // The SDK reverses the ids, so the malformed one is tried first.
        YovoSDK sdk = fStartLoaded(fFolder(fList(false, "banner_blue"), fList(false, "inter_orange")),
                new String[]{DataY.TEST_INTER_ID, "bad-id"}, 30);
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        int children = content.getChildCount();
        // The non-VIP own list loses to the loaded AdMob inter, so no own frame appears.
        assertNull(fShowInter(sdk));
        // The test expects the shown AdMob interstitial to be the next child of the content view,
        // as a plain View.
        assertEquals(View.class, content.getChildAt(children).getClass());
    }

    @Test
    public void fInterHideClosesAndBlocksUntilShownAgain() throws Exception
    {
        // A showTime of 0 removes the throttle, so only hiding can block a show.
        YovoSDK sdk = fStartLoaded(SAMPLE_ADS, new String[0], 0);
        assertNotNull(fShowInter(sdk));
        sdk.fAdsInterHide(true);
        fRunLooper(0, () -> true);
        assertNull(fInterYovo());
        assertNull(fShowInter(sdk));
        sdk.fAdsInterHide(false);
        assertNotNull(fShowInter(sdk));
    }
}
