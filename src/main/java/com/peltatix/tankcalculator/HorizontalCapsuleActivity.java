/*
 * Computes the volume of a horizontal capsule tank: a cylinder of given length closed by two
 * hemispherical ends of the same diameter. It covers the full tank and the liquid for a depth
 * measured from the bottom. The Calculate button runs validateAndCalculate, which checks the
 * fields and that the depth does not exceed the diameter. updateResults then writes the liquid
 * volume to the column-2 views and calls computeFullVolume for column 1. The *InUnit helpers
 * convert dimensions to inches according to the unit spinner; cubic inches become liters, then
 * gallons, cubic feet, cubic meters and barrels rounded to two decimals.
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

import com.peltatix.tankcalculator.util.UnitConverter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class HorizontalCapsuleActivity extends BaseActivity {


    /**
     * Column-1 views show the full capsule volume, and column-2 views show the liquid volume.
     */
    public TextView usGallon1View, ukGallon1View,liters1View,cubic1View,feet1View,bbl1View;
    public TextView usGallon2View, ukGallon2View,liters2View,cubic2View,feet2View,bbl2View;
    public Button calculateButton,clearButton;
    /**
     * Raw fields in the spinner's unit; validateAndCalculate compares fill depth with diameter on
     * these raw numbers.
     */
    public EditText cylinderLengthInput,diameterInput,filledLiquidInput;
    public Spinner unitSpinner;



    /**
     * Same shared-counter logic as FrustumCylinderConeActivity: every second Clear press counted
     * in MainActivity.clickCount tries to show the loaded interstitial.
     */
    public void showInterstitialAd() {

        MainActivity.clickCount++;
        if (MainActivity.clickCount % 2 == 0) {
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded())
            {
                MainActivity.interstitialAd.show();
            }
            else
            {
                Log.d("TAG", "The interstitial wasn't loaded yet.");

            }
        }



    }
    /**
     * Uses the window's token to close the keyboard, whether or not a view has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        //The window's own view gives its token.
        View view = activity.getWindow().getDecorView();

        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * For a matched unit this re-reads diameterInput and scales it to inches; the argument is kept
     * only when none of the listed units is selected. The depth and length helpers below work the
     * same way on their own fields.
     */
    public double diameterInUnit(double tankDiameter)
    {
        double  diameter  = tankDiameter;                                   // CONVERSION TO INCH

        if(UnitConverter.isUnitSelected(unitSpinner, "in"))
        {
            diameter  =UnitConverter.readValue(diameterInput);
        }
        if(UnitConverter.isUnitSelected(unitSpinner, "cm"))
        {
            diameter  =UnitConverter.divide(diameterInput,2.54);                                // cm TO INCH
        }
        if(UnitConverter.isUnitSelected(unitSpinner, "ft"))
        {
            diameter  =UnitConverter.multiply(diameterInput,12);                                    // FEET TO INCH
        }
        if(UnitConverter.isUnitSelected(unitSpinner, "mm"))
        {
            diameter  =UnitConverter.divide(diameterInput,25.4);
        }
        if(UnitConverter.isUnitSelected(unitSpinner, "m"))
        {
            diameter  =UnitConverter.multiply(diameterInput, 39.3701);
        }
        return  diameter;

    }

    public double liquidHeightInUnit(double filledLiquid)
    {
        double filledLiquidInit  = filledLiquid;                                   // CONVERSION TO INCH

        if(UnitConverter.isUnitSelected(unitSpinner, "in"))
        {
            filledLiquidInit  =UnitConverter.readValue(filledLiquidInput);
        }
        if(UnitConverter.isUnitSelected(unitSpinner, "cm"))
        {
            filledLiquidInit  =UnitConverter.divide(filledLiquidInput,2.54);                                // cm TO INCH
        }
        if(UnitConverter.isUnitSelected(unitSpinner, "ft"))
        {
            filledLiquidInit  =UnitConverter.multiply(filledLiquidInput,12);                                    // FEET TO INCH
        }
        if(UnitConverter.isUnitSelected(unitSpinner, "mm"))
        {
            filledLiquidInit  =UnitConverter.divide(filledLiquidInput,25.4);
        }
        if(UnitConverter.isUnitSelected(unitSpinner, "m"))
        {
            filledLiquidInit  =UnitConverter.multiply(filledLiquidInput, 39.3701);
        }
        return  filledLiquidInit;


    }

    public double cylinderLengthInUnit(double cylinderLength)
    {
        double cylinderLengthInt  = cylinderLength;                                   // CONVERSION TO INCH

        if(UnitConverter.isUnitSelected(unitSpinner, "in"))
        {
            cylinderLengthInt  =UnitConverter.readValue(cylinderLengthInput);
        }
        if(UnitConverter.isUnitSelected(unitSpinner, "cm"))
        {
            cylinderLengthInt  =UnitConverter.divide(cylinderLengthInput,2.54);                                // cm TO INCH
        }
        if(UnitConverter.isUnitSelected(unitSpinner, "ft"))
        {
            cylinderLengthInt  =UnitConverter.multiply(cylinderLengthInput,12);                                    // FEET TO INCH
        }
        if(UnitConverter.isUnitSelected(unitSpinner, "mm"))
        {
            cylinderLengthInt  =UnitConverter.divide(cylinderLengthInput,25.4);
        }
        if(UnitConverter.isUnitSelected(unitSpinner, "m"))
        {
            cylinderLengthInt  =UnitConverter.multiply(cylinderLengthInput, 39.3701);
        }
        return  cylinderLengthInt;


    }

    /**
     * Binds the views and listeners that every other method reads. It also loads a banner whose
     * reference is stored in the static MainActivity.adView, replacing any earlier screen's
     * reference.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horizontal_capsule);

        getActionBar().setDisplayHomeAsUpEnabled(true);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }

        });

        MainActivity.adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();

        MainActivity.adView.loadAd(adRequest);


        unitSpinner = (Spinner) findViewById(R.id.spinnerInterest);
        ArrayAdapter<String> adapterSpinner = new ArrayAdapter(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.measurment));
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(adapterSpinner);


        usGallon1View = (TextView) findViewById(R.id.tvUsGallon1);              //////////volume site full
        usGallon2View = (TextView) findViewById(R.id.tvUsGallon2);
        ukGallon1View = (TextView) findViewById(R.id.tvUkGallon1);
        ukGallon2View = (TextView) findViewById(R.id.tvUkGallon2);
        liters1View = (TextView) findViewById(R.id.tvLiters1);
        liters2View = (TextView) findViewById(R.id.tvLiters2);
        cubic1View = (TextView) findViewById(R.id.tvCubic1);
        cubic2View = (TextView) findViewById(R.id.tvCubic2);
        feet1View = (TextView) findViewById(R.id.tvFeet1);
        feet2View = (TextView) findViewById(R.id.tvFeet2);
        bbl1View = (TextView) findViewById(R.id.tvBbl1);
        bbl2View = (TextView) findViewById(R.id.tvBbl2);

        calculateButton = (Button) findViewById(R.id.buttonCalculate);
        clearButton = (Button) findViewById(R.id.buttonClear);

        cylinderLengthInput = (EditText) findViewById(R.id.etCylinderLength);
        filledLiquidInput = (EditText) findViewById(R.id.etFilledLiquid);
        diameterInput = (EditText) findViewById(R.id.etDiamter);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A NumberFormatException from parsing, for example an empty diameter reaching
                // computeFullVolume, is caught here and only logged.
                try {
                    validateAndCalculate();
                } catch (NumberFormatException nfe) {
                    Log.d("TAG", "onClick: " + nfe);
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAll();
            }
        });
    }

    /**
     * Hides the keyboard, writes the liquid volume to column 2, then refreshes column 1. For
     * example, D 20 in, length 40 in and depth 10 in give about 137.3 L of liquid beside about
     * 274.6 L full.
     */
    public void updateResults() {

        hideKeyboard(HorizontalCapsuleActivity.this);

        double vol = capsuleLiquidVolume();

        vol *= 0.0163871; // VOLUME IN LITERS

        double gallonUs = Math.round(vol / 3.78541 * 100.0) / 100.0;
        double gallonUk = Math.round(vol / 4.54609 * 100.0) / 100.0;
        double cubicFeet = Math.round(vol / 28.3168 * 100.0) / 100.0;
        double literF = Math.round(vol * 100.0) / 100.0;
        double cubicMeter = Math.round((vol / 1000) * 100.0) / 100.0;
        double barrels = Math.round((vol / 158.99) * 100.0) / 100.0;

        usGallon2View.setText(Double.toString(gallonUs));
        ukGallon2View.setText(Double.toString(gallonUk));
        feet2View.setText(Double.toString(cubicFeet));
        liters2View.setText(Double.toString(literF));
        cubic2View.setText(Double.toString(cubicMeter));
        bbl2View.setText(Double.toString(barrels));

        computeFullVolume();



    }

    /**
     * Full volume is π·r²·L for the cylinder plus 4/3·π·r³, because the two hemispherical ends
     * together make one sphere. Example in inches: D 20 and L 40 give π·100·40 ≈ 12566.37 plus
     * 4188.79. That is 16755.16 in³, about 274.57 L.
     */
    public void computeFullVolume() {

        double H = UnitConverter.readValue(cylinderLengthInput);
        // Double.parseDouble throws on empty or non-numeric diameter text, which the fallback in
        // validateAndCalculate can reach. The Calculate listener logs the exception and column 1
        // keeps its old text.
        double D = Double.parseDouble(diameterInput.getText().toString());

        hideKeyboard(HorizontalCapsuleActivity.this);

        //region Volume Calculation
        // VOLUME OF THE CYLINDER PART
        double r = Math.PI * (diameterInUnit(D) / 2);
        r = r * (diameterInUnit(D) / 2);
        double volumeofCyla = r * cylinderLengthInUnit(H);


        // VOLUME OF END CAPS

        double vol = Math.PI * (diameterInUnit(D) / 2);
        vol = vol * (diameterInUnit(D) / 2);
        vol = vol * (diameterInUnit(D) / 2);


        double volOfCaps = 4 * vol; // two CAPS
        volOfCaps /= 3; // WHOLE VOLUME OF TWO CAPS

        double wholeCapsuleVolume = volumeofCyla + volOfCaps; // FULL VOLUME OF A CAPSULE
        // endregion
        wholeCapsuleVolume *= 0.0163871; // VOLUME IN LITERS


        double gallonUs = Math.round(wholeCapsuleVolume / 3.78541 * 100.0) / 100.0;
        double gallonUk = Math.round(wholeCapsuleVolume / 4.54609 * 100.0) / 100.0;
        double cubicFeet = Math.round(wholeCapsuleVolume / 28.3168 * 100.0) / 100.0;
        double literF = Math.round(wholeCapsuleVolume * 100.0) / 100.0;
        double cubicMeter = Math.round((wholeCapsuleVolume / 1000) * 100.0) / 100.0;
        double barrels = Math.round((wholeCapsuleVolume / 158.99) * 100.0) / 100.0;

        usGallon1View.setText(Double.toString(gallonUs));
        ukGallon1View.setText(Double.toString(gallonUk));
        feet1View.setText(Double.toString(cubicFeet));
        liters1View.setText(Double.toString(literF));
        cubic1View.setText(Double.toString(cubicMeter));
        bbl1View.setText(Double.toString(barrels));

    }

    /**
     * Runs the liquid calculation only when the filled, length and diameter fields are non-null
     * and non-empty.
     */
    public void validateAndCalculate() {
        if (filledLiquidInput != null && filledLiquidInput.length() != 0
                && filledLiquidInput != null && filledLiquidInput.length() != 0
                && cylinderLengthInput != null && cylinderLengthInput.length() != 0
                && cylinderLengthInput != null && cylinderLengthInput.length() != 0
                && diameterInput != null && diameterInput.length() != 0
                && diameterInput != null && diameterInput.length() != 0 ) {


            double cyl = UnitConverter.readValue(diameterInput);

            // The depth may reach but not exceed the raw diameter, which keeps (r − h)/r within
            // [−1, 1] for Math.acos in capsuleLiquidVolume. For example, D 20 accepts 20 and
            // rejects 21 with a Toast.
            if (cyl >= UnitConverter.readValue(filledLiquidInput)) {
                updateResults();
            } else {

                Toast.makeText(getApplicationContext(),
                        "Your Tank is Over-Flowing. Please adjust Filled Liquied Height!", Toast.LENGTH_SHORT)
                        .show();
            }
        } else {

            // When a field is empty, clearFilledColumn runs and only the full volume is attempted.
            clearFilledColumn();
            computeFullVolume();
        }
    }

    /**
     * Empties the three inputs and all twelve result views, then counts the press toward the
     * interstitial.
     */
    public void clearAll() {
        cylinderLengthInput.setText("");
        filledLiquidInput.setText("");
        diameterInput.setText("");
        ukGallon2View.setText("");
        usGallon2View.setText("");
        ukGallon1View.setText("");
        usGallon1View.setText("");
        liters2View.setText("");
        liters1View.setText("");
        feet2View.setText("");
        feet1View.setText("");
        cubic2View.setText("");
        cubic1View.setText("");
        bbl2View.setText("");
        bbl1View.setText("");

        showInterstitialAd();
    }


    // METHOD TO CALCULATE THE VOLUME
    public double capsuleLiquidVolume() {
        //total values

        double tankDiameter = UnitConverter.readValue(diameterInput);
        double filledLiquid = UnitConverter.readValue(filledLiquidInput);
        double cylinderHeight = UnitConverter.readValue(cylinderLengthInput); // cylinder length


        // For depth h, radius r and cylinder length L, the cylinder part is the circular segment
        // area r²/2·(θ − sin θ), with θ = 2·acos((r − h)/r), times L. The two ends together are a
        // sphere filled to depth h, a spherical cap of π·h²·(3r − h)/3, which fv builds as (1.5·D
        // − h)·π·h²/3.
        double angTheta, fraction;
        double phi, capVolOfLiquid, liquidCylVol, fv, endHeight;


        endHeight = cylinderLengthInUnit(cylinderHeight) ;

        // endHeight is the length of the cylinder


        fraction = (diameterInUnit(tankDiameter) / 2 - liquidHeightInUnit(filledLiquid));
        fraction /= diameterInUnit(tankDiameter) / 2;
        // Depth 0 gives fraction 1 and θ = 0, an empty tank; depth equal to D gives fraction −1
        // and θ = 2π, the full circle. Example with D 20 and h 10: fraction 0, θ = π, segment
        // 100/2·π ≈ 157.08, times L 40 ≈ 6283.19 in³.
        angTheta = Math.acos(fraction);
        angTheta *= 2;


        phi = (angTheta - Math.sin(angTheta));

        phi *= ((diameterInUnit(tankDiameter) / 2) * (diameterInUnit(tankDiameter) / 2)) * 0.5;

        liquidCylVol = endHeight * phi;

        // CAPS OF THE CAPSULE
        double vol = Math.PI * liquidHeightInUnit(filledLiquid);

        vol = vol * liquidHeightInUnit(filledLiquid);

        vol /= 3;

        // 1.5·D equals 3r. With D 20 and h 10, π·100/3 ≈ 104.72 times (30 − 10) ≈ 2094.40 in³,
        // which is half the sphere. The total is then ≈ 8377.58 in³, about 137.28 L.
        fv = (1.5 * diameterInUnit(tankDiameter)) - liquidHeightInUnit(filledLiquid);


        fv *= vol;

        capVolOfLiquid = liquidCylVol + fv;

        return capVolOfLiquid;
    }
}
