/*
 * Computes the capacity of a tank whose cross-section is a trapezoid: the two lengths are
 * averaged, then multiplied by a height and a width. It fills two output columns in US gallons,
 * imperial gallons, cubic feet, liters, cubic meters and barrels. Every typed size is converted to
 * inches through the one unit spinner, and the cubic-inch product is multiplied by 0.0163871 to
 * give liters before each figure is rounded to two decimals. The calculate button runs
 * onCalculate, which reports overflow, falls back to the whole-tank column when a field is empty,
 * or runs calculateResults for the filled-liquid column, which then calls displayResults for the
 * whole tank. The clear button empties everything and advances an ad counter kept in static fields
 * on MainActivity, which FrustumConeActivity uses as well.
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

/**
 *
 *
 *
 *     Length + Length2
 *   ---------------------    *   Height * Width
 *             2
 *
 *
 */

public class FirstActivity extends BaseActivity {


    /**
     * One unit serves all fields: the selected label decides which branch every convert method
     * takes, and that same label applies to all five inputs at once.
     */
    public Spinner unitSpinner;
    /**
     * Views whose names end in 1 receive the whole-tank figures written by displayResults, and
     * those ending in 2 receive the filled-liquid figures written by calculateResults.
     */
    public TextView  usGallon1Text, usGallon2Text, ukGallon1Text, ukGallon2Text, liters1Text;
    public TextView liters2Text, cubic1Text, cubic2Text, feet1Text, feet2Text,barrels1Text, barrels2Text;
    public Button calculateButton,clearButton;
    /**
     * The two length fields are the parallel sides that get averaged; height is the upper bound
     * for the filled-liquid value, which onCalculate checks before any volume is computed.
     */
    public EditText lengthInput, lengthTwoInput, heightInput, widthInput, filledLiquidInput;



    /**
     * Converts the length field from the unit picked in the spinner into inches. The argument is
     * returned unchanged when no label matches. For "in", "cm", "mm", "ft"
     * and "m" the argument is ignored and the field is parsed again, so an empty or non-numeric
     * field throws NumberFormatException.
     */
    public double convertLength(double offsetCorrection) {

        if(unitSpinner.getSelectedItem().toString().equals("in")){
            offsetCorrection = Double.parseDouble(lengthInput.getText().toString());
        }
        if(unitSpinner.getSelectedItem().toString().equals("cm")){
            // This divides by 2.54, which turns centimetres into inches. For example, 25.4 typed
            // gives 10.
            offsetCorrection = Double.parseDouble(lengthInput.getText().toString()) / 2.54;
        }
        if(unitSpinner.getSelectedItem().toString().equals("ft")){
            // This multiplies by 12, which turns feet into inches. For example, 2 typed gives
            // 24.0.
            offsetCorrection = Double.parseDouble(lengthInput.getText().toString()) * 12;
        }
        // Millimetres are divided by 25.4, so 254 typed gives 10 inches.
        if(unitSpinner.getSelectedItem().toString().equals("mm")){
            offsetCorrection = Double.parseDouble(lengthInput.getText().toString()) / 25.4;
        }
        if(unitSpinner.getSelectedItem().toString().equals("m")){
            // This multiplies by 39.3701, which turns metres into inches. For example, 2.54 typed
            // gives about 100.
            offsetCorrection = Double.parseDouble(lengthInput.getText().toString()) * 39.3701;
        }


        return offsetCorrection;

    }


    /**
     * Uses the same unit branches as convertLength, applied to the second length field; the
     * argument is returned only when the spinner label matches none of the five units.
     */
    public double convertLengthTwo(double offsetCorrection) {

        if(unitSpinner.getSelectedItem().toString().equals("in")){
            offsetCorrection = Double.parseDouble(lengthTwoInput.getText().toString());
        }
        if(unitSpinner.getSelectedItem().toString().equals("cm")){
            offsetCorrection = Double.parseDouble(lengthTwoInput.getText().toString()) / 2.54;
        }
        if(unitSpinner.getSelectedItem().toString().equals("ft")){
            offsetCorrection = Double.parseDouble(lengthTwoInput.getText().toString()) * 12;
        }
        if(unitSpinner.getSelectedItem().toString().equals("mm")){
            offsetCorrection = Double.parseDouble(lengthTwoInput.getText().toString()) / 25.4;
        }
        if(unitSpinner.getSelectedItem().toString().equals("m")){
            offsetCorrection = Double.parseDouble(lengthTwoInput.getText().toString()) * 39.3701;
        }


        return offsetCorrection;

    }




