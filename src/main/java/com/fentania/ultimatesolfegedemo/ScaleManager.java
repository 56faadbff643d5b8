/*
 * Builds a fixed catalogue of Note objects, from Mi1 up to Mi3 plus eight rests, then groups
 * references to them into Note arrays and wraps each array in a named Scale. The three-argument
 * constructor does all of this in a strict order: it stores the staff geometry, creates every Note
 * with a label read from string resources, fills each array slot by slot, and only then builds the
 * Scale for that array. The same Note instances are placed in many arrays, so the arrays share
 * their elements rather than holding copies. The only method, getScreenPosition, turns a note's
 * score position into a vertical screen coordinate using the two stored geometry floats.
 */
package com.fentania.ultimatesolfegedemo;

import android.content.res.Resources;

/**
 * Every note and scale is a public mutable field that callers read directly. Nothing is computed
 * lazily, so a field is usable only after the three-argument constructor has filled it.
 */
public class ScaleManager {
    /**
     * The values 0, 1 and 2 are the ones passed as the fifth Note constructor argument below: 0
     * for the natural names, 1 for names ending in D and 2 for names ending in B. These are
     * instance fields, not static, so they are reached through a ScaleManager object.
     */
    public final int NOT_ALT = 0;
    public final int DIESE = 1;
    public final int BEMOL = 2;
    public final int DIESE_DOUBLE = 3;
    public final int BEMOL_DOUBLE = 4;

    /**
     * Vertical staff geometry read by getScreenPosition. Only the three-argument constructor sets
     * these fields; after the no-argument constructor both stay 0.0f, so every offset
     * getScreenPosition computes is scaled by zero.
     */
    public float SCREEN_PORTEE_Y_START;
    public float SCREEN_PORTEE_Y_INTERLIGNE;

    //gammes vides
    public Note[] aeScaleSilences = new Note[8];
    /**
     * Arrays are allocated here with fixed lengths and start out full of nulls; the constructor
     * later assigns every index. Adding a note to a scale means raising the length here as well,
     * otherwise the extra assignment throws ArrayIndexOutOfBoundsException; a length larger than
     * the assignments leaves trailing null entries that are passed on to the Scale.
     */
    public Note[] aeScaleDoM = new Note[7]; //gammme de do Majeur
    public Note[] aeScaleSolM = new Note[7];
    /**
     * Arrays ending in _arm hold only the altered notes of a key signature, one entry per
     * accidental, so their lengths run from 1 to 4 rather than matching the scale they go with.
     */
    public Note[] aeScaleSolM_arm = new Note[1];
    public Note[] aeScale_part0_1 = new Note[7]; //gammme de do Majeur
    public Note[] aeScale_part0_2 = new Note[7]; //gammme de do Majeur
    public Note[] aeScale_part0_3 = new Note[7]; //gammme de do Majeur
    public Note[] aeScale_part0_4 = new Note[7]; //gammme de do Majeur
    public Note[] aeScale_part0_5 = new Note[22]; //gammme de do Majeur
    public Note[] aeScale_part1_DoM_3 = new Note[12]; //gammme de do Majeur
    public Note[] aeScale_part1_DoM_4 = new Note[12]; //gammme de do Majeur
    public Note[] aeScale_part1_DoM_5 = new Note[12]; //gammme de do Majeur
    public Note[] aeScale_part1_DoM_6 = new Note[12]; //gammme de do Majeur
    public Note[] aeScale_part1_DoM_7 = new Note[12]; //gammme de do Majeur
    public Note[] aeScale_part1_DoM_8 = new Note[12]; //gammme de do Majeur

    /**
     * Most part-2 arrays hold 22 notes, one per letter position from the Mi1 row up to the Mi3
     * row, with some letters replaced by a sharp or flat variant.
     */
    public Note[] aeScale_part2_1 = new Note[22];
    public Note[] aeScale_part2_2 = new Note[22];
    public Note[] aeScale_part2_3 = new Note[22];
    public Note[] aeScale_part2_3_arm = new Note[1];
    public Note[] aeScale_part2_4 = new Note[22];
    public Note[] aeScale_part2_4_arm = new Note[1];
    public Note[] aeScale_part2_5 = new Note[22];
    public Note[] aeScale_part2_5_arm = new Note[2];
    public Note[] aeScale_part2_6 = new Note[22];
    public Note[] aeScale_part2_6_arm = new Note[2];
    public Note[] aeScale_part2_7 = new Note[22];
    public Note[] aeScale_part2_7_arm = new Note[3];
    /**
     * Twenty slots rather than twenty-two because the constructor fills this array from FaD1 up to
     * Re3, one letter position shorter at each end.
     */
    public Note[] aeScale_part2_8 = new Note[20];
    public Note[] aeScale_part2_8_arm = new Note[3];

    public Note[] aeScale_part2_9 = new Note[22];
    public Note[] aeScale_part2_9_arm = new Note[4];
    public Note[] aeScale_part2_10 = new Note[22];
    public Note[] aeScale_part2_10_arm = new Note[4];

    public Note[] aeScale_part2_11 = new Note[22];
    public Note[] aeScale_part2_11_arm = new Note[1];
    public Note[] aeScale_part2_12 = new Note[22];
    public Note[] aeScale_part2_12_arm = new Note[1];
    public Note[] aeScale_part2_13 = new Note[22];
    public Note[] aeScale_part2_13_arm = new Note[2];
    public Note[] aeScale_part2_14 = new Note[22];
    public Note[] aeScale_part2_14_arm = new Note[2];
    public Note[] aeScale_part2_15 = new Note[22];
    public Note[] aeScale_part2_15_arm = new Note[3];
    public Note[] aeScale_part2_16 = new Note[22];
    public Note[] aeScale_part2_16_arm = new Note[3];

    public Note[] aeScale_part2_17 = new Note[22];
    public Note[] aeScale_part2_17_arm = new Note[4];
    public Note[] aeScale_part2_18 = new Note[22];
    public Note[] aeScale_part2_18_arm = new Note[4];

    /**
     * One slot, which the constructor fills with Sol.
     */
    public Note[] aeScale_single_note = new Note[1];

    public Note[] aeScaleDiese = new Note[5]; //gamme de dieses
    /**
     * Twelve slots whose index equals the first Note constructor argument of the note placed
     * there: the naturals Do to Si at 0 to 6, then the sharps DoD to LaD at 7 to 11.
     */
    public Note[] aeScaleAllKeybord = new Note[12];
    /**
     * Thirty-seven slots from Mi1 to Mi3. Each slot index equals the third Note constructor
     * argument of the note stored there; for example, Do sits at index 8 and was built with 8.
     */
    public Note[] aeScaleChroma = new Note[37]; //gammme chroma
    /**
     * Nineteen naturals from Mi1 to Si2, the same sequence as the first 19 entries of
     * aeScale_part2_1.
     */
    public Note[] aeScaleDoMfull = new Note[19]; //gammme do major complete
    /**
     * Twelve slots holding the same six notes twice, first in the middle row and then in the row
     * with suffix 2.
     */
    public Note[] aeScaleBlueDo = new Note[12]; //gamme blues Do

    public Note[] aeScaleTest = new Note[5]; //gammme test

    //Notes
    public Note MiB1, Mi1, Fa1, FaD1, Sol1, SolD1, LaB1, La1, LaD1, SiB1, Si1, SiD1;
    /**
     * Notes are named by letter, an optional D or B, and a row suffix: 1 for the lowest row, none
     * for the middle, 2 and 3 above. Enharmonic pairs such as DoD and ReB are distinct objects
     * that share their first and third constructor arguments but differ in the second, which
     * follows the letter.
     */
    public Note Do, DoD, ReB, Re, ReD, MiB, Mi, MiD, Fa, FaD, Sol, SolD, LaB, La, LaD, SiB, Si, SiD;
    public Note Do2, DoD2, ReB2, Re2, ReD2, MiB2, Mi2, MiD2, Fa2, FaD2, Sol2, SolD2, LaB2, La2, LaD2, SiB2, Si2, SiD2;
    public Note Do3, DoD3, ReB3, Re3, ReD3, MiB3, Mi3;
    /**
     * Eight separate rest objects built with identical arguments, so each slot of aeScaleSilences
     * holds its own instance.
     */
    public Note Silence1, Silence2, Silence3, Silence4, Silence5, Silence6, Silence7, Silence8;
    /**
     * Assigned Sol in the constructor, so it refers to the same object as the Sol field and the
     * single-note scale, not to a copy.
     */
    public Note Cle;

