// Stand-in for the User Messaging Platform's OnConsentInfoUpdateSuccessListener (the consent SDK is
// renamed into the app and can't be had here).
package com.belnofen.icallscreen.listeners;

public interface ConsentUpdateListener {
    void onConsentInfoUpdateSuccess();
}
