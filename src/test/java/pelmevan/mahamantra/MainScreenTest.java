/*
 * Drives the main screen under Robolectric: each test gets a fresh MainActivity from the launcher
 * intent and checks it through its package-private fields and the shadows of its views, player,
 * services and toasts. Main-thread time moves only when idle or waitFor advances the looper. The
 * end of each audio pass is simulated by calling the player's completion listener, and the work
 * that follows from ActivityHolder's own thread is awaited in real time.
 */
package pelmevan.mahamantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // A new activity for each test, started with no extras, so play is not pressed at start.
        main = (MainActivity) AppStart.launch(new Intent());
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** ActivityHolder's thread hands its work to the main thread; wait until it has. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 tries of 20 ms, about 2 s of real time; the sleep gives ActivityHolder's 100
        // ms poll a chance to post, and idle runs what it posted.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition is still false after the last try.
        assertTrue(condition.getAsBoolean());
    }

    private void passes(int count) {
        for (int i = 0; i < count; i++) {
            // Calls the completion listener directly, with no real playback in between.
            shadowOf(main.mediaPlayer).invokeCompletionListener();
        }
    }

    private String startedService() {
        // Takes the next entry from the shadow's queue of started services, so each call returns a
        // different one.
        return shadowOf(main).getNextStartedService().getComponent().getClassName();
    }

    @Test
    public void startShowsTheLyricsAndSlidesInTheIcons() {
        assertEquals(main.getString(R.string.th1), main.headerLine1.getText().toString());
        assertEquals(main.getString(R.string.t1), main.textLine1.getText().toString());
        assertEquals(main.getString(R.string.th2), main.headerLine2.getText().toString());
        assertEquals(main.getString(R.string.t2), main.textLine2.getText().toString());
        // Checks that the colour from lyricsColor was applied.
        assertEquals(Color.parseColor(main.lyricsColor), main.textLine2.getCurrentTextColor());
        assertEquals(View.VISIBLE, main.leftBellIcon.getVisibility());
        assertEquals(View.VISIBLE, main.flowerIcon.getVisibility());
        assertEquals(View.VISIBLE, main.revealView.getVisibility());
    }

    @Test
    public void countChoiceSetsCountAndTarget() {
        // The third count sets both the count and its target to 54 and takes the selected colour
        // away from the first count.
        main.thirdCountText.performClick();
        assertEquals(54, main.selectedCount);
        assertEquals(54, main.selectedCountTarget);
        assertEquals(main.selectedColor, main.thirdCountText.getCurrentTextColor());
        assertEquals(main.defaultColor, main.firstCountText.getCurrentTextColor());
    }

    @Test
    public void slideshowCyclesThroughTheChosenNumberOfPictures() {
        Set<Integer> shown = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            // Each step is one switch delay; ten steps in ten-picture mode show ten different
            // pictures.
            idle(main.imageSwitchDelay);
            shown.add(shadowOf(main.imageView.getBackground()).getCreatedFromResId());
        }
        assertEquals(10, shown.size());
        // Stops at picture index 8, outside the five-picture range, before switching mode.
        while (main.imageIndex != 8) {
            idle(main.imageSwitchDelay);
        }
        main.fiveImageOption.performClick();
        shown.clear();
        for (int i = 0; i < 11; i++) {
            idle(main.imageSwitchDelay);
            shown.add(main.imageIndex);
        }
        // After the switch, eleven steps show only indexes 0 to 4, so the index at 8 is brought
        // back into range.
        assertEquals(Set.of(0, 1, 2, 3, 4), shown);
        main.firstSwitchOption.performClick();
        // Two delays, so a switch happens in one-picture mode before the first picture is checked.
        idle(2 * main.imageSwitchDelay);
        assertEquals(R.drawable.picture1, shadowOf(main.imageView.getBackground()).getCreatedFromResId());
        assertEquals(main.selectedColor, main.firstSwitchOption.getCurrentTextColor());
        assertEquals(main.defaultColor, main.fiveImageOption.getCurrentTextColor());
    }

    @Test
    public void chantCountsPassesIntoRoundsAndResetsWhenDone() throws Exception {
        // Option 2 means ROUND_OPTIONS[1]: 4 rounds of the starting count, 16.
        main.optionButton2.performClick();
        assertEquals(4, main.totalRounds);
        int starts = MainActivity.playStartCount;
        main.playToggleButton.performClick();
        assertTrue(main.mediaPlayer.isPlaying());
        assertEquals(starts + 1, MainActivity.playStartCount);
        // Pressing play starts the foreground service.
        assertEquals(myforegroundservice.class.getName(), startedService());
        assertFalse(main.optionButton3.isEnabled());
        assertTrue(main.optionButton4.isEnabled());

        // 17 passes make loopCount 18, so the round is 17 / 16 + 1 = 2 with 17 % 16 = 1 counted.
        passes(17);
        waitFor(() -> "Round 2 of 4, 1 of 16".equals(main.playbackInfoText.getText().toString()));
        assertEquals(View.VISIBLE, main.playbackInfoLayout.getVisibility());
        // 47 more make 64 = 4 rounds of 16, which ends the chant: the player is gone and the
        // screen goes back to one round and option 1.
        passes(47);
        waitFor(() -> main.mediaPlayer == null);
        assertFalse(main.playToggleButton.isChecked());
        assertEquals("Play", main.playLabel.getText().toString());
        assertEquals(View.GONE, main.playbackInfoLayout.getVisibility());
        assertEquals(1, main.totalRounds);
        assertTrue(main.optionButton3.isEnabled());
        assertEquals(main.selectedOptionColor, main.optionButton1.getCurrentTextColor());
        assertEquals(myforegroundservice.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void foregroundServiceShowsTheChantNotification() {
        main.playToggleButton.performClick();
        // The service is built from the exact intent the activity started it with.
        ServiceController<myforegroundservice> service = Robolectric.buildService(myforegroundservice.class, shadowOf(main).getNextStartedService());
        // Flags 0 and start id 1; the notification posted for the foreground is read back.
        Notification shown = shadowOf(service.create().startCommand(0, 1).get()).getLastForegroundNotification();
        assertEquals(main.getString(R.string.notification_text), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(R.drawable.ic_stat_name, shown.getSmallIcon().getResId());
        service.destroy();
        // Destroying the service takes it out of the foreground.
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    @Test
    public void toggleAgainPausesAndResumesTheChant() {
        main.playToggleButton.performClick();
        MediaPlayer player = main.mediaPlayer;
        // The second press pauses and stops the service; the third resumes the same player rather
        // than making a new one.
        main.playToggleButton.performClick();
        assertFalse(player.isPlaying());
        assertEquals("Play", main.playLabel.getText().toString());
        assertEquals(myforegroundservice.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
        main.playToggleButton.performClick();
        assertTrue(player.isPlaying());
        assertEquals(player, main.mediaPlayer);
    }

    @Test
    public void callPausesTheChantAndItsEndResumesIt() {
        main.playToggleButton.performClick();
        TelephonyManager phone = (TelephonyManager) main.getSystemService(Activity.TELEPHONY_SERVICE);
        // A ringing call pauses the chant; idle(10) lets the call-state callback run on the main
        // looper.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle(10);
        assertFalse(main.mediaPlayer.isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        idle(10);
        assertTrue(main.mediaPlayer.isPlaying());
    }

    /** How far a flower has moved down once its animation has run. */
    private float endY(int flower) {
        Animation animation = main.flowerAnimations[flower];
        // Sizes of 1 and a start time of 0 make the transformation at the animation's duration its
        // final state.
        animation.initialize(1, 1, 1, 1);
        animation.setStartTime(0);
        Transformation moved = new Transformation();
        animation.getTransformation(animation.getDuration(), moved);
        float[] values = new float[9];
        moved.getMatrix().getValues(values);
        // The Y translation of the final matrix.
        return values[Matrix.MTRANS_Y];
    }

    @Test
    public void flowerIconShowsAndHidesTheFlowerShower() {
        // A large screen's flower area: 1300 by 2000 pixels free for the flowers.
        main.flowerArea.layout(0, 0, 1300 + (int) main.flowerButtonWidth, 2000 + (int) main.flowerButtonHeight);
        // The first click starts the shower.
        main.flowerIcon.performClick();
        assertNotNull(main.flowerButtons[0].getAnimation());
        // The edges end at the top; flower 24 ends near the bottom: 2000 - 2000*26*26*4/1300² = 1997.
        assertEquals(0, endY(0), 0.5);
        assertEquals(0, endY(50), 0.5);
        assertEquals(1997, endY(24), 0.5);
        // Flower 16 is animated while slot 17 of flowerAnimations stays empty.
        assertNotNull(main.flowerButtons[16].getAnimation());
        assertNull(main.flowerAnimations[17]);
        // The second click clears the flowers' animations.
        main.flowerIcon.performClick();
        assertNull(main.flowerButtons[0].getAnimation());
    }

    @Test
    public void settingsOpensWithItsExtrasAndTheResultComesBack() {
        main.findViewById(R.id.settings_button).performClick();
        // Settings is started for a result with request code 0, the code that onActivityResult
        // checks.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(settings.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(0, started.requestCode);
        assertEquals(MainActivity.appUseCounter, started.intent.getIntExtra("app_use_counter_string", -1));
        // A RESULT_OK carrying key4 true is what makes onActivityResult show the toast.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("key4", true));
        assertEquals("Settings saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitStopsTheChantAndClosesTheApp() {
        main.playToggleButton.performClick();
        main.findViewById(R.id.exit_button).performClick();
        // exitApp releases the player and nulls the field.
        assertNull(main.mediaPlayer);
        assertEquals(myforegroundservice.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void lyricsButtonOpensTheEnglishLyrics() {
        main.findViewById(R.id.lyrics_button).performClick();
        assertEquals(englishlyrics.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void prashnavaliButtonOpensPrashnavali() {
        main.findViewById(R.id.prashnavali_button).performClick();
        assertEquals(Prashnavali.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
