/*
 * Opens WallpaperActivity for the contact shown on the detail screen, handing the contact over
 * through static fields on Constant instead of intent extras.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.activity.WallpaperActivity;
import com.belnofen.icallscreen.utils.Constant;

public final class WallpaperClickListener implements View.OnClickListener {
    public final ContactDetailActivity activity;

    public WallpaperClickListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WallpaperActivity.class);
        // Both static fields are set before startActivity, so they already hold these values when
        // WallpaperActivity starts.
        Constant.singleContact = true;
        Constant.ContectNumber = activity.contactId;
        activity.startActivity(intent);
    }
}
