/*
 * Opens the privacy-policy address kept in app preferences in whatever app handles a view intent.
 */
package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belnofen.icallscreen.utils.PrefManager;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SettingsScreen host;

    public PrivacyPolicyClickListener(SettingsScreen host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        SettingsScreen host;
        String policy = new PrefManager((host = this.host).hostActivity).getString("policy");
        try {
            // Any failure, such as a missing or unparsable value or no app to open it, is
            // swallowed, so the tap then does nothing.
            host.hostActivity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(policy)));
        } catch (Exception e) {
        }
    }
}
