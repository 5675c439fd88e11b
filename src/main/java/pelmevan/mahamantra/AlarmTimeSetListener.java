/*
 * Handles the time picked in a time picker on the settings screen and keeps all of its state on
 * the shared settings object. The hour and minute are stored first. If the alarm switch is on, a
 * toast confirms the time, the next moment that time occurs is worked out, and a wake-up broadcast
 * to AlarmReceiver is scheduled once or every day, depending on which radio button is checked. If
 * the switch is off, cancelAlarm on settings is called instead.
 */
package pelmevan.mahamantra;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.Calendar;

class AlarmTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final settings settings;

    AlarmTimeSetListener(settings settings) {
        this.settings = settings;
    }

    @Override
    public void onTimeSet (TimePicker view, int hour, int minute) {

        // The time is stored before the switch check, so it is kept on settings even when the
        // alarm is off.
        settings.alarmHour = hour;
        settings.alarmMinute = minute;
        if(settings.alarmSwitch.isChecked()) {
            settings.updateAlarmTime();
            Toast toast = Toast.makeText(settings.getApplicationContext(), "Alarm Enabled @ " + settings.alarmTimeText.getText(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, -100);
            toast.show();
            //Calculate target time
            Calendar mCalendar = Calendar.getInstance();
            settings.currentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            settings.currentMinute = mCalendar.get(Calendar.MINUTE);
            settings.updateAlarmTime();
            // Create a new calendar set to the current date and time
            Calendar mCurrentTime = Calendar.getInstance();

            // A past hour is moved to tomorrow by setting HOUR_OF_DAY above 23, which the lenient
            // default Calendar rolls into the next day. For example, at 14:30 an alarm of 9:15
            // gives hour 33, which is 09:15 tomorrow. An alarm of 14:45 stays today. An alarm of
            // 14:30 itself falls into the <= 0 case and goes to tomorrow.
            if ( settings.alarmHour - settings.currentHour < 0 ) {
                mCurrentTime.set(Calendar.HOUR_OF_DAY, settings.alarmHour + 24);
            }
            if ( settings.alarmHour - settings.currentHour == 0 && settings.alarmMinute - settings.currentMinute <= 0 ) {
                mCurrentTime.set(Calendar.HOUR_OF_DAY, settings.alarmHour + 24);
            }
            if ( settings.alarmHour - settings.currentHour == 0 && settings.alarmMinute - settings.currentMinute > 0 ) {
                mCurrentTime.set(Calendar.HOUR_OF_DAY, settings.alarmHour);
            }
            if ( settings.alarmHour - settings.currentHour > 0 ) {
                mCurrentTime.set(Calendar.HOUR_OF_DAY, settings.alarmHour);
            }

            mCurrentTime.set(Calendar.MINUTE, settings.alarmMinute);
            mCurrentTime.set(Calendar.SECOND, 0);
            // With the fixed request code and FLAG_UPDATE_CURRENT, each pick yields a
            // PendingIntent that matches the previous one. That is why the cancel calls below
            // remove an earlier alarm before the new one is set.
            Intent myIntent = new Intent(settings, AlarmReceiver.class);
            myIntent.putExtra(
                    "alarm_message", "O'Doyle Rules!");
            // Get the alarm manager service
            settings.alarmIntent = PendingIntent.getBroadcast(settings.getBaseContext(), 19000, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // If neither radio button is checked, nothing is scheduled, even though the toast has
            // already been shown.
            settings.alarmManager = (AlarmManager) settings.getSystemService(Context.ALARM_SERVICE);
            // Check if a single alarm is chosen
            if(settings.oneTimeRadio.isChecked()) {
                if (settings.alarmManager != null) {
                    settings.alarmManager.cancel(settings.alarmIntent);
                }
                // Set the alarm
                settings.alarmManager.set(AlarmManager.RTC_WAKEUP, mCurrentTime.getTimeInMillis(), settings.alarmIntent);

            }
            //Check if repeat is checked
            if(settings.dailyRadio.isChecked()) {
                if (settings.alarmManager != null) {
                    settings.alarmManager.cancel(settings.alarmIntent);
                }
                // Repeat the alarm once a day
                settings.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, mCurrentTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, settings.alarmIntent);
            }
        }
        // This runs for both switch states. With the switch off, the picked time stays stored but
        // the alarm is cancelled.
        settings.updateAlarmTime();
        if(!settings.alarmSwitch.isChecked()){
            settings.cancelAlarm();
        }
    }
}
