/*
 * Shows the exercise menu with each exercise's saved score and a star for passed ones, and sends
 * button taps on to the next screen. Every time the screen comes to the front, onResume calls
 * refrech_scores. It reads integer scores from a private SharedPreferences file, compares each one
 * with a pass threshold from the integer resources, lights the matching star and rewrites the
 * matching label. Tap handlers take a View, so they fit the click-handler signature. Three of them
 * open UltimateSolfegeActivity through activityLauncher with a "width;height;code" string extra,
 * one opens the instructions screen, and the rest open the demo-limit screen.
 */
package com.fentania.ultimatesolfegedemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/****************************Summary screen to select a score*****************/
/*Launch UltimateSolfegeActivity*/
/***************************Constantes***************************/
public class SummaryActivity extends Activity {
	
	/********Constants needed to transfers data to the other activity************/
	public static final String EXTRA_MESSAGE = "com.fentania.ultimatesolfege.settingactivity.MESSAGE";
	/**
	 * Exercise codes, sent as the last field of the message. They rise in steps of one from -1
	 * (CASE_part0) to 45 (CASE_part6_3). Only the number travels in the message, so renumbering a
	 * constant changes the code that a button sends.
	 */
	public static final int CASE_part0 = -1;	
	public static final int CASE_part0_1 = 0;
	public static final int CASE_part0_2 = 1;
	public static final int CASE_part0_3 = 2;
	public static final int CASE_part0_4 = 3;
	public static final int CASE_part0_5 = 4;
	/**
	 * CASE_part1_1 is 5, and launch_part1_DoM_3 sends this value.
	 */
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
	/**
	 * In each sub-exercise pair the sub-exercise takes the lower number: CASE_part4_2_1 (35) comes
	 * before CASE_part4_2 (36), and the same holds for 4_3_1/4_3, 5_1_1/5_1 and 6_1_1/6_1.
	 */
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
	 * CASE_DEFAULT sits apart at 99, outside the -1 to 45 run of the other codes.
	 */
	public static final int CASE_DEFAULT = 99;
	
	////////////////For score display/////////////
	SharedPreferences sharedPref;
	/**
	 * Scratch references: refrech_scores overwrites them for each row, so after a refresh they
	 * hold the views of the last row it handled.
	 */
	TextView text_score;
	ImageView image;
	
	
	/**
	 * The annotation silences lint's warning about calls to APIs newer than the minimum SDK inside
	 * onCreate; it has no effect at run time.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set here, before onResume runs, because refrech_scores looks up
		// every image and text view in this layout.
		setContentView(R.layout.activity_summary);

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading in onResume, and not only at creation, shows scores saved by an exercise as
		// soon as the user comes back, since activityLauncher leaves this screen on the back
		// stack.
		refrech_scores();
	}
	
	@Override
	protected void onStop() {
		// Only defers to the framework; no state needs saving here because scores are read back
		// from preferences on each resume.
		super.onStop();
	} 
	
	
	/**************Function to launch UltimateSolfege activity****************/	
	public void activityLauncher(int apiNb){
		// The display size in pixels is read so it can travel in the message; on a 1080 by 1920
		// display widthPixels is 1080 and heightPixels is 1920.
		DisplayMetrics metrics = new DisplayMetrics();   //To know screen resolution
		// getMetrics fills the object passed in instead of returning a new one, so metrics must be
		// created first.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Intent intent = new Intent(this, UltimateSolfegeActivity.class);
		// Packs three fields into one string separated by semicolons: width, height and exercise
		// code. With 1080 by 1920 pixels and apiNb 0 the extra reads "1080;1920;0", and a negative
		// code such as CASE_part0 would give "1080;1920;-1".
		intent.putExtra(EXTRA_MESSAGE, metrics.widthPixels + ";" + metrics.heightPixels + ";" + apiNb);
		// This activity is not finished, so it stays beneath the exercise and gets resumed, with a
		// score refresh, when the user comes back.
		startActivity(intent);
	}
	
