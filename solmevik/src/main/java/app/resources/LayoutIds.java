/*
 * Maps layout names to fixed int identifiers, one public static field per layout, so code can pass
 * a layout by name instead of a bare number. There is no logic: each value is set once when the
 * class initializes, and readers fetch it straight from the field. Fields appear in name order,
 * and every value is larger than the one before it, so no two fields share a value. The gaps
 * between neighbouring values are kept as they stand; nothing here fills them.
 */
package app.resources;

/**
 * The class is final and its constructor is private, so it serves only as a holder of static
 * fields and is never instantiated or extended. Because the fields are not final, they are not
 * constant variables in the Java sense: the compiler does not inline them into callers, they
 * cannot be used as case labels in a switch, and each read returns whatever value the field holds
 * at that moment.
 */
public final class LayoutIds {
  /**
   * The first and smallest value in the table. The seventeen fields sharing this prefix run from
   * 2131558400 to 2131558416 in steps of exactly one, so the next field in name order takes the
   * next integer.
   */
  public static int _xpopup_adapter_text = 2131558400;

  public static int _xpopup_adapter_text_match = 2131558401;

  public static int _xpopup_attach_impl_list = 2131558402;

  public static int _xpopup_attach_popup_view = 2131558403;

  public static int _xpopup_bottom_impl_list = 2131558404;

  public static int _xpopup_bottom_popup_view = 2131558405;

  public static int _xpopup_bubble_attach_popup_view = 2131558406;

  public static int _xpopup_center_impl_confirm = 2131558407;

  public static int _xpopup_center_impl_list = 2131558408;

  public static int _xpopup_center_impl_loading = 2131558409;

  public static int _xpopup_center_popup_view = 2131558410;

  public static int _xpopup_divider = 2131558411;

  public static int _xpopup_drawer_popup_view = 2131558412;

  public static int _xpopup_fullscreen_popup_view = 2131558413;

  public static int _xpopup_image_viewer_popup_view = 2131558414;

  public static int _xpopup_partshadow_popup_view = 2131558415;

  public static int _xpopup_position_popup_view = 2131558416;

  /**
   * The run under this prefix continues straight on from the previous group: 2131558416 is
   * followed by 2131558417 here, and the run ends at 2131558444 with no gap.
   */
  public static int abc_action_bar_title_item = 2131558417;

  public static int abc_action_bar_up_container = 2131558418;

  public static int abc_action_menu_item_layout = 2131558419;

  public static int abc_action_menu_layout = 2131558420;

  public static int abc_action_mode_bar = 2131558421;

  public static int abc_action_mode_close_item_material = 2131558422;

  public static int abc_activity_chooser_view = 2131558423;

  public static int abc_activity_chooser_view_list_item = 2131558424;

  public static int abc_alert_dialog_button_bar_material = 2131558425;

  public static int abc_alert_dialog_material = 2131558426;

  public static int abc_alert_dialog_title_material = 2131558427;

  public static int abc_cascading_menu_item_layout = 2131558428;

  public static int abc_dialog_title_material = 2131558429;

  public static int abc_expanded_menu_layout = 2131558430;

  public static int abc_list_menu_item_checkbox = 2131558431;

  public static int abc_list_menu_item_icon = 2131558432;

  public static int abc_list_menu_item_layout = 2131558433;

  public static int abc_list_menu_item_radio = 2131558434;

  public static int abc_popup_menu_header_item_layout = 2131558435;

  public static int abc_popup_menu_item_layout = 2131558436;

  public static int abc_screen_content_include = 2131558437;

  public static int abc_screen_simple = 2131558438;

  public static int abc_screen_simple_overlay_action_mode = 2131558439;

  public static int abc_screen_toolbar = 2131558440;

  public static int abc_search_dropdown_item_icons_2line = 2131558441;

  public static int abc_search_view = 2131558442;

  public static int abc_select_dialog_material = 2131558443;

  public static int abc_tooltip = 2131558444;

  /**
   * The first gap in the table. The previous field holds 2131558444 and this one holds 2131558463,
   * a difference of 19, so the integers in between belong to no field in this class.
   */
  public static int activity_camera_scan = 2131558463;

  public static int activity_scan_result = 2131558504;

  /**
   * Neighbours here differ by 38 (2131558504 to 2131558542), so nothing can be inferred about a
   * field's value from its position alone; each one has to be read as written.
   */
  public static int brvah_quick_view_load_more = 2131558542;

  public static int common_dialog_loading = 2131558556;

  public static int common_dialog_progress = 2131558557;

  public static int common_fragment_layout_recyclerlist = 2131558561;

  public static int common_head = 2131558562;

  public static int common_item_dynamic_img = 2131558566;

  public static int common_item_empty = 2131558567;

  public static int common_layout_empty_view = 2131558575;

  public static int common_layout_share_invite = 2131558580;

