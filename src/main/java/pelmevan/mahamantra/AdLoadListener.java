/*
 * Holds the englishlyrics screen that created it, and implements the callback method a with an
 * empty body, so that callback does nothing.
 */
package pelmevan.mahamantra;

class AdLoadListener implements com.google.android.gms.ads.e.c_2 {
    final englishlyrics lyrics;

    AdLoadListener(englishlyrics owner) {
        this.lyrics = owner;
    }

    @Override
    public void a(com.google.android.gms.ads.e.b_2 status) {}
}
