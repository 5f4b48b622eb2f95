/*
 * Tests the theme screens against ThemesServer, which serves the lists and the files kept under
 * its `dir`. Each test builds MainActivity after the grants and HostPhone are in place, with every
 * media source given a fixed duration, and the server is stopped after every test. `open` asks
 * `Help.nextstep` to start a screen from main, and `follow` builds whatever the given activity
 * started after checking its class. Rows are reached by adapter position, so they must be bound.
 * `StartApp.settle` follows each tap that downloads, so files and list updates have landed before
 * the asserts. Downloads are checked under the app's files directory, and applied choices are read
 * back from the "myprefs" preferences or through SP_Helper.
 */
package com.belnofen.icallscreen;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.belnofen.icallscreen.activity.ButtonBGActivity;
import com.belnofen.icallscreen.activity.ButtonImagePreviewActivity;
import com.belnofen.icallscreen.activity.ButtonVideoPreviewActivity;
import com.belnofen.icallscreen.activity.CallSchedulerActivity;
import com.belnofen.icallscreen.activity.CallerPreviewActivity;
import com.belnofen.icallscreen.activity.CallscreenImagePreviewActivity;
import com.belnofen.icallscreen.activity.CallscreenVideoPreviewActivity;
import com.belnofen.icallscreen.activity.ChangeCallButtonActivity;
import com.belnofen.icallscreen.activity.KeypadActivity;
import com.belnofen.icallscreen.activity.KeypadButtonPreview;
import com.belnofen.icallscreen.activity.KeypadWallpaperPreviewActivity;
import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.activity.RingtoneActivity;
import com.belnofen.icallscreen.activity.SplashActivity;
import com.belnofen.icallscreen.activity.SuccessActivity;
import com.belnofen.icallscreen.activity.WallpaperActivity;
import com.belnofen.icallscreen.crop.CropActivity;
import com.belnofen.icallscreen.incall.CallScreenController;
import com.belnofen.icallscreen.model.ringtone.RingtoneDataItem;
import com.belnofen.icallscreen.service.CallService;
import com.belnofen.icallscreen.utils.Help;
import com.belnofen.icallscreen.utils.SP_Helper;
import com.belnofen.icallscreen.wallpaper.BackgroundFragment;
import com.belnofen.icallscreen.wallpaper.OnlineThemesFragment;
import com.belnofen.icallscreen.billing.PurchaseClient;
import com.belnofen.icallscreen.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import host.PhoneTelecom;
import host.ThemesServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The theme screens on the themes server's stand-in: lists load, items download into the app's files once and are
 * reused, previews show, apply stores the choice, and the keypad and the call screen show the applied style. The app stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    private Application app;
    private MainActivity main;
    private ThemesServer server;

    @Before
    public void startWithTheThemesServer() {
        app = RuntimeEnvironment.getApplication();
        // Marks everything as granted before any screen is built.
        UserOnGuide.hasGrantedEverything();
        HostPhone.install();
        // A media player that plays anything the server serves.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Started per test; `stopServer` stops it again after each test.
        server = ThemesServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets MainActivity's first loads post before a test starts opening screens from it.
        StartApp.settle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void videoThemeDownloadsOnceAppliesAndCarriesIntoTheCallButtonPreview() {
        WallpaperActivity screen = open(WallpaperActivity.class);
        OnlineThemesFragment videos = (OnlineThemesFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The served video list has two themes: row 0 is free and row 1 is premium.
        assertEquals(2, videos.themeList.size());
        row(videos.recyclerView, 1).findViewById(R.id.imageFour).performClick();
        // A tap on the locked row shows a dialog instead of downloading anything.
        assertTrue("the premium theme stays locked", ShadowDialog.getLatestDialog().isShowing());

        // The first tap on the free row downloads the video; `settle` waits until the file is
        // written.
        row(videos.recyclerView, 0).findViewById(R.id.imageFour).performClick();
        StartApp.settle();
        File video = new File(app.getFilesDir(), "theams/wave.mp4");
        // Equal lengths mean the whole served file was stored under theams/ in the app's files.
        assertEquals(new File(server.dir, "files/wave.mp4").length(), video.length());
        assertEquals("no download mark once it is here", View.GONE, row(videos.recyclerView, 0).findViewById(R.id.imageTwo).getVisibility());
        // Sets a known timestamp; a second download would rewrite the file and change it.
        video.setLastModified(1000);
        row(videos.recyclerView, 0).findViewById(R.id.imageFour).performClick();
        StartApp.settle();
        assertEquals("reused, not fetched again", 1000, video.lastModified());
        // The tap on a downloaded theme starts the video preview, which `follow` checks by class
        // name.
        CallscreenVideoPreviewActivity preview = follow(screen, CallscreenVideoPreviewActivity.class);
        preview.findViewById(R.id.tickbtnn12).performClick();
        StartApp.settle();
        // Applying stores the video's full path under "theamvideo".
        assertEquals(video.getPath(), prefs().getString("theamvideo", ""));
        assertEquals(SuccessActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());

        // A freshly opened screen reads the stored path back to mark the applied row.
        videos = (OnlineThemesFragment) open(WallpaperActivity.class).getSupportFragmentManager().getFragments().get(0);
        assertEquals("the applied theme is marked", View.VISIBLE, row(videos.recyclerView, 0).findViewById(R.id.imageOne).getVisibility());

        ChangeCallButtonActivity buttons = open(ChangeCallButtonActivity.class);
        // The first tap on the call-button row downloads it and the second, after `settle`, starts
        // its preview.
        row(buttons.recyclerView, 0).findViewById(R.id.container).performClick();
        StartApp.settle();
        row(buttons.recyclerView, 0).findViewById(R.id.container).performClick();
        // `peekNextStartedActivity` reads the intent without taking it, so `follow` below can
        // still consume it; "theampath" carries the applied video's base name, "wave" for
        // wave.mp4.
        assertEquals("wave", shadowOf(buttons).peekNextStartedActivity().getStringExtra("theampath"));
        follow(buttons, ButtonVideoPreviewActivity.class);
    }

    @Test
    public void photoBackgroundFromTheServerAndFromTheGallery() {
        WallpaperActivity screen = open(WallpaperActivity.class);
        BackgroundFragment photos = (BackgroundFragment) screen.getSupportFragmentManager().getFragments().get(1);
        // Five items: the gallery entry, the default, the two served images and the ad row.
        assertEquals("gallery, default, two images and the ad row", 5, photos.adapter.getItemCount());
        // The list gets an exact 300 by 100 size and a layout so it can scroll; scrolling 10,000
        // pixels reaches its end and asks for the next page.
        photos.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        photos.recyclerView.layout(0, 0, 300, 100);
        photos.recyclerView.scrollBy(0, 10_000);
        StartApp.settle();
        // Once the server has returned its last page, `canLoadMore` stays false.
        assertFalse("the server's list has ended: no more pages are asked for", photos.canLoadMore);
        // Row 2 is the first served image: the first tap downloads it and the second opens the
        // preview.
        row(photos.recyclerView, 2).findViewById(R.id.thumb).performClick();
        StartApp.settle();
        row(photos.recyclerView, 2).findViewById(R.id.thumb).performClick();
        CallscreenImagePreviewActivity preview = follow(screen, CallscreenImagePreviewActivity.class);
        assertTrue(preview.backgroundview.getDrawable() != null);
        preview.findViewById(R.id.tickbtnn12).performClick();
        // Served backgrounds are saved under "Theme Background"; applying writes the same path to
        // THEME_IMAGE and to "theamvideo".
        String blue = new File(app.getFilesDir(), "Theme Background/blue.jpg").getPath();
        assertEquals(blue, SP_Helper.getValueFromSharedprefrence(app, SP_Helper.THEME_IMAGE, ""));
        assertEquals(blue, prefs().getString("theamvideo", ""));

        // Row 0 is the gallery entry; it starts an ACTION_PICK for a result.
        row(photos.recyclerView, 0).findViewById(R.id.thumb).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returns a file Uri from the server's own files as the picked image, so the crop step has
        // a real image to read.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(media("green.png")));
        CropActivity crop = follow(screen, CropActivity.class);
        // Cropping starts the image preview, which is followed from the crop screen.
        crop.cropAndContinue();
        CallscreenImagePreviewActivity picked = follow(crop, CallscreenImagePreviewActivity.class);
        // The preview keeps the picked file's name and a path to a file that exists.
        assertEquals("green.png", picked.imageName);
        assertTrue(new File(picked.imagepath).isFile());
    }

    @Test
    public void callButtonDownloadsAndIsStoredForTheCallScreen() {
        ChangeCallButtonActivity screen = open(ChangeCallButtonActivity.class);
        // The server lists ten call-button styles, and row 1 is locked.
        assertEquals(10, screen.callButtons.size());
        assertEquals(View.VISIBLE, row(screen.recyclerView, 1).findViewById(R.id.lockIcon).getVisibility());
        row(screen.recyclerView, 1).findViewById(R.id.container).performClick();
        assertTrue("the premium style stays locked", ShadowDialog.getLatestDialog().isShowing());
        // Yes asks for a rewarded ad; none fills under Robolectric, so the lock icon stays.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesbuttonclick).performClick();
        StartApp.settle();
        assertEquals("no rewarded ad fills, so it stays locked", View.VISIBLE, row(screen.recyclerView, 1).findViewById(R.id.lockIcon).getVisibility());

        // Row 0's first tap downloads the style and the second, after `settle`, applies it.
        row(screen.recyclerView, 0).findViewById(R.id.container).performClick();
        StartApp.settle();
        row(screen.recyclerView, 0).findViewById(R.id.container).performClick();
        File answer = new File(app.getFilesDir(), "call_button/files/green.png");
        assertTrue(answer.isFile());
        // The answer icon is stored under "ansicon" and the reject icon under "reicon", both under
        // call_button/files.
        assertEquals(answer.getPath(), prefs().getString("ansicon", ""));
        assertEquals(new File(app.getFilesDir(), "call_button/files/red.png").getPath(), prefs().getString("reicon", ""));
        StartApp.settle();
        View applied = row(screen.recyclerView, 0);
        // A hidden premium badge means downloaded; a visible `downloadIcon` marks the applied
        // style.
        assertEquals("downloaded", View.GONE, applied.findViewById(R.id.premiumBadge).getVisibility());
        assertEquals("the applied style is marked", View.VISIBLE, applied.findViewById(R.id.downloadIcon).getVisibility());
        ButtonImagePreviewActivity preview = follow(screen, ButtonImagePreviewActivity.class);
        // The preview shows the answer layout; applying ends on SuccessActivity.
        assertEquals(View.VISIBLE, preview.answerLayout.getVisibility());
        preview.applyButton.performClick();
        StartApp.settle();
        assertEquals(SuccessActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAppliedCallButtonStyleShowsOnTheCallScreenOfARingingCall() throws Exception {
        ChangeCallButtonActivity screen = open(ChangeCallButtonActivity.class);
        // Downloads and applies style 0 as in the test above, before any call rings.
        row(screen.recyclerView, 0).findViewById(R.id.container).performClick();
        StartApp.settle();
        row(screen.recyclerView, 0).findViewById(R.id.container).performClick();
        PhoneTelecom telecom = PhoneTelecom.bind(Robolectric.buildService(CallService.class).create().get());
        // CallsTest rings an incoming call through the bound service and returns the call screen
        // opened for it.
        CallScreenController incoming = CallsTest.ringAndOpen(telecom, "+15557770000").incomingCallController;
        assertEquals(View.VISIBLE, incoming.iconButtonsLayout.getVisibility());
        // Compares the top-left pixel of the downloaded answer image with that of the bitmap the
        // answer icon shows.
        int green = BitmapFactory.decodeFile(new File(app.getFilesDir(), "call_button/files/green.png").getPath()).getPixel(0, 0);
        assertEquals("the downloaded answer button", green, ((BitmapDrawable) incoming.answerIcon.getDrawable()).getBitmap().getPixel(0, 0));

        // The scheduler screen is built directly with "screen" set to "ios", without an alarm.
        CallSchedulerActivity fakeCall = Robolectric.buildActivity(CallSchedulerActivity.class, new Intent(app, CallSchedulerActivity.class).putExtra("screen", "ios")).setup().get();
        assertEquals("a fake call is answered with the style's buttons", View.VISIBLE, fakeCall.answerButton.getVisibility());
        fakeCall.answerButton.performClick();
        assertEquals(View.VISIBLE, fakeCall.bottomLayout.getVisibility());
    }

    @Test
    public void aPaidUserFindsThePremiumStyleUnlocked() throws Exception {
        // The purchase JSON names `Constant.sku` with a token, and the signature is empty; it is
        // added before the splash so the splash's purchase check finds it.
        PurchaseClient.OWNED.add(new Purchase("{\"productId\":\"" + Constant.sku + "\",\"purchaseToken\":\"t1\"}", ""));
        try {
            // SplashActivity runs the purchase check, and `settle` lets its result post before the
            // screen is opened.
            Robolectric.buildActivity(SplashActivity.class).setup();
            StartApp.settle();
            ChangeCallButtonActivity screen = open(ChangeCallButtonActivity.class);
            assertEquals(View.GONE, row(screen.recyclerView, 1).findViewById(R.id.lockIcon).getVisibility());
        } finally {
            // OWNED is static, so it is cleared even when an assert fails; otherwise later tests
            // would see a paid user.
            PurchaseClient.OWNED.clear();
        }
    }

    @Test
    public void keypadButtonStyleDownloadsAppliesAndShowsOnTheKeypad() {
        ButtonBGActivity screen = open(ButtonBGActivity.class);
        // Four keypad button sets; row 3 is premium and locked.
        assertEquals(4, screen.itemList.size());
        assertEquals("the premium set stays locked", View.VISIBLE, row(screen.recyclerView, 3).findViewById(R.id.iv_premium_theme).getVisibility());
        // Tapping row 2's `dcv_premium_theme` downloads the set; tapping the row afterwards opens
        // its preview.
        row(screen.recyclerView, 2).findViewById(R.id.dcv_premium_theme).performClick();
        StartApp.settle();
        row(screen.recyclerView, 2).performClick();
        KeypadButtonPreview preview = follow(screen, KeypadButtonPreview.class);
        String set = preview.themePath;
        // The preview's `themePath` is the set's folder, which holds 12 files once downloaded.
        assertEquals(12, new File(set).list().length);
        preview.applyButton.performClick();
        // Applying stores that folder under CONSOLE.
        assertEquals(set, SP_Helper.getValueFromSharedprefrence(app, SP_Helper.CONSOLE, ""));

        // A new MainActivity reads CONSOLE when it is built; key one's top-left pixel must be
        // rgb(40, 90, 220).
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("key one wears the set's blue", Color.rgb(40, 90, 220), ((BitmapDrawable) again.keypadTab.keyOne.getBackground()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void keypadWallpaperDownloadsAppliesAndShowsOnTheKeypad() {
        KeypadActivity screen = open(KeypadActivity.class);
        // The same five-entry shape as the backgrounds list; row 4 is locked.
        assertEquals("gallery, default, two images and the ad row", 5, screen.wallpaperList.size());
        assertEquals("the premium one stays locked", View.VISIBLE, row(screen.recyclerView, 4).findViewById(R.id.lockIcon).getVisibility());
        // Row 2's first tap downloads the wallpaper and its second opens the preview.
        row(screen.recyclerView, 2).performClick();
        StartApp.settle();
        row(screen.recyclerView, 2).performClick();
        KeypadWallpaperPreviewActivity preview = follow(screen, KeypadWallpaperPreviewActivity.class);
        // Downloaded keypad wallpapers go under "Default Background", and the preview gets that
        // path as "image".
        String purple = new File(app.getFilesDir(), "Default Background/purple.jpg").getPath();
        assertEquals(purple, preview.getIntent().getStringExtra("image"));
        preview.applyButton.performClick();
        // Applying writes 2 under IDIOM and the wallpaper path under IMAGER.
        assertEquals(2, SP_Helper.getIntValueFromSharedprefrence(app, SP_Helper.IDIOM, 0));
        assertEquals(purple, SP_Helper.getValueFromSharedprefrence(app, SP_Helper.IMAGER, ""));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Glide loads off the main thread, so `settle` is needed before the keypad background
        // holds a BitmapDrawable.
        StartApp.settle();
        assertTrue("Glide put the wallpaper in", again.keypadTab.backgroundImage.getDrawable() instanceof BitmapDrawable);

        // The gallery row goes through pick and crop as on the backgrounds list; the cropped
        // result is named "Cropped Image".
        row(screen.recyclerView, 0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(media("white.png")));
        CropActivity crop = follow(screen, CropActivity.class);
        crop.cropAndContinue();
        assertEquals("Cropped Image", follow(crop, KeypadWallpaperPreviewActivity.class).getIntent().getStringExtra("name"));
    }

    @Test
    public void ringtonesAndTheCallerPreviewOpen() {
        RingtoneActivity ringtones = open(RingtoneActivity.class);
        // The first ringtone from the served list is "Chime".
        assertEquals("Chime", ((RingtoneDataItem) ringtones.jsonObjectList.get(0)).getName());
        // The caller preview only has to be built through `setup` without throwing.
        Robolectric.buildActivity(CallerPreviewActivity.class).setup();
    }

    @Test
    public void withTheServerDownTheListsStayEmptyAndShowTheirPlaceholders() {
        // Stopping the server before any screen opens makes every list request fail.
        server.stop();
        WallpaperActivity wallpapers = open(WallpaperActivity.class);
        OnlineThemesFragment videos = (OnlineThemesFragment) wallpapers.getSupportFragmentManager().getFragments().get(0);
        assertTrue(videos.themeList.isEmpty());
        // With no themes, the "show more" control stays gone, while the call-button and keypad
        // lists keep their shimmer placeholders visible.
        assertEquals(View.GONE, videos.showmore.getVisibility());
        ChangeCallButtonActivity buttons = open(ChangeCallButtonActivity.class);
        assertTrue(buttons.callButtons.isEmpty());
        assertEquals(View.VISIBLE, buttons.shimmerFrameLayout.getVisibility());
        KeypadActivity keypad = open(KeypadActivity.class);
        assertTrue(keypad.wallpaperList.isEmpty());
        assertEquals(View.VISIBLE, keypad.shimmerLayout.getVisibility());
    }

    /** Opens the screen as its settings entry does when online (Utils.checkConnection pings out, and can't here). */
    private <T extends Activity> T open(Class<T> screen) {
        // `Help.nextstep` starts the screen from main, and `follow` takes that intent.
        Help.nextstep(main, screen);
        return follow(main, screen);
    }

    /** Starts the screen that the activity asked for, which must be the given one. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Takes the next started intent off the activity's queue; with none it is null and
        // `getComponent` throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Builds the screen with the intent it was started with, so its extras reach it, then
        // settles its loads.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        StartApp.settle();
        return activity;
    }

    private android.content.SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, the app's own "myprefs" file.
        return app.getSharedPreferences("myprefs", 0);
    }

    private static Uri media(String name) {
        // The relative path is resolved against the working directory, the project root under
        // Maven.
        return Uri.fromFile(new File("stubs/themes-server/files/" + name).getAbsoluteFile());
    }

    private static View row(RecyclerView list, int position) {
        // Only bound rows have a holder; a position that is not laid out gives null, and
        // `itemView` then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
