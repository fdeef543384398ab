/*
 * Keeps an index to the id being tried, shared by all the listeners, and each load or failure
 * callback asks the banner manager to act on the new state. Once every id has failed, the index
 * equals the array length, so the group reports neither waiting nor loaded and ignores visibility.
 */
package talsaTia;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * One AdMob banner per id, tried in turn: the first loads, and each failure loads the next.
 */
public class BannerAdmobGroupY
{
    private final BannerAdmobY[] mBanners;
    private int mCurrent;

    public BannerAdmobGroupY(final BannerManager bannerManager, Activity activity, int align, String[] ids)
    {
        mBanners = new BannerAdmobY[ids.length];
        for (int i = 0; i < ids.length; i++)
        {
            final BannerAdmobY banner = new BannerAdmobY(activity, ids[i], align);
            banner.fAddAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    banner.fSetLoadState(BannerAdmobY.BannerAdmobLoadState.LOADED);
                    bannerManager.fLoadCurrentAd();
                }
                @Override
                public void onAdFailedToLoad(int errorCode)
                {
                    banner.fSetLoadState(BannerAdmobY.BannerAdmobLoadState.FAILED_TO_LOAD);
                    // Moves to the next id and starts it: with ids {a, b}, a failure of a sets
                    // mCurrent to 1 and loads b, and a failure of b sets it to 2 and loads
                    // nothing.
                    if (++mCurrent < mBanners.length) mBanners[mCurrent].fLoadAd();
                    bannerManager.fLoadCurrentAd();
                }
            });
            mBanners[i] = banner;
        }
        if (mBanners.length > 0) mBanners[0].fLoadAd();
    }

    /** The current id is still loading, so none has loaded yet. */
    public boolean fIsWaited() { return fIsCurrentIn(BannerAdmobY.BannerAdmobLoadState.WAIT); }
    public boolean fIsLoaded() { return fIsCurrentIn(BannerAdmobY.BannerAdmobLoadState.LOADED); }

    private boolean fIsCurrentIn(BannerAdmobY.BannerAdmobLoadState state)
    {
        // The bounds check makes an empty id array or a used-up one give false instead of an index
        // error.
        return mCurrent < mBanners.length && mBanners[mCurrent].fGetLoadState() == state;
    }

    public void fSetVisible(boolean isVisible)
    {
        if (mCurrent < mBanners.length) mBanners[mCurrent].fSetVisible(isVisible && fIsLoaded());
    }
}
