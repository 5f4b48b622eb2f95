/*
 * Holds the in-call screen's views and call references, and the click listeners in this package
 * read and write them directly. bindCall stores the call, takes the call service from the
 * application object and shows the call container. It then picks between a single-call layout and
 * a two-call layout by counting active and held calls. showAudioRouteDialog builds a bottom-sheet
 * chooser with one row per Bluetooth device plus speaker and wired entries, and highlights the
 * current route. applyAudioRoute hands route changes to a task on the UI thread. The view fields
 * must be assigned before bindCall or updateCallLayout run, since both dereference them without
 * checks.
 */
package com.belnofen.icallscreen.incall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.dialogs.AudioRouteDialog;
import com.belnofen.icallscreen.compat.PermissionRequester;
import com.belnofen.icallscreen.TrueCallApplication;
import com.belnofen.icallscreen.activity.CallScreenActivity;
import com.belnofen.icallscreen.model.CallObject;
import com.belnofen.icallscreen.service.CallService;
import com.belnofen.icallscreen.telecom.PermissionChecker;
import com.belnofen.icallscreen.utils.CallManager;

import java.util.Collection;
import java.util.List;

public final class CallScreenController3 {
    public RelativeLayout contentLayout;
    public CallService callService;
    public CallScreenController2 callInfoAdapter;
    public TextView primaryInfoView;
    public TextView secondaryInfoView;
    public TextView statusView;
    public LinearLayout callingLayout;
    public LinearLayout bluetoothButton;
    public LinearLayout keypadButton;
    public LinearLayout conferenceLayout;
    public LinearLayout holdButton;
    public LinearLayout addCallLayout;
    public CallScreenActivity activity;
    public HeadsetServiceListener presenter;
    public LinearLayout holdLayout;
    public LinearLayout swapLayout;
    public RelativeLayout callContainer;
    public RecyclerView contactList;
    public ImageView audioRouteIcon;
    public ImageView speakerIcon;
    public ImageView muteIcon;
    public ImageView holdIcon;
    public TextView timerView;
    public BluetoothHeadset bluetoothHeadset;
    /**
     * Static, so the flag is shared by every controller instance and survives a new controller
     * being created.
     */
    public static boolean isMerging;
    public Call call;
    public TextView durationView;
    /**
     * Static and shared. The new-call listeners set it to true just before opening the contact
     * picker, so code handling the picker's result can tell a second call was requested.
     */
    public static boolean isNewCallPending = false;


    /**
     * Only changes the view's activated state. The getClass call has no effect except throwing
     * when controller is null.
     */
    public static void setActivatedState(CallScreenController3 controller, View view, boolean activated) {
        controller.getClass();
        view.setActivated(activated);
    }

    /**
     * Binds a call to the screen and picks the layout. Mode 2 (two calls) is chosen only when
     * CallManager reports both an active and a held call; every other case uses mode 1.
     */
    public final void bindCall(Call call, boolean z) {
        this.call = call;
        Call conferenceCall = CallManager.getConferenceCall(activity);

        call.getState();
        CallManager.isEqual(conferenceCall, call);

        // The service is looked up again on every bind rather than cached, so a service the
        // application attached later is picked up.
        this.callService = ((TrueCallApplication)activity.getApplicationContext()).callService;

// Show call container
        callContainer.setVisibility(View.VISIBLE);

        CallObject callModel = new CallObject(call, call.getState());

        if (callService == null) {
            callService = ((TrueCallApplication) activity.getApplicationContext()).callService;
        }

        // Dialing, disconnecting and disconnected calls get the single-call layout here. The check
        // on the call list below still runs afterwards and sets the final layout.
        if (callModel.getState() == Call.STATE_DIALING ||
                callModel.getState() == Call.STATE_DISCONNECTING ||
                callModel.getState() == Call.STATE_DISCONNECTED){
            updateCallLayout(1);
        }

        List<Call> calls = CallManager.getCallList(activity.getApplicationContext());

        // All three conditions must hold. For example, one active plus one held call gives a list
        // of size 2 and yields mode 2. A list holding just one call stays in mode 1 even when both
        // lookups return it.
        if (CallManager.getActiveCall(calls) != null && CallManager.getHoldCall(calls) != null && calls.size() != 1) {
            updateCallLayout(Integer.valueOf(2));
        } else {
            updateCallLayout(1);
        }
    }


