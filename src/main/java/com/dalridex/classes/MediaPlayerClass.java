package com.dalridex.classes;

import android.media.MediaPlayer;

/**
 * Holds the one player the whole app plays through, so a new sound or a ringing call can stop
 * the one before.
 */
public class MediaPlayerClass {
    public static MediaPlayer globalniPlayer;
}
