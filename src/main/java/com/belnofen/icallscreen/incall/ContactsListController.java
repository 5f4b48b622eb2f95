/*
 * Builds the contacts screen from views found in the host activity: a collapsing toolbar, a search
 * box, an add-contact button, a fast scroller, a loading bar and a vertical list backed by
 * ContactAdapter. The constructor wires every piece, registers this controller as the adapter's
 * click listener, and attaches a search watcher and a section-header decoration that both receive
 * the controller. When a row is tapped, onItemClick looks up that contact's phone numbers through
 * the contacts provider and opens ContactDetailActivity with the results.
 */
package com.belnofen.icallscreen.incall;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.adapter.ContactAdapter;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.listeners.CallActionListener2;
import com.belnofen.icallscreen.model.recent.SimpleContact;
import com.belnofen.icallscreen.utils.BottomPaddingDecoration;
import com.belnofen.icallscreen.utils.HeaderItemDecoration;
import com.belnofen.icallscreen.utils.PreferenceManager;

import java.util.ArrayList;

public final class ContactsListController implements CallActionListener2, View.OnClickListener {
    public static boolean sEnabled;
    /**
     * Kept apart from contacts; this class never reads it or adds to it.
     */
    public final ArrayList allContacts = new ArrayList();
    /**
     * The list shown by the adapter; onItemClick indexes it by adapter position, so it must stay
     * in the same order as the rows on screen.
     */
    public ArrayList contacts = new ArrayList();
    public final Activity activity;
    public final CoordinatorLayout coordinator;
    public final RecyclerView recyclerView;
    public final TextView headerText;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final EditText searchBox;
    public final ImageView addContactButton;
    public final FastScrollerView fastScroller;
    public final FastScrollerThumbView fastScrollerThumb;
    public final ProgressBar loadingBar;
    public final ContactAdapter adapter;

    /**
     * The activity must be a BaseActivity, because it is cast to one to install the toolbar, and
     * its layout must contain every view looked up here; a missing id leaves a null field, and
     * calling methods on it throws. The loading bar is made visible here and nothing in this class
     * hides it again.
     */
    public ContactsListController(Activity activity) {
        this.activity = activity;
        PreferenceManager.Companion.init(activity);
        this.coordinator = activity.findViewById(R.id.main_content);
        this.recyclerView = activity.findViewById(R.id.my_recycler_view);
        this.headerText = activity.findViewById(R.id.txtCat);
        this.toolbar = activity.findViewById(R.id.toolbar);
        this.collapsingToolbar = activity.findViewById(R.id.collapsing_toolbaar);
        ((BaseActivity) activity).setSupportActionBar(this.toolbar);
        this.collapsingToolbar.setTitle("Contacts");
        Typeface typeface = ResourcesCompat.getFont(activity, R.font.googlesans_medium);
        this.collapsingToolbar.setCollapsedTitleTypeface(typeface);
        this.collapsingToolbar.setExpandedTitleTypeface(typeface);
        this.collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedTextAppearance);
        this.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedTextAppearance);
        this.searchBox = activity.findViewById(R.id.search_box);
        this.addContactButton = activity.findViewById(R.id.add_contact_button);
        this.fastScroller = activity.findViewById(R.id.fast_scroller);
        this.fastScroller.setTextAppearanceRes(R.style.TabsFastScrollerText);
        this.fastScrollerThumb = activity.findViewById(R.id.fast_scroller_thumb);
        this.loadingBar = activity.findViewById(R.id.loading_bar);
        this.loadingBar.setVisibility(View.VISIBLE);
        this.adapter = new ContactAdapter(activity);
        // This is how row taps reach onItemClick; without it the list would show contacts but
        // tapping a row would do nothing.
        this.adapter.listener = this;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        this.recyclerView.addItemDecoration(new BottomPaddingDecoration(20));
        this.fastScrollerThumb.setTextColor(ContextCompat.getColor(activity, R.color.tabs_primary_text));
        // This must come after the fast scroller is found, because the thumb is bound to that
        // instance.
        this.fastScrollerThumb.setupWithFastScroller(this.fastScroller);
        this.fastScroller.setUseDefaultScroller(false);
        // Section headers are drawn by a decoration whose height comes from a dimension resource.
        // ContactSectionCallback receives this controller.
        this.recyclerView.addItemDecoration(new HeaderItemDecoration(activity.getResources().getDimensionPixelSize(R.dimen.tabs_contact_header_height), true, new ContactSectionCallback(this)));
        // The watcher gets this controller so it can reach its lists and adapter as the search
        // text changes.
        this.searchBox.addTextChangedListener(new SearchTextWatcher(0, this));
        this.addContactButton.setOnClickListener(new AddRawContactClickListener(this));
    }

    @Override
    public final void onItemClick(int position) {
        String[] selectionArgs = {String.valueOf(((SimpleContact) contacts.get(position)).getContactID())};
        Activity activity = this.activity;
        Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, (String[]) null, "contact_id = ?", selectionArgs, (String) null);
        String number = "";
        // Keeps the last phone number found for the contact
        while (cursor.moveToNext()) {
            // In the phone-data table, the data1 column holds the phone number.
            number = cursor.getString(cursor.getColumnIndex("data1"));
        }
        cursor.close();
        SimpleContact contact = (SimpleContact) contacts.get(position);
        Intent intent = new Intent();
        // The receiving screen gets these values only under these exact keys, so renaming a key
        // here breaks that lookup.
        intent.putExtra("contactname", ((SimpleContact) contacts.get(position)).getName());
        intent.putExtra("contactnumber", number);
        intent.putExtra("contectId", ((SimpleContact) contacts.get(position)).getContactID());
        intent.putExtra("MyClass", contact);
        intent.setClass(activity, ContactDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
    }
}
