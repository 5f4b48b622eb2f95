/*
 * Handles a tap on a keypad button-style category row and picks a path by the row's category id.
 * Id "1" previews the default style unless a preference check says it is already in use, and id
 * "2" opens a color picker dialog. Ids "3" and "4" only show a toast. Any other id either previews
 * images already saved for that row or downloads them. The download path builds a progress dialog,
 * keeps its views in adapter fields where the request callbacks reach them, and starts one request
 * per image in the category.
 */
package com.belnofen.icallscreen.adapter;

import static com.belnofen.icallscreen.adapter.KeypadCategoryAdapter.appContext;
import static com.belnofen.icallscreen.adapter.KeypadCategoryAdapter.getCategoryImageDir;
import static com.belnofen.icallscreen.utils.SP_Helper.COLOR_SELECT;
import static com.belnofen.icallscreen.utils.SP_Helper.CONSOLE;
import static com.belnofen.icallscreen.utils.SP_Helper.getValueFromSharedprefrence;
import static com.belnofen.icallscreen.utils.SP_Helper.getbooleanValueFromSharedprefrence;
import static com.belnofen.icallscreen.utils.SP_Helper.putbooleanValueInSharedpreference;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.KeypadButtonPreview;
import com.belnofen.icallscreen.listeners2.CallbackDispatcher;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler2;
import com.belnofen.icallscreen.downloader.Downloader;
import com.belnofen.icallscreen.download.DownloadRequest;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.ui.DialogUtils;

import java.io.File;

public final class ThemeItemClickListener implements View.OnClickListener {
    /**
     * Adapter that owns the category list, the selectedItems list and the dialog fields this
     * listener writes.
     */
    public final KeypadCategoryAdapter fragment;
    /**
     * Index into fragment.categories; it also forms the category_<position> image directory name.
     */
    public final int position;
    /**
     * Read only for category "1": a non-zero value checks the COLOR_SELECT flag, and zero checks
     * the CONSOLE string.
     */
    public final int kind;