	/**
	 * Opens the instructions screen, then closes this one, so this instance is not left beneath it
	 * on the back stack.
	 */
	public void launch_part_intro_1 (View view){
		Intent intent = new Intent(this, InstructionsDisplayActivity.class);
		startActivity(intent);
		finish();
	}
	
	
	////////////////////////To display information about limite of demo version//////////
	public void activityDemoLimitLauncher(){
		// Used by every button whose exercise is not offered here. Like the instructions launcher,
		// it finishes this activity after starting the new one, so no refresh follows for this
		// instance.
		Intent intent = new Intent(this, DemoLimitDisplayActivity.class);
		startActivity(intent);
		finish();
	}
	
	
	/*Functions launched when pressing the corresponding button*/
	public void launch_part0_1 (View view){
		// Sends code 0, so the message ends in ";0".
		activityLauncher(CASE_part0_1);
	}
	
	
	/**
	 * launch_part0_2 to launch_part0_5 all go to the demo-limit screen instead of the exercise, so
	 * codes 1 to 4 are never sent from this screen.
	 */
	public void launch_part0_2 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part0_3 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part0_4 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part0_5 (View view){
		activityDemoLimitLauncher();
	}
	
	/**
	 * Sends CASE_part1_1, code 5, so the message ends in ";5".
	 */
	public void launch_part1_DoM_3 (View view){
		activityLauncher(CASE_part1_1);
	}
	
	/**
	 * The remaining part 1 handlers, DoM_4 to DoM_8, all open the demo-limit screen.
	 */
	public void launch_part1_DoM_4 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part1_DoM_5 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part1_DoM_6 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part1_DoM_7 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part1_DoM_8 (View view){
		activityDemoLimitLauncher();
	}
	
	/**
	 * Every part 2 handler, from launch_part2_1 to launch_part2_17, opens the demo-limit screen;
	 * none of them calls activityLauncher.
	 */
	public void launch_part2_1 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part2_2 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part2_3 (View view){
		activityDemoLimitLauncher();
	}

	public void launch_part2_4 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part2_5 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part2_6 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part2_7 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part2_8 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part2_9 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part2_10 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part2_11 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part2_12 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part2_13 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part2_14 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part2_15 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part2_16 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part2_17 (View view){
		activityDemoLimitLauncher();
	}
	
	/**
	 * The one part 3 handler that opens the exercise. It sends CASE_part3_0, code 29, so the
	 * message ends in ";29".
	 */
	public void launch_part3_0 (View view){
		activityLauncher(CASE_part3_0);
	}
	
	/**
	 * Parts 3_1 to 3_3 go to the demo-limit screen.
	 */
	public void launch_part3_1 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part3_2 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part3_3 (View view){
		activityDemoLimitLauncher();
	}
	
	/**
	 * From here to the last handler, every part 4, 5 and 6 button opens the demo-limit screen,
	 * sub-exercise buttons such as launch_part4_2_1 included.
	 */
	public void launch_part4_0 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part4_1 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part4_2_1 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part4_2 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part4_3_1 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part4_3 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part5_1_1 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part5_1 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part5_2 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part6_1_1 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part6_1 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part6_2 (View view){
		activityDemoLimitLauncher();
	}
	
	public void launch_part6_3 (View view){
		activityDemoLimitLauncher();
	}
	
	
	
