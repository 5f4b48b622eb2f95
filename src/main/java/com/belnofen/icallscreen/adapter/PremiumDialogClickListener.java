/*
 * Shows the premium unlock dialog for a locked call-button style in ButtonStyleAdapter. It
 * inflates premium_dialogbox into an AlertDialog built on the adapter's context and fills in the
 * title and description. It then wires two listeners, each given this listener and the dialog:
 * ButtonStyleSelectListener on the watch-video button and UpgradeClickListener3 on the upgrade
 * button.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.ui.DialogUtils;

public final class PremiumDialogClickListener implements View.OnClickListener {
    public final ButtonStyleAdapter host;
    public final int index;
    public final ItemViewHolder2 holder;

    public PremiumDialogClickListener(ButtonStyleAdapter buttonStyleAdapter, int i, ItemViewHolder2 itemViewHolder2) {
        this.host = buttonStyleAdapter;
        this.index = i;
        this.holder = itemViewHolder2;
    }

    public void onClick(View view) {
        AlertDialog.Builder partialBlurDialog = new AlertDialog.Builder(this.host.context);
        View inflate = View.inflate(this.host.context, R.layout.premium_dialogbox, (ViewGroup) null);
        partialBlurDialog.setView(inflate);
        AlertDialog create = partialBlurDialog.create();
        // create() runs before show() so the dialog's window already exists and its attributes can
        // take the DialogAnimation style.
        create.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Button watchButton = (Button) DialogUtils.findView(0, create.getWindow(), inflate, R.id.watch_video_now);
        Button button = inflate.findViewById(R.id.upgradetopremium);
        TextView textView = inflate.findViewById(R.id.txt_des);
        ((TextView) inflate.findViewById(R.id.filenametext)).setText("PREMIUM Call Button");
        textView.setText("Watch video Ad to unlock this Custom.");
        watchButton.setOnClickListener(new ButtonStyleSelectListener(this, create));
        button.setOnClickListener(new UpgradeClickListener3(this, create));
        create.show();
    }
}
