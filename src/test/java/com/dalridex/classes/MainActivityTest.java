/*
 * Robolectric tests of MainActivity: the rows its list shows, playback on tap, the reaction to a
 * ringing call, and how the banner loads, reloads and retries. setUp registers raw sound lengths
 * before any activity exists, so row durations and players have data. Network state is switched
 * through Host.setOnline before the activity starts.
 */
package com.dalridex.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Host.tellRawSoundLengths(context);
    }

    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Draining the looper after setup runs work the activity posted, such as the first banner
        // load, so assertions see it done.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private View row(MainActivity activity, int position) {
        // getChildAt counts only children the ListView has laid out, so this reaches visible rows
        // only. The three sounds here are all reachable.
        return ((ListView) activity.findViewById(R.id.sound_list)).getChildAt(position);
    }

    private ViewGroup banner(MainActivity activity) {
        return activity.findViewById(R.id.banner_container);
    }

    @Test
    public void listsEverySoundWithNameDurationAndDrawable() {
        MainActivity activity = start().get();
        String[] names = {"Sleigh Bells", "Winter Chimes", "Snowy Night"};
        // Durations come from the lengths Host reads from the WAV files. A 65-second sound prints
        // as 1:05, since 65 / 60 = 1 and 65 % 60 = 5.
        String[] durations = {"0:02", "0:05", "1:05"};
        int[] drawables = {R.drawable.widget_normal_1, R.drawable.widget_normal_2, R.drawable.widget_normal_3};
        assertEquals(3, ((ListView) activity.findViewById(R.id.sound_list)).getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) row(activity, i).findViewById(R.id.content)).getText().toString());
            assertEquals(durations[i], ((TextView) row(activity, i).findViewById(R.id.durration)).getText().toString());
            ImageView number = row(activity, i).findViewById(R.id.ringtoneItemNumberBg_Active);
            // getCreatedFromResId tells which drawable resource the number image was built from.
            // The first row uses number 1.
            assertEquals(drawables[i], shadowOf(number.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tapPlaysThatSoundAndStopsTheOneBefore() {
        MainActivity activity = start().get();
        row(activity, 0).performClick();
        MediaPlayer first = MediaPlayerClass.globalniPlayer;
        assertTrue(first.isPlaying());
        assertEquals(DataSource.toDataSource(Host.rawSoundUri(context, R.raw.sleigh_bells)),
                shadowOf(first).getDataSource());

        row(activity, 1).performClick();
        MediaPlayer second = MediaPlayerClass.globalniPlayer;
        // The second tap must create a new player and leave the first in END, the state that
        // release puts it in.
        assertNotSame(first, second);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(second.isPlaying());
        assertEquals(DataSource.toDataSource(Host.rawSoundUri(context, R.raw.winter_chimes)),
                shadowOf(second).getDataSource());
    }

    @Test
    public void ringingCallStopsThePlayer() {
        MainActivity activity = start().get();
        row(activity, 2).performClick();
        // Setting the shadow's call state notifies registered listeners, so the activity is
        // expected to halt playback at once.
        shadowOf(context.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(MediaPlayerClass.globalniPlayer.isPlaying());
    }

    @Test
    public void bannerLoadsIntoItsContainerAndReloadsWhenOpened() {
        MainActivity activity = start().get();
        assertEquals(1, banner(activity).getChildCount());
        View opened = banner(activity).getChildAt(0);
        // Clicking the loaded banner counts as opening it. After the looper drains there is again
        // exactly one child, but it is a new view.
        opened.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banner(activity).getChildCount());
        assertNotSame(opened, banner(activity).getChildAt(0));
    }

    @Test
    public void bannerRetriesEvery15SecondsUntilOnlineAndStopsOnDestroy() {
        Host.setOnline(context, false);
        ActivityController<MainActivity> controller = start();
        // Offline at start, the container stays empty. Fifteen seconds of looper time after going
        // online is enough for one retry to fill it.
        assertEquals(0, banner(controller.get()).getChildCount());
        Host.setOnline(context, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(1, banner(controller.get()).getChildCount());

        Host.setOnline(context, false);
        ActivityController<MainActivity> destroyed = start();
        // A second activity is started offline and destroyed. Thirty seconds online later its
        // container is still empty, so onDestroy must cancel pending retries.
        destroyed.pause().stop().destroy();
        Host.setOnline(context, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(0, banner(destroyed.get()).getChildCount());
    }
}
