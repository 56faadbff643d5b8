/*
 * Builds musical measures from a scale and a set of allowed durations, then steps through them
 * during playback. The longer constructors copy and sort the durations. generateMeasure picks
 * durations until the time signature's length is filled and gives each one a pitch, either random
 * or in scale order, sometimes as a rest. It stores the notes and durations in generatedMeasure.
 * nextNote and getCurrentNote walk that measure, and the timing helpers turn the current note's
 * duration into beats and an allowed margin.
 */
package com.fentania.ultimatesolfegedemo;

import java.util.Random;

public class ScoreManager {
    private double numerator;
    private double denominator =0;
    //Flags applied only on Number
    public final double MASK_RONDE = 64;
    public final double MASK_BLANCHE = 32;
    public final double MASK_NOIRE = 16;
    public final double MASK_CROCHE = 8;
    public final double MASK_DOUBLE_CROCHE = 4;
    public final double MASK_TRIPLE_CROCHE = 2;
    public final double MASK_QUADRUPLE_CROCHE = 1;
    //Flags applied only on Number
    public final double MASK_RONDE_POINTEE = 96;
    public final double MASK_BLANCHE_POINTEE = 48;
    public final double MASK_NOIRE_POINTEE = 24;
    public final double MASK_CROCHE_POINTEE = 12;
    public final double MASK_DOUBLE_CROCHE_POINTEE = 6;
    public final double MASK_TRIPLE_CROCHE_POINTEE = 3;
    public final double MASK_QUADRUPLE_CROCHE_POINTEE = 1.5;

    
    public final int START_MEASURE = 1;
    public final int END_MEASURE = 2;
    public final int ANSWER_OK = 3;
    
    public final int ALT_NONE = 0;
    public final int ALT_DIESE = 1;
    public final int ALT_BEMOL = 2;
    public final int ALT_DIESE_DOUBLE = 3;
    public final int ALT_BEMOL_DOUBLE = 4;
    public final int ALT_BECARRE = 5;
    
    /**
     * Number of scale notes usable at first in progressive mode, and the lower bound for
     * progressiveScaleLengthDec.
     */
    public final int PROGRESSIVE_SCALE_INITIAL_LENGHT = 3;
    
    private int numberOfMeasure;
    private int numberOfNoteDisplayedOnce;
    private Note  cle;
    private Scale generatedMeasure;
    /**
     * Playback position in generatedMeasure; -1 means playback has not started, and getCurrentNote
     * then reads index 0.
     */
    private int currentNoteIdx;
    private int numberOfNoteByMeasure;
    private Scale  alterationOnArmure;
    
    private Scale  scaleToBeUsed;
    private double[] aeDurationListSorted;
    /**
     * Next scale index for sequential generation; it carries over between measures, so the scale
     * continues where the previous measure stopped.
     */
    private int currentNoteInScaleIdx;
    private boolean randomizeGeneration;
    private boolean progressiveScaleFlag;
    private double marginOnTiming;
    private int progressiveScaleLength;
    private Scale silenceScaleToBeUsed;
    

    

	public ScoreManager() {
		
		
		
	}
	
	/**
	 * Leaves scaleToBeUsed and the duration list unset, so generateMeasure and getScaleLength need
	 * one of the longer constructors.
	 */
	public ScoreManager(int pNumerator, double pDenominator, Note pCle, Scale pScaleToPlay, Scale pAlterationOnArmure) {
		
		numerator = pNumerator;
		
		denominator = pDenominator;
		
		cle = pCle;
		generatedMeasure = new Scale();
		
		currentNoteIdx = -1;
		
	}
	
