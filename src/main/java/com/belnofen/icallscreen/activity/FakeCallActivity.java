/*
 * Runs a screen whose content area holds six panels, one of them shown at a time. onCreate shows
 * or hides a banner according to the stored purchase flag, binds the views, and creates helper
 * objects that share one PrefManager and one ActivityResultHolder. It then builds one tappable row
 * per timer duration and attaches a listener object to each button. showPanel is the single place
 * that swaps the visible panel and the header text, and onBackPressed uses it to return to
 * mainPanel from any other panel before the system back handling runs.
 */
package com.belnofen.icallscreen.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.dialogs.FakeCallRecentsPanel;
import com.belnofen.icallscreen.ringtone.RingtoneSettingsDelegate;
import com.belnofen.icallscreen.incall.CallInputController;
import com.belnofen.icallscreen.incall.DurationClickListener;
import com.belnofen.icallscreen.incall.FakeCallViews;
import com.belnofen.icallscreen.timer.TimerHolder;
import com.belnofen.icallscreen.mode.StartForResultContract;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.activityresult.ActivityResultHolder;
import com.belnofen.icallscreen.admanager.BannerAds;
import com.belnofen.icallscreen.listeners.AppBarOffsetListener;
import com.belnofen.icallscreen.listeners2.FakeCallBackListener;
import com.belnofen.icallscreen.listeners2.FakeCallRefreshListener;
import com.belnofen.icallscreen.listeners2.FakeCallPrimaryClickListener;
import com.belnofen.icallscreen.listeners2.FakeCallSecondaryClickListener;
import com.belnofen.icallscreen.listeners2.RecentsClickListener;
import com.belnofen.icallscreen.listeners2.FakeCallClickListener;
import com.belnofen.icallscreen.listeners2.CallSchedulerClickListener;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PrefManager;

public class FakeCallActivity extends BaseActivity {

    /**
     * All view fields are assigned in onCreate and are null until then, so showPanel and
     * onBackPressed must not run before onCreate has finished.
     */
    public RelativeLayout adContainer, callerCard;
    public MaterialTextView titleText, subtitleText, backButton, headerSubtitle, headerTitle;
    public com.google.android.material.appbar.AppBarLayout appBarLayout;
    public Toolbar toolbar;
    public View divider;
    public RelativeLayout muteButton, keypadButton, recordButton, endCallButton;

    public LinearLayout mainPanel, contactPanel, ringPanel, callPanel;
    public RelativeLayout endPanel, speakerButton, settingsPanel;

    /**
     * Built in the constructor rather than in onCreate, so it already exists when onCreate hands
     * this same instance to both CallInputController and RingtoneSettingsDelegate.
     */
    public final ActivityResultHolder callController;
    public CallInputController callInputController;
    public FakeCallRecentsPanel dialogHelper;
    public PrefManager prefManager;

    public FakeCallActivity() {
        StartForResultContract callModeConfig = new StartForResultContract(1);
        callController = new ActivityResultHolder(this, callModeConfig);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_call);

        // Ads loading
        adContainer = findViewById(R.id.adContainer);
        // When the purchase flag is set the ad area is removed from layout; otherwise the shimmer
        // placeholder starts and is passed to the banner loader together with the frame that
        // receives the banner.
        if (Constant.getPurchaseValueFromPref(this)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
            ShimmerFrameLayout container = findViewById(R.id.shimmer_container_banner);
            container.startShimmer();
            FrameLayout frameLayout = findViewById(R.id.bannerContainer);
            BannerAds.getInstance().loadBanner(this, frameLayout, container);
        }

        callerCard = findViewById(R.id.callerCard);
        titleText = findViewById(R.id.titleText);
        subtitleText = findViewById(R.id.subtitleText);
        backButton = findViewById(R.id.backButton);
        headerSubtitle = findViewById(R.id.headerSubtitle);
        toolbar = findViewById(R.id.toolbar_general);
        headerTitle = findViewById(R.id.headerTitle);
        appBarLayout = findViewById(R.id.appBarLayout);
        divider = findViewById(R.id.divider);

        muteButton = findViewById(R.id.muteButton);
        keypadButton = findViewById(R.id.keypadButton);
        recordButton = findViewById(R.id.recordButton);
        endCallButton = findViewById(R.id.endCallButton);

        mainPanel = findViewById(R.id.mainPanel);
        contactPanel = findViewById(R.id.contactPanel);
        ringPanel = findViewById(R.id.ringPanel);
        callPanel = findViewById(R.id.callPanel);
        endPanel = findViewById(R.id.endPanel);
        speakerButton = findViewById(R.id.speakerButton);
        settingsPanel = findViewById(R.id.settingsPanel);

        prefManager = new PrefManager(FakeCallActivity.this);

        // onBackPressed reads nameInput and numberInput from this controller, so it has to be
        // created here before any back press can arrive.
        callInputController = new CallInputController(FakeCallActivity.this, titleText, prefManager, callController);

