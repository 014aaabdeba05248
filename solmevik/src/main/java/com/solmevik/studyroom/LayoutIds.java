package com.solmevik.studyroom;

/**
* 布局资源类
*/
public final class LayoutIds {

  /**
  *布局文件 _xpopup_adapter_text
  */
  public static int _xpopup_adapter_text = 2131558400;

  /**
  *布局文件 _xpopup_adapter_text_match
  */
  public static int _xpopup_adapter_text_match = 2131558401;

  /**
  *布局文件 _xpopup_attach_impl_list
  */
  public static int _xpopup_attach_impl_list = 2131558402;

  /**
  *布局文件 _xpopup_attach_popup_view
  */
  public static int _xpopup_attach_popup_view = 2131558403;

  /**
  *布局文件 _xpopup_bottom_impl_list
  */
  public static int _xpopup_bottom_impl_list = 2131558404;

  /**
  *布局文件 _xpopup_bottom_popup_view
  */
  public static int _xpopup_bottom_popup_view = 2131558405;

  /**
  *布局文件 _xpopup_bubble_attach_popup_view
  */
  public static int _xpopup_bubble_attach_popup_view = 2131558406;

  /**
  *布局文件 _xpopup_center_impl_confirm
  */
  public static int _xpopup_center_impl_confirm = 2131558407;

  /**
  *布局文件 _xpopup_center_impl_list
  */
  public static int _xpopup_center_impl_list = 2131558408;

  /**
  *布局文件 _xpopup_center_impl_loading
  */
  public static int _xpopup_center_impl_loading = 2131558409;

  /**
  *布局文件 _xpopup_center_popup_view
  */
  public static int _xpopup_center_popup_view = 2131558410;

  /**
  *布局文件 _xpopup_divider
  */
  public static int _xpopup_divider = 2131558411;

  /**
  *布局文件 _xpopup_drawer_popup_view
  */
  public static int _xpopup_drawer_popup_view = 2131558412;

  /**
  *布局文件 _xpopup_fullscreen_popup_view
  */
  public static int _xpopup_fullscreen_popup_view = 2131558413;

  /**
  *布局文件 _xpopup_image_viewer_popup_view
  */
  public static int _xpopup_image_viewer_popup_view = 2131558414;

  /**
  *布局文件 _xpopup_partshadow_popup_view
  */
  public static int _xpopup_partshadow_popup_view = 2131558415;

  /**
  *布局文件 _xpopup_position_popup_view
  */
  public static int _xpopup_position_popup_view = 2131558416;

  /**
  *布局文件 abc_action_bar_title_item
  */
  public static int abc_action_bar_title_item = 2131558417;

  /**
  *布局文件 abc_action_bar_up_container
  */
  public static int abc_action_bar_up_container = 2131558418;

  /**
  *布局文件 abc_action_menu_item_layout
  */
  public static int abc_action_menu_item_layout = 2131558419;

  /**
  *布局文件 abc_action_menu_layout
  */
  public static int abc_action_menu_layout = 2131558420;

  /**
  *布局文件 abc_action_mode_bar
  */
  public static int abc_action_mode_bar = 2131558421;

  /**
  *布局文件 abc_action_mode_close_item_material
  */
  public static int abc_action_mode_close_item_material = 2131558422;

  /**
  *布局文件 abc_activity_chooser_view
  */
  public static int abc_activity_chooser_view = 2131558423;

  /**
  *布局文件 abc_activity_chooser_view_list_item
  */
  public static int abc_activity_chooser_view_list_item = 2131558424;

  /**
  *布局文件 abc_alert_dialog_button_bar_material
  */
  public static int abc_alert_dialog_button_bar_material = 2131558425;

  /**
  *布局文件 abc_alert_dialog_material
  */
  public static int abc_alert_dialog_material = 2131558426;

  /**
  *布局文件 abc_alert_dialog_title_material
  */
  public static int abc_alert_dialog_title_material = 2131558427;

  /**
  *布局文件 abc_cascading_menu_item_layout
  */
  public static int abc_cascading_menu_item_layout = 2131558428;

  /**
  *布局文件 abc_dialog_title_material
  */
  public static int abc_dialog_title_material = 2131558429;

  /**
  *布局文件 abc_expanded_menu_layout
  */
  public static int abc_expanded_menu_layout = 2131558430;

  /**
  *布局文件 abc_list_menu_item_checkbox
  */
  public static int abc_list_menu_item_checkbox = 2131558431;

  /**
  *布局文件 abc_list_menu_item_icon
  */
  public static int abc_list_menu_item_icon = 2131558432;

  /**
  *布局文件 abc_list_menu_item_layout
  */
  public static int abc_list_menu_item_layout = 2131558433;

  /**
  *布局文件 abc_list_menu_item_radio
  */
  public static int abc_list_menu_item_radio = 2131558434;

  /**
  *布局文件 abc_popup_menu_header_item_layout
  */
  public static int abc_popup_menu_header_item_layout = 2131558435;

  /**
  *布局文件 abc_popup_menu_item_layout
  */
  public static int abc_popup_menu_item_layout = 2131558436;

  /**
  *布局文件 abc_screen_content_include
  */
  public static int abc_screen_content_include = 2131558437;

  /**
  *布局文件 abc_screen_simple
  */
  public static int abc_screen_simple = 2131558438;

  /**
  *布局文件 abc_screen_simple_overlay_action_mode
  */
  public static int abc_screen_simple_overlay_action_mode = 2131558439;

  /**
  *布局文件 abc_screen_toolbar
  */
  public static int abc_screen_toolbar = 2131558440;

  /**
  *布局文件 abc_search_dropdown_item_icons_2line
  */
  public static int abc_search_dropdown_item_icons_2line = 2131558441;

  /**
  *布局文件 abc_search_view
  */
  public static int abc_search_view = 2131558442;

  /**
  *布局文件 abc_select_dialog_material
  */
  public static int abc_select_dialog_material = 2131558443;

