/*
 * Provides a flat table of named int values, one public static field per name, each set to a
 * hexadecimal literal whose upper sixteen bits are 0x7f08. The names run in ASCII order and the
 * values rise in step with them down the list. Nothing in the class computes or looks anything up:
 * callers read a field by name and pass the number on. Because the fields are not final, each read
 * goes to the class's static storage at run time, the first read initializes the class, and any
 * code can reassign a value for every later reader.
 */
package com.solmevik.audio;

/**
 * The class is final, has only static members and has a private constructor, so the type acts
 * purely as a namespace: callers write DrawableResIds.name and never create or extend it. No
 * method here walks the fields, so adding a name is one more public static int line. Code that
 * lists these fields through reflection cannot count on getDeclaredFields returning them in source
 * order, because that order is unspecified.
 */
public final class DrawableResIds {

  /**
   * Holds the smallest value in the table: 0x7f08000d is 0x7f080000 plus 13, which is 2131230733
   * in decimal, the form a log that prints the int will show. A leading underscore is a legal
   * first character for a Java identifier. Because '_' (95) comes before 'a' (97) in ASCII, this
   * name heads a list that is otherwise sorted the same way.
   */
  public static int _xpopup_shadow=0x7f08000d;

  /**
   * This field is public static but not final, so it is not a compile-time constant. javac
   * therefore emits a field read instead of copying 0x7f08000e into calling classes. The first
   * such read triggers class initialization, which runs every initializer in this file, top to
   * bottom, before any value is returned.
   */
  public static int abc_ab_share_pack_mtrl_alpha=0x7f08000e;

  /**
   * The top byte of each value is 0x7f, below 0x80, so the sign bit is clear and every int here is
   * positive. Signed comparisons give the same order as unsigned ones. For example, 0x7f08000f is
   * 2131230735, still well under Integer.MAX_VALUE, 2147483647.
   */
  public static int abc_action_bar_item_background_material=0x7f08000f;

  public static int abc_btn_borderless_material=0x7f080010;

  public static int abc_btn_check_material=0x7f080011;

  public static int abc_btn_check_material_anim=0x7f080012;

  /**
   * These three names differ only by a suffix, yet they hold three separate values: 0x7f080012
   * above, 0x7f080013 here and 0x7f080014 on the next field. A caller must name the exact field it
   * wants rather than derive one value from another by arithmetic on the suffix.
   */
  public static int abc_btn_check_to_on_mtrl_000=0x7f080013;

  public static int abc_btn_check_to_on_mtrl_015=0x7f080014;

  public static int abc_btn_colored_material=0x7f080015;

  public static int abc_btn_default_mtrl_shape=0x7f080016;

  public static int abc_btn_radio_material=0x7f080017;

  public static int abc_btn_radio_material_anim=0x7f080018;

  public static int abc_btn_radio_to_on_mtrl_000=0x7f080019;

  public static int abc_btn_radio_to_on_mtrl_015=0x7f08001a;

  public static int abc_btn_switch_to_on_mtrl_00001=0x7f08001b;

  public static int abc_btn_switch_to_on_mtrl_00012=0x7f08001c;

  public static int abc_cab_background_internal_bg=0x7f08001d;

  public static int abc_cab_background_top_material=0x7f08001e;

  public static int abc_cab_background_top_mtrl_alpha=0x7f08001f;

  public static int abc_control_background_material=0x7f080020;

  public static int abc_dialog_material_background=0x7f080021;

  public static int abc_edit_text_material=0x7f080022;

  public static int abc_ic_ab_back_material=0x7f080023;

  public static int abc_ic_arrow_drop_right_black_24dp=0x7f080024;

  public static int abc_ic_clear_material=0x7f080025;

  public static int abc_ic_commit_search_api_mtrl_alpha=0x7f080026;

  public static int abc_ic_go_search_api_material=0x7f080027;

  public static int abc_ic_menu_copy_mtrl_am_alpha=0x7f080028;

  public static int abc_ic_menu_cut_mtrl_alpha=0x7f080029;

  public static int abc_ic_menu_overflow_material=0x7f08002a;

  public static int abc_ic_menu_paste_mtrl_am_alpha=0x7f08002b;

  public static int abc_ic_menu_selectall_mtrl_alpha=0x7f08002c;

  public static int abc_ic_menu_share_mtrl_alpha=0x7f08002d;

  public static int abc_ic_search_api_material=0x7f08002e;

  public static int abc_ic_voice_search_api_material=0x7f08002f;

  public static int abc_item_background_holo_dark=0x7f080030;

  public static int abc_item_background_holo_light=0x7f080031;

  public static int abc_list_divider_material=0x7f080032;

  public static int abc_list_divider_mtrl_alpha=0x7f080033;

  public static int abc_list_focused_holo=0x7f080034;

  public static int abc_list_longpressed_holo=0x7f080035;

  public static int abc_list_pressed_holo_dark=0x7f080036;

  public static int abc_list_pressed_holo_light=0x7f080037;

  public static int abc_list_selector_background_transition_holo_dark=0x7f080038;

  public static int abc_list_selector_background_transition_holo_light=0x7f080039;

  public static int abc_list_selector_disabled_holo_dark=0x7f08003a;

  public static int abc_list_selector_disabled_holo_light=0x7f08003b;

  public static int abc_list_selector_holo_dark=0x7f08003c;

  public static int abc_list_selector_holo_light=0x7f08003d;

  public static int abc_menu_hardkey_panel_mtrl_mult=0x7f08003e;

  public static int abc_popup_background_mtrl_mult=0x7f08003f;

  public static int abc_ratingbar_indicator_material=0x7f080040;

  public static int abc_ratingbar_material=0x7f080041;

  public static int abc_ratingbar_small_material=0x7f080042;

  public static int abc_scrubber_control_off_mtrl_alpha=0x7f080043;

