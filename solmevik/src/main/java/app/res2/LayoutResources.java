/*
 * Maps layout names to integer Android resource IDs, so code can pass a named field wherever a
 * layout ID is expected, for example when inflating a view. Every value has the form 0x7f0d
 * followed by a four-digit entry, so all fields share one package byte and one type byte and
 * differ only in the entry index. The class holds nothing but these public static int fields.
 * Their values rise strictly from the first field to the last, so no two names share an ID.
 * Nothing here checks that a value exists in the packaged resource table.
 */
package app.res2;

/**
 * Declared final and given only a private constructor, so code reaches it only through its static
 * fields. No instance exists, and no subclass can add to the set.
 */
public final class LayoutResources {
    /**
     * Android resource IDs split into package, type and entry. Here 0x7f0d0000 gives package 0x7f,
     * type 0x0d and entry 0x0000, the lowest entry in this class. The fields are not final, so
     * javac treats none of them as a constant expression. Readers fetch the current value at run
     * time, a field can't be used as a switch case label, and any class may reassign one, which
     * changes what every later reader gets.
     */
    public static int _xpopup_adapter_text = 0x7f0d0000; // layout
    public static int _xpopup_adapter_text_match = 0x7f0d0001; // layout
    public static int _xpopup_attach_impl_list = 0x7f0d0002; // layout
    public static int _xpopup_attach_popup_view = 0x7f0d0003; // layout
    public static int _xpopup_bottom_impl_list = 0x7f0d0004; // layout
    public static int _xpopup_bottom_popup_view = 0x7f0d0005; // layout
    public static int _xpopup_bubble_attach_popup_view = 0x7f0d0006; // layout
    public static int _xpopup_center_impl_confirm = 0x7f0d0007; // layout
    public static int _xpopup_center_impl_list = 0x7f0d0008; // layout
    public static int _xpopup_center_impl_loading = 0x7f0d0009; // layout
    public static int _xpopup_center_popup_view = 0x7f0d000a; // layout
    public static int _xpopup_divider = 0x7f0d000b; // layout
    public static int _xpopup_drawer_popup_view = 0x7f0d000c; // layout
    public static int _xpopup_fullscreen_popup_view = 0x7f0d000d; // layout
    public static int _xpopup_image_viewer_popup_view = 0x7f0d000e; // layout
    public static int _xpopup_partshadow_popup_view = 0x7f0d000f; // layout
    public static int _xpopup_position_popup_view = 0x7f0d0010; // layout
    /**
     * The abc_ names come after the seventeen _xpopup_ names because '_' (0x5F) sorts below every
     * lowercase letter in ASCII. Those seventeen take entries 0x0000 to 0x0010 with no break, and
     * abc_ continues from 0x0011 to 0x002c.
     */
    public static int abc_action_bar_title_item = 0x7f0d0011; // layout
    public static int abc_action_bar_up_container = 0x7f0d0012; // layout
    public static int abc_action_menu_item_layout = 0x7f0d0013; // layout
    public static int abc_action_menu_layout = 0x7f0d0014; // layout
    public static int abc_action_mode_bar = 0x7f0d0015; // layout
    public static int abc_action_mode_close_item_material = 0x7f0d0016; // layout
    public static int abc_activity_chooser_view = 0x7f0d0017; // layout
    public static int abc_activity_chooser_view_list_item = 0x7f0d0018; // layout
    public static int abc_alert_dialog_button_bar_material = 0x7f0d0019; // layout
    public static int abc_alert_dialog_material = 0x7f0d001a; // layout
    public static int abc_alert_dialog_title_material = 0x7f0d001b; // layout
    public static int abc_cascading_menu_item_layout = 0x7f0d001c; // layout
    public static int abc_dialog_title_material = 0x7f0d001d; // layout
    public static int abc_expanded_menu_layout = 0x7f0d001e; // layout
    public static int abc_list_menu_item_checkbox = 0x7f0d001f; // layout
    public static int abc_list_menu_item_icon = 0x7f0d0020; // layout
    public static int abc_list_menu_item_layout = 0x7f0d0021; // layout
    public static int abc_list_menu_item_radio = 0x7f0d0022; // layout
    public static int abc_popup_menu_header_item_layout = 0x7f0d0023; // layout
    public static int abc_popup_menu_item_layout = 0x7f0d0024; // layout
    public static int abc_screen_content_include = 0x7f0d0025; // layout
    public static int abc_screen_simple = 0x7f0d0026; // layout
    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0027; // layout
    public static int abc_screen_toolbar = 0x7f0d0028; // layout
    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0029; // layout
    public static int abc_search_view = 0x7f0d002a; // layout
    public static int abc_select_dialog_material = 0x7f0d002b; // layout
    public static int abc_tooltip = 0x7f0d002c; // layout
    /**
     * The entry jumps here from 0x002c to 0x003f, so no field in this class uses entries 0x002d
     * through 0x003e, eighteen IDs in all. A lookup of one of those numbers among these fields
     * finds no name.
     */
    public static int activity_camera_scan = 0x7f0d003f; // layout
    public static int activity_scan_result = 0x7f0d0068; // layout
    public static int activity_show_medal_study = 0x7f0d0070; // layout
    /**
     * Entry 0x008e is 142 in decimal. The field above uses 0x0070, so the seventeen entries 0x0071
     * to 0x008d have no field here.
     */
    public static int brvah_quick_view_load_more = 0x7f0d008e; // layout
    /**
     * The common_ names run from 0x0096 to 0x00c8, rising with the names. No field uses 0x0098,
     * 0x00a0, 0x00ae or 0x00b9, so this block is not contiguous.
     */
    public static int common_activity_app_online = 0x7f0d0096; // layout
    public static int common_activity_bigimage_preview = 0x7f0d0097; // layout
    public static int common_activity_report_dialog = 0x7f0d0099; // layout
    public static int common_activity_shake_dialog = 0x7f0d009a; // layout
    public static int common_dialog_article_bottom = 0x7f0d009b; // layout
    public static int common_dialog_loading = 0x7f0d009c; // layout
    public static int common_dialog_progress = 0x7f0d009d; // layout
    public static int common_dialog_share_bottom = 0x7f0d009e; // layout
    public static int common_dialog_zhinan = 0x7f0d009f; // layout
    public static int common_fragment_layout_recyclerlist = 0x7f0d00a1; // layout
    public static int common_head = 0x7f0d00a2; // layout
    public static int common_head_sort_view = 0x7f0d00a3; // layout
    public static int common_item_bigimage_preview = 0x7f0d00a4; // layout
    public static int common_item_console_log = 0x7f0d00a5; // layout
    public static int common_item_dynamic_img = 0x7f0d00a6; // layout
    public static int common_item_empty = 0x7f0d00a7; // layout
    public static int common_item_follow_list = 0x7f0d00a8; // layout
    public static int common_item_micro_know = 0x7f0d00a9; // layout
    public static int common_item_report_choice = 0x7f0d00aa; // layout
    public static int common_item_report_image = 0x7f0d00ab; // layout
    public static int common_item_skeleton_gride = 0x7f0d00ac; // layout
    public static int common_item_skeleton_list = 0x7f0d00ad; // layout
    public static int common_layout_empty_view = 0x7f0d00af; // layout
    public static int common_layout_public_dialog = 0x7f0d00b0; // layout
    public static int common_layout_public_one_dialog = 0x7f0d00b1; // layout
    public static int common_layout_public_promise_dialog = 0x7f0d00b2; // layout
    public static int common_layout_report_descripe_detail = 0x7f0d00b3; // layout
    public static int common_layout_share_invite = 0x7f0d00b4; // layout
    public static int common_layout_studyroom_tab_indicator = 0x7f0d00b5; // layout
    public static int common_layout_studyroom_tab_indicator1 = 0x7f0d00b6; // layout
    public static int common_layout_voice_player = 0x7f0d00b7; // layout
    /**
     * Entry 0x00b8 is 184 in decimal. The next field uses 0x00ba, so entry 0x00b9 has no name in
     * this class.
     */
    public static int common_medal = 0x7f0d00b8; // layout
    public static int common_only_wifi_download = 0x7f0d00ba; // layout
    public static int common_pop_alert = 0x7f0d00bb; // layout
    public static int common_pop_dynamic_publish_suc = 0x7f0d00bc; // layout
    public static int common_pop_increse_score_tip = 0x7f0d00bd; // layout
    public static int common_pop_title_menu = 0x7f0d00be; // layout
    public static int common_pop_toweixn_sure = 0x7f0d00bf; // layout
    public static int common_rank_tab = 0x7f0d00c0; // layout
    public static int common_tab = 0x7f0d00c1; // layout
    public static int common_tab_line = 0x7f0d00c2; // layout
    public static int common_tab_recycler = 0x7f0d00c3; // layout
    public static int common_tab_recycler_item = 0x7f0d00c4; // layout
    public static int common_view_divider_e9e9e9_height10 = 0x7f0d00c5; // layout
    public static int common_view_load_more_120 = 0x7f0d00c6; // layout
    public static int common_view_setting_item = 0x7f0d00c7; // layout
    public static int common_view_tagtext = 0x7f0d00c8; // layout
    /**
     * Every commonrs_ name follows every common_ name because, at the seventh character, '_'
     * (0x5F) sorts below 'r' (0x72). The IDs keep rising with the names, from 0x00c8 on the line
     * above to 0x00c9 here, and then run without a break to 0x00d5.
     */
    public static int commonrs_include_course_about = 0x7f0d00c9; // layout
    public static int commonrs_item_album = 0x7f0d00ca; // layout
    public static int commonrs_item_article = 0x7f0d00cb; // layout
    public static int commonrs_item_audio_album = 0x7f0d00cc; // layout
    public static int commonrs_item_baike = 0x7f0d00cd; // layout
    public static int commonrs_item_course = 0x7f0d00ce; // layout
    public static int commonrs_item_course_one = 0x7f0d00cf; // layout
    public static int commonrs_item_e_book = 0x7f0d00d0; // layout
    public static int commonrs_item_periodical = 0x7f0d00d1; // layout
    public static int commonrs_item_revamp_album = 0x7f0d00d2; // layout
    public static int commonrs_item_slight_course = 0x7f0d00d3; // layout
    public static int commonrs_item_track = 0x7f0d00d4; // layout
    public static int commonrs_revamp_course_item = 0x7f0d00d5; // layout
    /**
     * After 0x00d5, no field uses entries 0x00d6 through 0x00f2, twenty-nine IDs, so custom_dialog
     * at 0x00f3 is the next named entry.
     */
    public static int custom_dialog = 0x7f0d00f3; // layout
    public static int default_add_layout = 0x7f0d00f6; // layout
    public static int default_close_layout = 0x7f0d00f7; // layout
    /**
     * The design_ names take a contiguous run from 0x00f8 to 0x0106, fifteen entries directly
     * after default_close_layout at 0x00f7.
     */
    public static int design_bottom_navigation_item = 0x7f0d00f8; // layout
    public static int design_bottom_sheet_dialog = 0x7f0d00f9; // layout
    public static int design_layout_snackbar = 0x7f0d00fa; // layout
    public static int design_layout_snackbar_include = 0x7f0d00fb; // layout
    public static int design_layout_tab_icon = 0x7f0d00fc; // layout
    public static int design_layout_tab_text = 0x7f0d00fd; // layout
    public static int design_menu_item_action_area = 0x7f0d00fe; // layout
    public static int design_navigation_item = 0x7f0d00ff; // layout
    public static int design_navigation_item_header = 0x7f0d0100; // layout
    public static int design_navigation_item_separator = 0x7f0d0101; // layout
    public static int design_navigation_item_subheader = 0x7f0d0102; // layout
    public static int design_navigation_menu = 0x7f0d0103; // layout
    public static int design_navigation_menu_item = 0x7f0d0104; // layout
    public static int design_text_input_end_icon = 0x7f0d0105; // layout
    public static int design_text_input_start_icon = 0x7f0d0106; // layout
    /**
     * Entry 0x013e is 318 in decimal. Nothing between 0x0107 and 0x013d is named in this class.
     */
    public static int fragment_intelligent_learn_list = 0x7f0d013e; // layout
    public static int home_item_search_share_book = 0x7f0d0169; // layout
    public static int home_item_studyroom_collect_album = 0x7f0d016a; // layout
    public static int home_item_studyroom_collect_article = 0x7f0d016b; // layout
    public static int home_item_studyroom_collect_baike = 0x7f0d016c; // layout
    public static int home_item_studyroom_collect_micro = 0x7f0d016d; // layout
    public static int home_item_studyroom_collect_owntrack = 0x7f0d016e; // layout
    public static int home_item_studyroom_collect_periodical = 0x7f0d016f; // layout
    public static int home_item_studyroom_collect_track = 0x7f0d0170; // layout
    public static int home_item_studyroom_course = 0x7f0d0171; // layout
    public static int home_item_studyroom_ebook = 0x7f0d0172; // layout
    public static int home_item_studyroom_note = 0x7f0d0173; // layout
    public static int home_item_studyroom_publication = 0x7f0d0174; // layout
    /**
     * The two home_pop_ fields sit at 0x0189 and 0x018e, so entries 0x018a to 0x018d have no field
     * here. The home_item_ run above it ends at 0x0174.
     */
    public static int home_pop_delete_studyroom_course = 0x7f0d0189; // layout
    public static int home_pop_show_study_plan_success = 0x7f0d018e; // layout
    public static int include_pickerview_topbar = 0x7f0d019b; // layout
    public static int layout_basepickerview = 0x7f0d025b; // layout
    public static int layout_default_item_skeleton = 0x7f0d025d; // layout
    public static int layout_shimmer = 0x7f0d0264; // layout
    /**
     * The m3_ names sort before material_ because '3' (0x33) is below 'a' (0x61) in ASCII. Their
     * entries 0x026d to 0x026f lead straight into the material_ and mtrl_ runs, which continue
     * with no break to 0x029a.
     */
    public static int m3_alert_dialog = 0x7f0d026d; // layout
    public static int m3_alert_dialog_actions = 0x7f0d026e; // layout
    public static int m3_alert_dialog_title = 0x7f0d026f; // layout
    public static int material_chip_input_combo = 0x7f0d0270; // layout
    public static int material_clock_display = 0x7f0d0271; // layout
    public static int material_clock_display_divider = 0x7f0d0272; // layout
    public static int material_clock_period_toggle = 0x7f0d0273; // layout
    public static int material_clock_period_toggle_land = 0x7f0d0274; // layout
    public static int material_clockface_textview = 0x7f0d0275; // layout
    public static int material_clockface_view = 0x7f0d0276; // layout
    public static int material_radial_view_group = 0x7f0d0277; // layout
    public static int material_textinput_timepicker = 0x7f0d0278; // layout
    public static int material_time_chip = 0x7f0d0279; // layout
    public static int material_time_input = 0x7f0d027a; // layout
    public static int material_timepicker = 0x7f0d027b; // layout
    public static int material_timepicker_dialog = 0x7f0d027c; // layout
    public static int material_timepicker_textinput_display = 0x7f0d027d; // layout
    public static int mtrl_alert_dialog = 0x7f0d027e; // layout
    public static int mtrl_alert_dialog_actions = 0x7f0d027f; // layout
    public static int mtrl_alert_dialog_title = 0x7f0d0280; // layout
    public static int mtrl_alert_select_dialog_item = 0x7f0d0281; // layout
    public static int mtrl_alert_select_dialog_multichoice = 0x7f0d0282; // layout
    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d0283; // layout
    /**
     * mtrl_calendar_day sorts before mtrl_calendar_day_of_week because a name that is a prefix of
     * another comes first, and its ID is one lower: 0x0284 against 0x0285.
     */
    public static int mtrl_calendar_day = 0x7f0d0284; // layout
    public static int mtrl_calendar_day_of_week = 0x7f0d0285; // layout
    public static int mtrl_calendar_days_of_week = 0x7f0d0286; // layout
    public static int mtrl_calendar_horizontal = 0x7f0d0287; // layout
    public static int mtrl_calendar_month = 0x7f0d0288; // layout
    public static int mtrl_calendar_month_labeled = 0x7f0d0289; // layout
    public static int mtrl_calendar_month_navigation = 0x7f0d028a; // layout
    public static int mtrl_calendar_months = 0x7f0d028b; // layout
    public static int mtrl_calendar_vertical = 0x7f0d028c; // layout
    public static int mtrl_calendar_year = 0x7f0d028d; // layout
    public static int mtrl_layout_snackbar = 0x7f0d028e; // layout
    public static int mtrl_layout_snackbar_include = 0x7f0d028f; // layout
    public static int mtrl_navigation_rail_item = 0x7f0d0290; // layout
    public static int mtrl_picker_actions = 0x7f0d0291; // layout
    public static int mtrl_picker_dialog = 0x7f0d0292; // layout
    public static int mtrl_picker_fullscreen = 0x7f0d0293; // layout
    public static int mtrl_picker_header_dialog = 0x7f0d0294; // layout
    public static int mtrl_picker_header_fullscreen = 0x7f0d0295; // layout
    public static int mtrl_picker_header_selection_text = 0x7f0d0296; // layout
    public static int mtrl_picker_header_title_text = 0x7f0d0297; // layout
    public static int mtrl_picker_header_toggle = 0x7f0d0298; // layout
    public static int mtrl_picker_text_input_date = 0x7f0d0299; // layout
    public static int mtrl_picker_text_input_date_range = 0x7f0d029a; // layout
    /**
     * The my_ fields are sparse: 0x02af, 0x02bd, 0x02c1 and 0x02c6, with none of the entries
     * between them named here.
     */
    public static int my_item_publish_img = 0x7f0d02af; // layout
    public static int my_layout_dailyread_share = 0x7f0d02bd; // layout
    public static int my_layout_more_dialog = 0x7f0d02c1; // layout
    public static int my_pop_upload_picture = 0x7f0d02c6; // layout
    /**
     * The notification_ names run from 0x02d3 to 0x02e2, but entry 0x02d5, between
     * notification_action_tombstone and notification_media_action, has no field in this class.
     */
    public static int notification_action = 0x7f0d02d3; // layout
    public static int notification_action_tombstone = 0x7f0d02d4; // layout
    public static int notification_media_action = 0x7f0d02d6; // layout
    public static int notification_media_cancel_action = 0x7f0d02d7; // layout
    public static int notification_template_big_media = 0x7f0d02d8; // layout
    public static int notification_template_big_media_custom = 0x7f0d02d9; // layout
    public static int notification_template_big_media_narrow = 0x7f0d02da; // layout
    public static int notification_template_big_media_narrow_custom = 0x7f0d02db; // layout
    public static int notification_template_custom_big = 0x7f0d02dc; // layout
    public static int notification_template_icon_group = 0x7f0d02dd; // layout
    public static int notification_template_lines_media = 0x7f0d02de; // layout
    public static int notification_template_media = 0x7f0d02df; // layout
    public static int notification_template_media_custom = 0x7f0d02e0; // layout
    public static int notification_template_part_chronometer = 0x7f0d02e1; // layout
    public static int notification_template_part_time = 0x7f0d02e2; // layout
    public static int permission_apply_activity = 0x7f0d02e6; // layout
    /**
     * picker_ names come before pickerview_ names because '_' (0x5F) sorts below 'v' (0x76).
     * Together they form an unbroken run from 0x02e7 to 0x02f9, nineteen entries.
     */
    public static int picker_activity_crop = 0x7f0d02e7; // layout
    public static int picker_activity_crop_cover = 0x7f0d02e8; // layout
    public static int picker_activity_fragment_wrapper = 0x7f0d02e9; // layout
    public static int picker_activity_multi_crop = 0x7f0d02ea; // layout
    public static int picker_activity_multipick = 0x7f0d02eb; // layout
    public static int picker_activity_preview = 0x7f0d02ec; // layout
    public static int picker_default_bottombar = 0x7f0d02ed; // layout
    public static int picker_default_titlebar = 0x7f0d02ee; // layout
    public static int picker_folder_item = 0x7f0d02ef; // layout
    public static int picker_image_grid_item = 0x7f0d02f0; // layout
    public static int picker_item = 0x7f0d02f1; // layout
    public static int picker_item_camera = 0x7f0d02f2; // layout
    public static int picker_item_image_set = 0x7f0d02f3; // layout
    public static int picker_item_root = 0x7f0d02f4; // layout
    public static int picker_redbook_titlebar = 0x7f0d02f5; // layout
    public static int picker_wx_crop_titlebar = 0x7f0d02f6; // layout
    public static int picker_wx_preview_bottombar = 0x7f0d02f7; // layout
    public static int pickerview_options = 0x7f0d02f8; // layout
    public static int pickerview_time = 0x7f0d02f9; // layout
    /**
     * The s-names here are spread out, from 0x0301 for school_item_course up to 0x032b for
     * socialize_share_menu_item.
     */
    public static int school_item_course = 0x7f0d0301; // layout
    public static int select_dialog_item_material = 0x7f0d0318; // layout
    public static int select_dialog_multichoice_material = 0x7f0d0319; // layout
    public static int select_dialog_singlechoice_material = 0x7f0d031a; // layout
    public static int socialize_share_menu_item = 0x7f0d032b; // layout
    /**
     * study_check_ sorts before lorrovio_ and studyroom_ because the underscore precedes the
     * letters p and r. This fits the ID 0x32e, below 0x330.
     */
    public static int study_check_bottom = 0x7f0d032e; // layout
    /**
     * Entry 0x032f, between study_check_bottom and this line, has no field. From here the
     * lorrovio_ names take thirty-eight entries with no break, 0x0330 to 0x0355, rising with the
     * names from activity_ through share_.
     */
    public static int lorrovio_activity_bet_point = 0x7f0d0330; // layout
    public static int lorrovio_activity_comment_list = 0x7f0d0331; // layout
    public static int lorrovio_activity_followup = 0x7f0d0332; // layout
    public static int lorrovio_activity_nomination = 0x7f0d0333; // layout
    public static int lorrovio_activity_notice_more_list = 0x7f0d0334; // layout
    public static int lorrovio_activity_publishing_dynamics = 0x7f0d0335; // layout
    public static int lorrovio_activity_publishing_dynamics_comment = 0x7f0d0336; // layout
    public static int lorrovio_activity_res_simple_intro = 0x7f0d0337; // layout
    public static int lorrovio_activity_study_project = 0x7f0d0338; // layout
    public static int lorrovio_dialog_followup_commit = 0x7f0d0339; // layout
    public static int lorrovio_dialog_followup_status = 0x7f0d033a; // layout
    public static int lorrovio_fragment_da_shi_intro = 0x7f0d033b; // layout
    public static int lorrovio_fragment_publish_dynamics = 0x7f0d033c; // layout
    public static int lorrovio_fragment_publish_voice = 0x7f0d033d; // layout
    public static int lorrovio_fragment_study_dynamic = 0x7f0d033e; // layout
    public static int lorrovio_item_bet_point = 0x7f0d033f; // layout
    public static int lorrovio_item_clock_reminder = 0x7f0d0340; // layout
    public static int lorrovio_item_comment_list = 0x7f0d0341; // layout
    public static int lorrovio_item_comment_list_new = 0x7f0d0342; // layout
    public static int lorrovio_item_comment_top_dynamic = 0x7f0d0343; // layout
    public static int lorrovio_item_dynamic_plan_study = 0x7f0d0344; // layout
    public static int lorrovio_item_followup_voice_dynamic = 0x7f0d0345; // layout
    public static int lorrovio_item_notice = 0x7f0d0346; // layout
    public static int lorrovio_item_notice_header = 0x7f0d0347; // layout
    public static int lorrovio_item_notice_more = 0x7f0d0348; // layout
    public static int lorrovio_item_plan_foot = 0x7f0d0349; // layout
    public static int lorrovio_item_plan_study = 0x7f0d034a; // layout
    public static int lorrovio_item_report_learn_pop = 0x7f0d034b; // layout
    public static int lorrovio_item_show_webimage = 0x7f0d034c; // layout
    public static int lorrovio_layout_bet_successs_dialog = 0x7f0d034d; // layout
    public static int lorrovio_layout_dialog_input = 0x7f0d034e; // layout
    public static int lorrovio_layout_discover_tab = 0x7f0d034f; // layout
    public static int lorrovio_layout_exchange_choose = 0x7f0d0350; // layout
    public static int lorrovio_layout_split_pattern_dialog = 0x7f0d0351; // layout
    public static int lorrovio_pop_learn_members = 0x7f0d0352; // layout
    public static int lorrovio_pop_show_share_score = 0x7f0d0353; // layout
    public static int lorrovio_pop_upload_loading = 0x7f0d0354; // layout
    public static int lorrovio_share_view_study_plan = 0x7f0d0355; // layout
    /**
     * After 0x0355, no field uses the forty-three entries 0x0356 to 0x0380. The studyroom_ fields
     * then skip within their own group too: 0x0382 to 0x0390, 0x0393 to 0x0396, and 0x0399 and
     * 0x039a are not named here.
     */
    public static int studyroom_item_horizantal_studylist = 0x7f0d0381; // layout
    public static int studyroom_item_tab_layout = 0x7f0d0391; // layout
    public static int studyroom_item_tab_layout1 = 0x7f0d0392; // layout
    public static int studyroom_pop_certification = 0x7f0d0397; // layout
    public static int studyroom_pop_create_studylist_folder = 0x7f0d0398; // layout
    public static int studyroom_pop_resource_edit = 0x7f0d039b; // layout
    public static int studyroom_pop_resource_folder_edit = 0x7f0d039c; // layout
    public static int studyroom_pop_studylist_folder_delete = 0x7f0d039d; // layout
    public static int support_simple_spinner_dropdown_item = 0x7f0d03a2; // layout
    /**
     * The test_ names take ten contiguous entries, 0x03a6 to 0x03af. They start after 0x03a2, so
     * 0x03a3 to 0x03a5 have no field.
     */
    public static int test_action_chip = 0x7f0d03a6; // layout
    public static int test_chip_zero_corner_radius = 0x7f0d03a7; // layout
    public static int test_design_checkbox = 0x7f0d03a8; // layout
    public static int test_design_radiobutton = 0x7f0d03a9; // layout
    public static int test_navigation_bar_item_layout = 0x7f0d03aa; // layout
    public static int test_reflow_chipgroup = 0x7f0d03ab; // layout
    public static int test_toolbar = 0x7f0d03ac; // layout
    public static int test_toolbar_custom_background = 0x7f0d03ad; // layout
    public static int test_toolbar_elevation = 0x7f0d03ae; // layout
    public static int test_toolbar_surface = 0x7f0d03af; // layout
    /**
     * text_view_ follows test_ because, at the third character, 's' (0x73) sorts below 'x' (0x78).
     * The entries keep rising without a break, from 0x03b0 to 0x03b4.
     */
    public static int text_view_with_line_height_from_appearance = 0x7f0d03b0; // layout
    public static int text_view_with_line_height_from_layout = 0x7f0d03b1; // layout
    public static int text_view_with_line_height_from_style = 0x7f0d03b2; // layout
    public static int text_view_with_theme_line_height = 0x7f0d03b3; // layout
    public static int text_view_without_line_height = 0x7f0d03b4; // layout
    /**
     * The two umeng_ fields continue the same run at 0x03b5 and 0x03b6.
     */
    public static int umeng_socialize_oauth_dialog = 0x7f0d03b5; // layout
    public static int umeng_socialize_share = 0x7f0d03b6; // layout
    /**
     * This is the highest entry in the class, 0x03ba, which is 954 in decimal. Entries 0x03b7 to
     * 0x03b9 just before it have no field here.
     */
    public static int view_common_title_layout = 0x7f0d03ba; // layout

    /**
     * Empty and private, so no code outside the class can construct it. Every field is static and
     * needs no instance.
     */
    private LayoutResources() {}
}
