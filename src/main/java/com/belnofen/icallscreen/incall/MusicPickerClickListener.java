/*
 * Opens the in-app music picker for the ringtone setting: it builds an intent for
 * MusicPickerActivity and launches it through the delegate's shared ActivityResultHolder.
 */
package com.belnofen.icallscreen.incall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.MusicPickerActivity;
import com.belnofen.icallscreen.activityresult.ActivityResultHolder;
import com.belnofen.icallscreen.ringtone.RingtoneSettingsDelegate;
import com.belnofen.icallscreen.executor.MultiRoleTask;

public final class MusicPickerClickListener implements View.OnClickListener {
    public final RingtoneSettingsDelegate delegate;

    public MusicPickerClickListener(RingtoneSettingsDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        final RingtoneSettingsDelegate delegate = this.delegate;
        ActivityResultHolder holder = delegate.resultHolder;
        Intent intent = new Intent((Activity) delegate.activity, MusicPickerActivity.class);
        // The holder has one callback slot, so this MultiRoleTask replaces any earlier callback
        // and is in place before the launch.
        holder.callback = new MultiRoleTask(3, this);
        holder.launcher.launch(intent);
    }
}
