// Library internals split out of MultiRoleTask: they need SDK classes that can't be had; left out of the build (see README)
package com.belnofen.icallscreen.executor;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivityV2;

import com.belnofen.icallscreen.a0.ContentBuilder;
import com.belnofen.icallscreen.a0.ContentInfoWrapper;
import com.belnofen.icallscreen.a0.IndexedProvider;
import com.belnofen.icallscreen.a0.InsetsImpl;
import com.belnofen.icallscreen.a0.ViewTags;
import com.belnofen.icallscreen.a0.WindowInsetsListener;
import com.belnofen.icallscreen.a0.x0;
import com.belnofen.icallscreen.accessibility.AccessibilityAction;
import com.belnofen.icallscreen.ads.TaggedHolder;
import com.belnofen.icallscreen.api.ApiClient;
import com.belnofen.icallscreen.api.ApiRequest;
import com.belnofen.icallscreen.billing.BillingHelper;
import com.belnofen.icallscreen.binder.ParcelCodec;
import com.belnofen.icallscreen.binder.RemoteProxy;
import com.belnofen.icallscreen.cache.CachingLoader;
import com.belnofen.icallscreen.collections.PlanDeque;
import com.belnofen.icallscreen.compat.ActivityDelegate;
import com.belnofen.icallscreen.config.OptionsBuilder;
import com.belnofen.icallscreen.connection.ConnectionPlan;
import com.belnofen.icallscreen.connection.ConnectionPlanner;
import com.belnofen.icallscreen.connection.ConnectionPoolCore;
import com.belnofen.icallscreen.connection.PlannerDelegate;
import com.belnofen.icallscreen.connection.PooledConnection;
import com.belnofen.icallscreen.defaults.FallbackSettingsTransform;
import com.belnofen.icallscreen.di.CachedProvider;
import com.belnofen.icallscreen.di.SingletonProviders;
import com.belnofen.icallscreen.dispatch.DispatchListener;
import com.belnofen.icallscreen.f6.e;
import com.belnofen.icallscreen.factories.CompositeProvider;
import com.belnofen.icallscreen.fetcher.AssetFetcher;
import com.belnofen.icallscreen.fetcher.ResourceFetcher;
import com.belnofen.icallscreen.fetcher.UriDescriptorFetcher;
import com.belnofen.icallscreen.files.ColorDrawableHelper;
import com.belnofen.icallscreen.gmsclient.ServiceClient;
import com.belnofen.icallscreen.gmsclient.ServiceProxy;
import com.belnofen.icallscreen.graph.GraphModule;
import com.belnofen.icallscreen.graph.ModuleProvider;
import com.belnofen.icallscreen.http.ConnectionEvents;
import com.belnofen.icallscreen.http.ConnectionFactory;
import com.belnofen.icallscreen.http.RequestUrl;
import com.belnofen.icallscreen.http.ServerAddress;
import com.belnofen.icallscreen.insets.InsetsHolder;
import com.belnofen.icallscreen.layout.ChildLayoutParams;
import com.belnofen.icallscreen.listeners2.ResultCallback;
import com.belnofen.icallscreen.loader.AssetDataLoader;
import com.belnofen.icallscreen.loader.AssetFetcherFactory;
import com.belnofen.icallscreen.loader.ComponentConfig;
import com.belnofen.icallscreen.loader.DataLoader;
import com.belnofen.icallscreen.loader.LoaderFactory;
import com.belnofen.icallscreen.loader.LoaderRegistry;
import com.belnofen.icallscreen.loader.UriDataLoader;
import com.belnofen.icallscreen.loader.UriFetcherFactory;
import com.belnofen.icallscreen.menu.MenuCallback;
import com.belnofen.icallscreen.menu.MenuModel;
import com.belnofen.icallscreen.pager.MetadataCache;
import com.belnofen.icallscreen.pairs.PairConsumer;
import com.belnofen.icallscreen.platform.ContentInfoCalls;
import com.belnofen.icallscreen.reporting.RetryPolicy;
import com.belnofen.icallscreen.result.ActivityResultData;
import com.belnofen.icallscreen.runnables.ViewRunnable;
import com.belnofen.icallscreen.scheduling.JobRunner;
import com.belnofen.icallscreen.settings.SettingsData;
import com.belnofen.icallscreen.settings.SettingsTransform;
import com.belnofen.icallscreen.shared.BackgroundListCallback;
import com.belnofen.icallscreen.storage.ContextStore;
import com.belnofen.icallscreen.t3.c;
import com.belnofen.icallscreen.text.CollapsingTitleHelper;
import com.belnofen.icallscreen.transform.TimerSource;
import com.belnofen.icallscreen.typeface.TypefaceListener;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Callback;

