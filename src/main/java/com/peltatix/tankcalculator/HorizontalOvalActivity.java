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

import static java.lang.Math.acos;
import static java.lang.Math.sin;

/**
 * Screen for a horizontal tank with an oval cross-section. The code models it as two half-circle
 * ends of diameter equal to the height, joined by a rectangular section. All inputs are converted
 * to inches first.
 */
public class HorizontalOvalActivity extends BaseActivity {
    //Global variable declaration
    public EditText heightInput, widthInput, lengthInput, filledLiquidInput;
    public Spinner unitSpinner;
    public Button calculateButton, clearButton;
    public TextView usGallonOutput1, usGallonOutput2, ukGallonOutput1, ukGallonOutput2,
            literOutput1, literOutput2, cubicOutput1, cubicOutput2, feetOutput1, feetOutput2,
            barrelOutput1, barrelOutput2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horizontal_oval);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        //Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        //banner add purgram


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
        heightInput = (EditText) findViewById(R.id.etHeight);
        widthInput = (EditText) findViewById(R.id.etWidth);
        lengthInput = (EditText) findViewById(R.id.etLength);
        filledLiquidInput = (EditText) findViewById(R.id.etFilledLiquid);

//actions to be peformed when calculated button is clicked
        calculateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //show Full Volume till user not enter Filled volume in the input field
                try {
                    // An empty or non-numeric field ends here as a logged NumberFormatException,
                    // and the outputs are not touched.
                    calculate();
                } catch(NumberFormatException e){
                    Log.d("TAG", "onClick: " + e);
                }
            }
        });

