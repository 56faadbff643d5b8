/*
 * Holds the attributes of one musical note: its keyboard key index, its position on the score, a
 * sound resource id, whether it is drawn on the score, an alteration value and a display name. The
 * six-argument constructor fills every field through the setters. The empty constructor leaves the
 * numbers at 0, the flag false and the name null, so a note built that way needs its setters
 * called before use.
 */
package com.fentania.ultimatesolfegedemo;

public class Note {

	private int KeyPosition;
	private int ScorePosition;
	private int Sound;

	private boolean OnScore;
	private int Alteration;
	private String Name;

	
	public Note() {
		
	};

	public Note(int pKeyPosition, int pScorePosition, int soundRessource,
			boolean onScore, int pAlteration, String pName) {
		
		setKeyPosition(pKeyPosition);
		setScorePosition(pScorePosition);
		setSound(soundRessource);
		setOnScore(onScore);
		setAlteration(pAlteration);
		setName(pName);

	}

	public int getKeyPosition() {
		return KeyPosition;
	}

	public void setKeyPosition(int keyPosition) {
		KeyPosition = keyPosition;
	}

	public int getSound() {
		return Sound;
	}

	public void setSound(int sound) {
		Sound = sound;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public boolean isOnScore() {
		return OnScore;
	}

	public void setOnScore(boolean onScore) {
		OnScore = onScore;
	}

	public int getScorePosition() {
		return ScorePosition;
	}

	public void setScorePosition(int scorePosition) {
		ScorePosition = scorePosition;
	}

	public int getAlteration() {
		return Alteration;
	}

	public void setAlteration(int alteration) {
		Alteration = alteration;
	}

}
