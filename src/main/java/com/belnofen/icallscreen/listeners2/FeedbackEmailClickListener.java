/*
 * Opens an email composer for feedback from the success screen. It builds a SEND intent with a
 * fixed recipient, subject and body, wraps it in a chooser, and shows a toast instead when no
 * installed app can handle it.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.SuccessActivity;

public final class FeedbackEmailClickListener implements View.OnClickListener {
    public final SuccessActivity activity;

    public FeedbackEmailClickListener(SuccessActivity successActivity) {
        this.activity = successActivity;
    }

    @Override
    public final void onClick(View view) {
        SuccessActivity successActivity = this.activity;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@support.example"});
        intent.putExtra("android.intent.extra.SUBJECT", "iCall Dialer");
        intent.putExtra("android.intent.extra.TEXT", "Type your feedback here");
        // This second setType replaces text/plain, so the chooser offers only apps that accept
        // message/rfc822.
        intent.setType("message/rfc822");

        try {
            successActivity.startActivity(Intent.createChooser(intent, "Send email using..."));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(successActivity, "No email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
