/*
 * Publishes a flat table of int identifiers as public static fields of a class that cannot be
 * instantiated, so callers read them as DrawableIds.name. Every value shares the high half 0x7f08,
 * and the low half rises strictly from 0x000d to 0x02fb in the same order as the field names
 * sorted by character code, so no two fields hold the same number. The fields are not final, so
 * any code can overwrite one, and every reader sees the value current at run time rather than one
 * fixed when the reader was compiled. Nothing here computes or checks these numbers; the class
 * only stores them.
 */
package app.resources;

public final class DrawableIds {
    /**
     * The private constructor is the only one, so no instance can be created from outside; callers
     * reach every id through the class name, and an instance would carry no state because all
     * fields are static.
     */
    private DrawableIds() {
    }

    /**
     * _xpopup_shadow comes first by name and by value: the underscore, character code 0x5F, sorts
     * below every lowercase letter, and 0x7f08000d is the smallest id here, printed as 2131230733
     * in decimal.
     */
    public static int _xpopup_shadow = 0x7f08000d;

    /**
     * None of these fields is final, so none is a compile-time constant: the compiler emits a
     * field read instead of inlining the number, and no field here can serve as a switch case
     * label or an annotation element value.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f08000e;

    /**
     * Each field exists once per loaded class, so assigning a new value here changes what every
     * later reader in the same class loader sees, including code in other classes.
     */
    public static int abc_action_bar_item_background_material = 0x7f08000f;

    public static int abc_btn_borderless_material = 0x7f080010;

    /**
     * A name that is a prefix of another sorts first, so abc_btn_check_material at 0x7f080011 sits
     * directly before abc_btn_check_material_anim at 0x7f080012.
     */
    public static int abc_btn_check_material = 0x7f080011;

    public static int abc_btn_check_material_anim = 0x7f080012;

    /**
     * Digits order by character code, so the suffix 000 precedes 015, and the values follow the
     * same order, 0x7f080013 then 0x7f080014.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080013;

    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080014;

    public static int abc_btn_colored_material = 0x7f080015;

    public static int abc_btn_default_mtrl_shape = 0x7f080016;

    public static int abc_btn_radio_material = 0x7f080017;

    public static int abc_btn_radio_material_anim = 0x7f080018;

    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080019;

    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08001a;

    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001b;

    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001c;

    public static int abc_cab_background_internal_bg = 0x7f08001d;

    public static int abc_cab_background_top_material = 0x7f08001e;

    public static int abc_cab_background_top_mtrl_alpha = 0x7f08001f;

    public static int abc_control_background_material = 0x7f080020;

    public static int abc_dialog_material_background = 0x7f080021;

    public static int abc_edit_text_material = 0x7f080022;

    public static int abc_ic_ab_back_material = 0x7f080023;

    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080024;

    public static int abc_ic_clear_material = 0x7f080025;

    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080026;

    public static int abc_ic_go_search_api_material = 0x7f080027;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080028;

    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080029;

    public static int abc_ic_menu_overflow_material = 0x7f08002a;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002b;

    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002c;

    public static int abc_ic_menu_share_mtrl_alpha = 0x7f08002d;

    public static int abc_ic_search_api_material = 0x7f08002e;

    public static int abc_ic_voice_search_api_material = 0x7f08002f;

    /**
     * In each holo dark and light pair, dark sorts first and takes the lower value, as with
     * 0x7f080030 here and 0x7f080031 for the light variant.
     */
    public static int abc_item_background_holo_dark = 0x7f080030;

    public static int abc_item_background_holo_light = 0x7f080031;

    public static int abc_list_divider_material = 0x7f080032;

    /**
     * abc_list_divider_material precedes abc_list_divider_mtrl_alpha because, after the shared
     * prefix, 'a' sorts below 't', and the values keep that order: 0x7f080032, then 0x7f080033.
     */
    public static int abc_list_divider_mtrl_alpha = 0x7f080033;

    public static int abc_list_focused_holo = 0x7f080034;

