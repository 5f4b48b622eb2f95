/*
 * Flips the LED-enabled flag on FlashSettingActivity and swaps the toggle icon to match: ic_on
 * when ledEnabled becomes true, ic_off when it becomes false. The flag lives on the activity, so
 * other code there can read the current choice.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.view.View;

import com.belnofen.icallscreen.activity.FlashSettingActivity;

public final class FlashToggleClickListener implements View.OnClickListener {

  public final FlashSettingActivity activity;

  public FlashToggleClickListener(FlashSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    FlashSettingActivity a = this.activity;
    if (!a.ledEnabled) {
      a.toggleIcon.setImageResource(R.drawable.ic_on);
      a.ledEnabled = true;
    } else {
      a.toggleIcon.setImageResource(R.drawable.ic_off);
      a.ledEnabled = false;
    }
  }
}
