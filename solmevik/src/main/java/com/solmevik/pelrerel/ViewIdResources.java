package com.solmevik.pelrerel;

/** An aggregated class containing references to elements of 'id' type. */
public final class ViewIdResources {

  /** Resource 'BOTTOM_END' value. */
  public static int BOTTOM_END = 2131361793;

  /** Resource 'BOTTOM_START' value. */
  public static int BOTTOM_START = 2131361794;

  /** Resource 'BaseQuickAdapter_databinding_support' value. */
  public static int BaseQuickAdapter_databinding_support = 2131361795;

  /** Resource 'BaseQuickAdapter_dragging_support' value. */
  public static int BaseQuickAdapter_dragging_support = 2131361796;

  /** Resource 'BaseQuickAdapter_swiping_support' value. */
  public static int BaseQuickAdapter_swiping_support = 2131361797;

  /** Resource 'BaseQuickAdapter_viewholder_support' value. */
  public static int BaseQuickAdapter_viewholder_support = 2131361798;

  /** Resource 'FixedBehind' value. */
  public static int FixedBehind = 2131361801;

  /** Resource 'FixedFront' value. */
  public static int FixedFront = 2131361802;

  /** Resource 'GuideLine' value. */
  public static int GuideLine = 2131361803;

  /** Resource 'MatchLayout' value. */
  public static int MatchLayout = 2131361806;

  /** Resource 'NO_DEBUG' value. */
  public static int NO_DEBUG = 2131361807;

  /** Resource 'SHOW_ALL' value. */
  public static int SHOW_ALL = 2131361809;

  /** Resource 'SHOW_PATH' value. */
  public static int SHOW_PATH = 2131361810;

  /** Resource 'SHOW_PROGRESS' value. */
  public static int SHOW_PROGRESS = 2131361811;

  /** Resource 'Scale' value. */
  public static int Scale = 2131361813;

  /** Resource 'TOP_END' value. */
  public static int TOP_END = 2131361814;

  /** Resource 'TOP_START' value. */
  public static int TOP_START = 2131361815;

  /** Resource 'Translate' value. */
  public static int Translate = 2131361816;

  /** Resource '_ll_temp' value. */
  public static int _ll_temp = 2131361820;

  /** Resource 'accelerate' value. */
  public static int accelerate = 2131361822;

  /** Resource 'accessibility_action_clickable_span' value. */
  public static int accessibility_action_clickable_span = 2131361823;

  /** Resource 'accessibility_custom_action_0' value. */
  public static int accessibility_custom_action_0 = 2131361824;

  /** Resource 'accessibility_custom_action_1' value. */
  public static int accessibility_custom_action_1 = 2131361825;

  /** Resource 'accessibility_custom_action_10' value. */
  public static int accessibility_custom_action_10 = 2131361826;

  /** Resource 'accessibility_custom_action_11' value. */
  public static int accessibility_custom_action_11 = 2131361827;

  /** Resource 'accessibility_custom_action_12' value. */
  public static int accessibility_custom_action_12 = 2131361828;

  /** Resource 'accessibility_custom_action_13' value. */
  public static int accessibility_custom_action_13 = 2131361829;

  /** Resource 'accessibility_custom_action_14' value. */
  public static int accessibility_custom_action_14 = 2131361830;

  /** Resource 'accessibility_custom_action_15' value. */
  public static int accessibility_custom_action_15 = 2131361831;

  /** Resource 'accessibility_custom_action_16' value. */
  public static int accessibility_custom_action_16 = 2131361832;

  /** Resource 'accessibility_custom_action_17' value. */
  public static int accessibility_custom_action_17 = 2131361833;

  /** Resource 'accessibility_custom_action_18' value. */
  public static int accessibility_custom_action_18 = 2131361834;

  /** Resource 'accessibility_custom_action_19' value. */
  public static int accessibility_custom_action_19 = 2131361835;

  /** Resource 'accessibility_custom_action_2' value. */
  public static int accessibility_custom_action_2 = 2131361836;

  /** Resource 'accessibility_custom_action_20' value. */
  public static int accessibility_custom_action_20 = 2131361837;

  /** Resource 'accessibility_custom_action_21' value. */
  public static int accessibility_custom_action_21 = 2131361838;

  /** Resource 'accessibility_custom_action_22' value. */
  public static int accessibility_custom_action_22 = 2131361839;

  /** Resource 'accessibility_custom_action_23' value. */
  public static int accessibility_custom_action_23 = 2131361840;

  /** Resource 'accessibility_custom_action_24' value. */
  public static int accessibility_custom_action_24 = 2131361841;

  /** Resource 'accessibility_custom_action_25' value. */
  public static int accessibility_custom_action_25 = 2131361842;

  /** Resource 'accessibility_custom_action_26' value. */
  public static int accessibility_custom_action_26 = 2131361843;

  /** Resource 'accessibility_custom_action_27' value. */
  public static int accessibility_custom_action_27 = 2131361844;

  /** Resource 'accessibility_custom_action_28' value. */
  public static int accessibility_custom_action_28 = 2131361845;

  /** Resource 'accessibility_custom_action_29' value. */
  public static int accessibility_custom_action_29 = 2131361846;

  /** Resource 'accessibility_custom_action_3' value. */
  public static int accessibility_custom_action_3 = 2131361847;

  /** Resource 'accessibility_custom_action_30' value. */
  public static int accessibility_custom_action_30 = 2131361848;

  /** Resource 'accessibility_custom_action_31' value. */
  public static int accessibility_custom_action_31 = 2131361849;

  /** Resource 'accessibility_custom_action_4' value. */
  public static int accessibility_custom_action_4 = 2131361850;

  /** Resource 'accessibility_custom_action_5' value. */
  public static int accessibility_custom_action_5 = 2131361851;

  /** Resource 'accessibility_custom_action_6' value. */
  public static int accessibility_custom_action_6 = 2131361852;

  /** Resource 'accessibility_custom_action_7' value. */
  public static int accessibility_custom_action_7 = 2131361853;

  /** Resource 'accessibility_custom_action_8' value. */
  public static int accessibility_custom_action_8 = 2131361854;

  /** Resource 'accessibility_custom_action_9' value. */
  public static int accessibility_custom_action_9 = 2131361855;

  /** Resource 'action0' value. */
  public static int action0 = 2131361858;

  /** Resource 'actionDown' value. */
  public static int actionDown = 2131361859;

  /** Resource 'actionDownUp' value. */
  public static int actionDownUp = 2131361860;

  /** Resource 'actionUp' value. */
  public static int actionUp = 2131361861;

  /** Resource 'action_bar' value. */
  public static int action_bar = 2131361862;

  /** Resource 'action_bar_activity_content' value. */
  public static int action_bar_activity_content = 2131361863;

  /** Resource 'action_bar_container' value. */
  public static int action_bar_container = 2131361864;

  /** Resource 'action_bar_root' value. */
  public static int action_bar_root = 2131361865;

  /** Resource 'action_bar_spinner' value. */
  public static int action_bar_spinner = 2131361866;

  /** Resource 'action_bar_subtitle' value. */
  public static int action_bar_subtitle = 2131361867;

  /** Resource 'action_bar_title' value. */
  public static int action_bar_title = 2131361868;

  /** Resource 'action_container' value. */
  public static int action_container = 2131361869;

  /** Resource 'action_context_bar' value. */
  public static int action_context_bar = 2131361870;

  /** Resource 'action_divider' value. */
  public static int action_divider = 2131361871;

  /** Resource 'action_image' value. */
  public static int action_image = 2131361873;

  /** Resource 'action_menu_divider' value. */
  public static int action_menu_divider = 2131361874;

  /** Resource 'action_menu_presenter' value. */
  public static int action_menu_presenter = 2131361875;

  /** Resource 'action_mode_bar' value. */
  public static int action_mode_bar = 2131361876;

  /** Resource 'action_mode_bar_stub' value. */
  public static int action_mode_bar_stub = 2131361877;

  /** Resource 'action_mode_close_button' value. */
  public static int action_mode_close_button = 2131361878;

  /** Resource 'action_text' value. */
  public static int action_text = 2131361879;

  /** Resource 'actions' value. */
  public static int actions = 2131361880;

  /** Resource 'activity_chooser_view_content' value. */
  public static int activity_chooser_view_content = 2131361881;

  /** Resource 'add' value. */
  public static int add = 2131361887;

  /** Resource 'album_line' value. */
  public static int album_line = 2131361896;

  /** Resource 'album_total' value. */
  public static int album_total = 2131361897;

  /** Resource 'alertTitle' value. */
  public static int alertTitle = 2131361898;

  /** Resource 'aligned' value. */
  public static int aligned = 2131361900;

  /** Resource 'all' value. */
  public static int all = 2131361901;

  /** Resource 'allStates' value. */
  public static int allStates = 2131361902;

  /** Resource 'always' value. */
  public static int always = 2131361903;

  /** Resource 'androidx_compose_ui_view_composition_context' value. */
  public static int androidx_compose_ui_view_composition_context = 2131361904;

  /** Resource 'animateToEnd' value. */
  public static int animateToEnd = 2131361905;

  /** Resource 'animateToStart' value. */
  public static int animateToStart = 2131361906;

  /** Resource 'antiClockwise' value. */
  public static int antiClockwise = 2131361907;

  /** Resource 'anticipate' value. */
  public static int anticipate = 2131361908;

  /** Resource 'arc' value. */
  public static int arc = 2131361912;

  /** Resource 'artical_line' value. */
  public static int artical_line = 2131361914;

  /** Resource 'asConfigured' value. */
  public static int asConfigured = 2131361916;

  /** Resource 'async' value. */
  public static int async = 2131361917;

  /** Resource 'attachPopupContainer' value. */
  public static int attachPopupContainer = 2131361918;

  /** Resource 'auto' value. */
  public static int auto = 2131361920;

  /** Resource 'autoComplete' value. */
  public static int autoComplete = 2131361921;

  /** Resource 'autoCompleteToEnd' value. */
  public static int autoCompleteToEnd = 2131361922;

  /** Resource 'autoCompleteToStart' value. */
  public static int autoCompleteToStart = 2131361923;

  /** Resource 'baike' value. */
  public static int baike = 2131361924;

  /** Resource 'barrier' value. */
  public static int barrier = 2131361929;

  /** Resource 'baseline' value. */
  public static int baseline = 2131361931;

  /** Resource 'beginning' value. */
  public static int beginning = 2131361934;

  /** Resource 'bestChoice' value. */
  public static int bestChoice = 2131361935;

  /** Resource 'biaoqianpingfen' value. */
  public static int biaoqianpingfen = 2131361943;

  /** Resource 'blocking' value. */
  public static int blocking = 2131361944;

  /** Resource 'bold' value. */
  public static int bold = 2131361945;

  /** Resource 'bold_italic' value. */
  public static int bold_italic = 2131361946;

  /** Resource 'bottom' value. */
  public static int bottom = 2131361951;

  /** Resource 'bottomBarContainer' value. */
  public static int bottomBarContainer = 2131361952;

  /** Resource 'bottomLine' value. */
  public static int bottomLine = 2131361953;

  /** Resource 'bottomPopupContainer' value. */
  public static int bottomPopupContainer = 2131361954;

  /** Resource 'bottom_bar' value. */
  public static int bottom_bar = 2131361955;

  /** Resource 'bounce' value. */
  public static int bounce = 2131361959;

  /** Resource 'btCancle' value. */
  public static int btCancle = 2131361967;

  /** Resource 'btConfirm' value. */
  public static int btConfirm = 2131361968;

  /** Resource 'btSingle' value. */
  public static int btSingle = 2131361972;

  /** Resource 'btnCancel' value. */
  public static int btnCancel = 2131361982;

  /** Resource 'btnSubmit' value. */
  public static int btnSubmit = 2131361986;

  /** Resource 'bubbleContainer' value. */
  public static int bubbleContainer = 2131362003;

