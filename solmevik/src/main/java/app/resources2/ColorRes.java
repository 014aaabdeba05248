/*
 * Holds a flat table of 956 named int values, one public static field per name, all filled in by
 * the single static initializer at the bottom of the class. Other code reads a field, such as
 * ColorRes.colorPrimary, to get the number tied to that name; nothing in this class reads the
 * fields back or computes with them. Every value lies between 0x7f060000 and 0x7f0603c6 and rises
 * from one assignment to the next, following the field names sorted by character code. Because the
 * fields are static but not final, the first read of any of them starts class initialization,
 * which runs the whole initializer before that read returns.
 */
package app.resources2;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated from
 * outside, so it acts only as a namespace for the static fields below.
 */
public final class ColorRes {
    /**
     * Private and empty: no instance is ever needed, because all state is static and there is
     * exactly one copy of each field for the whole program.
     */
    private ColorRes() {}

    /**
     * The seven _xpopup fields come first because the underscore (code 95) sorts ahead of every
     * lowercase letter (97 and up). Like every field here, this one is not final. Callers
     * therefore cannot use it as a switch case label, the compiler cannot inline it, and any code
     * may overwrite it, which changes the value every later reader sees. Before the static block
     * runs the field holds Java's default of 0, but no outside read can observe that, because
     * class initialization finishes before the first outside access returns.
     */
    public static int _xpopup_content_color;

    public static int _xpopup_dark_color;

    public static int _xpopup_light_color;

    public static int _xpopup_list_dark_divider;

    public static int _xpopup_list_divider;

    public static int _xpopup_title_color;

    public static int _xpopup_white_color;

    /**
     * The 25 abc_ fields are declared in a row, and the initializer gives them consecutive values.
     * Within each pair the _dark name precedes the _light name because 'd' sorts before 'l'.
     */
    public static int abc_background_cache_hint_selector_material_dark;

    public static int abc_background_cache_hint_selector_material_light;

    public static int abc_btn_colored_borderless_text_material;

    public static int abc_btn_colored_text_material;

    public static int abc_color_highlight_material;

    public static int abc_decor_view_status_guard;

    public static int abc_decor_view_status_guard_light;

    public static int abc_hint_foreground_material_dark;

    public static int abc_hint_foreground_material_light;

    public static int abc_primary_text_disable_only_material_dark;

    public static int abc_primary_text_disable_only_material_light;

    public static int abc_primary_text_material_dark;

    public static int abc_primary_text_material_light;

    public static int abc_search_url_text;

    public static int abc_search_url_text_normal;

    public static int abc_search_url_text_pressed;

    public static int abc_search_url_text_selected;

    public static int abc_secondary_text_material_dark;

    public static int abc_secondary_text_material_light;

    public static int abc_tint_btn_checkable;

    public static int abc_tint_default;

    public static int abc_tint_edittext;

    public static int abc_tint_seek_thumb;

    public static int abc_tint_spinner;

    public static int abc_tint_switch_track;

    /**
     * The fields from accent_material_dark through button_material_light follow plain alphabetical
     * order with no breaks, taking one value each in the same sequence.
     */
    public static int accent_material_dark;

    public static int accent_material_light;

    public static int androidx_core_ripple_material_light;

    public static int androidx_core_secondary_text_default_material_light;

    public static int background_floating_material_dark;

    public static int background_floating_material_light;

    public static int background_material_dark;

    public static int background_material_light;

    public static int black;

    public static int bright_foreground_disabled_material_dark;

    public static int bright_foreground_disabled_material_light;

    public static int bright_foreground_inverse_material_dark;

    public static int bright_foreground_inverse_material_light;

    public static int bright_foreground_material_dark;

    public static int bright_foreground_material_light;

    /**
     * The nine btn_ fields form three sets of disabled, normal and pressed. Character order puts
     * disabled before normal before pressed, so each set's three values rise in that order.
     */
    public static int btn_filled_blue_bg_disabled;

    public static int btn_filled_blue_bg_normal;

    public static int btn_filled_blue_bg_pressed;

    public static int btn_ghost_blue_border_disabled;

    public static int btn_ghost_blue_border_normal;

    public static int btn_ghost_blue_border_pressed;

    public static int btn_ghost_blue_text_disabled;

    public static int btn_ghost_blue_text_normal;

    public static int btn_ghost_blue_text_pressed;

    public static int button_material_dark;

    public static int button_material_light;

    /**
     * The four cardview_ fields take four consecutive values. The value just before them is not
     * used by any field; the initializer shows the number.
     */
    public static int cardview_dark_background;

    public static int cardview_light_background;

    public static int cardview_shadow_end_color;

    public static int cardview_shadow_start_color;

    /**
     * The checkbox_ pair is followed directly by colorAccent, with no other name sorting between
     * them.
     */
    public static int checkbox_themeable_attribute_color;

    public static int checkbox_tint_catalog;

    /**
     * The six fields colorAccent through colorWhite sort before color_0 because every uppercase
     * letter (65 to 90) has a lower code than the underscore (95), so colorWhite's 'W' (87)
     * precedes color_'s '_'.
     */
    public static int colorAccent;

    public static int colorPrimary;

    public static int colorPrimaryDark;

    public static int colorPrimary_festival;

    public static int colorPrimary_pag;

    public static int colorWhite;

    /**
     * This is the start of the color_ family, 207 fields that run to color_white. Their suffixes
     * are ordered as text, not as numbers: color_2 comes right after color_1D2129, and color_51
     * right after color_5. Position in this list therefore says nothing about the size of the
     * number in a name.
     */
    public static int color_0;

    public static int color_007E47;

    public static int color_0085D0;

    public static int color_009955;

    public static int color_00BFF6;

    public static int color_00CF5A;

    public static int color_02D97B;

    public static int color_0795DF;

    public static int color_0A0;

    public static int color_0A0A0A;

    public static int color_0BDCA1;

    public static int color_0F8066;

    public static int color_10955B;

    public static int color_11965d;

    public static int color_1296DB;

    public static int color_1982FF;

    public static int color_1A0;

    public static int color_1D2129;

    /**
     * Sits between color_1D2129 and color_242232 because the single character '2' sorts after the
     * prefix '1' and before the longer '24'.
     */
    public static int color_2;

    public static int color_242232;

    public static int color_24c592;

    public static int color_25C794;

    public static int color_262435;

    public static int color_262626;

    public static int color_28A_FFF;

    public static int color_2A283B;

    public static int color_3;

    public static int color_3A3F49;

    public static int color_3CB034;

    public static int color_3EA_EEF;

    public static int color_4;

    /**
     * The next field's value is two higher than this one's, not one; no field in the class takes
     * the number between them.
     */
    public static int color_40DCEFE6;

    public static int color_474747;

    public static int color_48BC89;

    public static int color_4A4A4A;

    public static int color_4A90E2;

    public static int color_4C4C4C;

    /**
     * color_4D and color_4D0 are distinct names with adjacent values, the shorter sorting first
     * because it is a prefix of the longer.
     */
    public static int color_4D;

    public static int color_4D0;

    public static int color_4E5969;

    public static int color_4EB394;

    public static int color_5;

    public static int color_51;

    public static int color_5D5D5D;

    public static int color_6;

    public static int color_607EA2;

    public static int color_616161;

    public static int color_636262;

    public static int color_636363;

    public static int color_640;

    public static int color_64F;

    public static int color_64e0;

    public static int color_64e1;

    public static int color_6600;

    public static int color_666666;

    public static int color_66C99E;

    public static int color_6B;

    public static int color_6C88BE;

    public static int color_6F6F6F;

    public static int color_6F86A2;

    public static int color_70;

    public static int color_76625A;

    public static int color_767676;

    public static int color_78;

    public static int color_787878;

    public static int color_797979;

    public static int color_7F;

    public static int color_7F0;

    public static int color_8;

    public static int color_80F;

    public static int color_818181;

    public static int color_818282;

    public static int color_81CCAD;

    public static int color_82;

    public static int color_82A2C7;

    public static int color_858C96;

    public static int color_86909C;

    public static int color_8BB0A0;

    public static int color_8D8E90;

    public static int color_8E;

    /**
     * Its assigned value is two above that of color_8E, the field declared just before it.
     */
    public static int color_9;

    public static int color_93;

    public static int color_94BFAC;

    public static int color_96F;

    public static int color_979797;

    public static int color_98;

    public static int color_989898;

    public static int color_99363F51;

    public static int color_9AC3B1;

    public static int color_9B9B9B;

    public static int color_9E;

    public static int color_9E0;

    /**
     * color_A sorts after every color_9… name because 'A' (65) is above '9' (57), and before
     * color_A0 because a prefix sorts ahead of any longer name that extends it.
     */
    public static int color_A;

    public static int color_A0;

    public static int color_A310955B;

    public static int color_A3A3A3;

    public static int color_A5A5A5;

    public static int color_A9A3AB;

    public static int color_A9EACE;

    public static int color_AC;

    public static int color_ADADAD;

    public static int color_AE;

    public static int color_B12032;

    public static int color_B2F;

    public static int color_B6;

    public static int color_B63131;

    public static int color_B6EBD4;

    public static int color_B78936;

    public static int color_BB;

    public static int color_BC;

    /**
     * color_C2C5CA follows color_BC, but the initializer leaves one number unused between their
     * values.
     */
    public static int color_C2C5CA;

    public static int color_CB;

    public static int color_CC0;

    public static int color_CCF;

    public static int color_CD;

    public static int color_D0021B;

    public static int color_D03030;

    public static int color_D0D0D0;

    public static int color_D13B3B;

    public static int color_D1D1D1;

    public static int color_D2F0E3;

    public static int color_D33F3F;

    public static int color_D37C00;

    public static int color_D3D3D3;

    public static int color_D4D4D4;

    public static int color_D4D9DC;

    public static int color_D6D6D6;

    public static int color_D7;

    public static int color_D77762;

    public static int color_D7E9F7;

    public static int color_D7F7E6;

    public static int color_D8D8D8;

    public static int color_DCE1E9;

    public static int color_DCEFE6;

    public static int color_E;

    public static int color_E0E0E0;

    public static int color_E2;

    public static int color_E3E3E3;

    public static int color_E3F0EA;

    public static int color_E3F0FF;

    public static int color_E4;

    public static int color_E43C31;

    public static int color_E5472D;

    public static int color_E5E5E5;

    public static int color_E65656;

    public static int color_E6E6EA;

    public static int color_E9EEF5;

    public static int color_EA574E;

    public static int color_EAEBEE;

    public static int color_EAF7E8;

    public static int color_EBEBEB;

    public static int color_EC;

    public static int color_ED2C51;

    public static int color_EDE8BF;

    public static int color_EDEDED;

    public static int color_EEEEEE;

    public static int color_EFE7DA;

    public static int color_EFEFF4;

    /**
     * color_F precedes color_F14A41 and the other color_F… names because a prefix sorts first.
     */
    public static int color_F;

    public static int color_F14A41;

    public static int color_F1F1F1;

    public static int color_F2F2F2;

    public static int color_F35600;

    public static int color_F3573E;

    public static int color_F3F3F3;

    public static int color_F3FDF7;

    public static int color_F4ABA6;

    public static int color_F4AFAA;

    public static int color_F4F5F7;

    public static int color_F4F7F9;

    public static int color_F5;

    public static int color_F57123;

    public static int color_F59B23;

    public static int color_F5A623;

    public static int color_F7;

    public static int color_F7F7F9;

    public static int color_F7F8FA;

    public static int color_F8935D;

    public static int color_F8E71C;

    public static int color_F8E8CD;

    public static int color_F8F9F9;

    public static int color_F9F9F9;

    public static int color_FABDCC8;

    public static int color_FAEFDD;

    public static int color_FAFBFB;

    public static int color_FE1F2EB;

    public static int color_FF532E;

    public static int color_FFCD74;

    public static int color_FFF6E7;

    /**
     * color_F_80 sorts after color_FFF6E7 because, at the second suffix character, '_' (95) is
     * above 'F' (70).
     */
    public static int color_F_80;

    /**
     * The lowercase suffixes start here. They come after every uppercase and digit suffix because
     * lowercase letters have the highest codes of the three.
     */
    public static int color_black;

    public static int color_c;

    public static int color_c0;

    public static int color_c4;

    public static int color_ca;

    public static int color_df;

    public static int color_e2;

    public static int color_e7;

    public static int color_e9;

    public static int color_f0;

    /**
     * color_fefefe's value is two above color_f0's; the number between them belongs to no field.
     */
    public static int color_fefefe;

    public static int color_ff10955b;

    public static int color_ff6f86a2;

    /**
     * color_ffd1 likewise sits two values above color_ff6f86a2, not one.
     */
    public static int color_ffd1;

    public static int color_green_msg_tip;

    public static int color_transparent;

    public static int color_white;

    /**
     * The 16 czxing_ fields take consecutive values. czxing_color_primaryDark follows
     * czxing_color_primary because a prefix sorts first.
     */
    public static int czxing_background_touch_normal;

    public static int czxing_background_touch_press;

    public static int czxing_black;

    public static int czxing_button_normal;

    public static int czxing_button_press;

    public static int czxing_color_accent;

    public static int czxing_color_primary;

    public static int czxing_color_primaryDark;

    public static int czxing_line_border;

    public static int czxing_line_corner;

    public static int czxing_line_mask;

    public static int czxing_scan_1;

    public static int czxing_scan_2;

    public static int czxing_scan_3;

    public static int czxing_text_big;

    public static int czxing_text_normal;

    /**
     * dark_transparent and the three default_ fields continue the sequence straight after
     * czxing_text_normal.
     */
    public static int dark_transparent;

    public static int default_shadow_color;

    public static int default_shadowback_color;

    public static int default_textColor;