  /**
  *布局文件 abc_tooltip
  */
  public static int abc_tooltip = 2131558444;

  /**
  *布局文件 activity_archive_revamp
  */
  public static int activity_archive_revamp = 2131558454;

  /**
  *布局文件 activity_audio
  */
  public static int activity_audio = 2131558456;

  /**
  *布局文件 activity_camera_scan
  */
  public static int activity_camera_scan = 2131558463;

  /**
  *布局文件 activity_directory
  */
  public static int activity_directory = 2131558474;

  /**
  *布局文件 activity_exchange_point
  */
  public static int activity_exchange_point = 2131558479;

  /**
  *布局文件 activity_integral_exchange
  */
  public static int activity_integral_exchange = 2131558492;

  /**
  *布局文件 activity_reader
  */
  public static int activity_reader = 2131558502;

  /**
  *布局文件 activity_scan_result
  */
  public static int activity_scan_result = 2131558504;

  /**
  *布局文件 activity_video
  */
  public static int activity_video = 2131558529;

  /**
  *布局文件 article_pop_verify_bottom
  */
  public static int article_pop_verify_bottom = 2131558532;

  /**
  *布局文件 bottom_sheet_catalog
  */
  public static int bottom_sheet_catalog = 2131558539;

  /**
  *布局文件 bottom_sheet_speed
  */
  public static int bottom_sheet_speed = 2131558540;

  /**
  *布局文件 bottom_sheet_timer
  */
  public static int bottom_sheet_timer = 2131558541;

  /**
  *布局文件 brvah_quick_view_load_more
  */
  public static int brvah_quick_view_load_more = 2131558542;

  /**
  *布局文件 common_activity_app_online
  */
  public static int common_activity_app_online = 2131558550;

  /**
  *布局文件 common_activity_bigimage_preview
  */
  public static int common_activity_bigimage_preview = 2131558551;

  /**
  *布局文件 common_activity_report_dialog
  */
  public static int common_activity_report_dialog = 2131558553;

  /**
  *布局文件 common_activity_shake_dialog
  */
  public static int common_activity_shake_dialog = 2131558554;

  /**
  *布局文件 common_dialog_article_bottom
  */
  public static int common_dialog_article_bottom = 2131558555;

  /**
  *布局文件 common_dialog_loading
  */
  public static int common_dialog_loading = 2131558556;

  /**
  *布局文件 common_dialog_progress
  */
  public static int common_dialog_progress = 2131558557;

  /**
  *布局文件 common_dialog_share_bottom
  */
  public static int common_dialog_share_bottom = 2131558558;

  /**
  *布局文件 common_dialog_zhinan
  */
  public static int common_dialog_zhinan = 2131558559;

  /**
  *布局文件 common_fragment_layout_recyclerlist
  */
  public static int common_fragment_layout_recyclerlist = 2131558561;

  /**
  *布局文件 common_head
  */
  public static int common_head = 2131558562;

  /**
  *布局文件 common_head_sort_view
  */
  public static int common_head_sort_view = 2131558563;

  /**
  *布局文件 common_item_bigimage_preview
  */
  public static int common_item_bigimage_preview = 2131558564;

  /**
  *布局文件 common_item_console_log
  */
  public static int common_item_console_log = 2131558565;

  /**
  *布局文件 common_item_dynamic_img
  */
  public static int common_item_dynamic_img = 2131558566;

  /**
  *布局文件 common_item_empty
  */
  public static int common_item_empty = 2131558567;

  /**
  *布局文件 common_item_follow_list
  */
  public static int common_item_follow_list = 2131558568;

  /**
  *布局文件 common_item_micro_know
  */
  public static int common_item_micro_know = 2131558569;

  /**
  *布局文件 common_item_report_choice
  */
  public static int common_item_report_choice = 2131558570;

  /**
  *布局文件 common_item_report_image
  */
  public static int common_item_report_image = 2131558571;

  /**
  *布局文件 common_item_skeleton_gride
  */
  public static int common_item_skeleton_gride = 2131558572;

  /**
  *布局文件 common_item_skeleton_list
  */
  public static int common_item_skeleton_list = 2131558573;

  /**
  *布局文件 common_layout_empty_view
  */
  public static int common_layout_empty_view = 2131558575;

  /**
  *布局文件 common_layout_public_dialog
  */
  public static int common_layout_public_dialog = 2131558576;

  /**
  *布局文件 common_layout_public_one_dialog
  */
  public static int common_layout_public_one_dialog = 2131558577;

  /**
  *布局文件 common_layout_public_promise_dialog
  */
  public static int common_layout_public_promise_dialog = 2131558578;

  /**
  *布局文件 common_layout_report_descripe_detail
  */
  public static int common_layout_report_descripe_detail = 2131558579;

  /**
  *布局文件 common_layout_share_invite
  */
  public static int common_layout_share_invite = 2131558580;

  /**
  *布局文件 common_layout_studyroom_tab_indicator
  */
  public static int common_layout_studyroom_tab_indicator = 2131558581;

  /**
  *布局文件 common_layout_studyroom_tab_indicator1
  */
  public static int common_layout_studyroom_tab_indicator1 = 2131558582;

  /**
  *布局文件 common_layout_voice_player
  */
  public static int common_layout_voice_player = 2131558583;

  /**
  *布局文件 common_medal
  */
  public static int common_medal = 2131558584;

  /**
  *布局文件 common_only_wifi_download
  */
  public static int common_only_wifi_download = 2131558586;

  /**
  *布局文件 common_pop_alert
  */
  public static int common_pop_alert = 2131558587;

  /**
  *布局文件 common_pop_increse_score_tip
  */
  public static int common_pop_increse_score_tip = 2131558589;

  /**
  *布局文件 common_pop_title_menu
  */
  public static int common_pop_title_menu = 2131558590;

  /**
  *布局文件 common_pop_toweixn_sure
  */
  public static int common_pop_toweixn_sure = 2131558591;

