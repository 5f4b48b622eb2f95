/*
 * Click handler on a locked theme row. It builds and shows the premium unlock dialog, wiring the
 * confirm button to AdUnlockListener, which shows a rewarded ad, and the cancel button to
 * DismissClickListener2. AdUnlockListener reads the position and holder kept here when it requests
 * the ad.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.ui.DialogUtils;

public final class PremiumDialogListener implements View.OnClickListener {
    public final ThemeAdapter adapter;
    public final ThemeViewHolder3 holder;
    public final int position;

    public PremiumDialogListener(int position, ThemeViewHolder3 holder, ThemeAdapter adapter) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        // Inflated with a null parent because the dialog, not a view group, hosts the layout.
        View dialogView = View.inflate(adapter.context, R.layout.custom_unlock_dialog, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // The window animation is set before show, so it applies when the dialog appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        Button premiumUnlock = (Button) DialogUtils.findView(0, dialog.getWindow(), dialogView, R.id.buttonSave);
        Button cancel = dialogView.findViewById(R.id.buttonCancel);
        TextView theamName = dialogView.findViewById(R.id.tv_message);
        TextView descriptionText = dialogView.findViewById(R.id.tv_theam_name);

        descriptionText.setText("PREMIUM CALL SCREEN VIDEO WALLPAPER");
        theamName.setText("Watch video Ad to unlock this call screen video wallpapaer.");

        premiumUnlock.setOnClickListener(new AdUnlockListener(this, dialog));
        cancel.setOnClickListener(new DismissClickListener2(dialog));

        dialog.show();
    }
}
