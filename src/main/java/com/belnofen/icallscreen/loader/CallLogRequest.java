package com.belnofen.icallscreen.loader;

import android.content.Context;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * One call log load. CallLogLoader (kind 0) reads the log on the io scheduler into callHistory
 * and missedCalls, and ResultObserver (kind 0) hands both lists to the callback on the main
 * thread. limited caps the query at Utils.JURNAL_COUNT_NUM rows; latestOnly reads just the newest
 * row and wins over limited.
 */
public final class CallLogRequest {
    public final Context context;
    public final boolean limited;
    public final boolean latestOnly;
    public ArrayList callHistory = new ArrayList();
    public ArrayList missedCalls = new ArrayList();

    public CallLogRequest(Context context, boolean limited, boolean latestOnly) {
        this.context = context;
        this.limited = limited;
        this.latestOnly = latestOnly;
    }

    public final void request(HistoryCallback callback) {
        Observable.just("calls")
                .flatMap(new CallLogLoader(0, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this, 0, callback));
    }
}
