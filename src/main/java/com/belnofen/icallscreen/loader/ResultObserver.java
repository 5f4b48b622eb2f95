/*
 * Receives the end of a CallLogLoader stream and passes its results to a callback, with kind
 * matching the loader's kind. owner is the state object the loader filled, and target is the
 * listener. Items from onNext are ignored, because the loader emits none. onComplete reads the
 * owner and calls onHistoryLoaded, updateContactDetails or onEmailsLoaded, while an error leads to
 * no callback at all.
 */
package com.belnofen.icallscreen.loader;

import android.graphics.Bitmap;

import com.belnofen.icallscreen.contacts.ContactDetailsListener;
import com.belnofen.icallscreen.history.ContactEmailsLoader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public final class ResultObserver implements Observer {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ResultObserver(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    private final void disposeOnSubscribe(Disposable disposable) {
    }

    private final void logError(Throwable error) {
    }

    private final void handleError(Throwable error) {
    }

    private final void trackDisposable(Disposable disposable) {
    }

    private final void releaseDisposable(Disposable disposable) {
    }

    /**
     * Reads the owner only at completion, so owner must be the very object handed to the matching
     * loader, whose apply has already written into it.
     */
    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                CallLogRequest request = (CallLogRequest) this.owner;
                ((HistoryCallback) this.target).onHistoryLoaded(request.callHistory, request.missedCalls);
                return;
            case 1:
                ContactDetailsLoader contactDetailsLoader = (ContactDetailsLoader) this.owner;
                ArrayList phoneNumbers = contactDetailsLoader.phoneNumbers;
                boolean starred = contactDetailsLoader.starred;
                Bitmap photo = contactDetailsLoader.photo;
                ((ContactDetailsListener) this.target).updateContactDetails(phoneNumbers, starred, photo);
                return;
            default:
                ((EmailsCallback) this.target).onEmailsLoaded(((ContactEmailsLoader) this.owner).emails);
                return;
        }
    }

    /**
     * Only kind 1 logs the stack trace; the other kinds drop the error silently.
     */
    @Override // io.reactivex.rxjava3.core.Observer
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                error.printStackTrace();
                break;
            default:
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0: {
                ArrayList list = (ArrayList) obj;
                return;
            }
            case 1: {
                String value = (String) obj;
                return;
            }
            default: {
                String value = (String) obj;
                return;
            }
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(Disposable disposable) {
        int i = this.kind;
    }
}
