// Stand-in for AdMob's AdSize: a width (0: the full screen width) and a height, in dp.
package com.google.android.gms.ads;

public class AdSize
{
    public static final AdSize BANNER = new AdSize(320, 50), SMART_BANNER = new AdSize(0, 50);
    final int mWidthDp, mHeightDp;

    private AdSize(int widthDp, int heightDp)
    {
        mWidthDp = widthDp;
        mHeightDp = heightDp;
    }
}