  public static int abc_scrubber_control_to_pressed_mtrl_000=0x7f080044;

  public static int abc_scrubber_control_to_pressed_mtrl_005=0x7f080045;

  public static int abc_scrubber_primary_mtrl_alpha=0x7f080046;

  public static int abc_scrubber_track_mtrl_alpha=0x7f080047;

  public static int abc_seekbar_thumb_material=0x7f080048;

  public static int abc_seekbar_tick_mark_material=0x7f080049;

  public static int abc_seekbar_track_material=0x7f08004a;

  public static int abc_spinner_mtrl_am_alpha=0x7f08004b;

  public static int abc_spinner_textfield_background_material=0x7f08004c;

  public static int abc_star_black_48dp=0x7f08004d;

  public static int abc_star_half_black_48dp=0x7f08004e;

  public static int abc_switch_thumb_material=0x7f08004f;

  public static int abc_switch_track_mtrl_alpha=0x7f080050;

  public static int abc_tab_indicator_material=0x7f080051;

  public static int abc_tab_indicator_mtrl_alpha=0x7f080052;

  public static int abc_text_cursor_material=0x7f080053;

  public static int abc_text_select_handle_left_mtrl=0x7f080054;

  public static int abc_text_select_handle_middle_mtrl=0x7f080055;

  public static int abc_text_select_handle_right_mtrl=0x7f080056;

  public static int abc_textfield_activated_mtrl_alpha=0x7f080057;

  public static int abc_textfield_default_mtrl_alpha=0x7f080058;

  public static int abc_textfield_search_activated_mtrl_alpha=0x7f080059;

  public static int abc_textfield_search_default_mtrl_alpha=0x7f08005a;

  public static int abc_textfield_search_material=0x7f08005b;

  public static int abc_vector_test=0x7f08005c;

  /**
   * With add_normal at 0x7f08005d, add_selected at 0x7f08005e and audio_bg_time_count at
   * 0x7f080060, adjacent fields can differ by more than 1. Here 0x60 − 0x5e = 2, and no field in
   * the class holds 0x7f08005f. Stepping from one value to the next by adding 1 can therefore land
   * on a number with no name here.
   */
  public static int add_normal=0x7f08005d;

  public static int add_selected=0x7f08005e;

  public static int audio_bg_time_count=0x7f080060;

  public static int audio_ic_download_loading=0x7f080061;

  public static int audio_pb_auto_rotate_downloading=0x7f080062;

  public static int audio_pb_progres_bg=0x7f080063;

  public static int avd_hide_password=0x7f080064;

  public static int avd_show_password=0x7f080065;

  public static int background_button=0x7f080066;

  public static int background_touch_view=0x7f080067;

  /**
   * The gap before this value is 3: the field above holds 0x7f080067 and this one holds
   * 0x7f08006a. Two numbers between them are unassigned in this class, so a range check such as
   * "between first and last field" does not prove that a number belongs to a named field.
   */
  public static int bg_adapter_item_checkbox=0x7f08006a;

  public static int bg_audio_progress_tip_toast=0x7f08006d;

  public static int bg_audio_sub_toast=0x7f08006e;

  public static int bg_bottom_sheet_round=0x7f08006f;

  public static int bg_catalog_download_button=0x7f080070;

  public static int bg_catalog_download_button_disabled=0x7f080071;

  public static int bg_catalog_exit_button=0x7f080072;

  public static int bg_catalog_item_edit_mode=0x7f080073;

  public static int bg_catalog_refresh=0x7f080074;

  public static int bg_dashed_box=0x7f080076;

  public static int bg_dashed_box_selected=0x7f080077;

  public static int bg_download_progress=0x7f080078;

  /**
   * This field holds 0x7f080079 (low bits 121), and the next holds 0x7f080086 (low bits 134). The
   * difference is 0x0d, which is 13, the widest gap so far. Positions in the list cannot stand in
   * for values.
   */
  public static int bg_floating_audio_bar=0x7f080079;

  public static int bg_notification_cover_rounded=0x7f080086;

  public static int bg_notification_play_pause_circle=0x7f080087;

  public static int bg_outline_roundretangle_white=0x7f080088;

  public static int bg_progress_toast=0x7f08008b;

  public static int bg_reader_toggle_collapsed=0x7f08008e;

  public static int bg_reader_toggle_expanded=0x7f08008f;

  public static int bg_sheet_handle=0x7f080094;

  public static int bg_task_book=0x7f08009a;

  public static int brvah_sample_footer_loading=0x7f0800a1;

  public static int brvah_sample_footer_loading_progress=0x7f0800a2;

  public static int btn_checkbox_checked_mtrl=0x7f0800a4;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f0800a5;

  public static int btn_checkbox_unchecked_mtrl=0x7f0800a6;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f0800a7;

  public static int btn_radio_off_mtrl=0x7f0800a8;

  public static int btn_radio_off_to_on_mtrl_animation=0x7f0800a9;

  public static int btn_radio_on_mtrl=0x7f0800aa;

  public static int btn_radio_on_to_off_mtrl_animation=0x7f0800ab;

  public static int common_bg_notice_shape=0x7f0800af;

  public static int common_bg_progres=0x7f0800b0;

  public static int common_bg_rv_horizantal_tab=0x7f0800b1;

  public static int common_bg_rv_horizantal_tab_festival=0x7f0800b2;

  public static int common_bg_rv_horizantal_tab_pag=0x7f0800b3;

  public static int common_bg_share_medal_shape=0x7f0800b4;

  public static int common_bg_task_item_shape=0x7f0800b5;

  public static int common_bg_title_menu=0x7f0800b6;

  public static int common_btn_check_state=0x7f0800b7;

  public static int common_drawable_download_checkbox=0x7f0800b8;

  public static int common_gif_empty=0x7f0800b9;

  public static int common_gif_folder_empty=0x7f0800ba;

  public static int common_gif_loading=0x7f0800bb;

