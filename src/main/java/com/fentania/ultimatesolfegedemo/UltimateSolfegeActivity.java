/*
 * Runs one sight-reading exercise: a staff shows a generated measure, the user taps the matching
 * key on an on-screen keyboard in the lower half of the screen, and each tap is judged for pitch
 * and timing and reported to a TrainingManager as correct or wrong. onCreate parses
 * "width;height;exercise" from the launching intent, derives every layout size from the width,
 * builds SimulationView and starts ResourcesLoading. The SimulationView constructor picks the
 * scale, measure generator, stored best score and pass threshold for the exercise.
 * ResourcesLoading decodes and scales all bitmaps on a worker thread. A java.util.Timer started in
 * onResume and replaced in onPause calls tempoCallback every 10 ms to tick the shared counters and
 * sound the metronome, while onTouchEvent judges taps and onDraw both renders and advances past
 * expired notes. onPause writes the best run back to SharedPreferences under the key chosen by the
 * same exercise number.
 */
package com.fentania.ultimatesolfegedemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class UltimateSolfegeActivity extends Activity {

    public static final int BEATS_PER_MINUTES = 50;
    /**
     * Reloaded into mTimeTic each time tempoCallback plays a metronome beat; the counter is then
     * ticked once per TEMPO_TIME_BASE period until getTimeLeft() drops to zero or below again.
     */
    public static final int DURATION_OF_ONE_BEAT = 1000;
    /**
     * Period in milliseconds at which the Timer set up in onResume calls tempoCallback, and also
     * the value handed to every TimingManager constructor, so changing it alters both the call
     * rate and what the counters are built with.
     */
    public static final int TEMPO_TIME_BASE = 10;
    /**
     * Not a label in either switch on the exercise number, so a message carrying 99 takes the
     * default branch: chromatic-scale setup in the SimulationView constructor and the high_score
     * key in onPause.
     */
    public static final int CASE_DEFAULT = 99;

    /**
     * Exercise numbers, compared against the third field of the launching intent's message. Each
     * value has one branch in the SimulationView constructor, which reads the stored best score
     * from a preference key, and one in onPause, which writes the best score back; both branches
     * must name the same key, or the score saved for an exercise will not be the one loaded next
     * time. The values run contiguously from 0 to 45.
     */
    public static final int CASE_part0_1 = 0;
    public static final int CASE_part0_2 = 1;
    public static final int CASE_part0_3 = 2;
    public static final int CASE_part0_4 = 3;
    public static final int CASE_part0_5 = 4;
    public static final int CASE_part1_1 = 5;
    public static final int CASE_part1_2 = 6;
    public static final int CASE_part1_3 = 7;
    public static final int CASE_part1_4 = 8;
    public static final int CASE_part1_5 = 9;
    public static final int CASE_part1_6 = 10;
    public static final int CASE_part2_1 = 11;
    public static final int CASE_part2_2 = 12;
    public static final int CASE_part2_3 = 13;
    public static final int CASE_part2_4 = 14;
    public static final int CASE_part2_5 = 15;
    public static final int CASE_part2_6 = 16;
    public static final int CASE_part2_7 = 17;
    public static final int CASE_part2_8 = 18;
    public static final int CASE_part2_9 = 19;
    public static final int CASE_part2_10 = 20;
    public static final int CASE_part2_11 = 21;
    public static final int CASE_part2_12 = 22;
    public static final int CASE_part2_13 = 23;
    public static final int CASE_part2_14 = 24;
    public static final int CASE_part2_15 = 25;
    public static final int CASE_part2_16 = 26;
    public static final int CASE_part2_17 = 27;
    public static final int CASE_part2_18 = 28;
    public static final int CASE_part3_0 = 29;
    public static final int CASE_part3_1 = 30;
    public static final int CASE_part3_2 = 31;
    public static final int CASE_part3_3 = 32;
    public static final int CASE_part4_0 = 33;
    public static final int CASE_part4_1 = 34;
    public static final int CASE_part4_2_1 = 35;
    public static final int CASE_part4_2 = 36;
    public static final int CASE_part4_3_1 = 37;
    public static final int CASE_part4_3 = 38;
    public static final int CASE_part5_1_1 = 39;
    public static final int CASE_part5_1 = 40;
    public static final int CASE_part5_2 = 41;
    public static final int CASE_part6_1_1 = 42;
    public static final int CASE_part6_1 = 43;
    public static final int CASE_part6_2 = 44;
    public static final int CASE_part6_3 = 45;
    /**
     * Has no case label, so -1 falls into the default branch of both switches, just like
     * CASE_DEFAULT.
     */
    public static final int CASE_part0 = -1;

    /**
     * Set true by ResourcesLoading only after its last bitmap is assigned. Because the field is
     * volatile, a UI-thread read that sees true also sees every bitmap field written before it,
     * which lets onDraw switch from the loading screen to the full render.
     */
    private volatile boolean ebPictureLoaded;
    /**
     * Fields of the intent message split on ';': [0] and [1] are parsed as the drawing width and
     * height, [2] as the exercise number. onPause parses [2] again instead of keeping the integer,
     * so the array must stay set for the activity's whole life.
     */
    private String[] astMessage;

    //Render

    private Bitmap mCleDeSol;
    /**
     * Every bitmap field stays null until ResourcesLoading decodes and scales it on its worker
     * thread; code that draws one must sit behind the ebPictureLoaded check in onDraw.
     */
    private Bitmap mNoteDiese;
    private Bitmap mNoteBemol;
    private Bitmap mNoteBecarre;
    private Bitmap mDieseArmure;
    private Bitmap mBemolArmure;
    private Bitmap mNoteRonde;
    private Bitmap mNoteBlanche;
    private Bitmap mNoteNoire;
    private Bitmap mNoteCroche;
    private Bitmap mNoteCrocheDouble;
    private Bitmap mNoteCrocheTriple;
    private Bitmap mNoteCrocheQuadruple;
    private Bitmap mNoteRondePointee;
    private Bitmap mNoteBlanchePointee;
    private Bitmap mNoteNoirePointee;
    private Bitmap mSilence1;
    private Bitmap mSilence2;
    private Bitmap mSilence3;
    private Bitmap mSilence4;
    private Bitmap mSilence5;
    private Bitmap mSilence6;
    private Bitmap mSilence7;
    private Bitmap mSilence8;
    private Bitmap mPortee;
    private Bitmap mNoteLigneInf;
    private Bitmap mNoteLigneSup;
    private Bitmap mCursor;

    /**
     * Progress hearts, scaled square to the note step width; onDraw lays five empty ones along the
     * right edge just above the keyboard and covers them with half and full hearts.
     */
    private Bitmap mCoeurVide;
    private Bitmap mCoeurMoitie;
    private Bitmap mCoeurPlein;

    /**
     * Keyboard picture, scaled to the full drawing width and to the height from
     * SCREEN_CLAVIER_Y_START down to mYDpi, and drawn at that start line.
     */
    private Bitmap mClavier;

    /**
     * Layout metrics computed once in onCreate from mXDpi and mYDpi (see there for a worked
     * example). They must be set before SimulationView and ResourcesLoading are created, since
     * both read them.
     */
    private float SCREEN_PORTEE_X_DELTA_NOTE;
    private float SCREEN_PORTEE_Y_HEIGHT_NOTE;
    private float SCREEN_PORTEE_Y_INTERLIGNE;
    private float SCREEN_PORTEE_Y_START;
    private float SCREEN_PORTEE_X_START;
    private float SCREEN_CLAVIER_Y_START;

    /**
     * Parsed from the first two message fields and used throughout as the drawing width and height
     * in pixels: the keyboard spans 0..mXDpi horizontally and ends at mYDpi.
     */
    private float mXDpi, mYDpi;

    private SimulationView mSimulationView;
    private PowerManager mPowerManager;
    /**
     * Screen-bright wake lock acquired in onResume and released in onPause, keeping the display on
     * while an exercise is visible; the acquire and release must stay paired in those two
     * callbacks.
     */
    private PowerManager.WakeLock mWakeLock;

    //Sound
    private SoundManager mSoundManager = new SoundManager();
    /**
     * Separate player for the metronome, so stopping a note sound does not cut the beat and vice
     * versa. Both managers are replaced by context-bound instances in the SimulationView
     * constructor and released in onDestroy.
     */
    private SoundManager mSoundManagerTic = new SoundManager();
    //Timing
    private TimingManager mTimeTic = new TimingManager(TEMPO_TIME_BASE);
    private TimingManager mTimeTac = new TimingManager(TEMPO_TIME_BASE);
    /**
     * Per-note deadline: set to getRatioNoteGenDuration() × 1000 after each accepted note. A press
     * counts as in time while the absolute time left is within getMarginOnNoteGenDuration() ×
     * 1000; once the value falls below the negative margin, onDraw treats the note as expired.
     */
    private TimingManager mTimePressKey = new TimingManager(TEMPO_TIME_BASE);
    /**
     * Ticked every period and read only through getDutyCycle(1000.0), which gates a tap made while
     * the current note index is negative in onTouchEvent and sets the cursor colour when the run
     * is zero in onDraw.
     */
    private TimingManager mTimeContinous = new TimingManager(TEMPO_TIME_BASE);
    /**
     * Runs tempoCallback on its own background thread, not the UI thread, so the counters and
     * TrainingManager it touches are the same objects onDraw and onTouchEvent use on the UI
     * thread.
     */
    private Timer timer = new Timer();
    //Managers
    public ScaleManager mScaleManager = new ScaleManager();
    /**
     * Default instances replaced in the SimulationView constructor: scale and keyboard
     * unconditionally, score and training per exercise case. After that, onDraw, onTouchEvent,
     * tempoCallback and onPause all share these same objects.
     */
    public KeyboardManager mKeyboardManager = new KeyboardManager();
    public TrainingManager mTrainingManager = new TrainingManager();
    private ScoreManager mScoreManager = new ScoreManager();
    //Sound Id
    public int m_SoundId = 0;
    /**
     * Stream ids returned by playSound for the current key sound and the metronome beat; 0 means
     * nothing has been started yet, and each stopSound call is guarded by that test.
     */
    public int m_SoundIdTic = 0;
    //Armure Gamme
    private Bitmap[] mArmDen = new Bitmap[4];
    /**
     * Time-signature digit images. mArmNum[n-1] shows numerator n and is drawn only for 1..8.
     * mArmDen holds four images loaded from arm_den_1, _2, _4 and _8 and is indexed by
     * convDenNoteInIndex(), which must return 0..3.
     */
    private Bitmap[] mArmNum = new Bitmap[8];
    //key Pressed
    public int m_KeyPressed;

    //Paint
    Paint mLinePaint = new Paint();
    /**
     * mTextKeyPaint is shared by the loading text and both key-name passes; each use sets its own
     * colour and size first, because the previous pass leaves its settings on the paint.
     */
    Paint mTextKeyPaint = new Paint();
    Paint mTextAnswerOkInRowPaint = new Paint();
    Paint mRectPaint = new Paint();
    /**
     * Cursor rectangle reused on every frame; onDraw overwrites all four edges with set() before
     * drawing it.
     */
    RectF rect = new RectF();

    //Random for animation
    Random randomGenerator = new Random();

    //Utils
    private int progress;
    /**
     * Private preferences holding one best-score int per exercise key. The progress counter
     * declared just above is incremented by the loader thread and read by onDraw to print the
     * loading percentage.
     */
    SharedPreferences sharedPref;

    /**
     * Builds the activity in a fixed order: preferences and wake lock, then the intent message,
     * then layout metrics, then the view (whose constructor needs the metrics, the message and the
     * preferences), then the background bitmap load. The message must carry at least three
     * ';'-separated integer fields; a missing extra or a non-integer field throws here.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Preferences holding the best scores
        sharedPref = this.getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);


        //On créé le platform manager pour forcer le device à rester allumer
        mPowerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
        // The lock is tagged with the class name and is not held until onResume acquires it.
        mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());

        //Message format: xDpi;yDpi;exercise case
        Intent intent = getIntent();
        String message = intent.getStringExtra(SummaryActivity.EXTRA_MESSAGE);
        // For "1080;1920;11" this gives width 1080, height 1920 and exercise 11, which is
        // CASE_part2_1.
        astMessage = message.split(";");

        mXDpi = Integer.parseInt(astMessage[0]);
        mYDpi = Integer.parseInt(astMessage[1]);

        // Every staff size derives from the width. For mXDpi 1080: note step 1080 / 15 × 1.3875 ≈
        // 99.9, note height ≈ 99.9 × 1.1621622 ≈ 116.1, line gap ≈ 116.1 × 0.13953489 ≈ 16.2,
        // staff top 4 × 16.2 ≈ 64.8. These values feed both the bitmap scaling and every drawing
        // offset.
        SCREEN_PORTEE_X_DELTA_NOTE = (float) (mXDpi / 15.0) * 1.3875f;
        SCREEN_PORTEE_Y_HEIGHT_NOTE = SCREEN_PORTEE_X_DELTA_NOTE * 1.1621622f;
        SCREEN_PORTEE_Y_INTERLIGNE = SCREEN_PORTEE_Y_HEIGHT_NOTE * 0.13953489f;
        SCREEN_PORTEE_Y_START = SCREEN_PORTEE_Y_INTERLIGNE*4 ;
        // The keyboard fills the lower half: with mYDpi 1920 it starts at y 960. The staff, cursor
        // and hearts are all drawn above this line.
        SCREEN_CLAVIER_Y_START = mYDpi/2;

        // The first note column sits two steps plus one line gap in: 2 × 99.9 + 16.2 ≈ 216 in the
        // example above. The clef, time signature and key signature are drawn one or two steps
        // left of it.
        SCREEN_PORTEE_X_START = SCREEN_PORTEE_X_DELTA_NOTE*2 + SCREEN_PORTEE_Y_INTERLIGNE;

        // Created after the metrics because its constructor passes SCREEN_PORTEE_Y_START, the line
        // gap and SCREEN_CLAVIER_Y_START on to ScaleManager and KeyboardManager.
        mSimulationView = new SimulationView(this);
        setContentView(mSimulationView);
        // Until the loader sets this flag, onDraw shows only the loading percentage.
        ebPictureLoaded=false;

        // Bitmaps decode on the AsyncTask worker while the view already redraws the loading screen
        // on the UI thread.
        ResourcesLoading loading = new ResourcesLoading();
        loading.execute();
    }

    /**
     * Called every TEMPO_TIME_BASE ms on the Timer thread. Ticks all four counters on each call;
     * then, once the beat counter reaches zero or less, restarts the beat: it stops the previous
     * beat sound, plays sample 99 (sound_tick), reloads DURATION_OF_ONE_BEAT and reports
     * ANSWER_TIMEOUT to the TrainingManager.
     */
    protected void tempoCallback(){
        mTimeTac.Tick();
        mTimeTic.Tick();
        mTimePressKey.Tick();
        mTimeContinous.Tick();

        if (mTimeTic.getTimeLeft() <= 0)
        // on attend qu'un certain temps se soit écoulé
        {
            // Stopping the last stream first keeps at most one beat sample sounding at a time.
            if (m_SoundIdTic!=0)
                mSoundManagerTic.stopSound(m_SoundIdTic);

            m_SoundIdTic=mSoundManagerTic.playSound(99);
            // Setting rather than adding restarts the beat at DURATION_OF_ONE_BEAT counted from
            // this call, so any overshoot below zero is dropped instead of carried into the next
            // beat.
            mTimeTic.setTimeLeft(DURATION_OF_ONE_BEAT);

            //On notifie le TrainingManager (événement tic)
            mTrainingManager.manageEvent(mTrainingManager.ANSWER_TIMEOUT);
        }
    }

    /**
     * Acquires the wake lock and starts the tempo loop; onPause undoes both, so every resume
     * schedules a fresh Timer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mWakeLock.acquire();

        // schedule(task, delay, period) is fixed-delay: each run starts TEMPO_TIME_BASE ms after
        // the previous one actually began, so a late run pushes later ones back instead of
        // bursting to catch up.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                tempoCallback();
            }
        }, 0,TEMPO_TIME_BASE); //attend 0ms avant de rentrer dans le cycle, et attend TEMPO_TIME_BASE ms entre chaque cycle
    }

    /**
     * Persists the best run of correct answers under the preference key of the current exercise,
     * then releases the wake lock and stops the tempo loop. The stored value is overwritten with
     * getAnswerOkInRowBest() on every pause; the TrainingManager was seeded with the previously
     * stored best in the SimulationView constructor.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences.Editor editor = sharedPref.edit();
        // Same exercise number as the constructor's switch; each case must write the key that the
        // matching case there reads.
        switch (Integer.parseInt(astMessage[2])) {

            case CASE_part0_1:
                editor.putInt(getString(R.string.score_part0_1), mTrainingManager.getAnswerOkInRowBest());
                // commit() writes synchronously on the UI thread, so the value is stored before
                // onPause returns.
                editor.commit();
                break;
            case CASE_part0_2:
                editor.putInt(getString(R.string.score_part0_2), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part0_3:
                editor.putInt(getString(R.string.score_part0_3), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part0_4:
                editor.putInt(getString(R.string.score_part0_4), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part0_5:
                editor.putInt(getString(R.string.score_part0_5), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part1_1:
                editor.putInt(getString(R.string.score_part1_DoM_3), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part1_2:
                editor.putInt(getString(R.string.score_part1_DoM_4), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part1_3:
                editor.putInt(getString(R.string.score_part1_DoM_5), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part1_4:
                editor.putInt(getString(R.string.score_part1_DoM_6), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part1_5:
                editor.putInt(getString(R.string.score_part1_DoM_7), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part1_6:
                editor.putInt(getString(R.string.score_part1_DoM_8), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_1:
                editor.putInt(getString(R.string.score_part2_1), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_2:
                editor.putInt(getString(R.string.score_part2_2), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_3:
                editor.putInt(getString(R.string.score_part2_3), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_4:
                editor.putInt(getString(R.string.score_part2_4), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_5:
                editor.putInt(getString(R.string.score_part2_5), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_6:
                editor.putInt(getString(R.string.score_part2_6), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_7:
                editor.putInt(getString(R.string.score_part2_7), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_8:
                editor.putInt(getString(R.string.score_part2_8), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_9:
                editor.putInt(getString(R.string.score_part2_9), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_10:
                editor.putInt(getString(R.string.score_part2_10), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_11:
                editor.putInt(getString(R.string.score_part2_11), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_12:
                editor.putInt(getString(R.string.score_part2_12), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_13:
                editor.putInt(getString(R.string.score_part2_13), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_14:
                editor.putInt(getString(R.string.score_part2_14), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_15:
                editor.putInt(getString(R.string.score_part2_15), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_16:
                editor.putInt(getString(R.string.score_part2_16), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_17:
                editor.putInt(getString(R.string.score_part2_17), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part2_18:
                editor.putInt(getString(R.string.score_part2_18), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part3_0:
                editor.putInt(getString(R.string.score_part3_0), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part3_1:
                editor.putInt(getString(R.string.score_part3_1), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part3_2:
                editor.putInt(getString(R.string.score_part3_2), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part3_3:
                editor.putInt(getString(R.string.score_part3_3), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part4_0:
                editor.putInt(getString(R.string.score_part4_0), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part4_1:
                editor.putInt(getString(R.string.score_part4_1), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part4_2_1:
                editor.putInt(getString(R.string.score_part4_2_1), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part4_2:
                editor.putInt(getString(R.string.score_part4_2), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part4_3_1:
                editor.putInt(getString(R.string.score_part4_3_1), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part4_3:
                editor.putInt(getString(R.string.score_part4_3), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part5_1_1:
                editor.putInt(getString(R.string.score_part5_1_1), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part5_1:
                editor.putInt(getString(R.string.score_part5_1), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();

                break;
            case CASE_part5_2:
                editor.putInt(getString(R.string.score_part5_2), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();

                break;
            case CASE_part6_1_1:
                editor.putInt(getString(R.string.score_part6_1_1), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part6_1:
                editor.putInt(getString(R.string.score_part6_1), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part6_2:
                editor.putInt(getString(R.string.score_part6_2), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            case CASE_part6_3:
                editor.putInt(getString(R.string.score_part6_3), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
            // Any exercise number without its own case, including CASE_DEFAULT and CASE_part0,
            // stores under high_score.
            default:
                editor.putInt(getString(R.string.high_score), mTrainingManager.getAnswerOkInRowBest());
                editor.commit();
                break;
        }

        // Matches the acquire in onResume.
        mWakeLock.release();

        // A cancelled Timer throws IllegalStateException when asked to schedule, so after cancel()
        // and purge(), which drops the cancelled task from its queue, a new instance is created
        // for onResume.
        timer.cancel();
        timer.purge();
        timer = new Timer(); // onResume programme le metronome sur un nouveau Timer
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Releases both SoundManager instances built in the SimulationView constructor; onPause has
     * already cancelled the Timer by then, so tempoCallback no longer plays beats.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSoundManager.releaseResource();
        mSoundManagerTic.releaseResource();
    }

	/**
	 * Full-screen custom view that holds the exercise logic. Its constructor configures scale,
	 * keyboard, measure generator and training thresholds for the exercise number and loads the
	 * sounds; onTouchEvent judges taps; onDraw renders the staff, keyboard, hearts and cursor and
	 * also advances the measure when a note's window expires. It redraws continuously by
	 * invalidating at the end of every onDraw.
	 */
	class SimulationView extends View implements SensorEventListener
	{
		public SimulationView(Context context) 
		{
			super(context);			
			Resources res = getResources();
			
			// Listes des durees possibles pour la generation des mesures
			double emListDuration[] = new double[1];
			// Duration lists handed to ScoreManager for measure generation; each exercise picks
			// one. They are passed as they stand: a single 16.0, the pairs 16.0/32.0 and 16.0/8.0,
			// and the three-value list 16.0/24.0/8.0.
			emListDuration[0] = 16.0;
						
			double emListDurationSetOfEight[] = new double[2];
			emListDurationSetOfEight[0] = 16.0;
			emListDurationSetOfEight[1] = 32.0;			
						
			double emListDurationSetOfSixte[] = new double[2];
			emListDurationSetOfSixte[0] = 16.0;
			emListDurationSetOfSixte[1] = 8.0;
			
			double emListDurationSetOfSixteMixt[] = new double[3];
			emListDurationSetOfSixteMixt[0] = 16.0;
			emListDurationSetOfSixteMixt[1] = 24.0;
			emListDurationSetOfSixteMixt[2] = 8.0;

			//------- Portee et clavier
			mScaleManager 		= new ScaleManager (SCREEN_PORTEE_Y_START, SCREEN_PORTEE_Y_INTERLIGNE, res);
			// The keyboard gets the drawing height, its top edge, the width and the number of
			// entries in aeScaleDoM, which is also the divisor onDraw uses to place the white-key
			// labels.
			mKeyboardManager 	= new KeyboardManager ((int)mYDpi, SCREEN_CLAVIER_Y_START, mXDpi, mScaleManager.aeScaleDoM.length);
			// Exercise setup. Each branch builds the ScoreManager for its scale and generates the
			// first measure straight away, because onDraw and onTouchEvent read getCurrentNote and
			// getGeneratedMeasure from the first frame. It then reads the stored best score and
			// the pass threshold and builds the TrainingManager with the same 4, 8, 4 leading
			// arguments in every case.
			switch (Integer.parseInt(astMessage[2])) // Niveau de l'exercice
			{
				case CASE_part0_1:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, true, true, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					// getInt returns 0 when the key was never written, so a first run starts with
					// a best score of zero.
					int nBestScorePart0_1 = sharedPref.getInt(getString(R.string.score_part0_1), 0);
				    // Pass threshold from integer resources: score_pass_part1 for the part0 and
				    // part1 exercises and for part4_0 and part4_2_1; score_pass_part2 for every
				    // other case, the default included.
				    int nNbPointsPass = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart0_1, nNbPointsPass);
					break;
				case CASE_part0_2:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_2, null, true, true, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart0_2 = sharedPref.getInt(getString(R.string.score_part0_2), 0);
				    int nNbPoints2Pass = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart0_2, nNbPoints2Pass);					
					break;
				case CASE_part0_3:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_3, null, true, true, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart0_3 = sharedPref.getInt(getString(R.string.score_part0_3), 0);
				    int nNbPoints3Pass = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart0_3, nNbPoints3Pass);
					break;
				case CASE_part0_4:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_4, null, true, true, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart0_4 = sharedPref.getInt(getString(R.string.score_part0_4), 0);
				    int nNbPoints4Pass = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart0_4, nNbPoints4Pass);
					break;
				case CASE_part0_5:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_5, null, true, true, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart0_5 = sharedPref.getInt(getString(R.string.score_part0_5), 0);
				    int nNbPointsPart0_5 = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart0_5, nNbPointsPart0_5);
					break;
				case CASE_part1_1:
					// Part1 exercises differ from part0 in the scale array and in passing false
					// for both boolean flags; the part2 exercises pass true then false.
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part1_DoM_3, null, false, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart1_DoM_3 = sharedPref.getInt(getString(R.string.score_part1_DoM_3), 0);
				    int nNbPoints3PassDoM = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart1_DoM_3, nNbPoints3PassDoM);
					break;
				case CASE_part1_2:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part1_DoM_4, null, false, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart1_DoM_4 = sharedPref.getInt(getString(R.string.score_part1_DoM_4), 0);
				    int nNbPoints4PassDoM = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart1_DoM_4, nNbPoints4PassDoM);
					break;
				case CASE_part1_3:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part1_DoM_5, null, false, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart1_DoM_5 = sharedPref.getInt(getString(R.string.score_part1_DoM_5), 0);
				    int nNbPoints5PassDoM = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart1_DoM_5, nNbPoints5PassDoM);
					break;
				case CASE_part1_4:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part1_DoM_6, null, false, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart1_DoM_6 = sharedPref.getInt(getString(R.string.score_part1_DoM_6), 0);
				    int nNbPoints6PassDoM = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart1_DoM_6, nNbPoints6PassDoM);
					break;
				case CASE_part1_5:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part1_DoM_7, null, false, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart1_DoM_7 = sharedPref.getInt(getString(R.string.score_part1_DoM_7), 0);
				    int nNbPoints7PassDoM = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart1_DoM_7, nNbPoints7PassDoM);
					break;
				case CASE_part1_6:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part1_DoM_8, null, false, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart1_DoM_8 = sharedPref.getInt(getString(R.string.score_part1_DoM_8), 0);
				    int nNbPoints8PassDoM = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart1_DoM_8, nNbPoints8PassDoM);
					break;
				case CASE_part2_1:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_1, null, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_1 = sharedPref.getInt(getString(R.string.score_part2_1), 0);
				    int nNbPoints1Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_1, nNbPoints1Pass2);
					break;
				case CASE_part2_2:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_2, null, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_2 = sharedPref.getInt(getString(R.string.score_part2_2), 0);
				    int nNbPoints2Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_2, nNbPoints2Pass2);
					break;
				case CASE_part2_3:
					// From part2_3 on, a key-signature scale is passed where earlier exercises
					// pass null; onDraw draws sharps or flats at the staff start only when
					// getAlterationOnArmure() is non-null.
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_3, mScaleManager.Scale_part2_3_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_3 = sharedPref.getInt(getString(R.string.score_part2_3), 0);
				    int nNbPoints3Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_3, nNbPoints3Pass2);
					break;
				case CASE_part2_4:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_4, mScaleManager.Scale_part2_4_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_4 = sharedPref.getInt(getString(R.string.score_part2_4), 0);
				    int nNbPoints4Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_4, nNbPoints4Pass2);
					break;
				case CASE_part2_5:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_5, mScaleManager.Scale_part2_5_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_5 = sharedPref.getInt(getString(R.string.score_part2_5), 0);
				    int nNbPoints5Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_5, nNbPoints5Pass2);
					break;
				case CASE_part2_6:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_6, mScaleManager.Scale_part2_6_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_6 = sharedPref.getInt(getString(R.string.score_part2_6), 0);
				    int nNbPoints6Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_6, nNbPoints6Pass2);
					break;
				case CASE_part2_7:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_7, mScaleManager.Scale_part2_7_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());	
					int nBestScorePart2_7 = sharedPref.getInt(getString(R.string.score_part2_7), 0);
				    int nNbPoints7Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_7, nNbPoints7Pass2);
					break;
				case CASE_part2_8:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_8, mScaleManager.Scale_part2_8_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_8 = sharedPref.getInt(getString(R.string.score_part2_8), 0);
				    int nNbPoints8Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_8, nNbPoints8Pass2);
					break;
				case CASE_part2_9:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_9, mScaleManager.Scale_part2_9_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_9 = sharedPref.getInt(getString(R.string.score_part2_9), 0);
				    int nNbPoints9Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_9, nNbPoints9Pass2);
					break;
				case CASE_part2_10:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_10, mScaleManager.Scale_part2_10_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_10 = sharedPref.getInt(getString(R.string.score_part2_10), 0);
				    int nNbPoints10Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_10, nNbPoints10Pass2);
					break;
				case CASE_part2_11:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_11, mScaleManager.Scale_part2_11_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_11 = sharedPref.getInt(getString(R.string.score_part2_11), 0);
				    int nNbPoints11Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_11, nNbPoints11Pass2);
					break;
				case CASE_part2_12:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_12, mScaleManager.Scale_part2_12_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_12 = sharedPref.getInt(getString(R.string.score_part2_12), 0);
				    int nNbPoints12Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_12, nNbPoints12Pass2);
					break;
				case CASE_part2_13:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_13, mScaleManager.Scale_part2_13_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_13 = sharedPref.getInt(getString(R.string.score_part2_13), 0);
				    int nNbPoints13Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_13, nNbPoints13Pass2);
					break;
				case CASE_part2_14:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_14, mScaleManager.Scale_part2_14_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_14 = sharedPref.getInt(getString(R.string.score_part2_14), 0);
				    int nNbPoints14Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_14, nNbPoints14Pass2);
					break;
				case CASE_part2_15:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_15, mScaleManager.Scale_part2_15_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_15 = sharedPref.getInt(getString(R.string.score_part2_15), 0);
				    int nNbPoints15Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_15, nNbPoints15Pass2);
					break;
				case CASE_part2_16:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_16, mScaleManager.Scale_part2_16_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());			
					int nBestScorePart2_16 = sharedPref.getInt(getString(R.string.score_part2_16), 0);
				    int nNbPoints16Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_16, nNbPoints16Pass2);
					break;
				case CASE_part2_17:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_17, mScaleManager.Scale_part2_17_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_17 = sharedPref.getInt(getString(R.string.score_part2_17), 0);
				    int nNbPoints17Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_17, nNbPoints17Pass2);
					break;
				case CASE_part2_18:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_18, mScaleManager.Scale_part2_18_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_18 = sharedPref.getInt(getString(R.string.score_part2_18), 0);
				    int nNbPoints18Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_18, nNbPoints18Pass2);
					break;
				case CASE_part3_0:
					// Part3 exercises switch the last two arguments to 0.3 and the 16.0/32.0
					// duration list, and part3_1 and part3_2 pass 2 and 3 as the first argument
					// instead of 4. onDraw's cursor colouring compares getMarginOnTiming() with
					// 1000.0, the value the earlier exercises pass in this position.
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_single_note, null, true, true, 0.3,emListDurationSetOfEight);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart3_0 = sharedPref.getInt(getString(R.string.score_part3_0), 0);
				    int nNbPointsPart3_0 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart3_0, nNbPointsPart3_0);
					break;
				case CASE_part3_1:
					mScoreManager		= new ScoreManager(2, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, true, true, 0.3,emListDurationSetOfEight);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart3_1 = sharedPref.getInt(getString(R.string.score_part3_1), 0);
				    int nNbPointsPart3_1 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart3_1, nNbPointsPart3_1);
					break;
				case CASE_part3_2:
					mScoreManager		= new ScoreManager(3, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, true, true, 0.3,emListDurationSetOfEight);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart3_2 = sharedPref.getInt(getString(R.string.score_part3_2), 0);
				    int nNbPointsPart3_2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart3_2, nNbPointsPart3_2);
					break;
				case CASE_part3_3:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, true, true, 0.3,emListDurationSetOfEight);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart3_3 = sharedPref.getInt(getString(R.string.score_part3_3), 0);
				    int nNbPointsPart3_3 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart3_3, nNbPointsPart3_3);					
					break;
				case CASE_part4_0:
					// Part4 uses the ten-argument ScoreManager constructor with ScaleSilences as
					// the extra argument; part5 and part6 use the same constructor with null
					// there. onDraw draws any measure entry whose key position is -1 with a
					// silence image.
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_single_note, mScaleManager.ScaleSilences, null, true, true, 0.3,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart4_0 = sharedPref.getInt(getString(R.string.score_part4_0), 0);
				    int nNbPointsPart4_0 = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart4_0, nNbPointsPart4_0);					
					break;
				case CASE_part4_1:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, mScaleManager.ScaleSilences, null, true, true, 0.3,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart4_1 = sharedPref.getInt(getString(R.string.score_part4_1), 0);
				    int nNbPointsPart4_1 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart4_1, nNbPointsPart4_1);
					break;
				case CASE_part4_2_1:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_single_note, mScaleManager.ScaleSilences, null, true, true, 0.3,emListDurationSetOfEight);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart4_2_1 = sharedPref.getInt(getString(R.string.score_part4_2_1), 0);
				    int nNbPointsPart4_2_1 = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart4_2_1, nNbPointsPart4_2_1);
					break;
				case CASE_part4_2:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, mScaleManager.ScaleSilences, null, true, true, 0.3,emListDurationSetOfEight);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart4_2 = sharedPref.getInt(getString(R.string.score_part4_2), 0);
				    int nNbPointsPart4_2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart4_2, nNbPointsPart4_2);
					break;
				case CASE_part4_3_1:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_single_note, mScaleManager.ScaleSilences, null, true, true, 0.3,emListDurationSetOfSixte);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart4_3_1 = sharedPref.getInt(getString(R.string.score_part4_3_1), 0);
				    int nNbPointsPart4_3_1 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart4_3_1, nNbPointsPart4_3_1);					
					break;
				case CASE_part4_3:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, mScaleManager.ScaleSilences, null, true, true, 0.3,emListDurationSetOfSixte);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart4_3 = sharedPref.getInt(getString(R.string.score_part4_3), 0);
				    int nNbPointsPart4_3 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart4_3, nNbPointsPart4_3);					
					break;
				case CASE_part5_1_1:
					mScoreManager		= new ScoreManager(2, 16.0, mScaleManager.Sol,  mScaleManager.Scale_single_note, null, null, true, true, 0.3,emListDurationSetOfSixte);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart5_1_1 = sharedPref.getInt(getString(R.string.score_part5_1_1), 0);
				    int nNbPointsPart5_1_1 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart5_1_1, nNbPointsPart5_1_1);					
					break;
				case CASE_part5_1:
					mScoreManager		= new ScoreManager(2, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, null, true, true, 0.3,emListDurationSetOfSixte);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart5_1 = sharedPref.getInt(getString(R.string.score_part5_1), 0);
				    int nNbPointsPart5_1 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart5_1, nNbPointsPart5_1);					
					break;
				case CASE_part5_2:
					mScoreManager		= new ScoreManager(3, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, null, true, true, 0.3,emListDurationSetOfSixte);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart5_2 = sharedPref.getInt(getString(R.string.score_part5_2), 0);
				    int nNbPointsPart5_2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart5_2, nNbPointsPart5_2);					
					break;
				case CASE_part6_1_1:
					mScoreManager		= new ScoreManager(2, 16.0, mScaleManager.Sol,  mScaleManager.Scale_single_note, null, null, true, true, 0.3,emListDurationSetOfSixteMixt);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart6_1_1 = sharedPref.getInt(getString(R.string.score_part6_1_1), 0);
				    int nNbPointsPart6_1_1 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart6_1_1, nNbPointsPart6_1_1);					
					break;
				case CASE_part6_1:
					mScoreManager		= new ScoreManager(2, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, null, true, true, 0.3,emListDurationSetOfSixteMixt);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart6_1 = sharedPref.getInt(getString(R.string.score_part6_1), 0);
				    int nNbPointsPart6_1 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart6_1, nNbPointsPart6_1);					
					break;
				case CASE_part6_2:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, null, true, true, 0.3,emListDurationSetOfSixteMixt);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart6_2 = sharedPref.getInt(getString(R.string.score_part6_2), 0);
				    int nNbPointsPart6_2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart6_2, nNbPointsPart6_2);					
					break;
				case CASE_part6_3:
					mScoreManager		= new ScoreManager(3, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, null, true, true, 0.3,emListDurationSetOfSixteMixt);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart6_3 = sharedPref.getInt(getString(R.string.score_part6_3), 0);
				    int nNbPointsPart6_3 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart6_3, nNbPointsPart6_3);					
					break;
				// Chromatic-scale setup used for every exercise number without its own case; it
				// pairs with the high_score key written in onPause.
				default:	// Gamme chromatique
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.ScaleChroma, null, true,  false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScore = sharedPref.getInt(getString(R.string.high_score), 0);
				    int nNb_Points = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScore, nNb_Points);				
					break;
			}

			//------- Load audio files
			mSoundManager = new SoundManager(getBaseContext());
			// Registers one raw sample per note under the id that note's getSound() returns, so
			// playSound(note.getSound()) in onTouchEvent finds it. MiB1 and Mi1 share sound_01;
			// every other note has its own sample.
			mSoundManager.addSound(mScaleManager.MiB1.getSound(), R.raw.sound_01);
			mSoundManager.addSound(mScaleManager.Mi1.getSound(), R.raw.sound_01);
			mSoundManager.addSound(mScaleManager.Fa1.getSound(), R.raw.sound_02);
			mSoundManager.addSound(mScaleManager.FaD1.getSound(), R.raw.sound_03);
			mSoundManager.addSound(mScaleManager.Sol1.getSound(), R.raw.sound_04);
			mSoundManager.addSound(mScaleManager.SolD1.getSound(), R.raw.sound_05);
			mSoundManager.addSound(mScaleManager.La1.getSound(), R.raw.sound_06);
			mSoundManager.addSound(mScaleManager.LaD1.getSound(), R.raw.sound_07);
			mSoundManager.addSound(mScaleManager.Si1.getSound(), R.raw.sound_08);
			mSoundManager.addSound(mScaleManager.Do.getSound(), R.raw.sound_09);
			mSoundManager.addSound(mScaleManager.DoD.getSound(), R.raw.sound_10);
			mSoundManager.addSound(mScaleManager.Re.getSound(), R.raw.sound_11);
			mSoundManager.addSound(mScaleManager.ReD.getSound(), R.raw.sound_12);
			mSoundManager.addSound(mScaleManager.Mi.getSound(), R.raw.sound_13);
			mSoundManager.addSound(mScaleManager.Fa.getSound(), R.raw.sound_14);
			mSoundManager.addSound(mScaleManager.FaD.getSound(), R.raw.sound_15);
			mSoundManager.addSound(mScaleManager.Sol.getSound(), R.raw.sound_16);
			mSoundManager.addSound(mScaleManager.SolD.getSound(), R.raw.sound_17);
			mSoundManager.addSound(mScaleManager.La.getSound(), R.raw.sound_18);
			mSoundManager.addSound(mScaleManager.LaD.getSound(), R.raw.sound_19);
			mSoundManager.addSound(mScaleManager.Si.getSound(), R.raw.sound_20);
			mSoundManager.addSound(mScaleManager.Do2.getSound(), R.raw.sound_21);
			mSoundManager.addSound(mScaleManager.DoD2.getSound(), R.raw.sound_22);
			mSoundManager.addSound(mScaleManager.Re2.getSound(), R.raw.sound_23);
			mSoundManager.addSound(mScaleManager.ReD2.getSound(), R.raw.sound_24);
			mSoundManager.addSound(mScaleManager.Mi2.getSound(), R.raw.sound_25);
			mSoundManager.addSound(mScaleManager.Fa2.getSound(), R.raw.sound_26);
			mSoundManager.addSound(mScaleManager.FaD2.getSound(), R.raw.sound_27);
			mSoundManager.addSound(mScaleManager.Sol2.getSound(), R.raw.sound_28);
			mSoundManager.addSound(mScaleManager.SolD2.getSound(), R.raw.sound_29);
			mSoundManager.addSound(mScaleManager.La2.getSound(), R.raw.sound_30);
			mSoundManager.addSound(mScaleManager.LaD2.getSound(), R.raw.sound_31);
			mSoundManager.addSound(mScaleManager.Si2.getSound(), R.raw.sound_32);
			mSoundManager.addSound(mScaleManager.Do3.getSound(), R.raw.sound_33);
			mSoundManager.addSound(mScaleManager.DoD3.getSound(), R.raw.sound_34);
			mSoundManager.addSound(mScaleManager.Re3.getSound(), R.raw.sound_35);
			mSoundManager.addSound(mScaleManager.ReD3.getSound(), R.raw.sound_36);
			mSoundManager.addSound(mScaleManager.Mi3.getSound(), R.raw.sound_37);
			
			//------- SONS pour le metronome
			mSoundManagerTic = new SoundManager (getBaseContext());
			// The metronome uses fixed ids; tempoCallback plays id 99, the sound_tick sample.
			mSoundManagerTic.addSound(99, R.raw.sound_tick);
			mSoundManagerTic.addSound(100, R.raw.sound_tack);
		}

    	/**
    	 * Coordinates of the pointer last visited in onTouchEvent's loop, kept as fields of the
    	 * view.
    	 */
    	float   m_x = 0.0f;
    	float   m_y = 0.0f;
    	
    	/**
    	 * Judges each tap. getAction() is compared unmasked, so only ACTION_DOWN (first finger
    	 * down) and ACTION_UP (last finger up) are handled; extra fingers and moves do nothing. On
    	 * down, a tap on the expected key plays its sound and is then checked for timing; a wrong
    	 * key plays that key's sound, resets progression and reports ANSWER_NOK.
    	 */
    	@Override
		public synchronized boolean onTouchEvent(MotionEvent m) 
		{
    		int	m_ubNbPointerCount = m.getPointerCount();
    		int m_ubPointerIdx = 0;
    		
    		for (m_ubPointerIdx=0; m_ubPointerIdx<m_ubNbPointerCount; m_ubPointerIdx++)
    		{
    			m_x = m.getX(m_ubPointerIdx);
    			m_y = m.getY(m_ubPointerIdx);
    			
    			if (m.getAction() == MotionEvent.ACTION_UP)
 				{		
    				// Lifting the finger stops the note sound started by the last press and clears
    				// m_KeyPressed.
    				if (m_SoundId != 0)
    				{
    					mSoundManager.stopSound(m_SoundId);
    					m_KeyPressed = mKeyboardManager.KEY_NO_KEY_PRESSED;
    				}	
    				
    				// The metronome beat is also silenced on release; tempoCallback starts the
    				// next one on schedule.
    				if (m_SoundIdTic != 0)
    				{
    					mSoundManagerTic.stopSound(m_SoundIdTic);
    				}	
 				}
 		        else if (m.getAction() == MotionEvent.ACTION_DOWN)
 				{	
 					// Maps the touch point to a key index, or to KEY_NO_KEY_PRESSED for a point
 					// that hits no key; such a tap changes nothing else.
 					m_KeyPressed = mKeyboardManager.convertScrPosToKbdPos(m_x, m_y, mScaleManager);
 	  		
 		          	if  (m_KeyPressed != mKeyboardManager.KEY_NO_KEY_PRESSED)
 		          	{
 		          		// Pitch check: the pressed key must equal the key position of the note
 		          		// under the cursor.
 		          		if (mScoreManager.getCurrentNote().getKeyPosition() == m_KeyPressed)
 		          		{
 		          			if (m_SoundId != 0)  {mSoundManager.stopSound(m_SoundId);}
 		          			// Any sound still playing is stopped first, so only one note sounds at
 		          			// a time.
 		          			m_SoundId = mSoundManager.playSound(mScoreManager.getCurrentNote().getSound());
 		          			
 		          			// A negative current index takes the path judged by the continuous
 		          			// counter; otherwise the press is judged against the per-note
 		          			// deadline.
 		          			if (mScoreManager.getCurrentNoteIdx() < 0)    
 		          			{
 		          				double dutyCycle = mTimeContinous.getDutyCycle(1000.0);
 		          				// Timing gate on the continuous counter: the tap is rejected when
 		          				// the duty cycle lies strictly between margin and 1 − margin. With
 		          				// margin 0.3, a value of 0.5 is rejected while 0.2 or 0.8 is
 		          				// accepted. With a margin of 1000 the bounds cross (below −999 and
 		          				// above 1000), so no value is rejected here.
 		          				if (dutyCycle < (1.0 - mScoreManager.getMarginOnTiming()) && dutyCycle > mScoreManager.getMarginOnTiming())
 		          				{
 		          					mScoreManager.resetProgression();
 		          					mTrainingManager.manageEvent(mTrainingManager.ANSWER_NOK);
 		          				}
 		          				else
 		          				{
 		          					// Accepted: the next note's deadline becomes
 		          					// getRatioNoteGenDuration() × 1000, so 0.5 gives 500.
 		          					// nextNote() returning 0 is handled as the end of the measure,
 		          					// and a new one with getNumberOfNoteByMeasure() notes is
 		          					// generated before the answer is counted.
 		          					mTimePressKey.setTimeLeft((int)(mScoreManager.getRatioNoteGenDuration() * 1000.0));
 		          					if (mScoreManager.nextNote() == 0)    
		                          	{
 		          						mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
		                          	}	
 		          					mTrainingManager.manageEvent(mTrainingManager.ANSWER_OK);
 		          					
 		          					// Every tenth consecutive correct answer (10, 20, 30 …)
 		          					// lengthens the scale through progressiveScaleLengthInc(). The
 		          					// non-zero test is needed because 0 % 10 is also 0, so a run
 		          					// of zero would otherwise qualify.
 		          					if (mTrainingManager.getAnswerOkInRow() != 0)
 		          					{
 		          						if ((mTrainingManager.getAnswerOkInRow() % 10.0) == 0.0)
 		          						{
 		          							mScoreManager.progressiveScaleLengthInc();
 		          						}
 		          					}
 		          				}	
 		          			}	
 		          			else if (Math.abs(mTimePressKey.getTimeLeft()) <= (int)(mScoreManager.getMarginOnNoteGenDuration() * 1000.0))  
 		          			{
 		          				// Press on a later note: accepted when the absolute time left on
 		          				// the per-note deadline is within the margin. With
 		          				// getMarginOnNoteGenDuration() at 0.2 that is ±200 of counted
 		          				// time, so time left of −150 or +150 passes, while +300 (too
 		          				// early) or −250 (too late) fails. Acceptance then takes the same
 		          				// steps as the path above.
 		          				mTimePressKey.setTimeLeft((int)(mScoreManager.getRatioNoteGenDuration() * 1000.0));
 		          				if (mScoreManager.nextNote() == 0)    
	                          	{
 		          					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
	                          	}	
 		          				mTrainingManager.manageEvent(mTrainingManager.ANSWER_OK);
 		          				
 		          				if (mTrainingManager.getAnswerOkInRow() != 0)
	          					{
 		          					if ((mTrainingManager.getAnswerOkInRow() % 10.0) == 0.0)
 		          					{
 		          						mScoreManager.progressiveScaleLengthInc();
 		          					}
	          					}
 		          			}
 		          			else
 		          			{
 		          				// Right key at the wrong time: the run is broken even though the
 		          				// note sounded.
 		          				mScoreManager.resetProgression();
 		          				mTrainingManager.manageEvent(mTrainingManager.ANSWER_NOK);
 		          			}	
 		          		}
 		          		else
	                	{
	                  		// Wrong key: the pressed key is turned into its Note only to play that
	                  		// note's sound, so the user hears what they actually hit.
	                  		Note m_NotePressed = mKeyboardManager.convertKeyToNote(m_KeyPressed, mScaleManager);
	                  		
	                  		// An earlier sound is stopped before the wrong note plays.
	                  		if (m_SoundId != 0)  
	                  		{
	                  			mSoundManager.stopSound(m_SoundId);
	                  			m_KeyPressed = mKeyboardManager.KEY_NO_KEY_PRESSED;
	                  		}
	                  		
	                  		m_SoundId = mSoundManager.playSound(m_NotePressed.getSound());
	                  		
	                  		mScoreManager.resetProgression();
	                  		mTrainingManager.manageEvent(mTrainingManager.ANSWER_NOK);
  	                	}	
 		          	}
 				 }
    		}
    		
	        // Consuming every event keeps the rest of the gesture, including ACTION_UP, coming to
	        // this view.
	        return true;
		}

        public void onPrepared(MediaPlayer mediaPlayer) {
            // Do nothing.
        }

        /**
         * Required to implement SensorEventListener; sensor readings play no part in the exercise.
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // Do nothing.
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Do nothing.
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Do nothing.
        }

        /**
         * Runs once per frame on the UI thread and ends with invalidate(), so it loops
         * continuously. Before the bitmaps load it only prints the percentage. Afterwards it draws
         * the keyboard and applies the expired-note rule, then draws the clef, time signature and
         * key signature, the key labels, the hearts, the measure's notes with accidentals and
         * ledger lines, and finally the coloured cursor.
         */
        @Override
        protected void onDraw(Canvas canvas) {

            if(ebPictureLoaded) {
                canvas.drawColor( Color.WHITE );

                canvas.drawBitmap(mClavier, 0, SCREEN_CLAVIER_Y_START, null);

                // Expired-deadline rule, checked every frame: once the per-note counter is past
                // the negative margin (with margin 0.2, at −200 or below), a rest (key position
                // below zero) is passed automatically and counts as correct, and the next deadline
                // is shortened by the margin, e.g. (0.5 − 0.2) × 1000 = 300. A real note that was
                // not played breaks the run instead.
                if(mTimePressKey.getTimeLeft() <= (int) (-1.0 * mScoreManager.getMarginOnNoteGenDuration() * 1000.0) ) {
                    // Check if the user pass on a new note
                    if(mScoreManager.getCurrentNote().getKeyPosition() < 0) {
                        // Reset timer to the note duration minus the margin
                        mTimePressKey.setTimeLeft(
                                (int) (1000.0 * (mScoreManager.getRatioNoteGenDuration() - mScoreManager.getMarginOnNoteGenDuration())));

                        // Continue
                        if( mScoreManager.nextNote() == 0) {
                            mScoreManager.generateMeasure( mScoreManager.getNumberOfNoteByMeasure() );
                        }
                        // progress each ten row
                        mTrainingManager.manageEvent(mTrainingManager.ANSWER_OK);
                        // Same every-tenth-answer scale growth as a timed key press in
                        // onTouchEvent.
                        if(mTrainingManager.getAnswerOkInRow() != 0 && mTrainingManager.getAnswerOkInRow()%10 == 0) {
                            mScoreManager.progressiveScaleLengthInc();
                        }
                    } else {
                        mScoreManager.resetProgression();
                        mTrainingManager.manageEvent(mTrainingManager.ANSWER_NOK);
                    }
                }

                // Drawing clef de sol !
                canvas.drawBitmap(mCleDeSol, SCREEN_PORTEE_X_START - 2 * SCREEN_PORTEE_X_DELTA_NOTE, SCREEN_PORTEE_Y_START, null);
                // Drawing portee de musique !
                canvas.drawBitmap(mPortee, SCREEN_PORTEE_X_START - 2*SCREEN_PORTEE_X_DELTA_NOTE, SCREEN_PORTEE_Y_START, null);
                // Drawing denominateur !
                canvas.drawBitmap(mArmDen[mScoreManager.convDenNoteInIndex()], SCREEN_PORTEE_X_START - 2 * SCREEN_PORTEE_X_DELTA_NOTE, SCREEN_PORTEE_Y_START, null);
                // Drawing numerateur !
                if(mScoreManager.getNumerator() >= 1 && mScoreManager.getNumerator() <= 8)
                    canvas.drawBitmap(mArmNum[mScoreManager.getNumerator()-1], SCREEN_PORTEE_X_START - 2 * SCREEN_PORTEE_X_DELTA_NOTE, SCREEN_PORTEE_Y_START, null);
                // Drawing notation key
                canvas.drawBitmap(
                        mPortee,
                        SCREEN_PORTEE_X_START - SCREEN_PORTEE_X_DELTA_NOTE,
                        SCREEN_PORTEE_Y_START,
                        null);

                // Drawing alteration
                if(mScoreManager.getAlterationOnArmure()!=null) {
                    // Key signature: each sharp or flat in getAlterationOnArmure() is drawn one
                    // sixth of a note step right of the previous one, starting one step left of
                    // X_START, at the height of its note. The position counter advances only for
                    // entries actually drawn, so unaltered entries leave no gap. With a step of
                    // 99.9, the third accidental lands 2 × 16.65 = 33.3 px in.
                    int tubAlterationPos=0;
                    for (int ubIndex = 0 ; ubIndex < mScoreManager.getAlterationOnArmure().getAeNote().length ; ubIndex++) {
                        if (mScoreManager.getAlterationOnArmure().getAeNote()[ubIndex].getAlteration() == mScoreManager.ALT_DIESE) {
                            canvas.drawBitmap(
                                    mDieseArmure,
                                    SCREEN_PORTEE_X_START - SCREEN_PORTEE_X_DELTA_NOTE + SCREEN_PORTEE_X_DELTA_NOTE / 6.0f * tubAlterationPos,
                                    mScaleManager.getScreenPosition(mScoreManager.getAlterationOnArmure().getAeNote()[ubIndex]),
                                    null);
                            tubAlterationPos++;
                        } else if(mScoreManager.getAlterationOnArmure().getAeNote()[ubIndex].getAlteration() == mScoreManager.ALT_BEMOL) {
                            canvas.drawBitmap(
                                    mBemolArmure,
                                    SCREEN_PORTEE_X_START - SCREEN_PORTEE_X_DELTA_NOTE + SCREEN_PORTEE_X_DELTA_NOTE / 6.0f * tubAlterationPos,
                                    mScaleManager.getScreenPosition(mScoreManager.getAlterationOnArmure().getAeNote()[ubIndex]),
                                    null);
                            tubAlterationPos++;
                        }
                    }
                }

                // Draw white key names (do / re / mi ...)
                mTextKeyPaint.setColor( Color.GRAY);
                mTextKeyPaint.setTextSize(20);
                // White-key labels: one per aeScaleDoM entry, placed a quarter of a key width into
                // its key and 70% of the way from the white-key top edge to the bottom. With width
                // 1080 and seven entries, key 2 starts at 308.6, so its label sits at 308.6 + 38.6
                // = 347.1.
                for (int bubIndex=0 ; bubIndex < mScaleManager.aeScaleDoM.length ; bubIndex++ ) {
                    float u = (mXDpi / mScaleManager.aeScaleDoM.length) * bubIndex + (mXDpi / mScaleManager.aeScaleDoM.length / 4.0f);
                    float v = (float) (mKeyboardManager.getubKeyWhiteYstart() + (mYDpi - mKeyboardManager.getubKeyWhiteYstart()) * 0.7);
                    canvas.drawText(
                            mScaleManager.aeScaleDoM[bubIndex].getName(),
                            u,
                            v,
                            mTextKeyPaint);
                }

                // Draw Progression (Heart)
                float lfReelHeartPos = ((float)mTrainingManager.getAnswerOkInRow() / mTrainingManager.getAnswerOkPass()) * 5.0f;
                canvas.drawBitmap(
                        mCoeurVide,
                        mXDpi-mCoeurVide.getHeight() * 1,
                        SCREEN_CLAVIER_Y_START - mCoeurVide.getHeight(),
                        null);
                canvas.drawBitmap(
                        mCoeurVide,
                        mXDpi-mCoeurVide.getHeight() * 2,
                        SCREEN_CLAVIER_Y_START - mCoeurVide.getHeight(),
                        null);
                canvas.drawBitmap(
                        mCoeurVide,
                        mXDpi-mCoeurVide.getHeight() * 3,
                        SCREEN_CLAVIER_Y_START - mCoeurVide.getHeight(),
                        null);
                canvas.drawBitmap(
                        mCoeurVide,
                        mXDpi-mCoeurVide.getHeight() * 4,
                        SCREEN_CLAVIER_Y_START - mCoeurVide.getHeight(),
                        null);
                canvas.drawBitmap(
                        mCoeurVide,
                        mXDpi-mCoeurVide.getHeight() * 5,
                        SCREEN_CLAVIER_Y_START - mCoeurVide.getHeight(),
                        null);
                if(lfReelHeartPos > 0) {
                    canvas.drawBitmap(
                            mCoeurMoitie,
                            mXDpi-mCoeurMoitie.getHeight() * 5,
                            SCREEN_CLAVIER_Y_START - mCoeurMoitie.getHeight(),
                            null);
                }
                if(lfReelHeartPos >= 1) {
                    canvas.drawBitmap(
                            mCoeurPlein,
                            mXDpi-mCoeurPlein.getHeight() * 5,
                            SCREEN_CLAVIER_Y_START - mCoeurPlein.getHeight(),
                            null);
                }
                if(lfReelHeartPos >= 2) {
                    canvas.drawBitmap(
                            mCoeurPlein,
                            mXDpi-mCoeurPlein.getHeight() * 4,
                            SCREEN_CLAVIER_Y_START - mCoeurPlein.getHeight(),
                            null);
                }
                if(lfReelHeartPos >= 3) {
                    canvas.drawBitmap(
                            mCoeurPlein,
                            mXDpi-mCoeurPlein.getHeight() * 3,
                            SCREEN_CLAVIER_Y_START - mCoeurPlein.getHeight(),
                            null);
                }
                if(lfReelHeartPos >= 4) {
                    canvas.drawBitmap(
                            mCoeurPlein,
                            mXDpi-mCoeurPlein.getHeight() * 2,
                            SCREEN_CLAVIER_Y_START - mCoeurPlein.getHeight(),
                            null);
                }
                if(lfReelHeartPos >= 5) {
                    canvas.drawBitmap(
                            mCoeurPlein,
                            mXDpi-mCoeurPlein.getHeight() * 1,
                            SCREEN_CLAVIER_Y_START - mCoeurPlein.getHeight(),
                            null);
                }

                // Draw black key names
                mTextKeyPaint.setTextSize( 15 );
                // Black-key labels sit 70% of the way from the keyboard top to the white-key top.
                // Their x positions are fixed multiples (1.5, 4, 7.5, 9.75, 12) of half a
                // white-key width, and the indices 0..4 require aeScaleDiese to hold at least five
                // entries.
                float v = (float) (mKeyboardManager.get_fScreenClavierYstart() + (mKeyboardManager.getubKeyWhiteYstart() - mKeyboardManager.get_fScreenClavierYstart()) * 0.7);
                float u = (float) (mXDpi / (mScaleManager.aeScaleDoM.length*2)*1.5);
                canvas.drawText(
                        mScaleManager.aeScaleDiese[0].getName(),
                        u,
                        v,
                        mTextKeyPaint);
                u = (mXDpi / (mScaleManager.aeScaleDoM.length*2)*4.0f);
                canvas.drawText(
                        mScaleManager.aeScaleDiese[1].getName(),
                        u,
                        v,
                        mTextKeyPaint);
                u = (float) (mXDpi / (mScaleManager.aeScaleDoM.length*2)*7.5);
                canvas.drawText(
                        mScaleManager.aeScaleDiese[2].getName(),
                        u,
                        v,
                        mTextKeyPaint);
                u = (float) (mXDpi / (mScaleManager.aeScaleDoM.length*2)*9.75);
                canvas.drawText(
                        mScaleManager.aeScaleDiese[3].getName(),
                        u,
                        v,
                        mTextKeyPaint);
                u = (mXDpi / (mScaleManager.aeScaleDoM.length*2) * 12.0f);
                canvas.drawText(
                        mScaleManager.aeScaleDiese[4].getName(),
                        u,
                        v,
                        mTextKeyPaint);

                // Draw the notes, rests and alterations of the measure
                for (int m_ubNoteIdx= 0 ; m_ubNoteIdx < mScoreManager.getNumberOfNoteByMeasure() ; m_ubNoteIdx++ ) {
                    canvas.drawBitmap(mPortee,
                            SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx),
                            SCREEN_PORTEE_Y_START, null);

                    // rest
                    if ( mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx].getKeyPosition() == -1 ) {
                        // Key position −1 marks a rest. The silence image is picked by identity
                        // with ScaleManager's Silence2..Silence8 objects, and an entry matching
                        // none of them draws nothing.
                        if (mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx] == mScaleManager.Silence2) {
                            canvas.drawBitmap(mSilence2, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if (mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx] == mScaleManager.Silence3) {
                            canvas.drawBitmap(mSilence3, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if (mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx] == mScaleManager.Silence4) {
                            canvas.drawBitmap(mSilence4, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if (mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx] == mScaleManager.Silence5) {
                            canvas.drawBitmap(mSilence5, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if (mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx] == mScaleManager.Silence6) {
                            canvas.drawBitmap(mSilence6, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if (mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx] == mScaleManager.Silence7) {
                            canvas.drawBitmap(mSilence7, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if (mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx] == mScaleManager.Silence8) {
                            canvas.drawBitmap(mSilence8, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        }
                    } else {
                        // Note heads are picked by exact equality of the duration value with the
                        // MASK_ constants; a duration matching none of them leaves the head
                        // undrawn while its accidental and ledger lines are still drawn.
                        if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == mScoreManager.MASK_RONDE) {
                            canvas.drawBitmap(mNoteRonde, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == mScoreManager.MASK_RONDE_POINTEE) {
                            canvas.drawBitmap(mNoteRondePointee, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == mScoreManager.MASK_BLANCHE) {
                            canvas.drawBitmap(mNoteBlanche, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == mScoreManager.MASK_BLANCHE_POINTEE) {
                            canvas.drawBitmap(mNoteBlanchePointee, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == mScoreManager.MASK_NOIRE) {
                            canvas.drawBitmap(mNoteNoire, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == mScoreManager.MASK_NOIRE_POINTEE) {
                            canvas.drawBitmap(mNoteNoirePointee, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == mScoreManager.MASK_CROCHE) {
                            canvas.drawBitmap(mNoteCroche, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == mScoreManager.MASK_DOUBLE_CROCHE) {
                            canvas.drawBitmap(mNoteCrocheDouble, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == mScoreManager.MASK_TRIPLE_CROCHE) {
                            canvas.drawBitmap(mNoteCrocheTriple, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == mScoreManager.MASK_QUADRUPLE_CROCHE) {
                            canvas.drawBitmap(mNoteCrocheQuadruple, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        }

                        // Check if there are the same #
                        int tempFlagDiese = mScoreManager.noteAlreadyAlterated(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx], m_ubNoteIdx, mScoreManager.ALT_DIESE);
                        // The two flags returned by noteAlreadyAlterated for this note and index
                        // gate the signs. A sharp is drawn only when the note is sharp and
                        // tempFlagDiese is ALT_NONE, a flat only when the note is flat and
                        // tempFlagBemol is ALT_NONE, and a natural only when the note is unaltered
                        // while either flag reports its alteration.
                        int tempFlagBemol = mScoreManager.noteAlreadyAlterated(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx], m_ubNoteIdx, mScoreManager.ALT_BEMOL);

                        if(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx].getAlteration() == mScoreManager.ALT_DIESE && tempFlagDiese == mScoreManager.ALT_NONE) {
                            canvas.drawBitmap(mNoteDiese, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        }
                        if(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx].getAlteration() == mScoreManager.ALT_BEMOL && tempFlagBemol == mScoreManager.ALT_NONE) {
                            canvas.drawBitmap(mNoteBemol, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        }
                        if(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx].getAlteration() == mScoreManager.ALT_NONE && (tempFlagDiese == mScoreManager.ALT_DIESE || tempFlagBemol == mScoreManager.ALT_BEMOL)) {
                            canvas.drawBitmap(mNoteBecarre, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        }
                    }

                    // Draw added line at exterior
                    float startX = ((SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)) );
                    float startY;
                    int ubAmountLine;
                    if(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx].getScorePosition() > mScaleManager.Cle.getScorePosition()) {
                        if(!mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx].isOnScore()) {
                            startY = mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx]);
                        } else {
                            startY = (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx]) - (SCREEN_PORTEE_Y_INTERLIGNE / 2));
                        }

                        ubAmountLine = (mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx].getScorePosition() - mScaleManager.Cle.getScorePosition()) / 2;
                        for ( int ubIndex = 0 ; ubIndex < ubAmountLine ; ubIndex++) {
                            canvas.drawBitmap(mNoteLigneInf, startX, startY, null);
                            startY = startY + SCREEN_PORTEE_Y_INTERLIGNE;
                        }
                    } else {
                        if(!mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx].isOnScore()) {
                            startY = mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx]);
                        } else {
                            startY = (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx]) + (SCREEN_PORTEE_Y_INTERLIGNE / 2));
                        }

                        // The negation makes the count positive for positions below the clef's: a
                        // difference of −5 gives 5 / 2 = 2, and at the clef's own position the
                        // count is 0, so nothing is drawn.
                        ubAmountLine = -(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx].getScorePosition() - mScaleManager.Cle.getScorePosition())/2;
                        for (int ubIndex = 0 ; ubIndex < ubAmountLine ; ubIndex++) {
                            canvas.drawBitmap(mNoteLigneSup, startX, startY, null);
                            startY = startY - SCREEN_PORTEE_Y_INTERLIGNE;
                        }
                    }
                }

                // Read once per frame; it affects the cursor colour only when the run is zero.
                double dutyCycle = mTimeContinous.getDutyCycle( 1000.0 );

                // Cursor colour. With a run in progress it is green while the per-note counter is
                // inside [−margin × 1000, 0]; outside that window it is red only when
                // getMarginOnTiming() is below 1000, so exercises built with 1000 never show red
                // here. With no run, green means the continuous duty cycle is at or below the
                // timing margin, e.g. 0.25 against 0.3.
                if(mTrainingManager.getAnswerOkInRow() != 0) {
                    if(mTimePressKey.getTimeLeft() <= 0 && mTimePressKey.getTimeLeft() >= (int) (-1.0 * mScoreManager.getMarginOnNoteGenDuration() * 1000.0) ) {
                        mRectPaint.setColor(Color.GREEN);
                    } else {
                        if(mScoreManager.getMarginOnTiming() < 1000.0) {
                            mRectPaint.setColor(Color.RED);
                        } else {
                            mRectPaint.setColor(Color.GREEN);
                        }
                    }
                } else {
                    if(dutyCycle <= mScoreManager.getMarginOnTiming() && mTrainingManager.getAnswerOkInRow() == 0) {
                        mRectPaint.setColor(Color.GREEN);
                    } else {
                        mRectPaint.setColor(Color.RED);
                    }
                }

                // Stroke width is a fifth of a line gap, about 3.2 px for a 16.2 gap.
                mRectPaint.setStrokeWidth(SCREEN_PORTEE_Y_INTERLIGNE / 5.0f);
                mRectPaint.setStyle(Paint.Style.STROKE);

                float left, top, right, bottom;
                // The cursor is a rounded outline from the top of the view down to the keyboard
                // edge, two line gaps wide and centred 0.55 of a step past the current note's
                // column; a zero or negative index draws it at column 0. With X_START 216, step
                // 99.9, gap 16.2 and index 2, the centre is 216 + 2.55 × 99.9 ≈ 470.7, so left ≈
                // 454.5 and right ≈ 486.9.
                if(mScoreManager.getCurrentNoteIdx() > 0) {
                    left = (float) (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * (mScoreManager.getCurrentNoteIdx()+0.55)) - SCREEN_PORTEE_Y_INTERLIGNE);
                    top = 0;
                    right = (float) (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * (mScoreManager.getCurrentNoteIdx()+0.55)) + SCREEN_PORTEE_Y_INTERLIGNE);
                    bottom = SCREEN_CLAVIER_Y_START;
                } else {
                    left = (float) (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * 0.55) - SCREEN_PORTEE_Y_INTERLIGNE);
                    top = 0;
                    right = (float) (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * 0.55) + SCREEN_PORTEE_Y_INTERLIGNE);
                    bottom = SCREEN_CLAVIER_Y_START;
                }
                rect.set(left, top, right, bottom);
                canvas.drawRoundRect(rect, SCREEN_PORTEE_Y_INTERLIGNE, SCREEN_PORTEE_Y_INTERLIGNE, mRectPaint);
            } else {
                // Loading screen: black background with white size-40 text placed at the
                // keyboard's top edge.
                canvas.drawColor( Color.BLACK );
                mTextKeyPaint.setColor( Color.WHITE);
                mTextKeyPaint.setTextSize(40);
                // The divisor 44 is the number of loadBitmap calls in doInBackground (32 single
                // images, 4 denominators, 8 numerators), so the text reaches 100% as the last
                // image finishes; adding or removing an image needs this count changed too.
                // Integer truncation turns 22 of 44 into 50.
                canvas.drawText(
                        "Loading: " + (int)((progress/44.0)*100.0) + "%",
                        SCREEN_PORTEE_X_START - 2 * SCREEN_PORTEE_X_DELTA_NOTE,
                        SCREEN_CLAVIER_Y_START,
                        mTextKeyPaint);
            }

            // and make sure to redraw asap
            invalidate();
        }
	}

    /**
     * Decodes and scales every bitmap off the UI thread. It is started once, from onCreate; the
     * view shows the loading screen until doInBackground sets ebPictureLoaded at the very end.
     */
    private class ResourcesLoading extends AsyncTask<Void, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before the worker starts, which is why the toast
            // is shown here.
            Toast.makeText(getApplicationContext(), R.string.setting_Toast_Wait, Toast.LENGTH_LONG).show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Most images are scaled to one note cell, a note step wide and a note height tall;
            // for a width of 1080 that is about 99 × 116 px after int truncation in loadBitmap.
            // The hearts are square at w × w, and the keyboard gets its own size.
            float w = SCREEN_PORTEE_X_DELTA_NOTE, h = SCREEN_PORTEE_Y_HEIGHT_NOTE;
            mCleDeSol = loadBitmap(R.drawable.cle_sol, w, h);
            mNoteDiese = loadBitmap(R.drawable.diese, w, h);
            mNoteBemol = loadBitmap(R.drawable.bemol, w, h);
            mNoteBecarre = loadBitmap(R.drawable.becarre, w, h);
            mDieseArmure = loadBitmap(R.drawable.diese_armure, w, h);
            mBemolArmure = loadBitmap(R.drawable.bemol_armure, w, h);
            mNoteRonde = loadBitmap(R.drawable.note2, w, h);
            mNoteBlanche = loadBitmap(R.drawable.note3, w, h);
            mNoteNoire = loadBitmap(R.drawable.note4, w, h);
            mNoteCroche = loadBitmap(R.drawable.note5, w, h);
            mNoteCrocheDouble = loadBitmap(R.drawable.note6, w, h);
            mNoteCrocheTriple = loadBitmap(R.drawable.note7, w, h);
            mNoteCrocheQuadruple = loadBitmap(R.drawable.note8, w, h);
            mNoteRondePointee = loadBitmap(R.drawable.note2_pointee, w, h);
            mNoteBlanchePointee = loadBitmap(R.drawable.note3_pointee, w, h);
            mNoteNoirePointee = loadBitmap(R.drawable.note4_pointee, w, h);
            mSilence1 = loadBitmap(R.drawable.silence1, w, h);
            mSilence2 = loadBitmap(R.drawable.silence2, w, h);
            mSilence3 = loadBitmap(R.drawable.silence3, w, h);
            mSilence4 = loadBitmap(R.drawable.silence4, w, h);
            mSilence5 = loadBitmap(R.drawable.silence5, w, h);
            mSilence6 = loadBitmap(R.drawable.silence6, w, h);
            mSilence7 = loadBitmap(R.drawable.silence7, w, h);
            mSilence8 = loadBitmap(R.drawable.silence8, w, h);
            mPortee = loadBitmap(R.drawable.portee, w, h);
            mNoteLigneInf = loadBitmap(R.drawable.ligne_inf, w, h);
            mNoteLigneSup = loadBitmap(R.drawable.ligne_sup, w, h);
            mCursor = loadBitmap(R.drawable.curseur_point, w, h);
            mCoeurVide = loadBitmap(R.drawable.coeur_vide, w, w);
            mCoeurMoitie = loadBitmap(R.drawable.coeur_moitie, w, w);
            mCoeurPlein = loadBitmap(R.drawable.coeur_plein, w, w);
            // Full width by the lower part of the screen, matching where onDraw places it at
            // SCREEN_CLAVIER_Y_START.
            mClavier = loadBitmap(R.drawable.clavier, mXDpi, mYDpi - SCREEN_CLAVIER_Y_START);
            mArmDen[0] = loadBitmap(R.drawable.arm_den_1, w, h);
            mArmDen[1] = loadBitmap(R.drawable.arm_den_2, w, h);
            mArmDen[2] = loadBitmap(R.drawable.arm_den_4, w, h);
            mArmDen[3] = loadBitmap(R.drawable.arm_den_8, w, h);
            mArmNum[0] = loadBitmap(R.drawable.arm_num_1, w, h);
            mArmNum[1] = loadBitmap(R.drawable.arm_num_2, w, h);
            mArmNum[2] = loadBitmap(R.drawable.arm_num_3, w, h);
            mArmNum[3] = loadBitmap(R.drawable.arm_num_4, w, h);
            mArmNum[4] = loadBitmap(R.drawable.arm_num_5, w, h);
            mArmNum[5] = loadBitmap(R.drawable.arm_num_6, w, h);
            mArmNum[6] = loadBitmap(R.drawable.arm_num_7, w, h);
            mArmNum[7] = loadBitmap(R.drawable.arm_num_8, w, h);
            // Set last so that, once onDraw sees true, every field above has been assigned;
            // setting it earlier could let a frame reach a bitmap that is still null.
            ebPictureLoaded = true;
            return null;
        }

        // Decode une image, la met a la taille ou onDraw la dessine et compte la progression
        private Bitmap loadBitmap(int resId, float width, float height) {
            // Decodes the resource at its own size, bumps the shared progress counter and returns
            // a filtered copy at the requested size; the float sizes are truncated to int, so 99.9
            // becomes 99.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
            // publishProgress schedules onProgressUpdate on the UI thread, which only calls super;
            // the percentage still updates because onDraw redraws continuously and reads progress
            // directly.
            publishProgress(++progress);
            return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, true);
        }

        @Override
        protected void onProgressUpdate(Integer ... values) {
            super.onProgressUpdate(values);
        }
    }

}
