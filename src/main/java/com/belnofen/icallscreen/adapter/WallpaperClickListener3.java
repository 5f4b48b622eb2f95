/*
 * Handles a tap on a call-screen video wallpaper. It looks up the item's file name in the
 * CALL_SCRREN_WALLPAPER_VIDEO table and reads its PREMIUM value. A non-zero value opens a dialog
 * offering a rewarded unlock. A zero value downloads the .mp4 when it is missing and the device is
 * online, or opens CallscreenVideoPreviewActivity when the file is present. The derived
 * themeFileKey stays on the adapter after the click.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.CallscreenVideoPreviewActivity;
import com.belnofen.icallscreen.ui.DialogUtils;
import com.belnofen.icallscreen.model.themes.Datum;
import com.belnofen.icallscreen.text.PathUtils;

import java.io.File;

public final class WallpaperClickListener3 implements View.OnClickListener{

    public final ThemeAdapter adapter;
    public final int position;
    public final boolean premium;
    public final String currentPath;
    public final ThemeViewHolder3 holder;

    public WallpaperClickListener3(ThemeAdapter themeAdapter, int position, boolean premium, String selectedTheme, ThemeViewHolder3 holder) {
        this.adapter = themeAdapter;
        this.position = position;
        this.premium = premium;
        this.currentPath = selectedTheme;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Cursor cursor = adapter.dbHelper.queryByColumn("CALL_SCRREN_WALLPAPER_VIDEO", ((Datum) adapter.themeList.get(position)).getFileName(), "FILE");
        // Precondition: the query must return a row, because the read below uses the first row
        // without checking moveToFirst's result.
        cursor.moveToFirst();
        // A PREMIUM value of 0 takes the download-or-preview branch; any other value shows the
        // unlock dialog.
        if (cursor.getInt(cursor.getColumnIndex("PREMIUM")) == 0) {
            String charSequence = ((Datum) adapter.themeList.get(position)).getFileName();
            // The slice runs from the last "/" to the last "."; then text after the first "." is
            // kept, or the whole slice, "/" included, when it has none, e.g. ".../v/wave.mp4"
            // gives "/wave".
            String substring = charSequence.substring(charSequence.lastIndexOf("/"), charSequence.lastIndexOf("."));
            adapter.themeFileKey = substring.substring(substring.indexOf(".") + 1, substring.length());
            // When the mp4 is missing, nothing happens offline; online, a ThemeDownloadTask is
            // started with the item's file name.
            if (!new File(PathUtils.concat(new StringBuilder().append(adapter.themeFolderPath).append("/"), adapter.themeFileKey, ".mp4")).exists()) {
                if (adapter.isNetworkAvailable(adapter.context)) {
                    new ThemeDownloadTask(adapter).execute(new String[]{((Datum) adapter.themeList.get(position)).getFileName()});
                }
            } else if (!premium) {
                // This path is only compared with currentPath to detect the wallpaper already in
                // use; a match shows a toast and stops.
                String path = PathUtils.concat(new StringBuilder().append(adapter.themeFolderPath), adapter.themeFileKey, ".mp4");

                Intent in;
                String s1;
                if (currentPath.equals(path)) {
                    Toast.makeText(adapter.context, "This wallpaper is already set in call screen.", Toast.LENGTH_SHORT).show();
                    return;
                }
                String charSequence2 = ((Datum) adapter.themeList.get(position)).getFileName();
                // The preview gets only the bare name, e.g. ".../v/wave.mp4" gives "wave".
                String path1 = charSequence2.substring(charSequence2.lastIndexOf("/") + 1, charSequence2.lastIndexOf("."));
                // The adapter's selectedTheme is used as the log tag.
                Log.e(adapter.selectedTheme, "onClick: " + path1);
                in = new Intent(adapter.context, CallscreenVideoPreviewActivity.class);
                s1 = path1;

                in.putExtra("theampath", s1);
                adapter.context.startActivity(in);
            } else {
                // With the passed-in premium flag set, the already-in-use check is skipped and the
                // preview opens directly.
                String charSequence2 = ((Datum) adapter.themeList.get(position)).getFileName();
                String path1 = charSequence2.substring(charSequence2.lastIndexOf("/") + 1, charSequence2.lastIndexOf("."));
                Log.e(adapter.selectedTheme, "onClick: " + path1);
                Intent in = new Intent(adapter.context, CallscreenVideoPreviewActivity.class);

                in.putExtra("theampath", path1);
                adapter.context.startActivity(in);
            }
        } else {
            AlertDialog.Builder alertadd = new AlertDialog.Builder(this.adapter.context);

            View view = View.inflate(this.adapter.context, R.layout.dialog_premium_wallpaper, null);
            alertadd.setView(view);

            AlertDialog dialog = alertadd.create();

            // The window animation is set before show() so the dialog opens with it.
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

            final Button watchNowButton = (Button) DialogUtils.findView(0, dialog.getWindow(), view, R.id.btn_dialog);
            final Button cancelButton = view.findViewById(R.id.btn_dismiss);
            final TextView txtPremiumFeatures = view.findViewById(R.id.txtPremiumFeatures);
            TextView txtPremiumFeaturesDescription = view.findViewById(R.id.txtPremiumFeaturesDescription);
            txtPremiumFeatures.setText("PREMIUM CALL SCREEN VIDEO WALLPAPER");
            txtPremiumFeaturesDescription.setText("Watch video Ad to unlock this Call Screen Video Wallpapaer.");

            // Each button's listener is built from this object and the dialog, which gives it the
            // row's adapter, position and holder.
            watchNowButton.setOnClickListener(new DeleteWallpaperClickListener(this, dialog));

            cancelButton.setOnClickListener(new UpgradeClickListener2(this,dialog));

            dialog.show();
        }
    }

}
