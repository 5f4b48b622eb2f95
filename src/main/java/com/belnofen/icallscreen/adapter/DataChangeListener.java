/*
 * Callback RecentRemoveListener invokes after removing and saving a recent contact.
 */
package com.belnofen.icallscreen.adapter;

public interface DataChangeListener {
    void onDataChanged();
}
