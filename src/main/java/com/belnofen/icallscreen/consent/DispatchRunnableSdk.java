// Library internals split out of DispatchRunnable: they need SDK classes that can't be had; left out of the build (see README)
package com.belnofen.icallscreen.consent;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.reddit.indicatorfastscroll.FastScrollerView;

import com.belnofen.icallscreen.ads.CallInfoRunnable;
import com.belnofen.icallscreen.ads.FormLoadedListener;
import com.belnofen.icallscreen.ads.SessionTracker;
import com.belnofen.icallscreen.analytics.AnalyticsApp;
import com.belnofen.icallscreen.analytics.AnalyticsClient;
import com.belnofen.icallscreen.analytics.AnalyticsConfig;
import com.belnofen.icallscreen.analytics.AnalyticsDatabase;
import com.belnofen.icallscreen.analytics.AnalyticsLog;
import com.belnofen.icallscreen.analytics.BackgroundEvent;
import com.belnofen.icallscreen.analytics.DataSource;
import com.belnofen.icallscreen.analytics.EligibilityChecker;
import com.belnofen.icallscreen.analytics.Flag;
import com.belnofen.icallscreen.analytics.Flags;
import com.belnofen.icallscreen.analytics.LifecycleTracker;
import com.belnofen.icallscreen.analytics.RemoteService;
import com.belnofen.icallscreen.analytics.RequestInfo;
import com.belnofen.icallscreen.analytics.ServiceTask;
import com.belnofen.icallscreen.analytics.SessionTimer;
import com.belnofen.icallscreen.analytics.TimestampPref;
import com.belnofen.icallscreen.analytics.TriggerTask;
import com.belnofen.icallscreen.analytics.UploadHelper;
import com.belnofen.icallscreen.analytics.UploadMonitor;
import com.belnofen.icallscreen.analytics.UploadOptions;
import com.belnofen.icallscreen.analytics.UploadPrefs;
import com.belnofen.icallscreen.analytics.UploadQueue;
import com.belnofen.icallscreen.analytics.UploadService;
import com.belnofen.icallscreen.args.ServiceArgs;
import com.belnofen.icallscreen.callbacks.ButtonBGCallback;
import com.belnofen.icallscreen.callbacks.CallHistoryHolder;
import com.belnofen.icallscreen.checks.Checks;
import com.belnofen.icallscreen.concurrent.WorkFuture;
import com.belnofen.icallscreen.constraints.ConstraintsTracker;
import com.belnofen.icallscreen.data.TrackerHolder;
import com.belnofen.icallscreen.data.WorkSpec;
import com.belnofen.icallscreen.fragment.AnimationEndRunnable;
import com.belnofen.icallscreen.fragment.BaseDialogFragment;
import com.belnofen.icallscreen.fragment.PagerHost;
import com.belnofen.icallscreen.handlers.ConsentCallback;
import com.belnofen.icallscreen.listeners.ConsentListener;
import com.belnofen.icallscreen.pending.PendingRequest;
import com.belnofen.icallscreen.request.ConsentRequest;
import com.belnofen.icallscreen.runtime.KotlinChecks;
import com.belnofen.icallscreen.scheduling.UploadScheduler;
import com.belnofen.icallscreen.sections.SectionStateManager;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.tasks.CompletionListener;
import com.belnofen.icallscreen.tasks.ListenerTask;
import com.belnofen.icallscreen.time.DefaultClock;
import com.belnofen.icallscreen.wakelock.WakeLockWrapper;
import com.belnofen.icallscreen.work.FailureResult;
import com.belnofen.icallscreen.work.RetryResult;
import com.belnofen.icallscreen.work.TimerHolder;
import com.belnofen.icallscreen.workmanager.WorkManagerInstance;

import java.util.Collections;

/**
 * Codes 0 to 11 of DispatchRunnable: the consent SDK, WorkManager, measurement, the fast-scroller,
 * wake-lock, task and fragment internals that were merged into it. The app constructs none of them.
 */
public final class DispatchRunnableSdk implements Runnable {
    /**
     * Selects the branch of run to execute. Codes 0 to 11 each have a case; any other value
     * matches no case, so run returns without doing anything.
     */
    public final int action;
    /**
     * The object the selected branch casts and works on. Its runtime type must match what that
     * branch casts to, or run throws ClassCastException. The field is not final, so it can be
     * assigned after the single-argument constructor.
     */
    public Object target;

