/*
 * Copies the text shown on the dialpad's message button into the number field and swaps the call
 * button for the contacts button; it does nothing when that text is empty.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

public final class SearchApplyClickListener implements View.OnClickListener {
    public final DialpadController host;

    public SearchApplyClickListener(DialpadController host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        DialpadController host = this.host;
        if (host.messageButton.getText().length() != 0) {
            host.numberField.setSelection(0);
            host.numberField.setText(host.messageButton.getText().toString());
            // Placing the cursor at the text length puts it after the last character; for example,
            // for 123 the cursor goes to index 3.
            host.numberField.setSelection(host.messageButton.getText().length());
            host.callButton.setText("");
            host.callButton.setVisibility(View.GONE);
            host.contactsButton.setVisibility(View.VISIBLE);
        }
    }
}