  /** Resource 'buttonPanel' value. */
  public static int buttonPanel = 2131362007;

  /** Resource 'button_scan_copy' value. */
  public static int button_scan_copy = 2131362008;

  /** Resource 'callMeasure' value. */
  public static int callMeasure = 2131362014;

  /** Resource 'cancel_action' value. */
  public static int cancel_action = 2131362015;

  /** Resource 'cancel_button' value. */
  public static int cancel_button = 2131362016;

  /** Resource 'carryVelocity' value. */
  public static int carryVelocity = 2131362018;

  /** Resource 'cbText' value. */
  public static int cbText = 2131362024;

  /** Resource 'center' value. */
  public static int center = 2131362030;

  /** Resource 'centerPopupContainer' value. */
  public static int centerPopupContainer = 2131362031;

  /** Resource 'chain' value. */
  public static int chain = 2131362035;

  /** Resource 'chain2' value. */
  public static int chain2 = 2131362036;

  /** Resource 'checkDelete' value. */
  public static int checkDelete = 2131362040;

  /** Resource 'checkNoRecommend' value. */
  public static int checkNoRecommend = 2131362042;

  /** Resource 'checkRecommend' value. */
  public static int checkRecommend = 2131362043;

  /** Resource 'check_view' value. */
  public static int check_view = 2131362045;

  /** Resource 'checkbox' value. */
  public static int checkbox = 2131362046;

  /** Resource 'checked' value. */
  public static int checked = 2131362047;

  /** Resource 'chip' value. */
  public static int chip = 2131362053;

  /** Resource 'chip1' value. */
  public static int chip1 = 2131362054;

  /** Resource 'chip2' value. */
  public static int chip2 = 2131362055;

  /** Resource 'chip3' value. */
  public static int chip3 = 2131362056;

  /** Resource 'chip_group' value. */
  public static int chip_group = 2131362057;

  /** Resource 'chronometer' value. */
  public static int chronometer = 2131362058;

  /** Resource 'circle' value. */
  public static int circle = 2131362059;

  /** Resource 'circle_center' value. */
  public static int circle_center = 2131362060;

  /** Resource 'clRoot' value. */
  public static int clRoot = 2131362080;

  /** Resource 'cl_img' value. */
  public static int cl_img = 2131362090;

  /** Resource 'cl_iv' value. */
  public static int cl_iv = 2131362091;

  /** Resource 'cl_text' value. */
  public static int cl_text = 2131362094;

  /** Resource 'clear_text' value. */
  public static int clear_text = 2131362098;

  /** Resource 'click_cha' value. */
  public static int click_cha = 2131362099;

  /** Resource 'clockwise' value. */
  public static int clockwise = 2131362107;

  /** Resource 'closest' value. */
  public static int closest = 2131362108;

  /** Resource 'coil_request_manager' value. */
  public static int coil_request_manager = 2131362109;

  /** Resource 'collapseActionView' value. */
  public static int collapseActionView = 2131362110;

  /** Resource 'commonTitle' value. */
  public static int commonTitle = 2131362123;

  /** Resource 'common_title' value. */
  public static int common_title = 2131362138;

  /** Resource 'compose_view_saveable_id_tag' value. */
  public static int compose_view_saveable_id_tag = 2131362141;

  /** Resource 'compress' value. */
  public static int compress = 2131362142;

  /** Resource 'con' value. */
  public static int con = 2131362143;

  /** Resource 'con_img' value. */
  public static int con_img = 2131362146;

  /** Resource 'confirm_button' value. */
  public static int confirm_button = 2131362154;

  /** Resource 'constraint' value. */
  public static int constraint = 2131362155;

  /** Resource 'consume_window_insets_tag' value. */
  public static int consume_window_insets_tag = 2131362156;

  /** Resource 'container' value. */
  public static int container = 2131362157;

  /** Resource 'content' value. */
  public static int content = 2131362158;

  /** Resource 'contentPanel' value. */
  public static int contentPanel = 2131362159;

  /** Resource 'content_container' value. */
  public static int content_container = 2131362160;

  /** Resource 'contiguous' value. */
  public static int contiguous = 2131362161;

  /** Resource 'continuousVelocity' value. */
  public static int continuousVelocity = 2131362162;

  /** Resource 'coordinator' value. */
  public static int coordinator = 2131362165;

  /** Resource 'cos' value. */
  public static int cos = 2131362166;

  /** Resource 'counterclockwise' value. */
  public static int counterclockwise = 2131362168;

  /** Resource 'cover' value. */
  public static int cover = 2131362170;

  /** Resource 'cropView' value. */
  public static int cropView = 2131362171;

  /** Resource 'currentState' value. */
  public static int currentState = 2131362194;

  /** Resource 'custom' value. */
  public static int custom = 2131362195;

  /** Resource 'customPanel' value. */
  public static int customPanel = 2131362196;

  /** Resource 'cut' value. */
  public static int cut = 2131362197;

  /** Resource 'dataBinding' value. */
  public static int dataBinding = 2131362203;

  /** Resource 'date_picker_actions' value. */
  public static int date_picker_actions = 2131362205;

  /** Resource 'day' value. */
  public static int day = 2131362206;

  /** Resource 'decelerate' value. */
  public static int decelerate = 2131362210;

  /** Resource 'decelerateAndComplete' value. */
  public static int decelerateAndComplete = 2131362211;

  /** Resource 'decor_content_parent' value. */
  public static int decor_content_parent = 2131362212;

  /** Resource 'default_activity_button' value. */
  public static int default_activity_button = 2131362213;

  /** Resource 'deltaRelative' value. */
  public static int deltaRelative = 2131362218;

  /** Resource 'design_bottom_sheet' value. */
  public static int design_bottom_sheet = 2131362223;

  /** Resource 'design_menu_item_action_area' value. */
  public static int design_menu_item_action_area = 2131362224;

  /** Resource 'design_menu_item_action_area_stub' value. */
  public static int design_menu_item_action_area_stub = 2131362225;

  /** Resource 'design_menu_item_text' value. */
  public static int design_menu_item_text = 2131362226;

  /** Resource 'design_navigation_view' value. */
  public static int design_navigation_view = 2131362227;

  /** Resource 'dialog_button' value. */
  public static int dialog_button = 2131362233;

  /** Resource 'disableHome' value. */
  public static int disableHome = 2131362241;

  /** Resource 'disjoint' value. */
  public static int disjoint = 2131362252;

  /** Resource 'diver' value. */
  public static int diver = 2131362254;

  /** Resource 'divider3' value. */
  public static int divider3 = 2131362257;

  /** Resource 'dragAnticlockwise' value. */
  public static int dragAnticlockwise = 2131362259;

  /** Resource 'dragClockwise' value. */
  public static int dragClockwise = 2131362260;

  /** Resource 'dragDown' value. */
  public static int dragDown = 2131362261;

  /** Resource 'dragEnd' value. */
  public static int dragEnd = 2131362262;

  /** Resource 'dragLeft' value. */
  public static int dragLeft = 2131362263;

  /** Resource 'dragRight' value. */
  public static int dragRight = 2131362264;

  /** Resource 'dragStart' value. */
  public static int dragStart = 2131362265;

  /** Resource 'dragUp' value. */
  public static int dragUp = 2131362266;

  /** Resource 'drawerContentContainer' value. */
  public static int drawerContentContainer = 2131362267;

  /** Resource 'drawerLayout' value. */
  public static int drawerLayout = 2131362268;

  /** Resource 'dropdown_menu' value. */
  public static int dropdown_menu = 2131362269;

  /** Resource 'easeIn' value. */
  public static int easeIn = 2131362271;

  /** Resource 'easeInOut' value. */
  public static int easeInOut = 2131362272;

  /** Resource 'easeOut' value. */
  public static int easeOut = 2131362273;

  /** Resource 'east' value. */
  public static int east = 2131362274;

  /** Resource 'editText' value. */
  public static int editText = 2131362277;

  /** Resource 'edit_query' value. */
  public static int edit_query = 2131362279;

  /** Resource 'edt_input_dialog' value. */
  public static int edt_input_dialog = 2131362282;

  /** Resource 'elastic' value. */
  public static int elastic = 2131362283;

  /** Resource 'empty_action' value. */
  public static int empty_action = 2131362286;

  /** Resource 'empty_icon' value. */
  public static int empty_icon = 2131362287;

  /** Resource 'empty_text' value. */
  public static int empty_text = 2131362288;

  /** Resource 'end' value. */
  public static int end = 2131362294;

  /** Resource 'endToStart' value. */
  public static int endToStart = 2131362297;

  /** Resource 'end_padder' value. */
  public static int end_padder = 2131362298;

  /** Resource 'etDes' value. */
  public static int etDes = 2131362304;

  /** Resource 'et_input' value. */
  public static int et_input = 2131362314;

  /** Resource 'expand_activities_button' value. */
  public static int expand_activities_button = 2131362363;

  /** Resource 'expanded_menu' value. */
  public static int expanded_menu = 2131362364;

  /** Resource 'fade' value. */
  public static int fade = 2131362365;

  /** Resource 'fill' value. */
  public static int fill = 2131362367;

  /** Resource 'filled' value. */
  public static int filled = 2131362370;

  /** Resource 'fixed' value. */
  public static int fixed = 2131362374;

  /** Resource 'flRool' value. */
  public static int flRool = 2131362395;

  /** Resource 'flRoot' value. */
  public static int flRoot = 2131362396;

  /** Resource 'flip' value. */
  public static int flip = 2131362406;

  /** Resource 'floating' value. */
  public static int floating = 2131362408;

  /** Resource 'forever' value. */
  public static int forever = 2131362409;

  /** Resource 'fragment_container' value. */
  public static int fragment_container = 2131362415;

  /** Resource 'fragment_container_view_tag' value. */
  public static int fragment_container_view_tag = 2131362416;

  /** Resource 'frost' value. */
  public static int frost = 2131362419;

  /** Resource 'fullPopupContainer' value. */
  public static int fullPopupContainer = 2131362420;

  /** Resource 'ghost_view' value. */
  public static int ghost_view = 2131362422;

  /** Resource 'ghost_view_holder' value. */
  public static int ghost_view_holder = 2131362423;

  /** Resource 'glide_custom_view_target_tag' value. */
  public static int glide_custom_view_target_tag = 2131362427;

  /** Resource 'gone' value. */
  public static int gone = 2131362428;

  /** Resource 'group_divider' value. */
  public static int group_divider = 2131362438;

  /** Resource 'guideH' value. */
  public static int guideH = 2131362450;

  /** Resource 'guideLine' value. */
  public static int guideLine = 2131362453;

  /** Resource 'guideVertical' value. */
  public static int guideVertical = 2131362455;

  /** Resource 'guideline' value. */
  public static int guideline = 2131362456;

  /** Resource 'guideline1' value. */
  public static int guideline1 = 2131362457;

  /** Resource 'guideline2' value. */
  public static int guideline2 = 2131362458;

  /** Resource 'guideline3' value. */
  public static int guideline3 = 2131362459;

  /** Resource 'head' value. */
  public static int head = 2131362463;

  /** Resource 'headTag' value. */
  public static int headTag = 2131362464;

  /** Resource 'header_title' value. */
  public static int header_title = 2131362466;

  /** Resource 'hide_in_inspector_tag' value. */
  public static int hide_in_inspector_tag = 2131362467;

  /** Resource 'home' value. */
  public static int home = 2131362471;

  /** Resource 'homeAsUp' value. */
  public static int homeAsUp = 2131362472;

  /** Resource 'honorRequest' value. */
  public static int honorRequest = 2131362473;

  /** Resource 'horizontal' value. */
  public static int horizontal = 2131362475;

  /** Resource 'horizontal_only' value. */
  public static int horizontal_only = 2131362476;

  /** Resource 'hour' value. */
  public static int hour = 2131362477;

  /** Resource 'ibDelete' value. */
  public static int ibDelete = 2131362482;

  /** Resource 'ibRight3Icon' value. */
  public static int ibRight3Icon = 2131362487;

