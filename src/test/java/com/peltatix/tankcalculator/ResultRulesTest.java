/*
 * Rechecks rules the results depend on. Every unit is converted to inches on the composite
 * screens, volumes have no jump where one shape meets the next, and the cone-top screen checks its
 * two diameters. liters2 parses tvLiters2, so it throws if that column is empty.
 */
package com.peltatix.tankcalculator;

import static java.lang.Math.PI;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Rules the results rest on, each seen to go wrong once. */
public class ResultRulesTest extends Screens {

    double liters2() {
        return Double.parseDouble(text(R.id.tvLiters2));
    }

    @Test
    public void typedValuesConvertToInchesOnEveryScreen() throws Exception {
        open(14);
        // 4, 2, 3 and 1 ft become 48, 24, 36 and 12 in.
        unit("ft");
        type(R.id.etLength, "4");
        type(R.id.etLengthTwo, "2");
        type(R.id.etHeight, "3");
        type(R.id.etWidth, "1");
        type(R.id.etFilledLiquid, "1");
        calculate();
        assertColumn(COLUMN_1, (48 + 24) * 36 / 2.0 * 12);
        assertColumn(COLUMN_2, (48 + 24) * 12 / 2.0 * 12);

        open(6);
        unit("mm");
        type(R.id.etconeHeight, "254");
        type(R.id.etDiamter, "508");
        type(R.id.etBottomDiamter, "254");
        type(R.id.etFilledLiquid, "127");
        calculate();
        assertColumn(COLUMN_1, PI * 10 * (10 * 10 + 10 * 5 + 5 * 5) / 3);
        // 254 mm is 10 in of height, with radii 10 and 5. The fill of 127 mm is 5 in, where the
        // surface radius is 5 + 5·5/10 = 7.5.
        assertColumn(COLUMN_2, PI * 5 * (5 * 5 + 5 * 7.5 + 7.5 * 7.5) / 3);

        open(2);
        unit("cm");
        type(R.id.etCylinderHeight, "25.4");
        type(R.id.etConeHeight, "50.8");
        type(R.id.etDiamter, "50.8");
        type(R.id.etBottomDiamter, "25.4");
        type(R.id.etFilledLiquid, "63.5");
        calculate();
        double frustum = PI * 20 * (10 * 10 + 10 * 5 + 5 * 5) / 3;
        assertColumn(COLUMN_1, PI * 100 * 10 + frustum);
        // 63.5 cm is 25 in: the whole 20 in frustum plus 5 in of cylinder.
        assertColumn(COLUMN_2, PI * 100 * 5 + frustum);

        open(10);
        unit("m");
        // 1.27 m is 50 in, 0.508 m is 20 in and 0.127 m is 5 in.
        type(R.id.etCylinderLength, "1.27");
        type(R.id.etDiamter, "0.508");
        type(R.id.etFilledLiquid, "0.127");
        calculate();
        assertColumn(COLUMN_1, PI * 100 * 50 + PI * 1000 * 4 / 3);
        assertColumn(COLUMN_2, segment(10, 5) * 50 + PI * 25 * 25 / 3);

        open(7);
        unit("cm");
        // 76.2 cm is 30 in, giving radius 15, and 25.4 cm is 10 in.
        type(R.id.etDiamter, "76.2");
        type(R.id.etFilledLiquid, "25.4");
        calculate();
        assertColumn(COLUMN_1, PI * 15 * 15 * 15 * 2 / 3);
        assertColumn(COLUMN_2, PI * 10 * 10 * (45 - 10) / 3);
    }

    @Test
    public void coneTopLiquidRisesSmoothlyPastTheCylinder() throws Exception {
        open(13);
        type(R.id.etCylinderHeight, "36");
        type(R.id.etConeHeight, "12");
        type(R.id.etDiamter, "24");
        type(R.id.etBottomDiamter, "12");
        type(R.id.etFilledLiquid, "36");
        calculate();
        double atTheJoint = liters2();
        type(R.id.etFilledLiquid, "36.01");
        calculate();
        // 0.01 in more adds about π·144·0.01 ≈ 4.5 in³, or 0.074 L, well inside 0.2 L.
        assertEquals(atTheJoint, liters2(), 0.2);
        type(R.id.etFilledLiquid, "48");
        calculate();
        // 48 is 36 + 12, the full tank, so both columns show the same text.
        assertEquals(text(R.id.tvLiters1), text(R.id.tvLiters2));
    }

    @Test
    public void coneTopWarnsWhenTheBottomIsNotTheNarrowerDiameter() throws Exception {
        open(13);
        type(R.id.etCylinderHeight, "20");
        type(R.id.etConeHeight, "10");
        type(R.id.etDiamter, "12");
        type(R.id.etBottomDiamter, "12");
        calculate();
        // Equal diameters of 12 already trigger the warning.
        assertEquals("Top Diameter must be greater than Bottom Diameter!",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void verticalOvalLiquidRisesSmoothlyThroughTheTopHalfCircle() throws Exception {
        open(11);
        type(R.id.etHeight, "40");
        type(R.id.etWidth, "20");
        type(R.id.etLength, "30");
        type(R.id.etFilledLiquid, "29.99");
        calculate();
        double belowTheTopZone = liters2();
        type(R.id.etFilledLiquid, "30");
        calculate();
        // The top half circle starts at 40 − 10 = 30. The 0.01 in step adds about 20·30·0.01 = 6
        // in³, or 0.098 L.
        assertEquals(belowTheTopZone, liters2(), 0.2);
        type(R.id.etFilledLiquid, "40");
        calculate();
        assertEquals(text(R.id.tvLiters1), text(R.id.tvLiters2));
    }
}
