/*
 * Gathers drawable resource ids into one class of plain static ints, each set from the R.drawable
 * member of the same name when the class is set up. There are no methods, so ids flow one way:
 * from R.drawable into these fields, and from the fields to any code that reads them. The fields
 * are the only state, and every reader shares them. Each starts as whatever R.drawable holds at
 * initialization, and nothing here reads any other input.
 */
package app.resource2;

import com.solmevik.R;

/**
 * Holds one public static int per drawable, 677 in all, each copied from the member of the same
 * name on R.drawable. The class is final and its only constructor is private, so it is never
 * instantiated and all access is static. Because the fields are not final, they are not
 * compile-time constants. They cannot be used as switch case labels or annotation element values,
 * so callers have to compare them with if/else or look them up in a map. The first read of any one
 * field initializes the class, which runs all 677 assignments once, in source order.
 */
public final class DrawableIds {
    /**
     * Entries are kept in ascending order of name by character code. '_' (95) sorts before 'a'
     * (97), so this name comes first. New entries should be inserted at their sorted position so
     * that a duplicate name shows up next to its twin, and javac rejects a repeated field name
     * anyway. Each field name must stay identical to the R.drawable member it reads. If a drawable
     * is removed or renamed there, the right-hand side stops compiling and the entry must be
     * changed in step.
     */
    public static int _xpopup_shadow = R.drawable._xpopup_shadow;

    /**
     * No initializer reads another field of this class, so the 677 assignments do not depend on
     * their order. Reordering the lines to keep them sorted changes no value.
     */
    public static int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;

    /**
     * From here down to abc_vector_test every name starts with abc_, so order within the block is
     * settled from the fifth character on. abc_action_ follows abc_ab_ because at the sixth
     * character 'b' (98) precedes 'c' (99).
     */
    public static int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;

    public static int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;

    public static int abc_btn_check_material = R.drawable.abc_btn_check_material;

    /**
     * abc_btn_check_to_on_mtrl_000 comes after both check_material names because at the fifteenth
     * character 'm' (109) precedes 't' (116).
     */
    public static int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;

    /**
     * Numeric tails such as 000 and 015 are compared one character at a time, not by value. They
     * line up like numbers only because they share a width. A tail written 15 would sort after
     * 015, because '1' (49) is greater than '0' (48).
     */
    public static int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;

    public static int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;

    public static int abc_btn_colored_material = R.drawable.abc_btn_colored_material;

    public static int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;

    public static int abc_btn_radio_material = R.drawable.abc_btn_radio_material;

    public static int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;

    public static int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;

    public static int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;

    public static int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;

    public static int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;

    public static int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;

    public static int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;

    public static int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;

    public static int abc_control_background_material = R.drawable.abc_control_background_material;

    public static int abc_dialog_material_background = R.drawable.abc_dialog_material_background;

    public static int abc_edit_text_material = R.drawable.abc_edit_text_material;

    /**
     * The abc_ic_ run ends at abc_ic_voice_search_api_material. abc_item_ names follow all of it
     * because at the sixth character 'c' (99) of abc_ic_ is lower than 't' (116) of abc_ite.
     */
    public static int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;

    public static int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;

    public static int abc_ic_clear_material = R.drawable.abc_ic_clear_material;

    public static int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;

    public static int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;

    /**
     * The abc_ic_menu_ names sort by the word after menu_: copy, cut, overflow, paste, selectall,
     * share. copy precedes cut on 'o' (111) < 'u' (117), and selectall precedes share on 'e' (101)
     * < 'h' (104).
     */
    public static int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;

    public static int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;

    public static int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;

    public static int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;

    public static int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;

    public static int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;

    public static int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;

    public static int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;

    public static int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;

    public static int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;

    /**
     * abc_list_ names sort by the word after list_: divider, focused, longpressed, pressed,
     * selector. Where both shades exist, _dark comes before _light because 'd' (100) < 'l' (108).
     */
    public static int abc_list_divider_material = R.drawable.abc_list_divider_material;

    public static int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;

    public static int abc_list_focused_holo = R.drawable.abc_list_focused_holo;

    public static int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;

    public static int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;

    public static int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;

    /**
     * The three selector groups go background_transition, disabled, holo, on 'b' (98) < 'd' (100)
     * < 'h' (104), and each group holds a dark and light pair.
     */
    public static int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;

    public static int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;

    public static int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;

    public static int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;

    public static int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;

    public static int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;

    public static int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;

    public static int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;

    /**
     * abc_ratingbar_material falls between the indicator and small names, because after ratingbar_
     * the letters run 'i' (105) < 'm' (109) < 's' (115).
     */
    public static int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;

    public static int abc_ratingbar_material = R.drawable.abc_ratingbar_material;

    public static int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;

    public static int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

    public static int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;

    public static int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;

    /**
     * The three seekbar names order as thumb, tick_mark, track, on 'h' (104) < 'i' (105) < 'r'
     * (114) at the second letter after seekbar_.
     */
    public static int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;

    public static int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;

    public static int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;

    public static int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;

    public static int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;

    public static int abc_star_black_48dp = R.drawable.abc_star_black_48dp;

    public static int abc_star_half_black_48dp = R.drawable.abc_star_half_black_48dp;

    public static int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;

    public static int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;

    public static int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;

    public static int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;

    /**
     * The abc_text_ names (cursor and the three select handles) all come before the abc_textfield_
     * names because, right after abc_text, '_' (95) is lower than 'f' (102).
     */
    public static int abc_text_cursor_material = R.drawable.abc_text_cursor_material;

    public static int abc_text_select_handle_left_mtrl = R.drawable.abc_text_select_handle_left_mtrl;

    public static int abc_text_select_handle_middle_mtrl = R.drawable.abc_text_select_handle_middle_mtrl;

    public static int abc_text_select_handle_right_mtrl = R.drawable.abc_text_select_handle_right_mtrl;

    /**
     * After abc_textfield_, activated and default come before the search_ names on 'a' (97) < 'd'
     * (100) < 's' (115).
     */
    public static int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;

    public static int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;

    public static int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;

    public static int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;

    public static int abc_textfield_search_material = R.drawable.abc_textfield_search_material;

    /**
     * abc_vector_test closes the abc_ block. add_normal follows it because at the second character
     * 'b' (98) < 'd' (100).
     */
    public static int abc_vector_test = R.drawable.abc_vector_test;

    /**
     * Assigning to a field here at run time replaces the value for every later reader of
     * DrawableIds, because the field is shared static state. R.drawable keeps its own value, since
     * the int is copied rather than linked.
     */
    public static int add_normal = R.drawable.add_normal;

    public static int add_selected = R.drawable.add_selected;

    /**
     * audio_ names come before avd_ on 'u' (117) < 'v' (118) at the second character, and avd_
     * comes before background_ on the first character.
     */
    public static int audio_bg_time_count = R.drawable.audio_bg_time_count;

    public static int audio_ic_download_loading = R.drawable.audio_ic_download_loading;

    public static int audio_pb_auto_rotate_downloading = R.drawable.audio_pb_auto_rotate_downloading;

    public static int audio_pb_progres_bg = R.drawable.audio_pb_progres_bg;

    public static int avd_hide_password = R.drawable.avd_hide_password;

    public static int avd_show_password = R.drawable.avd_show_password;

    /**
     * Readers of this class name DrawableIds, not R, so finding every use of a drawable means
     * searching for both R.drawable.background_button and DrawableIds.background_button.
     * background_ sorts before bg_ because 'a' (97) < 'g' (103).
     */
    public static int background_button = R.drawable.background_button;

    public static int background_touch_view = R.drawable.background_touch_view;

    /**
     * bg_adapter_item_checkbox comes before bg_add_ because both begin bg_ad, and at the sixth
     * character 'a' (97) < 'd' (100).
     */
    public static int bg_adapter_item_checkbox = R.drawable.bg_adapter_item_checkbox;

    public static int bg_add_my_shape = R.drawable.bg_add_my_shape;

    public static int bg_add_study_shape = R.drawable.bg_add_study_shape;

    public static int bg_audio_progress_tip_toast = R.drawable.bg_audio_progress_tip_toast;

    public static int bg_audio_sub_toast = R.drawable.bg_audio_sub_toast;

    public static int bg_bottom_sheet_round = R.drawable.bg_bottom_sheet_round;

    public static int bg_catalog_download_button = R.drawable.bg_catalog_download_button;

    public static int bg_catalog_download_button_disabled = R.drawable.bg_catalog_download_button_disabled;

    public static int bg_catalog_exit_button = R.drawable.bg_catalog_exit_button;

    public static int bg_catalog_item_edit_mode = R.drawable.bg_catalog_item_edit_mode;

    public static int bg_catalog_refresh = R.drawable.bg_catalog_refresh;

    public static int bg_dashed_box = R.drawable.bg_dashed_box;

    public static int bg_dashed_box_selected = R.drawable.bg_dashed_box_selected;

    /**
     * Both bg_dashed_box names precede bg_download_progress because at the fifth character 'a'
     * (97) < 'o' (111).
     */
    public static int bg_download_progress = R.drawable.bg_download_progress;

    public static int bg_floating_audio_bar = R.drawable.bg_floating_audio_bar;

    public static int bg_integral_blue = R.drawable.bg_integral_blue;

    public static int bg_integral_gray = R.drawable.bg_integral_gray;

    public static int bg_integral_red = R.drawable.bg_integral_red;

    public static int bg_integral_white = R.drawable.bg_integral_white;

    public static int bg_knowledge_img = R.drawable.bg_knowledge_img;

    public static int bg_notification_cover_rounded = R.drawable.bg_notification_cover_rounded;

    public static int bg_notification_play_pause_circle = R.drawable.bg_notification_play_pause_circle;

    public static int bg_outline_roundretangle_white = R.drawable.bg_outline_roundretangle_white;

    public static int bg_plan_gray = R.drawable.bg_plan_gray;

    public static int bg_plan_light_green = R.drawable.bg_plan_light_green;

    /**
     * bg_plan_ names precede bg_progress_toast on 'l' (108) < 'r' (114) at the fifth character.
     */
    public static int bg_progress_toast = R.drawable.bg_progress_toast;

