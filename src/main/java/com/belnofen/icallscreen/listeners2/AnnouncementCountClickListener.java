/*
 * Opens a single-choice dialog that offers announcement counts "1" to "10", with the activity's
 * current speakCount already checked. One string array feeds both the shown adapter and the list
 * given to ChoiceItemListener. So a position picked in the dialog maps to the same count string.
 * The pick is handed on through a ButtonBGCallback that wraps this listener, and those classes
 * decide how the value reaches the activity.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;

import com.belnofen.icallscreen.activity.CallAnnouncerActivity;
import com.belnofen.icallscreen.ads.ChoiceItemListener;
import com.belnofen.icallscreen.callbacks.ButtonBGCallback;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;

public final class AnnouncementCountClickListener implements View.OnClickListener {
    public final CallAnnouncerActivity activity;

    public AnnouncementCountClickListener(CallAnnouncerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        String[] stringArray = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        String currentCount = activity.speakCount;
        ButtonBGCallback callback = new ButtonBGCallback(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog_animation);
        // Title color as #rrggbb without the alpha channel
        String titleColor = String.format("#%06x", ContextCompat.getColor(activity, R.color.tabs_primary_text) & 0xffffff);
        builder.setTitle(Html.fromHtml("<font color='" + titleColor + "'>Announcement Count</font>"));
        ArrayList<String> countList = new ArrayList<>(Arrays.asList(stringArray));
        // indexOf returns -1 when speakCount is none of "1" to "10" (for example null or "0"), and
        // a checked index of -1 leaves no row selected.
        builder.setSingleChoiceItems(new ArrayAdapter<>(activity, R.layout.settings_choice_item, stringArray), countList.indexOf(currentCount), new ChoiceItemListener(callback, 1, countList));
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
