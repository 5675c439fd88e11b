/*
 * Click handler for the settings screen's update button: it passes the labels Settings, Button and
 * check_update on to the settings tracker, then calls checkForUpdate on settings.
 */
package pelmevan.mahamantra;

import android.view.View;

class CheckUpdateClickListener implements View.OnClickListener {
    final settings settings;

    CheckUpdateClickListener(settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        // build and send an ANALYTICS ("event") hit for this button
        com.google.android.gms.analytics.j tracker = settings.tracker;
        com.google.android.gms.analytics.e event = new com.google.android.gms.analytics.e();
        event.b("Settings");
        event.a("Button");
        event.c("check_update");
        tracker.a(event.a());
        settings.checkForUpdate();
    }
}
