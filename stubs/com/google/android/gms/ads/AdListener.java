// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no ad content.
package com.google.android.gms.ads;

/** Interstitial listener; onAdClosed() is called when a shown interstitial closes. */
public abstract class AdListener {
    public abstract void onAdClosed();
}