  public static int common_ic_download_loading=0x7f0800bc;

  public static int common_progress_loadmore_animation=0x7f0800bd;

  public static int common_pull_refresh_loading=0x7f0800be;

  public static int common_rotate_downloading_pb=0x7f0800bf;

  public static int common_selector_bg_cb_select=0x7f0800c0;

  public static int common_shape_bg_item_tag=0x7f0800c1;

  public static int common_shape_circle_while=0x7f0800c2;

  public static int common_shape_line_dfd1b8=0x7f0800c3;

  public static int common_shape_share_invite_resource_bg=0x7f0800c4;

  public static int design_fab_background=0x7f0800ca;

  public static int design_ic_visibility=0x7f0800cb;

  public static int design_ic_visibility_off=0x7f0800cc;

  public static int design_password_eye=0x7f0800cd;

  public static int design_snackbar_background=0x7f0800ce;

  public static int discover_bg_recommend_tab_festival=0x7f0800d3;

  public static int discover_bg_recommend_tab_pag=0x7f0800d4;

  public static int discover_ceping_btn2_festival=0x7f0800d8;

  public static int discover_ceping_btn2_pag=0x7f0800d9;

  public static int discover_ceping_btn_festival=0x7f0800da;

  public static int discover_ceping_btn_pag=0x7f0800db;

  public static int discover_xiaomeng_bg_festival=0x7f0800e1;

  public static int discover_xiaomeng_bg_pag=0x7f0800e2;

  public static int exo_controls_fastforward=0x7f0800e3;

  public static int exo_controls_fullscreen_enter=0x7f0800e4;

  public static int exo_controls_fullscreen_exit=0x7f0800e5;

  public static int exo_controls_next=0x7f0800e6;

  /**
   * Not being a constant variable, this field cannot appear as a switch case label: "case
   * DrawableResIds.exo_controls_pause:" fails to compile. It cannot be an annotation element value
   * either. Callers that branch on these values need if/else comparisons or a map filled at run
   * time.
   */
  public static int exo_controls_pause=0x7f0800e7;

  public static int exo_controls_play=0x7f0800e8;

  public static int exo_controls_previous=0x7f0800e9;

  public static int exo_controls_repeat_all=0x7f0800ea;

  public static int exo_controls_repeat_off=0x7f0800eb;

  public static int exo_controls_repeat_one=0x7f0800ec;

  public static int exo_controls_rewind=0x7f0800ed;

  public static int exo_controls_shuffle=0x7f0800ee;

  public static int exo_edit_mode_logo=0x7f0800ef;

  public static int exo_icon_fastforward=0x7f0800f0;

  public static int exo_icon_next=0x7f0800f1;

  public static int exo_icon_pause=0x7f0800f2;

  public static int exo_icon_play=0x7f0800f3;

  public static int exo_icon_previous=0x7f0800f4;

  public static int exo_icon_rewind=0x7f0800f5;

  public static int exo_icon_stop=0x7f0800f6;

  public static int exo_icon_vr=0x7f0800f7;

  public static int exo_notification_fastforward=0x7f0800f8;

  public static int exo_notification_next=0x7f0800f9;

  public static int exo_notification_pause=0x7f0800fa;

  public static int exo_notification_play=0x7f0800fb;

  public static int exo_notification_previous=0x7f0800fc;

  public static int exo_notification_rewind=0x7f0800fd;

  public static int exo_notification_small_icon=0x7f0800fe;

  /**
   * The low byte here is 0xff (255), and the next field holds 0x7f080108 (264), so the count
   * carries into the third byte. Code that masked values with 0xff would read 0xff here and 0x08
   * on the next field, reversing their order. Comparisons must therefore use the full int.
   */
  public static int exo_notification_stop=0x7f0800ff;

  public static int home_bottomtab_ai_study_festival=0x7f080108;

  /**
   * The _festival and _pag variants are separate fields, 0x7f080108 and 0x7f080109. Each such
   * suffix pair in the table has its own value, so a caller switching between variants must select
   * the other field by name.
   */
  public static int home_bottomtab_ai_study_pag=0x7f080109;

  public static int home_bottomtab_discover_festival=0x7f08010b;

  public static int home_bottomtab_discover_pag=0x7f08010c;

  public static int home_bottomtab_guangchang_festival=0x7f08010e;

  public static int home_bottomtab_guangchang_pag=0x7f08010f;

  public static int home_bottomtab_honorwall_festival=0x7f080111;

  public static int home_bottomtab_honorwall_pag=0x7f080112;

  public static int home_bottomtab_my_festival=0x7f080114;

  public static int home_bottomtab_my_pag=0x7f080115;

  public static int home_bottomtab_resources_festival=0x7f080117;

  public static int home_bottomtab_resources_pag=0x7f080118;

  public static int home_bottomtab_studyroom_festival=0x7f08011a;

  public static int home_bottomtab_studyroom_pag=0x7f08011b;

  public static int home_bottomtab_todaystudy_festival=0x7f08011d;

  public static int home_bottomtab_todaystudy_pag=0x7f08011e;

  public static int home_discover_tab_underlin=0x7f08011f;

  public static int home_discover_tab_underlin_festival=0x7f080120;

  public static int home_discover_tab_underlin_pag=0x7f080121;

  public static int home_selector_customtablayout_innertab_bg=0x7f080125;

  public static int home_shape_solf2fdf8_str10955b_corner2=0x7f080129;

  public static int home_shape_solideefefef_corner2=0x7f08012b;

  /**
   * A digit may follow the underscore because only an identifier's first character is barred from
   * being a digit. '1' (49) sorts before 'a' (97), which is why this name comes first among the
   * ic_ entries. Its value, 0x7f08012c, is 2131231020 in decimal.
   */
  public static int ic_100tb=0x7f08012c;

  public static int ic_arrow_back_white_24dp=0x7f08012d;

