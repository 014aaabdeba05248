/*
 * Holds one int value per named view or view-tag id as public static fields on a final class that
 * cannot be instantiated, so callers read them directly, as in ViewIds.title. The fields are
 * declared in ascending value order, which is also ascending name order under Java's
 * case-sensitive character comparison, and no two share a value. None is declared final, so each
 * read fetches the field at run time instead of being folded into the caller. For the same reason
 * none of them can be used as a switch case label or as an annotation constant.
 */
package com.solmevik.splash;

/**
 * Resource ids of views and view tags.
 */
public final class ViewIds {
    /**
     * The empty private constructor, together with the final class, means no instance or subclass
     * can exist, so the static fields are the only way in. Nothing is set up here: every field
     * gets its value from its own initializer when the class is initialized.
     */
    private ViewIds() {
    }

    /**
     * This is the first and smallest value, 2131361793, and each later field is larger than the
     * one above it. So all values are positive and well below Integer.MAX_VALUE (2147483647). A
     * new entry keeps this ordering only if both its name and its number fall between those of its
     * neighbours.
     */
    public static  int BOTTOM_END  =  2131361793;

    /**
     * Being static but not final, this field is initialized once when the class is initialized.
     * Any later assignment to ViewIds.BOTTOM_START would be seen by every subsequent read, since
     * nothing here copies the value.
     */
    public static  int BOTTOM_START  =  2131361794;

    /**
     * The four BaseQuickAdapter_ fields hold the consecutive values 2131361795 through 2131361798,
     * right after the BOTTOM_END/BOTTOM_START pair. Each must stay distinct from every other
     * field, because two equal ids cannot be told apart by any comparison.
     */
    public static  int BaseQuickAdapter_databinding_support  =  2131361795;

    public static  int BaseQuickAdapter_dragging_support  =  2131361796;

    public static  int BaseQuickAdapter_swiping_support  =  2131361797;

    public static  int BaseQuickAdapter_viewholder_support  =  2131361798;

    /**
     * The values are not a dense range: nothing holds 2131361799 or 2131361800, and the sequence
     * jumps from 2131361798 to 2131361801 here. Subtracting the first value to get an array index
     * would therefore leave unused slots.
     */
    public static  int FixedBehind  =  2131361801;

    public static  int FixedFront  =  2131361802;

    /**
     * GuideLine (2131361803) is a separate field from guideLine (2131362453) and guideline
     * (2131362456) further down. Java names are case sensitive, so picking the wrong
     * capitalization still compiles but yields a different id.
     */
    public static  int GuideLine  =  2131361803;

    public static  int MatchLayout  =  2131361806;

    public static  int NO_DEBUG  =  2131361807;

    public static  int SHOW_ALL  =  2131361809;

    public static  int SHOW_PATH  =  2131361810;

    public static  int SHOW_PROGRESS  =  2131361811;

    /**
     * Scale (2131361813) and scale (2131363610) differ only in the case of the first letter and
     * hold unrelated values. Names with an uppercase first letter sort ahead of all lowercase
     * ones, which is why this field sits near the top.
     */
    public static  int Scale  =  2131361813;

    public static  int TOP_END  =  2131361814;

    public static  int TOP_START  =  2131361815;

    public static  int Translate  =  2131361816;

    /**
     * _ll_temp falls after every uppercase-initial name and before every lowercase-initial one
     * because underscore (code 95) lies between 'Z' (90) and 'a' (97). Its value, 2131361820, sits
     * between Translate's 2131361816 and accelerate's 2131361822.
     */
    public static  int _ll_temp  =  2131361820;

    public static  int accelerate  =  2131361822;

    public static  int accessibility_action_clickable_span  =  2131361823;

    /**
     * The accessibility_custom_action_ block holds 32 fields, _0 through _31, over the 32
     * consecutive values 2131361824 to 2131361855, with no gap inside the block.
     */
    public static  int accessibility_custom_action_0  =  2131361824;

    public static  int accessibility_custom_action_1  =  2131361825;

    /**
     * Ordering is by character, not by numeric suffix, so _10 through _19 (2131361826 to
     * 2131361835) come before _2. The value of action_N therefore cannot be computed as a base
     * plus N. For example, _0 is 2131361824 and _1 is 2131361825, but _2 is 2131361836, not
     * 2131361826.
     */
    public static  int accessibility_custom_action_10  =  2131361826;

    public static  int accessibility_custom_action_11  =  2131361827;

    public static  int accessibility_custom_action_12  =  2131361828;

    public static  int accessibility_custom_action_13  =  2131361829;

    public static  int accessibility_custom_action_14  =  2131361830;

    public static  int accessibility_custom_action_15  =  2131361831;

    public static  int accessibility_custom_action_16  =  2131361832;

    public static  int accessibility_custom_action_17  =  2131361833;

    public static  int accessibility_custom_action_18  =  2131361834;

    public static  int accessibility_custom_action_19  =  2131361835;

    public static  int accessibility_custom_action_2  =  2131361836;

    public static  int accessibility_custom_action_20  =  2131361837;

    public static  int accessibility_custom_action_21  =  2131361838;

    public static  int accessibility_custom_action_22  =  2131361839;

    public static  int accessibility_custom_action_23  =  2131361840;

    public static  int accessibility_custom_action_24  =  2131361841;

    public static  int accessibility_custom_action_25  =  2131361842;

    public static  int accessibility_custom_action_26  =  2131361843;

    public static  int accessibility_custom_action_27  =  2131361844;

    public static  int accessibility_custom_action_28  =  2131361845;

    public static  int accessibility_custom_action_29  =  2131361846;

    /**
     * accessibility_custom_action_3 is 2131361847, eleven above _2's 2131361836, because _20
     * through _29 and _3 itself are placed after _2 in character order.
     */
    public static  int accessibility_custom_action_3  =  2131361847;

    public static  int accessibility_custom_action_30  =  2131361848;

    public static  int accessibility_custom_action_31  =  2131361849;

    public static  int accessibility_custom_action_4  =  2131361850;

    public static  int accessibility_custom_action_5  =  2131361851;

    public static  int accessibility_custom_action_6  =  2131361852;

    public static  int accessibility_custom_action_7  =  2131361853;

    public static  int accessibility_custom_action_8  =  2131361854;

    public static  int accessibility_custom_action_9  =  2131361855;

    /**
     * action0 (2131361858) is followed by actionDown, actionDownUp, actionUp and then action_bar
     * at 2131361862. Digits (48 to 57) sort before uppercase letters, which sort before the
     * underscore.
     */
    public static  int action0  =  2131361858;

    public static  int actionDown  =  2131361859;

    public static  int actionDownUp  =  2131361860;

    public static  int actionUp  =  2131361861;

    /**
     * The action_bar through action_mode_close_button run is consecutive except for one skipped
     * value, 2131361872, between action_divider (2131361871) and action_image (2131361873).
     */
    public static  int action_bar  =  2131361862;

    public static  int action_bar_activity_content  =  2131361863;

    public static  int action_bar_container  =  2131361864;

    public static  int action_bar_root  =  2131361865;

    public static  int action_bar_spinner  =  2131361866;

    public static  int action_bar_subtitle  =  2131361867;

    public static  int action_bar_title  =  2131361868;

