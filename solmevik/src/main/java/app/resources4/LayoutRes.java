/*
 * Holds named integer identifiers for layouts as public static fields on a class that cannot be
 * instantiated, so callers read them as LayoutRes plus the field name without creating an object.
 * Every value shares the upper half 0x7f0c and differs only in the low 16 bits, which rise from
 * the first field to the last. Nothing here computes or checks anything. The only work is the
 * static initialization that assigns each literal when the class is first loaded; after that, a
 * read returns whatever the field holds at that moment.
 */
package app.resources4;

/**
 * The class is final and its only constructor is private, so it serves purely as a namespace for
 * the fields. None of the fields is final, so none is a constant expression. That means none can
 * appear as a switch case label, and each is read from this class at run time instead of being
 * copied into callers when they compile.
 */
public final class LayoutRes {
  /**
   * This is the lowest value in the class: 0x7f0c0000 is 2131492864 in decimal. The top byte 0x7f
   * is below 0x80, so this value and every later one stays positive as an int.
   */
  public static int _xpopup_adapter_text=0x7f0c0000;

  public static int _xpopup_adapter_text_match=0x7f0c0001;

  /**
   * The underscore-prefixed names sort first and take the unbroken run 0x7f0c0000 to 0x7f0c0010,
   * which is seventeen fields on seventeen consecutive values.
   */
  public static int _xpopup_attach_impl_list=0x7f0c0002;

  public static int _xpopup_attach_popup_view=0x7f0c0003;

  public static int _xpopup_bottom_impl_list=0x7f0c0004;

  public static int _xpopup_bottom_popup_view=0x7f0c0005;

  public static int _xpopup_bubble_attach_popup_view=0x7f0c0006;

  public static int _xpopup_center_impl_confirm=0x7f0c0007;

  public static int _xpopup_center_impl_list=0x7f0c0008;

  public static int _xpopup_center_impl_loading=0x7f0c0009;

  public static int _xpopup_center_popup_view=0x7f0c000a;

  public static int _xpopup_divider=0x7f0c000b;

  public static int _xpopup_drawer_popup_view=0x7f0c000c;

  public static int _xpopup_fullscreen_popup_view=0x7f0c000d;

  public static int _xpopup_image_viewer_popup_view=0x7f0c000e;

  public static int _xpopup_partshadow_popup_view=0x7f0c000f;

  public static int _xpopup_position_popup_view=0x7f0c0010;

  /**
   * The abc_ names continue the same sequence without a break, from 0x7f0c0011 here to 0x7f0c002c
   * on abc_tooltip. That is twenty-eight fields on twenty-eight consecutive values.
   */
  public static int abc_action_bar_title_item=0x7f0c0011;

  public static int abc_action_bar_up_container=0x7f0c0012;

  public static int abc_action_menu_item_layout=0x7f0c0013;

  public static int abc_action_menu_layout=0x7f0c0014;

  public static int abc_action_mode_bar=0x7f0c0015;

  public static int abc_action_mode_close_item_material=0x7f0c0016;

  public static int abc_activity_chooser_view=0x7f0c0017;

  public static int abc_activity_chooser_view_list_item=0x7f0c0018;

  public static int abc_alert_dialog_button_bar_material=0x7f0c0019;

  public static int abc_alert_dialog_material=0x7f0c001a;

  public static int abc_alert_dialog_title_material=0x7f0c001b;

  public static int abc_cascading_menu_item_layout=0x7f0c001c;

  public static int abc_dialog_title_material=0x7f0c001d;

  public static int abc_expanded_menu_layout=0x7f0c001e;

  public static int abc_list_menu_item_checkbox=0x7f0c001f;

  public static int abc_list_menu_item_icon=0x7f0c0020;

  public static int abc_list_menu_item_layout=0x7f0c0021;

  public static int abc_list_menu_item_radio=0x7f0c0022;

  public static int abc_popup_menu_header_item_layout=0x7f0c0023;

  public static int abc_popup_menu_item_layout=0x7f0c0024;

  public static int abc_screen_content_include=0x7f0c0025;

  public static int abc_screen_simple=0x7f0c0026;

  public static int abc_screen_simple_overlay_action_mode=0x7f0c0027;

  public static int abc_screen_toolbar=0x7f0c0028;

  public static int abc_search_dropdown_item_icons_2line=0x7f0c0029;

