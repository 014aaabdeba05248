/*
 * Holds four mutable int ids, 0x7f090000 through 0x7f090003, each one above the field before.
 */
package app.resources;

public final class FontIds {
    private FontIds() {
    }

    public static int siyuanheiti = 0x7f090000;

    public static int siyuansongti = 0x7f090001;

    public static int siyuansongti_bold = 0x7f090002;

    public static int source_han_sans_cn_bold = 0x7f090003;

}