    public static int abc_list_longpressed_holo = 0x7f080035;

    public static int abc_list_pressed_holo_dark = 0x7f080036;

    public static int abc_list_pressed_holo_light = 0x7f080037;

    public static int abc_list_selector_background_transition_holo_dark = 0x7f080038;

    public static int abc_list_selector_background_transition_holo_light = 0x7f080039;

    public static int abc_list_selector_disabled_holo_dark = 0x7f08003a;

    public static int abc_list_selector_disabled_holo_light = 0x7f08003b;

    public static int abc_list_selector_holo_dark = 0x7f08003c;

    public static int abc_list_selector_holo_light = 0x7f08003d;

    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003e;

    public static int abc_popup_background_mtrl_mult = 0x7f08003f;

    public static int abc_ratingbar_indicator_material = 0x7f080040;

    public static int abc_ratingbar_material = 0x7f080041;

    public static int abc_ratingbar_small_material = 0x7f080042;

    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080043;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080044;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080045;

    public static int abc_scrubber_primary_mtrl_alpha = 0x7f080046;

    public static int abc_scrubber_track_mtrl_alpha = 0x7f080047;

    public static int abc_seekbar_thumb_material = 0x7f080048;

    public static int abc_seekbar_tick_mark_material = 0x7f080049;

    public static int abc_seekbar_track_material = 0x7f08004a;

    public static int abc_spinner_mtrl_am_alpha = 0x7f08004b;

    public static int abc_spinner_textfield_background_material = 0x7f08004c;

    public static int abc_star_black_48dp = 0x7f08004d;

    public static int abc_star_half_black_48dp = 0x7f08004e;

    public static int abc_switch_thumb_material = 0x7f08004f;

    public static int abc_switch_track_mtrl_alpha = 0x7f080050;

    public static int abc_tab_indicator_material = 0x7f080051;

    public static int abc_tab_indicator_mtrl_alpha = 0x7f080052;

    public static int abc_text_cursor_material = 0x7f080053;

    public static int abc_text_select_handle_left_mtrl = 0x7f080054;

    public static int abc_text_select_handle_middle_mtrl = 0x7f080055;

    public static int abc_text_select_handle_right_mtrl = 0x7f080056;

    public static int abc_textfield_activated_mtrl_alpha = 0x7f080057;

    public static int abc_textfield_default_mtrl_alpha = 0x7f080058;

    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

    public static int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

    public static int abc_textfield_search_material = 0x7f08005b;

    public static int abc_vector_test = 0x7f08005c;

    /**
     * From _xpopup_shadow to add_selected the values step by exactly one with no gap: 0x7f08005e
     * minus 0x7f08000d is 0x51, or 81, matching the 81 steps between those two fields.
     */
    public static int add_normal = 0x7f08005d;

    public static int add_selected = 0x7f08005e;

    /**
     * The sequence breaks here: avd_hide_password is 0x7f080064, six above add_selected's
     * 0x7f08005e, so ids are not contiguous across the class, and one must never be derived by
     * adding an offset to another.
     */
    public static int avd_hide_password = 0x7f080064;

    public static int avd_show_password = 0x7f080065;

    public static int background_button = 0x7f080066;

    public static int background_touch_view = 0x7f080067;

    /**
     * bg_adapter_item_checkbox at 0x7f08006a is three above background_touch_view at 0x7f080067,
     * and the next field jumps to 0x7f080088, a step of 30.
     */
    public static int bg_adapter_item_checkbox = 0x7f08006a;

    public static int bg_outline_roundretangle_white = 0x7f080088;

    /**
     * brvah_sample_footer_loading and its _progress variant are one apart, 0x7f0800a1 and
     * 0x7f0800a2, while the step from the previous field at 0x7f080088 is 25.
     */
    public static int brvah_sample_footer_loading = 0x7f0800a1;

    public static int brvah_sample_footer_loading_progress = 0x7f0800a2;

