/*
 * Maps names to integer ids for pieces of user-facing text. Each public static int field holds one
 * id; callers read the field and pass the int wherever an id is wanted, since nothing here turns
 * an id into text. All 547 values share the upper half 0x7f12 and differ only in the low 16 bits,
 * which run from 0x0000 to 0x03a5. Values rise strictly in declaration order, so no two fields
 * share one, but they skip numbers, so a field's position in the list does not give its value. No
 * field is final, so every read happens at run time and any reassignment is seen by all later
 * readers.
 */
package com.solmevik.youxihua;

/**
 * Declared final, so no subclass can add or hide ids. With the private constructor below, the only
 * way in is through the static fields, read as StringIds.name.
 */
public final class StringIds {
  /**
   * The sole constructor is private and empty, so outside code cannot create an instance. An
   * instance would hold nothing anyway, because every field is static.
   */
  private StringIds() {}

  /**
   * Holds the lowest value, 0x7f120000, and is the only field whose name starts with a capital
   * letter. Ids run from here to 0x7f1203a5 on the last field, but a value between those bounds
   * need not belong to any field. For example, 0x7f12001c lies between 0x7f12001b and 0x7f12001e,
   * yet no field holds it.
   */
  public static int QRCode = 0x7f120000;

  /**
   * Starts an unbroken run: the 27 fields from here through abc_toolbar_collapse_description hold
   * 0x7f120001 to 0x7f12001b. Each is exactly one above the field before it, since 0x1b is 27.
   */
  public static int abc_action_bar_home_description = 0x7f120001;

  public static int abc_action_bar_up_description = 0x7f120002;

  public static int abc_action_menu_overflow_description = 0x7f120003;

  public static int abc_action_mode_done = 0x7f120004;

  public static int abc_activity_chooser_view_see_all = 0x7f120005;

  public static int abc_activitychooserview_choose_application = 0x7f120006;

  /**
   * abc_capital_off and abc_capital_on sit side by side at 0x7f120007 and 0x7f120008, while the
   * plain off and on fields further down hold 0x7f120196 and 0x7f120197. The four are distinct
   * ids, so a test against one pair never matches the other.
   */
  public static int abc_capital_off = 0x7f120007;

  public static int abc_capital_on = 0x7f120008;

  public static int abc_menu_alt_shortcut_label = 0x7f120009;

  public static int abc_menu_ctrl_shortcut_label = 0x7f12000a;

  public static int abc_menu_delete_shortcut_label = 0x7f12000b;

  public static int abc_menu_enter_shortcut_label = 0x7f12000c;

  public static int abc_menu_function_shortcut_label = 0x7f12000d;

  public static int abc_menu_meta_shortcut_label = 0x7f12000e;

  public static int abc_menu_shift_shortcut_label = 0x7f12000f;

  public static int abc_menu_space_shortcut_label = 0x7f120010;

  public static int abc_menu_sym_shortcut_label = 0x7f120011;

  public static int abc_prepend_shortcut_label = 0x7f120012;

  public static int abc_search_hint = 0x7f120013;

  public static int abc_searchview_description_clear = 0x7f120014;

  public static int abc_searchview_description_query = 0x7f120015;

  public static int abc_searchview_description_search = 0x7f120016;

  public static int abc_searchview_description_submit = 0x7f120017;

  public static int abc_searchview_description_voice = 0x7f120018;

  public static int abc_shareactionprovider_share_with = 0x7f120019;

  public static int abc_shareactionprovider_share_with_application = 0x7f12001a;

  public static int abc_toolbar_collapse_description = 0x7f12001b;

  /**
   * First break in the sequence: the field above holds 0x7f12001b and this one holds 0x7f12001e.
   * Adding one to a neighbour's id therefore does not give this id, so code that needs a set of
   * ids should list the fields themselves rather than count from one of them.
   */
  public static int activity = 0x7f12001e;

  public static int activity_task = 0x7f12001f;

  public static int add_floating_window = 0x7f120020;

  public static int album = 0x7f120021;

  public static int album_des = 0x7f120022;

  /**
   * all, text_all and picker_str_folder_item_all are separate fields holding 0x7f120023,
   * 0x7f1202b1 and 0x7f1201af. An equality test against any one of them matches only that field.
   */
  public static int all = 0x7f120023;

  public static int all_column = 0x7f120024;

  public static int all_select = 0x7f120025;

  public static int already_certification = 0x7f120026;

  public static int androidx_startup = 0x7f120028;

  /**
   * Because these fields are not final, they are not constant expressions. A switch with case
   * StringIds.app_name will not compile, and neither will an annotation attribute set from one of
   * them, so compare ids with if and == instead.
   */
  public static int app_name = 0x7f12002b;

  public static int appbar_scrolling_view_behavior = 0x7f12002c;

  /**
   * apply_cer and apply_cer2 hold the adjacent values 0x7f12002d and 0x7f12002e. The trailing 2 is
   * part of the name, not an offset; apply_cer + 1 equals apply_cer2 only because the two are
   * declared next to each other with no gap.
   */
  public static int apply_cer = 0x7f12002d;

