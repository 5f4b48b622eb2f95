/*
 * Holds the suspended state of a FlowCollector's emit call. When resumed, it stores the result,
 * sets the sign bit of label, and calls owner.emit again with a null value and itself as the
 * continuation.
 */
package com.belnofen.icallscreen.session;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final kotlinx.coroutines.flow.FlowCollector owner;

   public EmitContinuation(kotlinx.coroutines.flow.FlowCollector owner, kotlin.coroutines.Continuation completion) {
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
