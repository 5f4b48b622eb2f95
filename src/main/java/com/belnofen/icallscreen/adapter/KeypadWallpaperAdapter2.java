/*
 * Binds a list of keypad wallpaper choices: position 3 is an ad slot whose two layouts are hidden,
 * and every other item is a wallpaper whose thumb name picks how it is drawn. The names default,
 * gallery and system show a bundled drawable, the stored gallery image or the device wallpaper;
 * ads draws nothing; any other name is a downloadable image loaded from that name. Each bind reads
 * the IMAGER and blur preferences to decide which item shows the download view, and checks a
 * Default Background folder for files already saved. The purchase flag, read on every bind, picks
 * one of two branches that install different click listeners, each given the adapter, the position
 * and the holder.
 */
package com.belnofen.icallscreen.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.belnofen.icallscreen.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belnofen.icallscreen.database.ThemeDatabaseHelper;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.model.background.DataItem;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.recycler.BaseViewHolder;
import com.belnofen.icallscreen.telecom.PermissionChecker;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.SP_Helper;
import com.belnofen.icallscreen.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public final class KeypadWallpaperAdapter2 extends BaseRecyclerAdapter {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_AD = 1;
    public Activity activity;
    public ArrayList items;
    public AlertDialog dialog;
    /**
     * folderPath and fileBaseName are overwritten on each bind of a downloadable item, so
     * afterwards they describe the last such item bound, not any particular row.
     */
    public String folderPath;

    /**
     * Holds the last device wallpaper drawable read while binding below API 33.
     */
    public Drawable systemWallpaper;
    /**
     * Static context used for Glide, preferences, the wallpaper manager and the database; it must
     * be set before the first bind.
     */
    public static Context appContext;
    /**
     * Replaced by a new helper on each bind of a downloadable item.
     */
    public ThemeDatabaseHelper database;
    /**
     * Blur preference read on every bind and compared with "gallery" and "system".
     */
    public String blurPreference;
    public String fileBaseName;

    @Override
    public final int getItemViewType(final int n) {
        // Only position 3 gets TYPE_AD, so whatever item sits there is never drawn as a wallpaper.
        if (n == 3) {
            return TYPE_AD;
        }
        return TYPE_NORMAL;
    }

    @Override
    public final long getItemId(final int n) {
        // Every position returns the same id, so ids cannot tell items apart.
        return -1L;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }


    @Override
    public final void onBindViewHolder(final BaseViewHolder viewHolder, final int n) {
        int visibility;
        int visibility1;
        // Type 1 is TYPE_AD; both ad layouts are hidden on each bind and nothing is put into the
        // frame.
        if (viewHolder.getItemViewType() == 1) {
            final FrameViewHolder frameViewHolder = (FrameViewHolder) viewHolder;
            frameViewHolder.layoutOne.setVisibility(View.GONE);
            frameViewHolder.layoutTwo.setVisibility(View.GONE);
        } else {
            final ThemeViewHolder themeViewHolder = (ThemeViewHolder) viewHolder;
            // Purchased users get no lock icon and no premium lookup; the unpurchased branch below
            // adds both.
            if (Constant.getPurchaseValueFromPref(appContext)) {
                final ArrayList items = this.items;
                final TextView titleView = themeViewHolder.titleView;
                final ImageView thumbnail4 = themeViewHolder.thumbnail4;
                final ImageView thumbnail1 = themeViewHolder.thumbnail1;
                final DiskCacheStrategy default1 = DiskCacheStrategy.AUTOMATIC;
                final ImageView thumbnail2 = themeViewHolder.thumbnail2;
                final ImageView thumbnail3 = themeViewHolder.thumbnail3;
                // The lock icon is hidden up front because this branch never shows premium locks.
                thumbnail3.setVisibility(View.GONE);
                // Both preferences default to the empty string when unset, and an empty IMAGER is
                // what marks the default item below.
                this.blurPreference = SP_Helper.getValueFromSharedprefrence(appContext, SP_Helper.IS_KEYPAD_BACKGROUND_BLUR, "");
                final String valueFromSharedprefrence = SP_Helper.getValueFromSharedprefrence(appContext, SP_Helper.IMAGER, "");
                if (((DataItem) items.get(n)).getThumb_name().equals("default")) {
                    Glide.with(appContext).load(R.drawable.keypad_default_wallpaper).into(thumbnail4);
                    thumbnail2.setVisibility(View.GONE);
                    thumbnail3.setVisibility(View.GONE);
                    thumbnail1.setVisibility(View.GONE);
                    visibility1 = View.VISIBLE;
                    if (valueFromSharedprefrence.equals("")) {
                        thumbnail2.setVisibility(visibility1);
                    }
                } else if (((DataItem) items.get(n)).getThumb_name().equals("gallery")) {
                    thumbnail2.setVisibility(View.GONE);
                    thumbnail3.setVisibility(View.GONE);
                    thumbnail1.setVisibility(View.GONE);
                    // The gallery item shows the IMAGER value as a Glide source only while the
                    // blur preference is gallery; otherwise it shows the bundled gallery thumbnail
                    // and hides the download view.
                    if (this.blurPreference.equals("gallery")) {
                        Glide.with(appContext).load(valueFromSharedprefrence).into(thumbnail4);
                        thumbnail2.setVisibility(View.VISIBLE);
                    } else {
                        Glide.with(appContext).load(R.drawable.keypad_gallery_thumb).into(thumbnail4);
                        thumbnail2.setVisibility(View.GONE);
                    }
                } else if (((DataItem) items.get(n)).getThumb_name().equals("system")) {
                    // Below API 33 the device wallpaper drawable is read and shown; from API 33 a
                    // bundled thumbnail and a title replace it and all three overlay views are
                    // hidden.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        Drawable systemWallpaper = WallpaperManager.getInstance(KeypadWallpaperAdapter2.appContext).getDrawable();
                        this.systemWallpaper = systemWallpaper;
                        Glide.with(KeypadWallpaperAdapter2.appContext).as(Drawable.class).load(systemWallpaper).into(thumbnail4);
                        thumbnail2.setVisibility(View.GONE);
                        thumbnail3.setVisibility(View.GONE);
                        thumbnail1.setVisibility(View.GONE);
                        visibility = View.VISIBLE;
                        // Either IMAGER or the blur preference being system shows the download
                        // view on this item.
                        if (valueFromSharedprefrence.equals("system")) {
                            thumbnail2.setVisibility(visibility);
                        } else if (this.blurPreference.equals("system")) {
                            thumbnail2.setVisibility(visibility);
                        }
                    } else {
                        Glide.with(KeypadWallpaperAdapter2.appContext).as(Drawable.class).load(R.drawable.keypad_system_wallpaper_thumb).diskCacheStrategy(default1).into(thumbnail4);
                        titleView.setVisibility(View.VISIBLE);
                        titleView.setText("System Wallpaper");
                        visibility = View.GONE;
                        thumbnail2.setVisibility(visibility);
                        thumbnail3.setVisibility(visibility);
                        thumbnail1.setVisibility(visibility);
                    }
                } else if (!((DataItem) items.get(n)).getThumb_name().equals("ads")) {
                    Glide.with(KeypadWallpaperAdapter2.appContext).load(((DataItem) items.get(n)).getThumb_name()).into(thumbnail4);
                    folderPath = Utils.createFolderInAppPackage(KeypadWallpaperAdapter2.appContext, "Default Background");
                    final String fileName = (((DataItem) items.get(n)).getFileName());
                    // The file name must contain a slash before its last dot or substring throws.
                    // For ".../bg.v2.jpg" the slice is "/bg.v2" and the base becomes "v2", the
                    // text after its first dot; for ".../bg1.jpg" no dot remains, indexOf gives
                    // -1, and the base is "/bg1" with its slash.
                    final String substring = fileName.substring(fileName.lastIndexOf("/"), fileName.lastIndexOf("."));
                    this.fileBaseName = substring.substring(substring.indexOf(".") + 1, substring.length());
                    this.database = new ThemeDatabaseHelper(KeypadWallpaperAdapter2.appContext);
                    // With no saved jpg for this base name the border image is shown and the
                    // download view hidden; with one, the border image is hidden.
                    if (!new File(PathUtils.concat(new StringBuilder().append(this.folderPath).append("/"), this.fileBaseName, ".jpg")).exists()) {
                        thumbnail1.setVisibility(View.VISIBLE);
                        thumbnail2.setVisibility(View.GONE);
                    } else {
                        thumbnail1.setVisibility(View.GONE);
                    }
                    final String buildPath = PathUtils.concat(new StringBuilder().append(this.folderPath), this.fileBaseName, "_blur.jpg");
                    // The item counts as chosen when IMAGER equals either the plain jpg path or
                    // the _blur.jpg path built from the folder and base name.
                    if (valueFromSharedprefrence.equals("" + this.folderPath + this.fileBaseName + ".jpg") || valueFromSharedprefrence.equals(buildPath)) {
                        thumbnail2.setVisibility(View.VISIBLE);
                    } else if (valueFromSharedprefrence.equals("system") || this.blurPreference.equals("gallery") || valueFromSharedprefrence.equals("")) {
                        thumbnail2.setVisibility(View.GONE);
                    }
                    thumbnail1.setOnClickListener(new BackgroundClickListener(this, n, themeViewHolder));
                }
                // Every wallpaper row, special items and ads included, gets a row listener
                // carrying the IMAGER value read in this bind.
                themeViewHolder.itemView.setOnClickListener(new ThumbnailClickListener(this, n, valueFromSharedprefrence, themeViewHolder));
            } else {
                // This branch follows the one above but also titles the gallery and system items,
                // reads each downloadable item's premium flag and wires separate free and premium
                // listeners.
                this.blurPreference = SP_Helper.getValueFromSharedprefrence(appContext, SP_Helper.IS_KEYPAD_BACKGROUND_BLUR, "");
                final String valueFromSharedprefrence2 = SP_Helper.getValueFromSharedprefrence(appContext, SP_Helper.IMAGER, "");
                final ArrayList items2 = this.items;
                final TextView titleView2 = themeViewHolder.titleView;
                final ImageView thumbnail5 = themeViewHolder.thumbnail4;
                final ImageView thumbnail6 = themeViewHolder.thumbnail1;
                final DiskCacheStrategy default2 = DiskCacheStrategy.AUTOMATIC;
                final ImageView thumbnail7 = themeViewHolder.thumbnail2;
                final ImageView thumbnail8 = themeViewHolder.thumbnail3;
                // The title is hidden first so that only the gallery and system items show one.
                titleView2.setVisibility(View.GONE);
                if (((DataItem) items2.get(n)).getThumb_name().equals("default")) {
                    final int visibility5;
                    Glide.with(appContext).load(R.drawable.keypad_default_wallpaper).into(thumbnail5);
                    thumbnail7.setVisibility(View.GONE);
                    thumbnail8.setVisibility(View.GONE);
                    thumbnail6.setVisibility(View.GONE);
                    visibility5 = View.VISIBLE;
                    if (valueFromSharedprefrence2.equals("")) {
                        thumbnail7.setVisibility(visibility5);
                    }
                } else if (((DataItem) items2.get(n)).getThumb_name().equals("gallery")) {
                    titleView2.setVisibility(View.VISIBLE);
                    titleView2.setText("Choose from Gallery");
                    thumbnail7.setVisibility(View.GONE);
                    thumbnail8.setVisibility(View.GONE);
                    thumbnail6.setVisibility(View.GONE);
                    if (this.blurPreference.equals("gallery")) {
                        Glide.with(appContext).load(valueFromSharedprefrence2).into(thumbnail5);
                        thumbnail7.setVisibility(View.VISIBLE);
                    } else {
                        Glide.with(appContext).load(R.drawable.keypad_gallery_thumb).into(thumbnail5);
                        thumbnail7.setVisibility(View.GONE);
                    }
                } else if (((DataItem) items2.get(n)).getThumb_name().equals("system")) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        final WallpaperManager instance = WallpaperManager.getInstance(KeypadWallpaperAdapter2.appContext);
                        // Without storage read permission below API 33 the bind stops here, so no
                        // thumbnail, visibility or listener is set for this row.
                        if (PermissionChecker.checkPermission(KeypadWallpaperAdapter2.appContext, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }

                        Drawable systemWallpaper1 = instance.getDrawable();
                        this.systemWallpaper = systemWallpaper1;
                        titleView2.setVisibility(View.VISIBLE);
                        titleView2.setText("System Wallpaper");
                        Glide.with(appContext).as(Drawable.class).load(systemWallpaper1).into(thumbnail5);
                        thumbnail7.setVisibility(View.GONE);
                        thumbnail8.setVisibility(View.GONE);
                        thumbnail6.setVisibility(View.GONE);
                        visibility = View.VISIBLE;
                        if (valueFromSharedprefrence2.equals("system")) {
                            thumbnail7.setVisibility(visibility);
                        } else if (this.blurPreference.equals("system")) {
                            thumbnail7.setVisibility(visibility);
                        }
                    } else {
                        Glide.with(KeypadWallpaperAdapter2.appContext).as(Drawable.class).load(R.drawable.keypad_system_wallpaper_thumb).diskCacheStrategy(default2).into(thumbnail5);
                        titleView2.setVisibility(View.VISIBLE);
                        titleView2.setText("System Wallpaper");
                        final int visibility9 = View.GONE;
                        thumbnail7.setVisibility(visibility9);
                        thumbnail8.setVisibility(visibility9);
                        thumbnail6.setVisibility(visibility9);
                    }
                } else if (!((DataItem) items2.get(n)).getThumb_name().equals("ads")) {
                    Glide.with(KeypadWallpaperAdapter2.appContext).load(((DataItem) items2.get(n)).getThumb_name()).into(thumbnail5);
                    folderPath = Utils.createFolderInAppPackage(KeypadWallpaperAdapter2.appContext, "Default Background");
                    final String name = ((DataItem) items2.get(n)).getFileName();
                    final String substring2 = name.substring(name.lastIndexOf("/"), ((DataItem) items2.get(n)).getFileName().lastIndexOf("."));
                    this.fileBaseName = substring2.substring(substring2.indexOf(".") + 1, substring2.length());
                    this.database = new ThemeDatabaseHelper(KeypadWallpaperAdapter2.appContext);
                    if (!new File(PathUtils.concat(new StringBuilder().append(this.folderPath).append("/"), this.fileBaseName, ".jpg")).exists()) {
                        thumbnail6.setVisibility(View.VISIBLE);
                        thumbnail7.setVisibility(View.GONE);
                    } else {
                        thumbnail6.setVisibility(View.GONE);
                    }
                    final String buildPath2 = PathUtils.concat(new StringBuilder().append(this.folderPath), this.fileBaseName, "_blur.jpg");
                    if (valueFromSharedprefrence2.equals("" + this.folderPath + this.fileBaseName + ".jpg") || valueFromSharedprefrence2.equals(buildPath2)) {
                        thumbnail7.setVisibility(View.VISIBLE);
                    } else if (valueFromSharedprefrence2.equals("system") || this.blurPreference.equals("gallery") || valueFromSharedprefrence2.equals("")) {
                        thumbnail7.setVisibility(View.GONE);
                    }
                    // The item's file name is looked up in the FILE column of KEYPAD_WALLPAPER,
                    // and the lock icon shows when PREMIUM is 1; the query must return a row,
                    // since getInt on an empty cursor throws.
                    final Cursor queryByColumn = this.database.queryByColumn("KEYPAD_WALLPAPER", ((DataItem) items2.get(n)).getFileName(), "FILE");
                    queryByColumn.moveToFirst();
                    thumbnail8.setVisibility(queryByColumn.getInt(queryByColumn.getColumnIndex("PREMIUM")) == 1 ? View.VISIBLE : View.GONE);
                    // Both listeners are attached on every bind whether or not their views are
                    // visible.
                    thumbnail8.setOnClickListener(new PremiumWallpaperClickListener(this, n, themeViewHolder));
                    thumbnail6.setOnClickListener(new FreeWallpaperClickListener(this, n, themeViewHolder));
                }
                themeViewHolder.itemView.setOnClickListener(new WallpaperItemClickListener(this, n, valueFromSharedprefrence2, themeViewHolder));
            }
        }
    }


    @Override
    public final BaseViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Ad holders keep the two layouts that onBindViewHolder hides and the native ad frame.
        if (viewType == TYPE_AD) {
            final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.theme_theme_wallpaper_ad, viewGroup, false);
            final FrameViewHolder frameViewHolder = new FrameViewHolder(inflate);
            frameViewHolder.layoutOne = inflate.findViewById(R.id.layout_one);
            frameViewHolder.layoutTwo = inflate.findViewById(R.id.layout_two);
            frameViewHolder.frame = inflate.findViewById(R.id.nativeadContainer);
            ShimmerFrameLayout shimmerFrameLayout = inflate.findViewById(R.id.shimmerLayout);
            return frameViewHolder;
        } else {
            final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.theme_wallpaper_item, viewGroup, false);
            final ThemeViewHolder themeViewHolder = new ThemeViewHolder(inflate);
            // Field to view mapping: thumbnail4 is the picture, thumbnail1 the border image,
            // thumbnail2 the download view and thumbnail3 the lock icon.
            themeViewHolder.titleView = inflate.findViewById(R.id.wallpaperTitle);
            themeViewHolder.thumbnail4 = inflate.findViewById(R.id.thumbnail);
            themeViewHolder.thumbnail1 = inflate.findViewById(R.id.cBorderImage);
            themeViewHolder.thumbnail3 = inflate.findViewById(R.id.lockIcon);
            themeViewHolder.thumbnail2 = inflate.findViewById(R.id.download);
            return themeViewHolder;
        }
    }

    /**
     * Reports whether an active network exists: from API 29 it checks that the active network has
     * capabilities, before that it checks for active network info, logging and returning false if
     * that call throws. Neither check tests for actual internet reachability.
     */
    public final boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) != null;
        }
        try {
            return connectivityManager.getActiveNetworkInfo() != null;
        } catch (Exception ex) {
            Log.i("update_statut", "" + ex.getMessage());
            return false;
        }
    }

}