  public static int apply_cer2 = 0x7f12002e;

  public static int article = 0x7f120033;

  public static int audio_background = 0x7f120034;

  public static int audio_download_allready = 0x7f120035;

  public static int audio_platform_jzzx = 0x7f120036;

  public static int audio_play_state = 0x7f120037;

  public static int audio_time_zero = 0x7f120038;

  public static int authentication_required = 0x7f120039;

  public static int baike = 0x7f12003a;

  public static int batch_download = 0x7f12003b;

  /**
   * Static initialisation gives every field its value from a literal when the class is first used.
   * No initializer reads another field, so the order in which they run cannot change any value.
   */
  public static int bottom_sheet_behavior = 0x7f120041;

  public static int bottom_sheet_collapse_description = 0x7f120042;

  public static int bottom_sheet_dismiss_description = 0x7f120043;

  public static int bottom_sheet_drag_handle_description = 0x7f120044;

  public static int bottom_sheet_expand_description = 0x7f120045;

  public static int bottomsheet_action_expand_halfway = 0x7f120046;

  public static int brvah_load_complete = 0x7f120047;

  public static int brvah_load_end = 0x7f120048;

  public static int brvah_load_failed = 0x7f120049;

  public static int brvah_loading = 0x7f12004a;

  public static int channel = 0x7f12004c;

  public static int character_counter_content_description = 0x7f12004d;

  public static int character_counter_overflowed_content_description = 0x7f12004e;

  public static int character_counter_pattern = 0x7f12004f;

  public static int chip_text = 0x7f120050;

  public static int class_course_tip = 0x7f120051;

  public static int clear_text_end_icon_content_description = 0x7f120052;

  public static int close_drawer = 0x7f120056;

  public static int close_sheet = 0x7f120057;

  public static int collapsed = 0x7f120058;

  public static int column = 0x7f120059;

  public static int copy = 0x7f120060;

  public static int course = 0x7f120062;

  public static int course_chose_user = 0x7f120063;

  public static int course_str_charge_certificate = 0x7f120064;

  public static int course_str_free = 0x7f120065;

  public static int course_str_free_certificate = 0x7f120066;

  public static int course_str_have_certificate = 0x7f120067;

  public static int course_str_have_exam = 0x7f120068;

  public static int course_str_no_certificate = 0x7f120069;

  public static int course_str_no_exam = 0x7f12006a;

  public static int course_str_pay = 0x7f12006b;

  /**
   * Opens a gap-free run of 39 fields, from 0x7f12006d here to default_popup_window_title at
   * 0x7f120093, because 0x93 minus 0x6d is 0x26, or 38, plus one for the start.
   */
  public static int czxing_click_close_flash_light = 0x7f12006d;

  public static int czxing_click_open_flash_light = 0x7f12006e;

  public static int czxing_scan_notice = 0x7f12006f;

  public static int daliy_read = 0x7f120070;

  /**
   * Inside that run, the 31 date fields from here to date_range_picker_title take 0x7f120071
   * through 0x7f12008f, each one above the last. For example, date_input_label at 0x7f120076 is
   * five above this field.
   */
  public static int date_input_headline = 0x7f120071;

  public static int date_input_headline_description = 0x7f120072;

  public static int date_input_invalid_for_pattern = 0x7f120073;

  public static int date_input_invalid_not_allowed = 0x7f120074;

  public static int date_input_invalid_year_range = 0x7f120075;

  public static int date_input_label = 0x7f120076;

  public static int date_input_no_input_description = 0x7f120077;

  public static int date_input_title = 0x7f120078;

  public static int date_picker_headline = 0x7f120079;

  public static int date_picker_headline_description = 0x7f12007a;

  public static int date_picker_navigate_to_year_description = 0x7f12007b;

  public static int date_picker_no_selection_description = 0x7f12007c;

  public static int date_picker_scroll_to_earlier_years = 0x7f12007d;

  public static int date_picker_scroll_to_later_years = 0x7f12007e;

  public static int date_picker_switch_to_calendar_mode = 0x7f12007f;

  public static int date_picker_switch_to_day_selection = 0x7f120080;

  public static int date_picker_switch_to_input_mode = 0x7f120081;

  public static int date_picker_switch_to_next_month = 0x7f120082;

  public static int date_picker_switch_to_previous_month = 0x7f120083;

  public static int date_picker_switch_to_year_selection = 0x7f120084;

  public static int date_picker_title = 0x7f120085;

  public static int date_picker_today_description = 0x7f120086;

  public static int date_picker_year_picker_pane_title = 0x7f120087;

  public static int date_range_input_invalid_range_input = 0x7f120088;

  public static int date_range_input_title = 0x7f120089;

  public static int date_range_picker_day_in_range = 0x7f12008a;

  public static int date_range_picker_end_headline = 0x7f12008b;

  public static int date_range_picker_scroll_to_next_month = 0x7f12008c;

  public static int date_range_picker_scroll_to_previous_month = 0x7f12008d;

