/*
 * Keeps a reference to the settings object and implements the ad callback with an empty body, so
 * the argument it receives is ignored.
 */
package pelmevan.mahamantra;

class SettingsAdListener implements com.google.android.gms.ads.e.c_2 {
    final settings settings;

    SettingsAdListener(settings settings) {
        this.settings = settings;
    }

    @Override
    public void a(com.google.android.gms.ads.e.b_2 nativeAppInstallAd) {

    }}
