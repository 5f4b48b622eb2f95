/*
 * Shows and edits a list of short reply messages. On creation it reads the saved list from
 * SP_Helper under the empty key, or seeds four string resources and saves them when nothing is
 * stored. It then binds that list to a ContactAdapter, which reports taps back through
 * onItemClick. A tap opens a dialog prefilled with the tapped message, and its update button hands
 * the text field, position and dialog to EditQuickResponseListener. Adding and closing are handed
 * to separate listener classes that receive this activity, and the banner ad is hidden when the
 * purchase flag is set.
 */
package com.belnofen.icallscreen.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.admanager.BannerAds;
import com.belnofen.icallscreen.listeners.CallActionListener2;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.listeners2.AddQuickResponseListener;
import com.belnofen.icallscreen.listeners2.DialogDismissListener;
import com.belnofen.icallscreen.listeners2.EditQuickResponseListener;
import com.belnofen.icallscreen.listeners2.QuickResponseCloseListener;
import com.belnofen.icallscreen.adapter.ContactAdapter;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.SP_Helper;

import java.util.ArrayList;

public class QuickResponseActivity extends BaseActivity implements CallActionListener2 {
    public static final int DEFAULT_VALUE = 0;

    public TextView txt_add_contact;
    public RelativeLayout relative_close_btn;
    public android.widget.RelativeLayout bannerContainer;

    public CollapsingToolbarLayout CollapsingToolbarLayout;
    public Toolbar toolbar;

    public RecyclerView recyclerview_contacts;
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place;
     * being final, the adapter's reference and this field always point to one list.
     */
    public final ArrayList<String> QuickResponseDataList = new ArrayList<>();
    public ContactAdapter contactAdapter;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_response);

        toolbar = findViewById(R.id.toolbar);
        bannerContainer = findViewById(R.id.banner_container);

        PreferenceManager.Companion.init(this);

        // When the purchase flag is false, a shimmer placeholder starts and the shimmer container
        // is passed to BannerAds along with the frame the banner is loaded into.
        if (Constant.getPurchaseValueFromPref(this)) {
            bannerContainer.setVisibility(View.GONE);
        } else {
            bannerContainer.setVisibility(View.VISIBLE);
            ShimmerFrameLayout container = findViewById(R.id.shimmerContainer);
            container.startShimmer();
            FrameLayout adContainerView = findViewById(R.id.banner_container_native);
            BannerAds.getInstance().loadBanner(this, adContainerView, container);
        }


        relative_close_btn = findViewById(R.id.relative_close_btn);

        // The stored list is read under the empty key. If it holds nothing, the four default
        // messages are added and written back, so later launches read them from storage instead of
        // seeding again.
        QuickResponseDataList.clear();
        if (SP_Helper.getListString(this, "").size() != 0) {
            QuickResponseDataList.addAll(SP_Helper.getListString(this, ""));
        } else {
            QuickResponseDataList.add(QuickResponseActivity.this.getString(R.string.message1));
            QuickResponseDataList.add(QuickResponseActivity.this.getString(R.string.message2));
            QuickResponseDataList.add(QuickResponseActivity.this.getString(R.string.message3));
            QuickResponseDataList.add(QuickResponseActivity.this.getString(R.string.message4));
            SP_Helper.putListString(this, "", QuickResponseDataList);
        }


        recyclerview_contacts = findViewById(R.id.recyclerview_contacts_51);
        CollapsingToolbarLayout = findViewById(R.id.CollapsingToolbarLayout);
        txt_add_contact = findViewById(R.id.txt_add);

        setSupportActionBar(toolbar);

        // below is the method to set typeface of expanded toolbar text.
        CollapsingToolbarLayout.setTitle("Quick Response");
        Typeface font = ResourcesCompat.getFont(this, R.font.sf_uidisplayheavy);
        CollapsingToolbarLayout.setCollapsedTitleTypeface(font);
        CollapsingToolbarLayout.setExpandedTitleTypeface(font);
        CollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsingToolbarTitle);
        CollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.CollapsingToolbarTitleExpended);
        recyclerview_contacts.setLayoutManager(new LinearLayoutManager(this));
        // This activity is passed as the CallActionListener2, which is how a tapped row reaches
        // onItemClick with its adapter position.
        contactAdapter = new ContactAdapter(this, QuickResponseDataList, this);
        recyclerview_contacts.setAdapter(contactAdapter);

        txt_add_contact.setOnClickListener(new AddQuickResponseListener(this));

        relative_close_btn.setOnClickListener(new QuickResponseCloseListener(this));
    }


    @Override
    public final void onItemClick(int position) {
        // Builds a fresh titleless dialog on each tap, with a transparent window background so the
        // layout's own shape shows.
        final Dialog dialog = new Dialog(this, R.style.SheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();

        if (window != null) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
        }

        dialog.setContentView(R.layout.custom_quickresponse);
        // Not cancelable, so the back key and outside touches do not close it; only the cancel and
        // update buttons do.
        dialog.setCancelable(false);
        dialog.show();
        final EditText editText = dialog.findViewById(R.id.ed_name);
        final TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        final TextView txt_add = dialog.findViewById(R.id.txt_add);
        TextView heading = dialog.findViewById(R.id.heading);
        heading.setText(getString(R.string.editmessage));

        // The position indexes QuickResponseDataList directly, so it must be a valid index into
        // the list the adapter is showing.
        editText.setText(QuickResponseDataList.get(position));

        txt_add.setText(getString(R.string.update));

        // The update listener gets the live EditText rather than its current text, so it reads
        // whatever the user typed when the button is pressed.
        txt_add.setOnClickListener(new EditQuickResponseListener(this,editText,position,dialog));
        txt_cancel.setOnClickListener(new DialogDismissListener(dialog));

    }
}
