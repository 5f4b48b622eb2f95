/*
 * Builds a fresh ConsentInfo on each supply call by pulling the application and consent config
 * from their suppliers.
 */
package com.belnofen.icallscreen.consent;

import android.app.Application;

public final class ConsentSupplier implements Supplier<com.belnofen.icallscreen.info.ConsentInfo> {

    public final Supplier<Application> applicationSupplier;
    public final Supplier<ConsentConfig> configSupplier;

    /**
     * Takes the concrete supplier types but stores them as plain Supplier.
     */
    public ConsentSupplier(ConstantSupplier<Application> applicationSupplier, ConfigSupplier configSupplier) {
        this.applicationSupplier = applicationSupplier;
        this.configSupplier = configSupplier;
    }

    /**
     * Both suppliers are queried on every call and nothing is cached, so each call returns a new
     * instance.
     */
    @Override
    public final com.belnofen.icallscreen.info.ConsentInfo supply() {
        Application app = applicationSupplier.supply();
        ConsentConfig config = configSupplier.supply();
        return new com.belnofen.icallscreen.info.ConsentInfo(app, config);
    }
}
