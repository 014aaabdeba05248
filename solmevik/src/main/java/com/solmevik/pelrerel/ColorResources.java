/*
 * Maps 874 names to int values in one holder class with no logic: every member is a public static
 * int field, apart from the private constructor. Callers read a field by name and pass the number
 * on; nothing here looks values up, checks them or groups them. Values rise in declaration order,
 * and that order follows the character codes of the names, so digits come before uppercase
 * letters, uppercase before the underscore, and the underscore before lowercase. The numbers span
 * 2131099648 to 2131100609 with 88 values in that span unused, so a field's number cannot be found
 * by adding an offset to another field's number without checking.
 */
package com.solmevik.pelrerel;

/**
 * The class is final and has only a private constructor, so it cannot be subclassed or
 * instantiated from outside; all access goes through the static fields. Those fields are not
 * final, so they are not compile-time constants. They cannot be switch case labels or annotation
 * values, and javac reads them at run time instead of copying the numbers into callers. Any code
 * that can see them may also assign new values, which later readers in the same class loader then
 * get. No field is volatile, so a write made on one thread without synchronization may not be seen
 * on another.
 */
public final class ColorResources {
  /**
   * The seven _xpopup_ fields hold the unbroken run 2131099648 to 2131099654, and 2131099648 is
   * the smallest value in the class. Names starting with an underscore come first because the
   * underscore's character code, 95, is below that of every lowercase letter, which start at 97.
   */
  public static int _xpopup_content_color = 2131099648;
  
  public static int _xpopup_dark_color = 2131099649;
  
  public static int _xpopup_light_color = 2131099650;
  
  public static int _xpopup_list_dark_divider = 2131099651;
  
  public static int _xpopup_list_divider = 2131099652;
  
  public static int _xpopup_title_color = 2131099653;
  
  public static int _xpopup_white_color = 2131099654;
  
  /**
   * The 25 abc_ fields take the unbroken run 2131099655 to 2131099679 in name order. Within it, a
   * _dark name comes before its _light twin because d sorts before l:
   * abc_background_cache_hint_selector_material_dark is 2131099655, and its _light counterpart is
   * one higher at 2131099656.
   */
  public static int abc_background_cache_hint_selector_material_dark = 2131099655;
  
  public static int abc_background_cache_hint_selector_material_light = 2131099656;
  
  public static int abc_btn_colored_borderless_text_material = 2131099657;
  
  public static int abc_btn_colored_text_material = 2131099658;
  
  public static int abc_color_highlight_material = 2131099659;
  
  public static int abc_decor_view_status_guard = 2131099660;
  
  public static int abc_decor_view_status_guard_light = 2131099661;
  
  public static int abc_hint_foreground_material_dark = 2131099662;
  
  public static int abc_hint_foreground_material_light = 2131099663;
  
  public static int abc_primary_text_disable_only_material_dark = 2131099664;
  
  public static int abc_primary_text_disable_only_material_light = 2131099665;
  
  public static int abc_primary_text_material_dark = 2131099666;
  
  public static int abc_primary_text_material_light = 2131099667;
  
  /**
   * abc_search_url_text holds 2131099668, and its three longer variants follow at 2131099669 to
   * 2131099671. A name that is a prefix of another sorts ahead of it, so the base name comes
   * before _normal, _pressed and _selected.
   */
  public static int abc_search_url_text = 2131099668;
  
  public static int abc_search_url_text_normal = 2131099669;
  
  public static int abc_search_url_text_pressed = 2131099670;
  
  public static int abc_search_url_text_selected = 2131099671;
  
  public static int abc_secondary_text_material_dark = 2131099672;
  
  public static int abc_secondary_text_material_light = 2131099673;
  
  public static int abc_tint_btn_checkable = 2131099674;
  
  public static int abc_tint_default = 2131099675;
  
  public static int abc_tint_edittext = 2131099676;
  
  public static int abc_tint_seek_thumb = 2131099677;
  
  public static int abc_tint_spinner = 2131099678;
  
  public static int abc_tint_switch_track = 2131099679;
  
  /**
   * accent_material_dark through bright_foreground_material_light continue the run without a
   * break: fifteen fields holding 2131099680 to 2131099694.
   */
  public static int accent_material_dark = 2131099680;
  
  public static int accent_material_light = 2131099681;
  
  public static int androidx_core_ripple_material_light = 2131099682;
  
  public static int androidx_core_secondary_text_default_material_light = 2131099683;
  
  public static int background_floating_material_dark = 2131099684;
  
  public static int background_floating_material_light = 2131099685;
  
  public static int background_material_dark = 2131099686;
  
  public static int background_material_light = 2131099687;
  
  /**
   * black holds 2131099688, while color_black further down holds 2131099912, so code that compares
   * these ints treats the two names as different entries.
   */
  public static int black = 2131099688;
  
  public static int bright_foreground_disabled_material_dark = 2131099689;
  
  public static int bright_foreground_disabled_material_light = 2131099690;
  
  public static int bright_foreground_inverse_material_dark = 2131099691;
  
  public static int bright_foreground_inverse_material_light = 2131099692;
  
  public static int bright_foreground_material_dark = 2131099693;
  
  public static int bright_foreground_material_light = 2131099694;
  
  /**
   * button_material_dark jumps to 2131099704, which leaves the nine values 2131099695 to
   * 2131099703 unused after bright_foreground_material_light. A wider gap appears later, after
   * primary_text_disabled_material_light.
   */
  public static int button_material_dark = 2131099704;
  
  public static int button_material_light = 2131099705;
  
  public static int c7 = 2131099706;
  
  /**
   * The four cardview_ fields run from 2131099707 to 2131099710, and
   * checkbox_themeable_attribute_color follows at 2131099711. The value 2131099712 is then skipped
   * before colorAccent.
   */
  public static int cardview_dark_background = 2131099707;
  
  public static int cardview_light_background = 2131099708;
  
  public static int cardview_shadow_end_color = 2131099709;
  
  public static int cardview_shadow_start_color = 2131099710;
  
  public static int checkbox_themeable_attribute_color = 2131099711;
  
  /**
   * colorAccent and the colorPrimary names sort ahead of color_ because the uppercase letters A
   * and P (65 and 80) come before the underscore (95). For the same reason colorPrimaryDark, at
   * 2131099715, sits ahead of colorPrimary_festival, at 2131099716, since D is 68.
   */
  public static int colorAccent = 2131099713;
  
  public static int colorPrimary = 2131099714;
  
  public static int colorPrimaryDark = 2131099715;
  
  /**
   * The _festival and _pag variants of a base name sit side by side, with _festival first because
   * f comes before p: colorPrimary_festival is 2131099716 and colorPrimary_pag is 2131099717. The
   * same pairing recurs in the home_ fields below, where 2131099718 is left unused before color_0.
   */
  public static int colorPrimary_festival = 2131099716;
  
  public static int colorPrimary_pag = 2131099717;
  
  /**
   * The color_ block runs from 2131099719 here to color_white at 2131099930. It has 207 fields
   * over 212 values, with 2131099751, 2131099800, 2131099831, 2131099922 and 2131099926 unused.
   * Nothing in this class computes a number from the characters after color_. For example,
   * color_0085D0 holds 2131099721, which is simply one more than color_007E47.
   */
  public static int color_0 = 2131099719;
  
  public static int color_007E47 = 2131099720;
  
  public static int color_0085D0 = 2131099721;
  
  public static int color_009955 = 2131099722;
  
  public static int color_00BFF6 = 2131099723;
  
  public static int color_00CF5A = 2131099724;
  
  public static int color_02D97B = 2131099725;
  
  public static int color_0795DF = 2131099726;
  
  public static int color_0A0 = 2131099727;
  
  public static int color_0A0A0A = 2131099728;
  
  public static int color_0BDCA1 = 2131099729;
  
  public static int color_0F8066 = 2131099730;
  
  public static int color_10955B = 2131099731;
  
  public static int color_11965d = 2131099732;
  
  public static int color_1296DB = 2131099733;
  
  public static int color_1982FF = 2131099734;
  
  public static int color_1A0 = 2131099735;
  
  public static int color_1D2129 = 2131099736;
  
  public static int color_2 = 2131099737;
  
  public static int color_242232 = 2131099738;
  
  public static int color_24c592 = 2131099739;
  
  public static int color_25C794 = 2131099740;
  
  public static int color_262435 = 2131099741;
  
  public static int color_262626 = 2131099742;
  
  /**
   * color_28A_FFF holds 2131099743, after color_262626 and before color_2A283B. In the third
   * character the digit 8 (56) ranks below the letter A (65), and in this ordering digits always
   * rank below letters.
   */
  public static int color_28A_FFF = 2131099743;
  
  public static int color_2A283B = 2131099744;
  
  public static int color_3 = 2131099745;
  
