/*
 * Builds the home screen: a three-column grid of fifteen tank-shape tiles, each tile holding a
 * drawable resource URI, and sends a tapped tile's position to the matching calculator screen. It
 * also sets up the ad objects that the shape screens reach through its static fields. The
 * interstitial is created, loaded and given a reload-on-close listener here. clickCount is one
 * counter that every shape screen's showAd increments, so clears on different screens count
 * together.
 */
package com.peltatix.tankcalculator;

import android.content.Intent;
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

public class MainActivity extends BaseActivity implements ItemAdapter.OnItemClickListener {
    /**
     * Static so each shape screen can replace it in its own onCreate with the banner from its
     * layout; the one built here is overwritten as soon as such a screen opens.
     */
    public static AdView adView;
    public RecyclerView recyclerView;
    public List<Item> items;
    public static InterstitialAd interstitialAd;
    /**
     * Shared by every shape screen: showAd adds one and attempts an interstitial only when the
     * result is even. Starting from 0, the first clear makes it 1 and shows nothing, and the
     * second makes it 2 and tries to show an ad, whichever screens the clears happen on.
     */
    public static int clickCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewMuhurat);
        // list of tank shapes shown in the grid
        items = new ArrayList<>();

        // Each shape's image is referenced by its drawable's resource URI.
        String cone = "android.resource://com.peltatix.tankcalculator/" + R.drawable.cone;
        String coneBottom = "android.resource://com.peltatix.tankcalculator/" + R.drawable.cone_bottom;
        String frustumCylinderCone = "android.resource://com.peltatix.tankcalculator/" + R.drawable.frustum_cylinder_cone;
        String horizontalCylinder = "android.resource://com.peltatix.tankcalculator/" + R.drawable.horizontal_cylinder;
        String verticalCylinder = "android.resource://com.peltatix.tankcalculator/" + R.drawable.vertical_cylinder;
        String rectangle = "android.resource://com.peltatix.tankcalculator/" + R.drawable.rectangle;
        String frustumCone = "android.resource://com.peltatix.tankcalculator/" + R.drawable.frustum_cone;
        String sphere = "android.resource://com.peltatix.tankcalculator/" + R.drawable.sphere;
        String verticalCapsule = "android.resource://com.peltatix.tankcalculator/" + R.drawable.vertical_capsule;
        String horizontalCapsule = "android.resource://com.peltatix.tankcalculator/" + R.drawable.horizontal_capsule;
        String verticalOval = "android.resource://com.peltatix.tankcalculator/" + R.drawable.vertical_oval;
        String horizontalOval = "android.resource://com.peltatix.tankcalculator/" + R.drawable.horizontal_oval;
        String cylinderSphere = "android.resource://com.peltatix.tankcalculator/" + R.drawable.cylinder_sphere;
        String coneTop = "android.resource://com.peltatix.tankcalculator/" + R.drawable.cone_top;
        String trapezoid = "android.resource://com.peltatix.tankcalculator/" + R.drawable.trapezoid;
        // The order of these calls fixes each tile's grid position, and onItemClick maps positions
        // by number. Reordering them without changing onItemClick sends taps to the wrong screen.
        // cylinderSphere is added ninth, at position 8, although its string is declared after
        // horizontalOval.
        UnitConverter.addItem(cone, items);
        UnitConverter.addItem(coneBottom, items);
        UnitConverter.addItem(frustumCylinderCone, items);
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
        UnitConverter.addItem(coneTop, items);
        // The trapezoid tile is appended directly rather than through UnitConverter.addItem, and
        // lands last at position 14.
        items.add(new Item(trapezoid));
        // The activity itself is passed as the click listener, so ItemAdapter reports taps to
        // onItemClick with the tapped position.
        ItemAdapter adapter = new ItemAdapter(items, this);
        // Setting the Adapter with the recyclerview
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        // Created once here and then used statically by the shape screens. A screen restored
        // without this activity having run finds none and shows no ad.
        MainActivity.interstitialAd = new InterstitialAd(this);
        MainActivity.interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is attached after the first load request; each time a shown interstitial is
        // closed, a new one is requested so the next even-numbered clear on a shape screen can
        // find a loaded ad.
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
        // Positions 0 to 13 follow the addItem order, and 14 is the trapezoid tile, which opens
        // FirstActivity. Any other position returns before startActivity, so i is never null when
        // it is used.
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
