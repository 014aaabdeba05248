/*
 * Collects mipmap resource ids into one holder, so that other code can reach them through this
 * class rather than through a generated R class. Each field is a public static int copied from an
 * R.mipmap entry when the class is first initialized. The class has no methods and no instances.
 * The fields are not final, so their values are not compile-time constants: callers read them at
 * run time, and they cannot be used as switch case labels or annotation values. Most entries read
 * the unqualified R, and three read com.studyroom.common.R.
 */
package com.solmevik.webview;

/**
 * <p>
 *     app mipmap 资源，在 library中 无法当做常量的工具类
 * </p>
 */
final public class WebViewDrawableIds {

    /**
     * Private and empty, so no code outside the class can create an instance. Together with the
     * final class modifier, this leaves the class as a plain holder of static fields.
     */
    private WebViewDrawableIds(){}


    /**
     * The initializers run once, in textual order, during class initialization, which is triggered
     * by the first read of any field here. Each one copies whatever id the generated R class holds
     * at that moment. Because the fields are public and not final, other code may assign them
     * later, and every reader in the process then sees the new value. Each initializer copies an
     * independent id, so the order of the fields has no effect on their values.
     */
    public static int common_add_img_publish = R.mipmap.common_add_img_publish;
    public static int common_bg_cancel_gray = R.mipmap.common_bg_cancel_gray;
    public static int common_bg_cover_big_default = R.mipmap.common_bg_cover_big_default;
    public static int common_bg_cover_default = R.mipmap.common_bg_cover_default;
    public static int common_bg_cover_square_default = R.mipmap.common_bg_cover_square_default;
    public static int common_bg_cover_vertical_default = R.mipmap.common_bg_cover_vertical_default;
    public static int common_bg_green_btn = R.mipmap.common_bg_green_btn;
    public static int common_bg_holder_test = R.mipmap.common_bg_holder_test;
    public static int common_bg_ok_green = R.mipmap.common_bg_ok_green;
    public static int common_bg_pop_cancel_left = R.mipmap.common_bg_pop_cancel_left;
    public static int common_bg_pop_ok_right = R.mipmap.common_bg_pop_ok_right;
    public static int common_bg_share_invitation_bottom = R.mipmap.common_bg_share_invitation_bottom;
    public static int common_bg_share_invite_top = R.mipmap.common_bg_share_invite_top;
    public static int common_bg_top = R.mipmap.common_bg_top;
    public static int common_cha = R.mipmap.common_cha;
    public static int common_ic_arrow_down_blue = R.mipmap.common_ic_arrow_down_blue;
    public static int common_ic_arrow_right_black = R.mipmap.common_ic_arrow_right_black;
    /**
     * This field and the next read com.studyroom.common.R instead of the unqualified R used by
     * their neighbours. This line compiles only while that class has a mipmap entry with this
     * exact name, whatever this package's R contains.
     */
    public static int common_ic_back_black = com.studyroom.common.R.mipmap.common_ic_back_black;
    public static int common_ic_back_white = com.studyroom.common.R.mipmap.common_ic_back_white;
    public static int common_ic_complete_track = R.mipmap.common_ic_complete_track;
    public static int common_ic_warning_track = R.mipmap.common_ic_warning_track;

