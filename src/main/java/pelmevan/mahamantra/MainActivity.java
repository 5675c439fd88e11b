/*
 * Runs the main screen and the chant. onCreate wires up the lyrics, the four count choices, the
 * picture slideshow and the round options, then posts the slideshow and icon runnables to
 * imageHandler; if the alarm opened the app, it presses play itself. togglePlay makes one
 * MediaPlayer on the first start and keeps it across pauses. Passes of the audio raise loopCount,
 * and ActivityHolder's thread brings each change back to the main thread until mediaPlayer is
 * replaced or nulled. Most fields are package-private, so the listener classes and the tests read
 * and write them directly. exitApp releases the player, drops pending posts and closes the app.
 */
package pelmevan.mahamantra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

/**
 * The main screen: the mantra's words and pictures, and the chant, which plays the mantra for the
 * chosen count and rounds.
 */
public class MainActivity extends Activity {
    /**
     * These fields are static, so they live as long as the process, not the activity:
     * appUseCounter goes up on every onCreate, including a recreated screen, and playStartCount
     * goes up on every start or resume of the chant.
     */
    static int settingKey101, settingKey102, settingKey103, appUseCounter, playStartCount;
    /**
     * Rounds per option, by position: the option tagged "2" reads index 1 and chooses 4 rounds.
     */
    static final int[] ROUND_OPTIONS = {1, 4, 8, 16};
    com.google.android.gms.analytics.j tracker;
    int appStartByAlarm;

    // One pass of the audio is one mantra, so each count is also its target.
    int firstCount = 16, secondCount = 27, thirdCount = 54, fourthCount = 108;
    int firstCountTarget = 16, secondCountTarget = 27, thirdCountTarget = 54, fourthCountTarget = 108;
    /**
     * Filled by the count click listeners; onCreate clicks the first count, so they hold a count
     * before any play.
     */
    int selectedCount, selectedCountTarget;
    TextView firstCountText, secondCountText, thirdCountText, fourthCountText;
    Animation countAnimation;
    /**
     * Opaque ARGB colours; the text and option colours below are copied from these two when the
     * fields are set up.
     */
    int selectedColor = 0xFFC62828, defaultColor = 0xFF37474F;

    /**
     * imageSwitchMode holds one of the three mode values, the number of pictures the slideshow
     * cycles through; tenImageMode matches the ten entries of imageResources.
     */
    int imageSwitchMode, oneImageMode = 1, fiveImageMode = 5, tenImageMode = 10;
    TextView firstSwitchOption, secondSwitchOption, fiveImageOption, tenImageOption;
    int normalTextColor = defaultColor, selectedTextColor = selectedColor;
    Animation optionAnimation;
    ImageView imageView;
    int[] imageResources = {R.drawable.picture1, R.drawable.picture2, R.drawable.picture3, R.drawable.picture4,
            R.drawable.picture5, R.drawable.picture6, R.drawable.picture7, R.drawable.picture8, R.drawable.picture9,
            R.drawable.picture10};
    int imageIndex;
    String imageText = "";
    Handler imageHandler;
    /**
     * Milliseconds between pictures; the tests advance the clock by this amount per step.
     */
    int imageSwitchDelay = 4000;

    // Read by ActivityHolder's thread too.
    volatile MediaPlayer mediaPlayer;
    /**
     * Starts at 1, so the passes heard so far are loopCount - 1 (see updatePlaybackViews).
     */
    volatile int loopCount = 1;
    ToggleButton playToggleButton;
    TextView playLabel;
    int elapsedCount, currentRound = 1, totalRounds = 1, defaultTotalRounds = 1, currentSelection = 1, defaultSelection = 1;
    int playFlag, restartFlag, playerResetFlag;
    View playbackInfoLayout;
    TextView playbackInfoText;
    Button optionButton1, optionButton2, optionButton3, optionButton4;
    int selectedOptionColor = selectedColor, defaultOptionColor = defaultColor;
    TextView textLine1, textLine2, headerLine1, headerLine2;
    String lyricsColor = "#6A1B9A";

