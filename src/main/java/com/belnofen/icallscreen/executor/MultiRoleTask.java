package com.belnofen.icallscreen.executor;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageView;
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
import com.belnofen.icallscreen.activity.FakeCallActivity;
import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.activity.QuickResponseActivity;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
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
import com.belnofen.icallscreen.crop.CropResult;
import com.belnofen.icallscreen.database.ThemeDatabaseHelper;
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
import com.belnofen.icallscreen.wallpaper.BackgroundFragment;
import com.belnofen.icallscreen.gmsclient.ServiceClient;
import com.belnofen.icallscreen.gmsclient.ServiceProxy;
import com.belnofen.icallscreen.graph.GraphModule;
import com.belnofen.icallscreen.graph.ModuleProvider;
import com.belnofen.icallscreen.G5.HistoryCallback;
import com.belnofen.icallscreen.http.ConnectionEvents;
import com.belnofen.icallscreen.http.ConnectionFactory;
import com.belnofen.icallscreen.http.RequestUrl;
import com.belnofen.icallscreen.http.ServerAddress;
import com.belnofen.icallscreen.incall.CallInputController;
import com.belnofen.icallscreen.incall.FakeCallClickListener;
import com.belnofen.icallscreen.incall.NotificationChannels;
import com.belnofen.icallscreen.incall.PermissionClickListener;
import com.belnofen.icallscreen.incall.QuickResponseClickListener;
import com.belnofen.icallscreen.incall.RingtoneScreen;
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
import com.belnofen.icallscreen.model.ContactHistoryBean;
import com.belnofen.icallscreen.model.background.Background;
import com.belnofen.icallscreen.model.background.DataItem;
import com.belnofen.icallscreen.notification.NotificationBuilder;
import com.belnofen.icallscreen.pager.MetadataCache;
import com.belnofen.icallscreen.pairs.PairConsumer;
import com.belnofen.icallscreen.platform.ContentInfoCalls;
import com.belnofen.icallscreen.reporting.RetryPolicy;
import com.belnofen.icallscreen.result.ActivityResultData;
import com.belnofen.icallscreen.result.ActivityResultListener;
import com.belnofen.icallscreen.ringtone.RingtoneSettingsDelegate;
import com.belnofen.icallscreen.runnables.ViewRunnable;
import com.belnofen.icallscreen.scheduling.JobRunner;
import com.belnofen.icallscreen.service.CallService;
import com.belnofen.icallscreen.service.NotificationHandlerService;
import com.belnofen.icallscreen.telecom.CallServiceTask;
import com.belnofen.icallscreen.settings.SettingsData;
import com.belnofen.icallscreen.settings.SettingsTransform;
import com.belnofen.icallscreen.shared.BackgroundListCallback;
import com.belnofen.icallscreen.storage.ContextStore;
import com.belnofen.icallscreen.t3.c;
import com.belnofen.icallscreen.text.CollapsingTitleHelper;
import com.belnofen.icallscreen.transform.TimerSource;
import com.belnofen.icallscreen.typeface.TypefaceListener;
import com.belnofen.icallscreen.utils.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements many unrelated callbacks; kind and the runtime type of target decide the role. Each
 * method casts target to the type it needs, so calling a method meant for another role throws
 * ClassCastException.
 */
