/*
 * Wraps a coroutine context so that fold, get, minusKey and plus all forward unchanged to the
 * delegate. Meanwhile the exception given at construction stays readable through a public field.
 */
package com.belnofen.icallscreen.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;

/**
 * A context that delegates every call to another context and
 * keeps the exception it was created with.
 */
public final class ExceptionContext implements CoroutineContext {
    public final Throwable exception;
    public final CoroutineContext delegate;
    public ExceptionContext(CoroutineContext delegate, Throwable exception) {
        this.exception = exception;
        this.delegate = delegate;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public final Element get(Key key) {
        return delegate.get(key);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return delegate.minusKey(key);
    }

    /**
     * The result is whatever the delegate builds and is not rewrapped here, so the returned
     * context does not carry this wrapper's exception field.
     */
    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return delegate.plus(context);
    }
}
