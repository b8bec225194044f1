/* Stand-in for Google Mobile Ads' AdRequest (ad service, not rebuilt). */
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code every load of the stand-ins answers with. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
