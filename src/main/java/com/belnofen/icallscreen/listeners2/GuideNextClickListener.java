/*
 * Moves the onboarding guide to its next page. Once it reaches page index 3, it lets the user into
 * MainActivity only if this app is the default dialer and GuideActivity.hasAllPermissions passes;
 * otherwise it shows a toast and stays on the guide.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.GuideActivity;
import com.belnofen.icallscreen.activity.MainActivity;

public final class GuideNextClickListener implements View.OnClickListener {
    public final GuideActivity activity;

    public GuideNextClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);

        // The index is read after the move, so a click made on page 2 is the one that triggers the
        // check.
        if (activity.viewPager.getCurrentItem() == 3) {


            // Any exception thrown by these checks is caught, leaving the user on the guide with
            // no message.
            try {

                if (!activity.getPackageName().equals(activity.telecomManager.getDefaultDialerPackage()) || !GuideActivity.hasAllPermissions(activity)) {
                    Toast.makeText(activity, "Allow permissions to get full access of app", Toast.LENGTH_SHORT).show();
                } else {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    // Finishing removes the guide from the back stack, so back from MainActivity
                    // does not return here.
                    activity.finish();
                }

            } catch (Exception e) {
            }

        }

    }
}
