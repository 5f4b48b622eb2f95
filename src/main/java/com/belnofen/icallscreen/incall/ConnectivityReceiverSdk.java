// Library internals split out of ConnectivityReceiver: they need SDK classes that can't be had; left out of the build (see README)
package com.belnofen.icallscreen.incall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.play.core.install.zza;
import com.google.firebase.messaging.FirebaseMessaging;

import com.belnofen.icallscreen.ads.BroadcastHandler;
import com.belnofen.icallscreen.ads.CapabilitiesResolver;
import com.belnofen.icallscreen.ads.CapabilitiesTracker;
import com.belnofen.icallscreen.ads.DisplayInfoCallback;
import com.belnofen.icallscreen.ads.NetworkTypeObserver;
import com.belnofen.icallscreen.ads.OutputDevice;
import com.belnofen.icallscreen.ads.PlatformVersion;
import com.belnofen.icallscreen.ads.StatusHandler;
import com.belnofen.icallscreen.ads.TrackerOptions;
import com.belnofen.icallscreen.analytics.AnalyticsFlags;
import com.belnofen.icallscreen.analytics.AnalyticsLogger;
import com.belnofen.icallscreen.analytics.AnalyticsRuntime;
import com.belnofen.icallscreen.analytics.AnalyticsScheduler;
import com.belnofen.icallscreen.consent.DispatchRunnableSdk;
import com.belnofen.icallscreen.install.ListenerRegistry;
import com.belnofen.icallscreen.intents.IntentHandler;
import com.belnofen.icallscreen.listeners2.AppUpdateStateListener;
import com.belnofen.icallscreen.measurement.TriggerFlags;
import com.belnofen.icallscreen.messaging.SyncTask;
import com.belnofen.icallscreen.recycler.SpanSizeLookup;
import com.belnofen.icallscreen.updates.UpdateLogger;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Kinds 1 to 9 of ConnectivityReceiver: Firebase Messaging, Play Core install, media-player and
 * measurement receivers that were merged into it. The app registers none of them.
 */
public final class ConnectivityReceiverSdk extends BroadcastReceiver {

    /**
     * Holds the object the current kind works on, cast to a different type in each branch. Kind 1
     * sets it to null after one successful sync, which makes later broadcasts do nothing.
     */
    public Object target;

    /**
     * Chooses the branch in onReceive. Only kinds 1 and 9 are set by the constructors shown here.
     */
    public final int kind;

    public ConnectivityReceiverSdk() {
        super();
        // Kind 1 starts with a null target. target must be set to a SyncTask before
        // registerConnectivityReceiver, which casts it to reach the object it registers on.
        this.kind = 1;
    }

