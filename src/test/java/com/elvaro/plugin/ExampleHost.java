/*
 * Runs two game sessions and prints the loading state, the server requests, the banner and the
 * interstitial instead of asserting them. The first session uses AdMob's test banner id and
 * expects it at the bottom. The second clears the shared ads and uses a malformed id, so the own
 * banner shows at the top.
 */
package com.elvaro.plugin;

import android.view.ViewGroup;

import org.junit.Test;
import sharedata.ShareDataY;

/**
 * The start: plays the game's part under Robolectric on the sample ads in stubs/ads and prints
 * what is on screen. Run it with `mvn -q test -Dtest=ExampleHost`.
 */
public class ExampleHost extends HostTestBase
{
    @Test
    public void fPlay() throws Exception
    {
        fRound(DataY.TEST_BANNER_ID, DataY.BANNER_ALIGN_BOTTOM, "AdMob@bottom");
        fStopServer();
        // The shared loaders are static and outlive the SDK, so they are cleared to make the
        // second session load afresh.
        fClearSharedAds();
        fRound("not-an-ad-unit-id", DataY.BANNER_ALIGN_TOP, "own@top");
    }

    private void fRound(String bannerId, int align, String expected) throws Exception
    {
        System.out.println("Game starts YovoSDK with AdMob banner id " + bannerId + ", banner at the " + (align == DataY.BANNER_ALIGN_TOP ? "top" : "bottom"));
        YovoSDK sdk = fStart(SAMPLE_ADS, new String[]{DataY.TEST_INTER_ID}, 30, new String[]{bannerId}, align);
        // Waits for both own lists as well as the banner, so the printout below reads loaded
        // loaders.
        fRunLooper(5000, () -> fBothLoaded() && fBannerOnScreen().equals(expected));
        System.out.println("  own ads loaded: banner " + ShareDataY.fIsLoaded(DataY.AdsType.BANNER)
                + " (VIP " + ShareDataY.fGetAdsLoader(DataY.AdsType.BANNER).fIsVIP() + "), inter "
                + ShareDataY.fIsLoaded(DataY.AdsType.INTER) + " (VIP " + ShareDataY.fGetAdsLoader(DataY.AdsType.INTER).fIsVIP() + ")");
        System.out.println("  requests: " + mServer.fGetRequests());
        System.out.println("  banner on screen: " + fBannerOnScreen() + ", " + sdk.fGetBannerHeight() + " px tall");
        sdk.fShowInter();
        fRunLooper(0, () -> true);
        System.out.println("  fShowInter(): own interstitial on screen: " + (fInterYovo() != null));
        // Child 1 of the frame is the close button, which is added after the image.
        if (fInterYovo() != null)
        {
            ((ViewGroup) fInterYovo()).getChildAt(1).performClick();
            System.out.println("  Close tapped: own interstitial on screen: " + (fInterYovo() != null));
        }
        sdk.fFinish();
    }
}
