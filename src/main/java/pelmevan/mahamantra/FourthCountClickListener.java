/*
 * Selects the fourth count option on the main screen. The activity's selectedCount and
 * selectedCountTarget take the fourth pair of values, and only the fourth text gets selectedColor
 * and countAnimation. The other three texts go back to defaultColor and have their animations
 * cleared, so an option picked earlier stops animating and only one option is highlighted at a
 * time.
 */
package pelmevan.mahamantra;

import android.view.View;

class FourthCountClickListener implements View.OnClickListener {
    final MainActivity activity;

    FourthCountClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View v) {
        // build and send an ANALYTICS ("event") hit for this button
        com.google.android.gms.analytics.j tracker = activity.tracker;
        com.google.android.gms.analytics.e event = new com.google.android.gms.analytics.e();
        event.b("Main");
        event.a("Button");
        event.c("fourthcount");
        tracker.a(event.a());
        activity.selectedCount = activity.fourthCount;
         activity.firstCountText.setTextColor(activity.defaultColor);
        activity.secondCountText.setTextColor(activity.defaultColor);
        activity.thirdCountText.setTextColor(activity.defaultColor);
        activity.fourthCountText.setTextColor(activity.selectedColor);
        activity.fourthCountText.startAnimation(activity.countAnimation);
        activity.selectedCountTarget = activity.fourthCountTarget;
         activity.firstCountText.clearAnimation();
        activity.secondCountText.clearAnimation();
        activity.thirdCountText.clearAnimation();
    }
}