  public static int common_rank_tab = 2131558592;

  public static int common_tab = 2131558593;

  public static int common_tab_line = 2131558594;

  public static int common_view_divider_e9e9e9_height10 = 2131558597;

  public static int common_view_load_more_120 = 2131558598;

  public static int common_view_setting_item = 2131558599;

  public static int common_view_tagtext = 2131558600;

  /**
   * Thirteen fields under this prefix take consecutive values from 2131558601 to 2131558613, one
   * for each name in alphabetical order.
   */
  public static int commonrs_include_course_about = 2131558601;

  public static int commonrs_item_album = 2131558602;

  public static int commonrs_item_article = 2131558603;

  public static int commonrs_item_audio_album = 2131558604;

  public static int commonrs_item_baike = 2131558605;

  public static int commonrs_item_course = 2131558606;

  public static int commonrs_item_course_one = 2131558607;

  public static int commonrs_item_e_book = 2131558608;

  public static int commonrs_item_periodical = 2131558609;

  public static int commonrs_item_revamp_album = 2131558610;

  public static int commonrs_item_slight_course = 2131558611;

  public static int commonrs_item_track = 2131558612;

  public static int commonrs_revamp_course_item = 2131558613;

  public static int custom_dialog = 2131558643;

  public static int default_add_layout = 2131558646;

  public static int default_close_layout = 2131558647;

  /**
   * Fifteen fields under this prefix take consecutive values, 2131558648 up to 2131558662; adding
   * a name inside this group would need a value that keeps the ascending order intact.
   */
  public static int design_bottom_navigation_item = 2131558648;

  public static int design_bottom_sheet_dialog = 2131558649;

  public static int design_layout_snackbar = 2131558650;

  public static int design_layout_snackbar_include = 2131558651;

  public static int design_layout_tab_icon = 2131558652;

  public static int design_layout_tab_text = 2131558653;

  public static int design_menu_item_action_area = 2131558654;

  public static int design_navigation_item = 2131558655;

  public static int design_navigation_item_header = 2131558656;

  public static int design_navigation_item_separator = 2131558657;

  public static int design_navigation_item_subheader = 2131558658;

  public static int design_navigation_menu = 2131558659;

  public static int design_navigation_menu_item = 2131558660;

  public static int design_text_input_end_icon = 2131558661;

  public static int design_text_input_start_icon = 2131558662;

  /**
   * This value, 2131558811, sits 149 above the previous field (2131558662), one of the widest
   * jumps in the table.
   */
  public static int include_pickerview_topbar = 2131558811;

  /**
   * The widest jump of all: 2131559003 minus 2131558811 leaves 192 integers that no field here
   * uses.
   */
  public static int layout_basepickerview = 2131559003;

  public static int m3_alert_dialog = 2131559021;

  public static int m3_alert_dialog_actions = 2131559022;

  public static int m3_alert_dialog_title = 2131559023;

  public static int material_chip_input_combo = 2131559024;

  public static int material_clock_display = 2131559025;

  public static int material_clock_display_divider = 2131559026;

  public static int material_clock_period_toggle = 2131559027;

  public static int material_clock_period_toggle_land = 2131559028;

  public static int material_clockface_textview = 2131559029;

  public static int material_clockface_view = 2131559030;

  public static int material_radial_view_group = 2131559031;

  public static int material_textinput_timepicker = 2131559032;

  public static int material_time_chip = 2131559033;

  public static int material_time_input = 2131559034;

  public static int material_timepicker = 2131559035;

  public static int material_timepicker_dialog = 2131559036;

  public static int material_timepicker_textinput_display = 2131559037;

  public static int mtrl_alert_dialog = 2131559038;

  public static int mtrl_alert_dialog_actions = 2131559039;

  public static int mtrl_alert_dialog_title = 2131559040;

  public static int mtrl_alert_select_dialog_item = 2131559041;

  public static int mtrl_alert_select_dialog_multichoice = 2131559042;

  public static int mtrl_alert_select_dialog_singlechoice = 2131559043;

  /**
   * The calendar group inside this prefix spans 2131559044 to 2131559053 with no gaps, and the
   * fields that follow stay in alphabetical order.
   */
  public static int mtrl_calendar_day = 2131559044;

  public static int mtrl_calendar_day_of_week = 2131559045;

  public static int mtrl_calendar_days_of_week = 2131559046;

  public static int mtrl_calendar_horizontal = 2131559047;

  public static int mtrl_calendar_month = 2131559048;

  public static int mtrl_calendar_month_labeled = 2131559049;

  public static int mtrl_calendar_month_navigation = 2131559050;

  public static int mtrl_calendar_months = 2131559051;

  public static int mtrl_calendar_vertical = 2131559052;

  public static int mtrl_calendar_year = 2131559053;

  public static int mtrl_layout_snackbar = 2131559054;

