// Stand-in for the outside ads library's listener that is told a native ad has loaded
// (obfuscated name c_2).
package com.google.android.gms.ads.e;

public interface c_2 {
    void a(b_2 ad);
}