  /**
  *布局文件 common_rank_tab
  */
  public static int common_rank_tab = 2131558592;

  /**
  *布局文件 common_tab
  */
  public static int common_tab = 2131558593;

  /**
  *布局文件 common_tab_line
  */
  public static int common_tab_line = 2131558594;

  /**
  *布局文件 common_tab_recycler
  */
  public static int common_tab_recycler = 2131558595;

  /**
  *布局文件 common_tab_recycler_item
  */
  public static int common_tab_recycler_item = 2131558596;

  /**
  *布局文件 common_view_divider_e9e9e9_height10
  */
  public static int common_view_divider_e9e9e9_height10 = 2131558597;

  /**
  *布局文件 common_view_load_more_120
  */
  public static int common_view_load_more_120 = 2131558598;

  /**
  *布局文件 common_view_setting_item
  */
  public static int common_view_setting_item = 2131558599;

  /**
  *布局文件 common_view_tagtext
  */
  public static int common_view_tagtext = 2131558600;

  /**
  *布局文件 commonrs_include_course_about
  */
  public static int commonrs_include_course_about = 2131558601;

  /**
  *布局文件 commonrs_item_album
  */
  public static int commonrs_item_album = 2131558602;

  /**
  *布局文件 commonrs_item_article
  */
  public static int commonrs_item_article = 2131558603;

  /**
  *布局文件 commonrs_item_audio_album
  */
  public static int commonrs_item_audio_album = 2131558604;

  /**
  *布局文件 commonrs_item_baike
  */
  public static int commonrs_item_baike = 2131558605;

  /**
  *布局文件 commonrs_item_course
  */
  public static int commonrs_item_course = 2131558606;

  /**
  *布局文件 commonrs_item_course_one
  */
  public static int commonrs_item_course_one = 2131558607;

  /**
  *布局文件 commonrs_item_e_book
  */
  public static int commonrs_item_e_book = 2131558608;

  /**
  *布局文件 commonrs_item_periodical
  */
  public static int commonrs_item_periodical = 2131558609;

  /**
  *布局文件 commonrs_item_revamp_album
  */
  public static int commonrs_item_revamp_album = 2131558610;

  /**
  *布局文件 commonrs_item_slight_course
  */
  public static int commonrs_item_slight_course = 2131558611;

  /**
  *布局文件 commonrs_item_track
  */
  public static int commonrs_item_track = 2131558612;

  /**
  *布局文件 commonrs_revamp_course_item
  */
  public static int commonrs_revamp_course_item = 2131558613;

  /**
  *布局文件 custom_dialog
  */
  public static int custom_dialog = 2131558643;

  /**
  *布局文件 default_add_layout
  */
  public static int default_add_layout = 2131558646;

  /**
  *布局文件 default_close_layout
  */
  public static int default_close_layout = 2131558647;

  /**
  *布局文件 design_bottom_navigation_item
  */
  public static int design_bottom_navigation_item = 2131558648;

  /**
  *布局文件 design_bottom_sheet_dialog
  */
  public static int design_bottom_sheet_dialog = 2131558649;

  /**
  *布局文件 design_layout_snackbar
  */
  public static int design_layout_snackbar = 2131558650;

  /**
  *布局文件 design_layout_snackbar_include
  */
  public static int design_layout_snackbar_include = 2131558651;

  /**
  *布局文件 design_layout_tab_icon
  */
  public static int design_layout_tab_icon = 2131558652;

  /**
  *布局文件 design_layout_tab_text
  */
  public static int design_layout_tab_text = 2131558653;

  /**
  *布局文件 design_menu_item_action_area
  */
  public static int design_menu_item_action_area = 2131558654;

  /**
  *布局文件 design_navigation_item
  */
  public static int design_navigation_item = 2131558655;

  /**
  *布局文件 design_navigation_item_header
  */
  public static int design_navigation_item_header = 2131558656;

  /**
  *布局文件 design_navigation_item_separator
  */
  public static int design_navigation_item_separator = 2131558657;

  /**
  *布局文件 design_navigation_item_subheader
  */
  public static int design_navigation_item_subheader = 2131558658;

  /**
  *布局文件 design_navigation_menu
  */
  public static int design_navigation_menu = 2131558659;

  /**
  *布局文件 design_navigation_menu_item
  */
  public static int design_navigation_menu_item = 2131558660;

  /**
  *布局文件 design_text_input_end_icon
  */
  public static int design_text_input_end_icon = 2131558661;

  /**
  *布局文件 design_text_input_start_icon
  */
  public static int design_text_input_start_icon = 2131558662;

  /**
  *布局文件 dialog_video_settings
  */
  public static int dialog_video_settings = 2131558664;

  /**
  *布局文件 download_activity_course_list
  */
  public static int download_activity_course_list = 2131558695;

  /**
  *布局文件 download_activity_course_offline_play
  */
  public static int download_activity_course_offline_play = 2131558696;

  /**
  *布局文件 download_item_audio_detail
  */
  public static int download_item_audio_detail = 2131558697;

  /**
  *布局文件 download_item_course_chapter
  */
  public static int download_item_course_chapter = 2131558698;

  /**
  *布局文件 exo_list_divider
  */
  public static int exo_list_divider = 2131558699;

  /**
  *布局文件 exo_playback_control_view
  */
  public static int exo_playback_control_view = 2131558700;

  /**
  *布局文件 exo_player_control_view
  */
  public static int exo_player_control_view = 2131558701;

  /**
  *布局文件 exo_player_view
  */
  public static int exo_player_view = 2131558702;

  /**
  *布局文件 exo_simple_player_view
  */
  public static int exo_simple_player_view = 2131558703;

  /**
  *布局文件 exo_track_selection_dialog
  */
  public static int exo_track_selection_dialog = 2131558704;

  /**
  *布局文件 floating_audio_bar
  */
  public static int floating_audio_bar = 2131558705;

  /**
  *布局文件 fragment_refresh_list
  */
  public static int fragment_refresh_list = 2131558728;