    /**
     * Leaves target null, so the caller must assign target before run. Every case dereferences
     * target, so a null target fails at the first member access.
     */
    public DispatchRunnableSdk(int action) {
        this.action = action;
    }

    /**
     * Binds action 2 to the given scheduler; run then reaches the scheduler's service through it.
     */
    public DispatchRunnableSdk(UploadScheduler uploadScheduler, boolean flag) {
        this.action = 2;
        this.target = uploadScheduler;
    }

    /**
     * Binds action 4 to the given service, whose components case 4 builds and initializes.
     */
    public DispatchRunnableSdk(UploadService uploadService, ServiceArgs serviceArgs) {
        this.action = 4;
        this.target = uploadService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case ends with return, or with a throw, so no case falls through into the next one.
        switch (this.action) {
            case 0:
                // Loads the consent form unless no form is needed any more.
                PendingRequest pendingRequest = (PendingRequest) this.target;
                ConsentRequest consentRequest = (ConsentRequest) pendingRequest.request;
                // Calling getClass on a null request throws NullPointerException here, before the
                // listener or activity is read.
                consentRequest.getClass();
                ConsentListener consentListener = (ConsentListener) pendingRequest.listener;
                // Every outcome of this branch reaches the listener through this one callback:
                // directly when consent is complete, through errorCallback on a missing form or a
                // load failure, and through loadedListener on success.
                ConsentCallback consentCallback = new ConsentCallback(consentListener);
                Activity activity = (Activity) consentRequest.activity;
                // Both the consent checker and the form loader come from the component found for
                // this activity. When the checker reports complete, the callback gets a null
                // result and the branch returns before any loader is fetched.
                if (((ConsentChecker) ((ConfigSupplier) ConsentComponent.from(activity).consentCheckerSupplier).supply()).isComplete()) {
                    consentCallback.onResult(null);
                    return;
                }
                FormLoader formLoader = (FormLoader) ((ConfigSupplier) ConsentComponent.from(activity).formLoaderSupplier).supply();
                // The form loader is used only after these main-thread checks pass. The check runs
                // again right before formDataRef is read.
                ThreadUtils.checkMainThread();
                FormLoadedListener loadedListener = new FormLoadedListener(activity, consentCallback);
                ButtonBGCallback errorCallback = new ButtonBGCallback(consentCallback);
                formLoader.getClass();
                ThreadUtils.checkMainThread();
                FormData formData = (FormData) formLoader.formDataRef.get();
                // Without form data, no builder is created. The failure goes to errorCallback as a
                // FormException with code 3, and the listener hears nothing else from this run.
                if (formData == null) {
                    errorCallback.onError(new FormException(3, "No available form can be built.").toError());
                    return;
                }
                FormBuilderFactory builderFactory = (FormBuilderFactory) formLoader.factorySupplier.supply();
                builderFactory.getClass();
                ConsentComponent component = builderFactory.component;
                // The same historySupplier object is handed to FormViewSupplier,
                // SectionStateManager and FormHandlerSupplier, so all three are built from one
                // supplier.
                ConfigSupplier historySupplier = ConfigSupplier.of(new CallHistoryHolder(10, (ConstantSupplier) component.applicationSupplier));
                ConstantSupplier formDataSupplier = new ConstantSupplier(formData);
                // Created empty and passed to the view supplier before the form supplier exists.
                // The form supplier needs the view supplier through FormHandlerSupplier, and the
                // view supplier needs the form through this delegate, so the delegate is filled in
                // afterwards to close that cycle.
                DelegateSupplier delegateSupplier = new DelegateSupplier();
                FormViewSupplier viewSupplier = new FormViewSupplier((ConstantSupplier) component.applicationSupplier, historySupplier, (ConfigSupplier) component.viewFactorySupplier, (SessionSupplier) component.sessionSupplier, delegateSupplier, (ConfigSupplier) component.executorSupplier);
                ConfigSupplier formSupplier = ConfigSupplier.of(new SectionStateManager((ConstantSupplier) component.applicationSupplier, (ConfigSupplier) component.storeSupplier, historySupplier, (ConfigSupplier) component.executorSupplier, formDataSupplier, new FormHandlerSupplier(historySupplier, viewSupplier)));
                // The delegate is assigned only while it is still null. If anything has already
                // set it, the branch throws IllegalStateException instead of overwriting it, and
                // no load starts.
                if (delegateSupplier.delegate == null) {
                    delegateSupplier.delegate = formSupplier;
                    ConsentForm consentForm = (ConsentForm) delegateSupplier.supply();
                    // load takes both callbacks, so success and failure go back to the same
                    // consentCallback built above.
                    consentForm.load(loadedListener, errorCallback);
                    return;
                }
                throw new IllegalStateException();
            case 1:
                // Case 1 runs the worker named in the input data only after its constraints are
                // checked. Each exit reports exactly one FailureResult or RetryResult, except when
                // startWork succeeds; then the listener attached at 388 takes over.
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                // TextUtils.isEmpty is true for both null and an empty string, so a missing key
                // and a blank class name take the same failure path.
                String string = constraintTrackingWorker.getInputData().CoM4("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(string)) {
                    TimerHolder.get().error(ConstraintTrackingWorker.m, "No worker to delegate to.");
                    constraintTrackingWorker.f_2.e(new FailureResult());
                    return;
                }
                // A null from the factory is logged with the same message as an empty class name
                // and also ends in a FailureResult.
                constraintTrackingWorker.j = constraintTrackingWorker.getWorkerFactory().NUL(constraintTrackingWorker.getApplicationContext(), string, constraintTrackingWorker.a);
                if (constraintTrackingWorker.j == null) {
                    TimerHolder.get().error(ConstraintTrackingWorker.m, "No worker to delegate to.");
                    constraintTrackingWorker.f_2.e(new FailureResult());
                    return;
                }
                // The WorkSpec is looked up by this worker's own id. If none exists, the result is
                // a FailureResult and nothing is logged.
                WorkSpec workSpec = WorkManagerInstance.getInstance(constraintTrackingWorker.getApplicationContext()).database.workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
                if (workSpec == null) {
                    constraintTrackingWorker.f_2.e(new FailureResult());
                    return;
                }
                // The tracker is given only this worker's WorkSpec, so the check below covers just
                // this one id.
                ConstraintsTracker constraintsTracker = new ConstraintsTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                constraintsTracker.replace(Collections.singletonList(workSpec));
                // Unmet constraints give a RetryResult rather than a failure, and the delegate's
                // startWork is never called.
                if (!constraintsTracker.areAllConstraintsMet(constraintTrackingWorker.getId().toString())) {
                    TimerHolder.get().debug(ConstraintTrackingWorker.m, PathUtils.concat("Constraints not met for delegate ", string, ". Requesting retry."));
                    constraintTrackingWorker.f_2.e(new RetryResult());
                    return;
                }
                TimerHolder.get().debug(ConstraintTrackingWorker.m, PathUtils.concat("Constraints met for delegate ", string));
                try {
                    // The future's listener runs on the background executor. It receives both the
                    // worker and the future, so the delegate's outcome is handled there and not in
                    // this method.
                    WorkFuture startWork = constraintTrackingWorker.j.startWork();
                    startWork.addListener(new CallInfoRunnable(6, constraintTrackingWorker, startWork, false), constraintTrackingWorker.getBackgroundExecutor());
                } catch (Throwable th) {
                    TimerHolder logger = TimerHolder.get();
                    String tag = ConstraintTrackingWorker.m;
                    logger.debug(tag, PathUtils.concat("Delegated worker ", string, " threw exception in startWork."), th);
                    // An exception from startWork is settled while holding the worker's lock
                    // object. The result is a RetryResult when e is set and a FailureResult
                    // otherwise.
                    Object lock = constraintTrackingWorker.b;
                    synchronized (lock) {
                        if (constraintTrackingWorker.e) {
                            TimerHolder.get().debug(tag, "Constraints were unmet, Retrying.");
                            constraintTrackingWorker.f_2.e(new RetryResult());
                        } else {
                            constraintTrackingWorker.f_2.e(new FailureResult());
                        }
                    }
                }
                return;
            case 2:
                // Case 2 needs target to be an UploadScheduler, as the two-argument constructor
                // sets it. It only forwards to the service's processPending.
                UploadService uploadService = (UploadService) ((UploadScheduler) this.target).service;
                uploadService.processPending();
                return;
            case 3:
                // Case 3 handles the app going to the background. The thread check runs before any
                // state is written, and the wentToBackground preference and backgrounded field are
                // both set before the session is touched.
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.target;
                TrackerHolder trackerHolder = backgroundEvent.tracker;
                ((LifecycleTracker) trackerHolder.owner).checkThread();
                LifecycleTracker lifecycleTracker = (LifecycleTracker) trackerHolder.owner;
                lifecycleTracker.getLog().verbose.log("Application going to the background");
                lifecycleTracker.getPrefs().wentToBackground.set(true);
                lifecycleTracker.checkThread();
                lifecycleTracker.backgrounded = true;
                AnalyticsApp app = (AnalyticsApp) lifecycleTracker.app;
                if (!app.config.isSessionTrackingDisabled()) {
                    // The flag decides whether the session is updated before or after the timer is cancelled.
                    boolean endSessionFirst = app.config.isEnabled(null, Flags.END_SESSION_FIRST);
                    long elapsedTime = backgroundEvent.elapsedTime;
                    SessionTracker sessionTracker = lifecycleTracker.sessionTracker;
                    if (endSessionFirst) {
                        // With the flag on, the session is updated with elapsedTime and then the
                        // timer is cancelled. With it off, the order is reversed. Both orders pass
                        // the same arguments to update.
                        sessionTracker.update(elapsedTime, false, false);
                        ((SessionTimer) sessionTracker.timer).cancel();
                    } else {
                        ((SessionTimer) sessionTracker.timer).cancel();
                        sessionTracker.update(elapsedTime, false, false);
                    }
                }
                lifecycleTracker.getLog().debug.log(backgroundEvent.timestamp, "Application backgrounded at: timestamp_millis");
                // An upload is requested only when UPLOAD_ON_BACKGROUND is enabled both in this
                // app's config and in the config of the client's app. Either check failing skips
                // the upload silently.
                if (app.config.isEnabled(null, Flags.UPLOAD_ON_BACKGROUND)) {
                    AnalyticsClient lifecycleClient = lifecycleTracker.getClient();
                    lifecycleClient.checkThread();
                    lifecycleClient.checkInitialized();
                    AnalyticsApp clientApp = (AnalyticsApp) lifecycleClient.app;
                    if (clientApp.config.isEnabled(null, Flags.UPLOAD_ON_BACKGROUND)) {
                        RemoteService remoteService = clientApp.getService();
                        remoteService.checkThread();
                        remoteService.checkInitialized();
                        // The request is sent when the service is not remote, or when its reported
                        // version is at least 242600. Otherwise the branch ends without a request.
                        if (!remoteService.usesRemoteService() || remoteService.getUtils().getServiceVersion() >= 242600) {
                            RemoteService requestService = clientApp.getService();
                            requestService.checkThread();
                            requestService.checkInitialized();
                            RequestInfo requestInfo = requestService.createRequest(true);
                            requestService.runOnService(new ServiceTask(requestService, requestInfo, 1));
                        }
                    }
                }
                return;
            case 4:
                // Case 4 builds the service's parts in a fixed order: options, database, config
                // data source, prefs, helper, monitor, queue and scheduler. Each part is
                // initialized before it is stored on the service.
                UploadService service = (UploadService) this.target;
                // Initialization must run on the worker thread. The same check repeats before the
                // cleanup steps further down.
                service.getTaskRunner().checkOnWorkerThread();
                UploadOptions options = new UploadOptions();
                options.defaults = service.defaultOptions;
                service.uploadOptions = options;
                AnalyticsDatabase database = new AnalyticsDatabase(service);
                database.initialize();
                service.database = database;
                AnalyticsConfig config = service.getConfig();
                DataSource dataSource = service.dataSource;
                // The data source must already be set on the service. A null one fails here,
                // before the config's dataSource field is assigned.
                Checks.checkNotNull(dataSource);
                config.dataSource = dataSource;
                UploadPrefs prefs = new UploadPrefs(service);
                prefs.initialize();
                service.prefs = prefs;
                UploadHelper helper = new UploadHelper(service);
                helper.initialize();
                service.helper = helper;
                UploadMonitor monitor = new UploadMonitor(service, 1);
                monitor.initialize();
                service.monitor = monitor;
                UploadQueue queue = new UploadQueue(service);
                queue.initialize();
                service.queue = queue;
                service.uploadScheduler = new UploadScheduler(service);
                // A component count that differs from the expected count is only logged as an
                // error. initialized is still set to true on the next line.
                if (service.initializedCount != service.expectedCount) {
                    service.getLog().error.log(service.initializedCount, "Not all upload components initialized", service.expectedCount);
                }
                service.initialized = true;
                service.getTaskRunner().checkOnWorkerThread();
                // Database cleanup runs only after the service is marked initialized, and
                // requireInitialized guards the database before each use.
                UploadService.requireInitialized(service.database);
                service.database.cleanup();
                AnalyticsDatabase staleDatabase = service.database;
                UploadService.requireInitialized(staleDatabase);
                staleDatabase.checkThread();
                staleDatabase.checkInitialized();
                // Stale trigger URIs are deleted only when the database is available and the max
                // age is not zero, so zero turns the deletion off. With a max age of 1000 and a
                // current time of 10000, rows stamped below 9000 or above 11000 are deleted,
                // because abs catches both directions.
                if (staleDatabase.isAvailable()) {
                    Flag maxAge = Flags.TRIGGER_URI_MAX_AGE;
                    if (((Long) maxAge.get(null)).longValue() != 0) {
                        SQLiteDatabase sqLiteDatabase = staleDatabase.getDatabase();
                        ((AnalyticsApp) staleDatabase.app).clock.getClass();
                        int delete = sqLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(((Long) maxAge.get(null)).longValue())});
                        if (delete > 0) {
                            staleDatabase.getLog().info.log(Integer.valueOf(delete), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The init time is written only while it is still 0, so later runs keep the first
                // recorded value.
                if (service.prefs.initTime.get() == 0) {
                    TimestampPref initTime = service.prefs.initTime;
                    ((DefaultClock) service.getClock()).getClass();
                    initTime.set(System.currentTimeMillis());
                }
                // Pending uploads are processed last, after every component exists and the stale
                // rows have been pruned.
                service.processPending();
                return;
            case 5:
                // Case 5 starts a TriggerTask on a new thread only when the eligibility state
                // equals 1. Any other state logs a warning and registers nothing.
                AnalyticsApp analyticsApp = (AnalyticsApp) this.target;
                EligibilityChecker eligibilityChecker = analyticsApp.eligibilityChecker;
                AnalyticsApp.checkReady(eligibilityChecker);
                eligibilityChecker.checkThread();
                if (eligibilityChecker.getEligibilityState() == 1) {
                    AnalyticsClient analyticsClient = analyticsApp.client;
                    AnalyticsApp.checkStarted(analyticsClient);
                    TriggerTask triggerTask = new TriggerTask(3);
                    triggerTask.client = analyticsClient;
                    new Thread(triggerTask).start();
                } else {
                    AnalyticsLog log = analyticsApp.log;
                    AnalyticsApp.checkPresent(log);
                    log.warn.log("registerTrigger called but app not eligible");
                }
                return;
            case 6:
                FastScrollerView fastScrollerView = (FastScrollerView) this.target;
                RecyclerView recyclerView = fastScrollerView.A;
                if (recyclerView == null) {
                    KotlinChecks.throwUninitialized();
                    throw null;
                }
                if (recyclerView.isAttachedToWindow() && recyclerView.getAdapter() != null) {
                    fastScrollerView.b();
                }
                fastScrollerView.I = false;
                return;
            case 7:
                // Case 7 acts only while the wake lock is held, under its lock object. It logs,
                // releases once, and if the lock is still held after that release, sets count to 1
                // and calls releaseAll.
                WakeLockWrapper wakeLock = (WakeLockWrapper) this.target;
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.release();
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1;
                            wakeLock.releaseAll();
                        }
                    }
                }
                return;
            case 8:
                // Case 8 reads and calls the listener while holding the task's lock. A null
                // listener means no call is made.
                ListenerTask listenerTask = (ListenerTask) this.target;
                synchronized (listenerTask.lock) {
                    CompletionListener completionListener = (CompletionListener) listenerTask.listener;
                    if (completionListener != null) {
                        completionListener.onComplete();
                    }
                }
                return;
            case 9:
                // Case 9 ends the container's view transition before the operation is completed,
                // so the view is released before completion is signalled.
                AnimationEndRunnable endRunnable = (AnimationEndRunnable) this.target;
                endRunnable.container.endViewTransition(endRunnable.view);
                endRunnable.operation.complete();
                return;
            case 10:
                // Case 10 passes the fragment's dialog to its dismiss listener, which must be
                // non-null or this throws.
                BaseDialogFragment dialogFragment = (BaseDialogFragment) this.target;
                dialogFragment.dismissListener.onDismiss(dialogFragment.dialog);
                return;
            case 11:
                ((PagerHost) this.target).executePending(true);
                return;
        }
    }
}
