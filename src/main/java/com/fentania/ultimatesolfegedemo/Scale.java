/*
 * Holds a named scale as an array of notes and a separate array of durations; the getters and
 * setters share the array references rather than copying them.
 */
package com.fentania.ultimatesolfegedemo;

public class Scale {
	
	private Note[] aeNote;
	private double[] aeDuration;
	private String Name;
	
	//Constructors
	public Scale(){	}
	/**
	 * Leaves aeDuration null until setAeDuration is called.
	 */
	public Scale(Note[] pe, String pName){
		this.setAeNote(pe);
		this.setName(pName);
	}
	
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public Note[] getAeNote() {
		return aeNote;
	}
	public void setAeNote(Note[] aeNote) {
		this.aeNote = aeNote;
	}
	public double[] getAeDuration() {
		return aeDuration;
	}
	public void setAeDuration(double[] aeDuration) {
		this.aeDuration = aeDuration;
	}

}
