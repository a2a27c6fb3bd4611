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
    // One listener for the process, since each broadcast comes to a new receiver.
    private static CallStateListener callStateListener;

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
                // Every other broadcast registers the one CallStateListener again, which replaces
                // its earlier registration.
                if (callStateListener == null) callStateListener = new CallStateListener(this, instance);
                tm.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }
}