    /**
     * The design_ names span 38 consecutive values, from design_bottom_navigation_shadow_color to
     * design_snackbar_background_color.
     */
    public static int design_bottom_navigation_shadow_color;

    public static int design_box_stroke_color;

    /**
     * The 13 design_dark_default_ fields have the same suffixes, in the same order, as the 13
     * design_default_ fields below. The value for any suffix in the second set is therefore this
     * set's value plus 13, as traced at the initializer.
     */
    public static int design_dark_default_color_background;

    public static int design_dark_default_color_error;

    public static int design_dark_default_color_on_background;

    public static int design_dark_default_color_on_error;

    public static int design_dark_default_color_on_primary;

    public static int design_dark_default_color_on_secondary;

    public static int design_dark_default_color_on_surface;

    public static int design_dark_default_color_primary;

    public static int design_dark_default_color_primary_dark;

    public static int design_dark_default_color_primary_variant;

    public static int design_dark_default_color_secondary;

    public static int design_dark_default_color_secondary_variant;

    public static int design_dark_default_color_surface;

    /**
     * This set mirrors the design_dark_default_ set suffix for suffix and is placed after it
     * because "dark_" does not appear in these names and 'd' of "default" follows 'd' of "dark"
     * only at the third letter, where 'f' > 'r' is false; the order follows from "da" < "de".
     */
    public static int design_default_color_background;

    public static int design_default_color_error;

    public static int design_default_color_on_background;

    public static int design_default_color_on_error;

    public static int design_default_color_on_primary;

    public static int design_default_color_on_secondary;

    public static int design_default_color_on_surface;

    public static int design_default_color_primary;

    public static int design_default_color_primary_dark;

    public static int design_default_color_primary_variant;

    public static int design_default_color_secondary;

    public static int design_default_color_secondary_variant;

    public static int design_default_color_surface;

    public static int design_error;

    /**
     * The seven design_fab_ fields are all shadow or stroke names, and the initializer numbers
     * them consecutively.
     */
    public static int design_fab_shadow_end_color;

    public static int design_fab_shadow_mid_color;

    public static int design_fab_shadow_start_color;

    public static int design_fab_stroke_end_inner_color;

    public static int design_fab_stroke_end_outer_color;

    public static int design_fab_stroke_top_inner_color;

    public static int design_fab_stroke_top_outer_color;

    public static int design_icon_tint;

    public static int design_snackbar_background_color;

    public static int dim_foreground_disabled_material_dark;

    public static int dim_foreground_disabled_material_light;

    public static int dim_foreground_material_dark;

    public static int dim_foreground_material_light;

    public static int error_color_material_dark;

    public static int error_color_material_light;

    /**
     * The three exo_ fields take consecutive values between error_color_material_light and
     * foreground_material_dark.
     */
    public static int exo_edit_mode_background_color;

    public static int exo_error_message_background_color;

    public static int exo_player_background_color;

    public static int foreground_material_dark;

    public static int foreground_material_light;

    public static int highlighted_text_material_dark;

    public static int highlighted_text_material_light;

    /**
     * The home_ block starts two values above the preceding highlighted_text_material_light.
     * Within it, the plain name, the _festival form and the _pag form of one stem sit next to each
     * other in that order, because a prefix sorts first and 'f' sorts before 'p'.
     */
    public static int home_bottom_tab_text_color1_festival;

    public static int home_bottom_tab_text_color1_pag;

    public static int home_bottom_tab_text_color_festival;

    public static int home_bottom_tab_text_color_pag;

    public static int home_discover_boyi_text;

    public static int home_discover_boyi_text_festival;

    public static int home_discover_boyi_text_pag;

    public static int home_discover_ceping_text;

    public static int home_discover_ceping_text_festival;

    public static int home_discover_ceping_text_pag;

    public static int home_discover_column_text;

    public static int home_discover_column_text_festival;

    public static int home_discover_column_text_pag;

    public static int home_discover_detail_text;

    public static int home_discover_detail_text_festival;

    public static int home_discover_detail_text_pag;

    /**
     * Only _festival and _pag forms of this stem are declared, and the initializer leaves the
     * number just below this field's value unused.
     */
    public static int home_discover_paihang_text_festival;

    public static int home_discover_paihang_text_pag;

    public static int home_discover_tab_text;

    public static int home_discover_tab_text_festival;

    public static int home_discover_tab_text_pag;

    /**
     * The two home_todaystudy_ fields begin three values above home_discover_tab_text_pag, so two
     * numbers go unused between them.
     */
    public static int home_todaystudy_head_text_festival;

    public static int home_todaystudy_head_text_pag;

    public static int light_transparent;

    /**
     * The m3_ fields start here and run to m3_tonal_button_ripple_color_selector, 315 names with
     * consecutive values.
     */
    public static int m3_appbar_overlay_color;

    public static int m3_assist_chip_icon_tint_color;

    public static int m3_assist_chip_stroke_color;

    public static int m3_button_background_color_selector;

    public static int m3_button_foreground_color_selector;

    public static int m3_button_outline_color_selector;

    public static int m3_button_ripple_color;

    public static int m3_button_ripple_color_selector;

    public static int m3_calendar_item_disabled_text;

    public static int m3_calendar_item_stroke_color;

    public static int m3_card_foreground_color;

    public static int m3_card_ripple_color;

    public static int m3_card_stroke_color;

    public static int m3_chip_assist_text_color;

    public static int m3_chip_background_color;

    public static int m3_chip_ripple_color;

    public static int m3_chip_stroke_color;

    public static int m3_chip_text_color;

    public static int m3_dark_default_color_primary_text;

    public static int m3_dark_default_color_secondary_text;

    public static int m3_dark_highlighted_text;

    public static int m3_dark_hint_foreground;

    public static int m3_dark_primary_text_disable_only;

    public static int m3_default_color_primary_text;

    public static int m3_default_color_secondary_text;

    public static int m3_dynamic_dark_default_color_primary_text;

    public static int m3_dynamic_dark_default_color_secondary_text;

    public static int m3_dynamic_dark_highlighted_text;

    public static int m3_dynamic_dark_hint_foreground;

    public static int m3_dynamic_dark_primary_text_disable_only;

    public static int m3_dynamic_default_color_primary_text;

    public static int m3_dynamic_default_color_secondary_text;

    public static int m3_dynamic_highlighted_text;

    public static int m3_dynamic_hint_foreground;

    public static int m3_dynamic_primary_text_disable_only;

    public static int m3_elevated_chip_background_color;

    public static int m3_highlighted_text;

    public static int m3_hint_foreground;

    public static int m3_navigation_bar_item_with_indicator_icon_tint;

    public static int m3_navigation_bar_item_with_indicator_label_tint;

    public static int m3_navigation_bar_ripple_color_selector;

    public static int m3_navigation_item_background_color;

    public static int m3_navigation_item_icon_tint;

    public static int m3_navigation_item_text_color;

    public static int m3_popupmenu_overlay_color;

    public static int m3_primary_text_disable_only;

    public static int m3_radiobutton_ripple_tint;

    /**
     * The m3_ref_palette_dynamic_ fields come in five hues of 13 tones each, 65 fields in all.
     * Tones are ordered as text (0, 10, 100, 20, 30 … 95, 99), so neutral100 gets a smaller value
     * than neutral20.
     */
    public static int m3_ref_palette_dynamic_neutral0;

    public static int m3_ref_palette_dynamic_neutral10;

    public static int m3_ref_palette_dynamic_neutral100;

    public static int m3_ref_palette_dynamic_neutral20;

    public static int m3_ref_palette_dynamic_neutral30;

    public static int m3_ref_palette_dynamic_neutral40;

    public static int m3_ref_palette_dynamic_neutral50;

    public static int m3_ref_palette_dynamic_neutral60;

    public static int m3_ref_palette_dynamic_neutral70;

    public static int m3_ref_palette_dynamic_neutral80;

    public static int m3_ref_palette_dynamic_neutral90;

    public static int m3_ref_palette_dynamic_neutral95;

    public static int m3_ref_palette_dynamic_neutral99;

    public static int m3_ref_palette_dynamic_neutral_variant0;

    public static int m3_ref_palette_dynamic_neutral_variant10;

    public static int m3_ref_palette_dynamic_neutral_variant100;

    public static int m3_ref_palette_dynamic_neutral_variant20;

    public static int m3_ref_palette_dynamic_neutral_variant30;

    public static int m3_ref_palette_dynamic_neutral_variant40;

    public static int m3_ref_palette_dynamic_neutral_variant50;

    public static int m3_ref_palette_dynamic_neutral_variant60;

    public static int m3_ref_palette_dynamic_neutral_variant70;

    public static int m3_ref_palette_dynamic_neutral_variant80;

    public static int m3_ref_palette_dynamic_neutral_variant90;

    public static int m3_ref_palette_dynamic_neutral_variant95;

    public static int m3_ref_palette_dynamic_neutral_variant99;

    public static int m3_ref_palette_dynamic_primary0;

    public static int m3_ref_palette_dynamic_primary10;

    public static int m3_ref_palette_dynamic_primary100;

    public static int m3_ref_palette_dynamic_primary20;

    public static int m3_ref_palette_dynamic_primary30;

    public static int m3_ref_palette_dynamic_primary40;

    public static int m3_ref_palette_dynamic_primary50;

    public static int m3_ref_palette_dynamic_primary60;

    public static int m3_ref_palette_dynamic_primary70;

    public static int m3_ref_palette_dynamic_primary80;

    public static int m3_ref_palette_dynamic_primary90;

    public static int m3_ref_palette_dynamic_primary95;

    public static int m3_ref_palette_dynamic_primary99;

    public static int m3_ref_palette_dynamic_secondary0;

    public static int m3_ref_palette_dynamic_secondary10;

    public static int m3_ref_palette_dynamic_secondary100;

    public static int m3_ref_palette_dynamic_secondary20;

    public static int m3_ref_palette_dynamic_secondary30;

    public static int m3_ref_palette_dynamic_secondary40;

    public static int m3_ref_palette_dynamic_secondary50;

    public static int m3_ref_palette_dynamic_secondary60;

    public static int m3_ref_palette_dynamic_secondary70;

    public static int m3_ref_palette_dynamic_secondary80;

    public static int m3_ref_palette_dynamic_secondary90;

    public static int m3_ref_palette_dynamic_secondary95;

    public static int m3_ref_palette_dynamic_secondary99;

    public static int m3_ref_palette_dynamic_tertiary0;

    public static int m3_ref_palette_dynamic_tertiary10;

    public static int m3_ref_palette_dynamic_tertiary100;

    public static int m3_ref_palette_dynamic_tertiary20;

    public static int m3_ref_palette_dynamic_tertiary30;

    public static int m3_ref_palette_dynamic_tertiary40;

    public static int m3_ref_palette_dynamic_tertiary50;

    public static int m3_ref_palette_dynamic_tertiary60;

    public static int m3_ref_palette_dynamic_tertiary70;

    public static int m3_ref_palette_dynamic_tertiary80;

    public static int m3_ref_palette_dynamic_tertiary90;

    public static int m3_ref_palette_dynamic_tertiary95;

    public static int m3_ref_palette_dynamic_tertiary99;

    /**
     * The 13 error tones follow the dynamic hues because "error" sorts after "dynamic". The
     * non-dynamic neutral, neutral_variant, primary, secondary and tertiary hues then follow with
     * the same 13-tone order.
     */
    public static int m3_ref_palette_error0;

    public static int m3_ref_palette_error10;

    public static int m3_ref_palette_error100;

    public static int m3_ref_palette_error20;

    public static int m3_ref_palette_error30;

    public static int m3_ref_palette_error40;

    public static int m3_ref_palette_error50;

    public static int m3_ref_palette_error60;

    public static int m3_ref_palette_error70;

    public static int m3_ref_palette_error80;

    public static int m3_ref_palette_error90;

    public static int m3_ref_palette_error95;

    public static int m3_ref_palette_error99;

    public static int m3_ref_palette_neutral0;

    public static int m3_ref_palette_neutral10;

    public static int m3_ref_palette_neutral100;

    public static int m3_ref_palette_neutral20;

    public static int m3_ref_palette_neutral30;

    public static int m3_ref_palette_neutral40;

    public static int m3_ref_palette_neutral50;

    public static int m3_ref_palette_neutral60;

    public static int m3_ref_palette_neutral70;

    public static int m3_ref_palette_neutral80;

    public static int m3_ref_palette_neutral90;

    public static int m3_ref_palette_neutral95;

    public static int m3_ref_palette_neutral99;

    public static int m3_ref_palette_neutral_variant0;

    public static int m3_ref_palette_neutral_variant10;

    public static int m3_ref_palette_neutral_variant100;

    public static int m3_ref_palette_neutral_variant20;

    public static int m3_ref_palette_neutral_variant30;

    public static int m3_ref_palette_neutral_variant40;

    public static int m3_ref_palette_neutral_variant50;

    public static int m3_ref_palette_neutral_variant60;

    public static int m3_ref_palette_neutral_variant70;

    public static int m3_ref_palette_neutral_variant80;

    public static int m3_ref_palette_neutral_variant90;

    public static int m3_ref_palette_neutral_variant95;

    public static int m3_ref_palette_neutral_variant99;

    public static int m3_ref_palette_primary0;

    public static int m3_ref_palette_primary10;

    public static int m3_ref_palette_primary100;

    public static int m3_ref_palette_primary20;

    public static int m3_ref_palette_primary30;

    public static int m3_ref_palette_primary40;

    public static int m3_ref_palette_primary50;

    public static int m3_ref_palette_primary60;

    public static int m3_ref_palette_primary70;

    public static int m3_ref_palette_primary80;

    public static int m3_ref_palette_primary90;

    public static int m3_ref_palette_primary95;

    public static int m3_ref_palette_primary99;

    public static int m3_ref_palette_secondary0;

