/*
 * Holds integer resource identifiers as one public static field per resource name, for code that
 * refers to those resources by number. Within each run the values rise by one in declaration
 * order, but some runs are separated by gaps. No identifier can therefore be computed from its
 * neighbour.
 */
package app.resources5;

/**
 * The fields are not final, so they are not compile-time constants. They cannot serve as switch
 * case labels, javac does not inline them into callers, and any code can reassign them at run
 * time.
 */
public final class ResourceIds {
  public static int abc_fade_in = 2130771968;

  public static int abc_fade_out = 2130771969;

  public static int abc_grow_fade_in_from_bottom = 2130771970;

  public static int abc_popup_enter = 2130771971;

  public static int abc_popup_exit = 2130771972;

  public static int abc_shrink_fade_out_from_bottom = 2130771973;

  public static int abc_slide_in_bottom = 2130771974;

  public static int abc_slide_in_top = 2130771975;

  public static int abc_slide_out_bottom = 2130771976;

  public static int abc_slide_out_top = 2130771977;

  public static int abc_tooltip_enter = 2130771978;

  public static int abc_tooltip_exit = 2130771979;

  /**
   * The sequence skips three values after abc_tooltip_exit, so this block is not contiguous with
   * the first one.
   */
  public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771983;

  public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771984;

  public static int btn_checkbox_to_checked_icon_null_animation = 2130771985;

  public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771986;

  public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771987;

  public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771988;

  public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771989;

  public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771990;

  public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771991;

  public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771992;

  public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771993;

  public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771994;

  public static int common_set_animation_image = 2130771995;

  public static int common_set_scale_animation = 2130771996;

  public static int common_set_tran_alpha_animation = 2130771997;

  public static int design_bottom_sheet_slide_in = 2130772000;

  public static int design_bottom_sheet_slide_out = 2130772001;

  public static int design_snackbar_in = 2130772002;

  public static int design_snackbar_out = 2130772003;

  public static int fragment_fast_out_extra_slow_in = 2130772004;

  /**
   * Six values are skipped after fragment_fast_out_extra_slow_in, so a range check spanning this
   * boundary would include numbers with no field.
   */
  public static int mtrl_bottom_sheet_slide_in = 2130772011;

  public static int mtrl_bottom_sheet_slide_out = 2130772012;

  public static int mtrl_card_lowers_interpolator = 2130772013;

  public static int picker_anim_in = 2130772014;

  public static int picker_anim_up = 2130772015;

  public static int picker_fade_in = 2130772016;

  public static int picker_fade_out = 2130772017;

  public static int picker_hide2bottom = 2130772018;

  public static int picker_show2bottom = 2130772019;

  public static int picker_top_in = 2130772020;

  public static int picker_top_out = 2130772021;

  public static int pickerview_dialog_scale_in = 2130772022;

  public static int pickerview_dialog_scale_out = 2130772023;

  public static int pickerview_slide_in_bottom = 2130772024;

  public static int pickerview_slide_out_bottom = 2130772025;

  /**
   * The private constructor blocks instantiation, so the fields are read through the class name.
   */
  private ResourceIds() {
  }
}
