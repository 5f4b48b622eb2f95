// Library internals split out of BackgroundTask (the consent SDK): they need SDK classes that can't be had; left out of the build (see README). The stand-in stubs/java/com/belnofen/icallscreen/ads/BackgroundTask.java takes its place.
package com.belnofen.icallscreen.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.internal.util.client.zzm;
import com.belnofen.icallscreen.analytics.RemoteService;
import com.belnofen.icallscreen.analytics.ServiceClient;
import com.belnofen.icallscreen.analytics.ServiceRequestInfo;
import com.belnofen.icallscreen.analytics.ServiceUtils;
import com.belnofen.icallscreen.callback.IntCallback;
import com.belnofen.icallscreen.common.ObjectChecks;
import com.belnofen.icallscreen.consent.ConsentConfig;
import com.belnofen.icallscreen.consent.DeviceIds;
import com.belnofen.icallscreen.consent.ExecutorHolder;
import com.belnofen.icallscreen.consent.FormConfig;
import com.belnofen.icallscreen.consent.FormException;
import com.belnofen.icallscreen.consent.FormSlot;
import com.belnofen.icallscreen.consent.Preferences;
import com.belnofen.icallscreen.dispatch.DispatchRunnable;
import com.belnofen.icallscreen.errors.RemoteCallException;
import com.belnofen.icallscreen.foreground.ForegroundIntents;
import com.belnofen.icallscreen.futures.Cancellation;
import com.belnofen.icallscreen.futures.ResultFuture;
import com.belnofen.icallscreen.indicator.DotsIndicatorController;
import com.belnofen.icallscreen.listeners.ConsentUpdateListener;
import com.belnofen.icallscreen.params.SubscriptionUpdateParams;
import com.belnofen.icallscreen.processor.DefaultForegroundProcessor;
import com.belnofen.icallscreen.requests.RequestBuilder;
import com.belnofen.icallscreen.results.ResultHolder;
import com.belnofen.icallscreen.tasks.ConsentRequestTask;
import com.belnofen.icallscreen.threads.ThreadRunnable;
import com.belnofen.icallscreen.transport.RequestClient;
import com.belnofen.icallscreen.work.ForegroundUpdater;
import com.belnofen.icallscreen.worker.ForegroundNotification;
import com.belnofen.icallscreen.worker.WorkStates;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class BackgroundTaskSdk implements Runnable {
    // Selects the task run() performs; the other fields are its arguments.
    public final int kind;
    /**
     * Holds the first argument, whose type depends on kind: the cached source string for kind 0,
     * the MediationInitContext for kind 1, the Activity for kind 2, the work UUID for kind 3, and
     * the origin string for any other kind.
     */
    public final Object firstArg;
    /**
     * Kind 0: source string; kind 1: adapter class name; kind 2: Preferences; kind 3:
     * ResultFuture; otherwise: app id.
     */
    public final Object secondArg;
    /**
     * Kind 0: cancel reason; kind 1: initialization listener; kind 2: SubscriptionUpdateParams;
     * kind 3: ForegroundNotification; otherwise: ServiceRequestInfo.
     */
    public final Object thirdArg;
    /**
     * Kind 0: message; kind 1: MediationAdapter; kind 2: ConsentUpdateListener; kind 3: Context
     * used to start the service; otherwise: ResultHolder.
     */
    public final Object fourthArg;
    /**
     * Kind 0: PrecacheReporter; kind 1: list of adapter configurations; kind 2: IntCallback for
     * failures; kind 3: ForegroundUpdater; otherwise: ServiceClient.
     */
    public final Object fifthArg;

    /**
     * Builds the kind 2 consent-update task; consentRequester goes to secondArg and activity to
     * firstArg, matching the casts in run().
     */
    public BackgroundTaskSdk(
            Preferences consentRequester,
            Activity activity,
            SubscriptionUpdateParams updateParams,
            ConsentUpdateListener updateListener,
            IntCallback callback) {
        this.kind = 2;
        this.secondArg = consentRequester;
        this.firstArg = activity;
        this.thirdArg = updateParams;
        this.fourthArg = updateListener;
        this.fifthArg = callback;
    }

    /**
     * Builds the kind 1 adapter-initialization task; the initCallback object must also be an
     * InitializationListener, because run() casts thirdArg to that type and back to
     * AdapterInitCallback.
     */
    public BackgroundTaskSdk(MediationInitContext initContext, String adapterClass, AdapterInitCallback initCallback,
            MediationAdapter adapter, ArrayList adapterConfigs) {
        this.kind = 1;
        this.firstArg = initContext;
        this.secondArg = adapterClass;
        this.thirdArg = initCallback;
        this.fourthArg = adapter;
        this.fifthArg = adapterConfigs;
    }

    /**
     * Generic constructor and the only way to create kind 0, kind 3 and the default branch; its
     * parameters arrive in the order fifth, second, first, third, fourth, so callers must follow
     * that order rather than the field numbering.
     */
    public BackgroundTaskSdk(Object fifth, Object second, Object first, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.secondArg = second;
        this.firstArg = first;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.fifthArg = fifth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Builds the precache-cancel event; src is stored even when null, while cachedSrc
                // and message are added only when non-null and non-empty.
                HashMap hashMap = new HashMap();
                hashMap.put("event", "precacheCanceled");
                hashMap.put("src", (String) this.secondArg);
                String cachedSrc = (String) this.firstArg;
                if (!TextUtils.isEmpty(cachedSrc)) {
                    hashMap.put("cachedSrc", cachedSrc);
                }
                String reason = (String) this.thirdArg;
                String type = "internal";
                // Switching on a String throws NullPointerException when reason is null. Reasons
                // map to a category, e.g. "downloadTimeout" gives type "network" and "noCacheDir"
                // gives "io"; unlisted reasons stay "internal".
                switch (reason) {
                    case "expireFailed":
                    case "noCacheDir":
                        type = "io";
                        break;
                    case "badUrl":
                    case "downloadTimeout":
                        type = "network";
                        break;
                    case "externalAbort":
                    case "sizeExceeded":
                        type = "policy";
                        break;
                    default:
                        break;
                }
                hashMap.put("type", type);
                hashMap.put("reason", reason);
                String message = (String) this.fourthArg;
                if (!TextUtils.isEmpty(message)) {
                    hashMap.put("message", message);
                }
                // The finished map is handed to the static reportEvent together with the reporter
                // taken from fifthArg.
                PrecacheReporter.reportEvent((PrecacheReporter) this.fifthArg, hashMap);
                return;
            case 1:
                String adapterClass = (String) this.secondArg;
                InitializationListener initListener = (InitializationListener) this.thirdArg;
                MediationAdapter adapter = (MediationAdapter) this.fourthArg;
                List<String> adapterConfigs = (List) this.fifthArg;
                MediationInitContext initContext = (MediationInitContext) this.firstArg;
                // getClass() here only forces a NullPointerException on a null context object
                // before any other work runs.
                initContext.getClass();
                try {
                    // The adapter whose class name equals this constant is not initialized through
                    // initialize(); the listener's zzf() is called instead.
                    if (Objects.equals(adapterClass, "com.google.ads.mediation.admob.AdMobAdapter")) {
                        initListener.zzf();
                    } else {
                        // Prefers the context from the reference and falls back to the application
                        // context when the reference yields null.
                        Context context = (Context) initContext.contextReference.get();
                        if (context == null) {
                            context = initContext.applicationContext;
                        }
                        adapter.initialize(context, (AdapterInitCallback) initListener, (ArrayList) adapterConfigs);
                    }
                } catch (AdapterNotImplementedException notImplemented) {
                    // An adapter without initialize() support is reported to the listener as a
                    // failure message; if reporting it throws RemoteException, that is only
                    // logged.
                    try {
                        initListener.zze("Failed to initialize adapter. " + adapterClass + " does not implement the initialize() method.");
                    } catch (RemoteException remoteError) {
                        zzm.zzh("", remoteError);
                    }
                } catch (RemoteException remoteException) {
                    // Any other RemoteException from the listener or adapter is rethrown
                    // unchecked, wrapped in RemoteCallException, so it escapes run().
                    throw new RemoteCallException(remoteException);
                }
                return;
            case 2:
                Activity activity = (Activity) this.firstArg;
                SubscriptionUpdateParams params = (SubscriptionUpdateParams) this.thirdArg;
                ConsentUpdateListener listener = (ConsentUpdateListener) this.fourthArg;
                IntCallback callback = (IntCallback) this.fifthArg;
                Preferences preferences = (Preferences) this.secondArg;
                // Handler and ConsentConfig are read before the try so both catch blocks can post
                // to the handler.
                Handler handler = (Handler) preferences.handler;
                ConsentConfig consentConfig = (ConsentConfig) preferences.consentConfig;
                try {
                    // Fails fast with NullPointerException on null params; the RuntimeException
                    // handler below turns that into a reported FormException.
                    params.getClass();
                    // Logs the hashed id of this device so it can be registered as a test device
                    // in consent debug settings.
                    Log.i("UserMessagingPlatform", "Use new ConsentDebugSettings.Builder().addTestDeviceHashedId(\"" + DeviceIds.hashedId((Application) preferences.application) + "\") to set this as a debug device.");
                    // Builds the request from the activity and params, then converts it with
                    // Preferences.toRequestData.
                    ConsentRequestData requestData = preferences.toRequestData(((RequestBuilder) preferences.requestBuilder).build(activity, params));
                    RequestClient requestClient = (RequestClient) preferences.requestClient;
                    // Configures the request task with initial state 0, mode 1 and the
                    // preferences' RequestClient, then runs it synchronously on this thread.
                    ConsentRequestTask task = new ConsentRequestTask(0);
                    task.initialState = 0;
                    task.mode = 1;
                    task.client = requestClient;
                    task.request = requestData;
                    DotsIndicatorController result = task.execute();
                    int cachedValue = result.cachedValue;
                    // The consent status is stored first with its own editor, so it is already
                    // saved even if the mode switch below throws.
                    consentConfig.preferences.edit().putInt("consent_status", cachedValue).apply();
                    int cachedMode = result.cachedMode;
                    String status = "UNKNOWN";
                    SharedPreferences.Editor editor = consentConfig.preferences.edit();
                    // Maps the cached mode to the stored requirement string: 1 is UNKNOWN, 2
                    // NOT_REQUIRED, 3 REQUIRED; e.g. mode 3 stores "REQUIRED".
                    switch (cachedMode) {
                        case 1:
                            status = "UNKNOWN";
                            break;
                        case 2:
                            status = "NOT_REQUIRED";
                            break;
                        case 3:
                            status = "REQUIRED";
                            break;
                        default:
                            // Any other mode throws NullPointerException, which the
                            // RuntimeException handler reports through the callback with error
                            // code 1, leaving the requirement status unwritten.
                            throw new NullPointerException();
                    }
                    editor.putString("privacy_options_requirement_status", status).apply();
                    FormSlot formSlot = (FormSlot) preferences.formSlot;
                    FormConfig target = (FormConfig) result.target;
                    // Stores the result's form target in the shared FormSlot so code reading that
                    // reference sees it.
                    formSlot.reference.set(target);
                    // Success is delivered by a DispatchRunnable with selector 12 run on the
                    // preferences' executor, not on this thread.
                    DispatchRunnable dispatch = new DispatchRunnable(preferences, listener, result, 12, false);
                    ((ExecutorHolder) preferences.executorHolder).executor.execute(dispatch);
                } catch (FormException formException) {
                    // A FormException is posted unchanged to the handler's thread for the
                    // callback.
                    handler.post(new ThreadRunnable(1, callback, formException, false));
                } catch (RuntimeException runtimeException) {
                    // Other runtime failures are wrapped in a FormException with code 1 whose
                    // message carries the full stack trace, then posted to the callback with
                    // selector 4.
                    FormException error = new FormException(1, "Caught exception when trying to request consent info update: ".concat(String.valueOf(Log.getStackTraceString(runtimeException))));
                    handler.post(new CallInfoRunnable(callback, 4, error));
                }
                return;
            case 3:
                try {
                    // If the future already holds a Cancellation, the foreground start is skipped
                    // and the future is still completed with null.
                    if (!(((ResultFuture) this.secondArg).value instanceof Cancellation)) {
                        String id = ((UUID) this.firstArg).toString();
                        int state = ((ForegroundUpdater) this.fifthArg).workStore.getState(id);
                        // State 0 or a finished state means the work is no longer running; the
                        // IllegalStateException thrown here is caught below and stored in the
                        // future instead of escaping.
                        if (state == 0 || WorkStates.isFinished(state)) {
                            throw new IllegalStateException(
                                    "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        } else {
                            ((DefaultForegroundProcessor) ((ForegroundUpdater) this.fifthArg).foregroundProcessor).startForeground(id, (ForegroundNotification) this.thirdArg);
                            // After the processor starts foreground handling for this id, a start
                            // intent carrying the id and notification is sent to the service
                            // through the given context.
                            Intent start = ForegroundIntents.createStartIntent((Context) this.fourthArg, id, (ForegroundNotification) this.thirdArg);
                            ((Context) this.fourthArg).startService(start);
                        }
                    }
                    ((ResultFuture) this.secondArg).set(null);
                } catch (Throwable throwable) {
                    ((ResultFuture) this.secondArg).setException(throwable);
                }
                return;
            default:
                ServiceRequestInfo requestInfo = (ServiceRequestInfo) this.thirdArg;
                String origin = (String) this.firstArg;
                String appId = (String) this.secondArg;
                ResultHolder resultHolder = (ResultHolder) this.fourthArg;
                ServiceClient serviceClient = (ServiceClient) this.fifthArg;
                // Starts empty, so an empty list is delivered whenever the service is disconnected
                // or the remote call fails.
                ArrayList list = new ArrayList<>();
                try {
                    RemoteService service = serviceClient.service;
                    // With no connected service, the failure is logged and no remote call is made.
                    if (service == null) {
                        serviceClient.zzj().error.logArgs(appId, "Failed to get conditional properties; not connected to service", origin);
                    } else {
                        ObjectChecks.checkNotNull(requestInfo);
                        // Fetches conditional properties for appId and origin and converts the
                        // reply to a list; afterServiceCall runs only after a successful call.
                        list = ServiceUtils.toList(service.getConditionalProperties(appId, origin, requestInfo));
                        serviceClient.afterServiceCall();
                    }
                } catch (RemoteException remoteException) {
                    serviceClient.zzj().error.log("Failed to get conditional properties; remote exception", appId, origin, remoteException);
                } finally {
                    // The finally block delivers the list to the result holder on every path,
                    // including when an unchecked exception then propagates from run().
                    serviceClient.host().deliverResult(resultHolder, list);
                }
                return;
        }
    }
}
