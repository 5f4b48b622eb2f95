/*
 * Saves the keypad button style chosen on the preview screen, then leaves the screen. Purchasers
 * go straight to SuccessActivity; everyone else is shown an interstitial ad. themePath picks one
 * of three settings: "default" clears the console value and stores purple_500 as the color.
 * "color_select" sets the color-select flag, clears the console value and stores the chosen color.
 * Any other path is stored as the console value, with color 0 and the flag off. Preferences are
 * written before the purchase check, so the choice is saved whichever exit follows.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.activity.KeypadButtonPreview;
import com.belnofen.icallscreen.activity.SuccessActivity;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.SP_Helper;

public final class KeypadButtonSelectListener implements View.OnClickListener {
    public final KeypadButtonPreview activity;
    /**
     * The color is stored only in the color_select branch; the default branch stores purple_500
     * and other themes store 0.
     */
    public final int color;

    public KeypadButtonSelectListener(KeypadButtonPreview activity, int color) {
        this.activity = activity;
        this.color = color;
    }

    @Override
    public void onClick(View v){
        Intent intent;
        AdCompleteListener callbackDispatcher;
        MultiCallbackHandler multiCallbackHandler;
        MultiCallbackHandler2 multiCallbackHandler2;

        // themePath must be non-null, since equals is called on it directly.
        if (this.activity.themePath.equals("default")) {
            SP_Helper.putValueInSharedpreference(this.activity,
                    SP_Helper.CONSOLE, "");
            // The default branch does not write COLOR_SELECT, so a true value saved by an earlier
            // color selection stays stored.
            SP_Helper.putIntValueInSharedpreference(this.activity,
                    SP_Helper.COLOR, R.color.purple_500);

            // Purchasers skip the ad. SuccessActivity starts with a fixed message and this screen
            // finishes, so back does not return to the preview.
            if (Constant.getPurchaseValueFromPref(this.activity)) {
                intent = new Intent(this.activity, SuccessActivity.class);
                intent.putExtra("success", "Default Keypad Button set SuccessFully");
                this.activity.startActivity(intent);
                this.activity.finish();
            } else {
                // Ad callbacks receive this listener, and each branch passes kind 4, the one
                // its handler serves for this listener.
                multiCallbackHandler2 = new MultiCallbackHandler2(4, this);
                InterstitialManager.getInstance().showInterstitial(this.activity,
                        multiCallbackHandler2);
            }
        } else if (this.activity.themePath.equals("color_select")) {
            SP_Helper.putbooleanValueInSharedpreference(this.activity,
                    SP_Helper.COLOR_SELECT, true);
            SP_Helper.putValueInSharedpreference(this.activity,
                    SP_Helper.CONSOLE, "");
            SP_Helper.putIntValueInSharedpreference(this.activity,
                    SP_Helper.COLOR, this.color);

            if (Constant.getPurchaseValueFromPref(this.activity)) {
                intent = new Intent(this.activity, SuccessActivity.class);
                intent.putExtra("success", "Default Keypad Button set SuccessFully");
                this.activity.startActivity(intent);
                this.activity.finish();
            } else {
                // In the non-purchase branches this method returns right after requesting the ad;
                // what happens next, including leaving the screen, is left to the handler passed
                // in.
                callbackDispatcher = new CallbackDispatcher(4, this);
                InterstitialManager.getInstance().showInterstitial(this.activity,
                        callbackDispatcher);
            }
        } else {
            // Any other themePath, such as a theme asset path, is stored as the console value
            // itself and switches the color settings off.
            SP_Helper.putIntValueInSharedpreference(this.activity,
                    SP_Helper.COLOR, 0);
            SP_Helper.putValueInSharedpreference(this.activity,
                    SP_Helper.CONSOLE, this.activity.themePath);
            SP_Helper.putbooleanValueInSharedpreference(this.activity,
                    SP_Helper.COLOR_SELECT, false);

            if (Constant.getPurchaseValueFromPref(this.activity)) {
                // The success message text is the same in all three branches.
                intent = new Intent(this.activity, SuccessActivity.class);
                intent.putExtra("success", "Default Keypad Button set SuccessFully");
                this.activity.startActivity(intent);
                this.activity.finish();
            } else {
                multiCallbackHandler = new MultiCallbackHandler(4, this);
                InterstitialManager.getInstance().showInterstitial(this.activity,
                        multiCallbackHandler);
            }
        }
    }
}
