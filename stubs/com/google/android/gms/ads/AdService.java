// Stand-in for the Google Mobile Ads service, which is not served here: what its answers share.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

final class AdService {
    /** Answers come later on the main looper, never inside the load call. */
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    static boolean isOnline(Context context) {
        NetworkInfo networkInfo = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private AdService() {
    }
}
