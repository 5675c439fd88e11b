/*
 * Handles the settings screen's back button. It records "back" through the tracker, starts
 * MainActivity, applies the settings and, when the alarm switch is on, shows how long remains
 * until the alarm. It then returns RESULT_OK with "key4" set to true and finishes the settings
 * activity.
 */
package pelmevan.mahamantra;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class BackClickListener implements View.OnClickListener {
final settings settingsActivity;

  BackClickListener(settings owner) {
   settingsActivity = owner;
  }

  @Override
  public void onClick(View v){
   com.google.android.gms.analytics.j tracker = settingsActivity.tracker; 
   com.google.android.gms.analytics.e event = new com.google.android.gms.analytics.e();
       	    event.b("Settings");
       	    event.a("Button");
       	    event.c("back");
            tracker.a(event.a());	
	Intent myIntent=new Intent(settingsActivity, MainActivity.class);
     settingsActivity.startActivity(myIntent);
    	
	settingsActivity.applySettings();
	
        // A time not later today counts as the next day. For example, alarm 6 at 22:00 gives
        // 6+24-22 = 8 hours, and alarm 5:40 at 5:10 gives 0 hours and 30 minutes.
        if (settingsActivity.alarmHour-settingsActivity.currentHour>0
                || (settingsActivity.alarmHour==settingsActivity.currentHour && settingsActivity.alarmMinute>settingsActivity.currentMinute))
        {
        	settingsActivity.hoursUntilAlarm = (settingsActivity.alarmHour)-settingsActivity.currentHour;
        }
        else  
        {
        	// An alarm equal to the current time counts as a whole day ahead: alarm 5:10 at 5:10
        	// gives 24 h 0 min.
        	settingsActivity.hoursUntilAlarm = (settingsActivity.alarmHour+24) - settingsActivity.currentHour;
        }
    	
        // Minutes can be negative here, and adding them to hours*60 below borrows from the hours:
        // alarm 6:10 at 22:40 gives 8 hours and -30 minutes, that is 450 minutes, shown as 7 h 30
        // min.
        settingsActivity.minutesUntilAlarm=settingsActivity.alarmMinute-settingsActivity.currentMinute;  
        if (settingsActivity.alarmSwitch.isChecked()) {
            int minutesLeft = settingsActivity.hoursUntilAlarm * 60 + settingsActivity.minutesUntilAlarm;
            Toast.makeText(settingsActivity.getApplicationContext(), "Alarm in " + minutesLeft / 60 + " h " + minutesLeft % 60 + " min", Toast.LENGTH_LONG).show();
        }
   
       Intent returnIntent = new Intent(); 
       returnIntent .putExtra("key4", true);
       settingsActivity.setResult(Activity.RESULT_OK,returnIntent);
       settingsActivity.finish();     
    
  }
}
