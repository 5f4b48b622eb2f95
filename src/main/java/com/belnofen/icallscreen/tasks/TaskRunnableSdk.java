// Library internals split out of TaskRunnable: they need SDK classes that can't be had; left out of the build (see README)
package com.belnofen.icallscreen.tasks;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.belnofen.icallscreen.notification.NotificationChannels;
import com.belnofen.icallscreen.notification.NotificationManagerHelper;
import com.belnofen.icallscreen.common.Checks;
import com.belnofen.icallscreen.TrueCallApplication;
import com.belnofen.icallscreen.activity.MusicPickerActivity;
import com.belnofen.icallscreen.animation.CompositeListener;
import com.belnofen.icallscreen.appset.AppSetIdInfo;
import com.belnofen.icallscreen.async.TaskCallback;
import com.belnofen.icallscreen.base.TaskExecutor;
import com.belnofen.icallscreen.consent.ConsentWebView;
import com.belnofen.icallscreen.consent.JavascriptSupport;
import com.belnofen.icallscreen.dispatch.DispatchItem;
import com.belnofen.icallscreen.dispatch.Dispatcher;
import com.belnofen.icallscreen.dispatchevents.DispatchEvent;
import com.belnofen.icallscreen.effects.EffectsController;
import com.belnofen.icallscreen.effects.Operation;
import com.belnofen.icallscreen.executor.SerialExecutor;
import com.belnofen.icallscreen.ipc.BundleReceiver;
import com.belnofen.icallscreen.measurement.AnalyticsApi;
import com.belnofen.icallscreen.measurement.AppMetadata;
import com.belnofen.icallscreen.measurement.ConsentType;
import com.belnofen.icallscreen.measurement.Flags;
import com.belnofen.icallscreen.measurement.MeasurementLog;
import com.belnofen.icallscreen.measurement.MeasurementScion;
import com.belnofen.icallscreen.measurement.MeasurementService;
import com.belnofen.icallscreen.measurement.MeasurementServiceConnection;
import com.belnofen.icallscreen.measurement.MeasurementUtils;
import com.belnofen.icallscreen.measurement.ScreenInfo;
import com.belnofen.icallscreen.measurement.ServiceClient;
import com.belnofen.icallscreen.measurement.TriggerUri;
import com.belnofen.icallscreen.measurementtasks.MeasurementTask;
import com.belnofen.icallscreen.model.AudioModel;
import com.belnofen.icallscreen.scion.ScionAccessor;
import com.belnofen.icallscreen.ui.DialogUtils;
import com.belnofen.icallscreen.utils.PrefManager;
import com.belnofen.icallscreen.utils.TTSClass;
import com.belnofen.icallscreen.listeners2.CallbackDispatcher;
import com.belnofen.icallscreen.worker.ThreadRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of nineteen tasks picked by taskType (0 to 18), each reading its inputs from payload
 * and receiver cast to the types that case expects; a taskType outside 0 to 18 does nothing.
 */
public final class TaskRunnableSdk implements Runnable{
  public final int taskType;
   
  /**
   * Meaning and type depend on taskType, for example the TaskCompletionSource for 0, the script
   * text for 1 and the Runnable for 2.
   */
  public Object payload;
  public Object receiver;

