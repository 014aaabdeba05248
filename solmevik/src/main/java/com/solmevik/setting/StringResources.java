/*
 * Keeps a table of named integer identifiers as public static int fields on a class that cannot be
 * instantiated, so code reads each one as StringResources.name with no object. The fields are
 * independent: none is computed from another, and no method in the class writes them, so there is
 * no call order or shared logic to respect. Values rise strictly from the first field to the last,
 * 2131886080 to 2131887013, so every value is distinct. The steps between neighbours vary, so a
 * field's value cannot be worked out from its position.
 */
package com.solmevik.setting;

/**
 * Declared final so no subclass can extend the table or hide one of its fields with a same-named
 * field. With the private constructor below, the class serves only as a namespace for its static
 * members.
 */
public final class StringResources {
  /**
   * Private and empty, so no code outside this class can create an instance; every field is static
   * and needs none.
   */
  private StringResources() {
  }

  /**
   * The fields are public static but not final, so they are not compile-time constants. A switch
   * case label cannot name them, and each use reads the field's current value at run time instead
   * of having the number copied in. QRCode is the only name starting with a capital letter. Java
   * identifiers are case-sensitive, so it must be spelled exactly so, and it is a separate field
   * from qr_code_download_url and qr_save_location further down. Its value is the lowest in the
   * table.
   */
  public static int QRCode = 2131886080;

  /**
   * From here the values climb by exactly one per field. This field is 2131886081, one more than
   * QRCode, and the unbroken run covers 33 fields in all, ending at album with 2131886113.
   */
  public static int abc_action_bar_home_description = 2131886081;

  public static int abc_action_bar_up_description = 2131886082;

  public static int abc_action_menu_overflow_description = 2131886083;

  public static int abc_action_mode_done = 2131886084;

  public static int abc_activity_chooser_view_see_all = 2131886085;

  public static int abc_activitychooserview_choose_application = 2131886086;

  /**
   * abc_capital_off and abc_capital_on hold consecutive values, 2131886087 and 2131886088, only
   * because they sit next to each other in the table. Gaps elsewhere show that adjacency is no
   * rule, so each must be named rather than derived from the other.
   */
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

  /**
   * The last field with this prefix holds 2131886107, and action_fileselector_ok continues the
   * same run at 2131886108. Prefixes therefore do not mark off separate number ranges; only the
   * order of fields does.
   */
  public static int abc_toolbar_collapse_description = 2131886107;

  public static int action_fileselector_ok = 2131886108;

  public static int action_settings = 2131886109;

  public static int activity = 2131886110;

  public static int activity_task = 2131886111;

  public static int add_floating_window = 2131886112;

  public static int album = 2131886113;

  /**
   * The first break in the sequence: album holds 2131886113 and all holds 2131886115, so
   * 2131886114 belongs to no field here. Code must not assume that neighbouring fields differ by
   * one.
   */
  public static int all = 2131886115;

  public static int all_column = 2131886116;

  /**
   * all_column is 2131886116 and this field is 2131886118, so 2131886117 is skipped, the second
   * single gap in a row.
   */
  public static int already_certification = 2131886118;

  public static int androidx_startup = 2131886120;

  public static int apk_downloading = 2131886121;

  public static int apk_new_version = 2131886122;

  public static int app_name = 2131886123;

  public static int appbar_scrolling_view_behavior = 2131886124;

  public static int apply_cer = 2131886125;

  public static int apply_cer2 = 2131886126;

  /**
   * apply_cer2 holds 2131886126 and article 2131886131, a step of five that leaves 2131886127
   * through 2131886130 unused.
   */
  public static int article = 2131886131;

  public static int baike = 2131886138;

  public static int bottom_sheet_behavior = 2131886145;

  public static int bottomsheet_action_expand_halfway = 2131886150;

  /**
   * These four fields form a short run, 2131886151 through 2131886154. It follows
   * bottomsheet_action_expand_halfway at 2131886150, which itself follows a step of five from
   * 2131886145.
   */
  public static int brvah_load_complete = 2131886151;

  public static int brvah_load_end = 2131886152;

  public static int brvah_load_failed = 2131886153;

  public static int brvah_loading = 2131886154;

  /**
   * channel at 2131886156 sits one past the end of the four-field run before it, leaving
   * 2131886155 unused.
   */
  public static int channel = 2131886156;

  public static int character_counter_content_description = 2131886157;

  public static int character_counter_overflowed_content_description = 2131886158;

  public static int character_counter_pattern = 2131886159;

  public static int chip_text = 2131886160;

  public static int clear_text_end_icon_content_description = 2131886162;

  public static int close_drawer = 2131886166;

