/*
 * Slides four icons on the main screen into place when run. The left bell and the shankh come in
 * from the left, and the right bell and the flower come in from the right, each by its own icon
 * width from the dimension resources, over 500 ms with an accelerate-decelerate curve. The two
 * bell animations are kept in the activity's fields, while the other two are local. When the
 * flower slide ends, AnimationEndListener starts the reveal animation, so the reveal follows the
 * flower's slide.
 */
package pelmevan.mahamantra;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class IconAnimationRunnable implements Runnable {
  final MainActivity activity;

  IconAnimationRunnable(MainActivity a) {
    activity = a;
  }

  @Override
  public void run(){
	      
    // A fromX of minus the width and a toX of 0 start the view one width to the left of its layout
    // position and end it there; getDimension returns pixels.
    activity.leftBellAnimation
       = new TranslateAnimation ( 
       	    -(activity.getResources().getDimension(R.dimen.bell_icon_width)
       	    		),
       	    0,
       	    0,
       	    0
       	     );
    activity.leftBellAnimation .setDuration(500);
    activity.leftBellAnimation .setInterpolator(new AccelerateDecelerateInterpolator ());
    activity.leftBellIcon .startAnimation(activity.leftBellAnimation);
    activity.leftBellAnimation .setFillEnabled(true);
    activity.leftBellAnimation .setFillAfter(true);
    activity.rightBellAnimation
       = new TranslateAnimation ( 
       	    (activity.getResources().getDimension(R.dimen.bell_icon_width)
       	    		), 
       	    0,
       	    0,
       	    0
       	     );
    activity.rightBellAnimation .setDuration(500);
    activity.rightBellAnimation .setInterpolator(new AccelerateDecelerateInterpolator ());
    activity.rightBellIcon .startAnimation(activity.rightBellAnimation);
    activity.rightBellAnimation .setFillEnabled(true);
    activity.rightBellAnimation .setFillAfter(true);
    // The shankh slides in from the left by its icon width.
    Animation shankhSlideIn		
    = new TranslateAnimation ( 
    		-(activity.getResources().getDimension(R.dimen.shankh_icon_width)), 
    	    0,
    	    0,
    	    0
    	     );
    shankhSlideIn .setDuration(500);
    shankhSlideIn .setInterpolator(new AccelerateDecelerateInterpolator ());
    activity.shankhIcon .startAnimation(shankhSlideIn);
    shankhSlideIn .setFillEnabled(true);
    shankhSlideIn .setFillAfter(true);

    Animation flowerSlideIn 
    = new TranslateAnimation ( 
    		activity.getResources().getDimension(R.dimen.flower_icon_width), 
    	    0,
    	    0,
    	    0
    	     );
    flowerSlideIn .setDuration(500);
    flowerSlideIn .setInterpolator(new AccelerateDecelerateInterpolator ());
    // The listener is set before startAnimation so its end callback is in place when the slide
    // runs.
    flowerSlideIn .setAnimationListener(new AnimationEndListener(this));
     
    activity.flowerIcon .startAnimation(flowerSlideIn);
    flowerSlideIn .setFillEnabled(true);
    flowerSlideIn .setFillAfter(true);
    activity.leftBellIcon .setVisibility(View.VISIBLE);
    activity.rightBellIcon .setVisibility(View.VISIBLE);
    activity.animateIcons ();
    activity.flowerIcon .setVisibility(View.VISIBLE);
    activity.shankhIcon .setVisibility(View.VISIBLE);
  }
 }
