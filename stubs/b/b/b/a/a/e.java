// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no ad content.
package b.b.b.a.a;

/** Banner size. */
public class e {
    public static final e m = new e();
}