  public static int close_sheet = 2131886167;

  public static int column = 2131886169;

  /**
   * column holds 2131886169 and copy 2131886176, a step of seven with six values between them
   * unused.
   */
  public static int copy = 2131886176;

  public static int course = 2131886178;

  public static int course_str_charge_certificate = 2131886180;

  public static int course_str_free = 2131886181;

  public static int course_str_free_certificate = 2131886182;

  public static int course_str_have_certificate = 2131886183;

  public static int course_str_have_exam = 2131886184;

  public static int course_str_no_certificate = 2131886185;

  public static int course_str_no_exam = 2131886186;

  public static int course_str_pay = 2131886187;

  /**
   * course_str_pay ends at 2131886187, and this field starts at 2131886189. The following fields
   * then run 2131886189 through 2131886192, ending at daliy_read.
   */
  public static int czxing_click_close_flash_light = 2131886189;

  public static int czxing_click_open_flash_light = 2131886190;

  public static int czxing_scan_notice = 2131886191;

  public static int daliy_read = 2131886192;

  /**
   * The widest step so far: daliy_read holds 2131886192 and this field 2131886224, a difference of
   * 32 with 31 values in between used by no field here.
   */
  public static int default_error_message = 2131886224;

  public static int default_platform = 2131886226;

  public static int default_popup_window_title = 2131886227;

  public static int delete_floating_window = 2131886230;

  public static int download_online_certification = 2131886235;

  public static int dropdown_menu = 2131886237;

  public static int ebook = 2131886239;

  public static int error_icon_content_description = 2131886242;

  public static int exchange_point = 2131886243;

  /**
   * exchange_point holds 2131886243 and this field 2131886286, a difference of 43. That is the
   * largest step in the whole table, leaving 42 values unused.
   */
  public static int exposed_dropdown_menu_content_description = 2131886286;

  public static int fab_transformation_scrim_behavior = 2131886287;

  public static int fab_transformation_sheet_behavior = 2131886288;

  /**
   * The three fields above end at 2131886288, and this one starts at 2131886298, a step of ten.
   */
  public static int get_data_fail = 2131886298;

  public static int have_new_apk_version = 2131886299;

  public static int hello_world = 2131886303;

  public static int hide_bottom_view_on_scroll_behavior = 2131886304;

  public static int hint_str_self_recommend = 2131886309;

  public static int hint_str_self_recommend_limit = 2131886310;

  public static int hint_str_self_recommend_submit = 2131886311;

  public static int icon_content_description = 2131886314;

  public static int ignore_apk_version = 2131886315;

  public static int in_progress = 2131886316;

  public static int indeterminate = 2131886317;

  /**
   * indeterminate holds 2131886317 and this field 2131886333, a step of 16 that leaves 15 values
   * unused.
   */
  public static int invite_friends_read_book = 2131886333;

  public static int item_view_role_description = 2131886335;

  public static int konwledge = 2131886339;

  public static int load_data_fail = 2131886342;

  public static int loading = 2131886343;

  /**
   * After loading at 2131886343, the values skip 2131886344 and 2131886345. The longest unbroken
   * run in the table then begins here at 2131886346 and reaches medal_time_get at 2131886402, 57
   * consecutive fields and values.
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

  /**
   * material_slider_range_end holds 2131886383, one less than material_slider_range_start at
   * 2131886384. Values follow field order, which here runs alphabetically, so comparing these
   * numbers says nothing about which of the two comes first in meaning.
   */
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
   * The 57-field run ends at 2131886402, and this field resumes at 2131886409, leaving 2131886403
   * through 2131886408 unused.
   */
  public static int micro_course = 2131886409;

  public static int micro_knowledge = 2131886410;

  public static int mode_file = 2131886411;

  public static int mode_file_multi = 2131886412;

  public static int mode_folder = 2131886413;

  public static int mode_folder_multi = 2131886414;

  public static int module_name = 2131886415;

  /**
   * Another long run starts here. more is 2131886417, and the values rise by one per field through
   * mtrl_timepicker_confirm at 2131886453, 37 fields in all.
   */
  public static int more = 2131886417;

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

  public static int navigation_menu = 2131886467;

  public static int net_error = 2131886468;

  /**
   * net_error holds 2131886468 and this field 2131886470, skipping 2131886469. Three more
   * consecutive fields follow up to newline at 2131886473, after which 2131886474 is skipped
   * again.
   */
  public static int new_apk_downloaded_tips = 2131886470;

  public static int new_apk_size = 2131886471;

  public static int new_version_checking = 2131886472;

  public static int newline = 2131886473;

