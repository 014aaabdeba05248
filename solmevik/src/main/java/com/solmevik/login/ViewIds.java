/*
 * Copies Android view ids from the package's generated R.id class into ViewIds, a holder of public
 * static int fields that cannot be instantiated. Each field has the same name as the R.id field it
 * reads, and it is set when ViewIds is first initialized. Because no initializer reads another
 * field of this class, the declaration order creates no dependency between fields. The fields are
 * not final, so they are not compile-time constants. Any code can overwrite one. That changes what
 * every later reader of the ViewIds field sees, but it leaves the R.id field it came from
 * unchanged.
 */
package com.solmevik.login;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated from outside. Every use goes through a static read such as ViewIds.tvTitle. The
 * first such read from another class runs the initializers of every field below, in the order they
 * are written.
 */
public final class ViewIds {
    /**
     * The constructor is declared only so that Java does not add a public default constructor.
     * Nothing in this class calls it, so no ViewIds instance holds state; all the data lives in
     * the static fields.
     */
    private ViewIds() {
    }

    /**
     * Each field reads R.id under its own name. R is written with no import, so Java resolves it
     * to com.solmevik.login.R. If a resource id is renamed or removed so that R.id no longer has a
     * field of that name, this class stops compiling until the matching line is changed. The
     * fields are not final, so none of them can be a case label: "case ViewIds.BOTTOM_END:" is
     * rejected as not a constant expression, and callers must compare with "if (id ==
     * ViewIds.BOTTOM_END)" instead.
     */
    static public int BOTTOM_END = R.id.BOTTOM_END;
    static public int BOTTOM_START = R.id.BOTTOM_START;
    /**
     * These four names keep the mixed case and underscores of the R.id fields they read. New
     * fields should keep that convention, so the Java name stays identical to the R.id name and a
     * reader can find one from the other.
     */
    static public int BaseQuickAdapter_databinding_support = R.id.BaseQuickAdapter_databinding_support;
    static public int BaseQuickAdapter_dragging_support = R.id.BaseQuickAdapter_dragging_support;
    static public int BaseQuickAdapter_swiping_support = R.id.BaseQuickAdapter_swiping_support;
    static public int BaseQuickAdapter_viewholder_support = R.id.BaseQuickAdapter_viewholder_support;
    /**
     * Capitalized names such as FixedBehind and FixedFront come before every lowercase name.
     * Nearby entries follow character-code order, in which uppercase letters (65 to 90) sort below
     * lowercase ones (97 to 122).
     */
    static public int FixedBehind = R.id.FixedBehind;
    static public int FixedFront = R.id.FixedFront;
    /**
     * GuideLine, guideLine and guideline are three separate fields, because Java identifiers are
     * case-sensitive. Each one reads the R.id field with exactly its own spelling. Choosing the
     * wrong one still compiles, so the exact spelling must match the id used in the layout.
     */
    static public int GuideLine = R.id.GuideLine;
    static public int MatchLayout = R.id.MatchLayout;
    /**
     * Names written in constant style, such as NO_DEBUG and the SHOW_ fields, are as mutable as
     * every other field here. The style gives them no final modifier and no protection against
     * reassignment.
     */
    static public int NO_DEBUG = R.id.NO_DEBUG;
    static public int SHOW_ALL = R.id.SHOW_ALL;
    static public int SHOW_PATH = R.id.SHOW_PATH;
    static public int SHOW_PROGRESS = R.id.SHOW_PROGRESS;
    /**
     * Scale and the later lowercase scale are distinct fields reading distinct R.id names.
     * Assigning to one does not touch the other, and both compile wherever either is expected.
     */
    static public int Scale = R.id.Scale;
    static public int TOP_END = R.id.TOP_END;
    static public int TOP_START = R.id.TOP_START;
    static public int Translate = R.id.Translate;
    /**
     * A leading underscore is a legal Java identifier start. In character-code order this name
     * lands between the uppercase names and the lowercase ones: '_' is 95, above 'Z' at 90 and
     * below 'a' at 97. That is why TOP_START and Translate come before _ll_temp, and accelerate
     * comes after it.
     */
    static public int _ll_temp = R.id._ll_temp;
    static public int accelerate = R.id.accelerate;
    static public int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * Thirty-two fields run from accessibility_custom_action_0 to _31, sorted as text rather than
     * as numbers. After 0 and 1 come 10 through 19, because '1' is followed by '0' and '0' sorts
     * before nothing else. Only then come 2, 20 through 29, 3, 30, 31, and finally 4 through 9. A
     * new index such as 32 would go after 31 and before 4 to keep that pattern.
     */
    static public int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    static public int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    static public int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    static public int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    static public int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    static public int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    static public int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    static public int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    static public int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    static public int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    static public int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    static public int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    static public int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    static public int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    static public int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    static public int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    static public int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    static public int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    static public int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    static public int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    static public int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    static public int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    static public int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    static public int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    static public int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    static public int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    static public int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    static public int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    static public int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    static public int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    static public int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    static public int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * action0, actions and the action_ fields are unrelated names that share a stem. Each one
     * copies only the R.id field it spells out.
     */
    static public int action0 = R.id.action0;
    /**
     * actionDown, actionDownUp and actionUp differ only by suffix. Because each reads a different
     * R.id name, a comparison against one will not match a view carrying another.
     */
    static public int actionDown = R.id.actionDown;
    static public int actionDownUp = R.id.actionDownUp;
    static public int actionUp = R.id.actionUp;
    static public int action_bar = R.id.action_bar;
    static public int action_bar_activity_content = R.id.action_bar_activity_content;
    static public int action_bar_container = R.id.action_bar_container;
    static public int action_bar_root = R.id.action_bar_root;
    static public int action_bar_spinner = R.id.action_bar_spinner;
    static public int action_bar_subtitle = R.id.action_bar_subtitle;
    static public int action_bar_title = R.id.action_bar_title;
    static public int action_container = R.id.action_container;
    static public int action_context_bar = R.id.action_context_bar;
    static public int action_divider = R.id.action_divider;
    static public int action_image = R.id.action_image;
    static public int action_menu_divider = R.id.action_menu_divider;
    static public int action_menu_presenter = R.id.action_menu_presenter;
    static public int action_mode_bar = R.id.action_mode_bar;
    static public int action_mode_bar_stub = R.id.action_mode_bar_stub;
    static public int action_mode_close_button = R.id.action_mode_close_button;
    static public int action_text = R.id.action_text;
    static public int actions = R.id.actions;
    static public int activity_chooser_view_content = R.id.activity_chooser_view_content;
    /**
     * add is separate from ivAdd, iv_add and tv_add further down. Code comparing a clicked view's
     * id must use the field whose name equals the id the layout assigned.
     */
    static public int add = R.id.add;
    static public int album_line = R.id.album_line;
    static public int album_total = R.id.album_total;
    static public int alertTitle = R.id.alertTitle;
    static public int aligned = R.id.aligned;
    static public int all = R.id.all;
    static public int allStates = R.id.allStates;
    static public int always = R.id.always;
    /**
     * Fields whose names end in context or tag get exactly the same treatment as the rest. This
     * class only copies the int and attaches no behaviour to the name.
     */
    static public int androidx_compose_ui_view_composition_context = R.id.androidx_compose_ui_view_composition_context;
    static public int animateToEnd = R.id.animateToEnd;
    static public int animateToStart = R.id.animateToStart;
    static public int antiClockwise = R.id.antiClockwise;
    static public int anticipate = R.id.anticipate;
    static public int arc = R.id.arc;
    static public int artical_line = R.id.artical_line;
    static public int asConfigured = R.id.asConfigured;
    /**
     * Short common words such as async, blocking and bold are field names here only because R.id
     * has fields with those names. Each holds the int copied from its R.id counterpart when the
     * class initializes.
     */
    static public int async = R.id.async;
    static public int attachPopupContainer = R.id.attachPopupContainer;
    static public int auto = R.id.auto;
    static public int autoComplete = R.id.autoComplete;
    static public int autoCompleteToEnd = R.id.autoCompleteToEnd;
    static public int autoCompleteToStart = R.id.autoCompleteToStart;
    static public int baike = R.id.baike;
    static public int barrier = R.id.barrier;
    static public int baseline = R.id.baseline;
    static public int beginning = R.id.beginning;
    static public int bestChoice = R.id.bestChoice;
    static public int biaoqianpingfen = R.id.biaoqianpingfen;
    static public int blocking = R.id.blocking;
    static public int bold = R.id.bold;
    static public int bold_italic = R.id.bold_italic;
    static public int bottom = R.id.bottom;
    static public int bottomBarContainer = R.id.bottomBarContainer;
    static public int bottomPopupContainer = R.id.bottomPopupContainer;
    static public int bottom_bar = R.id.bottom_bar;
    static public int bounce = R.id.bounce;
    /**
     * btCancle and btnCancel are two different fields. Later, cancel_action, cancel_button,
     * tvCancel, tvCancle and tv_cancel are more. Every one reads a different R.id name, so a click
     * handler comparing ids has to name the exact field for the view it expects.
     */
    static public int btCancle = R.id.btCancle;
    /**
     * btConfirm, confirm_button, tvConfirm and tv_confirm are separate fields. Swapping one for
     * another compiles without complaint but reads a different R.id entry.
     */
    static public int btConfirm = R.id.btConfirm;
    static public int btSingle = R.id.btSingle;
    static public int btnCancel = R.id.btnCancel;
    static public int btnSubmit = R.id.btnSubmit;
    static public int btn_read = R.id.btn_read;
    static public int bubbleContainer = R.id.bubbleContainer;
    static public int buttonPanel = R.id.buttonPanel;
    static public int button_scan_copy = R.id.button_scan_copy;
    static public int callMeasure = R.id.callMeasure;
    static public int cancel_action = R.id.cancel_action;
    static public int cancel_button = R.id.cancel_button;
    static public int carryVelocity = R.id.carryVelocity;
    static public int cbText = R.id.cbText;
    static public int center = R.id.center;
    static public int centerPopupContainer = R.id.centerPopupContainer;
    /**
     * chain and chain2 are independent fields. The digit is part of the R.id name, not an index
     * into any sequence held by this class.
     */
    static public int chain = R.id.chain;
    static public int chain2 = R.id.chain2;
    static public int checkDelete = R.id.checkDelete;
    static public int checkNoRecommend = R.id.checkNoRecommend;
    static public int checkRecommend = R.id.checkRecommend;
    static public int check_view = R.id.check_view;
    /**
     * checkbox, check_view, checked, mCheckBox and mCheckBoxPanel each copy their own R.id entry.
     * Case and underscores decide which one a reference gets.
     */
    static public int checkbox = R.id.checkbox;
    static public int checked = R.id.checked;
    static public int chip = R.id.chip;
    /**
     * chip1, chip2 and chip3, together with chip, chip_group and zero_corner_chip, are plain int
     * copies. Nothing here relates them beyond their names.
     */
    static public int chip1 = R.id.chip1;
    static public int chip2 = R.id.chip2;
    static public int chip3 = R.id.chip3;
    static public int chip_group = R.id.chip_group;
    static public int chronometer = R.id.chronometer;
    static public int circle = R.id.circle;
    static public int circle_center = R.id.circle_center;
    static public int cl_img = R.id.cl_img;
    static public int cl_text = R.id.cl_text;
    static public int clear_text = R.id.clear_text;
    static public int click_cha = R.id.click_cha;
    static public int clockwise = R.id.clockwise;
    static public int closest = R.id.closest;
    static public int coil_request_manager = R.id.coil_request_manager;
    static public int collapseActionView = R.id.collapseActionView;
    /**
     * commonTitle, commonTitleLayout and common_title coexist. The camelCase and underscore
     * spellings name different R.id fields, so they are not aliases.
     */
    static public int commonTitle = R.id.commonTitle;
    static public int commonTitleLayout = R.id.commonTitleLayout;
    static public int common_title = R.id.common_title;
    static public int compose_view_saveable_id_tag = R.id.compose_view_saveable_id_tag;
    static public int compress = R.id.compress;
    static public int con = R.id.con;
    static public int con_img = R.id.con_img;
    static public int confirm_button = R.id.confirm_button;
    static public int constraint = R.id.constraint;
    static public int consume_window_insets_tag = R.id.consume_window_insets_tag;
    static public int container = R.id.container;
    /**
     * content, contentPanel, content_container and the later tvContent and tv_content each read
     * separate R.id names. Reassigning one leaves the others as they were.
     */
    static public int content = R.id.content;
    static public int contentPanel = R.id.contentPanel;
    static public int content_container = R.id.content_container;
    static public int contiguous = R.id.contiguous;
    static public int continuousVelocity = R.id.continuousVelocity;
    static public int coordinator = R.id.coordinator;
    static public int cos = R.id.cos;
    static public int counterclockwise = R.id.counterclockwise;
    static public int cover = R.id.cover;
    static public int cropView = R.id.cropView;
    static public int currentState = R.id.currentState;
    static public int custom = R.id.custom;
    static public int customPanel = R.id.customPanel;
    static public int cut = R.id.cut;
    /**
     * dataBinding is unrelated to BaseQuickAdapter_databinding_support apart from the shared word.
     * Each reads its own R.id field, and either can change without affecting the other.
     */
    static public int dataBinding = R.id.dataBinding;
    static public int date_picker_actions = R.id.date_picker_actions;
    static public int day = R.id.day;
    static public int decelerate = R.id.decelerate;
    static public int decelerateAndComplete = R.id.decelerateAndComplete;
    static public int decor_content_parent = R.id.decor_content_parent;
    static public int default_activity_button = R.id.default_activity_button;
    static public int deltaRelative = R.id.deltaRelative;
    static public int design_bottom_sheet = R.id.design_bottom_sheet;
    static public int design_menu_item_action_area = R.id.design_menu_item_action_area;
    static public int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    static public int design_menu_item_text = R.id.design_menu_item_text;
    static public int design_navigation_view = R.id.design_navigation_view;
    static public int dialog_button = R.id.dialog_button;
    static public int disableHome = R.id.disableHome;
    static public int disjoint = R.id.disjoint;
    static public int diver = R.id.diver;
    static public int divider3 = R.id.divider3;
    /**
     * The eight drag fields differ only in direction words. Each holds one int, so comparing
     * against dragLeft matches only the id copied from R.id.dragLeft.
     */
    static public int dragAnticlockwise = R.id.dragAnticlockwise;
    static public int dragClockwise = R.id.dragClockwise;
    static public int dragDown = R.id.dragDown;
    static public int dragEnd = R.id.dragEnd;
    static public int dragLeft = R.id.dragLeft;
    static public int dragRight = R.id.dragRight;
    static public int dragStart = R.id.dragStart;
    static public int dragUp = R.id.dragUp;
    static public int drawerContentContainer = R.id.drawerContentContainer;
    static public int drawerLayout = R.id.drawerLayout;
    static public int dropdown_menu = R.id.dropdown_menu;
    static public int easeIn = R.id.easeIn;
    static public int easeInOut = R.id.easeInOut;
    static public int easeOut = R.id.easeOut;
    static public int east = R.id.east;
    static public int editText = R.id.editText;
    static public int edit_query = R.id.edit_query;
    static public int edt_input_dialog = R.id.edt_input_dialog;
    static public int elastic = R.id.elastic;
    static public int empty_action = R.id.empty_action;
    static public int empty_icon = R.id.empty_icon;
    static public int empty_text = R.id.empty_text;
    static public int end = R.id.end;
    static public int endToStart = R.id.endToStart;
    static public int end_padder = R.id.end_padder;
    static public int etDes = R.id.etDes;
    static public int et_input = R.id.et_input;
    static public int expand_activities_button = R.id.expand_activities_button;
    static public int expanded_menu = R.id.expanded_menu;
    static public int fade = R.id.fade;
    static public int fill = R.id.fill;
    static public int filled = R.id.filled;
    static public int fixed = R.id.fixed;
    /**
     * flRool and flRoot differ by one letter. Because both exist, using one in place of the other
     * produces no compile error; it silently reads the other R.id value.
     */
    static public int flRool = R.id.flRool;
    static public int flRoot = R.id.flRoot;
    static public int flip = R.id.flip;
    static public int floating = R.id.floating;
    static public int forever = R.id.forever;
    static public int fragment_container = R.id.fragment_container;
    static public int fragment_container_view_tag = R.id.fragment_container_view_tag;
    static public int frost = R.id.frost;
    static public int fullPopupContainer = R.id.fullPopupContainer;
    static public int ghost_view = R.id.ghost_view;
    static public int ghost_view_holder = R.id.ghost_view_holder;
    static public int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    static public int gone = R.id.gone;
    static public int group_divider = R.id.group_divider;
    /**
     * guideLine, guideline and guideline1 through guideline3 are five fields, separate from
     * GuideLine near the top. The exact case and digit pick the R.id entry.
     */
    static public int guideLine = R.id.guideLine;
    static public int guideline = R.id.guideline;
    static public int guideline1 = R.id.guideline1;
    static public int guideline2 = R.id.guideline2;
    static public int guideline3 = R.id.guideline3;
    /**
     * head, headTag and the later ivHead and rl_head share a stem only. Each is copied on its own
     * from R.id.
     */
    static public int head = R.id.head;
    static public int headTag = R.id.headTag;
    static public int header_title = R.id.header_title;
    static public int hide_in_inspector_tag = R.id.hide_in_inspector_tag;
    static public int home = R.id.home;
    static public int homeAsUp = R.id.homeAsUp;
    static public int honorRequest = R.id.honorRequest;
    static public int horizontal = R.id.horizontal;
    static public int horizontal_only = R.id.horizontal_only;
    static public int hour = R.id.hour;
    static public int ibDelete = R.id.ibDelete;
    static public int ibRight3Icon = R.id.ibRight3Icon;
    static public int ibRightIcon = R.id.ibRightIcon;
    static public int ibRightIconLayout = R.id.ibRightIconLayout;
    static public int ibRightSecondIcon = R.id.ibRightSecondIcon;
    static public int ib_back = R.id.ib_back;
    static public int ib_cha = R.id.ib_cha;
    /**
     * icon, icon_group and navigation_bar_item_icon_view are separate reads. The shared word gives
     * no link between their values.
     */
    static public int icon = R.id.icon;
    static public int icon_group = R.id.icon_group;
    static public int ifRoom = R.id.ifRoom;
    static public int ignore = R.id.ignore;
    static public int ignoreRequest = R.id.ignoreRequest;
    static public int il_has_exam = R.id.il_has_exam;
    static public int image = R.id.image;
    static public int imageView = R.id.imageView;
    static public int image_scan_back = R.id.image_scan_back;
    static public int img_certification = R.id.img_certification;
    static public int img_del = R.id.img_del;
    static public int img_news = R.id.img_news;
    static public int img_stamper = R.id.img_stamper;
    static public int imgbt_certificate_close = R.id.imgbt_certificate_close;
    static public int immediateStop = R.id.immediateStop;
    static public int includeCourseStatusRevamp = R.id.includeCourseStatusRevamp;
    static public int included = R.id.included;
    static public int indicator = R.id.indicator;
    static public int info = R.id.info;
    static public int inspection_slot_table_set = R.id.inspection_slot_table_set;
    static public int invisible = R.id.invisible;
    static public int inward = R.id.inward;
    static public int italic = R.id.italic;
    static public int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    /**
     * ivAdd here and iv_add below both exist. The camelCase and underscore forms of a name are
     * separate R.id fields, so confusing them compiles but compares against a different id.
     */
    static public int ivAdd = R.id.ivAdd;
    static public int ivAlbumRevamp = R.id.ivAlbumRevamp;
    static public int ivAlbumRevampPlay = R.id.ivAlbumRevampPlay;
    static public int ivBookCover = R.id.ivBookCover;
    /**
     * ivCover, iv_cover and cover are three fields. A layout that assigns one of these ids matches
     * only the field with the same spelling.
     */
    static public int ivCover = R.id.ivCover;
    static public int ivDelete = R.id.ivDelete;
    static public int ivHead = R.id.ivHead;
    static public int ivImgMicroKnow = R.id.ivImgMicroKnow;
    static public int ivImgRevampCourse = R.id.ivImgRevampCourse;
    static public int ivMedalContent = R.id.ivMedalContent;
    static public int ivMedalLight = R.id.ivMedalLight;
    static public int ivMiddle = R.id.ivMiddle;
    static public int ivQrcode = R.id.ivQrcode;
    static public int ivReport = R.id.ivReport;
    static public int ivTabBg = R.id.ivTabBg;
    static public int ivTabFiltering = R.id.ivTabFiltering;
    static public int ivTabLine = R.id.ivTabLine;
    static public int ivType = R.id.ivType;
    static public int ivUserHead = R.id.ivUserHead;
    static public int iv_add = R.id.iv_add;
    static public int iv_back = R.id.iv_back;
    static public int iv_bg = R.id.iv_bg;
    static public int iv_course = R.id.iv_course;
    static public int iv_cover = R.id.iv_cover;
    static public int iv_delete = R.id.iv_delete;
    static public int iv_icon_follow = R.id.iv_icon_follow;
    static public int iv_image = R.id.iv_image;
    static public int iv_img = R.id.iv_img;
    static public int iv_periodical = R.id.iv_periodical;
    static public int iv_progress_loading = R.id.iv_progress_loading;
    static public int iv_share_score_close = R.id.iv_share_score_close;
    static public int iv_tab_icon = R.id.iv_tab_icon;
    static public int iv_tab_red = R.id.iv_tab_red;
    static public int jumpToEnd = R.id.jumpToEnd;
    static public int jumpToStart = R.id.jumpToStart;
    static public int labeled = R.id.labeled;
    static public int layout = R.id.layout;
    static public int layout_cancel_more = R.id.layout_cancel_more;
    static public int layout_dialog_confirm_title = R.id.layout_dialog_confirm_title;
    static public int layout_dialog_progress_tv = R.id.layout_dialog_progress_tv;
    static public int layout_ignore_msg = R.id.layout_ignore_msg;
    static public int layout_line_one_more = R.id.layout_line_one_more;
    static public int layout_line_two_more = R.id.layout_line_two_more;
    static public int layout_message_msg = R.id.layout_message_msg;
    static public int layout_message_pop = R.id.layout_message_pop;
    static public int layout_minimize_more = R.id.layout_minimize_more;
    static public int layout_ok_msg = R.id.layout_ok_msg;
    static public int layout_quit_more = R.id.layout_quit_more;
    static public int layout_scan_title = R.id.layout_scan_title;
    static public int layout_title_more = R.id.layout_title_more;
    static public int layout_title_msg = R.id.layout_title_msg;
    /**
     * left, leftToRight, tvLeft, x_left and tv_tab_left are distinct. Each is copied once from the
     * R.id field of the same name.
     */
    static public int left = R.id.left;
    static public int leftToRight = R.id.leftToRight;
    static public int line = R.id.line;
    static public int line1 = R.id.line1;
    static public int line3 = R.id.line3;
    static public int linear = R.id.linear;
    static public int listMode = R.id.listMode;
    static public int list_item = R.id.list_item;
    static public int llBottom = R.id.llBottom;
    static public int llCenter = R.id.llCenter;
    static public int llCommit = R.id.llCommit;
    static public int llContainer = R.id.llContainer;
    static public int llMsg = R.id.llMsg;
    static public int llRoot = R.id.llRoot;
    static public int ll_des = R.id.ll_des;
    /**
     * The ll_load_ fields and the load_more_load_ fields further on carry the same suffixes under
     * different prefixes. Each of the eight reads its own R.id name, so the two sets are not
     * interchangeable.
     */
    static public int ll_load_complete_view = R.id.ll_load_complete_view;
    static public int ll_load_end_view = R.id.ll_load_end_view;
    static public int ll_load_fail_view = R.id.ll_load_fail_view;
    static public int ll_loading_view = R.id.ll_loading_view;
    static public int ll_no_img = R.id.ll_no_img;
    static public int ll_top = R.id.ll_top;
    static public int ll_user_follow = R.id.ll_user_follow;
    static public int loadProgress = R.id.loadProgress;
    static public int load_more_load_complete_view = R.id.load_more_load_complete_view;
    static public int load_more_load_end_view = R.id.load_more_load_end_view;
    static public int load_more_load_fail_view = R.id.load_more_load_fail_view;
    static public int load_more_loading_view = R.id.load_more_loading_view;
    static public int loading_progress = R.id.loading_progress;
    static public int loading_text = R.id.loading_text;
    static public int loadview = R.id.loadview;
    /**
     * In the run of names starting with m, the m belongs to the R.id name being read: mArrowImg
     * reads R.id.mArrowImg. It does not mark an instance member, since this class has none.
     */
    static public int mArrowImg = R.id.mArrowImg;
    static public int mBackImg = R.id.mBackImg;
    static public int mCheckBox = R.id.mCheckBox;
    static public int mCheckBoxPanel = R.id.mCheckBoxPanel;
    static public int mCropLayout = R.id.mCropLayout;
    static public int mCropPanel = R.id.mCropPanel;
    static public int mCroupContainer = R.id.mCroupContainer;
    static public int mDirButton = R.id.mDirButton;
    static public int mDivider = R.id.mDivider;
    static public int mImageSetMasker = R.id.mImageSetMasker;
    static public int mImageSetRecyclerView = R.id.mImageSetRecyclerView;
    static public int mImageView = R.id.mImageView;
    static public int mInvisibleContainer = R.id.mInvisibleContainer;
    static public int mOriginalCheckBox = R.id.mOriginalCheckBox;
    static public int mPreview = R.id.mPreview;
    static public int mPreviewPanel = R.id.mPreviewPanel;
    static public int mPreviewRecyclerView = R.id.mPreviewRecyclerView;
    /**
     * mRecyclerView is distinct from recyclerView and recycler_view. The prefix, the case and the
     * underscore each make a different R.id name.
     */
    static public int mRecyclerView = R.id.mRecyclerView;
    /**
     * mRoot, root, rootView, rl_root, llRoot and flRoot are six separate fields. None of them is
     * derived from another, so changing one leaves the rest unchanged.
     */
    static public int mRoot = R.id.mRoot;
    static public int mSelectCheckBox = R.id.mSelectCheckBox;
    static public int mSetArrowImg = R.id.mSetArrowImg;
    static public int mSetRecyclerView = R.id.mSetRecyclerView;
    static public int mStatusBar = R.id.mStatusBar;
    static public int mTitleBar = R.id.mTitleBar;
    static public int mTitleContainer = R.id.mTitleContainer;
    static public int mTitleRoot = R.id.mTitleRoot;
    static public int mTvCount = R.id.mTvCount;
    static public int mTvDuration = R.id.mTvDuration;
    static public int mTvFullOrGap = R.id.mTvFullOrGap;
    static public int mTvIndex = R.id.mTvIndex;
    static public int mTvNext = R.id.mTvNext;
    static public int mTvSelectNum = R.id.mTvSelectNum;
    static public int mTvSetName = R.id.mTvSetName;
    static public int mVideoLayout = R.id.mVideoLayout;
    static public int mVideoTime = R.id.mVideoTime;
    static public int marquee = R.id.marquee;
    static public int masked = R.id.masked;
    static public int match_constraint = R.id.match_constraint;
    static public int match_parent = R.id.match_parent;
    /**
     * The material_ run and the mtrl_ run below are separate prefixes. Each field copies its own
     * R.id entry, and this class gives the prefixes no shared meaning.
     */
    static public int material_clock_display = R.id.material_clock_display;
    static public int material_clock_face = R.id.material_clock_face;
    static public int material_clock_hand = R.id.material_clock_hand;
    static public int material_clock_period_am_button = R.id.material_clock_period_am_button;
    static public int material_clock_period_pm_button = R.id.material_clock_period_pm_button;
    static public int material_clock_period_toggle = R.id.material_clock_period_toggle;
    static public int material_hour_text_input = R.id.material_hour_text_input;
    static public int material_hour_tv = R.id.material_hour_tv;
    static public int material_label = R.id.material_label;
    static public int material_minute_text_input = R.id.material_minute_text_input;
    static public int material_minute_tv = R.id.material_minute_tv;
    static public int material_textinput_timepicker = R.id.material_textinput_timepicker;
    static public int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;
    static public int material_timepicker_container = R.id.material_timepicker_container;
    static public int material_timepicker_edit_text = R.id.material_timepicker_edit_text;
    static public int material_timepicker_mode_button = R.id.material_timepicker_mode_button;
    static public int material_timepicker_ok_button = R.id.material_timepicker_ok_button;
    static public int material_timepicker_view = R.id.material_timepicker_view;
    static public int material_value_index = R.id.material_value_index;
    static public int media_actions = R.id.media_actions;
    static public int message = R.id.message;
    static public int middle = R.id.middle;
    static public int min = R.id.min;
    static public int mini = R.id.mini;
    static public int mivBookCover = R.id.mivBookCover;
    static public int month = R.id.month;
    static public int month_grid = R.id.month_grid;
    static public int month_navigation_bar = R.id.month_navigation_bar;
    static public int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
    static public int month_navigation_next = R.id.month_navigation_next;
    static public int month_navigation_previous = R.id.month_navigation_previous;
    static public int month_title = R.id.month_title;
    static public int moocPullRefresh = R.id.moocPullRefresh;
    static public int motion_base = R.id.motion_base;
    /**
     * Every mtrl_ field follows the same pattern: a static int set once from R.id when ViewIds
     * initializes. It can be overwritten later by any caller, since it is not final.
     */
    static public int mtrl_anchor_parent = R.id.mtrl_anchor_parent;
    static public int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;
    static public int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
    static public int mtrl_calendar_frame = R.id.mtrl_calendar_frame;
    static public int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
    static public int mtrl_calendar_months = R.id.mtrl_calendar_months;
    static public int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;
    static public int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;
    static public int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;
    static public int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
    static public int mtrl_child_content_container = R.id.mtrl_child_content_container;
    static public int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    static public int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;
    static public int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
    static public int mtrl_picker_header = R.id.mtrl_picker_header;
    static public int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;
    static public int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;
    static public int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
    static public int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
    static public int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;
    static public int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;
    static public int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
    static public int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;
    static public int multiply = R.id.multiply;
    static public int name = R.id.name;
    /**
     * The navigation_bar_item_ fields differ only in their last words. Each reads the R.id field
     * spelled the same way.
     */
    static public int navigation_bar_item_active_indicator_view = R.id.navigation_bar_item_active_indicator_view;
    static public int navigation_bar_item_icon_container = R.id.navigation_bar_item_icon_container;
    static public int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;
    static public int navigation_bar_item_labels_group = R.id.navigation_bar_item_labels_group;
    static public int navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;
    static public int navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;
    static public int navigation_header_container = R.id.navigation_header_container;
    static public int never = R.id.never;
    static public int neverCompleteToEnd = R.id.neverCompleteToEnd;
    static public int neverCompleteToStart = R.id.neverCompleteToStart;
    static public int noState = R.id.noState;
    static public int none = R.id.none;
    static public int normal = R.id.normal;
    static public int north = R.id.north;
    static public int note_content = R.id.note_content;
    static public int note_title = R.id.note_title;
    static public int notification_background = R.id.notification_background;
    static public int notification_main_column = R.id.notification_main_column;
    static public int notification_main_column_container = R.id.notification_main_column_container;
    static public int off = R.id.off;
    static public int on = R.id.on;
    static public int onAttachStateChangeListener = R.id.onAttachStateChangeListener;
    static public int onDateChanged = R.id.onDateChanged;
    /**
     * options1 through options3 are followed by optionsView and then optionspicker. Character-code
     * order places uppercase V (86) before lowercase p (112), which is why the camelCase name
     * comes first.
     */
    static public int options1 = R.id.options1;
    static public int options2 = R.id.options2;
    static public int options3 = R.id.options3;
    static public int optionsView = R.id.optionsView;
    static public int optionspicker = R.id.optionspicker;
    static public int outline = R.id.outline;
    static public int outmost_container = R.id.outmost_container;
    static public int outward = R.id.outward;
    static public int oval = R.id.oval;
    static public int overshoot = R.id.overshoot;
    static public int packed = R.id.packed;
    static public int pager = R.id.pager;
    static public int parallax = R.id.parallax;
    static public int parent = R.id.parent;
    static public int parentPanel = R.id.parentPanel;
    static public int parentRelative = R.id.parentRelative;
    static public int parent_matrix = R.id.parent_matrix;
    static public int password_toggle = R.id.password_toggle;
    static public int path = R.id.path;
    static public int pathRelative = R.id.pathRelative;
    static public int percent = R.id.percent;
    static public int photoView = R.id.photoView;
    static public int photoViewContainer = R.id.photoViewContainer;
    static public int pin = R.id.pin;
    static public int placeholderView = R.id.placeholderView;
    static public int play_duration = R.id.play_duration;
    static public int play_prg = R.id.play_prg;
    static public int play_tv = R.id.play_tv;
    static public int play_voice = R.id.play_voice;
    static public int position = R.id.position;
    static public int positionPopupContainer = R.id.positionPopupContainer;
    static public int postLayout = R.id.postLayout;
    static public int pressed = R.id.pressed;
    static public int progress_bar_parent = R.id.progress_bar_parent;
    static public int progress_circular = R.id.progress_circular;
    static public int progress_horizontal = R.id.progress_horizontal;
    /**
     * Field order has no effect at run time, because each initializer reads only R.id. pro_time
     * sits after progress_horizontal even though '_' (95) sorts before 'g' (103), and nothing
     * changes as a result. Lookups from callers are by name.
     */
    static public int pro_time = R.id.pro_time;
    static public int radio = R.id.radio;
    static public int rect = R.id.rect;
    static public int rectangles = R.id.rectangles;
    /**
     * recyclerView and recycler_view read two different R.id names. A view found by one is not
     * found by the other unless both ids happen to hold the same int.
     */
    static public int recyclerView = R.id.recyclerView;
    static public int recycler_view = R.id.recycler_view;
    static public int red_dot_number = R.id.red_dot_number;
    static public int refreshLayout = R.id.refreshLayout;
    static public int report_drawn = R.id.report_drawn;
    static public int reverseSawtooth = R.id.reverseSawtooth;
    static public int right = R.id.right;
    static public int rightToLeft = R.id.rightToLeft;
    static public int right_icon = R.id.right_icon;
    static public int right_side = R.id.right_side;
    static public int ripple = R.id.ripple;
    static public int rlScoreAnim = R.id.rlScoreAnim;
    static public int rl_content = R.id.rl_content;
    static public int rl_head = R.id.rl_head;
    static public int rl_img = R.id.rl_img;
    static public int rl_player = R.id.rl_player;
    static public int rl_root = R.id.rl_root;
    /**
     * root is separate from rootView, mRoot and the prefixed root fields. Assigning to
     * ViewIds.root changes only this int, and R.id.root keeps its own value because an int is
     * copied by value.
     */
    static public int root = R.id.root;
    static public int rootView = R.id.rootView;
    static public int rounded = R.id.rounded;
    static public int row_index_key = R.id.row_index_key;
    static public int rvList = R.id.rvList;
    static public int rvReportPic = R.id.rvReportPic;
    static public int rvReportType = R.id.rvReportType;
    static public int rv_studyfolder_head_add = R.id.rv_studyfolder_head_add;
    static public int rv_studyroom_collect_tab = R.id.rv_studyroom_collect_tab;
    static public int rv_topbar = R.id.rv_topbar;
    static public int save_non_transition_alpha = R.id.save_non_transition_alpha;
    static public int save_overlay_view = R.id.save_overlay_view;
    static public int sawtooth = R.id.sawtooth;
    /**
     * scale is separate from the capitalized Scale near the top. Java case-sensitivity makes them
     * two fields, each reading a different R.id name.
     */
    static public int scale = R.id.scale;
    static public int screen = R.id.screen;
    static public int scrollIndicatorDown = R.id.scrollIndicatorDown;
    static public int scrollIndicatorUp = R.id.scrollIndicatorUp;
    static public int scrollView = R.id.scrollView;
    static public int scrollable = R.id.scrollable;
    static public int search_badge = R.id.search_badge;
    static public int search_bar = R.id.search_bar;
    static public int search_button = R.id.search_button;
    static public int search_close_btn = R.id.search_close_btn;
    static public int search_edit_frame = R.id.search_edit_frame;
    static public int search_go_btn = R.id.search_go_btn;
    static public int search_mag_icon = R.id.search_mag_icon;
    static public int search_plate = R.id.search_plate;
    static public int search_src_text = R.id.search_src_text;
    static public int search_voice_btn = R.id.search_voice_btn;
    static public int second = R.id.second;
    static public int select_dialog_listview = R.id.select_dialog_listview;
    static public int selected = R.id.selected;
    static public int selection_type = R.id.selection_type;
    static public int sharedValueSet = R.id.sharedValueSet;
    static public int sharedValueUnset = R.id.sharedValueUnset;
    static public int shortcut = R.id.shortcut;
    static public int showCustom = R.id.showCustom;
    static public int showHome = R.id.showHome;
    static public int showTitle = R.id.showTitle;
    static public int sin = R.id.sin;
    static public int size = R.id.size;
    /**
     * Names ending in tag or _tag_id, such as skin_tag_id and srl_tag, are held like every other
     * field here: a plain int taken from R.id.
     */
    static public int skin_tag_id = R.id.skin_tag_id;
    static public int skipped = R.id.skipped;
    static public int slide = R.id.slide;
    static public int snackbar_action = R.id.snackbar_action;
    static public int snackbar_text = R.id.snackbar_text;
    static public int socialize_image_view = R.id.socialize_image_view;
    static public int socialize_text_view = R.id.socialize_text_view;
    static public int south = R.id.south;
    static public int space = R.id.space;
    static public int spaceStatusBar = R.id.spaceStatusBar;
    static public int spacer = R.id.spacer;
    static public int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;
    static public int spline = R.id.spline;
    static public int split_action_bar = R.id.split_action_bar;
    static public int spread = R.id.spread;
    static public int spread_inside = R.id.spread_inside;
    static public int spring = R.id.spring;
    static public int square = R.id.square;
    static public int src_atop = R.id.src_atop;
    static public int src_in = R.id.src_in;
    static public int src_over = R.id.src_over;
    static public int srl_tag = R.id.srl_tag;
    static public int standard = R.id.standard;
    /**
     * start, startHorizontal, startToEnd and startVertical are separate from endToStart and the
     * other end fields. Each copies only its own R.id entry.
     */
    static public int start = R.id.start;
    static public int startHorizontal = R.id.startHorizontal;
    static public int startToEnd = R.id.startToEnd;
    static public int startVertical = R.id.startVertical;
    static public int stateBtn = R.id.stateBtn;
    static public int staticLayout = R.id.staticLayout;
    static public int staticPostLayout = R.id.staticPostLayout;
    static public int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    static public int stop = R.id.stop;
    static public int stretch = R.id.stretch;
    static public int submenuarrow = R.id.submenuarrow;
    static public int submit_area = R.id.submit_area;
    static public int surface_view_scan = R.id.surface_view_scan;
    static public int tabMode = R.id.tabMode;
    /**
     * The tag_ run holds one int per R.id field of the same name. Overwriting one of these ViewIds
     * fields does not alter R.id, so code that reads R.id directly still gets the generated value.
     */
    static public int tag_accessibility_actions = R.id.tag_accessibility_actions;
    static public int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    static public int tag_accessibility_heading = R.id.tag_accessibility_heading;
    static public int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    static public int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;
    static public int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;
    static public int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;
    static public int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    static public int tag_state_description = R.id.tag_state_description;
    static public int tag_transition_group = R.id.tag_transition_group;
    static public int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    static public int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    static public int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;
    static public int tarck_line = R.id.tarck_line;
    /**
     * The four test_ fields are copied like the rest. Nothing in this class reads them or treats
     * them differently.
     */
    static public int test_checkbox_android_button_tint = R.id.test_checkbox_android_button_tint;
    static public int test_checkbox_app_button_tint = R.id.test_checkbox_app_button_tint;
    static public int test_radiobutton_android_button_tint = R.id.test_radiobutton_android_button_tint;
    static public int test_radiobutton_app_button_tint = R.id.test_radiobutton_app_button_tint;
    /**
     * text and text2 are separate fields. The trailing digit is part of the R.id name, not an
     * index.
     */
    static public int text = R.id.text;
    static public int text2 = R.id.text2;
    static public int textSpacerNoButtons = R.id.textSpacerNoButtons;
    static public int textSpacerNoTitle = R.id.textSpacerNoTitle;
    static public int textWatcher = R.id.textWatcher;
    static public int text_input_end_icon = R.id.text_input_end_icon;
    static public int text_input_error_icon = R.id.text_input_error_icon;
    static public int text_input_start_icon = R.id.text_input_start_icon;
    static public int text_read = R.id.text_read;
    static public int text_view_scan_album = R.id.text_view_scan_album;
    static public int text_view_scan_result = R.id.text_view_scan_result;
    static public int text_view_scan_title = R.id.text_view_scan_title;
    static public int textinput_counter = R.id.textinput_counter;
    static public int textinput_error = R.id.textinput_error;
    static public int textinput_helper_text = R.id.textinput_helper_text;
    static public int textinput_placeholder = R.id.textinput_placeholder;
    static public int textinput_prefix_text = R.id.textinput_prefix_text;
    static public int textinput_suffix_text = R.id.textinput_suffix_text;
    static public int tiaotiao_image = R.id.tiaotiao_image;
    static public int time = R.id.time;
    static public int timepicker = R.id.timepicker;
    static public int tip = R.id.tip;
    static public int tip8 = R.id.tip8;
    static public int tip9 = R.id.tip9;
    /**
     * title, title_tv, tvTitle, tv_title and commonTitle are separate fields. Code matching a
     * view's id must choose by exact spelling, because all of them compile in the same places.
     */
    static public int title = R.id.title;
    static public int titleBar = R.id.titleBar;
    static public int titleBarContainer = R.id.titleBarContainer;
    static public int titleBarContainer2 = R.id.titleBarContainer2;
    static public int titleDividerNoCustom = R.id.titleDividerNoCustom;
    static public int title_template = R.id.title_template;
    static public int title_tv = R.id.title_tv;
    static public int top = R.id.top;
    static public int topPanel = R.id.topPanel;
    static public int topView = R.id.topView;
    static public int top_bar = R.id.top_bar;
    static public int total_time = R.id.total_time;
    static public int touch_outside = R.id.touch_outside;
    static public int touch_view = R.id.touch_view;
    static public int transition_current_scene = R.id.transition_current_scene;
    static public int transition_layout_save = R.id.transition_layout_save;
    static public int transition_position = R.id.transition_position;
    static public int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    static public int transition_transform = R.id.transition_transform;
    static public int triangle = R.id.triangle;
    static public int tuijianziyuan = R.id.tuijianziyuan;
    /**
     * The tv camelCase run, starting here, and the tv_ underscore run further down often share
     * words, as in tvGet and tv_get. Such pairs read different R.id names and are not aliases.
     */
    static public int tvBaikeContent = R.id.tvBaikeContent;
    static public int tvBaikeTitle = R.id.tvBaikeTitle;
    static public int tvBookAuthor = R.id.tvBookAuthor;
    static public int tvBookCount = R.id.tvBookCount;
    static public int tvBookName = R.id.tvBookName;
    static public int tvBookNameDone = R.id.tvBookNameDone;
    static public int tvBookOrg = R.id.tvBookOrg;
    static public int tvBookSource = R.id.tvBookSource;
    static public int tvButton = R.id.tvButton;
    static public int tvButtonOne = R.id.tvButtonOne;
    static public int tvCancel = R.id.tvCancel;
    /**
     * tvCancel and tvCancle sit next to each other and differ by two swapped letters. Both exist,
     * so either reference compiles, and each yields the int copied from its own R.id field.
     */
    static public int tvCancle = R.id.tvCancle;
    static public int tvCertificateType = R.id.tvCertificateType;
    static public int tvChoiceName = R.id.tvChoiceName;
    static public int tvComplete = R.id.tvComplete;
    static public int tvConfirm = R.id.tvConfirm;
    static public int tvContent = R.id.tvContent;
    static public int tvCount = R.id.tvCount;
    static public int tvCreateName = R.id.tvCreateName;
    static public int tvDelete = R.id.tvDelete;
    static public int tvDes = R.id.tvDes;
    static public int tvDesNum = R.id.tvDesNum;
    static public int tvGet = R.id.tvGet;
    static public int tvIntro = R.id.tvIntro;
    static public int tvKcardJubaoCircle = R.id.tvKcardJubaoCircle;
    static public int tvKcardZhiNanCircle = R.id.tvKcardZhiNanCircle;
    static public int tvLable = R.id.tvLable;
    static public int tvLeft = R.id.tvLeft;
    static public int tvLogin = R.id.tvLogin;
    static public int tvMessage = R.id.tvMessage;
    static public int tvMiddle = R.id.tvMiddle;
    static public int tvMove = R.id.tvMove;
    static public int tvMsg = R.id.tvMsg;
    static public int tvName = R.id.tvName;
    static public int tvNoteBelong = R.id.tvNoteBelong;
    static public int tvNoteContent = R.id.tvNoteContent;
    static public int tvNoteTime = R.id.tvNoteTime;
    static public int tvNoteTitle = R.id.tvNoteTitle;
    static public int tvNum = R.id.tvNum;
    static public int tvNumLearnMicroKnow = R.id.tvNumLearnMicroKnow;
    static public int tvNumLikeMicroKnow = R.id.tvNumLikeMicroKnow;
    static public int tvNumPassMicroKnow = R.id.tvNumPassMicroKnow;
    static public int tvOk = R.id.tvOk;
    static public int tvOpeningRevampCourse = R.id.tvOpeningRevampCourse;
    static public int tvOrg = R.id.tvOrg;
    static public int tvOrgRevampCourse = R.id.tvOrgRevampCourse;
    static public int tvPicNum = R.id.tvPicNum;
    static public int tvPlatform = R.id.tvPlatform;
    static public int tvPlayNumRevampAlbum = R.id.tvPlayNumRevampAlbum;
    static public int tvPriceType = R.id.tvPriceType;
    static public int tvPriseNum = R.id.tvPriseNum;
    static public int tvPriseNumRevampCourse = R.id.tvPriseNumRevampCourse;
    static public int tvPublic = R.id.tvPublic;
    static public int tvReadProgress = R.id.tvReadProgress;
    static public int tvRename = R.id.tvRename;
    static public int tvReportSend = R.id.tvReportSend;
    static public int tvResourceDes = R.id.tvResourceDes;
    static public int tvResourceName = R.id.tvResourceName;
    static public int tvRight = R.id.tvRight;
    static public int tvScore = R.id.tvScore;
    static public int tvShareSchoolCircle = R.id.tvShareSchoolCircle;
    static public int tvShareWX = R.id.tvShareWX;
    static public int tvShareWxCircle = R.id.tvShareWxCircle;
    static public int tvSignNum = R.id.tvSignNum;
    static public int tvSort = R.id.tvSort;
    static public int tvSource = R.id.tvSource;
    static public int tvSourceRevampCourse = R.id.tvSourceRevampCourse;
    static public int tvStudyDay = R.id.tvStudyDay;
    static public int tvTabTitle = R.id.tvTabTitle;
    static public int tvTime = R.id.tvTime;
    static public int tvTitle = R.id.tvTitle;
    static public int tvTitleAlbumRevamp = R.id.tvTitleAlbumRevamp;
    static public int tvTitleMicroKnow = R.id.tvTitleMicroKnow;
    static public int tvTitleRevampCourse = R.id.tvTitleRevampCourse;
    static public int tvType = R.id.tvType;
    static public int tvTypeCommonCourse = R.id.tvTypeCommonCourse;
    static public int tvTypePelreRel = R.id.tvTypePelreRel;
    static public int tvTypeRevampCourse = R.id.tvTypeRevampCourse;
    static public int tvTypeSchoolCourse = R.id.tvTypeSchoolCourse;
    static public int tvUserName = R.id.tvUserName;
    /**
     * Every tv_ name comes after every tvX name, because '_' (95) sorts above all uppercase
     * letters. So tvUserName is placed before tv_add.
     */
    static public int tv_add = R.id.tv_add;
    static public int tv_agree_login = R.id.tv_agree_login;
    static public int tv_app_name = R.id.tv_app_name;
    static public int tv_article_title = R.id.tv_article_title;
    static public int tv_article_title_no_image = R.id.tv_article_title_no_image;
    static public int tv_author = R.id.tv_author;
    static public int tv_baike_title = R.id.tv_baike_title;
    static public int tv_camera = R.id.tv_camera;
    static public int tv_cancel = R.id.tv_cancel;
    static public int tv_collection = R.id.tv_collection;
    static public int tv_confirm = R.id.tv_confirm;
    static public int tv_content = R.id.tv_content;
    static public int tv_course_Lable = R.id.tv_course_Lable;
    static public int tv_delete = R.id.tv_delete;
    static public int tv_desc_follow = R.id.tv_desc_follow;
    static public int tv_disagree = R.id.tv_disagree;
    static public int tv_duration = R.id.tv_duration;
    static public int tv_editor = R.id.tv_editor;
    static public int tv_follow = R.id.tv_follow;
    static public int tv_get = R.id.tv_get;
    static public int tv_name_follow = R.id.tv_name_follow;
    static public int tv_opening = R.id.tv_opening;
    static public int tv_pager_indicator = R.id.tv_pager_indicator;
    static public int tv_periodical_title = R.id.tv_periodical_title;
    /**
     * The extra space before this name has no effect. Its place ahead of tv_plan_bet_score does
     * not matter either, since Java ignores the whitespace and field order carries no meaning
     * here.
     */
    static public int  tv_plan_success = R.id.tv_plan_success;
    static public int tv_plan_bet_score = R.id.tv_plan_bet_score;
    static public int tv_plan_extra_score = R.id.tv_plan_extra_score;
    static public int tv_plan_pop_look_point = R.id.tv_plan_pop_look_point;
    static public int tv_plan_pop_title = R.id.tv_plan_pop_title;
    static public int tv_platform = R.id.tv_platform;
    static public int tv_platform_no_image = R.id.tv_platform_no_image;
    static public int tv_play_count = R.id.tv_play_count;
    static public int tv_play_num = R.id.tv_play_num;
    static public int tv_prompt = R.id.tv_prompt;
    static public int tv_publish_time = R.id.tv_publish_time;
    static public int tv_right = R.id.tv_right;
    static public int tv_rightBtn = R.id.tv_rightBtn;
    static public int tv_save = R.id.tv_save;
    static public int tv_source = R.id.tv_source;
    static public int tv_tab_left = R.id.tv_tab_left;
    static public int tv_tab_right = R.id.tv_tab_right;
    static public int tv_tab_title = R.id.tv_tab_title;
    static public int tv_tags = R.id.tv_tags;
    static public int tv_task = R.id.tv_task;
    static public int tv_text = R.id.tv_text;
    static public int tv_text_source = R.id.tv_text_source;
    static public int tv_text_title = R.id.tv_text_title;
    static public int tv_time = R.id.tv_time;
    static public int tv_title = R.id.tv_title;
    static public int tv_track_play_count = R.id.tv_track_play_count;
    static public int tv_upload_camera = R.id.tv_upload_camera;
    static public int tv_upload_cancel = R.id.tv_upload_cancel;
    static public int tv_upload_photo = R.id.tv_upload_photo;
    static public int tv_word_num = R.id.tv_word_num;
    static public int tv_yucun = R.id.tv_yucun;
    /**
     * The next run of fields shares one prefix. Like every other field, each reads the R.id field
     * of its own name, and the prefix brings no extra behaviour into this class.
     */
    static public int umeng_back = R.id.umeng_back;
    static public int umeng_del = R.id.umeng_del;
    static public int umeng_image_edge = R.id.umeng_image_edge;
    static public int umeng_share_btn = R.id.umeng_share_btn;
    static public int umeng_share_icon = R.id.umeng_share_icon;
    static public int umeng_socialize_follow = R.id.umeng_socialize_follow;
    static public int umeng_socialize_follow_check = R.id.umeng_socialize_follow_check;
    static public int umeng_socialize_share_bottom_area = R.id.umeng_socialize_share_bottom_area;
    static public int umeng_socialize_share_edittext = R.id.umeng_socialize_share_edittext;
    static public int umeng_socialize_share_titlebar = R.id.umeng_socialize_share_titlebar;
    static public int umeng_socialize_share_word_num = R.id.umeng_socialize_share_word_num;
    static public int umeng_socialize_titlebar = R.id.umeng_socialize_titlebar;
    static public int umeng_title = R.id.umeng_title;
    static public int umeng_web_title = R.id.umeng_web_title;
    /**
     * unchecked and checked are two independent ints. Neither is computed from the other.
     */
    static public int unchecked = R.id.unchecked;
    static public int uniform = R.id.uniform;
    static public int unlabeled = R.id.unlabeled;
    static public int up = R.id.up;
    static public int useLogo = R.id.useLogo;
    static public int user_invitation = R.id.user_invitation;
    static public int v_mask = R.id.v_mask;
    static public int v_masker = R.id.v_masker;
    static public int v_select = R.id.v_select;
    static public int vertical = R.id.vertical;
    static public int vertical_only = R.id.vertical_only;
    /**
     * viewLine, viewPage2 and viewTabLine share only the view prefix. Each is copied from the R.id
     * field with the same spelling.
     */
    static public int viewLine = R.id.viewLine;
    static public int viewPage2 = R.id.viewPage2;
    static public int viewTabLine = R.id.viewTabLine;
    static public int view_offset_helper = R.id.view_offset_helper;
    static public int view_transition = R.id.view_transition;
    /**
     * The four view_tree_ fields differ only in their last words. Each holds the int from its
     * matching R.id field when ViewIds initializes.
     */
    static public int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    static public int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;
    static public int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
    static public int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
    /**
     * viewpager, viewPage2 and pager are three separate fields. Case and digits decide which R.id
     * entry each one copies.
     */
    static public int viewpager = R.id.viewpager;
    static public int visible = R.id.visible;
    static public int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
    static public int vsReportDetail = R.id.vsReportDetail;
    static public int vv_divider = R.id.vv_divider;

