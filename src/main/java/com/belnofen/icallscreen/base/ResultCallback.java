package com.belnofen.icallscreen.base;

import android.graphics.Bitmap;

import com.belnofen.icallscreen.loader.HistoryCallback;
import com.belnofen.icallscreen.activity.ButtonBGActivity;
import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.activity.CallLogActivity;
import com.belnofen.icallscreen.contacts.ContactDetailsListener;
import com.belnofen.icallscreen.model.CategoryModel;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.model.DataDTO;

import android.view.View;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One callback class for several loads; kind says which, and target must be of the type that
 * kind's method casts it to. 27: a contact's phone rows for CallHistoryDetailActivity. 28: a
 * reloaded call log for CallLogActivity.
 */
public final class ResultCallback implements ContactDetailsListener, HistoryCallback, Callback {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 27. Each phone row goes into favouriteItems and its number into detailViews, which the
     * call, message and WhatsApp buttons read; the contact's photo, when it has one, replaces the
     * avatar.
     */
    @Override
    public void updateContactDetails(ArrayList details, boolean favourite, Bitmap photo) {
        CallHistoryDetailActivity activity = (CallHistoryDetailActivity) target;
        activity.detailViews.clear();
        activity.favouriteItems.clear();
        for (Object item : details) {
            activity.favouriteItems.add(item);
            activity.detailViews.add(((ContactDetailModel) item).number);
        }
        if (photo != null) {
            activity.contactAvatar.setImageBitmap(photo);
        }
    }

    /**
     * Kind 28. The adapters built by the first load get the new lists.
     */
    @Override
    public void onHistoryLoaded(ArrayList allCalls, ArrayList missedCalls) {
        CallLogActivity activity = (CallLogActivity) target;
        if (activity.allAdapter != null) {
            activity.allAdapter.items = allCalls;
            activity.allAdapter.notifyDataSetChanged();
        }
        if (activity.missedAdapter != null) {
            activity.missedAdapter.items = missedCalls;
            activity.missedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Kind 25: the button background categories for ButtonBGActivity. Each category gets its
     * BUTTON_BACKGROUND row (premium flag) the first time it is seen, which the grid reads; the
     * shimmer gives way to the grid.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ButtonBGActivity activity = (ButtonBGActivity) target;
        if (response.isSuccessful() && response.body() != null && ((CategoryModel) response.body()).getData() != null) {
            activity.itemList.clear();
            for (DataDTO category : ((CategoryModel) response.body()).getData()) {
                activity.itemList.add(category);
                if (!activity.database.existsRow("CATEGORYID", category.getCategoryId(), "BUTTON_BACKGROUND")) {
                    activity.database.insertRow(category.getIs_premium(), "BUTTON_BACKGROUND", category.getCategoryId(), "CATEGORYID");
                }
            }
            activity.themeAdapter.notifyDataSetChanged();
            activity.shimmerLayout.stopShimmer();
            activity.shimmerLayout.setVisibility(View.GONE);
        }
    }

    /** Kind 25: the shimmer stays as the placeholder. */
    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