    public static int bg_reader_toggle_collapsed = R.drawable.bg_reader_toggle_collapsed;

    public static int bg_reader_toggle_expanded = R.drawable.bg_reader_toggle_expanded;

    /**
     * bg_reader_toggle_ names precede bg_recently_listen_progress on 'a' (97) < 'c' (99) at the
     * sixth character.
     */
    public static int bg_recently_listen_progress = R.drawable.bg_recently_listen_progress;

    /**
     * fail precedes progressbar here on 'f' (102) < 'p' (112). Both bg_shape_task_ names precede
     * bg_shape_test_quest on 'a' (97) < 'e' (101). bg_sheet_handle follows every bg_shape_ name
     * because at the sixth character 'a' < 'e'.
     */
    public static int bg_shape_task_fail_progressbar = R.drawable.bg_shape_task_fail_progressbar;

    public static int bg_shape_task_progressbar = R.drawable.bg_shape_task_progressbar;

    public static int bg_shape_test_quest = R.drawable.bg_shape_test_quest;

    public static int bg_sheet_handle = R.drawable.bg_sheet_handle;

    public static int bg_studyplan_input = R.drawable.bg_studyplan_input;

    /**
     * bg_task_ is its own block, apart from bg_shape_task_ above. The shared word task does not
     * group them, because sorting reads the whole name from the left.
     */
    public static int bg_task_book = R.drawable.bg_task_book;

    public static int bg_task_detail_img_forground = R.drawable.bg_task_detail_img_forground;

    public static int bg_task_detail_progressbar = R.drawable.bg_task_detail_progressbar;

    public static int bg_task_detail_progressbar_fail = R.drawable.bg_task_detail_progressbar_fail;

    /**
     * brvah_ sits between bg_ and btn_ because at the second character 'g' (103) < 'r' (114) < 't'
     * (116).
     */
    public static int brvah_sample_footer_loading = R.drawable.brvah_sample_footer_loading;

    public static int brvah_sample_footer_loading_progress = R.drawable.brvah_sample_footer_loading_progress;

    /**
     * Each value is only an id. Getting the Drawable itself still needs a Context or Resources,
     * for example through ContextCompat.getDrawable.
     */
    public static int btn_add_green = R.drawable.btn_add_green;

    /**
     * checked_mtrl precedes checked_to_unchecked_mtrl_animation on 'm' (109) < 't' (116). Every
     * checked name precedes the unchecked ones because after btn_checkbox_, 'c' (99) < 'u' (117).
     */
    public static int btn_checkbox_checked_mtrl = R.drawable.btn_checkbox_checked_mtrl;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;

    public static int btn_checkbox_unchecked_mtrl = R.drawable.btn_checkbox_unchecked_mtrl;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;

    /**
     * off sorts before on because at the second letter of the state word 'f' (102) < 'n' (110), so
     * both off names come before both on names.
     */
    public static int btn_radio_off_mtrl = R.drawable.btn_radio_off_mtrl;

    public static int btn_radio_off_to_on_mtrl_animation = R.drawable.btn_radio_off_to_on_mtrl_animation;

    public static int btn_radio_on_mtrl = R.drawable.btn_radio_on_mtrl;

    public static int btn_radio_on_to_off_mtrl_animation = R.drawable.btn_radio_on_to_off_mtrl_animation;

    /**
     * column_ comes before common_, and common_ before course_, on the third character: 'l' (108)
     * < 'm' (109) < 'u' (117).
     */
    public static int column_bg_detaile_head = R.drawable.column_bg_detaile_head;

    public static int column_list_pic_bg = R.drawable.column_list_pic_bg;

    public static int common_bg_notice_shape = R.drawable.common_bg_notice_shape;

    public static int common_bg_progres = R.drawable.common_bg_progres;

    /**
     * Here the plain name comes first, then _festival, then _pag. The plain name is a prefix of
     * the other two, and 'f' (102) < 'p' (112) orders the rest.
     */
    public static int common_bg_rv_horizantal_tab = R.drawable.common_bg_rv_horizantal_tab;

    public static int common_bg_rv_horizantal_tab_festival = R.drawable.common_bg_rv_horizantal_tab_festival;

    public static int common_bg_rv_horizantal_tab_pag = R.drawable.common_bg_rv_horizantal_tab_pag;

    public static int common_bg_share_medal_shape = R.drawable.common_bg_share_medal_shape;

    public static int common_bg_task_item_shape = R.drawable.common_bg_task_item_shape;

    public static int common_bg_title_menu = R.drawable.common_bg_title_menu;

    public static int common_btn_check_state = R.drawable.common_btn_check_state;

    public static int common_drawable_download_checkbox = R.drawable.common_drawable_download_checkbox;

    public static int common_gif_empty = R.drawable.common_gif_empty;

    public static int common_gif_folder_empty = R.drawable.common_gif_folder_empty;

    public static int common_gif_loading = R.drawable.common_gif_loading;

    /**
     * audio_ic_download_loading, common_ic_download_loading and course_ic_download_loading differ
     * only in their first word. Each reads its own R.drawable member and sorts into its own prefix
     * block, so they are never next to each other.
     */
    public static int common_ic_download_loading = R.drawable.common_ic_download_loading;

    /**
     * common_progress_ precedes common_pull_ because at the ninth character 'r' (114) < 'u' (117).
     */
    public static int common_progress_loadmore_animation = R.drawable.common_progress_loadmore_animation;

    public static int common_pull_refresh_loading = R.drawable.common_pull_refresh_loading;

    public static int common_rotate_downloading_pb = R.drawable.common_rotate_downloading_pb;

    public static int common_selector_bg_cb_select = R.drawable.common_selector_bg_cb_select;

    public static int common_shape_bg_item_tag = R.drawable.common_shape_bg_item_tag;

    public static int common_shape_circle_while = R.drawable.common_shape_circle_while;

    public static int common_shape_line_dfd1b8 = R.drawable.common_shape_line_dfd1b8;

    public static int common_shape_share_invite_resource_bg = R.drawable.common_shape_share_invite_resource_bg;

    /**
     * course_auto_rotate_downloading_pb and audio_pb_auto_rotate_downloading hold similar words in
     * a different order. They are separate fields with separate R.drawable sources.
     */
    public static int course_auto_rotate_downloading_pb = R.drawable.course_auto_rotate_downloading_pb;

    /**
     * course_drawable_download_checkbox and common_drawable_download_checkbox end alike. Each
     * takes its value from its own R.drawable member, so changing one leaves the other as it was.
     */
    public static int course_drawable_download_checkbox = R.drawable.course_drawable_download_checkbox;

    public static int course_ic_download_loading = R.drawable.course_ic_download_loading;

    /**
     * The two course_shape_ names have look-alikes in studyroom_shape_oval_solid_d8d8d8_size5 and
     * studyroom_shape_oval_strok1_979797_solidwhite near the end. All four are independent fields.
     */
    public static int course_shape_solid_d8d8d8_size5 = R.drawable.course_shape_solid_d8d8d8_size5;

    public static int course_shape_strok1_979797_solidwhite = R.drawable.course_shape_strok1_979797_solidwhite;

    public static int design_fab_background = R.drawable.design_fab_background;

    public static int design_ic_visibility = R.drawable.design_ic_visibility;

    public static int design_ic_visibility_off = R.drawable.design_ic_visibility_off;

    public static int design_password_eye = R.drawable.design_password_eye;

    public static int design_snackbar_background = R.drawable.design_snackbar_background;

    /**
     * discover_ names sort by the word after discover_: article, bg, book, ceping, kanshu,
     * tingshu, topbolang, xiaomeng. bg precedes book because 'g' (103) < 'o' (111).
     */
    public static int discover_article_select_tv_color = R.drawable.discover_article_select_tv_color;

    public static int discover_bg_lookall_column_festival = R.drawable.discover_bg_lookall_column_festival;

    public static int discover_bg_lookall_column_pag = R.drawable.discover_bg_lookall_column_pag;

    public static int discover_bg_recommend_tab = R.drawable.discover_bg_recommend_tab;

    public static int discover_bg_recommend_tab_festival = R.drawable.discover_bg_recommend_tab_festival;

    public static int discover_bg_recommend_tab_pag = R.drawable.discover_bg_recommend_tab_pag;

    public static int discover_book_select_tv_color = R.drawable.discover_book_select_tv_color;

    /**
     * The btn2 group separates discover_ceping_btn from its own _festival and _pag variants. After
     * btn, '2' (50) is lower than '_' (95), so btn2, btn2_festival and btn2_pag all fall between
     * btn and btn_festival.
     */
    public static int discover_ceping_btn = R.drawable.discover_ceping_btn;

    public static int discover_ceping_btn2 = R.drawable.discover_ceping_btn2;

    public static int discover_ceping_btn2_festival = R.drawable.discover_ceping_btn2_festival;

    public static int discover_ceping_btn2_pag = R.drawable.discover_ceping_btn2_pag;

    public static int discover_ceping_btn_festival = R.drawable.discover_ceping_btn_festival;

    public static int discover_ceping_btn_pag = R.drawable.discover_ceping_btn_pag;

    public static int discover_kanshu = R.drawable.discover_kanshu;

    public static int discover_kanshu_img = R.drawable.discover_kanshu_img;

    public static int discover_tingshu_img = R.drawable.discover_tingshu_img;

    /**
     * discover_tingshu_img precedes discover_topbolang because at the second letter of the word
     * 'i' (105) < 'o' (111).
     */
    public static int discover_topbolang = R.drawable.discover_topbolang;

    public static int discover_xiaomeng_bg = R.drawable.discover_xiaomeng_bg;

    public static int discover_xiaomeng_bg_festival = R.drawable.discover_xiaomeng_bg_festival;

    public static int discover_xiaomeng_bg_pag = R.drawable.discover_xiaomeng_bg_pag;

    /**
     * The exo_ names form four blocks, controls_, edit_mode_, icon_ and notification_, ordered by
     * the letter after exo_: 'c' (99) < 'e' (101) < 'i' (105) < 'n' (110).
     */
    public static int exo_controls_fastforward = R.drawable.exo_controls_fastforward;

