/*
 * Does the same alarm handling as AlarmTimeSetListener, but every read and write goes through
 * holder.settings, so it acts on whatever settings object the holder has when the time is set. If
 * the alarm switch is on, a toast confirms the time, the next occurrence is computed and a wake-up
 * broadcast to AlarmReceiver is scheduled once or daily, according to the radio buttons. If the
 * switch is off, cancelAlarm on settings removes the alarm instead.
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

class WrappedAlarmTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final AlarmTimePickerListener holder;

    WrappedAlarmTimeSetListener(AlarmTimePickerListener holder) {
        this.holder = holder;
    }

    @Override
    public void onTimeSet (TimePicker view, int hour, int minute) {

        // The time is saved before the switch check, so the updateAlarmTime call at the end sees
        // the new time in both branches.
        holder.settings.alarmHour = hour;
        holder.settings.alarmMinute = minute;
        if(holder.settings.alarmSwitch.isChecked()) {
            holder.settings.updateAlarmTime();
            Toast toast = Toast.makeText(holder.settings.getApplicationContext(), "Alarm Enabled @ " + holder.settings.alarmTimeText.getText(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, -100);
            toast.show();
            //Calculate target time
            Calendar mCalendar = Calendar.getInstance();
            // The current hour and minute are taken from one Calendar reading and stored on
            // settings for the comparisons below.
            holder.settings.currentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            holder.settings.currentMinute = mCalendar.get(Calendar.MINUTE);
            holder.settings.updateAlarmTime();
            // Create a new calendar set to the current date and time
            Calendar mCurrentTime = Calendar.getInstance();

            // HOUR_OF_DAY values above 23 roll into the next day because Calendar is lenient by
            // default. For example, at 22:10 picking 06:00 gives 30, which is 06:00 tomorrow.
            // Picking 22:40 stays today. Picking 22:10 or 22:05 hits the <= 0 case and moves to
            // tomorrow.
            if ( holder.settings.alarmHour - holder.settings.currentHour < 0 ) {
                mCurrentTime.set(Calendar.HOUR_OF_DAY, holder.settings.alarmHour + 24);
            }
            if ( holder.settings.alarmHour - holder.settings.currentHour == 0 && holder.settings.alarmMinute - holder.settings.currentMinute <= 0 ) {
                mCurrentTime.set(Calendar.HOUR_OF_DAY, holder.settings.alarmHour + 24);
            }
            if ( holder.settings.alarmHour - holder.settings.currentHour == 0 && holder.settings.alarmMinute - holder.settings.currentMinute > 0 ) {
                mCurrentTime.set(Calendar.HOUR_OF_DAY, holder.settings.alarmHour);
            }
            if ( holder.settings.alarmHour - holder.settings.currentHour > 0 ) {
                mCurrentTime.set(Calendar.HOUR_OF_DAY, holder.settings.alarmHour);
            }

            mCurrentTime.set(Calendar.MINUTE, holder.settings.alarmMinute);
            mCurrentTime.set(Calendar.SECOND, 0);
            // With request code 19000 and FLAG_UPDATE_CURRENT, each pick yields a PendingIntent
            // that matches the earlier one. That is why the cancel calls below clear the previous
            // alarm before the new one is set.
            Intent myIntent = new Intent(holder.settings, AlarmReceiver.class);
            myIntent.putExtra(
                    "alarm_message", "O'Doyle Rules!");
            // Get the alarm manager service
            holder.settings.alarmIntent = PendingIntent.getBroadcast(holder.settings.getBaseContext(), 19000, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // If neither radio button is checked, nothing gets scheduled, although the toast was
            // already shown.
            holder.settings.alarmManager = (AlarmManager) holder.settings.getSystemService(Context.ALARM_SERVICE);
            // Check if a single alarm is chosen
            if(holder.settings.oneTimeRadio.isChecked()) {
                if (holder.settings.alarmManager != null) {
                    holder.settings.alarmManager.cancel(holder.settings.alarmIntent);
                }
                // Set the alarm
                holder.settings.alarmManager.set(AlarmManager.RTC_WAKEUP, mCurrentTime.getTimeInMillis(), holder.settings.alarmIntent);

            }
            //Check if repeat is checked
            if(holder.settings.dailyRadio.isChecked()) {
                if (holder.settings.alarmManager != null) {
                    holder.settings.alarmManager.cancel(holder.settings.alarmIntent);
                }
                // Repeat the alarm once a day
                holder.settings.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, mCurrentTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, holder.settings.alarmIntent);
            }
        }
        // This is reached for both switch states. With the switch off, the time stays stored but
        // the alarm is cancelled.
        holder.settings.updateAlarmTime();
        if(!holder.settings.alarmSwitch.isChecked()){
            holder.settings.cancelAlarm();
        }
    }
}
