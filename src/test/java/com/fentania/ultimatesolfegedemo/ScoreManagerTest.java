/*
 * Tests how ScoreManager builds measures. It checks that note durations fill the time signature,
 * that an ordered scale is walked in a thirds pattern and wraps, how alterations are decided from
 * the key signature and earlier notes, and how a progressive scale's length grows and shrinks.
 * Every case goes through one factory that fixes the shared constructor arguments.
 */
package com.fentania.ultimatesolfegedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreManagerTest {

    /**
     * Built from the test application's resources, so note and scale objects match those the app
     * uses.
     */
    final ScaleManager scales = new ScaleManager(19.2f, 4.8f, RuntimeEnvironment.getApplication().getResources());

    /**
     * Passes 16.0, scales.Sol and 1000 unchanged to every case; the measure sums below show that
     * 16.0 is the beat duration, so a measure totals numerator * 16.0.
     */
    ScoreManager score(int numerator, Scale scale, Scale armure, boolean random, boolean progressive, double... durations) {
        return new ScoreManager(numerator, 16.0, scales.Sol, scale, armure, random, progressive, 1000, durations);
    }

    @Test
    public void measureDurationsFillTheTimeSignature() {
        for (int numerator = 2; numerator <= 4; numerator++) {
            // Allowed durations are 16, 24 and 8; the progressive, random scale is checked over 50
            // measures for each of 2/4, 3/4 and 4/4.
            ScoreManager score = score(numerator, scales.Scale_part0_1, null, true, true, 16.0, 24.0, 8.0);
            for (int measure = 0; measure < 50; measure++) {
                score.generateMeasure(score.getNumberOfNoteByMeasure());
                double[] durations = score.getGeneratedMeasure().getAeDuration();
                // The sum must match exactly, for example 48.0 in 3/4, and the note count must
                // equal both array lengths.
                assertEquals(numerator * 16.0, score.sumOfDuration(durations), 0.0);
                assertEquals(durations.length, score.getNumberOfNoteByMeasure());
                assertEquals(durations.length, score.getGeneratedMeasure().getAeNote().length);
                for (double duration : durations) {
                    assertTrue(duration == 8.0 || duration == 16.0 || duration == 24.0);
                }
                for (Note note : score.getGeneratedMeasure().getAeNote()) {
                    // A progressive Scale_part0_1 starts at its first three notes, so only Do, Re
                    // and Mi may appear.
                    assertTrue(Arrays.asList(scales.Do, scales.Re, scales.Mi).contains(note));
                }
            }
        }

        // with quarters and dotted quarters in 3/4, 40 leaves less room than the shortest duration
        ScoreManager dotted = score(3, scales.Scale_part0_1, null, true, true, 16.0, 24.0);
        for (int measure = 0; measure < 50; measure++) {
            dotted.generateMeasure(dotted.getNumberOfNoteByMeasure());
            // Only a lower bound is asserted: after 24 + 16 the remaining 8 fits neither duration,
            // so the total may pass 48 but must not fall short of it.
            assertTrue(dotted.sumOfDuration(dotted.getGeneratedMeasure().getAeDuration()) >= 48.0);
        }
    }

    @Test
    public void orderedScaleRunsInOrderAndWraps() {
        // Ordered, non-progressive thirds scale with quarters only: four notes per 4/4 measure, 16
        // notes over four measures.
        ScoreManager score = score(4, scales.Scale_part1_DoM_3, null, false, false, 16.0);
        StringBuilder notes = new StringBuilder();
        for (int measure = 0; measure < 4; measure++) {
            score.generateMeasure(score.getNumberOfNoteByMeasure());
            for (Note note : score.getGeneratedMeasure().getAeNote()) {
                notes.append(note.getName()).append(' ');
            }
        }
        // The notes pair a note with its third and then step up one: Do Mi, Ré Fa, up to La Do
        // after 12 notes, and then wrap back to Do Mi.
        assertEquals("Do Mi Ré Fa Mi Sol Fa La Sol Si La Do Do Mi Ré Fa ", notes.toString());
        // A full measure has been generated and the index is back at its first note.
        assertEquals(0, score.getCurrentNoteIdx());
        for (int idx = 1; idx < 4; idx++) {
            // nextNote returns the advanced index and wraps from 3 back to 0 when there are four
            // notes per measure.
            assertEquals(idx, score.nextNote());
        }
        assertEquals(0, score.nextNote());
    }

    @Test
    public void alterationComesFromKeySignatureAndEarlierNotes() {
        // With the key signature Scale_part2_3_arm, both FaD and Fa at position 0 report 1 and Sol
        // reports 0.
        ScoreManager signed = score(4, scales.Scale_part2_3, scales.Scale_part2_3_arm, true, false, 16.0);
        signed.setGeneratedMeasure(new Scale(new Note[] {scales.FaD, scales.Fa}, "measure"));
        assertEquals(1, signed.noteAlreadyAlterated(scales.FaD, 0, 1));
        assertEquals(1, signed.noteAlreadyAlterated(scales.Fa, 0, 1));
        assertEquals(0, signed.noteAlreadyAlterated(scales.Sol, 0, 1));

        // Without a key signature, the result depends on the notes already in the measure.
        ScoreManager plain = score(4, scales.Scale_part2_1, null, true, false, 16.0);
        plain.setGeneratedMeasure(new Scale(new Note[] {scales.FaD, scales.Fa, scales.FaD2, scales.SiB}, "measure"));
        assertEquals(0, plain.noteAlreadyAlterated(scales.FaD, 0, 1));
        // Fa at index 1 follows FaD at index 0 and reports 1, while FaD at 0, FaD2 at 2 and SiB at
        // 3 all report 0.
        assertEquals(1, plain.noteAlreadyAlterated(scales.Fa, 1, 1));
        assertEquals(0, plain.noteAlreadyAlterated(scales.FaD2, 2, 1));
        assertEquals(0, plain.noteAlreadyAlterated(scales.SiB, 3, 2));
        assertEquals(0, plain.noteAlreadyAlterated(scales.Sol, 3, 1));
    }

    @Test
    public void progressiveScaleGrowsFromThreeToItsLength() {
        // A progressive scale starts at length 3 whatever its full size.
        ScoreManager progressive = score(4, scales.Scale_part0_1, null, true, true, 16.0);
        assertEquals(3, progressive.getScaleLength());
        // At 3, a decrease leaves the length at 3.
        progressive.progressiveScaleLengthDec();
        assertEquals(3, progressive.getScaleLength());
        for (int step = 0; step < 10; step++) {
            // Ten increases stop at the 7 notes of Scale_part0_1.
            progressive.progressiveScaleLengthInc();
        }
        assertEquals(7, progressive.getScaleLength());
        progressive.progressiveScaleLengthDec();
        assertEquals(6, progressive.getScaleLength());
        // Non-progressive managers start at full length: 12 for the thirds scale and 7 for
        // Scale_part0_1.
        assertEquals(List.of(12, 7), List.of(score(4, scales.Scale_part1_DoM_3, null, false, false, 16.0).getScaleLength(),
                score(4, scales.Scale_part0_1, null, true, false, 16.0).getScaleLength()));
    }
}
