/*
 * Handles a tap on a ringtone row. It reads the ringtone's RINGTONE row by name and checks
 * PREMIUM. When PREMIUM is 0, a downloaded file leads to a dialog with the name as its message,
 * and a missing file starts a RingtoneDownloadTask. Any other value shows the unlock dialog, whose
 * buttons go to RingtoneConfirmListener and BillingDialogListener. The adapter, position and
 * holder are captured at bind time and read on each click.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.base.AlertParams;
import com.belnofen.icallscreen.ui.DialogUtils;
import com.belnofen.icallscreen.model.ringtone.RingtoneDataItem;
import com.belnofen.icallscreen.dialog.AlertDialogBuilder;

import java.io.File;

public final class RingtoneItemClickListener implements View.OnClickListener {
    public final RingtoneAdapter adapter;
    public final int position;
    public final ThumbViewHolder holder;

    public RingtoneItemClickListener(RingtoneAdapter ringtoneAdapter, int i, ThumbViewHolder thumbViewHolder) {
        this.adapter = ringtoneAdapter;
        this.position = i;
        this.holder = thumbViewHolder;
    }

    @Override
    public final void onClick(View view) {
        String currentName = ((RingtoneDataItem) this.adapter.items.get(this.position)).getName();
        RingtoneAdapter ringtoneAdapter = this.adapter;
        // The name must have a row in RINGTONE, since the first row is read straight after
        // moveToFirst.
        Cursor queryByColumn = ringtoneAdapter.database.queryByColumn("RINGTONE", ((RingtoneDataItem) ringtoneAdapter.items.get(this.position)).getName(), "NAME");
        queryByColumn.moveToFirst();
        if (queryByColumn.getInt(queryByColumn.getColumnIndex("PREMIUM")) == 0) {

                // Downloaded files are looked for as folderPath/name.mp3, e.g. name Bell in folder
                // tones gives tones/Bell.mp3, the same path RingtonePlayClickListener checks.
                String path = this.adapter.folderPath + "/" + ((RingtoneDataItem) this.adapter.items.get(this.position)).getName() + ".mp3";
                if (new File(path).exists()) {

                    AlertDialogBuilder builder2 = new AlertDialogBuilder(this.adapter.activity, R.style.AlertDialogCustom);

                    String name3 = ((RingtoneDataItem) this.adapter.items.get(this.position)).getName();
                    AlertParams alertParams = builder2.params;
                    alertParams.message = name3;

                    String string = this.adapter.activity.getResources().getString(R.string.menu_ok_as_call_tone);
                    // Both buttons get a RingtoneDialogListener with the name and differ only in
                    // the last argument: 1 for the positive button, 0 for cancel.
                    RingtoneDialogListener positiveListener = new RingtoneDialogListener(this, currentName, 1);
                    builder2.setPositiveButton(string, positiveListener);

                    String string2 = this.adapter.activity.getResources().getString(R.string.cancel);
                    RingtoneDialogListener negativeListener = new RingtoneDialogListener(this, currentName, 0);
                    alertParams.negativeButtonText = string2;
                    alertParams.negativeButtonListener = negativeListener;

                    builder2.show();
                } else {
                    // selectedPath is set to the name before the download starts, while the task
                    // is given the item's file name, not its name.
                    this.adapter.selectedPath = ((RingtoneDataItem) this.adapter.items.get(this.position)).getName();
                    this.holder.image.setVisibility(View.GONE);
                    new RingtoneDownloadTask(this.adapter).execute(((RingtoneDataItem) this.adapter.items.get(this.position)).getFileName());
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
                View inflate = View.inflate(this.adapter.activity, R.layout.dialog_premium_unlock, null);
                builder.setView(inflate);
                AlertDialog create = builder.create();
                create.getWindow().getAttributes().windowAnimations = R.style.mdtp_AmPmPickerStyle;
                Button button = (Button) DialogUtils.findView(0, create.getWindow(), inflate, R.id.feed_back_rate_btn);
                Button button2 = inflate.findViewById(R.id.feed_back_cancle_btn);
                TextView textView = inflate.findViewById(R.id.txt_message);
                ((TextView) inflate.findViewById(R.id.txt_title)).setText("PREMIUM RINGTONE");
                textView.setText("Watch video Ad to unlock this ringtone.");
                // Both listeners receive this object and the created dialog, so they can reach the
                // adapter, position and holder and dismiss the dialog.
                button.setOnClickListener(new RingtoneConfirmListener(this, create));
                button2.setOnClickListener(new BillingDialogListener(this, create));
                create.show();

        }

    }

}
