/*
 * Supplies sticky-header sections for the contact list by comparing the upper-cased first letters
 * of neighbouring names in the controller's contacts list. A header starts wherever the letter
 * changes, so there is one header per letter only when the list is sorted by name.
 */
package com.belnofen.icallscreen.incall;

import com.belnofen.icallscreen.model.recent.SimpleContact;
import com.belnofen.icallscreen.utils.HeaderItemDecoration;

import java.util.Locale;

public final class ContactSectionCallback implements HeaderItemDecoration.SectionCallback {
    public final ContactsListController controller;

    public ContactSectionCallback(ContactsListController controller) {
        this.controller = controller;
    }

    @Override
    public final CharSequence getSectionHeader(int position) {
        // The header is one character, e.g. "maria" gives "M".
        return ((SimpleContact) controller.contacts.get(position)).getName()
                .toUpperCase(Locale.getDefault())
                .subSequence(0, 1);
    }

    @Override
    public final boolean isSection(int position) {
        // The first row always opens a section since nothing precedes it, which also keeps
        // position - 1 in range below.
        if (position == 0) return true;

        ContactsListController controller = this.controller;
        String currentName = ((SimpleContact) controller.contacts.get(position)).getName();
        String prevName = ((SimpleContact) controller.contacts.get(position - 1)).getName();

        // Case is ignored: "adam" after "Anna" stays in the A section, while "Bob" after "Anna"
        // opens a new one.
        return !currentName.toUpperCase(Locale.getDefault())
                .substring(0, 1)
                .equals(prevName.toUpperCase(Locale.getDefault())
                        .substring(0, 1));
    }
}