    /**
     * The btn_checkbox_ and btn_radio_ fields run consecutively from 0x7f0800a4 to 0x7f0800ab,
     * eight values for eight fields.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f0800a4;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a5;

    public static int btn_checkbox_unchecked_mtrl = 0x7f0800a6;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a7;

    public static int btn_radio_off_mtrl = 0x7f0800a8;

    public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800a9;

    public static int btn_radio_on_mtrl = 0x7f0800aa;

    public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800ab;

    public static int common_bg_notice_shape = 0x7f0800af;

    /**
     * Names ending in _festival and _pag come in pairs throughout the class, and in each pair the
     * _pag value is exactly one above the _festival value, as with 0x7f0800b2 and 0x7f0800b3 here.
     */
    public static int common_bg_rv_horizantal_tab_festival = 0x7f0800b2;

    public static int common_bg_rv_horizantal_tab_pag = 0x7f0800b3;

    public static int common_bg_share_medal_shape = 0x7f0800b4;

    public static int common_bg_title_menu = 0x7f0800b6;

    public static int common_btn_check_state = 0x7f0800b7;

    /**
     * common_gif_empty through common_selector_bg_cb_select run unbroken from 0x7f0800b9 to
     * 0x7f0800c0, eight consecutive values; the next field passes over 0x7f0800c1 and holds
     * 0x7f0800c2.
     */
    public static int common_gif_empty = 0x7f0800b9;

    public static int common_gif_folder_empty = 0x7f0800ba;

    public static int common_gif_loading = 0x7f0800bb;

    public static int common_ic_download_loading = 0x7f0800bc;

    public static int common_progress_loadmore_animation = 0x7f0800bd;

    public static int common_pull_refresh_loading = 0x7f0800be;

    public static int common_rotate_downloading_pb = 0x7f0800bf;

    public static int common_selector_bg_cb_select = 0x7f0800c0;

    public static int common_shape_circle_while = 0x7f0800c2;

    public static int common_shape_line_dfd1b8 = 0x7f0800c3;

    /**
     * The design_ ids fill 0x7f0800ca to 0x7f0800ce, five consecutive values for five fields.
     */
    public static int design_fab_background = 0x7f0800ca;

    public static int design_ic_visibility = 0x7f0800cb;

    public static int design_ic_visibility_off = 0x7f0800cc;

    public static int design_password_eye = 0x7f0800cd;

    public static int design_snackbar_background = 0x7f0800ce;

    public static int discover_bg_recommend_tab_festival = 0x7f0800d3;

    public static int discover_bg_recommend_tab_pag = 0x7f0800d4;

    /**
     * The two discover_ceping pairs sit back to back from 0x7f0800d8 to 0x7f0800db, each keeping
     * the _festival then _pag order, one apart.
     */
    public static int discover_ceping_btn2_festival = 0x7f0800d8;

    public static int discover_ceping_btn2_pag = 0x7f0800d9;

    public static int discover_ceping_btn_festival = 0x7f0800da;

    public static int discover_ceping_btn_pag = 0x7f0800db;

    public static int discover_xiaomeng_bg_festival = 0x7f0800e1;

    public static int discover_xiaomeng_bg_pag = 0x7f0800e2;

    /**
     * The home_bottomtab pairs start three apart: the _festival ids are 0x7f080108, 0x7f08010b,
     * 0x7f08010e and so on up to 0x7f08011d, each with its _pag twin one higher.
     */
    public static int home_bottomtab_ai_study_festival = 0x7f080108;

    public static int home_bottomtab_ai_study_pag = 0x7f080109;

    public static int home_bottomtab_discover_festival = 0x7f08010b;

    public static int home_bottomtab_discover_pag = 0x7f08010c;

    public static int home_bottomtab_guangchang_festival = 0x7f08010e;

    public static int home_bottomtab_guangchang_pag = 0x7f08010f;

    public static int home_bottomtab_honorwall_festival = 0x7f080111;

    public static int home_bottomtab_honorwall_pag = 0x7f080112;