  public static int next_update_apk = 2131886475;

  public static int no_certification = 2131886476;

  public static int no_new_version = 2131886477;

  public static int not_selected = 2131886478;

  public static int not_wifi_only_wifi_false = 2131886479;

  public static int note = 2131886480;

  /**
   * off and on hold 2131886486 and 2131886487. As with the other paired names, the closeness of
   * their values comes only from their order in the table.
   */
  public static int off = 2131886486;

  public static int on = 2131886487;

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
   * The second longest run begins here. This field holds 2131886503 and the values rise by one per
   * field through point at 2131886556, 54 fields in all.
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
   * This name mixes upper and lower case, as do picker_str_tip_mimeTypes_empty and
   * picker_str_tip_singleCrop_error below. Since Java identifiers are case-sensitive, a reference
   * written all in lower case would not compile.
   */
  public static int picker_str_redBook_full = 2131886522;

  public static int picker_str_redBook_gap = 2131886523;

  public static int picker_str_second = 2131886524;

  public static int picker_str_storage_permission = 2131886525;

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

  public static int pickerview_cancel = 2131886548;

  public static int pickerview_day = 2131886549;

  public static int pickerview_hours = 2131886550;

  public static int pickerview_minutes = 2131886551;

  public static int pickerview_month = 2131886552;

  public static int pickerview_seconds = 2131886553;

  public static int pickerview_submit = 2131886554;

  public static int pickerview_year = 2131886555;

  public static int point = 2131886556;

  public static int pop_plan_bet_score = 2131886558;

  public static int pop_plan_extra_score = 2131886559;

  public static int pop_plan_get = 2131886560;

  public static int pop_plan_look_my_point = 2131886561;

  public static int pop_plan_title = 2131886562;

  public static int product_certification = 2131886564;

  public static int product_certification_but_no_down = 2131886565;

  public static int publicaton = 2131886566;

  public static int qr_code_download_url = 2131886569;

  public static int qr_save_location = 2131886570;

  public static int questionnaire = 2131886571;

  public static int quick_column = 2131886573;

  public static int quick_install_apk = 2131886574;

  public static int quick_update_apk = 2131886575;

  /**
   * range_end holds 2131886576 and range_start 2131886577, again numbered in alphabetical order of
   * name rather than by meaning. Any code that orders by value would place end before start.
   */
  public static int range_end = 2131886576;

  public static int range_start = 2131886577;

  public static int recommend_list_test_volume = 2131886582;

  /**
   * recommend_list_test_volume holds 2131886582 and this field 2131886616, a step of 34. That
   * leaves 33 values unused, the third largest gap in the table.
   */
  public static int search_menu_title = 2131886616;

  public static int selected = 2131886623;

  public static int shake_str_message = 2131886626;

  public static int shake_str_title = 2131886627;

  public static int share_circle = 2131886628;

  public static int share_school_circle = 2131886629;

  public static int share_show = 2131886630;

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

  public static int str_task = 2131886670;

  public static int str_xtzx = 2131886671;

  /**
   * str_xtzx holds 2131886671 and this field 2131886688, a step of 17 with 16 values between them
   * unused.
   */
  public static int study_dynamic_top = 2131886688;

  public static int study_exit_dialog_title = 2131886690;

  public static int study_plan = 2131886699;

  public static int study_plan_dynamic = 2131886703;

  public static int study_plan_list = 2131886711;

  /**
   * study_plan_list holds 2131886711 and this field 2131886735, a step of 24. switch_role then
   * follows at 2131886748, a further step of 13.
   */
  public static int study_time_permanent_opening = 2131886735;

  public static int switch_role = 2131886748;

  public static int switch_setting_msg = 2131886749;

  public static int system_setting = 2131886750;

  public static int tab = 2131886751;

  public static int task = 2131886752;

  /**
   * task holds 2131886752 and this field 2131886759, a step of seven. This field and the next two
   * then run consecutively to text_about_app at 2131886761.
   */
  public static int template_percent = 2131886759;

  public static int test_volume = 2131886760;

  public static int text_about_app = 2131886761;

  public static int text_all = 2131886769;

  public static int text_back_listen = 2131886776;

  public static int text_camera = 2131886778;

  public static int text_cancel = 2131886779;

  public static int text_cancel_follow_user = 2131886781;

  public static int text_choose = 2131886784;

  public static int text_continue_clock_in = 2131886787;

  public static int text_del_img = 2131886795;

  public static int text_download_qr_code = 2131886798;

  public static int text_exit_tip = 2131886799;

  public static int text_follow_user = 2131886815;

  public static int text_from_photo = 2131886816;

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

