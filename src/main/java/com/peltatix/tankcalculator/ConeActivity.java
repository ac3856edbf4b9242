/*
 * Computes the full and the partly filled volume of a cone-shaped tank from its length, diameter
 * and liquid height, all entered in one unit chosen on a spinner. The Calculate button runs
 * calculate, which checks for empty fields and overflow and then fills two result columns.
 * showLengthResults fills the full-tank column and showFilledResults fills the filled column. Both
 * work in cubic inches, convert to liters and then to US and UK gallons, cubic feet, cubic meters
 * and barrels, rounded to two decimals. Clear empties every field and counts a click toward an
 * interstitial ad kept on MainActivity. The views are bound in onCreate, which must run before any
 * other method here.
 */
package com.peltatix.tankcalculator;

import android.app.Activity;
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

public class ConeActivity extends BaseActivity {

    public EditText lengthField;
    public EditText liquidField;
    public EditText diameterField;
    /**
     * The views ending in 1 show the full-tank volume from showLengthResults, and those ending in
     * 2 show the filled volume from showFilledResults.
     */
    public TextView usGallons1, usGallons2, ukGallons1, ukGallons2, liters1, liters2,
            cubicMeters1, cubicMeters2, cubicFeet1, cubicFeet2, barrels1, barrels2;
    public Button calculateButton;
    public Button clearButton;
    public Spinner unitSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cone);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });

        // The banner view is stored in MainActivity's static field, replacing whatever it held,
        // and a request is sent at once.
        MainActivity.adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        MainActivity.adView.loadAd(adRequest);

        //Spinner
        unitSpinner = (Spinner) findViewById(R.id.spinnerInterest);
        // The spinner lists the measurement names from resources, and the inch converters later
        // test its selection against unit names such as in, cm, ft, mm and m.
        ArrayAdapter spinnerAdapter = new ArrayAdapter
                (this, android.R.layout.simple_list_item_1,
                        getResources().getStringArray(R.array.measurment));
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(spinnerAdapter); // Set the adapter to the spinner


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

        lengthField = (EditText) findViewById(R.id.etLength);
        liquidField = (EditText) findViewById(R.id.etFilledLiquid);
        diameterField = (EditText) findViewById(R.id.etDiamter);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A NumberFormatException thrown while calculating is only logged, so the click
                // ends with no message to the user.
                try {
                    calculate();
                } catch (NumberFormatException e) {
                    Log.d("TAG", "onClick: " + e);
                }

            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });
    }

    // Calculate the volume based on the value entered in the edit text fields.
    public void calculate() {


        // If any of edit texts are empty
        if (liquidField == null || liquidField.length() == 0 || liquidField == null || liquidField.length() == 0
                || lengthField == null || lengthField.length() == 0 || lengthField == null || lengthField.length() == 0
                || diameterField == null || diameterField.length() == 0 || diameterField == null || diameterField.length() == 0) {
            // Any empty field routes here and skips the filled volume, whose column is emptied;
            // the full volume is still read from the fields as they stand.
            clearFilledColumn();
            showLengthResults();
        } else {
            double TLength = UnitConverter.valueOf(lengthField);
            double LIHeight = UnitConverter.valueOf(liquidField);
            // Both raw values are in the spinner's unit, so they can be compared before any
            // conversion to inches; equal height and length counts as full, not overflowing.
            if (TLength >= LIHeight) {
                showFilledResults();
            } else {
                Toast.makeText(getApplicationContext(), "Your Tank is Over-Flowing." +
                        " Please adjust Filled Liquied Height!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    // Calculate the volume based on the value entered in the edit text fields.
    public void showFilledResults() {

        // Convert cubic inches to liters
        double liters = computeLiquidVolume() * 0.0163871;


        // Calculate Conversion
        double usGallon = (liters / 3.78541);
        // Rounding to two decimals works like this: 0.6435 becomes 64.35, rounds to 64 and is
        // divided back to 0.64.
        usGallon = Math.round(usGallon * 100.0) / 100.0;
        double ukGallon = (liters / 4.54609);
        ukGallon = Math.round(ukGallon * 100.0) / 100.0;
        double usBbl = (liters / 158.99);
        usBbl = Math.round(usBbl * 100.0) / 100.0;
        double cubicMeter = (liters / 1000);
        cubicMeter = Math.round(cubicMeter * 100.0) / 100.0;
        double cf = (liters / 28.3168);
        cf = Math.round(cf * 100.0) / 100.0;
        // Show the Liters after rounded
        liters = Math.round(liters * 100.0) / 100.0;

        usGallons2.setText(Double.toString(usGallon));
        ukGallons2.setText(Double.toString(ukGallon));
        cubicFeet2.setText(Double.toString(cf));
        liters2.setText(Double.toString(liters));
        cubicMeters2.setText(Double.toString(cubicMeter));
        barrels2.setText(Double.toString(usBbl));

        // Filled results also refresh the full-tank column and hide the keyboard, so one click
        // updates both columns.
        showLengthResults();
    }

    /*
     * Calculate the filled volume in cubic inches based on the value entered in the edit text fields.
     */
    public double computeLiquidVolume() {


        // Each helper is passed the raw value but re-reads its own field whenever one of the five
        // units matches, so the argument is returned only when none matches.
        double TDHeight = diameterInInches(UnitConverter.valueOf(diameterField));
        double FLHeight = liquidHeightInInches(UnitConverter.valueOf(liquidField));
        double TLength = lengthInInches(UnitConverter.valueOf(lengthField));

        double Radius = (TDHeight / 2);
        // By similar triangles, the liquid's surface radius grows linearly from zero at the
        // bottom; for diameter 10, length 12 and liquid 6 the result is 6·5/12 = 2.5. A length of
        // zero with a liquid of zero gives 0/0, which is NaN and is displayed as text.
        double FLRadius = ((FLHeight * Radius) / TLength);

        // Calculate the Volume
        double v = (Math.PI * FLRadius * FLRadius);
        // Continuing the example, π·2.5²·6/3 ≈ 39.27 cubic inches, or about 0.64 liters after
        // conversion.
        double V = (v * FLHeight) / 3;

        return V;
    }


    /*
     * Calculate the volume based on the value entered in the edit text fields.
     */
    public void showLengthResults() {

        // Get values from the text fields.
        double length = UnitConverter.valueOf(lengthField);
        double diameter = UnitConverter.valueOf(diameterField);
        // Hide the keyboard when user taps the calculate button.
        InputMethodManager in = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // The window's token serves whether or not a view has focus.
        in.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        // Despite its name, Radius holds r·π, so Base is π·r², the area of the top circle; for
        // diameter 10, Base = 5·5π ≈ 78.54.
        double Radius = (diameterInInches(diameter) / 2) * Math.PI;
        double Base = (diameterInInches(diameter) / 2) * Radius;

        // Calculate the Volume
        double cmTV = (lengthInInches(length) * Base) / 3;
        // The full cone is Base·length/3; with length 12 that is 12·78.54/3 ≈ 314.16 cubic inches.
        // One cubic inch is 0.0163871 liters, giving about 5.15 liters.
        double cmTVLiters = cmTV * 0.0163871;

        // The divisors are liters per unit: 3.78541 per US gallon, 4.54609 per UK gallon, 28.3168
        // per cubic foot, 1000 per cubic meter and 158.99 per barrel. 5.148 liters gives 1.36 US
        // gallons.
        double usGallon = (cmTVLiters / 3.78541);
        usGallon = Math.round(usGallon * 100.0) / 100.0;
        double ukGallon = (cmTVLiters / 4.54609);
        ukGallon = Math.round(ukGallon * 100.0) / 100.0;
        double cf = (cmTVLiters / 28.3168);
        cf = Math.round(cf * 100.0) / 100.0;
        double liters = (cmTVLiters);
        liters = Math.round(liters * 100.0) / 100.0;
        double cubicMeter = (cmTVLiters / 1000);
        cubicMeter = Math.round(cubicMeter * 100.0) / 100.0;
        double usBbl = (cmTVLiters / 158.99);
        usBbl = Math.round(usBbl * 100.0) / 100.0;

        // Display the rounded results.
        usGallons1.setText(Double.toString(usGallon));
        ukGallons1.setText(Double.toString(ukGallon));
        cubicFeet1.setText(Double.toString(cf));
        liters1.setText(Double.toString(liters));
        cubicMeters1.setText(Double.toString(cubicMeter));
        barrels1.setText(Double.toString(usBbl));
    }

    /**
     * Inches pass through unchanged, cm is divided by 2.54 (30 cm gives 11.81 in), feet are
     * multiplied by 12, mm is divided by 25.4 and meters are multiplied by 39.3701.
     */
    public double diameterInInches(double diameter) {
        // Convert the field's value to inches for the selected unit
        if (UnitConverter.isSelected(unitSpinner, "in")) {
            diameter = UnitConverter.valueOf(diameterField);
        }
        if (UnitConverter.isSelected(unitSpinner, "cm")) {
            diameter = UnitConverter.dividedValue(diameterField, 2.54);
        }
        if (UnitConverter.isSelected(unitSpinner, "ft")) {
            diameter = UnitConverter.multipliedValue(diameterField, 12.0);
        }
        if (UnitConverter.isSelected(unitSpinner, "mm")) {
            diameter = UnitConverter.dividedValue(diameterField, 25.4);
        }
        if (UnitConverter.isSelected(unitSpinner, "m")) {
            diameter = UnitConverter.multipliedValue(diameterField, 39.3701);
        }
        return diameter;
    }

    /**
     * Converts the same way as the diameter, reading the liquid field, so the filled cone uses the
     * same unit as the length it is scaled against.
     */
    public double liquidHeightInInches(double liquid) {
        // Convert the field's value to inches for the selected unit
        if (UnitConverter.isSelected(unitSpinner, "in")) {
            liquid = UnitConverter.valueOf(liquidField);
        }
        if (UnitConverter.isSelected(unitSpinner, "cm")) {
            liquid = UnitConverter.dividedValue(liquidField, 2.54);
        }
        if (UnitConverter.isSelected(unitSpinner, "ft")) {
            liquid = UnitConverter.multipliedValue(liquidField, 12.0);
        }
        if (UnitConverter.isSelected(unitSpinner, "mm")) {
            liquid = UnitConverter.dividedValue(liquidField, 25.4);
        }
        if (UnitConverter.isSelected(unitSpinner, "m")) {
            liquid = UnitConverter.multipliedValue(liquidField, 39.3701);
        }
        return liquid;
    }

    /**
     * Converts the same way, reading the length field; both volume formulas depend on it, and the
     * filled radius is divided by it.
     */
    public double lengthInInches(double length) {
        // Convert the field's value to inches for the selected unit
        if (UnitConverter.isSelected(unitSpinner, "in")) {
            length = UnitConverter.valueOf(lengthField);
        }
        if (UnitConverter.isSelected(unitSpinner, "cm")) {
            length = UnitConverter.dividedValue(lengthField, 2.54);
        }
        if (UnitConverter.isSelected(unitSpinner, "ft")) {
            length = UnitConverter.multipliedValue(lengthField, 12.0);
        }
        if (UnitConverter.isSelected(unitSpinner, "mm")) {
            length = UnitConverter.dividedValue(lengthField, 25.4);
        }
        if (UnitConverter.isSelected(unitSpinner, "m")) {
            length = UnitConverter.multipliedValue(lengthField, 39.3701);
        }
        return length;
    }

    /**
     * Clears the input fields and the results, then may show an interstitial ad.
     */
    public void reset() {

        // Once the inputs are empty, the next calculate takes the empty-field branch until all
        // three fields are refilled.
        lengthField.setText("");
        liquidField.setText("");
        diameterField.setText("");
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
        // The ad counter advances on every Clear, whether or not anything was on screen.
        showInterstitialAd();
    }

    public void showInterstitialAd() {
        // The counter is a static field on MainActivity, so its parity carries across instances of
        // this screen. It is incremented before the check, so a count going from 1 to 2 shows the
        // ad, and one going from 2 to 3 does not.
        MainActivity.clickCount++;
        // Show the interstitial ad on every second click, once it has loaded.
        if (MainActivity.clickCount % 2 == 0) {
            // An ad that is missing or still loading is skipped for this turn and not retried, so
            // the next chance comes two clicks later.
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded()) {
                MainActivity.interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }

}