    public static int home_bottomtab_my_festival = 0x7f080114;

    public static int home_bottomtab_my_pag = 0x7f080115;

    public static int home_bottomtab_resources_festival = 0x7f080117;

    public static int home_bottomtab_resources_pag = 0x7f080118;

    public static int home_bottomtab_studyroom_festival = 0x7f08011a;

    public static int home_bottomtab_studyroom_pag = 0x7f08011b;

    public static int home_bottomtab_todaystudy_festival = 0x7f08011d;

    public static int home_bottomtab_todaystudy_pag = 0x7f08011e;

    /**
     * home_discover_tab_underlin and its _festival and _pag variants take three consecutive
     * values, 0x7f08011f to 0x7f080121, with the unsuffixed name first because it is a prefix of
     * the other two.
     */
    public static int home_discover_tab_underlin = 0x7f08011f;

    public static int home_discover_tab_underlin_festival = 0x7f080120;

    public static int home_discover_tab_underlin_pag = 0x7f080121;

    /**
     * The next id after 0x7f08012d is 0x7f08014c, a step of 31, yet names and values still agree
     * in order even where the numbers lie far apart.
     */
    public static int ic_arrow_back_white_24dp = 0x7f08012d;

    public static int ic_clock_black_24dp = 0x7f08014c;

    public static int ic_highlight_close_24dp = 0x7f080154;

    public static int ic_highlight_open_24dp = 0x7f080155;

    public static int ic_keyboard_black_24dp = 0x7f080156;

    /**
     * ic_launcher_foreground at 0x7f08015a begins a run of eight consecutive ids that ends at
     * ic_mtrl_chip_close_circle, 0x7f080161.
     */
    public static int ic_launcher_foreground = 0x7f08015a;

    public static int ic_m3_chip_check = 0x7f08015b;

    public static int ic_m3_chip_checked_circle = 0x7f08015c;

    public static int ic_m3_chip_close = 0x7f08015d;

    public static int ic_mtrl_checked_circle = 0x7f08015e;

    public static int ic_mtrl_chip_checked_black = 0x7f08015f;

    public static int ic_mtrl_chip_checked_circle = 0x7f080160;

    public static int ic_mtrl_chip_close_circle = 0x7f080161;

    /**
     * icon_delete_normal and icon_delete_selected are one apart, 0x7f080170 and 0x7f080171, after
     * a step of 15 from the previous field.
     */
    public static int icon_delete_normal = 0x7f080170;

    public static int icon_delete_selected = 0x7f080171;

    /**
     * m3_appbar_background through material_ic_menu_arrow_up_black_24dp fill 0x7f080179 to
     * 0x7f08018a without a gap, 18 values for 18 fields.
     */
    public static int m3_appbar_background = 0x7f080179;

    public static int m3_popupmenu_background_overlay = 0x7f08017a;

    public static int m3_radiobutton_ripple = 0x7f08017b;

    public static int m3_selection_control_ripple = 0x7f08017c;

    public static int m3_tabs_background = 0x7f08017d;

    public static int m3_tabs_line_indicator = 0x7f08017e;

    public static int m3_tabs_rounded_line_indicator = 0x7f08017f;

    public static int m3_tabs_transparent_background = 0x7f080180;

    public static int material_cursor_drawable = 0x7f080181;

    public static int material_ic_calendar_black_24dp = 0x7f080182;

    public static int material_ic_clear_black_24dp = 0x7f080183;

    public static int material_ic_edit_black_24dp = 0x7f080184;

    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080185;

    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080186;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080187;

    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080188;

    public static int material_ic_menu_arrow_down_black_24dp = 0x7f080189;

    public static int material_ic_menu_arrow_up_black_24dp = 0x7f08018a;

    /**
     * mtrl_dialog_background opens another unbroken block, 0x7f080194 to 0x7f08019d, ten values
     * that end at mtrl_tabs_default_indicator.
     */
    public static int mtrl_dialog_background = 0x7f080194;

