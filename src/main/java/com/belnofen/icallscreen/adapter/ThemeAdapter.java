/*
 * Binds theme entries into a RecyclerView, with position 3 reserved for an ad row. For each theme
 * row it loads the thumbnail with Glide and derives a file key from the entry's file name. It
 * shows a download icon when the matching .mp4 is missing from the "theams" folder, and a selected
 * mark when the saved theme video path matches. Purchased users never see the premium badge; for
 * everyone else the PREMIUM column from ThemeDatabaseHelper decides it. Click listeners get the
 * position, holder and this adapter, so they can read its shared fields.
 */
package com.belnofen.icallscreen.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.database.ThemeDatabaseHelper;
import com.belnofen.icallscreen.model.themes.Datum;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.recycler.BaseViewHolder;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.SP_Helper;
import com.belnofen.icallscreen.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public final class ThemeAdapter extends BaseRecyclerAdapter {

    public Context context;
    public ArrayList themeList;
    public Activity activity;
    /**
     * themeFolderPath and themeFileKey are reassigned on every theme-row bind, so they hold the
     * most recently bound row's values, not a given row's.
     */
    public String selectedTheme, themeFolderPath, themeFileKey;
    /**
     * Replaced with a new ThemeDatabaseHelper on every bind of a row that has a thumbnail.
     */
    public ThemeDatabaseHelper dbHelper;
    public static AlertDialog wallpaperDialog;

    @Override
    public int getItemViewType(final int position) {
        // position 3 holds the ad row (type 1), everything else is a theme row (type 0)
        if (position == 3) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // The count includes the ad slot, so the entry at index 3 of themeList is never shown as a
        // theme, and a list with fewer than four entries has no ad row.
        return themeList.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder mainHolder, final int position) {


        if (mainHolder.getItemViewType() != 1) {

            final ThemeViewHolder3 themeViewHolder = (ThemeViewHolder3) mainHolder;

            final Context lcontext = context;
            // Purchased users: the premium badge is hidden and never wired, and downloads go
            // through ThemeDownloadClickListener instead of VideoDownloadClickListener.
            if (Constant.getPurchaseValueFromPref(lcontext)) {
                themeViewHolder.imageThree.setVisibility(View.GONE);
                SharedPreferences preferences = lcontext.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                // An empty thumbnail name skips the whole block and falls through to the code that
                // hides all four images.
                if (!((Datum) themeList.get(position)).getThumb_name().equals("")) {
                    Glide.with(lcontext)
                            .load(((Datum) themeList.get(position)).getThumb_name())
                            .into(themeViewHolder.imageFour);

                    themeFolderPath = Utils.createFolderInAppPackage(lcontext, "theams");

                    String themefile = ((Datum) themeList.get(position)).getFileName();
                    // Example: "themes/ocean.mp4" gives lastIndexOf("/") = 6 and lastIndexOf(".")
                    // = 12, so the substring is "/ocean" with its leading slash. The next step
                    // finds no dot, indexOf returns -1, and +1 gives 0, so the key stays "/ocean".
                    // For "themes/a.b.mp4" the substring is "/a.b" and the key becomes "b".
                    String themeFileKey1 = themefile.substring(themefile.lastIndexOf("/"), themefile.lastIndexOf("."));
                    themeFileKey = themeFileKey1.substring(themeFileKey1.indexOf(".") + 1, themeFileKey1.length());

                    dbHelper = new ThemeDatabaseHelper(lcontext);
                    // When the key starts with "/", this path has a doubled separator, which
                    // java.io.File collapses, so it names the same file as folder + key + ".mp4".
                    File videoFile = new File(themeFolderPath + "/" + themeFileKey + ".mp4");
                    if (!videoFile.exists()) {
                        themeViewHolder.imageTwo.setVisibility(View.VISIBLE);      //for download icon
                    } else {
                        themeViewHolder.imageTwo.setVisibility(View.GONE);
                    }


                    preferences = lcontext.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                    themeViewHolder.imageOne.setVisibility(View.GONE);      //for selected
                    // The fallback "default" matches no theme path, so with nothing saved no row
                    // shows the selected mark.
                    final String videoFilePath = SP_Helper.getValueFromSharedprefrence(lcontext, SP_Helper.THEME_VIDEO, "default");
                    final boolean isImage = SP_Helper.getbooleanValueFromSharedprefrence(lcontext, SP_Helper.THEME_IMAGE_boolean, false);
                    // When the saved theme is an image, imageOne keeps the GONE set just above.
                    if (!isImage) {
                        System.out.println("==== filepath == " + (themeFolderPath + themeFileKey + ""));
                        // No "/" is inserted here, so this matches only because the key carries
                        // its own leading slash. Example: folder ".../theams" and key "/ocean"
                        // give ".../theams/ocean.mp4".
                        if (videoFilePath.equals(themeFolderPath + themeFileKey + ".mp4")) {
                            themeViewHolder.imageOne.setVisibility(View.VISIBLE);
                        } else {
                            themeViewHolder.imageOne.setVisibility(View.GONE);
                        }
                    }
                    themeViewHolder.imageTwo.setOnClickListener(new ThemeDownloadClickListener(position, themeViewHolder, this));

                    themeViewHolder.imageFour.setOnClickListener(new WallpaperClickListener2(this, position, isImage, videoFilePath));

                    // Returning here skips the hide-all block at the end of the method.
                    return;
                }
            } else {
                SharedPreferences preferences = lcontext.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                if (!((Datum) themeList.get(position)).getThumb_name().equals("")) {
                    Glide.with(lcontext)
                            .load(((Datum) themeList.get(position)).getThumb_name())
                            .into(themeViewHolder.imageFour);

                    themeFolderPath = Utils.createFolderInAppPackage(lcontext, "theams");

                    String themefile = ((Datum) themeList.get(position)).getFileName();
                    String themeFileKey1 = themefile.substring(themefile.lastIndexOf("/"), themefile.lastIndexOf("."));
                    themeFileKey = themeFileKey1.substring(themeFileKey1.indexOf(".") + 1, themeFileKey1.length());

                    dbHelper = new ThemeDatabaseHelper(lcontext);
                    File videoFile = new File(themeFolderPath + "/" + themeFileKey + ".mp4");
                    if (!videoFile.exists()) {
                        themeViewHolder.imageTwo.setVisibility(View.VISIBLE);        //for download icon
                    } else {
                        themeViewHolder.imageTwo.setVisibility(View.GONE);
                    }


                    preferences = lcontext.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                    themeViewHolder.imageOne.setVisibility(View.GONE);     //for selected
                    // The fallback differs from the purchased branch: an android.resource URI for
                    // this package, which likewise matches no downloaded theme path.
                    final String videoFilePath = SP_Helper.getValueFromSharedprefrence(lcontext, SP_Helper.THEME_VIDEO, "android.resource://" + lcontext.getPackageName());
                    final boolean isImage = SP_Helper.getbooleanValueFromSharedprefrence(lcontext, SP_Helper.THEME_IMAGE_boolean, false);

                    if (!isImage) {
                        if (videoFilePath.equals(themeFolderPath + themeFileKey + ".mp4")) {
                            themeViewHolder.imageOne.setVisibility(View.VISIBLE);
                        } else {
                            themeViewHolder.imageOne.setVisibility(View.GONE);
                        }
                    }


                    // Finds rows whose FILE column equals the full file name. moveToFirst's result
                    // is not checked, so a matching row must exist for getInt to read PREMIUM.
                    Cursor cursor = dbHelper.queryByColumn("CALL_SCRREN_WALLPAPER_VIDEO", ((Datum) themeList.get(position)).getFileName(), "FILE");
                    cursor.moveToFirst();

                    int premium = cursor.getInt(cursor.getColumnIndex("PREMIUM"));
                    cursor.close();
                    // Only the value 1 shows the badge; any other value hides it.
                    if (premium == 1) {
                        themeViewHolder.imageThree.setVisibility(View.VISIBLE);     //  premium icon
                    } else {
                        themeViewHolder.imageThree.setVisibility(View.GONE);
                    }

                    // Every non-purchased row gets the badge listener, but a tap only reaches it
                    // while the badge is visible.
                    themeViewHolder.imageThree.setOnClickListener(new PremiumDialogListener(position, themeViewHolder, this));

                    themeViewHolder.imageTwo.setOnClickListener(new VideoDownloadClickListener(position, themeViewHolder, this));

                    themeViewHolder.imageFour.setOnClickListener(new WallpaperClickListener3(this, position, isImage, videoFilePath, themeViewHolder));

                    return;
                }
            }
            // Reached only when the thumbnail name is empty, so a recycled holder does not keep
            // icons from an earlier row.
            themeViewHolder.imageTwo.setVisibility(View.GONE);
            themeViewHolder.imageOne.setVisibility(View.GONE);
            themeViewHolder.imageThree.setVisibility(View.GONE);
            themeViewHolder.imageFour.setVisibility(View.GONE);

        } else {
            // Ad rows need no per-position binding; the holder is only cast.
            final AdViewHolder3 adViewHolder = (AdViewHolder3) mainHolder;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder viewHolder;

        // Ad rows inflate the native-ad layout and keep only the AdView container on the holder.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mainnative, parent, false);
            viewHolder = new AdViewHolder3(view);
            final AdViewHolder3 adViewHolder = (AdViewHolder3) viewHolder;
            adViewHolder.adContainer = view.findViewById(R.id.AdView);
            RelativeLayout nativeSmall = view.findViewById(R.id.native_small);
            RelativeLayout nativeBig = view.findViewById(R.id.native_big);
            ShimmerFrameLayout shimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        } else {
            // Theme rows keep the four image views that onBindViewHolder toggles and wires to
            // listeners.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_theme_keypad_bkg, parent, false);
            viewHolder = new ThemeViewHolder3(view);
            final ThemeViewHolder3 themeViewHolder = (ThemeViewHolder3) viewHolder;
            themeViewHolder.imageFour = view.findViewById(R.id.imageFour);
            RelativeLayout adContainer = view.findViewById(R.id.adContainer);
            TextView textview = view.findViewById(R.id.textview);
            themeViewHolder.imageTwo = view.findViewById(R.id.imageTwo);
            themeViewHolder.imageThree = view.findViewById(R.id.imageThree);
            themeViewHolder.imageOne = view.findViewById(R.id.imageOne);
        }
        return viewHolder;
    }

    /**
     * Reports whether any network is active, not whether it reaches the internet. A null
     * ConnectivityManager gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android Q and later, any non-null capabilities for the active network count
                // as available.
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null) return true;
            } else {
                try {
                    // Below Q, a non-null active NetworkInfo means available; an exception is
                    // logged and the method falls through to false.
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    return activeNetworkInfo != null;
                } catch (Exception e) {
                    Log.i("update_statut", "" + e.getMessage());
                }
            }
        }
        return false;
    }

}
