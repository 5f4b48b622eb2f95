// Library internals split out of TaskRunner: they need SDK classes that can't be had; left out of the build (see README)
package com.belnofen.icallscreen.worker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzt;
import com.google.android.gms.ads.internal.zzu;

import com.belnofen.icallscreen.shared.ClientConnection;
import com.belnofen.icallscreen.shared.BillingClient;
import com.belnofen.icallscreen.shared.ContentQueue;
import com.belnofen.icallscreen.shared.BillingResult;
import com.belnofen.icallscreen.shared.PurchasesResponseListener;
import com.belnofen.icallscreen.shared.PurchaseUpdateListener;
import com.belnofen.icallscreen.shared.BillingResults;
import com.belnofen.icallscreen.recycler.BaseViewHolder;
import com.belnofen.icallscreen.recycler.ItemChangeAnimator;
import com.belnofen.icallscreen.recycler.ChangeAnimationListener;
import com.belnofen.icallscreen.recycler.ChangeInfo;
import com.belnofen.icallscreen.availability.ApiAvailability;
import com.belnofen.icallscreen.availability.ConnectionStatus;
import com.belnofen.icallscreen.apimanager.ApiManager;
import com.belnofen.icallscreen.apimanager.ApiClientHandle;
import com.belnofen.icallscreen.apimanager.ApiKey;
import com.belnofen.icallscreen.auth.AccountAccessor;
import com.belnofen.icallscreen.logging.ClearcutHolder;
import com.belnofen.icallscreen.content.ViewScanResult;
import com.belnofen.icallscreen.ads.BinderCreator;
import com.belnofen.icallscreen.ads.PlayerListener;
import com.belnofen.icallscreen.ads.BitmapReportBuilder;
import com.belnofen.icallscreen.ads.OverlayServiceConnection;
import com.belnofen.icallscreen.ads.ScreenshotReport;
import com.belnofen.icallscreen.ads.FutureList;
import com.belnofen.icallscreen.ads.PlayCoreLogger;
import com.belnofen.icallscreen.ads.FutureHelpers;
import com.belnofen.icallscreen.ads.MeasurementProxy;
import com.belnofen.icallscreen.ads.BaseProxy;
import com.belnofen.icallscreen.ads.PlayerEventDispatcher;
import com.belnofen.icallscreen.ads.ParcelHelper;
import com.belnofen.icallscreen.ads.LiteralByteData;
import com.belnofen.icallscreen.ads.AdapterTimeoutListener;
import com.belnofen.icallscreen.ads.ClearcutLoggerProxy;
import com.belnofen.icallscreen.ads.ByteDataOutputStream;
import com.belnofen.icallscreen.ads.Flag;
import com.belnofen.icallscreen.ads.ByteData;
import com.belnofen.icallscreen.ads.AdapterInitCallback;
import com.belnofen.icallscreen.ads.IClearcutLogger;
import com.belnofen.icallscreen.ads.AdapterInitializer;
import com.belnofen.icallscreen.ads.InitTaskHolder;
import com.belnofen.icallscreen.ads.TaskSource;
import com.belnofen.icallscreen.ads.ViewVisibilityTracker;
import com.belnofen.icallscreen.ads.Flags;
import com.belnofen.icallscreen.ads.AdapterConfig;
import com.belnofen.icallscreen.ads.MessageReceiver;
import com.belnofen.icallscreen.ads.VisibilityState;
import com.belnofen.icallscreen.ads.GassClient;
import com.belnofen.icallscreen.ads.Telemetry;
import com.belnofen.icallscreen.ads.ContentSnapshot;
import com.belnofen.icallscreen.ads.ActivityHolder;
import com.belnofen.icallscreen.ads.ExoPlayerAdapter;
import com.belnofen.icallscreen.ads.ActivityTracker;
import com.belnofen.icallscreen.ads.CombinedTask;
import com.belnofen.icallscreen.ads.AdapterInfo;
import com.belnofen.icallscreen.ads.ProtoBuilder;
import com.belnofen.icallscreen.ads.ContentFetchTask;
import com.belnofen.icallscreen.ads.CombinedFuture;
import com.belnofen.icallscreen.ads.ReportCallback;
import com.belnofen.icallscreen.ads.SessionInfo;
import com.belnofen.icallscreen.ads.MeasurementManagerProxy;
import com.belnofen.icallscreen.ads.RewardedLoadHandler;
import com.belnofen.icallscreen.ads.AttributionReporter;
import com.belnofen.icallscreen.ads.HtmlWebViewHolder;
import com.belnofen.icallscreen.ads.IMeasurementManager;
import com.belnofen.icallscreen.ads.AdEventListener;
import com.belnofen.icallscreen.ads.TelemetrySpan;
import com.belnofen.icallscreen.ads.BackgroundTask;
import com.belnofen.icallscreen.ads.ResultData;
import com.belnofen.icallscreen.ads.CuiEvent;
import com.belnofen.icallscreen.ads.LmdOverlayServiceProxy;
import com.belnofen.icallscreen.ads.ResultLock;
import com.belnofen.icallscreen.ads.EventPayload;
import com.belnofen.icallscreen.ads.LmdOverlayServiceStub;
import com.belnofen.icallscreen.ads.ILmdOverlayService;
import com.belnofen.icallscreen.ads.CuiMonitor;
import com.belnofen.icallscreen.ads.EventLogger;
import com.belnofen.icallscreen.ads.CuiEventSource;
import com.belnofen.icallscreen.ads.CuiEventProto;
import com.belnofen.icallscreen.ads.VisibilityTrackerRegistry;
import com.belnofen.icallscreen.ads.AdExecutors;
import com.belnofen.icallscreen.ads.EventQueue;
import com.belnofen.icallscreen.ads.LinkedCallback;
import com.belnofen.icallscreen.ads.SettableResult;
import com.belnofen.icallscreen.ads.CuiEventEnvelope;
import com.belnofen.icallscreen.ads.CuiBatch;
import com.belnofen.icallscreen.ads.MessageRelay;
import com.belnofen.icallscreen.ads.AdapterUnavailableException;
import com.belnofen.icallscreen.ads.CompletionCallback;
import com.belnofen.icallscreen.ads.ServiceCreator;
import com.belnofen.icallscreen.ads.AdapterEventReporter;
import com.belnofen.icallscreen.ads.ImageData;
import com.belnofen.icallscreen.ads.InterstitialLoadHandler;
import com.belnofen.icallscreen.ads.EventCodes;
import com.belnofen.icallscreen.ads.EventEntry;
import com.belnofen.icallscreen.ads.RemoteServiceManager;
import com.belnofen.icallscreen.ads.AppComponent;
import com.belnofen.icallscreen.ads.ErrorLogger;
import com.belnofen.icallscreen.ads.AdapterVersion;
import com.belnofen.icallscreen.ads.AdapterWrapper;
import com.belnofen.icallscreen.ads.ServiceDeathRecipient;
import com.belnofen.icallscreen.ads.DelayedReportTask;
import com.belnofen.icallscreen.analytics.AnalyticsApi;
import com.belnofen.icallscreen.appset.AppSetTask;
import com.belnofen.icallscreen.client.ApiClientBase;
import com.belnofen.icallscreen.component.ServiceComponent;
import com.belnofen.icallscreen.concurrent.FutureUtils;
import com.belnofen.icallscreen.dynamic.RemoteObjectWrapper;
import com.belnofen.icallscreen.executor.ThreadConfig;
import com.belnofen.icallscreen.function.ValueConsumer;
import com.belnofen.icallscreen.gass.SignalCallback;
import com.belnofen.icallscreen.holder.ValueHolder;
import com.belnofen.icallscreen.loader.AdLoadCallback;
import com.belnofen.icallscreen.measurement.MeasurementClient;
import com.belnofen.icallscreen.billingutil.ImmutableItems;
import com.belnofen.icallscreen.billingutil.DelegatingTask;
import com.belnofen.icallscreen.billingutil.BillingLogger;
import com.belnofen.icallscreen.billingutil.ProductList;
import com.belnofen.icallscreen.billingutil.ProductListWrapper;
import com.belnofen.icallscreen.scion.MeasurementLog;
import com.belnofen.icallscreen.scion.TriggerUri;
import com.belnofen.icallscreen.scion.MeasurementRuntime;
import com.belnofen.icallscreen.scion.MeasurementFlags;
import com.belnofen.icallscreen.scion.MeasurementService;
import com.belnofen.icallscreen.tasks.AppSetIdStore;
import com.belnofen.icallscreen.time.AppClock;
import com.belnofen.icallscreen.v7.CallHistoryLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every kind of TaskRunner but 4: Google Mobile Ads, Play Billing, Play Services, measurement, Play
 * Core and RecyclerView animator internals that were merged into it. The app posts none of them.
 */