	/////////////////////////To display saved scores//////////////////
	public void refrech_scores(){
		// The Resources object provides both the pass thresholds and the row labels; it is fetched
		// once and reused for every row.
		Resources res = getResources();
		
		// The file name comes from a string resource, and MODE_PRIVATE keeps the file to this app.
		// Each key below is also a string resource, so a score is found only if it was saved under
		// exactly that key text; a missing key reads as the default 0.
		sharedPref = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
		/***Partie intro1****/
		int score_part_intro_1 = sharedPref.getInt(getString(R.string.score_part_intro_1), 0 );
		// The intro row uses a strict greater-than and no threshold resource. Any stored value of
		// 1 or more lights its star, and the missing-key default of 0 leaves it off. Unlike the
		// other rows, no text view is updated for it.
		if(score_part_intro_1 > 0){
			// Each findViewById result is cast and used at once. An id absent from
			// activity_summary gives null and the next call throws, so every id used in this
			// method has to exist in that layout.
			image = (ImageView) findViewById(R.id.image_part_intro_1);
			image.setImageResource(android.R.drawable.btn_star_big_on);
		}	
				
		/***Part0****/
		int score_part0_1 = sharedPref.getInt(getString(R.string.score_part0_1), 0);
		// Part 0 rows compare with score_pass_part1 using >=, so a score exactly equal to the
		// threshold earns the star and one point less does not. This method only ever switches a
		// star on; nothing here turns it back off.
		if(score_part0_1 >= res.getInteger(R.integer.score_pass_part1)){
			image = (ImageView) findViewById(R.id.image_part0_1);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part0_1);
		// Builds "label - Score: n". With a stored 7 the row shows its label followed by " -
		// Score: 7", and an unplayed row shows " - Score: 0". Adding the CharSequence from getText
		// to a String produces a plain String, so any styling in the label resource is dropped.
		text_score.setText(res.getText(R.string.text_part0_1) + " - Score: " +score_part0_1);
		
				
		// Rows 0_2 to 0_5 repeat the same read, compare and relabel steps with their own keys.
		// Each row needs four matching resources: a score key, an image id, a text id and a label
		// string.
		int score_part0_2 = sharedPref.getInt(getString(R.string.score_part0_2), 0);
		if(score_part0_2 >= res.getInteger(R.integer.score_pass_part1)){
			image = (ImageView) findViewById(R.id.image_part0_2);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part0_2);
		text_score.setText(res.getText(R.string.text_part0_2) + " - Score: " +score_part0_2);
		
		int score_part0_3 = sharedPref.getInt(getString(R.string.score_part0_3), 0);
		if(score_part0_3 >= res.getInteger(R.integer.score_pass_part1)){
			image = (ImageView) findViewById(R.id.image_part0_3);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part0_3);
		text_score.setText(res.getText(R.string.text_part0_3) + " - Score: " +score_part0_3);
		
		int score_part0_4 = sharedPref.getInt(getString(R.string.score_part0_4), 0);
		if(score_part0_4 >= res.getInteger(R.integer.score_pass_part1)){
			image = (ImageView) findViewById(R.id.image_part0_4);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part0_4);
		text_score.setText(res.getText(R.string.text_part0_4) + " - Score: " +score_part0_4);
		
		int score_part0_5 = sharedPref.getInt(getString(R.string.score_part0_5), 0);
		if(score_part0_5 >= res.getInteger(R.integer.score_pass_part1)){
			image = (ImageView) findViewById(R.id.image_part0_5);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part0_5);
		text_score.setText(res.getText(R.string.text_part0_5) + " - Score: " +score_part0_5);
		

		/***Part1****/
		int score_part1_DoM_3 = sharedPref.getInt(getString(R.string.score_part1_DoM_3), 0);
		// Part 1 rows keep the part 1 threshold.
		if(score_part1_DoM_3 >= res.getInteger(R.integer.score_pass_part1)){
			image = (ImageView) findViewById(R.id.image_part1_DoM_3);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part1_DoM_3);
		text_score.setText(res.getText(R.string.text_part1_DoM_3) + " - Score: " +score_part1_DoM_3);
		
		int score_part1_DoM_4 = sharedPref.getInt(getString(R.string.score_part1_DoM_4), 0);
		if(score_part1_DoM_4 >= res.getInteger(R.integer.score_pass_part1)){
			image = (ImageView) findViewById(R.id.image_part1_DoM_4);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part1_DoM_4);
		text_score.setText(res.getText(R.string.text_part1_DoM_4) + " - Score: " +score_part1_DoM_4);
		
		int score_part1_DoM_5 = sharedPref.getInt(getString(R.string.score_part1_DoM_5), 0);
		if(score_part1_DoM_5 >= res.getInteger(R.integer.score_pass_part1)){
			image = (ImageView) findViewById(R.id.image_part1_DoM_5);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part1_DoM_5);
		text_score.setText(res.getText(R.string.text_part1_DoM_5) + " - Score: " +score_part1_DoM_5);
		
		int score_part1_DoM_6 = sharedPref.getInt(getString(R.string.score_part1_DoM_6), 0);
		if(score_part1_DoM_6 >= res.getInteger(R.integer.score_pass_part1)){
			image = (ImageView) findViewById(R.id.image_part1_DoM_6);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part1_DoM_6);
		text_score.setText(res.getText(R.string.text_part1_DoM_6) + " - Score: " +score_part1_DoM_6);
		
		int score_part1_DoM_7 = sharedPref.getInt(getString(R.string.score_part1_DoM_7), 0);
		if(score_part1_DoM_7 >= res.getInteger(R.integer.score_pass_part1)){
			image = (ImageView) findViewById(R.id.image_part1_DoM_7);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part1_DoM_7);
		text_score.setText(res.getText(R.string.text_part1_DoM_7) + " - Score: " +score_part1_DoM_7);
		
		int score_part1_DoM_8 = sharedPref.getInt(getString(R.string.score_part1_DoM_8), 0);
		if(score_part1_DoM_8 >= res.getInteger(R.integer.score_pass_part1)){
			image = (ImageView) findViewById(R.id.image_part1_DoM_8);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part1_DoM_8);
		text_score.setText(res.getText(R.string.text_part1_DoM_8) + " - Score: " +score_part1_DoM_8);
		
		/***Part2****/
		int score_part2_1 = sharedPref.getInt(getString(R.string.score_part2_1), 0);
		// From part 2 on, most rows compare with score_pass_part2 instead, so a part 2 score is
		// judged against a separate resource value.
		if(score_part2_1 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_1);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_1);
		text_score.setText(res.getText(R.string.text_part2_1) + " - Score: " +score_part2_1);
		
