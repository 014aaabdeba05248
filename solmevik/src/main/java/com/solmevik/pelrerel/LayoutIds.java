/*
 * Keeps a flat table of 287 public static int fields, each set from the member of R.layout with
 * the same name when this class is initialized. There are no methods: callers read the fields
 * directly. Initialization runs once, in textual order, on the first active use of the class, such
 * as the first read of any field. After that each field keeps its own copy and is not re-read from
 * R.layout. No field is final, so any code can assign a new value, and every later reader sees it.
 */
package com.solmevik.pelrerel;

/**
 * Being final, the class cannot be subclassed, and its only constructor is private, so it cannot
 * be instantiated from outside. It serves only as a holder of static values and carries no
 * per-instance state.
 */
public final class LayoutIds {

    /**
     * The body is empty on purpose. Its only effect is that `new LayoutIds()` fails to compile
     * outside this class, so every access goes through the static fields.
     */
    private LayoutIds(){

    }
    /**
     * Each field copies the int of its same-named R.layout member. A name that R.layout lacks is a
     * compile error here, so removing or renaming an entry there breaks this line until the two
     * names match again. The first read of this field also initializes the other 286 fields,
     * because static initializers run together for the whole class.
     */
    public static int _xpopup_adapter_text = R.layout._xpopup_adapter_text;
    public static int _xpopup_adapter_text_match = R.layout._xpopup_adapter_text_match;
    public static int _xpopup_attach_impl_list = R.layout._xpopup_attach_impl_list;
    public static int _xpopup_attach_popup_view = R.layout._xpopup_attach_popup_view;
    public static int _xpopup_bottom_impl_list = R.layout._xpopup_bottom_impl_list;
    public static int _xpopup_bottom_popup_view = R.layout._xpopup_bottom_popup_view;
    public static int _xpopup_bubble_attach_popup_view = R.layout._xpopup_bubble_attach_popup_view;
    public static int _xpopup_center_impl_confirm = R.layout._xpopup_center_impl_confirm;
    public static int _xpopup_center_impl_list = R.layout._xpopup_center_impl_list;
    public static int _xpopup_center_impl_loading = R.layout._xpopup_center_impl_loading;
    public static int _xpopup_center_popup_view = R.layout._xpopup_center_popup_view;
    public static int _xpopup_divider = R.layout._xpopup_divider;
    public static int _xpopup_drawer_popup_view = R.layout._xpopup_drawer_popup_view;
    public static int _xpopup_fullscreen_popup_view = R.layout._xpopup_fullscreen_popup_view;
    public static int _xpopup_image_viewer_popup_view = R.layout._xpopup_image_viewer_popup_view;
    public static int _xpopup_partshadow_popup_view = R.layout._xpopup_partshadow_popup_view;
    public static int _xpopup_position_popup_view = R.layout._xpopup_position_popup_view;
    /**
     * The names beginning with abc_ follow the same one-to-one rule as the rest: the field name
     * and the R.layout member name must be spelled identically. A mismatch does not fail quietly;
     * it stops the build.
     */
    public static int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;
    public static int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;
    public static int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;
    public static int abc_action_menu_layout = R.layout.abc_action_menu_layout;
    public static int abc_action_mode_bar = R.layout.abc_action_mode_bar;
    public static int abc_action_mode_close_item_material = R.layout.abc_action_mode_close_item_material;
    public static int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;
    public static int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;
    public static int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;
    public static int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;
    public static int abc_alert_dialog_title_material = R.layout.abc_alert_dialog_title_material;
    public static int abc_cascading_menu_item_layout = R.layout.abc_cascading_menu_item_layout;
    public static int abc_dialog_title_material = R.layout.abc_dialog_title_material;
    public static int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;
    public static int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;
    public static int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;
    public static int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;
    public static int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;
    public static int abc_popup_menu_header_item_layout = R.layout.abc_popup_menu_header_item_layout;
    public static int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;
    public static int abc_screen_content_include = R.layout.abc_screen_content_include;
    public static int abc_screen_simple = R.layout.abc_screen_simple;
    public static int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;
    public static int abc_screen_toolbar = R.layout.abc_screen_toolbar;
    public static int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;
    public static int abc_search_view = R.layout.abc_search_view;
    public static int abc_select_dialog_material = R.layout.abc_select_dialog_material;
    public static int abc_tooltip = R.layout.abc_tooltip;
    /**
     * These values are read once, during class initialization. If R.layout.activity_camera_scan
     * were changed later, this field would still hold the value it copied then.
     */
    public static int activity_camera_scan = R.layout.activity_camera_scan;
    public static int activity_scan_result = R.layout.activity_scan_result;
    public static int brvah_quick_view_load_more = R.layout.brvah_quick_view_load_more;
    /**
     * The common_ block is the largest prefix group in the table. Every entry is independent, so
     * dropping one affects only the callers that read that field by name. It does not shift or
     * change any other field's value, since no field is computed from another.
     */
    public static int common_activity_app_online = R.layout.common_activity_app_online;
    public static int common_activity_bigimage_preview = R.layout.common_activity_bigimage_preview;
    public static int common_activity_report_dialog = R.layout.common_activity_report_dialog;
    public static int common_activity_shake_dialog = R.layout.common_activity_shake_dialog;
    public static int common_dialog_article_bottom = R.layout.common_dialog_article_bottom;
    public static int common_dialog_loading = R.layout.common_dialog_loading;
    public static int common_dialog_progress = R.layout.common_dialog_progress;
    public static int common_dialog_share_bottom = R.layout.common_dialog_share_bottom;
    /**
     * The name is used exactly as it stands in R.layout. The field's value is simply the int
     * copied from there, and nothing in this class gives it a meaning.
     */
    public static int common_dialog_zhinan = R.layout.common_dialog_zhinan;
    public static int common_fragment_layout_recyclerlist = R.layout.common_fragment_layout_recyclerlist;
    public static int common_head = R.layout.common_head;
    public static int common_head_sort_view = R.layout.common_head_sort_view;
    public static int common_item_bigimage_preview = R.layout.common_item_bigimage_preview;
    public static int common_item_console_log = R.layout.common_item_console_log;
    public static int common_item_dynamic_img = R.layout.common_item_dynamic_img;
    public static int common_item_empty = R.layout.common_item_empty;
    public static int common_item_follow_list = R.layout.common_item_follow_list;
    public static int common_item_micro_know = R.layout.common_item_micro_know;
    public static int common_item_report_choice = R.layout.common_item_report_choice;
    public static int common_item_report_image = R.layout.common_item_report_image;
    public static int common_item_skeleton_gride = R.layout.common_item_skeleton_gride;
    public static int common_item_skeleton_list = R.layout.common_item_skeleton_list;
    public static int common_layout_empty_view = R.layout.common_layout_empty_view;
    public static int common_layout_public_dialog = R.layout.common_layout_public_dialog;
    public static int common_layout_public_one_dialog = R.layout.common_layout_public_one_dialog;
    public static int common_layout_public_promise_dialog = R.layout.common_layout_public_promise_dialog;
    public static int common_layout_report_descripe_detail = R.layout.common_layout_report_descripe_detail;
    public static int common_layout_share_invite = R.layout.common_layout_share_invite;
    public static int common_layout_studyroom_tab_indicator = R.layout.common_layout_studyroom_tab_indicator;
    /**
     * This field and the one before differ only by the trailing 1. They are separate fields, each
     * read from its own R.layout member, not aliases of a single value. Assigning a new value to
     * one leaves the other unchanged.
     */
    public static int common_layout_studyroom_tab_indicator1 = R.layout.common_layout_studyroom_tab_indicator1;
    public static int common_layout_voice_player = R.layout.common_layout_voice_player;
    public static int common_medal = R.layout.common_medal;
    public static int common_only_wifi_download = R.layout.common_only_wifi_download;
    public static int common_pop_alert = R.layout.common_pop_alert;
    public static int common_pop_increse_score_tip = R.layout.common_pop_increse_score_tip;
    public static int common_pop_title_menu = R.layout.common_pop_title_menu;
    public static int common_pop_toweixn_sure = R.layout.common_pop_toweixn_sure;
    public static int common_rank_tab = R.layout.common_rank_tab;
    public static int common_tab = R.layout.common_tab;
    public static int common_tab_line = R.layout.common_tab_line;
    public static int common_tab_recycler = R.layout.common_tab_recycler;
    public static int common_tab_recycler_item = R.layout.common_tab_recycler_item;
    /**
     * The digits and hex-like text in the name are only part of the identifier. This class
     * computes nothing from them, and the value comes from R.layout like any other entry.
     */
    public static int common_view_divider_e9e9e9_height10 = R.layout.common_view_divider_e9e9e9_height10;
    /**
     * The trailing 120 is part of the name only. The field holds whatever int
     * R.layout.common_view_load_more_120 had at initialization, not the number 120.
     */
    public static int common_view_load_more_120 = R.layout.common_view_load_more_120;
    public static int common_view_setting_item = R.layout.common_view_setting_item;
    public static int common_view_tagtext = R.layout.common_view_tagtext;
    /**
     * The commonrs_ entries sit beside the common_ entries but are unrelated fields. A shared
     * prefix creates no link between their values.
     */
    public static int commonrs_include_course_about = R.layout.commonrs_include_course_about;
    public static int commonrs_item_album = R.layout.commonrs_item_album;
    public static int commonrs_item_article = R.layout.commonrs_item_article;
    public static int commonrs_item_audio_album = R.layout.commonrs_item_audio_album;
    public static int commonrs_item_baike = R.layout.commonrs_item_baike;
    public static int commonrs_item_course = R.layout.commonrs_item_course;
    public static int commonrs_item_course_one = R.layout.commonrs_item_course_one;
    public static int commonrs_item_e_book = R.layout.commonrs_item_e_book;
    public static int commonrs_item_periodical = R.layout.commonrs_item_periodical;
    public static int commonrs_item_revamp_album = R.layout.commonrs_item_revamp_album;
    public static int commonrs_item_slight_course = R.layout.commonrs_item_slight_course;
    public static int commonrs_item_track = R.layout.commonrs_item_track;
    public static int commonrs_revamp_course_item = R.layout.commonrs_revamp_course_item;
    /**
     * These two entries carry no prefix group. They are copied the same way, and so they share the
     * compile-time rule that R.layout must define both names.
     */
    public static int custom_dialog = R.layout.custom_dialog;
    public static int default_add_layout = R.layout.default_add_layout;
    public static int default_close_layout = R.layout.default_close_layout;
    /**
     * The design_ fields copy their R.layout members one for one. Because all of them are public
     * and non-final, a write such as `LayoutIds.design_layout_snackbar = 0` replaces the value for
     * every later reader of this class. R.layout itself is left as it was.
     */
    public static int design_bottom_navigation_item = R.layout.design_bottom_navigation_item;
    public static int design_bottom_sheet_dialog = R.layout.design_bottom_sheet_dialog;
    public static int design_layout_snackbar = R.layout.design_layout_snackbar;
    public static int design_layout_snackbar_include = R.layout.design_layout_snackbar_include;
    public static int design_layout_tab_icon = R.layout.design_layout_tab_icon;
    public static int design_layout_tab_text = R.layout.design_layout_tab_text;
    public static int design_menu_item_action_area = R.layout.design_menu_item_action_area;
    public static int design_navigation_item = R.layout.design_navigation_item;
    public static int design_navigation_item_header = R.layout.design_navigation_item_header;
    public static int design_navigation_item_separator = R.layout.design_navigation_item_separator;
    public static int design_navigation_item_subheader = R.layout.design_navigation_item_subheader;
    public static int design_navigation_menu = R.layout.design_navigation_menu;
    public static int design_navigation_menu_item = R.layout.design_navigation_menu_item;
    public static int design_text_input_end_icon = R.layout.design_text_input_end_icon;
    public static int design_text_input_start_icon = R.layout.design_text_input_start_icon;
    /**
     * The home_ entries keep the same pattern. Adding a new one means declaring a public static
     * int with the exact R.layout member name on both sides of the assignment.
     */
    public static int home_item_search_share_book = R.layout.home_item_search_share_book;
    public static int home_item_studyroom_collect_album = R.layout.home_item_studyroom_collect_album;
    public static int home_item_studyroom_collect_article = R.layout.home_item_studyroom_collect_article;
    public static int home_item_studyroom_collect_baike = R.layout.home_item_studyroom_collect_baike;
    public static int home_item_studyroom_collect_micro = R.layout.home_item_studyroom_collect_micro;
    public static int home_item_studyroom_collect_owntrack = R.layout.home_item_studyroom_collect_owntrack;
    public static int home_item_studyroom_collect_periodical = R.layout.home_item_studyroom_collect_periodical;
    public static int home_item_studyroom_collect_track = R.layout.home_item_studyroom_collect_track;
    public static int home_item_studyroom_course = R.layout.home_item_studyroom_course;
    public static int home_item_studyroom_ebook = R.layout.home_item_studyroom_ebook;
    public static int home_item_studyroom_note = R.layout.home_item_studyroom_note;
    public static int home_item_studyroom_publication = R.layout.home_item_studyroom_publication;
    public static int home_pop_delete_studyroom_course = R.layout.home_pop_delete_studyroom_course;
    public static int home_pop_show_study_plan_success = R.layout.home_pop_show_study_plan_success;
    public static int include_pickerview_topbar = R.layout.include_pickerview_topbar;
    /**
     * Here the main2 field is distinct from main. Each reads its own counterpart, so one cannot
     * stand in for the other.
     */
    public static int knowledge_activity_main = R.layout.knowledge_activity_main;
    public static int knowledge_activity_main2 = R.layout.knowledge_activity_main2;
    public static int knowledge_item_article = R.layout.knowledge_item_article;
    public static int knowledge_item_audio = R.layout.knowledge_item_audio;
    public static int knowledge_item_audio_album = R.layout.knowledge_item_audio_album;
    public static int knowledge_item_course = R.layout.knowledge_item_course;
    public static int knowledge_item_e_book = R.layout.knowledge_item_e_book;
    public static int knowledge_item_followup = R.layout.knowledge_item_followup;
    public static int knowledge_item_ownbuild_audio = R.layout.knowledge_item_ownbuild_audio;
    public static int knowledge_item_periodical = R.layout.knowledge_item_periodical;
    public static int knowledge_item_small_course = R.layout.knowledge_item_small_course;
    public static int knowledge_item_special = R.layout.knowledge_item_special;
    public static int knowledge_item_style_default = R.layout.knowledge_item_style_default;
    public static int knowledge_item_style_eight = R.layout.knowledge_item_style_eight;
    public static int knowledge_item_style_five = R.layout.knowledge_item_style_five;
    public static int knowledge_item_style_four = R.layout.knowledge_item_style_four;
    public static int knowledge_item_style_one = R.layout.knowledge_item_style_one;
    public static int knowledge_item_style_seven = R.layout.knowledge_item_style_seven;
    public static int knowledge_item_style_six = R.layout.knowledge_item_style_six;
    public static int knowledge_item_style_three = R.layout.knowledge_item_style_three;
    public static int knowledge_item_style_two = R.layout.knowledge_item_style_two;
    public static int knowledge_item_task = R.layout.knowledge_item_task;
    public static int knowledge_item_test_volume = R.layout.knowledge_item_test_volume;
    public static int knowledge_layout_share_invite = R.layout.knowledge_layout_share_invite;
    public static int knowledge_pop_show_medal = R.layout.knowledge_pop_show_medal;
    public static int layout_basepickerview = R.layout.layout_basepickerview;
    public static int layout_default_item_skeleton = R.layout.layout_default_item_skeleton;
    public static int layout_shimmer = R.layout.layout_shimmer;
    /**
     * The m3_ entries and the mtrl_ entries further down are separate names. Similar suffixes such
     * as alert_dialog_title do not make them share a value here.
     */
    public static int m3_alert_dialog = R.layout.m3_alert_dialog;
    public static int m3_alert_dialog_actions = R.layout.m3_alert_dialog_actions;
    public static int m3_alert_dialog_title = R.layout.m3_alert_dialog_title;
    /**
     * The material_ entries are copied in declaration order like every other field. No initializer
     * here reads another LayoutIds field, so moving these lines anywhere in the class leaves every
     * resulting value the same.
     */
    public static int material_chip_input_combo = R.layout.material_chip_input_combo;
    public static int material_clock_display = R.layout.material_clock_display;
    public static int material_clock_display_divider = R.layout.material_clock_display_divider;
    public static int material_clock_period_toggle = R.layout.material_clock_period_toggle;
    public static int material_clock_period_toggle_land = R.layout.material_clock_period_toggle_land;
    public static int material_clockface_textview = R.layout.material_clockface_textview;
    public static int material_clockface_view = R.layout.material_clockface_view;
    public static int material_radial_view_group = R.layout.material_radial_view_group;
    public static int material_textinput_timepicker = R.layout.material_textinput_timepicker;
    public static int material_time_chip = R.layout.material_time_chip;
    public static int material_time_input = R.layout.material_time_input;
    public static int material_timepicker = R.layout.material_timepicker;
    public static int material_timepicker_dialog = R.layout.material_timepicker_dialog;
    public static int material_timepicker_textinput_display = R.layout.material_timepicker_textinput_display;
    /**
     * All of these mtrl_ fields read from R.layout directly. None derives from its m3_ namesake,
     * so the two groups can be changed or removed independently.
     */
    public static int mtrl_alert_dialog = R.layout.mtrl_alert_dialog;
    public static int mtrl_alert_dialog_actions = R.layout.mtrl_alert_dialog_actions;
    public static int mtrl_alert_dialog_title = R.layout.mtrl_alert_dialog_title;
    public static int mtrl_alert_select_dialog_item = R.layout.mtrl_alert_select_dialog_item;
    public static int mtrl_alert_select_dialog_multichoice = R.layout.mtrl_alert_select_dialog_multichoice;
    public static int mtrl_alert_select_dialog_singlechoice = R.layout.mtrl_alert_select_dialog_singlechoice;
    public static int mtrl_calendar_day = R.layout.mtrl_calendar_day;
    public static int mtrl_calendar_day_of_week = R.layout.mtrl_calendar_day_of_week;
    public static int mtrl_calendar_days_of_week = R.layout.mtrl_calendar_days_of_week;
    public static int mtrl_calendar_horizontal = R.layout.mtrl_calendar_horizontal;
    public static int mtrl_calendar_month = R.layout.mtrl_calendar_month;
    public static int mtrl_calendar_month_labeled = R.layout.mtrl_calendar_month_labeled;
    public static int mtrl_calendar_month_navigation = R.layout.mtrl_calendar_month_navigation;
    public static int mtrl_calendar_months = R.layout.mtrl_calendar_months;
    public static int mtrl_calendar_vertical = R.layout.mtrl_calendar_vertical;
    public static int mtrl_calendar_year = R.layout.mtrl_calendar_year;
    public static int mtrl_layout_snackbar = R.layout.mtrl_layout_snackbar;
    public static int mtrl_layout_snackbar_include = R.layout.mtrl_layout_snackbar_include;
    public static int mtrl_navigation_rail_item = R.layout.mtrl_navigation_rail_item;
    public static int mtrl_picker_actions = R.layout.mtrl_picker_actions;
    public static int mtrl_picker_dialog = R.layout.mtrl_picker_dialog;
    public static int mtrl_picker_fullscreen = R.layout.mtrl_picker_fullscreen;
    public static int mtrl_picker_header_dialog = R.layout.mtrl_picker_header_dialog;
    public static int mtrl_picker_header_fullscreen = R.layout.mtrl_picker_header_fullscreen;
    public static int mtrl_picker_header_selection_text = R.layout.mtrl_picker_header_selection_text;
    public static int mtrl_picker_header_title_text = R.layout.mtrl_picker_header_title_text;
    public static int mtrl_picker_header_toggle = R.layout.mtrl_picker_header_toggle;
    public static int mtrl_picker_text_input_date = R.layout.mtrl_picker_text_input_date;
    public static int mtrl_picker_text_input_date_range = R.layout.mtrl_picker_text_input_date_range;
    public static int my_item_publish_img = R.layout.my_item_publish_img;
    public static int my_layout_dailyread_share = R.layout.my_layout_dailyread_share;
    public static int my_layout_more_dialog = R.layout.my_layout_more_dialog;
    public static int my_pop_upload_picture = R.layout.my_pop_upload_picture;
    /**
     * Each notification_ entry holds a copy taken at class initialization. Code that needs a value
     * reflecting later changes to R.layout must read R.layout itself rather than this field.
     */
    public static int notification_action = R.layout.notification_action;
    public static int notification_action_tombstone = R.layout.notification_action_tombstone;
    public static int notification_media_action = R.layout.notification_media_action;
    public static int notification_media_cancel_action = R.layout.notification_media_cancel_action;
    public static int notification_template_big_media = R.layout.notification_template_big_media;
    public static int notification_template_big_media_custom = R.layout.notification_template_big_media_custom;
    public static int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;
    public static int notification_template_big_media_narrow_custom = R.layout.notification_template_big_media_narrow_custom;
    public static int notification_template_custom_big = R.layout.notification_template_custom_big;
    public static int notification_template_icon_group = R.layout.notification_template_icon_group;
    public static int notification_template_lines_media = R.layout.notification_template_lines_media;
    public static int notification_template_media = R.layout.notification_template_media;
    public static int notification_template_media_custom = R.layout.notification_template_media_custom;
    public static int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
    public static int notification_template_part_time = R.layout.notification_template_part_time;
    public static int permission_apply_activity = R.layout.permission_apply_activity;
    /**
     * The picker_ and pickerview_ entries sit next to each other and are all separate. A change to
     * one R.layout member alters only the field with that exact name.
     */
    public static int picker_activity_crop = R.layout.picker_activity_crop;
    public static int picker_activity_crop_cover = R.layout.picker_activity_crop_cover;
    public static int picker_activity_fragment_wrapper = R.layout.picker_activity_fragment_wrapper;
    public static int picker_activity_multi_crop = R.layout.picker_activity_multi_crop;
    public static int picker_activity_multipick = R.layout.picker_activity_multipick;
    public static int picker_activity_preview = R.layout.picker_activity_preview;
    public static int picker_default_bottombar = R.layout.picker_default_bottombar;
    public static int picker_default_titlebar = R.layout.picker_default_titlebar;
    public static int picker_folder_item = R.layout.picker_folder_item;
    public static int picker_image_grid_item = R.layout.picker_image_grid_item;
    public static int picker_item = R.layout.picker_item;
    public static int picker_item_camera = R.layout.picker_item_camera;
    public static int picker_item_image_set = R.layout.picker_item_image_set;
    public static int picker_item_root = R.layout.picker_item_root;
    public static int picker_redbook_titlebar = R.layout.picker_redbook_titlebar;
    public static int picker_wx_crop_titlebar = R.layout.picker_wx_crop_titlebar;
    public static int picker_wx_preview_bottombar = R.layout.picker_wx_preview_bottombar;
    public static int pickerview_options = R.layout.pickerview_options;
    public static int pickerview_time = R.layout.pickerview_time;
    /**
     * This is a single entry under its own prefix. It follows the same copy-once rule and would
     * fail to compile if R.layout.school_item_course were absent.
     */
    public static int school_item_course = R.layout.school_item_course;
    public static int select_dialog_item_material = R.layout.select_dialog_item_material;
    public static int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;
    public static int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;
    public static int socialize_share_menu_item = R.layout.socialize_share_menu_item;
    public static int study_check_bottom = R.layout.study_check_bottom;
    /**
     * This entry breaks the alphabetical run of its neighbours, but order has no effect on the
     * result. Java runs these initializers top to bottom, and none of them reads another field of
     * this class.
     */
    public static int lorrovio_pop_show_share_score = R.layout.lorrovio_pop_show_share_score;
    public static int studyroom_item_horizantal_studylist = R.layout.studyroom_item_horizantal_studylist;
    public static int studyroom_item_tab_layout = R.layout.studyroom_item_tab_layout;
    public static int studyroom_item_tab_layout1 = R.layout.studyroom_item_tab_layout1;
    public static int studyroom_pop_certification = R.layout.studyroom_pop_certification;
    public static int studyroom_pop_create_studylist_folder = R.layout.studyroom_pop_create_studylist_folder;
    public static int studyroom_pop_resource_edit = R.layout.studyroom_pop_resource_edit;
    public static int studyroom_pop_resource_folder_edit = R.layout.studyroom_pop_resource_folder_edit;
    public static int studyroom_pop_studylist_folder_delete = R.layout.studyroom_pop_studylist_folder_delete;
    public static int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;
    /**
     * The test_ entries are ordinary public fields like the rest. Any code that can see this class
     * can read or overwrite them, and nothing in this class limits which entries are read at run
     * time.
     */
    public static int test_action_chip = R.layout.test_action_chip;
    public static int test_chip_zero_corner_radius = R.layout.test_chip_zero_corner_radius;
    public static int test_design_checkbox = R.layout.test_design_checkbox;
    public static int test_design_radiobutton = R.layout.test_design_radiobutton;
    public static int test_navigation_bar_item_layout = R.layout.test_navigation_bar_item_layout;
    public static int test_reflow_chipgroup = R.layout.test_reflow_chipgroup;
    public static int test_toolbar = R.layout.test_toolbar;
    public static int test_toolbar_custom_background = R.layout.test_toolbar_custom_background;
    public static int test_toolbar_elevation = R.layout.test_toolbar_elevation;
    public static int test_toolbar_surface = R.layout.test_toolbar_surface;
    /**
     * Five entries share the text_view_ prefix and differ only in their endings. Each needs its
     * own exactly matching R.layout member.
     */
    public static int text_view_with_line_height_from_appearance = R.layout.text_view_with_line_height_from_appearance;
    public static int text_view_with_line_height_from_layout = R.layout.text_view_with_line_height_from_layout;
    public static int text_view_with_line_height_from_style = R.layout.text_view_with_line_height_from_style;
    public static int text_view_with_theme_line_height = R.layout.text_view_with_theme_line_height;
    public static int text_view_without_line_height = R.layout.text_view_without_line_height;
    /**
     * These two entries follow the same rule. The field name must equal the R.layout member name,
     * and the value is fixed at the first use of this class unless code assigns the field
     * directly.
     */
    public static int umeng_socialize_oauth_dialog = R.layout.umeng_socialize_oauth_dialog;
    public static int umeng_socialize_share = R.layout.umeng_socialize_share;
    /**
     * This is the last entry. New fields can go anywhere in the body, since placement changes
     * neither initialization results nor how callers reach them.
     */
    public static int view_common_title_layout = R.layout.view_common_title_layout;
}
