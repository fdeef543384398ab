// Stand-in for AdMob's interstitial: show() puts a plain solid colour over the activity; a tap removes it.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class InterstitialAd
{
    private final Context mContext;
    private String mAdUnitId;
    private AdListener mListener;
    private boolean mIsLoaded;

    public InterstitialAd(Context context) { mContext = context; }

    public void setAdUnitId(String adUnitId) { mAdUnitId = adUnitId; }
    public void setAdListener(AdListener listener) { mListener = listener; }
    public boolean isLoaded() { return mIsLoaded; }

    public void loadAd(AdRequest request)
    {
        AdRequest.fAnswer(mAdUnitId, mListener, new Runnable()
        {
            @Override
            public void run() { mIsLoaded = true; }
        });
    }

    /**
     * Unlike AdMob's interstitial, this stub shows its overlay even when no ad has loaded, and
     * never calls the listener's opened or closed callbacks.
     */
    public void show()
    {
        mIsLoaded = false;
        View view = new View(mContext);
        view.setBackgroundColor(Color.rgb(40, 170, 200));
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) { ((ViewGroup) v.getParent()).removeView(v); }
        });
        ((Activity) mContext).addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
