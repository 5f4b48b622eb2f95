/*
 * One object that implements ad, network, history, download and status callbacks for several
 * screens. Each caller builds it with an int kind and a target, then passes it wherever one of
 * these interfaces is expected. Only onAdComplete, onFailure and onResponse branch on kind. The
 * other methods cast target to one fixed type whatever the kind, so they work only for callers
 * whose target has that type. Retrofit responses fill the lists of ChangeCallButtonActivity,
 * KeypadActivity or RingtoneActivity, stop shimmer placeholders and set load flags. Ad completion
 * opens SuccessActivity or the call log.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.icallscreen.activity.CallLogActivity;
import com.belnofen.icallscreen.activity.ChangeCallButtonActivity;
import com.belnofen.icallscreen.activity.KeypadActivity;
import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.activity.RingtoneActivity;
import com.belnofen.icallscreen.activity.SuccessActivity;
import com.belnofen.icallscreen.activityresult.ActivityResultHolder;
import com.belnofen.icallscreen.adapter.CallHistoryAdapter;
import com.belnofen.icallscreen.adapter.CallLogClickListener;
import com.belnofen.icallscreen.adapter.CategoryDownloadListener;
import com.belnofen.icallscreen.adapter.PremiumCheckClickListener;
import com.belnofen.icallscreen.adapter.RingtoneAdapter;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.download.DownloadCompleteListener;
import com.belnofen.icallscreen.download.DownloadListener;
import com.belnofen.icallscreen.loader.HistoryCallback;
import com.belnofen.icallscreen.incall.SwipeDeleteCallback;
import com.belnofen.icallscreen.model.ContactHistoryBean;
import com.belnofen.icallscreen.model.background.Background;
import com.belnofen.icallscreen.model.call_button.CallButtonEntity;
import com.belnofen.icallscreen.model.ringtone.RingtoneModel;
import com.belnofen.icallscreen.status.StatusCheck;
import com.belnofen.icallscreen.result.ResultListener;
import com.belnofen.icallscreen.tasks.RecyclerHolder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Shared callback for several screens; kind selects which target it serves.
public final class MultiCallbackHandler implements AdCompleteListener, Callback, ResultListener, HistoryCallback, DownloadCompleteListener, DownloadListener, StatusCheck {

  /**
   * Values handled by name are 0, 1, 3, 4, 5 and 8; any other value falls to the default branch of
   * each switch.
   */
  public final int kind;
  /**
   * Cast to a different type per method and per kind; a target of another type throws
   * ClassCastException at the cast.
   */
  public final Object target;

  public MultiCallbackHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * True when the list cannot scroll further up (direction -1), that is, when it sits at its top
   * edge.
   */
  @Override
  public boolean isGranted() {
    return !((RecyclerView) ((RecyclerHolder) target).recyclerView).canScrollVertically(-1);
  }

  @Override
  public void onResultReceived(Object value) {
    // The holder's callback may be unset, in which case the value is dropped without error.
    ResultCallback resultCallback = (ResultCallback) ((ActivityResultHolder) target).callback;
    if (resultCallback != null) resultCallback.onResult(value);
  }

  /**
   * Mirror of isGranted for the other edge: true when the list cannot scroll further down, meaning
   * it is at its bottom.
   */
  @Override
  public boolean isEnabled() {
    return !((RecyclerView) ((RecyclerHolder) target).recyclerView).canScrollVertically(1);
  }

  @Override
  public void onSuccess() {
    // Moves the owner's card from loading to success. The second animation is hidden and
    // cancelled, and the first loops the success tick forever. The title then reads Success and
    // the progress bar is hidden. Finally the owner is told its data changed so its rows redraw.
    PremiumCheckClickListener listener = (PremiumCheckClickListener) target;
    listener.owner.iconView.setVisibility(View.VISIBLE);
    listener.owner.secondLottieView.setVisibility(View.GONE);
    listener.owner.secondLottieView.cancelAnimation();
    listener.owner.lottieView.setVisibility(View.VISIBLE);
    listener.owner.lottieView.setAnimation(R.raw.success_tick);
    listener.owner.lottieView.setRepeatCount(ValueAnimator.INFINITE);
    listener.owner.lottieView.playAnimation();
    listener.owner.titleView.setText("Success");
    listener.owner.progressBar.setVisibility(View.INVISIBLE);
    listener.owner.notifyDataSetChanged();
  }

  /**
   * Only the title text changes; progress and animation views are left as they are.
   */
  @Override
  public void onDownloading() {
    ((CategoryDownloadListener) target).host.titleView.setText("Downloading");
  }

  @Override
  public void onHistoryLoaded(ArrayList contacts, ArrayList favourites) {
    // Builds each history list once: each block runs only while its adapter is null, so a later
    // call with adapters already set adds nothing and leaves the passed lists unused.
    MainActivity activity = (MainActivity) target;
    com.belnofen.icallscreen.incall.MissedCallsController controller = activity.missedCalls;
    CallHistoryAdapter adapter = controller.adapter;
    Activity ctx = controller.activity;
    if (adapter == null) {
      controller.contactList.setEmptyView(controller.leftPanel);
      controller.contactList.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
      com.belnofen.icallscreen.helper.OverScrollHelper.setUpList(controller.contactList);
      // Blank trailing entry appended to the history list
      contacts.add(new ContactHistoryBean("", "", "", "", "", null, "", "", "", "", -1, ""));
      // Storing the adapter on the controller is what makes the null check skip this block on
      // later loads.
      controller.adapter = new CallHistoryAdapter(ctx, contacts, true);
      controller.adapter.callback = controller;
      // The third argument, 0 here and 1 for the second list, is the only difference between the
      // two swipe callbacks.
      new ItemTouchHelper(new SwipeDeleteCallback(controller, ctx, 0)).attachToRecyclerView(controller.contactList);
      controller.contactList.setAdapter(controller.adapter);
    }
    if (controller.secondAdapter == null) {
      controller.favouriteList.setEmptyView(controller.rightPanel);
      controller.favouriteList.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
      com.belnofen.icallscreen.helper.OverScrollHelper.setUpList(controller.favouriteList);
      // The missed list gets the same blank entry for its footer, and no adapter callback.
      favourites.add(new ContactHistoryBean("", "", "", "", "", null, "", "", "", "", -1, ""));
      controller.secondAdapter = new CallHistoryAdapter(ctx, favourites, true);
      new ItemTouchHelper(new SwipeDeleteCallback(controller, ctx, 1)).attachToRecyclerView(controller.favouriteList);
      controller.favouriteList.setAdapter(controller.secondAdapter);
    }
  }

  @Override
  public void onAdComplete() {
    // Kinds 0, 4 and 5 cast target to a click listener, and kind 8 casts it to RingtoneAdapter.
    // Each of these opens SuccessActivity with its own message under the "success" extra, then
    // finishes the screen. Any other kind opens CallLogActivity and finishes nothing.
    switch (this.kind) {
      case 0: {
        SetCallerThemeClickListener listener = (SetCallerThemeClickListener) this.target;
        Intent i = new Intent(listener.activity, SuccessActivity.class);
        i.putExtra("success", "Wallpaper set successfully");
        listener.activity.startActivity(i);
        listener.activity.finish();
        break;
      }

      case 4: {
        KeypadButtonSelectListener listener = (KeypadButtonSelectListener) this.target;
        Intent i = new Intent(listener.activity, SuccessActivity.class);
        i.putExtra("success", "Default Keypad Button set SuccessFully");
        listener.activity.startActivity(i);
        listener.activity.finish();
        break;
      }

      case 5: {
        WallpaperApplyClickListener2 listener = (WallpaperApplyClickListener2) this.target;
        Intent i = new Intent(listener.activity, SuccessActivity.class);
        i.putExtra("success", "Keypad Wallpaper set Successfully");
        listener.activity.startActivity(i);
        listener.activity.finish();
        break;
      }

      case 8: {
        RingtoneAdapter adapter = (RingtoneAdapter) this.target;
        Intent i = new Intent(adapter.context, SuccessActivity.class);
        i.putExtra("success", "Ringtone set SuccessFully");
        adapter.context.startActivity(i);
        // Starts from adapter.context but finishes adapter.activity, so both fields are used here.
        adapter.activity.finish();
        break;
      }

      default: {
        CallLogClickListener listener = (CallLogClickListener) this.target;
        listener.screen.activity.startActivity(new Intent(listener.screen.activity, CallLogActivity.class));
        break;
      }
    }
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    // Kinds 1 and 3 show and start the shimmer placeholder, so the screen keeps its loading look.
    // The default branch hides the ringtone banner container instead.
    switch (this.kind) {
      case 1: {
        ChangeCallButtonActivity act = (ChangeCallButtonActivity) this.target;
        act.shimmerFrameLayout.setVisibility(View.VISIBLE);
        act.shimmerFrameLayout.startShimmer();
        break;
      }

      case 3: {
        KeypadActivity act = (KeypadActivity) this.target;
        act.shimmerLayout.startShimmer();
        act.shimmerLayout.setVisibility(View.VISIBLE);
        break;
      }

      default: {
        RingtoneActivity act = (RingtoneActivity) this.target;
        act.bannerContainer.setVisibility(View.GONE);
        break;
      }
    }
  }

  @Override
  public void onResponse(Call call, Response response) {
    switch (this.kind) {
      case 1: {
        ChangeCallButtonActivity act = (ChangeCallButtonActivity) this.target;
        // A non-successful response takes the else branch and keeps the shimmer visible; isLoaded
        // becomes true either way.
        if (response.isSuccessful()) {
          CallButtonEntity data = (CallButtonEntity) response.body();
          // Takes up to 10 entries, stopping early when the body holds fewer. The list is appended
          // to without being cleared.
          int i = 0;
          while (true) {
            // The adapter is notified and the shimmer stopped inside the loop, once per added
            // item. With an empty body the loop never runs, so the shimmer stays as it was.
            if (i < 10 && i < data.getData().size()) {
              act.callButtons.add(data.getData().get(i));
              act.adapter.notifyDataSetChanged();
              act.shimmerFrameLayout.stopShimmer();
              act.shimmerFrameLayout.setVisibility(View.GONE);
              i++;
              continue;
            }
            break;
          }
        } else {
          act.shimmerFrameLayout.setVisibility(View.VISIBLE);
          act.shimmerFrameLayout.startShimmer();
        }
        act.isLoaded = true;
        break;
      }

      case 3: {
        KeypadActivity act = (KeypadActivity) this.target;
        if (response.isSuccessful()) {
          int count = ((Background) response.body()).getData().size();
          int i = 0;
          // An empty result hides the recycler and shows the shimmer, but does not clear
          // wallpaperList.
          if (count == 0) {
            act.recyclerView.setVisibility(View.GONE);
            act.shimmerLayout.startShimmer();
            act.shimmerLayout.setVisibility(View.VISIBLE);
          } else {
            Background data = (Background) response.body();
            // Unlike kind 1, the list is cleared first, so each response replaces the wallpapers.
            // At most 15 are kept: 20 entries give 15, while 6 give 6.
            act.wallpaperList.clear();
            while (i < 15) {
              if (i < ((Background) response.body()).getData().size()) {
                act.wallpaperList.add(data.getData().get(i));
                // Each file name is recorded once in the KEYPAD_WALLPAPER table with its premium
                // flag; a name already there is neither inserted again nor updated.
                if (!act.adHelper.existsRow("FILE", ((Background) response.body()).getData().get(i).getFileName(), "KEYPAD_WALLPAPER")) {
                  act.adHelper.insertRow(((Background) response.body()).getData().get(i).getIs_premium(), "KEYPAD_WALLPAPER", ((Background) response.body()).getData().get(i).getFileName(), "FILE");
                }
                act.wallpaperAdapter.notifyDataSetChanged();
                act.shimmerLayout.stopShimmer();
                act.shimmerLayout.setVisibility(View.GONE);
              }
              i++;
            }
          }
          // These run only for a successful response; a failed one leaves isFirstLoad and the ad
          // container unchanged.
          act.isFirstLoad = true;
          act.adContainer.setVisibility(View.GONE);
        }
        break;
      }

      default: {
        RingtoneActivity act = (RingtoneActivity) this.target;
        if (response.isSuccessful()) {
          int count = ((RingtoneModel) response.body()).getData().size();
          // An empty page hides the list but leaves jsonObjectList as it was.
          if (count == 0) {
            act.recyclerView.setVisibility(View.GONE);
          } else {
            act.recyclerView.setVisibility(View.VISIBLE);
            // Drop the last entry; the loop below adds it back from the body with the next page
            act.jsonObjectList.remove(act.jsonObjectList.size() - 1);
            // After the removal, size() equals the removed item's old index, which is the position
            // reported to the adapter.
            act.ringtoneAdapter.notifyItemRemoved(act.jsonObjectList.size());
            // With 20 items left after the removal, start is 20 and the loop reads body indices 20
            // through 30. Indices at or past the body size are skipped.
            int start = act.jsonObjectList.size();
            int end = start + 10;
            for (int i = start; i <= end; i++) {
              if (i < ((RingtoneModel) response.body()).getData().size()) {
                act.jsonObjectList.add(((RingtoneModel) response.body()).getData().get(i));
                // A row is inserted when the RINGTONE table is missing or has no row with this
                // name, so existing names are not added twice.
                if (!act.databaseHelper.tableExists("RINGTONE") || !act.databaseHelper.existsRow("NAME", ((RingtoneModel) response.body()).getData().get(i).getName(), "RINGTONE")) {
                  act.databaseHelper.insertRow(((RingtoneModel) response.body()).getData().get(i).getIsPremium(), "RINGTONE", ((RingtoneModel) response.body()).getData().get(i).getName(), "NAME");
                }
                // Each addition is reported at the list's new last index, keeping adapter
                // positions in step with the list.
                act.ringtoneAdapter.notifyItemInserted(act.jsonObjectList.size() - 1);
              }
            }
          }
        }
        // Both steps run whether or not the response succeeded.
        act.isLoading = true;
        act.bannerContainer.setVisibility(View.GONE);
        break;
      }
    }
  }
}
