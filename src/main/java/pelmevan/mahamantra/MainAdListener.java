/*
 * Keeps a reference to the main activity and implements the ad callback with an empty body, so the
 * argument it receives is ignored.
 */
package pelmevan.mahamantra;

class MainAdListener implements com.google.android.gms.ads.e.c_2 {
    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.google.android.gms.ads.e.b_2 nativeAppInstallAd) {

    }}
