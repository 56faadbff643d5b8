/*
 * Tests the five-slide tutorial opened from the menu's intro row, and holds the touch, draw and
 * menu helpers that the demo-limit test imports. A first instance backs out from slide 1 and must
 * return to the menu without a stored score. A second instance steps forward and back, ignores a
 * tap outside the corners, and then leaves from the last slide. It must store 1 under the intro
 * score key, so that a menu rebuilt from the returned intent stars the intro row.
 */
package com.fentania.ultimatesolfegedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tutorial: five slides, bottom corners go back and next (screen 320 x 470). */
@RunWith(RobolectricTestRunner.class)
public class InstructionsDisplayActivityTest {

    /**
     * On the 320 x 470 screen, x 10 and x 310 fall in the left and right bottom corners, and y 460
     * sits 10 px above the bottom edge.
     */
    static final float BACK = 10, NEXT = 310, BOTTOM = 460;

    /**
     * Only ACTION_DOWN is sent, with no ACTION_UP; the assertions after each tap show that the
     * slide screens act on the press alone.
     */
    static void tap(Activity slides, float x, float y) {
        UltimateSolfegeActivityTest.screen(slides).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /**
     * Returns Robolectric's text record of one draw pass; callers search it for "drawable/name "
     * entries to see which picture was drawn.
     */
    static String drawn(Activity slides) {
        return UltimateSolfegeActivityTest.draw(slides).getDescription();
    }

    /**
     * Builds a fresh menu, clicks the row with the given text id and returns the intent it
     * started; the menu must finish itself when it leaves.
     */
    static Intent openFromMenu(int textId) {
        SummaryActivity menu = Robolectric.buildActivity(SummaryActivity.class).setup().get();
        Intent intent = UltimateSolfegeActivityTest.clickRow(menu, textId);
        assertTrue(menu.isFinishing());
        return intent;
    }

    @Test
    public void tutorialRunsForwardAndBackThenStarsTheIntroRow() {
        Context app = RuntimeEnvironment.getApplication();
        // The tutorial writes the same preference file and key that the menu later reads for the
        // intro row.
        SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.preference_file_key), 0);
        String key = app.getString(R.string.score_part_intro_1);
        Intent intent = openFromMenu(R.id.text_part_intro_1);
        assertEquals(InstructionsDisplayActivity.class.getName(), intent.getComponent().getClassName());

        // Backing out from the first slide returns to the menu and must leave the intro score key
        // absent.
        InstructionsDisplayActivity quit = Robolectric.buildActivity(InstructionsDisplayActivity.class, intent).setup().get();
        tap(quit, BACK, BOTTOM);
        assertTrue(quit.isFinishing());
        assertEquals(SummaryActivity.class.getName(), shadowOf(quit).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs.contains(key));

        // A new instance from the same intent, since the first one has finished; it starts on
        // slide1.
        InstructionsDisplayActivity tutorial = Robolectric.buildActivity(InstructionsDisplayActivity.class, intent).setup().get();
        assertTrue(drawn(tutorial).contains("drawable/slide1 "));
        tap(tutorial, NEXT, BOTTOM);
        tap(tutorial, NEXT, BOTTOM);
        tap(tutorial, BACK, BOTTOM);
        tap(tutorial, NEXT, 100); // not in a corner
        // Trace: next, next, back gives counter 1, and the mid-height tap leaves it there; the
        // counter is 0 on slide1, so three more nexts reach 4, which is slide5.
        assertEquals(1, tutorial.ubSlideCounter);
        tap(tutorial, NEXT, BOTTOM);
        tap(tutorial, NEXT, BOTTOM);
        tap(tutorial, NEXT, BOTTOM);
        assertTrue(drawn(tutorial).contains("drawable/slide5 "));
        assertFalse(tutorial.isFinishing());
        // A next on the last slide finishes the tutorial and stores 1 under the intro key.
        tap(tutorial, NEXT, BOTTOM);
        assertTrue(tutorial.isFinishing());
        assertEquals(1, prefs.getInt(key, 0));

        // The menu built from the tutorial's outgoing intent reads the new preference and shows
        // the star as on.
        Intent back = shadowOf(tutorial).getNextStartedActivity();
        SummaryActivity menu = Robolectric.buildActivity(SummaryActivity.class, back).setup().get();
        assertEquals(android.R.drawable.btn_star_big_on, SummaryActivityTest.star(menu, R.id.image_part_intro_1));
    }
}
