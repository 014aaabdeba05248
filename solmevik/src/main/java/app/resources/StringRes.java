/*
 * Holds one int identifier per named string entry, as public static fields of a class that cannot
 * be instantiated, so callers read a value such as StringRes.app_name directly through the class
 * name. The fields are listed in ASCII order of their names, with the one uppercase name, QRCode,
 * first. Their values rise strictly along that order from 2131886080 to 2131887013, so no two
 * fields share a value. There are no methods and no state beyond the fields, and nothing in this
 * class reads or changes them after initialization.
 */
package app.resources;

/**
 * 字符串资源 ID
 */
public final class StringRes {
    /**
     * The empty private constructor blocks instantiation from outside the class, and final on the
     * class blocks subclassing, so the type serves only as a holder for its static fields.
     */
    private StringRes() {}

    /**
     * The fields are static but not final, so Java does not treat them as compile-time constants.
     * Callers read the current value at run time rather than having it inlined, and the names
     * cannot be used as case labels in a switch, which requires constant expressions; an if/else
     * chain comparing against them works instead. QRCode holds the smallest value, 2131886080, and
     * sorts first because uppercase Q (code 81) precedes every lowercase initial in ASCII.
     */
    public static int QRCode = 2131886080;
    /**
     * The 27 fields with the abc_ prefix run from 2131886081 through 2131886107 with no gap, each
     * one above the line before. A new entry placed among them in name order would have no free
     * value unless its neighbours were renumbered.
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
     * The sequence first skips values here: abc_toolbar_collapse_description ends at 2131886107
     * and activity starts at 2131886110, so no field in this class holds 2131886108 or 2131886109.
     * Gaps like this recur throughout, so a value's distance from QRCode does not equal the
     * field's position in the list.
     */
    public static int activity = 2131886110;
    public static int activity_task = 2131886111;
    public static int add_floating_window = 2131886112;
    public static int album = 2131886113;
    public static int all = 2131886115;
    public static int all_column = 2131886116;
    public static int already_certification = 2131886118;
    public static int androidx_startup = 2131886120;
    public static int app_name = 2131886123;
    public static int appbar_scrolling_view_behavior = 2131886124;
    public static int apply_cer = 2131886125;
    public static int apply_cer2 = 2131886126;
    public static int article = 2131886131;
    public static int baike = 2131886138;
    public static int bottom_sheet_behavior = 2131886145;
    public static int bottomsheet_action_expand_halfway = 2131886150;
    /**
     * The four brvah_ fields take 2131886151 to 2131886154 in a row. brvah_loading comes after
     * brvah_load_failed because the underscore after load (code 95) sorts before the i of loading
     * (code 105) in ASCII.
     */
    public static int brvah_load_complete = 2131886151;
    public static int brvah_load_end = 2131886152;
    public static int brvah_load_failed = 2131886153;
    public static int brvah_loading = 2131886154;
    public static int channel = 2131886156;
    public static int character_counter_content_description = 2131886157;
    public static int character_counter_overflowed_content_description = 2131886158;
    public static int character_counter_pattern = 2131886159;
    public static int chip_text = 2131886160;
    public static int clear_text_end_icon_content_description = 2131886162;
    public static int column = 2131886169;
    public static int copy = 2131886176;
    public static int course = 2131886178;
    /**
     * The course_str_ block holds eight consecutive values, 2131886180 to 2131886187. Plain
     * course, at 2131886178, sits two below it, and no field here holds 2131886179.
     */
    public static int course_str_charge_certificate = 2131886180;
    public static int course_str_free = 2131886181;
    public static int course_str_free_certificate = 2131886182;
    public static int course_str_have_certificate = 2131886183;
    public static int course_str_have_exam = 2131886184;
    public static int course_str_no_certificate = 2131886185;
    public static int course_str_no_exam = 2131886186;
    public static int course_str_pay = 2131886187;
    public static int czxing_click_close_flash_light = 2131886189;
    public static int czxing_click_open_flash_light = 2131886190;
    public static int czxing_scan_notice = 2131886191;
    /**
     * The widest early gap ends here: czxing_scan_notice holds 2131886191 and
     * delete_floating_window holds 2131886230, so the 38 values from 2131886192 to 2131886229
     * belong to no field in this class.
     */
    public static int delete_floating_window = 2131886230;
    public static int download_online_certification = 2131886235;
    public static int ebook = 2131886239;
    public static int error_icon_content_description = 2131886242;
    public static int exchange_point = 2131886243;
    public static int exposed_dropdown_menu_content_description = 2131886286;
    public static int fab_transformation_scrim_behavior = 2131886287;
    public static int fab_transformation_sheet_behavior = 2131886288;
    public static int get_data_fail = 2131886298;
    public static int hide_bottom_view_on_scroll_behavior = 2131886304;
    public static int hint_str_self_recommend = 2131886309;
    public static int hint_str_self_recommend_limit = 2131886310;
    public static int hint_str_self_recommend_submit = 2131886311;
    public static int icon_content_description = 2131886314;
    public static int invite_friends_read_book = 2131886333;
    public static int item_view_role_description = 2131886335;
    public static int konwledge = 2131886339;
    public static int load_data_fail = 2131886342;
    public static int loading = 2131886343;
    /**
     * From this field through medal_time_get, the m3_, master_, material_ and medal_ names form
     * one unbroken run of 57 fields, 2131886346 to 2131886402, each value one above the last.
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
    /**
     * master_talk, at 2131886371, sits between the m3_ and material_ runs because the digit 3
     * (code 51) sorts before the letter a (code 97), which places every m3_ name ahead of ma.
     * Within the ma names, mast comes before mate because s precedes t.
     */
    public static int master_talk = 2131886371;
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
    public static int micro_course = 2131886409;
    public static int micro_knowledge = 2131886410;
    public static int module_name = 2131886415;
    public static int more = 2131886417;
    /**
     * The 36 mtrl_ fields run consecutively from 2131886418 to 2131886453. After them the
     * numbering jumps to 2131886456 for my_medal, leaving 2131886454 and 2131886455 unused here.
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
    public static int my_medal = 2131886456;
    public static int my_str_question = 2131886460;
    public static int net_error = 2131886468;
    public static int newline = 2131886473;
    public static int no_certification = 2131886476;
    public static int note = 2131886480;
    public static int oneself_track = 2131886488;
    public static int password_toggle_content_description = 2131886491;
    public static int path_password_eye = 2131886492;
    public static int path_password_eye_mask_strike_through = 2131886493;
    public static int path_password_eye_mask_visible = 2131886494;
    public static int path_password_strike_through = 2131886495;
    public static int performance_evaluation = 2131886496;
    public static int periodical = 2131886497;
    public static int permission_file_read = 2131886499;

    /**
     * The blank line above does not affect the numbering. The sequence itself jumps from
     * permission_file_read at 2131886499 to 2131886504, which leaves four values without a field.
     */
    public static int picker_str_bottom_choose = 2131886504;
    public static int picker_str_bottom_original = 2131886505;
    public static int picker_str_bottom_preview = 2131886506;
    public static int picker_str_camera_permission = 2131886507;
    public static int picker_str_day = 2131886508;
    /**
     * picker_str_day holds 2131886508 and this field 2131886510, so 2131886509 is skipped. Within
     * the picker_str_ group, mixed-case names such as picker_str_redBook_full still follow plain
     * ASCII order, where any uppercase letter sorts before every lowercase one.
     */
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
    public static int picker_str_redBook_full = 2131886522;
    public static int picker_str_redBook_gap = 2131886523;
    public static int picker_str_second = 2131886524;
    public static int picker_str_storage_permission = 2131886525;
    public static int picker_str_str_video_over_max_duration = 2131886526;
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
     * The pickerview_ fields, 2131886548 to 2131886555, continue directly from picker_str_today at
     * 2131886547. They sort after every picker_str_ name because the underscore (code 95) in
     * picker_ precedes the v (code 118) in pickerv.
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
    public static int product_certification = 2131886564;
    /**
     * A name that extends another name sorts right after it. product_certification holds
     * 2131886564 and product_certification_but_no_down holds 2131886565, one above.
     */
    public static int product_certification_but_no_down = 2131886565;
    public static int publicaton = 2131886566;
    public static int questionnaire = 2131886571;
    public static int quick_column = 2131886573;
    public static int recommend_list_test_volume = 2131886582;
    /**
     * search_menu_title, at 2131886616, follows recommend_list_test_volume at 2131886582, so the
     * 33 values from 2131886583 to 2131886615 have no field here.
     */
    public static int search_menu_title = 2131886616;
    public static int share_circle = 2131886628;
    public static int share_school_circle = 2131886629;
    public static int share_show = 2131886630;

