/*
 * Chooses the one-image switching mode on the main screen by setting imageSwitchMode to
 * oneImageMode. It highlights firstSwitchOption with selectedColor and resets the second,
 * five-image and ten-image options to defaultColor. The animation is loaded from R.anim.third and
 * stored on the activity as optionAnimation rather than held locally, so it also appears in the
 * count listeners' log lines.
 */
package pelmevan.mahamantra;

import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

class OneImageSwitchClickListener implements View.OnClickListener {
    final MainActivity activity;

    OneImageSwitchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // build and send an ANALYTICS ("event") hit for this button
        com.google.android.gms.analytics.j tracker = activity.tracker;
        com.google.android.gms.analytics.e event = new com.google.android.gms.analytics.e();
        event.b("Main");
        event.a("Button");
        event.c("one_image_switching");
        tracker.a(event.a());
        activity.imageSwitchMode = activity.oneImageMode;
        activity.firstSwitchOption.setTextColor(activity.selectedColor);
        activity.secondSwitchOption.setTextColor(activity.defaultColor);
        activity.fiveImageOption.setTextColor(activity.defaultColor);
        activity.tenImageOption.setTextColor(activity.defaultColor);
        // Loaded fresh on each click and kept on the activity, where other listeners read
        // optionAnimation.
        activity.optionAnimation = AnimationUtils.loadAnimation(activity, R.anim.third);
        Log.d("click", "clicked" + activity.optionAnimation);
        // Starting the new animation here and clearing the other three leaves a single option
        // animating, even if another one was still animating from an earlier click.
        activity.firstSwitchOption.startAnimation(activity.optionAnimation);
        activity.secondSwitchOption.clearAnimation();
        activity.fiveImageOption.clearAnimation();
        activity.tenImageOption.clearAnimation();
    }
}
