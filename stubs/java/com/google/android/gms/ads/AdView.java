// Stand-in for AdMob's banner view: once loaded it shows a plain solid colour at its ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View
{
    private String mAdUnitId;
    private AdListener mListener;

    public AdView(Context context) { super(context); }

    public void setAdSize(AdSize size)
    {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(size.mWidthDp == 0 ? getResources().getDisplayMetrics().widthPixels : (int) (size.mWidthDp * density));
        setMinimumHeight((int) (size.mHeightDp * density));
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
    public void setAdUnitId(String adUnitId) { mAdUnitId = adUnitId; }
    public void setAdListener(AdListener listener) { mListener = listener; }

    /**
     * Unlike AdMob, which fetches an ad over the network, this stub only posts an answer based on
     * the id's form and colours the view.
     */
    public void loadAd(AdRequest request)
    {
        AdRequest.fAnswer(mAdUnitId, mListener, new Runnable()
        {
            @Override
            public void run() { setBackgroundColor(Color.rgb(250, 200, 40)); }
        });
    }
}
