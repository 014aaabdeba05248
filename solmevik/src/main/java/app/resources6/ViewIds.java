/*
 * Holds a flat table of named integer values for view entries as public static int fields, with no
 * methods beyond a private constructor. Names appear in character-code order, where uppercase
 * letters and digits sort before the underscore, and the values rise in the same order. Every
 * value lies between 2131361823 and 2131364972, a range apart from the one used by ColorIds,
 * though both are plain int and the type system does not keep them apart.
 */
package app.resources6;

/**
 * Final with a private constructor, so it is a static namespace only; the fields are mutable
 * statics rather than constants, so they cannot serve as switch case labels and any assignment to
 * one changes what every reader sees.
 */
public final class ViewIds {
    /**
     * At 2131361823 this is the smallest value in the class, and it comes just before the numbered
     * custom actions.
     */
    public static int accessibility_action_clickable_span = 2131361823;
    /**
     * The numbered accessibility_custom_action_ fields are ordered as strings, not numbers: 0 is
     * 2131361824, 1 is 2131361825, then 10 through 19 take 2131361826 to 2131361835. The value for
     * action n therefore cannot be computed as action_0 plus n; look each one up by its field.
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
    /**
     * Trace for action_2: after _1 at 2131361825 come the ten fields _10 to _19, so _2 is
     * 2131361825 + 11 = 2131361836.
     */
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
    /**
     * The same pattern repeats: _29 is 2131361846, then _3 at 2131361847, _30 and _31 at
     * 2131361848 and 2131361849, and _4 to _9 close the run at 2131361850 to 2131361855.
     */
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
     * A gap follows the numbered actions: accessibility_custom_action_9 ends at 2131361855 and
     * action_bar starts at 2131361862.
     */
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
    /**
     * Steps between neighbours are uneven, e.g. activity_chooser_view_content 2131361881, add
     * 2131361887, alertTitle 2131361898, so no step size can be assumed.
     */
    public static int add = 2131361887;
    public static int alertTitle = 2131361898;
    public static int async = 2131361917;
    public static int blocking = 2131361944;
    public static int bottom = 2131361951;
    public static int buttonPanel = 2131362007;
    public static int checkbox = 2131362046;
    public static int chronometer = 2131362058;
    public static int content = 2131362158;
    public static int contentPanel = 2131362159;
    public static int custom = 2131362195;
    public static int customPanel = 2131362196;
    public static int decor_content_parent = 2131362212;
    public static int default_activity_button = 2131362213;
    public static int dialog_button = 2131362233;
    public static int edit_query = 2131362279;
    public static int end = 2131362294;
    public static int expand_activities_button = 2131362363;
    public static int expanded_menu = 2131362364;
    public static int forever = 2131362409;
    public static int fragment_container_view_tag = 2131362416;
    public static int glide_custom_view_target_tag = 2131362427;
    public static int group_divider = 2131362438;
    public static int home = 2131362471;
    public static int icon = 2131362497;
    public static int icon_group = 2131362498;
    public static int image = 2131362575;
    public static int info = 2131362642;
    public static int italic = 2131362654;
    public static int left = 2131362912;
    public static int line1 = 2131362926;
    /**
     * line1 is 2131362926 and line3 is 2131362928, two apart, so even names that look like a
     * sequence do not have adjacent values.
     */
    public static int line3 = 2131362928;
    /**
     * listMode precedes list_item because uppercase M sorts before the underscore; their values,
     * 2131362935 and 2131362936, follow that order.
     */
    public static int listMode = 2131362935;
    public static int list_item = 2131362936;
    public static int message = 2131363185;
    public static int multiply = 2131363257;
    public static int none = 2131363275;
    public static int normal = 2131363276;
    public static int notification_background = 2131363289;
    public static int notification_main_column = 2131363291;
    public static int notification_main_column_container = 2131363292;
    public static int parentPanel = 2131363346;
    public static int pressed = 2131363381;
    public static int progress_circular = 2131363392;
    public static int progress_horizontal = 2131363393;
    public static int radio = 2131363438;
    public static int right = 2131363492;
    public static int right_icon = 2131363494;
    public static int right_side = 2131363495;
    public static int ripple = 2131363496;
    public static int screen = 2131363613;
    public static int scrollIndicatorDown = 2131363615;
    public static int scrollIndicatorUp = 2131363616;
    public static int scrollView = 2131363619;
    /**
     * The search_ fields from search_badge to search_voice_btn take ten consecutive values,
     * 2131363621 to 2131363630.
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
    public static int select_dialog_listview = 2131363634;
    public static int selected = 2131363635;
    public static int shortcut = 2131363649;
    public static int spacer = 2131363688;
    public static int special_effects_controller_view_tag = 2131363689;
    public static int split_action_bar = 2131363692;
    public static int src_atop = 2131363697;
    public static int src_in = 2131363698;
    public static int src_over = 2131363699;
    public static int start = 2131363711;
    public static int submenuarrow = 2131363731;
    public static int submit_area = 2131363733;
    public static int tabMode = 2131363771;
    /**
     * The tag_ fields run 2131363776 to 2131363779, then jump to 2131363783 and continue with
     * 2131363785 through 2131363787.
     */
    public static int tag_accessibility_actions = 2131363776;
    public static int tag_accessibility_clickable_spans = 2131363777;
    public static int tag_accessibility_heading = 2131363778;
    public static int tag_accessibility_pane_title = 2131363779;
    public static int tag_screen_reader_focusable = 2131363783;
    public static int tag_transition_group = 2131363785;
    public static int tag_unhandled_key_event_manager = 2131363786;
    public static int tag_unhandled_key_listeners = 2131363787;
    public static int text = 2131363798;
    public static int text2 = 2131363799;
    /**
     * text2 precedes textSpacerNoButtons because the digit 2 sorts before uppercase S.
     */
    public static int textSpacerNoButtons = 2131363801;
    public static int textSpacerNoTitle = 2131363802;
    public static int time = 2131363825;
    public static int title = 2131363854;
    /**
     * titleDividerNoCustom sits between title and title_template because uppercase D sorts before
     * the underscore.
     */
    public static int titleDividerNoCustom = 2131363859;
    public static int title_template = 2131363862;
    public static int top = 2131363877;
    public static int topPanel = 2131363879;
    /**
     * The largest jump in the table is here: topPanel is 2131363879 and uniform is 2131364857.
     */
    public static int uniform = 2131364857;
    public static int up = 2131364859;
    public static int view_tree_lifecycle_owner = 2131364938;
    public static int view_tree_saved_state_registry_owner = 2131364940;
    public static int view_tree_view_model_store_owner = 2131364941;
    public static int visible_removing_fragment_view_tag = 2131364944;
    /**
     * This holds the largest value in the class, 2131364972.
     */
    public static int wrap_content = 2131364972;

    private ViewIds() {
    }
}
