package com.ixsavel.radio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.ixsavel.radio.core.AppPreferences;
import com.ixsavel.radio.data.DebugLog;
import com.ixsavel.radio.play.AudioServiceController;

public class PhoneStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AudioServiceController instance = AudioServiceController.getInstance();
        // Outgoing call: clear the flag so CallStateListener resumes playback at CALL_STATE_IDLE,
        // then pause now.
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            // the phone is outgoing call
            DebugLog.logInfo("TTFM/PhoneStateReceiver ACTION_NEW_OUTGOING_CALL");
            AppPreferences.setFlag("call_phone_state", false);
            if (instance != null && instance.isPlaying()) {
                instance.pause();
            }
        } else {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Every other broadcast registers a new CallStateListener, one per broadcast
                // received.
                tm.listen(new CallStateListener(this,instance), PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }
}