  public static int date_range_picker_start_headline = 0x7f12008e;

  public static int date_range_picker_title = 0x7f12008f;

  public static int default_error_message = 0x7f120090;

  public static int default_notification_channel_name = 0x7f120091;

  public static int default_platform = 0x7f120092;

  public static int default_popup_window_title = 0x7f120093;

  public static int delete_floating_window = 0x7f120096;

  public static int dialog = 0x7f120097;

  public static int download = 0x7f120098;

  public static int download_complete = 0x7f120099;

  public static int download_ing = 0x7f12009a;

  public static int download_online_certification = 0x7f12009b;

  public static int download_pause = 0x7f12009c;

  public static int dropdown_menu = 0x7f12009d;

  public static int ebook = 0x7f12009f;

  /**
   * Begins another unbroken stretch of 47 values, 0x7f1200a2 through
   * fab_transformation_sheet_behavior at 0x7f1200d0. The exo_ fields inside it, from 0x7f1200a4 to
   * 0x7f1200cc, are 41 of those.
   */
  public static int error_icon_content_description = 0x7f1200a2;

  public static int exchange_point = 0x7f1200a3;

  public static int exo_controls_fastforward_description = 0x7f1200a4;

  public static int exo_controls_fullscreen_description = 0x7f1200a5;

  public static int exo_controls_next_description = 0x7f1200a6;

  public static int exo_controls_pause_description = 0x7f1200a7;

  public static int exo_controls_play_description = 0x7f1200a8;

  public static int exo_controls_previous_description = 0x7f1200a9;

  public static int exo_controls_repeat_all_description = 0x7f1200aa;

  public static int exo_controls_repeat_off_description = 0x7f1200ab;

  public static int exo_controls_repeat_one_description = 0x7f1200ac;

  public static int exo_controls_rewind_description = 0x7f1200ad;

  public static int exo_controls_shuffle_description = 0x7f1200ae;

  public static int exo_controls_stop_description = 0x7f1200af;

  public static int exo_controls_vr_description = 0x7f1200b0;

  public static int exo_download_completed = 0x7f1200b1;

  public static int exo_download_description = 0x7f1200b2;

  public static int exo_download_downloading = 0x7f1200b3;

  public static int exo_download_failed = 0x7f1200b4;

  public static int exo_download_notification_channel_name = 0x7f1200b5;

  public static int exo_download_paused = 0x7f1200b6;

  public static int exo_download_paused_for_network = 0x7f1200b7;

  public static int exo_download_paused_for_wifi = 0x7f1200b8;

  public static int exo_download_removing = 0x7f1200b9;

  public static int exo_fenge = 0x7f1200ba;

  public static int exo_item_list = 0x7f1200bb;

  public static int exo_track_bitrate = 0x7f1200bc;

  public static int exo_track_mono = 0x7f1200bd;

  public static int exo_track_resolution = 0x7f1200be;

  public static int exo_track_role_alternate = 0x7f1200bf;

  public static int exo_track_role_closed_captions = 0x7f1200c0;

  public static int exo_track_role_commentary = 0x7f1200c1;

  public static int exo_track_role_supplementary = 0x7f1200c2;

  public static int exo_track_selection_auto = 0x7f1200c3;

  public static int exo_track_selection_none = 0x7f1200c4;

  public static int exo_track_selection_title_audio = 0x7f1200c5;

  public static int exo_track_selection_title_text = 0x7f1200c6;

  public static int exo_track_selection_title_video = 0x7f1200c7;

  public static int exo_track_stereo = 0x7f1200c8;

  public static int exo_track_surround = 0x7f1200c9;

  public static int exo_track_surround_5_point_1 = 0x7f1200ca;

  public static int exo_track_surround_7_point_1 = 0x7f1200cb;

  public static int exo_track_unknown = 0x7f1200cc;

  /**
   * expanded takes 0x7f1200cd, directly after the run above, while collapsed sits at 0x7f120058.
   * Names that read as a pair are placed by name order, not together by value, so their ids are
   * unrelated.
   */
  public static int expanded = 0x7f1200cd;

  public static int exposed_dropdown_menu_content_description = 0x7f1200ce;

  public static int fab_transformation_scrim_behavior = 0x7f1200cf;

  public static int fab_transformation_sheet_behavior = 0x7f1200d0;

  /**
   * The spacing turns uneven here. 0x7f1200d0 is followed by 0x7f1200d7, a step of 7, and the next
   * three steps are 1, 2 and 6, reaching 0x7f1200d8, 0x7f1200da and 0x7f1200e0.
   */
  public static int finish = 0x7f1200d7;

  public static int first_fragment_label = 0x7f1200d8;

  public static int get_data_fail = 0x7f1200da;

  public static int hide_bottom_view_on_scroll_behavior = 0x7f1200e0;

  public static int hint_str_self_recommend = 0x7f1200e5;

  public static int hint_str_self_recommend_limit = 0x7f1200e6;

  public static int hint_str_self_recommend_submit = 0x7f1200e7;

