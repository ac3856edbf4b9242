/*
 * Each test opens one calculator screen through its home-grid tile, types dimensions and taps
 * calculate. It then checks both result columns against a volume in cubic inches, worked out from
 * the closed formula for that shape. Several tests retype only the fill and calculate again on the
 * same screen, so one test reaches each region of a composite tank: cone, cylinder, dome or
 * frustum. Screens.assertColumn turns the expected volume into all six units.
 */
package com.peltatix.tankcalculator;

import static java.lang.Math.PI;

import org.junit.Test;

/** One test a calculator screen, opened from its tile, with values in inches unless stated. */
public class CalculatorsTest extends Screens {

    @Test
    public void cone() throws Exception {
        open(0);
        type(R.id.etLength, "24");
        type(R.id.etDiamter, "12");
        type(R.id.etFilledLiquid, "12");
        calculate();
        // Radius 6, height 24: π·36·24/3 ≈ 904.8 in³, about 14.83 L.
        assertColumn(COLUMN_1, PI * 6 * 6 * 24 / 3);
        // the liquid cone's radius is 6 * 12 / 24
        assertColumn(COLUMN_2, PI * 3 * 3 * 12 / 3);
    }

    @Test
    public void coneBottom() throws Exception {
        open(1);
        type(R.id.etCylinderHeight, "30");
        type(R.id.etConeHeight, "10");
        type(R.id.etDiamter, "20");
        type(R.id.etFilledLiquid, "25");
        calculate();
        // The cone lies under the cylinder, so the fill of 25 is the whole 10 in cone plus 15 in
        // of cylinder.
        assertColumn(COLUMN_1, PI * 100 * 30 + PI * 100 * 10 / 3);
        assertColumn(COLUMN_2, PI * 100 * 15 + PI * 100 * 10 / 3);
        // within the cone: radius 10 * 6 / 10
        type(R.id.etFilledLiquid, "6");
        calculate();
        assertColumn(COLUMN_2, PI * 6 * 6 * 6 / 3);
    }

    @Test
    public void frustumCylinderCone() throws Exception {
        open(2);
        type(R.id.etCylinderHeight, "40");
        type(R.id.etConeHeight, "24");
        type(R.id.etDiamter, "36");
        type(R.id.etBottomDiamter, "12");
        type(R.id.etFilledLiquid, "12");
        calculate();
        // Frustum of height 24 between radii 18 and 6, by πh(R² + Rr + r²)/3. The cylinder of
        // radius 18 stands on its wide end.
        double frustum = PI * 24 * (18 * 18 + 18 * 6 + 6 * 6) / 3;
        assertColumn(COLUMN_1, PI * 18 * 18 * 40 + frustum);
        // the frustum from radius 6 to radius 12 at the surface
        assertColumn(COLUMN_2, PI * 12 * (6 * 6 + 6 * 12 + 12 * 12) / 3);
        // 34 in is the whole 24 in frustum plus 10 in of cylinder.
        type(R.id.etFilledLiquid, "34");
        calculate();
        assertColumn(COLUMN_2, PI * 18 * 18 * 10 + frustum);
        type(R.id.etFilledLiquid, "0");
        calculate();
        // A fill of zero yields zeros in every unit, not an empty column.
        assertColumn(COLUMN_2, 0);
    }

    @Test
    public void horizontalCylinder() throws Exception {
        open(3);
        type(R.id.etLength, "60");
        type(R.id.etDiamter, "20");
        type(R.id.etFilledLiquid, "5");
        calculate();
        assertColumn(COLUMN_1, PI * 100 * 60);
        // Fill 5 in a circle of radius 10 is a segment 5 deep, extended over the 60 in length.
        assertColumn(COLUMN_2, segment(10, 5) * 60);
    }

    @Test
    public void verticalCylinder() throws Exception {
        open(4);
        type(R.id.etLength, "50");
        type(R.id.etDiamter, "16");
        type(R.id.etFilledLiquid, "20");
        calculate();
        assertColumn(COLUMN_1, PI * 64 * 50);
        // The liquid is a shorter cylinder of the same radius 8.
        assertColumn(COLUMN_2, PI * 64 * 20);
    }