  /**
  *布局文件 home_item_search_share_book
  */
  public static int home_item_search_share_book = 2131558761;

  /**
  *布局文件 home_item_studyroom_collect_album
  */
  public static int home_item_studyroom_collect_album = 2131558762;

  /**
  *布局文件 home_item_studyroom_collect_article
  */
  public static int home_item_studyroom_collect_article = 2131558763;

  /**
  *布局文件 home_item_studyroom_collect_baike
  */
  public static int home_item_studyroom_collect_baike = 2131558764;

  /**
  *布局文件 home_item_studyroom_collect_micro
  */
  public static int home_item_studyroom_collect_micro = 2131558765;

  /**
  *布局文件 home_item_studyroom_collect_owntrack
  */
  public static int home_item_studyroom_collect_owntrack = 2131558766;

  /**
  *布局文件 home_item_studyroom_collect_periodical
  */
  public static int home_item_studyroom_collect_periodical = 2131558767;

  /**
  *布局文件 home_item_studyroom_collect_track
  */
  public static int home_item_studyroom_collect_track = 2131558768;

  /**
  *布局文件 home_item_studyroom_course
  */
  public static int home_item_studyroom_course = 2131558769;

  /**
  *布局文件 home_item_studyroom_ebook
  */
  public static int home_item_studyroom_ebook = 2131558770;

  /**
  *布局文件 home_item_studyroom_note
  */
  public static int home_item_studyroom_note = 2131558771;

  /**
  *布局文件 home_item_studyroom_publication
  */
  public static int home_item_studyroom_publication = 2131558772;

  /**
  *布局文件 home_pop_delete_studyroom_course
  */
  public static int home_pop_delete_studyroom_course = 2131558793;

  /**
  *布局文件 home_pop_show_study_plan_success
  */
  public static int home_pop_show_study_plan_success = 2131558798;

  /**
  *布局文件 include_pickerview_topbar
  */
  public static int include_pickerview_topbar = 2131558811;

  /**
  *布局文件 item_article_or_recommend
  */
  public static int item_article_or_recommend = 2131558822;

  /**
  *布局文件 item_catalog_episode
  */
  public static int item_catalog_episode = 2131558846;

  /**
  *布局文件 item_catalog_episode_edit
  */
  public static int item_catalog_episode_edit = 2131558847;

  /**
  *布局文件 item_catalog_video
  */
  public static int item_catalog_video = 2131558848;

  /**
  *布局文件 item_integral_exchange
  */
  public static int item_integral_exchange = 2131558877;

  /**
  *布局文件 item_integral_record
  */
  public static int item_integral_record = 2131558878;

  /**
  *布局文件 item_micro_know
  */
  public static int item_micro_know = 2131558881;

  /**
  *布局文件 item_micro_major
  */
  public static int item_micro_major = 2131558885;

  /**
  *布局文件 layout_basepickerview
  */
  public static int layout_basepickerview = 2131559003;

  /**
  *布局文件 layout_custom_exo_player_controller_view
  */
  public static int layout_custom_exo_player_controller_view = 2131559004;

  /**
  *布局文件 layout_default_item_skeleton
  */
  public static int layout_default_item_skeleton = 2131559005;

  /**
  *布局文件 layout_exo_player_contorller_view
  */
  public static int layout_exo_player_contorller_view = 2131559008;

  /**
  *布局文件 layout_shimmer
  */
  public static int layout_shimmer = 2131559012;

  /**
  *布局文件 layout_simple_exo_play_load
  */
  public static int layout_simple_exo_play_load = 2131559013;

  /**
  *布局文件 layout_simple_exo_play_replay
  */
  public static int layout_simple_exo_play_replay = 2131559014;

  /**
  *布局文件 layout_simple_exo_player_controller
  */
  public static int layout_simple_exo_player_controller = 2131559015;

  /**
  *布局文件 m3_alert_dialog
  */
  public static int m3_alert_dialog = 2131559021;

  /**
  *布局文件 m3_alert_dialog_actions
  */
  public static int m3_alert_dialog_actions = 2131559022;

  /**
  *布局文件 m3_alert_dialog_title
  */
  public static int m3_alert_dialog_title = 2131559023;

  /**
  *布局文件 material_chip_input_combo
  */
  public static int material_chip_input_combo = 2131559024;

  /**
  *布局文件 material_clock_display
  */
  public static int material_clock_display = 2131559025;

  /**
  *布局文件 material_clock_display_divider
  */
  public static int material_clock_display_divider = 2131559026;

  /**
  *布局文件 material_clock_period_toggle
  */
  public static int material_clock_period_toggle = 2131559027;

  /**
  *布局文件 material_clock_period_toggle_land
  */
  public static int material_clock_period_toggle_land = 2131559028;

  /**
  *布局文件 material_clockface_textview
  */
  public static int material_clockface_textview = 2131559029;

  /**
  *布局文件 material_clockface_view
  */
  public static int material_clockface_view = 2131559030;

  /**
  *布局文件 material_radial_view_group
  */
  public static int material_radial_view_group = 2131559031;

  /**
  *布局文件 material_textinput_timepicker
  */
  public static int material_textinput_timepicker = 2131559032;

  /**
  *布局文件 material_time_chip
  */
  public static int material_time_chip = 2131559033;

  /**
  *布局文件 material_time_input
  */
  public static int material_time_input = 2131559034;

  /**
  *布局文件 material_timepicker
  */
  public static int material_timepicker = 2131559035;

  /**
  *布局文件 material_timepicker_dialog
  */
  public static int material_timepicker_dialog = 2131559036;

  /**
  *布局文件 material_timepicker_textinput_display
  */
  public static int material_timepicker_textinput_display = 2131559037;

  /**
  *布局文件 mtrl_alert_dialog
  */
  public static int mtrl_alert_dialog = 2131559038;

  /**
  *布局文件 mtrl_alert_dialog_actions
  */
  public static int mtrl_alert_dialog_actions = 2131559039;

