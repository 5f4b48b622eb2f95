/*
 * Assembles a new ConsentSession on each supply() call from three held suppliers, read in order:
 * an ExecutorHolder from first, a session from second and a ConsentConfig from third; wrong result
 * types throw ClassCastException.
 */
package com.belnofen.icallscreen.consent;

import com.belnofen.icallscreen.data.ConsentSession;

public final class CompositeProvider implements Supplier {
    public final Supplier first;
    public final Supplier second;
    public final Supplier third;

    public CompositeProvider(ConfigSupplier configSupplier, SessionSupplier sessionSupplier, ConfigSupplier configSupplier2) {
        this.first = configSupplier;
        this.second = sessionSupplier;
        this.third = configSupplier2;
    }

    @Override
    public final ConsentSession supply() {
        return new ConsentSession((ExecutorHolder) this.first.supply(), ((SessionSupplier) this.second).supply(), (ConsentConfig) this.third.supply());
    }
}
