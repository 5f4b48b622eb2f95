/*
 * Binds a RecyclerView list of call-button styles, where each DataItem carries answer and decline
 * image URLs, an id and a premium flag. Rows whose id is "ads" get a native ad layout and all
 * others a button preview. Binding branches on whether a purchase is recorded in preferences.
 * Purchased users get no lock icons and one set of listeners. For other users, each style's
 * premium flag is mirrored into the button_style table and read back to drive the lock icon. In
 * both branches a row derives a folder name and file names from its URLs into shared fields, then
 * checks local PNGs and stored preference paths to choose badge and marker visibility.
 */
package com.belnofen.icallscreen.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.database.ThemeDatabaseHelper;
import com.belnofen.icallscreen.model.call_button.DataItem;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.recycler.BaseViewHolder;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.Utils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public final class ButtonStyleAdapter extends BaseRecyclerAdapter {
    public CallButtonDownloadTask helper;
    public InputStream inputStream;
    public SharedPreferences prefs;
    /**
     * Despite the name, this holds a path piece rather than a suffix: for a URL ending
     * ".../red/answer.png" it becomes "/answer", the text from the last '/' up to the last '.',
     * with anything up to and including its first '.' removed (see onBindViewHolder).
     */
    public String answerExtension;
    public String declineExtension;
    public String folderName;
    public String folderPath;
    public String pathPrefix;
    /**
     * Replaced with a new helper on every unpurchased bind; its button_style table maps each style
     * id (NUMBER) to a PREMIUM flag.
     */
    public ThemeDatabaseHelper database;
    public Activity activity;
    public ArrayList items;
    public String label;
    public Dialog dialog;
    public Context context;
    /**
     * Compared against "allcotacts" to choose which preference keys hold the applied icon pair and
     * which path form is compared with them.
     */
    public String listType;

    /**
     * activity and context end up as the same object; both names are read in different places
     * below.
     */
    public ButtonStyleAdapter(Activity activity, String label, ArrayList items, String listType) {
        this.activity = activity;
        this.context = activity;
        this.label = label;
        this.items = items;
        this.listType = listType;
        // The "myprefs" file holds ansicon, reicon, individualreciveicon and individualrejecticon,
        // the stored icon paths that binding compares each row's local paths against.
        this.prefs = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder myViewHolder2;
        // View type 1 comes from getItemViewType for "ads" rows and uses the native ad layout;
        // every other type inflates button_item_view.
        if (viewType == 1) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ads_layout, parent, false);
            myViewHolder2 = new AdViewHolder2(inflate);
            ((AdViewHolder2) myViewHolder2).adContainer = inflate.findViewById(R.id.adContainer);
            ShimmerFrameLayout shimmerFrameLayout = inflate.findViewById(R.id.shimmer_view_container);
            ((AdViewHolder2) myViewHolder2).premiumOverlay = inflate.findViewById(R.id.premiumOverlay);
            ((AdViewHolder2) myViewHolder2).lockOverlay = inflate.findViewById(R.id.lockOverlay);
            // The cast requires premiumOverlay's parent in native_ads_layout to be a
            // RelativeLayout; setMargins takes pixels, so the overlay is inset 35 px on each side.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((AdViewHolder2) myViewHolder2).premiumOverlay.getLayoutParams();
            layoutParams.setMargins(35, 0, 35, 0);
            ((AdViewHolder2) myViewHolder2).premiumOverlay.setLayoutParams(layoutParams);
        } else {
            View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.button_item_view, parent, false);
            // ItemViewHolder2 holds the eight child views that onBindViewHolder toggles:
            // checkIcon, previewImage, premiumBadge, downloadIcon, lockIcon, container, lockLayout
            // and adLayout.
            ItemViewHolder2 myViewHolder3 = new ItemViewHolder2(inflate2);
            myViewHolder2 = myViewHolder3;
            myViewHolder3.checkIcon = inflate2.findViewById(R.id.checkIcon);
            myViewHolder3.previewImage = inflate2.findViewById(R.id.previewImage);
            myViewHolder3.premiumBadge = inflate2.findViewById(R.id.premiumBadge);
            myViewHolder3.downloadIcon = inflate2.findViewById(R.id.downloadIcon);
            myViewHolder3.lockIcon = inflate2.findViewById(R.id.lockIcon);
            myViewHolder3.container = inflate2.findViewById(R.id.container);
            myViewHolder3.lockLayout = inflate2.findViewById(R.id.lockLayout);
            myViewHolder3.adLayout = inflate2.findViewById(R.id.adLayout);
        }
        return myViewHolder2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 marks an ad slot by the id "ads"; getId() must not return null for any item, or
        // this call throws.
        if (((DataItem) this.items.get(position)).getId().equals("ads")) {
            return 1;
        }
        return 0;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        int visibility;
        int visibility2;
        // The holder class was chosen from this same view type in onCreateViewHolder, so the casts
        // below always match.
        int i = baseViewHolder.getItemViewType();
        // Ad rows only hide their lock and premium overlays here.
        if (i == 1) {
            AdViewHolder2 holder = (AdViewHolder2) baseViewHolder;
            holder.lockOverlay.setVisibility(View.GONE);
            holder.premiumOverlay.setVisibility(View.GONE);
        } else {
            ItemViewHolder2 holder2 = (ItemViewHolder2) baseViewHolder;
            Context context = this.context;
            // A recorded purchase switches off every lock icon and never touches the button_style
            // table. The else-if branch below repeats the same layout logic and adds the database
            // sync and a different set of listeners.
            if (Constant.getPurchaseValueFromPref(context)) {
                holder2.lockIcon.setVisibility(View.GONE);
                if (((DataItem) this.items.get(position)).getId().equals("ads")) {
                    holder2.downloadIcon.setVisibility(View.GONE);
                    holder2.adLayout.setVisibility(View.GONE);
                    holder2.lockLayout.setVisibility(View.GONE);
                    holder2.lockIcon.setVisibility(View.GONE);
                    holder2.container.setVisibility(View.GONE);
                } else {
                    // A row with at least one URL shows its preview: Glide loads the answer image
                    // into checkIcon and the decline image into previewImage. A row with both URLs
                    // empty shows lockLayout instead.
                    if (!((DataItem) this.items.get(position)).getAnswer().equals("") || !((DataItem) this.items.get(position)).getDecline().equals("")) {
                        holder2.downloadIcon.setVisibility(View.GONE);
                        holder2.adLayout.setVisibility(View.VISIBLE);
                        holder2.lockLayout.setVisibility(View.GONE);
                        Glide.with(context).load(((DataItem) this.items.get(position)).getAnswer()).into(holder2.checkIcon);
                        Glide.with(context).load(((DataItem) this.items.get(position)).getDecline()).into(holder2.previewImage);
                    } else {
                        // this.prefs is also assigned in the constructor, so the lookups further
                        // down have it on every branch.
                        this.prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                        holder2.adLayout.setVisibility(View.GONE);
                        holder2.lockLayout.setVisibility(View.VISIBLE);
                        String string = this.prefs.getString("ansicon", "");
                        String string2 = this.prefs.getString("reicon", "");
                        // On an empty-URL row, downloadIcon appears only while neither
                        // all-contacts icon path has been stored yet.
                        if (string.equals("") && string2.equals("")) {
                            holder2.downloadIcon.setVisibility(View.VISIBLE);
                        } else {
                            holder2.downloadIcon.setVisibility(View.GONE);
                        }
                    }
                    // Called on every bind; the returned folder is the base for every local PNG
                    // path checked below.
                    this.folderPath = Utils.createFolderInAppPackage(context, "call_button");
                    String answer = ((DataItem) this.items.get(position)).getAnswer();
                    String decline = ((DataItem) this.items.get(position)).getDecline();
                    // Only rows with both URLs set refresh the shared name fields. Each URL needs
                    // a '/' before its last '.', or substring throws. Example: a decline URL
                    // ".../red/decline.png" splits so that split[length - 2] is "red", which
                    // becomes folderName.
                    if (!answer.equals("") && !decline.equals("")) {
                        answer.substring(answer.lastIndexOf("/"), answer.lastIndexOf("."));
                        decline.substring(decline.lastIndexOf("/"), decline.lastIndexOf("."));
                        String[] split = decline.split("/");
                        answer.split("/");
                        this.folderName = split[split.length - 2];
                        String substring = decline.substring(decline.lastIndexOf("/"), decline.lastIndexOf("."));
                        String substring2 = answer.substring(answer.lastIndexOf("/"), answer.lastIndexOf("."));
                        // For "/decline", indexOf('.') is -1, so +1 keeps the whole "/decline".
                        // For a file ".../red/decline.v2.png" the piece is "/decline.v2" with its
                        // first '.' at index 8, which leaves "v2".
                        this.declineExtension = substring.substring(substring.indexOf(".") + 1, substring.length());
                        this.answerExtension = substring2.substring(substring2.indexOf(".") + 1, substring2.length());
                    }
                    // When a URL is empty, folderName and both extensions keep the values of the
                    // last row that set them. The badge hides once either PNG exists in the local
                    // call_button folder, and it stays hidden when either URL is empty.
                    if (answer.equals("") || decline.equals("") || new File(PathUtils.concat(new StringBuilder().append(this.folderPath).append("/").append(this.folderName).append(File.separator), this.declineExtension, ".png")).exists() || new File(PathUtils.concat(new StringBuilder().append(this.folderPath).append("/").append(this.folderName).append(File.separator), this.answerExtension, ".png")).exists()) {
                        // 8 and 0 are the values of View.GONE and View.VISIBLE.
                        visibility2 = 8;
                    } else {
                        visibility2 = 0;
                    }
                    holder2.premiumBadge.setVisibility(visibility2);
                    // For the "allcotacts" list, the applied pair is stored under ansicon and
                    // reicon, and the compared paths omit the separator after folderName.
                    // Otherwise the per-contact keys are used and the separator is kept.
                    // downloadIcon is only ever made visible here and never hidden, so on a
                    // mismatch it keeps whatever the earlier branch set.
                    if (this.listType.equals("allcotacts")) {
                        String e = PathUtils.concat(new StringBuilder().append(this.folderPath).append("/").append(this.folderName), this.answerExtension, ".png");
                        String e2 = PathUtils.concat(new StringBuilder().append(this.folderPath).append("/").append(this.folderName), this.declineExtension, ".png");
                        String string3 = this.prefs.getString("ansicon", "");
                        String string4 = this.prefs.getString("reicon", "");
                        if (e.equals(string3) && e2.equals(string4)) {
                            holder2.downloadIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        String e3 = PathUtils.concat(new StringBuilder().append(this.folderPath).append("/").append(this.folderName).append(File.separator), this.answerExtension, ".png");
                        String e4 = PathUtils.concat(new StringBuilder().append(this.folderPath).append("/").append(this.folderName).append(File.separator), this.declineExtension, ".png");
                        if (e3.equals(this.prefs.getString("individualreciveicon", "")) && e4.equals(this.prefs.getString("individualrejecticon", ""))) {
                            holder2.downloadIcon.setVisibility(View.VISIBLE);
                        }
                    }
                    // Purchased rows get these three listeners. Unpurchased rows get a different
                    // set of four below, including one on lockIcon that purchased rows never
                    // receive.
                    holder2.premiumBadge.setOnClickListener(new DownloadClickListener(this, position, holder2));
                    holder2.container.setOnClickListener(new ThemeSelectListener(this, position, holder2));
                    holder2.lockLayout.setOnClickListener(new ThemeApplyListener(this, position));
                }
            } else if (!((DataItem) this.items.get(position)).getId().equals("ads")) {
                if (!((DataItem) this.items.get(position)).getAnswer().equals("") || !((DataItem) this.items.get(position)).getDecline().equals("")) {
                    holder2.downloadIcon.setVisibility(View.GONE);
                    holder2.adLayout.setVisibility(View.VISIBLE);
                    holder2.lockLayout.setVisibility(View.GONE);
                    Glide.with(context).load(((DataItem) this.items.get(position)).getAnswer()).into(holder2.checkIcon);
                    Glide.with(context).load(((DataItem) this.items.get(position)).getDecline()).into(holder2.previewImage);
                } else {
                    this.prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                    holder2.adLayout.setVisibility(View.GONE);
                    holder2.lockLayout.setVisibility(View.VISIBLE);
                    String string5 = this.prefs.getString("ansicon", "");
                    String string6 = this.prefs.getString("reicon", "");
                    if (string5.equals("") && string6.equals("")) {
                        holder2.downloadIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder2.downloadIcon.setVisibility(View.GONE);
                    }
                }
                // From here to the badge step, this branch repeats the purchased branch's path
                // derivation line for line, so a change to one must be mirrored in the other.
                this.folderPath = Utils.createFolderInAppPackage(context, "call_button");
                String answer2 = ((DataItem) this.items.get(position)).getAnswer();
                String decline2 = ((DataItem) this.items.get(position)).getDecline();
                if (!answer2.equals("") && !decline2.equals("")) {
                    answer2.substring(answer2.lastIndexOf("/"), answer2.lastIndexOf("."));
                    decline2.substring(decline2.lastIndexOf("/"), decline2.lastIndexOf("."));
                    String[] split2 = decline2.split("/");
                    answer2.split("/");
                    this.folderName = split2[split2.length - 2];
                    String substring3 = decline2.substring(decline2.lastIndexOf("/"), decline2.lastIndexOf("."));
                    String substring4 = answer2.substring(answer2.lastIndexOf("/"), answer2.lastIndexOf("."));
                    this.declineExtension = substring3.substring(substring3.indexOf(".") + 1, substring3.length());
                    this.answerExtension = substring4.substring(substring4.indexOf(".") + 1, substring4.length());
                }
                // Stored in the shared field because the lock lookup further down reads it after
                // the sync.
                this.database = new ThemeDatabaseHelper(context);
                // Three cases. With no table yet, this id's row is inserted. When the row count
                // differs from items.size(), which also counts "ads" entries, a row is inserted
                // without checking for the id. When the counts match, PREMIUM is updated for an
                // existing id, or a missing id is inserted. Example: 12 items and 5 rows means
                // every bind inserts a row until the count reaches 12.
                if (!this.database.tableExists("button_style")) {
                    this.database.insertRow(((DataItem) this.items.get(position)).getIsPremium().intValue(), "button_style", ((DataItem) this.items.get(position)).getId(), "NUMBER");
                } else if (((int) DatabaseUtils.queryNumEntries(this.database.getReadableDatabase(), "button_style")) != this.items.size()) {
                    this.database.insertRow(((DataItem) this.items.get(position)).getIsPremium().intValue(), "button_style", ((DataItem) this.items.get(position)).getId(), "NUMBER");
                } else {
                    ThemeDatabaseHelper themeDatabaseHelper = this.database;
                    Integer isPremium = ((DataItem) this.items.get(position)).getIsPremium();
                    int premiumValue = isPremium.intValue();
                    // A count above zero means this id already has a row, so only its PREMIUM
                    // value is rewritten.
                    if (themeDatabaseHelper.getReadableDatabase().rawQuery("select * from button_style where NUMBER =? ", new String[]{((DataItem) this.items.get(position)).getId()}, null).getCount() > 0) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("PREMIUM", isPremium);
                        themeDatabaseHelper.getReadableDatabase().update("button_style", contentValues, "NUMBER=?", new String[]{((DataItem) this.items.get(position)).getId()});
                    } else {
                        themeDatabaseHelper.insertRow(premiumValue, "button_style", ((DataItem) this.items.get(position)).getId(), "NUMBER");
                    }
                }
                // Same badge rule as the purchased branch: GONE when either URL is empty or either
                // local PNG exists, VISIBLE only when both URLs are set and neither file is on
                // disk.
                if (answer2.equals("") || decline2.equals("") || new File(PathUtils.concat(new StringBuilder().append(this.folderPath).append("/").append(this.folderName).append(File.separator), this.declineExtension, ".png")).exists() || new File(PathUtils.concat(new StringBuilder().append(this.folderPath).append("/").append(this.folderName).append(File.separator), this.answerExtension, ".png")).exists()) {
                    visibility = 8;
                } else {
                    visibility = 0;
                }
                holder2.premiumBadge.setVisibility(visibility);
                // Same applied-pair check as the purchased branch: the all-contacts keys use paths
                // without the separator after folderName, and the per-contact keys use paths with
                // it.
                if (this.listType.equals("allcotacts")) {
                    String e5 = PathUtils.concat(new StringBuilder().append(this.folderPath).append("/").append(this.folderName), this.answerExtension, ".png");
                    String e6 = PathUtils.concat(new StringBuilder().append(this.folderPath).append("/").append(this.folderName), this.declineExtension, ".png");
                    String string7 = this.prefs.getString("ansicon", "");
                    String string8 = this.prefs.getString("reicon", "");
                    if (e5.equals(string7) && e6.equals(string8)) {
                        holder2.downloadIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    String e7 = PathUtils.concat(new StringBuilder().append(this.folderPath).append("/").append(this.folderName).append(File.separator), this.answerExtension, ".png");
                    String e8 = PathUtils.concat(new StringBuilder().append(this.folderPath).append("/").append(this.folderName).append(File.separator), this.declineExtension, ".png");
                    if (e7.equals(this.prefs.getString("individualreciveicon", "")) && e8.equals(this.prefs.getString("individualrejecticon", ""))) {
                        holder2.downloadIcon.setVisibility(View.VISIBLE);
                    }
                }
                // The result of moveToFirst is not checked, so a row for this id must exist; each
                // branch above finds or inserts one. PREMIUM equal to 1 shows lockIcon (0), and
                // any other value leaves it GONE (8).
                Cursor cursor = this.database.queryByColumn("button_style", ((DataItem) this.items.get(position)).getId(), "NUMBER");
                int i2 = 8;
                cursor.moveToFirst();
                if (cursor.getInt(cursor.getColumnIndex("PREMIUM")) == 1) {
                    i2 = 0;
                }
                holder2.lockIcon.setVisibility(i2);
                // Unpurchased rows get four listeners, each given the adapter and the position.
                holder2.lockIcon.setOnClickListener(new PremiumDialogClickListener(this, position, holder2));
                holder2.premiumBadge.setOnClickListener(new WatchAdStyleClickListener(this, position, holder2));
                holder2.container.setOnClickListener(new CallButtonClickListener(this, position, holder2));
                holder2.lockLayout.setOnClickListener(new CallButtonApplyListener(this, position));
            } else {
                // An item row whose id is "ads" hides every child view, so the row shows nothing.
                holder2.downloadIcon.setVisibility(View.GONE);
                holder2.adLayout.setVisibility(View.GONE);
                holder2.lockLayout.setVisibility(View.GONE);
                holder2.lockIcon.setVisibility(View.GONE);
                holder2.container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true only when a connectivity service exists and it reports an active network.
     */
    public final boolean isNetworkAvailable(Context context) {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        // From Android 10 (Q) onward, a non-null NetworkCapabilities for the active network counts
        // as online. Older versions use the deprecated getActiveNetworkInfo, where an exception
        // counts the same as a null result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) != null) {
                return true;
            }
            return false;
        }
        try {
            if (connectivityManager.getActiveNetworkInfo() != null) {
                return true;
            }
        } catch (Exception e) {
            // treated as offline
        }
        return false;
    }
}
