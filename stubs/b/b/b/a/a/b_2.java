// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no ad content.
package b.b.b.a.a;

/** Interstitial listener; a() is called when a shown interstitial closes. */
public abstract class b_2 {
    public abstract void a();
}
