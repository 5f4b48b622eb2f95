package com.belnofen.icallscreen.session;

/**
 * Holds suspended state for owner.emit; each resume stores the result and calls emit again with a
 * null value.
 */
public final class EmitContinuation extends com.belnofen.icallscreen.Y5.COm9 {
   public Object result;
   public int label;
   public final com.belnofen.icallscreen.a5.x owner;

   public EmitContinuation(com.belnofen.icallscreen.a5.x owner, com.belnofen.icallscreen.W5.lpt2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the call as a resumption before re-entering emit
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit((Object) null, this);
   }
}
