/*
 * Dismisses the chaupai dialog and resets all 225 grid buttons to the default background, staying
 * on the Prashnavali grid so another button can be picked.
 */
package pelmevan.mahamantra;

import android.view.View;

class TryAgainClickListener implements View.OnClickListener {
    final ChaupaiButtonListener parent;

    TryAgainClickListener(ChaupaiButtonListener owner) {
        super();
        this.parent = owner;
    }

    @Override
    public void onClick(View v) {
        this.parent.owner.chaupaiDialog.dismiss();
        for (int i = 0; i <= 224; ++i) {
            this.parent.owner.gridButtons[i].setBackgroundResource(R.drawable.shapeforprashnavalibuttonsindrawable);
        }

    }
}