    public static  int action_container  =  2131361869;

    public static  int action_context_bar  =  2131361870;

    public static  int action_divider  =  2131361871;

    public static  int action_image  =  2131361873;

    public static  int action_menu_divider  =  2131361874;

    public static  int action_menu_presenter  =  2131361875;

    public static  int action_mode_bar  =  2131361876;

    public static  int action_mode_bar_stub  =  2131361877;

    public static  int action_mode_close_button  =  2131361878;

    public static  int action_text  =  2131361879;

    public static  int actions  =  2131361880;

    public static  int activity_chooser_view_content  =  2131361881;

    /**
     * add jumps to 2131361887 from activity_chooser_view_content's 2131361881, and album_line
     * follows at 2131361896. The numeric distance between two fields therefore says nothing about
     * how many fields lie between them.
     */
    public static  int add  =  2131361887;

    public static  int album_line  =  2131361896;

    public static  int album_total  =  2131361897;

    public static  int alertTitle  =  2131361898;

    public static  int aligned  =  2131361900;

    /**
     * A name that is a prefix of another sorts first, so all (2131361901) comes directly before
     * allStates (2131361902).
     */
    public static  int all  =  2131361901;

    public static  int allStates  =  2131361902;

    public static  int always  =  2131361903;

    public static  int androidx_compose_ui_view_composition_context  =  2131361904;

    public static  int animateToEnd  =  2131361905;

    public static  int animateToStart  =  2131361906;

    public static  int antiClockwise  =  2131361907;

    public static  int anticipate  =  2131361908;

    public static  int arc  =  2131361912;

    public static  int artical_line  =  2131361914;

    public static  int asConfigured  =  2131361916;

    public static  int async  =  2131361917;

    public static  int attachPopupContainer  =  2131361918;

    public static  int auto  =  2131361920;

    public static  int autoComplete  =  2131361921;

    public static  int autoCompleteToEnd  =  2131361922;

    public static  int autoCompleteToStart  =  2131361923;

    public static  int baike  =  2131361924;

    public static  int barrier  =  2131361929;

    public static  int baseline  =  2131361931;

    public static  int beginning  =  2131361934;

    public static  int bestChoice  =  2131361935;

    public static  int biaoqianpingfen  =  2131361943;

    public static  int blocking  =  2131361944;

    public static  int bold  =  2131361945;

    public static  int bold_italic  =  2131361946;

    /**
     * Under the shared prefix bottom, the bare name comes first (2131361951), then the camel-case
     * continuations bottomBarContainer (952) and bottomPopupContainer (954), then the underscore
     * form bottom_bar (955).
     */
    public static  int bottom  =  2131361951;

    public static  int bottomBarContainer  =  2131361952;

    public static  int bottomPopupContainer  =  2131361954;

    public static  int bottom_bar  =  2131361955;

    public static  int bounce  =  2131361959;

    /**
     * btCancle (2131361967) and btnCancel (2131361982) are separate fields with separate values.
     * Each must be referred to by its name exactly as written here, since neither stands in for
     * the other.
     */
    public static  int btCancle  =  2131361967;

    public static  int btConfirm  =  2131361968;

    public static  int btSingle  =  2131361972;

    public static  int btVisitorMode  =  2131361979;

    public static  int btWxLogin  =  2131361980;

    public static  int btnCancel  =  2131361982;

    public static  int btnSubmit  =  2131361986;

    /**
     * btn_read is 2131361998 and bubbleContainer is 2131362003, so the sequence passes over four
     * unused values at this point.
     */
    public static  int btn_read  =  2131361998;

    public static  int bubbleContainer  =  2131362003;

    public static  int buttonPanel  =  2131362007;

    public static  int button_scan_copy  =  2131362008;

    public static  int callMeasure  =  2131362014;

    public static  int cancel_action  =  2131362015;

    public static  int cancel_button  =  2131362016;

    public static  int carryVelocity  =  2131362018;

    public static  int cbText  =  2131362024;

    public static  int center  =  2131362030;

    public static  int centerPopupContainer  =  2131362031;

    public static  int chain  =  2131362035;

    public static  int chain2  =  2131362036;

    /**
     * checkDelete (2131362040), checkNoRecommend (2131362042) and checkRecommend (2131362043)
     * precede check_view because uppercase letters sort before the underscore.
     */
    public static  int checkDelete  =  2131362040;

    public static  int checkNoRecommend  =  2131362042;

    public static  int checkRecommend  =  2131362043;

    /**
     * check_view (2131362045), checkbox (2131362046) and checked (2131362047) share the prefix
     * "check", so the sixth character decides their order: '_' (95) before 'b' (98) before 'e'
     * (101).
     */
    public static  int check_view  =  2131362045;

    public static  int checkbox  =  2131362046;

    public static  int checked  =  2131362047;

    public static  int chip  =  2131362053;

    public static  int chip1  =  2131362054;

    public static  int chip2  =  2131362055;

    public static  int chip3  =  2131362056;

    public static  int chip_group  =  2131362057;

    public static  int chronometer  =  2131362058;

    public static  int circle  =  2131362059;

    public static  int circle_center  =  2131362060;

    /**
     * cl_img is 2131362090, thirty above circle_center's 2131362060, another stretch with no
     * fields.
     */
    public static  int cl_img  =  2131362090;

    public static  int cl_text  =  2131362094;

    public static  int clear_text  =  2131362098;

    public static  int click_cha  =  2131362099;

    public static  int clockwise  =  2131362107;

    public static  int closest  =  2131362108;

    public static  int coil_request_manager  =  2131362109;

    public static  int collapseActionView  =  2131362110;

    public static  int commonTitle  =  2131362123;

    /**
     * commonTitle (2131362123) and common_title (2131362138) are distinct fields with unequal
     * values, so one cannot be used where the other is expected.
     */
    public static  int common_title  =  2131362138;

    public static  int compose_view_saveable_id_tag  =  2131362141;

    public static  int compress  =  2131362142;

    /**
     * con (2131362143) comes before con_img (2131362146) and confirm_button (2131362154). A bare
     * prefix sorts ahead of its extensions, and "con_" comes before "conf" because '_' precedes
     * 'f'.
     */
    public static  int con  =  2131362143;

    public static  int con_img  =  2131362146;

    public static  int confirm_button  =  2131362154;

    public static  int constraint  =  2131362155;

    public static  int consume_window_insets_tag  =  2131362156;

    public static  int container  =  2131362157;

    public static  int content  =  2131362158;

    public static  int contentPanel  =  2131362159;

    public static  int content_container  =  2131362160;

    public static  int contiguous  =  2131362161;

    public static  int continuousVelocity  =  2131362162;

    public static  int coordinator  =  2131362165;

    public static  int cos  =  2131362166;

    public static  int counterclockwise  =  2131362168;

    public static  int cover  =  2131362170;

    public static  int cropView  =  2131362171;

    public static  int currentState  =  2131362194;

    public static  int custom  =  2131362195;

    public static  int customPanel  =  2131362196;

    public static  int cut  =  2131362197;

    public static  int dataBinding  =  2131362203;

    public static  int date_picker_actions  =  2131362205;

    public static  int day  =  2131362206;

    public static  int dec  =  2131362209;

    public static  int decelerate  =  2131362210;