  /** Resource 'ibRightIcon' value. */
  public static int ibRightIcon = 2131362488;

  /** Resource 'ibRightIconLayout' value. */
  public static int ibRightIconLayout = 2131362489;

  /** Resource 'ibRightSecondIcon' value. */
  public static int ibRightSecondIcon = 2131362490;

  /** Resource 'ib_back' value. */
  public static int ib_back = 2131362493;

  /** Resource 'ib_cha' value. */
  public static int ib_cha = 2131362494;

  /** Resource 'icon' value. */
  public static int icon = 2131362497;

  /** Resource 'icon_group' value. */
  public static int icon_group = 2131362498;

  /** Resource 'icon_play' value. */
  public static int icon_play = 2131362499;

  /** Resource 'ifRoom' value. */
  public static int ifRoom = 2131362571;

  /** Resource 'ignore' value. */
  public static int ignore = 2131362572;

  /** Resource 'ignoreRequest' value. */
  public static int ignoreRequest = 2131362573;

  /** Resource 'il_has_exam' value. */
  public static int il_has_exam = 2131362574;

  /** Resource 'image' value. */
  public static int image = 2131362575;

  /** Resource 'imageView' value. */
  public static int imageView = 2131362576;

  /** Resource 'image_scan_back' value. */
  public static int image_scan_back = 2131362580;

  /** Resource 'img_certification' value. */
  public static int img_certification = 2131362583;

  /** Resource 'img_del' value. */
  public static int img_del = 2131362586;

  /** Resource 'img_news' value. */
  public static int img_news = 2131362594;

  /** Resource 'img_plan' value. */
  public static int img_plan = 2131362600;

  /** Resource 'img_stamper' value. */
  public static int img_stamper = 2131362601;

  /** Resource 'img_tye' value. */
  public static int img_tye = 2131362613;

  /** Resource 'imgbt_certificate_close' value. */
  public static int imgbt_certificate_close = 2131362618;

  /** Resource 'immediateStop' value. */
  public static int immediateStop = 2131362619;

  /** Resource 'includeAlbum' value. */
  public static int includeAlbum = 2131362627;

  /** Resource 'includeArticle' value. */
  public static int includeArticle = 2131362628;

  /** Resource 'includeCourse' value. */
  public static int includeCourse = 2131362629;

  /** Resource 'includeCourseStatusRevamp' value. */
  public static int includeCourseStatusRevamp = 2131362630;

  /** Resource 'includeEbook' value. */
  public static int includeEbook = 2131362631;

  /** Resource 'includeFollowUp' value. */
  public static int includeFollowUp = 2131362632;

  /** Resource 'includePeriodical' value. */
  public static int includePeriodical = 2131362633;

  /** Resource 'includeSelfBuiltAudio' value. */
  public static int includeSelfBuiltAudio = 2131362634;

  /** Resource 'includeSpecial' value. */
  public static int includeSpecial = 2131362635;

  /** Resource 'includeTask' value. */
  public static int includeTask = 2131362636;

  /** Resource 'includeTrack' value. */
  public static int includeTrack = 2131362637;

  /** Resource 'included' value. */
  public static int included = 2131362639;

  /** Resource 'indicator' value. */
  public static int indicator = 2131362641;

  /** Resource 'info' value. */
  public static int info = 2131362642;

  /** Resource 'inspection_slot_table_set' value. */
  public static int inspection_slot_table_set = 2131362644;

  /** Resource 'intro' value. */
  public static int intro = 2131362645;

  /** Resource 'invisible' value. */
  public static int invisible = 2131362647;

  /** Resource 'inward' value. */
  public static int inward = 2131362651;

  /** Resource 'italic' value. */
  public static int italic = 2131362654;

  /** Resource 'item_touch_helper_previous_elevation' value. */
  public static int item_touch_helper_previous_elevation = 2131362656;

  /** Resource 'ivAdd' value. */
  public static int ivAdd = 2131362657;

  /** Resource 'ivAlbumRevamp' value. */
  public static int ivAlbumRevamp = 2131362664;

  /** Resource 'ivAlbumRevampPlay' value. */
  public static int ivAlbumRevampPlay = 2131362665;

  /** Resource 'ivBookCover' value. */
  public static int ivBookCover = 2131362673;

  /** Resource 'ivBottom' value. */
  public static int ivBottom = 2131362679;

  /** Resource 'ivCover' value. */
  public static int ivCover = 2131362693;

  /** Resource 'ivDelete' value. */
  public static int ivDelete = 2131362696;

  /** Resource 'ivHead' value. */
  public static int ivHead = 2131362706;

  /** Resource 'ivImgAlbum' value. */
  public static int ivImgAlbum = 2131362725;

  /** Resource 'ivImgArticle' value. */
  public static int ivImgArticle = 2131362726;

  /** Resource 'ivImgAudio' value. */
  public static int ivImgAudio = 2131362727;

  /** Resource 'ivImgCourse' value. */
  public static int ivImgCourse = 2131362728;

  /** Resource 'ivImgEbook' value. */
  public static int ivImgEbook = 2131362729;

  /** Resource 'ivImgMicroKnow' value. */
  public static int ivImgMicroKnow = 2131362730;

  /** Resource 'ivImgPeriodical' value. */
  public static int ivImgPeriodical = 2131362732;

  /** Resource 'ivImgRevampCourse' value. */
  public static int ivImgRevampCourse = 2131362734;

  /** Resource 'ivImgSelfBuildAudio' value. */
  public static int ivImgSelfBuildAudio = 2131362735;

  /** Resource 'ivImgTask' value. */
  public static int ivImgTask = 2131362737;

  /** Resource 'ivMedalContent' value. */
  public static int ivMedalContent = 2131362747;

  /** Resource 'ivMedalLight' value. */
  public static int ivMedalLight = 2131362748;

  /** Resource 'ivMiddle' value. */
  public static int ivMiddle = 2131362749;

  /** Resource 'ivPlay' value. */
  public static int ivPlay = 2131362757;

  /** Resource 'ivQrcode' value. */
  public static int ivQrcode = 2131362763;

  /** Resource 'ivReport' value. */
  public static int ivReport = 2131362777;

  /** Resource 'ivStar' value. */
  public static int ivStar = 2131362789;

  /** Resource 'ivStyleEightKnow' value. */
  public static int ivStyleEightKnow = 2131362793;

  /** Resource 'ivTabBg' value. */
  public static int ivTabBg = 2131362796;

  /** Resource 'ivTabFiltering' value. */
  public static int ivTabFiltering = 2131362797;

  /** Resource 'ivTabLine' value. */
  public static int ivTabLine = 2131362798;

  /** Resource 'ivType' value. */
  public static int ivType = 2131362804;

  /** Resource 'ivUserHead' value. */
  public static int ivUserHead = 2131362809;

  /** Resource 'iv_add' value. */
  public static int iv_add = 2131362811;

  /** Resource 'iv_app_user_icon' value. */
  public static int iv_app_user_icon = 2131362814;

  /** Resource 'iv_back' value. */
  public static int iv_back = 2131362816;

  /** Resource 'iv_bg' value. */
  public static int iv_bg = 2131362817;

  /** Resource 'iv_course' value. */
  public static int iv_course = 2131362823;

  /** Resource 'iv_cover' value. */
  public static int iv_cover = 2131362826;

  /** Resource 'iv_delete' value. */
  public static int iv_delete = 2131362827;

  /** Resource 'iv_icon_follow' value. */
  public static int iv_icon_follow = 2131362834;

  /** Resource 'iv_image' value. */
  public static int iv_image = 2131362836;

  /** Resource 'iv_img' value. */
  public static int iv_img = 2131362837;

  /** Resource 'iv_medal_big' value. */
  public static int iv_medal_big = 2131362841;

  /** Resource 'iv_periodical' value. */
  public static int iv_periodical = 2131362845;

  /** Resource 'iv_progress_loading' value. */
  public static int iv_progress_loading = 2131362849;

  /** Resource 'iv_recommend_style_five' value. */
  public static int iv_recommend_style_five = 2131362854;

  /** Resource 'iv_recommend_style_four' value. */
  public static int iv_recommend_style_four = 2131362855;

  /** Resource 'iv_recommend_style_one' value. */
  public static int iv_recommend_style_one = 2131362856;

  /** Resource 'iv_recommend_style_three' value. */
  public static int iv_recommend_style_three = 2131362857;

  /** Resource 'iv_recommend_style_two' value. */
  public static int iv_recommend_style_two = 2131362858;

  /** Resource 'iv_share_score_close' value. */
  public static int iv_share_score_close = 2131362866;

  /** Resource 'iv_tab_icon' value. */
  public static int iv_tab_icon = 2131362868;

  /** Resource 'iv_tab_red' value. */
  public static int iv_tab_red = 2131362869;

  /** Resource 'jumpToEnd' value. */
  public static int jumpToEnd = 2131362877;

  /** Resource 'jumpToStart' value. */
  public static int jumpToStart = 2131362878;

  /** Resource 'labeled' value. */
  public static int labeled = 2131362882;

  /** Resource 'layout' value. */
  public static int layout = 2131362885;

  /** Resource 'layout_cancel_more' value. */
  public static int layout_cancel_more = 2131362889;

  /** Resource 'layout_dialog_confirm_title' value. */
  public static int layout_dialog_confirm_title = 2131362893;

  /** Resource 'layout_dialog_progress_tv' value. */
  public static int layout_dialog_progress_tv = 2131362894;

  /** Resource 'layout_ignore_msg' value. */
  public static int layout_ignore_msg = 2131362895;

  /** Resource 'layout_line_one_more' value. */
  public static int layout_line_one_more = 2131362897;

  /** Resource 'layout_line_two_more' value. */
  public static int layout_line_two_more = 2131362898;

  /** Resource 'layout_message_msg' value. */
  public static int layout_message_msg = 2131362899;

  /** Resource 'layout_message_pop' value. */
  public static int layout_message_pop = 2131362900;

  /** Resource 'layout_minimize_more' value. */
  public static int layout_minimize_more = 2131362901;

  /** Resource 'layout_ok_msg' value. */
  public static int layout_ok_msg = 2131362902;

  /** Resource 'layout_quit_more' value. */
  public static int layout_quit_more = 2131362903;

  /** Resource 'layout_scan_title' value. */
  public static int layout_scan_title = 2131362905;

  /** Resource 'layout_title_more' value. */
  public static int layout_title_more = 2131362909;

  /** Resource 'layout_title_msg' value. */
  public static int layout_title_msg = 2131362910;

  /** Resource 'left' value. */
  public static int left = 2131362912;

  /** Resource 'leftToRight' value. */
  public static int leftToRight = 2131362913;

  /** Resource 'line' value. */
  public static int line = 2131362925;

  /** Resource 'line1' value. */
  public static int line1 = 2131362926;

  /** Resource 'line3' value. */
  public static int line3 = 2131362928;

  /** Resource 'linear' value. */
  public static int linear = 2131362934;

  /** Resource 'listMode' value. */
  public static int listMode = 2131362935;

  /** Resource 'list_item' value. */
  public static int list_item = 2131362936;

  /** Resource 'llBottom' value. */
  public static int llBottom = 2131362948;

  /** Resource 'llCenter' value. */
  public static int llCenter = 2131362954;

  /** Resource 'llCenterKnow' value. */
  public static int llCenterKnow = 2131362956;

  /** Resource 'llCenterOne' value. */
  public static int llCenterOne = 2131362957;

  /** Resource 'llCenterTwo' value. */
  public static int llCenterTwo = 2131362959;

  /** Resource 'llCommit' value. */
  public static int llCommit = 2131362964;

  /** Resource 'llContainer' value. */
  public static int llContainer = 2131362967;

  /** Resource 'llMsg' value. */
  public static int llMsg = 2131362989;

  /** Resource 'llRoot' value. */
  public static int llRoot = 2131363003;

