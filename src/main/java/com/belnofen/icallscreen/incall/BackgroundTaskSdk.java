// Library internals split out of BackgroundTask: they need SDK classes that can't be had; left out of the build (see README)
package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.belnofen.icallscreen.ads.BoundService;
import com.belnofen.icallscreen.ads.BundleEvent;
import com.belnofen.icallscreen.ads.DisplayModeCallback;
import com.belnofen.icallscreen.ads.DisplayModeListener;
import com.belnofen.icallscreen.ads.OverlayDisplayClient;
import com.belnofen.icallscreen.ads.OverlayDisplayService;
import com.belnofen.icallscreen.ads.OverlayDisplayServiceProxy;
import com.belnofen.icallscreen.ads.OverlayRequest;
import com.belnofen.icallscreen.ads.OverlayRequestImpl;
import com.belnofen.icallscreen.ads.ParcelUtils;
import com.belnofen.icallscreen.ads.ScanTarget;
import com.belnofen.icallscreen.ads.VideoEventDispatcher;
import com.belnofen.icallscreen.ads.ViewScanner;
import com.belnofen.icallscreen.flags.FeatureFlags;
import com.belnofen.icallscreen.measurement.MeasurementUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task types 1 to 4 and the default of incall.BackgroundTask: Mobile Ads, measurement and overlay
 * display internals that were merged into it. The app runs none of them.
 */
public final class BackgroundTaskSdk implements Runnable {
    /**
     * Picks the branch that run takes and never changes after construction. Types 1 to 3 have
     * their own constructors below, while type 4 and any other value come only from the
     * one-argument constructor.
     */
    public final int taskType;
    /**
     * The four slots below are untyped and mean different things per task type. Each branch casts
     * them back, so a slot holding the wrong type for its task fails with ClassCastException only
     * when run is called.
     */
    public Object payload;
    public Object extra;
    public Object data;
    public int value;

    // Constructor for tasks whose fields are filled in by the caller
    public BackgroundTaskSdk(int taskType) {
        // Leaves every slot null or 0. For type 4 the caller must set extra to a ResponseListener,
        // value to the HTTP status, data to an Exception or null and payload to the response
        // bytes. For any other value run takes the default branch, which needs extra to be a
        // ServiceHost, value the start id, data a MeasurementLogger and payload an Intent.
        this.taskType = taskType;
    }

    // Constructor for the precache-complete event task
    public BackgroundTaskSdk(VideoEventDispatcher adCallback, String adUnitId,
                          String imageUrl, int adPosition) {
        // The slots are filled so that the event built in reportPrecacheComplete reports adUnitId
        // as "src", imageUrl as "cachedSrc" and adPosition as "totalBytes".
        this.taskType = 1;
        this.data = adUnitId;
        this.extra = imageUrl;
        this.value = adPosition;
        this.payload = adCallback;
    }

    // Constructor for the view scan task
    public BackgroundTaskSdk(ViewScanner adPresenter, View nativeAdView,
                          ScanTarget adCallback, int autoRefreshInterval) {
        // The view goes in data, the scanner in extra and the target in payload. runViewScan
        // passes value minus one, so an interval of 1 reaches scanView as 0.
        this.taskType = 2;
        this.extra = adPresenter;
        this.data = nativeAdView;
        this.payload = adCallback;
        this.value = autoRefreshInterval;
    }

    // Constructor for the display mode switch task
    public BackgroundTaskSdk(OverlayDisplayClient overlayDisplayFlow,
                          OverlayRequest overlayConfig, int mode, DisplayModeListener callback) {
        // switchDisplayMode reads the mode from value and puts it into the bundle sent to the
        // overlay service.
        this.taskType = 3;
        this.extra = overlayDisplayFlow;
        this.data = overlayConfig;
        this.value = mode;
        this.payload = callback;
    }
    @Override
    public final void run() {
        // Types 1, 2 and 3 each match one constructor above. Every value other than 1 to 4,
        // including 0, ends in onUploadRequestProcessed.
        switch (this.taskType) {

            case 1:
                reportPrecacheComplete();
                break;

            case 2:
                runViewScan();
                break;

            case 3:
                switchDisplayMode();
                break;

            case 4:
                handleDeferredDeepLinkResponse();
                break;

            default:
                onUploadRequestProcessed();
                break;
        }
    }

    private void reportPrecacheComplete() {
        // Every value in the event map is a string, so the int slot is converted first; a value of
        // 4096 is sent as "4096".
        HashMap<String, String> event = new HashMap<>();
        event.put("event", "precacheComplete");
        event.put("src", (String) this.data);
        event.put("cachedSrc", (String) this.extra);
        event.put("totalBytes", Integer.toString(this.value));
        VideoEventDispatcher.dispatchEvent((VideoEventDispatcher) this.payload, event);
    }

