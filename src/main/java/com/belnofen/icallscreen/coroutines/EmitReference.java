package com.belnofen.icallscreen.coroutines;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to {@code FlowCollector.emit}.
 */
public final class EmitReference extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 counts the receiver as well: collector, value and continuation.
     */
    public static final EmitReference EMIT_REFERENCE = new EmitReference(3, FlowCollector.class, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * p1 must be a FlowCollector and p3 a Continuation, or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return ((FlowCollector) p1).emit(p2, (Continuation) p3);
    }
}
