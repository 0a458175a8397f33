/*
 * Stops the shared media player when a call starts ringing, so playback does not play over the
 * ringtone; off-hook, idle and other states are left alone.
 */
package com.dalridex.classes;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class CallStateListener extends PhoneStateListener {

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                // phone ringing...
                if (MediaPlayerClass.globalniPlayer != null)
                   MediaPlayerClass.globalniPlayer.stop();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // 1+ lines connected or dialing
                break;

            case TelephonyManager.CALL_STATE_IDLE:

                break;

            default:
                break;
        }
    }
}