    private void runViewScan() {
        // The scanner gets the stored value less one; for example a stored 3 is passed as 2.
        int position = this.value;
        ((ViewScanner) this.extra).scanView((View) this.data, (ScanTarget) this.payload, position - 1);
    }

    private void switchDisplayMode() {
        OverlayRequest config = (OverlayRequest) this.data;
        int i = this.value;
        DisplayModeListener listener = (DisplayModeListener) this.payload;
        OverlayDisplayClient overlay = (OverlayDisplayClient) this.extra;
        // The caller package is used twice: in the bundle sent to the service and in the error log
        // if the call fails.
        String tag = overlay.callerPackage;
        try {
            BoundService presenter = overlay.connection;
            if (presenter == null) {
                throw null;
            }
            OverlayDisplayService service = (OverlayDisplayService) presenter.service;
            // When the connection has no service object, nothing is posted or sent and the
            // listener is never called.
            if (service != null) {
                // A single bundle is shared by both posted events and the transaction, so all
                // three carry the same callerPackage and displayMode.
                Bundle bundle = new Bundle();
                bundle.putString("callerPackage", tag);
                bundle.putInt("displayMode", i);

                OverlayDisplayClient.postEvent(((OverlayRequestImpl) config).primaryTarget, new BundleEvent(0, bundle));

                OverlayDisplayClient.postEvent(((OverlayRequestImpl) config).secondaryTarget, new BundleEvent(5, bundle));

                // The listener reaches the service only wrapped in a DisplayModeCallback, which is
                // written into the parcel as a binder.
                DisplayModeCallback callback = new DisplayModeCallback(overlay, listener);
                OverlayDisplayServiceProxy proxy = (OverlayDisplayServiceProxy) service;
                Parcel data = proxy.obtainData();
                // The bundle is written before the binder. A Parcel is read back in write order,
                // so the receiving side must read them in that same order.
                ParcelUtils.writeBundle(data, bundle);
                ParcelUtils.writeBinder(data, callback);
                proxy.sendTransaction(3, data);
            }
        } catch (RemoteException e) {
            // The argument order matches the format string: the mode fills %d and the caller
            // package fills %s.
            Object[] args = {i, tag};
            OverlayDisplayClient.LOGGER.logError(e, "switchDisplayMode overlay display to %d from: %s", args);
        }
    }

