package com.peltatix.tankcalculator.util;

import android.widget.EditText;
import android.widget.Spinner;

import app.home.grid.Item;

import java.util.List;

/**
 * Reads the screens' number fields and unit spinner. The screens call the same operations under
 * several names, which all hand on to one method each.
 */
public final class UnitConverter {

    private UnitConverter() {
    }

    /**
     * The field's number. An empty or non-numeric field throws NumberFormatException, which the
     * screens catch.
     */
    public static double valueOf(EditText field) {
        // parseDouble also accepts surrounding whitespace, "NaN" and "Infinity", so those pass
        // through as numbers.
        return Double.parseDouble(field.getText().toString());
    }

    public static double getValue(EditText field) {
        return valueOf(field);
    }

    public static double readValue(EditText field) {
        return valueOf(field);
    }

    /**
     * Whether the spinner's selected item is exactly the given unit.
     */
    public static boolean isSelected(Spinner spinner, String unit) {
        // The comparison is case-sensitive. An empty spinner's selected item is null, and
        // toString() then throws.
        return spinner.getSelectedItem().toString().equals(unit);
    }

    public static boolean isUnitSelected(Spinner spinner, String unit) {
        return isSelected(spinner, unit);
    }

    /**
     * A factor of 0 gives infinity or NaN, not an exception. For example, 30 with factor 2.54
     * gives about 11.81.
     */
    public static double dividedValue(EditText field, double factor) {
        return valueOf(field) / factor;
    }

    public static double divide(EditText field, double factor) {
        return dividedValue(field, factor);
    }

    public static double readDivided(EditText field, double factor) {
        return dividedValue(field, factor);
    }

    public static double readDividedBy(EditText field, double factor) {
        return dividedValue(field, factor);
    }

    /**
     * For example, 5 with factor 12 gives 60.
     */
    public static double multipliedValue(EditText field, double factor) {
        return valueOf(field) * factor;
    }

    public static double multiply(EditText field, double factor) {
        return multipliedValue(field, factor);
    }

    public static double readMultiplied(EditText field, double factor) {
        return multipliedValue(field, factor);
    }

    public static double readMultipliedBy(EditText field, double factor) {
        return multipliedValue(field, factor);
    }

    /**
     * Appends a grid tile showing the image at the given URI.
     */
    public static void addItem(String image, List<Item> items) {
        // Adds at the end, so the new tile's grid position is the list's size before the call.
        items.add(new Item(image));
    }
}
