/*
 * Registers the connectivity receiver on the SIM dialog with RECEIVER_NOT_EXPORTED, so broadcasts
 * sent by other apps are not delivered to it.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Context;
import android.content.IntentFilter;

import com.belnofen.icallscreen.activity.SimDailog;
import com.belnofen.icallscreen.incall.ConnectivityReceiver;

public abstract class DialogReceiverRegistrar {

    public static void registerReceiver(SimDailog instance, ConnectivityReceiver connectivityReceiver, IntentFilter intentFilter) {
        instance.registerReceiver(connectivityReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
