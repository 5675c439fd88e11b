/*
 * Toggles the open chaupai dialog between Hindi and English. It reads Prashnavali's
 * chaupaiLanguageCounter, relabels the button with the other language, resizes the four body texts
 * from the matching dimension resource and swaps the four headings, then increments the counter.
 * After that it reloads the body text of the chaupai picked by the parent's index % 9, in the
 * language the new counter parity selects. It relies on ChaupaiButtonListener having already
 * stored the dialog's views in Prashnavali's fields.
 */
package pelmevan.mahamantra;

import android.view.View;

class LanguageButtonListener implements View.OnClickListener {
    /**
     * The listener that filled the dialog. Its owner holds the shared views and counter, and its
     * index fixes which chaupai is reloaded.
     */
    final ChaupaiButtonListener parent;

    LanguageButtonListener(ChaupaiButtonListener owner) {
        this.parent = owner;
    }

    @Override
    public void onClick(View v) {
        // An even counter before the increment takes the English branch, and the button is
        // relabelled to offer Hindi as the next choice.
        if (this.parent.owner.chaupaiLanguageCounter % 2 == 0) {
            this.parent.owner.languageButton.setText("Hindi");
            // English text has its own dimension resource. It is converted from pixels by dividing
            // by density and truncating to int, and setTextSize reads the result as sp. For
            // example, 48 px at density 2.0 gives 24.
            this.parent.owner.chaupaiLine1.setTextSize((int) (this.parent.owner.getResources().getDimension(R.dimen.chaupaienglishtextsize) / this.parent.owner.getResources().getDisplayMetrics().density));
            this.parent.owner.chaupaiLine2.setTextSize((int) (this.parent.owner.getResources().getDimension(R.dimen.chaupaienglishtextsize) / this.parent.owner.getResources().getDisplayMetrics().density));
            this.parent.owner.prasangText.setTextSize((int) (this.parent.owner.getResources().getDimension(R.dimen.chaupaienglishtextsize) / this.parent.owner.getResources().getDisplayMetrics().density));
            this.parent.owner.arthText.setTextSize((int) (this.parent.owner.getResources().getDimension(R.dimen.chaupaienglishtextsize) / this.parent.owner.getResources().getDisplayMetrics().density));
            // Only the headings change in this branch. The body strings are set further down,
            // after the counter moves.
            this.parent.owner.dialogHeader.setText(R.string.dialog_Header_English);
            this.parent.owner.chaupaiHeading.setText(R.string.chaupai_Header_English);
            this.parent.owner.prasangHeading.setText(R.string.prasang_Header_English);
            this.parent.owner.arthHeading.setText(R.string.arth_Header_English);
        } else {
            // An odd counter restores the Hindi sizes and headings and offers English on the
            // button.
            this.parent.owner.languageButton.setText("English");
            this.parent.owner.chaupaiLine1.setTextSize((int) (this.parent.owner.getResources().getDimension(R.dimen.chaupaihinditextsize) / this.parent.owner.getResources().getDisplayMetrics().density));
            this.parent.owner.chaupaiLine2.setTextSize((int) (this.parent.owner.getResources().getDimension(R.dimen.chaupaihinditextsize) / this.parent.owner.getResources().getDisplayMetrics().density));
            this.parent.owner.prasangText.setTextSize((int) (this.parent.owner.getResources().getDimension(R.dimen.chaupaihinditextsize) / this.parent.owner.getResources().getDisplayMetrics().density));
            this.parent.owner.arthText.setTextSize((int) (this.parent.owner.getResources().getDimension(R.dimen.chaupaihinditextsize) / this.parent.owner.getResources().getDisplayMetrics().density));
            this.parent.owner.dialogHeader.setText(R.string.dialog_Header_Hindi);
            this.parent.owner.chaupaiHeading.setText(R.string.chaupai_Header_Hindi);
            this.parent.owner.prasangHeading.setText(R.string.prasang_Header_Hindi);
            this.parent.owner.arthHeading.setText(R.string.arth_Header_Hindi);
        }
        // Incrementing between the two halves keeps headings and body in step. An even count
        // before becomes odd after, which loads English bodies to match the English headings just
        // set.
        this.parent.owner.chaupaiLanguageCounter++;
        // After the toggle, an even counter means Hindi text, an odd one English
        if (this.parent.index % 9 == 0) {
            // All four body views switch together, so the two verse lines, the prasang and the
            // arth never mix languages.
            if (this.parent.owner.chaupaiLanguageCounter % 2 == 0) {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai1_Hindi1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai1_Hindi2);
                this.parent.owner.prasangText.setText(R.string.prasang1_hindi);
                this.parent.owner.arthText.setText(R.string.arth1_hindi);
            } else {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai1_english1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai1_english2);
                this.parent.owner.prasangText.setText(R.string.prasang1_english);
                this.parent.owner.arthText.setText(R.string.arth1_english);
            }
        }

        // For example, index 10 gives 10 % 9 = 1, so the chaupai2 strings are reloaded.
        if (this.parent.index % 9 == 1) {
            if (this.parent.owner.chaupaiLanguageCounter % 2 == 0) {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai2_Hindi1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai2_Hindi2);
                this.parent.owner.prasangText.setText(R.string.prasang2_hindi);
                this.parent.owner.arthText.setText(R.string.arth2_hindi);
            } else {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai2_english1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai2_english2);
                this.parent.owner.prasangText.setText(R.string.prasang2_english);
                this.parent.owner.arthText.setText(R.string.arth2_english);
            }
        }

        // For example, index 20 gives remainder 2, which reloads the chaupai3 lines, prasang and
        // arth.
        if (this.parent.index % 9 == 2) {
            if (this.parent.owner.chaupaiLanguageCounter % 2 == 0) {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai3_Hindi1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai3_Hindi2);
                this.parent.owner.prasangText.setText(R.string.prasang3_hindi);
                this.parent.owner.arthText.setText(R.string.arth3_hindi);
            } else {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai3_english1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai3_english2);
                this.parent.owner.prasangText.setText(R.string.prasang3_english);
                this.parent.owner.arthText.setText(R.string.arth3_english);
            }
        }

        // Remainder 3, for example from index 30, selects the chaupai4 strings.
        if (this.parent.index % 9 == 3) {
            if (this.parent.owner.chaupaiLanguageCounter % 2 == 0) {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai4_Hindi1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai4_Hindi2);
                this.parent.owner.prasangText.setText(R.string.prasang4_hindi);
                this.parent.owner.arthText.setText(R.string.arth4_hindi);
            } else {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai4_english1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai4_english2);
                this.parent.owner.prasangText.setText(R.string.prasang4_english);
                this.parent.owner.arthText.setText(R.string.arth4_english);
            }
        }

        // Remainder 4, for example from index 40, selects the chaupai5 strings.
        if (this.parent.index % 9 == 4) {
            if (this.parent.owner.chaupaiLanguageCounter % 2 == 0) {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai5_Hindi1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai5_Hindi2);
                this.parent.owner.prasangText.setText(R.string.prasang5_hindi);
                this.parent.owner.arthText.setText(R.string.arth5_hindi);
            } else {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai5_english1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai5_english2);
                this.parent.owner.prasangText.setText(R.string.prasang5_english);
                this.parent.owner.arthText.setText(R.string.arth5_english);
            }
        }

        // Remainder 5, for example from index 50, selects the chaupai6 strings.
        if (this.parent.index % 9 == 5) {
            if (this.parent.owner.chaupaiLanguageCounter % 2 == 0) {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai6_Hindi1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai6_Hindi2);
                this.parent.owner.prasangText.setText(R.string.prasang6_hindi);
                this.parent.owner.arthText.setText(R.string.arth6_hindi);
            } else {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai6_english1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai6_english2);
                this.parent.owner.prasangText.setText(R.string.prasang6_english);
                this.parent.owner.arthText.setText(R.string.arth6_english);
            }
        }

        // Remainder 6, for example from index 60, selects the chaupai7 strings.
        if (this.parent.index % 9 == 6) {
            if (this.parent.owner.chaupaiLanguageCounter % 2 == 0) {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai7_Hindi1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai7_Hindi2);
                this.parent.owner.prasangText.setText(R.string.prasang7_hindi);
                this.parent.owner.arthText.setText(R.string.arth7_hindi);
            } else {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai7_english1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai7_english2);
                this.parent.owner.prasangText.setText(R.string.prasang7_english);
                this.parent.owner.arthText.setText(R.string.arth7_english);
            }
        }

        // Remainder 7, for example from index 70, selects the chaupai8 strings.
        if (this.parent.index % 9 == 7) {
            if (this.parent.owner.chaupaiLanguageCounter % 2 == 0) {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai8_Hindi1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai8_Hindi2);
                this.parent.owner.prasangText.setText(R.string.prasang8_hindi);
                this.parent.owner.arthText.setText(R.string.arth8_hindi);
            } else {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai8_english1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai8_english2);
                this.parent.owner.prasangText.setText(R.string.prasang8_english);
                this.parent.owner.arthText.setText(R.string.arth8_english);
            }
        }

        // The last grid index, 224, is 24 × 9 + 8, so it lands here and shows the chaupai9
        // strings.
        if (this.parent.index % 9 == 8) {
            if (this.parent.owner.chaupaiLanguageCounter % 2 == 0) {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai9_Hindi1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai9_Hindi2);
                this.parent.owner.prasangText.setText(R.string.prasang9_hindi);
                this.parent.owner.arthText.setText(R.string.arth9_hindi);
            } else {
                this.parent.owner.chaupaiLine1.setText(R.string.chaupai9_english1);
                this.parent.owner.chaupaiLine2.setText(R.string.chaupai9_english2);
                this.parent.owner.prasangText.setText(R.string.prasang9_english);
                this.parent.owner.arthText.setText(R.string.arth9_english);
            }
        }
    }
}
