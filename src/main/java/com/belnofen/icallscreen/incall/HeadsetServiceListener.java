/*
 * Keeps the controller's bluetoothHeadset in step with the headset profile service, storing the
 * proxy on connect and clearing it on disconnect; events for other profiles are ignored.
 */
package com.belnofen.icallscreen.incall;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

public final class HeadsetServiceListener implements BluetoothProfile.ServiceListener {
    public final CallScreenController3 controller;

    public HeadsetServiceListener(CallScreenController3 controller) {
        this.controller = controller;
    }

    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        // 1 equals BluetoothProfile.HEADSET.
        if (profile == 1) {
            Log.e("TAG", "onServiceConnected: ccccc ");
            // The cast holds because the headset profile's proxy is a BluetoothHeadset.
            controller.bluetoothHeadset = (BluetoothHeadset) proxy;
        }
    }

    @Override
    public final void onServiceDisconnected(int profile) {
        if (profile == 1) {
            Log.e("TAG", "onServiceConnected : nullll ");
            controller.bluetoothHeadset = null;
        }
    }
}
