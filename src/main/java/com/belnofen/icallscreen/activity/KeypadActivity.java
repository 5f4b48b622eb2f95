/*
 * Lists keypad background wallpapers in a three-column grid and routes a picked image to cropping
 * or preview. onCreate shows a shimmer placeholder and styles the collapsing toolbar. It shows a
 * banner only when no purchase is stored, and enqueues a Retrofit call for the wallpaper list
 * whose response goes to MultiCallbackHandler. The adapter gets wallpaperList itself plus a static
 * context pointer, which onDestroy clears again. onActivityResult loads a returned image into the
 * shared BitmapHolder and opens CropActivity or KeypadWallpaperPreviewActivity, using
 * getPathFromUri to turn the URI into a path.
 */
package com.belnofen.icallscreen.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.admanager.BannerAds;
import com.belnofen.icallscreen.network.RetrofitClient;
import com.belnofen.icallscreen.imaging.BitmapHolder;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.adapter.KeypadWallpaperAdapter2;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.database.ThemeDatabaseHelper;
import com.belnofen.icallscreen.crop.CropActivity;
import com.belnofen.icallscreen.interfaces.ApiInterface;
import com.belnofen.icallscreen.listeners2.KeypadCloseListener;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.SP_Helper;
import com.belnofen.icallscreen.wallpaper.ScrollListener;
import com.belnofen.icallscreen.wallpaper.SpanSizeProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class KeypadActivity extends BaseActivity {
    public int pageIndex;
    public int pageSize;
    public boolean isFirstLoad = true;
    public Toolbar toolbar;
    public GridLayoutManager gridLayoutManager;
    public KeypadWallpaperAdapter2 wallpaperAdapter;
    public RecyclerView recyclerView;
    public RelativeLayout adContainer;
    public CollapsingToolbarLayout collapsingToolbar;
    public ShimmerFrameLayout shimmerLayout;
    public ThemeDatabaseHelper adHelper;
    public RelativeLayout purchaseLayout;

    /**
     * This list is handed to the adapter as its items list without copying. Entries added to it
     * are therefore what the grid shows once the adapter is notified.
     */
    public final ArrayList wallpaperList = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);

        recyclerView = findViewById(R.id.rv_wallpaper_list);
        
        shimmerLayout = findViewById(R.id.wallpaperShimmer);
        // Shimmer is started right away so the grid area is animated while the wallpaper request
        // is in flight.
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();

        toolbar = findViewById(R.id.toolbar);
        collapsingToolbar = findViewById(R.id.collapsingToolbar);
        setSupportActionBar(toolbar);
        collapsingToolbar.setTitle("Keypad Background");

        Typeface typeface = ResourcesCompat.getFont(this, R.font.inter_semibold);
        collapsingToolbar.setCollapsedTitleTextColor(Color.BLACK);
        collapsingToolbar.setExpandedTitleColor(Color.BLACK);
        collapsingToolbar.setCollapsedTitleTypeface(typeface);
        adContainer = findViewById(R.id.adContainerHome);
        collapsingToolbar.setExpandedTitleTypeface(typeface);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.appbar_collapsedstyle);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.appbar_titleexpandedstyle);

        View backButton = findViewById(R.id.back_btn);
        adHelper = new ThemeDatabaseHelper(this);
        backButton.setOnClickListener(new KeypadCloseListener(this));

        purchaseLayout = findViewById(R.id.purchase_layout);
        // A stored purchase hides the whole purchase and ad area. Otherwise the area is shown, its
        // shimmer starts, and BannerAds loads a banner into the placeholder with that shimmer.
        if (Constant.getPurchaseValueFromPref(this)) {
            purchaseLayout.setVisibility(View.GONE);
        } else {
            purchaseLayout.setVisibility(View.VISIBLE);
            ShimmerFrameLayout shimmer = findViewById(R.id.shimmer);
            shimmer.startShimmer();
            FrameLayout adPlaceholder = findViewById(R.id.ad_plceholder);
            BannerAds.getInstance().getClass();
            BannerAds.loadBanner(this, adPlaceholder, shimmer);
        }

        // The grid has three columns, and the SpanSizeProvider set below can give some positions a
        // different span.
        gridLayoutManager = new GridLayoutManager(this, 3);
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
        // enqueue is asynchronous, and Retrofit on Android delivers callbacks on the main thread.
        // The response therefore cannot be handled before onCreate finishes, so the adapter and
        // layout manager set after this line are in place first.
        apiService.getkeypad_wallpaper().enqueue(new MultiCallbackHandler(3,this));
        recyclerView.setLayoutManager(gridLayoutManager);

        KeypadWallpaperAdapter2 adapter = new KeypadWallpaperAdapter2();
        // appContext is static, so it outlives this activity unless onDestroy resets it.
        KeypadWallpaperAdapter2.appContext = this;
        adapter.items = wallpaperList;
        adapter.activity = this;
        wallpaperAdapter = adapter;


        gridLayoutManager.setSpanSizeLookup(new SpanSizeProvider(3, this));

        recyclerView.setAdapter(wallpaperAdapter);
        // The scroll listener gets the activity so it can reach the grid state held in these
        // fields.
        recyclerView.addOnScrollListener(new ScrollListener(4,this));
    }

    /**
     * Returns the "_data" column of the first row. With no cursor, no row, no "_data" column or a
     * null value, it falls back to the URI's own path.
     */
    public final String getPathFromUri(Uri uri) {
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            try {
                int index = cursor.getColumnIndex("_data");
                // Either check alone is enough to fall back. An empty cursor or a provider without
                // a "_data" column both return uri.getPath().
                if (!cursor.moveToFirst() || index < 0) {
                    return uri.getPath();
                }
                String path = cursor.getString(index);
                return path != null ? path : uri.getPath();
            } finally {
                // Runs on every return path, including both early fallbacks, so the cursor is
                // closed whichever value is returned.
                cursor.close();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Request code 123 is handled whenever an image URI came back, without looking at
            // resultCode. It sets the gallery flag and sends the bitmap to CropActivity, naming it
            // by the URI's last path segment.
            if (requestCode == 123 && data != null && data.getData() != null) {
                // Gallery image selected
                SP_Helper.putbooleanValueInSharedpreference(this, SP_Helper.IS_GALLERY, true);
                BitmapHolder.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                
                Intent intent = new Intent(this, CropActivity.class);
                intent.putExtra("image_name", data.getData().getLastPathSegment());
                startActivity(intent);
            } else {
                // Any other request code needs RESULT_OK and a URI. A cancelled pick, for example,
                // returns here without starting anything.
                if (resultCode != RESULT_OK || data == null || data.getData() == null) {
                    return;
                }
                // Image selected from gallery
                Uri selectedImageUri = data.getData();
                new File(getPathFromUri(selectedImageUri));
                BitmapHolder.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                
                Intent intent = new Intent(this, KeypadWallpaperPreviewActivity.class);
                // The preview receives the resolved file path, or the URI's own path as a
                // fallback, with a fixed "#000000" color.
                intent.putExtra("image", getPathFromUri(selectedImageUri));
                intent.putExtra("color", "#000000");
                startActivity(intent);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // The activity closes directly without calling super.onBackPressed.
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The adapter is rebound on every resume so the cells redraw from current state. The null
        // check covers a resume before the adapter exists.
        BaseRecyclerAdapter adapter = wallpaperAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // The static context is cleared only if it still points to this instance. A newer
        // KeypadActivity that has already replaced it keeps its own value.
        if (KeypadWallpaperAdapter2.appContext == this) {
            KeypadWallpaperAdapter2.appContext = null;
        }
        super.onDestroy();
    }
}