    /**
     * The download icons below are separate ids, one for each state named in its suffix. This
     * class maps no state to an image, so any caller that chooses among them must do that itself.
     */
    public static int common_ic_dialog_left = R.mipmap.common_ic_dialog_left;
    public static int common_ic_dialog_right = R.mipmap.common_ic_dialog_right;
    public static int common_ic_down_edit_close = R.mipmap.common_ic_down_edit_close;
    public static int common_ic_download = R.mipmap.common_ic_download;
    public static int common_ic_download_checkbox_select = R.mipmap.common_ic_download_checkbox_select;
    public static int common_ic_download_checkbox_unselected = R.mipmap.common_ic_download_checkbox_unselected;
    public static int common_ic_download_complete = R.mipmap.common_ic_download_complete;
    public static int common_ic_download_doing = R.mipmap.common_ic_download_doing;
    public static int common_ic_download_error = R.mipmap.common_ic_download_error;
    public static int common_ic_download_gray = R.mipmap.common_ic_download_gray;
    public static int common_ic_download_pause = R.mipmap.common_ic_download_pause;
    public static int common_ic_download_start = R.mipmap.common_ic_download_start;
    public static int common_ic_duration = R.mipmap.common_ic_duration;
    public static int common_ic_dynamic_share = R.mipmap.common_ic_dynamic_share;
    public static int common_ic_dynamic_success = R.mipmap.common_ic_dynamic_success;
    public static int common_ic_empty = R.mipmap.common_ic_empty;
    public static int common_ic_et_delete = R.mipmap.common_ic_et_delete;
    public static int common_ic_img_choose = R.mipmap.common_ic_img_choose;
    public static int common_ic_menu_share = R.mipmap.common_ic_menu_share;
    public static int common_ic_menu_shield = R.mipmap.common_ic_menu_shield;
    public static int common_ic_mooc_stamper = R.mipmap.common_ic_mooc_stamper;
    public static int common_ic_no_net = R.mipmap.common_ic_no_net;
    public static int common_ic_play_num = R.mipmap.common_ic_play_num;
    public static int common_ic_play_num_left = R.mipmap.common_ic_play_num_left;
    public static int common_ic_pop_close = R.mipmap.common_ic_pop_close;
    public static int common_ic_read_close = R.mipmap.common_ic_read_close;
    public static int common_ic_reply = R.mipmap.common_ic_reply;
    public static int common_ic_report = R.mipmap.common_ic_report;
    public static int common_ic_report_image_del = R.mipmap.common_ic_report_image_del;
    public static int common_ic_right_arrow_gray = R.mipmap.common_ic_right_arrow_gray;
    public static int common_ic_right_share_gray = R.mipmap.common_ic_right_share_gray;
    public static int common_ic_right_share_white = R.mipmap.common_ic_right_share_white;
    public static int common_ic_share_logo = R.mipmap.common_ic_share_logo;
    public static int common_ic_share_logo_transparent = R.mipmap.common_ic_share_logo_transparent;
    public static int common_ic_share_tag_ebook = R.mipmap.common_ic_share_tag_ebook;
    public static int common_ic_title_right_add = R.mipmap.common_ic_title_right_add;
    public static int common_ic_title_right_add_white = R.mipmap.common_ic_title_right_add_white;
    public static int common_ic_title_right_added = R.mipmap.common_ic_title_right_added;
    public static int common_ic_title_right_added_white = R.mipmap.common_ic_title_right_added_white;
    public static int common_ic_title_right_download = R.mipmap.common_ic_title_right_download;
    public static int common_ic_title_right_menu = R.mipmap.common_ic_title_right_menu;
    public static int common_ic_title_right_menu_white = R.mipmap.common_ic_title_right_menu_white;
    public static int common_ic_user_head_default = R.mipmap.common_ic_user_head_default;
    public static int common_ic_user_head_normal = R.mipmap.common_ic_user_head_normal;
    public static int common_ic_voice_pause = R.mipmap.common_ic_voice_pause;
    public static int common_ic_voice_play = R.mipmap.common_ic_voice_play;
    public static int common_ic_voice_seekbar = R.mipmap.common_ic_voice_seekbar;
    public static int common_ic_voice_seekbar_green = R.mipmap.common_ic_voice_seekbar_green;

