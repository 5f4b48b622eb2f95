/*
 * Static helpers over the Android telecom API for an in-call screen. The calls come from a shared
 * InCallService reference assigned from outside, and the helpers pick which call to answer,
 * reject, disconnect, merge or hold based on its state and whether it has a parent. Some helpers
 * also read phone accounts only after permission checks, start outgoing calls through an
 * ACTION_CALL intent, and format call durations as mm:ss or hh:mm:ss. Because all state is static,
 * every screen sees the same service, call list and last formatted time.
 */
package com.belnofen.icallscreen.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.telecom.Call;
import android.telecom.InCallService;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class CallManager {
    /**
     * getCallList returns null while this is unset, but getCall and reject() dereference it
     * directly, so they throw until it is assigned.
     */
    public static InCallService inCallService = null;
    public static Context appContext;
    public static Call sCall;
    private static boolean sIsAutoCalling = false;
    private static String formattedTime;
    public static ArrayList<Call> callList = new ArrayList();
    public static ArrayList<Call> allCallList = new ArrayList();


    /**
     * Returns null for a null context, when no call-capable accounts are visible (which includes
     * missing permissions), or on a SecurityException; otherwise it looks up the given handle.
     */
    private static PhoneAccount getAccountOrNull(Context context, PhoneAccountHandle phoneAccountHandle) {
        if (context == null) {
            return null;
        }
        try {
            List<PhoneAccountHandle> phoneAccounts = getCallCapablePhoneAccounts(context);
            if (phoneAccounts == null || phoneAccounts.isEmpty()) {
                return null;
            }
            return getPhoneAccount(context, phoneAccountHandle);
        } catch (SecurityException ignored) {
            ignored.printStackTrace();
        }
        return null;
    }


    /**
     * Elapsed time is now minus the connect time, in whole seconds: a call connected 125000 ms ago
     * gives 125 s and "02:05".
     */
    public static String getTime(Call call, Context context) {
        long durationInSecond = System.currentTimeMillis() - call.getDetails().getConnectTimeMillis();
        durationInSecond = durationInSecond / 1000;
        formattedTime = getTimeFromSeconds(durationInSecond);
        // hh:mm:ss is 8 characters, so a longer string means 100 or more hours; for example a
        // connect time of 0 gives a huge elapsed value, and the result falls back to "00:00".
        if (formattedTime.length() > 9) {
            formattedTime = "00:00";
        }
        return formattedTime;
    }

    /**
     * Records the end time before choosing a call. The choice is made from the service's live call
     * list and the conference call found in it.
     */
    public static void declineCall(Activity activity) {
        Utils.callEndTime = System.currentTimeMillis();
        List<Call> calls = getCallList(activity.getApplicationContext());
        Call conferencedCall = CallManager.getConferenceCall(activity.getApplicationContext());
        Call call;
        if (conferencedCall != null) {
            // getActiveCall never returns null for a non-empty list, so this branch runs whenever
            // the conference is on hold. It then ends the first ringing top-level call, and
            // disconnect does nothing if none is ringing.
            if (conferencedCall.getState() == Call.STATE_HOLDING && getActiveCall(calls) != null) {
                call = getActionableCall(calls);
                disconnect(call);
                return;
            }
            disconnect(conferencedCall);
        } else {
            // With no calls, or with the service unset, there is nothing to end, so the screen is
            // closed.
            if (calls == null || calls.isEmpty()) {
                activity.finish();
                return;
            }

            // With several calls, the active top-level call is ended, or the last one in the list
            // if none is active; a single call is ended directly.
            if (calls.size() > 1) {
                call = getActiveCall(calls);
            } else {
                call = calls.get(0);
            }
            disconnect(call);
        }
    }

    /**
     * Stores the context in appContext and dials the encoded number. A SecurityException or
     * NullPointerException only shows a toast, and any other exception reaches the caller.
     */
    public static void call(Context context, String number) {
        Intent intent;
        String errString = "Couldnt make a theme, no phone number";
        try {
            appContext = context;
            intent = new Intent(
                    Intent.ACTION_CALL,
                    Uri.parse(
                            "tel: " + Uri.encode(number)));
            int callingSimId = getSimSelection(context);
            // getSimSelection returns 1, so the slot extra is always added with value 1.
            if (callingSimId != -1)
                intent.putExtra("com.android.phone.extra.slot", callingSimId);
            context.startActivity(intent);
            return;
        } catch (SecurityException e) {
            errString = "Couldn't make a theme due to security reasons";
        } catch (NullPointerException ignored) {
        }
        android.widget.Toast.makeText(
                context, errString, android.widget.Toast.LENGTH_LONG).show();
    }

    /**
     * Ends the given call under the same ringing-versus-other rule as disconnect; the activity is
     * not used.
     */
    public static void declineCall(Activity activity, Call call) {
        disconnect(call);
    }

    /**
     * An account without a label is treated as missing.
     */
    public static PhoneAccount getSimAccount(Context context, PhoneAccountHandle phoneAccountHandle) {
        PhoneAccount account = getAccountOrNull(context, phoneAccountHandle);
        if (account == null || account.getLabel() == null) {
            return null;
        }
        return account;
    }

    public static int getSimSelection(Context context) {

        int simIndex = 1;
        return simIndex;
    }


    public static boolean hasReadPhoneStatePermission(Context context) {
        // Being the default dialer, or having no default dialer, counts as permission even without
        // READ_PHONE_STATE being granted.
        return isAppDefaultSet(context) || hasPermission(context, Manifest.permission.READ_PHONE_STATE);
    }

    private static boolean hasPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isAppDefaultSet(Context context) {
        String defaultDialer = ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).getDefaultDialerPackage();
        // A null default dialer package also counts as set.
        return defaultDialer == null || defaultDialer.equals(context.getPackageName());
    }

    public static TelecomManager getTelecomManager(Context context) {
        return (TelecomManager) (context == null ? null : context.getSystemService(Context.TELECOM_SERVICE));
    }

    /**
     * Null-safe equality: two nulls are equal, and a null never equals a non-null value.
     */
    public static boolean isEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * Prefers conferencing with the first conferenceable call; only when there is none does it try
     * mergeConference, and only if the call reports the merge capability.
     */
    public static void merge(Call call) {
        if (call != null) {
            List<Call> conferenceableCalls = call.getConferenceableCalls();
            if (!conferenceableCalls.isEmpty()) {
                call.conference(conferenceableCalls.get(0));
            } else if (call.getDetails().can(Call.Details.CAPABILITY_MERGE_CONFERENCE)) {
                call.mergeConference();
            }
        }
    }

    private static List<PhoneAccountHandle> getCallCapablePhoneAccounts(Context context) {
        // Returns an empty list instead of null, so callers can test with isEmpty alone.
        if (!hasReadPhoneStatePermission(context)) return new ArrayList<PhoneAccountHandle>();
        return getCallCapablePhoneAccounts(context, getTelecomManager(context));
    }

    private static List<PhoneAccountHandle> getCallCapablePhoneAccounts(Context context, TelecomManager telecomManager) {
        if (telecomManager == null)
            return new ArrayList<PhoneAccountHandle>();
        // Even when the default-dialer shortcut passed, both CALL_PHONE and READ_PHONE_STATE must
        // be granted before the accounts are read.
        if (!hasPermission(context, android.Manifest.permission.CALL_PHONE)
                || !hasPermission(context, android.Manifest.permission.READ_PHONE_STATE))
            return new ArrayList<PhoneAccountHandle>();
        return telecomManager.getCallCapablePhoneAccounts();
    }

    private static PhoneAccount getPhoneAccount(Context context, PhoneAccountHandle phoneAccountHandle) {
        return getPhoneAccount(getTelecomManager(context), phoneAccountHandle);
    }

    private static PhoneAccount getPhoneAccount(TelecomManager telecomManager, PhoneAccountHandle phoneAccountHandle) {
        return telecomManager == null ? null : telecomManager.getPhoneAccount(phoneAccountHandle);
    }

    /**
     * A ringing call is rejected without a text message; a call in any other state is
     * disconnected.
     */
    public static void disconnect(Call call) {
        if (call == null) {
            return;
        }
        if (call.getState() == Call.STATE_RINGING) {
            call.reject(false, null);
        } else {
            call.disconnect();
        }
    }

    /**
     * Returns the first ringing call with no parent, so calls inside a conference are skipped;
     * null if there is none.
     */
    public static Call getActionableCall(List<Call> calls) {
        if (calls != null && !calls.isEmpty()) {
            for (int i = 0; i < calls.size(); i++) {
                Call call = calls.get(i);
                if (call.getParent() == null && call.getState() == Call.STATE_RINGING) {
                    return call;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first active top-level call, otherwise the last call in the list whatever its
     * state; null only for a null or empty list.
     */
    public static Call getActiveCall(List<Call> calls) {
        if (calls != null && !calls.isEmpty()) {
            for (int i = 0; i < calls.size(); i++) {
                Call call = calls.get(i);
                if (call.getState() == Call.STATE_ACTIVE && call.getParent() == null) {
                    return call;
                }
            }
            return calls.get(calls.size() - 1);
        }
        return null;
    }


    /**
     * Returns the service's first call, or null when it has none.
     */
    public static Call getCall() {
        if (inCallService.getCalls().size() > 0) {
            return inCallService.getCalls().get(0);
        } else {
            return null;
        }
    }

    public static List<Call> getCallList(Context context) {
        if (inCallService == null) {
            return null;
        } else {
            List<Call> calls = inCallService.getCalls();
            return calls;
        }
    }

    /**
     * Returns null for null or empty input; otherwise a new list holding only the calls with no
     * parent, in their original order.
     */
    public static List<Call> getCallWhichParentNull(List<Call> callList) {
        if (callList == null || callList.isEmpty()) {
            return null;
        }
        List<Call> calls = new ArrayList();
        for (int i = 0; i < callList.size(); i++) {
            Call call = callList.get(i);
            if (call.getParent() == null) {
                calls.add(call);
            }
        }
        return calls;
    }

    /**
     * Returns the first call whose details have property flag 1 and that has more than one child,
     * or null.
     */
    public static Call getConferenceCall(Context context) {
        List<Call> calls = getCallList(context);
        if (calls == null || calls.isEmpty())
            return null;
        for (Call call : calls) {
            if (call.getDetails().hasProperty(1) && call.getChildren().size() > 1) {
                return call;
            }
        }
        return null;
    }

    /**
     * Applies the same test as getConferenceCall and returns the same result.
     */
    public static Call getConferenceCall1(Context context) {
        List<Call> calls = getCallList(context);
        if (calls == null || calls.isEmpty())
            return null;
        for (Call call : calls) {
            if (call.getDetails().hasProperty(1) && call.getChildren().size() > 1) {
                return call;
            }
        }
        return null;
    }

    public static void reject(Call call) {
        if (call == null) {
            return;
        }
        if (call.getState() == Call.STATE_RINGING) {
            call.reject(false, null);
        } else {
            call.disconnect();
        }
    }

    /**
     * Returns the first holding call, including calls that have a parent; null if none.
     */
    public static Call getHoldCall(List<Call> calls) {
        if (calls != null && !calls.isEmpty()) {
            for (int i = 0; i < calls.size(); i++) {
                Call call = calls.get(i);
                if (call.getState() == Call.STATE_HOLDING) {
                    return call;
                }
            }
        }
        return null;
    }


    /**
     * Reports DISCONNECTED while no call is stored in sCall.
     */
    public static int getState() {
        if (sCall == null) {
            return Call.STATE_DISCONNECTED;
        }
        int state = sCall.getState();
        return state;
    }

    public static void answer() {
        if (sCall != null) {
            // Answers with video state 0.
            sCall.answer(0);
        }
    }

    /**
     * position must be within callList, or get throws; the call is answered with its own video
     * state.
     */
    public static void accept(int position) {
        if (callList != null && callList.size() > 0) {
            Call incomingCall = callList.get(position);
            incomingCall.answer(incomingCall.getDetails().getVideoState());
        }
    }

    public static void unholdCall(Call call) {
        if (call != null) {
            call.unhold();
        }
    }

    /**
     * Clears the incoming flag first. With more than one call, every call is disconnected, even a
     * ringing one; a single ringing call is rejected instead.
     */
    public static void reject() {
        Utils.INCOMING_call = false;
        List<Call> calls = inCallService.getCalls();
        if (calls.size() > 1) {
            for (Call call : calls) {
                call.disconnect();
            }
        } else if (calls.size() == 1) {
            Call call = calls.get(0);
            if (call.getState() == Call.STATE_RINGING) {
                call.reject(false, null);

            } else {
                call.disconnect();
            }
        }
    }

    /**
     * Splits the seconds into parts: 3725 gives 1 h 2 m 5 s and "01:02:05", while 125 gives
     * "02:05" because the hour is dropped when it is zero.
     */
    public static String getTimeFromSeconds(long seconds) {
        try {
            int hours = (int) (seconds / 3600);
            int minute = (int) ((seconds % 3600) / 60);
            int second = (int) (seconds % 60);
            if (hours > 0) {
                return String.format("%02d:%02d:%02d", hours, minute, second);
            } else {
                return String.format("%02d:%02d", minute, second);
            }
        } catch (Exception e) {
            // Any formatting failure yields "00:00" instead of an exception.
            return "00:00";
        }
    }

}