    public static int exo_controls_fullscreen_enter = R.drawable.exo_controls_fullscreen_enter;

    public static int exo_controls_fullscreen_exit = R.drawable.exo_controls_fullscreen_exit;

    public static int exo_controls_next = R.drawable.exo_controls_next;

    public static int exo_controls_pause = R.drawable.exo_controls_pause;

    public static int exo_controls_play = R.drawable.exo_controls_play;

    public static int exo_controls_previous = R.drawable.exo_controls_previous;

    /**
     * The repeat tails go all, off, one. 'a' (97) puts all first, and off precedes one because at
     * the second letter 'f' (102) < 'n' (110).
     */
    public static int exo_controls_repeat_all = R.drawable.exo_controls_repeat_all;

    public static int exo_controls_repeat_off = R.drawable.exo_controls_repeat_off;

    public static int exo_controls_repeat_one = R.drawable.exo_controls_repeat_one;

    public static int exo_controls_rewind = R.drawable.exo_controls_rewind;

    public static int exo_controls_shuffle = R.drawable.exo_controls_shuffle;

    public static int exo_edit_mode_logo = R.drawable.exo_edit_mode_logo;

    /**
     * exo_icon_ and exo_notification_ share seven end words: fastforward, next, pause, play,
     * previous, rewind, stop. Under each prefix, every word has its own field and its own
     * R.drawable source.
     */
    public static int exo_icon_fastforward = R.drawable.exo_icon_fastforward;

    public static int exo_icon_next = R.drawable.exo_icon_next;

    public static int exo_icon_pause = R.drawable.exo_icon_pause;

    public static int exo_icon_play = R.drawable.exo_icon_play;

    public static int exo_icon_previous = R.drawable.exo_icon_previous;

    public static int exo_icon_rewind = R.drawable.exo_icon_rewind;

    public static int exo_icon_stop = R.drawable.exo_icon_stop;

    public static int exo_icon_vr = R.drawable.exo_icon_vr;

    public static int exo_notification_fastforward = R.drawable.exo_notification_fastforward;

    public static int exo_notification_next = R.drawable.exo_notification_next;

    public static int exo_notification_pause = R.drawable.exo_notification_pause;

    public static int exo_notification_play = R.drawable.exo_notification_play;

    public static int exo_notification_previous = R.drawable.exo_notification_previous;

    public static int exo_notification_rewind = R.drawable.exo_notification_rewind;

    /**
     * small_icon precedes stop because at the second letter 'm' (109) < 't' (116).
     */
    public static int exo_notification_small_icon = R.drawable.exo_notification_small_icon;

    public static int exo_notification_stop = R.drawable.exo_notification_stop;

    /**
     * gif_ sits between exo_ and home_ on the first letter, 'e' (101) < 'g' (103) < 'h' (104).
     */
    public static int gif_order = R.drawable.gif_order;

    public static int gif_order_festival = R.drawable.gif_order_festival;

    public static int gif_order_pag = R.drawable.gif_order_pag;

    /**
     * The home_bg_ names precede the home_bottomtab_ names because at the seventh character 'g'
     * (103) < 'o' (111).
     */
    public static int home_bg_discover_head = R.drawable.home_bg_discover_head;

    public static int home_bg_home_study_room = R.drawable.home_bg_home_study_room;

    public static int home_bg_todaystudy_must_head = R.drawable.home_bg_todaystudy_must_head;

    /**
     * Many entries come in threes: a base name, the same name with _festival, and the same name
     * with _pag. This class does not link the three in any way. Each is an independent field with
     * its own initializer, so adding or removing one variant leaves the other two untouched, and
     * nothing here checks that a set is complete.
     */
    public static int home_bottomtab_ai_study = R.drawable.home_bottomtab_ai_study;

    public static int home_bottomtab_ai_study_festival = R.drawable.home_bottomtab_ai_study_festival;

    public static int home_bottomtab_ai_study_pag = R.drawable.home_bottomtab_ai_study_pag;

    /**
     * The home_bottomtab_ sets follow the word after bottomtab_: ai_study, discover, guangchang,
     * honorwall, my, resources, studyroom, todaystudy. studyroom precedes todaystudy because 's'
     * (115) < 't' (116).
     */
    public static int home_bottomtab_discover = R.drawable.home_bottomtab_discover;

    public static int home_bottomtab_discover_festival = R.drawable.home_bottomtab_discover_festival;

    public static int home_bottomtab_discover_pag = R.drawable.home_bottomtab_discover_pag;

    public static int home_bottomtab_guangchang = R.drawable.home_bottomtab_guangchang;

    public static int home_bottomtab_guangchang_festival = R.drawable.home_bottomtab_guangchang_festival;

    public static int home_bottomtab_guangchang_pag = R.drawable.home_bottomtab_guangchang_pag;

    public static int home_bottomtab_honorwall = R.drawable.home_bottomtab_honorwall;

    public static int home_bottomtab_honorwall_festival = R.drawable.home_bottomtab_honorwall_festival;

    public static int home_bottomtab_honorwall_pag = R.drawable.home_bottomtab_honorwall_pag;

    public static int home_bottomtab_my = R.drawable.home_bottomtab_my;

    public static int home_bottomtab_my_festival = R.drawable.home_bottomtab_my_festival;

    public static int home_bottomtab_my_pag = R.drawable.home_bottomtab_my_pag;

    public static int home_bottomtab_resources = R.drawable.home_bottomtab_resources;

    public static int home_bottomtab_resources_festival = R.drawable.home_bottomtab_resources_festival;

    public static int home_bottomtab_resources_pag = R.drawable.home_bottomtab_resources_pag;

    public static int home_bottomtab_studyroom = R.drawable.home_bottomtab_studyroom;

    public static int home_bottomtab_studyroom_festival = R.drawable.home_bottomtab_studyroom_festival;

    public static int home_bottomtab_studyroom_pag = R.drawable.home_bottomtab_studyroom_pag;

    public static int home_bottomtab_todaystudy = R.drawable.home_bottomtab_todaystudy;

    public static int home_bottomtab_todaystudy_festival = R.drawable.home_bottomtab_todaystudy_festival;

    public static int home_bottomtab_todaystudy_pag = R.drawable.home_bottomtab_todaystudy_pag;

    /**
     * home_discover_ follows every home_bottomtab_ name on 'b' (98) < 'd' (100) at the sixth
     * character. home_gray_, home_selector_ and home_shape_ come after it, and selector precedes
     * shape because 'e' (101) < 'h' (104).
     */
    public static int home_discover_tab_underlin = R.drawable.home_discover_tab_underlin;

    public static int home_discover_tab_underlin_festival = R.drawable.home_discover_tab_underlin_festival;

    public static int home_discover_tab_underlin_pag = R.drawable.home_discover_tab_underlin_pag;

    public static int home_gray_radius = R.drawable.home_gray_radius;

    public static int home_selector_child2sort_innertext_bg = R.drawable.home_selector_child2sort_innertext_bg;

    /**
     * home_selector_coursetype_filter_bg precedes home_selector_customtablayout_innertab_bg
     * because at the sixteenth character 'o' (111) < 'u' (117).
     */
    public static int home_selector_coursetype_filter_bg = R.drawable.home_selector_coursetype_filter_bg;

    public static int home_selector_customtablayout_innertab_bg = R.drawable.home_selector_customtablayout_innertab_bg;

    public static int home_selector_flowlayout_child = R.drawable.home_selector_flowlayout_child;

    public static int home_shape_chil2sort_drawableleft = R.drawable.home_shape_chil2sort_drawableleft;

    public static int home_shape_chil2sort_drawableleft_unselect = R.drawable.home_shape_chil2sort_drawableleft_unselect;

    /**
     * home_shape_solf2fdf8_str10955b_corner2 precedes the two solid names because at the fifteenth
     * character 'f' (102) < 'i' (105).
     */
    public static int home_shape_solf2fdf8_str10955b_corner2 = R.drawable.home_shape_solf2fdf8_str10955b_corner2;

    public static int home_shape_solid_primary_width3_height12 = R.drawable.home_shape_solid_primary_width3_height12;

    /**
     * home_shape_solideefefef_corner2 follows home_shape_solid_primary_width3_height12 because at
     * the seventeenth character '_' (95) is lower than 'e' (101).
     */
    public static int home_shape_solideefefef_corner2 = R.drawable.home_shape_solideefefef_corner2;

    /**
     * ic_100tb opens the ic_ block because, after ic_, the digit '1' (49) is lower than every
     * lowercase letter.
     */
    public static int ic_100tb = R.drawable.ic_100tb;

    public static int ic_arrow_back_white_24dp = R.drawable.ic_arrow_back_white_24dp;

    public static int ic_arrow_right = R.drawable.ic_arrow_right;

    /**
     * ic_audio_ names run to ic_audio_speed in order of the word after ic_audio_: close, download,
     * floating, list, locktime, music, next, pause, play, pre, read, speed. list precedes locktime
     * on 'i' (105) < 'o' (111).
     */
    public static int ic_audio_close = R.drawable.ic_audio_close;

    /**
     * The four download names sort as download, download_done, download_done_w, download_w. After
     * download_, 'd' (100) sorts before 'w' (119).
     */
    public static int ic_audio_download = R.drawable.ic_audio_download;

    public static int ic_audio_download_done = R.drawable.ic_audio_download_done;

    public static int ic_audio_download_done_w = R.drawable.ic_audio_download_done_w;

    public static int ic_audio_download_w = R.drawable.ic_audio_download_w;

    public static int ic_audio_floating_close = R.drawable.ic_audio_floating_close;

    public static int ic_audio_floating_pause = R.drawable.ic_audio_floating_pause;

    public static int ic_audio_floating_play = R.drawable.ic_audio_floating_play;

    public static int ic_audio_list = R.drawable.ic_audio_list;

    public static int ic_audio_list_pause = R.drawable.ic_audio_list_pause;

    public static int ic_audio_list_play = R.drawable.ic_audio_list_play;

    public static int ic_audio_locktime = R.drawable.ic_audio_locktime;

