/*
 * Maps animation resource names to the integer ids that the Android resource system assigns, so
 * code can pass a constant such as abc_fade_in to an animation loader instead of looking the name
 * up. Each field is a public static final int, so javac copies its value into every class that
 * reads it, and a renumbered id reaches those classes only after they are recompiled. The class
 * holds no state and runs no code.
 */
package com.daltavia.pins_common;

/**
 * The class is final and holds only constant fields, so it works as a namespace: callers read
 * R$anim.abc_fade_in directly and never create an instance.
 */
public final class R$anim {
    /**
     * Ids follow the standard Android layout of a package byte, a type byte and a 16-bit entry
     * index. For example, 2130771968 is 0x7F010000, which is package 0x7F, type 0x01, entry 0.
     * Each following name in this run adds one to the entry.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int anim_bottom_in = 2130771980;
    public static final int anim_bottom_out = 2130771981;
    public static final int anim_left_in = 2130771982;
    public static final int anim_left_out = 2130771983;
    public static final int anim_right_in = 2130771984;
    public static final int anim_right_out = 2130771985;
    public static final int anim_top_in = 2130771986;
    public static final int anim_top_out = 2130771987;
    /**
     * The numbering stays consecutive into this run, so
     * btn_checkbox_to_checked_box_inner_merged_animation at entry 0x14 directly follows
     * anim_top_out at 0x13.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771988;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771989;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771990;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771991;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771992;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771993;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771994;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771995;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771996;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771997;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771998;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771999;
    /**
     * The values jump here from 2130771999 to 2130772015, which is entry 0x1F to 0x2F, and they
     * jump again further down. The ids are not contiguous, so code must not derive one id by
     * adding an offset to another.
     */
    public static final int design_bottom_sheet_slide_in = 2130772015;
    public static final int design_bottom_sheet_slide_out = 2130772016;
    public static final int design_snackbar_in = 2130772017;
    public static final int design_snackbar_out = 2130772018;
    public static final int fragment_fast_out_extra_slow_in = 2130772021;
    public static final int linear_indeterminate_line1_head_interpolator = 2130772027;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130772028;
    public static final int linear_indeterminate_line2_head_interpolator = 2130772029;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130772030;
    public static final int m3_bottom_sheet_slide_in = 2130772031;
    public static final int m3_bottom_sheet_slide_out = 2130772032;
    public static final int m3_motion_fade_enter = 2130772033;
    public static final int m3_motion_fade_exit = 2130772034;
    public static final int m3_side_sheet_slide_in = 2130772035;
    public static final int m3_side_sheet_slide_out = 2130772036;
    public static final int mtrl_bottom_sheet_slide_in = 2130772037;
    public static final int mtrl_bottom_sheet_slide_out = 2130772038;
    public static final int mtrl_card_lowers_interpolator = 2130772039;
    /**
     * The ps_ entries run without a break from 2130772040 to 2130772055, which is entries 0x48
     * through 0x57.
     */
    public static final int ps_anim_album_dismiss = 2130772040;
    public static final int ps_anim_album_show = 2130772041;
    public static final int ps_anim_alpha_enter = 2130772042;
    public static final int ps_anim_alpha_exit = 2130772043;
    public static final int ps_anim_anticipate_interpolator = 2130772044;
    public static final int ps_anim_down_out = 2130772045;
    public static final int ps_anim_enter = 2130772046;
    public static final int ps_anim_exit = 2130772047;
    public static final int ps_anim_fade_in = 2130772048;
    public static final int ps_anim_fade_out = 2130772049;
    public static final int ps_anim_fall_enter = 2130772050;
    public static final int ps_anim_layout_fall_enter = 2130772051;
    public static final int ps_anim_modal_in = 2130772052;
    public static final int ps_anim_modal_out = 2130772053;
    public static final int ps_anim_overshoot_interpolator = 2130772054;
    public static final int ps_anim_up_in = 2130772055;
    /**
     * The theme_anim_ ids give each edge and the scale an enter value and an exit value, at
     * consecutive entries 0x5E to 0x67.
     */
    public static final int theme_anim_bottom_enter = 2130772062;
    public static final int theme_anim_bottom_exit = 2130772063;
    public static final int theme_anim_left_enter = 2130772064;
    public static final int theme_anim_left_exit = 2130772065;
    public static final int theme_anim_right_enter = 2130772066;
    public static final int theme_anim_right_exit = 2130772067;
    public static final int theme_anim_scale_enter = 2130772068;
    public static final int theme_anim_scale_exit = 2130772069;
    public static final int theme_anim_top_enter = 2130772070;
    public static final int theme_anim_top_exit = 2130772071;
    /**
     * The highest id in this class is ucrop_loader_circle_scale at entry 0x6E, which is 2130771968
     * plus 110.
     */
    public static final int ucrop_item_animation_fall_down = 2130772075;
    public static final int ucrop_layout_animation_fall_down = 2130772076;
    public static final int ucrop_loader_circle_path = 2130772077;
    public static final int ucrop_loader_circle_scale = 2130772078;
}
