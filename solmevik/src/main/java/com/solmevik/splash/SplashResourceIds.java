/*
 * Holds a flat table of named int ids as public static fields of a final class with a private
 * constructor, so callers read them as SplashResourceIds.name with no setup or instance. Each
 * field gets its value from its initializer when the class is initialized. Because the fields are
 * not final, they are not compile-time constants: they can't be switch case labels, callers read
 * the current value at run time, and an assignment anywhere changes what every later reader sees.
 * The values rise strictly in declaration order across the whole class, with many skipped values
 * between neighbours. Names come in families that differ only by a suffix such as _normal,
 * _festival, _pag or _checked.
 */
package com.solmevik.splash;

/**
 * Image resource ids used by the splash module.
 */
public final class SplashResourceIds {
    /**
     * Ids here rise by one only between some neighbours. article_audio_pause is 2131689472 and
     * article_audio_play is 2131689473, but audio_ic_menu_download jumps to 2131689487, a gap of
     * 14, so adding an offset to one id does not give the next field.
     */
    public static int article_audio_pause = 2131689472;
    public static int article_audio_play = 2131689473;
    public static int audio_ic_menu_download = 2131689487;
    /**
     * The three bg_studyplan_input variants hold consecutive ids: 2131689558 for _festival,
     * 2131689559 for _normal and 2131689560 for _pag. The order follows the suffix spelling, so
     * code choosing a variant must name the field rather than add 0, 1 or 2 to a base.
     */
    public static int bg_studyplan_input_festival = 2131689558;
    public static int bg_studyplan_input_normal = 2131689559;
    public static int bg_studyplan_input_pag = 2131689560;

