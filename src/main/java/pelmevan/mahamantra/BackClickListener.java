package pelmevan.mahamantra;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Saves the alarm settings, computes the time left, and returns RESULT_OK to the caller.
 */
class BackClickListener implements View.OnClickListener {
final settings settingsActivity;

  BackClickListener(settings owner) {
   settingsActivity = owner;
  }

  @Override
  public void onClick(View v){
   com.google.android.gms.analytics.j t = settingsActivity.tracker; 
   com.google.android.gms.analytics.e eBuilder6 = new com.google.android.gms.analytics.e();
       	    eBuilder6 .b("Settings");
       	    eBuilder6 .a("Button");
       	    eBuilder6 .c("back");
            t.a(eBuilder6.a());	
	Intent myIntent=new Intent(settingsActivity, MainActivity.class);
     settingsActivity.startActivity(myIntent);
    	
	SharedPreferences.Editor editor = settingsActivity.preferences.edit();
	// The alarm hour and minute are stored under the keys "username" and "password"; readers must
	// use the same keys.
	editor.putInt("username",settingsActivity.alarmHour); 
	editor.putInt("password", settingsActivity.alarmMinute);
	editor.putBoolean("alarmstate", settingsActivity.alarmSwitch.isChecked());
	editor.putBoolean("Ringtonestatus",settingsActivity.ringtoneCheckBox.isChecked());	
	editor.putBoolean("alarmonetime_1",settingsActivity.oneTimeRadio.isChecked());	
	editor.putBoolean("alarmdaily_1",settingsActivity.dailyRadio.isChecked());	
	// commit() writes synchronously, so the values are stored before finish().
	editor.commit();
	
        // A difference of 0 or less counts as the next day. For example, alarm 6 at 22:00 gives
        // 6+24-22 = 8 hours.
        if (settingsActivity.alarmHour-settingsActivity.currentHour>0)
        {
        	settingsActivity.hoursUntilAlarm = (settingsActivity.alarmHour)-settingsActivity.currentHour;
        }
        else  
        {
        	settingsActivity.hoursUntilAlarm = (settingsActivity.alarmHour+24) - settingsActivity.currentHour;
        }
    	
        // This may be negative. For example, alarm 6:10 at 5:40 gives 1 hour and -30 minutes, 30
        // minutes in total.
        settingsActivity.minutesUntilAlarm=settingsActivity.alarmMinute-settingsActivity.currentMinute;  
   
       Intent returnIntent = new Intent(); 
       returnIntent .putExtra("key4", true);
       settingsActivity.setResult(Activity.RESULT_OK,returnIntent);
       settingsActivity.finish();     
    
  }
}