  /** Resource 'll_des' value. */
  public static int ll_des = 2131363042;

  /** Resource 'll_load_complete_view' value. */
  public static int ll_load_complete_view = 2131363053;

  /** Resource 'll_load_end_view' value. */
  public static int ll_load_end_view = 2131363054;

  /** Resource 'll_load_fail_view' value. */
  public static int ll_load_fail_view = 2131363055;

  /** Resource 'll_loading_view' value. */
  public static int ll_loading_view = 2131363056;

  /** Resource 'll_no_img' value. */
  public static int ll_no_img = 2131363061;

  /** Resource 'll_top' value. */
  public static int ll_top = 2131363074;

  /** Resource 'll_user_follow' value. */
  public static int ll_user_follow = 2131363075;

  /** Resource 'loadProgress' value. */
  public static int loadProgress = 2131363078;

  /** Resource 'load_more_load_complete_view' value. */
  public static int load_more_load_complete_view = 2131363079;

  /** Resource 'load_more_load_end_view' value. */
  public static int load_more_load_end_view = 2131363080;

  /** Resource 'load_more_load_fail_view' value. */
  public static int load_more_load_fail_view = 2131363081;

  /** Resource 'load_more_loading_view' value. */
  public static int load_more_loading_view = 2131363082;

  /** Resource 'loading_progress' value. */
  public static int loading_progress = 2131363083;

  /** Resource 'loading_text' value. */
  public static int loading_text = 2131363084;

  /** Resource 'loadview' value. */
  public static int loadview = 2131363085;

  /** Resource 'mArrowImg' value. */
  public static int mArrowImg = 2131363086;

  /** Resource 'mBackImg' value. */
  public static int mBackImg = 2131363087;

  /** Resource 'mCheckBox' value. */
  public static int mCheckBox = 2131363088;

  /** Resource 'mCheckBoxPanel' value. */
  public static int mCheckBoxPanel = 2131363089;

  /** Resource 'mCropLayout' value. */
  public static int mCropLayout = 2131363090;

  /** Resource 'mCropPanel' value. */
  public static int mCropPanel = 2131363091;

  /** Resource 'mCroupContainer' value. */
  public static int mCroupContainer = 2131363092;

  /** Resource 'mDirButton' value. */
  public static int mDirButton = 2131363093;

  /** Resource 'mDivider' value. */
  public static int mDivider = 2131363094;

  /** Resource 'mImageSetMasker' value. */
  public static int mImageSetMasker = 2131363095;

  /** Resource 'mImageSetRecyclerView' value. */
  public static int mImageSetRecyclerView = 2131363096;

  /** Resource 'mImageView' value. */
  public static int mImageView = 2131363097;

  /** Resource 'mInvisibleContainer' value. */
  public static int mInvisibleContainer = 2131363098;

  /** Resource 'mOriginalCheckBox' value. */
  public static int mOriginalCheckBox = 2131363101;

  /** Resource 'mPreview' value. */
  public static int mPreview = 2131363102;

  /** Resource 'mPreviewPanel' value. */
  public static int mPreviewPanel = 2131363103;

  /** Resource 'mPreviewRecyclerView' value. */
  public static int mPreviewRecyclerView = 2131363104;

  /** Resource 'mRecyclerView' value. */
  public static int mRecyclerView = 2131363106;

  /** Resource 'mRoot' value. */
  public static int mRoot = 2131363109;

  /** Resource 'mSelectCheckBox' value. */
  public static int mSelectCheckBox = 2131363111;

  /** Resource 'mSetArrowImg' value. */
  public static int mSetArrowImg = 2131363112;

  /** Resource 'mSetRecyclerView' value. */
  public static int mSetRecyclerView = 2131363113;

  /** Resource 'mStatusBar' value. */
  public static int mStatusBar = 2131363115;

  /** Resource 'mTitleBar' value. */
  public static int mTitleBar = 2131363117;

  /** Resource 'mTitleContainer' value. */
  public static int mTitleContainer = 2131363118;

  /** Resource 'mTitleRoot' value. */
  public static int mTitleRoot = 2131363119;

  /** Resource 'mTvCount' value. */
  public static int mTvCount = 2131363122;

  /** Resource 'mTvDuration' value. */
  public static int mTvDuration = 2131363123;

  /** Resource 'mTvFullOrGap' value. */
  public static int mTvFullOrGap = 2131363125;

  /** Resource 'mTvIndex' value. */
  public static int mTvIndex = 2131363126;

  /** Resource 'mTvNext' value. */
  public static int mTvNext = 2131363130;

  /** Resource 'mTvSelectNum' value. */
  public static int mTvSelectNum = 2131363136;

  /** Resource 'mTvSetName' value. */
  public static int mTvSetName = 2131363137;

  /** Resource 'mVideoLayout' value. */
  public static int mVideoLayout = 2131363147;

  /** Resource 'mVideoTime' value. */
  public static int mVideoTime = 2131363148;

  /** Resource 'marquee' value. */
  public static int marquee = 2131363156;

  /** Resource 'masked' value. */
  public static int masked = 2131363157;

  /** Resource 'match_constraint' value. */
  public static int match_constraint = 2131363158;

  /** Resource 'match_parent' value. */
  public static int match_parent = 2131363159;

  /** Resource 'material_clock_display' value. */
  public static int material_clock_display = 2131363160;

  /** Resource 'material_clock_face' value. */
  public static int material_clock_face = 2131363161;

  /** Resource 'material_clock_hand' value. */
  public static int material_clock_hand = 2131363162;

  /** Resource 'material_clock_period_am_button' value. */
  public static int material_clock_period_am_button = 2131363163;

  /** Resource 'material_clock_period_pm_button' value. */
  public static int material_clock_period_pm_button = 2131363164;

  /** Resource 'material_clock_period_toggle' value. */
  public static int material_clock_period_toggle = 2131363165;

  /** Resource 'material_hour_text_input' value. */
  public static int material_hour_text_input = 2131363166;

  /** Resource 'material_hour_tv' value. */
  public static int material_hour_tv = 2131363167;

  /** Resource 'material_label' value. */
  public static int material_label = 2131363168;

  /** Resource 'material_minute_text_input' value. */
  public static int material_minute_text_input = 2131363169;

  /** Resource 'material_minute_tv' value. */
  public static int material_minute_tv = 2131363170;

  /** Resource 'material_textinput_timepicker' value. */
  public static int material_textinput_timepicker = 2131363171;

  /** Resource 'material_timepicker_cancel_button' value. */
  public static int material_timepicker_cancel_button = 2131363172;

  /** Resource 'material_timepicker_container' value. */
  public static int material_timepicker_container = 2131363173;

  /** Resource 'material_timepicker_edit_text' value. */
  public static int material_timepicker_edit_text = 2131363174;

  /** Resource 'material_timepicker_mode_button' value. */
  public static int material_timepicker_mode_button = 2131363175;

  /** Resource 'material_timepicker_ok_button' value. */
  public static int material_timepicker_ok_button = 2131363176;

  /** Resource 'material_timepicker_view' value. */
  public static int material_timepicker_view = 2131363177;

  /** Resource 'material_value_index' value. */
  public static int material_value_index = 2131363178;

  /** Resource 'media_actions' value. */
  public static int media_actions = 2131363183;

  /** Resource 'message' value. */
  public static int message = 2131363185;

  /** Resource 'middle' value. */
  public static int middle = 2131363189;

  /** Resource 'min' value. */
  public static int min = 2131363192;

  /** Resource 'mini' value. */
  public static int mini = 2131363193;

  /** Resource 'mivBookCover' value. */
  public static int mivBookCover = 2131363196;

  /** Resource 'month' value. */
  public static int month = 2131363210;

  /** Resource 'month_grid' value. */
  public static int month_grid = 2131363211;

  /** Resource 'month_navigation_bar' value. */
  public static int month_navigation_bar = 2131363212;

  /** Resource 'month_navigation_fragment_toggle' value. */
  public static int month_navigation_fragment_toggle = 2131363213;

  /** Resource 'month_navigation_next' value. */
  public static int month_navigation_next = 2131363214;

  /** Resource 'month_navigation_previous' value. */
  public static int month_navigation_previous = 2131363215;

  /** Resource 'month_title' value. */
  public static int month_title = 2131363216;

  /** Resource 'moocPullRefresh' value. */
  public static int moocPullRefresh = 2131363217;

  /** Resource 'motion_base' value. */
  public static int motion_base = 2131363220;

  /** Resource 'mtrl_anchor_parent' value. */
  public static int mtrl_anchor_parent = 2131363230;

  /** Resource 'mtrl_calendar_day_selector_frame' value. */
  public static int mtrl_calendar_day_selector_frame = 2131363231;

  /** Resource 'mtrl_calendar_days_of_week' value. */
  public static int mtrl_calendar_days_of_week = 2131363232;

  /** Resource 'mtrl_calendar_frame' value. */
  public static int mtrl_calendar_frame = 2131363233;

  /** Resource 'mtrl_calendar_main_pane' value. */
  public static int mtrl_calendar_main_pane = 2131363234;

  /** Resource 'mtrl_calendar_months' value. */
  public static int mtrl_calendar_months = 2131363235;

  /** Resource 'mtrl_calendar_selection_frame' value. */
  public static int mtrl_calendar_selection_frame = 2131363236;

  /** Resource 'mtrl_calendar_text_input_frame' value. */
  public static int mtrl_calendar_text_input_frame = 2131363237;

  /** Resource 'mtrl_calendar_year_selector_frame' value. */
  public static int mtrl_calendar_year_selector_frame = 2131363238;

  /** Resource 'mtrl_card_checked_layer_id' value. */
  public static int mtrl_card_checked_layer_id = 2131363239;

  /** Resource 'mtrl_child_content_container' value. */
  public static int mtrl_child_content_container = 2131363240;

  /** Resource 'mtrl_internal_children_alpha_tag' value. */
  public static int mtrl_internal_children_alpha_tag = 2131363241;

  /** Resource 'mtrl_motion_snapshot_view' value. */
  public static int mtrl_motion_snapshot_view = 2131363242;

  /** Resource 'mtrl_picker_fullscreen' value. */
  public static int mtrl_picker_fullscreen = 2131363243;

  /** Resource 'mtrl_picker_header' value. */
  public static int mtrl_picker_header = 2131363244;

  /** Resource 'mtrl_picker_header_selection_text' value. */
  public static int mtrl_picker_header_selection_text = 2131363245;

  /** Resource 'mtrl_picker_header_title_and_selection' value. */
  public static int mtrl_picker_header_title_and_selection = 2131363246;

  /** Resource 'mtrl_picker_header_toggle' value. */
  public static int mtrl_picker_header_toggle = 2131363247;

  /** Resource 'mtrl_picker_text_input_date' value. */
  public static int mtrl_picker_text_input_date = 2131363248;

  /** Resource 'mtrl_picker_text_input_range_end' value. */
  public static int mtrl_picker_text_input_range_end = 2131363249;

  /** Resource 'mtrl_picker_text_input_range_start' value. */
  public static int mtrl_picker_text_input_range_start = 2131363250;

  /** Resource 'mtrl_picker_title_text' value. */
  public static int mtrl_picker_title_text = 2131363251;

  /** Resource 'mtrl_view_tag_bottom_padding' value. */
  public static int mtrl_view_tag_bottom_padding = 2131363252;

  /** Resource 'multiply' value. */
  public static int multiply = 2131363257;

  /** Resource 'name' value. */
  public static int name = 2131363259;

  /** Resource 'navigation_bar_item_active_indicator_view' value. */
  public static int navigation_bar_item_active_indicator_view = 2131363261;

  /** Resource 'navigation_bar_item_icon_container' value. */
  public static int navigation_bar_item_icon_container = 2131363262;

  /** Resource 'navigation_bar_item_icon_view' value. */
  public static int navigation_bar_item_icon_view = 2131363263;

  /** Resource 'navigation_bar_item_labels_group' value. */
  public static int navigation_bar_item_labels_group = 2131363264;