  public static int color_3A3F49 = 2131099746;
  
  public static int color_3CB034 = 2131099747;
  
  public static int color_3EA_EEF = 2131099748;
  
  public static int color_4 = 2131099749;
  
  /**
   * color_40DCEFE6 holds 2131099750 and the next field, color_474747, holds 2131099752. That makes
   * 2131099751 the first unused value inside the color_ block, and a loop stepping one by one
   * through the block would land on it.
   */
  public static int color_40DCEFE6 = 2131099750;
  
  public static int color_474747 = 2131099752;
  
  public static int color_48BC89 = 2131099753;
  
  public static int color_4A4A4A = 2131099754;
  
  public static int color_4A90E2 = 2131099755;
  
  public static int color_4C4C4C = 2131099756;
  
  public static int color_4D = 2131099757;
  
  public static int color_4D0 = 2131099758;
  
  public static int color_4E5969 = 2131099759;
  
  public static int color_4EB394 = 2131099760;
  
  public static int color_5 = 2131099761;
  
  public static int color_51 = 2131099762;
  
  public static int color_5D5D5D = 2131099763;
  
  public static int color_6 = 2131099764;
  
  public static int color_607EA2 = 2131099765;
  
  public static int color_616161 = 2131099766;
  
  public static int color_636262 = 2131099767;
  
  public static int color_636363 = 2131099768;
  
  public static int color_640 = 2131099769;
  
  public static int color_64F = 2131099770;
  
  public static int color_64e0 = 2131099771;
  
  public static int color_64e1 = 2131099772;
  
  public static int color_6600 = 2131099773;
  
  public static int color_666666 = 2131099774;
  
  public static int color_66C99E = 2131099775;
  
  public static int color_6B = 2131099776;
  
  public static int color_6C88BE = 2131099777;
  
  public static int color_6F6F6F = 2131099778;
  
  public static int color_6F86A2 = 2131099779;
  
  public static int color_70 = 2131099780;
  
  public static int color_76625A = 2131099781;
  
  public static int color_767676 = 2131099782;
  
  public static int color_78 = 2131099783;
  
  public static int color_787878 = 2131099784;
  
  public static int color_797979 = 2131099785;
  
  public static int color_7F = 2131099786;
  
  public static int color_7F0 = 2131099787;
  
  public static int color_8 = 2131099788;
  
  public static int color_80F = 2131099789;
  
  public static int color_818181 = 2131099790;
  
  public static int color_818282 = 2131099791;
  
  public static int color_81CCAD = 2131099792;
  
  public static int color_82 = 2131099793;
  
  public static int color_82A2C7 = 2131099794;
  
  public static int color_858C96 = 2131099795;
  
  public static int color_86909C = 2131099796;
  
  public static int color_8BB0A0 = 2131099797;
  
  public static int color_8D8E90 = 2131099798;
  
  /**
   * color_8E at 2131099799 and color_9 at 2131099801 sit on either side of the unused value
   * 2131099800.
   */
  public static int color_8E = 2131099799;
  
  public static int color_9 = 2131099801;
  
  public static int color_93 = 2131099802;
  
  public static int color_94BFAC = 2131099803;
  
  public static int color_96F = 2131099804;
  
  public static int color_979797 = 2131099805;
  
  public static int color_98 = 2131099806;
  
  public static int color_989898 = 2131099807;
  
  public static int color_99363F51 = 2131099808;
  
  public static int color_9AC3B1 = 2131099809;
  
  public static int color_9B9B9B = 2131099810;
  
  public static int color_9E = 2131099811;
  
  public static int color_9E0 = 2131099812;
  
  public static int color_A = 2131099813;
  
  public static int color_A0 = 2131099814;
  
  public static int color_A310955B = 2131099815;
  
  public static int color_A3A3A3 = 2131099816;
  
  public static int color_A5A5A5 = 2131099817;
  
  public static int color_A9A3AB = 2131099818;
  
  public static int color_A9EACE = 2131099819;
  
  public static int color_AC = 2131099820;
  
  public static int color_ADADAD = 2131099821;
  
  public static int color_AE = 2131099822;
  
  public static int color_B12032 = 2131099823;
  
  public static int color_B2F = 2131099824;
  
  public static int color_B6 = 2131099825;
  
  public static int color_B63131 = 2131099826;
  
  public static int color_B6EBD4 = 2131099827;
  
  public static int color_B78936 = 2131099828;
  
  public static int color_BB = 2131099829;
  
  /**
   * color_BC holds 2131099830 and the next field, color_C2C5CA, holds 2131099832, so 2131099831 is
   * another unused value within the color_ block.
   */
  public static int color_BC = 2131099830;
  
  public static int color_C2C5CA = 2131099832;
  
  public static int color_CB = 2131099833;
  
  public static int color_CC0 = 2131099834;
  
  public static int color_CCF = 2131099835;
  
  public static int color_CD = 2131099836;
  
  public static int color_D0021B = 2131099837;
  
  public static int color_D03030 = 2131099838;
  
  public static int color_D0D0D0 = 2131099839;
  
  public static int color_D13B3B = 2131099840;
  
  public static int color_D1D1D1 = 2131099841;
  
  public static int color_D2F0E3 = 2131099842;
  
  public static int color_D33F3F = 2131099843;
  
  public static int color_D37C00 = 2131099844;
  
  public static int color_D3D3D3 = 2131099845;
  
  public static int color_D4D4D4 = 2131099846;
  
  public static int color_D4D9DC = 2131099847;
  
  public static int color_D6D6D6 = 2131099848;
  
  public static int color_D7 = 2131099849;
  
  public static int color_D77762 = 2131099850;
  
  public static int color_D7E9F7 = 2131099851;
  
  public static int color_D7F7E6 = 2131099852;
  
  public static int color_D8D8D8 = 2131099853;
  
  public static int color_DCE1E9 = 2131099854;
  
  public static int color_DCEFE6 = 2131099855;
  
  public static int color_E = 2131099856;
  
  public static int color_E0E0E0 = 2131099857;
  
  public static int color_E2 = 2131099858;
  
  public static int color_E3E3E3 = 2131099859;
  
  public static int color_E3F0EA = 2131099860;
  
  public static int color_E3F0FF = 2131099861;
  
  public static int color_E4 = 2131099862;
  
  public static int color_E43C31 = 2131099863;
  
  public static int color_E5472D = 2131099864;
  
  public static int color_E5E5E5 = 2131099865;
  
  public static int color_E65656 = 2131099866;
  
  public static int color_E6E6EA = 2131099867;
  
  public static int color_E9EEF5 = 2131099868;
  
  public static int color_EA574E = 2131099869;
  
  public static int color_EAEBEE = 2131099870;
  
  public static int color_EAF7E8 = 2131099871;
  
  public static int color_EBEBEB = 2131099872;
  
  public static int color_EC = 2131099873;
  
  public static int color_ED2C51 = 2131099874;
  
  public static int color_EDE8BF = 2131099875;
  
  public static int color_EDEDED = 2131099876;
  
  public static int color_EEEEEE = 2131099877;
  
  public static int color_EFE7DA = 2131099878;
  
  public static int color_EFEFF4 = 2131099879;
  
  /**
   * color_F holds 2131099880 and comes ahead of color_F14A41 at 2131099881, because a shorter name
   * that is a prefix of a longer one sorts first.
   */
  public static int color_F = 2131099880;
  
  public static int color_F14A41 = 2131099881;
  
  public static int color_F1F1F1 = 2131099882;
  
  public static int color_F2F2F2 = 2131099883;
  
  public static int color_F35600 = 2131099884;
  
  public static int color_F3573E = 2131099885;
  
  public static int color_F3F3F3 = 2131099886;
  
  public static int color_F3FDF7 = 2131099887;
  
  public static int color_F4ABA6 = 2131099888;
  
  public static int color_F4AFAA = 2131099889;
  
  public static int color_F4F5F7 = 2131099890;
  
  public static int color_F4F7F9 = 2131099891;
  
  public static int color_F5 = 2131099892;
  
  public static int color_F57123 = 2131099893;
  
  public static int color_F59B23 = 2131099894;
  
  public static int color_F5A623 = 2131099895;
  
  public static int color_F7 = 2131099896;
  
  public static int color_F7F7F9 = 2131099897;
  
  public static int color_F7F8FA = 2131099898;
  
  public static int color_F8935D = 2131099899;
  
  public static int color_F8E71C = 2131099900;
  
  public static int color_F8E8CD = 2131099901;
  
  public static int color_F8F9F9 = 2131099902;
  
  public static int color_F9F9F9 = 2131099903;
  
  public static int color_FABDCC8 = 2131099904;
  
  public static int color_FAEFDD = 2131099905;
  
  public static int color_FAFBFB = 2131099906;
  
  public static int color_FE1F2EB = 2131099907;
  
