/*
 * Covers the paths that all calculator screens share: empty fields, overflow, calculating with no
 * focused field, clearing, unit conversion and Up navigation. Clearing is counted through
 * MainActivity's static clickCount and interstitialAd, so the tests that depend on them set those
 * fields first. OVERFLOW must match the toast text exactly, because ShadowToast returns the text
 * of the latest toast.
 */
package com.peltatix.tankcalculator;

import static java.lang.Math.PI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Window;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The paths that the calculator screens share. */
public class ErrorPathsTest extends Screens {
    static final String OVERFLOW = "Your Tank is Over-Flowing. Please adjust Filled Liquied Height!";

    @Test
    public void emptyFillLeavesTheFilledColumnEmpty() throws Exception {
        open(0);
        type(R.id.etLength, "30");
        type(R.id.etDiamter, "10");
        type(R.id.etFilledLiquid, "15");
        calculate();
        // the fill is taken out again: no figure from it stays
        type(R.id.etFilledLiquid, "");
        calculate();
        assertColumn(COLUMN_1, PI * 25 * 30 / 3);
        assertEmpty(COLUMN_2);

        // A fresh screen with the length left empty: UnitConverter.valueOf throws
        // NumberFormatException on an empty field, and both columns stay empty.
        open(4);
        type(R.id.etFilledLiquid, "5");
        type(R.id.etDiamter, "10");
        type(R.id.etLength, "");
        calculate();
        assertEmpty(COLUMN_1);
        assertEmpty(COLUMN_2);
    }

    @Test
    public void fillAboveTheTankShowsTheOverflowToast() throws Exception {
        open(5);
        type(R.id.etLength, "10");
        type(R.id.etWidth, "10");
        type(R.id.etHeight, "10");
        // A fill of 12 in a box 10 tall.
        type(R.id.etFilledLiquid, "12");
        calculate();
        assertEquals(OVERFLOW, ShadowToast.getTextOfLatestToast());
        assertEmpty(COLUMN_1);
        assertEmpty(COLUMN_2);

        // a sphere's fill may not pass its radius
        open(7);
        type(R.id.etDiamter, "10");
        // Diameter 10 gives radius 5, so a fill of 6 passes it.
        type(R.id.etFilledLiquid, "6");
        calculate();
        assertEquals(OVERFLOW, ShadowToast.getTextOfLatestToast());
        assertEmpty(COLUMN_2);
    }

    @Test
    public void calculateNeedsNoFocusedField() throws Exception {
        // values set with no field focused, as after the keyboard is closed
        for (int position : new int[] {0, 1, 3, 4, 9}) {
            // Positions 0, 1, 3, 4 and 9 have different field sets, so ids missing from a screen
            // return null and are skipped.
            open(position);
            for (int id : new int[] {R.id.etLength, R.id.etCylinderHeight, R.id.etConeHeight,
                    R.id.etDiamter}) {
                EditText field = screen.findViewById(id);
                if (field != null) {
                    field.setText("10");
                }
            }
            calculate();
            assertFalse(text(R.id.tvLiters1).isEmpty());
        }
    }

    @Test
    public void clearWorksOnAScreenRestoredWithoutTheHomeScreen() {
        // RectangleActivity is built directly, with no MainActivity run, so the static ad and
        // count are set as a home screen that never ran would leave them.
        MainActivity.interstitialAd = null;
        MainActivity.clickCount = 0;
        screen = Robolectric.buildActivity(RectangleActivity.class).setup().get();
        type(R.id.etLength, "10");
        // Two clears reach the count at which an interstitial would show. The test needs them to
        // finish with no ad object and still empty the field.
        clear();
        clear();
        assertEquals("", text(R.id.etLength));
    }

    @Test
    public void clearEmptiesTheScreenAndEverySecondClearShowsTheInterstitial() throws Exception {
        // clickCount is static, so it is reset for the count to start fresh.
        MainActivity.clickCount = 0;
        open(14);
        type(R.id.etLength, "4");
        type(R.id.etLengthTwo, "2");
        type(R.id.etHeight, "3");
        type(R.id.etWidth, "5");
        type(R.id.etFilledLiquid, "1");
        calculate();
        clear();
        for (int id : new int[] {R.id.etLength, R.id.etLengthTwo, R.id.etHeight, R.id.etWidth,
                R.id.etFilledLiquid}) {
            assertEquals("", text(id));
        }
        assertEmpty(COLUMN_1);
        assertEmpty(COLUMN_2);
        assertTrue(ShadowLog.getLogsForTag("Interstitial").isEmpty());

        open(11);
        clear();
        // Showing a loaded interstitial logs one entry under the tag "Interstitial", and this is
        // the first.
        assertEquals(1, ShadowLog.getLogsForTag("Interstitial").size());
        // MainActivity's listener loads the next one when the shown one closes
        assertTrue(MainActivity.interstitialAd.isLoaded());
    }

    @Test
    public void unitsConvertToInches() throws Exception {
        open(3);
        unit("ft");
        type(R.id.etLength, "5");
        type(R.id.etDiamter, "2");
        type(R.id.etFilledLiquid, "0.5");
        calculate();
        // 5 ft is 60 in, diameter 2 ft gives radius 12 in, and 144 = 12².
        assertColumn(COLUMN_1, PI * 144 * 60);
        // 0.5 ft is 6 in, half the diameter: segment(12, 6) is a half circle.
        assertColumn(COLUMN_2, segment(12, 6) * 60);

        // the fill above the cone is converted as a difference
        open(1);
        unit("mm");
        type(R.id.etCylinderHeight, "254");
        type(R.id.etConeHeight, "127");
        type(R.id.etDiamter, "254");
        type(R.id.etFilledLiquid, "254");
        calculate();
        // 254 mm is 10 in and 127 mm is 5 in, so radius 5. A fill of 10 in is the 5 in cone plus 5
        // in of cylinder.
        assertColumn(COLUMN_2, PI * 25 * 5 + PI * 25 * 5 / 3);
    }

    @Test
    public void upArrowLeadsBackToTheGrid() throws Exception {
        open(8);
        // handled only with the Up arrow shown and a parent to go up to
        assertTrue(screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL,
                new RoboMenuItem(android.R.id.home)));
        // The screen's parent activity resolves to MainActivity, the home grid.
        assertEquals(MainActivity.class.getName(),
                screen.getParentActivityIntent().getComponent().getClassName());
    }
}
