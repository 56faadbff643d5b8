/*
 * Keeps a running tally of quiz answers. manageEvent takes one of the three event codes and
 * updates the current correct and wrong streaks, the best correct streak, and a countdown that
 * lets an idle correct streak shrink. The other limits are plain settings: the constructor or
 * setters store them and getters read them back, and nothing here acts on them.
 */
package com.fentania.ultimatesolfegedemo;

public class TrainingManager {
	private int AnswerOkInRow;
	private int AnswerNokInRow;
	private int nbOkAnswerToLevelUp;
	private int nbOkAnswerToLevelDown;
	private int AnswerOkMax;
	private int AnswerNokMax;
	private int AnswerTimeoutReload;
	/**
	 * Ticks left before the correct streak loses one. It starts at 0, so a timeout tick before any
	 * answer already shrinks a positive streak.
	 */
	private int AnswerTimeout;
	private int AnswerOkInRowBest;
	private int AnswerOkPass;
	
	public final int ANSWER_OK = 1;
	public final int ANSWER_NOK = 2;
	public final int ANSWER_TIMEOUT = 3;
	
	public TrainingManager(){
		
	}
	
	/**
	 * Leaves the level-up and level-down thresholds, both streaks and the countdown at 0.
	 */
	public TrainingManager(int pAnswerTimeoutReload, int pAnswerOkMax, int pAnswerNokMax, int pAnswerOkInRowBest, int pAnswerOkPass){
		
		AnswerTimeoutReload = pAnswerTimeoutReload;
		setAnswerOkMax(pAnswerOkMax);
		setAnswerNokMax(pAnswerNokMax);
		AnswerOkInRowBest = pAnswerOkInRowBest;
		setAnswerOkPass(pAnswerOkPass);
	}
	
	 /**
	  * Event codes other than the three constants match no case and change nothing.
	  */
	 public void manageEvent(int event) {
	        switch(event){
	        case ANSWER_OK:
	            AnswerOkInRow++;
	            if(AnswerOkInRow > AnswerOkInRowBest){
	                AnswerOkInRowBest = AnswerOkInRow;
	            }
	            // A correct answer ends any wrong streak and restarts the countdown, so the streak
	            // only starts to shrink after that many idle ticks.
	            AnswerNokInRow = 0;
	            AnswerTimeout = AnswerTimeoutReload;
	            break;
	        case ANSWER_NOK:
	            AnswerOkInRow = 0;
	            AnswerNokInRow++;
	            
	            AnswerTimeout = AnswerTimeoutReload;
	            
	            break;
	        case ANSWER_TIMEOUT:
	            // With a reload of 3, ticks after an answer take the countdown from 3 to 2 to 1 to
	            // 0, and the fourth tick drops the streak by one and reloads it. A zero streak
	            // leaves the countdown at 0.
	            if(AnswerTimeout > 0){
	                AnswerTimeout--;
	            }
	            else{
	                if(AnswerOkInRow > 0){
	                    AnswerOkInRow--;
	                    AnswerTimeout = AnswerTimeoutReload;
	                }
	                
	            }
	            break;
	        }
	    }

	public int getAnswerOkInRow() {
		return AnswerOkInRow;
	}

	public void setAnswerOkInRow(int answerOkInRow) {
		AnswerOkInRow = answerOkInRow;
	}

	public int getAnswerNokInRow() {
		return AnswerNokInRow;
	}

	public void setAnswerNokInRow(int answerNokInRow) {
		AnswerNokInRow = answerNokInRow;
	}

	public int getNbOkAnswerToLevelUp() {
		return nbOkAnswerToLevelUp;
	}

	public void setNbOkAnswerToLevelUp(int nbOkAnswerToLevelUp) {
		this.nbOkAnswerToLevelUp = nbOkAnswerToLevelUp;
	}

	public int getNbOkAnswerToLevelDown() {
		return nbOkAnswerToLevelDown;
	}

	public void setNbOkAnswerToLevelDown(int nbOkAnswerToLevelDown) {
		this.nbOkAnswerToLevelDown = nbOkAnswerToLevelDown;
	}

	public int getAnswerOkMax() {
		return AnswerOkMax;
	}

	public void setAnswerOkMax(int answerOkMax) {
		AnswerOkMax = answerOkMax;
	}

	public int getAnswerNokMax() {
		return AnswerNokMax;
	}

	public void setAnswerNokMax(int answerNokMax) {
		AnswerNokMax = answerNokMax;
	}

	public int getAnswerOkInRowBest() {
		return AnswerOkInRowBest;
	}

	public void setAnswerOkInRowBest(int answerOkInRowBest) {
		AnswerOkInRowBest = answerOkInRowBest;
	}

	public int getAnswerOkPass() {
		return AnswerOkPass;
	}

	public void setAnswerOkPass(int answerOkPass) {
		AnswerOkPass = answerOkPass;
	}
}
