/*
 * Starts the main screen's reveal animation on revealView and makes that view visible once the
 * animation it listens to ends. IconAnimationRunnable attaches it to the flower icon's slide-in;
 * the start and repeat callbacks do nothing.
 */
package pelmevan.mahamantra;

import android.view.View;
import android.view.animation.Animation;

class   AnimationEndListener implements Animation.AnimationListener  {
final IconAnimationRunnable iconRunnable;

  AnimationEndListener(IconAnimationRunnable main) {
   iconRunnable = main;
  }

public void onAnimationEnd(Animation an) {
        iconRunnable.activity.revealView.startAnimation(iconRunnable.activity.revealAnimation);					
       iconRunnable.activity.revealView.setVisibility(View.VISIBLE);    			
      }

public void onAnimationRepeat(Animation an) {
      }

public void onAnimationStart(Animation an) {
       }
 }
