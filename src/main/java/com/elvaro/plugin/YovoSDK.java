/*
 * Entry point that wires the ad plugin together. The constructor first fills DataY, then builds
 * the interstitial and banner managers with their ad-unit id arrays reversed, and hands the banner
 * manager to the loader. The public methods forward show, hide and finish calls to the managers.
 * The synchronized pause flag is polled by the banner manager's background check thread.
 */
package com.elvaro.plugin;

import android.app.Activity;

import loader.LoadManager;

import talsaTia.BannerManager;

import yovoInter.InterManager;

public class YovoSDK
{
    private final InterManager mInterManager;
    private final BannerManager mBannerManager;
    private boolean mIsOnPause;

    public YovoSDK(Activity activity, String[] interAdmobId, int showTime,
                   String[] bannerAdmobId, int bannerAlign)
    {
        // Must come first, because the managers and banner views read display and banner sizes
        // from DataY.
        DataY.fInit(activity);
        mInterManager = new InterManager(this, activity, fReverseArray(interAdmobId), showTime);
        mBannerManager = new BannerManager(this, activity, fReverseArray(bannerAdmobId), bannerAlign);
        LoadManager.fLoad(activity, mBannerManager);
    }

    public void fShowInter()
    {
        mInterManager.fShowInter();
    }

    public void fAdsBannerHide(boolean setHide)
    {
        mBannerManager.fHide(setHide);
    }
    public void fAdsInterHide(boolean setHide)
    {
        mInterManager.fHide(setHide);
    }

    public int fGetBannerHeight()
    {
        return DataY.BANNER_HEIGHT_PX;
    }

    public void fFinish()
    {
        mBannerManager.fFinish();
    }

    public synchronized void fOnPause(boolean isOnPause) { mIsOnPause = isOnPause; }
    public synchronized boolean fIsOnPause() { return mIsOnPause; }

    /**
     * Copies the array back to front, for example {"a","b","c"} becomes {"c","b","a"}.
     */
    private String[] fReverseArray(String[] array)
    {
        String[] reverseArray = new String[array.length];
        for (int i = 0; i < array.length; i++)
            reverseArray[array.length - 1 - i] = array[i];
        return reverseArray;
    }
}
