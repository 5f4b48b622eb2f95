/*
 * Handles a tap on a premium keypad wallpaper by showing a dialog with two choices. The btn_cacel
 * button starts the rewarded-ad unlock through UnlockAdClickListener. The btn_ok button opens
 * billing through GoToBillingClickListener. The adapter, position and holder are kept so the
 * unlock listener can find the tapped item and its views.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.ui.DialogUtils;

public final class PremiumWallpaperClickListener implements View.OnClickListener {
    public final KeypadWallpaperAdapter2 adapter;
    public final int position;
    public final ThemeViewHolder holder;

    public PremiumWallpaperClickListener(KeypadWallpaperAdapter2 keypadWallpaperAdapter2, int i,
                                         ThemeViewHolder themeViewHolder) {
        this.adapter = keypadWallpaperAdapter2;
        this.position = i;
        this.holder = themeViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Built on the adapter's static context, so that context must be set before any tap.
        AlertDialog.Builder builder = new AlertDialog.Builder(KeypadWallpaperAdapter2.appContext);
        View inflate = View.inflate(KeypadWallpaperAdapter2.appContext, R.layout.dialog_premium_wallpaper, null);
        builder.setView(inflate);
        AlertDialog create = builder.create();
        // The animation style is set on the window before show so it applies when the dialog
        // opens.
        create.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        Button button = (Button) DialogUtils.findView(0, create.getWindow(), inflate, R.id.btn_cacel);
        Button button2 = inflate.findViewById(R.id.btn_ok);
        TextView textView = inflate.findViewById(R.id.plaineTextViewMessage);
        ((TextView) inflate.findViewById(R.id.plaineTextView)).setText("PREMIUM KEYPAD WALLPAPER");
        textView.setText("Watch video Ad to unlock this keypad Wallpapaer.");
        // Both listeners receive the dialog so each can dismiss it.
        button.setOnClickListener(new UnlockAdClickListener(this, create));
        button2.setOnClickListener(new GoToBillingClickListener(create));
        create.show();
    }
}
