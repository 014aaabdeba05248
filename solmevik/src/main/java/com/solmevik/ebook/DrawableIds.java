/*
 * Copies Android drawable resource IDs from the generated R.drawable class into plain static int
 * fields of one holder class, so other code can name a drawable as DrawableIds.x as well as
 * R.drawable.x. Each field has its own initializer that reads exactly one R.drawable entry of the
 * same name, and these run in the order the fields appear when the class is first initialized. No
 * field here is final, so reading one is a real field access at run time rather than a value the
 * compiler inlines, and the first such read is what starts that initialization.
 */
package com.solmevik.ebook;

/**
 * The class is final and its only constructor is private, so it can neither be subclassed nor
 * instantiated from outside; all use goes through the static fields. Each field name matches the
 * R.drawable name it copies character for character, odd spellings included. Renaming a resource
 * therefore means changing both sides of its line and every caller of the field.
 */
public final class DrawableIds {
  /**
   * Names are kept in character-code order, and an underscore sorts before any lowercase letter,
   * which is why this entry comes first. Insert new entries where their name falls, so a repeat is
   * easy to see; a repeated field name would fail to compile anyway. If R.drawable lacks the name
   * on the right, this whole class fails to compile, not just the callers of this one line.
   */
  public static  int _xpopup_shadow = com.solmevik.ebook.R.drawable._xpopup_shadow;
  /**
   * No initializer reads another field of this class, so the order of the lines only affects how
   * easy they are to scan, never the values. Moving an entry changes nothing at run time.
   */
  public static  int abc_ab_share_pack_mtrl_alpha = com.solmevik.ebook.R.drawable.abc_ab_share_pack_mtrl_alpha;
  public static  int abc_action_bar_item_background_material = com.solmevik.ebook.R.drawable.abc_action_bar_item_background_material;
  public static  int abc_btn_borderless_material = com.solmevik.ebook.R.drawable.abc_btn_borderless_material;
  public static  int abc_btn_check_material = com.solmevik.ebook.R.drawable.abc_btn_check_material;
  public static  int abc_btn_check_material_anim = com.solmevik.ebook.R.drawable.abc_btn_check_material_anim;
  /**
   * The numeric tails such as _000 and _015 are part of the resource names and sort as characters.
   * Each one is a separate field copying a separate R.drawable entry.
   */
  public static  int abc_btn_check_to_on_mtrl_000 = com.solmevik.ebook.R.drawable.abc_btn_check_to_on_mtrl_000;
  public static  int abc_btn_check_to_on_mtrl_015 = com.solmevik.ebook.R.drawable.abc_btn_check_to_on_mtrl_015;
  public static  int abc_btn_colored_material = com.solmevik.ebook.R.drawable.abc_btn_colored_material;
  public static  int abc_btn_default_mtrl_shape = com.solmevik.ebook.R.drawable.abc_btn_default_mtrl_shape;
  public static  int abc_btn_radio_material = com.solmevik.ebook.R.drawable.abc_btn_radio_material;
  public static  int abc_btn_radio_material_anim = com.solmevik.ebook.R.drawable.abc_btn_radio_material_anim;
  public static  int abc_btn_radio_to_on_mtrl_000 = com.solmevik.ebook.R.drawable.abc_btn_radio_to_on_mtrl_000;
  public static  int abc_btn_radio_to_on_mtrl_015 = com.solmevik.ebook.R.drawable.abc_btn_radio_to_on_mtrl_015;
  public static  int abc_btn_switch_to_on_mtrl_00001 = com.solmevik.ebook.R.drawable.abc_btn_switch_to_on_mtrl_00001;
  public static  int abc_btn_switch_to_on_mtrl_00012 = com.solmevik.ebook.R.drawable.abc_btn_switch_to_on_mtrl_00012;
  public static  int abc_cab_background_internal_bg = com.solmevik.ebook.R.drawable.abc_cab_background_internal_bg;
  public static  int abc_cab_background_top_material = com.solmevik.ebook.R.drawable.abc_cab_background_top_material;
  public static  int abc_cab_background_top_mtrl_alpha = com.solmevik.ebook.R.drawable.abc_cab_background_top_mtrl_alpha;
  public static  int abc_control_background_material = com.solmevik.ebook.R.drawable.abc_control_background_material;
  public static  int abc_dialog_material_background = com.solmevik.ebook.R.drawable.abc_dialog_material_background;
  public static  int abc_edit_text_material = com.solmevik.ebook.R.drawable.abc_edit_text_material;
  public static  int abc_ic_ab_back_material = com.solmevik.ebook.R.drawable.abc_ic_ab_back_material;
  public static  int abc_ic_arrow_drop_right_black_24dp = com.solmevik.ebook.R.drawable.abc_ic_arrow_drop_right_black_24dp;
  public static  int abc_ic_clear_material = com.solmevik.ebook.R.drawable.abc_ic_clear_material;
  public static  int abc_ic_commit_search_api_mtrl_alpha = com.solmevik.ebook.R.drawable.abc_ic_commit_search_api_mtrl_alpha;
  public static  int abc_ic_go_search_api_material = com.solmevik.ebook.R.drawable.abc_ic_go_search_api_material;
  public static  int abc_ic_menu_copy_mtrl_am_alpha = com.solmevik.ebook.R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
  public static  int abc_ic_menu_cut_mtrl_alpha = com.solmevik.ebook.R.drawable.abc_ic_menu_cut_mtrl_alpha;
  public static  int abc_ic_menu_overflow_material = com.solmevik.ebook.R.drawable.abc_ic_menu_overflow_material;
  public static  int abc_ic_menu_paste_mtrl_am_alpha = com.solmevik.ebook.R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
  public static  int abc_ic_menu_selectall_mtrl_alpha = com.solmevik.ebook.R.drawable.abc_ic_menu_selectall_mtrl_alpha;
  public static  int abc_ic_menu_share_mtrl_alpha = com.solmevik.ebook.R.drawable.abc_ic_menu_share_mtrl_alpha;
  public static  int abc_ic_search_api_material = com.solmevik.ebook.R.drawable.abc_ic_search_api_material;
  public static  int abc_ic_voice_search_api_material = com.solmevik.ebook.R.drawable.abc_ic_voice_search_api_material;
  public static  int abc_item_background_holo_dark = com.solmevik.ebook.R.drawable.abc_item_background_holo_dark;
  public static  int abc_item_background_holo_light = com.solmevik.ebook.R.drawable.abc_item_background_holo_light;
  public static  int abc_list_divider_material = com.solmevik.ebook.R.drawable.abc_list_divider_material;
  public static  int abc_list_divider_mtrl_alpha = com.solmevik.ebook.R.drawable.abc_list_divider_mtrl_alpha;
  public static  int abc_list_focused_holo = com.solmevik.ebook.R.drawable.abc_list_focused_holo;
  public static  int abc_list_longpressed_holo = com.solmevik.ebook.R.drawable.abc_list_longpressed_holo;
  public static  int abc_list_pressed_holo_dark = com.solmevik.ebook.R.drawable.abc_list_pressed_holo_dark;
  public static  int abc_list_pressed_holo_light = com.solmevik.ebook.R.drawable.abc_list_pressed_holo_light;
  public static  int abc_list_selector_background_transition_holo_dark = com.solmevik.ebook.R.drawable.abc_list_selector_background_transition_holo_dark;
  public static  int abc_list_selector_background_transition_holo_light = com.solmevik.ebook.R.drawable.abc_list_selector_background_transition_holo_light;
  public static  int abc_list_selector_disabled_holo_dark = com.solmevik.ebook.R.drawable.abc_list_selector_disabled_holo_dark;
  public static  int abc_list_selector_disabled_holo_light = com.solmevik.ebook.R.drawable.abc_list_selector_disabled_holo_light;
  public static  int abc_list_selector_holo_dark = com.solmevik.ebook.R.drawable.abc_list_selector_holo_dark;
  public static  int abc_list_selector_holo_light = com.solmevik.ebook.R.drawable.abc_list_selector_holo_light;
  public static  int abc_menu_hardkey_panel_mtrl_mult = com.solmevik.ebook.R.drawable.abc_menu_hardkey_panel_mtrl_mult;
  public static  int abc_popup_background_mtrl_mult = com.solmevik.ebook.R.drawable.abc_popup_background_mtrl_mult;
  public static  int abc_ratingbar_indicator_material = com.solmevik.ebook.R.drawable.abc_ratingbar_indicator_material;
  public static  int abc_ratingbar_material = com.solmevik.ebook.R.drawable.abc_ratingbar_material;
  public static  int abc_ratingbar_small_material = com.solmevik.ebook.R.drawable.abc_ratingbar_small_material;
  public static  int abc_scrubber_control_off_mtrl_alpha = com.solmevik.ebook.R.drawable.abc_scrubber_control_off_mtrl_alpha;
  public static  int abc_scrubber_control_to_pressed_mtrl_000 = com.solmevik.ebook.R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
  public static  int abc_scrubber_control_to_pressed_mtrl_005 = com.solmevik.ebook.R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
  public static  int abc_scrubber_primary_mtrl_alpha = com.solmevik.ebook.R.drawable.abc_scrubber_primary_mtrl_alpha;
  public static  int abc_scrubber_track_mtrl_alpha = com.solmevik.ebook.R.drawable.abc_scrubber_track_mtrl_alpha;
  public static  int abc_seekbar_thumb_material = com.solmevik.ebook.R.drawable.abc_seekbar_thumb_material;
  public static  int abc_seekbar_tick_mark_material = com.solmevik.ebook.R.drawable.abc_seekbar_tick_mark_material;
  public static  int abc_seekbar_track_material = com.solmevik.ebook.R.drawable.abc_seekbar_track_material;
  public static  int abc_spinner_mtrl_am_alpha = com.solmevik.ebook.R.drawable.abc_spinner_mtrl_am_alpha;
  public static  int abc_spinner_textfield_background_material = com.solmevik.ebook.R.drawable.abc_spinner_textfield_background_material;
  public static  int abc_star_black_48dp = com.solmevik.ebook.R.drawable.abc_star_black_48dp;
  public static  int abc_star_half_black_48dp = com.solmevik.ebook.R.drawable.abc_star_half_black_48dp;
  public static  int abc_switch_thumb_material = com.solmevik.ebook.R.drawable.abc_switch_thumb_material;
  public static  int abc_switch_track_mtrl_alpha = com.solmevik.ebook.R.drawable.abc_switch_track_mtrl_alpha;
  public static  int abc_tab_indicator_material = com.solmevik.ebook.R.drawable.abc_tab_indicator_material;
  public static  int abc_tab_indicator_mtrl_alpha = com.solmevik.ebook.R.drawable.abc_tab_indicator_mtrl_alpha;
  public static  int abc_text_cursor_material = com.solmevik.ebook.R.drawable.abc_text_cursor_material;
  public static  int abc_text_select_handle_left_mtrl = com.solmevik.ebook.R.drawable.abc_text_select_handle_left_mtrl;
  public static  int abc_text_select_handle_middle_mtrl = com.solmevik.ebook.R.drawable.abc_text_select_handle_middle_mtrl;
  public static  int abc_text_select_handle_right_mtrl = com.solmevik.ebook.R.drawable.abc_text_select_handle_right_mtrl;
  public static  int abc_textfield_activated_mtrl_alpha = com.solmevik.ebook.R.drawable.abc_textfield_activated_mtrl_alpha;
  public static  int abc_textfield_default_mtrl_alpha = com.solmevik.ebook.R.drawable.abc_textfield_default_mtrl_alpha;
  public static  int abc_textfield_search_activated_mtrl_alpha = com.solmevik.ebook.R.drawable.abc_textfield_search_activated_mtrl_alpha;
  public static  int abc_textfield_search_default_mtrl_alpha = com.solmevik.ebook.R.drawable.abc_textfield_search_default_mtrl_alpha;
  public static  int abc_textfield_search_material = com.solmevik.ebook.R.drawable.abc_textfield_search_material;
  public static  int abc_vector_test = com.solmevik.ebook.R.drawable.abc_vector_test;
  /**
   * The _normal and _selected forms of a name are two independent fields. Nothing in this class
   * links them, so code that switches between the two must name each field itself.
   */
  public static  int add_normal = com.solmevik.ebook.R.drawable.add_normal;
  public static  int add_selected = com.solmevik.ebook.R.drawable.add_selected;
  public static  int audio_bg_time_count = com.solmevik.ebook.R.drawable.audio_bg_time_count;
  public static  int audio_ic_download_loading = com.solmevik.ebook.R.drawable.audio_ic_download_loading;
  public static  int audio_pb_auto_rotate_downloading = com.solmevik.ebook.R.drawable.audio_pb_auto_rotate_downloading;
  public static  int audio_pb_progres_bg = com.solmevik.ebook.R.drawable.audio_pb_progres_bg;
  public static  int avd_hide_password = com.solmevik.ebook.R.drawable.avd_hide_password;
  public static  int avd_show_password = com.solmevik.ebook.R.drawable.avd_show_password;
  public static  int background_button = com.solmevik.ebook.R.drawable.background_button;
  public static  int background_touch_view = com.solmevik.ebook.R.drawable.background_touch_view;
  public static  int bg_adapter_item_checkbox = com.solmevik.ebook.R.drawable.bg_adapter_item_checkbox;
  public static  int bg_audio_progress_tip_toast = com.solmevik.ebook.R.drawable.bg_audio_progress_tip_toast;
  public static  int bg_audio_sub_toast = com.solmevik.ebook.R.drawable.bg_audio_sub_toast;
  public static  int bg_bottom_sheet_round = com.solmevik.ebook.R.drawable.bg_bottom_sheet_round;
  public static  int bg_catalog_download_button = com.solmevik.ebook.R.drawable.bg_catalog_download_button;
  public static  int bg_catalog_download_button_disabled = com.solmevik.ebook.R.drawable.bg_catalog_download_button_disabled;
  public static  int bg_catalog_exit_button = com.solmevik.ebook.R.drawable.bg_catalog_exit_button;
  public static  int bg_catalog_item_edit_mode = com.solmevik.ebook.R.drawable.bg_catalog_item_edit_mode;
  public static  int bg_catalog_refresh = com.solmevik.ebook.R.drawable.bg_catalog_refresh;
  public static  int bg_dashed_box = com.solmevik.ebook.R.drawable.bg_dashed_box;
  public static  int bg_dashed_box_selected = com.solmevik.ebook.R.drawable.bg_dashed_box_selected;
  public static  int bg_download_progress = com.solmevik.ebook.R.drawable.bg_download_progress;
  public static  int bg_floating_audio_bar = com.solmevik.ebook.R.drawable.bg_floating_audio_bar;
  public static  int bg_notification_cover_rounded = com.solmevik.ebook.R.drawable.bg_notification_cover_rounded;
  public static  int bg_notification_play_pause_circle = com.solmevik.ebook.R.drawable.bg_notification_play_pause_circle;
  public static  int bg_outline_roundretangle_white = com.solmevik.ebook.R.drawable.bg_outline_roundretangle_white;
  public static  int bg_progress_toast = com.solmevik.ebook.R.drawable.bg_progress_toast;
  public static  int bg_reader_toggle_collapsed = com.solmevik.ebook.R.drawable.bg_reader_toggle_collapsed;
  public static  int bg_reader_toggle_expanded = com.solmevik.ebook.R.drawable.bg_reader_toggle_expanded;
  public static  int bg_sheet_handle = com.solmevik.ebook.R.drawable.bg_sheet_handle;
  public static  int bg_task_book = com.solmevik.ebook.R.drawable.bg_task_book;
  public static  int brvah_sample_footer_loading = com.solmevik.ebook.R.drawable.brvah_sample_footer_loading;
  public static  int brvah_sample_footer_loading_progress = com.solmevik.ebook.R.drawable.brvah_sample_footer_loading_progress;
  /**
   * Within equal prefixes the sort runs character by character. For example,
   * btn_checkbox_checked_mtrl comes before btn_checkbox_checked_to_unchecked_mtrl_animation
   * because at the first difference 'm' sorts before 't'.
   */
  public static  int btn_checkbox_checked_mtrl = com.solmevik.ebook.R.drawable.btn_checkbox_checked_mtrl;
  public static  int btn_checkbox_checked_to_unchecked_mtrl_animation = com.solmevik.ebook.R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;
  public static  int btn_checkbox_unchecked_mtrl = com.solmevik.ebook.R.drawable.btn_checkbox_unchecked_mtrl;
  public static  int btn_checkbox_unchecked_to_checked_mtrl_animation = com.solmevik.ebook.R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;
  public static  int btn_radio_off_mtrl = com.solmevik.ebook.R.drawable.btn_radio_off_mtrl;
  public static  int btn_radio_off_to_on_mtrl_animation = com.solmevik.ebook.R.drawable.btn_radio_off_to_on_mtrl_animation;
  public static  int btn_radio_on_mtrl = com.solmevik.ebook.R.drawable.btn_radio_on_mtrl;
  public static  int btn_radio_on_to_off_mtrl_animation = com.solmevik.ebook.R.drawable.btn_radio_on_to_off_mtrl_animation;
  public static  int common_bg_notice_shape = com.solmevik.ebook.R.drawable.common_bg_notice_shape;
  public static  int common_bg_progres = com.solmevik.ebook.R.drawable.common_bg_progres;
  public static  int common_bg_rv_horizantal_tab = com.solmevik.ebook.R.drawable.common_bg_rv_horizantal_tab;
  public static  int common_bg_rv_horizantal_tab_festival = com.solmevik.ebook.R.drawable.common_bg_rv_horizantal_tab_festival;
  public static  int common_bg_rv_horizantal_tab_pag = com.solmevik.ebook.R.drawable.common_bg_rv_horizantal_tab_pag;
  public static  int common_bg_share_medal_shape = com.solmevik.ebook.R.drawable.common_bg_share_medal_shape;
  public static  int common_bg_task_item_shape = com.solmevik.ebook.R.drawable.common_bg_task_item_shape;
  public static  int common_bg_title_menu = com.solmevik.ebook.R.drawable.common_bg_title_menu;
  public static  int common_btn_check_state = com.solmevik.ebook.R.drawable.common_btn_check_state;
  public static  int common_drawable_download_checkbox = com.solmevik.ebook.R.drawable.common_drawable_download_checkbox;
  public static  int common_gif_empty = com.solmevik.ebook.R.drawable.common_gif_empty;
  public static  int common_gif_folder_empty = com.solmevik.ebook.R.drawable.common_gif_folder_empty;
  public static  int common_gif_loading = com.solmevik.ebook.R.drawable.common_gif_loading;
  public static  int common_ic_download_loading = com.solmevik.ebook.R.drawable.common_ic_download_loading;
  public static  int common_progress_loadmore_animation = com.solmevik.ebook.R.drawable.common_progress_loadmore_animation;
  public static  int common_pull_refresh_loading = com.solmevik.ebook.R.drawable.common_pull_refresh_loading;
  public static  int common_rotate_downloading_pb = com.solmevik.ebook.R.drawable.common_rotate_downloading_pb;
  public static  int common_selector_bg_cb_select = com.solmevik.ebook.R.drawable.common_selector_bg_cb_select;
  public static  int common_shape_bg_item_tag = com.solmevik.ebook.R.drawable.common_shape_bg_item_tag;
  public static  int common_shape_circle_while = com.solmevik.ebook.R.drawable.common_shape_circle_while;
  public static  int common_shape_line_dfd1b8 = com.solmevik.ebook.R.drawable.common_shape_line_dfd1b8;
  public static  int common_shape_share_invite_resource_bg = com.solmevik.ebook.R.drawable.common_shape_share_invite_resource_bg;
  public static  int design_fab_background = com.solmevik.ebook.R.drawable.design_fab_background;
  public static  int design_ic_visibility = com.solmevik.ebook.R.drawable.design_ic_visibility;
  public static  int design_ic_visibility_off = com.solmevik.ebook.R.drawable.design_ic_visibility_off;
  public static  int design_password_eye = com.solmevik.ebook.R.drawable.design_password_eye;
  public static  int design_snackbar_background = com.solmevik.ebook.R.drawable.design_snackbar_background;
  public static  int discover_bg_recommend_tab_festival = com.solmevik.ebook.R.drawable.discover_bg_recommend_tab_festival;
  public static  int discover_bg_recommend_tab_pag = com.solmevik.ebook.R.drawable.discover_bg_recommend_tab_pag;
  /**
   * A digit sorts before an underscore. That is why discover_ceping_btn2_festival comes ahead of
   * discover_ceping_btn_festival even though the plain form looks shorter.
   */
  public static  int discover_ceping_btn2_festival = com.solmevik.ebook.R.drawable.discover_ceping_btn2_festival;
  public static  int discover_ceping_btn2_pag = com.solmevik.ebook.R.drawable.discover_ceping_btn2_pag;
  public static  int discover_ceping_btn_festival = com.solmevik.ebook.R.drawable.discover_ceping_btn_festival;
  public static  int discover_ceping_btn_pag = com.solmevik.ebook.R.drawable.discover_ceping_btn_pag;
  public static  int discover_xiaomeng_bg_festival = com.solmevik.ebook.R.drawable.discover_xiaomeng_bg_festival;
  public static  int discover_xiaomeng_bg_pag = com.solmevik.ebook.R.drawable.discover_xiaomeng_bg_pag;
  /**
   * The exo_controls_, exo_icon_ and exo_notification_ groups reuse words such as play, pause,
   * next and rewind, but each is a distinct field copying a distinct R.drawable name. Swapping one
   * for a look-alike in a caller changes which resource is drawn.
   */
  public static  int exo_controls_fastforward = com.solmevik.ebook.R.drawable.exo_controls_fastforward;
  public static  int exo_controls_fullscreen_enter = com.solmevik.ebook.R.drawable.exo_controls_fullscreen_enter;
  public static  int exo_controls_fullscreen_exit = com.solmevik.ebook.R.drawable.exo_controls_fullscreen_exit;
  public static  int exo_controls_next = com.solmevik.ebook.R.drawable.exo_controls_next;
  public static  int exo_controls_pause = com.solmevik.ebook.R.drawable.exo_controls_pause;
  public static  int exo_controls_play = com.solmevik.ebook.R.drawable.exo_controls_play;
  public static  int exo_controls_previous = com.solmevik.ebook.R.drawable.exo_controls_previous;
  public static  int exo_controls_repeat_all = com.solmevik.ebook.R.drawable.exo_controls_repeat_all;
  public static  int exo_controls_repeat_off = com.solmevik.ebook.R.drawable.exo_controls_repeat_off;
  public static  int exo_controls_repeat_one = com.solmevik.ebook.R.drawable.exo_controls_repeat_one;
  public static  int exo_controls_rewind = com.solmevik.ebook.R.drawable.exo_controls_rewind;
  public static  int exo_controls_shuffle = com.solmevik.ebook.R.drawable.exo_controls_shuffle;
  public static  int exo_edit_mode_logo = com.solmevik.ebook.R.drawable.exo_edit_mode_logo;
  public static  int exo_icon_fastforward = com.solmevik.ebook.R.drawable.exo_icon_fastforward;
  public static  int exo_icon_next = com.solmevik.ebook.R.drawable.exo_icon_next;
  public static  int exo_icon_pause = com.solmevik.ebook.R.drawable.exo_icon_pause;
  public static  int exo_icon_play = com.solmevik.ebook.R.drawable.exo_icon_play;
  public static  int exo_icon_previous = com.solmevik.ebook.R.drawable.exo_icon_previous;
  public static  int exo_icon_rewind = com.solmevik.ebook.R.drawable.exo_icon_rewind;
  public static  int exo_icon_stop = com.solmevik.ebook.R.drawable.exo_icon_stop;
  public static  int exo_icon_vr = com.solmevik.ebook.R.drawable.exo_icon_vr;
  public static  int exo_notification_fastforward = com.solmevik.ebook.R.drawable.exo_notification_fastforward;
  public static  int exo_notification_next = com.solmevik.ebook.R.drawable.exo_notification_next;
  public static  int exo_notification_pause = com.solmevik.ebook.R.drawable.exo_notification_pause;
  public static  int exo_notification_play = com.solmevik.ebook.R.drawable.exo_notification_play;
  public static  int exo_notification_previous = com.solmevik.ebook.R.drawable.exo_notification_previous;
  public static  int exo_notification_rewind = com.solmevik.ebook.R.drawable.exo_notification_rewind;
  public static  int exo_notification_small_icon = com.solmevik.ebook.R.drawable.exo_notification_small_icon;
  public static  int exo_notification_stop = com.solmevik.ebook.R.drawable.exo_notification_stop;
  /**
   * The home_bottomtab_ names come in pairs, one ending in _festival and one in _pag, over the
   * same base. This class does not choose between them, so whatever code picks a variant must
   * refer to the exact field.
   */
  public static  int home_bottomtab_ai_study_festival = com.solmevik.ebook.R.drawable.home_bottomtab_ai_study_festival;
  public static  int home_bottomtab_ai_study_pag = com.solmevik.ebook.R.drawable.home_bottomtab_ai_study_pag;
  public static  int home_bottomtab_discover_festival = com.solmevik.ebook.R.drawable.home_bottomtab_discover_festival;
  public static  int home_bottomtab_discover_pag = com.solmevik.ebook.R.drawable.home_bottomtab_discover_pag;
  public static  int home_bottomtab_guangchang_festival = com.solmevik.ebook.R.drawable.home_bottomtab_guangchang_festival;
  public static  int home_bottomtab_guangchang_pag = com.solmevik.ebook.R.drawable.home_bottomtab_guangchang_pag;
  public static  int home_bottomtab_honorwall_festival = com.solmevik.ebook.R.drawable.home_bottomtab_honorwall_festival;
  public static  int home_bottomtab_honorwall_pag = com.solmevik.ebook.R.drawable.home_bottomtab_honorwall_pag;
  public static  int home_bottomtab_my_festival = com.solmevik.ebook.R.drawable.home_bottomtab_my_festival;
  public static  int home_bottomtab_my_pag = com.solmevik.ebook.R.drawable.home_bottomtab_my_pag;
  public static  int home_bottomtab_resources_festival = com.solmevik.ebook.R.drawable.home_bottomtab_resources_festival;
  public static  int home_bottomtab_resources_pag = com.solmevik.ebook.R.drawable.home_bottomtab_resources_pag;
  public static  int home_bottomtab_studyroom_festival = com.solmevik.ebook.R.drawable.home_bottomtab_studyroom_festival;
  public static  int home_bottomtab_studyroom_pag = com.solmevik.ebook.R.drawable.home_bottomtab_studyroom_pag;
  public static  int home_bottomtab_todaystudy_festival = com.solmevik.ebook.R.drawable.home_bottomtab_todaystudy_festival;
  public static  int home_bottomtab_todaystudy_pag = com.solmevik.ebook.R.drawable.home_bottomtab_todaystudy_pag;
  /**
   * This base name has a plain form as well as _festival and _pag forms, and all three are
   * independent values. The plain one is not a default for the other two anywhere in this class.
   */
  public static  int home_discover_tab_underlin = com.solmevik.ebook.R.drawable.home_discover_tab_underlin;
  public static  int home_discover_tab_underlin_festival = com.solmevik.ebook.R.drawable.home_discover_tab_underlin_festival;
  public static  int home_discover_tab_underlin_pag = com.solmevik.ebook.R.drawable.home_discover_tab_underlin_pag;
  public static  int home_selector_customtablayout_innertab_bg = com.solmevik.ebook.R.drawable.home_selector_customtablayout_innertab_bg;
  public static  int home_shape_solf2fdf8_str10955b_corner2 = com.solmevik.ebook.R.drawable.home_shape_solf2fdf8_str10955b_corner2;
  public static  int home_shape_solideefefef_corner2 = com.solmevik.ebook.R.drawable.home_shape_solideefefef_corner2;
  /**
   * A digit sorts before any letter, which is why ic_100tb heads the ic_ entries. The icon_
   * entries follow all ic_ entries because an underscore sorts before 'o'.
   */
  public static  int ic_100tb = com.solmevik.ebook.R.drawable.ic_100tb;
  public static  int ic_arrow_back_white_24dp = com.solmevik.ebook.R.drawable.ic_arrow_back_white_24dp;
  public static  int ic_audio_close = com.solmevik.ebook.R.drawable.ic_audio_close;
  public static  int ic_audio_download = com.solmevik.ebook.R.drawable.ic_audio_download;
  public static  int ic_audio_download_done = com.solmevik.ebook.R.drawable.ic_audio_download_done;
  public static  int ic_audio_download_done_w = com.solmevik.ebook.R.drawable.ic_audio_download_done_w;
  public static  int ic_audio_download_w = com.solmevik.ebook.R.drawable.ic_audio_download_w;
  public static  int ic_audio_floating_close = com.solmevik.ebook.R.drawable.ic_audio_floating_close;
  public static  int ic_audio_floating_pause = com.solmevik.ebook.R.drawable.ic_audio_floating_pause;
  public static  int ic_audio_floating_play = com.solmevik.ebook.R.drawable.ic_audio_floating_play;
  public static  int ic_audio_list = com.solmevik.ebook.R.drawable.ic_audio_list;
  public static  int ic_audio_list_pause = com.solmevik.ebook.R.drawable.ic_audio_list_pause;
  public static  int ic_audio_list_play = com.solmevik.ebook.R.drawable.ic_audio_list_play;
  public static  int ic_audio_locktime = com.solmevik.ebook.R.drawable.ic_audio_locktime;
  public static  int ic_audio_music_center = com.solmevik.ebook.R.drawable.ic_audio_music_center;
  public static  int ic_audio_music_line = com.solmevik.ebook.R.drawable.ic_audio_music_line;
  public static  int ic_audio_music_pic = com.solmevik.ebook.R.drawable.ic_audio_music_pic;
  public static  int ic_audio_next = com.solmevik.ebook.R.drawable.ic_audio_next;
  public static  int ic_audio_next_n = com.solmevik.ebook.R.drawable.ic_audio_next_n;
  public static  int ic_audio_pause = com.solmevik.ebook.R.drawable.ic_audio_pause;
  public static  int ic_audio_play = com.solmevik.ebook.R.drawable.ic_audio_play;
  public static  int ic_audio_play_bg = com.solmevik.ebook.R.drawable.ic_audio_play_bg;
  public static  int ic_audio_pre = com.solmevik.ebook.R.drawable.ic_audio_pre;
  public static  int ic_audio_pre_n = com.solmevik.ebook.R.drawable.ic_audio_pre_n;
  public static  int ic_audio_read = com.solmevik.ebook.R.drawable.ic_audio_read;
  public static  int ic_audio_speed = com.solmevik.ebook.R.drawable.ic_audio_speed;
  public static  int ic_back = com.solmevik.ebook.R.drawable.ic_back;
  public static  int ic_check_box = com.solmevik.ebook.R.drawable.ic_check_box;
  public static  int ic_check_box_gray = com.solmevik.ebook.R.drawable.ic_check_box_gray;
  public static  int ic_check_box_outline = com.solmevik.ebook.R.drawable.ic_check_box_outline;
  public static  int ic_check_box_outline_gray = com.solmevik.ebook.R.drawable.ic_check_box_outline_gray;
  public static  int ic_clock_black_24dp = com.solmevik.ebook.R.drawable.ic_clock_black_24dp;
  public static  int ic_floating_close = com.solmevik.ebook.R.drawable.ic_floating_close;
  public static  int ic_floating_pause = com.solmevik.ebook.R.drawable.ic_floating_pause;
  public static  int ic_floating_play = com.solmevik.ebook.R.drawable.ic_floating_play;
  public static  int ic_highlight_close_24dp = com.solmevik.ebook.R.drawable.ic_highlight_close_24dp;
  public static  int ic_highlight_open_24dp = com.solmevik.ebook.R.drawable.ic_highlight_open_24dp;
  public static  int ic_keyboard_black_24dp = com.solmevik.ebook.R.drawable.ic_keyboard_black_24dp;
  /**
   * ic_launcher1 sorts ahead of ic_launcher_background and ic_launcher_foreground because '1'
   * sorts before '_'. Keep this in mind when adding names that differ only after a shared stem.
   */
  public static  int ic_launcher1 = com.solmevik.ebook.R.drawable.ic_launcher1;
  public static  int ic_launcher_background = com.solmevik.ebook.R.drawable.ic_launcher_background;
  public static  int ic_launcher_foreground = com.solmevik.ebook.R.drawable.ic_launcher_foreground;
  public static  int ic_m3_chip_check = com.solmevik.ebook.R.drawable.ic_m3_chip_check;
  public static  int ic_m3_chip_checked_circle = com.solmevik.ebook.R.drawable.ic_m3_chip_checked_circle;
  public static  int ic_m3_chip_close = com.solmevik.ebook.R.drawable.ic_m3_chip_close;
  public static  int ic_mtrl_checked_circle = com.solmevik.ebook.R.drawable.ic_mtrl_checked_circle;
  public static  int ic_mtrl_chip_checked_black = com.solmevik.ebook.R.drawable.ic_mtrl_chip_checked_black;
  public static  int ic_mtrl_chip_checked_circle = com.solmevik.ebook.R.drawable.ic_mtrl_chip_checked_circle;
  public static  int ic_mtrl_chip_close_circle = com.solmevik.ebook.R.drawable.ic_mtrl_chip_close_circle;
  public static  int ic_pause = com.solmevik.ebook.R.drawable.ic_pause;
  public static  int ic_play = com.solmevik.ebook.R.drawable.ic_play;
  public static  int ic_reader_audio_listen = com.solmevik.ebook.R.drawable.ic_reader_audio_listen;
  public static  int ic_reader_toggle_close = com.solmevik.ebook.R.drawable.ic_reader_toggle_close;
  public static  int ic_video_full_screnn = com.solmevik.ebook.R.drawable.ic_video_full_screnn;
  public static  int ic_video_next = com.solmevik.ebook.R.drawable.ic_video_next;
  public static  int ic_video_pause = com.solmevik.ebook.R.drawable.ic_video_pause;
  public static  int ic_video_play = com.solmevik.ebook.R.drawable.ic_video_play;
  public static  int ic_video_pre = com.solmevik.ebook.R.drawable.ic_video_pre;
  public static  int ic_video_samll_play = com.solmevik.ebook.R.drawable.ic_video_samll_play;
  public static  int ic_video_setting = com.solmevik.ebook.R.drawable.ic_video_setting;
  public static  int ic_video_small_pause = com.solmevik.ebook.R.drawable.ic_video_small_pause;
  public static  int icon_buganxingqu = com.solmevik.ebook.R.drawable.icon_buganxingqu;
  public static  int icon_delete_normal = com.solmevik.ebook.R.drawable.icon_delete_normal;
  public static  int icon_delete_selected = com.solmevik.ebook.R.drawable.icon_delete_selected;
  public static  int icon_not_tuijian = com.solmevik.ebook.R.drawable.icon_not_tuijian;
  public static  int icon_right_arrow = com.solmevik.ebook.R.drawable.icon_right_arrow;
  public static  int icon_tuijian = com.solmevik.ebook.R.drawable.icon_tuijian;
  public static  int icon_web_verify_refresh = com.solmevik.ebook.R.drawable.icon_web_verify_refresh;
  public static  int icon_web_verify_touch = com.solmevik.ebook.R.drawable.icon_web_verify_touch;
  public static  int image_default_album_s = com.solmevik.ebook.R.drawable.image_default_album_s;
  public static  int m3_appbar_background = com.solmevik.ebook.R.drawable.m3_appbar_background;
  public static  int m3_popupmenu_background_overlay = com.solmevik.ebook.R.drawable.m3_popupmenu_background_overlay;
  public static  int m3_radiobutton_ripple = com.solmevik.ebook.R.drawable.m3_radiobutton_ripple;
  public static  int m3_selection_control_ripple = com.solmevik.ebook.R.drawable.m3_selection_control_ripple;
  public static  int m3_tabs_background = com.solmevik.ebook.R.drawable.m3_tabs_background;
  public static  int m3_tabs_line_indicator = com.solmevik.ebook.R.drawable.m3_tabs_line_indicator;
  public static  int m3_tabs_rounded_line_indicator = com.solmevik.ebook.R.drawable.m3_tabs_rounded_line_indicator;
  public static  int m3_tabs_transparent_background = com.solmevik.ebook.R.drawable.m3_tabs_transparent_background;
  public static  int material_cursor_drawable = com.solmevik.ebook.R.drawable.material_cursor_drawable;
  public static  int material_ic_calendar_black_24dp = com.solmevik.ebook.R.drawable.material_ic_calendar_black_24dp;
  public static  int material_ic_clear_black_24dp = com.solmevik.ebook.R.drawable.material_ic_clear_black_24dp;
  public static  int material_ic_edit_black_24dp = com.solmevik.ebook.R.drawable.material_ic_edit_black_24dp;
  public static  int material_ic_keyboard_arrow_left_black_24dp = com.solmevik.ebook.R.drawable.material_ic_keyboard_arrow_left_black_24dp;
  public static  int material_ic_keyboard_arrow_next_black_24dp = com.solmevik.ebook.R.drawable.material_ic_keyboard_arrow_next_black_24dp;
  public static  int material_ic_keyboard_arrow_previous_black_24dp = com.solmevik.ebook.R.drawable.material_ic_keyboard_arrow_previous_black_24dp;
  public static  int material_ic_keyboard_arrow_right_black_24dp = com.solmevik.ebook.R.drawable.material_ic_keyboard_arrow_right_black_24dp;
  public static  int material_ic_menu_arrow_down_black_24dp = com.solmevik.ebook.R.drawable.material_ic_menu_arrow_down_black_24dp;
  public static  int material_ic_menu_arrow_up_black_24dp = com.solmevik.ebook.R.drawable.material_ic_menu_arrow_up_black_24dp;
  /**
   * media3_ entries sort before media_session_service_notification_ic_music_note because the
   * character '3' sorts before '_'. They are unrelated fields despite the shared start.
   */
  public static  int media3_icon_circular_play = com.solmevik.ebook.R.drawable.media3_icon_circular_play;
  public static  int media3_notification_pause = com.solmevik.ebook.R.drawable.media3_notification_pause;
  public static  int media3_notification_play = com.solmevik.ebook.R.drawable.media3_notification_play;
  public static  int media3_notification_seek_back = com.solmevik.ebook.R.drawable.media3_notification_seek_back;
  public static  int media3_notification_seek_forward = com.solmevik.ebook.R.drawable.media3_notification_seek_forward;
  public static  int media3_notification_seek_to_next = com.solmevik.ebook.R.drawable.media3_notification_seek_to_next;
  public static  int media3_notification_seek_to_previous = com.solmevik.ebook.R.drawable.media3_notification_seek_to_previous;
  public static  int media3_notification_small_icon = com.solmevik.ebook.R.drawable.media3_notification_small_icon;
  public static  int media_session_service_notification_ic_music_note = com.solmevik.ebook.R.drawable.media_session_service_notification_ic_music_note;
  public static  int mtrl_dialog_background = com.solmevik.ebook.R.drawable.mtrl_dialog_background;
  public static  int mtrl_dropdown_arrow = com.solmevik.ebook.R.drawable.mtrl_dropdown_arrow;
  public static  int mtrl_ic_arrow_drop_down = com.solmevik.ebook.R.drawable.mtrl_ic_arrow_drop_down;
  public static  int mtrl_ic_arrow_drop_up = com.solmevik.ebook.R.drawable.mtrl_ic_arrow_drop_up;
  public static  int mtrl_ic_cancel = com.solmevik.ebook.R.drawable.mtrl_ic_cancel;
  public static  int mtrl_ic_error = com.solmevik.ebook.R.drawable.mtrl_ic_error;
  public static  int mtrl_navigation_bar_item_background = com.solmevik.ebook.R.drawable.mtrl_navigation_bar_item_background;
  public static  int mtrl_popupmenu_background = com.solmevik.ebook.R.drawable.mtrl_popupmenu_background;
  public static  int mtrl_popupmenu_background_overlay = com.solmevik.ebook.R.drawable.mtrl_popupmenu_background_overlay;
  public static  int mtrl_tabs_default_indicator = com.solmevik.ebook.R.drawable.mtrl_tabs_default_indicator;
  public static  int navigation_empty_icon = com.solmevik.ebook.R.drawable.navigation_empty_icon;
  public static  int next_icon_transparent_disable = com.solmevik.ebook.R.drawable.next_icon_transparent_disable;
  public static  int next_icon_transparent_normal = com.solmevik.ebook.R.drawable.next_icon_transparent_normal;
  public static  int next_icon_transparent_pressed = com.solmevik.ebook.R.drawable.next_icon_transparent_pressed;
  public static  int next_play_selector_transparent = com.solmevik.ebook.R.drawable.next_play_selector_transparent;
  /**
   * The notification_bg family holds several near-identical names, such as notification_bg,
   * notification_bg_low, notification_bg_low_normal and notification_bg_normal. Each copies its
   * own R.drawable entry, so a caller must use the exact one it means.
   */
  public static  int notification_action_background = com.solmevik.ebook.R.drawable.notification_action_background;
  public static  int notification_bg = com.solmevik.ebook.R.drawable.notification_bg;
  public static  int notification_bg_low = com.solmevik.ebook.R.drawable.notification_bg_low;
  public static  int notification_bg_low_normal = com.solmevik.ebook.R.drawable.notification_bg_low_normal;
  public static  int notification_bg_low_pressed = com.solmevik.ebook.R.drawable.notification_bg_low_pressed;
  public static  int notification_bg_normal = com.solmevik.ebook.R.drawable.notification_bg_normal;
  public static  int notification_bg_normal_pressed = com.solmevik.ebook.R.drawable.notification_bg_normal_pressed;
  public static  int notification_default = com.solmevik.ebook.R.drawable.notification_default;
  public static  int notification_icon = com.solmevik.ebook.R.drawable.notification_icon;
  public static  int notification_icon_background = com.solmevik.ebook.R.drawable.notification_icon_background;
  public static  int notification_template_icon_bg = com.solmevik.ebook.R.drawable.notification_template_icon_bg;
  public static  int notification_template_icon_low_bg = com.solmevik.ebook.R.drawable.notification_template_icon_low_bg;
  public static  int notification_tile_bg = com.solmevik.ebook.R.drawable.notification_tile_bg;
  public static  int notify_btn_close = com.solmevik.ebook.R.drawable.notify_btn_close;
  /**
   * Each notify_btn_dark_ and notify_btn_light_ name below appears twice, with and without an _xml
   * suffix. The two fields copy two different R.drawable names and share nothing through this
   * class.
   */
  public static  int notify_btn_dark_next_normal = com.solmevik.ebook.R.drawable.notify_btn_dark_next_normal;
  public static  int notify_btn_dark_next_normal_xml = com.solmevik.ebook.R.drawable.notify_btn_dark_next_normal_xml;
  public static  int notify_btn_dark_pause2_normal = com.solmevik.ebook.R.drawable.notify_btn_dark_pause2_normal;
  public static  int notify_btn_dark_pause2_normal_xml = com.solmevik.ebook.R.drawable.notify_btn_dark_pause2_normal_xml;
  public static  int notify_btn_dark_pause_normal = com.solmevik.ebook.R.drawable.notify_btn_dark_pause_normal;
  public static  int notify_btn_dark_pause_normal_xml = com.solmevik.ebook.R.drawable.notify_btn_dark_pause_normal_xml;
  public static  int notify_btn_dark_play2_normal = com.solmevik.ebook.R.drawable.notify_btn_dark_play2_normal;
  public static  int notify_btn_dark_play2_normal_xml = com.solmevik.ebook.R.drawable.notify_btn_dark_play2_normal_xml;
  public static  int notify_btn_dark_play_normal = com.solmevik.ebook.R.drawable.notify_btn_dark_play_normal;
  public static  int notify_btn_dark_play_normal_xml = com.solmevik.ebook.R.drawable.notify_btn_dark_play_normal_xml;
  public static  int notify_btn_dark_prev_normal = com.solmevik.ebook.R.drawable.notify_btn_dark_prev_normal;
  public static  int notify_btn_dark_prev_normal_xml = com.solmevik.ebook.R.drawable.notify_btn_dark_prev_normal_xml;
  public static  int notify_btn_light_next_normal = com.solmevik.ebook.R.drawable.notify_btn_light_next_normal;
  public static  int notify_btn_light_next_normal_xml = com.solmevik.ebook.R.drawable.notify_btn_light_next_normal_xml;
  public static  int notify_btn_light_pause2_normal = com.solmevik.ebook.R.drawable.notify_btn_light_pause2_normal;
  public static  int notify_btn_light_pause2_normal_xml = com.solmevik.ebook.R.drawable.notify_btn_light_pause2_normal_xml;
  public static  int notify_btn_light_pause_normal = com.solmevik.ebook.R.drawable.notify_btn_light_pause_normal;
  public static  int notify_btn_light_pause_normal_xml = com.solmevik.ebook.R.drawable.notify_btn_light_pause_normal_xml;
  public static  int notify_btn_light_play2_normal = com.solmevik.ebook.R.drawable.notify_btn_light_play2_normal;
  public static  int notify_btn_light_play2_normal_xml = com.solmevik.ebook.R.drawable.notify_btn_light_play2_normal_xml;
  public static  int notify_btn_light_play_normal = com.solmevik.ebook.R.drawable.notify_btn_light_play_normal;
  public static  int notify_btn_light_play_normal_xml = com.solmevik.ebook.R.drawable.notify_btn_light_play_normal_xml;
  public static  int notify_btn_light_prev_normal = com.solmevik.ebook.R.drawable.notify_btn_light_prev_normal;
  public static  int notify_btn_light_prev_normal_xml = com.solmevik.ebook.R.drawable.notify_btn_light_prev_normal_xml;
  /**
   * The _pressed entries have no dark or light form, unlike the _normal entries above. Each is
   * still a single plain copy of its own resource.
   */
  public static  int notify_btn_next_pressed = com.solmevik.ebook.R.drawable.notify_btn_next_pressed;
  public static  int notify_btn_pause2_pressed = com.solmevik.ebook.R.drawable.notify_btn_pause2_pressed;
  public static  int notify_btn_pause_pressed = com.solmevik.ebook.R.drawable.notify_btn_pause_pressed;
  public static  int notify_btn_play2_pressed = com.solmevik.ebook.R.drawable.notify_btn_play2_pressed;
  public static  int notify_btn_play_pressed = com.solmevik.ebook.R.drawable.notify_btn_play_pressed;
  public static  int notify_btn_prev_pressed = com.solmevik.ebook.R.drawable.notify_btn_prev_pressed;
  public static  int notify_panel_notification_icon_bg = com.solmevik.ebook.R.drawable.notify_panel_notification_icon_bg;
  public static  int notify_play_normal = com.solmevik.ebook.R.drawable.notify_play_normal;
  public static  int notify_play_pressed = com.solmevik.ebook.R.drawable.notify_play_pressed;
  public static  int notify_play_xml = com.solmevik.ebook.R.drawable.notify_play_xml;
  public static  int picker_selector_list_item_bg = com.solmevik.ebook.R.drawable.picker_selector_list_item_bg;
  public static  int pre_icon_transparent_disable = com.solmevik.ebook.R.drawable.pre_icon_transparent_disable;
  public static  int pre_icon_transparent_normal = com.solmevik.ebook.R.drawable.pre_icon_transparent_normal;
  public static  int pre_icon_transparent_pressed = com.solmevik.ebook.R.drawable.pre_icon_transparent_pressed;
  public static  int pre_play_selector_transparent = com.solmevik.ebook.R.drawable.pre_play_selector_transparent;
  /**
   * The qmui_s_ entries sort between qmui_popup_bg and qmui_switch_thumb. After "qmui_s" an
   * underscore sorts before 'w', so qmui_s_switch_thumb precedes qmui_switch_thumb.
   */
  public static  int qmui_divider = com.solmevik.ebook.R.drawable.qmui_divider;
  public static  int qmui_divider_bottom_bitmap = com.solmevik.ebook.R.drawable.qmui_divider_bottom_bitmap;
  public static  int qmui_divider_top_bitmap = com.solmevik.ebook.R.drawable.qmui_divider_top_bitmap;
  public static  int qmui_icon_checkbox_checked = com.solmevik.ebook.R.drawable.qmui_icon_checkbox_checked;
  public static  int qmui_icon_checkbox_normal = com.solmevik.ebook.R.drawable.qmui_icon_checkbox_normal;
  public static  int qmui_icon_checkmark = com.solmevik.ebook.R.drawable.qmui_icon_checkmark;
  public static  int qmui_icon_chevron = com.solmevik.ebook.R.drawable.qmui_icon_chevron;
  public static  int qmui_icon_notify_done = com.solmevik.ebook.R.drawable.qmui_icon_notify_done;
  public static  int qmui_icon_notify_error = com.solmevik.ebook.R.drawable.qmui_icon_notify_error;
  public static  int qmui_icon_notify_info = com.solmevik.ebook.R.drawable.qmui_icon_notify_info;
  public static  int qmui_icon_popup_close = com.solmevik.ebook.R.drawable.qmui_icon_popup_close;
  public static  int qmui_icon_popup_close_with_bg = com.solmevik.ebook.R.drawable.qmui_icon_popup_close_with_bg;
  public static  int qmui_icon_pull_down = com.solmevik.ebook.R.drawable.qmui_icon_pull_down;
  public static  int qmui_icon_quick_action_more_arrow_left = com.solmevik.ebook.R.drawable.qmui_icon_quick_action_more_arrow_left;
  public static  int qmui_icon_quick_action_more_arrow_right = com.solmevik.ebook.R.drawable.qmui_icon_quick_action_more_arrow_right;
  public static  int qmui_icon_scroll_bar = com.solmevik.ebook.R.drawable.qmui_icon_scroll_bar;
  public static  int qmui_icon_switch_checked = com.solmevik.ebook.R.drawable.qmui_icon_switch_checked;
  public static  int qmui_icon_switch_normal = com.solmevik.ebook.R.drawable.qmui_icon_switch_normal;
  public static  int qmui_icon_tip_new = com.solmevik.ebook.R.drawable.qmui_icon_tip_new;
  public static  int qmui_icon_topbar_back = com.solmevik.ebook.R.drawable.qmui_icon_topbar_back;
  public static  int qmui_popup_arrow_down = com.solmevik.ebook.R.drawable.qmui_popup_arrow_down;
  public static  int qmui_popup_bg = com.solmevik.ebook.R.drawable.qmui_popup_bg;
  public static  int qmui_s_checkbox = com.solmevik.ebook.R.drawable.qmui_s_checkbox;
  public static  int qmui_s_icon_switch = com.solmevik.ebook.R.drawable.qmui_s_icon_switch;
  public static  int qmui_s_list_item_bg_1 = com.solmevik.ebook.R.drawable.qmui_s_list_item_bg_1;
  public static  int qmui_s_list_item_bg_2 = com.solmevik.ebook.R.drawable.qmui_s_list_item_bg_2;
  public static  int qmui_s_switch_thumb = com.solmevik.ebook.R.drawable.qmui_s_switch_thumb;
  public static  int qmui_s_switch_track = com.solmevik.ebook.R.drawable.qmui_s_switch_track;
  public static  int qmui_switch_thumb = com.solmevik.ebook.R.drawable.qmui_switch_thumb;
  public static  int qmui_switch_thumb_checked = com.solmevik.ebook.R.drawable.qmui_switch_thumb_checked;
  public static  int qmui_switch_track = com.solmevik.ebook.R.drawable.qmui_switch_track;
  public static  int qmui_switch_track_checked = com.solmevik.ebook.R.drawable.qmui_switch_track_checked;
  public static  int qmui_tips_point = com.solmevik.ebook.R.drawable.qmui_tips_point;
  /**
   * Bare names like this one are copied the same way as every other entry, and the field takes its
   * name exactly from R.drawable.
   */
  public static  int right = com.solmevik.ebook.R.drawable.right;
  public static  int seekbar_progress = com.solmevik.ebook.R.drawable.seekbar_progress;
  public static  int seekbar_thumb_transparent = com.solmevik.ebook.R.drawable.seekbar_thumb_transparent;
  public static  int selector_catalog_item = com.solmevik.ebook.R.drawable.selector_catalog_item;
  public static  int selector_checkbox_catalog = com.solmevik.ebook.R.drawable.selector_checkbox_catalog;
  public static  int selector_checkbox_catalog_disabled = com.solmevik.ebook.R.drawable.selector_checkbox_catalog_disabled;
  public static  int selector_pickerview_btn = com.solmevik.ebook.R.drawable.selector_pickerview_btn;
  public static  int selector_speed_option = com.solmevik.ebook.R.drawable.selector_speed_option;
  public static  int selector_video_setting_option = com.solmevik.ebook.R.drawable.selector_video_setting_option;
  /**
   * Both the shap_ and shape_ spellings are used as they stand in R.drawable. All shap_ entries
   * come first because, at the fifth character, '_' sorts before 'e'.
   */
  public static  int shap_corner2_efefef = com.solmevik.ebook.R.drawable.shap_corner2_efefef;
  public static  int shap_corner2_white_stroke1_ededed = com.solmevik.ebook.R.drawable.shap_corner2_white_stroke1_ededed;
  public static  int shape_bg_discover_notice = com.solmevik.ebook.R.drawable.shape_bg_discover_notice;
  public static  int shape_bg_discover_notice_festival = com.solmevik.ebook.R.drawable.shape_bg_discover_notice_festival;
  public static  int shape_bg_discover_notice_pag = com.solmevik.ebook.R.drawable.shape_bg_discover_notice_pag;
  public static  int shape_bg_discover_trumpet = com.solmevik.ebook.R.drawable.shape_bg_discover_trumpet;
  public static  int shape_bg_discover_trumpet_festival = com.solmevik.ebook.R.drawable.shape_bg_discover_trumpet_festival;
  public static  int shape_bg_discover_trumpet_pag = com.solmevik.ebook.R.drawable.shape_bg_discover_trumpet_pag;
  public static  int shape_bg_transparent = com.solmevik.ebook.R.drawable.shape_bg_transparent;
  /**
   * shape_color9e0_corners precedes shape_coner3_colorf1 since "col" sorts before "con". Likewise
   * shape_coner8_trasparent50_black precedes shape_coners2_color7f0 because '8' sorts before 's'.
   */
  public static  int shape_color9e0_corners = com.solmevik.ebook.R.drawable.shape_color9e0_corners;
  public static  int shape_color9e0_corners2 = com.solmevik.ebook.R.drawable.shape_color9e0_corners2;
  public static  int shape_coner3_colorf1 = com.solmevik.ebook.R.drawable.shape_coner3_colorf1;
  public static  int shape_coner3_stroke0_5_colorf = com.solmevik.ebook.R.drawable.shape_coner3_stroke0_5_colorf;
  public static  int shape_coner8_trasparent50_black = com.solmevik.ebook.R.drawable.shape_coner8_trasparent50_black;
  public static  int shape_coners2_color7f0 = com.solmevik.ebook.R.drawable.shape_coners2_color7f0;
  public static  int shape_conrners1_5_color_primary = com.solmevik.ebook.R.drawable.shape_conrners1_5_color_primary;
  public static  int shape_conrners1_5_color_primary_festival = com.solmevik.ebook.R.drawable.shape_conrners1_5_color_primary_festival;
  public static  int shape_conrners1_5_color_primary_pag = com.solmevik.ebook.R.drawable.shape_conrners1_5_color_primary_pag;
  public static  int shape_conrners2_stroke1_colore0 = com.solmevik.ebook.R.drawable.shape_conrners2_stroke1_colore0;
  public static  int shape_corner15_gradient_primary_festival = com.solmevik.ebook.R.drawable.shape_corner15_gradient_primary_festival;
  public static  int shape_corner15_gradient_primary_pag = com.solmevik.ebook.R.drawable.shape_corner15_gradient_primary_pag;
  public static  int shape_corner1_5_color_f1 = com.solmevik.ebook.R.drawable.shape_corner1_5_color_f1;
  public static  int shape_corner2_bottom_solid_white = com.solmevik.ebook.R.drawable.shape_corner2_bottom_solid_white;
  public static  int shape_corner2_top_solid_white = com.solmevik.ebook.R.drawable.shape_corner2_top_solid_white;
  public static  int shape_corner3_gradient_primary_festival = com.solmevik.ebook.R.drawable.shape_corner3_gradient_primary_festival;
  public static  int shape_corner3_gradient_primary_pag = com.solmevik.ebook.R.drawable.shape_corner3_gradient_primary_pag;
  public static  int shape_corner3_stroke1_colorf = com.solmevik.ebook.R.drawable.shape_corner3_stroke1_colorf;
  public static  int shape_corner3_width1_color3abe84 = com.solmevik.ebook.R.drawable.shape_corner3_width1_color3abe84;
  public static  int shape_corner5_graye5e5e5 = com.solmevik.ebook.R.drawable.shape_corner5_graye5e5e5;
  public static  int shape_corners10_color1 = com.solmevik.ebook.R.drawable.shape_corners10_color1;
  public static  int shape_corners10_stroke0_5_color3 = com.solmevik.ebook.R.drawable.shape_corners10_stroke0_5_color3;
  public static  int shape_corners1_5_width0_5_colorse3f0ea = com.solmevik.ebook.R.drawable.shape_corners1_5_width0_5_colorse3f0ea;
  public static  int shape_corners3_colore0_width1 = com.solmevik.ebook.R.drawable.shape_corners3_colore0_width1;
  public static  int shape_corners4_stroke_1 = com.solmevik.ebook.R.drawable.shape_corners4_stroke_1;
  public static  int shape_corners5_colorf_strroke_colorca = com.solmevik.ebook.R.drawable.shape_corners5_colorf_strroke_colorca;
  public static  int shape_edit_white = com.solmevik.ebook.R.drawable.shape_edit_white;
  public static  int shape_gradient_white = com.solmevik.ebook.R.drawable.shape_gradient_white;
  public static  int shape_gray_ededed_radius2 = com.solmevik.ebook.R.drawable.shape_gray_ededed_radius2;
  public static  int shape_green_gradient25c794_cornor15_with135 = com.solmevik.ebook.R.drawable.shape_green_gradient25c794_cornor15_with135;
  public static  int shape_green_gradient25c794_primary_cornor15 = com.solmevik.ebook.R.drawable.shape_green_gradient25c794_primary_cornor15;
  public static  int shape_green_gradient25c794_primary_cornor18 = com.solmevik.ebook.R.drawable.shape_green_gradient25c794_primary_cornor18;
  public static  int shape_line_4a90e2 = com.solmevik.ebook.R.drawable.shape_line_4a90e2;
  public static  int shape_line_with1_e0e0e0 = com.solmevik.ebook.R.drawable.shape_line_with1_e0e0e0;
  public static  int shape_oval_size5_colore5472d = com.solmevik.ebook.R.drawable.shape_oval_size5_colore5472d;
  public static  int shape_primary_cornor12_with65 = com.solmevik.ebook.R.drawable.shape_primary_cornor12_with65;
  /**
   * From here the shape_radius entries are ordered by character, not by number: radius10 and
   * radius15 come before radius1_5, and radius25 before radius2_. Look for a new name by its
   * characters, not by the number it contains.
   */
  public static  int shape_radius0_center_0bdca1_0f8066 = com.solmevik.ebook.R.drawable.shape_radius0_center_0bdca1_0f8066;
  public static  int shape_radius0_center_white = com.solmevik.ebook.R.drawable.shape_radius0_center_white;
  public static  int shape_radius10_color_ededed = com.solmevik.ebook.R.drawable.shape_radius10_color_ededed;
  public static  int shape_radius10_solid_redff532e = com.solmevik.ebook.R.drawable.shape_radius10_solid_redff532e;
  public static  int shape_radius15_color_c4 = com.solmevik.ebook.R.drawable.shape_radius15_color_c4;
  public static  int shape_radius15_color_primary = com.solmevik.ebook.R.drawable.shape_radius15_color_primary;
  public static  int shape_radius15_color_white = com.solmevik.ebook.R.drawable.shape_radius15_color_white;
  public static  int shape_radius15_colorec = com.solmevik.ebook.R.drawable.shape_radius15_colorec;
  public static  int shape_radius15_solid_ededed = com.solmevik.ebook.R.drawable.shape_radius15_solid_ededed;
  /**
   * The shape_radius1_5_ entries come after shape_radius15_ because at the differing character '5'
   * sorts before '_'. The shape_radius20_ entries follow because '1' sorts before '2'.
   */
  public static  int shape_radius1_5_color_f1 = com.solmevik.ebook.R.drawable.shape_radius1_5_color_f1;
  public static  int shape_radius1_5_colora310955b = com.solmevik.ebook.R.drawable.shape_radius1_5_colora310955b;
  public static  int shape_radius1_5_width0_5_ceolorf = com.solmevik.ebook.R.drawable.shape_radius1_5_width0_5_ceolorf;
  public static  int shape_radius20_10percent_black = com.solmevik.ebook.R.drawable.shape_radius20_10percent_black;
  public static  int shape_radius20_color_eaf7e8 = com.solmevik.ebook.R.drawable.shape_radius20_color_eaf7e8;
  public static  int shape_radius20_color_green = com.solmevik.ebook.R.drawable.shape_radius20_color_green;
  public static  int shape_radius20_color_primary = com.solmevik.ebook.R.drawable.shape_radius20_color_primary;
  public static  int shape_radius20_color_primary_light = com.solmevik.ebook.R.drawable.shape_radius20_color_primary_light;
  public static  int shape_radius20_color_white = com.solmevik.ebook.R.drawable.shape_radius20_color_white;
  public static  int shape_radius20_gradient_gray = com.solmevik.ebook.R.drawable.shape_radius20_gradient_gray;
  public static  int shape_radius20_gradient_green = com.solmevik.ebook.R.drawable.shape_radius20_gradient_green;
  public static  int shape_radius20_solid_color_f = com.solmevik.ebook.R.drawable.shape_radius20_solid_color_f;
  public static  int shape_radius20_stoke1primary_solidno = com.solmevik.ebook.R.drawable.shape_radius20_stoke1primary_solidno;
  public static  int shape_radius20_stoke1primary_solidwhite = com.solmevik.ebook.R.drawable.shape_radius20_stoke1primary_solidwhite;
  public static  int shape_radius20_stoke_4eb394 = com.solmevik.ebook.R.drawable.shape_radius20_stoke_4eb394;
  public static  int shape_radius20_stoke_e4 = com.solmevik.ebook.R.drawable.shape_radius20_stoke_e4;
  public static  int shape_radius20_storke1white_solid_gray = com.solmevik.ebook.R.drawable.shape_radius20_storke1white_solid_gray;
  public static  int shape_radius20_stroke1_gray9 = com.solmevik.ebook.R.drawable.shape_radius20_stroke1_gray9;
  public static  int shape_radius20_stroke_color_green = com.solmevik.ebook.R.drawable.shape_radius20_stroke_color_green;
  public static  int shape_radius20_top_right_white = com.solmevik.ebook.R.drawable.shape_radius20_top_right_white;
  public static  int shape_radius22_color_87caab = com.solmevik.ebook.R.drawable.shape_radius22_color_87caab;
  public static  int shape_radius22_color_primary = com.solmevik.ebook.R.drawable.shape_radius22_color_primary;
  public static  int shape_radius25_color_primary = com.solmevik.ebook.R.drawable.shape_radius25_color_primary;
  public static  int shape_radius25_stoke1primary_solidwhite = com.solmevik.ebook.R.drawable.shape_radius25_stoke1primary_solidwhite;
  public static  int shape_radius25_stroke1_gray9 = com.solmevik.ebook.R.drawable.shape_radius25_stroke1_gray9;
  /**
   * The shape_radius2_ entries come after shape_radius25_ because '5' sorts before '_'. They come
   * before shape_radius30_ because '2' sorts before '3'.
   */
  public static  int shape_radius2_62percent_black = com.solmevik.ebook.R.drawable.shape_radius2_62percent_black;
  public static  int shape_radius2_64percent_primary = com.solmevik.ebook.R.drawable.shape_radius2_64percent_primary;
  public static  int shape_radius2_solid_e0e0e0 = com.solmevik.ebook.R.drawable.shape_radius2_solid_e0e0e0;
  public static  int shape_radius2_solid_e1 = com.solmevik.ebook.R.drawable.shape_radius2_solid_e1;
  public static  int shape_radius2_solid_e9e9e9 = com.solmevik.ebook.R.drawable.shape_radius2_solid_e9e9e9;
  public static  int shape_radius2_solid_f1f1f1 = com.solmevik.ebook.R.drawable.shape_radius2_solid_f1f1f1;
  public static  int shape_radius2_solid_primary = com.solmevik.ebook.R.drawable.shape_radius2_solid_primary;
  /**
   * The _festival and _pag forms sit right after shape_radius2_solid_primary and before
   * shape_radius2_solid_white because "primary" is a prefix of both. All three primary forms are
   * separate values.
   */
  public static  int shape_radius2_solid_primary_festival = com.solmevik.ebook.R.drawable.shape_radius2_solid_primary_festival;
  public static  int shape_radius2_solid_primary_pag = com.solmevik.ebook.R.drawable.shape_radius2_solid_primary_pag;
  public static  int shape_radius2_solid_white = com.solmevik.ebook.R.drawable.shape_radius2_solid_white;
  /**
   * The solide_ names follow the solid_ names because at the sixth character of the suffix '_'
   * sorts before 'e'. The two spellings are distinct resources, not aliases.
   */
  public static  int shape_radius2_solide_grayf2f2f2 = com.solmevik.ebook.R.drawable.shape_radius2_solide_grayf2f2f2;
  public static  int shape_radius2_solide_pink_fbe3e6 = com.solmevik.ebook.R.drawable.shape_radius2_solide_pink_fbe3e6;
  public static  int shape_radius2_solide_yellow_d37c00 = com.solmevik.ebook.R.drawable.shape_radius2_solide_yellow_d37c00;
  public static  int shape_radius2_solide_yellow_efe7da = com.solmevik.ebook.R.drawable.shape_radius2_solide_yellow_efe7da;
  public static  int shape_radius2_stoke1primary_solidf2fdf8 = com.solmevik.ebook.R.drawable.shape_radius2_stoke1primary_solidf2fdf8;
  public static  int shape_radius2_stoke1primary_solidwhite = com.solmevik.ebook.R.drawable.shape_radius2_stoke1primary_solidwhite;
  public static  int shape_radius2_storke1_f5a623 = com.solmevik.ebook.R.drawable.shape_radius2_storke1_f5a623;
  public static  int shape_radius2_stroke05_10955b = com.solmevik.ebook.R.drawable.shape_radius2_stroke05_10955b;
  public static  int shape_radius2_stroke05_979797 = com.solmevik.ebook.R.drawable.shape_radius2_stroke05_979797;
  public static  int shape_radius2_stroke05_c0c0c0 = com.solmevik.ebook.R.drawable.shape_radius2_stroke05_c0c0c0;
  public static  int shape_radius2_stroke1_f2f2f2 = com.solmevik.ebook.R.drawable.shape_radius2_stroke1_f2f2f2;
  public static  int shape_radius2_stroke1_primary = com.solmevik.ebook.R.drawable.shape_radius2_stroke1_primary;
  public static  int shape_radius2_strokee9_solidf1 = com.solmevik.ebook.R.drawable.shape_radius2_strokee9_solidf1;
  public static  int shape_radius2_strokeprimary_solid9ac3b1 = com.solmevik.ebook.R.drawable.shape_radius2_strokeprimary_solid9ac3b1;
  public static  int shape_radius2_white = com.solmevik.ebook.R.drawable.shape_radius2_white;
  public static  int shape_radius30_green_gradient = com.solmevik.ebook.R.drawable.shape_radius30_green_gradient;
  public static  int shape_radius30_stroke1_blue4a90e2 = com.solmevik.ebook.R.drawable.shape_radius30_stroke1_blue4a90e2;
  public static  int shape_radius30_stroke1_grayd8 = com.solmevik.ebook.R.drawable.shape_radius30_stroke1_grayd8;
  public static  int shape_radius3_stroke0_5_colorf1 = com.solmevik.ebook.R.drawable.shape_radius3_stroke0_5_colorf1;
  public static  int shape_radius3_stroke1_colorf = com.solmevik.ebook.R.drawable.shape_radius3_stroke1_colorf;
  public static  int shape_radius3_stroke2_colorf = com.solmevik.ebook.R.drawable.shape_radius3_stroke2_colorf;
  public static  int shape_radius3_white = com.solmevik.ebook.R.drawable.shape_radius3_white;
  public static  int shape_radius4_solide_graye3e3e3 = com.solmevik.ebook.R.drawable.shape_radius4_solide_graye3e3e3;
  public static  int shape_radius4_stroke1_colorf = com.solmevik.ebook.R.drawable.shape_radius4_stroke1_colorf;
  public static  int shape_radius4_tab_eaebee = com.solmevik.ebook.R.drawable.shape_radius4_tab_eaebee;
  public static  int shape_radius4_tab_f3fdf7 = com.solmevik.ebook.R.drawable.shape_radius4_tab_f3fdf7;
  public static  int shape_radius5_color_green = com.solmevik.ebook.R.drawable.shape_radius5_color_green;
  public static  int shape_radius5_colorb6ebd4 = com.solmevik.ebook.R.drawable.shape_radius5_colorb6ebd4;
  public static  int shape_radius5_colorprimary = com.solmevik.ebook.R.drawable.shape_radius5_colorprimary;
  public static  int shape_radius5_white = com.solmevik.ebook.R.drawable.shape_radius5_white;
  public static  int shape_radius6_40persent_black = com.solmevik.ebook.R.drawable.shape_radius6_40persent_black;
  public static  int shape_radius6_80persent_black = com.solmevik.ebook.R.drawable.shape_radius6_80persent_black;
  public static  int shape_radius8_color_d7e9f7 = com.solmevik.ebook.R.drawable.shape_radius8_color_d7e9f7;
  public static  int shape_radius8_color_d7f7e6 = com.solmevik.ebook.R.drawable.shape_radius8_color_d7f7e6;
  public static  int shape_radius8_color_faefdd = com.solmevik.ebook.R.drawable.shape_radius8_color_faefdd;
  public static  int shape_radius8_color_fff6e7 = com.solmevik.ebook.R.drawable.shape_radius8_color_fff6e7;
  public static  int shape_radius8_color_primary = com.solmevik.ebook.R.drawable.shape_radius8_color_primary;
  public static  int shape_radius8_color_white = com.solmevik.ebook.R.drawable.shape_radius8_color_white;
  public static  int shape_radius8_left_0bdca1_0f8066 = com.solmevik.ebook.R.drawable.shape_radius8_left_0bdca1_0f8066;
  public static  int shape_radius8_left_white = com.solmevik.ebook.R.drawable.shape_radius8_left_white;
  public static  int shape_radius8_right_0bdca1_0f8066 = com.solmevik.ebook.R.drawable.shape_radius8_right_0bdca1_0f8066;
  public static  int shape_radius8_right_white = com.solmevik.ebook.R.drawable.shape_radius8_right_white;
  public static  int shape_radius8_top_color_white = com.solmevik.ebook.R.drawable.shape_radius8_top_color_white;
  /**
   * shape_radius_learning_resources_solid_f2f2f2 comes after every shape_radius8_ entry because
   * the digit '8' sorts before '_'.
   */
  public static  int shape_radius_learning_resources_solid_f2f2f2 = com.solmevik.ebook.R.drawable.shape_radius_learning_resources_solid_f2f2f2;
  public static  int shape_recommend_custom_type = com.solmevik.ebook.R.drawable.shape_recommend_custom_type;
  public static  int shape_recommend_type = com.solmevik.ebook.R.drawable.shape_recommend_type;
  public static  int shape_solid_333333_width2_height12 = com.solmevik.ebook.R.drawable.shape_solid_333333_width2_height12;
  public static  int shape_solid_color_ed = com.solmevik.ebook.R.drawable.shape_solid_color_ed;
  public static  int shape_solid_color_eee = com.solmevik.ebook.R.drawable.shape_solid_color_eee;
  public static  int shape_solid_e0f0e9_cornor2 = com.solmevik.ebook.R.drawable.shape_solid_e0f0e9_cornor2;
  public static  int shape_solid_primary_width3_height12 = com.solmevik.ebook.R.drawable.shape_solid_primary_width3_height12;
  public static  int shape_solid_primary_width4_height17 = com.solmevik.ebook.R.drawable.shape_solid_primary_width4_height17;
  /**
   * shape_tablayout_indicator has a plain form, a form ending in 1, and _festival and _pag forms.
   * The 1 form sorts ahead of the underscore forms, and all four are independent fields.
   */
  public static  int shape_tablayout_indicator = com.solmevik.ebook.R.drawable.shape_tablayout_indicator;
  public static  int shape_tablayout_indicator1 = com.solmevik.ebook.R.drawable.shape_tablayout_indicator1;
  public static  int shape_tablayout_indicator_festival = com.solmevik.ebook.R.drawable.shape_tablayout_indicator_festival;
  public static  int shape_tablayout_indicator_pag = com.solmevik.ebook.R.drawable.shape_tablayout_indicator_pag;
  public static  int shape_verify_bg = com.solmevik.ebook.R.drawable.shape_verify_bg;
  public static  int shape_verify_bg_success = com.solmevik.ebook.R.drawable.shape_verify_bg_success;
  public static  int shape_width4_height17_primary_festival = com.solmevik.ebook.R.drawable.shape_width4_height17_primary_festival;
  public static  int shape_width4_height17_primary_pag = com.solmevik.ebook.R.drawable.shape_width4_height17_primary_pag;
  public static  int studyroom_bg_oval_red = com.solmevik.ebook.R.drawable.studyroom_bg_oval_red;
  public static  int test_custom_background = com.solmevik.ebook.R.drawable.test_custom_background;
  public static  int test_level_drawable = com.solmevik.ebook.R.drawable.test_level_drawable;
  public static  int ting = com.solmevik.ebook.R.drawable.ting;
  public static  int tooltip_frame_dark = com.solmevik.ebook.R.drawable.tooltip_frame_dark;
  public static  int tooltip_frame_light = com.solmevik.ebook.R.drawable.tooltip_frame_light;
  /**
   * The umeng_socialize_ entries are copied like the rest; this class adds no grouping or lookup
   * by prefix. A caller reaches each one only through its own field name.
   */
  public static  int umeng_socialize_back_icon = com.solmevik.ebook.R.drawable.umeng_socialize_back_icon;
  public static  int umeng_socialize_btn_bg = com.solmevik.ebook.R.drawable.umeng_socialize_btn_bg;
  public static  int umeng_socialize_copy = com.solmevik.ebook.R.drawable.umeng_socialize_copy;
  public static  int umeng_socialize_copyurl = com.solmevik.ebook.R.drawable.umeng_socialize_copyurl;
  public static  int umeng_socialize_delete = com.solmevik.ebook.R.drawable.umeng_socialize_delete;
  public static  int umeng_socialize_edit_bg = com.solmevik.ebook.R.drawable.umeng_socialize_edit_bg;
  public static  int umeng_socialize_fav = com.solmevik.ebook.R.drawable.umeng_socialize_fav;
  public static  int umeng_socialize_menu_default = com.solmevik.ebook.R.drawable.umeng_socialize_menu_default;
  public static  int umeng_socialize_more = com.solmevik.ebook.R.drawable.umeng_socialize_more;
  public static  int umeng_socialize_share_music = com.solmevik.ebook.R.drawable.umeng_socialize_share_music;
  public static  int umeng_socialize_share_video = com.solmevik.ebook.R.drawable.umeng_socialize_share_video;
  public static  int umeng_socialize_share_web = com.solmevik.ebook.R.drawable.umeng_socialize_share_web;
  public static  int umeng_socialize_wechat = com.solmevik.ebook.R.drawable.umeng_socialize_wechat;
  public static  int umeng_socialize_wxcircle = com.solmevik.ebook.R.drawable.umeng_socialize_wxcircle;
  public static  int web_bg_loading_progressbar = com.solmevik.ebook.R.drawable.web_bg_loading_progressbar;
  public static  int web_gif_article_cutdown = com.solmevik.ebook.R.drawable.web_gif_article_cutdown;
  public static  int web_ic_xtcourse_download = com.solmevik.ebook.R.drawable.web_ic_xtcourse_download;
  public static  int widget_pause_normal = com.solmevik.ebook.R.drawable.widget_pause_normal;
  public static  int widget_pause_pressed = com.solmevik.ebook.R.drawable.widget_pause_pressed;
  public static  int widget_play_normal = com.solmevik.ebook.R.drawable.widget_play_normal;
  public static  int widget_play_pressed = com.solmevik.ebook.R.drawable.widget_play_pressed;
  public static  int widget_play_xml = com.solmevik.ebook.R.drawable.widget_play_xml;
  /**
   * This is the last name in character order. A new name that sorts after it goes below this line
   * and above the constructor.
   */
  public static  int zyreader_slogen = com.solmevik.ebook.R.drawable.zyreader_slogen;

  /**
   * Being private and empty, the constructor stops any instance from being made outside the class.
   * Together with the final class, this leaves the static fields as the only usable part.
   */
  private DrawableIds() {
  }
}
