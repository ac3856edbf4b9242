/*
 * Computes the capacity of a vertical oval tank and, when a fill height is given, the volume of
 * liquid in it, each shown in six units. The cross-section is a rectangle width wide and (height
 * minus width) tall, capped top and bottom by half-circles of diameter width, and it extends
 * through length. A Calculate click goes through validateAndCalculate, which picks
 * calculateLiquidVolume or calculateVolume; these read the four EditTexts, scale them to inches
 * for the spinner's unit through the convert methods, work in cubic inches, then turn that into
 * liters and the other units. The Clear button empties every field and uses a click counter shared
 * with MainActivity to pace interstitial ads.
 */
package com.peltatix.tankcalculator;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.peltatix.tankcalculator.util.UnitConverter;

public class VerticalOvalActivity extends BaseActivity {

    public Button buttonCalculate, buttonClear;
    /**
     * Views ending in 1 receive the whole-tank figures from calculateVolume; views ending in 2
     * receive the filled-liquid figures from calculateLiquidVolume.
     */
    public TextView tvUsGallon1, tvUsGallon2, tvUkGallon1, tvUkGallon2, tvLiters1, tvLiters2, tvCubic1, tvCubic2, tvFeet1, tvFeet2, tvBbl1, tvBbl2;
    public EditText etHeight, etWidth, etLength, etFilledLiquid;
    public Spinner spinnerInterest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vertical_oval);

        getActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Stores this screen's banner in the static MainActivity.adView field, so that shared
        // reference points here from now on.
        MainActivity.adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        MainActivity.adView.loadAd(adRequest);

        spinnerInterest = findViewById(R.id.spinnerInterest);
        // The spinner's entries come from R.array.measurment; the convert methods compare the
        // current selection with the labels "in", "cm", "ft", "mm" and "m".
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(VerticalOvalActivity.this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.measurment));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInterest.setAdapter(adapter);


        tvUsGallon1 = findViewById(R.id.tvUsGallon1);
        tvUsGallon2 = findViewById(R.id.tvUsGallon2);
        tvUkGallon1 = findViewById(R.id.tvUkGallon1);
        tvUkGallon2 = findViewById(R.id.tvUkGallon2);
        tvLiters1 = findViewById(R.id.tvLiters1);
        tvLiters2 = findViewById(R.id.tvLiters2);
        tvCubic1 = findViewById(R.id.tvCubic1);
        tvCubic2 = findViewById(R.id.tvCubic2);
        tvFeet1 = findViewById(R.id.tvFeet1);
        tvFeet2 = findViewById(R.id.tvFeet2);
        tvBbl1 = findViewById(R.id.tvBbl1);
        tvBbl2 = findViewById(R.id.tvBbl2);

        buttonCalculate = findViewById(R.id.buttonCalculate);
        buttonClear = findViewById(R.id.buttonClear);

        etHeight = findViewById(R.id.etHeight);
        etWidth = findViewById(R.id.etWidth);
        etLength = findViewById(R.id.etLength);
        etFilledLiquid = findViewById(R.id.etFilledLiquid);

        buttonCalculate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    validateAndCalculate();
                } catch (NumberFormatException e) {
                    // Logs a number parse failure instead of letting the click handler crash.
                    Log.d("TAG", "onClick: " + e);
                }
            }

        });

        buttonClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                clearFields();
            }
        });

    }

    /**
     * Fills the whole-tank column. It parses height, width and length first, so an empty or
     * non-numeric field throws NumberFormatException before any view changes.
     */
    public void calculateVolume() {
        double height = convertHeight(Double.parseDouble(etHeight.getText().toString()));
        double width = convertWidth(Double.parseDouble(etWidth.getText().toString()));
        double length = convertLength(Double.parseDouble(etLength.getText().toString()));
        // Height of the straight middle section: total height less the two radii of the end caps.
        // For example, height 60 and width 20 leave 40.
        double midHeight = height - width;


        // Width and length are compared as entered; both use the same unit, so the spinner choice
        // does not affect the test.
        if (UnitConverter.readValue(etWidth) < UnitConverter.readValue(etLength)) {
            // The two half-circle ends together make one full circle, pi·(w/2)²·L, plus the middle
            // rectangle w·L·midHeight. With w=20, L=30, height=60: 9424.8 + 24000 = 33424.8 cubic
            // inches, which is about 547.74 liters.
            double cubicInches = (Math.PI * width / 2 * width / 2 * length) + (width * length * midHeight);
            // cubic inches to liters
            double cubicFeet = cubicInches * 0.0163871;

            // Each unit below divides the liter figure by liters per unit: US gallon, imperial
            // gallon, cubic foot, 1000 for a cubic meter, and 158.99 for an oil barrel. So 547.74
            // liters gives about 144.70 US gallons.
            double usGallon = cubicFeet / 3.78541;
            double ukGallon = cubicFeet / 4.54609;
            double feet = cubicFeet / 28.3168;
            double liters = cubicFeet;
            double cubicMeter = cubicFeet / 1000;
            double oil = cubicFeet / 158.99;

            // Rounds to two decimals by scaling, rounding and scaling back: 144.7034 becomes 14470
            // and then 144.7. Double.toString then prints "144.7", without a trailing zero.
            usGallon = Math.round(usGallon * 100);
            usGallon = usGallon / 100;
            ukGallon = Math.round(ukGallon * 100);
            ukGallon = ukGallon / 100;
            feet = Math.round(feet * 100);
            feet = feet / 100;
            liters = Math.round(liters * 100);
            liters = liters / 100;
            cubicMeter = Math.round(cubicMeter * 100);
            cubicMeter = cubicMeter / 100;
            oil = Math.round(oil * 100);
            oil = oil / 100;

            tvUsGallon1.setText(Double.toString(usGallon));
            tvUkGallon1.setText(Double.toString(ukGallon));
            tvFeet1.setText(Double.toString(feet));
            tvLiters1.setText(Double.toString(liters));
            tvCubic1.setText(Double.toString(cubicMeter));
            tvBbl1.setText(Double.toString(oil));

            // The window's token serves whether or not a view has focus.
            InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            input.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        } else {
            // No output changes on this path, so any earlier results stay on screen.
            Toast.makeText(getApplicationContext(), "Width must be smaller than Length!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every call increments the shared counter, and an ad is shown only on even counts, i.e. on
     * every second call (counter 1 skips, 2 shows), and only if the ad has finished loading.
     */
    public void showInterstitialAd() {
        MainActivity.clickCount++;
        if (MainActivity.clickCount % 2 == 0) {
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded()) {
                MainActivity.interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }

    /**
     * Each convert method re-reads its own field for whichever of the five unit labels is
     * selected; the argument passed in is returned unchanged only when none of them matches. The
     * factors 2.54, 12.0, 25.4 and 39.3701 relate cm, ft, mm and m to inches.
     */
    public double convertFilledLiquid(double filledLiquid) {
        if (UnitConverter.isSelected(spinnerInterest, "in")) {
            filledLiquid = UnitConverter.readValue(etFilledLiquid);
        }
        if (UnitConverter.isSelected(spinnerInterest, "cm")) {
            filledLiquid = UnitConverter.readDivided(etFilledLiquid, 2.54);
        }
        if (UnitConverter.isSelected(spinnerInterest, "ft")) {
            filledLiquid = UnitConverter.readMultiplied(etFilledLiquid, 12.0);
        }
        if (UnitConverter.isSelected(spinnerInterest, "mm")) {
            filledLiquid = UnitConverter.readDivided(etFilledLiquid, 25.4);
        }
        if (UnitConverter.isSelected(spinnerInterest, "m")) {
            filledLiquid = UnitConverter.readMultiplied(etFilledLiquid, 39.3701);
        }
        return filledLiquid;
    }

    /**
     * Same scheme as convertFilledLiquid, applied to the height field.
     */
    public double convertHeight(double height) {
        if (UnitConverter.isSelected(spinnerInterest, "in")) {
            height = UnitConverter.readValue(etHeight);
        }
        if (UnitConverter.isSelected(spinnerInterest, "cm")) {
            height = UnitConverter.readDivided(etHeight, 2.54);
        }
        if (UnitConverter.isSelected(spinnerInterest, "ft")) {
            height = UnitConverter.readMultiplied(etHeight, 12.0);
        }
        if (UnitConverter.isSelected(spinnerInterest, "mm")) {
            height = UnitConverter.readDivided(etHeight, 25.4);
        }
        if (UnitConverter.isSelected(spinnerInterest, "m")) {
            height = UnitConverter.readMultiplied(etHeight, 39.3701);
        }
        return height;
    }

    /**
     * Same scheme as convertFilledLiquid, applied to the length field.
     */
    public double convertLength(double length) {
        if (UnitConverter.isSelected(spinnerInterest, "in")) {
            length = UnitConverter.readValue(etLength);
        }
        if (UnitConverter.isSelected(spinnerInterest, "cm")) {
            length = UnitConverter.readDivided(etLength, 2.54);
        }
        if (UnitConverter.isSelected(spinnerInterest, "ft")) {
            length = UnitConverter.readMultiplied(etLength, 12.0);
        }
        if (UnitConverter.isSelected(spinnerInterest, "mm")) {
            length = UnitConverter.readDivided(etLength, 25.4);
        }
        if (UnitConverter.isSelected(spinnerInterest, "m")) {
            length = UnitConverter.readMultiplied(etLength, 39.3701);
        }
        return length;
    }

    /**
     * Same scheme as convertFilledLiquid, applied to the width field.
     */
    public double convertWidth(double width) {
        if (UnitConverter.isSelected(spinnerInterest, "in")) {
            width = UnitConverter.readValue(etWidth);
        }
        if (UnitConverter.isSelected(spinnerInterest, "cm")) {
            width = UnitConverter.readDivided(etWidth, 2.54);
        }
        if (UnitConverter.isSelected(spinnerInterest, "ft")) {
            width = UnitConverter.readMultiplied(etWidth, 12.0);
        }
        if (UnitConverter.isSelected(spinnerInterest, "mm")) {
            width = UnitConverter.readDivided(etWidth, 25.4);
        }
        if (UnitConverter.isSelected(spinnerInterest, "m")) {
            width = UnitConverter.readMultiplied(etWidth, 39.3701);
        }
        return width;
    }

    /**
     * Computes the liquid volume in one of three cases, depending on how high the fill reaches:
     * inside the bottom half-circle, inside the straight middle, or up into the top half-circle.
     * It then calls calculateVolume so the total column is refreshed too.
     */
    public void calculateLiquidVolume() {

        double height = convertHeight(Double.parseDouble(etHeight.getText().toString()));
        double width = convertWidth(Double.parseDouble(etWidth.getText().toString()));
        double length = convertLength(Double.parseDouble(etLength.getText().toString()));
        double filledLiquid = convertFilledLiquid(Double.parseDouble(etFilledLiquid.getText().toString()));

        // Depth of liquid above the bottom half-circle; this is only used in the middle-section
        // case, where it is positive.
        double midHeight = filledLiquid - (width / 2);
        // Height of the straight middle section, as in calculateVolume.
        double midOfWidth = height - width;

        if (UnitConverter.readValue(etWidth) < UnitConverter.readValue(etLength)) {

            // Case 1: the surface lies within the bottom half-circle, so the liquid is a circular
            // segment of depth filledLiquid, extruded through length.
            if (filledLiquid <= (width / 2)) {
                double liquidSegmentVolume = calculateLiquidSegmentVolume();
                double liquidCubicFeet = liquidSegmentVolume * 0.0163871;
                double usGallonLiquid = liquidCubicFeet / 3.78541;
                double ukGallonLiquid = liquidCubicFeet / 4.54609;
                double feetLiquid = liquidCubicFeet / 28.3168;
                double litersLiquid = liquidCubicFeet;
                double cubicMeterLiquid = liquidCubicFeet / 1000;
                double oilLiquid = liquidCubicFeet / 158.99;

                usGallonLiquid = Math.round(usGallonLiquid * 100);
                usGallonLiquid = usGallonLiquid / 100;
                ukGallonLiquid = Math.round(ukGallonLiquid * 100);
                ukGallonLiquid = ukGallonLiquid / 100;
                feetLiquid = Math.round(feetLiquid * 100);
                feetLiquid = feetLiquid / 100;
                litersLiquid = Math.round(litersLiquid * 100);
                litersLiquid = litersLiquid / 100;
                cubicMeterLiquid = Math.round(cubicMeterLiquid * 100);
                cubicMeterLiquid = cubicMeterLiquid / 100;
                oilLiquid = Math.round(oilLiquid * 100);
                oilLiquid = oilLiquid / 100;

                tvUsGallon2.setText(Double.toString(usGallonLiquid));
                tvUkGallon2.setText(Double.toString(ukGallonLiquid));
                tvFeet2.setText(Double.toString(feetLiquid));
                tvLiters2.setText(Double.toString(litersLiquid));
                tvCubic2.setText(Double.toString(cubicMeterLiquid));
                tvBbl2.setText(Double.toString(oilLiquid));
            } else {
                // Both half-circle ends together form one circle of diameter width;
                // halfCircleVolume is one full end cap, used as the filled bottom.
                double wholeCircleVolume = Math.PI * width / 2 * width / 2 * length;
                double halfCircleVolume = wholeCircleVolume / 2;
                // Case 2: the surface is in the straight section. With r=10, height=60 and a fill
                // of 30, midHeight is 20, so the volume is 20·20·L plus the bottom half-circle.
                if (filledLiquid < (height - (width / 2))) {
                    double constantVolume = midHeight * width * length;
                    double liquidCubicInches = constantVolume + halfCircleVolume;
                    double liquidCubicFeet = liquidCubicInches * 0.0163871;
                    double usGallonLiquid = liquidCubicFeet / 3.78541;
                    double ukGallonLiquid = liquidCubicFeet / 4.54609;
                    double feetLiquid = liquidCubicFeet / 28.3168;
                    double litersLiquid = liquidCubicFeet;
                    double cubicMeterLiquid = liquidCubicFeet / 1000;
                    double oilLiquid = liquidCubicFeet / 158.99;

                    usGallonLiquid = Math.round(usGallonLiquid * 100);
                    usGallonLiquid = usGallonLiquid / 100;
                    ukGallonLiquid = Math.round(ukGallonLiquid * 100);
                    ukGallonLiquid = ukGallonLiquid / 100;
                    feetLiquid = Math.round(feetLiquid * 100);
                    feetLiquid = feetLiquid / 100;
                    litersLiquid = Math.round(litersLiquid * 100);
                    litersLiquid = litersLiquid / 100;
                    cubicMeterLiquid = Math.round(cubicMeterLiquid * 100);
                    cubicMeterLiquid = cubicMeterLiquid / 100;
                    oilLiquid = Math.round(oilLiquid * 100);
                    oilLiquid = oilLiquid / 100;

                    tvUsGallon2.setText(Double.toString(usGallonLiquid));
                    tvUkGallon2.setText(Double.toString(ukGallonLiquid));
                    tvFeet2.setText(Double.toString(feetLiquid));
                    tvLiters2.setText(Double.toString(litersLiquid));
                    tvCubic2.setText(Double.toString(cubicMeterLiquid));
                    tvBbl2.setText(Double.toString(oilLiquid));
                    Toast.makeText(getApplicationContext(), "In Two", Toast.LENGTH_SHORT).show();
                } else {
                    // The whole circle less the empty segment above the surface, plus the full
                    // middle section.
                    double vol1 = wholeCircleVolume - calculateEmptySegmentVolume();
                    // The straight middle section is completely full in this case.
                    double vol3 = (midOfWidth) * (width) * length;
                    double vol2 = vol1 + vol3;

                    double liquidCubicInches = vol2;
                    double liquidCubicFeet = liquidCubicInches * 0.0163871;
                    double usGallonLiquid = liquidCubicFeet / 3.78541;
                    double ukGallonLiquid = liquidCubicFeet / 4.54609;
                    double feetLiquid = liquidCubicFeet / 28.3168;
                    double litersLiquid = liquidCubicFeet;
                    double cubicMeterLiquid = liquidCubicFeet / 1000;
                    double oilLiquid = liquidCubicFeet / 158.99;

                    usGallonLiquid = Math.round(usGallonLiquid * 100);
                    usGallonLiquid = usGallonLiquid / 100;
                    ukGallonLiquid = Math.round(ukGallonLiquid * 100);
                    ukGallonLiquid = ukGallonLiquid / 100;
                    feetLiquid = Math.round(feetLiquid * 100);
                    feetLiquid = feetLiquid / 100;
                    litersLiquid = Math.round(litersLiquid * 100);
                    litersLiquid = litersLiquid / 100;
                    cubicMeterLiquid = Math.round(cubicMeterLiquid * 100);
                    cubicMeterLiquid = cubicMeterLiquid / 100;
                    oilLiquid = Math.round(oilLiquid * 100);
                    oilLiquid = oilLiquid / 100;

                    tvUsGallon2.setText(Double.toString(usGallonLiquid));
                    tvUkGallon2.setText(Double.toString(ukGallonLiquid));
                    tvFeet2.setText(Double.toString(feetLiquid));
                    tvLiters2.setText(Double.toString(litersLiquid));
                    tvCubic2.setText(Double.toString(cubicMeterLiquid));
                    tvBbl2.setText(Double.toString(oilLiquid));
                    Toast.makeText(getApplicationContext(), "In Three h2 " + midOfWidth + " vol " + vol2 + " vol1 " + halfCircleVolume + " vol3 " + vol3, Toast.LENGTH_SHORT).show();
                }
            }
            // Runs after any of the three cases to fill the whole-tank column; it repeats the
            // width check, which has already passed here.
            calculateVolume();
        } else {
            Toast.makeText(getApplicationContext(), "Width must be smaller than Length!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When all four fields have text, the liquid path runs; otherwise only the tank total is
     * attempted. If height, width or length is empty, calculateVolume's parse throws, and the
     * catch below logs it.
     */
    public void validateAndCalculate() {
        try {
            // Requires non-empty filled, length, height and width fields before the liquid
            // calculation.
            if (etFilledLiquid != null && etFilledLiquid.length() != 0 && etFilledLiquid != null && etFilledLiquid.length() != 0 && etLength != null && etLength.length() != 0
                    && etLength != null && etLength.length() != 0 && etHeight != null && etHeight.length() != 0 && etHeight != null && etHeight.length() != 0
                    && etWidth != null && etWidth.length() != 0 && etWidth != null && etWidth.length() != 0) {
                // Compares the raw entries, which share one unit. An equal fill is allowed: it
                // lands in case 3 with an empty segment of depth 0 and volume 0, which means a
                // full tank.
                if (Double.parseDouble(etHeight.getText().toString()) >= Double.parseDouble(etFilledLiquid.getText().toString())) {
                    calculateLiquidVolume();
                } else {
                    Toast.makeText(getApplicationContext(), "Your Tank is Over-Flowing. Please adjust Filled Liquied Height!", Toast.LENGTH_SHORT).show();
                }
            } else {
                clearFilledColumn();
                calculateVolume();
            }
        } catch (NumberFormatException e) {
            Log.d("MYTAG", "onClick: " + e);
        }
    }

    /**
     * Empties the four inputs and both result columns, then counts the click toward the
     * interstitial pacing.
     */
    public void clearFields() {
        etFilledLiquid.setText("");
        etHeight.setText("");
        etWidth.setText("");
        etLength.setText("");
        tvUkGallon2.setText("");
        tvUsGallon2.setText("");
        tvUkGallon1.setText("");
        tvUsGallon1.setText("");
        tvLiters2.setText("");
        tvLiters1.setText("");
        tvFeet2.setText("");
        tvFeet1.setText("");
        tvCubic2.setText("");
        tvCubic1.setText("");
        tvBbl2.setText("");
        tvBbl1.setText("");

        showInterstitialAd();
    }

    /**
     * Re-reads and converts all four fields rather than taking arguments, so it depends on the
     * same valid text that calculateLiquidVolume just parsed.
     */
    public double calculateEmptySegmentVolume() {
        double width = convertWidth(Double.parseDouble(etWidth.getText().toString()));
        double length = convertLength(Double.parseDouble(etLength.getText().toString()));
        double filledHeight = convertFilledLiquid(Double.parseDouble(etFilledLiquid.getText().toString()));
        double height = convertHeight(Double.parseDouble(etHeight.getText().toString()));
        double radius = width / 2;
        // h is the depth of the empty segment, from the surface up to the top of the tank. It
        // equals radius at the start of the top half-circle and is 0 when the tank is full.
        double h = height - filledHeight;
        // Central angle of a circular segment of depth h in a circle of radius r. Math.acos
        // returns NaN when (r-h)/r lies outside -1..1, i.e. when h is outside 0..2r.
        double theta = 2 * Math.acos((radius - h) / radius);
        // Segment area is r²/2·(θ − sin θ). With r=10 and h=5, θ = 2π/3, so the area is 50·(2.094
        // − 0.866) ≈ 61.4. With h=10, θ=π, giving 50π, exactly the half-circle.
        double segmentArea = (theta - Math.sin(theta)) * (radius * radius * 0.5);
        double segmentVolume = segmentArea * length;
        return segmentVolume;
    }

    /**
     * Same segment formula as calculateEmptySegmentVolume, but measured from the bottom: h is the
     * fill depth itself. It is reached only when the fill is at most the radius, so the segment
     * stays within the bottom half-circle.
     */
    public double calculateLiquidSegmentVolume() {
        double width = convertWidth(Double.parseDouble(etWidth.getText().toString()));
        double length = convertLength(Double.parseDouble(etLength.getText().toString()));
        double filledHeight = convertFilledLiquid(Double.parseDouble(etFilledLiquid.getText().toString()));
        double radius = width / 2;
        double h = filledHeight;
        // At h=0 the angle and the volume are 0; at h equal to the radius the result is half the
        // circle's area times length.
        double theta = 2 * Math.acos((radius - h) / radius);
        double segmentArea = (theta - Math.sin(theta)) * (radius * radius * 0.5);
        double segmentVolume = segmentArea * length;
        return segmentVolume;
    }
}
