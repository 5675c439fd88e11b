/*
 * Loops playback. When the track ends it rewinds to the start, plays again, and increments
 * MainActivity's loopCount.
 */
package pelmevan.mahamantra;

import android.media.MediaPlayer;

class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

    MusicCompletionListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.seekTo(0);
        mp.start();
        this.activity.loopCount++;
    }
}