	public ScoreManager(int pNumerator, double pDenominator, Note pCle, Scale pScaleToPlay, Scale pSilenceScaleToPlay, Scale pAlterationOnArmure, boolean pRandomize, boolean pProgressiveScaleFlag, double pMarginOnTiming, double[] paeDurationList) {
		
		scaleToBeUsed = pScaleToPlay;
		generatedMeasure = new Scale();
		numerator = pNumerator;
		
		denominator = pDenominator;
		
		// Sorts a new array, so the caller's order is kept. Ascending order matters because
		// generateMeasure lowers its random bound from the top to drop the longest durations
		// first.
		aeDurationListSorted = new double[paeDurationList.length];
		int idx;
		
		for (idx=0;idx<aeDurationListSorted.length;idx++)
		{
			aeDurationListSorted[idx] = paeDurationList[idx];
		}
		
		// sort durations in ascending order
		for (int rep=0;rep<aeDurationListSorted.length;rep++)
		{
			for (idx=0;idx<aeDurationListSorted.length-1;idx++)
			{
				if (aeDurationListSorted[idx] > aeDurationListSorted[idx+1])
				{
					double temp =aeDurationListSorted[idx];
					aeDurationListSorted[idx] = aeDurationListSorted[idx+1];
					aeDurationListSorted[idx+1] = temp;
				}
				
				
			}
		
		}
		
		cle = pCle;
		
		// A null key signature leaves alterationOnArmure null, and noteAlreadyAlterated then
		// checks only earlier notes of the measure.
		if (pAlterationOnArmure!=null) { setAlterationOnArmure(pAlterationOnArmure);}

		
		currentNoteInScaleIdx = 0;
		randomizeGeneration = pRandomize;
		progressiveScaleFlag = pProgressiveScaleFlag;
		marginOnTiming = pMarginOnTiming;
		progressiveScaleLength = PROGRESSIVE_SCALE_INITIAL_LENGHT;
		silenceScaleToBeUsed = pSilenceScaleToPlay;
		;
		
		currentNoteIdx = -1;
		
	}
	
	/**
	 * Same as the previous constructor but with no rest scale, so generateMeasure never inserts
	 * rests.
	 */
	public ScoreManager(int pNumerator, double pDenominator, Note pCle, Scale pScaleToPlay, Scale pAlterationOnArmure, boolean pRandomize, boolean pProgressiveScaleFlag, double pMarginOnTiming, double[] paeDurationList) {
		
		scaleToBeUsed = pScaleToPlay;
		generatedMeasure = new Scale();
		numerator = pNumerator;
		
		denominator = pDenominator;
		
		aeDurationListSorted = new double[paeDurationList.length];
		int idx;
		
		for (idx=0;idx<aeDurationListSorted.length;idx++)
		{
			aeDurationListSorted[idx] = paeDurationList[idx];
		}
		
		// sort durations in ascending order
		for (int rep=0;rep<aeDurationListSorted.length;rep++)
		{
			for (idx=0;idx<aeDurationListSorted.length-1;idx++)
			{
				if (aeDurationListSorted[idx] > aeDurationListSorted[idx+1])
				{
					double temp =aeDurationListSorted[idx];
					aeDurationListSorted[idx] = aeDurationListSorted[idx+1];
					aeDurationListSorted[idx+1] = temp;
				}
				
				
			}
		
		}
		
		cle = pCle;
		
		if (pAlterationOnArmure!=null) { setAlterationOnArmure(pAlterationOnArmure);}

		
		currentNoteInScaleIdx = 0;
		randomizeGeneration = pRandomize;
		progressiveScaleFlag = pProgressiveScaleFlag;
		marginOnTiming = pMarginOnTiming;
		progressiveScaleLength = PROGRESSIVE_SCALE_INITIAL_LENGHT;
		silenceScaleToBeUsed = null;
		
		currentNoteIdx = -1;
		
	}
	
	public int nextNote()
	{	
		// Advances circularly: with 4 notes, index 3 wraps to 0, and -1 moves to 0.
		if (currentNoteIdx<numberOfNoteByMeasure - 1) {currentNoteIdx +=1;}
		else
		{
			currentNoteIdx = 0;
		}
		return currentNoteIdx;
		
	}
	public void resetProgression()
	{
		currentNoteIdx = -1;
	}
	public Note getCurrentNote(){
		
		int TempNoteIdx;
		// Both -1 (before the first nextNote) and 0 map to the first note.
		if(currentNoteIdx > 0)
		{
			TempNoteIdx = currentNoteIdx;
		}
		else
		{
			TempNoteIdx = 0;
		}
		return generatedMeasure.getAeNote()[TempNoteIdx];
	}

