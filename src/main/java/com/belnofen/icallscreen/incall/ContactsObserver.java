/*
 * Receives each list of contacts emitted by an RxJava source and applies it to the favourites
 * screen. Each list is appended to both the shown and the pending lists, the shown list is handed
 * to the adapter, and the screen switches between its empty layout and the list. A refresh,
 * signalled by the static flag on FavouritesScreen, makes the next emission replace the shown list
 * instead of adding to it. Errors, completion and subscription are ignored.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public final class ContactsObserver implements Observer {

    public final FavouritesScreen owner;

    public ContactsObserver(FavouritesScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(Object callsFound) {
        ArrayList contacts = (ArrayList) callsFound;
        // The flag is cleared here, so only the first emission after a refresh clears the shown
        // list and later ones append; pendingContacts is never cleared.
        if (FavouritesScreen.isRefreshing) {
            owner.contacts.clear();
            FavouritesScreen.isRefreshing = false;
        }

        owner.contacts.addAll(contacts);
        owner.pendingContacts.addAll(contacts);
        // The adapter gets the same list object, so any later change to owner.contacts shows after
        // the next notify.
        owner.adapter.contacts = owner.contacts;
        owner.adapter.notifyDataSetChanged();

        // With zero contacts the list and clear button become INVISIBLE, keeping their space,
        // while the empty layout shows.
        if (owner.contacts.size() == 0) {
            owner.emptyLayout.setVisibility(View.VISIBLE);
            owner.recyclerView.setVisibility(View.INVISIBLE);
            owner.clearButton.setVisibility(View.INVISIBLE);
        } else {
            owner.emptyLayout.setVisibility(View.GONE);
            owner.recyclerView.setVisibility(View.VISIBLE);
            owner.clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onComplete() {

    }
}