  public static int text_no_publicate_tip = 2131886850;

  public static int text_no_resource_result = 2131886851;

  public static int text_no_search_result = 2131886852;

  public static int text_ok = 2131886854;

  public static int text_other_folder_tip = 2131886856;

  public static int text_other_share = 2131886858;

  public static int text_plan_success = 2131886860;

  public static int text_plan_success_title = 2131886861;

  public static int text_platform_policy = 2131886862;

  public static int text_quit = 2131886869;

  public static int text_score_share = 2131886872;

  public static int text_ser_del_resource = 2131886874;

  public static int text_share = 2131886875;

  public static int text_str_agree_again = 2131886882;

  public static int text_str_agree_and_login = 2131886883;

  public static int text_str_album_count = 2131886884;

  public static int text_str_cb_remind = 2131886885;

  public static int text_str_close_setting = 2131886887;

  public static int text_str_column_hint = 2131886888;

  public static int text_str_column_setting = 2131886889;

  public static int text_str_content_null = 2131886890;

  public static int text_str_del = 2131886891;

  public static int text_str_dialog_privacy_title = 2131886892;

  public static int text_str_disagree = 2131886893;

  public static int text_str_exit = 2131886895;

  /**
   * This field holds 2131886901 and the next field with the same stem holds 2131886903. 2131886902
   * lies between two closely named fields yet belongs to neither.
   */
  public static int text_str_integrity_commitment_cb = 2131886901;

  public static int text_str_integrity_commitment_title = 2131886903;

  public static int text_str_like_setting = 2131886904;

  public static int text_str_move = 2131886907;

  public static int text_str_privacy_agreement_title = 2131886912;

  public static int text_str_privacy_policy = 2131886913;

  public static int text_str_privacy_setting = 2131886914;

  public static int text_str_privacy_title = 2131886915;

  public static int text_str_read_privacy_agreement = 2131886916;

  public static int text_str_rename = 2131886917;

  public static int text_str_resource_count = 2131886918;

  public static int text_str_resource_setting = 2131886920;

  public static int text_str_self_recommend = 2131886921;

  public static int text_str_self_recommend_reason = 2131886922;

  public static int text_str_user_service_intro = 2131886926;

  public static int text_str_voice_del = 2131886927;

  public static int text_study_course_pro = 2131886929;

  public static int text_study_day = 2131886930;

  public static int text_study_resource_score = 2131886932;

  public static int text_think_again = 2131886934;

  public static int text_to_applets = 2131886936;

  public static int text_user_look_share = 2131886946;

  public static int text_wx_login = 2131886947;

  /**
   * text_wx_login holds 2131886947 and this field 2131886962, a step of 15 that leaves 14 values
   * unused.
   */
  public static int tip_certificate_applly_suc = 2131886962;

  public static int tip_no_honor = 2131886966;

  public static int title_activity_fs = 2131886972;

  public static int toast_get_app_share_faile = 2131886980;

  public static int toast_get_upvoice_faile = 2131886981;

  public static int toast_upload_pic_too_large = 2131886982;

  public static int track = 2131886986;

  public static int track_course = 2131886987;

  public static int track_dialog_quit = 2131886989;

  public static int tuling = 2131886992;

  /**
   * tuling holds 2131886992, so 2131886993 through 2131886995 are skipped. These six fields then
   * run 2131886996 through 2131887001 without a break.
   */
  public static int umeng_socialize_sharetodouban = 2131886996;

  public static int umeng_socialize_sharetolinkin = 2131886997;

  public static int umeng_socialize_sharetorenren = 2131886998;

  public static int umeng_socialize_sharetosina = 2131886999;

  public static int umeng_socialize_sharetotencent = 2131887000;

  public static int umeng_socialize_sharetotwitter = 2131887001;

  public static int upload_head_fail = 2131887003;

  public static int upload_img_faile = 2131887004;

  /**
   * upload_img_faile holds 2131887004, leaving 2131887005 through 2131887007 unused. The final six
   * fields then run consecutively from 2131887008.
   */
  public static int xpopup_cancel = 2131887008;

  public static int xpopup_image_not_exist = 2131887009;

  public static int xpopup_ok = 2131887010;

  public static int xpopup_save = 2131887011;

  public static int xpopup_saved_fail = 2131887012;

  /**
   * The last and highest value in the table. It lies 933 above QRCode's 2131886080, so the span
   * covers 934 values but only 429 fields, leaving 505 values in that range unused here. The value
   * is 15,596,634 below Integer.MAX_VALUE of 2147483647, so every field fits in a Java int without
   * overflow.
   */
  public static int xpopup_saved_to_gallery = 2131887013;
}