    public static int common_iv_app_qr_code = R.mipmap.common_iv_app_qr_code;
    /**
     * This is the third field read from com.studyroom.common.R, after common_ic_back_white and
     * common_ic_back_black above. It is a different field and a different R entry from
     * common_ic_back_white, even though the names differ by only one letter.
     */
    public static int common_iv_back_white = com.studyroom.common.R.mipmap.common_iv_back_white;
    public static int common_iv_check_false = R.mipmap.common_iv_check_false;
    public static int common_iv_check_true = R.mipmap.common_iv_check_true;
    public static int common_iv_close = R.mipmap.common_iv_close;
    public static int common_iv_follow = R.mipmap.common_iv_follow;
    public static int common_iv_follow_each_other = R.mipmap.common_iv_follow_each_other;
    public static int common_iv_followed = R.mipmap.common_iv_followed;
    public static int common_iv_plan_comment = R.mipmap.common_iv_plan_comment;
    public static int common_iv_plan_del = R.mipmap.common_iv_plan_del;
    public static int common_iv_plan_fill = R.mipmap.common_iv_plan_fill;
    public static int common_iv_plan_stop = R.mipmap.common_iv_plan_stop;
    public static int common_iv_upload = R.mipmap.common_iv_upload;
    public static int common_rank_left = R.mipmap.common_rank_left;
    public static int common_rank_right = R.mipmap.common_rank_right;

    /**
     * Like every other field in the class, these two read R.mipmap, so they hold mipmap ids even
     * though their names carry a selector_ prefix.
     */
    public static int common_selector_iv_cb_green = R.mipmap.common_selector_iv_cb_green;
    public static int common_selector_iv_cb_grey = R.mipmap.common_selector_iv_cb_grey;
    public static int common_share_invite_stamper = R.mipmap.common_share_invite_stamper;
    public static int common_star_select_big = R.mipmap.common_star_select_big;
    public static int common_star_unselect_big = R.mipmap.common_star_unselect_big;
    public static int common_img_note_qr = R.mipmap.common_img_note_qr;
    public static int common_icon_circle_item_unlike = R.mipmap.common_icon_circle_item_unlike;
    public static int common_icon_delete_gray = R.mipmap.common_icon_delete_gray;
    public static int common_icon_red_like = R.mipmap.common_icon_red_like;
    public static int common_icon_task_finish = R.mipmap.common_icon_task_finish;
    public static int common_iv_share_invite_line = R.mipmap.common_iv_share_invite_line;


    public static int common_iv_score_anim_bg = R.mipmap.common_iv_score_anim_bg;
    public static int common_iv_score_anim_coin = R.mipmap.common_iv_score_anim_coin;
    public static int common_iv_medal_light = R.mipmap.common_iv_medal_light;
    /**
     * These two lorrovio_ fields run parallel to the common_ score animation fields just
     * above. Each prefix points at its own mipmap, so changing one pair does not change the other.
     */
    public static int lorrovio_iv_score_anim_bg = R.mipmap.lorrovio_iv_score_anim_bg;
    public static int lorrovio_iv_score_anim_coin = R.mipmap.lorrovio_iv_score_anim_coin;
    /**
     * This common_ field sits after the lorrovio_ pair, but its position does not matter, since
     * each initializer only copies its own R entry.
     */
    public static int common_icon_track_time = R.mipmap.common_icon_track_time;


