/*
 * Maps about 1,400 names to fixed int values in one holder that can't be instantiated, so other
 * code can use a value by writing ResourceIds.name instead of the bare number. Every value is set
 * by the field initializers when the class is first initialized. In the order listed, the names
 * follow ASCII order and the values rise with them, with gaps of varying size between some
 * neighbours. The class has no methods. Because no field is final, any class can read a field and
 * can also overwrite it, and later reads then see the new number.
 */
package app.resources2;

/**
 * The class is final and has only a private constructor, so it can be neither extended nor
 * instantiated. It serves only as a namespace for the static fields below. Each field is public
 * static but not final, so none is a constant variable in the Java sense. Other classes therefore
 * read the field's current value at run time instead of having the number copied into their own
 * bytecode. Any class can also assign a new number to any field.
 */
public final class ResourceIds {
  /**
   * The first read of any field here triggers initialization of the whole class, which runs the
   * initializers below in textual order before the read returns. Because the fields are not final,
   * even a plain read such as ResourceIds.BOTTOM_END counts as such a triggering access.
   * BOTTOM_END holds the smallest value in the table, and zoom at the end holds the largest, which
   * is 3207 higher.
   */
  public static int BOTTOM_END = 2131361793;

  public static int BOTTOM_START = 2131361794;

  /**
   * These four fields share a prefix and sit on four consecutive values, 2131361795 to 2131361798,
   * so adjacent names happen to carry adjacent numbers here. That holds only for this run and
   * should not be relied on. The next field, FixedBehind, jumps from 2131361798 to 2131361801, so
   * a value can never be worked out by adding an offset to a neighbour.
   */
  public static int BaseQuickAdapter_databinding_support = 2131361795;

  public static int BaseQuickAdapter_dragging_support = 2131361796;

  public static int BaseQuickAdapter_swiping_support = 2131361797;

  public static int BaseQuickAdapter_viewholder_support = 2131361798;

  public static int FixedBehind = 2131361801;

  public static int FixedFront = 2131361802;

  /**
   * GuideLine, guideLine and guideline are three separate fields, because Java identifiers are
   * case-sensitive, and they hold three different numbers: 2131361803 here, and 2131362453 and
   * 2131362456 further down. Using the wrong capitalisation still compiles but silently yields a
   * different value, so the exact spelling matters at every use.
   */
  public static int GuideLine = 2131361803;

  public static int MatchLayout = 2131361806;

  public static int NO_DEBUG = 2131361807;

  public static int SHOW_ALL = 2131361809;

  public static int SHOW_PATH = 2131361810;

  public static int SHOW_PROGRESS = 2131361811;

  /**
   * Scale and the lowercase scale further down are likewise distinct fields, holding 2131361813
   * and 2131363610. They are about 1,800 apart because capitalised names sort ahead of the whole
   * lowercase block.
   */
  public static int Scale = 2131361813;

  public static int TOP_END = 2131361814;

  public static int TOP_START = 2131361815;

  public static int Translate = 2131361816;

  public static int ViewDividerBottom = 2131361817;

  public static int ViewDividerFirst = 2131361818;

  public static int ViewDividerSecond = 2131361819;

  /**
   * _ll_temp shows where the underscore falls in the sort. Its code, 95, comes after every
   * uppercase letter (65 to 90) and before every lowercase letter (97 to 122). So _ll_temp lands
   * after ViewDividerSecond and ahead of accelerate. The same rule puts action_bar after actionUp
   * and tv_add after tvVoicer.
   */
  public static int _ll_temp = 2131361820;

  public static int accelerate = 2131361822;

  public static int accessibility_action_clickable_span = 2131361823;

  /**
   * The numbered actions are sorted as text, not as numbers: _1 is followed by _10 through _19,
   * then _2, _20 and so on. Arithmetic on them misleads. For example,
   * accessibility_custom_action_0 plus 10 is 2131361834, which is accessibility_custom_action_18,
   * not _10. The 32 fields from _0 to _31 fill the 32 values 2131361824 to 2131361855 with no gap.
   */
  public static int accessibility_custom_action_0 = 2131361824;

  public static int accessibility_custom_action_1 = 2131361825;

  public static int accessibility_custom_action_10 = 2131361826;

  public static int accessibility_custom_action_11 = 2131361827;

  public static int accessibility_custom_action_12 = 2131361828;

  public static int accessibility_custom_action_13 = 2131361829;

  public static int accessibility_custom_action_14 = 2131361830;

  public static int accessibility_custom_action_15 = 2131361831;

  public static int accessibility_custom_action_16 = 2131361832;

  public static int accessibility_custom_action_17 = 2131361833;

  public static int accessibility_custom_action_18 = 2131361834;

  public static int accessibility_custom_action_19 = 2131361835;

  public static int accessibility_custom_action_2 = 2131361836;

  public static int accessibility_custom_action_20 = 2131361837;

  public static int accessibility_custom_action_21 = 2131361838;

  public static int accessibility_custom_action_22 = 2131361839;

  public static int accessibility_custom_action_23 = 2131361840;

  public static int accessibility_custom_action_24 = 2131361841;

  public static int accessibility_custom_action_25 = 2131361842;

  public static int accessibility_custom_action_26 = 2131361843;

  public static int accessibility_custom_action_27 = 2131361844;

  public static int accessibility_custom_action_28 = 2131361845;

  public static int accessibility_custom_action_29 = 2131361846;

  public static int accessibility_custom_action_3 = 2131361847;

  public static int accessibility_custom_action_30 = 2131361848;

  public static int accessibility_custom_action_31 = 2131361849;

  public static int accessibility_custom_action_4 = 2131361850;

  public static int accessibility_custom_action_5 = 2131361851;

  public static int accessibility_custom_action_6 = 2131361852;

  public static int accessibility_custom_action_7 = 2131361853;

  public static int accessibility_custom_action_8 = 2131361854;

  public static int accessibility_custom_action_9 = 2131361855;

  /**
   * action0, actionDown, actionDownUp, actionUp and then action_bar follow character codes. The
   * digit 0 (48) sorts before D (68), D before U (85), and U before the underscore (95).
   * actionDown comes before actionDownUp because a name that is a prefix of a longer one sorts
   * first. The numbers skip from 2131361855 to 2131361858 between accessibility_custom_action_9
   * and action0.
   */
  public static int action0 = 2131361858;

  public static int actionDown = 2131361859;

  public static int actionDownUp = 2131361860;

  public static int actionUp = 2131361861;

  public static int action_bar = 2131361862;

  public static int action_bar_activity_content = 2131361863;

  public static int action_bar_container = 2131361864;

  public static int action_bar_root = 2131361865;

  public static int action_bar_spinner = 2131361866;

  public static int action_bar_subtitle = 2131361867;

  public static int action_bar_title = 2131361868;

  public static int action_container = 2131361869;

  public static int action_context_bar = 2131361870;

  public static int action_divider = 2131361871;

  public static int action_image = 2131361873;

  public static int action_menu_divider = 2131361874;

  public static int action_menu_presenter = 2131361875;

  public static int action_mode_bar = 2131361876;

  public static int action_mode_bar_stub = 2131361877;

  public static int action_mode_close_button = 2131361878;

  public static int action_text = 2131361879;

  public static int actions = 2131361880;

  public static int activity_chooser_view_content = 2131361881;

  public static int add = 2131361887;

  public static int album_info = 2131361895;

  public static int album_line = 2131361896;

  public static int album_total = 2131361897;

  public static int alertTitle = 2131361898;

  public static int aligned = 2131361900;

  public static int all = 2131361901;

  public static int allStates = 2131361902;

  public static int always = 2131361903;

  public static int androidx_compose_ui_view_composition_context = 2131361904;

  public static int animateToEnd = 2131361905;

  public static int animateToStart = 2131361906;

  public static int antiClockwise = 2131361907;

  public static int anticipate = 2131361908;

  public static int appBarLayout = 2131361910;

  public static int arc = 2131361912;

  public static int artical_line = 2131361914;

  public static int articleBottom = 2131361915;

  public static int asConfigured = 2131361916;

  public static int async = 2131361917;

  public static int attachPopupContainer = 2131361918;

  public static int audioColumn = 2131361919;

  public static int auto = 2131361920;

  public static int autoComplete = 2131361921;

  public static int autoCompleteToEnd = 2131361922;

  public static int autoCompleteToStart = 2131361923;

  public static int baike = 2131361924;

  public static int barrier = 2131361929;

  public static int baseline = 2131361931;

  public static int beginning = 2131361934;

  public static int bestChoice = 2131361935;

  public static int biaoqianpingfen = 2131361943;

  public static int blocking = 2131361944;

  public static int bold = 2131361945;

  public static int bold_italic = 2131361946;

  public static int booktype = 2131361949;

  public static int bottom = 2131361951;

  public static int bottomBarContainer = 2131361952;

  public static int bottomPopupContainer = 2131361954;

  public static int bottom_bar = 2131361955;

  public static int bottom_sheet = 2131361958;

  public static int bounce = 2131361959;

  public static int btBuganxingqu = 2131361965;

  public static int btBuganxingquImg = 2131361966;

  /**
   * btCancle, btnCancel, tvCancle, tvCancel, tv_cancel and cancel_button are six separate fields
   * with six different values, although the spellings differ only slightly. These names are used
   * as they stand, so a reference must match the intended field's spelling exactly, or it compiles
   * against another number.
   */
  public static int btCancle = 2131361967;

  public static int btConfirm = 2131361968;

  public static int btDelete = 2131361969;

  public static int btEnter = 2131361970;

  public static int btOk = 2131361971;

  public static int btSingle = 2131361972;

  public static int btSingleConfirm = 2131361973;

  public static int btStartRead = 2131361975;

  public static int btTuijian = 2131361976;

  public static int btTuijianCount = 2131361977;

