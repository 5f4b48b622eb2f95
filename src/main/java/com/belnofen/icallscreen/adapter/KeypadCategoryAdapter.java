/*
 * Binds a list of keypad theme categories into a RecyclerView. Category id "3" becomes a banner
 * row whose ad areas are hidden. All other categories become image tiles. Their icon, download,
 * premium and selected overlays are set from SharedPreferences values and from whether "0.jpg"
 * exists in a per-position cache folder; for non-purchasers they also depend on a PREMIUM flag
 * read from the BUTTON_BACKGROUND table. Each bind attaches click listeners that capture the row
 * position, and purchasers and non-purchasers get different listener classes.
 */
package com.belnofen.icallscreen.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.database.ThemeDatabaseHelper;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.listeners.CallActionListener2;
import com.belnofen.icallscreen.model.DataDTO;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.recycler.BaseViewHolder;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.SP_Helper;

import java.io.File;
import java.util.ArrayList;

public final class KeypadCategoryAdapter extends BaseRecyclerAdapter implements CallActionListener2 {
    /**
     * A new helper replaces this one on every image-tile bind; only the non-purchaser branch
     * queries it.
     */
    public ThemeDatabaseHelper database;
    public Activity activity;
    /**
     * Because the field is static, each new adapter overwrites the context that all instances use
     * for Glide, preferences and the database.
     */
    public static Context appContext;
    public ArrayList<DataDTO> categories;
    public AlertDialog progressDialog;
    public ArrayList selectedItems;
    public TextView titleView;
    public ProgressBar progressBar;
    public LottieAnimationView lottieView, secondLottieView;
    public ImageView iconView;
    /**
     * Set by onItemClick.
     */
    public int selectedPosition;

    public KeypadCategoryAdapter(ArrayList categories, Activity activity, Context context) {
        this.categories = categories;
        this.activity = activity;
        appContext = context;
        this.selectedItems = new ArrayList();
    }

    /**
     * Builds <cache dir>/<app_name>/keypadImages/<category>/ with a trailing separator and creates
     * the folders if absent, so callers can append file names directly; for example, "category_2"
     * gives .../keypadImages/category_2/.
     */
    public static String getCategoryImageDir(Context context, String category) {
        StringBuilder builder = new StringBuilder();
        builder.append(context.getCacheDir()).append(File.separator).append(context.getResources().getString(R.string.app_name)).append(File.separator).append("keypadImages").append(File.separator).append(category).append(File.separator);
        File cacheDir = new File(builder.toString());
        if (!cacheDir.exists()) cacheDir.mkdirs();
        return builder.toString();
    }

