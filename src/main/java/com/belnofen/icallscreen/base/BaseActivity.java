/*
 * Lets a screen install its own Toolbar as the app bar.
 */
package com.belnofen.icallscreen.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    public void setToolbar(Toolbar toolbar) {
        // AppCompat throws here if the screen's theme already supplies a window action bar.
        setSupportActionBar(toolbar);
    }
}
