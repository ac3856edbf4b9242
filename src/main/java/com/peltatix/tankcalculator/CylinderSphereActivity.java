/*
 * Computes volumes for a tank made of a vertical cylinder above a hemispherical end of the same
 * diameter, shown in six units across two columns. The Calculate listener runs
 * validateAndCalculate, which checks the three inputs and that the filled height fits within
 * cylinder height plus radius. calculateVolumes then writes the liquid volume to the second column
 * and always finishes with showCylinderResults, which writes full capacity to the first. Liquid up
 * to the radius is a spherical cap from computeLiquidVolume; higher liquid is a full hemisphere
 * plus a cylinder slice. The *InUnits helpers convert field text to inches using unitSpinner, and
 * Clear resets everything and paces interstitial ads through a counter on MainActivity.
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

public class CylinderSphereActivity extends BaseActivity {


    /**
     * Views ending in 1 hold full capacity and views ending in 2 hold the liquid volume. Their
     * declarations are spread over several lines, but all twelve are bound together in onCreate.
     */
    public TextView litersText2, cubicMetersText1, cubicMetersText2, cubicFeetText1, cubicFeetText2, barrelsText1, barrelsText2;
    /**
     * Its selected label drives every inch conversion; because all fields share one unit, raw
     * entered values can be compared directly.
     */
    public Spinner unitSpinner;
    public TextView usGallonsText1, usGallonsText2, ukGallonsText1, ukGallonsText2;

    public TextView litersText1;
    public Button calculateButton, clearButton;
    /**
     * diameterField is shared by the cylinder and the hemisphere, so both parts always have the
     * same radius.
     */
    public EditText cylinderHeightField, filledLiquidField, diameterField;



    /**
     * Full capacity is a cylinder of the entered diameter and height plus a hemisphere of
     * (2/3)πr³, written to the views ending in 1. E.g. diameter 2 in and height 10 in give 31.416
     * + 2.094 ≈ 33.51 in³, about 0.55 L.
     */
    public void showCylinderResults() {
        double cylinderHeight = Double.parseDouble(cylinderHeightField.getText().toString());
        double diameter = Double.parseDouble(diameterField.getText().toString());


        //closing keyboard when calculate button is clicked
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        double  circleCoverage = Math.PI* diameterInUnits(diameter) /2* diameterInUnits(diameter) /2;
        double  cylinderVolume = circleCoverage * cylinderHeightInUnits(cylinderHeight);


        double  circleCoverage2 = Math.PI* diameterInUnits(diameter) /2* diameterInUnits(diameter) /2;
        // Evaluates as πr²·r·2/3 = (2/3)πr³; with r = 5 in that is about 261.80 in³.
        double  sphereVolume = circleCoverage2* diameterInUnits(diameter) /2*2/3;

        double  totalVolume_in_inches= cylinderVolume+sphereVolume ;
        // One cubic inch is 0.0163871 liters, so this holds liters. Each unit below divides by
        // liters per unit, and liters is this value itself.
        double  totalVolume_in_meters= totalVolume_in_inches*0.0163871;

        // Rounds to two decimals via Math.round(x*100)/100D; e.g. 0.54914 becomes 54.914, then 55,
        // then 0.55.
        double usGallons=(Math.round (totalVolume_in_meters/3.78541*100)) / 100D;
        double ukGallons=(Math.round (totalVolume_in_meters/4.54609*100)) / 100D;
        double cubicFeet=(Math.round (totalVolume_in_meters/28.3168 *100))/100D;
        double liters=(Math.round (totalVolume_in_meters*100))/100D;
        double cubicMeters=(Math.round (totalVolume_in_meters/1000*100))/100D;
        double barrels =(Math.round (totalVolume_in_meters/158.99*100))/100D;


        //details will be shown in the output textviews
        usGallonsText1.setText(Double.toString(usGallons));
        ukGallonsText1.setText(Double.toString(ukGallons));
        cubicFeetText1.setText(Double.toString(cubicFeet));
        litersText1.setText(Double.toString(liters));
        cubicMetersText1.setText(Double.toString(cubicMeters));
        barrelsText1.setText(Double.toString(barrels));



    }

    /**
     * Shares the static click counter on MainActivity with other activities. Only even counts try
     * to show the interstitial, and an ad that has not loaded yet is only logged.
     */
    public void showInterstitialAd() {
        //show interstitial add with every two clicks for Clear
        MainActivity.clickCount++;
        if ((MainActivity.clickCount % 2) == 0) {
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded()) {
                MainActivity.interstitialAd.show();
            }
            else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }

    /**
     * Subtracts the radius from the filled height in the entered unit, then converts the
     * difference to inches, giving the liquid depth inside the cylinder. The argument is returned
     * only when no unit label matches. E.g. filled 30 cm with diameter 20 cm gives 30 − 10 = 20
     * cm, returned as about 7.874 in.
     */
    public double liquidHeightInUnits(double inches){
        // Filled liquid height minus the sphere radius, converted to inches
        double A = Double.parseDouble(filledLiquidField.getText().toString()) - (Double.parseDouble(diameterField.getText().toString())/2);

        if (unitSpinner.getSelectedItem().toString().equals("in")) {
            return A;
        } else if (unitSpinner.getSelectedItem().toString().equals("cm")) {
            return A / 2.54;
        } else if (unitSpinner.getSelectedItem().toString().equals("ft")) {
            return A * 12.0;
        } else if (unitSpinner.getSelectedItem().toString().equals("mm")) {
            return A / 25.4;
        } else if (unitSpinner.getSelectedItem().toString().equals("m")) {
            return A * 39.3701;
        }

        // If no unit conversion can be matched, return the original value
        return inches;
    }
    /**
     * Rereads the diameter field and converts it to inches (cm ÷ 2.54, ft × 12, mm ÷ 25.4, m ×
     * 39.3701); the argument is kept only for an unrecognised label.
     */
    public double diameterInUnits(double inches) {
        double A = inches;
        if (unitSpinner.getSelectedItem().toString().equals("in")) {
            A = Double.parseDouble(diameterField.getText().toString());; // in --> in
        }
        if (unitSpinner.getSelectedItem().toString().equals("cm")) {
            A = Double.parseDouble(diameterField.getText().toString()) / 2.54;
        }
        if (unitSpinner.getSelectedItem().toString().equals("ft")) {
            A = Double.parseDouble(diameterField.getText().toString()) * 12.0;
        }
        if (unitSpinner.getSelectedItem().toString().equals("mm")) {
            A = Double.parseDouble(diameterField.getText().toString()) / 25.4;
        }
        if (unitSpinner.getSelectedItem().toString().equals("m")) {
            A = Double.parseDouble(diameterField.getText().toString()) * 39.3701;
        }
        return A;
    }
    /**
     * Same conversion, applied to the filled-liquid field; e.g. 3 ft gives 36 in.
     */
    public double filledLiquidInUnits(double inches) {
        double A = inches;
        if (unitSpinner.getSelectedItem().toString().equals("in")) {
            A = Double.parseDouble(filledLiquidField.getText().toString()); // in --> in
        }
        if (unitSpinner.getSelectedItem().toString().equals("cm")) {
            A = Double.parseDouble(filledLiquidField.getText().toString()) / 2.54;
        }
        if (unitSpinner.getSelectedItem().toString().equals("ft")) {
            A = Double.parseDouble(filledLiquidField.getText().toString()) * 12.0;
        }
        if (unitSpinner.getSelectedItem().toString().equals("mm")) {
            A = Double.parseDouble(filledLiquidField.getText().toString()) / 25.4;
        }
        if (unitSpinner.getSelectedItem().toString().equals("m")) {
            A = Double.parseDouble(filledLiquidField.getText().toString()) * 39.3701;
        }
        return A;
    }
    /**
     * Same conversion, applied to the cylinder-height field; e.g. 500 mm gives about 19.685 in.
     */
    public double cylinderHeightInUnits(double inches) {

        double A = inches;
        if (unitSpinner.getSelectedItem().toString().equals("in")) {
            A = Double.parseDouble(cylinderHeightField.getText().toString()); // in --> in
        }
        if (unitSpinner.getSelectedItem().toString().equals("cm")) {
            A = Double.parseDouble(cylinderHeightField.getText().toString()) / 2.54;
        }
        if (unitSpinner.getSelectedItem().toString().equals("ft")) {
            A = Double.parseDouble(cylinderHeightField.getText().toString()) * 12.0;
        }
        if (unitSpinner.getSelectedItem().toString().equals("mm")) {
            A = Double.parseDouble(cylinderHeightField.getText().toString()) / 25.4;
        }
        if (unitSpinner.getSelectedItem().toString().equals("m")) {
            A = Double.parseDouble(cylinderHeightField.getText().toString()) * 39.3701;
        }
        return A;
    }

    /**
     * Inflates the layout, starts the ads SDK, loads a banner, fills the unit spinner and binds
     * views before attaching the listeners that read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cylinder_sphere);


        getActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Prepare ad banner
        MainActivity.adView = findViewById(R.id.adView);
        // The banner is stored in the static MainActivity.adView, so this screen replaces any view
        // stored there earlier.
        AdRequest adRequest = new AdRequest.Builder().build();
        MainActivity.adView.loadAd(adRequest);

// Setting Dropdown list for Measurement Functionality
        unitSpinner = findViewById(R.id.spinnerInterest);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.measurment));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(arrayAdapter);


// Getting ids from XMLs for 12 TextViews(6 for each part(right or left))
        usGallonsText1 = findViewById(R.id.tvUsGallon1);
        usGallonsText2= findViewById(R.id.tvUsGallon2);
        ukGallonsText1=findViewById(R.id.tvUkGallon1);
        ukGallonsText2= findViewById(R.id.tvUkGallon2);
        litersText1=findViewById(R.id.tvLiters1);
        litersText2= findViewById(R.id.tvLiters2);
        cubicMetersText1=findViewById(R.id.tvCubic1);
        cubicMetersText2= findViewById(R.id.tvCubic2);
        cubicFeetText1=findViewById(R.id.tvFeet1);
        cubicFeetText2= findViewById(R.id.tvFeet2);
        barrelsText1=findViewById(R.id.tvBbl1);
        barrelsText2= findViewById(R.id.tvBbl2);


// Getting ids from XMLs for 2 Buttons(Calculate and Clear)
        calculateButton=findViewById(R.id.buttonCalculate);
        clearButton=findViewById(R.id.buttonClear);


// Getting ids from XMLs for all EditTexts
        cylinderHeightField=findViewById(R.id.etCylinderHeight);
        filledLiquidField=findViewById(R.id.etFilledLiquid);
        diameterField=findViewById(R.id.etDiamter);



// Calculate Button OnCLick Listener
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NumberFormatException from any parse is only logged, so outputs written before
                // the failure remain visible.
                try {
                    validateAndCalculate();
                }
                catch(NumberFormatException e){
                    Log.d("TAG", "onClick: "+e);
                }
            }
        });

// Clear Button OnCLick Listener
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFields();
            }
        });

    }

    /**
     * Chooses between a cap and hemisphere-plus-cylinder by comparing the entered filled height
     * with the radius. Either way it writes the views ending in 2, then refreshes the capacity
     * column.
     */
    public void calculateVolumes(){
        double diameter = Double.parseDouble(diameterField.getText().toString());
        double filledLiquid = Double.parseDouble(filledLiquidField.getText().toString());


        // The comparison is made in the entered unit. A height of exactly the radius takes the cap
        // branch, where the cap equals the full hemisphere.
        if (filledLiquid<=(diameter/2)) {
            // the partial sphere volume is calculated
            double volume = computeLiquidVolume();

            // Here I have done unit conversions.
            double totalVolume_in_inches = volume;
            // Multiplying by 0.0163871 turns cubic inches into liters, the base for every unit
            // below.
            double totalVolume_in_meters = totalVolume_in_inches * 0.0163871;

            double usGallons = (Math.round(totalVolume_in_meters / 3.78541 * 100)) / 100D;
            double ukGallons = (Math.round(totalVolume_in_meters / 4.54609 * 100)) / 100D;
            double cubicFeet = (Math.round(totalVolume_in_meters / 28.3168 * 100)) / 100D;
            double liters = (Math.round(totalVolume_in_meters * 100)) / 100D;
            double cubicMeters = (Math.round(totalVolume_in_meters / 1000 * 100)) / 100D;
            double barrels = (Math.round(totalVolume_in_meters / 158.99 * 100)) / 100D;

            usGallonsText2.setText(Double.toString(usGallons));
            ukGallonsText2.setText(Double.toString(ukGallons));
            cubicFeetText2.setText(Double.toString(cubicFeet));
            litersText2.setText(Double.toString(liters));
            cubicMetersText2.setText(Double.toString(cubicMeters));
            barrelsText2.setText(Double.toString(barrels));


        }else if (Double.parseDouble(filledLiquidField.getText().toString())> (diameter/2) ) {

            double filledHeight = Double.parseDouble(filledLiquidField.getText().toString());
           double topDiameter = Double.parseDouble(diameterField.getText().toString());




            double  mainCircleCoverage = Math.PI * diameterInUnits(topDiameter) / 2
                                         * diameterInUnits(topDiameter) / 2;
            // liquidHeightInUnits rereads the fields, so the argument here matters only for an
            // unrecognised label; the result is the liquid depth above the hemisphere. E.g.
            // diameter 20 in and filled 30 in give 314.16 × 20 ≈ 6283.2 in³.
            double  filledVolume =
                    mainCircleCoverage * liquidHeightInUnits(filledHeight-(topDiameter/2));

            double  sphericalMainCircleCoverage = Math.PI * diameterInUnits(topDiameter) / 2
                                                  * diameterInUnits(topDiameter) / 2;

            // The liquid is above the radius, so the hemisphere counts as full. In the example,
            // (2/3)π·1000 ≈ 2094.4 in³ brings the total near 8377.6 in³.
            double  sphericalFrustumVolume =   (sphericalMainCircleCoverage * diameterInUnits(topDiameter) / 2)*2/3;
            double  totalFilledVolume= filledVolume + sphericalFrustumVolume;


            double totalVolume_in_inches = totalFilledVolume;
            double totalVolume_in_meters = totalVolume_in_inches * 0.0163871;

            double usGallons = (Math.round(totalVolume_in_meters / 3.78541 * 100)) / 100D;
            double ukGallons = (Math.round(totalVolume_in_meters / 4.54609 * 100)) / 100D;
            double cubicFeet = (Math.round(totalVolume_in_meters / 28.3168 * 100)) / 100D;
            double liters = (Math.round(totalVolume_in_meters * 100)) / 100D;
            double cubicMeters = (Math.round(totalVolume_in_meters / 1000 * 100)) / 100D;
            double barrels = (Math.round(totalVolume_in_meters / 158.99 * 100)) / 100D;

            usGallonsText2.setText(Double.toString(usGallons));
            ukGallonsText2.setText(Double.toString(ukGallons));
            cubicFeetText2.setText(Double.toString(cubicFeet));
            litersText2.setText(Double.toString(liters));
            cubicMetersText2.setText(Double.toString(cubicMeters));
            barrelsText2.setText(Double.toString(barrels));
        }
        // Runs after either branch, and also when neither comparison holds (a NaN value), so the
        // capacity column is always refreshed.
        showCylinderResults();
    }


    /**
     * Requires filled height, cylinder height and diameter to be non-empty, then refuses a filled
     * height above cylinder height plus radius with a toast and computes nothing.
     */
    public void validateAndCalculate(){
        if (filledLiquidField != null && filledLiquidField.length() != 0
                && filledLiquidField != null && filledLiquidField.length() != 0
                && cylinderHeightField != null && cylinderHeightField.length() != 0
                && cylinderHeightField != null && cylinderHeightField.length() != 0
                && diameterField != null && diameterField.length() != 0
                && diameterField != null && diameterField.length() != 0) {


            // E.g. cylinder 40 and diameter 20 allow a filled height up to 40 + 10 = 50, so 55 is
            // refused.
            double radiusSphere = Double.parseDouble(diameterField.getText().toString()) /2;
            double cylinderHeight = Double.parseDouble(cylinderHeightField.getText().toString());
            double overflowIndicator = cylinderHeight + radiusSphere;
            double userHeight = Double.parseDouble(filledLiquidField.getText().toString());

            if (overflowIndicator >= userHeight){
                calculateVolumes();
            }else{
                Toast.makeText(getApplicationContext(),"Your Tank is Over-Flowing. Please adjust Filled Liquied Height!",Toast.LENGTH_SHORT).show();
            }
        } else {
            // With an input empty, clearFilledColumn runs and capacity is still attempted. It
            // succeeds if only the filled height is missing; otherwise a NumberFormatException
            // reaches the listener.
            clearFilledColumn();
            showCylinderResults();
        }
    }


    // Clear Button OnCLick Listener
    public void clearFields() {
        // Empties the three inputs and all twelve outputs, then counts the click toward
        // interstitial pacing.
        cylinderHeightField.setText("");
        filledLiquidField.setText("");
        diameterField.setText("");
        ukGallonsText2.setText("");
        usGallonsText2.setText("");
        ukGallonsText1.setText("");
        usGallonsText1.setText("");
        litersText2.setText("");
        litersText1.setText("");
        cubicFeetText2.setText("");
        cubicFeetText1.setText("");
        cubicMetersText2.setText("");
        cubicMetersText1.setText("");
        barrelsText2.setText("");
        barrelsText1.setText("");
        showInterstitialAd();
    }


    /**
     * Returns the spherical cap πh²(3r − h)/3 in cubic inches for a liquid height h up to the
     * radius. At h = r this equals the hemisphere volume (2/3)πr³.
     */
    public double computeLiquidVolume() {




        // Calculate the radius and the liquid height in inches
        double diameter = Double.parseDouble(diameterField.getText().toString());
        double liquidHeight = Double.parseDouble(filledLiquidField.getText().toString());
        // Both values pass through the field-reading helpers, so these locals matter only for an
        // unrecognised unit label.
        double radius = diameterInUnits(diameter) / 2;
        double height = filledLiquidInUnits(liquidHeight);

        // Calculate the volume of the partial sphere, a cap of the liquid's height
        double partialSphereVolume = Math.PI * height * height * (3 * radius - height) / 3;

        // Cap volume πh²(3r − h)/3; e.g. r = 5 in and h = 2 in give π·4·13/3 ≈ 54.45 in³, about
        // 0.89 L.
        return partialSphereVolume;

    }
}
