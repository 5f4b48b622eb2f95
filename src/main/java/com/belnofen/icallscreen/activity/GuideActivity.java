/*
 * Runs the first-run guide that leads the user through being set as default dialer, granting
 * permissions and allowing overlays. onCreate may load an interstitial and, if the app is already
 * the default dialer with the checked permissions granted, jumps straight to MainActivity and
 * finishes. Otherwise it fills a four-page ViewPager2 with a dots indicator. Activity and
 * permission results refresh the adapter's status, and once the default-dialer, overlay and
 * hasAllPermissions checks all pass, the background switches to the next-button image.
 * hasAllPermissions picks one of three permission lists by API level.
 */
package com.belnofen.icallscreen.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sinaseyfi.advancedcardview.AdvancedCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.admanager.InitListener;
import com.belnofen.icallscreen.admanager.InterstitialLoadCallback;
import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.telecom.PermissionChecker;
import com.belnofen.icallscreen.pager.PageChangeListener;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.adapter.GuideAdapter;
import com.belnofen.icallscreen.config.AppConfig;
import com.belnofen.icallscreen.listeners2.GuidePreviousPageListener;
import com.belnofen.icallscreen.listeners2.GuideNextClickListener;
import com.belnofen.icallscreen.model.GuideModel;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PrefManager;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
  /**
   * Created with the activity so that the exact instance registered in onCreate can be removed
   * again in onDestroy.
   */
  public final PageChangeListener pageCallback = new PageChangeListener(2, this);
  public AdvancedCardView cardView;
  public ViewPager2 viewPager;
  public GuideAdapter guideAdapter;
  public PrefManager prefManager;
  public ImageView backgroundView;
  /**
   * The three lists differ only by API level: the S list adds BLUETOOTH_CONNECT, and the TIRAMISU
   * list replaces READ_EXTERNAL_STORAGE with READ_MEDIA_IMAGES and READ_MEDIA_VIDEO.
   */
  public static final String[] PERMISSIONS_LEGACY = {
      Manifest.permission.READ_CONTACTS,
      Manifest.permission.WRITE_CONTACTS,
      Manifest.permission.READ_CALL_LOG,
      Manifest.permission.WRITE_CALL_LOG,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.READ_PHONE_STATE
  };
  public static final String[] PERMISSIONS_S = {
      Manifest.permission.READ_CONTACTS,
      Manifest.permission.WRITE_CONTACTS,
      Manifest.permission.READ_CALL_LOG,
      Manifest.permission.WRITE_CALL_LOG,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.READ_PHONE_STATE,
      Manifest.permission.BLUETOOTH_CONNECT
  };
  public static final String[] PERMISSIONS_TIRAMISU = {
      Manifest.permission.READ_CONTACTS,
      Manifest.permission.WRITE_CONTACTS,
      Manifest.permission.READ_CALL_LOG,
      Manifest.permission.WRITE_CALL_LOG,
      Manifest.permission.READ_MEDIA_IMAGES,
      Manifest.permission.READ_MEDIA_VIDEO,
      Manifest.permission.READ_PHONE_STATE,
      Manifest.permission.BLUETOOTH_CONNECT
  };
  public TelecomManager telecomManager;
  /**
   * Assigned this partway through onCreate and null before that point.
   */
  public GuideActivity guideActivity;


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_guide);
    PreferenceManager.Companion.init(this);
    if (!Constant.getPurchaseValueFromPref(guideActivity)) {
      InterstitialManager interstitialManager = InterstitialManager.getInstance();
      // Load the splash interstitial only when ads are enabled
      if (AppConfig.adsEnabled) {
        MobileAds.initialize(this, new InitListener(0));
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, Constant.splashinter, adRequest,
            new InterstitialLoadCallback(interstitialManager, this, 0));
      } else {
        interstitialManager.firstAd = null;
      }
    }

    guideActivity = this;
    prefManager = new PrefManager(this);
    // Initialize views
    cardView = findViewById(R.id.next_button_card);
    backgroundView = findViewById(R.id.background_image);
    ImageView backButton = findViewById(R.id.back_button);

    // Determine the default dialer package and get package name
    String defaultDialerPackage = getSystemService(TelecomManager.class).getDefaultDialerPackage();
    String packageName = getPackageName();
    telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
    // Check splash status from preferences
    int splashStatus = prefManager.getInt("splashStatus");
    // Handle permissions and default dialer status
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && Utils.isDefaultDialer(this)) {
      // The five results are added and compared with PERMISSION_GRANTED, which is 0. If each check
      // returns 0 or PERMISSION_DENIED (-1), the sum is 0 only when all five are granted; a single
      // denial gives -1 and the pager is shown.
      int permissionStatus = PermissionChecker.checkPermission(this, Manifest.permission.READ_MEDIA_IMAGES) +
          PermissionChecker.checkPermission(this, Manifest.permission.READ_MEDIA_VIDEO) +
          PermissionChecker.checkPermission(this, Manifest.permission.CAMERA) +
          PermissionChecker.checkPermission(this, Manifest.permission.READ_CONTACTS) +
          PermissionChecker.checkPermission(this, Manifest.permission.BLUETOOTH_CONNECT);

      if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
        startActivity(new Intent(this, MainActivity.class));
        // finish() does not end onCreate, so return skips the pager setup below.
        finish();
        return;

      }
    }
    // This check is not gated by API level, so it also runs when the block above did not finish,
    // with its own set of four permissions.
    if (Utils.isDefaultDialer(this)) {
      // This sum follows the same rule as above over four permissions; when it is 0 the guide is
      // skipped.
      int permissionStatus =
          PermissionChecker.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) +
              PermissionChecker.checkPermission(this, Manifest.permission.CAMERA) +
              PermissionChecker.checkPermission(this, Manifest.permission.READ_CONTACTS) +
              PermissionChecker.checkPermission(this, Manifest.permission.BLUETOOTH_CONNECT);

      if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        return;
      }
    }

    // Initialize the ViewPager2 and set up the adapter
    viewPager = findViewById(R.id.pager_guide);
    // Four pages, all with empty strings; the last has drawable 0, meaning no image resource.
    List<GuideModel> items = new ArrayList<>();
    items.add(new GuideModel("", "", R.drawable.ic_default_app));
    items.add(new GuideModel("", "", R.drawable.ic_permission));
    items.add(new GuideModel("", "", R.drawable.ic_activate));
    items.add(new GuideModel("", "", 0));
    GuideAdapter adapter = new GuideAdapter(items, guideActivity, this);
    // This PrefManager is not kept; the field was already set earlier in onCreate.
    new PrefManager(this);
    PreferenceManager.Companion.init(this);


    guideAdapter = adapter;

    viewPager.setAdapter(guideAdapter);

    // Attach the dots indicator
    DotsIndicator dotsIndicator = findViewById(R.id.dots_indicator);
    // Binds the dots to the pager so the highlighted dot follows the current page.
    dotsIndicator.setViewPager2(viewPager);

    // Register the page change callback
    viewPager.registerOnPageChangeCallback(pageCallback);

    // Set up button listeners
    cardView.setOnClickListener(new GuidePreviousPageListener(this));

    backgroundView.setOnClickListener(new GuideNextClickListener(this));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Unregister the page change callback
    if (viewPager != null) {
      viewPager.unregisterOnPageChangeCallback(pageCallback);
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Each request code gets its own handling: 100 refreshes only on RESULT_OK or RESULT_CANCELED
    // but always re-checks the background; 102 does nothing; 103 always refreshes; 225 refreshes
    // twice; 201 refreshes only when all three readiness checks pass.
    if (requestCode == 100) {
      if (resultCode == Activity.RESULT_OK) {
        guideAdapter.refreshStatus();
      }
      if (resultCode == Activity.RESULT_CANCELED) {
        guideAdapter.refreshStatus();
      }
      // The background switches to the next-button image only when the app is the default dialer,
      // overlay drawing is allowed and hasAllPermissions is true; nothing here switches it back.
      if (Utils.isDefaultDialer(guideActivity) && Settings.canDrawOverlays(GuideActivity.this) && hasAllPermissions(GuideActivity.this)) {
        backgroundView.setBackgroundResource(R.drawable.next_button_guide);
      }
    } else if (requestCode == 102) {
      return;
    } else if (requestCode == 103) {
      guideAdapter.refreshStatus();
      if (Utils.isDefaultDialer(guideActivity) && Settings.canDrawOverlays(GuideActivity.this) && hasAllPermissions(GuideActivity.this)) {
        backgroundView.setBackgroundResource(R.drawable.next_button_guide);
      }
    } else if (requestCode == 225) {
      getPackageName().equals(telecomManager.getDefaultDialerPackage());
      guideAdapter.refreshStatus();
      int permissionStatus = PermissionChecker.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) +
          PermissionChecker.checkPermission(this, Manifest.permission.CAMERA) +
          PermissionChecker.checkPermission(this, Manifest.permission.READ_CONTACTS);
      guideAdapter.refreshStatus();
    } else if (requestCode == 201) {
      if (Utils.isDefaultDialer(guideActivity) && Settings.canDrawOverlays(GuideActivity.this) && hasAllPermissions(GuideActivity.this)) {
        backgroundView.setBackgroundResource(R.drawable.next_button_guide);
        guideAdapter.refreshStatus();
      }
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Refreshes on every 101 result, and once more beforehand when the app is the default dialer,
    // overlays are allowed and hasAllPermissions is true.
    if (requestCode == 101) {
      if (Utils.isDefaultDialer(guideActivity) && Settings.canDrawOverlays(GuideActivity.this) && hasAllPermissions(GuideActivity.this)) {
        backgroundView.setBackgroundResource(R.drawable.next_button_guide);
        guideAdapter.refreshStatus();
      }
      guideAdapter.refreshStatus();
    }
  }

  /**
   * Collects every permission in the chosen list that is not granted and returns true only when
   * none are missing. For example, on API 31 (S) with only BLUETOOTH_CONNECT denied, the list
   * holds one entry and the result is false; an empty permission list would return true.
   */
  public static boolean hasAllPermissions(Activity context) {
    List<String> missingPerms = new ArrayList<>();
    // TIRAMISU is checked before S because every TIRAMISU device also satisfies the S test;
    // reversing the order would never use the media-permission list.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      for (String perm : PERMISSIONS_TIRAMISU) {
        if (PermissionChecker.checkPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
          missingPerms.add(perm);
        }
      }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      for (String perm : PERMISSIONS_S) {
        if (PermissionChecker.checkPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
          missingPerms.add(perm);
        }
      }

    } else {
      for (String perm : PERMISSIONS_LEGACY) {
        if (PermissionChecker.checkPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
          missingPerms.add(perm);
        }
      }
    }
    return missingPerms.isEmpty();
  }
}
