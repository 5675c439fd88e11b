package pelmevan.mahamantra;

import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Switches to one-image mode and highlights the first image label only; the other three lose
 * colour and animation.
 */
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
        activity.selectedImageMode = activity.oneImageMode;
        activity.firstImageText.setTextColor(activity.selectedColor);
        activity.secondImageText.setTextColor(activity.defaultColor);
        activity.thirdImageText.setTextColor(activity.defaultColor);
        activity.fourthImageText.setTextColor(activity.defaultColor);
        // Loaded fresh on each click and kept on the activity, where other listeners read
        // imageAnimation.
        activity.imageAnimation = AnimationUtils.loadAnimation(activity, R.anim.third);
        Log.d("click", "clicked" + activity.imageAnimation);
        activity.firstImageText.startAnimation(activity.imageAnimation);
        activity.secondImageText.clearAnimation();
        activity.thirdImageText.clearAnimation();
        activity.fourthImageText.clearAnimation();
    }
}