    public static int mtrl_dropdown_arrow = 0x7f080195;

    public static int mtrl_ic_arrow_drop_down = 0x7f080196;

    public static int mtrl_ic_arrow_drop_up = 0x7f080197;

    public static int mtrl_ic_cancel = 0x7f080198;

    public static int mtrl_ic_error = 0x7f080199;

    public static int mtrl_navigation_bar_item_background = 0x7f08019a;

    public static int mtrl_popupmenu_background = 0x7f08019b;

    public static int mtrl_popupmenu_background_overlay = 0x7f08019c;

    public static int mtrl_tabs_default_indicator = 0x7f08019d;

    public static int navigation_empty_icon = 0x7f0801a6;

    /**
     * notification_action_background through notification_bg_normal_pressed are consecutive,
     * 0x7f0801ab to 0x7f0801b1, and the next field resumes at 0x7f0801b4.
     */
    public static int notification_action_background = 0x7f0801ab;

    public static int notification_bg = 0x7f0801ac;

    public static int notification_bg_low = 0x7f0801ad;

    public static int notification_bg_low_normal = 0x7f0801ae;

    public static int notification_bg_low_pressed = 0x7f0801af;

    public static int notification_bg_normal = 0x7f0801b0;

    public static int notification_bg_normal_pressed = 0x7f0801b1;

    public static int notification_icon_background = 0x7f0801b4;

    public static int notification_template_icon_bg = 0x7f0801b5;

    public static int notification_template_icon_low_bg = 0x7f0801b6;

    public static int notification_tile_bg = 0x7f0801b7;

    public static int notify_panel_notification_icon_bg = 0x7f0801d7;

    public static int picker_selector_list_item_bg = 0x7f0801db;

    /**
     * right holds 0x7f080201, 38 above picker_selector_list_item_bg's 0x7f0801db, and it sorts
     * before selector_pickerview_btn because 'r' is below 's'.
     */
    public static int right = 0x7f080201;

    public static int selector_pickerview_btn = 0x7f08020a;

    /**
     * shap_corner2_efefef sorts before shape_bg_discover_notice because at the fifth character '_'
     * (0x5F) is below 'e' (0x65), and its value 0x7f080215 is likewise lower than 0x7f08021c.
     */
    public static int shap_corner2_efefef = 0x7f080215;

    public static int shap_corner2_white_stroke1_ededed = 0x7f080216;

    /**
     * shape_bg_discover_notice and shape_bg_discover_trumpet each come as a group of three, plain
     * name, then _festival, then _pag, filling 0x7f08021c to 0x7f080221 with no gap.
     */
    public static int shape_bg_discover_notice = 0x7f08021c;

    public static int shape_bg_discover_notice_festival = 0x7f08021d;

    public static int shape_bg_discover_notice_pag = 0x7f08021e;

    public static int shape_bg_discover_trumpet = 0x7f08021f;

    public static int shape_bg_discover_trumpet_festival = 0x7f080220;

    public static int shape_bg_discover_trumpet_pag = 0x7f080221;

    public static int shape_bg_transparent = 0x7f080229;

    public static int shape_color9e0_corners = 0x7f08022d;

    public static int shape_color9e0_corners2 = 0x7f08022e;

    public static int shape_coner3_colorf1 = 0x7f08022f;

    public static int shape_coner3_stroke0_5_colorf = 0x7f080230;

    public static int shape_coner8_trasparent50_black = 0x7f080231;

    public static int shape_coners2_color7f0 = 0x7f080232;

    public static int shape_conrners1_5_color_primary = 0x7f080233;

    public static int shape_conrners1_5_color_primary_festival = 0x7f080234;

    public static int shape_conrners1_5_color_primary_pag = 0x7f080235;

    public static int shape_conrners2_stroke1_colore0 = 0x7f080236;