  public static int color_FF532E = 2131099908;
  
  public static int color_FFCD74 = 2131099909;
  
  public static int color_FFF6E7 = 2131099910;
  
  /**
   * color_F_80 holds 2131099911, after color_FFF6E7 at 2131099910, because the underscore (95)
   * ranks above F (70) in the second character after color_. It still comes before color_black at
   * 2131099912, since lowercase b is 98.
   */
  public static int color_F_80 = 2131099911;
  
  public static int color_black = 2131099912;
  
  public static int color_c = 2131099913;
  
  public static int color_c0 = 2131099914;
  
  public static int color_c4 = 2131099915;
  
  public static int color_ca = 2131099916;
  
  public static int color_df = 2131099917;
  
  public static int color_e2 = 2131099918;
  
  public static int color_e7 = 2131099919;
  
  public static int color_e9 = 2131099920;
  
  /**
   * color_f0 holds 2131099921 and color_fefefe holds 2131099923, so 2131099922 between them is
   * unused.
   */
  public static int color_f0 = 2131099921;
  
  public static int color_fefefe = 2131099923;
  
  /**
   * color_ff10955b holds 2131099924 and has no numeric link to color_10955B at 2131099731.
   * Likewise, color_ff6f86a2 at 2131099925 is unrelated to color_6F86A2 at 2131099779. The value
   * after color_ff6f86a2, 2131099926, is unused, and color_ffd1 takes 2131099927.
   */
  public static int color_ff10955b = 2131099924;
  
  public static int color_ff6f86a2 = 2131099925;
  
  public static int color_ffd1 = 2131099927;
  
  public static int color_green_msg_tip = 2131099928;
  
  /**
   * color_transparent (2131099929) and color_white (2131099930) hold different numbers from
   * transparent (2131100600) and white (2131100608) further down, so an equality test on the ints
   * never matches one name to the other.
   */
  public static int color_transparent = 2131099929;
  
  public static int color_white = 2131099930;
  
  /**
   * The 16 czxing_ fields run without a gap from 2131099931 to 2131099946. czxing_color_primary
   * (2131099937) comes before czxing_color_primaryDark (2131099938) because its name is a prefix
   * of the other, and czxing_scan_1 to czxing_scan_3 take 2131099942 to 2131099944 in digit order.
   */
  public static int czxing_background_touch_normal = 2131099931;
  
  public static int czxing_background_touch_press = 2131099932;
  
  public static int czxing_black = 2131099933;
  
  public static int czxing_button_normal = 2131099934;
  
  public static int czxing_button_press = 2131099935;
  
  public static int czxing_color_accent = 2131099936;
  
  public static int czxing_color_primary = 2131099937;
  
  public static int czxing_color_primaryDark = 2131099938;
  
  public static int czxing_line_border = 2131099939;
  
  public static int czxing_line_corner = 2131099940;
  
  public static int czxing_line_mask = 2131099941;
  
  public static int czxing_scan_1 = 2131099942;
  
  public static int czxing_scan_2 = 2131099943;
  
  public static int czxing_scan_3 = 2131099944;
  
  public static int czxing_text_big = 2131099945;
  
  public static int czxing_text_normal = 2131099946;
  
  /**
   * dark_transparent continues the run directly at 2131099947, with no gap after the last czxing_
   * field.
   */
  public static int dark_transparent = 2131099947;
  
  /**
   * default_shadow_color (2131099948) comes before default_shadowback_color (2131099949) because
   * the underscore after shadow (95) ranks below b (98). default_textColor follows at 2131099950.
   */
  public static int default_shadow_color = 2131099948;
  
  public static int default_shadowback_color = 2131099949;
  
  public static int default_textColor = 2131099950;
  
  /**
   * The 38 design_ fields fill 2131099951 to 2131099988 without a gap.
   */
  public static int design_bottom_navigation_shadow_color = 2131099951;
  
  public static int design_box_stroke_color = 2131099952;
  
  /**
   * The thirteen design_dark_default_ fields take 2131099953 to 2131099965. Each design_default_
   * field with the same ending sits exactly 13 higher: design_dark_default_color_background at
   * 2131099953 pairs with design_default_color_background at 2131099966, and
   * design_dark_default_color_surface at 2131099965 pairs with design_default_color_surface at
   * 2131099978.
   */
  public static int design_dark_default_color_background = 2131099953;
  
  public static int design_dark_default_color_error = 2131099954;
  
  public static int design_dark_default_color_on_background = 2131099955;
  
  public static int design_dark_default_color_on_error = 2131099956;
  
  public static int design_dark_default_color_on_primary = 2131099957;
  
  public static int design_dark_default_color_on_secondary = 2131099958;
  
  public static int design_dark_default_color_on_surface = 2131099959;
  
  public static int design_dark_default_color_primary = 2131099960;
  
  public static int design_dark_default_color_primary_dark = 2131099961;
  
  public static int design_dark_default_color_primary_variant = 2131099962;
  
  public static int design_dark_default_color_secondary = 2131099963;
  
  public static int design_dark_default_color_secondary_variant = 2131099964;
  
  public static int design_dark_default_color_surface = 2131099965;
  
  /**
   * The design_default_ set runs from 2131099966 to 2131099978 with the same thirteen endings in
   * the same order as the dark set above, so the offset of 13 holds for every pair.
   */
  public static int design_default_color_background = 2131099966;
  
  public static int design_default_color_error = 2131099967;
  
  public static int design_default_color_on_background = 2131099968;
  
  public static int design_default_color_on_error = 2131099969;
  
  public static int design_default_color_on_primary = 2131099970;
  
  public static int design_default_color_on_secondary = 2131099971;
  
  public static int design_default_color_on_surface = 2131099972;
  
  public static int design_default_color_primary = 2131099973;
  
  public static int design_default_color_primary_dark = 2131099974;
  
  public static int design_default_color_primary_variant = 2131099975;
  
  public static int design_default_color_secondary = 2131099976;
  
  public static int design_default_color_secondary_variant = 2131099977;
  
  public static int design_default_color_surface = 2131099978;
  
  public static int design_error = 2131099979;
  
  public static int design_fab_shadow_end_color = 2131099980;
  
  public static int design_fab_shadow_mid_color = 2131099981;
  
  public static int design_fab_shadow_start_color = 2131099982;
  
  public static int design_fab_stroke_end_inner_color = 2131099983;
  
  public static int design_fab_stroke_end_outer_color = 2131099984;
  
  public static int design_fab_stroke_top_inner_color = 2131099985;
  
  public static int design_fab_stroke_top_outer_color = 2131099986;
  
  public static int design_icon_tint = 2131099987;
  
  public static int design_snackbar_background_color = 2131099988;
  
  /**
   * The dim_ fields hold 2131099989 to 2131099992, and the two error_color_material_ fields follow
   * at 2131099993 and 2131099994 with no gap.
   */
  public static int dim_foreground_disabled_material_dark = 2131099989;
  
  public static int dim_foreground_disabled_material_light = 2131099990;
  
  public static int dim_foreground_material_dark = 2131099991;
  
  public static int dim_foreground_material_light = 2131099992;
  
  public static int error_color_material_dark = 2131099993;
  
  public static int error_color_material_light = 2131099994;
  
  /**
   * foreground_material_dark jumps to 2131099998, leaving 2131099995 to 2131099997 unused after
   * error_color_material_light.
   */
  public static int foreground_material_dark = 2131099998;
  
  public static int foreground_material_light = 2131099999;
  
  /**
   * highlighted_text_material_dark and _light hold 2131100000 and 2131100001. The values
   * 2131100002 and 2131100003 are then unused before home_bottom_tab_text_color1_festival.
   */
  public static int highlighted_text_material_dark = 2131100000;
  
  public static int highlighted_text_material_light = 2131100001;
  
  /**
   * The 23 home_ fields are spread over 2131100004 to 2131100029, with 2131100020, 2131100026 and
   * 2131100027 unused. home_bottom_tab_text_color1_festival (2131100004) comes ahead of
   * home_bottom_tab_text_color_festival (2131100006) because the digit 1 (49) ranks below the
   * underscore (95).
   */
  public static int home_bottom_tab_text_color1_festival = 2131100004;
  
  public static int home_bottom_tab_text_color1_pag = 2131100005;
  
  public static int home_bottom_tab_text_color_festival = 2131100006;
  
  public static int home_bottom_tab_text_color_pag = 2131100007;
  
  /**
   * boyi, ceping, column, detail and tab each appear as a trio, in the order plain name,
   * _festival, _pag: here that is 2131100008, 2131100009 and 2131100010. Other home_ names have
   * only the two suffixed variants, so a caller cannot find a variant by adding a fixed step from
   * some base entry.
   */
  public static int home_discover_boyi_text = 2131100008;
  
