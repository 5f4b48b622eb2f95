/*
 * Shows online call-screen themes in a three-column grid. The shimmer starts at once. If the
 * device is online, the themes request is enqueued with a ByteBufferFetcher holding this fragment.
 * A ThemeAdapter over themeList is then wired with SpanSizeProvider type 1, which reads themeList
 * from this fragment. No scroll listener is installed, so this screen has no paging.
 */
package com.belnofen.icallscreen.wallpaper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.adapter.ThemeAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.belnofen.icallscreen.database.ThemeDatabaseHelper;
import com.belnofen.icallscreen.fetch.ByteBufferFetcher;
import com.belnofen.icallscreen.interfaces.ApiInterface;
import com.belnofen.icallscreen.network.RetrofitClient;

import java.util.ArrayList;

public class OnlineThemesFragment extends Fragment {
    /**
     * Shared with the adapter as the same list object; SpanSizeProvider type 1 casts each entry to
     * Datum and reads its thumb name.
     */
    public final ArrayList themeList = new ArrayList();
    public ThemeAdapter adapter;
    /**
     * Holds the hosting activity from getActivity() and is passed to the adapter as its activity.
     */
    public FragmentActivity imageLoader;


    public final ArrayList cachedThemes = new ArrayList();
    /**
     * Created only on the online path, so it stays null offline.
     */
    public ThemeDatabaseHelper databaseHelper;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout showmore;

    /**
     * Returns the inflated view in both cases; offline, the RecyclerView gets neither layout
     * manager nor adapter, and adapter stays null.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_callscreen_themes, viewGroup, false);
        this.recyclerView = inflate.findViewById(R.id.recycler_view_a3);
        this.showmore = inflate.findViewById(R.id.shimme_call_screen);
        RelativeLayout relativeLayout = inflate.findViewById(R.id.no_internet_layout);
        this.imageLoader = getActivity();
        // The shimmer starts before the connectivity check. When offline, it is stopped and hidden
        // before the toast is shown.
        this.showmore.setVisibility(View.VISIBLE);
        this.showmore.startShimmer();
        // Same test as BackgroundFragment. Below Q it needs a non-null active NetworkInfo, and
        // from Q on it needs non-null capabilities for the active network. A missing manager or a
        // thrown exception means offline.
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
            this.showmore.stopShimmer();
            this.showmore.setVisibility(View.GONE);
            Toast.makeText(getContext(), "Check Network Connectivity", Toast.LENGTH_SHORT).show();
        } else {
            this.databaseHelper = new ThemeDatabaseHelper(getContext());
            getContext();
            this.layoutManager = new GridLayoutManager(getContext(), 3);
            // The request is asynchronous, so the adapter is set up over a themeList that may
            // still be empty.
            RetrofitClient.getRetrofit().create(ApiInterface.class).getThemes().enqueue(new ByteBufferFetcher(6, this));
            this.recyclerView.setLayoutManager(this.layoutManager);
            ArrayList arrayList = this.themeList;
            FragmentActivity imageLoader = this.imageLoader;
            Context
                    appContext = getContext();
            ThemeAdapter themeAdapter = new ThemeAdapter();
            // The adapter receives this literal tag as selectedTheme, along with the list,
            // activity and context.
            themeAdapter.selectedTheme = "ONLINE_THEAME_ADAPTER";
            themeAdapter.themeList = arrayList;
            themeAdapter.activity = imageLoader;
            themeAdapter.context = appContext;
            this.adapter = themeAdapter;
            this.layoutManager.setSpanSizeLookup(new SpanSizeProvider(1, this));
            this.recyclerView.setAdapter(this.adapter);
        }
        return inflate;
    }

    @Override
    public final void onResume() {
        // Unlike BackgroundFragment, nothing is refreshed on resume.
        super.onResume();
    }
}