    //Scales
    public Scale ScaleSilences;
    /**
     * Each Scale is built from the array with the same base name together with a display string.
     * All of them stay null until the three-argument constructor runs.
     */
    public Scale ScaleDoM; //gammme de do Majeur
    public Scale ScaleSolM;
    public Scale ScaleSolM_arm;
    public Scale ScaleAllKeybord;
    public Scale ScaleChroma; //gammme chroma
    public Scale ScaleDoMfull; //gammme do major complete
    public Scale ScaleBlueDo; //gamme blues Do

    public Scale ScaleTest;
    /**
     * The part-0 and part-1 scales receive their own field names as names when built, for example
     * "Scale_part0_1".
     */
    public Scale Scale_part0_1; //gammme de do Majeur
    public Scale Scale_part0_2; //gammme de do Majeur
    public Scale Scale_part0_3; //gammme de do Majeur
    public Scale Scale_part0_4; //gammme de do Majeur
    public Scale Scale_part0_5; //gammme de do Majeur
    public Scale Scale_part1_DoM_3; //gammme de do Majeur
    public Scale Scale_part1_DoM_4; //gammme de do Majeur
    public Scale Scale_part1_DoM_5; //gammme de do Majeur
    public Scale Scale_part1_DoM_6; //gammme de do Majeur
    public Scale Scale_part1_DoM_7; //gammme de do Majeur
    public Scale Scale_part1_DoM_8; //gammme de do Majeur

    /**
     * Some part-2 scales are paired with an _arm scale holding the accidentals listed for them;
     * part2_1 and part2_2 have no such partner.
     */
    public Scale Scale_part2_1;
    public Scale Scale_part2_2;
    public Scale Scale_part2_3;
    public Scale Scale_part2_3_arm;
    public Scale Scale_part2_4;
    public Scale Scale_part2_4_arm;
    public Scale Scale_part2_5;
    public Scale Scale_part2_5_arm;
    public Scale Scale_part2_6;
    public Scale Scale_part2_6_arm;
    public Scale Scale_part2_7;
    public Scale Scale_part2_7_arm;
    public Scale Scale_part2_8;
    public Scale Scale_part2_8_arm;

    public Scale Scale_part2_9;
    public Scale Scale_part2_9_arm;
    public Scale Scale_part2_10;
    public Scale Scale_part2_10_arm;

    public Scale Scale_part2_11;
    public Scale Scale_part2_11_arm;
    public Scale Scale_part2_12;
    public Scale Scale_part2_12_arm;
    public Scale Scale_part2_13;
    public Scale Scale_part2_13_arm;
    public Scale Scale_part2_14;
    public Scale Scale_part2_14_arm;
    public Scale Scale_part2_15;
    public Scale Scale_part2_15_arm;
    public Scale Scale_part2_16;
    public Scale Scale_part2_16_arm;

    public Scale Scale_part2_17;
    public Scale Scale_part2_17_arm;
    public Scale Scale_part2_18;
    public Scale Scale_part2_18_arm;

    public Scale Scale_single_note;

    /**
     * Leaves every Note and Scale field null and the geometry at zero. The arrays exist but hold
     * only nulls, so any caller that reads scales needs an instance built with the three-argument
     * constructor.
     */
    public ScaleManager() {
    }

