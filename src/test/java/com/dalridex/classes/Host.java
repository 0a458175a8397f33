/*
 * Feeds Robolectric's shadows what a device would report: lengths for the raw sounds and the
 * active network state. tellRawSoundLengths reads each WAV named in R.array.file_names and
 * registers its length for that sound's resource URI. Players created afterwards then report those
 * lengths.
 */
package com.dalridex.classes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

/**
 * The host's part: what a device's decoder and network would report.
 */
final class Host {

    static void tellRawSoundLengths(Context context) throws Exception {
        for (String fileName : context.getResources().getStringArray(R.array.file_names)) {
            int rawId = context.getResources().getIdentifier(fileName, "raw", context.getPackageName());
            AudioFileFormat format = AudioSystem.getAudioFileFormat(new File("src/main/res/raw/" + fileName + ".wav"));
            // Length in ms is frames divided by frame rate, rounded. For example, 88200 frames at
            // 44100 Hz gives 2000 ms, which Utils formats as 0:02.
            int lengthMs = Math.round(format.getFrameLength() * 1000f / format.getFormat().getFrameRate());
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(rawSoundUri(context, rawId)),
                    new ShadowMediaPlayer.MediaInfo(lengthMs, 0));
        }
    }

    static String rawSoundUri(Context context, int rawId) {
        // MainActivityTest compares player data sources against this same URI form, so
        // registration and checks agree.
        return "android.resource://" + context.getPackageName() + "/" + rawId;
    }

    static void setOnline(Context context, boolean online) {
        // null means there is no active network, which Utils.isOnline reads as offline.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED)
                : null);
    }

    private Host() {
    }
}
