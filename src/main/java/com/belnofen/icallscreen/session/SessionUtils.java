/*
 * Lists the running processes that share this app's uid as ProcessDetails, marking which one
 * carries the app's default process name. It also holds the DataStore key under which
 * SessionIdWriter stores the session id.
 */
package com.belnofen.icallscreen.session;

import android.app.ActivityManager;
import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class SessionUtils {
   public static final Preferences.Key SESSION_ID_KEY = new Preferences.Key("session_id");

   public static ArrayList getRunningProcesses(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // ApplicationInfo.processName is the app's default process name, and it is the only name
      // that later gets isDefaultProcess = true.
      int uid = context.getApplicationInfo().uid;
      String appPackageName = context.getApplicationInfo().processName;
      Object activityService = context.getSystemService("activity");
      ActivityManager activityManager;
      if (activityService instanceof ActivityManager) {
         activityManager = (ActivityManager) activityService;
      } else {
         activityManager = null;
      }

      // If the service is not an ActivityManager, or it reports no list, an empty list is used
      // instead. The method then returns an empty list rather than null.
      List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
      ArrayList allProcesses = (ArrayList) CollectionsKt.filterNotNull((Iterable) (runningProcesses == null
            ? CollectionsKt.emptyList() : runningProcesses));

      // keep only the processes that belong to this app's uid
      ArrayList sameUidProcesses = new ArrayList<>();
      for (Object element : allProcesses) {
         if (((ActivityManager.RunningAppProcessInfo) element).uid == uid) {
            sameUidProcesses.add(element);
         }
      }

      // The capacity is set to the size of the filtered list; 10 is used only for inputs that are
      // not collections.
      ArrayList processDetails = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sameUidProcesses, 10));
      for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : (ArrayList<ActivityManager.RunningAppProcessInfo>) sameUidProcesses) {
         String processName = runningAppProcessInfo.processName;
         Intrinsics.checkNotNullExpressionValue(processName, "runningAppProcessInfo.processName");
         // Only an exact name match counts as the default process, so a process whose name adds a
         // ":remote" suffix gets false.
         processDetails.add(new ProcessDetails(runningAppProcessInfo.pid, runningAppProcessInfo.importance, processName, Intrinsics.areEqual(runningAppProcessInfo.processName, appPackageName)));
      }

      return processDetails;
   }
}
