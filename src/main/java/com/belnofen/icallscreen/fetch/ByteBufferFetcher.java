/*
 * Handles three unrelated callbacks on one object, chosen by kind: onResult acts only for kind 2,
 * onAdComplete only for kind 3, and onResponse and onFailure only for kind 6. Every other kind
 * makes these methods return without doing anything. The acting kind casts callback to the type it
 * expects, so a kind paired with the wrong callback type throws ClassCastException. The two fields
 * are set once by the constructor and are the only state the methods share.
 */
package com.belnofen.icallscreen.fetch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.belnofen.icallscreen.activity.SpeedDialActivity;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.incall.CallInputController;
import com.belnofen.icallscreen.incall.PickContactClickListener;
import com.belnofen.icallscreen.incall.SettingsScreen;
import com.belnofen.icallscreen.listeners2.ResultCallback;
import com.belnofen.icallscreen.result.ActivityResultData;
import com.belnofen.icallscreen.model.themes.Datum;
import com.belnofen.icallscreen.model.themes.Themes;
import com.belnofen.icallscreen.wallpaper.OnlineThemesFragment;
import com.belnofen.icallscreen.incall.SpeedDialClickListener;

/**
 * Shared callback; kind decides what callback is. Kind 3: after the interstitial, open speed dial
 * from a SpeedDialClickListener's screen in a new task.
 */
public final class ByteBufferFetcher implements AdCompleteListener, ResultCallback, retrofit2.Callback {
    public final int kind;
    public Object callback;

    public ByteBufferFetcher(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Kind 2: the contact picked for the fake caller (callback a PickContactClickListener) fills
     * the name and number fields, and its photo, when it has one, becomes the avatar.
     */
    @Override
    public void onResult(Object obj) {
        if (kind != 2) {
            return;
        }
        ActivityResultData result = (ActivityResultData) obj;
        // RESULT_OK is -1, so a cancelled picker, or a result with no intent, leaves the name,
        // number and photo fields unchanged.
        if (result.resultCode != Activity.RESULT_OK || result.data == null) {
            return;
        }
        CallInputController controller = ((PickContactClickListener) callback).controller;
        controller.nameInput.setText(result.data.getStringExtra("name"));
        controller.numberInput.setText(result.data.getStringExtra("number"));
        String thumb = result.data.getStringExtra("thumb");
        // A missing thumb keeps the current photo. getBitmap is the first step in the try, so if
        // decoding the thumb URI fails, the error is printed and the photo state is left as it
        // was, while the name and number are already filled.
        if (thumb != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(controller.activity.getContentResolver(), Uri.parse(thumb));
                controller.photo = bitmap;
                controller.hasPhoto = true;
                controller.avatarView.setImageBitmap(bitmap);
                controller.clearPhotoButton.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAdComplete() {
        switch (kind) {
            case 3:
                SettingsScreen host = ((SpeedDialClickListener) callback).host;
                Intent intent = new Intent(host.hostActivity, SpeedDialActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                host.hostActivity.startActivity(intent);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 6: the online themes for an OnlineThemesFragment (callback). Every theme is listed, with
     * an "ads" row at position 3; each file gets a premium row in CALL_SCRREN_WALLPAPER_VIDEO once.
     * An empty or failed answer hides the list.
     */
    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        if (kind != 6) {
            return;
        }
        OnlineThemesFragment fragment = (OnlineThemesFragment) callback;
        // The shimmer is stopped and hidden before the body is checked, so it disappears on a
        // filled answer and an empty one alike.
        fragment.showmore.stopShimmer();
        fragment.showmore.setVisibility(View.GONE);
        Themes body = (Themes) response.body();
        if (!response.isSuccessful() || body == null || body.getData() == null || body.getData().isEmpty()) {
            fragment.recyclerView.setVisibility(View.GONE);
            return;
        }
        fragment.recyclerView.setVisibility(View.VISIBLE);
        // The list is cleared first, so a repeated response replaces the themes rather than adding
        // to them.
        fragment.themeList.clear();
        for (Datum datum : body.getData()) {
            // The size is checked before each theme is added. Themes A, B, C, D give A, B, C, ads,
            // D, and after that the size never returns to 3. Three or fewer themes get no ads row.
            if (fragment.themeList.size() == 3) {
                fragment.themeList.add(new Datum("", "ads", 0));
            }
            fragment.themeList.add(datum);
            // Files already stored under FILE are skipped, so a file recorded earlier keeps its
            // stored premium value.
            if (!fragment.databaseHelper.existsRow("FILE", datum.getFileName(), "CALL_SCRREN_WALLPAPER_VIDEO")) {
                fragment.databaseHelper.insertRow(datum.getIs_premium(), "CALL_SCRREN_WALLPAPER_VIDEO", datum.getFileName(), "FILE");
            }
        }
        // A single full refresh runs after the loop instead of one notification per item.
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable throwable) {
        // A failed call hides the shimmer and the list, just as an empty or unsuccessful response
        // does.
        if (kind == 6) {
            OnlineThemesFragment fragment = (OnlineThemesFragment) callback;
            fragment.showmore.stopShimmer();
            fragment.showmore.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.GONE);
        }
    }
}