  public static int icon_content_description = 0x7f1200ea;

  public static int in_progress = 0x7f1200ec;

  public static int indeterminate = 0x7f1200ed;

  public static int invite_friends_read_book = 0x7f1200fd;

  public static int item_view_role_description = 0x7f1200ff;

  public static int konwledge = 0x7f120103;

  public static int list_track = 0x7f120105;

  public static int load_data_fail = 0x7f120106;

  public static int loading = 0x7f120107;

  /**
   * lorem_ipsum at 0x7f120109 opens the longest gap-free run in the table: 66 fields through
   * micro_knowledge at 0x7f12014a, since 0x14a minus 0x109 is 0x41, or 65, plus one. The field
   * before, loading, holds 0x7f120107, so 0x7f120108 belongs to no field.
   */
  public static int lorem_ipsum = 0x7f120109;

  /**
   * These 25 fields, 0x7f12010a through 0x7f120122, each hold only an int id. Nothing in this
   * class ties an id to any other kind of value, so reading one yields the number and nothing
   * more.
   */
  public static int m3_ref_typeface_brand_display_regular = 0x7f12010a;

  public static int m3_ref_typeface_brand_medium = 0x7f12010b;

  public static int m3_ref_typeface_brand_regular = 0x7f12010c;

  public static int m3_ref_typeface_plain_medium = 0x7f12010d;

  public static int m3_ref_typeface_plain_regular = 0x7f12010e;

  public static int m3_sys_motion_easing_accelerated = 0x7f12010f;

  public static int m3_sys_motion_easing_decelerated = 0x7f120110;

  public static int m3_sys_motion_easing_emphasized = 0x7f120111;

  public static int m3_sys_motion_easing_linear = 0x7f120112;

  public static int m3_sys_motion_easing_standard = 0x7f120113;

  public static int m3_sys_typescale_body_large_font = 0x7f120114;

  public static int m3_sys_typescale_body_medium_font = 0x7f120115;

  public static int m3_sys_typescale_body_small_font = 0x7f120116;

  public static int m3_sys_typescale_display_large_font = 0x7f120117;

  public static int m3_sys_typescale_display_medium_font = 0x7f120118;

  public static int m3_sys_typescale_display_small_font = 0x7f120119;

  public static int m3_sys_typescale_headline_large_font = 0x7f12011a;

  public static int m3_sys_typescale_headline_medium_font = 0x7f12011b;

  public static int m3_sys_typescale_headline_small_font = 0x7f12011c;

  public static int m3_sys_typescale_label_large_font = 0x7f12011d;

  public static int m3_sys_typescale_label_medium_font = 0x7f12011e;

  public static int m3_sys_typescale_label_small_font = 0x7f12011f;

  public static int m3_sys_typescale_title_large_font = 0x7f120120;

  public static int m3_sys_typescale_title_medium_font = 0x7f120121;

  public static int m3_sys_typescale_title_small_font = 0x7f120122;

  public static int master_talk = 0x7f120123;

  /**
   * The 20 material_ fields from here to material_timepicker_text_input_mode_description take
   * 0x7f120124 to 0x7f120137. The 11 medal fields after them take 0x7f120138 to 0x7f120142,
   * continuing the same run.
   */
  public static int material_clock_display_divider = 0x7f120124;

  public static int material_clock_toggle_content_description = 0x7f120125;

  public static int material_hour_selection = 0x7f120126;

  public static int material_hour_suffix = 0x7f120127;

  public static int material_minute_selection = 0x7f120128;

  public static int material_minute_suffix = 0x7f120129;

  public static int material_motion_easing_accelerated = 0x7f12012a;

  public static int material_motion_easing_decelerated = 0x7f12012b;

  public static int material_motion_easing_emphasized = 0x7f12012c;

  public static int material_motion_easing_linear = 0x7f12012d;

  public static int material_motion_easing_standard = 0x7f12012e;

  public static int material_slider_range_end = 0x7f12012f;

  public static int material_slider_range_start = 0x7f120130;

  public static int material_timepicker_am = 0x7f120131;

  public static int material_timepicker_clock_mode_description = 0x7f120132;

  public static int material_timepicker_hour = 0x7f120133;

  public static int material_timepicker_minute = 0x7f120134;

  public static int material_timepicker_pm = 0x7f120135;

  public static int material_timepicker_select_time = 0x7f120136;

  public static int material_timepicker_text_input_mode_description = 0x7f120137;

  public static int medal_all_share = 0x7f120138;

  public static int medal_no_special_tv = 0x7f120139;

  public static int medal_obtain_share = 0x7f12013a;

  public static int medal_share = 0x7f12013b;

  public static int medal_str_count = 0x7f12013c;

  public static int medal_str_knowledge_map = 0x7f12013d;

  public static int medal_str_share = 0x7f12013e;

  public static int medal_str_sign = 0x7f12013f;

  public static int medal_str_special = 0x7f120140;

  public static int medal_str_study = 0x7f120141;

  public static int medal_time_get = 0x7f120142;

  public static int media3_controls_pause_description = 0x7f120143;