    public static  int decelerateAndComplete  =  2131362211;

    /**
     * decor_content_parent (2131362212) follows decelerateAndComplete (2131362211) because the
     * comparison is settled at the fourth character, 'e' against 'o'. The rest of each name has no
     * effect on where it is placed.
     */
    public static  int decor_content_parent  =  2131362212;

    public static  int default_activity_button  =  2131362213;

    public static  int deltaRelative  =  2131362218;

    public static  int design_bottom_sheet  =  2131362223;

    public static  int design_menu_item_action_area  =  2131362224;

    public static  int design_menu_item_action_area_stub  =  2131362225;

    public static  int design_menu_item_text  =  2131362226;

    public static  int design_navigation_view  =  2131362227;

    public static  int dialog_button  =  2131362233;

    public static  int disableHome  =  2131362241;

    public static  int disjoint  =  2131362252;

    public static  int diver  =  2131362254;

    public static  int divider3  =  2131362257;

    /**
     * The eight drag fields occupy 2131362259 through 2131362266 without a gap, ordered by the
     * text after "drag": Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up.
     */
    public static  int dragAnticlockwise  =  2131362259;

    public static  int dragClockwise  =  2131362260;

    public static  int dragDown  =  2131362261;

    public static  int dragEnd  =  2131362262;

    public static  int dragLeft  =  2131362263;

    public static  int dragRight  =  2131362264;

    public static  int dragStart  =  2131362265;

    public static  int dragUp  =  2131362266;

    public static  int drawerContentContainer  =  2131362267;

    public static  int drawerLayout  =  2131362268;

    public static  int dropdown_menu  =  2131362269;

    public static  int easeIn  =  2131362271;

    public static  int easeInOut  =  2131362272;

    public static  int easeOut  =  2131362273;

    public static  int east  =  2131362274;

    /**
     * editText (2131362277) precedes edit_query (2131362279) because 'T' (84) sorts before '_'
     * (95).
     */
    public static  int editText  =  2131362277;

    public static  int edit_query  =  2131362279;

    public static  int edt_input_dialog  =  2131362282;

    public static  int elastic  =  2131362283;

    public static  int empty_action  =  2131362286;

    public static  int empty_icon  =  2131362287;

    public static  int empty_text  =  2131362288;

    public static  int end  =  2131362294;

    public static  int endToStart  =  2131362297;

    public static  int end_padder  =  2131362298;

    public static  int etDes  =  2131362304;

    public static  int et_input  =  2131362314;

    public static  int expand_activities_button  =  2131362363;

    public static  int expanded_menu  =  2131362364;

    public static  int fade  =  2131362365;

    public static  int fill  =  2131362367;

    public static  int filled  =  2131362370;

    public static  int fixed  =  2131362374;

    /**
     * flRool (2131362395) and flRoot (2131362396) differ only in their last letter and hold
     * adjacent values. Using one for the other compiles and gives an id that is off by one.
     */
    public static  int flRool  =  2131362395;

    public static  int flRoot  =  2131362396;

    public static  int flip  =  2131362406;

    public static  int floating  =  2131362408;

    public static  int forever  =  2131362409;

    public static  int fragment_container  =  2131362415;

    public static  int fragment_container_view_tag  =  2131362416;

    public static  int frost  =  2131362419;

    public static  int fullPopupContainer  =  2131362420;

    public static  int ghost_view  =  2131362422;

    public static  int ghost_view_holder  =  2131362423;

    public static  int glide_custom_view_target_tag  =  2131362427;

    public static  int gone  =  2131362428;

    public static  int group_divider  =  2131362438;

    /**
     * guideLine (2131362453) and guidePageIndicator (2131362454) come before guideline
     * (2131362456) because 'L' and 'P' sort before 'l'.
     */
    public static  int guideLine  =  2131362453;

    public static  int guidePageIndicator  =  2131362454;

    public static  int guideline  =  2131362456;

    /**
     * guideline1 through guideline3 hold 2131362457 to 2131362459, directly after guideline's
     * 2131362456. They follow it because the bare prefix sorts first and digits come next.
     */
    public static  int guideline1  =  2131362457;

    public static  int guideline2  =  2131362458;

    public static  int guideline3  =  2131362459;

    public static  int head  =  2131362463;

    /**
     * headTag (2131362464) precedes header_title (2131362466) because 'T' sorts before 'e' at the
     * fifth character.
     */
    public static  int headTag  =  2131362464;

    public static  int header_title  =  2131362466;

    public static  int hide_in_inspector_tag  =  2131362467;

    public static  int home  =  2131362471;

    public static  int homeAsUp  =  2131362472;

    public static  int honorRequest  =  2131362473;

    public static  int horizontal  =  2131362475;

    public static  int horizontal_only  =  2131362476;

    public static  int hour  =  2131362477;

    /**
     * ibDelete (2131362482) and the other ib names with an uppercase letter after "ib" all come
     * before ib_back (2131362493) and ib_cha (2131362494).
     */
    public static  int ibDelete  =  2131362482;

    public static  int ibRight3Icon  =  2131362487;

    public static  int ibRightIcon  =  2131362488;

    public static  int ibRightIconLayout  =  2131362489;

    public static  int ibRightSecondIcon  =  2131362490;

    public static  int ib_back  =  2131362493;

    public static  int ib_cha  =  2131362494;

    public static  int icon  =  2131362497;

    public static  int icon_group  =  2131362498;

    /**
     * ifRoom is 2131362571, seventy-three above icon_group's 2131362498. No field here holds any
     * value in between.
     */
    public static  int ifRoom  =  2131362571;

    public static  int ignore  =  2131362572;

    public static  int ignoreRequest  =  2131362573;

    public static  int il_has_exam  =  2131362574;

    /**
     * image (2131362575), imageView (2131362576) and image_scan_back (2131362580) show the same
     * pattern: bare name, then camel-case extension, then underscore extension.
     */
    public static  int image  =  2131362575;

    public static  int imageView  =  2131362576;

    public static  int image_scan_back  =  2131362580;

    public static  int img_certification  =  2131362583;

    public static  int img_del  =  2131362586;

    public static  int img_news  =  2131362594;

    public static  int img_stamper  =  2131362601;

    /**
     * imgbt_certificate_close (2131362618) follows every img_ field because '_' (95) sorts before
     * 'b' (98) at the fourth character.
     */
    public static  int imgbt_certificate_close  =  2131362618;

    public static  int immediateStop  =  2131362619;

    public static  int includeCourseStatusRevamp  =  2131362630;

    public static  int included  =  2131362639;

    public static  int indicator  =  2131362641;

    public static  int info  =  2131362642;

    public static  int inspection_slot_table_set  =  2131362644;

    public static  int invisible  =  2131362647;

    public static  int inward  =  2131362651;

    public static  int italic  =  2131362654;

    public static  int item_touch_helper_previous_elevation  =  2131362656;

    /**
     * ivAdd (2131362657) and iv_add (2131362811) are different fields. The same holds for ivDelete
     * (2131362696) and iv_delete (2131362827), and for ivCover (2131362693) and iv_cover
     * (2131362826). In each pair the camel-case form has the lower value.
     */
    public static  int ivAdd  =  2131362657;

    public static  int ivAlbumRevamp  =  2131362664;

