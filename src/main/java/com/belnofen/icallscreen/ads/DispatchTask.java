/*
 * Runs one of many small, unrelated jobs, chosen by the integer kind and applied to two untyped
 * references, argument and owner, which each branch casts to the types it expects. Callers must
 * pair each kind with objects of the matching types: a mismatch is only found when run() executes,
 * where the cast throws ClassCastException. Some branches hand work to other threads or queues,
 * and the swipe-settle branch posts this same instance again until its conditions hold. Any kind
 * without its own case goes to the default branch, which evaluates a script string in a WebView.
 */
package com.belnofen.icallscreen.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.zza;
import com.google.android.gms.ads.internal.client.zzbc;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.zzby;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzt;
import com.google.android.gms.ads.internal.zzu;
import com.belnofen.icallscreen.appset.AppSetIdStoreAlias;
import com.belnofen.icallscreen.billing.BillingConnection;
import com.belnofen.icallscreen.billing.BillingResults;
import com.belnofen.icallscreen.callbacks.BackgroundListCallback;
import com.belnofen.icallscreen.checks.Checks;
import com.belnofen.icallscreen.compat.RecreateHelper;
import com.belnofen.icallscreen.engine.CachedResource;
import com.belnofen.icallscreen.engine.CallbackEntry;
import com.belnofen.icallscreen.engine.CallbackFailure;
import com.belnofen.icallscreen.engine.CallbackList;
import com.belnofen.icallscreen.engine.LoadJob;
import com.belnofen.icallscreen.executors.DirectExecutors;
import com.belnofen.icallscreen.fetch.ByteBufferFetcher;
import com.belnofen.icallscreen.fonts.TypefaceListener;
import com.belnofen.icallscreen.imaging.ImageOptions;
import com.belnofen.icallscreen.imaging.ImageRequest;
import com.belnofen.icallscreen.incall.CallerPhotoTask;
import com.belnofen.icallscreen.incall.IncomingCallView;
import com.belnofen.icallscreen.ipc.IpcClient;
import com.belnofen.icallscreen.ipc.IpcException;
import com.belnofen.icallscreen.ipc.IpcRequest;
import com.belnofen.icallscreen.jsengine.JsEngineConfig;
import com.belnofen.icallscreen.listeners.ListenerHolder;
import com.belnofen.icallscreen.loader.EngineLoadState;
import com.belnofen.icallscreen.logging.TimerHolder;
import com.belnofen.icallscreen.listeners2.PurchaseListener;
import com.belnofen.icallscreen.recycler.BaseViewHolder;
import com.belnofen.icallscreen.recycler.ItemMoveAnimator;
import com.belnofen.icallscreen.recycler.ItemTouchController;
import com.belnofen.icallscreen.recycler.MoveAnimatorListener;
import com.belnofen.icallscreen.recycler.MoveInfo;
import com.belnofen.icallscreen.recycler.RecoverAnimation;
import com.belnofen.icallscreen.request.BlockingTarget;
import com.belnofen.icallscreen.request.ImageRequestHandle;
import com.belnofen.icallscreen.request.SingleImageRequest;
import com.belnofen.icallscreen.runnables.BackgroundRunnable;
import com.belnofen.icallscreen.worker.TaskRunner;
import com.belnofen.icallscreen.scheduling.WorkScheduler;
import com.belnofen.icallscreen.tasks.IndexedTask;
import com.belnofen.icallscreen.text.TextJoiner;
import com.belnofen.icallscreen.work.WorkItem;
import com.belnofen.icallscreen.wrapping.ValueWrapper;
import com.belnofen.icallscreen.wrapping.WrappedValue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Runnable that performs one of several small tasks, selected by {@code kind},
 * on the two objects it was created with.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run() and is fixed at construction. Cases 0 to 28 are handled
     * explicitly; every other value, including negative ones, takes the default branch.
     */
    public final int kind;
    /**
     * Its meaning depends on kind. For kind 0 it is the listener that receives a future's outcome;
     * for kind 4 it is the touch controller.
     */
    public final Object argument;
    /**
     * Its meaning also depends on kind. For kind 0 it is the future being observed; for the
     * default branch it is the WebView.
     */
    public final Object owner;

    /**
     * Stores kind, argument and owner in that order, which differs from the owner-first order of
     * the three-argument constructor. The boolean is not stored.
     */
    public DispatchTask(int kind, Object argument, Object owner, boolean unused) {
        this.kind = kind;
        this.argument = argument;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Every case ends in a return, so no branch falls through into the next.
        switch (this.kind) {
            // Delivers a future's outcome to a listener: a failure goes to zza and a successful
            // result goes to zzb.
            case 0: {
                Future future = (Future) this.owner;
                FutureListener listener = (FutureListener) this.argument;
                // A FailableFuture can report its failure directly, so a non-null failure is
                // delivered without asking the future for its value.
                if (future instanceof FailableFuture) {
                    Throwable failure = ((FailableFuture) future).getFailure();
                    if (failure != null) {
                        listener.zza(failure);
                        return;
                    }
                }
                Object result;
                try {
                    // Unwrapping the ExecutionException gives the listener the task's own cause
                    // rather than the wrapper. Any other throwable, such as a cancellation, is
                    // passed on unchanged.
                    result = FutureUtils.getDone(future);
                } catch (ExecutionException e) {
                    listener.zza(e.getCause());
                    return;
                } catch (Throwable th) {
                    listener.zza(th);
                    return;
                }
                // Reached only when getDone returned without throwing, so the listener gets
                // exactly one of the two callbacks.
                listener.zzb(result);
                return;
            }
            // Loads the caller photo from the URL held in owner. target.get() waits for the image
            // request to finish, so this branch does the load on the calling thread before it
            // hands off to the UI thread.
            case 1: {
                ByteBufferFetcher byteBufferFetcher = (ByteBufferFetcher) this.argument;
                try {
                    IncomingCallView callView = ((CallerPhotoTask) byteBufferFetcher.callback).callView;
                    ImageRequest request = com.bumptech.glide.NUL.b(callView.activity)
                            .asType(Bitmap.class).withOptions(ImageOptions.DEFAULT)
                            .fromUrl((String) this.owner);
                    BlockingTarget target = new BlockingTarget();
                    request.submitInto(target, target, request, DirectExecutors.DIRECT);
                    // If the load is interrupted or fails, the catch sets the photo to null so no
                    // earlier bitmap is kept. In both outcomes a kind-2 BackgroundRunnable is then
                    // posted to the activity's UI thread.
                    callView.contactPhoto = (Bitmap) target.get();
                } catch (InterruptedException | ExecutionException e4) {
                    e4.printStackTrace();
                    ((CallerPhotoTask) byteBufferFetcher.callback).callView.contactPhoto = null;
                }
                ((CallerPhotoTask) byteBufferFetcher.callback).callView.activity.runOnUiThread(new BackgroundRunnable(2, this));
                return;
            }
            // Handles a billing failure. The result is logged with the fixed codes and the default
            // error, and then the listener still receives a product list, which is empty.
            case 2: {
                BillingConnection billingConnection = (BillingConnection) this.owner;
                billingConnection.logResult(24, 7, BillingResults.DEFAULT_ERROR);
                ArrayList list = new ArrayList<>();
                ((PurchaseListener) this.argument).updateProductList(list);
                return;
            }
            // Starts one batch of pending item moves. Each view is animated from its current
            // translation back to zero. Example: fromX 100 and toX 40 give deltaX -60, so
            // translationX is animated to 0. A zero delta leaves that axis untouched.
            case 3: {
                ArrayList arrayList = (ArrayList) this.owner;
                Iterator it = arrayList.iterator();
                ItemMoveAnimator moveAnimator;
                while (true) {
                    boolean hasNext = it.hasNext();
                    // Assigned on every pass, including the final pass where hasNext is false.
                    // This keeps moveAnimator set after the loop even when the batch is empty.
                    moveAnimator = (ItemMoveAnimator) this.argument;
                    if (!hasNext) {
                        break;
                    }
                    MoveInfo moveInfo = (MoveInfo) it.next();
                    BaseViewHolder baseViewHolder = moveInfo.holder;
                    View view = baseViewHolder.itemView;
                    int deltaX = moveInfo.toX - moveInfo.fromX;
                    int deltaY = moveInfo.toY - moveInfo.fromY;
                    if (deltaX != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0f);
                    }
                    // view.animate() returns the view's single animator, so the translations set
                    // above share this duration, listener and start.
                    ViewPropertyAnimator animate = view.animate();
                    // The holder stays in moveAnimations while its animation runs. The
                    // MoveAnimatorListener receives the holder, the deltas and the animator for
                    // the end of the move.
                    moveAnimator.moveAnimations.add(baseViewHolder);
                    animate.setDuration(moveAnimator.moveDuration)
                            .setListener(new MoveAnimatorListener(moveAnimator, baseViewHolder, deltaX, view, deltaY, animate))
                            .start();
                }
                // The batch list is emptied and then removed from pendingMoveBatches, so it cannot
                // be run a second time.
                arrayList.clear();
                moveAnimator.pendingMoveBatches.remove(arrayList);
                return;
            }
            // Decides when a swiped item has settled. The callback fires only if the list is
            // attached, the recover animation was not cancelled, the holder still has a position
            // (not -1), no item animation is running and every recover animation has finished. In
            // any other case the check is either dropped or retried.
            case 4: {
                ItemTouchController controller = (ItemTouchController) this.argument;
                RecyclerView recyclerView = controller.recyclerView;
                if (recyclerView != null && recyclerView.isAttachedToWindow()) {
                    RecoverAnimation animation = (RecoverAnimation) this.owner;
                    if (!animation.cancelled) {
                        BaseViewHolder baseViewHolder = animation.viewHolder;
                        // A holder position of -1 means the item is no longer bound, so the task
                        // ends without notifying and without reposting.
                        if (baseViewHolder.getPosition() != -1) {
                            RecyclerView.ItemAnimator itemAnimator = controller.recyclerView.getItemAnimator();
                            if (itemAnimator == null || !itemAnimator.isRunning()) {
                                ArrayList animations = controller.recoverAnimations;
                                int size = animations.size();
                                int i = 0;
                                while (true) {
                                    // Reaching the end of the scan means no entry in
                                    // recoverAnimations is unfinished. The first unfinished entry
                                    // breaks out of the loop to the repost instead.
                                    if (i >= size) {
                                        // no recover animation is still running
                                        controller.callback.onSwipeSettled(baseViewHolder);
                                        return;
                                    }
                                    if (!((RecoverAnimation) animations.get(i)).finished) {
                                        break;
                                    }
                                    i++;
                                }
                            }
                            // Posts this same instance again, so all the checks repeat on a later
                            // pass of the RecyclerView's message queue. This continues until the
                            // item settles or a guard fails.
                            controller.recyclerView.post(this);
                        }
                    }
                }
                return;
            }
            // Delivers a loaded resource to one image request, but only if that request is still
            // registered on the job. The request lock is taken first and the job monitor second.
            case 5: {
                SingleImageRequest imageRequest = (SingleImageRequest) (ImageRequestHandle) this.owner;
                // Checks the request's state before any locks are taken.
                imageRequest.stateVerifier.verify();
                synchronized (imageRequest.lock) {
                    LoadJob job = (LoadJob) this.argument;
                    synchronized (job) {
                        CallbackList callbacks = job.callbacks;
                        ImageRequestHandle handle = (ImageRequestHandle) this.owner;
                        CallbackEntry entry = new CallbackEntry(handle, DirectExecutors.DIRECT);
                        // The lookup uses a new entry built from the same handle and the direct
                        // executor, so the match depends on how CallbackEntry compares entries.
                        if (callbacks.entries.contains(entry)) {
                            // The resource is acquired before onResourceReady, so the request
                            // holds its own reference to it when it receives the resource.
                            job.resource.acquire();
                            try {
                                CachedResource resource = job.resource;
                                int dataSource = job.dataSource;
                                boolean fromCache = job.fromCache;
                                ((SingleImageRequest) handle).onResourceReady(resource, dataSource, fromCache);
                            } catch (Throwable th) {
                                // A throw from the request's callback is wrapped in
                                // CallbackFailure and propagates. In that case neither
                                // removeCallback nor decrementPending is reached.
                                throw new CallbackFailure(th);
                            }
                            // The callback is removed only after a successful delivery.
                            job.removeCallback((ImageRequestHandle) this.owner);
                        }
                        // Called whether or not the handle was still registered, as long as
                        // nothing threw.
                        job.decrementPending();
                    }
                }
                return;
            }
            // Stops an activity through reflection, using performStopWithReason with a reason
            // string when it exists and performStop without one otherwise. Any other throwable
            // from the reflective call is logged and swallowed.
            case 6: {
                RuntimeException failure;
                try {
                    Method method = RecreateHelper.performStopWithReason;
                    Object activity = this.argument;
                    Object target = this.owner;
                    if (method != null) {
                        method.invoke(target, activity, Boolean.FALSE, "AppCompat recreation");
                        return;
                    }
                    // Reached only when performStopWithReason is null. If performStop is also
                    // null, the resulting NullPointerException is caught as a runtime exception
                    // and then dropped, because its class is not exactly RuntimeException.
                    RecreateHelper.performStop.invoke(target, activity, Boolean.FALSE);
                    return;
                } catch (RuntimeException e) {
                    failure = e;
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
                // Only a runtime exception whose class is exactly RuntimeException and whose
                // message starts with "Unable to stop" is rethrown. Subclasses and other messages
                // are swallowed silently.
                if (failure.getClass() == RuntimeException.class && failure.getMessage() != null
                        && failure.getMessage().startsWith("Unable to stop")) {
                    throw failure;
                }
                return;
            }
            // Times out one IPC request. If the id is no longer in pendingRequests, a response has
            // already been handled and nothing happens.
            case 7: {
                IpcClient client = (IpcClient) this.owner;
                int requestId = ((IpcRequest) this.argument).requestId;
                // The lookup, removal, failure and finish all happen while holding the client's
                // monitor. Other code that synchronizes on the client therefore sees either the
                // pending request or none.
                synchronized (client) {
                    IpcRequest request = (IpcRequest) client.pendingRequests.get(requestId);
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        client.pendingRequests.remove(requestId);
                        request.fail(new IpcException("Timed out waiting for response", null));
                        // Called only for a request that actually timed out, after it has been
                        // removed and failed.
                        client.onRequestFinished();
                    }
                }
                return;
            }
            // Delivers a loaded Typeface to the listener kept on the callback. If the listener has
            // been cleared to null, the result is dropped.
            case 8: {
                TypefaceListener typefaceListener = (TypefaceListener) ((BackgroundListCallback) this.owner).listener;
                if (typefaceListener != null) {
                    typefaceListener.onTypefaceLoaded((Typeface) this.argument);
                }
                return;
            }
            // Logs the work id and then schedules that single item through the scheduler's
            // delegate, which takes an array.
            case 9: {
                TimerHolder timerHolder = TimerHolder.get();
                String tag = WorkScheduler.TAG;
                WorkItem[] items = new WorkItem[1];
                WorkItem item = (WorkItem) this.owner;
                String id = item.id;
                items[0] = item;
                timerHolder.debug(tag, TextJoiner.join("Scheduling work ", id));
                ((WorkScheduler) this.argument).delegate.schedule(items);
                return;
            }
            // put may wait for space in the queue. If the thread is interrupted, the interrupt
            // flag is restored and this request is not queued.
            case 10:
                try {
                    ((RequestQueueWorker) this.argument).queue.put((QueuedRequest) this.owner);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return;
            // Passes cancellation from the first task to the future in owner, allowing it to
            // interrupt its running thread. If the first task is not cancelled, nothing happens.
            case 11:
                if (((ListenableTask) ((CompositeHolder) this.argument).first).isCancelled()) {
                    ((Future) this.owner).cancel(true);
                }
                return;
            // Hands the string in argument to the engine's web view.
            case 12:
                ((JavascriptEngine) this.owner).webView.zza((String) this.argument);
                return;
            // Creates and starts loading a JavaScript engine. It records the start time, sets up
            // handlers for the load and reload messages, loads the script in one of three forms,
            // and finally schedules a timeout.
            case 13: {
                EngineLoadCallback loadCallback = (EngineLoadCallback) this.argument;
                JsEngineConfig config = (JsEngineConfig) this.owner;
                long currentTimeMillis = System.currentTimeMillis();
                // The same list instance is shared by the load state and the timeout task, so both
                // see the same pending scripts.
                ArrayList pendingScripts = new ArrayList<>();
                JavascriptEngine engine;
                try {
                    zze.zza("loadJavascriptEngine > Before createJavascriptEngine");
                    engine = new JavascriptEngine((Context) config.context, (VersionInfoParcel) config.versionInfo);
                    zze.zza("loadJavascriptEngine > After createJavascriptEngine");
                } catch (Throwable th2) {
                    zzm.zzh("Error creating webview.", th2);
                    // With the report flag on, the failure goes to the callback and the branch
                    // returns without calling cancelLoad. Otherwise the exception is recorded,
                    // fully or sampled depending on the second flag, and the load is cancelled.
                    if (((Boolean) zzbe.zzc().getValue(ConfigFlags.REPORT_ENGINE_FAILURE)).booleanValue()) {
                        loadCallback.reportFailure("SdkJavascriptFactory.loadJavascriptEngine.createJavascriptEngine", th2);
                        return;
                    }
                    if (((Boolean) zzbe.zzc().getValue(ConfigFlags.LOG_ENGINE_FAILURE)).booleanValue()) {
                        zzu.zzo().recordException("SdkJavascriptFactory.loadJavascriptEngine", th2);
                    } else {
                        zzu.zzo().recordSampledException("SdkJavascriptFactory.loadJavascriptEngine", th2);
                    }
                    loadCallback.cancelLoad();
                    return;
                }
                zze.zza("loadJavascriptEngine > Before setting new engine loaded listener");
                // Collects what the loaded listener needs: the config, pending scripts, start
                // time, callback and engine. It is handed over through a kind-12 TaskAdapter.
                EngineLoadState loadState = new EngineLoadState();
                loadState.config = config;
                loadState.pendingScripts = pendingScripts;
                loadState.startTimeMillis = currentTimeMillis;
                loadState.callback = loadCallback;
                loadState.engine = engine;
                engine.webView.getViewClient().loadedListener = new TaskAdapter(12, loadState);
                zze.zza("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
                engine.registerHandler("/jsLoaded", new JsLoadedHandler(config, currentTimeMillis, loadCallback, engine));
                // The holder is given the handler after the handler is built, because the handler
                // itself takes the holder at construction. This gives each one a reference to the
                // other.
                zzby reloadHolder = new zzby();
                ReloadRequestHandler reloadHandler = new ReloadRequestHandler(config, engine, reloadHolder);
                reloadHolder.zzb(reloadHandler);
                zze.zza("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
                engine.registerHandler("/requestReload", reloadHandler);
                String str = config.javascriptPath;
                zze.zza("loadJavascriptEngine > javascriptPath: ".concat(String.valueOf(str)));
                // The .js test comes first, so a string that starts with "<html>" but ends with
                // ".js" is still treated as a path. Example: "lib/a.js" is loaded through a page
                // whose head holds a script tag with src set to "lib/a.js".
                if (str.endsWith(".js")) {
                    zze.zza("loadJavascriptEngine > Before newEngine.loadJavascript");
                    zze.zza("loadJavascript on adWebView from path: ".concat(str));
                    JavascriptEngine.runOnUiThread(new EngineLoadTask(engine, "<!DOCTYPE html><html><head><script src=\"" + str + "\"></script></head><body></body></html>", 1));
                    zze.zza("loadJavascriptEngine > After newEngine.loadJavascript");
                } else if (str.startsWith("<html>")) {
                    zze.zza("loadJavascriptEngine > Before newEngine.loadHtml");
                    zze.zza("loadHtml on adWebView from html");
                    JavascriptEngine.runOnUiThread(new TaskRunner(engine, 12, str));
                    zze.zza("loadJavascriptEngine > After newEngine.loadHtml");
                } else {
                    zze.zza("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
                    zze.zza("loadHtmlWrapper on adWebView from path: ".concat(str));
                    JavascriptEngine.runOnUiThread(new EngineLoadTask(engine, str, 0));
                    zze.zza("loadJavascriptEngine > After newEngine.loadHtmlWrapper");
                }
                zze.zza("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
                // The timeout is posted after the load is queued. Its delay in milliseconds comes
                // from ENGINE_LOAD_TIMEOUT, and it gets the start time taken before the engine was
                // created.
                zzt.zza.postDelayed(new EngineTimeoutTask(config, loadCallback, engine, pendingScripts, currentTimeMillis, 1),
                        ((Integer) zzbe.zzc().getValue(ConfigFlags.ENGINE_LOAD_TIMEOUT)).intValue());
                return;
            }
            // Passes the string in argument to the owner's zza.
            case 14:
                ((zzr) this.owner).zza((String) this.argument);
                return;
            // Reports a video player error as an "exception" event with "what" and "extra" fields,
            // where extra is the string in argument. If the adapter has no listener, the error is
            // dropped.
            case 15: {
                PlayerListener playerListener = ((VideoPlayerAdapter) this.owner).listener;
                if (playerListener != null) {
                    ((PlayerEventDispatcher) playerListener).dispatchEvent("exception", "what", "ExoPlayerAdapter exception", "extra", (String) this.argument);
                }
                return;
            }
            case 16: {
                // The action is built before the lock is taken and is used only if both tracker
                // and session are present.
                ActionAdapter action = new ActionAdapter(18, (GmsgPayload) this.owner);
                PendingLoad pendingLoad = (PendingLoad) this.argument;
                // Runs at most once per pending load. After the action is posted, tracker is set
                // to null and the session listener is cleared, so later runs fail the check and do
                // nothing.
                synchronized (pendingLoad) {
                    ViewTracker tracker = pendingLoad.tracker;
                    if (tracker != null && pendingLoad.session != null) {
                        UiExecutor.post(new TaskRunner(tracker, 23, action));
                        pendingLoad.tracker = null;
                        pendingLoad.session.setListener(null);
                    }
                }
                return;
            }
            // Parses the message URL in argument and passes it to the web view's client. If the
            // view has no client, the message is dropped and a warning is logged.
            case 17: {
                GmsgBridge bridge = (GmsgBridge) this.owner;
                Uri parse = Uri.parse((String) this.argument);
                AdWebViewClient client = ((AdWebView) bridge.container.webView).client;
                if (client == null) {
                    zzm.zzg("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                } else {
                    client.handleGmsg(parse);
                }
                return;
            }
            // Reports an error through either the full or the sampled reporter, chosen by a flag
            // each time this runs. A new reporter is stored in the matching field, and its tag
            // matches the reporter chosen.
            case 18: {
                AttributionReporter reporter = (AttributionReporter) this.owner;
                boolean fullReporting = ((Boolean) zzbe.zzc().getValue(ConfigFlags.FULL_ATTRIBUTION_REPORTING)).booleanValue();
                Throwable error = (Throwable) this.argument;
                Context context = reporter.context;
                ErrorReporter errorReporter;
                String tag;
                if (fullReporting) {
                    errorReporter = ErrorReporters.full(context);
                    reporter.fullReporter = errorReporter;
                    tag = "AttributionReporting";
                } else {
                    errorReporter = ErrorReporters.sampled(context);
                    reporter.sampledReporter = errorReporter;
                    tag = "AttributionReportingSampled";
                }
                errorReporter.report(tag, error);
                return;
            }
            // Sends the string in argument through the holder's second element with a null second
            // parameter.
            case 19:
                ((MessageSink) ((CompositeHolder) this.owner).second).send((String) this.argument, null);
                return;
            // Asks the remote service to run the given runnable, wrapped as a binder in
            // transaction 2. If the service declines or the call throws RemoteException, the
            // pending work is run locally instead.
            case 20: {
                Runnable runnable = (Runnable) this.argument;
                ServiceConnector connector = (ServiceConnector) this.owner;
                try {
                    RemoteService service = connector.service;
                    ValueWrapper wrapper = new ValueWrapper(runnable);
                    BinderProxy proxy = (RemoteServiceProxy) service;
                    Parcel data = proxy.zza();
                    ParcelHelper.writeBinder(data, wrapper);
                    Parcel reply = proxy.zzdb(2, data);
                    boolean accepted = ParcelHelper.readBoolean(reply);
                    // The reply is recycled only after its boolean has been read.
                    reply.recycle();
                    if (!accepted) {
                        // getAndSet(null) takes the pending work out atomically, so it runs at
                        // most once, whichever side claims it first.
                        Runnable pending = (Runnable) ((OnceRunnable) runnable).pending.getAndSet(null);
                        if (pending != null) {
                            pending.run();
                        }
                    }
                } catch (RemoteException e) {
                    Runnable pending = (Runnable) ((OnceRunnable) runnable).pending.getAndSet(null);
                    if (pending != null) {
                        pending.run();
                    }
                }
                return;
            }
            // Binds the ad container in argument to the native ad manager in owner.
            case 21:
                ((NativeAdManager) this.owner).bindView((AdViewContainer) this.argument);
                return;
            // Places the attribution view and the media content into a native ad container. The
            // attribution view is either one already stored on the assets or a badge built from
            // the attribution info. The media area is then filled by attaching the primary or
            // secondary media, or with the main image as a last resort.
            case 22: {
                NativeAdRenderer renderer = (NativeAdRenderer) this.owner;
                AttributionPlacement placement = renderer.placement;
                boolean hasPlacement = placement.hasAttributionPlacement();
                AdViewContainer adView = (AdViewContainer) this.argument;
                Context context2 = null;
                ViewGroup viewGroup = null;
                // A container for the attribution view is searched for only when the placement
                // reports a placement or an override. The first of the two asset ids that resolves
                // to a ViewGroup wins.
                if (hasPlacement || placement.hasAttributionOverride()) {
                    String[] strArr = {"1098", "3011"};
                    for (int i5 = 0; i5 < 2; i5++) {
                        View zzg = adView.zzg(strArr[i5]);
                        if (zzg != null && zzg instanceof ViewGroup) {
                            viewGroup = (ViewGroup) zzg;
                            break;
                        }
                    }
                }
                Context context = adView.zzf().getContext();
                // -2 is WRAP_CONTENT, so the badge sizes to its content. The placement rules are
                // added to these params only when no container was found.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                NativeAdAssets assets = renderer.assets;
                View currentView;
                synchronized (assets) {
                    currentView = assets.attributionView;
                }
                View view;
                // An existing attribution view is reused and gets the token's placement only when
                // there is no container. Without one, it keeps its current layout.
                if (currentView != null) {
                    synchronized (assets) {
                        view = assets.attributionView;
                    }
                    TokenParcel tokenParcel = renderer.attributionInfo;
                    if (tokenParcel != null && viewGroup == null) {
                        NativeAdRenderer.applyPlacement(layoutParams, tokenParcel.placement);
                        view.setLayoutParams(layoutParams);
                    }
                } else if (!(assets.getAttributionInfo() instanceof AttributionInfo)) {
                    view = null;
                } else {
                    AttributionInfo info = (AttributionInfo) assets.getAttributionInfo();
                    if (viewGroup == null) {
                        NativeAdRenderer.applyPlacement(layoutParams, info.placement);
                    }
                    AttributionBadgeView badge = new AttributionBadgeView(context);
                    Checks.ensureNotNull(info);
                    // The badge background is a rounded rectangle using the badge's fixed corner
                    // radii, with no inset, filled with the info's background color.
                    ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(AttributionBadgeView.CORNER_RADII, null, null));
                    shapeDrawable.getPaint().setColor(info.backgroundColor);
                    badge.setLayoutParams(layoutParams);
                    badge.setBackground(shapeDrawable);
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
                    String str2 = info.text;
                    // The text view is added only for non-empty text. It gets a fixed id so the
                    // image can be laid out relative to it.
                    if (!TextUtils.isEmpty(str2)) {
                        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, -2);
                        TextView textView = new TextView(context);
                        textView.setLayoutParams(layoutParams3);
                        textView.setId(1195835393);
                        textView.setTypeface(Typeface.DEFAULT);
                        textView.setText(str2);
                        textView.setTextColor(info.textColor);
                        textView.setTextSize(info.textSize);
                        zzbc.zzb();
                        int zzy = zzf.zzy(context, 4);
                        zzbc.zzb();
                        textView.setPadding(zzy, 0, zzf.zzy(context, 4), 0);
                        badge.addView(textView);
                        // Rule 1 is RelativeLayout.RIGHT_OF, which places the image to the right
                        // of the text.
                        layoutParams2.addRule(1, textView.getId());
                    }
                    ImageView imageView = new ImageView(context);
                    imageView.setLayoutParams(layoutParams2);
                    imageView.setId(1195835394);
                    ArrayList images = info.images;
                    // More than one image becomes an animation with one frame per image, each
                    // lasting frameDuration. Exactly one image is shown as a static drawable. A
                    // null or empty list leaves the image view blank.
                    if (images != null && images.size() > 1) {
                        badge.animation = new AnimationDrawable();
                        for (AttributionImage next : (ArrayList<AttributionImage>) images) {
                            try {
                                badge.animation.addFrame((Drawable) ValueWrapper.unwrap(next.zzf()), info.frameDuration);
                            } catch (Exception e10) {
                                // A frame that fails to load is logged and skipped, so the
                                // animation keeps the frames that did load.
                                zzm.zzh("Error while getting drawable.", e10);
                            }
                        }
                        imageView.setBackground(badge.animation);
                    } else if (images != null && images.size() == 1) {
                        try {
                            imageView.setImageDrawable((Drawable) ValueWrapper.unwrap(((AttributionImage) images.get(0)).zzf()));
                        } catch (Exception e11) {
                            zzm.zzh("Error while getting drawable.", e11);
                        }
                    }
                    badge.addView(imageView);
                    badge.setContentDescription((CharSequence) zzbe.zzc().getValue(ConfigFlags.ATTRIBUTION_DESCRIPTION));
                    view = badge;
                }
                if (view != null) {
                    // A view can have only one parent, so it is detached from its current one
                    // before being added anywhere else. Otherwise addView would throw.
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    // A found container is cleared and holds only the attribution view. Otherwise
                    // the view is wrapped in a full-size frame, which is added only if the ad view
                    // provides a parent for it.
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                        viewGroup.addView(view);
                    } else {
                        zza frame = new zza(adView.zzf().getContext());
                        frame.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        frame.addView(view);
                        ViewGroup zzh = adView.zzh();
                        if (zzh != null) {
                            zzh.addView(frame);
                        }
                    }
                    // Registered with the container whenever an attribution view exists, whichever
                    // parent it ended up in.
                    adView.addAttributionView(view, adView.zzk());
                }
                // The media area is the first ViewGroup among the media view ids. If none is
                // found, viewGroup2 stays null.
                AssetIdList mediaIds = NativeAdAssetIds.MEDIA_VIEW_IDS;
                int count = mediaIds.count;
                ViewGroup viewGroup2 = null;
                for (int i7 = 0; i7 < count; i7++) {
                    View view3 = adView.zzg((String) mediaIds.get(i7));
                    if (view3 instanceof ViewGroup) {
                        viewGroup2 = (ViewGroup) view3;
                        break;
                    }
                }
                // Runs even when no media group was found, receiving null in that case.
                renderer.executor.execute(new IndexedTask(renderer, 19, viewGroup2));
                if (viewGroup2 != null) {
                    MediaHost host;
                    AppSetIdStoreAlias task;
                    // Attaching the primary media (the true case) is tried first. On success, a
                    // kind-20 task is queued on the primary media, unless the assets have no
                    // primary media.
                    if (renderer.tryAttachMedia(viewGroup2, true)) {
                        if (assets.getPrimaryMedia() == null) {
                            return;
                        }
                        host = assets.getPrimaryMedia();
                        task = new AppSetIdStoreAlias(20, adView, viewGroup2, false);
                    } else {
                        // Short-circuit: with the fallback flag off, the secondary attach is never
                        // tried and the main-image path runs directly.
                        if (!((Boolean) zzbe.zzc().getValue(ConfigFlags.MEDIA_VIEW_FALLBACK)).booleanValue()
                                || !renderer.tryAttachMedia(viewGroup2, false)) {
                            // The group is emptied before the main image is added. If there is no
                            // context, no image or no drawable, it stays empty.
                            viewGroup2.removeAllViews();
                            View zzf2 = adView.zzf();
                            if (zzf2 != null) {
                                context2 = zzf2.getContext();
                            }
                            if (context2 != null) {
                                AdImageStore imageStore = renderer.imageStore;
                                NativeImage image;
                                synchronized (imageStore) {
                                    image = imageStore.mainImage;
                                }
                                // A null wrapped drawable or a RemoteException ends the branch,
                                // leaving the media area empty.
                                if (image != null) {
                                    WrappedValue zzi2;
                                    try {
                                        zzi2 = image.zzi();
                                        if (zzi2 == null) {
                                            return;
                                        }
                                    } catch (RemoteException e12) {
                                        zzm.zzj("Could not get main image drawable");
                                        return;
                                    }
                                    Drawable drawable = (Drawable) ValueWrapper.unwrap(zzi2);
                                    if (drawable != null) {
                                        ImageView imageView3 = new ImageView(context2);
                                        imageView3.setImageDrawable(drawable);
                                        WrappedValue zzj = adView.zzj();
                                        ImageView.ScaleType scaleType;
                                        // The ad view's own scale type is used only when it
                                        // supplies one and the flag allows it. Otherwise the
                                        // renderer's default applies.
                                        if (zzj != null && ((Boolean) zzbe.zzc().getValue(ConfigFlags.CUSTOM_SCALE_TYPE)).booleanValue()) {
                                            scaleType = (ImageView.ScaleType) ValueWrapper.unwrap(zzj);
                                        } else {
                                            scaleType = NativeAdRenderer.DEFAULT_SCALE_TYPE;
                                        }
                                        imageView3.setScaleType(scaleType);
                                        imageView3.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                        viewGroup2.addView(imageView3);
                                    }
                                }
                            }
                            return;
                        }
                        MediaHost secondary;
                        synchronized (assets) {
                            secondary = assets.secondaryMedia;
                        }
                        // The secondary media is read under the assets lock. When it is null,
                        // nothing is queued.
                        if (secondary == null) {
                            return;
                        }
                        synchronized (assets) {
                            host = assets.secondaryMedia;
                        }
                        task = new AppSetIdStoreAlias(20, adView, viewGroup2, false);
                    }
                    host.queueTask(task);
                }
                return;
            }
            // Fetches the metadata from the source and passes it to the callback. A
            // RemoteException from either call is logged and dropped.
            case 23: {
                AdMetadataSource source = (AdMetadataSource) this.owner;
                MetadataCallback callback = (MetadataCallback) this.argument;
                try {
                    callback.zzb(source.getMetadata());
                } catch (RemoteException e12) {
                    zzm.zzh("", e12);
                }
                return;
            }
            case 24:
                // Builds a request from the info in owner and submits it to the host's target.
                PendingRequests.submit(((RequestHost) this.argument).target, ((RequestInfo) this.owner).toRequest());
                return;
            // Reports NOT_VISIBLE for the view in argument to each observer that is not detached,
            // and then to the root observer. The observers come from a HashMap's values, so their
            // order is not defined, but the root observer is always told last.
            case 25: {
                VisibilityState visibility = VisibilityState.NOT_VISIBLE;
                ViewTracker tracker = (ViewTracker) this.owner;
                Iterator it = ((HashMap) tracker.observers).values().iterator();
                View view4;
                while (true) {
                    boolean hasNext = it.hasNext();
                    // Read on every pass so view4 is set after the loop even with no observers.
                    // The root observer is then still notified.
                    view4 = (View) this.argument;
                    if (!hasNext) {
                        break;
                    }
                    ViewObserver observer = (ViewObserver) it.next();
                    if (!observer.detached) {
                        observer.callback.onVisibilityChanged(view4, visibility);
                    }
                }
                ((RootVisibilityListener) tracker.rootObserver).onVisibilityChanged(view4, visibility);
                return;
            }
            // Forwards the load error in argument to the failure reporter held, through two
            // delegates, by the listener in owner.
            case 26:
                ((LoadErrorReporter) ((CompositeHolder) ((AdListenerBridge) ((ListenerHolder) this.owner).listener).delegate).third)
                        .onAdFailed((com.google.android.gms.ads.internal.client.zze) this.argument);
                return;
            // Forwards the load error to the error handler of the listener held in owner.
            case 27:
                ((AdLoadListener) ((ListenerHolder) this.owner).listener).errorHandler
                        .onAdFailed((com.google.android.gms.ads.internal.client.zze) this.argument);
                return;
            // Queues the event in argument, wrapped as an AdEventTask, on the event queue reached
            // from the bridge in owner.
            case 28: {
                EventQueue queue = ((AdEventBridge) ((AdListenerBridge) this.owner).target).eventQueue;
                queue.dispatch(new AdEventTask((AdEvent) this.argument, 1));
                return;
            }
            default:
                // Evaluates the script string in argument in the WebView in owner.
                WebViewScripts.evaluate((WebView) this.owner, (String) this.argument);
                return;
        }
    }

    @Override
    public String toString() {
        // Only kind 0 has its own description: the class's simple name followed by one entry
        // holding the listener. Every other kind uses Object.toString.
        switch (this.kind) {
            case 0: {
                CompositeHolder holder = new CompositeHolder(DispatchTask.class.getSimpleName(), 29);
                AppSetIdStoreAlias entry = new AppSetIdStoreAlias(26, false);
                ((AppSetIdStoreAlias) holder.third).next = entry;
                holder.third = entry;
                entry.value = (FutureListener) this.argument;
                return holder.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Always creates the kind-4 swipe-settle check, with the controller as argument and the
     * recover animation as owner.
     */
    public DispatchTask(ItemTouchController controller, RecoverAnimation animation, int unused) {
        this.kind = 4;
        this.argument = controller;
        this.owner = animation;
    }

    /**
     * Takes the owner before the kind and the argument, unlike the first constructor. Swapping the
     * two objects here is only detected when run() casts them.
     */
    public DispatchTask(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
}