    public static int home_bg_study_resource_edit_pop_right = R.mipmap.home_bg_study_resource_edit_pop_right;
    public static int home_bg_studyroom_resource_edit_pop = R.mipmap.home_bg_studyroom_resource_edit_pop;
    public static int home_icon_show_lorrovio_dialog_bg = R.mipmap.home_icon_show_lorrovio_dialog_bg;
    public static int home_icon_show_lorrovio_success = R.mipmap.home_icon_show_lorrovio_success;
    public static int home_ic_studyroom_notice = R.mipmap.home_ic_studyroom_notice;
    public static int home_ic_todaystudy_complete_left_festival = R.mipmap.home_ic_todaystudy_complete_left_festival;
    public static int home_ic_todaystudy_complete_left_pag = R.mipmap.home_ic_todaystudy_complete_left_pag;
    public static int home_ic_show_score_oval = R.mipmap.home_ic_show_score_oval;
    /**
     * Each home tab has three ids that share a stem: a _normal one and two selected variants
     * ending in _festival and _pag. The center tab spells its variants select_ where the other
     * tabs use selected_, so its fields do not follow their naming.
     */
    public static int home_ic_tab_center_normal = R.mipmap.home_ic_tab_center_normal;
    public static int home_ic_tab_center_select_festival = R.mipmap.home_ic_tab_center_select_festival;
    public static int home_ic_tab_center_select_pag = R.mipmap.home_ic_tab_center_select_pag;
    public static int home_ic_tab_discover_normal = R.mipmap.home_ic_tab_discover_normal;
    public static int home_ic_tab_discover_selected_festival = R.mipmap.home_ic_tab_discover_selected_festival;
    public static int home_ic_tab_discover_selected_pag = R.mipmap.home_ic_tab_discover_selected_pag;
    public static int home_ic_tab_guangchang_normal = R.mipmap.home_ic_tab_guangchang_normal;
    public static int home_ic_tab_guangchang_selected_festival = R.mipmap.home_ic_tab_guangchang_selected_festival;
    public static int home_ic_tab_guangchang_selected_pag = R.mipmap.home_ic_tab_guangchang_selected_pag;
    public static int home_ic_today_study_top_festival = R.mipmap.home_ic_today_study_top_festival;
    public static int home_ic_today_study_top_pag = R.mipmap.home_ic_today_study_top_pag;
    /**
     * The studyroom_ic_xx_ icons come in pairs, a plain id and a _checked id. There are six such
     * stems: course, feedback, interaction, online, report and system.
     */
    public static int studyroom_ic_collect_folder = R.mipmap.studyroom_ic_collect_folder;
    public static int studyroom_ic_pop_close = R.mipmap.studyroom_ic_pop_close;
    public static int studyroom_ic_pop_edit_delete = R.mipmap.studyroom_ic_pop_edit_delete;
    public static int studyroom_ic_xx_course = R.mipmap.studyroom_ic_xx_course;
    public static int studyroom_ic_xx_course_checked = R.mipmap.studyroom_ic_xx_course_checked;
    public static int studyroom_ic_xx_feedback = R.mipmap.studyroom_ic_xx_feedback;
    public static int studyroom_ic_xx_feedback_checked = R.mipmap.studyroom_ic_xx_feedback_checked;
    public static int studyroom_ic_xx_interaction = R.mipmap.studyroom_ic_xx_interaction;
    public static int studyroom_ic_xx_interaction_checked = R.mipmap.studyroom_ic_xx_interaction_checked;
    public static int studyroom_ic_xx_online = R.mipmap.studyroom_ic_xx_online;
    public static int studyroom_ic_xx_online_checked = R.mipmap.studyroom_ic_xx_online_checked;
    public static int studyroom_ic_xx_report = R.mipmap.studyroom_ic_xx_report;
    public static int studyroom_ic_xx_report_checked = R.mipmap.studyroom_ic_xx_report_checked;
    public static int studyroom_ic_xx_system = R.mipmap.studyroom_ic_xx_system;
    public static int studyroom_ic_xx_system_checked = R.mipmap.studyroom_ic_xx_system_checked;
    public static int studyroom_bg_certification_loading = R.mipmap.studyroom_bg_certification_loading;

    public static int tiaotiao = R.mipmap.tiaotiao;
    /**
     * These three fields are the _festival versions of discover images. Further down, column_bg
     * and tab_star also have _normal and _pag counterparts, while study_btn has only a _pag one.
     */
    public static int home_discover_column_bg_festival = R.mipmap.home_discover_column_bg_festival;
    public static int home_discover_study_btn_festival = R.mipmap.home_discover_study_btn_festival;
    public static int home_discover_tab_star_festival = R.mipmap.home_discover_tab_star_festival;

