/*
 * Manages speed-dial assignments for digit keys 1 to 9, with each number stored in
 * PreferenceManager under the English word for its digit, "one" to "nine". A click on a digit key
 * records the slot in selectedSpeedSlot and opens a dialog. The dialog either offers to assign a
 * number or shows the stored one with change and delete options, while 0, * and # only show a
 * toast. Numbers chosen in another activity come back through onActivityResult, where request
 * codes 1 to 9 map to the same keys and the open dialog is dismissed. A banner ad is loaded unless
 * the stored purchase flag is set.
 */
package com.belnofen.icallscreen.activity;

import com.belnofen.icallscreen.R;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belnofen.icallscreen.admanager.BannerAds;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.listeners2.SpeedDialCloseClickListener;
import com.belnofen.icallscreen.listeners2.SpeedDialContactClickListener;
import com.belnofen.icallscreen.listeners2.ConfirmClickListener;

public class SpeedDialActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Replaced on every digit-key click; onActivityResult dismisses whichever dialog was opened
     * last.
     */
    public Dialog speedDialDialog;
    public LinearLayout zeroKey, oneKey, twoKey, threeKey, fourKey, fiveKey, sixKey, sevenKey, eightKey, nineKey, extraKeyButton;
    /**
     * confirmButton is reassigned from each new dialog; the two hints are the * and # keys, which
     * cannot hold speed-dial numbers.
     */
    public TextView starKeyHint, hashKeyHint, confirmButton = null;
    public RelativeLayout adContainer;

    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbar;
    /**
     * Digit 1 to 9 of the key clicked last; only onClick sets it, and keys 0, * and # leave it
     * unchanged.
     */
    public int selectedSpeedSlot;


    /**
     * keyNumber is the preference key, such as "three"; its stored value decides whether the
     * dialog offers assignment or shows the current number.
     */
    public final void showAssignDialog(final String keyNumber) {
        // The title feature is removed before setContentView, because a window feature must be
        // requested before content is added.
        speedDialDialog = new Dialog(this);
        speedDialDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (speedDialDialog != null) {
            Window window = speedDialDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        if (speedDialDialog != null) {
            speedDialDialog.setContentView(R.layout.tools_speed_dial_dialog);
        }

        if (speedDialDialog != null) {
            // The dialog is shown before its views are looked up, so its texts and listeners are
            // set while it is already visible.
            speedDialDialog.show();
        }

        TextView header = speedDialDialog == null ? null : speedDialDialog.findViewById(R.id.view_04a6);
        TextView content = speedDialDialog == null ? null : speedDialDialog.findViewById(R.id.view_0464);
        confirmButton = speedDialDialog == null ? null : speedDialDialog.findViewById(R.id.view_0462);

        // A null or empty value counts as unassigned and gives the assign header, contacts and
        // dial-manually texts. Otherwise, for example, a stored 12345 gives the header "Speed dial
        // for 12345" with change and delete.
        String number = PreferenceManager.Companion.getInstance(this).getString(keyNumber);
        if (number == null || number.equals("")) {
            if (header != null) {
                header.setText(getString(R.string.assign_speed_dial));
            }
            if (content != null) {
                content.setText(getString(R.string.contacts));
            }
            if (confirmButton != null) {
                confirmButton.setText(getString(R.string.dial_manually));
            }
        } else {
            if (header != null) {
                header.setText("Speed dial for " + number);
            }
            if (content != null) {
                content.setText(getString(R.string.change));
            }
            if (confirmButton != null) {
                confirmButton.setText(getString(R.string.delete));
            }
        }
        if (content != null) {
            content.setOnClickListener(new SpeedDialContactClickListener(this));
        }
        if (confirmButton != null) {
            // The number read above goes to the listener, so it is null or empty for an unassigned
            // key.
            confirmButton.setOnClickListener(new ConfirmClickListener(this, number));
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or a missing Intent are ignored, and the dialog stays open.
        if (resultCode == RESULT_OK && data != null) {
            String number = data.getStringExtra("number");
            // The request code is the digit mapped to its key: code 4 stores the "number" extra
            // under "four". Codes outside 1 to 9 store nothing, and a missing extra passes null to
            // putString.
            switch (requestCode) {
                case 1:
                    PreferenceManager.Companion.getInstance(SpeedDialActivity.this).putString("one", number);
                    if (speedDialDialog != null) {
                        speedDialDialog.dismiss();
                    }
                    break;
                case 2:
                    PreferenceManager.Companion.getInstance(SpeedDialActivity.this).putString("two", number);
                    if (speedDialDialog != null) {
                        speedDialDialog.dismiss();
                    }
                    break;
                case 3:
                    PreferenceManager.Companion.getInstance(SpeedDialActivity.this).putString("three", number);
                    if (speedDialDialog != null) {
                        speedDialDialog.dismiss();
                    }
                    break;
                case 4:
                    PreferenceManager.Companion.getInstance(SpeedDialActivity.this).putString("four", number);
                    if (speedDialDialog != null) {
                        speedDialDialog.dismiss();
                    }
                    break;
                case 5:
                    PreferenceManager.Companion.getInstance(SpeedDialActivity.this).putString("five", number);
                    if (speedDialDialog != null) {
                        speedDialDialog.dismiss();
                    }
                    break;
                case 6:
                    PreferenceManager.Companion.getInstance(SpeedDialActivity.this).putString("six", number);
                    if (speedDialDialog != null) {
                        speedDialDialog.dismiss();
                    }
                    break;
                case 7:
                    PreferenceManager.Companion.getInstance(SpeedDialActivity.this).putString("seven", number);
                    if (speedDialDialog != null) {
                        speedDialDialog.dismiss();
                    }
                    break;
                case 8:
                    PreferenceManager.Companion.getInstance(SpeedDialActivity.this).putString("eight", number);
                    if (speedDialDialog != null) {
                        speedDialDialog.dismiss();
                    }
                    break;
                case 9:
                    PreferenceManager.Companion.getInstance(SpeedDialActivity.this).putString("nine", number);
                    if (speedDialDialog != null) {
                        speedDialDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_speed_dial_activity);
        // Initialised before the keys get their listeners, so every getInstance call in
        // showAssignDialog comes after it.
        PreferenceManager.Companion.init(this);
        zeroKey = findViewById(R.id.zero_key);
        oneKey = findViewById(R.id.one_key);
        twoKey = findViewById(R.id.two_key);
        threeKey = findViewById(R.id.three_key);
        fourKey = findViewById(R.id.four_key);
        fiveKey = findViewById(R.id.five_key);
        sixKey = findViewById(R.id.six_key);
        sevenKey = findViewById(R.id.seven_key);
        eightKey = findViewById(R.id.eight_key);
        nineKey = findViewById(R.id.nine_key);
        adContainer=findViewById(R.id.ad_container_7a);
        extraKeyButton = findViewById(R.id.extra_key_button);
        starKeyHint = findViewById(R.id.star_key_hint);
        hashKeyHint = findViewById(R.id.hash_key_hint);

        // All key views share this activity as their listener; onClick tells them apart by view.
        zeroKey.setOnClickListener(this);
        oneKey.setOnClickListener(this);
        twoKey.setOnClickListener(this);
        threeKey.setOnClickListener(this);
        fourKey.setOnClickListener(this);
        fiveKey.setOnClickListener(this);
        sixKey.setOnClickListener(this);
        sevenKey.setOnClickListener(this);
        eightKey.setOnClickListener(this);
        nineKey.setOnClickListener(this);
        starKeyHint.setOnClickListener(this);
        hashKeyHint.setOnClickListener(this);

        toolbar = findViewById(R.id.toolbar_47);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar_e6);
        setSupportActionBar(toolbar);

        collapsingToolbar.setTitle("Speed Dial ");



        // Set the custom font for the CollapsingToolbarLayout
        Typeface type = ResourcesCompat.getFont(this, R.font.googlesans_medium);
        collapsingToolbar.setCollapsedTitleTextColor(Color.BLACK);
        collapsingToolbar.setExpandedTitleColor(Color.BLACK);
        collapsingToolbar.setCollapsedTitleTypeface(type);
        collapsingToolbar.setExpandedTitleTypeface(type);

        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedTextAppearance); // Set the text appearance for the collapsed state
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedTextAppearance);   // Set the text appearance for the expanded state



        // Paid users get the outer container hidden; otherwise the shimmer runs and the banner
        // loads into the inner ad_container FrameLayout, whose local variable shadows the field.
        if (Constant.getPurchaseValueFromPref(this)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
            ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_frame_layout);
            shimmerFrameLayout.startShimmer();
            FrameLayout adContainer = findViewById(R.id.ad_container);
            BannerAds.getInstance().loadBanner(this, adContainer, shimmerFrameLayout);
        }

        // extraKeyButton is the only view here with its own listener object rather than this
        // activity.
        extraKeyButton.setOnClickListener(new SpeedDialCloseClickListener(this));
    }

    @Override
    public void onClick(View view) {
        // Each branch looks the view up again and compares references; 0, * and # are refused with
        // a toast and leave selectedSpeedSlot as it was.
        if (view == findViewById(R.id.zero_key)) {
            Toast.makeText(this, "0 can not be set on speed dial", Toast.LENGTH_SHORT).show();
        } else if (view == findViewById(R.id.star_key_hint)) {
            Toast.makeText(this, "* can not be set on speed dial", Toast.LENGTH_SHORT).show();
        } else if (view == findViewById(R.id.hash_key_hint)) {
            Toast.makeText(this, "# can not be set on speed dial", Toast.LENGTH_SHORT).show();
        } else if (view == findViewById(R.id.one_key)) {
            // A digit key sets the slot first and then opens the dialog for its word key: the five
            // key gives slot 5 and key "five".
            selectedSpeedSlot = 1;
            showAssignDialog("one");
        } else if (view == findViewById(R.id.two_key)) {
            selectedSpeedSlot = 2;
            showAssignDialog("two");
        } else if (view == findViewById(R.id.three_key)) {
            selectedSpeedSlot = 3;
            showAssignDialog("three");
        } else if (view == findViewById(R.id.four_key)) {
            selectedSpeedSlot = 4;
            showAssignDialog("four");
        } else if (view == findViewById(R.id.five_key)) {
            selectedSpeedSlot = 5;
            showAssignDialog("five");
        } else if (view == findViewById(R.id.six_key)) {
            selectedSpeedSlot = 6;
            showAssignDialog("six");
        } else if (view == findViewById(R.id.seven_key)) {
            selectedSpeedSlot = 7;
            showAssignDialog("seven");
        } else if (view == findViewById(R.id.eight_key)) {
            selectedSpeedSlot = 8;
            showAssignDialog("eight");
        } else if (view == findViewById(R.id.nine_key)) {
            selectedSpeedSlot = 9;
            showAssignDialog("nine");
        }
    }
}
