/*
 * Reacts to telephony call-state changes. It pauses MainActivity's shared media player when a call
 * rings or is answered, and resumes it when the line goes idle again.
 */
package pelmevan.mahamantra;

import android.media.MediaPlayer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {
    final MainActivity activity;

    CallStateListener(MainActivity owner) {
        super();
        this.activity = owner;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE: {
                // Resumes only when all three hold: playback was started at least once (the static
                // playStartCount is above zero), the toggle is still checked, and a player exists.
                // A user who paused before the call therefore stays paused.
                if (MainActivity.playStartCount > 0 && this.activity.playToggleButton.isChecked() && this.activity.mediaPlayer != null) {
                    this.activity.mediaPlayer.start();
                }

                return;
            }

            case TelephonyManager.CALL_STATE_RINGING:
            case TelephonyManager.CALL_STATE_OFFHOOK: {
                // Ringing and an active call both fall through to this branch, but pause is called
                // only on a player that exists and is currently playing.
                MediaPlayer player = this.activity.mediaPlayer;
                if (player != null && player.isPlaying()) {
                    this.activity.mediaPlayer.pause();
                }

                return;
            }

            default: {
                return;
            }
        }
    }
}
