/*
 * Service that, when started, promotes itself to the foreground with a low-importance
 * notification. Tapping the notification opens MainActivity, and the notification is removed when
 * the service is destroyed. Nothing can bind to the service, since onBind returns null.
 */
package pelmevan.mahamantra;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

public class myforegroundservice extends Service {
    private boolean started = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        removeForegroundNotification();
    }

    @Override
    public int onStartCommand (Intent intent, int flags, int startId) {
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP lets an existing MainActivity at the top receive the tap
        // instead of a new instance being created.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);

        String id = "some_channel_id";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, id);
        builder.setSmallIcon(R.drawable.ic_stat_name);
        builder.setContentTitle(getString(R.string.notification_text));
        builder.setContentText("(App By Example Studio)");
        builder.setTicker(getString(R.string.notification_text));
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();

        // From Android O a notification needs a channel. The channel is created under the same id
        // the builder used, and repeating this on later starts does not add a second channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    id, "Some Channel", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("Example Studio");
            NotificationManager notificationManager = (NotificationManager)this
                    .getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it, so it
        // runs again only when it is started again.
        startForeground(1980, notification);
        return  START_NOT_STICKY;

    }

    private void removeForegroundNotification () {
        // Passing true also removes the notification that startForeground posted.
        stopForeground(true);
    }
}
