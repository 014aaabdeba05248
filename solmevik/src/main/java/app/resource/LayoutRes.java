/*
 * Holds one integer identifier per layout name, each a public static int field whose value has the
 * form 0x7f0dXXXX, so every field shares the high 16 bits 0x7f0d and differs only in the low 16
 * bits. The class has no logic: it cannot be instantiated, and other code reads its fields
 * directly by name. The fields are not final, so they are ordinary static fields rather than
 * compile-time constants. Each read happens at run time, the values cannot serve as switch case
 * labels, and any code with access could reassign one, after which every later reader sees the new
 * value.
 */
package app.resource;

/**
 * Declared final with only a private constructor, so the class can neither be subclassed nor
 * instantiated. Every use goes through the static fields named on the class itself.
 */
public final class LayoutRes {

    /**
     * Empty and private, this constructor exists only to block new LayoutRes() from outside the
     * class. Nothing inside the class calls it.
     */
    private LayoutRes() {
    }

    /**
     * Values rise strictly from top to bottom and no two fields share a value, so two of these
     * identifiers can be told apart with == alone. The low 16 bits start at 0x0000 here and step
     * by one through this block, so 0x7f0d0000 through 0x7f0d0010 covers seventeen fields.
     */
    public static int _xpopup_adapter_text = 0x7f0d0000;
    public static int _xpopup_adapter_text_match = 0x7f0d0001;
    public static int _xpopup_attach_impl_list = 0x7f0d0002;
    public static int _xpopup_attach_popup_view = 0x7f0d0003;
    public static int _xpopup_bottom_impl_list = 0x7f0d0004;
    public static int _xpopup_bottom_popup_view = 0x7f0d0005;
    public static int _xpopup_bubble_attach_popup_view = 0x7f0d0006;
    public static int _xpopup_center_impl_confirm = 0x7f0d0007;
    public static int _xpopup_center_impl_list = 0x7f0d0008;
    public static int _xpopup_center_impl_loading = 0x7f0d0009;
    public static int _xpopup_center_popup_view = 0x7f0d000a;
    public static int _xpopup_divider = 0x7f0d000b;
    public static int _xpopup_drawer_popup_view = 0x7f0d000c;
    public static int _xpopup_fullscreen_popup_view = 0x7f0d000d;
    public static int _xpopup_image_viewer_popup_view = 0x7f0d000e;
    public static int _xpopup_partshadow_popup_view = 0x7f0d000f;
    public static int _xpopup_position_popup_view = 0x7f0d0010;
    /**
     * Continues the first run with no gap, since 0x7f0d0011 directly follows 0x7f0d0010. This
     * block ends at 0x7f0d002c, which makes twenty-eight entries (0x2c minus 0x11 is 27, plus one
     * for the first).
     */
    public static int abc_action_bar_title_item = 0x7f0d0011;
    public static int abc_action_bar_up_container = 0x7f0d0012;
    public static int abc_action_menu_item_layout = 0x7f0d0013;
    public static int abc_action_menu_layout = 0x7f0d0014;
    public static int abc_action_mode_bar = 0x7f0d0015;
    public static int abc_action_mode_close_item_material = 0x7f0d0016;
    public static int abc_activity_chooser_view = 0x7f0d0017;
    public static int abc_activity_chooser_view_list_item = 0x7f0d0018;
    public static int abc_alert_dialog_button_bar_material = 0x7f0d0019;
    public static int abc_alert_dialog_material = 0x7f0d001a;
    public static int abc_alert_dialog_title_material = 0x7f0d001b;
    public static int abc_cascading_menu_item_layout = 0x7f0d001c;
    public static int abc_dialog_title_material = 0x7f0d001d;
    public static int abc_expanded_menu_layout = 0x7f0d001e;
    public static int abc_list_menu_item_checkbox = 0x7f0d001f;
    public static int abc_list_menu_item_icon = 0x7f0d0020;
    public static int abc_list_menu_item_layout = 0x7f0d0021;
    public static int abc_list_menu_item_radio = 0x7f0d0022;
    public static int abc_popup_menu_header_item_layout = 0x7f0d0023;
    public static int abc_popup_menu_item_layout = 0x7f0d0024;
    public static int abc_screen_content_include = 0x7f0d0025;
    public static int abc_screen_simple = 0x7f0d0026;
    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0027;
    public static int abc_screen_toolbar = 0x7f0d0028;
    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0029;
    public static int abc_search_view = 0x7f0d002a;
    public static int abc_select_dialog_material = 0x7f0d002b;
    public static int abc_tooltip = 0x7f0d002c;
    /**
     * The first gap in the numbering appears here: after 0x7f0d002c the next value is 0x7f0d0034,
     * so seven low values, 0x2d through 0x33, belong to no field in this class. Nothing here
     * checks that a value is unused. Uniqueness rests on the numbers exactly as written, so any
     * new field must be checked against the whole list by hand.
     */
    public static int activity_apply_cer = 0x7f0d0034;
    public static int activity_apply_cer_input = 0x7f0d0035;
    public static int activity_camera_scan = 0x7f0d003f;
    public static int activity_customer_service = 0x7f0d0049;
    public static int activity_feed_back = 0x7f0d0050;
    public static int activity_feed_back_list = 0x7f0d0051;
    public static int activity_feed_list = 0x7f0d0052;
    public static int activity_fill_card_rules = 0x7f0d0053;
    public static int activity_question_info = 0x7f0d0063;
    public static int activity_question_list = 0x7f0d0064;
    public static int activity_question_more = 0x7f0d0065;
    public static int activity_scan_result = 0x7f0d0068;
    public static int activity_school_circle = 0x7f0d0069;
    public static int activity_user_follow = 0x7f0d007c;
    public static int activity_user_info = 0x7f0d007d;
    public static int activity_user_info_name = 0x7f0d007e;
    public static int activity_user_revamp_follow = 0x7f0d0080;
    /**
     * Stands alone between 0x7f0d0080 and 0x7f0d0096, skipping thirteen values below it and seven
     * above it.
     */
    public static int brvah_quick_view_load_more = 0x7f0d008e;
    /**
     * Resumes at 0x7f0d0096 and runs through 0x7f0d009f before skipping 0x00a0, which makes ten
     * entries here. The block uses 0x96, 0x97 and then 0x99, so 0x98 is also unassigned.
     */
    public static int common_activity_app_online = 0x7f0d0096;
    public static int common_activity_bigimage_preview = 0x7f0d0097;
    public static int common_activity_report_dialog = 0x7f0d0099;
    public static int common_activity_shake_dialog = 0x7f0d009a;
    public static int common_dialog_article_bottom = 0x7f0d009b;
    public static int common_dialog_loading = 0x7f0d009c;
    public static int common_dialog_progress = 0x7f0d009d;
    public static int common_dialog_share_bottom = 0x7f0d009e;
    public static int common_dialog_zhinan = 0x7f0d009f;
    /**
     * From 0x7f0d00a1 the values run almost unbroken to 0x7f0d00c8. Three single values are
     * skipped along the way: 0x00ae, 0x00b9 and 0x00bc. Because the values are set by hand, the
     * field order is not a reliable way to find an unused value.
     */
    public static int common_fragment_layout_recyclerlist = 0x7f0d00a1;
    public static int common_head = 0x7f0d00a2;
    public static int common_head_sort_view = 0x7f0d00a3;
    public static int common_item_bigimage_preview = 0x7f0d00a4;
    public static int common_item_console_log = 0x7f0d00a5;
    public static int common_item_dynamic_img = 0x7f0d00a6;
    public static int common_item_empty = 0x7f0d00a7;
    public static int common_item_follow_list = 0x7f0d00a8;
    public static int common_item_micro_know = 0x7f0d00a9;
    public static int common_item_report_choice = 0x7f0d00aa;
    public static int common_item_report_image = 0x7f0d00ab;
    public static int common_item_skeleton_gride = 0x7f0d00ac;
    public static int common_item_skeleton_list = 0x7f0d00ad;
    public static int common_layout_empty_view = 0x7f0d00af;
    public static int common_layout_public_dialog = 0x7f0d00b0;
    public static int common_layout_public_one_dialog = 0x7f0d00b1;
    public static int common_layout_public_promise_dialog = 0x7f0d00b2;
    public static int common_layout_report_descripe_detail = 0x7f0d00b3;
    public static int common_layout_share_invite = 0x7f0d00b4;
    public static int common_layout_studyroom_tab_indicator = 0x7f0d00b5;
    public static int common_layout_studyroom_tab_indicator1 = 0x7f0d00b6;
    public static int common_layout_voice_player = 0x7f0d00b7;
    public static int common_medal = 0x7f0d00b8;
    public static int common_only_wifi_download = 0x7f0d00ba;
    public static int common_pop_alert = 0x7f0d00bb;
    public static int common_pop_increse_score_tip = 0x7f0d00bd;
    public static int common_pop_title_menu = 0x7f0d00be;
    public static int common_pop_toweixn_sure = 0x7f0d00bf;
    public static int common_rank_tab = 0x7f0d00c0;
    public static int common_tab = 0x7f0d00c1;
    public static int common_tab_line = 0x7f0d00c2;
    public static int common_tab_recycler = 0x7f0d00c3;
    public static int common_tab_recycler_item = 0x7f0d00c4;
    public static int common_view_divider_e9e9e9_height10 = 0x7f0d00c5;
    public static int common_view_load_more_120 = 0x7f0d00c6;
    public static int common_view_setting_item = 0x7f0d00c7;
    public static int common_view_tagtext = 0x7f0d00c8;
    /**
     * Follows 0x7f0d00c8 with no gap and runs contiguously from 0x00c9 to 0x00d5, thirteen entries
     * (0xd5 minus 0xc9 is 12, plus one).
     */
    public static int commonrs_include_course_about = 0x7f0d00c9;
    public static int commonrs_item_album = 0x7f0d00ca;
    public static int commonrs_item_article = 0x7f0d00cb;
    public static int commonrs_item_audio_album = 0x7f0d00cc;
    public static int commonrs_item_baike = 0x7f0d00cd;
    public static int commonrs_item_course = 0x7f0d00ce;
    public static int commonrs_item_course_one = 0x7f0d00cf;
    public static int commonrs_item_e_book = 0x7f0d00d0;
    public static int commonrs_item_periodical = 0x7f0d00d1;
    public static int commonrs_item_revamp_album = 0x7f0d00d2;
    public static int commonrs_item_slight_course = 0x7f0d00d3;
    public static int commonrs_item_track = 0x7f0d00d4;
    public static int commonrs_revamp_course_item = 0x7f0d00d5;
    /**
     * Jumps from 0x00d5 to 0x00f3, leaving 29 values unassigned (0xd6 through 0xf2). From here the
     * values are contiguous through 0x7f0d0106, twenty entries in all.
     */
    public static int custom_dialog = 0x7f0d00f3;
    public static int cv_layout_calendar_view = 0x7f0d00f4;
    public static int cv_week_bar = 0x7f0d00f5;
    public static int default_add_layout = 0x7f0d00f6;
    public static int default_close_layout = 0x7f0d00f7;
    public static int design_bottom_navigation_item = 0x7f0d00f8;
    public static int design_bottom_sheet_dialog = 0x7f0d00f9;
    public static int design_layout_snackbar = 0x7f0d00fa;
    public static int design_layout_snackbar_include = 0x7f0d00fb;
    public static int design_layout_tab_icon = 0x7f0d00fc;
    public static int design_layout_tab_text = 0x7f0d00fd;
    public static int design_menu_item_action_area = 0x7f0d00fe;
    public static int design_navigation_item = 0x7f0d00ff;
    public static int design_navigation_item_header = 0x7f0d0100;
    public static int design_navigation_item_separator = 0x7f0d0101;
    public static int design_navigation_item_subheader = 0x7f0d0102;
    public static int design_navigation_menu = 0x7f0d0103;
    public static int design_navigation_menu_item = 0x7f0d0104;
    public static int design_text_input_end_icon = 0x7f0d0105;
    public static int design_text_input_start_icon = 0x7f0d0106;
    /**
     * A single field at 0x7f0d013f, isolated between 0x7f0d0106 and 0x7f0d0169.
     */
    public static int fragment_list = 0x7f0d013f;
    /**
     * Twelve consecutive values follow, from 0x7f0d0169 to 0x7f0d0174.
     */
    public static int home_item_search_share_book = 0x7f0d0169;
    public static int home_item_studyroom_collect_album = 0x7f0d016a;
    public static int home_item_studyroom_collect_article = 0x7f0d016b;
    public static int home_item_studyroom_collect_baike = 0x7f0d016c;
    public static int home_item_studyroom_collect_micro = 0x7f0d016d;
    public static int home_item_studyroom_collect_owntrack = 0x7f0d016e;
    public static int home_item_studyroom_collect_periodical = 0x7f0d016f;
    public static int home_item_studyroom_collect_track = 0x7f0d0170;
    public static int home_item_studyroom_course = 0x7f0d0171;
    public static int home_item_studyroom_ebook = 0x7f0d0172;
    public static int home_item_studyroom_note = 0x7f0d0173;
    public static int home_item_studyroom_publication = 0x7f0d0174;
    /**
     * These two fields sit at 0x0189 and 0x018e, with four unassigned values between them.
     */
    public static int home_pop_delete_studyroom_course = 0x7f0d0189;
    public static int home_pop_show_study_plan_success = 0x7f0d018e;
    /**
     * Each of these fields takes a value far from its neighbours, with jumps to 0x019b, 0x01cb and
     * then 0x022b, so the numbers carry no sense of grouping beyond their order.
     */
    public static int include_pickerview_topbar = 0x7f0d019b;
    public static int item_follow_fan_list = 0x7f0d01cb;
    public static int item_school_article = 0x7f0d022b;
    /**
     * A contiguous run of nine values, from 0x7f0d0233 to 0x7f0d023b.
     */
    public static int item_study_firend_circle_album = 0x7f0d0233;
    public static int item_study_firend_circle_article = 0x7f0d0234;
    public static int item_study_firend_circle_baike = 0x7f0d0235;
    public static int item_study_firend_circle_dynamic = 0x7f0d0236;
    public static int item_study_firend_circle_ebook = 0x7f0d0237;
    public static int item_study_firend_circle_note = 0x7f0d0238;
    public static int item_study_firend_circle_periodical = 0x7f0d0239;
    public static int item_study_firend_circle_slight_course = 0x7f0d023a;
    public static int item_study_firend_circle_track = 0x7f0d023b;
    /**
     * These four values are not contiguous: 0x025b, 0x025d, 0x0262 and 0x0264 leave 0x025c, 0x025e
     * to 0x0261 and 0x0263 unassigned.
     */
    public static int layout_basepickerview = 0x7f0d025b;
    public static int layout_default_item_skeleton = 0x7f0d025d;
    public static int layout_public_one_dialog = 0x7f0d0262;
    public static int layout_shimmer = 0x7f0d0264;
    /**
     * The longest unbroken stretch starts here. The values run from 0x7f0d026d to 0x7f0d02d4
     * without a gap, 104 fields in all (0x2d4 minus 0x26d is 0x67, or 103, plus one). The stretch
     * spans several name prefixes, which shows that a change of prefix does not by itself mean a
     * gap in the numbers.
     */
    public static int m3_alert_dialog = 0x7f0d026d;
    public static int m3_alert_dialog_actions = 0x7f0d026e;
    public static int m3_alert_dialog_title = 0x7f0d026f;
    public static int material_chip_input_combo = 0x7f0d0270;
    public static int material_clock_display = 0x7f0d0271;
    public static int material_clock_display_divider = 0x7f0d0272;
    public static int material_clock_period_toggle = 0x7f0d0273;
    public static int material_clock_period_toggle_land = 0x7f0d0274;
    public static int material_clockface_textview = 0x7f0d0275;
    public static int material_clockface_view = 0x7f0d0276;
    public static int material_radial_view_group = 0x7f0d0277;
    public static int material_textinput_timepicker = 0x7f0d0278;
    public static int material_time_chip = 0x7f0d0279;
    public static int material_time_input = 0x7f0d027a;
    public static int material_timepicker = 0x7f0d027b;
    public static int material_timepicker_dialog = 0x7f0d027c;
    public static int material_timepicker_textinput_display = 0x7f0d027d;
    public static int mtrl_alert_dialog = 0x7f0d027e;
    public static int mtrl_alert_dialog_actions = 0x7f0d027f;
    public static int mtrl_alert_dialog_title = 0x7f0d0280;
    public static int mtrl_alert_select_dialog_item = 0x7f0d0281;
    public static int mtrl_alert_select_dialog_multichoice = 0x7f0d0282;
    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d0283;
    public static int mtrl_calendar_day = 0x7f0d0284;
    public static int mtrl_calendar_day_of_week = 0x7f0d0285;
    public static int mtrl_calendar_days_of_week = 0x7f0d0286;
    public static int mtrl_calendar_horizontal = 0x7f0d0287;
    public static int mtrl_calendar_month = 0x7f0d0288;
    public static int mtrl_calendar_month_labeled = 0x7f0d0289;
    public static int mtrl_calendar_month_navigation = 0x7f0d028a;
    public static int mtrl_calendar_months = 0x7f0d028b;
    public static int mtrl_calendar_vertical = 0x7f0d028c;
    public static int mtrl_calendar_year = 0x7f0d028d;
    public static int mtrl_layout_snackbar = 0x7f0d028e;
    public static int mtrl_layout_snackbar_include = 0x7f0d028f;
    public static int mtrl_navigation_rail_item = 0x7f0d0290;
    public static int mtrl_picker_actions = 0x7f0d0291;
    public static int mtrl_picker_dialog = 0x7f0d0292;
    public static int mtrl_picker_fullscreen = 0x7f0d0293;
    public static int mtrl_picker_header_dialog = 0x7f0d0294;
    public static int mtrl_picker_header_fullscreen = 0x7f0d0295;
    public static int mtrl_picker_header_selection_text = 0x7f0d0296;
    public static int mtrl_picker_header_title_text = 0x7f0d0297;
    public static int mtrl_picker_header_toggle = 0x7f0d0298;
    public static int mtrl_picker_text_input_date = 0x7f0d0299;
    public static int mtrl_picker_text_input_date_range = 0x7f0d029a;
    public static int my_activity_checkin = 0x7f0d029b;
    public static int my_activity_dailyread_new = 0x7f0d029c;
    public static int my_book_excerpt_share = 0x7f0d029d;
    public static int my_circle_note = 0x7f0d029e;
    public static int my_feed_back_list_img = 0x7f0d029f;
    public static int my_include_item_book_excerpt_bottom = 0x7f0d02a0;
    public static int my_include_item_myshare_bottom = 0x7f0d02a1;
    public static int my_include_item_study_firend_circle_dynamic = 0x7f0d02a2;
    public static int my_include_item_study_firend_circle_dynamic_followup = 0x7f0d02a3;
    public static int my_include_item_study_firend_circle_special = 0x7f0d02a4;
    public static int my_include_item_userinfo_special = 0x7f0d02a5;
    public static int my_include_school_circle_head_new = 0x7f0d02a6;
    public static int my_item_apply_cer = 0x7f0d02a7;
    public static int my_item_certification = 0x7f0d02a8;
    public static int my_item_come_on = 0x7f0d02a9;
    public static int my_item_feed_back_list_reciever = 0x7f0d02aa;
    public static int my_item_feed_back_list_sender = 0x7f0d02ab;
    public static int my_item_feed_list = 0x7f0d02ac;
    public static int my_item_feed_type = 0x7f0d02ad;
    public static int my_item_followup_voice_dynamic = 0x7f0d02ae;
    public static int my_item_publish_img = 0x7f0d02af;
    public static int my_item_question_green = 0x7f0d02b0;
    public static int my_item_question_list = 0x7f0d02b1;
    public static int my_item_read_history = 0x7f0d02b2;
    public static int my_item_read_history_point = 0x7f0d02b3;
    public static int my_item_study_firend_circle_course = 0x7f0d02b4;
    public static int my_item_study_firend_circle_dynamic_followup = 0x7f0d02b5;
    public static int my_item_study_firend_circle_questionnaire = 0x7f0d02b6;
    public static int my_item_study_firend_circle_special = 0x7f0d02b7;
    public static int my_item_user_book_excerpt = 0x7f0d02b8;
    public static int my_item_user_learning = 0x7f0d02b9;
    public static int my_item_userinfo_myshare_special = 0x7f0d02ba;
    public static int my_item_userzone_myshare_dynamic = 0x7f0d02bb;
    public static int my_item_userzone_myshare_dynamic_followup = 0x7f0d02bc;
    public static int my_layout_dailyread_share = 0x7f0d02bd;
    public static int my_layout_empty_view = 0x7f0d02be;
    public static int my_layout_feed_empty = 0x7f0d02bf;
    public static int my_layout_feed_top = 0x7f0d02c0;
    public static int my_layout_more_dialog = 0x7f0d02c1;
    public static int my_pop_book_excerpt_detail = 0x7f0d02c2;
    public static int my_pop_checkin_score = 0x7f0d02c3;
    public static int my_pop_come_on = 0x7f0d02c4;
    public static int my_pop_feed_screen = 0x7f0d02c5;
    public static int my_pop_upload_picture = 0x7f0d02c6;
    public static int my_question_head_question_list = 0x7f0d02c7;
    public static int my_question_item_xiao_meng = 0x7f0d02c8;
    public static int my_userinfo_album = 0x7f0d02c9;
    public static int my_userinfo_article = 0x7f0d02ca;
    public static int my_userinfo_baike = 0x7f0d02cb;
    public static int my_userinfo_course = 0x7f0d02cc;
    public static int my_userinfo_ebook = 0x7f0d02cd;
    public static int my_userinfo_note = 0x7f0d02ce;
    public static int my_userinfo_periodical = 0x7f0d02cf;
    public static int my_userinfo_slightcourse = 0x7f0d02d0;
    public static int my_userinfo_track = 0x7f0d02d1;
    public static int my_view_user_share = 0x7f0d02d2;
    public static int notification_action = 0x7f0d02d3;
    public static int notification_action_tombstone = 0x7f0d02d4;
    /**
     * Skips only 0x02d5, then runs contiguously from 0x7f0d02d6 to 0x7f0d02e2, thirteen fields.
     */
    public static int notification_media_action = 0x7f0d02d6;
    public static int notification_media_cancel_action = 0x7f0d02d7;
    public static int notification_template_big_media = 0x7f0d02d8;
    public static int notification_template_big_media_custom = 0x7f0d02d9;
    public static int notification_template_big_media_narrow = 0x7f0d02da;
    public static int notification_template_big_media_narrow_custom = 0x7f0d02db;
    public static int notification_template_custom_big = 0x7f0d02dc;
    public static int notification_template_icon_group = 0x7f0d02dd;
    public static int notification_template_lines_media = 0x7f0d02de;
    public static int notification_template_media = 0x7f0d02df;
    public static int notification_template_media_custom = 0x7f0d02e0;
    public static int notification_template_part_chronometer = 0x7f0d02e1;
    public static int notification_template_part_time = 0x7f0d02e2;
    /**
     * After skipping 0x02e3 to 0x02e5, this block runs contiguously from 0x7f0d02e6 to 0x7f0d02f9,
     * twenty fields.
     */
    public static int permission_apply_activity = 0x7f0d02e6;
    public static int picker_activity_crop = 0x7f0d02e7;
    public static int picker_activity_crop_cover = 0x7f0d02e8;
    public static int picker_activity_fragment_wrapper = 0x7f0d02e9;
    public static int picker_activity_multi_crop = 0x7f0d02ea;
    public static int picker_activity_multipick = 0x7f0d02eb;
    public static int picker_activity_preview = 0x7f0d02ec;
    public static int picker_default_bottombar = 0x7f0d02ed;
    public static int picker_default_titlebar = 0x7f0d02ee;
    public static int picker_folder_item = 0x7f0d02ef;
    public static int picker_image_grid_item = 0x7f0d02f0;
    public static int picker_item = 0x7f0d02f1;
    public static int picker_item_camera = 0x7f0d02f2;
    public static int picker_item_image_set = 0x7f0d02f3;
    public static int picker_item_root = 0x7f0d02f4;
    public static int picker_redbook_titlebar = 0x7f0d02f5;
    public static int picker_wx_crop_titlebar = 0x7f0d02f6;
    public static int picker_wx_preview_bottombar = 0x7f0d02f7;
    public static int pickerview_options = 0x7f0d02f8;
    public static int pickerview_time = 0x7f0d02f9;
    /**
     * From here the values thin out: 0x0301, then 0x0318 to 0x031a, then 0x0324, 0x032b and
     * 0x032e, each separated by gaps of varying size.
     */
    public static int school_item_course = 0x7f0d0301;
    public static int select_dialog_item_material = 0x7f0d0318;
    public static int select_dialog_multichoice_material = 0x7f0d0319;
    public static int select_dialog_singlechoice_material = 0x7f0d031a;
    public static int set_activity_userinfo_edit = 0x7f0d0324;
    public static int socialize_share_menu_item = 0x7f0d032b;
    public static int study_check_bottom = 0x7f0d032e;
    /**
     * The list is ordered by value, not by name. This field's 0x7f0d0353 falls between 0x7f0d032e
     * just above and 0x7f0d0381 just below, so it sits here even though its name does not fit
     * among the names around it. A field added by name would have to be placed by its value to
     * keep the ascending order.
     */
    public static int lorrovio_pop_show_share_score = 0x7f0d0353;
    /**
     * These values come in small clusters: 0x0381, then 0x0391 and 0x0392, then 0x0397 and 0x0398,
     * then 0x039b to 0x039d.
     */
    public static int studyroom_item_horizantal_studylist = 0x7f0d0381;
    public static int studyroom_item_tab_layout = 0x7f0d0391;
    public static int studyroom_item_tab_layout1 = 0x7f0d0392;
    public static int studyroom_pop_certification = 0x7f0d0397;
    public static int studyroom_pop_create_studylist_folder = 0x7f0d0398;
    public static int studyroom_pop_resource_edit = 0x7f0d039b;
    public static int studyroom_pop_resource_folder_edit = 0x7f0d039c;
    public static int studyroom_pop_studylist_folder_delete = 0x7f0d039d;
    public static int support_simple_spinner_dropdown_item = 0x7f0d03a2;
    /**
     * A contiguous run of seventeen values, from 0x7f0d03a6 to 0x7f0d03b6 (0x3b6 minus 0x3a6 is
     * 16, plus one).
     */
    public static int test_action_chip = 0x7f0d03a6;
    public static int test_chip_zero_corner_radius = 0x7f0d03a7;
    public static int test_design_checkbox = 0x7f0d03a8;
    public static int test_design_radiobutton = 0x7f0d03a9;
    public static int test_navigation_bar_item_layout = 0x7f0d03aa;
    public static int test_reflow_chipgroup = 0x7f0d03ab;
    public static int test_toolbar = 0x7f0d03ac;
    public static int test_toolbar_custom_background = 0x7f0d03ad;
    public static int test_toolbar_elevation = 0x7f0d03ae;
    public static int test_toolbar_surface = 0x7f0d03af;
    public static int text_view_with_line_height_from_appearance = 0x7f0d03b0;
    public static int text_view_with_line_height_from_layout = 0x7f0d03b1;
    public static int text_view_with_line_height_from_style = 0x7f0d03b2;
    public static int text_view_with_theme_line_height = 0x7f0d03b3;
    public static int text_view_without_line_height = 0x7f0d03b4;
    public static int umeng_socialize_oauth_dialog = 0x7f0d03b5;
    public static int umeng_socialize_share = 0x7f0d03b6;
    /**
     * The last two values, 0x7f0d03ba and 0x7f0d03c4, are the largest in the class. Taken as a
     * range, 0x7f0d0000 through 0x7f0d03c4 spans 965 possible values, but only the 346 fields
     * declared here hold any of them. A value inside that range is therefore not proof that a
     * matching field exists, and code that maps an int back to a name must search the fields
     * rather than index by the low bits.
     */
    public static int view_common_title_layout = 0x7f0d03ba;
    /**
     * Final field in the list. A new entry given a larger value would keep the ascending order
     * only if it is added below this line.
     */
    public static int view_point_share = 0x7f0d03c4;
}
