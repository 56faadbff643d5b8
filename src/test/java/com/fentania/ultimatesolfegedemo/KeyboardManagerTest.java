/*
 * Checks how KeyboardManager turns a screen point into a key index, and a key index into a
 * ScaleManager note. White keys 0 to 6 are read low on the keyboard, black keys 7 to 11 higher up,
 * and 255 means that no key was hit.
 */
package com.fentania.ultimatesolfegedemo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardManagerTest {

    @Test
    public void touchesMapToWhiteKeysBlackKeysOrNoKey() {
        ScaleManager scales = new ScaleManager(19.2f, 4.8f, RuntimeEnvironment.getApplication().getResources());
        KeyboardManager keyboard = new KeyboardManager(700, 350, 700, 7); // white keys below y 511, half keys 50 wide
        for (int key = 0; key < 7; key++) {
            // Key k is tested at the centre of its 100-wide slice, for example key 3 at x 350, at
            // y 600 in the white-key band.
            assertEquals(key, keyboard.convertScrPosToKbdPos(key * 100 + 50, 600, scales));
        }
        // At y 450 the width is split into 14 slots of 50, and each black key covers two of them.
        // Slot 0 (x 25), slots 5 and 6 (x 275 and 325, around the 300 border between keys 2 and 3)
        // and slot 13 get 255.
        int[] blackByHalfKey = {255, 7, 7, 8, 8, 255, 255, 9, 9, 10, 10, 11, 11, 255};
        for (int half = 0; half < 14; half++) {
            assertEquals("half key " + half, blackByHalfKey[half], keyboard.convertScrPosToKbdPos(half * 50 + 25, 450, scales));
        }
        // y 300 lies above both key bands, so it also gives 255.
        assertEquals(255, keyboard.convertScrPosToKbdPos(50, 300, scales));
        // Index 9 is the third black key and maps to FaD; index 6 is the last white key and maps
        // to Si.
        assertEquals(scales.FaD, keyboard.convertKeyToNote(9, scales));
        assertEquals(scales.Si, keyboard.convertKeyToNote(6, scales));
    }
}
