package com.belnofen.icallscreen.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import android.telecom.Call;

import com.ncorti.slidetoact.SlideToActView;
import com.belnofen.icallscreen.activity.DarkModeActivity;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.incall.CallScreenController;
import com.belnofen.icallscreen.incall.CallInputController;
import com.belnofen.icallscreen.incall.DarkModeClickListener;
import com.belnofen.icallscreen.incall.PermissionClickListener;
import com.belnofen.icallscreen.incall.SettingsScreen;
import com.belnofen.icallscreen.listeners2.ResultCallback;
import com.belnofen.icallscreen.result.ActivityResultData;
import com.belnofen.icallscreen.service.CallService;
import com.belnofen.icallscreen.model.background.Background;
import com.belnofen.icallscreen.model.background.DataItem;
import com.belnofen.icallscreen.wallpaper.BackgroundFragment;

import java.io.InputStream;

/**
 * Shared callback; kind decides what payload is. Kind 6: after the interstitial, open the dark
 * mode settings of a DarkModeClickListener's screen in a new task. Kind 4: the call screen's
 * slide-to-answer finished, so the CallScreenController's ringing call is answered.
 */
public final class BackgroundListCallback implements AdCompleteListener, ResultCallback, SlideToActView.OnSlideToActAnimationEventListener, retrofit2.Callback {
    public final int kind;
    public Object payload;

    public BackgroundListCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 3: the image picked for the fake caller (payload a PermissionClickListener) becomes the
     * avatar photo. A cancelled pick or an unreadable image changes nothing.
     */
    @Override
    public void onResult(Object obj) {
        if (kind != 3) {
            return;
        }
        ActivityResultData result = (ActivityResultData) obj;
        if (result.resultCode != Activity.RESULT_OK || result.data == null || result.data.getData() == null) {
            return;
        }
        CallInputController controller = ((PermissionClickListener) payload).settings;
        try (InputStream in = controller.activity.getContentResolver().openInputStream(result.data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                controller.photo = bitmap;
                controller.hasPhoto = true;
                controller.avatarView.setImageBitmap(bitmap);
                controller.clearPhotoButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdComplete() {
        switch (kind) {
            case 6:
                SettingsScreen host = ((DarkModeClickListener) payload).host;
                Intent intent = new Intent(host.hostActivity, DarkModeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                host.hostActivity.startActivity(intent);
                return;
            default:
                return;
        }
    }

    @Override
    public void onSlideCompleteAnimationStarted(SlideToActView view, float threshold) {
    }

    @Override
    public void onSlideCompleteAnimationEnded(SlideToActView view) {
        if (kind == 4) {
            Call call = ((CallScreenController) payload).call;
            // Answers with the call's current video state, as the answer button does.
            call.answer(call.getDetails().getVideoState());
            // The call notification turns to its ongoing form, as after answering from it.
            CallService.instance.showCallNotification(call.getDetails().getHandle().getSchemeSpecificPart(), true, false);
        }
    }

    @Override
    public void onSlideResetAnimationStarted(SlideToActView view) {
    }

    @Override
    public void onSlideResetAnimationEnded(SlideToActView view) {
    }

    /**
     * Kind 8: the first page of call-screen backgrounds for a BackgroundFragment (payload). Up to
     * 15 items are shown, with an "ads" row at position 3; each file gets a premium row in
     * CALL_SCREEN_WALLPAPER_IMAGE once. An empty or failed answer hides the list.
     */
    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        if (kind != 8) {
            return;
        }
        BackgroundFragment fragment = (BackgroundFragment) payload;
        fragment.shimmerLayout.stopShimmer();
        fragment.shimmerLayout.setVisibility(View.GONE);
        Background body = (Background) response.body();
        if (!response.isSuccessful() || body == null || body.getData() == null || body.getData().isEmpty()) {
            fragment.recyclerView.setVisibility(View.GONE);
            return;
        }
        fragment.recyclerView.setVisibility(View.VISIBLE);
        fragment.backgroundList.clear();
        fragment.backgroundList.addAll(body.getData());
        fragment.displayList.clear();
        for (int i = 0; i < body.getData().size() && i < 15; i++) {
            DataItem item = body.getData().get(i);
            if (fragment.displayList.size() == 3) {
                DataItem ads = new DataItem();
                ads.setThumb_name("ads");
                fragment.displayList.add(ads);
            }
            fragment.displayList.add(item);
            if (!fragment.databaseHelper.existsRow("FILE", item.getFileName(), "CALL_SCREEN_WALLPAPER_IMAGE")) {
                fragment.databaseHelper.insertRow(item.getIs_premium(), "CALL_SCREEN_WALLPAPER_IMAGE", item.getFileName(), "FILE");
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable throwable) {
        if (kind == 8) {
            BackgroundFragment fragment = (BackgroundFragment) payload;
            fragment.shimmerLayout.stopShimmer();
            fragment.shimmerLayout.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.GONE);
        }
    }
}