    @Test
    public void rectangleInCentimetres() throws Exception {
        open(5);
        // The unit is picked before typing, and each typed length is divided by 2.54.
        unit("cm");
        type(R.id.etLength, "120");
        type(R.id.etWidth, "60");
        type(R.id.etHeight, "90");
        type(R.id.etFilledLiquid, "45");
        calculate();
        // 648 L and 324 L: one cubic inch is 16.387064 cubic centimetres
        assertColumn(COLUMN_1, 120 * 60 * 90 / 16.387064);
        assertColumn(COLUMN_2, 120 * 60 * 45 / 16.387064);
    }

    @Test
    public void frustumCone() throws Exception {
        open(6);
        type(R.id.etconeHeight, "30");
        type(R.id.etDiamter, "40");
        type(R.id.etBottomDiamter, "20");
        type(R.id.etFilledLiquid, "15");
        calculate();
        // Radii 20 at the top and 10 at the bottom over a height of 30.
        assertColumn(COLUMN_1, PI * 30 * (20 * 20 + 20 * 10 + 10 * 10) / 3);
        // the surface radius halfway up is 15
        assertColumn(COLUMN_2, PI * 15 * (10 * 10 + 10 * 15 + 15 * 15) / 3);
    }

    @Test
    public void sphere() throws Exception {
        open(7);
        type(R.id.etDiamter, "30");
        type(R.id.etFilledLiquid, "10");
        calculate();
        // the screen's hemisphere, and the spherical cap of the fill: pi h² (3r - h) / 3
        assertColumn(COLUMN_1, PI * 15 * 15 * 15 * 2 / 3);
        // The 45 is 3r, with r = 15.
        assertColumn(COLUMN_2, PI * 10 * 10 * (45 - 10) / 3);
    }

    @Test
    public void cylinderSphere() throws Exception {
        open(8);
        type(R.id.etCylinderHeight, "40");
        type(R.id.etDiamter, "20");
        type(R.id.etFilledLiquid, "30");
        calculate();
        // Hemisphere of radius 10: 2πr³/3, where 1000 = 10³. It lies under the cylinder, so the
        // fill of 30 is the hemisphere plus 20 in of cylinder.
        double hemisphere = PI * 1000 * 2 / 3;
        assertColumn(COLUMN_1, PI * 100 * 40 + hemisphere);
        assertColumn(COLUMN_2, PI * 100 * 20 + hemisphere);
        // within the hemisphere: a spherical cap
        type(R.id.etFilledLiquid, "5");
        calculate();
        assertColumn(COLUMN_2, PI * 25 * (30 - 5) / 3);
    }

    @Test
    public void verticalCapsule() throws Exception {
        open(9);
        type(R.id.etCylinderHeight, "30");
        type(R.id.etDiamter, "20");
        type(R.id.etFilledLiquid, "35");
        calculate();
        // The two end domes together make one sphere, 4πr³/3.
        assertColumn(COLUMN_1, PI * 100 * 30 + PI * 1000 * 4 / 3);
        // Fill 35 is the 10 in bottom dome plus 25 in of cylinder. The tank is 50 in tall.
        assertColumn(COLUMN_2, PI * 100 * 25 + PI * 1000 * 2 / 3);
        // 5 in into the top dome: the hemisphere less the empty cap 5 in deep above the surface
        type(R.id.etFilledLiquid, "45");
        calculate();
        assertColumn(COLUMN_2, PI * 100 * 30 + PI * 1000 * 4 / 3 - PI * 25 * (30 - 5) / 3);
        // 5 in into the bottom dome: a spherical cap
        type(R.id.etFilledLiquid, "5");
        calculate();
        assertColumn(COLUMN_2, PI * 25 * (30 - 5) / 3);
    }