  public static int abc_search_view=0x7f0c002a;

  public static int abc_select_dialog_material=0x7f0c002b;

  public static int abc_tooltip=0x7f0c002c;

  public static int activity_ai_digest=0x7f0c002d;

  public static int activity_ai_digest_list=0x7f0c002e;

  public static int activity_ai_digest_list_sort=0x7f0c002f;

  /**
   * The value jumps from 0x7f0c002f on the field above to 0x7f0c0033 here, so 0x7f0c0030 to
   * 0x7f0c0032 carry no name in this class. Callers must pick a layout by its field and must not
   * add an offset to a neighbouring value.
   */
  public static int activity_allcolumn_subscribe=0x7f0c0033;

  /**
   * Another gap: 0x7f0c0033 above is followed by 0x7f0c003f, leaving eleven values between them
   * without a field here.
   */
  public static int activity_camera_scan=0x7f0c003f;

  public static int activity_column_all=0x7f0c0040;

  public static int activity_column_detail=0x7f0c0041;

  public static int activity_column_quick=0x7f0c0042;

  public static int activity_discover_hotcolumn=0x7f0c004b;

  public static int activity_discover_task=0x7f0c004c;

  public static int activity_hot_resource=0x7f0c005b;

  public static int activity_new_on_line=0x7f0c0061;

  public static int activity_recommend_list=0x7f0c0067;

  public static int activity_scan_result=0x7f0c0068;

  public static int activity_select_study_list=0x7f0c006e;

  public static int activity_task_details_new=0x7f0c0079;

  public static int activity_task_mutal_choice=0x7f0c007a;

  public static int activity_task_sign_detail=0x7f0c007b;

  /**
   * The value rises from 0x7f0c007b to 0x7f0c0084, so positions in this list and distances between
   * values are not interchangeable.
   */
  public static int article_pop_verify_bottom=0x7f0c0084;

  public static int brvah_quick_view_load_more=0x7f0c008e;

  public static int bvp_layout=0x7f0c008f;

  public static int column_activity_list=0x7f0c0090;

  public static int column_footer_view=0x7f0c0091;

  public static int column_item_subscribe_list=0x7f0c0092;

  public static int column_item_subscribe_name=0x7f0c0093;

  public static int column_item_subscribe_title=0x7f0c0094;

  public static int column_pop_subscribe_confirm=0x7f0c0095;

  public static int common_activity_app_online=0x7f0c0096;

  public static int common_activity_bigimage_preview=0x7f0c0097;

  /**
   * Only one value is skipped here, 0x7f0c0098, which lies between 0x7f0c0097 above and 0x7f0c0099
   * on this field.
   */
  public static int common_activity_report_dialog=0x7f0c0099;

  public static int common_activity_shake_dialog=0x7f0c009a;

  public static int common_dialog_article_bottom=0x7f0c009b;

  public static int common_dialog_loading=0x7f0c009c;

  public static int common_dialog_progress=0x7f0c009d;

  public static int common_dialog_share_bottom=0x7f0c009e;

  public static int common_dialog_zhinan=0x7f0c009f;

  public static int common_fragment_layout_recyclerlist=0x7f0c00a1;

  public static int common_head=0x7f0c00a2;

  public static int common_head_sort_view=0x7f0c00a3;

  public static int common_item_bigimage_preview=0x7f0c00a4;

  public static int common_item_console_log=0x7f0c00a5;

  public static int common_item_dynamic_img=0x7f0c00a6;

  public static int common_item_empty=0x7f0c00a7;

  public static int common_item_follow_list=0x7f0c00a8;

  public static int common_item_micro_know=0x7f0c00a9;

  public static int common_item_report_choice=0x7f0c00aa;

  public static int common_item_report_image=0x7f0c00ab;

  public static int common_item_skeleton_gride=0x7f0c00ac;

  public static int common_item_skeleton_list=0x7f0c00ad;

  public static int common_knowledge=0x7f0c00ae;

  public static int common_layout_empty_view=0x7f0c00af;

  public static int common_layout_public_dialog=0x7f0c00b0;

  public static int common_layout_public_one_dialog=0x7f0c00b1;

  public static int common_layout_public_promise_dialog=0x7f0c00b2;

  public static int common_layout_report_descripe_detail=0x7f0c00b3;

