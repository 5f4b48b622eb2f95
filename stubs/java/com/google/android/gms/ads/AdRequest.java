// Stand-in for Google Mobile Ads' AdRequest (the ads SDK can't be had here): an empty request that the
// ads stand-in answers with "no fill".
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    public AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
