package com.helper.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenredex.EntryData;

import java.util.Locale;

public class Utils {

    /**
     * Name of the numbered drawable a list row shows, counted from 1.
     */
    public static String VratiImeWidgeta(int broj) {
        return EntryData.widgetName + broj;
    }

    public static String VratiImeWidgeta_press(int broj) {
        return EntryData.widgetName_pressed + broj;
    }

    /**
     * Length of a raw sound as m:ss, as the device's decoder reports it.
     */
    public static String ReturnMp3Durration(Context context, int rawId) {
        MediaPlayer mediaPlayer = MediaPlayer.create(context, rawId);
        int durationMs = mediaPlayer.getDuration();
        mediaPlayer.release();
        int seconds = durationMs / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * True when there is an active, connected network.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
