package com.belnofen.icallscreen.ads;

import com.belnofen.icallscreen.pairs.TypedPair;

/** Supplies a {@link TypedPair} of the default dependency and the value from {@link ParamsProvider}. */
public final class ConfigSupplier implements InstanceProvider {

    public final ProviderSource source;

    public ConfigSupplier(ParamsProvider valueProvider) {
        this.source = valueProvider;
    }

    @Override
    public final Object zzb() {
        DefaultDependency processDefaults = DefaultDependencies.DEFAULT;

        ProvisionChecks.checkProvided(processDefaults);
        ProvidedParams providerValue = ((ParamsProvider) source).zzb();
        // Pairs the fixed default with the provider value under tag 19. Only the default goes
        // through checkProvided.
        return new TypedPair(processDefaults, 19, providerValue);
    }
}