    public static int m3_ref_palette_secondary10;

    public static int m3_ref_palette_secondary100;

    public static int m3_ref_palette_secondary20;

    public static int m3_ref_palette_secondary30;

    public static int m3_ref_palette_secondary40;

    public static int m3_ref_palette_secondary50;

    public static int m3_ref_palette_secondary60;

    public static int m3_ref_palette_secondary70;

    public static int m3_ref_palette_secondary80;

    public static int m3_ref_palette_secondary90;

    public static int m3_ref_palette_secondary95;

    public static int m3_ref_palette_secondary99;

    public static int m3_ref_palette_tertiary0;

    public static int m3_ref_palette_tertiary10;

    public static int m3_ref_palette_tertiary100;

    public static int m3_ref_palette_tertiary20;

    public static int m3_ref_palette_tertiary30;

    public static int m3_ref_palette_tertiary40;

    public static int m3_ref_palette_tertiary50;

    public static int m3_ref_palette_tertiary60;

    public static int m3_ref_palette_tertiary70;

    public static int m3_ref_palette_tertiary80;

    public static int m3_ref_palette_tertiary90;

    public static int m3_ref_palette_tertiary95;

    public static int m3_ref_palette_tertiary99;

    public static int m3_selection_control_button_tint;

    public static int m3_selection_control_ripple_color_selector;

    public static int m3_slider_active_track_color;

    public static int m3_slider_halo_color;

    public static int m3_slider_inactive_track_color;

    public static int m3_slider_thumb_color;

    public static int m3_switch_thumb_tint;

    public static int m3_switch_track_tint;

    /**
     * The plain dark set has 26 fields, from m3_sys_color_dark_background to
     * m3_sys_color_dark_tertiary_container.
     */
    public static int m3_sys_color_dark_background;

    public static int m3_sys_color_dark_error;

    public static int m3_sys_color_dark_error_container;

    public static int m3_sys_color_dark_inverse_on_surface;

    public static int m3_sys_color_dark_inverse_primary;

    public static int m3_sys_color_dark_inverse_surface;

    public static int m3_sys_color_dark_on_background;

    public static int m3_sys_color_dark_on_error;

    public static int m3_sys_color_dark_on_error_container;

    public static int m3_sys_color_dark_on_primary;

    public static int m3_sys_color_dark_on_primary_container;

    public static int m3_sys_color_dark_on_secondary;

    public static int m3_sys_color_dark_on_secondary_container;

    public static int m3_sys_color_dark_on_surface;

    public static int m3_sys_color_dark_on_surface_variant;

    public static int m3_sys_color_dark_on_tertiary;

    public static int m3_sys_color_dark_on_tertiary_container;

    public static int m3_sys_color_dark_outline;

    public static int m3_sys_color_dark_primary;

    public static int m3_sys_color_dark_primary_container;

    public static int m3_sys_color_dark_secondary;

    public static int m3_sys_color_dark_secondary_container;

    public static int m3_sys_color_dark_surface;

    public static int m3_sys_color_dark_surface_variant;

    public static int m3_sys_color_dark_tertiary;

    public static int m3_sys_color_dark_tertiary_container;

    /**
     * The dynamic dark and dynamic light sets have 22 fields each, against 26 in the plain dark
     * and light sets. No error, error_container, on_error or on_error_container names appear in
     * them, so a shared suffix such as on_primary sits at a different offset from each set's
     * start.
     */
    public static int m3_sys_color_dynamic_dark_background;

    public static int m3_sys_color_dynamic_dark_inverse_on_surface;

    public static int m3_sys_color_dynamic_dark_inverse_primary;

    public static int m3_sys_color_dynamic_dark_inverse_surface;

    public static int m3_sys_color_dynamic_dark_on_background;

    public static int m3_sys_color_dynamic_dark_on_primary;

    public static int m3_sys_color_dynamic_dark_on_primary_container;

    public static int m3_sys_color_dynamic_dark_on_secondary;

    public static int m3_sys_color_dynamic_dark_on_secondary_container;

    public static int m3_sys_color_dynamic_dark_on_surface;

    public static int m3_sys_color_dynamic_dark_on_surface_variant;

    public static int m3_sys_color_dynamic_dark_on_tertiary;

    public static int m3_sys_color_dynamic_dark_on_tertiary_container;

    public static int m3_sys_color_dynamic_dark_outline;

    public static int m3_sys_color_dynamic_dark_primary;

    public static int m3_sys_color_dynamic_dark_primary_container;

    public static int m3_sys_color_dynamic_dark_secondary;

    public static int m3_sys_color_dynamic_dark_secondary_container;

    public static int m3_sys_color_dynamic_dark_surface;

    public static int m3_sys_color_dynamic_dark_surface_variant;

    public static int m3_sys_color_dynamic_dark_tertiary;

    public static int m3_sys_color_dynamic_dark_tertiary_container;

    public static int m3_sys_color_dynamic_light_background;

    public static int m3_sys_color_dynamic_light_inverse_on_surface;

    public static int m3_sys_color_dynamic_light_inverse_primary;

    public static int m3_sys_color_dynamic_light_inverse_surface;

    public static int m3_sys_color_dynamic_light_on_background;

    public static int m3_sys_color_dynamic_light_on_primary;

    public static int m3_sys_color_dynamic_light_on_primary_container;

    public static int m3_sys_color_dynamic_light_on_secondary;

    public static int m3_sys_color_dynamic_light_on_secondary_container;

    public static int m3_sys_color_dynamic_light_on_surface;

    public static int m3_sys_color_dynamic_light_on_surface_variant;

    public static int m3_sys_color_dynamic_light_on_tertiary;

    public static int m3_sys_color_dynamic_light_on_tertiary_container;

    public static int m3_sys_color_dynamic_light_outline;

    public static int m3_sys_color_dynamic_light_primary;

    public static int m3_sys_color_dynamic_light_primary_container;

    public static int m3_sys_color_dynamic_light_secondary;

    public static int m3_sys_color_dynamic_light_secondary_container;

    public static int m3_sys_color_dynamic_light_surface;

    public static int m3_sys_color_dynamic_light_surface_variant;

    public static int m3_sys_color_dynamic_light_tertiary;

    public static int m3_sys_color_dynamic_light_tertiary_container;

    /**
     * The plain light set repeats the 26 suffixes of the plain dark set in the same order, so each
     * light value is the matching dark value plus 70, the span of the sets between them.
     */
    public static int m3_sys_color_light_background;

    public static int m3_sys_color_light_error;

    public static int m3_sys_color_light_error_container;

    public static int m3_sys_color_light_inverse_on_surface;

    public static int m3_sys_color_light_inverse_primary;

    public static int m3_sys_color_light_inverse_surface;

    public static int m3_sys_color_light_on_background;

    public static int m3_sys_color_light_on_error;

    public static int m3_sys_color_light_on_error_container;

    public static int m3_sys_color_light_on_primary;

    public static int m3_sys_color_light_on_primary_container;

    public static int m3_sys_color_light_on_secondary;

    public static int m3_sys_color_light_on_secondary_container;

    public static int m3_sys_color_light_on_surface;

    public static int m3_sys_color_light_on_surface_variant;

    public static int m3_sys_color_light_on_tertiary;

    public static int m3_sys_color_light_on_tertiary_container;

    public static int m3_sys_color_light_outline;

    public static int m3_sys_color_light_primary;

    public static int m3_sys_color_light_primary_container;

    public static int m3_sys_color_light_secondary;

    public static int m3_sys_color_light_secondary_container;

    public static int m3_sys_color_light_surface;

    public static int m3_sys_color_light_surface_variant;

    public static int m3_sys_color_light_tertiary;

    public static int m3_sys_color_light_tertiary_container;

    /**
     * The remaining m3_ names (tabs, text_button, textfield, timepicker, tonal) carry on the same
     * run of consecutive values.
     */
    public static int m3_tabs_icon_color;

    public static int m3_tabs_ripple_color;

    public static int m3_text_button_background_color_selector;

    public static int m3_text_button_foreground_color_selector;

    public static int m3_text_button_ripple_color_selector;

    public static int m3_textfield_filled_background_color;

    public static int m3_textfield_indicator_text_color;

    public static int m3_textfield_input_text_color;

    public static int m3_textfield_label_color;

    public static int m3_textfield_stroke_color;

    public static int m3_timepicker_button_background_color;

    public static int m3_timepicker_button_ripple_color;

    public static int m3_timepicker_button_text_color;

    public static int m3_timepicker_clock_text_color;

    public static int m3_timepicker_display_background_color;

    public static int m3_timepicker_display_ripple_color;

    public static int m3_timepicker_display_stroke_color;

    public static int m3_timepicker_display_text_color;

    public static int m3_timepicker_secondary_text_button_ripple_color;

    public static int m3_timepicker_secondary_text_button_text_color;

    public static int m3_tonal_button_ripple_color_selector;

    /**
     * The material_ fields take 100 consecutive values. Their 65 material_dynamic_ entries reuse
     * the five-hue, 13-tone layout and text ordering of the m3_ref_palette_ fields.
     */
    public static int material_blue_grey_800;

    public static int material_blue_grey_900;

    public static int material_blue_grey_950;

    public static int material_cursor_color;

    public static int material_deep_teal_200;

    public static int material_deep_teal_500;

    public static int material_divider_color;

    public static int material_dynamic_neutral0;

    public static int material_dynamic_neutral10;

    public static int material_dynamic_neutral100;

    public static int material_dynamic_neutral20;

    public static int material_dynamic_neutral30;

    public static int material_dynamic_neutral40;

    public static int material_dynamic_neutral50;

    public static int material_dynamic_neutral60;

    public static int material_dynamic_neutral70;

    public static int material_dynamic_neutral80;

    public static int material_dynamic_neutral90;

    public static int material_dynamic_neutral95;

    public static int material_dynamic_neutral99;

    public static int material_dynamic_neutral_variant0;

    public static int material_dynamic_neutral_variant10;

    public static int material_dynamic_neutral_variant100;

    public static int material_dynamic_neutral_variant20;

    public static int material_dynamic_neutral_variant30;

    public static int material_dynamic_neutral_variant40;

    public static int material_dynamic_neutral_variant50;

    public static int material_dynamic_neutral_variant60;

    public static int material_dynamic_neutral_variant70;

    public static int material_dynamic_neutral_variant80;

    public static int material_dynamic_neutral_variant90;

    public static int material_dynamic_neutral_variant95;

    public static int material_dynamic_neutral_variant99;

    public static int material_dynamic_primary0;

    public static int material_dynamic_primary10;

    public static int material_dynamic_primary100;

    public static int material_dynamic_primary20;

    public static int material_dynamic_primary30;

    public static int material_dynamic_primary40;

    public static int material_dynamic_primary50;

    public static int material_dynamic_primary60;

    public static int material_dynamic_primary70;

    public static int material_dynamic_primary80;

    public static int material_dynamic_primary90;

    public static int material_dynamic_primary95;

    public static int material_dynamic_primary99;

    public static int material_dynamic_secondary0;

    public static int material_dynamic_secondary10;

    public static int material_dynamic_secondary100;

    public static int material_dynamic_secondary20;

    public static int material_dynamic_secondary30;

    public static int material_dynamic_secondary40;

    public static int material_dynamic_secondary50;

    public static int material_dynamic_secondary60;

    public static int material_dynamic_secondary70;

    public static int material_dynamic_secondary80;

    public static int material_dynamic_secondary90;

    public static int material_dynamic_secondary95;

    public static int material_dynamic_secondary99;

    public static int material_dynamic_tertiary0;

    public static int material_dynamic_tertiary10;

    public static int material_dynamic_tertiary100;

    public static int material_dynamic_tertiary20;

    public static int material_dynamic_tertiary30;

    public static int material_dynamic_tertiary40;

    public static int material_dynamic_tertiary50;

    public static int material_dynamic_tertiary60;

    public static int material_dynamic_tertiary70;

    public static int material_dynamic_tertiary80;

    public static int material_dynamic_tertiary90;

    public static int material_dynamic_tertiary95;

    public static int material_dynamic_tertiary99;

    /**
     * Grey levels are ordered as text, so material_grey_50 falls between material_grey_300 and
     * material_grey_600 rather than first.
     */
    public static int material_grey_100;

    public static int material_grey_300;

    public static int material_grey_50;

    public static int material_grey_600;

    public static int material_grey_800;

    public static int material_grey_850;

    public static int material_grey_900;

    public static int material_on_background_disabled;

    public static int material_on_background_emphasis_high_type;

    public static int material_on_background_emphasis_medium;

    public static int material_on_primary_disabled;

    public static int material_on_primary_emphasis_high_type;

    public static int material_on_primary_emphasis_medium;

    public static int material_on_surface_disabled;

    public static int material_on_surface_emphasis_high_type;

    public static int material_on_surface_emphasis_medium;

    public static int material_on_surface_stroke;

    public static int material_slider_active_tick_marks_color;

    public static int material_slider_active_track_color;

    public static int material_slider_halo_color;

    public static int material_slider_inactive_tick_marks_color;

    public static int material_slider_inactive_track_color;

    public static int material_slider_thumb_color;

    public static int material_timepicker_button_background;

    public static int material_timepicker_button_stroke;

    public static int material_timepicker_clock_text_color;

    public static int material_timepicker_clockface;

    public static int material_timepicker_modebutton_tint;

    /**
     * The 51 mtrl_ fields take consecutive values, ending with
     * mtrl_textinput_hovered_box_stroke_color.
     */
    public static int mtrl_btn_bg_color_selector;

    public static int mtrl_btn_ripple_color;

    public static int mtrl_btn_stroke_color_selector;

    public static int mtrl_btn_text_btn_bg_color_selector;

    public static int mtrl_btn_text_btn_ripple_color;

    public static int mtrl_btn_text_color_disabled;

