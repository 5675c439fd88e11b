/*
 * Forwards every click to settings.handleButtonClick, whichever view was clicked.
 */
package pelmevan.mahamantra;

import android.view.View;

class SettingsButtonClickListener implements View.OnClickListener {
    final settings settings;

    SettingsButtonClickListener(settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        settings.handleButtonClick();
    }
}