		int score_part2_2 = sharedPref.getInt(getString(R.string.score_part2_2), 0);
		if(score_part2_2 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_2);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_2);
		text_score.setText(res.getText(R.string.text_part2_2) + " - Score: " +score_part2_2);
		
		int score_part2_3 = sharedPref.getInt(getString(R.string.score_part2_3), 0);
		if(score_part2_3 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_3);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_3);
		text_score.setText(res.getText(R.string.text_part2_3) + " - Score: " +score_part2_3);
		
		int score_part2_4 = sharedPref.getInt(getString(R.string.score_part2_4), 0);
		if(score_part2_4 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_4);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_4);
		text_score.setText(res.getText(R.string.text_part2_4) + " - Score: " +score_part2_4);
		
		int score_part2_5 = sharedPref.getInt(getString(R.string.score_part2_5), 0);
		if(score_part2_5 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_5);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_5);
		text_score.setText(res.getText(R.string.text_part2_5) + " - Score: " +score_part2_5);
		
		int score_part2_6 = sharedPref.getInt(getString(R.string.score_part2_6), 0);
		if(score_part2_6 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_6);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_6);
		text_score.setText(res.getText(R.string.text_part2_6) + " - Score: " +score_part2_6);
		
		int score_part2_7 = sharedPref.getInt(getString(R.string.score_part2_7), 0);
		if(score_part2_7 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_7);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_7);
		text_score.setText(res.getText(R.string.text_part2_7) + " - Score: " +score_part2_7);
		
		int score_part2_8 = sharedPref.getInt(getString(R.string.score_part2_8), 0);
		if(score_part2_8 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_8);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_8);
		text_score.setText(res.getText(R.string.text_part2_8) + " - Score: " +score_part2_8);
		
		int score_part2_9 = sharedPref.getInt(getString(R.string.score_part2_9), 0);
		if(score_part2_9 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_9);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_9);
		text_score.setText(res.getText(R.string.text_part2_9) + " - Score: " +score_part2_9);
		
		int score_part2_10 = sharedPref.getInt(getString(R.string.score_part2_10), 0);
		if(score_part2_10 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_10);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_10);
		text_score.setText(res.getText(R.string.text_part2_10) + " - Score: " +score_part2_10);
		
		int score_part2_11 = sharedPref.getInt(getString(R.string.score_part2_11), 0);
		if(score_part2_11 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_11);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_11);
		text_score.setText(res.getText(R.string.text_part2_11) + " - Score: " +score_part2_11);
		
		int score_part2_12 = sharedPref.getInt(getString(R.string.score_part2_12), 0);
		if(score_part2_12 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_12);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_12);
		text_score.setText(res.getText(R.string.text_part2_12) + " - Score: " +score_part2_12);
		
		int score_part2_13 = sharedPref.getInt(getString(R.string.score_part2_13), 0);
		if(score_part2_13 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_13);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_13);
		text_score.setText(res.getText(R.string.text_part2_13) + " - Score: " +score_part2_13);
		
		int score_part2_14 = sharedPref.getInt(getString(R.string.score_part2_14), 0);
		if(score_part2_14 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_14);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_14);
		text_score.setText(res.getText(R.string.text_part2_14) + " - Score: " +score_part2_14);
		
		int score_part2_15 = sharedPref.getInt(getString(R.string.score_part2_15), 0);
		if(score_part2_15 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_15);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_15);
		text_score.setText(res.getText(R.string.text_part2_15) + " - Score: " +score_part2_15);
		
		int score_part2_16 = sharedPref.getInt(getString(R.string.score_part2_16), 0);
		if(score_part2_16 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_16);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_16);
		text_score.setText(res.getText(R.string.text_part2_16) + " - Score: " +score_part2_16);
		
		int score_part2_17 = sharedPref.getInt(getString(R.string.score_part2_17), 0);
		if(score_part2_17 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_17);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_17);
		text_score.setText(res.getText(R.string.text_part2_17) + " - Score: " +score_part2_17);
		
		int score_part2_18 = sharedPref.getInt(getString(R.string.score_part2_18), 0);
		if(score_part2_18 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part2_18);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part2_18);
		text_score.setText(res.getText(R.string.text_part2_18) + " - Score: " +score_part2_18);
		
		/***Part3****/
		int score_part3_0 = sharedPref.getInt(getString(R.string.score_part3_0), 0);
		// Part 3 rows also use the part 2 threshold; there is no part 3 threshold.
		if(score_part3_0 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part3_0);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part3_0);
		text_score.setText(res.getText(R.string.text_part3_0) + " - Score: " +score_part3_0);
		
		int score_part3_1 = sharedPref.getInt(getString(R.string.score_part3_1), 0);
		if(score_part3_1 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part3_1);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part3_1);
		text_score.setText(res.getText(R.string.text_part3_1) + " - Score: " +score_part3_1);
		
		int score_part3_2 = sharedPref.getInt(getString(R.string.score_part3_2), 0);
		if(score_part3_2 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part3_2);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part3_2);
		text_score.setText(res.getText(R.string.text_part3_2) + " - Score: " +score_part3_2);
		
		int score_part3_3 = sharedPref.getInt(getString(R.string.score_part3_3), 0);
		if(score_part3_3 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part3_3);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part3_3);
		text_score.setText(res.getText(R.string.text_part3_3) + " - Score: " +score_part3_3);
		
		/***Part4****/
		int score_part4_0 = sharedPref.getInt(getString(R.string.score_part4_0), 0);
		// Part 4 mixes thresholds. Rows 4_0 and 4_2_1 use score_pass_part1, while 4_1, 4_2, 4_3_1
		// and 4_3 use score_pass_part2, so check which one applies before editing a row.
		if(score_part4_0 >= res.getInteger(R.integer.score_pass_part1)){
			image = (ImageView) findViewById(R.id.image_part4_0);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part4_0);
		text_score.setText(res.getText(R.string.text_part4_0) + " - Score: " +score_part4_0);
		
		int score_part4_1 = sharedPref.getInt(getString(R.string.score_part4_1), 0);
		// Row 4_1 goes back to the part 2 threshold.
		if(score_part4_1 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part4_1);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part4_1);
		text_score.setText(res.getText(R.string.text_part4_1) + " - Score: " +score_part4_1);
		
		
		int score_part4_2_1 = sharedPref.getInt(getString(R.string.score_part4_2_1), 0);
		// Unlike row 4_2 below it, row 4_2_1 is judged with the part 1 threshold.
		if(score_part4_2_1 >= res.getInteger(R.integer.score_pass_part1)){
			image = (ImageView) findViewById(R.id.image_part4_2_1);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part4_2_1);
		text_score.setText(res.getText(R.string.text_part4_2_1) + " - Score: " +score_part4_2_1);
		
		
		int score_part4_2 = sharedPref.getInt(getString(R.string.score_part4_2), 0);
		if(score_part4_2 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part4_2);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part4_2);
		text_score.setText(res.getText(R.string.text_part4_2) + " - Score: " +score_part4_2);
		
		int score_part4_3_1 = sharedPref.getInt(getString(R.string.score_part4_3_1), 0);
		if(score_part4_3_1 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part4_3_1);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part4_3_1);
		text_score.setText(res.getText(R.string.text_part4_3_1) + " - Score: " +score_part4_3_1);
		
		int score_part4_3 = sharedPref.getInt(getString(R.string.score_part4_3), 0);
		if(score_part4_3 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part4_3);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part4_3);
		text_score.setText(res.getText(R.string.text_part4_3) + " - Score: " +score_part4_3);
		
		
		
		/***Part5****/
		
		int score_part5_1_1 = sharedPref.getInt(getString(R.string.score_part5_1_1), 0);
		// Parts 5 and 6 use score_pass_part2 for every row, sub-exercises such as 5_1_1 included.
		if(score_part5_1_1 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part5_1_1);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part5_1_1);
		text_score.setText(res.getText(R.string.text_part5_1_1) + " - Score: " +score_part5_1_1);
		
		
		int score_part5_1 = sharedPref.getInt(getString(R.string.score_part5_1), 0);
		if(score_part5_1 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part5_1);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part5_1);
		text_score.setText(res.getText(R.string.text_part5_1) + " - Score: " +score_part5_1);
		
		int score_part5_2 = sharedPref.getInt(getString(R.string.score_part5_2), 0);
		if(score_part5_2 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part5_2);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part5_2);
		text_score.setText(res.getText(R.string.text_part5_2) + " - Score: " +score_part5_2);
		
		
		/***Part6****/
		
		int score_part6_1_1 = sharedPref.getInt(getString(R.string.score_part6_1_1), 0);
		// Row 6_1_1 follows the same part 2 rule as the rows after it.
		if(score_part6_1_1 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part6_1_1);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part6_1_1);
		text_score.setText(res.getText(R.string.text_part6_1_1) + " - Score: " +score_part6_1_1);
		
		
		int score_part6_1 = sharedPref.getInt(getString(R.string.score_part6_1), 0);
		if(score_part6_1 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part6_1);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part6_1);
		text_score.setText(res.getText(R.string.text_part6_1) + " - Score: " +score_part6_1);
		
		
		int score_part6_2 = sharedPref.getInt(getString(R.string.score_part6_2), 0);
		if(score_part6_2 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part6_2);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part6_2);
		text_score.setText(res.getText(R.string.text_part6_2) + " - Score: " +score_part6_2);
		
		// Last row: after this method returns, image and text_score keep pointing at the 6_3 views
		// until the next refresh.
		int score_part6_3 = sharedPref.getInt(getString(R.string.score_part6_3), 0);
		if(score_part6_3 >= res.getInteger(R.integer.score_pass_part2)){
			image = (ImageView) findViewById(R.id.image_part6_3);
			image.setImageResource(android.R.drawable.btn_star_big_on);	
		}
		text_score = (TextView) findViewById(R.id.text_part6_3);
		text_score.setText(res.getText(R.string.text_part6_3) + " - Score: " +score_part6_3);
		
		
	}	
	
	
}
