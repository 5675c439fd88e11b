package pelmevan.mahamantra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The alarm set in settings goes off here: the main screen opens in a new task and starts the chant.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent start = new Intent(context, MainActivity.class);
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start.putExtra("AppStartByAlarm", 1);
        context.startActivity(start);
    }
}
