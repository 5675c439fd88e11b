package pelmevan.mahamantra;

import android.app.Activity;
import android.os.Bundle;

/**
 * The mantra's words in English letters, with their meaning.
 */
public class englishlyrics extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.englishlyrics);
        com.google.android.gms.ads.AdLoader.load(new AdLoadListener(this));
    }
}
