// Stand-in for the analytics tracker of the outside analytics library (obfuscated name j).
// Analytics is an outside service: this stand-in only writes each hit to the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class j {
    /** Sends one hit. */
    public void a(Map<String, String> hit) {
        Log.i("Analytics", hit.toString());
    }
}
