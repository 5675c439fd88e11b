/*
 * Toggles Prashnavali's opening dialog between Hindi and English. Using the parity of
 * openingLanguageCounter, it relabels the button with the other language, sets the description
 * size from the matching dimension resource, and swaps the header and description text. It then
 * increments the counter so the next tap takes the other branch.
 */
package pelmevan.mahamantra;

import android.view.View;

class LanguageToggleListener implements View.OnClickListener {
    final Prashnavali prashnavali;

    LanguageToggleListener(Prashnavali owner) {
        this.prashnavali = owner;
    }

    @Override
    public void onClick(View v) {
        // An even counter switches the opening dialog to English, an odd one back to Hindi
        if (prashnavali.openingLanguageCounter % 2 == 0) {
            this.prashnavali.openingLanguageButton.setText("Hindi");
            // The pixel size from getDimension is divided by density and truncated to int. For
            // example, 45 px at density 3.0 gives 15, which setTextSize reads as sp.
            this.prashnavali.openingDescription.setTextSize((int) (this.prashnavali.getResources().getDimension(R.dimen.openingdialogdescriptionenglishtextsize) / this.prashnavali.getResources().getDisplayMetrics().density));
            this.prashnavali.openingHeader.setText(R.string.opening_dialog_Header_English);
            this.prashnavali.openingDescription.setText(R.string.opening_dialog_description_English);
        } else {
            this.prashnavali.openingLanguageButton.setText("English");
            // The Hindi description uses a separate dimension, so each language keeps its own
            // size.
            this.prashnavali.openingDescription.setTextSize((int) (this.prashnavali.getResources().getDimension(R.dimen.openingdialogdescriptionhinditextsize) / this.prashnavali.getResources().getDisplayMetrics().density));
            this.prashnavali.openingHeader.setText(R.string.opening_dialog_Header_Hindi);
            this.prashnavali.openingDescription.setText(R.string.opening_dialog_description_Hindi);
        }
        this.prashnavali.openingLanguageCounter++;
    }
}