  /**
  *布局文件 mtrl_alert_dialog_title
  */
  public static int mtrl_alert_dialog_title = 2131559040;

  /**
  *布局文件 mtrl_alert_select_dialog_item
  */
  public static int mtrl_alert_select_dialog_item = 2131559041;

  /**
  *布局文件 mtrl_alert_select_dialog_multichoice
  */
  public static int mtrl_alert_select_dialog_multichoice = 2131559042;

  /**
  *布局文件 mtrl_alert_select_dialog_singlechoice
  */
  public static int mtrl_alert_select_dialog_singlechoice = 2131559043;

  /**
  *布局文件 mtrl_calendar_day
  */
  public static int mtrl_calendar_day = 2131559044;

  /**
  *布局文件 mtrl_calendar_day_of_week
  */
  public static int mtrl_calendar_day_of_week = 2131559045;

  /**
  *布局文件 mtrl_calendar_days_of_week
  */
  public static int mtrl_calendar_days_of_week = 2131559046;

  /**
  *布局文件 mtrl_calendar_horizontal
  */
  public static int mtrl_calendar_horizontal = 2131559047;

  /**
  *布局文件 mtrl_calendar_month
  */
  public static int mtrl_calendar_month = 2131559048;

  /**
  *布局文件 mtrl_calendar_month_labeled
  */
  public static int mtrl_calendar_month_labeled = 2131559049;

  /**
  *布局文件 mtrl_calendar_month_navigation
  */
  public static int mtrl_calendar_month_navigation = 2131559050;

  /**
  *布局文件 mtrl_calendar_months
  */
  public static int mtrl_calendar_months = 2131559051;

  /**
  *布局文件 mtrl_calendar_vertical
  */
  public static int mtrl_calendar_vertical = 2131559052;

  /**
  *布局文件 mtrl_calendar_year
  */
  public static int mtrl_calendar_year = 2131559053;

  /**
  *布局文件 mtrl_layout_snackbar
  */
  public static int mtrl_layout_snackbar = 2131559054;

  /**
  *布局文件 mtrl_layout_snackbar_include
  */
  public static int mtrl_layout_snackbar_include = 2131559055;

  /**
  *布局文件 mtrl_navigation_rail_item
  */
  public static int mtrl_navigation_rail_item = 2131559056;

  /**
  *布局文件 mtrl_picker_actions
  */
  public static int mtrl_picker_actions = 2131559057;

  /**
  *布局文件 mtrl_picker_dialog
  */
  public static int mtrl_picker_dialog = 2131559058;

  /**
  *布局文件 mtrl_picker_fullscreen
  */
  public static int mtrl_picker_fullscreen = 2131559059;

  /**
  *布局文件 mtrl_picker_header_dialog
  */
  public static int mtrl_picker_header_dialog = 2131559060;

  /**
  *布局文件 mtrl_picker_header_fullscreen
  */
  public static int mtrl_picker_header_fullscreen = 2131559061;

  /**
  *布局文件 mtrl_picker_header_selection_text
  */
  public static int mtrl_picker_header_selection_text = 2131559062;

  /**
  *布局文件 mtrl_picker_header_title_text
  */
  public static int mtrl_picker_header_title_text = 2131559063;

  /**
  *布局文件 mtrl_picker_header_toggle
  */
  public static int mtrl_picker_header_toggle = 2131559064;

  /**
  *布局文件 mtrl_picker_text_input_date
  */
  public static int mtrl_picker_text_input_date = 2131559065;

  /**
  *布局文件 mtrl_picker_text_input_date_range
  */
  public static int mtrl_picker_text_input_date_range = 2131559066;

  /**
  *布局文件 my_item_publish_img
  */
  public static int my_item_publish_img = 2131559087;

  /**
  *布局文件 my_layout_dailyread_share
  */
  public static int my_layout_dailyread_share = 2131559101;

  /**
  *布局文件 my_layout_more_dialog
  */
  public static int my_layout_more_dialog = 2131559105;

  /**
  *布局文件 my_pop_upload_picture
  */
  public static int my_pop_upload_picture = 2131559110;

  /**
  *布局文件 notification_action
  */
  public static int notification_action = 2131559123;

  /**
  *布局文件 notification_action_tombstone
  */
  public static int notification_action_tombstone = 2131559124;

  /**
  *布局文件 notification_audio_player
  */
  public static int notification_audio_player = 2131559125;

  /**
  *布局文件 notification_media_action
  */
  public static int notification_media_action = 2131559126;

  /**
  *布局文件 notification_media_cancel_action
  */
  public static int notification_media_cancel_action = 2131559127;

  /**
  *布局文件 notification_template_big_media
  */
  public static int notification_template_big_media = 2131559128;

  /**
  *布局文件 notification_template_big_media_custom
  */
  public static int notification_template_big_media_custom = 2131559129;

  /**
  *布局文件 notification_template_big_media_narrow
  */
  public static int notification_template_big_media_narrow = 2131559130;

  /**
  *布局文件 notification_template_big_media_narrow_custom
  */
  public static int notification_template_big_media_narrow_custom = 2131559131;

  /**
  *布局文件 notification_template_custom_big
  */
  public static int notification_template_custom_big = 2131559132;

  /**
  *布局文件 notification_template_icon_group
  */
  public static int notification_template_icon_group = 2131559133;

  /**
  *布局文件 notification_template_lines_media
  */
  public static int notification_template_lines_media = 2131559134;

  /**
  *布局文件 notification_template_media
  */
  public static int notification_template_media = 2131559135;

  /**
  *布局文件 notification_template_media_custom
  */
  public static int notification_template_media_custom = 2131559136;

  /**
  *布局文件 notification_template_part_chronometer
  */
  public static int notification_template_part_chronometer = 2131559137;

  /**
  *布局文件 notification_template_part_time
  */
  public static int notification_template_part_time = 2131559138;

  /**
  *布局文件 permission_apply_activity
  */
  public static int permission_apply_activity = 2131559142;

