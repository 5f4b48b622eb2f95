/*
 * Adapts a factory of AdFrame values into one that produces AdFrameAction objects tagged with the
 * value 1.
 */
package com.belnofen.icallscreen.ads;

public final class AiFactory implements ValueFactory {
    public final ValueSource provider;

    public AiFactory(ValueFactory factory) {
        this.provider = factory;
    }

    @Override
    public final Object zzb() {
        AdFrame frame = (AdFrame) this.provider.zzb();

        return new AdFrameAction(1, frame);
    }
}