    /**
     * After this blank line, share_study_title holds 2131886633 while share_show holds 2131886630,
     * so 2131886631 and 2131886632 are skipped.
     */
    public static int share_study_title = 2131886633;
    public static int share_wechat = 2131886634;
    public static int show_head_fail = 2131886636;
    public static int sort = 2131886647;
    public static int special = 2131886648;
    public static int srl_component_falsify = 2131886649;
    public static int srl_content_empty = 2131886650;
    public static int status_bar_notification_info_overflow = 2131886651;
    public static int str_default = 2131886653;
    public static int str_empty = 2131886656;
    public static int str_look_micro_know = 2131886659;
    public static int str_sign_unanimous = 2131886668;
    /**
     * str_task (2131886670) and task (2131886752) are separate fields with separate values. Code
     * that needs one must name it exactly, since nothing in this class maps one to the other.
     */
    public static int str_task = 2131886670;
    public static int str_xtzx = 2131886671;
    public static int study_dynamic_top = 2131886688;
    public static int study_exit_dialog_title = 2131886690;
    public static int study_plan = 2131886699;
    public static int study_plan_dynamic = 2131886703;
    public static int study_plan_list = 2131886711;
    public static int study_time_permanent_opening = 2131886735;
    public static int task = 2131886752;
    public static int test_volume = 2131886760;
    public static int text_all = 2131886769;
    public static int text_back_listen = 2131886776;
    public static int text_cancel = 2131886779;
    /**
     * text_cancel holds 2131886779 and text_cancel_follow_user holds 2131886781. Even adjacent
     * names with a shared prefix can have a gap between their values, so no value can be computed
     * from a neighbour's.
     */
    public static int text_cancel_follow_user = 2131886781;
    public static int text_continue_clock_in = 2131886787;
    public static int text_del_img = 2131886795;
    public static int text_follow_user = 2131886815;
    public static int text_login = 2131886826;
    public static int text_minimize = 2131886838;
    public static int text_my_add_follow = 2131886840;
    public static int text_my_each_follow = 2131886841;
    public static int text_my_fans = 2131886842;
    public static int text_my_follow = 2131886843;
    public static int text_my_followed = 2131886844;
    public static int text_my_readhistory = 2131886845;
    public static int text_my_share = 2131886846;
    public static int text_no_data_result = 2131886849;
    public static int text_no_resource_result = 2131886851;
    public static int text_no_search_result = 2131886852;
    public static int text_ok = 2131886854;
    public static int text_other_share = 2131886858;
    public static int text_platform_policy = 2131886862;
    public static int text_quit = 2131886869;
    public static int text_ser_del_resource = 2131886874;
    public static int text_share = 2131886875;
    public static int text_str_agree_again = 2131886882;
    public static int text_str_agree_and_login = 2131886883;

