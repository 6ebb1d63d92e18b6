// Stand-in for the AdMob SDK (Google Mobile Ads), an ad service that is not rebuilt here: a load
// answers later on the main thread, filling when an ad unit id is given and failing when it is blank.
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Gives code: message; the library's toString gives JSON.
        return code + ": " + message;
    }
}
