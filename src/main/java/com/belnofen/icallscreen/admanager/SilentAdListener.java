/*
 * AdListener subclass that overrides nothing, so every ad event gets the base class's default
 * handling.
 */
package com.belnofen.icallscreen.admanager;

import com.google.android.gms.ads.AdListener;

public final class SilentAdListener extends AdListener {
}
