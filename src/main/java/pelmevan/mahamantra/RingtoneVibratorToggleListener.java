/*
 * Reacts to clicks on the settings screen's ringtone switch and chooses between ringtone mode and
 * vibrate mode according to the switch's checked state. Each side sends its own label to the
 * settings tracker. On Android M and later, the mode is applied only while the notification
 * interruption filter is INTERRUPTION_FILTER_ALL. Otherwise the listener requests notification
 * policy access and flips the switch. Below M no filter check is made, and ringtone mode goes
 * through enableRingtoneLegacy.
 */
package pelmevan.mahamantra;

import android.app.NotificationManager;
import android.os.Build;
import android.view.View;

class RingtoneVibratorToggleListener implements View.OnClickListener {
    final settings settings;

    RingtoneVibratorToggleListener(settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        // This is the opposite of the checked state read at click time. Setting it in the blocked
        // branches flips the switch, because neither enableRingtone nor enableVibrate runs there.
        final boolean requestChecked = !settings.ringtoneSwitch.isChecked();
       if (settings.ringtoneSwitch.isChecked()) {
               com.google.android.gms.analytics.j tracker = settings.tracker;
               com.google.android.gms.analytics.e event = new com.google.android.gms.analytics.e();
               event.b("Settings");
               event.a("Button");
               event.c("ringtone");
               tracker.a(event.a());
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                 // Any other filter means Do Not Disturb is filtering.
                 if (settings.notificationManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_ALL) {

                       settings.enableRingtone();

                   } else {
                       settings.requestNotificationPolicyAccess();
                       settings.ringtoneSwitch.setChecked(requestChecked);

                   }
            } else {
                settings.enableRingtoneLegacy();
            }
        }else{
           // build and send an ANALYTICS ("event") hit
           com.google.android.gms.analytics.j tracker = settings.tracker;
           com.google.android.gms.analytics.e event = new com.google.android.gms.analytics.e();
           event.b("Settings");
           event.a("Button");
           event.c("vibrator");
           tracker.a(event.a());
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               // The vibrate side tests the filter the other way round from the ringtone side but
               // reaches the same two outcomes: apply the mode, or request access and flip the
               // switch.
               if (settings.notificationManager.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_ALL) {
                   settings.requestNotificationPolicyAccess();
                   settings.ringtoneSwitch.setChecked(requestChecked);

               } else {
                   settings.enableVibrate();
               }
           } else {
               settings.enableVibrate();
           }
        }

    }
}
