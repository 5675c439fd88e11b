/*
 * Alternates between showing and hiding flowers, chosen by the parity of flowerToggleCount. A show
 * click animates the flower icon and sends flower buttons along a parabola across flowerArea,
 * leaving them at their end points. A hide click clears those animations. flowerButtons and
 * flowerAnimations must hold at least 51 entries, indices 0 to 50.
 */
package pelmevan.mahamantra;

import android.view.View;
import android.view.animation.TranslateAnimation;

class FlowersToggleClickListener implements View.OnClickListener {
final MainActivity activity;

  FlowersToggleClickListener(MainActivity main) {
   activity = main;
  }

  @Override
  public void onClick(View v){
	  if (activity.flowerToggleCount%2==0){
		  com.google.android.gms.analytics.j tracker = activity.tracker; 
		   com.google.android.gms.analytics.e event = new com.google.android.gms.analytics.e();
		   	    event.b("Main");
		   	    event.a("Button");
		   	    event.c("flowers_show");
		        tracker.a(event.a());
		       	  
	      activity.flowerIcon.startAnimation(activity.flowerIconAnimation);
	      activity.flowerRangeX = (int) (activity.flowerArea.getWidth()-activity.flowerButtonWidth);
	      activity.flowerRangeY = (int) (activity.flowerArea.getHeight()-activity.flowerButtonHeight);
	   
			// each flower moves along a parabola over the free area
			for (int i=0; i<=50;i++)
			 { 
				// Within indices 16 to 34 only the even ones move, so nine odd indices are skipped
				// and 42 of the 51 flowers fly; the skipped slots are never given an animation
				// here.
				if ((i>=16)&&(i<=34)){
					if (i%2!=0){
						continue;
					}
			        // x steps evenly from 0 at i=0 to flowerRangeX at i=50 using integer division:
			        // a rangeX of 500 and i=7 give 70.
			        int x_cord =  i*activity.flowerRangeX/50 ;
			        // Integer parabola: 0 at both edges and rangeY at the center. With rangeX=500,
			        // rangeY=200 and i=10: x=100, y = 200 - 200*150*150*4/250000 = 128. The product is
			        // a long, as a large area overflows an int. A rangeX of 0 divides by zero.
			        int y_cord= (int)(activity.flowerRangeY-((long) activity.flowerRangeY*(x_cord-activity.flowerRangeX/2)*(x_cord-activity.flowerRangeX/2)*4/(activity.flowerRangeX*activity.flowerRangeX))) ; 
			        activity.flowerAnimations[i] = new TranslateAnimation(0, 0, 0, x_cord,0, 0, 0, y_cord);
			        activity.flowerAnimations[i].setDuration(3500);
			        activity.flowerButtons[i].startAnimation(activity.flowerAnimations[i]);
			        // Fill-after keeps each flower at its end point once the 3.5-second move
			        // finishes.
			        activity.flowerAnimations[i].setFillAfter(true);
			        activity.flowerButtons[i].setVisibility(View.GONE);
					}
		
				else{
					int x_cord =  i*activity.flowerRangeX/50 ;
			   	    int y_cord= (int)(activity.flowerRangeY-((long) activity.flowerRangeY*(x_cord-activity.flowerRangeX/2)*(x_cord-activity.flowerRangeX/2)*4/(activity.flowerRangeX*activity.flowerRangeX))) ; 
			        activity.flowerAnimations[i] = new TranslateAnimation(0, 0, 0, x_cord,0, 0, 0, y_cord);
			        activity.flowerAnimations[i].setDuration(3500);
			        activity.flowerButtons[i].startAnimation(activity.flowerAnimations[i]);
			        activity.flowerAnimations[i].setFillAfter(true);
			        activity.flowerButtons[i].setVisibility(View.GONE);
					
				}}
	   }
	   else {
		   com.google.android.gms.analytics.j tracker = activity.tracker; 
		   com.google.android.gms.analytics.e event = new com.google.android.gms.analytics.e();
		   	    event.b("Main");
		   	    event.a("Button");
		   	    event.c("flowers_hide");
		        tracker.a(event.a());
		   for (int i=0; i<=50;i++)   
			{
			    // The null check skips slots that were never animated, such as the odd middle
			    // indices; clearAnimation drops the fill-after offset so each button returns to
			    // its layout position.
			    if (activity.flowerAnimations[i]!= null){
				 activity.flowerButtons[i].clearAnimation();

			}}		       
	 
	 }
	  // The count rises after either branch, so the next click takes the other one.
	  activity.flowerToggleCount++;  
  }
}
