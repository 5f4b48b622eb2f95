/*
 * Handles a DataStore CorruptionException from the sessions store. It logs a warning naming the
 * current process and returns an empty MutablePreferences as the replacement data.
 */
package com.belnofen.icallscreen.session;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.MutablePreferences;
import com.google.android.gms.common.util.ProcessUtils;
import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionCorruptionHandler extends Lambda implements Function1 {
   public static final SessionCorruptionHandler INSTANCE = new SessionCorruptionHandler(1);

   public SessionCorruptionHandler(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object input) {
      CorruptionException exception = (CorruptionException) input;
      Intrinsics.checkNotNullParameter(exception, "ex");
      StringBuilder message = new StringBuilder("CorruptionException in sessions DataStore in ");
      int sdkInt = Build.VERSION.SDK_INT;
      String processName;
      // The process name comes from the first source that applies. On API 33+ it is
      // Process.myProcessName. On API 28+ it is Application.getProcessName if that is non-null.
      // Otherwise it is ProcessUtils.getMyProcessName, with "" when that returns null, so the log
      // message never contains "null".
      if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
         processName = android.os.Process.myProcessName();
         Intrinsics.checkNotNullExpressionValue(processName, "myProcessName()");
      } else if (sdkInt >= Build.VERSION_CODES.P && (processName = Application.getProcessName()) != null) {
         // process name already resolved
      } else {
         processName = ProcessUtils.getMyProcessName();
         if (processName == null) {
            processName = "";
         }
      }

      Log.w("FirebaseSessionsRepo", message.append(processName).append('.').toString(), exception);
      return new MutablePreferences(new LinkedHashMap(), true);
   }
}