  /**
   * With no arguments the task is kind 6, and payload and receiver stay null until set.
   */
  public TaskRunnableSdk(){
	  this.taskType = 6;
  }
   public TaskRunnableSdk(int taskType,Object payload,Object receiver,boolean b){
	  this.taskType = taskType;
	  this.payload = payload;
	  this.receiver = receiver;
  }
  /**
   * Same as the four-argument constructor except for the argument order: receiver comes first
   * here.
   */
  public TaskRunnableSdk(Object receiver, int taskType,Object payload) {
	this.taskType = taskType;
	this.receiver = receiver;
	this.payload = payload;
}
@Override
  public final void run(){
    switch(taskType){
case 0: {
    	  AppSetIdStore appSetIdStore = (AppSetIdStore)receiver;

    		Context context = (Context) appSetIdStore.context;
    	    // 390 days (in millis).
    	    final long updateIntervalInMillis = 33696000000L;
    	    
    	      String appSetIdTmp =
    	          AppSetIdStore.getPreferences(context).getString("app_set_id", null);
    	      long lastUpdateTimeInMillis =
    	          AppSetIdStore.getPreferences(context).getLong("app_set_id_last_used_time", -1);
    	      // With no stored time (-1) the expiry is -1, so any current time is past it and a
    	      // new ID is made, as it is when no ID is stored.
    	      long expirationTimeInMillis =
    	          lastUpdateTimeInMillis != -1 ? (lastUpdateTimeInMillis + updateIntervalInMillis) : -1;

    	      // A stored app set ID is reused only while it is within the update interval.
    	      if ((appSetIdTmp == null)
    	          || (System.currentTimeMillis() > expirationTimeInMillis)) {
    	        // Create and store a new one.
    	        appSetIdTmp = UUID.randomUUID().toString();
    	        try {
    	          // commit() writes synchronously and reports success, so a failed write ends the
    	          // task with an exception instead of handing back an ID that was never stored.
    	          if (!context
    	              .getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
    	              .edit()
    	              .putString("app_set_id", appSetIdTmp)
    	              .commit()) {
    	            Log.e(
    	                "AppSet",
    	                "Failed to store app set ID generated for App " + context.getPackageName());
    	            throw new AppSetIdException("Failed to store the app set ID.");
    	          }
    	          // The last-used time is written before the creation time; if the second write
    	          // fails, the ID and its last-used time stay stored but the task still fails.
    	          AppSetIdStore.updateLastUsedTime(context);
    	          if (!context
    	              .getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
    	              .edit()
    	              .putLong("app_set_id_creation_time", System.currentTimeMillis())
    	              .commit()) {
    	            Log.e(
    	                "AppSet",
    	                "Failed to store app set ID creation time for App " + context.getPackageName());
    	            throw new AppSetIdException("Failed to store the app set ID creation time.");
    	          }
    	        } catch (AppSetIdException ex) {
    	        	((com.belnofen.icallscreen.async.TaskCompletionSource) payload).task.setException(ex);
    	          return;
    	        }
    	      } else {
    	        // Reusing a stored ID still refreshes its last-used time, so an ID in regular use
    	        // keeps moving its 390-day expiry forward.
    	        try {
    	          AppSetIdStore.updateLastUsedTime(context);
    	        } catch (AppSetIdException ex) {
    	        	((com.belnofen.icallscreen.async.TaskCompletionSource) payload).task.setException(ex);
    	          return;
    	        }
    	      }

    	      ((com.belnofen.icallscreen.async.TaskCompletionSource) payload).setResult(new AppSetIdInfo(appSetIdTmp, /* scope= */ 1));
    	     return;
    	  }
    
case 1: {
	ConsentWebView webView = (ConsentWebView) receiver;

    boolean supported;

    String jsFilter = (String) payload;
    // Support is probed once per process and cached in a static field under the class lock, so
    // concurrent callers see one answer.
    synchronized(JavascriptSupport.class) {
      if (JavascriptSupport.evaluateJavascriptSupported == null) {
        try {
          // An empty function serves as a probe; an IllegalStateException marks evaluateJavascript
          // as unusable.
          webView.evaluateJavascript("(function(){})()", null);
          JavascriptSupport.evaluateJavascriptSupported = true;
        } catch (IllegalStateException ignore) {
          JavascriptSupport.evaluateJavascriptSupported = false;
        }
      }
      supported = JavascriptSupport.evaluateJavascriptSupported;
    }

    if (supported) {
      webView.evaluateJavascript(jsFilter, null);
    } else {
      // Fallback path: a filter "f()" is loaded as the URL "javascript:f()".
      webView.loadUrl("javascript:".concat(jsFilter));
    }
    return;
}

case 2: {
		

	    	  SerialExecutor liteRef = (SerialExecutor)receiver;
	    	  try {
	    		  ((Runnable)payload).run();
	    	  } finally {
	    		  // The next queued task is scheduled in finally, so a task that throws does not
	    		  // stall the serial executor.
	    		  liteRef.scheduleNext();
	    	  }

	    	  return;
	    	
}

case 3: {
	try {
	  // Priority 10 is Android's background thread priority; a failure to set it is ignored so the
	  // runnable still runs.
	  android.os.Process.setThreadPriority(10);
	} catch (Throwable ignored) {
	}

	((Runnable)receiver).run();
	return;
}

case 4: {
	((Dispatcher)payload).dispatch((DispatchItem) receiver);
	return;
}

case 5: {
	    	  ServiceClient serviceClient = ((AppMeasurementDynamiteService) payload).a.getServiceClient();
	    	  // Both checks run before the metadata is built, and the service task (code 20)
	    	  // delivers its answer to the BundleReceiver.
	    	  serviceClient.assertWorkerThread();
	    	  serviceClient.assertInitialized();
	    	  AppMetadata cachedAppInstanceId = serviceClient.createAppMetadata(false);
	    	  serviceClient.runOnService(new MeasurementTask(serviceClient, cachedAppInstanceId, (BundleReceiver) receiver, 20));
	
	    	  return;
}

case 6: {
	 	  AnalyticsApi analytics = (AnalyticsApi) receiver;
		      analytics.checkWorkerThread();
	    	  // Below API 30 nothing is queued or processed.
	    	  if (Build.VERSION.SDK_INT >= 30) {
		        final SparseArray timestamps = analytics.getPreferences().getTriggerUriTimestamps();
		        // Queue every trigger URI that has no stored timestamp at least as recent.
		        for (TriggerUri triggerUri : (List<TriggerUri>) payload) {
		          // A URI is skipped when its key already has a stored timestamp that is the same
		          // or later: with 500 stored, a trigger at 400 is skipped and one at 600 is
		          // queued.
		          if (timestamps.contains(triggerUri.key) && (Long) timestamps.get(triggerUri.key) >= triggerUri.timestamp) {
		            continue;
		          }
		          analytics.getPendingTriggerUris().add(triggerUri);
		        }

		        // Runs even when no URI was queued in this pass.
		        analytics.processTriggerUris();
		      }
	    	  return;
}

case 7: {
		

	    	  // Locks the reference the waiting caller sleeps on, so set and notify happen inside
	    	  // that caller's monitor.
	    	  synchronized (receiver)
			    {
			      // notify sits in finally, so the waiter wakes even if reading the flag throws
			      // and leaves the reference unset.
			      try
			      {
					
					((AtomicReference)receiver).set(((MeasurementScion)((AnalyticsApi)payload).scion).config.getFlag(((MeasurementScion)((AnalyticsApi)payload).scion).getIdProvider().getAppId(), Flags.REQUESTED_FLAG));
			      }
			      finally
			      {
			    	  ((AtomicReference)receiver).notify();
			      }
			    }
	    	  return;
		
}
case 8: {
	    	  AnalyticsApi analytics = (AnalyticsApi) payload;
	    	  ScionAccessor accessor = analytics.getScionAccessor();
		      Long sessionId;
		      // Without analytics storage consent no session ID is read at all.
		      if (!accessor.prefs().getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
		        accessor.logger().debug.log("Analytics storage consent denied; will not get session id");
		        sessionId = null;
		      } else {
		        // A stored ID counts only while the session has not expired and the ID is not 0;
		        // otherwise the result is null.
		        sessionId =
		            !accessor.prefs().isSessionExpired(System.currentTimeMillis()) && accessor.prefs().sessionId.get() != 0L
		                ? accessor.prefs().sessionId.get()
		                : null;
		      }
		      MeasurementScion scion = (MeasurementScion) analytics.scion;
		      BundleReceiver bundleReceiver = (BundleReceiver) receiver;
		      // A found ID goes back as a long; otherwise a null bundle still answers the receiver
		      // so it is not left waiting.
		      if (sessionId != null) {
		        MeasurementUtils utils = scion.utils;
		        MeasurementScion.ensureInitialized(utils);
		        utils.sendLong(bundleReceiver, sessionId);
		        return;
		      }

		      try {
				  bundleReceiver.send(null);
			} catch (RemoteException e) {
				MeasurementLog log = scion.log;
				MeasurementScion.ensureLogReady(log);
				// A RemoteException is logged, not rethrown, so the caller gets no answer in that
				// case.
				log.error.logWithArg(e, "getSessionId failed with exception");
			}
	    	  return;
}

case 9: {
	((AnalyticsApi) payload).setEnabledState((Boolean) receiver, true);
	    	  return;
}

case 10: {
	    	  AnalyticsApi analytics = ((AppMeasurementDynamiteService) payload).a.analytics;
		      MeasurementScion.ensureComponentReady(analytics);
		      analytics.checkWorkerThread();
		      analytics.checkInitialized();
		      RecyclerHolder current = analytics.eventInterceptor;
		      // The interceptor may be set when none exists yet or when the same holder is set
		      // again; replacing a different one fails the check.
		      if (((RecyclerHolder) receiver) != current) {
		        Checks.checkState("EventInterceptor already set.", current == null);
		      }
		      analytics.eventInterceptor =  (RecyclerHolder) receiver;
	    	  return;
}

case 11: {
	    	  ServiceClient serviceClient = (ServiceClient) payload;
	    	  MeasurementService service = serviceClient.service;
		      // With no bound service the screen is only logged as unsent; nothing is queued for
		      // later.
		      if (service == null) {
		        serviceClient.log().error.log("Failed to send current screen to service");
		        return;
		      }

		      try {
		    	
		        // A null ScreenInfo clears the screen: id 0 and null name and class, with the
		        // app's package name.
		        if (((ScreenInfo) receiver) == null) {
		          service.setCurrentScreen(0L, null, null, ((MeasurementScion) serviceClient.hostScion).context.getPackageName());
		        } else {
		          service.setCurrentScreen(
		        		  ((ScreenInfo)receiver).instanceId,
		        		  ((ScreenInfo)receiver).name,
		        		  ((ScreenInfo)receiver).className,
		        		  ((MeasurementScion) serviceClient.hostScion).context.getPackageName());
		        }
		        // Counted only after the call returned without a RemoteException.
		        serviceClient.recordServiceCall();
		      } catch (RemoteException e) {
		        serviceClient.log().error.logWithArg(e, "Failed to send current screen to the service");
		      }
	    	  return;
}

case 12: {
	   	  AppMetadata appMetadata = (AppMetadata) receiver;
			   	  ServiceClient serviceClient = (ServiceClient) payload;
			      MeasurementService service = serviceClient.service;
			      if (service == null) {
			        serviceClient.log().error.log("Failed to send consent settings to service");
			        return;
			      }

			      try {
			        // The metadata must not be null before it goes to the service; a
			        // RemoteException is logged and not counted as a call.
			        Checks.checkNotNull(appMetadata);
			        service.sendConsentSettings(appMetadata);
			        serviceClient.recordServiceCall();
			      } catch (RemoteException e) {
			        serviceClient.log().error.logWithArg(e, "Failed to send consent settings to the service");
			      }
	    	  return;
}

case 13: {
	    	  ServiceClient serviceClient = ((MeasurementServiceConnection) payload).client;
			      serviceClient.assertWorkerThread();
			      // Acts only while a service is held; clearing it first makes a repeated
			      // disconnect a no-op and keeps later calls from using the dead service before
			      // reconnect runs.
			      if (serviceClient.service != null) {
			        serviceClient.service = null;
			        serviceClient.log().verbose.logWithArg(((ComponentName) receiver), "Disconnected from device MeasurementService");
			        serviceClient.assertWorkerThread();
			        serviceClient.reconnect();
			      }
	    	  return;
}

// Same Dispatcher path as case 4, but for a DispatchEvent, with receiver and payload roles
// swapped.
case 14: {
	((Dispatcher)receiver).dispatchEvent((DispatchEvent) payload);
	return;
}

case 15: {
	View view = (View) receiver;

	    	  ((com.belnofen.icallscreen.shimmer.ShimmerCallback)  view).setShimmering(true);
	    	  // The width is read when the task runs, so the sweep covers the view as laid out at
	    	  // that moment.
	    	  float width = view.getWidth();
	    	  
			  // Sweep the gradient across the view's width, repeating forever.
			  ((com.belnofen.icallscreen.shimmer.AnimationState) payload).animator = ObjectAnimator.ofFloat(view, "gradientX", new float[]{0.0F, width});
			  ((com.belnofen.icallscreen.shimmer.AnimationState) payload).animator.setRepeatCount(-1);
			  ((com.belnofen.icallscreen.shimmer.AnimationState) payload).animator.setDuration(((com.belnofen.icallscreen.shimmer.AnimationState) payload).duration);
			  ((com.belnofen.icallscreen.shimmer.AnimationState) payload).animator.setStartDelay(((com.belnofen.icallscreen.shimmer.AnimationState) payload).startDelay);
			  ((com.belnofen.icallscreen.shimmer.AnimationState) payload).animator.addListener(new CompositeListener(2, this));
			  ((com.belnofen.icallscreen.shimmer.AnimationState) payload).animator.start();
	    	  return;
		    	
}

case 16: {
	// The listener is read and called under the delegate's lock, so it cannot change while it
	// runs; a null listener is skipped.
	synchronized (((TaskCallback) payload).delegate) {
		      com.belnofen.icallscreen.async.CompletionListener trigger = (com.belnofen.icallscreen.async.CompletionListener) ((TaskCallback)payload).listener;
		      if (trigger != null) {
		        trigger.onComplete((com.belnofen.icallscreen.async.TaskImpl) receiver);
		      }
	}
	return;
}

case 17: {
	  TaskCallback taskWrapper = (TaskCallback) payload;
	  com.belnofen.icallscreen.async.TaskImpl continuationTask;
		      try {
		    	// The continuation receives the finished task's result and returns the task whose
		    	// outcome is passed on.
		    	continuationTask =
		            ((com.belnofen.icallscreen.async.TaskContinuation) taskWrapper.delegate)
		                .then(((com.belnofen.icallscreen.async.TaskImpl) receiver).getResult());
		      } catch (com.belnofen.icallscreen.async.TaskExecutionException runtimeExecutionException) {
		    	  Exception exception = runtimeExecutionException;
		        // The wrapper is unwrapped to its cause when that cause is an Exception, so the
		        // failure shows the original error.
		        if (exception.getCause() instanceof Exception) {
		          exception = (Exception) exception.getCause();
		        }
			        taskWrapper.onFailure(exception);
			        return;
		      } catch (CancellationException cancelled) {
		    	  // Cancellation is passed on as a cancel, not a failure.
		    	  taskWrapper.onCanceled();
		    	  return;
		      } catch (Exception e) {
		    	  taskWrapper.onFailure(e);
		    	  return;
		      }
		        TaskExecutor executor = com.belnofen.icallscreen.async.EventKey.EXECUTOR;
		        // The wrapper listens to the continuation for success, failure and cancel on the
		        // shared executor.
		        continuationTask.addSuccessListener(executor, taskWrapper);
		        continuationTask.addFailureListener(executor, taskWrapper);
		        continuationTask.listenerQueue.enqueue(new TaskCallback(executor, (com.belnofen.icallscreen.async.CancelListener) taskWrapper));
		        // Listeners added after the continuation already finished would otherwise never
		        // fire; this flush delivers its outcome to them.
		        continuationTask.flushIfComplete();
	return;
}

case 18: {
	    	  ArrayList list = ((EffectsController)payload).awaitingOperations;
	    	  Operation q = (Operation) receiver;
	    	  // The operation is applied only while still in the controller's waiting list; one
	    	  // removed before this task runs is dropped.
	    	  if (list.contains(q)) {
	        	DialogUtils.apply(q.owner.view, q.SIM_INDEX);
	    	  }

	      
    	  return;
}

}
}
}
