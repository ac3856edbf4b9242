package com.peltatix.tankcalculator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltatix.tankcalculator.util.UnitConverter;
import app.home.grid.Item;
import app.home.grid.ItemAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen grid of tank shapes. Its static fields (banner view, interstitial and click counter)
 * are read and reassigned by the shape screens, so they live as long as the process and are shared
 * by every screen.
 */
public class MainActivity extends BaseActivity implements ItemAdapter.OnItemClickListener {
    public static AdView adView;
    public RecyclerView recyclerView;
    public List<Item> items;
    public static InterstitialAd interstitialAd;
    /**
     * Counts clears across all shape screens together, not per screen. Never reset, so the
     * every-second-clear rhythm carries over between screens.
     */
    public static int clickCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewMuhurat);
        // list of tank shapes shown in the grid
        items = new ArrayList<>();

        // Each shape's image is referenced by a numeric resource id, so these ids must match the
        // app's compiled resources.
        Uri myUri = Uri.parse("android.resource://com.peltatix.tankcalculator/2131230824");
        String cone1 = myUri.toString();
        Uri myUri15 = Uri.parse("android.resource://com.peltatix.tankcalculator/2131230828");
        String cone2 = myUri15.toString();
        Uri myUri1 = Uri.parse("android.resource://com.peltatix.tankcalculator/2131230842");
        String frustomCylinderCone = myUri1.toString();
        Uri myUri2 = Uri.parse("android.resource://com.peltatix.tankcalculator/2131230848");
        String horizontalCylinder = myUri2.toString();
        Uri myUri3 = Uri.parse("android.resource://com.peltatix.tankcalculator/2131230900");
        String verticalCylinder = myUri3.toString();
        Uri myUri4 = Uri.parse("android.resource://com.peltatix.tankcalculator/2131230890");
        String rectangle = myUri4.toString();
        Uri myUri5 = Uri.parse("android.resource://com.peltatix.tankcalculator/2131230840");
        String frustumCone = myUri5.toString();
        Uri myUri6 = Uri.parse("android.resource://com.peltatix.tankcalculator/2131230893");
        String sphere = myUri6.toString();
        Uri myUri7 = Uri.parse("android.resource://com.peltatix.tankcalculator/2131230897");
        String verticalCapsule = myUri7.toString();
        Uri myUri8 = Uri.parse("android.resource://com.peltatix.tankcalculator/2131230845");
        String horizontalCapsule = myUri8.toString();
        Uri myUri9 = Uri.parse("android.resource://com.peltatix.tankcalculator/2131230901");
        String verticalOval = myUri9.toString();
        Uri myUri10 = Uri.parse("android.resource://com.peltatix.tankcalculator/2131230849");
        String horizontalOval = myUri10.toString();
        Uri myUri11 = Uri.parse("android.resource://com.peltatix.tankcalculator/2131230831");
        String cylinderSphere = myUri11.toString();
        Uri myUri12 = Uri.parse("android.resource://com.peltatix.tankcalculator/2131230826");
        String other = myUri12.toString();
        Uri myUri13 = Uri.parse("android.resource://com.peltatix.tankcalculator/2131230838");
        String home = myUri13.toString();
        // The order of these calls sets the grid positions 0 to 14 that onItemClick maps to
        // screens. Reordering, adding or removing a shape here needs the same change in
        // onItemClick.
        UnitConverter.addItem(cone1, items);
        UnitConverter.addItem(cone2, items);
        UnitConverter.addItem(frustomCylinderCone, items);
        UnitConverter.addItem(horizontalCylinder, items);
        UnitConverter.addItem(verticalCylinder, items);
        UnitConverter.addItem(rectangle, items);
        UnitConverter.addItem(frustumCone, items);
        UnitConverter.addItem(sphere, items);
        UnitConverter.addItem(cylinderSphere, items);
        UnitConverter.addItem(verticalCapsule, items);
        UnitConverter.addItem(horizontalCapsule, items);
        UnitConverter.addItem(verticalOval, items);
        UnitConverter.addItem(horizontalOval, items);
        UnitConverter.addItem(other, items);
        // The home tile is appended directly rather than through UnitConverter.addItem, and lands
        // last at position 14.
        items.add(new Item(home));
        ItemAdapter adapter = new ItemAdapter(items, this);
        // Setting the Adapter with the recyclerview
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // Shape screens overwrite this static field with their own layout's banner view.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        // Created once here and then used statically by the shape screens. A screen restored
        // without this activity having run finds none and shows no ad.
        MainActivity.interstitialAd = new InterstitialAd(this);
        MainActivity.interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
        // Loads a new request from the listener callback, so another interstitial is ready after
        // each one.
        MainActivity.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // request the next interstitial
                MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        Intent i = null;
        if (position == 0) {
            i = new Intent(this, ConeActivity.class);
        } else if (position == 1) {
            i = new Intent(this, ConeBottomActivity.class);
        } else if (position == 2) {
            i = new Intent(this, FrustumCylinderConeActivity.class);
        } else if (position == 3) {
            i = new Intent(this, HorizontalCylinderActivity.class);
        } else if (position == 4) {
            i = new Intent(this, VerticalCylinderActivity.class);
        } else if (position == 5) {
            i = new Intent(this, RectangleActivity.class);
        } else if (position == 6) {
            i = new Intent(this, FrustumConeActivity.class);
        } else if (position == 7) {
            i = new Intent(this, SphereActivity.class);
        } else if (position == 8) {
            i = new Intent(this, CylinderSphereActivity.class);
        } else if (position == 9) {
            i = new Intent(this, VerticalCapsuleActivity.class);
        } else if (position == 10) {
            i = new Intent(this, HorizontalCapsuleActivity.class);
        } else if (position == 11) {
            i = new Intent(this, VerticalOvalActivity.class);
        } else if (position == 12) {
            i = new Intent(this, HorizontalOvalActivity.class);
        } else if (position == 13) {
            i = new Intent(this, ConeTopActivity.class);
        } else if (position == 14) {
            i = new Intent(this, FirstActivity.class);
        } else {
            return;
        }
        startActivity(i);
    }
}
