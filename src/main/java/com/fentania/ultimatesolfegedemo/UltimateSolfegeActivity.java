package com.fentania.ultimatesolfegedemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.Toast;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class UltimateSolfegeActivity extends Activity {

    public static final int BEATS_PER_MINUTES = 50;
    public static final int DURATION_OF_ONE_BEAT = 1000;
    public static final int TEMPO_TIME_BASE = 10;
    public static final int CASE_DEFAULT = 99;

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
    public static final int CASE_part0 = -1;

    private boolean ebPictureLoaded;
    private String[] astMessage;

    //Render

    private Bitmap mCleDeSol;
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

    private Bitmap mCoeurVide;
    private Bitmap mCoeurMoitie;
    private Bitmap mCoeurPlein;

    private Bitmap mClavier;

    private float SCREEN_PORTEE_X_DELTA_NOTE;
    private float SCREEN_PORTEE_Y_HEIGHT_NOTE;
    private float SCREEN_PORTEE_Y_INTERLIGNE;
    private float SCREEN_PORTEE_Y_START;
    private float SCREEN_PORTEE_X_START;
    private float SCREEN_CLAVIER_Y_START;

    private float mXDpi, mYDpi;

    private SimulationView mSimulationView;
    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;

    //Sound
    private SoundManager mSoundManager = new SoundManager();
    private SoundManager mSoundManagerTic = new SoundManager();
    //Timing
    private TimingManager mTimeTic = new TimingManager(TEMPO_TIME_BASE);
    private TimingManager mTimeTac = new TimingManager(TEMPO_TIME_BASE);
    private TimingManager mTimePressKey = new TimingManager(TEMPO_TIME_BASE);
    private TimingManager mTimeContinous = new TimingManager(TEMPO_TIME_BASE);
    private Timer timer = new Timer();
    //Managers
    public ScaleManager mScaleManager = new ScaleManager();
    public KeyboardManager mKeyboardManager = new KeyboardManager();
    public TrainingManager mTrainingManager = new TrainingManager();
    private ScoreManager mScoreManager = new ScoreManager();
    //Sound Id
    public int m_SoundId = 0;
    public int m_SoundIdTic = 0;
    //Armure Gamme
    private Bitmap[] mArmDen = new Bitmap[4];
    private Bitmap[] mArmNum = new Bitmap[8];
    //key Pressed
    public int m_KeyPressed;

    //Paint
    Paint mLinePaint = new Paint();
    Paint mTextKeyPaint = new Paint();
    Paint mTextAnswerOkInRowPaint = new Paint();
    Paint mRectPaint = new Paint();
    RectF rect = new RectF();

    //Random for animation
    Random randomGenerator = new Random();

    //Utils
    private int progress;
    SharedPreferences sharedPref;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Preferences holding the best scores
        sharedPref = this.getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);


        //On créé le platform manager pour forcer le device à rester allumer
        mPowerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
        mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());

        //Message format: xDpi;yDpi;exercise case
        Intent intent = getIntent();
        String message = intent.getStringExtra("com.fentania.ultimatesolfege.settingactivity.MESSAGE");
        astMessage = message.split(";");

        mXDpi = Integer.parseInt(astMessage[0]);
        mYDpi = Integer.parseInt(astMessage[1]);

        SCREEN_PORTEE_X_DELTA_NOTE = (float) (mXDpi / 15.0) * 1.3875f;
        SCREEN_PORTEE_Y_HEIGHT_NOTE = SCREEN_PORTEE_X_DELTA_NOTE * 1.1621622f;
        SCREEN_PORTEE_Y_INTERLIGNE = SCREEN_PORTEE_Y_HEIGHT_NOTE * 0.13953489f;
        SCREEN_PORTEE_Y_START = SCREEN_PORTEE_Y_INTERLIGNE*4 ;
        SCREEN_CLAVIER_Y_START = mYDpi/2;

        SCREEN_PORTEE_X_START = SCREEN_PORTEE_X_DELTA_NOTE*2 + SCREEN_PORTEE_Y_INTERLIGNE;

        mSimulationView = new SimulationView(this);
        setContentView(mSimulationView);
        ebPictureLoaded=false;

        ResourcesLoading loading = new ResourcesLoading();
        loading.execute();


        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                tempoCallback();
            }
        }, 0,TEMPO_TIME_BASE); //attend 0ms avant de rentrer dans le cycle, et attend TEMPO_TIME_BASE ms entre chaque cycle
    }

    protected void tempoCallback(){
        mTimeTac.Tick();
        mTimeTic.Tick();
        mTimePressKey.Tick();
        mTimeContinous.Tick();

        if (mTimeTic.getTimeLeft() <= 0)
        // on attend qu'un certain temps se soit écoulé
        {
            if (m_SoundIdTic!=0)
                mSoundManager.stopSound(m_SoundIdTic);

            m_SoundIdTic=mSoundManagerTic.playSound(99);
            mTimeTic.setTimeLeft(DURATION_OF_ONE_BEAT);

            //On notifie le TrainingManager (événement tic)
            mTrainingManager.manageEvent(3);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences.Editor editor = sharedPref.edit();
        switch (Integer.parseInt(astMessage[2])) {

            case CASE_part0_1:
                editor.putInt(getString(R.string.score_part0_1), mTrainingManager.getAnswerOkInRowBest());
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
            default:
                break;
        }

        mWakeLock.release();
        mSoundManager.releaseResource();
        mSoundManagerTic.releaseResource();

        timer.cancel();
        timer.purge();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private class ResourcesLoading extends AsyncTask<Void, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(getApplicationContext(), R.string.setting_Toast_Wait, Toast.LENGTH_LONG).show();
        }

        @Override
        protected void onProgressUpdate(Integer ... values) {
            super.onProgressUpdate(values);
        }
    }

}
