// Stand-in for the phone's Telecom service on the in-call side, which Robolectric (the host here) lacks: it binds
// an InCallService through the service's own binder (setInCallAdapter, addCall, updateCall, onCallAudioStateChanged),
// hands it calls as Telecom's ParcelableCalls, and carries out the app's commands that reach it through the
// in-call adapter (answer, reject, disconnect, hold, unhold, conference, merge, swap, mute, audio route, DTMF) by
// moving the calls' states as a phone's Telecom does (a new outgoing call holds the active one; calls present together
// can be conferenced). A number on the phone's block list is rejected before any
// in-call app sees it and logged as blocked. Each command is also kept in `commands`. Not in the manifest:
// test code binds it to the service it creates.
package host;

import android.bluetooth.BluetoothDevice;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.provider.CallLog;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.DisconnectCause;
import android.telecom.InCallService;
import android.telecom.ParcelableCall;

import com.android.internal.telecom.IInCallAdapter;
import com.android.internal.telecom.IInCallService;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PhoneTelecom implements InvocationHandler {

    public final List<String> commands = new ArrayList<>();
    private final Map<String, ParcelableCall.ParcelableCallBuilder> calls = new LinkedHashMap<>();
    private final Map<String, Integer> states = new LinkedHashMap<>();
    private final IInCallService service;
    private final Context context;
    private CallAudioState audio = new CallAudioState(false, CallAudioState.ROUTE_EARPIECE,
            CallAudioState.ROUTE_EARPIECE | CallAudioState.ROUTE_SPEAKER);
    private int nextId;

    private PhoneTelecom(IInCallService service, Context context) {
        this.service = service;
        this.context = context;
    }

    /** Binds the in-call service as Telecom does when a call starts; its calls then come from this Telecom. */
    public static PhoneTelecom bind(InCallService inCallService) {
        try {
            // The host's InCallService starts with a Phone of its own; the binding gives it Telecom's instead.
            Field phone = InCallService.class.getDeclaredField("mPhone");
            phone.setAccessible(true);
            phone.set(inCallService, null);
            PhoneTelecom telecom = new PhoneTelecom(IInCallService.Stub.asInterface(
                    inCallService.onBind(new Intent(InCallService.SERVICE_INTERFACE))), inCallService);
            telecom.service.setInCallAdapter((IInCallAdapter) Proxy.newProxyInstance(
                    IInCallAdapter.class.getClassLoader(), new Class<?>[]{IInCallAdapter.class}, telecom));
            telecom.service.onCallAudioStateChanged(telecom.audio);
            return telecom;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An incoming call from the number, ringing. Returns its Telecom id, or null when the number is blocked. */
    public String ring(String number) {
        try (Cursor blocked = context.getContentResolver().query(BlockedNumbers.CONTENT_URI, null,
                BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " = ?", new String[]{number}, null)) {
            if (blocked != null && blocked.moveToFirst()) {
                ContentValues log = new ContentValues();
                log.put(CallLog.Calls.NUMBER, number);
                log.put(CallLog.Calls.TYPE, CallLog.Calls.BLOCKED_TYPE);
                log.put(CallLog.Calls.DATE, System.currentTimeMillis());
                context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, log);
                return null;
            }
        }
        return add(number, Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
    }

    /** An outgoing call to the number, as placeCall starts it: dialing (an active call goes on hold). Returns its Telecom id. */
    public String dial(String number) {
        holdActive(null);
        return add(number, Call.STATE_DIALING, Call.Details.DIRECTION_OUTGOING);
    }

    private String add(String number, int state, int direction) {
        String id = String.valueOf(++nextId);
        calls.put(id, new ParcelableCall.ParcelableCallBuilder().setId(id).setHandle(number == null ? null : Uri.fromParts("tel", number, null))
                .setCallDirection(direction).setCreationTimeMillis(System.currentTimeMillis())
                .setCapabilities(Call.Details.CAPABILITY_HOLD | Call.Details.CAPABILITY_SUPPORT_HOLD | Call.Details.CAPABILITY_MUTE
                        | Call.Details.CAPABILITY_RESPOND_VIA_TEXT)
                .setChildCallIds(new ArrayList<>()).setConferenceableCallIds(number == null ? new ArrayList<>() : new ArrayList<>(calls.keySet()))
                .setCannedSmsResponses(new ArrayList<>()).setIntentExtras(new Bundle()).setExtras(new Bundle())
                .setDisconnectCause(new DisconnectCause(DisconnectCause.UNKNOWN)).setState(state));
        states.put(id, state);
        send(id, true);
        if (number != null) for (String other : calls.keySet()) if (!other.equals(id)) {
            calls.get(other).setConferenceableCallIds(List.of(id)); // the calls can be conferenced with each other
            send(other, false);
        }
        return id;
    }

    /** Moves a call to a state, as the network does (the far end answers, hangs up...). */
    public void setState(String id, int state) {
        ParcelableCall.ParcelableCallBuilder call = calls.get(id);
        call.setState(state);
        if (state == Call.STATE_ACTIVE && states.get(id) != Call.STATE_HOLDING) call.setConnectTimeMillis(System.currentTimeMillis());
        if (state == Call.STATE_DISCONNECTED) call.setDisconnectCause(new DisconnectCause(DisconnectCause.LOCAL));
        states.put(id, state);
        send(id, false);
        if (state == Call.STATE_DISCONNECTED) calls.remove(id);
    }

    public int state(String id) {
        return states.get(id);
    }

    public CallAudioState audio() {
        return audio;
    }

    private void send(String id, boolean added) {
        try {
            ParcelableCall call = calls.get(id).createParcelableCall();
            if (added) service.addCall(call); else service.updateCall(call);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Only one call is active: making one active holds the other. */
    private void activate(String id) {
        holdActive(id);
        setState(id, Call.STATE_ACTIVE);
    }

    private void holdActive(String except) {
        for (String other : new ArrayList<>(calls.keySet())) {
            if (!other.equals(except) && states.get(other) == Call.STATE_ACTIVE && calls.get(other).createParcelableCall().getParentCallId() == null) {
                setState(other, Call.STATE_HOLDING);
            }
        }
    }

    private void setAudio(boolean muted, int route) throws Exception {
        BluetoothDevice active = null;
        for (BluetoothDevice device : audio.getSupportedBluetoothDevices()) if (route == CallAudioState.ROUTE_BLUETOOTH) active = device;
        audio = new CallAudioState(muted, route, audio.getSupportedRouteMask(), active, audio.getSupportedBluetoothDevices());
        service.onCallAudioStateChanged(audio);
    }

    /** A Bluetooth headset connects: its route becomes one the call can take. */
    public void connectBluetooth(BluetoothDevice headset) throws Exception {
        audio = new CallAudioState(audio.isMuted(), audio.getRoute(), audio.getSupportedRouteMask() | CallAudioState.ROUTE_BLUETOOTH,
                null, List.of(headset));
        service.onCallAudioStateChanged(audio);
    }

    /** A conference of the calls: a new active call with the conference property, the calls its children. */
    private void conference(String... ids) {
        String id = add(null, Call.STATE_ACTIVE, Call.Details.DIRECTION_UNKNOWN);
        calls.get(id).setProperties(Call.Details.PROPERTY_CONFERENCE).setChildCallIds(Arrays.asList(ids))
                .setConnectTimeMillis(System.currentTimeMillis())
                .setCapabilities(Call.Details.CAPABILITY_HOLD | Call.Details.CAPABILITY_MANAGE_CONFERENCE);
        for (String child : ids) {
            calls.get(child).setParentCallId(id);
            setState(child, Call.STATE_ACTIVE);
        }
        setState(id, Call.STATE_ACTIVE);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
        String name = method.getName();
        if (name.equals("asBinder") || name.equals("hashCode") || name.equals("equals") || name.equals("toString")) return null;
        commands.add(name + (args == null ? "" : " " + Arrays.toString(args)));
        String id = args != null && args.length > 0 && args[0] instanceof String ? (String) args[0] : null;
        switch (name) {
            case "answerCall":
            case "unholdCall":
                activate(id);
                break;
            case "rejectCall":
            case "rejectCallWithReason":
                if (states.get(id) != Call.STATE_RINGING) break; // Telecom rejects only a ringing call
            case "disconnectCall":
                for (String child : calls.get(id).createParcelableCall().getChildCallIds()) setState(child, Call.STATE_DISCONNECTED);
                setState(id, Call.STATE_DISCONNECTED);
                break;
            case "holdCall":
                setState(id, Call.STATE_HOLDING);
                break;
            case "conference":
                conference(id, (String) args[1]);
                break;
            case "mergeConference":
                conference(calls.keySet().toArray(new String[0]));
                break;
            case "swapConference":
                for (String other : new ArrayList<>(calls.keySet())) {
                    if (!other.equals(id) && states.get(other) == Call.STATE_HOLDING) activate(other);
                }
                break;
            case "mute":
                setAudio((Boolean) args[0], audio.getRoute());
                break;
            case "setAudioRoute":
                setAudio(audio.isMuted(), (Integer) args[0]);
                break;
            default:
                break;
        }
        return null;
    }
}
