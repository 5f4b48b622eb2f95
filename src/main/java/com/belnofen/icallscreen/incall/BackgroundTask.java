/*
 * Runnable that updates the in-call audio route display on the controller. It sets the route icon,
 * its tint and the Bluetooth button state for a route code, then writes a Bluetooth device name
 * into the duration text. A non-empty name supplied by the caller replaces that text. The
 * constructor packs controller, route, audio state and name into generic fields that run reads
 * back by casting, so field contents must match taskType.
 */
package com.belnofen.icallscreen.incall;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.CallAudioState;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.telecom.PermissionChecker;

import java.util.List;

// Runs one of several small tasks, chosen by taskType. Type 0 is the app's; the rest, library internals,
// are kept apart in BackgroundTaskSdk.
public final class BackgroundTask implements Runnable {
    public final int taskType;
    /**
     * For type 0: payload is the controller, extra the CallAudioState, data the device name
     * String, and value the route code; the casts in updateAudioRoute rely on this layout.
     */
    public Object payload;
    public Object extra;
    public Object data;
    public int value;

    // Constructor for the audio route update task
    public BackgroundTask(CallScreenController3 presenter, int newRoute,
                          CallAudioState ar, String bluetoothDeviceName) {
        this.taskType = 0;
        this.payload = presenter;
        this.value = newRoute;
        this.extra = ar;
        this.data = bluetoothDeviceName;
    }

    @Override
    public final void run() {
        // Any taskType other than 0 matches no case and run does nothing.
        switch (this.taskType) {
            case 0:
                updateAudioRoute();
                break;
        }
    }

    private void updateAudioRoute() {
        CallScreenController3 presenter = (CallScreenController3) this.payload;
        // value holds a CallAudioState route constant, e.g. 8 (ROUTE_SPEAKER) shows the speaker
        // icon. A code matching no case changes neither icon nor button, but the name override at
        // the end still runs.
        switch (this.value) {
            case CallAudioState.ROUTE_SPEAKER:
                presenter.audioRouteIcon.setImageResource(R.drawable.audio_speaker);
                presenter.audioRouteIcon.setColorFilter(presenter.activity.getResources().getColor(R.color.white, null));
                CallScreenController3.setActivatedState(presenter, presenter.bluetoothButton, true);
                break;
            case CallAudioState.ROUTE_WIRED_HEADSET:
            // Wired, earpiece and their combined code share the speaker icon but clear the
            // Bluetooth button's activated state.
            case CallAudioState.ROUTE_EARPIECE:
            case CallAudioState.ROUTE_WIRED_OR_EARPIECE:
                presenter.audioRouteIcon.setImageResource(R.drawable.audio_speaker);
                presenter.bluetoothButton.setActivated(false);
                break;
            case CallAudioState.ROUTE_BLUETOOTH:
                presenter.audioRouteIcon.setImageResource(R.drawable.audio_bt);
                presenter.audioRouteIcon.setColorFilter(presenter.activity.getResources().getColor(R.color.white, null));
                CallScreenController3.setActivatedState(presenter, presenter.bluetoothButton, true);
                String audioDeviceName = null;
                // getActiveBluetoothDevice needs API 28, and the name is read only with
                // BLUETOOTH_CONNECT granted; otherwise the name stays null and the headset profile
                // fallback runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        && PermissionChecker.checkSelfPermission(presenter.activity, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                    CallAudioState ar = (CallAudioState) this.extra;
                    if (ar.getActiveBluetoothDevice() != null) {
                        audioDeviceName = ar.getActiveBluetoothDevice().getName().toString();
                    }
                }
                if (audioDeviceName == null) {
                    // Fall back to the headset profile to find the connected audio device
                    BluetoothAdapter.getDefaultAdapter().getProfileProxy(presenter.activity, presenter.presenter, BluetoothProfile.HEADSET);
                    if (presenter.bluetoothHeadset != null) {
                        List<BluetoothDevice> connectedDevices = presenter.bluetoothHeadset.getConnectedDevices();
                        if (presenter.bluetoothHeadset != null) {
                            // If several devices report audio connected, the last one in the list
                            // wins.
                            for (BluetoothDevice device : connectedDevices) {
                                if (presenter.bluetoothHeadset.isAudioConnected(device)) {
                                    audioDeviceName = device.getName();
                                }
                            }
                        }
                    }
                }
                // A null name leaves the duration view empty.
                presenter.durationView.setText(audioDeviceName);
                break;
        }
        // Runs for every route, after the switch: any name other than the empty string, null
        // included, overwrites the text set above.
        String deviceName = (String) this.data;
        if (!"".equals(deviceName)) {
            presenter.durationView.setText(deviceName);
        }
    }
}