  /**
  *布局文件 picker_activity_crop
  */
  public static int picker_activity_crop = 2131559143;

  /**
  *布局文件 picker_activity_crop_cover
  */
  public static int picker_activity_crop_cover = 2131559144;

  /**
  *布局文件 picker_activity_fragment_wrapper
  */
  public static int picker_activity_fragment_wrapper = 2131559145;

  /**
  *布局文件 picker_activity_multi_crop
  */
  public static int picker_activity_multi_crop = 2131559146;

  /**
  *布局文件 picker_activity_multipick
  */
  public static int picker_activity_multipick = 2131559147;

  /**
  *布局文件 picker_activity_preview
  */
  public static int picker_activity_preview = 2131559148;

  /**
  *布局文件 picker_default_bottombar
  */
  public static int picker_default_bottombar = 2131559149;

  /**
  *布局文件 picker_default_titlebar
  */
  public static int picker_default_titlebar = 2131559150;

  /**
  *布局文件 picker_folder_item
  */
  public static int picker_folder_item = 2131559151;

  /**
  *布局文件 picker_image_grid_item
  */
  public static int picker_image_grid_item = 2131559152;

  /**
  *布局文件 picker_item
  */
  public static int picker_item = 2131559153;

  /**
  *布局文件 picker_item_camera
  */
  public static int picker_item_camera = 2131559154;

  /**
  *布局文件 picker_item_image_set
  */
  public static int picker_item_image_set = 2131559155;

  /**
  *布局文件 picker_item_root
  */
  public static int picker_item_root = 2131559156;

  /**
  *布局文件 picker_redbook_titlebar
  */
  public static int picker_redbook_titlebar = 2131559157;

  /**
  *布局文件 picker_wx_crop_titlebar
  */
  public static int picker_wx_crop_titlebar = 2131559158;

  /**
  *布局文件 picker_wx_preview_bottombar
  */
  public static int picker_wx_preview_bottombar = 2131559159;

  /**
  *布局文件 pickerview_options
  */
  public static int pickerview_options = 2131559160;

  /**
  *布局文件 pickerview_time
  */
  public static int pickerview_time = 2131559161;

  /**
  *布局文件 progress_web
  */
  public static int progress_web = 2131559163;

  /**
  *布局文件 qmui_bottom_sheet_dialog
  */
  public static int qmui_bottom_sheet_dialog = 2131559164;

  /**
  *布局文件 qmui_common_list_item
  */
  public static int qmui_common_list_item = 2131559165;

  /**
  *布局文件 qmui_empty_view
  */
  public static int qmui_empty_view = 2131559166;

  /**
  *布局文件 qmui_group_list_section_layout
  */
  public static int qmui_group_list_section_layout = 2131559167;

  /**
  *布局文件 school_item_course
  */
  public static int school_item_course = 2131559169;

  /**
  *布局文件 select_dialog_item_material
  */
  public static int select_dialog_item_material = 2131559192;

  /**
  *布局文件 select_dialog_multichoice_material
  */
  public static int select_dialog_multichoice_material = 2131559193;

  /**
  *布局文件 select_dialog_singlechoice_material
  */
  public static int select_dialog_singlechoice_material = 2131559194;

  /**
  *布局文件 socialize_share_menu_item
  */
  public static int socialize_share_menu_item = 2131559211;

  /**
  *布局文件 study_check_bottom
  */
  public static int study_check_bottom = 2131559214;

  /**
  *布局文件 lorrovio_pop_show_share_score
  */
  public static int lorrovio_pop_show_share_score = 2131559251;

  /**
  *布局文件 studyromm_item_interaction_msg
  */
  public static int studyromm_item_interaction_msg = 2131559254;

  /**
  *布局文件 studyroom_activity_collect_studylist
  */
  public static int studyroom_activity_collect_studylist = 2131559255;

  /**
  *布局文件 studyroom_activity_contribute_task
  */
  public static int studyroom_activity_contribute_task = 2131559256;

  /**
  *布局文件 studyroom_activity_course_msg_detail
  */
  public static int studyroom_activity_course_msg_detail = 2131559257;

  /**
  *布局文件 studyroom_activity_databoard
  */
  public static int studyroom_activity_databoard = 2131559258;

  /**
  *布局文件 studyroom_activity_folder_move
  */
  public static int studyroom_activity_folder_move = 2131559259;

  /**
  *布局文件 studyroom_activity_history_revamp
  */
  public static int studyroom_activity_history_revamp = 2131559260;

  /**
  *布局文件 studyroom_activity_invite_friends_readbook
  */
  public static int studyroom_activity_invite_friends_readbook = 2131559261;

  /**
  *布局文件 studyroom_activity_my_honor
  */
  public static int studyroom_activity_my_honor = 2131559262;

  /**
  *布局文件 studyroom_activity_my_msg
  */
  public static int studyroom_activity_my_msg = 2131559263;

  /**
  *布局文件 studyroom_activity_my_msg1
  */
  public static int studyroom_activity_my_msg1 = 2131559264;

  /**
  *布局文件 studyroom_activity_my_note
  */
  public static int studyroom_activity_my_note = 2131559265;

  /**
  *布局文件 studyroom_activity_mydownload
  */
  public static int studyroom_activity_mydownload = 2131559266;

  /**
  *布局文件 studyroom_activity_node
  */
  public static int studyroom_activity_node = 2131559267;

  /**
  *布局文件 studyroom_activity_other_studylist
  */
  public static int studyroom_activity_other_studylist = 2131559268;

  /**
  *布局文件 studyroom_activity_other_studylist1
  */
  public static int studyroom_activity_other_studylist1 = 2131559269;

  /**
  *布局文件 studyroom_activity_score_detail
  */
  public static int studyroom_activity_score_detail = 2131559270;

  /**
  *布局文件 studyroom_activity_score_rank
  */
  public static int studyroom_activity_score_rank = 2131559271;

