/*
 * Builds a grid of 225 numbered buttons and shows an opening dialog at once. Each button's
 * listener is given its own index, and a question's result appears in a fresh chaupaiDialog made
 * by showChaupaiDialog. The opening dialog's three buttons switch its language, close it or go
 * home, each through a listener that holds this activity.
 */
package pelmevan.mahamantra;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * The question screen: the user thinks of a question and presses one of 225 buttons; the chaupai
 * that the button belongs to is the answer.
 */
public class Prashnavali extends Activity {
    /**
     * Indexes run 0 to 224 while the labels run 1 to 225; ChaupaiButtonListener receives the
     * index, not the label.
     */
    final Button[] gridButtons = new Button[225];
    Dialog chaupaiDialog, openingDialog;
    TextView dialogHeader, chaupaiHeading, prasangHeading, arthHeading, chaupaiLine1, chaupaiLine2, prasangText, arthText;
    Button languageButton, openingLanguageButton;
    int chaupaiLanguageCounter, openingLanguageCounter;
    TextView openingHeader, openingDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prashnavali);
        GridLayout grid = findViewById(R.id.grid);
        for (int i = 0; i < gridButtons.length; i++) {
            gridButtons[i] = new Button(this);
            gridButtons[i].setText(String.valueOf(i + 1));
            gridButtons[i].setBackgroundResource(R.drawable.shapeforprashnavalibuttonsindrawable);
            gridButtons[i].setOnClickListener(new ChaupaiButtonListener(this, i));
            grid.addView(gridButtons[i]);
        }

        openingDialog = new Dialog(this);
        openingDialog.setContentView(R.layout.opening_dialog);
        openingHeader = openingDialog.findViewById(R.id.opening_header);
        openingDescription = openingDialog.findViewById(R.id.opening_description);
        openingLanguageButton = openingDialog.findViewById(R.id.opening_language);
        openingLanguageButton.setOnClickListener(new LanguageToggleListener(this));
        openingDialog.findViewById(R.id.opening_close).setOnClickListener(new DismissClickListener(this));
        openingDialog.findViewById(R.id.opening_home).setOnClickListener(new RestartClickListener(this));
        // Shown on every onCreate, including when the activity is recreated.
        openingDialog.show();
    }

    /** A new dialog for each question, so it opens in Hindi with its language button at "English". */
    void showChaupaiDialog() {
        chaupaiDialog = new Dialog(this);
        chaupaiDialog.setContentView(R.layout.chaupai_dialog);
        // Reset with each new dialog, so the language chosen for an earlier question does not
        // carry over.
        chaupaiLanguageCounter = 0;
        chaupaiDialog.show();
    }

    void closeActivity() {
        finish();
    }
}