    @Override
    public final int getItemViewType(int position) {
        // View type 0 is the banner layout and 1 is the category tile. Only the exact id "3"
        // yields 0, and a null id throws here.
        return categories.get(position).getCategoryId().equals("3") ? 0 : 1;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        if (viewType == 0) {  // Category "3" rows
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_banner, parent, false);
            BannerViewHolder vh = new BannerViewHolder(v);
            // The holder's constructor only stores the view, so every child view is looked up and
            // assigned here.
            vh.adLayout = v.findViewById(R.id.adLayout);
            vh.placeholderLayout = v.findViewById(R.id.lnr_container);
            vh.adContainer = v.findViewById(R.id.adContainer);
            ShimmerFrameLayout shimmerLayout = v.findViewById(R.id.shimmerLayout2);
            viewHolder = vh;
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_theme_category, parent, false);
            CategoryImageViewHolder vh = new CategoryImageViewHolder(v);
            vh.categoryImage = v.findViewById(R.id.icv_premium_theme);
            vh.downloadIcon = v.findViewById(R.id.dcv_premium_theme);
            vh.premiumIcon = v.findViewById(R.id.iv_premium_theme);
            vh.selectedIcon = v.findViewById(R.id.scv_premium_theme);
            vh.container = v.findViewById(R.id.lnr_container);
            viewHolder = vh;
        }
        return viewHolder;
    }
    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Banner rows stay in the list, but both the ad layout and its placeholder are hidden on
        // every bind.
        if (holder.getItemViewType() == 0) {  // Category "3" rows
            BannerViewHolder vh = (BannerViewHolder) holder;
            vh.adLayout.setVisibility(View.GONE);
            vh.placeholderLayout.setVisibility(View.GONE);
        } else {
            CategoryImageViewHolder vh = (CategoryImageViewHolder) holder;
            // The purchase flag picks between two nearly identical branches. Purchasers never see
            // the premium badge and get CategoryDownloadListener and ThemeItemClickListener.
            // Non-purchasers get the badge from the database and listeners that also receive the
            // holder.
            boolean purchased = Constant.getPurchaseValueFromPref(appContext);
            ArrayList categories1 = categories;
            if (purchased) {
                ImageView imageView = vh.categoryImage;
                RelativeLayout container = vh.container;
                ImageView premiumIcon = vh.premiumIcon;
                ImageView downloadIcon = vh.downloadIcon;
                ImageView selectedIcon = vh.selectedIcon;
                View itemView = holder.itemView;
                Glide.with(appContext).load(((DataDTO) categories1.get(position)).getCategoryIcon()).into(imageView);
                // The folder is keyed by list position, not by category id: the row at position 4
                // uses .../keypadImages/category_4/. The call also creates that folder on every
                // bind.
                String mCategoryImageFolderPath = getCategoryImageDir(appContext, "category_" + position);
                database = new ThemeDatabaseHelper(appContext);
                premiumIcon.setVisibility(View.GONE);
                // A non-zero stored COLOR suppresses the selected tick on image categories below;
                // 0 is the default when nothing is stored.
                int colorBackground = SP_Helper.getIntValueFromSharedprefrence(appContext, SP_Helper.COLOR, 0);
                // For id "1", the tick shows only when the CONSOLE preference is empty and
                // COLOR_SELECT is false.
                if (((DataDTO) categories1.get(position)).getCategoryId().equals("1")) {
                    container.setVisibility(View.VISIBLE);
                    premiumIcon.setVisibility(View.GONE);
                    downloadIcon.setVisibility(View.GONE);
                    selectedIcon.setVisibility(View.GONE);
                    String sTheme = SP_Helper.getValueFromSharedprefrence(appContext, SP_Helper.CONSOLE, "");
                    if (!sTheme.equals("") || SP_Helper.getbooleanValueFromSharedprefrence(appContext, SP_Helper.COLOR_SELECT, false)) {
                        selectedIcon.setVisibility(View.GONE);
                    } else {
                        selectedIcon.setVisibility(View.VISIBLE);
                    }
                } else if (((DataDTO) categories1.get(position)).getCategoryId().equals("2")) {
                    container.setVisibility(View.VISIBLE);
                    premiumIcon.setVisibility(View.GONE);
                    downloadIcon.setVisibility(View.GONE);
                    selectedIcon.setVisibility(View.GONE);
                    if (!SP_Helper.getbooleanValueFromSharedprefrence(appContext, SP_Helper.COLOR_SELECT, false)) {
                        selectedIcon.setVisibility(View.GONE);
                    } else {
                        selectedIcon.setVisibility(View.VISIBLE);
                    }
                } else if (((DataDTO) categories1.get(position)).getCategoryId().equals("3")) {
                    container.setVisibility(View.GONE);
                    premiumIcon.setVisibility(View.GONE);
                    downloadIcon.setVisibility(View.GONE);
                    selectedIcon.setVisibility(View.GONE);
                } else {
                    container.setVisibility(View.VISIBLE);
                    // A "0.jpg" file in the category folder marks its images as downloaded;
                    // without it, the download icon shows.
                    if (!new File(PathUtils.concat(mCategoryImageFolderPath, "0.jpg")).exists()) {
                        downloadIcon.setVisibility(View.VISIBLE);
                        selectedIcon.setVisibility(View.GONE);
                    } else {
                        downloadIcon.setVisibility(View.GONE);
                    }
                    // The tick is cleared first and set only when no color is stored and CONSOLE
                    // equals this folder path. The default "4" can never match, because the path
                    // ends in a separator.
                    selectedIcon.setVisibility(View.GONE);
                    if (colorBackground != 0) {
                        selectedIcon.setVisibility(View.GONE);
                    } else {
                        String sTheme = SP_Helper.getValueFromSharedprefrence(appContext, SP_Helper.CONSOLE, "4");
                        if (sTheme.equals(mCategoryImageFolderPath)) {
                            selectedIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Both listeners capture the position, and the item listener also captures the
                // colorBackground read during this bind.
                downloadIcon.setOnClickListener(new CategoryDownloadListener(this, position));
                itemView.setOnClickListener(new ThemeItemClickListener(this, position, colorBackground));
            } else {
                ImageView imageView = vh.categoryImage;
                RelativeLayout container = vh.container;
                ImageView premiumIcon = vh.premiumIcon;
                ImageView downloadIcon = vh.downloadIcon;
                ImageView selectedIcon = vh.selectedIcon;
                View itemView = holder.itemView;
                Glide.with(appContext).load(((DataDTO) categories1.get(position)).getCategoryIcon()).into(imageView);
                String mCategoryImageFolderPath = getCategoryImageDir(appContext, "category_" + position);
                database = new ThemeDatabaseHelper(appContext);
                int colorBackground = SP_Helper.getIntValueFromSharedprefrence(appContext, SP_Helper.COLOR, 0);
                // Same rules for ids "1", "2" and "3" as in the purchaser branch above.
                if (((DataDTO) categories1.get(position)).getCategoryId().equals("1")) {
                    container.setVisibility(View.VISIBLE);
                    premiumIcon.setVisibility(View.GONE);
                    downloadIcon.setVisibility(View.GONE);
                    selectedIcon.setVisibility(View.GONE);
                    String sTheme = SP_Helper.getValueFromSharedprefrence(appContext, SP_Helper.CONSOLE, "");
                    if (!sTheme.equals("") || SP_Helper.getbooleanValueFromSharedprefrence(appContext, SP_Helper.COLOR_SELECT, false)) {
                        selectedIcon.setVisibility(View.GONE);
                    } else {
                        selectedIcon.setVisibility(View.VISIBLE);
                    }
                } else if (((DataDTO) categories1.get(position)).getCategoryId().equals("2")) {
                    container.setVisibility(View.VISIBLE);
                    premiumIcon.setVisibility(View.GONE);
                    downloadIcon.setVisibility(View.GONE);
                    selectedIcon.setVisibility(View.GONE);
                    if (!SP_Helper.getbooleanValueFromSharedprefrence(appContext, SP_Helper.COLOR_SELECT, false)) {
                        selectedIcon.setVisibility(View.GONE);
                    } else {
                        selectedIcon.setVisibility(View.VISIBLE);
                    }
                } else if (((DataDTO) categories1.get(position)).getCategoryId().equals("3")) {
                    container.setVisibility(View.GONE);
                    premiumIcon.setVisibility(View.GONE);
                    downloadIcon.setVisibility(View.GONE);
                    selectedIcon.setVisibility(View.GONE);
                } else {
                    container.setVisibility(View.VISIBLE);
                    if (!new File(PathUtils.concat(mCategoryImageFolderPath, "0.jpg")).exists()) {
                        downloadIcon.setVisibility(View.VISIBLE);
                        selectedIcon.setVisibility(View.GONE);
                    } else {
                        downloadIcon.setVisibility(View.GONE);
                    }
                    // Reads the first BUTTON_BACKGROUND row whose CATEGORYID equals this
                    // category's id; a PREMIUM value of 1 shows the premium badge.
                    Cursor cursor = database.queryByColumn("BUTTON_BACKGROUND", ((DataDTO) categories1.get(position)).getCategoryId(), "CATEGORYID");
                    cursor.moveToFirst();
                    int isPremium = cursor.getInt(cursor.getColumnIndex("PREMIUM"));
                    if (isPremium == 1) {
                        premiumIcon.setVisibility(View.VISIBLE);
                    } else {
                        premiumIcon.setVisibility(View.GONE);
                    }
                    selectedIcon.setVisibility(View.GONE);
                    if (colorBackground != 0) {
                        selectedIcon.setVisibility(View.GONE);
                    } else {
                        String sTheme = SP_Helper.getValueFromSharedprefrence(appContext, SP_Helper.CONSOLE, "4");
                        if (sTheme.equals(mCategoryImageFolderPath)) {
                            selectedIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // For non-purchasers, the premium badge, the download icon and the whole tile each
                // get their own listener with the position. The badge and tile listeners also
                // receive the holder.
                ImageView premiumIcon2 = vh.premiumIcon;
                premiumIcon2.setOnClickListener(new ButtonBackgroundClickListener(this, position, vh));
                downloadIcon.setOnClickListener(new PremiumCheckClickListener(this, position));
                itemView.setOnClickListener(new ThemeItemClickListener2(this, position, colorBackground, vh));
            }
        }
    }



    @Override
    public final int getItemCount() {
        // One row per category, with banner rows included.
        return categories.size();
    }
    @Override
    public final void onItemClick(int position) {
        // Only the position is recorded; nothing is rebound here.
        selectedPosition = position;
    }
}