    /**
     * webView copies R.id.webView like its neighbours. Blank lines between fields have no effect
     * on initialization.
     */
    static public int webView = R.id.webView;

    static public int west = R.id.west;

    static public int withText = R.id.withText;
    static public int withinBounds = R.id.withinBounds;

    /**
     * wrap, wrap_content, wrap_content_constrained and match_parent are field names taken from
     * R.id. Here they hold ints, not layout sizes.
     */
    static public int wrap = R.id.wrap;
    static public int wrap_content = R.id.wrap_content;
    static public int wrap_content_constrained = R.id.wrap_content_constrained;
    static public int wrapped_composition_tag = R.id.wrapped_composition_tag;
    /**
     * x_left and x_right differ from left and right earlier in the list. A prefixed and an
     * unprefixed name are separate R.id fields.
     */
    static public int x_left = R.id.x_left;

    static public int x_right = R.id.x_right;
    /**
     * xpopup_divider, xpopup_divider1 and xpopup_divider2 are separate from divider3,
     * group_divider, mDivider and vv_divider. Each holds its own copied id.
     */
    static public int xpopup_divider = R.id.xpopup_divider;
    static public int xpopup_divider1 = R.id.xpopup_divider1;
    static public int xpopup_divider2 = R.id.xpopup_divider2;
    /**
     * year, month and day are ids copied from R.id, not date values. Each holds whatever int the
     * generated class assigns.
     */
    static public int year = R.id.year;
    /**
     * This is the last initializer, so it runs last when ViewIds initializes. A read from another
     * class waits until initialization has finished, so the caller sees every field already set
     * from R.id.
     */
    static public int zero_corner_chip = R.id.zero_corner_chip;
}
