/*
 * Copies an audio item picked in MusicPickerActivity into a target file, records that file's path
 * as the fake-call ringtone preference, and closes the picker with RESULT_OK. The payload is a
 * ThreadRunnable that supplies the AudioModel and a CallbackDispatcher whose target is the
 * activity, and the receiver is the destination File. After a successful copy, run stops
 * text-to-speech, cancels one notification, deletes the fake-call channel on Android O and later,
 * and only then saves the preference and finishes.
 */
package com.belnofen.icallscreen.tasks;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.belnofen.icallscreen.TrueCallApplication;
import com.belnofen.icallscreen.activity.MusicPickerActivity;
import com.belnofen.icallscreen.model.AudioModel;
import com.belnofen.icallscreen.utils.PrefManager;
import com.belnofen.icallscreen.utils.TTSClass;
import com.belnofen.icallscreen.listeners2.CallbackDispatcher;
import com.belnofen.icallscreen.worker.ThreadRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A single Runnable whose meaning depends on taskType. What payload and receiver must hold differs
 * per case, and each case casts them accordingly. Types 0 to 18, library internals the app never
 * posts, are kept apart in TaskRunnableSdk.
 */
public final class TaskRunnable implements Runnable{
  /**
   * The switch in run has only a default label, so every value here takes the copy path.
   */
  public final int taskType;
   
  /**
   * Must be a ThreadRunnable whose audioModel is an AudioModel and whose callback is a
   * CallbackDispatcher targeting a MusicPickerActivity, or the casts in run throw
   * ClassCastException.
   */
  public Object payload;
  /**
   * Must be the destination File.
   */
  public Object receiver;

  /**
   * Selects case 6 (a library task kept in TaskRunnableSdk), but payload and receiver stay null. Both must be assigned before run.
   */
  public TaskRunnable(){
	  this.taskType = 6;
  }
   /**
    * The boolean argument is not stored or read.
    */
   public TaskRunnable(int taskType,Object payload,Object receiver,boolean b){
	  this.taskType = taskType;
	  this.payload = payload;
	  this.receiver = receiver;
  }
  public TaskRunnable(Object receiver, int taskType,Object payload) {
	this.taskType = taskType;
	this.receiver = receiver;
	this.payload = payload;
}
@Override
  public final void run(){
    switch(taskType){
default: {
	
			    	  System.out.println("=== uri --- " + ((AudioModel)((ThreadRunnable) payload).audioModel).uri);
			    	  CallbackDispatcher listenerInfo = (CallbackDispatcher)((ThreadRunnable) payload).callback;
			    	  MusicPickerActivity activity = (MusicPickerActivity) listenerInfo.target;
			    	  Uri uri = ((AudioModel)(((ThreadRunnable) payload).audioModel)).uri;
			    	
						      // Any earlier copy is removed first, and the result of delete is not
						      // checked.
						      File file = (File)receiver;

						      if (file.exists()) {
						        file.delete();
						      }

						      // Copy the picked audio into the target file.
						      try {
						        // A failure to open the Uri is caught by the outer catch, which
						        // shows a toast and returns without saving the preference.
						        InputStream is = activity.getContentResolver().openInputStream(uri);
						        if (is != null) {
						          FileOutputStream os = null;
						          try {
						            os = new FileOutputStream(file);
						            // The stream is copied in 1024-byte chunks, and the loop stops
						            // once read no longer returns a positive count, which is -1 at
						            // end of stream.
						            byte[] buffer = new byte[1024];
						            int read;

						            while ((read = is.read(buffer)) > 0) {
						              os.write(buffer, 0, read);
						            }
						            os.close();
						            is.close();
						          } catch (Throwable t) {
						            is.close();
						            if (os != null) {
						              os.close();
						            }
						            throw new IOException(t);
						          }
						        } else {
						          if (is != null) {
						            is.close();
						          }
						          Toast.makeText(((MusicPickerActivity) listenerInfo.target), "Something went wrong!", Toast.LENGTH_SHORT).show();
						          return;
						        }
						      } catch (Exception e) {
						        e.printStackTrace();
						        Toast.makeText(((MusicPickerActivity) listenerInfo.target), "Something went wrong!", Toast.LENGTH_SHORT).show();
						        return;
						      }

						      PrefManager pref = ((MusicPickerActivity) listenerInfo.target).prefManager;
						      TrueCallApplication application = (TrueCallApplication) ((MusicPickerActivity) listenerInfo.target).getApplicationContext();
						      // The shared TTSClass is created on demand so that stopTTS below
						      // always has an instance to call.
						      if (application.tts == null) {
						        application.tts = new TTSClass(application, new PrefManager(application));
						      }
						      application.tts.stopTTS();
						      NotificationManager manager = (NotificationManager) ((MusicPickerActivity) listenerInfo.target).getSystemService(Context.NOTIFICATION_SERVICE);
						      // Cancels the notification with id 4241 before the ringtone changes.
						      manager.cancel(4241);
						      NotificationManagerCompat mBuilder = NotificationManagerCompat.from((MusicPickerActivity) listenerInfo.target);
						      String channelId = pref.getDefaultFakeChannelID();

						      // Notification channels exist only from API 26, so the deletion is
						      // skipped on older releases.
						      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						    	  mBuilder.deleteNotificationChannel(channelId);
						      }
						      ((MusicPickerActivity) listenerInfo.target).prefManager.setString("PREF_FC_RINGTONE", file.getAbsolutePath());
						      ((MusicPickerActivity) listenerInfo.target).setResult(Activity.RESULT_OK);
						      ((MusicPickerActivity) listenerInfo.target).finish();
			    	  
    	  return;
}

}
}
}