    public static int home_ic_collect_studylist = R.mipmap.home_ic_collect_studylist;
    public static int home_ic_collect_studylist_22 = R.mipmap.home_ic_collect_studylist_22;
    public static int home_ic_delete_warning = R.mipmap.home_ic_delete_warning;
    /**
     * The folder covers are twelve separate fields, numbered 1 through 12, rather than an array.
     * Code that picks a cover by number must map that number to a field itself, because this class
     * provides no lookup. For example, cover 5 is reached only by reading home_ic_folder_cover_5
     * by name.
     */
    public static int home_ic_folder_cover_1 = R.mipmap.home_ic_folder_cover_1;
    public static int home_ic_folder_cover_2 = R.mipmap.home_ic_folder_cover_2;
    public static int home_ic_folder_cover_3 = R.mipmap.home_ic_folder_cover_3;
    public static int home_ic_folder_cover_4 = R.mipmap.home_ic_folder_cover_4;
    public static int home_ic_folder_cover_5 = R.mipmap.home_ic_folder_cover_5;
    public static int home_ic_folder_cover_6 = R.mipmap.home_ic_folder_cover_6;
    public static int home_ic_folder_cover_7 = R.mipmap.home_ic_folder_cover_7;
    public static int home_ic_folder_cover_8 = R.mipmap.home_ic_folder_cover_8;
    public static int home_ic_folder_cover_9 = R.mipmap.home_ic_folder_cover_9;
    public static int home_ic_folder_cover_10 = R.mipmap.home_ic_folder_cover_10;
    public static int home_ic_folder_cover_11 = R.mipmap.home_ic_folder_cover_11;
    public static int home_ic_folder_cover_12 = R.mipmap.home_ic_folder_cover_12;
    public static int home_ic_folder_cover_add = R.mipmap.home_ic_folder_cover_add;
    public static int home_ic_folder_cover_add2 = R.mipmap.home_ic_folder_cover_add2;
    public static int home_ic_next_yellow = R.mipmap.home_ic_next_yellow;
    public static int home_ic_search_share_book_add = R.mipmap.home_ic_search_share_book_add;
    public static int home_ic_search_share_book_delete = R.mipmap.home_ic_search_share_book_delete;
    public static int home_ic_study_room_play = R.mipmap.home_ic_study_room_play;
    public static int home_ic_study_room_play_num = R.mipmap.home_ic_study_room_play_num;
    public static int home_ic_study_room_track_duration = R.mipmap.home_ic_study_room_track_duration;

    /**
     * The remaining five tabs follow the three-field pattern of the tabs above: ai_study, my,
     * honorwall, resources and todaystudy. Each has a _normal, a _selected_festival and a
     * _selected_pag id.
     */
    public static int home_ic_tab_ai_study_normal = R.mipmap.home_ic_tab_ai_study_normal;
    public static int home_ic_tab_ai_study_selected_festival = R.mipmap.home_ic_tab_ai_study_selected_festival;
    public static int home_ic_tab_ai_study_selected_pag = R.mipmap.home_ic_tab_ai_study_selected_pag;
    public static int home_ic_tab_my_normal = R.mipmap.home_ic_tab_my_normal;
    public static int home_ic_tab_my_selected_festival = R.mipmap.home_ic_tab_my_selected_festival;
    public static int home_ic_tab_my_selected_pag = R.mipmap.home_ic_tab_my_selected_pag;
    public static int home_ic_tab_honorwall_normal = R.mipmap.home_ic_tab_honorwall_normal;
    public static int home_ic_tab_honorwall_selected_festival = R.mipmap.home_ic_tab_honorwall_selected_festival;
    public static int home_ic_tab_honorwall_selected_pag = R.mipmap.home_ic_tab_honorwall_selected_pag;
    public static int home_ic_tab_resources_normal = R.mipmap.home_ic_tab_resources_normal;
    public static int home_ic_tab_resources_selected_festival = R.mipmap.home_ic_tab_resources_selected_festival;
    public static int home_ic_tab_resources_selected_pag = R.mipmap.home_ic_tab_resources_selected_pag;
    public static int home_ic_tab_todaystudy_normal = R.mipmap.home_ic_tab_todaystudy_normal;
    public static int home_ic_tab_todaystudy_selected_festival = R.mipmap.home_ic_tab_todaystudy_selected_festival;
    public static int home_ic_tab_todaystudy_selected_pag = R.mipmap.home_ic_tab_todaystudy_selected_pag;

