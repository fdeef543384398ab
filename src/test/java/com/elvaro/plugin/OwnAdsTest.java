/*
 * Starts the SDK on generated lists and checks what the own-ads loaders read: the VIP flags, the
 * ad counts, the request tail, and how bad input is left out.
 */
package com.elvaro.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import loader.AdsLoaderY;
import org.junit.Test;
import sharedata.ShareDataY;

public class OwnAdsTest extends HostTestBase
{
    /**
     * Counts the ads by cycling fGetNextAd until the first ad object comes back: with two ads it
     * reads a, b, a and returns 2. It moves the loader on, and an empty loader throws.
     */
    private static int fCount(AdsLoaderY loader)
    {
        AdsLoaderY.AdY first = loader.fGetNextAd();
        int count = 1;
        while (loader.fGetNextAd() != first) count++;
        return count;
    }

    @Test
    public void fStartLoadsBothTypesWithTheRequestTail() throws Exception
    {
        fStart(fFolder(fList(false, "banner_blue", "banner_green"), fList(true, "inter_orange")),
                new String[0], 30, new String[0], DataY.BANNER_ALIGN_BOTTOM);
        fRunLooper(5000, HostTestBase::fBothLoaded);
        assertFalse(ShareDataY.fGetAdsLoader(DataY.AdsType.BANNER).fIsVIP());
        assertTrue(ShareDataY.fGetAdsLoader(DataY.AdsType.INTER).fIsVIP());
        assertEquals(2, fCount(ShareDataY.fGetAdsLoader(DataY.AdsType.BANNER)));
        assertEquals(1, fCount(ShareDataY.fGetAdsLoader(DataY.AdsType.INTER)));
        String tail = "?package=com.elvaro.plugin&version_code=1&version_name=1.0";
        assertEquals(tail, DataY.fGetRequestTail());
        // The test expects the banner list as the first request, since the loading thread visits
        // the types in their enum order.
        assertEquals("http://ads.example/banner" + tail, mServer.fGetRequests().get(0));
        assertTrue(mServer.fGetRequests().contains("http://ads.example/inter" + tail));
    }

    @Test
    public void fUnreadableListAndFailedImageAreLeftOut() throws Exception
    {
        // The unreadable banner list leaves its loader empty, and the missing image drops one of
        // the two inter ads.
        fStart(fFolder("not a list", fList(false, "missing", "inter_purple")),
                new String[0], 30, new String[0], DataY.BANNER_ALIGN_BOTTOM);
        fRunLooper(5000, () -> ShareDataY.fIsLoaded(DataY.AdsType.INTER));
        assertFalse(ShareDataY.fIsLoaded(DataY.AdsType.BANNER));
        assertEquals(1, fCount(ShareDataY.fGetAdsLoader(DataY.AdsType.INTER)));
    }
}
