/*
 * Runs one of several asynchronous ad-pipeline steps through a single AsyncFunction, with the step
 * chosen by kind and its inputs read from four untyped slots whose meaning depends on kind. Kind 0
 * calls a JavaScript function through the engine, 1 builds a click URL and registers it with the
 * measurement client, and 2 loads a request and then chains a further function. Kinds 3, 5 and 7
 * render banner, interstitial and rewarded ads into a new web view, 4 opens a custom-tabs overlay,
 * 6 loads an ad with a timeout and tracing, and any other kind passes a result through a LoadGate.
 * Callers must store objects whose runtime types match the casts for their kind, or apply() throws
 * ClassCastException.
 */
package com.belnofen.icallscreen.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.InputEvent;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzu;
import com.belnofen.icallscreen.concurrent.ObservableFuture;
import com.belnofen.icallscreen.jsbridge.JsEngineProvider;
import com.belnofen.icallscreen.jsengine.JsEngine;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class AdTask implements AsyncFunction {
    // Selects which task apply() runs.
    public final int kind;
    /**
     * The slots have no fixed meaning; each constructor and apply() branch decides what they hold.
     * For example, kind 1 keeps the InputEvent in arg1, while kind 3 keeps the AdTransaction
     * there.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Builds a kind 0 task: arg1 supplies the engine and arg2 the function name, and the argument
     * writer and result reader stay in arg3 and arg4 for JsCallTask, which receives this task.
     */
    public AdTask(JsEngineProvider engineProvider, String functionName, JsArgumentWriter argumentWriter, JsResultReader resultReader) {
        this.kind = 0;
        this.arg1 = engineProvider;
        this.arg2 = functionName;
        this.arg3 = argumentWriter;
        this.arg4 = resultReader;
    }

    /**
     * The ResultFuture is returned unfinished. JsCallTask (code 3, carrying obj) and
     * DispatchCallback (code 15) both hold that same future and are registered together as the
     * engine's callbacks.
     */
    public ObservableFuture callJs(final Object obj) {
        final ResultFuture resultFuture = new ResultFuture();
        JsEngine engine = ((JsEngineProvider) this.arg1).getJsEngine();
        zze.zza("callJs > getEngine: Promise created");

        engine.addCallbacks(new JsCallTask(this, engine, obj, resultFuture, 3), new com.belnofen.icallscreen.callbacks.DispatchCallback(15, resultFuture, engine, false));

        return resultFuture;
    }


    /**
     * Kind 1 stores its slots in reverse: the helper goes to arg4 and the InputEvent to arg1,
     * which is the layout apply() reads back.
     */
    public AdTask(ClickUrlHelper helper, Uri.Builder builder, String str, InputEvent inputEvent) {
        this.kind = 1;
        this.arg4 = helper;
        this.arg3 = builder;
        this.arg2 = str;
        this.arg1 = inputEvent;
    }

    @Override
    public final ObservableFuture apply(final Object obj) throws AdLoadException {

        switch (this.kind) {
            case 0:

                return callJs(obj);

            case 1: {
                InputEvent inputEvent = (InputEvent) this.arg1;
                // obj is the Integer produced by the previous step, and only the value 1 takes the
                // registration path.
                Integer num = (Integer) obj;
                ClickUrlHelper helper = (ClickUrlHelper) this.arg4;
                // getClass() only forces a NullPointerException when helper is null, before any
                // URL work starts.
                helper.getClass();
                Uri.Builder builder = (Uri.Builder) this.arg3;

                // For any value other than 1, the status parameter is set to "10" and the URL is
                // returned at once, with no registration.
                if (num.intValue() != 1) {
                    builder.appendQueryParameter((String) zzbe.zzc().get(AdFlags.CLICK_STATUS_PARAM), "10");
                    return FutureUtils.immediateFuture(builder.toString());
                }
                // buildUpon() gives a new builder, so the signal parameter and status "12" go only
                // into the URI that is registered. The original builder, which is later passed to
                // SwitchAsyncFunction, does not get them.
                Uri.Builder buildUpon = builder.build().buildUpon();
                buildUpon.appendQueryParameter((String) zzbe.zzc().get(AdFlags.CLICK_SIGNAL_PARAM), "1");
                buildUpon.appendQueryParameter((String) zzbe.zzc().get(AdFlags.CLICK_STATUS_PARAM), "12");
                String str = (String) this.arg2;

                // Matching URLs are sent to the configured authority instead.
                if (str.contains((CharSequence) zzbe.zzc().get(AdFlags.CLICK_HOST_MARKER))) {
                    // Only the authority is replaced; the path and the query parameters added
                    // above stay as built.
                    buildUpon.authority((String) zzbe.zzc().get(AdFlags.CLICK_AUTHORITY));
                }

                Uri uri = buildUpon.build();
                MeasurementClient measurementClient = helper.measurementClient;
                measurementClient.getClass();
                ObservableFuture registration;
                // Any exception from the registrar, including the one requireNonNull throws for a
                // null registrar, becomes a failed future, so the failure travels through the
                // returned future instead of being thrown from apply().
                try {
                    com.belnofen.icallscreen.measurement.RegistrationClient registrar = measurementClient.registrar;
                    Objects.requireNonNull(registrar);
                    registration = registrar.register(uri, inputEvent);
                } catch (Exception e) {
                    registration = FutureUtils.immediateFailedFuture(e);
                }
                // SwitchAsyncFunction (code 2) is built with the original builder and runs on
                // helper.executor after the registration future.
                return FutureUtils.transformAsync(ChainedFuture.from(registration), new SwitchAsyncFunction(2, builder), helper.executor);
            }

            case 2: {
                AdResponse response = (AdResponse) obj;
                // Runs the stored RequestParams through the loader and applies the stored
                // AsyncFunction to that load's outcome on the module's AdExecutor; the incoming
                // response takes no part.
                final AdExecutor executor = ((AdExecutor) ((ExecutorModule) this.arg4).executor);
                final RequestLoader loader = (RequestLoader) this.arg3;

                final RequestParams params = (RequestParams) this.arg1;
                final AsyncFunction asyncFunction = (AsyncFunction) this.arg2;

                return FutureUtils.transformAsync(loader.load(params), asyncFunction, executor);
            }

            case 3: {
                BannerRenderer renderer = (BannerRenderer) this.arg4;
                // getClass() only forces a NullPointerException when renderer is null.
                renderer.getClass();
                // When the timing flag is on, up to three marks go into the request's timing
                // bundle: web view creation start, web view creation end, and ad component
                // creation end. The flag is read again before each mark.
                AdFlag timingFlag = AdFlags.RENDERING_TIMING_ENABLED;
                boolean timingEnabled = (Boolean) zzbe.zzc().get(timingFlag);
                RequestContext requestContext = renderer.requestContext;
                if (timingEnabled) {
                    Bundle bundle = requestContext.timingBundle;
                    com.belnofen.icallscreen.timing.TimingRecorder.record((com.belnofen.icallscreen.clock.TimeSource) zzu.zzB(),
                            bundle, "rendering-webview-creation-start");
                }
                AdTransaction transaction = (AdTransaction) this.arg1;
                TargetingInfo targeting = (TargetingInfo) transaction.request.targeting;
                zzs adSize = renderer.requestConfig.adSize;
                WebViewFactory webViewFactory = renderer.webViewFactory;
                AdResponseInfo response = (AdResponseInfo) this.arg3;
                // The web view is built from the request's ad size, the response and the request's
                // targeting, and is then given the response's web view settings before any module
                // sees it.
                AdWebView webView = webViewFactory.create(adSize, response, targeting);
                webView.applySettings(response.webViewSettings);
                ((RenderingHelper) this.arg2).getClass();
                if ((Boolean) zzbe.zzc().get(timingFlag)) {
                    Bundle bundle = requestContext.timingBundle;
                    com.belnofen.icallscreen.timing.TimingRecorder.record((com.belnofen.icallscreen.clock.TimeSource) zzu.zzB(),
                            bundle, "rendering-webview-creation-end");
                }
                // The future is given to BannerModule while still empty and is set to the finished
                // component only after prepare has run.
                ResultFuture resultFuture = new ResultFuture();
                AdLoadContext loadContext = new AdLoadContext(transaction, response, null);
                Object shared = com.belnofen.icallscreen.components.ComponentBinding.SHARED;
                RequestConfig requestConfig = renderer.requestConfig;
                boolean optionsEnabled = renderer.optionsEnabled;
                VersionInfoParcel versionInfo = renderer.versionInfo;
                AdOptions adOptions = renderer.adOptions;
                AdEventReporter eventReporter = renderer.eventReporter;
                com.belnofen.icallscreen.rendering.BannerModule module = new com.belnofen.icallscreen.rendering.BannerModule(versionInfo, resultFuture,
                        response, webView, requestConfig, optionsEnabled, adOptions, eventReporter);
                com.belnofen.icallscreen.components.ComponentBinding binding = new com.belnofen.icallscreen.components.ComponentBinding(20, module, webView,
                        false);
                int displayMode = response.displayMode;
                com.belnofen.icallscreen.timers.TimerHolder timerHolder = new com.belnofen.icallscreen.timers.TimerHolder(displayMode, 7);
                AppComponent appComponent = (AppComponent) renderer.component;
                AppComponent parent = appComponent.parent;
                CoreModule coreModule = appComponent.coreModule;
                BannerComponent component = new BannerComponent(coreModule, parent, loadContext, binding, timerHolder);
                if ((Boolean) zzbe.zzc().get(timingFlag)) {
                    Bundle bundle = requestContext.timingBundle;
                    com.belnofen.icallscreen.timing.TimingRecorder.record((com.belnofen.icallscreen.clock.TimeSource) zzu.zzB(),
                            bundle, "rendering-ad-component-creation-end");
                }
                LazyProvider rendererProvider = component.rendererProvider;
                ((AdContentLoader) rendererProvider.get()).prepare(webView, false, renderer.optionsEnabled ? renderer.adOptions : null, requestContext.timingBundle);
                resultFuture.set(component);
                // WebViewEventTask code 0 is added to the component's event emitter to run on
                // ExecutorPool.DEFAULT; kinds 5 and 7 use codes 2 and 3 for the same purpose.
                component.getEventEmitter().addListener(new WebViewEventTask(webView, 0), ExecutorPool.DEFAULT);
                RenderingPayload payload = response.payload;
                String url = payload.url;
                AdFlag urlFlag = AdFlags.JS_URL_PARAMS_ENABLED;
                // Extra parameters are appended only when both the flag and the policy allow it.
                String adUrl = ((Boolean) zzbe.zzc().get(urlFlag)).booleanValue() && ((UrlParamPolicy) component.urlPolicyProvider.get()).isEnabled()
                        ? UrlParams.append(url, UrlParams.build(response)) : url;
                AdContentLoader contentLoader = (AdContentLoader) rendererProvider.get();
                // The returned future comes from loading the payload HTML and the chosen URL into
                // the web view, mapped by RenderResultFunction code 1 on renderer.executor.
                return FutureUtils.transform(AdContentLoader.loadContent(webView, payload.html, adUrl, requestContext.timingBundle), new RenderResultFunction(webView, response, component, 1), renderer.executor);
            }

            case 4: {

                Uri uri = (Uri) this.arg3;
                AdTransaction transaction = (AdTransaction) this.arg1;
                AdResponseInfo response = (AdResponseInfo) this.arg2;
                CustomTabsAdRenderer renderer = (CustomTabsAdRenderer) this.arg4;
                renderer.getClass();

                try {
                    // Builds a VIEW intent with custom-tabs extras: a session entry with a null
                    // binder is added only if none is present, instant apps are enabled, and share
                    // state is set to 0.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                        Bundle bundle = new Bundle();
                        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                        intent.putExtras(bundle);
                    }

                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    intent.putExtras(new Bundle());
                    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                    // The intent opens the uri held in arg3.
                    intent.setData(uri);

                    zzc launchIntent = new zzc(intent, null);
                    ResultFuture resultFuture = new ResultFuture();
                    InterstitialComponentFactory componentFactory = (InterstitialComponentFactory) renderer.componentFactory;
                    AdLoadContext loadContext = new AdLoadContext(transaction, response, null);
                    Object shared = com.belnofen.icallscreen.components.ComponentBinding.SHARED;
                    OverlayModule overlayModule = new OverlayModule(resultFuture);
                    InterstitialComponent component = componentFactory.create(loadContext, new com.belnofen.icallscreen.components.ComponentBinding(20, overlayModule, null, false));
                    Object creator = AdOverlayInfoParcel.CREATOR;
                    OverlayListener overlayListener = (OverlayListener) component.overlayListenerProvider.get();
                    VersionInfoParcel versionInfo = new VersionInfoParcel(0, 0, false);
                    // The future that OverlayModule received is completed with an
                    // AdOverlayInfoParcel wrapping the launch intent and the component's overlay
                    // listener, along with a VersionInfoParcel built from zeros and false.
                    resultFuture.set(new AdOverlayInfoParcel(launchIntent, null, overlayListener, null, versionInfo, null, null));
                    ((AdStateTracker) renderer.stateTracker).setState(2, 3);

                    // Unlike the rendering kinds, this step finishes synchronously and returns the
                    // component's ad in an already completed future.
                    return FutureUtils.immediateFuture(component.getAd());
                } catch (Throwable e) {
                    zzm.zzh("Error in CustomTabsAdRenderer", e);
                    throw e;
                }
            }

            case 5: {
                FullScreenRenderer renderer = (FullScreenRenderer) this.arg4;
                renderer.getClass();
                AdFlag timingFlag = AdFlags.RENDERING_TIMING_ENABLED;
                boolean timingEnabled = (Boolean) zzbe.zzc().get(timingFlag);
                RequestContext requestContext = renderer.requestContext;
                if (timingEnabled) {
                    Bundle bundle = requestContext.timingBundle;
                    com.belnofen.icallscreen.timing.TimingRecorder.record((com.belnofen.icallscreen.clock.TimeSource) zzu.zzB(),
                            bundle, "rendering-webview-creation-start");
                }
                AdTransaction transaction = (AdTransaction) this.arg1;
                TargetingInfo targeting = (TargetingInfo) transaction.request.targeting;
                zzs adSize = renderer.requestConfig.adSize;
                WebViewFactory webViewFactory = renderer.webViewFactory;
                AdResponseInfo response = (AdResponseInfo) this.arg3;
                AdWebView webView = webViewFactory.create(adSize, response, targeting);
                webView.applySettings(response.webViewSettings);
                ((RenderingHelper) this.arg2).getClass();
                if ((Boolean) zzbe.zzc().get(timingFlag)) {
                    Bundle bundle = requestContext.timingBundle;
                    com.belnofen.icallscreen.timing.TimingRecorder.record((com.belnofen.icallscreen.clock.TimeSource) zzu.zzB(),
                            bundle, "rendering-webview-creation-end");
                }
                // Follows the same flow as the banner kind, except that the component comes from
                // the renderer's InterstitialComponentFactory and is set on the future before the
                // component-creation mark. prepare runs last, with true.
                ResultFuture resultFuture = new ResultFuture();
                AdLoadContext loadContext = new AdLoadContext(transaction, response, null);
                Object shared = com.belnofen.icallscreen.components.ComponentBinding.SHARED;
                RequestConfig requestConfig = renderer.requestConfig;
                boolean optionsEnabled = renderer.optionsEnabled;
                Context context = renderer.context;
                VersionInfoParcel versionInfo = renderer.versionInfo;
                AdOptions adOptions = renderer.adOptions;
                AdEventReporter eventReporter = renderer.eventReporter;
                // InterstitialModule also receives the renderer's Context, which BannerModule does
                // not.
                InterstitialModule module = new InterstitialModule(context, versionInfo, resultFuture, response, webView, requestConfig, optionsEnabled, adOptions, eventReporter);
                com.belnofen.icallscreen.components.ComponentBinding binding = new com.belnofen.icallscreen.components.ComponentBinding(20, module, webView,
                        false);
                InterstitialComponent component = ((InterstitialComponentFactory) renderer.componentFactory).create(loadContext, binding);
                resultFuture.set(component);
                if ((Boolean) zzbe.zzc().get(timingFlag)) {
                    Bundle bundle = requestContext.timingBundle;
                    com.belnofen.icallscreen.timing.TimingRecorder.record((com.belnofen.icallscreen.clock.TimeSource) zzu.zzB(),
                            bundle, "rendering-ad-component-creation-end");
                }
                component.getEventEmitter().addListener(new WebViewEventTask(webView, 2), ExecutorPool.DEFAULT);
                RenderingPayload payload = response.payload;
                String url = payload.url;
                AdFlag urlFlag = AdFlags.JS_URL_PARAMS_ENABLED;
                String adUrl = ((Boolean) zzbe.zzc().get(urlFlag)).booleanValue() && ((UrlParamPolicy) component.urlPolicyProvider.get()).isEnabled()
                        ? UrlParams.append(url, UrlParams.build(response)) : url;
                LazyProvider rendererProvider = component.rendererProvider;
                ((AdContentLoader) rendererProvider.get()).prepare(webView, true, renderer.optionsEnabled ? renderer.adOptions : null, requestContext.timingBundle);
                AdContentLoader contentLoader = (AdContentLoader) rendererProvider.get();
                // The returned future is the content load mapped by RenderResultFunction code 2 on
                // renderer.executor.
                return FutureUtils.transform(AdContentLoader.loadContent(webView, payload.html, adUrl, requestContext.timingBundle), new RenderResultFunction(webView, response, component, 2), renderer.executor);
            }

            case 6: {

                // obj is cast to Throwable, while the load itself is driven only by the stored
                // coordinator, loader, transaction and response.
                Throwable th = (Throwable) obj;
                AdLoadCoordinator coordinator = (AdLoadCoordinator) this.arg4;

                // The span is labelled with the response's trace label and started before the load
                // begins, so it covers the whole load.
                TraceSpan span = TraceFactory.startSpan(coordinator.traceContext, 12);
                AdResponseInfo response = (AdResponseInfo) this.arg3;
                span.setLabel(response.traceLabel);
                span.start();

                AdLoader loader = (AdLoader) this.arg2;
                AdTransaction transaction = (AdTransaction) this.arg1;

                // The load is bounded by response.timeoutMillis, counted in milliseconds on
                // coordinator.scheduler; for example, a value of 5000 allows five seconds.
                ObservableFuture result = FutureUtils.withTimeout(loader.load(transaction, response), response.timeoutMillis,
                        TimeUnit.MILLISECONDS, coordinator.scheduler);

                RequestTracker tracker = coordinator.requestTracker;

                // The listener gets the timed future rather than the raw load, and it is notified
                // before the span is attached.
                coordinator.loadListener.onLoadStarted(transaction, response, result, tracker);

                TraceUtils.attach(result, coordinator.tracer, span, false);
                return result;
            }

            case 7: {
                FullScreenRenderer renderer = (FullScreenRenderer) this.arg4;
                renderer.getClass();
                AdFlag timingFlag = AdFlags.RENDERING_TIMING_ENABLED;
                boolean timingEnabled = (Boolean) zzbe.zzc().get(timingFlag);
                RequestContext requestContext = renderer.requestContext;
                if (timingEnabled) {
                    Bundle bundle = requestContext.timingBundle;
                    com.belnofen.icallscreen.timing.TimingRecorder.record((com.belnofen.icallscreen.clock.TimeSource) zzu.zzB(),
                            bundle, "rendering-webview-creation-start");
                }
                AdTransaction transaction = (AdTransaction) this.arg1;
                TargetingInfo targeting = (TargetingInfo) transaction.request.targeting;
                zzs adSize = renderer.requestConfig.adSize;
                WebViewFactory webViewFactory = renderer.webViewFactory;
                AdResponseInfo response = (AdResponseInfo) this.arg3;
                AdWebView webView = webViewFactory.create(adSize, response, targeting);
                webView.applySettings(response.webViewSettings);
                ((RenderingHelper) this.arg2).getClass();
                if ((Boolean) zzbe.zzc().get(timingFlag)) {
                    Bundle bundle = requestContext.timingBundle;
                    com.belnofen.icallscreen.timing.TimingRecorder.record((com.belnofen.icallscreen.clock.TimeSource) zzu.zzB(),
                            bundle, "rendering-webview-creation-end");
                }
                ResultFuture resultFuture = new ResultFuture();
                AdLoadContext loadContext = new AdLoadContext(transaction, response, null);
                AdOptions adOptions = renderer.adOptions;
                boolean optionsEnabled = renderer.optionsEnabled;
                Context context = renderer.context;
                WebViewFactory moduleWebViewFactory = renderer.webViewFactory;
                RequestConfig requestConfig = renderer.requestConfig;
                VersionInfoParcel versionInfo = renderer.versionInfo;
                AdEventReporter eventReporter = renderer.eventReporter;
                RequestContext moduleRequestContext = renderer.requestContext;
                // RewardedModule also receives the web view factory and the request context, which
                // the banner and interstitial modules do not.
                RewardedModule module = new RewardedModule(context, moduleWebViewFactory, requestConfig, versionInfo, response, resultFuture, webView, adOptions, optionsEnabled, eventReporter, moduleRequestContext);
                RewardedModuleBinding binding = new RewardedModuleBinding(module, webView, 0);
                RewardedComponentBuilder builder = (RewardedComponentBuilder) (RewardedComponentFactory) renderer.componentFactory;
                RewardedComponentBuilder parent = builder.parent;
                CoreModule coreModule = builder.coreModule;
                // The component is built directly from the builder's core module and parent, not
                // through a factory create() call.
                RewardedComponent component = new RewardedComponent(coreModule, parent, loadContext, binding);
                resultFuture.set(component);

                if ((Boolean) zzbe.zzc().get(timingFlag)) {
                    Bundle bundle = requestContext.timingBundle;
                    com.belnofen.icallscreen.timing.TimingRecorder.record((com.belnofen.icallscreen.clock.TimeSource) zzu.zzB(),
                            bundle, "rendering-ad-component-creation-end");
                }

                RewardListener rewardListener = (RewardListener) component.rewardListenerProvider.get();
                // The /reward handler forwards to the component's RewardListener through
                // MessageHandler code 4. It is registered before the content is loaded into the
                // web view.
                webView.addHandler("/reward", new MessageHandler(4, rewardListener));
                component.getEventEmitter().addListener(new WebViewEventTask(webView, 3), ExecutorPool.DEFAULT);
                LazyProvider rendererProvider = component.rendererProvider;
                ((AdContentLoader) rendererProvider.get()).prepare(webView, true, renderer.optionsEnabled ? renderer.adOptions : null, requestContext.timingBundle);

                RenderingPayload payload = response.payload;
                String url = payload.url;
                AdFlag urlFlag = AdFlags.JS_URL_PARAMS_ENABLED;
                String adUrl = ((Boolean) zzbe.zzc().get(urlFlag)).booleanValue() && ((UrlParamPolicy) component.urlPolicyProvider.get()).isEnabled()
                        ? UrlParams.append(url, UrlParams.build(response)) : url;
                AdContentLoader contentLoader = (AdContentLoader) rendererProvider.get();

                // The returned future is the content load mapped by RenderResultFunction code 3 on
                // renderer.executor.
                return FutureUtils.transform(AdContentLoader.loadContent(webView, payload.html, adUrl, requestContext.timingBundle), new RenderResultFunction(webView, response, component, 3), renderer.executor);
            }

            default: {

                LoadGate gate = (LoadGate) this.arg4;
                AdapterBinding binding = (AdapterBinding) this.arg3;
                AdLoadContext loadContext = (AdLoadContext) this.arg1;
                AdSourceConfig sourceConfig = (AdSourceConfig) this.arg2;
                AdResult result = (AdResult) obj;
                DoneFuture future;
                // Holding the gate's lock makes marking it consumed, reading deferred and
                // dispatching a single step, so other code locking the same gate sees these fields
                // change together.
                synchronized (gate) {
                    gate.consumed = true;
                    // The result is tagged with the resolved adapter's info before it is
                    // dispatched or deferred.
                    result.adapterInfo = ((ResolvedAdapter) (AdapterHandle) binding.adapter).info;
                    // A deferred gate hands the result back instead of dispatching it now.
                    if (!gate.deferred) {
                        // An immediate dispatch goes to the load context under this source, and
                        // the step then returns DoneFuture.EMPTY; the deferred path wraps the
                        // result with its source config in a PendingAdResult.
                        loadContext.dispatch(sourceConfig.source, result);
                        future = DoneFuture.EMPTY;
                    } else {
                        future = FutureUtils.immediateFuture(new PendingAdResult(result, sourceConfig));
                    }
                }

                return future;
            }
        }
    }

    /**
     * Parameters arrive in the order arg4, arg3, arg1, arg2, which differs from the field
     * numbering. For kind 6, for example, the coordinator is passed first, the response second,
     * the transaction third and the loader fourth.
     */
    public AdTask(Object arg4, Object arg3, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.arg4 = arg4;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
