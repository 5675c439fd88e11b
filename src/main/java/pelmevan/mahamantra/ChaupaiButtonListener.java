/*
 * Handles a tap on one Prashnavali grid button. It highlights every grid button that maps to the
 * same chaupai, shows the owner's chaupai dialog, and stores the dialog's headings and text views
 * in shared Prashnavali fields. It fills those views with Hindi text for chaupai index % 9. It
 * then wires the dialog's language, cancel and try-again buttons to listeners that hold this
 * object, so they reuse its owner and index.
 */
package pelmevan.mahamantra;

import android.view.View;

class ChaupaiButtonListener implements View.OnClickListener {
    /**
     * Prashnavali screen whose grid, dialog, text-view fields and language counter this listener
     * and its child listeners read and fill.
     */
    final Prashnavali owner;
    /**
     * Position of the tapped button in gridButtons. Only its remainder mod 9 decides which chaupai
     * is shown and highlighted.
     */
    final int index;

    ChaupaiButtonListener(Prashnavali owner, int index) {
        super();
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The grid repeats nine chaupais; highlight every button that belongs to the same one
        for (int i = this.index % 9; i <= 224; i += 9) {
            // For example, index 40 starts at 4 and highlights 4, 13, 22 … 220, which is 25
            // buttons. Every remainder 0 to 8 yields exactly 25 of the 225 indices.
            this.owner.gridButtons[i].setBackgroundResource(R.drawable.shapeforprashnavaliselectedchaupaiindrawable);
        }

        // Runs before the lookups below, which all read views from owner.chaupaiDialog.
        // LanguageButtonListener later reuses the stored fields, so they must be set here first.
        this.owner.showChaupaiDialog();
        this.owner.dialogHeader = this.owner.chaupaiDialog.findViewById(R.id.dialogheader);
        this.owner.chaupaiHeading = this.owner.chaupaiDialog.findViewById(R.id.Chaupai_heading);
        this.owner.prasangHeading = this.owner.chaupaiDialog.findViewById(R.id.Prasang_heading);
        this.owner.arthHeading = this.owner.chaupaiDialog.findViewById(R.id.Arth_heading);
        // The dialog always opens with Hindi headings here, whatever the owner's
        // chaupaiLanguageCounter holds.
        this.owner.dialogHeader.setText(R.string.dialog_Header_Hindi);
        this.owner.chaupaiHeading.setText(R.string.chaupai_Header_Hindi);
        this.owner.prasangHeading.setText(R.string.prasang_Header_Hindi);
        this.owner.arthHeading.setText(R.string.arth_Header_Hindi);
        this.owner.chaupaiLine1 = this.owner.chaupaiDialog.findViewById(R.id.Chaupai_1);
        this.owner.chaupaiLine2 = this.owner.chaupaiDialog.findViewById(R.id.Chaupai_2);
        this.owner.prasangText = this.owner.chaupaiDialog.findViewById(R.id.Prasang);
        this.owner.arthText = this.owner.chaupaiDialog.findViewById(R.id.Arth);
        // getDimension returns pixels. Dividing by density and truncating gives the number
        // setTextSize reads as sp. For example, 40 px at density 1.5 gives 26.67, which becomes
        // 26.
        this.owner.chaupaiLine1.setTextSize((int) (this.owner.getResources().getDimension(R.dimen.chaupaihinditextsize) / this.owner.getResources().getDisplayMetrics().density));
        this.owner.chaupaiLine2.setTextSize((int) (this.owner.getResources().getDimension(R.dimen.chaupaihinditextsize) / this.owner.getResources().getDisplayMetrics().density));
        this.owner.prasangText.setTextSize((int) (this.owner.getResources().getDimension(R.dimen.chaupaihinditextsize) / this.owner.getResources().getDisplayMetrics().density));
        this.owner.arthText.setTextSize((int) (this.owner.getResources().getDimension(R.dimen.chaupaihinditextsize) / this.owner.getResources().getDisplayMetrics().density));
        // The remainder picks one of nine string sets. For example, index 40 gives 40 % 9 = 4, so
        // the chaupai5 block below fills all four views.
        if (this.index % 9 == 0) {
            this.owner.chaupaiLine1.setText(R.string.chaupai1_Hindi1);
            this.owner.chaupaiLine2.setText(R.string.chaupai1_Hindi2);
            this.owner.prasangText.setText(R.string.prasang1_hindi);
            this.owner.arthText.setText(R.string.arth1_hindi);
        }

        if (this.index % 9 == 1) {
            this.owner.chaupaiLine1.setText(R.string.chaupai2_Hindi1);
            this.owner.chaupaiLine2.setText(R.string.chaupai2_Hindi2);
            this.owner.prasangText.setText(R.string.prasang2_hindi);
            this.owner.arthText.setText(R.string.arth2_hindi);
        }

        if (this.index % 9 == 2) {
            this.owner.chaupaiLine1.setText(R.string.chaupai3_Hindi1);
            this.owner.chaupaiLine2.setText(R.string.chaupai3_Hindi2);
            this.owner.prasangText.setText(R.string.prasang3_hindi);
            this.owner.arthText.setText(R.string.arth3_hindi);
        }

        if (this.index % 9 == 3) {
            this.owner.chaupaiLine1.setText(R.string.chaupai4_Hindi1);
            this.owner.chaupaiLine2.setText(R.string.chaupai4_Hindi2);
            this.owner.prasangText.setText(R.string.prasang4_hindi);
            this.owner.arthText.setText(R.string.arth4_hindi);
        }

        if (this.index % 9 == 4) {
            this.owner.chaupaiLine1.setText(R.string.chaupai5_Hindi1);
            this.owner.chaupaiLine2.setText(R.string.chaupai5_Hindi2);
            this.owner.prasangText.setText(R.string.prasang5_hindi);
            this.owner.arthText.setText(R.string.arth5_hindi);
        }

        if (this.index % 9 == 5) {
            this.owner.chaupaiLine1.setText(R.string.chaupai6_Hindi1);
            this.owner.chaupaiLine2.setText(R.string.chaupai6_Hindi2);
            this.owner.prasangText.setText(R.string.prasang6_hindi);
            this.owner.arthText.setText(R.string.arth6_hindi);
        }

        if (this.index % 9 == 6) {
            this.owner.chaupaiLine1.setText(R.string.chaupai7_Hindi1);
            this.owner.chaupaiLine2.setText(R.string.chaupai7_Hindi2);
            this.owner.prasangText.setText(R.string.prasang7_hindi);
            this.owner.arthText.setText(R.string.arth7_hindi);
        }

        if (this.index % 9 == 7) {
            this.owner.chaupaiLine1.setText(R.string.chaupai8_Hindi1);
            this.owner.chaupaiLine2.setText(R.string.chaupai8_Hindi2);
            this.owner.prasangText.setText(R.string.prasang8_hindi);
            this.owner.arthText.setText(R.string.arth8_hindi);
        }

        if (this.index % 9 == 8) {
            this.owner.chaupaiLine1.setText(R.string.chaupai9_Hindi1);
            this.owner.chaupaiLine2.setText(R.string.chaupai9_Hindi2);
            this.owner.prasangText.setText(R.string.prasang9_hindi);
            this.owner.arthText.setText(R.string.arth9_hindi);
        }

        // Every tap attaches fresh listeners to the dialog's buttons. Each listener gets this
        // object, so it can reach the owner and the same index.
        this.owner.languageButton = this.owner.chaupaiDialog.findViewById(R.id.button_Language);
        // The language listener uses this object's index to reload the same chaupai in the other
        // language.
        this.owner.languageButton.setOnClickListener(new LanguageButtonListener(this));
        // Cancel clears the highlights and leaves for MainActivity. Try again, on the next line,
        // only clears the highlights and dismisses the dialog.
        this.owner.chaupaiDialog.findViewById(R.id.button_cancel).setOnClickListener(new CancelClickListener(this));
        this.owner.chaupaiDialog.findViewById(R.id.button_tryagain).setOnClickListener(new TryAgainClickListener(this));
    }
}
