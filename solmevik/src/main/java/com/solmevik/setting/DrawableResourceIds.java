/*
 * Maps drawable names to int resource IDs, one public static field per drawable, so other code can
 * name a drawable by reading a field. There are no methods and no logic. Every value comes from
 * its initializer when the class is first loaded and changes only if some code assigns to the
 * field. Names are in ASCII order and the values rise with them, with gaps, so each value appears
 * on at most one field and a reverse lookup by value finds at most one name. The fields are not
 * final, so they are not compile-time constants.
 */
package com.solmevik.setting;

/**
 * @describe 图片ID
 */
public final class DrawableResourceIds {
    /**
     * The private constructor on a final class means no instance or subclass can exist, so all use
     * goes through the static fields. The first read of any field initializes the class, which
     * assigns every field below in declaration order.
     */
    private DrawableResourceIds() { }
    /**
     * This is the first entry and holds the lowest value in the table. It comes before the abc_
     * names because '_' sorts before 'a' in ASCII. Like every entry it is a plain int, so it can
     * be passed straight to any API that takes an int resource ID.
     */
    public static int _xpopup_shadow = 2131230733;

    @androidx.annotation.DrawableRes
    public static int abc_ab_share_pack_mtrl_alpha = 2131230734;

    /**
     * The abc_ run has 79 fields, one for each value from 2131230734 through 2131230812 with none
     * skipped, because 2131230812 - 2131230734 + 1 = 79. Within this run only, each name's value
     * is one more than the name before it.
     */
    @androidx.annotation.DrawableRes
    public static int abc_action_bar_item_background_material = 2131230735;

    /**
     * Because these are mutable statics, an assignment such as
     * DrawableResourceIds.abc_btn_borderless_material = x replaces the one shared slot. Later
     * reads anywhere in the process see the new value, not the initializer.
     */
    @androidx.annotation.DrawableRes
    public static int abc_btn_borderless_material = 2131230736;

    /**
     * These fields are not compile-time constants, so they cannot be case labels in a switch
     * statement or values of annotation elements. Code that branches on them has to compare with
     * if/else.
     */
    @androidx.annotation.DrawableRes
    public static int abc_btn_check_material = 2131230737;

    /**
     * Callers compile a read of this field to a static field access, not to an inlined literal. A
     * changed initializer here therefore reaches them without recompiling the calling classes.
     */
    @androidx.annotation.DrawableRes
    public static int abc_btn_check_material_anim = 2131230738;

    /**
     * The _000 and _015 suffixes belong only to the names. These two fields hold consecutive
     * values, 2131230739 and 2131230740, so the suffix digits say nothing about the gap between
     * IDs.
     */
    @androidx.annotation.DrawableRes
    public static int abc_btn_check_to_on_mtrl_000 = 2131230739;

    @androidx.annotation.DrawableRes
    public static int abc_btn_check_to_on_mtrl_015 = 2131230740;

    @androidx.annotation.DrawableRes
    public static int abc_btn_colored_material = 2131230741;

    @androidx.annotation.DrawableRes
    public static int abc_btn_default_mtrl_shape = 2131230742;

    @androidx.annotation.DrawableRes
    public static int abc_btn_radio_material = 2131230743;

    @androidx.annotation.DrawableRes
    public static int abc_btn_radio_material_anim = 2131230744;

    @androidx.annotation.DrawableRes
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230745;

    @androidx.annotation.DrawableRes
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230746;

    /**
     * The _00001 and _00012 names follow the same pattern: they are consecutive values, 2131230747
     * and 2131230748, and the digits in the names play no part in the ID.
     */
    @androidx.annotation.DrawableRes
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230747;

    @androidx.annotation.DrawableRes
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230748;

    @androidx.annotation.DrawableRes
    public static int abc_cab_background_internal_bg = 2131230749;

    @androidx.annotation.DrawableRes
    public static int abc_cab_background_top_material = 2131230750;

    @androidx.annotation.DrawableRes
    public static int abc_cab_background_top_mtrl_alpha = 2131230751;

    @androidx.annotation.DrawableRes
    public static int abc_control_background_material = 2131230752;

    @androidx.annotation.DrawableRes
    public static int abc_dialog_material_background = 2131230753;

    @androidx.annotation.DrawableRes
    public static int abc_edit_text_material = 2131230754;

    @androidx.annotation.DrawableRes
    public static int abc_ic_ab_back_material = 2131230755;

    @androidx.annotation.DrawableRes
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230756;

    @androidx.annotation.DrawableRes
    public static int abc_ic_clear_material = 2131230757;

    @androidx.annotation.DrawableRes
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230758;

    @androidx.annotation.DrawableRes
    public static int abc_ic_go_search_api_material = 2131230759;

    @androidx.annotation.DrawableRes
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230760;

    @androidx.annotation.DrawableRes
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230761;

    @androidx.annotation.DrawableRes
    public static int abc_ic_menu_overflow_material = 2131230762;

    @androidx.annotation.DrawableRes
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230763;

    @androidx.annotation.DrawableRes
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230764;

    @androidx.annotation.DrawableRes
    public static int abc_ic_menu_share_mtrl_alpha = 2131230765;

    @androidx.annotation.DrawableRes
    public static int abc_ic_search_api_material = 2131230766;

    @androidx.annotation.DrawableRes
    public static int abc_ic_voice_search_api_material = 2131230767;

    /**
     * The _holo_dark and _holo_light names alternate through this part of the run, and each pair
     * differs by exactly one, as 2131230768 and 2131230769 show here. The spacing comes only from
     * the sort order of the names.
     */
    @androidx.annotation.DrawableRes
    public static int abc_item_background_holo_dark = 2131230768;

    @androidx.annotation.DrawableRes
    public static int abc_item_background_holo_light = 2131230769;

    @androidx.annotation.DrawableRes
    public static int abc_list_divider_material = 2131230770;

    @androidx.annotation.DrawableRes
    public static int abc_list_divider_mtrl_alpha = 2131230771;

    @androidx.annotation.DrawableRes
    public static int abc_list_focused_holo = 2131230772;

    @androidx.annotation.DrawableRes
    public static int abc_list_longpressed_holo = 2131230773;

    @androidx.annotation.DrawableRes
    public static int abc_list_pressed_holo_dark = 2131230774;

