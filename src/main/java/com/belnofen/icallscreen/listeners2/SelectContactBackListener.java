/*
 * Closes the contact picker: a tap on the bound view runs the activity's back handling, just as
 * the system Back key does.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.SelectContactActivity;

public final class SelectContactBackListener implements View.OnClickListener {

    public final SelectContactActivity activity;

    public SelectContactBackListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        this.activity.onBackPressed();
    }
}