  public static int home_discover_boyi_text_festival = 2131100009;
  
  public static int home_discover_boyi_text_pag = 2131100010;
  
  public static int home_discover_ceping_text = 2131100011;
  
  public static int home_discover_ceping_text_festival = 2131100012;
  
  public static int home_discover_ceping_text_pag = 2131100013;
  
  public static int home_discover_column_text = 2131100014;
  
  public static int home_discover_column_text_festival = 2131100015;
  
  public static int home_discover_column_text_pag = 2131100016;
  
  public static int home_discover_detail_text = 2131100017;
  
  public static int home_discover_detail_text_festival = 2131100018;
  
  public static int home_discover_detail_text_pag = 2131100019;
  
  /**
   * home_discover_paihang_text appears only with _festival (2131100021) and _pag (2131100022),
   * with no plain entry, and 2131100020 just before it is unused.
   */
  public static int home_discover_paihang_text_festival = 2131100021;
  
  public static int home_discover_paihang_text_pag = 2131100022;
  
  public static int home_discover_tab_text = 2131100023;
  
  public static int home_discover_tab_text_festival = 2131100024;
  
  public static int home_discover_tab_text_pag = 2131100025;
  
  /**
   * home_todaystudy_head_text likewise has only the _festival (2131100028) and _pag (2131100029)
   * forms, and the two values 2131100026 and 2131100027 before them are unused.
   */
  public static int home_todaystudy_head_text_festival = 2131100028;
  
  public static int home_todaystudy_head_text_pag = 2131100029;
  
  /**
   * light_transparent holds 2131100030, directly after the last home_ field and just before the
   * m3_ block.
   */
  public static int light_transparent = 2131100030;
  
  /**
   * The 315 m3_ fields fill 2131100031 to 2131100345 with no gap, so this block, unlike the color_
   * block, has one field for every value in its range.
   */
  public static int m3_appbar_overlay_color = 2131100031;
  
  public static int m3_assist_chip_icon_tint_color = 2131100032;
  
  public static int m3_assist_chip_stroke_color = 2131100033;
  
  public static int m3_button_background_color_selector = 2131100034;
  
  public static int m3_button_foreground_color_selector = 2131100035;
  
  public static int m3_button_outline_color_selector = 2131100036;
  
  public static int m3_button_ripple_color = 2131100037;
  
  public static int m3_button_ripple_color_selector = 2131100038;
  
  public static int m3_calendar_item_disabled_text = 2131100039;
  
  public static int m3_calendar_item_stroke_color = 2131100040;
  
  public static int m3_card_foreground_color = 2131100041;
  
  public static int m3_card_ripple_color = 2131100042;
  
  public static int m3_card_stroke_color = 2131100043;
  
  public static int m3_chip_assist_text_color = 2131100044;
  
  public static int m3_chip_background_color = 2131100045;
  
  public static int m3_chip_ripple_color = 2131100046;
  
  public static int m3_chip_stroke_color = 2131100047;
  
  public static int m3_chip_text_color = 2131100048;
  
  public static int m3_dark_default_color_primary_text = 2131100049;
  
  public static int m3_dark_default_color_secondary_text = 2131100050;
  
  public static int m3_dark_highlighted_text = 2131100051;
  
  public static int m3_dark_hint_foreground = 2131100052;
  
  public static int m3_dark_primary_text_disable_only = 2131100053;
  
  public static int m3_default_color_primary_text = 2131100054;
  
  public static int m3_default_color_secondary_text = 2131100055;
  
  public static int m3_dynamic_dark_default_color_primary_text = 2131100056;
  
  public static int m3_dynamic_dark_default_color_secondary_text = 2131100057;
  
  public static int m3_dynamic_dark_highlighted_text = 2131100058;
  
  public static int m3_dynamic_dark_hint_foreground = 2131100059;
  
  public static int m3_dynamic_dark_primary_text_disable_only = 2131100060;
  
  public static int m3_dynamic_default_color_primary_text = 2131100061;
  
  public static int m3_dynamic_default_color_secondary_text = 2131100062;
  
  public static int m3_dynamic_highlighted_text = 2131100063;
  
  public static int m3_dynamic_hint_foreground = 2131100064;
  
  public static int m3_dynamic_primary_text_disable_only = 2131100065;
  
  public static int m3_elevated_chip_background_color = 2131100066;
  
  public static int m3_highlighted_text = 2131100067;
  
  public static int m3_hint_foreground = 2131100068;
  
  public static int m3_navigation_bar_item_with_indicator_icon_tint = 2131100069;
  
  public static int m3_navigation_bar_item_with_indicator_label_tint = 2131100070;
  
  public static int m3_navigation_bar_ripple_color_selector = 2131100071;
  
  public static int m3_navigation_item_background_color = 2131100072;
  
  public static int m3_navigation_item_icon_tint = 2131100073;
  
  public static int m3_navigation_item_text_color = 2131100074;
  
  public static int m3_popupmenu_overlay_color = 2131100075;
  
  public static int m3_primary_text_disable_only = 2131100076;
  
  public static int m3_radiobutton_ripple_tint = 2131100077;
  
  /**
   * Each m3_ref_palette family has 13 fields whose numeric suffixes sort by character, not by
   * number: 0, 10, 100, 20, 30 and so on up to 90, 95, 99. m3_ref_palette_dynamic_neutral100 is
   * therefore 2131100080, two after dynamic_neutral0 at 2131100078, and not the last of its
   * family. dynamic_neutral99 ends the family at 2131100090.
   */
  public static int m3_ref_palette_dynamic_neutral0 = 2131100078;
  
  public static int m3_ref_palette_dynamic_neutral10 = 2131100079;
  
  public static int m3_ref_palette_dynamic_neutral100 = 2131100080;
  
  public static int m3_ref_palette_dynamic_neutral20 = 2131100081;
  
  public static int m3_ref_palette_dynamic_neutral30 = 2131100082;
  
  public static int m3_ref_palette_dynamic_neutral40 = 2131100083;
  
  public static int m3_ref_palette_dynamic_neutral50 = 2131100084;
  
  public static int m3_ref_palette_dynamic_neutral60 = 2131100085;
  
  public static int m3_ref_palette_dynamic_neutral70 = 2131100086;
  
  public static int m3_ref_palette_dynamic_neutral80 = 2131100087;
  
  public static int m3_ref_palette_dynamic_neutral90 = 2131100088;
  
  public static int m3_ref_palette_dynamic_neutral95 = 2131100089;
  
  public static int m3_ref_palette_dynamic_neutral99 = 2131100090;
  
  /**
   * dynamic_neutral_variant0 (2131100091) follows dynamic_neutral99 because 9 (57) ranks below the
   * underscore (95). Its family fills 2131100091 to 2131100103, and primary, secondary and
   * tertiary follow in blocks of 13 up to dynamic_tertiary99 at 2131100142.
   */
  public static int m3_ref_palette_dynamic_neutral_variant0 = 2131100091;
  
  public static int m3_ref_palette_dynamic_neutral_variant10 = 2131100092;
  
  public static int m3_ref_palette_dynamic_neutral_variant100 = 2131100093;
  
  public static int m3_ref_palette_dynamic_neutral_variant20 = 2131100094;
  
  public static int m3_ref_palette_dynamic_neutral_variant30 = 2131100095;
  
  public static int m3_ref_palette_dynamic_neutral_variant40 = 2131100096;
  
  public static int m3_ref_palette_dynamic_neutral_variant50 = 2131100097;
  
  public static int m3_ref_palette_dynamic_neutral_variant60 = 2131100098;
  
  public static int m3_ref_palette_dynamic_neutral_variant70 = 2131100099;
  
  public static int m3_ref_palette_dynamic_neutral_variant80 = 2131100100;
  
  public static int m3_ref_palette_dynamic_neutral_variant90 = 2131100101;
  
  public static int m3_ref_palette_dynamic_neutral_variant95 = 2131100102;
  
  public static int m3_ref_palette_dynamic_neutral_variant99 = 2131100103;
  
  public static int m3_ref_palette_dynamic_primary0 = 2131100104;
  
  public static int m3_ref_palette_dynamic_primary10 = 2131100105;
  
  public static int m3_ref_palette_dynamic_primary100 = 2131100106;
  
  public static int m3_ref_palette_dynamic_primary20 = 2131100107;
  
  public static int m3_ref_palette_dynamic_primary30 = 2131100108;
  
  public static int m3_ref_palette_dynamic_primary40 = 2131100109;
  
  public static int m3_ref_palette_dynamic_primary50 = 2131100110;
  
  public static int m3_ref_palette_dynamic_primary60 = 2131100111;
  
  public static int m3_ref_palette_dynamic_primary70 = 2131100112;
  
  public static int m3_ref_palette_dynamic_primary80 = 2131100113;
  
  public static int m3_ref_palette_dynamic_primary90 = 2131100114;
  