//actions to be peformed when clear button is clicked
        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clearFields();
            }
        });


    }


    //this method will be called after clicking calculate button to get the width

    public double convertWidth(double data) {
        // Returns the width in inches for the spinner's unit. If no listed unit matches, the value
        // passed in is returned. For example, 1 m gives 39.3701.
        if (UnitConverter.isUnitSelected(unitSpinner, "in"))
            data = UnitConverter.readValue(widthInput);
        if (UnitConverter.isUnitSelected(unitSpinner, "cm"))
            data = UnitConverter.readDividedBy(widthInput, 2.54);
        if (UnitConverter.isUnitSelected(unitSpinner, "ft"))
            data = UnitConverter.readMultipliedBy(widthInput, 12);
        if (UnitConverter.isUnitSelected(unitSpinner, "mm"))
            data = UnitConverter.readDividedBy(widthInput, 25.4);
        if (UnitConverter.isUnitSelected(unitSpinner, "m"))
            data = UnitConverter.readMultipliedBy(widthInput, 39.3701);
        return data;
    }

    //this method will be called after clicking calculate button to get the height

    public double convertHeight(double data) {
        // Same conversion as convertWidth, applied to the height field.
        if (UnitConverter.isUnitSelected(unitSpinner, "in"))
            data = UnitConverter.readValue(heightInput);
        if (UnitConverter.isUnitSelected(unitSpinner, "cm"))
            data = UnitConverter.readDividedBy(heightInput, 2.54);
        if (UnitConverter.isUnitSelected(unitSpinner, "ft"))
            data = UnitConverter.readMultipliedBy(heightInput, 12);
        if (UnitConverter.isUnitSelected(unitSpinner, "mm"))
            data = UnitConverter.readDividedBy(heightInput, 25.4);
        if (UnitConverter.isUnitSelected(unitSpinner, "m"))
            data = UnitConverter.readMultipliedBy(heightInput, 39.3701);
        return data;
    }

    //this method will be called after clicking calculate button to get the filled liquid

    public double convertFilledLiquid(double data) {
        // Same conversion as convertWidth, applied to the filled liquid field.
        if (UnitConverter.isUnitSelected(unitSpinner, "in"))
            data = UnitConverter.readValue(filledLiquidInput);
        if (UnitConverter.isUnitSelected(unitSpinner, "cm"))
            data = UnitConverter.readDividedBy(filledLiquidInput, 2.54);
        if (UnitConverter.isUnitSelected(unitSpinner, "ft"))
            data = UnitConverter.readMultipliedBy(filledLiquidInput, 12);
        if (UnitConverter.isUnitSelected(unitSpinner, "mm"))
            data = UnitConverter.readDividedBy(filledLiquidInput, 25.4);
        if (UnitConverter.isUnitSelected(unitSpinner, "m"))
            data = UnitConverter.readMultipliedBy(filledLiquidInput, 39.3701);
        return data;
    }

    //this method will be called after clicking calculate button to get the total length
    public double convertLength(double data) {
        // Same conversion as convertWidth, applied to the length field.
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


    //this method will be called after clicking calculate button;
// shows the filled volume if all fields are entered and liquid <= height
    public void calculate() {
        // Any empty field sends control to calculateFullVolume, which parses all of height, width
        // and length. The comparison below uses unconverted values, which works because every
        // field uses the same unit. A level equal to the height is accepted.
        if (filledLiquidInput == null || filledLiquidInput.length() == 0 || filledLiquidInput == null || filledLiquidInput.length() == 0
                || lengthInput == null || lengthInput.length() == 0 || lengthInput == null
                || lengthInput.length() == 0 || heightInput == null || heightInput.length() == 0
                || heightInput == null || heightInput.length() == 0 || widthInput == null || widthInput.length() == 0
                || widthInput == null || widthInput.length() == 0) {

            clearFilledColumn();
            calculateFullVolume();

        } else if (UnitConverter.readValue(heightInput) >= UnitConverter.readValue(filledLiquidInput)) {

            showFilledVolume();


        } else {
            Toast.makeText(getApplicationContext(),
                    "Your Tank is Over-Flowing. Please adjust Filled Liquied Height!", Toast.LENGTH_SHORT).show();
        }
    }

    //formulae for partially filled case,if liquid level < height
    public double computeFilledVolume() {
        // Returns the cubic inches of liquid in the circular part: a segment of a circle of
        // diameter y at level h, multiplied by the width. h must stay within 0..y, otherwise acos
        // returns NaN. For example, y = 20, h = 10, and width 30 give 157.08*30 = 4712.4.
        double y = Double.parseDouble(heightInput.getText().toString());
        double D = Double.parseDouble(widthInput.getText().toString());
        double h = Double.parseDouble(filledLiquidInput.getText().toString());
        y = convertHeight(y);
        h = convertFilledLiquid(h);
        D = convertWidth(D);
        double r = y / 2; // radius of circle drum
        // s ranges from 1 when the tank is empty to -1 at a level equal to y.
        double s = (r - h) / r;
        double theta = 2 * acos(s);
        double area = 0.5 * (r * r) * (theta - sin(theta));

        area*=D;
        return area;
    }

    //formulae for full volume case
    public void calculateFullVolume() {
        // Computes the full volume as width*height*(length-height) plus a circle of diameter
        // height times the width. For example, height 20, width 30, and length 50 give 18000 +
        // 9424.8 = 27424.8 cubic inches, or about 449.41 L.
        double increase = 100.0;
        double y = Double.parseDouble(heightInput.getText().toString());
        double D = Double.parseDouble(widthInput.getText().toString());
        double l = Double.parseDouble(lengthInput.getText().toString());
        y = convertHeight(y);
        D = convertWidth(D);
        l = convertLength(l);

        double r = y / 2; //radius of circle drum

        //R=y/2 so for full volume: Volume = Area * base
        double A = D * y; //area
        double V = A * (l-y);
        double V1 = V + (Math.PI * r * r) * D;


        // INCHES³ (cubic inches) TO LITRES
        V1 *= 0.0163871;

        // Each value is rounded to two decimals with the multiply-by-100 step.
        double data = Math.round(V1 / 3.78541 * increase) / increase;   //usgallon
        usGallonOutput1.setText(Double.toString(data));

        data = Math.round(V1 / 4.54609 * increase) / increase;  //ukgallon
        ukGallonOutput1.setText(Double.toString(data));

        data = Math.round(V1 / 28.3168 * increase) / increase; //cubic feet
        feetOutput1.setText(Double.toString(data));

        data = Math.round(V1 * increase) / increase;    //litres
        literOutput1.setText(Double.toString(data));

        data = Math.round((V1 / 1000.0) * increase) / increase;   //cubic meter
        cubicOutput1.setText(Double.toString(data));

        data = Math.round(V1 / 158.99 * increase) / increase; //barrel
        barrelOutput1.setText(Double.toString(data));

        // Hides the keyboard after the results are written, through the window's token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

    }

    //Function will be called after clicking calculate button to show the output to the user
    public void showFilledVolume() {
        // Fills the "2" row, then the "1" row through calculateFullVolume. The liquid volume is a
        // slab of h*width*(length-height) plus the circular segment part.
        double y = Double.parseDouble(heightInput.getText().toString());
        double D = Double.parseDouble(widthInput.getText().toString());
        double l = Double.parseDouble(lengthInput.getText().toString());

        double h = Double.parseDouble(filledLiquidInput.getText().toString());
        y = convertHeight(y);
        D = convertWidth(D);
        l = convertLength(l);
        h = convertFilledLiquid(h);

        double x = h * D * (l - y);
        // Returns cubic inches, matching x, so the two parts can be added before the single
        // conversion to litres below.
        double area = computeFilledVolume();

        double C = x + area;
        // 0.0163871 litres per cubic inch. The unit divisors that follow match those in
        // calculateFullVolume.
        C *= 0.0163871;   //if input unit is inches converts area in liters
        double increase = 100.0;
// output for US Gallon
        double data = Math.round(C / 3.78541 * increase) / increase;
        usGallonOutput2.setText(Double.toString(data));

// output for UK Gallon
        data = Math.round(C / 4.54609 * increase) / increase;
        ukGallonOutput2.setText(Double.toString(data));

// output for Cubic Feet
        data = Math.round(C / 28.3168 * increase) / increase;
        feetOutput2.setText(Double.toString(data));

// output for Liters
        data = Math.round(C * increase) / increase;
        literOutput2.setText(Double.toString(data));

// output for Cubic Meter
        data = Math.round((C / 1000.0) * increase) / increase;
        cubicOutput2.setText(Double.toString(data));

// output for Barrel
        data = Math.round(C / 158.99 * increase) / increase;
        barrelOutput2.setText(Double.toString(data));


        calculateFullVolume();  //for full Volume
    }

    //Function will be called after clicking clear button to clear out the all input and output fields
    public void clearFields() {
        filledLiquidInput.setText("");
        heightInput.setText("");
        widthInput.setText("");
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

        // Every second Clear press counts toward the interstitial, using the counter shared
        // through MainActivity.
        showInterstitialAd();
    }


    /**
     * The counter is static on MainActivity and shared across screens, so the alternation spans
     * all of them. If the ad is not loaded, the call only logs.
     */
    public void showInterstitialAd() {
        MainActivity.clickCount++;

        if (MainActivity.clickCount % 2 == 0) {
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded()) {
                MainActivity.interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }
}