public final class TaskRunnerSdk implements Runnable {
    /**
     * Argument for the branch chosen by kind; its type differs per kind, e.g. an IBinder for 28, a
     * JSON string for 21, a Bitmap for 14.
     */
    public final Object payload;
    /**
     * Object the branch acts on, cast per kind, e.g. a BillingClient for 1 and 2, a View for 10, a
     * Context for 13 and 27.
     */
    public final Object target;
    /**
     * Selects the branch in run() and toString(); 0 to 28 each have a case except 4, which falls
     * to the default branch along with any other value.
     */
    public final int kind;

    /**
     * Only stores the three values; a target or payload of the wrong type for kind shows up later
     * as a ClassCastException in run().
     */
    public TaskRunnerSdk(final Object target, final int kind, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 28: turns the payload binder into a service interface, installs it on the manager held
     * by the target connection, links the death recipient, then drains the tasks queued while
     * binding.
     */
    private final void connectBinder() {
        IBinder binder = (IBinder) this.payload;
        int marker = LmdOverlayServiceStub.marker;
        ILmdOverlayService service;
        if (binder == null) {
            service = null;
        } else {
            // queryLocalInterface returns an implementation when the binder lives in this process;
            // otherwise the proxy wraps the remote binder with the same descriptor string.
            IInterface local = binder.queryLocalInterface("com.google.android.play.core.lmd.protocol.ILmdOverlayService");
            service = local instanceof ILmdOverlayService ? (ILmdOverlayService) local
                    : new LmdOverlayServiceProxy(binder, "com.google.android.play.core.lmd.protocol.ILmdOverlayService");
        }
        OverlayServiceConnection connection = (OverlayServiceConnection) target;
        RemoteServiceManager manager = connection.manager;
        // The service is stored before linkToDeath and before the queue is drained, so the queued
        // tasks see the connected service.
        manager.service = service;
        ((PlayCoreLogger) manager.logger).debug("linkToDeath");
        try {
            IInterface bound = (IInterface) connection.manager.service;
            if (bound == null) {
                throw null;
            }
            // A RemoteException here, such as from a binder that has already died, is only logged;
            // binding still ends and the queue still runs.
            bound.asBinder().linkToDeath((ServiceDeathRecipient) connection.manager.deathRecipient, 0);
        } catch (RemoteException ex) {
            ((PlayCoreLogger) connection.manager.logger).error(ex, "linkToDeath failed");
        }
        RemoteServiceManager current = connection.manager;
        // Cleared before draining, so the manager no longer shows a bind in progress when the
        // queued tasks run.
        current.binding = false;
        // Run everything that was queued while the service was not yet connected.
        synchronized ((ArrayList) current.pendingTasks) {
            for (Runnable runnable : (ArrayList<Runnable>) connection.manager.pendingTasks) {
                runnable.run();
            }
            ((ArrayList) connection.manager.pendingTasks).clear();
        }
    }

    /**
     * Kind 21: parses the payload as a config response and starts one initialization per adapter
     * named under initializer_settings.config, then joins them through one combined future whose
     * completion callback receives the outer span. For example
     * {"initializer_settings":{"config":{"netA":{"data":[{"format":"banner","data":{"k":1}}]}}}}
     * starts netA with one AdapterConfig("banner", bundle k="1").
     */
    private final void initAdapters() {
        AdapterInitializer initializer = (AdapterInitializer) ((InitTaskHolder) target).initializer;
        String response = (String) this.payload;
        // The outer span covers the whole pass; on malformed JSON it is finished with the error in
        // the catch below, otherwise it goes to the completion callback.
        TelemetrySpan span = Telemetry.newSpan(initializer.context, 5);
        span.start();
        try {
            ArrayList futures = new ArrayList<>();
            // A missing key or a non-object at either level throws JSONException, which skips
            // every adapter and goes to the malformed-response branch.
            JSONObject config = new JSONObject(response).getJSONObject("initializer_settings").getJSONObject("config");
            Iterator<String> keys = config.keys();
            // JSONObject key order is not guaranteed, so adapters may start in any order.
            while (keys.hasNext()) {
                String adapterName = keys.next();
                TelemetrySpan adapterSpan = Telemetry.newSpan(initializer.context, 5);
                adapterSpan.start();
                adapterSpan.setName(adapterName);
                // One lock and one SettableResult per adapter, both shared by the timeout listener
                // and the init callback built below.
                Object lock = new Object();
                SettableResult result = new SettableResult();
                Flag timeoutFlag = Flags.ADAPTER_INIT_TIMEOUT_SECONDS;
                // The result is wrapped with a timeout whose seconds come from the
                // ADAPTER_INIT_TIMEOUT_SECONDS flag read via zzbe.zzc(), on the initializer's
                // scheduler; the wrapped future, not the raw result, is what gets collected.
                ObservableFuture timeoutFuture = FutureHelpers.withTimeout(result, (Long) zzbe.zzc().get(timeoutFlag),
                        TimeUnit.SECONDS, initializer.scheduler);
                initializer.statusReporter.recordAttempt(adapterName);
                initializer.tracker.recordAttempt(adapterName);
                ((AppClock) zzu.zzB()).getClass();
                // One start time from the monotonic elapsedRealtime clock is passed to both the
                // listener and the callback, so both get the same starting point.
                long startTime = SystemClock.elapsedRealtime();
                timeoutFuture.addListener(new AdapterTimeoutListener(startTime, result, initializer, adapterSpan, lock,
                        adapterName), initializer.callbackExecutor);
                futures.add(timeoutFuture);
                AdapterInitCallback callback = new AdapterInitCallback(startTime, result, initializer, adapterSpan, lock,
                        adapterName);
                // optJSONObject returns null when the adapter's value is missing or not an object;
                // the adapter is then still created, with an empty config list.
                JSONObject adapterJson = config.optJSONObject(adapterName);
                ArrayList adapterConfigs = new ArrayList<>();
                if (adapterJson != null) {
                    try {
                        JSONArray entries = adapterJson.getJSONArray("data");
                        for (int index = 0; index < entries.length(); index++) {
                            JSONObject entry = entries.getJSONObject(index);
                            // A missing format becomes "", a missing data object gives an empty
                            // Bundle, and every value is stored as a string, so a number 1 becomes
                            // "1".
                            String format = entry.optString("format", "");
                            JSONObject data = entry.optJSONObject("data");
                            Bundle bundle = new Bundle();
                            if (data != null) {
                                Iterator<String> dataKeys = data.keys();
                                while (dataKeys.hasNext()) {
                                    String key = dataKeys.next();
                                    bundle.putString(key, data.optString(key, ""));
                                }
                            }
                            adapterConfigs.add(new AdapterConfig(format, bundle));
                        }
                    } catch (JSONException ex) {
                        // Malformed adapter data keeps the entries read so far.
                    }
                }
                // Each adapter is first recorded with status 0 and an empty description, before
                // creation is tried.
                initializer.updateAdapterStatus(adapterName, 0, "", false);
                try {
                    // The factory gets an empty JSONObject, not adapterJson; the parsed configs
                    // travel to the background task instead, and initialization runs on
                    // backgroundExecutor, so this loop does not wait for any adapter.
                    AdapterWrapper adapter = initializer.adapterFactory.create(new JSONObject(), adapterName);
                    initializer.backgroundExecutor.execute(new BackgroundTask(initializer, adapterName, callback, adapter,
                            adapterConfigs));
                } catch (AdapterUnavailableException ex) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // When the factory cannot supply the adapter, the failure goes through the
                        // same callback a running adapter would use, with the message "Failed to
                        // create Adapter."; a RemoteException from it is only logged.
                        callback.onInitializationFailed("Failed to create Adapter.");
                    } catch (RemoteException remoteEx) {
                        zzm.zzh("", remoteEx);
                    }
                }
            }
            // The combined future spans one timeout-wrapped future per adapter; with an empty
            // config the list is empty.
            FutureList all = FutureList.copyOf(futures);
            CompletionCallback onComplete = new CompletionCallback(initializer, 3, span);
            Executor callbackExecutor = initializer.callbackExecutor;
            CombinedFuture combined = new CombinedFuture(all, false, false);
            // The CombinedTask, holding the completion callback and callbackExecutor, is attached
            // before start().
            combined.task = new CombinedTask(combined, onComplete, callbackExecutor);
            combined.start();
        } catch (JSONException ex) {
            // Reached only for the outer parse, since per-adapter data errors are caught inside
            // the loop. The failure is recorded on the tracker, queued as an "aaia" event with
            // reason MalformedJson when the reporting flag is on, sent to both error reporters,
            // and the outer span is finished as failed and handed to the CUI monitor.
            zze.zzb("Malformed CLD response", ex);
            initializer.tracker.recordFailure("MalformedJson");
            AdapterEventReporter reporter = initializer.statusReporter;
            // events is changed under the reporter's monitor, so other code synchronizing on the
            // reporter sees a consistent list.
            synchronized (reporter) {
                Flag reportFlag = Flags.ADAPTER_INIT_REPORTING;
                if ((Boolean) zzbe.zzc().get(reportFlag)) {
                    HashMap map = reporter.newParams();
                    map.put("action", "aaia");
                    map.put("aair", "MalformedJson");
                    reporter.events.add(map);
                }
            }
            initializer.errorReporter.reportError(ex);
            zzu.zzo().reportException("AdapterInitializer.updateAdapterStatus", ex);
            CuiMonitor monitor = initializer.cuiMonitor;
            span.setError(ex);
            span.setSuccess(false);
            monitor.record(span.finish());
        }
    }

    /**
     * Kind 26: the first call starts the monitor once; every call then appends the payload event,
     * if any, to the monitor's pending batch.
     */
    private final void initCuiMonitor() {
        CuiMonitor monitor = (CuiMonitor) target;
        CuiEvent event = (CuiEvent) this.payload;
        monitor.getClass();
        Object startLock;
        startLock = CuiMonitor.startLock;
        synchronized (startLock) {
            // started is set before the enabled check, so a monitor that is disabled on the first
            // call is never scheduled by later calls either.
            if (!monitor.started) {
                monitor.started = true;
                if (CuiMonitor.isEnabled()) {
                    readAppId: {
                        Exception error;
                        try {
                            zzu.zzp();
                            // A failure to read the app id is reported and appId keeps its
                            // previous value; the steps after the labeled block still run.
                            monitor.appId = zzt.zzp(monitor.context);
                            break readAppId;
                        } catch (RuntimeException ex) {
                            error = ex;
                        } catch (RemoteException ex) {
                            error = ex;
                        }
                        zzu.zzo().reportException("CuiMonitor.gettingAppIdFromManifest", error);
                    }
                    ApiAvailability availability = ApiAvailability.INSTANCE;
                    Context context = monitor.context;
                    availability.getClass();
                    monitor.apkVersion = ApiAvailability.getApkVersion(context);
                    Flag intervalFlag = Flags.CUI_MONITOR_INTERVAL_MS;
                    int intervalMs = (Integer) zzbe.zzc().get(intervalFlag);
                    Flag fixedDelayFlag = Flags.CUI_MONITOR_FIXED_DELAY;
                    // Fixed delay waits the interval after each run ends, while fixed rate spaces
                    // start times by the interval: with 60000 ms and a 2 s run, fixed delay starts
                    // at 60 s, 122 s, 184 s and fixed rate at 60 s, 120 s, 180 s.
                    if ((Boolean) zzbe.zzc().get(fixedDelayFlag)) {
                        ScheduledThreadPoolExecutor scheduler = AdExecutors.SCHEDULER;
                        long delay = intervalMs;
                        scheduler.scheduleWithFixedDelay(monitor, delay, delay, TimeUnit.MILLISECONDS);
                    } else {
                        ScheduledThreadPoolExecutor scheduler = AdExecutors.SCHEDULER;
                        long delay = intervalMs;
                        scheduler.scheduleAtFixedRate(monitor, delay, delay, TimeUnit.MILLISECONDS);
                    }
                }
            }
        }
        // A null payload only runs the start-up step; events are kept only while
        // CuiMonitor.isEnabled() is true, checked again on each call.
        if (CuiMonitor.isEnabled() && event != null) {
            Object eventLock;
            eventLock = CuiMonitor.eventLock;
            synchronized (eventLock) {
                // Both the count check and the add below happen under eventLock; with a limit of
                // 100 the event arriving at count 99 is kept and every later one is dropped while
                // the count stays at 100.
                int count = ((CuiBatch) monitor.batchBuilder.instance).getEventCount();
                Flag maxEventsFlag = Flags.CUI_MAX_EVENTS;
                // Events beyond the configured batch size are dropped.
                if (count < ((Integer) zzbe.zzc().get(maxEventsFlag)).intValue()) {
                    ProtoBuilder builder = CuiEventProto.newBuilder();
                    int type = event.type;
                    // Each setter is preceded by copyOnWrite(), the builder's step before its
                    // instance is changed; a new field needs the same pairing.
                    builder.copyOnWrite();
                    CuiEventProto.setType((CuiEventProto) builder.instance, type);
                    boolean succeeded = event.succeeded;
                    builder.copyOnWrite();
                    CuiEventProto.setSucceeded((CuiEventProto) builder.instance, succeeded);
                    long timestamp = event.timestamp;
                    builder.copyOnWrite();
                    CuiEventProto.setTimestamp((CuiEventProto) builder.instance, timestamp);
                    builder.copyOnWrite();
                    CuiEventProto.setPlatform((CuiEventProto) builder.instance);
                    String afmaVersion = monitor.versionInfo.afmaVersion;
                    builder.copyOnWrite();
                    CuiEventProto.setAfmaVersion((CuiEventProto) builder.instance, afmaVersion);
                    String appId = monitor.appId;
                    builder.copyOnWrite();
                    CuiEventProto.setAppId((CuiEventProto) builder.instance, appId);
                    String release = Build.VERSION.RELEASE;
                    builder.copyOnWrite();
                    CuiEventProto.setOsVersion((CuiEventProto) builder.instance, release);
                    int sdkInt = Build.VERSION.SDK_INT;
                    builder.copyOnWrite();
                    CuiEventProto.setSdkVersion((CuiEventProto) builder.instance, sdkInt);
                    int resultCode = event.resultCode;
                    builder.copyOnWrite();
                    CuiEventProto.setResultCode((CuiEventProto) builder.instance, resultCode);
                    int subType = event.subType;
                    builder.copyOnWrite();
                    CuiEventProto.setSubType((CuiEventProto) builder.instance, subType);
                    long apkVersion = monitor.apkVersion;
                    builder.copyOnWrite();
                    CuiEventProto.setApkVersion((CuiEventProto) builder.instance, apkVersion);
                    int sequence = event.sequence;
                    builder.copyOnWrite();
                    CuiEventProto.setSequence((CuiEventProto) builder.instance, sequence);
                    String requestId = event.requestId;
                    builder.copyOnWrite();
                    CuiEventProto.setRequestId((CuiEventProto) builder.instance, requestId);
                    String sessionId = event.sessionId;
                    builder.copyOnWrite();
                    CuiEventProto.setSessionId((CuiEventProto) builder.instance, sessionId);
                    String adapterClassName = event.adapterClassName;
                    builder.copyOnWrite();
                    CuiEventProto.setAdapterClassName((CuiEventProto) builder.instance, adapterClassName);
                    // The adapter version is looked up by class name in the registry; an unknown
                    // adapter, or one without a version, gives "".
                    AdapterInfo info = monitor.adapterRegistry.find(event.adapterClassName);
                    String adapterVersion;
                    AdapterVersion version;
                    if (info != null && (version = info.version) != null) {
                        adapterVersion = version.toString();
                    } else {
                        adapterVersion = "";
                    }
                    builder.copyOnWrite();
                    CuiEventProto.setAdapterVersion((CuiEventProto) builder.instance, adapterVersion);
                    String adUnitId = event.adUnitId;
                    builder.copyOnWrite();
                    CuiEventProto.setAdUnitId((CuiEventProto) builder.instance, adUnitId);
                    CuiEventSource source = event.source;
                    builder.copyOnWrite();
                    CuiEventProto.setSource((CuiEventProto) builder.instance, source);
                    String format = event.format;
                    builder.copyOnWrite();
                    CuiEventProto.setFormat((CuiEventProto) builder.instance, format);
                    String networkName = event.networkName;
                    builder.copyOnWrite();
                    CuiEventProto.setNetworkName((CuiEventProto) builder.instance, networkName);
                    String extra = event.extra;
                    builder.copyOnWrite();
                    CuiEventProto.setExtra((CuiEventProto) builder.instance, extra);
                    long latency = event.latency;
                    builder.copyOnWrite();
                    CuiEventProto.setLatency((CuiEventProto) builder.instance, latency);
                    Flag activeFlagsFlag = Flags.CUI_ACTIVE_FLAGS_ENABLED;
                    // activeFlags is attached only while CUI_ACTIVE_FLAGS_ENABLED is on.
                    if ((Boolean) zzbe.zzc().get(activeFlagsFlag)) {
                        List activeFlags = monitor.activeFlags;
                        builder.copyOnWrite();
                        CuiEventProto.setActiveFlags((CuiEventProto) builder.instance, activeFlags);
                    }
                    ProtoBuilder batchBuilder = monitor.batchBuilder;
                    // The finished event is wrapped in an envelope, and that envelope is appended
                    // to the monitor's shared batch builder, which the count check above reads.
                    ProtoBuilder envelopeBuilder = CuiEventEnvelope.newBuilder();
                    envelopeBuilder.copyOnWrite();
                    CuiEventEnvelope.setEvent((CuiEventEnvelope) envelopeBuilder.instance, (CuiEventProto) builder.build());
                    batchBuilder.copyOnWrite();
                    CuiBatch.addEvent((CuiBatch) batchBuilder.instance, (CuiEventEnvelope) envelopeBuilder.build());
                }
            }
        }
    }

    /**
     * Kind 0 gets a description built from a CallHistoryLoader seeded with TaskRunner's simple
     * name and 27, with the payload linked as a new tail node; every other kind uses
     * Object.toString().
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 0: {
                final CallHistoryLoader callHistoryLoader = new CallHistoryLoader(TaskRunner.class.getSimpleName(), 27);
                final LinkedCallback holder = new LinkedCallback();
                ((LinkedCallback) callHistoryLoader.tail).next = holder;
                // The new node is linked after the current tail before tail moves to it, keeping
                // the chain ordered.
                callHistoryLoader.tail = holder;
                holder.value = (LinkedCallback) this.payload;
                return callHistoryLoader.toString();
            }
        }
    }

    @Override
    public final void run() {
        // defaultResult is read only by kind 7, and context only by kind 10.
        int defaultResult = 0;
        Context context = null;
        switch (this.kind) {
            case 0: {
                // Kind 0: waits for the target future, then records the trigger URI on success;
                // the future's value is not used, only whether it completed.
                LinkedCallback callback = (LinkedCallback) this.payload;
                Future future = (Future) this.target;
                awaitResult: {
                    Throwable cause;
                    try {
                        // Blocks until the future completes. An ExecutionException is unwrapped to
                        // its cause; any other Throwable goes to onFailure unchanged, and the
                        // success path is skipped.
                        FutureUtils.getResult((ObservableFuture) future);
                        break awaitResult;
                    } catch (ExecutionException ex) {
                        cause = ex.getCause();
                    } catch (Throwable ex) {
                        cause = ex;
                    }
                    callback.onFailure(cause);
                    return;
                }
                MeasurementService service = (MeasurementService) callback.next;
                service.checkOnWorkerThread();
                boolean enabled = ((MeasurementRuntime) service.runtime).config.isEnabled(null,
                        MeasurementFlags.TRIGGER_URI_REGISTRATION);
                TriggerUri trigger = (TriggerUri) callback.value;
                // With trigger registration enabled, the trigger's timestamp is stored under its
                // sourceId in the saved map, replacing an earlier entry for the same id, and state
                // 1 is set; with it disabled nothing is stored and the log line comes after
                // processNextTrigger. registering is cleared before processNextTrigger in both
                // branches.
                if (enabled) {
                    ServiceComponent component = (MeasurementService) callback.next;
                    SparseArray array = component.getStorage().readTriggerUris();
                    array.put(trigger.sourceId, trigger.timestamp);
                    component.getStorage().saveTriggerUris(array);
                    service.registering = false;
                    service.registrationState = 1;
                    MeasurementLog log = service.getLog();
                    String uri = trigger.uri;
                    log.verbose.log(uri, "Successfully registered trigger URI");
                    service.processNextTrigger();
                } else {
                    service.registering = false;
                    service.processNextTrigger();
                    MeasurementLog log = service.getLog();
                    String uri = trigger.uri;
                    log.verbose.log(uri, "registerTriggerAsync ran. uri");
                }
                return;
            }
            case 1: {
                // Kind 1: answers the payload listener with SERVICE_TIMEOUT and an empty immutable
                // item list, after logging that result with codes 24 and 9.
                BillingClient client = (BillingClient) this.target;
                client.getClass();
                BillingResult result = BillingResults.SERVICE_TIMEOUT;
                client.logResult(24, 9, result);
                ProductList products = ProductListWrapper.EMPTY;
                ImmutableItems items = ImmutableItems.EMPTY;
                ((PurchasesResponseListener) this.payload).onResponse(result, items);
                return;
            }
            case 2: {
                // Kind 2: passes the payload result to the broadcast manager's purchase listener
                // with a null purchase list; without a listener the result is only logged as a
                // warning.
                BillingClient client = (BillingClient) this.target;
                BillingResult result = (BillingResult) this.payload;
                if ((PurchaseUpdateListener) client.broadcastManager.listener != null) {
                    ((PurchaseUpdateListener) client.broadcastManager.listener).onPurchasesUpdated(result, null);
                } else {
                    BillingLogger.warn("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 3: {
                // Kind 3: starts the change animations for a batch of ChangeInfo entries, then
                // removes the batch from the animator's pendingChanges.
                ArrayList changes = (ArrayList) this.target;
                Iterator iterator = changes.iterator();
                ItemChangeAnimator animator;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // Read on every pass, including the last one where hasNext is false, so
                    // animator is set for the cleanup below even when the list is empty.
                    animator = (ItemChangeAnimator) this.payload;
                    if (!hasNext) {
                        break;
                    }
                    ChangeInfo change = (ChangeInfo) iterator.next();
                    animator.getClass();
                    BaseViewHolder oldHolder = change.oldHolder;
                    View oldView;
                    if (oldHolder == null) {
                        oldView = null;
                    } else {
                        oldView = oldHolder.itemView;
                    }
                    BaseViewHolder newHolder = change.newHolder;
                    View newView;
                    if (newHolder != null) {
                        newView = newHolder.itemView;
                    } else {
                        newView = null;
                    }
                    ArrayList running = animator.changeAnimations;
                    long duration = animator.changeDuration;
                    // The old view moves by the change's offset while fading to 0: fromX 0 and toX
                    // 120 give translationX 120. Its holder is added to changeAnimations before
                    // the animation starts.
                    if (oldView != null) {
                        ViewPropertyAnimator oldAnimation = oldView.animate().setDuration(duration);
                        running.add(change.oldHolder);
                        oldAnimation.translationX(change.toX - change.fromX);
                        oldAnimation.translationY(change.toY - change.fromY);
                        ViewPropertyAnimator fadeOut = oldAnimation.alpha(0.0F);
                        ChangeAnimationListener listener = new ChangeAnimationListener(animator, change, oldAnimation,
                                oldView, 0);
                        fadeOut.setListener(listener).start();
                    }
                    // The new view animates from whatever translation it has back to 0 and up to
                    // alpha 1 over the same duration; the last listener argument, 0 for old and 1
                    // for new, tells the two listeners apart.
                    if (newView != null) {
                        ViewPropertyAnimator newAnimation = newView.animate();
                        running.add(change.newHolder);
                        newAnimation.translationX(0.0F).translationY(0.0F).setDuration(duration).alpha(1.0F)
                                .setListener(new ChangeAnimationListener(animator, change, newAnimation, newView, 1))
                                .start();
                    }
                }
                // A null old or new holder only skips that half of a change; the batch is emptied
                // before it is removed from pendingChanges.
                changes.clear();
                animator.pendingChanges.remove(changes);
                return;
            }
            // Kind 5: stores the payload as the holder's value.
            case 5:
                ((ValueHolder) this.target).value = this.payload;
                return;
            case 6: {
                // Kind 6: runs the target runnable under the payload's config. With strictMode on,
                // network access on this thread kills the process, and the policy stays on this
                // thread after the runnable returns. Any Throwable from the runnable goes to the
                // config's errorHandler instead of propagating.
                final ThreadConfig config = (ThreadConfig) this.payload;
                if (config.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.target).run();
                } catch (final Throwable ex) {
                    config.errorHandler.handleError(ex);
                }
                return;
            }
            case 7: {
                // Kind 7: applies a connection result to the client whose handle is registered
                // under the connection's apiKey; an unregistered key makes it a no-op.
                final ClientConnection connection = (ClientConnection) this.payload;
                ApiClientHandle handle = (ApiClientHandle) ((ApiManager) connection.apiManager).clients
                        .get((ApiKey) connection.apiKey);
                if (handle != null) {
                    ConnectionStatus status = (ConnectionStatus) this.target;
                    // Success means error code 0; any other code is passed unchanged to the
                    // handle's onConnectionFailed.
                    if ((status.errorCode == 0 ? 1 : defaultResult) != 0) {
                        connection.connected = true;
                        ApiClientBase client = (ApiClientBase) connection.client;
                        // A client that needs sign-in asks for its service only when an account
                        // accessor is present, using the connection's scopes; otherwise it uses
                        // the client's default scopes and no account.
                        if (client.requiresSignIn()) {
                            if (connection.connected) {
                                AccountAccessor accessor = (AccountAccessor) connection.accountAccessor;
                                if (accessor != null) {
                                    client.getRemoteService(accessor, (Set) connection.scopes);
                                }
                            }
                        } else {
                            try {
                                client.getRemoteService(null, client.getDefaultScopes());
                            } catch (final SecurityException ex) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", ex);
                                client.disconnect("Failed to get service from broker.");
                                handle.onConnectionFailed(new ConnectionStatus(10), null);
                            }
                        }
                    } else {
                        handle.onConnectionFailed(status, null);
                    }
                }
                return;
            }
            // Kind 8: hands the payload to the consumer target.
            case 8:
                ((ValueConsumer) this.target).accept(this.payload);
                return;
            case 9: {
                // Kind 9: queues the payload result as event 25 on the store's event queue and
                // flushes at once.
                final AppSetIdStore appSetIdStore = (AppSetIdStore) this.target;
                appSetIdStore.getClass();
                int code = EventCodes.INIT;
                EventQueue queue = ((AppComponent) appSetIdStore.component).services.eventQueue;
                queue.enqueue(25, new EventEntry((ResultData) this.payload));
                queue.flush();
                return;
            }
            case 10: {
                // Kind 10: scans the target view's text and web views into a new snapshot and
                // queues it when it holds content.
                ContentFetchTask fetchTask = (ContentFetchTask) this.payload;
                View view = (View) this.target;
                fetchTask.getClass();
                try {
                    ContentSnapshot snapshot = new ContentSnapshot(fetchTask.textLimit, fetchTask.textThreshold,
                            fetchTask.minLength, fetchTask.maxWebViews, fetchTask.sampleSize, fetchTask.hashSize,
                            fetchTask.shingleLength, fetchTask.webViewLimit);
                    ActivityTracker tracker = zzu.zzb();
                    // The current activity's context is read under the tracker lock; with no
                    // activity holder the skip-tag check below is skipped and the view is scanned
                    // anyway.
                    synchronized (tracker.lock) {
                        ActivityHolder holder = tracker.holder;
                        if (holder != null) {
                            context = holder.context;
                        }
                    }
                    // Views tagged with the skip tag are not fetched again.
                    if (context != null && !TextUtils.isEmpty(fetchTask.skipTag)) {
                        Resources resources = context.getResources();
                        Flag tagFlag = Flags.CONTENT_TAG_RESOURCE_NAME;
                        // The tag key is the id resource whose name comes from
                        // CONTENT_TAG_RESOURCE_NAME, looked up in the activity's package.
                        String tag = (String) view.getTag(resources.getIdentifier((String) zzbe.zzc().get(tagFlag), "id",
                                context.getPackageName()));
                        if (tag != null && tag.equals(fetchTask.skipTag)) {
                            return;
                        }
                    }
                    ViewScanResult result = fetchTask.scanView(view, snapshot);
                    snapshot.finish();
                    // Views with neither text nor web views queue nothing. With web views the
                    // snapshot is added directly; without them it is added only when contentLength
                    // is nonzero and no equal snapshot is already queued. So 2 text views with
                    // contentLength 0 are dropped, while 1 web view is queued even if an equal
                    // snapshot is present.
                    if (result.textViewCount != 0 || result.webViewCount != 0) {
                        int webViews = result.webViewCount;
                        checkQueue: {
                            if (webViews == 0) {
                                if (snapshot.contentLength == 0) {
                                    return;
                                }
                            } else if (webViews != 0) {
                                break checkQueue;
                            }
                            ContentQueue queue = fetchTask.queue;
                            Object queueLock;
                            queueLock = queue.lock;
                            synchronized (queueLock) {
                                if (((LinkedList) queue.items).contains(snapshot)) {
                                    return;
                                }
                            }
                        }
                        fetchTask.queue.add(snapshot);
                    }
                } catch (Exception ex) {
                    zzm.zzh("Exception in fetchContentOnUIThread", ex);
                    zzu.zzo().reportException("ContentFetchTask.fetchContent", ex);
                }
                return;
            }
            case 11: {
                // Kind 11: with CLEARCUT_LOGGING_ENABLED on, loads the remote clearcut logger into
                // the holder and initializes it with the wrapped payload context.
                Flag clearcutFlag = Flags.CLEARCUT_LOGGING_ENABLED;
                boolean clearcutEnabled = (Boolean) zzbe.zzc().get(clearcutFlag);
                final ClearcutHolder holder = (ClearcutHolder) this.target;
                final Context appContext = (Context) this.payload;
                if (clearcutEnabled) {
                    try {
                        holder.logger = (IClearcutLogger) zzq.zzb(appContext,
                                "com.google.android.gms.ads.clearcut.DynamiteClearcutLogger", new BinderCreator(22));
                        RemoteObjectWrapper wrapper = new RemoteObjectWrapper(appContext);
                        ((ClearcutLoggerProxy) (IClearcutLogger) holder.logger).init(wrapper);
                        // loaded is set only after init succeeds; any of the three caught failures
                        // leaves it as it was and only logs.
                        holder.loaded = true;
                    } catch (zzp | RemoteException | NullPointerException ex) {
                        zzm.zze("Cannot dynamite load clearcut");
                    }
                }
                return;
            }
            // Kind 12: loads the payload string as an HTML page into the holder's web view, with
            // UTF-8 encoding.
            case 12:
                ((HtmlWebViewHolder) this.target).webView.loadData((String) this.payload, "text/html", "UTF-8");
                return;
            case 13: {
                // Kind 13: flags are initialized from the target context before any flag is read
                // here.
                final Context appContext = (Context) this.target;
                Flags.initialize(appContext);
                Flag disabledFlag = Flags.MEASUREMENT_INIT_DISABLED;
                if (!(Boolean) zzbe.zzc().get(disabledFlag)) {
                    final Bundle bundle = new Bundle();
                    Flag measurementFlag = Flags.MEASUREMENT_ENABLED;
                    bundle.putBoolean("measurementEnabled", (Boolean) zzbe.zzc().get(measurementFlag));
                    Flag denyStorageFlag = Flags.DENY_STORAGE_CONSENT;
                    // When DENY_STORAGE_CONSENT is on, both ad_storage and analytics_storage are
                    // set to "denied" in the bundle passed to the measurement client.
                    if ((Boolean) zzbe.zzc().get(denyStorageFlag)) {
                        bundle.putString("ad_storage", "denied");
                        bundle.putString("analytics_storage", "denied");
                    }
                    // The payload string is the fourth getInstance argument, after the "FA-Ads"
                    // and "am" strings.
                    AnalyticsApi api = MeasurementClient.getInstance(appContext, "FA-Ads", "am", (String) this.payload,
                            bundle).api;
                    Exception error;
                    try {
                        IMeasurementManager manager = (IMeasurementManager) zzq.zzb(appContext,
                                "com.google.android.gms.ads.measurement.DynamiteMeasurementManager", new ServiceCreator(3));
                        RemoteObjectWrapper wrapper = new RemoteObjectWrapper(appContext);
                        MeasurementProxy proxy = new MeasurementProxy(api);
                        BaseProxy binderProxy = (MeasurementManagerProxy) manager;
                        // The parcel carries the wrapped context binder and then the measurement
                        // proxy binder, in that order, and is sent with transactOneway and code 2.
                        Parcel parcel = binderProxy.obtainParcel();
                        ParcelHelper.writeStrongBinder(parcel, wrapper);
                        ParcelHelper.writeStrongBinder(parcel, proxy);
                        binderProxy.transactOneway(2, parcel);
                        return;
                    } catch (zzp ex) {
                        error = ex;
                    } catch (NullPointerException ex) {
                        error = ex;
                    } catch (RemoteException ex) {
                        error = ex;
                    }
                    // Any of the three caught failures is logged once with the shared message;
                    // nothing is retried.
                    zzm.zzl("#007 Could not call remote method.", error);
                }
                return;
            }
            case 14: {
                // Kind 14: compresses the payload bitmap to PNG and stores it as the report's
                // screenshot; PNG is lossless, so the quality argument of 0 has no effect.
                final BitmapReportBuilder report = (BitmapReportBuilder) this.target;
                final Bitmap bitmap = (Bitmap) this.payload;
                report.getClass();
                LiteralByteData empty = ByteData.EMPTY;
                ByteDataOutputStream stream = new ByteDataOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                // Compression runs before the lock, so the lock is held only while the image and
                // report builders are updated.
                synchronized (report.lock) {
                    ProtoBuilder reportBuilder = report.reportBuilder;
                    ProtoBuilder imageBuilder = ImageData.newBuilder();
                    ByteData bytes = stream.toByteData();
                    imageBuilder.copyOnWrite();
                    ImageData.setData((ImageData) imageBuilder.instance, bytes);
                    imageBuilder.copyOnWrite();
                    ImageData.setPngFormat((ImageData) imageBuilder.instance);
                    imageBuilder.copyOnWrite();
                    ImageData.setDefaultType((ImageData) imageBuilder.instance);
                    ImageData image = (ImageData) imageBuilder.build();
                    reportBuilder.copyOnWrite();
                    ScreenshotReport.setScreenshot((ScreenshotReport) reportBuilder.instance, image);
                }
                return;
            }
            case 15: {
                // Kind 15: forwards the payload text as the extra of an "error" event, and does
                // nothing when no listener is set.
                final PlayerListener listener = ((ExoPlayerAdapter) this.target).listener;
                if (listener != null) {
                    ((PlayerEventDispatcher) listener).dispatchEvent("error", "what", "ExoPlayerAdapter error", "extra",
                            (String) this.payload);
                }
                return;
            }
            // Kind 16: delivers the payload message to the receiver.
            case 16:
                ((MessageReceiver) this.target).receive((String) this.payload);
                return;
            case 17:
                // Kind 17: wraps the payload runnable with its task source and 15, and hands it to
                // the shared background executor.
                AdExecutors.BACKGROUND.execute(new DelegatingTask((TaskSource) this.target, 15, (Runnable) this.payload));
                return;
            case 18: {
                // Kind 18: logs the payload error through a logger chosen by the
                // ATTRIBUTION_REPORTING_UNSAMPLED flag; a new logger is created on each run and
                // stored in the matching field, and the tag names the chosen path.
                final AttributionReporter reporter = (AttributionReporter) this.target;
                reporter.getClass();
                Flag unsampledFlag = Flags.ATTRIBUTION_REPORTING_UNSAMPLED;
                boolean unsampled = (Boolean) zzbe.zzc().get(unsampledFlag);
                Throwable error = (Throwable) this.payload;
                Context reporterContext = reporter.context;
                ErrorLogger logger;
                String tag;
                if (unsampled) {
                    logger = RemoteServiceManager.createLogger(reporterContext);
                    reporter.logger = logger;
                    tag = "AttributionReporting.getUpdatedUrlAndRegisterSource";
                } else {
                    logger = RemoteServiceManager.createSampledLogger(reporterContext);
                    reporter.sampledLogger = logger;
                    tag = "AttributionReportingSampled.getUpdatedUrlAndRegisterSource";
                }
                logger.log(tag, error);
                return;
            }
            case 19: {
                // Kind 19: delivers one event; a Throwable from the listener is reported and
                // logged here and goes no further.
                final AdEventListener listener = (AdEventListener) this.target;
                final Object event = this.payload;
                try {
                    listener.onEvent(event);
                } catch (final Throwable t) {
                    zzu.zzo().reportThrowable("EventEmitter.notify", t);
                    zze.zzb("Event emitter exception.", t);
                }
                return;
            }
            // Kind 20: forwards the payload to the relay's handler.
            case 20:
                ((MessageRelay) this.target).handler.onMessage((String) this.payload);
                return;
            case 21:
                this.initAdapters();
                return;
            case 22: {
                // Kind 22: reports the payload view as not visible only when visibility tracking
                // is on, telemetry is initialized and the tracker has not been released.
                Flag visibilityFlag = Flags.VISIBILITY_TRACKING_ENABLED;
                if ((Boolean) zzbe.zzc().get(visibilityFlag) && Telemetry.state.initialized) {
                    final VisibilityState notVisible = VisibilityState.NOT_VISIBLE;
                    final ViewVisibilityTracker tracker = (ViewVisibilityTracker) this.target;
                    if (!tracker.released) {
                        tracker.reporter.reportVisibility((View) this.payload, notVisible);
                    }
                }
                return;
            }
            case 23: {
                // Kind 23: stops every registered tracker, then hands the payload callback to a
                // DelayedReportTask that a new Timer runs once after 1000 ms; the timer is passed
                // to that task too.
                final VisibilityTrackerRegistry registry = (VisibilityTrackerRegistry) this.target;
                for (ViewVisibilityTracker tracker : (Collection<ViewVisibilityTracker>) ((HashMap) registry.trackers)
                        .values()) {
                    tracker.stop();
                }
                Timer timer = new Timer();
                timer.schedule(new DelayedReportTask(registry, (ReportCallback) this.payload, timer), 1000L);
                return;
            }
            // Kinds 24 and 25 pass the payload error to the load listener of the interstitial or
            // rewarded handler that owns the callback.
            case 24:
                ((InterstitialLoadHandler) ((AdLoadCallback) this.target).owner).listener
                        .onLoadFailed((com.google.android.gms.ads.internal.client.zze) this.payload);
                return;
            case 25:
                ((RewardedLoadHandler) ((AdLoadCallback) this.target).owner).listener
                        .onLoadFailed((com.google.android.gms.ads.internal.client.zze) this.payload);
                return;
            case 26:
                initCuiMonitor();
                return;
            case 27: {
                // Kind 27: creates a client from the target context with the name "GLAS" and hands
                // it to the payload callback.
                GassClient client = GassClient.create((Context) this.target, "GLAS");
                ((SignalCallback) this.payload).onClientReady(client);
                return;
            }
            case 28:
                connectBinder();
                return;
            default: {
                // Default branch, taken by kind 4 and any kind outside 0 to 28: logs event 1013
                // with an EventPayload(12) under the logger's wrapped session.
                final AppSetTask task = (AppSetTask) this.target;
                final ResultLock lock = (ResultLock) this.payload;
                task.getClass();
                synchronized (lock) {}
                int code = EventCodes.INIT;
                EventLogger logger = ((AppComponent) task.component).services.eventLogger;
                logger.log(logger.wrap((SessionInfo) logger.config.session), 1013, new EventPayload(12));
                return;
            }
        }
    }
}
