package com.belnofen.icallscreen.session;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.belnofen.icallscreen.f6.e;

/**
 * Called with the sessions DataStore corruption exception; logs a warning naming the current
 * process and returns a new CoM4 built with true.
 */
public final class SessionCorruptionHandler extends com.belnofen.icallscreen.f6.f implements com.belnofen.icallscreen.e6.g {
   public static final SessionCorruptionHandler INSTANCE = new SessionCorruptionHandler(1);

   public SessionCorruptionHandler(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object input) {
      com.belnofen.icallscreen.j0.NUL exception = (com.belnofen.icallscreen.j0.NUL) input;
      e.a(exception, "ex");
      StringBuilder message = new StringBuilder("CorruptionException in sessions DataStore in ");
      int sdkInt = Build.VERSION.SDK_INT;
      String processName;
      // The newest available API is tried first: myProcessName on API 33+, then getProcessName on
      // API 28+ if non-null, then a helper, and finally the empty string.
      if (sdkInt >= 33) {
         processName = android.os.Process.myProcessName();
         e.com5(processName, "myProcessName()");
      } else if (sdkInt >= 28 && (processName = Application.getProcessName()) != null) {
         // process name already resolved
      } else {
         processName = com.belnofen.icallscreen.X2.COm9.com5();
         if (processName == null) {
            processName = "";
         }
      }

      Log.w("FirebaseSessionsRepo", message.append(processName).append('.').toString(), exception);
      return new com.belnofen.icallscreen.settings2.CoM4(true);
   }
}
