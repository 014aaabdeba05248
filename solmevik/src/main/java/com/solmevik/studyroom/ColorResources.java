/*
 * Holds the study room's colour resource ids as static ints for code to read. Instances are never
 * made.
 */
package com.solmevik.studyroom;

/**
 * The study room's colour ids (slices of the app's R.color, numbers pinned in public_studyroom.xml).
 */
public final class ColorResources {

    private ColorResources() {
    }

    /**
     * These fields are not final, so Java does not inline them into callers; callers read the
     * current value at run time, and the fields cannot be used as switch labels.
     */
    public static int black = 2131099688;
    public static int colorPrimary = 2131099714;
    public static int color_0A0 = 2131099727;
    public static int color_0F8066 = 2131099730;
    public static int color_10955B = 2131099731;
    public static int color_1982FF = 2131099734;
    public static int color_2 = 2131099737;
    public static int color_3 = 2131099745;
    public static int color_4A90E2 = 2131099755;
    public static int color_6 = 2131099764;
    public static int color_616161 = 2131099766;
    public static int color_6F6F6F = 2131099778;
    public static int color_9 = 2131099801;
    public static int color_B2F = 2131099824;
    public static int color_D37C00 = 2131099844;
    public static int color_E0E0E0 = 2131099857;
    public static int color_F1F1F1 = 2131099882;
    public static int color_F4ABA6 = 2131099888;
    public static int color_white = 2131099930;
    public static int white = 2131100608;
}
