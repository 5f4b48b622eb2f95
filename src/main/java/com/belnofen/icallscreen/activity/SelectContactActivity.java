/*
 * Contact picker that can appear over the lock screen. onCreate sets window flags and the toolbar.
 * It then loads contacts on an IO thread through ContactsObservable, with SelectContactObserver
 * receiving them on the main thread. It also registers a ConnectivityReceiver for the
 * "broadcast_refresh_contacts" action and attaches a search watcher. A tap resolves the contact's
 * number, then checks the static flags in Utils in a fixed order. Depending on the first flag set,
 * it returns the number as the result, toggles a favourite, fills fake-call details, or places a
 * call on the first SIM. Each flag is reset as it is consumed.
 */
package com.belnofen.icallscreen.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.Call;
import android.telecom.PhoneAccount;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.incall.ConnectivityReceiver;
import com.belnofen.icallscreen.incall.SearchTextWatcher;
import com.belnofen.icallscreen.incall.ContactsObservable;
import com.belnofen.icallscreen.listeners.CallActionListener2;
import com.belnofen.icallscreen.telecom.ColorResolver;
import com.belnofen.icallscreen.telecom.PermissionChecker;
import androidx.core.content.res.ResourcesCompat;
import com.belnofen.icallscreen.TrueCallApplication;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.compat.ChannelConfigurator;
import com.belnofen.icallscreen.adapter.ContactAdapter;
import com.belnofen.icallscreen.model.recent.SimpleContact;
import com.belnofen.icallscreen.utils.BottomPaddingDecoration;
import com.belnofen.icallscreen.utils.CallManager;
import com.belnofen.icallscreen.utils.HeaderItemDecoration;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.Utils;
import com.belnofen.icallscreen.listeners2.SelectContactBackListener;
import com.belnofen.icallscreen.listeners2.SelectContactObserver;
import com.belnofen.icallscreen.listeners2.ContactSectionCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectContactActivity extends BaseActivity implements CallActionListener2 {


    public RecyclerView recyclerview_contacts;
    public FastScrollerView fastscroller;
    public FastScrollerThumbView fastscroller_thumb;
    public final ArrayList<SimpleContact> allContacts = new ArrayList<>();
    /**
     * onItemClick indexes this list with the adapter position, so it must hold the items the
     * adapter currently shows, in the same order.
     */
    public ArrayList<SimpleContact> storedItems = new ArrayList<>();
    public TextView tv_contacts;
    public ProgressBar progressBar;
    public EditText ED_SEARCH_CONTACT;
    public Toolbar toolbar;
    public ContactAdapter mAdapter;
    public boolean receiver_registered = false;
    public CollapsingToolbarLayout CollapsingToolbarLayout;
    /**
     * Set before a reload so the next loaded batch replaces the list shown instead of adding to it.
     */
    public boolean needsReload = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These flags let the screen appear above the keyguard, wake the display and keep it on,
        // which suits its use from an ongoing call; back navigation returns to CallScreenActivity.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

        setContentView(R.layout.activity_select_contact);
        PreferenceManager.Companion.init(this);

        recyclerview_contacts = findViewById(R.id.recyclerview_contacts);
        tv_contacts = findViewById(R.id.tv_contacts);

        toolbar = findViewById(R.id.toolbar);
        CollapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_e6);
        setSupportActionBar(toolbar);
        CollapsingToolbarLayout.setTitle("Contacts");
        Typeface font = ResourcesCompat.getFont(this, R.font.sf_uidisplayheavy);
        CollapsingToolbarLayout.setCollapsedTitleTypeface(font);
        CollapsingToolbarLayout.setExpandedTitleTypeface(font);
        CollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsingToolbarTitle);
        CollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.CollapsingToolbarTitleExpended);

        ED_SEARCH_CONTACT = findViewById(R.id.ED_SEARCH_CONTACT);
        fastscroller = findViewById(R.id.fastscroller);
        fastscroller_thumb = findViewById(R.id.fastscroller_thumb);
        progressBar = findViewById(R.id.progressBar);
        RelativeLayout LAY_HEADER = findViewById(R.id.LAY_HEADER);
        LAY_HEADER.setOnClickListener(new SelectContactBackListener(this));

        // The spinner is shown before the asynchronous load begins.
        progressBar.setVisibility(View.VISIBLE);
        initContacts();

        // On API 33 and later registration goes through ChannelConfigurator; older versions use
        // the plain registerReceiver call with the same action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ChannelConfigurator.registerReceiver(this, refreshContactsReceiver, new IntentFilter("broadcast_refresh_contacts"));
        } else {
            this.registerReceiver(refreshContactsReceiver, new IntentFilter("broadcast_refresh_contacts"));
        }

        // The search watcher gets the integer 3 and this activity.
        ED_SEARCH_CONTACT.addTextChangedListener(new SearchTextWatcher(3, this));
    }


    /**
     * Call this only once per activity. Each call adds another bottom padding and header
     * decoration to the same RecyclerView, and starts its own load.
     */
    public final void initContacts() {
        mAdapter = new ContactAdapter(this);
        mAdapter.listener = this;
        recyclerview_contacts.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_contacts.addItemDecoration(new BottomPaddingDecoration(20));
        fastscroller_thumb.setTextColor(ColorResolver.getColor(this, R.color.dark_grey));
        fastscroller_thumb.setupWithFastScroller(fastscroller);
        fastscroller.setUseDefaultScroller(false);

        HeaderItemDecoration headerItemDecoration;
        Resources res = getResources();
        int height = res.getDimensionPixelSize(R.dimen.cycler_head_height);
        // The header height comes from a dimension resource, and ContactSectionCallback gives the
        // decoration access to this activity.
        headerItemDecoration = new HeaderItemDecoration(height, true, new ContactSectionCallback(this));
        recyclerview_contacts.addItemDecoration(headerItemDecoration);

        // The query runs on the IO scheduler, and results are observed on the main thread so the
        // observer can update views.
        new ContactsObservable(2, this).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SelectContactObserver(this));

    }

    /**
     * Loads the contacts again (after the contacts changed), delivered like the first load.
     */
    public final void loadContacts() {
        // Each call builds a new observable and observer. Two calls made close together run two
        // loads, and their results arrive in whatever order they finish.
        new ContactsObservable(2, this).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SelectContactObserver(this));
    }

    /**
     * Created with this activity when the instance is constructed, before onCreate registers it.
     */
    public final ConnectivityReceiver refreshContactsReceiver = new ConnectivityReceiver(10, this);

    @Override
    public final void onBackPressed() {
        // After the default back handling, and unless the speed-dial flag is set, this reopens
        // CallScreenActivity with the current call's number. If there is no current call or
        // handle, the exception is swallowed and back simply closes this screen.
        super.onBackPressed();
        if(!Utils.fromSpeed) {
            try {
                String number = ((TrueCallApplication) this.getApplicationContext()).currentCall.getDetails().getHandle().getSchemeSpecificPart();
                Intent callIntent = new Intent(SelectContactActivity.this, CallScreenActivity.class);
                // CLEAR_TOP brings an existing CallScreenActivity to the front and clears screens
                // above it; the extras say not to show the relaunch option and to treat it as new.
                callIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                callIntent.putExtra("show_relaunch", false);
                callIntent.putExtra("incomingNumber", number);
                callIntent.putExtra("isNew", true);
                startActivity(callIntent);
            } catch (Exception ignored) {
            }
        }else{
            Utils.fromSpeed = false;
            finish();
        }
    }


    @Override
    public final void onItemClick(int position) {


        // The number is looked up from the tapped contact's ID before any branch runs, so every
        // branch uses the same lookup.
        String contactNumber = Utils.getContactNumber(this,String.valueOf(storedItems.get(position).getContactID()));
        // The flags are checked in order, and only the first one set is handled and reset. For
        // example, if fromBlock and fromFav are both true, this tap clears only fromBlock, and
        // fromFav stays set for the next open.
        if (Utils.fromBlock) {
            Utils.fromBlock=false;
            Intent intent = new Intent();
            intent.putExtra("number", contactNumber);
            setResult(RESULT_OK, intent);
            finish();
        } else if (Utils.fromSpeed) {
            Utils.fromSpeed=false;
            Intent intent = new Intent();
            intent.putExtra("number", contactNumber);
            setResult(RESULT_OK, intent);
            finish();
        } else if (Utils.fromFav) {
            Utils.fromFav=false;
            // A true result shows the added toast and false shows the removed toast. Either way
            // RESULT_OK is returned with no number.
            if (Utils.addToFavourite(this, String.valueOf(storedItems.get(position).getContactID()))) {
                Utils.showToast(this, getResources().getString(R.string.added_to_favourite));
            } else {
                Utils.showToast(this, getResources().getString(R.string.removed_from_favourite));
            }
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } else if (Utils.fromFakecall) {
            Utils.fromFakecall=false;
            // Reuses the launching intent as the result, so its original extras go back to the
            // caller along with the name, number and photo URI.
            Intent intent = getIntent();
            intent.putExtra("name", storedItems.get(position).getName());
            intent.putExtra("number", contactNumber);
            intent.putExtra("thumb", storedItems.get(position).getPhotoUri());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // No caller flag set: place the call directly, once
            List<Call> callList = CallManager.getCallList(this);
            // With calls present, placeCall runs once, for the first call that has a handle, and
            // the loop then stops. For a list of [no handle, handle], it runs at index 1; if no
            // call has a handle, nothing is placed. A null or empty list places the call directly.
            try {
                if (callList != null && !callList.isEmpty()) {
                    for (int i = 0; i < callList.size(); i++) {
                        final Call call = callList.get(i);
                        if (call.getDetails().getHandle() != null) {
                            try {
                                placeCall(contactNumber);
                            } catch (Exception ignored) {
                            }
                            break;
                        }
                    }
                } else {
                    placeCall(contactNumber);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Acts only when READ_PHONE_STATE is granted, and without it returns silently. It needs at
     * least one SIM label and then places the call and finishes with the number as the result.
     */
    public final void placeCall(String number) {

        TelecomManager telecomManager = (TelecomManager) this.getSystemService(TELECOM_SERVICE);
        boolean permcheck = PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        if (permcheck) {
            telecomManager.getDefaultOutgoingPhoneAccount(PhoneAccount.SCHEME_TEL);

            if (Utils.getAvailableSIMCardLabels(this).size()>0) {
                Bundle intentExtras = new Bundle();
                if (Utils.getAvailableSIMCardLabels(this).size()>0) {

                    boolean newCall = Utils.NEW_CALL;
                    // The first entry of getAvailableSIMCardLabels picks the account, so on a
                    // dual-SIM device the first listed SIM places the call. Video and speakerphone
                    // are requested off.
                    intentExtras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
                            Utils.getAvailableSIMCardLabels(this).get(0).getHandle());
                    intentExtras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false);
                    intentExtras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);

                    // Uri.fromParts builds the tel URI from the raw number without parsing it as a
                    // URI string.
                    telecomManager.placeCall(Uri.fromParts(PhoneAccount.SCHEME_TEL, number, null), intentExtras);
                    finishScreenIfNewCall(number);
                }
            } else {
                // With no SIM label available, the user gets a toast and the screen stays open.
                Utils.showToast(this, getResources().getString(R.string.no_sim_ready));

            }
        }
    }

    /**
     * Returns the dialled number as RESULT_OK and closes the picker, so the caller learns which
     * number was called.
     */
    public final void finishScreenIfNewCall(String number) {
        Log.e("TAG", "finishScreenIfNewCall: "+number );
        Intent intent = new Intent();
        intent.putExtra("number", number);
        setResult(RESULT_OK, intent);
        finish();
    }

}