	public double sumOfDuration(double[] aeTabDur)
	{
		double sumToReturn = 0;
		
		
		for(int idx=0;idx< aeTabDur.length;idx++)
		{
			sumToReturn += aeTabDur[idx];
		}
		
		return sumToReturn;
	}
	
	public double maxDurationOfTheMeasure()
	{
		
		// Measure length in duration units, e.g. numerator 3 and denominator 16 (noire) give 48, a
		// dotted blanche.
		return getDenominator()*getNumerator();
		
	}
	
	
	public void generateMeasure(int pNumberOfNoteByMeasure)
	{
		double[] tempTabDur100 = new double[100];
		
		Random randomGenerator = new Random();
		
		Random randomGeneratorSilence = new Random();
		
		for(int idx=0;idx<tempTabDur100.length;idx++){tempTabDur100[idx] = 0;}
		int ubNoteCounter;
		ubNoteCounter = 0;
		
		
		// Stops once the sum reaches the measure length or 100 durations are chosen; unused slots
		// stay 0, so summing the whole array counts only chosen durations.
		while (sumOfDuration(tempTabDur100)<maxDurationOfTheMeasure() && ubNoteCounter<tempTabDur100.length) 
		{
			
			int maxLevelLimit = 0;
			
			// retry with shorter durations while the measure overflows
			do
			{
			 
			// Each retry lowers the random bound by one, so the longest durations drop out first;
			// with 4 durations the bounds go 4, 3, 2, 1. The last pass draws only the shortest
			// duration and keeps it even if the measure still overflows.
			tempTabDur100[ubNoteCounter]= aeDurationListSorted[randomGenerator.nextInt(aeDurationListSorted.length-maxLevelLimit)];
			
			maxLevelLimit++;
			
			
			}while (sumOfDuration(tempTabDur100)>maxDurationOfTheMeasure() && maxLevelLimit<aeDurationListSorted.length);
			
			
			
			ubNoteCounter++;
			
		}
		
		
		// Playback and nextNote rely on this count to wrap at the measure's end.
		numberOfNoteByMeasure = ubNoteCounter;
		
		Note[] tempTabNote = new Note[ubNoteCounter];
		
		double[] tempTabDur = new double[ubNoteCounter];
		
		
		if (randomizeGeneration)
		{
			// Starts true, so the first note can never become a rest; after a rest the next note
			// is also never a rest.
			boolean ebPrevNoteIsSilence = true;
		for(int ubNoteIdx=0;ubNoteIdx<ubNoteCounter;ubNoteIdx++){
			
			tempTabDur[ubNoteIdx] = tempTabDur100[ubNoteIdx];
			
			// Random pitch among the first getScaleLength notes, so progressive mode limits the
			// choice.
			tempTabNote[ubNoteIdx] = scaleToBeUsed.getAeNote()[randomGenerator.nextInt(getScaleLength())];
			
			//if silence sound is set && the previous note isn't silence :
			if (silenceScaleToBeUsed!=null && (randomGeneratorSilence.nextInt(3)==0) && ebPrevNoteIsSilence==false)
			{
				//overwrite the note by a silence
				ebPrevNoteIsSilence = true;
				// nextInt(3)==0 gives a one-in-three chance. The rest is picked by duration: ronde
				// uses rest index 1, blanche 2, down to quadruple croche 7. A dotted duration
				// keeps its pitch and counts as not a rest.
				for(int i=0;i<  silenceScaleToBeUsed.getAeNote().length;i++)
				{
					
					if (tempTabDur[ubNoteIdx] == MASK_RONDE)
					{
						tempTabNote[ubNoteIdx] = silenceScaleToBeUsed.getAeNote()[1];
					}
					else if (tempTabDur[ubNoteIdx] == MASK_BLANCHE)
					{
						tempTabNote[ubNoteIdx] = silenceScaleToBeUsed.getAeNote()[2];
					}
					else if (tempTabDur[ubNoteIdx] == MASK_NOIRE)
					{
						tempTabNote[ubNoteIdx] = silenceScaleToBeUsed.getAeNote()[3];
					}
					else if (tempTabDur[ubNoteIdx] == MASK_CROCHE)
					{
						tempTabNote[ubNoteIdx] = silenceScaleToBeUsed.getAeNote()[4];
					}
					else if (tempTabDur[ubNoteIdx] == MASK_DOUBLE_CROCHE)
					{
						tempTabNote[ubNoteIdx] = silenceScaleToBeUsed.getAeNote()[5];
					}
					else if (tempTabDur[ubNoteIdx] == MASK_TRIPLE_CROCHE)
					{
						tempTabNote[ubNoteIdx] = silenceScaleToBeUsed.getAeNote()[6];
					}
					else if (tempTabDur[ubNoteIdx] == MASK_QUADRUPLE_CROCHE)
					{
						tempTabNote[ubNoteIdx] = silenceScaleToBeUsed.getAeNote()[7];
					}
					else
					{
						ebPrevNoteIsSilence = false;
					}
				}
				
			}
			else
			{
				ebPrevNoteIsSilence = false;
			}
			
		}}
		else
		{
		for(int ubNoteIdx=0;ubNoteIdx<ubNoteCounter;ubNoteIdx++){
			
			tempTabDur[ubNoteIdx] = tempTabDur100[ubNoteIdx];
			
			// Wraps to the start of the usable scale; if the progressive length shrank since the
			// last measure, an index past it also restarts at 0.
			if (currentNoteInScaleIdx>=getScaleLength()) { currentNoteInScaleIdx = 0;};
			
			tempTabNote[ubNoteIdx] = scaleToBeUsed.getAeNote()[currentNoteInScaleIdx];
			
            currentNoteInScaleIdx++;
			
		}}
		
		// Replaces the contents of the existing generatedMeasure object, so holders of it see the
		// new measure.
		generatedMeasure.setAeNote(tempTabNote);
		generatedMeasure.setAeDuration(tempTabDur);
		
		// Playback restarts at the first note of the new measure.
		currentNoteIdx = 0;
	}
	
