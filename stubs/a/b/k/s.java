// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no ad content.
package a.b.k;

import android.content.Context;

import b.b.b.a.a.t.b_2;
import b.b.b.a.a.t.c_2;
import b.b.b.a.e.a.ce2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Initialisation; the listener is called back at once. */
public class s {
    public static void a(Context context, c_2 listener) {
        ce2.b().a(context, null, listener);
    }

    public static void a(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
