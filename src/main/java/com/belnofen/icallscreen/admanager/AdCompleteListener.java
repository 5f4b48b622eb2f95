/*
 * Callback run once an ad flow ends, whether an ad showed or not.
 */
package com.belnofen.icallscreen.admanager;

public interface AdCompleteListener {
    void onAdComplete();
}