    /**
     * text_str_album_count continues directly from text_str_agree_and_login, going from 2131886883
     * to 2131886884 across the blank line. Blank lines in this class therefore mark no consistent
     * break in the numbering.
     */
    public static int text_str_album_count = 2131886884;
    public static int text_str_cb_remind = 2131886885;
    public static int text_str_close_setting = 2131886887;
    public static int text_str_column_hint = 2131886888;
    public static int text_str_content_null = 2131886890;
    public static int text_str_dialog_privacy_title = 2131886892;
    public static int text_str_disagree = 2131886893;
    public static int text_str_exit = 2131886895;
    public static int text_str_integrity_commitment_cb = 2131886901;
    public static int text_str_integrity_commitment_title = 2131886903;
    public static int text_str_privacy_agreement_title = 2131886912;
    public static int text_str_privacy_policy = 2131886913;
    public static int text_str_privacy_setting = 2131886914;
    public static int text_str_privacy_title = 2131886915;
    public static int text_str_read_privacy_agreement = 2131886916;
    public static int text_str_resource_count = 2131886918;
    public static int text_str_self_recommend = 2131886921;
    public static int text_str_self_recommend_reason = 2131886922;
    public static int text_str_user_service_intro = 2131886926;
    public static int text_str_voice_del = 2131886927;
    /**
     * text_think_again, at 2131886934, follows the whole text_str_ group because st sorts before
     * th. It is followed by text_user_look_share at 2131886946, eleven values higher.
     */
    public static int text_think_again = 2131886934;
    public static int text_user_look_share = 2131886946;
    public static int text_wx_login = 2131886947;
    public static int tip_certificate_applly_suc = 2131886962;
    public static int tip_no_honor = 2131886966;
    public static int toast_get_app_share_faile = 2131886980;
    public static int toast_get_upvoice_faile = 2131886981;
    public static int toast_upload_pic_too_large = 2131886982;
    public static int track = 2131886986;
    public static int track_course = 2131886987;
    public static int track_dialog_quit = 2131886989;
    public static int tuling = 2131886992;
    /**
     * upload_head_fail, at 2131887003, is the first value above 2131887000. The preceding field,
     * tuling, holds 2131886992, so the ten values from 2131886993 to 2131887002 have no field
     * here.
     */
    public static int upload_head_fail = 2131887003;
    public static int upload_img_faile = 2131887004;
    /**
     * The six xpopup_ fields hold the largest values, 2131887008 through 2131887013, in a row. The
     * range from 2131886080 to 2131887013 inclusive covers 934 values, of which the 349 fields in
     * this class hold 349.
     */
    public static int xpopup_cancel = 2131887008;
    public static int xpopup_image_not_exist = 2131887009;
    public static int xpopup_ok = 2131887010;
    public static int xpopup_save = 2131887011;
    public static int xpopup_saved_fail = 2131887012;
    public static int xpopup_saved_to_gallery = 2131887013;

}