    /**
     * The common_ run is the largest, climbing from 2131689581 to 2131689683 with some values
     * skipped, such as 2131689583 between common_bg_cancel_gray and common_bg_cover_big_default.
     * Its 99 fields therefore cover a span of 103 values.
     */
    public static int common_add_img_publish = 2131689581;
    public static int common_bg_cancel_gray = 2131689582;
    public static int common_bg_cover_big_default = 2131689584;
    public static int common_bg_cover_default = 2131689585;
    public static int common_bg_cover_square_default = 2131689586;
    public static int common_bg_cover_vertical_default = 2131689587;
    public static int common_bg_green_btn = 2131689588;
    public static int common_bg_holder_test = 2131689589;
    public static int common_bg_ok_green = 2131689590;
    public static int common_bg_pop_cancel_left = 2131689591;
    public static int common_bg_pop_ok_right = 2131689592;
    public static int common_bg_share_invitation_bottom = 2131689593;
    public static int common_bg_share_invite_top = 2131689594;
    public static int common_bg_top = 2131689595;
    public static int common_cha = 2131689596;
    public static int common_ic_arrow_down_blue = 2131689598;
    public static int common_ic_arrow_right_black = 2131689599;
    public static int common_ic_back_black = 2131689601;
    public static int common_ic_back_white = 2131689602;
    public static int common_ic_complete_track = 2131689603;
    public static int common_ic_dialog_left = 2131689604;
    public static int common_ic_dialog_right = 2131689605;
    public static int common_ic_down_edit_close = 2131689606;
    /**
     * The common_ic_download_ state fields, from checkbox_select through start, take consecutive
     * ids 2131689608 to 2131689615. Nothing in the class links a download state to an id, so a
     * caller mapping states to icons has to pick among these fields itself.
     */
    public static int common_ic_download = 2131689607;
    public static int common_ic_download_checkbox_select = 2131689608;
    public static int common_ic_download_checkbox_unselected = 2131689609;
    public static int common_ic_download_complete = 2131689610;
    public static int common_ic_download_doing = 2131689611;
    public static int common_ic_download_error = 2131689612;
    public static int common_ic_download_gray = 2131689613;
    public static int common_ic_download_pause = 2131689614;
    public static int common_ic_download_start = 2131689615;
    public static int common_ic_duration = 2131689616;
    public static int common_ic_dynamic_share = 2131689617;
    public static int common_ic_dynamic_success = 2131689618;
    public static int common_ic_empty = 2131689619;
    public static int common_ic_et_delete = 2131689620;
    public static int common_ic_img_choose = 2131689621;
    public static int common_ic_menu_share = 2131689622;
    public static int common_ic_menu_shield = 2131689623;
    public static int common_ic_mooc_stamper = 2131689624;
    public static int common_ic_no_net = 2131689625;
    public static int common_ic_play_num = 2131689626;
    public static int common_ic_play_num_left = 2131689627;
    public static int common_ic_pop_close = 2131689628;
    public static int common_ic_read_close = 2131689629;
    public static int common_ic_reply = 2131689630;
    public static int common_ic_report = 2131689631;
    public static int common_ic_report_image_del = 2131689632;
    public static int common_ic_right_arrow_gray = 2131689633;
    public static int common_ic_right_share_gray = 2131689634;
    public static int common_ic_right_share_white = 2131689635;
    public static int common_ic_share_logo = 2131689636;
    public static int common_ic_share_logo_transparent = 2131689637;
    public static int common_ic_share_tag_ebook = 2131689638;
    public static int common_ic_title_right_add = 2131689639;
    public static int common_ic_title_right_add_white = 2131689640;
    public static int common_ic_title_right_added = 2131689641;
    public static int common_ic_title_right_added_white = 2131689642;
    public static int common_ic_title_right_download = 2131689643;
    public static int common_ic_title_right_menu = 2131689644;
    public static int common_ic_title_right_menu_white = 2131689645;
    public static int common_ic_user_head_default = 2131689646;
    public static int common_ic_user_head_normal = 2131689647;
    public static int common_ic_voice_pause = 2131689648;
    public static int common_ic_voice_play = 2131689649;
    public static int common_ic_voice_seekbar = 2131689650;
    public static int common_ic_voice_seekbar_green = 2131689651;
    public static int common_ic_warning_track = 2131689652;
    public static int common_icon_circle_item_unlike = 2131689653;
    public static int common_icon_delete_gray = 2131689654;
    public static int common_icon_red_like = 2131689655;
    public static int common_icon_task_finish = 2131689656;
    public static int common_icon_track_time = 2131689657;
    public static int common_img_note_qr = 2131689658;
    public static int common_iv_app_qr_code = 2131689659;
    public static int common_iv_back_white = 2131689660;
    /**
     * common_iv_check_false is 2131689661 and common_iv_check_true is 2131689662. Since neither is
     * final, computing one from the other by adding or subtracting one gives a different answer
     * from the field after any reassignment of either.
     */
    public static int common_iv_check_false = 2131689661;
    public static int common_iv_check_true = 2131689662;
    public static int common_iv_close = 2131689663;
    public static int common_iv_follow = 2131689664;
    public static int common_iv_follow_each_other = 2131689665;
    public static int common_iv_followed = 2131689666;
    public static int common_iv_medal_light = 2131689667;
    public static int common_iv_plan_comment = 2131689668;
    public static int common_iv_plan_del = 2131689669;
    public static int common_iv_plan_fill = 2131689670;
    public static int common_iv_plan_stop = 2131689671;
    public static int common_iv_score_anim_bg = 2131689672;
    public static int common_iv_score_anim_coin = 2131689673;
    public static int common_iv_share_invite_line = 2131689674;
    public static int common_iv_upload = 2131689675;
    public static int common_rank_left = 2131689677;
    public static int common_rank_right = 2131689678;
    public static int common_selector_iv_cb_green = 2131689679;
    public static int common_selector_iv_cb_grey = 2131689680;
    public static int common_share_invite_stamper = 2131689681;
    public static int common_star_select_big = 2131689682;
    public static int common_star_unselect_big = 2131689683;

