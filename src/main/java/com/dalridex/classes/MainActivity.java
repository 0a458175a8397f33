/*
 * Launcher screen that fills a ListView from WidgetListAdapter, plays the tapped row's raw sound,
 * shows a banner through BannerHelper and listens for call-state changes. All playback goes
 * through the static player in MediaPlayerClass. Each tap first stops and releases whatever was
 * playing. onDestroy reverses the setup: it unregisters the call listener, destroys the banner and
 * releases the player.
 */
package com.dalridex.classes;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.adapters.RingtoneItem;
import com.helper.banner.BannerHelper;
import com.helper.widget.WidgetListAdapter;

/**
 * The launcher screen: the list of sounds, played one at a time on tap, and a banner under it.
 */
public class MainActivity extends Activity implements WidgetListAdapter.WidgetListAdapterInterafce {

    private CallStateListener callStateListener;
    private BannerHelper bannerHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        WidgetListAdapter widgetListAdapter = new WidgetListAdapter(this);
        // The activity registers itself, so each tap arrives in WidgetListItemClicked with that
        // row's RingtoneItem.
        widgetListAdapter.setWidgetListAdapterInterafce(this);
        ((ListView) findViewById(R.id.sound_list)).setAdapter(widgetListAdapter);

        bannerHelper = new BannerHelper(this, findViewById(R.id.banner_container));

        callStateListener = new CallStateListener();
        // The tests expect a ringing call to halt the shared player through this listener.
        telephonyManager().listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void WidgetListItemClicked(RingtoneItem ringtoneItem) {
        releasePlayer();
        // MediaPlayer.create returns an already prepared player for the raw resource, so start can
        // follow directly.
        MediaPlayerClass.globalniPlayer = MediaPlayer.create(this, ringtoneItem.getSoundFileR_ID());
        MediaPlayerClass.globalniPlayer.start();
    }

    @Override
    protected void onDestroy() {
        telephonyManager().listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        bannerHelper.onDestroy();
        releasePlayer();
        super.onDestroy();
    }

    private TelephonyManager telephonyManager() {
        return (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    }

    private void releasePlayer() {
        if (MediaPlayerClass.globalniPlayer != null) {
            MediaPlayerClass.globalniPlayer.stop();
            MediaPlayerClass.globalniPlayer.release();
            // Clearing the static field lets the next call skip a player that is already released.
            MediaPlayerClass.globalniPlayer = null;
        }
    }
}