    /**
     * shape_corner15_gradient_primary_festival sorts before shape_corner1_5_color_f1 because '5'
     * (0x35) is below '_' (0x5F), and the values agree: 0x7f080238 and 0x7f080239 come before
     * 0x7f08023b.
     */
    public static int shape_corner15_gradient_primary_festival = 0x7f080238;

    public static int shape_corner15_gradient_primary_pag = 0x7f080239;

    public static int shape_corner1_5_color_f1 = 0x7f08023b;

    public static int shape_corner2_bottom_solid_white = 0x7f08023c;

    public static int shape_corner2_top_solid_white = 0x7f08023d;

    public static int shape_corner3_gradient_primary_festival = 0x7f080241;

    public static int shape_corner3_gradient_primary_pag = 0x7f080242;

    public static int shape_corner3_stroke1_colorf = 0x7f080244;

    public static int shape_corner3_width1_color3abe84 = 0x7f080245;

    public static int shape_corner5_graye5e5e5 = 0x7f080246;

    public static int shape_corners10_color1 = 0x7f080248;

    public static int shape_corners10_stroke0_5_color3 = 0x7f080249;

    public static int shape_corners1_5_width0_5_colorse3f0ea = 0x7f08024a;

    public static int shape_corners3_colore0_width1 = 0x7f08024b;

    public static int shape_corners4_stroke_1 = 0x7f08024c;

    public static int shape_corners5_colorf_strroke_colorca = 0x7f08024d;

    public static int shape_edit_white = 0x7f08024e;

    public static int shape_gradient_white = 0x7f080252;

    public static int shape_gray_ededed_radius2 = 0x7f080253;

    public static int shape_green_gradient25c794_cornor15_with135 = 0x7f080254;

    public static int shape_green_gradient25c794_primary_cornor15 = 0x7f080255;

    public static int shape_green_gradient25c794_primary_cornor18 = 0x7f080256;

    public static int shape_line_4a90e2 = 0x7f080257;

    public static int shape_line_with1_e0e0e0 = 0x7f080258;

    public static int shape_oval_size5_colore5472d = 0x7f08025a;

    public static int shape_primary_cornor12_with65 = 0x7f08025b;

    /**
     * This field at 0x7f08025d starts an unbroken run that ends at
     * shape_radius_learning_resources_solid_f2f2f2, 0x7f0802b4: 0x2b4 minus 0x25d is 87, so 88
     * fields hold 88 consecutive values.
     */
    public static int shape_radius0_center_0bdca1_0f8066 = 0x7f08025d;

    public static int shape_radius0_center_white = 0x7f08025e;

    public static int shape_radius10_color_ededed = 0x7f08025f;

    public static int shape_radius10_solid_redff532e = 0x7f080260;

    public static int shape_radius15_color_c4 = 0x7f080261;

    public static int shape_radius15_color_primary = 0x7f080262;

    public static int shape_radius15_color_white = 0x7f080263;

    public static int shape_radius15_colorec = 0x7f080264;

    public static int shape_radius15_solid_ededed = 0x7f080265;

    /**
     * Radius numbers in these names sort as text, not as numbers: shape_radius10 and
     * shape_radius15 precede shape_radius1_5 because every digit is below '_'.
     */
    public static int shape_radius1_5_color_f1 = 0x7f080266;

    public static int shape_radius1_5_colora310955b = 0x7f080267;

    public static int shape_radius1_5_width0_5_ceolorf = 0x7f080268;

    public static int shape_radius20_10percent_black = 0x7f080269;

    public static int shape_radius20_color_eaf7e8 = 0x7f08026a;

    public static int shape_radius20_color_green = 0x7f08026b;

    public static int shape_radius20_color_primary = 0x7f08026c;

    public static int shape_radius20_color_primary_light = 0x7f08026d;

    public static int shape_radius20_color_white = 0x7f08026e;

    public static int shape_radius20_gradient_gray = 0x7f08026f;

    public static int shape_radius20_gradient_green = 0x7f080270;

    public static int shape_radius20_solid_color_f = 0x7f080271;

