/*
 * Handles the detail button of a call history row. When the purchase flag read from preferences is
 * set, it opens CallHistoryDetailActivity directly with the bean as the "contact" extra. Otherwise
 * it asks the shared InterstitialManager to show an interstitial, together with a
 * MultiCallbackHandler2 that holds this listener.
 */
package com.belnofen.icallscreen.adapter;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler2;
import com.belnofen.icallscreen.model.ContactHistoryBean;
import com.belnofen.icallscreen.utils.Constant;

public final class CallHistoryClickListener implements View.OnClickListener {
    public final CallHistoryAdapter adapter;
    public final ContactHistoryBean contact;

    public CallHistoryClickListener(CallHistoryAdapter adapter, ContactHistoryBean bean) {
        this.adapter = adapter;
        this.contact = bean;
    }

    @Override
    public final void onClick(View view) {
        CallHistoryAdapter adapter2 = adapter;
        if (Constant.getPurchaseValueFromPref(adapter2.activity)) {
            Intent intent = new Intent(adapter2.activity, CallHistoryDetailActivity.class);
            // putExtra only accepts the bean if ContactHistoryBean is Serializable or Parcelable.
            intent.putExtra("contact", this.contact);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter2.activity.startActivity(intent);
            return;
        }

        new InterstitialManager();
        InterstitialManager.getInstance().showInterstitial(adapter2.activity, new MultiCallbackHandler2(10, this));
    }
}