    public static int mtrl_btn_text_color_selector;

    public static int mtrl_btn_transparent_bg_color;

    public static int mtrl_calendar_item_stroke_color;

    public static int mtrl_calendar_selected_range;

    public static int mtrl_card_view_foreground;

    public static int mtrl_card_view_ripple;

    public static int mtrl_chip_background_color;

    public static int mtrl_chip_close_icon_tint;

    public static int mtrl_chip_surface_color;

    public static int mtrl_chip_text_color;

    public static int mtrl_choice_chip_background_color;

    public static int mtrl_choice_chip_ripple_color;

    public static int mtrl_choice_chip_text_color;

    public static int mtrl_error;

    public static int mtrl_fab_bg_color_selector;

    public static int mtrl_fab_icon_text_color_selector;

    public static int mtrl_fab_ripple_color;

    public static int mtrl_filled_background_color;

    public static int mtrl_filled_icon_tint;

    public static int mtrl_filled_stroke_color;

    public static int mtrl_indicator_text_color;

    public static int mtrl_navigation_bar_colored_item_tint;

    public static int mtrl_navigation_bar_colored_ripple_color;

    public static int mtrl_navigation_bar_item_tint;

    public static int mtrl_navigation_bar_ripple_color;

    public static int mtrl_navigation_item_background_color;

    public static int mtrl_navigation_item_icon_tint;

    public static int mtrl_navigation_item_text_color;

    public static int mtrl_on_primary_text_btn_text_color_selector;

    public static int mtrl_on_surface_ripple_color;

    public static int mtrl_outlined_icon_tint;

    public static int mtrl_outlined_stroke_color;

    public static int mtrl_popupmenu_overlay_color;

    public static int mtrl_scrim_color;

    public static int mtrl_tabs_colored_ripple_color;

    public static int mtrl_tabs_icon_color_selector;

    public static int mtrl_tabs_icon_color_selector_colored;

    public static int mtrl_tabs_legacy_text_color_selector;

    public static int mtrl_tabs_ripple_color;

    public static int mtrl_text_btn_text_color_selector;

    public static int mtrl_textinput_default_box_stroke_color;

    public static int mtrl_textinput_disabled_color;

    public static int mtrl_textinput_filled_box_default_background_color;

    public static int mtrl_textinput_focused_box_stroke_color;

    public static int mtrl_textinput_hovered_box_stroke_color;

    public static int notification_action_color_filter;

    public static int notification_icon_bg_color;

    public static int notification_material_background_media_default_color;

    /**
     * The nine pickerview_ fields follow one another. pickerview_bgColor_default precedes
     * pickerview_bg_topbar because 'C' (67) is below '_' (95).
     */
    public static int pickerview_bgColor_default;

    public static int pickerview_bgColor_overlay;

    public static int pickerview_bg_topbar;

    public static int pickerview_timebtn_nor;

    public static int pickerview_timebtn_pre;

    public static int pickerview_topbar_title;

    public static int pickerview_wheelview_textcolor_center;

    public static int pickerview_wheelview_textcolor_divider;

    public static int pickerview_wheelview_textcolor_out;

    /**
     * primary_dark comes before the primary_dark_material_ pair because a prefix sorts first; the
     * primary_ group then continues straight into purple_200.
     */
    public static int primary_dark;

    public static int primary_dark_material_dark;

    public static int primary_dark_material_light;

    public static int primary_material_dark;

    public static int primary_material_light;

    public static int primary_text_default_material_dark;

    public static int primary_text_default_material_light;

    public static int primary_text_disabled_material_dark;

    public static int primary_text_disabled_material_light;

    public static int purple_200;

    public static int purple_500;

    public static int purple_700;

    /**
     * The 43 qmui_ fields run consecutively. Among the qmui_config_color_ names, a numeric prefix
     * such as 10_ or 75_ sorts ahead of the word names, since digits (48 to 57) are below
     * lowercase letters.
     */
    public static int qmui_btn_blue_bg;

    public static int qmui_btn_blue_border;

    public static int qmui_btn_blue_text;

    public static int qmui_config_color_10_pure_black;

    public static int qmui_config_color_10_white;

    public static int qmui_config_color_15_pure_black;

    public static int qmui_config_color_15_white;

    public static int qmui_config_color_25_pure_black;

    public static int qmui_config_color_25_white;

    public static int qmui_config_color_50_blue;

    public static int qmui_config_color_50_pure_black;

    public static int qmui_config_color_50_white;

    public static int qmui_config_color_60_pure_black;

    public static int qmui_config_color_75_pure_black;

    public static int qmui_config_color_75_white;

    public static int qmui_config_color_background;

    public static int qmui_config_color_background_pressed;

    public static int qmui_config_color_black;

    public static int qmui_config_color_blue;

    public static int qmui_config_color_gray_1;

    public static int qmui_config_color_gray_2;

    public static int qmui_config_color_gray_3;

    public static int qmui_config_color_gray_4;

    public static int qmui_config_color_gray_5;

    public static int qmui_config_color_gray_6;

    public static int qmui_config_color_gray_7;

    public static int qmui_config_color_gray_8;

    public static int qmui_config_color_gray_9;

    public static int qmui_config_color_link;

    public static int qmui_config_color_pressed;

    public static int qmui_config_color_pure_black;

    public static int qmui_config_color_red;

    public static int qmui_config_color_separator;

    public static int qmui_config_color_separator_darken;

    public static int qmui_config_color_transparent;

    public static int qmui_config_color_white;

    public static int qmui_drawable_color_list_pressed;

    public static int qmui_drawable_color_list_separator;

    public static int qmui_s_link_color;

    public static int qmui_s_list_item_text_color;

    public static int qmui_s_switch_text_color;

    public static int qmui_s_transparent;

    public static int qmui_topbar_text_color;

    public static int radiobutton_themeable_attribute_color;

    public static int ripple_material_dark;

    public static int ripple_material_light;

    /**
     * The seven search_ fields take consecutive values. search_bg_search comes first because 'b'
     * is below 'c' and 't'.
     */
    public static int search_bg_search;

    public static int search_color10955B;

    public static int search_colorED;

    public static int search_colorEF;

    public static int search_tv_color2;

    public static int search_tv_color3;

    public static int search_tv_color9;

    public static int secondary_text_default_material_dark;

    public static int secondary_text_default_material_light;

    public static int secondary_text_disabled_material_dark;

    public static int secondary_text_disabled_material_light;

    public static int shimmer_color;

    /**
     * In the four simple_exo_ fields, simple_exo_style_Accent precedes simple_exo_style_color
     * because the uppercase 'A' sorts below the lowercase 'c'.
     */
    public static int simple_exo_color_33;

    public static int simple_exo_color_switch_item;

    public static int simple_exo_style_Accent;

    public static int simple_exo_style_color;

    public static int switch_thumb_disabled_material_dark;

    public static int switch_thumb_disabled_material_light;

    public static int switch_thumb_material_dark;

    public static int switch_thumb_material_light;

    public static int switch_thumb_normal_material_dark;

    public static int switch_thumb_normal_material_light;

    public static int teal_200;

    public static int teal_700;

    public static int test_color;

    public static int test_mtrl_calendar_day;

    public static int test_mtrl_calendar_day_selected;

    /**
     * The timeBar_ fields fall after the test_ fields and before tooltip_ because 'i' is above 'e'
     * and 'm' is below 'o'. The capital 'B' only matters within the group.
     */
    public static int timeBar_buffered_color;

    public static int timeBar_played_color;

    public static int timeBar_scrubber_color;

    public static int timeBar_unplayed_color;

    public static int tooltip_background_dark;

    public static int tooltip_background_light;

    /**
     * transparent is followed by transparent20 through transparent80 because a prefix sorts first.
     * The digits 2, 3, 4, 5 and 8 then order the rest.
     */
    public static int transparent;

    public static int transparent20;

    public static int transparent30;

    public static int transparent40;

    public static int transparent50;

    public static int transparent80;

    public static int vector_tint_color;

    public static int vector_tint_theme_color;

    public static int white;

    public static int white_F5;

    /**
     * The five zyreader_ fields are the last names in sort order and take the five highest values
     * in the table.
     */
    public static int zyreader_colorAccent;

    public static int zyreader_colorPrimary;

    public static int zyreader_colorPrimaryDark;

    public static int zyreader_control_normal_color;

    public static int zyreader_transparent;

