/*
 * Closes the SIM selection screen: a tap calls finish() on the SimSelectionActivity passed in,
 * without setting any result beforehand.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.SimSelectionActivity;

public final class FinishSimSelectionListener implements View.OnClickListener {

  public final SimSelectionActivity activity;

  public FinishSimSelectionListener(SimSelectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
