package com.fentania.ultimatesolfegedemo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.MediaPlayer;
import android.view.View;

public class UltimateSolfegeActivity extends Activity {

    // NOTE
    private Bitmap mNoteRonde;
    private Bitmap mNoteBlanche;
    private Bitmap mNoteNoire;
    private Bitmap mNoteCroche;
    private Bitmap mNoteCrocheDouble;
    private Bitmap mNoteCrocheTriple;
    private Bitmap mNoteCrocheQuadruple;
    private Bitmap mNoteBemol;
    private Bitmap mNoteDiese;
    private Bitmap mNoteBecarre;
    private Bitmap mNoteLigneInf;
    private Bitmap mNoteLigneSup;
    private Bitmap mNoteRondePointee;
    private Bitmap mNoteBlanchePointee;
    private Bitmap mNoteNoirePointee;
    // ARMURE DE CLE
    private Bitmap mDieseArmure;
    private Bitmap mBemolArmure;
    // HEARTS
    private Bitmap mCoeurVide;
    private Bitmap mCoeurMoitie;
    private Bitmap mCoeurPlein;
    // SILENCE
    private Bitmap mSilence2;
    private Bitmap mSilence3;
    private Bitmap mSilence4;
    private Bitmap mSilence5;
    private Bitmap mSilence6;
    private Bitmap mSilence7;
    private Bitmap mSilence8;
    // NUM
    private Bitmap[] mArmDen = new Bitmap[4];
    private Bitmap[] mArmNum = new Bitmap[8];
    // PORTEE
    private Bitmap mPortee;
    private Bitmap mCleDeSol;
    // CLAVIER
    private Bitmap mClavier;
    // DIM
    private float SCREEN_PORTEE_X_START;
    private float SCREEN_PORTEE_Y_START;
    private float SCREEN_PORTEE_X_DELTA_NOTE;
    private float SCREEN_PORTEE_Y_INTERLIGNE;
    private float SCREEN_CLAVIER_Y_START;

    private boolean ebPictureLoaded;
    // COLOR
    Paint mTextKeyPaint = new Paint();
    Paint mRectPaint = new Paint();
    RectF rect = new RectF();
    //DPI SCREEN
    private float mXDpi;
    private float mYDpi;

    private TimingManager mTimePressKey = new TimingManager(10);
    private TimingManager mTimeContinous = new TimingManager(10);
    public ScaleManager mScaleManager = new ScaleManager();
    public KeyboardManager mKeyboardManager = new KeyboardManager();
    public TrainingManager mTrainingManager = new TrainingManager();
    private ScoreManager mScoreManager = new ScoreManager();
    private int progress;

    class SimulationView extends View implements SensorEventListener {

        public SimulationView(Context context) {
            super(context);
        }

        public void onPrepared(MediaPlayer mediaPlayer) {
            // Do nothing.
        }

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

