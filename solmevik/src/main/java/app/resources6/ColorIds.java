/*
 * Holds a flat table of named integer values for colour entries, one public static int field each,
 * with no behaviour. Fields are declared in name order, compared by character code, and their
 * values rise in that same order. Nothing here reads or writes them; callers use them by name.
 */
package app.resources6;

/**
 * Declared final with a private constructor, so the class can be neither subclassed nor
 * instantiated and serves only as a namespace for its static fields.
 */
public final class ColorIds {
    /**
     * The fields are not final, so they are not compile-time constants: the compiler does not
     * inline them, they cannot be case labels in a switch, and a reassignment anywhere is seen by
     * every later read.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099655;
    public static int abc_background_cache_hint_selector_material_light = 2131099656;
    public static int abc_btn_colored_borderless_text_material = 2131099657;
    public static int abc_btn_colored_text_material = 2131099658;
    public static int abc_color_highlight_material = 2131099659;
    /**
     * Values are not contiguous: abc_color_highlight_material is 2131099659 and this next field is
     * 2131099662, so no value can be found by adding a fixed step to its neighbour.
     */
    public static int abc_hint_foreground_material_dark = 2131099662;
    public static int abc_hint_foreground_material_light = 2131099663;
    /**
     * Each _dark field is followed by its _light partner, whose value is exactly one higher, e.g.
     * abc_primary_text_disable_only_material_dark 2131099664 and _light 2131099665; this holds for
     * every dark/light pair in the class.
     */
    public static int abc_primary_text_disable_only_material_dark = 2131099664;
    public static int abc_primary_text_disable_only_material_light = 2131099665;
    public static int abc_primary_text_material_dark = 2131099666;
    public static int abc_primary_text_material_light = 2131099667;
    public static int abc_search_url_text = 2131099668;
    public static int abc_search_url_text_normal = 2131099669;
    public static int abc_search_url_text_pressed = 2131099670;
    public static int abc_search_url_text_selected = 2131099671;
    public static int abc_secondary_text_material_dark = 2131099672;
    public static int abc_secondary_text_material_light = 2131099673;
    public static int abc_tint_btn_checkable = 2131099674;
    public static int abc_tint_default = 2131099675;
    public static int abc_tint_edittext = 2131099676;
    public static int abc_tint_seek_thumb = 2131099677;
    public static int abc_tint_spinner = 2131099678;
    public static int abc_tint_switch_track = 2131099679;
    public static int accent_material_dark = 2131099680;
    public static int accent_material_light = 2131099681;
    public static int background_floating_material_dark = 2131099684;
    public static int background_floating_material_light = 2131099685;
    public static int background_material_dark = 2131099686;
    public static int background_material_light = 2131099687;
    public static int bright_foreground_disabled_material_dark = 2131099689;
    public static int bright_foreground_disabled_material_light = 2131099690;
    public static int bright_foreground_inverse_material_dark = 2131099691;
    public static int bright_foreground_inverse_material_light = 2131099692;
    public static int bright_foreground_material_dark = 2131099693;
    public static int bright_foreground_material_light = 2131099694;
    public static int button_material_dark = 2131099704;
    public static int button_material_light = 2131099705;
    /**
     * The default_ names break the dark/light pattern: three single fields with consecutive values
     * 2131099948 to 2131099950.
     */
    public static int default_shadow_color = 2131099948;
    public static int default_shadowback_color = 2131099949;
    public static int default_textColor = 2131099950;
    public static int dim_foreground_disabled_material_dark = 2131099989;
    public static int dim_foreground_disabled_material_light = 2131099990;
    public static int dim_foreground_material_dark = 2131099991;
    public static int dim_foreground_material_light = 2131099992;
    public static int error_color_material_dark = 2131099993;
    public static int error_color_material_light = 2131099994;
    public static int foreground_material_dark = 2131099998;
    public static int foreground_material_light = 2131099999;
    public static int highlighted_text_material_dark = 2131100000;
    public static int highlighted_text_material_light = 2131100001;
    public static int material_blue_grey_800 = 2131100346;
    public static int material_blue_grey_900 = 2131100347;
    public static int material_blue_grey_950 = 2131100348;
    public static int material_deep_teal_200 = 2131100350;
    public static int material_deep_teal_500 = 2131100351;
    /**
     * Because order follows the name string, material_grey_50 (2131100420) sits between
     * material_grey_300 (2131100419) and material_grey_600 (2131100421), not before
     * material_grey_100.
     */
    public static int material_grey_100 = 2131100418;
    public static int material_grey_300 = 2131100419;
    public static int material_grey_50 = 2131100420;
    public static int material_grey_600 = 2131100421;
    public static int material_grey_800 = 2131100422;
    public static int material_grey_850 = 2131100423;
    public static int material_grey_900 = 2131100424;
    public static int notification_action_color_filter = 2131100497;
    public static int notification_icon_bg_color = 2131100498;
    public static int primary_dark_material_dark = 2131100510;
    public static int primary_dark_material_light = 2131100511;
    public static int primary_material_dark = 2131100512;
    public static int primary_material_light = 2131100513;
    public static int primary_text_default_material_dark = 2131100514;
    public static int primary_text_default_material_light = 2131100515;
    public static int primary_text_disabled_material_dark = 2131100516;
    public static int primary_text_disabled_material_light = 2131100517;
    public static int ripple_material_dark = 2131100565;
    public static int ripple_material_light = 2131100566;
    public static int secondary_text_default_material_dark = 2131100574;
    public static int secondary_text_default_material_light = 2131100575;
    public static int secondary_text_disabled_material_dark = 2131100576;
    public static int secondary_text_disabled_material_light = 2131100577;
    public static int switch_thumb_disabled_material_dark = 2131100583;
    public static int switch_thumb_disabled_material_light = 2131100584;
    public static int switch_thumb_material_dark = 2131100585;
    public static int switch_thumb_material_light = 2131100586;
    public static int switch_thumb_normal_material_dark = 2131100587;
    public static int switch_thumb_normal_material_light = 2131100588;
    /**
     * Values keep increasing to the end: tooltip_background_dark and _light, the last pair, hold
     * 2131100598 and 2131100599, the largest values in the class.
     */
    public static int tooltip_background_dark = 2131100598;
    public static int tooltip_background_light = 2131100599;

    private ColorIds() {
    }
}
