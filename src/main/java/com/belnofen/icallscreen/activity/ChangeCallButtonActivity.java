/*
 * Lists call-button styles fetched from a remote API. onCreate sets up the collapsing toolbar with
 * the acme font, and shows a banner ad unless the purchase flag is set. It picks a list type from
 * the "activityindividual" extra and enqueues the Retrofit request with a MultiCallbackHandler
 * that receives this activity. The adapter is built over the callButtons list with that list type,
 * scrolling goes to a ScrollListener, and the save row finishes through its own listener. onResume
 * re-binds the adapter.
 */
package com.belnofen.icallscreen.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.adapter.ButtonStyleAdapter;
import com.belnofen.icallscreen.admanager.BannerAds;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.interfaces.ApiInterface;
import com.belnofen.icallscreen.listeners2.FinishChangeCallButtonListener;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler;
import com.belnofen.icallscreen.network.RetrofitClient;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.wallpaper.ScrollListener;

import java.util.ArrayList;

import retrofit2.Call;

@SuppressLint("SuspiciousIndentation")
public class ChangeCallButtonActivity extends BaseActivity {


    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerFrameLayout;
    public Toolbar toolbar;
    public LinearLayout linearLayout;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public int lastVisibleItemIndex;


    /**
     * This list is passed to the adapter in onCreate. It starts empty when the adapter is
     * attached.
     */
    public final ArrayList callButtons = new ArrayList<>();
    public String listType;

    public ButtonStyleAdapter adapter;
    public RelativeLayout nativeAdLayout, bannerAdView;
    public int loadOffset;

    public boolean isLoaded = true;

    public LinearLayoutManager layoutManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_call_button);
        PreferenceManager.Companion.init(this);
        getSharedPreferences("myprefs", MODE_PRIVATE);
        recyclerView = findViewById(R.id.call_button_list);
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
        // The list shimmer starts at once and runs while the request is in flight.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        toolbar = findViewById(R.id.toolbar);
        linearLayout = findViewById(R.id.saveCallButton);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        nativeAdLayout = findViewById(R.id.native_ad_layout);
        bannerAdView = findViewById(R.id.banner_ad_layout);

        setToolbar(toolbar);
        collapsingToolbarLayout.setTitle("Change Call Button");

        Typeface typeface = ResourcesCompat.getFont(ChangeCallButtonActivity.this, R.font.acme);
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.black_60TextColor));
        collapsingToolbarLayout.setExpandedTitleColor(Color.BLACK);

// Set typeface
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);
        collapsingToolbarLayout.setExpandedTitleTypeface(typeface);
// Set title appearance
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedTitleTextAppearance);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedTitleTextAppearance);



        Intent intent = getIntent();
        String activityName = intent.getStringExtra("activityindividual");


        // With the purchase flag set, the banner area is hidden. Otherwise the banner's own
        // shimmer starts: the local variable here shadows the list shimmer field and is a separate
        // view. BannerAds then loads into the placeholder frame.
        if (Constant.getPurchaseValueFromPref(this)) {
            bannerAdView.setVisibility(View.GONE);

        } else {

            bannerAdView.setVisibility(View.VISIBLE);
            ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_view_container_banner);
            shimmerFrameLayout.startShimmer();

            FrameLayout adView = findViewById(R.id.FLadplaceholder);
            BannerAds.getInstance().loadBanner(this, adView, shimmerFrameLayout);

        }

        // A non-null, non-empty extra selects "individual". A missing or empty extra selects
        // "allcotacts". The result is passed to the adapter.
        if (activityName != null && !activityName.isEmpty()) {
            listType = "individual";


        } else {
            listType = "allcotacts";

        }


        // The request is built from the shared Retrofit client.
        Call call = RetrofitClient.getClient().create(ApiInterface.class).getcall_button();


        // enqueue runs the request off the main thread, and the response goes to the handler
        // created with selector 1 and this activity.
        call.enqueue(new MultiCallbackHandler(1, this));

        // The adapter is created after the request is enqueued. Both the adapter and the layout
        // manager are stored in public fields.
        adapter = new ButtonStyleAdapter(ChangeCallButtonActivity.this,"ONLINE_CHANGE_BUTTON_ADAPTER", callButtons, listType);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The scroll listener is created with selector 3 and this activity.
        recyclerView.setOnScrollListener(new ScrollListener(3, this));
        linearLayout.setOnClickListener(new FinishChangeCallButtonListener(this));


    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every row is re-bound each time the screen resumes. The null check covers a resume
        // without a completed onCreate.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


}
