/*
 * Applies the button style at one row as the answer and decline icons, then opens a preview. Both
 * values go into the SharedPreferences file "myprefs" under keys chosen by listType. The
 * THEME_IMAGE flag picks image or video preview, and both branches read the saved "theamvideo"
 * value. Unlike ThemeSelectListener, it stores the item's answer and decline values exactly as
 * given, with no local file path and no download.
 */
package com.belnofen.icallscreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.belnofen.icallscreen.activity.ButtonImagePreviewActivity;
import com.belnofen.icallscreen.activity.ButtonVideoPreviewActivity;
import com.belnofen.icallscreen.model.call_button.DataItem;
import com.belnofen.icallscreen.utils.SP_Helper;

public final class ThemeApplyListener implements View.OnClickListener{

    public final ButtonStyleAdapter owner;
    public final int position;

    public ThemeApplyListener(ButtonStyleAdapter adapter, int i) {
        this.owner = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        ButtonStyleAdapter adapter = this.owner;
        // The prefs handle is stored back on the adapter, so other code using adapter.prefs reads
        // the same file.
        adapter.prefs = adapter.context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        ButtonStyleAdapter adapter2 = this.owner;
        SharedPreferences.Editor editor;
        String decline;
        String rejectKey;
        // "allcotacts" selects the global keys ansicon and reicon; any other listType writes the
        // individual-contact keys.
        if (adapter2.listType.equals("allcotacts")) {
            editor = adapter2.prefs.edit();
            editor.putString("ansicon", ((DataItem) adapter2.items.get(this.position)).getAnswer());
            decline = ((DataItem) adapter2.items.get(this.position)).getDecline();
            rejectKey = "reicon";
        } else {
            editor = adapter2.prefs.edit();
            editor.putString("individualreciveicon", ((DataItem) adapter2.items.get(this.position)).getAnswer());
            decline = ((DataItem) adapter2.items.get(this.position)).getDecline();
            rejectKey = "individualrejecticon";
        }
        // Both branches share this put, so only the reject key differs between them.
        editor.putString(rejectKey, decline);
        editor.apply();

        String themeVideo;
        // The flag defaults to true, so when no setting is saved the image preview opens and
        // receives the raw theamvideo value, "default" included.
        if (SP_Helper.getbooleanValueFromSharedprefrence(this.owner.context, SP_Helper.THEME_IMAGE_boolean, true)) {
            themeVideo = this.owner.context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("theamvideo", "default");
            Intent intent = new Intent(this.owner.context, ButtonImagePreviewActivity.class);
            intent.putExtra("theampath1", themeVideo);
            this.owner.context.startActivity(intent);
            return;
        }
        themeVideo = this.owner.context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("theamvideo", "default");
        // For example ".../v/theme7.mp4" gives "theme7", kept in pathPrefix. Without a "." after
        // the last "/", the whole last segment is kept; an unset value gives "asset_theme1".
        int dot = themeVideo.lastIndexOf(".");
        // The trimmed name also stays in the adapter's pathPrefix, where other code can read it.
        this.owner.pathPrefix = themeVideo.equals("default") ? "asset_theme1" : themeVideo.substring(themeVideo.lastIndexOf("/") + 1, dot > themeVideo.lastIndexOf("/") ? dot : themeVideo.length());
        Intent intent1 = new Intent(this.owner.context, ButtonVideoPreviewActivity.class);
        intent1.putExtra("theampath", this.owner.pathPrefix);
        this.owner.context.startActivity(intent1);
    }

}