  /** Resource 'navigation_bar_item_large_label_view' value. */
  public static int navigation_bar_item_large_label_view = 2131363265;

  /** Resource 'navigation_bar_item_small_label_view' value. */
  public static int navigation_bar_item_small_label_view = 2131363266;

  /** Resource 'navigation_header_container' value. */
  public static int navigation_header_container = 2131363267;

  /** Resource 'never' value. */
  public static int never = 2131363269;

  /** Resource 'neverCompleteToEnd' value. */
  public static int neverCompleteToEnd = 2131363270;

  /** Resource 'neverCompleteToStart' value. */
  public static int neverCompleteToStart = 2131363271;

  /** Resource 'noState' value. */
  public static int noState = 2131363274;

  /** Resource 'none' value. */
  public static int none = 2131363275;

  /** Resource 'normal' value. */
  public static int normal = 2131363276;

  /** Resource 'north' value. */
  public static int north = 2131363277;

  /** Resource 'note_content' value. */
  public static int note_content = 2131363283;

  /** Resource 'note_title' value. */
  public static int note_title = 2131363288;

  /** Resource 'notification_background' value. */
  public static int notification_background = 2131363289;

  /** Resource 'notification_main_column' value. */
  public static int notification_main_column = 2131363291;

  /** Resource 'notification_main_column_container' value. */
  public static int notification_main_column_container = 2131363292;

  /** Resource 'off' value. */
  public static int off = 2131363303;

  /** Resource 'on' value. */
  public static int on = 2131363304;

  /** Resource 'onAttachStateChangeListener' value. */
  public static int onAttachStateChangeListener = 2131363305;

  /** Resource 'onDateChanged' value. */
  public static int onDateChanged = 2131363306;

  /** Resource 'options1' value. */
  public static int options1 = 2131363325;

  /** Resource 'options2' value. */
  public static int options2 = 2131363326;

  /** Resource 'options3' value. */
  public static int options3 = 2131363327;

  /** Resource 'optionspicker' value. */
  public static int optionspicker = 2131363329;

  /** Resource 'org' value. */
  public static int org = 2131363331;

  /** Resource 'outline' value. */
  public static int outline = 2131363335;

  /** Resource 'outmost_container' value. */
  public static int outmost_container = 2131363336;

  /** Resource 'outward' value. */
  public static int outward = 2131363337;

  /** Resource 'oval' value. */
  public static int oval = 2131363338;

  /** Resource 'overshoot' value. */
  public static int overshoot = 2131363339;

  /** Resource 'packed' value. */
  public static int packed = 2131363341;

  /** Resource 'pager' value. */
  public static int pager = 2131363343;

  /** Resource 'parallax' value. */
  public static int parallax = 2131363344;

  /** Resource 'parent' value. */
  public static int parent = 2131363345;

  /** Resource 'parentPanel' value. */
  public static int parentPanel = 2131363346;

  /** Resource 'parentRelative' value. */
  public static int parentRelative = 2131363347;

  /** Resource 'parent_matrix' value. */
  public static int parent_matrix = 2131363348;

  /** Resource 'password_toggle' value. */
  public static int password_toggle = 2131363349;

  /** Resource 'path' value. */
  public static int path = 2131363350;

  /** Resource 'pathRelative' value. */
  public static int pathRelative = 2131363351;

  /** Resource 'percent' value. */
  public static int percent = 2131363356;

  /** Resource 'photoView' value. */
  public static int photoView = 2131363358;

  /** Resource 'photoViewContainer' value. */
  public static int photoViewContainer = 2131363359;

  /** Resource 'pin' value. */
  public static int pin = 2131363361;

  /** Resource 'placeholderView' value. */
  public static int placeholderView = 2131363362;

  /** Resource 'plan_intro' value. */
  public static int plan_intro = 2131363364;

  /** Resource 'play_duration' value. */
  public static int play_duration = 2131363368;

  /** Resource 'play_prg' value. */
  public static int play_prg = 2131363369;

  /** Resource 'play_tv' value. */
  public static int play_tv = 2131363371;

  /** Resource 'play_voice' value. */
  public static int play_voice = 2131363372;

  /** Resource 'position' value. */
  public static int position = 2131363378;

  /** Resource 'positionPopupContainer' value. */
  public static int positionPopupContainer = 2131363379;

  /** Resource 'postLayout' value. */
  public static int postLayout = 2131363380;

  /** Resource 'pressed' value. */
  public static int pressed = 2131363381;

  /** Resource 'pro_time' value. */
  public static int pro_time = 2131363385;

  /** Resource 'progress_bar_parent' value. */
  public static int progress_bar_parent = 2131363391;

  /** Resource 'progress_circular' value. */
  public static int progress_circular = 2131363392;

  /** Resource 'progress_horizontal' value. */
  public static int progress_horizontal = 2131363393;

  /** Resource 'qr_img' value. */
  public static int qr_img = 2131363435;

  /** Resource 'radio' value. */
  public static int radio = 2131363438;

  /** Resource 'rect' value. */
  public static int rect = 2131363471;

  /** Resource 'rectangles' value. */
  public static int rectangles = 2131363472;

  /** Resource 'recyclerView' value. */
  public static int recyclerView = 2131363475;

  /** Resource 'recycler_view' value. */
  public static int recycler_view = 2131363476;

  /** Resource 'red_dot_number' value. */
  public static int red_dot_number = 2131363479;

  /** Resource 'refreshLayout' value. */
  public static int refreshLayout = 2131363481;

  /** Resource 'report_drawn' value. */
  public static int report_drawn = 2131363485;

  /** Resource 'reverseSawtooth' value. */
  public static int reverseSawtooth = 2131363491;

  /** Resource 'right' value. */
  public static int right = 2131363492;

  /** Resource 'rightToLeft' value. */
  public static int rightToLeft = 2131363493;

  /** Resource 'right_icon' value. */
  public static int right_icon = 2131363494;

  /** Resource 'right_side' value. */
  public static int right_side = 2131363495;

  /** Resource 'ripple' value. */
  public static int ripple = 2131363496;

  /** Resource 'rlLeftLineRight' value. */
  public static int rlLeftLineRight = 2131363507;

  /** Resource 'rlScoreAnim' value. */
  public static int rlScoreAnim = 2131363512;

  /** Resource 'rl_content' value. */
  public static int rl_content = 2131363518;

  /** Resource 'rl_head' value. */
  public static int rl_head = 2131363522;

  /** Resource 'rl_img' value. */
  public static int rl_img = 2131363523;

  /** Resource 'rl_player' value. */
  public static int rl_player = 2131363526;

  /** Resource 'rl_root' value. */
  public static int rl_root = 2131363531;

  /** Resource 'root' value. */
  public static int root = 2131363547;

  /** Resource 'rootView' value. */
  public static int rootView = 2131363548;

  /** Resource 'rounded' value. */
  public static int rounded = 2131363550;

  /** Resource 'row_index_key' value. */
  public static int row_index_key = 2131363552;

  /** Resource 'rvList' value. */
  public static int rvList = 2131363568;

  /** Resource 'rvMicroKnowList' value. */
  public static int rvMicroKnowList = 2131363580;

  /** Resource 'rvReportPic' value. */
  public static int rvReportPic = 2131363587;

  /** Resource 'rvReportType' value. */
  public static int rvReportType = 2131363588;

  /** Resource 'rvResource' value. */
  public static int rvResource = 2131363589;

  /** Resource 'rvTest' value. */
  public static int rvTest = 2131363599;

  /** Resource 'rv_studyfolder_head_add' value. */
  public static int rv_studyfolder_head_add = 2131363602;

  /** Resource 'rv_studyroom_collect_tab' value. */
  public static int rv_studyroom_collect_tab = 2131363603;

  /** Resource 'rv_topbar' value. */
  public static int rv_topbar = 2131363604;

  /** Resource 'save_non_transition_alpha' value. */
  public static int save_non_transition_alpha = 2131363606;

  /** Resource 'save_overlay_view' value. */
  public static int save_overlay_view = 2131363607;

  /** Resource 'sawtooth' value. */
  public static int sawtooth = 2131363608;

  /** Resource 'scale' value. */
  public static int scale = 2131363610;

  /** Resource 'screen' value. */
  public static int screen = 2131363613;

  /** Resource 'scrollIndicatorDown' value. */
  public static int scrollIndicatorDown = 2131363615;

  /** Resource 'scrollIndicatorUp' value. */
  public static int scrollIndicatorUp = 2131363616;

  /** Resource 'scrollView' value. */
  public static int scrollView = 2131363619;

  /** Resource 'scrollable' value. */
  public static int scrollable = 2131363620;

  /** Resource 'search_badge' value. */
  public static int search_badge = 2131363621;

  /** Resource 'search_bar' value. */
  public static int search_bar = 2131363622;

  /** Resource 'search_button' value. */
  public static int search_button = 2131363623;

  /** Resource 'search_close_btn' value. */
  public static int search_close_btn = 2131363624;

  /** Resource 'search_edit_frame' value. */
  public static int search_edit_frame = 2131363625;

  /** Resource 'search_go_btn' value. */
  public static int search_go_btn = 2131363626;

  /** Resource 'search_mag_icon' value. */
  public static int search_mag_icon = 2131363627;

  /** Resource 'search_plate' value. */
  public static int search_plate = 2131363628;

  /** Resource 'search_src_text' value. */
  public static int search_src_text = 2131363629;

  /** Resource 'search_voice_btn' value. */
  public static int search_voice_btn = 2131363630;

  /** Resource 'second' value. */
  public static int second = 2131363631;

  /** Resource 'select_dialog_listview' value. */
  public static int select_dialog_listview = 2131363634;

  /** Resource 'selected' value. */
  public static int selected = 2131363635;

  /** Resource 'selection_type' value. */
  public static int selection_type = 2131363637;

  /** Resource 'sharedValueSet' value. */
  public static int sharedValueSet = 2131363647;

  /** Resource 'sharedValueUnset' value. */
  public static int sharedValueUnset = 2131363648;

  /** Resource 'shortcut' value. */
  public static int shortcut = 2131363649;

  /** Resource 'showCustom' value. */
  public static int showCustom = 2131363650;

  /** Resource 'showHome' value. */
  public static int showHome = 2131363651;

  /** Resource 'showTitle' value. */
  public static int showTitle = 2131363652;

  /** Resource 'sin' value. */
  public static int sin = 2131363667;

  /** Resource 'size' value. */
  public static int size = 2131363669;

  /** Resource 'skin_tag_id' value. */
  public static int skin_tag_id = 2131363670;

  /** Resource 'skipped' value. */
  public static int skipped = 2131363672;

  /** Resource 'slide' value. */
  public static int slide = 2131363673;

  /** Resource 'snackbar_action' value. */
  public static int snackbar_action = 2131363675;

  /** Resource 'snackbar_text' value. */
  public static int snackbar_text = 2131363676;

  /** Resource 'socialize_image_view' value. */
  public static int socialize_image_view = 2131363679;

  /** Resource 'socialize_text_view' value. */
  public static int socialize_text_view = 2131363680;

  /** Resource 'south' value. */
  public static int south = 2131363681;

  /** Resource 'space' value. */
  public static int space = 2131363682;

  /** Resource 'spaceStatusBar' value. */
  public static int spaceStatusBar = 2131363684;

  /** Resource 'spacer' value. */
  public static int spacer = 2131363688;

  /** Resource 'special_effects_controller_view_tag' value. */
  public static int special_effects_controller_view_tag = 2131363689;

  /** Resource 'spline' value. */
  public static int spline = 2131363691;

  /** Resource 'split_action_bar' value. */
  public static int split_action_bar = 2131363692;

  /** Resource 'spread' value. */
  public static int spread = 2131363693;

  /** Resource 'spread_inside' value. */
  public static int spread_inside = 2131363694;

  /** Resource 'spring' value. */
  public static int spring = 2131363695;

  /** Resource 'square' value. */
  public static int square = 2131363696;

