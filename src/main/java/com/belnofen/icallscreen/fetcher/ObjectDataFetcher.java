/*
 * Implements the project's DataFetcher in one of three forms chosen by the constructor. For the
 * stream form, the constructor calls mark(5242880) on the new MarkableStream, and fetchData calls
 * reset before returning it. cleanup releases that stream and does nothing for the other two
 * forms.
 */
package com.belnofen.icallscreen.fetcher;

import com.belnofen.icallscreen.pool.ArrayPool;
import com.belnofen.icallscreen.stream.MarkableStream;

import java.io.InputStream;
import java.util.HashMap;

/**
 * kind 0 holds a HashMap and kind 1 the given object; both return it as is. kind 2 holds a
 * MarkableStream.
 */
public final class ObjectDataFetcher implements DataFetcher {

    /**
     * A shared factory of type 0, whose buildFetcher wraps any object in the kind 1 form.
     */
    public static final TypedFetcherFactory factory = new TypedFetcherFactory(0);

    public final int kind;



    public final Object data;

    public ObjectDataFetcher() {
        this.kind = 0;
        this.data = new HashMap();
    }

    private final void noOp() {
    }

    public ObjectDataFetcher(InputStream inputStream, ArrayPool arrayPool) {
        this.kind = 2;
        this.data = new MarkableStream(inputStream, arrayPool);
        ((MarkableStream) data).mark(5242880);
    }

    public ObjectDataFetcher(Object obj) {
        this.kind = 1;
        this.data = obj;
    }


    @Override
    public void cleanup() {
        switch (this.kind) {
            case 0:
            case 1: {
                return;
            }
            default: {
                ((MarkableStream) data).release();
            }
        }
    }

    @Override
    public Object fetchData() {
        switch (this.kind) {
            case 0:
            case 1: {
                return this.data;
            }
            default: {
                // reset pairs with the mark placed in the stream constructor.
                MarkableStream markableStream = (MarkableStream) this.data;
                markableStream.reset();
                return markableStream;
            }
        }
    }

}