    public static int ic_audio_music_center = R.drawable.ic_audio_music_center;

    public static int ic_audio_music_line = R.drawable.ic_audio_music_line;

    public static int ic_audio_music_pic = R.drawable.ic_audio_music_pic;

    public static int ic_audio_next = R.drawable.ic_audio_next;

    public static int ic_audio_next_n = R.drawable.ic_audio_next_n;

    public static int ic_audio_pause = R.drawable.ic_audio_pause;

    public static int ic_audio_play = R.drawable.ic_audio_play;

    public static int ic_audio_play_bg = R.drawable.ic_audio_play_bg;

    public static int ic_audio_pre = R.drawable.ic_audio_pre;

    public static int ic_audio_pre_n = R.drawable.ic_audio_pre_n;

    public static int ic_audio_read = R.drawable.ic_audio_read;

    public static int ic_audio_speed = R.drawable.ic_audio_speed;

    public static int ic_back = R.drawable.ic_back;

    /**
     * The four ic_check_box names go box, box_gray, box_outline, box_outline_gray, with each
     * shorter name first and 'g' (103) before 'o' (111).
     */
    public static int ic_check_box = R.drawable.ic_check_box;

    public static int ic_check_box_gray = R.drawable.ic_check_box_gray;

    public static int ic_check_box_outline = R.drawable.ic_check_box_outline;

    public static int ic_check_box_outline_gray = R.drawable.ic_check_box_outline_gray;

    public static int ic_clock_black_24dp = R.drawable.ic_clock_black_24dp;

    /**
     * ic_floating_close, _pause and _play match the words of ic_audio_floating_close, _pause and
     * _play further up. The two sets are separate fields with separate R.drawable sources.
     */
    public static int ic_floating_close = R.drawable.ic_floating_close;

    public static int ic_floating_pause = R.drawable.ic_floating_pause;

    public static int ic_floating_play = R.drawable.ic_floating_play;

    /**
     * ic_fullscreen_exit_white precedes ic_fullscreen_white because after fullscreen_, 'e' (101) <
     * 'w' (119).
     */
    public static int ic_fullscreen_exit_white = R.drawable.ic_fullscreen_exit_white;

    public static int ic_fullscreen_white = R.drawable.ic_fullscreen_white;

    public static int ic_highlight_close_24dp = R.drawable.ic_highlight_close_24dp;

    public static int ic_highlight_open_24dp = R.drawable.ic_highlight_open_24dp;

    public static int ic_keyboard_black_24dp = R.drawable.ic_keyboard_black_24dp;

    /**
     * ic_launcher1 comes before ic_launcher_background because '1' (49) sorts before '_' (95). The
     * same rule decides every place where a digit and an underscore meet at the same position.
     */
    public static int ic_launcher1 = R.drawable.ic_launcher1;

    public static int ic_launcher_background = R.drawable.ic_launcher_background;

    public static int ic_launcher_foreground = R.drawable.ic_launcher_foreground;

    /**
     * ic_m3_ precedes ic_mtrl_ because at the fifth character '3' (51) < 't' (116).
     * ic_m3_chip_checked_circle precedes ic_m3_chip_close on 'h' (104) < 'l' (108).
     */
    public static int ic_m3_chip_check = R.drawable.ic_m3_chip_check;

    public static int ic_m3_chip_checked_circle = R.drawable.ic_m3_chip_checked_circle;

    public static int ic_m3_chip_close = R.drawable.ic_m3_chip_close;

    /**
     * ic_mtrl_checked_circle precedes the ic_mtrl_chip_ names because at the eleventh character
     * 'e' (101) < 'i' (105).
     */
    public static int ic_mtrl_checked_circle = R.drawable.ic_mtrl_checked_circle;

    public static int ic_mtrl_chip_checked_black = R.drawable.ic_mtrl_chip_checked_black;

    public static int ic_mtrl_chip_checked_circle = R.drawable.ic_mtrl_chip_checked_circle;

    public static int ic_mtrl_chip_close_circle = R.drawable.ic_mtrl_chip_close_circle;

    public static int ic_pause = R.drawable.ic_pause;

    public static int ic_play = R.drawable.ic_play;

    /**
     * ic_reader_ names precede ic_replay_ because at the sixth character 'a' (97) < 'p' (112).
     */
    public static int ic_reader_audio_listen = R.drawable.ic_reader_audio_listen;

    public static int ic_reader_toggle_close = R.drawable.ic_reader_toggle_close;

    /**
     * The trailing underscore belongs to both the field name and the R.drawable member it reads,
     * so the two must keep it together.
     */
    public static int ic_replay_ = R.drawable.ic_replay_;

    public static int ic_video_full_screnn = R.drawable.ic_video_full_screnn;

    public static int ic_video_next = R.drawable.ic_video_next;

    public static int ic_video_pause = R.drawable.ic_video_pause;

    public static int ic_video_play = R.drawable.ic_video_play;

    public static int ic_video_pre = R.drawable.ic_video_pre;

    /**
     * ic_video_samll_play and ic_video_small_pause are not next to each other. At the eleventh
     * character 'a' (97) < 'e' (101) < 'm' (109), so ic_video_setting sorts between them.
     */
    public static int ic_video_samll_play = R.drawable.ic_video_samll_play;

    public static int ic_video_setting = R.drawable.ic_video_setting;

    public static int ic_video_small_pause = R.drawable.ic_video_small_pause;

    /**
     * icon_ names follow every ic_ name because after ic, the '_' (95) of ic_ is lower than the
     * 'o' (111) of icon.
     */
    public static int icon_buganxingqu = R.drawable.icon_buganxingqu;

    public static int icon_delete_normal = R.drawable.icon_delete_normal;

    public static int icon_delete_selected = R.drawable.icon_delete_selected;

    /**
     * icon_not_tuijian and icon_tuijian are not neighbours. Sorting starts at the word after
     * icon_, so 'n' (110), 'r' (114) and 't' (116) put icon_right_arrow between them.
     */
    public static int icon_not_tuijian = R.drawable.icon_not_tuijian;

    public static int icon_right_arrow = R.drawable.icon_right_arrow;

    public static int icon_tuijian = R.drawable.icon_tuijian;

    public static int icon_web_verify_refresh = R.drawable.icon_web_verify_refresh;

    public static int icon_web_verify_touch = R.drawable.icon_web_verify_touch;

    public static int image_default_album_s = R.drawable.image_default_album_s;

    /**
     * m3_ names come before material_, media3_, media_ and mtrl_ because at the second character
     * the digit '3' (51) is lower than any letter.
     */
    public static int m3_appbar_background = R.drawable.m3_appbar_background;

    public static int m3_popupmenu_background_overlay = R.drawable.m3_popupmenu_background_overlay;

    public static int m3_radiobutton_ripple = R.drawable.m3_radiobutton_ripple;

    public static int m3_selection_control_ripple = R.drawable.m3_selection_control_ripple;

    public static int m3_tabs_background = R.drawable.m3_tabs_background;

    public static int m3_tabs_line_indicator = R.drawable.m3_tabs_line_indicator;

    public static int m3_tabs_rounded_line_indicator = R.drawable.m3_tabs_rounded_line_indicator;

    public static int m3_tabs_transparent_background = R.drawable.m3_tabs_transparent_background;

    public static int material_cursor_drawable = R.drawable.material_cursor_drawable;

    public static int material_ic_calendar_black_24dp = R.drawable.material_ic_calendar_black_24dp;

    public static int material_ic_clear_black_24dp = R.drawable.material_ic_clear_black_24dp;

    public static int material_ic_edit_black_24dp = R.drawable.material_ic_edit_black_24dp;

    public static int material_ic_keyboard_arrow_left_black_24dp = R.drawable.material_ic_keyboard_arrow_left_black_24dp;

    public static int material_ic_keyboard_arrow_next_black_24dp = R.drawable.material_ic_keyboard_arrow_next_black_24dp;

    public static int material_ic_keyboard_arrow_previous_black_24dp = R.drawable.material_ic_keyboard_arrow_previous_black_24dp;

    public static int material_ic_keyboard_arrow_right_black_24dp = R.drawable.material_ic_keyboard_arrow_right_black_24dp;

    public static int material_ic_menu_arrow_down_black_24dp = R.drawable.material_ic_menu_arrow_down_black_24dp;

    public static int material_ic_menu_arrow_up_black_24dp = R.drawable.material_ic_menu_arrow_up_black_24dp;

    /**
     * Every media3_ name comes before media_session_service_notification_ic_music_note because,
     * after media, '3' (51) is lower than '_' (95). material_ comes before both because 'a' (97) <
     * 'e' (101).
     */
    public static int media3_icon_circular_play = R.drawable.media3_icon_circular_play;

    public static int media3_notification_pause = R.drawable.media3_notification_pause;

    public static int media3_notification_play = R.drawable.media3_notification_play;

    public static int media3_notification_seek_back = R.drawable.media3_notification_seek_back;

    public static int media3_notification_seek_forward = R.drawable.media3_notification_seek_forward;

    public static int media3_notification_seek_to_next = R.drawable.media3_notification_seek_to_next;

    public static int media3_notification_seek_to_previous = R.drawable.media3_notification_seek_to_previous;

    public static int media3_notification_small_icon = R.drawable.media3_notification_small_icon;

    public static int media_session_service_notification_ic_music_note = R.drawable.media_session_service_notification_ic_music_note;

    /**
     * mtrl_ follows media_ on 'e' (101) < 't' (116) at the second character. The ic_mtrl_ names
     * stay in the ic_ block, because only the first differing character counts.
     */
    public static int mtrl_dialog_background = R.drawable.mtrl_dialog_background;

    public static int mtrl_dropdown_arrow = R.drawable.mtrl_dropdown_arrow;

    public static int mtrl_ic_arrow_drop_down = R.drawable.mtrl_ic_arrow_drop_down;

    public static int mtrl_ic_arrow_drop_up = R.drawable.mtrl_ic_arrow_drop_up;

    public static int mtrl_ic_cancel = R.drawable.mtrl_ic_cancel;

