package com.belnofen.icallscreen;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telecom.TelecomManager;

import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.activity.SplashActivity;
import com.belnofen.icallscreen.activity.WallpaperActivity;
import com.belnofen.icallscreen.utils.Help;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.belnofen.icallscreen.activity.CallscreenVideoPreviewActivity;
import com.belnofen.icallscreen.adapter.ThemeAdapter;
import com.belnofen.icallscreen.wallpaper.BackgroundFragment;
import com.belnofen.icallscreen.wallpaper.OnlineThemesFragment;

import android.net.Uri;
import android.provider.Settings;
import java.io.File;
import org.robolectric.shadows.ShadowMediaPlayer;

import host.ThemesServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    private Application app;
    private MainActivity main;
    private ThemesServer server;

    @Before
    public void startWithTheThemesServer() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        shadowOf(app).grantPermissions(SplashActivity.REQUIRED_PERMISSIONS_API33);
        shadowOf(app).grantPermissions(UserOnGuide.DIALER_ROLE_PERMISSIONS);
        ShadowSettings.setCanDrawOverlays(true);
        HostPhone.install();
        server = ThemesServer.start();
        Uri tone = Uri.fromFile(new File("stubs/themes-server/files/chime.wav").getAbsoluteFile());
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, tone.toString());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the screen as its settings entry does when online. */
    private <T extends Activity> T open(Class<T> screen) {
        Help.nextstep(main, screen);
        Intent intent = shadowOf(main).getNextStartedActivity();
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        StartApp.settle();
        return activity;
    }

    @Test
    public void wallpaper() {
        WallpaperActivity w = open(WallpaperActivity.class);
        OnlineThemesFragment videos = (OnlineThemesFragment) w.getSupportFragmentManager().getFragments().get(0);
        BackgroundFragment photos = (BackgroundFragment) w.getSupportFragmentManager().getFragments().get(1);
        System.out.println("themes " + videos.themeList.size() + " bgs " + photos.displayList);
        row(videos.recyclerView, 0).findViewById(R.id.imageFour).performClick();
        StartApp.settle();
        System.out.println("after download " + shadowOf(w).getNextStartedActivity() + " dialog " + ThemeAdapter.wallpaperDialog);
        row(videos.recyclerView, 0).findViewById(R.id.imageFour).performClick();
        Intent preview = shadowOf(w).getNextStartedActivity();
        System.out.println("preview " + preview + " " + preview.getExtras());
        CallscreenVideoPreviewActivity p = Robolectric.buildActivity(CallscreenVideoPreviewActivity.class, preview).setup().get();
        p.findViewById(R.id.tickbtnn12).performClick();
        StartApp.settle();
        System.out.println("stored " + app.getSharedPreferences("myprefs", 0).getAll().keySet() + " next " + shadowOf(p).getNextStartedActivity());
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
