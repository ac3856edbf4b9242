/*
 * Computes the liquid volume of a tank made of a cylinder on top of a cone, for both a full tank
 * and a given fill height, and shows each result in six units. A tap on calculate runs
 * onCalculateClicked, which checks the inputs and calls showLiquidVolume; that method writes the
 * filled row and then calls showFullTankVolume for the full row. Every length is read from its
 * field and turned into inches by the unit helper for that field, using the one shared unit
 * spinner. The volumes are therefore in cubic inches, and 0.0163871 turns them into liters before
 * each unit is derived. Clearing the fields also advances a click counter kept on MainActivity
 * that decides when an interstitial ad is shown.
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

public class ConeBottomActivity extends BaseActivity {

    /**
     * Input fields; their values are read through UnitConverter.getValue, and the unit methods
     * below turn them into inches.
     */
    public EditText cylinderHeight, coneHeight, filledLiquid, diameter;

    public Spinner unitSpinner;

    public Button calculateButton, clearButton;

    /**
     * Views ending in 1 show the full-tank volume (set by showFullTankVolume); views ending in 2
     * show the filled volume (set by showLiquidVolume).
     */
    public TextView usGallons1, usGallons2, ukGallons1, ukGallons2, cubic1, cubic2, liters1, liters2,
             feet1, feet2, barrels1, barrels2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cone_bottom);

        getActionBar().setDisplayHomeAsUpEnabled(true);

        // Starts the Mobile Ads SDK with an empty completion listener, so the banner request below
        // is made without waiting for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner from this layout is stored in MainActivity's static field and replaces
        // whatever view that field held before.
        MainActivity.adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        MainActivity.adView.loadAd(adRequest);

        unitSpinner = findViewById(R.id.spinnerInterest);
        // The spinner labels come from a string array resource; UnitConverter.isUnitSelected later
        // matches the selection against "in", "cm", "ft", "mm" and "m".
        String[] item = getResources().getStringArray(R.array.measurment);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ConeBottomActivity.this, android.R.layout.simple_list_item_1, item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(adapter);

        // Text Views
        usGallons1 = (TextView) findViewById(R.id.tvUsGallon1);
        usGallons2 = (TextView) findViewById(R.id.tvUsGallon2);
        ukGallons1 = (TextView) findViewById(R.id.tvUkGallon1);
        ukGallons2 = (TextView) findViewById(R.id.tvUkGallon2);
        liters1 = (TextView) findViewById(R.id.tvLiters1);
        liters2 = (TextView) findViewById(R.id.tvLiters2);
        cubic1 = (TextView) findViewById(R.id.tvCubic1);
        cubic2 = (TextView) findViewById(R.id.tvCubic2);
        feet1 = (TextView) findViewById(R.id.tvFeet1);
        feet2 = (TextView) findViewById(R.id.tvFeet2);
        barrels1 = (TextView) findViewById(R.id.tvBbl1);
        barrels2 = (TextView) findViewById(R.id.tvBbl2);

        // Button
        calculateButton = (Button) findViewById(R.id.buttonCalculate);
        clearButton = (Button) findViewById(R.id.buttonClear);

        // Edit Text
        cylinderHeight = (EditText) findViewById(R.id.etCylinderHeight);
        coneHeight = (EditText) findViewById(R.id.etConeHeight);
        filledLiquid = (EditText) findViewById(R.id.etFilledLiquid);
        diameter = (EditText) findViewById(R.id.etDiamter);


        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A NumberFormatException from parsing the inputs is only logged here; result
                // views already written before the throw keep their new text.
                try {
                    onCalculateClicked();
                } catch(NumberFormatException e){
                    Log.d("TAG", "onClick: " + e);
                }

            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties every input and result view, which also counts toward the interstitial
                // ad.
                clearFields();

            }
        });

    }

    public void onCalculateClicked() {

        // With any field empty, only the full tank row is filled and the partial row is emptied.
        if (filledLiquid == null || filledLiquid.length() == 0) {
            clearFilledColumn();
            showFullTankVolume();
            return;
        }
        if (filledLiquid == null || filledLiquid.length() == 0) {
            showFullTankVolume();
            return;
        }
        if (cylinderHeight == null || cylinderHeight.length() == 0) {
            clearFilledColumn();
            showFullTankVolume();
            return;
        }
        if (cylinderHeight == null || cylinderHeight.length() == 0) {
            showFullTankVolume();
            return;
        }
        if (coneHeight == null || coneHeight.length() == 0) {
            clearFilledColumn();
            showFullTankVolume();
            return;
        }
        if (coneHeight == null || coneHeight.length() == 0) {
            showFullTankVolume();
            return;
        }
        if (diameter == null || diameter.length() == 0) {
            clearFilledColumn();
            showFullTankVolume();
            return;
        }
        if (diameter == null || diameter.length() == 0) {
            showFullTankVolume();
            return;
        }

        // All fields share one spinner unit, so the raw values can be compared without converting
        // them to inches first.
        final double cylinderHeightValue = UnitConverter.getValue(cylinderHeight);
        double coneHeightValue = Double.parseDouble(coneHeight.getText().toString());
        double heightSum = cylinderHeightValue + coneHeightValue;
        double filledLiquidValue = UnitConverter.getValue(filledLiquid);


        // A fill height equal to the total height counts as a full tank and is still calculated;
        // above it, only the toast appears and no result view changes.
        if (heightSum >= filledLiquidValue) {
            showLiquidVolume();
        } else {
            Toast.makeText(getApplicationContext(), "Your Tank is Over-Flowing. Please adjust Filled Liquied Height!",
                    Toast.LENGTH_SHORT).show();
        }
        return;

    }

    public void showLiquidVolume() {

        // Conditions for cone calculation
        final double filledLiquidValue;
        filledLiquidValue = UnitConverter.getValue(filledLiquid);
        double coneHeightValue = UnitConverter.getValue(coneHeight);

        // Raw heights decide the case: at or below the cone height the liquid sits only inside the
        // cone, otherwise it fills the whole cone plus part of the cylinder.
        if (filledLiquidValue <= coneHeightValue) {

            double USGal, UKGal, Feet, Liter, Cubic, BBL;
            // computeLiquidVolume returns cubic inches, and 0.0163871 liters per cubic inch turns
            // that into liters; 3.78541 is liters per US gallon.
            USGal = computeLiquidVolume() * 0.0163871;

            //Conversions

            //Gallon
            USGal = USGal / 3.78541;
            // Rounds to two decimals, e.g. 7.4803 becomes 748.03, then 748, then 7.48.
            USGal = Math.round(USGal * 100);
            USGal = USGal / 100;

            UKGal = computeLiquidVolume() * 0.0163871;
            UKGal = UKGal / 4.54609;
            UKGal = Math.round(UKGal * 100);
            UKGal = UKGal / 100;

            //Feet
            Feet = computeLiquidVolume() * 0.0163871;
            // 28.3168 liters per cubic foot.
            Feet = Feet / 28.3168;
            Feet = Math.round(Feet * 100);
            Feet = Feet / 100;

            //Liter
            Liter = computeLiquidVolume() * 0.0163871;
            Liter = Math.round(Liter * 100);
            Liter = Liter / 100;

            //Cubic
            Cubic = computeLiquidVolume() * 0.0163871;
            // 1000 liters per cubic meter.
            Cubic = Cubic / Math.pow(10, 3);
            Cubic = Math.round(Cubic * 100);
            Cubic = Cubic / 100;

            //BBL
            BBL = computeLiquidVolume() * 0.0163871;
            // 158.99 liters per barrel.
            BBL = BBL / 158.99;
            BBL = Math.round(BBL * 100);
            BBL = BBL / 100;

            usGallons2.setText(Double.toString(USGal));
            ukGallons2.setText(Double.toString(UKGal));
            feet2.setText(Double.toString(Feet));
            liters2.setText(Double.toString(Liter));
            cubic2.setText(Double.toString(Cubic));
            barrels2.setText(Double.toString(BBL));

        } else if (filledLiquidValue > coneHeightValue) {

            // Defining the variables
            double conicalVolume, USGal, UKGal, Feet, Liter, Cubic, BBL;

            double filledLiquidValue2 = UnitConverter.getValue(filledLiquid);
            double diameterValue = UnitConverter.getValue(diameter);
            double coneHeightValue2 = UnitConverter.getValue(coneHeight);

            // Calculations
            // Filled volume: liquid in the cylinder above the cone plus the full cone
            conicalVolume = Math.PI * diameterInUnits(diameterValue) / 2 * diameterInUnits(diameterValue) / 2 * toCylinderFillHeight(filledLiquidValue2 - coneHeightValue2) + (Math.PI * diameterInUnits(diameterValue) / 2 * diameterInUnits(diameterValue) / 2 * coneHeightInUnits(coneHeightValue2)) / 3;
            // With inches, diameter 10, cone 6 and fill 10: the cylinder part is pi*25*4 = 314.16
            // and the cone is pi*25*6/3 = 157.08, which gives 471.24 cubic inches, or 7.72 liters.
            conicalVolume = conicalVolume * 0.0163871;

            //Conversions

            //Gallon
            USGal = conicalVolume / 3.78541;
            USGal = Math.round(USGal * 100);
            USGal = USGal / 100;

            UKGal = conicalVolume / 4.54609;
            UKGal = Math.round(UKGal * 100);
            UKGal = UKGal / 100;

            //Feet
            Feet = conicalVolume / 28.3168;
            Feet = Math.round(Feet * 100);
            Feet = Feet / 100;

            //Liter
            Liter = conicalVolume;
            Liter = Math.round(Liter * 100);
            Liter = Liter / 100;

            //Cubic
            Cubic = conicalVolume / Math.pow(10, 3);
            Cubic = Math.round(Cubic * 100);
            Cubic = Cubic / 100;

            //BBL
            BBL = conicalVolume / 158.99;
            BBL = Math.round(BBL * 100);
            BBL = BBL / 100;

            // Updating the Result

            usGallons2.setText(Double.toString(USGal));
            ukGallons2.setText(Double.toString(UKGal));
            feet2.setText(Double.toString(Feet));
            liters2.setText(Double.toString(Liter));
            cubic2.setText(Double.toString(Cubic));
            barrels2.setText(Double.toString(BBL));

        }
        // Both branches end here, so the full-tank row is refreshed and the keyboard hidden on
        // every successful calculation.
        showFullTankVolume();
    }

    public void showFullTankVolume(){

        final double cylinderHeightValue = UnitConverter.getValue(cylinderHeight);
        double diameterValue = UnitConverter.getValue(diameter);
        double coneHeightValue = UnitConverter.getValue(coneHeight);

        double USGal, UKGal, Feet, Liter, Cubic, BBL;

        // Hides the soft keyboard each time results are drawn.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window's own view gives its token, whether or not a view has focus.
        View view = getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        double cylinderVolume, conicalVolume, lastVolume;

        // pi*d/2*d/2*h is read left to right as pi*r*r*h; the cone uses the same base area divided
        // by 3.
        cylinderVolume = Math.PI * diameterInUnits(diameterValue) / 2 * diameterInUnits(diameterValue) / 2 * cylinderHeightInUnits(cylinderHeightValue);
        conicalVolume = Math.PI * diameterInUnits(diameterValue) / 2 * diameterInUnits(diameterValue) / 2 * coneHeightInUnits(coneHeightValue) / 3;
        // Example in inches with diameter 10, cylinder 20 and cone 6: 1570.80 + 157.08 = 1727.88
        // cubic inches, times 0.0163871 = 28.31 liters, or 7.48 US gallons.
        lastVolume = (cylinderVolume + conicalVolume) * 0.0163871;

        //Gallon
        USGal = lastVolume / 3.78541;
        USGal = Math.round(USGal * 100);
        USGal = USGal / 100;

        UKGal = lastVolume / 4.54609;
        UKGal = Math.round(UKGal * 100);
        UKGal = UKGal / 100;

        //Feet
        Feet = lastVolume / 28.3168;
        Feet = Math.round(Feet * 100);
        Feet = Feet / 100;

        //Liter
        Liter = lastVolume;
        Liter = Math.round(Liter * 100);
        Liter = Liter / 100;

        //Cubic
        Cubic = lastVolume / Math.pow(10, 3);
        Cubic = Math.round(Cubic * 100);
        Cubic = Cubic / 100;

        //BBL
        BBL = lastVolume / 158.99;
        BBL = Math.round(BBL * 100);
        BBL = BBL / 100;

        usGallons1.setText(Double.toString(USGal));
        ukGallons1.setText(Double.toString(UKGal));
        feet1.setText(Double.toString(Feet));
        liters1.setText(Double.toString(Liter));
        cubic1.setText(Double.toString(Cubic));
        barrels1.setText(Double.toString(BBL));

    }

    /**
     * Empties the four inputs and both result rows, then counts this clear for the interstitial
     * ad.
     */
    public void clearFields() {

        cylinderHeight.setText("");
        coneHeight.setText("");
        filledLiquid.setText("");
        diameter.setText("");

        ukGallons2.setText("");
        usGallons2.setText("");

        ukGallons1.setText("");
        usGallons1.setText("");

        liters2.setText("");
        liters1.setText("");

        feet2.setText("");
        feet1.setText("");

        cubic2.setText("");
        cubic1.setText("");

        barrels2.setText("");
        barrels1.setText("");

        showInterstitialAd();
    }

    public void showInterstitialAd() {
        // The counter is a static on MainActivity, so any other code that changes it shares the
        // same count.
        MainActivity.clickCount += 1;

        // Only every second clear shows an ad
        if (MainActivity.clickCount % 2 == 0) {

            //If there is an interstitial, show ad.
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded()) {
                MainActivity.interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }

    // Converts the diameter field to inches; keeps fromValue if no unit matches
    public double diameterInUnits(double fromValue) {
        double difference = fromValue;
        // Each test runs on its own, so if more than one label matches, the last matching branch
        // sets the result; a match reads the field again rather than using fromValue, e.g. 30 cm
        // gives 30 / 2.54 = 11.81 inches.
        if (UnitConverter.isUnitSelected(unitSpinner, "in")) {
            difference = UnitConverter.getValue(diameter);

        }
        if (UnitConverter.isUnitSelected(unitSpinner, "cm")) {
            difference = UnitConverter.divide(diameter, 2.54);

        }
        if (UnitConverter.isUnitSelected(unitSpinner, "ft")) {
            difference = UnitConverter.multiply(diameter, 12);

        }
        if (UnitConverter.isUnitSelected(unitSpinner, "mm")) {
            difference = UnitConverter.divide(diameter, 25.4);

        }
        if (UnitConverter.isUnitSelected(unitSpinner, "m")) {
            difference = UnitConverter.multiply(diameter, 39.3701);
        }
        return difference;
    }

    // Converts the cone height field to inches; keeps fromValue if no unit matches
    public double coneHeightInUnits(double fromValue) {
        double difference = fromValue;
        // Same factors as the diameter: 2.54 cm, 12 per foot, 25.4 mm and 39.3701 per meter for
        // one inch.
        if (UnitConverter.isUnitSelected(unitSpinner, "in")) {
            difference = UnitConverter.getValue(coneHeight);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "cm")) {
            difference = UnitConverter.divide(coneHeight, 2.54);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "ft")) {
            difference = UnitConverter.multiply(coneHeight, 12);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "mm")) {
            difference = UnitConverter.divide(coneHeight, 25.4);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "m")) {
            difference = UnitConverter.multiply(coneHeight, 39.3701);
        }
        return difference;
    }

    // Converts the filled liquid field to inches; keeps fromValue if no unit matches
    public double filledLiquidInUnits(double fromValue) {
        double difference = fromValue;
        // Used only by computeLiquidVolume, for the fill height when the liquid is still inside
        // the cone.
        if (UnitConverter.isUnitSelected(unitSpinner, "in")) {
            difference = UnitConverter.getValue(filledLiquid);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "cm")) {
            difference = UnitConverter.divide(filledLiquid, 2.54);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "ft")) {
            difference = UnitConverter.multiply(filledLiquid, 12);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "mm")) {
            difference = UnitConverter.divide(filledLiquid, 25.4);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "m")) {
            difference = UnitConverter.multiply(filledLiquid, 39.3701);
        }
        return difference;
    }

    // Converts the cylinder height field to inches; keeps fromValue if no unit matches
    public double cylinderHeightInUnits(double fromValue) {
        double difference = fromValue;
        // Used by showFullTankVolume for the height of the straight part of the tank.
        if (UnitConverter.isUnitSelected(unitSpinner, "in")) {
            difference = UnitConverter.getValue(cylinderHeight);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "cm")) {
            difference = UnitConverter.divide(cylinderHeight, 2.54);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "ft")) {
            difference = UnitConverter.multiply(cylinderHeight, 12);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "mm")) {
            difference = UnitConverter.divide(cylinderHeight, 25.4);
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "m")) {
            difference = UnitConverter.multiply(cylinderHeight, 39.3701);
        }
        return difference;
    }

    // Liquid height above the cone, in inches; keeps fromValue if no unit matches
    public double toCylinderFillHeight(double fromValue) {
        double difference = fromValue;
        if (UnitConverter.isUnitSelected(unitSpinner, "in")) {
            // Subtracts the raw entered heights first and converts only the difference, which
            // works because each conversion is a single factor; e.g. in cm, fill 50 and cone 20
            // give 30 / 2.54 = 11.81 inches.
            difference = UnitConverter.getValue(filledLiquid) - Double.parseDouble(coneHeight.getText().toString());
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "cm")) {
            difference = (UnitConverter.getValue(filledLiquid) - Double.parseDouble(coneHeight.getText().toString())) / 2.54;
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "ft")) {
            difference = (UnitConverter.getValue(filledLiquid) - Double.parseDouble(coneHeight.getText().toString())) * 12;
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "mm")) {
            difference = (UnitConverter.getValue(filledLiquid) - Double.parseDouble(coneHeight.getText().toString())) / 25.4;
        }
        if (UnitConverter.isUnitSelected(unitSpinner, "m")) {
            difference = (UnitConverter.getValue(filledLiquid) - Double.parseDouble(coneHeight.getText().toString())) * 39.3701;

        }
        return difference;
    }

    // Volume of the liquid cone; its radius shrinks linearly towards the tip
    public double computeLiquidVolume(){
        double diameterValue = UnitConverter.getValue(diameter);
        double filledLiquidValue = UnitConverter.getValue(filledLiquid);
        double coneHeightValue = UnitConverter.getValue(coneHeight);

        double radius = diameterInUnits(diameterValue) / 2;
        // By similar triangles the liquid surface radius grows in proportion to its height above
        // the tip; e.g. radius 5, cone 6 and fill 3 give a radius of 2.5 and a volume of
        // pi*6.25*3/3 = 19.63 cubic inches.
        double fillRadius = filledLiquidInUnits(filledLiquidValue) * radius / coneHeightInUnits(coneHeightValue);
        return filledLiquidInUnits(filledLiquidValue) * (Math.PI * fillRadius * fillRadius) / 3;

    }
}