    public static  int ivAlbumRevampPlay  =  2131362665;

    public static  int ivBookCover  =  2131362673;

    public static  int ivCover  =  2131362693;

    public static  int ivDelete  =  2131362696;

    public static  int ivHead  =  2131362706;

    public static  int ivImgMicroKnow  =  2131362730;

    public static  int ivImgRevampCourse  =  2131362734;

    public static  int ivLaunch  =  2131362741;

    public static  int ivMedalContent  =  2131362747;

    public static  int ivMedalLight  =  2131362748;

    public static  int ivMiddle  =  2131362749;

    public static  int ivQrcode  =  2131362763;

    public static  int ivReport  =  2131362777;

    public static  int ivTabBg  =  2131362796;

    public static  int ivTabFiltering  =  2131362797;

    public static  int ivTabLine  =  2131362798;

    public static  int ivType  =  2131362804;

    public static  int ivUserHead  =  2131362809;

    public static  int iv_add  =  2131362811;

    public static  int iv_back  =  2131362816;

    public static  int iv_bg  =  2131362817;

    public static  int iv_course  =  2131362823;

    public static  int iv_cover  =  2131362826;

    public static  int iv_delete  =  2131362827;

    public static  int iv_icon_follow  =  2131362834;

    public static  int iv_image  =  2131362836;

    public static  int iv_img  =  2131362837;

    public static  int iv_periodical  =  2131362845;

    public static  int iv_progress_loading  =  2131362849;

    public static  int iv_share_score_close  =  2131362866;

    public static  int iv_tab_icon  =  2131362868;

    public static  int iv_tab_red  =  2131362869;

    public static  int jumpToEnd  =  2131362877;

    public static  int jumpToStart  =  2131362878;

    public static  int labeled  =  2131362882;

    public static  int layout  =  2131362885;

    public static  int layout_cancel_more  =  2131362889;

    public static  int layout_desc_dialog  =  2131362892;

    public static  int layout_dialog_confirm_title  =  2131362893;

    public static  int layout_dialog_progress_tv  =  2131362894;

    public static  int layout_ignore_msg  =  2131362895;

    public static  int layout_left_dialog  =  2131362896;

    public static  int layout_line_one_more  =  2131362897;

    public static  int layout_line_two_more  =  2131362898;

    public static  int layout_message_msg  =  2131362899;

    public static  int layout_message_pop  =  2131362900;

    public static  int layout_minimize_more  =  2131362901;

    public static  int layout_ok_msg  =  2131362902;

    public static  int layout_quit_more  =  2131362903;

    public static  int layout_right_dialog  =  2131362904;

    public static  int layout_scan_title  =  2131362905;

    public static  int layout_title_more  =  2131362909;

    public static  int layout_title_msg  =  2131362910;

    public static  int left  =  2131362912;

    public static  int leftToRight  =  2131362913;

    public static  int line  =  2131362925;

    public static  int line1  =  2131362926;

    public static  int line3  =  2131362928;

    public static  int linear  =  2131362934;

    public static  int listMode  =  2131362935;

    public static  int list_item  =  2131362936;

    /**
     * llBottom through llRoot (2131363003) come before ll_des (2131363042) because every uppercase
     * letter after "ll" sorts ahead of the underscore.
     */
    public static  int llBottom  =  2131362948;

    public static  int llCenter  =  2131362954;

    public static  int llCommit  =  2131362964;

    public static  int llContainer  =  2131362967;

    public static  int llMsg  =  2131362989;

    public static  int llRoot  =  2131363003;

    public static  int ll_des  =  2131363042;

    /**
     * The four ll_load fields hold 2131363053 to 2131363056. The load_more_load fields further
     * down are a separate block at 2131363079 to 2131363082, and no pair shares a value.
     */
    public static  int ll_load_complete_view  =  2131363053;

    public static  int ll_load_end_view  =  2131363054;

    public static  int ll_load_fail_view  =  2131363055;

    public static  int ll_loading_view  =  2131363056;

    public static  int ll_no_img  =  2131363061;

    public static  int ll_top  =  2131363074;

    public static  int ll_user_follow  =  2131363075;

    public static  int loadProgress  =  2131363078;

    public static  int load_more_load_complete_view  =  2131363079;

    public static  int load_more_load_end_view  =  2131363080;

    public static  int load_more_load_fail_view  =  2131363081;

    public static  int load_more_loading_view  =  2131363082;

    public static  int loading_progress  =  2131363083;

    public static  int loading_text  =  2131363084;

    public static  int loadview  =  2131363085;

    /**
     * Names made of "m" followed by an uppercase letter run from mArrowImg (2131363086) to
     * mVideoTime (2131363148). They all precede marquee (2131363156) because uppercase letters
     * sort before lowercase.
     */
    public static  int mArrowImg  =  2131363086;

    public static  int mBackImg  =  2131363087;

    public static  int mCheckBox  =  2131363088;

    public static  int mCheckBoxPanel  =  2131363089;

    public static  int mCropLayout  =  2131363090;

    public static  int mCropPanel  =  2131363091;

    /**
     * mCroupContainer (2131363092) follows mCropPanel (2131363091) because 'p' sorts before 'u' at
     * the fifth character.
     */
    public static  int mCroupContainer  =  2131363092;

    public static  int mDirButton  =  2131363093;

    public static  int mDivider  =  2131363094;

    public static  int mImageSetMasker  =  2131363095;

    public static  int mImageSetRecyclerView  =  2131363096;

    /**
     * mImageSetMasker (2131363095) and mImageSetRecyclerView (2131363096) come before mImageView
     * (2131363097) because 'S' sorts before 'V' at the seventh character.
     */
    public static  int mImageView  =  2131363097;

    public static  int mInvisibleContainer  =  2131363098;

    public static  int mOriginalCheckBox  =  2131363101;

    public static  int mPreview  =  2131363102;

    public static  int mPreviewPanel  =  2131363103;

    public static  int mPreviewRecyclerView  =  2131363104;

    public static  int mRecyclerView  =  2131363106;

    public static  int mRoot  =  2131363109;

    public static  int mSelectCheckBox  =  2131363111;

    public static  int mSetArrowImg  =  2131363112;

    public static  int mSetRecyclerView  =  2131363113;

    public static  int mStatusBar  =  2131363115;

    public static  int mTitleBar  =  2131363117;

    public static  int mTitleContainer  =  2131363118;

    public static  int mTitleRoot  =  2131363119;

    public static  int mTvCount  =  2131363122;

    public static  int mTvDuration  =  2131363123;

    public static  int mTvFullOrGap  =  2131363125;

    public static  int mTvIndex  =  2131363126;

    public static  int mTvNext  =  2131363130;

    public static  int mTvSelectNum  =  2131363136;

    public static  int mTvSetName  =  2131363137;

    public static  int mVideoLayout  =  2131363147;

    public static  int mVideoTime  =  2131363148;

    public static  int marquee  =  2131363156;

    public static  int masked  =  2131363157;

    public static  int match_constraint  =  2131363158;

    public static  int match_parent  =  2131363159;

    /**
     * The material_ fields form a single run of 19 fields over the 19 consecutive values
     * 2131363160 to 2131363178.
     */
    public static  int material_clock_display  =  2131363160;