  public static int media3_controls_play_description = 0x7f120144;

  public static int media3_controls_seek_back_description = 0x7f120145;

  public static int media3_controls_seek_forward_description = 0x7f120146;

  public static int media3_controls_seek_to_next_description = 0x7f120147;

  public static int media3_controls_seek_to_previous_description = 0x7f120148;

  public static int micro_course = 0x7f120149;

  public static int micro_knowledge = 0x7f12014a;

  public static int module_name = 0x7f12014f;

  public static int more = 0x7f120151;

  /**
   * From here through mtrl_timepicker_confirm, 36 fields hold 0x7f120152 to 0x7f120175 in unbroken
   * order. The next field, my_medal, jumps three to 0x7f120178.
   */
  public static int mtrl_badge_numberless_content_description = 0x7f120152;

  public static int mtrl_chip_close_icon_content_description = 0x7f120153;

  public static int mtrl_exceed_max_badge_number_content_description = 0x7f120154;

  public static int mtrl_exceed_max_badge_number_suffix = 0x7f120155;

  public static int mtrl_picker_a11y_next_month = 0x7f120156;

  public static int mtrl_picker_a11y_prev_month = 0x7f120157;

  public static int mtrl_picker_announce_current_selection = 0x7f120158;

  /**
   * mtrl_picker_cancel at 0x7f120159, pickerview_cancel at 0x7f1201d4 and text_cancel at
   * 0x7f1202bb are three unrelated ids. Code that accepts "a cancel id" must test each field it
   * means to cover.
   */
  public static int mtrl_picker_cancel = 0x7f120159;

  public static int mtrl_picker_confirm = 0x7f12015a;

  public static int mtrl_picker_date_header_selected = 0x7f12015b;

  public static int mtrl_picker_date_header_title = 0x7f12015c;

  public static int mtrl_picker_date_header_unselected = 0x7f12015d;

  public static int mtrl_picker_day_of_week_column_header = 0x7f12015e;

  public static int mtrl_picker_invalid_format = 0x7f12015f;

  public static int mtrl_picker_invalid_format_example = 0x7f120160;

  public static int mtrl_picker_invalid_format_use = 0x7f120161;

  public static int mtrl_picker_invalid_range = 0x7f120162;

  public static int mtrl_picker_navigate_to_year_description = 0x7f120163;

  public static int mtrl_picker_out_of_range = 0x7f120164;

  public static int mtrl_picker_range_header_only_end_selected = 0x7f120165;

  public static int mtrl_picker_range_header_only_start_selected = 0x7f120166;

  public static int mtrl_picker_range_header_selected = 0x7f120167;

  public static int mtrl_picker_range_header_title = 0x7f120168;

  public static int mtrl_picker_range_header_unselected = 0x7f120169;

  public static int mtrl_picker_save = 0x7f12016a;

  public static int mtrl_picker_text_input_date_hint = 0x7f12016b;

  public static int mtrl_picker_text_input_date_range_end_hint = 0x7f12016c;

  public static int mtrl_picker_text_input_date_range_start_hint = 0x7f12016d;

  public static int mtrl_picker_text_input_day_abbr = 0x7f12016e;

  public static int mtrl_picker_text_input_month_abbr = 0x7f12016f;

  public static int mtrl_picker_text_input_year_abbr = 0x7f120170;

  public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120171;

  public static int mtrl_picker_toggle_to_day_selection = 0x7f120172;

  public static int mtrl_picker_toggle_to_text_input_mode = 0x7f120173;

  public static int mtrl_picker_toggle_to_year_selection = 0x7f120174;

  public static int mtrl_timepicker_confirm = 0x7f120175;

  public static int my_medal = 0x7f120178;

  public static int my_str_question = 0x7f12017c;

  public static int navigation_menu = 0x7f120183;

  public static int net_error = 0x7f120184;

  /**
   * Code that collects these ids by reflection should not rely on the order
   * Class.getDeclaredFields returns, which the JDK leaves unspecified. Sort by value instead: the
   * values ascend in declaration order, so sorting restores that order.
   */
  public static int newline = 0x7f120189;

  public static int next = 0x7f12018a;

  public static int no_certification = 0x7f12018c;

  public static int not_selected = 0x7f12018e;

  public static int not_wifi_only_wifi_false = 0x7f12018f;

  public static int note = 0x7f120190;

  public static int off = 0x7f120196;

  public static int on = 0x7f120197;

  /**
   * Every value is below 0x80000000, so each is a positive int. Signed comparison and sorting
   * therefore give the same order as the hexadecimal literals, with no negative wrap-around.
   */
  public static int oneself_track = 0x7f120198;

  public static int password_toggle_content_description = 0x7f12019b;

  public static int path_password_eye = 0x7f12019c;

  public static int path_password_eye_mask_strike_through = 0x7f12019d;

  public static int path_password_eye_mask_visible = 0x7f12019e;

  public static int path_password_strike_through = 0x7f12019f;

  public static int performance_evaluation = 0x7f1201a0;