  public static int btTuijianImg = 2131361978;

  public static int btnCancel = 2131361982;

  public static int btnSubmit = 2131361986;

  public static int btn_close = 2131361991;

  public static int btn_next = 2131361994;

  public static int btn_play = 2131361996;

  public static int btn_prev = 2131361997;

  public static int btn_upload = 2131362001;

  public static int bubbleContainer = 2131362003;

  public static int buttonPanel = 2131362007;

  public static int button_scan_copy = 2131362008;

  public static int callMeasure = 2131362014;

  public static int cancel_action = 2131362015;

  public static int cancel_button = 2131362016;

  public static int carryVelocity = 2131362018;

  public static int category = 2131362019;

  public static int cbDownload = 2131362020;

  public static int cbSelectAll = 2131362023;

  public static int cbText = 2131362024;

  /**
   * center, centerPopupContainer, center_horizontal and center_vertical sit on the consecutive
   * values 2131362030 to 2131362033. The uppercase P in centerPopupContainer sorts before the
   * underscore in center_horizontal.
   */
  public static int center = 2131362030;

  public static int centerPopupContainer = 2131362031;

  public static int center_horizontal = 2131362032;

  public static int center_vertical = 2131362033;

  public static int chain = 2131362035;

  /**
   * chain2 sorts directly after chain because a shorter name that is a prefix of a longer one
   * comes first. The same rule orders line, line1, line2 and line3, and also tip, tip2, tip5, tip8
   * and tip9.
   */
  public static int chain2 = 2131362036;

  public static int chapter_title = 2131362038;

  public static int checkDelete = 2131362040;

  public static int checkNoRecommend = 2131362042;

  public static int checkRecommend = 2131362043;

  /**
   * check_view comes before checkbox because, at the first character where they differ, the
   * underscore (95) is lower than b (98). The values follow that order: 2131362045, then
   * 2131362046.
   */
  public static int check_view = 2131362045;

  public static int checkbox = 2131362046;

  public static int checked = 2131362047;

  public static int chevron = 2131362051;

  public static int chip = 2131362053;

  /**
   * chip1, chip2 and chip3 take 2131362054 to 2131362056, and chip_group follows at 2131362057.
   * The digits 1 to 3 (49 to 51) sort ahead of the underscore, which is why chip_group comes last.
   */
  public static int chip1 = 2131362054;

  public static int chip2 = 2131362055;

  public static int chip3 = 2131362056;

  public static int chip_group = 2131362057;

  public static int chronometer = 2131362058;

  public static int circle = 2131362059;

  public static int circle_center = 2131362060;

  public static int clCalss = 2131362064;

  public static int clMiddle = 2131362071;

  public static int clRoot = 2131362080;

  public static int clThird = 2131362083;

  public static int cl_class_chose = 2131362087;

  public static int cl_history = 2131362089;

  public static int cl_img = 2131362090;

  public static int cl_search = 2131362092;

  public static int cl_search_type = 2131362093;

  public static int cl_text = 2131362094;

  public static int class_time = 2131362095;

  public static int class_tip = 2131362096;

  public static int class_title = 2131362097;

  public static int clear_text = 2131362098;

  public static int click_cha = 2131362099;

  public static int clip_horizontal = 2131362104;

  public static int clip_vertical = 2131362105;

  public static int clockwise = 2131362107;

  public static int closest = 2131362108;

  public static int coil_request_manager = 2131362109;

  public static int collapseActionView = 2131362110;

  public static int collapsingToolbarLayout = 2131362111;

  public static int commonTitle = 2131362123;

  public static int commonTitleLayout = 2131362129;

  public static int common_title = 2131362138;

  public static int compose_view_saveable_id_tag = 2131362141;

  public static int compress = 2131362142;

  public static int con = 2131362143;

  public static int con_img = 2131362146;

  public static int con_mid = 2131362147;

  public static int confirm_button = 2131362154;

  public static int constraint = 2131362155;

  public static int consume_window_insets_tag = 2131362156;

  public static int container = 2131362157;

  public static int content = 2131362158;

  public static int contentPanel = 2131362159;

  public static int content_container = 2131362160;

  public static int contiguous = 2131362161;

  public static int continuousVelocity = 2131362162;

  public static int control_bar = 2131362163;

  public static int control_view = 2131362164;

  public static int coordinator = 2131362165;

  public static int cos = 2131362166;

  public static int counterclockwise = 2131362168;

  public static int cover = 2131362170;

  /**
   * cropView is 2131362171 and the next field, currentState, is 2131362194, a jump of 23. The
   * distance between neighbouring fields varies from one upward across the table, so only a lookup
   * by name gives the right value.
   */
  public static int cropView = 2131362171;

  public static int currentState = 2131362194;

  public static int custom = 2131362195;

  public static int customPanel = 2131362196;

  public static int cut = 2131362197;

  public static int dataBinding = 2131362203;

  public static int date_picker_actions = 2131362205;

  public static int day = 2131362206;

  public static int dcpView = 2131362208;

  public static int decelerate = 2131362210;

  public static int decelerateAndComplete = 2131362211;

  public static int decor_content_parent = 2131362212;

  public static int default_activity_button = 2131362213;

  public static int del_en_name = 2131362215;

  public static int del_zh_name = 2131362216;

  public static int deltaRelative = 2131362218;

  public static int des_tv = 2131362221;

  public static int design_bottom_sheet = 2131362223;

  public static int design_menu_item_action_area = 2131362224;

  public static int design_menu_item_action_area_stub = 2131362225;

  public static int design_menu_item_text = 2131362226;

  public static int design_navigation_view = 2131362227;

  public static int dialog_button = 2131362233;

  public static int directory_back = 2131362236;

  public static int directory_header = 2131362237;

  public static int directory_recycler = 2131362238;

  public static int directory_right_placeholder = 2131362239;

  public static int directory_title = 2131362240;

  public static int disableHome = 2131362241;

  public static int disjoint = 2131362252;

  public static int disposable = 2131362253;

  public static int diver = 2131362254;

  public static int divider3 = 2131362257;

  public static int download_progress_text = 2131362258;

  /**
   * The eight drag fields, from dragAnticlockwise to dragUp, hold the consecutive values
   * 2131362259 to 2131362266. They are ordered by the capital letter that follows drag: A, C, D,
   * E, L, R, S, U.
   */
  public static int dragAnticlockwise = 2131362259;

  public static int dragClockwise = 2131362260;

  public static int dragDown = 2131362261;

  public static int dragEnd = 2131362262;

  public static int dragLeft = 2131362263;

  public static int dragRight = 2131362264;

  public static int dragStart = 2131362265;

  public static int dragUp = 2131362266;

  public static int drawerContentContainer = 2131362267;

  public static int drawerLayout = 2131362268;

  public static int dropdown_menu = 2131362269;

  public static int easeIn = 2131362271;

  public static int easeInOut = 2131362272;

  public static int easeOut = 2131362273;

  public static int east = 2131362274;

  public static int editText = 2131362277;

  public static int edit_query = 2131362279;

  public static int edt_input_dialog = 2131362282;

  public static int elastic = 2131362283;

  public static int empty = 2131362284;

  public static int empty_action = 2131362286;

  public static int empty_icon = 2131362287;

  public static int empty_text = 2131362288;

  public static int empty_view_button = 2131362290;

  public static int empty_view_detail = 2131362291;

  public static int empty_view_loading = 2131362292;

  public static int empty_view_title = 2131362293;

  public static int end = 2131362294;

  public static int endToStart = 2131362297;

  public static int end_padder = 2131362298;

  public static int eng_name = 2131362299;

  public static int enterAlways = 2131362300;

  public static int enterAlwaysCollapsed = 2131362301;

  public static int error_tip_eng = 2131362302;

  public static int error_tip_zh = 2131362303;

  public static int etDes = 2131362304;

  public static int etSearch = 2131362311;

  public static int et_input = 2131362314;

  public static int et_search = 2131362315;

  public static int etv_course_desc = 2131362317;

  public static int exitUntilCollapsed = 2131362318;

  /**
   * The 43 exo_ fields, from exo_ad_overlay to exo_vr, fill 2131362319 to 2131362361 without a
   * gap: exo_vr minus exo_ad_overlay is 42. Among the fields declared here, a check that
   * exo_ad_overlay <= id <= exo_vr matches exactly this run, as long as no field is reassigned.
   * The similarly named sexo_video_fullscreen sorts under s, at 2131363644, far outside the run.
   */
  public static int exo_ad_overlay = 2131362319;

  public static int exo_artwork = 2131362320;

  public static int exo_buffering = 2131362321;

  public static int exo_content_frame = 2131362322;

  public static int exo_controller = 2131362323;

  public static int exo_controller_barrage = 2131362324;

  public static int exo_controller_bottom = 2131362325;

  public static int exo_controller_left = 2131362326;

  public static int exo_controller_placeholder = 2131362327;

  public static int exo_controller_right = 2131362328;

  public static int exo_controller_top = 2131362329;

  public static int exo_controls_back = 2131362330;

  public static int exo_controls_title = 2131362331;

  public static int exo_default_play = 2131362332;

  public static int exo_duration = 2131362333;

  public static int exo_error_message = 2131362334;

  public static int exo_ffwd = 2131362335;

  public static int exo_loading_show_text = 2131362336;

  public static int exo_next = 2131362337;

  public static int exo_overlay = 2131362338;

  public static int exo_pause = 2131362339;

  public static int exo_play = 2131362340;

  public static int exo_player_btn_hint_btn_id = 2131362341;

  public static int exo_player_error_btn_id = 2131362342;

  public static int exo_player_lock_btn_id = 2131362343;

  public static int exo_player_replay_btn_id = 2131362344;

  public static int exo_player_watermark = 2131362345;

  public static int exo_position = 2131362346;