    /**
     * Most discover_ names come in _festival and _pag pairs one apart, as with
     * discover_ic_next_festival at 2131689728 and discover_ic_next_pag at 2131689729. Values
     * between pairs are skipped, so each variant needs its own field reference.
     */
    public static int discover_bg_xiaomeng_bottom_text_bg = 2131689707;
    public static int discover_bg_xiaomeng_bottom_text_bg_festival = 2131689708;
    public static int discover_bg_xiaomeng_bottom_text_bg_pag = 2131689709;
    /**
     * The discover_ceping_bg pairs step by three from one number to the next: bg1 starts at
     * 2131689715, bg2 at 2131689718 and bg3 at 2131689721. Each _pag sits one above its _festival,
     * and no field holds 2131689717 or 2131689720.
     */
    public static int discover_ceping_bg1_festival = 2131689715;
    public static int discover_ceping_bg1_pag = 2131689716;
    public static int discover_ceping_bg2_festival = 2131689718;
    public static int discover_ceping_bg2_pag = 2131689719;
    public static int discover_ceping_bg3_festival = 2131689721;
    public static int discover_ceping_bg3_pag = 2131689722;
    public static int discover_ic_next_festival = 2131689728;
    public static int discover_ic_next_pag = 2131689729;
    public static int discover_ic_notice_festival = 2131689730;
    public static int discover_ic_notice_pag = 2131689731;
    public static int discover_ic_trumpet_festival = 2131689737;
    public static int discover_ic_trumpet_pag = 2131689738;
    public static int discover_paihang_left_festival = 2131689745;
    public static int discover_paihang_left_pag = 2131689746;
    public static int discover_paihang_right_festival = 2131689750;
    public static int discover_paihang_right_pag = 2131689751;
    public static int discover_studyplan_send_festival = 2131689754;
    public static int discover_studyplan_send_pag = 2131689755;
    public static int discover_topbolang_festival = 2131689756;
    public static int discover_topbolang_pag = 2131689757;

