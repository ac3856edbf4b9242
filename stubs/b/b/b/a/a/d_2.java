// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no ad content.
package b.b.b.a.a;

/** Ad request, built by d_2.a_2. Its field a is the request as the interstitial loads it. */
public class d_2 {
    public final d_2 a = this;

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