    @androidx.annotation.DrawableRes
    public static int abc_list_pressed_holo_light = 2131230775;

    /**
     * A long name gets no other treatment than a short one; this entry is an int slot like the
     * rest, 2131230776, directly followed by its _light partner at 2131230777.
     */
    @androidx.annotation.DrawableRes
    public static int abc_list_selector_background_transition_holo_dark = 2131230776;

    @androidx.annotation.DrawableRes
    public static int abc_list_selector_background_transition_holo_light = 2131230777;

    @androidx.annotation.DrawableRes
    public static int abc_list_selector_disabled_holo_dark = 2131230778;

    @androidx.annotation.DrawableRes
    public static int abc_list_selector_disabled_holo_light = 2131230779;

    @androidx.annotation.DrawableRes
    public static int abc_list_selector_holo_dark = 2131230780;

    @androidx.annotation.DrawableRes
    public static int abc_list_selector_holo_light = 2131230781;

    @androidx.annotation.DrawableRes
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230782;

    @androidx.annotation.DrawableRes
    public static int abc_popup_background_mtrl_mult = 2131230783;

    @androidx.annotation.DrawableRes
    public static int abc_ratingbar_indicator_material = 2131230784;

    @androidx.annotation.DrawableRes
    public static int abc_ratingbar_material = 2131230785;

    @androidx.annotation.DrawableRes
    public static int abc_ratingbar_small_material = 2131230786;

    @androidx.annotation.DrawableRes
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230787;

    /**
     * The _000 and _005 scrubber entries hold 2131230788 and 2131230789. As with the other
     * frame-numbered names, the value step is one while the name suffixes differ by five.
     */
    @androidx.annotation.DrawableRes
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;

    @androidx.annotation.DrawableRes
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;

    @androidx.annotation.DrawableRes
    public static int abc_scrubber_primary_mtrl_alpha = 2131230790;

    @androidx.annotation.DrawableRes
    public static int abc_scrubber_track_mtrl_alpha = 2131230791;

    @androidx.annotation.DrawableRes
    public static int abc_seekbar_thumb_material = 2131230792;

    @androidx.annotation.DrawableRes
    public static int abc_seekbar_tick_mark_material = 2131230793;

    @androidx.annotation.DrawableRes
    public static int abc_seekbar_track_material = 2131230794;

    @androidx.annotation.DrawableRes
    public static int abc_spinner_mtrl_am_alpha = 2131230795;

    @androidx.annotation.DrawableRes
    public static int abc_spinner_textfield_background_material = 2131230796;

    @androidx.annotation.DrawableRes
    public static int abc_star_black_48dp = 2131230797;

    @androidx.annotation.DrawableRes
    public static int abc_star_half_black_48dp = 2131230798;

    @androidx.annotation.DrawableRes
    public static int abc_switch_thumb_material = 2131230799;

    @androidx.annotation.DrawableRes
    public static int abc_switch_track_mtrl_alpha = 2131230800;

    @androidx.annotation.DrawableRes
    public static int abc_tab_indicator_material = 2131230801;

    @androidx.annotation.DrawableRes
    public static int abc_tab_indicator_mtrl_alpha = 2131230802;

    @androidx.annotation.DrawableRes
    public static int abc_text_cursor_material = 2131230803;

    @androidx.annotation.DrawableRes
    public static int abc_text_select_handle_left_mtrl = 2131230804;

    @androidx.annotation.DrawableRes
    public static int abc_text_select_handle_middle_mtrl = 2131230805;

    @androidx.annotation.DrawableRes
    public static int abc_text_select_handle_right_mtrl = 2131230806;

    @androidx.annotation.DrawableRes
    public static int abc_textfield_activated_mtrl_alpha = 2131230807;

    @androidx.annotation.DrawableRes
    public static int abc_textfield_default_mtrl_alpha = 2131230808;

    @androidx.annotation.DrawableRes
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230809;

    @androidx.annotation.DrawableRes
    public static int abc_textfield_search_default_mtrl_alpha = 2131230810;

    @androidx.annotation.DrawableRes
    public static int abc_textfield_search_material = 2131230811;

    /**
     * This is the last abc_ entry at 2131230812, which closes the only stretch of this length
     * without a skipped value. Code that steps by one past this point stops landing on named
     * fields almost at once.
     */
    @androidx.annotation.DrawableRes
    public static int abc_vector_test = 2131230812;

    /**
     * After the abc_ run the values have gaps. add_selected holds 2131230814 and the next field,
     * avd_hide_password, holds 2131230820, so 2131230815 through 2131230819 match no field here.
     * Adding 1 to an ID does not reliably give another entry in this table.
     */
    @androidx.annotation.DrawableRes
    public static int add_normal = 2131230813;

    @androidx.annotation.DrawableRes
    public static int add_selected = 2131230814;

    /**
     * The two avd_ entries are one apart, 2131230820 and 2131230821. A toggle between them has to
     * name each field; subtracting or adding 1 depends on name order alone.
     */
    @androidx.annotation.DrawableRes
    public static int avd_hide_password = 2131230820;

    @androidx.annotation.DrawableRes
    public static int avd_show_password = 2131230821;

    /**
     * background_ sorts before bg_ because 'a' is less than 'g'. The two background_ entries,
     * 2131230822 and 2131230823, therefore come before bg_adapter_item_checkbox at 2131230826.
     */
    @androidx.annotation.DrawableRes
    public static int background_button = 2131230822;

    @androidx.annotation.DrawableRes
    public static int background_touch_view = 2131230823;

    @androidx.annotation.DrawableRes
    public static int bg_adapter_item_checkbox = 2131230826;

    /**
     * bg_outline_roundretangle_white sits 30 above its neighbour at 2131230826. Adjacent fields
     * can be 1 or dozens apart, so the difference between two IDs says nothing about how many
     * entries lie between them here.
     */
    @androidx.annotation.DrawableRes
    public static int bg_outline_roundretangle_white = 2131230856;

    /**
     * The two brvah_ entries are consecutive, 2131230881 and 2131230882, and are the only fields
     * with that prefix.
     */
    @androidx.annotation.DrawableRes
    public static int brvah_sample_footer_loading = 2131230881;

