/*
 * Handles the SMS action on the call-history detail screen. If the activity's favouriteItems holds
 * more than one entry, a popup anchored below copyNumberCard lists one row per number. A tap on a
 * row goes to SmsContactClickListener and a long press goes to CopyNumberLongClickListener. With
 * zero or one entry, a messaging app opens directly for the activity's phoneNumber. Row listeners
 * get back to the activity through this object's activity field, so that field must stay set while
 * the popup is open.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;

public final class CallHistoryClickListener implements View.OnClickListener {

    public final CallHistoryDetailActivity activity;

    public CallHistoryClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        CallHistoryDetailActivity detailActivity = activity;
        Log.e("TAG", "onClick:dddddddddddddddd " + detailActivity.favouriteItems.size());
        if (detailActivity.favouriteItems.size() > 1) {
            // Several numbers: let the user pick one from a popup
            Context baseContext = v.getContext();
            v.getContext();
            // Fetches the LayoutInflater system service by its string name and inflates the popup
            // layout with no parent.
            LayoutInflater layoutInflater = (LayoutInflater) baseContext.getSystemService("layout_inflater");
            View aView = layoutInflater.inflate(R.layout.history_number_popup, null);
            // The popup is sized to its content, and the true flag makes it focusable so it takes
            // input while shown.
            PopupWindow popupWindow = new PopupWindow(aView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A transparent background lets the inflated layout's own shape and colours show
            // instead of the default popup frame.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Rows are added after showing, which works because they go into linear_contacts, a
            // view already inside the shown popup.
            popupWindow.showAsDropDown(detailActivity.copyNumberCard);
            LinearLayout linear_contacts = (aView.findViewById(R.id.linear_contacts));
            LinearLayout llmessage = aView.findViewById(R.id.copy_sms);
            // This popup only lists numbers, so the copy_sms entry from the shared layout is
            // hidden.
            llmessage.setVisibility(View.GONE);
            // Clears rows from the inflated layout so the list holds only the rows added by the
            // loop below.
            linear_contacts.removeAllViews();
            detailActivity.favouriteItems.size();
            // The row count follows detailViews while each row's data is read from favouriteItems
            // at the same index, so favouriteItems must hold at least detailViews.size() entries
            // or get(i) throws.
            for (int i = 0; i < detailActivity.detailViews.size(); i++) {
                if (detailActivity.favouriteItems.size() < 1) {
                    Toast.makeText(detailActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else {
                    final ContactDetailModel contact = (ContactDetailModel) activity.favouriteItems.get(i);
                    View inflate = activity.getLayoutInflater().inflate(R.layout.history_number_row, null);
                    linear_contacts.addView(inflate);
                    AppCompatTextView tvTitle = inflate.findViewById(R.id.tv_number_type);
                    AppCompatTextView tvNumber = inflate.findViewById(R.id.tv_number);
                    View divider = inflate.findViewById(R.id.divider);
                    // Only the last row loses its divider. For example, with 3 rows only indexes 0
                    // and 1 keep one.
                    if (i == activity.detailViews.size() - 1) {
                        divider.setVisibility(View.GONE);
                    }
                    tvTitle.setText(contact.type);
                    tvNumber.setText(contact.number);
                    // Each row gets its own listener pair holding that row's contact; the
                    // long-press listener also receives the fixed value 3.
                    inflate.setOnClickListener(new SmsContactClickListener(this, contact));
                    inflate.setOnLongClickListener(new CopyNumberLongClickListener(this, contact, 3));
                }
            }
        } else {
            // Uri.fromParts("sms", number, null) builds an sms: URI, and ACTION_VIEW hands it to
            // whichever messaging app handles that scheme.
            CallHistoryDetailActivity target = activity;
            target.startActivity(new Intent("android.intent.action.VIEW", Uri.fromParts("sms", target.phoneNumber, null)));
        }
    }
}
