/*
 * Shows ringtone entries in a RecyclerView. Items named exactly "ads" become ad rows of view type
 * 1, and all other items become ThumbViewHolder rows. For a normal row, the image button is hidden
 * when a matching .mp3 already exists in the "ringtone" folder. For non-purchasers, the PREMIUM
 * flag from the RINGTONE table decides whether the badge is shown. Click listeners made here call
 * back into the adapter, which tracks playback progress through player, handler and progressTask.
 * Through setAsRingtone, the adapter registers a file with MediaStore, makes it the default
 * ringtone and then shows an interstitial.
 */
package com.belnofen.icallscreen.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.database.ThemeDatabaseHelper;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler2;
import com.belnofen.icallscreen.model.ringtone.RingtoneDataItem;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.recycler.BaseViewHolder;
import com.belnofen.icallscreen.tasks.ProgressRunnable;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public final class RingtoneAdapter extends BaseRecyclerAdapter {
    /**
     * Created when the class loads and shared by every instance.
     */
    public static final MediaPlayer sharedPlayer = new MediaPlayer();
    public AlertDialog dialog;
    /**
     * Player read by updateDurationLabels and startProgressUpdates. It must be set and prepared
     * before either runs, because both use its duration.
     */
    public MediaPlayer player;
    public String selectedPath;
    public ImageView playIcon;
    public String currentName;
    public Activity activity;
    /**
     * Must be set before startProgressUpdates posts to it.
     */
    public Handler handler;
    /**
     * Each startProgressUpdates call replaces this with the runnable it has just posted.
     */
    public ProgressRunnable progressTask;
    /**
     * Rewritten on every normal-row bind.
     */
    public String folderPath;
    public Context context;
    public ArrayList items;
    /**
     * Replaced by a new ThemeDatabaseHelper on every normal-row bind; the PREMIUM lookup below
     * reads it.
     */
    public ThemeDatabaseHelper database;

    @Override
    public final int getItemViewType(int position) {
        // Only the exact name "ads" gives type 1; onCreateViewHolder uses the same 0/1 split.
        if (((RingtoneDataItem) this.items.get(position)).getName().equals("ads")) {
            return 1;
        }
        return 0;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, final int i) {
        TextView textView2;
        View.OnClickListener listener;
        RingtonePreviewClickListener RingtonePreviewClickListener;
        BaseViewHolder baseViewHolder2 = baseViewHolder;
        // Ad rows return without binding anything, so the header layout from onCreateViewHolder
        // shows as inflated.
        if (baseViewHolder2.getItemViewType() == 1) {
            AdViewHolder adViewHolder = (AdViewHolder) baseViewHolder2;
            return;
        }
        ThumbViewHolder thumbViewHolder = (ThumbViewHolder) baseViewHolder2;
        Context context = (Context) this.context;
        ImageView imageView;
        // Purchasers never see the badge. For them the image button uses RingtonePlayClickListener
        // and a row tap goes to RingtoneDeleteClickListener. Everyone else gets the badge from the
        // database, RingtonePreviewClickListener on the image button and RingtoneItemClickListener
        // on the row.
        if (Constant.getPurchaseValueFromPref(context)) {
            thumbViewHolder.badge.setVisibility(View.GONE);
            if (((RingtoneDataItem) this.items.get(i)).getName().equals("ads")) {
                imageView = thumbViewHolder.badge;
                imageView.setVisibility(View.GONE);
                thumbViewHolder.image.setVisibility(View.GONE);
                textView2 = thumbViewHolder.label;
                textView2.setVisibility(View.GONE);
                // ad entries are bound through AdViewHolder and never reach this holder
                throw new NullPointerException();
            }
            String fileName = ((RingtoneDataItem) this.items.get(i)).getFileName();
            ThemeDatabaseHelper themeDatabaseHelper = new ThemeDatabaseHelper(context);
            this.database = themeDatabaseHelper;
            fileName.substring(fileName.lastIndexOf("/") + 1, fileName.length());
            thumbViewHolder.label.setText(((RingtoneDataItem) this.items.get(i)).getName());
            this.folderPath = Utils.createFolderInAppPackage(context, "ringtone");
            // The file name is built from the item's name, not from getFileName, so items with the
            // same name share one file. Example: name "Bells" checks Bells.mp3 in the folder.
            File file = new File(this.folderPath + "/" + ((RingtoneDataItem) this.items.get(i)).getName() + ".mp3");
            if (file.exists()) {
                thumbViewHolder.image.setVisibility(View.GONE);
            } else {
                thumbViewHolder.image.setVisibility(View.VISIBLE);
            }
            thumbViewHolder.image.setOnClickListener((View.OnClickListener) new RingtonePlayClickListener(this, i, thumbViewHolder));
            listener = new RingtoneDeleteClickListener(this, i, thumbViewHolder);
        } else {
            if (((RingtoneDataItem) this.items.get(i)).getName().equals("ads")) {
                imageView = thumbViewHolder.badge;
                imageView.setVisibility(View.GONE);
                thumbViewHolder.image.setVisibility(View.GONE);
                textView2 = thumbViewHolder.label;
                textView2.setVisibility(View.GONE);
                // ad entries are bound through AdViewHolder and never reach this holder
                throw new NullPointerException();
            }
            String fileName = ((RingtoneDataItem) this.items.get(i)).getFileName();
            ThemeDatabaseHelper themeDatabaseHelper = new ThemeDatabaseHelper(context);
            this.database = themeDatabaseHelper;
            fileName.substring(fileName.lastIndexOf("/") + 1, fileName.length());
            thumbViewHolder.label.setText(((RingtoneDataItem) this.items.get(i)).getName());
                this.folderPath = Utils.createFolderInAppPackage(context, "ringtone");
                File file2 = new File(this.folderPath + "/" + ((RingtoneDataItem) this.items.get(i)).getName() + ".mp3");
            if (file2.exists()) {
            thumbViewHolder.image.setVisibility(View.GONE);
        } else {
            thumbViewHolder.image.setVisibility(View.VISIBLE);
        }
        // Each non-ad item needs a row in RINGTONE whose NAME equals its name. A PREMIUM value of
        // 1 shows the badge, and any other value hides it.
        Cursor queryByColumn = this.database.queryByColumn("RINGTONE", ((RingtoneDataItem) this.items.get(i)).getName(), "NAME");
            queryByColumn.moveToFirst();
            if (queryByColumn.getInt(queryByColumn.getColumnIndex("PREMIUM")) == 1) {
            imageView = thumbViewHolder.badge;
            imageView.setVisibility(View.VISIBLE);
        } else {
            thumbViewHolder.badge.setVisibility(View.GONE);
        }
            queryByColumn.close();
            RingtonePreviewClickListener = new RingtonePreviewClickListener(this, i, thumbViewHolder);
            thumbViewHolder.image.setOnClickListener((View.OnClickListener) RingtonePreviewClickListener);
        listener = new RingtoneItemClickListener(this, i, thumbViewHolder);
        }
        // Runs after either branch, so every normal row gets exactly one row listener.
        thumbViewHolder.itemView.setOnClickListener(listener);
    }

    public final void updateDurationLabels(TextView textView, TextView textView2) {
        // Both labels use whole seconds from integer division, and elapsed time is the total minus
        // the remaining seconds. Example: duration 125500 ms at position 30200 ms gives a total of
        // 125 and remaining (125500-30200)/1000 = 95. The first label then reads "30 seconds" and
        // the second "125 seconds".
        int duration = this.player.getDuration() / 1000;
        textView.setText((duration - ((this.player.getDuration() - this.player.getCurrentPosition()) / 1000)) + " seconds");
        textView2.setText(duration + " seconds");
    }

    /**
     * The seek bar max is in whole seconds, matching updateDurationLabels. The first progress tick
     * runs 1000 ms later on handler, and the task is kept in progressTask.
     */
    public final void startProgressUpdates(SeekBar seekBar, TextView textView, TextView textView2) {
        seekBar.setMax(this.player.getDuration() / 1000);
        ProgressRunnable progressRunnable = new ProgressRunnable(this, seekBar, textView, textView2, 8);
        this.progressTask = progressRunnable;
        this.handler.postDelayed((Runnable) progressRunnable, 1000);
    }

    public final void setAsRingtone(File file) {
        // On Android 10 (Q) and later, the method inserts a new audio row and copies the file's
        // bytes into it through the content resolver. Before Q, it registers the file by its _data
        // path. Both paths make the new Uri the default ringtone (type 1,
        // RingtoneManager.TYPE_RINGTONE) and then show an interstitial. A failure shows a toast
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("title", file.getName());
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
            // The MIME type comes from the path's extension; only is_ringtone is set, unlike the
            // pre-Q path, which also flags notification and alarm.
            contentValues.put("mime_type", extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null);
            contentValues.put("_size", Long.valueOf(file.length()));
            contentValues.put("artist", this.context.getString(R.string.app_name));
            contentValues.put("is_ringtone", true);
            Uri insert = this.context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                OutputStream outputStream = this.context.getContentResolver().openOutputStream(insert);
                // One buffer holds the whole file, sized by casting its length to int, and a
                // single read call fills it.
                byte[] bArr = new byte[((int) file.length())];
                try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file))) {
                    bufferedInputStream.read(bArr, 0, bArr.length);
                    outputStream.write(bArr);
                    outputStream.flush();
                } finally {
                    // Closes the output stream whether or not the copy throws.
                    outputStream.close();
                }
                // This runs only when the copy above completed.
                RingtoneManager.setActualDefaultRingtoneUri(this.context.getApplicationContext(), 1, insert);
                InterstitialManager.getInstance().showInterstitial(this.activity, new MultiCallbackHandler(8, this));
            } catch (Exception unused2) {
                Toast.makeText(this.context, "Ringtone NotSet" + unused2, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        ContentResolver contentResolver = this.context.getContentResolver();
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("_data", file.getAbsolutePath());
        contentValues2.put("title", file.getName());
        contentValues2.put("mime_type", "audio/*");
        contentValues2.put("_size", Long.valueOf(file.length()));
        contentValues2.put("artist", this.context.getString(R.string.app_name));
        Boolean bool = true;
        contentValues2.put("is_ringtone", bool);
        contentValues2.put("is_notification", bool);
        contentValues2.put("is_alarm", bool);
        contentValues2.put("is_music", false);
        // Any row already registered for this path is deleted first, so the insert that follows
        // adds a single fresh entry for the file.
        Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        contentResolver.delete(contentUriForPath, "_data=?", new String[]{file.getAbsolutePath()});
        Uri insert2 = contentResolver.insert(contentUriForPath, contentValues2);
        try {
            RingtoneManager.setActualDefaultRingtoneUri(this.context, 1, insert2);
            InterstitialManager.getInstance().showInterstitial(this.activity, new MultiCallbackHandler2(7, this));
        } catch (Throwable th) {
            Toast.makeText(this.context, "Ringtone NotSet" + th, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 1 inflates the ad header layout and keeps its container as adContainer. Any
        // other type inflates image_item and stores the label, the image button and the premium
        // badge.
        if (i == 1) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header_frame_layout, viewGroup, false);
            AdViewHolder adViewHolder = new AdViewHolder(inflate);
            RelativeLayout relativeLayout3 = inflate.findViewById(R.id.headerdialog);
            RelativeLayout relativeLayout4 = inflate.findViewById(R.id.headerads);
            adViewHolder.adContainer = inflate.findViewById(R.id.container);
            ShimmerFrameLayout shimmerLayout = inflate.findViewById(R.id.shimmer_view_container);
            return adViewHolder;
        }
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_item, viewGroup, false);
        ThumbViewHolder thumbViewHolder2 = new ThumbViewHolder(inflate2);
        thumbViewHolder2.label = inflate2.findViewById(R.id.label);
        thumbViewHolder2.image = inflate2.findViewById(R.id.image_ee);
        thumbViewHolder2.badge = inflate2.findViewById(R.id.iconPremium);
        return thumbViewHolder2;
    }
}
