/*
 * Handles a tap on a locked keypad button background by showing an animated dialog that offers two
 * ways to unlock it. The first button gets this listener and the dialog through
 * PremiumUnlockAdListener, which reads owner, holder and position back from here to show a
 * rewarded video for that category. The second button opens the purchase screen through
 * PremiumPurchaseListener.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.ui.DialogUtils;

public final class ButtonBackgroundClickListener implements View.OnClickListener {
    /**
     * The owner adapter, the bound holder and the adapter position are public so
     * PremiumUnlockAdListener can reach the category list and the row's premium icon.
     */
    public final KeypadCategoryAdapter owner;
    public final CategoryImageViewHolder holder;
    public final int position;

    public ButtonBackgroundClickListener(final KeypadCategoryAdapter owner, final int position, final CategoryImageViewHolder holder) {
        this.owner =owner ;
        this.position = position;
        this.holder =holder ;
    }

    public void onClick(final View view) {
        // The dialog is built on the adapter's static appContext, not on the tapped view's
        // context, so appContext must be set before any tap.
        final AlertDialog.Builder builder = new AlertDialog.Builder(KeypadCategoryAdapter.appContext);
        final View inflate = View.inflate(KeypadCategoryAdapter.appContext, R.layout.dialog_app_exit, null);
        builder.setView(inflate);
        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // The animation style is set on the window attributes before show(), so the dialog opens
        // with it.
        window.getAttributes().windowAnimations = R.style.dialog_animation;
        final Button button = (Button) DialogUtils.findView(0, dialog.getWindow(), inflate, R.id.view_00af);
        final Button button2 = inflate.findViewById(R.id.button2);
        final TextView textView = inflate.findViewById(R.id.text_view);
        ((TextView)inflate.findViewById(R.id.view_0349)).setText("PREMIUM KEYPAD BUTTON BACKGROUND");
        textView.setText("Watch video Ad to unlock this keypad button background.");
        button.setOnClickListener(new PremiumUnlockAdListener(this, dialog));
        button2.setOnClickListener(new PremiumPurchaseListener(dialog));
        dialog.show();
    }
}
