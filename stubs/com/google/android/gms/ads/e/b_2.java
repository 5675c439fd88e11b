// Stand-in for a loaded native ad of the outside ads library (obfuscated name b_2).
// Ads are not rebuilt: this ad is blank.
package com.google.android.gms.ads.e;

public class b_2 {
}
