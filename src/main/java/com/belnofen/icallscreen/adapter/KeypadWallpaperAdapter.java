/*
 * Binds a grid of call-screen wallpaper choices, where each DataItem's thumb name selects a
 * special cell (default, gallery, system, ads) or names a downloadable image. Position 3 is
 * inflated as an ad row; every other position shows a thumbnail and a premium mark read from
 * CALL_SCREEN_WALLPAPER_IMAGE unless a purchase is recorded. Image cells also show an action view
 * when their .jpg is missing from Theme Background. Each bind re-reads shared preferences, so the
 * icon view follows the last stored choice. The static context must be set before any bind, and
 * thumbnail taps go to WallpaperClickListener.
 */
package com.belnofen.icallscreen.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.SP_Helper;
import com.belnofen.icallscreen.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public final class KeypadWallpaperAdapter extends BaseRecyclerAdapter {
    /**
     * Static, so every adapter instance shares the last values assigned.
     */
    public static Activity activity;
    public static Context appContext;
    /**
     * Re-read from preferences on every bind of a non-ad row.
     */
    public String bitmapImage;
    public String blurImage;
    public AlertDialog dialog;
    /**
     * Read from WallpaperManager only below API 33.
     */
    public Drawable systemWallpaper;
    /**
     * themeFolder and themeFileName are overwritten by each image-row bind, so they hold the last
     * bound row's values.
     */
    public String themeFolder;
    public boolean themeImageEnabled;
    public String themeFileName;
    /**
     * Holds DataItem entries, including one at index 3 for the ad row, which is counted but never
     * read.
     */
    public ArrayList items;
    public SharedPreferences prefs;
    public ThemeDatabaseHelper dbHelper;

    // Position 3 holds the ad row.
    @Override
    public final int getItemViewType(int i) {
        // A list shorter than four items never produces an ad row.
        return i == 3 ? 0 : 1;
    }

    @Override
    public final long getItemId(int i) {
        // Every row reports the same id, so no stable ids are available.
        return -1L;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Type 0 rows are left exactly as onCreateViewHolder built them.
        int i2 = baseViewHolder.getItemViewType();
        final LegacyGuideViewHolder legacyGuideViewHolder;
        if (i2 == 0) {
            AdViewHolder adViewHolder = (AdViewHolder) baseViewHolder;
        } else {
            legacyGuideViewHolder = (LegacyGuideViewHolder) baseViewHolder;
            // i3 and i4 hold visibility values: 8 is View.GONE and 0 is View.VISIBLE.
            int i3 = 8;
            int i4 = 0;
            // A recorded purchase hides the premium mark up front.
            if (Constant.getPurchaseValueFromPref(appContext)) {
                legacyGuideViewHolder.checkView.setVisibility(View.GONE);
            }
            prefs = appContext.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
            this.bitmapImage = SP_Helper.getValueFromSharedprefrence(appContext, SP_Helper.BITMAP_IMAGE, "");
            this.blurImage = SP_Helper.getValueFromSharedprefrence(appContext, SP_Helper.BACKGROUND_BLUR, "");
            // The stored theamvideo value defaults to "default" when unset.
            String themeVideo = this.prefs.getString("theamvideo", "default");
            legacyGuideViewHolder.titleView.setVisibility(View.GONE);
            if (((DataItem) this.items.get(i)).getThumb_name().equals("default")) {
                legacyGuideViewHolder.thumbView.setImageResource(R.drawable.call_default_wallpaper);
                legacyGuideViewHolder.actionView.setVisibility(View.GONE);
                legacyGuideViewHolder.checkView.setVisibility(View.GONE);
                legacyGuideViewHolder.iconView.setVisibility(View.GONE);
                // The icon shows only when theamvideo is "default" and no bitmap image is stored;
                // an empty value or a stored bitmap hides it, and any other value leaves it hidden
                // from the line above.
                if (themeVideo.equals("") || !this.bitmapImage.equals("")) {
                    legacyGuideViewHolder.iconView.setVisibility(View.GONE);
                } else if (themeVideo.equals("default")) {
                    legacyGuideViewHolder.iconView.setVisibility(View.VISIBLE);
                }
            } else if (((DataItem) this.items.get(i)).getThumb_name().equals("gallery")) {
                legacyGuideViewHolder.titleView.setVisibility(View.VISIBLE);
                legacyGuideViewHolder.titleView.setText("Choose from Gallery");
                legacyGuideViewHolder.actionView.setVisibility(View.GONE);
                legacyGuideViewHolder.checkView.setVisibility(View.GONE);
                legacyGuideViewHolder.iconView.setVisibility(View.GONE);
                // With a stored bitmap, the stored theamvideo value is loaded as the thumbnail
                // without disk caching; otherwise the gallery placeholder shows unless the blur
                // setting is "gallery".
                if (!this.bitmapImage.equals("")) {
                    Base64.decode(this.bitmapImage, Base64.DEFAULT);
                    Glide.with(appContext).load(themeVideo).diskCacheStrategy(DiskCacheStrategy.NONE).into(legacyGuideViewHolder.thumbView);
                    legacyGuideViewHolder.iconView.setVisibility(View.VISIBLE);
                } else if (!this.blurImage.equals("gallery")) {
                    Glide.with(appContext).load(R.drawable.keypad_gallery_thumb).into(legacyGuideViewHolder.thumbView);
                    legacyGuideViewHolder.iconView.setVisibility(View.GONE);
                } else {
                    Glide.with(appContext).load(themeVideo).into(legacyGuideViewHolder.thumbView);
                    legacyGuideViewHolder.iconView.setVisibility(View.VISIBLE);
                }
            } else if (((DataItem) this.items.get(i)).getThumb_name().equals("system")) {
                // On API 33 and above a bundled placeholder stands in for the system wallpaper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Glide.with(appContext).as(Drawable.class).load(R.drawable.keypad_system_wallpaper_thumb).diskCacheStrategy(DiskCacheStrategy.NONE).into(legacyGuideViewHolder.thumbView);
                    legacyGuideViewHolder.titleView.setVisibility(View.VISIBLE);
                    legacyGuideViewHolder.titleView.setText("System Wallpaper");
                    legacyGuideViewHolder.actionView.setVisibility(View.GONE);
                    legacyGuideViewHolder.checkView.setVisibility(View.GONE);
                    legacyGuideViewHolder.iconView.setVisibility(View.GONE);
                    // Net effect: the icon shows when theamvideo is empty or the blur setting is
                    // "system"; otherwise i4 becomes 8 and hides it.
                    if (!themeVideo.equals("") && !this.blurImage.equals("system")) {
                        i4 = 8;
                    }
                    legacyGuideViewHolder.iconView.setVisibility(i4);
                } else {
                    this.systemWallpaper = WallpaperManager.getInstance(appContext).getDrawable();
                    legacyGuideViewHolder.titleView.setVisibility(View.VISIBLE);
                    legacyGuideViewHolder.titleView.setText("System Wallpaper");
                    Glide.with(appContext).as(Drawable.class).load(this.systemWallpaper).diskCacheStrategy(DiskCacheStrategy.NONE).into(legacyGuideViewHolder.thumbView);
                    legacyGuideViewHolder.actionView.setVisibility(View.GONE);
                    legacyGuideViewHolder.checkView.setVisibility(View.GONE);
                    legacyGuideViewHolder.iconView.setVisibility(View.GONE);
                    // Same rule as the API 33 branch: empty theamvideo or a "system" blur setting
                    // shows the icon.
                    if (themeVideo.equals("")) {
                        legacyGuideViewHolder.iconView.setVisibility(View.VISIBLE);
                    } else if (this.blurImage.equals("system")) {
                        legacyGuideViewHolder.iconView.setVisibility(View.VISIBLE);
                    } else {
                        i3 = 8;
                        legacyGuideViewHolder.iconView.setVisibility(i3);
                    }
                }
            } else if (((DataItem) this.items.get(i)).getThumb_name().equals("ads")) {
                legacyGuideViewHolder.actionView.setVisibility(View.GONE);
                legacyGuideViewHolder.checkView.setVisibility(View.GONE);
                legacyGuideViewHolder.iconView.setVisibility(View.GONE);
                legacyGuideViewHolder.thumbView.setVisibility(View.GONE);
                // Every view of an ads cell is hidden, including rootLayout.
                legacyGuideViewHolder.rootLayout.setVisibility(View.GONE);
            } else {
                // Any other thumb name is passed to Glide as the image source, with disk caching
                // off.
                Glide.with(appContext).load(((DataItem) this.items.get(i)).getThumb_name()).diskCacheStrategy(DiskCacheStrategy.NONE).into(legacyGuideViewHolder.thumbView);
                this.themeFolder = Utils.createFolderInAppPackage(appContext, "Theme Background");
                String fileName = ((DataItem) this.items.get(i)).getFileName();
                String substring = fileName.substring(fileName.lastIndexOf("/"), ((DataItem) this.items.get(i)).getFileName().lastIndexOf("."));
                // For .../bg/sunset.jpg this keeps /sunset, leading slash included, because the
                // slice holds no dot.
                this.themeFileName = substring.substring(substring.indexOf(".") + 1, substring.length());
                this.dbHelper = new ThemeDatabaseHelper(appContext);
                // The action view is shown only while the downloaded .jpg is absent.
                if (new File(PathUtils.concat(new StringBuilder().append(this.themeFolder).append("/"), this.themeFileName, ".jpg")).exists()) {
                    legacyGuideViewHolder.actionView.setVisibility(View.GONE);
                } else {
                    legacyGuideViewHolder.actionView.setVisibility(View.VISIBLE);
                }
                this.prefs = appContext.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                Cursor queryByColumn = this.dbHelper.queryByColumn("CALL_SCREEN_WALLPAPER_IMAGE", ((DataItem) this.items.get(i)).getFileName(), "FILE");
                // The row for this file must exist, since the moveToFirst result is not checked
                // before getInt.
                queryByColumn.moveToFirst();
                int i5 = queryByColumn.getInt(queryByColumn.getColumnIndex("PREMIUM"));
                if (Constant.getPurchaseValueFromPref(appContext)) {
                    // A purchase clears the premium flag for display.
                    i5 = 0;
                }
                if (i5 == 1) {
                    legacyGuideViewHolder.checkView.setVisibility(View.VISIBLE);
                } else {
                    legacyGuideViewHolder.checkView.setVisibility(View.GONE);
                }
                // An empty or "default" theamvideo, or a stored bitmap, hides the icon.
                if (themeVideo.equals("") || !this.bitmapImage.equals("") || themeVideo.equals("default")) {
                    legacyGuideViewHolder.iconView.setVisibility(View.GONE);
                } else {
                    this.themeImageEnabled = SP_Helper.getbooleanValueFromSharedprefrence(appContext, SP_Helper.THEME_IMAGE_boolean, false);
                    if (this.themeImageEnabled) {
                        // With the slash kept in themeFileName, themeFolder + themeFileName +
                        // ".jpg" yields themeFolder/sunset.jpg; the icon shows only when
                        // THEME_IMAGE equals that path.
                        if (!SP_Helper.getValueFromSharedprefrence(appContext, SP_Helper.THEME_IMAGE, "default").equals(this.themeFolder + this.themeFileName + ".jpg")) {
                            i4 = 8;
                        }
                        legacyGuideViewHolder.iconView.setVisibility(i4);
                    }
                }
            }
            // Every non-ad row gets a listener, including rows whose thumb name is "ads".
            legacyGuideViewHolder.thumbView.setOnClickListener(new WallpaperClickListener(this, i, legacyGuideViewHolder));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder legacyGuideViewHolder;
        // Type 0 keeps only adContainer on the holder; the shimmer and layout lookups are not
        // stored.
        if (i == 0) {
            View inflateView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.keypad_wallpaper_ad_row, viewGroup, false);
            AdViewHolder adViewHolder = new AdViewHolder(inflateView);
            legacyGuideViewHolder = adViewHolder;
            adViewHolder.adContainer = inflateView.findViewById(R.id.banner_container);
            ShimmerFrameLayout shimmerContainer = inflateView.findViewById(R.id.shimmer_container);
            RelativeLayout freeTextPackLayout = inflateView.findViewById(R.id.freeTextPackLayout);
            RelativeLayout adLayout = inflateView.findViewById(R.id.adLayout);
        } else {
            // Type 1 stores the six views that onBindViewHolder sets.
            View inflateView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.keypad_wallpaper_row, viewGroup, false);
            LegacyGuideViewHolder itemHolder = new LegacyGuideViewHolder(inflateView);
            legacyGuideViewHolder = itemHolder;
            itemHolder.titleView = inflateView.findViewById(R.id.title);
            itemHolder.thumbView = inflateView.findViewById(R.id.thumb);
            itemHolder.rootLayout = inflateView.findViewById(R.id.rootLayout);
            itemHolder.actionView = inflateView.findViewById(R.id.action);
            itemHolder.checkView = inflateView.findViewById(R.id.premiumMarkImageView);
            itemHolder.iconView = inflateView.findViewById(R.id.icon);
            TextView backIcon = inflateView.findViewById(R.id.back_icon);
        }
        return legacyGuideViewHolder;
    }
}