    /**
     * The head backgrounds exist only in _festival and _pag forms, for discover, today_study and
     * my. None of them has a _normal head id, unlike home_bg_discover_normal just below, which is
     * a separate background.
     */
    public static int home_bg_discover_head_festival = R.mipmap.home_bg_discover_head_festival;
    public static int home_bg_discover_head_pag = R.mipmap.home_bg_discover_head_pag;
    public static int home_bg_today_study_head_festival = R.mipmap.home_bg_today_study_head_festival;
    public static int home_bg_today_study_head_pag = R.mipmap.home_bg_today_study_head_pag;
    public static int home_bg_my_head_festival = R.mipmap.home_bg_my_head_festival;
    public static int home_bg_my_head_pag = R.mipmap.home_bg_my_head_pag;

    public static int home_bg_discover_normal = R.mipmap.home_bg_discover_normal;
    public static int home_bg_discover_festival = R.mipmap.home_bg_discover_festival;
    public static int home_bg_discover_pag = R.mipmap.home_bg_discover_pag;
    public static int home_discover_column_bg_normal = R.mipmap.home_discover_column_bg_normal;
    public static int home_discover_column_bg_pag = R.mipmap.home_discover_column_bg_pag;
    public static int home_discover_study_btn_pag = R.mipmap.home_discover_study_btn_pag;
    public static int home_discover_tab_star_normal = R.mipmap.home_discover_tab_star_normal;
    public static int home_discover_tab_star_pag = R.mipmap.home_discover_tab_star_pag;

    public static int ic_close = R.mipmap.ic_close;
    public static int ic_launcher = R.mipmap.ic_launcher;
    public static int kcard_jubao = R.mipmap.kcard_jubao;

    public static int kcard_zhinan = R.mipmap.kcard_zhinan;
    public static int tv_zhinan_1 = R.mipmap.tv_zhinan_1;
    public static int tv_zhinan_2 = R.mipmap.tv_zhinan_2;
    public static int tv_zhinan_3 = R.mipmap.tv_zhinan_3;
    public static int ic_mini_deletegray = R.mipmap.ic_mini_deletegray;
    public static int ic_password_invisible = R.mipmap.ic_password_invisible;
    public static int ic_password_visible = R.mipmap.ic_password_visible;
    public static int ic_right_arrow_gray = R.mipmap.ic_right_arrow_gray;
    public static int ic_subject_ai_festival = R.mipmap.ic_subject_ai_festival;
    public static int ic_subject_ai_pag = R.mipmap.ic_subject_ai_pag;
    public static int my_bg_dailyread_load = R.mipmap.my_bg_dailyread_load;
    public static int my_iv_vertical_option = R.mipmap.my_iv_vertical_option;

    /**
     * Here the base variant has no _normal suffix, unlike most triplets in this class, while its
     * _pag and _festival variants keep the usual endings.
     */
    public static int home_discover_study_color = R.mipmap.home_discover_study_color;
    public static int home_discover_study_color_pag = R.mipmap.home_discover_study_color_pag;
    public static int home_discover_study_color_festival = R.mipmap.home_discover_study_color_festival;
    public static int icon_adapter_item_choosed = R.mipmap.icon_adapter_item_choosed;
    public static int icon_adapter_item_unselected = R.mipmap.icon_adapter_item_unselected;


    /**
     * This input background is one of the few groups with all three variants, _festival, _pag and
     * _normal, listed side by side.
     */
    public static int bg_studyplan_input_festival = R.mipmap.bg_studyplan_input_festival;
    public static int bg_studyplan_input_pag = R.mipmap.bg_studyplan_input_pag;
    public static int bg_studyplan_input_normal = R.mipmap.bg_studyplan_input_normal;
    public static int ic_share_circle = R.mipmap.ic_share_circle;
    public static int ic_share_launch = R.mipmap.ic_share_launch;
    public static int ic_share_launcher = R.mipmap.ic_share_launcher;