        @Override
        protected void onDraw(Canvas canvas) {

            if(ebPictureLoaded) {
                canvas.drawColor( Color.WHITE );

                canvas.drawBitmap(mClavier, 0, SCREEN_CLAVIER_Y_START, null);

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
                        mTrainingManager.manageEvent(1);
                        if(mTrainingManager.getAnswerOkInRow() != 0 && mTrainingManager.getAnswerOkInRow()%10 == 0) {
                            mScoreManager.progressiveScaleLengthInc();
                        }
                    } else {
                        mScoreManager.resetProgression();
                        mTrainingManager.manageEvent(2);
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

                // Drawing alteration (1 = sharp, 2 = flat)
                if(mScoreManager.getAlterationOnArmure()!=null) {
                    int tubAlterationPos=0;
                    for (int ubIndex = 0 ; ubIndex < mScoreManager.getAlterationOnArmure().getAeNote().length ; ubIndex++) {
                        if (mScoreManager.getAlterationOnArmure().getAeNote()[ubIndex].getAlteration() == 1 ) {
                            canvas.drawBitmap(
                                    mDieseArmure,
                                    SCREEN_PORTEE_X_START - SCREEN_PORTEE_X_DELTA_NOTE + SCREEN_PORTEE_X_DELTA_NOTE / 6.0f * tubAlterationPos,
                                    mScaleManager.getScreenPosition(mScoreManager.getAlterationOnArmure().getAeNote()[ubIndex]),
                                    null);
                            tubAlterationPos++;
                        } else if(mScoreManager.getAlterationOnArmure().getAeNote()[ubIndex].getAlteration() == 2) {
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
                float lfReelHeartPos = ((float)mTrainingManager.getAnswerOkInRow() / ((float) mTrainingManager.getAnswerOkPass())) * 5.0f;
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
                        if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == 64.0) {
                            canvas.drawBitmap(mNoteRonde, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == 96.0) {
                            canvas.drawBitmap(mNoteRondePointee, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == 32.0) {
                            canvas.drawBitmap(mNoteBlanche, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == 48.0) {
                            canvas.drawBitmap(mNoteBlanchePointee, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == 16.0) {
                            canvas.drawBitmap(mNoteNoire, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == 24.0) {
                            canvas.drawBitmap(mNoteNoirePointee, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == 8.0) {
                            canvas.drawBitmap(mNoteCroche, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == 4.0) {
                            canvas.drawBitmap(mNoteCrocheDouble, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == 2.0) {
                            canvas.drawBitmap(mNoteCrocheTriple, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        } else if(mScoreManager.getGeneratedMeasure().getAeDuration()[m_ubNoteIdx] == 1.0) {
                            canvas.drawBitmap(mNoteCrocheQuadruple, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        }

                        // Check if there are the same # (alteration 1 = sharp, 2 = flat, 0 = natural)
                        int tempFlagDiese = mScoreManager.noteAlreadyAlterated(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx], m_ubNoteIdx, 1);
                        int tempFlagBemol = mScoreManager.noteAlreadyAlterated(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx], m_ubNoteIdx, 2);

                        if(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx].getAlteration() == 1 && tempFlagDiese == 0) {
                            canvas.drawBitmap(mNoteDiese, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        }
                        if(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx].getAlteration() == 2 && tempFlagBemol == 0) {
                            canvas.drawBitmap(mNoteBemol, (SCREEN_PORTEE_X_START + (SCREEN_PORTEE_X_DELTA_NOTE * m_ubNoteIdx)), (mScaleManager.getScreenPosition(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx])), null);
                        }
                        if(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx].getAlteration() == 0 && (tempFlagDiese == 1 || tempFlagBemol == 2)) {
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

                        ubAmountLine = -(mScoreManager.getGeneratedMeasure().getAeNote()[m_ubNoteIdx].getScorePosition() - mScaleManager.Cle.getScorePosition())/2;
                        for (int ubIndex = 0 ; ubIndex < ubAmountLine ; ubIndex++) {
                            canvas.drawBitmap(mNoteLigneSup, startX, startY, null);
                            startY = startY - SCREEN_PORTEE_Y_INTERLIGNE;
                        }
                    }
                }

                double timingRegue = 0;
                timingRegue = mTimeContinous.getDutyCycle( 1000.0 );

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
                    if(timingRegue <= mScoreManager.getMarginOnTiming() && mTrainingManager.getAnswerOkInRow() == 0) {
                        mRectPaint.setColor(Color.GREEN);
                    } else {
                        mRectPaint.setColor(Color.RED);
                    }
                }

                mRectPaint.setStrokeWidth(SCREEN_PORTEE_Y_INTERLIGNE / 5.0f);
                mRectPaint.setStyle(Paint.Style.STROKE);

                float left, top, right, bottom;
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
                canvas.drawColor( Color.BLACK );
                mTextKeyPaint.setColor( Color.WHITE);
                mTextKeyPaint.setTextSize(40);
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
}
