/*
 * Adjusts a screen's header as its app bar collapses. Each offset callback compares the absolute
 * offset with the bar's total scroll range, and equality means fully collapsed. Kinds 1, 5 and the
 * default branch show a title and a second view only then, hide them otherwise, and always repaint
 * the toolbar. Kinds 2 and 4 shrink an avatar to 120 when collapsed and 200 otherwise, and kind 3
 * toggles a divider.
 */
package com.belnofen.icallscreen.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.CallAnnouncerActivity;
import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.activity.CallLogActivity;
import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.activity.FakeCallActivity;
import com.belnofen.icallscreen.activity.MusicPickerActivity;

/**
 * Reacts to AppBarLayout offset changes for several hosts. kind picks the branch, and target must
 * be the type that branch casts to, or the cast throws ClassCastException. Kind 0, the Material
 * CollapsingToolbarLayout's own listener, is kept apart in AppBarOffsetListenerSdk.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Fixed at construction; any value other than 1 to 5, 0 included, reaches the
     * MusicPickerActivity branch.
     */
    public final int kind;
    /**
     * Stored as KeyEvent.Callback, which activities implement, and cast anew in each branch on
     * every callback.
     */
    public final KeyEvent.Callback target;

    public AppBarOffsetListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    /**
     * i is the app bar's vertical offset: 0 when fully expanded, growing negative down to minus
     * the total scroll range as it collapses.
     */
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        KeyEvent.Callback callback = this.target;
        // kind selects which host view reacts to the app bar offset
        switch (this.kind) {
            // Title and divider show only when fully collapsed; both i == 0 and partial offsets
            // hide them, and the toolbar color is reset on every callback with the Theme-taking
            // getColor, which needs API 23.
            case 1:
                // Example: with range 300, i = -300 gives 300 - 300 = 0, so collapsed; i = -150
                // gives -150, so the views are hidden.
                if (Math.abs(i) - appBarLayout.getTotalScrollRange() == 0) {
                    ((CallAnnouncerActivity) callback).subtitleText.setVisibility(View.VISIBLE);
                    ((CallAnnouncerActivity) callback).divider.setVisibility(View.VISIBLE);
                } else if (i == 0) {
                    ((CallAnnouncerActivity) callback).subtitleText.setVisibility(View.GONE);
                    ((CallAnnouncerActivity) callback).divider.setVisibility(View.GONE);
                } else {
                    ((CallAnnouncerActivity) callback).subtitleText.setVisibility(View.GONE);
                    ((CallAnnouncerActivity) callback).divider.setVisibility(View.GONE);
                }
                ((CallAnnouncerActivity) callback).toolbar.setBackgroundColor(((CallAnnouncerActivity) callback).getResources().getColor(R.color.toolbar_background_color_light, null));
                return;
            case 2:
                // Layout params are in pixels, and the requestLayout that follows is needed for
                // the new avatar size to take effect.
                if (Math.abs(i) - appBarLayout.getTotalScrollRange() == 0) {
                    ((CallHistoryDetailActivity) callback).contactAvatar.getLayoutParams().width = 120;
                    ((CallHistoryDetailActivity) callback).contactAvatar.getLayoutParams().height = 120;
                } else {
                    ((CallHistoryDetailActivity) callback).contactAvatar.getLayoutParams().width = 200;
                    ((CallHistoryDetailActivity) callback).contactAvatar.getLayoutParams().height = 200;
                }
                ((CallHistoryDetailActivity) callback).contactAvatar.requestLayout();
                return;
            case 3:
                CallLogActivity callHistoryActivity = (CallLogActivity) callback;
                // Only full collapse shows the divider; any other offset, fully expanded included,
                // hides it.
                if (Math.abs(i) - appBarLayout.getTotalScrollRange() == 0) {
                    ((CallLogActivity) callback).divider.setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((CallLogActivity) callback).divider.setVisibility(View.GONE);
                    return;
                }
            case 4:
                // Same avatar sizing as kind 2: 120 px square when collapsed, 200 px otherwise,
                // then requestLayout so the view is remeasured.
                if (Math.abs(i) - appBarLayout.getTotalScrollRange() == 0) {
                    ((ContactDetailActivity) callback).avatarImage.getLayoutParams().width = 120;
                    ((ContactDetailActivity) callback).avatarImage.getLayoutParams().height = 120;
                } else {
                    ((ContactDetailActivity) callback).avatarImage.getLayoutParams().width = 200;
                    ((ContactDetailActivity) callback).avatarImage.getLayoutParams().height = 200;
                }
                ((ContactDetailActivity) callback).avatarImage.requestLayout();
                return;
            case 5:
                // Same rule as kind 1 for headerTitle and divider, after which the toolbar is
                // repainted with the light color.
                if (Math.abs(i) - appBarLayout.getTotalScrollRange() == 0) {
                    ((FakeCallActivity) callback).headerTitle.setVisibility(View.VISIBLE);
                    ((FakeCallActivity) callback).divider.setVisibility(View.VISIBLE);
                } else if (i == 0) {
                    ((FakeCallActivity) callback).headerTitle.setVisibility(View.GONE);
                    ((FakeCallActivity) callback).divider.setVisibility(View.GONE);
                } else {
                    ((FakeCallActivity) callback).headerTitle.setVisibility(View.GONE);
                    ((FakeCallActivity) callback).divider.setVisibility(View.GONE);
                }
                ((FakeCallActivity) callback).toolbar.setBackgroundColor(((FakeCallActivity) callback).getResources().getColor(R.color.toolbar_background_color_light, null));
                return;
            default:
                // Zero only when the bar is fully collapsed.
                int abs = Math.abs(i) - appBarLayout.getTotalScrollRange();
                // A target of any other type throws ClassCastException here, before any view
                // changes.
                MusicPickerActivity activity = (MusicPickerActivity) callback;
                // titleText and loadingView follow the same show-when-collapsed rule as kinds 1
                // and 5.
                if (abs == 0) {
                    ((MusicPickerActivity) callback).titleText.setVisibility(View.VISIBLE);
                    ((MusicPickerActivity) callback).loadingView.setVisibility(View.VISIBLE);
                } else if (i == 0) {
                    ((MusicPickerActivity) callback).titleText.setVisibility(View.GONE);
                    ((MusicPickerActivity) callback).loadingView.setVisibility(View.GONE);
                } else {
                    ((MusicPickerActivity) callback).titleText.setVisibility(View.GONE);
                    ((MusicPickerActivity) callback).loadingView.setVisibility(View.GONE);
                }
                ((MusicPickerActivity) callback).toolbar.setBackgroundColor(((MusicPickerActivity) callback).getResources().getColor(R.color.toolbar_background_color_light, null));
                return;
        }
    }

}
