package com.fentania.ultimatesolfegedemo;

public class KeyboardManager {

	public static final double KEY_Y_WHITE_SCREEN_RATIO = 0.73;
	/**
	 * Sentinel for touches outside any key. Check for it before convertKeyToNote, which uses the
	 * value as an array index.
	 */
	public final int KEY_NO_KEY_PRESSED = 255;

	// y coordinate where the white keys start on screen
	private int ubKeyWhiteYstart;

	// y coordinate where the keyboard (black keys) starts on screen
	private float fScreenClavierYstart;

	// number of white keys on the keyboard
	private int ubKbdScaleMax;

	private float fScreenXlength; // length of the screen (x)

	public KeyboardManager() {

	}

	public KeyboardManager(int pScreenYWidth, float pScreenClavierYstart,
			float pScreenXlength, int pKbdScaleMax) {

		// White keys start at 73% of the screen height; e.g. 480 gives (int) 350.4 = 350.
		this.ubKeyWhiteYstart = (int) (pScreenYWidth * KEY_Y_WHITE_SCREEN_RATIO);
		this.fScreenClavierYstart = pScreenClavierYstart;
		this.ubKbdScaleMax = pKbdScaleMax;
		this.fScreenXlength = pScreenXlength;

	}

	public int convertScrPosToKbdPos(float xPosition, float yPosition,
			ScaleManager mScaleManager) {

		int m_KeyPressed;

		// Screen y grows downward, so white keys are the area below ubKeyWhiteYstart.
		if (yPosition > ubKeyWhiteYstart) {// White keys: key index from the x
											// position

			m_KeyPressed = (int) Math.floor(xPosition / (fScreenXlength / ubKbdScaleMax));

		} else if (yPosition > fScreenClavierYstart) {// touches BLACKS

			// The width is split into twice as many slots as white keys; e.g. 800 px and 8 keys
			// give 50 px slots, so x = 75 is slot 1. Slots 0, 5, 6 and 13 or more have no black
			// key and return KEY_NO_KEY_PRESSED.
			m_KeyPressed = (int) Math.floor(xPosition / (fScreenXlength / (ubKbdScaleMax * 2)));

			switch (m_KeyPressed) {// half-key index mapped to the sharp note
									// of that black key

			case 1:
			case 2:
				m_KeyPressed = mScaleManager.DoD.getKeyPosition();
				break;

			case 3:
			case 4:
				m_KeyPressed = mScaleManager.ReD.getKeyPosition();
				break;

			case 7:
			case 8:

				m_KeyPressed = mScaleManager.FaD.getKeyPosition();
				break;

			case 9:
			case 10:

				m_KeyPressed = mScaleManager.SolD.getKeyPosition();
				break;

			case 11:
			case 12:

				m_KeyPressed = mScaleManager.LaD.getKeyPosition();
				break;

			default:

				m_KeyPressed = KEY_NO_KEY_PRESSED;
				break;
			}// end switch

		}

		else
			m_KeyPressed = KEY_NO_KEY_PRESSED;

		return m_KeyPressed;// returns the position
		
	}

	// convertit une touche du clavier en une note de ScaleAllKeybord

	public Note convertKeyToNote(int key, ScaleManager mScaleManager) {

		// There is no bounds check; key must be a valid index, never KEY_NO_KEY_PRESSED.
		return mScaleManager.ScaleAllKeybord.getAeNote()[key];

	}

	public int getubKeyWhiteYstart() {
		return ubKeyWhiteYstart;
	}

	public void setubKeyWhiteYstart(int p_ubKeyWhiteYstart) {
		this.ubKeyWhiteYstart = p_ubKeyWhiteYstart;
	}

	public float get_fScreenClavierYstart() {
		return fScreenClavierYstart;
	}

	public void set_fScreenClavierYstart(float p_fScreenClavierYstart) {
		this.fScreenClavierYstart = p_fScreenClavierYstart;
	}

}
