package com.belnofen.icallscreen.listeners;

import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.utils.Utils;

/**
 * Long press on a contact detail row; kind 2, target ContactDetailActivity: the screen's own
 * number (the single row shown when the contact has no stored numbers) is copied.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public LongClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View view) {
        ContactDetailActivity activity = (ContactDetailActivity) this.target;
        Utils.copyText(activity, "phoneNumber", activity.contactNumber);
        Toast.makeText(activity, "Text copied", Toast.LENGTH_SHORT).show();
        return true;
    }
}
