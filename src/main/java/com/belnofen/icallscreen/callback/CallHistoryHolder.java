package com.belnofen.icallscreen.callback;

import android.app.Activity;
import android.content.Intent;
import com.belnofen.icallscreen.activity.SuccessActivity;
import com.belnofen.icallscreen.listeners2.ThemeApplyClickListener;
import com.belnofen.icallscreen.loader.EmailsCallback;
import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.listeners2.VideoThemeClickListener;
import com.belnofen.icallscreen.model.ContactDetailModel;

import java.util.ArrayList;

/**
 * Takes a contact's email rows for CallHistoryDetailActivity (kind 29): the rows go into
 * pendingItems and the addresses into selectedItems, which the email button reads. The email
 * button works only when there is at least one address.
 */
public final class CallHistoryHolder implements EmailsCallback, AdCompleteListener {
    public final int kind;
    public final Object target;

    public CallHistoryHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onEmailsLoaded(ArrayList emails) {
        CallHistoryDetailActivity activity = (CallHistoryDetailActivity) target;
        activity.pendingItems.clear();
        activity.selectedItems.clear();
        for (Object item : emails) {
            activity.pendingItems.add(item);
            activity.selectedItems.add(((ContactDetailModel) item).number);
        }
        activity.callRecordCard.setEnabled(emails.size() != 0);
    }

    /**
     * After the interstitial. Kind 28: the video theme is set, so its preview
     * (VideoThemeClickListener's ButtonVideoPreviewActivity) closes. Kind 27: ThemeApplyClickListener's
     * default background is set, so SuccessActivity opens and the preview closes.
     */
    @Override
    public void onAdComplete() {
        switch (kind) {
            case 28:
                ((VideoThemeClickListener) target).activity.finish();
                break;
            case 27: {
                // ThemeApplyClickListener set the default background: success screen, preview closes.
                Activity activity = ((ThemeApplyClickListener) target).activity;
                Intent intent = new Intent(activity, SuccessActivity.class);
                intent.putExtra("success", "call button set successfully");
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