    public static  int material_clock_face  =  2131363161;

    public static  int material_clock_hand  =  2131363162;

    public static  int material_clock_period_am_button  =  2131363163;

    public static  int material_clock_period_pm_button  =  2131363164;

    public static  int material_clock_period_toggle  =  2131363165;

    public static  int material_hour_text_input  =  2131363166;

    public static  int material_hour_tv  =  2131363167;

    public static  int material_label  =  2131363168;

    public static  int material_minute_text_input  =  2131363169;

    public static  int material_minute_tv  =  2131363170;

    public static  int material_textinput_timepicker  =  2131363171;

    public static  int material_timepicker_cancel_button  =  2131363172;

    public static  int material_timepicker_container  =  2131363173;

    public static  int material_timepicker_edit_text  =  2131363174;

    public static  int material_timepicker_mode_button  =  2131363175;

    public static  int material_timepicker_ok_button  =  2131363176;

    public static  int material_timepicker_view  =  2131363177;

    public static  int material_value_index  =  2131363178;

    public static  int media_actions  =  2131363183;

    public static  int message  =  2131363185;

    public static  int messageView  =  2131363186;

    public static  int message_read  =  2131363187;

    public static  int middle  =  2131363189;

    public static  int min  =  2131363192;

    public static  int mini  =  2131363193;

    public static  int mivBookCover  =  2131363196;

    /**
     * month (2131363210) comes first, then the six month_ fields at 2131363211 to 2131363216,
     * again bare name before underscore extensions.
     */
    public static  int month  =  2131363210;

    public static  int month_grid  =  2131363211;

    public static  int month_navigation_bar  =  2131363212;

    public static  int month_navigation_fragment_toggle  =  2131363213;

    public static  int month_navigation_next  =  2131363214;

    public static  int month_navigation_previous  =  2131363215;

    public static  int month_title  =  2131363216;

    public static  int moocPullRefresh  =  2131363217;

    public static  int motion_base  =  2131363220;

    /**
     * The mtrl_ block is another gap-free run: 23 fields over 2131363230 to 2131363252.
     */
    public static  int mtrl_anchor_parent  =  2131363230;

    public static  int mtrl_calendar_day_selector_frame  =  2131363231;

    public static  int mtrl_calendar_days_of_week  =  2131363232;

    public static  int mtrl_calendar_frame  =  2131363233;

    public static  int mtrl_calendar_main_pane  =  2131363234;

    public static  int mtrl_calendar_months  =  2131363235;

    public static  int mtrl_calendar_selection_frame  =  2131363236;

    public static  int mtrl_calendar_text_input_frame  =  2131363237;

    public static  int mtrl_calendar_year_selector_frame  =  2131363238;

    public static  int mtrl_card_checked_layer_id  =  2131363239;

    public static  int mtrl_child_content_container  =  2131363240;

    public static  int mtrl_internal_children_alpha_tag  =  2131363241;

    public static  int mtrl_motion_snapshot_view  =  2131363242;

    public static  int mtrl_picker_fullscreen  =  2131363243;

    public static  int mtrl_picker_header  =  2131363244;

    public static  int mtrl_picker_header_selection_text  =  2131363245;

    public static  int mtrl_picker_header_title_and_selection  =  2131363246;

    public static  int mtrl_picker_header_toggle  =  2131363247;

    public static  int mtrl_picker_text_input_date  =  2131363248;

    public static  int mtrl_picker_text_input_range_end  =  2131363249;

    public static  int mtrl_picker_text_input_range_start  =  2131363250;

    public static  int mtrl_picker_title_text  =  2131363251;

    public static  int mtrl_view_tag_bottom_padding  =  2131363252;

    public static  int multiply  =  2131363257;

    public static  int name  =  2131363259;

    /**
     * The six navigation_bar_item_ fields hold 2131363261 to 2131363266, and
     * navigation_header_container follows at 2131363267 because "navigation_b" sorts before
     * "navigation_h".
     */
    public static  int navigation_bar_item_active_indicator_view  =  2131363261;

    public static  int navigation_bar_item_icon_container  =  2131363262;

    public static  int navigation_bar_item_icon_view  =  2131363263;

    public static  int navigation_bar_item_labels_group  =  2131363264;

    public static  int navigation_bar_item_large_label_view  =  2131363265;

    public static  int navigation_bar_item_small_label_view  =  2131363266;

    public static  int navigation_header_container  =  2131363267;

    /**
     * never (2131363269) precedes neverCompleteToEnd (270) and neverCompleteToStart (271), which
     * are ordered by 'E' before 'S'.
     */
    public static  int never  =  2131363269;

    public static  int neverCompleteToEnd  =  2131363270;

    public static  int neverCompleteToStart  =  2131363271;

    public static  int noState  =  2131363274;

    public static  int none  =  2131363275;

    public static  int normal  =  2131363276;

    public static  int north  =  2131363277;

    public static  int note_content  =  2131363283;

    public static  int note_title  =  2131363288;

    public static  int notification_background  =  2131363289;

    public static  int notification_main_column  =  2131363291;

    public static  int notification_main_column_container  =  2131363292;

    public static  int off  =  2131363303;

    public static  int on  =  2131363304;

    public static  int onAttachStateChangeListener  =  2131363305;

    public static  int onDateChanged  =  2131363306;

    /**
     * options1 to options3 (2131363325 to 327) come before optionsView (328), which comes before
     * optionspicker (329): digits, then uppercase, then lowercase.
     */
    public static  int options1  =  2131363325;

    public static  int options2  =  2131363326;

    public static  int options3  =  2131363327;

    public static  int optionsView  =  2131363328;

    public static  int optionspicker  =  2131363329;

    public static  int outline  =  2131363335;

    public static  int outmost_container  =  2131363336;

    public static  int outward  =  2131363337;

    public static  int oval  =  2131363338;

    public static  int overshoot  =  2131363339;

    public static  int packed  =  2131363341;

    public static  int pager  =  2131363343;

    public static  int parallax  =  2131363344;

    public static  int parent  =  2131363345;

    public static  int parentPanel  =  2131363346;

    public static  int parentRelative  =  2131363347;

    public static  int parent_matrix  =  2131363348;

    public static  int password_toggle  =  2131363349;

    public static  int path  =  2131363350;

    public static  int pathRelative  =  2131363351;

    public static  int percent  =  2131363356;

    public static  int photoView  =  2131363358;

    public static  int photoViewContainer  =  2131363359;

    public static  int pin  =  2131363361;

    public static  int placeholderView  =  2131363362;

    public static  int play_duration  =  2131363368;

    public static  int play_prg  =  2131363369;

    public static  int play_tv  =  2131363371;

    public static  int play_voice  =  2131363372;

    public static  int position  =  2131363378;

    public static  int positionPopupContainer  =  2131363379;

    /**
     * postLayout (2131363380) follows position (378) and positionPopupContainer (379) because
     * "posi" sorts before "post".
     */
    public static  int postLayout  =  2131363380;

    public static  int pressed  =  2131363381;

    /**
     * pro_time (2131363385) precedes progress_bar_parent (2131363391) because '_' sorts before 'g'
     * at the fourth character.
     */
    public static  int pro_time  =  2131363385;

    public static  int progress_bar_parent  =  2131363391;

