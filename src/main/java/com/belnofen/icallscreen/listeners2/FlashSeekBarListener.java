/*
 * Seek bar listener shared by several screens; kind decides how target is cast. Kind 0 drives a
 * FlashSettingActivity: touching the bar stops any running flash test, and releasing it stores the
 * chosen intensity. Kind 1 seeks a media player reached through a ThemeOptionListener. Any other
 * kind seeks one reached through a RingtoneDialogListener. In both seek cases, progress is treated
 * as seconds.
 */
package com.belnofen.icallscreen.listeners2;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.belnofen.icallscreen.activity.FlashSettingActivity;
import com.belnofen.icallscreen.adapter.RingtoneDialogListener;
import com.belnofen.icallscreen.adapter.ThemeOptionListener;

public final class FlashSeekBarListener implements SeekBar.OnSeekBarChangeListener {

  public final int kind;
  public final Object target;

  public FlashSeekBarListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    switch (this.kind) {
      case 0:
        return;

      case 1: {
        MediaPlayer mp = ((ThemeOptionListener) this.target).holder.screen.player;
        if (mp != null && fromUser) {
          // seekTo takes milliseconds, so progress 12 seeks to 12000 ms. Changes made from code
          // (fromUser false) and a null player are ignored.
          mp.seekTo(progress * 1000);
        }
        break;
      }

      default: {
        MediaPlayer mp = ((RingtoneDialogListener) this.target).holder.adapter.player;
        if (mp != null && fromUser) {
          mp.seekTo(progress * 1000);
        }
        break;
      }
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
    switch (this.kind) {
      case 0:
        ((FlashSettingActivity) this.target).stopFlashTest();
        return;

      default:
        return;
    }
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    switch (this.kind) {
      case 0: {
        int progress = seekBar.getProgress();
        FlashSettingActivity a = (FlashSettingActivity) this.target;
        // The stored intensity never drops below 1: progress 0 or 1 stores 1, while progress 5
        // stores 5.
        if (progress > 1) {
          a.intensity = seekBar.getProgress();
        } else {
          a.intensity = 1;
        }
        return;
      }

      default:
        return;
    }
  }
}
