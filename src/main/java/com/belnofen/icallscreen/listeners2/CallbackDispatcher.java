/*
 * One object that implements several callback interfaces and sends each call to the target given
 * at construction. Each method casts target to the one class it expects, so an instance works only
 * for the callbacks that match its target. The type code is read only in onSuccess, where 6
 * selects a category download host and any other value selects a theme page. The callbacks cover
 * contact-detail rendering, scroll-edge checks, download status, purchase consumption, paged
 * loading of call buttons from a Retrofit response, and answering a scheduled call by slide.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieDrawable;
import com.android.billingclient.api.Purchase;
import com.google.android.material.textview.MaterialTextView;
import com.ncorti.slidetoact.SlideToActView;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.CallSchedulerActivity;
import com.belnofen.icallscreen.activity.ChangeCallButtonActivity;
import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.activity.InAppBillingActivity;
import com.belnofen.icallscreen.activity.SuccessActivity;
import com.belnofen.icallscreen.adapter.CategoryDownloadListener;
import com.belnofen.icallscreen.adapter.ThemeItemClickListener;
import com.belnofen.icallscreen.adapter.ThemeItemClickListener2;
import com.belnofen.icallscreen.billing.BillingStatus;
import com.belnofen.icallscreen.contacts.ContactDetailsListener;
import com.belnofen.icallscreen.listeners.LongClickHandler;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.model.call_button.CallButtonEntity;
import com.belnofen.icallscreen.tasks.RecyclerHolder;
import com.belnofen.icallscreen.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallbackDispatcher implements ContactDetailsListener, Callback, SlideToActView.OnSlideToActAnimationEventListener, com.belnofen.icallscreen.billing.PurchasesListener, com.belnofen.icallscreen.admanager.AdCompleteListener, com.belnofen.icallscreen.download.DownloadListener, com.belnofen.icallscreen.download.DownloadCompleteListener, com.belnofen.icallscreen.status.StatusCheck {
    /**
     * Chooses the branch in onSuccess; every other method ignores it.
     */
    public final int type;
    /**
     * The object the callbacks act on. The class it must have depends on which method fires, and a
     * mismatch throws ClassCastException.
     */
    public final Object target;

    public CallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Runs when an ad finishes in the keypad-button flow. It opens SuccessActivity with a
     * confirmation message, then finishes the KeypadButtonSelectListener's activity so Back does
     * not return to it.
     */
    @Override
    public void onAdComplete() {
        Intent intent1 = new Intent(((KeypadButtonSelectListener) target).activity, SuccessActivity.class);
        intent1.putExtra("success", "Default Keypad Button set SuccessFully");
        ((KeypadButtonSelectListener) target).activity.startActivity(intent1);
        ((KeypadButtonSelectListener) target).activity.finish();
    }

    /**
     * Rebuilds the detail rows of a ContactDetailActivity from a list of ContactDetailModel; z
     * tells whether the contact is a favourite and bitmap is its photo. A non-empty list enables
     * the actions and adds one row per model. An empty list either shows one row for the plain
     * number or greys out the actions.
     */
    @Override
    public void updateContactDetails(ArrayList arrayList, boolean z, Bitmap bitmap) {
        ContactDetailActivity contactDetailActivity = (ContactDetailActivity) target;
        String displayName = null;
        // isVisible chooses between looking up the name by phone number and looking it up by
        // contact id.
        if (contactDetailActivity.isVisible) {
            displayName = Utils.getDisplayName(contactDetailActivity, contactDetailActivity.contactNumber);
        } else {
            displayName = Utils.getDisplayNameByID(contactDetailActivity, String.valueOf(contactDetailActivity.contactId));
        }
        // With no name, the number stands in as the name and the default avatar is shown. With a
        // name but a null bitmap, the current image is left unchanged.
        if (displayName == null) {
            contactDetailActivity.nameTextView.setText(contactDetailActivity.contactNumber);
        } else {
            contactDetailActivity.nameTextView.setText(displayName);
        }
        if (displayName == null) {
            contactDetailActivity.avatarImage.setImageResource(R.drawable.call_default_avatar);
        } else if (bitmap != null) {
            contactDetailActivity.avatarImage.setImageBitmap(bitmap);
        }
        contactDetailActivity.favouriteText.setText(contactDetailActivity.getResources().getString(z ? R.string.history_remove_favourite : R.string.history_add_favourite));
        LinearLayout linearLayout = contactDetailActivity.findViewById(R.id.detail_container);
        // Cleared first so that a repeat call replaces the rows instead of appending to them.
        linearLayout.removeAllViews();

        int size = arrayList.size();
        System.out.println("======= size4 --- " + size);

        // This branch enables the actions, then control falls through to the row loop below.
        if (size != 0) {
            contactDetailActivity.blockCard.setEnabled(true);
            contactDetailActivity.favouriteCard.setEnabled(true);
            contactDetailActivity.smsLayout.setEnabled(true);
            contactDetailActivity.editImage.setColorFilter(null);
            contactDetailActivity.numberText.setTextColor(Color.parseColor("#ff047bff"));
            contactDetailActivity.emailText.setTextColor(Color.parseColor("#ff047bff"));
            contactDetailActivity.addressText.setTextColor(Color.parseColor("#ff047bff"));
            contactDetailActivity.callerImageEdit.setColorFilter(null);
            contactDetailActivity.callerImageShare.setColorFilter(null);
            contactDetailActivity.messageText.setVisibility(View.VISIBLE);
            contactDetailActivity.deleteCard.setVisibility(View.VISIBLE);
        } else {
            // No stored details: show the plain number as a single row
            if (contactDetailActivity.isVisible) {
                contactDetailActivity.messageText.setVisibility(View.GONE);
                // The block label is shown only when Utils.isAppDefaultSet is true. It reads
                // unblock in the blocked colour for a blocked number, otherwise block in red.
                if (!Utils.isAppDefaultSet(contactDetailActivity)) {
                    ((View) contactDetailActivity.blockText.getParent()).setVisibility(View.GONE);
                } else {
                    ((View) contactDetailActivity.blockText.getParent()).setVisibility(View.VISIBLE);
                    int color;
                    if (Utils.isBlocked(contactDetailActivity, contactDetailActivity.contactNumber)) {
                        contactDetailActivity.blockText.setText(contactDetailActivity.getResources().getString(R.string.history_unblock_caller));
                        color = contactDetailActivity.getResources().getColor(R.color.history_blocked_color, null);
                    } else {
                        contactDetailActivity.blockText.setText(contactDetailActivity.getResources().getString(R.string.block));
                        color = Color.RED;
                    }
                    contactDetailActivity.blockText.setTextColor(color);
                }
                // emailList is not cleared in this method, so entries left from earlier calls also
                // count toward the size check below.
                if (contactDetailActivity.contactNumber != null) {
                    contactDetailActivity.emailList.add(contactDetailActivity.contactNumber);
                }
                contactDetailActivity.deleteCard.setVisibility(View.GONE);
                View inflate = contactDetailActivity.getLayoutInflater().inflate(R.layout.contact_detail_row, null);
                linearLayout.addView(inflate);
                View vLine = inflate.findViewById(R.id.v_line);
                ((MaterialTextView) inflate.findViewById(R.id.blockTxt)).setVisibility(View.GONE);
                vLine.setVisibility(View.GONE);
                ((MaterialTextView) inflate.findViewById(R.id.txt_detail_type)).setText("Mobile");
                ((MaterialTextView) inflate.findViewById(R.id.txt_detail_contact)).setText(contactDetailActivity.contactNumber);
                // A tap on the row goes to CallContactNumberClickListener and a long press to
                // LongClickHandler.
                inflate.setOnClickListener(new CallContactNumberClickListener(contactDetailActivity));
                inflate.setOnLongClickListener(new LongClickHandler(2, contactDetailActivity));
                // A non-empty emailList re-enables the actions and returns before the disabling
                // block.
                if (contactDetailActivity.emailList.size() != 0) {
                    contactDetailActivity.blockCard.setEnabled(true);
                    contactDetailActivity.favouriteCard.setEnabled(true);
                    contactDetailActivity.messageCard.setEnabled(true);
                    contactDetailActivity.editImage.setColorFilter(null);
                    contactDetailActivity.numberText.setTextColor(Color.parseColor("#ff047bff"));
                    contactDetailActivity.emailText.setTextColor(Color.parseColor("#ff047bff"));
                    contactDetailActivity.addressText.setTextColor(Color.parseColor("#ff047bff"));
                    contactDetailActivity.callerImageEdit.setColorFilter(null);
                    contactDetailActivity.callerImageShare.setColorFilter(null);
                    return;
                }
            }
            // Reached when isVisible is false or emailList is still empty: every action card, text
            // and icon is greyed with history_disabled_color.
            contactDetailActivity.blockCard.setEnabled(false);
            contactDetailActivity.favouriteCard.setEnabled(false);
            contactDetailActivity.messageCard.setEnabled(false);
            contactDetailActivity.editImage.setColorFilter(contactDetailActivity.getResources().getColor(R.color.history_disabled_color, null));
            contactDetailActivity.numberText.setTextColor(contactDetailActivity.getResources().getColor(R.color.history_disabled_color, null));
            contactDetailActivity.emailText.setTextColor(contactDetailActivity.getResources().getColor(R.color.history_disabled_color, null));
            contactDetailActivity.addressText.setTextColor(contactDetailActivity.getResources().getColor(R.color.history_disabled_color, null));
            contactDetailActivity.callerImageEdit.setColorFilter(contactDetailActivity.getResources().getColor(R.color.history_disabled_color, null));
            contactDetailActivity.callerImageShare.setColorFilter(contactDetailActivity.getResources().getColor(R.color.history_disabled_color, null));
            return;
        }

        // One row per model. Each row gets its own listeners bound to that model, so a tap acts on
        // that number only.
        for (int i = 0; i < arrayList.size(); i++) {
            ContactDetailModel contactDetailModel = (ContactDetailModel) arrayList.get(i);
            System.out.println("========= number --- " + contactDetailActivity.emailList.contains(contactDetailModel.number));
            View inflate = contactDetailActivity.getLayoutInflater().inflate(R.layout.contact_detail_row, null);
            linearLayout.addView(inflate);
            MaterialTextView materialTextView2 = inflate.findViewById(R.id.txt_detail_type);
            TextView textView = inflate.findViewById(R.id.txt_detail_contact);
            MaterialTextView callTxt = inflate.findViewById(R.id.blockTxt);
            View vLine = inflate.findViewById(R.id.v_line);
            // Only the last row loses its divider; with 3 models, index 2.
            if (i == arrayList.size() - 1) vLine.setVisibility(View.GONE);

            if (!Utils.isAppDefaultSet(contactDetailActivity)) {
                callTxt.setVisibility(View.GONE);
            } else {
                callTxt.setVisibility(View.VISIBLE);
                int color = contactDetailModel.isBlocked ? contactDetailActivity.getResources().getColor(R.color.history_blocked_color, null) : Color.RED;
                callTxt.setText(contactDetailModel.isBlocked ? contactDetailActivity.getResources().getString(R.string.history_unblock_caller) : contactDetailActivity.getResources().getString(R.string.block));
                callTxt.setTextColor(color);
                // Bound to this row's model and label, so a block or unblock changes only this
                // row.
                callTxt.setOnClickListener(new BlockToggleClickListener3(contactDetailActivity, contactDetailModel, callTxt));
            }

            // For a repeated number the row is still inflated and clickable, but its type and
            // number text stay unset. Only the first occurrence goes into emailList and
            // addressList. Example: with numbers A, A the second row shows no text.
            if (!contactDetailActivity.emailList.contains(contactDetailModel.number)) {
                materialTextView2.setText(contactDetailModel.type);
                textView.setText(contactDetailModel.number);
                contactDetailActivity.emailList.add(contactDetailModel.number);
                contactDetailActivity.addressList.add(contactDetailModel);
            }

            inflate.setOnClickListener(new CallNumberClickListener2(contactDetailActivity, contactDetailModel));
            inflate.setOnLongClickListener(new CopyNumberLongClickListener(contactDetailActivity, contactDetailModel, 18));
        }
    }

    /**
     * True when the target's RecyclerView cannot scroll any further in the negative horizontal
     * direction, that is, at the start edge.
     */
    @Override
    public boolean isGranted() {
        return !((RecyclerView) ((RecyclerHolder) target).recyclerView).canScrollHorizontally(-1);
    }

    /**
     * True when the RecyclerView cannot scroll any further in the positive horizontal direction,
     * that is, at the end edge.
     */
    @Override
    public boolean isEnabled() {
        return !((RecyclerView) ((RecyclerHolder) target).recyclerView).canScrollHorizontally(1);
    }

    /**
     * Shows a looping success tick on a download screen. It stops and hides the second animation,
     * hides the progress bar, sets the title to "Success" and notifies the adapter so the views
     * redraw.
     */
    @Override
    public void onSuccess() {
        switch (type) {
            case 6:
                ((CategoryDownloadListener) target).host.secondLottieView.setVisibility(View.GONE);
                ((CategoryDownloadListener) target).host.secondLottieView.cancelAnimation();
                ((CategoryDownloadListener) target).host.lottieView.setVisibility(View.VISIBLE);
                ((CategoryDownloadListener) target).host.lottieView.setAnimation(R.raw.success_tick);
                ((CategoryDownloadListener) target).host.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                ((CategoryDownloadListener) target).host.lottieView.playAnimation();
                ((CategoryDownloadListener) target).host.titleView.setText("Success");
                ((CategoryDownloadListener) target).host.progressBar.setVisibility(View.INVISIBLE);
                ((CategoryDownloadListener) target).host.notifyDataSetChanged();
                break;
            // Every type other than 6 targets a ThemeItemClickListener2 page, which also shows its
            // iconView.
            default:
                ((ThemeItemClickListener2) target).page.iconView.setVisibility(View.VISIBLE);
                ((ThemeItemClickListener2) target).page.secondLottieView.setVisibility(View.GONE);
                ((ThemeItemClickListener2) target).page.secondLottieView.cancelAnimation();
                ((ThemeItemClickListener2) target).page.lottieView.setVisibility(View.VISIBLE);
                ((ThemeItemClickListener2) target).page.lottieView.setAnimation(R.raw.success_tick);
                ((ThemeItemClickListener2) target).page.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                ((ThemeItemClickListener2) target).page.lottieView.playAnimation();
                ((ThemeItemClickListener2) target).page.titleView.setText("Success");
                ((ThemeItemClickListener2) target).page.progressBar.setVisibility(View.INVISIBLE);
                ((ThemeItemClickListener2) target).page.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Only responseCode 0 leads to consumption; any other code, or a null list, does nothing. Each
     * purchase is logged and then passed to consumePurchase on the InAppBillingActivity target.
     */
    @Override
    public void onPurchasesUpdated(BillingStatus billingResult, List list) {
        if (billingResult.responseCode == 0) {
            if (list != null) {
                for (Purchase purchase : (List<Purchase>) list) {
                    Log.e("TAG", "onPurchasesUpdated: " + purchase);
                    ((InAppBillingActivity) target).consumePurchase(purchase);
                }
            }
        }
    }

    /**
     * Appends the next page of call buttons to a ChangeCallButtonActivity. On success with data,
     * the last entry of callButtons is removed first, which requires callButtons to hold at least
     * one entry. Each item copied in is announced with its own insert notification.
     */
    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            // An empty data list hides the RecyclerView and adds nothing.
            if (((CallButtonEntity) response.body()).getData().size() == 0)
                ((ChangeCallButtonActivity) target).recyclerView.setVisibility(View.GONE);
            else {
                ((ChangeCallButtonActivity) target).recyclerView.setVisibility(View.VISIBLE);
                ((ChangeCallButtonActivity) target).callButtons.remove(((ChangeCallButtonActivity) target).callButtons.size() - 1);
                ((ChangeCallButtonActivity) target).adapter.notifyItemRemoved(((ChangeCallButtonActivity) target).callButtons.size());

                // Example: with 11 buttons, one is removed, leaving 10. The loop then tries data
                // indices 10 through 20 and adds only those below data.size().
                int prePostion = ((ChangeCallButtonActivity) target).callButtons.size(),
                        fixedloadCount = 10;

                for (int i = prePostion; i <= prePostion + fixedloadCount; i++) {
                    if (i < ((CallButtonEntity) response.body()).getData().size()) {
                        ((ChangeCallButtonActivity) target).callButtons.add(((CallButtonEntity) response.body()).getData().get(i));
                        ((ChangeCallButtonActivity) target).adapter.notifyItemInserted(((ChangeCallButtonActivity) target).callButtons.size() - 1);
                    }
                }
            }
        }
        ((ChangeCallButtonActivity) target).isLoaded = true;
        ((ChangeCallButtonActivity) target).nativeAdLayout.setVisibility(View.GONE);
    }

    /**
     * Only hides the native ad layout; isLoaded keeps its earlier value.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        ((ChangeCallButtonActivity) target).nativeAdLayout.setVisibility(View.GONE);
    }

    /**
     * Shows "Downloading" in the title of the ThemeItemClickListener's fragment.
     */
    @Override
    public void onDownloading() {
        ((ThemeItemClickListener) target).fragment.titleView.setText("Downloading");
    }

    /**
     * Of the slide callbacks, only onSlideCompleteAnimationEnded acts; the other three are empty.
     */
    @Override
    public void onSlideCompleteAnimationStarted(SlideToActView view, float threshold) {
    }

    @Override
    public void onSlideResetAnimationStarted(SlideToActView view) {
    }

    @Override
    public void onSlideResetAnimationEnded(SlideToActView view) {
    }

    /**
     * Same steps as CallSchedulerStartListener, except that countDownTimer is cancelled directly
     * after a null check.
     */
    @Override
    public void onSlideCompleteAnimationEnded(SlideToActView view) {
        CallSchedulerActivity activity = (CallSchedulerActivity) target;
        activity.shouldSaveRecent = true;
        activity.vibrateEnabled = false;

        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }

        activity.startCountdown(activity.talkTime, false);

        if (activity.ringtonePlayer != null) {
            activity.ringtonePlayer.stop();
        }

        activity.topLayout.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.VISIBLE);
        if (!activity.screenType.equals("miui")) {
            activity.callTimer.setBase(SystemClock.elapsedRealtime());
            activity.callTimer.start();
        }
    }
}