    private void handleDeferredDeepLinkResponse() {
        com.belnofen.icallscreen.measurement.MeasurementRuntime runtime = ((com.belnofen.icallscreen.measurement.RuntimeHolder) ((com.belnofen.icallscreen.network.ResponseListener) this.extra).target).runtime;
        com.belnofen.icallscreen.measurement.MeasurementConfig config = runtime.config;
        int statusCode = this.value;
        Exception exception = (Exception) this.data;
        com.belnofen.icallscreen.measurement.MeasurementLogger logger = runtime.logger;
        // A status of 200, 204 or 304 with no exception counts as success. A 200 that arrives with
        // an exception, or a 500 with none, goes to the warning at the end instead.
        if ((statusCode == 200 || statusCode == 204 || statusCode == 304) && exception == null) {
            com.belnofen.icallscreen.measurement.MeasurementPrefs prefs = runtime.prefs;
            com.belnofen.icallscreen.measurement.MeasurementRuntime.requireInitialized(prefs);
            // The retrieved flag is set before the body is checked. An empty, unparsable or
            // invalid response therefore still counts as retrieved.
            prefs.deepLinkRetrieved.set(true);
            byte[] response = (byte[]) this.payload;
            // A null or zero-length body skips parsing and ends in the info message after this
            // block.
            if (response != null && response.length != 0) {
                String body = new String(response);
                try {
                    JSONObject json = new JSONObject(body);
                    // optString returns "" for a missing key, so a missing deeplink and an empty
                    // one both stop here.
                    String deepLink = json.optString("deeplink", "");
                    if (TextUtils.isEmpty(deepLink)) {
                        com.belnofen.icallscreen.measurement.MeasurementRuntime.requireLogger(logger);
                        logger.info.logMessage("Deferred Deep Link is empty.");
                        return;
                    }
                    String gclid = json.optString("gclid", "");
                    String gbraid = json.optString("gbraid", "");
                    String adSource = json.optString("gad_source", "");
                    // A missing timestamp becomes 0.0 and is passed on to recordDeepLink like any
                    // other value.
                    double timestamp = json.optDouble("timestamp", 0.0d);
                    Bundle bundle = new Bundle();
                    FeatureFlags.load();
                    com.belnofen.icallscreen.measurement.ConfigFlag flag = com.belnofen.icallscreen.measurement.ConfigFlags.GBRAID_DEEP_LINKS;
                    // The flag chooses the validation branch. It also decides whether gbraid and
                    // gad_source can be added to the bundle at all.
                    boolean gbraidEnabled = config.isEnabled(null, flag);
                    MeasurementUtils utils = runtime.utils;
                    if (gbraidEnabled) {
                        com.belnofen.icallscreen.measurement.MeasurementRuntime.requireInitialized(utils);
                        if (utils.isValidDeepLink(deepLink)) {
                            // Only non-empty values are added, so an absent gbraid leaves that key
                            // out of the bundle entirely.
                            if (!TextUtils.isEmpty(gbraid)) {
                                bundle.putString("gbraid", gbraid);
                            }
                            if (!TextUtils.isEmpty(adSource)) {
                                bundle.putString("gad_source", adSource);
                            }
                        } else {
                            com.belnofen.icallscreen.measurement.MeasurementRuntime.requireLogger(logger);
                            logger.warning.logWithThreeArgs("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
                            return;
                        }
                    } else {
                        com.belnofen.icallscreen.measurement.MeasurementRuntime.requireInitialized(utils);
                        // With the flag off, the bundle never gets gbraid or gad_source, and a
                        // failed check logs only gclid and the link.
                        if (!utils.isValidDeepLink(deepLink)) {
                            com.belnofen.icallscreen.measurement.MeasurementRuntime.requireLogger(logger);
                            logger.warning.logWithArgs(gclid, "Deferred Deep Link validation failed. gclid, deep link", deepLink);
                            return;
                        }
                    }
                    FeatureFlags.load();
                    config.isEnabled(null, flag);
                    // gclid is always put into the bundle, even as "" when the response has none.
                    bundle.putString("gclid", gclid);
                    bundle.putString("_cis", "ddp");
                    // The event is logged before the link is recorded, so it goes out even when
                    // recordDeepLink later returns false.
                    runtime.eventLogger.logEvent("auto", bundle, "_cmp");
                    com.belnofen.icallscreen.measurement.MeasurementRuntime.requireInitialized(utils);
                    // The broadcast is sent only when recordDeepLink returns true. The method
                    // returns either way.
                    if (!TextUtils.isEmpty(deepLink) && utils.recordDeepLink(deepLink, timestamp)) {
                        Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                        ((com.belnofen.icallscreen.measurement.MeasurementRuntime) utils.owner).context.sendBroadcast(intent);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    com.belnofen.icallscreen.measurement.MeasurementRuntime.requireLogger(logger);
                    logger.error.logWithArg(e, "Failed to parse the Deferred Deep Link response. exception");
                    return;
                }
            }
            com.belnofen.icallscreen.measurement.MeasurementRuntime.requireLogger(logger);
            logger.info.logMessage("Deferred Deep Link response empty.");
            return;
        }
        com.belnofen.icallscreen.measurement.MeasurementRuntime.requireLogger(logger);
        // The status is boxed for the log. For example, a 404 with no exception logs 404 and null.
        Integer code = Integer.valueOf(statusCode);
        logger.warning.logWithArgs(code, "Network Request for Deferred Deep Link failed. response, exception", exception);
    }

    private void onUploadRequestProcessed() {
        com.belnofen.icallscreen.service.ServiceHost host = (com.belnofen.icallscreen.service.ServiceHost) this.extra;
        com.belnofen.icallscreen.measurement.ServiceCallbacks callbacks = (com.belnofen.icallscreen.measurement.ServiceCallbacks) host.callbacks;
        int i = this.value;
        // The host's callbacks decide from the start id whether this upload was the last one. Only
        // when finishStartId returns true are the messages logged and the wakeful intent
        // completed; otherwise nothing happens.
        if (callbacks.finishStartId(i)) {
            com.belnofen.icallscreen.measurement.MeasurementLogger logger = (com.belnofen.icallscreen.measurement.MeasurementLogger) this.data;
            logger.verbose.logWithArg(i, "Local AppMeasurementService processed last upload request. StartId");
            host.getLogger().verbose.logMessage("Completed wakeful intent.");
            // The Intent in payload is the one handed back as the completed wakeful intent.
            callbacks.completeWakefulIntent((Intent) this.payload);
        }
    }
}
