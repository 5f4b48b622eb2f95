/*
 * Lets the user pick which SIM outgoing calls use. It shows a row for each active slot and an
 * "ask" row only when both slots are active. onCreate sets up the collapsing toolbar and, unless
 * the stored purchase flag is set, a banner ad. It then derives an initial choice from the
 * detected SIMs and overrides it with the saved "simpref" value. The choice is held in selectedSim
 * and the three checkboxes, which uncheckAll clears before each one is ticked; the row, checkbox
 * and help-text listeners are all constructed with this activity, whose fields are public.
 */
package com.belnofen.icallscreen.activity;

import com.belnofen.icallscreen.R;

import android.graphics.Typeface;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belnofen.icallscreen.admanager.BannerAds;
import androidx.core.content.res.ResourcesCompat;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PrefManager;
import com.belnofen.icallscreen.listeners2.FinishSimSelectionListener;
import com.belnofen.icallscreen.listeners2.SimSelectionSim1Listener;
import com.belnofen.icallscreen.listeners2.SimSelectionSimOneListener;
import com.belnofen.icallscreen.listeners2.SimSelectionSim2Listener;
import com.belnofen.icallscreen.listeners2.SimSelectionSim2ClickListener;
import com.belnofen.icallscreen.listeners2.SimSelectionAksListener;
import com.belnofen.icallscreen.listeners2.SimAskClickListener;
import com.belnofen.icallscreen.listeners2.SimSaveClickListener;

public class SimSelectionActivity extends BaseActivity {
    public RelativeLayout sim1Row, sim2Row, askRow, noSimRow;
    public PrefManager prefManager;
    public LinearLayout simHeaderLayout;
    /**
     * One of "sim1", "sim2" or "ask", the same strings compared against the saved "simpref"; it
     * starts as "ask" until onCreate resolves it.
     */
    public String selectedSim = "ask";
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbar;
    public static final int defaultSimSlot = 0;
    public CheckBox sim1CheckBox, sim2CheckBox, askCheckBox;
    public TextView helpText;
    /**
     * The raw "simpref" value read in onCreate, kept apart from selectedSim, which differs when
     * the saved slot is not active.
     */
    public String savedSimPref;
    public RelativeLayout adContainer;

    /**
     * Clears all three boxes so that the single setChecked after each call leaves exactly one
     * ticked.
     */
    public final void uncheckAll() {
        sim1CheckBox.setChecked(false);
        sim2CheckBox.setChecked(false);
        askCheckBox.setChecked(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sim_selection_activity);

        // Initialize preference manager
        prefManager = new PrefManager(this);

        toolbar = findViewById(R.id.toolbar_47);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar_e6);
        setSupportActionBar(toolbar);

        collapsingToolbar.setTitle("Select Sim");

        // Initialize views
        simHeaderLayout = findViewById(R.id.sim_header_layout);
        adContainer = findViewById(R.id.ad_container_7a);
        askRow = findViewById(R.id.ask_row);
        sim2Row = findViewById(R.id.sim2_row);
        sim1Row = findViewById(R.id.sim1_row);
        noSimRow = findViewById(R.id.no_sim_row);
        helpText = findViewById(R.id.help_text);

        Typeface type = ResourcesCompat.getFont(this, R.font.googlesans_medium);
        collapsingToolbar.setCollapsedTitleTypeface(type);
        collapsingToolbar.setExpandedTitleTypeface(type);

        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedTextAppearance); // Set the text appearance for the collapsed state
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedTextAppearance);   // Set the text appearance for the expanded state


        // Paid users get the outer ad container hidden; others see a shimmer placeholder while the
        // banner loads into the inner FrameLayout.
        boolean isPaidUser = Constant.getPurchaseValueFromPref(this);

        ShimmerFrameLayout bannerShimmer = findViewById(R.id.shimmer_frame_layout);
        if (isPaidUser) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
            bannerShimmer.startShimmer();

            // This local FrameLayout shadows the adContainer field and is a different view,
            // ad_container rather than ad_container_7a.
            FrameLayout adContainer = findViewById(R.id.ad_container);
            BannerAds.getInstance().loadBanner(this, adContainer, bannerShimmer);
        }

        // Back navigation
        simHeaderLayout.setOnClickListener(new FinishSimSelectionListener(this));

        // Variables initialization
        sim1CheckBox = findViewById(R.id.sim1_check_box);
        sim2CheckBox = findViewById(R.id.sim2_check_box);
        askCheckBox = findViewById(R.id.ask_check_box);

        uncheckAll();

        // Fetch current SIM states
        SubscriptionManager subscriptionManager =
                (SubscriptionManager) getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE);

        SubscriptionInfo simslot1 = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
        SubscriptionInfo simslot2 = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1);

        // All rows start hidden. The checks below reveal one row per active slot and the ask row
        // only when both are active, and later checks win, so two SIMs end on "ask".
        sim1Row.setVisibility(View.GONE);
        sim2Row.setVisibility(View.GONE);
        askRow.setVisibility(View.GONE);

        if (simslot1 != null) {
            sim1Row.setVisibility(View.VISIBLE);
            uncheckAll();
            sim1CheckBox.setChecked(true);
            selectedSim = "sim1";
        }

        if (simslot2 != null) {
            sim2Row.setVisibility(View.VISIBLE);
            uncheckAll();
            sim2CheckBox.setChecked(true);
            selectedSim = "sim2";
        }

        if (simslot1 != null && simslot2 != null) {
            askRow.setVisibility(View.VISIBLE);
            uncheckAll();
            askCheckBox.setChecked(true);
            selectedSim = "ask";
        }

        // Load the saved SIM preference
        savedSimPref = prefManager.getString("simpref", "ask");
        Log.e("TAG", "onCreate: " + savedSimPref);
        // An "ask" preference ticks askCheckBox even when askRow is hidden because fewer than two
        // SIMs are active.
        if (savedSimPref.equals("ask")) {
            uncheckAll();
            askCheckBox.setChecked(true);
            selectedSim = "ask";
        } else if (savedSimPref.equals("sim1")) {
            if (simslot1 != null) {
                uncheckAll();
                sim1CheckBox.setChecked(true);
                selectedSim = "sim1";

            } else {
                uncheckAll();
                sim2CheckBox.setChecked(true);
                selectedSim = "sim2";
            }
        } else {
            uncheckAll();
            if (simslot2 != null) {
                sim2CheckBox.setChecked(true);
                selectedSim = "sim2";
            } else {
                sim1CheckBox.setChecked(true);
                selectedSim = "sim1";
            }
        }

        // If no sim card is present
        if (simslot1 == null && simslot2 == null) {
            askRow.setVisibility(View.GONE);
            sim1Row.setVisibility(View.GONE);
            sim2Row.setVisibility(View.GONE);
            noSimRow.setVisibility(View.VISIBLE);
        }

        // Rows and CheckBoxes
        sim1Row.setOnClickListener(new SimSelectionSim1Listener(this));
        sim1CheckBox.setOnClickListener(new SimSelectionSimOneListener(this));

        sim2Row.setOnClickListener(new SimSelectionSim2Listener(this));
        sim2CheckBox.setOnClickListener(new SimSelectionSim2ClickListener(this));

        askRow.setOnClickListener(new SimSelectionAksListener(this));
        askCheckBox.setOnClickListener(new SimAskClickListener(this));

        helpText.setOnClickListener(new SimSaveClickListener(this));
    }
}
