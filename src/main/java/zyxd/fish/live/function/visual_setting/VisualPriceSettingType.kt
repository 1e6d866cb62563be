/*
 * Names the four price kinds; buildPriceRequest maps each one to a single VideoConfig field.
 */
package zyxd.fish.live.function.visual_setting

enum class VisualPriceSettingType {
    TEXT,
    VIDEO,
    CONTACT,
    DISCOUNT_VIDEO
}
