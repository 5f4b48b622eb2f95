/*
 * Removes the chosen caller photo: it clears the controller's photo state, redraws the avatar as
 * an initial on the standard colour and hides its own button.
 */
package com.belnofen.icallscreen.incall;

import android.text.TextUtils;
import android.view.View;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.utils.Utils;

import java.util.Locale;

public final class ClearPhotoClickListener implements View.OnClickListener {
    public final CallInputController controller;

    public ClearPhotoClickListener(CallInputController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.hasPhoto = false;
        controller.photo = null;
        String name = controller.nameInput.getEditableText().toString();
        // The initial comes from the field's current text, not the stored name, e.g. "bob" typed
        // now gives "B"; empty text gives an empty label.
        String displayName = TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase(Locale.getDefault());
        controller.avatarView.setTextAndBackgroundColor(displayName, Utils.getColorWrapper(controller.activity, R.color.call_screen_avatar));
        controller.clearPhotoButton.setVisibility(View.GONE);
    }
}
