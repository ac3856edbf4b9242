/*
 * Computes the volume of a horizontal cylindrical tank from its diameter, liquid height and
 * length. All three are entered in the unit picked in the spinner and converted to inches.
 * Calculate always fills the full-volume column of results. When a liquid height is entered that
 * does not exceed the diameter, it also fills the filled-volume column using the circular-segment
 * area times the length. Each column lists US and UK gallons, cubic feet, litres, cubic metres and
 * barrels, rounded to two decimals. Clear empties every field and advances a click counter held in
 * MainActivity that shows an interstitial ad on every second clear.
 */
package com.peltatix.tankcalculator;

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

import com.peltatix.tankcalculator.util.UnitConverter;

import static java.lang.Math.PI;
import static java.lang.Math.acos;
import static java.lang.Math.sin;

public class HorizontalCylinderActivity extends BaseActivity {
    //Global variable declaration
    public EditText liquidInput, diameterInput, lengthInput;
    public Spinner unitSpinner;
    public Button calculateButton, clearButton;
    /**
     * Fields ending in 1 hold the full-tank volume, written by calculateFullVolume; fields ending
     * in 2 hold the filled volume, written by showFilledVolume.
     */
    public TextView usGallonOutput1, usGallonOutput2, ukGallonOutput1, ukGallonOutput2,
            literOutput1, literOutput2, cubicOutput1, cubicOutput2, feetOutput1, feetOutput2,
            barrelOutput1, barrelOutput2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_horizontal_cylinder);


        getActionBar().setDisplayHomeAsUpEnabled(true);

        //Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        //banner add Program


        MainActivity.adView = findViewById(R.id.adView);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
// Start loading the ad in the background.
        MainActivity.adView.loadAd(adRequest);

        //end of banner add


// Unit spinner
        unitSpinner = findViewById(R.id.spinnerInterest);

// Spinner Drop down elements
        String[] units = getResources().getStringArray(R.array.measurment);

// Creating adapter for spinner
        ArrayAdapter<String> unitAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, units);

// Drop down layout style - list view with radio button
        unitAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

// Attaching data adapter to spinner
        unitSpinner.setAdapter(unitAdapter);



/* Initialize the Output Fields */
        usGallonOutput1 = (TextView) findViewById(R.id.tvUsGallon1);
        usGallonOutput2 = (TextView) findViewById(R.id.tvUsGallon2);
        ukGallonOutput1 = (TextView) findViewById(R.id.tvUkGallon1);
        ukGallonOutput2 = (TextView) findViewById(R.id.tvUkGallon2);
        literOutput1 = (TextView) findViewById(R.id.tvLiters1);
        literOutput2 = (TextView) findViewById(R.id.tvLiters2);
        cubicOutput1 = (TextView) findViewById(R.id.tvCubic1);
        cubicOutput2 = (TextView) findViewById(R.id.tvCubic2);
        feetOutput1 = (TextView) findViewById(R.id.tvFeet1);
        feetOutput2 = (TextView) findViewById(R.id.tvFeet2);
        barrelOutput1 = (TextView) findViewById(R.id.tvBbl1);
        barrelOutput2 = (TextView) findViewById(R.id.tvBbl2);

/* Initialize the Button */
        calculateButton = (Button) findViewById(R.id.buttonCalculate);
        clearButton = (Button) findViewById(R.id.buttonClear);

/* Initialize the Input Fields */
        lengthInput = (EditText) findViewById(R.id.etLength);   //Length (L) of Horizontal Cylindrical Tank
        liquidInput = (EditText) findViewById(R.id.etFilledLiquid); //liquid (h) level in Horizontal Cylindrical Tank <= Diameter(D)
        diameterInput = (EditText) findViewById(R.id.etDiamter);   //Diameter (D) of Horizontal Cylindrical Tank


/* SetOnClickListner function called when "Calculate" button is clicked.*/
        calculateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    // A NumberFormatException from this call is only logged, so the user gets no
                    // message and the result fields keep their earlier text.
                    calculate();
                }catch(NumberFormatException e){
                    Log.d("TAG", "onClick: " + e);
                }
            }
        });

