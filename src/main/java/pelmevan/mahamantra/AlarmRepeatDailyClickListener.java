package pelmevan.mahamantra;

import android.view.View;
import android.widget.RadioButton;

/**
 * Scheduling does not happen here; AlarmToggleClickListener reads dailyRadio when the alarm is
 * switched on.
 */
class AlarmRepeatDailyClickListener implements View.OnClickListener {
final settings settingsActivity;

  AlarmRepeatDailyClickListener(settings owner) {
   settingsActivity = owner;
  }

  @Override
  public void onClick(View v){
   com.google.android.gms.analytics.j t = settingsActivity.tracker; 
    com.google.android.gms.analytics.e eBuilder1 = new com.google.android.gms.analytics.e();
   	    eBuilder1.b("Settings");
   	    eBuilder1.a("Button");
   	    eBuilder1.c("alarm_repeat_daily");
        t.a(eBuilder1.a());
    // Throws ClassCastException if the clicked view is not a RadioButton.
    RadioButton rb = (RadioButton)v;
  }
}