    @androidx.annotation.DrawableRes
    public static int brvah_sample_footer_loading_progress = 2131230882;

    /**
     * The btn_ run is eight fields on the consecutive values 2131230884 through 2131230891. The
     * checked and unchecked names and their _animation forms each have their own ID.
     */
    @androidx.annotation.DrawableRes
    public static int btn_checkbox_checked_mtrl = 2131230884;

    @androidx.annotation.DrawableRes
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230885;

    @androidx.annotation.DrawableRes
    public static int btn_checkbox_unchecked_mtrl = 2131230886;

    @androidx.annotation.DrawableRes
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230887;

    @androidx.annotation.DrawableRes
    public static int btn_radio_off_mtrl = 2131230888;

    @androidx.annotation.DrawableRes
    public static int btn_radio_off_to_on_mtrl_animation = 2131230889;

    @androidx.annotation.DrawableRes
    public static int btn_radio_on_mtrl = 2131230890;

    @androidx.annotation.DrawableRes
    public static int btn_radio_on_to_off_mtrl_animation = 2131230891;

    /**
     * The common_ run has 22 fields covering 2131230895 through 2131230916 with no skipped value,
     * because 2131230916 - 2131230895 + 1 = 22.
     */
    @androidx.annotation.DrawableRes
    public static int common_bg_notice_shape = 2131230895;

    @androidx.annotation.DrawableRes
    public static int common_bg_progres = 2131230896;

    @androidx.annotation.DrawableRes
    public static int common_bg_rv_horizantal_tab = 2131230897;

    /**
     * common_bg_rv_horizantal_tab has a plain entry at 2131230897 followed by _festival at
     * 2131230898 and _pag at 2131230899. All three are independent IDs, and the caller chooses
     * among them by field.
     */
    @androidx.annotation.DrawableRes
    public static int common_bg_rv_horizantal_tab_festival = 2131230898;

    @androidx.annotation.DrawableRes
    public static int common_bg_rv_horizantal_tab_pag = 2131230899;

    @androidx.annotation.DrawableRes
    public static int common_bg_share_medal_shape = 2131230900;

    @androidx.annotation.DrawableRes
    public static int common_bg_task_item_shape = 2131230901;

    @androidx.annotation.DrawableRes
    public static int common_bg_title_menu = 2131230902;

    @androidx.annotation.DrawableRes
    public static int common_btn_check_state = 2131230903;

    @androidx.annotation.DrawableRes
    public static int common_drawable_download_checkbox = 2131230904;

    /**
     * The three common_gif_ names, 2131230905 to 2131230907, are ordinary int fields. Nothing in
     * this class says how the drawable behind each ID is loaded or shown.
     */
    @androidx.annotation.DrawableRes
    public static int common_gif_empty = 2131230905;

    @androidx.annotation.DrawableRes
    public static int common_gif_folder_empty = 2131230906;

    @androidx.annotation.DrawableRes
    public static int common_gif_loading = 2131230907;

    @androidx.annotation.DrawableRes
    public static int common_ic_download_loading = 2131230908;

    @androidx.annotation.DrawableRes
    public static int common_progress_loadmore_animation = 2131230909;

    @androidx.annotation.DrawableRes
    public static int common_pull_refresh_loading = 2131230910;

    @androidx.annotation.DrawableRes
    public static int common_rotate_downloading_pb = 2131230911;

    @androidx.annotation.DrawableRes
    public static int common_selector_bg_cb_select = 2131230912;

    @androidx.annotation.DrawableRes
    public static int common_shape_bg_item_tag = 2131230913;

    @androidx.annotation.DrawableRes
    public static int common_shape_circle_while = 2131230914;

    @androidx.annotation.DrawableRes
    public static int common_shape_line_dfd1b8 = 2131230915;

    @androidx.annotation.DrawableRes
    public static int common_shape_share_invite_resource_bg = 2131230916;

    /**
     * The five design_ entries run without a gap from 2131230922 to 2131230926, directly after
     * common_shape_share_invite_resource_bg at 2131230916. That leaves 2131230917 through
     * 2131230921 unnamed.
     */
    @androidx.annotation.DrawableRes
    public static int design_fab_background = 2131230922;

    @androidx.annotation.DrawableRes
    public static int design_ic_visibility = 2131230923;

    @androidx.annotation.DrawableRes
    public static int design_ic_visibility_off = 2131230924;

    @androidx.annotation.DrawableRes
    public static int design_password_eye = 2131230925;

    @androidx.annotation.DrawableRes
    public static int design_snackbar_background = 2131230926;

    /**
     * Each _festival name in this table is followed directly by a _pag name with the same stem
     * whose value is exactly one higher, as 2131230931 and 2131230932 show here. The gap is a side
     * effect of ASCII order, not a formula for getting one ID from the other.
     */
    @androidx.annotation.DrawableRes
    public static int discover_bg_recommend_tab_festival = 2131230931;

    @androidx.annotation.DrawableRes
    public static int discover_bg_recommend_tab_pag = 2131230932;

    /**
     * discover_ceping_btn2 sorts before discover_ceping_btn_ because '2' is less than '_'. So the
     * btn2 pair holds 2131230936 and 2131230937, and the btn pair holds 2131230938 and 2131230939.
     */
    @androidx.annotation.DrawableRes
    public static int discover_ceping_btn2_festival = 2131230936;

    @androidx.annotation.DrawableRes
    public static int discover_ceping_btn2_pag = 2131230937;

    @androidx.annotation.DrawableRes
    public static int discover_ceping_btn_festival = 2131230938;

    @androidx.annotation.DrawableRes
    public static int discover_ceping_btn_pag = 2131230939;

    @androidx.annotation.DrawableRes
    public static int discover_xiaomeng_bg_festival = 2131230945;

    @androidx.annotation.DrawableRes
    public static int discover_xiaomeng_bg_pag = 2131230946;

    /**
     * The home_bottomtab_ block has eight stems, each with a _festival and a _pag entry, 16 fields
     * in all. The stems start three apart (2131230984, 2131230987, 2131230990 and so on), so
     * values such as 2131230986 fall between pairs and match no field here.
     */
    @androidx.annotation.DrawableRes
    public static int home_bottomtab_ai_study_festival = 2131230984;

    @androidx.annotation.DrawableRes
    public static int home_bottomtab_ai_study_pag = 2131230985;

