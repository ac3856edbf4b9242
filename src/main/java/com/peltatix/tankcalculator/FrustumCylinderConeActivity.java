/*
 * Computes the volume of a vertical tank made of a cylinder standing on a frustum that narrows
 * toward the bottom. It works out both the full tank and the liquid for a fill height measured
 * from the tank bottom. The Calculate button runs validateAndCalculate, which checks the fields
 * and the overflow limit; updateResults then writes the liquid column and calls computeFullVolume
 * for the full-tank column. The *InUnit helpers turn every dimension into inches according to the
 * unit spinner. Volumes are formed in cubic inches, converted to liters, then to US and UK
 * gallons, cubic feet, cubic meters and barrels, each rounded to two decimals. Clear empties all
 * fields and views and may show an interstitial ad through state shared on MainActivity.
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

import com.peltatix.tankcalculator.util.UnitConverter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class FrustumCylinderConeActivity extends BaseActivity {


    /**
     * Views numbered 1 hold the full-tank volumes written by computeFullVolume, and views numbered
     * 2 hold the liquid volumes written by updateResults. clearAll empties both sets.
     */
    public TextView usGallon1View, ukGallon1View,liters1View,cubic1View,feet1View,bbl1View;
    public TextView usGallon2View, ukGallon2View,liters2View,cubic2View,feet2View,bbl2View;
    public Button calculateButton,clearButton;
    /**
     * All dimensions are entered in the one unit chosen on unitSpinner. The code compares these
     * fields on their raw numbers, which works only because they share that unit.
     */
    public EditText cylinderHeightInput,diameterInput,coneHeightInput,bottomDiameterInput,filledLiquidInput;
    /**
     * Its selection decides how each *InUnit helper turns a field into inches.
     */
    public Spinner unitSpinner;


    /**
     * Builds the full-tank volume from top diameter, cylinder height, cone height and bottom
     * diameter, and writes it into the column-1 views. Example in inches: top 20, bottom 10, cone
     * 6 and cylinder 10 give a cylinder of π·10²·10 ≈ 3141.59 and a frustum of π·6/3·(100+50+25) ≈
     * 1099.56. The total is 4241.15 in³, about 69.50 L or 18.36 US gal.
     */
    public void computeFullVolume() {
        double cylinderHeight = UnitConverter.readValue(cylinderHeightInput);
        double topDiameter = UnitConverter.readValue(diameterInput);
        double coneHeight = UnitConverter.readValue(coneHeightInput);
        double bottom = UnitConverter.readValue(bottomDiameterInput);

        InputMethodManager inputManager = (InputMethodManager) getSystemService(FrustumCylinderConeActivity.INPUT_METHOD_SERVICE);
        // The window's token serves whether or not a view has focus.
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        // region Volume Calculation Cylinder Part

        double area1 = (Math.PI * (topDiameterInUnit(topDiameter) / 2)) * (topDiameterInUnit(topDiameter) / 2);
        // The cylinder volume is π·R²·height, with R the top radius, because the cylinder shares
        // the frustum's top diameter.
        double volumeCylinder = area1 * cylinderHeightInUnit(cylinderHeight);


        // endregion

        // region  Volume Calculation Frustum Cone Part

        double volCone;
        double vol1,vol2,vol3;
        // The frustum uses V = π·h/3·(R² + R·r + r²), built in steps: vol2 = R², vol3 = R·r + R²,
        // vol4 = r² + vol3. Here R is the top radius and r the bottom radius.
        double _h = coneHeightInUnit(coneHeight);

        vol1 = Math.PI;
        vol2 = topDiameterInUnit(topDiameter) / 2;
        vol2 *= topDiameterInUnit(topDiameter) / 2;

        vol3 = (topDiameterInUnit(topDiameter) / 2) * (bottomDiameterInUnit(bottom) / 2);
        vol3 += vol2;

        double vol4 = bottomDiameterInUnit(bottom) / 2;
        vol4 *= bottomDiameterInUnit(bottom) / 2;
        vol4 += vol3;

        volCone = vol1 * _h * vol4 / 3;

        // endregion

        double totalVolume = volCone + volumeCylinder;

        // Multiplying by 0.0163871 liters per cubic inch turns the inch-based volume into liters;
        // every unit below is derived from that liter value.
        totalVolume *= 0.0163871;


        // Each unit is the liter total divided by its size in liters (3.78541 US gal, 4.54609 UK
        // gal, 28.3168 ft³, 1000 for m³, 158.99 per barrel). Scaling by 100 then rounds to two
        // decimals: 18.3614 → 1836.14 → 1836 → 18.36.
        double gallonUs = Math.round(totalVolume / 3.78541 * 100.0) / 100.0;
        double gallonUk = Math.round(totalVolume / 4.54609 * 100.0) / 100.0;
        double cubicFeet = Math.round(totalVolume / 28.3168 * 100.0) / 100.0;
        double literF = Math.round(totalVolume * 100.0) / 100.0;
        double cubicMeter = Math.round((totalVolume / 1000) * 100.0) / 100.0;
        double barrels = Math.round((totalVolume / 158.99) * 100.0) / 100.0;

        usGallon1View.setText(Double.toString(gallonUs));
        ukGallon1View.setText(Double.toString(gallonUk));
        feet1View.setText(Double.toString(cubicFeet));
        liters1View.setText(Double.toString(literF));
        cubic1View.setText(Double.toString(cubicMeter));
        bbl1View.setText(Double.toString(barrels));

        // This check runs after the results are already on screen, so a bottom diameter equal to
        // or larger than the top still leaves its numbers displayed alongside the Toast.
        if (UnitConverter.readValue(diameterInput) <= UnitConverter.readValue(bottomDiameterInput)) {
            Toast.makeText(getApplicationContext(),
                    "Top Diameter must be greater than Bottom Diameter!", Toast.LENGTH_SHORT)
                    .show();
        }
    }



    /**
     * Increments the static MainActivity.clickCount, which the capsule screen also increments. On
     * every even count it shows the shared interstitial if one exists and has loaded; otherwise it
     * only logs.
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
     * Every *InUnit helper follows this pattern. For a matched unit it ignores its argument,
     * re-reads its own input field and scales it to inches (÷2.54 for cm, ×12 for ft, ÷25.4 for
     * mm, ×39.3701 for m). The argument is returned only when none of the listed units is
     * selected.
     */
    public double bottomDiameterInUnit( double bottomDiameter)
    {
        double bottmD ; // CONVERSION TO INCH
        bottmD = bottomDiameter;
        if (UnitConverter.isUnitSelected(unitSpinner, "in") )
            bottmD = UnitConverter.readValue(bottomDiameterInput);
        if (UnitConverter.isUnitSelected(unitSpinner, "cm") )
            bottmD = UnitConverter.divide(bottomDiameterInput, 2.54); // CM TO INCH
        if (UnitConverter.isUnitSelected(unitSpinner, "ft") )
            bottmD = UnitConverter.multiply(bottomDiameterInput, 12); // FEET TO INCH
        if (UnitConverter.isUnitSelected(unitSpinner, "mm") )
            bottmD = UnitConverter.divide(bottomDiameterInput, 25.4);
        if (UnitConverter.isUnitSelected(unitSpinner, "m") )
            bottmD = UnitConverter.multiply(bottomDiameterInput, 39.3701);
        return bottmD;
    }

    /**
     * For a matched unit this helper scales the difference between filled height and cone height,
     * both read from the fields, rather than its argument. For example, filled 80 cm and cone 30
     * cm give 50 / 2.54 ≈ 19.69 in of liquid in the cylinder. The cone text goes through
     * Double.parseDouble, so non-numeric text throws NumberFormatException.
     */
    public  double liquidHeightInUnit(double liquidEmptyHeight)
    {
        // liquid height above the cone, read from the input fields
        double liquidEmptyHt = UnitConverter.readValue(filledLiquidInput) - Double.parseDouble(coneHeightInput.getText().toString());
        double converted = liquidEmptyHeight; // CONVERSION TO INCH
        if (UnitConverter.isUnitSelected(unitSpinner, "in") )
            converted = liquidEmptyHt;
        if (UnitConverter.isUnitSelected(unitSpinner, "cm") )
            converted = liquidEmptyHt / 2.54; // CENTIMETER TO INCH
        if (UnitConverter.isUnitSelected(unitSpinner, "ft") )
            converted = liquidEmptyHt * 12; // FEET TO INCH
        if (UnitConverter.isUnitSelected(unitSpinner, "mm") )
            converted = liquidEmptyHt / 25.4;
        if (UnitConverter.isUnitSelected(unitSpinner, "m") )
            converted = liquidEmptyHt * 39.3701;
        return converted;
    }

    public double coneHeightInUnit( double coneheight)
    {

        double coneHeight ; // CONVERSION TO INCH
        coneHeight = coneheight;
        if (UnitConverter.isUnitSelected(unitSpinner, "in") )
            coneHeight = UnitConverter.readValue(coneHeightInput);
        if (UnitConverter.isUnitSelected(unitSpinner, "cm") )
            coneHeight = UnitConverter.divide(coneHeightInput, 2.54); // CM TO INCH
        if (UnitConverter.isUnitSelected(unitSpinner, "ft") )
            coneHeight = UnitConverter.multiply(coneHeightInput, 12); // FEET TO INCH
        if (UnitConverter.isUnitSelected(unitSpinner, "mm") )
            coneHeight = UnitConverter.divide(coneHeightInput, 25.4);
        if (UnitConverter.isUnitSelected(unitSpinner, "m") )
            coneHeight = UnitConverter.multiply(coneHeightInput, 39.3701);
        return coneHeight;
    }

    public double topDiameterInUnit( double topDiameter)
    {
        double topD ; // CONVERSION TO INCH
        topD = topDiameter;
        if (UnitConverter.isUnitSelected(unitSpinner, "in") )
            topD = UnitConverter.readValue(diameterInput);
        if (UnitConverter.isUnitSelected(unitSpinner, "cm") )
            topD = UnitConverter.divide(diameterInput, 2.54); // CM TO INCH
        if (UnitConverter.isUnitSelected(unitSpinner, "ft") )
            topD = UnitConverter.multiply(diameterInput, 12); // FEET TO INCH
        if (UnitConverter.isUnitSelected(unitSpinner, "mm") )
            topD = UnitConverter.divide(diameterInput, 25.4);
        if (UnitConverter.isUnitSelected(unitSpinner, "m") )
            topD = UnitConverter.multiply(diameterInput, 39.3701);
        return topD;
    }
    /**
     * Converts the fill height measured from the tank bottom; frustumLiquidVolume uses it as the
     * liquid depth inside the frustum.
     */
    public double filledLiquidInUnit( double fullLiquidiHeight)
    {
        double liquidFullHt = fullLiquidiHeight;
        if (UnitConverter.isUnitSelected(unitSpinner, "in") )
            liquidFullHt = UnitConverter.readValue(filledLiquidInput);
        if (UnitConverter.isUnitSelected(unitSpinner, "cm") )
            liquidFullHt = UnitConverter.divide(filledLiquidInput, 2.54); // CENTIMETER TO INCH
        if (UnitConverter.isUnitSelected(unitSpinner, "ft") )
            liquidFullHt = UnitConverter.multiply(filledLiquidInput, 12); // FEET TO INCH
        if (UnitConverter.isUnitSelected(unitSpinner, "mm") )
            liquidFullHt = UnitConverter.divide(filledLiquidInput, 25.4);
        if (UnitConverter.isUnitSelected(unitSpinner, "m") )
            liquidFullHt = UnitConverter.multiply(filledLiquidInput, 39.3701);
        return liquidFullHt;
    }

    public double cylinderHeightInUnit( double cylinderheight)
    {
        double cylinderHeight ; // CONVERSION TO INCH
        cylinderHeight = cylinderheight;
        if (UnitConverter.isUnitSelected(unitSpinner, "in") )
            cylinderHeight = UnitConverter.readValue(cylinderHeightInput);
        if (UnitConverter.isUnitSelected(unitSpinner, "cm") )
            cylinderHeight = UnitConverter.divide(cylinderHeightInput, 2.54); // CM TO INCH
        if (UnitConverter.isUnitSelected(unitSpinner, "ft") )
            cylinderHeight = UnitConverter.multiply(cylinderHeightInput, 12); // FEET TO INCH
        if (UnitConverter.isUnitSelected(unitSpinner, "mm") )
            cylinderHeight = UnitConverter.divide(cylinderHeightInput, 25.4);
        if (UnitConverter.isUnitSelected(unitSpinner, "m") )
            cylinderHeight = UnitConverter.multiply(cylinderHeightInput, 39.3701);
        return cylinderHeight;
    }



    /**
     * Binds the layout, a banner ad, the unit spinner, all views and both button listeners. Every
     * other method reads the fields set here, so none of them can run before this.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frustum_cylinder_cone);

        getActionBar().setDisplayHomeAsUpEnabled(true);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }

        });

        // The banner reference lives in a static field on MainActivity, so it points at whichever
        // screen last ran onCreate.
        MainActivity.adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest;

            adRequest = new AdRequest.Builder().build();

        MainActivity.adView.loadAd(adRequest);

        unitSpinner = (Spinner) findViewById(R.id.spinnerInterest);
        // Unit labels come from the R.array.measurment resource; the *InUnit helpers compare the
        // selection against in, cm, ft, mm and m.
        ArrayAdapter<String> adapterSpinner = new ArrayAdapter(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.measurment));
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(adapterSpinner);



        usGallon1View = (TextView) findViewById(R.id.tvUsGallon1);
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

        cylinderHeightInput = (EditText) findViewById(R.id.etCylinderHeight);
        coneHeightInput = (EditText) findViewById(R.id.etConeHeight);
        filledLiquidInput = (EditText) findViewById(R.id.etFilledLiquid);
        diameterInput = (EditText) findViewById(R.id.etDiamter);
        bottomDiameterInput = (EditText) findViewById(R.id.etBottomDiamter);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parse calls on this path throw NumberFormatException for empty or non-numeric
                // text, for example an empty bottom diameter, which validateAndCalculate does not
                // check. The exception stops the calculation and is only logged, so views already
                // written keep their new text and the rest keep their old text.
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
     * Chooses the liquid formula by comparing the raw fill height with the raw cone height. At or
     * below the cone, liquid sits only in the frustum. Above it, the frustum is full and the
     * remainder forms a cylinder of height fill minus cone. Writes the column-2 views, then
     * refreshes column 1 through computeFullVolume.
     */
    public void updateResults() {






        if (UnitConverter.readValue(filledLiquidInput) <= UnitConverter.readValue(coneHeightInput) )
        {

            // This is the partial-frustum volume in cubic inches, from the depth-based formula in
            // frustumLiquidVolume.
            double totalVolume = frustumLiquidVolume();

            totalVolume *= 0.0163871; // VOLUME IN LITERS


            double gallonUs = Math.round(totalVolume / 3.78541 * 100.0) / 100.0;
            double gallonUk = Math.round(totalVolume / 4.54609 * 100.0) / 100.0;
            double cubicFeet = Math.round(totalVolume / 28.3168 * 100.0) / 100.0;
            double literF = Math.round(totalVolume * 100.0) / 100.0;
            double cubicMeter = Math.round((totalVolume / 1000) * 100.0) / 100.0;
            double barrels = Math.round((totalVolume / 158.99) * 100.0) / 100.0;

            usGallon2View.setText(Double.toString(gallonUs));
            ukGallon2View.setText(Double.toString(gallonUk));
            feet2View.setText(Double.toString(cubicFeet));
            liters2View.setText(Double.toString(literF));
            cubic2View.setText(Double.toString(cubicMeter));
            bbl2View.setText(Double.toString(barrels));
        }
        else if (UnitConverter.readValue(filledLiquidInput) > UnitConverter.readValue(coneHeightInput)) {

            // Uses the same construction as computeFullVolume, but the cylinder height is the
            // liquid above the cone. Example in inches: top 20, bottom 10, cone 6 and fill 9 give
            // π·100·3 ≈ 942.48 plus the full frustum 1099.56. That is 2042.04 in³, about 33.46 L.
            double fullLiquidHeight = UnitConverter.readValue(filledLiquidInput);
            double topD = UnitConverter.readValue(diameterInput);
            double coneHeight = UnitConverter.readValue(coneHeightInput);
            double bottomDiameter  = UnitConverter.readValue(bottomDiameterInput);


            // region Volume Calculation
            double area1 = (Math.PI * (topDiameterInUnit(topD) / 2)) * (topDiameterInUnit(topD) / 2);
            double volumeCylinder = area1 * liquidHeightInUnit(fullLiquidHeight - coneHeight);


            // endregion

            double volCone;
            double vol1;
            double vol2;
            double vol3;
            double _h  =coneHeightInUnit(coneHeight);

            vol1 = Math.PI;
            vol2 = (topDiameterInUnit(topD) / 2); // TOP DIA (CYLINDER)
            vol2 = vol2 * (topDiameterInUnit(topD) / 2); //TOP.

            vol3 = (topDiameterInUnit(topD) / 2) * (bottomDiameterInUnit(bottomDiameter) / 2); // TOP DIA CYLINDER * BOTTOM TR
            vol3 = vol3 + vol2; // plus top cylinder * top cylinder
            double vol4 = (bottomDiameterInUnit(bottomDiameter) / 2); // BOTTOM TR
            vol4 = vol4 * (bottomDiameterInUnit(bottomDiameter) / 2);  // BOTTOM TR * BOTTOM TR
            vol4 = vol4 + vol3;
            volCone = vol1 * _h * vol4 / 3;

            double totalVolume = volCone + volumeCylinder;

            totalVolume *= 0.0163871; // VOLUME IN LITERS


            double gallonUs = Math.round(totalVolume / 3.78541 * 100.0) / 100.0;
            double gallonUk = Math.round(totalVolume / 4.54609 * 100.0) / 100.0;
            double cubicFeet = Math.round(totalVolume / 28.3168 * 100.0) / 100.0;
            double literF = Math.round(totalVolume * 100.0) / 100.0;
            double cubicMeter = Math.round((totalVolume / 1000) * 100.0) / 100.0;
            double barrels = Math.round((totalVolume / 158.99) * 100.0) / 100.0;

            usGallon2View.setText(Double.toString(gallonUs));
            ukGallon2View.setText(Double.toString(gallonUk));
            feet2View.setText(Double.toString(cubicFeet));
            liters2View.setText(Double.toString(literF));
            cubic2View.setText(Double.toString(cubicMeter));
            bbl2View.setText(Double.toString(barrels));
        }

        // Called last so the full-tank column refreshes on every successful calculation. Its
        // diameter Toast can therefore appear next to the liquid result.
        computeFullVolume();
    }

    /**
     * Runs the liquid calculation only when the filled, cylinder-height, cone-height and diameter
     * fields are non-null and non-empty; the bottom diameter is not part of this check.
     */
    public void validateAndCalculate() {
        if (filledLiquidInput != null && filledLiquidInput.length() != 0
                && filledLiquidInput != null && filledLiquidInput.length() != 0
                && cylinderHeightInput != null && cylinderHeightInput.length() != 0
                && cylinderHeightInput != null && cylinderHeightInput.length() != 0
                && coneHeightInput != null && coneHeightInput.length() != 0
                && coneHeightInput != null && coneHeightInput.length() != 0
                && diameterInput != null && diameterInput.length() != 0
                && diameterInput != null && diameterInput.length() != 0) {


            double cyl = UnitConverter.readValue(cylinderHeightInput);
            double cone = Double.parseDouble(coneHeightInput.getText().toString());

            // Overflow rule on raw values: the liquid may reach but not exceed cone plus cylinder
            // height. For example, cone 6 and cylinder 10 accept up to 16 and reject 16.5 with a
            // Toast, leaving all results untouched.
            if ((cone + cyl) >= UnitConverter.readValue(filledLiquidInput)) {
                updateResults();
            } else {

                Toast.makeText(getApplicationContext(),
                        "Your Tank is Over-Flowing. Please adjust Filled Liquied Height!", Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            // When any checked field is empty, clearFilledColumn runs first and then only the
            // full-tank volume is computed from whatever the fields hold.
            clearFilledColumn();
            computeFullVolume();

        }

    }

    /**
     * Empties the five inputs and all twelve result views, then counts the press toward the
     * interstitial ad.
     */
    public void clearAll() {
        cylinderHeightInput.setText("");
        coneHeightInput.setText("");
        filledLiquidInput.setText("");
        diameterInput.setText("");
        bottomDiameterInput.setText("");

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



    /**
     * Computes the liquid volume in the frustum for a depth measured up from its narrow bottom, by
     * extending the frustum down to its apex. h1 = H·d_b/(d_t − d_b) is the missing tip height.
     * The liquid-surface radius then follows from similar triangles: r3 = (fill + h1)·(d_t/2)/(h1
     * + H). The result is π·fill/3·(r_b² + r_b·r3 + r3²).
     */
    public double frustumLiquidVolume()
    {
        double frustumIntheight, diameterIn, diamterBottom,frustumFullHt;

        // For a matched unit the helpers ignore these parsed arguments, but the parseDouble calls
        // still throw on empty or non-numeric text.
        frustumIntheight = coneHeightInUnit(Double.parseDouble(coneHeightInput.getText().toString())); // FRUSTUM TOTAL HEIGHT

        diameterIn = topDiameterInUnit(Double.parseDouble(diameterInput.getText().toString())); // FRUSTUM TOP DIAMETER


        diamterBottom = bottomDiameterInUnit(Double.parseDouble(bottomDiameterInput.getText().toString())); // FRUSTUM BOTTOM DIAMETER

        frustumFullHt = filledLiquidInUnit(Double.parseDouble(filledLiquidInput.getText().toString()));


        // Example in inches: H 6, top 20, bottom 10, fill 3 give h1 = 60/10 = 6, hd = 9 and r3 =
        // 9·10/12 = 7.5. The volume is π·3/3·(25 + 37.5 + 56.25) ≈ 373.06 in³, about 6.11 L. Equal
        // diameters make the divisor zero and the result NaN; Math.round turns that into 0, so 0.0
        // is displayed.
        double h1 = frustumIntheight * diamterBottom;
        h1 /=diameterIn-diamterBottom;

        double hd = frustumFullHt + h1;

        double r3 = hd * diameterIn * 0.5;
        r3 /= h1 + frustumIntheight;                                 // r3 is frustum liquid TOP radius


        double volOfSub = Math.PI * frustumFullHt;

        double bottomRadius = diamterBottom / 2;

        double volOfSub2 = (bottomRadius * bottomRadius) + ((r3 * bottomRadius) + (r3 * r3));

        double subtractedVolume = volOfSub * volOfSub2;

        subtractedVolume /= 3;

        return subtractedVolume;
    }


}