    public static  int progress_circular  =  2131363392;

    public static  int progress_horizontal  =  2131363393;

    /**
     * radio is 2131363438, forty-five above progress_horizontal's 2131363393, with no field
     * between them.
     */
    public static  int radio  =  2131363438;

    public static  int rect  =  2131363471;

    public static  int rectangles  =  2131363472;

    /**
     * recyclerView (2131363475) and recycler_view (2131363476) hold adjacent but unequal values,
     * so code comparing ids must use the exact one.
     */
    public static  int recyclerView  =  2131363475;

    public static  int recycler_view  =  2131363476;

    public static  int red_dot_number  =  2131363479;

    public static  int refreshLayout  =  2131363481;

    public static  int report_drawn  =  2131363485;

    public static  int reverseSawtooth  =  2131363491;

    public static  int right  =  2131363492;

    public static  int rightToLeft  =  2131363493;

    public static  int right_icon  =  2131363494;

    public static  int right_side  =  2131363495;

    public static  int ripple  =  2131363496;

    public static  int rlScoreAnim  =  2131363512;

    public static  int rl_content  =  2131363518;

    public static  int rl_head  =  2131363522;

    public static  int rl_img  =  2131363523;

    public static  int rl_player  =  2131363526;

    public static  int rl_root  =  2131363531;

    /**
     * root (2131363547) and rootView (2131363548) are two more of several distinct root-like
     * fields. The others are rl_root (2131363531), mRoot (2131363109), llRoot (2131363003) and
     * flRoot (2131362396), and all hold different values.
     */
    public static  int root  =  2131363547;

    public static  int rootView  =  2131363548;

    public static  int rounded  =  2131363550;

    public static  int row_index_key  =  2131363552;

    public static  int rvList  =  2131363568;

    public static  int rvReportPic  =  2131363587;

    public static  int rvReportType  =  2131363588;

    public static  int rv_studyfolder_head_add  =  2131363602;

    public static  int rv_studyroom_collect_tab  =  2131363603;

    public static  int rv_topbar  =  2131363604;

    public static  int save_non_transition_alpha  =  2131363606;

    public static  int save_overlay_view  =  2131363607;

    public static  int sawtooth  =  2131363608;

    public static  int scale  =  2131363610;

    public static  int screen  =  2131363613;

    public static  int scrollIndicatorDown  =  2131363615;

    public static  int scrollIndicatorUp  =  2131363616;

    public static  int scrollView  =  2131363619;

    public static  int scrollable  =  2131363620;

    public static  int search_badge  =  2131363621;

    public static  int search_bar  =  2131363622;

    public static  int search_button  =  2131363623;

    public static  int search_close_btn  =  2131363624;

    public static  int search_edit_frame  =  2131363625;

    public static  int search_go_btn  =  2131363626;

    public static  int search_mag_icon  =  2131363627;

    public static  int search_plate  =  2131363628;

    public static  int search_src_text  =  2131363629;

    public static  int search_voice_btn  =  2131363630;

    public static  int second  =  2131363631;

    /**
     * select_dialog_listview (2131363634), selected (2131363635) and selection_type (2131363637)
     * are ordered at the seventh character: '_' before 'e' before 'i'.
     */
    public static  int select_dialog_listview  =  2131363634;

    public static  int selected  =  2131363635;

    public static  int selection_type  =  2131363637;

    public static  int sharedValueSet  =  2131363647;

    public static  int sharedValueUnset  =  2131363648;

    public static  int shortcut  =  2131363649;

    public static  int showCustom  =  2131363650;

    public static  int showHome  =  2131363651;

    public static  int showTitle  =  2131363652;

    public static  int sin  =  2131363667;

    public static  int size  =  2131363669;

    public static  int skin_tag_id  =  2131363670;

    public static  int skipped  =  2131363672;

    public static  int slide  =  2131363673;

    public static  int snackbar_action  =  2131363675;

    public static  int snackbar_text  =  2131363676;

    public static  int socialize_image_view  =  2131363679;

    public static  int socialize_text_view  =  2131363680;

    public static  int south  =  2131363681;

    /**
     * space (2131363682), spaceStatusBar (2131363684) and spacer (2131363688) show that the
     * uppercase 'S' sorts before the lowercase 'r'.
     */
    public static  int space  =  2131363682;

    public static  int spaceStatusBar  =  2131363684;

    public static  int spacer  =  2131363688;

    public static  int special_effects_controller_view_tag  =  2131363689;

    public static  int spline  =  2131363691;

    public static  int split_action_bar  =  2131363692;

    public static  int spread  =  2131363693;

    public static  int spread_inside  =  2131363694;

    public static  int spring  =  2131363695;

    public static  int square  =  2131363696;

    public static  int src_atop  =  2131363697;

    public static  int src_in  =  2131363698;

    public static  int src_over  =  2131363699;

    public static  int srl_tag  =  2131363700;

    public static  int standard  =  2131363702;

    /**
     * start (2131363711) leads startHorizontal, startToEnd and startVertical (712 to 714).
     * stateBtn (2131363717) follows them because 'r' sorts before 't' at the fourth character.
     */
    public static  int start  =  2131363711;

    public static  int startHorizontal  =  2131363712;

    public static  int startToEnd  =  2131363713;

    public static  int startVertical  =  2131363714;

    public static  int stateBtn  =  2131363717;

    public static  int staticLayout  =  2131363718;

    public static  int staticPostLayout  =  2131363719;

    public static  int status_bar_latest_event_content  =  2131363722;

    public static  int stop  =  2131363724;

    public static  int stretch  =  2131363726;

    public static  int submenuarrow  =  2131363731;

    public static  int submit_area  =  2131363733;

    public static  int surface_view_scan  =  2131363738;

    public static  int tabMode  =  2131363771;

    /**
     * The thirteen tag_ fields fill 2131363776 to 2131363788 with no gap.
     */
    public static  int tag_accessibility_actions  =  2131363776;

    public static  int tag_accessibility_clickable_spans  =  2131363777;

    public static  int tag_accessibility_heading  =  2131363778;

    public static  int tag_accessibility_pane_title  =  2131363779;

    public static  int tag_on_apply_window_listener  =  2131363780;

    public static  int tag_on_receive_content_listener  =  2131363781;

    public static  int tag_on_receive_content_mime_types  =  2131363782;

    public static  int tag_screen_reader_focusable  =  2131363783;

    public static  int tag_state_description  =  2131363784;

    public static  int tag_transition_group  =  2131363785;

    public static  int tag_unhandled_key_event_manager  =  2131363786;

    public static  int tag_unhandled_key_listeners  =  2131363787;

    public static  int tag_window_insets_animation_callback  =  2131363788;

    public static  int tarck_line  =  2131363789;

    public static  int test_checkbox_android_button_tint  =  2131363794;

    public static  int test_checkbox_app_button_tint  =  2131363795;

    public static  int test_radiobutton_android_button_tint  =  2131363796;

    public static  int test_radiobutton_app_button_tint  =  2131363797;

    /**
     * text (2131363798), text2 (2131363799), textSpacerNoButtons (2131363801) and textWatcher
     * (2131363808) come before the text_ fields starting at 2131363809. These in turn come before
     * textinput_counter (2131363817).
     */
    public static  int text  =  2131363798;

