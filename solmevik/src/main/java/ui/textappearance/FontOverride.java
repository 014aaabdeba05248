/*
 * Global mutable flag making TextAppearance.isFontAvailable return true; off by default.
 */
package ui.textappearance;

@Deprecated
public class FontOverride {
    public static boolean bypassFontRestriction = false;

    public static boolean isBypassFontRestriction() {
        return bypassFontRestriction;
    }
}
