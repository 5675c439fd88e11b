/*
 * Closes Prashnavali's opening dialog and does nothing else, leaving the Prashnavali screen in
 * place.
 */
package pelmevan.mahamantra;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final Prashnavali prashnavali;

    DismissClickListener(Prashnavali owner) {
        this.prashnavali = owner;
    }

    @Override
    public void onClick(View v) {
        this.prashnavali.openingDialog.dismiss();
    }
}
