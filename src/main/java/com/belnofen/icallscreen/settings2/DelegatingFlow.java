/*
 * DataStore that forwards to a wrapped store. Reads pass straight through. Each update wraps the
 * caller's transform in a DelegatingTransform, with null as its second argument, then hands it and
 * the continuation to the delegate and returns the delegate's result unchanged.
 */
package com.belnofen.icallscreen.settings2;

import com.belnofen.icallscreen.coroutines.Continuation;
import com.belnofen.icallscreen.datastore.DataStore;
import com.belnofen.icallscreen.datastore.DefaultDataStore;
import com.belnofen.icallscreen.flow.FlowCollector;
import com.belnofen.icallscreen.function.BinaryFunction;

public final class DelegatingFlow implements DataStore {

    public final DataStore delegate;

    @Override
    public final Object updateData(BinaryFunction transform, Continuation continuation) {
        DelegatingTransform wrapper = new DelegatingTransform(transform, null);
        return this.delegate.updateData(wrapper, continuation);
    }

    @Override
    public final FlowCollector getData() {
        return this.delegate.getData();
    }
    public DelegatingFlow(DefaultDataStore dataStore) {
        this.delegate = dataStore;
    }
}