  public static int common_layout_share_invite=0x7f0c00b4;

  public static int common_layout_studyroom_tab_indicator=0x7f0c00b5;

  /**
   * This field and the one above hold distinct values, 0x7f0c00b6 and 0x7f0c00b5. The trailing
   * digit therefore marks a separate entry, not an alias for the same value.
   */
  public static int common_layout_studyroom_tab_indicator1=0x7f0c00b6;

  public static int common_layout_voice_player=0x7f0c00b7;

  public static int common_medal=0x7f0c00b8;

  public static int common_myorder=0x7f0c00b9;

  public static int common_only_wifi_download=0x7f0c00ba;

  public static int common_pop_alert=0x7f0c00bb;

  public static int common_pop_increse_score_tip=0x7f0c00bd;

  public static int common_pop_title_menu=0x7f0c00be;

  public static int common_pop_toweixn_sure=0x7f0c00bf;

  public static int common_rank_tab=0x7f0c00c0;

  public static int common_tab=0x7f0c00c1;

  public static int common_tab_line=0x7f0c00c2;

  public static int common_tab_recycler=0x7f0c00c3;

  public static int common_tab_recycler_item=0x7f0c00c4;

  public static int common_view_divider_e9e9e9_height10=0x7f0c00c5;

  public static int common_view_load_more_120=0x7f0c00c6;

  public static int common_view_setting_item=0x7f0c00c7;

  public static int common_view_tagtext=0x7f0c00c8;

  public static int commonrs_include_course_about=0x7f0c00c9;

  public static int commonrs_item_album=0x7f0c00ca;

  public static int commonrs_item_article=0x7f0c00cb;

  public static int commonrs_item_audio_album=0x7f0c00cc;

  public static int commonrs_item_baike=0x7f0c00cd;

  public static int commonrs_item_course=0x7f0c00ce;

  public static int commonrs_item_course_one=0x7f0c00cf;

  public static int commonrs_item_e_book=0x7f0c00d0;

  public static int commonrs_item_periodical=0x7f0c00d1;

  public static int commonrs_item_revamp_album=0x7f0c00d2;

  public static int commonrs_item_slight_course=0x7f0c00d3;

  public static int commonrs_item_track=0x7f0c00d4;

  public static int commonrs_revamp_course_item=0x7f0c00d5;

  /**
   * This field follows 0x7f0c00d5 with 0x7f0c00f3, leaving the twenty-nine values 0x7f0c00d6
   * through 0x7f0c00f2 without a name in this class.
   */
  public static int custom_dialog=0x7f0c00f3;

  public static int default_add_layout=0x7f0c00f6;

  public static int default_close_layout=0x7f0c00f7;

  public static int design_bottom_navigation_item=0x7f0c00f8;

  public static int design_bottom_sheet_dialog=0x7f0c00f9;

  public static int design_layout_snackbar=0x7f0c00fa;

  public static int design_layout_snackbar_include=0x7f0c00fb;

  public static int design_layout_tab_icon=0x7f0c00fc;

  public static int design_layout_tab_text=0x7f0c00fd;

  public static int design_menu_item_action_area=0x7f0c00fe;

  public static int design_navigation_item=0x7f0c00ff;

  public static int design_navigation_item_header=0x7f0c0100;

  public static int design_navigation_item_separator=0x7f0c0101;

  public static int design_navigation_item_subheader=0x7f0c0102;

  public static int design_navigation_menu=0x7f0c0103;

  public static int design_navigation_menu_item=0x7f0c0104;

  public static int design_text_input_end_icon=0x7f0c0105;

  public static int design_text_input_start_icon=0x7f0c0106;

  public static int discover_activity_recommend_lookmore=0x7f0c0109;

  public static int discover_item_recommend_lookmore=0x7f0c0112;

  public static int discover_item_study_list=0x7f0c0113;

  public static int discover_item_task_finish_resource=0x7f0c0114;

  public static int discover_paihang_title=0x7f0c0117;

  public static int discover_special_title_layout=0x7f0c011b;

  public static int discover_view_ai_digest=0x7f0c011c;

  public static int discover_view_hotcolumn=0x7f0c011d;

  public static int discover_view_knowledge=0x7f0c011e;

  public static int discover_view_myorder=0x7f0c011f;

  public static int discover_view_notice=0x7f0c0120;