    ImageView leftBellIcon, rightBellIcon, shankhIcon, flowerIcon;
    Animation leftBellAnimation, rightBellAnimation, revealAnimation, flowerIconAnimation;
    View revealView;
    FrameLayout flowerArea;
    /**
     * 51 flower views are made once in onCreate; a slot of flowerAnimations stays null until that
     * flower has been given an animation.
     */
    final View[] flowerButtons = new View[51];
    final Animation[] flowerAnimations = new Animation[51];
    float flowerButtonWidth, flowerButtonHeight;
    int flowerRangeX, flowerRangeY, flowerToggleCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        tracker = new com.google.android.gms.analytics.j();
        appUseCounter++;
        // 0 unless AlarmReceiver started the activity, which puts 1 in this extra.
        appStartByAlarm = getIntent().getIntExtra("AppStartByAlarm", 0);

        headerLine1 = findViewById(R.id.header_line1);
        textLine1 = findViewById(R.id.text_line1);
        headerLine2 = findViewById(R.id.header_line2);
        textLine2 = findViewById(R.id.text_line2);
        // All four lyric lines share one colour, parsed from the hex string in lyricsColor.
        for (TextView line : new TextView[] {headerLine1, textLine1, headerLine2, textLine2}) {
            line.setTextColor(Color.parseColor(lyricsColor));
        }

        countAnimation = AnimationUtils.loadAnimation(this, R.anim.third);
        firstCountText = findViewById(R.id.count1);
        secondCountText = findViewById(R.id.count2);
        thirdCountText = findViewById(R.id.count3);
        fourthCountText = findViewById(R.id.count4);
        firstCountText.setOnClickListener(new FirstCountClickListener(this));
        secondCountText.setOnClickListener(new SecondCountClickListener(this));
        thirdCountText.setOnClickListener(new ThirdCountClickListener(this));
        fourthCountText.setOnClickListener(new FourthCountClickListener(this));
        // Clicked only after all four listeners are set, so the first count (16) is the starting
        // choice.
        firstCountText.performClick();

        imageView = findViewById(R.id.picture);
        firstSwitchOption = findViewById(R.id.image_option1);
        secondSwitchOption = findViewById(R.id.image_option2);
        fiveImageOption = findViewById(R.id.image_option5);
        tenImageOption = findViewById(R.id.image_option10);
        firstSwitchOption.setOnClickListener(new OneImageSwitchClickListener(this));
        fiveImageOption.setOnClickListener(new FiveImageClickListener(this));
        tenImageOption.setOnClickListener(new TenImageClickListener(this));
        // Starts the slideshow in ten-picture mode.
        tenImageOption.performClick();
        // Made on the main thread, so both posts below run there, after onCreate returns.
        imageHandler = new Handler();
        imageHandler.post(new ImageSwitchRunnable(this));

        playToggleButton = findViewById(R.id.play_toggle);
        playLabel = findViewById(R.id.play_label);
        playbackInfoLayout = findViewById(R.id.playback_info_layout);
        playbackInfoText = findViewById(R.id.playback_info_text);
        optionButton1 = findViewById(R.id.round1);
        optionButton2 = findViewById(R.id.round2);
        optionButton3 = findViewById(R.id.round3);
        optionButton4 = findViewById(R.id.round4);
        // Needs the four option buttons found first; it marks option 1, the starting
        // currentSelection.
        refreshViews();

