/*
 * Holds one AdMob interstitial at a time, which is reloaded from the first id after each show. It
 * also draws the own interstitial from the shared INTER loader into an inflated layout laid over
 * the activity. The constructor, fShowInter and fHide post their work to the UI thread, where the
 * fields are read and changed, so callers may come from any thread.
 */
package yovoInter;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvaro.plugin.DataY;
import com.elvaro.plugin.R;
import com.elvaro.plugin.YovoSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import loader.AdsLoaderY;
import sharedata.ShareDataY;

/**
 * Shows an own or AdMob interstitial, at most once per showTime seconds. All view changes run on
 * the UI thread.
 */
public class InterManager
{
    private final Activity mActivity;
    private final String[] mId;
    private final int mShowTime;

    private InterstitialAd mInterAdmob;
    private View mInterYovo;
    private boolean mIsHidden;
    /**
     * -1 means nothing has been shown yet, which the throttle check tests before it compares
     * times.
     */
    private long mLastShowTime = -1;

    public InterManager(YovoSDK yovoSDK, Activity activity, String[] id, int showTime)
    {
        mActivity = activity;
        mId = id;
        mShowTime = showTime;
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                fLoadAdmob(0);
            }
        });
    }

    /** Loads the AdMob interstitial for the id at index; a failure tries the next id. */
    private void fLoadAdmob(final int index)
    {
        if (index >= mId.length) return;
        // Each attempt replaces mInterAdmob, so fShowInter only looks at the latest one; after
        // every id has failed, the last failed ad stays in place.
        mInterAdmob = new InterstitialAd(mActivity);
        mInterAdmob.setAdUnitId(mId[index]);
        mInterAdmob.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                // Tries the next id: with ids {a, b, c}, a failure of a loads b, and past c the
                // index check above ends the chain.
                fLoadAdmob(index + 1);
            }
        });
        mInterAdmob.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The first that fits: own VIP inter, AdMob inter, own inter. Nothing while hidden or sooner
     * than showTime seconds after the last one shown.
     */
    public void fShowInter()
    {
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                long now = SystemClock.elapsedRealtime();
                // showTime is in seconds and elapsedRealtime in milliseconds: with showTime 30 and
                // a show at 10 000 ms, a call at 39 999 ms is dropped and one at 40 000 ms goes
                // on. A showTime of 0 never blocks.
                if (mIsHidden || (mLastShowTime >= 0 && now - mLastShowTime < mShowTime * 1000L)) return;
                boolean isYovoLoaded = ShareDataY.fIsLoaded(DataY.AdsType.INTER);
                // A VIP own list beats a loaded AdMob ad, while a non-VIP own list is used only
                // when AdMob has nothing loaded.
                if (isYovoLoaded && ShareDataY.fGetAdsLoader(DataY.AdsType.INTER).fIsVIP()) fShowInterYovo();
                else if (mInterAdmob != null && mInterAdmob.isLoaded())
                {
                    mInterAdmob.show();
                    // An AdMob interstitial is shown only once, so a new one is requested from the
                    // first id right away.
                    fLoadAdmob(0);
                }
                else if (isYovoLoaded) fShowInterYovo();
                else return;
                // This is reached only when something was shown, so a call that finds no ad
                // doesn't start the waiting time.
                mLastShowTime = now;
            }
        });
    }

    private void fShowInterYovo()
    {
        // Closing first keeps at most one own interstitial in the content view and in mInterYovo.
        fCloseInterYovo();
        boolean isLandscape = DataY.SCREEN_ORIENTATION == Configuration.ORIENTATION_LANDSCAPE;
        // The layout and its frame id are picked together from DataY.SCREEN_ORIENTATION, and a
        // mismatched pair would make findViewById return null.
        View layout = mActivity.getLayoutInflater().inflate(isLandscape ? R.layout.yovointerlandscape : R.layout.yovointerportrait, null);
        FrameLayout frame = layout.findViewById(isLandscape ? R.id.frameYovoInterLandScape : R.id.frameYovoInterPortrait);

        // Each show moves the shared loader on, so successive inters cycle through the list.
        final AdsLoaderY.AdY ad = ShareDataY.fGetAdsLoader(DataY.AdsType.INTER).fGetNextAd();
        ImageView image = new ImageView(mActivity);
        image.setImageBitmap(ad.mImage);
        image.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ad.fOpenLink(mActivity);
            }
        });
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Button close = new Button(mActivity);
        close.setBackgroundResource(R.drawable.but_close);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                fCloseInterYovo();
            }
        });
        // The button is added after the image, so it draws on top and is the frame's child 1,
        // which the tests click to close.
        frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        // This keeps the inflated root rather than the frame, since the root is what gets added to
        // the activity and later removed.
        mInterYovo = layout;
        mActivity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void fCloseInterYovo()
    {
        // Makes closing repeatable: a second close, or a hide with nothing shown, does nothing.
        if (mInterYovo == null) return;
        ((ViewGroup) mInterYovo.getParent()).removeView(mInterYovo);
        mInterYovo = null;
    }

    /** While hidden nothing shows; hiding closes an own inter on screen. */
    public void fHide(final boolean setHide)
    {
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mIsHidden = setHide;
                // Unhiding only lifts the block and doesn't bring back a closed own inter.
                if (setHide) fCloseInterYovo();
            }
        });
    }
}