    public static  int text2  =  2131363799;

    public static  int textSpacerNoButtons  =  2131363801;

    public static  int textSpacerNoTitle  =  2131363802;

    public static  int textWatcher  =  2131363808;

    public static  int text_input_end_icon  =  2131363809;

    public static  int text_input_error_icon  =  2131363810;

    public static  int text_input_start_icon  =  2131363811;

    public static  int text_read  =  2131363813;

    public static  int text_view_scan_album  =  2131363814;

    public static  int text_view_scan_result  =  2131363815;

    public static  int text_view_scan_title  =  2131363816;

    public static  int textinput_counter  =  2131363817;

    public static  int textinput_error  =  2131363818;

    public static  int textinput_helper_text  =  2131363819;

    public static  int textinput_placeholder  =  2131363820;

    public static  int textinput_prefix_text  =  2131363821;

    public static  int textinput_suffix_text  =  2131363822;

    public static  int tiaotiao_image  =  2131363824;

    public static  int time  =  2131363825;

    public static  int timepicker  =  2131363830;

    /**
     * tip (2131363836), tip2 (2131363838), tip8 (2131363842) and tip9 (2131363843) leave gaps
     * between them. The numeric suffix does not give a fixed step between values.
     */
    public static  int tip  =  2131363836;

    public static  int tip2  =  2131363838;

    public static  int tip8  =  2131363842;

    public static  int tip9  =  2131363843;

    /**
     * title (2131363854), titleBar (2131363855), titleBarContainer (2131363856) and
     * titleBarContainer2 (2131363857) form a prefix chain, each name extending the previous one
     * and taking the next value.
     */
    public static  int title  =  2131363854;

    public static  int titleBar  =  2131363855;

    public static  int titleBarContainer  =  2131363856;

    public static  int titleBarContainer2  =  2131363857;

    public static  int titleDividerNoCustom  =  2131363859;

    public static  int title_template  =  2131363862;

    public static  int title_tv  =  2131363864;

    public static  int top  =  2131363877;

    public static  int topPanel  =  2131363879;

    public static  int topView  =  2131363882;

    public static  int top_bar  =  2131363883;

    public static  int total_time  =  2131363892;

    public static  int touch_outside  =  2131363893;

    public static  int touch_view  =  2131363894;

    public static  int transition_current_scene  =  2131363897;

    public static  int transition_layout_save  =  2131363898;

    public static  int transition_position  =  2131363899;

    public static  int transition_scene_layoutid_cache  =  2131363900;

    public static  int transition_transform  =  2131363901;

    public static  int triangle  =  2131363902;

    public static  int tuijianziyuan  =  2131363903;

    public static  int tvBaikeContent  =  2131363948;

    public static  int tvBaikeTitle  =  2131363949;

    public static  int tvBookAuthor  =  2131363956;

    public static  int tvBookCount  =  2131363957;

    public static  int tvBookName  =  2131363967;

    public static  int tvBookNameDone  =  2131363968;

    public static  int tvBookOrg  =  2131363969;

    public static  int tvBookSource  =  2131363970;

    public static  int tvButton  =  2131363981;

    public static  int tvButtonOne  =  2131363982;

    /**
     * tvCancel (2131364302983 is not right) — tvCancel is 2131363983 and tvCancle is 2131363984,
     * adjacent values. tv_cancel (2131364594) is a third field distinct from both.
     */
    public static  int tvCancel  =  2131363983;

    public static  int tvCancle  =  2131363984;

    public static  int tvCertificateType  =  2131364000;

    public static  int tvChoiceName  =  2131364011;

    public static  int tvComplete  =  2131364033;

    public static  int tvConfirm  =  2131364035;

    public static  int tvContent  =  2131364036;

    public static  int tvCount  =  2131364044;

    public static  int tvCreateName  =  2131364058;

    public static  int tvDelete  =  2131364072;

    public static  int tvDes  =  2131364073;

    public static  int tvDesNum  =  2131364074;

    public static  int tvGet  =  2131364117;

    public static  int tvIntro  =  2131364144;

    public static  int tvKcardJubaoCircle  =  2131364148;

    public static  int tvKcardZhiNanCircle  =  2131364149;

    public static  int tvLable  =  2131364151;

    public static  int tvLeft  =  2131364156;

    public static  int tvMessage  =  2131364182;

    public static  int tvMiddle  =  2131364185;

    public static  int tvMove  =  2131364197;

    public static  int tvMsg  =  2131364198;

    public static  int tvName  =  2131364204;

    public static  int tvNoteBelong  =  2131364222;

    public static  int tvNoteContent  =  2131364223;

    public static  int tvNoteTime  =  2131364224;

    public static  int tvNoteTitle  =  2131364225;

    /**
     * tvNum (2131364226) precedes tvNumLearnMicroKnow (228), tvNumLikeMicroKnow (230) and
     * tvNumPassMicroKnow (232), ordered by 'L', 'i' against 'e', then 'P'.
     */
    public static  int tvNum  =  2131364226;

    public static  int tvNumLearnMicroKnow  =  2131364228;

    public static  int tvNumLikeMicroKnow  =  2131364230;

    public static  int tvNumPassMicroKnow  =  2131364232;

    public static  int tvOk  =  2131364233;

    public static  int tvOpeningRevampCourse  =  2131364237;

    public static  int tvOrg  =  2131364239;

    public static  int tvOrgRevampCourse  =  2131364242;

    public static  int tvPicNum  =  2131364254;

    public static  int tvPlatform  =  2131364255;

    public static  int tvPlayNumRevampAlbum  =  2131364259;

    public static  int tvPriceType  =  2131364264;

    public static  int tvPriseNum  =  2131364267;

    public static  int tvPriseNumRevampCourse  =  2131364269;

    public static  int tvPublic  =  2131364276;

    public static  int tvReadProgress  =  2131364292;

    public static  int tvRename  =  2131364297;

    public static  int tvReportSend  =  2131364300;

    public static  int tvResourceDes  =  2131364303;

    public static  int tvResourceName  =  2131364304;

    public static  int tvRight  =  2131364309;

    public static  int tvScore  =  2131364313;

    public static  int tvShareSchoolCircle  =  2131364336;

    /**
     * tvShareWX (2131364338) precedes tvShareWxCircle (2131364339) because 'X' (88) sorts before
     * 'x' (120).
     */
    public static  int tvShareWX  =  2131364338;

    public static  int tvShareWxCircle  =  2131364339;

    public static  int tvSignNum  =  2131364345;

    public static  int tvSkip  =  2131364347;

    public static  int tvSort  =  2131364348;

    public static  int tvSource  =  2131364349;

    public static  int tvSourceRevampCourse  =  2131364359;

    public static  int tvStudyDay  =  2131364381;

    public static  int tvTabTitle  =  2131364402;

    public static  int tvTime  =  2131364432;

    /**
     * tvTitle (2131364447) differs from tv_title (2131364796), title (2131363854) and title_tv
     * (2131363864). All four are separate ids.
     */
    public static  int tvTitle  =  2131364447;

    public static  int tvTitleAlbumRevamp  =  2131364452;

    public static  int tvTitleMicroKnow  =  2131364462;

    public static  int tvTitleRevampCourse  =  2131364472;

