/*
 * Handles a click on the number area of the call history detail screen, choosing by the size of
 * the activity's favouriteItems. With two or more entries it shows a focusable drop-down popup
 * below messageLayout with one row per entry. A tap on a row goes to
 * CallHistoryPopupItemClickListener and a long press goes to CopyNumberLongClickListener. With
 * exactly one entry it opens a conversation screen in another app's package for that number, and
 * with none it shows a toast.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;

public final class CallHistoryNumberClickListener implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryNumberClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CallHistoryDetailActivity activity = this.activity;
        // A size of 2 or more takes the popup path; sizes 1 and 0 fall to the else branch.
        if (activity.favouriteItems.size() > 1) {
            Context context = view.getContext();
            view.getContext();
            View popupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.history_number_popup, null);
            // Passing true makes the popup focusable, so it takes input while it is shown.
            PopupWindow popupWindow = new PopupWindow(popupView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.showAsDropDown(activity.messageLayout);
            ViewGroup multiLayout = popupView.findViewById(R.id.multiNumberList);
            LinearLayout wrongLayout = popupView.findViewById(R.id.wrong_response_layout);
            // The wrong-response area belongs to the shared popup layout. INVISIBLE keeps its
            // space but shows nothing.
            wrongLayout.setVisibility(View.INVISIBLE);
            // Clears any children the inflated layout brings, so only the rows built below appear.
            multiLayout.removeAllViews();
            // Rows are counted by activity.detailViews and filled from favouriteItems at the same
            // index i.
            for (int i = 0; i < activity.detailViews.size(); i++) {
                ContactDetailModel contactDetailModel = (ContactDetailModel) activity.favouriteItems.get(i);
                View multiLayoutChild = activity.getLayoutInflater().inflate(R.layout.history_number_row, null);
                multiLayout.addView(multiLayoutChild);
                TextView type = multiLayoutChild.findViewById(R.id.tvCallFrom);
                TextView number = multiLayoutChild.findViewById(R.id.tvCallNumber);
                View audio = multiLayoutChild.findViewById(R.id.dividerLine);
                // Only the last row hides its divider. With three rows, rows 0 and 1 keep theirs
                // and row 2 does not.
                if (i == activity.detailViews.size() - 1) {
                    audio.setVisibility(View.GONE);
                }
                type.setText(contactDetailModel.type);
                number.setText(contactDetailModel.number);
                multiLayoutChild.setOnClickListener(new CallHistoryPopupItemClickListener(this, contactDetailModel));
                // The third argument differs per caller in this package: 8 here, 12 and 13
                // elsewhere.
                multiLayoutChild.setOnLongClickListener(new CopyNumberLongClickListener(this, contactDetailModel, 8));
            }
        } else {
            if (!activity.favouriteItems.isEmpty()) {
                // This launches an explicit component in another package. The jid extra is the
                // number with separators stripped plus a fixed suffix, so "+1 555-0100" becomes
                // "+15550100" followed by the suffix. If that component is not installed,
                // startActivity throws ActivityNotFoundException.
                Intent whatsapp = new Intent("android.intent.action.MAIN");
                whatsapp.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                whatsapp.putExtra("jid", PhoneNumberUtils.stripSeparators(((ContactDetailModel) activity.favouriteItems.get(0)).number) + "@s.whatsapp.net");
                activity.startActivity(whatsapp);
            } else {
                Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
