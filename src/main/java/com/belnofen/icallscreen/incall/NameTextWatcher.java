/*
 * Copies edits from the fake-call form into CallInputController as the user types. Mode 0 tracks
 * the name field, and any other mode tracks the number field. Only onTextChanged does anything;
 * the before and after callbacks read the mode and stop there.
 */
package com.belnofen.icallscreen.incall;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.utils.Utils;

import java.util.Locale;

public final class NameTextWatcher implements TextWatcher {
    public final CallInputController settings;
    public final int mode;

    public NameTextWatcher(CallInputController settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    private final void onNumberChanged(int start, int before, int count, CharSequence s) {

    }
    private final void onCharacterChanged(Editable editable) {
    }
    private final void onTextEdited(Editable editable) {
    }
    private final void onRangeChanged(int start, int before, int count, CharSequence s) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        int mode = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                settings.name = s.toString();
                // The avatar shows the name's first letter upper-cased in the default locale, for
                // example "alice" → "A", over the textHint color. An empty name shows "". This is
                // skipped once a photo is chosen, so typing does not replace it.
                if (!settings.hasPhoto) {
                    settings.avatarView.setTextAndBackgroundColor(TextUtils.isEmpty(s) ? "" : s.toString().substring(0, 1).toUpperCase(Locale.getDefault()), Utils.getColorWrapper(settings.activity, R.color.textHint));
                }
                break;
            default:
                settings.number = s.toString();
                break;
        }
    }
}