    public static int shape_radius20_stoke1primary_solidno = 0x7f080272;

    public static int shape_radius20_stoke1primary_solidwhite = 0x7f080273;

    public static int shape_radius20_stoke_4eb394 = 0x7f080274;

    public static int shape_radius20_stoke_e4 = 0x7f080275;

    public static int shape_radius20_storke1white_solid_gray = 0x7f080276;

    public static int shape_radius20_stroke1_gray9 = 0x7f080277;

    public static int shape_radius20_stroke_color_green = 0x7f080278;

    public static int shape_radius20_top_right_white = 0x7f080279;

    public static int shape_radius22_color_87caab = 0x7f08027a;

    public static int shape_radius22_color_primary = 0x7f08027b;

    public static int shape_radius25_color_primary = 0x7f08027c;

    public static int shape_radius25_stoke1primary_solidwhite = 0x7f08027d;

    public static int shape_radius25_stroke1_gray9 = 0x7f08027e;

    /**
     * shape_radius2_62percent_black at 0x7f08027f follows shape_radius25_stroke1_gray9 at
     * 0x7f08027e because '5' sorts below '_'; the numeric size of the radius plays no part.
     */
    public static int shape_radius2_62percent_black = 0x7f08027f;

    public static int shape_radius2_64percent_primary = 0x7f080280;

    public static int shape_radius2_solid_e0e0e0 = 0x7f080281;

    public static int shape_radius2_solid_e1 = 0x7f080282;

    public static int shape_radius2_solid_e9e9e9 = 0x7f080283;

    public static int shape_radius2_solid_f1f1f1 = 0x7f080284;

    public static int shape_radius2_solid_primary = 0x7f080285;

    public static int shape_radius2_solid_primary_festival = 0x7f080286;

    public static int shape_radius2_solid_primary_pag = 0x7f080287;

    public static int shape_radius2_solid_white = 0x7f080288;

    public static int shape_radius2_solide_grayf2f2f2 = 0x7f080289;

    public static int shape_radius2_solide_pink_fbe3e6 = 0x7f08028a;

    public static int shape_radius2_solide_yellow_d37c00 = 0x7f08028b;

    public static int shape_radius2_solide_yellow_efe7da = 0x7f08028c;

    public static int shape_radius2_stoke1primary_solidf2fdf8 = 0x7f08028d;

    public static int shape_radius2_stoke1primary_solidwhite = 0x7f08028e;

    public static int shape_radius2_storke1_f5a623 = 0x7f08028f;

    public static int shape_radius2_stroke05_10955b = 0x7f080290;

    public static int shape_radius2_stroke05_979797 = 0x7f080291;

    public static int shape_radius2_stroke05_c0c0c0 = 0x7f080292;

    public static int shape_radius2_stroke1_f2f2f2 = 0x7f080293;

    public static int shape_radius2_stroke1_primary = 0x7f080294;

    public static int shape_radius2_strokee9_solidf1 = 0x7f080295;

    public static int shape_radius2_strokeprimary_solid9ac3b1 = 0x7f080296;

    public static int shape_radius2_white = 0x7f080297;

    /**
     * shape_radius30_green_gradient at 0x7f080298 follows every shape_radius2_ name because '3' is
     * above '2' at the same position, and shape_radius3_ then follows shape_radius30 by the same
     * digit-before-underscore rule.
     */
    public static int shape_radius30_green_gradient = 0x7f080298;

    public static int shape_radius30_stroke1_blue4a90e2 = 0x7f080299;

    public static int shape_radius30_stroke1_grayd8 = 0x7f08029a;

    public static int shape_radius3_stroke0_5_colorf1 = 0x7f08029b;

    public static int shape_radius3_stroke1_colorf = 0x7f08029c;

    public static int shape_radius3_stroke2_colorf = 0x7f08029d;

    public static int shape_radius3_white = 0x7f08029e;

    public static int shape_radius4_solide_graye3e3e3 = 0x7f08029f;

