/*
 * Places an outgoing call on a chosen SIM slot from a full-screen activity that closes itself when
 * it is backed out of, paused or stopped. onCreate reads the number from the "num" extra and the
 * "simpref" preference, then checks which of slots 0 and 1 hold an active subscription. With one
 * SIM it calls on that slot, and with no SIM it closes. With two SIMs the preference picks a slot
 * or, when it is "ask", opens a chooser dialog whose listeners receive this activity. placeCall
 * adds slot and phone-account extras to the launching intent and hands them to TelecomManager, and
 * a granted CALL_PHONE result retries the call on slot 0.
 */
package com.belnofen.icallscreen.activity;

import com.belnofen.icallscreen.R;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnofen.icallscreen.incall.ConnectivityReceiver;
import com.belnofen.icallscreen.compat.PermissionRequester;
import com.belnofen.icallscreen.telecom.PermissionChecker;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.callbacks.CancelListener;
import com.belnofen.icallscreen.utils.PrefManager;
import com.belnofen.icallscreen.utils.Utils;
import com.belnofen.icallscreen.listeners2.DialogReceiverRegistrar;
import com.belnofen.icallscreen.listeners2.SimDialogAcceptListener;
import com.belnofen.icallscreen.listeners2.SimDialogDeclineListener;

import java.util.List;

public class SimDailog extends BaseActivity {
    /**
     * Holds this same instance once onCreate runs; placeCall shows its toasts and falls back to
     * startActivity through it, so it must be set before placeCall is reached.
     */
    public SimDailog activity;


    /**
     * Created with the activity so that onCreate registers and onDestroy unregisters the same
     * object; the 11 and this are passed straight to its constructor.
     */
    public final ConnectivityReceiver receiver=new ConnectivityReceiver(11,this);


