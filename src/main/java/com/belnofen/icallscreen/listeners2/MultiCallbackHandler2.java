/*
 * Acts as one callback object for several unrelated screens: target holds the owner, and type
 * chooses the branch wherever a method serves more than one owner. Each interface method casts
 * target to the owner it expects. Billing setup expects InAppBillingActivity, email loading
 * ContactDetailActivity, history MainActivity, and the theme download callbacks
 * ThemeItemClickListener or PremiumCheckClickListener. Ad completion and the Retrofit callbacks
 * switch on type instead. A handler whose target does not fit the method that fires fails with
 * ClassCastException, so whoever creates one must pair type and target with the callbacks it is
 * registered for.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.textview.MaterialTextView;
import com.belnofen.icallscreen.billing.BillingSetupListener;
import com.belnofen.icallscreen.billing.BillingStatus;
import com.belnofen.icallscreen.billing.ProductParams;
import com.belnofen.icallscreen.billing.PurchaseQuery;
import com.belnofen.icallscreen.billing.PurchaseQueryBuilder;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.activity.InAppBillingActivity;
import com.belnofen.icallscreen.activity.KeypadActivity;
import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.activity.RingtoneActivity;
import com.belnofen.icallscreen.activity.SuccessActivity;
import com.belnofen.icallscreen.adapter.CallHistoryClickListener;
import com.belnofen.icallscreen.adapter.PremiumCheckClickListener;
import com.belnofen.icallscreen.adapter.RingtoneAdapter;
import com.belnofen.icallscreen.adapter.ThemeItemClickListener;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.incall.MissedCallsController;
import com.belnofen.icallscreen.download.DownloadCompleteListener;
import com.belnofen.icallscreen.download.DownloadListener;
import com.belnofen.icallscreen.loader.HistoryCallback;
import com.belnofen.icallscreen.loader.EmailsCallback;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.model.background.Background;
import com.belnofen.icallscreen.model.background.DataItem;
import com.belnofen.icallscreen.model.ringtone.RingtoneDataItem;
import com.belnofen.icallscreen.model.ringtone.RingtoneModel;
import com.belnofen.icallscreen.utils.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultiCallbackHandler2 implements EmailsCallback, BillingSetupListener, retrofit2.Callback, AdCompleteListener, HistoryCallback, DownloadListener, DownloadCompleteListener {
    // Picks the callback role of this instance and how target is cast
    public final int type;

    /**
     * This is the owner whose views or fields the callbacks update, and its runtime class must
     * match the method that fires.
     */
    public final Object target;

    /**
     * For example, onBillingServiceDisconnected builds new MultiCallbackHandler2(1, activity) to
     * recreate the billing setup listener.
     */
    public MultiCallbackHandler2(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.e("TAG", "onBillingServiceDisconnected: ");
        InAppBillingActivity inAppBillingActivity = (InAppBillingActivity) this.target;
        // Each disconnect starts a new connection with a fresh type-1 handler on the same
        // activity, so every disconnect leads to one more startConnection call.
        inAppBillingActivity.billingClient.startConnection(new MultiCallbackHandler2(1, inAppBillingActivity));
    }

    @Override
    public void onBillingSetupFinished(BillingStatus billingResult) {
        // Only response code 0 continues; any other result returns without querying products.
        if (billingResult.responseCode == 0) {
            InAppBillingActivity inAppBillingActivity = (InAppBillingActivity) this.target;
            // showProducts runs before the details query is even issued, so it runs without that
            // query's result.
            inAppBillingActivity.showProducts();
            ProductParams productBuilder = new ProductParams();
            // The query holds a single in-app product built from Constant.sku.
            productBuilder.sku = Constant.sku;
            productBuilder.type = "inapp";
            List productList = Collections.singletonList(productBuilder.build());
            PurchaseQueryBuilder queryBuilder = new PurchaseQueryBuilder(10);
            queryBuilder.productList = productList;
            if (queryBuilder.productList == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            PurchaseQuery queryParams = queryBuilder.build();
            // The details arrive asynchronously in a PurchaseListener created with code 0 for this
            // activity.
            inAppBillingActivity.billingClient.queryProductDetailsAsync(queryParams, new PurchaseListener(inAppBillingActivity, 0));
        }
    }

    @Override
    public void onEmailsLoaded(ArrayList list) {
        ContactDetailActivity contactDetailActivity = (ContactDetailActivity) this.target;
        // A non-empty list rebuilds the email section and enables messageCard. An empty one greys
        // out backImage and nameText with neutral60 and hides emailCard.
        if (list.size() != 0) {
            // photoList is cleared so that it mirrors this list, while emailList only has the
            // addresses appended to it here.
            contactDetailActivity.photoList.clear();
            contactDetailActivity.messageCard.setEnabled(true);
            contactDetailActivity.backImage.setColorFilter((ColorFilter) null);
            contactDetailActivity.nameText.setTextColor(Color.parseColor("#ff047bff"));
            contactDetailActivity.emailCard.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = contactDetailActivity.findViewById(R.id.parent_email);
            // Rows from an earlier call are removed before the new ones are inflated.
            linearLayout.removeAllViews();

            for (int i = 0; i < list.size(); i++) {
                ContactDetailModel itemDetailModel = (ContactDetailModel) list.get(i);
                contactDetailActivity.emailList.add(itemDetailModel.number);
                contactDetailActivity.photoList.add(itemDetailModel);
                View inflate = contactDetailActivity.getLayoutInflater().inflate(R.layout.rv_contact_detail_email_item, (ViewGroup) null);
                linearLayout.addView(inflate);

                TextView materialTextViewType = (MaterialTextView) inflate.findViewById(R.id.email_type);
                TextView materialTextViewNumber = (MaterialTextView) inflate.findViewById(R.id.email);
                View materialTextViewNoEmail = (MaterialTextView) inflate.findViewById(R.id.no_emails_found);
                View findViewById = inflate.findViewById(R.id.view3);
                // Only the last row hides its view3 divider. With two emails, row 1 loses it and
                // row 0 keeps it.
                if (i == list.size() - 1) {
                    findViewById.setVisibility(View.GONE);
                }
                // no_emails_found is hidden in every row, because this branch only runs when there
                // is at least one email.
                materialTextViewNoEmail.setVisibility(View.GONE);

                materialTextViewType.setText(itemDetailModel.type);
                materialTextViewNumber.setText(itemDetailModel.number);
                // The row's tap handler reads this handler's target, so this instance must wrap
                // the ContactDetailActivity.
                inflate.setOnClickListener(new ContactDetailMailClickListener(this, itemDetailModel));
                inflate.setOnLongClickListener(new CopyNumberLongClickListener(this, itemDetailModel, 17));
            }
        } else {
            contactDetailActivity.messageCard.setEnabled(false);
            contactDetailActivity.backImage.setColorFilter(contactDetailActivity.getResources().getColor(R.color.neutral60, (Resources.Theme) null));
            contactDetailActivity.nameText.setTextColor(contactDetailActivity.getResources().getColor(R.color.neutral60, (Resources.Theme) null));
            contactDetailActivity.emailCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess() {
        // target must be a ThemeItemClickListener, whose fragment field supplies both animation
        // views, the title and the progress bar.
        ThemeItemClickListener themeListener = (ThemeItemClickListener) this.target;
        themeListener.fragment.secondLottieView.setVisibility(View.GONE);
        // The second animation is hidden and cancelled before the success animation starts, so
        // only one plays at a time.
        themeListener.fragment.secondLottieView.cancelAnimation();
        themeListener.fragment.lottieView.setVisibility(View.VISIBLE);
        themeListener.fragment.lottieView.setAnimation(R.raw.success_lottie);
        // INFINITE makes the success animation loop until something else stops it.
        themeListener.fragment.lottieView.setRepeatCount(LottieDrawable.INFINITE);
        themeListener.fragment.lottieView.playAnimation();
        themeListener.fragment.titleView.setText("Success");
        // The progress bar is hidden and the list refreshed, so the item shows its finished state.
        themeListener.fragment.progressBar.setVisibility(View.INVISIBLE);
        themeListener.fragment.notifyDataSetChanged();
    }

    /**
     * This only updates the title of the PremiumCheckClickListener owner; no progress value is
     * passed in.
     */
    @Override
    public final void onDownloading() {
        ((PremiumCheckClickListener) this.target).owner.titleView.setText("Downloading");
    }

    @Override
    public final void onHistoryLoaded(ArrayList arrayList, ArrayList arrayList2) {
        // The first list goes to adapter and the second to secondAdapter. An adapter that is still
        // null is skipped, and the list meant for it is dropped.
        MissedCallsController callsController = ((MainActivity) this.target).missedCalls;
        com.belnofen.icallscreen.adapter.CallHistoryAdapter mainAdapter = callsController.adapter;
        if (mainAdapter != null) {
            // The field is assigned the caller's list reference, so the adapter shows that same
            // list object.
            mainAdapter.items = arrayList;
            mainAdapter.notifyDataSetChanged();
        }
        com.belnofen.icallscreen.adapter.CallHistoryAdapter secondAdapter = callsController.secondAdapter;
        if (secondAdapter != null) {
            secondAdapter.items = arrayList2;
            secondAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAdComplete() {
        // type picks the class that target is cast to: 3 for the keypad button, 4 for the
        // wallpaper, 7 for the ringtone. Every other value, including 1 and 2, treats target as a
        // CallHistoryClickListener.
        switch (type) {
            case 3:
                KeypadButtonSelectListener keypadButtonSelectListener = (KeypadButtonSelectListener) this.target;
                // The keypad button and wallpaper cases open SuccessActivity with a message in the
                // 'success' extra, then finish the selecting activity so that back does not return
                // to it.
                Intent intent = new Intent(keypadButtonSelectListener.activity, SuccessActivity.class);
                intent.putExtra("success", "Default Keypad Button set SuccessFully");
                keypadButtonSelectListener.activity.startActivity(intent);
                keypadButtonSelectListener.activity.finish();
                break;
            case 4:
                WallpaperApplyClickListener2 wallpaperApplyClickListener = (WallpaperApplyClickListener2) this.target;
                Intent intent2 = new Intent(wallpaperApplyClickListener.activity, SuccessActivity.class);
                intent2.putExtra("success", "Keypad Wallpaper set Successfully");
                wallpaperApplyClickListener.activity.startActivity(intent2);
                wallpaperApplyClickListener.activity.finish();
                break;
            case 7:
                RingtoneAdapter ringtoneAdapter = (RingtoneAdapter) this.target;
                Intent intent3 = new Intent(ringtoneAdapter.context, SuccessActivity.class);
                intent3.putExtra("success", "Ringtone set SuccessFully");
                ringtoneAdapter.context.startActivity(intent3);
                // The ringtone case starts SuccessActivity from the adapter's context but finishes
                // the adapter's activity field.
                ringtoneAdapter.activity.finish();
                break;
            default:
                CallHistoryClickListener callHistoryClickListener = (CallHistoryClickListener) this.target;
                Intent intentDetail = new Intent(callHistoryClickListener.adapter.activity, CallHistoryDetailActivity.class);
                // The detail screen receives the chosen contact under the 'contact' key and is
                // started with FLAG_ACTIVITY_NEW_TASK.
                intentDetail.putExtra("contact", callHistoryClickListener.contact);
                intentDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                callHistoryClickListener.adapter.activity.startActivity(intentDetail);
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // On failure, type 2 hides the keypad ad container. Any other type treats target as
        // RingtoneActivity and shows the shimmer container in place of the list.
        switch (type) {
            case 2:
                ((KeypadActivity) this.target).adContainer.setVisibility(View.GONE);
                break;
            default:
                ((RingtoneActivity) this.target).container.setVisibility(View.VISIBLE);
                ((RingtoneActivity) this.target).container.startShimmer();
                ((RingtoneActivity) this.target).recyclerView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Type 2 pages keypad wallpapers and any other type loads ringtones. In both cases the
        // loading flag is set after the branch, whether or not the response succeeded.
        switch (type) {
            case 2:
                if (response.isSuccessful()) {
                    // An empty data list hides the wallpaper list and adds nothing.
                    if (((Background) response.body()).getData().size() == 0) {
                        ((KeypadActivity) this.target).recyclerView.setVisibility(View.GONE);
                    } else {
                        ((KeypadActivity) this.target).recyclerView.setVisibility(View.VISIBLE);
                        ArrayList arrayList = ((KeypadActivity) this.target).wallpaperList;
                        // The last entry is removed first, so wallpaperList must hold at least one
                        // entry here, since remove(-1) throws. notifyItemRemoved uses the new
                        // size, which is the removed entry's old index.
                        arrayList.remove(arrayList.size() - 1);
                        ((KeypadActivity) this.target).wallpaperAdapter.notifyItemRemoved(((KeypadActivity) this.target).wallpaperList.size());
                        // size is fixed before the loop, so the upper bound does not grow as
                        // entries are appended. size2 starts at the same count and serves as the
                        // index into the response data.
                        int size = ((KeypadActivity) this.target).wallpaperList.size();
                        // Example: with 5 entries left after the removal, response indices 5
                        // through 15 are tried, each only if it is below the response size.
                        for (int size2 = ((KeypadActivity) this.target).wallpaperList.size(); size2 <= size + 10; size2++) {
                            if (size2 < ((Background) response.body()).getData().size()) {
                                ((KeypadActivity) this.target).wallpaperList.add(((Background) response.body()).getData().get(size2));
                                // A row is inserted into adHelper only when no KEYPAD_WALLPAPER
                                // row with this file name exists, so later pages do not duplicate
                                // it.
                                if (!((KeypadActivity) this.target).adHelper.existsRow("FILE", ((Background) response.body()).getData().get(size2).getFileName(), "KEYPAD_WALLPAPER")) {
                                    ((KeypadActivity) this.target).adHelper.insertRow(((DataItem) ((Background) response.body()).getData().get(size2)).getIs_premium(), "KEYPAD_WALLPAPER", ((DataItem) ((Background) response.body()).getData().get(size2)).getFileName(), "FILE");
                                }
                                ((KeypadActivity) this.target).wallpaperAdapter.notifyItemInserted(((KeypadActivity) this.target).wallpaperList.size() - 1);
                            }
                        }
                    }
                }
                ((KeypadActivity) this.target).isFirstLoad = true;
                ((KeypadActivity) this.target).adContainer.setVisibility(View.GONE);
                break;
            default:
                if (response.isSuccessful()) {
                    RingtoneModel ringtoneModeModel = (RingtoneModel) response.body();
                    // At most the first 10 ringtones are taken; with 4 in the response, the loop
                    // stops at i == 4. The shimmer is stopped and the list shown inside the loop
                    // once per ringtone, so with empty data none of this runs and the shimmer
                    // keeps going.
                    for (int i = 0; i < 10 && i < ringtoneModeModel.getData().size(); i++) {
                        ((RingtoneActivity) this.target).jsonObjectList.add(ringtoneModeModel.getData().get(i));
                        // The table check comes first, so existsRow runs only when RINGTONE
                        // exists. A missing table or an unknown name both lead to insertRow.
                        if (!((RingtoneActivity) this.target).databaseHelper.tableExists("RINGTONE") || !((RingtoneActivity) this.target).databaseHelper.existsRow("NAME", ((RingtoneModel) response.body()).getData().get(i).getName(), "RINGTONE")) {
                            ((RingtoneActivity) this.target).databaseHelper.insertRow(((RingtoneDataItem) ((RingtoneModel) response.body()).getData().get(i)).getIsPremium(), "RINGTONE", ((RingtoneDataItem) ((RingtoneModel) response.body()).getData().get(i)).getName(), "NAME");
                        }
                        ((RingtoneActivity) this.target).container.stopShimmer();
                        ((RingtoneActivity) this.target).container.setVisibility(View.GONE);
                        ((RingtoneActivity) this.target).recyclerView.setVisibility(View.VISIBLE);
                        ((RingtoneActivity) this.target).ringtoneAdapter.notifyDataSetChanged();
                    }
                }
                ((RingtoneActivity) this.target).isLoading = true;
                break;
        }
    }
}