  public static int ic_audio_close=0x7f08012f;

  public static int ic_audio_download=0x7f080130;

  public static int ic_audio_download_done=0x7f080131;

  /**
   * The fields are neither volatile nor guarded by a lock. Class initialization makes the
   * initializer values visible to every thread that reads them afterwards, but a later
   * reassignment from one thread has no guaranteed visibility to others without outside
   * synchronization.
   */
  public static int ic_audio_download_done_w=0x7f080132;

  public static int ic_audio_download_w=0x7f080133;

  public static int ic_audio_floating_close=0x7f080134;

  public static int ic_audio_floating_pause=0x7f080135;

  public static int ic_audio_floating_play=0x7f080136;

  public static int ic_audio_list=0x7f080137;

  public static int ic_audio_list_pause=0x7f080138;

  public static int ic_audio_list_play=0x7f080139;

  public static int ic_audio_locktime=0x7f08013a;

  public static int ic_audio_music_center=0x7f08013b;

  public static int ic_audio_music_line=0x7f08013c;

  public static int ic_audio_music_pic=0x7f08013d;

  public static int ic_audio_next=0x7f08013e;

  public static int ic_audio_next_n=0x7f08013f;

  /**
   * ic_audio_pause (0x7f080140, decimal 2131231040) and ic_audio_play (0x7f080141, decimal
   * 2131231041) are adjacent. They are distinct from ic_pause (0x7f080162) and ic_play
   * (0x7f080163) further down, so a caller must name the family it means, not only the pause or
   * play part.
   */
  public static int ic_audio_pause=0x7f080140;

  public static int ic_audio_play=0x7f080141;

  public static int ic_audio_play_bg=0x7f080142;

  public static int ic_audio_pre=0x7f080143;

  public static int ic_audio_pre_n=0x7f080144;

  public static int ic_audio_read=0x7f080145;

  public static int ic_audio_speed=0x7f080146;

  public static int ic_back=0x7f080147;

  public static int ic_check_box=0x7f080148;

  public static int ic_check_box_gray=0x7f080149;

  public static int ic_check_box_outline=0x7f08014a;

  public static int ic_check_box_outline_gray=0x7f08014b;

  public static int ic_clock_black_24dp=0x7f08014c;

  /**
   * The value 0x7f08014f is not the same as ic_audio_floating_close, which holds 0x7f080134 higher
   * up. The difference is 0x1b, which is 27. The near-identical names denote two different
   * numbers, so changing a reference from one to the other changes the value passed on.
   */
  public static int ic_floating_close=0x7f08014f;

  public static int ic_floating_pause=0x7f080150;

  public static int ic_floating_play=0x7f080151;

  public static int ic_highlight_close_24dp=0x7f080154;

  public static int ic_highlight_open_24dp=0x7f080155;

  public static int ic_keyboard_black_24dp=0x7f080156;

  /**
   * ic_launcher1 (0x7f080158) sorts ahead of ic_launcher_background (0x7f080159) because '1' (49)
   * comes before '_' (95) in ASCII. The same rule places shorter numeric suffixes before
   * underscore-joined ones throughout the table.
   */
  public static int ic_launcher1=0x7f080158;

  public static int ic_launcher_background=0x7f080159;

  public static int ic_launcher_foreground=0x7f08015a;

  public static int ic_m3_chip_check=0x7f08015b;

  public static int ic_m3_chip_checked_circle=0x7f08015c;

  public static int ic_m3_chip_close=0x7f08015d;

  public static int ic_mtrl_checked_circle=0x7f08015e;

  public static int ic_mtrl_chip_checked_black=0x7f08015f;

  public static int ic_mtrl_chip_checked_circle=0x7f080160;

  public static int ic_mtrl_chip_close_circle=0x7f080161;

  public static int ic_pause=0x7f080162;

  public static int ic_play=0x7f080163;

  public static int ic_reader_audio_listen=0x7f080164;

  public static int ic_reader_toggle_close=0x7f080165;

  /**
   * Source references must use this name exactly as written, ic_video_full_screnn. The same holds
   * for ic_video_samll_play below. The compiler binds by exact identifier, so any other spelling
   * is an unresolved symbol.
   */
  public static int ic_video_full_screnn=0x7f080167;

  public static int ic_video_next=0x7f080168;

  public static int ic_video_pause=0x7f080169;

  public static int ic_video_play=0x7f08016a;

  public static int ic_video_pre=0x7f08016b;

  public static int ic_video_samll_play=0x7f08016c;

  public static int ic_video_setting=0x7f08016d;

  public static int ic_video_small_pause=0x7f08016e;

  /**
   * Values are plain ints. When they are boxed as map keys or list items, Integer.valueOf caches
   * only -128 to 127 by default. Two boxed copies of a value as large as 0x7f080170 (2131231088)
   * can therefore be different objects, and they must be compared with equals rather than ==.
   */
  public static int icon_delete_normal=0x7f080170;

  public static int icon_delete_selected=0x7f080171;

  public static int icon_right_arrow=0x7f080173;

  public static int icon_web_verify_refresh=0x7f080175;

  public static int icon_web_verify_touch=0x7f080176;

  public static int image_default_album_s=0x7f080177;

  public static int m3_appbar_background=0x7f080179;

  public static int m3_popupmenu_background_overlay=0x7f08017a;

  public static int m3_radiobutton_ripple=0x7f08017b;

  public static int m3_selection_control_ripple=0x7f08017c;

  public static int m3_tabs_background=0x7f08017d;

  public static int m3_tabs_line_indicator=0x7f08017e;

  public static int m3_tabs_rounded_line_indicator=0x7f08017f;

  public static int m3_tabs_transparent_background=0x7f080180;

  public static int material_cursor_drawable=0x7f080181;

  public static int material_ic_calendar_black_24dp=0x7f080182;

  public static int material_ic_clear_black_24dp=0x7f080183;

