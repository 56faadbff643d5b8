/*
 * Drives the exercise screen as a user would. A menu row click yields the intent, the activity is
 * built from it, and touches are sent to its full-screen view. Results are read from private
 * fields by reflection and from Robolectric's SoundPool and Canvas shadows. The tests cover
 * loading and first draw, keyboard answers against the generated measure, the metronome thread and
 * its cost to the streak, and saving the best streak for the menu. The static helpers also serve
 * the tutorial, demo-limit, menu and sound tests.
 */
package com.fentania.ultimatesolfegedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSoundPool;

/** The exercise screen, started from the menu's rows as the user starts it (screen 320 x 470). */
@RunWith(RobolectricTestRunner.class)
public class UltimateSolfegeActivityTest {

    /**
     * getDeclaredField looks only at the object's runtime class, so a field declared in a
     * superclass is not found.
     */
    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Clicks a menu row and returns the intent that it starts. */
    static Intent clickRow(SummaryActivity menu, int textId) {
        menu.findViewById(textId).performClick();
        // Robolectric removes the intent from its queue, so a second call returns the next started
        // activity or null.
        return shadowOf(menu).getNextStartedActivity();
    }

    /**
     * Runs the exercise through create, start and resume with the intent from a fresh menu's row
     * click.
     */
    static ActivityController<UltimateSolfegeActivity> startExercise(int textId) {
        SummaryActivity menu = Robolectric.buildActivity(SummaryActivity.class).setup().get();
        return Robolectric.buildActivity(UltimateSolfegeActivity.class, clickRow(menu, textId)).setup();
    }

