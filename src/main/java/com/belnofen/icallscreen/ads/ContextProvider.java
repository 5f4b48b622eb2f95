/*
 * Hands out the Context held by a ContextHolder after passing it through
 * ProvisionChecks.checkProvided; getContext and zzb return the same value, typed and untyped.
 */
package com.belnofen.icallscreen.ads;

import android.content.Context;

public final class ContextProvider implements InstanceProvider {
    public final ContextHolder source;

    public ContextProvider(ContextHolder factory) {
        this.source = factory;
    }

    public final Context getContext() {
        Context context = (Context) source.context;
        ProvisionChecks.checkProvided(context);
        return context;
    }

    @Override
    public final Object zzb() {
        Context context = (Context) source.context;
        ProvisionChecks.checkProvided(context);
        return context;
    }
}
