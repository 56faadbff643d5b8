/*
 * Tests the menu: what each row shows and which activity each exercise handler starts. Scores are
 * seeded in shared preferences before the launcher intent builds the menu, which must show each
 * score in the row text and a star once the score reaches the pass mark. A second test invokes
 * every exercise handler by reflection and sorts them into open exercises and demo-limit slides.
 * The star and text helpers are also used by the tutorial and exercise tests.
 */
package com.fentania.ultimatesolfegedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SummaryActivityTest {

    /**
     * Returns the resource id that the row's star drawable was created from, for comparing with
     * btn_star_big_on or btn_star_big_off.
     */
    static int star(SummaryActivity menu, int imageId) {
        return shadowOf(((ImageView) menu.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    static String text(SummaryActivity menu, int textId) {
        return ((TextView) menu.findViewById(textId)).getText().toString();
    }

    /** The launcher intent opens the menu: scores, and stars at the pass mark. */
    @Test
    public void launcherOpensMenuWithScoresAndStars() {
        Application app = RuntimeEnvironment.getApplication();
        int pass1 = app.getResources().getInteger(R.integer.score_pass_part1);
        int pass2 = app.getResources().getInteger(R.integer.score_pass_part2);
        // Seeds intro done, part0_1 exactly at its pass mark and part2_1 one below its mark, to
        // test both sides of the threshold.
        app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit()
                .putInt(app.getString(R.string.score_part_intro_1), 1)
                .putInt(app.getString(R.string.score_part0_1), pass1)
                .putInt(app.getString(R.string.score_part2_1), pass2 - 1)
                .commit();

        // Resolving the manifest's launcher intent shows that the menu is the entry activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SummaryActivity.class.getName(), launch.getComponent().getClassName());
        SummaryActivity menu = Robolectric.buildActivity(SummaryActivity.class, launch).setup().get();

        assertEquals(android.R.drawable.btn_star_big_on, star(menu, R.id.image_part_intro_1));
        assertEquals("Reading notes: C to B - Score: " + pass1, text(menu, R.id.text_part0_1));
        // A score equal to the pass mark is enough for the star.
        assertEquals(android.R.drawable.btn_star_big_on, star(menu, R.id.image_part0_1));
        assertEquals("E minor - Score: " + (pass2 - 1), text(menu, R.id.text_part2_1));
        assertEquals(android.R.drawable.btn_star_big_off, star(menu, R.id.image_part2_1));
        // A row with no stored score shows 0.
        assertTrue(text(menu, R.id.text_part6_3).endsWith(" - Score: 0"));
    }

    /** The demo limit: only three exercises open; every other handler opens the demo-limit slide. */
    @Test
    public void onlyThreeExercisesPassTheDemoLimit() throws Exception {
        SummaryActivity menu = Robolectric.buildActivity(SummaryActivity.class).setup().get();
        Set<String> open = new TreeSet<>();
        int locked = 0;
        for (Method handler : SummaryActivity.class.getDeclaredMethods()) {
            // Skips methods that are not row handlers, and skips the intro handlers, whose target
            // the tutorial test covers.
            if (!handler.getName().startsWith("launch_part") || handler.getName().contains("intro")) {
                continue;
            }
            // Each handler is called directly with a null View and must start exactly one
            // activity, or the next line fails on a null intent.
            handler.invoke(menu, (View) null);
            String started = shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
            if (started.equals(UltimateSolfegeActivity.class.getName())) {
                open.add(handler.getName());
            } else {
                assertEquals(DemoLimitDisplayActivity.class.getName(), started);
                locked++;
            }
        }
        // Comparing TreeSets makes the check independent of the unspecified order of
        // getDeclaredMethods.
        assertEquals(new TreeSet<>(List.of("launch_part0_1", "launch_part1_DoM_3", "launch_part3_0")), open);
        // Together with the three open ones, that makes 45 exercise handlers.
        assertEquals(42, locked);
    }
}