  public static int material_ic_edit_black_24dp=0x7f080184;

  public static int material_ic_keyboard_arrow_left_black_24dp=0x7f080185;

  public static int material_ic_keyboard_arrow_next_black_24dp=0x7f080186;

  public static int material_ic_keyboard_arrow_previous_black_24dp=0x7f080187;

  public static int material_ic_keyboard_arrow_right_black_24dp=0x7f080188;

  public static int material_ic_menu_arrow_down_black_24dp=0x7f080189;

  public static int material_ic_menu_arrow_up_black_24dp=0x7f08018a;

  /**
   * 0x7f08018b is 0x7f080000 plus 395, which is 2131231115 in decimal. "media3" sorts before
   * "media_session" on the next field because '3' (51) comes before '_' (95). That keeps the value
   * order and the name order in step.
   */
  public static int media3_icon_circular_play=0x7f08018b;

  public static int media3_notification_pause=0x7f08018c;

  public static int media3_notification_play=0x7f08018d;

  public static int media3_notification_seek_back=0x7f08018e;

  public static int media3_notification_seek_forward=0x7f08018f;

  public static int media3_notification_seek_to_next=0x7f080190;

  public static int media3_notification_seek_to_previous=0x7f080191;

  public static int media3_notification_small_icon=0x7f080192;

  public static int media_session_service_notification_ic_music_note=0x7f080193;

  public static int mtrl_dialog_background=0x7f080194;

  public static int mtrl_dropdown_arrow=0x7f080195;

  public static int mtrl_ic_arrow_drop_down=0x7f080196;

  public static int mtrl_ic_arrow_drop_up=0x7f080197;

  public static int mtrl_ic_cancel=0x7f080198;

  public static int mtrl_ic_error=0x7f080199;

  public static int mtrl_navigation_bar_item_background=0x7f08019a;

  public static int mtrl_popupmenu_background=0x7f08019b;

  public static int mtrl_popupmenu_background_overlay=0x7f08019c;

  public static int mtrl_tabs_default_indicator=0x7f08019d;

  /**
   * The field above holds 0x7f08019d, and this one holds 0x7f0801a6. That is a gap of 9, since
   * 0x1a6 − 0x19d = 422 − 413.
   */
  public static int navigation_empty_icon=0x7f0801a6;

  public static int next_icon_transparent_disable=0x7f0801a7;

  public static int next_icon_transparent_normal=0x7f0801a8;

  public static int next_icon_transparent_pressed=0x7f0801a9;

  public static int next_play_selector_transparent=0x7f0801aa;

  public static int notification_action_background=0x7f0801ab;

  public static int notification_bg=0x7f0801ac;

  public static int notification_bg_low=0x7f0801ad;

  public static int notification_bg_low_normal=0x7f0801ae;

  public static int notification_bg_low_pressed=0x7f0801af;

  public static int notification_bg_normal=0x7f0801b0;

  public static int notification_bg_normal_pressed=0x7f0801b1;

  public static int notification_default=0x7f0801b2;

  public static int notification_icon=0x7f0801b3;

  public static int notification_icon_background=0x7f0801b4;

  public static int notification_template_icon_bg=0x7f0801b5;

  public static int notification_template_icon_low_bg=0x7f0801b6;

  public static int notification_tile_bg=0x7f0801b7;

  public static int notify_btn_close=0x7f0801b8;

  /**
   * Each notify_btn_ name here has a twin ending in _xml with the next value up. For example,
   * 0x7f0801b9 (441 in the low bits) pairs with 0x7f0801ba (442). Choosing the wrong twin yields a
   * neighbouring number that the compiler cannot catch.
   */
  public static int notify_btn_dark_next_normal=0x7f0801b9;

  public static int notify_btn_dark_next_normal_xml=0x7f0801ba;

  public static int notify_btn_dark_pause2_normal=0x7f0801bb;

  public static int notify_btn_dark_pause2_normal_xml=0x7f0801bc;

  public static int notify_btn_dark_pause_normal=0x7f0801bd;

  public static int notify_btn_dark_pause_normal_xml=0x7f0801be;

  public static int notify_btn_dark_play2_normal=0x7f0801bf;

  public static int notify_btn_dark_play2_normal_xml=0x7f0801c0;

  public static int notify_btn_dark_play_normal=0x7f0801c1;

  public static int notify_btn_dark_play_normal_xml=0x7f0801c2;

  public static int notify_btn_dark_prev_normal=0x7f0801c3;

  public static int notify_btn_dark_prev_normal_xml=0x7f0801c4;

  public static int notify_btn_light_next_normal=0x7f0801c5;

  public static int notify_btn_light_next_normal_xml=0x7f0801c6;

  public static int notify_btn_light_pause2_normal=0x7f0801c7;

  public static int notify_btn_light_pause2_normal_xml=0x7f0801c8;

  public static int notify_btn_light_pause_normal=0x7f0801c9;

  public static int notify_btn_light_pause_normal_xml=0x7f0801ca;

  public static int notify_btn_light_play2_normal=0x7f0801cb;

  public static int notify_btn_light_play2_normal_xml=0x7f0801cc;

  public static int notify_btn_light_play_normal=0x7f0801cd;

  public static int notify_btn_light_play_normal_xml=0x7f0801ce;

  public static int notify_btn_light_prev_normal=0x7f0801cf;

  public static int notify_btn_light_prev_normal_xml=0x7f0801d0;

  public static int notify_btn_next_pressed=0x7f0801d1;

  public static int notify_btn_pause2_pressed=0x7f0801d2;

  public static int notify_btn_pause_pressed=0x7f0801d3;

  public static int notify_btn_play2_pressed=0x7f0801d4;

  public static int notify_btn_play_pressed=0x7f0801d5;

  public static int notify_btn_prev_pressed=0x7f0801d6;