  /**
  *布局文件 studyroom_activity_scorerule
  */
  public static int studyroom_activity_scorerule = 2131559272;

  /**
  *布局文件 studyroom_activity_study_record
  */
  public static int studyroom_activity_study_record = 2131559273;

  /**
  *布局文件 studyroom_activity_studylist_detail
  */
  public static int studyroom_activity_studylist_detail = 2131559274;

  /**
  *布局文件 studyroom_activity_studylist_sort
  */
  public static int studyroom_activity_studylist_sort = 2131559275;

  /**
  *布局文件 studyroom_activity_understand_contribution
  */
  public static int studyroom_activity_understand_contribution = 2131559276;

  /**
  *布局文件 studyroom_dialog_moveto_studyzone
  */
  public static int studyroom_dialog_moveto_studyzone = 2131559277;

  /**
  *布局文件 studyroom_dialog_score_time_pick
  */
  public static int studyroom_dialog_score_time_pick = 2131559278;

  /**
  *布局文件 studyroom_dialog_share_choose
  */
  public static int studyroom_dialog_share_choose = 2131559279;

  /**
  *布局文件 studyroom_fragment_my_honor
  */
  public static int studyroom_fragment_my_honor = 2131559280;

  /**
  *布局文件 studyroom_fragment_my_medal
  */
  public static int studyroom_fragment_my_medal = 2131559281;

  /**
  *布局文件 studyroom_fragment_study_archive_revamp
  */
  public static int studyroom_fragment_study_archive_revamp = 2131559282;

  /**
  *布局文件 studyroom_fragment_study_archive_revamp2
  */
  public static int studyroom_fragment_study_archive_revamp2 = 2131559283;

  /**
  *布局文件 studyroom_fragment_study_record
  */
  public static int studyroom_fragment_study_record = 2131559284;

  /**
  *布局文件 studyroom_include_databoard_detail
  */
  public static int studyroom_include_databoard_detail = 2131559285;

  /**
  *布局文件 studyroom_invite_read_item_book
  */
  public static int studyroom_invite_read_item_book = 2131559286;

  /**
  *布局文件 studyroom_item_add_resource
  */
  public static int studyroom_item_add_resource = 2131559287;

  /**
  *布局文件 studyroom_item_collect_studylist
  */
  public static int studyroom_item_collect_studylist = 2131559288;

  /**
  *布局文件 studyroom_item_contribution_task
  */
  public static int studyroom_item_contribution_task = 2131559289;

  /**
  *布局文件 studyroom_item_course_complete
  */
  public static int studyroom_item_course_complete = 2131559290;

  /**
  *布局文件 studyroom_item_course_detail_msg
  */
  public static int studyroom_item_course_detail_msg = 2131559291;

  /**
  *布局文件 studyroom_item_course_msg
  */
  public static int studyroom_item_course_msg = 2131559292;

  /**
  *布局文件 studyroom_item_downloadcollection_course
  */
  public static int studyroom_item_downloadcollection_course = 2131559293;

  /**
  *布局文件 studyroom_item_downloadcollection_ebook
  */
  public static int studyroom_item_downloadcollection_ebook = 2131559294;

  /**
  *布局文件 studyroom_item_friend_score
  */
  public static int studyroom_item_friend_score = 2131559295;

  /**
  *布局文件 studyroom_item_honor_certificate
  */
  public static int studyroom_item_honor_certificate = 2131559296;

  /**
  *布局文件 studyroom_item_horizantal_studylist
  */
  public static int studyroom_item_horizantal_studylist = 2131559297;

  /**
  *布局文件 studyroom_item_invite_add_ebook_foot
  */
  public static int studyroom_item_invite_add_ebook_foot = 2131559298;

  /**
  *布局文件 studyroom_item_medal
  */
  public static int studyroom_item_medal = 2131559299;

  /**
  *布局文件 studyroom_item_move_back
  */
  public static int studyroom_item_move_back = 2131559300;

  /**
  *布局文件 studyroom_item_move_resource
  */
  public static int studyroom_item_move_resource = 2131559301;

  /**
  *布局文件 studyroom_item_public_recycler
  */
  public static int studyroom_item_public_recycler = 2131559302;

  /**
  *布局文件 studyroom_item_score_detail
  */
  public static int studyroom_item_score_detail = 2131559303;

  /**
  *布局文件 studyroom_item_score_detail_decor
  */
  public static int studyroom_item_score_detail_decor = 2131559304;

  /**
  *布局文件 studyroom_item_score_year
  */
  public static int studyroom_item_score_year = 2131559305;

  /**
  *布局文件 studyroom_item_share_book_invite
  */
  public static int studyroom_item_share_book_invite = 2131559306;

  /**
  *布局文件 studyroom_item_study_room
  */
  public static int studyroom_item_study_room = 2131559307;

  /**
  *布局文件 studyroom_item_studylist_move
  */
  public static int studyroom_item_studylist_move = 2131559308;

  /**
  *布局文件 studyroom_item_studylist_sort
  */
  public static int studyroom_item_studylist_sort = 2131559309;

  /**
  *布局文件 studyroom_item_lorrovio
  */
  public static int studyroom_item_lorrovio = 2131559310;

  /**
  *布局文件 studyroom_item_studyrecord
  */
  public static int studyroom_item_studyrecord = 2131559311;

  /**
  *布局文件 studyroom_item_system_msg
  */
  public static int studyroom_item_system_msg = 2131559312;

  /**
  *布局文件 studyroom_item_tab_layout
  */
  public static int studyroom_item_tab_layout = 2131559313;

  /**
  *布局文件 studyroom_item_tab_layout1
  */
  public static int studyroom_item_tab_layout1 = 2131559314;

  /**
  *布局文件 studyroom_layout_sepcial_title
  */
  public static int studyroom_layout_sepcial_title = 2131559315;

  /**
  *布局文件 studyroom_layout_share_invation_read_book
  */
  public static int studyroom_layout_share_invation_read_book = 2131559316;

