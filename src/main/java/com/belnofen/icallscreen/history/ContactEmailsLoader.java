package com.belnofen.icallscreen.history;

import android.app.Activity;

import com.belnofen.icallscreen.loader.CallLogLoader;
import com.belnofen.icallscreen.loader.EmailsCallback;
import com.belnofen.icallscreen.loader.ResultObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * One load of a contact's email addresses. CallLogLoader (default kind) reads them on the io
 * scheduler into emails, and ResultObserver (default kind) hands the list to the callback on the
 * main thread.
 */
public final class ContactEmailsLoader {
    public final Activity activity;
    public final String contactId;
    public ArrayList emails = new ArrayList();

    public ContactEmailsLoader(Activity activity, String contactId) {
        this.activity = activity;
        this.contactId = contactId;
    }

    public final void load(EmailsCallback callback) {
        Observable.just("emails")
                .flatMap(new CallLogLoader(2, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this, 2, callback));
    }
}
