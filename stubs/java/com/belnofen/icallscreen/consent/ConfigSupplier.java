// Stand-in for the User Messaging Platform's provider of its consent information (here the
// ConsentChecker): get() always returns the one instance.
package com.belnofen.icallscreen.consent;

public final class ConfigSupplier {
    public final Object value;

    public ConfigSupplier(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
