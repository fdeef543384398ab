// Stand-in for AdMob's AdListener (AdMob is not served by the registries here): the callbacks the library uses.
package com.google.android.gms.ads;

public abstract class AdListener
{
    public void onAdLoaded() { }
    public void onAdFailedToLoad(int errorCode) { }
}