    @androidx.annotation.DrawableRes
    public static int home_bottomtab_discover_festival = 2131230987;

    @androidx.annotation.DrawableRes
    public static int home_bottomtab_discover_pag = 2131230988;

    @androidx.annotation.DrawableRes
    public static int home_bottomtab_guangchang_festival = 2131230990;

    @androidx.annotation.DrawableRes
    public static int home_bottomtab_guangchang_pag = 2131230991;

    @androidx.annotation.DrawableRes
    public static int home_bottomtab_honorwall_festival = 2131230993;

    @androidx.annotation.DrawableRes
    public static int home_bottomtab_honorwall_pag = 2131230994;

    @androidx.annotation.DrawableRes
    public static int home_bottomtab_my_festival = 2131230996;

    @androidx.annotation.DrawableRes
    public static int home_bottomtab_my_pag = 2131230997;

    @androidx.annotation.DrawableRes
    public static int home_bottomtab_resources_festival = 2131230999;

    @androidx.annotation.DrawableRes
    public static int home_bottomtab_resources_pag = 2131231000;

    @androidx.annotation.DrawableRes
    public static int home_bottomtab_studyroom_festival = 2131231002;

    @androidx.annotation.DrawableRes
    public static int home_bottomtab_studyroom_pag = 2131231003;

    @androidx.annotation.DrawableRes
    public static int home_bottomtab_todaystudy_festival = 2131231005;

    @androidx.annotation.DrawableRes
    public static int home_bottomtab_todaystudy_pag = 2131231006;

    /**
     * home_discover_tab_underlin is a three-way set: the plain entry at 2131231007, _festival at
     * 2131231008 and _pag at 2131231009. Code that picks by suffix needs all three names.
     */
    @androidx.annotation.DrawableRes
    public static int home_discover_tab_underlin = 2131231007;

    @androidx.annotation.DrawableRes
    public static int home_discover_tab_underlin_festival = 2131231008;

    @androidx.annotation.DrawableRes
    public static int home_discover_tab_underlin_pag = 2131231009;

    /**
     * home_selector_customtablayout_innertab_bg at 2131231013 and the two home_shape_ entries at
     * 2131231017 and 2131231019 are not consecutive. A value between them is not one of these
     * fields.
     */
    @androidx.annotation.DrawableRes
    public static int home_selector_customtablayout_innertab_bg = 2131231013;

    @androidx.annotation.DrawableRes
    public static int home_shape_solf2fdf8_str10955b_corner2 = 2131231017;

    @androidx.annotation.DrawableRes
    public static int home_shape_solideefefef_corner2 = 2131231019;

    /**
     * The ic_ entries jump from 2131231021 for ic_arrow_back_white_24dp to 2131231052 for
     * ic_clock_black_24dp, a step of 31 between neighbours.
     */
    @androidx.annotation.DrawableRes
    public static int ic_100tb = 2131231020;

    @androidx.annotation.DrawableRes
    public static int ic_arrow_back_white_24dp = 2131231021;

    @androidx.annotation.DrawableRes
    public static int ic_clock_black_24dp = 2131231052;

    @androidx.annotation.DrawableRes
    public static int ic_fileselect_file = 2131231053;

    @androidx.annotation.DrawableRes
    public static int ic_fileselect_folder = 2131231054;

    @androidx.annotation.DrawableRes
    public static int ic_highlight_close_24dp = 2131231060;

    @androidx.annotation.DrawableRes
    public static int ic_highlight_open_24dp = 2131231061;

    @androidx.annotation.DrawableRes
    public static int ic_keyboard_black_24dp = 2131231062;

    /**
     * ic_launcher_foreground at 2131231066 is followed by the ic_m3_ entries from 2131231067 and
     * the ic_mtrl_ entries up to 2131231073, seven consecutive values. The m3 and mtrl names are
     * distinct fields, each with its own value.
     */
    @androidx.annotation.DrawableRes
    public static int ic_launcher_foreground = 2131231066;

    @androidx.annotation.DrawableRes
    public static int ic_m3_chip_check = 2131231067;

    @androidx.annotation.DrawableRes
    public static int ic_m3_chip_checked_circle = 2131231068;

    @androidx.annotation.DrawableRes
    public static int ic_m3_chip_close = 2131231069;

    @androidx.annotation.DrawableRes
    public static int ic_mtrl_checked_circle = 2131231070;

    @androidx.annotation.DrawableRes
    public static int ic_mtrl_chip_checked_black = 2131231071;

    @androidx.annotation.DrawableRes
    public static int ic_mtrl_chip_checked_circle = 2131231072;

    @androidx.annotation.DrawableRes
    public static int ic_mtrl_chip_close_circle = 2131231073;

    /**
     * icon_ sorts after every ic_ name because '_' is less than 'o' at the fourth character. That
     * is why icon_delete_normal and icon_delete_selected, 2131231088 and 2131231089, come after
     * ic_mtrl_chip_close_circle.
     */
    @androidx.annotation.DrawableRes
    public static int icon_delete_normal = 2131231088;

    @androidx.annotation.DrawableRes
    public static int icon_delete_selected = 2131231089;

    /**
     * The eight m3_ entries (2131231097 to 2131231104) run straight into the ten material_ entries
     * (2131231105 to 2131231114). Together they make 18 consecutive values with no skipped number.
     */
    @androidx.annotation.DrawableRes
    public static int m3_appbar_background = 2131231097;

    @androidx.annotation.DrawableRes
    public static int m3_popupmenu_background_overlay = 2131231098;

    @androidx.annotation.DrawableRes
    public static int m3_radiobutton_ripple = 2131231099;

    @androidx.annotation.DrawableRes
    public static int m3_selection_control_ripple = 2131231100;

    @androidx.annotation.DrawableRes
    public static int m3_tabs_background = 2131231101;

    @androidx.annotation.DrawableRes
    public static int m3_tabs_line_indicator = 2131231102;

    @androidx.annotation.DrawableRes
    public static int m3_tabs_rounded_line_indicator = 2131231103;

    @androidx.annotation.DrawableRes
    public static int m3_tabs_transparent_background = 2131231104;

    @androidx.annotation.DrawableRes
    public static int material_cursor_drawable = 2131231105;

