/*
 * When a call-button style is applied, it saves the item's answer and decline icons to the
 * "myprefs" preferences. The keys are app-wide or per-contact depending on the adapter's listType.
 * It then opens the image or video preview screen, according to the saved theme mode.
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

public final class CallButtonApplyListener implements View.OnClickListener {
    public final ButtonStyleAdapter owner;
    public final int position;

    public CallButtonApplyListener(ButtonStyleAdapter callbackListenerRef, int position) {
        this.owner = callbackListenerRef;
        this.position = position;
    }

    @Override
    public void onClick(View view1) {
        ButtonStyleAdapter callbackListenerRef;
        callbackListenerRef = owner;
        // The preferences are reloaded on every tap and kept on the adapter, so other adapter code
        // sees the same instance.
        callbackListenerRef.prefs = callbackListenerRef.context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);

        // Only the exact value "allcotacts" writes the app-wide "ansicon"/"reicon" keys; any other
        // listType writes the individual-contact keys.
        if (callbackListenerRef.listType.equals("allcotacts")) {
            SharedPreferences.Editor editor2 = callbackListenerRef.prefs.edit();
            editor2.putString("ansicon", ((DataItem) callbackListenerRef.items.get(position)).getAnswer());
            editor2.putString("reicon", ((DataItem) callbackListenerRef.items.get(position)).getDecline());
            // apply() writes asynchronously, but the in-memory preferences change at once, so the
            // preview started below already reads the new icons.
            editor2.apply();
        } else {
            SharedPreferences.Editor editor2 = callbackListenerRef.prefs.edit();
            editor2.putString("individualreciveicon", ((DataItem) callbackListenerRef.items.get(position)).getAnswer());
            editor2.putString("individualrejecticon", ((DataItem) callbackListenerRef.items.get(position)).getDecline());
            editor2.apply();
        }

        // When the image-theme flag is unset, it counts as true, so the image preview is the
        // default path.
        if (SP_Helper.getbooleanValueFromSharedprefrence(callbackListenerRef.context, SP_Helper.THEME_IMAGE_boolean, true)) {
            SharedPreferences sharedPrefs = callbackListenerRef.context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
            String str4 = sharedPrefs.getString("theamvideo", "default");
            // The image preview gets the raw stored value under "theampath1", including the
            // literal "default" when nothing was saved.
            Intent intent2 = new Intent(callbackListenerRef.context, ButtonImagePreviewActivity.class);
            intent2.putExtra("theampath1", str4);
            callbackListenerRef.context.startActivity(intent2);
        } else {
            SharedPreferences sharedPrefs = callbackListenerRef.context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);

            String str5 = sharedPrefs.getString("theamvideo", "default");
            // This keeps the name between the last "/" and the last ".", so
            // ".../themes/theme5.mp4" gives "theme5". Without a "." after its last "/", the whole
            // name after the last "/" is kept. An unset value gives "asset_theme1", as in
            // CallButtonClickListener.
            int dot5 = str5.lastIndexOf(".");
            String modifiedStr5 = str5.equals("default") ? "asset_theme1" : str5.substring(str5.lastIndexOf("/") + 1, dot5 > str5.lastIndexOf("/") ? dot5 : str5.length());
            // The video preview, by contrast, gets only the trimmed name under "theampath".
            Intent intent3 = new Intent(callbackListenerRef.context, ButtonVideoPreviewActivity.class);
            intent3.putExtra("theampath", modifiedStr5);
            callbackListenerRef.context.startActivity(intent3);
        }
    }
}