public class MultiRoleTask
        implements ResultCallback,
        AdCompleteListener,
        Callback,
        ConnectionPlanner,
        ActivityResultListener,
        PairConsumer,
        HistoryCallback,
        TypefaceListener,
        WindowInsetsListener,
        LoaderFactory,
        AssetFetcherFactory,
        UriFetcherFactory,
        DispatchListener,
        AccessibilityAction,
        ContentBuilder,
        MenuCallback {
    public static MultiRoleTask instance;
    public final int kind;
    public Object target;

    /**
     * Lazily creates one shared instance of kind 0, whose target is a new ExecutorHub. The class
     * lock keeps two threads from both creating it after passing the first check.
     */
    public static MultiRoleTask getInstance() {
        if (instance == null) {
            synchronized (MultiRoleTask.class) {
                if (instance == null) {
                    instance = new MultiRoleTask(0);
                }
            }
        }
        return instance;
    }

    public MultiRoleTask(int kind) {
        this.kind = kind;
        // Kind 25 leaves target null. Every kind other than 19 and 25 builds its own ExecutorHub,
        // and with it a separate thread pool.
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

    @Override
    public ContentInfoWrapper build() {
        // Valid only for an instance whose target is a ContentInfo.Builder, such as one built from
        // ClipData (kind 26).
        return new ContentInfoWrapper(new BackgroundListCallback(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void onResult(Object resultObject) {
        int currentKind = this.kind;
        ActivityResultData activityResult = (ActivityResultData) resultObject;

        // Kind 2 handles a cropped image and kind 3 a ringtone screen. Every other kind expects a
        // ProxyBillingActivityV2 target.
        switch (currentKind) {
            case 2:
                int resultCode = activityResult.resultCode;
                // -1 is Activity.RESULT_OK; a cancelled or failed crop leaves the current photo
                // unchanged.
                if (resultCode != -1) {
                    break;
                }
                Intent result = activityResult.data;
                if (result == null) {
                    break;
                }
                CropResult extra = (CropResult) result.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                // decodeFile returns null when the file cannot be decoded.
                Bitmap bitmap = BitmapFactory.decodeFile(extra.uri.getPath());
                PermissionClickListener permission = (PermissionClickListener) ((BackgroundListCallback) this.target).payload;
                CallInputController callInputController = permission.settings;
                // Stored even when null, which drops any earlier selection. The preview, clear
                // button and changed flag update only for a decoded bitmap.
                callInputController.selectedBitmap = bitmap;
                if (bitmap != null) {
                    callInputController.photoView.setImageBitmap(bitmap);
                    PermissionClickListener permission2 = (PermissionClickListener) ((BackgroundListCallback) this.target).payload;
                    permission2.settings.clearPhotoView.setVisibility(0);
                    permission2.settings.photoChanged = true;
                }
                break;
            case 3:
                if (activityResult.resultCode == -1) {
                    RingtoneScreen ringtoneScreen = (RingtoneScreen) this.target;
                    RingtoneSettingsDelegate ringtoneSettingsDelegate = ringtoneScreen.delegate;
                    ringtoneSettingsDelegate.refreshImage((AppCompatImageView) ringtoneSettingsDelegate.imageView);
                    break;
                }
                break;
            default:
                ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
                proxyBillingActivityV2.getClass();
                Intent intent = activityResult.data;
                // Parsed first so the same code is both forwarded and logged.
                int responseCode =
                        BillingHelper.parseResponse(
                                        intent,
                                        "ProxyBillingActivityV2")
                                .responseCode;
                ResultReceiver resultReceiver = proxyBillingActivityV2.N;
                // The receiver gets the response code and the result extras, or null extras when
                // no intent came back.
                if (resultReceiver != null) {
                    Bundle bundle = null;
                    if (intent != null) {
                        bundle = intent.getExtras();
                    }
                    resultReceiver.send(responseCode, bundle);
                }
                int dialogResultCode = activityResult.resultCode;
                // Logged when the dialog result was not RESULT_OK or billing reported a nonzero
                // code. Neither case stops the activity from finishing.
                if (dialogResultCode != -1 || responseCode != 0) {
                    BillingHelper.logWarning(
                            "ProxyBillingActivityV2",
                            "External offer dialog finished with resultCode: "
                                    + dialogResultCode
                                    + " and billing's responseCode: "
                                    + responseCode);
                }
                // Finished on every path, success or not.
                proxyBillingActivityV2.finish();
                break;
        }
    }

    @Override
    public void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
        ActivityDelegate delegate = (ActivityDelegate) this.target;
        delegate.closeMenu(menu);
    }

    @Override
    public boolean hasMoreRoutes(PooledConnection connection) {
        return ((PlannerDelegate) this.target).hasMoreRoutes(connection);
    }

    @Override
    public void accept(Object client, Object completion) {
        try {
            ApiClient apiClient = (ServiceClient) client;
            c taskSource = (c) completion;
            RemoteProxy proxy = (ServiceProxy) apiClient.getService();
            proxy.getClass();
            // Parcels come from a pool; the finally block returns this one even when transact
            // throws.
            Parcel obtain = Parcel.obtain();
            // The interface token goes first so the remote side can check the descriptor before
            // reading the payload.
            obtain.writeInterfaceToken(proxy.descriptor);
            int marker = ParcelCodec.DEFAULT;

            ApiRequest request = (ApiRequest) this.target;
            // A 0/1 presence flag comes before the request, the usual layout for a nullable
            // Parcelable. The reader takes the flag first and reads the object only when the flag
            // is 1.
            if (request == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                request.writeToParcel(obtain, 0);
            }
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY: the call does not wait for the remote side, so
                // there is no reply parcel.
                proxy.remote.transact(1, obtain, (Parcel) null, 1);
            } finally {
                obtain.recycle();
            }
            // Completes with a null result once the one-way call is handed off, not after the
            // remote side has handled it.
            taskSource.NUL((Object) null);
        } catch (Throwable thrown) {
            // Rethrows checked exceptions such as RemoteException without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoCalls.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public ResourceFetcher buildUriFetcher(Uri uri) {
        return new UriDescriptorFetcher((ContentResolver) this.target, uri, 0);
    }

    @Override
    public boolean perform(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        // Targets the page before the current one; on the first page this is -1.
        int currentItem = viewPager2.getCurrentItem() - 1;
        ViewPager2 targetPager = (ViewPager2)
                ((MetadataCache) this.target).viewPager;
        // The page moves only when targetPager.I is true, but the action reports success either
        // way.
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

    @Override
    public void onHistoryLoaded(ArrayList allHistory, ArrayList missedHistory) {
        // Only the first missed entry feeds the notification. An empty list or a null service does
        // nothing.
        if (missedHistory.size() != 0) {
            final CallService service = (CallService) this.target;

            if (service != null) {
                ContactHistoryBean contactHistoryBean = (ContactHistoryBean) missedHistory.get(0);
                service.resetCallNotification();

                PreferenceManager.Companion companion = PreferenceManager.Companion;
                companion.init(service);
                // The count persists across callbacks, and each callback adds one; two earlier
                // missed calls make this 3.
                int intValue = companion.getInstance(null).getInteger("missed_count", 0).intValue() + 1;
                companion.getInstance(null).setInteger("missed_count", intValue);
                companion.getInstance(null).putString("number", contactHistoryBean.getPhoneNumber());
                String string = service.context.getString(2131951742);
                NotificationManager notificationManager = (NotificationManager) service.context.getSystemService("notification");
                NotificationBuilder notificationBuilder;
                if (Build.VERSION.SDK_INT >= 26) {
                    notificationBuilder = new NotificationBuilder(service.context, string);
                    // Channels exist from SDK 26 on. One is created only when none exists with
                    // this id, so an existing channel is left as it is.
                    if (notificationManager.getNotificationChannel(string) == null) {
                        NotificationChannel createMissedChannel = NotificationChannels.createMissedChannel(string);
                        NotificationChannels.setMissedDescription(createMissedChannel);
                        NotificationChannels.disableVibration(createMissedChannel);
                        notificationManager.createNotificationChannel(createMissedChannel);
                    }
                } else {
                    notificationBuilder = new NotificationBuilder(service.context, null);
                }
                Intent intent = new Intent(service.context, MainActivity.class);
                intent.setAction("com.belnofen.icallscreen.action.MISSED_CALL");
                intent.addFlags(65536);
                intent.setFlags(335544320);
                intent.putExtra("checkAddCall", true);
                notificationBuilder.contentIntent =
                        PendingIntent.getActivity(
                                service.context,
                                0,
                                intent,
                                PendingIntent.FLAG_MUTABLE);
                notificationBuilder.notification.icon = android.R.drawable.stat_notify_missed_call;
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.number = intValue;
                notificationBuilder.visibility = 1;
                String displayName;
                // Above one missed call the text shows only the count. A single call shows the
                // display name, else the number, and no text when the number is null.
                if (intValue > 1) {
                    notificationBuilder.setContentTitle("Missed Calls");
                    notificationBuilder.setContentText(intValue + " Missed calls");
                } else {
                    notificationBuilder.setContentTitle("Missed Call");
                    String phoneNumber = contactHistoryBean.getPhoneNumber();
                    if (phoneNumber != null) {
                        displayName = contactHistoryBean.getDisplayName();
                        if (displayName == null) {
                            notificationBuilder.setContentText(phoneNumber);
                        } else {
                            notificationBuilder.setContentText(displayName);
                        }
                    }
                }
                if (Build.VERSION.SDK_INT < 26) {
                    // Before SDK 26 priority is read from the notification itself; from 26 on the
                    // channel's importance applies.
                    notificationBuilder.priority = 1;
                }
                notificationBuilder.setFlag(2, false);
                notificationBuilder.category = "call";
                // Both service intents use request code 0. Their different actions keep them as
                // two separate PendingIntents, so neither replaces the other.
                PendingIntent serviceCallBack =
                        PendingIntent.getService(
                                service.context,
                                0,
                                new Intent(service.context, NotificationHandlerService.class)
                                        .setAction(
                                                "com.belnofen.icallscreen.action.CALLBACK_REMINDER"),
                                PendingIntent.FLAG_MUTABLE);
                PendingIntent serviceMessage =
                        PendingIntent.getService(
                                service.context,
                                0,
                                new Intent(service.context, NotificationHandlerService.class)
                                        .setAction(
                                                "com.belnofen.icallscreen.action.MESSAGE_REMINDER"),
                                PendingIntent.FLAG_MUTABLE);
                // Call-back and message actions are added only for a single missed call; the
                // grouped notification has none.
                if (intValue <= 1) {
                    notificationBuilder.addAction(0, "CALL BACK", serviceCallBack);
                    notificationBuilder.addAction(0, "MESSAGE", serviceMessage);
                }
                // A fixed id makes each new missed call replace the earlier notification instead
                // of adding another.
                notificationManager.notify(4244, notificationBuilder.build());
                // The no-argument Handler binds to the calling thread's Looper, so this callback
                // must run on a thread that has one.
                new Handler()
                        .postDelayed(new CallServiceTask(service, 0), 500L);
            }
        }
    }

    @Override
    public x0 onApplyInsets(View view, x0 insets) {
        // Insets are returned unchanged on every path.
        switch (this.kind) {
            case 15:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout)
                        this.target;
                // Work happens only when the insets differ from the stored ones, so repeated equal
                // dispatches skip the relayout.
                if (!Objects.equals(coordinatorLayout.E, insets)) {
                    coordinatorLayout.E = insets;
                    boolean hasTopInset = insets.lpt2() > 0;
                    coordinatorLayout.F_2 = hasTopInset;
                    // Drawing is skipped only when lpt2() is not positive and there is no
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
                // All three holder fields are assigned before applyInsets is called.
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

    @Override
    public DataLoader createLoader(LoaderRegistry registry) {
        // Kind 18 passes this instance as the loader's factory. The default kind expects a
        // BackgroundListCallback target.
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
        // Recalculates only when updateTypeface reports a change.
        if (titleHelper.updateTypeface(typeface)) {
            titleHelper.recalculate(false);
        }
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoCalls.setFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public boolean onSubMenuOpened(MenuModel menu) {
        ActivityDelegate delegate = (ActivityDelegate) this.target;
        Window.Callback callback = delegate.window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public void onAdComplete() {
        // Kind 4 opens the quick-response screen; every other kind expects a FakeCallClickListener
        // target.
        switch (this.kind) {
            default:
                FakeCallClickListener fakeCallClickListener = (FakeCallClickListener)
                        this.target;

                Intent intent = new Intent(fakeCallClickListener.screen.context, FakeCallActivity.class);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the context
                // is not an Activity.
                intent.addFlags(268435456);
                fakeCallClickListener.screen.context.startActivity(intent);
                return;
            case 4:
                QuickResponseClickListener quickResponseClickListener = (QuickResponseClickListener)
                        this.target;
                Intent intent2 =
                        new Intent(
                                quickResponseClickListener.screen.context,
                                QuickResponseActivity.class);
                intent2.addFlags(268435456);
                quickResponseClickListener.screen.context.startActivity(intent2);
                return;
        }
    }

    /**
     * A failed request only hides the progress indicator; the list is left as is.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        ((BackgroundFragment) this.target)
                .progressLayout.setVisibility(8);
    }

    public void hideKeyboard() {
        View view = (View) this.target;
        // A null target is a no-op.
        if (view != null) {
            ((InputMethodManager) view.getContext()
                            .getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public SettingsData parseSettings(JSONObject jSONObject) throws JSONException {
        SettingsTransform transform;
        // getInt throws JSONException when the key is missing or not numeric.
        int version = jSONObject.getInt("settings_version");
        // Only settings version 3 has a known transform. Any other version is logged and parsed
        // with fallback values instead of failing.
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
        return transform.parse((RetryPolicy) this.target, jSONObject);
    }

    public void requestFocusView() {
        View view = (View) this.target;
        if (view == null) {
            return;
        }
        View findViewById;
        // Text editors, and views in edit mode, take focus themselves. Otherwise the view already
        // focused in the window is used, falling back to the content root.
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

        // Nothing is posted without window focus.
        if (findViewById == null
                || !findViewById.hasWindowFocus()) {
            return;
        }
        ViewRunnable viewRunnable =
                new ViewRunnable(  15,
                        findViewById);

        // Posted so it runs after the current UI-thread work rather than inside it.
        findViewById.post(viewRunnable);
    }

    @Override
    public void onResponse(Call call, Response response) {
        BackgroundFragment backgroundFragment = (BackgroundFragment) this.target;

        // Unsuccessful responses skip straight to the reset at the end.
        if (response.isSuccessful()) {
            if (((Background)
                            response.body())
                    .getData().size()
                    == 0) {
                // An empty page hides the list.
                backgroundFragment.recyclerView.setVisibility(8);
            } else {
                backgroundFragment.recyclerView.setVisibility(0);

                // The last list entry is removed before new items go in. notifyItemRemoved gets
                // its old position, which now equals the new size: 11 items means index 10 is
                // removed and 10 is notified.
                backgroundFragment.backgroundList.remove(
                        backgroundFragment.backgroundList.size() - 1);

                backgroundFragment.backgroundAdapter.notifyItemRemoved(
                        backgroundFragment.backgroundList.size());
                int size = backgroundFragment.backgroundList.size();
                // With 10 items left after removal, response indexes 11 to 19 are tried. Each
                // index past the response's end marks loading as finished and hides the progress
                // indicator.
                for (int index = size + 1;
                     index <= 9 + size;
                     index++) {
                    if (index < ((Background)
                                    response.body())
                            .getData().size()) {
                        backgroundFragment.backgroundList.add(
                                (DataItem) ((Background)
                                                response.body())
                                        .getData().get(index));

                        // addEntry runs only when hasEntry reports no record for this file name.
                        if (!backgroundFragment.onlineLoader.hasEntry(
                                "FILE",
                                ((DataItem) ((Background)
                                                response.body())
                                        .getData().get(index)).getFileName(),
                                "CALL_SCREEN_WALLPAPER_IMAGE")) {

                            ThemeDatabaseHelper themeDatabaseHelper =
                                    backgroundFragment.onlineLoader;

                            themeDatabaseHelper.addEntry(
                                    ((DataItem) ((Background)
                                                    response.body())
                                            .getData().get(index)).getIs_premium(),
                                    "CALL_SCREEN_WALLPAPER_IMAGE",
                                    ((DataItem) ((Background)
                                                    response.body())
                                            .getData().get(index)).getFileName(),
                                    "FILE");
                        }
                        backgroundFragment.backgroundAdapter.notifyItemInserted(
                                backgroundFragment.backgroundList.size());
                    } else {
                        backgroundFragment.canLoadMore = false;
                        backgroundFragment.progressLayout.setVisibility(8);
                    }
                }
            }
        }
        backgroundFragment.canLoadMore = true;
        backgroundFragment.progressLayout.setVisibility(8);
    }

    /**
     * Java infers T as RuntimeException at each call site, so any Throwable escapes without a
     * throws clause. The return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public MultiRoleTask(OptionsBuilder options) {
        this.kind = 10;
        // Copied into a new map and wrapped, so later changes to options.values are not seen and
        // the stored map cannot be modified.
        this.target = Collections.unmodifiableMap(new HashMap<>(options.values));
    }

    public MultiRoleTask(ComponentConfig config) {
        this.kind = 28;
        // Providers are built leaf first, because the tagged, composite and indexed providers each
        // take earlier ones as arguments.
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

    public MultiRoleTask(Context context, int kind) {
        this.kind = kind;
        File file;
        switch (kind) {
            case 24:
                SharedPreferences sharedPreferences =
                        context.getSharedPreferences(
                                "com.google.android.gms.appid", 0);
                this.target = sharedPreferences;

                // The marker file is in the no-backup directory, so after a restore it is missing
                // even when the preferences came back.
                file = ColorDrawableHelper.noBackupDir(context);
                File file2 = new File(file, "com.google.android.gms.appid-no-backup");
                if (!file2.exists()) {
                    try {
                        // Only a newly created marker found alongside non-empty preferences counts
                        // as a restore. A fresh install has empty preferences and nothing is
                        // cleared.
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
                                    // commit writes synchronously, so the cleared state is on disk
                                    // before the constructor returns.
                                    sharedPreferences.edit().clear().commit();
                                }
                            }
                        }
                    } catch (IOException exception) {
                        // Creation errors are only logged, at debug level, and the preferences are
                        // kept.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {

                            Log.d(
                                    "FirebaseMessaging",
                                    "Error creating file in no backup dir: "
                                            + exception.getMessage());
                        }
                    }
                }
                // Returning here stops kind 24 from falling through to the default branch, which
                // would replace the preferences target.
                return;

            default:
                ContextStore contextStore =
                        new ContextStore(
                                context);
                this.target = contextStore;
        }
    }

    public MultiRoleTask(ClipData clipData, int flags) {
        this.kind = 26;
        ContentInfo.Builder builder = ContentInfoCalls.newBuilder(clipData, flags);
        this.target = builder;
    }

    /**
     * Kinds not built by the other constructors get their target here. Its type must match what
     * the methods for that kind cast to.
     */
    public MultiRoleTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiRoleTask(int minsCa, int keepAliveDurationNs, int socketTimeout, int maxRequests, boolean connectionPool, boolean followSslRedirects, BackgroundListCallback backgroundListCallback) {
        // Always kind 1. The pool gets the shared JobRunner and default ConnectionEvents, and the
        // constructor parameters go only to the connection factory.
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