    /** The activity's own full-screen view. */
    static View screen(Activity activity) {
        // The first child of the content frame is the view passed to setContentView, which draws
        // the screen and receives touches.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void touch(UltimateSolfegeActivity exercise, float x, float y) {
        // A down and an up together make a full tap, for handlers that may act on either event.
        screen(exercise).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        screen(exercise).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Touches the white key of that position (0 = Do ... 6 = Si). */
    static void whiteKey(UltimateSolfegeActivity exercise, int key) {
        // Centres the touch on one seventh of the 320 width at y 400, for example key 2 at x 2.5 *
        // 320 / 7 ≈ 114.3.
        touch(exercise, (key + 0.5f) * 320 / 7, 400);
    }

    static ScoreManager score(UltimateSolfegeActivity exercise) throws Exception {
        return (ScoreManager) field(exercise, "mScoreManager");
    }

    static ShadowSoundPool sounds(UltimateSolfegeActivity exercise, String manager) throws Exception {
        // Reaches the SoundPool inside whichever sound-manager field is named.
        return shadowOf((SoundPool) field(field(exercise, manager), "mSoundPool"));
    }

    static ShadowCanvas draw(Activity activity) {
        // The bitmap is sized like the test screen, and the shadow canvas records every draw call.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        screen(activity).draw(canvas);
        return shadowOf(canvas);
    }

    /**
     * Collects the strings passed to drawText, in draw order.
     */
    static List<String> texts(ShadowCanvas canvas) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            texts.add(canvas.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    /** The three open rows start their case, load the 44 pictures, then draw the staff. */
    @Test
    public void openRowsStartTheirExerciseWhichLoadsAndDraws() throws Exception {
        // Each row gives the text id, the exercise index expected at the end of the extra, and the
        // resource of its pass mark.
        int[][] rows = {{R.id.text_part0_1, 0, R.integer.score_pass_part1},
                {R.id.text_part1_DoM_3, 5, R.integer.score_pass_part1},
                {R.id.text_part3_0, 29, R.integer.score_pass_part2}};
        for (int[] row : rows) {
            List<Runnable> loading = new ArrayList<>();
            // Queues the loading AsyncTask's work instead of running it, so the first draw still
            // shows the loading screen.
            ShadowPausedAsyncTask.overrideExecutor(loading::add);
            SummaryActivity menu = Robolectric.buildActivity(SummaryActivity.class).setup().get();
            Intent intent = clickRow(menu, row[0]);
            assertEquals(UltimateSolfegeActivity.class.getName(), intent.getComponent().getClassName());
            // The extra carries screen width, height and exercise index, separated by semicolons.
            assertEquals("320;470;" + row[1], intent.getStringExtra(SummaryActivity.EXTRA_MESSAGE));
            ActivityController<UltimateSolfegeActivity> controller =
                    Robolectric.buildActivity(UltimateSolfegeActivity.class, intent).setup();
            UltimateSolfegeActivity exercise = controller.get();
            assertEquals(470, screen(exercise).getHeight());

            assertEquals(exercise.getResources().getInteger(row[2]), exercise.mTrainingManager.getAnswerOkPass());
            // The note sound manager registers 37 sounds and the tick manager 2.
            assertEquals(37, ((Map<?, ?>) field(field(exercise, "mSoundManager"), "mSoundPoolMap")).size());
            assertEquals(2, ((Map<?, ?>) field(field(exercise, "mSoundManagerTic"), "mSoundPoolMap")).size());
            assertEquals(4, score(exercise).getNumerator());
            assertTrue(texts(draw(exercise)).contains("Loading: 0%"));

            // Runs the queued background work, then idles the main looper so its results reach the
            // activity.
            loading.forEach(Runnable::run);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(44, field(exercise, "progress"));
            assertTrue((Boolean) field(exercise, "ebPictureLoaded"));

            ShadowCanvas canvas = draw(exercise);
            String drawn = canvas.getDescription();
            for (String picture : new String[] {"clavier", "cle_sol", "portee", "arm_den_4", "arm_num_4",
                    "note", "coeur_vide"}) {
                assertTrue(picture, drawn.contains("drawable/" + picture));
            }
            // Key labels include black keys such as Do# and La#, besides the white keys.
            assertTrue(texts(canvas).containsAll(List.of("Do", "Si", "Do#", "La#")));
            assertEquals(1, canvas.getRoundRectPaintHistoryCount());
            controller.pause();
        }
    }

    /** Right keys advance through Do, Mi, Ré, Fa, then a new measure; a wrong key restarts the measure. */
    @Test
    public void keyboardAnswersFollowTheMeasure() throws Exception {
        ActivityController<UltimateSolfegeActivity> controller = startExercise(R.id.text_part1_DoM_3);
        UltimateSolfegeActivity exercise = controller.get();
        ScoreManager score = score(exercise);
        ShadowSoundPool notes = sounds(exercise, "mSoundManager");

        // Key 0 is Do, the first note of the thirds measure; it plays sound_09 and starts the
        // streak.
        whiteKey(exercise, 0);
        assertTrue(notes.wasResourcePlayed(R.raw.sound_09));
        assertEquals(1, score.getCurrentNoteIdx());
        assertEquals(1, exercise.mTrainingManager.getAnswerOkInRow());
        whiteKey(exercise, 2);
        whiteKey(exercise, 1);
        // Mi, Ré and Fa complete the measure of four and bring the streak to 4.
        whiteKey(exercise, 3);
        assertEquals(4, exercise.mTrainingManager.getAnswerOkInRow());
        // The new measure continues the thirds pattern with Mi and Sol, starting again at index 0.
        assertEquals(0, score.getCurrentNoteIdx());
        assertEquals("Mi", score.getGeneratedMeasure().getAeNote()[0].getName());
        assertEquals("Sol", score.getGeneratedMeasure().getAeNote()[1].getName());

        whiteKey(exercise, 2);
        // Clearing the record leaves only the black key's sound for the next check.
        notes.clearPlayed();
        // x ≈ 34.3 falls in half-key slot 1 of 14, and y 300 is in the black-key band.
        touch(exercise, 1.5f * 320 / 14, 300); // black key Do#
        assertTrue(notes.wasResourcePlayed(R.raw.sound_10));
        assertEquals(0, exercise.mTrainingManager.getAnswerOkInRow());
        assertEquals(5, exercise.mTrainingManager.getAnswerOkInRowBest());
        // The wrong key sets the index to -1 while the current note stays Mi, the start of the
        // measure, and the best of 5 is kept.
        assertEquals(-1, score.getCurrentNoteIdx());
        assertEquals("Mi", score.getCurrentNote().getName());
        controller.pause();

        controller = startExercise(R.id.text_part0_1);
        exercise = controller.get();
        score = score(exercise);
        assertEquals(3, score.getScaleLength());
        for (int answer = 0; answer < 10; answer++) {
            // Answering with the current note's own key is always right.
            whiteKey(exercise, score.getCurrentNote().getKeyPosition());
        }
        assertEquals(10, exercise.mTrainingManager.getAnswerOkInRow());
        // Ten right answers in a row grew the progressive scale from 3 to 4 notes.
        assertEquals(4, score.getScaleLength());
        controller.pause();
    }

    /**
     * Polls every 20 ms for up to 10 s, because the Timer plays ticks on its own thread; the final
     * assert fails rather than hangs if they never come.
     */
    static void awaitTicks(ShadowSoundPool tick, int count) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (tick.getResourcePlaybacks(R.raw.sound_tick).size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(tick.getResourcePlaybacks(R.raw.sound_tick).size() >= count);
    }

    /** The activity's Timer plays the tick, again after a pause; each fifth beat without a right answer costs one of the streak. */
    @Test
    public void metronomeTicksAndWearsTheStreakDown() throws Exception {
        ActivityController<UltimateSolfegeActivity> controller = startExercise(R.id.text_part1_DoM_3);
        UltimateSolfegeActivity exercise = controller.get();
        ShadowSoundPool tick = sounds(exercise, "mSoundManagerTic");
        awaitTicks(tick, 2);
        // Pause then resume must restart ticking, and clearing the record makes the count show
        // only new ticks.
        controller.pause().resume();
        tick.clearPlayed();
        awaitTicks(tick, 1);

        ((Timer) field(exercise, "timer")).cancel();
        // Cancelling the Timer and waiting keeps background callbacks from racing the manual ones
        // below.
        Thread.sleep(50);
        whiteKey(exercise, 0);
        // Do then Mi gives a streak of 2 before the beats run.
        whiteKey(exercise, 2);
        // The first drop lands between 400 and 500 callbacks and the second between 900 and 1000;
        // after that the streak stays at 0.
        int[][] beats = {{400, 2}, {100, 1}, {400, 1}, {100, 0}, {1000, 0}}; // callbacks of 10 ms, streak after
        for (int[] step : beats) {
            for (int i = 0; i < step[0]; i++) {
                exercise.tempoCallback();
            }
            assertEquals(step[1], exercise.mTrainingManager.getAnswerOkInRow());
        }
        controller.pause();
    }

    /** Leaving the exercise saves the best streak; the menu shows it, starred at the pass mark. */
    @Test
    public void bestStreakIsSavedAndShownByTheMenu() throws Exception {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        int pass = app.getResources().getInteger(R.integer.score_pass_part1);
        SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.preference_file_key), 0);
        // Seeds a stored best of 5 for the thirds row.
        prefs.edit().putInt(app.getString(R.string.score_part1_DoM_3), 5).commit();

        ActivityController<SummaryActivity> menu = Robolectric.buildActivity(SummaryActivity.class).setup();
        Intent intent = clickRow(menu.get(), R.id.text_part1_DoM_3);
        // Pausing the menu now lets the later resume run the menu's resume path, which must
        // refresh the row from preferences.
        menu.pause();
        ActivityController<UltimateSolfegeActivity> controller =
                Robolectric.buildActivity(UltimateSolfegeActivity.class, intent).setup();
        UltimateSolfegeActivity exercise = controller.get();
        // The exercise starts from the stored best rather than 0.
        assertEquals(5, exercise.mTrainingManager.getAnswerOkInRowBest());
        for (int answer = 0; answer < pass; answer++) {
            whiteKey(exercise, score(exercise).getCurrentNote().getKeyPosition());
        }
        // The preference is still 5 while the exercise runs.
        assertEquals(5, prefs.getInt(app.getString(R.string.score_part1_DoM_3), 0));
        controller.pause();
        // Pausing the exercise writes the new best, equal to the pass mark.
        assertEquals(pass, prefs.getInt(app.getString(R.string.score_part1_DoM_3), 0));

        menu.resume();
        // The resumed menu shows the new score and stars the row.
        assertEquals("Thirds in C major - Score: " + pass, SummaryActivityTest.text(menu.get(), R.id.text_part1_DoM_3));
        assertEquals(android.R.drawable.btn_star_big_on, SummaryActivityTest.star(menu.get(), R.id.image_part1_DoM_3));
    }
}
