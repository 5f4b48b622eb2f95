package com.belnofen.icallscreen.ads;

import com.google.android.gms.ads.internal.client.zze;

/** Interface to handle ad events. */
public interface AdEventListener {

  /**
   * Receives a zze value on success.
   */
  void onSuccess(zze ad);

  void setCallback(AdCallback callback);

  void zzb();
}