  public static int notify_panel_notification_icon_bg=0x7f0801d7;

  public static int notify_play_normal=0x7f0801d8;

  public static int notify_play_pressed=0x7f0801d9;

  public static int notify_play_xml=0x7f0801da;

  public static int picker_selector_list_item_bg=0x7f0801db;

  public static int pre_icon_transparent_disable=0x7f0801dc;

  public static int pre_icon_transparent_normal=0x7f0801dd;

  public static int pre_icon_transparent_pressed=0x7f0801de;

  public static int pre_play_selector_transparent=0x7f0801df;

  /**
   * 0x7f0801e0 is 2131231200 in decimal, with low bits 480. The qmui_ run from here to
   * qmui_tips_point is contiguous: it climbs from 0x1e0 to 0x200, 33 values for 33 fields with no
   * gaps.
   */
  public static int qmui_divider=0x7f0801e0;

  public static int qmui_divider_bottom_bitmap=0x7f0801e1;

  public static int qmui_divider_top_bitmap=0x7f0801e2;

  public static int qmui_icon_checkbox_checked=0x7f0801e3;

  public static int qmui_icon_checkbox_normal=0x7f0801e4;

  public static int qmui_icon_checkmark=0x7f0801e5;

  public static int qmui_icon_chevron=0x7f0801e6;

  public static int qmui_icon_notify_done=0x7f0801e7;

  public static int qmui_icon_notify_error=0x7f0801e8;

  public static int qmui_icon_notify_info=0x7f0801e9;

  public static int qmui_icon_popup_close=0x7f0801ea;

  public static int qmui_icon_popup_close_with_bg=0x7f0801eb;

  public static int qmui_icon_pull_down=0x7f0801ec;

  public static int qmui_icon_quick_action_more_arrow_left=0x7f0801ed;

  public static int qmui_icon_quick_action_more_arrow_right=0x7f0801ee;

  public static int qmui_icon_scroll_bar=0x7f0801ef;

  public static int qmui_icon_switch_checked=0x7f0801f0;

  public static int qmui_icon_switch_normal=0x7f0801f1;

  public static int qmui_icon_tip_new=0x7f0801f2;

  public static int qmui_icon_topbar_back=0x7f0801f3;

  public static int qmui_popup_arrow_down=0x7f0801f4;

  public static int qmui_popup_bg=0x7f0801f5;

  public static int qmui_s_checkbox=0x7f0801f6;

  public static int qmui_s_icon_switch=0x7f0801f7;

  public static int qmui_s_list_item_bg_1=0x7f0801f8;

  public static int qmui_s_list_item_bg_2=0x7f0801f9;

  public static int qmui_s_switch_thumb=0x7f0801fa;

  public static int qmui_s_switch_track=0x7f0801fb;

  public static int qmui_switch_thumb=0x7f0801fc;

  public static int qmui_switch_thumb_checked=0x7f0801fd;

  public static int qmui_switch_track=0x7f0801fe;

  public static int qmui_switch_track_checked=0x7f0801ff;

  public static int qmui_tips_point=0x7f080200;

  /**
   * Holds 0x7f080201, low bits 513, one above qmui_tips_point's 0x7f080200. Although the name is a
   * single word, it is a field like every other, with no special handling anywhere in the class.
   */
  public static int right=0x7f080201;

  /**
   * Holds 0x7f080204, three above the 0x7f080201 of the field before. Gaps like this recur down
   * the list, so the only reliable way to get a value is to read the named field.
   */
  public static int seekbar_progress=0x7f080204;

  public static int seekbar_thumb_transparent=0x7f080205;

  public static int selector_catalog_item=0x7f080206;

  public static int selector_checkbox_catalog=0x7f080207;

  public static int selector_checkbox_catalog_disabled=0x7f080208;

  public static int selector_pickerview_btn=0x7f08020a;

  public static int selector_speed_option=0x7f08020b;

  public static int selector_video_setting_option=0x7f08020c;

  /**
   * The prefix shap_ sorts ahead of the shape_ fields that follow because '_' (95) comes before
   * 'e' (101). Like shap_corner2_white_stroke1_ededed on the next field, it must be referenced
   * with this exact prefix.
   */
  public static int shap_corner2_efefef=0x7f080215;

  public static int shap_corner2_white_stroke1_ededed=0x7f080216;

  public static int shape_bg_discover_notice=0x7f08021c;

  public static int shape_bg_discover_notice_festival=0x7f08021d;

  public static int shape_bg_discover_notice_pag=0x7f08021e;

  public static int shape_bg_discover_trumpet=0x7f08021f;

  public static int shape_bg_discover_trumpet_festival=0x7f080220;

  public static int shape_bg_discover_trumpet_pag=0x7f080221;

  public static int shape_bg_transparent=0x7f080229;

  public static int shape_color9e0_corners=0x7f08022d;

  public static int shape_color9e0_corners2=0x7f08022e;

  public static int shape_coner3_colorf1=0x7f08022f;

  public static int shape_coner3_stroke0_5_colorf=0x7f080230;

  public static int shape_coner8_trasparent50_black=0x7f080231;

  public static int shape_coners2_color7f0=0x7f080232;

  public static int shape_conrners1_5_color_primary=0x7f080233;

  public static int shape_conrners1_5_color_primary_festival=0x7f080234;

  public static int shape_conrners1_5_color_primary_pag=0x7f080235;

  public static int shape_conrners2_stroke1_colore0=0x7f080236;

  public static int shape_corner15_gradient_primary_festival=0x7f080238;

  public static int shape_corner15_gradient_primary_pag=0x7f080239;

  public static int shape_corner1_5_color_f1=0x7f08023b;

  public static int shape_corner2_bottom_solid_white=0x7f08023c;

  public static int shape_corner2_top_solid_white=0x7f08023d;

  public static int shape_corner3_gradient_primary_festival=0x7f080241;