        leftBellIcon = findViewById(R.id.left_bell);
        rightBellIcon = findViewById(R.id.right_bell);
        shankhIcon = findViewById(R.id.shankh);
        flowerIcon = findViewById(R.id.flower_icon);
        revealView = findViewById(R.id.reveal_view);
        flowerArea = findViewById(R.id.flower_area);
        // 24 dp in pixels: at density 2.0 each flower is 48 by 48 px.
        flowerButtonWidth = flowerButtonHeight = 24 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < flowerButtons.length; i++) {
            ImageView flower = new ImageView(this);
            flower.setImageResource(R.drawable.flower);
            flower.setVisibility(View.INVISIBLE);
            // The cast truncates: at density 1.33 the size 31.92 becomes 31 px.
            flowerArea.addView(flower, new FrameLayout.LayoutParams((int) flowerButtonWidth, (int) flowerButtonHeight));
            flowerButtons[i] = flower;
        }
        flowerIcon.setOnClickListener(new FlowersToggleClickListener(this));
        imageHandler.post(new IconAnimationRunnable(this));

        findViewById(R.id.settings_button).setOnClickListener(new SettingsClickListener(this));
        findViewById(R.id.exit_button).setOnClickListener(new ExitClickListener(this));
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(new CallStateListener(this), PhoneStateListener.LISTEN_CALL_STATE);
        com.google.android.gms.ads.AdLoader.load(new MainAdListener(this));
        // performClick flips the toggle to checked before its click runs, so an alarm start takes
        // the same path as a user pressing play.
        if (appStartByAlarm == 1) {
            playToggleButton.performClick();
        }
    }

    /** The play toggle: starts or goes on with the chant, or pauses it. */
    public void togglePlay(View v) {
        // The toggle's state has already flipped when this runs: checked means play was just
        // pressed.
        if (playToggleButton.isChecked()) {
            // Only the first start makes a player; later starts resume the same one, keeping its
            // position and loopCount.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, R.raw.mantra);
                mediaPlayer.setOnCompletionListener(new MusicCompletionListener(this));
                // Started after mediaPlayer is set, because ActivityHolder copies it in its
                // constructor; a copy of null would end its loop at once.
                new ActivityHolder(this).start();
            }
            mediaPlayer.start();
            playStartCount++;
            playToggleButton.setBackgroundResource(R.drawable.pause);
            playLabel.setText("Pause");
            // Options 1 to 3 are disabled and struck through while playing; option 4 stays usable.
            for (Button option : new Button[] {optionButton1, optionButton2, optionButton3}) {
                option.setEnabled(false);
                option.getPaint().setStrikeThruText(true);
            }
            // Started on every play and stopped on every pause, so the service follows the toggle.
            startService(new Intent(this, myforegroundservice.class));
        } else {
            mediaPlayer.pause();
            playToggleButton.setBackgroundResource(R.drawable.play);
            playLabel.setText("Play");
            stopService(new Intent(this, myforegroundservice.class));
        }
    }

    /** A round option: its tag is its number, 1 to 4. */
    public void chooseRounds(View v) {
        // A tag that is not a number throws NumberFormatException, and a number outside 1 to 4
        // overruns ROUND_OPTIONS.
        currentSelection = Integer.parseInt((String) v.getTag());
        totalRounds = ROUND_OPTIONS[currentSelection - 1];
        refreshViews();
    }

    public void openLyrics(View v) {
        startActivity(new Intent(this, englishlyrics.class));
    }

    public void openPrashnavali(View v) {
        startActivity(new Intent(this, Prashnavali.class));
    }

    /** Loads the animations that the reveal view and the flower icon play later. */
    void animateIcons() {
        revealAnimation = AnimationUtils.loadAnimation(this, R.anim.third);
        flowerIconAnimation = AnimationUtils.loadAnimation(this, R.anim.third);
    }

    /** Shows the round and the count reached, from the passes played so far. */
    void updatePlaybackViews() {
        // Example with a target of 16 and 4 rounds after 17 passes: loopCount 18, elapsed 17,
        // round 17 / 16 + 1 = 2, and 17 % 16 = 1, so it shows "Round 2 of 4, 1 of 16".
        elapsedCount = loopCount - 1;
        // Integer division; a target of 0 would throw ArithmeticException here.
        currentRound = elapsedCount / selectedCountTarget + 1;
        playbackInfoText.setText("Round " + currentRound + " of " + totalRounds + ", " + elapsedCount % selectedCountTarget + " of " + selectedCount);
    }

    void onRoundsFinished() {
        stopService(new Intent(this, myforegroundservice.class));
    }

    /** Marks the chosen round option. */
    void refreshViews() {
        Button[] options = {optionButton1, optionButton2, optionButton3, optionButton4};
        for (int i = 0; i < options.length; i++) {
            // Position i holds option i + 1, matching the 1-based currentSelection.
            options[i].setTextColor(i + 1 == currentSelection ? selectedOptionColor : defaultOptionColor);
        }
    }

    void exitApp() {
        // Nulling the field also ends ActivityHolder's loop, which runs only while mediaPlayer is
        // the player it started with.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopService(new Intent(this, myforegroundservice.class));
        // A null token removes every pending post, so the slideshow and icon runnables stop.
        imageHandler.removeCallbacksAndMessages(null);
        // Finishes this activity and those below it in the task that share its affinity.
        finishAffinity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The && order means data is read only for request 0 with RESULT_OK.
        if (requestCode == 0 && resultCode == RESULT_OK && data.getBooleanExtra("key4", false)) {
            Toast.makeText(this, "Settings saved", Toast.LENGTH_SHORT).show();
        }
    }
}