/* SetOnClickListner function called when "Clear" button is clicked */
        clearButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                clearFields();
            }
        });


    } //end mainfunction


    /**
     * Each matching branch re-reads the field and converts it to inches: cm divided by 2.54, ft
     * times 12, mm divided by 25.4, m times 39.3701. For example 1 m gives 39.3701 in. The
     * argument comes back unchanged only when none of the five units matches.
     */
    public double convertDiameter(double data) {
        if (UnitConverter.isUnitSelected(unitSpinner, "in"))
            data = UnitConverter.readValue(diameterInput);
        if (UnitConverter.isUnitSelected(unitSpinner, "cm"))
            data = UnitConverter.readDividedBy(diameterInput, 2.54);
        if (UnitConverter.isUnitSelected(unitSpinner, "ft"))
            data = UnitConverter.readMultipliedBy(diameterInput, 12);
        if (UnitConverter.isUnitSelected(unitSpinner, "mm"))
            data = UnitConverter.readDividedBy(diameterInput, 25.4);
        if (UnitConverter.isUnitSelected(unitSpinner, "m"))
            data = UnitConverter.readMultipliedBy(diameterInput, 39.3701);
        return data;
    }

    public double convertLiquid(double data) {
        if (UnitConverter.isUnitSelected(unitSpinner, "in"))
            data = UnitConverter.readValue(liquidInput);
        if (UnitConverter.isUnitSelected(unitSpinner, "cm"))
            data = UnitConverter.readDividedBy(liquidInput, 2.54);
        if (UnitConverter.isUnitSelected(unitSpinner, "ft"))
            data = UnitConverter.readMultipliedBy(liquidInput, 12);
        if (UnitConverter.isUnitSelected(unitSpinner, "mm"))
            data = UnitConverter.readDividedBy(liquidInput, 25.4);
        if (UnitConverter.isUnitSelected(unitSpinner, "m"))
            data = UnitConverter.readMultipliedBy(liquidInput, 39.3701);
        return data;
    }

    public double convertLength(double data) {
        if (UnitConverter.isUnitSelected(unitSpinner, "in"))
            data = UnitConverter.readValue(lengthInput);
        if (UnitConverter.isUnitSelected(unitSpinner, "cm"))
            data = UnitConverter.readDividedBy(lengthInput, 2.54);
        if (UnitConverter.isUnitSelected(unitSpinner, "ft"))
            data = UnitConverter.readMultipliedBy(lengthInput, 12);
        if (UnitConverter.isUnitSelected(unitSpinner, "mm"))
            data = UnitConverter.readDividedBy(lengthInput, 25.4);
        if (UnitConverter.isUnitSelected(unitSpinner, "m"))
            data = UnitConverter.readMultipliedBy(lengthInput, 39.3701);
        return data;
    }


    public void calculate() {
        // An empty or null field of any of the three sends the click to the full-volume branch, so
        // leaving the liquid height empty shows only the full tank.
        if (liquidInput == null || liquidInput.length() == 0 || liquidInput == null || liquidInput.length() == 0
                || lengthInput == null || lengthInput.length() == 0 || lengthInput == null
                || lengthInput.length() == 0 || diameterInput == null || diameterInput.length() == 0
                || diameterInput == null || diameterInput.length() == 0) {

            // The filled column is cleared first so it does not keep a result that no longer
            // matches the inputs.
            clearFilledColumn();
            calculateFullVolume();

        } else if (UnitConverter.readValue(diameterInput) >= UnitConverter.readValue(liquidInput)) {

            // The raw numbers are compared before conversion; since all three fields share one
            // unit, the order is the same in inches.
            showFilledVolume();

        } else {
            Toast.makeText(getApplicationContext(),
                    "Your Tank is Over-Flowing. Please adjust Filled Liquied Height!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Uses the segment formula in the block comment, with every length in inches, and returns
     * cubic inches. For D=10 and h=5: r=5, s=0, theta=pi, and the area is 0.5*25*pi=39.27, half
     * the circle. With l=100 this gives 3927. h=0 gives 0, and h=D gives s=-1, theta=2*pi and the
     * full pi*r*r. Heights above D are stopped earlier by calculate.
     */
    public double computeFilledVolume() {
        double D = UnitConverter.readValue(diameterInput);
        double h = UnitConverter.readValue(liquidInput);
        double l = UnitConverter.readValue(lengthInput);
		/*
		r=d/2
		s=(r-h)/r
		theta =2*acos(s)
		sitaF = .5*r*r*(theta-sin(theta))
		Fvolume= L * sitaF
		 */
        D = convertDiameter(D);
        h = convertLiquid(h);
        l = convertLength(l);
        // The liquid height is measured from the bottom of the circle, so r-h is the distance from
        // the centre down to the liquid surface.
        double r = D / 2; // radius of circle drum
        double s = (r - h) / r;
        double theta = 2 * acos(s);
        double sitaF = 0.5 * r * r * (theta - sin(theta));
        double F = l * sitaF;
        return F;
    }

    /**
     * method should show Full Volume
     * of Cylinder
     */
    public void calculateFullVolume() {
        /*Pi * radius * radius * length */
        double increase = 100.0;
        double D = UnitConverter.readValue(diameterInput);
        double l = UnitConverter.readValue(lengthInput);

        // Hides the soft keyboard so the results are visible, through the window's token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);


        // The raw values read above are overwritten by the converters whenever a listed unit is
        // selected, so these calls decide the inches actually used.
        D = convertDiameter(D);
        l = convertLength(l);
        double r = D / 2;  //r=d/2

        // For D=10 in and l=100 in: A=78.54 and Volume=7853.98 cubic inches, which is about 128.70
        // litres, 34.0 US gallons, 0.13 cubic metres and 0.81 barrels.
        double A = PI * r * r; // radius * radius
        double Volume = A * l;
        double DbyPI = Volume * 0.0163871;  //from cubic inches to litres

        // Multiplying by 100, rounding and dividing by 100 keeps two decimals. For example 33.9998
        // becomes 3399.98, rounds to 3400 and ends as 34.0.
        double data = Math.round(DbyPI / 3.78541 * increase) / increase;
        usGallonOutput1.setText(Double.toString(data));

        data = Math.round(DbyPI / 4.54609 * increase) / increase;
        ukGallonOutput1.setText(Double.toString(data));

        // Every output divides the litre figure by the litres in one target unit: 3.78541 per US
        // gallon, 4.54609 per UK gallon, 28.3168 per cubic foot, 1000 per cubic metre and 158.99
        // per barrel.
        data = Math.round(DbyPI / 28.3168 * increase) / increase; //cubic Litres to cubic feet.
        feetOutput1.setText(Double.toString(data));

        data = Math.round(DbyPI * increase) / increase;
        literOutput1.setText(Double.toString(data));

        data = Math.round((DbyPI / 1000.0) * increase) / increase;
        cubicOutput1.setText(Double.toString(data));

        data = Math.round(DbyPI / 158.99 * increase) / increase;
        barrelOutput1.setText(Double.toString(data));

    }

    public void showFilledVolume() {
        double F = computeFilledVolume();
        // computeFilledVolume returns cubic inches, so this converts to litres before the same
        // per-unit divisions used for the full column.
        F *= 0.0163871; //from cubic inches to litres
        double increase = 100.0;
        double data = Math.round(F / 3.78541 * increase) / increase;
        usGallonOutput2.setText(Double.toString(data));

        data = Math.round(F / 4.54609 * increase) / increase;
        ukGallonOutput2.setText(Double.toString(data));

        data = Math.round(F / 28.3168 * increase) / increase;
        feetOutput2.setText(Double.toString(data));

        data = Math.round(F * increase) / increase;
        literOutput2.setText(Double.toString(data));

        data = Math.round((F / 1000.0) * increase) / increase;
        cubicOutput2.setText(Double.toString(data));

        data = Math.round(F / 158.99 * increase) / increase;
        barrelOutput2.setText(Double.toString(data));

        // The full-volume column is refreshed after the filled one, and this call also hides the
        // soft keyboard.
        calculateFullVolume();
    }

    //Function will be called after clicking clear button to clear out the all input and output fields
    public void clearFields() {

        liquidInput.setText("");
        diameterInput.setText("");
        lengthInput.setText("");

        ukGallonOutput2.setText("");
        usGallonOutput2.setText("");

        ukGallonOutput1.setText("");
        usGallonOutput1.setText("");

        literOutput2.setText("");
        literOutput1.setText("");

        feetOutput2.setText("");
        feetOutput1.setText("");

        cubicOutput2.setText("");
        cubicOutput1.setText("");

        barrelOutput2.setText("");
        barrelOutput1.setText("");
        // Only the Clear button counts toward the interstitial; Calculate never calls this.
        showInterstitialAd();
    }

    public void showInterstitialAd() {
        // clickCount is static on MainActivity, so clears on other screens that use the same
        // counter share one sequence.
        MainActivity.clickCount++;

        // With an even count the ad shows on the second, fourth and later clears. A missing or
        // unloaded ad is only logged, and the count is not rolled back.
        if (MainActivity.clickCount % 2 == 0) {
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded()) {
                MainActivity.interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }


}
