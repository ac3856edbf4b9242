/*
 * Computes the capacity of a frustum-shaped tank (a cone with its tip cut off) from a cone height
 * and the diameters at its two ends, and fills the same six-unit output columns as FirstActivity.
 * Sizes are converted to inches through the unit spinner, and volumes in cubic inches are
 * multiplied by 0.0163871 to give liters, then rounded to two decimals. onCalculate reports
 * overflow, runs only displayResults for the whole frustum, or runs calculateResults.
 * calculateResults uses computeVolume for the liquid between the bottom and the filled height and
 * then calls displayResults. The banner view and the interstitial counter live in static fields on
 * MainActivity.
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class FrustumConeActivity extends  BaseActivity {

    /**
     * All four inputs are read in the unit picked here; the convert methods act only on the labels
     * "in", "cm", "ft", "mm" and "m".
     */
    public Spinner unitSpinner;
    /**
     * Views whose names end in 1 show the whole frustum from displayResults, and those ending in 2
     * show the filled part from calculateResults.
     */
    public TextView usGallon1Text, usGallon2Text, ukGallon1Text, ukGallon2Text, liters1Text;
    public TextView liters2Text, cubic1Text, cubic2Text, feet1Text, feet2Text, barrels1Text, barrels2Text;
    public Button calculateButton, clearButton;
    /**
     * computeVolume treats diameterInput as the diameter at the cone-height end and
     * bottomDiameterInput as the one where the liquid starts; displayResults uses the two
     * symmetrically.
     */
    public EditText coneHeightInput, diameterInput, filledLiquidInput, bottomDiameterInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frustum_cone);

        getActionBar().setDisplayHomeAsUpEnabled(true);

        //Banner Ad
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The initialization status is ignored, and the banner is requested straight after
            // without waiting.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // This overwrites the same static MainActivity.adView that FirstActivity assigns, so once
        // this screen is created the field points at this screen's banner.
        MainActivity.adView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        MainActivity.adView.loadAd(adRequest1);

        /**
         * Spinner for Unit Measurments
         */
        unitSpinner = findViewById(R.id.spinnerInterest);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.measurment));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(adapter);


        /**
         * Linking the TextView's
         */
        usGallon1Text = findViewById(R.id.tvUsGallon1);
        usGallon2Text = findViewById(R.id.tvUsGallon2);
        ukGallon1Text = findViewById(R.id.tvUkGallon1);
        ukGallon2Text = findViewById(R.id.tvUkGallon2);
        liters1Text = findViewById(R.id.tvLiters1);
        liters2Text = findViewById(R.id.tvLiters2);
        cubic1Text = findViewById(R.id.tvCubic1);
        cubic2Text = findViewById(R.id.tvCubic2);
        feet1Text = findViewById(R.id.tvFeet1);
        feet2Text = findViewById(R.id.tvFeet2);
        barrels1Text = findViewById(R.id.tvBbl1);
        barrels2Text = findViewById(R.id.tvBbl2);

        /**
         * Linking the Buttons
         */
        calculateButton = findViewById(R.id.buttonCalculate);
        clearButton = findViewById(R.id.buttonClear);

        /**
         * Linking the EditText fields
         */
        coneHeightInput = findViewById(R.id.etconeHeight);
        filledLiquidInput = findViewById(R.id.etFilledLiquid);
        diameterInput = findViewById(R.id.etDiamter);
        bottomDiameterInput = findViewById(R.id.etBottomDiamter);

        /**
         * Click Listeners for Buttons to initiate mathematical Calculations
         */
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onCalculate does not check for a blank bottom diameter, and a non-numeric entry
                // anywhere throws NumberFormatException during parsing. Both cases end here with a
                // log line and no message to the user.
                try{
                    onCalculate();

                }catch (NumberFormatException e){
                    Log.d("TAG", "onClick: " + e);
                }

            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInputs();

            }
        });


    }

    /**
     * Uses the same shared counter as FirstActivity: each clear raises MainActivity.clickCount and
     * every even value tries the interstitial. A count left at 1 by the other screen therefore
     * makes the first clear here show it.
     */
    public void showInterstitial() {
        //Interstitial Ad setUP
        MainActivity.clickCount++;
        if ((MainActivity.clickCount % 2) == 0) {
            // Show the ad if it's ready
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded()) {
                MainActivity.interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }

    }


    /**
     * The typed number is converted from the spinner unit to inches. For "cm" it is divided by
     * 2.54, for "mm" by 25.4, for "ft" multiplied by 12, and for "m" multiplied by 39.3701. Each matched branch parses the field again and ignores the argument.
     */
    public double convertBottomDiameter(double offsetCorrection) {

        if(unitSpinner.getSelectedItem().toString().equals("in")){
            offsetCorrection = Double.parseDouble(bottomDiameterInput.getText().toString());
        }
        if(unitSpinner.getSelectedItem().toString().equals("cm")){
            offsetCorrection = Double.parseDouble(bottomDiameterInput.getText().toString()) / 2.54;
        }
        if(unitSpinner.getSelectedItem().toString().equals("ft")){
            offsetCorrection = Double.parseDouble(bottomDiameterInput.getText().toString()) * 12;
        }
        if(unitSpinner.getSelectedItem().toString().equals("mm")){
            offsetCorrection = Double.parseDouble(bottomDiameterInput.getText().toString()) / 25.4;
        }
        if(unitSpinner.getSelectedItem().toString().equals("m")){
            offsetCorrection = Double.parseDouble(bottomDiameterInput.getText().toString()) * 39.3701;
        }


        return offsetCorrection;

    }


    /**
     * Converts the diameter at the cone-height end; with "cm", 50.8 typed gives 20 inches.
     */
    public double convertDiameter(double offsetCorrection) {

        if(unitSpinner.getSelectedItem().toString().equals("in")){
            offsetCorrection = Double.parseDouble(diameterInput.getText().toString());
        }
        if(unitSpinner.getSelectedItem().toString().equals("cm")){
            offsetCorrection = Double.parseDouble(diameterInput.getText().toString()) / 2.54;
        }
        if(unitSpinner.getSelectedItem().toString().equals("ft")){
            offsetCorrection = Double.parseDouble(diameterInput.getText().toString()) * 12;
        }
        if(unitSpinner.getSelectedItem().toString().equals("mm")){
            offsetCorrection = Double.parseDouble(diameterInput.getText().toString()) / 25.4;
        }
        if(unitSpinner.getSelectedItem().toString().equals("m")){
            offsetCorrection = Double.parseDouble(diameterInput.getText().toString()) * 39.3701;
        }

        return offsetCorrection;

    }


    /**
     * Converts the filled-liquid height. onCalculate compares the raw typed value with the cone
     * height before any conversion, which is valid because both use the spinner unit.
     */
    public double convertFilledLiquid(double offsetCorrection) {

        if(unitSpinner.getSelectedItem().toString().equals("in")){
            offsetCorrection = Double.parseDouble(filledLiquidInput.getText().toString());
        }
        if(unitSpinner.getSelectedItem().toString().equals("cm")){
            offsetCorrection = Double.parseDouble(filledLiquidInput.getText().toString()) / 2.54;
        }
        if(unitSpinner.getSelectedItem().toString().equals("ft")){
            offsetCorrection = Double.parseDouble(filledLiquidInput.getText().toString()) * 12;
        }
        if(unitSpinner.getSelectedItem().toString().equals("mm")){
            offsetCorrection = Double.parseDouble(filledLiquidInput.getText().toString()) / 25.4;
        }
        if(unitSpinner.getSelectedItem().toString().equals("m")){
            offsetCorrection = Double.parseDouble(filledLiquidInput.getText().toString()) * 39.3701;
        }

        return offsetCorrection;

    }


    /**
     * With "ft", a cone height of 2 becomes 24 inches; an unmatched label returns the argument.
     */
    public double convertConeHeight(double offsetCorrection) {

        if (unitSpinner.getSelectedItem().toString().equals("in")) {
            offsetCorrection = Double.parseDouble(coneHeightInput.getText().toString());
        }
        if (unitSpinner.getSelectedItem().toString().equals("cm")) {
            offsetCorrection = Double.parseDouble(coneHeightInput.getText().toString()) / 2.54;
        }
        if (unitSpinner.getSelectedItem().toString().equals("ft")) {
            offsetCorrection = Double.parseDouble(coneHeightInput.getText().toString()) * 12;
        }
        if (unitSpinner.getSelectedItem().toString().equals("mm")) {
            offsetCorrection = Double.parseDouble(coneHeightInput.getText().toString()) / 25.4;
        }

        if (unitSpinner.getSelectedItem().toString().equals("m")) {
            offsetCorrection = Double.parseDouble(coneHeightInput.getText().toString()) * 39.3701;
        }

        return offsetCorrection;

    }


    /**
     * Calculations for individual column 1 outputs!
     */
    public void displayResults() {

        // Raw numbers are parsed first and then handed to the convert methods, which parse the
        // fields again for the known units. A blank field throws here, before the keyboard is
        // hidden.
        double coneHeight = Double.parseDouble(coneHeightInput.getText().toString());

        double diameter = Double.parseDouble(diameterInput.getText().toString());

        double bottomDiameter = Double.parseDouble(bottomDiameterInput.getText().toString());

        InputMethodManager hideKeyboardForMainFunction = (InputMethodManager)

                getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the computation, through the window's token, which serves
        // whether or not a view has focus.
        hideKeyboardForMainFunction.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        double totalGallons;
        double totalLiters;
        double convertedUsGallons;
        double convertedUkGallons;
        double convertedLiters;
        double convertedCubicMeters;
        double convertedCubicFeet;
        double convertedBarrels;


        // Each convert call reads its field again, so the bottom and top diameters are each
        // converted three times; the results agree because nothing changes between calls. Worked
        // example in inches: diameters 10 and 20 with height 10 give (25 + 50 + 100) * 10π / 3,
        // about 1832.6 cubic inches or 30.03 liters.
        double cubicInches = ((convertBottomDiameter(bottomDiameter) / 2)
                * (convertBottomDiameter(bottomDiameter) / 2) + ((convertBottomDiameter(bottomDiameter) / 2)
                * (convertDiameter(diameter) / 2) + (convertDiameter(diameter) / 2)
                * (convertDiameter(diameter) / 2))) * (convertConeHeight(coneHeight) * Math.PI) / 3 * 0.0163871;
        //F= (c^2+cd+d^2)pi h/3

        totalGallons = (cubicInches / (3.78541));
        // Keeps two decimals by rounding the value times 100: 30.031 becomes 3003.1, rounds to
        // 3003 and shows as 30.03.
        convertedUsGallons = Math.round(totalGallons * 100.00) / 100.00;
        usGallon1Text.setText(Double.toString(convertedUsGallons));


        totalGallons = (cubicInches / (4.54609));
        convertedUkGallons = Math.round(totalGallons * 100.00) / 100.00;
        ukGallon1Text.setText(Double.toString(convertedUkGallons));


        totalLiters = (cubicInches / 28.3168);
        convertedCubicFeet = Math.round(totalLiters * 100.00) / 100.00;
        feet1Text.setText(Double.toString(convertedCubicFeet));


        // cubicInches already holds liters after the 0.0163871 factor, so no division is needed
        // here.
        totalLiters = (cubicInches);
        convertedLiters = Math.round(totalLiters * 100.00) / 100.00;
        liters1Text.setText(Double.toString(convertedLiters));


        totalLiters = (cubicInches / 1000);
        convertedCubicMeters = Math.round(totalLiters * 100.00) / 100.00;
        cubic1Text.setText(Double.toString(convertedCubicMeters));


        totalLiters = (cubicInches / 158.99);
        convertedBarrels = Math.round(totalLiters * 100.00) / 100.00;
        barrels1Text.setText(Double.toString(convertedBarrels));



    }

    /**
     * Requires filled liquid, cone height and diameter to be non-empty, then requires the filled
     * height not to exceed the cone height before any calculation; an overflow leaves both columns
     * unchanged.
     */
    public void onCalculate() {

        // bottomDiameterInput is outside this test; if it is blank, the later parse throws and the
        // click listener logs it.
        if (filledLiquidInput != null && filledLiquidInput.length() != 0 && filledLiquidInput != null && filledLiquidInput.length() != 0 && coneHeightInput != null && coneHeightInput.length() != 0 && coneHeightInput != null && coneHeightInput.length() != 0 && diameterInput != null && diameterInput.length() != 0 && diameterInput != null && diameterInput.length() != 0) {

            // Equal values pass, so a full tank is allowed; a cone height of 8 with a filled
            // liquid of 9 only shows the toast.
            if (Double.parseDouble(coneHeightInput.getText().toString()) >= (Double.parseDouble(filledLiquidInput.getText().toString()))) {

                calculateResults();

            } else {


                //Displays Toast of Overflowing of Tank
                Toast.makeText(getApplicationContext(), "Your Tank is Over-Flowing. Please adjust Filled Liquied Height!", Toast.LENGTH_SHORT).show();


            }
        } else {

            // This branch runs when a checked field is blank. The whole-frustum column still needs
            // the cone height and both diameters, so it appears only if those three hold numbers;
            // otherwise the parse throws and the listener logs it.
            clearFilledColumn();
            displayResults();
        }


    }



    /**
     * Calculations for individual column 2 outputs!
     */

    public void calculateResults() {

        double totalGallons;
        double totalLiters;
        double convertedUsGallons;
        double convertedUkGallons;
        double convertedLiters;
        double convertedCubicMeters;
        double convertedCubicFeet;
        double convertedBarrels;

        // computeVolume returns cubic inches and this factor turns them into liters, so the
        // variable holds liters from here on. With the example at computeVolume, 621.8 cubic
        // inches becomes about 10.19 liters, shown as 2.69 US gallons.
        double cubicInches = computeVolume() * 0.0163871;


        totalGallons = (cubicInches / 3.78541);
        convertedUsGallons = Math.round(totalGallons * 100.00) / 100.00;
        usGallon2Text.setText(Double.toString(convertedUsGallons));


        totalGallons = (cubicInches / 4.54609);
        convertedUkGallons = Math.round(totalGallons * 100.00) / 100.00;
        ukGallon2Text.setText(Double.toString(convertedUkGallons));



        totalLiters = (cubicInches / 28.3168);
        convertedCubicFeet = Math.round(totalLiters * 100.00) / 100.00;
        feet2Text.setText(Double.toString(convertedCubicFeet));


        totalLiters = (cubicInches );
        convertedLiters = Math.round(totalLiters * 100.00) / 100.00;
        liters2Text.setText(Double.toString(convertedLiters));


        totalLiters = (cubicInches / 1000);
        convertedCubicMeters = Math.round(totalLiters * 100.00) / 100.00;
        cubic2Text.setText(Double.toString(convertedCubicMeters));


        totalLiters = (cubicInches / 158.99);
        convertedBarrels = Math.round(totalLiters * 100.00) / 100.00;
        barrels2Text.setText(Double.toString(convertedBarrels));


        // Called last, so the whole-frustum column and the hiding of the keyboard follow the
        // filled column.
        displayResults();


    }

    /**
     * Empties the four inputs and all twelve outputs, then counts the press toward the
     * interstitial.
     */
    public void clearInputs() {
        coneHeightInput.setText("");
        filledLiquidInput.setText("");
        diameterInput.setText("");
        bottomDiameterInput.setText("");

        ukGallon2Text.setText("");
        usGallon2Text.setText("");
        ukGallon1Text.setText("");
        usGallon1Text.setText("");
        liters2Text.setText("");
        liters1Text.setText("");

        feet2Text.setText("");
        feet1Text.setText("");
        cubic2Text.setText("");
        cubic1Text.setText("");
        barrels2Text.setText("");
        barrels1Text.setText("");
        showInterstitial();
    }



    /**
     * Works from the bottom end up. With cone height 10, top diameter 20, bottom diameter 10 and
     * filled height 5: B = 10, A = 15 * 10 / 20 = 7.5 and the bottom radius is 5, giving (25 +
     * 37.5 + 56.25) * 5π / 3, about 621.8 cubic inches.
     */
    public double computeVolume() {

        double coneHeight = convertConeHeight(Double.parseDouble(coneHeightInput.getText().toString()));

        double diameterOne = convertDiameter(Double.parseDouble(diameterInput.getText().toString()));

        double diameterTwo = convertBottomDiameter(Double.parseDouble(bottomDiameterInput.getText().toString()));

        // A filled height of 0 makes A equal the bottom radius and the volume 0. A filled height
        // equal to the cone height makes A equal half the top diameter, so the result is the whole
        // frustum.
        double filledLiquid = convertFilledLiquid((Double.parseDouble(filledLiquidInput.getText().toString())));

        // Height of the cut-off cone tip below the bottom
        double B = coneHeight * diameterTwo / (diameterOne - diameterTwo);

        // Radius at the liquid surface, by similar triangles
        double A = ((filledLiquid + B) * (0.5 * diameterOne) / (B + coneHeight));

        // When the top is narrower, B comes out negative and the similar-triangle step still
        // holds: height 10, top 10 and bottom 20 give B = -20, and at filled height 0, A = -20 * 5
        // / -10 = 10, the bottom radius.
        double bottomRadius = diameterTwo / 2;

        // Frustum between the bottom and the liquid surface
        return (bottomRadius * bottomRadius + (A * bottomRadius + A * A)) * (filledLiquid * Math.PI) / 3;
    }


}
