/*
 * Calls exitApp on MainActivity, then builds an event from the strings Exit, Button and feedback
 * and hands it to the activity's tracker.
 */
package pelmevan.mahamantra;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.exitApp();
        // The tracker call runs only after exitApp has returned.
        com.google.android.gms.analytics.j tracker = activity.tracker;
        com.google.android.gms.analytics.e eventBuilder = new com.google.android.gms.analytics.e();
        eventBuilder.b("Exit");
        eventBuilder.a("Button");
        eventBuilder.c("feedback");
        tracker.a(eventBuilder.a());
    }
}