  public static int periodical = 0x7f1201a1;

  public static int permission_file_read = 0x7f1201a3;

  /**
   * 54 consecutive values, 0x7f1201a7 through point at 0x7f1201dc, run from here down. point is
   * the last field before a one-step gap to 0x7f1201de.
   */
  public static int permission_with_camera = 0x7f1201a7;

  public static int picker_str_bottom_choose = 0x7f1201a8;

  public static int picker_str_bottom_original = 0x7f1201a9;

  public static int picker_str_bottom_preview = 0x7f1201aa;

  public static int picker_str_camera_permission = 0x7f1201ab;

  public static int picker_str_day = 0x7f1201ac;

  public static int picker_str_error = 0x7f1201ad;

  public static int picker_str_folder_image_unit = 0x7f1201ae;

  public static int picker_str_folder_item_all = 0x7f1201af;

  public static int picker_str_folder_item_image = 0x7f1201b0;

  public static int picker_str_folder_item_video = 0x7f1201b1;

  public static int picker_str_hour = 0x7f1201b2;

  public static int picker_str_item_take_photo = 0x7f1201b3;

  public static int picker_str_item_take_video = 0x7f1201b4;

  public static int picker_str_milli = 0x7f1201b5;

  public static int picker_str_minute = 0x7f1201b6;

  public static int picker_str_permission_go_setting = 0x7f1201b7;

  public static int picker_str_permission_refuse_setting = 0x7f1201b8;

  public static int picker_str_preview_empty = 0x7f1201b9;

  public static int picker_str_redBook_full = 0x7f1201ba;

  public static int picker_str_redBook_gap = 0x7f1201bb;

  public static int picker_str_second = 0x7f1201bc;

  public static int picker_str_storage_permission = 0x7f1201bd;

  public static int picker_str_str_video_over_max_duration = 0x7f1201be;

  public static int picker_str_sure = 0x7f1201bf;

  public static int picker_str_this_months = 0x7f1201c0;

  public static int picker_str_this_week = 0x7f1201c1;

  public static int picker_str_time_format = 0x7f1201c2;

  public static int picker_str_tip_action_frequently = 0x7f1201c3;

  public static int picker_str_tip_cant_preview_video = 0x7f1201c4;

  public static int picker_str_tip_media_empty = 0x7f1201c5;

  public static int picker_str_tip_mimeTypes_empty = 0x7f1201c6;

  public static int picker_str_tip_only_select_image = 0x7f1201c7;

  public static int picker_str_tip_only_select_one_video = 0x7f1201c8;

  public static int picker_str_tip_only_select_video = 0x7f1201c9;

  public static int picker_str_tip_shield = 0x7f1201ca;

  public static int picker_str_tip_singleCrop_error = 0x7f1201cb;

  public static int picker_str_tip_video_less_min_duration = 0x7f1201cc;

  public static int picker_str_title_all = 0x7f1201cd;

  public static int picker_str_title_crop = 0x7f1201ce;

  public static int picker_str_title_crop_right = 0x7f1201cf;

  public static int picker_str_title_image = 0x7f1201d0;

  public static int picker_str_title_right = 0x7f1201d1;

  public static int picker_str_title_video = 0x7f1201d2;

  public static int picker_str_today = 0x7f1201d3;

  public static int pickerview_cancel = 0x7f1201d4;

  public static int pickerview_day = 0x7f1201d5;

  public static int pickerview_hours = 0x7f1201d6;

  public static int pickerview_minutes = 0x7f1201d7;

  public static int pickerview_month = 0x7f1201d8;

  public static int pickerview_seconds = 0x7f1201d9;

  public static int pickerview_submit = 0x7f1201da;

  public static int pickerview_year = 0x7f1201db;

  /**
   * Assigning a new value to any field at run time changes the id every later caller reads. It
   * could also give two fields the same value, and then a reverse lookup from value to name would
   * no longer find exactly one field.
   */
  public static int point = 0x7f1201dc;

  public static int pop_plan_bet_score = 0x7f1201de;

  public static int pop_plan_extra_score = 0x7f1201df;

  public static int pop_plan_get = 0x7f1201e0;

  public static int pop_plan_look_my_point = 0x7f1201e1;

  public static int pop_plan_title = 0x7f1201e2;

  public static int previous = 0x7f1201e3;

  public static int product_certification = 0x7f1201e4;

  public static int product_certification_but_no_down = 0x7f1201e5;

  public static int publicaton = 0x7f1201e6;

  public static int qmui_cancel = 0x7f1201e7;

  public static int qmui_tool_fixellipsize = 0x7f1201e8;

  public static int questionnaire = 0x7f1201eb;

  public static int quick_column = 0x7f1201ed;

  public static int range_end = 0x7f1201f0;

  public static int range_start = 0x7f1201f1;

  public static int recommend_list_test_volume = 0x7f1201f6;

  /**
   * The largest step in the table lands here. The field above holds 0x7f1201f6 and this one
   * 0x7f120215, a jump of 0x1f, or 31.
   */
  public static int search_bar_search = 0x7f120215;

