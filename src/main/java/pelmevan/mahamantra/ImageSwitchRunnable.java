package pelmevan.mahamantra;

class ImageSwitchRunnable implements Runnable {
  final MainActivity activity;

  ImageSwitchRunnable(MainActivity a) {
    activity = a;
  }

  @Override
  public void run(){
    try{  
      // An OutOfMemoryError while loading the image is swallowed, so the slideshow keeps running
      // and moves on.
      activity.imageView.setBackgroundResource(activity.imageResources[activity.imageIndex]);
     } catch ( OutOfMemoryError e ) {
      }
    activity.imageText="" + activity.imageText;
    // The index wraps around at the chosen mode's picture count: with 5 images, index 4 becomes 5
    // and is then reset to 0; an index left past a smaller new mode is reset too.
    if (activity.imageIndex < (activity.imageSwitchMode)) 
    {
      activity.imageIndex++;
    }
    if (activity.imageIndex >= (activity.imageSwitchMode)) 
    {
      activity.imageIndex= 0;
    }     
    // Reposts itself, so switching goes on until it is removed from imageHandler.
    activity.imageHandler.postDelayed(this,activity.imageSwitchDelay);

  }
}
