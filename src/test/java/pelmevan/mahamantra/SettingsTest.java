/*
 * Exercises the settings screen opened from the main screen: saving and restoring the alarm time,
 * repeat choice and ringer switch, scheduling and cancelling the alarm, the time-left toast, and
 * the activities it starts. Robolectric's shadow alarm manager, toast record and started-activity
 * queues are read to see what the screen did. Tests often write public fields such as alarmHour
 * straight before a click, skipping the time picker. The last test follows the scheduled pending
 * intent through the alarm receiver to a main screen that is chanting.
 */
package pelmevan.mahamantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance per test, so these are fetched fresh for each one.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = (MainActivity) AppStart.launch(new Intent());
    }

    /** Settings as the main screen's settings button opens it. */
    private settings open() {
        main.findViewById(R.id.settings_button).performClick();
        // Settings is started for a result, so the intent is taken from the for-result queue and
        // used to build the screen.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(settings.class, intent).setup().get();
    }

    /** The next time after now that the clock shows hour:minute. */
    private static long next(int hour, int minute) {
        Calendar now = Calendar.getInstance();
        Calendar at = (Calendar) now.clone();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        if (!at.after(now)) {
            at.add(Calendar.DAY_OF_MONTH, 1);
        }
        return at.getTimeInMillis();
    }

    private static void assertAround(long expected, long actual) {
        // One second of slack covers the kept milliseconds and the moment between scheduling and
        // this computation.
        assertTrue(expected + " vs " + actual, Math.abs(expected - actual) < 1000);
    }

    @Test
    public void reopenedSettingsShowWhatBackSaved() {
        settings s = open();
        s.alarmHour = 7;
        s.alarmMinute = 5;
        s.dailyRadio.performClick();
        s.ringtoneSwitch.setChecked(false);
        s.findViewById(R.id.back).performClick();
        // The second screen has nothing to go on but what back saved, so this checks the stored
        // preferences.
        settings again = open();
        assertEquals("07:05", again.alarmTimeText.getText().toString());
        assertTrue(again.dailyRadio.isChecked());
        assertFalse(again.oneTimeRadio.isChecked());
        assertFalse(again.ringtoneSwitch.isChecked());
    }

    @Test
    public void alarmSwitchSchedulesOnceAndCancelsInALaterVisit() {
        settings s = open();
        s.alarmSwitch.performClick();
        // Peeking leaves the alarm in the shadow's list, so the null check below passes only if
        // the second visit's switch really cancels it; interval 0 marks a one-time alarm.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(0, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        s.findViewById(R.id.back).performClick();
        settings again = open();
        again.alarmSwitch.performClick();
        assertNull(alarms.getNextScheduledAlarm());
        assertEquals("Alarm disabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alarmGoesToTheNextMatchingTimeOnEitherSideOfNow() {
        settings s = open();
        // 90 minutes ahead lands today, 90 behind lands tomorrow, both as next computes; switching
        // off at the end of each round leaves no alarm for the next.
        for (int minutes : new int[] {90, -90}) {
            Calendar at = Calendar.getInstance();
            at.add(Calendar.MINUTE, minutes);
            s.alarmHour = at.get(Calendar.HOUR_OF_DAY);
            s.alarmMinute = at.get(Calendar.MINUTE);
            s.alarmSwitch.performClick();
            assertAround(next(s.alarmHour, s.alarmMinute), alarms.getNextScheduledAlarm().getTriggerAtMs());
            s.alarmSwitch.performClick();
        }
    }

    @Test
    public void pickedTimeIsShownAndRescheduled() {
        settings s = open();
        s.alarmSwitch.performClick();
        // The alarm is already on, so confirming a new time in the picker must replace the
        // scheduled trigger, not just the text.
        s.alarmTimeText.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals("Set Alarm Time", ((TextView) shadowOf(picker).getCustomTitleView()).getText().toString());
        picker.updateTime(21, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("21:45", s.alarmTimeText.getText().toString());
        assertAround(next(21, 45), alarms.getNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void dailyChoiceRepeatsTheAlarmEveryDay() {
        settings s = open();
        s.dailyRadio.performClick();
        s.alarmSwitch.performClick();
        // With daily chosen the alarm repeats at the platform's one-day interval instead of 0.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.getNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void ringtoneSwitchSetsTheRingerModeOrAsksForAccess() {
        settings s = open();
        AudioManager audio = (AudioManager) s.getSystemService(Context.AUDIO_SERVICE);
        // From its starting state, off sets vibrate and on sets normal.
        s.ringtoneSwitch.performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        s.ringtoneSwitch.performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        ((NotificationManager) s.getSystemService(Context.NOTIFICATION_SERVICE)).setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE);
        // With do-not-disturb blocking everything, the press opens the policy-access settings
        // instead; the switch ends checked and the ringer mode stays normal.
        s.ringtoneSwitch.performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(s).getNextStartedActivity().getAction());
        assertTrue(s.ringtoneSwitch.isChecked());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    @Test
    public void checkForUpdateOpensTheStorePage() {
        settings s = open();
        s.findViewById(R.id.check_update).performClick();
        // The store page is addressed by this app's package name.
        assertEquals("market://details?id=pelmevan.mahamantra", shadowOf(s).getNextStartedActivity().getDataString());
    }

    @Test
    public void backSavesAndReturnsToTheMainScreen() {
        settings s = open();
        s.findViewById(R.id.back).performClick();
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // Back finishes with RESULT_OK, key4 true in the result, a started main screen and
        // alarmstate written to preferences.
        assertTrue(shadowOf(s).getResultIntent().getBooleanExtra("key4", false));
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.preferences.contains("alarmstate"));
    }

    @Test
    public void timeLeftIsShownWhenSettingsClosesWithTheAlarmOn() {
        // Each row is alarm hour, alarm minute, current hour, current minute and expected minutes;
        // 05:10 against 05:40 wraps to 23 h 30 min, and 06:00 against 22:00 gives 8 h.
        int[][] cases = {{6, 10, 5, 40, 30}, {5, 40, 5, 10, 30}, {5, 10, 5, 40, 23 * 60 + 30}, {6, 0, 22, 0, 8 * 60}};
        for (int[] c : cases) {
            // Built without the main screen's intent, and the current time fields are overwritten
            // so the toast does not depend on the real clock.
            settings s = Robolectric.buildActivity(settings.class).setup().get();
            s.alarmSwitch.setChecked(true);
            s.alarmHour = c[0];
            s.alarmMinute = c[1];
            s.currentHour = c[2];
            s.currentMinute = c[3];
            s.findViewById(R.id.back).performClick();
            assertEquals("Alarm in " + c[4] / 60 + " h " + c[4] % 60 + " min", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void saveStoresAndStaysAndTestAlarmGoesOffNow() {
        settings s = open();
        s.dailyRadio.performClick();
        // Save writes preferences but, unlike back, leaves the screen open.
        s.findViewById(R.id.save).performClick();
        assertFalse(s.isFinishing());
        assertTrue(s.preferences.getBoolean("alarmdaily_1", false));

        s.findViewById(R.id.test_alarm).performClick();
        // The test alarm's work is posted to the main looper, so the start only appears after
        // idling it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void alarmGoingOffOpensTheMainScreenChanting() throws Exception {
        settings s = open();
        s.alarmSwitch.performClick();
        // Firing the pending intent runs the alarm receiver, which must start the main screen with
        // FLAG_ACTIVITY_NEW_TASK because it starts from outside an activity, and passes
        // AppStartByAlarm as 1 so the screen starts playing.
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(1, started.getIntExtra("AppStartByAlarm", 0));
        MainActivity byAlarm = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertEquals(1, byAlarm.appStartByAlarm);
        assertTrue(byAlarm.mediaPlayer.isPlaying());
    }
}