    @androidx.annotation.DrawableRes
    public static int material_ic_calendar_black_24dp = 2131231106;

    @androidx.annotation.DrawableRes
    public static int material_ic_clear_black_24dp = 2131231107;

    @androidx.annotation.DrawableRes
    public static int material_ic_edit_black_24dp = 2131231108;

    /**
     * The four material_ic_keyboard_arrow_ names for left, next, previous and right hold
     * 2131231109 through 2131231112, in the ASCII order of their direction words.
     */
    @androidx.annotation.DrawableRes
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231109;

    @androidx.annotation.DrawableRes
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231110;

    @androidx.annotation.DrawableRes
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231111;

    @androidx.annotation.DrawableRes
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231112;

    @androidx.annotation.DrawableRes
    public static int material_ic_menu_arrow_down_black_24dp = 2131231113;

    @androidx.annotation.DrawableRes
    public static int material_ic_menu_arrow_up_black_24dp = 2131231114;

    /**
     * The mtrl_ run has ten fields, one for each value from 2131231124 to 2131231133. A prefix
     * search for mtrl_ here does not match the ic_mtrl_ entries earlier in the table.
     */
    @androidx.annotation.DrawableRes
    public static int mtrl_dialog_background = 2131231124;

    @androidx.annotation.DrawableRes
    public static int mtrl_dropdown_arrow = 2131231125;

    @androidx.annotation.DrawableRes
    public static int mtrl_ic_arrow_drop_down = 2131231126;

    @androidx.annotation.DrawableRes
    public static int mtrl_ic_arrow_drop_up = 2131231127;

    @androidx.annotation.DrawableRes
    public static int mtrl_ic_cancel = 2131231128;

    @androidx.annotation.DrawableRes
    public static int mtrl_ic_error = 2131231129;

    @androidx.annotation.DrawableRes
    public static int mtrl_navigation_bar_item_background = 2131231130;

    @androidx.annotation.DrawableRes
    public static int mtrl_popupmenu_background = 2131231131;

    @androidx.annotation.DrawableRes
    public static int mtrl_popupmenu_background_overlay = 2131231132;

    @androidx.annotation.DrawableRes
    public static int mtrl_tabs_default_indicator = 2131231133;

    @androidx.annotation.DrawableRes
    public static int navigation_empty_icon = 2131231142;

    /**
     * The notification_ entries split into two blocks: seven values from 2131231147 to 2131231153,
     * then four from 2131231156 to 2131231159. 2131231154 and 2131231155 have no field here.
     */
    @androidx.annotation.DrawableRes
    public static int notification_action_background = 2131231147;

    @androidx.annotation.DrawableRes
    public static int notification_bg = 2131231148;

    @androidx.annotation.DrawableRes
    public static int notification_bg_low = 2131231149;

    @androidx.annotation.DrawableRes
    public static int notification_bg_low_normal = 2131231150;

    @androidx.annotation.DrawableRes
    public static int notification_bg_low_pressed = 2131231151;

    @androidx.annotation.DrawableRes
    public static int notification_bg_normal = 2131231152;

    @androidx.annotation.DrawableRes
    public static int notification_bg_normal_pressed = 2131231153;

    @androidx.annotation.DrawableRes
    public static int notification_icon_background = 2131231156;

    @androidx.annotation.DrawableRes
    public static int notification_template_icon_bg = 2131231157;

    @androidx.annotation.DrawableRes
    public static int notification_template_icon_low_bg = 2131231158;

    @androidx.annotation.DrawableRes
    public static int notification_tile_bg = 2131231159;

    /**
     * notify_panel_notification_icon_bg holds 2131231191, 32 above notification_tile_bg. notify_
     * sorts after notification_ because 'y' is greater than 'i'.
     */
    @androidx.annotation.DrawableRes
    public static int notify_panel_notification_icon_bg = 2131231191;

    @androidx.annotation.DrawableRes
    public static int picker_selector_list_item_bg = 2131231195;

    /**
     * The field named right sits between picker_selector_list_item_bg at 2131231195 and
     * selector_pickerview_btn at 2131231242 purely by ASCII order, and holds 2131231233.
     */
    @androidx.annotation.DrawableRes
    public static int right = 2131231233;

    @androidx.annotation.DrawableRes
    public static int selector_pickerview_btn = 2131231242;

    /**
     * The set_ run has eight fields with the consecutive values 2131231245 through 2131231252.
     * set_ic_item_select and set_ic_item_unselect are separate IDs, so a caller that switches
     * between states reads two fields.
     */
    @androidx.annotation.DrawableRes
    public static int set_bg_rv_item_touch = 2131231245;

    @androidx.annotation.DrawableRes
    public static int set_bg_update_progressbar = 2131231246;

    @androidx.annotation.DrawableRes
    public static int set_ic_item_select = 2131231247;

    @androidx.annotation.DrawableRes
    public static int set_ic_item_unselect = 2131231248;

    @androidx.annotation.DrawableRes
    public static int set_icon_scale = 2131231249;

    @androidx.annotation.DrawableRes
    public static int set_selector_fileselect_checkbox = 2131231250;

    @androidx.annotation.DrawableRes
    public static int set_update_log_divider = 2131231251;

    @androidx.annotation.DrawableRes
    public static int set_update_log_dot = 2131231252;

    /**
     * shap_ and shape_ are different prefixes. shap_ sorts first because '_' is less than 'e', so
     * these two entries at 2131231253 and 2131231254 come before every shape_ name, and a search
     * for shape_ does not find them.
     */
    @androidx.annotation.DrawableRes
    public static int shap_corner2_efefef = 2131231253;

    @androidx.annotation.DrawableRes
    public static int shap_corner2_white_stroke1_ededed = 2131231254;

    /**
     * The shape_ block holds 147 fields spread over values 2131231260 to 2131231439. That range
     * has 180 values, so 33 values inside it match no field here. The notice and trumpet stems
     * each have a plain entry followed by _festival and _pag, for example 2131231260, 2131231261
     * and 2131231262.
     */
    @androidx.annotation.DrawableRes
    public static int shape_bg_discover_notice = 2131231260;

    @androidx.annotation.DrawableRes
    public static int shape_bg_discover_notice_festival = 2131231261;

