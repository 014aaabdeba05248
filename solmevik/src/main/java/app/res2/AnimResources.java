package app.res2;

/**
 * Animation resource IDs held as public static fields that are not final. Callers therefore read
 * them at run time rather than inlining them, cannot use them as switch case labels, and see any
 * reassignment made elsewhere.
 */
public final class AnimResources {
    /**
     * Each ID packs the package byte 0x7f, a type byte and a 16-bit entry index. For example,
     * 0x7f01000a has index 10. Every field here shares the 0x7f01 prefix.
     */
    public static int abc_fade_in = 0x7f010000; // anim
    public static int abc_fade_out = 0x7f010001; // anim
    public static int abc_grow_fade_in_from_bottom = 0x7f010002; // anim
    public static int abc_popup_enter = 0x7f010003; // anim
    public static int abc_popup_exit = 0x7f010004; // anim
    public static int abc_shrink_fade_out_from_bottom = 0x7f010005; // anim
    public static int abc_slide_in_bottom = 0x7f010006; // anim
    public static int abc_slide_in_top = 0x7f010007; // anim
    public static int abc_slide_out_bottom = 0x7f010008; // anim
    public static int abc_slide_out_top = 0x7f010009; // anim
    public static int abc_tooltip_enter = 0x7f01000a; // anim
    public static int abc_tooltip_exit = 0x7f01000b; // anim
    /**
     * The entry index jumps from 0x0b to 0x0f, so these IDs are not contiguous. Never derive one
     * ID from another by arithmetic.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000f; // anim
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010010; // anim
    public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010011; // anim
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010012; // anim
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010013; // anim
    public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010014; // anim
    public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010015; // anim
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010016; // anim
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010017; // anim
    public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010018; // anim
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010019; // anim
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001a; // anim
    public static int common_set_animation_image = 0x7f01001b; // anim
    public static int common_set_scale_animation = 0x7f01001c; // anim
    public static int common_set_tran_alpha_animation = 0x7f01001d; // anim
    public static int design_bottom_sheet_slide_in = 0x7f010020; // anim
    public static int design_bottom_sheet_slide_out = 0x7f010021; // anim
    public static int design_snackbar_in = 0x7f010022; // anim
    public static int design_snackbar_out = 0x7f010023; // anim
    public static int fragment_fast_out_extra_slow_in = 0x7f010024; // anim
    public static int mtrl_bottom_sheet_slide_in = 0x7f01002b; // anim
    public static int mtrl_bottom_sheet_slide_out = 0x7f01002c; // anim
    public static int mtrl_card_lowers_interpolator = 0x7f01002d; // anim
    public static int picker_anim_in = 0x7f01002e; // anim
    public static int picker_anim_up = 0x7f01002f; // anim
    public static int picker_fade_in = 0x7f010030; // anim
    public static int picker_fade_out = 0x7f010031; // anim
    public static int picker_hide2bottom = 0x7f010032; // anim
    public static int picker_show2bottom = 0x7f010033; // anim
    public static int picker_top_in = 0x7f010034; // anim
    public static int picker_top_out = 0x7f010035; // anim
    public static int pickerview_dialog_scale_in = 0x7f010036; // anim
    public static int pickerview_dialog_scale_out = 0x7f010037; // anim
    public static int pickerview_slide_in_bottom = 0x7f010038; // anim
    public static int pickerview_slide_out_bottom = 0x7f010039; // anim
    /**
     * The medal's light and scale, as the common medal pop has them under common_ names: this build's
     * aapt gives anim type 0x02 (0x01 is attr), so 0x7f01003c/0x7f01003d name no anim here.
     */
    public static int set_animation_image = com.solmevik.R.anim.common_set_animation_image; // anim
    public static int set_scale_animation = com.solmevik.R.anim.common_set_scale_animation; // anim

    /**
     * The private constructor blocks instantiation. The class only holds static values.
     */
    private AnimResources() {}
}
