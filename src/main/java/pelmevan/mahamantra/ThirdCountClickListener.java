/*
 * Selects the third count option on the main screen. The activity's selectedCount and
 * selectedCountTarget take thirdCount and thirdCountTarget. Only the third text gets selectedColor
 * and the running countAnimation, while the other three are reset to defaultColor and have their
 * animations cleared, so picking it replaces whichever option was highlighted before.
 */
package pelmevan.mahamantra;

import android.view.View;

class ThirdCountClickListener implements View.OnClickListener {
    final MainActivity activity;

    ThirdCountClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View v) {
        // build and send an ANALYTICS ("event") hit for this button
        com.google.android.gms.analytics.j tracker = activity.tracker;
        com.google.android.gms.analytics.e event = new com.google.android.gms.analytics.e();
        event.b("Main");
        event.a("Button");
        event.c("thirdcount");
        tracker.a(event.a());
        activity.selectedCount = activity.thirdCount;
         activity.firstCountText.setTextColor(activity.defaultColor);
        activity.secondCountText.setTextColor(activity.defaultColor);
        activity.thirdCountText.setTextColor(activity.selectedColor);
        activity.fourthCountText.setTextColor(activity.defaultColor);
        activity.thirdCountText.startAnimation(activity.countAnimation);
        activity.selectedCountTarget = activity.thirdCountTarget;
         activity.firstCountText.clearAnimation();
        activity.secondCountText.clearAnimation();
        activity.fourthCountText.clearAnimation();
    }
}
