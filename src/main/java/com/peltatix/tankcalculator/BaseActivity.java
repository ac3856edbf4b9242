package com.peltatix.tankcalculator;

import android.app.Activity;

/**
 * The screens' common base: the framework's Activity with its action bar.
 */
public class BaseActivity extends Activity {
}
