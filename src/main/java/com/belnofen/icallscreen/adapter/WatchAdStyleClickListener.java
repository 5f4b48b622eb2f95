/*
 * Starts downloading the answer and decline images of a free call-button style when its row is
 * tapped. The PREMIUM flag is read from the button_style table, keyed by the item id in NUMBER,
 * and premium rows do nothing here. The download task is kept in the adapter's helper field.
 */
package com.belnofen.icallscreen.adapter;

import android.database.Cursor;
import android.view.View;

import com.belnofen.icallscreen.model.call_button.DataItem;
import com.belnofen.icallscreen.text.PathUtils;

import java.io.File;

public final class WatchAdStyleClickListener implements View.OnClickListener {
    public final ButtonStyleAdapter host;
    public final int position;
    public final ItemViewHolder2 holder;

    public WatchAdStyleClickListener(ButtonStyleAdapter buttonStyleAdapter, int i, ItemViewHolder2 itemViewHolder2) {
        this.host = buttonStyleAdapter;
        this.position = i;
        this.holder = itemViewHolder2;
    }

    public void onClick(View view) {
        Cursor queryByColumn = this.host.database.queryByColumn("button_style", ((DataItem) this.host.items.get(this.position)).getId(), "NUMBER");
        queryByColumn.moveToFirst();
        if (queryByColumn.getInt(queryByColumn.getColumnIndex("PREMIUM")) == 0) {
            ButtonStyleAdapter buttonStyleAdapter = this.host;
            // Each path is folderPath, "/", folderName and a separator, joined by PathUtils.concat
            // with the decline or answer extension field and ".png".
            File file = new File(PathUtils.concat(new StringBuilder().append(buttonStyleAdapter.folderPath).append("/").append(buttonStyleAdapter.folderName).append(File.separator), buttonStyleAdapter.declineExtension, ".png"));
            ButtonStyleAdapter buttonStyleAdapter2 = this.host;
            File file2 = new File(PathUtils.concat(new StringBuilder().append(buttonStyleAdapter2.folderPath).append("/").append(buttonStyleAdapter2.folderName).append(File.separator), buttonStyleAdapter2.answerExtension, ".png"));
            // Downloading starts only when neither image exists and the network is up; if just one
            // of the files exists, nothing is fetched.
            if (!file.exists() && !file2.exists() && this.host.isNetworkAvailable(this.host.context)) {
                this.host.helper = new CallButtonDownloadTask(this.host);
                this.host.helper.execute(((DataItem) this.host.items.get(this.position)).getAnswer(), ((DataItem) this.host.items.get(this.position)).getDecline());
                // The badge is hidden as soon as the task starts, not when it completes.
                this.holder.premiumBadge.setVisibility(View.GONE);
            }
        }
    }
}
