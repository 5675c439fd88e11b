/*
 * Runnable that refreshes MainActivity's playback views, shows the playback info panel, and then
 * checks whether currentRound has passed totalRounds. Only in that case does it hand an event to
 * the tracker, release and null the media player, and return the screen and state to defaults:
 * lyric texts and colours, option buttons, round and loop counters, flags, and the play toggle.
 * The activity is reached through the holder on every access.
 */
package pelmevan.mahamantra;

import android.graphics.Color;
import android.view.View;

class PlaybackFinishedTask implements Runnable {
    final ActivityHolder holder;

    PlaybackFinishedTask(ActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.activity.updatePlaybackViews();
        this.holder.activity.playbackInfoLayout.setVisibility(View.VISIBLE);
        this.holder.activity.playbackInfoText.setVisibility(View.VISIBLE);
        // All requested rounds are done: reset the player and the screen
        if (this.holder.activity.currentRound > this.holder.activity.totalRounds) {
            this.holder.activity.onRoundsFinished();
            com.google.android.gms.analytics.j tracker = this.holder.activity.tracker;
            com.google.android.gms.analytics.e eventBuilder = new com.google.android.gms.analytics.e();
            eventBuilder.b("Main");
            eventBuilder.a("music");
            eventBuilder.c("finished");
            tracker.a(eventBuilder.a());
            // The released player is not used again. The field is set to null further down, which
            // is the state CallStateListener checks before resuming.
            this.holder.activity.mediaPlayer.release();
            this.holder.activity.playerResetFlag = 1;
            this.holder.activity.textLine1.setText(R.string.t1);
            this.holder.activity.textLine2.setText(R.string.t2);
            this.holder.activity.headerLine1.setText(R.string.th1);
            this.holder.activity.headerLine2.setText(R.string.th2);
            this.holder.activity.loopCount = 1;
            this.holder.activity.elapsedCount = 0;
            // Options 1 to 3 are re-enabled and unstruck. Option 1 gets the selected colour and
            // options 2 to 4 the default colour; option 4 is only recoloured.
            this.holder.activity.optionButton1.setEnabled(true);
            this.holder.activity.optionButton2.setEnabled(true);
            this.holder.activity.optionButton3.setEnabled(true);
            this.holder.activity.optionButton1.setTextColor(this.holder.activity.selectedOptionColor);
            this.holder.activity.optionButton2.setTextColor(this.holder.activity.defaultOptionColor);
            this.holder.activity.optionButton3.setTextColor(this.holder.activity.defaultOptionColor);
            this.holder.activity.optionButton4.setTextColor(this.holder.activity.defaultOptionColor);
            this.holder.activity.optionButton1.getPaint().setStrikeThruText(false);
            this.holder.activity.optionButton2.getPaint().setStrikeThruText(false);
            this.holder.activity.optionButton3.getPaint().setStrikeThruText(false);
            // Color.parseColor throws IllegalArgumentException if lyricsColor is not a parsable
            // colour string.
            this.holder.activity.textLine1.setTextColor(Color.parseColor(this.holder.activity.lyricsColor));
            this.holder.activity.headerLine1.setTextColor(Color.parseColor(this.holder.activity.lyricsColor));
            this.holder.activity.textLine2.setTextColor(Color.parseColor(this.holder.activity.lyricsColor));
            this.holder.activity.headerLine2.setTextColor(Color.parseColor(this.holder.activity.lyricsColor));
            // The round count and selection fall back to their stored defaults, so the next
            // session starts from them.
            this.holder.activity.totalRounds = this.holder.activity.defaultTotalRounds;
            this.holder.activity.currentSelection = this.holder.activity.defaultSelection;
            this.holder.activity.mediaPlayer = null;
            this.holder.activity.playbackInfoLayout.setVisibility(View.GONE);
            this.holder.activity.playbackInfoText.setVisibility(View.GONE);
            this.holder.activity.playFlag = 1;
            this.holder.activity.currentRound = 1;
            this.holder.activity.restartFlag = 1;
            this.holder.activity.playToggleButton.setBackgroundResource(R.drawable.play);
            this.holder.activity.playLabel.setText("Play");
            // Unchecking keeps the toggle in step with the player being gone, and
            // CallStateListener resumes only while the toggle is checked.
            this.holder.activity.playToggleButton.setChecked(false);
            // Runs last, after every field above has been reset.
            this.holder.activity.refreshViews();
        }

    }
}
