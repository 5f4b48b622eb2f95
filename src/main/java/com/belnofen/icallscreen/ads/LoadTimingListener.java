/*
 * Listens to ad load stages in one of two modes chosen by its constructor. In mode 0 it looks up
 * each stage in a map of StageEventCodes and records the start, success or error code on an
 * EventRecorder; stages absent from the map are ignored. In mode 1, and only while the
 * LOAD_TIMING_ENABLED flag is true, it writes elapsed-realtime timestamps into a shared
 * LoadTimings: loader start, renderer start, and the total latency measured when the renderer
 * succeeds or fails.
 */
package com.belnofen.icallscreen.ads;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.zzu;
import com.belnofen.icallscreen.runners.SerialRunner;
import com.belnofen.icallscreen.time.DefaultClock;
import com.belnofen.icallscreen.timing.TimingSignalTask;

import java.util.Map;

public final class LoadTimingListener implements LoadStageListener {
    /**
     * 0 selects event-code recording and 1 selects load timing; payload and delegate are read
     * according to it.
     */
    public final int mode;
    /**
     * Mode 0: Map from AdLoadStage to StageEventCodes; mode 1: LoadTimings.
     */
    public final Object payload;
    /**
     * Mode 0: EventRecorder; mode 1: TimingReporter.
     */
    public final Object delegate;

    public LoadTimingListener(EventRecorder recorder, Map map) {
        this.mode = 0;
        this.payload = map;
        this.delegate = recorder;
    }

    private final void onEventIgnored(String event) {}

    private final void onEventSkipped(String event) {}

    @Override
    public final void onLoadSuccess(AdLoadStage event, String errorReason) {
        switch (mode) {
            case 0:
                Map map = (Map) payload;
                if (map.containsKey(event)) {
                    int code = ((StageEventCodes) map.get(event)).successCode;
                    ((EventRecorder) delegate).record(code);
                }
                return;
            default:
                ConfigFlag flag = ConfigFlags.LOAD_TIMING_ENABLED;
                // Only the RENDERER stage ends a measurement; success of any other stage is
                // ignored in mode 1.
                if (((Boolean) zzbe.zzc().get(flag)).booleanValue() && AdLoadStage.RENDERER == event) {
                    LoadTimings timings = (LoadTimings) payload;
                    // A loader start time of 0 means no loader start was recorded, so no latency
                    // is computed. Example: loader start at 1000 ms and success at 1450 ms elapsed
                    // realtime give a total latency of 450 ms.
                    if (timings.getLoaderStartTime() != 0) {
                        ((DefaultClock) zzu.zzB()).getClass();
                        long elapsedRealtime = SystemClock.elapsedRealtime() - timings.getLoaderStartTime();
                        // The LoadTimings monitor is taken before the field's own lock, the same
                        // order used by every write in this class.
                        synchronized (timings) {
                            synchronized (timings.totalLatencyLock) {
                                timings.totalLatency = elapsedRealtime;
                            }
                        }
                    }
                }
        }
    }

    @Override
    public final void onLoadError(AdLoadStage event, String methodName, Throwable throwable) {
        switch (mode) {
            case 0:
                Map map = (Map) payload;
                if (map.containsKey(event)) {
                    int code = ((StageEventCodes) map.get(event)).errorCode;
                    ((EventRecorder) delegate).record(code);
                }
                return;
            default:
                ConfigFlag flag = ConfigFlags.LOAD_TIMING_ENABLED;
                // Renderer failure ends the measurement the same way as success, so the latency
                // also covers failed loads.
                if (((Boolean) zzbe.zzc().get(flag)).booleanValue() && AdLoadStage.RENDERER == event) {
                    LoadTimings timings = (LoadTimings) payload;
                    if (timings.getLoaderStartTime() != 0) {
                        ((DefaultClock) zzu.zzB()).getClass();
                        long elapsedRealtime = SystemClock.elapsedRealtime() - timings.getLoaderStartTime();
                        synchronized (timings) {
                            synchronized (timings.totalLatencyLock) {
                                timings.totalLatency = elapsedRealtime;
                            }
                        }
                    }
                }
        }
    }

    @Override
    public final void onLoadStart(AdLoadStage event, String methodName) {
        switch (mode) {
            case 0:
                Map map = (Map) payload;
                if (map.containsKey(event)) {
                    int code = ((StageEventCodes) map.get(event)).startCode;
                    ((EventRecorder) delegate).record(code);
                }
                return;
            default:
                ConfigFlag flag = ConfigFlags.LOAD_TIMING_ENABLED;
                if (((Boolean) zzbe.zzc().get(flag)).booleanValue()) {
                    // A renderer start records its timestamp and returns, so it never also counts
                    // as a loader start.
                    if (AdLoadStage.RENDERER == event) {
                        LoadTimings timings = (LoadTimings) payload;
                        ((DefaultClock) zzu.zzB()).getClass();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        synchronized (timings) {
                            synchronized (timings.rendererStartLock) {
                                timings.rendererStartTime = elapsedRealtime;
                            }
                        }
                        return;
                    }
                    // Either a preloaded loader or a server transaction marks the loader start,
                    // the time later subtracted when the renderer finishes.
                    if (AdLoadStage.PRELOADED_LOADER == event || AdLoadStage.SERVER_TRANSACTION == event) {
                        LoadTimings timings2 = (LoadTimings) payload;
                        ((DefaultClock) zzu.zzB()).getClass();
                        long elapsedRealtime2 = SystemClock.elapsedRealtime();
                        synchronized (timings2) {
                            synchronized (timings2.loaderStartLock) {
                                timings2.loaderStartTime = elapsedRealtime2;
                            }
                        }
                        // A TimingSignalTask carrying the recorded time is then submitted to the
                        // reporter's SerialRunner rather than run here.
                        TimingReporter reporter = (TimingReporter) delegate;
                        long recordedTime = ((LoadTimings) payload).getRecordedTime();
                        TimingSignalTask task = new TimingSignalTask(reporter, recordedTime);
                        ((SerialRunner) reporter.runner).submit(task);
                    }
                }
        }
    }

    @Override
    public final void onEvent(String adUnitId) {
        switch (mode) {
            case 0:
                return;
            default:
        }
    }

    /**
     * Mode 1 constructor: timings collects the timestamps and reporter receives the
     * TimingSignalTask on loader start.
     */
    public LoadTimingListener(LoadTimings timings, TimingReporter reporter) {
        this.mode = 1;
        this.payload = timings;
        this.delegate = reporter;
    }
}
