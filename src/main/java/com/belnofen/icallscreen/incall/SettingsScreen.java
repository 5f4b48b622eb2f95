package com.belnofen.icallscreen.incall;

import android.app.Activity;
import android.content.Context;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.ImageView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.ButtonBGActivity;
import com.belnofen.icallscreen.activity.KeypadActivity;
import com.belnofen.icallscreen.ui.NavigationHelper;
import com.belnofen.icallscreen.utils.Help;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.Utils;

/**
 * The settings tab of MainActivity. Each entry of the settings panel gets the listener that opens
 * its screen; the static icons show whether the app is the default dialer and whether do not
 * disturb is on. activity, hostActivity and context are the same MainActivity.
 */
public final class SettingsScreen {
    public static ImageView dialerIcon;
    public static ImageView doNotDisturbIcon;
    public final Activity activity;
    public final Activity hostActivity;
    public final Context context;
    public final TelecomManager telecomManager;
    public final View settingsLayout;
    public boolean doNotDisturbEnabled;
    /**
     * Set once every entry is bound; RateAppClickListener opens the store only after that.
     */
    public boolean initialized;

    public SettingsScreen(Activity activity) {
        this.activity = activity;
        this.hostActivity = activity;
        this.context = activity;
        this.telecomManager = (TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE);
        PreferenceManager.Companion.init(activity);
        this.settingsLayout = activity.findViewById(R.id.settings_layout);

        dialerIcon = activity.findViewById(R.id.settings_dialer_icon);
        dialerIcon.setImageResource(Utils.isDefaultDialer(activity) ? R.drawable.ic_phone_black : R.drawable.ic_baseline_person_new);
        doNotDisturbIcon = activity.findViewById(R.id.settings_dnd_icon);
        this.doNotDisturbEnabled = PreferenceManager.Companion.getInstance(activity).getBoolean(PreferenceManager.doNotDisturb);
        // The same two images DoNotDisturbClickListener swaps: R.drawable.ic_on on, R.drawable.ic_off off.
        doNotDisturbIcon.setImageResource(this.doNotDisturbEnabled ? R.drawable.ic_on : R.drawable.ic_off);

        activity.findViewById(R.id.settings_default_dialer).setOnClickListener(new DefaultDialerClickListener(this));
        activity.findViewById(R.id.settings_dnd).setOnClickListener(new DoNotDisturbClickListener(this));
        activity.findViewById(R.id.settings_premium).setOnClickListener(new InAppBillingClickListener(this));
        activity.findViewById(R.id.settings_wallpaper).setOnClickListener(new WallpaperClickListener(this));
        activity.findViewById(R.id.settings_call_button).setOnClickListener(new ChangeCallButtonClickListener(this));
        activity.findViewById(R.id.settings_button_bg).setOnClickListener(new FeatureClickListener(this));
        activity.findViewById(R.id.settings_keypad).setOnClickListener(new ActionClickListener(this));
        activity.findViewById(R.id.settings_ringtone).setOnClickListener(new RingtoneClickListener(this));
        activity.findViewById(R.id.settings_call_announcer).setOnClickListener(new CallAnnouncerClickListener(this));
        activity.findViewById(R.id.settings_flash).setOnClickListener(new FlashSettingClickListener(this));
        activity.findViewById(R.id.settings_dark_mode).setOnClickListener(new DarkModeClickListener(this));
        activity.findViewById(R.id.settings_general).setOnClickListener(new GeneralSettingsClickListener(this));
        activity.findViewById(R.id.settings_speed_dial).setOnClickListener(new SpeedDialClickListener(this));
        activity.findViewById(R.id.settings_call_block).setOnClickListener(new CallBlockClickListener(this));
        activity.findViewById(R.id.settings_fake_call).setOnClickListener(new FakeCallClickListener(this));
        activity.findViewById(R.id.settings_quick_response).setOnClickListener(new QuickResponseClickListener(this));
        activity.findViewById(R.id.settings_share).setOnClickListener(new OptionsDialogClickListener(this));
        activity.findViewById(R.id.settings_rate).setOnClickListener(new RateAppClickListener(this));
        activity.findViewById(R.id.settings_privacy).setOnClickListener(new PrivacyPolicyClickListener(this));
        this.initialized = true;
    }

    /**
     * Opens the keypad themes, which are loaded online; without a connection the no internet
     * snackbar is shown on the clicked view.
     */
    public final void openKeypad(View view) {
        if (Utils.checkConnection(hostActivity)) {
            Help.nextstep(hostActivity, KeypadActivity.class);
        } else {
            NavigationHelper.forView(view).show();
        }
    }

    /**
     * Opens the call button backgrounds, which are loaded online; without a connection the no
     * internet snackbar is shown on the clicked view.
     */
    public final void openFeature(View view) {
        if (Utils.checkConnection(activity)) {
            Help.nextstep(activity, ButtonBGActivity.class);
        } else {
            NavigationHelper.forView(view).show();
        }
    }
}
