/*
 * Drives the favourites screen inside a host activity. The constructor registers a receiver for
 * "broadcast_refresh_favourite", binds the views and styles the collapsing toolbar. It also builds
 * a ContactListAdapter2 that calls back into this object. loadContacts fetches favourites on an IO
 * thread through ContactsObservable key 1 and delivers them on the main thread to
 * ContactsObserver. updateEmptyState switches between the list and the empty placeholder according
 * to the size of contacts.
 */
package com.belnofen.icallscreen.incall;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.adapter.ContactFilter;
import com.belnofen.icallscreen.adapter.ContactListAdapter2;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.listeners.ScreenCallback;
import com.belnofen.icallscreen.utils.BottomPaddingDecoration;
import com.belnofen.icallscreen.utils.Help;
import com.belnofen.icallscreen.utils.PreferenceManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public final class FavouritesScreen implements ScreenCallback {
    public final Activity activity;
    public final ContactListAdapter2 adapter;
    public final ImageView addButton;
    public final TextView clearButton;
    public ArrayList contacts = new ArrayList<>();
    public final CoordinatorLayout coordinatorLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RelativeLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final ArrayList pendingContacts = new ArrayList<>();
    public final Toolbar toolbar;
    public static boolean isFavouritesLoaded;
    public static boolean isRefreshing;

    public static TextView titleView;

    /**
     * The activity must be a BaseActivity, because its toolbar is set through a cast.
     */
    public FavouritesScreen(final Activity activity) {
        ConnectivityReceiver receiver = new ConnectivityReceiver(0, this);
        this.activity = activity;
        // PreferenceManager is initialised before any later code on this screen reads preferences.
        PreferenceManager.Companion.init(activity);
        // From Tiramisu on, receivers need an export flag, so registration goes through the compat
        // helper; older releases use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationChannels.registerReceiverCompat(
                    activity, receiver,
                    new IntentFilter("broadcast_refresh_favourite"));
        } else {
            activity.registerReceiver(
                    receiver,
                    new IntentFilter("broadcast_refresh_favourite"));
        }
        CoordinatorLayout coordinatorLayout = activity.findViewById(R.id.layout_favourites_list_container);
        this.coordinatorLayout = coordinatorLayout;
        EditText editText = activity.findViewById(R.id.add_favourite);
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view_favourites);
        this.recyclerView = recyclerView;
        ImageView imageView = activity.findViewById(R.id.add_favourite_button);
        this.addButton = imageView;
        TextView textView = activity.findViewById(R.id.clear_button_favourite);
        this.clearButton = textView;
        RelativeLayout relativeLayout = activity.findViewById(R.id.layout_favourites_empty_container);
        this.emptyLayout = relativeLayout;

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        this.toolbar = toolbar;

        CollapsingToolbarLayout collapsingToolbar =
                activity.findViewById(R.id.collapse_toolbar);

        this.collapsingToolbar = collapsingToolbar;

        ((BaseActivity) activity).setToolbar(toolbar);

        collapsingToolbar.setTitle("Favourites");
        Typeface typefaceBold = ResourcesCompat.getFont(activity, R.font.googlesans_medium);
        collapsingToolbar.setCollapsedTitleTypeface(typefaceBold);
        collapsingToolbar.setExpandedTitleTypeface(typefaceBold);

        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedTextAppearance);
        // titleView is static, so the most recently built screen overwrites it.
        titleView = activity.findViewById(R.id.title);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedTextAppearance);
        Help.getheightandwidth(activity);

        ContactListAdapter2 $this$apply = new ContactListAdapter2(0);
        // The adapter's filter is built with a reference back to the adapter itself.
        $this$apply.contextRef = new ContactFilter($this$apply, 0);
        $this$apply.activityOrList = activity;
        this.adapter = $this$apply;
        // The adapter shares this list object. loadContacts later assigns a new list to
        // this.contacts, which does not change the adapter's own reference.
        this.adapter.contacts = this.contacts;
        this.adapter.reload();
        // The screen registers itself as the callback, so the adapter can report events back to
        // it.
        this.adapter.screenCallback = this;
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        recyclerView.setAdapter(this.adapter);
        recyclerView.addItemDecoration(new BottomPaddingDecoration(30));
        imageView.setOnClickListener(new FavouriteClickListener(this));
        textView.setOnClickListener(new EditToggleListener(this));
    }

    /**
     * The container is shown and raised above sibling views first. An empty contacts list then
     * shows the placeholder and hides both the list and the clear button; a non-empty list does
     * the reverse.
     */
    public final void updateEmptyState() {
        this.coordinatorLayout.setVisibility(View.VISIBLE);
        this.coordinatorLayout.bringToFront();
        if (this.contacts.size() == 0) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            this.clearButton.setVisibility(View.GONE);
        } else {
            this.emptyLayout.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            this.clearButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The list is reset before the query, so contacts stays empty until ContactsObserver receives
     * the result on the main thread.
     */
    public final void loadContacts() {
        this.contacts = new ArrayList<>();
        new ContactsObservable(1, this).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContactsObserver(this));
    }
}
