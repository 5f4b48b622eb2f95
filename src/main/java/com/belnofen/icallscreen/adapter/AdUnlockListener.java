/*
 * Click handler for the unlock dialog's confirm button. It asks the shared RewardedManager to show
 * a rewarded ad for the theme its parent listener was created for, then closes the dialog.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belnofen.icallscreen.admanager.RewardedManager;
import com.belnofen.icallscreen.model.themes.Datum;

public final class AdUnlockListener implements View.OnClickListener {
   public final AlertDialog dialog;
   public final PremiumDialogListener parent;

   public AdUnlockListener(PremiumDialogListener parent, AlertDialog dialog) {
      this.parent = parent;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      RewardedManager manager = RewardedManager.getInstance();
      PremiumDialogListener parent = this.parent;
      ThemeAdapter adapter = parent.adapter;
      // The theme is looked up by the parent's position at click time, so the adapter's list must
      // still hold that index.
      manager.showRewarded(adapter.activity, adapter.context, parent.holder.imageThree, ((Datum)adapter.themeList.get(parent.position)).getFileName(), "CALL_SCRREN_WALLPAPER_VIDEO", "FILE");
      this.dialog.dismiss();
   }
}
