// Stand-in for AdMob's AdRequest: it also answers loads, later on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest
{
    public static class Builder
    {
        public AdRequest build() { return new AdRequest(); }
    }

    /** An ad unit id of AdMob's form loads; any other fails with error code 1 (invalid request). */
    static void fAnswer(final String adUnitId, final AdListener listener, final Runnable onLoaded)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                boolean isValid = adUnitId != null && adUnitId.matches("ca-app-pub-\\d{16}/\\d{10}");
                if (isValid) onLoaded.run();
                if (isValid) listener.onAdLoaded();
                else listener.onAdFailedToLoad(1);
            }
        });
    }
}
