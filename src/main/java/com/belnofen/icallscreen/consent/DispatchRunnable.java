/*
 * Bundles several small UI and media jobs into one Runnable. The action code chosen at
 * construction selects a job, and the target object supplies the activity, view or task that job
 * works on. The music jobs form a chain: code 17 reads device audio and hands each song to the UI
 * thread. It then posts a code-16 runnable wrapping itself, which shows the empty state when no
 * song was added.
 */
package com.belnofen.icallscreen.consent;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.KeypadButtonPreview;
import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.activity.MostContactedActivity;
import com.belnofen.icallscreen.activity.MusicPickerActivity;
import com.belnofen.icallscreen.activity.SelectContactActivity;
import com.belnofen.icallscreen.activity.SplashActivity;
import com.belnofen.icallscreen.adapter.CallListAdapter2;
import com.belnofen.icallscreen.adapter.RingtoneDownloadTask;
import com.belnofen.icallscreen.analytics.SongAddTask;
import com.belnofen.icallscreen.listeners2.InAppBillingListener;
import com.belnofen.icallscreen.incall.ConnectivityReceiver;
import com.belnofen.icallscreen.utils.SongUtil;
import com.belnofen.icallscreen.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Runs one of twenty handlers, chosen by the action code. The target must be of the type that
 * handler casts it to, or run() throws ClassCastException. Any code not listed, including 20,
 * falls to the default branch, which expects a RingtoneDownloadTask. Codes 0 to 11, library
 * internals the app never posts, are kept apart in DispatchRunnableSdk.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); codes outside 12 to 19 reach the default branch.
     */
    public final int action;
    /**
     * The object the chosen branch casts and works on; for code 16 it is another DispatchRunnable
     * and for code 18 a ConnectivityReceiver, each of which holds the activity in its own target
     * field.
     */
    public Object target;

    /**
     * Stores the pair as given with no checks, so a wrong target type only surfaces as a
     * ClassCastException when run() executes.
     */
    public DispatchRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every case returns on its own; none falls through into the next.
        switch (this.action) {
            case 12:
                // The billing listener's activity serves as the toast's context.
                Activity activity2 = ((InAppBillingListener) this.target).activity;
                Toast.makeText(activity2, "Successfully restored", Toast.LENGTH_SHORT).show();
                return;
            case 13:
                KeypadButtonPreview keypadButtonPreview = (KeypadButtonPreview) this.target;
                // File names are themePath plus an index plus .jpg with no separator inserted, so
                // a themePath of /themes/blue/ gives /themes/blue/0.jpg, while /themes/blue would
                // give /themes/blue0.jpg.
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append(keypadButtonPreview.themePath);
                    sb.append("0.jpg");
                    File file = new File(sb.toString());
                    // Only this first bitmap is kept in previewBitmap; the other eleven are
                    // wrapped straight into drawables. Image n goes to key n+2 for n from 0 to 7,
                    // so 0.jpg sets key two and 7.jpg sets key nine.
                    keypadButtonPreview.previewBitmap = Utils.decodeFile(file);
                    keypadButtonPreview.keyTwoLayout.setBackground(new BitmapDrawable(keypadButtonPreview.getResources(), keypadButtonPreview.previewBitmap));
                    View view = keypadButtonPreview.keyThreeLayout;
                    Resources resources = keypadButtonPreview.getResources();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(keypadButtonPreview.themePath);
                    sb2.append("1.jpg");
                    File file2 = new File(sb2.toString());
                    view.setBackground(new BitmapDrawable(resources, Utils.decodeFile(file2)));
                    View view2 = keypadButtonPreview.keyFourLayout;
                    Resources resources2 = keypadButtonPreview.getResources();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(keypadButtonPreview.themePath);
                    sb3.append("2.jpg");
                    File file3 = new File(sb3.toString());
                    view2.setBackground(new BitmapDrawable(resources2, Utils.decodeFile(file3)));
                    View view3 = keypadButtonPreview.keyFiveLayout;
                    Resources resources3 = keypadButtonPreview.getResources();
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(keypadButtonPreview.themePath);
                    sb4.append("3.jpg");
                    File file4 = new File(sb4.toString());
                    view3.setBackground(new BitmapDrawable(resources3, Utils.decodeFile(file4)));
                    View view4 = keypadButtonPreview.keySixLayout;
                    Resources resources4 = keypadButtonPreview.getResources();
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(keypadButtonPreview.themePath);
                    sb5.append("4.jpg");
                    File file5 = new File(sb5.toString());
                    view4.setBackground(new BitmapDrawable(resources4, Utils.decodeFile(file5)));
                    View view5 = keypadButtonPreview.keySevenLayout;
                    Resources resources5 = keypadButtonPreview.getResources();
                    StringBuilder sb6 = new StringBuilder();
                    sb6.append(keypadButtonPreview.themePath);
                    sb6.append("5.jpg");
                    File file6 = new File(sb6.toString());
                    view5.setBackground(new BitmapDrawable(resources5, Utils.decodeFile(file6)));
                    View view6 = keypadButtonPreview.keyEightLayout;
                    Resources resources6 = keypadButtonPreview.getResources();
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append(keypadButtonPreview.themePath);
                    sb7.append("6.jpg");
                    File file7 = new File(sb7.toString());
                    view6.setBackground(new BitmapDrawable(resources6, Utils.decodeFile(file7)));
                    View view7 = keypadButtonPreview.keyNineLayout;
                    Resources resources7 = keypadButtonPreview.getResources();
                    StringBuilder sb8 = new StringBuilder();
                    sb8.append(keypadButtonPreview.themePath);
                    sb8.append("7.jpg");
                    File file8 = new File(sb8.toString());
                    view7.setBackground(new BitmapDrawable(resources7, Utils.decodeFile(file8)));
                    View view8 = keypadButtonPreview.keyZeroLayout;
                    Resources resources8 = keypadButtonPreview.getResources();
                    StringBuilder sb9 = new StringBuilder();
                    sb9.append(keypadButtonPreview.themePath);
                    sb9.append("8.jpg");
                    File file9 = new File(sb9.toString());
                    view8.setBackground(new BitmapDrawable(resources8, Utils.decodeFile(file9)));
                    // Images 8 and 9 wrap around to keys zero and one.
                    View view9 = keypadButtonPreview.keyOneLayout;
                    Resources resources9 = keypadButtonPreview.getResources();
                    StringBuilder sb10 = new StringBuilder();
                    sb10.append(keypadButtonPreview.themePath);
                    sb10.append("9.jpg");
                    File file10 = new File(sb10.toString());
                    view9.setBackground(new BitmapDrawable(resources9, Utils.decodeFile(file10)));
                    // Images 10 and 11 fill the hash and star views, in that order.
                    View view10 = keypadButtonPreview.hashKeyText;
                    Resources resources10 = keypadButtonPreview.getResources();
                    StringBuilder sb11 = new StringBuilder();
                    sb11.append(keypadButtonPreview.themePath);
                    sb11.append("10.jpg");
                    File file11 = new File(sb11.toString());
                    view10.setBackground(new BitmapDrawable(resources10, Utils.decodeFile(file11)));
                    View view11 = keypadButtonPreview.starKeyText;
                    Resources resources11 = keypadButtonPreview.getResources();
                    StringBuilder sb12 = new StringBuilder();
                    sb12.append(keypadButtonPreview.themePath);
                    sb12.append("11.jpg");
                    File file12 = new File(sb12.toString());
                    view11.setBackground(new BitmapDrawable(resources11, Utils.decodeFile(file12)));
                    return;
                } catch (FileNotFoundException e) {
                    Log.e("TAG", "onCreate: " + e.getMessage());
                    return;
                }
            // loadingDialog must be non-null here; unlike code 15, there is no null check.
            case 14:
                ((MainActivity) this.target).loadingDialog.show();
                return;
            case 15:
                Dialog dialog = ((MostContactedActivity) this.target).progressDialog;
                // A null progress dialog is skipped quietly, so posting this code before the
                // dialog exists does nothing.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 16:
                // The target is the code-17 runnable posted back from below, and the activity is
                // read from that runnable's target.
                DispatchRunnable dispatchRunnable = (DispatchRunnable) this.target;
                // No views are touched once the activity is destroyed.
                if (!((MusicPickerActivity) dispatchRunnable.target).isDestroyed()) {
                    CallListAdapter2 callListAdapter2 = ((MusicPickerActivity) dispatchRunnable.target).adapter;
                    // When the adapter is non-null and holds no items, the subtitle is shown and
                    // the list is hidden. A null adapter or a non-empty one leaves both views as
                    // they are.
                    if (callListAdapter2 != null && callListAdapter2.items.size() == 0) {
                        ((MusicPickerActivity) dispatchRunnable.target).subtitleText.setVisibility(View.VISIBLE);
                        ((MusicPickerActivity) dispatchRunnable.target).musicList.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            case 17:
                // Scans every external audio row, sorted by title ignoring case. Each qualifying
                // song is posted to the UI thread, and code 16 is posted once the scan ends.
                MusicPickerActivity musicPickerActivity = (MusicPickerActivity) this.target;
                Cursor query = musicPickerActivity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, "title COLLATE NOCASE ASC");
                // A null cursor or an empty result skips the loop, but code 16 is still posted
                // below so the empty state can show.
                if (query != null && query.moveToFirst()) {
                    do {
                        // Column indexes are looked up again for every row; _data and title are
                        // read as strings and _id as an int.
                        int columnIndex = query.getColumnIndex("_id");
                        int columnIndex2 = query.getColumnIndex("_data");
                        int columnIndex3 = query.getColumnIndex("title");
                        String string2 = query.getString(columnIndex2);
                        String string3 = query.getString(columnIndex3);
                        int i = query.getInt(columnIndex);
                        Uri withAppendedPath = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "" + i);
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {
                            mediaMetadataRetriever.setDataSource(musicPickerActivity, withAppendedPath);
                            // Key 9 is the retriever's duration key, in milliseconds. A missing
                            // value makes parseLong throw, and the catch below turns that into a
                            // skipped song.
                            long parseLong = Long.parseLong(mediaMetadataRetriever.extractMetadata(9));
                            // Only songs longer than five seconds are listed.
                            if (SongUtil.getSeconds(parseLong) > 5) {
                                // Title, duration, path and Uri go to a SongAddTask run on the UI
                                // thread, with this runnable passed as its first argument.
                                musicPickerActivity.runOnUiThread(new SongAddTask(this, string3, parseLong, string2, withAppendedPath));
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        } finally {
                            // release() has its own try, so a failure there does not end the scan.
                            try {
                                mediaMetadataRetriever.release();
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                    } while (query.moveToNext());
                }
                if (query != null) {
                    query.close();
                }
                // Wraps this runnable in code 16. runOnUiThread either runs a task at once on the
                // UI thread or queues it in posting order, so every SongAddTask above has run
                // before the empty-list check.
                musicPickerActivity.runOnUiThread(new DispatchRunnable(16, this));
                return;
            case 18:
                // The target must be a ConnectivityReceiver whose own target field holds a
                // SelectContactActivity.
                SelectContactActivity selectContactActivity = (SelectContactActivity) ((ConnectivityReceiver) this.target).target;
                // The flag is set before loadContacts() runs, so that call already sees it as
                // true.
                selectContactActivity.needsReload = true;
                selectContactActivity.loadContacts();
                return;
            // Hands control to the splash activity's openNextScreen().
            case 19:
                ((SplashActivity) this.target).openNextScreen();
                return;
            // Writes a fixed label into the task's status text view; nothing else about the task
            // changes.
            default:
                ((RingtoneDownloadTask) this.target).statusText.setText("Downloding");
                return;
        }
    }

}
