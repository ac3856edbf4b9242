package com.peltatix.tankcalculator;

import android.app.Activity;
import android.widget.TextView;

/**
 * The screens' common base: the framework's Activity with its action bar.
 */
public class BaseActivity extends Activity {

    /**
     * Empties the filled-liquid column of a calculator screen, for a calculation that leaves the
     * liquid volume out, so that no figure from earlier inputs stays beside the new full volume.
     */
    public void clearFilledColumn() {
        // Only the column ending in 2 is emptied. Each of these six ids must be in the screen's
        // layout, or setText throws on null.
        for (int id : new int[] {R.id.tvUsGallon2, R.id.tvUkGallon2, R.id.tvLiters2, R.id.tvCubic2,
                R.id.tvFeet2, R.id.tvBbl2}) {
            ((TextView) findViewById(id)).setText("");
        }
    }
}
