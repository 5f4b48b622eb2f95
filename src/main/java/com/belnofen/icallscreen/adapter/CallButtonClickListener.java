/*
 * Handles a tap on a call-button style. It first reads that style's row from the "button_style"
 * table, matching the item id against column NUMBER. For a free style (PREMIUM 0), if either icon
 * file is already on disk, it stores both local paths in preferences and opens a preview. If
 * neither file is there, it starts a CallButtonDownloadTask instead. For a premium style, it shows
 * a confirm dialog: its yes button goes to PremiumStyleConfirmListener and its no button goes to
 * UpgradeClickListener.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.ButtonImagePreviewActivity;
import com.belnofen.icallscreen.activity.ButtonVideoPreviewActivity;
import com.belnofen.icallscreen.database.ThemeDatabaseHelper;
import com.belnofen.icallscreen.ui.DialogUtils;
import com.belnofen.icallscreen.model.call_button.DataItem;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.utils.SP_Helper;

import java.io.File;
import java.util.ArrayList;

public final class CallButtonClickListener implements View.OnClickListener {

    public final ItemViewHolder2 holder;
    public final int position;
    public final ButtonStyleAdapter owner;

    public CallButtonClickListener(ButtonStyleAdapter callbackAdapter, int position, ItemViewHolder2 ItemViewHolder2) {
        owner = callbackAdapter;
        this.position = position;
        holder = ItemViewHolder2;
    }

    @Override
    public void onClick(View view) {
        int position;
        Cursor query;
        SharedPreferences.Editor edit;
        String video;
        Intent intent;
        SharedPreferences.Editor edit2;
        ButtonStyleAdapter callbackAdapter2 = owner;
        ThemeDatabaseHelper helper2 = callbackAdapter2.database;
        ArrayList li = callbackAdapter2.items;
        position = this.position;
        // moveToFirst's result is not checked, so the id is expected to match a row.
        query = helper2.queryByColumn("button_style", ((DataItem) li.get(position)).getId(),"NUMBER");
        query.moveToFirst();

        if (query.getInt(query.getColumnIndex("PREMIUM")) == 0) {



            // The second-to-last path segment is the style's folder, so
            // "a/buttons/set4/decline.png" gives folderName "set4".
            String[] pullPath = ((DataItem) li.get(position)).getDecline().split("/");
            callbackAdapter2.folderName = pullPath[pullPath.length - 2];
            // Each name runs from the last "/" to the last ".", so "a/buttons/set4/decline.png"
            // gives "/decline" with its slash.
            String rejectFileName = ((DataItem) li.get(position)).getDecline().substring(((DataItem) li.get(position)).getDecline().lastIndexOf("/"), ((DataItem) li.get(position)).getDecline().lastIndexOf("."));
            String answerFileName = ((DataItem) li.get(position)).getAnswer().substring(((DataItem) li.get(position)).getAnswer().lastIndexOf("/"), ((DataItem) li.get(position)).getAnswer().lastIndexOf("."));
            // With no "." left, indexOf gives -1 and the whole "/decline" is kept as the file
            // part.
            callbackAdapter2.declineExtension = rejectFileName.substring(rejectFileName.indexOf(".") + 1, rejectFileName.length());
            callbackAdapter2.answerExtension = answerFileName.substring(answerFileName.indexOf(".") + 1, answerFileName.length());
            // The local decline icon path is built from folderPath, "/", folderName, that file
            // part and ".png" through PathUtils.concat.
            String rejectPath = PathUtils.concat(new StringBuilder().append(callbackAdapter2.folderPath).append("/").append(callbackAdapter2.folderName), callbackAdapter2.declineExtension, ".png");

            // Either icon existing is enough to treat the style as downloaded. Both paths are then
            // stored, even if one of the files is absent.
            if (new File(rejectPath).exists() || new File(PathUtils.concat(new StringBuilder().append(callbackAdapter2.folderPath).append("/").append(callbackAdapter2.folderName).append(File.separator), callbackAdapter2.answerExtension, ".png")).exists()) {
                String answerPath1 = PathUtils.concat(new StringBuilder().append(callbackAdapter2.folderPath).append("/").append(callbackAdapter2.folderName),callbackAdapter2.answerExtension,".png"); 
                String declinePath = rejectPath; 

        callbackAdapter2.prefs = callbackAdapter2.context.getSharedPreferences("myprefs", Context.MODE_PRIVATE); 
        // As in CallButtonApplyListener, "allcotacts" selects the app-wide keys and any other
        // listType selects the per-contact keys.
        if (callbackAdapter2.listType.equals("allcotacts")) {  
                edit = callbackAdapter2.prefs.edit(); edit.putString("ansicon", answerPath1); edit.putString("reicon",declinePath);  edit.apply();
        } else {
                edit2 = callbackAdapter2.prefs.edit();  edit2.putString("individualreciveicon",answerPath1);  
                edit2.putString("individualrejecticon", declinePath); edit2.apply();
        }
        // When unset, the image-theme flag counts as true, and the raw "theamvideo" value goes to
        // the image preview.
        if (SP_Helper.getbooleanValueFromSharedprefrence(callbackAdapter2.context, SP_Helper.THEME_IMAGE_boolean,true)) {  
               video = callbackAdapter2.context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("theamvideo","default"); 
               intent =new Intent(callbackAdapter2.context, ButtonImagePreviewActivity.class); intent.putExtra("theampath1", video);
               callbackAdapter2.context.startActivity(intent);
        }else { String theamvideo = callbackAdapter2.context.getSharedPreferences("myprefs",Context.MODE_PRIVATE).getString("theamvideo","default");
               // An unset video theme falls back to the bundled "asset_theme1".
               if (theamvideo.equals("default")) { 
               Intent declineIntent = new Intent(callbackAdapter2.context, ButtonVideoPreviewActivity.class);
               declineIntent.putExtra("theampath","asset_theme1"); callbackAdapter2.context.startActivity(declineIntent);
        }else {
               // For example, ".../video/theme5.mp4" gives "theme5".
               // A picked video's content URI has no "." after its last "/": its whole last segment is kept.
               int dot = theamvideo.lastIndexOf(".");
               theamvideo = theamvideo.substring(theamvideo.lastIndexOf("/") + 1, dot > theamvideo.lastIndexOf("/") ? dot : theamvideo.length()); 
               intent = new Intent(callbackAdapter2.context, ButtonVideoPreviewActivity.class);
               intent.putExtra("theampath", theamvideo); 
               // Both preview paths end with a rebind of the adapter's rows.
               callbackAdapter2.context.startActivity(intent); } } callbackAdapter2.notifyDataSetChanged();
            } else {
                // The task is kept on the adapter as helper and gets the answer URL first, then
                // the decline URL.
                callbackAdapter2.helper = new CallButtonDownloadTask(callbackAdapter2);
                callbackAdapter2.helper.execute(new String[]{((DataItem) li.get(position)).getAnswer(), ((DataItem) li.get(position)).getDecline()});
                // The badge is hidden as soon as the download starts, not when it finishes.
                holder.premiumBadge.setVisibility(View.GONE);
            }
        } else {

            // Premium styles never reach the file check; the dialog's listeners decide what
            // happens next.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(callbackAdapter2.context);
            View layoutView = View.inflate(callbackAdapter2.context, R.layout.layout__confirmitem, null);


            dialogBuilder.setView(layoutView);
            AlertDialog alertDialog = dialogBuilder.create();
            Window window = alertDialog.getWindow();

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The animation style is set on the window's attribute object before show().
            layoutParams.windowAnimations = R.style.DialogAnim;
            Button positiveButton =(Button) DialogUtils.findView(0, window, layoutView, R.id.yesbuttonclick);
            Button negativeButton = layoutView.findViewById(R.id.nobuttonclick);
            TextView textView2 = layoutView.findViewById(R.id.textView);
            TextView textView3 =layoutView.findViewById(R.id.textView2);
            textView3.setText("PREMIUM Call Button");
            textView2.setText("Watch video Ad to unlock this Custom call button.");

            // Both listeners get this listener and the dialog, so they can reach the adapter and
            // dismiss the dialog.
            positiveButton.setOnClickListener(new PremiumStyleConfirmListener(this, alertDialog));
            negativeButton.setOnClickListener(new UpgradeClickListener(this, alertDialog));
            alertDialog.show();
        }
    }
}
