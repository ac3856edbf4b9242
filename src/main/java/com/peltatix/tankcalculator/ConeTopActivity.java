/*
 * Computes tank volumes for a vertical cylinder joined to a tapered section and shows them in six
 * units across two columns. The Calculate listener runs validateAndCalculate. That method checks
 * the required fields and the overflow limit, then calls calculateFilledVolume, which fills the
 * second column with the liquid volume and ends by calling showConeResults to fill the first
 * column with full capacity. Each dimension is reread from its EditText in the unit chosen in
 * unitSpinner and converted to inches by the *InUnits helpers, so every volume is built in cubic
 * inches before unit conversion. Clear empties all inputs and outputs and advances a click
 * counter, shared through MainActivity, that paces interstitial ads.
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

public class ConeTopActivity extends BaseActivity {



    /**
     * Holds the unit label ("in", "cm", "ft", "mm" or "m") that every *InUnits helper compares
     * against. Because all fields share this one unit, raw entered values can be compared with
     * each other directly, as calculateFilledVolume and validateAndCalculate do.
     */
    public Spinner unitSpinner;
    /**
     * Views ending in 1 show full tank capacity and are written by showConeResults. Views ending
     * in 2 show the filled-liquid volume and are written by calculateFilledVolume.
     */
    public TextView usGallonsText1, usGallonsText2, ukGallonsText1, ukGallonsText2, litersText1, litersText2,
            cubicMetersText1, cubicMetersText2, cubicFeetText1, cubicFeetText2, barrelsText1, barrelsText2;
    public Button calculateButton, clearButton;
    /**
     * topDiameterField sets both the cylinder cross-section and the joint end of the tapered
     * section. bottomDiameterField sets the other end of the tapered section, where
     * computeConeVolume's radius reaches bottomDiameter/2 at full cone height.
     */
    public EditText cylinderHeightField, coneHeightField, filledLiquidField, topDiameterField, bottomDiameterField;


    /**
     * Full capacity is a cylinder of the top diameter plus a frustum whose end radii come from the
     * bottom and top diameters, written to the views ending in 1. The parsed locals are only
     * handed to the conversion helpers, which reread the fields themselves. An empty or
     * non-numeric field makes parseDouble throw NumberFormatException, which propagates to the
     * Calculate listener before anything is written.
     */
    public void showConeResults() {
        double cylinderHeight = Double.parseDouble(cylinderHeightField.getText().toString());
        double topDiameter = Double.parseDouble(topDiameterField.getText().toString());
        double coneHeight = Double.parseDouble(coneHeightField.getText().toString());
        double bottomDiameter = Double.parseDouble(bottomDiameterField.getText().toString());

        // Hides the soft keyboard so the result views are not covered; it runs before any volume
        // math.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);


        // Evaluates left to right as ((π·d/2)·d)/2 = π·d²/4, the circular cross-section; e.g. d =
        // 10 in gives about 78.54 in².
        double  mainCircleCoverage = Math.PI * topDiameterInUnits(topDiameter) / 2
                                     * topDiameterInUnits(topDiameter) / 2;
        double  cylinderVolume = mainCircleCoverage * cylinderHeightInUnits(cylinderHeight);

        // The three radius products feed the frustum formula πh(r₁² + r₁r₂ + r₂²)/3. π is applied
        // once, in frustumVolume, not in these terms.
        double  innerCircle = bottomDiameterInUnits(bottomDiameter) / 2
                              * bottomDiameterInUnits(bottomDiameter) / 2;

        double  midleCircle = bottomDiameterInUnits(bottomDiameter) / 2
                              * topDiameterInUnits(topDiameter) / 2;

        double  topCircle = topDiameterInUnits(topDiameter) / 2
                            * topDiameterInUnits(topDiameter) / 2;

        // With top 10 in, bottom 4 in and cone height 6 in, the products are 4 + 10 + 25 = 39, so
        // the frustum is π·6·39/3 ≈ 245.04 in³.
        double  frustumVolume = Math.PI * coneHeightInUnits(coneHeight) * (innerCircle + midleCircle + topCircle) / 3;

        double totalVolume_in_inches = cylinderVolume + frustumVolume;
        // One cubic inch is 0.0163871 liters, so this value is in liters whatever its name says.
        // That is why liters below is simply this value rounded, while the other units divide by
        // liters per unit: 3.78541 per US gallon, 4.54609 per UK gallon, 28.3168 per cubic foot,
        // 1000 per cubic metre and 158.99 per barrel.
        double totalVolume_in_meters = totalVolume_in_inches * 0.0163871;

        // Math.round(x*100)/100D keeps two decimals: 3.14159 becomes 314.159, rounds to 314, then
        // gives 3.14. Math.round of NaN returns 0, so an undefined volume is shown as 0.0.
        double usGallons = (Math.round(totalVolume_in_meters / 3.78541 * 100)) / 100D;
        double ukGallons = (Math.round(totalVolume_in_meters / 4.54609 * 100)) / 100D;
        double cubicFeet = (Math.round(totalVolume_in_meters / 28.3168 * 100)) / 100D;
        double liters = (Math.round(totalVolume_in_meters * 100)) / 100D;
        double cubicMeters = (Math.round(totalVolume_in_meters / 1000 * 100)) / 100D;
        double barrels = (Math.round(totalVolume_in_meters / 158.99 * 100)) / 100D;

        usGallonsText1.setText(Double.toString(usGallons));
        ukGallonsText1.setText(Double.toString(ukGallons));
        cubicFeetText1.setText(Double.toString(cubicFeet));
        litersText1.setText(Double.toString(liters));
        cubicMetersText1.setText(Double.toString(cubicMeters));
        barrelsText1.setText(Double.toString(barrels));

        // This check runs after the outputs are written, so the toast appears alongside the
        // results instead of suppressing them. Equal diameters also trigger it.
        if(Double.parseDouble(bottomDiameterField.getText().toString()) >= Double.parseDouble(topDiameterField.getText().toString())){
            Toast.makeText(getApplicationContext(), "Top Diameter must be greater than Bottom Diameter!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Increments the static counter on MainActivity, so Clear clicks in every activity that calls
     * it count together. On each even count the interstitial is shown if it exists and has loaded;
     * otherwise the skipped showing is only logged.
     */
    public void showInterstitialAd() {
        MainActivity.clickCount++;
        if ((MainActivity.clickCount % 2) == 0) {
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded()) {
                MainActivity.interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }

    /**
     * Converts the bottom-diameter field to inches by rereading its text rather than using the
     * argument: cm ÷ 2.54, ft × 12, mm ÷ 25.4, m × 39.3701, and in is left unchanged. The argument
     * is returned only when the spinner label matches none of the five units. E.g. 50 cm gives
     * about 19.685 in.
     */
    public double bottomDiameterInUnits(double inches) {
        double A = inches;
        if (unitSpinner.getSelectedItem().toString().equals("in")) {
            A = Double.parseDouble(bottomDiameterField.getText().toString()); // in --> in
        }
        if (unitSpinner.getSelectedItem().toString().equals("cm")) {
            A = Double.parseDouble(bottomDiameterField.getText().toString()) / 2.54;
        }
        if (unitSpinner.getSelectedItem().toString().equals("ft")) {
            A = Double.parseDouble(bottomDiameterField.getText().toString()) * 12.0;
        }
        if (unitSpinner.getSelectedItem().toString().equals("mm")) {
            A = Double.parseDouble(bottomDiameterField.getText().toString()) / 25.4;
        }
        if (unitSpinner.getSelectedItem().toString().equals("m")) {
            A = Double.parseDouble(bottomDiameterField.getText().toString()) * 39.3701;
        }
        return A;
    }

    /**
     * Same conversion as bottomDiameterInUnits, applied to the cone-height field; e.g. 2 ft gives
     * 24 in.
     */
    public double coneHeightInUnits(double inches) {
        double A = inches;
        if (unitSpinner.getSelectedItem().toString().equals("in")) {
            A = Double.parseDouble(coneHeightField.getText().toString()); // in --> in
        }
        if (unitSpinner.getSelectedItem().toString().equals("cm")) {
            A = Double.parseDouble(coneHeightField.getText().toString()) / 2.54;
        }
        if (unitSpinner.getSelectedItem().toString().equals("ft")) {
            A = Double.parseDouble(coneHeightField.getText().toString()) * 12.0;
        }
        if (unitSpinner.getSelectedItem().toString().equals("mm")) {
            A = Double.parseDouble(coneHeightField.getText().toString()) / 25.4;
        }
        if (unitSpinner.getSelectedItem().toString().equals("m")) {
            A = Double.parseDouble(coneHeightField.getText().toString()) * 39.3701;
        }
        return A;
    }

    /**
     * Same conversion, applied to the top-diameter field; e.g. 1 m gives 39.3701 in.
     */
    public double topDiameterInUnits(double inches) {
        double A = inches;
        if (unitSpinner.getSelectedItem().toString().equals("in")) {
            A = Double.parseDouble(topDiameterField.getText().toString()); // in --> in
        }
        if (unitSpinner.getSelectedItem().toString().equals("cm")) {
            A = Double.parseDouble(topDiameterField.getText().toString()) / 2.54;
        }
        if (unitSpinner.getSelectedItem().toString().equals("ft")) {
            A = Double.parseDouble(topDiameterField.getText().toString()) * 12.0;
        }
        if (unitSpinner.getSelectedItem().toString().equals("mm")) {
            A = Double.parseDouble(topDiameterField.getText().toString()) / 25.4;
        }
        if (unitSpinner.getSelectedItem().toString().equals("m")) {
            A = Double.parseDouble(topDiameterField.getText().toString()) * 39.3701;
        }
        return A;
    }

    /**
     * Same conversion, applied to the filled-liquid field; e.g. 254 mm gives 10 in.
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
     * Same conversion, applied to the cylinder-height field; as with the others, the argument only
     * matters for an unrecognised unit label.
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
     * Inflates the layout, starts the Mobile Ads SDK, loads a banner, fills the unit spinner and
     * binds every view. The click listeners are attached last, so every field they touch is
     * already bound when a click can arrive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cone_top);


        getActionBar().setDisplayHomeAsUpEnabled(true);

        // The completion callback is empty, and the banner request below is made without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Prepare ad banner
        MainActivity.adView = findViewById(R.id.adView);
        // The banner view is stored in the static MainActivity.adView, so opening this screen
        // replaces whatever view another activity stored there.
        AdRequest adRequest = new AdRequest.Builder().build();
        MainActivity.adView.loadAd(adRequest);


        // Setting Dropdown list for Measurement Functionality
        unitSpinner = findViewById(R.id.spinnerInterest);
        // Spinner items come from the measurment string array. The *InUnits helpers recognise only
        // the labels in, cm, ft, mm and m.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.measurment));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(arrayAdapter);


        // Getting ids from XMLs for 12 TextViews(6 for each part(right or left))
        usGallonsText1 = findViewById(R.id.tvUsGallon1);
        usGallonsText2 = findViewById(R.id.tvUsGallon2);
        ukGallonsText1 = findViewById(R.id.tvUkGallon1);
        ukGallonsText2 = findViewById(R.id.tvUkGallon2);
        litersText1 = findViewById(R.id.tvLiters1);
        litersText2 = findViewById(R.id.tvLiters2);
        cubicMetersText1 = findViewById(R.id.tvCubic1);
        cubicMetersText2 = findViewById(R.id.tvCubic2);
        cubicFeetText1 = findViewById(R.id.tvFeet1);
        cubicFeetText2 = findViewById(R.id.tvFeet2);
        barrelsText1 = findViewById(R.id.tvBbl1);
        barrelsText2 = findViewById(R.id.tvBbl2);


        // Getting ids from XMLs for 2 Buttons(Calculate and Clear)
        calculateButton = findViewById(R.id.buttonCalculate);
        clearButton = findViewById(R.id.buttonClear);


        // Getting ids from XMLs for all EditTexts
        cylinderHeightField = findViewById(R.id.etCylinderHeight);
        coneHeightField = findViewById(R.id.etConeHeight);
        filledLiquidField = findViewById(R.id.etFilledLiquid);
        topDiameterField = findViewById(R.id.etDiamter);
        bottomDiameterField = findViewById(R.id.etBottomDiamter);



        // Calculate Button OnCLick Listener
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Parse failures from any field arrive here as NumberFormatException and are only
                // logged, so any outputs written before the failure stay on screen.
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
     * Chooses the filled-volume formula by comparing the raw filled height with the cylinder
     * height, both in the entered unit. At or below that height the liquid is a cylinder slice;
     * above it, the volume is the full cylinder plus the tapered part from computeConeVolume. Each
     * branch writes the views ending in 2 and then calls showConeResults, so both columns refresh
     * together.
     */
    public void calculateFilledVolume() {
        if (Double.parseDouble(filledLiquidField.getText().toString()) <= Double.parseDouble(cylinderHeightField.getText().toString())) {
            double topDiameter = Double.parseDouble(topDiameterField.getText().toString());
            double filledHeight = Double.parseDouble(filledLiquidField.getText().toString());

            double  mainCircleCoverage = Math.PI * topDiameterInUnits(topDiameter) / 2
                                         * topDiameterInUnits(topDiameter) / 2;
            // E.g. top diameter 10 in and filled height 20 in give 78.54 × 20 ≈ 1570.8 in³, about
            // 25.74 L.
            double  filledVolume = mainCircleCoverage * filledLiquidInUnits(filledHeight);


            // Here I have done unit conversions.
            double totalVolume_in_inches = filledVolume;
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
            showConeResults();
        } else if (Double.parseDouble(filledLiquidField.getText().toString()) > Double.parseDouble(cylinderHeightField.getText().toString())) {
            double topDiameter = Double.parseDouble(topDiameterField.getText().toString());
            double cylinderHeight = Double.parseDouble(cylinderHeightField.getText().toString());

            double  mainCircleCoverage = Math.PI * topDiameterInUnits(topDiameter) / 2
                                         * topDiameterInUnits(topDiameter) / 2;
            double  cylinderFilledVolume = mainCircleCoverage * cylinderHeightInUnits(cylinderHeight);
            // The cylinder is counted as full here; computeConeVolume adds only the liquid above
            // the cylinder height.
            double totalFilledVolume = (cylinderFilledVolume + computeConeVolume());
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
            showConeResults();
        } else {
            showConeResults();
        }
    }


    /**
     * Requires the filled-height, cylinder-height, cone-height and top-diameter fields to be
     * non-empty. It then rejects a filled height above cylinder plus cone height with a toast and
     * computes nothing; e.g. cylinder 50 and cone 20 allow a filled height up to 70, so 75 is
     * refused. The bottom diameter is parsed later, in the calculation methods.
     */
    public void validateAndCalculate(){
        if (filledLiquidField != null && filledLiquidField.length() != 0
                && filledLiquidField != null && filledLiquidField.length() != 0
                && cylinderHeightField != null && cylinderHeightField.length() != 0
                && cylinderHeightField != null && cylinderHeightField.length() != 0
                && coneHeightField != null && coneHeightField.length() != 0
                && coneHeightField != null && coneHeightField.length() != 0
                && topDiameterField != null && topDiameterField.length() != 0
                && topDiameterField != null && topDiameterField.length() != 0) {


            double cylinderHeight = Double.parseDouble(cylinderHeightField.getText().toString());
            double coneHeight = Double.parseDouble(coneHeightField.getText().toString());
            double overflowIndicator = cylinderHeight + coneHeight;
            double userHeight = Double.parseDouble(filledLiquidField.getText().toString());

            if (overflowIndicator >= userHeight){
                calculateFilledVolume();

            }else{
                Toast.makeText(getApplicationContext(),"Your Tank is Over-Flowing. Please adjust Filled Liquied Height!",Toast.LENGTH_SHORT).show();
            }
        } else {
            // When a required field is empty, clearFilledColumn runs and the capacity column is
            // still attempted. That succeeds when only the filled height is missing; if a
            // dimension is empty, showConeResults throws NumberFormatException to the listener.
            clearFilledColumn();
            showConeResults();
        }
    }


    // Clear Button OnCLick Listener
    public void clearFields() {
        // Empties all five inputs and all twelve outputs, then counts this click toward the
        // interstitial pacing in showInterstitialAd.
        cylinderHeightField.setText("");
        coneHeightField.setText("");
        filledLiquidField.setText("");
        topDiameterField.setText("");
        bottomDiameterField.setText("");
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
     * Returns the liquid volume in cubic inches for the part of the level that lies above the
     * cylinder height, using a frustum between the radius at the joint (the top diameter) and the
     * radius at that level.
     */
    public double computeConeVolume() {

        // Each value is read in the entered unit and converted to inches, so the formula below
        // always works in inches whatever the spinner shows.
        double A = Double.parseDouble(coneHeightField.getText().toString());
        double coneHeight = coneHeightInUnits(A);

        A = Double.parseDouble(topDiameterField.getText().toString());
        double topDiameter = topDiameterInUnits(A);

        A = Double.parseDouble(bottomDiameterField.getText().toString());
        double bottomDiameter = bottomDiameterInUnits(A);

        A = Double.parseDouble(filledLiquidField.getText().toString());
        double filledLiquidHeight = filledLiquidInUnits(A);
        A = Double.parseDouble(cylinderHeightField.getText().toString());
        double cylinderHeight = cylinderHeightInUnits(A);

        // Liquid height above the joint. validateAndCalculate keeps it no larger than the cone
        // height, and calculateFilledVolume calls this method only when it is positive.
        double liquidHeight = filledLiquidHeight - cylinderHeight;

// Calculate the height from the end of the cone to the point where the apex would be (if extended)
        double imaginaryConeHeight = (coneHeight * bottomDiameter) / (topDiameter - bottomDiameter);

// Calculate liquid radius, which narrows from the joint towards the apex
        double liquidRadius = (topDiameter * 0.5 * (coneHeight - liquidHeight + imaginaryConeHeight)) / (coneHeight + imaginaryConeHeight);
        // By similar triangles, the radius shrinks linearly from topDiameter/2 at the joint to
        // bottomDiameter/2 at full cone height. E.g. top 10, bottom 4 and cone 6 give an extended
        // height of 24/6 = 4, and at liquid height 3 a radius of 5·(6−3+4)/10 = 3.5. Equal
        // diameters make the extended height infinite and the radius NaN.
        double jointRadius = topDiameter / 2;

// Calculate partial volume and frustum volume
        double partialVolume = Math.PI * liquidHeight;
        // Frustum πh(r² + rR + R²)/3 between the liquid-surface radius and the joint radius. With
        // the example above this is π·3·(12.25 + 17.5 + 25)/3 ≈ 172.0 in³.
        double frustumVolume = partialVolume * (liquidRadius * liquidRadius + liquidRadius * jointRadius + jointRadius * jointRadius) / 3;
        return frustumVolume;
    }
}
