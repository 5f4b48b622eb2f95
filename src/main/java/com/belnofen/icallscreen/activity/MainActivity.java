/*
 * Hosts the dialer's main screen, a five-tab bottom bar for favourites, recents, contacts, keypad
 * and settings. Its tab controllers are built in onCreate, and the visible tab is saved as
 * tab_order in PrefManager and restored on the next launch. onCreate, onResume and the click
 * handlers all go through selectTab to recolour the bar, then show the chosen tab's view and hide
 * the others. Typed keypad text in DialpadController.pendingText drives onCreateLoader's contact
 * query, and onLoadFinished feeds the cursor back to the keypad's adapter and call button.
 * Activity results fill nine speed-dial slots, and users who have not purchased get banner ads, an
 * ad in the quit dialog and a periodic purchase prompt.
 */
package com.belnofen.icallscreen.activity;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.Snackbar;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.admanager.AdBannerLoader;
import com.belnofen.icallscreen.admanager.BannerAds;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.callback.IntCallback;
import com.belnofen.icallscreen.consent.DispatchRunnable;
import com.belnofen.icallscreen.dialogs.AudioRouteDialog;
import com.belnofen.icallscreen.incall.ContactsLoadObserver;
import com.belnofen.icallscreen.incall.ContactsListController;
import com.belnofen.icallscreen.incall.ContactsObservable;
import com.belnofen.icallscreen.incall.DialpadController;
import com.belnofen.icallscreen.incall.FavouritesScreen;
import com.belnofen.icallscreen.incall.MissedCallsController;
import com.belnofen.icallscreen.incall.SearchTextWatcher;
import com.belnofen.icallscreen.incall.SettingsScreen;
import com.belnofen.icallscreen.listeners2.AppUpdateStateListener;
import com.belnofen.icallscreen.listeners2.ContactQueryHandler;
import com.belnofen.icallscreen.listeners2.ExitClickListener;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler2;
import com.belnofen.icallscreen.permissions.ContactsLoadListener;
import com.belnofen.icallscreen.loader.ContentChangeObserver;
import com.belnofen.icallscreen.loader.CallLogRequest;
import com.belnofen.icallscreen.telecom.ColorResolver;
import com.belnofen.icallscreen.ui.NavigationHelper;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PrefManager;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.RatingUtility;
import com.belnofen.icallscreen.utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Implements the raw LoaderCallbacks type, so onLoadFinished receives an Object that it casts to
 * Cursor; ContactsLoadListener supplies the loadContacts callback.
 */
public class MainActivity extends BaseActivity implements ContactsLoadListener, LoaderManager.LoaderCallbacks {
    /**
     * Static, so these tab controllers are shared through the class and replaced by every
     * onCreate; contactsClick and settingClick read them through MainActivity.
     */
    public static FavouritesScreen favoritesTab;
    public static SettingsScreen settingsTab;
    public static ContactsListController contactsTab;
    /**
     * Static handle on the private "inapp" preferences file, assigned only on the non-purchase
     * path of onCreate.
     */
    public static SharedPreferences sharedPrefs;
    /**
     * Created with this activity at construction; registered with the update manager in onCreate
     * and unregistered in onDestroy.
     */
    public final AppUpdateStateListener updateListener = new AppUpdateStateListener(this);
    public FrameLayout adContainer;
    public CardView cardView;
    public TextView recentsLabel;
    public TextView contactsLabel;
    public TextView keypadLabel;
    public TextView settingsLabel;
    public TextView favoritesLabel;
    public ImageView navIconOne;
    public ImageView navIconTwo;
    public ImageView navIconThree;
    public ImageView navIconFour;
    public ImageView navIconFive;
    public ShimmerFrameLayout shimmerLayout;
    public DialpadController keypadTab;
    /**
     * Assigned near the end of onCreate and again on every onResume; used as the context for
     * PreferenceManager and purchase checks.
     */
    public MainActivity currentActivity;
    public RelativeLayout bannerLayout;
    public PrefManager prefManager;
    public AppUpdateManager appUpdateManager;
    public MissedCallsController missedCalls;
    /**
     * Dialog built from quit_dialog whose Quit button goes to ExitClickListener; cancelled in
     * onDestroy.
     */
    public AudioRouteDialog loadingDialog;
    /**
     * Bound to this activity's ContentResolver; onLoadFinished starts the per-contact phone query
     * through it.
     */
    public ContactQueryHandler queryHandler;
    public FrameLayout nativeAdContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        this.setContentView(R.layout.activity_main);


