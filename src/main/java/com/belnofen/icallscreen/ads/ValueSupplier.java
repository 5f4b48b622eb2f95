/*
 * Reads a ComponentValue from the source provider on each zzb() call and passes it through
 * ProvisionChecks.checkProvided before returning it.
 */
package com.belnofen.icallscreen.ads;

/** Supplies {@link ComponentValue} by unwrapping {@link ValueSource}. */
public final class ValueSupplier implements InstanceProvider {

    public final ProviderSource source;

    public ValueSupplier(ValueSource valueProvider) {
        this.source = valueProvider;
    }

    @Override
    public final Object zzb() {
        ComponentValue result = (ComponentValue) source.zzb();
        ProvisionChecks.checkProvided(result);
        return result;
    }
}