  public static int discover_view_paihang=0x7f0c0121;

  public static int discover_view_recommend_user=0x7f0c0122;

  public static int discover_view_studyplan=0x7f0c0123;

  public static int discover_view_studytest=0x7f0c0124;

  public static int discover_view_subjectai=0x7f0c0125;

  public static int discover_view_task=0x7f0c0126;

  /**
   * The sequence resumes at 0x7f0c013c after 0x7f0c0126 above, another block that this class does
   * not name.
   */
  public static int fragment_hotcolumn_data_item=0x7f0c013c;

  public static int fragment_hotcolumn_item=0x7f0c013d;

  public static int fragment_list_paihang=0x7f0c0140;

  public static int fragment_paihang_item=0x7f0c0143;

  public static int fragment_recommend=0x7f0c0144;

  /**
   * fragment_recommend1 is its own entry at 0x7f0c0145, one above fragment_recommend at
   * 0x7f0c0144. Swapping the two names would select a different value.
   */
  public static int fragment_recommend1=0x7f0c0145;

  public static int fragment_recommend_like=0x7f0c0146;

  public static int fragment_recommend_list=0x7f0c0147;

  public static int fragment_subject_all=0x7f0c0149;

  public static int home_item_discover_lorrovio=0x7f0c0162;

  public static int home_item_search_share_book=0x7f0c0169;

  public static int home_item_studyroom_collect_album=0x7f0c016a;

  public static int home_item_studyroom_collect_article=0x7f0c016b;

  public static int home_item_studyroom_collect_baike=0x7f0c016c;

  public static int home_item_studyroom_collect_micro=0x7f0c016d;

  public static int home_item_studyroom_collect_owntrack=0x7f0c016e;

  public static int home_item_studyroom_collect_periodical=0x7f0c016f;

  public static int home_item_studyroom_collect_track=0x7f0c0170;

  public static int home_item_studyroom_course=0x7f0c0171;

  public static int home_item_studyroom_ebook=0x7f0c0172;

  public static int home_item_studyroom_note=0x7f0c0173;

  public static int home_item_studyroom_publication=0x7f0c0174;

  /**
   * The value rises from 0x7f0c0174 to 0x7f0c0184 here. Neighbouring names such as the studyroom
   * items above and the pop names below need not sit next to each other numerically.
   */
  public static int home_pop_act=0x7f0c0184;

  public static int home_pop_delete_studyroom_course=0x7f0c0189;

  public static int home_pop_show_study_plan_success=0x7f0c018e;

  public static int home_view_discover_quick_entry=0x7f0c0195;

  public static int include_pickerview_topbar=0x7f0c019b;

  public static int item_ai_digest_list=0x7f0c01a0;

  public static int item_album_guess=0x7f0c01a1;

  public static int item_article_guess=0x7f0c01a5;

  public static int item_article_or_recommend=0x7f0c01a6;

  public static int item_baike_guess=0x7f0c01a7;

  public static int item_banner=0x7f0c01a8;

  public static int item_banner_image=0x7f0c01a9;

  public static int item_binding_activity=0x7f0c01aa;

  public static int item_binding_album=0x7f0c01ab;

  public static int item_binding_article=0x7f0c01ac;

  public static int item_binding_article_no_image=0x7f0c01ad;

  public static int item_binding_battle=0x7f0c01ae;

  public static int item_binding_course=0x7f0c01af;

  public static int item_binding_e_book=0x7f0c01b0;

  public static int item_binding_mast_talk=0x7f0c01b1;

  public static int item_binding_micro=0x7f0c01b2;

  public static int item_binding_micro_professional=0x7f0c01b3;

  public static int item_binding_periodical=0x7f0c01b4;

  public static int item_binding_self_music=0x7f0c01b5;

  public static int item_binding_study_plan=0x7f0c01b6;

  public static int item_binding_task=0x7f0c01b7;

  public static int item_binding_test_question=0x7f0c01b8;

  public static int item_binding_track=0x7f0c01b9;

  public static int item_binding_wx_program=0x7f0c01ba;

  public static int item_binding_youxihua_duizhan=0x7f0c01bb;

  public static int item_book_guess=0x7f0c01bc;

  public static int item_collumn_menu=0x7f0c01c1;

  public static int item_column_graph_new=0x7f0c01c2;