    /**
     * The three ceping backgrounds each appear in _pag and _festival forms, giving six fields, and
     * have no base variant.
     */
    public static int discover_ceping_bg1_pag = R.mipmap.discover_ceping_bg1_pag;
    public static int discover_ceping_bg2_pag = R.mipmap.discover_ceping_bg2_pag;
    public static int discover_ceping_bg3_pag = R.mipmap.discover_ceping_bg3_pag;
    public static int discover_ceping_bg1_festival = R.mipmap.discover_ceping_bg1_festival;
    public static int discover_ceping_bg2_festival = R.mipmap.discover_ceping_bg2_festival;
    public static int discover_ceping_bg3_festival = R.mipmap.discover_ceping_bg3_festival;
    /**
     * This bottom text background has a plain base id plus _festival and _pag variants, the same
     * layout as home_discover_study_color above.
     */
    public static int discover_bg_xiaomeng_bottom_text_bg = R.mipmap.discover_bg_xiaomeng_bottom_text_bg;
    public static int discover_bg_xiaomeng_bottom_text_bg_festival = R.mipmap.discover_bg_xiaomeng_bottom_text_bg_festival;
    public static int discover_bg_xiaomeng_bottom_text_bg_pag = R.mipmap.discover_bg_xiaomeng_bottom_text_bg_pag;
    /**
     * From here down to ic_column_exchange, every discover_ and home_ic_discover_ image comes as a
     * pair of _pag and _festival fields with no third base id. A caller that needs a default for
     * these must fall back on some other field.
     */
    public static int discover_paihang_left_pag = R.mipmap.discover_paihang_left_pag;
    public static int discover_paihang_left_festival = R.mipmap.discover_paihang_left_festival;
    public static int discover_paihang_right_pag = R.mipmap.discover_paihang_right_pag;
    public static int discover_paihang_right_festival = R.mipmap.discover_paihang_right_festival;
    public static int discover_studyplan_send_pag = R.mipmap.discover_studyplan_send_pag;
    public static int discover_studyplan_send_festival = R.mipmap.discover_studyplan_send_festival;
    public static int discover_topbolang_pag = R.mipmap.discover_topbolang_pag;
    public static int discover_topbolang_festival = R.mipmap.discover_topbolang_festival;
    public static int discover_ic_notice_pag = R.mipmap.discover_ic_notice_pag;
    public static int discover_ic_notice_festival = R.mipmap.discover_ic_notice_festival;
    public static int discover_ic_next_pag = R.mipmap.discover_ic_next_pag;
    public static int discover_ic_next_festival = R.mipmap.discover_ic_next_festival;

    public static int discover_ic_trumpet_pag = R.mipmap.discover_ic_trumpet_pag;
    public static int discover_ic_trumpet_festival = R.mipmap.discover_ic_trumpet_festival;
    public static int home_ic_discover_daka_pag = R.mipmap.home_ic_discover_daka_pag;
    public static int home_ic_discover_daka_festival = R.mipmap.home_ic_discover_daka_festival;
    public static int home_ic_discover_logo2_pag = R.mipmap.home_ic_discover_logo2_pag;
    public static int home_ic_discover_logo2_festival = R.mipmap.home_ic_discover_logo2_festival;
    public static int home_ic_discover_scan_pag = R.mipmap.home_ic_discover_scan_pag;
    public static int home_ic_discover_scan_festival = R.mipmap.home_ic_discover_scan_festival;
    public static int home_ic_discover_xiaoxi_pag = R.mipmap.home_ic_discover_xiaoxi_pag;
    public static int home_ic_discover_xiaoxi_festival = R.mipmap.home_ic_discover_xiaoxi_festival;
    public static int home_ic_my_shake_pag = R.mipmap.home_ic_my_shake_pag;
    public static int home_ic_my_shake_festival = R.mipmap.home_ic_my_shake_festival;
    public static int ic_column_exchange_pag = R.mipmap.ic_column_exchange_pag;
    public static int ic_column_exchange_festival = R.mipmap.ic_column_exchange_festival;

