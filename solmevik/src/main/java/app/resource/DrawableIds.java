/*
 * Maps names to int values through public static fields of a final class whose only constructor is
 * private, so callers read them as DrawableIds.name without any instance. The fields are declared
 * in ASCII order of their names, and their values strictly ascend in that same order, from
 * 2131230733 on the first field to 2131231483 on the last, so no two fields share a value. The
 * fields are not final, so they are not compile-time constants. Each read takes the current static
 * value at run time rather than a copy fixed into the caller, and none of them can serve as a
 * switch case label.
 */
package app.resource;

/**
 * Drawable 资源 id 定义。
 */
public final class DrawableIds {

    /**
     * Private and empty, so no code outside the class can create an instance. Combined with the
     * final class modifier, the type is only a holder for its static fields.
     */
    private DrawableIds() {
    }

    /**
     * This name sorts first because the underscore (code 95) comes before every lowercase letter
     * (97 and up) in ASCII, which is why it carries the lowest value in the table.
     */
    public static int _xpopup_shadow = 2131230733;
    /**
     * From here through add_selected the values rise by exactly one per field, 2131230734 up to
     * 2131230814. Inside this run a field's value equals the previous field's value plus one, for
     * example abc_btn_check_material at 2131230737 and abc_btn_check_material_anim at 2131230738.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230734;
    public static int abc_action_bar_item_background_material = 2131230735;
    public static int abc_btn_borderless_material = 2131230736;
    public static int abc_btn_check_material = 2131230737;
    public static int abc_btn_check_material_anim = 2131230738;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230739;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230740;
    public static int abc_btn_colored_material = 2131230741;
    public static int abc_btn_default_mtrl_shape = 2131230742;
    public static int abc_btn_radio_material = 2131230743;
    public static int abc_btn_radio_material_anim = 2131230744;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230745;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230746;
    /**
     * Numeric suffixes compare character by character, not as numbers: _00001 and _00012 first
     * differ at the fourth digit, '0' against '1', so _00001 sorts first and gets the smaller
     * value, 2131230747 against 2131230748.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230747;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230748;
    public static int abc_cab_background_internal_bg = 2131230749;
    public static int abc_cab_background_top_material = 2131230750;
    public static int abc_cab_background_top_mtrl_alpha = 2131230751;
    public static int abc_control_background_material = 2131230752;
    public static int abc_dialog_material_background = 2131230753;
    public static int abc_edit_text_material = 2131230754;
    public static int abc_ic_ab_back_material = 2131230755;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230756;
    public static int abc_ic_clear_material = 2131230757;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230758;
    public static int abc_ic_go_search_api_material = 2131230759;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230760;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230761;
    public static int abc_ic_menu_overflow_material = 2131230762;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230763;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230764;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230765;
    public static int abc_ic_search_api_material = 2131230766;
    public static int abc_ic_voice_search_api_material = 2131230767;
    public static int abc_item_background_holo_dark = 2131230768;
    public static int abc_item_background_holo_light = 2131230769;
    public static int abc_list_divider_material = 2131230770;
    public static int abc_list_divider_mtrl_alpha = 2131230771;
    public static int abc_list_focused_holo = 2131230772;
    public static int abc_list_longpressed_holo = 2131230773;
    public static int abc_list_pressed_holo_dark = 2131230774;
    public static int abc_list_pressed_holo_light = 2131230775;
    public static int abc_list_selector_background_transition_holo_dark = 2131230776;
    public static int abc_list_selector_background_transition_holo_light = 2131230777;
    public static int abc_list_selector_disabled_holo_dark = 2131230778;
    public static int abc_list_selector_disabled_holo_light = 2131230779;
    public static int abc_list_selector_holo_dark = 2131230780;
    public static int abc_list_selector_holo_light = 2131230781;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230782;
    public static int abc_popup_background_mtrl_mult = 2131230783;
    public static int abc_ratingbar_indicator_material = 2131230784;
    public static int abc_ratingbar_material = 2131230785;
    public static int abc_ratingbar_small_material = 2131230786;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230787;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230790;
    public static int abc_scrubber_track_mtrl_alpha = 2131230791;
    public static int abc_seekbar_thumb_material = 2131230792;
    public static int abc_seekbar_tick_mark_material = 2131230793;
    public static int abc_seekbar_track_material = 2131230794;
    public static int abc_spinner_mtrl_am_alpha = 2131230795;
    public static int abc_spinner_textfield_background_material = 2131230796;
    public static int abc_star_black_48dp = 2131230797;
    public static int abc_star_half_black_48dp = 2131230798;
    public static int abc_switch_thumb_material = 2131230799;
    public static int abc_switch_track_mtrl_alpha = 2131230800;
    public static int abc_tab_indicator_material = 2131230801;
    public static int abc_tab_indicator_mtrl_alpha = 2131230802;
    public static int abc_text_cursor_material = 2131230803;
    public static int abc_text_select_handle_left_mtrl = 2131230804;
    public static int abc_text_select_handle_middle_mtrl = 2131230805;
    public static int abc_text_select_handle_right_mtrl = 2131230806;
    public static int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static int abc_textfield_default_mtrl_alpha = 2131230808;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static int abc_textfield_search_material = 2131230811;
    /**
     * abc_vector_test ends the abc_ run at 2131230812. add_normal follows at 2131230813 because
     * the second character 'b' sorts before 'd', so the run stays unbroken into the next prefix.
     */
    public static int abc_vector_test = 2131230812;
    public static int add_normal = 2131230813;
    public static int add_selected = 2131230814;
    /**
     * First break in the sequence: add_selected holds 2131230814 and this field holds 2131230820.
     * No field in this class holds 2131230815 through 2131230819, so a value cannot be found by
     * adding one to the value of the field above it.
     */
    public static int avd_hide_password = 2131230820;
    public static int avd_show_password = 2131230821;
    public static int background_button = 2131230822;
    public static int background_touch_view = 2131230823;
    /**
     * Skips two values after background_touch_view (2131230823 to 2131230826). The next field then
     * jumps by 30, to 2131230856, so the distance between neighbours varies widely.
     */
    public static int bg_adapter_item_checkbox = 2131230826;
    public static int bg_outline_roundretangle_white = 2131230856;
    /**
     * Jumps by 24 from 2131230856. The three fields from here hold 2131230880, 2131230881 and
     * 2131230882, and then the run breaks again at 2131230884.
     */
    public static int book_excerpt_detail_bg = 2131230880;
    public static int brvah_sample_footer_loading = 2131230881;
    public static int brvah_sample_footer_loading_progress = 2131230882;
    public static int btn_checkbox_checked_mtrl = 2131230884;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230885;
    public static int btn_checkbox_unchecked_mtrl = 2131230886;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230887;
    public static int btn_radio_off_mtrl = 2131230888;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230889;
    public static int btn_radio_on_mtrl = 2131230890;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230891;
    /**
     * Starts an unbroken run of 22 fields, 2131230895 through 2131230916, covering every common_
     * name in this class.
     */
    public static int common_bg_notice_shape = 2131230895;
    public static int common_bg_progres = 2131230896;
    /**
     * The three horizantal_tab names hold 2131230897, 2131230898 and 2131230899. The bare name
     * comes first because it is a prefix of the others, then _festival before _pag because 'f'
     * sorts before 'p'.
     */
    public static int common_bg_rv_horizantal_tab = 2131230897;
    public static int common_bg_rv_horizantal_tab_festival = 2131230898;
    public static int common_bg_rv_horizantal_tab_pag = 2131230899;
    public static int common_bg_share_medal_shape = 2131230900;
    public static int common_bg_task_item_shape = 2131230901;
    public static int common_bg_title_menu = 2131230902;
    public static int common_btn_check_state = 2131230903;
    public static int common_drawable_download_checkbox = 2131230904;
    public static int common_gif_empty = 2131230905;
    public static int common_gif_folder_empty = 2131230906;
    public static int common_gif_loading = 2131230907;
    public static int common_ic_download_loading = 2131230908;
    public static int common_progress_loadmore_animation = 2131230909;
    public static int common_pull_refresh_loading = 2131230910;
    public static int common_rotate_downloading_pb = 2131230911;
    public static int common_selector_bg_cb_select = 2131230912;
    public static int common_shape_bg_item_tag = 2131230913;
    public static int common_shape_circle_while = 2131230914;
    public static int common_shape_line_dfd1b8 = 2131230915;
    public static int common_shape_share_invite_resource_bg = 2131230916;
    /**
     * Jumps from 2131230916 to 2131230922. The five design_ fields then run unbroken to
     * 2131230926.
     */
    public static int design_fab_background = 2131230922;
    public static int design_ic_visibility = 2131230923;
    public static int design_ic_visibility_off = 2131230924;
    public static int design_password_eye = 2131230925;
    public static int design_snackbar_background = 2131230926;
    /**
     * Each _festival/_pag pair in this class sits at consecutive values, with the _pag field
     * exactly one above its _festival partner. Here that is 2131230931 and 2131230932; the same
     * holds for every such pair below.
     */
    public static int discover_bg_recommend_tab_festival = 2131230931;
    public static int discover_bg_recommend_tab_pag = 2131230932;
    /**
     * The ceping_btn2 pair (2131230936, 2131230937) precedes the ceping_btn pair (2131230938,
     * 2131230939) because '2' (code 50) sorts ahead of '_' (code 95) at the first differing
     * character.
     */
    public static int discover_ceping_btn2_festival = 2131230936;
    public static int discover_ceping_btn2_pag = 2131230937;
    public static int discover_ceping_btn_festival = 2131230938;
    public static int discover_ceping_btn_pag = 2131230939;
    /**
     * Jumps from 2131230939 to 2131230945. The xiaomeng pair then fills 2131230945 and 2131230946.
     */
    public static int discover_xiaomeng_bg_festival = 2131230945;
    public static int discover_xiaomeng_bg_pag = 2131230946;
    /**
     * Jumps by 38 from 2131230946. The eight bottomtab pairs that follow each take two consecutive
     * values, and exactly one value is skipped between pairs. For example, 2131230985 is followed
     * by 2131230987, and no field holds 2131230986.
     */
    public static int home_bottomtab_ai_study_festival = 2131230984;
    public static int home_bottomtab_ai_study_pag = 2131230985;
    public static int home_bottomtab_discover_festival = 2131230987;
    public static int home_bottomtab_discover_pag = 2131230988;
    public static int home_bottomtab_guangchang_festival = 2131230990;
    public static int home_bottomtab_guangchang_pag = 2131230991;
    public static int home_bottomtab_honorwall_festival = 2131230993;
    public static int home_bottomtab_honorwall_pag = 2131230994;
    public static int home_bottomtab_my_festival = 2131230996;
    public static int home_bottomtab_my_pag = 2131230997;
    public static int home_bottomtab_resources_festival = 2131230999;
    public static int home_bottomtab_resources_pag = 2131231000;
    public static int home_bottomtab_studyroom_festival = 2131231002;
    public static int home_bottomtab_studyroom_pag = 2131231003;
    public static int home_bottomtab_todaystudy_festival = 2131231005;
    public static int home_bottomtab_todaystudy_pag = 2131231006;
    /**
     * The bare underlin name takes 2131231007, directly after the last bottomtab pair at
     * 2131231006. Its _festival and _pag forms follow at 2131231008 and 2131231009.
     */
    public static int home_discover_tab_underlin = 2131231007;
    public static int home_discover_tab_underlin_festival = 2131231008;
    public static int home_discover_tab_underlin_pag = 2131231009;
    /**
     * Steps here are uneven: 2131231009 to 2131231013, then 2131231017, then 2131231019. Only the
     * next two fields, at 2131231020 and 2131231021, are adjacent again.
     */
    public static int home_selector_customtablayout_innertab_bg = 2131231013;
    public static int home_shape_solf2fdf8_str10955b_corner2 = 2131231017;
    public static int home_shape_solideefefef_corner2 = 2131231019;
    /**
     * ic_100tb precedes ic_arrow_back_white_24dp because the digit '1' (code 49) sorts before 'a'
     * (code 97).
     */
    public static int ic_100tb = 2131231020;
    public static int ic_arrow_back_white_24dp = 2131231021;
    /**
     * Jumps by 31, from 2131231021 to 2131231052. The next field jumps again, to 2131231060.
     */
    public static int ic_clock_black_24dp = 2131231052;
    public static int ic_highlight_close_24dp = 2131231060;
    public static int ic_highlight_open_24dp = 2131231061;
    public static int ic_keyboard_black_24dp = 2131231062;
    /**
     * Jumps from 2131231062 to 2131231066. An unbroken run of eight fields follows, ending at
     * 2131231073.
     */
    public static int ic_launcher_foreground = 2131231066;
    public static int ic_m3_chip_check = 2131231067;
    public static int ic_m3_chip_checked_circle = 2131231068;
    public static int ic_m3_chip_close = 2131231069;
    public static int ic_mtrl_checked_circle = 2131231070;
    public static int ic_mtrl_chip_checked_black = 2131231071;
    public static int ic_mtrl_chip_checked_circle = 2131231072;
    public static int ic_mtrl_chip_close_circle = 2131231073;
    /**
     * icon_ names come after all ic_ names because at the third character '_' (95) sorts before
     * 'o' (111). This field jumps from 2131231073 to 2131231088.
     */
    public static int icon_delete_normal = 2131231088;
    public static int icon_delete_selected = 2131231089;
    /**
     * m3_ names precede material_ names because '3' sorts before 'a'. From 2131231097 the run
     * continues unbroken for 18 fields, to 2131231114.
     */
    public static int m3_appbar_background = 2131231097;
    public static int m3_popupmenu_background_overlay = 2131231098;
    public static int m3_radiobutton_ripple = 2131231099;
    public static int m3_selection_control_ripple = 2131231100;
    public static int m3_tabs_background = 2131231101;
    public static int m3_tabs_line_indicator = 2131231102;
    public static int m3_tabs_rounded_line_indicator = 2131231103;
    public static int m3_tabs_transparent_background = 2131231104;
    public static int material_cursor_drawable = 2131231105;
    public static int material_ic_calendar_black_24dp = 2131231106;
    public static int material_ic_clear_black_24dp = 2131231107;
    public static int material_ic_edit_black_24dp = 2131231108;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231109;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231110;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231111;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231112;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231113;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231114;
    /**
     * Jumps from 2131231114 to 2131231124. An unbroken run of 19 fields follows through
     * 2131231142, crossing from mtrl_ to my_ to navigation_.
     */
    public static int mtrl_dialog_background = 2131231124;
    public static int mtrl_dropdown_arrow = 2131231125;
    public static int mtrl_ic_arrow_drop_down = 2131231126;
    public static int mtrl_ic_arrow_drop_up = 2131231127;
    public static int mtrl_ic_cancel = 2131231128;
    public static int mtrl_ic_error = 2131231129;
    public static int mtrl_navigation_bar_item_background = 2131231130;
    public static int mtrl_popupmenu_background = 2131231131;
    public static int mtrl_popupmenu_background_overlay = 2131231132;
    public static int mtrl_tabs_default_indicator = 2131231133;
    public static int my_bg_clock_text = 2131231134;
    public static int my_bg_feed_item_blue = 2131231135;
    public static int my_bg_feed_item_reciever = 2131231136;
    public static int my_bg_tab_black_line = 2131231137;
    public static int my_bg_user_book_excerpt_item = 2131231138;
    public static int my_btn_check_select = 2131231139;
    public static int my_shape_gray_corner_40 = 2131231140;
    public static int my_shape_green_corner_40 = 2131231141;
    public static int navigation_empty_icon = 2131231142;
    /**
     * Jumps from 2131231142 to 2131231147. The run then goes to 2131231153 and resumes at
     * 2131231156.
     */
    public static int notification_action_background = 2131231147;
    public static int notification_bg = 2131231148;
    public static int notification_bg_low = 2131231149;
    public static int notification_bg_low_normal = 2131231150;
    public static int notification_bg_low_pressed = 2131231151;
    public static int notification_bg_normal = 2131231152;
    public static int notification_bg_normal_pressed = 2131231153;
    public static int notification_icon_background = 2131231156;
    public static int notification_template_icon_bg = 2131231157;
    public static int notification_template_icon_low_bg = 2131231158;
    public static int notification_tile_bg = 2131231159;
    /**
     * Jumps by 32 from 2131231159, so no field holds the 31 values in between. The following
     * fields step on to 2131231195 and then 2131231233.
     */
    public static int notify_panel_notification_icon_bg = 2131231191;
    public static int picker_selector_list_item_bg = 2131231195;
    public static int right = 2131231233;
    public static int selector_pickerview_btn = 2131231242;
    /**
     * shap_ names sort before all shape_ names because at the fifth character '_' (95) precedes
     * 'e' (101). This one takes 2131231253 after the value 2131231242 above.
     */
    public static int shap_corner2_efefef = 2131231253;
    public static int shap_corner2_white_stroke1_ededed = 2131231254;
    public static int shap_corner_white = 2131231255;
    public static int shap_share_down = 2131231256;
    /**
     * The notice trio (2131231260 to 2131231262) and the trumpet trio (2131231263 to 2131231265)
     * each run bare name, then _festival, then _pag. That puts each _festival field exactly one
     * above its bare name.
     */
    public static int shape_bg_discover_notice = 2131231260;
    public static int shape_bg_discover_notice_festival = 2131231261;
    public static int shape_bg_discover_notice_pag = 2131231262;
    public static int shape_bg_discover_trumpet = 2131231263;
    public static int shape_bg_discover_trumpet_festival = 2131231264;
    public static int shape_bg_discover_trumpet_pag = 2131231265;
    /**
     * Jumps from 2131231265 to 2131231273, and the next field to 2131231277.
     */
    public static int shape_bg_transparent = 2131231273;
    public static int shape_color9e0_corners = 2131231277;
    public static int shape_color9e0_corners2 = 2131231278;
    public static int shape_coner3_colorf1 = 2131231279;
    public static int shape_coner3_stroke0_5_colorf = 2131231280;
    public static int shape_coner8_trasparent50_black = 2131231281;
    public static int shape_coners2_color7f0 = 2131231282;
    /**
     * The conrners1_5 trio holds 2131231283, 2131231284 and 2131231285. "conrners" sorts before
     * "corner" because 'n' precedes 'r' at the fourth letter.
     */
    public static int shape_conrners1_5_color_primary = 2131231283;
    public static int shape_conrners1_5_color_primary_festival = 2131231284;
    public static int shape_conrners1_5_color_primary_pag = 2131231285;
    public static int shape_conrners2_stroke1_colore0 = 2131231286;
    /**
     * Jumps from 2131231286 to 2131231288, and the field after this pair jumps again, to
     * 2131231291. shape_corner15_ sorts before shape_corner1_5_ because '5' (53) precedes '_'
     * (95).
     */
    public static int shape_corner15_gradient_primary_festival = 2131231288;
    public static int shape_corner15_gradient_primary_pag = 2131231289;
    public static int shape_corner1_5_color_f1 = 2131231291;
    public static int shape_corner2_bottom_solid_white = 2131231292;
    public static int shape_corner2_top_solid_white = 2131231293;
    /**
     * Jumps from 2131231293 to 2131231297. After this pair the next value is 2131231300.
     */
    public static int shape_corner3_gradient_primary_festival = 2131231297;
    public static int shape_corner3_gradient_primary_pag = 2131231298;
    public static int shape_corner3_stroke1_colorf = 2131231300;
    public static int shape_corner3_width1_color3abe84 = 2131231301;
    public static int shape_corner5_graye5e5e5 = 2131231302;
    /**
     * Jumps from 2131231302 to 2131231304. The run then goes unbroken to 2131231310.
     */
    public static int shape_corners10_color1 = 2131231304;
    public static int shape_corners10_stroke0_5_color3 = 2131231305;
    public static int shape_corners1_5_width0_5_colorse3f0ea = 2131231306;
    public static int shape_corners3_colore0_width1 = 2131231307;
    public static int shape_corners4_stroke_1 = 2131231308;
    public static int shape_corners5_colorf_strroke_colorca = 2131231309;
    public static int shape_edit_white = 2131231310;
    public static int shape_gradient_white = 2131231314;
    public static int shape_gray_ededed_radius2 = 2131231315;
    public static int shape_green_gradient25c794_cornor15_with135 = 2131231316;
    public static int shape_green_gradient25c794_primary_cornor15 = 2131231317;
    public static int shape_green_gradient25c794_primary_cornor18 = 2131231318;
    public static int shape_line_4a90e2 = 2131231319;
    public static int shape_line_with1_e0e0e0 = 2131231320;
    public static int shape_oval_size5_colore5472d = 2131231322;
    public static int shape_primary_cornor12_with65 = 2131231323;
    /**
     * Starts the longest unbroken run in the class: 88 fields holding 2131231325 through
     * 2131231412, one per field. Within this run, any field's value is the first one plus its
     * distance from here.
     */
    public static int shape_radius0_center_0bdca1_0f8066 = 2131231325;
    public static int shape_radius0_center_white = 2131231326;
    public static int shape_radius10_color_ededed = 2131231327;
    public static int shape_radius10_solid_redff532e = 2131231328;
    /**
     * All shape_radius15_ names precede all shape_radius1_5_ names. At the second character of the
     * number, '5' (53) sorts before '_' (95), so 2131231333 is the last radius15 value and
     * 2131231334 the first radius1_5 value.
     */
    public static int shape_radius15_color_c4 = 2131231329;
    public static int shape_radius15_color_primary = 2131231330;
    public static int shape_radius15_color_white = 2131231331;
    public static int shape_radius15_colorec = 2131231332;
    public static int shape_radius15_solid_ededed = 2131231333;
    public static int shape_radius1_5_color_f1 = 2131231334;
    public static int shape_radius1_5_colora310955b = 2131231335;
    public static int shape_radius1_5_width0_5_ceolorf = 2131231336;
    public static int shape_radius20_10percent_black = 2131231337;
    public static int shape_radius20_color_eaf7e8 = 2131231338;
    public static int shape_radius20_color_green = 2131231339;
    public static int shape_radius20_color_primary = 2131231340;
    public static int shape_radius20_color_primary_light = 2131231341;
    public static int shape_radius20_color_white = 2131231342;
    public static int shape_radius20_gradient_gray = 2131231343;
    public static int shape_radius20_gradient_green = 2131231344;
    public static int shape_radius20_solid_color_f = 2131231345;
    public static int shape_radius20_stoke1primary_solidno = 2131231346;
    public static int shape_radius20_stoke1primary_solidwhite = 2131231347;
    public static int shape_radius20_stoke_4eb394 = 2131231348;
    public static int shape_radius20_stoke_e4 = 2131231349;
    public static int shape_radius20_storke1white_solid_gray = 2131231350;
    public static int shape_radius20_stroke1_gray9 = 2131231351;
    public static int shape_radius20_stroke_color_green = 2131231352;
    public static int shape_radius20_top_right_white = 2131231353;
    public static int shape_radius22_color_87caab = 2131231354;
    public static int shape_radius22_color_primary = 2131231355;
    public static int shape_radius25_color_primary = 2131231356;
    public static int shape_radius25_stoke1primary_solidwhite = 2131231357;
    public static int shape_radius25_stroke1_gray9 = 2131231358;
    public static int shape_radius2_62percent_black = 2131231359;
    public static int shape_radius2_64percent_primary = 2131231360;
    public static int shape_radius2_solid_e0e0e0 = 2131231361;
    public static int shape_radius2_solid_e1 = 2131231362;
    public static int shape_radius2_solid_e9e9e9 = 2131231363;
    public static int shape_radius2_solid_f1f1f1 = 2131231364;
    public static int shape_radius2_solid_primary = 2131231365;
    /**
     * The bare shape_radius2_solid_primary holds 2131231365. Its _festival and _pag forms follow
     * at 2131231366 and 2131231367.
     */
    public static int shape_radius2_solid_primary_festival = 2131231366;
    public static int shape_radius2_solid_primary_pag = 2131231367;
    public static int shape_radius2_solid_white = 2131231368;
    public static int shape_radius2_solide_grayf2f2f2 = 2131231369;
    public static int shape_radius2_solide_pink_fbe3e6 = 2131231370;
    public static int shape_radius2_solide_yellow_d37c00 = 2131231371;
    public static int shape_radius2_solide_yellow_efe7da = 2131231372;
    public static int shape_radius2_stoke1primary_solidf2fdf8 = 2131231373;
    public static int shape_radius2_stoke1primary_solidwhite = 2131231374;
    public static int shape_radius2_storke1_f5a623 = 2131231375;
    public static int shape_radius2_stroke05_10955b = 2131231376;
    public static int shape_radius2_stroke05_979797 = 2131231377;
    public static int shape_radius2_stroke05_c0c0c0 = 2131231378;
    public static int shape_radius2_stroke1_f2f2f2 = 2131231379;
    public static int shape_radius2_stroke1_primary = 2131231380;
    public static int shape_radius2_strokee9_solidf1 = 2131231381;
    public static int shape_radius2_strokeprimary_solid9ac3b1 = 2131231382;
    public static int shape_radius2_white = 2131231383;
    /**
     * radius30 names follow every radius2 name because '3' sorts after '2'. Later, radius3_ names
     * follow the radius30 names because '0' sorts before '_'.
     */
    public static int shape_radius30_green_gradient = 2131231384;
    public static int shape_radius30_stroke1_blue4a90e2 = 2131231385;
    public static int shape_radius30_stroke1_grayd8 = 2131231386;
    public static int shape_radius3_stroke0_5_colorf1 = 2131231387;
    public static int shape_radius3_stroke1_colorf = 2131231388;
    public static int shape_radius3_stroke2_colorf = 2131231389;
    public static int shape_radius3_white = 2131231390;
    public static int shape_radius4_solide_graye3e3e3 = 2131231391;
    public static int shape_radius4_stroke1_colorf = 2131231392;
    public static int shape_radius4_tab_eaebee = 2131231393;
    public static int shape_radius4_tab_f3fdf7 = 2131231394;
    public static int shape_radius5_color_green = 2131231395;
    public static int shape_radius5_colorb6ebd4 = 2131231396;
    public static int shape_radius5_colorprimary = 2131231397;
    public static int shape_radius5_white = 2131231398;
    public static int shape_radius6_40persent_black = 2131231399;
    public static int shape_radius6_80persent_black = 2131231400;
    public static int shape_radius8_color_d7e9f7 = 2131231401;
    public static int shape_radius8_color_d7f7e6 = 2131231402;
    public static int shape_radius8_color_faefdd = 2131231403;
    public static int shape_radius8_color_fff6e7 = 2131231404;
    public static int shape_radius8_color_primary = 2131231405;
    public static int shape_radius8_color_white = 2131231406;
    public static int shape_radius8_left_0bdca1_0f8066 = 2131231407;
    public static int shape_radius8_left_white = 2131231408;
    public static int shape_radius8_right_0bdca1_0f8066 = 2131231409;
    public static int shape_radius8_right_white = 2131231410;
    public static int shape_radius8_top_color_white = 2131231411;
    /**
     * Names with a letter right after "radius" sort after every digit form, because '_' (95)
     * follows all digits (48 to 57). That makes this field the end of the 88-field run, at
     * 2131231412.
     */
    public static int shape_radius_learning_resources_solid_f2f2f2 = 2131231412;
    /**
     * Jumps from 2131231412 to 2131231419. The next jump, after 2131231420, goes to 2131231423.
     */
    public static int shape_recommend_custom_type = 2131231419;
    public static int shape_recommend_type = 2131231420;
    public static int shape_solid_333333_width2_height12 = 2131231423;
    public static int shape_solid_color_ed = 2131231424;
    public static int shape_solid_color_eee = 2131231425;
    public static int shape_solid_e0f0e9_cornor2 = 2131231426;
    public static int shape_solid_primary_width3_height12 = 2131231427;
    public static int shape_solid_primary_width4_height17 = 2131231428;
    /**
     * The indicator1 name at 2131231430 sits between the bare name (2131231429) and its _festival
     * form (2131231431), because '1' sorts before '_'. Here _festival is therefore two above the
     * bare name, not one.
     */
    public static int shape_tablayout_indicator = 2131231429;
    public static int shape_tablayout_indicator1 = 2131231430;
    public static int shape_tablayout_indicator_festival = 2131231431;
    public static int shape_tablayout_indicator_pag = 2131231432;
    /**
     * Jumps from 2131231432 to 2131231434. After this pair the values jump again, from 2131231435
     * to 2131231438.
     */
    public static int shape_verify_bg = 2131231434;
    public static int shape_verify_bg_success = 2131231435;
    public static int shape_width4_height17_primary_festival = 2131231438;
    public static int shape_width4_height17_primary_pag = 2131231439;
    /**
     * Jumps by 21 from 2131231439. The next fields step on to 2131231464, 2131231465 and then
     * 2131231467.
     */
    public static int studyroom_bg_oval_red = 2131231460;
    public static int test_custom_background = 2131231464;
    public static int test_level_drawable = 2131231465;
    public static int tooltip_frame_dark = 2131231467;
    public static int tooltip_frame_light = 2131231468;
    /**
     * An unbroken run of 14 umeng_socialize_ fields starts here, from 2131231469 to 2131231482.
     */
    public static int umeng_socialize_back_icon = 2131231469;
    public static int umeng_socialize_btn_bg = 2131231470;
    public static int umeng_socialize_copy = 2131231471;
    public static int umeng_socialize_copyurl = 2131231472;
    public static int umeng_socialize_delete = 2131231473;
    public static int umeng_socialize_edit_bg = 2131231474;
    public static int umeng_socialize_fav = 2131231475;
    public static int umeng_socialize_menu_default = 2131231476;
    public static int umeng_socialize_more = 2131231477;
    public static int umeng_socialize_share_music = 2131231478;
    public static int umeng_socialize_share_video = 2131231479;
    public static int umeng_socialize_share_web = 2131231480;
    public static int umeng_socialize_wechat = 2131231481;
    public static int umeng_socialize_wxcircle = 2131231482;
    /**
     * The last field holds the largest value, 2131231483. The 395 fields span 751 possible values
     * from 2131230733 up to here, so 356 values in that range belong to no field in this class.
     */
    public static int web_bg_loading_progressbar = 2131231483;

}