  public static int m3_ref_palette_dynamic_primary95 = 2131100115;
  
  public static int m3_ref_palette_dynamic_primary99 = 2131100116;
  
  public static int m3_ref_palette_dynamic_secondary0 = 2131100117;
  
  public static int m3_ref_palette_dynamic_secondary10 = 2131100118;
  
  public static int m3_ref_palette_dynamic_secondary100 = 2131100119;
  
  public static int m3_ref_palette_dynamic_secondary20 = 2131100120;
  
  public static int m3_ref_palette_dynamic_secondary30 = 2131100121;
  
  public static int m3_ref_palette_dynamic_secondary40 = 2131100122;
  
  public static int m3_ref_palette_dynamic_secondary50 = 2131100123;
  
  public static int m3_ref_palette_dynamic_secondary60 = 2131100124;
  
  public static int m3_ref_palette_dynamic_secondary70 = 2131100125;
  
  public static int m3_ref_palette_dynamic_secondary80 = 2131100126;
  
  public static int m3_ref_palette_dynamic_secondary90 = 2131100127;
  
  public static int m3_ref_palette_dynamic_secondary95 = 2131100128;
  
  public static int m3_ref_palette_dynamic_secondary99 = 2131100129;
  
  public static int m3_ref_palette_dynamic_tertiary0 = 2131100130;
  
  public static int m3_ref_palette_dynamic_tertiary10 = 2131100131;
  
  public static int m3_ref_palette_dynamic_tertiary100 = 2131100132;
  
  public static int m3_ref_palette_dynamic_tertiary20 = 2131100133;
  
  public static int m3_ref_palette_dynamic_tertiary30 = 2131100134;
  
  public static int m3_ref_palette_dynamic_tertiary40 = 2131100135;
  
  public static int m3_ref_palette_dynamic_tertiary50 = 2131100136;
  
  public static int m3_ref_palette_dynamic_tertiary60 = 2131100137;
  
  public static int m3_ref_palette_dynamic_tertiary70 = 2131100138;
  
  public static int m3_ref_palette_dynamic_tertiary80 = 2131100139;
  
  public static int m3_ref_palette_dynamic_tertiary90 = 2131100140;
  
  public static int m3_ref_palette_dynamic_tertiary95 = 2131100141;
  
  public static int m3_ref_palette_dynamic_tertiary99 = 2131100142;
  
  /**
   * The error family, 2131100143 to 2131100155, comes after all the dynamic families because d
   * sorts before e. It has no dynamic_ counterpart in the list above.
   */
  public static int m3_ref_palette_error0 = 2131100143;
  
  public static int m3_ref_palette_error10 = 2131100144;
  
  public static int m3_ref_palette_error100 = 2131100145;
  
  public static int m3_ref_palette_error20 = 2131100146;
  
  public static int m3_ref_palette_error30 = 2131100147;
  
  public static int m3_ref_palette_error40 = 2131100148;
  
  public static int m3_ref_palette_error50 = 2131100149;
  
  public static int m3_ref_palette_error60 = 2131100150;
  
  public static int m3_ref_palette_error70 = 2131100151;
  
  public static int m3_ref_palette_error80 = 2131100152;
  
  public static int m3_ref_palette_error90 = 2131100153;
  
  public static int m3_ref_palette_error95 = 2131100154;
  
  public static int m3_ref_palette_error99 = 2131100155;
  
  /**
   * The plain neutral, neutral_variant, primary, secondary and tertiary families repeat the
   * dynamic ones in the same order. Each sits 78 above its dynamic twin, which is six blocks of
   * 13: neutral0 is 2131100156 against dynamic_neutral0 at 2131100078, and primary0 is 2131100182
   * against dynamic_primary0 at 2131100104.
   */
  public static int m3_ref_palette_neutral0 = 2131100156;
  
  public static int m3_ref_palette_neutral10 = 2131100157;
  
  public static int m3_ref_palette_neutral100 = 2131100158;
  
  public static int m3_ref_palette_neutral20 = 2131100159;
  
  public static int m3_ref_palette_neutral30 = 2131100160;
  
  public static int m3_ref_palette_neutral40 = 2131100161;
  
  public static int m3_ref_palette_neutral50 = 2131100162;
  
  public static int m3_ref_palette_neutral60 = 2131100163;
  
  public static int m3_ref_palette_neutral70 = 2131100164;
  
  public static int m3_ref_palette_neutral80 = 2131100165;
  
  public static int m3_ref_palette_neutral90 = 2131100166;
  
  public static int m3_ref_palette_neutral95 = 2131100167;
  
  public static int m3_ref_palette_neutral99 = 2131100168;
  
  public static int m3_ref_palette_neutral_variant0 = 2131100169;
  
  public static int m3_ref_palette_neutral_variant10 = 2131100170;
  
  public static int m3_ref_palette_neutral_variant100 = 2131100171;
  
  public static int m3_ref_palette_neutral_variant20 = 2131100172;
  
  public static int m3_ref_palette_neutral_variant30 = 2131100173;
  
  public static int m3_ref_palette_neutral_variant40 = 2131100174;
  
  public static int m3_ref_palette_neutral_variant50 = 2131100175;
  
  public static int m3_ref_palette_neutral_variant60 = 2131100176;
  
  public static int m3_ref_palette_neutral_variant70 = 2131100177;
  
  public static int m3_ref_palette_neutral_variant80 = 2131100178;
  
  public static int m3_ref_palette_neutral_variant90 = 2131100179;
  
  public static int m3_ref_palette_neutral_variant95 = 2131100180;
  
  public static int m3_ref_palette_neutral_variant99 = 2131100181;
  
  public static int m3_ref_palette_primary0 = 2131100182;
  
  public static int m3_ref_palette_primary10 = 2131100183;
  
  public static int m3_ref_palette_primary100 = 2131100184;
  
  public static int m3_ref_palette_primary20 = 2131100185;
  
  public static int m3_ref_palette_primary30 = 2131100186;
  
  public static int m3_ref_palette_primary40 = 2131100187;
  
  public static int m3_ref_palette_primary50 = 2131100188;
  
  public static int m3_ref_palette_primary60 = 2131100189;
  
  public static int m3_ref_palette_primary70 = 2131100190;
  
  public static int m3_ref_palette_primary80 = 2131100191;
  
  public static int m3_ref_palette_primary90 = 2131100192;
  
  public static int m3_ref_palette_primary95 = 2131100193;
  
  public static int m3_ref_palette_primary99 = 2131100194;
  
  public static int m3_ref_palette_secondary0 = 2131100195;
  
  public static int m3_ref_palette_secondary10 = 2131100196;
  
  public static int m3_ref_palette_secondary100 = 2131100197;
  
  public static int m3_ref_palette_secondary20 = 2131100198;
  
  public static int m3_ref_palette_secondary30 = 2131100199;
  
  public static int m3_ref_palette_secondary40 = 2131100200;
  
  public static int m3_ref_palette_secondary50 = 2131100201;
  
  public static int m3_ref_palette_secondary60 = 2131100202;
  
  public static int m3_ref_palette_secondary70 = 2131100203;
  
  public static int m3_ref_palette_secondary80 = 2131100204;
  
  public static int m3_ref_palette_secondary90 = 2131100205;
  
  public static int m3_ref_palette_secondary95 = 2131100206;
  
  public static int m3_ref_palette_secondary99 = 2131100207;
  
  public static int m3_ref_palette_tertiary0 = 2131100208;
  
  public static int m3_ref_palette_tertiary10 = 2131100209;
  
  public static int m3_ref_palette_tertiary100 = 2131100210;
  
  public static int m3_ref_palette_tertiary20 = 2131100211;
  
  public static int m3_ref_palette_tertiary30 = 2131100212;
  
  public static int m3_ref_palette_tertiary40 = 2131100213;
  
  public static int m3_ref_palette_tertiary50 = 2131100214;
  
  public static int m3_ref_palette_tertiary60 = 2131100215;
  
  public static int m3_ref_palette_tertiary70 = 2131100216;
  
  public static int m3_ref_palette_tertiary80 = 2131100217;
  
  public static int m3_ref_palette_tertiary90 = 2131100218;
  
  public static int m3_ref_palette_tertiary95 = 2131100219;
  
  public static int m3_ref_palette_tertiary99 = 2131100220;
  
  public static int m3_selection_control_button_tint = 2131100221;
  
  public static int m3_selection_control_ripple_color_selector = 2131100222;
  
  public static int m3_slider_active_track_color = 2131100223;
  
  public static int m3_slider_halo_color = 2131100224;
  
  public static int m3_slider_inactive_track_color = 2131100225;
  
  public static int m3_slider_thumb_color = 2131100226;
  
  public static int m3_switch_thumb_tint = 2131100227;
  