    @Override
    public final void onBackPressed() {
        finishAndRemoveTask();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window changes come before setContentView, because a window feature must be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.sim_dialog_activity);
        activity = this;

        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.sim_selection.action");
        // From Android 13 the receiver is registered through DialogReceiverRegistrar; older
        // versions use the plain registerReceiver with the same filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            DialogReceiverRegistrar.registerReceiver(this, receiver, intentFilter);
        } else {
            registerReceiver(receiver, intentFilter);
        }

        // May be null when the extra is absent; it is passed unchanged to placeCall.
        String number = getIntent().getStringExtra("num");

        PrefManager prefManager = new PrefManager(this);
        // Defaults to "ask" when nothing is saved; further down "sim1" picks slot 0 and any other
        // value except "ask" picks slot 1.
        String simPref = prefManager.getString("simpref", "ask");

        // Initialize SubscriptionManager for SIM slot info.
        SubscriptionManager subscriptionManager = (SubscriptionManager) getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE);

        // The request is asynchronous, so on a first run the grant check just below still sees the
        // old state and skips all SIM handling; the 102 result is not acted on later.
        if (PermissionChecker.checkPermission(SimDailog.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            PermissionRequester.requestPermissions(this,new String[]{Manifest.permission.READ_PHONE_STATE},102);
        }

        // Check READ_PHONE_STATE permission before reading SIM slot info.
        if (PermissionChecker.checkPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

            // Fetch SIM subscription info for both SIM slots.
            SubscriptionInfo sim1 = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
            SubscriptionInfo sim2 = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1);

            // Exactly one active SIM skips the preference and calls on that slot; with neither
            // slot active a toast is shown and the activity closes.
            if (sim1 == null || sim2 == null) {
                if (sim1 != null && sim2 == null) {
                    placeCall(0, number);
                } else if (sim2 != null && sim1 == null) {
                    placeCall(1, number);
                } else {
                    if (sim1 == null || sim2 == null) {
                        Toast.makeText(this, "No Sim Detect", Toast.LENGTH_SHORT).show();
                    }
                    finishAndRemoveTask(); // Close the activity when no SIM is detected.
                }
            } else {
                // When both SIM cards are available:
                if (simPref.equals("ask")) {
                    Dialog dialog;
                    // Shown only when both slots are active and simpref is "ask"; it is
                    // cancelable, so a cancel goes to the CancelListener set below.
                    dialog = new Dialog(activity);
                    dialog.setContentView(dialog.getLayoutInflater().inflate(R.layout.sim_dialog_choice, null));
                    dialog.setCancelable(true);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);



                    RelativeLayout accept = dialog.findViewById(R.id.accept);
                    // The second choice row is bound as "decline" and wired to
                    // SimDialogDeclineListener, while the "accept" row gets
                    // SimDialogAcceptListener; both receive the activity and the dialog.
                    RelativeLayout decline = dialog.findViewById(R.id.sim2_row);
                    TextView sim1TextView = dialog.findViewById(R.id.sim1_text_view);
                    TextView sim2TextView = dialog.findViewById(R.id.sim2_text_view);


                    SubscriptionManager subscriptionManager1 = (SubscriptionManager) getSystemService(
                            TELEPHONY_SUBSCRIPTION_SERVICE
                    );

                    // Slots are read again for the labels, and an empty slot leaves an empty
                    // label. Any exception, including one from casting the CharSequence carrier
                    // name to String, is only printed, and the dialog still opens with whatever
                    // text was set.
                    try {
                        // Get SIM 1 information using SubscriptionManager
                        SubscriptionInfo subscriptionInfo1 = subscriptionManager1.getActiveSubscriptionInfoForSimSlotIndex(0);
                        String carrierName1 = "";
                        if (subscriptionInfo1 != null) {
                            carrierName1 = (String) subscriptionInfo1.getCarrierName();
                        }
                        // Get SIM 2 information using SubscriptionManager
                        SubscriptionInfo subscriptionInfo2 =
                                subscriptionManager1.getActiveSubscriptionInfoForSimSlotIndex(1);
                        String carrierName2 = "";
                        if (subscriptionInfo2 != null) {
                            carrierName2= (String)subscriptionInfo2.getCarrierName();
                        }
                        // Set the carrier names to the TextViews
                        sim1TextView.setText(carrierName1);
                        sim2TextView.setText(carrierName2);

                    } catch (Exception e) {
                        e.printStackTrace();


                    }



                    accept.setOnClickListener(new SimDialogAcceptListener(this, dialog));
                    decline.setOnClickListener(new SimDialogDeclineListener(this, dialog));
                    dialog.setOnCancelListener(new CancelListener(1, this));
                    dialog.show();
                } else if (!simPref.equals("sim1")) {
                    placeCall(1, number); // Place call using SIM 2.
                } else {
                    placeCall(0, number); // Place call using SIM 1.
                }
            }
        }

        // Runs on every creation, whichever branch was taken, even after finishAndRemoveTask was
        // requested above.
        Utils.callEndTime = 0L;
        Utils.INCOMING_call = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Losing the foreground ends the activity and removes its task, and onStop below does the
        // same.
        finishAndRemoveTask();
    }

    @Override
    public final void onStop() {
        super.onStop();
        finishAndRemoveTask();
    }

    /**
     * simid is the slot index, also used to pick a phone account; the method returns early with a
     * toast when no call-capable account exists.
     */
    public final void placeCall(int simid, String number) {
        if (PermissionChecker.checkPermission(SimDailog.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Without CALL_PHONE it only requests the permission; onRequestPermissionsResult
            // retries on slot 0 when it is granted.
            PermissionRequester.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE},101);
        } else {
            try {
                Uri data = Uri.parse("tel: " + Uri.encode(number));


                // The launching intent itself carries the new extras, so the extras it already
                // has, such as "num", also go into the Bundle passed to placeCall.
                Intent callIntent = getIntent();

                if (simid != -1) {
                    callIntent.putExtra("com.android.phone.extra.slot", simid);
                }
                TelecomManager telecomManager2 = (TelecomManager) getSystemService(TELECOM_SERVICE);
                List<PhoneAccountHandle> accountHandles = telecomManager2.getCallCapablePhoneAccounts();
                if (accountHandles.size() > 0) {
                    // The slot indexes the call-capable account list and falls back to the first
                    // account when it is out of range: simid 1 with only one account uses index 0.
                    callIntent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, accountHandles.get(simid >= accountHandles.size() ? 0 : simid));
                } else {
                    Toast.makeText(activity, "No Sim Detect", Toast.LENGTH_SHORT).show();
                    return;
                }

                TelecomManager telecomManager = (TelecomManager) getSystemService(TELECOM_SERVICE);
                // Without a TelecomManager the prepared intent is started as an activity instead
                // of going through placeCall.
                if (telecomManager == null) {
                    activity.startActivity(callIntent);
                } else telecomManager.placeCall(data, callIntent.getExtras());
            } catch (SecurityException se) {
                // Security and null-pointer failures become long toasts instead of ending the
                // activity.
                Toast.makeText(activity, "Couldn't make a theme due to security reasons", Toast.LENGTH_LONG).show();
            } catch (NullPointerException npe) {
                Toast.makeText(activity, "Couldnt make a theme, no phone number", Toast.LENGTH_LONG).show();
            }


        }
    }

    @Override
    public final void finish() {
        // finish is redirected so that every close also removes the task.
        finishAndRemoveTask();
    }

    @Override
    public final void onDestroy() {
        // Unregisters the receiver registered in onCreate; both registration branches use this
        // same object.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the CALL_PHONE request (101) is retried, on slot 0 with the "num" extra. The
        // READ_PHONE_STATE result (102) is ignored.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                placeCall(0, getIntent().getStringExtra("num"));
            }
        }
    }
}