    /**
     * home_bg_discover has three variants that are not contiguous: _festival is 2131689772,
     * _normal 2131689776 and _pag 2131689777. The _head_ pair, 2131689774 and 2131689775, is
     * declared between them.
     */
    public static int home_bg_discover_festival = 2131689772;
    public static int home_bg_discover_head_festival = 2131689774;
    public static int home_bg_discover_head_pag = 2131689775;
    public static int home_bg_discover_normal = 2131689776;
    public static int home_bg_discover_pag = 2131689777;
    public static int home_bg_my_head_festival = 2131689783;
    public static int home_bg_my_head_pag = 2131689784;
    public static int home_bg_study_resource_edit_pop_right = 2131689788;
    public static int home_bg_studyroom_resource_edit_pop = 2131689790;
    public static int home_bg_today_study_head_festival = 2131689793;
    public static int home_bg_today_study_head_pag = 2131689794;
    public static int home_discover_column_bg_festival = 2131689797;
    public static int home_discover_column_bg_normal = 2131689798;
    public static int home_discover_column_bg_pag = 2131689799;
    public static int home_discover_study_btn_festival = 2131689801;
    public static int home_discover_study_btn_pag = 2131689802;
    /**
     * home_discover_study_color is the only member of its family without a suffix. It takes
     * 2131689803, directly before its _festival and _pag variants at 2131689804 and 2131689805.
     */
    public static int home_discover_study_color = 2131689803;
    public static int home_discover_study_color_festival = 2131689804;
    public static int home_discover_study_color_pag = 2131689805;
    public static int home_discover_tab_star_festival = 2131689807;
    public static int home_discover_tab_star_normal = 2131689808;
    public static int home_discover_tab_star_pag = 2131689809;
    public static int home_ic_collect_studylist = 2131689811;
    public static int home_ic_collect_studylist_22 = 2131689812;
    public static int home_ic_delete_warning = 2131689813;
    public static int home_ic_discover_daka_festival = 2131689816;
    public static int home_ic_discover_daka_pag = 2131689818;
    public static int home_ic_discover_logo2_festival = 2131689821;
    public static int home_ic_discover_logo2_pag = 2131689822;
    public static int home_ic_discover_scan_festival = 2131689827;
    public static int home_ic_discover_scan_pag = 2131689828;
    public static int home_ic_discover_xiaoxi_festival = 2131689832;
    public static int home_ic_discover_xiaoxi_pag = 2131689834;
    /**
     * The twelve numbered folder covers follow the string order of their names, not numeric order.
     * _1 is 2131689840, _10 to _12 follow at 2131689841 to 2131689843, and only then come _2 at
     * 2131689844 through _9 at 2131689851. Reaching cover n as _1 plus n minus 1 gives the wrong
     * id for every n from 2 to 12. For example, n of 2 gives 2131689841, which is _10.
     */
    public static int home_ic_folder_cover_1 = 2131689840;
    public static int home_ic_folder_cover_10 = 2131689841;
    public static int home_ic_folder_cover_11 = 2131689842;
    public static int home_ic_folder_cover_12 = 2131689843;
    public static int home_ic_folder_cover_2 = 2131689844;
    public static int home_ic_folder_cover_3 = 2131689845;
    public static int home_ic_folder_cover_4 = 2131689846;
    public static int home_ic_folder_cover_5 = 2131689847;
    public static int home_ic_folder_cover_6 = 2131689848;
    public static int home_ic_folder_cover_7 = 2131689849;
    public static int home_ic_folder_cover_8 = 2131689850;
    public static int home_ic_folder_cover_9 = 2131689851;
    public static int home_ic_folder_cover_add = 2131689852;
    public static int home_ic_folder_cover_add2 = 2131689853;
    public static int home_ic_my_shake_festival = 2131689880;
    public static int home_ic_my_shake_pag = 2131689881;
    public static int home_ic_next_yellow = 2131689887;
    public static int home_ic_search_share_book_add = 2131689888;
    public static int home_ic_search_share_book_delete = 2131689889;
    public static int home_ic_show_score_oval = 2131689891;
    public static int home_ic_study_room_play = 2131689892;
    public static int home_ic_study_room_play_num = 2131689893;
    public static int home_ic_study_room_track_duration = 2131689894;
    public static int home_ic_studyroom_notice = 2131689899;
    /**
     * Each home tab has a _normal field and two selected variants (spelled _select_ for the center
     * tab). The _festival variant is always the normal id plus two, and _pag plus three. For
     * example, home_ic_tab_ai_study_normal is 2131689904, its festival variant 2131689906 and its
     * pag variant 2131689907. Successive tabs step by four, from 2131689904 up to
     * home_ic_tab_todaystudy_normal at 2131689932.
     */
    public static int home_ic_tab_ai_study_normal = 2131689904;
    public static int home_ic_tab_ai_study_selected_festival = 2131689906;
    public static int home_ic_tab_ai_study_selected_pag = 2131689907;
    public static int home_ic_tab_center_normal = 2131689908;
    public static int home_ic_tab_center_select_festival = 2131689910;
    public static int home_ic_tab_center_select_pag = 2131689911;
    public static int home_ic_tab_discover_normal = 2131689912;
    public static int home_ic_tab_discover_selected_festival = 2131689914;
    public static int home_ic_tab_discover_selected_pag = 2131689915;
    public static int home_ic_tab_guangchang_normal = 2131689916;
    public static int home_ic_tab_guangchang_selected_festival = 2131689918;
    public static int home_ic_tab_guangchang_selected_pag = 2131689919;
    public static int home_ic_tab_honorwall_normal = 2131689920;
    public static int home_ic_tab_honorwall_selected_festival = 2131689922;
    public static int home_ic_tab_honorwall_selected_pag = 2131689923;
    public static int home_ic_tab_my_normal = 2131689924;
    public static int home_ic_tab_my_selected_festival = 2131689926;
    public static int home_ic_tab_my_selected_pag = 2131689927;
    public static int home_ic_tab_resources_normal = 2131689928;
    public static int home_ic_tab_resources_selected_festival = 2131689930;
    public static int home_ic_tab_resources_selected_pag = 2131689931;
    public static int home_ic_tab_todaystudy_normal = 2131689932;
    public static int home_ic_tab_todaystudy_selected_festival = 2131689934;
    public static int home_ic_tab_todaystudy_selected_pag = 2131689935;
    public static int home_ic_today_study_top_festival = 2131689938;
    public static int home_ic_today_study_top_pag = 2131689939;
    public static int home_ic_todaystudy_complete_left_festival = 2131689941;
    public static int home_ic_todaystudy_complete_left_pag = 2131689942;
    public static int home_icon_show_lorrovio_dialog_bg = 2131689947;
    public static int home_icon_show_lorrovio_success = 2131689948;