  public static int shape_corner3_gradient_primary_pag=0x7f080242;

  public static int shape_corner3_stroke1_colorf=0x7f080244;

  public static int shape_corner3_width1_color3abe84=0x7f080245;

  public static int shape_corner5_graye5e5e5=0x7f080246;

  public static int shape_corners10_color1=0x7f080248;

  public static int shape_corners10_stroke0_5_color3=0x7f080249;

  public static int shape_corners1_5_width0_5_colorse3f0ea=0x7f08024a;

  public static int shape_corners3_colore0_width1=0x7f08024b;

  public static int shape_corners4_stroke_1=0x7f08024c;

  public static int shape_corners5_colorf_strroke_colorca=0x7f08024d;

  public static int shape_edit_white=0x7f08024e;

  public static int shape_gradient_white=0x7f080252;

  public static int shape_gray_ededed_radius2=0x7f080253;

  public static int shape_green_gradient25c794_cornor15_with135=0x7f080254;

  public static int shape_green_gradient25c794_primary_cornor15=0x7f080255;

  public static int shape_green_gradient25c794_primary_cornor18=0x7f080256;

  public static int shape_line_4a90e2=0x7f080257;

  public static int shape_line_with1_e0e0e0=0x7f080258;

  public static int shape_oval_size5_colore5472d=0x7f08025a;

  public static int shape_primary_cornor12_with65=0x7f08025b;

  public static int shape_radius0_center_0bdca1_0f8066=0x7f08025d;

  public static int shape_radius0_center_white=0x7f08025e;

  public static int shape_radius10_color_ededed=0x7f08025f;

  public static int shape_radius10_solid_redff532e=0x7f080260;

  public static int shape_radius15_color_c4=0x7f080261;

  public static int shape_radius15_color_primary=0x7f080262;

  public static int shape_radius15_color_white=0x7f080263;

  public static int shape_radius15_colorec=0x7f080264;

  public static int shape_radius15_solid_ededed=0x7f080265;

  /**
   * ASCII order places shape_radius15_* ahead of shape_radius1_5_*, because '5' (53) precedes '_'
   * (95). For the same reason, radius20, radius22 and radius25 come before radius2_. Fields
   * sharing a number in their names may therefore be far apart in the list.
   */
  public static int shape_radius1_5_color_f1=0x7f080266;

  public static int shape_radius1_5_colora310955b=0x7f080267;

  public static int shape_radius1_5_width0_5_ceolorf=0x7f080268;

  public static int shape_radius20_10percent_black=0x7f080269;

  public static int shape_radius20_color_eaf7e8=0x7f08026a;

  public static int shape_radius20_color_green=0x7f08026b;

  public static int shape_radius20_color_primary=0x7f08026c;

  public static int shape_radius20_color_primary_light=0x7f08026d;

  public static int shape_radius20_color_white=0x7f08026e;

  public static int shape_radius20_gradient_gray=0x7f08026f;

  public static int shape_radius20_gradient_green=0x7f080270;

  public static int shape_radius20_solid_color_f=0x7f080271;

  public static int shape_radius20_stoke1primary_solidno=0x7f080272;

  public static int shape_radius20_stoke1primary_solidwhite=0x7f080273;

  public static int shape_radius20_stoke_4eb394=0x7f080274;

  public static int shape_radius20_stoke_e4=0x7f080275;

  public static int shape_radius20_storke1white_solid_gray=0x7f080276;

  public static int shape_radius20_stroke1_gray9=0x7f080277;

  public static int shape_radius20_stroke_color_green=0x7f080278;

  public static int shape_radius20_top_right_white=0x7f080279;

  public static int shape_radius22_color_87caab=0x7f08027a;

  public static int shape_radius22_color_primary=0x7f08027b;

  public static int shape_radius25_color_primary=0x7f08027c;

  public static int shape_radius25_stoke1primary_solidwhite=0x7f08027d;

  public static int shape_radius25_stroke1_gray9=0x7f08027e;

  public static int shape_radius2_62percent_black=0x7f08027f;

  public static int shape_radius2_64percent_primary=0x7f080280;

  public static int shape_radius2_solid_e0e0e0=0x7f080281;

  public static int shape_radius2_solid_e1=0x7f080282;

  public static int shape_radius2_solid_e9e9e9=0x7f080283;

  public static int shape_radius2_solid_f1f1f1=0x7f080284;

  public static int shape_radius2_solid_primary=0x7f080285;

  public static int shape_radius2_solid_primary_festival=0x7f080286;

  public static int shape_radius2_solid_primary_pag=0x7f080287;

  public static int shape_radius2_solid_white=0x7f080288;

  public static int shape_radius2_solide_grayf2f2f2=0x7f080289;

  public static int shape_radius2_solide_pink_fbe3e6=0x7f08028a;

  public static int shape_radius2_solide_yellow_d37c00=0x7f08028b;

  public static int shape_radius2_solide_yellow_efe7da=0x7f08028c;

  public static int shape_radius2_stoke1primary_solidf2fdf8=0x7f08028d;

  public static int shape_radius2_stoke1primary_solidwhite=0x7f08028e;

  public static int shape_radius2_storke1_f5a623=0x7f08028f;

  public static int shape_radius2_stroke05_10955b=0x7f080290;

  public static int shape_radius2_stroke05_979797=0x7f080291;

  public static int shape_radius2_stroke05_c0c0c0=0x7f080292;

  public static int shape_radius2_stroke1_f2f2f2=0x7f080293;

  public static int shape_radius2_stroke1_primary=0x7f080294;

  public static int shape_radius2_strokee9_solidf1=0x7f080295;

  public static int shape_radius2_strokeprimary_solid9ac3b1=0x7f080296;

  public static int shape_radius2_white=0x7f080297;

  public static int shape_radius30_green_gradient=0x7f080298;

  public static int shape_radius30_stroke1_blue4a90e2=0x7f080299;