  public static int item_course_guess=0x7f0c01c4;

  public static int item_discover_ai_digest=0x7f0c01c5;

  public static int item_discover_task_two=0x7f0c01ca;

  public static int item_guess_study_folder=0x7f0c01d2;

  public static int item_home_tag_five_micro_course=0x7f0c01d3;

  public static int item_home_tag_four_micro_course=0x7f0c01d4;

  public static int item_home_tag_nine_micro_course=0x7f0c01d5;

  public static int item_home_tag_one_column=0x7f0c01d6;

  public static int item_home_tag_sevent_column=0x7f0c01d7;

  public static int item_home_tag_six_micro_course=0x7f0c01d8;

  public static int item_home_tag_ten_column=0x7f0c01d9;

  public static int item_home_tag_three_micro_course=0x7f0c01da;

  public static int item_home_tag_two_column=0x7f0c01db;

  public static int item_knowlege_guess=0x7f0c01df;

  public static int item_micro_course_guess=0x7f0c01e0;

  public static int item_micro_knowledge=0x7f0c01e4;

  public static int item_mutual_task_choice=0x7f0c01e7;

  public static int item_mutual_task_choose=0x7f0c01e8;

  public static int item_mutual_task_choose_child=0x7f0c01e9;

  public static int item_mutual_task_must=0x7f0c01ea;

  public static int item_my_order_activity=0x7f0c01eb;

  public static int item_my_order_album=0x7f0c01ec;

  public static int item_my_order_article=0x7f0c01ed;

  public static int item_my_order_battle=0x7f0c01ee;

  public static int item_my_order_course=0x7f0c01ef;

  public static int item_my_order_e_book=0x7f0c01f0;

  public static int item_my_order_master=0x7f0c01f1;

  public static int item_my_order_micro_course=0x7f0c01f2;

  public static int item_my_order_no_img=0x7f0c01f3;

  public static int item_my_order_period=0x7f0c01f4;

  public static int item_my_order_publication_one=0x7f0c01f5;

  public static int item_my_order_publication_two=0x7f0c01f6;

  public static int item_my_order_study_plan=0x7f0c01f7;

  public static int item_my_order_task=0x7f0c01f8;

  public static int item_my_order_test_question=0x7f0c01f9;

  public static int item_my_order_track=0x7f0c01fa;

  public static int item_no_image_guess=0x7f0c01fb;

  public static int item_order_followup_resource=0x7f0c01fd;

  public static int item_order_micro_professional=0x7f0c01fe;

  public static int item_periodical_guess=0x7f0c01ff;

  public static int item_recommend_empty=0x7f0c0206;

  public static int item_recommend_rcy=0x7f0c0207;

  public static int item_recommend_style_five=0x7f0c0208;

  public static int item_recommend_style_four=0x7f0c0209;

  /**
   * The item_recommend_style_nine_ names from here down to item_recommend_style_nine_test_volume
   * take the unbroken run 0x7f0c020a to 0x7f0c0220, twenty-three fields on twenty-three
   * consecutive values.
   */
  public static int item_recommend_style_nine_activity_task=0x7f0c020a;

  public static int item_recommend_style_nine_article=0x7f0c020b;

  public static int item_recommend_style_nine_audio=0x7f0c020c;

  public static int item_recommend_style_nine_audio_album=0x7f0c020d;

  public static int item_recommend_style_nine_battle=0x7f0c020e;

  public static int item_recommend_style_nine_column=0x7f0c020f;

  public static int item_recommend_style_nine_course=0x7f0c0210;

  public static int item_recommend_style_nine_default=0x7f0c0211;

  public static int item_recommend_style_nine_e_book=0x7f0c0212;

  public static int item_recommend_style_nine_followup=0x7f0c0213;

  public static int item_recommend_style_nine_micro_knowledge=0x7f0c0214;

  public static int item_recommend_style_nine_micro_lesson=0x7f0c0215;

  public static int item_recommend_style_nine_micro_professional=0x7f0c0216;

  public static int item_recommend_style_nine_out_link=0x7f0c0217;

  public static int item_recommend_style_nine_ownbuild_audio=0x7f0c0218;

  public static int item_recommend_style_nine_periodical=0x7f0c0219;

  public static int item_recommend_style_nine_publication=0x7f0c021a;

  public static int item_recommend_style_nine_questionnaire=0x7f0c021b;

