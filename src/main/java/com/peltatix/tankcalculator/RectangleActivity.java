/*
 * Computes the volume of a rectangular tank from its length, width and height, and the volume of
 * liquid filled to a given height, each in six units. Each dimension is read in the spinner's unit
 * and converted to inches by the get… helpers, multiplied to cubic inches, turned into liters with
 * 0.0163871, and then into the other units. Calculate runs validateAndCalculate. When all four
 * fields are set and the fill does not exceed the height, it calls calculateVolumes to fill the
 * "2" row, and that then calls showResults to fill the "1" row. Clear empties every field and
 * counts toward the shared interstitial counter.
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

public class RectangleActivity extends BaseActivity {
    public Button calculateButton;
    public Button clearButton;
    /**
     * One unit applies to all four dimensions; the get… helpers compare its selection with the
     * labels in, cm, ft, mm and m.
     */
    public Spinner unitSpinner;
    public EditText filledInput;
    public EditText lengthInput;
    public EditText widthInput;
    public EditText heightInput;
    /**
     * Fields ending in 1 show the whole tank's volume, written by showResults; fields ending in 2
     * show the filled liquid's volume, written by calculateVolumes.
     */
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
     * Full tank volume from length × width × height in inches. The raw h1, w1 and l1 values reach
     * the getters only as a fallback for when no listed unit is selected; otherwise each getter
     * reads its field again.
     */
    public void showResults() {
        double h1 = 0, w1 = 0, l1 = 0;
        h1 = UnitConverter.getValue(heightInput);
        w1 = UnitConverter.getValue(widthInput);
        l1 = UnitConverter.getValue(lengthInput);
        double hw = getHeight(h1) * getWidth(w1);
        // cubic inches to liters
        double tempVolume = getLength(l1) * hw * 0.0163871;


        // Each result is rounded to two decimals by scaling by 100, rounding and dividing back.
        // For a 10 × 10 × 10 in tank, 1000 in³ is 16.3871 L, shown as 16.39 L, 4.33 US gal, 3.6 UK
        // gal, 0.58 ft³, 0.02 m³ and 0.1 bbl.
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
        // Hides the soft keyboard. This happens on every Calculate press that gets this far,
        // because both the valid path and the empty-field path end here.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);


    }

    /**
     * Nothing is shown when the new count is odd. When the count is even but the ad has not
     * loaded, that turn is still used up, so the next attempt comes two clears later.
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
     * Converts the fill height to inches from the spinner's unit: cm ÷ 2.54, mm ÷ 25.4, ft × 12, m
     * × 39.3701, and in unchanged. For example, 50 cm gives about 19.69 in. The argument is
     * returned as is only when none of these five units is selected.
     */
    public double getFilledHeight(double filledHeight) {
        double filledHeight1 = filledHeight;
        if (UnitConverter.isUnitSelected(unitSpinner, "in")) {
            filledHeight1 = UnitConverter.getValue(filledInput);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "cm")) {
            filledHeight1 = UnitConverter.divide(filledInput, 2.54);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "ft")) {
            filledHeight1 = UnitConverter.multiply(filledInput, 12.0);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "mm")) {
            filledHeight1 = UnitConverter.divide(filledInput, 25.4);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "m")) {
            filledHeight1 = UnitConverter.multiply(filledInput, 39.3701);
        }
        return filledHeight1;
    }

    /**
     * Same conversion as getFilledHeight, applied to heightInput; 2 ft gives 24 in. The argument
     * is ignored whenever a listed unit is selected, because the field is read again.
     */
    public double getHeight(double height) {
        double h1 = height;
        if (UnitConverter.isUnitSelected(unitSpinner, "in")) {
            h1 = UnitConverter.getValue(heightInput);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "cm")) {
            h1 = UnitConverter.divide(heightInput, 2.54);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "ft")) {
            h1 = UnitConverter.multiply(heightInput, 12.0);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "mm")) {
            h1 = UnitConverter.divide(heightInput, 25.4);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "m")) {
            h1 = UnitConverter.multiply(heightInput, 39.3701);
        }
        return h1;
    }

    /**
     * Same conversion, applied to lengthInput; 1 m gives 39.3701 in.
     */
    public double getLength(double length) {
        double h1 = length;
        if (UnitConverter.isUnitSelected(unitSpinner, "in")) {
            h1 = UnitConverter.getValue(lengthInput);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "cm")) {
            h1 = UnitConverter.divide(lengthInput, 2.54);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "ft")) {
            h1 = UnitConverter.multiply(lengthInput, 12.0);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "mm")) {
            h1 = UnitConverter.divide(lengthInput, 25.4);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "m")) {
            h1 = UnitConverter.multiply(lengthInput, 39.3701);
        }
        return h1;
    }

    /**
     * Same conversion, applied to widthInput; 254 mm gives 10 in.
     */
    public double getWidth(double width) {
        double h1 = width;
        if (UnitConverter.isUnitSelected(unitSpinner, "in")) {
            h1 = UnitConverter.getValue(widthInput);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "cm")) {
            h1 = UnitConverter.divide(widthInput, 2.54);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "ft")) {
            h1 = UnitConverter.multiply(widthInput, 12.0);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "mm")) {
            h1 = UnitConverter.divide(widthInput, 25.4);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "m")) {
            h1 = UnitConverter.multiply(widthInput, 39.3701);
        }
        return h1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectangle);
        // getActionBar returns the framework action bar, so the screen's theme must provide one or
        // this call throws.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                // nothing to do once initialization completes
            }
        });
        // The banner in this layout replaces the shared MainActivity.adView before it is loaded.
        MainActivity.adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        MainActivity.adView.loadAd(adRequest);
        unitSpinner = (Spinner) findViewById(R.id.spinnerInterest);
        // The entries come from the measurment string array. An entry other than in, cm, ft, mm or
        // m makes every getter fall back to its argument.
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
        heightInput = (EditText) findViewById(R.id.etHeight);
        widthInput = (EditText) findViewById(R.id.etWidth);
        lengthInput = (EditText) findViewById(R.id.etLength);
        filledInput = (EditText) findViewById(R.id.etFilledLiquid);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A NumberFormatException, such as Double.parseDouble rejecting a fill of ".", is
                // only logged, and rows already written stay as they are.
                try {
                    validateAndCalculate();
                } catch (NumberFormatException numberFormatException) {
                    Log.d("TAG", "onClick: " + numberFormatException);
                }
            }
        });
        // Clear runs with no checks and calls showAd on every press.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFields();
            }
        });
    }

    /**
     * Liquid volume from length × width × fill height in inches, with the same unit conversions
     * and two-decimal rounding as showResults. The results go to the "2" fields, and showResults
     * then fills the "1" fields. A 10 × 10 in base filled to 5 in gives 500 in³, which is 8.19 L
     * and 2.16 US gal.
     */
    public void calculateVolumes() {
        double w1 = 0, l1 = 0, f1 = 0;
        w1 = UnitConverter.getValue(widthInput);
        l1 = UnitConverter.getValue(lengthInput);
        // The fill text is parsed directly here and passed only as the fallback for
        // getFilledHeight, which reads filledInput again whenever a listed unit is selected.
        f1 = getFilledHeight(Double.parseDouble(filledInput.getText().toString()));
        double hw = getWidth(w1) * f1;
        double tempVolume = getLength(l1) * hw * 0.0163871;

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
                && lengthInput != null && lengthInput.length() != 0 && lengthInput != null && lengthInput.length() != 0
                && heightInput != null && heightInput.length() != 0 && heightInput != null && heightInput.length() != 0
                && widthInput != null && widthInput.length() != 0 && widthInput != null && widthInput.length() != 0) {
            // Both sides are raw entries in the one selected unit, so no conversion is needed, and
            // a fill equal to the height is accepted. A height of 100 with a fill of 120 shows the
            // toast and leaves both rows as they were.
            if (UnitConverter.getValue(heightInput) >= UnitConverter.getValue(filledInput)) {
                calculateVolumes();
            } else {
                Toast.makeText(getApplicationContext(), "Your Tank is Over-Flowing. Please adjust Filled Liquied Height!",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached when any of the four fields is empty: clearFilledColumn runs first, then
            // showResults.
            clearFilledColumn();
            showResults();
        }
    }

    /**
     * Empties the four inputs and all twelve result fields, then passes the clear to showAd. The
     * spinner keeps its chosen unit.
     */
    public void clearFields() {
        filledInput.setText("");
        heightInput.setText("");
        widthInput.setText("");
        lengthInput.setText("");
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
