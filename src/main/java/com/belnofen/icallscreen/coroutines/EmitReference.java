package com.belnofen.icallscreen.coroutines;

import com.belnofen.icallscreen.coroutinecontext.Continuation;
import com.belnofen.icallscreen.flow.FlowValue;
import com.belnofen.icallscreen.functions.ExceptionHandler;
import com.belnofen.icallscreen.lambdas.FunctionReferenceBase;

/**
 * Function reference to {@code FlowValue.emit}.
 */
public final class EmitReference extends FunctionReferenceBase implements ExceptionHandler {
    /**
     * Arity 3 counts the receiver as well: collector, value and continuation.
     */
    public static final EmitReference EMIT_REFERENCE = new EmitReference(3, FlowValue.class, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * p1 must be a FlowValue and p3 a Continuation, or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return ((FlowValue) p1).emit(p2, (Continuation) p3);
    }
}
