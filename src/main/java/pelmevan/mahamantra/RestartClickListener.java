/*
 * Dismisses Prashnavali's opening dialog and starts MainActivity, without calling closeActivity as
 * CancelClickListener does.
 */
package pelmevan.mahamantra;

import android.content.Intent;
import android.view.View;

class RestartClickListener implements View.OnClickListener {
    final Prashnavali prashnavali;

    RestartClickListener(Prashnavali owner) {
        this.prashnavali = owner;
    }

    @Override
    public void onClick(View v) {
        this.prashnavali.openingDialog.dismiss();
        Intent intent = new Intent(this.prashnavali, MainActivity.class);
        this.prashnavali.startActivity(intent);
    }
}
