/*
 * Receives a loaded batch of contacts and pushes it into the ContactsListController. It updates
 * the list and adapter, hides the loading bar and caches the batch as JSON under the all_contact
 * preference. It then shows the list, or a header message when nothing is there. The static
 * sEnabled flag selects a one-time path that replaces the list instead of appending to it. Errors
 * only bring the loading bar back, and completion and subscription are ignored, so the Disposable
 * is not kept.
 */
package com.belnofen.icallscreen.incall;

import android.app.Activity;
import android.view.View;

import com.belnofen.icallscreen.listeners2.ContactInitialMapper;
import com.belnofen.icallscreen.utils.JsonUtils;
import com.belnofen.icallscreen.utils.PreferenceManager;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public final class ContactsLoadObserver implements Observer {
    public final ContactsListController controller;

    public ContactsLoadObserver(ContactsListController controller) {
        this.controller = controller;
    }

    @Override
    public final void onNext(Object t) {
        ArrayList contacts = (ArrayList) t;
        ContactsListController controller = this.controller;
        // When set, the batch replaces earlier rows and the flag is reset at once, so only one
        // batch replaces; later batches append in the else branch.
        if (ContactsListController.sEnabled) {
            controller.contacts.clear();
            ContactsListController.sEnabled = false;
            controller.contacts.addAll(contacts);
            // allContacts is appended to in both branches and is never cleared here.
            controller.allContacts.addAll(contacts);
            controller.adapter.setItems(controller.contacts);
            controller.recyclerView.setAdapter(controller.adapter);
            controller.loadingBar.setVisibility(View.GONE);
            PreferenceManager.Companion companion = PreferenceManager.Companion;

            Activity context = controller.activity;
            // The old value is removed before the new one is written; the JSON holds only this
            // batch, not the accumulated list.
            companion.getInstance(context).removeValue("all_contact");
            companion.getInstance(context).putString("all_contact", JsonUtils.Companion.toJson(contacts));

            // An empty list shows the header text and hides the list with INVISIBLE, which keeps
            // its layout space.
            if (controller.contacts.size() == 0) {
                controller.headerText.setVisibility(View.VISIBLE);
                controller.recyclerView.setVisibility(View.INVISIBLE);
            } else {
                controller.headerText.setVisibility(View.GONE);
                controller.recyclerView.setVisibility(View.VISIBLE);
            }

        } else {
            controller.contacts.addAll(contacts);
            controller.allContacts.addAll(contacts);
            controller.adapter.setItems(controller.contacts);
            controller.recyclerView.setAdapter(controller.adapter);
            // Only the appending branch wires the fast scroller, with a mapper over the same
            // contacts list.
            controller.fastScroller.setupWithRecyclerView(controller.recyclerView, new ContactInitialMapper(controller.contacts), null, true);
            controller.loadingBar.setVisibility(View.GONE);
            PreferenceManager.Companion companion = PreferenceManager.Companion;

            Activity context = controller.activity;
            companion.getInstance(context).removeValue("all_contact");
            companion.getInstance(context).putString("all_contact", JsonUtils.Companion.toJson(contacts));

            if (controller.contacts.size() == 0) {
                controller.headerText.setVisibility(View.VISIBLE);
                controller.recyclerView.setVisibility(View.INVISIBLE);
            } else {
                controller.headerText.setVisibility(View.GONE);
                controller.recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        this.controller.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }
}