    @androidx.annotation.DrawableRes
    public static int shape_bg_discover_notice_pag = 2131231262;

    @androidx.annotation.DrawableRes
    public static int shape_bg_discover_trumpet = 2131231263;

    @androidx.annotation.DrawableRes
    public static int shape_bg_discover_trumpet_festival = 2131231264;

    @androidx.annotation.DrawableRes
    public static int shape_bg_discover_trumpet_pag = 2131231265;

    /**
     * shape_bg_transparent at 2131231273 sits eight above shape_bg_discover_trumpet_pag at
     * 2131231265, another neighbour step larger than one.
     */
    @androidx.annotation.DrawableRes
    public static int shape_bg_transparent = 2131231273;

    @androidx.annotation.DrawableRes
    public static int shape_color9e0_corners = 2131231277;

    @androidx.annotation.DrawableRes
    public static int shape_color9e0_corners2 = 2131231278;

    /**
     * A text search for corner will not find names spelled coner, conrners or cornor here. Each of
     * those names has to be matched exactly as written, for example shape_coner3_colorf1 at
     * 2131231279.
     */
    @androidx.annotation.DrawableRes
    public static int shape_coner3_colorf1 = 2131231279;

    @androidx.annotation.DrawableRes
    public static int shape_coner3_stroke0_5_colorf = 2131231280;

    @androidx.annotation.DrawableRes
    public static int shape_coner8_trasparent50_black = 2131231281;

    @androidx.annotation.DrawableRes
    public static int shape_coners2_color7f0 = 2131231282;

    @androidx.annotation.DrawableRes
    public static int shape_conrners1_5_color_primary = 2131231283;

    @androidx.annotation.DrawableRes
    public static int shape_conrners1_5_color_primary_festival = 2131231284;

    @androidx.annotation.DrawableRes
    public static int shape_conrners1_5_color_primary_pag = 2131231285;

    @androidx.annotation.DrawableRes
    public static int shape_conrners2_stroke1_colore0 = 2131231286;

    /**
     * shape_corner15_ sorts before shape_corner1_5_ because '5' is less than '_'. The _festival
     * and _pag pair at 2131231288 and 2131231289 therefore precedes shape_corner1_5_color_f1 at
     * 2131231291.
     */
    @androidx.annotation.DrawableRes
    public static int shape_corner15_gradient_primary_festival = 2131231288;

    @androidx.annotation.DrawableRes
    public static int shape_corner15_gradient_primary_pag = 2131231289;

    @androidx.annotation.DrawableRes
    public static int shape_corner1_5_color_f1 = 2131231291;

    @androidx.annotation.DrawableRes
    public static int shape_corner2_bottom_solid_white = 2131231292;

    @androidx.annotation.DrawableRes
    public static int shape_corner2_top_solid_white = 2131231293;

    @androidx.annotation.DrawableRes
    public static int shape_corner3_gradient_primary_festival = 2131231297;

    @androidx.annotation.DrawableRes
    public static int shape_corner3_gradient_primary_pag = 2131231298;

    @androidx.annotation.DrawableRes
    public static int shape_corner3_stroke1_colorf = 2131231300;

    @androidx.annotation.DrawableRes
    public static int shape_corner3_width1_color3abe84 = 2131231301;

    @androidx.annotation.DrawableRes
    public static int shape_corner5_graye5e5e5 = 2131231302;

    @androidx.annotation.DrawableRes
    public static int shape_corners10_color1 = 2131231304;

    @androidx.annotation.DrawableRes
    public static int shape_corners10_stroke0_5_color3 = 2131231305;

    @androidx.annotation.DrawableRes
    public static int shape_corners1_5_width0_5_colorse3f0ea = 2131231306;

    @androidx.annotation.DrawableRes
    public static int shape_corners3_colore0_width1 = 2131231307;

    @androidx.annotation.DrawableRes
    public static int shape_corners4_stroke_1 = 2131231308;

    @androidx.annotation.DrawableRes
    public static int shape_corners5_colorf_strroke_colorca = 2131231309;

    @androidx.annotation.DrawableRes
    public static int shape_edit_white = 2131231310;

    @androidx.annotation.DrawableRes
    public static int shape_gradient_white = 2131231314;

    @androidx.annotation.DrawableRes
    public static int shape_gray_ededed_radius2 = 2131231315;

    @androidx.annotation.DrawableRes
    public static int shape_green_gradient25c794_cornor15_with135 = 2131231316;

    @androidx.annotation.DrawableRes
    public static int shape_green_gradient25c794_primary_cornor15 = 2131231317;

    @androidx.annotation.DrawableRes
    public static int shape_green_gradient25c794_primary_cornor18 = 2131231318;

    @androidx.annotation.DrawableRes
    public static int shape_line_4a90e2 = 2131231319;

    @androidx.annotation.DrawableRes
    public static int shape_line_with1_e0e0e0 = 2131231320;

    @androidx.annotation.DrawableRes
    public static int shape_oval_size5_colore5472d = 2131231322;

    @androidx.annotation.DrawableRes
    public static int shape_primary_cornor12_with65 = 2131231323;

    /**
     * The digits in names are ordered as text, not as numbers. shape_radius10_color_ededed at
     * 2131231327 comes before shape_radius2_62percent_black at 2131231359, and the radius30 names
     * come before radius3_.
     */
    @androidx.annotation.DrawableRes
    public static int shape_radius0_center_0bdca1_0f8066 = 2131231325;

    @androidx.annotation.DrawableRes
    public static int shape_radius0_center_white = 2131231326;

    @androidx.annotation.DrawableRes
    public static int shape_radius10_color_ededed = 2131231327;

    @androidx.annotation.DrawableRes
    public static int shape_radius10_solid_redff532e = 2131231328;

    @androidx.annotation.DrawableRes
    public static int shape_radius15_color_c4 = 2131231329;

    @androidx.annotation.DrawableRes
    public static int shape_radius15_color_primary = 2131231330;

    @androidx.annotation.DrawableRes
    public static int shape_radius15_color_white = 2131231331;

    @androidx.annotation.DrawableRes
    public static int shape_radius15_colorec = 2131231332;

    @androidx.annotation.DrawableRes
    public static int shape_radius15_solid_ededed = 2131231333;

