/*
 * Wraps one AdView that is laid over the activity content at the top or bottom centre. It is
 * hidden by shifting its Y position far below the screen, not by changing its visibility. The load
 * state is only stored here and is set by callers through fSetLoadState.
 */
package talsaTia;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elvaro.plugin.DataY;

public class BannerAdmobY
{
    public enum BannerAdmobLoadState{WAIT, LOADED, FAILED_TO_LOAD}
    /**
     * Twice the display height, so a hidden view is surely off screen. It falls back to 10000 when
     * DataY has not been initialised.
     */
    private final int AD_DISTANCE_DELTA_Y = DataY.DISPLAY_HEIGHT != 0 ? DataY.DISPLAY_HEIGHT * 2 : 10000;     //баннер за пределы экрана
    private AdView mAdView;
    private BannerAdmobLoadState mState = BannerAdmobLoadState.WAIT;

    public BannerAdmobY(Activity activity, String adId, int align)
    {
        mAdView = new AdView(activity);
        AdSize size;
        // Uses a smart banner when the screen is taller than 400 dp, and the standard banner size
        // otherwise.
        if (DataY.DISPLAY_HEIGHT_DP > 400) size = AdSize.SMART_BANNER;
        else size = AdSize.BANNER;
        mAdView.setAdSize(size);
        mAdView.setAdUnitId(adId);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER | (align == DataY.BANNER_ALIGN_TOP ? Gravity.TOP : Gravity.BOTTOM);
        activity.addContentView(mAdView, params);
        // Starts hidden until the manager chooses to show this network.
        fSetVisible(false);
    }
    public void fSetVisible(boolean isVisible)
    {
        // Comparing Y with the offset keeps repeated calls from shifting the view twice. With a
        // 1920 px display the offset is 3840, so hiding at Y 1770 moves the view to 5610 and
        // showing moves it back to 1770.
        if(isVisible && mAdView.getY() >= AD_DISTANCE_DELTA_Y) mAdView.setY(mAdView.getY() - AD_DISTANCE_DELTA_Y);
        else if(!isVisible && mAdView.getY() < AD_DISTANCE_DELTA_Y) mAdView.setY(mAdView.getY() + AD_DISTANCE_DELTA_Y);
    }
    public void fAddAdListener(AdListener listener)
    {
        mAdView.setAdListener(listener);
    }
    public void fLoadAd()
    {
        mAdView.loadAd(new AdRequest.Builder().build());
    }
    public BannerAdmobLoadState fGetLoadState(){return mState;}
    public void fSetLoadState(BannerAdmobLoadState state){mState = state;}
}
