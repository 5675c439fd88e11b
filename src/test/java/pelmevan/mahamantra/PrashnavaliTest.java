/*
 * Drives the Prashnavali screen in Robolectric, reached the way a user reaches it from the main
 * screen, and checks its 225-button grid, the opening dialog and the chaupai dialog that a grid
 * press shows. Every test starts from the screen built in open, so the opening dialog is already
 * showing when the test body runs. The tests expect that pressing button i marks each button with
 * the same remainder modulo 9 and shows chaupai i % 9 + 1, always first in Hindi.
 */
package pelmevan.mahamantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrashnavaliTest {
    private Prashnavali screen;

    /** Prashnavali as the main screen's button opens it. */
    @Before
    public void open() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(new Intent());
        main.findViewById(R.id.prashnavali_button).performClick();
        // The click only records the intent on the main activity's shadow; building the screen
        // from that same intent keeps whatever extras the main screen put on it.
        screen = Robolectric.buildActivity(Prashnavali.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * A button counts as marked only when its background fill's default color equals this fixed
     * value; any background that is not a GradientDrawable throws ClassCastException instead of
     * reading as unmarked.
     */
    private static boolean marked(Button button) {
        return ((GradientDrawable) button.getBackground()).getColor().getDefaultColor() == 0xFFFFB74D;
    }

    /**
     * Reads a text view inside the chaupai dialog, so it is only meaningful after a grid press has
     * filled and shown that dialog.
     */
    private String text(int id) {
        return ((android.widget.TextView) screen.chaupaiDialog.findViewById(id)).getText().toString();
    }

    private void assertStartedMainScreen() {
        // Takes the next started activity off the shadow's queue, so each call checks a fresh
        // start.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensWithTheGridAndTheOpeningDialogInHindi() {
        assertEquals(225, ((android.view.ViewGroup) screen.findViewById(R.id.grid)).getChildCount());
        // Labels count from 1 while the array counts from 0, and no button is marked before any
        // press.
        assertEquals("1", screen.gridButtons[0].getText().toString());
        assertFalse(marked(screen.gridButtons[224]));
        assertTrue(screen.openingDialog.isShowing());
        assertEquals(screen.getString(R.string.opening_dialog_Header_Hindi), screen.openingHeader.getText().toString());
        // The language button names the language a press switches to, not the one on screen.
        assertEquals("English", screen.openingLanguageButton.getText().toString());
    }

    @Test
    public void openingDialogSwitchesLanguageClosesAndGoesHome() {
        screen.openingLanguageButton.performClick();
        assertEquals(screen.getString(R.string.opening_dialog_description_English), screen.openingDescription.getText().toString());
        assertEquals("Hindi", screen.openingLanguageButton.getText().toString());
        screen.openingLanguageButton.performClick();
        assertEquals(screen.getString(R.string.opening_dialog_Header_Hindi), screen.openingHeader.getText().toString());
        screen.openingDialog.findViewById(R.id.opening_close).performClick();
        assertFalse(screen.openingDialog.isShowing());
        // The home button is still clickable after close because the dialog object keeps its views
        // when dismissed.
        screen.openingDialog.findViewById(R.id.opening_home).performClick();
        assertStartedMainScreen();
    }

    @Test
    public void aPressMarksItsChaupaisButtonsAndShowsItInHindi() {
        screen.gridButtons[20].performClick();
        for (int i = 0; i < 225; i++) {
            // 20 % 9 = 2, so buttons 2, 11, 20 … 218 are marked (25 of 225) and the dialog shows
            // chaupai 3.
            assertEquals("button " + i, i % 9 == 2, marked(screen.gridButtons[i]));
        }
        assertTrue(screen.chaupaiDialog.isShowing());
        assertEquals(screen.getString(R.string.chaupai3_Hindi1), text(R.id.Chaupai_1));
        assertEquals(screen.getString(R.string.arth3_hindi), text(R.id.Arth));
        assertEquals(screen.getString(R.string.dialog_Header_Hindi), text(R.id.dialogheader));
    }

    @Test
    public void languageButtonSwitchesTheChaupaiAndEachNewDialogOpensInHindi() {
        // 8 % 9 = 8 selects chaupai 9, whose English second line the switch below should show.
        screen.gridButtons[8].performClick();
        screen.languageButton.performClick();
        assertEquals(screen.getString(R.string.chaupai9_english2), text(R.id.Chaupai_2));
        assertEquals(screen.getString(R.string.prasang_Header_English), text(R.id.Prasang_heading));
        assertEquals("Hindi", screen.languageButton.getText().toString());
        screen.chaupaiDialog.findViewById(R.id.button_tryagain).performClick();

        // After an English dialog, a new press must come back in Hindi; the language does not
        // carry over.
        screen.gridButtons[0].performClick();
        assertEquals(screen.getString(R.string.prasang1_hindi), text(R.id.Prasang));
        screen.languageButton.performClick();
        assertEquals(screen.getString(R.string.prasang1_english), text(R.id.Prasang));
    }

    @Test
    public void tryAgainClearsTheMarksAndCancelGoesHome() {
        // Try again closes the dialog and clears marks but keeps the screen; cancel clears marks,
        // starts the main screen and finishes.
        screen.gridButtons[4].performClick();
        screen.chaupaiDialog.findViewById(R.id.button_tryagain).performClick();
        assertFalse(screen.chaupaiDialog.isShowing());
        assertFalse(marked(screen.gridButtons[4]));
        assertFalse(screen.isFinishing());

        screen.gridButtons[5].performClick();
        screen.chaupaiDialog.findViewById(R.id.button_cancel).performClick();
        assertFalse(marked(screen.gridButtons[5]));
        assertStartedMainScreen();
        assertTrue(screen.isFinishing());
    }
}
