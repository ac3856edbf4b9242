/*
 * Computes the capacity and the liquid volume of an upright capsule tank, a cylinder closed by a
 * hemisphere at each end, from a diameter, a cylinder height and a liquid level entered in the
 * unit picked in the spinner. The Calculate button runs validateAndCalculate, which checks the
 * inputs and the overflow limit and then calls calculateVolume. calculateVolume picks a formula by
 * where the level lies, writes the filled volume to the second column of views and ends in
 * showResults, which writes the full capacity to the first column. The ...InUnits helpers turn
 * each entry into inches, so all geometry stays in cubic inches until one conversion to liters.
 * Clear empties every field and counts toward the shared interstitial ad in showAd.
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

public class VerticalCapsuleActivity extends BaseActivity {
    /**
     * The views ending in 1 show the capacity of the whole tank, written by showResults. Those
     * ending in 2 show the liquid volume, written by calculateVolume. Each unit appears in both
     * columns.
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
     * Entered dimensions, all in the spinner's unit; they are read again on every calculation
     * rather than cached.
     */
    public EditText cylinderHeight;
    public EditText filledLiquid;
    public EditText diameter;
    public Button calculateButton, clearButton;
    public Spinner unitSpinner;

    /**
     * Writes the full tank capacity into the first column: the cylinder (area times height) plus
     * the two hemispheres, which together make one sphere. It also hides the soft keyboard, and
     * since every calculation path ends here the keyboard closes after each Calculate.
     */
    public void showResults() {
        double cylinderHeightValue = UnitConverter.getValue(cylinderHeight);
        double diameterValue = UnitConverter.getValue(diameter);

        InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window's token serves whether or not a view has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        // Cross-section area pi*r^2 in square inches, with r half the converted diameter; for a 20
        // in diameter it is about 314.16.
        double top = diameterInUnits(diameterValue)/2 * (diameterInUnits(diameterValue)/2 * Math.PI);
        double middle = cylinderHeightInUnits(cylinderHeightValue) * top;
        // r * pi*r^2 * 4/3 is the volume of a whole sphere, the two end hemispheres combined. For
        // d = 20 in and h = 30 in, middle is 9424.78 and bottom is 4188.79, which gives 13613.57
        // cubic inches.
        double bottom = diameterInUnits(diameterValue)/2 * top * 4.0/3.0;

        // 0.0163871 liters per cubic inch, so 13613.57 cubic inches becomes about 223.09 liters.
        // Each line below divides this by the liters in one unit: 3.78541 per US gallon, 4.54609
        // per UK gallon, 28.3168 per cubic foot, 1000 per cubic meter, 158.99 per barrel.
        double volumeLiters = (middle + bottom) * 0.0163871;
        // Math.round(x*100)/100.0 keeps two decimals: 223.09 liters is 58.933 US gallons, which
        // becomes 5893.3, rounds to 5893 and then back to 58.93.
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

    public void showAd() {
        // clickCount is a static counter on MainActivity, so clears here and in
        // VerticalCylinderActivity add to the same count. The ad is offered on every second
        // increment, for example when the count goes from 1 to 2 but not from 2 to 3.
        MainActivity.clickCount++;
        if (MainActivity.clickCount % 2 == 0) {
            // Without a loaded ad the turn is only logged; the count has still advanced, so the
            // next chance comes two clears later.
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded()) {
                MainActivity.interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

        }
    }




    /**
     * Returns the liquid height above the top of the cylinder section in inches: level minus
     * (radius plus cylinder height), scaled by the spinner unit. The argument is replaced whenever
     * one of the five units matches, and is returned as given only otherwise. Example in cm: level
     * 120, diameter 60 and height 50 give 120 - 80 = 40 cm, about 15.75 in.
     */
    public double domeFillHeightInUnits(double fillHeight){
        double filledLiquidValue = UnitConverter.getValue(filledLiquid);
        double cylinderHeightValue = UnitConverter.getValue(cylinderHeight);
        // Double.parseDouble throws NumberFormatException on text it cannot parse; the Calculate
        // listener catches it.
        double diameterValue = Double.parseDouble(diameter.getText().toString());
        double solution = filledLiquidValue - ((diameterValue/2) + cylinderHeightValue);
        if (UnitConverter.isUnitSelected(unitSpinner, "in"))
            fillHeight = solution;
        if (UnitConverter.isUnitSelected(unitSpinner, "cm"))
            fillHeight = solution / 2.54;
        if (UnitConverter.isUnitSelected(unitSpinner, "ft"))
            fillHeight = solution * 12;
        if (UnitConverter.isUnitSelected(unitSpinner, "mm"))
            fillHeight = solution / 25.4;
        if (UnitConverter.isUnitSelected(unitSpinner, "m"))
            fillHeight = solution * 39.3701;
        return fillHeight;
    }


    /**
     * Returns the liquid height above the bottom dome, level minus radius, in inches. Like
     * domeFillHeightInUnits, it recomputes from the fields and returns the argument only when no
     * unit matches. Example in ft: level 3 and diameter 2 give 2 ft, i.e. 24 in.
     */
    public double cylinderFillHeightInUnits(double fillHeight){
        double filledLiquidValue = UnitConverter.getValue(filledLiquid);
        double diameterValue = Double.parseDouble(diameter.getText().toString());
        double solution = filledLiquidValue - (diameterValue/2);
        if (UnitConverter.isUnitSelected(unitSpinner, "in"))
            fillHeight = solution;
        if (UnitConverter.isUnitSelected(unitSpinner, "cm"))
            fillHeight = solution / 2.54;
        if (UnitConverter.isUnitSelected(unitSpinner, "ft"))
            fillHeight = solution * 12;
        if (UnitConverter.isUnitSelected(unitSpinner, "mm"))
            fillHeight = solution / 25.4;
        if (UnitConverter.isUnitSelected(unitSpinner, "m"))
            fillHeight = solution * 39.3701;
        return fillHeight;
    }


    /**
     * Converts the diameter entry to inches by the selected unit: in as is, cm /2.54, ft *12, mm
     * /25.4, m *39.3701. The argument is returned unchanged only when none of those units is
     * selected. Example: 50 cm gives about 19.69 in.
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
     * Same conversion for the liquid level entry; 1.5 m gives about 59.06 in.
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
     * Same conversion for the cylinder height entry; it is used by showResults and by the branch
     * of calculateVolume where the level is above the cylinder.
     */
    public double cylinderHeightInUnits(double cylinderHeightValue){
        if (UnitConverter.isUnitSelected(unitSpinner, "in"))
            cylinderHeightValue = UnitConverter.getValue(cylinderHeight);
        if (UnitConverter.isUnitSelected(unitSpinner, "cm"))
            cylinderHeightValue = UnitConverter.divide(cylinderHeight, 2.54);
        if (UnitConverter.isUnitSelected(unitSpinner, "ft"))
            cylinderHeightValue = UnitConverter.multiply(cylinderHeight, 12);
        if (UnitConverter.isUnitSelected(unitSpinner, "mm"))
            cylinderHeightValue = UnitConverter.divide(cylinderHeight, 25.4);
        if (UnitConverter.isUnitSelected(unitSpinner, "m"))
            cylinderHeightValue = UnitConverter.multiply(cylinderHeight, 39.3701);
        return cylinderHeightValue;
    }





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or those lookups find no
        // views.
        setContentView(R.layout.activity_vertical_capsule);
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


        cylinderHeight = (EditText)findViewById(R.id.etCylinderHeight);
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
     * Chooses the fill formula by comparing the raw level with the raw radius and cylinder height,
     * all in the same unit. Up to the radius, only the bottom dome holds liquid. Up to radius plus
     * height, the bottom hemisphere is full and the cylinder is partly filled. Above that, both
     * are full and the top dome is partly filled.
     */
    public void calculateVolume(){
        double diameterValue = UnitConverter.getValue(diameter);
        double cylinderHeightValue = UnitConverter.getValue(cylinderHeight);
        double filledLiquidValue = UnitConverter.getValue(filledLiquid);
        double liquid;
        double top = diameterInUnits(diameterValue)/2 * (diameterInUnits(diameterValue)/2 * Math.PI);
        double middle;
        double bottom;
        if (filledLiquidValue <= diameterValue/2){
            liquid = bottomCapVolume();
        }
        else if (UnitConverter.getValue(filledLiquid) > diameterValue / 2 && UnitConverter.getValue(filledLiquid) <= cylinderHeightValue + (diameterValue / 2)) {
            liquid = UnitConverter.getValue(filledLiquid);
            middle = cylinderFillHeightInUnits(liquid-(diameterValue/2)) * top;
            bottom = diameterInUnits(diameterValue)/2 * top * 2.0/3.0;

            liquid = (middle + bottom) * 0.0163871;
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
            // Returns here because this branch has already converted and shown its own result;
            // falling through would convert liquid to liters a second time.
            return;
        } else if (UnitConverter.getValue(filledLiquid) > diameterValue / 2 + cylinderHeightValue){
            cylinderHeightValue = UnitConverter.getValue(cylinderHeight);
            top = diameterInUnits(diameterValue)/2 * (diameterInUnits(diameterValue)/2 * Math.PI);
            // Full cylinder plus the full bottom hemisphere; topCapVolume then adds only the
            // filled slice of the top dome.
            middle = cylinderHeightInUnits(cylinderHeightValue) * top;
            middle = middle + (diameterInUnits(diameterValue)/2 * top * 2.0/3.0);
            bottom =  topCapVolume();
            liquid = middle + bottom;
        } else {
            showResults();
            return;
        }
        // shared display for the bottom-cap and top-cap fill levels
        liquid = liquid * 0.0163871;
        double usGallon = liquid / 3.78541;
        double ukGallon = liquid / 4.54609;
        double cubicFeet = liquid / 28.3168;
        double liters = liquid * 1;
        double cubicMeter = liquid/1000.0;
        double barrels = liquid/158.99;

        usGallon = Math.round(usGallon * 100.0) / 100.0;
        ukGallon = Math.round(ukGallon * 100.0) / 100.0;
        cubicFeet = Math.round(cubicFeet * 100.0) / 100.0;
        liters = Math.round(liters * 100.0) / 100.0;
        cubicMeter = Math.round(cubicMeter * 100.0) / 100.0;
        barrels = Math.round(barrels * 100.0) / 100.0;

        usGallons2.setText(Double.toString(usGallon));
        ukGallons2.setText(Double.toString(ukGallon));
        cubicFeet2.setText(Double.toString(cubicFeet));
        liters2.setText(Double.toString(liters));
        cubicMeters2.setText(Double.toString(cubicMeter));
        barrels2.setText(Double.toString(barrels));
        showResults();
    }



    /**
     * An empty field leads to clearFilledColumn and a capacity-only refresh, checked in the order
     * level, height, diameter. Only with all three present does the overflow test run.
     */
    public void validateAndCalculate(){    //validates whether EditTexts are filled by user and calculates the value.
        if ((filledLiquid == null || filledLiquid.length() == 0)){
            clearFilledColumn();
            showResults();
        } else if (filledLiquid == null || filledLiquid.length() == 0){
            showResults();
        } else if (cylinderHeight == null || cylinderHeight.length() == 0){
            clearFilledColumn();
            showResults();
        }else if (cylinderHeight == null || cylinderHeight.length() == 0){
            showResults();
        }else if (diameter == null || diameter.length() == 0){
            clearFilledColumn();
            showResults();
        } else if (diameter == null || diameter.length() == 0){
            showResults();
        }else{
            // The tank's inside height is the cylinder height plus the diameter (one radius for
            // each dome), compared in the entered unit before any conversion. Example: height 30
            // and diameter 20 accept a level up to 50; at 51 the toast shows and both columns stay
            // as they were.
            if (Double.parseDouble(cylinderHeight.getText().toString()) + UnitConverter.getValue(diameter) >= UnitConverter.getValue(filledLiquid)) {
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
        cylinderHeight.setText("");
        filledLiquid.setText("");
        diameter.setText("");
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

    /**
     * Volume of liquid in the top dome, in cubic inches. middle is the height above the cylinder
     * in inches, from domeFillHeightInUnits, and top is the cross-section area. Example with r =
     * 10 in and the liquid at the dome's top, h = 10: 3141.59 - 1047.20 = 2094.40, the full
     * hemisphere.
     */
    public double topCapVolume(){
        double filledLiquidValue = UnitConverter.getValue(filledLiquid);
        double cylinderHeightValue = UnitConverter.getValue(cylinderHeight);
        double diameterValue = UnitConverter.getValue(diameter);

        double top = diameterInUnits(diameterValue)/2 * (diameterInUnits(diameterValue)/2 * Math.PI);
        double middle = domeFillHeightInUnits(filledLiquidValue - ((diameterValue/2) + cylinderHeightValue));
        // The filled layer of the top dome, height h above the cylinder section in inches, is the
        // hemisphere less the empty cap above it: pi*(r^2*h - h^3/3), that is area*h - pi*h^3/3.
        double bottom = middle * top - Math.PI * middle * middle * middle / 3.0;
        return bottom;
    }
    /**
     * Volume of liquid while the level is still inside the bottom dome, in cubic inches. At h = r
     * = 10 in the formula gives pi*100*20/3 = 2094.40, which matches the full hemisphere used by
     * the next branch, so the result is continuous at the dome's rim.
     */
    public double bottomCapVolume(){
        double diameterValue = UnitConverter.getValue(diameter);
        double filledLiquidValue = UnitConverter.getValue(filledLiquid);
        double radius = diameterInUnits(diameterValue)/2;
        double level = liquidLevelInUnits(filledLiquidValue);
        // The filled part of the bottom dome is a spherical cap, pi*h^2*(3r - h)/3, with the
        // level h in inches.
        double bottom = Math.PI * level * level * (3 * radius - level) / 3.0;
        return bottom;
    }
}
