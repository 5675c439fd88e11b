// Stand-in for the event hit builder of the outside analytics library (obfuscated name e).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class e {
    private final Map<String, String> hit = new HashMap<>();

    public e() {
        hit.put("type", "event");
    }

    /** Sets the category. */
    public e b(String category) {
        hit.put("category", category);
        return this;
    }

    /** Sets the action. */
    public e a(String action) {
        hit.put("action", action);
        return this;
    }

    /** Sets the label. */
    public e c(String label) {
        hit.put("label", label);
        return this;
    }

    /** Builds the hit. */
    public Map<String, String> a() {
        return new HashMap<>(hit);
    }
}