  public static int mtrl_layout_snackbar_include = 2131559055;

  public static int mtrl_navigation_rail_item = 2131559056;

  public static int mtrl_picker_actions = 2131559057;

  public static int mtrl_picker_dialog = 2131559058;

  public static int mtrl_picker_fullscreen = 2131559059;

  public static int mtrl_picker_header_dialog = 2131559060;

  public static int mtrl_picker_header_fullscreen = 2131559061;

  public static int mtrl_picker_header_selection_text = 2131559062;

  public static int mtrl_picker_header_title_text = 2131559063;

  public static int mtrl_picker_header_toggle = 2131559064;

  public static int mtrl_picker_text_input_date = 2131559065;

  public static int mtrl_picker_text_input_date_range = 2131559066;

  /**
   * From here the notification group runs 2131559123 to 2131559138, with a single integer left out
   * after the second field.
   */
  public static int notification_action = 2131559123;

  public static int notification_action_tombstone = 2131559124;

  /**
   * This holds 2131559126 while the field before it holds 2131559124, so 2131559125 is the one
   * integer in this group with no field.
   */
  public static int notification_media_action = 2131559126;

  public static int notification_media_cancel_action = 2131559127;

  public static int notification_template_big_media = 2131559128;

  public static int notification_template_big_media_custom = 2131559129;

  public static int notification_template_big_media_narrow = 2131559130;

  public static int notification_template_big_media_narrow_custom = 2131559131;

  public static int notification_template_custom_big = 2131559132;

  public static int notification_template_icon_group = 2131559133;

  public static int notification_template_lines_media = 2131559134;

  public static int notification_template_media = 2131559135;

  public static int notification_template_media_custom = 2131559136;

  public static int notification_template_part_chronometer = 2131559137;

  public static int notification_template_part_time = 2131559138;

  /**
   * The eighteen picker fields and the two that follow them take consecutive values, 2131559143
   * through 2131559161.
   */
  public static int picker_activity_crop = 2131559143;

  public static int picker_activity_crop_cover = 2131559144;

  public static int picker_activity_fragment_wrapper = 2131559145;

  public static int picker_activity_multi_crop = 2131559146;

  public static int picker_activity_multipick = 2131559147;

  public static int picker_activity_preview = 2131559148;

  public static int picker_default_bottombar = 2131559149;

  public static int picker_default_titlebar = 2131559150;

  public static int picker_folder_item = 2131559151;

  public static int picker_image_grid_item = 2131559152;

  public static int picker_item = 2131559153;

  public static int picker_item_camera = 2131559154;

  public static int picker_item_image_set = 2131559155;

  public static int picker_item_root = 2131559156;

  public static int picker_redbook_titlebar = 2131559157;

  public static int picker_wx_crop_titlebar = 2131559158;

  public static int picker_wx_preview_bottombar = 2131559159;

  public static int pickerview_options = 2131559160;

  public static int pickerview_time = 2131559161;

  /**
   * Holds 2131559169, eight above the last picker field (2131559161); the next three fields then
   * resume consecutive numbering from 2131559192.
   */
  public static int school_item_course = 2131559169;

  public static int select_dialog_item_material = 2131559192;

  public static int select_dialog_multichoice_material = 2131559193;

  public static int select_dialog_singlechoice_material = 2131559194;

  public static int studyroom_item_tab_layout = 2131559313;

  public static int studyroom_item_tab_layout1 = 2131559314;

  public static int support_simple_spinner_dropdown_item = 2131559330;

  /**
   * Ten fields under this prefix span 2131559334 to 2131559343 in order, and the five fields that
   * follow carry the run on to 2131559348.
   */
  public static int test_action_chip = 2131559334;

  public static int test_chip_zero_corner_radius = 2131559335;

  public static int test_design_checkbox = 2131559336;

  public static int test_design_radiobutton = 2131559337;

  public static int test_navigation_bar_item_layout = 2131559338;

  public static int test_reflow_chipgroup = 2131559339;

  public static int test_toolbar = 2131559340;

  public static int test_toolbar_custom_background = 2131559341;

  public static int test_toolbar_elevation = 2131559342;

  public static int test_toolbar_surface = 2131559343;

  public static int text_view_with_line_height_from_appearance = 2131559344;

  public static int text_view_with_line_height_from_layout = 2131559345;

  public static int text_view_with_line_height_from_style = 2131559346;

  public static int text_view_with_theme_line_height = 2131559347;

  public static int text_view_without_line_height = 2131559348;

  /**
   * The last and largest value in the table, 2131559354, six above the field before it; any field
   * added after this name would need a larger value to keep the ascending order.
   */
  public static int view_common_title_layout = 2131559354;

  /**
   * Private and empty, so no code outside the class can create an instance, and the class defines
   * no instance members that an instance could offer.
   */
  private LayoutIds() {
  }
}
