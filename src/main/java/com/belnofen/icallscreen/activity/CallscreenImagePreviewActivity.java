/*
 * Shows a full-screen preview of the incoming-call screen over a chosen background image. onCreate
 * reads the "theampath1" and "name" extras and picks the background: an empty path uses the device
 * wallpaper (below API 33 only), "default" uses the bundled demo drawable, a bare name is read as
 * a .jpg from the "Theme Background" folder, and anything else is loaded with Glide. The answer
 * and reject icons come from the "myprefs" preferences. The buttons and the blur switch get
 * listener objects that receive this activity. onResume sets the background again from the same
 * extra, and onDestroy stops the two bounce animations.
 */
package com.belnofen.icallscreen.activity;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.listeners2.CallscreenPreviewCloseListener;
import com.belnofen.icallscreen.listeners2.ImagePreviewApplyListener;
import com.belnofen.icallscreen.listeners2.ImagePreviewBackListener;
import com.belnofen.icallscreen.listeners2.WallpaperBlurSwitchListener;
import com.belnofen.icallscreen.utils.Help;
import com.belnofen.icallscreen.utils.SwitchButton;
import com.belnofen.icallscreen.utils.Utils;

@SuppressLint(value = {"SuspiciousIndentation", "NonConstantResourceId", "ResourceType"})
public class CallscreenImagePreviewActivity extends BaseActivity {
    public ImageView backgroundview, tickbtn, closebtn, backbtn;


    public ImageView accept, reject;
    public Drawable drawable1;
    public Bitmap bitmap;
    // Image is set only in the third background branch: it holds the bare path when the file comes
    // from the theme folder, and the "name" extra otherwise.
    public String imageName, fileExtension, Image, selectedPath;
    public String imagepath;
    // Resolved in onCreate before the background is chosen, because the bare-name branch here and
    // in onResume builds file paths from it.
    public String ThemaFolderPath;
    public SharedPreferences myPrefs;
    public LinearLayout darkll, brightlL;
    public CallscreenImagePreviewActivity callscreenImagePreviewActivity;
    public RelativeLayout blur;
    public SwitchButton myswitch;
    // The animation handles are kept so that onDestroy can stop their infinite repeats.
    private YoYo.YoYoString rejectAnim, acceptAnim;

    public CallscreenImagePreviewActivity() {
    }


    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_screen_preview2);
        Help.setFullScreen(this);
        tickbtn = findViewById(R.id.tickbtnn12);
        closebtn = findViewById(R.id.cancelbtn);
        myswitch = findViewById(R.id.wallpaper_switch);
        accept = findViewById(R.id.ansicon);
        reject = findViewById(R.id.reicon);

        darkll = findViewById(R.id.dark);
        brightlL = findViewById(R.id.bright);
        blur = findViewById(R.id.blur);
        backbtn = findViewById(R.id.saveCallButton);
        myPrefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        callscreenImagePreviewActivity = this;

        String accept_icon = myPrefs.getString("ansicon", "");
        String reject_icon = myPrefs.getString("reicon", "");

        // The dark layout is shown only when both icon keys are empty. If either key is set, the
        // bright layout is shown and both stored values are handed to Glide.
        if (accept_icon.equals("") && reject_icon.equals("")) {
            darkll.setVisibility(View.VISIBLE);
            brightlL.setVisibility(View.GONE);

        } else {
            darkll.setVisibility(View.GONE);
            brightlL.setVisibility(View.VISIBLE);
            Glide.with(this).load(accept_icon).into(accept);
            Glide.with(this).load(reject_icon).into(reject);
        }
        ThemaFolderPath = Utils.createFolderInAppPackage(this, "Theme Background");

        backgroundview = findViewById(R.id.calltheamview);


        imagepath = getIntent().getStringExtra("theampath1");
        imageName = getIntent().getStringExtra("name");
        // getFileExtensionFromUrl gives "" for a name without an extension, e.g. "sunset" gives ""
        // and "a/b.png" gives "png".
        fileExtension = MimeTypeMap.getFileExtensionFromUrl(imagepath);

        Log.e("TAG", "onCreate:image 1 " + imagepath);
        Log.e("TAG", "onCreate:image 1imageName  " + imageName);

        // An empty path means the device wallpaper. On API 33 and above nothing is set here, so
        // the view keeps the image from its layout.
        if (imagepath.equals("")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                drawable1 = WallpaperManager.getInstance(this).getDrawable();
                backgroundview.setImageDrawable(drawable1);
            }
        } else if (imagepath.equals("default")) {
            backgroundview.setImageResource(R.drawable.demo);
        } else {

            // The second test requires an empty extension, so this branch runs only for bare
            // names. For example "sunset" becomes ThemaFolderPath/sunset.jpg, while "b.png" goes
            // to Glide.
            if (!fileExtension.equals("jpg")&&fileExtension.equals("")) {
                backgroundview.setImageURI(Uri.parse(ThemaFolderPath + "/" + imagepath + ".jpg"));
                Image = imagepath;

            } else {
              Log.e("TAG", "onCreate:image 1 " );
                Glide.with(this).load(imagepath).into(backgroundview);
                Image = imageName;

            }
        }
        // The blur row is hidden only for the bundled demo background.
        if (imagepath.equals("default")) {
            blur.setVisibility(View.GONE);
        }
        // The layout also holds a video view, which is hidden because this preview shows only an
        // image.
        VideoView videoView = findViewById(R.id.calltheamvideo);
        videoView.setVisibility(View.GONE);


        // The apply listener gets the theme folder path as well as the activity.
        ImagePreviewApplyListener imagePreviewApplyListener = new ImagePreviewApplyListener(this, ThemaFolderPath);
        tickbtn.setOnClickListener(imagePreviewApplyListener);

        backbtn.setOnClickListener(new ImagePreviewBackListener(this));

        myswitch.setOnCheckedChangeListener(new WallpaperBlurSwitchListener(this));

        closebtn.setOnClickListener(new CallscreenPreviewCloseListener(this));

        // Both icons bounce until they are stopped, the reject icon with a 700 ms cycle and the
        // accept icon with a 500 ms cycle.
        rejectAnim = YoYo.with(Techniques.Bounce).duration(700).repeat(YoYo.INFINITE).playOn(reject);
        acceptAnim = YoYo.with(Techniques.Bounce).duration(500).repeat(YoYo.INFINITE).playOn(accept);

    }

    @Override
    protected void onDestroy() {
        // stop(true) ends the infinite repeats. The null checks cover the case where onCreate did
        // not reach the animation setup.
        if (rejectAnim != null) {
            rejectAnim.stop(true);
        }
        if (acceptAnim != null) {
            acceptAnim.stop(true);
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
        // onResume re-reads the extra and overwrites the fileExtension field. On first launch it
        // runs right after onCreate, so the background is set twice. For paths that have an
        // extension it uses setImageURI on the raw string instead of Glide.
        String originalPath = getIntent().getStringExtra("theampath1");

        fileExtension = MimeTypeMap.getFileExtensionFromUrl(originalPath);
        if (originalPath.equals("")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Drawable drawable = WallpaperManager.getInstance(this).getDrawable();
                backgroundview.setImageDrawable(drawable);
            }
        } else if (originalPath.equals("default")) {
            backgroundview.setImageResource(R.drawable.demo);
        } else {

            if (!fileExtension.equals("jpg") && fileExtension.equals("")) {
                backgroundview.setImageURI(Uri.parse(ThemaFolderPath +"/"+originalPath + ".jpg"));

            }else {
                backgroundview.setImageURI(Uri.parse(originalPath));

            }
        }
    }

}