	public int getScaleLength()
	{
		int ubLengthToReturn;
		ubLengthToReturn = scaleToBeUsed.getAeNote().length;
		
		// In progressive mode the length is capped, e.g. 3 of a 7-note scale.
		if (progressiveScaleFlag && (progressiveScaleLength<ubLengthToReturn)) 
		{
			ubLengthToReturn = progressiveScaleLength;
		}
		return ubLengthToReturn;
	}
	
	public void progressiveScaleLengthInc()
	{
		// Grows by one, up to the full scale length.
		if (progressiveScaleLength<scaleToBeUsed.getAeNote().length) 
		{
			progressiveScaleLength++;
		}
	}
	
	public void progressiveScaleLengthDec()
	{
		// Never shrinks below the initial length of 3.
		if (progressiveScaleLength>PROGRESSIVE_SCALE_INITIAL_LENGHT) 
		{
			progressiveScaleLength--;
		}
	}
	
	public boolean isSameNote(Note note1, Note note2)
	{	
		int ubModulo ;
		boolean ebToReturn = false;
		
		
		// Positions that differ by a multiple of 7 share a note name in another octave, e.g. 2 and
		// 9 give 7 % 7 = 0, so true; equal positions also match.
		if (note1.getScorePosition()>note2.getScorePosition()) 
		{
		 ubModulo = (note1.getScorePosition()-note2.getScorePosition())%7;
		
		 
		}
		else
		{
			ubModulo = (note2.getScorePosition()-note1.getScorePosition())%7;
		}
		
		if (ubModulo==0) {ebToReturn = true;}
		
		return ebToReturn;
	}

