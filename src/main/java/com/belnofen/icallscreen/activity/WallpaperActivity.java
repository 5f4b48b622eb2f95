/*
 * Hosts the wallpaper picker: a two-tab pager labelled Video and Photo, backed by
 * CallerItemHolder, a banner for users who have not bought, and handling of several picker
 * results. onActivityResult branches on the request code. 115 stores a picked video URI, 121 and
 * 114 change the static SettingsScreen.dialerIcon image on success, and 123 decodes a picked image
 * into BitmapHolder.bitmap and opens CropActivity. Only 115 is requested in this class. Back and
 * destroy both dismiss the shared ThemeAdapter.wallpaperDialog when it exists.
 */
package com.belnofen.icallscreen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.admanager.BannerAds;
import com.belnofen.icallscreen.incall.ConnectivityReceiver;
import com.belnofen.icallscreen.incall.SettingsScreen;
import com.belnofen.icallscreen.tabs.TabSelectionListener;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.crop.CropActivity;
import com.belnofen.icallscreen.imaging.BitmapHolder;
import androidx.fragment.app.FragmentManager;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.SP_Helper;
import com.belnofen.icallscreen.listeners2.WallpaperBackClickListener;
import com.belnofen.icallscreen.listeners2.CallerItemHolder;
import com.belnofen.icallscreen.adapter.ThemeAdapter;

import java.io.IOException;
import java.util.ArrayList;

public class WallpaperActivity extends BaseActivity {
    public ViewPager viewPager;
    public CallerItemHolder pagerAdapter;
    /**
     * Gets a single 0 in onCreate.
     */
    public final ArrayList selectedTabs = new ArrayList();
    public SharedPreferences prefs;
    public TabLayout tabLayout;
    public TextView videoTabView;
    public TextView photoTabView;
    public TextView titleView;
    public RelativeLayout bannerContainer;

    public void customInternalTheam(View view) {
        this.prefs = getSharedPreferences("myprefs", MODE_PRIVATE);
        Intent intenti = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intenti.setType("video/*");
        startActivityForResult(intenti, 115);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Handles 121, 114 and 123 here; 115 is handled in the final else-if.
        if (i != 115) {
            if (i == 121) {
                // Any result other than RESULT_OK for 121 leaves the icon unchanged.
                if (i2 != RESULT_OK) {
                    return;
                }

                SettingsScreen.dialerIcon.setImageResource(R.drawable.ic_phone_black);
            } else if (i != 114) {
                // Code 123 needs non-null data with a URI. IS_GALLERY is set to false first, then
                // the full bitmap is kept in the static BitmapHolder for CropActivity, and the
                // URI's last path segment is passed as "image_name".
                if (i == 123 && intent != null && intent.getData() != null) {
                    try {
                        SP_Helper.putbooleanValueInSharedpreference(WallpaperActivity.this, SP_Helper.IS_GALLERY, false);
                        BitmapHolder.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), intent.getData());
                        Intent cropIntent = new Intent(WallpaperActivity.this, CropActivity.class);
                        cropIntent.putExtra("image_name", intent.getData().getLastPathSegment());
                        Log.e("TAG", "onActivityResult: " + intent.getData().getLastPathSegment());
                        startActivity(cropIntent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (i2 == RESULT_OK) {
                SettingsScreen.dialerIcon.setImageResource(R.drawable.ic_baseline_person_new);
            }
        } else if (i2 == RESULT_OK) {
            Uri data2 = intent.getData();
            // prefs is set only in customInternalTheam; if the activity was recreated since then,
            // the field is null and is loaded again here.
            if (this.prefs == null) {
                this.prefs = getSharedPreferences("myprefs", MODE_PRIVATE);
            }
            SharedPreferences.Editor edit = this.prefs.edit();

            edit.putString("theamvideo", data2.toString());
            edit.apply();
        }
    }

    @Override
    public final void onBackPressed() {
        // Dismisses the static dialog if one exists, then finishes without calling super.
        Dialog dialog = ThemeAdapter.wallpaperDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    public WallpaperActivity() {
        new ConnectivityReceiver(12, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_new);
        PreferenceManager.Companion.init(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        bannerContainer = findViewById(R.id.bannerContainer);

        this.selectedTabs.add(0);
        ((LinearLayout) findViewById(R.id.backLayout)).setOnClickListener(new WallpaperBackClickListener(this));
        tabLayout = findViewById(R.id.tabs);
        this.viewPager = findViewById(R.id.viewPager);
        titleView = findViewById(R.id.title);

        // Only the first addTab sees a count of 0, so tab 0 (Video) starts selected and tab 1 does
        // not.
        tabLayout.addTab(tabLayout.newTab(), tabLayout.getTabCount() == 0);
        this.tabLayout.addTab(this.tabLayout.newTab(), this.tabLayout.getTabCount() == 0);

        videoTabView = (TextView) getLayoutInflater().inflate(R.layout.wallpapers_tab1, null);
        videoTabView.setText(" Video ");

        // Only the Video tab gets the selected background at start, matching the tab that starts
        // selected.
        videoTabView.setBackgroundResource(R.drawable.tab_selected_bg);
        TabLayout.Tab replaceCustomView = tabLayout.getTabAt(0);
        // setCustomView updates the tab's view once it has one. Otherwise the custom view is
        // picked up later.
        replaceCustomView.setCustomView(videoTabView);

        photoTabView = (TextView) getLayoutInflater().inflate(R.layout.wallpapers_tab1, null);
        photoTabView.setText(" Photo    ");
        TabLayout.Tab replaceCustomView2 = tabLayout.getTabAt(1);
        replaceCustomView2.setCustomView(photoTabView);

        FragmentManager owner = getSupportFragmentManager();
        int i = tabLayout.getTabCount();
        CallerItemHolder CallerItemHolder = new CallerItemHolder(owner);
        // index is set to the tab count, 2 here, before the adapter is attached to the pager.
        CallerItemHolder.index = i;
        this.pagerAdapter = CallerItemHolder;

        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(this.pagerAdapter);
        titleView.setText("Wallpapers");

        // Buyers get no banner. Otherwise the shimmer runs and is passed to loadBanner with the
        // inner frame.
        if (Constant.getPurchaseValueFromPref(WallpaperActivity.this)) {
            bannerContainer.setVisibility(View.GONE);
        } else {
            bannerContainer.setVisibility(View.VISIBLE);
            ShimmerFrameLayout sfl = findViewById(R.id.shimmerViewContainer);
            sfl.startShimmer();
            FrameLayout bannerContainer = findViewById(R.id.bannerFrame);
            BannerAds.getInstance().loadBanner(this, bannerContainer, sfl);
        }
        // Register the tab selection listener only once
        TabSelectionListener tabSelectionListener = new TabSelectionListener(this, 1);
        tabLayout.addOnTabSelectedListener(tabSelectionListener);
        // TabLayoutOnPageChangeListener moves the tab selection when the pager is swiped, while
        // the listener above reacts to taps on the tabs.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so its window is not left attached to
        // the destroyed activity.
        Dialog dialog = ThemeAdapter.wallpaperDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
