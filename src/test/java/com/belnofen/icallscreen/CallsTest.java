package com.belnofen.icallscreen;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.telecom.Call;
import android.telecom.TelecomManager;

import com.belnofen.icallscreen.activity.CallScreenActivity;
import com.belnofen.icallscreen.activity.SplashActivity;
import com.belnofen.icallscreen.service.CallService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import host.PhoneTelecom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Calls: Telecom (PhoneTelecom over Robolectric's InCallService) hands CallService its calls; the screens act on them. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {

    private Application app;
    private CallService service;
    private PhoneTelecom telecom;

    @Before
    public void phoneWithTheAppAsDialer() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        shadowOf(app).grantPermissions(SplashActivity.REQUIRED_PERMISSIONS_API33);
        shadowOf(app).grantPermissions(UserOnGuide.DIALER_ROLE_PERMISSIONS);
        ShadowSettings.setCanDrawOverlays(true);
        HostPhone.install();
        HostPhone.fillWithSamples();
        service = Robolectric.buildService(CallService.class).create().get();
        telecom = PhoneTelecom.bind(service);
        StartApp.settle();
    }

    private Notification callNotification() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(4242);
    }

    @Test
    public void anIncomingCallRingsShowsTheCallerAndIsAnswered() throws Exception {
        String id = telecom.ring("+15550001111");
        StartApp.settle();
        Notification ring = callNotification();
        assertNotNull(ring);
        ring.fullScreenIntent.send();
        Intent open = shadowOf(app).getNextStartedActivity();
        CallScreenActivity screen = Robolectric.buildActivity(CallScreenActivity.class, open).setup().get();
        StartApp.settle();
        assertEquals("Alice Brown", screen.uiSingleLineText.getText().toString());
        screen.incomingCallController.answerButton.performClick();
        StartApp.settle();
        assertEquals(Call.STATE_ACTIVE, telecom.state(id));
    }
}
