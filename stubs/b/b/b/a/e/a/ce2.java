// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no ad content.
package b.b.b.a.e.a;

import android.content.Context;

import b.b.b.a.a.t.b_2;
import b.b.b.a.a.t.c_2;

/** The SDK's single instance, initialised with the app id. */
public class ce2 {
    private static final ce2 INSTANCE = new ce2();

    public static ce2 b() {
        return INSTANCE;
    }

    public void a(Context context, String appId, c_2 listener) {
        if (listener != null) {
            listener.a(new b_2());
        }
    }
}