  /** Resource 'src_atop' value. */
  public static int src_atop = 2131363697;

  /** Resource 'src_in' value. */
  public static int src_in = 2131363698;

  /** Resource 'src_over' value. */
  public static int src_over = 2131363699;

  /** Resource 'srl_tag' value. */
  public static int srl_tag = 2131363700;

  /** Resource 'standard' value. */
  public static int standard = 2131363702;

  /** Resource 'start' value. */
  public static int start = 2131363711;

  /** Resource 'startHorizontal' value. */
  public static int startHorizontal = 2131363712;

  /** Resource 'startToEnd' value. */
  public static int startToEnd = 2131363713;

  /** Resource 'startVertical' value. */
  public static int startVertical = 2131363714;

  /** Resource 'stateBtn' value. */
  public static int stateBtn = 2131363717;

  /** Resource 'staticLayout' value. */
  public static int staticLayout = 2131363718;

  /** Resource 'staticPostLayout' value. */
  public static int staticPostLayout = 2131363719;

  /** Resource 'status_bar_latest_event_content' value. */
  public static int status_bar_latest_event_content = 2131363722;

  /** Resource 'stop' value. */
  public static int stop = 2131363724;

  /** Resource 'stretch' value. */
  public static int stretch = 2131363726;

  /** Resource 'submenuarrow' value. */
  public static int submenuarrow = 2131363731;

  /** Resource 'submit_area' value. */
  public static int submit_area = 2131363733;

  /** Resource 'surface_view_scan' value. */
  public static int surface_view_scan = 2131363738;

  /** Resource 'tabMode' value. */
  public static int tabMode = 2131363771;

  /** Resource 'tag_accessibility_actions' value. */
  public static int tag_accessibility_actions = 2131363776;

  /** Resource 'tag_accessibility_clickable_spans' value. */
  public static int tag_accessibility_clickable_spans = 2131363777;

  /** Resource 'tag_accessibility_heading' value. */
  public static int tag_accessibility_heading = 2131363778;

  /** Resource 'tag_accessibility_pane_title' value. */
  public static int tag_accessibility_pane_title = 2131363779;

  /** Resource 'tag_on_apply_window_listener' value. */
  public static int tag_on_apply_window_listener = 2131363780;

  /** Resource 'tag_on_receive_content_listener' value. */
  public static int tag_on_receive_content_listener = 2131363781;

  /** Resource 'tag_on_receive_content_mime_types' value. */
  public static int tag_on_receive_content_mime_types = 2131363782;

  /** Resource 'tag_screen_reader_focusable' value. */
  public static int tag_screen_reader_focusable = 2131363783;

  /** Resource 'tag_state_description' value. */
  public static int tag_state_description = 2131363784;

  /** Resource 'tag_transition_group' value. */
  public static int tag_transition_group = 2131363785;

  /** Resource 'tag_unhandled_key_event_manager' value. */
  public static int tag_unhandled_key_event_manager = 2131363786;

  /** Resource 'tag_unhandled_key_listeners' value. */
  public static int tag_unhandled_key_listeners = 2131363787;

  /** Resource 'tag_window_insets_animation_callback' value. */
  public static int tag_window_insets_animation_callback = 2131363788;

  /** Resource 'tarck_line' value. */
  public static int tarck_line = 2131363789;

  /** Resource 'test_checkbox_android_button_tint' value. */
  public static int test_checkbox_android_button_tint = 2131363794;

  /** Resource 'test_checkbox_app_button_tint' value. */
  public static int test_checkbox_app_button_tint = 2131363795;

  /** Resource 'test_radiobutton_android_button_tint' value. */
  public static int test_radiobutton_android_button_tint = 2131363796;

  /** Resource 'test_radiobutton_app_button_tint' value. */
  public static int test_radiobutton_app_button_tint = 2131363797;

  /** Resource 'text' value. */
  public static int text = 2131363798;

  /** Resource 'text2' value. */
  public static int text2 = 2131363799;

  /** Resource 'textSpacerNoButtons' value. */
  public static int textSpacerNoButtons = 2131363801;

  /** Resource 'textSpacerNoTitle' value. */
  public static int textSpacerNoTitle = 2131363802;

  /** Resource 'textWatcher' value. */
  public static int textWatcher = 2131363808;

  /** Resource 'text_input_end_icon' value. */
  public static int text_input_end_icon = 2131363809;

  /** Resource 'text_input_error_icon' value. */
  public static int text_input_error_icon = 2131363810;

  /** Resource 'text_input_start_icon' value. */
  public static int text_input_start_icon = 2131363811;

  /** Resource 'text_view_scan_album' value. */
  public static int text_view_scan_album = 2131363814;

  /** Resource 'text_view_scan_result' value. */
  public static int text_view_scan_result = 2131363815;

  /** Resource 'text_view_scan_title' value. */
  public static int text_view_scan_title = 2131363816;

  /** Resource 'textinput_counter' value. */
  public static int textinput_counter = 2131363817;

  /** Resource 'textinput_error' value. */
  public static int textinput_error = 2131363818;

  /** Resource 'textinput_helper_text' value. */
  public static int textinput_helper_text = 2131363819;

  /** Resource 'textinput_placeholder' value. */
  public static int textinput_placeholder = 2131363820;

  /** Resource 'textinput_prefix_text' value. */
  public static int textinput_prefix_text = 2131363821;

  /** Resource 'textinput_suffix_text' value. */
  public static int textinput_suffix_text = 2131363822;

  /** Resource 'tiaotiao_image' value. */
  public static int tiaotiao_image = 2131363824;

  /** Resource 'time' value. */
  public static int time = 2131363825;

  /** Resource 'timepicker' value. */
  public static int timepicker = 2131363830;

  /** Resource 'tip' value. */
  public static int tip = 2131363836;

  /** Resource 'tip8' value. */
  public static int tip8 = 2131363842;

  /** Resource 'tip9' value. */
  public static int tip9 = 2131363843;

  /** Resource 'title' value. */
  public static int title = 2131363854;

  /** Resource 'titleBar' value. */
  public static int titleBar = 2131363855;

  /** Resource 'titleBarContainer' value. */
  public static int titleBarContainer = 2131363856;

  /** Resource 'titleBarContainer2' value. */
  public static int titleBarContainer2 = 2131363857;

  /** Resource 'titleDividerNoCustom' value. */
  public static int titleDividerNoCustom = 2131363859;

  /** Resource 'title_template' value. */
  public static int title_template = 2131363862;

  /** Resource 'title_tv' value. */
  public static int title_tv = 2131363864;

  /** Resource 'top' value. */
  public static int top = 2131363877;

  /** Resource 'topPanel' value. */
  public static int topPanel = 2131363879;

  /** Resource 'topView' value. */
  public static int topView = 2131363882;

  /** Resource 'top_bar' value. */
  public static int top_bar = 2131363883;

  /** Resource 'total_time' value. */
  public static int total_time = 2131363892;

  /** Resource 'touch_outside' value. */
  public static int touch_outside = 2131363893;

  /** Resource 'transition_current_scene' value. */
  public static int transition_current_scene = 2131363897;

  /** Resource 'transition_layout_save' value. */
  public static int transition_layout_save = 2131363898;

  /** Resource 'transition_position' value. */
  public static int transition_position = 2131363899;

  /** Resource 'transition_scene_layoutid_cache' value. */
  public static int transition_scene_layoutid_cache = 2131363900;

  /** Resource 'transition_transform' value. */
  public static int transition_transform = 2131363901;

  /** Resource 'triangle' value. */
  public static int triangle = 2131363902;

  /** Resource 'tuijianziyuan' value. */
  public static int tuijianziyuan = 2131363903;

  /** Resource 'tvAlbum' value. */
  public static int tvAlbum = 2131363912;

  /** Resource 'tvAuthorCourse' value. */
  public static int tvAuthorCourse = 2131363941;

  /** Resource 'tvAuthorEbook' value. */
  public static int tvAuthorEbook = 2131363942;

  /** Resource 'tvBaikeContent' value. */
  public static int tvBaikeContent = 2131363948;

  /** Resource 'tvBaikeTitle' value. */
  public static int tvBaikeTitle = 2131363949;

  /** Resource 'tvBookAuthor' value. */
  public static int tvBookAuthor = 2131363956;

  /** Resource 'tvBookCount' value. */
  public static int tvBookCount = 2131363957;

  /** Resource 'tvBookName' value. */
  public static int tvBookName = 2131363967;

  /** Resource 'tvBookNameDone' value. */
  public static int tvBookNameDone = 2131363968;

  /** Resource 'tvBookOrg' value. */
  public static int tvBookOrg = 2131363969;

  /** Resource 'tvBookSource' value. */
  public static int tvBookSource = 2131363970;

  /** Resource 'tvBottomStyleEight' value. */
  public static int tvBottomStyleEight = 2131363979;

  /** Resource 'tvBottomStyleThree' value. */
  public static int tvBottomStyleThree = 2131363980;

  /** Resource 'tvButton' value. */
  public static int tvButton = 2131363981;

  /** Resource 'tvButtonOne' value. */
  public static int tvButtonOne = 2131363982;

  /** Resource 'tvCancel' value. */
  public static int tvCancel = 2131363983;

  /** Resource 'tvCancle' value. */
  public static int tvCancle = 2131363984;

  /** Resource 'tvCenterOneLeft' value. */
  public static int tvCenterOneLeft = 2131363985;

  /** Resource 'tvCenterOneRight' value. */
  public static int tvCenterOneRight = 2131363986;

  /** Resource 'tvCenterOneStyleThree' value. */
  public static int tvCenterOneStyleThree = 2131363987;

  /** Resource 'tvCenterOneStyleTwo' value. */
  public static int tvCenterOneStyleTwo = 2131363988;

  /** Resource 'tvCenterThreeStyleTwo' value. */
  public static int tvCenterThreeStyleTwo = 2131363992;

  /** Resource 'tvCenterTwoLeft' value. */
  public static int tvCenterTwoLeft = 2131363993;

  /** Resource 'tvCenterTwoRight' value. */
  public static int tvCenterTwoRight = 2131363994;

  /** Resource 'tvCenterTwoStyleThree' value. */
  public static int tvCenterTwoStyleThree = 2131363995;

  /** Resource 'tvCenterTwoStyleTwo' value. */
  public static int tvCenterTwoStyleTwo = 2131363996;

  /** Resource 'tvCertificateType' value. */
  public static int tvCertificateType = 2131364000;

  /** Resource 'tvChoiceName' value. */
  public static int tvChoiceName = 2131364011;

  /** Resource 'tvCollectionAlbum' value. */
  public static int tvCollectionAlbum = 2131364022;

  /** Resource 'tvComplete' value. */
  public static int tvComplete = 2131364033;

  /** Resource 'tvConfirm' value. */
  public static int tvConfirm = 2131364035;

  /** Resource 'tvContent' value. */
  public static int tvContent = 2131364036;

  /** Resource 'tvCount' value. */
  public static int tvCount = 2131364044;

  /** Resource 'tvCreateName' value. */
  public static int tvCreateName = 2131364058;

  /** Resource 'tvDelete' value. */
  public static int tvDelete = 2131364072;

  /** Resource 'tvDes' value. */
  public static int tvDes = 2131364073;

  /** Resource 'tvDesNum' value. */
  public static int tvDesNum = 2131364074;

  /** Resource 'tvDurationAudio' value. */
  public static int tvDurationAudio = 2131364090;

  /** Resource 'tvDurationSelfBuildAudio' value. */
  public static int tvDurationSelfBuildAudio = 2131364092;

  /** Resource 'tvFrom' value. */
  public static int tvFrom = 2131364115;

  /** Resource 'tvGet' value. */
  public static int tvGet = 2131364117;

  /** Resource 'tvGetCerNum' value. */
  public static int tvGetCerNum = 2131364118;

  /** Resource 'tvGetMedalNum' value. */
  public static int tvGetMedalNum = 2131364119;

