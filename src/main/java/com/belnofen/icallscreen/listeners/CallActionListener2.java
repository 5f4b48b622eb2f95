package com.belnofen.icallscreen.listeners;

/**
 * Receives the position of the list row that was tapped.
 */
public interface CallActionListener2 {

    void onItemClick(int position);
}