        // The app is not the default dialer but already has every permission and overlay access,
        // so control passes to GuideActivity. finish() does not end this method, so the setup
        // below still runs.
        if (!Utils.isDefaultDialer(this)) {
            if (SplashActivity.hasAllPermissions(this)) {
                if (Settings.canDrawOverlays(this)) {

                    Intent intent = new Intent(this, GuideActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
        prefManager = new PrefManager(this);
        new RatingUtility(this).openDialog();


        // Initialised before any PreferenceManager.Companion.getInstance call later in this method
        // and in the tab click handlers.
        PreferenceManager.Companion.init(this);

        bannerLayout = findViewById(R.id.bannerContainer);
        // Purchasers get no banner. Everyone else sees a shimmer placeholder while BannerAds loads
        // into ad_view_container.
        if (Constant.getPurchaseValueFromPref(this)) {
            bannerLayout.setVisibility(View.GONE);
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
            ShimmerFrameLayout frameLayout = findViewById(R.id.shimmer_view_container);
            frameLayout.startShimmer();
            BannerAds.getInstance().loadBanner(this, findViewById(R.id.ad_view_container), frameLayout);
        }


        Log.e("TAG", "onCreate:diffrence 0");
        // Kept in a field so onDestroy can unregister the same listener from the same manager.
        AppUpdateManager manager = AppUpdateManagerFactory.create(this);
        appUpdateManager = manager;
        AppUpdateStateListener listener = this.updateListener;
        // Register for app update state changes
        manager.registerListener(listener);
        // The update info result is delivered on the main thread executor to IntCallback with code
        // 27.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new IntCallback(27, this));

        queryHandler = new ContactQueryHandler(this, getContentResolver());


        new ContentChangeObserver(this);

        missedCalls = new MissedCallsController(this);

        // Every tab controller must exist before the tab restore at the end of onCreate, which
        // shows or hides their views.
        keypadTab = new DialpadController(this);
        favoritesTab = new FavouritesScreen(this);
        settingsTab = new SettingsScreen(MainActivity.this);
        contactsTab = new ContactsListController(MainActivity.this);

        // Each edit of the keypad number field is passed to SearchTextWatcher with code 2.
        keypadTab.numberField.addTextChangedListener(new SearchTextWatcher(2, this));
        new CallLogRequest(this, true, false).request(new MultiCallbackHandler(6, this));

        // Contacts are read on the io scheduler and delivered to ContactsLoadObserver on the main
        // thread, so the list is built off the UI thread.
        new ContactsObservable(0, contactsTab).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContactsLoadObserver(contactsTab));
        favoritesTab.loadContacts();
        // The quit dialog is created once here and reused; its ad card is hidden for purchasers
        // below.
        loadingDialog = new AudioRouteDialog(this, 0);
        // Read the dialog's boolean theme attribute
        loadingDialog.themeFlag = loadingDialog.getContext().getTheme()
                .obtainStyledAttributes(new int[]{2130969092}).getBoolean(0, false);

        loadingDialog.setContentView(R.layout.quit_dialog);

        loadingDialog.setCancelable(true);
        TextView quit = loadingDialog.findViewById(R.id.buttonQuit);
        quit.setOnClickListener(new ExitClickListener(this));

        cardView = loadingDialog.findViewById(R.id.progressCard);


        if (Constant.getPurchaseValueFromPref(currentActivity)) {
            cardView.setVisibility(View.GONE);
        } else {
            sharedPrefs = getSharedPreferences("inapp", MODE_PRIVATE);
            // Counts each creation of this screen in the "inapp" file; the stored count starts
            // from 0 and is raised by one before the check below reads it.
            sharedPrefs.edit().putInt("inappcount", sharedPrefs.getInt("inappcount", 0) + 1).apply();

            // With the "inapp" flag true (its default), every fourth creation opens
            // InAppBillingActivity. For example, counts 4 and 8 open it, while counts 1 to 3 and 5
            // to 7 do not.
            if (sharedPrefs.getBoolean("inapp", true) && sharedPrefs.getInt("inappcount", 0) % 4 == 0) {
                Intent intent = new Intent(MainActivity.this, InAppBillingActivity.class);
                intent.putExtra("from", "main");
                startActivity(intent);
            }
            // The quit dialog's card gets an ad, with a shimmer placeholder running while
            // AdBannerLoader loads it.
            adContainer = loadingDialog.findViewById(R.id.adContainer);
            shimmerLayout = loadingDialog.findViewById(R.id.shimmer_view);
            shimmerLayout.startShimmer();
            AdBannerLoader.getInstance().loadAd(this, adContainer, shimmerLayout);

        }

        currentActivity = this;


        navIconTwo = findViewById(R.id.navIconTwo);
        navIconOne = findViewById(R.id.navIconOne);
        navIconThree = findViewById(R.id.navIconThree);
        navIconFour = findViewById(R.id.navIconFour);
        navIconFive = findViewById(R.id.navIconFive);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);

        favoritesLabel = findViewById(R.id.favoritesLable);
        recentsLabel = findViewById(R.id.recentsLable);
        contactsLabel = findViewById(R.id.contactsLable);
        keypadLabel = findViewById(R.id.keyPadLabel);
        settingsLabel = findViewById(R.id.settingsLabel);

        // Restores the last tab. tab_order values 1 to 4 map to selectTab 0 to 3, and any other
        // value maps to settings (4). With nothing stored, the default 4 opens the keypad. Each
        // branch repeats the view work of the matching click handler.
        int q = prefManager.getInt("tab_order", 4);
        if (q == 1) {

            selectTab(0);

            favoritesTab.updateEmptyState();
        } else if (q == 2) {
            selectTab(1);

            missedCalls.showMissedBanner();
        } else if (q == 3) {
            selectTab(2);

            ContactsListController contacts = contactsTab;
            // As in contactsClick, missed_count is reset to 0 before the contacts list is shown
            // and brought to the front.
            PreferenceManager.Companion.getInstance(contacts.activity).setInteger("missed_count", 0);
            contacts.coordinator.setVisibility(View.VISIBLE);
            contacts.coordinator.bringToFront();

        } else if (q == 4) {
            selectTab(3);

            keypadTab.clearInput();

        } else {

            selectTab(4);

            SettingsScreen settings = settingsTab;
            PreferenceManager.Companion.getInstance(settings.activity).setInteger("missed_count", 0);
            settings.settingsLayout.setVisibility(View.VISIBLE);
            settings.settingsLayout.bringToFront();

        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (appUpdateManager != null) {
            // Unregistering stops the update manager from calling into this destroyed activity;
            // the null checks cover fields that were never assigned.
            appUpdateManager.unregisterListener(updateListener);
        }
        if (loadingDialog != null) {

            // Cancelling keeps the dialog's window from outliving the activity.
            loadingDialog.cancel();
        }
    }

    /**
     * Each bottom-bar handler hides the other tabs' views, selects its own index and persists
     * tab_order so the next launch reopens the same tab.
     */
    public void favClick(View view) {
        this.keypadTab.dialpadOverlay.setVisibility(View.GONE);

        this.contactsTab.coordinator.setVisibility(View.GONE);

        this.missedCalls.hideMissedBanner();

        this.settingsTab.settingsLayout.setVisibility(View.GONE);

        selectTab(0);
        prefManager.setInt("tab_order", 1);
        favoritesTab.updateEmptyState();
    }

    /**
     * tab_order 2 is also the value onResume checks to reselect recents.
     */
    public void recentClick(View view) {

        prefManager.setInt("tab_order", 2);

        selectTab(1);

        missedCalls.showMissedBanner();

        keypadTab.dialpadOverlay.setVisibility(View.GONE);

        this.contactsTab.coordinator.setVisibility(View.GONE);

        this.favoritesTab.coordinatorLayout.setVisibility(View.GONE);

        this.settingsTab.settingsLayout.setVisibility(View.GONE);
    }

    /**
     * The typed keypad input is cleared every time this tab is opened.
     */
    public void keypadClick(View view) {
        selectTab(3);
        prefManager.setInt("tab_order", 4);
        this.keypadTab.clearInput();

        this.contactsTab.coordinator.setVisibility(View.GONE);

        this.favoritesTab.coordinatorLayout.setVisibility(View.GONE);

        this.missedCalls.hideMissedBanner();

        this.settingsTab.settingsLayout.setVisibility(View.GONE);
    }

    /**
     * Opening contacts resets missed_count to 0 and brings the list's coordinator to the front.
     */
    public void contactsClick(View view) {
        prefManager.setInt("tab_order", 3);

        selectTab(2);

        ContactsListController contactsTab = MainActivity.contactsTab;
        PreferenceManager.Companion.getInstance(contactsTab.activity).setInteger("missed_count", 0);

        contactsTab.coordinator.setVisibility(View.VISIBLE);
        contactsTab.coordinator.bringToFront();
        this.keypadTab.dialpadOverlay.setVisibility(View.GONE);

        this.favoritesTab.coordinatorLayout.setVisibility(View.GONE);

        this.missedCalls.hideMissedBanner();

        this.settingsTab.settingsLayout.setVisibility(View.GONE);
    }

    /**
     * Settings is stored as tab_order 5, which the onCreate restore handles through its final else
     * branch.
     */
    public void settingClick(View view) {

        selectTab(4);

        prefManager.setInt("tab_order", 5);

        this.contactsTab.coordinator.setVisibility(View.GONE);

        this.favoritesTab.coordinatorLayout.setVisibility(View.GONE);

        this.keypadTab.dialpadOverlay.setVisibility(View.GONE);

        this.missedCalls.hideMissedBanner();

        SettingsScreen settingsTab = MainActivity.settingsTab;
        PreferenceManager.Companion.getInstance(settingsTab.activity).setInteger("missed_count", 0);
        settingsTab.settingsLayout.setVisibility(View.VISIBLE);
        settingsTab.settingsLayout.bringToFront();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (data != null) {
                String number_ = data.getStringExtra("number");
                switch (requestCode) {
                    case 1:
                        PreferenceManager.Companion.getInstance(currentActivity).putString("one", number_);

                        if (keypadTab.speedDialDialog != null) {
                            this.keypadTab.speedDialDialog.dismiss();
                        }
                        return;
                    case 2:
                        PreferenceManager.Companion.getInstance(currentActivity).putString("two", number_);

                        if (keypadTab.speedDialDialog != null) {
                            this.keypadTab.speedDialDialog.dismiss();
                        }

                        return;
                    case 3:
                        PreferenceManager.Companion.getInstance(currentActivity).putString("three", number_);


                        if (keypadTab.speedDialDialog != null) {
                            this.keypadTab.speedDialDialog.dismiss();
                        }
                        return;
                    case 4:
                        PreferenceManager.Companion.getInstance(currentActivity).putString("four", number_);

                        if (keypadTab.speedDialDialog != null) {
                            this.keypadTab.speedDialDialog.dismiss();
                        }

                        return;
                    case 5:
                        PreferenceManager.Companion.getInstance(currentActivity).putString("five", number_);

                        if (this.keypadTab.speedDialDialog != null) {
                            this.keypadTab.speedDialDialog.dismiss();
                        }
                        return;
                    case 6:
                        PreferenceManager.Companion.getInstance(currentActivity).putString("six", number_);

                        if (this.keypadTab.speedDialDialog != null) {
                            this.keypadTab.speedDialDialog.dismiss();
                        }
                        return;
                    case 7:
                        PreferenceManager.Companion.getInstance(currentActivity).putString("seven", number_);

                        if (keypadTab.speedDialDialog != null) {
                            this.keypadTab.speedDialDialog.dismiss();
                        }
                        return;
                    case 8:
                        PreferenceManager.Companion.getInstance(currentActivity).putString("eight", number_);

                        if (this.keypadTab.speedDialDialog != null) {
                            this.keypadTab.speedDialDialog.dismiss();
                        }
                        return;
                    case 9:
                        PreferenceManager.Companion.getInstance(currentActivity).putString("nine", number_);

                        if (this.keypadTab.speedDialDialog != null) {
                            this.keypadTab.speedDialDialog.dismiss();
                        }
                        return;
                    // Any other code with an OK result and data returns here with no further
                    // handling.
                    default:
                        return;

                }

            }
        }
        // Reached only when the result is not OK or carries no data, because every OK-with-data
        // path returns above. So request 3 with RESULT_OK and null data clears and reloads the
        // favourites.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {

                favoritesTab.contacts.clear();
                favoritesTab.loadContacts();
            }
        }
    }
    @Override
    public final void onResume() {
        super.onResume();

        currentActivity = this;
        // A fresh PrefManager is created on each resume.
        prefManager = new PrefManager(this);
        // The same default-dialer handoff as in onCreate, checked again on every resume.
        if (!Utils.isDefaultDialer(this)) {
            if (SplashActivity.hasAllPermissions(this)) {
                if (Settings.canDrawOverlays(this)) {

                    Intent intent = new Intent(this, GuideActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
        // Only recents is reapplied on resume. The default of 1 means an unset tab_order does not
        // trigger it.
        if (prefManager.getInt("tab_order", 1) == 2) {
            selectTab(1);

            missedCalls.showMissedBanner();
        }

        // Replaces the dialpad controller on every resume; onCreateLoader and onLoadFinished read
        // whichever instance this field holds when they run.
        keypadTab = new DialpadController(this);
    }

    /**
     * Indexes 0 to 4 stand for favourites, recents, contacts, keypad and settings, matching the
     * label coloured as selected. That label gets colorAccent_control_normal and the other four
     * get colorAccent_control_activated, and each branch also sets all five icons. Any other value
     * changes nothing.
     */
    public final void selectTab(int tab) {
        if (tab == 3) {
            navIconOne.setImageResource(R.drawable.dialpad_selected);
            navIconTwo.setImageResource(R.drawable.recents_selected);
            navIconThree.setImageResource(R.drawable.person_unselected);
            navIconFour.setImageResource(R.drawable.fav_unselected);
            navIconFive.setImageResource(R.drawable.settings_unselected);
            keypadLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_normal));
            favoritesLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
            recentsLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
            settingsLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
            contactsLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
        } else if (tab == 2) {
            navIconOne.setImageResource(R.drawable.dialpad_unselected);
            navIconTwo.setImageResource(R.drawable.recents_unselected);
            navIconThree.setImageResource(R.drawable.person_unselected);
            navIconFour.setImageResource(R.drawable.fav_unselected);
            navIconFive.setImageResource(R.drawable.settings_unselected);
            keypadLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
            favoritesLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
            recentsLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
            settingsLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
            contactsLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_normal));
        } else if (tab == 4) {
            navIconOne.setImageResource(R.drawable.dialpad_selected);
            navIconTwo.setImageResource(R.drawable.recents_unselected);
            navIconThree.setImageResource(R.drawable.setting_selected);
            navIconFour.setImageResource(R.drawable.fav_unselected);
            navIconFive.setImageResource(R.drawable.settings_unselected);
            keypadLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
            favoritesLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
            recentsLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
            settingsLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_normal));
            contactsLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
        } else if (tab == 0) {
            navIconOne.setImageResource(R.drawable.dialpad_selected);
            navIconTwo.setImageResource(R.drawable.recents_unselected);
            navIconThree.setImageResource(R.drawable.person_unselected);
            navIconFour.setImageResource(R.drawable.fav_selected);
            navIconFive.setImageResource(R.drawable.settings_unselected);

            keypadLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
            favoritesLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_normal));
            recentsLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
            settingsLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
            contactsLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
        } else if (tab == 1) {
            navIconOne.setImageResource(R.drawable.dialpad_selected);
            navIconTwo.setImageResource(R.drawable.recents_unselected);
            navIconThree.setImageResource(R.drawable.person_unselected);
            navIconFour.setImageResource(R.drawable.fav_unselected);
            navIconFive.setImageResource(R.drawable.recent_selected);
            keypadLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
            favoritesLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
            recentsLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_normal));
            settingsLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
            contactsLabel.setTextColor(ColorResolver.getColor(this, R.color.colorAccent_control_activated));
        }
    }


    @Override
    public final void onBackPressed() {

        // Purchasers leave at once. Everyone else gets DispatchRunnable code 14 posted on the UI
        // thread, and the default back behaviour is not run.
        if (Constant.getPurchaseValueFromPref(currentActivity)) {
            finish();
        } else {
            runOnUiThread(new DispatchRunnable(14, this));
        }

    }

    @Override
    public final Loader onCreateLoader(int id, Bundle bundle) {
        String[] projection = new String[]{"_id", "lookup", "display_name", "contact_status", "times_contacted", "last_time_contacted", "starred"};
        String query = this.keypadTab.pendingText;
        if (query == null || query.equalsIgnoreCase("") || this.keypadTab.pendingText.length() == 0) {
            return new CursorLoader(this, ContactsContract.Contacts.CONTENT_URI, projection, "has_phone_number=1", null, "display_name COLLATE LOCALIZED ASC");
        }
        // Turn typed digits into a GLOB pattern of the letters on each key
        String[] keyLetters = getResources().getStringArray(R.array.alphabetKeypad);
        StringBuilder sb = new StringBuilder();
        String trimmed = this.keypadTab.pendingText.trim();
        int length = trimmed.length();
        // Digits become the alphabetKeypad entry at that digit's index, and '+' is kept as is. Any
        // other character becomes a case-insensitive class, so 'b' gives "[bB]". For the input
        // "2b", the pattern is entry 2 followed by "[bB]".
        for (int index = 0; index < length; index++) {
            char ch = trimmed.charAt(index);
            if (ch >= '0' && ch <= '9') {
                sb.append(keyLetters[ch - '0']);
            } else if (ch != '+') {
                // append returns sb itself, so bracket and sb are the same builder, and the ']'
                // added to bracket closes the class opened here.
                StringBuilder bracket = sb.append('[');
                sb.append(Character.toLowerCase(ch));
                sb.append(Character.toUpperCase(ch));
                bracket.append(']');
            } else {
                sb.append(ch);
            }
        }
        // A visible keypad searches phone rows so that the number column data1 can be matched too;
        // otherwise the search runs over contacts.
        Uri uri = this.keypadTab.isKeypadVisible ? ContactsContract.CommonDataKinds.Phone.CONTENT_URI : ContactsContract.Contacts.CONTENT_URI;
        // With the dialpad shown, the name must start with the pattern. Without it, a leading '*'
        // lets the pattern match anywhere in the name.
        String prefix = this.keypadTab.isDialpadShown ? "" : "*";
        if (this.keypadTab.isKeypadVisible) {
            StringBuilder globBuilder = new StringBuilder();
            globBuilder.append(prefix);
            globBuilder.append(sb.toString());
            globBuilder.append("*");
            query = globBuilder.toString();
            StringBuilder likeBuilder = new StringBuilder();
            likeBuilder.append(trimmed);
            likeBuilder.append("%");
            // Two arguments: the GLOB pattern for the name, and the trimmed text plus '%' as a
            // number prefix. For example, "12" matches data1 values starting with 12.
            String[] selectionArgs = {query, likeBuilder.toString()};

            // These builders reduce to plain "display_name", an ascending sort by name.
            StringBuilder sortOrder = new StringBuilder().append("");

            sortOrder.append("display_name").append("");
            return new CursorLoader(this, uri, projection, "(display_name GLOB ?) OR (data1 LIKE ?)", selectionArgs, sortOrder.toString());
        }
        StringBuilder globBuilder = new StringBuilder();
        globBuilder.append(prefix);
        globBuilder.append(sb.toString());
        globBuilder.append("*");
        String[] selectionArgs = {globBuilder.toString()};

        StringBuilder sortOrder = new StringBuilder().append("");

        sortOrder.append("display_name").append("");
        // Contacts search: matches the name GLOB only, and only among contacts that have a phone
        // number.
        return new CursorLoader(this, uri, projection, "(has_phone_number = 1) AND display_name GLOB ?", selectionArgs, sortOrder.toString());
    }


    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        // The cursor reaches the keypad adapter before the null check, so a null result also goes
        // through swapCursor. A null or closed cursor then shows a toast and stops here.
        Cursor cursor = (Cursor) data;
        this.keypadTab.contactAdapter.swapCursor(cursor);
        if (cursor == null || cursor.isClosed()) {
            Toast.makeText(this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
            return;
        }
        String pending = this.keypadTab.pendingText;
        // With empty typed text, the call button is cleared and hidden and the contacts button is
        // shown instead.
        if (pending != null && pending.length() <= 0) {
            try {
                this.keypadTab.callButton.setText("");

                this.keypadTab.contactsButton.setVisibility(View.VISIBLE);
                this.keypadTab.callButton.setVisibility(View.GONE);

                this.keypadTab.messageButton.setText("");
            } catch (Exception ignored) {
            }
        }
        // With a match, the first row's display_name (index 2 in the projection) labels the call
        // button. Its lookup key (index 1) starts an asynchronous query with token 5 for that
        // contact's phone rows. Exceptions are swallowed, leaving the buttons as they were.
        if (cursor.moveToFirst()) {
            try {
                String name = cursor.getString(2);

                String lookupKey = cursor.getString(1);
                String[] lookupArgs = {lookupKey};
                int token = ContactQueryHandler.QUERY_TOKEN_DEFAULT;

                this.queryHandler.startQuery(5, null, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "lookup=?", lookupArgs, null);

                this.keypadTab.callButton.setText(name.trim());

                this.keypadTab.contactsButton.setVisibility(View.GONE);
                this.keypadTab.callButton.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
        } else {
            // No match: the same reset as for empty text.
            try {
                this.keypadTab.callButton.setText("");

                this.keypadTab.contactsButton.setVisibility(View.VISIBLE);
                this.keypadTab.callButton.setVisibility(View.GONE);

                this.keypadTab.messageButton.setText("");
            } catch (Exception ignored) {
            }
        }

        // Stops early when the number field is empty; exceptions from reading it are ignored.
        if (this.keypadTab.numberField.getText() != null) {
            try {
                if (this.keypadTab.numberField.getText().length() <= 0) {
                    return;
                }
            } catch (Exception ignored) {
            }
        }
        cursor.getCount();
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }

    /**
     * Shows an indefinite snackbar on the main view with an Install action handled by
     * ActionClickListener code 4. The action text is coloured white by reaching into the snackbar
     * view's first child, a SnackbarContentLayout.
     */
    public final void showUpdateSnackbar() {
        NavigationHelper make = NavigationHelper.make(findViewById(R.id.main), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        make.setAction("Install", new com.belnofen.icallscreen.indicator.ActionClickListener(4, this));
        int color = getResources().getColor(R.color.white);
        ((SnackbarContentLayout) make.view.getChildAt(0)).getActionView().setTextColor(color);
        make.show();
    }



    @Override
    public final void loadContacts() {
        new CallLogRequest(this, true, false).request(new MultiCallbackHandler2(5, this));
    }

}
