/*
 * Copies model.number to the clipboard through Utils.copyText on a long press and confirms with a
 * "Text copied" toast. The type given at construction decides how source is cast to reach an
 * activity for the copy and the toast, so each creator must pass the type that matches its own
 * class. A mismatch throws ClassCastException at the long press. Each branch returns true, which
 * marks the long press as consumed so no ordinary click follows it.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.callback.CallHistoryHolder;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.Utils;

public final class CopyNumberLongClickListener implements View.OnLongClickListener {

    /**
     * The object that created this listener; it is read only through the cast chosen by type.
     */
    public final Object source;
    public final ContactDetailModel model;
    /**
     * Selects the cast in onLongClick. Values 0 to 19 have their own cases, and any other value,
     * such as the 20 that EmailListClickListener passes, falls to the default branch.
     */
    public final int type;

    public CopyNumberLongClickListener(Object source, ContactDetailModel model, int type) {
        this.source = source;
        this.model = model;
        this.type = type;
    }

    @Override
    public boolean onLongClick(View view) {
        // Every case does the same two steps, copy then toast, and differs only in the cast, the
        // route to the activity and the clip label.
        switch (type) {
            // CallHistoryPopupClickListener passes 0 with itself as source, so its activity field
            // supplies the context.
            case 0: {


                CallHistoryPopupClickListener parent = (CallHistoryPopupClickListener) source;
                Utils.copyText(parent.activity, "phoneNumber", model.number);
                Toast.makeText(parent.activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            case 1: {


                // Reaches the activity two fields deep, through the popup listener's owner.
                ContactPopupListener parent = (ContactPopupListener) source;
                Utils.copyText(parent.owner.activity, "phoneNumber", model.number);
                Toast.makeText(parent.owner.activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            case 2: {


                // Cases 2, 3, 4, 8, 9, 10, 11, 13, 15, 16 and 19 all read an activity field
                // directly on the cast source.
                CallHistoryPopupListener2 parent = (CallHistoryPopupListener2) source;
                Utils.copyText(parent.activity, "phoneNumber", model.number);
                Toast.makeText(parent.activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            case 3: {


                CallHistoryClickListener parent = (CallHistoryClickListener) source;
                Utils.copyText(parent.activity, "phoneNumber", model.number);
                Toast.makeText(parent.activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            // Stored under the "email" label, although the value still comes from model.number.
            case 4: {


                CallHistoryEmailClickListener parent = (CallHistoryEmailClickListener) source;
                Utils.copyText(parent.activity, "email", model.number);
                Toast.makeText(parent.activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            case 5: {


                // The holder's target field is cast to CallHistoryDetailActivity, so source must
                // hold that activity in target.
                CallHistoryHolder parent = (CallHistoryHolder) source;
                Utils.copyText(((CallHistoryDetailActivity)(parent.target)), "email", model.number);
                // The toast repeats the same cast, so the same requirement on target applies
                // again.
                Toast.makeText(((CallHistoryDetailActivity)(parent.target)), "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            case 6: {


                // Here source itself is the activity, with no listener in between.
                CallHistoryDetailActivity parent = (CallHistoryDetailActivity)source;
                Utils.copyText(parent, "phoneNumber", model.number);
                Toast.makeText(parent, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            case 7: {


                // The context is two hops away, through parent and then parent.activity.
                CallHistoryPopupListener parent = (CallHistoryPopupListener) source;
                Utils.copyText(parent.parent.activity, "phoneNumber", model.number);
                Toast.makeText(parent.parent.activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            case 8: {


                CallHistoryNumberClickListener parent = (CallHistoryNumberClickListener) source;
                Utils.copyText(parent.activity, "phoneNumber", model.number);
                Toast.makeText(parent.activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }


            case 9: {


                HistoryWhatsAppButtonClick parent = (HistoryWhatsAppButtonClick) source;
                Utils.copyText(parent.activity, "phoneNumber", model.number);
                Toast.makeText(parent.activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            case 10: {


                ContactWhatsappListener parent = (ContactWhatsappListener) source;
                Utils.copyText(parent.activity, "phoneNumber", model.number);
                Toast.makeText(parent.activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            case 11: {


                ContactPopupWhatsappListener parent = (ContactPopupWhatsappListener) source;
                Utils.copyText(parent.activity, "phoneNumber", model.number);
                Toast.makeText(parent.activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            case 12: {


                PhoneNumberPopupListener parent = (PhoneNumberPopupListener) source;
                // PhoneNumberPopupListener holds another listener in parent, and that listener's
                // activity field is the context.
                Utils.copyText(parent.parent.activity, "phoneNumber", model.number);
                Toast.makeText(parent.parent.activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            case 13: {


                ContactDetailCallClickListener parent = (ContactDetailCallClickListener) source;
                Utils.copyText(parent.activity, "phoneNumber", model.number);
                Toast.makeText(parent.activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            case 14: {


                ContactNumbersPopupClick parent = (ContactNumbersPopupClick) source;
                // Same two-step path as case 1, through owner.
                Utils.copyText(parent.owner.activity, "phoneNumber", model.number);
                Toast.makeText(parent.owner.activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            case 15: {


                ContactCallButtonClick parent = (ContactCallButtonClick) source;
                Utils.copyText(parent.activity, "phoneNumber", model.number);
                Toast.makeText(parent.activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            case 16: {


                ContactDetailSmsClickListener parent = (ContactDetailSmsClickListener) source;
                Utils.copyText(parent.activity, "phoneNumber", model.number);
                Toast.makeText(parent.activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            case 17: {


                MultiCallbackHandler2 parent = (MultiCallbackHandler2) source;
                // Mirrors case 5 but casts target to ContactDetailActivity instead.
                Utils.copyText(((ContactDetailActivity)(parent.target)), "email", model.number);
                Toast.makeText(((ContactDetailActivity)(parent.target)), "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            case 18: {


                // As in case 6, source is the activity itself, here the contact detail screen.
                ContactDetailActivity parent = (ContactDetailActivity)source;
                Utils.copyText(parent, "phoneNumber", model.number);
                Toast.makeText(parent, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
            case 19: {


                SmsChooserClickListener parent = (SmsChooserClickListener) source;
                Utils.copyText(parent.activity, "phoneNumber", model.number);
                Toast.makeText(parent.activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }

            default: {


                // Every type without its own case lands here, so any such creator must be an
                // EmailListClickListener or the cast fails.
                EmailListClickListener parent = (EmailListClickListener) source;
                Utils.copyText(parent.activity, "email", model.number);
                Toast.makeText(parent.activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;

            }
        }
    }
}
