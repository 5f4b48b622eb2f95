/*
 * Handles a tap on the audio route button during a call. It reads the current audio state from the
 * controller's call service and does nothing when that service is null. When Bluetooth is a
 * supported route it opens the controller's route chooser dialog. Otherwise it flips the button's
 * activated look and steps the route itself: to speaker, or from speaker to the wired headset when
 * one is supported, else to the earpiece. The chosen route is passed to the controller so the
 * screen can follow.
 */
package com.belnofen.icallscreen.incall;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.telecom.CallAudioState;
import android.view.View;

public final class AudioRouteClickListener3 implements View.OnClickListener {
    public final CallScreenController3 controller;

    public AudioRouteClickListener3(CallScreenController3 controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        CallScreenController3 controller = this.controller;
        if (controller.callService != null) {
            CallAudioState currentAudioState = controller.callService.getCallAudioState();
            // Bluetooth in the supported mask means the user must pick among several outputs, so
            // the dialog takes over and the direct cycling below is skipped.
            if ((currentAudioState.getSupportedRouteMask() & CallAudioState.ROUTE_BLUETOOTH) != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    BluetoothDevice activeBluetoothDevice = currentAudioState.getActiveBluetoothDevice();
                    // With no active Bluetooth device, the first supported device is passed as the
                    // one to highlight, so the dialog still marks one row.
                    if (currentAudioState.getActiveBluetoothDevice() == null) {
                        activeBluetoothDevice = (BluetoothDevice) currentAudioState.getSupportedBluetoothDevices().stream().toArray()[0];
                    }
                    controller.showAudioRouteDialog(controller.activity, currentAudioState.getSupportedBluetoothDevices(), (currentAudioState.getSupportedRouteMask() & CallAudioState.ROUTE_WIRED_HEADSET) != 0, controller.callService, currentAudioState.getRoute(), activeBluetoothDevice);
                    return;
                }
                // Before API 28 the state has no Bluetooth device accessors, so both the device
                // list and the selection are null. The dialog then shows its single Bluetooth
                // header instead of per-device rows.
                controller.showAudioRouteDialog(controller.activity, null, (currentAudioState.getSupportedRouteMask() & CallAudioState.ROUTE_WIRED_HEADSET) != 0, controller.callService, currentAudioState.getRoute(), null);
                return;
            }

            // The activated flag and icon tint flip together: -1 is opaque white (0xFFFFFFFF) and
            // -16777216 is opaque black (0xFF000000).
            if (controller.bluetoothButton.isActivated()) {
                controller.bluetoothButton.setActivated(false);
                controller.audioRouteIcon.setColorFilter(-1);
            } else {
                controller.audioRouteIcon.setColorFilter(-16777216);
                controller.bluetoothButton.setActivated(true);
            }

            // The route cycles speaker → wired headset (if supported) → earpiece. The ints 8, 4
            // and 1 passed on equal ROUTE_SPEAKER, ROUTE_WIRED_HEADSET and ROUTE_EARPIECE. Note
            // that applyAudioRoute receives the state read before the change.
            if (currentAudioState.getRoute() != CallAudioState.ROUTE_SPEAKER) {
                controller.callService.setAudioRoute(CallAudioState.ROUTE_SPEAKER);
                controller.applyAudioRoute(currentAudioState, 8, "");
            } else if ((currentAudioState.getSupportedRouteMask() & CallAudioState.ROUTE_WIRED_HEADSET) != 0) {
                controller.callService.setAudioRoute(CallAudioState.ROUTE_WIRED_HEADSET);
                controller.applyAudioRoute(currentAudioState, 4, "");
            } else {
                controller.callService.setAudioRoute(CallAudioState.ROUTE_EARPIECE);
                controller.applyAudioRoute(currentAudioState, 1, "");
            }
        }
    }
}
