/*
 * Closes the call-button chooser screen: a tap calls finish() on the ChangeCallButtonActivity
 * given at construction, without setting any result first.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.ChangeCallButtonActivity;

public final class FinishChangeCallButtonListener implements View.OnClickListener {

  public final ChangeCallButtonActivity activity;

  public FinishChangeCallButtonListener(ChangeCallButtonActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
