package pelmevan.mahamantra;

import android.media.MediaPlayer;

/**
 * Watches the chant from its own thread: after each pass of the audio (MusicCompletionListener
 * counts them in loopCount) it hands PlaybackFinishedTask to the main thread. It ends when the
 * player it started with is gone.
 */
class ActivityHolder extends Thread {
    final MainActivity activity;
    private final MediaPlayer player;
    private int seen;

    // The player and count are taken here, on the main thread, before the thread starts.
    ActivityHolder(MainActivity activity) {
        this.activity = activity;
        player = activity.mediaPlayer;
        seen = activity.loopCount;
    }

    @Override
    public void run() {
        while (activity.mediaPlayer == player) {
            if (activity.loopCount > seen) {
                seen = activity.loopCount;
                activity.runOnUiThread(new PlaybackFinishedTask(this));
            }
            try {
                sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
