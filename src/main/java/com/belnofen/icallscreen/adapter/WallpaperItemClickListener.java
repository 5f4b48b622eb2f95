/*
 * Handles a tap on a keypad wallpaper tile by dispatching on the item's thumb_name. "default",
 * "gallery" and "system" are built-in entries, "ads" does nothing, and any other name is a
 * downloadable wallpaper. For those, the PREMIUM flag in the KEYPAD_WALLPAPER table decides
 * between the free path and a dialog that offers a rewarded ad or billing. The free path stores
 * the derived file name on the adapter. It then opens KeypadWallpaperPreviewActivity for an
 * already saved JPG, or starts ThemeDownloadTask when the network is available.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.KeypadWallpaperPreviewActivity;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.ui.DialogUtils;
import com.belnofen.icallscreen.model.background.DataItem;
import com.belnofen.icallscreen.utils.SP_Helper;

import java.io.File;
import java.util.ArrayList;

public final class WallpaperItemClickListener implements View.OnClickListener {
    public final KeypadWallpaperAdapter2 adapter;
    public final int position;
    /**
     * Path of the wallpaper currently applied; tapping the tile whose local file matches it shows
     * a toast instead of the preview.
     */
    public final String currentWallpaper;
    public final ThemeViewHolder holder;

    public WallpaperItemClickListener(KeypadWallpaperAdapter2 adapter, int position, String currentWallpaper, ThemeViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.currentWallpaper = currentWallpaper;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        KeypadWallpaperAdapter2 adapter = this.adapter;
        ArrayList items = adapter.items;
        int position = this.position;
        // The default entry opens the preview with an empty image, folder and name and a black
        // colour.
        if (((DataItem) items.get(position)).getThumb_name().equals("default")) {
            Intent intent = new Intent(KeypadWallpaperAdapter2.appContext, KeypadWallpaperPreviewActivity.class);
            intent.putExtra("image", "");
            intent.putExtra("color", "#000000");
            intent.putExtra("folder", "");
            intent.putExtra("name", "");
            KeypadWallpaperAdapter2.appContext.startActivity(intent);
            return;
        }
        if (((DataItem) adapter.items.get(position)).getThumb_name().equals("gallery")) {
            // IDIOM is set to 1 before the picker opens; the picked image comes back to
            // adapter.activity with request code 123.
            SP_Helper.putIntValueInSharedpreference(KeypadWallpaperAdapter2.appContext, SP_Helper.IDIOM, 1);
            Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent2.setType("image/*");
            adapter.activity.startActivityForResult(intent2, 123);
            return;
        }
        if (((DataItem) adapter.items.get(position)).getThumb_name().equals("system")) {
            // On Android 13 (TIRAMISU) and later, the system entry only shows a toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Toast.makeText(adapter.activity, "Not Available", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent3 = new Intent(KeypadWallpaperAdapter2.appContext, KeypadWallpaperPreviewActivity.class);
            intent3.putExtra("image", "system");
            intent3.putExtra("color", "#000000");
            intent3.putExtra("folder", "");
            intent3.putExtra("name", "");
            KeypadWallpaperAdapter2.appContext.startActivity(intent3);
            return;
        }
        if (((DataItem) adapter.items.get(position)).getThumb_name().equals("ads")) {
            return;
        }
        // The result of moveToFirst is not checked, so a row must exist for this file name.
        // PREMIUM 0 means free, and any other value falls through to the unlock dialog at the end.
        Cursor queryByColumn = adapter.database.queryByColumn("KEYPAD_WALLPAPER", ((DataItem) adapter.items.get(position)).getFileName(), "FILE");
        queryByColumn.moveToFirst();
        if (queryByColumn.getInt(queryByColumn.getColumnIndex("PREMIUM")) == 0) {
            DataItem dataItem = (DataItem) adapter.items.get(position);
            // Example: a file name ".../bg/sky.jpg" gives "/sky", the text from the last '/' up to
            // the last '.'. With no further dot, indexOf returns -1, so fileBaseName keeps the
            // leading slash, and the local path is built from folderPath, "/sky" and ".jpg". A
            // name without '/' or '.' makes substring throw.
            String substring = dataItem.getFileName().substring(dataItem.getFileName().lastIndexOf("/"), dataItem.getFileName().lastIndexOf("."));
            adapter.fileBaseName = substring.substring(substring.indexOf(".") + 1, substring.length());
            String readyFilePath = PathUtils.concat(new StringBuilder().append(adapter.folderPath), adapter.fileBaseName, ".jpg");

            File f = new File(PathUtils.concat(new StringBuilder().append(adapter.folderPath), adapter.fileBaseName, ".jpg"));
            ThemeViewHolder holder = this.holder;
            if (f.exists()) {
                DataItem item = (DataItem) adapter.items.get(position);

                // Unlike fileBaseName, this starts after the '/', giving "sky"; it is only logged.
                String fileName1 = item.getFileName().substring(item.getFileName().lastIndexOf("/") + 1, item.getFileName().lastIndexOf("."));
                Log.e("tag", "onClick: " + fileName1);

                String filePath = PathUtils.concat(new StringBuilder().append(adapter.folderPath), adapter.fileBaseName, ".jpg");

                // filePath is built exactly like readyFilePath; if it equals the current
                // wallpaper, a toast replaces the preview.
                if (!currentWallpaper.equals(filePath)) {
                    Intent intent4 = new Intent(KeypadWallpaperAdapter2.appContext, KeypadWallpaperPreviewActivity.class);
                    intent4.putExtra("image", readyFilePath);
                    intent4.putExtra("color", item.getColor());
                    intent4.putExtra("folder", adapter.folderPath);
                    intent4.putExtra("name", adapter.fileBaseName);
                    KeypadWallpaperAdapter2.appContext.startActivity(intent4);
                    holder.thumbnail1.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(KeypadWallpaperAdapter2.appContext, "This background is already set in keypad.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Recomputes the same value already stored in fileBaseName above.
            adapter.fileBaseName = substring.substring(substring.indexOf(".") + 1, substring.length());
            // Offline taps do nothing. Online, thumbnail2 is hidden and ThemeDownloadTask receives
            // the item's file name string as its only argument.
            if (adapter.isNetworkAvailable(KeypadWallpaperAdapter2.appContext)) {
                holder.thumbnail2.setVisibility(View.GONE);
                new ThemeDownloadTask(adapter).execute(((DataItem) adapter.items.get(position)).getFileName());
                DataItem item2 = (DataItem) adapter.items.get(position);
                return;
            }
            return;
        }
        // Non-free item: a custom_dialogue prompt. Its okay button shows a rewarded ad and its
        // cancel button opens billing, and each of them dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(KeypadWallpaperAdapter2.appContext);

        View inflate = View.inflate(KeypadWallpaperAdapter2.appContext, R.layout.custom_dialogue, null);
        builder.setView(inflate);
        AlertDialog create = builder.create();
        create.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        Button button = (Button) DialogUtils.findView(0, create.getWindow(), inflate, R.id.okay);
        Button button2 = inflate.findViewById(R.id.cancel);
        TextView textView22 = inflate.findViewById(R.id.textView22);
        ((TextView) inflate.findViewById(R.id.txt_title)).setText("PREMIUM KEYPAD WALLPAPER");
        textView22.setText("Watch video Ad to unlock this keypad Wallpapaer.");
        button.setOnClickListener(new WallpaperAdUnlockListener(this, create));
        button2.setOnClickListener(new BillingOpenListener(create));
        create.show();
    }
}