  public static int search_menu_title = 0x7f120218;

  public static int second_fragment_label = 0x7f12021e;

  public static int selected = 0x7f12021f;

  public static int shake_str_message = 0x7f120222;

  public static int shake_str_title = 0x7f120223;

  public static int share_circle = 0x7f120224;

  public static int share_school_circle = 0x7f120225;

  public static int share_show = 0x7f120226;

  public static int share_study_title = 0x7f120229;

  public static int share_wechat = 0x7f12022a;

  public static int show_head_fail = 0x7f12022c;

  public static int snackbar_dismiss = 0x7f120236;

  public static int sort = 0x7f120237;

  public static int special = 0x7f120238;

  public static int srl_component_falsify = 0x7f120239;

  public static int srl_content_empty = 0x7f12023a;

  public static int status_bar_notification_info_overflow = 0x7f12023b;

  public static int str_default = 0x7f12023d;

  public static int str_empty = 0x7f120240;

  public static int str_look_micro_know = 0x7f120243;

  public static int str_sign_unanimous = 0x7f12024c;

  public static int str_task = 0x7f12024e;

  public static int str_xtzx = 0x7f12024f;

  public static int study_dynamic_top = 0x7f120260;

  public static int study_exit_dialog_title = 0x7f120262;

  public static int study_plan = 0x7f12026b;

  public static int study_plan_dynamic = 0x7f12026f;

  public static int study_plan_list = 0x7f120277;

  /**
   * The study_ fields hold 0x7f120260, 0x7f120262, 0x7f12026b, 0x7f12026f, 0x7f120277 and then
   * this value, 0x7f12028f, with steps of 2, 9, 4, 8 and 24. Fields with a shared prefix are not
   * necessarily close in value.
   */
  public static int study_time_permanent_opening = 0x7f12028f;

  public static int suggestions_available = 0x7f12029a;

  public static int switch_role = 0x7f12029c;

  public static int tab = 0x7f12029f;

  public static int task = 0x7f1202a0;

  public static int template_percent = 0x7f1202a7;

  public static int test_volume = 0x7f1202a8;

  public static int text_album_sort_down = 0x7f1202af;

  public static int text_album_sort_up = 0x7f1202b0;

  public static int text_all = 0x7f1202b1;

  public static int text_back_listen = 0x7f1202b8;

  public static int text_camera = 0x7f1202ba;

  public static int text_cancel = 0x7f1202bb;

  public static int text_cancel_follow_user = 0x7f1202bd;

  public static int text_choose = 0x7f1202c0;

  public static int text_continue_clock_in = 0x7f1202c3;

  public static int text_course_all_score = 0x7f1202c6;

  public static int text_course_chapter_title = 0x7f1202c7;

  public static int text_course_community = 0x7f1202c8;

  public static int text_course_desc_title = 0x7f1202c9;

  public static int text_course_teacher_head = 0x7f1202ca;

  public static int text_del_img = 0x7f1202cb;

  public static int text_exit_tip = 0x7f1202cf;

  public static int text_follow_user = 0x7f1202df;

  public static int text_from_photo = 0x7f1202e0;

  public static int text_id_send = 0x7f1202e5;

  public static int text_login = 0x7f1202ea;

  public static int text_minimize = 0x7f1202f6;

  public static int text_my_add_follow = 0x7f1202f8;

  public static int text_my_each_follow = 0x7f1202f9;

  public static int text_my_fans = 0x7f1202fa;

  public static int text_my_follow = 0x7f1202fb;

  public static int text_my_followed = 0x7f1202fc;

  public static int text_my_readhistory = 0x7f1202fd;

  public static int text_my_share = 0x7f1202fe;

  /**
   * From here, eight fields fill 0x7f120301 through 0x7f120308 without a break. text_other_share
   * then skips to 0x7f12030a.
   */
  public static int text_no_data_result = 0x7f120301;

  public static int text_no_publicate_tip = 0x7f120302;

  public static int text_no_resource_result = 0x7f120303;

  public static int text_no_search_result = 0x7f120304;

  public static int text_normal_question = 0x7f120305;

  public static int text_ok = 0x7f120306;

  public static int text_open_class = 0x7f120307;

  public static int text_other_folder_tip = 0x7f120308;

  public static int text_other_share = 0x7f12030a;

  public static int text_plan_success = 0x7f12030c;

  public static int text_plan_success_title = 0x7f12030d;

  public static int text_platform_policy = 0x7f12030e;

  public static int text_quit = 0x7f120315;

  public static int text_score_share = 0x7f120318;

  public static int text_ser_del_resource = 0x7f12031a;

  public static int text_share = 0x7f12031b;

  public static int text_str_agree_again = 0x7f120322;

  public static int text_str_agree_and_login = 0x7f120323;

  public static int text_str_album_count = 0x7f120324;

  public static int text_str_cb_remind = 0x7f120325;

  public static int text_str_close_setting = 0x7f120327;

  public static int text_str_column_hint = 0x7f120328;

  public static int text_str_content_null = 0x7f12032a;