    /**
     * Only displayResults calls this, because the filled column uses the liquid height where the
     * whole-tank column uses this height.
     */
    public double convertHeight(double offsetCorrection) {


        if(unitSpinner.getSelectedItem().toString().equals("in")){
            offsetCorrection = Double.parseDouble(heightInput.getText().toString());
        }
        if(unitSpinner.getSelectedItem().toString().equals("cm")){
            offsetCorrection = Double.parseDouble(heightInput.getText().toString()) / 2.54;
        }
        if(unitSpinner.getSelectedItem().toString().equals("ft")){
            offsetCorrection = Double.parseDouble(heightInput.getText().toString()) * 12;
        }
        if(unitSpinner.getSelectedItem().toString().equals("mm")){
            offsetCorrection = Double.parseDouble(heightInput.getText().toString()) / 25.4;
        }
        if(unitSpinner.getSelectedItem().toString().equals("m")){
            offsetCorrection = Double.parseDouble(heightInput.getText().toString()) * 39.3701;
        }

        return offsetCorrection;

    }


    /**
     * Width is multiplied straight into both volumes, so with the spinner on "ft" a width of 2
     * enters the formula as 24.
     */
    public double convertWidth(double offsetCorrection) {

       if(unitSpinner.getSelectedItem().toString().equals("in")){
           offsetCorrection = Double.parseDouble(widthInput.getText().toString());
        }
        if(unitSpinner.getSelectedItem().toString().equals("cm")){
            offsetCorrection = Double.parseDouble(widthInput.getText().toString()) / 2.54;
        }
        if(unitSpinner.getSelectedItem().toString().equals("ft")){
           offsetCorrection = Double.parseDouble(widthInput.getText().toString()) * 12;
        }
        if(unitSpinner.getSelectedItem().toString().equals("mm")){
            offsetCorrection = Double.parseDouble(widthInput.getText().toString()) / 25.4;
        }
        if(unitSpinner.getSelectedItem().toString().equals("m")){
            offsetCorrection = Double.parseDouble(widthInput.getText().toString()) * 39.3701;
        }



        return offsetCorrection;

    }


    /**
     * This works like convertFilledLiquid in the other shape screens. It turns the filled-liquid
     * height from the unit picked in the spinner into inches, and an empty field throws
     * NumberFormatException.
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



    @Override
    public void onCreate( Bundle savedInstanceState) {
        // The layout must be set by setContentView before any findViewById call below, or those
        // lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        getActionBar().setDisplayHomeAsUpEnabled(true);

        //Banner Ad
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The initialization status is ignored, and the banner request below is made right
            // away without waiting for this callback.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // The banner view is kept in a static field on MainActivity, so it refers to whichever
        // screen assigned it last; FrustumConeActivity writes the same field.
        MainActivity.adView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        MainActivity.adView.loadAd(adRequest1);

        /**
         * Spinner for Unit Measurments
         */
        unitSpinner = findViewById(R.id.spinnerInterest);
        // The labels come from the measurment array resource. The convert methods compare them
        // exactly with "in", "cm", "ft", "mm" and "m", so any other label leaves the typed number
        // unconverted.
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
        heightInput = findViewById(R.id.etHeight);
        widthInput = findViewById(R.id.etWidth);
        lengthInput = findViewById(R.id.etLength);
        lengthTwoInput = findViewById(R.id.etLengthTwo);
        filledLiquidInput = findViewById(R.id.etFilledLiquid);

