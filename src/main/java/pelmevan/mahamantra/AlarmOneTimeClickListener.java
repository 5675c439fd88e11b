/*
 * On a click of the one-time alarm option, fills an e object with "Settings", "Button" and
 * "alarm_one_time" and hands its a() result to the settings screen's tracker.
 */
package pelmevan.mahamantra;

import android.view.View;

class AlarmOneTimeClickListener implements View.OnClickListener {
final settings settingsActivity;

  AlarmOneTimeClickListener(settings owner) {
   settingsActivity = owner;
  }

  @Override
  public void onClick(View v){
   com.google.android.gms.analytics.j tracker = settingsActivity.tracker; 
 com.google.android.gms.analytics.e event = new com.google.android.gms.analytics.e();
   	    event.b("Settings");
   	    event.a("Button");
   	    event.c("alarm_one_time");
        // Nothing is scheduled here; AlarmToggleClickListener reads oneTimeRadio when the alarm
        // switch is turned on.
        tracker.a(event.a());
  }
}
