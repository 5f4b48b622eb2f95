package com.belnofen.icallscreen.loader;

import android.content.Context;
import android.graphics.Bitmap;

import com.belnofen.icallscreen.contacts.ContactDetailsListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * One load of a contact's details. CallLogLoader (kind 1) reads the contact's phone rows on the io
 * scheduler into phoneNumbers, starred and photo, and ResultObserver (kind 1) hands them to the
 * listener on the main thread.
 */
public final class ContactDetailsLoader {
    public final Context context;
    public final String contactId;
    public ArrayList phoneNumbers = new ArrayList();
    public boolean starred;
    public Bitmap photo;

    public ContactDetailsLoader(Context context, String contactId) {
        this.context = context;
        this.contactId = contactId;
    }

    public final void load(ContactDetailsListener listener) {
        Observable.just("details")
                .flatMap(new CallLogLoader(1, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this, 1, listener));
    }
}
