package com.fentania.ultimatesolfegedemo;

import android.app.Activity;
import android.hardware.SensorEventListener;
import android.view.MotionEvent;
import android.view.View;

public class UltimateSolfegeActivity extends Activity 
{
    class SimulationView extends View implements SensorEventListener
    {
    	float   m_x = 0.0f;
    	float   m_y = 0.0f;
    	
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
    				if (m_SoundId != 0)
    				{
    					mSoundManager.stopSound(m_SoundId);
    					// 255: no key pressed
    					m_KeyPressed = 255;
    				}	
    				
    				if (m_SoundIdTic != 0)
    				{
    					mSoundManagerTic.stopSound(m_SoundIdTic);
    				}	
 				}
 		        else if (m.getAction() == MotionEvent.ACTION_DOWN)
 				{	
 					m_KeyPressed = mKeyboardManager.convertScrPosToKbdPos(m_x, m_y, mScaleManager);
 	  		
 		          	if  (m_KeyPressed != 255)
 		          	{
 		          		if (mScoreManager.getCurrentNote().getKeyPosition() == m_KeyPressed)
 		          		{
 		          			if (m_SoundId != 0)  {mSoundManager.stopSound(m_SoundId);}
 		          			m_SoundId = mSoundManager.playSound(mScoreManager.getCurrentNote().getSound());
 		          			
 		          			if (mScoreManager.getCurrentNoteIdx() < 0)    
 		          			{
 		          				double dutyCycle = mTimeContinous.getDutyCycle(1000.0);
 		          				if (dutyCycle < (1.0 - mScoreManager.getMarginOnTiming()) && dutyCycle > mScoreManager.getMarginOnTiming())
 		          				{
 		          					mScoreManager.resetProgression();
 		          					// 2: wait event
 		          					mTrainingManager.manageEvent(2);
 		          				}
 		          				else
 		          				{
 		          					mTimePressKey.setTimeLeft((int)(mScoreManager.getRatioNoteGenDuration() * 1000.0));
 		          					if (mScoreManager.nextNote() == 0)    
		                          	{
 		          						mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
		                          	}	
 		          					// 1: progress event
 		          					mTrainingManager.manageEvent(1);
 		          					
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
 		          				mTimePressKey.setTimeLeft((int)(mScoreManager.getRatioNoteGenDuration() * 1000.0));
 		          				if (mScoreManager.nextNote() == 0)    
	                          	{
 		          					mScoreManager.generateMeasure(mScoreManager.getNumberOfNoteByMeasure());
	                          	}	
 		          				mTrainingManager.manageEvent(1);
 		          				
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
 		          				mScoreManager.resetProgression();
 		          				mTrainingManager.manageEvent(2);
 		          			}	
 		          		}
 		          		else
	                	{
	                  		Note m_NotePressed = mKeyboardManager.convertKeyToNote(m_KeyPressed, mScaleManager);
	                  		
	                  		if (m_SoundId != 0)  
	                  		{
	                  			mSoundManager.stopSound(m_SoundId);
	                  			m_KeyPressed = 255;
	                  		}
	                  		
	                  		m_SoundId = mSoundManager.playSound(m_NotePressed.getSound());
	                  		
	                  		mScoreManager.resetProgression();
	                  		mTrainingManager.manageEvent(2);
  	                	}	
 		          	}
 				 }
    		}
    		
	        return true;
		}
    	
    };
    
	public int m_KeyPressed;
	private SoundManager mSoundManager = new SoundManager(); 
	private SoundManager mSoundManagerTic = new SoundManager();
	private TimingManager mTimePressKey = new TimingManager(10);
	private TimingManager mTimeContinous = new TimingManager(10);
	public ScaleManager mScaleManager = new ScaleManager();
	public KeyboardManager mKeyboardManager = new KeyboardManager();
	public TrainingManager mTrainingManager = new TrainingManager();
	private ScoreManager mScoreManager = new ScoreManager();
	public int m_SoundId = 0;
	public int m_SoundIdTic = 0;

}