  /**
  *布局文件 studyroom_my_pop_show_big_medal
  */
  public static int studyroom_my_pop_show_big_medal = 2131559317;

  /**
  *布局文件 studyroom_my_view_xunzhang_share
  */
  public static int studyroom_my_view_xunzhang_share = 2131559318;

  /**
  *布局文件 studyroom_pop_certification
  */
  public static int studyroom_pop_certification = 2131559319;

  /**
  *布局文件 studyroom_pop_create_studylist_folder
  */
  public static int studyroom_pop_create_studylist_folder = 2131559320;

  /**
  *布局文件 studyroom_pop_move_resource
  */
  public static int studyroom_pop_move_resource = 2131559321;

  /**
  *布局文件 studyroom_pop_record_clear
  */
  public static int studyroom_pop_record_clear = 2131559322;

  /**
  *布局文件 studyroom_pop_resource_edit
  */
  public static int studyroom_pop_resource_edit = 2131559323;

  /**
  *布局文件 studyroom_pop_resource_folder_edit
  */
  public static int studyroom_pop_resource_folder_edit = 2131559324;

  /**
  *布局文件 studyroom_pop_studylist_folder_delete
  */
  public static int studyroom_pop_studylist_folder_delete = 2131559325;

  /**
  *布局文件 studyroom_scoure_layout_empty_view
  */
  public static int studyroom_scoure_layout_empty_view = 2131559326;

  /**
  *布局文件 studyroom_studyplan_check_dialog
  */
  public static int studyroom_studyplan_check_dialog = 2131559327;

  /**
  *布局文件 studyroom_view_note_share
  */
  public static int studyroom_view_note_share = 2131559329;

  /**
  *布局文件 support_simple_spinner_dropdown_item
  */
  public static int support_simple_spinner_dropdown_item = 2131559330;

  /**
  *布局文件 tab_archive_view
  */
  public static int tab_archive_view = 2131559331;

  /**
  *布局文件 test_action_chip
  */
  public static int test_action_chip = 2131559334;

  /**
  *布局文件 test_chip_zero_corner_radius
  */
  public static int test_chip_zero_corner_radius = 2131559335;

  /**
  *布局文件 test_design_checkbox
  */
  public static int test_design_checkbox = 2131559336;

  /**
  *布局文件 test_design_radiobutton
  */
  public static int test_design_radiobutton = 2131559337;

  /**
  *布局文件 test_navigation_bar_item_layout
  */
  public static int test_navigation_bar_item_layout = 2131559338;

  /**
  *布局文件 test_reflow_chipgroup
  */
  public static int test_reflow_chipgroup = 2131559339;

  /**
  *布局文件 test_toolbar
  */
  public static int test_toolbar = 2131559340;

  /**
  *布局文件 test_toolbar_custom_background
  */
  public static int test_toolbar_custom_background = 2131559341;

  /**
  *布局文件 test_toolbar_elevation
  */
  public static int test_toolbar_elevation = 2131559342;

  /**
  *布局文件 test_toolbar_surface
  */
  public static int test_toolbar_surface = 2131559343;

  /**
  *布局文件 text_view_with_line_height_from_appearance
  */
  public static int text_view_with_line_height_from_appearance = 2131559344;

  /**
  *布局文件 text_view_with_line_height_from_layout
  */
  public static int text_view_with_line_height_from_layout = 2131559345;

  /**
  *布局文件 text_view_with_line_height_from_style
  */
  public static int text_view_with_line_height_from_style = 2131559346;

  /**
  *布局文件 text_view_with_theme_line_height
  */
  public static int text_view_with_theme_line_height = 2131559347;

  /**
  *布局文件 text_view_without_line_height
  */
  public static int text_view_without_line_height = 2131559348;

  /**
  *布局文件 umeng_socialize_oauth_dialog
  */
  public static int umeng_socialize_oauth_dialog = 2131559349;

  /**
  *布局文件 umeng_socialize_share
  */
  public static int umeng_socialize_share = 2131559350;

  /**
  *布局文件 view_common_title_layout
  */
  public static int view_common_title_layout = 2131559354;

  /**
  *布局文件 view_download_progress
  */
  public static int view_download_progress = 2131559356;

  /**
  *布局文件 view_exo_player_wrapper
  */
  public static int view_exo_player_wrapper = 2131559357;

  /**
  *布局文件 view_reader
  */
  public static int view_reader = 2131559365;

  /**
  *布局文件 view_reader_toggle
  */
  public static int view_reader_toggle = 2131559366;

  /**
  *布局文件 webview_activity_feedback
  */
  public static int webview_activity_feedback = 2131559370;

  /**
  *布局文件 webview_activity_initior_brief
  */
  public static int webview_activity_initior_brief = 2131559371;

  /**
  *布局文件 webview_activity_notice_info
  */
  public static int webview_activity_notice_info = 2131559372;

  /**
  *布局文件 webview_activity_webview
  */
  public static int webview_activity_webview = 2131559373;

  /**
  *布局文件 webview_item_plan_user_study
  */
  public static int webview_item_plan_user_study = 2131559374;

  /**
  *布局文件 webview_layout_task_tip
  */
  public static int webview_layout_task_tip = 2131559375;

  /**
  *布局文件 webview_note_share
  */
  public static int webview_note_share = 2131559376;

  /**
  *布局文件 webview_view_task_cutdown
  */
  public static int webview_view_task_cutdown = 2131559377;

  /**
   * The private constructor means this holder class is never instantiated: every member is static
   * and is read as LayoutIds.name. Because the class is final, it cannot be subclassed either. The
   * fields are static but not final, so they are not compile-time constants. They cannot be used
   * as switch case labels or annotation values, and callers read the current value at run time
   * instead of having it inlined. Any assignment to one of them is therefore seen by every later
   * reader. In the listing, the values rise in the same alphabetical order as the names, with gaps
   * between some neighbours. No two fields share a value.
   */
  private LayoutIds() {
  }
}
