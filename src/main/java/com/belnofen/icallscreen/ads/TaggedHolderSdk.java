// Library internals split out of TaggedHolder: they need SDK classes that can't be had; left out of the build (see README)
package com.belnofen.icallscreen.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.belnofen.icallscreen.app.FadeListener;
import com.belnofen.icallscreen.billing.ProductDetailsParamsWrapper;
import com.belnofen.icallscreen.billing.ProductParamsValidator;
import com.belnofen.icallscreen.billing.PurchaseFlowParams;
import com.belnofen.icallscreen.billing.UpdateInfo;
import com.belnofen.icallscreen.collect.ArrayBackedList;
import com.belnofen.icallscreen.collect.ListCursor;
import com.belnofen.icallscreen.collect.ProductListWrapper;
import com.belnofen.icallscreen.di.ContextDependency;
import com.belnofen.icallscreen.format.Messages;
import com.belnofen.icallscreen.insets.InitialPadding;
import com.belnofen.icallscreen.insets.LayoutUtil;
import com.belnofen.icallscreen.service.ClientHolder;
import com.belnofen.icallscreen.service.ServiceConfig;
import com.belnofen.icallscreen.sheet.SheetInsets;
import com.belnofen.icallscreen.solver.SolverEntry;
import com.belnofen.icallscreen.strings.TextBuilders;
import com.belnofen.icallscreen.view.InsetsDispatcher;
import com.belnofen.icallscreen.view.ViewTags;
import com.belnofen.icallscreen.view.WindowInsetsState;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The roles of TaggedHolder that are library internals (Play Billing purchase flow, Mobile Ads
 * mediation, AndroidX insets and action modes, constraint solver, paid storage). The app builds none
 * of them.
 */
public final class TaggedHolderSdk implements com.belnofen.icallscreen.view.WindowInsetsListener, com.belnofen.icallscreen.inject.ValueProvider, com.belnofen.icallscreen.action.ActionCallback, com.belnofen.icallscreen.connection.ConnectionListener, MediationAdLoadCallback, ResultListener, StatusListener {
    /**
     * Shared static slot of the holder type; no method shown here reads or writes it.
     */
    public static TaggedHolderSdk instance;
    /**
     * Picks the role this holder plays. Each method casts payload and extra to the types its role
     * expects, so calling a method meant for another type fails with a ClassCastException.
     */
    public final int type;
    public Object payload;
    public Object extra;

    public TaggedHolderSdk(int type) {
        this.type = type;
        // Type 27 starts with an empty HashMap that getMap later snapshots; any other type gets an
        // empty SparseIntArray with ServiceConfig.DEFAULT kept in extra.
        switch (type) {
            case 27:
                this.payload = new HashMap<>();
                return;
            default:
                ServiceConfig config = ServiceConfig.DEFAULT;
                this.payload = new SparseIntArray();
                this.extra = config;
                return;
        }
    }

    /**
     * Type 25 keeps the normalized spec in payload and the values array itself (the same
     * reference, not a copy) in extra.
     */
    public TaggedHolderSdk(InputSpec spec, int[] values) {
        this.type = 25;
        this.extra = values;
        this.payload = InputSpecs.normalize(spec);
    }

    /**
     * Two-colour gradient: colours and stop positions are parallel arrays of equal length, so
     * startColor sits at 0.0 and endColor at 1.0.
     */
    public TaggedHolderSdk(int startColor, int endColor) {
        this.type = 6;
        this.payload = new int[]{startColor, endColor};
        this.extra = new float[]{0.0F, 1.0F};
    }