  public static int item_recommend_style_nine_small_course=0x7f0c021c;

  public static int item_recommend_style_nine_special=0x7f0c021d;

  public static int item_recommend_style_nine_study_plan=0x7f0c021e;

  public static int item_recommend_style_nine_task=0x7f0c021f;

  public static int item_recommend_style_nine_test_volume=0x7f0c0220;

  public static int item_recommend_style_no_image=0x7f0c0221;

  public static int item_recommend_style_one=0x7f0c0222;

  public static int item_recommend_style_seven=0x7f0c0223;

  public static int item_recommend_style_six=0x7f0c0224;

  public static int item_recommend_style_three=0x7f0c0225;

  public static int item_recommend_style_two=0x7f0c0226;

  public static int item_recommend_user=0x7f0c0227;

  public static int item_recommend_user_detail=0x7f0c0228;

  public static int item_resource_sort=0x7f0c0229;

  public static int item_special_mode_five=0x7f0c0230;

  public static int item_special_mode_one=0x7f0c0231;

  public static int item_special_mode_two=0x7f0c0232;

  public static int item_subject_ai=0x7f0c023c;

  public static int item_task_child_detail=0x7f0c023d;

  public static int item_task_history=0x7f0c023e;

  public static int item_task_mutual_child_detail=0x7f0c023f;

  public static int item_top_menu=0x7f0c0240;

  public static int item_track_guess=0x7f0c0241;

  /**
   * The value jumps to 0x7f0c025b from 0x7f0c0241 on item_track_guess above.
   */
  public static int layout_basepickerview=0x7f0c025b;

  public static int layout_default_item_skeleton=0x7f0c025d;

  public static int layout_discover_middle1=0x7f0c025e;

  public static int layout_resource_type=0x7f0c0263;

  public static int layout_shimmer=0x7f0c0264;

  public static int layout_tab_home_discover=0x7f0c0268;

  public static int layout_tab_home_discover1=0x7f0c0269;

  public static int layout_tab_mutual_task=0x7f0c026a;

  public static int layout_task_startday_cutdown=0x7f0c026b;

  /**
   * The m3_, material_ and mtrl_ names from here down to mtrl_picker_text_input_date_range form
   * one unbroken run, 0x7f0c026d to 0x7f0c029a. That is forty-six fields on forty-six consecutive
   * values.
   */
  public static int m3_alert_dialog=0x7f0c026d;

  public static int m3_alert_dialog_actions=0x7f0c026e;

  public static int m3_alert_dialog_title=0x7f0c026f;

  public static int material_chip_input_combo=0x7f0c0270;

  public static int material_clock_display=0x7f0c0271;

  public static int material_clock_display_divider=0x7f0c0272;

  public static int material_clock_period_toggle=0x7f0c0273;

  public static int material_clock_period_toggle_land=0x7f0c0274;

  public static int material_clockface_textview=0x7f0c0275;

  public static int material_clockface_view=0x7f0c0276;

  public static int material_radial_view_group=0x7f0c0277;

  public static int material_textinput_timepicker=0x7f0c0278;

  public static int material_time_chip=0x7f0c0279;

  public static int material_time_input=0x7f0c027a;

  public static int material_timepicker=0x7f0c027b;

  public static int material_timepicker_dialog=0x7f0c027c;

  public static int material_timepicker_textinput_display=0x7f0c027d;

  public static int mtrl_alert_dialog=0x7f0c027e;

  public static int mtrl_alert_dialog_actions=0x7f0c027f;

  public static int mtrl_alert_dialog_title=0x7f0c0280;

  public static int mtrl_alert_select_dialog_item=0x7f0c0281;

  public static int mtrl_alert_select_dialog_multichoice=0x7f0c0282;

  public static int mtrl_alert_select_dialog_singlechoice=0x7f0c0283;

  public static int mtrl_calendar_day=0x7f0c0284;

  public static int mtrl_calendar_day_of_week=0x7f0c0285;

  public static int mtrl_calendar_days_of_week=0x7f0c0286;

  public static int mtrl_calendar_horizontal=0x7f0c0287;

  public static int mtrl_calendar_month=0x7f0c0288;

  public static int mtrl_calendar_month_labeled=0x7f0c0289;

  public static int mtrl_calendar_month_navigation=0x7f0c028a;

