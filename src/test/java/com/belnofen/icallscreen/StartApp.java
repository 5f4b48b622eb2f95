/*
 * Runs the app from a fresh start under Robolectric and records each screen it reaches. HostPhone
 * is installed and filled with samples, and ThemesServer is started before the launcher intent is
 * followed, so the app finds its data as it opens. `follow` builds each activity an intent names,
 * waits for the activity to start the next one, and saves a screenshot. The `screen` counter is
 * shared with the tab loop, so file numbers rise in visiting order. A guide screen is granted
 * everything and the launcher is followed a second time; a main screen is clicked through its
 * tabs, dials a number on the keypad and carries the call through PhoneTelecom's states.
 */
package com.belnofen.icallscreen;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.telecom.Call;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnofen.icallscreen.activity.GuideActivity;
import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.service.CallService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import host.PhoneTelecom;
import host.ThemesServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, under Robolectric: the Application, then the manifest's launcher activity and
 * every screen it hands on to; on the guide a user grants what it asks for, then the app is launched again.
 * Each screen is saved as target/screens/N-Name.png and its texts are printed.
 * Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {

    /**
     * Shared by `follow` and `start`; each save pre-increments it, so the first screenshot is
     * numbered 1.
     */
    private int screen;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // HostPhone is installed before its samples are added, and both happen before the first
        // activity is built.
        HostPhone.install();
        HostPhone.fillWithSamples();
        System.out.println("Themes server stand-in at " + ThemesServer.start().url);
        System.out.println("Application: " + app.getClass().getName());
        // Resolves the manifest's launcher activity; the same intent is followed again for the
        // second launch.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== First launch, nothing granted");
        // Holds the last activity reached, or null when the first named class is not in the build,
        // which makes both checks below false.
        Activity last = follow(launcher);
        if (last instanceof GuideActivity) {
            System.out.println("== The user grants the default-app role, the permissions and the overlay on the guide");
            UserOnGuide.grantEverything((GuideActivity) last);
            // The guide starts its next screen itself after the grants; following that intent
            // saves those screens too.
            follow(shadowOf(last).getNextStartedActivity());
            System.out.println("== Second launch, everything granted");
            last = follow(launcher);
        }
        if (last instanceof MainActivity) {
            System.out.println("== The user goes through the main screen's tabs");
            // The click handler is on each label's parent, so the parent is clicked; each of the
            // five tabs is saved after `settle`.
            for (int label : new int[]{R.id.favoritesLable, R.id.recentsLable, R.id.contactsLable, R.id.keyPadLabel, R.id.settingsLabel}) {
                ((View) last.findViewById(label).getParent()).performClick();
                settle();
                save(last, ++screen);
            }
            System.out.println("== On the keypad the user types 0 (long press: +) 1555000444, taps the matching contact and taps call");
            ((View) last.findViewById(R.id.keyPadLabel).getParent()).performClick();
            // Going by the printed step, a long press on zero enters the leading `+`.
            last.findViewById(R.id.key_zero).performLongClick();
            for (char digit : "1555000444".toCharArray()) {
                // Each digit key is found inside `dialpad_container` by a tag equal to its
                // character, for example tag "5" for the digit 5.
                last.findViewById(R.id.dialpad_container).findViewWithTag(String.valueOf(digit)).performClick();
            }
            settle();
            save(last, ++screen);
            // `button_call` and `button_message` show the contact that matches the typed digits;
            // tapping the match fills `number_field` with its number.
            TextView match = last.findViewById(R.id.button_call);
            System.out.println("Typed " + ((TextView) last.findViewById(R.id.number_field)).getText() + ", the keypad shows the match "
                    + match.getText() + " " + ((TextView) last.findViewById(R.id.button_message)).getText() + "; the user taps it");
            match.performClick();
            System.out.println("The number to dial: " + ((TextView) last.findViewById(R.id.number_field)).getText());
            last.findViewById(R.id.call_button).performClick();
            // Follows whatever the call button started before Telecom's shadow is read for the
            // placed call.
            follow(shadowOf(last).getNextStartedActivity());
            // `get(0)` throws if no outgoing call was recorded, which ends the run at this step.
            Uri placed = shadowOf(app.getSystemService(TelecomManager.class)).getAllOutgoingCalls().get(0).address;
            System.out.println("Telecom was asked to call: " + placed);
            System.out.println("== Telecom hands the call to the app's in-call service, dialing; the callee answers, then hangs up");
            // Binds the app's in-call service to PhoneTelecom, so calls added there reach the app
            // as Telecom would deliver them.
            PhoneTelecom telecom = PhoneTelecom.bind(Robolectric.buildService(CallService.class).create().get());
            // `getSchemeSpecificPart` drops the `tel:` scheme and `trim` removes surrounding
            // spaces; `dial` returns the id that `setState` needs.
            String call = telecom.dial(placed.getSchemeSpecificPart().trim());
            settle();
            // The in-call screen is started from the application context, so its intent is taken
            // from the application's shadow, not from the last activity.
            Activity callScreen = follow(shadowOf(app).getNextStartedActivity());
            telecom.setState(call, Call.STATE_ACTIVE);
            settle();
            save(callScreen, ++screen);
            telecom.setState(call, Call.STATE_DISCONNECTED);
            settle();
            // The screen started after the hang-up is also saved; with no such start, `follow`
            // returns at once.
            follow(shadowOf(app).getNextStartedActivity());
        }
    }

    /** Lets the app's background loads finish and posts their results. */
    static void settle() {
        // Ten rounds, each advancing the main looper by 200 ms of clock time and sleeping 50 ms of
        // real time so background threads can post: about 2 s of clock time in all.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Runs whatever was posted during the last sleep.
        ShadowLooper.idleMainLooper();
    }

    /** Starts the screen the intent names and each screen it hands on to; returns the last one. */
    private Activity follow(Intent intent) throws Exception {
        Activity activity = null;
        // Stops on a null intent and on an implicit intent with no component, such as a system
        // settings screen.
        while (intent != null && intent.getComponent() != null) {
            Class<?> type;
            try {
                // An unknown class ends the chain and returns the previous activity, which is null
                // when the very first one is missing.
                type = Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                System.out.println("The start stops here: " + intent.getComponent().getClassName()
                        + " is not in the build yet (see README).");
                return activity;
            }
            // `setup` takes the activity through create, start, post-create, resume and visible;
            // `asSubclass` throws if the named class is not an Activity.
            activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
            intent = null;
            // Polls up to 30 times with 100 ms sleeps, about 3 s of real time, for a next start;
            // the screenshot is taken after the wait so late loads are in it.
            for (int i = 0; i < 30 && intent == null; i++) {
                ShadowLooper.idleMainLooper();
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null) Thread.sleep(100);
            }
            save(activity, ++screen);
        }
        // Reached only when the chain ended on an intent without a component.
        if (intent != null) System.out.println("Hands on to a system screen: " + intent);
        return activity;
    }

    private static void save(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        // `createBitmap` rejects zero sizes, so a view that has not been laid out is drawn into a
        // 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens on the first save; later calls find it present.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName() + " -> " + file
                + "\n  texts:" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Skips invisible and gone views together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Appends each non-empty text in brackets, depth first in child order, for example `
        // [Favorites] [Call]`.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