    public static int mtrl_ic_error = R.drawable.mtrl_ic_error;

    public static int mtrl_navigation_bar_item_background = R.drawable.mtrl_navigation_bar_item_background;

    public static int mtrl_popupmenu_background = R.drawable.mtrl_popupmenu_background;

    /**
     * mtrl_popupmenu_background_overlay and m3_popupmenu_background_overlay share everything after
     * the prefix. They are still two fields reading two R.drawable members.
     */
    public static int mtrl_popupmenu_background_overlay = R.drawable.mtrl_popupmenu_background_overlay;

    public static int mtrl_tabs_default_indicator = R.drawable.mtrl_tabs_default_indicator;

    /**
     * The n names run navigation_, next_, notification_, notify_, with 'a' (97) < 'e' (101) < 'o'
     * (111) at the second character.
     */
    public static int navigation_empty_icon = R.drawable.navigation_empty_icon;

    /**
     * The three next_icon_transparent_ names order disable, normal, pressed on 'd' (100) < 'n'
     * (110) < 'p' (112). next_play_selector_transparent follows on 'i' (105) < 'p' (112). The pre_
     * block further down has the same layout.
     */
    public static int next_icon_transparent_disable = R.drawable.next_icon_transparent_disable;

    public static int next_icon_transparent_normal = R.drawable.next_icon_transparent_normal;

    public static int next_icon_transparent_pressed = R.drawable.next_icon_transparent_pressed;

    public static int next_play_selector_transparent = R.drawable.next_play_selector_transparent;

    /**
     * Every notification_ name sorts before every notify_ name because the first difference is 'i'
     * (105) against 'y' (121) at the sixth character. The two groups are therefore separate
     * blocks, not interleaved.
     */
    public static int notification_action_background = R.drawable.notification_action_background;

    public static int notification_bg = R.drawable.notification_bg;

    public static int notification_bg_low = R.drawable.notification_bg_low;

    /**
     * notification_bg comes first. bg_low, bg_low_normal and bg_low_pressed follow, then bg_normal
     * and bg_normal_pressed, because 'l' (108) < 'n' (110).
     */
    public static int notification_bg_low_normal = R.drawable.notification_bg_low_normal;

    public static int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;

    public static int notification_bg_normal = R.drawable.notification_bg_normal;

    public static int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;

    public static int notification_default = R.drawable.notification_default;

    public static int notification_icon = R.drawable.notification_icon;

    public static int notification_icon_background = R.drawable.notification_icon_background;

    /**
     * template_icon_bg precedes template_icon_low_bg because after icon_, 'b' (98) < 'l' (108).
     */
    public static int notification_template_icon_bg = R.drawable.notification_template_icon_bg;

    public static int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;

    /**
     * notification_tile_bg comes after the template names because at the fifteenth character 'e'
     * (101) < 'i' (105).
     */
    public static int notification_tile_bg = R.drawable.notification_tile_bg;

    /**
     * notify_btn_close leads the notify_btn_ block: after notify_btn_, 'c' (99) is below the 'd'
     * of dark, the 'l' of light and the first letters of next, pause, play and prev.
     */
    public static int notify_btn_close = R.drawable.notify_btn_close;

    /**
     * Each notify_btn_*_normal entry is followed by a *_normal_xml entry. The shorter name is a
     * prefix of the longer one, so it sorts first. They are two fields with two separate
     * initializers, and changing one does not change the other.
     */
    public static int notify_btn_dark_next_normal = R.drawable.notify_btn_dark_next_normal;

    public static int notify_btn_dark_next_normal_xml = R.drawable.notify_btn_dark_next_normal_xml;

    /**
     * pause2_normal and its _xml twin come before pause_normal because, after pause, the digit '2'
     * is lower than '_'. The same split separates play2 from play.
     */
    public static int notify_btn_dark_pause2_normal = R.drawable.notify_btn_dark_pause2_normal;

    public static int notify_btn_dark_pause2_normal_xml = R.drawable.notify_btn_dark_pause2_normal_xml;

    public static int notify_btn_dark_pause_normal = R.drawable.notify_btn_dark_pause_normal;

    public static int notify_btn_dark_pause_normal_xml = R.drawable.notify_btn_dark_pause_normal_xml;

    public static int notify_btn_dark_play2_normal = R.drawable.notify_btn_dark_play2_normal;

    public static int notify_btn_dark_play2_normal_xml = R.drawable.notify_btn_dark_play2_normal_xml;

    public static int notify_btn_dark_play_normal = R.drawable.notify_btn_dark_play_normal;

    public static int notify_btn_dark_play_normal_xml = R.drawable.notify_btn_dark_play_normal_xml;

    public static int notify_btn_dark_prev_normal = R.drawable.notify_btn_dark_prev_normal;

    public static int notify_btn_dark_prev_normal_xml = R.drawable.notify_btn_dark_prev_normal_xml;

    /**
     * The light_ names repeat the dark_ list word for word in the same order. Everything after the
     * shade word matches, and the shade word puts all dark_ first, since 'd' (100) < 'l' (108).
     */
    public static int notify_btn_light_next_normal = R.drawable.notify_btn_light_next_normal;

    public static int notify_btn_light_next_normal_xml = R.drawable.notify_btn_light_next_normal_xml;

    public static int notify_btn_light_pause2_normal = R.drawable.notify_btn_light_pause2_normal;

    public static int notify_btn_light_pause2_normal_xml = R.drawable.notify_btn_light_pause2_normal_xml;

    public static int notify_btn_light_pause_normal = R.drawable.notify_btn_light_pause_normal;

    public static int notify_btn_light_pause_normal_xml = R.drawable.notify_btn_light_pause_normal_xml;

    public static int notify_btn_light_play2_normal = R.drawable.notify_btn_light_play2_normal;

    public static int notify_btn_light_play2_normal_xml = R.drawable.notify_btn_light_play2_normal_xml;

    public static int notify_btn_light_play_normal = R.drawable.notify_btn_light_play_normal;

    public static int notify_btn_light_play_normal_xml = R.drawable.notify_btn_light_play_normal_xml;

    public static int notify_btn_light_prev_normal = R.drawable.notify_btn_light_prev_normal;

    public static int notify_btn_light_prev_normal_xml = R.drawable.notify_btn_light_prev_normal_xml;

    /**
     * The _pressed names have no shade word. They follow every light_ name because after
     * notify_btn_, the 'n' (110) of next and the 'p' (112) of pause, play and prev are higher than
     * the 'l' (108) of light.
     */
    public static int notify_btn_next_pressed = R.drawable.notify_btn_next_pressed;

    public static int notify_btn_pause2_pressed = R.drawable.notify_btn_pause2_pressed;

    public static int notify_btn_pause_pressed = R.drawable.notify_btn_pause_pressed;

    public static int notify_btn_play2_pressed = R.drawable.notify_btn_play2_pressed;

    public static int notify_btn_play_pressed = R.drawable.notify_btn_play_pressed;

    public static int notify_btn_prev_pressed = R.drawable.notify_btn_prev_pressed;

    /**
     * notify_panel_ follows every notify_btn_ name on 'b' (98) < 'p' (112) at the eighth
     * character. It precedes notify_play_ on 'a' (97) < 'l' (108) at the ninth.
     */
    public static int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;

    /**
     * notify_play_normal, _pressed and _xml have the same tails as widget_play_normal, _pressed
     * and _xml near the end. The sets sort apart because their first words differ, and each field
     * stands alone.
     */
    public static int notify_play_normal = R.drawable.notify_play_normal;

    public static int notify_play_pressed = R.drawable.notify_play_pressed;

    public static int notify_play_xml = R.drawable.notify_play_xml;

    public static int picker_selector_list_item_bg = R.drawable.picker_selector_list_item_bg;

    /**
     * pre_ follows picker_ because at the second character 'i' (105) < 'r' (114).
     */
    public static int pre_icon_transparent_disable = R.drawable.pre_icon_transparent_disable;

    public static int pre_icon_transparent_normal = R.drawable.pre_icon_transparent_normal;

    public static int pre_icon_transparent_pressed = R.drawable.pre_icon_transparent_pressed;

    public static int pre_play_selector_transparent = R.drawable.pre_play_selector_transparent;

    /**
     * qmui_ names sort by the word after qmui_: divider, icon, popup, s, switch, tips. qmui_s_
     * precedes qmui_switch_ because, after qmui_s, '_' (95) is lower than 'w' (119).
     */
    public static int qmui_divider = R.drawable.qmui_divider;

    public static int qmui_divider_bottom_bitmap = R.drawable.qmui_divider_bottom_bitmap;

    public static int qmui_divider_top_bitmap = R.drawable.qmui_divider_top_bitmap;

    /**
     * Both checkbox names precede checkmark because 'b' (98) < 'm' (109), and checkmark precedes
     * chevron because 'c' (99) < 'v' (118).
     */
    public static int qmui_icon_checkbox_checked = R.drawable.qmui_icon_checkbox_checked;

    public static int qmui_icon_checkbox_normal = R.drawable.qmui_icon_checkbox_normal;

    public static int qmui_icon_checkmark = R.drawable.qmui_icon_checkmark;

    public static int qmui_icon_chevron = R.drawable.qmui_icon_chevron;

    public static int qmui_icon_notify_done = R.drawable.qmui_icon_notify_done;

    public static int qmui_icon_notify_error = R.drawable.qmui_icon_notify_error;

    public static int qmui_icon_notify_info = R.drawable.qmui_icon_notify_info;

    public static int qmui_icon_popup_close = R.drawable.qmui_icon_popup_close;

    public static int qmui_icon_popup_close_with_bg = R.drawable.qmui_icon_popup_close_with_bg;

    /**
     * The popup_close names come before pull_down because 'o' (111) < 'u' (117).
     */
    public static int qmui_icon_pull_down = R.drawable.qmui_icon_pull_down;

    public static int qmui_icon_quick_action_more_arrow_left = R.drawable.qmui_icon_quick_action_more_arrow_left;

    public static int qmui_icon_quick_action_more_arrow_right = R.drawable.qmui_icon_quick_action_more_arrow_right;

