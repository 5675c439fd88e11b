/*
 * Saves the settings screen's choices by calling applySettings on a click, and records nothing
 * through the tracker.
 */
package pelmevan.mahamantra;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
 
  private final settings settingsActivity;
  SaveClickListener(settings owner) {
   settingsActivity = owner;
  }
  @Override
  public void onClick(View v) {
   settingsActivity.applySettings();
  }
 }
