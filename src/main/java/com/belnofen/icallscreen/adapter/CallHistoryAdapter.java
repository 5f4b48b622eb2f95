/*
 * Binds grouped call log entries, one ContactHistoryBean per row, into a recycler list, and can
 * delete a row's calls from the system call log. With showFooter set, the last position becomes a
 * load-more footer. Each call row gets listeners for the row, the delete icon and the detail
 * button. The static editMode flag picks the visible controls for every instance.
 */
package com.belnofen.icallscreen.adapter;

import android.app.Activity;
import android.provider.CallLog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.listeners.CallActionListener;
import com.belnofen.icallscreen.model.ContactHistoryBean;
import com.belnofen.icallscreen.model.HistoryDetailBean;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.recycler.BaseViewHolder;
import com.belnofen.icallscreen.ui.TouchFeedbackListener;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

public final class CallHistoryAdapter extends BaseRecyclerAdapter {
    public final Activity activity;

    public final LayoutInflater inflater;
    /**
     * A copy of the constructor's list, so removing rows in deleteHistory leaves the caller's list
     * unchanged.
     */
    public ArrayList items;
    public final boolean showFooter;
    /**
     * Set by bindCallItem from the last number that parsed, and shown under names equal to
     * "Unknown".
     */
    public String country;

    public CallHistoryAdapter(Activity context, ArrayList list, boolean hide) {
        this.activity = context;
        PreferenceManager.Companion.init(context);
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList(list);
        this.showFooter = hide;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        CallHistoryViewHolder2 callHistoryViewHolder2 = (CallHistoryViewHolder2) holder;
        View view = callHistoryViewHolder2.footerButton;

        // Set on every bind, because recycled holders may carry another row's footer visibility.
        if (showFooter && position == items.size() - 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        if (showFooter) {

            Log.e("TAG", "onBindViewHolder:2222 ");
            // The last position skips bindCallItem and gets only the load-more listener; with 5
            // items, position 4 is the footer and item 4 is never shown.
            if (position == items.size() - 1) {

                callHistoryViewHolder2.footerLayout.setVisibility(View.GONE);
                view.setOnClickListener(new CallLogClickListener(this));
                TouchFeedbackListener touchFeedbackSetOnTouchListener =
                        new TouchFeedbackListener(2);
                callHistoryViewHolder2.itemView.setOnTouchListener(touchFeedbackSetOnTouchListener);
                return;

            }

        }
        bindCallItem(position, callHistoryViewHolder2);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CallHistoryViewHolder2(inflater.inflate(R.layout.item_history_divider3, parent, false));
    }

    /**
     * Each bean must hold at least one detail, since the first detail is read without a size check
     * to choose the icon, color and time.
     */
    public final void bindCallItem(int position, CallHistoryViewHolder2 holder) {
        ContactHistoryBean bean = (ContactHistoryBean) this.items.get(position);
        String contactName = bean.getDisplayName();
        // The shared phone number parser.
        PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
        try {
            // With a null default region, parse only accepts numbers written with a leading plus
            // and a country code; others throw and the country lookup is skipped.
            Integer countryCode = instance.parse(bean.getPhoneNumber(), null).getCountryCode();
            // A country code with no region falls back to "ZZ". A code shared by several regions
            // uses only the main one.
            String regionCode = instance.getRegionCodeForCountryCode(countryCode);
            // The region code yields a country name in the device's default locale, e.g. "DE"
            // gives "Germany" in English.
            country = new Locale("", regionCode).getDisplayCountry();

        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
        }
        String contactType = Utils.getContactType(this.activity, bean.getContactId());
        if (contactName.equals("Unknown")) {
            contactName = "" + Utils.formatPhoneNo(bean.getPhoneNumber());
            holder.numberText.setText(country);
        } else {
            holder.numberText.setText(contactType);
        }
        // Reset before the type checks below, because holders are recycled and could keep an
        // earlier row's icon or red name.
        holder.avatarView.setVisibility(View.INVISIBLE);
        holder.nameText.setTextColor(Utils.getColorWrapper(this.activity, R.color.colorDarkGray));
        ArrayList<HistoryDetailBean> details = bean.getDetails();

        // The first detail decides the styling: type 2 shows the avatar view, type 3 turns the
        // name red, and other types keep the reset state.
        if (details.get(0).callType == 2) {
            holder.avatarView.setVisibility(View.VISIBLE);

        } else if (details.get(0).callType == 3) {
            holder.nameText.setTextColor(Utils.getColorWrapper(this.activity, R.color.colorRed));

        }
        // Groups of two or more calls append the count, e.g. 3 details turn "Office" into "Office
        // (3) ".
        if (details.size() >= 2) {
            contactName = contactName + " (" + details.size() + ") ";
        }
        holder.nameText.setText(contactName);
        holder.timeText.setText(Utils.getTimeStr(details.get(0).callDate));
        holder.itemView.setOnClickListener(new ContactCallClickListener(this, bean));
        holder.deleteIcon.setOnClickListener(new CallHistoryDeleteListener(this, holder));
        holder.detailButton.setOnClickListener(new CallHistoryClickListener(this, bean));
        if (editMode) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.editModeView.setVisibility(View.VISIBLE);
            holder.detailButton.setVisibility(View.GONE);
            holder.normalModeView.setVisibility(View.GONE);
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
            holder.editModeView.setVisibility(View.GONE);
            holder.detailButton.setVisibility(View.VISIBLE);
            holder.normalModeView.setVisibility(View.VISIBLE);
        }
    }

    public final void deleteHistory(BaseViewHolder holder) {

        Log.e("TAG", "swipeItem: ");
        // The current adapter position keeps deletion correct for rows that moved since binding;
        // NO_POSITION means the holder has no item.
        int position = holder.getAdapterPosition();
        if (this.items.isEmpty() || position == RecyclerView.NO_POSITION) {
            return;
        }
        ArrayList<HistoryDetailBean> details = ((ContactHistoryBean) this.items.get(position)).getDetails();
        if (details.isEmpty()) {
            return;
        }
        for (int i = 0; i < details.size(); i++) {
            this.activity.getContentResolver().
                    delete(CallLog.Calls.CONTENT_URI,
                            CallLog.Calls._ID + " = ? ",
                            new String[]{String.valueOf(details.get(i).callLogId)});
        }
        this.items.remove(position);
        notifyItemRemoved(position);
        if (this.items.size() <= 0) {
            notifyDataSetChanged();
        }
    }

    public CallActionListener callback;

    /**
     * Shared by all instances and read in bindCallItem to choose the edit controls or the normal
     * ones.
     */
    public static boolean editMode;
}
