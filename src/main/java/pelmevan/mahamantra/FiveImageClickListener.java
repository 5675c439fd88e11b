/*
 * Switches the main screen's slideshow to the five-image cycle. It records "five_image_switching"
 * and sets imageSwitchMode to fiveImageMode, which ImageSwitchRunnable uses as the count at which
 * imageIndex wraps. It then marks the five-image option as the selected one of the four options.
 */
package pelmevan.mahamantra;

import android.view.View;
import android.view.animation.AnimationUtils;

class FiveImageClickListener implements View.OnClickListener {
final MainActivity activity;

  FiveImageClickListener(MainActivity main) {
   activity = main;
  }

  @Override
  public void onClick(View v){
   com.google.android.gms.analytics.j tracker = activity.tracker;
   com.google.android.gms.analytics.e event = new com.google.android.gms.analytics.e();
  	   event.b("Main");
  	   event.a("Button");
  	   event.c("five_image_switching");
       tracker.a(event.a());	
       
    activity.imageSwitchMode = activity.fiveImageMode;
    activity.firstSwitchOption.setTextColor(activity.normalTextColor);
    activity.secondSwitchOption.setTextColor(activity.normalTextColor);
    activity.fiveImageOption.setTextColor(activity.selectedTextColor);
    activity.tenImageOption.setTextColor(activity.normalTextColor);
    // A fresh R.anim.third animation is loaded on each click and run only on the chosen option;
    // clearing the other three stops any animation left over from an earlier choice.
    activity.optionAnimation = AnimationUtils.loadAnimation(activity, R.anim.third);
    activity.fiveImageOption.startAnimation(activity.optionAnimation);
    activity.firstSwitchOption.clearAnimation();
    activity.secondSwitchOption.clearAnimation();
    activity.tenImageOption.clearAnimation();
  }
}