  public static int exo_prev = 2131362347;

  public static int exo_preview_image = 2131362348;

  public static int exo_preview_image_bottom = 2131362349;

  public static int exo_preview_play = 2131362350;

  public static int exo_progress = 2131362351;

  public static int exo_progress_placeholder = 2131362352;

  public static int exo_repeat_toggle = 2131362353;

  public static int exo_rew = 2131362354;

  public static int exo_shuffle = 2131362355;

  public static int exo_shutter = 2131362356;

  public static int exo_subtitles = 2131362357;

  public static int exo_track_selection_view = 2131362358;

  public static int exo_video_fullscreen = 2131362359;

  public static int exo_video_switch = 2131362360;

  public static int exo_vr = 2131362361;

  public static int expand_activities_button = 2131362363;

  public static int expanded_menu = 2131362364;

  public static int fade = 2131362365;

  public static int fill = 2131362367;

  public static int fill_horizontal = 2131362368;

  public static int fill_vertical = 2131362369;

  public static int filled = 2131362370;

  public static int fit = 2131362372;

  public static int fixed = 2131362374;

  public static int fixed_height = 2131362375;

  public static int fixed_width = 2131362376;

  public static int flBottom = 2131362377;

  public static int flContainer = 2131362380;

  public static int flMarkContainer = 2131362391;

  public static int flRool = 2131362395;

  public static int flRoot = 2131362396;

  public static int flZhsDownload = 2131362401;

  public static int fl_disc = 2131362402;

  public static int flip = 2131362406;

  public static int float_Music_Container = 2131362407;

  public static int floating = 2131362408;

  public static int forever = 2131362409;

  public static int fragment = 2131362410;

  public static int fragment_container = 2131362415;

  public static int fragment_container_view_tag = 2131362416;

  public static int frost = 2131362419;

  public static int fullPopupContainer = 2131362420;

  public static int ghost_view = 2131362422;

  public static int ghost_view_holder = 2131362423;

  public static int glide_custom_view_target_tag = 2131362427;

  public static int gone = 2131362428;

  public static int gray = 2131362432;

  public static int grid_speeds = 2131362433;

  public static int grid_timer = 2131362434;

  public static int group_divider = 2131362438;

  public static int group_list_item_accessoryView = 2131362439;

  public static int group_list_item_detailTextView = 2131362440;

  public static int group_list_item_imageView = 2131362441;

  public static int group_list_item_textView = 2131362442;

  public static int group_list_item_tips_dot = 2131362443;

  public static int group_list_item_tips_new = 2131362444;

  public static int group_list_section_header_textView = 2131362445;

  public static int guideLine = 2131362453;

  public static int guideline = 2131362456;

  public static int guideline1 = 2131362457;

  public static int guideline2 = 2131362458;

  public static int guideline3 = 2131362459;

  public static int head = 2131362463;

  public static int headTag = 2131362464;

  public static int header_title = 2131362466;

  public static int hide_in_inspector_tag = 2131362467;

  public static int history = 2131362469;

  public static int history_layout = 2131362470;

  public static int home = 2131362471;

  public static int homeAsUp = 2131362472;

  public static int honorRequest = 2131362473;

  public static int horizontal = 2131362475;

  public static int horizontal_only = 2131362476;

  public static int hour = 2131362477;

  public static int ibDelete = 2131362482;

  public static int ibDownload = 2131362483;

  public static int ibRight3Icon = 2131362487;

  public static int ibRightIcon = 2131362488;

  public static int ibRightIconLayout = 2131362489;

  public static int ibRightSecondIcon = 2131362490;

  public static int ibScrollBack = 2131362491;

  public static int ib_back = 2131362493;

  public static int ib_cha = 2131362494;

  public static int icon = 2131362497;

  public static int icon_group = 2131362498;

  /**
   * The 42 fields from id_activity_audio_tv_sub_toast to id_catalog_view_bottom_action_divider
   * occupy 2131362500 through 2131362541 consecutively. The next field, id_floating_btn_close,
   * jumps to 2131362550, so the end of the run is marked by a gap in the numbers, not by a change
   * of prefix.
   */
  public static int id_activity_audio_tv_sub_toast = 2131362500;

  public static int id_activity_reader_view_toggle = 2131362501;

  public static int id_activity_reader_view_webview = 2131362502;

  public static int id_activity_video_btn_refresh = 2131362503;

  public static int id_activity_video_cl_catalog_header = 2131362504;

  public static int id_activity_video_fl_video = 2131362505;

  public static int id_activity_video_iv_back = 2131362506;

  public static int id_activity_video_iv_full_screen = 2131362507;

  public static int id_activity_video_iv_next_arrow = 2131362508;

  public static int id_activity_video_iv_play_center = 2131362509;

  public static int id_activity_video_iv_play_small = 2131362510;

  public static int id_activity_video_iv_prev_arrow = 2131362511;

  public static int id_activity_video_iv_setting = 2131362512;

  public static int id_activity_video_ll_bottom_controls = 2131362513;

  public static int id_activity_video_ll_controls_right = 2131362514;

  public static int id_activity_video_ll_lecture_nav = 2131362515;

  public static int id_activity_video_ll_progress = 2131362516;

  public static int id_activity_video_pb_loading = 2131362517;

  public static int id_activity_video_reader_view = 2131362518;

  public static int id_activity_video_rv_catalog = 2131362519;

  public static int id_activity_video_sb_progress = 2131362520;

  public static int id_activity_video_settings_overlay = 2131362521;

  public static int id_activity_video_tv_catalog = 2131362522;

  public static int id_activity_video_tv_current_time = 2131362523;

  public static int id_activity_video_tv_next = 2131362524;

  public static int id_activity_video_tv_prev = 2131362525;

  public static int id_activity_video_tv_title = 2131362526;

  public static int id_activity_video_tv_total_time = 2131362527;

  public static int id_activity_video_v_divider = 2131362528;

  public static int id_activity_video_v_top_line = 2131362529;

  public static int id_audio_activity_tv_lock_time = 2131362530;

  public static int id_audio_activity_tv_speed = 2131362531;

  public static int id_catalog_checkbox_bottom_select_all = 2131362532;

  public static int id_catalog_checkbox_top_select_all = 2131362533;

  public static int id_catalog_linearlayout_bottom_action = 2131362534;

  public static int id_catalog_textview_bottom_select_all_label = 2131362535;

  public static int id_catalog_textview_download = 2131362536;

  public static int id_catalog_textview_download_mode = 2131362537;

  public static int id_catalog_textview_refresh = 2131362538;

  public static int id_catalog_textview_select_all_label = 2131362539;

  public static int id_catalog_textview_selected_count = 2131362540;

  public static int id_catalog_view_bottom_action_divider = 2131362541;

  /**
   * The 21 fields from id_floating_btn_close to id_view_toggle_view_container run on 2131362550
   * through 2131362570. The run then continues unbroken into ifRoom at 2131362571 and on to
   * imageView at 2131362576. The break in the numbers comes only at image_scan_back, 2131362580.
   * Groups of names and runs of numbers therefore do not line up.
   */
  public static int id_floating_btn_close = 2131362550;

  public static int id_floating_btn_play = 2131362551;

  public static int id_floating_iv_cover = 2131362552;

  public static int id_floating_tv_sec_title = 2131362553;

  public static int id_floating_tv_time = 2131362554;

  public static int id_floating_tv_title = 2131362555;

  public static int id_item_catalog_checkbox_select = 2131362556;

  public static int id_item_catalog_imageview_download = 2131362557;

  public static int id_item_catalog_imageview_icon = 2131362558;

  public static int id_item_catalog_linearlayout_texts = 2131362559;

  public static int id_item_catalog_textview_percent = 2131362560;

  public static int id_item_catalog_textview_sub = 2131362561;

  public static int id_item_catalog_textview_title = 2131362562;

  public static int id_item_catalog_view_divider = 2131362563;

  public static int id_view = 2131362564;

  public static int id_view_toggle_image_center = 2131362565;

  public static int id_view_toggle_image_left = 2131362566;

  public static int id_view_toggle_image_right = 2131362567;

  public static int id_view_toggle_image_text = 2131362568;

  public static int id_view_toggle_layout_icons = 2131362569;

  public static int id_view_toggle_view_container = 2131362570;

  public static int ifRoom = 2131362571;

  public static int ignore = 2131362572;

  public static int ignoreRequest = 2131362573;

  public static int il_has_exam = 2131362574;

  public static int image = 2131362575;

  public static int imageView = 2131362576;

  public static int image_scan_back = 2131362580;

  public static int img_certification = 2131362583;

  public static int img_del = 2131362586;

  public static int img_gif = 2131362589;

  public static int img_news = 2131362594;

  public static int img_notifyClose = 2131362595;

  public static int img_notifyIcon = 2131362596;

  public static int img_notifyNext = 2131362597;

  public static int img_notifyPlayOrPause = 2131362598;

  public static int img_notifyPre = 2131362599;

  public static int img_stamper = 2131362601;

  public static int img_touch = 2131362611;

  public static int imgbt_certificate_close = 2131362618;

  public static int immediateStop = 2131362619;

  public static int includeCourseStatusRevamp = 2131362630;

  public static int included = 2131362639;

  public static int incompressible = 2131362640;

  public static int indicator = 2131362641;

  public static int info = 2131362642;

  public static int inspection_slot_table_set = 2131362644;

  public static int intro_title = 2131362646;

  public static int invisible = 2131362647;

  public static int inward = 2131362651;

  public static int isbn = 2131362653;

  public static int italic = 2131362654;

  public static int item_touch_helper_previous_elevation = 2131362656;

  /**
   * ivAdd and the later iv_add are distinct fields holding 2131362657 and 2131362811. Each
   * camelCase iv name sorts before the snake_case iv_ names because uppercase letters precede the
   * underscore. The same split separates tvTitle from tv_title and ivBack from iv_back.
   */
  public static int ivAdd = 2131362657;

