// Stand-in for the Google Mobile Ads service, which is not served here: only what the app calls.
package com.google.android.gms.ads;

public final class LoadAdError {
    /** The code that the service gives when no network is active. */
    static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final int code;

    LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
