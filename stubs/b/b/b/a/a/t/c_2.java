// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no ad content.
package b.b.b.a.a.t;

/** Initialisation listener. */
public interface c_2 {
    void a(b_2 status);
}