  public static int ivAlbumCover = 2131362662;

  public static int ivAlbumRevamp = 2131362664;

  public static int ivAlbumRevampPlay = 2131362665;

  public static int ivBack = 2131362668;

  public static int ivBackToTop = 2131362669;

  public static int ivBookCover = 2131362673;

  public static int ivCheck = 2131362681;

  public static int ivClose = 2131362688;

  public static int ivCover = 2131362693;

  public static int ivDel = 2131362695;

  public static int ivDelete = 2131362696;

  public static int ivDownloadState = 2131362697;

  public static int ivHead = 2131362706;

  public static int ivImg = 2131362723;

  public static int ivImgAudio = 2131362727;

  public static int ivImgMicroKnow = 2131362730;

  public static int ivImgRevampCourse = 2131362734;

  public static int ivLeft = 2131362742;

  public static int ivMedalContent = 2131362747;

  public static int ivMedalLight = 2131362748;

  public static int ivMiddle = 2131362749;

  public static int ivPlay = 2131362757;

  public static int ivPlayStatus = 2131362760;

  public static int ivPlayTip = 2131362761;

  public static int ivQrcode = 2131362763;

  public static int ivRecommendBg = 2131362775;

  public static int ivReport = 2131362777;

  public static int ivSelect = 2131362782;

  public static int ivStart = 2131362790;

  public static int ivTabBg = 2131362796;

  public static int ivTabFiltering = 2131362797;

  public static int ivTabLine = 2131362798;

  public static int ivTeacherAvater = 2131362800;

  public static int ivTrackCover = 2131362803;

  public static int ivType = 2131362804;

  public static int ivUser1 = 2131362806;

  public static int ivUser2 = 2131362807;

  public static int ivUser3 = 2131362808;

  public static int ivUserHead = 2131362809;

  public static int iv_add = 2131362811;

  public static int iv_arrow = 2131362815;

  public static int iv_back = 2131362816;

  public static int iv_bg = 2131362817;

  public static int iv_close = 2131362820;

  public static int iv_course = 2131362823;

  public static int iv_cover = 2131362826;

  public static int iv_delete = 2131362827;

  public static int iv_disc = 2131362828;

  public static int iv_down = 2131362829;

  public static int iv_download = 2131362830;

  public static int iv_et_delete = 2131362831;

  public static int iv_icon = 2131362833;

  public static int iv_icon_follow = 2131362834;

  public static int iv_icon_user = 2131362835;

  public static int iv_image = 2131362836;

  public static int iv_img = 2131362837;

  public static int iv_next = 2131362844;

  public static int iv_periodical = 2131362845;

  public static int iv_play = 2131362846;

  public static int iv_pre = 2131362847;

  public static int iv_progress_loading = 2131362849;

  public static int iv_searrch_type = 2131362863;

  public static int iv_select = 2131362864;

  public static int iv_share_score_close = 2131362866;

  public static int iv_tab_icon = 2131362868;

  public static int iv_tab_red = 2131362869;

  public static int iv_xiabian = 2131362872;

  public static int jumpToEnd = 2131362877;

  public static int jumpToStart = 2131362878;

  public static int labeled = 2131362882;

  /**
   * layout, layoutTaskTip and layout_actions start a run at 2131362885, 2131362886 and 2131362887,
   * ordered shortest first, then uppercase before underscore. The run does not stay consecutive:
   * layout_speed is 2131362906 and layout_timer is 2131362908.
   */
  public static int layout = 2131362885;

  public static int layoutTaskTip = 2131362886;

  public static int layout_actions = 2131362887;

  public static int layout_cancel_more = 2131362889;

  public static int layout_catalog = 2131362890;

  public static int layout_controls = 2131362891;

  public static int layout_desc_dialog = 2131362892;

  public static int layout_dialog_confirm_title = 2131362893;

  public static int layout_dialog_progress_tv = 2131362894;

  public static int layout_ignore_msg = 2131362895;

  public static int layout_left_dialog = 2131362896;

  public static int layout_line_one_more = 2131362897;

  public static int layout_line_two_more = 2131362898;

  public static int layout_message_msg = 2131362899;

  public static int layout_message_pop = 2131362900;

  public static int layout_minimize_more = 2131362901;

  public static int layout_ok_msg = 2131362902;

  public static int layout_quit_more = 2131362903;

  public static int layout_right_dialog = 2131362904;

  public static int layout_scan_title = 2131362905;

  public static int layout_speed = 2131362906;

  public static int layout_timer = 2131362908;

  public static int layout_title_more = 2131362909;

  public static int layout_title_msg = 2131362910;

  public static int layout_view_original = 2131362911;

  public static int left = 2131362912;

  public static int leftToRight = 2131362913;

  public static int left_center = 2131362914;

  /**
   * line, line1, line2 and line3 hold the consecutive values 2131362925 to 2131362928. line_bottom
   * follows at 2131362929, but line_top skips ahead to 2131362932.
   */
  public static int line = 2131362925;

  public static int line1 = 2131362926;

  public static int line2 = 2131362927;

  public static int line3 = 2131362928;

  public static int line_bottom = 2131362929;

  public static int line_top = 2131362932;

  public static int linear = 2131362934;

  public static int listMode = 2131362935;

  public static int list_item = 2131362936;

  public static int llAiDigest = 2131362940;

  public static int llAlbum = 2131362941;

  public static int llBottom = 2131362948;

  public static int llBottomBookAiDigestAndRead = 2131362949;

  public static int llCenter = 2131362954;

  public static int llCheck = 2131362961;

  public static int llCommit = 2131362964;

  public static int llContainer = 2131362967;

  public static int llContinuePlay = 2131362969;

  public static int llCover = 2131362971;

  public static int llCoverContent = 2131362972;

  public static int llMsg = 2131362989;

  public static int llRoot = 2131363003;

  public static int llScrollTitle = 2131363008;

  public static int llSelectAll = 2131363010;

  public static int llSubUsersContainer = 2131363017;

  public static int llTop = 2131363026;

  public static int ll_content = 2131363039;

  public static int ll_cover = 2131363040;

  public static int ll_des = 2131363042;

  /**
   * ll_load_complete_view through ll_loading_view (2131363053 to 2131363056) and
   * load_more_load_complete_view through load_more_loading_view (2131363079 to 2131363082) are
   * parallel sets of four with matching suffixes but different numbers. Using one set where the
   * other is meant compiles without complaint and yields unrelated values.
   */
  public static int ll_load_complete_view = 2131363053;

  public static int ll_load_end_view = 2131363054;

  public static int ll_load_fail_view = 2131363055;

  public static int ll_loading_view = 2131363056;

  public static int ll_no_img = 2131363061;

  public static int ll_public_title = 2131363067;

  public static int ll_recommend = 2131363069;

  public static int ll_texts = 2131363072;

  public static int ll_top = 2131363074;

  public static int ll_user_follow = 2131363075;

  public static int loadProgress = 2131363078;

  public static int load_more_load_complete_view = 2131363079;

  public static int load_more_load_end_view = 2131363080;

  public static int load_more_load_fail_view = 2131363081;

  public static int load_more_loading_view = 2131363082;

  public static int loading_progress = 2131363083;

  public static int loading_text = 2131363084;

  public static int loadview = 2131363085;

  /**
   * Names made of m followed by an uppercase letter, from mArrowImg to mWenjuan, are ordinary
   * static fields like the rest, starting at 2131363086. They sort before marquee, which follows
   * mWenjuan at 2131363156, because an uppercase second letter precedes a lowercase one.
   */
  public static int mArrowImg = 2131363086;

  public static int mBackImg = 2131363087;

  public static int mCheckBox = 2131363088;

  public static int mCheckBoxPanel = 2131363089;

  public static int mCropLayout = 2131363090;

  public static int mCropPanel = 2131363091;

  public static int mCroupContainer = 2131363092;

  public static int mDirButton = 2131363093;

  public static int mDivider = 2131363094;

  public static int mImageSetMasker = 2131363095;

  public static int mImageSetRecyclerView = 2131363096;

  public static int mImageView = 2131363097;

  public static int mInvisibleContainer = 2131363098;

  public static int mOriginalCheckBox = 2131363101;

  public static int mPreview = 2131363102;

  public static int mPreviewPanel = 2131363103;

  public static int mPreviewRecyclerView = 2131363104;

  public static int mRecyclerView = 2131363106;

  public static int mRoot = 2131363109;

  public static int mSelectCheckBox = 2131363111;

  public static int mSetArrowImg = 2131363112;

  public static int mSetRecyclerView = 2131363113;

  public static int mStatusBar = 2131363115;

  public static int mTitleBar = 2131363117;

  public static int mTitleContainer = 2131363118;

  public static int mTitleRoot = 2131363119;

  public static int mToolbar = 2131363120;

  public static int mTvCount = 2131363122;

  public static int mTvDuration = 2131363123;

  public static int mTvFullOrGap = 2131363125;

  public static int mTvIndex = 2131363126;

  public static int mTvNext = 2131363130;

  public static int mTvSelectNum = 2131363136;

  public static int mTvSetName = 2131363137;

  public static int mVideoLayout = 2131363147;

  public static int mVideoTime = 2131363148;

  public static int mViewShadow = 2131363153;

  public static int mWenjuan = 2131363155;

  public static int marquee = 2131363156;

  public static int masked = 2131363157;

  public static int match_constraint = 2131363158;

  public static int match_parent = 2131363159;

  /**
   * The 19 material_ fields, from material_clock_display to material_value_index, hold 2131363160
   * through 2131363178 with no gap. Inside the run, material_clock_period_am_button, _pm_button
   * and _toggle are ordered by their last word.
   */
  public static int material_clock_display = 2131363160;