    @Test
    public void horizontalCapsule() throws Exception {
        open(10);
        type(R.id.etCylinderLength, "50");
        type(R.id.etDiamter, "20");
        type(R.id.etFilledLiquid, "5");
        calculate();
        // The length of 50 is the cylinder alone, and the domes add a whole sphere.
        assertColumn(COLUMN_1, PI * 100 * 50 + PI * 1000 * 4 / 3);
        // the two ends hold a spherical cap: pi h² (3r - h) / 3
        assertColumn(COLUMN_2, segment(10, 5) * 50 + PI * 25 * 25 / 3);
    }

    @Test
    public void verticalOval() throws Exception {
        open(11);
        type(R.id.etHeight, "40");
        type(R.id.etWidth, "20");
        type(R.id.etLength, "30");
        type(R.id.etFilledLiquid, "35");
        calculate();
        // Circle radius is width/2 = 10. The straight section is 40 − 20 = 20 in tall, 20 wide and
        // 30 deep.
        assertColumn(COLUMN_1, PI * 100 * 30 + 20 * 30 * 20);
        // the circle less the empty segment 5 in deep, and the middle section: 320.90 L
        assertColumn(COLUMN_2, (PI * 100 - segment(10, 5)) * 30 + 20 * 30 * 20);
        type(R.id.etFilledLiquid, "25");
        calculate();
        // Fill 25 is the lower half circle (π·50) plus 15 in of the straight section.
        assertColumn(COLUMN_2, PI * 50 * 30 + 15 * 20 * 30);
        type(R.id.etFilledLiquid, "4");
        calculate();
        // A fill of 4 stays inside the lower half circle: a segment 4 deep.
        assertColumn(COLUMN_2, segment(10, 4) * 30);
    }

    @Test
    public void horizontalOval() throws Exception {
        open(12);
        type(R.id.etHeight, "20");
        type(R.id.etWidth, "30");
        type(R.id.etLength, "50");
        type(R.id.etFilledLiquid, "10");
        calculate();
        // Height 20 gives radius 10. The straight part is 50 − 20 = 30 long, and everything is 30
        // deep.
        assertColumn(COLUMN_1, 30 * 20 * 30 + PI * 100 * 30);
        // segment(10, 10) is the half circle, 50π.
        assertColumn(COLUMN_2, 10 * 30 * 30 + segment(10, 10) * 30);
    }

    @Test
    public void coneTop() throws Exception {
        open(13);
        type(R.id.etCylinderHeight, "36");
        type(R.id.etConeHeight, "12");
        type(R.id.etDiamter, "24");
        type(R.id.etBottomDiamter, "12");
        type(R.id.etFilledLiquid, "40");
        calculate();
        // Cylinder of radius 12 under a 12 in frustum narrowing to radius 6.
        assertColumn(COLUMN_1, PI * 144 * 36 + PI * 12 * (6 * 6 + 6 * 12 + 12 * 12) / 3);
        // the cylinder, then a slice from radius 12 at the joint to radius 10 over 4 in: 291.87 L
        assertColumn(COLUMN_2, PI * 144 * 36 + PI * 4 * (12 * 12 + 12 * 10 + 10 * 10) / 3);
        type(R.id.etFilledLiquid, "20");
        calculate();
        // A fill of 20 stays within the 36 in cylinder.
        assertColumn(COLUMN_2, PI * 144 * 20);
    }

    @Test
    public void trapezoid() throws Exception {
        open(14);
        type(R.id.etLength, "40");
        type(R.id.etLengthTwo, "20");
        type(R.id.etHeight, "25");
        type(R.id.etWidth, "10");
        type(R.id.etFilledLiquid, "10");
        calculate();
        assertColumn(COLUMN_1, (40 + 20) * 25 / 2.0 * 10);
        // The liquid's cross-section keeps the same two parallel lengths over the fill height of
        // 10.
        assertColumn(COLUMN_2, (40 + 20) * 10 / 2.0 * 10);
    }
}