        dialogHelper = new FakeCallRecentsPanel(FakeCallActivity.this);

        // Neither instance is stored in a field, so nothing in this class can reach these two
        // objects after construction.
        new RingtoneSettingsDelegate(FakeCallActivity.this, prefManager, callController);
        new FakeCallViews(FakeCallActivity.this, subtitleText, prefManager);

        // One TimerHolder is shared by every duration row built below.
        TimerHolder timerHelper = new TimerHolder(2, false);
        LinearLayout timersList = findViewById(R.id.scheduledTimersContainer);
        // Clears the container first so the rows added below are its only children.
        timersList.removeAllViews();

        // names and durations are parallel arrays read with the same index, and the loop is
        // bounded by names.length, so a name added without a matching duration throws
        // ArrayIndexOutOfBoundsException. Durations are in milliseconds; for example, index 3
        // pairs "5 minute" with 5 * 60_000 = 300,000.
        String[] names = {"10 second", "30 second", "1 minute", "5 minute", "10 minute", "30 minute"};
        long[] durations = {
                10_000, 30_000, 60_000, 5 * 60_000, 10 * 60_000, 30 * 60_000
        };

        for (int i = 0; i < names.length; i++) {
            String type = names[i];
            long duration = durations[i];

            // Inflating with a null parent means the layout_ attributes on the row's root are
            // ignored, and addView then gives the row default layout params.
            View itemView = getLayoutInflater().inflate(R.layout.item_sessions, null);


            timersList.addView(itemView);
            MaterialTextView timerName = itemView.findViewById(R.id.txt_title);
            timerName.setText(type);
            // Each row's listener captures that row's own duration while sharing the single
            // timerHelper.
            timerName.setOnClickListener(new DurationClickListener(timerHelper, duration, this));
        }

        callerCard.setOnClickListener(new FakeCallBackListener(this));

        muteButton.setOnClickListener(new FakeCallRefreshListener(this));

        keypadButton.setOnClickListener(new FakeCallPrimaryClickListener(this));

        recordButton.setOnClickListener(new FakeCallSecondaryClickListener(this));

        endCallButton.setOnClickListener(new RecentsClickListener(this));

        speakerButton.setOnClickListener(new FakeCallClickListener(this));

        backButton.setOnClickListener(new CallSchedulerClickListener(this));

        // --- AppBar Collapse/Expand Animation ---
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, 5));
    }


    // --- Helper: Switch Panels ---
    public final void showPanel(View panel, int titleVis, int subtitleVis, String title, int backVis) {
        // All six panels are hidden before the requested one is shown, so afterwards only that
        // panel is visible; a view that is not one of the six leaves every panel hidden.
        mainPanel.setVisibility(View.GONE);
        contactPanel.setVisibility(View.GONE);
        ringPanel.setVisibility(View.GONE);
        callPanel.setVisibility(View.GONE);
        endPanel.setVisibility(View.GONE);
        settingsPanel.setVisibility(View.GONE);

        titleText.setVisibility(titleVis);
        subtitleText.setVisibility(subtitleVis);
        backButton.setVisibility(backVis);

        panel.setVisibility(View.VISIBLE);

        // The same string goes to both the header title and the header subtitle.
        headerTitle.setText(title);
        headerSubtitle.setText(title);

        // Expands the app bar without animation so each newly shown panel starts with the header
        // fully open.
        appBarLayout.setExpanded(true, false);
    }


    @Override
    public final void onBackPressed() {

        // mainPanel is left out of the check below, so a back press while mainPanel is showing
        // falls through to the system handling.
        View dashboardPanel = mainPanel;


        // check if any panel is visible except mainPanel

        boolean isPanelVisible =
                contactPanel.getVisibility() == View.VISIBLE
                        || ringPanel.getVisibility() == View.VISIBLE
                        || callPanel.getVisibility() == View.VISIBLE
                        || endPanel.getVisibility() == View.VISIBLE
                        || settingsPanel.getVisibility() == View.VISIBLE;

        if (isPanelVisible) {
            // hide keyboard
            View currentFocus = null;

            // The number field is checked second, so if both checks passed it would be the one
            // used; its window token is what the keyboard is hidden from.
            if (callInputController.nameInput.hasFocus()) {
                currentFocus = callInputController.nameInput;
            }
            if (callInputController.numberInput.hasFocus()) {
                currentFocus = callInputController.numberInput;
            }
            if (currentFocus != null) {
                // The input method service is fetched through the controller's activity reference
                // rather than through this activity.
                InputMethodManager imm = (InputMethodManager) callInputController.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }

            // Returns to the main panel with title and subtitle hidden and the back button
            // visible; the activity itself is not closed.
            showPanel(dashboardPanel, View.GONE, View.GONE, getString(R.string.truecaller_assistant), View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

}
