/*
 * Gives one public static int field to each name that the class comment calls a string resource
 * identifier, so other code can refer to a string by a field name instead of a bare number. The
 * class is final and has only a private constructor, so it is never instantiated or subclassed,
 * and the fields are read through the class name. Every field is set by its initializer when the
 * class is first initialized, in the order declared, and no method or other code in the class
 * touches them. The values rise strictly from each field to the next, from 2131886080 to
 * 2131887013, so no two names share a value. The range has gaps where numbers are skipped. The
 * fields are not final, so they are not compile-time constants and cannot appear as switch case
 * labels or annotation values.
 */
package app.resources2;

/**
 * String resource identifiers.
 */
public final class StringResources {
    /**
     * Sits first because names run in character-code order: uppercase 'Q' sorts before every
     * lowercase letter, so this name precedes the abc_ entries. It also holds the smallest value
     * in the class, 2131886080, and each later field is larger.
     */
    public static int QRCode = 2131886080;
    /**
     * From here to abc_toolbar_collapse_description the values run without a break, one per field:
     * 2131886081 here through 2131886107 on that field, 27 consecutive numbers for 27 consecutive
     * names.
     */
    public static int abc_action_bar_home_description = 2131886081;
    public static int abc_action_bar_up_description = 2131886082;
    public static int abc_action_menu_overflow_description = 2131886083;
    public static int abc_action_mode_done = 2131886084;
    public static int abc_activity_chooser_view_see_all = 2131886085;
    public static int abc_activitychooserview_choose_application = 2131886086;
    public static int abc_capital_off = 2131886087;
    public static int abc_capital_on = 2131886088;
    public static int abc_menu_alt_shortcut_label = 2131886089;
    public static int abc_menu_ctrl_shortcut_label = 2131886090;
    public static int abc_menu_delete_shortcut_label = 2131886091;
    public static int abc_menu_enter_shortcut_label = 2131886092;
    public static int abc_menu_function_shortcut_label = 2131886093;
    public static int abc_menu_meta_shortcut_label = 2131886094;
    public static int abc_menu_shift_shortcut_label = 2131886095;
    public static int abc_menu_space_shortcut_label = 2131886096;
    public static int abc_menu_sym_shortcut_label = 2131886097;
    public static int abc_prepend_shortcut_label = 2131886098;
    public static int abc_search_hint = 2131886099;
    public static int abc_searchview_description_clear = 2131886100;
    public static int abc_searchview_description_query = 2131886101;
    public static int abc_searchview_description_search = 2131886102;
    public static int abc_searchview_description_submit = 2131886103;
    public static int abc_searchview_description_voice = 2131886104;
    public static int abc_shareactionprovider_share_with = 2131886105;
    public static int abc_shareactionprovider_share_with_application = 2131886106;
    public static int abc_toolbar_collapse_description = 2131886107;
    /**
     * Here the first gap appears: 2131886110 is 3 above the previous 2131886107, so 2131886108 and
     * 2131886109 belong to no field in this class. Any lookup by those two numbers cannot be
     * matched to a name here.
     */
    public static int activity = 2131886110;
    public static int activity_task = 2131886111;
    public static int add_floating_window = 2131886112;
    public static int album = 2131886113;
    public static int album_des = 2131886114;
    public static int all = 2131886115;
    public static int all_column = 2131886116;
    public static int all_select = 2131886117;
    public static int already_certification = 2131886118;
    /**
     * Skips one number: the previous field holds 2131886118 and this one 2131886120, so 2131886119
     * has no name in this class.
     */
    public static int androidx_startup = 2131886120;
    /**
     * The value 2131886123 leaves 2131886121 and 2131886122 unnamed. The next two fields follow
     * without a break at 2131886124 and 2131886125.
     */
    public static int app_name = 2131886123;
    public static int appbar_scrolling_view_behavior = 2131886124;
    public static int apply_cer = 2131886125;
    public static int apply_cer2 = 2131886126;
    /**
     * Jumps from 2131886126 to 2131886131, a step of 5, so four values between them are absent
     * from this class.
     */
    public static int article = 2131886131;
    public static int audio_background = 2131886132;
    public static int audio_download_allready = 2131886133;
    public static int audio_platform_jzzx = 2131886134;
    public static int audio_play_state = 2131886135;
    public static int audio_time_zero = 2131886136;
    public static int authentication_required = 2131886137;
    /**
     * This name is kept exactly as spelled. Its value, 2131886138, is one above the previous
     * field.
     */
    public static int baike = 2131886138;
    public static int batch_download = 2131886139;
    /**
     * Starts a new run after a gap of five skipped values (2131886140 to 2131886144). From here
     * the values climb by one up to 2131886154 on brvah_loading.
     */
    public static int bottom_sheet_behavior = 2131886145;
    public static int bottom_sheet_collapse_description = 2131886146;
    public static int bottom_sheet_dismiss_description = 2131886147;
    public static int bottom_sheet_drag_handle_description = 2131886148;
    public static int bottom_sheet_expand_description = 2131886149;
    public static int bottomsheet_action_expand_halfway = 2131886150;
    /**
     * The four brvah_ fields hold 2131886151 to 2131886154 in name order: load_complete, load_end,
     * load_failed, loading. Their values follow name order, not any order of meaning.
     */
    public static int brvah_load_complete = 2131886151;
    public static int brvah_load_end = 2131886152;
    public static int brvah_load_failed = 2131886153;
    public static int brvah_loading = 2131886154;
    /**
     * Skips 2131886155: the value moves from 2131886154 to 2131886156.
     */
    public static int channel = 2131886156;
    public static int character_counter_content_description = 2131886157;
    public static int character_counter_overflowed_content_description = 2131886158;
    public static int character_counter_pattern = 2131886159;
    public static int chip_text = 2131886160;
    public static int class_course_tip = 2131886161;
    public static int clear_text_end_icon_content_description = 2131886162;
    /**
     * After 2131886162 the next value is 2131886166, leaving three numbers unassigned here.
     */
    public static int close_drawer = 2131886166;
    public static int close_sheet = 2131886167;
    public static int collapsed = 2131886168;
    public static int column = 2131886169;
    /**
     * Steps from 2131886169 to 2131886176, so six values (2131886170 to 2131886175) have no field.
     * The next field then skips 2131886177.
     */
    public static int copy = 2131886176;
    public static int course = 2131886178;
    public static int course_chose_user = 2131886179;
    public static int course_str_charge_certificate = 2131886180;
    public static int course_str_free = 2131886181;
    public static int course_str_free_certificate = 2131886182;
    public static int course_str_have_certificate = 2131886183;
    public static int course_str_have_exam = 2131886184;
    public static int course_str_no_certificate = 2131886185;
    public static int course_str_no_exam = 2131886186;
    public static int course_str_pay = 2131886187;
    /**
     * The three czxing_ fields hold the consecutive values 2131886189, 2131886190 and 2131886191.
     * The one before them, 2131886188, has no field.
     */
    public static int czxing_click_close_flash_light = 2131886189;
    public static int czxing_click_open_flash_light = 2131886190;
    public static int czxing_scan_notice = 2131886191;
    public static int daliy_read = 2131886192;
    /**
     * These date_ fields run without a gap from 2131886193 on date_input_headline up to 2131886227
     * on default_popup_window_title. That is 35 values for 35 names.
     */
    public static int date_input_headline = 2131886193;
    public static int date_input_headline_description = 2131886194;
    public static int date_input_invalid_for_pattern = 2131886195;
    public static int date_input_invalid_not_allowed = 2131886196;
    public static int date_input_invalid_year_range = 2131886197;
    public static int date_input_label = 2131886198;
    public static int date_input_no_input_description = 2131886199;
    public static int date_input_title = 2131886200;
    public static int date_picker_headline = 2131886201;
    public static int date_picker_headline_description = 2131886202;
    public static int date_picker_navigate_to_year_description = 2131886203;
    public static int date_picker_no_selection_description = 2131886204;
    public static int date_picker_scroll_to_earlier_years = 2131886205;
    public static int date_picker_scroll_to_later_years = 2131886206;
    public static int date_picker_switch_to_calendar_mode = 2131886207;
    public static int date_picker_switch_to_day_selection = 2131886208;
    public static int date_picker_switch_to_input_mode = 2131886209;
    public static int date_picker_switch_to_next_month = 2131886210;
    public static int date_picker_switch_to_previous_month = 2131886211;
    public static int date_picker_switch_to_year_selection = 2131886212;
    public static int date_picker_title = 2131886213;
    public static int date_picker_today_description = 2131886214;
    public static int date_picker_year_picker_pane_title = 2131886215;
    public static int date_range_input_invalid_range_input = 2131886216;
    public static int date_range_input_title = 2131886217;
    public static int date_range_picker_day_in_range = 2131886218;
    public static int date_range_picker_end_headline = 2131886219;
    public static int date_range_picker_scroll_to_next_month = 2131886220;
    public static int date_range_picker_scroll_to_previous_month = 2131886221;
    public static int date_range_picker_start_headline = 2131886222;
    public static int date_range_picker_title = 2131886223;
    public static int default_error_message = 2131886224;
    public static int default_notification_channel_name = 2131886225;
    public static int default_platform = 2131886226;
    public static int default_popup_window_title = 2131886227;
    /**
     * Jumps from 2131886227 to 2131886230, so 2131886228 and 2131886229 are unnamed. The next
     * seven fields run without a break to 2131886237.
     */
    public static int delete_floating_window = 2131886230;
    public static int dialog = 2131886231;
    public static int download = 2131886232;
    public static int download_complete = 2131886233;
    public static int download_ing = 2131886234;
    public static int download_online_certification = 2131886235;
    public static int download_pause = 2131886236;
    public static int dropdown_menu = 2131886237;
    /**
     * Skips 2131886238; the following field skips two more numbers and lands on 2131886242.
     */
    public static int ebook = 2131886239;
    public static int error_icon_content_description = 2131886242;
    public static int exchange_point = 2131886243;
    /**
     * Begins an unbroken run of the exo_ fields from 2131886244 to 2131886284 on
     * exo_track_unknown. That is 41 names in name order, so the playback, download and track names
     * are interleaved by spelling rather than grouped by purpose.
     */
    public static int exo_controls_fastforward_description = 2131886244;
    public static int exo_controls_fullscreen_description = 2131886245;
    public static int exo_controls_next_description = 2131886246;
    public static int exo_controls_pause_description = 2131886247;
    public static int exo_controls_play_description = 2131886248;
    public static int exo_controls_previous_description = 2131886249;
    public static int exo_controls_repeat_all_description = 2131886250;
    public static int exo_controls_repeat_off_description = 2131886251;
    public static int exo_controls_repeat_one_description = 2131886252;
    public static int exo_controls_rewind_description = 2131886253;
    public static int exo_controls_shuffle_description = 2131886254;
    public static int exo_controls_stop_description = 2131886255;
    public static int exo_controls_vr_description = 2131886256;
    public static int exo_download_completed = 2131886257;
    public static int exo_download_description = 2131886258;
    public static int exo_download_downloading = 2131886259;
    public static int exo_download_failed = 2131886260;
    public static int exo_download_notification_channel_name = 2131886261;
    public static int exo_download_paused = 2131886262;
    public static int exo_download_paused_for_network = 2131886263;
    public static int exo_download_paused_for_wifi = 2131886264;
    public static int exo_download_removing = 2131886265;
    /**
     * The name is used exactly as spelled. Its value, 2131886266, falls in name order between
     * exo_download_removing and exo_item_list.
     */
    public static int exo_fenge = 2131886266;
    public static int exo_item_list = 2131886267;
    public static int exo_track_bitrate = 2131886268;
    public static int exo_track_mono = 2131886269;
    public static int exo_track_resolution = 2131886270;
    public static int exo_track_role_alternate = 2131886271;
    public static int exo_track_role_closed_captions = 2131886272;
    public static int exo_track_role_commentary = 2131886273;
    public static int exo_track_role_supplementary = 2131886274;
    public static int exo_track_selection_auto = 2131886275;
    public static int exo_track_selection_none = 2131886276;
    public static int exo_track_selection_title_audio = 2131886277;
    public static int exo_track_selection_title_text = 2131886278;
    public static int exo_track_selection_title_video = 2131886279;
    public static int exo_track_stereo = 2131886280;
    public static int exo_track_surround = 2131886281;
    /**
     * The two surround variants sort after the plain exo_track_surround because the underscore in
     * their names extends the shorter name. They take 2131886282 and 2131886283.
     */
    public static int exo_track_surround_5_point_1 = 2131886282;
    public static int exo_track_surround_7_point_1 = 2131886283;
    public static int exo_track_unknown = 2131886284;
    public static int expanded = 2131886285;
    public static int exposed_dropdown_menu_content_description = 2131886286;
    public static int fab_transformation_scrim_behavior = 2131886287;
    public static int fab_transformation_sheet_behavior = 2131886288;
    /**
     * Here 2131886295 follows 2131886288, so six numbers (2131886289 to 2131886294) have no field
     * here.
     */
    public static int finish = 2131886295;
    public static int first_fragment_label = 2131886296;
    public static int get_data_fail = 2131886298;
    /**
     * The value 2131886304 is 6 above get_data_fail's 2131886298; 2131886299 through 2131886303
     * are unnamed.
     */
    public static int hide_bottom_view_on_scroll_behavior = 2131886304;
    public static int hint_str_self_recommend = 2131886309;
    public static int hint_str_self_recommend_limit = 2131886310;
    public static int hint_str_self_recommend_submit = 2131886311;
    public static int icon_content_description = 2131886314;
    public static int in_progress = 2131886316;
    public static int indeterminate = 2131886317;
    /**
     * A wide gap: the previous field holds 2131886317 and this one 2131886333, so fifteen values
     * (2131886318 to 2131886332) have no field here.
     */
    public static int invite_friends_read_book = 2131886333;
    public static int item_view_role_description = 2131886335;
    /**
     * The name is kept as written. Its value, 2131886339, skips 2131886336 to 2131886338 after
     * item_view_role_description.
     */
    public static int konwledge = 2131886339;
    public static int list_track = 2131886341;
    public static int load_data_fail = 2131886342;
    public static int loading = 2131886343;
    public static int lorem_ipsum = 2131886345;
    /**
     * From this field to m3_sys_typescale_title_small_font the values run unbroken from 2131886346
     * to 2131886370. The font, easing and typescale names interleave only by spelling.
     */
    public static int m3_ref_typeface_brand_display_regular = 2131886346;
    public static int m3_ref_typeface_brand_medium = 2131886347;
    public static int m3_ref_typeface_brand_regular = 2131886348;
    public static int m3_ref_typeface_plain_medium = 2131886349;
    public static int m3_ref_typeface_plain_regular = 2131886350;
    public static int m3_sys_motion_easing_accelerated = 2131886351;
    public static int m3_sys_motion_easing_decelerated = 2131886352;
    public static int m3_sys_motion_easing_emphasized = 2131886353;
    public static int m3_sys_motion_easing_linear = 2131886354;
    public static int m3_sys_motion_easing_standard = 2131886355;
    public static int m3_sys_typescale_body_large_font = 2131886356;
    public static int m3_sys_typescale_body_medium_font = 2131886357;
    public static int m3_sys_typescale_body_small_font = 2131886358;
    public static int m3_sys_typescale_display_large_font = 2131886359;
    public static int m3_sys_typescale_display_medium_font = 2131886360;
    public static int m3_sys_typescale_display_small_font = 2131886361;
    public static int m3_sys_typescale_headline_large_font = 2131886362;
    public static int m3_sys_typescale_headline_medium_font = 2131886363;
    public static int m3_sys_typescale_headline_small_font = 2131886364;
    public static int m3_sys_typescale_label_large_font = 2131886365;
    public static int m3_sys_typescale_label_medium_font = 2131886366;
    public static int m3_sys_typescale_label_small_font = 2131886367;
    public static int m3_sys_typescale_title_large_font = 2131886368;
    public static int m3_sys_typescale_title_medium_font = 2131886369;
    public static int m3_sys_typescale_title_small_font = 2131886370;
    public static int master_talk = 2131886371;
    /**
     * The material_ fields run from 2131886372 to 2131886391 without a gap. The medal_ and media3_
     * fields that follow continue the same unbroken run up to 2131886410.
     */
    public static int material_clock_display_divider = 2131886372;
    public static int material_clock_toggle_content_description = 2131886373;
    public static int material_hour_selection = 2131886374;
    public static int material_hour_suffix = 2131886375;
    public static int material_minute_selection = 2131886376;
    public static int material_minute_suffix = 2131886377;
    public static int material_motion_easing_accelerated = 2131886378;
    public static int material_motion_easing_decelerated = 2131886379;
    public static int material_motion_easing_emphasized = 2131886380;
    public static int material_motion_easing_linear = 2131886381;
    public static int material_motion_easing_standard = 2131886382;
    public static int material_slider_range_end = 2131886383;
    public static int material_slider_range_start = 2131886384;
    public static int material_timepicker_am = 2131886385;
    public static int material_timepicker_clock_mode_description = 2131886386;
    public static int material_timepicker_hour = 2131886387;
    public static int material_timepicker_minute = 2131886388;
    public static int material_timepicker_pm = 2131886389;
    public static int material_timepicker_select_time = 2131886390;
    public static int material_timepicker_text_input_mode_description = 2131886391;
    public static int medal_all_share = 2131886392;
    public static int medal_no_special_tv = 2131886393;
    public static int medal_obtain_share = 2131886394;
    public static int medal_share = 2131886395;
    public static int medal_str_count = 2131886396;
    public static int medal_str_knowledge_map = 2131886397;
    public static int medal_str_share = 2131886398;
    public static int medal_str_sign = 2131886399;
    public static int medal_str_special = 2131886400;
    public static int medal_str_study = 2131886401;
    public static int medal_time_get = 2131886402;
    /**
     * The media3_ names sort after every medal_ name because the character '3' follows 'l' in code
     * order only when compared at the fifth position ("media" versus "medal": 'i' > 'a'). This is
     * why these fields come after medal_time_get.
     */
    public static int media3_controls_pause_description = 2131886403;
    public static int media3_controls_play_description = 2131886404;
    public static int media3_controls_seek_back_description = 2131886405;
    public static int media3_controls_seek_forward_description = 2131886406;
    public static int media3_controls_seek_to_next_description = 2131886407;
    public static int media3_controls_seek_to_previous_description = 2131886408;
    public static int micro_course = 2131886409;
    public static int micro_knowledge = 2131886410;
    /**
     * The step from 2131886410 to 2131886415 leaves four numbers unnamed. The next field then
     * skips 2131886416.
     */
    public static int module_name = 2131886415;
    public static int more = 2131886417;
    /**
     * The mtrl_ fields form one unbroken run, 2131886418 to 2131886453. The date and range picker
     * names are mixed in alphabetical order.
     */
    public static int mtrl_badge_numberless_content_description = 2131886418;
    public static int mtrl_chip_close_icon_content_description = 2131886419;
    public static int mtrl_exceed_max_badge_number_content_description = 2131886420;
    public static int mtrl_exceed_max_badge_number_suffix = 2131886421;
    public static int mtrl_picker_a11y_next_month = 2131886422;
    public static int mtrl_picker_a11y_prev_month = 2131886423;
    public static int mtrl_picker_announce_current_selection = 2131886424;
    public static int mtrl_picker_cancel = 2131886425;
    public static int mtrl_picker_confirm = 2131886426;
    public static int mtrl_picker_date_header_selected = 2131886427;
    public static int mtrl_picker_date_header_title = 2131886428;
    public static int mtrl_picker_date_header_unselected = 2131886429;
    public static int mtrl_picker_day_of_week_column_header = 2131886430;
    public static int mtrl_picker_invalid_format = 2131886431;
    public static int mtrl_picker_invalid_format_example = 2131886432;
    public static int mtrl_picker_invalid_format_use = 2131886433;
    public static int mtrl_picker_invalid_range = 2131886434;
    public static int mtrl_picker_navigate_to_year_description = 2131886435;
    public static int mtrl_picker_out_of_range = 2131886436;
    public static int mtrl_picker_range_header_only_end_selected = 2131886437;
    public static int mtrl_picker_range_header_only_start_selected = 2131886438;
    public static int mtrl_picker_range_header_selected = 2131886439;
    public static int mtrl_picker_range_header_title = 2131886440;
    public static int mtrl_picker_range_header_unselected = 2131886441;
    public static int mtrl_picker_save = 2131886442;
    public static int mtrl_picker_text_input_date_hint = 2131886443;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131886444;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131886445;
    public static int mtrl_picker_text_input_day_abbr = 2131886446;
    public static int mtrl_picker_text_input_month_abbr = 2131886447;
    public static int mtrl_picker_text_input_year_abbr = 2131886448;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131886449;
    public static int mtrl_picker_toggle_to_day_selection = 2131886450;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131886451;
    public static int mtrl_picker_toggle_to_year_selection = 2131886452;
    public static int mtrl_timepicker_confirm = 2131886453;
    /**
     * Skips 2131886454 and 2131886455. The following fields also step unevenly: 2131886460, then
     * 2131886467 and 2131886468.
     */
    public static int my_medal = 2131886456;
    public static int my_str_question = 2131886460;
    public static int navigation_menu = 2131886467;
    public static int net_error = 2131886468;
    /**
     * Lands on 2131886473 after 2131886468, so four numbers are skipped. Then next,
     * no_certification and not_selected take 2131886474, 2131886476 and 2131886478, each step
     * skipping at most one value.
     */
    public static int newline = 2131886473;
    public static int next = 2131886474;
    public static int no_certification = 2131886476;
    public static int not_selected = 2131886478;
    public static int not_wifi_only_wifi_false = 2131886479;
    public static int note = 2131886480;
    /**
     * Skips 2131886481 through 2131886485. The short names off and on sit next to each other at
     * 2131886486 and 2131886487.
     */
    public static int off = 2131886486;
    public static int on = 2131886487;
    public static int oneself_track = 2131886488;
    public static int password_toggle_content_description = 2131886491;
    /**
     * The four path_password_ fields take 2131886492 to 2131886495 in name order, right after the
     * password_toggle field at 2131886491.
     */
    public static int path_password_eye = 2131886492;
    public static int path_password_eye_mask_strike_through = 2131886493;
    public static int path_password_eye_mask_visible = 2131886494;
    public static int path_password_strike_through = 2131886495;
    public static int performance_evaluation = 2131886496;
    public static int periodical = 2131886497;
    public static int permission_file_read = 2131886499;
    /**
     * Follows 2131886499 with 2131886503. This starts a long unbroken run through the picker_str_
     * and pickerview_ fields up to 2131886556 on point.
     */
    public static int permission_with_camera = 2131886503;
    public static int picker_str_bottom_choose = 2131886504;
    public static int picker_str_bottom_original = 2131886505;
    public static int picker_str_bottom_preview = 2131886506;
    public static int picker_str_camera_permission = 2131886507;
    public static int picker_str_day = 2131886508;
    public static int picker_str_error = 2131886509;
    public static int picker_str_folder_image_unit = 2131886510;
    public static int picker_str_folder_item_all = 2131886511;
    public static int picker_str_folder_item_image = 2131886512;
    public static int picker_str_folder_item_video = 2131886513;
    public static int picker_str_hour = 2131886514;
    public static int picker_str_item_take_photo = 2131886515;
    public static int picker_str_item_take_video = 2131886516;
    public static int picker_str_milli = 2131886517;
    public static int picker_str_minute = 2131886518;
    public static int picker_str_permission_go_setting = 2131886519;
    public static int picker_str_permission_refuse_setting = 2131886520;
    public static int picker_str_preview_empty = 2131886521;
    /**
     * The name keeps its mixed case. Lowercase comparison does not apply here, so 'B' would sort
     * before any lowercase letter at that position. Among its neighbours, the order is decided by
     * the earlier letter 'r'.
     */
    public static int picker_str_redBook_full = 2131886522;
    public static int picker_str_redBook_gap = 2131886523;
    public static int picker_str_second = 2131886524;
    public static int picker_str_storage_permission = 2131886525;
    /**
     * Comes after picker_str_storage_permission because "str" sorts after "sto". Its value,
     * 2131886526, keeps the rise by one.
     */
    public static int picker_str_str_video_over_max_duration = 2131886526;
    public static int picker_str_sure = 2131886527;
    public static int picker_str_this_months = 2131886528;
    public static int picker_str_this_week = 2131886529;
    public static int picker_str_time_format = 2131886530;
    public static int picker_str_tip_action_frequently = 2131886531;
    public static int picker_str_tip_cant_preview_video = 2131886532;
    public static int picker_str_tip_media_empty = 2131886533;
    public static int picker_str_tip_mimeTypes_empty = 2131886534;
    public static int picker_str_tip_only_select_image = 2131886535;
    public static int picker_str_tip_only_select_one_video = 2131886536;
    public static int picker_str_tip_only_select_video = 2131886537;
    public static int picker_str_tip_shield = 2131886538;
    public static int picker_str_tip_singleCrop_error = 2131886539;
    public static int picker_str_tip_video_less_min_duration = 2131886540;
    public static int picker_str_title_all = 2131886541;
    public static int picker_str_title_crop = 2131886542;
    public static int picker_str_title_crop_right = 2131886543;
    public static int picker_str_title_image = 2131886544;
    public static int picker_str_title_right = 2131886545;
    public static int picker_str_title_video = 2131886546;
    public static int picker_str_today = 2131886547;
    /**
     * The pickerview_ names follow every picker_str_ name because '_' has a lower character code
     * than 'v'. Their values continue from 2131886548 to 2131886555.
     */
    public static int pickerview_cancel = 2131886548;
    public static int pickerview_day = 2131886549;
    public static int pickerview_hours = 2131886550;
    public static int pickerview_minutes = 2131886551;
    public static int pickerview_month = 2131886552;
    public static int pickerview_seconds = 2131886553;
    public static int pickerview_submit = 2131886554;
    public static int pickerview_year = 2131886555;
    public static int point = 2131886556;
    /**
     * Skips 2131886557. The pop_plan_ fields and the following ones run to 2131886568, then a gap
     * leaves 2131886569 and 2131886570 unnamed before questionnaire.
     */
    public static int pop_plan_bet_score = 2131886558;
    public static int pop_plan_extra_score = 2131886559;
    public static int pop_plan_get = 2131886560;
    public static int pop_plan_look_my_point = 2131886561;
    public static int pop_plan_title = 2131886562;
    public static int previous = 2131886563;
    public static int product_certification = 2131886564;
    public static int product_certification_but_no_down = 2131886565;
    /**
     * The name is kept exactly as spelled. Its value, 2131886566, is one above
     * product_certification_but_no_down.
     */
    public static int publicaton = 2131886566;
    public static int qmui_cancel = 2131886567;
    public static int qmui_tool_fixellipsize = 2131886568;
    public static int questionnaire = 2131886571;
    public static int quick_column = 2131886573;
    public static int range_end = 2131886576;
    public static int range_start = 2131886577;
    /**
     * Holds 2131886582, leaving 2131886578 to 2131886581 unnamed.
     */
    public static int recommend_list_test_volume = 2131886582;
    /**
     * The largest gap so far: 2131886582 to 2131886612 skips 29 values. The search_ fields then
     * run without a break to 2131886623.
     */
    public static int search = 2131886612;
    public static int search_bar_search = 2131886613;
    public static int search_book = 2131886614;
    public static int search_history = 2131886615;
    public static int search_menu_title = 2131886616;
    public static int search_text_exact = 2131886617;
    public static int search_text_fuzzy = 2131886618;
    public static int search_text_str_have_exam = 2131886619;
    public static int search_text_str_no_exam = 2131886620;
    public static int search_typechose = 2131886621;
    public static int second_fragment_label = 2131886622;
    public static int selected = 2131886623;
    /**
     * Skips 2131886624 and 2131886625. The shake_ and share_ fields then run to 2131886630, and
     * another two values are skipped before share_study_title.
     */
    public static int shake_str_message = 2131886626;
    public static int shake_str_title = 2131886627;
    public static int share_circle = 2131886628;
    public static int share_school_circle = 2131886629;
    public static int share_show = 2131886630;
    public static int share_study_title = 2131886633;
    public static int share_wechat = 2131886634;
    public static int show_head_fail = 2131886636;
    /**
     * Jumps from 2131886636 to 2131886646, leaving nine values unnamed. Then the values run
     * unbroken to 2131886651.
     */
    public static int snackbar_dismiss = 2131886646;
    public static int sort = 2131886647;
    public static int special = 2131886648;
    public static int srl_component_falsify = 2131886649;
    public static int srl_content_empty = 2131886650;
    public static int status_bar_notification_info_overflow = 2131886651;
    /**
     * The str_ fields are spaced out: 2131886653, 2131886656, 2131886659, 2131886668, 2131886670
     * and 2131886671. The numbers between them have no field here.
     */
    public static int str_default = 2131886653;
    public static int str_empty = 2131886656;
    public static int str_look_micro_know = 2131886659;
    public static int str_sign_unanimous = 2131886668;
    public static int str_task = 2131886670;
    /**
     * The name is used as it stands. It holds 2131886671, one above str_task.
     */
    public static int str_xtzx = 2131886671;
    /**
     * Skips 2131886672 through 2131886687, sixteen values. The study_ fields that follow are
     * spaced further apart still.
     */
    public static int study_dynamic_top = 2131886688;
    public static int study_exit_dialog_title = 2131886690;
    public static int study_plan = 2131886699;
    public static int study_plan_dynamic = 2131886703;
    public static int study_plan_list = 2131886711;
    /**
     * Steps from 2131886711 to 2131886735, so 23 values are unnamed here. The next field adds
     * another jump of 11 to 2131886746.
     */
    public static int study_time_permanent_opening = 2131886735;
    public static int suggestions_available = 2131886746;
    public static int switch_role = 2131886748;
    public static int tab = 2131886751;
    public static int task = 2131886752;
    public static int template_percent = 2131886759;
    public static int test_volume = 2131886760;
    /**
     * The text_ fields start at 2131886767 and reach 2131886947 on text_wx_login. Many gaps lie
     * between them, such as 2131886800 to 2131886814 before text_follow_user.
     */
    public static int text_album_sort_down = 2131886767;
    public static int text_album_sort_up = 2131886768;
    public static int text_all = 2131886769;
    public static int text_back_listen = 2131886776;
    public static int text_camera = 2131886778;
    public static int text_cancel = 2131886779;
    public static int text_cancel_follow_user = 2131886781;
    public static int text_choose = 2131886784;
    public static int text_continue_clock_in = 2131886787;
    public static int text_course_all_score = 2131886790;
    public static int text_course_chapter_title = 2131886791;
    public static int text_course_community = 2131886792;
    public static int text_course_desc_title = 2131886793;
    public static int text_course_teacher_head = 2131886794;
    public static int text_del_img = 2131886795;
    public static int text_exit_tip = 2131886799;
    /**
     * Holds 2131886815, which is 16 above text_exit_tip's 2131886799; 2131886800 to 2131886814
     * belong to no field here.
     */
    public static int text_follow_user = 2131886815;
    public static int text_from_photo = 2131886816;
    public static int text_id_send = 2131886821;
    public static int text_login = 2131886826;
    /**
     * Jumps from 2131886826 to 2131886838, skipping eleven values. The text_my_ fields that follow
     * take 2131886840 to 2131886846 with no further gap.
     */
    public static int text_minimize = 2131886838;
    public static int text_my_add_follow = 2131886840;
    public static int text_my_each_follow = 2131886841;
    public static int text_my_fans = 2131886842;
    public static int text_my_follow = 2131886843;
    public static int text_my_followed = 2131886844;
    public static int text_my_readhistory = 2131886845;
    public static int text_my_share = 2131886846;
    public static int text_no_data_result = 2131886849;
    public static int text_no_publicate_tip = 2131886850;
    public static int text_no_resource_result = 2131886851;
    public static int text_no_search_result = 2131886852;
    public static int text_normal_question = 2131886853;
    public static int text_ok = 2131886854;
    public static int text_open_class = 2131886855;
    public static int text_other_folder_tip = 2131886856;
    public static int text_other_share = 2131886858;
    public static int text_plan_success = 2131886860;
    public static int text_plan_success_title = 2131886861;
    public static int text_platform_policy = 2131886862;
    /**
     * Lands on 2131886869 after 2131886862, leaving six values unnamed.
     */
    public static int text_quit = 2131886869;
    public static int text_score_share = 2131886872;
    public static int text_ser_del_resource = 2131886874;
    public static int text_share = 2131886875;
    /**
     * The text_str_ names sort after text_share because "st" follows "sh". Their first value,
     * 2131886882, skips 2131886876 to 2131886881.
     */
    public static int text_str_agree_again = 2131886882;
    public static int text_str_agree_and_login = 2131886883;
    public static int text_str_album_count = 2131886884;
    public static int text_str_cb_remind = 2131886885;
    public static int text_str_close_setting = 2131886887;
    public static int text_str_column_hint = 2131886888;
    public static int text_str_content_null = 2131886890;
    public static int text_str_del = 2131886891;
    public static int text_str_dialog_privacy_title = 2131886892;
    public static int text_str_disagree = 2131886893;
    public static int text_str_exit = 2131886895;
    /**
     * Skips 2131886896 to 2131886900. The integrity_commitment pair also skips 2131886902 between
     * its two fields.
     */
    public static int text_str_integrity_commitment_cb = 2131886901;
    public static int text_str_integrity_commitment_title = 2131886903;
    public static int text_str_move = 2131886907;
    public static int text_str_privacy_agreement_title = 2131886912;
    public static int text_str_privacy_policy = 2131886913;
    public static int text_str_privacy_setting = 2131886914;
    public static int text_str_privacy_title = 2131886915;
    public static int text_str_read_privacy_agreement = 2131886916;
    public static int text_str_rename = 2131886917;
    public static int text_str_resource_count = 2131886918;
    public static int text_str_self_recommend = 2131886921;
    public static int text_str_self_recommend_reason = 2131886922;
    public static int text_str_user_service_intro = 2131886926;
    public static int text_str_voice_del = 2131886927;
    public static int text_str_zy_book_other_desc = 2131886928;
    /**
     * text_study_ sorts after every text_str_ name because 'u' follows 'r'. The run continues from
     * 2131886929.
     */
    public static int text_study_course_pro = 2131886929;
    public static int text_study_day = 2131886930;
    public static int text_study_resource_score = 2131886932;
    public static int text_think_again = 2131886934;
    public static int text_to_applets = 2131886936;
    public static int text_user_look_share = 2131886946;
    public static int text_wx_login = 2131886947;
    /**
     * Begins an unbroken run of the time_picker_ fields and the first tip_ field, from 2131886950
     * to 2131886962. That is 13 consecutive values.
     */
    public static int time_picker_am = 2131886950;
    public static int time_picker_hour = 2131886951;
    public static int time_picker_hour_24h_suffix = 2131886952;
    public static int time_picker_hour_selection = 2131886953;
    public static int time_picker_hour_suffix = 2131886954;
    public static int time_picker_hour_text_field = 2131886955;
    public static int time_picker_minute = 2131886956;
    public static int time_picker_minute_selection = 2131886957;
    public static int time_picker_minute_suffix = 2131886958;
    public static int time_picker_minute_text_field = 2131886959;
    public static int time_picker_period_toggle_description = 2131886960;
    public static int time_picker_pm = 2131886961;
    public static int tip_certificate_applly_suc = 2131886962;
    /**
     * Skips 2131886963 to 2131886965; the next tip_ fields skip again to 2131886969.
     */
    public static int tip_no_honor = 2131886966;
    public static int tip_verify_name_en = 2131886969;
    public static int tip_verify_name_zh = 2131886970;
    public static int tip_verify_top = 2131886971;
    public static int title_learn_hasfinish = 2131886976;
    public static int title_learn_unfinish = 2131886977;
    /**
     * After 2131886977 the value moves to 2131886980, and the three toast_ fields take 2131886980
     * to 2131886982.
     */
    public static int toast_get_app_share_faile = 2131886980;
    public static int toast_get_upvoice_faile = 2131886981;
    public static int toast_upload_pic_too_large = 2131886982;
    public static int tooltip_long_press_label = 2131886984;
    public static int tooltip_pane_description = 2131886985;
    /**
     * The four track fields take 2131886986 to 2131886989 in name order, with the bare name first
     * because it is a prefix of the others.
     */
    public static int track = 2131886986;
    public static int track_course = 2131886987;
    public static int track_des = 2131886988;
    public static int track_dialog_quit = 2131886989;
    /**
     * The name is kept as written. Its value, 2131886992, leaves 2131886990 and 2131886991
     * unnamed.
     */
    public static int tuling = 2131886992;
    public static int umeng_socialize_sharetodouban = 2131886996;
    public static int umeng_socialize_sharetolinkin = 2131886997;
    public static int umeng_socialize_sharetorenren = 2131886998;
    public static int umeng_socialize_sharetosina = 2131886999;
    /**
     * Holds 2131887000, exactly one above the previous 2131886999. The change in the thousands
     * digit is only the carry, not a gap.
     */
    public static int umeng_socialize_sharetotencent = 2131887000;
    public static int umeng_socialize_sharetotwitter = 2131887001;
    /**
     * Skips 2131887002, then upload_img_faile takes 2131887004. Another single value, 2131887005,
     * is skipped before the next field.
     */
    public static int upload_head_fail = 2131887003;
    public static int upload_img_faile = 2131887004;
    public static int xmly_music_name = 2131887006;
    public static int xmly_nick_name = 2131887007;
    /**
     * The xpopup_ fields close the class with 2131887008 to 2131887013, the largest value. Between
     * 2131886080 and this one the span is 933, so the class names only part of the 934 numbers in
     * that range.
     */
    public static int xpopup_cancel = 2131887008;
    public static int xpopup_image_not_exist = 2131887009;
    public static int xpopup_ok = 2131887010;
    public static int xpopup_save = 2131887011;
    public static int xpopup_saved_fail = 2131887012;
    public static int xpopup_saved_to_gallery = 2131887013;

    /**
     * Private, with an empty body, so no code outside the class can create an instance. Since
     * every field is static, an instance would carry no state of its own anyway.
     */
    private StringResources() {
    }
}
