/*
 * Computes the capacity and the liquid volume of an upright cylindrical tank from a diameter, a
 * length (its height) and a liquid level entered in the unit picked in the spinner. Calculate runs
 * validateAndCalculate, which checks that each field has text and that the level does not exceed
 * the length. calculateVolume then writes the filled volume to the second column of views and
 * calls showResults, which writes the full capacity to the first. The ...InUnits helpers convert
 * each entry to inches, so volumes stay in cubic inches until one conversion to liters. Clear
 * empties all fields and feeds the interstitial counter in showAd.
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

public class VerticalCylinderActivity extends BaseActivity {
    /**
     * Views ending in 1 hold the whole-tank capacity, written by showResults; those ending in 2
     * hold the liquid volume, written by calculateVolume.
     */
    public TextView ukGallons1;
    public TextView usGallons1; //3.78541
    public TextView liters1;
    public TextView cubicFeet1; //28.3168
    public TextView cubicMeters1; //1000
    public TextView barrels1; //158.99
    public TextView ukGallons2;
    public TextView usGallons2; //3.78541
    public TextView liters2;
    public TextView cubicFeet2; //28.3168
    public TextView cubicMeters2; //1000
    public TextView barrels2; //158.99
    /**
     * Entered dimensions in the spinner's unit; length is the vertical height of the tank and the
     * upper limit for the level.
     */
    public EditText length;
    public EditText filledLiquid;
    public EditText diameter;
    public Button calculateButton, clearButton;
    public Spinner unitSpinner;


    /**
     * Writes the full capacity, area times length, into the first column and hides the soft
     * keyboard. Example with d = 24 in and length 48 in: pi*144 = 452.39 square inches, times 48
     * gives 21714.69 cubic inches, about 355.84 liters.
     */
    public void showResults() {
        double lengthValue = UnitConverter.getValue(length);
        double diameterValue = UnitConverter.getValue(diameter);
        InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window's token serves whether or not a view has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        double top = diameterInUnits(diameterValue)/2 * (diameterInUnits(diameterValue)/2 * Math.PI);
        // 0.0163871 converts cubic inches to liters; the lines below divide by the liters in a US
        // gallon, UK gallon, cubic foot, cubic meter and barrel.
        double volumeLiters = (lengthInUnits(lengthValue) * top) * 0.0163871;

        // Rounds to two decimals; 355.84 liters is 94.003 US gallons, which rounds to 94.0, and
        // Double.toString prints it as 94.0 rather than 94.00.
        double usGallon = Math.round((volumeLiters / 3.78541) * 100.0) / 100.0;
        double ukGallon = Math.round((volumeLiters / 4.54609) * 100.0) / 100.0;
        double cubicFeet = Math.round((volumeLiters / 28.3168) * 100.0) / 100.0;
        double liters = Math.round((volumeLiters * 1) * 100.0) / 100.0;
        double cubicMeter = Math.round((volumeLiters / 1000.0) * 100.0) / 100.0;
        double barrels = Math.round((volumeLiters / 158.99) * 100.0) / 100.0;
        usGallons1.setText(Double.toString(usGallon));
        ukGallons1.setText(Double.toString(ukGallon));
        cubicFeet1.setText(Double.toString(cubicFeet));
        liters1.setText(Double.toString(liters));
        cubicMeters1.setText(Double.toString(cubicMeter));
        barrels1.setText(Double.toString(barrels));
    }

    /**
     * Shares the static clickCount with VerticalCapsuleActivity's clears and shows the loaded
     * interstitial on each even count.
     */
    public void showAd() {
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
     * Converts the diameter entry to inches by the selected unit, for example 2 ft becomes 24 in.
     * The argument comes back unchanged only when no listed unit is selected.
     */
    public double diameterInUnits(double diameterValue){
        if (UnitConverter.isUnitSelected(unitSpinner, "in"))
            diameterValue = UnitConverter.getValue(diameter);
        if (UnitConverter.isUnitSelected(unitSpinner, "cm"))
            diameterValue = UnitConverter.divide(diameter, 2.54);
        if (UnitConverter.isUnitSelected(unitSpinner, "ft"))
            diameterValue = UnitConverter.multiply(diameter, 12);
        if (UnitConverter.isUnitSelected(unitSpinner, "mm"))
            diameterValue = UnitConverter.divide(diameter, 25.4);
        if (UnitConverter.isUnitSelected(unitSpinner, "m"))
            diameterValue = UnitConverter.multiply(diameter, 39.3701);
        return diameterValue;
    }
    /**
     * Converts the liquid level to inches the same way; calculateVolume uses it as the height of
     * the liquid column.
     */
    public double liquidLevelInUnits(double liquid){
        if (UnitConverter.isUnitSelected(unitSpinner, "in"))
            liquid = UnitConverter.getValue(filledLiquid);
        if (UnitConverter.isUnitSelected(unitSpinner, "cm"))
            liquid = UnitConverter.divide(filledLiquid, 2.54);
        if (UnitConverter.isUnitSelected(unitSpinner, "ft"))
            liquid = UnitConverter.multiply(filledLiquid, 12);
        if (UnitConverter.isUnitSelected(unitSpinner, "mm"))
            liquid = UnitConverter.divide(filledLiquid, 25.4);
        if (UnitConverter.isUnitSelected(unitSpinner, "m"))
            liquid = UnitConverter.multiply(filledLiquid, 39.3701);
        return liquid;
    }

    /**
     * Same conversion for the length entry; the parameter shadows the field, so the EditText is
     * reached as this.length.
     */
    public double lengthInUnits(double length){
        if (UnitConverter.isUnitSelected(unitSpinner, "in"))
            length = UnitConverter.getValue(this.length);
        if (UnitConverter.isUnitSelected(unitSpinner, "cm"))
            length = UnitConverter.divide(this.length, 2.54);
        if (UnitConverter.isUnitSelected(unitSpinner, "ft"))
            length = UnitConverter.multiply(this.length, 12);
        if (UnitConverter.isUnitSelected(unitSpinner, "mm"))
            length = UnitConverter.divide(this.length, 25.4);
        if (UnitConverter.isUnitSelected(unitSpinner, "m"))
            length = UnitConverter.multiply(this.length, 39.3701);
        return length;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or those lookups find no
        // views.
        setContentView(R.layout.activity_vertical_cylinder);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        //It's Time For An Ad
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        // The banner view is kept in a static field of MainActivity, so that field refers to
        // whichever screen's view was found last.
        MainActivity.adView = (AdView) findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        MainActivity.adView.loadAd(adRequest);


        //Spinner
        unitSpinner = (Spinner) findViewById(R.id.spinnerInterest);
        // Spinner entries come from the measurment string array; the ...InUnits methods test the
        // selection against in, cm, ft, mm and m.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.measurment));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(arrayAdapter);

        usGallons1 = (TextView)findViewById(R.id.tvUsGallon1);
        usGallons2 = (TextView)findViewById(R.id.tvUsGallon2);
        ukGallons1 = (TextView)findViewById(R.id.tvUkGallon1);
        ukGallons2 = (TextView)findViewById(R.id.tvUkGallon2);
        liters1 = (TextView)findViewById(R.id.tvLiters1);
        liters2 = (TextView)findViewById(R.id.tvLiters2);
        cubicMeters1 = (TextView)findViewById(R.id.tvCubic1);
        cubicMeters2 = (TextView)findViewById(R.id.tvCubic2);
        cubicFeet1 = (TextView)findViewById(R.id.tvFeet1);
        cubicFeet2 = (TextView)findViewById(R.id.tvFeet2);
        barrels1 = (TextView)findViewById(R.id.tvBbl1);
        barrels2 = (TextView)findViewById(R.id.tvBbl2);


        calculateButton = (Button)findViewById(R.id.buttonCalculate);
        clearButton = (Button)findViewById(R.id.buttonClear);

        length = (EditText)findViewById(R.id.etLength);
        filledLiquid = (EditText)findViewById(R.id.etFilledLiquid);
        diameter = (EditText)findViewById(R.id.etDiamter);

        // A NumberFormatException raised while reading the fields is caught and logged, ending
        // that click with no further handling.
        calculateButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    validateAndCalculate();
                } catch (NumberFormatException e){
                    Log.d("TAG", "onClick: " + e);
                }
            }
        });

        clearButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFields();
            }
        });
    }



    /**
     * With vertical walls, the liquid volume is the cross-section area times the level. Example: d
     * = 24 in and level 12 in give 452.39 * 12 = 5428.67 cubic inches, about 88.96 liters or 23.50
     * US gallons. The full tank is then refreshed by showResults.
     */
    public void calculateVolume(){
        double filledLiquidValue = UnitConverter.getValue(filledLiquid);
        double diameterValue = UnitConverter.getValue(diameter);
        double liquid;
        double top = diameterInUnits(diameterValue)/2 * (diameterInUnits(diameterValue)/2 * Math.PI);
        liquid = (liquidLevelInUnits(filledLiquidValue)*top) * 0.0163871;

        double usGallon = Math.round((liquid / 3.78541) * 100.0) / 100.0;
        double ukGallon = Math.round((liquid / 4.54609) * 100.0) / 100.0;
        double cubicFeet = Math.round((liquid / 28.3168) * 100.0) / 100.0;
        double liters = Math.round((liquid * 1) * 100.0) / 100.0;
        double cubicMeter = Math.round((liquid / 1000.0) * 100.0) / 100.0;
        double barrels = Math.round((liquid / 158.99) * 100.0) / 100.0;

        usGallons2.setText(Double.toString(usGallon));
        ukGallons2.setText(Double.toString(ukGallon));
        cubicFeet2.setText(Double.toString(cubicFeet));
        liters2.setText(Double.toString(liters));
        cubicMeters2.setText(Double.toString(cubicMeter));
        barrels2.setText(Double.toString(barrels));

        showResults();
    }

    /**
     * Each empty field leads to clearFilledColumn and a capacity-only refresh, checked in the
     * order level, length, diameter.
     */
    public void validateAndCalculate(){    //validates whether EditTexts are filled by user and calculates the value.
        if ((filledLiquid == null || filledLiquid.length() == 0)){
            clearFilledColumn();
            showResults();
        } else if (filledLiquid == null || filledLiquid.length() == 0){
            showResults();
        } else if (length == null || length.length() == 0){
            clearFilledColumn();
            showResults();
        }else if (length == null || length.length() == 0){
            showResults();
        }else if (diameter == null || diameter.length() == 0){
            clearFilledColumn();
            showResults();
        } else if (diameter == null || diameter.length() == 0){
            showResults();
        }else{
            // Overflow test in the entered unit: a level above the length shows a toast and leaves
            // both columns unchanged. Example: a length of 48 accepts a level of 48 and rejects
            // 48.5.
            if (UnitConverter.getValue(length) >= UnitConverter.getValue(filledLiquid)) {
                calculateVolume();
            } else {
                Toast.makeText(getApplicationContext(), "Your Tank is Over-Flowing. Please adjust Filled Liquied Height!", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    /**
     * Empties the three inputs and both result columns, then counts the clear toward the
     * interstitial ad.
     */
    public void clearFields(){
        filledLiquid.setText("");
        diameter.setText("");
        length.setText("");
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
