/*
 * Selects the second count option on the main screen. The activity's selectedCount and
 * selectedCountTarget take secondCount and secondCountTarget. The second text is coloured with
 * selectedColor and animated with countAnimation, while the first, third and fourth texts return
 * to defaultColor and lose any running animation, so only the chosen option stands out.
 */
package pelmevan.mahamantra;

import android.view.View;

class SecondCountClickListener implements View.OnClickListener {
    final MainActivity activity;

    SecondCountClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View v) {
        // build and send an ANALYTICS ("event") hit for this button
        com.google.android.gms.analytics.j tracker = activity.tracker;
        com.google.android.gms.analytics.e event = new com.google.android.gms.analytics.e();
        event.b("Main");
        event.a("Button");
        event.c("secondcount");
        tracker.a(event.a());
        activity.selectedCount = activity.secondCount;
         activity.firstCountText.setTextColor(activity.defaultColor);
        activity.secondCountText.setTextColor(activity.selectedColor);
        activity.thirdCountText.setTextColor(activity.defaultColor);
        activity.fourthCountText.setTextColor(activity.defaultColor);
        activity.secondCountText.startAnimation(activity.countAnimation);
        activity.selectedCountTarget = activity.secondCountTarget;
         activity.firstCountText.clearAnimation();
        activity.thirdCountText.clearAnimation();
        activity.fourthCountText.clearAnimation();
    }
}
