// Stand-in for the notification builder of the outside androidx core library (obfuscated name
// d_2). It hands each call on to android.app.Notification.Builder.
package androidx.core.app.g;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class d_2 {
    private final Notification.Builder builder;

    public d_2(Context context, String channelId) {
        builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
    }

    /** Sets the small icon. */
    public d_2 b(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Sets the title. */
    public d_2 c(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** Sets the text. */
    public d_2 b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** Sets the ticker text. */
    public d_2 d(CharSequence ticker) {
        builder.setTicker(ticker);
        return this;
    }

    /** Sets the intent sent when the notification is tapped. */
    public d_2 a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    /** Builds the notification. */
    public Notification a() {
        return builder.build();
    }
}
