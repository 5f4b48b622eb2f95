package com.belnofen.icallscreen.session;

import com.belnofen.icallscreen.f6.e;

/**
 * Two-argument suspend block that writes sessionId under SESSION_ID_KEY into the preferences it is
 * given.
 */
public final class SessionIdWriter extends com.belnofen.icallscreen.Y5.b implements com.belnofen.icallscreen.e6.k {
   public Object prefs;
   public final String sessionId;

   public SessionIdWriter(String sessionId, com.belnofen.icallscreen.W5.lpt2 completion) {
      super(2, completion);
      this.sessionId = sessionId;
   }

   @Override
   public final com.belnofen.icallscreen.W5.lpt2 create(Object value, com.belnofen.icallscreen.W5.lpt2 completion) {
      SessionIdWriter writer = new SessionIdWriter(this.sessionId, completion);
      writer.prefs = value;
      return writer;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      SessionIdWriter writer = (SessionIdWriter) this.create((com.belnofen.icallscreen.settings2.CoM4) value, (com.belnofen.icallscreen.W5.lpt2) completion);
      com.belnofen.icallscreen.S5.f unit = com.belnofen.icallscreen.S5.f.NUL;
      // The body runs synchronously here; invoke always returns unit, whatever invokeSuspend
      // returns.
      writer.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.belnofen.icallscreen.NUL.NUL.u(result);
      com.belnofen.icallscreen.settings2.CoM4 preferences = (com.belnofen.icallscreen.settings2.CoM4) this.prefs;
      preferences.getClass();
      com.belnofen.icallscreen.m0.com5 key = SessionUtils.SESSION_ID_KEY;
      e.a(key, "key");
      preferences.COm9(key, this.sessionId);
      return com.belnofen.icallscreen.S5.f.NUL;
   }
}