  public static int shape_radius30_stroke1_grayd8=0x7f08029a;

  public static int shape_radius3_stroke0_5_colorf1=0x7f08029b;

  public static int shape_radius3_stroke1_colorf=0x7f08029c;

  public static int shape_radius3_stroke2_colorf=0x7f08029d;

  public static int shape_radius3_white=0x7f08029e;

  public static int shape_radius4_solide_graye3e3e3=0x7f08029f;

  public static int shape_radius4_stroke1_colorf=0x7f0802a0;

  public static int shape_radius4_tab_eaebee=0x7f0802a1;

  public static int shape_radius4_tab_f3fdf7=0x7f0802a2;

  public static int shape_radius5_color_green=0x7f0802a3;

  public static int shape_radius5_colorb6ebd4=0x7f0802a4;

  public static int shape_radius5_colorprimary=0x7f0802a5;

  public static int shape_radius5_white=0x7f0802a6;

  public static int shape_radius6_40persent_black=0x7f0802a7;

  public static int shape_radius6_80persent_black=0x7f0802a8;

  public static int shape_radius8_color_d7e9f7=0x7f0802a9;

  public static int shape_radius8_color_d7f7e6=0x7f0802aa;

  public static int shape_radius8_color_faefdd=0x7f0802ab;

  public static int shape_radius8_color_fff6e7=0x7f0802ac;

  public static int shape_radius8_color_primary=0x7f0802ad;

  public static int shape_radius8_color_white=0x7f0802ae;

  public static int shape_radius8_left_0bdca1_0f8066=0x7f0802af;

  public static int shape_radius8_left_white=0x7f0802b0;

  public static int shape_radius8_right_0bdca1_0f8066=0x7f0802b1;

  public static int shape_radius8_right_white=0x7f0802b2;

  public static int shape_radius8_top_color_white=0x7f0802b3;

  /**
   * This name sorts after every shape_radius8_* field because '8' (56) comes before '_' (95). Its
   * value, 0x7f0802b4, continues the rising sequence from shape_radius8_top_color_white's
   * 0x7f0802b3.
   */
  public static int shape_radius_learning_resources_solid_f2f2f2=0x7f0802b4;

  public static int shape_recommend_custom_type=0x7f0802bb;

  public static int shape_recommend_type=0x7f0802bc;

  public static int shape_solid_333333_width2_height12=0x7f0802bf;

  public static int shape_solid_color_ed=0x7f0802c0;

  public static int shape_solid_color_eee=0x7f0802c1;

  public static int shape_solid_e0f0e9_cornor2=0x7f0802c2;

  public static int shape_solid_primary_width3_height12=0x7f0802c3;

  public static int shape_solid_primary_width4_height17=0x7f0802c4;

  public static int shape_tablayout_indicator=0x7f0802c5;

  public static int shape_tablayout_indicator1=0x7f0802c6;

  public static int shape_tablayout_indicator_festival=0x7f0802c7;

  public static int shape_tablayout_indicator_pag=0x7f0802c8;

  public static int shape_verify_bg=0x7f0802ca;

  public static int shape_verify_bg_success=0x7f0802cb;

  public static int shape_width4_height17_primary_festival=0x7f0802ce;

  public static int shape_width4_height17_primary_pag=0x7f0802cf;

  /**
   * The field above holds 0x7f0802cf (719 in the low bits), and this one holds 0x7f0802e4 (740).
   * That gap of 21 is the widest between adjacent fields in the table.
   */
  public static int studyroom_bg_oval_red=0x7f0802e4;

  public static int test_custom_background=0x7f0802e8;

  public static int test_level_drawable=0x7f0802e9;

  /**
   * This short name holds 0x7f0802ea. Its neighbours are test_level_drawable at 0x7f0802e9 and
   * tooltip_frame_dark at 0x7f0802eb, so it sits in an unbroken run of consecutive values.
   */
  public static int ting=0x7f0802ea;

  public static int tooltip_frame_dark=0x7f0802eb;

  public static int tooltip_frame_light=0x7f0802ec;

  public static int umeng_socialize_back_icon=0x7f0802ed;

  public static int umeng_socialize_btn_bg=0x7f0802ee;

  public static int umeng_socialize_copy=0x7f0802ef;

  public static int umeng_socialize_copyurl=0x7f0802f0;

  public static int umeng_socialize_delete=0x7f0802f1;

  public static int umeng_socialize_edit_bg=0x7f0802f2;

  public static int umeng_socialize_fav=0x7f0802f3;

  public static int umeng_socialize_menu_default=0x7f0802f4;

  public static int umeng_socialize_more=0x7f0802f5;

  public static int umeng_socialize_share_music=0x7f0802f6;

  public static int umeng_socialize_share_video=0x7f0802f7;

  public static int umeng_socialize_share_web=0x7f0802f8;

  public static int umeng_socialize_wechat=0x7f0802f9;

  public static int umeng_socialize_wxcircle=0x7f0802fa;

  public static int web_bg_loading_progressbar=0x7f0802fb;

  public static int web_gif_article_cutdown=0x7f0802fc;

  public static int web_ic_xtcourse_download=0x7f0802fd;

  public static int widget_pause_normal=0x7f0802fe;

  public static int widget_pause_pressed=0x7f0802ff;

  public static int widget_play_normal=0x7f080300;

  public static int widget_play_pressed=0x7f080301;

  /**
   * Holds the largest value, 0x7f080302, which is 2131231490 in decimal. From 0x7f08000d (low bits
   * 13) to here (770) lies a span of 758 values, and 587 fields occupy it, so 171 numbers in the
   * range have no name in this class.
   */
  public static int widget_play_xml=0x7f080302;

  /**
   * Being private, the constructor cannot be called from other classes, and nothing in this class
   * calls it either. As a result, the static fields are the type's only usable surface.
   */
  private DrawableResIds() {
  }
}