  public static int m3_switch_track_tint = 2131100228;
  
  /**
   * The 26 m3_sys_color_dark_ fields span 2131100229 to 2131100254. They include four error
   * entries (error, error_container, on_error, on_error_container) that the dynamic sets below
   * lack.
   */
  public static int m3_sys_color_dark_background = 2131100229;
  
  public static int m3_sys_color_dark_error = 2131100230;
  
  public static int m3_sys_color_dark_error_container = 2131100231;
  
  public static int m3_sys_color_dark_inverse_on_surface = 2131100232;
  
  public static int m3_sys_color_dark_inverse_primary = 2131100233;
  
  public static int m3_sys_color_dark_inverse_surface = 2131100234;
  
  public static int m3_sys_color_dark_on_background = 2131100235;
  
  public static int m3_sys_color_dark_on_error = 2131100236;
  
  public static int m3_sys_color_dark_on_error_container = 2131100237;
  
  public static int m3_sys_color_dark_on_primary = 2131100238;
  
  public static int m3_sys_color_dark_on_primary_container = 2131100239;
  
  public static int m3_sys_color_dark_on_secondary = 2131100240;
  
  public static int m3_sys_color_dark_on_secondary_container = 2131100241;
  
  public static int m3_sys_color_dark_on_surface = 2131100242;
  
  public static int m3_sys_color_dark_on_surface_variant = 2131100243;
  
  public static int m3_sys_color_dark_on_tertiary = 2131100244;
  
  public static int m3_sys_color_dark_on_tertiary_container = 2131100245;
  
  public static int m3_sys_color_dark_outline = 2131100246;
  
  public static int m3_sys_color_dark_primary = 2131100247;
  
  public static int m3_sys_color_dark_primary_container = 2131100248;
  
  public static int m3_sys_color_dark_secondary = 2131100249;
  
  public static int m3_sys_color_dark_secondary_container = 2131100250;
  
  public static int m3_sys_color_dark_surface = 2131100251;
  
  public static int m3_sys_color_dark_surface_variant = 2131100252;
  
  public static int m3_sys_color_dark_tertiary = 2131100253;
  
  public static int m3_sys_color_dark_tertiary_container = 2131100254;
  
  /**
   * The 22 m3_sys_color_dynamic_dark_ fields span 2131100255 to 2131100276. Because the four error
   * entries are missing, the distance to the matching dark_ field is not fixed: background goes
   * from 2131100229 to 2131100255 (26), inverse_on_surface from 2131100232 to 2131100256 (24), and
   * primary from 2131100247 to 2131100269 (22).
   */
  public static int m3_sys_color_dynamic_dark_background = 2131100255;
  
  public static int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100256;
  
  public static int m3_sys_color_dynamic_dark_inverse_primary = 2131100257;
  
  public static int m3_sys_color_dynamic_dark_inverse_surface = 2131100258;
  
  public static int m3_sys_color_dynamic_dark_on_background = 2131100259;
  
  public static int m3_sys_color_dynamic_dark_on_primary = 2131100260;
  
  public static int m3_sys_color_dynamic_dark_on_primary_container = 2131100261;
  
  public static int m3_sys_color_dynamic_dark_on_secondary = 2131100262;
  
  public static int m3_sys_color_dynamic_dark_on_secondary_container = 2131100263;
  
  public static int m3_sys_color_dynamic_dark_on_surface = 2131100264;
  
  public static int m3_sys_color_dynamic_dark_on_surface_variant = 2131100265;
  
  public static int m3_sys_color_dynamic_dark_on_tertiary = 2131100266;
  
  public static int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100267;
  
  public static int m3_sys_color_dynamic_dark_outline = 2131100268;
  
  public static int m3_sys_color_dynamic_dark_primary = 2131100269;
  
  public static int m3_sys_color_dynamic_dark_primary_container = 2131100270;
  
  public static int m3_sys_color_dynamic_dark_secondary = 2131100271;
  
  public static int m3_sys_color_dynamic_dark_secondary_container = 2131100272;
  
  public static int m3_sys_color_dynamic_dark_surface = 2131100273;
  
  public static int m3_sys_color_dynamic_dark_surface_variant = 2131100274;
  
  public static int m3_sys_color_dynamic_dark_tertiary = 2131100275;
  
  public static int m3_sys_color_dynamic_dark_tertiary_container = 2131100276;
  
  /**
   * Each m3_sys_color_dynamic_light_ field sits exactly 22 above its dynamic_dark_ twin, since
   * both sets share the same 22 endings in the same order: dynamic_dark_primary is 2131100269 and
   * dynamic_light_primary is 2131100291.
   */
  public static int m3_sys_color_dynamic_light_background = 2131100277;
  
  public static int m3_sys_color_dynamic_light_inverse_on_surface = 2131100278;
  
  public static int m3_sys_color_dynamic_light_inverse_primary = 2131100279;
  
  public static int m3_sys_color_dynamic_light_inverse_surface = 2131100280;
  
  public static int m3_sys_color_dynamic_light_on_background = 2131100281;
  
  public static int m3_sys_color_dynamic_light_on_primary = 2131100282;
  
  public static int m3_sys_color_dynamic_light_on_primary_container = 2131100283;
  
  public static int m3_sys_color_dynamic_light_on_secondary = 2131100284;
  
  public static int m3_sys_color_dynamic_light_on_secondary_container = 2131100285;
  
  public static int m3_sys_color_dynamic_light_on_surface = 2131100286;
  
  public static int m3_sys_color_dynamic_light_on_surface_variant = 2131100287;
  
  public static int m3_sys_color_dynamic_light_on_tertiary = 2131100288;
  
  public static int m3_sys_color_dynamic_light_on_tertiary_container = 2131100289;
  
  public static int m3_sys_color_dynamic_light_outline = 2131100290;
  
  public static int m3_sys_color_dynamic_light_primary = 2131100291;
  
  public static int m3_sys_color_dynamic_light_primary_container = 2131100292;
  
  public static int m3_sys_color_dynamic_light_secondary = 2131100293;
  
  public static int m3_sys_color_dynamic_light_secondary_container = 2131100294;
  
  public static int m3_sys_color_dynamic_light_surface = 2131100295;
  
  public static int m3_sys_color_dynamic_light_surface_variant = 2131100296;
  
  public static int m3_sys_color_dynamic_light_tertiary = 2131100297;
  
  public static int m3_sys_color_dynamic_light_tertiary_container = 2131100298;
  
  /**
   * The 26 m3_sys_color_light_ fields span 2131100299 to 2131100324, each exactly 70 above its
   * dark_ twin: dark_primary is 2131100247 and light_primary is 2131100317.
   */
  public static int m3_sys_color_light_background = 2131100299;
  
  public static int m3_sys_color_light_error = 2131100300;
  
  public static int m3_sys_color_light_error_container = 2131100301;
  
  public static int m3_sys_color_light_inverse_on_surface = 2131100302;
  
  public static int m3_sys_color_light_inverse_primary = 2131100303;
  
  public static int m3_sys_color_light_inverse_surface = 2131100304;
  
  public static int m3_sys_color_light_on_background = 2131100305;
  
  public static int m3_sys_color_light_on_error = 2131100306;
  
  public static int m3_sys_color_light_on_error_container = 2131100307;
  
  public static int m3_sys_color_light_on_primary = 2131100308;
  
  public static int m3_sys_color_light_on_primary_container = 2131100309;
  
  public static int m3_sys_color_light_on_secondary = 2131100310;
  
  public static int m3_sys_color_light_on_secondary_container = 2131100311;
  
  public static int m3_sys_color_light_on_surface = 2131100312;
  
  public static int m3_sys_color_light_on_surface_variant = 2131100313;
  
  public static int m3_sys_color_light_on_tertiary = 2131100314;
  
  public static int m3_sys_color_light_on_tertiary_container = 2131100315;
  
  public static int m3_sys_color_light_outline = 2131100316;
  
  public static int m3_sys_color_light_primary = 2131100317;
  
  public static int m3_sys_color_light_primary_container = 2131100318;
  
  public static int m3_sys_color_light_secondary = 2131100319;
  
  public static int m3_sys_color_light_secondary_container = 2131100320;
  
  public static int m3_sys_color_light_surface = 2131100321;
  
  public static int m3_sys_color_light_surface_variant = 2131100322;
  
  public static int m3_sys_color_light_tertiary = 2131100323;
  
  public static int m3_sys_color_light_tertiary_container = 2131100324;
  
  /**
   * The remaining m3_ fields, from m3_tabs_icon_color at 2131100325 to
   * m3_tonal_button_ripple_color_selector at 2131100345, close the m3_ block with no gap.
   */
  public static int m3_tabs_icon_color = 2131100325;
  
  public static int m3_tabs_ripple_color = 2131100326;
  
  public static int m3_text_button_background_color_selector = 2131100327;
  
