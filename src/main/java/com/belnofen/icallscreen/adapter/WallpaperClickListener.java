/*
 * Handles a tap on a call-screen wallpaper tile in KeypadWallpaperAdapter by branching on the
 * item's thumb_name. The special names open the gallery picker, the system-wallpaper preview or a
 * bundled default preview, or show an ads toast. Any other item is looked up by file name in the
 * CALL_SCREEN_WALLPAPER_IMAGE table. Premium items for non-purchasers get an unlock dialog, while
 * free ones are downloaded by ThemeDownloadTask if missing or else opened in
 * CallscreenImagePreviewActivity. The adapter's activity and appContext are static, and this
 * listener writes the adapter's instance field themeFileName.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.CallscreenImagePreviewActivity;
import com.belnofen.icallscreen.ui.DialogUtils;
import com.belnofen.icallscreen.model.background.DataItem;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.SP_Helper;

import java.io.File;

public final class WallpaperClickListener implements View.OnClickListener {
    public final KeypadWallpaperAdapter host;
    public final int position;
    public final LegacyGuideViewHolder holder;

    public WallpaperClickListener(KeypadWallpaperAdapter keypadWallpaperAdapter, int i, LegacyGuideViewHolder legacyGuideViewHolder) {
        this.host = keypadWallpaperAdapter;
        this.position = i;
        this.holder = legacyGuideViewHolder;
    }

    public void onClick(View view) {
        String str;
        if (((DataItem) this.host.items.get(this.position)).getThumb_name().equals("gallery")) {
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // The picked image is delivered to the activity's onActivityResult under request code
            // 123.
            KeypadWallpaperAdapter.activity.startActivityForResult(intent, 123);
        } else if (((DataItem) this.host.items.get(this.position)).getThumb_name().equals("system")) {
            // Below Android 13 the system option opens the preview with an empty path and name;
            // from Android 13 it only shows a toast.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Intent intent2 = new Intent(KeypadWallpaperAdapter.appContext, CallscreenImagePreviewActivity.class);
                intent2.putExtra("theampath1", "");
                intent2.putExtra("name", "");
                KeypadWallpaperAdapter.appContext.startActivity(intent2);
                return;
            }
            Toast.makeText(KeypadWallpaperAdapter.activity, "Not Available", Toast.LENGTH_SHORT).show();
        } else if (((DataItem) this.host.items.get(this.position)).getThumb_name().equals("default")) {
            Intent intent3 = new Intent(KeypadWallpaperAdapter.appContext, CallscreenImagePreviewActivity.class);
            intent3.putExtra("theampath1", ((DataItem) this.host.items.get(this.position)).getFileName());
            intent3.putExtra("name", "");
            KeypadWallpaperAdapter.appContext.startActivity(intent3);
        } else if (((DataItem) this.host.items.get(this.position)).getThumb_name().equals("ads")) {
            Toast.makeText(KeypadWallpaperAdapter.appContext, "Ads Layout", Toast.LENGTH_SHORT).show();
        } else {
            Cursor queryByColumn = this.host.dbHelper.queryByColumn("CALL_SCREEN_WALLPAPER_IMAGE", ((DataItem) this.host.items.get(this.position)).getFileName(), "FILE");
            queryByColumn.moveToFirst();
            // moveToFirst's result is not checked, so the file name must exist in the table for
            // getInt to succeed; any non-zero PREMIUM value marks the image as premium.
            String str2 = queryByColumn.getInt(queryByColumn.getColumnIndex("PREMIUM")) == 0 ? "No" : "Yes";
            // A stored purchase flag overrides the premium flag, so paying users never reach the
            // unlock dialog.
            if (Constant.getPurchaseValueFromPref(KeypadWallpaperAdapter.appContext)) {
                str2 = "No";
            }
            if (str2.equals("Yes")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(KeypadWallpaperAdapter.appContext);
                View inflate = View.inflate(KeypadWallpaperAdapter.appContext, R.layout.premium_dialogbox, (ViewGroup) null);
                builder.setView(inflate);
                AlertDialog create = builder.create();
                create.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                Button watchButton = (Button) DialogUtils.findView(0, create.getWindow(), inflate, R.id.watch_video_now);
                Button button = inflate.findViewById(R.id.upgradetopremium);
                TextView textView = inflate.findViewById(R.id.txt_des);
                ((TextView) inflate.findViewById(R.id.filenametext)).setText("PREMIUM CALL SCREEN IMAGE WALLPAPER");
                textView.setText("Watch video Ad to unlock this Call Screen Image Wallpapaer.");
                // Watch-video goes to WallpaperImageClickListener with this listener and the
                // dialog, and upgrade goes to DismissDialogClickListener, which opens billing.
                watchButton.setOnClickListener(new WallpaperImageClickListener(this, create));
                button.setOnClickListener(new DismissDialogClickListener(create));
                create.show();
                return;
            }
            String fileName = ((DataItem) this.host.items.get(this.position)).getFileName();
            // Example: the file name "themes/sky.jpg" gives substring "/sky", keeping the leading
            // slash. "/sky" has no dot, so indexOf returns -1 and themeFileName also becomes
            // "/sky". The existence check then looks for themeFolder + "//sky.jpg".
            String substring = fileName.substring(fileName.lastIndexOf("/"), fileName.lastIndexOf("."));
            this.host.themeFileName = substring.substring(substring.indexOf(".") + 1, substring.length());
            if (!new File(this.host.themeFolder + "/" + substring + ".jpg").exists()) {
                // The download is handed to ThemeDownloadTask with the full file name, and nothing
                // is previewed on this tap.
                new ThemeDownloadTask(this.host).execute(((DataItem) this.host.items.get(this.position)).getFileName());
            } else if (this.host.themeImageEnabled) {
                if (SP_Helper.getValueFromSharedprefrence(KeypadWallpaperAdapter.appContext, SP_Helper.THEME_IMAGE, "").equals(this.host.themeFolder + this.host.themeFileName + ".jpg")) {
                    Toast.makeText(KeypadWallpaperAdapter.appContext, "This wallpaper is already set in call screen.", Toast.LENGTH_SHORT).show();
                    return;
                }
                String fileName2 = ((DataItem) this.host.items.get(this.position)).getFileName();
                // Here the slash is skipped, so "themes/sky.jpg" passes "sky" as the theampath1
                // extra.
                str = fileName2.substring(fileName2.lastIndexOf("/") + 1, fileName2.lastIndexOf("."));
                Intent intent4 = new Intent(KeypadWallpaperAdapter.appContext, CallscreenImagePreviewActivity.class);
                intent4.putExtra("theampath1", str);
                KeypadWallpaperAdapter.appContext.startActivity(intent4);
                // The row's icon is made visible as soon as the preview is launched.
                this.holder.iconView.setVisibility(View.VISIBLE);
            } else {
                String fileName3 = ((DataItem) this.host.items.get(this.position)).getFileName();
                str = fileName3.substring(fileName3.lastIndexOf("/") + 1, fileName3.lastIndexOf("."));
                Intent intent42 = new Intent(KeypadWallpaperAdapter.appContext, CallscreenImagePreviewActivity.class);
                intent42.putExtra("theampath1", str);
                KeypadWallpaperAdapter.appContext.startActivity(intent42);
                this.holder.iconView.setVisibility(View.VISIBLE);
            }
        }
    }
}
