package com.belnofen.icallscreen.ads;

import android.view.View;

import com.belnofen.icallscreen.activity.WallpaperActivity;
import com.belnofen.icallscreen.incall.WallpaperClickListener;
import com.belnofen.icallscreen.ui.NavigationHelper;
import com.belnofen.icallscreen.utils.Help;
import com.belnofen.icallscreen.utils.Utils;

/**
 * One holder type is reused for many roles. The meaning of payload and extra depends on type and
 * on the constructor used, and every method casts them to the classes its role expects. The roles
 * that are library internals are kept apart in TaggedHolderSdk.
 */
public final class TaggedHolder implements com.belnofen.icallscreen.admanager.AdCompleteListener {
    public final int type;
    public Object payload;
    public Object extra;

    public TaggedHolder(int type, Object extra, Object payload, boolean marker) {
        this.type = type;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * actions called after ad completed here
     */
    @Override
    public void onAdComplete() {
        // Extra must be a WallpaperClickListener and payload the View used when there is no
        // connection.
        if (Utils.checkConnection(((WallpaperClickListener)extra).host.context)) {
            Help.nextstep(((WallpaperClickListener)extra).host.context, WallpaperActivity.class);
        } else {
            NavigationHelper.forView((View) payload).show();
        }
    }
}
