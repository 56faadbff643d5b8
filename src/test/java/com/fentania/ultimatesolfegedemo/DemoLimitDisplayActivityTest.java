/*
 * Checks that a locked menu row opens the demo-limit slide and that either bottom corner closes
 * that slide and starts the menu again. It reuses the tap, drawing and menu-opening helpers of the
 * tutorial test, and runs the same checks once per corner.
 */
package com.fentania.ultimatesolfegedemo;

import static com.fentania.ultimatesolfegedemo.InstructionsDisplayActivityTest.BACK;
import static com.fentania.ultimatesolfegedemo.InstructionsDisplayActivityTest.BOTTOM;
import static com.fentania.ultimatesolfegedemo.InstructionsDisplayActivityTest.NEXT;
import static com.fentania.ultimatesolfegedemo.InstructionsDisplayActivityTest.drawn;
import static com.fentania.ultimatesolfegedemo.InstructionsDisplayActivityTest.openFromMenu;
import static com.fentania.ultimatesolfegedemo.InstructionsDisplayActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A locked exercise shows the demo-limit slide; either bottom corner returns to the menu. */
@RunWith(RobolectricTestRunner.class)
public class DemoLimitDisplayActivityTest {

    @Test
    public void lockedExerciseShowsTheLimitThenReturnsToTheMenu() {
        // Row part0_2 is one of the locked handlers counted in the menu test, so its click must
        // start the limit activity rather than an exercise.
        Intent intent = openFromMenu(R.id.text_part0_2);
        assertEquals(DemoLimitDisplayActivity.class.getName(), intent.getComponent().getClassName());
        // A fresh activity is built from the same intent on each pass, because a corner tap
        // finishes the activity it hits; BACK is x 10 and NEXT is x 310 on the 320-wide screen.
        for (float corner : new float[] {BACK, NEXT}) {
            DemoLimitDisplayActivity limit = Robolectric.buildActivity(DemoLimitDisplayActivity.class, intent).setup().get();
            // The trailing space keeps the match from succeeding on a longer drawable name that
            // starts the same way.
            assertTrue(drawn(limit).contains("drawable/slide_demo_limit "));
            // x 160 is mid-width on the bottom row, outside both corners, so the slide must stay
            // open.
            tap(limit, 160, BOTTOM);
            assertFalse(limit.isFinishing());
            tap(limit, corner, BOTTOM);
            assertTrue(limit.isFinishing());
            assertEquals(SummaryActivity.class.getName(), shadowOf(limit).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
