/*
 * Holds one int id per named image resource, as static fields of a class that cannot be
 * instantiated, so other code reads them as DrawableIds2.name. The values rise strictly in
 * declaration order from 2131689472 to 2131690358, so no two fields share an id, though some
 * numbers in that range belong to no field. Because the fields are not final, they are not
 * constant expressions: they cannot be switch case labels or annotation values, and an assignment
 * to one changes what every later reader sees. No method ties the fields together; the class only
 * groups the values.
 */
package app.resource2;

/**
 * Resource ids of the app's image resources.
 */
public final class DrawableIds2 {

    /**
     * Private and empty, so other classes cannot call new DrawableIds2(); everything is reached
     * through the static fields, which get their values when the class is initialized.
     */
    private DrawableIds2() {
    }
    /**
     * First and lowest id in the class. The run through audio_ic_track_time rises by exactly one
     * per field, so a field's value is 2131689472 plus its offset in that run: audio_ic_float_play
     * is thirteen fields down and holds 2131689485.
     */
    public static int article_audio_pause = 2131689472;
    public static int article_audio_play = 2131689473;
    public static int audio_bg_album_cover = 2131689474;
    public static int audio_bg_divider_line = 2131689475;
    public static int audio_bg_playpage_head = 2131689476;
    public static int audio_ic_album_sort_down = 2131689477;
    public static int audio_ic_album_sort_up = 2131689478;
    public static int audio_ic_all_select = 2131689479;
    public static int audio_ic_all_unselected = 2131689480;
    /**
     * Similar names do not share ids: audio_ic_download_complete is 2131689481,
     * common_ic_download_complete is 2131689610 and course_ic_download_complete is 2131689694, so
     * putting one in place of another selects a different image.
     */
    public static int audio_ic_download_complete = 2131689481;
    public static int audio_ic_download_start = 2131689482;
    public static int audio_ic_flaot_close = 2131689483;
    public static int audio_ic_float_pause = 2131689484;
    public static int audio_ic_float_play = 2131689485;
    public static int audio_ic_green_select = 2131689486;
    public static int audio_ic_menu_download = 2131689487;
    public static int audio_ic_menu_report = 2131689488;
    public static int audio_ic_menu_speed = 2131689489;
    public static int audio_ic_menu_timing = 2131689490;
    public static int audio_ic_middle_track_play = 2131689491;
    public static int audio_ic_play_pb_thumb = 2131689492;
    public static int audio_ic_right_add = 2131689493;
    public static int audio_ic_right_added = 2131689494;
    public static int audio_ic_track_cover_default = 2131689495;
    public static int audio_ic_track_paly_pause = 2131689496;
    public static int audio_ic_track_play_count = 2131689497;
    public static int audio_ic_track_time = 2131689498;
    /**
     * After audio_ic_track_time (2131689498) the next value is 2131689513, so the fourteen numbers
     * 2131689499 to 2131689512 belong to no field here.
     */
    public static int bg_album_rank_hot_all_top = 2131689513;
    public static int bg_album_rank_new_all_top = 2131689514;
    /**
     * No field holds 2131689515 to 2131689522: the value jumps from 2131689514 to 2131689523,
     * eight numbers later.
     */
    public static int bg_btn_show_all_type = 2131689523;
    public static int bg_btn_type = 2131689524;
    /**
     * The value jumps by sixteen from bg_btn_type (2131689524), so the fifteen numbers 2131689525
     * to 2131689539 have no field in this class.
     */
    public static int bg_guess_foot_image = 2131689540;
    /**
     * Twelve numbers, 2131689541 to 2131689552, lie between bg_guess_foot_image and this field
     * with no field of their own.
     */
    public static int bg_meiriyidu = 2131689553;
    public static int bg_mengshuoxinyu = 2131689554;
    public static int bg_rank_listen_all_top = 2131689555;
    /**
     * The bg_studyplan_input family takes four consecutive ids, base first and then the _festival,
     * _normal and _pag suffixes in name order; 2131689556 is held by no field.
     */
    public static int bg_studyplan_input = 2131689557;
    public static int bg_studyplan_input_festival = 2131689558;
    public static int bg_studyplan_input_normal = 2131689559;
    public static int bg_studyplan_input_pag = 2131689560;
    /**
     * Every field from column_aizhuanti to column_ic_tab4 adds exactly one to the one before,
     * covering 2131689561 through 2131689580 with no gap.
     */
    public static int column_aizhuanti = 2131689561;
    public static int column_ic_allcolumn_close = 2131689562;
    public static int column_ic_back_to_top = 2131689563;
    /**
     * The four numbered backgrounds are consecutive, so column_ic_bgN equals 2131689563 plus N for
     * N from 1 to 4; for bg3 that gives 2131689566.
     */
    public static int column_ic_bg1 = 2131689564;
    public static int column_ic_bg2 = 2131689565;
    public static int column_ic_bg3 = 2131689566;
    public static int column_ic_bg4 = 2131689567;
    /**
     * The _up variant sits directly after its base, 2131689568 and 2131689569.
     */
    public static int column_ic_category_down_gray = 2131689568;
    public static int column_ic_category_down_gray_up = 2131689569;
    public static int column_ic_line_letf = 2131689570;
    /**
     * The big and small model icons each have a plain and a _gray id, in name order: big
     * 2131689571, big gray 2131689572, small 2131689573, small gray 2131689574.
     */
    public static int column_ic_model_big = 2131689571;
    public static int column_ic_model_big_gray = 2131689572;
    public static int column_ic_model_small = 2131689573;
    public static int column_ic_model_small_gray = 2131689574;
    public static int column_ic_subscribe_add = 2131689575;
    public static int column_ic_subscribe_small_add = 2131689576;
    /**
     * Same pattern as the backgrounds above: column_ic_tabN equals 2131689576 plus N, so tab4 is
     * 2131689580.
     */
    public static int column_ic_tab1 = 2131689577;
    public static int column_ic_tab2 = 2131689578;
    public static int column_ic_tab3 = 2131689579;
    public static int column_ic_tab4 = 2131689580;
    public static int common_add_img_publish = 2131689581;
    public static int common_bg_cancel_gray = 2131689582;
    /**
     * No field holds 2131689583; the value jumps from common_bg_cancel_gray (2131689582) to
     * 2131689584.
     */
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
    public static int common_collect = 2131689597;
    public static int common_ic_arrow_down_blue = 2131689598;
    public static int common_ic_arrow_right_black = 2131689599;
    /**
     * No field holds 2131689600, which lies between common_ic_arrow_right_black (2131689599) and
     * this field.
     */
    public static int common_ic_back_black = 2131689601;
    public static int common_ic_back_white = 2131689602;
    public static int common_ic_complete_track = 2131689603;
    public static int common_ic_dialog_left = 2131689604;
    public static int common_ic_dialog_right = 2131689605;
    public static int common_ic_down_edit_close = 2131689606;
    /**
     * The common_ic_download states fill the consecutive run 2131689607 to 2131689615, ordered by
     * name rather than by any order of the download states.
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
    /**
     * The default and normal user heads are different ids, 2131689646 and 2131689647.
     */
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
     * The unchecked and checked boxes are adjacent, false at 2131689661 and true at 2131689662.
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
    public static int common_prise = 2131689676;
    public static int common_rank_left = 2131689677;
    public static int common_rank_right = 2131689678;
    /**
     * The green and grey selectors are adjacent ids, 2131689679 and 2131689680.
     */
    public static int common_selector_iv_cb_green = 2131689679;
    public static int common_selector_iv_cb_grey = 2131689680;
    public static int common_share_invite_stamper = 2131689681;
    /**
     * Selected and unselected big stars are adjacent, 2131689682 and 2131689683.
     */
    public static int common_star_select_big = 2131689682;
    public static int common_star_unselect_big = 2131689683;
    public static int common_uncollect = 2131689684;
    public static int common_unprise = 2131689685;
    /**
     * The course_ prefix continues directly from common_unprise (2131689685) and runs without a
     * gap up to course_ic_zhs_play_gray (2131689703).
     */
    public static int course_ic_all_download_start = 2131689686;
    public static int course_ic_chapter_spot = 2131689687;
    public static int course_ic_classroom_choose = 2131689688;
    public static int course_ic_del_verify_edit = 2131689689;
    public static int course_ic_detail_back_top = 2131689690;
    public static int course_ic_down_unstart = 2131689691;
    public static int course_ic_download_all_pause = 2131689692;
    public static int course_ic_download_checkbox_select = 2131689693;
    public static int course_ic_download_complete = 2131689694;
    public static int course_ic_play_exams_left = 2131689695;
    public static int course_ic_teacher_pop_close = 2131689696;
    public static int course_ic_unlook_tip = 2131689697;
    public static int course_ic_ware_play_select = 2131689698;
    public static int course_ic_ware_play_unselect = 2131689699;
    public static int course_ic_xt_download_all_start = 2131689700;
    public static int course_ic_zhs_down = 2131689701;
    public static int course_ic_zhs_pause_gray = 2131689702;
    public static int course_ic_zhs_play_gray = 2131689703;
    /**
     * 2131689704 has no field, so the discover_ ids start two above the last course_ id.
     */
    public static int discover_article_audio = 2131689705;
    public static int discover_bg_task = 2131689706;
    public static int discover_bg_xiaomeng_bottom_text_bg = 2131689707;
    public static int discover_bg_xiaomeng_bottom_text_bg_festival = 2131689708;
    public static int discover_bg_xiaomeng_bottom_text_bg_pag = 2131689709;
    public static int discover_bg_xiaomeng_traspent = 2131689710;
    public static int discover_book = 2131689711;
    public static int discover_book_audio = 2131689712;
    public static int discover_book_check = 2131689713;
    /**
     * Each numbered background comes in a block of three: base, _festival, _pag. The base for N
     * from 1 to 3 is 2131689714 plus 3 times (N minus 1), with _festival one higher and _pag two
     * higher; for N equal to 2 that gives 2131689717, 2131689718 and 2131689719.
     */
    public static int discover_ceping_bg1 = 2131689714;
    public static int discover_ceping_bg1_festival = 2131689715;
    public static int discover_ceping_bg1_pag = 2131689716;
    public static int discover_ceping_bg2 = 2131689717;
    public static int discover_ceping_bg2_festival = 2131689718;
    public static int discover_ceping_bg2_pag = 2131689719;
    public static int discover_ceping_bg3 = 2131689720;
    public static int discover_ceping_bg3_festival = 2131689721;
    public static int discover_ceping_bg3_pag = 2131689722;
    public static int discover_ear = 2131689723;
    public static int discover_ear_check = 2131689724;
    public static int discover_hot_column_bg = 2131689725;
    public static int discover_ic_dakuan = 2131689726;
    public static int discover_ic_next = 2131689727;
    public static int discover_ic_next_festival = 2131689728;
    public static int discover_ic_next_pag = 2131689729;
    public static int discover_ic_notice_festival = 2131689730;
    public static int discover_ic_notice_pag = 2131689731;
    /**
     * The subscribe icons take four consecutive ids: discover_ic_subscribe_added (2131689734) and
     * discover_ic_subscrite_added (2131689735) are two separate fields with different values.
     */
    public static int discover_ic_subscribe = 2131689732;
    public static int discover_ic_subscribe_add = 2131689733;
    public static int discover_ic_subscribe_added = 2131689734;
    public static int discover_ic_subscrite_added = 2131689735;
    public static int discover_ic_trumpet = 2131689736;
    public static int discover_ic_trumpet_festival = 2131689737;
    public static int discover_ic_trumpet_pag = 2131689738;
    public static int discover_ic_xiaomeng = 2131689739;
    public static int discover_know_bg1 = 2131689740;
    public static int discover_know_bg2 = 2131689741;
    /**
     * Left and right form matching blocks of five, 2131689742 to 2131689746 and 2131689747 to
     * 2131689751, so each right id is its left counterpart plus five: left1 is 2131689743 and
     * right1 is 2131689748.
     */
    public static int discover_paihang_left = 2131689742;
    public static int discover_paihang_left1 = 2131689743;
    public static int discover_paihang_left2 = 2131689744;
    public static int discover_paihang_left_festival = 2131689745;
    public static int discover_paihang_left_pag = 2131689746;
    public static int discover_paihang_right = 2131689747;
    public static int discover_paihang_right1 = 2131689748;
    public static int discover_paihang_right2 = 2131689749;
    public static int discover_paihang_right_festival = 2131689750;
    public static int discover_paihang_right_pag = 2131689751;
    public static int discover_studyplan_input = 2131689752;
    public static int discover_studyplan_send = 2131689753;
    public static int discover_studyplan_send_festival = 2131689754;
    public static int discover_studyplan_send_pag = 2131689755;
    public static int discover_topbolang_festival = 2131689756;
    public static int discover_topbolang_pag = 2131689757;
    public static int discover_toppause = 2131689758;
    /**
     * No field holds 2131689759, between discover_toppause (2131689758) and this one.
     */
    public static int ebook_bg_detail_cover = 2131689760;
    public static int ebook_bg_detail_middle = 2131689761;
    public static int ebook_btn_tingshu = 2131689762;
    public static int ebook_ic_detail_dot = 2131689763;
    public static int ebook_ic_recommend_text = 2131689764;
    /**
     * The value jumps from 2131689764 to 2131689770, leaving 2131689765 to 2131689769 without a
     * field.
     */
    public static int home_bg_checkin_state_green = 2131689770;
    /**
     * In this family the ids follow name order, so variants are not at a fixed offset from the
     * base: home_bg_discover is 2131689771, its _festival 2131689772, its _normal 2131689776 and
     * its _pag 2131689777, with the guesslike and head fields in between.
     */
    public static int home_bg_discover = 2131689771;
    public static int home_bg_discover_festival = 2131689772;
    public static int home_bg_discover_guesslike_head = 2131689773;
    public static int home_bg_discover_head_festival = 2131689774;
    public static int home_bg_discover_head_pag = 2131689775;
    public static int home_bg_discover_normal = 2131689776;
    public static int home_bg_discover_pag = 2131689777;
    public static int home_bg_green_btn = 2131689778;
    public static int home_bg_home_bottom_tab = 2131689779;
    public static int home_bg_honor_head = 2131689780;
    public static int home_bg_honor_talent_head = 2131689781;
    public static int home_bg_my_head = 2131689782;
    public static int home_bg_my_head_festival = 2131689783;
    public static int home_bg_my_head_pag = 2131689784;
    public static int home_bg_pop_cancel_left = 2131689785;
    public static int home_bg_pop_ok_right = 2131689786;
    public static int home_bg_share_invatation_top = 2131689787;
    public static int home_bg_study_resource_edit_pop_right = 2131689788;
    public static int home_bg_study_room_head = 2131689789;
    public static int home_bg_studyroom_resource_edit_pop = 2131689790;
    public static int home_bg_susbcribe_complete = 2131689791;
    public static int home_bg_today_study_head = 2131689792;
    public static int home_bg_today_study_head_festival = 2131689793;
    public static int home_bg_today_study_head_pag = 2131689794;
    public static int home_bg_welcome_study_room_pop = 2131689795;
    /**
     * Here the four variants are consecutive: base 2131689796, then _festival, _normal and _pag at
     * plus one, two and three.
     */
    public static int home_discover_column_bg = 2131689796;
    public static int home_discover_column_bg_festival = 2131689797;
    public static int home_discover_column_bg_normal = 2131689798;
    public static int home_discover_column_bg_pag = 2131689799;
    public static int home_discover_study_btn = 2131689800;
    public static int home_discover_study_btn_festival = 2131689801;
    public static int home_discover_study_btn_pag = 2131689802;
    public static int home_discover_study_color = 2131689803;
    public static int home_discover_study_color_festival = 2131689804;
    public static int home_discover_study_color_pag = 2131689805;
    /**
     * The tab star takes five consecutive ids, with _un_select last at 2131689810 because it sorts
     * after _pag.
     */
    public static int home_discover_tab_star = 2131689806;
    public static int home_discover_tab_star_festival = 2131689807;
    public static int home_discover_tab_star_normal = 2131689808;
    public static int home_discover_tab_star_pag = 2131689809;
    public static int home_discover_tab_star_un_select = 2131689810;
    /**
     * Both the unsuffixed and the _22 fields exist, with adjacent but different ids, 2131689811
     * and 2131689812.
     */
    public static int home_ic_collect_studylist = 2131689811;
    public static int home_ic_collect_studylist_22 = 2131689812;
    public static int home_ic_delete_warning = 2131689813;
    /**
     * Clockin and daka are separate fields; the daka family runs base 2131689815, _festival
     * 2131689816, _heitian 2131689817, _pag 2131689818.
     */
    public static int home_ic_discover_clockin = 2131689814;
    public static int home_ic_discover_daka = 2131689815;
    public static int home_ic_discover_daka_festival = 2131689816;
    public static int home_ic_discover_daka_heitian = 2131689817;
    public static int home_ic_discover_daka_pag = 2131689818;
    public static int home_ic_discover_logo = 2131689819;
    public static int home_ic_discover_logo2 = 2131689820;
    public static int home_ic_discover_logo2_festival = 2131689821;
    public static int home_ic_discover_logo2_pag = 2131689822;
    public static int home_ic_discover_messsge = 2131689823;
    public static int home_ic_discover_next = 2131689824;
    public static int home_ic_discover_read = 2131689825;
    public static int home_ic_discover_scan = 2131689826;
    public static int home_ic_discover_scan_festival = 2131689827;
    public static int home_ic_discover_scan_pag = 2131689828;
    public static int home_ic_discover_search = 2131689829;
    public static int home_ic_discover_trumpet = 2131689830;
    public static int home_ic_discover_xiaoxi = 2131689831;
    public static int home_ic_discover_xiaoxi_festival = 2131689832;
    public static int home_ic_discover_xiaoxi_heitian = 2131689833;
    public static int home_ic_discover_xiaoxi_pag = 2131689834;
    public static int home_ic_download_state_complete = 2131689835;
    public static int home_ic_download_state_doing = 2131689836;
    public static int home_ic_download_state_error = 2131689837;
    public static int home_ic_download_state_loading = 2131689838;
    public static int home_ic_download_state_start = 2131689839;
    /**
     * The ids follow text order of the names, not the numbers in them: cover_1 is 2131689840 and
     * cover_10 is 2131689841, while cover_2 is 2131689844. Adding N minus 1 to cover_1 therefore
     * does not give cover_N; for N equal to 2 it gives the id of cover_10.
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
    /**
     * The two add covers follow the twelve numbered covers, at 2131689852 and 2131689853.
     */
    public static int home_ic_folder_cover_add = 2131689852;
    public static int home_ic_folder_cover_add2 = 2131689853;
    public static int home_ic_gray_add = 2131689854;
    public static int home_ic_gray_reduce = 2131689855;
    public static int home_ic_green_add = 2131689856;
    public static int home_ic_green_reduce = 2131689857;
    /**
     * The four side icons run gray left, gray right, green left, green right, at 2131689858 to
     * 2131689861.
     */
    public static int home_ic_honnor_gray_left = 2131689858;
    public static int home_ic_honnor_gray_right = 2131689859;
    public static int home_ic_honnor_green_left = 2131689860;
    public static int home_ic_honnor_green_right = 2131689861;
    public static int home_ic_honnor_look = 2131689862;
    /**
     * The word-numbered fields also follow name order: one is 2131689864, three is 2131689866 and
     * two is 2131689868, so the id for two is larger than the id for three.
     */
    public static int home_ic_honor_medal = 2131689863;
    public static int home_ic_honor_one = 2131689864;
    public static int home_ic_honor_platform = 2131689865;
    public static int home_ic_honor_three = 2131689866;
    public static int home_ic_honor_trophy = 2131689867;
    public static int home_ic_honor_two = 2131689868;
    public static int home_ic_my_circle = 2131689869;
    public static int home_ic_my_cooperate = 2131689870;
    public static int home_ic_my_courses = 2131689871;
    public static int home_ic_my_day_read = 2131689872;
    public static int home_ic_my_edit = 2131689873;
    public static int home_ic_my_feedback = 2131689874;
    public static int home_ic_my_honor = 2131689875;
    public static int home_ic_my_question = 2131689876;
    public static int home_ic_my_right_arrow = 2131689877;
    public static int home_ic_my_setting = 2131689878;
    public static int home_ic_my_shake = 2131689879;
    public static int home_ic_my_shake_festival = 2131689880;
    public static int home_ic_my_shake_pag = 2131689881;
    public static int home_ic_my_share = 2131689882;
    public static int home_ic_my_sign = 2131689883;
    public static int home_ic_my_updatelog = 2131689884;
    public static int home_ic_my_version = 2131689885;
    public static int home_ic_my_ziyuan = 2131689886;
    public static int home_ic_next_yellow = 2131689887;
    public static int home_ic_search_share_book_add = 2131689888;
    public static int home_ic_search_share_book_delete = 2131689889;
    public static int home_ic_selected_down_gray = 2131689890;
    public static int home_ic_show_score_oval = 2131689891;
    public static int home_ic_study_room_play = 2131689892;
    public static int home_ic_study_room_play_num = 2131689893;
    public static int home_ic_study_room_track_duration = 2131689894;
    public static int home_ic_studyroom_ceping = 2131689895;
    public static int home_ic_studyroom_databoard = 2131689896;
    public static int home_ic_studyroom_download = 2131689897;
    public static int home_ic_studyroom_massage_tip = 2131689898;
    public static int home_ic_studyroom_notice = 2131689899;
    public static int home_ic_studyroom_right_arrow = 2131689900;
    public static int home_ic_studyroom_todayfile = 2131689901;
    public static int home_ic_switch_close = 2131689902;
    public static int home_ic_switch_open = 2131689903;
    /**
     * Eight tabs take four consecutive ids each: normal, then selected (select for the center
     * tab), then its _festival and _pag. Tab k, counting from 0 in this order, has its normal id
     * at 2131689904 plus 4 times k; the my tab is k equal to 5, so 2131689924.
     */
    public static int home_ic_tab_ai_study_normal = 2131689904;
    public static int home_ic_tab_ai_study_selected = 2131689905;
    public static int home_ic_tab_ai_study_selected_festival = 2131689906;
    public static int home_ic_tab_ai_study_selected_pag = 2131689907;
    public static int home_ic_tab_center_normal = 2131689908;
    public static int home_ic_tab_center_select = 2131689909;
    public static int home_ic_tab_center_select_festival = 2131689910;
    public static int home_ic_tab_center_select_pag = 2131689911;
    public static int home_ic_tab_discover_normal = 2131689912;
    public static int home_ic_tab_discover_selected = 2131689913;
    public static int home_ic_tab_discover_selected_festival = 2131689914;
    public static int home_ic_tab_discover_selected_pag = 2131689915;
    public static int home_ic_tab_guangchang_normal = 2131689916;
    public static int home_ic_tab_guangchang_selected = 2131689917;
    public static int home_ic_tab_guangchang_selected_festival = 2131689918;
    public static int home_ic_tab_guangchang_selected_pag = 2131689919;
    public static int home_ic_tab_honorwall_normal = 2131689920;
    public static int home_ic_tab_honorwall_selected = 2131689921;
    public static int home_ic_tab_honorwall_selected_festival = 2131689922;
    public static int home_ic_tab_honorwall_selected_pag = 2131689923;
    public static int home_ic_tab_my_normal = 2131689924;
    public static int home_ic_tab_my_selected = 2131689925;
    public static int home_ic_tab_my_selected_festival = 2131689926;
    public static int home_ic_tab_my_selected_pag = 2131689927;
    public static int home_ic_tab_resources_normal = 2131689928;
    public static int home_ic_tab_resources_selected = 2131689929;
    public static int home_ic_tab_resources_selected_festival = 2131689930;
    public static int home_ic_tab_resources_selected_pag = 2131689931;
    public static int home_ic_tab_todaystudy_normal = 2131689932;
    public static int home_ic_tab_todaystudy_selected = 2131689933;
    public static int home_ic_tab_todaystudy_selected_festival = 2131689934;
    public static int home_ic_tab_todaystudy_selected_pag = 2131689935;
    public static int home_ic_target_adjust_pop_close = 2131689936;
    /**
     * Both top icon and complete-left icon come as base, _festival and _pag, three consecutive ids
     * each, starting at 2131689937 and 2131689940.
     */
    public static int home_ic_today_study_top = 2131689937;
    public static int home_ic_today_study_top_festival = 2131689938;
    public static int home_ic_today_study_top_pag = 2131689939;
    public static int home_ic_todaystudy_complete_left = 2131689940;
    public static int home_ic_todaystudy_complete_left_festival = 2131689941;
    public static int home_ic_todaystudy_complete_left_pag = 2131689942;
    public static int home_ic_todaystudy_must_move = 2131689943;
    public static int home_ic_todaystudy_right_arrow = 2131689944;
    public static int home_ic_todaystudy_sorttip = 2131689945;
    public static int home_ic_todaystudy_sorttip_close = 2131689946;
    public static int home_icon_show_lorrovio_dialog_bg = 2131689947;
    public static int home_icon_show_lorrovio_success = 2131689948;
    public static int home_icon_todaystudy_wang = 2131689949;
    public static int home_my_copy = 2131689950;
    public static int home_my_edit = 2131689951;
    public static int home_my_setting = 2131689952;
    /**
     * The huodong_ fields take the consecutive run 2131689953 to 2131689961.
     */
    public static int huodong_faqihuodong = 2131689953;
    public static int huodong_huodongguangchang = 2131689954;
    public static int huodong_huodongguanli = 2131689955;
    public static int huodong_mingyan = 2131689956;
    public static int huodong_renwuzhongxin = 2131689957;
    public static int huodong_rongyuqiang = 2131689958;
    public static int huodong_tiaozhandating = 2131689959;
    public static int huodong_xuexixiangmu = 2131689960;
    public static int huodong_zhishijinnang = 2131689961;
    public static int ic_agree_green_box = 2131689962;
    public static int ic_agree_grey_box = 2131689963;
    /**
     * 2131689964 to 2131689987 hold no field here: twenty-four numbers between ic_agree_grey_box
     * and this field.
     */
    public static int ic_book_defualt = 2131689988;
    public static int ic_close = 2131689989;
    public static int ic_column_exchange = 2131689990;
    public static int ic_column_exchange_festival = 2131689991;
    public static int ic_column_exchange_pag = 2131689992;
    /**
     * The value jumps from 2131689992 to 2131690001, so the eight numbers 2131689993 to 2131690000
     * have no field.
     */
    public static int ic_launcher = 2131690001;
    public static int ic_launcher_round = 2131690002;
    /**
     * No field holds 2131690003 or 2131690004.
     */
    public static int ic_mini_deletegray = 2131690005;
    public static int ic_password_invisible = 2131690006;
    public static int ic_password_visible = 2131690007;
    public static int ic_reader_play_default = 2131690008;
    public static int ic_right_arrow_gray = 2131690009;
    /**
     * ic_share_launch (2131690011) and ic_share_launcher (2131690012) are different fields with
     * different ids.
     */
    public static int ic_share_circle = 2131690010;
    public static int ic_share_launch = 2131690011;
    public static int ic_share_launcher = 2131690012;
    public static int ic_share_logo = 2131690013;
    public static int ic_share_wechat = 2131690014;
    /**
     * The six numbers 2131690015 to 2131690020 belong to no field here.
     */
    public static int ic_studylist_folder = 2131690021;
    public static int ic_subject_ai = 2131690022;
    public static int ic_subject_ai_festival = 2131690023;
    public static int ic_subject_ai_pag = 2131690024;
    public static int ic_subscribe_tip = 2131690025;
    /**
     * The three guide images are consecutive, so ic_task_guide_N equals 2131690025 plus N.
     */
    public static int ic_task_guide_1 = 2131690026;
    public static int ic_task_guide_2 = 2131690027;
    public static int ic_task_guide_3 = 2131690028;
    public static int ic_task_mutual_select = 2131690029;
    public static int ic_task_mutual_unselect = 2131690030;
    /**
     * The six progress states fill 2131690031 to 2131690036 in name order.
     */
    public static int ic_task_progress_complete = 2131690031;
    public static int ic_task_progress_fail = 2131690032;
    public static int ic_task_progress_notneed = 2131690033;
    public static int ic_task_progress_success = 2131690034;
    public static int ic_task_progress_willcomplete = 2131690035;
    public static int ic_task_progress_willdo = 2131690036;
    public static int ic_track_clock_small = 2131690037;
    public static int ic_track_play_small = 2131690038;
    public static int icon_adapter_item_choosed = 2131690039;
    public static int icon_adapter_item_unselected = 2131690040;
    public static int icon_arrow_right = 2131690041;
    /**
     * Eight numbers, 2131690042 to 2131690049, have no field between icon_arrow_right and this
     * field.
     */
    public static int icon_home_study_room_item_micro_time = 2131690050;
    public static int icon_meiriyidu = 2131690052;
    public static int icon_mengshuoxinyu = 2131690053;
    public static int icon_next = 2131690054;
    /**
     * icon_play and icon_pre are adjacent, but icon_stop is 2131690066, leaving 2131690060 to
     * 2131690065 unused here.
     */
    public static int icon_play = 2131690058;
    public static int icon_pre = 2131690059;
    public static int icon_stop = 2131690066;
    public static int icon_task_resource_fail = 2131690068;
    public static int icon_task_resource_finish = 2131690069;
    public static int icon_track_bg = 2131690072;
    public static int icon_track_play_count = 2131690073;
    public static int icon_track_time = 2131690074;
    /**
     * Nine numbers, 2131690075 to 2131690083, have no field before this one.
     */
    public static int iv_activity_filtering = 2131690084;
    public static int iv_activity_manage = 2131690085;
    public static int iv_activity_square = 2131690086;
    public static int iv_add_study_false = 2131690087;
    public static int iv_add_study_true = 2131690088;
    /**
     * The three digest backgrounds are named one, three, two and numbered in that order,
     * 2131690090 to 2131690092.
     */
    public static int iv_ai_digest = 2131690089;
    public static int iv_ai_digest_bg_one = 2131690090;
    public static int iv_ai_digest_bg_three = 2131690091;
    public static int iv_ai_digest_bg_two = 2131690092;
    public static int iv_ai_digest_book_detail = 2131690093;
    public static int iv_audio_play = 2131690094;
    /**
     * No field holds 2131690095.
     */
    public static int iv_block_chain_arrow = 2131690096;
    public static int iv_book_listen = 2131690097;
    public static int iv_book_time_ai_digest = 2131690098;
    public static int iv_challenge_hall = 2131690099;
    public static int iv_create_activity = 2131690100;
    public static int iv_discover_article_audio = 2131690101;
    /**
     * iv_famous_quote and iv_famous_quotes are separate fields, 2131690102 and 2131690103.
     */
    public static int iv_famous_quote = 2131690102;
    public static int iv_famous_quotes = 2131690103;
    public static int iv_fork = 2131690104;
    public static int iv_home_audio_play = 2131690105;
    public static int iv_honor_wall = 2131690106;
    public static int iv_listen_ai_digest = 2131690108;
    public static int iv_listen_ai_list = 2131690109;
    public static int iv_logo = 2131690110;
    public static int iv_logo_round = 2131690111;
    public static int iv_not_liked = 2131690112;
    public static int iv_play_ai_digest = 2131690113;
    public static int iv_rank_all_flame = 2131690114;
    /**
     * The album ranks follow name order: one 2131690115, three 2131690116, two 2131690117.
     */
    public static int iv_rank_one_album = 2131690115;
    public static int iv_rank_three_album = 2131690116;
    public static int iv_rank_two_album = 2131690117;
    public static int iv_stop_ai_digest = 2131690119;
    public static int iv_study_archive = 2131690120;
    public static int iv_switch = 2131690121;
    public static int iv_tab_bg = 2131690122;
    public static int iv_tab_line = 2131690123;
    public static int iv_task_success = 2131690124;
    public static int iv_time_ai_list = 2131690125;
    public static int iv_title_left = 2131690126;
    public static int iv_title_right = 2131690127;
    public static int iv_to_study = 2131690128;
    public static int kcard_jubao = 2131690129;
    public static int kcard_zhinan = 2131690130;
    /**
     * The twelve numbers 2131690131 to 2131690142 hold no field here.
     */
    public static int login_ic_logo = 2131690143;
    public static int my_bg_dailyread_load = 2131690147;
    public static int my_bg_honor = 2131690149;
    /**
     * Eighteen numbers, 2131690150 to 2131690167, have no field before my_icon_bangding.
     */
    public static int my_icon_bangding = 2131690168;
    public static int my_icon_book = 2131690169;
    public static int my_icon_chengguoupload = 2131690170;
    public static int my_icon_del = 2131690171;
    public static int my_icon_edit = 2131690172;
    public static int my_icon_fankui = 2131690173;
    public static int my_icon_fenxiang = 2131690174;
    public static int my_icon_note = 2131690175;
    public static int my_icon_piazza = 2131690176;
    public static int my_icon_question = 2131690177;
    public static int my_icon_record = 2131690178;
    public static int my_icon_safe = 2131690179;
    public static int my_icon_share = 2131690180;
    public static int my_icon_statis = 2131690182;
    public static int my_icon_study_quan = 2131690183;
    public static int my_icon_upload = 2131690184;
    public static int my_icon_zan = 2131690185;
    public static int my_icon_zhanghao = 2131690186;
    public static int my_iv_school_user_head = 2131690194;
    public static int my_iv_search_mini = 2131690195;
    public static int my_iv_small_share_white = 2131690199;
    public static int my_iv_user_follow_add = 2131690200;
    public static int my_iv_vertical_option = 2131690202;
    public static int my_uplian = 2131690204;
    /**
     * The three entries are consecutive, so paihangbang_N equals 2131690204 plus N.
     */
    public static int paihangbang_1 = 2131690205;
    public static int paihangbang_2 = 2131690206;
    public static int paihangbang_3 = 2131690207;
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
    public static int pricker_drop_down_checked = 2131690224;
    /**
     * The value jumps from 2131690224 to 2131690245, leaving twenty numbers without a field.
     */
    public static int setting_iv_course_msg = 2131690245;
    /**
     * Thirteen numbers, 2131690246 to 2131690258, have no field before this one.
     */
    public static int study_check_delete = 2131690259;
    public static int study_check_norecommend = 2131690260;
    public static int study_check_recommend = 2131690261;
    /**
     * lorrovio_iv_score_anim_bg and lorrovio_iv_score_anim_coin have their own ids,
     * separate from common_iv_score_anim_bg and common_iv_score_anim_coin.
     */
    public static int lorrovio_iv_score_anim_bg = 2131690278;
    /**
     * One above its background partner at 2131690278. These two fields come after
     * study_check_recommend (2131690261), which breaks the alphabetical order of names but keeps
     * the values rising.
     */
    public static int lorrovio_iv_score_anim_coin = 2131690279;
    /**
     * The six numbers 2131690280 to 2131690285 have no field; the baitian and heitian backgrounds
     * are 2131690286 and 2131690295.
     */
    public static int studyroom_baitian_bg = 2131690286;
    public static int studyroom_bg_addbook_foot = 2131690287;
    public static int studyroom_bg_certification_loading = 2131690288;
    public static int studyroom_bg_databoard_bottom = 2131690289;
    public static int studyroom_bg_databoard_top = 2131690290;
    public static int studyroom_bg_dedal = 2131690291;
    public static int studyroom_bg_score_rank_head = 2131690292;
    public static int studyroom_bg_share_invite_readbook = 2131690293;
    public static int studyroom_bg_square_option = 2131690294;
    public static int studyroom_heitian_bg = 2131690295;
    public static int studyroom_ic_book_delete = 2131690296;
    public static int studyroom_ic_certificate_left = 2131690297;
    public static int studyroom_ic_childfolder_left_pop = 2131690298;
    public static int studyroom_ic_collect_folder = 2131690299;
    public static int studyroom_ic_databoard_share = 2131690300;
    public static int studyroom_ic_friend_rank = 2131690301;
    /**
     * The friend ranks follow name order: one 2131690302, three 2131690303, two 2131690304.
     */
    public static int studyroom_ic_friend_rank_one = 2131690302;
    public static int studyroom_ic_friend_rank_three = 2131690303;
    public static int studyroom_ic_friend_rank_two = 2131690304;
    public static int studyroom_ic_from_recommend = 2131690305;
    public static int studyroom_ic_history_down = 2131690306;
    public static int studyroom_ic_history_up = 2131690307;
    public static int studyroom_ic_medal_loading = 2131690308;
    public static int studyroom_ic_pop_close = 2131690309;
    public static int studyroom_ic_pop_edit_delete = 2131690310;
    public static int studyroom_ic_record_clear = 2131690311;
    public static int studyroom_ic_remain = 2131690312;
    public static int studyroom_ic_rootfold_left_pop = 2131690313;
    public static int studyroom_ic_score_detail_arrow_down = 2131690314;
    public static int studyroom_ic_studylist_collect = 2131690315;
    public static int studyroom_ic_studylist_lock = 2131690316;
    public static int studyroom_ic_studylist_prise = 2131690317;
    public static int studyroom_ic_studylist_sort = 2131690318;
    public static int studyroom_ic_studylist_unlock = 2131690319;
    public static int studyroom_ic_studylist_unprise = 2131690320;
    /**
     * Six pairs, each base id followed by its _checked id: pair k from 0 (course, feedback,
     * interaction, online, report, system) has base 2131690321 plus 2 times k. Report is k equal
     * to 4, giving 2131690329 and checked 2131690330.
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
    public static int studyroom_icon_move_add = 2131690333;
    public static int studyroom_icon_move_folder = 2131690334;
    public static int studyroom_icon_move_join_study = 2131690335;
    public static int studyroom_iv_oval_remind = 2131690336;
    public static int studyroom_lea = 2131690337;
    public static int studyroom_line = 2131690338;
    public static int studyroom_meirilianbing = 2131690339;
    public static int studyroom_shujukanban = 2131690340;
    public static int studyroom_woderongyu = 2131690341;
    public static int studyroom_wodexiazai = 2131690342;
    public static int studyroom_xuexibaogao = 2131690343;
    public static int studyroom_xuexidangan = 2131690344;
    public static int studyroom_xuexipingce = 2131690345;
    public static int studyroom_xuexiqingdan = 2131690346;
    public static int task_bg_mutual_choose_index = 2131690347;
    public static int task_ic_arrow_down = 2131690348;
    public static int task_ic_arrow_up = 2131690349;
    public static int task_ic_mutual_choice_select = 2131690350;
    public static int tiaotiao = 2131690351;
    /**
     * The three entries are consecutive: tv_zhinan_N equals 2131690351 plus N.
     */
    public static int tv_zhinan_1 = 2131690352;
    public static int tv_zhinan_2 = 2131690353;
    public static int tv_zhinan_3 = 2131690354;
    /**
     * No field holds 2131690355 or 2131690357.
     */
    public static int video_play_small = 2131690356;
    /**
     * Last and highest id in the class.
     */
    public static int zhuxiao_tishi = 2131690358;
}