    public ConnectivityReceiverSdk(AnalyticsRuntime runtime) {
        super();
        // Kind 9 works on the given runtime, reading its logger, config and scheduler on each
        // broadcast.
        this.kind = 9;
        this.target = runtime;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Used only by kind 6. It stays 0 when there is no ConnectivityManager, when reading the
        // active network throws SecurityException, or for subtype 20 below SDK 29.
        int i = 0;
        switch (this.kind) {
            case 1:
                SyncTask syncTask = (SyncTask) this.target;
                // A null target, left by an earlier successful sync, makes this check fail. Repeat
                // broadcasts are therefore ignored.
                if (syncTask != null && syncTask.isConnected()) {
                    // Level 3 is Log.DEBUG, so the message is written only when debug logging is
                    // enabled for that tag.
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    SyncTask pendingTask = (SyncTask) this.target;
                    // The sync is scheduled with a delay of 0.
                    FirebaseMessaging.CoM4(pendingTask, 0L);
                    ((FirebaseMessaging) ((SyncTask) this.target).messaging).CoM4_2.unregisterReceiver(this);
                    this.target = null;
                }
                break;

            case 2:
                final ListenerRegistry registry = (ListenerRegistry) this.target;
                // A broadcast naming another package is only logged. Listeners are told only about
                // this app's own package.
                if (!context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                    registry.logger.log("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s", intent.getStringExtra("package.name"));
                } else {
                    registry.logger.log("List of extras in received intent:");
                    for (final String str : intent.getExtras().keySet()) {
                        registry.logger.log("Key: %s; value: %s", str, intent.getExtras().get(str));
                    }
                    final UpdateLogger logger = registry.logger;
                    logger.log("List of extras in received intent needed by fromUpdateIntent:");
                    logger.log("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0));
                    logger.log("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0));
                    // The install state is built from five extras. Missing numeric extras become 0
                    // or 0L, and a missing package name becomes null.
                    final zza installState = new zza(intent.getIntExtra("install.status", 0), intent.getLongExtra("bytes.downloaded", 0L), intent.getLongExtra("total.bytes.to.download", 0L), intent.getIntExtra("error.code", 0), intent.getStringExtra("package.name"));
                    logger.log("ListenerRegistryBroadcastReceiver.onReceive: %s", installState);
                    synchronized (registry) {
                        // The listeners are copied into a new set while the registry is locked, so
                        // the loop walks a snapshot. The callbacks still run while the lock is
                        // held.
                        final Iterator<AppUpdateStateListener> iterator = new HashSet<AppUpdateStateListener>(registry.listeners).iterator();
                        while (iterator.hasNext()) {
                            iterator.next().onStateUpdate(installState);
                        }
                    }
                }
                break;

            case 3:
                final SpanSizeLookup spanSizeLookup = (SpanSizeLookup) this.target;
                spanSizeLookup.refresh();
                break;

            case 4:
                BroadcastHandler broadcastHandler = (BroadcastHandler) this.target;

                broadcastHandler.onBroadcast();
                break;

            case 5:
                final StatusHandler statusHandler = (StatusHandler) this.target;
                // This kind ignores the intent entirely and always reports status 3 to its
                // handler.
                statusHandler.onStatus(3);
                break;

            case 6:
                final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                detectType:
                {
                    if (connectivityManager != null) {
                        final NetworkInfo activeNetworkInfo;
                        try {
                            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException ex) {
                            // When reading the active network is not permitted, the code stays 0.
                            break detectType;
                        }
                        // No active network, or one that is not connected, gives 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            i = 1;
                            break detectType;
                        }
                        final int type = activeNetworkInfo.getType();
                        // Types 0, 4 and 5 are mapped by subtype. For example, subtype 13 gives 5,
                        // subtypes 1 and 2 give 3, subtype 18 gives 2, and any unlisted subtype
                        // gives 6.
                        if (type == 0 || type == 4 || type == 5) {
                            switch (activeNetworkInfo.getSubtype()) {
                                case 13: {
                                    i = 5;
                                    break detectType;
                                }
                                case 20: {
                                    if (PlatformVersion.sdkInt >= 29) {
                                        i = 9;
                                    }
                                    break detectType;
                                }
                                case 1:
                                case 2: {
                                    i = 3;
                                    break detectType;
                                }
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17: {
                                    i = 4;
                                    break detectType;
                                }
                                case 18: {
                                    i = 2;
                                    break detectType;
                                }
                                default: {
                                    i = 6;
                                    break detectType;
                                }
                            }
                        } else if (type != 1) {
                            if (type != 6) {
                                if (type != 9) {
                                    i = 8;
                                    break detectType;
                                }
                                i = 7;
                                break detectType;
                            }
                        } else {
                            i = 2;
                            break detectType;
                        }
                        i = 5;
                    }
                }
                final NetworkTypeObserver observer = (NetworkTypeObserver) this.target;

                // On SDK 31 and above a code of 5 is not reported here. A DisplayInfoCallback
                // built on the observer is registered and then unregistered at once, and the break
                // skips the update below. Any RuntimeException on the way, including the one
                // raised when there is no telephony service, reports 5 instead.
                if (PlatformVersion.sdkInt >= 31 && i == 5) {
                    try {
                        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        if (telephonyManager == null) {
                            throw null;
                        }
                        final DisplayInfoCallback callback = new DisplayInfoCallback(observer);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                        break;
                    } catch (RuntimeException ex2) {
                        NetworkTypeObserver.updateNetworkType(observer, 5);
                        break;
                    }
                }
                // Every other case reports the computed code straight to the observer.
                NetworkTypeObserver.updateNetworkType(observer, i);
                break;

            case 7:
                // Skips the sticky broadcast replayed at registration, so only live changes update
                // the tracker.
                if (!this.isInitialStickyBroadcast()) {
                    final CapabilitiesTracker tracker = (CapabilitiesTracker) this.target;
                    // The capabilities are recomputed from this intent together with the tracker's
                    // own options and device.
                    tracker.update(CapabilitiesResolver.resolve(context, intent, (TrackerOptions) tracker.options, (OutputDevice) tracker.device));
                }
                break;

            case 8:

                // A null intent is ignored; every other intent is handed to the handler unchanged.
                if (intent != null) {
                    ((IntentHandler) this.target).handle(intent);
                    break;
                }
                break;

            case 9:
                final AnalyticsRuntime runtime = (AnalyticsRuntime) this.target;

                // A null intent, a null action and an unknown action each log a warning and stop,
                // and none of them reaches the scheduler.
                if (intent == null) {
                    AnalyticsRuntime.checkInitialized(runtime.logger);
                    runtime.logger.warnLog.log("App receiver called with null intent");
                    break;
                }
                final String action = intent.getAction();
                if (action == null) {
                    AnalyticsRuntime.checkInitialized(runtime.logger);
                    runtime.logger.warnLog.log("App receiver called with null action");
                    break;
                }
                if (!"com.google.android.gms.measurement.TRIGGERS_AVAILABLE".equals(action)) {
                    AnalyticsRuntime.checkInitialized(runtime.logger);
                    runtime.logger.warnLog.log("App receiver called with unknown action");
                    break;
                }
                TriggerFlags.ensureLoaded();

                // When the triggers flag is off, the broadcast is dropped without any log.
                if (!runtime.config.isEnabled(null, AnalyticsFlags.TRIGGERS_FLAG)) {
                    break;
                }

                final AnalyticsLogger runtimeLogger = runtime.logger;
                AnalyticsRuntime.checkInitialized(runtimeLogger);
                runtimeLogger.infoLog.log("App receiver notified triggers are available");
                final AnalyticsScheduler scheduler = runtime.scheduler;
                AnalyticsRuntime.checkInitialized(scheduler);
                // The follow-up work is posted to the runtime's scheduler as a kind-5
                // DispatchRunnableSdk aimed at the runtime, rather than being done inside
                // onReceive.
                final DispatchRunnableSdk dispatchRunnable = new DispatchRunnableSdk(5);
                dispatchRunnable.target = runtime;
                scheduler.post(dispatchRunnable);
                break;

        }
    }

    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        // Listens for connectivity changes on the same object that kind 1 unregisters from once
        // its sync has started.
        final IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((FirebaseMessaging) ((SyncTask) this.target).messaging).CoM4_2.registerReceiver(this, intentFilter);
    }
}
