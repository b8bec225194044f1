/* Stand-in for Facebook Audience Network's AdError (ad service, not rebuilt). */
package com.facebook.ads;

public class AdError {
    /** The error every load of the stand-in answers with. */
    public static final AdError NO_FILL = new AdError();
}