    /**
     * From here the names carry a bare ic_ or icon_ prefix. ic_close at 2131689989 and the
     * ic_column_exchange pair at 2131689991 and 2131689992 come just before ic_launcher at
     * 2131690001.
     */
    public static int ic_close = 2131689989;
    public static int ic_column_exchange_festival = 2131689991;
    public static int ic_column_exchange_pag = 2131689992;
    public static int ic_launcher = 2131690001;
    public static int ic_mini_deletegray = 2131690005;
    public static int ic_password_invisible = 2131690006;
    public static int ic_password_visible = 2131690007;
    public static int ic_right_arrow_gray = 2131690009;
    public static int ic_share_circle = 2131690010;
    /**
     * ic_share_launch and ic_share_launcher differ only by two letters but hold different ids,
     * 2131690011 and 2131690012. A slip between them still compiles and silently selects the other
     * id.
     */
    public static int ic_share_launch = 2131690011;
    public static int ic_share_launcher = 2131690012;
    public static int ic_share_wechat = 2131690014;
    public static int ic_subject_ai_festival = 2131690023;
    public static int ic_subject_ai_pag = 2131690024;
    public static int ic_track_clock_small = 2131690037;
    public static int ic_track_play_small = 2131690038;
    public static int icon_adapter_item_choosed = 2131690039;
    public static int icon_adapter_item_unselected = 2131690040;
    public static int icon_arrow_right = 2131690041;
    public static int icon_home_study_room_item_micro_time = 2131690050;

    /**
     * Every field is a plain int, so the compiler treats iv_tab_bg at 2131690122 like any other
     * number. Passing one of these where a different kind of int is expected is not caught at
     * compile time.
     */
    public static int iv_activity_filtering = 2131690084;
    public static int iv_home_audio_play = 2131690105;
    public static int iv_tab_bg = 2131690122;
    public static int iv_tab_line = 2131690123;
    public static int iv_title_left = 2131690126;
    public static int iv_title_right = 2131690127;
    public static int kcard_jubao = 2131690129;
    public static int kcard_zhinan = 2131690130;

    /**
     * The my_ run skips many values, for example from my_bg_honor at 2131690149 to my_icon_del at
     * 2131690171. Its eight fields span 56 values.
     */
    public static int my_bg_dailyread_load = 2131690147;
    public static int my_bg_honor = 2131690149;
    public static int my_icon_del = 2131690171;
    public static int my_iv_school_user_head = 2131690194;
    public static int my_iv_search_mini = 2131690195;
    public static int my_iv_small_share_white = 2131690199;
    public static int my_iv_user_follow_add = 2131690200;
    public static int my_iv_vertical_option = 2131690202;

    /**
     * The picker_ fields run almost without gaps, from 2131690208 to 2131690223, one per field.
     */
    public static int picker_arrow_down = 2131690208;
    public static int picker_ic_camera = 2131690209;
    public static int picker_icon_back_black = 2131690210;
    public static int picker_icon_close_black = 2131690211;
    public static int picker_icon_fill = 2131690212;
    public static int picker_icon_fit = 2131690213;
    public static int picker_icon_full = 2131690214;
    public static int picker_icon_haswhite = 2131690215;
    public static int picker_icon_item_photo = 2131690216;
    public static int picker_icon_unselect = 2131690217;
    public static int picker_icon_video = 2131690218;
    public static int picker_item_video = 2131690219;
    public static int picker_item_video_mask = 2131690220;
    public static int picker_text_indicator = 2131690221;
    public static int picker_wechat_select = 2131690222;
    public static int picker_wechat_unselect = 2131690223;
    /**
     * pricker_drop_down_checked keeps its spelling as declared and closes the picker run at
     * 2131690224. A search for the picker_ prefix does not find it.
     */
    public static int pricker_drop_down_checked = 2131690224;

