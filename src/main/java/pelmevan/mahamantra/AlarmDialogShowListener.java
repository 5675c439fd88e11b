package pelmevan.mahamantra;

import android.app.TimePickerDialog;
import android.content.DialogInterface;

/**
 * Sends the analytics hit for the alarm time picker once it shows; the dialog itself needs no
 * change.
 */
class AlarmDialogShowListener implements DialogInterface.OnShowListener {
    final AlarmTimePickerListener picker;

    AlarmDialogShowListener(AlarmTimePickerListener picker, TimePickerDialog dialog) {
        this.picker = picker;
    }

    @Override
    public void onShow(DialogInterface d) {
        com.google.android.gms.analytics.j tracker = picker.settings.tracker;
        com.google.android.gms.analytics.e event = new com.google.android.gms.analytics.e();
        event.b("Settings");
        event.a("Dialog");
        event.c("alarm_time_picker");
        tracker.a(event.a());
    }
}
