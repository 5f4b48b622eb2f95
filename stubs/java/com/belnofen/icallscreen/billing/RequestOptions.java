// Stand-in for the User Messaging Platform's ConsentRequestParameters and its Builder (the consent SDK
// is renamed into the app and can't be had here). enabled is the tag for users under the age of
// consent. new RequestOptions(kind) is the builder, new RequestOptions(builder) the built parameters.
package com.belnofen.icallscreen.billing;

public final class RequestOptions {
    public final int kind;
    public boolean enabled;

    public RequestOptions(int kind) {
        this.kind = kind;
    }

    public RequestOptions(RequestOptions builder) {
        this.kind = builder.kind;
        this.enabled = builder.enabled;
    }
}
