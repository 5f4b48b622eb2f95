/*
 * Copies the text of one edit field into one of three string fields on the announcer activity at
 * every change. The activity then holds each field's current contents without reading the views.
 * fieldIndex picks the target: 0 for beforeText, 1 for afterText, any other value for extraText.
 */
package com.belnofen.icallscreen.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import com.belnofen.icallscreen.activity.CallAnnouncerActivity;

public final class AnnouncerTextWatcher implements TextWatcher {
    public final int fieldIndex;
    public final CallAnnouncerActivity activity;

    public AnnouncerTextWatcher(CallAnnouncerActivity activity, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.activity = activity;
    }

    private void beforeTextIgnored(int i, int i2, int i3, CharSequence charSequence) {}

    private void onTextIgnored(int i, int i2, int i3, CharSequence charSequence) {}

    private void textChangeIgnored(int i, int i2, int i3, CharSequence charSequence) {}

    private void afterEditLogged(Editable editable) {}

    private void afterEditSkipped(Editable editable) {}

    private void afterEditIgnored(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // toString stores an immutable String rather than a reference to the editor's changing
        // buffer.
        final String inputText = charSequence.toString();
        switch (this.fieldIndex) {
            case 0:
                this.activity.beforeText = inputText;
                return;
            case 1:
                this.activity.afterText = inputText;
                return;
            default:
                this.activity.extraText = inputText;
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {}
}