    /**
     * shape_radius1_5_color_f1 at 2131231334 and shape_corner1_5_color_f1 at 2131231291 differ
     * only in the radius or corner part of the name, yet they are separate fields 43 apart.
     * Nothing here ties one to the other.
     */
    @androidx.annotation.DrawableRes
    public static int shape_radius1_5_color_f1 = 2131231334;

    @androidx.annotation.DrawableRes
    public static int shape_radius1_5_colora310955b = 2131231335;

    @androidx.annotation.DrawableRes
    public static int shape_radius1_5_width0_5_ceolorf = 2131231336;

    @androidx.annotation.DrawableRes
    public static int shape_radius20_10percent_black = 2131231337;

    @androidx.annotation.DrawableRes
    public static int shape_radius20_color_eaf7e8 = 2131231338;

    @androidx.annotation.DrawableRes
    public static int shape_radius20_color_green = 2131231339;

    @androidx.annotation.DrawableRes
    public static int shape_radius20_color_primary = 2131231340;

    @androidx.annotation.DrawableRes
    public static int shape_radius20_color_primary_light = 2131231341;

    @androidx.annotation.DrawableRes
    public static int shape_radius20_color_white = 2131231342;

    @androidx.annotation.DrawableRes
    public static int shape_radius20_gradient_gray = 2131231343;

    @androidx.annotation.DrawableRes
    public static int shape_radius20_gradient_green = 2131231344;

    @androidx.annotation.DrawableRes
    public static int shape_radius20_solid_color_f = 2131231345;

    @androidx.annotation.DrawableRes
    public static int shape_radius20_stoke1primary_solidno = 2131231346;

    @androidx.annotation.DrawableRes
    public static int shape_radius20_stoke1primary_solidwhite = 2131231347;

    @androidx.annotation.DrawableRes
    public static int shape_radius20_stoke_4eb394 = 2131231348;

    @androidx.annotation.DrawableRes
    public static int shape_radius20_stoke_e4 = 2131231349;

    @androidx.annotation.DrawableRes
    public static int shape_radius20_storke1white_solid_gray = 2131231350;

    @androidx.annotation.DrawableRes
    public static int shape_radius20_stroke1_gray9 = 2131231351;

    @androidx.annotation.DrawableRes
    public static int shape_radius20_stroke_color_green = 2131231352;

    @androidx.annotation.DrawableRes
    public static int shape_radius20_top_right_white = 2131231353;

    @androidx.annotation.DrawableRes
    public static int shape_radius22_color_87caab = 2131231354;

    @androidx.annotation.DrawableRes
    public static int shape_radius22_color_primary = 2131231355;

    @androidx.annotation.DrawableRes
    public static int shape_radius25_color_primary = 2131231356;

    @androidx.annotation.DrawableRes
    public static int shape_radius25_stoke1primary_solidwhite = 2131231357;

    @androidx.annotation.DrawableRes
    public static int shape_radius25_stroke1_gray9 = 2131231358;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_62percent_black = 2131231359;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_64percent_primary = 2131231360;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_solid_e0e0e0 = 2131231361;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_solid_e1 = 2131231362;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_solid_e9e9e9 = 2131231363;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_solid_f1f1f1 = 2131231364;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_solid_primary = 2131231365;

    /**
     * shape_radius2_solid_primary has the plain, _festival and _pag forms at 2131231365,
     * 2131231366 and 2131231367. This is the same three-way pattern as the notice and trumpet
     * entries.
     */
    @androidx.annotation.DrawableRes
    public static int shape_radius2_solid_primary_festival = 2131231366;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_solid_primary_pag = 2131231367;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_solid_white = 2131231368;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_solide_grayf2f2f2 = 2131231369;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_solide_pink_fbe3e6 = 2131231370;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_solide_yellow_d37c00 = 2131231371;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_solide_yellow_efe7da = 2131231372;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_stoke1primary_solidf2fdf8 = 2131231373;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_stoke1primary_solidwhite = 2131231374;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_storke1_f5a623 = 2131231375;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_stroke05_10955b = 2131231376;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_stroke05_979797 = 2131231377;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_stroke05_c0c0c0 = 2131231378;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_stroke1_f2f2f2 = 2131231379;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_stroke1_primary = 2131231380;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_strokee9_solidf1 = 2131231381;

    @androidx.annotation.DrawableRes
    public static int shape_radius2_strokeprimary_solid9ac3b1 = 2131231382;

    /**
     * shape_radius2_white at 2131231383 and shape_radius2_solid_white at 2131231368 are distinct
     * entries 15 apart. A caller has to pick the one it means by name.
     */
    @androidx.annotation.DrawableRes
    public static int shape_radius2_white = 2131231383;

    @androidx.annotation.DrawableRes
    public static int shape_radius30_green_gradient = 2131231384;

    @androidx.annotation.DrawableRes
    public static int shape_radius30_stroke1_blue4a90e2 = 2131231385;

    @androidx.annotation.DrawableRes
    public static int shape_radius30_stroke1_grayd8 = 2131231386;

    @androidx.annotation.DrawableRes
    public static int shape_radius3_stroke0_5_colorf1 = 2131231387;

    @androidx.annotation.DrawableRes
    public static int shape_radius3_stroke1_colorf = 2131231388;

    @androidx.annotation.DrawableRes
    public static int shape_radius3_stroke2_colorf = 2131231389;

    @androidx.annotation.DrawableRes
    public static int shape_radius3_white = 2131231390;

    @androidx.annotation.DrawableRes
    public static int shape_radius4_solide_graye3e3e3 = 2131231391;

    @androidx.annotation.DrawableRes
    public static int shape_radius4_stroke1_colorf = 2131231392;

    @androidx.annotation.DrawableRes
    public static int shape_radius4_tab_eaebee = 2131231393;

    @androidx.annotation.DrawableRes
    public static int shape_radius4_tab_f3fdf7 = 2131231394;

    @androidx.annotation.DrawableRes
    public static int shape_radius5_color_green = 2131231395;

    @androidx.annotation.DrawableRes
    public static int shape_radius5_colorb6ebd4 = 2131231396;

    @androidx.annotation.DrawableRes
    public static int shape_radius5_colorprimary = 2131231397;

    @androidx.annotation.DrawableRes
    public static int shape_radius5_white = 2131231398;

