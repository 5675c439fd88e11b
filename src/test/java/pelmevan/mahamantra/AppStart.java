/*
 * Lets the app run off a device: main runs this class's own test through JUnit, prints each
 * failure's trace and exits with 0 on success or 1 otherwise. launch builds the activity from the
 * package's launcher intent, and MainScreenTest starts it through launch as well. The start test
 * prints the visible view tree of the result, depth first, indenting two spaces per level.
 */
package pelmevan.mahamantra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command: Robolectric is the host. It starts the launcher activity the manifest names,
 * the way Android does, and prints what the main screen shows. The tests start the app the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The host's part: the audio clip's length (250 ms), then the launcher intent. */
    static Activity launch(Intent extra) throws Exception {
        // Every media source reports a 250 ms duration and no preparation delay, so
        // MediaPlayer.create in togglePlay finds media info for the clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Only the extras are copied in; an empty Intent adds none.
        intent.putExtras(extra);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the main-looper tasks due in the first second, such as the posts made in onCreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity main = launch(new Intent());
        System.out.println("Started " + main.getClass().getName() + ":");
        print(main.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // INVISIBLE and GONE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id (NO_ID is -1) are printed without a name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        // Buttons are TextViews too, so their labels print.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