/**
 * The roles of MultiRoleTask that are library internals (billing proxy result, OkHttp connection
 * planning, Glide loaders, AndroidX insets, menus, content info and accessibility, Crashlytics
 * settings, Firebase instance-id store, executors). The app builds none of them.
 */
public class MultiRoleTaskSdk
        implements ResultCallback,
        ConnectionPlanner,
        PairConsumer,
        TypefaceListener,
        WindowInsetsListener,
        LoaderFactory,
        AssetFetcherFactory,
        UriFetcherFactory,
        DispatchListener,
        AccessibilityAction,
        ContentBuilder,
        MenuCallback {
    /**
     * Lazily created shared instance; the field is volatile so the double-checked locking in
     * getInstance publishes a fully built object to other threads.
     */
    public static volatile MultiRoleTaskSdk instance;
    public final int kind;
    public Object target;

    /**
     * The null check runs a second time inside the lock, so two threads racing past the first
     * check still create only one instance, built with kind 0 and so holding an ExecutorHub.
     */
    public static MultiRoleTaskSdk getInstance() {
        if (instance == null) {
            synchronized (MultiRoleTaskSdk.class) {
                if (instance == null) {
                    instance = new MultiRoleTaskSdk(0);
                }
            }
        }
        return instance;
    }

    /**
     * kind picks which role every later call plays, and target holds the object that role works
     * on. Here kind 19 gets a BackgroundListCallback(20), kind 25 leaves target null, and every
     * other value gets an ExecutorHub.
     */
    public MultiRoleTaskSdk(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                this.target = new BackgroundListCallback(20);
                break;
            case 25:
                break;
            default:
                this.target = new ExecutorHub();
                break;
        }
    }

    /**
     * Only valid when target is a ContentInfo.Builder, as set by the ClipData constructor (kind
     * 26); any other target fails the cast with ClassCastException.
     */
    @Override
    public ContentInfoWrapper build() {
        return new ContentInfoWrapper(new BackgroundListCallback(((ContentInfo.Builder) this.target).build()));
    }

    /**
     * kind is read, but the switch has only a default branch, so every instance treats target as
     * the ProxyBillingActivityV2 whose result this handles.
     */
    @Override
    public void onResult(Object resultObject) {
        int currentKind = this.kind;
        ActivityResultData activityResult = (ActivityResultData) resultObject;

        switch (currentKind) {
            default:
                ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
                // getClass throws NullPointerException when target is null, so a missing activity
                // fails here before any result is sent.
                proxyBillingActivityV2.getClass();
                Intent intent = activityResult.data;
                int responseCode =
                        BillingHelper.parseResponse(
                                        intent,
                                        "ProxyBillingActivityV2")
                                .responseCode;
                // The receiver gets the parsed response code with the intent's extras, or a null
                // bundle when no intent came back; with no receiver, nothing is sent but the
                // activity still finishes.
                ResultReceiver resultReceiver = proxyBillingActivityV2.N;
                if (resultReceiver != null) {
                    Bundle bundle = null;
                    if (intent != null) {
                        bundle = intent.getExtras();
                    }
                    resultReceiver.send(responseCode, bundle);
                }
                // A warning is logged unless both values are as expected: for example, resultCode
                // 0 with responseCode 0 still logs, because only resultCode -1 with responseCode 0
                // is silent.
                int dialogResultCode = activityResult.resultCode;
                if (dialogResultCode != -1 || responseCode != 0) {
                    BillingHelper.logWarning(
                            "ProxyBillingActivityV2",
                            "External offer dialog finished with resultCode: "
                                    + dialogResultCode
                                    + " and billing's responseCode: "
                                    + responseCode);
                }
                // finish runs last, after the result has been delivered and logged.
                proxyBillingActivityV2.finish();
                break;
        }
    }

    /**
     * The close is passed to the ActivityDelegate held in target; the allMenusAreClosing flag
     * plays no part.
     */
    @Override
    public void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
        ActivityDelegate delegate = (ActivityDelegate) this.target;
        delegate.closeMenu(menu);
    }

    /**
     * This and the other ConnectionPlanner methods (matchesUrl, deferredPlans, plan, isCanceled,
     * address) forward to the PlannerDelegate in target, so they need an instance whose target was
     * set to one.
     */
    @Override
    public boolean hasMoreRoutes(PooledConnection connection) {
        return ((PlannerDelegate) this.target).hasMoreRoutes(connection);
    }

    /**
     * Sends the request in target over the service's binder and then completes the task source;
     * any Throwable, checked or not, leaves through sneakyThrow unchanged.
     */
    @Override
    public void accept(Object client, Object completion) {
        try {
            ApiClient apiClient = (ServiceClient) client;
            c taskSource = (c) completion;
            RemoteProxy proxy = (ServiceProxy) apiClient.getService();
            proxy.getClass();
            Parcel obtain = Parcel.obtain();
            // The interface token must come first so the receiving side can check the descriptor
            // before reading the rest.
            obtain.writeInterfaceToken(proxy.descriptor);
            int marker = ParcelCodec.DEFAULT;

            ApiRequest request = (ApiRequest) this.target;
            // A leading int flags whether a request follows: 0 and nothing else for a null
            // request, or 1 followed by the request's own parcel form.
            if (request == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                request.writeToParcel(obtain, 0);
            }
            try {
                // A null reply parcel with flag 1 (one-way) means the call does not wait for a
                // result. The finally block returns the parcel to its pool even when transact
                // throws.
                proxy.remote.transact(1, obtain, (Parcel) null, 1);
            } finally {
                obtain.recycle();
            }
            // Completion is signalled only after the transaction was handed off; a failure above
            // skips it and propagates instead.
            taskSource.NUL((Object) null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoCalls.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    /**
     * target must hold a ContentResolver here; the fetcher reads the given uri through it.
     */
    @Override
    public ResourceFetcher buildUriFetcher(Uri uri) {
        return new UriDescriptorFetcher((ContentResolver) this.target, uri, 0);
    }

    /**
     * Moves the pager held by the MetadataCache in target to the item one before the passed
     * pager's current item; for example, current item 3 gives 2, and current item 0 gives -1
     * unchanged.
     */
    @Override
    public boolean perform(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        int currentItem = viewPager2.getCurrentItem() - 1;
        ViewPager2 targetPager = (ViewPager2)
                ((MetadataCache) this.target).viewPager;
        if (targetPager.I) {
            targetPager.CoM4(currentItem);
        }
        return true;
    }

    @Override
    public ResourceFetcher buildAssetFetcher(AssetManager assetManager, String path) {
        return new AssetFetcher(assetManager, path, 0);
    }

    @Override
    public boolean matchesUrl(RequestUrl url) {
        e.a(url, "url");
        return ((PlannerDelegate) this.target).matchesUrl(url);
    }

    @Override
    public PlanDeque deferredPlans() {
        return ((PlannerDelegate) this.target).deferredPlans;
    }

    @Override
    public ConnectionPlan plan() throws IOException {
        return ((PlannerDelegate) this.target).nextPlan();
    }

    /**
     * Both branches return the same insets object they received, so nothing is consumed for views
     * further down.
     */
    @Override
    public x0 onApplyInsets(View view, x0 insets) {
        switch (this.kind) {
            case 15:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout)
                        this.target;
                // Equal insets, including two nulls, leave the layout untouched; only a change is
                // stored and triggers requestLayout.
                if (!Objects.equals(coordinatorLayout.E, insets)) {
                    coordinatorLayout.E = insets;
                    boolean hasTopInset = insets.lpt2() > 0;
                    coordinatorLayout.F_2 = hasTopInset;
                    // Drawing is switched off only when lpt2 is not positive and there is no
                    // background; otherwise onDraw must run.
                    coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
                    InsetsImpl insetsImpl = insets.NUL;
                    if (!insetsImpl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            View childAt = coordinatorLayout.getChildAt(index);
                            WeakHashMap weakHashMap = ViewTags.viewMap;
                            if (childAt.getFitsSystemWindows()
                                    && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null
                                    && insetsImpl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                    break;
                }
                break;
            default:
                // Copies three inset values into the holder before applyInsets, so that call sees
                // all of them updated together.
                int startInset = insets.NUL();
                InsetsHolder holder = (InsetsHolder)
                        this.target;
                holder.startInset = startInset;
                holder.endInset = insets.CoM4();
                holder.bottomInset = insets.COm9();
                holder.applyInsets();
                break;
        }
        return insets;
    }

    @Override
    public boolean isCanceled() {
        return ((PlannerDelegate) this.target).call.isCanceled();
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoCalls.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public ServerAddress address() {
        return ((PlannerDelegate) this.target).address;
    }

    /**
     * Kinds 17 and 18 pass this instance into the loader, which as AssetFetcherFactory and
     * UriFetcherFactory also supplies fetchers. Every other kind casts target to
     * BackgroundListCallback, which of the int constructor's cases only kind 19 sets.
     */
    @Override
    public DataLoader createLoader(LoaderRegistry registry) {
        switch (this.kind) {
            case 17:
                return new AssetDataLoader((AssetManager) this.target, 0, this);
            case 18:
                return new UriDataLoader(this);
            default:
                return new CachingLoader((BackgroundListCallback) this.target);
        }
    }

    @Override
    public void onTypefaceReady(Typeface typeface) {
        CollapsingTitleHelper titleHelper = (CollapsingTitleHelper)
                this.target;
        // Recalculation happens only when updateTypeface reports a change, so repeated delivery of
        // the same typeface costs nothing.
        if (titleHelper.updateTypeface(typeface)) {
            titleHelper.recalculate(false);
        }
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoCalls.setFlags((ContentInfo.Builder) this.target, flags);
    }

    /**
     * The window callback is told about the opened menu when one exists; the method returns true
     * whether or not it does.
     */
    @Override
    public boolean onSubMenuOpened(MenuModel menu) {
        ActivityDelegate delegate = (ActivityDelegate) this.target;
        Window.Callback callback = delegate.window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    /**
     * target must be a View or null; with null nothing happens. The soft keyboard is hidden for
     * the window that view belongs to.
     */
    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext()
                            .getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public SettingsData parseSettings(JSONObject jSONObject) throws JSONException {
        SettingsTransform transform;
        // getInt throws JSONException when settings_version is missing or not a number. Version 3
        // selects TimerSource; any other value, such as 2, logs an error and falls back to
        // FallbackSettingsTransform.
        int version = jSONObject.getInt("settings_version");
        if (version != 3) {
            Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version "
                            + version
                            + ". Using default settings values.",
                    null);
            transform = new FallbackSettingsTransform(4);
        } else {
            transform = new TimerSource(4);
        }
        // The chosen transform parses the whole JSON object, with target passed as a RetryPolicy.
        return transform.parse((RetryPolicy) this.target, jSONObject);
    }

    /**
     * Picks a view to post a ViewRunnable to, in this order: target itself when it is a text
     * editor or in edit mode (focus is requested on it first), else whatever has focus in the
     * root, else the root's content view.
     */
    public void requestFocusView() {
        View view = (View) this.target;
        if (view == null) {
            return;
        }
        View findViewById;
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            findViewById = view.getRootView()
                    .findFocus();
        } else {
            view.requestFocus();
            findViewById = view;
        }

        if (findViewById == null) {
            findViewById =
                    view.getRootView()
                            .findViewById(android.R.id.content);
        }

        // Nothing is posted unless the chosen view exists and its window currently has focus.
        if (findViewById == null
                || !findViewById.hasWindowFocus()) {
            return;
        }
        ViewRunnable viewRunnable =
                new ViewRunnable(  15,
                        findViewById);

        // Posting runs the runnable later on the view's message queue rather than inside this
        // call.
        findViewById.post(viewRunnable);
    }

    /**
     * Type erasure makes the cast unchecked, so any Throwable is rethrown without a throws clause;
     * the RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public MultiRoleTaskSdk(OptionsBuilder options) {
        this.kind = 10;
        // The values are copied into a new HashMap before wrapping, so later changes to
        // options.values do not show through; the map itself cannot be changed through target.
        this.target = Collections.unmodifiableMap(new HashMap<>(options.values));
    }

    /**
     * Builds a provider chain on one GraphModule: the tagged provider sits on the first module
     * provider, the composite combines the tagged and second providers, and target is the indexed
     * provider on top. Each piece is wrapped with SingletonProviders.of.
     */
    public MultiRoleTaskSdk(ComponentConfig config) {
        this.kind = 28;
        GraphModule module = new GraphModule(config);
        CachedProvider firstProvider = SingletonProviders.of(new ModuleProvider(module,
                1));
        CachedProvider taggedProvider = SingletonProviders.of(new TaggedHolder(module, 10, firstProvider));
        CachedProvider secondProvider = SingletonProviders.of(new ModuleProvider(module,
                0));
        CachedProvider compositeProvider = SingletonProviders.of(new CompositeProvider(taggedProvider,
                secondProvider, module, 21));
        this.target = SingletonProviders.of(new IndexedProvider(2, compositeProvider));
    }

    public MultiRoleTaskSdk(Context context, int kind) {
        this.kind = kind;
        File file;
        switch (kind) {
            // The marker file in the no-backup directory is absent after a restore while the
            // preferences may have come back from backup. When the file is newly created and the
            // preferences are not empty, they are cleared so restored state is not reused.
            case 24:
                SharedPreferences sharedPreferences =
                        context.getSharedPreferences(
                                "com.google.android.gms.appid", 0);
                this.target = sharedPreferences;

                file = ColorDrawableHelper.noBackupDir(context);
                File file2 = new File(file, "com.google.android.gms.appid-no-backup");
                if (!file2.exists()) {
                    try {
                        if (file2.createNewFile()) {
                            boolean isEmpty;
                            synchronized (this) {
                                isEmpty =
                                        sharedPreferences
                                                .getAll()
                                                .isEmpty();
                            }
                            if (!isEmpty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state");
                                synchronized (this) {
                                    // commit writes synchronously, so the clear is finished before
                                    // the constructor returns.
                                    sharedPreferences.edit().clear().commit();
                                }
                            }
                        }
                    } catch (IOException exception) {
                        // A failure to create the marker file is only logged, and only at debug
                        // level; the preferences are then left as they are and construction still
                        // succeeds.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {

                            Log.d(
                                    "FirebaseMessaging",
                                    "Error creating file in no backup dir: "
                                            + exception.getMessage());
                        }
                    }
                }
                // Returning here keeps kind 24 from falling through to the default, which would
                // replace target with a ContextStore.
                return;

            default:
                ContextStore contextStore =
                        new ContextStore(
                                context);
                this.target = contextStore;
        }
    }

    /**
     * The builder stored here is what build, setExtras, setLinkUri and setFlags cast target back
     * to.
     */
    public MultiRoleTaskSdk(ClipData clipData, int flags) {
        this.kind = 26;
        ContentInfo.Builder builder = ContentInfoCalls.newBuilder(clipData, flags);
        this.target = builder;
    }

    /**
     * The parameters go to the ConnectionFactory unchanged and in order, with a 0 inserted after
     * maxRequests. The pool itself gets the shared JobRunner, fixed values 5 and 5 minutes, and
     * the default connection events.
     */
    public MultiRoleTaskSdk(int minsCa, int keepAliveDurationNs, int socketTimeout, int maxRequests, boolean connectionPool, boolean followSslRedirects, BackgroundListCallback backgroundListCallback) {
        this.kind = 1;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        JobRunner taskRunner = JobRunner.INSTANCE;
        ConnectionEvents connectionEvents = ConnectionEvents.DEFAULT;
        e.a((Object) timeUnit, "timeUnit");
        e.a((Object) taskRunner, "taskRunner");
        this.target = new ConnectionPoolCore(taskRunner, 5, 5L, timeUnit, connectionEvents,
                new ConnectionFactory(taskRunner, minsCa, keepAliveDurationNs, socketTimeout, maxRequests, 0, connectionPool, followSslRedirects, backgroundListCallback));
    }
}
