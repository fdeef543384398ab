/*
 * Decides which banner network is on screen. fLoad builds the black backing, the AdMob group and
 * the Yovo banner on the UI thread, then starts a daemon thread. Every 2 s that thread posts
 * fLoadCurrentAd to the UI thread unless the banner is hidden or the SDK is paused. fHide toggles
 * hiding, and fShowBanner changes view visibility only when the chosen network changes. mAdOnScene
 * is read and written only from runnables on the UI thread.
 */
package talsaTia;

import android.app.Activity;

import com.elvaro.plugin.DataY;
import com.elvaro.plugin.YovoSDK;

import sharedata.ShareDataY;

public class BannerManager
{
    private final YovoSDK mYovoSDK;
    private final Activity mActivity;
    private final String[] mId;
    private final int mAlign;

    private BannerAdmobGroupY mBannerAdmobGroup;
    private BannerYovoY mBannerYovo;
    private BlackBackY mBlackBack;
    private volatile boolean mIsBannerHidden;
    /**
     * Starts as NO_NETWORK, so a first fShowBanner(NO_NETWORK) returns without touching the views.
     */
    private DataY.AdsNetworks mAdOnScene = DataY.AdsNetworks.NO_NETWORK;
    private Thread mCheckThread;
    private volatile boolean mIsOnChecking;

    public BannerManager(YovoSDK yovoSDK, Activity activity, String[] id, int align)
    {
        mYovoSDK = yovoSDK;
        mActivity = activity;
        mId = id;
        mAlign = align;
    }

    /**
     * The views stay null until this runnable runs on the UI thread, so fHide and fLoadCurrentAd
     * depend on fLoad having run first.
     */
    public void fLoad()
    {
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mBlackBack = new BlackBackY(mActivity, mAlign);
                mBannerAdmobGroup = new BannerAdmobGroupY(BannerManager.this, mActivity, mAlign, mId);
                mBannerYovo = new BannerYovoY(BannerManager.this, mActivity, mAlign);
                fCheckThread();
            }
        });
    }

    /**
     * Checks in priority order and the first match wins. Hidden gives nothing. A loaded Yovo
     * banner shows Yovo. A loaded shared VIP banner shows Yovo and requests the next one. A
     * waiting AdMob group gives nothing. Loaded AdMob shows AdMob. Any other loaded shared banner
     * shows Yovo. When nothing matches, the current banner stays as it is.
     */
    public void fLoadCurrentAd()
    {
        if (mIsBannerHidden) fShowBanner(DataY.AdsNetworks.NO_NETWORK);
        else if (mBannerYovo.fIsLoaded()) fShowBanner(DataY.AdsNetworks.YOVO);
        else if (ShareDataY.fIsLoaded(DataY.AdsType.BANNER) && ShareDataY.fGetAdsLoader(DataY.AdsType.BANNER).fIsVIP())
        {
            fShowBanner(DataY.AdsNetworks.YOVO);
            mBannerYovo.fLoadNextBanner();
        }
        else if (mBannerAdmobGroup.fIsWaited()) fShowBanner(DataY.AdsNetworks.NO_NETWORK);
        else if (mBannerAdmobGroup.fIsLoaded()) fShowBanner(DataY.AdsNetworks.ADMOB);
        else if (ShareDataY.fIsLoaded(DataY.AdsType.BANNER))
        {
            fShowBanner(DataY.AdsNetworks.YOVO);
            mBannerYovo.fLoadNextBanner();
        }
    }

    /**
     * The loop checks mIsOnChecking once per pass, so after fFinish it stops within about 2 s.
     * Being a daemon, the thread does not keep the process alive.
     */
    private void fCheckThread()
    {
        mIsOnChecking = true;
        mCheckThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                while (mIsOnChecking)
                {
                    //Раз в 2 секунды обновляем баннер, если он не скрыт и приложение не на паузе
                    if (!mIsBannerHidden && !mYovoSDK.fIsOnPause())
                    {
                        mActivity.runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                fLoadCurrentAd();
                            }
                        });

                    }
                    try
                    {
                        Thread.sleep(2000);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
        mCheckThread.setDaemon(true);
        mCheckThread.start();
    }

    /**
     * The flag and the backing are updated on the UI thread. The backing moves off screen while
     * the banner is hidden.
     */
    public void fHide(final boolean setHide)
    {
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mIsBannerHidden = setHide;
                mBlackBack.fSetVisible(!setHide);
                if(setHide) fShowBanner(DataY.AdsNetworks.NO_NETWORK);
                else fLoadCurrentAd();
            }
        });
    }

    /**
     * The early return avoids redundant visibility changes. At most one of Yovo and AdMob is
     * visible, and NO_NETWORK hides both.
     */
    private void fShowBanner(DataY.AdsNetworks adOnScene)
    {
        if (mAdOnScene == adOnScene) return;
        mAdOnScene = adOnScene;
        mBannerYovo.fSetVisible(DataY.AdsNetworks.YOVO == adOnScene);
        mBannerAdmobGroup.fSetVisible(DataY.AdsNetworks.ADMOB == adOnScene);
    }

    /**
     * Only stops the check loop and leaves the banner views in place.
     */
    public void fFinish()
    {
        mIsOnChecking = false;
    }
}
