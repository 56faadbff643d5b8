/*
 * Checks SoundManager's looped playback through Robolectric's SoundPool shadow, reaching the
 * private pool with the reflective field helper of the exercise test.
 */
package com.fentania.ultimatesolfegedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

    /** A looped sound gives back its stream, the one that stopSound needs. */
    @Test
    public void loopedSoundGivesItsStream() throws Exception {
        SoundManager manager = new SoundManager(RuntimeEnvironment.getApplication());
        // Key 99 only has to match the play call that follows.
        manager.addSound(99, R.raw.sound_tick);
        int stream = manager.playLoopedSound(99);
        ShadowSoundPool played = shadowOf((SoundPool) UltimateSolfegeActivityTest.field(manager, "mSoundPool"));
        // A loop value of -1 is SoundPool's repeat-forever setting.
        assertEquals(-1, played.getResourcePlaybacks(R.raw.sound_tick).get(0).loop);
        // SoundPool returns 0 when a play fails, so a nonzero id shows a real stream.
        assertNotEquals(0, stream);
        manager.stopSound(stream);
    }
}