    static {
        // The static initializer runs once, during class initialization, and its 956 assignments
        // execute top to bottom, one per declared field. The value climbs by one per line except
        // at eleven skipped numbers, so no two fields share a value, and any value in this table
        // maps back to at most one name.
        _xpopup_content_color = 0x7f060000;
        _xpopup_dark_color = 0x7f060001;
        _xpopup_light_color = 0x7f060002;
        _xpopup_list_dark_divider = 0x7f060003;
        _xpopup_list_divider = 0x7f060004;
        _xpopup_title_color = 0x7f060005;
        _xpopup_white_color = 0x7f060006;
        abc_background_cache_hint_selector_material_dark = 0x7f060007;
        abc_background_cache_hint_selector_material_light = 0x7f060008;
        abc_btn_colored_borderless_text_material = 0x7f060009;
        abc_btn_colored_text_material = 0x7f06000a;
        abc_color_highlight_material = 0x7f06000b;
        abc_decor_view_status_guard = 0x7f06000c;
        abc_decor_view_status_guard_light = 0x7f06000d;
        abc_hint_foreground_material_dark = 0x7f06000e;
        abc_hint_foreground_material_light = 0x7f06000f;
        abc_primary_text_disable_only_material_dark = 0x7f060010;
        abc_primary_text_disable_only_material_light = 0x7f060011;
        abc_primary_text_material_dark = 0x7f060012;
        abc_primary_text_material_light = 0x7f060013;
        abc_search_url_text = 0x7f060014;
        abc_search_url_text_normal = 0x7f060015;
        abc_search_url_text_pressed = 0x7f060016;
        abc_search_url_text_selected = 0x7f060017;
        abc_secondary_text_material_dark = 0x7f060018;
        abc_secondary_text_material_light = 0x7f060019;
        abc_tint_btn_checkable = 0x7f06001a;
        abc_tint_default = 0x7f06001b;
        abc_tint_edittext = 0x7f06001c;
        abc_tint_seek_thumb = 0x7f06001d;
        abc_tint_spinner = 0x7f06001e;
        abc_tint_switch_track = 0x7f06001f;
        // The consecutive run from 0x7f060020 (accent_material_dark) to 0x7f060039
        // (button_material_light) covers 26 fields.
        accent_material_dark = 0x7f060020;
        accent_material_light = 0x7f060021;
        androidx_core_ripple_material_light = 0x7f060022;
        androidx_core_secondary_text_default_material_light = 0x7f060023;
        background_floating_material_dark = 0x7f060024;
        background_floating_material_light = 0x7f060025;
        background_material_dark = 0x7f060026;
        background_material_light = 0x7f060027;
        black = 0x7f060028;
        bright_foreground_disabled_material_dark = 0x7f060029;
        bright_foreground_disabled_material_light = 0x7f06002a;
        bright_foreground_inverse_material_dark = 0x7f06002b;
        bright_foreground_inverse_material_light = 0x7f06002c;
        bright_foreground_material_dark = 0x7f06002d;
        bright_foreground_material_light = 0x7f06002e;
        btn_filled_blue_bg_disabled = 0x7f06002f;
        btn_filled_blue_bg_normal = 0x7f060030;
        btn_filled_blue_bg_pressed = 0x7f060031;
        btn_ghost_blue_border_disabled = 0x7f060032;
        btn_ghost_blue_border_normal = 0x7f060033;
        btn_ghost_blue_border_pressed = 0x7f060034;
        btn_ghost_blue_text_disabled = 0x7f060035;
        btn_ghost_blue_text_normal = 0x7f060036;
        btn_ghost_blue_text_pressed = 0x7f060037;
        button_material_dark = 0x7f060038;
        button_material_light = 0x7f060039;
        // The value jumps from 0x7f060039 on the line above to 0x7f06003b, so 0x7f06003a belongs
        // to no field here. Values therefore cannot be computed from a field's position in the
        // list.
        cardview_dark_background = 0x7f06003b;
        cardview_light_background = 0x7f06003c;
        cardview_shadow_end_color = 0x7f06003d;
        cardview_shadow_start_color = 0x7f06003e;
        checkbox_themeable_attribute_color = 0x7f06003f;
        checkbox_tint_catalog = 0x7f060040;
        // colorAccent through colorWhite take 0x7f060041 to 0x7f060046, directly after the
        // checkbox_ pair at 0x7f06003f and 0x7f060040.
        colorAccent = 0x7f060041;
        colorPrimary = 0x7f060042;
        colorPrimaryDark = 0x7f060043;
        colorPrimary_festival = 0x7f060044;
        colorPrimary_pag = 0x7f060045;
        colorWhite = 0x7f060046;
        // The color_ family spans 0x7f060047 to 0x7f06011a, which is 212 numbers. Five of them are
        // skipped, leaving the 207 fields.
        color_0 = 0x7f060047;
        color_007E47 = 0x7f060048;
        color_0085D0 = 0x7f060049;
        color_009955 = 0x7f06004a;
        color_00BFF6 = 0x7f06004b;
        color_00CF5A = 0x7f06004c;
        color_02D97B = 0x7f06004d;
        color_0795DF = 0x7f06004e;
        color_0A0 = 0x7f06004f;
        color_0A0A0A = 0x7f060050;
        color_0BDCA1 = 0x7f060051;
        color_0F8066 = 0x7f060052;
        color_10955B = 0x7f060053;
        color_11965d = 0x7f060054;
        color_1296DB = 0x7f060055;
        color_1982FF = 0x7f060056;
        color_1A0 = 0x7f060057;
        color_1D2129 = 0x7f060058;
        color_2 = 0x7f060059;
        color_242232 = 0x7f06005a;
        color_24c592 = 0x7f06005b;
        color_25C794 = 0x7f06005c;
        color_262435 = 0x7f06005d;
        color_262626 = 0x7f06005e;
        color_28A_FFF = 0x7f06005f;
        color_2A283B = 0x7f060060;
        color_3 = 0x7f060061;
        color_3A3F49 = 0x7f060062;
        color_3CB034 = 0x7f060063;
        color_3EA_EEF = 0x7f060064;
        color_4 = 0x7f060065;
        color_40DCEFE6 = 0x7f060066;
        // The value jumps from 0x7f060066 to 0x7f060068; 0x7f060067 is not used.
        color_474747 = 0x7f060068;
        color_48BC89 = 0x7f060069;
        color_4A4A4A = 0x7f06006a;
        color_4A90E2 = 0x7f06006b;
        color_4C4C4C = 0x7f06006c;
        color_4D = 0x7f06006d;
        color_4D0 = 0x7f06006e;
        color_4E5969 = 0x7f06006f;
        color_4EB394 = 0x7f060070;
        color_5 = 0x7f060071;
        color_51 = 0x7f060072;
        color_5D5D5D = 0x7f060073;
        color_6 = 0x7f060074;
        color_607EA2 = 0x7f060075;
        color_616161 = 0x7f060076;
        color_636262 = 0x7f060077;
        color_636363 = 0x7f060078;
        color_640 = 0x7f060079;
        color_64F = 0x7f06007a;
        color_64e0 = 0x7f06007b;
        color_64e1 = 0x7f06007c;
        color_6600 = 0x7f06007d;
        color_666666 = 0x7f06007e;
        color_66C99E = 0x7f06007f;
        color_6B = 0x7f060080;
        color_6C88BE = 0x7f060081;
        color_6F6F6F = 0x7f060082;
        color_6F86A2 = 0x7f060083;
        color_70 = 0x7f060084;
        color_76625A = 0x7f060085;
        color_767676 = 0x7f060086;
        color_78 = 0x7f060087;
        color_787878 = 0x7f060088;
        color_797979 = 0x7f060089;
        color_7F = 0x7f06008a;
        color_7F0 = 0x7f06008b;
        color_8 = 0x7f06008c;
        color_80F = 0x7f06008d;
        color_818181 = 0x7f06008e;
        color_818282 = 0x7f06008f;
        color_81CCAD = 0x7f060090;
        color_82 = 0x7f060091;
        color_82A2C7 = 0x7f060092;
        color_858C96 = 0x7f060093;
        color_86909C = 0x7f060094;
        color_8BB0A0 = 0x7f060095;
        color_8D8E90 = 0x7f060096;
        color_8E = 0x7f060097;
        // The value jumps from 0x7f060097 (color_8E) to 0x7f060099; 0x7f060098 is not used.
        color_9 = 0x7f060099;
        color_93 = 0x7f06009a;
        color_94BFAC = 0x7f06009b;
        color_96F = 0x7f06009c;
        color_979797 = 0x7f06009d;
        color_98 = 0x7f06009e;
        color_989898 = 0x7f06009f;
        color_99363F51 = 0x7f0600a0;
        color_9AC3B1 = 0x7f0600a1;
        color_9B9B9B = 0x7f0600a2;
        color_9E = 0x7f0600a3;
        color_9E0 = 0x7f0600a4;
        color_A = 0x7f0600a5;
        color_A0 = 0x7f0600a6;
        color_A310955B = 0x7f0600a7;
        color_A3A3A3 = 0x7f0600a8;
        color_A5A5A5 = 0x7f0600a9;
        color_A9A3AB = 0x7f0600aa;
        color_A9EACE = 0x7f0600ab;
        color_AC = 0x7f0600ac;
        color_ADADAD = 0x7f0600ad;
        color_AE = 0x7f0600ae;
        color_B12032 = 0x7f0600af;
        color_B2F = 0x7f0600b0;
        color_B6 = 0x7f0600b1;
        color_B63131 = 0x7f0600b2;
        color_B6EBD4 = 0x7f0600b3;
        color_B78936 = 0x7f0600b4;
        color_BB = 0x7f0600b5;
        color_BC = 0x7f0600b6;
        // The value jumps from 0x7f0600b6 (color_BC) to 0x7f0600b8; 0x7f0600b7 is not used.
        color_C2C5CA = 0x7f0600b8;
        color_CB = 0x7f0600b9;
        color_CC0 = 0x7f0600ba;
        color_CCF = 0x7f0600bb;
        color_CD = 0x7f0600bc;
        color_D0021B = 0x7f0600bd;
        color_D03030 = 0x7f0600be;
        color_D0D0D0 = 0x7f0600bf;
        color_D13B3B = 0x7f0600c0;
        color_D1D1D1 = 0x7f0600c1;
        color_D2F0E3 = 0x7f0600c2;
        color_D33F3F = 0x7f0600c3;
        color_D37C00 = 0x7f0600c4;
        color_D3D3D3 = 0x7f0600c5;
        color_D4D4D4 = 0x7f0600c6;
        color_D4D9DC = 0x7f0600c7;
        color_D6D6D6 = 0x7f0600c8;
        color_D7 = 0x7f0600c9;
        color_D77762 = 0x7f0600ca;
        color_D7E9F7 = 0x7f0600cb;
        color_D7F7E6 = 0x7f0600cc;
        color_D8D8D8 = 0x7f0600cd;
        color_DCE1E9 = 0x7f0600ce;
        color_DCEFE6 = 0x7f0600cf;
        color_E = 0x7f0600d0;
        color_E0E0E0 = 0x7f0600d1;
        color_E2 = 0x7f0600d2;
        color_E3E3E3 = 0x7f0600d3;
        color_E3F0EA = 0x7f0600d4;
        color_E3F0FF = 0x7f0600d5;
        color_E4 = 0x7f0600d6;
        color_E43C31 = 0x7f0600d7;
        color_E5472D = 0x7f0600d8;
        color_E5E5E5 = 0x7f0600d9;
        color_E65656 = 0x7f0600da;
        color_E6E6EA = 0x7f0600db;
        color_E9EEF5 = 0x7f0600dc;
        color_EA574E = 0x7f0600dd;
        color_EAEBEE = 0x7f0600de;
        color_EAF7E8 = 0x7f0600df;
        color_EBEBEB = 0x7f0600e0;
        color_EC = 0x7f0600e1;
        color_ED2C51 = 0x7f0600e2;
        color_EDE8BF = 0x7f0600e3;
        color_EDEDED = 0x7f0600e4;
        color_EEEEEE = 0x7f0600e5;
        color_EFE7DA = 0x7f0600e6;
        color_EFEFF4 = 0x7f0600e7;
        color_F = 0x7f0600e8;
        color_F14A41 = 0x7f0600e9;
        color_F1F1F1 = 0x7f0600ea;
        color_F2F2F2 = 0x7f0600eb;
        color_F35600 = 0x7f0600ec;
        color_F3573E = 0x7f0600ed;
        color_F3F3F3 = 0x7f0600ee;
        color_F3FDF7 = 0x7f0600ef;
        color_F4ABA6 = 0x7f0600f0;
        color_F4AFAA = 0x7f0600f1;
        color_F4F5F7 = 0x7f0600f2;
        color_F4F7F9 = 0x7f0600f3;
        color_F5 = 0x7f0600f4;
        color_F57123 = 0x7f0600f5;
        color_F59B23 = 0x7f0600f6;
        color_F5A623 = 0x7f0600f7;
        color_F7 = 0x7f0600f8;
        color_F7F7F9 = 0x7f0600f9;
        color_F7F8FA = 0x7f0600fa;
        color_F8935D = 0x7f0600fb;
        color_F8E71C = 0x7f0600fc;
        color_F8E8CD = 0x7f0600fd;
        color_F8F9F9 = 0x7f0600fe;
        color_F9F9F9 = 0x7f0600ff;
        color_FABDCC8 = 0x7f060100;
        color_FAEFDD = 0x7f060101;
        color_FAFBFB = 0x7f060102;
        color_FE1F2EB = 0x7f060103;
        color_FF532E = 0x7f060104;
        color_FFCD74 = 0x7f060105;
        color_FFF6E7 = 0x7f060106;
        color_F_80 = 0x7f060107;
        color_black = 0x7f060108;
        color_c = 0x7f060109;
        color_c0 = 0x7f06010a;
        color_c4 = 0x7f06010b;
        color_ca = 0x7f06010c;
        color_df = 0x7f06010d;
        color_e2 = 0x7f06010e;
        color_e7 = 0x7f06010f;
        color_e9 = 0x7f060110;
        color_f0 = 0x7f060111;
        // The value jumps from 0x7f060111 (color_f0) to 0x7f060113; 0x7f060112 is not used.
        color_fefefe = 0x7f060113;
        color_ff10955b = 0x7f060114;
        color_ff6f86a2 = 0x7f060115;
        // The value jumps from 0x7f060115 to 0x7f060117; 0x7f060116 is not used.
        color_ffd1 = 0x7f060117;
        color_green_msg_tip = 0x7f060118;
        color_transparent = 0x7f060119;
        color_white = 0x7f06011a;
        // The czxing_ fields take 0x7f06011b to 0x7f06012a, which is 16 values for 16 fields.
        czxing_background_touch_normal = 0x7f06011b;
        czxing_background_touch_press = 0x7f06011c;
        czxing_black = 0x7f06011d;
        czxing_button_normal = 0x7f06011e;
        czxing_button_press = 0x7f06011f;
        czxing_color_accent = 0x7f060120;
        czxing_color_primary = 0x7f060121;
        czxing_color_primaryDark = 0x7f060122;
        czxing_line_border = 0x7f060123;
        czxing_line_corner = 0x7f060124;
        czxing_line_mask = 0x7f060125;
        czxing_scan_1 = 0x7f060126;
        czxing_scan_2 = 0x7f060127;
        czxing_scan_3 = 0x7f060128;
        czxing_text_big = 0x7f060129;
        czxing_text_normal = 0x7f06012a;
        dark_transparent = 0x7f06012b;
        default_shadow_color = 0x7f06012c;
        default_shadowback_color = 0x7f06012d;
        default_textColor = 0x7f06012e;
        design_bottom_navigation_shadow_color = 0x7f06012f;
        design_box_stroke_color = 0x7f060130;
        // With design_dark_default_color_background at 0x7f060131 and
        // design_default_color_background at 0x7f06013e, the difference is 0xd, or 13, the size of
        // each set. The same holds for every shared suffix, for example primary at 0x7f060138 and
        // 0x7f060145.
        design_dark_default_color_background = 0x7f060131;
        design_dark_default_color_error = 0x7f060132;
        design_dark_default_color_on_background = 0x7f060133;
        design_dark_default_color_on_error = 0x7f060134;
        design_dark_default_color_on_primary = 0x7f060135;
        design_dark_default_color_on_secondary = 0x7f060136;
        design_dark_default_color_on_surface = 0x7f060137;
        design_dark_default_color_primary = 0x7f060138;
        design_dark_default_color_primary_dark = 0x7f060139;
        design_dark_default_color_primary_variant = 0x7f06013a;
        design_dark_default_color_secondary = 0x7f06013b;
        design_dark_default_color_secondary_variant = 0x7f06013c;
        design_dark_default_color_surface = 0x7f06013d;
        design_default_color_background = 0x7f06013e;
        design_default_color_error = 0x7f06013f;
        design_default_color_on_background = 0x7f060140;
        design_default_color_on_error = 0x7f060141;
        design_default_color_on_primary = 0x7f060142;
        design_default_color_on_secondary = 0x7f060143;
        design_default_color_on_surface = 0x7f060144;
        design_default_color_primary = 0x7f060145;
        design_default_color_primary_dark = 0x7f060146;
        design_default_color_primary_variant = 0x7f060147;
        design_default_color_secondary = 0x7f060148;
        design_default_color_secondary_variant = 0x7f060149;
        design_default_color_surface = 0x7f06014a;
        design_error = 0x7f06014b;
        design_fab_shadow_end_color = 0x7f06014c;
        design_fab_shadow_mid_color = 0x7f06014d;
        design_fab_shadow_start_color = 0x7f06014e;
        design_fab_stroke_end_inner_color = 0x7f06014f;
        design_fab_stroke_end_outer_color = 0x7f060150;
        design_fab_stroke_top_inner_color = 0x7f060151;
        design_fab_stroke_top_outer_color = 0x7f060152;
        design_icon_tint = 0x7f060153;
        design_snackbar_background_color = 0x7f060154;
        dim_foreground_disabled_material_dark = 0x7f060155;
        dim_foreground_disabled_material_light = 0x7f060156;
        dim_foreground_material_dark = 0x7f060157;
        dim_foreground_material_light = 0x7f060158;
        error_color_material_dark = 0x7f060159;
        error_color_material_light = 0x7f06015a;
        exo_edit_mode_background_color = 0x7f06015b;
        exo_error_message_background_color = 0x7f06015c;
        exo_player_background_color = 0x7f06015d;
        foreground_material_dark = 0x7f06015e;
        foreground_material_light = 0x7f06015f;
        highlighted_text_material_dark = 0x7f060160;
        highlighted_text_material_light = 0x7f060161;
        // The value jumps from 0x7f060161 (highlighted_text_material_light) to 0x7f060164;
        // 0x7f060162 and 0x7f060163 are not used.
        home_bottom_tab_text_color1_festival = 0x7f060164;
        home_bottom_tab_text_color1_pag = 0x7f060165;
        home_bottom_tab_text_color_festival = 0x7f060166;
        home_bottom_tab_text_color_pag = 0x7f060167;
        home_discover_boyi_text = 0x7f060168;
        home_discover_boyi_text_festival = 0x7f060169;
        home_discover_boyi_text_pag = 0x7f06016a;
        home_discover_ceping_text = 0x7f06016b;
        home_discover_ceping_text_festival = 0x7f06016c;
        home_discover_ceping_text_pag = 0x7f06016d;
        home_discover_column_text = 0x7f06016e;
        home_discover_column_text_festival = 0x7f06016f;
        home_discover_column_text_pag = 0x7f060170;
        home_discover_detail_text = 0x7f060171;
        home_discover_detail_text_festival = 0x7f060172;
        home_discover_detail_text_pag = 0x7f060173;
        // The value jumps from 0x7f060173 to 0x7f060175; 0x7f060174 is not used.
        home_discover_paihang_text_festival = 0x7f060175;
        home_discover_paihang_text_pag = 0x7f060176;
        home_discover_tab_text = 0x7f060177;
        home_discover_tab_text_festival = 0x7f060178;
        home_discover_tab_text_pag = 0x7f060179;
        // The value jumps from 0x7f060179 to 0x7f06017c; 0x7f06017a and 0x7f06017b are not used.
        // From here to the last line there are no further gaps.
        home_todaystudy_head_text_festival = 0x7f06017c;
        home_todaystudy_head_text_pag = 0x7f06017d;
        light_transparent = 0x7f06017e;
        // The m3_ run starts at 0x7f06017f and ends at 0x7f0602b9, so 0x2b9 - 0x17f + 1 = 315
        // consecutive values for 315 fields.
        m3_appbar_overlay_color = 0x7f06017f;
        m3_assist_chip_icon_tint_color = 0x7f060180;
        m3_assist_chip_stroke_color = 0x7f060181;
        m3_button_background_color_selector = 0x7f060182;
        m3_button_foreground_color_selector = 0x7f060183;
        m3_button_outline_color_selector = 0x7f060184;
        m3_button_ripple_color = 0x7f060185;
        m3_button_ripple_color_selector = 0x7f060186;
        m3_calendar_item_disabled_text = 0x7f060187;
        m3_calendar_item_stroke_color = 0x7f060188;
        m3_card_foreground_color = 0x7f060189;
        m3_card_ripple_color = 0x7f06018a;
        m3_card_stroke_color = 0x7f06018b;
        m3_chip_assist_text_color = 0x7f06018c;
        m3_chip_background_color = 0x7f06018d;
        m3_chip_ripple_color = 0x7f06018e;
        m3_chip_stroke_color = 0x7f06018f;
        m3_chip_text_color = 0x7f060190;
        m3_dark_default_color_primary_text = 0x7f060191;
        m3_dark_default_color_secondary_text = 0x7f060192;
        m3_dark_highlighted_text = 0x7f060193;
        m3_dark_hint_foreground = 0x7f060194;
        m3_dark_primary_text_disable_only = 0x7f060195;
        m3_default_color_primary_text = 0x7f060196;
        m3_default_color_secondary_text = 0x7f060197;
        m3_dynamic_dark_default_color_primary_text = 0x7f060198;
        m3_dynamic_dark_default_color_secondary_text = 0x7f060199;
        m3_dynamic_dark_highlighted_text = 0x7f06019a;
        m3_dynamic_dark_hint_foreground = 0x7f06019b;
        m3_dynamic_dark_primary_text_disable_only = 0x7f06019c;
        m3_dynamic_default_color_primary_text = 0x7f06019d;
        m3_dynamic_default_color_secondary_text = 0x7f06019e;
        m3_dynamic_highlighted_text = 0x7f06019f;
        m3_dynamic_hint_foreground = 0x7f0601a0;
        m3_dynamic_primary_text_disable_only = 0x7f0601a1;
        m3_elevated_chip_background_color = 0x7f0601a2;
        m3_highlighted_text = 0x7f0601a3;
        m3_hint_foreground = 0x7f0601a4;
        m3_navigation_bar_item_with_indicator_icon_tint = 0x7f0601a5;
        m3_navigation_bar_item_with_indicator_label_tint = 0x7f0601a6;
        m3_navigation_bar_ripple_color_selector = 0x7f0601a7;
        m3_navigation_item_background_color = 0x7f0601a8;
        m3_navigation_item_icon_tint = 0x7f0601a9;
        m3_navigation_item_text_color = 0x7f0601aa;
        m3_popupmenu_overlay_color = 0x7f0601ab;
        m3_primary_text_disable_only = 0x7f0601ac;
        m3_radiobutton_ripple_tint = 0x7f0601ad;
        // The dynamic palette takes 0x7f0601ae to 0x7f0601ee, which is 65 values. Tone ordering
        // shows in the numbers: neutral10 is 0x7f0601af, neutral100 is 0x7f0601b0, and neutral20
        // is 0x7f0601b1.
        m3_ref_palette_dynamic_neutral0 = 0x7f0601ae;
        m3_ref_palette_dynamic_neutral10 = 0x7f0601af;
        m3_ref_palette_dynamic_neutral100 = 0x7f0601b0;
        m3_ref_palette_dynamic_neutral20 = 0x7f0601b1;
        m3_ref_palette_dynamic_neutral30 = 0x7f0601b2;
        m3_ref_palette_dynamic_neutral40 = 0x7f0601b3;
        m3_ref_palette_dynamic_neutral50 = 0x7f0601b4;
        m3_ref_palette_dynamic_neutral60 = 0x7f0601b5;
        m3_ref_palette_dynamic_neutral70 = 0x7f0601b6;
        m3_ref_palette_dynamic_neutral80 = 0x7f0601b7;
        m3_ref_palette_dynamic_neutral90 = 0x7f0601b8;
        m3_ref_palette_dynamic_neutral95 = 0x7f0601b9;
        m3_ref_palette_dynamic_neutral99 = 0x7f0601ba;
        m3_ref_palette_dynamic_neutral_variant0 = 0x7f0601bb;
        m3_ref_palette_dynamic_neutral_variant10 = 0x7f0601bc;
        m3_ref_palette_dynamic_neutral_variant100 = 0x7f0601bd;
        m3_ref_palette_dynamic_neutral_variant20 = 0x7f0601be;
        m3_ref_palette_dynamic_neutral_variant30 = 0x7f0601bf;
        m3_ref_palette_dynamic_neutral_variant40 = 0x7f0601c0;
        m3_ref_palette_dynamic_neutral_variant50 = 0x7f0601c1;
        m3_ref_palette_dynamic_neutral_variant60 = 0x7f0601c2;
        m3_ref_palette_dynamic_neutral_variant70 = 0x7f0601c3;
        m3_ref_palette_dynamic_neutral_variant80 = 0x7f0601c4;
        m3_ref_palette_dynamic_neutral_variant90 = 0x7f0601c5;
        m3_ref_palette_dynamic_neutral_variant95 = 0x7f0601c6;
        m3_ref_palette_dynamic_neutral_variant99 = 0x7f0601c7;
        m3_ref_palette_dynamic_primary0 = 0x7f0601c8;
        m3_ref_palette_dynamic_primary10 = 0x7f0601c9;
        m3_ref_palette_dynamic_primary100 = 0x7f0601ca;
        m3_ref_palette_dynamic_primary20 = 0x7f0601cb;
        m3_ref_palette_dynamic_primary30 = 0x7f0601cc;
        m3_ref_palette_dynamic_primary40 = 0x7f0601cd;
        m3_ref_palette_dynamic_primary50 = 0x7f0601ce;
        m3_ref_palette_dynamic_primary60 = 0x7f0601cf;
        m3_ref_palette_dynamic_primary70 = 0x7f0601d0;
        m3_ref_palette_dynamic_primary80 = 0x7f0601d1;
        m3_ref_palette_dynamic_primary90 = 0x7f0601d2;
        m3_ref_palette_dynamic_primary95 = 0x7f0601d3;
        m3_ref_palette_dynamic_primary99 = 0x7f0601d4;
        m3_ref_palette_dynamic_secondary0 = 0x7f0601d5;
        m3_ref_palette_dynamic_secondary10 = 0x7f0601d6;
        m3_ref_palette_dynamic_secondary100 = 0x7f0601d7;
        m3_ref_palette_dynamic_secondary20 = 0x7f0601d8;
        m3_ref_palette_dynamic_secondary30 = 0x7f0601d9;
        m3_ref_palette_dynamic_secondary40 = 0x7f0601da;
        m3_ref_palette_dynamic_secondary50 = 0x7f0601db;
        m3_ref_palette_dynamic_secondary60 = 0x7f0601dc;
        m3_ref_palette_dynamic_secondary70 = 0x7f0601dd;
        m3_ref_palette_dynamic_secondary80 = 0x7f0601de;
        m3_ref_palette_dynamic_secondary90 = 0x7f0601df;
        m3_ref_palette_dynamic_secondary95 = 0x7f0601e0;
        m3_ref_palette_dynamic_secondary99 = 0x7f0601e1;
        m3_ref_palette_dynamic_tertiary0 = 0x7f0601e2;
        m3_ref_palette_dynamic_tertiary10 = 0x7f0601e3;
        m3_ref_palette_dynamic_tertiary100 = 0x7f0601e4;
        m3_ref_palette_dynamic_tertiary20 = 0x7f0601e5;
        m3_ref_palette_dynamic_tertiary30 = 0x7f0601e6;
        m3_ref_palette_dynamic_tertiary40 = 0x7f0601e7;
        m3_ref_palette_dynamic_tertiary50 = 0x7f0601e8;
        m3_ref_palette_dynamic_tertiary60 = 0x7f0601e9;
        m3_ref_palette_dynamic_tertiary70 = 0x7f0601ea;
        m3_ref_palette_dynamic_tertiary80 = 0x7f0601eb;
        m3_ref_palette_dynamic_tertiary90 = 0x7f0601ec;
        m3_ref_palette_dynamic_tertiary95 = 0x7f0601ed;
        m3_ref_palette_dynamic_tertiary99 = 0x7f0601ee;
        // The error tones take 0x7f0601ef to 0x7f0601fb, 13 values in the same 0, 10, 100, 20 … 99
        // order.
        m3_ref_palette_error0 = 0x7f0601ef;
        m3_ref_palette_error10 = 0x7f0601f0;
        m3_ref_palette_error100 = 0x7f0601f1;
        m3_ref_palette_error20 = 0x7f0601f2;
        m3_ref_palette_error30 = 0x7f0601f3;
        m3_ref_palette_error40 = 0x7f0601f4;
        m3_ref_palette_error50 = 0x7f0601f5;
        m3_ref_palette_error60 = 0x7f0601f6;
        m3_ref_palette_error70 = 0x7f0601f7;
        m3_ref_palette_error80 = 0x7f0601f8;
        m3_ref_palette_error90 = 0x7f0601f9;
        m3_ref_palette_error95 = 0x7f0601fa;
        m3_ref_palette_error99 = 0x7f0601fb;
        // The non-dynamic palette takes 0x7f0601fc to 0x7f06023c, again 65 values. Each tone here
        // is 0x4e (78) above the same hue and tone in the dynamic palette, for example neutral0 at
        // 0x7f0601ae and 0x7f0601fc.
        m3_ref_palette_neutral0 = 0x7f0601fc;
        m3_ref_palette_neutral10 = 0x7f0601fd;
        m3_ref_palette_neutral100 = 0x7f0601fe;
        m3_ref_palette_neutral20 = 0x7f0601ff;
        m3_ref_palette_neutral30 = 0x7f060200;
        m3_ref_palette_neutral40 = 0x7f060201;
        m3_ref_palette_neutral50 = 0x7f060202;
        m3_ref_palette_neutral60 = 0x7f060203;
        m3_ref_palette_neutral70 = 0x7f060204;
        m3_ref_palette_neutral80 = 0x7f060205;
        m3_ref_palette_neutral90 = 0x7f060206;
        m3_ref_palette_neutral95 = 0x7f060207;
        m3_ref_palette_neutral99 = 0x7f060208;
        m3_ref_palette_neutral_variant0 = 0x7f060209;
        m3_ref_palette_neutral_variant10 = 0x7f06020a;
        m3_ref_palette_neutral_variant100 = 0x7f06020b;
        m3_ref_palette_neutral_variant20 = 0x7f06020c;
        m3_ref_palette_neutral_variant30 = 0x7f06020d;
        m3_ref_palette_neutral_variant40 = 0x7f06020e;
        m3_ref_palette_neutral_variant50 = 0x7f06020f;
        m3_ref_palette_neutral_variant60 = 0x7f060210;
        m3_ref_palette_neutral_variant70 = 0x7f060211;
        m3_ref_palette_neutral_variant80 = 0x7f060212;
        m3_ref_palette_neutral_variant90 = 0x7f060213;
        m3_ref_palette_neutral_variant95 = 0x7f060214;
        m3_ref_palette_neutral_variant99 = 0x7f060215;
        m3_ref_palette_primary0 = 0x7f060216;
        m3_ref_palette_primary10 = 0x7f060217;
        m3_ref_palette_primary100 = 0x7f060218;
        m3_ref_palette_primary20 = 0x7f060219;
        m3_ref_palette_primary30 = 0x7f06021a;
        m3_ref_palette_primary40 = 0x7f06021b;
        m3_ref_palette_primary50 = 0x7f06021c;
        m3_ref_palette_primary60 = 0x7f06021d;
        m3_ref_palette_primary70 = 0x7f06021e;
        m3_ref_palette_primary80 = 0x7f06021f;
        m3_ref_palette_primary90 = 0x7f060220;
        m3_ref_palette_primary95 = 0x7f060221;
        m3_ref_palette_primary99 = 0x7f060222;
        m3_ref_palette_secondary0 = 0x7f060223;
        m3_ref_palette_secondary10 = 0x7f060224;
        m3_ref_palette_secondary100 = 0x7f060225;
        m3_ref_palette_secondary20 = 0x7f060226;
        m3_ref_palette_secondary30 = 0x7f060227;
        m3_ref_palette_secondary40 = 0x7f060228;
        m3_ref_palette_secondary50 = 0x7f060229;
        m3_ref_palette_secondary60 = 0x7f06022a;
        m3_ref_palette_secondary70 = 0x7f06022b;
        m3_ref_palette_secondary80 = 0x7f06022c;
        m3_ref_palette_secondary90 = 0x7f06022d;
        m3_ref_palette_secondary95 = 0x7f06022e;
        m3_ref_palette_secondary99 = 0x7f06022f;
        m3_ref_palette_tertiary0 = 0x7f060230;
        m3_ref_palette_tertiary10 = 0x7f060231;
        m3_ref_palette_tertiary100 = 0x7f060232;
        m3_ref_palette_tertiary20 = 0x7f060233;
        m3_ref_palette_tertiary30 = 0x7f060234;
        m3_ref_palette_tertiary40 = 0x7f060235;
        m3_ref_palette_tertiary50 = 0x7f060236;
        m3_ref_palette_tertiary60 = 0x7f060237;
        m3_ref_palette_tertiary70 = 0x7f060238;
        m3_ref_palette_tertiary80 = 0x7f060239;
        m3_ref_palette_tertiary90 = 0x7f06023a;
        m3_ref_palette_tertiary95 = 0x7f06023b;
        m3_ref_palette_tertiary99 = 0x7f06023c;
        m3_selection_control_button_tint = 0x7f06023d;
        m3_selection_control_ripple_color_selector = 0x7f06023e;
        m3_slider_active_track_color = 0x7f06023f;
        m3_slider_halo_color = 0x7f060240;
        m3_slider_inactive_track_color = 0x7f060241;
        m3_slider_thumb_color = 0x7f060242;
        m3_switch_thumb_tint = 0x7f060243;
        m3_switch_track_tint = 0x7f060244;
        // The plain dark set starts at 0x7f060245. on_primary is its tenth entry, at offset 9,
        // giving 0x7f06024e.
        m3_sys_color_dark_background = 0x7f060245;
        m3_sys_color_dark_error = 0x7f060246;
        m3_sys_color_dark_error_container = 0x7f060247;
        m3_sys_color_dark_inverse_on_surface = 0x7f060248;
        m3_sys_color_dark_inverse_primary = 0x7f060249;
        m3_sys_color_dark_inverse_surface = 0x7f06024a;
        m3_sys_color_dark_on_background = 0x7f06024b;
        m3_sys_color_dark_on_error = 0x7f06024c;
        m3_sys_color_dark_on_error_container = 0x7f06024d;
        m3_sys_color_dark_on_primary = 0x7f06024e;
        m3_sys_color_dark_on_primary_container = 0x7f06024f;
        m3_sys_color_dark_on_secondary = 0x7f060250;
        m3_sys_color_dark_on_secondary_container = 0x7f060251;
        m3_sys_color_dark_on_surface = 0x7f060252;
        m3_sys_color_dark_on_surface_variant = 0x7f060253;
        m3_sys_color_dark_on_tertiary = 0x7f060254;
        m3_sys_color_dark_on_tertiary_container = 0x7f060255;
        m3_sys_color_dark_outline = 0x7f060256;
        m3_sys_color_dark_primary = 0x7f060257;
        m3_sys_color_dark_primary_container = 0x7f060258;
        m3_sys_color_dark_secondary = 0x7f060259;
        m3_sys_color_dark_secondary_container = 0x7f06025a;
        m3_sys_color_dark_surface = 0x7f06025b;
        m3_sys_color_dark_surface_variant = 0x7f06025c;
        m3_sys_color_dark_tertiary = 0x7f06025d;
        m3_sys_color_dark_tertiary_container = 0x7f06025e;
        // The dynamic dark set starts at 0x7f06025f. With no error entries, on_primary is only the
        // sixth entry, at offset 5, giving 0x7f060264 instead of the plain set's offset 9.
        m3_sys_color_dynamic_dark_background = 0x7f06025f;
        m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f060260;
        m3_sys_color_dynamic_dark_inverse_primary = 0x7f060261;
        m3_sys_color_dynamic_dark_inverse_surface = 0x7f060262;
        m3_sys_color_dynamic_dark_on_background = 0x7f060263;
        m3_sys_color_dynamic_dark_on_primary = 0x7f060264;
        m3_sys_color_dynamic_dark_on_primary_container = 0x7f060265;
        m3_sys_color_dynamic_dark_on_secondary = 0x7f060266;
        m3_sys_color_dynamic_dark_on_secondary_container = 0x7f060267;
        m3_sys_color_dynamic_dark_on_surface = 0x7f060268;
        m3_sys_color_dynamic_dark_on_surface_variant = 0x7f060269;
        m3_sys_color_dynamic_dark_on_tertiary = 0x7f06026a;
        m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f06026b;
        m3_sys_color_dynamic_dark_outline = 0x7f06026c;
        m3_sys_color_dynamic_dark_primary = 0x7f06026d;
        m3_sys_color_dynamic_dark_primary_container = 0x7f06026e;
        m3_sys_color_dynamic_dark_secondary = 0x7f06026f;
        m3_sys_color_dynamic_dark_secondary_container = 0x7f060270;
        m3_sys_color_dynamic_dark_surface = 0x7f060271;
        m3_sys_color_dynamic_dark_surface_variant = 0x7f060272;
        m3_sys_color_dynamic_dark_tertiary = 0x7f060273;
        m3_sys_color_dynamic_dark_tertiary_container = 0x7f060274;
        // The dynamic light set takes 0x7f060275 to 0x7f06028a, 22 values, mirroring the dynamic
        // dark order. So dynamic_light_on_primary is 0x7f06027a, exactly 22 above
        // dynamic_dark_on_primary.
        m3_sys_color_dynamic_light_background = 0x7f060275;
        m3_sys_color_dynamic_light_inverse_on_surface = 0x7f060276;
        m3_sys_color_dynamic_light_inverse_primary = 0x7f060277;
        m3_sys_color_dynamic_light_inverse_surface = 0x7f060278;
        m3_sys_color_dynamic_light_on_background = 0x7f060279;
        m3_sys_color_dynamic_light_on_primary = 0x7f06027a;
        m3_sys_color_dynamic_light_on_primary_container = 0x7f06027b;
        m3_sys_color_dynamic_light_on_secondary = 0x7f06027c;
        m3_sys_color_dynamic_light_on_secondary_container = 0x7f06027d;
        m3_sys_color_dynamic_light_on_surface = 0x7f06027e;
        m3_sys_color_dynamic_light_on_surface_variant = 0x7f06027f;
        m3_sys_color_dynamic_light_on_tertiary = 0x7f060280;
        m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060281;
        m3_sys_color_dynamic_light_outline = 0x7f060282;
        m3_sys_color_dynamic_light_primary = 0x7f060283;
        m3_sys_color_dynamic_light_primary_container = 0x7f060284;
        m3_sys_color_dynamic_light_secondary = 0x7f060285;
        m3_sys_color_dynamic_light_secondary_container = 0x7f060286;
        m3_sys_color_dynamic_light_surface = 0x7f060287;
        m3_sys_color_dynamic_light_surface_variant = 0x7f060288;
        m3_sys_color_dynamic_light_tertiary = 0x7f060289;
        m3_sys_color_dynamic_light_tertiary_container = 0x7f06028a;
        // The plain light set takes 0x7f06028b to 0x7f0602a4. For example, light_on_primary is
        // 0x7f060294, which is 0x46 (70) above dark_on_primary at 0x7f06024e, matching the 22 + 22
        // + 26 values in between.
        m3_sys_color_light_background = 0x7f06028b;
        m3_sys_color_light_error = 0x7f06028c;
        m3_sys_color_light_error_container = 0x7f06028d;
        m3_sys_color_light_inverse_on_surface = 0x7f06028e;
        m3_sys_color_light_inverse_primary = 0x7f06028f;
        m3_sys_color_light_inverse_surface = 0x7f060290;
        m3_sys_color_light_on_background = 0x7f060291;
        m3_sys_color_light_on_error = 0x7f060292;
        m3_sys_color_light_on_error_container = 0x7f060293;
        m3_sys_color_light_on_primary = 0x7f060294;
        m3_sys_color_light_on_primary_container = 0x7f060295;
        m3_sys_color_light_on_secondary = 0x7f060296;
        m3_sys_color_light_on_secondary_container = 0x7f060297;
        m3_sys_color_light_on_surface = 0x7f060298;
        m3_sys_color_light_on_surface_variant = 0x7f060299;
        m3_sys_color_light_on_tertiary = 0x7f06029a;
        m3_sys_color_light_on_tertiary_container = 0x7f06029b;
        m3_sys_color_light_outline = 0x7f06029c;
        m3_sys_color_light_primary = 0x7f06029d;
        m3_sys_color_light_primary_container = 0x7f06029e;
        m3_sys_color_light_secondary = 0x7f06029f;
        m3_sys_color_light_secondary_container = 0x7f0602a0;
        m3_sys_color_light_surface = 0x7f0602a1;
        m3_sys_color_light_surface_variant = 0x7f0602a2;
        m3_sys_color_light_tertiary = 0x7f0602a3;
        m3_sys_color_light_tertiary_container = 0x7f0602a4;
        m3_tabs_icon_color = 0x7f0602a5;
        m3_tabs_ripple_color = 0x7f0602a6;
        m3_text_button_background_color_selector = 0x7f0602a7;
        m3_text_button_foreground_color_selector = 0x7f0602a8;
        m3_text_button_ripple_color_selector = 0x7f0602a9;
        m3_textfield_filled_background_color = 0x7f0602aa;
        m3_textfield_indicator_text_color = 0x7f0602ab;
        m3_textfield_input_text_color = 0x7f0602ac;
        m3_textfield_label_color = 0x7f0602ad;
        m3_textfield_stroke_color = 0x7f0602ae;
        m3_timepicker_button_background_color = 0x7f0602af;
        m3_timepicker_button_ripple_color = 0x7f0602b0;
        m3_timepicker_button_text_color = 0x7f0602b1;
        m3_timepicker_clock_text_color = 0x7f0602b2;
        m3_timepicker_display_background_color = 0x7f0602b3;
        m3_timepicker_display_ripple_color = 0x7f0602b4;
        m3_timepicker_display_stroke_color = 0x7f0602b5;
        m3_timepicker_display_text_color = 0x7f0602b6;
        m3_timepicker_secondary_text_button_ripple_color = 0x7f0602b7;
        m3_timepicker_secondary_text_button_text_color = 0x7f0602b8;
        m3_tonal_button_ripple_color_selector = 0x7f0602b9;
        // The material_ run takes 0x7f0602ba to 0x7f06031d, 100 values. Within it,
        // material_dynamic_ takes 0x7f0602c1 to 0x7f060301, 65 values.
        material_blue_grey_800 = 0x7f0602ba;
        material_blue_grey_900 = 0x7f0602bb;
        material_blue_grey_950 = 0x7f0602bc;
        material_cursor_color = 0x7f0602bd;
        material_deep_teal_200 = 0x7f0602be;
        material_deep_teal_500 = 0x7f0602bf;
        material_divider_color = 0x7f0602c0;
        material_dynamic_neutral0 = 0x7f0602c1;
        material_dynamic_neutral10 = 0x7f0602c2;
        material_dynamic_neutral100 = 0x7f0602c3;
        material_dynamic_neutral20 = 0x7f0602c4;
        material_dynamic_neutral30 = 0x7f0602c5;
        material_dynamic_neutral40 = 0x7f0602c6;
        material_dynamic_neutral50 = 0x7f0602c7;
        material_dynamic_neutral60 = 0x7f0602c8;
        material_dynamic_neutral70 = 0x7f0602c9;
        material_dynamic_neutral80 = 0x7f0602ca;
        material_dynamic_neutral90 = 0x7f0602cb;
        material_dynamic_neutral95 = 0x7f0602cc;
        material_dynamic_neutral99 = 0x7f0602cd;
        material_dynamic_neutral_variant0 = 0x7f0602ce;
        material_dynamic_neutral_variant10 = 0x7f0602cf;
        material_dynamic_neutral_variant100 = 0x7f0602d0;
        material_dynamic_neutral_variant20 = 0x7f0602d1;
        material_dynamic_neutral_variant30 = 0x7f0602d2;
        material_dynamic_neutral_variant40 = 0x7f0602d3;
        material_dynamic_neutral_variant50 = 0x7f0602d4;
        material_dynamic_neutral_variant60 = 0x7f0602d5;
        material_dynamic_neutral_variant70 = 0x7f0602d6;
        material_dynamic_neutral_variant80 = 0x7f0602d7;
        material_dynamic_neutral_variant90 = 0x7f0602d8;
        material_dynamic_neutral_variant95 = 0x7f0602d9;
        material_dynamic_neutral_variant99 = 0x7f0602da;
        material_dynamic_primary0 = 0x7f0602db;
        material_dynamic_primary10 = 0x7f0602dc;
        material_dynamic_primary100 = 0x7f0602dd;
        material_dynamic_primary20 = 0x7f0602de;
        material_dynamic_primary30 = 0x7f0602df;
        material_dynamic_primary40 = 0x7f0602e0;
        material_dynamic_primary50 = 0x7f0602e1;
        material_dynamic_primary60 = 0x7f0602e2;
        material_dynamic_primary70 = 0x7f0602e3;
        material_dynamic_primary80 = 0x7f0602e4;
        material_dynamic_primary90 = 0x7f0602e5;
        material_dynamic_primary95 = 0x7f0602e6;
        material_dynamic_primary99 = 0x7f0602e7;
        material_dynamic_secondary0 = 0x7f0602e8;
        material_dynamic_secondary10 = 0x7f0602e9;
        material_dynamic_secondary100 = 0x7f0602ea;
        material_dynamic_secondary20 = 0x7f0602eb;
        material_dynamic_secondary30 = 0x7f0602ec;
        material_dynamic_secondary40 = 0x7f0602ed;
        material_dynamic_secondary50 = 0x7f0602ee;
        material_dynamic_secondary60 = 0x7f0602ef;
        material_dynamic_secondary70 = 0x7f0602f0;
        material_dynamic_secondary80 = 0x7f0602f1;
        material_dynamic_secondary90 = 0x7f0602f2;
        material_dynamic_secondary95 = 0x7f0602f3;
        material_dynamic_secondary99 = 0x7f0602f4;
        material_dynamic_tertiary0 = 0x7f0602f5;
        material_dynamic_tertiary10 = 0x7f0602f6;
        material_dynamic_tertiary100 = 0x7f0602f7;
        material_dynamic_tertiary20 = 0x7f0602f8;
        material_dynamic_tertiary30 = 0x7f0602f9;
        material_dynamic_tertiary40 = 0x7f0602fa;
        material_dynamic_tertiary50 = 0x7f0602fb;
        material_dynamic_tertiary60 = 0x7f0602fc;
        material_dynamic_tertiary70 = 0x7f0602fd;
        material_dynamic_tertiary80 = 0x7f0602fe;
        material_dynamic_tertiary90 = 0x7f0602ff;
        material_dynamic_tertiary95 = 0x7f060300;
        material_dynamic_tertiary99 = 0x7f060301;
        // The grey levels show text order in the numbers: grey_300 is 0x7f060303, grey_50 is
        // 0x7f060304, and grey_600 is 0x7f060305.
        material_grey_100 = 0x7f060302;
        material_grey_300 = 0x7f060303;
        material_grey_50 = 0x7f060304;
        material_grey_600 = 0x7f060305;
        material_grey_800 = 0x7f060306;
        material_grey_850 = 0x7f060307;
        material_grey_900 = 0x7f060308;
        material_on_background_disabled = 0x7f060309;
        material_on_background_emphasis_high_type = 0x7f06030a;
        material_on_background_emphasis_medium = 0x7f06030b;
        material_on_primary_disabled = 0x7f06030c;
        material_on_primary_emphasis_high_type = 0x7f06030d;
        material_on_primary_emphasis_medium = 0x7f06030e;
        material_on_surface_disabled = 0x7f06030f;
        material_on_surface_emphasis_high_type = 0x7f060310;
        material_on_surface_emphasis_medium = 0x7f060311;
        material_on_surface_stroke = 0x7f060312;
        material_slider_active_tick_marks_color = 0x7f060313;
        material_slider_active_track_color = 0x7f060314;
        material_slider_halo_color = 0x7f060315;
        material_slider_inactive_tick_marks_color = 0x7f060316;
        material_slider_inactive_track_color = 0x7f060317;
        material_slider_thumb_color = 0x7f060318;
        material_timepicker_button_background = 0x7f060319;
        material_timepicker_button_stroke = 0x7f06031a;
        material_timepicker_clock_text_color = 0x7f06031b;
        material_timepicker_clockface = 0x7f06031c;
        material_timepicker_modebutton_tint = 0x7f06031d;
        // The mtrl_ run takes 0x7f06031e to 0x7f060350, so 0x350 - 0x31e + 1 = 51 values.
        mtrl_btn_bg_color_selector = 0x7f06031e;
        mtrl_btn_ripple_color = 0x7f06031f;
        mtrl_btn_stroke_color_selector = 0x7f060320;
        mtrl_btn_text_btn_bg_color_selector = 0x7f060321;
        mtrl_btn_text_btn_ripple_color = 0x7f060322;
        mtrl_btn_text_color_disabled = 0x7f060323;
        mtrl_btn_text_color_selector = 0x7f060324;
        mtrl_btn_transparent_bg_color = 0x7f060325;
        mtrl_calendar_item_stroke_color = 0x7f060326;
        mtrl_calendar_selected_range = 0x7f060327;
        mtrl_card_view_foreground = 0x7f060328;
        mtrl_card_view_ripple = 0x7f060329;
        mtrl_chip_background_color = 0x7f06032a;
        mtrl_chip_close_icon_tint = 0x7f06032b;
        mtrl_chip_surface_color = 0x7f06032c;
        mtrl_chip_text_color = 0x7f06032d;
        mtrl_choice_chip_background_color = 0x7f06032e;
        mtrl_choice_chip_ripple_color = 0x7f06032f;
        mtrl_choice_chip_text_color = 0x7f060330;
        mtrl_error = 0x7f060331;
        mtrl_fab_bg_color_selector = 0x7f060332;
        mtrl_fab_icon_text_color_selector = 0x7f060333;
        mtrl_fab_ripple_color = 0x7f060334;
        mtrl_filled_background_color = 0x7f060335;
        mtrl_filled_icon_tint = 0x7f060336;
        mtrl_filled_stroke_color = 0x7f060337;
        mtrl_indicator_text_color = 0x7f060338;
        mtrl_navigation_bar_colored_item_tint = 0x7f060339;
        mtrl_navigation_bar_colored_ripple_color = 0x7f06033a;
        mtrl_navigation_bar_item_tint = 0x7f06033b;
        mtrl_navigation_bar_ripple_color = 0x7f06033c;
        mtrl_navigation_item_background_color = 0x7f06033d;
        mtrl_navigation_item_icon_tint = 0x7f06033e;
        mtrl_navigation_item_text_color = 0x7f06033f;
        mtrl_on_primary_text_btn_text_color_selector = 0x7f060340;
        mtrl_on_surface_ripple_color = 0x7f060341;
        mtrl_outlined_icon_tint = 0x7f060342;
        mtrl_outlined_stroke_color = 0x7f060343;
        mtrl_popupmenu_overlay_color = 0x7f060344;
        mtrl_scrim_color = 0x7f060345;
        mtrl_tabs_colored_ripple_color = 0x7f060346;
        mtrl_tabs_icon_color_selector = 0x7f060347;
        mtrl_tabs_icon_color_selector_colored = 0x7f060348;
        mtrl_tabs_legacy_text_color_selector = 0x7f060349;
        mtrl_tabs_ripple_color = 0x7f06034a;
        mtrl_text_btn_text_color_selector = 0x7f06034b;
        mtrl_textinput_default_box_stroke_color = 0x7f06034c;
        mtrl_textinput_disabled_color = 0x7f06034d;
        mtrl_textinput_filled_box_default_background_color = 0x7f06034e;
        mtrl_textinput_focused_box_stroke_color = 0x7f06034f;
        mtrl_textinput_hovered_box_stroke_color = 0x7f060350;
        notification_action_color_filter = 0x7f060351;
        notification_icon_bg_color = 0x7f060352;
        notification_material_background_media_default_color = 0x7f060353;
        // The pickerview_ fields take 0x7f060354 to 0x7f06035c, nine values for nine names.
        pickerview_bgColor_default = 0x7f060354;
        pickerview_bgColor_overlay = 0x7f060355;
        pickerview_bg_topbar = 0x7f060356;
        pickerview_timebtn_nor = 0x7f060357;
        pickerview_timebtn_pre = 0x7f060358;
        pickerview_topbar_title = 0x7f060359;
        pickerview_wheelview_textcolor_center = 0x7f06035a;
        pickerview_wheelview_textcolor_divider = 0x7f06035b;
        pickerview_wheelview_textcolor_out = 0x7f06035c;
        primary_dark = 0x7f06035d;
        primary_dark_material_dark = 0x7f06035e;
        primary_dark_material_light = 0x7f06035f;
        primary_material_dark = 0x7f060360;
        primary_material_light = 0x7f060361;
        primary_text_default_material_dark = 0x7f060362;
        primary_text_default_material_light = 0x7f060363;
        primary_text_disabled_material_dark = 0x7f060364;
        primary_text_disabled_material_light = 0x7f060365;
        purple_200 = 0x7f060366;
        purple_500 = 0x7f060367;
        purple_700 = 0x7f060368;
        // The qmui_ fields take 0x7f060369 to 0x7f060393, so 0x393 - 0x369 + 1 = 43 values.
        qmui_btn_blue_bg = 0x7f060369;
        qmui_btn_blue_border = 0x7f06036a;
        qmui_btn_blue_text = 0x7f06036b;
        qmui_config_color_10_pure_black = 0x7f06036c;
        qmui_config_color_10_white = 0x7f06036d;
        qmui_config_color_15_pure_black = 0x7f06036e;
        qmui_config_color_15_white = 0x7f06036f;
        qmui_config_color_25_pure_black = 0x7f060370;
        qmui_config_color_25_white = 0x7f060371;
        qmui_config_color_50_blue = 0x7f060372;
        qmui_config_color_50_pure_black = 0x7f060373;
        qmui_config_color_50_white = 0x7f060374;
        qmui_config_color_60_pure_black = 0x7f060375;
        qmui_config_color_75_pure_black = 0x7f060376;
        qmui_config_color_75_white = 0x7f060377;
        qmui_config_color_background = 0x7f060378;
        qmui_config_color_background_pressed = 0x7f060379;
        qmui_config_color_black = 0x7f06037a;
        qmui_config_color_blue = 0x7f06037b;
        qmui_config_color_gray_1 = 0x7f06037c;
        qmui_config_color_gray_2 = 0x7f06037d;
        qmui_config_color_gray_3 = 0x7f06037e;
        qmui_config_color_gray_4 = 0x7f06037f;
        qmui_config_color_gray_5 = 0x7f060380;
        qmui_config_color_gray_6 = 0x7f060381;
        qmui_config_color_gray_7 = 0x7f060382;
        qmui_config_color_gray_8 = 0x7f060383;
        qmui_config_color_gray_9 = 0x7f060384;
        qmui_config_color_link = 0x7f060385;
        qmui_config_color_pressed = 0x7f060386;
        qmui_config_color_pure_black = 0x7f060387;
        qmui_config_color_red = 0x7f060388;
        qmui_config_color_separator = 0x7f060389;
        qmui_config_color_separator_darken = 0x7f06038a;
        qmui_config_color_transparent = 0x7f06038b;
        qmui_config_color_white = 0x7f06038c;
        qmui_drawable_color_list_pressed = 0x7f06038d;
        qmui_drawable_color_list_separator = 0x7f06038e;
        qmui_s_link_color = 0x7f06038f;
        qmui_s_list_item_text_color = 0x7f060390;
        qmui_s_switch_text_color = 0x7f060391;
        qmui_s_transparent = 0x7f060392;
        qmui_topbar_text_color = 0x7f060393;
        radiobutton_themeable_attribute_color = 0x7f060394;
        ripple_material_dark = 0x7f060395;
        ripple_material_light = 0x7f060396;
        // The search_ fields take 0x7f060397 to 0x7f06039d, seven values.
        search_bg_search = 0x7f060397;
        search_color10955B = 0x7f060398;
        search_colorED = 0x7f060399;
        search_colorEF = 0x7f06039a;
        search_tv_color2 = 0x7f06039b;
        search_tv_color3 = 0x7f06039c;
        search_tv_color9 = 0x7f06039d;
        secondary_text_default_material_dark = 0x7f06039e;
        secondary_text_default_material_light = 0x7f06039f;
        secondary_text_disabled_material_dark = 0x7f0603a0;
        secondary_text_disabled_material_light = 0x7f0603a1;
        shimmer_color = 0x7f0603a2;
        simple_exo_color_33 = 0x7f0603a3;
        simple_exo_color_switch_item = 0x7f0603a4;
        simple_exo_style_Accent = 0x7f0603a5;
        simple_exo_style_color = 0x7f0603a6;
        switch_thumb_disabled_material_dark = 0x7f0603a7;
        switch_thumb_disabled_material_light = 0x7f0603a8;
        switch_thumb_material_dark = 0x7f0603a9;
        switch_thumb_material_light = 0x7f0603aa;
        switch_thumb_normal_material_dark = 0x7f0603ab;
        switch_thumb_normal_material_light = 0x7f0603ac;
        teal_200 = 0x7f0603ad;
        teal_700 = 0x7f0603ae;
        test_color = 0x7f0603af;
        test_mtrl_calendar_day = 0x7f0603b0;
        test_mtrl_calendar_day_selected = 0x7f0603b1;
        // The timeBar_ fields take 0x7f0603b2 to 0x7f0603b5, between
        // test_mtrl_calendar_day_selected at 0x7f0603b1 and tooltip_background_dark at 0x7f0603b6.
        timeBar_buffered_color = 0x7f0603b2;
        timeBar_played_color = 0x7f0603b3;
        timeBar_scrubber_color = 0x7f0603b4;
        timeBar_unplayed_color = 0x7f0603b5;
        tooltip_background_dark = 0x7f0603b6;
        tooltip_background_light = 0x7f0603b7;
        // The transparent group takes 0x7f0603b8 to 0x7f0603bd, six values.
        transparent = 0x7f0603b8;
        transparent20 = 0x7f0603b9;
        transparent30 = 0x7f0603ba;
        transparent40 = 0x7f0603bb;
        transparent50 = 0x7f0603bc;
        transparent80 = 0x7f0603bd;
        vector_tint_color = 0x7f0603be;
        vector_tint_theme_color = 0x7f0603bf;
        white = 0x7f0603c0;
        white_F5 = 0x7f0603c1;
        zyreader_colorAccent = 0x7f0603c2;
        zyreader_colorPrimary = 0x7f0603c3;
        zyreader_colorPrimaryDark = 0x7f0603c4;
        zyreader_control_normal_color = 0x7f0603c5;
        // This is the last and highest value. The table spans 0x7f060000 to 0x7f0603c6, which is
        // 967 numbers; the eleven skipped ones leave exactly 956, one per field.
        zyreader_transparent = 0x7f0603c6;
    }
}