  /** Resource 'tvGetTimeTask' value. */
  public static int tvGetTimeTask = 2131364122;

  /** Resource 'tvGoTest' value. */
  public static int tvGoTest = 2131364124;

  /** Resource 'tvIntro' value. */
  public static int tvIntro = 2131364144;

  /** Resource 'tvJoinNum' value. */
  public static int tvJoinNum = 2131364147;

  /** Resource 'tvKcardJubaoCircle' value. */
  public static int tvKcardJubaoCircle = 2131364148;

  /** Resource 'tvKcardZhiNanCircle' value. */
  public static int tvKcardZhiNanCircle = 2131364149;

  /** Resource 'tvLable' value. */
  public static int tvLable = 2131364151;

  /** Resource 'tvLearnContent' value. */
  public static int tvLearnContent = 2131364154;

  /** Resource 'tvLearnGuide' value. */
  public static int tvLearnGuide = 2131364155;

  /** Resource 'tvLeft' value. */
  public static int tvLeft = 2131364156;

  /** Resource 'tvLineLift' value. */
  public static int tvLineLift = 2131364166;

  /** Resource 'tvLineRight' value. */
  public static int tvLineRight = 2131364167;

  /** Resource 'tvMessage' value. */
  public static int tvMessage = 2131364182;

  /** Resource 'tvMicroTest' value. */
  public static int tvMicroTest = 2131364184;

  /** Resource 'tvMiddle' value. */
  public static int tvMiddle = 2131364185;

  /** Resource 'tvMove' value. */
  public static int tvMove = 2131364197;

  /** Resource 'tvMsg' value. */
  public static int tvMsg = 2131364198;

  /** Resource 'tvName' value. */
  public static int tvName = 2131364204;

  /** Resource 'tvNoteBelong' value. */
  public static int tvNoteBelong = 2131364222;

  /** Resource 'tvNoteContent' value. */
  public static int tvNoteContent = 2131364223;

  /** Resource 'tvNoteTime' value. */
  public static int tvNoteTime = 2131364224;

  /** Resource 'tvNoteTitle' value. */
  public static int tvNoteTitle = 2131364225;

  /** Resource 'tvNum' value. */
  public static int tvNum = 2131364226;

  /** Resource 'tvNumLearnMicroKnow' value. */
  public static int tvNumLearnMicroKnow = 2131364228;

  /** Resource 'tvNumLikeMicroKnow' value. */
  public static int tvNumLikeMicroKnow = 2131364230;

  /** Resource 'tvNumPassMicroKnow' value. */
  public static int tvNumPassMicroKnow = 2131364232;

  /** Resource 'tvOk' value. */
  public static int tvOk = 2131364233;

  /** Resource 'tvOpeningCourse' value. */
  public static int tvOpeningCourse = 2131364236;

  /** Resource 'tvOpeningRevampCourse' value. */
  public static int tvOpeningRevampCourse = 2131364237;

  /** Resource 'tvOrg' value. */
  public static int tvOrg = 2131364239;

  /** Resource 'tvOrgAlbum' value. */
  public static int tvOrgAlbum = 2131364240;

  /** Resource 'tvOrgRevampCourse' value. */
  public static int tvOrgRevampCourse = 2131364242;

  /** Resource 'tvOrgSelfBuildAudio' value. */
  public static int tvOrgSelfBuildAudio = 2131364243;

  /** Resource 'tvPeopleNumTask' value. */
  public static int tvPeopleNumTask = 2131364252;

  /** Resource 'tvPicNum' value. */
  public static int tvPicNum = 2131364254;

  /** Resource 'tvPlatform' value. */
  public static int tvPlatform = 2131364255;

  /** Resource 'tvPlayNumAlbum' value. */
  public static int tvPlayNumAlbum = 2131364257;

  /** Resource 'tvPlayNumAudio' value. */
  public static int tvPlayNumAudio = 2131364258;

  /** Resource 'tvPlayNumRevampAlbum' value. */
  public static int tvPlayNumRevampAlbum = 2131364259;

  /** Resource 'tvPlayNumSelfBuildAudio' value. */
  public static int tvPlayNumSelfBuildAudio = 2131364260;

  /** Resource 'tvPriceType' value. */
  public static int tvPriceType = 2131364264;

  /** Resource 'tvPriseNum' value. */
  public static int tvPriseNum = 2131364267;

  /** Resource 'tvPriseNumCourse' value. */
  public static int tvPriseNumCourse = 2131364268;

  /** Resource 'tvPriseNumRevampCourse' value. */
  public static int tvPriseNumRevampCourse = 2131364269;

  /** Resource 'tvPublic' value. */
  public static int tvPublic = 2131364276;

  /** Resource 'tvReadProgress' value. */
  public static int tvReadProgress = 2131364292;

  /** Resource 'tvReasonsEightKnow' value. */
  public static int tvReasonsEightKnow = 2131364293;

  /** Resource 'tvReasonsStyleTwo' value. */
  public static int tvReasonsStyleTwo = 2131364294;

  /** Resource 'tvRename' value. */
  public static int tvRename = 2131364297;

  /** Resource 'tvReportSend' value. */
  public static int tvReportSend = 2131364300;

  /** Resource 'tvResourceDes' value. */
  public static int tvResourceDes = 2131364303;

  /** Resource 'tvResourceName' value. */
  public static int tvResourceName = 2131364304;

  /** Resource 'tvRewardScoreTask' value. */
  public static int tvRewardScoreTask = 2131364307;

  /** Resource 'tvRewardTask' value. */
  public static int tvRewardTask = 2131364308;

  /** Resource 'tvRight' value. */
  public static int tvRight = 2131364309;

  /** Resource 'tvScore' value. */
  public static int tvScore = 2131364313;

  /** Resource 'tvSexSub' value. */
  public static int tvSexSub = 2131364331;

  /** Resource 'tvSexTime' value. */
  public static int tvSexTime = 2131364332;

  /** Resource 'tvSexTitle' value. */
  public static int tvSexTitle = 2131364333;

  /** Resource 'tvSexType' value. */
  public static int tvSexType = 2131364334;

  /** Resource 'tvShare' value. */
  public static int tvShare = 2131364335;

  /** Resource 'tvShareSchoolCircle' value. */
  public static int tvShareSchoolCircle = 2131364336;

  /** Resource 'tvShareWX' value. */
  public static int tvShareWX = 2131364338;

  /** Resource 'tvShareWxCircle' value. */
  public static int tvShareWxCircle = 2131364339;

  /** Resource 'tvSignNum' value. */
  public static int tvSignNum = 2131364345;

  /** Resource 'tvSort' value. */
  public static int tvSort = 2131364348;

  /** Resource 'tvSource' value. */
  public static int tvSource = 2131364349;

  /** Resource 'tvSourceArticle' value. */
  public static int tvSourceArticle = 2131364350;

  /** Resource 'tvSourceCourse' value. */
  public static int tvSourceCourse = 2131364352;

  /** Resource 'tvSourceEbook' value. */
  public static int tvSourceEbook = 2131364354;

  /** Resource 'tvSourcePeriodical' value. */
  public static int tvSourcePeriodical = 2131364356;

  /** Resource 'tvSourceRevampCourse' value. */
  public static int tvSourceRevampCourse = 2131364359;

  /** Resource 'tvSourceSelfBuildAudio' value. */
  public static int tvSourceSelfBuildAudio = 2131364360;

  /** Resource 'tvStatusCourse' value. */
  public static int tvStatusCourse = 2131364371;

  /** Resource 'tvStatusTask' value. */
  public static int tvStatusTask = 2131364372;

  /** Resource 'tvStudyDay' value. */
  public static int tvStudyDay = 2131364381;

  /** Resource 'tvStudyNum' value. */
  public static int tvStudyNum = 2131364385;

  /** Resource 'tvTabTitle' value. */
  public static int tvTabTitle = 2131364402;

  /** Resource 'tvTime' value. */
  public static int tvTime = 2131364432;

  /** Resource 'tvTimeTask' value. */
  public static int tvTimeTask = 2131364445;

  /** Resource 'tvTitle' value. */
  public static int tvTitle = 2131364447;

  /** Resource 'tvTitleAlbum' value. */
  public static int tvTitleAlbum = 2131364451;

  /** Resource 'tvTitleAlbumRevamp' value. */
  public static int tvTitleAlbumRevamp = 2131364452;

  /** Resource 'tvTitleArticle' value. */
  public static int tvTitleArticle = 2131364453;

  /** Resource 'tvTitleAudio' value. */
  public static int tvTitleAudio = 2131364454;

  /** Resource 'tvTitleCourse' value. */
  public static int tvTitleCourse = 2131364457;

  /** Resource 'tvTitleEbook' value. */
  public static int tvTitleEbook = 2131364459;

  /** Resource 'tvTitleFollowUp' value. */
  public static int tvTitleFollowUp = 2131364460;

  /** Resource 'tvTitleMicroKnow' value. */
  public static int tvTitleMicroKnow = 2131364462;

  /** Resource 'tvTitlePeriodical' value. */
  public static int tvTitlePeriodical = 2131364466;

  /** Resource 'tvTitleRevampCourse' value. */
  public static int tvTitleRevampCourse = 2131364472;

  /** Resource 'tvTitleSelfBuildAudio' value. */
  public static int tvTitleSelfBuildAudio = 2131364473;

  /** Resource 'tvTitleSpecial' value. */
  public static int tvTitleSpecial = 2131364475;

  /** Resource 'tvTitleStyleEight' value. */
  public static int tvTitleStyleEight = 2131364477;

  /** Resource 'tvTitleStyleFour' value. */
  public static int tvTitleStyleFour = 2131364478;

  /** Resource 'tvTitleStyleThree' value. */
  public static int tvTitleStyleThree = 2131364479;

  /** Resource 'tvTitleStyleTwo' value. */
  public static int tvTitleStyleTwo = 2131364480;

  /** Resource 'tvTitleTask' value. */
  public static int tvTitleTask = 2131364481;

  /** Resource 'tvToApply' value. */
  public static int tvToApply = 2131364483;

  /** Resource 'tvType' value. */
  public static int tvType = 2131364511;

  /** Resource 'tvTypeAlbum' value. */
  public static int tvTypeAlbum = 2131364513;

  /** Resource 'tvTypeArticle' value. */
  public static int tvTypeArticle = 2131364514;

  /** Resource 'tvTypeAudio' value. */
  public static int tvTypeAudio = 2131364515;

  /** Resource 'tvTypeCommonCourse' value. */
  public static int tvTypeCommonCourse = 2131364516;

  /** Resource 'tvTypeCourse' value. */
  public static int tvTypeCourse = 2131364517;

  /** Resource 'tvTypeEbook' value. */
  public static int tvTypeEbook = 2131364519;

  /** Resource 'tvTypeEight' value. */
  public static int tvTypeEight = 2131364520;

  /** Resource 'tvTypeFive' value. */
  public static int tvTypeFive = 2131364521;

  /** Resource 'tvTypePelreRel' value. */
  public static int tvTypePelreRel = 2131364537;

  /** Resource 'tvTypePeriodical' value. */
  public static int tvTypePeriodical = 2131364542;

  /** Resource 'tvTypeRevampCourse' value. */
  public static int tvTypeRevampCourse = 2131364548;

  /** Resource 'tvTypeSchoolCourse' value. */
  public static int tvTypeSchoolCourse = 2131364549;

  /** Resource 'tvTypeSelfBuildAudio' value. */
  public static int tvTypeSelfBuildAudio = 2131364550;

  /** Resource 'tvTypeTask' value. */
  public static int tvTypeTask = 2131364552;

  /** Resource 'tvUserName' value. */
  public static int tvUserName = 2131364559;

  /** Resource 'tvWordNumEbook' value. */
  public static int tvWordNumEbook = 2131364567;

  /** Resource 'tv_add' value. */
  public static int tv_add = 2131364574;

  /** Resource 'tv_article_title' value. */
  public static int tv_article_title = 2131364580;

