/*
 * Observable that computes a contact list when subscribed and emits it with a single onNext. The
 * key selects the owner type stored in context and the lookup used: 0 for ContactsListController,
 * 1 for FavouritesScreen with the flag true, and any other value for SelectContactActivity with
 * the flag false.
 */
package com.belnofen.icallscreen.incall;

import com.belnofen.icallscreen.activity.SelectContactActivity;
import com.belnofen.icallscreen.utils.Utils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class ContactsObservable extends Observable {
    public final int key;
    public final Object context;

    public ContactsObservable(int key, Object context) {
        super();
        this.key = key;
        this.context = context;
    }

    // The key selects which owner the contacts are loaded for
    @Override
    public final void subscribeActual(Observer observer) {
        // The context must be of the type matching the key, or the cast throws ClassCastException.
        switch (this.key) {
            case 0:
                observer.onNext(Utils.getContactNameNumber(((ContactsListController) this.context).activity));
                return;
            case 1:
                observer.onNext(Utils.getAvailableContacts(((FavouritesScreen) this.context).activity, true));
                return;
            default:
                observer.onNext(Utils.getAvailableContacts((SelectContactActivity) this.context, false));
                return;
        }
    }
}
