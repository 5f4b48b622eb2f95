/*
 * Shows downloadable call-screen backgrounds in a three-column grid and sends images chosen in
 * other screens to the crop or preview screens. When the device is online at view creation,
 * onCreateView starts a shimmer and enqueues the background request with a BackgroundListCallback
 * holding this fragment. It also wires a KeypadWallpaperAdapter over displayList, together with
 * SpanSizeProvider and ScrollListener of kind 0. Those helpers read and write this fragment's
 * public fields directly. The span lookup reads displayList, and the scroll listener reads
 * layoutManager and canLoadMore, stores the counts and shows loadingLayout before asking for the
 * next page. Offline, only a toast is shown and none of that wiring exists.
 */
package com.belnofen.icallscreen.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.CallscreenImagePreviewActivity;
import com.belnofen.icallscreen.adapter.KeypadWallpaperAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.belnofen.icallscreen.imaging.BitmapHolder;
import com.belnofen.icallscreen.callbacks.BackgroundListCallback;
import com.belnofen.icallscreen.crop.CropActivity;
import com.belnofen.icallscreen.database.ThemeDatabaseHelper;
import com.belnofen.icallscreen.interfaces.ApiInterface;
import com.belnofen.icallscreen.network.RetrofitClient;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.utils.SP_Helper;
import com.belnofen.icallscreen.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class BackgroundFragment extends Fragment {
    public final ArrayList backgroundList = new ArrayList();
    /**
     * Backs the grid: the adapter gets this same list object, and SpanSizeProvider type 0 casts
     * each entry to DataItem and calls equals on its thumb name. Anything added here must
     * therefore be a DataItem with a non-null thumb name.
     */
    public final ArrayList displayList = new ArrayList();
    /**
     * Stays null when the device was offline at view creation.
     */
    public KeypadWallpaperAdapter adapter;
    public RelativeLayout loadingLayout;
    public GridLayoutManager layoutManager;
    public ShimmerFrameLayout shimmerLayout;
    public RecyclerView recyclerView;
    public ThemeDatabaseHelper databaseHelper;
    public View rootView;
    /**
     * Paging gate checked by ScrollListener kind 0, which sets it to false before enqueuing a page
     * request so further scroll events cannot start a second one.
     */
    public boolean canLoadMore = true;
    /**
     * ScrollListener kind 0 writes both counts on each downward scroll: the attached child views
     * and the total adapter items.
     */
    public int visibleItemCount;
    public int totalItemCount;


    /**
     * Resolves a content Uri to a file path through the "_data" column. With no cursor, no row, no
     * "_data" column or a null value, the Uri's own path is used instead.
     */
    public final String getPathFromUri(Uri uri) {
        Cursor query = getContext().getContentResolver().query(uri, null, null, null, null);
        if (query == null) {
            return uri.getPath();
        }
        try {
            int index = query.getColumnIndex("_data");
            if (!query.moveToFirst() || index < 0) {
                return uri.getPath();
            }
            String path = query.getString(index);
            return path != null ? path : uri.getPath();
        } finally {
            query.close();
        }
    }

    /**
     * The request code picks one of two routes. Code 123 with data, whatever the result code,
     * clears the IS_GALLERY preference and decodes the full image into the static
     * BitmapHolder.bitmap. It then opens CropActivity with only the Uri's last path segment as
     * "image_name". Any other code needs RESULT_OK and data, and opens
     * CallscreenImagePreviewActivity with the resolved file path as "theampath1". For example,
     * code 123 with null data matches neither branch, since the second test also requires data. A
     * decode failure is only logged and no screen is opened.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 123 && intent != null && intent.getData() != null) {
            try {
                SP_Helper.putbooleanValueInSharedpreference(getContext(), SP_Helper.IS_GALLERY, false);
                BitmapHolder.bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), intent.getData());
                Intent intent2 = new Intent(getContext(), CropActivity.class);
                intent2.putExtra("image_name", intent.getData().getLastPathSegment());
                Log.e("TAG", "onActivityResult: " + intent.getData().getLastPathSegment());
                startActivity(intent2);
            } catch (IOException e) {
                Log.e("TAG", "onActivityResult:aaasasasasasasas " + e.getMessage());
            }
        } else if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            try {
                Uri data = intent.getData();
                File file = new File(getPathFromUri(data));
                MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), intent.getData());
                Intent intent3 = new Intent(getContext(), CallscreenImagePreviewActivity.class);
                intent3.putExtra("theampath1", getPathFromUri(data));
                startActivity(intent3);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the grid only when online; otherwise the RecyclerView gets no layout manager, adapter
     * or scroll listener, and adapter stays null.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_background, viewGroup, false);
        this.rootView = inflate;
        Utils.createFolderInAppPackage(getContext(), "Default Background");
        LinearLayout linearLayout = this.rootView.findViewById(R.id.gallery);
        this.loadingLayout = this.rootView.findViewById(R.id.show_all_layout);
        RelativeLayout relativeLayout = this.rootView.findViewById(R.id.no_internet_layout);
        this.shimmerLayout = this.rootView.findViewById(R.id.shimme_call_screen);
        getContext();
        // Three spans per row; SpanSizeProvider lets "ads" entries fill all three.
        this.layoutManager = new GridLayoutManager(getContext(), 3);
        RecyclerView recyclerView = this.rootView.findViewById(R.id.callscreen_recycelrveiw);
        this.recyclerView = recyclerView;
        // Below Android Q, any active NetworkInfo counts as connected and a thrown exception
        // counts as offline. From Q on, the active network must have capabilities. A missing
        // ConnectivityManager also counts as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService("connectivity");
        boolean connected = false;
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    connected = connectivityManager.getActiveNetworkInfo() != null;
                } catch (Exception e) {
                    Log.i("update_statut", "" + e.getMessage());
                }
            } else {
                connected = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) != null;
            }
        }
        if (!connected) {
            Toast.makeText(getContext(), "Check Network Connectivity", Toast.LENGTH_SHORT).show();
        } else {
            this.databaseHelper = new ThemeDatabaseHelper(getContext());
            this.shimmerLayout.setVisibility(View.VISIBLE);
            this.shimmerLayout.startShimmer();
            // The request is asynchronous, so the adapter below is set up over a displayList that
            // may still be empty.
            RetrofitClient.getRetrofit().create(ApiInterface.class).getBackground().enqueue(new BackgroundListCallback(8, this));
            this.recyclerView.setLayoutManager(this.layoutManager);
            FragmentActivity appContext = requireActivity();
            FragmentActivity activity = requireActivity();
            ArrayList items = this.displayList;
            KeypadWallpaperAdapter keypadWallpaperAdapter = new KeypadWallpaperAdapter();
            // appContext and activity are static fields of KeypadWallpaperAdapter, so every
            // adapter instance sees the values set last.
            KeypadWallpaperAdapter.appContext = appContext;
            KeypadWallpaperAdapter.activity = activity;
            keypadWallpaperAdapter.items = items;
            this.adapter = keypadWallpaperAdapter;
            this.layoutManager.setSpanSizeLookup(new SpanSizeProvider(0, this));
            this.recyclerView.setAdapter(this.adapter);
            // setOnScrollListener keeps a single listener, replacing any set before.
            this.recyclerView.setOnScrollListener(new ScrollListener(0, this));
        }
        return this.rootView;
    }

    @Override
    public final void onResume() {
        // The refresh runs only when the adapter
        // exists, which happens only if the device was online when the view was created.
        super.onResume();
        BaseRecyclerAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