    public static  int tvType  =  2131364511;

    public static  int tvTypeCommonCourse  =  2131364516;

    public static  int tvTypePelreRel  =  2131364537;

    public static  int tvTypeRevampCourse  =  2131364548;

    public static  int tvTypeSchoolCourse  =  2131364549;

    public static  int tvUserName  =  2131364559;

    /**
     * tv_add (2131364574) follows tvUserName (2131364559). Every tv_ name comes after every tv
     * name continued by an uppercase letter.
     */
    public static  int tv_add  =  2131364574;

    public static  int tv_article_title  =  2131364580;

    public static  int tv_article_title_no_image  =  2131364581;

    public static  int tv_author  =  2131364582;

    public static  int tv_baike_title  =  2131364584;

    public static  int tv_camera  =  2131364593;

    public static  int tv_cancel  =  2131364594;

    public static  int tv_collection  =  2131364601;

    public static  int tv_confirm  =  2131364603;

    public static  int tv_content  =  2131364604;

    public static  int tv_course_Lable  =  2131364610;

    public static  int tv_delete  =  2131364619;

    public static  int tv_desc_follow  =  2131364620;

    public static  int tv_duration  =  2131364627;

    public static  int tv_editor  =  2131364628;

    public static  int tv_follow  =  2131364642;

    public static  int tv_get  =  2131364643;

    public static  int tv_name_follow  =  2131364686;

    public static  int tv_opening  =  2131364697;

    public static  int tv_pager_indicator  =  2131364699;

    public static  int tv_periodical_title  =  2131364706;

    public static  int tv_plan_bet_score  =  2131364709;

    public static  int tv_plan_extra_score  =  2131364710;

    public static  int tv_plan_pop_look_point  =  2131364711;

    public static  int tv_plan_pop_title  =  2131364712;

    public static  int tv_plan_success  =  2131364714;

    public static  int tv_platform  =  2131364715;

    public static  int tv_platform_no_image  =  2131364716;

    public static  int tv_play_count  =  2131364717;

    public static  int tv_play_num  =  2131364718;

    public static  int tv_prompt  =  2131364725;

    public static  int tv_publish_time  =  2131364726;

    /**
     * tv_right (2131364744) and tv_rightBtn (2131364745) are adjacent, the bare prefix first.
     */
    public static  int tv_right  =  2131364744;

    public static  int tv_rightBtn  =  2131364745;

    public static  int tv_save  =  2131364750;

    public static  int tv_source  =  2131364763;

    /**
     * tv_tab_left (2131364778), tv_tab_right (781) and tv_tab_title (783) come before tv_tags
     * (785) because 'b' sorts before 'g' at the sixth character.
     */
    public static  int tv_tab_left  =  2131364778;

    public static  int tv_tab_right  =  2131364781;

    public static  int tv_tab_title  =  2131364783;

    public static  int tv_tags  =  2131364785;

    public static  int tv_task  =  2131364786;

    public static  int tv_text  =  2131364787;

    public static  int tv_text_source  =  2131364788;

    public static  int tv_text_title  =  2131364789;

    public static  int tv_time  =  2131364790;

    public static  int tv_title  =  2131364796;

    public static  int tv_track_play_count  =  2131364803;

    public static  int tv_upload_camera  =  2131364813;

    public static  int tv_upload_cancel  =  2131364814;

    public static  int tv_upload_photo  =  2131364815;

    public static  int tv_word_num  =  2131364823;

    public static  int tv_yucun  =  2131364825;

    /**
     * The fourteen umeng_ fields occupy 2131364842 to 2131364855 without a gap.
     */
    public static  int umeng_back  =  2131364842;

    public static  int umeng_del  =  2131364843;

    public static  int umeng_image_edge  =  2131364844;

    public static  int umeng_share_btn  =  2131364845;

    public static  int umeng_share_icon  =  2131364846;

    public static  int umeng_socialize_follow  =  2131364847;

    public static  int umeng_socialize_follow_check  =  2131364848;

    public static  int umeng_socialize_share_bottom_area  =  2131364849;

    public static  int umeng_socialize_share_edittext  =  2131364850;

    public static  int umeng_socialize_share_titlebar  =  2131364851;

    public static  int umeng_socialize_share_word_num  =  2131364852;

    public static  int umeng_socialize_titlebar  =  2131364853;

    public static  int umeng_title  =  2131364854;

    public static  int umeng_web_title  =  2131364855;

    public static  int unchecked  =  2131364856;

    public static  int uniform  =  2131364857;

    public static  int unlabeled  =  2131364858;

    public static  int up  =  2131364859;

    public static  int useLogo  =  2131364861;

    public static  int user_invitation  =  2131364870;

    /**
     * v_mask (2131364883), v_masker (2131364884) and v_select (2131364885) are consecutive. v_mask
     * sorts first as a prefix of v_masker.
     */
    public static  int v_mask  =  2131364883;

    public static  int v_masker  =  2131364884;

    public static  int v_select  =  2131364885;

    public static  int vertical  =  2131364886;

    public static  int vertical_only  =  2131364887;

    public static  int viewLine  =  2131364904;

    public static  int viewPage2  =  2131364909;

    public static  int viewTabLine  =  2131364918;

    public static  int view_offset_helper  =  2131364926;

    public static  int view_transition  =  2131364937;

    /**
     * The four view_tree_ fields hold 2131364938 to 2131364941. viewpager (2131364942) comes after
     * them because '_' sorts before 'p' at the fifth character.
     */
    public static  int view_tree_lifecycle_owner  =  2131364938;

    public static  int view_tree_on_back_pressed_dispatcher_owner  =  2131364939;

    public static  int view_tree_saved_state_registry_owner  =  2131364940;

    public static  int view_tree_view_model_store_owner  =  2131364941;

    public static  int viewpager  =  2131364942;

    public static  int visible  =  2131364943;

    public static  int visible_removing_fragment_view_tag  =  2131364944;

    public static  int vpGuide  =  2131364948;

    public static  int vsReportDetail  =  2131364955;

    public static  int vv_divider  =  2131364957;

    public static  int webView  =  2131364963;

    public static  int west  =  2131364966;

    public static  int withText  =  2131364968;

    public static  int withinBounds  =  2131364969;

    /**
     * wrap (2131364971), wrap_content (2131364972) and wrap_content_constrained (2131364973) form
     * another prefix chain on consecutive values.
     */
    public static  int wrap  =  2131364971;

    public static  int wrap_content  =  2131364972;

    public static  int wrap_content_constrained  =  2131364973;

    public static  int wrapped_composition_tag  =  2131364975;

    public static  int x_left  =  2131364988;

    public static  int x_right  =  2131364989;

    /**
     * xpopup_divider (2131364990) precedes xpopup_divider1 (991) and xpopup_divider2 (992), bare
     * name first and then digit suffixes.
     */
    public static  int xpopup_divider  =  2131364990;

    public static  int xpopup_divider1  =  2131364991;

    public static  int xpopup_divider2  =  2131364992;

    public static  int year  =  2131364993;

    /**
     * This is the last and largest value, 2131364994. The 885 fields span 2131361793 to
     * 2131364994, which is 3202 possible values, so 2317 values in that range have no field.
     */
    public static  int zero_corner_chip  =  2131364994;
}
