/*
 * Lets the user choose between two theme check boxes or neither, as shown by an image. onCreate
 * sets up the toolbar and the optional banner ad. It reads the stored SYSTEM_THEME value and sets
 * the boxes, the image and isDarkMode from it. Taps on the image, the label, the close row and the
 * two boxes go to listener objects that receive this activity. themeImage is static, so onDestroy
 * clears it only if it still refers to this activity's view.
 */
package com.belnofen.icallscreen.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.admanager.BannerAds;
import com.belnofen.icallscreen.base.BaseActivity;
import androidx.core.content.res.ResourcesCompat;
import com.belnofen.icallscreen.listeners2.DarkModeCloseListener;
import com.belnofen.icallscreen.listeners2.DarkModeToggleListener;
import com.belnofen.icallscreen.listeners2.ThemeCheckedChangeListener;
import com.belnofen.icallscreen.listeners2.ThemeSaveListener;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.SP_Helper;

@SuppressLint("SuspiciousIndentation")
public class DarkModeActivity extends BaseActivity {

    public CheckBox darkCheckBox, lightCheckBox;
    public RelativeLayout adContainer;
    /**
     * Static, so it outlives this activity. onDestroy clears it.
     */
    public static ImageView themeImage;
    public TextView themeLabel;
    public LinearLayout themeLayout;
    /**
     * Set only by the switch in onCreate: false for 101 and 102, true for every other stored
     * value.
     */
    public Boolean isDarkMode = false;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public int tempTheme, defaultTheme;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dark_mode);

        toolbar = findViewById(R.id.toolbar);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);


        setToolbar(toolbar);
        collapsingToolbarLayout.setTitle("Change Theme");

        themeLayout = findViewById(R.id.saveCallButton);
        adContainer = findViewById(R.id.banner_ad_layout);
        themeLabel = findViewById(R.id.textView5);


        Typeface typeface = ResourcesCompat.getFont(DarkModeActivity.this, R.font.acme);
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);
        collapsingToolbarLayout.setExpandedTitleTypeface(typeface);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedTitleTextAppearance);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedTitleTextAppearance);



        // Connect UI components to variables
        themeImage = findViewById(R.id.themeImage);
        darkCheckBox = findViewById(R.id.darkCheckBox);
        lightCheckBox = findViewById(R.id.brightImage);

        // The default of 100 is returned when nothing is stored, and it falls into the default
        // branch below.
        int isSystemTheme = SP_Helper.getIntValueFromSharedprefrence(this, SP_Helper.SYSTEM_THEME, 100);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_view_container_banner);

        // With the purchase flag set, the banner container is hidden and its shimmer is not
        // started.
        if (Constant.getPurchaseValueFromPref(this)) {
            adContainer.setVisibility(View.GONE);

        } else {

            adContainer.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            FrameLayout adView = findViewById(R.id.FLadplaceholder);
            BannerAds.getInstance().loadBanner(this, adView, shimmerFrameLayout);

        }
        // The saveCallButton row closes the screen through the close listener.
        themeLayout.setOnClickListener(new DarkModeCloseListener(this));
        // 102 checks only the dark box, 101 checks only the light box, and any other value leaves
        // both unchecked and shows the sun image.
        switch (isSystemTheme) {
            case 102:
                isDarkMode = false;
                darkCheckBox.setChecked(true);
                lightCheckBox.setChecked(false);
                themeImage.setImageResource(R.drawable.mode1);
                break;
            case 101:
                isDarkMode = false;
                darkCheckBox.setChecked(false);
                lightCheckBox.setChecked(true);
                themeImage.setImageResource(R.drawable.mode1);
                break;

            default:
                isDarkMode = true;
                darkCheckBox.setChecked(false);
                lightCheckBox.setChecked(false);
                themeImage.setImageResource(R.drawable.mode_background_sun);
                break;
        }


        // The image toggles the mode and the label saves it. Both listeners read this activity's
        // public fields.
        themeImage.setOnClickListener(new DarkModeToggleListener(this));
        themeLabel.setOnClickListener(new ThemeSaveListener(this));

        // The same listener class serves both boxes, with 0 for the dark box and 1 for the light
        // box.
        darkCheckBox.setOnCheckedChangeListener(new ThemeCheckedChangeListener(this, 0));
        lightCheckBox.setOnCheckedChangeListener(new ThemeCheckedChangeListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        // If another instance has since replaced the static view, the comparison fails and that
        // newer reference is left in place.
        if (themeImage == findViewById(R.id.themeImage)) {
            themeImage = null;
        }
        super.onDestroy();
    }
}
