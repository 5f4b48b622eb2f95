/*
 * Starts downloading a button style's answer and decline images when neither PNG is already in the
 * adapter's folder and the network is up. The file names are built from folderName,
 * declineExtension and answerExtension, which must already be on the adapter; ThemeSelectListener
 * sets them.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

import com.belnofen.icallscreen.model.call_button.DataItem;
import com.belnofen.icallscreen.text.PathUtils;

import java.io.File;

public final class DownloadClickListener implements View.OnClickListener{

    public final ButtonStyleAdapter owner;
    public final int position;
    public final ItemViewHolder2 holder;

    public DownloadClickListener(ButtonStyleAdapter adapter, int position, ItemViewHolder2 holder) {
        this.owner = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ButtonStyleAdapter adapter = owner;
        String rootDir = adapter.folderPath;
        String sep = File.separator;
        StringBuilder sb = new StringBuilder();
        sb.append(adapter.folderPath);
        sb.append("/");
        sb.append(adapter.folderName);
        sb.append(sep);
        sb.append(adapter.declineExtension);
        sb.append(".png");
        File file = new File(sb.toString());
       ButtonStyleAdapter adapter1 = owner;
        File file2 = new File(PathUtils.concat(new StringBuilder().append(adapter1.folderPath).append("/").append(adapter1.folderName).append(File.separator), adapter1.answerExtension, ".png"));
        // A download starts only when both files are missing and the network is available; if
        // either file exists, or the device is offline, the click does nothing.
        if (!file.exists() && !file2.exists() && adapter.isNetworkAvailable(adapter.context)) {
            // Each qualifying click puts a new task in adapter.helper, and the badge is hidden as
            // soon as the task starts.
            adapter.helper = new CallButtonDownloadTask(adapter);
            adapter.helper.execute(new String[]{((DataItem) adapter.items.get(position)).getAnswer(), ((DataItem) adapter.items.get(position)).getDecline()});
            holder.premiumBadge.setVisibility(View.GONE);
        }
    }
}
