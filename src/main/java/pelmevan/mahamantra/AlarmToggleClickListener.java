/*
 * Turns the alarm on or off from the settings screen's switch. When the switch is checked, it
 * records "alarm_on" through the tracker and shows the alarm time in a toast. It then works out
 * the next moment the saved hour and minute occur and schedules a wake-up broadcast to
 * AlarmReceiver, once or every day depending on the checked radio. When the switch is unchecked,
 * it records "alarm_off", shows a toast and cancels the broadcast kept in
 * settingsActivity.alarmIntent, which is where the on branch stores it.
 */
package pelmevan.mahamantra;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

class AlarmToggleClickListener implements View.OnClickListener {
final settings settingsActivity;

  AlarmToggleClickListener(settings owner) {
   settingsActivity = owner;
  }

  @Override
  public void onClick(View v) {
     if (settingsActivity.alarmSwitch.isChecked()) {
      com.google.android.gms.analytics.j tracker = settingsActivity.tracker; 
     com.google.android.gms.analytics.e event = new com.google.android.gms.analytics.e();
       	    event.b("Settings");
       	    event.a("Button");
       	    event.c("alarm_on");
            tracker.a(event.a());
    	settingsActivity.updateAlarmTime();
    	CharSequence text = "Alarm Enabled @ "+ settingsActivity.alarmTimeText.getText();
    int duration = Toast.LENGTH_SHORT;
    Toast toast = Toast.makeText(settingsActivity.getApplicationContext(), text, duration);
    // A y offset of -100 puts this toast above the center; the off toast uses +100 and sits below
    // it.
    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0,-100);
    toast.show();
    				
    	Calendar c = Calendar.getInstance();
        // The current time is stored on the activity, where BackClickListener later reads
        // currentHour and currentMinute.
        settingsActivity.currentHour = c.get(Calendar.HOUR_OF_DAY);
        settingsActivity.currentMinute=c.get(Calendar.MINUTE);
    		
    	settingsActivity.updateAlarmTime();
    	Calendar cal = Calendar.getInstance();
    	// a time already passed today moves the alarm to tomorrow
    	if (settingsActivity.alarmHour-settingsActivity.currentHour<0)
        {
        	// Calendar is lenient by default, so an hour past 23 rolls into the next day: alarm
        	// 6:00 at 22:00 sets hour 30, which becomes 6:00 tomorrow.
        	cal.set(Calendar.HOUR_OF_DAY, settingsActivity.alarmHour+24);
        }
        // In the same hour, an alarm minute that is not later (for example alarm 7:15 at 7:15 or
        // at 7:30) also goes to tomorrow, so the current minute counts as passed.
        if ((settingsActivity.alarmHour-settingsActivity.currentHour)==0 && (((settingsActivity.alarmMinute-settingsActivity.currentMinute)<=0)))
        {
        	cal.set(Calendar.HOUR_OF_DAY, settingsActivity.alarmHour+24);
        }
        else if ((settingsActivity.alarmHour-settingsActivity.currentHour)==0 && (((settingsActivity.alarmMinute-settingsActivity.currentMinute)>0)))
        {
        	cal.set(Calendar.HOUR_OF_DAY, settingsActivity.alarmHour);
        }
        if ((settingsActivity.alarmHour-settingsActivity.currentHour)>0)
        {
        	cal.set(Calendar.HOUR_OF_DAY, settingsActivity.alarmHour);
        }
         
    	// Seconds are set to zero so the alarm falls on the start of the minute; milliseconds keep
    	// the value from getInstance.
    	cal.set(Calendar.MINUTE, settingsActivity.alarmMinute); 
    	cal.set(Calendar.SECOND,0);
     
        Intent intent = new Intent(settingsActivity, AlarmReceiver.class);
        intent.putExtra("alarm_message", "O'Doyle Rules!");
        // Request code 19000 with an equal intent and FLAG_UPDATE_CURRENT gives back the same
        // PendingIntent each time, so cancel() on it matches an alarm set earlier with it.
        settingsActivity.alarmIntent = 	PendingIntent.getBroadcast(settingsActivity.getBaseContext(), 19000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
     
        settingsActivity.alarmManager = (AlarmManager)settingsActivity.getSystemService(Context.ALARM_SERVICE);
    	if (settingsActivity.oneTimeRadio.isChecked())//onetime
          {
              	if(settingsActivity.alarmManager!= null)
              	{
              		// Clearing any alarm held by this PendingIntent keeps only the new time in
              		// place.
              		settingsActivity.alarmManager.cancel(settingsActivity.alarmIntent);
              	}
              	// RTC_WAKEUP uses wall-clock time and wakes the device for the broadcast.
              	settingsActivity.alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), settingsActivity.alarmIntent);
              	
          } 
    	
    	// The two radio checks are separate ifs, so with neither radio checked no alarm is
    	// scheduled.
    	if (settingsActivity.dailyRadio.isChecked())//daily
          {
            	if(settingsActivity.alarmManager != null)
              	{
              		settingsActivity.alarmManager.cancel(settingsActivity.alarmIntent);//cancels the previous alarm
              	}
    			// INTERVAL_DAY repeats the broadcast every 24 hours from the first trigger time in
    			// cal.
    			settingsActivity.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),AlarmManager.INTERVAL_DAY, settingsActivity.alarmIntent);
    			 
          }	 

 } else {
   com.google.android.gms.analytics.j tracker = settingsActivity.tracker; 
   com.google.android.gms.analytics.e event = new com.google.android.gms.analytics.e();
   	    event.b("Settings");
   	    event.a("Button");
   	    event.c("alarm_off");
        tracker.a(event.a());
   CharSequence text = "Alarm disabled";
   int duration = Toast.LENGTH_SHORT;
   Toast toast = Toast.makeText(settingsActivity.getApplicationContext(), text, duration);
   toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0,100);
   toast.show();

         // settings makes alarmIntent and alarmManager when it opens, so an alarm saved in an
         // earlier visit is cancelled too.
         if (settingsActivity.alarmIntent!= null) {
        	 settingsActivity.alarmManager.cancel(settingsActivity.alarmIntent);
             // AlarmManager.cancel removes the scheduled alarm, and PendingIntent.cancel then
             // invalidates the token itself.
             settingsActivity.alarmIntent.cancel();
         }
  }
 }
  }
