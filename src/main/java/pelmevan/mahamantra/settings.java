/*
 * Loads the saved alarm time, switches and radio choices from the private "settings" preferences
 * into the views, then hands each control to its own listener, which calls back into the helper
 * methods here. The alarm is a broadcast to AlarmReceiver through alarmIntent, request code 19000;
 * cancelAlarm drops it, and handleButtonClick sends the same broadcast at once. applySettings
 * writes the views back under the same keys that onCreate reads. The ringer helpers change the
 * phone's ringer mode through AudioManager.
 */
package pelmevan.mahamantra;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * The settings screen: an alarm that opens the app and starts the chant, once or daily, the phone's
 * ringer mode, the update check, and saving what it shows.
 */
public class settings extends Activity {
    /**
     * Static, and set to the newest settings screen on every onCreate, so code holding only this
     * class can reach a Context.
     */
    static Context context;
    com.google.android.gms.analytics.j tracker;
    /**
     * alarmHour and alarmMinute are the time shown and saved; currentHour and currentMinute are
     * read once, when the screen opens.
     */
    int alarmHour, alarmMinute, currentHour, currentMinute, hoursUntilAlarm, minutesUntilAlarm;
    Switch alarmSwitch, ringtoneSwitch;
    TextView alarmTimeText;
    RadioButton oneTimeRadio, dailyRadio;
    PendingIntent alarmIntent;
    AlarmManager alarmManager;
    NotificationManager notificationManager;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        context = this;
        tracker = new com.google.android.gms.analytics.j();
        Intent intent = getIntent();
        // Each extra reads as 0 when the caller did not put it.
        Log.d("settings", "opened: key101=" + intent.getIntExtra("key101", 0) + " key102=" + intent.getIntExtra("key102", 0)
                + " key103=" + intent.getIntExtra("key103", 0) + " uses=" + intent.getIntExtra("app_use_counter_string", 0)
                + " by alarm=" + intent.getIntExtra("AppStartByAlarm", 0));
        alarmSwitch = findViewById(R.id.alarm_switch);
        alarmTimeText = findViewById(R.id.alarm_time);
        oneTimeRadio = findViewById(R.id.alarm_one_time);
        dailyRadio = findViewById(R.id.alarm_daily);
        ringtoneSwitch = findViewById(R.id.ringtone_switch);
        preferences = getSharedPreferences("settings", MODE_PRIVATE);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Made here with the alarm listeners' request code, so an alarm saved earlier can be
        // cancelled too.
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmIntent = PendingIntent.getBroadcast(getBaseContext(), 19000, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar now = Calendar.getInstance();
        currentHour = now.get(Calendar.HOUR_OF_DAY);
        currentMinute = now.get(Calendar.MINUTE);

        // What BackClickListener and applySettings saved is shown again.
        alarmHour = preferences.getInt("username", 6);
        // With no saved values the alarm shows 06:00, the ringer switch is on and the one-time
        // choice is picked.
        alarmMinute = preferences.getInt("password", 0);
        alarmSwitch.setChecked(preferences.getBoolean("alarmstate", false));
        ringtoneSwitch.setChecked(preferences.getBoolean("Ringtonestatus", true));
        oneTimeRadio.setChecked(preferences.getBoolean("alarmonetime_1", true));
        dailyRadio.setChecked(preferences.getBoolean("alarmdaily_1", false));
        // Runs after alarmHour and alarmMinute are read, so the text shows the saved time.
        updateAlarmTime();

        alarmSwitch.setOnClickListener(new AlarmToggleClickListener(this));
        alarmTimeText.setOnClickListener(new AlarmTimePickerListener(this));
        oneTimeRadio.setOnClickListener(new AlarmOneTimeClickListener(this));
        dailyRadio.setOnClickListener(new AlarmRepeatDailyClickListener(this));
        ringtoneSwitch.setOnClickListener(new RingtoneVibratorToggleListener(this));
        findViewById(R.id.check_update).setOnClickListener(new CheckUpdateClickListener(this));
        findViewById(R.id.test_alarm).setOnClickListener(new SettingsButtonClickListener(this));
        findViewById(R.id.save).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        com.google.android.gms.ads.AdLoader.load(new SettingsAdListener(this));
    }

    void updateAlarmTime() {
        // Locale.US keeps ASCII digits; hour 6 and minute 5 show as "06:05".
        alarmTimeText.setText(String.format(Locale.US, "%02d:%02d", alarmHour, alarmMinute));
    }

    void cancelAlarm() {
        // AlarmManager cancels any alarm whose PendingIntent matches this one: the same request
        // code and the same AlarmReceiver intent.
        alarmManager.cancel(alarmIntent);
    }

    void checkForUpdate() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    /** The test button: the alarm goes off now. */
    void handleButtonClick() {
        // An explicit broadcast, so AlarmReceiver runs now without AlarmManager and opens the main
        // screen with the chant playing.
        sendBroadcast(new Intent(this, AlarmReceiver.class));
    }

    /** Stores the settings shown; the screen stays. */
    void applySettings() {
        // Nothing is scheduled or cancelled here; only the stored values change.
        SharedPreferences.Editor editor = preferences.edit();
        // The alarm hour and minute are stored under the keys "username" and "password"; readers must
        // use the same keys.
        editor.putInt("username", alarmHour);
        editor.putInt("password", alarmMinute);
        editor.putBoolean("alarmstate", alarmSwitch.isChecked());
        editor.putBoolean("Ringtonestatus", ringtoneSwitch.isChecked());
        editor.putBoolean("alarmonetime_1", oneTimeRadio.isChecked());
        editor.putBoolean("alarmdaily_1", dailyRadio.isChecked());
        // commit() writes synchronously, so the values are stored before finish().
        editor.commit();
    }

    /**
     * RINGER_MODE_NORMAL lets the phone ring; on newer Android, leaving Do Not Disturb this way
     * can need the access that requestNotificationPolicyAccess asks for, or a SecurityException is
     * thrown.
     */
    void enableRingtone() {
        ((AudioManager) getSystemService(AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
    }

    /**
     * Sets the same normal mode as enableRingtone.
     */
    void enableRingtoneLegacy() {
        ((AudioManager) getSystemService(AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
    }

    void enableVibrate() {
        ((AudioManager) getSystemService(AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
    }

    void requestNotificationPolicyAccess() {
        // Opens the system screen where the user grants Do Not Disturb access to this app.
        startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
    }
}
