/*
 * Lists ringtones fetched from a remote API. onCreate starts a shimmer placeholder and enqueues
 * the getRingtone request with MultiCallbackHandler2, which is given this activity. It then builds
 * a RingtoneAdapter by assigning its fields directly, with jsonObjectList as the items, and
 * attaches a ScrollListener. The adapter's static sharedPlayer is stopped when the user goes back.
 * onActivityResult reports, for request code 155, whether the write-settings permission is now
 * granted.
 */
package com.belnofen.icallscreen.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.admanager.BannerAds;
import com.belnofen.icallscreen.wallpaper.ScrollListener;
import com.belnofen.icallscreen.database.ThemeDatabaseHelper;
import androidx.core.content.res.ResourcesCompat;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.network.RetrofitClient;
import com.belnofen.icallscreen.interfaces.ApiInterface;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.Utils;
import com.belnofen.icallscreen.listeners2.RingtoneBackListener;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler2;
import com.belnofen.icallscreen.adapter.RingtoneAdapter;

import java.util.ArrayList;

public class RingtoneActivity extends BaseActivity {

    public LinearLayout LAY_HEADER;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Raw-typed and final, and handed to the adapter as its items, so the adapter and this
     * activity read the same list.
     */
    public final ArrayList jsonObjectList = new ArrayList<>();
    public RingtoneAdapter ringtoneAdapter;

    public CollapsingToolbarLayout CollapsingToolbarLayout;
    public Toolbar toolbar;
    public RelativeLayout bannerContainer, bannerContainer1;
    public ThemeDatabaseHelper databaseHelper;
    public ShimmerFrameLayout container;
    public boolean isLoading = true;
    public int lastVisibleItem, totalItemComplete;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_open);

        recyclerView = findViewById(R.id.ringtoneRV);
        LAY_HEADER = findViewById(R.id.LAY_HEADER);
        toolbar = findViewById(R.id.toolbar);
        // The placeholder shimmer starts before the request is sent.
        container = findViewById(R.id.shimmer_layout);
        container.startShimmer();
        CollapsingToolbarLayout = findViewById(R.id.CollapsingToolbarLayout);


        setSupportActionBar(toolbar);
        CollapsingToolbarLayout.setTitle("Ringtones");

        bannerContainer = findViewById(R.id.top_overlay);
        bannerContainer1 = findViewById(R.id.banner_container);

        Typeface font = ResourcesCompat.getFont(this, R.font.sf_uidisplayheavy);
        CollapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.black));
        CollapsingToolbarLayout.setExpandedTitleColor(Color.BLACK);
        CollapsingToolbarLayout.setCollapsedTitleTypeface(font);
        CollapsingToolbarLayout.setExpandedTitleTypeface(font);
        CollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsingToolbarTitle);
        CollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.CollapsingToolbarTitleExpended);


        databaseHelper = new ThemeDatabaseHelper(this);

        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);


        // The integer 6 and this activity go to the shared handler class. enqueue returns at once,
        // and Retrofit delivers callbacks on the main thread after onCreate finishes, so
        // ringtoneAdapter is already assigned when the response is handled.
        apiInterface.getRingtone().enqueue(new MultiCallbackHandler2(6, this));

        PreferenceManager.Companion.init(this);

        layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        Object variable = RingtoneAdapter.sharedPlayer;
        // The adapter is configured through public fields rather than a constructor, so activity,
        // items and context must all be set before setAdapter lets it bind rows.
        RingtoneAdapter adapter = new RingtoneAdapter();
        adapter.activity = this;
        adapter.items = jsonObjectList;
        adapter.context = this;
        ringtoneAdapter = adapter;
        recyclerView.setAdapter(adapter);
        // The scroll listener gets the integer 5 and this activity.
        recyclerView.setOnScrollListener(new ScrollListener(5, this));
        LAY_HEADER.setOnClickListener(new RingtoneBackListener(this));

        // Same banner rule as the other screens: hidden after a purchase, otherwise a local
        // shimmer, separate from the field of the same name, runs while BannerAds loads.
        if (Constant.getPurchaseValueFromPref(this)) {
            bannerContainer1.setVisibility(View.GONE);
        } else {
            bannerContainer1.setVisibility(View.VISIBLE);
            ShimmerFrameLayout container = findViewById(R.id.shimmerContainer);
            container.startShimmer();
            FrameLayout adContainerView = findViewById(R.id.banner_container_native);
            BannerAds.getInstance().loadBanner(this, adContainerView, container);
        }
    }


    @Override
    public final void onBackPressed() {
        // Reads the adapter's static player directly, so a player must already exist here.
        // Playback is stopped before leaving so audio does not continue after this screen closes.
        MediaPlayer audioPlayer = RingtoneAdapter.sharedPlayer;
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
        // finish is called in place of super.onBackPressed.
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings.System.canWrite reports whether the write-settings permission is granted after
        // returning from that request, and the toast tells the user whether to retry setting the
        // ringtone.
        if (requestCode == 155) {
            if (Settings.System.canWrite(this)) {
                Utils.displayToast(this, "Check Again To Set");
            } else {
                Utils.displayToast(this, "You Didn't allow the Important permission !");
            }
        }
    }
}