    public static int qmui_icon_scroll_bar = R.drawable.qmui_icon_scroll_bar;

    public static int qmui_icon_switch_checked = R.drawable.qmui_icon_switch_checked;

    public static int qmui_icon_switch_normal = R.drawable.qmui_icon_switch_normal;

    public static int qmui_icon_tip_new = R.drawable.qmui_icon_tip_new;

    public static int qmui_icon_topbar_back = R.drawable.qmui_icon_topbar_back;

    public static int qmui_popup_arrow_down = R.drawable.qmui_popup_arrow_down;

    public static int qmui_popup_bg = R.drawable.qmui_popup_bg;

    /**
     * qmui_s_switch_thumb and qmui_switch_thumb, like their track names, look alike but read
     * different R.drawable members and sit in different runs.
     */
    public static int qmui_s_checkbox = R.drawable.qmui_s_checkbox;

    public static int qmui_s_icon_switch = R.drawable.qmui_s_icon_switch;

    public static int qmui_s_list_item_bg_1 = R.drawable.qmui_s_list_item_bg_1;

    public static int qmui_s_list_item_bg_2 = R.drawable.qmui_s_list_item_bg_2;

    public static int qmui_s_switch_thumb = R.drawable.qmui_s_switch_thumb;

    public static int qmui_s_switch_track = R.drawable.qmui_s_switch_track;

    public static int qmui_switch_thumb = R.drawable.qmui_switch_thumb;

    public static int qmui_switch_thumb_checked = R.drawable.qmui_switch_thumb_checked;

    public static int qmui_switch_track = R.drawable.qmui_switch_track;

    public static int qmui_switch_track_checked = R.drawable.qmui_switch_track_checked;

    public static int qmui_tips_point = R.drawable.qmui_tips_point;

    /**
     * right is a bare name with no prefix word. It falls between qmui_ and seekbar_ on its first
     * letter: 'q' (113) < 'r' (114) < 's' (115).
     */
    public static int right = R.drawable.right;

    /**
     * seekbar_ precedes selector_ because at the third character 'e' (101) < 'l' (108). shap_ and
     * shape_ follow both because at the second character 'e' (101) < 'h' (104).
     */
    public static int seekbar_progress = R.drawable.seekbar_progress;

    public static int seekbar_thumb_transparent = R.drawable.seekbar_thumb_transparent;

    /**
     * selector_catalog_item precedes selector_checkbox_ on 'a' (97) < 'h' (104).
     * selector_checkbox_catalog is a prefix of its _disabled form, so it comes first.
     */
    public static int selector_catalog_item = R.drawable.selector_catalog_item;

    public static int selector_checkbox_catalog = R.drawable.selector_checkbox_catalog;

    public static int selector_checkbox_catalog_disabled = R.drawable.selector_checkbox_catalog_disabled;

    public static int selector_custom_controller_fullscreen = R.drawable.selector_custom_controller_fullscreen;

    public static int selector_pickerview_btn = R.drawable.selector_pickerview_btn;

    public static int selector_speed_option = R.drawable.selector_speed_option;

    public static int selector_video_setting_option = R.drawable.selector_video_setting_option;

    /**
     * shap_corner2_efefef sorts before every shape_ name because at the fifth character '_' (95)
     * precedes 'e' (101). Inserting a new shap_ entry therefore goes above this block, not inside
     * it.
     */
    public static int shap_corner2_efefef = R.drawable.shap_corner2_efefef;

    public static int shap_corner2_white_stroke1_ededed = R.drawable.shap_corner2_white_stroke1_ededed;

    /**
     * This starts the shape_ block, which runs to shape_zhuce. The shape_bg_ names lead it, and
     * shape_button_look_details_white follows them because at the eighth character 'g' (103) < 'u'
     * (117).
     */
    public static int shape_bg_adapter_home2 = R.drawable.shape_bg_adapter_home2;

    public static int shape_bg_adapter_home3 = R.drawable.shape_bg_adapter_home3;

    public static int shape_bg_discover_notice = R.drawable.shape_bg_discover_notice;

    public static int shape_bg_discover_notice_festival = R.drawable.shape_bg_discover_notice_festival;

    public static int shape_bg_discover_notice_pag = R.drawable.shape_bg_discover_notice_pag;

    public static int shape_bg_discover_trumpet = R.drawable.shape_bg_discover_trumpet;

    public static int shape_bg_discover_trumpet_festival = R.drawable.shape_bg_discover_trumpet_festival;

    public static int shape_bg_discover_trumpet_pag = R.drawable.shape_bg_discover_trumpet_pag;

    public static int shape_bg_progressbar = R.drawable.shape_bg_progressbar;

    public static int shape_bg_progressbar_fail = R.drawable.shape_bg_progressbar_fail;

    public static int shape_bg_transparent = R.drawable.shape_bg_transparent;

    public static int shape_button_look_details_white = R.drawable.shape_button_look_details_white;

    /**
     * shape_col, shape_con and shape_cor follow one another because at the ninth character 'l'
     * (108) < 'n' (110) < 'r' (114).
     */
    public static int shape_color9e0_corners = R.drawable.shape_color9e0_corners;

    public static int shape_color9e0_corners2 = R.drawable.shape_color9e0_corners2;

    public static int shape_coner3_colorf1 = R.drawable.shape_coner3_colorf1;

    public static int shape_coner3_stroke0_5_colorf = R.drawable.shape_coner3_stroke0_5_colorf;

    /**
     * shape_coner8_ precedes shape_coners2_ because, after coner, '8' (56) is lower than 's'
     * (115). shape_conrners_ follows both because at the tenth character 'e' (101) < 'r' (114).
     */
    public static int shape_coner8_trasparent50_black = R.drawable.shape_coner8_trasparent50_black;

    public static int shape_coners2_color7f0 = R.drawable.shape_coners2_color7f0;

    public static int shape_conrners1_5_color_primary = R.drawable.shape_conrners1_5_color_primary;

    public static int shape_conrners1_5_color_primary_festival = R.drawable.shape_conrners1_5_color_primary_festival;

    public static int shape_conrners1_5_color_primary_pag = R.drawable.shape_conrners1_5_color_primary_pag;

    public static int shape_conrners2_stroke1_colore0 = R.drawable.shape_conrners2_stroke1_colore0;

    /**
     * shape_corner15_ and shape_corner17_ come before shape_corner1_5_color_f1 because their
     * second digit, '5' (53) or '7' (55), is lower than '_' (95). Digits in names are compared one
     * character at a time, not as numbers.
     */
    public static int shape_corner15_gradient_primary = R.drawable.shape_corner15_gradient_primary;

    public static int shape_corner15_gradient_primary_festival = R.drawable.shape_corner15_gradient_primary_festival;

    public static int shape_corner15_gradient_primary_pag = R.drawable.shape_corner15_gradient_primary_pag;

    public static int shape_corner17_gradient_primary = R.drawable.shape_corner17_gradient_primary;

    public static int shape_corner1_5_color_f1 = R.drawable.shape_corner1_5_color_f1;

    public static int shape_corner2_bottom_solid_white = R.drawable.shape_corner2_bottom_solid_white;

    public static int shape_corner2_top_solid_white = R.drawable.shape_corner2_top_solid_white;

    public static int shape_corner3_gradient_primary = R.drawable.shape_corner3_gradient_primary;

    public static int shape_corner3_gradient_primary_festival = R.drawable.shape_corner3_gradient_primary_festival;

    public static int shape_corner3_gradient_primary_pag = R.drawable.shape_corner3_gradient_primary_pag;

    public static int shape_corner3_stroke1_colorf = R.drawable.shape_corner3_stroke1_colorf;

    public static int shape_corner3_width1_color3abe84 = R.drawable.shape_corner3_width1_color3abe84;

    public static int shape_corner5_graye5e5e5 = R.drawable.shape_corner5_graye5e5e5;

    /**
     * shape_corner_micro_menu_gray follows shape_corner5_ because, after corner, '5' (53) < '_'
     * (95). It precedes shape_corners10_ because '_' (95) < 's' (115).
     */
    public static int shape_corner_micro_menu_gray = R.drawable.shape_corner_micro_menu_gray;

    /**
     * shape_corners10_ names precede shape_corners1_5_ because, after corners1, '0' (48) < '_'
     * (95). shape_corners3_, shape_corners4_ and shape_corners5_ then follow in digit order.
     */
    public static int shape_corners10_color1 = R.drawable.shape_corners10_color1;

    public static int shape_corners10_stroke0_5_color3 = R.drawable.shape_corners10_stroke0_5_color3;

    public static int shape_corners1_5_width0_5_colorse3f0ea = R.drawable.shape_corners1_5_width0_5_colorse3f0ea;

    public static int shape_corners3_colore0_width1 = R.drawable.shape_corners3_colore0_width1;

    public static int shape_corners4_stroke_1 = R.drawable.shape_corners4_stroke_1;

    public static int shape_corners5_colorf_strroke_colorca = R.drawable.shape_corners5_colorf_strroke_colorca;

    public static int shape_edit_white = R.drawable.shape_edit_white;

    public static int shape_gradient_white = R.drawable.shape_gradient_white;

    /**
     * shape_gradient_white precedes this name because 'd' (100) < 'y' (121) at the fourth letter
     * of the word. Both precede shape_green_ because 'a' (97) < 'e' (101) at the third.
     */
    public static int shape_gray_ededed_radius2 = R.drawable.shape_gray_ededed_radius2;

    public static int shape_green_gradient25c794_cornor15_with135 = R.drawable.shape_green_gradient25c794_cornor15_with135;

    public static int shape_green_gradient25c794_primary_cornor15 = R.drawable.shape_green_gradient25c794_primary_cornor15;

    public static int shape_green_gradient25c794_primary_cornor18 = R.drawable.shape_green_gradient25c794_primary_cornor18;

    /**
     * After shape_line_, the digit '4' (52) is lower than 'w' (119), so shape_line_4a90e2 comes
     * first.
     */
    public static int shape_line_4a90e2 = R.drawable.shape_line_4a90e2;

    public static int shape_line_with1_e0e0e0 = R.drawable.shape_line_with1_e0e0e0;

