/*
 * Shows the button-style screen: a two-column grid of keypad categories under a collapsing
 * toolbar, with a banner ad for users who have not purchased. onCreate builds the views, decides
 * from saved preferences whether the preview image is shown, starts an asynchronous API request
 * whose response goes to a ResultCallback, and wires the grid's adapter, span lookup and scroll
 * listener. onResume repeats the preview-image check and refreshes the adapter, so preferences
 * saved while the screen was in the background are reflected when it returns.
 */
package com.belnofen.icallscreen.activity;

import com.belnofen.icallscreen.R;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belnofen.icallscreen.adapter.KeypadCategoryAdapter;
import com.belnofen.icallscreen.admanager.BannerAds;
import com.belnofen.icallscreen.network.RetrofitClient;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.base.ResultCallback;
import com.belnofen.icallscreen.database.ThemeDatabaseHelper;
import com.belnofen.icallscreen.interfaces.ApiInterface;
import com.belnofen.icallscreen.listeners.CallActionListener2;
import com.belnofen.icallscreen.listeners2.ButtonBGFinishListener;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.SP_Helper;
import com.belnofen.icallscreen.wallpaper.ScrollListener;
import com.belnofen.icallscreen.wallpaper.SpanSizeProvider;

import java.util.ArrayList;

public class ButtonBGActivity extends BaseActivity implements CallActionListener2 {
    public KeypadCategoryAdapter themeAdapter;
    public int itemWidth, itemHeight;
    public ImageView previewImage;
    public CollapsingToolbarLayout collapsingToolbar;
    public Toolbar toolbar;
    public LinearLayout buttonContainer;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView recyclerView;
    public RelativeLayout bottomOverlay, topOverlay;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * The same list object is handed to KeypadCategoryAdapter in onCreate, and the adapter is
     * redrawn from it in onResume.
     */
    public final ArrayList itemList = new ArrayList<>();
    public boolean firstLaunch = true;
    public ThemeDatabaseHelper database;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_button_bg);
        previewImage = findViewById(R.id.preview_image);
        shimmerLayout = findViewById(R.id.shimmer_layout);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        ContextCompat.getColor(this, R.color.buttons_bg_status_color);
        topOverlay = findViewById(R.id.top_overlay);
        bottomOverlay = findViewById(R.id.ad_container_7a);
        // The banner is loaded only when no purchase flag is saved. The shimmer placeholder runs
        // while BannerAds fills ad_container; purchasers get the whole bottom area hidden instead.
        if (!Constant.getPurchaseValueFromPref(ButtonBGActivity.this)) {
            bottomOverlay.setVisibility(View.VISIBLE);
            ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_frame_layout);
            shimmerFrameLayout.startShimmer();
            FrameLayout layoutBanner = findViewById(R.id.ad_container);
            BannerAds.getInstance().loadBanner(this, layoutBanner, shimmerFrameLayout);
        } else bottomOverlay.setVisibility(View.GONE);
        NestedScrollView scrollView = findViewById(R.id.scroll_view_04);
        database = new ThemeDatabaseHelper(this);
        toolbar = findViewById(R.id.toolbar_47);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar_e6);
        setSupportActionBar(toolbar);
        // init sp
        PreferenceManager.Companion.init(this);
        String title = "Button Style";
        collapsingToolbar.setTitle(title);

        buttonContainer = findViewById(R.id.button_container);

        Typeface tf = ResourcesCompat.getFont(this, R.font.googlesans_medium);
        collapsingToolbar.setCollapsedTitleTextColor(Color.BLACK);
        collapsingToolbar.setExpandedTitleColor(Color.BLACK);
        collapsingToolbar.setCollapsedTitleTypeface(tf);
        collapsingToolbar.setExpandedTitleTypeface(tf);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedTextAppearance);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedTextAppearance);
        // The preview image is hidden when a keypad color is saved and COLOR_SELECT is true, or
        // when no color is saved and CONSOLE is non-empty. For example, COLOR=0 and CONSOLE=""
        // keeps it visible. 0 means "no color", so a saved color whose int value is 0 counts as
        // unset.
        if (SP_Helper.getIntValueFromSharedprefrence(ButtonBGActivity.this, SP_Helper.COLOR, 0) != 0) {
            boolean select = SP_Helper.getbooleanValueFromSharedprefrence(ButtonBGActivity.this, SP_Helper.COLOR_SELECT, false);
            if (select) {
                previewImage.setVisibility(View.GONE);
            } else {
                previewImage.setVisibility(View.VISIBLE);
            }
        } else {
            String sptheme = SP_Helper.getValueFromSharedprefrence(ButtonBGActivity.this, SP_Helper.CONSOLE, "");
            if (!sptheme.equals("")) {
                previewImage.setVisibility(View.GONE);
            } else previewImage.setVisibility(View.VISIBLE);
        }
        // Taps on the button container go to ButtonBGFinishListener, which receives this activity.
        buttonContainer.setOnClickListener(new ButtonBGFinishListener(this));
        recyclerView = findViewById(R.id.recycler_view_9c);

        // set layout manager
        gridLayoutManager = new GridLayoutManager(this, 2);

        // enqueue returns at once and the callback is delivered later on the main thread. The
        // layout manager and adapter set below are therefore in place before the response is
        // handled. The 25 is passed to ResultCallback unchanged.
        RetrofitClient.getClient().create(ApiInterface.class).geTesting().enqueue(new ResultCallback(25, this));
        recyclerView.setLayoutManager(gridLayoutManager);

        // set adapter
        themeAdapter = new KeypadCategoryAdapter(itemList, this, this);
        // span size lookup for the grid
        gridLayoutManager.setSpanSizeLookup(new SpanSizeProvider(2, this));
        // SpanSizeProvider and ScrollListener both receive 2, the same span count as the
        // GridLayoutManager. Changing the column count means changing all three together.
        recyclerView.setAdapter(themeAdapter);
        recyclerView.setOnScrollListener(new ScrollListener(2, this));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Item clicks reported through CallActionListener2 have no effect on this screen.
     */
    @Override
    public final void onItemClick(int counter) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This is the same visibility rule as in onCreate and must be kept in step with it.
        // Running it on every resume picks up COLOR, COLOR_SELECT or CONSOLE values saved while
        // the activity was in the background.
        int themeKeypadColor = SP_Helper.getIntValueFromSharedprefrence(ButtonBGActivity.this, SP_Helper.COLOR, 0);
        if (themeKeypadColor != 0) {
            boolean select = SP_Helper.getbooleanValueFromSharedprefrence(ButtonBGActivity.this, SP_Helper.COLOR_SELECT, false);
            if (select) {
                previewImage.setVisibility(View.GONE);
            } else {
                previewImage.setVisibility(View.VISIBLE);
            }
        } else {
            String sptheme = SP_Helper.getValueFromSharedprefrence(ButtonBGActivity.this, SP_Helper.CONSOLE, "");
            if (!sptheme.equals("")) {
                previewImage.setVisibility(View.GONE);
            } else previewImage.setVisibility(View.VISIBLE);
        }
        // notifyDataSetChanged rebinds every grid item, so items can show the newly saved
        // selection.
        if (themeAdapter != null) {
            themeAdapter.notifyDataSetChanged();
        }
    }

}
