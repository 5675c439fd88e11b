/*
 * Opens the settings screen for a result with request code 0. It passes MainActivity's three
 * static setting keys, the static app use counter and the activity's appStartByAlarm value as int
 * extras.
 */
package pelmevan.mahamantra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final MainActivity activity;

    SettingsClickListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, settings.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key101", MainActivity.settingKey101);
        bundle.putInt("key102", MainActivity.settingKey102);
        bundle.putInt("key103", MainActivity.settingKey103);
        bundle.putInt("app_use_counter_string", MainActivity.appUseCounter);
        bundle.putInt("AppStartByAlarm", this.activity.appStartByAlarm);
        intent.putExtras(bundle);
        // The result comes back to MainActivity's onActivityResult under request code 0.
        this.activity.startActivityForResult(intent, 0);
    }
}
