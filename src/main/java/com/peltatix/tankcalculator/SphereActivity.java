/*
 * Computes the capacity of a spherical tank from its diameter, and the volume of liquid filled to
 * a given height, in six units. Both values are read in the spinner's unit and converted to inches
 * by getDiameter and getFilledHeight. computeVolume gives the liquid's cubic inches, and
 * showVolumes converts them for the "2" row. showResults then writes a capacity figure into the
 * "1" row and hides the keyboard. Calculate goes through validateAndCalculate, which proceeds only
 * when both fields are set and the fill is no more than half the diameter. Clear empties all
 * fields and counts toward the shared interstitial counter.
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

import com.peltatix.tankcalculator.util.UnitConverter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SphereActivity extends BaseActivity {
    public Button calculateButton;
    public Button clearButton;
    public Spinner unitSpinner;
    public EditText filledInput;
    public EditText diameterInput;
    public TextView usGallons1;
    public TextView usGallons2;
    public TextView ukGallons1;
    public TextView ukGallons2;
    public TextView liters1;
    public TextView liters2;
    public TextView cubicMeters1;
    public TextView cubicMeters2;
    public TextView cubicFeet1;
    public TextView cubicFeet2;
    public TextView barrels1;
    public TextView barrels2;



    /**
     * Uses the same shared counter as the other shape screens. When the count is even after
     * incrementing, an ad is shown if one has loaded; otherwise the miss is only logged.
     */
    public void showAd() {
        // an interstitial is shown on every second clear
        MainActivity.clickCount += 1;
        if (MainActivity.clickCount % 2 == 0) {
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded()) {
                MainActivity.interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }

    /**
     * The three steps build r · π, then r² · π, then r³ · π · 2/3, and convert the result from
     * cubic inches to liters. For a 10 in diameter, r = 5 gives about 261.8 in³, shown as 4.29 L
     * and 1.13 US gal.
     */
    public void showResults() {
        double h1 = 0;
        // The raw entry is only the fallback for getDiameter, which reads diameterInput again
        // whenever a listed unit is selected.
        h1 = UnitConverter.getValue(diameterInput);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        // half sphere volume, cubic inches to liters
        double tempVolume = (getDiameter(h1) / 2.0) * 3.141592653589793;
        double tempVolume1 = (getDiameter(h1) / 2.0) * tempVolume;
        tempVolume = (getDiameter(h1) / 2.0) * tempVolume1 * 2.0 / 3.0 * 0.0163871;


        // Uses the same two-decimal rounding as the "2" row, so a small tank can show 0.0. The 10
        // in sphere's 0.0043 m³ is shown as 0.0, and its barrels as 0.03.
        double usgVolume = Math.round((tempVolume / 3.78541) * 100.0) / 100.0;
        double ukgVolume = Math.round((tempVolume / 4.54609) * 100.0) / 100.0;
        double cFeetVolume = Math.round((tempVolume / 28.3168) * 100.0) / 100.0;
        double ltVolume = Math.round(tempVolume * 100.0) / 100.0;
        double cMeterVolume = Math.round((tempVolume / 1000.0) * 100.0) / 100.0;
        double blVolume = Math.round((tempVolume / 158.99) * 100.0) / 100.0;

        usGallons1.setText(Double.toString(usgVolume));
        ukGallons1.setText(Double.toString(ukgVolume));
        cubicFeet1.setText(Double.toString(cFeetVolume));
        liters1.setText(Double.toString(ltVolume));
        cubicMeters1.setText(Double.toString(cMeterVolume));
        barrels1.setText(Double.toString(blVolume));

    }

    /**
     * Converts diameterInput to inches from the spinner's unit: cm ÷ 2.54, mm ÷ 25.4, ft × 12, m ×
     * 39.3701, and in unchanged. For example, 1 ft gives 12 in. The argument is returned as is
     * only when none of these units is selected.
     */
    public double getDiameter(double diameter) {
        double d1 = diameter;
        if (UnitConverter.isUnitSelected(unitSpinner, "in")) {
            d1 = UnitConverter.getValue(diameterInput);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "cm")) {
            d1 = UnitConverter.divide(diameterInput, 2.54);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "ft")) {
            d1 = UnitConverter.multiply(diameterInput, 12.0);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "mm")) {
            d1 = UnitConverter.divide(diameterInput, 25.4);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "m")) {
            d1 = UnitConverter.multiply(diameterInput, 39.3701);
        }
        return d1;
    }

    /**
     * Same conversion, applied to filledInput; 30 cm gives about 11.81 in.
     */
    public double getFilledHeight(double filledheight) {
        double f1 = filledheight;
        if (UnitConverter.isUnitSelected(unitSpinner, "in")) {
            f1 = UnitConverter.getValue(filledInput);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "cm")) {
            f1 = UnitConverter.divide(filledInput, 2.54);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "ft")) {
            f1 = UnitConverter.multiply(filledInput, 12.0);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "mm")) {
            f1 = UnitConverter.divide(filledInput, 25.4);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "m")) {
            f1 = UnitConverter.multiply(filledInput, 39.3701);
        }
        return f1;
    }

    /**
     * Sets up the screen like the other shape screens: the layout's banner replaces the shared
     * MainActivity.adView, the spinner gets the measurment entries, and Calculate and Clear are
     * wired. This screen has only diameter and fill inputs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sphere);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                // nothing to do once initialization completes
            }
        });
        MainActivity.adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        MainActivity.adView.loadAd(adRequest);
        unitSpinner = (Spinner) findViewById(R.id.spinnerInterest);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, this.getResources().getStringArray(R.array.measurment));
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(spinnerArrayAdapter);
        usGallons1 = (TextView) findViewById(R.id.tvUsGallon1);
        usGallons2 = (TextView) findViewById(R.id.tvUsGallon2);
        ukGallons1 = (TextView) findViewById(R.id.tvUkGallon1);
        ukGallons2 = (TextView) findViewById(R.id.tvUkGallon2);
        liters1 = (TextView) findViewById(R.id.tvLiters1);
        liters2 = (TextView) findViewById(R.id.tvLiters2);
        cubicMeters1 = (TextView) findViewById(R.id.tvCubic1);
        cubicMeters2 = (TextView) findViewById(R.id.tvCubic2);
        cubicFeet1 = (TextView) findViewById(R.id.tvFeet1);
        cubicFeet2 = (TextView) findViewById(R.id.tvFeet2);
        barrels1 = (TextView) findViewById(R.id.tvBbl1);
        barrels2 = (TextView) findViewById(R.id.tvBbl2);
        calculateButton = (Button) findViewById(R.id.buttonCalculate);
        clearButton = (Button) findViewById(R.id.buttonClear);
        filledInput = (EditText) findViewById(R.id.etFilledLiquid);
        diameterInput = (EditText) findViewById(R.id.etDiamter);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A NumberFormatException from the calculation path is only logged; no message
                // reaches the user.
                try {
                    validateAndCalculate();
                } catch (NumberFormatException numberFormatException) {
                    Log.d("TAG", "onClick: " + numberFormatException);
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFields();
            }
        });
    }

    /**
     * Returns cubic inches: the spherical cap πh²(3r − h)/3 of liquid height h. A liquid height
     * equal to r gives the same value as the "1" row.
     */
    public double computeVolume() {
        double d1 = 0, f1 = 0;
        d1 = UnitConverter.getValue(diameterInput);
        f1 = UnitConverter.getValue(filledInput);
        double radius = getDiameter(d1) / 2.0;
        double height = getFilledHeight(f1);
        // For a 10 in diameter filled to 2 in, this gives π · 4 · 13 / 3 ≈ 54.45 in³, about 0.89
        // L. validateAndCalculate keeps the fill at or below r before this runs.
        double tempVolume = 3.141592653589793 * height * height * (3 * radius - height) / 3.0;
        return tempVolume;
    }

    /**
     * Converts computeVolume's cubic inches to liters and then to the other units, and fills the
     * "2" row. It calls showResults last, so the "1" row and the hidden keyboard follow in the
     * same press.
     */
    public void showVolumes() {

        double tempVolume = computeVolume() * 0.0163871;
        double usgVolume = Math.round((tempVolume / 3.78541) * 100.0) / 100.0;
        double ukgVolume = Math.round((tempVolume / 4.54609) * 100.0) / 100.0;
        double cFeetVolume = Math.round((tempVolume / 28.3168) * 100.0) / 100.0;
        double ltVolume = Math.round(tempVolume * 100.0) / 100.0;
        double cMeterVolume = Math.round((tempVolume / 1000.0) * 100.0) / 100.0;
        double blVolume = Math.round((tempVolume / 158.99) * 100.0) / 100.0;
        usGallons2.setText(Double.toString(usgVolume));
        ukGallons2.setText(Double.toString(ukgVolume));
        cubicFeet2.setText(Double.toString(cFeetVolume));
        liters2.setText(Double.toString(ltVolume));
        cubicMeters2.setText(Double.toString(cMeterVolume));
        barrels2.setText(Double.toString(blVolume));

        showResults();
    }

    public void validateAndCalculate() {
        if (filledInput != null && filledInput.length() != 0 && filledInput != null && filledInput.length() != 0
                && diameterInput != null && diameterInput.length() != 0 && diameterInput != null && diameterInput.length() != 0 ) {
            double d1 = UnitConverter.getValue(diameterInput);
            // Both sides are raw entries in the one selected unit. A diameter of 10 accepts fills
            // up to 5; a fill of 6 shows the overflow toast and writes nothing.
            if (UnitConverter.getValue(filledInput) <= (d1 / 2)) {
                showVolumes();
            } else {
                Toast.makeText(getApplicationContext(), "Your Tank is Over-Flowing. Please adjust Filled Liquied Height!",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached when either field is empty: clearFilledColumn runs first, then showResults.
            clearFilledColumn();
            showResults();
        }
    }

    /**
     * Empties both inputs and all twelve result fields, then passes the clear to showAd. Clears
     * here and on the other shape screens share one count.
     */
    public void clearFields() {
        filledInput.setText("");
        diameterInput.setText("");
        ukGallons2.setText("");
        usGallons2.setText("");
        ukGallons1.setText("");
        usGallons1.setText("");
        liters2.setText("");
        liters1.setText("");
        cubicFeet2.setText("");
        cubicFeet1.setText("");
        cubicMeters2.setText("");
        cubicMeters1.setText("");
        barrels2.setText("");
        barrels1.setText("");
        showAd();
    }
}