    /**
     * Three-colour variant: the centre colour is pinned at the midpoint, giving stops {0.0, 0.5,
     * 1.0}.
     */
    public TaggedHolderSdk(int startColor, int centerColor, int endColor) {
        this.type = 6;
        this.payload = new int[]{startColor, centerColor, endColor};
        this.extra = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * marker only selects this overload; payload and extra stay null.
     */
    public TaggedHolderSdk(int type, boolean marker) {
        this.type = type;
    }

    public TaggedHolderSdk(Object payload, int type, Object extra) {
        this.type = type;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * storeValue and removeValue rely on the default case: payload holds the package name used in
     * their error messages, and extra holds the private preferences file "paid_storage_sp". Type
     * 29 keeps only the context.
     */
    public TaggedHolderSdk(Context context, int type) {
        this.type = type;
        switch(type) {
            default:
                this.payload = context.getPackageName();
                this.extra = context.getSharedPreferences("paid_storage_sp", 0);
                break;
            case 29:
                this.payload = context;
        }

    }

    /**
     * Type 4 keeps the row in extra and leaves payload null.
     */
    public TaggedHolderSdk (com.belnofen.icallscreen.solver.GoalRow row){
        this.type = 4;
        this.extra = row;
    }

    /**
     * Builds a SparseArray in extra that holds, for each entry of the flag set, the value stored
     * under the same key in values.
     */
    public TaggedHolderSdk(FlagSet flagSet, SparseArray values) {
        this.type = 28;
        this.payload = flagSet;
        SparseBooleanArray flags = flagSet.flags;
        SparseArray filtered = new SparseArray(flags.size());
        int index = 0;

        for(int count = flags.size(); index < count; ++index) {
            int key = flagSet.flagAt(index);
            FlagValue value = (FlagValue) values.get(key);
            // getClass throws a NullPointerException when values has nothing under key, so every
            // key in the flag set must have a value.
            value.getClass();
            filtered.append(key, value);
        }

        this.extra = filtered;
    }

    private final void handleError(Throwable error) {}

    private final void reportError(Throwable error) {}

    /**
     * Pure delegation to the action callback held in payload; its answer is returned unchanged.
     */
    @Override
    public boolean onActionPrepared( com.belnofen.icallscreen.action.ActionModeHandle mode, com.belnofen.icallscreen.menu.MenuModel menu) {
        return ((com.belnofen.icallscreen.action.ActionCallback)this.payload).onActionPrepared(mode, menu);
    }

    /**
     * The wrapped callback is told first, then the host's action-mode UI is torn down: a pending
     * popup show is unscheduled, the mode view fades out, insets are requested again and the host
     * is notified.
     */
    @Override
    public void onDestroyActionMode( com.belnofen.icallscreen.action.ActionModeHandle mode) {
        ((com.belnofen.icallscreen.action.ActionCallback)this.payload).onDestroyActionMode(mode);
        com.belnofen.icallscreen.app.ActionModeHost host = (com.belnofen.icallscreen.app.ActionModeHost) this.extra;
        if (host.popup != null) {
            host.window.getDecorView().removeCallbacks(host.showPopup);
        }

        if (host.actionModeView != null) {
            // A running fade is cancelled before the new one starts, so two animators never drive
            // the same alpha at once.
            com.belnofen.icallscreen.view.PropertyAnimator previous = host.fadeAnimator;
            if (previous != null) {
                previous.cancel();
            }

            com.belnofen.icallscreen.view.PropertyAnimator fade = ViewTags.animate(host.actionModeView);
            fade.alpha(0.0F);
            host.fadeAnimator = fade;
            // The fade's end is handled by FadeListener kind 2 with this holder.
            fade.setListener(new FadeListener(2, this));
        }

        // actionMode is cleared before onActionModeFinished runs.
        host.actionMode = null;
        ViewGroup decor = host.subDecor;
        WeakHashMap map = ViewTags.animatorMap;
        InsetsDispatcher.requestInsets(decor);
        host.onActionModeFinished();
    }

    /**
     * Insets are requested on the sub-decor before the wrapped callback creates the mode; the
     * callback's result decides whether the mode starts.
     */
    @Override
    public boolean onCreateActionMode( com.belnofen.icallscreen.action.ActionModeHandle mode, Menu menu) {
        ViewGroup decor = ((com.belnofen.icallscreen.app.ActionModeHost)this.extra).subDecor;
        WeakHashMap map = ViewTags.animatorMap;
        InsetsDispatcher.requestInsets(decor);
        return ((com.belnofen.icallscreen.action.ActionCallback)this.payload).onCreateActionMode(mode, menu);
    }

    /**
     * Builds purchase parameters from the product list in payload (ProductDetailsParamsWrapper
     * entries) and the SubscriptionUpdate in extra. A null or empty list throws before anything
     * else is checked.
     */
    public PurchaseFlowParams buildParams() {
        boolean hasProducts;
        if (this.payload != null && !((ArrayList)this.payload).isEmpty()) {
            hasProducts = true;
        } else {
            hasProducts = false;
        }

        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        } else {
            ((ArrayList)this.payload).forEach(new ProductParamsValidator());
            PurchaseFlowParams params = new PurchaseFlowParams();
            // Reads only the first product: hasProductName is true when that product's details
            // name is non-empty.
            params.hasProductName = hasProducts & !((ProductDetailsParamsWrapper)((ArrayList)this.payload).get(0)).details.getName().isEmpty();
            params.accountId = null;
            params.profileId = null;
            com.belnofen.icallscreen.billing.SubscriptionUpdate update = (com.belnofen.icallscreen.billing.SubscriptionUpdate) this.extra;
            boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
            boolean hasExternalId = !TextUtils.isEmpty(null);
            // The two kinds of update reference exclude each other: giving both throws, and giving
            // neither throws unless update.allowEmpty is set.
            if (hasOldPurchase && hasExternalId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }

            if (!update.allowEmpty && !hasOldPurchase && !hasExternalId) {
                throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
            }

            // The update info starts with no old token, mode 0 and no external transaction id.
            UpdateInfo info = new UpdateInfo(0, '\0');
            info.oldPurchaseToken = null;
            info.mode = 0;
            info.externalTransactionId = null;
            params.updateInfo = info;
            params.items = new ArrayList();
            params.personalized = false;
            ProductListWrapper productList;
            if (this.payload != null) {
                // The product list is wrapped through ProductListWrapper.from rather than stored
                // as the raw ArrayList.
                productList = ProductListWrapper.from((ArrayList) this.payload);
            } else {
                ListCursor emptyCursor = ProductListWrapper.EMPTY_CURSOR;
                productList = ArrayBackedList.EMPTY;
            }

            params.productList = productList;
            return params;
        }
    }

    /**
     * Completes the SettableResult in payload: the service fetched through the client in extra
     * goes to zzc, while a DeadObjectException from getService goes to zzd instead.
     */
    @Override
    public void onBundleReceived(Bundle bundle) {
        try {
            AdService service = (AdService) ((AdServiceClient)((ClientHolder)this.extra).client).getService();
            ((SettableResult)this.payload).zzc(service);
        } catch (DeadObjectException exception) {
            ((SettableResult)this.payload).zzd(exception);
        }
    }

    /**
     * Lazy snapshot: the first call copies the payload map into an unmodifiable map cached in
     * extra, and later calls return that same snapshot, so changes made to payload afterwards
     * never show. The method is synchronized, so two threads cannot build separate snapshots.
     */
    public synchronized Map getMap() {
        if (this.extra == null) {
            HashMap source = (HashMap)this.payload;
            Map copy = Collections.unmodifiableMap(new HashMap(source));
            this.extra = copy;
        }

        return (Map)this.extra;
    }

    @Override
    public boolean onActionItemClicked(com.belnofen.icallscreen.action.ActionModeHandle mode, MenuItem item) {
        return ((com.belnofen.icallscreen.action.ActionCallback)this.payload).onActionItemClicked(mode, item);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Fails the pending result in payload through zzd with a RuntimeException whose message
        // Messages.append builds from the prefix and the cause code.
        RuntimeException exception = new RuntimeException(Messages.append(cause, "onConnectionSuspended: "));
        ((SettableResult)this.payload).zzd((Throwable)exception);
    }

    /**
     * Writes value under key with the putter matching its runtime type: String, Long, Boolean or
     * Integer. For example, Integer 5 becomes putInt(key, 5). Any other type is logged and
     * rejected with an IOException naming the key and package.
     */
    public void storeValue( Object value,  String key) throws IOException {
        String app;
        boolean isString = value instanceof String;
        app = ((String) this.payload);
        SharedPreferences prefs = (SharedPreferences)this.extra;
        boolean stored;
        SharedPreferences.Editor editor;
        if (isString) {
            editor = prefs.edit().putString(key, (String)value);
        } else if (value instanceof Long) {
            editor = prefs.edit().putLong(key, (Long)value);
        } else if (value instanceof Boolean) {
            editor = prefs.edit().putBoolean(key, (Boolean)value);
        } else {
            if (!(value instanceof Integer)) {
                Log.e("GpidLifecycleSPHandler", "Unexpected object class " + value.getClass() + " for app " + app);

                String message = "Failed to store " + key + " for app " +  app;
                throw new IOException(message);
            }

            editor = prefs.edit().putInt(key, (Integer)value);
        }

        // commit writes synchronously and reports success. A false result is turned into an
        // IOException, so callers never see a silent failure.
        stored = editor.commit();
        if (stored) {
            return;
        }

        String message = "Failed to store " + key + " for app " +  app;
        throw new IOException(message);
    }

    /**
     * Get whether the [flag] is set.
     */
    public boolean isFlagSet(int flag) {
        // SparseBooleanArray.get returns false for a key it does not hold, so an unknown flag
        // reads as not set.
        return ((FlagSet) this.payload).flags.get(flag);
    }

    /**
     * Pads and offsets a bottom-sheet view for the current window insets, starting from the view's
     * initial padding. Which edges change is decided by boolean fields of the BottomSheetBehavior.
     */
    @Override
    public WindowInsetsState applyInsets(View view, WindowInsetsState insets) {
        InitialPadding initialState = (InitialPadding) this.extra;
        int initialStart = initialState.start;
        SheetInsets handler = (SheetInsets) this.payload;

        // Two inset sets are read from the same state: the one getInsets returns for 7 supplies
        // the top, left, right and bottom edges used below, and the one for 32 supplies the
        // gesture bottom.
        com.belnofen.icallscreen.graphics.EdgeInsets systemBars = insets.impl.getInsets(7);

        com.belnofen.icallscreen.graphics.EdgeInsets gestureInsets = insets.impl.getInsets(32);

        BottomSheetBehavior behavior = (BottomSheetBehavior) handler.behavior;
        behavior.r = systemBars.top;

        boolean rtl = LayoutUtil.isLayoutRtl(view);

        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();

        boolean fitBottom = behavior.j_2;
        if (fitBottom){
            // Bottom padding is the system bottom inset plus the initial bottom padding, and the
            // inset is also saved in behavior.q. For example, inset 48 and initial 16 give 64.
            paddingBottom = (behavior.q = insets.getSystemBottom()) + initialState.bottom;
        }

        int initialEnd = initialState.end;

        if (behavior.k){
            // In right-to-left layout the start edge is on the right, so the left side takes the
            // initial end padding. In left-to-right, start 8 plus left inset 0 gives 8.
            paddingLeft = (rtl ? initialEnd : initialStart) + systemBars.left;
        }

        if (behavior.l){
            paddingRight = (!rtl ? initialEnd : initialStart) + systemBars.right;
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean changed;
        // Margins are written only when they differ from the inset. changed tracks this, so
        // setLayoutParams, which triggers a new layout, runs only on a real change.
        if (behavior.n && layoutParams.leftMargin != systemBars.left) {
            layoutParams.leftMargin = systemBars.left;
            changed = true;
        } else {
            changed = false;
        }

        if (behavior.o && layoutParams.rightMargin != systemBars.right) {
            layoutParams.rightMargin = systemBars.right;
            changed = true;
        }

        if (behavior.p && layoutParams.topMargin != systemBars.top) {
            layoutParams.topMargin = systemBars.top;
            changed = true;
        }

        if (changed) {
            view.setLayoutParams(layoutParams);
        }

        // Top padding is kept as it is; only left, right and bottom come from the insets.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);

        boolean trackGestures = handler.trackGestureInsets;
        if (trackGestures) {
            behavior.h_2 = gestureInsets.bottom;
        }

        // behavior.K runs only when the bottom inset or the gesture bottom was stored above.
        if (fitBottom || trackGestures){
            behavior.K();
        }

        // The insets are returned as received.
        return insets;
    }

    public void removeValue( String key) throws IOException {
        // Removes key with a synchronous commit, and reports a failed commit as an IOException
        // naming the key and the package held in payload.
        if (!((SharedPreferences)this.extra).edit().remove(key).commit()) {
            String message = "Failed to remove " + key + " for app " + (String)this.payload;
            throw new IOException(message);
        }
    }

    @Override
    public void onFailure( AdError error) {
        // Type 15 logs the adapter class with the error's code, message and domain, then reports
        // the error to the listener three ways. Other types pass error.zza() to the native load
        // callback through zzf. A RemoteException from either path is logged through zzh and not
        // rethrown.
        switch(this.type) {
            case 15:
                MediationListener listener = (MediationListener)this.payload;

                try {
                    int code = error.getCode();
                    String message = error.getMessage();
                    String domain = error.getDomain();
                    zzm.zze(((MediationAdapterWrapper)this.extra).adapter.getClass().getCanonicalName() + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + domain);
                    listener.reportError(error.zza());
                    int errorCode = error.getCode();
                    String errorMessage = error.getMessage();
                    listener.reportErrorMessage(errorCode, errorMessage);
                    int lastCode = error.getCode();
                    listener.reportErrorCode(lastCode);
                } catch (RemoteException exception) {
                    zzm.zzh("", (Throwable)exception);
                }
                break;
            default:
                try {
                    ((NativeLoadCallback)this.payload).zzf(error.zza());
                } catch (RemoteException exception) {
                    zzm.zzh("", (Throwable)exception);
                }
                break;
        }

    }

    @Override
    public Object onSuccess(Object p0) {
        // Type 15 stores the mapper on the adapter wrapper, calls zzo, and returns a
        // CallbackWrapper of kind 12 around the listener.
        switch(this.type) {
            case 15:
                MediationListener listener = (MediationListener)this.payload;
                NativeAdMapper mapper = (NativeAdMapper)p0;

                try {
                    ((MediationAdapterWrapper)this.extra).nativeAdMapper = mapper;
                    listener.zzo();
                } catch (RemoteException exception) {
                    zzm.zzh("", (Throwable)exception);
                }

                return new CallbackWrapper(12, (MediationListener)this.payload);

            default:
                NativeAdMapper adMapper = (NativeAdMapper)p0;
                NativeLoadCallback callback;
                MediationCallback result;
                // A null mapper is reported through zze and yields a null result. A non-null one
                // is wrapped in NativeMapperAdapter, and a MediationCallback over extra is
                // returned even if onNativeLoaded threw a RemoteException.
                if (adMapper == null) {
                    zzm.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    callback = (NativeLoadCallback)this.payload;
                    result = null;

                    try {
                        callback.zze("Adapter returned null.");
                    } catch (RemoteException exception) {
                        zzm.zzh("", (Throwable)exception);
                    }
                } else {
                    try {
                        callback = (NativeLoadCallback)this.payload;
                        NativeAdMapper loadedMapper = adMapper;
                        callback.onNativeLoaded(new NativeMapperAdapter(loadedMapper));
                    } catch (RemoteException exception) {
                        zzm.zzh("", (Throwable)exception);
                    }

                    result = new MediationCallback((MediationListener)this.extra, 0);
                }

                return result;
        }

    }

    @Override
    public String toString() {
        // Type 4 prints nine weights of the entry in brackets, each followed by a space, then the
        // entry itself; with all weights 0.0 the output begins "[ 0.0 0.0 ". Every other type uses
        // Object.toString.
        switch(this.type) {
            case 4:
                SolverEntry entry = (SolverEntry) payload;
                String text = "[ ";
                if (entry != null) {
                    // The fixed bound of 9 means weights must hold at least nine entries when
                    // payload is set.
                    for (int index = 0; index < 9; index++) {
                        text = TextBuilders.newBuilder(text).append(((SolverEntry) payload).weights[index]).append(" ").toString();
                    }
                }
                return text + "] " + (SolverEntry) payload;
            default:
                return super.toString();
        }
    }

    /**
     * Builds a ContextDependency from the module owner's context and a dependency that the
     * provider in extra creates anew on each call. A null context throws at once.
     */
    @Override
    public Object createProvider() {
        Context context = ((com.belnofen.icallscreen.di.ContextModule) this.payload).owner.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            Context moduleContext = context;
            com.belnofen.icallscreen.di.Dependency dependency = (com.belnofen.icallscreen.di.Dependency) ((com.belnofen.icallscreen.inject.ValueProvider) this.extra).createProvider();
            return new ContextDependency(moduleContext, dependency);
        }

    }

    @Override
    public void zzb(Object param1) {
        // Routes a success by type. 17 hands the value on; 18 sends a ping with payload as name
        // and the value; 19 schedules TaskRunnable 21 in the background before forwarding; 20
        // attaches the web view to the payload view; 21 dispatches the named event; 22 marks the
        // session handled and reports payload.
        switch(this.type) {
            case 17:
                ((SuccessHandler) payload).zza(param1);
                return;
            case 18: {
                String value = (String) param1;
                PingTask task = (PingTask) extra;
                RequestSender sender = task.sender;
                List headers = task.getHeaders();
                String name = (String) payload;
                sender.send(task.urlFactory.create(task.config, task.info, false, name, value, headers));
                return;
            }
            case 19: {
                LoadResult loadResult = (LoadResult) param1;
                AdExecutors.background.execute(new TaskRunnable(21, (ResourceHandle) extra));
                ((ResultListener) payload).zzb(loadResult);
                return;
            }
            case 20: {
                AdWebView webView = (AdWebView) param1;
                ((NativeAdRenderer) extra).attachView(webView, (View) payload);
                return;
            }
            case 21:
                ((AdFrame) param1).dispatchEvent((String) payload, (EventPayload) extra);
                return;
            case 22:
                AdSession session = (AdSession) param1;
                session.handled = true;
                SessionRegistry registry = (SessionRegistry) extra;
                registry.listener.report((String) payload);
                return;
            default:
                // Default path, under the queue's lock: current is cleared and the payload task is
                // pushed back to the front of pending. processNext then runs only when queue.state
                // is 1.
                synchronized ((TaskQueue) extra) {
                    TaskQueue queue = (TaskQueue) extra;
                    queue.current = null;
                    ((ArrayDeque) queue.pending).addFirst((QueuedTask) payload);
                    if (queue.state == 1) {
                        queue.processNext();
                    }
                    return;
                }
        }
    }

    @Override
    public void zza(Throwable error) {
        // Routes a failure by the same types as zzb. 17 tells the failure handler without the
        // error; 18 sends the same ping but with a null value; 19 schedules the same TaskRunnable
        // before forwarding; 20 records the error only while logOmidDisplayErrors is on.
        switch (type) {
            case 17:
                ((FailureHandler) extra).zza();
                return;
            case 18: {
                PingTask task = (PingTask) extra;
                RequestSender sender = task.sender;
                List headers = task.getHeaders();
                RequestInfo info = task.info;
                sender.send(task.urlFactory.create(task.config, info, false, (String) payload, null, headers));
                return;
            }
            case 19:
                AdExecutors.background.execute(new TaskRunnable(21, (ResourceHandle) extra));
                ((ResultListener) payload).zza(error);
                return;
            case 20: {
                AdFlag flag = AdFlags.logOmidDisplayErrors;
                if ((Boolean) zzbe.zzc().getValue(flag)) {
                    zzu.zzo().recordError("omid native display exp", error);
                }
                return;
            }
            // Types 21 and 22 do nothing on failure.
            case 21:
            case 22:
                return;
            default:
                // Unlike zzb's default path, failure clears current under the lock but does not
                // put the task back in pending.
                synchronized ((TaskQueue) extra) {
                    ((TaskQueue) extra).current = null;
                    return;
                }
        }
    }

    @Override
    public void onFailure( String error) {
        // Wraps the text in an AdError with code 0 and domain "undefined", so the type-based
        // routing of onFailure(AdError) applies.
        this.onFailure(new AdError(0, error, "undefined"));
    }

    @Override
    public void zza(boolean handled, int code, String message, String detail) {
        // All four arguments are ignored; the frame is reset and its host refreshed on every call.
        AdFrame frame = (AdFrame)this.extra;
        frame.reset();
        frame.getHost().refresh();
    }

}