    public static int shape_oval_black_radius_5 = R.drawable.shape_oval_black_radius_5;

    public static int shape_oval_size5_colore5472d = R.drawable.shape_oval_size5_colore5472d;

    public static int shape_primary_cornor12_with65 = R.drawable.shape_primary_cornor12_with65;

    public static int shape_quxiao = R.drawable.shape_quxiao;

    /**
     * The shape_radius block is ordered by the characters after radius: radius0, then radius10,
     * radius15 and radius1_5, then the radius2 family, radius3 family, radius4, radius5, radius6,
     * radius8, and radius_ last.
     */
    public static int shape_radius0_center_0bdca1_0f8066 = R.drawable.shape_radius0_center_0bdca1_0f8066;

    public static int shape_radius0_center_white = R.drawable.shape_radius0_center_white;

    public static int shape_radius10_color_ededed = R.drawable.shape_radius10_color_ededed;

    public static int shape_radius10_solid_redff532e = R.drawable.shape_radius10_solid_redff532e;

    public static int shape_radius15_color_c4 = R.drawable.shape_radius15_color_c4;

    public static int shape_radius15_color_primary = R.drawable.shape_radius15_color_primary;

    public static int shape_radius15_color_white = R.drawable.shape_radius15_color_white;

    /**
     * shape_radius15_colorec follows shape_radius15_color_white because, after color, '_' (95) is
     * lower than 'e' (101). shape_radius15_solid_ededed then follows on 'c' (99) < 's' (115).
     */
    public static int shape_radius15_colorec = R.drawable.shape_radius15_colorec;

    public static int shape_radius15_solid_ededed = R.drawable.shape_radius15_solid_ededed;

    /**
     * shape_radius1_5_color_f1 follows all the shape_radius15_ entries. At the position after
     * "radius1", '5' (53) sorts before '_' (95), so "radius15" < "radius1_".
     */
    public static int shape_radius1_5_color_f1 = R.drawable.shape_radius1_5_color_f1;

    public static int shape_radius1_5_colora310955b = R.drawable.shape_radius1_5_colora310955b;

    public static int shape_radius1_5_width0_5_ceolorf = R.drawable.shape_radius1_5_width0_5_ceolorf;

    /**
     * After radius20_, the digit '1' (49) is below every letter, so 10percent_black leads the
     * radius20 names.
     */
    public static int shape_radius20_10percent_black = R.drawable.shape_radius20_10percent_black;

    public static int shape_radius20_color_eaf7e8 = R.drawable.shape_radius20_color_eaf7e8;

    public static int shape_radius20_color_green = R.drawable.shape_radius20_color_green;

    public static int shape_radius20_color_primary = R.drawable.shape_radius20_color_primary;

    public static int shape_radius20_color_primary_light = R.drawable.shape_radius20_color_primary_light;

    public static int shape_radius20_color_white = R.drawable.shape_radius20_color_white;

    public static int shape_radius20_gradient_gray = R.drawable.shape_radius20_gradient_gray;

    public static int shape_radius20_gradient_green = R.drawable.shape_radius20_gradient_green;

    public static int shape_radius20_solid_color_f = R.drawable.shape_radius20_solid_color_f;

    /**
     * solidno precedes solidwhite on 'n' (110) < 'w' (119). stoke1 precedes stoke_ because '1'
     * (49) < '_' (95). stoke precedes storke, and storke precedes stroke, on 'k' (107) < 'r' (114)
     * and 'o' (111) < 'r' (114).
     */
    public static int shape_radius20_stoke1primary_solidno = R.drawable.shape_radius20_stoke1primary_solidno;

    public static int shape_radius20_stoke1primary_solidwhite = R.drawable.shape_radius20_stoke1primary_solidwhite;

    public static int shape_radius20_stoke_4eb394 = R.drawable.shape_radius20_stoke_4eb394;

    public static int shape_radius20_stoke_e4 = R.drawable.shape_radius20_stoke_e4;

    public static int shape_radius20_storke1white_solid_gray = R.drawable.shape_radius20_storke1white_solid_gray;

    public static int shape_radius20_stroke1_gray9 = R.drawable.shape_radius20_stroke1_gray9;

    public static int shape_radius20_stroke_color_green = R.drawable.shape_radius20_stroke_color_green;

    /**
     * top_right_white ends the radius20 run because its 't' (116) is above the 's' (115) that
     * starts solid, stoke, storke and stroke.
     */
    public static int shape_radius20_top_right_white = R.drawable.shape_radius20_top_right_white;

    public static int shape_radius22_color_87caab = R.drawable.shape_radius22_color_87caab;

    public static int shape_radius22_color_primary = R.drawable.shape_radius22_color_primary;

    public static int shape_radius25_color_primary = R.drawable.shape_radius25_color_primary;

    public static int shape_radius25_stoke1primary_solidwhite = R.drawable.shape_radius25_stoke1primary_solidwhite;

    public static int shape_radius25_stroke1_gray9 = R.drawable.shape_radius25_stroke1_gray9;

    /**
     * For the same reason, shape_radius2_62percent_black comes after shape_radius20_,
     * shape_radius22_ and shape_radius25_. The shape_radius30_ entries follow only once all
     * shape_radius2_ entries are done, since '3' (51) > '2' (50).
     */
    public static int shape_radius2_62percent_black = R.drawable.shape_radius2_62percent_black;

    public static int shape_radius2_64percent_primary = R.drawable.shape_radius2_64percent_primary;

    public static int shape_radius2_solid_e0e0e0 = R.drawable.shape_radius2_solid_e0e0e0;

    public static int shape_radius2_solid_e1 = R.drawable.shape_radius2_solid_e1;

    /**
     * e0e0e0 precedes e1 because at the second character of the colour word '0' (48) < '1' (49).
     * e1 precedes e9e9e9 because '1' < '9'.
     */
    public static int shape_radius2_solid_e9e9e9 = R.drawable.shape_radius2_solid_e9e9e9;

    public static int shape_radius2_solid_f1f1f1 = R.drawable.shape_radius2_solid_f1f1f1;

    public static int shape_radius2_solid_primary = R.drawable.shape_radius2_solid_primary;

    public static int shape_radius2_solid_primary_festival = R.drawable.shape_radius2_solid_primary_festival;

    public static int shape_radius2_solid_primary_pag = R.drawable.shape_radius2_solid_primary_pag;

    public static int shape_radius2_solid_white = R.drawable.shape_radius2_solid_white;

    /**
     * The shape_radius2_solide_ names follow every shape_radius2_solid_ name because, after solid,
     * '_' (95) is lower than 'e' (101).
     */
    public static int shape_radius2_solide_grayf2f2f2 = R.drawable.shape_radius2_solide_grayf2f2f2;

    public static int shape_radius2_solide_pink_fbe3e6 = R.drawable.shape_radius2_solide_pink_fbe3e6;

    public static int shape_radius2_solide_yellow_d37c00 = R.drawable.shape_radius2_solide_yellow_d37c00;

    public static int shape_radius2_solide_yellow_efe7da = R.drawable.shape_radius2_solide_yellow_efe7da;

    public static int shape_radius2_stoke1primary_solidf2fdf8 = R.drawable.shape_radius2_stoke1primary_solidf2fdf8;

    public static int shape_radius2_stoke1primary_solidwhite = R.drawable.shape_radius2_stoke1primary_solidwhite;

    public static int shape_radius2_storke1_f5a623 = R.drawable.shape_radius2_storke1_f5a623;

    /**
     * stroke05 names precede stroke1 names on '0' (48) < '1' (49). stroke1_ precedes strokee9_
     * because '1' (49) is lower than 'e' (101), and strokeprimary_ comes last on 'e' (101) < 'p'
     * (112).
     */
    public static int shape_radius2_stroke05_10955b = R.drawable.shape_radius2_stroke05_10955b;

    public static int shape_radius2_stroke05_979797 = R.drawable.shape_radius2_stroke05_979797;

    public static int shape_radius2_stroke05_c0c0c0 = R.drawable.shape_radius2_stroke05_c0c0c0;

    public static int shape_radius2_stroke1_f2f2f2 = R.drawable.shape_radius2_stroke1_f2f2f2;

    public static int shape_radius2_stroke1_primary = R.drawable.shape_radius2_stroke1_primary;

    public static int shape_radius2_strokee9_solidf1 = R.drawable.shape_radius2_strokee9_solidf1;

    public static int shape_radius2_strokeprimary_solid9ac3b1 = R.drawable.shape_radius2_strokeprimary_solid9ac3b1;

    /**
     * The 'w' (119) of white is above the 's' that starts solid, solide, stoke, storke and stroke,
     * so this name closes the radius2_ group.
     */
    public static int shape_radius2_white = R.drawable.shape_radius2_white;

    public static int shape_radius30_green_gradient = R.drawable.shape_radius30_green_gradient;

    public static int shape_radius30_stroke1_blue4a90e2 = R.drawable.shape_radius30_stroke1_blue4a90e2;

    public static int shape_radius30_stroke1_grayd8 = R.drawable.shape_radius30_stroke1_grayd8;

    /**
     * shape_radius3_ names follow all shape_radius30_ names because '0' (48) < '_' (95).
     * stroke0_5, stroke1 and stroke2 line up by their first digit.
     */
    public static int shape_radius3_stroke0_5_colorf1 = R.drawable.shape_radius3_stroke0_5_colorf1;

    public static int shape_radius3_stroke1_colorf = R.drawable.shape_radius3_stroke1_colorf;

    public static int shape_radius3_stroke2_colorf = R.drawable.shape_radius3_stroke2_colorf;

    public static int shape_radius3_white = R.drawable.shape_radius3_white;

    /**
     * shape_radius4_ follows the shape_radius3_ entries, and shape_radius5_, shape_radius6_ and
     * shape_radius8_ follow in turn. A single-digit radius sorts by its one digit, so a
     * hypothetical radius10 would land before radius1_5, not after radius8.
     */
    public static int shape_radius4_solide_graye3e3e3 = R.drawable.shape_radius4_solide_graye3e3e3;

