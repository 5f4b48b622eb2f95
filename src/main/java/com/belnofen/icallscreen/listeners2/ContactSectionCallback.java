/*
 * Tells the header decoration where the alphabetical sections start in the select-contact list and
 * which letter heads each one, reading the activity's storedItems.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.activity.SelectContactActivity;
import com.belnofen.icallscreen.utils.HeaderItemDecoration;

import java.util.Locale;

public final class ContactSectionCallback implements HeaderItemDecoration.SectionCallback {
    public final SelectContactActivity activity;

    public ContactSectionCallback(SelectContactActivity selectContactActivity) {
        this.activity = selectContactActivity;
    }

    @Override
    public final CharSequence getSectionHeader(int i) {
        // The header is the first character of the name after default-locale upper-casing; names
        // must be non-empty or subSequence throws.
        return this.activity.storedItems.get(i).getName().toUpperCase(Locale.getDefault()).subSequence(0, 1);
    }

    @Override
    public final boolean isSection(int i)
    {
        if (i == 0) {
            return true;
        }

        // A new section starts when the first letter differs from the previous item's: "adam"
        // followed by "Bob" compares A with B and returns true.
        if (this.activity.storedItems.get(i).getName().toUpperCase(Locale.getDefault()).substring(0, 1).equals(this.activity.storedItems.get(i - 1).getName().toUpperCase(Locale.getDefault()).substring(0, 1)))
        {
            return false;
        }
        return true;
    }
}
