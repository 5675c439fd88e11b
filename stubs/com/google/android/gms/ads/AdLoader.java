// Stand-in for the outside ad service that a screen hands its native-ad listener to.
// Ads are not rebuilt: the listener is called back at once with a blank ad.
package com.google.android.gms.ads;

import com.google.android.gms.ads.e.b_2;
import com.google.android.gms.ads.e.c_2;

public final class AdLoader {
    private AdLoader() {
    }

    public static void load(c_2 listener) {
        listener.a(new b_2());
    }
}