  public static int m3_text_button_foreground_color_selector = 2131100328;
  
  public static int m3_text_button_ripple_color_selector = 2131100329;
  
  public static int m3_textfield_filled_background_color = 2131100330;
  
  public static int m3_textfield_indicator_text_color = 2131100331;
  
  public static int m3_textfield_input_text_color = 2131100332;
  
  public static int m3_textfield_label_color = 2131100333;
  
  public static int m3_textfield_stroke_color = 2131100334;
  
  public static int m3_timepicker_button_background_color = 2131100335;
  
  public static int m3_timepicker_button_ripple_color = 2131100336;
  
  public static int m3_timepicker_button_text_color = 2131100337;
  
  public static int m3_timepicker_clock_text_color = 2131100338;
  
  public static int m3_timepicker_display_background_color = 2131100339;
  
  public static int m3_timepicker_display_ripple_color = 2131100340;
  
  public static int m3_timepicker_display_stroke_color = 2131100341;
  
  public static int m3_timepicker_display_text_color = 2131100342;
  
  public static int m3_timepicker_secondary_text_button_ripple_color = 2131100343;
  
  public static int m3_timepicker_secondary_text_button_text_color = 2131100344;
  
  public static int m3_tonal_button_ripple_color_selector = 2131100345;
  
  /**
   * The 100 material_ fields fill 2131100346 to 2131100445 without a gap, starting right after the
   * last m3_ field.
   */
  public static int material_blue_grey_800 = 2131100346;
  
  public static int material_blue_grey_900 = 2131100347;
  
  public static int material_blue_grey_950 = 2131100348;
  
  public static int material_cursor_color = 2131100349;
  
  public static int material_deep_teal_200 = 2131100350;
  
  public static int material_deep_teal_500 = 2131100351;
  
  public static int material_divider_color = 2131100352;
  
  /**
   * The material_dynamic_ families follow the same 0, 10, 100, 20 … 99 ordering as the m3 palette,
   * in five blocks of 13 from 2131100353 to 2131100417. There is no error family in this set, so
   * the gap between the matching m3 and material families is not the same for every family.
   */
  public static int material_dynamic_neutral0 = 2131100353;
  
  public static int material_dynamic_neutral10 = 2131100354;
  
  public static int material_dynamic_neutral100 = 2131100355;
  
  public static int material_dynamic_neutral20 = 2131100356;
  
  public static int material_dynamic_neutral30 = 2131100357;
  
  public static int material_dynamic_neutral40 = 2131100358;
  
  public static int material_dynamic_neutral50 = 2131100359;
  
  public static int material_dynamic_neutral60 = 2131100360;
  
  public static int material_dynamic_neutral70 = 2131100361;
  
  public static int material_dynamic_neutral80 = 2131100362;
  
  public static int material_dynamic_neutral90 = 2131100363;
  
  public static int material_dynamic_neutral95 = 2131100364;
  
  public static int material_dynamic_neutral99 = 2131100365;
  
  public static int material_dynamic_neutral_variant0 = 2131100366;
  
  public static int material_dynamic_neutral_variant10 = 2131100367;
  
  public static int material_dynamic_neutral_variant100 = 2131100368;
  
  public static int material_dynamic_neutral_variant20 = 2131100369;
  
  public static int material_dynamic_neutral_variant30 = 2131100370;
  
  public static int material_dynamic_neutral_variant40 = 2131100371;
  
  public static int material_dynamic_neutral_variant50 = 2131100372;
  
  public static int material_dynamic_neutral_variant60 = 2131100373;
  
  public static int material_dynamic_neutral_variant70 = 2131100374;
  
  public static int material_dynamic_neutral_variant80 = 2131100375;
  
  public static int material_dynamic_neutral_variant90 = 2131100376;
  
  public static int material_dynamic_neutral_variant95 = 2131100377;
  
  public static int material_dynamic_neutral_variant99 = 2131100378;
  
  public static int material_dynamic_primary0 = 2131100379;
  
  public static int material_dynamic_primary10 = 2131100380;
  
  public static int material_dynamic_primary100 = 2131100381;
  
  public static int material_dynamic_primary20 = 2131100382;
  
  public static int material_dynamic_primary30 = 2131100383;
  
  public static int material_dynamic_primary40 = 2131100384;
  
  public static int material_dynamic_primary50 = 2131100385;
  
  public static int material_dynamic_primary60 = 2131100386;
  
  public static int material_dynamic_primary70 = 2131100387;
  
  public static int material_dynamic_primary80 = 2131100388;
  
  public static int material_dynamic_primary90 = 2131100389;
  
  public static int material_dynamic_primary95 = 2131100390;
  
  public static int material_dynamic_primary99 = 2131100391;
  
  public static int material_dynamic_secondary0 = 2131100392;
  
  public static int material_dynamic_secondary10 = 2131100393;
  
  public static int material_dynamic_secondary100 = 2131100394;
  
  public static int material_dynamic_secondary20 = 2131100395;
  
  public static int material_dynamic_secondary30 = 2131100396;
  
  public static int material_dynamic_secondary40 = 2131100397;
  
  public static int material_dynamic_secondary50 = 2131100398;
  
  public static int material_dynamic_secondary60 = 2131100399;
  
  public static int material_dynamic_secondary70 = 2131100400;
  
  public static int material_dynamic_secondary80 = 2131100401;
  
  public static int material_dynamic_secondary90 = 2131100402;
  
  public static int material_dynamic_secondary95 = 2131100403;
  
  public static int material_dynamic_secondary99 = 2131100404;
  
  public static int material_dynamic_tertiary0 = 2131100405;
  
  public static int material_dynamic_tertiary10 = 2131100406;
  
  public static int material_dynamic_tertiary100 = 2131100407;
  
  public static int material_dynamic_tertiary20 = 2131100408;
  
  public static int material_dynamic_tertiary30 = 2131100409;
  
  public static int material_dynamic_tertiary40 = 2131100410;
  
  public static int material_dynamic_tertiary50 = 2131100411;
  
  public static int material_dynamic_tertiary60 = 2131100412;
  
  public static int material_dynamic_tertiary70 = 2131100413;
  
  public static int material_dynamic_tertiary80 = 2131100414;
  
  public static int material_dynamic_tertiary90 = 2131100415;
  
  public static int material_dynamic_tertiary95 = 2131100416;
  
  public static int material_dynamic_tertiary99 = 2131100417;
  
  /**
   * The material_grey_ suffixes also sort by character: material_grey_50 is 2131100420, between
   * material_grey_300 (2131100419) and material_grey_600 (2131100421), not first.
   */
  public static int material_grey_100 = 2131100418;
  
  public static int material_grey_300 = 2131100419;
  
  public static int material_grey_50 = 2131100420;
  
  public static int material_grey_600 = 2131100421;
  
  public static int material_grey_800 = 2131100422;
  
  public static int material_grey_850 = 2131100423;
  
  public static int material_grey_900 = 2131100424;
  
  /**
   * material_on_background_, material_on_primary_ and material_on_surface_ each have the endings
   * disabled, emphasis_high_type and emphasis_medium, in three-value steps from 2131100425 to
   * 2131100433. material_on_surface_stroke then takes 2131100434.
   */
  public static int material_on_background_disabled = 2131100425;
  
  public static int material_on_background_emphasis_high_type = 2131100426;
  
  public static int material_on_background_emphasis_medium = 2131100427;
  
  public static int material_on_primary_disabled = 2131100428;
  
  public static int material_on_primary_emphasis_high_type = 2131100429;
  
  public static int material_on_primary_emphasis_medium = 2131100430;
  
  public static int material_on_surface_disabled = 2131100431;
  
  public static int material_on_surface_emphasis_high_type = 2131100432;
  
  public static int material_on_surface_emphasis_medium = 2131100433;
  
  public static int material_on_surface_stroke = 2131100434;
  
  public static int material_slider_active_tick_marks_color = 2131100435;
  
  public static int material_slider_active_track_color = 2131100436;
  
  public static int material_slider_halo_color = 2131100437;
  
  public static int material_slider_inactive_tick_marks_color = 2131100438;
  
  public static int material_slider_inactive_track_color = 2131100439;
  
  public static int material_slider_thumb_color = 2131100440;
  
  public static int material_timepicker_button_background = 2131100441;
  
  public static int material_timepicker_button_stroke = 2131100442;
  
  public static int material_timepicker_clock_text_color = 2131100443;
  
  public static int material_timepicker_clockface = 2131100444;
  
  public static int material_timepicker_modebutton_tint = 2131100445;
  
  /**
   * The 51 mtrl_ fields fill 2131100446 to 2131100496 without a gap.
   */
  public static int mtrl_btn_bg_color_selector = 2131100446;
  
  public static int mtrl_btn_ripple_color = 2131100447;
  
