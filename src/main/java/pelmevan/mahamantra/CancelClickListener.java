/*
 * Handles the chaupai dialog's cancel button. It closes the dialog, restores the default
 * background on all 225 grid buttons, then starts MainActivity and calls closeActivity on the
 * Prashnavali screen.
 */
package pelmevan.mahamantra;

import android.content.Intent;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ChaupaiButtonListener parent;

    CancelClickListener(ChaupaiButtonListener owner) {
        super();
        this.parent = owner;
    }

    @Override
    public void onClick(View v) {
        this.parent.owner.chaupaiDialog.dismiss();
        for (int i = 0; i <= 224; ++i) {
            this.parent.owner.gridButtons[i].setBackgroundResource(R.drawable.shapeforprashnavalibuttonsindrawable);
        }

        Intent intent = new Intent(this.parent.owner, MainActivity.class);
        this.parent.owner.startActivity(intent);
        // Runs after startActivity, so the new screen is already requested when Prashnavali
        // closes.
        this.parent.owner.closeActivity();
    }
}
