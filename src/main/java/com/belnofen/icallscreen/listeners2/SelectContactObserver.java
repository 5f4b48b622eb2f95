/*
 * Receives batches of loaded contacts for the select-contact screen and pushes each batch into the
 * activity's lists, adapter and fast scroller. Each batch also replaces the cached "all_contact"
 * JSON preference. Then it shows either the empty-state text or the list, depending on whether
 * storedItems holds anything. Errors only stop the spinner and show the empty state when nothing
 * was loaded.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.SelectContactActivity;
import com.belnofen.icallscreen.utils.JsonUtils;
import com.belnofen.icallscreen.utils.PreferenceManager;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public final class SelectContactObserver implements Observer {
    public final SelectContactActivity activity;

    public SelectContactObserver(SelectContactActivity selectContactActivity) {
        this.activity = selectContactActivity;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        // An error hides the loading view and shows the empty view if nothing was loaded.
        this.activity.progressBar.setVisibility(View.GONE);
        if (this.activity.storedItems.size() == 0) {
            this.activity.tv_contacts.setVisibility(View.VISIBLE);
            this.activity.recyclerview_contacts.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onNext(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        SelectContactActivity selectContactActivity = this.activity;
        // needsReload makes the first batch after a reload replace storedItems instead of
        // appending to it. The flag is then reset, so later batches append. allContacts is only
        // ever appended here.
        if (selectContactActivity.needsReload) {
            selectContactActivity.storedItems.clear();
            selectContactActivity.needsReload = false;
        }
        selectContactActivity.storedItems.addAll(arrayList);
        selectContactActivity.allContacts.addAll(arrayList);
        selectContactActivity.mAdapter.setItems(selectContactActivity.storedItems);
        selectContactActivity.recyclerview_contacts.setAdapter(selectContactActivity.mAdapter);
        // The fast scroller is rebound on every batch, with a mapper over the same storedItems
        // list.
        selectContactActivity.fastscroller.setupWithRecyclerView(selectContactActivity.recyclerview_contacts, new ContactInitialMapper(selectContactActivity.storedItems), null, true);
        selectContactActivity.progressBar.setVisibility(View.GONE);


        // The cached value holds only this batch's JSON, not the accumulated storedItems.
        PreferenceManager.Companion.getInstance(selectContactActivity).removeValue("all_contact");

        PreferenceManager.Companion.getInstance(selectContactActivity).putString("all_contact", JsonUtils.Companion.toJson(arrayList));


        // For example, a reload whose batch is empty leaves storedItems empty, so the empty text
        // shows and the list is hidden.
        if(selectContactActivity.storedItems.size()==0){
            selectContactActivity.tv_contacts.setVisibility(View.VISIBLE);
            selectContactActivity.recyclerview_contacts.setVisibility(View.INVISIBLE);
        }
        else {
            selectContactActivity.tv_contacts.setVisibility(View.GONE);
            selectContactActivity.recyclerview_contacts.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
