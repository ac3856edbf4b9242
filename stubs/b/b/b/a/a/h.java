// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no ad content.
package b.b.b.a.a;

import android.content.Context;
import android.util.Log;

/**
 * Interstitial. Loading a request makes it loaded; showing it while loaded unloads it, logs the
 * show and calls the listener as the closed ad would. Showing it while not loaded does nothing.
 */
public class h {
    public final Controller a_5 = new Controller();
    private b_2 listener;
    private boolean loaded;

    public h(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public boolean isLoaded() {
        return a();
    }

    public void show() {
        a_5.c();
    }

    public class Controller {
        public void a(d_2 request) {
            loaded = true;
        }

        public void c() {
            if (loaded) {
                loaded = false;
                Log.i("Interstitial", "shown");
                listener.a();
            }
        }
    }
}
