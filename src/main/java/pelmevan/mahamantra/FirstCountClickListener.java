/*
 * Selects the first of four count options on the main screen. It copies firstCount and
 * firstCountTarget into the activity's selected fields and gives the first text selectedColor
 * while the other three get defaultColor. It then starts countAnimation on the first text and
 * clears the animation on the rest. The second, third and fourth listeners repeat this pattern
 * with their own fields.
 */
package pelmevan.mahamantra;

import android.util.Log;
import android.view.View;

class FirstCountClickListener implements View.OnClickListener {
    final MainActivity activity;

    FirstCountClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View v) {
        // build and send an ANALYTICS ("event") hit for this button
        com.google.android.gms.analytics.j tracker = activity.tracker;
        com.google.android.gms.analytics.e event = new com.google.android.gms.analytics.e();
        event.b("Main");
        event.a("Button");
        event.c("firstcount");
        tracker.a(event.a());
        activity.selectedCount =  activity.firstCount;
       activity.firstCountText.setTextColor(activity.selectedColor);
        activity.secondCountText.setTextColor(activity.defaultColor);
        activity.thirdCountText.setTextColor(activity.defaultColor);
        activity.fourthCountText.setTextColor(activity.defaultColor);
        // Logs the activity's current optionAnimation, the field that OneImageSwitchClickListener
        // replaces on each of its clicks.
        Log.d("click", "clickedfir" + activity.optionAnimation);
        activity.selectedCountTarget =  activity.firstCountTarget;
       activity.firstCountText.startAnimation(activity.countAnimation);
        activity.secondCountText.clearAnimation();
        activity.thirdCountText.clearAnimation();
        activity.fourthCountText.clearAnimation();
    }
}