        /**
         * Click Listeners for Buttons to initiate mathematical Calculations
         */
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty or non-numeric text in any field read during the calculation ends in
                // NumberFormatException, which is only logged. The user sees no message, outputs
                // written before the failing parse keep their new values, and the rest keep their
                // old ones.
                try {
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
     * MainActivity.clickCount is static and shared, so clear presses on the other screen count
     * too. The count is raised before the test, so every even value tries the ad: starting from 0,
     * the first clear gives 1 and shows nothing, and the second gives 2 and shows the ad if it is
     * loaded.
     */
    public void showInterstitial() {
        //Interstitial Ad setUP
        MainActivity.clickCount++;
        if ((MainActivity.clickCount % 2) == 0) {
            // Show the ad if it's ready
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded()) {
                MainActivity.interstitialAd.show();
            } else {
                // An ad that isn't ready is skipped for this even press and not retried; the next
                // chance comes two presses later.
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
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


        // Each field is parsed here only to supply the argument. For the five known units the
        // convert method parses the field again and ignores this value, but an empty field already
        // throws at this line.
        double width = convertWidth(Double.parseDouble(widthInput.getText().toString()));
        double length_1 = convertLength(Double.parseDouble(lengthInput.getText().toString()));
        double length_2 = convertLengthTwo(Double.parseDouble(lengthTwoInput.getText().toString()));
        // Worked example in inches: lengths 10 and 20, filled height 5 and width 4 give (10 + 20)
        // * 5 / 2 * 4 = 300 cubic inches, about 4.916 liters, shown as 1.3 US gallons.
        double filledLiquid = convertFilledLiquid(Double.parseDouble(filledLiquidInput.getText().toString()));

        // Volume of the filled part, converted from cubic inches to liters
        double cubicInchesOne = (length_1 + length_2) * filledLiquid / 2 * width * 0.0163871;

        // 1 US gallon = 3.78541 liters
        totalGallons = (cubicInchesOne / 3.78541);
        // Math.round on the value times 100, then divided by 100, keeps two decimals: 7.5678
        // becomes 756.78, rounds to 757 and shows as 7.57. Double.toString drops trailing zeros,
        // so 1.30 shows as 1.3.
        convertedUsGallons = Math.round(totalGallons * 100.00) / 100.00;
        usGallon2Text.setText(Double.toString(convertedUsGallons));

        // 1 imp. gallon = 4.54609 liters
        totalGallons = (cubicInchesOne / 4.54609);
        convertedUkGallons = Math.round(totalGallons * 100.00) / 100.00;
        ukGallon2Text.setText(Double.toString(convertedUkGallons));

        // 1 cubic foot = 28.3168 liters
        totalLiters = (cubicInchesOne / 28.3168);
        convertedCubicFeet = Math.round(totalLiters * 100.00) / 100.00;
        feet2Text.setText(Double.toString(convertedCubicFeet));

        // cubicInchesOne already holds liters after the 0.0163871 factor, so this column needs no
        // division.
        totalLiters = (cubicInchesOne);
        convertedLiters = Math.round(totalLiters * 100.00) / 100.00;
        liters2Text.setText(Double.toString(convertedLiters));

        // 1 cubic meter = 1000 liters
        totalLiters = (cubicInchesOne / 1000);
        convertedCubicMeters = Math.round(totalLiters * 100.00) / 100.00;
        cubic2Text.setText(Double.toString(convertedCubicMeters));


        // 1 barrel = 158.99 liters
        totalLiters = (cubicInchesOne / 158.99);
        convertedBarrels = Math.round(totalLiters * 100.00) / 100.00;
        barrels2Text.setText(Double.toString(convertedBarrels));


        /**
         * Sending the OutPut to Other Results Function to display the Outputs
         */

        displayResults();


    }


    /**
     * Calculations for individual column 1 outputs!
     */
    public void displayResults() {

        // Uses the same trapezoid formula as calculateResults with height in place of the
        // filled-liquid height. With height 10 and the sizes from the example there, the whole
        // tank is 600 cubic inches, about 9.83 liters.
        double height = convertHeight(Double.parseDouble(heightInput.getText().toString()));
        double width = convertWidth(Double.parseDouble(widthInput.getText().toString()));
        double length_1 = convertLength(Double.parseDouble(lengthInput.getText().toString()));
        double length_2 = convertLengthTwo(Double.parseDouble(lengthTwoInput.getText().toString()));


        double totalGallons;
        double totalLiters;
        double convertedUsGallons;
        double convertedUkGallons;
        double convertedLiters;
        double convertedCubicMeters;
        double convertedCubicFeet;
        double convertedBarrels;


        // Volume of the whole tank, converted from cubic inches to liters
        double cubicInches = (length_1 + length_2) * height / 2 * width * 0.0163871;

        // 1 US gallon = 3.78541 liters
        totalGallons = (cubicInches / (3.78541));
        convertedUsGallons = Math.round(totalGallons * 100.00) / 100.00;
        usGallon1Text.setText(Double.toString(convertedUsGallons));

        // 1 imp. gal = 4.54609 liters
        totalGallons = (cubicInches / (4.54609));
        convertedUkGallons = Math.round(totalGallons * 100.00) / 100.00;
        ukGallon1Text.setText(Double.toString(convertedUkGallons));

        // 1 cubic foot = 28.3168 litres
        totalLiters = (cubicInches / 28.3168);
        convertedCubicFeet = Math.round(totalLiters * 100.00) / 100.00;
        feet1Text.setText(Double.toString(convertedCubicFeet));

        // As in the filled column, cubicInches already holds liters at this point.
        totalLiters = (cubicInches);
        convertedLiters = Math.round(totalLiters * 100.00) / 100.00;
        liters1Text.setText(Double.toString(convertedLiters));

        // 1 cubic meter = 1000 litres
        totalLiters = (cubicInches / 1000);
        convertedCubicMeters = Math.round(totalLiters * 100.00) / 100.00;
        cubic1Text.setText(Double.toString(convertedCubicMeters));

        // 1 barrel = 158.99 litres
        totalLiters = (cubicInches / 158.99);
        convertedBarrels = Math.round(totalLiters * 100.00) / 100.00;
        barrels1Text.setText(Double.toString(convertedBarrels));

        // This runs after the whole-tank column is written. It runs on every path that reaches
        // displayResults, including the fallback path from onCalculate.
        InputMethodManager hideKeyboardForMainFunction = (InputMethodManager)

                getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window's token serves whether or not a view has focus.
        hideKeyboardForMainFunction.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);


    }

    /**
     * Checks run in this order: non-empty fields first, then overflow, and only then a
     * calculation; an overflow leaves both columns as they were.
     */
    public void onCalculate() {

        // length() counts characters, so a field holding only "." or "-" passes here and fails
        // later in parseDouble. lengthTwoInput is not part of this test; if it is empty, the parse
        // in calculateResults or displayResults throws and the click listener logs it.
        if (filledLiquidInput != null && filledLiquidInput.length() != 0 && filledLiquidInput != null && filledLiquidInput.length() != 0 && lengthInput != null && lengthInput.length() != 0 && lengthInput != null && lengthInput.length() != 0 && heightInput != null && heightInput.length() != 0 && heightInput != null && heightInput.length() != 0 && widthInput != null && widthInput.length() != 0 && widthInput != null && widthInput.length() != 0) {

            // Both values are compared as typed, before conversion, which works because they share
            // the spinner unit. Equal values pass, so a completely full tank is allowed; a height
            // of 5 with a filled liquid of 6 only shows the toast.
            if (Double.parseDouble(heightInput.getText().toString()) >= (Double.parseDouble(filledLiquidInput.getText().toString()))) {

                calculateResults();

            } else {


                //Displays Toast of Overflowing of Tank
                Toast.makeText(getApplicationContext(), "Your Tank is Over-Flowing. Please adjust Filled Liquied Height!", Toast.LENGTH_SHORT).show();


            }
        } else {

            // This branch runs when any checked field is empty. displayResults still needs height,
            // width and both lengths, so the whole-tank column appears only if those four hold
            // numbers; otherwise its parse throws and the listener logs it.
            clearFilledColumn();
            displayResults();
        }


    }


    /**
     * To clear all inputs from the EditText fields
     */
    public void clearInputs() {

        // The inputs are emptied first and then all twelve outputs; a later calculate press with
        // these blanks takes the fallback path in onCalculate.
        filledLiquidInput.setText("");
        heightInput.setText("");
        widthInput.setText("");
        lengthInput.setText("");
        lengthTwoInput.setText("");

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
        // Each clear press counts toward the shared interstitial counter.
        showInterstitial();


    }

}
