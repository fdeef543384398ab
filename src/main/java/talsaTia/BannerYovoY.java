package talsaTia;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvaro.plugin.DataY;

import loader.AdsLoaderY;
import sharedata.ShareDataY;

/**
 * The own banner: an image of the banner size at the top or bottom, hidden until the manager
 * shows it. A tap opens the ad's link.
 */
public class BannerYovoY
{
    private final ImageView mImageView;
    private AdsLoaderY.AdY mAd;

    public BannerYovoY(BannerManager bannerManager, final Activity activity, int align)
    {
        mImageView = new ImageView(activity);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DataY.BANNER_WIDTH_PX, DataY.BANNER_HEIGHT_PX);
        params.gravity = Gravity.CENTER | (align == DataY.BANNER_ALIGN_TOP ? Gravity.TOP : Gravity.BOTTOM);
        activity.addContentView(mImageView, params);
        mImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mAd != null) mAd.fOpenLink(activity);
            }
        });
        fSetVisible(false);
    }

    /** Shows the next own banner ad. Call only when the shared banner loader is loaded. */
    public void fLoadNextBanner()
    {
        mAd = ShareDataY.fGetAdsLoader(DataY.AdsType.BANNER).fGetNextAd();
        mImageView.setImageBitmap(mAd.mImage);
    }
    public boolean fIsLoaded() { return mAd != null; }
    public void fSetVisible(boolean isVisible)
    {
        mImageView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }
}