    /**
     * The steps must run in this order: geometry first, then every Note, then the arrays, then the
     * Scales. An array slot filled before its Note field is assigned would store null. A Scale
     * built before its array is filled would receive an array whose later slots are still null at
     * that moment.
     */
    public ScaleManager(float pSCREEN_PORTEE_Y_START, float pSCREEN_PORTEE_Y_INTERLIGNE, Resources resource) {

        // Stored as given, with no validation; getScreenPosition reads them on every call.
        SCREEN_PORTEE_Y_START = pSCREEN_PORTEE_Y_START;
        SCREEN_PORTEE_Y_INTERLIGNE = pSCREEN_PORTEE_Y_INTERLIGNE;

        // Definition des notes inferieurs au DO
        MiB1 = new Note(8, -9, 0, false, 2, resource.getString(R.string.noteLabelMiB));
        // In every Note call, the first argument equals the aeScaleAllKeybord index of the
        // same-named note or of its enharmonic partner (Do 0, Re 1, Mi 2 … LaD 11). MiD shares 3
        // with Fa, and SiD shares 0 with Do. For every note in aeScaleChroma, the third argument
        // equals its index there, from Mi1 at 0 up to Mi3 at 36.
        Mi1 = new Note(2, -9, 0, false, 0, resource.getString(R.string.noteLabelMi));
        // The fourth argument is true exactly when the second argument is even: Fa1 has -8 and
        // true, while Mi1 above has -9 and false. This holds for every Note built in this
        // constructor, rests included.
        Fa1 = new Note(3, -8, 1, true, 0, resource.getString(R.string.noteLabelFa));
        // The fifth argument 1 matches DIESE. The second argument stays at -8 like Fa1, so the
        // sharp keeps its letter's position, while the third argument moves up by one, from 1 to
        // 2.
        FaD1 = new Note(9, -8, 2, true, 1, resource.getString(R.string.noteLabelFaD));
        Sol1 = new Note(4, -7, 3, false, 0, resource.getString(R.string.noteLabelSol));
        SolD1 = new Note(10, -7, 4, false, 1, resource.getString(R.string.noteLabelSolD));
        // LaB1 takes La1's second argument, -6, but shares first argument 10 and third argument 4
        // with SolD1. Its fifth argument 2 matches BEMOL.
        LaB1 = new Note(10, -6, 4, true, 2, resource.getString(R.string.noteLabelLaB));
        La1 = new Note(5, -6, 5, true, 0, resource.getString(R.string.noteLabelLa));
        LaD1 = new Note(11, -6, 6, true, 1, resource.getString(R.string.noteLabelLaD));
        SiB1 = new Note(11, -5, 6, false, 2, resource.getString(R.string.noteLabelSiB));
        Si1 = new Note(6, -5, 7, false, 0, resource.getString(R.string.noteLabelSi));
        // SiD1 keeps Si1's second argument, -5, while its first argument 0 and third argument 8
        // equal those of Do below.
        SiD1 = new Note(0, -5, 8, false, 1, resource.getString(R.string.noteLabelSiD));

        // Definition des notes a partir du DO
        Do = new Note(0, -4, 8, true, 0, resource.getString(R.string.noteLabelDo));
        // DoD and ReB both get first argument 7 and third argument 9. ReB's second argument is -3,
        // the same as Re's.
        DoD = new Note(7, -4, 9, true, 1, resource.getString(R.string.noteLabelDoD));
        ReB = new Note(7, -3, 9, false, 2, resource.getString(R.string.noteLabelReB));
        Re = new Note(1, -3, 10, false, 0, resource.getString(R.string.noteLabelRe));
        ReD = new Note(8, -3, 11, false, 1, resource.getString(R.string.noteLabelReD));
        MiB = new Note(8, -2, 11, true, 2, resource.getString(R.string.noteLabelMiB));
        Mi = new Note(2, -2, 12, true, 0, resource.getString(R.string.noteLabelMi));
        MiD = new Note(3, -2, 13, true, 1, resource.getString(R.string.noteLabelMiD));
        Fa = new Note(3, -1, 13, false, 0, resource.getString(R.string.noteLabelFa));
        FaD = new Note(9, -1, 14, false, 1, resource.getString(R.string.noteLabelFaD));
        // Sol has second argument 0, and the other notes count away from it by one per letter: Fa
        // is -1, La is 1, Mi1 is -9 and Mi3 is 12.
        Sol = new Note(4, 0, 15, true, 0, resource.getString(R.string.noteLabelSol));
        SolD = new Note(10, 0, 16, true, 1, resource.getString(R.string.noteLabelSolD));
        LaB = new Note(10, 1, 16, false, 2, resource.getString(R.string.noteLabelLaB));
        La = new Note(5, 1, 17, false, 0, resource.getString(R.string.noteLabelLa));
        LaD = new Note(11, 1, 18, false, 1, resource.getString(R.string.noteLabelLaD));
        SiB = new Note(11, 2, 18, true, 2, resource.getString(R.string.noteLabelSiB));
        Si = new Note(6, 2, 19, true, 0, resource.getString(R.string.noteLabelSi));
        // SiD's third argument, 20, is the same as Do2's, and its first argument, 0, is the same
        // as Do's.
        SiD = new Note(0, 2, 20, true, 1, resource.getString(R.string.noteLabelSiD));

        // Definition des notes superieurs au DO
        Do2 = new Note(0, 3, 20, false, 0, resource.getString(R.string.noteLabelDo));
        // The row with suffix 2 repeats the middle row's first and fifth arguments, with second
        // arguments 7 higher and third arguments 12 higher. For example, Do is (0, -4, 8) and Do2
        // is (0, 3, 20). Because 7 is odd, the fourth argument flips from row to row.
        DoD2 = new Note(7, 3, 21, false, 1, resource.getString(R.string.noteLabelDoD));
        ReB2 = new Note(7, 4, 21, true, 2, resource.getString(R.string.noteLabelReB));
        Re2 = new Note(1, 4, 22, true, 0, resource.getString(R.string.noteLabelRe));
        ReD2 = new Note(8, 4, 23, true, 1, resource.getString(R.string.noteLabelReD));
        MiB2 = new Note(8, 5, 23, false, 2, resource.getString(R.string.noteLabelMiB));
        Mi2 = new Note(2, 5, 24, false, 0, resource.getString(R.string.noteLabelMi));
        MiD2 = new Note(3, 5, 25, false, 1, resource.getString(R.string.noteLabelMiD));
        Fa2 = new Note(3, 6, 25, true, 0, resource.getString(R.string.noteLabelFa));
        FaD2 = new Note(9, 6, 26, true, 1, resource.getString(R.string.noteLabelFaD));
        Sol2 = new Note(4, 7, 27, false, 0, resource.getString(R.string.noteLabelSol));
        SolD2 = new Note(10, 7, 28, false, 1, resource.getString(R.string.noteLabelSolD));
        LaB2 = new Note(10, 8, 28, true, 2, resource.getString(R.string.noteLabelLaB));
        La2 = new Note(5, 8, 29, true, 0, resource.getString(R.string.noteLabelLa));
        LaD2 = new Note(11, 8, 30, true, 1, resource.getString(R.string.noteLabelLaD));
        SiB2 = new Note(11, 9, 30, false, 2, resource.getString(R.string.noteLabelSiB));
        Si2 = new Note(6, 9, 31, false, 0, resource.getString(R.string.noteLabelSi));
        SiD2 = new Note(0, 9, 32, false, 1, resource.getString(R.string.noteLabelSiD));

        // Definition des notes superieurs au SI
        Do3 = new Note(0, 10, 32, true, 0, resource.getString(R.string.noteLabelDo));
        // DoD3 and ReB3 again share first argument 7 and third argument 33 and differ only in the
        // letter-based second argument.
        DoD3 = new Note(7, 10, 33, true, 1, resource.getString(R.string.noteLabelDoD));
        ReB3 = new Note(7, 11, 33, false, 2, resource.getString(R.string.noteLabelReB));
        Re3 = new Note(1, 11, 34, false, 0, resource.getString(R.string.noteLabelRe));
        ReD3 = new Note(8, 11, 35, false, 1, resource.getString(R.string.noteLabelReD));
        MiB3 = new Note(8, 12, 35, true, 2, resource.getString(R.string.noteLabelMiB));
        // Mi3 ends the highest row. Its third argument, 36, is the last index of aeScaleChroma,
        // which is why that array has 37 slots.
        Mi3 = new Note(2, 12, 36, true, 0, resource.getString(R.string.noteLabelMi));

        // Definition des notes de Silences
        Silence1 = new Note(-1, 0, -1, true, 0, resource.getString(R.string.noteLabelDo));
        // Rests use -1 for the first and third arguments, outside the 0 to 11 and 0 to 36 ranges
        // taken by pitched notes. They take the same second argument as Sol, 0, and reuse the Do
        // label string.
        Silence2 = new Note(-1, 0, -1, true, 0, resource.getString(R.string.noteLabelDo));
        Silence3 = new Note(-1, 0, -1, true, 0, resource.getString(R.string.noteLabelDo));
        Silence4 = new Note(-1, 0, -1, true, 0, resource.getString(R.string.noteLabelDo));
        Silence5 = new Note(-1, 0, -1, true, 0, resource.getString(R.string.noteLabelDo));
        Silence6 = new Note(-1, 0, -1, true, 0, resource.getString(R.string.noteLabelDo));
        Silence7 = new Note(-1, 0, -1, true, 0, resource.getString(R.string.noteLabelDo));
        Silence8 = new Note(-1, 0, -1, true, 0, resource.getString(R.string.noteLabelDo));

        //Definition de la clef
        Cle=Sol;

        // Definition de la gamme à vide de silence
        aeScaleSilences[0] = Silence1;
        // Each slot gets a different rest instance, and the eight assignments match the array
        // length exactly.
        aeScaleSilences[1] = Silence2;
        aeScaleSilences[2] = Silence3;
        aeScaleSilences[3] = Silence4;
        aeScaleSilences[4] = Silence5;
        aeScaleSilences[5] = Silence6;
        aeScaleSilences[6] = Silence7;
        aeScaleSilences[7] = Silence8;
        // The string is passed as the Scale's name; the part-1 and part-2 scales further down use
        // their field names instead.
        ScaleSilences = new Scale(aeScaleSilences, "Silences");

        // Definition de la gamme à vide de do majeur
         aeScaleDoM[0] = Do;
          aeScaleDoM[1] = Re;
         aeScaleDoM[2] = Mi;
         aeScaleDoM[3] = Fa;
         aeScaleDoM[4] = Sol;
         aeScaleDoM[5] = La;
         aeScaleDoM[6] = Si;
        // Seven naturals of the middle row in rising order; the same order is rebuilt later as
        // aeScale_part0_1.
        ScaleDoM = new Scale( aeScaleDoM, "Do Majeur");


        // Definition de la gamme à vide de sol majeur
         aeScaleSolM[0] = Mi;
         // The sequence starts on Mi and wraps from Si back to Do and Re of the same middle row
         // rather than continuing into the row with suffix 2.
         aeScaleSolM[1] = FaD;
         aeScaleSolM[2] = Sol;
         aeScaleSolM[3] = La;
         aeScaleSolM[4] = Si;
         aeScaleSolM[5] = Do;
         aeScaleSolM[6] = Re;
        ScaleSolM = new Scale(aeScaleSolM, "Sol Majeur");

        // Definition des armures de la gamme de sol majeur
         aeScaleSolM_arm[0] = FaD2;
        // The accidental comes from the row with suffix 2, FaD2, not from the middle row's FaD
        // used in the scale itself.
        ScaleSolM_arm = new Scale(aeScaleSolM_arm, "Sol Majeur Armure");

        // Definition de la gamme à vide de dieses
        aeScaleDiese[0] = DoD;
        // Holds the five middle-row sharps whose first arguments run 7 to 11, in that order.
        aeScaleDiese[1] = ReD;
        aeScaleDiese[2] = FaD;
        aeScaleDiese[3] = SolD;
        aeScaleDiese[4] = LaD;

        // Definition de la gamme de toutes les touches du clavier
        aeScaleAllKeybord[0] = Do;
        aeScaleAllKeybord[1] = Re;
        aeScaleAllKeybord[2] = Mi;
        aeScaleAllKeybord[3] = Fa;
        aeScaleAllKeybord[4] = Sol;
        aeScaleAllKeybord[5] = La;
        aeScaleAllKeybord[6] = Si;
        // Sharps come after the seven naturals so that each index matches the note's first
        // constructor argument: DoD, built with 7, sits at index 7.
        aeScaleAllKeybord[7] = DoD;
        aeScaleAllKeybord[8] = ReD;
        aeScaleAllKeybord[9] = FaD;
        aeScaleAllKeybord[10] = SolD;
        aeScaleAllKeybord[11] = LaD;
        ScaleAllKeybord = new Scale(aeScaleAllKeybord, "All keybord");

        // Definition de la gamme chromatique sur 3 octave
        aeScaleChroma[0] = Mi1;
        aeScaleChroma[1] = Fa1;
        aeScaleChroma[2] = FaD1;
        aeScaleChroma[3] = Sol1;
        aeScaleChroma[4] = SolD1;
        aeScaleChroma[5] = La1;
        aeScaleChroma[6] = LaD1;
        aeScaleChroma[7] = Si1;
        // Index 8 holds Do, built with third argument 8. Naturals and sharps alternate except
        // between Mi and Fa and between Si and Do, where no sharp is inserted.
        aeScaleChroma[8] = Do;
        aeScaleChroma[9] = DoD;
        aeScaleChroma[10] = Re;
        aeScaleChroma[11] = ReD;
        aeScaleChroma[12] = Mi;
        aeScaleChroma[13] = Fa;
        aeScaleChroma[14] = FaD;
        aeScaleChroma[15] = Sol;
        aeScaleChroma[16] = SolD;
        aeScaleChroma[17] = La;
        aeScaleChroma[18] = LaD;
        aeScaleChroma[19] = Si;
        aeScaleChroma[20] = Do2;
        aeScaleChroma[21] = DoD2;
        aeScaleChroma[22] = Re2;
        aeScaleChroma[23] = ReD2;
        aeScaleChroma[24] = Mi2;
        aeScaleChroma[25] = Fa2;
        aeScaleChroma[26] = FaD2;
        aeScaleChroma[27] = Sol2;
        aeScaleChroma[28] = SolD2;
        aeScaleChroma[29] = La2;
        aeScaleChroma[30] = LaD2;
        aeScaleChroma[31] = Si2;
        aeScaleChroma[32] = Do3;
        aeScaleChroma[33] = DoD3;
        aeScaleChroma[34] = Re3;
        aeScaleChroma[35] = ReD3;
        aeScaleChroma[36] = Mi3;
        ScaleChroma = new Scale(aeScaleChroma, "Gamme chromatique");

        // Definition de la gamme de do majeur complête
        aeScaleDoMfull[0] = Mi1;
        aeScaleDoMfull[1] = Fa1;
        aeScaleDoMfull[2] = Sol1;
        aeScaleDoMfull[3] = La1;
        aeScaleDoMfull[4] = Si1;
        aeScaleDoMfull[5] = Do;
        aeScaleDoMfull[6] = Re;
        aeScaleDoMfull[7] = Mi;
        aeScaleDoMfull[8] = Fa;
        aeScaleDoMfull[9] = Sol;
        aeScaleDoMfull[10] = La;
        aeScaleDoMfull[11] = Si;
        aeScaleDoMfull[12] = Do2;
        aeScaleDoMfull[13] = Re2;
        aeScaleDoMfull[14] = Mi2;
        aeScaleDoMfull[15] = Fa2;
        aeScaleDoMfull[16] = Sol2;
        aeScaleDoMfull[17] = La2;
        aeScaleDoMfull[18] = Si2;
        // Uses only natural notes, so no Note in it was built with fifth argument 1 or 2.
        ScaleDoMfull = new Scale(aeScaleDoMfull, "Gamme do majeure complète");

        // Definition de la gamme de Do Blues
        aeScaleBlueDo[0] = Do;
        // Third arguments here run 8, 11, 13, 14, 15, 18 and then 20, 23, 25, 26, 27, 30, so the
        // second half is the first half shifted by 12.
        aeScaleBlueDo[1] = ReD;
        aeScaleBlueDo[2] = Fa;
        aeScaleBlueDo[3] = FaD;
        aeScaleBlueDo[4] = Sol;
        aeScaleBlueDo[5] = LaD;
        aeScaleBlueDo[6] = Do2;
        aeScaleBlueDo[7] = ReD2;
        aeScaleBlueDo[8] = Fa2;
        aeScaleBlueDo[9] = FaD2;
        aeScaleBlueDo[10] = Sol2;
        aeScaleBlueDo[11] = LaD2;
        ScaleBlueDo = new Scale(aeScaleBlueDo, "Blues en Do");

        // Five notes that mix middle-row notes with DoD2 from the row above.
        aeScaleTest[0] = Do;
        aeScaleTest[1] = ReD;
        aeScaleTest[2] = Fa;
        aeScaleTest[3] = FaD;
        aeScaleTest[4] = DoD2;
        ScaleTest = new Scale(aeScaleTest, "ScaleTest");

        ////////////////////////Cours 0 ////////////////////////////
        aeScale_part0_1[0] = Do;
        aeScale_part0_1[1] = Re;
        aeScale_part0_1[2] = Mi;
        aeScale_part0_1[3] = Fa;
        aeScale_part0_1[4] = Sol;
         aeScale_part0_1[5] = La;
         aeScale_part0_1[6] = Si;
        Scale_part0_1 = new Scale(aeScale_part0_1, "Scale_part0_1");

        // Starts with Do and Re, then falls from Si1 down to Mi1, so the slots are not in pitch
        // order.
        aeScale_part0_2[0] = Do;
        aeScale_part0_2[1] = Re;
        aeScale_part0_2[2] = Si1;
        aeScale_part0_2[3] = La1;
        aeScale_part0_2[4] = Sol1;
         aeScale_part0_2[5] = Fa1;
         aeScale_part0_2[6] = Mi1;
        Scale_part0_2 = new Scale(aeScale_part0_2, "Scale_part0_2");

        // The seven naturals of part0_1, moved to the row with suffix 2.
        aeScale_part0_3[0] = Do2;
        aeScale_part0_3[1] = Re2;
        aeScale_part0_3[2] = Mi2;
        aeScale_part0_3[3] = Fa2;
        aeScale_part0_3[4] = Sol2;
         aeScale_part0_3[5] = La2;
         aeScale_part0_3[6] = Si2;
        Scale_part0_3 = new Scale(aeScale_part0_3, "Scale_part0_3");

        // Runs from Fa2 up to Mi3, the highest note defined in this class.
        aeScale_part0_4[0] = Fa2;
        aeScale_part0_4[1] = Sol2;
        aeScale_part0_4[2] = La2;
        aeScale_part0_4[3] = Si2;
        aeScale_part0_4[4] = Do3;
         aeScale_part0_4[5] = Re3;
         aeScale_part0_4[6] = Mi3;
        Scale_part0_4 = new Scale(aeScale_part0_4, "Scale_part0_4");


        // Joins earlier exercises: indices 0 to 6 repeat part0_1, 7 to 11 repeat the falling tail
        // of part0_2 (Si1 to Mi1), 12 to 18 repeat part0_3, and 19 to 21 are the last three notes
        // of part0_4.
        aeScale_part0_5[0] = Do;
        aeScale_part0_5[1] = Re;
        aeScale_part0_5[2] = Mi;
        aeScale_part0_5[3] = Fa;
        aeScale_part0_5[4] = Sol;
        aeScale_part0_5[5] = La;
        aeScale_part0_5[6] = Si;
        aeScale_part0_5[7] = Si1;
        aeScale_part0_5[8] = La1;
        aeScale_part0_5[9] = Sol1;
        aeScale_part0_5[10] = Fa1;
        aeScale_part0_5[11] = Mi1;
        aeScale_part0_5[12] = Do2;
        aeScale_part0_5[13] = Re2;
        aeScale_part0_5[14] = Mi2;
        aeScale_part0_5[15] = Fa2;
        aeScale_part0_5[16] = Sol2;
        aeScale_part0_5[17] = La2;
        aeScale_part0_5[18] = Si2;
        aeScale_part0_5[19] = Do3;
        aeScale_part0_5[20] = Re3;
        aeScale_part0_5[21] = Mi3;
        Scale_part0_5 = new Scale(aeScale_part0_5, "Scale_part0_5");

        ////////////////////////Cours 1 ////////////////////////////
        aeScale_part1_DoM_3[0] = Do;
        // Notes come in pairs of slots (2k, 2k+1). The even slot climbs one letter per pair from
        // Do, and the odd slot sits two letters higher, so their second arguments differ by 2; for
        // example, Do has -4 and Mi has -2.
        aeScale_part1_DoM_3[1] = Mi;
        aeScale_part1_DoM_3[2] = Re;
        aeScale_part1_DoM_3[3] = Fa;
        aeScale_part1_DoM_3[4] = Mi;
        aeScale_part1_DoM_3[5] = Sol;
        aeScale_part1_DoM_3[6] = Fa;
        aeScale_part1_DoM_3[7] = La;
        aeScale_part1_DoM_3[8] = Sol;
        aeScale_part1_DoM_3[9] = Si;
        aeScale_part1_DoM_3[10] = La;
        aeScale_part1_DoM_3[11] = Do2;
        Scale_part1_DoM_3 = new Scale(aeScale_part1_DoM_3, "Scale_part1_DoM_3");

        // Same pairing, with the odd slot three letters higher: Do at -4 pairs with Fa at -1, and
        // the last pair is La at 1 with Re2 at 4.
        aeScale_part1_DoM_4[0] = Do;
        aeScale_part1_DoM_4[1] = Fa;
        aeScale_part1_DoM_4[2] = Re;
        aeScale_part1_DoM_4[3] = Sol;
        aeScale_part1_DoM_4[4] = Mi;
        aeScale_part1_DoM_4[5] = La;
        aeScale_part1_DoM_4[6] = Fa;
        aeScale_part1_DoM_4[7] = Si;
        aeScale_part1_DoM_4[8] = Sol;
        aeScale_part1_DoM_4[9] = Do2;
        aeScale_part1_DoM_4[10] = La;
        aeScale_part1_DoM_4[11] = Re2;
        Scale_part1_DoM_4 = new Scale(aeScale_part1_DoM_4, "Scale_part1_DoM_4");

        // Pairs four letters apart: Do at -4 with Sol at 0, ending with La at 1 and Mi2 at 5.
        aeScale_part1_DoM_5[0] = Do;
        aeScale_part1_DoM_5[1] = Sol;
        aeScale_part1_DoM_5[2] = Re;
        aeScale_part1_DoM_5[3] = La;
        aeScale_part1_DoM_5[4] = Mi;
        aeScale_part1_DoM_5[5] = Si;
        aeScale_part1_DoM_5[6] = Fa;
        aeScale_part1_DoM_5[7] = Do2;
        aeScale_part1_DoM_5[8] = Sol;
        aeScale_part1_DoM_5[9] = Re2;
        aeScale_part1_DoM_5[10] = La;
        aeScale_part1_DoM_5[11] = Mi2;
        Scale_part1_DoM_5 = new Scale(aeScale_part1_DoM_5, "Scale_part1_DoM_5");

        // Pairs five letters apart: Do at -4 with La at 1, ending with La at 1 and Fa2 at 6.
        aeScale_part1_DoM_6[0] = Do;
        aeScale_part1_DoM_6[1] = La;
        aeScale_part1_DoM_6[2] = Re;
        aeScale_part1_DoM_6[3] = Si;
        aeScale_part1_DoM_6[4] = Mi;
        aeScale_part1_DoM_6[5] = Do2;
        aeScale_part1_DoM_6[6] = Fa;
        aeScale_part1_DoM_6[7] = Re2;
        aeScale_part1_DoM_6[8] = Sol;
        aeScale_part1_DoM_6[9] = Mi2;
        aeScale_part1_DoM_6[10] = La;
        aeScale_part1_DoM_6[11] = Fa2;
        Scale_part1_DoM_6 = new Scale(aeScale_part1_DoM_6, "Scale_part1_DoM_6");

        // Pairs six letters apart: Do at -4 with Si at 2, ending with La at 1 and Sol2 at 7.
        aeScale_part1_DoM_7[0] = Do;
        aeScale_part1_DoM_7[1] = Si;
        aeScale_part1_DoM_7[2] = Re;
        aeScale_part1_DoM_7[3] = Do2;
        aeScale_part1_DoM_7[4] = Mi;
        aeScale_part1_DoM_7[5] = Re2;
        aeScale_part1_DoM_7[6] = Fa;
        aeScale_part1_DoM_7[7] = Mi2;
        aeScale_part1_DoM_7[8] = Sol;
        aeScale_part1_DoM_7[9] = Fa2;
        aeScale_part1_DoM_7[10] = La;
        aeScale_part1_DoM_7[11] = Sol2;
        Scale_part1_DoM_7 = new Scale(aeScale_part1_DoM_7, "Scale_part1_DoM_7");

        // Pairs seven letters apart, each note with its row-2 namesake: Do at -4 with Do2 at 3.
        // The third argument rises by 12 within each pair, for example from 8 to 20.
        aeScale_part1_DoM_8[0] = Do;
        aeScale_part1_DoM_8[1] = Do2;
        aeScale_part1_DoM_8[2] = Re;
        aeScale_part1_DoM_8[3] = Re2;
        aeScale_part1_DoM_8[4] = Mi;
        aeScale_part1_DoM_8[5] = Mi2;
        aeScale_part1_DoM_8[6] = Fa;
        aeScale_part1_DoM_8[7] = Fa2;
        aeScale_part1_DoM_8[8] = Sol;
        aeScale_part1_DoM_8[9] = Sol2;
        aeScale_part1_DoM_8[10] = La;
        aeScale_part1_DoM_8[11] = La2;
        Scale_part1_DoM_8 = new Scale(aeScale_part1_DoM_8, "Scale_part1_DoM_8");

        ////////////////////////////////////////////////////////////////
        //Definition des notes de la part 2
        ////////////////////////////////////////////////////////////////
        ////////////////////////////////////////////////////////////////

        ///////////////////////////Gammme Mi Mineir//////////////////////////
        aeScale_part2_1[0] = Mi1;
        // Twenty-two naturals from Mi1 to Mi3, the pattern the other 22-slot part-2 scales start
        // from. Slot i and slot i+7 hold the same letter one row apart: Mi1 at 0, Mi at 7, Mi2 at
        // 14 and Mi3 at 21.
        aeScale_part2_1[1] = Fa1;
        aeScale_part2_1[2] = Sol1;
        aeScale_part2_1[3] = La1;
        aeScale_part2_1[4] = Si1;
        aeScale_part2_1[5] = Do;
        aeScale_part2_1[6] = Re;
        aeScale_part2_1[7] = Mi;
        aeScale_part2_1[8] = Fa;
        aeScale_part2_1[9] = Sol;
        aeScale_part2_1[10] = La;
        aeScale_part2_1[11] = Si;
        aeScale_part2_1[12] = Do2;
        aeScale_part2_1[13] = Re2;
        aeScale_part2_1[14] = Mi2;
        aeScale_part2_1[15] = Fa2;
        aeScale_part2_1[16] = Sol2;
        aeScale_part2_1[17] = La2;
        aeScale_part2_1[18] = Si2;
        aeScale_part2_1[19] = Do3;
        aeScale_part2_1[20] = Re3;
        aeScale_part2_1[21] = Mi3;
        Scale_part2_1 = new Scale(aeScale_part2_1, "Scale_part2_1");

        ///////////////////////////Gammme Mi Mineir harmonique//////////////////////////
        aeScale_part2_2[0] = Mi1;
        aeScale_part2_2[1] = Fa1;
        // Differs from part2_1 only at the Sol slots 2, 9 and 16, which hold SolD1, SolD and
        // SolD2.
        aeScale_part2_2[2] = SolD1;
        aeScale_part2_2[3] = La1;
        aeScale_part2_2[4] = Si1;
        aeScale_part2_2[5] = Do;
        aeScale_part2_2[6] = Re;
        aeScale_part2_2[7] = Mi;
        aeScale_part2_2[8] = Fa;
        aeScale_part2_2[9] = SolD;
        aeScale_part2_2[10] = La;
        aeScale_part2_2[11] = Si;
        aeScale_part2_2[12] = Do2;
        aeScale_part2_2[13] = Re2;
        aeScale_part2_2[14] = Mi2;
        aeScale_part2_2[15] = Fa2;
        aeScale_part2_2[16] = SolD2;
        aeScale_part2_2[17] = La2;
        aeScale_part2_2[18] = Si2;
        aeScale_part2_2[19] = Do3;
        aeScale_part2_2[20] = Re3;
        aeScale_part2_2[21] = Mi3;
        Scale_part2_2 = new Scale(aeScale_part2_2,"Scale_part2_2");

        ///////////////////////////Gammme Mi Mineir mélodique//////////////////////////
        aeScale_part2_3[0] = Mi1;
        // Differs from part2_1 only at the Fa slots 1, 8 and 15, which hold FaD1, FaD and FaD2.
        aeScale_part2_3[1] = FaD1;
        aeScale_part2_3[2] = Sol1;
        aeScale_part2_3[3] = La1;
        aeScale_part2_3[4] = Si1;
        aeScale_part2_3[5] = Do;
        aeScale_part2_3[6] = Re;
        aeScale_part2_3[7] = Mi;
        aeScale_part2_3[8] = FaD;
        aeScale_part2_3[9] = Sol;
        aeScale_part2_3[10] = La;
        aeScale_part2_3[11] = Si;
        aeScale_part2_3[12] = Do2;
        aeScale_part2_3[13] = Re2;
        aeScale_part2_3[14] = Mi2;
        aeScale_part2_3[15] = FaD2;
        aeScale_part2_3[16] = Sol2;
        aeScale_part2_3[17] = La2;
        aeScale_part2_3[18] = Si2;
        aeScale_part2_3[19] = Do3;
        aeScale_part2_3[20] = Re3;
        aeScale_part2_3[21] = Mi3;
        Scale_part2_3 = new Scale(aeScale_part2_3, "Scale_part2_3");

         // Definition des armures
        aeScale_part2_3_arm[0] = FaD2;
        // One accidental, FaD2, the same object used by the Sol Majeur signature.
        Scale_part2_3_arm = new Scale(aeScale_part2_3_arm, "Scale_part2_3 Armure");

        ///////////////////////////Gammme Mi Phrygien//////////////////////////
        aeScale_part2_4[0] = Mi1;
        aeScale_part2_4[1] = FaD1;
        aeScale_part2_4[2] = Sol1;
        aeScale_part2_4[3] = La1;
        aeScale_part2_4[4] = Si1;
        aeScale_part2_4[5] = Do;
        // Same as part2_3 except that the Re slots 6, 13 and 20 hold ReD, ReD2 and ReD3.
        aeScale_part2_4[6] = ReD;
        aeScale_part2_4[7] = Mi;
        aeScale_part2_4[8] = FaD;
        aeScale_part2_4[9] = Sol;
        aeScale_part2_4[10] = La;
        aeScale_part2_4[11] = Si;
        aeScale_part2_4[12] = Do2;
        aeScale_part2_4[13] = ReD2;
        aeScale_part2_4[14] = Mi2;
        aeScale_part2_4[15] = FaD2;
        aeScale_part2_4[16] = Sol2;
        aeScale_part2_4[17] = La2;
        aeScale_part2_4[18] = Si2;
        aeScale_part2_4[19] = Do3;
        aeScale_part2_4[20] = ReD3;
        aeScale_part2_4[21] = Mi3;
        Scale_part2_4 = new Scale(aeScale_part2_4, "Scale_part2_4");

        // Definition des armures
        aeScale_part2_4_arm[0] = FaD2;
        Scale_part2_4_arm = new Scale(aeScale_part2_4_arm, "aeScale_part2_4 Armure");

        ///////////////////////////Gammme Mi Dorien//////////////////////////
        aeScale_part2_5[0] = Mi1;
        aeScale_part2_5[1] = FaD1;
        aeScale_part2_5[2] = Sol1;
        aeScale_part2_5[3] = La1;
        aeScale_part2_5[4] = Si1;
        // Same as part2_3 except that the Do slots 5, 12 and 19 hold DoD, DoD2 and DoD3.
        aeScale_part2_5[5] = DoD;
        aeScale_part2_5[6] = Re;
        aeScale_part2_5[7] = Mi;
        aeScale_part2_5[8] = FaD;
        aeScale_part2_5[9] = Sol;
        aeScale_part2_5[10] = La;
        aeScale_part2_5[11] = Si;
        aeScale_part2_5[12] = DoD2;
        aeScale_part2_5[13] = Re2;
        aeScale_part2_5[14] = Mi2;
        aeScale_part2_5[15] = FaD2;
        aeScale_part2_5[16] = Sol2;
        aeScale_part2_5[17] = La2;
        aeScale_part2_5[18] = Si2;
        aeScale_part2_5[19] = DoD3;
        aeScale_part2_5[20] = Re3;
        aeScale_part2_5[21] = Mi3;
        Scale_part2_5 = new Scale(aeScale_part2_5, "Scale_part2_5");

        // Definition des armures
        aeScale_part2_5_arm[0] = FaD2;
        // Adds DoD2 after FaD2. The sharp signatures below grow by appending one note at a time
        // and keep the earlier order.
        aeScale_part2_5_arm[1] = DoD2;
        Scale_part2_5_arm = new Scale(aeScale_part2_5_arm, "aeScale_part2_5 Armure");

        ///////////////////////////Gammme Mi Lydien//////////////////////////
        aeScale_part2_6[0] = Mi1;
        aeScale_part2_6[1] = FaD1;
        aeScale_part2_6[2] = Sol1;
        // Same as part2_5 except that the La slots 3, 10 and 17 hold LaD1, LaD and LaD2.
        aeScale_part2_6[3] = LaD1;
        aeScale_part2_6[4] = Si1;
        aeScale_part2_6[5] = DoD;
        aeScale_part2_6[6] = Re;
        aeScale_part2_6[7] = Mi;
        aeScale_part2_6[8] = FaD;
        aeScale_part2_6[9] = Sol;
        aeScale_part2_6[10] = LaD;
        aeScale_part2_6[11] = Si;
        aeScale_part2_6[12] = DoD2;
        aeScale_part2_6[13] = Re2;
        aeScale_part2_6[14] = Mi2;
        aeScale_part2_6[15] = FaD2;
        aeScale_part2_6[16] = Sol2;
        aeScale_part2_6[17] = LaD2;
        aeScale_part2_6[18] = Si2;
        aeScale_part2_6[19] = DoD3;
        aeScale_part2_6[20] = Re3;
        aeScale_part2_6[21] = Mi3;
        Scale_part2_6 = new Scale(aeScale_part2_6, "Scale_part2_6");

        // Definition des armures
        aeScale_part2_6_arm[0] = FaD2;
        aeScale_part2_6_arm[1] = DoD2;
        Scale_part2_6_arm = new Scale(aeScale_part2_6_arm, "aeScale_part2_6 Armure");

        ///////////////////////////Gammme Mi Mixolydien//////////////////////////
        aeScale_part2_7[0] = Mi1;
        aeScale_part2_7[1] = FaD1;
        // Same as part2_5 except that the Sol slots 2, 9 and 16 hold SolD1, SolD and SolD2.
        aeScale_part2_7[2] = SolD1;
        aeScale_part2_7[3] = La1;
        aeScale_part2_7[4] = Si1;
        aeScale_part2_7[5] = DoD;
        aeScale_part2_7[6] = Re;
        aeScale_part2_7[7] = Mi;
        aeScale_part2_7[8] = FaD;
        aeScale_part2_7[9] = SolD;
        aeScale_part2_7[10] = La;
        aeScale_part2_7[11] = Si;
        aeScale_part2_7[12] = DoD2;
        aeScale_part2_7[13] = Re2;
        aeScale_part2_7[14] = Mi2;
        aeScale_part2_7[15] = FaD2;
        aeScale_part2_7[16] = SolD2;
        aeScale_part2_7[17] = La2;
        aeScale_part2_7[18] = Si2;
        aeScale_part2_7[19] = DoD3;
        aeScale_part2_7[20] = Re3;
        aeScale_part2_7[21] = Mi3;
        Scale_part2_7 = new Scale(aeScale_part2_7,"Scale_part2_7");

        // Definition des armures
        aeScale_part2_7_arm[0] = FaD2;
        aeScale_part2_7_arm[1] = DoD2;
        // Third sharp appended: SolD2 follows FaD2 and DoD2.
        aeScale_part2_7_arm[2] = SolD2;
        Scale_part2_7_arm = new Scale(aeScale_part2_7_arm, "aeScale_part2_7 Armure");

        ///////////////////////////Gammme Mi Locrian//////////////////////////
        aeScale_part2_8[0] = FaD1;
        // Starts one letter higher than the other part-2 scales, at FaD1, so the seven-slot repeat
        // now links FaD1 at 0 with FaD at 7. Mi is replaced by MiD at 6 and MiD2 at 13, and the
        // array ends at Re3 after 20 notes.
        aeScale_part2_8[1] = SolD1;
        aeScale_part2_8[2] = La1;
        aeScale_part2_8[3] = Si1;
        aeScale_part2_8[4] = DoD;
        aeScale_part2_8[5] = Re;
        aeScale_part2_8[6] = MiD;
        aeScale_part2_8[7] = FaD;
        aeScale_part2_8[8] = SolD;
        aeScale_part2_8[9] = La;
        aeScale_part2_8[10] = Si;
        aeScale_part2_8[11] = DoD2;
        aeScale_part2_8[12] = Re2;
        aeScale_part2_8[13] = MiD2;
        aeScale_part2_8[14] = FaD2;
        aeScale_part2_8[15] = SolD2;
        aeScale_part2_8[16] = La2;
        aeScale_part2_8[17] = Si2;
        aeScale_part2_8[18] = DoD3;
        aeScale_part2_8[19] = Re3;
        Scale_part2_8 = new Scale(aeScale_part2_8, "Scale_part2_8");

        // Definition des armures
        aeScale_part2_8_arm[0] = FaD2;
        // The same three sharps as part2_7_arm, in the same order.
        aeScale_part2_8_arm[1] = DoD2;
        aeScale_part2_8_arm[2] = SolD2;
        Scale_part2_8_arm = new Scale(aeScale_part2_8_arm, "aeScale_part2_8 Armure");

        ///////////////////////////Gammme Fa# Mineir//////////////////////////
        aeScale_part2_9[0] = Mi1;
        aeScale_part2_9[1] = FaD1;
        aeScale_part2_9[2] = SolD1;
        aeScale_part2_9[3] = La1;
        aeScale_part2_9[4] = Si1;
        aeScale_part2_9[5] = DoD;
        // Same as part2_7 except that the Re slots 6, 13 and 20 hold ReD, ReD2 and ReD3.
        aeScale_part2_9[6] = ReD;
        aeScale_part2_9[7] = Mi;
        aeScale_part2_9[8] = FaD;
        aeScale_part2_9[9] = SolD;
        aeScale_part2_9[10] = La;
        aeScale_part2_9[11] = Si;
        aeScale_part2_9[12] = DoD2;
        aeScale_part2_9[13] = ReD2;
        aeScale_part2_9[14] = Mi2;
        aeScale_part2_9[15] = FaD2;
        aeScale_part2_9[16] = SolD2;
        aeScale_part2_9[17] = La2;
        aeScale_part2_9[18] = Si2;
        aeScale_part2_9[19] = DoD3;
        aeScale_part2_9[20] = ReD3;
        aeScale_part2_9[21] = Mi3;
        Scale_part2_9 = new Scale(aeScale_part2_9, "Scale_part2_9");

        // Definition des armures
        aeScale_part2_9_arm[0] = FaD2;
        aeScale_part2_9_arm[1] = DoD2;
        aeScale_part2_9_arm[2] = SolD2;
        // Fourth sharp appended: ReD2.
        aeScale_part2_9_arm[3] = ReD2;
        Scale_part2_9_arm = new Scale(aeScale_part2_9_arm, "aeScale_part2_9 Armure");

        ///////////////////////////Gammme Fa# Mineir harmonique//////////////////////////
        aeScale_part2_10[0] = Mi1;
        aeScale_part2_10[1] = FaD1;
        aeScale_part2_10[2] = SolD1;
        aeScale_part2_10[3] = La1;
        // Same as part2_9 except that the Si slots 4, 11 and 18 hold SiD1, SiD and SiD2. SiD1
        // shares third argument 8 with Do.
        aeScale_part2_10[4] = SiD1;
        aeScale_part2_10[5] = DoD;
        aeScale_part2_10[6] = ReD;
        aeScale_part2_10[7] = Mi;
        aeScale_part2_10[8] = FaD;
        aeScale_part2_10[9] = SolD;
        aeScale_part2_10[10] = La;
        aeScale_part2_10[11] = SiD;
        aeScale_part2_10[12] = DoD2;
        aeScale_part2_10[13] = ReD2;
        aeScale_part2_10[14] = Mi2;
        aeScale_part2_10[15] = FaD2;
        aeScale_part2_10[16] = SolD2;
        aeScale_part2_10[17] = La2;
        aeScale_part2_10[18] = SiD2;
        aeScale_part2_10[19] = DoD3;
        aeScale_part2_10[20] = ReD3;
        aeScale_part2_10[21] = Mi3;
        Scale_part2_10 = new Scale(aeScale_part2_10, "Scale_part2_10");

        // Definition des armures
        aeScale_part2_10_arm[0] = FaD2;
        // Same content, in the same order, as part2_9_arm.
        aeScale_part2_10_arm[1] = DoD2;
        aeScale_part2_10_arm[2] = SolD2;
        aeScale_part2_10_arm[3] = ReD2;
        Scale_part2_10_arm = new Scale(aeScale_part2_10_arm, "aeScale_part2_10 Armure");

        ///////////////////////////Gammme Si b Mineir//////////////////////////
        aeScale_part2_11[0] = Mi1;
        aeScale_part2_11[1] = Fa1;
        aeScale_part2_11[2] = Sol1;
        aeScale_part2_11[3] = La1;
        // Same as part2_1 except that the Si slots 4, 11 and 18 hold SiB1, SiB and SiB2.
        aeScale_part2_11[4] = SiB1;
        aeScale_part2_11[5] = Do;
        aeScale_part2_11[6] = Re;
        aeScale_part2_11[7] = Mi;
        aeScale_part2_11[8] = Fa;
        aeScale_part2_11[9] = Sol;
        aeScale_part2_11[10] = La;
        aeScale_part2_11[11] = SiB;
        aeScale_part2_11[12] = Do2;
        aeScale_part2_11[13] = Re2;
        aeScale_part2_11[14] = Mi2;
        aeScale_part2_11[15] = Fa2;
        aeScale_part2_11[16] = Sol2;
        aeScale_part2_11[17] = La2;
        aeScale_part2_11[18] = SiB2;
        aeScale_part2_11[19] = Do3;
        aeScale_part2_11[20] = Re3;
        aeScale_part2_11[21] = Mi3;
        Scale_part2_11 = new Scale(aeScale_part2_11, "Scale_part2_11");

        // Definition des armures
        aeScale_part2_11_arm[0] = SiB;
        // This flat comes from the middle row, SiB, while the sharp signatures above draw their
        // notes from the row with suffix 2.
        Scale_part2_11_arm = new Scale(aeScale_part2_11_arm, "aeScale_part2_11 Armure");

        ///////////////////////////Gammme Si b Mineir harmonique//////////////////////////
        aeScale_part2_12[0] = Mi1;
        aeScale_part2_12[1] = Fa1;
        aeScale_part2_12[2] = Sol1;
        aeScale_part2_12[3] = La1;
        aeScale_part2_12[4] = SiB1;
        // Same as part2_11 except that the Do slots 5, 12 and 19 hold DoD, DoD2 and DoD3.
        aeScale_part2_12[5] = DoD;
        aeScale_part2_12[6] = Re;
        aeScale_part2_12[7] = Mi;
        aeScale_part2_12[8] = Fa;
        aeScale_part2_12[9] = Sol;
        aeScale_part2_12[10] = La;
        aeScale_part2_12[11] = SiB;
        aeScale_part2_12[12] = DoD2;
        aeScale_part2_12[13] = Re2;
        aeScale_part2_12[14] = Mi2;
        aeScale_part2_12[15] = Fa2;
        aeScale_part2_12[16] = Sol2;
        aeScale_part2_12[17] = La2;
        aeScale_part2_12[18] = SiB2;
        aeScale_part2_12[19] = DoD3;
        aeScale_part2_12[20] = Re3;
        aeScale_part2_12[21] = Mi3;
        Scale_part2_12 = new Scale(aeScale_part2_12, "Scale_part2_12");

        // Definition des armures
        aeScale_part2_12_arm[0] = SiB;
        Scale_part2_12_arm = new Scale(aeScale_part2_12_arm, "aeScale_part2_12 Armure");

        ///////////////////////////Gammme Mi b Mineir//////////////////////////
        aeScale_part2_13[0] = MiB1;
        // Same as part2_11 except that the four Mi slots 0, 7, 14 and 21 hold MiB1, MiB, MiB2 and
        // MiB3, since Mi is both the lowest and the highest letter in the range.
        aeScale_part2_13[1] = Fa1;
        aeScale_part2_13[2] = Sol1;
        aeScale_part2_13[3] = La1;
        aeScale_part2_13[4] = SiB1;
        aeScale_part2_13[5] = Do;
        aeScale_part2_13[6] = Re;
        aeScale_part2_13[7] = MiB;
        aeScale_part2_13[8] = Fa;
        aeScale_part2_13[9] = Sol;
        aeScale_part2_13[10] = La;
        aeScale_part2_13[11] = SiB;
        aeScale_part2_13[12] = Do2;
        aeScale_part2_13[13] = Re2;
        aeScale_part2_13[14] = MiB2;
        aeScale_part2_13[15] = Fa2;
        aeScale_part2_13[16] = Sol2;
        aeScale_part2_13[17] = La2;
        aeScale_part2_13[18] = SiB2;
        aeScale_part2_13[19] = Do3;
        aeScale_part2_13[20] = Re3;
        aeScale_part2_13[21] = MiB3;
        Scale_part2_13 = new Scale(aeScale_part2_13, "Scale_part2_13");

        // Definition des armures
        aeScale_part2_13_arm[0] = SiB;
        // MiB2 follows SiB. Flat signatures also grow by appending, and they mix rows: the middle
        // row for Si and La, row 2 for Mi and Re.
        aeScale_part2_13_arm[1] = MiB2;
        Scale_part2_13_arm = new Scale(aeScale_part2_13_arm, "aeScale_part2_13 Armure");

        ///////////////////////////Gammme Mi b Mineir harmonique//////////////////////////
        aeScale_part2_14[0] = MiB1;
        // Same as part2_13 except that the Fa slots 1, 8 and 15 hold FaD1, FaD and FaD2.
        aeScale_part2_14[1] = FaD1;
        aeScale_part2_14[2] = Sol1;
        aeScale_part2_14[3] = La1;
        aeScale_part2_14[4] = SiB1;
        aeScale_part2_14[5] = Do;
        aeScale_part2_14[6] = Re;
        aeScale_part2_14[7] = MiB;
        aeScale_part2_14[8] = FaD;
        aeScale_part2_14[9] = Sol;
        aeScale_part2_14[10] = La;
        aeScale_part2_14[11] = SiB;
        aeScale_part2_14[12] = Do2;
        aeScale_part2_14[13] = Re2;
        aeScale_part2_14[14] = MiB2;
        aeScale_part2_14[15] = FaD2;
        aeScale_part2_14[16] = Sol2;
        aeScale_part2_14[17] = La2;
        aeScale_part2_14[18] = SiB2;
        aeScale_part2_14[19] = Do3;
        aeScale_part2_14[20] = Re3;
        aeScale_part2_14[21] = MiB3;
        Scale_part2_14 = new Scale(aeScale_part2_14, "Scale_part2_14");

        // Definition des armures
        aeScale_part2_14_arm[0] = SiB;
        aeScale_part2_14_arm[1] = MiB2;
        Scale_part2_14_arm = new Scale(aeScale_part2_14_arm, "aeScale_part2_14 Armure");

        ///////////////////////////Gammme Mi b Dorien//////////////////////////
        aeScale_part2_15[0] = MiB1;
        aeScale_part2_15[1] = Fa1;
        aeScale_part2_15[2] = Sol1;
        // Same as part2_13 except that the La slots 3, 10 and 17 hold LaB1, LaB and LaB2.
        aeScale_part2_15[3] = LaB1;
        aeScale_part2_15[4] = SiB1;
        aeScale_part2_15[5] = Do;
        aeScale_part2_15[6] = Re;
        aeScale_part2_15[7] = MiB;
        aeScale_part2_15[8] = Fa;
        aeScale_part2_15[9] = Sol;
        aeScale_part2_15[10] = LaB;
        aeScale_part2_15[11] = SiB;
        aeScale_part2_15[12] = Do2;
        aeScale_part2_15[13] = Re2;
        aeScale_part2_15[14] = MiB2;
        aeScale_part2_15[15] = Fa2;
        aeScale_part2_15[16] = Sol2;
        aeScale_part2_15[17] = LaB2;
        aeScale_part2_15[18] = SiB2;
        aeScale_part2_15[19] = Do3;
        aeScale_part2_15[20] = Re3;
        aeScale_part2_15[21] = MiB3;
        Scale_part2_15 = new Scale(aeScale_part2_15, "Scale_part2_15");

        // Definition des armures
        aeScale_part2_15_arm[0] = SiB;
        aeScale_part2_15_arm[1] = MiB2;
        // Third flat appended: LaB from the middle row.
        aeScale_part2_15_arm[2] = LaB;
        Scale_part2_15_arm = new Scale(aeScale_part2_15_arm, "aeScale_part2_15 Armure");

        ///////////////////////////Gammme Mi b Phrygien//////////////////////////
        aeScale_part2_16[0] = MiB1;
        aeScale_part2_16[1] = Fa1;
        aeScale_part2_16[2] = Sol1;
        aeScale_part2_16[3] = LaB1;
        // Same as part2_15 except that the Si slots 4, 11 and 18 hold the naturals Si1, Si and
        // Si2.
        aeScale_part2_16[4] = Si1;
        aeScale_part2_16[5] = Do;
        aeScale_part2_16[6] = Re;
        aeScale_part2_16[7] = MiB;
        aeScale_part2_16[8] = Fa;
        aeScale_part2_16[9] = Sol;
        aeScale_part2_16[10] = LaB;
        aeScale_part2_16[11] = Si;
        aeScale_part2_16[12] = Do2;
        aeScale_part2_16[13] = Re2;
        aeScale_part2_16[14] = MiB2;
        aeScale_part2_16[15] = Fa2;
        aeScale_part2_16[16] = Sol2;
        aeScale_part2_16[17] = LaB2;
        aeScale_part2_16[18] = Si2;
        aeScale_part2_16[19] = Do3;
        aeScale_part2_16[20] = Re3;
        aeScale_part2_16[21] = MiB3;
        Scale_part2_16 = new Scale(aeScale_part2_16, "Scale_part2_16");

        // Definition des armures
        aeScale_part2_16_arm[0] = SiB;
        aeScale_part2_16_arm[1] = MiB2;
        aeScale_part2_16_arm[2] = LaB;
        Scale_part2_16_arm = new Scale(aeScale_part2_16_arm, "aeScale_part2_16 Armure");

        ///////////////////////////Gammme Mi b Lydien//////////////////////////
        aeScale_part2_17[0] = MiB1;
        aeScale_part2_17[1] = Fa1;
        aeScale_part2_17[2] = Sol1;
        aeScale_part2_17[3] = LaB1;
        aeScale_part2_17[4] = SiB1;
        aeScale_part2_17[5] = Do;
        // Same as part2_15 except that the Re slots 6, 13 and 20 hold ReB, ReB2 and ReB3.
        aeScale_part2_17[6] = ReB;
        aeScale_part2_17[7] = MiB;
        aeScale_part2_17[8] = Fa;
        aeScale_part2_17[9] = Sol;
        aeScale_part2_17[10] = LaB;
        aeScale_part2_17[11] = SiB;
        aeScale_part2_17[12] = Do2;
        aeScale_part2_17[13] = ReB2;
        aeScale_part2_17[14] = MiB2;
        aeScale_part2_17[15] = Fa2;
        aeScale_part2_17[16] = Sol2;
        aeScale_part2_17[17] = LaB2;
        aeScale_part2_17[18] = SiB2;
        aeScale_part2_17[19] = Do3;
        aeScale_part2_17[20] = ReB3;
        aeScale_part2_17[21] = MiB3;
        Scale_part2_17 = new Scale(aeScale_part2_17, "Scale_part2_17");

        // Definition des armures
        aeScale_part2_17_arm[0] = SiB;
        aeScale_part2_17_arm[1] = MiB2;
        aeScale_part2_17_arm[2] = LaB;
        // Fourth flat appended: ReB2 from row 2.
        aeScale_part2_17_arm[3] = ReB2;
        Scale_part2_17_arm = new Scale(aeScale_part2_17_arm, "aeScale_part2_17 Armure");

        ///////////////////////////Gammme Mi b Mixolydien//////////////////////////
        aeScale_part2_18[0] = Mi1;
        aeScale_part2_18[1] = Fa1;
        aeScale_part2_18[2] = Sol1;
        aeScale_part2_18[3] = LaB1;
        aeScale_part2_18[4] = SiB1;
        aeScale_part2_18[5] = Do;
        // Same as part2_17 except that the Mi slots 0, 7, 14 and 21 hold the naturals Mi1, Mi, Mi2
        // and Mi3.
        aeScale_part2_18[6] = ReB;
        aeScale_part2_18[7] = Mi;
        aeScale_part2_18[8] = Fa;
        aeScale_part2_18[9] = Sol;
        aeScale_part2_18[10] = LaB;
        aeScale_part2_18[11] = SiB;
        aeScale_part2_18[12] = Do2;
        aeScale_part2_18[13] = ReB2;
        aeScale_part2_18[14] = Mi2;
        aeScale_part2_18[15] = Fa2;
        aeScale_part2_18[16] = Sol2;
        aeScale_part2_18[17] = LaB2;
        aeScale_part2_18[18] = SiB2;
        aeScale_part2_18[19] = Do3;
        aeScale_part2_18[20] = ReB3;
        aeScale_part2_18[21] = Mi3;
        Scale_part2_18 = new Scale(aeScale_part2_18, "Scale_part2_18");

        // Definition des armures
        aeScale_part2_18_arm[0] = SiB;
        // The same four flats, in the same order, as part2_17_arm.
        aeScale_part2_18_arm[1] = MiB2;
        aeScale_part2_18_arm[2] = LaB;
        aeScale_part2_18_arm[3] = ReB2;
        Scale_part2_18_arm = new Scale(aeScale_part2_18_arm, "aeScale_part2_18 Armure");

        ///////////////////////////Gammme single note///////////////////////////////
        aeScale_single_note[0] = Sol;
        // Its only note is the same Sol object that Cle refers to.
        Scale_single_note = new Scale(aeScale_single_note, "Scale single note");

    }

    /**
     * Turns a note's score position into a screen y coordinate. Each unit of position moves the
     * result by half of SCREEN_PORTEE_Y_INTERLIGNE, and position 0 lands exactly on
     * SCREEN_PORTEE_Y_START. With a positive spacing, positive positions give smaller y, which is
     * higher on an Android screen. The method reads only the two geometry fields and the note, and
     * a null note throws NullPointerException.
     */
    public float getScreenPosition(Note pNote){
        float y;
        // Worked example: with START 400 and INTERLIGNE 20, a score position of 4 gives 400 + 10 *
        // -1 * 4 = 360, and a position of -2 gives 400 + 10 * -1 * -2 = 420. The -1.0f factor is
        // what makes higher positions produce smaller y values.
        y=SCREEN_PORTEE_Y_START+(SCREEN_PORTEE_Y_INTERLIGNE/2.0f)*-1.0f*pNote.getScorePosition();
        return y;
    }
}