    public static int my_iv_school_user_head = R.mipmap.my_iv_school_user_head;
    public static int my_iv_search_mini = R.mipmap.my_iv_search_mini;
    public static int my_iv_small_share_white = R.mipmap.my_iv_small_share_white;
    public static int my_iv_user_follow_add = R.mipmap.my_iv_user_follow_add;
    public static int study_check_delete = R.mipmap.study_check_delete;
    public static int study_check_norecommend = R.mipmap.study_check_norecommend;
    public static int study_check_recommend = R.mipmap.study_check_recommend;
    public static int ic_track_clock_small = R.mipmap.ic_track_clock_small;
    public static int ic_track_play_small = R.mipmap.ic_track_play_small;
    public static int ic_share_wechat = R.mipmap.ic_share_wechat;
    public static int video_play_small = R.mipmap.video_play_small;
    public static int setting_iv_course_msg = R.mipmap.setting_iv_course_msg;
    public static int icon_home_study_room_item_micro_time = R.mipmap.icon_home_study_room_item_micro_time;

    /**
     * icon_arrow_right, ic_right_arrow_gray and common_ic_right_arrow_gray are three distinct
     * fields that read three distinct R entries. Nothing here aliases one to another, so replacing
     * one image leaves the other two unchanged.
     */
    public static int icon_arrow_right = R.mipmap.icon_arrow_right;
    public static int iv_title_left = R.mipmap.iv_title_left;
    public static int iv_title_right = R.mipmap.iv_title_right;
    public static int iv_tab_bg = R.mipmap.iv_tab_bg;
    public static int iv_tab_line = R.mipmap.iv_tab_line;
    public static int audio_ic_menu_download = R.mipmap.audio_ic_menu_download;
    public static int iv_home_audio_play = R.mipmap.iv_home_audio_play;
    public static int iv_activity_filtering = R.mipmap.iv_activity_filtering;

    public static int my_bg_honor = R.mipmap.my_bg_honor;
    public static int my_icon_del = R.mipmap.my_icon_del;


    //picker 专用库，资源图片
    public static int picker_arrow_down = R.mipmap.picker_arrow_down;
    /**
     * Although the comment above ties them to the picker library, the picker_ ids are read from
     * the same unqualified R as the rest of the class. Each of these lines compiles only while
     * that R has a mipmap entry of the same name.
     */
    public static int picker_ic_camera = R.mipmap.picker_ic_camera;
    public static int picker_icon_back_black = R.mipmap.picker_icon_back_black;
    public static int picker_icon_close_black = R.mipmap.picker_icon_close_black;
    public static int picker_icon_fill = R.mipmap.picker_icon_fill;
    public static int picker_icon_fit = R.mipmap.picker_icon_fit;
    public static int picker_icon_full = R.mipmap.picker_icon_full;
    public static int picker_icon_haswhite = R.mipmap.picker_icon_haswhite;
    public static int picker_icon_item_photo = R.mipmap.picker_icon_item_photo;
    public static int picker_icon_unselect = R.mipmap.picker_icon_unselect;
    public static int picker_icon_video = R.mipmap.picker_icon_video;
    public static int picker_item_video = R.mipmap.picker_item_video;
    public static int picker_item_video_mask = R.mipmap.picker_item_video_mask;
    public static int picker_text_indicator = R.mipmap.picker_text_indicator;
    public static int picker_wechat_select = R.mipmap.picker_wechat_select;
    public static int picker_wechat_unselect = R.mipmap.picker_wechat_unselect;
    /**
     * This field keeps its own pricker_ prefix while grouped with the picker_ fields, and it reads
     * the R entry with that exact name.
     */
    public static int pricker_drop_down_checked = R.mipmap.pricker_drop_down_checked;

    /**
     * These last two fields form a play and pause pair. The class lists each id by hand, so an
     * image added to R.mipmap is reachable here only after a field for it is written.
     */
    public static int article_audio_play = R.mipmap.article_audio_play;
    public static int article_audio_pause = R.mipmap.article_audio_pause;

}
