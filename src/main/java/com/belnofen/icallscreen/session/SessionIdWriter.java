/*
 * Suspend lambda that writes a fixed session id into DataStore preferences under SESSION_ID_KEY.
 * create copies the id into a new instance bound to the given preferences, invoke builds that
 * instance and runs its body at once, and invokeSuspend stores the id.
 */
package com.belnofen.icallscreen.session;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SessionIdWriter extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object prefs;
   public final String sessionId;

   public SessionIdWriter(String sessionId, Continuation completion) {
      super(2, completion);
      this.sessionId = sessionId;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SessionIdWriter writer = new SessionIdWriter(this.sessionId, completion);
      writer.prefs = value;
      return writer;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      SessionIdWriter writer = (SessionIdWriter) this.create((MutablePreferences) value, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // The body never suspends, so one call completes the write. The return value is ignored and
      // Unit is returned instead.
      writer.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If resumed with a failure, this rethrows it before anything is written.
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences) this.prefs;
      preferences.getClass();
      Preferences.Key key = SessionUtils.SESSION_ID_KEY;
      Intrinsics.checkNotNullParameter(key, "key");
      preferences.set(key, this.sessionId);
      return Unit.INSTANCE;
   }
}
