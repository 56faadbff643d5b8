package com.fentania.ultimatesolfegedemo;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.hardware.SensorEventListener;
import android.view.View;

public class UltimateSolfegeActivity extends Activity
{
	private float mXDpi;
	private float mYDpi;
	private float	SCREEN_PORTEE_Y_START
						,SCREEN_PORTEE_Y_INTERLIGNE
						,SCREEN_CLAVIER_Y_START
						;
	private SoundManager
							mSoundManager = new SoundManager()
							,mSoundManagerTic = new SoundManager()
							;
	public KeyboardManager	
							mKeyboardManager = new KeyboardManager()
							;
	public ScaleManager		
							mScaleManager = new ScaleManager()
							;
	private ScoreManager	
							mScoreManager = new ScoreManager()
							;
	public TrainingManager	
							mTrainingManager = new TrainingManager()
							;
	SharedPreferences 		sharedPref;
	private String[] 		astMessage;

	class SimulationView extends View implements SensorEventListener
	{
		public SimulationView(Context context) 
		{
			super(context);			
			Resources res = getResources();
			
			// Listes des durees possibles pour la generation des mesures
			double emListDuration[] = new double[1];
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
			mKeyboardManager 	= new KeyboardManager ((int)mYDpi, SCREEN_CLAVIER_Y_START, mXDpi, mScaleManager.aeScaleDoM.length);
			int nTemp = Integer.parseInt(astMessage[2]); // Niveau de l'exercice
			switch (nTemp)
			{
				case 0:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, true, true, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart0_1 = sharedPref.getInt(getString(R.string.score_part0_1), 0);
				    int nNbPointsPass = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart0_1, nNbPointsPass);
					break;
				case 1:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_2, null, true, true, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart0_2 = sharedPref.getInt(getString(R.string.score_part0_2), 0);
				    int nNbPoints2Pass = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart0_2, nNbPoints2Pass);					
					break;
				case 2:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_3, null, true, true, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart0_3 = sharedPref.getInt(getString(R.string.score_part0_3), 0);
				    int nNbPoints3Pass = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart0_3, nNbPoints3Pass);
					break;
				case 3:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_4, null, true, true, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart0_4 = sharedPref.getInt(getString(R.string.score_part0_4), 0);
				    int nNbPoints4Pass = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart0_4, nNbPoints4Pass);
					break;
				case 4:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_5, null, true, true, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart0_5 = sharedPref.getInt(getString(R.string.score_part0_5), 0);
				    int nNbPointsPart0_5 = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart0_5, nNbPointsPart0_5);
					break;
				case 5:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part1_DoM_3, null, false, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart1_DoM_3 = sharedPref.getInt(getString(R.string.score_part1_DoM_3), 0);
				    int nNbPoints3PassDoM = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart1_DoM_3, nNbPoints3PassDoM);
					break;
				case 6:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part1_DoM_4, null, false, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart1_DoM_4 = sharedPref.getInt(getString(R.string.score_part1_DoM_4), 0);
				    int nNbPoints4PassDoM = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart1_DoM_4, nNbPoints4PassDoM);
					break;
				case 7:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part1_DoM_5, null, false, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart1_DoM_5 = sharedPref.getInt(getString(R.string.score_part1_DoM_5), 0);
				    int nNbPoints5PassDoM = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart1_DoM_5, nNbPoints5PassDoM);
					break;
				case 8:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part1_DoM_6, null, false, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart1_DoM_6 = sharedPref.getInt(getString(R.string.score_part1_DoM_6), 0);
				    int nNbPoints6PassDoM = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart1_DoM_6, nNbPoints6PassDoM);
					break;
				case 9:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part1_DoM_7, null, false, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart1_DoM_7 = sharedPref.getInt(getString(R.string.score_part1_DoM_7), 0);
				    int nNbPoints7PassDoM = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart1_DoM_7, nNbPoints7PassDoM);
					break;
				case 10:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part1_DoM_8, null, false, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart1_DoM_8 = sharedPref.getInt(getString(R.string.score_part1_DoM_8), 0);
				    int nNbPoints8PassDoM = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart1_DoM_8, nNbPoints8PassDoM);
					break;
				case 11:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_1, null, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_1 = sharedPref.getInt(getString(R.string.score_part2_1), 0);
				    int nNbPoints1Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_1, nNbPoints1Pass2);
					break;
				case 12:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_2, null, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_2 = sharedPref.getInt(getString(R.string.score_part2_2), 0);
				    int nNbPoints2Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_2, nNbPoints2Pass2);
					break;
				case 13:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_3, mScaleManager.Scale_part2_3_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_3 = sharedPref.getInt(getString(R.string.score_part2_3), 0);
				    int nNbPoints3Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_3, nNbPoints3Pass2);
					break;
				case 14:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_4, mScaleManager.Scale_part2_4_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_4 = sharedPref.getInt(getString(R.string.score_part2_4), 0);
				    int nNbPoints4Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_4, nNbPoints4Pass2);
					break;
				case 15:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_5, mScaleManager.Scale_part2_5_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_5 = sharedPref.getInt(getString(R.string.score_part2_5), 0);
				    int nNbPoints5Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_5, nNbPoints5Pass2);
					break;
				case 16:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_6, mScaleManager.Scale_part2_6_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_6 = sharedPref.getInt(getString(R.string.score_part2_6), 0);
				    int nNbPoints6Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_6, nNbPoints6Pass2);
					break;
				case 17:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_7, mScaleManager.Scale_part2_7_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());	
					int nBestScorePart2_7 = sharedPref.getInt(getString(R.string.score_part2_7), 0);
				    int nNbPoints7Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_7, nNbPoints7Pass2);
					break;
				case 18:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_8, mScaleManager.Scale_part2_8_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_8 = sharedPref.getInt(getString(R.string.score_part2_8), 0);
				    int nNbPoints8Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_8, nNbPoints8Pass2);
					break;
				case 19:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_9, mScaleManager.Scale_part2_9_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_9 = sharedPref.getInt(getString(R.string.score_part2_9), 0);
				    int nNbPoints9Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_9, nNbPoints9Pass2);
					break;
				case 20:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_10, mScaleManager.Scale_part2_10_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_10 = sharedPref.getInt(getString(R.string.score_part2_10), 0);
				    int nNbPoints10Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_10, nNbPoints10Pass2);
					break;
				case 21:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_11, mScaleManager.Scale_part2_11_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_11 = sharedPref.getInt(getString(R.string.score_part2_11), 0);
				    int nNbPoints11Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_11, nNbPoints11Pass2);
					break;
				case 22:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_12, mScaleManager.Scale_part2_12_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_12 = sharedPref.getInt(getString(R.string.score_part2_12), 0);
				    int nNbPoints12Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_12, nNbPoints12Pass2);
					break;
				case 23:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_13, mScaleManager.Scale_part2_13_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_13 = sharedPref.getInt(getString(R.string.score_part2_13), 0);
				    int nNbPoints13Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_13, nNbPoints13Pass2);
					break;
				case 24:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_14, mScaleManager.Scale_part2_14_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_14 = sharedPref.getInt(getString(R.string.score_part2_14), 0);
				    int nNbPoints14Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_14, nNbPoints14Pass2);
					break;
				case 25:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_15, mScaleManager.Scale_part2_15_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_15 = sharedPref.getInt(getString(R.string.score_part2_15), 0);
				    int nNbPoints15Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_15, nNbPoints15Pass2);
					break;
				case 26:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_16, mScaleManager.Scale_part2_16_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());			
					int nBestScorePart2_16 = sharedPref.getInt(getString(R.string.score_part2_16), 0);
				    int nNbPoints16Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_16, nNbPoints16Pass2);
					break;
				case 27:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_17, mScaleManager.Scale_part2_17_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_17 = sharedPref.getInt(getString(R.string.score_part2_17), 0);
				    int nNbPoints17Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_17, nNbPoints17Pass2);
					break;
				case 28:
					mScoreManager 		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part2_18, mScaleManager.Scale_part2_18_arm, true, false, 1000,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart2_18 = sharedPref.getInt(getString(R.string.score_part2_18), 0);
				    int nNbPoints18Pass2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart2_18, nNbPoints18Pass2);
					break;
				case 29:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_single_note, null, true, true, 0.3,emListDurationSetOfEight);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart3_0 = sharedPref.getInt(getString(R.string.score_part3_0), 0);
				    int nNbPointsPart3_0 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart3_0, nNbPointsPart3_0);
					break;
				case 30:
					mScoreManager		= new ScoreManager(2, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, true, true, 0.3,emListDurationSetOfEight);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart3_1 = sharedPref.getInt(getString(R.string.score_part3_1), 0);
				    int nNbPointsPart3_1 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart3_1, nNbPointsPart3_1);
					break;
				case 31:
					mScoreManager		= new ScoreManager(3, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, true, true, 0.3,emListDurationSetOfEight);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart3_2 = sharedPref.getInt(getString(R.string.score_part3_2), 0);
				    int nNbPointsPart3_2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart3_2, nNbPointsPart3_2);
					break;
				case 32:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, true, true, 0.3,emListDurationSetOfEight);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart3_3 = sharedPref.getInt(getString(R.string.score_part3_3), 0);
				    int nNbPointsPart3_3 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart3_3, nNbPointsPart3_3);					
					break;
				case 33:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_single_note, mScaleManager.ScaleSilences, null, true, true, 0.3,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart4_0 = sharedPref.getInt(getString(R.string.score_part4_0), 0);
				    int nNbPointsPart4_0 = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart4_0, nNbPointsPart4_0);					
					break;
				case 34:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, mScaleManager.ScaleSilences, null, true, true, 0.3,emListDuration);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart4_1 = sharedPref.getInt(getString(R.string.score_part4_1), 0);
				    int nNbPointsPart4_1 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart4_1, nNbPointsPart4_1);
					break;
				case 35:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_single_note, mScaleManager.ScaleSilences, null, true, true, 0.3,emListDurationSetOfEight);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart4_2_1 = sharedPref.getInt(getString(R.string.score_part4_2_1), 0);
				    int nNbPointsPart4_2_1 = res.getInteger(R.integer.score_pass_part1);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart4_2_1, nNbPointsPart4_2_1);
					break;
				case 36:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, mScaleManager.ScaleSilences, null, true, true, 0.3,emListDurationSetOfEight);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart4_2 = sharedPref.getInt(getString(R.string.score_part4_2), 0);
				    int nNbPointsPart4_2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart4_2, nNbPointsPart4_2);
					break;
				case 37:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_single_note, mScaleManager.ScaleSilences, null, true, true, 0.3,emListDurationSetOfSixte);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart4_3_1 = sharedPref.getInt(getString(R.string.score_part4_3_1), 0);
				    int nNbPointsPart4_3_1 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart4_3_1, nNbPointsPart4_3_1);					
					break;
				case 38:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, mScaleManager.ScaleSilences, null, true, true, 0.3,emListDurationSetOfSixte);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart4_3 = sharedPref.getInt(getString(R.string.score_part4_3), 0);
				    int nNbPointsPart4_3 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart4_3, nNbPointsPart4_3);					
					break;
				case 39:
					mScoreManager		= new ScoreManager(2, 16.0, mScaleManager.Sol,  mScaleManager.Scale_single_note, null, null, true, true, 0.3,emListDurationSetOfSixte);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart5_1_1 = sharedPref.getInt(getString(R.string.score_part5_1_1), 0);
				    int nNbPointsPart5_1_1 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart5_1_1, nNbPointsPart5_1_1);					
					break;
				case 40:
					mScoreManager		= new ScoreManager(2, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, null, true, true, 0.3,emListDurationSetOfSixte);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart5_1 = sharedPref.getInt(getString(R.string.score_part5_1), 0);
				    int nNbPointsPart5_1 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart5_1, nNbPointsPart5_1);					
					break;
				case 41:
					mScoreManager		= new ScoreManager(3, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, null, true, true, 0.3,emListDurationSetOfSixte);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart5_2 = sharedPref.getInt(getString(R.string.score_part5_2), 0);
				    int nNbPointsPart5_2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart5_2, nNbPointsPart5_2);					
					break;
				case 42:
					mScoreManager		= new ScoreManager(2, 16.0, mScaleManager.Sol,  mScaleManager.Scale_single_note, null, null, true, true, 0.3,emListDurationSetOfSixteMixt);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart6_1_1 = sharedPref.getInt(getString(R.string.score_part6_1_1), 0);
				    int nNbPointsPart6_1_1 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart6_1_1, nNbPointsPart6_1_1);					
					break;
				case 43:
					mScoreManager		= new ScoreManager(2, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, null, true, true, 0.3,emListDurationSetOfSixteMixt);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart6_1 = sharedPref.getInt(getString(R.string.score_part6_1), 0);
				    int nNbPointsPart6_1 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart6_1, nNbPointsPart6_1);					
					break;
				case 44:
					mScoreManager		= new ScoreManager(4, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, null, true, true, 0.3,emListDurationSetOfSixteMixt);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart6_2 = sharedPref.getInt(getString(R.string.score_part6_2), 0);
				    int nNbPointsPart6_2 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart6_2, nNbPointsPart6_2);					
					break;
				case 45:
					mScoreManager		= new ScoreManager(3, 16.0, mScaleManager.Sol,  mScaleManager.Scale_part0_1, null, null, true, true, 0.3,emListDurationSetOfSixteMixt);
					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
					int nBestScorePart6_3 = sharedPref.getInt(getString(R.string.score_part6_3), 0);
				    int nNbPointsPart6_3 = res.getInteger(R.integer.score_pass_part2);
				    mTrainingManager = new TrainingManager(4, 8, 4, nBestScorePart6_3, nNbPointsPart6_3);					
					break;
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
			mSoundManagerTic.addSound(99, R.raw.sound_tick);
			mSoundManagerTic.addSound(100, R.raw.sound_tack);
			
			// Options de decodage des bitmaps
			android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
			options.inDither = true;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
		}
	}
}