  public static int material_clock_face = 2131363161;

  public static int material_clock_hand = 2131363162;

  public static int material_clock_period_am_button = 2131363163;

  public static int material_clock_period_pm_button = 2131363164;

  public static int material_clock_period_toggle = 2131363165;

  public static int material_hour_text_input = 2131363166;

  public static int material_hour_tv = 2131363167;

  public static int material_label = 2131363168;

  public static int material_minute_text_input = 2131363169;

  public static int material_minute_tv = 2131363170;

  public static int material_textinput_timepicker = 2131363171;

  public static int material_timepicker_cancel_button = 2131363172;

  public static int material_timepicker_container = 2131363173;

  public static int material_timepicker_edit_text = 2131363174;

  public static int material_timepicker_mode_button = 2131363175;

  public static int material_timepicker_ok_button = 2131363176;

  public static int material_timepicker_view = 2131363177;

  public static int material_value_index = 2131363178;

  public static int media_actions = 2131363183;

  public static int media_controller_compat_view_tag = 2131363184;

  public static int message = 2131363185;

  public static int mid = 2131363188;

  public static int middle = 2131363189;

  public static int min = 2131363192;

  public static int mini = 2131363193;

  public static int mini_content_protection = 2131363194;

  public static int mivBookCover = 2131363196;

  public static int mivTeacherHead = 2131363204;

  public static int month = 2131363210;

  public static int month_grid = 2131363211;

  public static int month_navigation_bar = 2131363212;

  public static int month_navigation_fragment_toggle = 2131363213;

  public static int month_navigation_next = 2131363214;

  public static int month_navigation_previous = 2131363215;

  public static int month_title = 2131363216;

  public static int moocPullRefresh = 2131363217;

  public static int motion_base = 2131363220;

  public static int mp3play = 2131363224;

  /**
   * The 23 mtrl_ fields, from mtrl_anchor_parent to mtrl_view_tag_bottom_padding, fill 2131363230
   * through 2131363252 without a gap. The next field, multiply, jumps to 2131363257.
   */
  public static int mtrl_anchor_parent = 2131363230;

  public static int mtrl_calendar_day_selector_frame = 2131363231;

  public static int mtrl_calendar_days_of_week = 2131363232;

  public static int mtrl_calendar_frame = 2131363233;

  public static int mtrl_calendar_main_pane = 2131363234;

  public static int mtrl_calendar_months = 2131363235;

  public static int mtrl_calendar_selection_frame = 2131363236;

  public static int mtrl_calendar_text_input_frame = 2131363237;

  public static int mtrl_calendar_year_selector_frame = 2131363238;

  public static int mtrl_card_checked_layer_id = 2131363239;

  public static int mtrl_child_content_container = 2131363240;

  public static int mtrl_internal_children_alpha_tag = 2131363241;

  public static int mtrl_motion_snapshot_view = 2131363242;

  public static int mtrl_picker_fullscreen = 2131363243;

  public static int mtrl_picker_header = 2131363244;

  public static int mtrl_picker_header_selection_text = 2131363245;

  public static int mtrl_picker_header_title_and_selection = 2131363246;

  public static int mtrl_picker_header_toggle = 2131363247;

  public static int mtrl_picker_text_input_date = 2131363248;

  public static int mtrl_picker_text_input_range_end = 2131363249;

  public static int mtrl_picker_text_input_range_start = 2131363250;

  public static int mtrl_picker_title_text = 2131363251;

  public static int mtrl_view_tag_bottom_padding = 2131363252;

  public static int multiply = 2131363257;

  public static int name = 2131363259;

  /**
   * The six navigation_bar_item_ fields and navigation_header_container make seven consecutive
   * values, 2131363261 to 2131363267. "bar" sorts before "header" by its first letter.
   */
  public static int navigation_bar_item_active_indicator_view = 2131363261;

  public static int navigation_bar_item_icon_container = 2131363262;

  public static int navigation_bar_item_icon_view = 2131363263;

  public static int navigation_bar_item_labels_group = 2131363264;

  public static int navigation_bar_item_large_label_view = 2131363265;

  public static int navigation_bar_item_small_label_view = 2131363266;

  public static int navigation_header_container = 2131363267;

  public static int never = 2131363269;

  public static int neverCompleteToEnd = 2131363270;

  public static int neverCompleteToStart = 2131363271;

  public static int noState = 2131363274;

  public static int none = 2131363275;

  public static int normal = 2131363276;

  public static int north = 2131363277;

  public static int note_belong = 2131363282;

  public static int note_content = 2131363283;

  public static int note_title = 2131363288;

  /**
   * The 12 notification_ fields, from notification_background to notification_title, fill
   * 2131363289 through 2131363300. notification_main_column precedes
   * notification_main_column_container because it is a prefix of it.
   */
  public static int notification_background = 2131363289;

  public static int notification_cover = 2131363290;

  public static int notification_main_column = 2131363291;

  public static int notification_main_column_container = 2131363292;

  public static int notification_next = 2131363293;

  public static int notification_play_pause = 2131363294;

  public static int notification_prev = 2131363295;

  public static int notification_progress = 2131363296;

  public static int notification_subtitle = 2131363297;

  public static int notification_time_current = 2131363298;

  public static int notification_time_total = 2131363299;

  public static int notification_title = 2131363300;

  public static int off = 2131363303;

  public static int on = 2131363304;

  public static int onAttachStateChangeListener = 2131363305;

  public static int onDateChanged = 2131363306;

  /**
   * The opt_ names sort as text, so digits come before the underscore. opt_10 (2131363315) and
   * opt_15 (2131363316) come ahead of opt_1_0 (2131363317), because '0' and '5' (48 and 53) are
   * lower than '_' (95) at the sixth character. By the same rule, opt_0_5 precedes opt_0_75, and
   * opt_3_0 comes after opt_30.
   */
  public static int opt_0_5 = 2131363313;

  public static int opt_0_75 = 2131363314;

  public static int opt_10 = 2131363315;

  public static int opt_15 = 2131363316;

  public static int opt_1_0 = 2131363317;

  public static int opt_1_5 = 2131363318;

  public static int opt_2_0 = 2131363319;

  public static int opt_30 = 2131363320;

  public static int opt_3_0 = 2131363321;

  public static int opt_60 = 2131363322;

  public static int opt_90 = 2131363323;

  /**
   * Because opt_off and every other field here is not a constant variable, a switch over an int
   * cannot use these fields as case labels. For the same reason they cannot be given as int
   * annotation element values. Code that branches on them has to compare with == in if statements.
   */
  public static int opt_off = 2131363324;

  /**
   * options1, options2 and options3 take 2131363325 to 2131363327. optionspicker follows at
   * 2131363329, ordered after them because the digits precede the letter p.
   */
  public static int options1 = 2131363325;

  public static int options2 = 2131363326;

  public static int options3 = 2131363327;

  public static int optionspicker = 2131363329;

  public static int org = 2131363331;

  public static int other = 2131363334;

  public static int outline = 2131363335;

  public static int outmost_container = 2131363336;

  public static int outward = 2131363337;

  public static int oval = 2131363338;

  public static int overshoot = 2131363339;

  public static int packed = 2131363341;

  public static int pager = 2131363343;

  public static int parallax = 2131363344;

  public static int parent = 2131363345;

  public static int parentPanel = 2131363346;

  public static int parentRelative = 2131363347;

  public static int parent_matrix = 2131363348;

  public static int password_toggle = 2131363349;

  public static int path = 2131363350;

  public static int pathRelative = 2131363351;

  public static int pbDownloadState = 2131363352;

  public static int percent = 2131363356;

  public static int photoView = 2131363358;

  public static int photoViewContainer = 2131363359;

  public static int pin = 2131363361;

  public static int placeholderView = 2131363362;

  public static int platform = 2131363365;

  public static int play_duration = 2131363368;

  public static int play_prg = 2131363369;

  public static int play_tv = 2131363371;

  public static int play_voice = 2131363372;

  public static int playerView = 2131363373;

  public static int playerWrapper = 2131363374;

  public static int position = 2131363378;

  public static int positionPopupContainer = 2131363379;

  public static int postLayout = 2131363380;

  public static int pressed = 2131363381;

  public static int pro_time = 2131363385;

  public static int progressBar = 2131363387;

  public static int progress_bar_parent = 2131363391;

  public static int progress_circular = 2131363392;

  public static int progress_horizontal = 2131363393;

  /**
   * The 38 qmui_ fields, from qmui_bottom_sheet_cancel to qmui_view_offset_helper, occupy
   * 2131363397 through 2131363434 consecutively. That makes them the second-longest gap-free run
   * here after the exo_ fields.
   */
  public static int qmui_bottom_sheet_cancel = 2131363397;

  public static int qmui_bottom_sheet_title = 2131363398;

  public static int qmui_click_debounce_action = 2131363399;

  public static int qmui_click_timestamp = 2131363400;

  public static int qmui_dialog_content_id = 2131363401;

  public static int qmui_dialog_edit_input = 2131363402;

  public static int qmui_dialog_edit_right_icon = 2131363403;

  public static int qmui_dialog_layout = 2131363404;

  public static int qmui_dialog_operator_layout_id = 2131363405;

  public static int qmui_dialog_root_layout = 2131363406;

  public static int qmui_dialog_title_id = 2131363407;

  public static int qmui_exposure_config = 2131363408;

  public static int qmui_exposure_custom_check_trigger = 2131363409;

  public static int qmui_exposure_custom_effect = 2131363410;

  public static int qmui_exposure_data = 2131363411;

  public static int qmui_exposure_debounce = 2131363412;

  public static int qmui_exposure_effect_list = 2131363413;

  public static int qmui_exposure_holder = 2131363414;

  public static int qmui_exposure_ing = 2131363415;