    public static int setting_iv_course_msg = 2131690245;
    public static int splash_bg_agreement_dialog_cancel = 2131690249;
    /**
     * splash_bg_agreenment_dialog_agree is spelled as declared. A reference written as agreement,
     * matching the cancel field above, will not compile.
     */
    public static int splash_bg_agreenment_dialog_agree = 2131690250;
    /**
     * The three splash_bg_guide ids are consecutive, 2131690251 to 2131690253, so page n is
     * splash_bg_guide_1 plus n minus 1 while the values stay as set. For example, n of 3 gives
     * 2131690253. The two box ids and then the indicator pair, at 2131690256 and 2131690257,
     * follow.
     */
    public static int splash_bg_guide_1 = 2131690251;
    public static int splash_bg_guide_2 = 2131690252;
    public static int splash_bg_guide_3 = 2131690253;
    public static int splash_ic_green_box = 2131690254;
    public static int splash_ic_grey_box = 2131690255;
    public static int splash_ic_guideindicator_normal = 2131690256;
    public static int splash_ic_guideindicator_selected = 2131690257;
    public static int splash_ic_splash_skip = 2131690258;
    /**
     * The study_check_ fields continue the numbering directly after splash_ic_splash_skip at
     * 2131690258, taking 2131690259 to 2131690261.
     */
    public static int study_check_delete = 2131690259;
    public static int study_check_norecommend = 2131690260;
    public static int study_check_recommend = 2131690261;

    /**
     * lorrovio_iv_score_anim_bg and _coin match common_iv_score_anim_bg and _coin in name but hold
     * other ids: 2131690278 and 2131690279 against 2131689672 and 2131689673. Swapping one family
     * for the other changes which image is referenced.
     */
    public static int lorrovio_iv_score_anim_bg = 2131690278;
    public static int lorrovio_iv_score_anim_coin = 2131690279;

    public static int studyroom_bg_certification_loading = 2131690288;
    public static int studyroom_ic_collect_folder = 2131690299;
    public static int studyroom_ic_pop_close = 2131690309;
    public static int studyroom_ic_pop_edit_delete = 2131690310;
    /**
     * Each of the six studyroom_ic_xx_ names has a _checked twin exactly one above it, from
     * _course at 2131690321 through _system_checked at 2131690332. In this run every plain id is
     * odd and its checked twin even.
     */
    public static int studyroom_ic_xx_course = 2131690321;
    public static int studyroom_ic_xx_course_checked = 2131690322;
    public static int studyroom_ic_xx_feedback = 2131690323;
    public static int studyroom_ic_xx_feedback_checked = 2131690324;
    public static int studyroom_ic_xx_interaction = 2131690325;
    public static int studyroom_ic_xx_interaction_checked = 2131690326;
    public static int studyroom_ic_xx_online = 2131690327;
    public static int studyroom_ic_xx_online_checked = 2131690328;
    public static int studyroom_ic_xx_report = 2131690329;
    public static int studyroom_ic_xx_report_checked = 2131690330;
    public static int studyroom_ic_xx_system = 2131690331;
    public static int studyroom_ic_xx_system_checked = 2131690332;

    /**
     * The tv_zhinan_ fields run 2131690352 to 2131690354 in the order of their number suffix.
     * video_play_small at 2131690356 is the largest value in the class.
     */
    public static int tiaotiao = 2131690351;
    public static int tv_zhinan_1 = 2131690352;
    public static int tv_zhinan_2 = 2131690353;
    public static int tv_zhinan_3 = 2131690354;
    public static int video_play_small = 2131690356;

    /**
     * The private constructor together with the final class means the class is never instantiated
     * or subclassed, so every field is reached statically.
     */
    private SplashResourceIds() {
    }
}
