package com.belnofen.icallscreen.activityresult;

import androidx.fragment.app.FragmentActivity;

import com.belnofen.icallscreen.launcher.ResultLauncher;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler;
import com.belnofen.icallscreen.mode.StartForResultContract;

/**
 * One result launcher per screen, shared by its pickers: each picker sets callback (a
 * ResultCallback) right before launching, and the result goes to whatever callback is set then.
 */
public final class ActivityResultHolder {
    public Object callback;
    public final ResultLauncher launcher;

    public ActivityResultHolder(FragmentActivity activity, StartForResultContract config) {
        this.launcher = new ResultLauncher(activity, config, new MultiCallbackHandler(2, this));
    }
}
