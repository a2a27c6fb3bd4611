/*
 * Pauses playback when a call rings or goes off hook, and resumes it when the phone returns to
 * idle, based on the stored play state and the shared preference flag "call_phone_state". A new
 * call clears the flag, and the first idle report afterwards sets it again. As a result, only one
 * resume happens per call. PhoneStateReceiver also clears the same flag on outgoing calls.
 */
package com.ixsavel.radio.receiver;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.ixsavel.radio.core.AppPreferences;
import com.ixsavel.radio.data.DebugLog;
import com.ixsavel.radio.play.AudioServiceController;

/**
 * <li>Listen phone call state.</li>
 *
 */

class CallStateListener extends PhoneStateListener {
    final PhoneStateReceiver phoneStateReceiver;

    /**
     * Captured at construction and may be null; in that case call changes never pause or resume
     * anything.
     */
    private final AudioServiceController audioController;

    CallStateListener(PhoneStateReceiver phoneStateReceiver, AudioServiceController instance) {
        this.phoneStateReceiver = phoneStateReceiver;
        audioController = instance;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);

        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                // this is call terminate broadcast
                DebugLog.logInfo("TTFM/PhoneStateReceiver TelephonyManager.CALL_STATE_IDLE");
                if (AppPreferences.isCurPlayState()) {
                    DebugLog.logInfo("TTFM/PhoneStateReceiver TelephonyManager.CALL_STATE_IDLE " + AppPreferences.isCurPlayState());
                    DebugLog.logInfo("TTFM/PhoneStateReceiver TelephonyManager.CALL_STATE_IDLE " + (audioController != null && audioController.isPlaying()));
                    // Resume only if the app was playing before, the player is not playing now,
                    // and no idle report has handled this call yet.
                    if (audioController != null && !audioController.isPlaying() && !AppPreferences.getFlag("call_phone_state")) {
                        DebugLog.logInfo("TTFM/PhoneStateReceiver TelephonyManager.CALL_STATE_IDLE play");
                        if (!audioController.isPlaying()) {
                            audioController.play();
                        }
                    }
                    // The flag is set after the check so that repeated idle reports skip the
                    // resume until a new call clears the flag again.
                    AppPreferences.setFlag("call_phone_state", true);
                }
                break;
            // There is no break here, so off-hook falls through to the ringing case and both clear
            // the flag and pause.
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // this is call establish broadcast

            case TelephonyManager.CALL_STATE_RINGING:
                // this is incoming call broadcast
                DebugLog.logInfo("TTFM/PhoneStateReceiver TelephonyManager.CALL_STATE_OFFHOOK | CALL_STATE_RINGING");
                AppPreferences.setFlag("call_phone_state", false);
                if (audioController != null && audioController.isPlaying()) {
                    audioController.pause();
                }
                break;
        }
    }
}