    public static int shape_radius4_stroke1_colorf = 0x7f0802a0;

    public static int shape_radius4_tab_eaebee = 0x7f0802a1;

    public static int shape_radius4_tab_f3fdf7 = 0x7f0802a2;

    public static int shape_radius5_color_green = 0x7f0802a3;

    public static int shape_radius5_colorb6ebd4 = 0x7f0802a4;

    public static int shape_radius5_colorprimary = 0x7f0802a5;

    public static int shape_radius5_white = 0x7f0802a6;

    public static int shape_radius6_40persent_black = 0x7f0802a7;

    public static int shape_radius6_80persent_black = 0x7f0802a8;

    public static int shape_radius8_color_d7e9f7 = 0x7f0802a9;

    public static int shape_radius8_color_d7f7e6 = 0x7f0802aa;

    public static int shape_radius8_color_faefdd = 0x7f0802ab;

    public static int shape_radius8_color_fff6e7 = 0x7f0802ac;

    public static int shape_radius8_color_primary = 0x7f0802ad;

    public static int shape_radius8_color_white = 0x7f0802ae;

    public static int shape_radius8_left_0bdca1_0f8066 = 0x7f0802af;

    public static int shape_radius8_left_white = 0x7f0802b0;

    public static int shape_radius8_right_0bdca1_0f8066 = 0x7f0802b1;

    public static int shape_radius8_right_white = 0x7f0802b2;

    public static int shape_radius8_top_color_white = 0x7f0802b3;

    /**
     * This field closes the run after every shape_radius8_ name because '_' (0x5F) is above '8'
     * (0x38).
     */
    public static int shape_radius_learning_resources_solid_f2f2f2 = 0x7f0802b4;

    /**
     * After 0x7f0802b4, the next value is 0x7f0802bb, a step of seven.
     */
    public static int shape_recommend_custom_type = 0x7f0802bb;

    public static int shape_recommend_type = 0x7f0802bc;

    public static int shape_solid_333333_width2_height12 = 0x7f0802bf;

    public static int shape_solid_color_ed = 0x7f0802c0;

    public static int shape_solid_color_eee = 0x7f0802c1;

    public static int shape_solid_e0f0e9_cornor2 = 0x7f0802c2;

    public static int shape_solid_primary_width3_height12 = 0x7f0802c3;

    public static int shape_solid_primary_width4_height17 = 0x7f0802c4;

    /**
     * The four shape_tablayout_indicator fields fill 0x7f0802c5 to 0x7f0802c8; '1' sorts before
     * '_', so indicator1 comes second, ahead of the _festival and _pag variants.
     */
    public static int shape_tablayout_indicator = 0x7f0802c5;

    public static int shape_tablayout_indicator1 = 0x7f0802c6;

    public static int shape_tablayout_indicator_festival = 0x7f0802c7;

    public static int shape_tablayout_indicator_pag = 0x7f0802c8;

    public static int shape_verify_bg = 0x7f0802ca;

    public static int shape_verify_bg_success = 0x7f0802cb;

    public static int shape_width4_height17_primary_festival = 0x7f0802ce;

    public static int shape_width4_height17_primary_pag = 0x7f0802cf;

    /**
     * studyroom_bg_oval_red jumps to 0x7f0802e4, 21 above shape_width4_height17_primary_pag at
     * 0x7f0802cf.
     */
    public static int studyroom_bg_oval_red = 0x7f0802e4;

    public static int test_custom_background = 0x7f0802e8;

    public static int test_level_drawable = 0x7f0802e9;

    public static int tooltip_frame_dark = 0x7f0802eb;

    public static int tooltip_frame_light = 0x7f0802ec;

    /**
     * This is the highest value, 0x7f0802fb, or 2131231483 in decimal; like every id here it is
     * below Integer.MAX_VALUE, 2147483647, so all values are positive and compare in the same
     * order as signed ints.
     */
    public static int web_bg_loading_progressbar = 0x7f0802fb;

}