    public static int shape_radius4_stroke1_colorf = R.drawable.shape_radius4_stroke1_colorf;

    public static int shape_radius4_tab_eaebee = R.drawable.shape_radius4_tab_eaebee;

    public static int shape_radius4_tab_f3fdf7 = R.drawable.shape_radius4_tab_f3fdf7;

    public static int shape_radius5_color_green = R.drawable.shape_radius5_color_green;

    public static int shape_radius5_colorb6ebd4 = R.drawable.shape_radius5_colorb6ebd4;

    public static int shape_radius5_colorprimary = R.drawable.shape_radius5_colorprimary;

    public static int shape_radius5_white = R.drawable.shape_radius5_white;

    public static int shape_radius6_40persent_black = R.drawable.shape_radius6_40persent_black;

    public static int shape_radius6_80persent_black = R.drawable.shape_radius6_80persent_black;

    /**
     * d7e9f7 precedes d7f7e6 because at the third character of the colour word 'e' (101) < 'f'
     * (102).
     */
    public static int shape_radius8_color_d7e9f7 = R.drawable.shape_radius8_color_d7e9f7;

    public static int shape_radius8_color_d7f7e6 = R.drawable.shape_radius8_color_d7f7e6;

    public static int shape_radius8_color_faefdd = R.drawable.shape_radius8_color_faefdd;

    public static int shape_radius8_color_fff6e7 = R.drawable.shape_radius8_color_fff6e7;

    public static int shape_radius8_color_primary = R.drawable.shape_radius8_color_primary;

    public static int shape_radius8_color_white = R.drawable.shape_radius8_color_white;

    /**
     * Under both left_ and right_, the 0bdca1_0f8066 name comes before white because '0' (48) <
     * 'w' (119). shape_radius0_center_ ends in the same two tails.
     */
    public static int shape_radius8_left_0bdca1_0f8066 = R.drawable.shape_radius8_left_0bdca1_0f8066;

    public static int shape_radius8_left_white = R.drawable.shape_radius8_left_white;

    public static int shape_radius8_right_0bdca1_0f8066 = R.drawable.shape_radius8_right_0bdca1_0f8066;

    public static int shape_radius8_right_white = R.drawable.shape_radius8_right_white;

    public static int shape_radius8_top_color_white = R.drawable.shape_radius8_top_color_white;

    /**
     * This closes the shape_radius block: after radius, '_' (95) is above every digit (48 to 57).
     */
    public static int shape_radius_learning_resources_solid_f2f2f2 = R.drawable.shape_radius_learning_resources_solid_f2f2f2;

    /**
     * shape_rad precedes shape_ran on 'd' (100) < 'n' (110). shape_rank_tab_indicator_bg and
     * shape_score_rank_tab_bg are far apart, because sorting reads from the left.
     */
    public static int shape_rank_tab_indicator_bg = R.drawable.shape_rank_tab_indicator_bg;

    public static int shape_recommend_custom_type = R.drawable.shape_recommend_custom_type;

    /**
     * shape_recommend_custom_type precedes shape_recommend_type on 'c' (99) < 't' (116).
     * shape_red_radius follows both on 'c' (99) < 'd' (100) at the ninth character.
     */
    public static int shape_recommend_type = R.drawable.shape_recommend_type;

    public static int shape_red_radius = R.drawable.shape_red_radius;

    public static int shape_score_rank_tab_bg = R.drawable.shape_score_rank_tab_bg;

    public static int shape_solid_333333_width2_height12 = R.drawable.shape_solid_333333_width2_height12;

    /**
     * shape_solid_333333_width2_height12 leads the shape_solid_ names because '3' (51) is below
     * any letter. shape_solid_color_ed precedes shape_solid_color_eee because 'd' (100) < 'e'
     * (101).
     */
    public static int shape_solid_color_ed = R.drawable.shape_solid_color_ed;

    public static int shape_solid_color_eee = R.drawable.shape_solid_color_eee;

    public static int shape_solid_e0f0e9_cornor2 = R.drawable.shape_solid_e0f0e9_cornor2;

    public static int shape_solid_primary_width3_height12 = R.drawable.shape_solid_primary_width3_height12;

    public static int shape_solid_primary_width4_height17 = R.drawable.shape_solid_primary_width4_height17;

    public static int shape_tablayout_indicator = R.drawable.shape_tablayout_indicator;

    /**
     * shape_tablayout_indicator1 sits between shape_tablayout_indicator and that name's _festival
     * and _pag variants, because '1' (49) is lower than '_' (95).
     */
    public static int shape_tablayout_indicator1 = R.drawable.shape_tablayout_indicator1;

    public static int shape_tablayout_indicator_festival = R.drawable.shape_tablayout_indicator_festival;

    public static int shape_tablayout_indicator_pag = R.drawable.shape_tablayout_indicator_pag;

    public static int shape_task_resource_uncomplete = R.drawable.shape_task_resource_uncomplete;

    public static int shape_verify_bg = R.drawable.shape_verify_bg;

    public static int shape_verify_bg_success = R.drawable.shape_verify_bg_success;

    /**
     * shape_width17_height4_primary precedes shape_width4_height17_primary on '1' (49) < '4' (52).
     * The two names hold the same numbers in swapped places and are independent fields.
     */
    public static int shape_width17_height4_primary = R.drawable.shape_width17_height4_primary;

    public static int shape_width4_height17_primary = R.drawable.shape_width4_height17_primary;

    public static int shape_width4_height17_primary_festival = R.drawable.shape_width4_height17_primary_festival;

    public static int shape_width4_height17_primary_pag = R.drawable.shape_width4_height17_primary_pag;

    /**
     * 'z' (122) makes shape_zhuce the last name in the shape_ block.
     */
    public static int shape_zhuce = R.drawable.shape_zhuce;

    /**
     * studyroom_ follows shap_ and shape_ because at the second character 'h' (104) < 't' (116).
     */
    public static int studyroom_bg_databoard_head = R.drawable.studyroom_bg_databoard_head;

    public static int studyroom_bg_note_opretion_gray = R.drawable.studyroom_bg_note_opretion_gray;

    public static int studyroom_bg_oval_red = R.drawable.studyroom_bg_oval_red;

    /**
     * studyroom_shape_line_dfd1b8 and common_shape_line_dfd1b8 share their ending but read two
     * different R.drawable members, so changing one does not change the other.
     */
    public static int studyroom_shape_line_dfd1b8 = R.drawable.studyroom_shape_line_dfd1b8;

    public static int studyroom_shape_oval_solid_d8d8d8_size5 = R.drawable.studyroom_shape_oval_solid_d8d8d8_size5;

    public static int studyroom_shape_oval_strok1_979797_solidwhite = R.drawable.studyroom_shape_oval_strok1_979797_solidwhite;

    /**
     * test_, ting and tooltip_ follow studyroom_ on the first letter, 's' (115) < 't' (116). Among
     * themselves they order on 'e' (101) < 'i' (105) < 'o' (111).
     */
    public static int test_custom_background = R.drawable.test_custom_background;

    public static int test_level_drawable = R.drawable.test_level_drawable;

    public static int ting = R.drawable.ting;

    public static int tooltip_frame_dark = R.drawable.tooltip_frame_dark;

    public static int tooltip_frame_light = R.drawable.tooltip_frame_light;

    /**
     * The umeng_socialize_ names follow the word after socialize_: back_icon, btn_bg, copy,
     * copyurl, delete, edit_bg, fav, menu_default, more, share_music, share_video, share_web,
     * wechat, wxcircle. wechat precedes wxcircle because 'e' (101) < 'x' (120).
     */
    public static int umeng_socialize_back_icon = R.drawable.umeng_socialize_back_icon;

    public static int umeng_socialize_btn_bg = R.drawable.umeng_socialize_btn_bg;

    public static int umeng_socialize_copy = R.drawable.umeng_socialize_copy;

    public static int umeng_socialize_copyurl = R.drawable.umeng_socialize_copyurl;

    public static int umeng_socialize_delete = R.drawable.umeng_socialize_delete;

    public static int umeng_socialize_edit_bg = R.drawable.umeng_socialize_edit_bg;

    public static int umeng_socialize_fav = R.drawable.umeng_socialize_fav;

    public static int umeng_socialize_menu_default = R.drawable.umeng_socialize_menu_default;

    public static int umeng_socialize_more = R.drawable.umeng_socialize_more;

    public static int umeng_socialize_share_music = R.drawable.umeng_socialize_share_music;

    public static int umeng_socialize_share_video = R.drawable.umeng_socialize_share_video;

    public static int umeng_socialize_share_web = R.drawable.umeng_socialize_share_web;

    public static int umeng_socialize_wechat = R.drawable.umeng_socialize_wechat;

    public static int umeng_socialize_wxcircle = R.drawable.umeng_socialize_wxcircle;

    /**
     * web_ precedes widget_ because at the second character 'e' (101) < 'i' (105).
     */
    public static int web_bg_loading_progressbar = R.drawable.web_bg_loading_progressbar;

    public static int web_gif_article_cutdown = R.drawable.web_gif_article_cutdown;

    public static int web_ic_xtcourse_download = R.drawable.web_ic_xtcourse_download;

    /**
     * The widget_pause_ names precede the widget_play_ names on 'a' (97) < 'l' (108). Within each,
     * normal precedes pressed on 'n' (110) < 'p' (112), and xml comes last on 'x' (120).
     */
    public static int widget_pause_normal = R.drawable.widget_pause_normal;

    public static int widget_pause_pressed = R.drawable.widget_pause_pressed;

    public static int widget_play_normal = R.drawable.widget_play_normal;

    public static int widget_play_pressed = R.drawable.widget_play_pressed;

    public static int widget_play_xml = R.drawable.widget_play_xml;

    /**
     * zyreader_slogen is the last field, since 'z' (122) is the highest first letter in the list.
     * Its assignment is the last to run during initialization.
     */
    public static int zyreader_slogen = R.drawable.zyreader_slogen;

    /**
     * The only constructor is private and does nothing. Outside code cannot create an instance.
     * Together with final on the class, this leaves the static fields as the whole interface.
     */
    private DrawableIds() {}
}
