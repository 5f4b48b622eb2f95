/*
 * Shows a settings screen with a collapsing toolbar titled "General" and three tappable rows.
 * onCreate sets the toolbar as the action bar, applies one font and two text appearances to the
 * collapsed and expanded titles, and shows a banner with a shimmer placeholder unless the stored
 * purchase flag says otherwise. Each row receives its own listener object, which is given this
 * activity.
 */
package com.belnofen.icallscreen.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.admanager.BannerAds;
import androidx.core.content.res.ResourcesCompat;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.listeners2.GeneralSimSelectionListener;
import com.belnofen.icallscreen.listeners2.GeneralFinishListener;
import com.belnofen.icallscreen.listeners2.GeneralDataRoamingListener;
import com.belnofen.icallscreen.utils.Constant;

public class GeneralActivity extends BaseActivity {

    public LinearLayout feedbackLayout;
    public RelativeLayout shareLayout, rateLayout, adContainer;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general);

        //*********************************************************************
        //toolbar
        //*********************************************************************

        toolbar = findViewById(R.id.toolbar_general);
        collapsingToolbar = findViewById(R.id.collapse_toolbar_general);
        // The toolbar becomes the support action bar, while the visible title is set on the
        // collapsing layout that wraps it.
        setSupportActionBar(toolbar);
        collapsingToolbar.setTitle("General");


        //*********************************************************************
        //feedback
        //*********************************************************************
        feedbackLayout = findViewById(R.id.feedback_layout);
        adContainer = findViewById(R.id.adContainer);
        shareLayout = findViewById(R.id.share_layout);
        rateLayout = findViewById(R.id.rate_layout);


        // ResourcesCompat.getFont throws Resources.NotFoundException if the font resource cannot
        // be retrieved, so a missing font fails here rather than falling back to a default.
        Typeface typeface = ResourcesCompat.getFont(GeneralActivity.this,
                R.font.productsans_medium);
        collapsingToolbar.setCollapsedTitleTypeface(typeface);
        collapsingToolbar.setExpandedTitleTypeface(typeface);
        // The collapsed and expanded states use different text styles but the same typeface, which
        // is set just above.
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.textViewAppearance);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.textViewAppearance2);

        // The shimmer view is looked up before the branch but is only started when ads are shown;
        // on the purchased path the whole ad container is GONE.
        ShimmerFrameLayout container = findViewById(R.id.shimmer_container_banner);
        if (Constant.getPurchaseValueFromPref(this)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);

            container.startShimmer();
            FrameLayout frameLayout = findViewById(R.id.bannerContainer);
            BannerAds.getInstance().loadBanner(this, frameLayout, container);
        }

        // The listener classes' names do not match the rows they are attached to; their behaviour
        // is defined only by those classes.
        shareLayout.setOnClickListener(new GeneralSimSelectionListener(this));

        feedbackLayout.setOnClickListener(new GeneralFinishListener(this));

        rateLayout.setOnClickListener(new GeneralDataRoamingListener(this));
    }
}
