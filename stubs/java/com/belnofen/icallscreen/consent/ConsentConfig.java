// Stand-in for the User Messaging Platform's consent store: the shared preferences where the consent
// status ("consent_status") and the privacy options status are kept.
package com.belnofen.icallscreen.consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentConfig {
    public final SharedPreferences preferences;

    public ConsentConfig(Context context) {
        this.preferences = context.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", Context.MODE_PRIVATE);
    }
}