    @androidx.annotation.DrawableRes
    public static int shape_radius6_40persent_black = 2131231399;

    @androidx.annotation.DrawableRes
    public static int shape_radius6_80persent_black = 2131231400;

    @androidx.annotation.DrawableRes
    public static int shape_radius8_color_d7e9f7 = 2131231401;

    @androidx.annotation.DrawableRes
    public static int shape_radius8_color_d7f7e6 = 2131231402;

    @androidx.annotation.DrawableRes
    public static int shape_radius8_color_faefdd = 2131231403;

    @androidx.annotation.DrawableRes
    public static int shape_radius8_color_fff6e7 = 2131231404;

    @androidx.annotation.DrawableRes
    public static int shape_radius8_color_primary = 2131231405;

    @androidx.annotation.DrawableRes
    public static int shape_radius8_color_white = 2131231406;

    @androidx.annotation.DrawableRes
    public static int shape_radius8_left_0bdca1_0f8066 = 2131231407;

    @androidx.annotation.DrawableRes
    public static int shape_radius8_left_white = 2131231408;

    @androidx.annotation.DrawableRes
    public static int shape_radius8_right_0bdca1_0f8066 = 2131231409;

    @androidx.annotation.DrawableRes
    public static int shape_radius8_right_white = 2131231410;

    @androidx.annotation.DrawableRes
    public static int shape_radius8_top_color_white = 2131231411;

    /**
     * shape_radius_learning_resources_solid_f2f2f2 at 2131231412 comes after every shape_radius
     * followed by a digit, because '_' sorts above all digits.
     */
    @androidx.annotation.DrawableRes
    public static int shape_radius_learning_resources_solid_f2f2f2 = 2131231412;

    @androidx.annotation.DrawableRes
    public static int shape_recommend_custom_type = 2131231419;

    @androidx.annotation.DrawableRes
    public static int shape_recommend_type = 2131231420;

    @androidx.annotation.DrawableRes
    public static int shape_solid_333333_width2_height12 = 2131231423;

    @androidx.annotation.DrawableRes
    public static int shape_solid_color_ed = 2131231424;

    @androidx.annotation.DrawableRes
    public static int shape_solid_color_eee = 2131231425;

    @androidx.annotation.DrawableRes
    public static int shape_solid_e0f0e9_cornor2 = 2131231426;

    @androidx.annotation.DrawableRes
    public static int shape_solid_primary_width3_height12 = 2131231427;

    @androidx.annotation.DrawableRes
    public static int shape_solid_primary_width4_height17 = 2131231428;

    /**
     * The tablayout indicator set has four consecutive entries: plain 2131231429, indicator1
     * 2131231430, _festival 2131231431 and _pag 2131231432. The digit form sorts before the
     * suffixed forms.
     */
    @androidx.annotation.DrawableRes
    public static int shape_tablayout_indicator = 2131231429;

    @androidx.annotation.DrawableRes
    public static int shape_tablayout_indicator1 = 2131231430;

    @androidx.annotation.DrawableRes
    public static int shape_tablayout_indicator_festival = 2131231431;

    @androidx.annotation.DrawableRes
    public static int shape_tablayout_indicator_pag = 2131231432;

    @androidx.annotation.DrawableRes
    public static int shape_verify_bg = 2131231434;

    @androidx.annotation.DrawableRes
    public static int shape_verify_bg_success = 2131231435;

    /**
     * The shape_width4_height17_primary pair at 2131231438 and 2131231439 follows the
     * shape_verify_bg pair at 2131231434 and 2131231435 with no field on 2131231436 or 2131231437.
     */
    @androidx.annotation.DrawableRes
    public static int shape_width4_height17_primary_festival = 2131231438;

    @androidx.annotation.DrawableRes
    public static int shape_width4_height17_primary_pag = 2131231439;

    /**
     * studyroom_bg_oval_red at 2131231460 is 21 above the last shape_ entry, and is the only
     * studyroom_ name in the table.
     */
    @androidx.annotation.DrawableRes
    public static int studyroom_bg_oval_red = 2131231460;

    @androidx.annotation.DrawableRes
    public static int test_custom_background = 2131231464;

    @androidx.annotation.DrawableRes
    public static int test_level_drawable = 2131231465;

    @androidx.annotation.DrawableRes
    public static int tooltip_frame_dark = 2131231467;

    @androidx.annotation.DrawableRes
    public static int tooltip_frame_light = 2131231468;

    /**
     * The umeng_socialize_ run has 14 fields, one for each value from 2131231469 to 2131231482, so
     * each name there is exactly one above the name before it.
     */
    @androidx.annotation.DrawableRes
    public static int umeng_socialize_back_icon = 2131231469;

    @androidx.annotation.DrawableRes
    public static int umeng_socialize_btn_bg = 2131231470;

    @androidx.annotation.DrawableRes
    public static int umeng_socialize_copy = 2131231471;

    @androidx.annotation.DrawableRes
    public static int umeng_socialize_copyurl = 2131231472;

    @androidx.annotation.DrawableRes
    public static int umeng_socialize_delete = 2131231473;

    @androidx.annotation.DrawableRes
    public static int umeng_socialize_edit_bg = 2131231474;

    @androidx.annotation.DrawableRes
    public static int umeng_socialize_fav = 2131231475;

    @androidx.annotation.DrawableRes
    public static int umeng_socialize_menu_default = 2131231476;

    @androidx.annotation.DrawableRes
    public static int umeng_socialize_more = 2131231477;

    @androidx.annotation.DrawableRes
    public static int umeng_socialize_share_music = 2131231478;

    @androidx.annotation.DrawableRes
    public static int umeng_socialize_share_video = 2131231479;

    @androidx.annotation.DrawableRes
    public static int umeng_socialize_share_web = 2131231480;

    @androidx.annotation.DrawableRes
    public static int umeng_socialize_wechat = 2131231481;

    @androidx.annotation.DrawableRes
    public static int umeng_socialize_wxcircle = 2131231482;

    /**
     * This is the last and highest value, 2131231483. From the first entry at 2131230733 the table
     * spans 751 values but declares only 394 fields, so 357 values in that span have no name here.
     */
    @androidx.annotation.DrawableRes
    public static int web_bg_loading_progressbar = 2131231483;
}
