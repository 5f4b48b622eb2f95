package com.belnofen.icallscreen.launcher;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.belnofen.icallscreen.mode.StartForResultContract;
import com.belnofen.icallscreen.result.ResultListener;

/**
 * Starts a screen for a result on behalf of an activity and passes what comes back, parsed by the
 * StartForResultContract, to the listener. A headless fragment added to the activity receives the result,
 * so the activity needs no onActivityResult of its own.
 */
public final class ResultLauncher {
    public static final String TAG = "ResultLauncher";
    public final FragmentActivity activity;
    public final StartForResultContract config;
    public final ResultListener listener;

    public ResultLauncher(FragmentActivity activity, StartForResultContract config, ResultListener listener) {
        this.activity = activity;
        this.config = config;
        this.listener = listener;
        // Built with the activity, before its onCreate restores a retained ResultFragment, so the
        // fragment is handed this launcher once the activity is created.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    source.getLifecycle().removeObserver(this);
                    Fragment existing = ResultLauncher.this.activity.getSupportFragmentManager().findFragmentByTag(TAG);
                    if (existing instanceof ResultFragment) {
                        ((ResultFragment) existing).launcher = ResultLauncher.this;
                    }
                }
            }
        });
    }

    public void launch(Intent intent) {
        FragmentManager manager = activity.getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.launcher = this;
        fragment.startActivityForResult(intent, 1);
    }

    /**
     * Headless fragment that forwards its activity results to the launcher that used it last.
     */
    public static class ResultFragment extends Fragment {
        public ResultLauncher launcher;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (launcher != null) {
                launcher.listener.onResultReceived(launcher.config.parseResult(resultCode, data));
            }
        }
    }
}