  public static int text_str_del = 0x7f12032b;

  public static int text_str_dialog_privacy_title = 0x7f12032c;

  public static int text_str_disagree = 0x7f12032d;

  public static int text_str_exit = 0x7f12032f;

  public static int text_str_integrity_commitment_cb = 0x7f120335;

  public static int text_str_integrity_commitment_title = 0x7f120337;

  public static int text_str_move = 0x7f12033b;

  public static int text_str_privacy_agreement_title = 0x7f120340;

  public static int text_str_privacy_policy = 0x7f120341;

  public static int text_str_privacy_setting = 0x7f120342;

  public static int text_str_privacy_title = 0x7f120343;

  public static int text_str_read_privacy_agreement = 0x7f120344;

  public static int text_str_rename = 0x7f120345;

  public static int text_str_resource_count = 0x7f120346;

  public static int text_str_self_recommend = 0x7f120349;

  public static int text_str_self_recommend_reason = 0x7f12034a;

  public static int text_str_user_service_intro = 0x7f12034e;

  public static int text_str_voice_del = 0x7f12034f;

  public static int text_str_zy_book_other_desc = 0x7f120350;

  public static int text_study_course_pro = 0x7f120351;

  public static int text_study_day = 0x7f120352;

  public static int text_study_resource_score = 0x7f120354;

  public static int text_think_again = 0x7f120356;

  public static int text_to_applets = 0x7f120358;

  public static int text_user_look_share = 0x7f120362;

  public static int text_wx_login = 0x7f120363;

  /**
   * The 12 time_picker fields take 0x7f120366 to 0x7f120371, and the run carries on into
   * tip_certificate_applly_suc at 0x7f120372. The end of a name group is not the end of a numeric
   * run, so group membership cannot be inferred from value.
   */
  public static int time_picker_am = 0x7f120366;

  public static int time_picker_hour = 0x7f120367;

  public static int time_picker_hour_24h_suffix = 0x7f120368;

  public static int time_picker_hour_selection = 0x7f120369;

  public static int time_picker_hour_suffix = 0x7f12036a;

  public static int time_picker_hour_text_field = 0x7f12036b;

  public static int time_picker_minute = 0x7f12036c;

  public static int time_picker_minute_selection = 0x7f12036d;

  public static int time_picker_minute_suffix = 0x7f12036e;

  public static int time_picker_minute_text_field = 0x7f12036f;

  public static int time_picker_period_toggle_description = 0x7f120370;

  public static int time_picker_pm = 0x7f120371;

  public static int tip_certificate_applly_suc = 0x7f120372;

  public static int tip_no_honor = 0x7f120376;

  /**
   * tip_verify_name_en and tip_verify_name_zh are one apart, at 0x7f120379 and 0x7f12037a. Choose
   * between them by selecting the field rather than by adding an offset, since the order comes
   * only from their names.
   */
  public static int tip_verify_name_en = 0x7f120379;

  public static int tip_verify_name_zh = 0x7f12037a;

  public static int tip_verify_top = 0x7f12037b;

  public static int title_learn_hasfinish = 0x7f120380;

  public static int title_learn_unfinish = 0x7f120381;

  public static int toast_get_app_share_faile = 0x7f120384;

  public static int toast_get_upvoice_faile = 0x7f120385;

  public static int toast_upload_pic_too_large = 0x7f120386;

  public static int tooltip_long_press_label = 0x7f120388;

  public static int tooltip_pane_description = 0x7f120389;

  public static int track = 0x7f12038a;

  public static int track_course = 0x7f12038b;

  public static int track_des = 0x7f12038c;

  public static int track_dialog_quit = 0x7f12038d;

  public static int tuling = 0x7f120390;

  public static int umeng_socialize_sharetodouban = 0x7f120394;

  public static int umeng_socialize_sharetolinkin = 0x7f120395;

  public static int umeng_socialize_sharetorenren = 0x7f120396;

  public static int umeng_socialize_sharetosina = 0x7f120397;

  public static int umeng_socialize_sharetotencent = 0x7f120398;

  public static int umeng_socialize_sharetotwitter = 0x7f120399;

  public static int upload_head_fail = 0x7f12039b;

  public static int upload_img_faile = 0x7f12039c;

  public static int xmly_music_name = 0x7f12039e;

  public static int xmly_nick_name = 0x7f12039f;

  public static int xpopup_cancel = 0x7f1203a0;

  public static int xpopup_image_not_exist = 0x7f1203a1;

  public static int xpopup_ok = 0x7f1203a2;

  public static int xpopup_save = 0x7f1203a3;

  public static int xpopup_saved_fail = 0x7f1203a4;

  /**
   * Holds the highest value, 0x7f1203a5. The 547 fields spread over the 934 values from 0x7f120000
   * up to here (0x3a5 is 933, plus one for the zero slot), so 387 values in the range belong to no
   * field. A range check alone therefore cannot confirm that an int is one of these ids.
   */
  public static int xpopup_saved_to_gallery = 0x7f1203a5;
}
