/*
 * Start/stop toggle for the flash test on FlashSettingActivity. With no test running, it blinks
 * the flash using the activity's intensity and noIntensity, sets testing and relabels the button.
 * Otherwise it relabels the button and leaves stopping to stopFlashTest.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.FlashSettingActivity;
import com.belnofen.icallscreen.utils.FlashLight;

public final class FlashTestClickListener implements View.OnClickListener {

  public final FlashSettingActivity activity;

  public FlashTestClickListener(FlashSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    FlashSettingActivity a = this.activity;
    if (!a.testing) {
      FlashLight.get(a).blink(a.intensity, a.noIntensity);
      a.testing = true;
      a.testLabel.setText("Stop Test");
    } else {
      a.testLabel.setText("Start Test");
      a.stopFlashTest();
    }
  }
}
