package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.SelectContactActivity;
import com.belnofen.icallscreen.utils.JsonUtils;
import com.belnofen.icallscreen.utils.PreferenceManager;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

/**
 * Fills the contact picker. It may receive several batches, each appended to the list.
 */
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
        // An error leaves the loading view showing instead of the empty view.
        this.activity.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onNext(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        SelectContactActivity selectContactActivity = this.activity;
        // Only the list shown is cleared on reset. allContacts keeps growing across batches.
        if (selectContactActivity.needsReset) {
            selectContactActivity.contactList.clear();
            selectContactActivity.needsReset = false;
        }
        selectContactActivity.contactList.addAll(arrayList);
        selectContactActivity.allContacts.addAll(arrayList);
        // The adapter and section decoration are rebound on each batch so headers match the new
        // list.
        selectContactActivity.contactAdapter.setItems(selectContactActivity.contactList);
        selectContactActivity.recyclerView.setAdapter(selectContactActivity.contactAdapter);
        ArrayList arrayList2 = selectContactActivity.contactList;
        selectContactActivity.sectionDecoration.attach(selectContactActivity.recyclerView, new ContactInitialMapper(arrayList2), null, true);
        selectContactActivity.loadingView.setVisibility(View.GONE);


        PreferenceManager.Companion.getInstance(selectContactActivity).removeValue("all_contact");

        // This stores only the current batch, so after several batches the saved JSON holds just
        // the last one.
        PreferenceManager.Companion.getInstance(selectContactActivity).putString("all_contact", JsonUtils.Companion.toJson(arrayList));


        // The size is checked after merging, so a batch can be empty as long as earlier ones were
        // not.
        if(selectContactActivity.contactList.size()==0){
            selectContactActivity.emptyView.setVisibility(View.VISIBLE);
            selectContactActivity.recyclerView.setVisibility(View.INVISIBLE);
        }
        else {
            selectContactActivity.emptyView.setVisibility(View.GONE);
            selectContactActivity.recyclerView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
