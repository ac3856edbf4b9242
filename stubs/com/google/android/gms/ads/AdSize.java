// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no ad content.
package com.google.android.gms.ads;

/** Banner size. */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