  public static int qmui_exposure_is_recycler_container = 2131363416;

  public static int qmui_exposure_last_data = 2131363417;

  public static int qmui_exposure_parent_expose_request = 2131363418;

  public static int qmui_exposure_recycler_collection = 2131363419;

  public static int qmui_exposure_register = 2131363420;

  public static int qmui_popup_close_btn_id = 2131363421;

  public static int qmui_skin_adapter = 2131363422;

  public static int qmui_skin_apply_listener = 2131363423;

  public static int qmui_skin_current = 2131363424;

  public static int qmui_skin_default_attr_provider = 2131363425;

  public static int qmui_skin_ignore_apply = 2131363426;

  public static int qmui_skin_intercept_dispatch = 2131363427;

  public static int qmui_skin_skip_for_maker = 2131363428;

  public static int qmui_skin_value = 2131363429;

  public static int qmui_tab_segment_item_id = 2131363430;

  public static int qmui_tip_content_id = 2131363431;

  public static int qmui_topbar_item_left_back = 2131363432;

  public static int qmui_view_can_not_cache_tag = 2131363433;

  public static int qmui_view_offset_helper = 2131363434;

  public static int radio = 2131363438;

  public static int rcy_recommend_course = 2131363465;

  public static int rcy_recommend_e_book = 2131363466;

  public static int readerView = 2131363467;

  public static int reader_view = 2131363468;

  public static int rec_view = 2131363469;

  public static int rect = 2131363471;

  public static int rectangles = 2131363472;

  public static int recy_mode = 2131363473;

  /**
   * recycleView, recyclerView, recycler_view and recyclerview are four distinct fields on
   * consecutive values, 2131363474 to 2131363477. recycleView comes first because its 'V' is lower
   * than the 'r' in the others. After that, 'V' precedes '_', which precedes 'v'. Each spelling
   * yields a different number.
   */
  public static int recycleView = 2131363474;

  public static int recyclerView = 2131363475;

  public static int recycler_view = 2131363476;

  public static int recyclerview = 2131363477;

  public static int red_dot_number = 2131363479;

  public static int refreshLayout = 2131363481;

  public static int refresh_icon = 2131363482;

  public static int report_drawn = 2131363485;

  public static int reverseSawtooth = 2131363491;

  public static int right = 2131363492;

  public static int rightToLeft = 2131363493;

  public static int right_icon = 2131363494;

  public static int right_side = 2131363495;

  public static int ripple = 2131363496;

  public static int rl = 2131363497;

  public static int rlScoreAnim = 2131363512;

  public static int rl_close = 2131363517;

  public static int rl_content = 2131363518;

  public static int rl_head = 2131363522;

  public static int rl_img = 2131363523;

  public static int rl_player = 2131363526;

  public static int rl_root = 2131363531;

  public static int root = 2131363547;

  public static int rootView = 2131363548;

  public static int rounded = 2131363550;

  public static int row_index_key = 2131363552;

  public static int rvAudioList = 2131363557;

  public static int rvBook = 2131363558;

  public static int rvChapers = 2131363559;

  public static int rvList = 2131363568;

  public static int rvQuestion = 2131363583;

  public static int rvReportPic = 2131363587;

  public static int rvReportType = 2131363588;

  public static int rvTeacher = 2131363598;

  public static int rvTime = 2131363600;

  public static int rv_catalog = 2131363601;

  public static int rv_studyfolder_head_add = 2131363602;

  public static int rv_studyroom_collect_tab = 2131363603;

  public static int rv_topbar = 2131363604;

  public static int save_non_transition_alpha = 2131363606;

  public static int save_overlay_view = 2131363607;

  public static int sawtooth = 2131363608;

  public static int sbPlayProgress = 2131363609;

  public static int scale = 2131363610;

  public static int screen = 2131363613;

  public static int scroll = 2131363614;

  public static int scrollIndicatorDown = 2131363615;

  public static int scrollIndicatorUp = 2131363616;

  public static int scrollRecommend = 2131363617;

  public static int scrollView = 2131363619;

  public static int scrollable = 2131363620;

  /**
   * The ten search_ fields, from search_badge to search_voice_btn, fill 2131363621 through
   * 2131363630 without a gap. search_go_btn and search_mag_icon keep alphabetical order on the
   * letter after the prefix.
   */
  public static int search_badge = 2131363621;

  public static int search_bar = 2131363622;

  public static int search_button = 2131363623;

  public static int search_close_btn = 2131363624;

  public static int search_edit_frame = 2131363625;

  public static int search_go_btn = 2131363626;

  public static int search_mag_icon = 2131363627;

  public static int search_plate = 2131363628;

  public static int search_src_text = 2131363629;

  public static int search_voice_btn = 2131363630;

  public static int second = 2131363631;

  public static int seek_progress = 2131363632;

  public static int select_dialog_listview = 2131363634;

  public static int selected = 2131363635;

  public static int selection_type = 2131363637;

  public static int sexo_video_fullscreen = 2131363644;

  public static int shadow = 2131363645;

  public static int sharedValueSet = 2131363647;

  public static int sharedValueUnset = 2131363648;

  public static int shortcut = 2131363649;

  public static int showCustom = 2131363650;

  public static int showHome = 2131363651;

  public static int showTitle = 2131363652;

  public static int show_more = 2131363654;

  public static int sin = 2131363667;

  public static int size = 2131363669;

  public static int skin_tag_id = 2131363670;

  public static int skipped = 2131363672;

  public static int slide = 2131363673;

  public static int snackbar_action = 2131363675;

  public static int snackbar_text = 2131363676;

  public static int socialize_image_view = 2131363679;

  public static int socialize_text_view = 2131363680;

  public static int south = 2131363681;

  public static int space = 2131363682;

  public static int space1 = 2131363683;

  public static int spaceStatusBar = 2131363684;

  public static int spacer = 2131363688;

  public static int special_effects_controller_view_tag = 2131363689;

  public static int spherical_view = 2131363690;

  public static int spline = 2131363691;

  public static int split_action_bar = 2131363692;

  public static int spread = 2131363693;

  public static int spread_inside = 2131363694;

  public static int spring = 2131363695;

  public static int square = 2131363696;

  public static int src_atop = 2131363697;

  public static int src_in = 2131363698;

  public static int src_over = 2131363699;

  public static int srl_tag = 2131363700;

  public static int standard = 2131363702;

  public static int starBar = 2131363708;

  public static int starType = 2131363709;

  public static int start = 2131363711;

  public static int startHorizontal = 2131363712;

  public static int startToEnd = 2131363713;

  public static int startVertical = 2131363714;

  public static int state = 2131363715;

  public static int stateBtn = 2131363717;

  public static int staticLayout = 2131363718;

  public static int staticPostLayout = 2131363719;

  public static int statusBar = 2131363720;

  public static int status_bar_latest_event_content = 2131363722;

  public static int stlTitle = 2131363723;

  public static int stop = 2131363724;

  public static int store_size = 2131363725;

  public static int stretch = 2131363726;

  public static int sub_title = 2131363730;

  public static int submenuarrow = 2131363731;

  public static int submit_area = 2131363733;

  public static int surface_view = 2131363737;

  public static int surface_view_scan = 2131363738;

  public static int swipe_refresh_layout = 2131363761;

  public static int swiperefreshLayout = 2131363763;

  public static int switchButton = 2131363764;

  public static int switcher = 2131363765;

  public static int tabConstraint = 2131363768;

  public static int tabMode = 2131363771;

  /**
   * The 13 tag_ fields, from tag_accessibility_actions to tag_window_insets_animation_callback,
   * hold 2131363776 through 2131363788 consecutively. tag_on_receive_content_listener precedes
   * tag_on_receive_content_mime_types by its next letter.
   */
  public static int tag_accessibility_actions = 2131363776;

  public static int tag_accessibility_clickable_spans = 2131363777;

  public static int tag_accessibility_heading = 2131363778;

  public static int tag_accessibility_pane_title = 2131363779;

  public static int tag_on_apply_window_listener = 2131363780;

  public static int tag_on_receive_content_listener = 2131363781;

  public static int tag_on_receive_content_mime_types = 2131363782;

  public static int tag_screen_reader_focusable = 2131363783;

  public static int tag_state_description = 2131363784;

  public static int tag_transition_group = 2131363785;

  public static int tag_unhandled_key_event_manager = 2131363786;

  public static int tag_unhandled_key_listeners = 2131363787;

  public static int tag_window_insets_animation_callback = 2131363788;

  public static int tarck_line = 2131363789;

  /**
   * The four test_ fields take 2131363794 to 2131363797. In each pair, the android variant sorts
   * before the app variant because of their fourth letters, 'r' and 'p'... rather, at the second
   * letter 'n' (110) is lower than 'p' (112).
   */
  public static int test_checkbox_android_button_tint = 2131363794;

  public static int test_checkbox_app_button_tint = 2131363795;

  public static int test_radiobutton_android_button_tint = 2131363796;

  public static int test_radiobutton_app_button_tint = 2131363797;

  /**
   * text is 2131363798 and text2 is 2131363799, but textSpacerNoButtons skips to 2131363801. A
   * digit suffix therefore does not guarantee a slot right after the base name.
   */
  public static int text = 2131363798;

  public static int text2 = 2131363799;

  public static int textSpacerNoButtons = 2131363801;

  public static int textSpacerNoTitle = 2131363802;

  /**
   * textView, textView3 and textView4 hold 2131363805 to 2131363807. Their gaps do not match the
   * digits in the names, so the suffix says nothing about the value.
   */
  public static int textView = 2131363805;

  public static int textView3 = 2131363806;

  public static int textView4 = 2131363807;

  public static int textWatcher = 2131363808;

