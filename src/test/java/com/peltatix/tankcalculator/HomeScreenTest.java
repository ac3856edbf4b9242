/*
 * Starts MainActivity and checks that its grid holds 15 tiles, each with an image loaded, and that
 * tapping tiles 0, 5, 13 and 14 starts the expected screens.
 */
package com.peltatix.tankcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class HomeScreenTest extends Screens {

    @Test
    public void gridShowsFifteenTilesAndEachOpensItsScreen() {
        MainActivity main = start();
        RecyclerView grid = main.findViewById(R.id.recyclerViewMuhurat);
        assertEquals(15, grid.getAdapter().getItemCount());
        for (int position = 0; position < 15; position++) {
            // findViewHolderForAdapterPosition returns null for a position that is not laid out,
            // so all 15 tiles must fit in the window Robolectric lays out.
            ImageView tile = (ImageView) grid.findViewHolderForAdapterPosition(position).itemView;
            assertNotNull("tile " + position, tile.getDrawable());
        }
        assertEquals(ConeActivity.class.getName(), tap(main, 0).getComponent().getClassName());
        assertEquals(RectangleActivity.class.getName(), tap(main, 5).getComponent().getClassName());
        assertEquals(ConeTopActivity.class.getName(), tap(main, 13).getComponent().getClassName());
        // Tile 14 is the trapezoid screen that CalculatorsTest opens at position 14.
        assertEquals(FirstActivity.class.getName(), tap(main, 14).getComponent().getClassName());
    }
}