    public ThemeItemClickListener(KeypadCategoryAdapter fragment, int position, int kind) {
        this.fragment = fragment;
        this.position = position;
        this.kind = kind;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        Intent intent;
        if (fragment.categories.get(position).getCategoryId().equals("1")) {
            if (kind != 0) {
                // With a non-zero kind, the preview opens only while COLOR_SELECT is true;
                // otherwise the toast reports the style as already set.
                if (!getbooleanValueFromSharedprefrence(appContext, COLOR_SELECT, false)) {
                    Toast.makeText(appContext, "This Button Style is already set in keypad.", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(appContext, KeypadButtonPreview.class);
                    intent.putExtra("btn_theme_path", "default");
                    // Passes a color resource id rather than a resolved color value; the
                    // saved-images branch passes 0 instead.
                    intent.putExtra("color", R.color.abc_decor_view_status_guard_light);
                    appContext.startActivity(intent);
                    // Clearing COLOR_SELECT after the preview starts means the next tap with a
                    // non-zero kind shows the toast until the flag is set again.
                    putbooleanValueInSharedpreference(appContext, COLOR_SELECT, false);
                }
            } else {
                // With kind 0, an empty CONSOLE value counts as the default style being in use.
                if (getValueFromSharedprefrence(appContext, CONSOLE, "").equals("")) {
                    Toast.makeText(appContext, "This Button Style is already set in keypad.", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(appContext, KeypadButtonPreview.class);
                    intent.putExtra("btn_theme_path", "default");
                    intent.putExtra("color", R.color.abc_decor_view_status_guard_light);
                    appContext.startActivity(intent);
                    putbooleanValueInSharedpreference(appContext, COLOR_SELECT, false);
                }
            }
        } else if (fragment.categories.get(position).getCategoryId().equals("2")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
            final View view = View.inflate(appContext, R.layout.themes_color_picker_dialog, null);
            builder.setView(view);
            AlertDialog mColorPickerDialog = builder.create();
            mColorPickerDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            RecyclerView mColorPickerRecView = (RecyclerView) DialogUtils.findView(0, mColorPickerDialog.getWindow(), view, R.id.colorPickerRecView);
            Button mSelectBtn = view.findViewById(R.id.btn_save);
            Button mResetBtn = view.findViewById(R.id.btn_reset);
            // Five swatches per row.
            mColorPickerRecView.setLayoutManager(new GridLayoutManager(appContext, 5));
            String[] colorArray= appContext.getResources().getStringArray(R.array.btn_nagative_array);
            // Each hex string from the btn_nagative_array resource is appended to the adapter's
            // selectedItems list, which the picker adapter then receives along with the category
            // adapter.
            for (String hex : colorArray) {
                fragment.selectedItems.add(hex);
            }
            MultiViewAdapter mColorPickerAdapter = new MultiViewAdapter(appContext, fragment.selectedItems, fragment);
            mColorPickerRecView.setAdapter(mColorPickerAdapter);
            // ColorSelectListener gets this listener and the dialog; ColorResetListener clears
            // COLOR_SELECT and dismisses the dialog.
            mSelectBtn.setOnClickListener(new ColorSelectListener(this, mColorPickerDialog));
            mResetBtn.setOnClickListener(new ColorResetListener(mColorPickerDialog));
            mColorPickerDialog.show();
        } else if (fragment.categories.get(position).getCategoryId().equals("3") || fragment.categories.get(position).getCategoryId().equals("4")) {
            Toast.makeText(appContext, " ------ Ads Space ----- ", Toast.LENGTH_SHORT).show();
        } else {

            // Each other category keeps its images in a directory named category_<position>; 0.jpg
            // is the first file the download loop below writes, so its presence counts as the
            // category already being downloaded.
            String dInto = getCategoryImageDir(appContext, "category_" + position);
            File file = new File(PathUtils.concat(dInto, "0.jpg"));
            if (file.exists()) {
                // If CONSOLE already holds this directory, the style is in use and only the toast
                // is shown.
                if (!getValueFromSharedprefrence(appContext, CONSOLE, "4").equals(dInto)) {
                    intent = new Intent(appContext, KeypadButtonPreview.class);
                    intent.putExtra("btn_theme_path", dInto);
                    intent.putExtra("color", 0);
                    appContext.startActivity(intent);
                    fragment.notifyDataSetChanged();
                } else {
                    Toast.makeText(appContext, "This Button Style is already set in keypad.", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Unlike ThemeDownloadTask's dialog, this builder keeps the default cancelable
                // setting.
                AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
                View view = View.inflate(appContext, R.layout.keypad_progress_dialog, null);
                builder.setView(view);
                // The dialog and its views go into adapter fields because the request callbacks
                // get this listener and reach them through fragment; FragmentDialogDismissListener
                // dismisses the same field.
                fragment.progressDialog = builder.create();
                fragment.progressDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                fragment.progressBar = (ProgressBar) DialogUtils.findView(0, (fragment.progressDialog.getWindow()), view, R.id.progress);
                fragment.progressBar.setIndeterminate(true);
                fragment.titleView = view.findViewById(R.id.statusText);
                ImageView closeButton = view.findViewById(R.id.closeButton);
                closeButton.setOnClickListener(new FragmentDialogDismissListener(this));
                fragment.secondLottieView = view.findViewById(R.id.loading_animation);
                fragment.lottieView = view.findViewById(R.id.success_animation);
                fragment.progressDialog.show();
                fragment.titleView.setText("Downloading");
                String destPath = getCategoryImageDir(appContext, "category_" + position);
                // One request per image: a category with three images gets 0.jpg, 1.jpg and 2.jpg
                // written into destPath.
                for (int x = 0; x < fragment.categories.get(position).getCategoryList().size(); x++) {
                    DownloadRequest request = Downloader.download(fragment.categories.get(position).getCategoryList().get(x).getImageUrl(), destPath, x + "" + ".jpg").build();
                    // Each request gets its own start listener and completion handler, both built
                    // with this listener and a fixed integer argument.
                    request.startListener = new CallbackDispatcher(7, this);
                    request.start(new MultiCallbackHandler2(8, this));
                }
            }
        }
    }
}