  public static int mtrl_calendar_months=0x7f0c028b;

  public static int mtrl_calendar_vertical=0x7f0c028c;

  public static int mtrl_calendar_year=0x7f0c028d;

  public static int mtrl_layout_snackbar=0x7f0c028e;

  public static int mtrl_layout_snackbar_include=0x7f0c028f;

  public static int mtrl_navigation_rail_item=0x7f0c0290;

  public static int mtrl_picker_actions=0x7f0c0291;

  public static int mtrl_picker_dialog=0x7f0c0292;

  public static int mtrl_picker_fullscreen=0x7f0c0293;

  public static int mtrl_picker_header_dialog=0x7f0c0294;

  public static int mtrl_picker_header_fullscreen=0x7f0c0295;

  public static int mtrl_picker_header_selection_text=0x7f0c0296;

  public static int mtrl_picker_header_title_text=0x7f0c0297;

  public static int mtrl_picker_header_toggle=0x7f0c0298;

  public static int mtrl_picker_text_input_date=0x7f0c0299;

  public static int mtrl_picker_text_input_date_range=0x7f0c029a;

  /**
   * The value jumps from 0x7f0c029a to 0x7f0c02af, so the prefix change is also a numeric gap.
   */
  public static int my_item_publish_img=0x7f0c02af;

  public static int my_layout_dailyread_share=0x7f0c02bd;

  public static int my_layout_more_dialog=0x7f0c02c1;

  public static int my_pop_upload_picture=0x7f0c02c6;

  public static int notification_action=0x7f0c02d3;

  public static int notification_action_tombstone=0x7f0c02d4;

  /**
   * This field skips 0x7f0c02d5, following notification_action_tombstone at 0x7f0c02d4. Fields
   * beside each other in the source can still differ by more than one.
   */
  public static int notification_media_action=0x7f0c02d6;

  public static int notification_media_cancel_action=0x7f0c02d7;

  public static int notification_template_big_media=0x7f0c02d8;

  public static int notification_template_big_media_custom=0x7f0c02d9;

  public static int notification_template_big_media_narrow=0x7f0c02da;

  public static int notification_template_big_media_narrow_custom=0x7f0c02db;

  public static int notification_template_custom_big=0x7f0c02dc;

  public static int notification_template_icon_group=0x7f0c02dd;

  public static int notification_template_lines_media=0x7f0c02de;

  public static int notification_template_media=0x7f0c02df;

  public static int notification_template_media_custom=0x7f0c02e0;

  public static int notification_template_part_chronometer=0x7f0c02e1;

  public static int notification_template_part_time=0x7f0c02e2;

  /**
   * The value jumps to 0x7f0c02e6 from 0x7f0c02e2 above.
   */
  public static int permission_apply_activity=0x7f0c02e6;

  public static int picker_activity_crop=0x7f0c02e7;

  public static int picker_activity_crop_cover=0x7f0c02e8;

  public static int picker_activity_fragment_wrapper=0x7f0c02e9;

  public static int picker_activity_multi_crop=0x7f0c02ea;

  public static int picker_activity_multipick=0x7f0c02eb;

  public static int picker_activity_preview=0x7f0c02ec;

  public static int picker_default_bottombar=0x7f0c02ed;

  public static int picker_default_titlebar=0x7f0c02ee;

  public static int picker_folder_item=0x7f0c02ef;

  public static int picker_image_grid_item=0x7f0c02f0;

  public static int picker_item=0x7f0c02f1;

  public static int picker_item_camera=0x7f0c02f2;

  public static int picker_item_image_set=0x7f0c02f3;

  public static int picker_item_root=0x7f0c02f4;

  public static int picker_redbook_titlebar=0x7f0c02f5;

  public static int picker_wx_crop_titlebar=0x7f0c02f6;

  public static int picker_wx_preview_bottombar=0x7f0c02f7;

  public static int pickerview_options=0x7f0c02f8;

  public static int pickerview_time=0x7f0c02f9;

  public static int pop_move_resource=0x7f0c02fa;

  public static int progress_web=0x7f0c02fb;

  public static int qmui_bottom_sheet_dialog=0x7f0c02fc;

  public static int qmui_common_list_item=0x7f0c02fd;

  public static int qmui_empty_view=0x7f0c02fe;

