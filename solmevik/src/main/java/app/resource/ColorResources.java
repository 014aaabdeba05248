/*
 * Holds a flat table of named int values that other code reads by field name; no method computes
 * or looks anything up, so each lookup is just a static field read. Each value is a hexadecimal
 * literal beginning 0x7f06. The fields are listed in ASCII order of their names, and the values
 * rise down the list, so a name's place and the size of its value track each other. None of the
 * fields is final, so none is a compile-time constant, and each read returns whatever value the
 * field holds at that moment.
 */
package app.resource;

/**
 * Every member is static, so callers write ColorResources.black and never need an instance.
 * Because no field is final, none is a constant expression in the Java sense. They cannot be case
 * labels in a switch or annotation element values, so code that branches on them has to compare
 * with if/else. Reading any field from another class first runs this class's static
 * initialization, which assigns all the literals below.
 */
public final class ColorResources {

  /**
   * The only constructor is private, so no code outside the class can create an instance. Since
   * the class is also final, nothing can subclass it, and the static fields are all that callers
   * can use.
   */
  private ColorResources() {
  }

  /**
   * Names starting with an underscore come first because '_' (0x5F) sorts below every lowercase
   * letter, and every other name in this class starts with a lowercase letter.
   */
  public static int _xpopup_content_color = 0x7f060000;
  public static int _xpopup_dark_color = 0x7f060001;
  public static int _xpopup_light_color = 0x7f060002;
  public static int _xpopup_list_dark_divider = 0x7f060003;
  public static int _xpopup_list_divider = 0x7f060004;
  public static int _xpopup_title_color = 0x7f060005;
  /**
   * These seven _xpopup_ fields take the consecutive values 0x7f060000 through 0x7f060006. The
   * next field, abc_background_cache_hint_selector_material_dark, continues the run at 0x7f060007
   * without skipping a step.
   */
  public static int _xpopup_white_color = 0x7f060006;
  /**
   * Pairs that differ only in a trailing _dark or _light sit next to each other with the _dark
   * member first, since 'd' sorts before 'l'; here that gives 0x7f060007 and then 0x7f060008. The
   * same pattern repeats further down, for example bright_foreground_material_dark/_light at
   * 0x7f06002d/0x7f06002e and primary_material_dark/_light at 0x7f060360/0x7f060361.
   */
  public static int abc_background_cache_hint_selector_material_dark = 0x7f060007;
  public static int abc_background_cache_hint_selector_material_light = 0x7f060008;
  public static int abc_btn_colored_borderless_text_material = 0x7f060009;
  public static int abc_btn_colored_text_material = 0x7f06000a;
  public static int abc_color_highlight_material = 0x7f06000b;
  public static int abc_decor_view_status_guard = 0x7f06000c;
  public static int abc_decor_view_status_guard_light = 0x7f06000d;
  public static int abc_hint_foreground_material_dark = 0x7f06000e;
  public static int abc_hint_foreground_material_light = 0x7f06000f;
  public static int abc_primary_text_disable_only_material_dark = 0x7f060010;
  public static int abc_primary_text_disable_only_material_light = 0x7f060011;
  public static int abc_primary_text_material_dark = 0x7f060012;
  public static int abc_primary_text_material_light = 0x7f060013;
  /**
   * A name that is a prefix of a longer name sorts ahead of it. So abc_search_url_text
   * (0x7f060014) precedes the _normal, _pressed and _selected forms at 0x7f060015 to 0x7f060017,
   * which themselves follow n, p, s order.
   */
  public static int abc_search_url_text = 0x7f060014;
  public static int abc_search_url_text_normal = 0x7f060015;
  public static int abc_search_url_text_pressed = 0x7f060016;
  public static int abc_search_url_text_selected = 0x7f060017;
  public static int abc_secondary_text_material_dark = 0x7f060018;
  public static int abc_secondary_text_material_light = 0x7f060019;
  /**
   * The six abc_tint_ fields run from 0x7f06001a to 0x7f06001f without a break. Their suffixes are
   * ordered as plain text, so seek_thumb precedes spinner: the 'e' in seek is below the 'p' in
   * spinner.
   */
  public static int abc_tint_btn_checkable = 0x7f06001a;
  public static int abc_tint_default = 0x7f06001b;
  public static int abc_tint_edittext = 0x7f06001c;
  public static int abc_tint_seek_thumb = 0x7f06001d;
  public static int abc_tint_spinner = 0x7f06001e;
  public static int abc_tint_switch_track = 0x7f06001f;
  /**
   * accent_material_dark at 0x7f060020 follows abc_tint_switch_track at 0x7f06001f, because "abc"
   * sorts before "acc" at the second character.
   */
  public static int accent_material_dark = 0x7f060020;
  public static int accent_material_light = 0x7f060021;
  /**
   * The androidx_core_ fields (0x7f060022, 0x7f060023) come after accent_ because, after the
   * shared 'a', 'n' is above 'c'. They come before background_ because 'a' is below 'b'.
   */
  public static int androidx_core_ripple_material_light = 0x7f060022;
  public static int androidx_core_secondary_text_default_material_light = 0x7f060023;
  /**
   * background_floating_material_* (0x7f060024, 0x7f060025) sorts before background_material_*
   * (0x7f060026, 0x7f060027) because 'f' is below 'm' at the first differing character.
   */
  public static int background_floating_material_dark = 0x7f060024;
  public static int background_floating_material_light = 0x7f060025;
  public static int background_material_dark = 0x7f060026;
  public static int background_material_light = 0x7f060027;
  /**
   * black holds 0x7f060028, while color_black lower in the list holds 0x7f060108. They are two
   * separate fields, so switching a reference from one to the other changes the int that callers
   * pass on.
   */
  public static int black = 0x7f060028;
  public static int bright_foreground_disabled_material_dark = 0x7f060029;
  public static int bright_foreground_disabled_material_light = 0x7f06002a;
  public static int bright_foreground_inverse_material_dark = 0x7f06002b;
  public static int bright_foreground_inverse_material_light = 0x7f06002c;
  public static int bright_foreground_material_dark = 0x7f06002d;
  public static int bright_foreground_material_light = 0x7f06002e;
  /**
   * The step from bright_foreground_material_light (0x7f06002e) to here is 10 rather than 1, so
   * the values do not form a dense index. Adding or subtracting one from a field's value can give
   * a number, such as 0x7f06002f, that no field in this class holds. Name the wanted field
   * directly instead of deriving one value from another.
   */
  public static int button_material_dark = 0x7f060038;
  public static int button_material_light = 0x7f060039;
  /**
   * cardview_dark_background is 0x7f06003b, two above button_material_light at 0x7f060039. The
   * four cardview_ fields then run consecutively to 0x7f06003e.
   */
  public static int cardview_dark_background = 0x7f06003b;
  public static int cardview_light_background = 0x7f06003c;
  public static int cardview_shadow_end_color = 0x7f06003d;
  public static int cardview_shadow_start_color = 0x7f06003e;
  /**
   * checkbox_themeable_attribute_color (0x7f06003f) and radiobutton_themeable_attribute_color
   * (0x7f060394) share a suffix but sit far apart in value. Placement follows the whole name from
   * its first letter, not shared endings.
   */
  public static int checkbox_themeable_attribute_color = 0x7f06003f;
  /**
   * Uppercase letters sort below '_', so colorAccent (0x7f060041) and the colorPrimary fields come
   * before color_0. colorPrimary (0x7f060042) precedes colorPrimaryDark (0x7f060043) because it is
   * a prefix of it. colorPrimaryDark precedes colorPrimary_festival (0x7f060044) because 'D'
   * (0x44) is below '_' (0x5F).
   */
  public static int colorAccent = 0x7f060041;
  public static int colorPrimary = 0x7f060042;
  public static int colorPrimaryDark = 0x7f060043;
  /**
   * colorPrimary_festival and colorPrimary_pag are the first of several _festival/_pag pairs. In
   * each pair the _festival field has the lower value, since 'f' sorts before 'p'; here they are
   * 0x7f060044 and 0x7f060045.
   */
  public static int colorPrimary_festival = 0x7f060044;
  public static int colorPrimary_pag = 0x7f060045;
  /**
   * The color_ block runs from color_0 (0x7f060047) to color_white (0x7f06011a). Suffixes are
   * compared character by character as text, not as numbers: digits come before uppercase letters,
   * uppercase before '_', and '_' before lowercase. Spell each suffix with exactly the case shown,
   * since names such as color_E2 and color_e2 are different fields.
   */
  public static int color_0 = 0x7f060047;
  public static int color_007E47 = 0x7f060048;
  public static int color_0085D0 = 0x7f060049;
  public static int color_009955 = 0x7f06004a;
  public static int color_00BFF6 = 0x7f06004b;
  public static int color_00CF5A = 0x7f06004c;
  public static int color_02D97B = 0x7f06004d;
  public static int color_0795DF = 0x7f06004e;
  /**
   * color_0A0 (0x7f06004f) comes directly before color_0A0A0A (0x7f060050) because the shorter
   * suffix is a prefix of the longer one.
   */
  public static int color_0A0 = 0x7f06004f;
  public static int color_0A0A0A = 0x7f060050;
  public static int color_0BDCA1 = 0x7f060051;
  public static int color_0F8066 = 0x7f060052;
  public static int color_10955B = 0x7f060053;
  public static int color_11965d = 0x7f060054;
  public static int color_1296DB = 0x7f060055;
  public static int color_1982FF = 0x7f060056;
  public static int color_1A0 = 0x7f060057;
  public static int color_1D2129 = 0x7f060058;
  /**
   * color_2 (0x7f060059) lands between color_1D2129 and color_242232. '1' is below '2', and a
   * one-character suffix sorts ahead of any longer suffix that starts with the same character.
   */
  public static int color_2 = 0x7f060059;
  public static int color_242232 = 0x7f06005a;
  public static int color_24c592 = 0x7f06005b;
  public static int color_25C794 = 0x7f06005c;
  public static int color_262435 = 0x7f06005d;
  public static int color_262626 = 0x7f06005e;
  /**
   * The inner underscore belongs to the identifier, so color_28A_FFF is one field. It sorts after
   * color_262626 because '6' is below '8', and before color_2A283B because '8' is below 'A'.
   */
  public static int color_28A_FFF = 0x7f06005f;
  public static int color_2A283B = 0x7f060060;
  public static int color_3 = 0x7f060061;
  public static int color_3A3F49 = 0x7f060062;
  public static int color_3CB034 = 0x7f060063;
  public static int color_3EA_EEF = 0x7f060064;
  public static int color_4 = 0x7f060065;
  public static int color_40DCEFE6 = 0x7f060066;
  /**
   * color_474747 is 0x7f060068, two above color_40DCEFE6 at 0x7f060066. This is another place
   * where neighbouring fields are not one apart.
   */
  public static int color_474747 = 0x7f060068;
  public static int color_48BC89 = 0x7f060069;
  public static int color_4A4A4A = 0x7f06006a;
  public static int color_4A90E2 = 0x7f06006b;
  public static int color_4C4C4C = 0x7f06006c;
  /**
   * color_4D (0x7f06006d) precedes color_4D0 (0x7f06006e) because it is a prefix of it. Both come
   * after color_4C4C4C (0x7f06006c) because 'C' is below 'D'.
   */
  public static int color_4D = 0x7f06006d;
  public static int color_4D0 = 0x7f06006e;
  public static int color_4E5969 = 0x7f06006f;
  public static int color_4EB394 = 0x7f060070;
  public static int color_5 = 0x7f060071;
  public static int color_51 = 0x7f060072;
  public static int color_5D5D5D = 0x7f060073;
  public static int color_6 = 0x7f060074;
  public static int color_607EA2 = 0x7f060075;
  public static int color_616161 = 0x7f060076;
  public static int color_636262 = 0x7f060077;
  public static int color_636363 = 0x7f060078;
  public static int color_640 = 0x7f060079;
  public static int color_64F = 0x7f06007a;
  /**
   * Lowercase letters in a suffix sort after uppercase ones. So color_640 (0x7f060079) and
   * color_64F (0x7f06007a) come before color_64e0 (0x7f06007b) and color_64e1 (0x7f06007c),
   * because '0' < 'F' < 'e' in ASCII.
   */
  public static int color_64e0 = 0x7f06007b;
  public static int color_64e1 = 0x7f06007c;
  public static int color_6600 = 0x7f06007d;
  public static int color_666666 = 0x7f06007e;
  public static int color_66C99E = 0x7f06007f;
  public static int color_6B = 0x7f060080;
  public static int color_6C88BE = 0x7f060081;
  public static int color_6F6F6F = 0x7f060082;
  public static int color_6F86A2 = 0x7f060083;
  public static int color_70 = 0x7f060084;
  public static int color_76625A = 0x7f060085;
  public static int color_767676 = 0x7f060086;
  public static int color_78 = 0x7f060087;
  public static int color_787878 = 0x7f060088;
  public static int color_797979 = 0x7f060089;
  public static int color_7F = 0x7f06008a;
  public static int color_7F0 = 0x7f06008b;
  public static int color_8 = 0x7f06008c;
  public static int color_80F = 0x7f06008d;
  public static int color_818181 = 0x7f06008e;
  public static int color_818282 = 0x7f06008f;
  public static int color_81CCAD = 0x7f060090;
  public static int color_82 = 0x7f060091;
  public static int color_82A2C7 = 0x7f060092;
  public static int color_858C96 = 0x7f060093;
  public static int color_86909C = 0x7f060094;
  public static int color_8BB0A0 = 0x7f060095;
  public static int color_8D8E90 = 0x7f060096;
  public static int color_8E = 0x7f060097;
  /**
   * color_9 is 0x7f060099 while color_8E just above it is 0x7f060097, so here too the step between
   * neighbours is 2.
   */
  public static int color_9 = 0x7f060099;
  public static int color_93 = 0x7f06009a;
  public static int color_94BFAC = 0x7f06009b;
  public static int color_96F = 0x7f06009c;
  public static int color_979797 = 0x7f06009d;
  public static int color_98 = 0x7f06009e;
  public static int color_989898 = 0x7f06009f;
  public static int color_99363F51 = 0x7f0600a0;
  public static int color_9AC3B1 = 0x7f0600a1;
  public static int color_9B9B9B = 0x7f0600a2;
  public static int color_9E = 0x7f0600a3;
  public static int color_9E0 = 0x7f0600a4;
  /**
   * color_A (0x7f0600a5) is the first suffix that starts with a letter. Every suffix that starts
   * with a digit lies above this line, and every suffix that starts with a lowercase letter lies
   * below color_F_80.
   */
  public static int color_A = 0x7f0600a5;
  public static int color_A0 = 0x7f0600a6;
  public static int color_A310955B = 0x7f0600a7;
  public static int color_A3A3A3 = 0x7f0600a8;
  public static int color_A5A5A5 = 0x7f0600a9;
  public static int color_A9A3AB = 0x7f0600aa;
  public static int color_A9EACE = 0x7f0600ab;
  public static int color_AC = 0x7f0600ac;
  public static int color_ADADAD = 0x7f0600ad;
  public static int color_AE = 0x7f0600ae;
  public static int color_B12032 = 0x7f0600af;
  public static int color_B2F = 0x7f0600b0;
  public static int color_B6 = 0x7f0600b1;
  public static int color_B63131 = 0x7f0600b2;
  public static int color_B6EBD4 = 0x7f0600b3;
  public static int color_B78936 = 0x7f0600b4;
  public static int color_BB = 0x7f0600b5;
  public static int color_BC = 0x7f0600b6;
  /**
   * color_C2C5CA (0x7f0600b8) follows color_BC (0x7f0600b6) with a step of 2.
   */
  public static int color_C2C5CA = 0x7f0600b8;
  public static int color_CB = 0x7f0600b9;
  public static int color_CC0 = 0x7f0600ba;
  public static int color_CCF = 0x7f0600bb;
  public static int color_CD = 0x7f0600bc;
  public static int color_D0021B = 0x7f0600bd;
  public static int color_D03030 = 0x7f0600be;
  public static int color_D0D0D0 = 0x7f0600bf;
  public static int color_D13B3B = 0x7f0600c0;
  public static int color_D1D1D1 = 0x7f0600c1;
  public static int color_D2F0E3 = 0x7f0600c2;
  public static int color_D33F3F = 0x7f0600c3;
  public static int color_D37C00 = 0x7f0600c4;
  public static int color_D3D3D3 = 0x7f0600c5;
  public static int color_D4D4D4 = 0x7f0600c6;
  public static int color_D4D9DC = 0x7f0600c7;
  public static int color_D6D6D6 = 0x7f0600c8;
  public static int color_D7 = 0x7f0600c9;
  public static int color_D77762 = 0x7f0600ca;
  public static int color_D7E9F7 = 0x7f0600cb;
  public static int color_D7F7E6 = 0x7f0600cc;
  public static int color_D8D8D8 = 0x7f0600cd;
  public static int color_DCE1E9 = 0x7f0600ce;
  public static int color_DCEFE6 = 0x7f0600cf;
  public static int color_E = 0x7f0600d0;
  public static int color_E0E0E0 = 0x7f0600d1;
  /**
   * color_E2 here is 0x7f0600d2, and color_e2 further down is 0x7f06010e. Java identifiers are
   * case-sensitive, so these are distinct fields with distinct values. A slip in case silently
   * selects the other field rather than failing to compile.
   */
  public static int color_E2 = 0x7f0600d2;
  public static int color_E3E3E3 = 0x7f0600d3;
  public static int color_E3F0EA = 0x7f0600d4;
  public static int color_E3F0FF = 0x7f0600d5;
  public static int color_E4 = 0x7f0600d6;
  public static int color_E43C31 = 0x7f0600d7;
  public static int color_E5472D = 0x7f0600d8;
  public static int color_E5E5E5 = 0x7f0600d9;
  public static int color_E65656 = 0x7f0600da;
  public static int color_E6E6EA = 0x7f0600db;
  public static int color_E9EEF5 = 0x7f0600dc;
  public static int color_EA574E = 0x7f0600dd;
  public static int color_EAEBEE = 0x7f0600de;
  public static int color_EAF7E8 = 0x7f0600df;
  public static int color_EBEBEB = 0x7f0600e0;
  public static int color_EC = 0x7f0600e1;
  public static int color_ED2C51 = 0x7f0600e2;
  public static int color_EDE8BF = 0x7f0600e3;
  public static int color_EDEDED = 0x7f0600e4;
  public static int color_EEEEEE = 0x7f0600e5;
  public static int color_EFE7DA = 0x7f0600e6;
  public static int color_EFEFF4 = 0x7f0600e7;
  /**
   * color_F (0x7f0600e8) precedes every longer suffix beginning with F, such as color_F14A41 at
   * 0x7f0600e9, by the same prefix rule.
   */
  public static int color_F = 0x7f0600e8;
  public static int color_F14A41 = 0x7f0600e9;
  public static int color_F1F1F1 = 0x7f0600ea;
  public static int color_F2F2F2 = 0x7f0600eb;
  public static int color_F35600 = 0x7f0600ec;
  public static int color_F3573E = 0x7f0600ed;
  public static int color_F3F3F3 = 0x7f0600ee;
  public static int color_F3FDF7 = 0x7f0600ef;
  public static int color_F4ABA6 = 0x7f0600f0;
  public static int color_F4AFAA = 0x7f0600f1;
  public static int color_F4F5F7 = 0x7f0600f2;
  public static int color_F4F7F9 = 0x7f0600f3;
  public static int color_F5 = 0x7f0600f4;
  public static int color_F57123 = 0x7f0600f5;
  public static int color_F59B23 = 0x7f0600f6;
  public static int color_F5A623 = 0x7f0600f7;
  public static int color_F7 = 0x7f0600f8;
  public static int color_F7F7F9 = 0x7f0600f9;
  public static int color_F7F8FA = 0x7f0600fa;
  public static int color_F8935D = 0x7f0600fb;
  public static int color_F8E71C = 0x7f0600fc;
  public static int color_F8E8CD = 0x7f0600fd;
  public static int color_F8F9F9 = 0x7f0600fe;
  public static int color_F9F9F9 = 0x7f0600ff;
  public static int color_FABDCC8 = 0x7f060100;
  public static int color_FAEFDD = 0x7f060101;
  public static int color_FAFBFB = 0x7f060102;
  public static int color_FE1F2EB = 0x7f060103;
  public static int color_FF532E = 0x7f060104;
  public static int color_FFCD74 = 0x7f060105;
  public static int color_FFF6E7 = 0x7f060106;
  /**
   * color_F_80 sorts after color_FFF6E7 because, at the second character of the suffix, 'F' (0x46)
   * is below '_' (0x5F). It sorts before color_black because '_' is below 'b'. That places
   * 0x7f060107 between 0x7f060106 and 0x7f060108.
   */
  public static int color_F_80 = 0x7f060107;
  /**
   * From color_black onward the suffixes start with lowercase letters, continuing in ASCII order
   * to color_white at 0x7f06011a.
   */
  public static int color_black = 0x7f060108;
  public static int color_c = 0x7f060109;
  public static int color_c0 = 0x7f06010a;
  public static int color_c4 = 0x7f06010b;
  public static int color_ca = 0x7f06010c;
  public static int color_df = 0x7f06010d;
  public static int color_e2 = 0x7f06010e;
  public static int color_e7 = 0x7f06010f;
  public static int color_e9 = 0x7f060110;
  public static int color_f0 = 0x7f060111;
  /**
   * color_fefefe is 0x7f060113, two above color_f0 at 0x7f060111. Likewise color_ffd1 (0x7f060117)
   * is two above color_ff6f86a2 (0x7f060115).
   */
  public static int color_fefefe = 0x7f060113;
  public static int color_ff10955b = 0x7f060114;
  public static int color_ff6f86a2 = 0x7f060115;
  public static int color_ffd1 = 0x7f060117;
  public static int color_green_msg_tip = 0x7f060118;
  /**
   * color_transparent (0x7f060119) and the plain transparent near the end (0x7f0603b8) are
   * separate fields. So are color_white (0x7f06011a) and white (0x7f0603c0). Choosing between them
   * changes the value passed along.
   */
  public static int color_transparent = 0x7f060119;
  public static int color_white = 0x7f06011a;
  /**
   * The sixteen czxing_ fields occupy the consecutive values 0x7f06011b through 0x7f06012a.
   */
  public static int czxing_background_touch_normal = 0x7f06011b;
  public static int czxing_background_touch_press = 0x7f06011c;
  public static int czxing_black = 0x7f06011d;
  public static int czxing_button_normal = 0x7f06011e;
  public static int czxing_button_press = 0x7f06011f;
  public static int czxing_color_accent = 0x7f060120;
  public static int czxing_color_primary = 0x7f060121;
  /**
   * czxing_color_primaryDark keeps its internal capital and sorts right after
   * czxing_color_primary, which is its prefix.
   */
  public static int czxing_color_primaryDark = 0x7f060122;
  public static int czxing_line_border = 0x7f060123;
  public static int czxing_line_corner = 0x7f060124;
  public static int czxing_line_mask = 0x7f060125;
  /**
   * czxing_scan_1, _2 and _3 follow the digit order of their suffixes, 0x7f060126 to 0x7f060128.
   * czxing_text_big and czxing_text_normal follow because 's' is below 't'.
   */
  public static int czxing_scan_1 = 0x7f060126;
  public static int czxing_scan_2 = 0x7f060127;
  public static int czxing_scan_3 = 0x7f060128;
  public static int czxing_text_big = 0x7f060129;
  public static int czxing_text_normal = 0x7f06012a;
  /**
   * dark_transparent (0x7f06012b) and light_transparent (0x7f06017e) are not adjacent despite the
   * matching suffix, because the first letter decides their place.
   */
  public static int dark_transparent = 0x7f06012b;
  /**
   * default_shadow_color precedes default_shadowback_color because, after the shared prefix, '_'
   * is below 'b'. Both precede default_textColor because 's' is below 't'.
   */
  public static int default_shadow_color = 0x7f06012c;
  public static int default_shadowback_color = 0x7f06012d;
  public static int default_textColor = 0x7f06012e;
  /**
   * The thirty-eight design_ fields fill 0x7f06012f to 0x7f060154 without skipping a value.
   */
  public static int design_bottom_navigation_shadow_color = 0x7f06012f;
  public static int design_box_stroke_color = 0x7f060130;
  /**
   * design_dark_default_* (0x7f060131 to 0x7f06013d) and design_default_* (0x7f06013e to
   * 0x7f06014a) list the same thirteen suffixes in the same order. So in the values shown, each
   * dark field is exactly 13 below its counterpart: design_dark_default_color_primary is
   * 0x7f060138 and design_default_color_primary is 0x7f060145, a difference of 0xd.
   */
  public static int design_dark_default_color_background = 0x7f060131;
  public static int design_dark_default_color_error = 0x7f060132;
  public static int design_dark_default_color_on_background = 0x7f060133;
  public static int design_dark_default_color_on_error = 0x7f060134;
  public static int design_dark_default_color_on_primary = 0x7f060135;
  public static int design_dark_default_color_on_secondary = 0x7f060136;
  public static int design_dark_default_color_on_surface = 0x7f060137;
  public static int design_dark_default_color_primary = 0x7f060138;
  public static int design_dark_default_color_primary_dark = 0x7f060139;
  public static int design_dark_default_color_primary_variant = 0x7f06013a;
  public static int design_dark_default_color_secondary = 0x7f06013b;
  public static int design_dark_default_color_secondary_variant = 0x7f06013c;
  public static int design_dark_default_color_surface = 0x7f06013d;
  public static int design_default_color_background = 0x7f06013e;
  public static int design_default_color_error = 0x7f06013f;
  public static int design_default_color_on_background = 0x7f060140;
  public static int design_default_color_on_error = 0x7f060141;
  public static int design_default_color_on_primary = 0x7f060142;
  public static int design_default_color_on_secondary = 0x7f060143;
  public static int design_default_color_on_surface = 0x7f060144;
  public static int design_default_color_primary = 0x7f060145;
  public static int design_default_color_primary_dark = 0x7f060146;
  public static int design_default_color_primary_variant = 0x7f060147;
  public static int design_default_color_secondary = 0x7f060148;
  public static int design_default_color_secondary_variant = 0x7f060149;
  public static int design_default_color_surface = 0x7f06014a;
  public static int design_error = 0x7f06014b;
  /**
   * The seven design_fab_ fields run shadow_end, shadow_mid, shadow_start, then stroke_end_inner,
   * stroke_end_outer, stroke_top_inner, stroke_top_outer, following text order of the suffixes.
   */
  public static int design_fab_shadow_end_color = 0x7f06014c;
  public static int design_fab_shadow_mid_color = 0x7f06014d;
  public static int design_fab_shadow_start_color = 0x7f06014e;
  public static int design_fab_stroke_end_inner_color = 0x7f06014f;
  public static int design_fab_stroke_end_outer_color = 0x7f060150;
  public static int design_fab_stroke_top_inner_color = 0x7f060151;
  public static int design_fab_stroke_top_outer_color = 0x7f060152;
  public static int design_icon_tint = 0x7f060153;
  public static int design_snackbar_background_color = 0x7f060154;
  /**
   * The dim_foreground_disabled_ pair comes before the plain dim_foreground_material_ pair because
   * "disabled" starts with 'd' and "material" with 'm'.
   */
  public static int dim_foreground_disabled_material_dark = 0x7f060155;
  public static int dim_foreground_disabled_material_light = 0x7f060156;
  public static int dim_foreground_material_dark = 0x7f060157;
  public static int dim_foreground_material_light = 0x7f060158;
  public static int error_color_material_dark = 0x7f060159;
  public static int error_color_material_light = 0x7f06015a;
  /**
   * foreground_material_dark is 0x7f06015e, four above error_color_material_light at 0x7f06015a.
   */
  public static int foreground_material_dark = 0x7f06015e;
  public static int foreground_material_light = 0x7f06015f;
  public static int highlighted_text_material_dark = 0x7f060160;
  public static int highlighted_text_material_light = 0x7f060161;
  /**
   * home_bottom_tab_text_color1_festival (0x7f060164) sorts before
   * home_bottom_tab_text_color_festival (0x7f060166) because '1' (0x31) is below '_' (0x5F). This
   * group has only _festival and _pag forms, so a reference to home_bottom_tab_text_color alone
   * would not compile against this class.
   */
  public static int home_bottom_tab_text_color1_festival = 0x7f060164;
  public static int home_bottom_tab_text_color1_pag = 0x7f060165;
  public static int home_bottom_tab_text_color_festival = 0x7f060166;
  public static int home_bottom_tab_text_color_pag = 0x7f060167;
  /**
   * For boyi, ceping, column, detail and tab, each home_discover_ name comes in three forms:
   * unsuffixed, _festival and _pag. The three take consecutive values in that order, as with
   * 0x7f060168, 0x7f060169 and 0x7f06016a here.
   */
  public static int home_discover_boyi_text = 0x7f060168;
  public static int home_discover_boyi_text_festival = 0x7f060169;
  public static int home_discover_boyi_text_pag = 0x7f06016a;
  public static int home_discover_ceping_text = 0x7f06016b;
  public static int home_discover_ceping_text_festival = 0x7f06016c;
  public static int home_discover_ceping_text_pag = 0x7f06016d;
  public static int home_discover_column_text = 0x7f06016e;
  public static int home_discover_column_text_festival = 0x7f06016f;
  public static int home_discover_column_text_pag = 0x7f060170;
  public static int home_discover_detail_text = 0x7f060171;
  public static int home_discover_detail_text_festival = 0x7f060172;
  public static int home_discover_detail_text_pag = 0x7f060173;
  /**
   * home_discover_paihang_text exists in this class only in its _festival and _pag forms, at
   * 0x7f060175 and 0x7f060176, two above home_discover_detail_text_pag. home_todaystudy_head_text
   * below is the same, at 0x7f06017c and 0x7f06017d.
   */
  public static int home_discover_paihang_text_festival = 0x7f060175;
  public static int home_discover_paihang_text_pag = 0x7f060176;
  public static int home_discover_tab_text = 0x7f060177;
  public static int home_discover_tab_text_festival = 0x7f060178;
  public static int home_discover_tab_text_pag = 0x7f060179;
  public static int home_todaystudy_head_text_festival = 0x7f06017c;
  public static int home_todaystudy_head_text_pag = 0x7f06017d;
  public static int light_transparent = 0x7f06017e;
  /**
   * The m3_ block spans 0x7f06017f to 0x7f0602b9, 315 fields without a gap in value.
   */
  public static int m3_appbar_overlay_color = 0x7f06017f;
  public static int m3_assist_chip_icon_tint_color = 0x7f060180;
  public static int m3_assist_chip_stroke_color = 0x7f060181;
  public static int m3_button_background_color_selector = 0x7f060182;
  public static int m3_button_foreground_color_selector = 0x7f060183;
  public static int m3_button_outline_color_selector = 0x7f060184;
  /**
   * m3_button_ripple_color precedes m3_button_ripple_color_selector because it is a prefix of it;
   * the two hold 0x7f060185 and 0x7f060186.
   */
  public static int m3_button_ripple_color = 0x7f060185;
  public static int m3_button_ripple_color_selector = 0x7f060186;
  public static int m3_calendar_item_disabled_text = 0x7f060187;
  public static int m3_calendar_item_stroke_color = 0x7f060188;
  public static int m3_card_foreground_color = 0x7f060189;
  public static int m3_card_ripple_color = 0x7f06018a;
  public static int m3_card_stroke_color = 0x7f06018b;
  public static int m3_chip_assist_text_color = 0x7f06018c;
  public static int m3_chip_background_color = 0x7f06018d;
  public static int m3_chip_ripple_color = 0x7f06018e;
  public static int m3_chip_stroke_color = 0x7f06018f;
  public static int m3_chip_text_color = 0x7f060190;
  /**
   * The m3_dark_ text fields (0x7f060191 to 0x7f060195) come before m3_default_ because "da" sorts
   * below "de". The m3_dynamic_ fields from 0x7f060198 follow because "dy" sorts above "de".
   */
  public static int m3_dark_default_color_primary_text = 0x7f060191;
  public static int m3_dark_default_color_secondary_text = 0x7f060192;
  public static int m3_dark_highlighted_text = 0x7f060193;
  public static int m3_dark_hint_foreground = 0x7f060194;
  public static int m3_dark_primary_text_disable_only = 0x7f060195;
  public static int m3_default_color_primary_text = 0x7f060196;
  public static int m3_default_color_secondary_text = 0x7f060197;
  public static int m3_dynamic_dark_default_color_primary_text = 0x7f060198;
  public static int m3_dynamic_dark_default_color_secondary_text = 0x7f060199;
  public static int m3_dynamic_dark_highlighted_text = 0x7f06019a;
  public static int m3_dynamic_dark_hint_foreground = 0x7f06019b;
  public static int m3_dynamic_dark_primary_text_disable_only = 0x7f06019c;
  public static int m3_dynamic_default_color_primary_text = 0x7f06019d;
  public static int m3_dynamic_default_color_secondary_text = 0x7f06019e;
  public static int m3_dynamic_highlighted_text = 0x7f06019f;
  public static int m3_dynamic_hint_foreground = 0x7f0601a0;
  public static int m3_dynamic_primary_text_disable_only = 0x7f0601a1;
  public static int m3_elevated_chip_background_color = 0x7f0601a2;
  public static int m3_highlighted_text = 0x7f0601a3;
  public static int m3_hint_foreground = 0x7f0601a4;
  public static int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f0601a5;
  public static int m3_navigation_bar_item_with_indicator_label_tint = 0x7f0601a6;
  public static int m3_navigation_bar_ripple_color_selector = 0x7f0601a7;
  public static int m3_navigation_item_background_color = 0x7f0601a8;
  public static int m3_navigation_item_icon_tint = 0x7f0601a9;
  public static int m3_navigation_item_text_color = 0x7f0601aa;
  public static int m3_popupmenu_overlay_color = 0x7f0601ab;
  public static int m3_primary_text_disable_only = 0x7f0601ac;
  public static int m3_radiobutton_ripple_tint = 0x7f0601ad;
  /**
   * Tone suffixes are compared as text, not numbers, so each palette runs 0, 10, 100, 20, 30, 40,
   * 50, 60, 70, 80, 90, 95, 99. That puts m3_ref_palette_dynamic_neutral100 (0x7f0601b0) between
   * neutral10 (0x7f0601af) and neutral20 (0x7f0601b1), with thirteen consecutive values per
   * palette.
   */
  public static int m3_ref_palette_dynamic_neutral0 = 0x7f0601ae;
  public static int m3_ref_palette_dynamic_neutral10 = 0x7f0601af;
  public static int m3_ref_palette_dynamic_neutral100 = 0x7f0601b0;
  public static int m3_ref_palette_dynamic_neutral20 = 0x7f0601b1;
  public static int m3_ref_palette_dynamic_neutral30 = 0x7f0601b2;
  public static int m3_ref_palette_dynamic_neutral40 = 0x7f0601b3;
  public static int m3_ref_palette_dynamic_neutral50 = 0x7f0601b4;
  public static int m3_ref_palette_dynamic_neutral60 = 0x7f0601b5;
  public static int m3_ref_palette_dynamic_neutral70 = 0x7f0601b6;
  public static int m3_ref_palette_dynamic_neutral80 = 0x7f0601b7;
  public static int m3_ref_palette_dynamic_neutral90 = 0x7f0601b8;
  public static int m3_ref_palette_dynamic_neutral95 = 0x7f0601b9;
  public static int m3_ref_palette_dynamic_neutral99 = 0x7f0601ba;
  /**
   * neutral_variant0 at 0x7f0601bb follows neutral99 because '9' (0x39) is below '_' (0x5F), so
   * every numeric tone of neutral sorts before the variants.
   */
  public static int m3_ref_palette_dynamic_neutral_variant0 = 0x7f0601bb;
  public static int m3_ref_palette_dynamic_neutral_variant10 = 0x7f0601bc;
  public static int m3_ref_palette_dynamic_neutral_variant100 = 0x7f0601bd;
  public static int m3_ref_palette_dynamic_neutral_variant20 = 0x7f0601be;
  public static int m3_ref_palette_dynamic_neutral_variant30 = 0x7f0601bf;
  public static int m3_ref_palette_dynamic_neutral_variant40 = 0x7f0601c0;
  public static int m3_ref_palette_dynamic_neutral_variant50 = 0x7f0601c1;
  public static int m3_ref_palette_dynamic_neutral_variant60 = 0x7f0601c2;
  public static int m3_ref_palette_dynamic_neutral_variant70 = 0x7f0601c3;
  public static int m3_ref_palette_dynamic_neutral_variant80 = 0x7f0601c4;
  public static int m3_ref_palette_dynamic_neutral_variant90 = 0x7f0601c5;
  public static int m3_ref_palette_dynamic_neutral_variant95 = 0x7f0601c6;
  public static int m3_ref_palette_dynamic_neutral_variant99 = 0x7f0601c7;
  /**
   * With thirteen values per palette, the first tones step by 0xd: dynamic_primary0 is 0x7f0601c8,
   * dynamic_secondary0 is 0x7f0601d5 and dynamic_tertiary0 is 0x7f0601e2.
   */
  public static int m3_ref_palette_dynamic_primary0 = 0x7f0601c8;
  public static int m3_ref_palette_dynamic_primary10 = 0x7f0601c9;
  public static int m3_ref_palette_dynamic_primary100 = 0x7f0601ca;
  public static int m3_ref_palette_dynamic_primary20 = 0x7f0601cb;
  public static int m3_ref_palette_dynamic_primary30 = 0x7f0601cc;
  public static int m3_ref_palette_dynamic_primary40 = 0x7f0601cd;
  public static int m3_ref_palette_dynamic_primary50 = 0x7f0601ce;
  public static int m3_ref_palette_dynamic_primary60 = 0x7f0601cf;
  public static int m3_ref_palette_dynamic_primary70 = 0x7f0601d0;
  public static int m3_ref_palette_dynamic_primary80 = 0x7f0601d1;
  public static int m3_ref_palette_dynamic_primary90 = 0x7f0601d2;
  public static int m3_ref_palette_dynamic_primary95 = 0x7f0601d3;
  public static int m3_ref_palette_dynamic_primary99 = 0x7f0601d4;
  public static int m3_ref_palette_dynamic_secondary0 = 0x7f0601d5;
  public static int m3_ref_palette_dynamic_secondary10 = 0x7f0601d6;
  public static int m3_ref_palette_dynamic_secondary100 = 0x7f0601d7;
  public static int m3_ref_palette_dynamic_secondary20 = 0x7f0601d8;
  public static int m3_ref_palette_dynamic_secondary30 = 0x7f0601d9;
  public static int m3_ref_palette_dynamic_secondary40 = 0x7f0601da;
  public static int m3_ref_palette_dynamic_secondary50 = 0x7f0601db;
  public static int m3_ref_palette_dynamic_secondary60 = 0x7f0601dc;
  public static int m3_ref_palette_dynamic_secondary70 = 0x7f0601dd;
  public static int m3_ref_palette_dynamic_secondary80 = 0x7f0601de;
  public static int m3_ref_palette_dynamic_secondary90 = 0x7f0601df;
  public static int m3_ref_palette_dynamic_secondary95 = 0x7f0601e0;
  public static int m3_ref_palette_dynamic_secondary99 = 0x7f0601e1;
  public static int m3_ref_palette_dynamic_tertiary0 = 0x7f0601e2;
  public static int m3_ref_palette_dynamic_tertiary10 = 0x7f0601e3;
  public static int m3_ref_palette_dynamic_tertiary100 = 0x7f0601e4;
  public static int m3_ref_palette_dynamic_tertiary20 = 0x7f0601e5;
  public static int m3_ref_palette_dynamic_tertiary30 = 0x7f0601e6;
  public static int m3_ref_palette_dynamic_tertiary40 = 0x7f0601e7;
  public static int m3_ref_palette_dynamic_tertiary50 = 0x7f0601e8;
  public static int m3_ref_palette_dynamic_tertiary60 = 0x7f0601e9;
  public static int m3_ref_palette_dynamic_tertiary70 = 0x7f0601ea;
  public static int m3_ref_palette_dynamic_tertiary80 = 0x7f0601eb;
  public static int m3_ref_palette_dynamic_tertiary90 = 0x7f0601ec;
  public static int m3_ref_palette_dynamic_tertiary95 = 0x7f0601ed;
  public static int m3_ref_palette_dynamic_tertiary99 = 0x7f0601ee;
  /**
   * The dynamic palettes above hold neutral, neutral_variant, primary, secondary and tertiary, 65
   * values ending at 0x7f0601ee. The palettes from here add error, which sorts first, giving six
   * palettes and 78 values from 0x7f0601ef to 0x7f06023c.
   */
  public static int m3_ref_palette_error0 = 0x7f0601ef;
  public static int m3_ref_palette_error10 = 0x7f0601f0;
  public static int m3_ref_palette_error100 = 0x7f0601f1;
  public static int m3_ref_palette_error20 = 0x7f0601f2;
  public static int m3_ref_palette_error30 = 0x7f0601f3;
  public static int m3_ref_palette_error40 = 0x7f0601f4;
  public static int m3_ref_palette_error50 = 0x7f0601f5;
  public static int m3_ref_palette_error60 = 0x7f0601f6;
  public static int m3_ref_palette_error70 = 0x7f0601f7;
  public static int m3_ref_palette_error80 = 0x7f0601f8;
  public static int m3_ref_palette_error90 = 0x7f0601f9;
  public static int m3_ref_palette_error95 = 0x7f0601fa;
  public static int m3_ref_palette_error99 = 0x7f0601fb;
  public static int m3_ref_palette_neutral0 = 0x7f0601fc;
  public static int m3_ref_palette_neutral10 = 0x7f0601fd;
  public static int m3_ref_palette_neutral100 = 0x7f0601fe;
  public static int m3_ref_palette_neutral20 = 0x7f0601ff;
  public static int m3_ref_palette_neutral30 = 0x7f060200;
  public static int m3_ref_palette_neutral40 = 0x7f060201;
  public static int m3_ref_palette_neutral50 = 0x7f060202;
  public static int m3_ref_palette_neutral60 = 0x7f060203;
  public static int m3_ref_palette_neutral70 = 0x7f060204;
  public static int m3_ref_palette_neutral80 = 0x7f060205;
  public static int m3_ref_palette_neutral90 = 0x7f060206;
  public static int m3_ref_palette_neutral95 = 0x7f060207;
  public static int m3_ref_palette_neutral99 = 0x7f060208;
  public static int m3_ref_palette_neutral_variant0 = 0x7f060209;
  public static int m3_ref_palette_neutral_variant10 = 0x7f06020a;
  public static int m3_ref_palette_neutral_variant100 = 0x7f06020b;
  public static int m3_ref_palette_neutral_variant20 = 0x7f06020c;
  public static int m3_ref_palette_neutral_variant30 = 0x7f06020d;
  public static int m3_ref_palette_neutral_variant40 = 0x7f06020e;
  public static int m3_ref_palette_neutral_variant50 = 0x7f06020f;
  public static int m3_ref_palette_neutral_variant60 = 0x7f060210;
  public static int m3_ref_palette_neutral_variant70 = 0x7f060211;
  public static int m3_ref_palette_neutral_variant80 = 0x7f060212;
  public static int m3_ref_palette_neutral_variant90 = 0x7f060213;
  public static int m3_ref_palette_neutral_variant95 = 0x7f060214;
  public static int m3_ref_palette_neutral_variant99 = 0x7f060215;
  public static int m3_ref_palette_primary0 = 0x7f060216;
  public static int m3_ref_palette_primary10 = 0x7f060217;
  public static int m3_ref_palette_primary100 = 0x7f060218;
  public static int m3_ref_palette_primary20 = 0x7f060219;
  public static int m3_ref_palette_primary30 = 0x7f06021a;
  public static int m3_ref_palette_primary40 = 0x7f06021b;
  public static int m3_ref_palette_primary50 = 0x7f06021c;
  public static int m3_ref_palette_primary60 = 0x7f06021d;
  public static int m3_ref_palette_primary70 = 0x7f06021e;
  public static int m3_ref_palette_primary80 = 0x7f06021f;
  public static int m3_ref_palette_primary90 = 0x7f060220;
  public static int m3_ref_palette_primary95 = 0x7f060221;
  public static int m3_ref_palette_primary99 = 0x7f060222;
  public static int m3_ref_palette_secondary0 = 0x7f060223;
  public static int m3_ref_palette_secondary10 = 0x7f060224;
  public static int m3_ref_palette_secondary100 = 0x7f060225;
  public static int m3_ref_palette_secondary20 = 0x7f060226;
  public static int m3_ref_palette_secondary30 = 0x7f060227;
  public static int m3_ref_palette_secondary40 = 0x7f060228;
  public static int m3_ref_palette_secondary50 = 0x7f060229;
  public static int m3_ref_palette_secondary60 = 0x7f06022a;
  public static int m3_ref_palette_secondary70 = 0x7f06022b;
  public static int m3_ref_palette_secondary80 = 0x7f06022c;
  public static int m3_ref_palette_secondary90 = 0x7f06022d;
  public static int m3_ref_palette_secondary95 = 0x7f06022e;
  public static int m3_ref_palette_secondary99 = 0x7f06022f;
  public static int m3_ref_palette_tertiary0 = 0x7f060230;
  public static int m3_ref_palette_tertiary10 = 0x7f060231;
  public static int m3_ref_palette_tertiary100 = 0x7f060232;
  public static int m3_ref_palette_tertiary20 = 0x7f060233;
  public static int m3_ref_palette_tertiary30 = 0x7f060234;
  public static int m3_ref_palette_tertiary40 = 0x7f060235;
  public static int m3_ref_palette_tertiary50 = 0x7f060236;
  public static int m3_ref_palette_tertiary60 = 0x7f060237;
  public static int m3_ref_palette_tertiary70 = 0x7f060238;
  public static int m3_ref_palette_tertiary80 = 0x7f060239;
  public static int m3_ref_palette_tertiary90 = 0x7f06023a;
  public static int m3_ref_palette_tertiary95 = 0x7f06023b;
  public static int m3_ref_palette_tertiary99 = 0x7f06023c;
  public static int m3_selection_control_button_tint = 0x7f06023d;
  public static int m3_selection_control_ripple_color_selector = 0x7f06023e;
  public static int m3_slider_active_track_color = 0x7f06023f;
  public static int m3_slider_halo_color = 0x7f060240;
  public static int m3_slider_inactive_track_color = 0x7f060241;
  public static int m3_slider_thumb_color = 0x7f060242;
  public static int m3_switch_thumb_tint = 0x7f060243;
  public static int m3_switch_track_tint = 0x7f060244;
  /**
   * m3_sys_color_dark_ holds 26 fields (0x7f060245 to 0x7f06025e), as does m3_sys_color_light_
   * (0x7f06028b to 0x7f0602a4), with the same suffixes in the same order. Each light field is
   * therefore 70 above its dark counterpart: m3_sys_color_dark_primary is 0x7f060257 and
   * m3_sys_color_light_primary is 0x7f06029d.
   */
  public static int m3_sys_color_dark_background = 0x7f060245;
  public static int m3_sys_color_dark_error = 0x7f060246;
  public static int m3_sys_color_dark_error_container = 0x7f060247;
  public static int m3_sys_color_dark_inverse_on_surface = 0x7f060248;
  public static int m3_sys_color_dark_inverse_primary = 0x7f060249;
  public static int m3_sys_color_dark_inverse_surface = 0x7f06024a;
  public static int m3_sys_color_dark_on_background = 0x7f06024b;
  public static int m3_sys_color_dark_on_error = 0x7f06024c;
  public static int m3_sys_color_dark_on_error_container = 0x7f06024d;
  public static int m3_sys_color_dark_on_primary = 0x7f06024e;
  public static int m3_sys_color_dark_on_primary_container = 0x7f06024f;
  public static int m3_sys_color_dark_on_secondary = 0x7f060250;
  public static int m3_sys_color_dark_on_secondary_container = 0x7f060251;
  public static int m3_sys_color_dark_on_surface = 0x7f060252;
  public static int m3_sys_color_dark_on_surface_variant = 0x7f060253;
  public static int m3_sys_color_dark_on_tertiary = 0x7f060254;
  public static int m3_sys_color_dark_on_tertiary_container = 0x7f060255;
  public static int m3_sys_color_dark_outline = 0x7f060256;
  public static int m3_sys_color_dark_primary = 0x7f060257;
  public static int m3_sys_color_dark_primary_container = 0x7f060258;
  public static int m3_sys_color_dark_secondary = 0x7f060259;
  public static int m3_sys_color_dark_secondary_container = 0x7f06025a;
  public static int m3_sys_color_dark_surface = 0x7f06025b;
  public static int m3_sys_color_dark_surface_variant = 0x7f06025c;
  public static int m3_sys_color_dark_tertiary = 0x7f06025d;
  public static int m3_sys_color_dark_tertiary_container = 0x7f06025e;
  /**
   * The two dynamic sets have 22 fields each, with no error, error_container, on_error or
   * on_error_container entries. Their positions therefore do not line up with the dark and light
   * sets. For example, on_primary is index 9 in m3_sys_color_dark_ (0x7f06024e) but index 5 in
   * m3_sys_color_dynamic_dark_ (0x7f060264).
   */
  public static int m3_sys_color_dynamic_dark_background = 0x7f06025f;
  public static int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f060260;
  public static int m3_sys_color_dynamic_dark_inverse_primary = 0x7f060261;
  public static int m3_sys_color_dynamic_dark_inverse_surface = 0x7f060262;
  public static int m3_sys_color_dynamic_dark_on_background = 0x7f060263;
  public static int m3_sys_color_dynamic_dark_on_primary = 0x7f060264;
  public static int m3_sys_color_dynamic_dark_on_primary_container = 0x7f060265;
  public static int m3_sys_color_dynamic_dark_on_secondary = 0x7f060266;
  public static int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f060267;
  public static int m3_sys_color_dynamic_dark_on_surface = 0x7f060268;
  public static int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f060269;
  public static int m3_sys_color_dynamic_dark_on_tertiary = 0x7f06026a;
  public static int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f06026b;
  public static int m3_sys_color_dynamic_dark_outline = 0x7f06026c;
  public static int m3_sys_color_dynamic_dark_primary = 0x7f06026d;
  public static int m3_sys_color_dynamic_dark_primary_container = 0x7f06026e;
  public static int m3_sys_color_dynamic_dark_secondary = 0x7f06026f;
  public static int m3_sys_color_dynamic_dark_secondary_container = 0x7f060270;
  public static int m3_sys_color_dynamic_dark_surface = 0x7f060271;
  public static int m3_sys_color_dynamic_dark_surface_variant = 0x7f060272;
  public static int m3_sys_color_dynamic_dark_tertiary = 0x7f060273;
  public static int m3_sys_color_dynamic_dark_tertiary_container = 0x7f060274;
  /**
   * dynamic_light matches dynamic_dark suffix for suffix, so counterparts are 22 apart:
   * m3_sys_color_dynamic_dark_primary is 0x7f06026d and m3_sys_color_dynamic_light_primary is
   * 0x7f060283.
   */
  public static int m3_sys_color_dynamic_light_background = 0x7f060275;
  public static int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f060276;
  public static int m3_sys_color_dynamic_light_inverse_primary = 0x7f060277;
  public static int m3_sys_color_dynamic_light_inverse_surface = 0x7f060278;
  public static int m3_sys_color_dynamic_light_on_background = 0x7f060279;
  public static int m3_sys_color_dynamic_light_on_primary = 0x7f06027a;
  public static int m3_sys_color_dynamic_light_on_primary_container = 0x7f06027b;
  public static int m3_sys_color_dynamic_light_on_secondary = 0x7f06027c;
  public static int m3_sys_color_dynamic_light_on_secondary_container = 0x7f06027d;
  public static int m3_sys_color_dynamic_light_on_surface = 0x7f06027e;
  public static int m3_sys_color_dynamic_light_on_surface_variant = 0x7f06027f;
  public static int m3_sys_color_dynamic_light_on_tertiary = 0x7f060280;
  public static int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060281;
  public static int m3_sys_color_dynamic_light_outline = 0x7f060282;
  public static int m3_sys_color_dynamic_light_primary = 0x7f060283;
  public static int m3_sys_color_dynamic_light_primary_container = 0x7f060284;
  public static int m3_sys_color_dynamic_light_secondary = 0x7f060285;
  public static int m3_sys_color_dynamic_light_secondary_container = 0x7f060286;
  public static int m3_sys_color_dynamic_light_surface = 0x7f060287;
  public static int m3_sys_color_dynamic_light_surface_variant = 0x7f060288;
  public static int m3_sys_color_dynamic_light_tertiary = 0x7f060289;
  public static int m3_sys_color_dynamic_light_tertiary_container = 0x7f06028a;
  public static int m3_sys_color_light_background = 0x7f06028b;
  public static int m3_sys_color_light_error = 0x7f06028c;
  public static int m3_sys_color_light_error_container = 0x7f06028d;
  public static int m3_sys_color_light_inverse_on_surface = 0x7f06028e;
  public static int m3_sys_color_light_inverse_primary = 0x7f06028f;
  public static int m3_sys_color_light_inverse_surface = 0x7f060290;
  public static int m3_sys_color_light_on_background = 0x7f060291;
  public static int m3_sys_color_light_on_error = 0x7f060292;
  public static int m3_sys_color_light_on_error_container = 0x7f060293;
  public static int m3_sys_color_light_on_primary = 0x7f060294;
  public static int m3_sys_color_light_on_primary_container = 0x7f060295;
  public static int m3_sys_color_light_on_secondary = 0x7f060296;
  public static int m3_sys_color_light_on_secondary_container = 0x7f060297;
  public static int m3_sys_color_light_on_surface = 0x7f060298;
  public static int m3_sys_color_light_on_surface_variant = 0x7f060299;
  public static int m3_sys_color_light_on_tertiary = 0x7f06029a;
  public static int m3_sys_color_light_on_tertiary_container = 0x7f06029b;
  public static int m3_sys_color_light_outline = 0x7f06029c;
  public static int m3_sys_color_light_primary = 0x7f06029d;
  public static int m3_sys_color_light_primary_container = 0x7f06029e;
  public static int m3_sys_color_light_secondary = 0x7f06029f;
  public static int m3_sys_color_light_secondary_container = 0x7f0602a0;
  public static int m3_sys_color_light_surface = 0x7f0602a1;
  public static int m3_sys_color_light_surface_variant = 0x7f0602a2;
  public static int m3_sys_color_light_tertiary = 0x7f0602a3;
  public static int m3_sys_color_light_tertiary_container = 0x7f0602a4;
  public static int m3_tabs_icon_color = 0x7f0602a5;
  public static int m3_tabs_ripple_color = 0x7f0602a6;
  /**
   * m3_text_button_ fields sort after m3_tabs_ because 'e' is above 'a'. They sort before
   * m3_textfield_ because, after "m3_text", '_' is below 'f'.
   */
  public static int m3_text_button_background_color_selector = 0x7f0602a7;
  public static int m3_text_button_foreground_color_selector = 0x7f0602a8;
  public static int m3_text_button_ripple_color_selector = 0x7f0602a9;
  public static int m3_textfield_filled_background_color = 0x7f0602aa;
  public static int m3_textfield_indicator_text_color = 0x7f0602ab;
  public static int m3_textfield_input_text_color = 0x7f0602ac;
  public static int m3_textfield_label_color = 0x7f0602ad;
  public static int m3_textfield_stroke_color = 0x7f0602ae;
  /**
   * The ten m3_timepicker_ fields run 0x7f0602af to 0x7f0602b8. The _secondary_text_button_ pair
   * sorts last because 's' is above 'd' and 'c'.
   */
  public static int m3_timepicker_button_background_color = 0x7f0602af;
  public static int m3_timepicker_button_ripple_color = 0x7f0602b0;
  public static int m3_timepicker_button_text_color = 0x7f0602b1;
  public static int m3_timepicker_clock_text_color = 0x7f0602b2;
  public static int m3_timepicker_display_background_color = 0x7f0602b3;
  public static int m3_timepicker_display_ripple_color = 0x7f0602b4;
  public static int m3_timepicker_display_stroke_color = 0x7f0602b5;
  public static int m3_timepicker_display_text_color = 0x7f0602b6;
  public static int m3_timepicker_secondary_text_button_ripple_color = 0x7f0602b7;
  public static int m3_timepicker_secondary_text_button_text_color = 0x7f0602b8;
  public static int m3_tonal_button_ripple_color_selector = 0x7f0602b9;
  /**
   * The material_ block begins at 0x7f0602ba, immediately after
   * m3_tonal_button_ripple_color_selector at 0x7f0602b9.
   */
  public static int material_blue_grey_800 = 0x7f0602ba;
  public static int material_blue_grey_900 = 0x7f0602bb;
  public static int material_blue_grey_950 = 0x7f0602bc;
  public static int material_cursor_color = 0x7f0602bd;
  public static int material_deep_teal_200 = 0x7f0602be;
  public static int material_deep_teal_500 = 0x7f0602bf;
  public static int material_divider_color = 0x7f0602c0;
  /**
   * The material_dynamic_ palettes repeat the five m3_ref_palette_dynamic_ palettes name for name.
   * In the values shown, each is exactly 0x113 higher: m3_ref_palette_dynamic_neutral0 is
   * 0x7f0601ae and material_dynamic_neutral0 is 0x7f0602c1, and tertiary99 goes from 0x7f0601ee to
   * 0x7f060301.
   */
  public static int material_dynamic_neutral0 = 0x7f0602c1;
  public static int material_dynamic_neutral10 = 0x7f0602c2;
  public static int material_dynamic_neutral100 = 0x7f0602c3;
  public static int material_dynamic_neutral20 = 0x7f0602c4;
  public static int material_dynamic_neutral30 = 0x7f0602c5;
  public static int material_dynamic_neutral40 = 0x7f0602c6;
  public static int material_dynamic_neutral50 = 0x7f0602c7;
  public static int material_dynamic_neutral60 = 0x7f0602c8;
  public static int material_dynamic_neutral70 = 0x7f0602c9;
  public static int material_dynamic_neutral80 = 0x7f0602ca;
  public static int material_dynamic_neutral90 = 0x7f0602cb;
  public static int material_dynamic_neutral95 = 0x7f0602cc;
  public static int material_dynamic_neutral99 = 0x7f0602cd;
  public static int material_dynamic_neutral_variant0 = 0x7f0602ce;
  public static int material_dynamic_neutral_variant10 = 0x7f0602cf;
  public static int material_dynamic_neutral_variant100 = 0x7f0602d0;
  public static int material_dynamic_neutral_variant20 = 0x7f0602d1;
  public static int material_dynamic_neutral_variant30 = 0x7f0602d2;
  public static int material_dynamic_neutral_variant40 = 0x7f0602d3;
  public static int material_dynamic_neutral_variant50 = 0x7f0602d4;
  public static int material_dynamic_neutral_variant60 = 0x7f0602d5;
  public static int material_dynamic_neutral_variant70 = 0x7f0602d6;
  public static int material_dynamic_neutral_variant80 = 0x7f0602d7;
  public static int material_dynamic_neutral_variant90 = 0x7f0602d8;
  public static int material_dynamic_neutral_variant95 = 0x7f0602d9;
  public static int material_dynamic_neutral_variant99 = 0x7f0602da;
  public static int material_dynamic_primary0 = 0x7f0602db;
  public static int material_dynamic_primary10 = 0x7f0602dc;
  public static int material_dynamic_primary100 = 0x7f0602dd;
  public static int material_dynamic_primary20 = 0x7f0602de;
  public static int material_dynamic_primary30 = 0x7f0602df;
  public static int material_dynamic_primary40 = 0x7f0602e0;
  public static int material_dynamic_primary50 = 0x7f0602e1;
  public static int material_dynamic_primary60 = 0x7f0602e2;
  public static int material_dynamic_primary70 = 0x7f0602e3;
  public static int material_dynamic_primary80 = 0x7f0602e4;
  public static int material_dynamic_primary90 = 0x7f0602e5;
  public static int material_dynamic_primary95 = 0x7f0602e6;
  public static int material_dynamic_primary99 = 0x7f0602e7;
  public static int material_dynamic_secondary0 = 0x7f0602e8;
  public static int material_dynamic_secondary10 = 0x7f0602e9;
  public static int material_dynamic_secondary100 = 0x7f0602ea;
  public static int material_dynamic_secondary20 = 0x7f0602eb;
  public static int material_dynamic_secondary30 = 0x7f0602ec;
  public static int material_dynamic_secondary40 = 0x7f0602ed;
  public static int material_dynamic_secondary50 = 0x7f0602ee;
  public static int material_dynamic_secondary60 = 0x7f0602ef;
  public static int material_dynamic_secondary70 = 0x7f0602f0;
  public static int material_dynamic_secondary80 = 0x7f0602f1;
  public static int material_dynamic_secondary90 = 0x7f0602f2;
  public static int material_dynamic_secondary95 = 0x7f0602f3;
  public static int material_dynamic_secondary99 = 0x7f0602f4;
  public static int material_dynamic_tertiary0 = 0x7f0602f5;
  public static int material_dynamic_tertiary10 = 0x7f0602f6;
  public static int material_dynamic_tertiary100 = 0x7f0602f7;
  public static int material_dynamic_tertiary20 = 0x7f0602f8;
  public static int material_dynamic_tertiary30 = 0x7f0602f9;
  public static int material_dynamic_tertiary40 = 0x7f0602fa;
  public static int material_dynamic_tertiary50 = 0x7f0602fb;
  public static int material_dynamic_tertiary60 = 0x7f0602fc;
  public static int material_dynamic_tertiary70 = 0x7f0602fd;
  public static int material_dynamic_tertiary80 = 0x7f0602fe;
  public static int material_dynamic_tertiary90 = 0x7f0602ff;
  public static int material_dynamic_tertiary95 = 0x7f060300;
  public static int material_dynamic_tertiary99 = 0x7f060301;
  /**
   * material_grey_ tones also sort as text: 100, 300, 50, 600, 800, 850, 900. So material_grey_50
   * (0x7f060304) sits after material_grey_300 (0x7f060303).
   */
  public static int material_grey_100 = 0x7f060302;
  public static int material_grey_300 = 0x7f060303;
  public static int material_grey_50 = 0x7f060304;
  public static int material_grey_600 = 0x7f060305;
  public static int material_grey_800 = 0x7f060306;
  public static int material_grey_850 = 0x7f060307;
  public static int material_grey_900 = 0x7f060308;
  /**
   * The material_on_ fields come in background, primary and surface groups, each with disabled,
   * emphasis_high_type and emphasis_medium. The surface group has a fourth field,
   * material_on_surface_stroke, at 0x7f060312.
   */
  public static int material_on_background_disabled = 0x7f060309;
  public static int material_on_background_emphasis_high_type = 0x7f06030a;
  public static int material_on_background_emphasis_medium = 0x7f06030b;
  public static int material_on_primary_disabled = 0x7f06030c;
  public static int material_on_primary_emphasis_high_type = 0x7f06030d;
  public static int material_on_primary_emphasis_medium = 0x7f06030e;
  public static int material_on_surface_disabled = 0x7f06030f;
  public static int material_on_surface_emphasis_high_type = 0x7f060310;
  public static int material_on_surface_emphasis_medium = 0x7f060311;
  public static int material_on_surface_stroke = 0x7f060312;
  /**
   * material_slider_ lists active_tick_marks, active_track, halo, inactive_tick_marks,
   * inactive_track and thumb in text order, so halo separates the active and inactive entries.
   */
  public static int material_slider_active_tick_marks_color = 0x7f060313;
  public static int material_slider_active_track_color = 0x7f060314;
  public static int material_slider_halo_color = 0x7f060315;
  public static int material_slider_inactive_tick_marks_color = 0x7f060316;
  public static int material_slider_inactive_track_color = 0x7f060317;
  public static int material_slider_thumb_color = 0x7f060318;
  public static int material_timepicker_button_background = 0x7f060319;
  public static int material_timepicker_button_stroke = 0x7f06031a;
  public static int material_timepicker_clock_text_color = 0x7f06031b;
  public static int material_timepicker_clockface = 0x7f06031c;
  public static int material_timepicker_modebutton_tint = 0x7f06031d;
  /**
   * The mtrl_ block spans 0x7f06031e to 0x7f060350, 51 fields without a gap in value.
   */
  public static int mtrl_btn_bg_color_selector = 0x7f06031e;
  public static int mtrl_btn_ripple_color = 0x7f06031f;
  public static int mtrl_btn_stroke_color_selector = 0x7f060320;
  public static int mtrl_btn_text_btn_bg_color_selector = 0x7f060321;
  public static int mtrl_btn_text_btn_ripple_color = 0x7f060322;
  public static int mtrl_btn_text_color_disabled = 0x7f060323;
  public static int mtrl_btn_text_color_selector = 0x7f060324;
  public static int mtrl_btn_transparent_bg_color = 0x7f060325;
  public static int mtrl_calendar_item_stroke_color = 0x7f060326;
  public static int mtrl_calendar_selected_range = 0x7f060327;
  public static int mtrl_card_view_foreground = 0x7f060328;
  public static int mtrl_card_view_ripple = 0x7f060329;
  public static int mtrl_chip_background_color = 0x7f06032a;
  public static int mtrl_chip_close_icon_tint = 0x7f06032b;
  public static int mtrl_chip_surface_color = 0x7f06032c;
  public static int mtrl_chip_text_color = 0x7f06032d;
  public static int mtrl_choice_chip_background_color = 0x7f06032e;
  public static int mtrl_choice_chip_ripple_color = 0x7f06032f;
  public static int mtrl_choice_chip_text_color = 0x7f060330;
  public static int mtrl_error = 0x7f060331;
  public static int mtrl_fab_bg_color_selector = 0x7f060332;
  public static int mtrl_fab_icon_text_color_selector = 0x7f060333;
  public static int mtrl_fab_ripple_color = 0x7f060334;
  public static int mtrl_filled_background_color = 0x7f060335;
  public static int mtrl_filled_icon_tint = 0x7f060336;
  public static int mtrl_filled_stroke_color = 0x7f060337;
  public static int mtrl_indicator_text_color = 0x7f060338;
  public static int mtrl_navigation_bar_colored_item_tint = 0x7f060339;
  public static int mtrl_navigation_bar_colored_ripple_color = 0x7f06033a;
  public static int mtrl_navigation_bar_item_tint = 0x7f06033b;
  public static int mtrl_navigation_bar_ripple_color = 0x7f06033c;
  public static int mtrl_navigation_item_background_color = 0x7f06033d;
  public static int mtrl_navigation_item_icon_tint = 0x7f06033e;
  public static int mtrl_navigation_item_text_color = 0x7f06033f;
  public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f060340;
  public static int mtrl_on_surface_ripple_color = 0x7f060341;
  public static int mtrl_outlined_icon_tint = 0x7f060342;
  public static int mtrl_outlined_stroke_color = 0x7f060343;
  public static int mtrl_popupmenu_overlay_color = 0x7f060344;
  public static int mtrl_scrim_color = 0x7f060345;
  /**
   * mtrl_tabs_icon_color_selector precedes mtrl_tabs_icon_color_selector_colored because it is a
   * prefix of it.
   */
  public static int mtrl_tabs_colored_ripple_color = 0x7f060346;
  public static int mtrl_tabs_icon_color_selector = 0x7f060347;
  public static int mtrl_tabs_icon_color_selector_colored = 0x7f060348;
  public static int mtrl_tabs_legacy_text_color_selector = 0x7f060349;
  public static int mtrl_tabs_ripple_color = 0x7f06034a;
  public static int mtrl_text_btn_text_color_selector = 0x7f06034b;
  public static int mtrl_textinput_default_box_stroke_color = 0x7f06034c;
  public static int mtrl_textinput_disabled_color = 0x7f06034d;
  public static int mtrl_textinput_filled_box_default_background_color = 0x7f06034e;
  public static int mtrl_textinput_focused_box_stroke_color = 0x7f06034f;
  public static int mtrl_textinput_hovered_box_stroke_color = 0x7f060350;
  public static int notification_action_color_filter = 0x7f060351;
  public static int notification_icon_bg_color = 0x7f060352;
  public static int notification_material_background_media_default_color = 0x7f060353;
  /**
   * pickerview_bgColor_default and pickerview_bgColor_overlay (0x7f060354, 0x7f060355) come before
   * pickerview_bg_topbar (0x7f060356) because 'C' (0x43) is below '_' (0x5F).
   */
  public static int pickerview_bgColor_default = 0x7f060354;
  public static int pickerview_bgColor_overlay = 0x7f060355;
  public static int pickerview_bg_topbar = 0x7f060356;
  public static int pickerview_timebtn_nor = 0x7f060357;
  public static int pickerview_timebtn_pre = 0x7f060358;
  public static int pickerview_topbar_title = 0x7f060359;
  /**
   * The three wheelview_textcolor_ fields are ordered center, divider, out, ending at 0x7f06035c.
   * The next field, primary_dark_material_dark, is 0x7f06035e.
   */
  public static int pickerview_wheelview_textcolor_center = 0x7f06035a;
  public static int pickerview_wheelview_textcolor_divider = 0x7f06035b;
  public static int pickerview_wheelview_textcolor_out = 0x7f06035c;
  public static int primary_dark_material_dark = 0x7f06035e;
  public static int primary_dark_material_light = 0x7f06035f;
  public static int primary_material_dark = 0x7f060360;
  public static int primary_material_light = 0x7f060361;
  public static int primary_text_default_material_dark = 0x7f060362;
  public static int primary_text_default_material_light = 0x7f060363;
  public static int primary_text_disabled_material_dark = 0x7f060364;
  public static int primary_text_disabled_material_light = 0x7f060365;
  /**
   * radiobutton_themeable_attribute_color is 0x7f060394, 47 above
   * primary_text_disabled_material_light at 0x7f060365. This is the widest step between
   * neighbouring fields in the class.
   */
  public static int radiobutton_themeable_attribute_color = 0x7f060394;
  public static int ripple_material_dark = 0x7f060395;
  public static int ripple_material_light = 0x7f060396;
  /**
   * secondary_text_default_material_dark at 0x7f06039e is 8 above ripple_material_light at
   * 0x7f060396.
   */
  public static int secondary_text_default_material_dark = 0x7f06039e;
  public static int secondary_text_default_material_light = 0x7f06039f;
  public static int secondary_text_disabled_material_dark = 0x7f0603a0;
  public static int secondary_text_disabled_material_light = 0x7f0603a1;
  /**
   * shimmer_color holds 0x7f0603a2, and the switch_thumb_ group then starts at 0x7f0603a7.
   */
  public static int shimmer_color = 0x7f0603a2;
  /**
   * The six switch_thumb_ fields sort disabled, plain, then normal, each as a _dark/_light pair,
   * from 0x7f0603a7 to 0x7f0603ac.
   */
  public static int switch_thumb_disabled_material_dark = 0x7f0603a7;
  public static int switch_thumb_disabled_material_light = 0x7f0603a8;
  public static int switch_thumb_material_dark = 0x7f0603a9;
  public static int switch_thumb_material_light = 0x7f0603aa;
  public static int switch_thumb_normal_material_dark = 0x7f0603ab;
  public static int switch_thumb_normal_material_light = 0x7f0603ac;
  /**
   * test_color precedes test_mtrl_calendar_day because 'c' is below 'm'. test_mtrl_calendar_day
   * precedes test_mtrl_calendar_day_selected because it is a prefix of it. The three run from
   * 0x7f0603af to 0x7f0603b1.
   */
  public static int test_color = 0x7f0603af;
  public static int test_mtrl_calendar_day = 0x7f0603b0;
  public static int test_mtrl_calendar_day_selected = 0x7f0603b1;
  public static int tooltip_background_dark = 0x7f0603b6;
  public static int tooltip_background_light = 0x7f0603b7;
  /**
   * transparent at 0x7f0603b8 is followed by transparent20 through transparent80. Their suffixes
   * are all two digits, so text order and numeric order agree here, unlike the palette tones.
   */
  public static int transparent = 0x7f0603b8;
  public static int transparent20 = 0x7f0603b9;
  public static int transparent30 = 0x7f0603ba;
  public static int transparent40 = 0x7f0603bb;
  public static int transparent50 = 0x7f0603bc;
  public static int transparent80 = 0x7f0603bd;
  /**
   * vector_tint_color precedes vector_tint_theme_color because 'c' is below 't'.
   */
  public static int vector_tint_color = 0x7f0603be;
  public static int vector_tint_theme_color = 0x7f0603bf;
  /**
   * white at 0x7f0603c0 and white_F5 at 0x7f0603c1 are the last two fields and hold the two
   * largest values in the class, in line with the rising order kept from the top.
   */
  public static int white = 0x7f0603c0;
  public static int white_F5 = 0x7f0603c1;
}
