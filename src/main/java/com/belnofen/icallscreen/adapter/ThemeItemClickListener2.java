/*
 * Handles a tap on a keypad-button background category, choosing what to do from the category id
 * at the tapped position. Id 1 restores the default button style through preference writes, id 2
 * opens a five-column colour picker, and ids 3 and 4 only show a toast. Every other id is looked
 * up in the BUTTON_BACKGROUND table: a free category either opens KeypadButtonPreview or downloads
 * its images with a progress dialog, while a premium one offers a rewarded ad or the billing
 * screen. The dialog listeners created here keep a reference to this object to reach the page, the
 * position and the holder.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.KeypadButtonPreview;
import com.belnofen.icallscreen.ui.DialogUtils;
import com.belnofen.icallscreen.download.DownloadRequest;
import com.belnofen.icallscreen.downloader.Downloader;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.listeners2.CallbackDispatcher;
import com.belnofen.icallscreen.model.DataDTO;
import com.belnofen.icallscreen.utils.SP_Helper;

import java.io.File;

public final class ThemeItemClickListener2 implements View.OnClickListener {
    /**
     * The tapped tile's holder; WatchAdUnlockListener hides its premium icon after unlocking.
     */
    public final CategoryImageViewHolder adapter;
    /**
     * Only the id 1 branch reads this value: 0 checks the CONSOLE path, and any other value checks
     * the COLOR_SELECT flag.
     */
    public final int type;
    public final KeypadCategoryAdapter page;
    public final int position;

    public ThemeItemClickListener2(KeypadCategoryAdapter keypadCategoryAdapter, int pos, int mode, CategoryImageViewHolder adapter) {
        this.page = keypadCategoryAdapter;
        this.position = pos;
        this.type = mode;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        KeypadCategoryAdapter page = this.page;

        if (page.categories.get(this.position).getCategoryId().equals("1")) {
            if (this.type == 0) {
                // An empty CONSOLE value means the default background is already active, so
                // nothing is written.
                if (SP_Helper.getValueFromSharedprefrence(KeypadCategoryAdapter.appContext, SP_Helper.CONSOLE, "").equals("")) {
                    Toast.makeText(KeypadCategoryAdapter.appContext, "This Button Style is already set in keypad.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // An empty CONSOLE, the white colour and a false COLOR_SELECT together make up the
                // default style.
                SP_Helper.putValueInSharedpreference(KeypadCategoryAdapter.appContext, SP_Helper.CONSOLE, "");
                SP_Helper.putIntValueInSharedpreference(KeypadCategoryAdapter.appContext, SP_Helper.COLOR, R.color.white);
                Intent intent = new Intent(KeypadCategoryAdapter.appContext, KeypadButtonPreview.class);
                intent.putExtra("btn_theme_path", "default");
                intent.putExtra("color", R.color.white);
                SP_Helper.putbooleanValueInSharedpreference(KeypadCategoryAdapter.appContext, SP_Helper.COLOR_SELECT, false);
            } else {
                // A false COLOR_SELECT flag means no custom colour is active, so only the toast is
                // shown.
                if (!SP_Helper.getbooleanValueFromSharedprefrence(KeypadCategoryAdapter.appContext, SP_Helper.COLOR_SELECT, false)) {
                    Toast.makeText(KeypadCategoryAdapter.appContext, "This Button Style is already set in keypad.", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent1 = new Intent(KeypadCategoryAdapter.appContext, KeypadButtonPreview.class);
                intent1.putExtra("btn_theme_path", "default");
                intent1.putExtra("color", R.color.white);
                SP_Helper.putbooleanValueInSharedpreference(KeypadCategoryAdapter.appContext, SP_Helper.COLOR_SELECT, false);
            }

        } else if (page.categories.get(this.position).getCategoryId().equals("2")) {

            AlertDialog.Builder builder = new AlertDialog.Builder(KeypadCategoryAdapter.appContext);
            View view1 = View.inflate(KeypadCategoryAdapter.appContext, R.layout.list_color_bg, null);
            builder.setView(view1);
            AlertDialog dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.Animation_Design_BottomSheetDialog;
            RecyclerView recyclerView = (RecyclerView) DialogUtils.findView(0, dialog.getWindow(), view1, R.id.recycleViewColor);
            Button btnSelect = view1.findViewById(R.id.btnSelect);
            Button btnReset = view1.findViewById(R.id.btnReset);
            recyclerView.setLayoutManager(new GridLayoutManager(KeypadCategoryAdapter.appContext, 5));
            String[] colors = KeypadCategoryAdapter.appContext.getResources().getStringArray(R.array.keypad_colors);
            // The colour strings are appended to the page's selectedItems, which the
            // MultiViewAdapter below displays together with the page.
            for (String item : colors) {
                page.selectedItems.add(item);
            }
            MultiViewAdapter colorAdapter = new MultiViewAdapter(KeypadCategoryAdapter.appContext, page.selectedItems, page);
            recyclerView.setAdapter(colorAdapter);
            btnSelect.setOnClickListener(new ColorSelectListener2(this, dialog));
            // Select saves the chosen colour through ColorSelectListener2, and reset clears the
            // COLOR_SELECT flag; both close the dialog.
            btnReset.setOnClickListener(new ColorResetClickListener(dialog));
            dialog.show();

        } else if ((page.categories.get(this.position).getCategoryId().equals("3")) || (page.categories.get(this.position).getCategoryId().equals("4"))) {
            Toast.makeText(KeypadCategoryAdapter.appContext, " ------ Ads Space ----- ", Toast.LENGTH_SHORT).show();
        } else {

            // Rows of BUTTON_BACKGROUND whose CATEGORYID equals this category id are queried, and
            // only the first row's PREMIUM value is read.
            Cursor cursor = page.database.queryByColumn("BUTTON_BACKGROUND", ((DataDTO) page.categories.get(this.position)).getCategoryId(), "CATEGORYID");
            cursor.moveToFirst();

            int premium = cursor.getInt(cursor.getColumnIndex("PREMIUM"));

            if (premium == 0) {
                // The folder is named from the adapter position, not the category id; position 5,
                // for example, gives category_5.
                String folderPath = KeypadCategoryAdapter.getCategoryImageDir(KeypadCategoryAdapter.appContext, new StringBuilder().append("category_").append(this.position).toString());

                // The first image, 0.jpg, is the marker that decides whether the category has
                // already been downloaded.
                File folder = new File(PathUtils.concat(folderPath, "0.jpg"));

                if (folder.exists()) {
                    // CONSOLE holds the folder of the active background; "4" is the default read
                    // when nothing is stored.
                    String folderPathTemp = SP_Helper.getValueFromSharedprefrence(KeypadCategoryAdapter.appContext, SP_Helper.CONSOLE, "4");
                    if (!folderPathTemp.equals(folderPath)) {
                        Intent intent = new Intent(KeypadCategoryAdapter.appContext, KeypadButtonPreview.class);
                        intent.putExtra("btn_theme_path", folderPath);
                        intent.putExtra("color", 0);
                        KeypadCategoryAdapter.appContext.startActivity(intent);
                        // The list is redrawn after the preview starts so the tiles can reflect
                        // the new selection.
                        page.notifyDataSetChanged();
                    } else
                        Toast.makeText(KeypadCategoryAdapter.appContext, "This Button Style is already set in keypad.", Toast.LENGTH_SHORT).show();

                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(KeypadCategoryAdapter.appContext);
                    View view1 = View.inflate(KeypadCategoryAdapter.appContext, R.layout.custom_progress_bar, null);
                    builder.setView(view1);
                    // The progress dialog cannot be dismissed by back or an outside tap; the
                    // cancel icon is the way to close it.
                    builder.setCancelable(false);
                    page.progressDialog = builder.create();
                    page.progressDialog.getWindow().getAttributes().windowAnimations = R.style.Animation_Design_BottomSheetDialog;
                    page.progressBar = (ProgressBar) DialogUtils.findView(0, page.progressDialog.getWindow(), view1, R.id.progressBar);
                    page.progressBar.setIndeterminate(true);
                    page.titleView = view1.findViewById(R.id.tv_downloading);
                    page.iconView = view1.findViewById(R.id.iv_cancel);
                    page.iconView.setOnClickListener(new DownloadCancelListener(this));

                    page.secondLottieView = view1.findViewById(R.id.incoming_call_lottie);
                    page.lottieView = view1.findViewById(R.id.incoming_call_lottie_bg);
                    page.progressDialog.show();
                    page.titleView.setText("Downloading");

                    String str = KeypadCategoryAdapter.getCategoryImageDir(KeypadCategoryAdapter.appContext, new StringBuilder().append("category_").append(this.position).toString());
                    // Image i of the category is saved as i.jpg in the category folder, so three
                    // images become 0.jpg, 1.jpg and 2.jpg, and 0.jpg marks the category as
                    // present on later taps.
                    for (int i = 0; i < page.categories.get(this.position).getCategoryList().size(); i++) {
                        DownloadRequest downloadRequest = Downloader.download(page.categories.get(this.position).getCategoryList().get(i).getImageUrl(), str, i + ".jpg").build();
                        // Nothing to do when the transfer starts: the title already says "Downloading".
                        downloadRequest.startListener = () -> { };
                        // Each request reports back through a CallbackDispatcher built with this
                        // listener, which gives it access to the page's progress views.
                        downloadRequest.start(new CallbackDispatcher(8, this));
                    }
                }
            } else {

                // A PREMIUM value other than 0 locks the background; the dialog offers either a
                // rewarded ad or the billing screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(KeypadCategoryAdapter.appContext);
                View view1 = View.inflate(KeypadCategoryAdapter.appContext, R.layout.dialogue_win, null);
                builder.setView(view1);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.Animation_Design_BottomSheetDialog;
                Button watchAD = (Button) DialogUtils.findView(0, dialog.getWindow(), view1, R.id.btn_watchad);
                Button buyPremium = view1.findViewById(R.id.btn_premium);
                TextView textDescription = view1.findViewById(R.id.tv_desc);
                TextView textView = view1.findViewById(R.id.tv_heading);

                textView.setText("PREMIUM KEYPAD BUTTON BACKGROUND");
                textDescription.setText("Watch video Ad to unlock this keypad button background.");
                watchAD.setOnClickListener(new WatchAdUnlockListener(this, dialog));
                buyPremium.setOnClickListener(new GoPremiumListener(dialog));
                dialog.show();
            }
        }
    }
}
