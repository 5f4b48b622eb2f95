/*
 * Handles a tap on one Bluetooth entry of the audio route dialog. It asks the in-call service to
 * move call audio to that device, then hands the service's current audio state, route code 2 and
 * the entry's label text to the controller, and closes the dialog.
 */
package com.belnofen.icallscreen.incall;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.view.View;
import android.widget.TextView;

import com.belnofen.icallscreen.dialogs.AudioRouteDialog;

public final class AudioRouteClickListener2 implements View.OnClickListener {

    public final TextView statusText;
    public final BluetoothDevice bluetoothDevice;
    public final InCallService telecomService;
    public final CallScreenController3 callScreen;
    public final AudioRouteDialog dialog;


    public AudioRouteClickListener2(CallScreenController3 callScreen, InCallService telecomService, BluetoothDevice bluetoothDevice, TextView statusText, AudioRouteDialog dialog) {
        this.callScreen = callScreen;
        this.telecomService = telecomService;
        this.bluetoothDevice = bluetoothDevice;
        this.statusText = statusText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // requestBluetoothAudio exists from API 28 (Android P), so older devices skip the switch
        // request; a null device also skips it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && this.telecomService != null) {
            BluetoothDevice newDevice = this.bluetoothDevice;
            if (newDevice != null) {
                this.telecomService.requestBluetoothAudio(newDevice);
            }
        }

        CallAudioState ar = this.telecomService.getCallAudioState();
        String bluetoothDeviceName = this.statusText.getText().toString();

        // 2 equals CallAudioState.ROUTE_BLUETOOTH; the label text becomes the device name passed
        // on to the controller.
        this.callScreen.applyAudioRoute(ar, 2, bluetoothDeviceName);

        this.dialog.dismiss();
    }
}
