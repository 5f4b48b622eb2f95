/*
 * Selects a button style. It derives a folder name and two file names from the item's decline and
 * answer URLs and stores them on the adapter. If neither PNG exists locally it starts a download;
 * otherwise it saves the local paths as the answer and reject icons and opens an image or video
 * preview. folderName, declineExtension and answerExtension stay on the adapter, where
 * DownloadClickListener reuses them.
 */
package com.belnofen.icallscreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.belnofen.icallscreen.activity.ButtonImagePreviewActivity;
import com.belnofen.icallscreen.activity.ButtonVideoPreviewActivity;
import com.belnofen.icallscreen.model.call_button.DataItem;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.utils.SP_Helper;

import java.io.File;

public final class ThemeSelectListener implements View.OnClickListener{

    public final ButtonStyleAdapter owner;
    public final int position;
    public final ItemViewHolder2 holder;

    public ThemeSelectListener(ButtonStyleAdapter adapter, int i, ItemViewHolder2 holder2) {
        this.owner = adapter;
        this.position = i;
        this.holder = holder2;
    }

    @Override
    public void onClick(View view) {
        ButtonStyleAdapter adapter = this.owner;
        String[] split = ((DataItem) adapter.items.get(this.position)).getDecline().split("/");
        // The folder is the second-to-last path segment, e.g. ".../buttons/blue/decline.png" gives
        // "blue"; a value with no "/" gives a one-element array, and index -1 throws.
        adapter.folderName = split[split.length - 2];
        ButtonStyleAdapter adapter2 = this.owner;
        // The slice runs from the last "/", which is kept, up to the last ".", e.g.
        // ".../blue/decline.png" gives "/decline".
        String charSequence = ((DataItem) adapter2.items.get(this.position)).getDecline().substring(((DataItem) owner.items.get(this.position)).getDecline().lastIndexOf("/"), ((DataItem) owner.items.get(this.position)).getDecline().lastIndexOf("."));
        String charSequence2 = ((DataItem) adapter2.items.get(this.position)).getAnswer().substring(((DataItem) owner.items.get(this.position)).getAnswer().lastIndexOf("/"), ((DataItem) owner.items.get(this.position)).getAnswer().lastIndexOf("."));
        // Text after the first "." is kept. With no ".", indexOf's -1 plus 1 gives 0 and the whole
        // slice is kept, leading "/" included, so "/decline" stays "/decline", while "/dec.line"
        // gives "line".
        this.owner.declineExtension = charSequence.substring(charSequence.indexOf(".") + 1, charSequence.length());
        this.owner.answerExtension = charSequence2.substring(charSequence2.indexOf(".") + 1, charSequence2.length());
        ButtonStyleAdapter adapter5 = this.owner;
        // declinePath is both tested for existence and, when a file is found, saved as the reject
        // icon.
        String declinePath = PathUtils.concat(new StringBuilder().append(adapter5.folderPath).append("/").append(adapter5.folderName), adapter5.declineExtension, ".png");
        File file = new File(declinePath);
        ButtonStyleAdapter adapter7 = this.owner;
        // The download runs only when both files are missing; if just one exists, the code goes on
        // and saves both paths.
        if (!file.exists() && !new File(PathUtils.concat(new StringBuilder().append(adapter7.folderPath).append("/").append(adapter7.folderName).append(File.separator), adapter7.answerExtension, ".png")).exists()) {
            ButtonStyleAdapter adapter8 = this.owner;
            adapter8.helper = new CallButtonDownloadTask(adapter8);
            adapter8.helper.execute(new String[]{((DataItem) adapter8.items.get(this.position)).getAnswer(), ((DataItem) adapter8.items.get(this.position)).getDecline()});
            holder.premiumBadge.setVisibility(View.GONE);
            return;
        }
        ButtonStyleAdapter adapter10 = this.owner;
        // The answer path uses the same folder and name layout as declinePath.
        String answerPath1 = PathUtils.concat(new StringBuilder().append(adapter10.folderPath).append("/").append(adapter10.folderName), adapter10.answerExtension, ".png");
        ButtonStyleAdapter adapter11 = this.owner;
        adapter11.prefs = adapter11.context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        ButtonStyleAdapter adapter12 = this.owner;
        SharedPreferences.Editor editor;
        String rejectKey;
        // "allcotacts" writes the global ansicon and reicon keys; any other listType writes the
        // individual-contact keys.
        if (adapter12.listType.equals("allcotacts")) {
            editor = adapter12.prefs.edit();
            editor.putString("ansicon", answerPath1);
            rejectKey = "reicon";
        } else {
            editor = adapter12.prefs.edit();
            editor.putString("individualreciveicon", answerPath1);
            rejectKey = "individualrejecticon";
        }
        editor.putString(rejectKey, declinePath);
        editor.apply();
        // THEME_IMAGE defaults to true, so when no value is stored the image preview receives the
        // raw theamvideo string, "default" included.
        if (SP_Helper.getbooleanValueFromSharedprefrence(this.owner.context, SP_Helper.THEME_IMAGE_boolean, true)) {
            String string = this.owner.context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("theamvideo", "default");
            Intent intent = new Intent(this.owner.context, ButtonImagePreviewActivity.class);

            intent.putExtra("theampath1", string);
            this.owner.context.startActivity(intent);
        } else {
            String string2 = this.owner.context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("theamvideo", "default");
            // "default" maps to the bundled "asset_theme1" name; any other value is cut to its
            // last path segment with the extension dropped, e.g. ".../theme7.mp4" gives "theme7".
            if (string2.equals("default")) {
                Intent intent2 = new Intent(this.owner.context, ButtonVideoPreviewActivity.class);
                String str3 = "asset_theme1";

                intent2.putExtra("theampath", str3);
                this.owner.context.startActivity(intent2);
            } else {
                // A picked video's content URI has no "." after its last "/": its whole last segment is kept.
                int dot = string2.lastIndexOf(".");
                String charSequence3 = string2.substring(string2.lastIndexOf("/") + 1, dot > string2.lastIndexOf("/") ? dot : string2.length());
                Intent intent3 = new Intent(this.owner.context, ButtonVideoPreviewActivity.class);

                intent3.putExtra("theampath", charSequence3);
                this.owner.context.startActivity(intent3);
            }
        }
        // Reached only on the saved-paths branch, because the download branch returns before it.
        this.owner.notifyDataSetChanged();
    }
}
