/*
 * Reloads the fake caller's saved name, number and photo path from prefManager into the
 * CallInputController of FakeCallActivity. It updates the controller's fields, its two text inputs
 * and its avatar, then shows the contact panel.
 */
package com.belnofen.icallscreen.listeners2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.FakeCallActivity;
import com.belnofen.icallscreen.incall.CallInputController;
import com.belnofen.icallscreen.utils.Utils;

import java.util.Locale;

public final class FakeCallRefreshListener implements View.OnClickListener {
    public final FakeCallActivity activity;

    public FakeCallRefreshListener(FakeCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CallInputController ctrl = activity.callInputController;

        String name = ctrl.prefManager.getString("PREF_FC_NAME", "XYZ");
        ctrl.name = name;
        String number = ctrl.prefManager.getString("PREF_FC_NUMBER", "0123456789");
        ctrl.number = number;
        String image = ctrl.prefManager.getString("PREF_FC_IMAGE", null);

        // When the stored name is empty, both the name and the number fall back to their defaults,
        // even if a number was stored.
        if (name.equals("")) {
            ctrl.name = "XYZ";
            ctrl.number = "0123456789";
        }

        ctrl.nameInput.setText(ctrl.name);
        ctrl.numberInput.setText(ctrl.number);

        // hasPhoto depends only on whether a path was stored, so it stays true even when the file
        // fails to decode.
        ctrl.hasPhoto = !(image == null);

        if (image == null) {
            // Without a photo, the avatar shows the name's first letter uppercased in the default
            // locale on the bg_colour_for_drawable colour; for example, "anna" gives "A".
            ctrl.avatarView.setTextAndBackgroundColor(
                    TextUtils.isEmpty(ctrl.name) ? "" :
                            ctrl.name.substring(0, 1).toUpperCase(Locale.getDefault()),
                    Utils.getColorWrapper(ctrl.activity, R.color.bg_colour_for_drawable));

            ctrl.photo = null;
            ctrl.clearPhotoButton.setVisibility(View.GONE);
        } else {
            ctrl.clearPhotoButton.setVisibility(View.VISIBLE);
            Bitmap bmp = BitmapFactory.decodeFile(image);
            ctrl.photo = bmp;

            // A path that decodes to null leaves photo null and the avatar as it was, while the
            // clear button stays visible.
            if (bmp != null) {
                ctrl.avatarView.setImageBitmap(bmp);
            }
        }

        activity.showPanel(
                activity.contactPanel, 0, 8,
                activity.getString(R.string.hint_for_use_image), 8
        );
    }
}