    /**
     * Builds and shows the route chooser. selectedRoute uses CallAudioState route values. A null
     * bluetoothDevices collapses Bluetooth to a single header, while a non-null one lists each
     * device as its own row, with selectedDevice highlighted. If any expected view is missing from
     * the layout, the method returns without showing anything.
     */
    public final void showAudioRouteDialog(
            Activity context,
            Collection<BluetoothDevice> bluetoothDevices,
            boolean hasWiredHeadset,
            InCallService inCallService,
            int selectedRoute,
            BluetoothDevice selectedDevice) {

        BluetoothDevice activeDevice = selectedDevice;

        // Inflate the dialog layout
        LayoutInflater inflater = context.getLayoutInflater();
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.call_audio_route_dialog, null, false);
        AudioRouteDialog dialog = new AudioRouteDialog(context, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(dialogView);

        // Initialize views
        LinearLayout v2 = dialog.findViewById(R.id.v2);
        MaterialTextView bluetoothHeader = dialog.findViewById(R.id.device_bluetooth);
        MaterialTextView speakerHeader = dialog.findViewById(R.id.device_sound);
        MaterialTextView wiredHeader = dialog.findViewById(R.id.device_wired);

        // Check if required views are available
        if (v2 == null || bluetoothHeader == null || speakerHeader == null || wiredHeader == null) {
            // The missing-view check returns before any listener is attached, so no half-built
            // dialog is shown.
            return;
        }

        // Set wired header text if a wired headset is connected
        if (hasWiredHeadset) {
            // Without a wired headset the header keeps the text from the layout.
            wiredHeader.setText("Wired Headset");
        }

        // Set click listeners for dialog options
        bluetoothHeader.setOnClickListener(new BluetoothRouteClickListener(this, inCallService, bluetoothHeader, dialog));
        speakerHeader.setOnClickListener(new SpeakerRouteClickListener(this, inCallService, speakerHeader, dialog));
        wiredHeader.setOnClickListener(new AudioRouteClickListener(this, inCallService, wiredHeader, dialog));

        // Update TextView colors based on the currently selected route
        if (selectedRoute == 2) {
            bluetoothHeader.setTextColor(context.getResources().getColor(R.color.colorAccent, null));
            speakerHeader.setTextColor(context.getResources().getColor(R.color.onSurface, null));
            wiredHeader.setTextColor(context.getResources().getColor(R.color.onSurface, null));
        }

        if (selectedRoute == 8) {
            bluetoothHeader.setTextColor(context.getResources().getColor(R.color.onSurface, null));
            speakerHeader.setTextColor(context.getResources().getColor(R.color.colorAccent, null));
            wiredHeader.setTextColor(context.getResources().getColor(R.color.onSurface, null));
        }

        if (selectedRoute == 1 || selectedRoute == 4 || selectedRoute == 5) {
            bluetoothHeader.setTextColor(context.getResources().getColor(R.color.onSurface, null));
            speakerHeader.setTextColor(context.getResources().getColor(R.color.onSurface, null));
            wiredHeader.setTextColor(context.getResources().getColor(R.color.colorAccent, null));
        }

        // Add Bluetooth devices to the view
        v2.removeAllViews();
        // A non-null list replaces the single Bluetooth header with the device rows. An empty list
        // therefore shows neither the header nor any rows.
        if (bluetoothDevices != null) {
            bluetoothHeader.setVisibility(View.GONE);
            v2.setVisibility(View.VISIBLE);

            for (BluetoothDevice device : bluetoothDevices) {
                View deviceView = context.getLayoutInflater().inflate(R.layout.call_audio_speaker_item, null);
                v2.addView(deviceView);

                ImageView deviceIcon = deviceView.findViewById(R.id.iv);
                TextView deviceTextView = deviceView.findViewById(R.id.device_bluetooth_name);

                // Check Bluetooth permission for Android S and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        PermissionChecker.checkSelfPermission((TrueCallApplication) context.getApplicationContext(), android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    PermissionRequester.request(context, new String[]{android.Manifest.permission.BLUETOOTH_CONNECT}, 1001);
                } else {
                    deviceTextView.setText(device.getName());
                }

                int iconColor;

                // Only the row equal to the selected device gets the accent color, on both text
                // and icon. All other rows use onSurface.
                if (activeDevice != null && activeDevice.equals(device)) {
                    deviceTextView.setTextColor(context.getResources().getColor(R.color.colorAccent, null));
                    iconColor = context.getResources().getColor(R.color.colorAccent, null);
                } else {
                    deviceTextView.setTextColor(context.getResources().getColor(R.color.onSurface, null));
                    iconColor = context.getResources().getColor(R.color.onSurface, null);
                }

                deviceIcon.setColorFilter(iconColor);

                // Tapping a device row hands that specific device to its listener, along with the
                // dialog and the row's text view.
                deviceView.setOnClickListener(new AudioRouteClickListener2(this, inCallService, device, deviceTextView, dialog));

            }
        } else {
            v2.setVisibility(View.GONE);
            bluetoothHeader.setVisibility(View.VISIBLE);
        }

        // Show the dialog
        dialog.show();
    }


    /**
     * A status of 1 shows the single-call views. Any other value shows the two-call views (status,
     * timer, conference, hold, swap, Bluetooth and add-call). The single-call branch does not
     * touch swapLayout, bluetoothButton or addCallLayout, so they keep whatever visibility they
     * had. A null status throws on unboxing.
     */
    public final  void updateCallLayout(Integer status) {

        if (status.intValue() == 1) {
            // Show/hide appropriate views based on call status
            primaryInfoView.setVisibility(View.VISIBLE);
            secondaryInfoView.setVisibility(View.VISIBLE);
            callingLayout.setVisibility(View.VISIBLE);
            holdButton.setVisibility(View.VISIBLE);
            Log.e("TAG", "onActivityResult: ll_merge 2 gone" );
            conferenceLayout.setVisibility(View.GONE);
            timerView.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
            holdLayout.setVisibility(View.GONE);
            contactList.setVisibility(View.GONE);
        }else{
                // Adjust layout when two calls are ongoing
                callingLayout.setVisibility(View.GONE);
                primaryInfoView.setVisibility(View.GONE);
                secondaryInfoView.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                timerView.setVisibility(View.VISIBLE);
                holdButton.setVisibility(View.GONE);
                conferenceLayout.setVisibility(View.VISIBLE);
                holdLayout.setVisibility(View.VISIBLE);
                swapLayout.setVisibility(View.VISIBLE);
                bluetoothButton.setVisibility(View.VISIBLE);
                addCallLayout.setVisibility(View.VISIBLE);

            }

        }


    /**
     * The view updates run on the UI thread through BackgroundTask. runOnUiThread runs it at once
     * when already on that thread, and otherwise posts it. AudioRouteClickListener3 passes "" for
     * btDevice.
     */
    public final void applyAudioRoute(final CallAudioState currentAudioState, final int route, final String btDevice) {

        activity.runOnUiThread((Runnable)(new BackgroundTask(this, route, currentAudioState, btDevice)));
    }
    



}
