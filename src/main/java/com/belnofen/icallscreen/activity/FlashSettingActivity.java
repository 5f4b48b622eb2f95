/*
 * Lets the user turn the LED flash setting on or off, adjust it with a slider, and start or stop a
 * blinking test. onCreate reads the stored LED_FLASH flag to pick the toggle image and fill
 * ledEnabled, then hands this activity to separate listener objects for the toggle, slider, test
 * label, ready button and background tap. The testing flag records whether a blink test is
 * running, and stopFlashTest is called from onDestroy so blinking does not continue after the
 * screen is gone.
 */
package com.belnofen.icallscreen.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.listeners2.FlashSettingCloseListener;
import com.belnofen.icallscreen.listeners2.FlashToggleClickListener;
import com.belnofen.icallscreen.listeners2.FlashSeekBarListener;
import com.belnofen.icallscreen.listeners2.FlashTestClickListener;
import com.belnofen.icallscreen.listeners2.FlashToggleListener;
import com.belnofen.icallscreen.utils.FlashLight;
import com.belnofen.icallscreen.utils.PrefManager;
import com.belnofen.icallscreen.utils.Utils;

public class FlashSettingActivity extends BaseActivity {
    public ImageView toggleIcon;
    public SeekBar seekBar;
    public TextView testLabel;
    public boolean testing = false;
    /**
     * Starts at 100 and is only changed outside this class.
     */
    public int intensity = 100;
    public boolean ledEnabled;
    public PrefManager prefManager;
    /**
     * Constant -1, distinct from every value in the 0 to 100 range that intensity starts in.
     */
    public final int noIntensity = -1;

    /**
     * Acts only while testing is true and clears the flag, so repeated calls (for example, a
     * listener followed by onDestroy) stop the blinking just once and reset the label text.
     */
    public final void stopFlashTest() {
        if (testing) {
            FlashLight.get(this).stopBlinking();
            testing = false;
            testLabel.setText("Start Test");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_setting);

        // Back button

        ((RelativeLayout) findViewById(R.id.parent_view_settings)).
                setOnClickListener(new FlashSettingCloseListener(this));


        prefManager = new PrefManager(this);

        toggleIcon = findViewById(R.id.toggle_led);
        seekBar = findViewById(R.id.seekbar_slider);
        testLabel = findViewById(R.id.test_label);

        // Initialize toggle
        if (prefManager.getBoolean(Utils.LED_FLASH, false)) {
            toggleIcon.setImageResource(R.drawable.toggle_on);
            ledEnabled = true;
        } else {
            toggleIcon.setImageResource(R.drawable.toggle_off);
            ledEnabled = false;
        }

        toggleIcon.setOnClickListener(new FlashToggleClickListener(this));


        seekBar.setOnSeekBarChangeListener(new FlashSeekBarListener(0, this));

        testLabel.setOnClickListener(new FlashTestClickListener(this));

        findViewById(R.id.ready_button).setOnClickListener(new FlashToggleListener(this));
    }

    @Override
    public final void onBackPressed() {
        // Closes the screen directly, and onDestroy then stops any running test.
        finish();
    }

    @Override
    protected void onDestroy() {
        stopFlashTest();
        super.onDestroy();
    }
}