	/**
	 * Returns alteration if it is already in force for this note at notePosition, else ALT_NONE.
	 * The key signature is checked first, then earlier notes of the measure in order, so the last
	 * earlier note with the same name decides; a different alteration there cancels the key
	 * signature. notePosition must not exceed the generated note count.
	 */
	public int noteAlreadyAlterated(Note note, int notePosition, int alteration)
	{
		
		int alterationFlag = ALT_NONE;
		
		int ubNoteIdx;
		
		if (getAlterationOnArmure()!=null)
		{
			for (ubNoteIdx = 0;ubNoteIdx < getAlterationOnArmure().getAeNote().length; ubNoteIdx++)
			{
			
				if (isSameNote(note, getAlterationOnArmure().getAeNote()[ubNoteIdx]) && getAlterationOnArmure().getAeNote()[ubNoteIdx].getAlteration()==alteration)
	 			{
						alterationFlag = alteration;
				}
			}
		}
		
		for (ubNoteIdx = 0;ubNoteIdx < notePosition; ubNoteIdx++)
		{
			
			if (isSameNote(note, generatedMeasure.getAeNote()[ubNoteIdx]))
			{
				if (generatedMeasure.getAeNote()[ubNoteIdx].getAlteration()==alteration)
				{
					alterationFlag = alteration;
				}
				else
				{
					alterationFlag = ALT_NONE;
				}
			}
			
				
		}
		
		return alterationFlag;
		
		
	}
	
	public double getRatioNoteGenDuration()
	{
		
		// A not-started index is moved to 0 as a side effect. The result is the note's length in
		// beats, e.g. a blanche of 32 over denominator 16 gives 2.0.
		if (getCurrentNoteIdx()<0) { setCurrentNoteIdx(0);}
		
		return (getGeneratedMeasure().getAeDuration()[getCurrentNoteIdx()])/getDenominator();
	}
	
	public double getMarginOnNoteGenDuration()
	{
			
		// The allowed timing error grows with note length, e.g. ratio 2.0 times margin 0.1 gives
		// 0.2.
		return getRatioNoteGenDuration()*marginOnTiming;
	}
	
	public int convDenNoteInIndex()
	{
		int idx ;
		
		// Maps the beat unit to an index: 64 gives 0, 32 gives 1, 16 gives 2, 8 gives 3, and any
		// other value falls back to 0.
		switch((int)getDenominator())
		{
		case 64:
			idx = 0;
			break;
		case 32:
			idx = 1;
			break;
		case 16:
			idx = 2;
			break;
		case 8:
			idx = 3;
			break;
			default:
			idx = 0;
			break;
		}
		return idx;
	}
	
	public int getNumerator()
	{
		// Stored as a double but returned truncated to an int.
		return (int)numerator;
	}

	public double getDenominator() {
		return denominator;
	}

	public void setDenominator(int denominator) {
		this.denominator = denominator;
	}

	public int getNumberOfMeasure() {
		return numberOfMeasure;
	}

	public void setNumberOfMeasure(int numberOfMeasure) {
		this.numberOfMeasure = numberOfMeasure;
	}

	public Note getCle() {
		return cle;
	}

	public void setCle(Note cle) {
		this.cle = cle;
	}

	public int getNumberOfNoteDisplayedOnce() {
		return numberOfNoteDisplayedOnce;
	}

	public void setNumberOfNoteDisplayedOnce(int numberOfNoteDisplayedOnce) {
		this.numberOfNoteDisplayedOnce = numberOfNoteDisplayedOnce;
	}

	public Scale getGeneratedMeasure() {
		return generatedMeasure;
	}

	public void setGeneratedMeasure(Scale generatedMeasurePlaying) {
		this.generatedMeasure = generatedMeasurePlaying;
	}

	public int getCurrentNoteIdx() {
		return currentNoteIdx;
	}

	public void setCurrentNoteIdx(int currentNoteIdx) {
		this.currentNoteIdx = currentNoteIdx;
	}

	public int getNumberOfNoteByMeasure() {
		return numberOfNoteByMeasure;
	}

	public void setNumberOfNoteByMeasure(int numberOfNoteByMeasure) {
		this.numberOfNoteByMeasure = numberOfNoteByMeasure;
	}

	public Scale getAlterationOnArmure() {
		return alterationOnArmure;
	}

	public void setAlterationOnArmure(Scale alterationOnArmure) {
		this.alterationOnArmure = alterationOnArmure;
	}

	public double getMarginOnTiming() {
		return marginOnTiming;
	}

	public void setMarginOnTiming(double marginOnTiming) {
		this.marginOnTiming = marginOnTiming;
	}
	
	
	
	

}