  public static int mtrl_btn_stroke_color_selector = 2131100448;
  
  public static int mtrl_btn_text_btn_bg_color_selector = 2131100449;
  
  public static int mtrl_btn_text_btn_ripple_color = 2131100450;
  
  public static int mtrl_btn_text_color_disabled = 2131100451;
  
  public static int mtrl_btn_text_color_selector = 2131100452;
  
  public static int mtrl_btn_transparent_bg_color = 2131100453;
  
  public static int mtrl_calendar_item_stroke_color = 2131100454;
  
  public static int mtrl_calendar_selected_range = 2131100455;
  
  public static int mtrl_card_view_foreground = 2131100456;
  
  public static int mtrl_card_view_ripple = 2131100457;
  
  public static int mtrl_chip_background_color = 2131100458;
  
  public static int mtrl_chip_close_icon_tint = 2131100459;
  
  public static int mtrl_chip_surface_color = 2131100460;
  
  public static int mtrl_chip_text_color = 2131100461;
  
  public static int mtrl_choice_chip_background_color = 2131100462;
  
  public static int mtrl_choice_chip_ripple_color = 2131100463;
  
  public static int mtrl_choice_chip_text_color = 2131100464;
  
  public static int mtrl_error = 2131100465;
  
  public static int mtrl_fab_bg_color_selector = 2131100466;
  
  public static int mtrl_fab_icon_text_color_selector = 2131100467;
  
  public static int mtrl_fab_ripple_color = 2131100468;
  
  public static int mtrl_filled_background_color = 2131100469;
  
  public static int mtrl_filled_icon_tint = 2131100470;
  
  public static int mtrl_filled_stroke_color = 2131100471;
  
  public static int mtrl_indicator_text_color = 2131100472;
  
  public static int mtrl_navigation_bar_colored_item_tint = 2131100473;
  
  public static int mtrl_navigation_bar_colored_ripple_color = 2131100474;
  
  public static int mtrl_navigation_bar_item_tint = 2131100475;
  
  public static int mtrl_navigation_bar_ripple_color = 2131100476;
  
  public static int mtrl_navigation_item_background_color = 2131100477;
  
  public static int mtrl_navigation_item_icon_tint = 2131100478;
  
  public static int mtrl_navigation_item_text_color = 2131100479;
  
  public static int mtrl_on_primary_text_btn_text_color_selector = 2131100480;
  
  public static int mtrl_on_surface_ripple_color = 2131100481;
  
  public static int mtrl_outlined_icon_tint = 2131100482;
  
  public static int mtrl_outlined_stroke_color = 2131100483;
  
  public static int mtrl_popupmenu_overlay_color = 2131100484;
  
  public static int mtrl_scrim_color = 2131100485;
  
  public static int mtrl_tabs_colored_ripple_color = 2131100486;
  
  public static int mtrl_tabs_icon_color_selector = 2131100487;
  
  public static int mtrl_tabs_icon_color_selector_colored = 2131100488;
  
  public static int mtrl_tabs_legacy_text_color_selector = 2131100489;
  
  public static int mtrl_tabs_ripple_color = 2131100490;
  
  public static int mtrl_text_btn_text_color_selector = 2131100491;
  
  public static int mtrl_textinput_default_box_stroke_color = 2131100492;
  
  public static int mtrl_textinput_disabled_color = 2131100493;
  
  public static int mtrl_textinput_filled_box_default_background_color = 2131100494;
  
  public static int mtrl_textinput_focused_box_stroke_color = 2131100495;
  
  public static int mtrl_textinput_hovered_box_stroke_color = 2131100496;
  
  /**
   * The three notification_ fields hold 2131100497 to 2131100499, directly after the last mtrl_
   * field.
   */
  public static int notification_action_color_filter = 2131100497;
  
  public static int notification_icon_bg_color = 2131100498;
  
  public static int notification_material_background_media_default_color = 2131100499;
  
  /**
   * The nine pickerview_ fields hold 2131100500 to 2131100508. After them, 2131100509 is unused
   * before primary_dark_material_dark.
   */
  public static int pickerview_bgColor_default = 2131100500;
  
  public static int pickerview_bgColor_overlay = 2131100501;
  
  public static int pickerview_bg_topbar = 2131100502;
  
  public static int pickerview_timebtn_nor = 2131100503;
  
  public static int pickerview_timebtn_pre = 2131100504;
  
  public static int pickerview_topbar_title = 2131100505;
  
  public static int pickerview_wheelview_textcolor_center = 2131100506;
  
  public static int pickerview_wheelview_textcolor_divider = 2131100507;
  
  public static int pickerview_wheelview_textcolor_out = 2131100508;
  
  /**
   * The eight primary_ fields hold 2131100510 to 2131100517, each _dark name again one below its
   * _light twin.
   */
  public static int primary_dark_material_dark = 2131100510;
  
  public static int primary_dark_material_light = 2131100511;
  
  public static int primary_material_dark = 2131100512;
  
  public static int primary_material_light = 2131100513;
  
  public static int primary_text_default_material_dark = 2131100514;
  
  public static int primary_text_default_material_light = 2131100515;
  
  public static int primary_text_disabled_material_dark = 2131100516;
  
  public static int primary_text_disabled_material_light = 2131100517;
  
  /**
   * radiobutton_themeable_attribute_color jumps to 2131100564. The 46 values 2131100518 to
   * 2131100563 are unused, the widest gap in the class.
   */
  public static int radiobutton_themeable_attribute_color = 2131100564;
  
  /**
   * The two ripple_material_ fields hold 2131100565 and 2131100566, directly after
   * radiobutton_themeable_attribute_color.
   */
  public static int ripple_material_dark = 2131100565;
  
  public static int ripple_material_light = 2131100566;
  
  /**
   * The secondary_ fields jump to 2131100574, leaving 2131100567 to 2131100573 unused after
   * ripple_material_light. The four secondary_ fields take 2131100574 to 2131100577.
   */
  public static int secondary_text_default_material_dark = 2131100574;
  
  public static int secondary_text_default_material_light = 2131100575;
  
  public static int secondary_text_disabled_material_dark = 2131100576;
  
  public static int secondary_text_disabled_material_light = 2131100577;
  
  /**
   * shimmer_color holds 2131100578, and the next four values, 2131100579 to 2131100582, are unused
   * before the switch_ fields.
   */
  public static int shimmer_color = 2131100578;
  
  /**
   * The six switch_thumb_ fields hold 2131100583 to 2131100588, paired _dark then _light.
   */
  public static int switch_thumb_disabled_material_dark = 2131100583;
  
  public static int switch_thumb_disabled_material_light = 2131100584;
  
  public static int switch_thumb_material_dark = 2131100585;
  
  public static int switch_thumb_material_light = 2131100586;
  
  public static int switch_thumb_normal_material_dark = 2131100587;
  
  public static int switch_thumb_normal_material_light = 2131100588;
  
  /**
   * The test_ fields resume at 2131100591 after the unused 2131100589 and 2131100590, and run to
   * 2131100593.
   */
  public static int test_color = 2131100591;
  
  public static int test_mtrl_calendar_day = 2131100592;
  
  public static int test_mtrl_calendar_day_selected = 2131100593;
  
  /**
   * tooltip_background_dark and _light hold 2131100598 and 2131100599, after the four unused
   * values 2131100594 to 2131100597.
   */
  public static int tooltip_background_dark = 2131100598;
  
  public static int tooltip_background_light = 2131100599;
  
  /**
   * transparent holds 2131100600, and transparent20 to transparent80 follow at 2131100601 to
   * 2131100605. Those suffixes all have two digits, so character order and numeric order agree
   * here.
   */
  public static int transparent = 2131100600;
  
  public static int transparent20 = 2131100601;
  
  public static int transparent30 = 2131100602;
  
  public static int transparent40 = 2131100603;
  
  public static int transparent50 = 2131100604;
  
  public static int transparent80 = 2131100605;
  
  /**
   * The two vector_tint_ fields hold 2131100606 and 2131100607, with no gap after transparent80.
   */
  public static int vector_tint_color = 2131100606;
  
  public static int vector_tint_theme_color = 2131100607;
  
  /**
   * white holds 2131100608, a different number from color_white (2131099930) and
   * _xpopup_white_color (2131099654).
   */
  public static int white = 2131100608;
  
  /**
   * white_F5 holds 2131100609, the largest value in the class. That leaves only 16383038 before
   * Integer.MAX_VALUE (2147483647), so int arithmetic that adds more than that to it wraps around:
   * adding 16383039 gives -2147483648.
   */
  public static int white_F5 = 2131100609;
  
  /**
   * The empty private constructor only blocks instantiation. The static fields get their values
   * when the class is initialized, which the first read of any field triggers because none of them
   * is a constant.
   */
  private ColorResources() {}
}
