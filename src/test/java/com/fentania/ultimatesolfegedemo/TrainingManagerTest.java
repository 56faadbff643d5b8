/*
 * Unit tests for the streak counting in TrainingManager and the beat position in TimingManager.
 * They run without Robolectric and feed events or ticks directly.
 */
package com.fentania.ultimatesolfegedemo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TrainingManagerTest {

    @Test
    public void rightWrongAndTimeoutEventsMoveTheStreak() {
        // The best value is 2 after one right answer, so it starts above 1 and only grows once the
        // streak exceeds it, as the third answer shows.
        TrainingManager training = new TrainingManager(4, 8, 4, 2, 20);
        training.manageEvent(training.ANSWER_OK);
        assertEquals(1, training.getAnswerOkInRow());
        assertEquals(2, training.getAnswerOkInRowBest());
        training.manageEvent(training.ANSWER_OK);
        training.manageEvent(training.ANSWER_OK);
        assertEquals(3, training.getAnswerOkInRowBest());

        // With a streak of 3, each fifth timeout costs one: 3 through the fourth, 2 from the
        // fifth, and 1 at the tenth.
        int[] streakAfterBeat = {3, 3, 3, 3, 2, 2, 2, 2, 2, 1};
        for (int expected : streakAfterBeat) {
            training.manageEvent(training.ANSWER_TIMEOUT);
            assertEquals(expected, training.getAnswerOkInRow());
        }

        training.manageEvent(training.ANSWER_NOK);
        assertEquals(0, training.getAnswerOkInRow());
        // A wrong answer zeroes the streak but keeps the best.
        assertEquals(3, training.getAnswerOkInRowBest());
        training.manageEvent(training.ANSWER_NOK);
        assertEquals(2, training.getAnswerNokInRow());
        for (int beat = 0; beat < 12; beat++) {
            training.manageEvent(training.ANSWER_TIMEOUT);
        }
        // Twelve more timeouts leave the streak at 0, not below.
        assertEquals(0, training.getAnswerOkInRow());
        training.manageEvent(training.ANSWER_OK);
        // A right answer resets the run of wrong answers.
        assertEquals(0, training.getAnswerNokInRow());
    }

    @Test
    public void dutyCycleIsThePlaceInTheBeat() {
        TimingManager timing = new TimingManager(10);
        assertEquals(0.0, timing.getDutyCycle(1000.0), 1e-9);
        timing.setTimeLeft(1250);
        // 0 left gives 0, 1250 gives 0.25, and after 150 ticks of 10 (1250 - 1500 = -250) it is
        // still 0.25, so only the size of the remainder against 1000 counts, not its sign.
        assertEquals(0.25, timing.getDutyCycle(1000.0), 1e-9);
        for (int tick = 0; tick < 150; tick++) {
            timing.Tick();
        }
        assertEquals(-250, timing.getTimeLeft());
        assertEquals(0.25, timing.getDutyCycle(1000.0), 1e-9);
    }
}
