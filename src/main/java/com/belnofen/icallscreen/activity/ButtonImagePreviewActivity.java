/*
 * Shows a full-screen preview of the call screen with a chosen background and the call button
 * icons. onCreate reads the saved answer and reject icon values from the "myprefs" preferences and
 * the background path from the "theampath1" extra. It then picks an image source, attaches the
 * apply, back, blur and close listeners, and starts looping bounce animations on both icons.
 * onDestroy stops those animations. onResume runs after onCreate on each start and loads the
 * background again from the same extra, so the image is set twice on first launch.
 */
package com.belnofen.icallscreen.activity;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.listeners2.BlurSwitchListener;
import com.belnofen.icallscreen.listeners2.ButtonPreviewBackListener;
import com.belnofen.icallscreen.listeners2.ImagePreviewCloseListener;
import com.belnofen.icallscreen.listeners2.ThemeApplyClickListener;
import com.belnofen.icallscreen.utils.Help;
import com.belnofen.icallscreen.utils.SwitchButton;
import com.belnofen.icallscreen.utils.Utils;

public class ButtonImagePreviewActivity extends BaseActivity {

    /**
     * imagePath is set only when themePath names a file: to themeName for a path with an
     * extension, or to themePath itself for a bare name.
     */
    public String themePath, themeName, themeFolder, fileExtension, imagePath;
    public ButtonImagePreviewActivity previewActivity;
    public RelativeLayout infoLayout;
    public SwitchButton blurSwitch;
    public Bitmap previewBitmap;
    public LinearLayout answerLayout, rejectLayout;
    public SharedPreferences prefs;
    public ImageView backButton, answerIcon, rejectIcon;
    public ImageView wallpaperPreview, closeButton, applyButton;
    public Drawable wallpaperDrawable;
    public String extraName;
    /**
     * These handles are kept so that onDestroy can stop the infinitely repeating animations.
     */
    private YoYo.YoYoString rejectAnim, answerAnim;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_button_image_preview);
        Help.setFullScreen(this);
        applyButton = findViewById(R.id.apply_button);
        closeButton = findViewById(R.id.close_button);
        blurSwitch = findViewById(R.id.blur_switch);

        answerIcon = findViewById(R.id.answer_icon);
        rejectIcon = findViewById(R.id.reject_icon);
        answerLayout = findViewById(R.id.answer_layout);
        rejectLayout = findViewById(R.id.reject_layout);
        infoLayout = findViewById(R.id.info_layout);
        backButton = findViewById(R.id.button_container);
        prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        final TextView toolbarTitle = findViewById(R.id.title);
        toolbarTitle.setText("Call button");
        previewActivity = this;
        String ansIcon = prefs.getString("ansicon", "");
        String reIcon = prefs.getString("reicon", "");
        // The reject layout is shown only when both saved icon values are empty. If either is
        // non-empty, the answer layout is shown instead and Glide loads both saved values.
        if (ansIcon.equals("")  && reIcon.equals("")) {
            rejectLayout.setVisibility(View.VISIBLE);
            answerLayout.setVisibility(View.GONE);
        } else
            {
            rejectLayout.setVisibility(View.GONE);
            answerLayout.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(this)
                        .load(ansIcon)
                        .into(answerIcon);
                com.bumptech.glide.Glide.with(this)
                        .load(reIcon)
                        .into(rejectIcon);
        }
        // Bare theme names are resolved inside this app-private "Theme Background" folder as
        // <name>.jpg.
        themeFolder = Utils.createFolderInAppPackage(this, "Theme Background");
        wallpaperPreview = findViewById(R.id.wallpaper_preview);
        // The intent must carry "theampath1": a missing extra gives null, and the equals calls
        // below would then throw.
        themePath = getIntent().getStringExtra("theampath1");
        themeName = getIntent().getStringExtra("name");
        // getFileExtensionFromUrl returns "" when no extension is found. "sunset" gives "" and
        // loads themeFolder/sunset.jpg, while a path ending in ".jpg" gives "jpg" and is loaded as
        // a URI as-is.
        fileExtension = MimeTypeMap.getFileExtensionFromUrl(themePath);
        infoLayout.setVisibility(View.GONE);
        // An empty path shows the current system wallpaper, "default" shows the bundled drawable,
        // and anything else is treated as a file. The jpg branch and the other-extension branch
        // load the image the same way.
        if (themePath.equals("")) {
            wallpaperDrawable = WallpaperManager.getInstance(this).getDrawable();
            wallpaperPreview.setImageDrawable(wallpaperDrawable);
        } else if (themePath.equals("default")) {
            wallpaperPreview.setImageResource(R.drawable.call_default_wallpaper);
        } else {
            if (fileExtension.equals("jpg")) {
                wallpaperPreview.setImageURI(Uri.parse(themePath));
                imagePath = themeName;
            } else if (fileExtension.equals("")) {
                wallpaperPreview.setImageURI(Uri.parse(themeFolder + "/" + themePath + ".jpg"));
                imagePath = themePath;
            } else {
                wallpaperPreview.setImageURI(Uri.parse(themePath));
                imagePath = themeName;
            }
        }
        if (themePath.equals("default")) {
            infoLayout.setVisibility(View.GONE);
        }
        // This preview shows still images only, so the video view stays hidden.
        VideoView videoPlay = findViewById(R.id.video_play);
        videoPlay.setVisibility(View.GONE);

        // Each listener receives this activity. The apply listener also gets themeFolder so it can
        // resolve the same folder.
        applyButton.setOnClickListener(new ThemeApplyClickListener(this, themeFolder));
        backButton.setOnClickListener(new ButtonPreviewBackListener(this));
        blurSwitch.setOnCheckedChangeListener(new BlurSwitchListener(this));


        closeButton.setOnClickListener(new ImagePreviewCloseListener(this));

        // Both bounces loop (repeat -1) until onDestroy stops them: 700 ms per cycle for reject
        // and 500 ms for answer.
        rejectAnim = YoYo.with(Techniques.Bounce).duration(700).repeat(YoYo.INFINITE).playOn(rejectIcon);
        answerAnim = YoYo.with(Techniques.Bounce).duration(500).repeat(YoYo.INFINITE).playOn(answerIcon);
    }

    @Override
    protected void onDestroy() {
        // Without these calls the infinite repeats would keep running on the icon views after the
        // screen closes. Passing true asks YoYo to reset the views as it stops.
        if (rejectAnim != null) {
            rejectAnim.stop(true);
        }
        if (answerAnim != null) {
            answerAnim.stop(true);
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The condition on 304 reduces to "no extension", so the results match onCreate: bare
        // names load from themeFolder and every other path loads as a URI. imagePath is not
        // updated here.
        String intentPath = getIntent().getStringExtra("theampath1");
        fileExtension = MimeTypeMap.getFileExtensionFromUrl(intentPath);
        if (intentPath.equals("")) {
            Drawable drawable = WallpaperManager.getInstance(this).getDrawable();
            wallpaperPreview.setImageDrawable(drawable);
        } else if (intentPath.equals("default")) {
            wallpaperPreview.setImageResource(R.drawable.call_default_wallpaper);
        } else if (!fileExtension.equals("jpg") && fileExtension.equals("")) {
            wallpaperPreview.setImageURI(Uri.parse(themeFolder + "/" + intentPath + ".jpg"));
        } else wallpaperPreview.setImageURI(Uri.parse(intentPath));
    }

}
