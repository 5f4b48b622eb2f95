package com.belnofen.icallscreen.session;

import android.app.ActivityManager;
import android.content.Context;

import com.belnofen.icallscreen.f6.e;

import java.util.ArrayList;
import java.util.List;

public abstract class SessionUtils {
   public static final com.belnofen.icallscreen.m0.com5 SESSION_ID_KEY = new com.belnofen.icallscreen.m0.com5("session_id");

   /**
    * Returns details for running processes that share this app's uid; the list is empty when the
    * activity service or its process list is unavailable.
    */
   public static ArrayList getRunningProcesses(Context context) {
      e.a(context, "context");
      int uid = context.getApplicationInfo().uid;
      // Only a process whose name equals this value is flagged isDefaultProcess.
      String appPackageName = context.getApplicationInfo().processName;
      Object activityService = context.getSystemService("activity");
      ActivityManager activityManager;
      if (activityService instanceof ActivityManager) {
         activityManager = (ActivityManager) activityService;
      } else {
         activityManager = null;
      }

      List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
      ArrayList allProcesses = com.belnofen.icallscreen.T5.f.W((Iterable) (runningProcesses == null
            ? com.belnofen.icallscreen.T5.o.a : runningProcesses));

      // keep only the processes that belong to this app's uid
      ArrayList sameUidProcesses = new ArrayList<>();
      for (Object element : allProcesses) {
         if (((ActivityManager.RunningAppProcessInfo) element).uid == uid) {
            sameUidProcesses.add(element);
         }
      }

      // Sized to the filtered entries, with exactly one ProcessDetails added per entry.
      ArrayList processDetails = new ArrayList<>(com.belnofen.icallscreen.T5.h.T(sameUidProcesses));
      for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : (ArrayList<ActivityManager.RunningAppProcessInfo>) sameUidProcesses) {
         String processName = runningAppProcessInfo.processName;
         e.com5(processName, "runningAppProcessInfo.processName");
         processDetails.add(new ProcessDetails(runningAppProcessInfo.pid, runningAppProcessInfo.importance, processName, e.NUL(runningAppProcessInfo.processName, appPackageName)));
      }

      return processDetails;
   }
}
