package pelmevan.mahamantra;

import android.view.View;

class SettingsClickListener2 implements View.OnClickListener {
 
  private final settings settingsActivity;
  /**
   * The click is handed entirely to applySettings on the owning settings activity.
   */
  SettingsClickListener2(settings sett) {
   settingsActivity = sett;
  }
  @Override
  public void onClick(View v) {
   settingsActivity.applySettings();
  }
 }
