// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no ad content.
package b.b.b.a.a.t;

/** Initialisation status. */
public class b_2 {
}
