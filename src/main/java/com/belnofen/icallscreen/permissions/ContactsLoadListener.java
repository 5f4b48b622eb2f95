package com.belnofen.icallscreen.permissions;

import com.belnofen.icallscreen.loader.ContentRefreshHandler;

/**
 * A screen that reloads its lists when the contacts or the call log change.
 */
public interface ContactsLoadListener extends ContentRefreshHandler {
    void loadContacts();

    @Override
    default void onContentChanged() {
        loadContacts();
    }
}