  /**
   * text_input_end_icon, text_input_error_icon and text_input_start_icon (2131363809 to
   * 2131363811) are separate from the textinput_ fields that follow (2131363817 to 2131363822). An
   * underscore is the only difference in the prefix, and it places the first set earlier, since
   * '_' sorts before 'i'.
   */
  public static int text_input_end_icon = 2131363809;

  public static int text_input_error_icon = 2131363810;

  public static int text_input_start_icon = 2131363811;

  public static int text_number = 2131363812;

  public static int text_view_scan_album = 2131363814;

  public static int text_view_scan_result = 2131363815;

  public static int text_view_scan_title = 2131363816;

  public static int textinput_counter = 2131363817;

  public static int textinput_error = 2131363818;

  public static int textinput_helper_text = 2131363819;

  public static int textinput_placeholder = 2131363820;

  public static int textinput_prefix_text = 2131363821;

  public static int textinput_suffix_text = 2131363822;

  public static int texture_view = 2131363823;

  public static int tiaotiao_image = 2131363824;

  public static int time = 2131363825;

  public static int timepicker = 2131363830;

  public static int tingshu = 2131363832;

  /**
   * tip, tip2, tip5, tip8 and tip9 hold 2131363836, 2131363838, 2131363841, 2131363842 and
   * 2131363843. The digit in a name and the gap to the next value are unrelated, which shows again
   * that the numbers can't be derived from the names.
   */
  public static int tip = 2131363836;

  public static int tip2 = 2131363838;

  public static int tip5 = 2131363841;

  public static int tip8 = 2131363842;

  public static int tip9 = 2131363843;

  public static int tip_apply = 2131363845;

  public static int tip_en = 2131363846;

  public static int tip_more = 2131363850;

  public static int tip_zh = 2131363852;

  public static int title = 2131363854;

  public static int titleBar = 2131363855;

  public static int titleBarContainer = 2131363856;

  public static int titleBarContainer2 = 2131363857;

  public static int titleDividerNoCustom = 2131363859;

  public static int title_template = 2131363862;

  public static int title_tv = 2131363864;

  public static int to_book_category = 2131363867;

  public static int to_more = 2131363868;

  public static int top = 2131363877;

  public static int topPanel = 2131363879;

  public static int topSpace = 2131363880;

  public static int topView = 2131363882;

  public static int top_bar = 2131363883;

  public static int top_con = 2131363884;

  public static int total_time = 2131363892;

  public static int touch_outside = 2131363893;

  /**
   * The five transition_ fields fill 2131363897 through 2131363901. transition_layout_save
   * precedes transition_position by 'l' versus 'p', and transition_scene_layoutid_cache follows.
   */
  public static int transition_current_scene = 2131363897;

  public static int transition_layout_save = 2131363898;

  public static int transition_position = 2131363899;

  public static int transition_scene_layoutid_cache = 2131363900;

  public static int transition_transform = 2131363901;

  public static int triangle = 2131363902;

  public static int tuijianziyuan = 2131363903;

  /**
   * The camelCase tv fields start here at tvAddMore (2131363908) and run to tvVoicer (2131364565).
   * Only then does the snake_case tv_ block begin, because each uppercase letter after tv sorts
   * ahead of the underscore.
   */
  public static int tvAddMore = 2131363908;

  public static int tvAlbum = 2131363912;

  public static int tvAlbumName = 2131363913;

  public static int tvAlbumTitle = 2131363920;

  public static int tvAllExit = 2131363923;

  public static int tvAllSelect = 2131363927;

  public static int tvAllStart = 2131363928;

  public static int tvAnswer = 2131363929;

  public static int tvApplyVerify = 2131363932;

  public static int tvAudioBottom = 2131363933;

  public static int tvAudioCount = 2131363934;

  public static int tvAudioList = 2131363935;

  public static int tvAudioTitle = 2131363937;

  public static int tvAudioname = 2131363938;

  public static int tvAudioplant = 2131363939;

  public static int tvBaikeContent = 2131363948;

  public static int tvBaikeTitle = 2131363949;

  public static int tvBookAuthor = 2131363956;

  public static int tvBookCount = 2131363957;

  public static int tvBookName = 2131363967;

  public static int tvBookNameDone = 2131363968;

  public static int tvBookOrg = 2131363969;

  public static int tvBookSource = 2131363970;

  public static int tvButton = 2131363981;

  public static int tvButtonOne = 2131363982;

  /**
   * tvCancel (2131364983... that is, 2131363983) and tvCancle (2131363984) are adjacent fields
   * with different numbers. tvCancel comes first because, at their first difference, 'e' (101) is
   * lower than 'l' (108).
   */
  public static int tvCancel = 2131363983;

  public static int tvCancle = 2131363984;

  public static int tvCertificateType = 2131364000;

  public static int tvChapterName = 2131364006;

  public static int tvChapterTitle = 2131364007;

  public static int tvChoiceName = 2131364011;

  public static int tvClassName = 2131364012;

  public static int tvClassRoom = 2131364013;

  public static int tvClassState = 2131364014;

  public static int tvClassStatus = 2131364015;

  public static int tvClassTime = 2131364016;

  public static int tvClose = 2131364018;

  public static int tvComplete = 2131364033;

  public static int tvConfirm = 2131364035;

  public static int tvContent = 2131364036;

  public static int tvCount = 2131364044;

  public static int tvCourseDes = 2131364046;

  public static int tvCourseName = 2131364048;

  public static int tvCourseOutline = 2131364049;

  public static int tvCourseTitle = 2131364053;

  public static int tvCourseTypeInfo = 2131364054;

  public static int tvCreateID = 2131364057;

  public static int tvCreateName = 2131364058;

  public static int tvDate = 2131364064;

  public static int tvDelete = 2131364072;

  public static int tvDes = 2131364073;

  public static int tvDesNum = 2131364074;

  public static int tvDesc = 2131364075;

  public static int tvDownload = 2131364086;

  public static int tvDueTime = 2131364088;

  public static int tvEnrollTime = 2131364097;

  public static int tvExamName = 2131364100;

  public static int tvFirstName = 2131364109;

  public static int tvGet = 2131364117;

  public static int tvHasDown = 2131364129;

  public static int tvIntro = 2131364144;

  public static int tvKcardJubaoCircle = 2131364148;

  public static int tvKcardZhiNanCircle = 2131364149;

  public static int tvLable = 2131364151;

  public static int tvLeft = 2131364156;

  public static int tvLength = 2131364157;

  public static int tvLessonName = 2131364158;

  public static int tvLessonVideoName = 2131364159;

  public static int tvLoadSort = 2131364170;

  public static int tvMark = 2131364179;

  public static int tvMessage = 2131364182;

  public static int tvMiddle = 2131364185;

  public static int tvMove = 2131364197;

  public static int tvMsg = 2131364198;

  public static int tvName = 2131364204;

  public static int tvNoteBelong = 2131364222;

  public static int tvNoteContent = 2131364223;

  public static int tvNoteTime = 2131364224;

  public static int tvNoteTitle = 2131364225;

  public static int tvNum = 2131364226;

  public static int tvNumLearnMicroKnow = 2131364228;

  public static int tvNumLikeMicroKnow = 2131364230;

  public static int tvNumPassMicroKnow = 2131364232;

  public static int tvOk = 2131364233;

  public static int tvOpeningRevampCourse = 2131364237;

  public static int tvOrg = 2131364239;

  public static int tvOrgRevampCourse = 2131364242;

  public static int tvPicNum = 2131364254;

  public static int tvPlatform = 2131364255;

  public static int tvPlayCount = 2131364256;

  public static int tvPlayNumRevampAlbum = 2131364259;

  public static int tvPlayTime = 2131364261;

  public static int tvPriceType = 2131364264;

  public static int tvPriseNum = 2131364267;

  public static int tvPriseNumRevampCourse = 2131364269;

  public static int tvPublic = 2131364276;

  public static int tvQuestion = 2131364279;

  public static int tvReadProgress = 2131364292;

  public static int tvRename = 2131364297;

  public static int tvReportSend = 2131364300;

  public static int tvResourceDes = 2131364303;

  public static int tvResourceName = 2131364304;

  public static int tvResourceNum = 2131364305;

  public static int tvRight = 2131364309;

  public static int tvScore = 2131364313;

  public static int tvScoreDetail = 2131364317;

  public static int tvSecondName = 2131364323;

  public static int tvSectionName = 2131364324;

  public static int tvShareSchoolCircle = 2131364336;

  public static int tvShareWX = 2131364338;

  public static int tvShareWxCircle = 2131364339;

  public static int tvSignNum = 2131364345;

  public static int tvSort = 2131364348;

  public static int tvSource = 2131364349;

  public static int tvSourceRevampCourse = 2131364359;

  public static int tvStartAll = 2131364367;

  public static int tvStartTime = 2131364368;

  public static int tvStop = 2131364373;

  public static int tvStorageMessage = 2131364375;

  public static int tvStudyDay = 2131364381;

  public static int tvTabTitle = 2131364402;

  public static int tvTaskTip = 2131364420;

  public static int tvTeacher = 2131364422;

  public static int tvTeacherDesc = 2131364423;

  public static int tvTeacherName = 2131364424;

  public static int tvTestPaperName = 2131364425;

  public static int tvTestPaperTitle = 2131364426;

  public static int tvTime = 2131364432;

  public static int tvTimeCount = 2131364435;

  public static int tvTitle = 2131364447;

  public static int tvTitleAlbumRevamp = 2131364452;

  public static int tvTitleMicroKnow = 2131364462;

  public static int tvTitleRevampCourse = 2131364472;

  public static int tvToMark = 2131364486;

  public static int tvTotalTime = 2131364505;

  public static int tvTrackPlayCount = 2131364507;

  public static int tvTrackPlayTime = 2131364508;

  public static int tvTrackTitle = 2131364509;

  public static int tvType = 2131364511;

  public static int tvTypeCommonCourse = 2131364516;

