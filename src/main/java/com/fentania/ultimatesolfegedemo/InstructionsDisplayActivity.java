/*
 * Walks the user through five full-screen instruction slides and records in shared preferences
 * that they were finished. onCreate opens the preference file, reads the screen size, decodes
 * slides one to five, scales each to the screen and installs DisplayView. A down touch in the
 * bottom-left corner steps back and one in the bottom-right steps forward. Stepping back from the
 * first slide or forward from the last calls Tr_end, which opens SummaryActivity and finishes this
 * activity. Only the forward exit from the last slide stores the intro score.
 */
package com.fentania.ultimatesolfegedemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the instruction slides full screen; back and next corners move
 * between them and lead to the summary view.
 */
public class InstructionsDisplayActivity extends Activity {
	SharedPreferences sharedPref;
	private DisplayView mDisplayView;

	/**
	 * The array length is fixed at five, and Tr_next tests against mSlides.length, so adding a
	 * slide means enlarging the array and loading the slide in onCreate.
	 */
	private Bitmap[] mSlides = new Bitmap[5];
	private int mXdip, mYdip;

	float m_x = 0, m_y = 0;
	int ubSlideCounter = 0;


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must be opened before any touch arrives, because Tr_next writes through it when
		// leaving the last slide.
		sharedPref = this.getSharedPreferences(
			    getString(R.string.preference_file_key), Context.MODE_PRIVATE);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		mXdip = metrics.widthPixels;
		mYdip = metrics.heightPixels;

		


		mSlides[0] = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.slide1);
		// Each slide is scaled to the full pixel size of the screen so onDraw can paint it at the
		// origin without a transform.
		mSlides[0] = Bitmap.createScaledBitmap(mSlides[0], mXdip, mYdip, true);

		mSlides[1] = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.slide2);
		mSlides[1] = Bitmap.createScaledBitmap(mSlides[1], mXdip, mYdip, true);

		mSlides[2] = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.slide3);
		mSlides[2] = Bitmap.createScaledBitmap(mSlides[2], mXdip, mYdip, true);

		mSlides[3] = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.slide4);
		mSlides[3] = Bitmap.createScaledBitmap(mSlides[3], mXdip, mYdip, true);

		mSlides[4] = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.slide5);
		mSlides[4] = Bitmap.createScaledBitmap(mSlides[4], mXdip, mYdip, true);

		mDisplayView = new DisplayView(this);
		setContentView(mDisplayView);
	}

	/** vue qui dessine la slide courante */
	class DisplayView extends View implements SensorEventListener {
		public DisplayView(Context context) {
			super(context);
		}

		// draw the current slide.
		protected void onDraw(Canvas canvas) {
			// ubSlideCounter chooses the slide; the navigation methods keep it in 0..4, so the
			// index stays within the array.
			canvas.drawBitmap(mSlides[ubSlideCounter], 0, 0, null);
			invalidate();
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}

		@Override
		public void onSensorChanged(SensorEvent event) {

		}

		@Override
		public synchronized boolean onTouchEvent(MotionEvent e) {// permet
																	// d'avoir
																	// acces aux
																	// coordones
																	// des
																	// doigts

			int m_ubNbPointerCount = e.getPointerCount();
			for (int m_ubPointerIdx = 0; m_ubPointerIdx < m_ubNbPointerCount; m_ubPointerIdx++) {
				m_x = e.getX(m_ubPointerIdx);
				m_y = e.getY(m_ubPointerIdx);

				// Only a down action navigates, so a finger that stays on the screen or moves does
				// not skip several slides.
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					if (IsBackPressed(m_x, m_y))
						Tr_back();
					else if (IsNextPressed(m_x, m_y))
						Tr_next();
				}

			}
			return true;
		}

		public void Tr_next() {
			// On index 3, the test 3 < 4 holds and the counter moves to 4; on index 4 the else
			// branch records completion and leaves.
			if (ubSlideCounter < mSlides.length - 1) { // check si derniere
														// slide
				ubSlideCounter++;
			} else { // derniere slide, arret =
						// summary
							
				
				//Sharedpreference: si tout le tuto passe le joueur a réussi le tuto !
				SharedPreferences.Editor editor = sharedPref.edit();
				// The value 1 marks the intro part as passed; commit writes synchronously, so the
				// value is stored before Tr_end starts the summary view.
				editor.putInt(getString(R.string.score_part_intro_1), 1); 
				editor.commit();	
				
				Tr_end();
			}
		}

		public void Tr_back() {
			// Stepping back from the first slide leaves for the summary without recording a score.
			if (ubSlideCounter > 0) {
				ubSlideCounter--;
			} else
				Tr_end();
		}

		public void Tr_end() { // arret = summary view
			Intent intent = new Intent(InstructionsDisplayActivity.this,
					SummaryActivity.class);
			startActivity(intent);
			InstructionsDisplayActivity.this.finish();

		}

		public boolean IsBackPressed(float m_x, float m_y) {
			boolean ebBackPressed = false;
			// The back zone is the bottom-left quarter-by-quarter corner, using integer division;
			// on 1080x1920 that is x < 270 and y > 1440.
			if (m_x < mXdip / 4) {
				if (m_y > mYdip - (mYdip / 4))
					ebBackPressed = true;
			}
			return ebBackPressed;
		}

		public boolean IsNextPressed(float m_x, float m_y) {
			boolean ebNextPressed = false;
			// The next zone is the bottom-right corner; on 1080x1920 it is x > 810 and y > 1440.
			if (m_x > mXdip - (mXdip / 4)) {
				if (m_y > mYdip - (mYdip / 4))
					ebNextPressed = true;
			}
			return ebNextPressed;
		}

	}// FIN DISPLAY VIEW

	

}
