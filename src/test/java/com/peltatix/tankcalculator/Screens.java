package com.peltatix.tankcalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Drives the app as a person would: start MainActivity, tap a tile, type into the screen it opens
 * and read its two result columns (1: full tank, 2: filled liquid).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    /**
     * Both columns follow the unit order of LITERS_PER_UNIT, so index i pairs a view with its
     * factor.
     */
    static final int[] COLUMN_1 = {R.id.tvUsGallon1, R.id.tvUkGallon1, R.id.tvLiters1,
            R.id.tvCubic1, R.id.tvFeet1, R.id.tvBbl1};
    static final int[] COLUMN_2 = {R.id.tvUsGallon2, R.id.tvUkGallon2, R.id.tvLiters2,
            R.id.tvCubic2, R.id.tvFeet2, R.id.tvBbl2};
    /** Liters in one of each unit, in the order of the columns' ids. */
    static final double[] LITERS_PER_UNIT = {3.78541, 4.54609, 1, 1000, 28.3168, 158.99};

    /**
     * The screen last opened or built by a test; the helpers below act on it.
     */
    Activity screen;

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the tile at the position and returns the Intent that the tap starts. */
    static Intent tap(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.recyclerViewMuhurat);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the screen of the tile at the position, from a newly started MainActivity. */
    Activity open(int position) throws ClassNotFoundException {
        // The tap's own Intent starts the screen, so the screen gets whatever extras the tile
        // sets.
        Intent intent = tap(start(), position);
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screen = Robolectric.buildActivity(type, intent).setup().get();
        return screen;
    }

    void unit(String unit) {
        Spinner spinner = screen.findViewById(R.id.spinnerInterest);
        // The unit must be spelled as in R.array.measurment; otherwise indexOf gives -1.
        spinner.setSelection(Arrays.asList(screen.getResources().getStringArray(R.array.measurment))
                .indexOf(unit));
    }

    /**
     * Focuses the field, as a tap would, and types the text into it. Robolectric's activity keeps
     * its own current focus, which a tap would set too.
     */
    void type(int id, String text) {
        EditText field = screen.findViewById(id);
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
        field.setText(text);
    }

    void calculate() {
        screen.findViewById(R.id.buttonCalculate).performClick();
    }

    void clear() {
        screen.findViewById(R.id.buttonClear).performClick();
    }

    String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Checks the column in all six units against a volume in cubic inches. */
    void assertColumn(int[] column, double cubicInches) {
        // One cubic inch is 0.0163871 L, so 1000 cu in gives 16.3871 L.
        double liters = cubicInches * 0.0163871;
        for (int i = 0; i < column.length; i++) {
            // The tolerance is just over half a hundredth of each unit. The view's id name labels
            // a failing column.
            assertEquals(screen.getResources().getResourceEntryName(column[i]),
                    liters / LITERS_PER_UNIT[i], Double.parseDouble(text(column[i])), 0.0051);
        }
    }

    void assertEmpty(int[] column) {
        for (int id : column) {
            assertEquals("", text(id));
        }
    }

    /** Area of a circle's segment of depth h: r²/2 (θ − sin θ), θ = 2 acos((r − h)/r). */
    static double segment(double r, double h) {
        // (r - h) / r runs from 1 at h = 0 to -1 at h = 2r; outside that range acos gives NaN.
        // With h = r, θ = π, which is half the circle, π r² / 2.
        double theta = 2 * Math.acos((r - h) / r);
        return r * r / 2 * (theta - Math.sin(theta));
    }
}