  public static int tvTypePelreRel = 2131364537;

  public static int tvTypeRevampCourse = 2131364548;

  public static int tvTypeSchoolCourse = 2131364549;

  public static int tvUserName = 2131364559;

  public static int tvVoicer = 2131364565;

  /**
   * tv_add at 2131364574 opens the snake_case tv_ run, which ends at tv_yucun, 2131364825.
   * tv_cancel, tv_title and tv_time here differ from their camelCase counterparts tvCancel,
   * tvTitle and tvTime.
   */
  public static int tv_add = 2131364574;

  public static int tv_article_title = 2131364580;

  public static int tv_article_title_no_image = 2131364581;

  public static int tv_author = 2131364582;

  public static int tv_baike_title = 2131364584;

  public static int tv_camera = 2131364593;

  public static int tv_cancel = 2131364594;

  public static int tv_class_choice = 2131364600;

  public static int tv_collection = 2131364601;

  public static int tv_community_head = 2131364602;

  public static int tv_confirm = 2131364603;

  public static int tv_content = 2131364604;

  public static int tv_course_Lable = 2131364610;

  public static int tv_current = 2131364615;

  public static int tv_date = 2131364616;

  public static int tv_delete = 2131364619;

  public static int tv_desc_follow = 2131364620;

  public static int tv_divide5 = 2131364625;

  public static int tv_divide_recommend = 2131364626;

  public static int tv_duration = 2131364627;

  public static int tv_editor = 2131364628;

  public static int tv_empty_tips = 2131364629;

  public static int tv_follow = 2131364642;

  public static int tv_get = 2131364643;

  public static int tv_has_exam = 2131364645;

  public static int tv_has_verification = 2131364646;

  public static int tv_is_free = 2131364655;

  public static int tv_name_follow = 2131364686;

  public static int tv_name_plan_user = 2131364687;

  public static int tv_opening = 2131364697;

  public static int tv_org = 2131364698;

  public static int tv_pager_indicator = 2131364699;

  public static int tv_people_num = 2131364702;

  public static int tv_percent = 2131364703;

  public static int tv_periodical_title = 2131364706;

  public static int tv_plan_bet_score = 2131364709;

  public static int tv_plan_extra_score = 2131364710;

  public static int tv_plan_pop_look_point = 2131364711;

  public static int tv_plan_pop_title = 2131364712;

  public static int tv_plan_success = 2131364714;

  public static int tv_platform = 2131364715;

  public static int tv_platform_no_image = 2131364716;

  public static int tv_play_count = 2131364717;

  public static int tv_play_num = 2131364718;

  public static int tv_progress_tip_toast = 2131364723;

  public static int tv_progress_toast = 2131364724;

  public static int tv_prompt = 2131364725;

  public static int tv_publish_time = 2131364726;

  public static int tv_recommend_course_title = 2131364733;

  public static int tv_recommend_e_book = 2131364734;

  public static int tv_right = 2131364744;

  public static int tv_rightBtn = 2131364745;

  public static int tv_save = 2131364750;

  public static int tv_screen_fuzzy = 2131364753;

  public static int tv_screen_search = 2131364754;

  public static int tv_search = 2131364756;

  public static int tv_search_type = 2131364757;

  public static int tv_search_type_one = 2131364758;

  public static int tv_second_title = 2131364760;

  public static int tv_source = 2131364763;

  public static int tv_speed_label = 2131364764;

  public static int tv_student_count = 2131364767;

  public static int tv_student_time = 2131364768;

  public static int tv_subtitle = 2131364777;

  public static int tv_tab_left = 2131364778;

  public static int tv_tab_right = 2131364781;

  public static int tv_tab_title = 2131364783;

  public static int tv_tags = 2131364785;

  public static int tv_task = 2131364786;

  public static int tv_text = 2131364787;

  public static int tv_text_source = 2131364788;

  public static int tv_text_title = 2131364789;

  public static int tv_time = 2131364790;

  public static int tv_timer_label = 2131364794;

  public static int tv_title = 2131364796;

  public static int tv_total = 2131364802;

  public static int tv_track_play_count = 2131364803;

  public static int tv_upload_camera = 2131364813;

  public static int tv_upload_cancel = 2131364814;

  public static int tv_upload_photo = 2131364815;

  public static int tv_word_num = 2131364823;

  public static int tv_yucun = 2131364825;

  public static int txt_notifyMusicName = 2131364834;

  public static int txt_notifyNickName = 2131364835;

  /**
   * type_circle, type_fill_circle, type_rect and type_round_rect hold 2131364837, 2131364838,
   * 2131364840 and 2131364841. type_rect precedes type_round_rect because 'e' sorts before 'o'.
   */
  public static int type_circle = 2131364837;

  public static int type_fill_circle = 2131364838;

  public static int type_rect = 2131364840;

  public static int type_round_rect = 2131364841;

  /**
   * The 14 umeng_ fields, from umeng_back to umeng_web_title, occupy 2131364842 through 2131364855
   * consecutively. Within them, the umeng_socialize_ names sort between umeng_share_icon and
   * umeng_title.
   */
  public static int umeng_back = 2131364842;

  public static int umeng_del = 2131364843;

  public static int umeng_image_edge = 2131364844;

  public static int umeng_share_btn = 2131364845;

  public static int umeng_share_icon = 2131364846;

  public static int umeng_socialize_follow = 2131364847;

  public static int umeng_socialize_follow_check = 2131364848;

  public static int umeng_socialize_share_bottom_area = 2131364849;

  public static int umeng_socialize_share_edittext = 2131364850;

  public static int umeng_socialize_share_titlebar = 2131364851;

  public static int umeng_socialize_share_word_num = 2131364852;

  public static int umeng_socialize_titlebar = 2131364853;

  public static int umeng_title = 2131364854;

  public static int umeng_web_title = 2131364855;

  public static int unchecked = 2131364856;

  public static int uniform = 2131364857;

  public static int unlabeled = 2131364858;

  public static int up = 2131364859;

  public static int useLogo = 2131364861;

  public static int user_invitation = 2131364870;

  public static int uuu = 2131364882;

  public static int v_mask = 2131364883;

  public static int v_masker = 2131364884;

  public static int v_select = 2131364885;

  public static int vertical = 2131364886;

  public static int vertical_only = 2131364887;

  /**
   * video_score and video_score2 through video_score4 take the consecutive values 2131364888 to
   * 2131364891. The shorter base name comes first.
   */
  public static int video_score = 2131364888;

  public static int video_score2 = 2131364889;

  public static int video_score3 = 2131364890;

  public static int video_score4 = 2131364891;

  public static int viewIcon = 2131364903;

  public static int viewLine = 2131364904;

  public static int viewLine2 = 2131364905;

  public static int viewPage2 = 2131364909;

  public static int viewPager = 2131364911;

  public static int viewSpace = 2131364915;

  public static int viewTabLine = 2131364918;

  public static int view_gray = 2131364923;

  public static int view_line = 2131364924;

  public static int view_offset_helper = 2131364926;

  public static int view_reader_btn_play = 2131364929;

  public static int view_reader_controls = 2131364930;

  public static int view_reader_seek = 2131364931;

  public static int view_reader_sv = 2131364932;

  public static int view_reader_time = 2131364933;

  public static int view_reader_wv = 2131364934;

  public static int view_top_border = 2131364936;

  /**
   * view_transition (2131364937) and the four view_tree_ fields that follow (2131364938 to
   * 2131364941) form a run of five. "transition" precedes "tree" because 'a' sorts before 'e' at
   * their third letter.
   */
  public static int view_transition = 2131364937;

  public static int view_tree_lifecycle_owner = 2131364938;

  public static int view_tree_on_back_pressed_dispatcher_owner = 2131364939;

  public static int view_tree_saved_state_registry_owner = 2131364940;

  public static int view_tree_view_model_store_owner = 2131364941;

  public static int viewpager = 2131364942;

  public static int visible = 2131364943;

  public static int visible_removing_fragment_view_tag = 2131364944;

  public static int vsReportDetail = 2131364955;

  public static int vv_divider = 2131364957;

  /**
   * webView (2131364963) and webview (2131364965) differ only in the case of one letter, yet they
   * are distinct fields holding distinct values. The same applies to viewPager and viewpager, and
   * to readerView and reader_view.
   */
  public static int webView = 2131364963;

  public static int webview = 2131364965;

  public static int west = 2131364966;

  public static int when_playing = 2131364967;

  public static int withText = 2131364968;

  public static int withinBounds = 2131364969;

  public static int wrap = 2131364971;

  public static int wrap_content = 2131364972;

  public static int wrap_content_constrained = 2131364973;

  public static int wrapped_composition_tag = 2131364975;

  public static int wvChapter = 2131364979;

  public static int wvDes = 2131364980;

  public static int wvQuestion = 2131364983;

  public static int x_left = 2131364988;

  public static int x_right = 2131364989;

  /**
   * xpopup_divider, xpopup_divider1 and xpopup_divider2 hold 2131364990 to 2131364992. The
   * unsuffixed name comes first because a prefix sorts ahead of its longer forms.
   */
  public static int xpopup_divider = 2131364990;

  public static int xpopup_divider1 = 2131364991;

  public static int xpopup_divider2 = 2131364992;

  public static int year = 2131364993;

  public static int zero_corner_chip = 2131364994;

  public static int zh_name = 2131364995;

  /**
   * zoom holds the largest value in the table. Integer.MAX_VALUE, 2147483647, minus 2131365000 is
   * 16118647. So adding 16118648 to zoom wraps around to -2147483648, and larger offsets give
   * other negative numbers without any exception.
   */
  public static int zoom = 2131365000;

  /**
   * The body is empty and the constructor is private. No instance is ever needed, and only code
   * inside this class could call it.
   */
  private ResourceIds() {
  }
}