  public static int qmui_group_list_section_layout=0x7f0c02ff;

  public static int recommend_foot_view=0x7f0c0300;

  public static int school_item_course=0x7f0c0301;

  /**
   * The value jumps to 0x7f0c0318 from 0x7f0c0301 on school_item_course above.
   */
  public static int select_dialog_item_material=0x7f0c0318;

  public static int select_dialog_multichoice_material=0x7f0c0319;

  public static int select_dialog_singlechoice_material=0x7f0c031a;

  public static int socialize_share_menu_item=0x7f0c032b;

  public static int study_check_bottom=0x7f0c032e;

  public static int study_project_list_eqactivity=0x7f0c032f;

  /**
   * This name breaks the alphabetical run of the study and studyroom names around it. Its value
   * 0x7f0c0353 still lies between 0x7f0c032f above and 0x7f0c0381 below, so the order of fields
   * follows the numbers, not the names.
   */
  public static int lorrovio_pop_show_share_score=0x7f0c0353;

  public static int studyroom_item_horizantal_studylist=0x7f0c0381;

  public static int studyroom_item_tab_layout=0x7f0c0391;

  public static int studyroom_item_tab_layout1=0x7f0c0392;

  public static int studyroom_pop_certification=0x7f0c0397;

  public static int studyroom_pop_create_studylist_folder=0x7f0c0398;

  public static int studyroom_pop_resource_edit=0x7f0c039b;

  public static int studyroom_pop_resource_folder_edit=0x7f0c039c;

  public static int studyroom_pop_studylist_folder_delete=0x7f0c039d;

  public static int support_simple_spinner_dropdown_item=0x7f0c03a2;

  /**
   * The fields from here to text_view_without_line_height take 0x7f0c03a6 to 0x7f0c03b4 with no
   * gap, fifteen fields on fifteen consecutive values.
   */
  public static int test_action_chip=0x7f0c03a6;

  public static int test_chip_zero_corner_radius=0x7f0c03a7;

  public static int test_design_checkbox=0x7f0c03a8;

  public static int test_design_radiobutton=0x7f0c03a9;

  public static int test_navigation_bar_item_layout=0x7f0c03aa;

  public static int test_reflow_chipgroup=0x7f0c03ab;

  public static int test_toolbar=0x7f0c03ac;

  public static int test_toolbar_custom_background=0x7f0c03ad;

  public static int test_toolbar_elevation=0x7f0c03ae;

  public static int test_toolbar_surface=0x7f0c03af;

  public static int text_view_with_line_height_from_appearance=0x7f0c03b0;

  public static int text_view_with_line_height_from_layout=0x7f0c03b1;

  public static int text_view_with_line_height_from_style=0x7f0c03b2;

  public static int text_view_with_theme_line_height=0x7f0c03b3;

  public static int text_view_without_line_height=0x7f0c03b4;

  public static int umeng_socialize_oauth_dialog=0x7f0c03b5;

  public static int umeng_socialize_share=0x7f0c03b6;

  /**
   * The value jumps to 0x7f0c03ba from 0x7f0c03b6 above.
   */
  public static int view_common_title_layout=0x7f0c03ba;

  public static int view_discover_common_item=0x7f0c03bb;

  /**
   * The value jumps to 0x7f0c03c8 from 0x7f0c03bb above, after which the last run continues one
   * step at a time.
   */
  public static int view_subscribe_tip=0x7f0c03c8;

  public static int viewstub_task_guide=0x7f0c03c9;

  public static int webview_activity_feedback=0x7f0c03ca;

  public static int webview_activity_initior_brief=0x7f0c03cb;

  public static int webview_activity_notice_info=0x7f0c03cc;

  public static int webview_activity_webview=0x7f0c03cd;

  public static int webview_item_plan_user_study=0x7f0c03ce;

  public static int webview_layout_task_tip=0x7f0c03cf;

  public static int webview_note_share=0x7f0c03d0;

  /**
   * This is the highest value in the class: 0x7f0c03d1 is 2131492864 plus 977, which is
   * 2131493841. Every field here lies between that value and the first one.
   */
  public static int webview_view_task_cutdown=0x7f0c03d1;

  /**
   * This constructor is private and has an empty body, so code outside the class cannot create an
   * instance. Every field is static anyway and is reached through the class name.
   */
  private LayoutRes() {
  }
}
