/*
 * Lists the numbers stored as blocked and adds new ones. onCreate shows a banner ad unless the
 * purchase flag is set, loads the list through Utils.getBlockNumbers into a MultiViewAdapter, and
 * wires the back and add controls. onActivityResult handles request code 5: it takes the "number"
 * extra, rejects it if it already matches a stored number as text, otherwise stores it, reloads
 * the list and attaches a new adapter. The RecyclerView's empty view switches between the list and
 * the "no calls" text as the data changes.
 */
package com.belnofen.icallscreen.activity;

import android.view.View;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.admanager.BannerAds;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.model.BlockedNumber;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.AutofitRecyclerView;
import com.belnofen.icallscreen.utils.Utils;
import com.belnofen.icallscreen.listeners2.CallBlockCloseListener;
import com.belnofen.icallscreen.listeners2.AddBlockedNumberClickListener;
import com.belnofen.icallscreen.adapter.MultiViewAdapter;

import java.util.ArrayList;

public class CallBlockActivity extends BaseActivity {
    public LinearLayout addLayout;
    public ImageView backButton;
    public MultiViewAdapter adapter;
    /**
     * Raw list holding the BlockedNumber items returned by Utils.getBlockNumbers. It is replaced
     * with a freshly loaded list after each add, not updated in place.
     */
    public ArrayList blockedNumbers;
    public CollapsingToolbarLayout collapsingToolbar;
    public RecyclerView recyclerView;
    public RelativeLayout adLayout;
    public Toolbar toolbar;
    public TextView emptyText;

    public CallBlockActivity() {
        new ArrayList();
        new ArrayList();
        // Starts empty so the field is never null before onCreate loads the real list.
        blockedNumbers = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.block_call_activity);
        adLayout = findViewById(R.id.ad_view_container);
        // When the purchase flag is set, the whole ad area is hidden. Otherwise the shimmer runs
        // as a placeholder while BannerAds loads into the inner frame, which receives the shimmer
        // layout as well.
        if (Constant.getPurchaseValueFromPref(this)) {
            adLayout.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.VISIBLE);
            ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmer_view_container);
            shimmerLayout.startShimmer();
            FrameLayout adContainer = findViewById(R.id.ad_view_container_up);
            BannerAds.getInstance().getClass();
            BannerAds.loadBanner(this, adContainer, shimmerLayout);
        }

        EditText searchBox = findViewById(R.id.edt_search_box);
        recyclerView = findViewById(R.id.rv_blocked_calls);
        backButton = findViewById(R.id.iv_back_block);
        emptyText = findViewById(R.id.tv_no_calls);
        // The add control is found under the id iv_close_dialogue and gets CallBlockCloseListener,
        // while the back arrow gets AddBlockedNumberClickListener.
        addLayout = findViewById(R.id.iv_close_dialogue);
        toolbar = findViewById(R.id.toolbar);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        setToolbar(toolbar);
        collapsingToolbar.setTitle("Call Blocker");
        Typeface typeface = ResourcesCompat.getFont(this, R.font.googlesans_medium);
        collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.tools_toolbar_title));
        collapsingToolbar.setExpandedTitleColor(Color.BLACK);
        collapsingToolbar.setCollapsedTitleTypeface(typeface);
        collapsingToolbar.setExpandedTitleTypeface(typeface);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedTextAppearance);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedTextAppearance);
        blockedNumbers = Utils.getBlockNumbers(this);
        // This sets the first visibility by hand, because the adapter and the empty view are
        // attached only after this point.
        if (blockedNumbers.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        adapter = new MultiViewAdapter(this, blockedNumbers);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // From here the list and the empty text follow each reload and unblock.
        ((AutofitRecyclerView) recyclerView).setEmptyView(emptyText);
        addLayout.setOnClickListener(new CallBlockCloseListener(this));
        backButton.setOnClickListener(new AddBlockedNumberClickListener(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5 with RESULT_OK and a non-null intent is handled. Any other result is
        // ignored.
        if (requestCode == 5 && resultCode == RESULT_OK && data != null) {
            String contactNumber = data.getStringExtra("number");
            // The stored list is read again here, not taken from the field, so the duplicate check
            // sees what is actually saved.
            ArrayList<BlockedNumber> existingBlockedNumbers = Utils.getBlockNumbers(this);
            ArrayList<String> phoneNumbers = new ArrayList<>();
            // Each stored number becomes a string via String.valueOf, so the check below is exact
            // text equality. Stored "12345" and picked "12345" match, but "+12345" and "12345" do
            // not and would both be stored.
            int size = existingBlockedNumbers.size();
            int count = 0;
            while (count < size) {
                phoneNumbers.add(String.valueOf((existingBlockedNumbers.get(count)).getNumber()));
                count++;
            }
            if (phoneNumbers.contains(contactNumber)) {
                StringBuilder builder = new StringBuilder();
                builder.append("Number is already in blocked list...");
                Toast.makeText(this, builder.toString(), Toast.LENGTH_SHORT).show();
            } else {
                Utils.addBlockedNumber(this, contactNumber);
                Toast.makeText(this, "Number Blocked Successfully", Toast.LENGTH_SHORT).show();
                // The old list is cleared, a new one is loaded that includes the added number, and
                // a new adapter is built around it; the empty view then reflects the new size.
                blockedNumbers.clear();
                blockedNumbers = Utils.getBlockNumbers(this);
                adapter = new MultiViewAdapter(this, blockedNumbers);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    public static final int zero = 0;
}
