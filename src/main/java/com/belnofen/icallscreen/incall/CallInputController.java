/*
 * Binds the fake-call setup form. It finds the avatar, the photo buttons, the name and number
 * fields and the contact row on the activity, then fills them from stored preferences. It then
 * attaches the listeners that react to edits and taps. The name, number, photo and hasPhoto fields
 * are public shared state that those listener classes read and write; for example,
 * ClearPhotoClickListener resets the photo pair. The constructor needs the activity's layout
 * already set, since every findViewById here expects its view to exist.
 */
package com.belnofen.icallscreen.incall;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.FakeCallActivity;
import com.belnofen.icallscreen.activityresult.ActivityResultHolder;
import com.belnofen.icallscreen.utils.CircularContactView;
import com.belnofen.icallscreen.utils.PrefManager;
import com.belnofen.icallscreen.utils.Utils;

import java.util.Locale;

public final class CallInputController {
    public final FakeCallActivity activity;
    public final PrefManager prefManager;
    public final ActivityResultHolder activityResultHolder;
    public final CircularContactView avatarView;
    public final AppCompatImageView photoButton;
    public final MaterialButton clearPhotoButton;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText numberInput;
    public final RelativeLayout contactPickRow;
    /**
     * Set from whether PREF_FC_IMAGE held a path at start-up; ClearPhotoClickListener sets it back
     * to false.
     */
    public boolean hasPhoto;
    public Bitmap photo;
    public String name;
    public String number;

    public CallInputController(FakeCallActivity fakeCallActivity, MaterialTextView materialTextView, PrefManager prefManager, ActivityResultHolder activityResultHolder) {
        this.activity = fakeCallActivity;
        this.prefManager = prefManager;
        this.activityResultHolder = activityResultHolder;
        this.hasPhoto = false;
        this.name = null;
        this.number = null;
        this.avatarView = fakeCallActivity.findViewById(R.id.avatar_view);
        this.photoButton = fakeCallActivity.findViewById(R.id.photo_button);
        this.clearPhotoButton = fakeCallActivity.findViewById(R.id.clear_photo_button);
        this.nameInput = fakeCallActivity.findViewById(R.id.name_input);
        this.numberInput = fakeCallActivity.findViewById(R.id.number_input);
        this.contactPickRow = fakeCallActivity.findViewById(R.id.contactPickRow);
        String str = "XYZ";
        this.avatarView.setTextSize(33.0f);
        // Falls back to "XYZ" and "0123456789" when nothing was saved, so a first run still shows
        // a filled form.
        this.name = prefManager.getString("PREF_FC_NAME", str);
        this.number = prefManager.getString("PREF_FC_NUMBER", "0123456789");
        this.nameInput.setText(this.name);
        this.numberInput.setText(this.number);
        // The avatar label is the upper-cased first character of the name, e.g. "anna" gives "A"
        // and the default "XYZ" gives "X"; an empty name gives an empty label instead of reaching
        // substring.
        this.avatarView.setTextAndBackgroundColor(TextUtils.isEmpty(this.name) ? "" : this.name.substring(0, 1).toUpperCase(Locale.getDefault()), Utils.getColorWrapper(fakeCallActivity, R.color.call_screen_avatar));
        String picturePath = prefManager.getString("PREF_FC_IMAGE", null);
        // A missing path means no photo and a hidden clear button; otherwise the file is decoded,
        // drawn on the avatar and the clear button is shown.
        this.hasPhoto = picturePath != null;
        if (picturePath == null) {
            this.photo = null;
            this.clearPhotoButton.setVisibility(View.GONE);
        } else {
            this.clearPhotoButton.setVisibility(View.VISIBLE);
            this.photo = BitmapFactory.decodeFile(picturePath);
            this.avatarView.setImageBitmap(this.photo);
        }
        // One watcher class serves both fields; the second argument, 0 here and 1 for the number
        // field, tells the two instances apart.
        this.nameInput.addTextChangedListener(new NameTextWatcher(this, 0));
        this.numberInput.addTextChangedListener(new NameTextWatcher(this, 1));
        // The text view passed in becomes the save control; it is used only here and not kept as a
        // field.
        materialTextView.setOnClickListener(new SaveFakeCallClickListener(this));
        this.photoButton.setOnClickListener(new PermissionClickListener(this));
        this.clearPhotoButton.setOnClickListener(new ClearPhotoClickListener(this));
        this.contactPickRow.setOnClickListener(new PickContactClickListener(this));
    }
}
