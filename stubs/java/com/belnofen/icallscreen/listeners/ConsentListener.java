// Stand-in for the User Messaging Platform's ConsentForm.OnConsentFormDismissedListener: formError is
// null when no form had to be shown or the form was completed.
package com.belnofen.icallscreen.listeners;

import com.belnofen.icallscreen.result.Entry;

public interface ConsentListener {
    void onConsentFormDismissed(Entry formError);
}