  /** Resource 'tv_article_title_no_image' value. */
  public static int tv_article_title_no_image = 2131364581;

  /** Resource 'tv_author' value. */
  public static int tv_author = 2131364582;

  /** Resource 'tv_baike_title' value. */
  public static int tv_baike_title = 2131364584;

  /** Resource 'tv_bottom_left_style_one_resource' value. */
  public static int tv_bottom_left_style_one_resource = 2131364590;

  /** Resource 'tv_bottom_right_style_one_resource' value. */
  public static int tv_bottom_right_style_one_resource = 2131364591;

  /** Resource 'tv_camera' value. */
  public static int tv_camera = 2131364593;

  /** Resource 'tv_cancel' value. */
  public static int tv_cancel = 2131364594;

  /** Resource 'tv_center_style_one_resource' value. */
  public static int tv_center_style_one_resource = 2131364597;

  /** Resource 'tv_collection' value. */
  public static int tv_collection = 2131364601;

  /** Resource 'tv_confirm' value. */
  public static int tv_confirm = 2131364603;

  /** Resource 'tv_content' value. */
  public static int tv_content = 2131364604;

  /** Resource 'tv_course_Lable' value. */
  public static int tv_course_Lable = 2131364610;

  /** Resource 'tv_delete' value. */
  public static int tv_delete = 2131364619;

  /** Resource 'tv_desc_follow' value. */
  public static int tv_desc_follow = 2131364620;

  /** Resource 'tv_duration' value. */
  public static int tv_duration = 2131364627;

  /** Resource 'tv_editor' value. */
  public static int tv_editor = 2131364628;

  /** Resource 'tv_follow' value. */
  public static int tv_follow = 2131364642;

  /** Resource 'tv_get' value. */
  public static int tv_get = 2131364643;

  /** Resource 'tv_identify' value. */
  public static int tv_identify = 2131364651;

  /** Resource 'tv_middle' value. */
  public static int tv_middle = 2131364679;

  /** Resource 'tv_name_follow' value. */
  public static int tv_name_follow = 2131364686;

  /** Resource 'tv_opening' value. */
  public static int tv_opening = 2131364697;

  /** Resource 'tv_pager_indicator' value. */
  public static int tv_pager_indicator = 2131364699;

  /** Resource 'tv_periodical_title' value. */
  public static int tv_periodical_title = 2131364706;

  /** Resource 'tv_plan_bet_score' value. */
  public static int tv_plan_bet_score = 2131364709;

  /** Resource 'tv_plan_extra_score' value. */
  public static int tv_plan_extra_score = 2131364710;

  /** Resource 'tv_plan_pop_look_point' value. */
  public static int tv_plan_pop_look_point = 2131364711;

  /** Resource 'tv_plan_pop_title' value. */
  public static int tv_plan_pop_title = 2131364712;

  /** Resource 'tv_plan_success' value. */
  public static int tv_plan_success = 2131364714;

  /** Resource 'tv_platform' value. */
  public static int tv_platform = 2131364715;

  /** Resource 'tv_platform_no_image' value. */
  public static int tv_platform_no_image = 2131364716;

  /** Resource 'tv_play_count' value. */
  public static int tv_play_count = 2131364717;

  /** Resource 'tv_play_num' value. */
  public static int tv_play_num = 2131364718;

  /** Resource 'tv_prompt' value. */
  public static int tv_prompt = 2131364725;

  /** Resource 'tv_publish_time' value. */
  public static int tv_publish_time = 2131364726;

  /** Resource 'tv_reasons_four' value. */
  public static int tv_reasons_four = 2131364730;

  /** Resource 'tv_reasons_one' value. */
  public static int tv_reasons_one = 2131364731;

  /** Resource 'tv_reasons_three' value. */
  public static int tv_reasons_three = 2131364732;

  /** Resource 'tv_right' value. */
  public static int tv_right = 2131364744;

  /** Resource 'tv_rightBtn' value. */
  public static int tv_rightBtn = 2131364745;

  /** Resource 'tv_right_style_three' value. */
  public static int tv_right_style_three = 2131364748;

  /** Resource 'tv_save' value. */
  public static int tv_save = 2131364750;

  /** Resource 'tv_source' value. */
  public static int tv_source = 2131364763;

  /** Resource 'tv_tab_left' value. */
  public static int tv_tab_left = 2131364778;

  /** Resource 'tv_tab_right' value. */
  public static int tv_tab_right = 2131364781;

  /** Resource 'tv_tab_title' value. */
  public static int tv_tab_title = 2131364783;

  /** Resource 'tv_tags' value. */
  public static int tv_tags = 2131364785;

  /** Resource 'tv_task' value. */
  public static int tv_task = 2131364786;

  /** Resource 'tv_text' value. */
  public static int tv_text = 2131364787;

  /** Resource 'tv_text_source' value. */
  public static int tv_text_source = 2131364788;

  /** Resource 'tv_text_title' value. */
  public static int tv_text_title = 2131364789;

  /** Resource 'tv_time' value. */
  public static int tv_time = 2131364790;

  /** Resource 'tv_title' value. */
  public static int tv_title = 2131364796;

  /** Resource 'tv_title_style_five' value. */
  public static int tv_title_style_five = 2131364799;

  /** Resource 'tv_title_style_one_resource' value. */
  public static int tv_title_style_one_resource = 2131364800;

  /** Resource 'tv_track_play_count' value. */
  public static int tv_track_play_count = 2131364803;

  /** Resource 'tv_type' value. */
  public static int tv_type = 2131364805;

  /** Resource 'tv_type_four' value. */
  public static int tv_type_four = 2131364807;

  /** Resource 'tv_type_one' value. */
  public static int tv_type_one = 2131364809;

  /** Resource 'tv_type_three' value. */
  public static int tv_type_three = 2131364810;

  /** Resource 'tv_upload_camera' value. */
  public static int tv_upload_camera = 2131364813;

  /** Resource 'tv_upload_cancel' value. */
  public static int tv_upload_cancel = 2131364814;

  /** Resource 'tv_upload_photo' value. */
  public static int tv_upload_photo = 2131364815;

  /** Resource 'tv_word_num' value. */
  public static int tv_word_num = 2131364823;

  /** Resource 'tv_yucun' value. */
  public static int tv_yucun = 2131364825;

  /** Resource 'umeng_back' value. */
  public static int umeng_back = 2131364842;

  /** Resource 'umeng_del' value. */
  public static int umeng_del = 2131364843;

  /** Resource 'umeng_image_edge' value. */
  public static int umeng_image_edge = 2131364844;

  /** Resource 'umeng_share_btn' value. */
  public static int umeng_share_btn = 2131364845;

  /** Resource 'umeng_share_icon' value. */
  public static int umeng_share_icon = 2131364846;

  /** Resource 'umeng_socialize_follow' value. */
  public static int umeng_socialize_follow = 2131364847;

  /** Resource 'umeng_socialize_follow_check' value. */
  public static int umeng_socialize_follow_check = 2131364848;

  /** Resource 'umeng_socialize_share_bottom_area' value. */
  public static int umeng_socialize_share_bottom_area = 2131364849;

  /** Resource 'umeng_socialize_share_edittext' value. */
  public static int umeng_socialize_share_edittext = 2131364850;

  /** Resource 'umeng_socialize_share_titlebar' value. */
  public static int umeng_socialize_share_titlebar = 2131364851;

  /** Resource 'umeng_socialize_share_word_num' value. */
  public static int umeng_socialize_share_word_num = 2131364852;

  /** Resource 'umeng_socialize_titlebar' value. */
  public static int umeng_socialize_titlebar = 2131364853;

  /** Resource 'umeng_title' value. */
  public static int umeng_title = 2131364854;

  /** Resource 'umeng_web_title' value. */
  public static int umeng_web_title = 2131364855;

  /** Resource 'unchecked' value. */
  public static int unchecked = 2131364856;

  /** Resource 'uniform' value. */
  public static int uniform = 2131364857;

  /** Resource 'unlabeled' value. */
  public static int unlabeled = 2131364858;

  /** Resource 'up' value. */
  public static int up = 2131364859;

  /** Resource 'useLogo' value. */
  public static int useLogo = 2131364861;

  /** Resource 'user_invitation' value. */
  public static int user_invitation = 2131364870;

  /** Resource 'v_mask' value. */
  public static int v_mask = 2131364883;

  /** Resource 'v_masker' value. */
  public static int v_masker = 2131364884;

  /** Resource 'v_select' value. */
  public static int v_select = 2131364885;

  /** Resource 'vertical' value. */
  public static int vertical = 2131364886;

  /** Resource 'vertical_only' value. */
  public static int vertical_only = 2131364887;

  /** Resource 'viewLine' value. */
  public static int viewLine = 2131364904;

  /** Resource 'viewPage2' value. */
  public static int viewPage2 = 2131364909;

  /** Resource 'viewTabLine' value. */
  public static int viewTabLine = 2131364918;

  /** Resource 'view_offset_helper' value. */
  public static int view_offset_helper = 2131364926;

  /** Resource 'view_transition' value. */
  public static int view_transition = 2131364937;

  /** Resource 'view_tree_lifecycle_owner' value. */
  public static int view_tree_lifecycle_owner = 2131364938;

  /** Resource 'view_tree_on_back_pressed_dispatcher_owner' value. */
  public static int view_tree_on_back_pressed_dispatcher_owner = 2131364939;

  /** Resource 'view_tree_saved_state_registry_owner' value. */
  public static int view_tree_saved_state_registry_owner = 2131364940;

  /** Resource 'view_tree_view_model_store_owner' value. */
  public static int view_tree_view_model_store_owner = 2131364941;

  /** Resource 'viewpager' value. */
  public static int viewpager = 2131364942;

  /** Resource 'visible' value. */
  public static int visible = 2131364943;

  /** Resource 'visible_removing_fragment_view_tag' value. */
  public static int visible_removing_fragment_view_tag = 2131364944;

  /** Resource 'vsReportDetail' value. */
  public static int vsReportDetail = 2131364955;

  /** Resource 'vv_divider' value. */
  public static int vv_divider = 2131364957;

  /** Resource 'webSouth' value. */
  public static int webSouth = 2131364961;

  /** Resource 'webView' value. */
  public static int webView = 2131364963;

  /** Resource 'west' value. */
  public static int west = 2131364966;

  /** Resource 'withText' value. */
  public static int withText = 2131364968;

  /** Resource 'withinBounds' value. */
  public static int withinBounds = 2131364969;

  /** Resource 'wrap' value. */
  public static int wrap = 2131364971;

  /** Resource 'wrap_content' value. */
  public static int wrap_content = 2131364972;

  /** Resource 'wrap_content_constrained' value. */
  public static int wrap_content_constrained = 2131364973;

  /** Resource 'wrapped_composition_tag' value. */
  public static int wrapped_composition_tag = 2131364975;

  /** Resource 'x_left' value. */
  public static int x_left = 2131364988;

  /** Resource 'x_right' value. */
  public static int x_right = 2131364989;

  /** Resource 'xpopup_divider' value. */
  public static int xpopup_divider = 2131364990;

  /** Resource 'xpopup_divider1' value. */
  public static int xpopup_divider1 = 2131364991;

  /** Resource 'xpopup_divider2' value. */
  public static int xpopup_divider2 = 2131364992;

  /** Resource 'year' value. */
  public static int year = 2131364993;

  /** Resource 'zero_corner_chip' value. */
  public static int zero_corner_chip = 2131364994;

  /**
   * The class is final, and this private constructor is its only constructor, so no instance can
   * ever be created. Every member is a static int, so there is nothing an instance could hold.
   * Read the values through the class name. The fields are static but not final, so they are not
   * compile-time constants. That means each read happens at run time rather than being copied into
   * the calling code. It also means they cannot be used as case labels in a switch statement. Any
   * code that can see these fields can also assign to them.
   */
  private ViewIdResources() {
  }
}
