package com.valderia.floatwindow.permission.rom;

import android.os.Build;

/**
 * Which maker's system the device runs, for the screens that work around one.
 */
public class RomUtils {

    public static boolean checkIsMeizuRom() {
        return is("meizu");
    }

    public static boolean checkIsVivoRom() {
        return is("vivo");
    }

    private static boolean is(String maker) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(maker)
                || Build.BRAND != null && Build.BRAND.toLowerCase().contains(maker);
    }
}
