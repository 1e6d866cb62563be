/*
 * Holds one integer constant per color resource, for callers to pass to Android lookups such as
 * ContextCompat.getColor or Resources.getColorStateList, which turn an id into an actual color.
 * Nothing here computes anything or holds changing state. Each field is a public static final int
 * with a literal initializer, so javac copies the number into every class that reads it. The
 * @ColorRes annotation on each field lets Android lint flag an id passed where another kind of
 * value is expected. Values rise with the field names in character-code order and skip some
 * numbers along the way, so each id should only be reached through its own field.
 */
package com.daltavia.pins_conversation;

/**
 * Final and made only of static members, so it cannot be subclassed and an instance would carry no
 * data. Java still supplies an implicit public no-argument constructor because none is declared,
 * but calling it gains nothing. Read each id through the class name or a static import. Because
 * each field is a constant variable, its value is compiled into every reading class. A renumbered
 * id reaches callers only after they are recompiled, and a stale class file keeps resolving
 * whatever resource sits at its old number.
 */
public final class R$color {

    /**
     * In the standard Android resource id layout, the top byte is the package, the next byte is
     * the type and the low 16 bits are the entry index. Worked for 0x7f060001, that gives package
     * 0x7f, type 0x06 and entry 1. The top byte 0x7f is below 0x80, so every value in this class
     * is a positive int. Since 0x7f060001 is the smallest value here, no field names entry 0 of
     * this type.
     */
    @androidx.annotation.ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;

    /**
     * Each value is larger than the one before it, so no two fields share an id; here 0x7f060001
     * and 0x7f060002 differ by exactly one. Because of this, == or a switch over these constants
     * can tell any two apart, and each one is a constant expression that a switch may use as a
     * case label. Equal ids mean the same resource, but distinct ids say nothing about whether the
     * colors they resolve to differ.
     */
    @androidx.annotation.ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;

    @androidx.annotation.ColorRes
    public static final int abc_btn_colored_borderless_text_material = 0x7f060003;

    /**
     * An id holds no color by itself: turning it into one needs a Context or Resources, for
     * example ContextCompat.getColor(context, id). The lookup goes through the running app's
     * resource table. An id that is not in that table, such as a number carried over from a
     * different build, makes the call throw Resources.NotFoundException instead of returning a
     * default.
     */
    @androidx.annotation.ColorRes
    public static final int abc_btn_colored_text_material = 0x7f060004;

    /**
     * Each lookup resolves the id against the current configuration. So one id can yield different
     * colors when the configuration changes, for example between night and day mode, if the
     * resource has qualified values. A view that cached the resolved int keeps the old color until
     * the id is resolved again. Context.getColor also applies the context's theme, which matters
     * for colors that refer to theme attributes.
     */
    @androidx.annotation.ColorRes
    public static final int abc_color_highlight_material = 0x7f060005;

    /**
     * The plain and _light names here are two separate ids, 0x7f060006 and 0x7f060007. Neither one
     * turns into the other on its own, so code that wants one per theme must pick the id itself.
     * Configuration qualifiers only vary what a single id resolves to; they never swap one field
     * for another.
     */
    @androidx.annotation.ColorRes
    public static final int abc_decor_view_status_guard = 0x7f060006;

    @androidx.annotation.ColorRes
    public static final int abc_decor_view_status_guard_light = 0x7f060007;

    /**
     * A suffix such as _dark or _light is only part of the identifier; the number carries no theme
     * bit. These two ids, 0x7f060008 and 0x7f060009, differ only in entry index, by one. The _dark
     * name comes first simply because 'd' precedes 'l'.
     */
    @androidx.annotation.ColorRes
    public static final int abc_hint_foreground_material_dark = 0x7f060008;

    @androidx.annotation.ColorRes
    public static final int abc_hint_foreground_material_light = 0x7f060009;

    /**
     * Some color resources are state lists rather than single colors, and the id does not show
     * which kind it is. getColorStateList returns a list for either kind, wrapping a plain color
     * as a one-state list. getColor on a state list gives only its default color, so code that
     * needs pressed or disabled variants should ask for the list form.
     */
    @androidx.annotation.ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;

    @androidx.annotation.ColorRes
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;

    @androidx.annotation.ColorRes
    public static final int abc_primary_text_material_dark = 0x7f06000c;

    @androidx.annotation.ColorRes
    public static final int abc_primary_text_material_light = 0x7f06000d;

    /**
     * abc_search_url_text sorts ahead of its _normal, _pressed and _selected siblings because a
     * name that is a prefix of a longer one comes first. That is why the four ids run from
     * 0x7f06000e to 0x7f060011 in that order. The order follows spelling only, not any link
     * between the resources.
     */
    @androidx.annotation.ColorRes
    public static final int abc_search_url_text = 0x7f06000e;

    @androidx.annotation.ColorRes
    public static final int abc_search_url_text_normal = 0x7f06000f;

    @androidx.annotation.ColorRes
    public static final int abc_search_url_text_pressed = 0x7f060010;

    @androidx.annotation.ColorRes
    public static final int abc_search_url_text_selected = 0x7f060011;

    @androidx.annotation.ColorRes
    public static final int abc_secondary_text_material_dark = 0x7f060012;

    @androidx.annotation.ColorRes
    public static final int abc_secondary_text_material_light = 0x7f060013;

    @androidx.annotation.ColorRes
    public static final int abc_tint_btn_checkable = 0x7f060014;

    @androidx.annotation.ColorRes
    public static final int abc_tint_default = 0x7f060015;

    @androidx.annotation.ColorRes
    public static final int abc_tint_edittext = 0x7f060016;

    @androidx.annotation.ColorRes
    public static final int abc_tint_seek_thumb = 0x7f060017;

    @androidx.annotation.ColorRes
    public static final int abc_tint_spinner = 0x7f060018;

    /**
     * abc_tint_switch_track at 0x7f060019 is followed directly by accent_color at 0x7f06001a. The
     * table mixes names with and without a shared prefix in one sorted sequence, so nothing in an
     * id separates one naming prefix from another. Any grouping by prefix has to be done on the
     * names.
     */
    @androidx.annotation.ColorRes
    public static final int abc_tint_switch_track = 0x7f060019;

    /**
     * Worked: 0x7f06001a minus the type base 0x7f060000 leaves entry 0x1a, which is 26 in decimal.
     * Resources.getResourceEntryName(0x7f06001a) returns accent_color at run time, which is a way
     * to log a readable name in place of a bare number.
     */
    @androidx.annotation.ColorRes
    public static final int accent_color = 0x7f06001a;

    @androidx.annotation.ColorRes
    public static final int accent_material_dark = 0x7f06001b;

    @androidx.annotation.ColorRes
    public static final int accent_material_light = 0x7f06001c;

    /**
     * Names are spelled exactly as given, including long compound ones. A lookup by string, such
     * as Resources.getIdentifier with the type color, must use the same spelling. getIdentifier
     * returns 0 when nothing matches, and 0 can never equal a field here because every value
     * starts with 0x7f, so a 0 result is a reliable sign of a mismatched name.
     */
    @androidx.annotation.ColorRes
    public static final int androidx_core_ripple_material_light = 0x7f06001d;

    @androidx.annotation.ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 0x7f06001e;

    @androidx.annotation.ColorRes
    public static final int background_floating_material_dark = 0x7f06001f;

    @androidx.annotation.ColorRes
    public static final int background_floating_material_light = 0x7f060020;

    @androidx.annotation.ColorRes
    public static final int background_material_dark = 0x7f060021;

    @androidx.annotation.ColorRes
    public static final int background_material_light = 0x7f060022;

    /**
     * The hex digits in a name like this one are plain text: no code reads them, and the color
     * drawn comes from the resource table. If the resource value is edited without renaming it,
     * the field keeps its name even though the name no longer describes the color. Compare
     * resolved colors, not names, when checking what appears on screen.
     */
    @androidx.annotation.ColorRes
    public static final int base_color_999999 = 0x7f060023;

    /**
     * base_color_c856ef sits at 0x7f060024, entry 36, right after base_color_999999 at 0x7f060023,
     * entry 35. Digits sort before lower-case letters, since '9' is 0x39 and 'c' is 0x63, which is
     * why the 999999 name gets the smaller id.
     */
    @androidx.annotation.ColorRes
    public static final int base_color_c856ef = 0x7f060024;

    /**
     * The id jumps from 0x7f060024 to 0x7f06002a here, so no field in this class holds any of
     * 0x7f060025 through 0x7f060029, five numbers. Ids are therefore not a dense range. Code must
     * never reach one color by adding an offset to another color's id, or loop over a numeric span
     * expecting each number to match a field.
     */
    @androidx.annotation.ColorRes
    public static final int bright_foreground_disabled_material_dark = 0x7f06002a;

    @androidx.annotation.ColorRes
    public static final int bright_foreground_disabled_material_light = 0x7f06002b;

    @androidx.annotation.ColorRes
    public static final int bright_foreground_inverse_material_dark = 0x7f06002c;

    @androidx.annotation.ColorRes
    public static final int bright_foreground_inverse_material_light = 0x7f06002d;

    @androidx.annotation.ColorRes
    public static final int bright_foreground_material_dark = 0x7f06002e;

    @androidx.annotation.ColorRes
    public static final int bright_foreground_material_light = 0x7f06002f;

    @androidx.annotation.ColorRes
    public static final int button_material_dark = 0x7f060030;

    @androidx.annotation.ColorRes
    public static final int button_material_light = 0x7f060031;

    /**
     * Where a name lands in the sequence depends only on spelling. call_record_unread_color gets
     * 0x7f060032, between button_material_light and the cardview entries, purely because "ca"
     * follows "bu" and "cal" precedes "car" in character order.
     */
    @androidx.annotation.ColorRes
    public static final int call_record_unread_color = 0x7f060032;

    /**
     * cardview_dark_background and cardview_light_background are neighbours, 0x7f060033 and
     * 0x7f060034. So are the two shadow entries after them, with the end name before the start
     * name because 'e' precedes 's'. Being adjacent here reflects spelling, not any tie between
     * the colors.
     */
    @androidx.annotation.ColorRes
    public static final int cardview_dark_background = 0x7f060033;

    @androidx.annotation.ColorRes
    public static final int cardview_light_background = 0x7f060034;

    @androidx.annotation.ColorRes
    public static final int cardview_shadow_end_color = 0x7f060035;

    @androidx.annotation.ColorRes
    public static final int cardview_shadow_start_color = 0x7f060036;

    /**
     * Between cardview_shadow_start_color at 0x7f060036 and this field at 0x7f060043, the twelve
     * numbers 0x7f060037 through 0x7f060042 have no field in this class. Reflection over these
     * fields never reports those numbers, so a value from that span met at run time did not come
     * from here.
     */
    @androidx.annotation.ColorRes
    public static final int chat_center_content_color = 0x7f060043;

    /**
     * Another skip: chat_center_content_color is 0x7f060043 and this field is 0x7f060048, so 0x44
     * through 0x47, four entries, are not named in this class. Test membership by comparing
     * against the fields themselves, not by range.
     */
    @androidx.annotation.ColorRes
    public static final int chat_friend_tip_color = 0x7f060048;

    @androidx.annotation.ColorRes
    public static final int chat_friend_tip_content_color = 0x7f060049;

    @androidx.annotation.ColorRes
    public static final int chat_gold_color = 0x7f06004a;

    /**
     * chat_hi_bg_color comes before chat_hi_color because 'b' precedes 'c', and
     * chat_hi_stroke_color follows both. Their three ids, 0x7f06004b to 0x7f06004d, are
     * consecutive only because no other name in this class sorts between them. Adding a new name
     * in that alphabetical range could change neighbouring numbers after a rebuild.
     */
    @androidx.annotation.ColorRes
    public static final int chat_hi_bg_color = 0x7f06004b;

    @androidx.annotation.ColorRes
    public static final int chat_hi_color = 0x7f06004c;

    @androidx.annotation.ColorRes
    public static final int chat_hi_stroke_color = 0x7f06004d;

    /**
     * chat_hi_stroke_color ends at 0x7f06004d and this field is 0x7f060051, so 0x4e, 0x4f and 0x50
     * are skipped. Worked: 0x51 minus 0x4d is 4, and one less than that is the 3 numbers between
     * them.
     */
    @androidx.annotation.ColorRes
    public static final int chat_input_text_color = 0x7f060051;

    /**
     * Worked gap: 0x6c minus 0x51 is 0x1b, or 27, so the numbers strictly between
     * chat_input_text_color and this field come to 26. This is one of the wider skips in the chat_
     * names. It is one more reason not to treat ids in a prefix group as a contiguous block.
     */
    @androidx.annotation.ColorRes
    public static final int chat_page_recharge_item_bt_color = 0x7f06006c;

    /**
     * Worked gap: 0x92 minus 0x6c is 0x26, or 38, leaving 37 numbers between
     * chat_page_recharge_item_bt_color and chat_time_color. Because ids are assigned by the build,
     * this field's number may differ after resources change. A stored id can name a different
     * color in a later build, so persist names rather than numbers.
     */
    @androidx.annotation.ColorRes
    public static final int chat_time_color = 0x7f060092;

    /**
     * The number at the end of chat_tip_bg1, chat_tip_bg2 and chat_tip_bg6 has no link to the id.
     * bg6 is 0x7f060095, right after bg2 at 0x7f060094, because no bg3, bg4 or bg5 field exists to
     * sort between them. Never build an id from a name suffix.
     */
    @androidx.annotation.ColorRes
    public static final int chat_tip_bg1 = 0x7f060093;

    @androidx.annotation.ColorRes
    public static final int chat_tip_bg2 = 0x7f060094;

    @androidx.annotation.ColorRes
    public static final int chat_tip_bg6 = 0x7f060095;

    @androidx.annotation.ColorRes
    public static final int chat_tip_color1 = 0x7f060096;

    @androidx.annotation.ColorRes
    public static final int chat_tip_color2 = 0x7f060097;

    /**
     * chatroom_bg_color sorts after every chat_ name because '_' (0x5f) is below 'r' (0x72), so it
     * follows chat_tip_color2 rather than sitting among the chat_ entries. Its id is 0x7f0600a2.
     * The ten numbers 0x98 through 0xa1 before it have no field here.
     */
    @androidx.annotation.ColorRes
    public static final int chatroom_bg_color = 0x7f0600a2;

    /**
     * circle is 0x7f0600b1. The fourteen numbers 0xa3 through 0xb0 after chatroom_bg_color are
     * skipped. Worked: 0xb0 minus 0xa3 plus 1 is 14.
     */
    @androidx.annotation.ColorRes
    public static final int circle = 0x7f0600b1;

    /**
     * color_000000 is 0x7f0600b3, one past a single skipped number, 0xb2, after circle. From here
     * the color_ names run in a long sorted block. Their ids stay strictly increasing, but the
     * block does have skips of its own further on.
     */
    @androidx.annotation.ColorRes
    public static final int color_000000 = 0x7f0600b3;

    @androidx.annotation.ColorRes
    public static final int color_007AFF = 0x7f0600b4;

    @androidx.annotation.ColorRes
    public static final int color_00C800 = 0x7f0600b5;

    @androidx.annotation.ColorRes
    public static final int color_00F0FF = 0x7f0600b6;

    /**
     * color_00ffffff follows color_00F0FF, not the other way round, because upper-case letters
     * ('F' is 0x46) sort before lower-case ones ('f' is 0x66). Mixed-case names therefore do not
     * group the way a case-insensitive sort would.
     */
    @androidx.annotation.ColorRes
    public static final int color_00ffffff = 0x7f0600b7;

    @androidx.annotation.ColorRes
    public static final int color_038D03 = 0x7f0600b8;

    @androidx.annotation.ColorRes
    public static final int color_0B0B0B = 0x7f0600b9;

    @androidx.annotation.ColorRes
    public static final int color_16050C = 0x7f0600ba;

    @androidx.annotation.ColorRes
    public static final int color_1A1A1A = 0x7f0600bb;

    @androidx.annotation.ColorRes
    public static final int color_1C1C1E = 0x7f0600bc;

    @androidx.annotation.ColorRes
    public static final int color_1D2128 = 0x7f0600bd;

    @androidx.annotation.ColorRes
    public static final int color_1F1926 = 0x7f0600be;

    /**
     * Java identifiers are case-sensitive, so color_1b1b2e and a name differing only in letter
     * case would be two distinct fields with distinct ids. Lookups by string through getIdentifier
     * are also exact. A search that ignores case can return the wrong field.
     */
    @androidx.annotation.ColorRes
    public static final int color_1b1b2e = 0x7f0600bf;

    @androidx.annotation.ColorRes
    public static final int color_252525 = 0x7f0600c0;

    @androidx.annotation.ColorRes
    public static final int color_26191D = 0x7f0600c1;

    /**
     * Names with eight and six hex characters sort together purely as text. color_26FFEFD9 at
     * 0x7f0600c2 sits between color_26191D at 0x7f0600c1 and color_28132F at 0x7f0600c3 because
     * '1' < 'F' at the third character and '6' < '8' at the second. Numeric size plays no part.
     */
    @androidx.annotation.ColorRes
    public static final int color_26FFEFD9 = 0x7f0600c2;

    @androidx.annotation.ColorRes
    public static final int color_28132F = 0x7f0600c3;

    @androidx.annotation.ColorRes
    public static final int color_28C625 = 0x7f0600c4;

    @androidx.annotation.ColorRes
    public static final int color_2B98FF = 0x7f0600c5;

    @androidx.annotation.ColorRes
    public static final int color_2BCC91 = 0x7f0600c6;

    @androidx.annotation.ColorRes
    public static final int color_2BCCC7 = 0x7f0600c7;

    @androidx.annotation.ColorRes
    public static final int color_2CFF24 = 0x7f0600c8;

    @androidx.annotation.ColorRes
    public static final int color_311E0D = 0x7f0600c9;

    @androidx.annotation.ColorRes
    public static final int color_321B79 = 0x7f0600ca;

    @androidx.annotation.ColorRes
    public static final int color_32B7FA = 0x7f0600cb;

    @androidx.annotation.ColorRes
    public static final int color_32D9FA = 0x7f0600cc;

    /**
     * color_33000000 at 0x7f0600cd precedes color_333330 at 0x7f0600ce. The names first differ at
     * the fourth hex character, where '0' sorts before '3'. This is another case where the order
     * follows characters rather than the value the name spells.
     */
    @androidx.annotation.ColorRes
    public static final int color_33000000 = 0x7f0600cd;

    @androidx.annotation.ColorRes
    public static final int color_333330 = 0x7f0600ce;

    @androidx.annotation.ColorRes
    public static final int color_333333 = 0x7f0600cf;

    @androidx.annotation.ColorRes
    public static final int color_33FFFFFF = 0x7f0600d0;

    @androidx.annotation.ColorRes
    public static final int color_33f42e2e = 0x7f0600d1;

    @androidx.annotation.ColorRes
    public static final int color_343235 = 0x7f0600d2;

    @androidx.annotation.ColorRes
    public static final int color_34C759 = 0x7f0600d3;

    @androidx.annotation.ColorRes
    public static final int color_3A3B3C = 0x7f0600d4;

    @androidx.annotation.ColorRes
    public static final int color_3A9FE4 = 0x7f0600d5;

    @androidx.annotation.ColorRes
    public static final int color_3F75FF = 0x7f0600d6;

    @androidx.annotation.ColorRes
    public static final int color_403333 = 0x7f0600d7;

    @androidx.annotation.ColorRes
    public static final int color_40ffff = 0x7f0600d8;

    @androidx.annotation.ColorRes
    public static final int color_4A4A4D = 0x7f0600d9;

    @androidx.annotation.ColorRes
    public static final int color_4D000000 = 0x7f0600da;

    @androidx.annotation.ColorRes
    public static final int color_4EC936 = 0x7f0600db;

    @androidx.annotation.ColorRes
    public static final int color_4d333333 = 0x7f0600dc;

    @androidx.annotation.ColorRes
    public static final int color_4dffffff = 0x7f0600dd;

    @androidx.annotation.ColorRes
    public static final int color_50ccccc = 0x7f0600de;

    @androidx.annotation.ColorRes
    public static final int color_51474A = 0x7f0600df;

    @androidx.annotation.ColorRes
    public static final int color_55479C = 0x7f0600e0;

    @androidx.annotation.ColorRes
    public static final int color_556DE9 = 0x7f0600e1;

    @androidx.annotation.ColorRes
    public static final int color_5B1EFF = 0x7f0600e2;

    @androidx.annotation.ColorRes
    public static final int color_5EFF5E = 0x7f0600e3;

    @androidx.annotation.ColorRes
    public static final int color_60ffff = 0x7f0600e4;

    @androidx.annotation.ColorRes
    public static final int color_617255EF = 0x7f0600e5;

    @androidx.annotation.ColorRes
    public static final int color_617452FD = 0x7f0600e6;

    @androidx.annotation.ColorRes
    public static final int color_61FD5271 = 0x7f0600e7;

    @androidx.annotation.ColorRes
    public static final int color_62402D = 0x7f0600e8;

    @androidx.annotation.ColorRes
    public static final int color_64359D = 0x7f0600e9;

    @androidx.annotation.ColorRes
    public static final int color_66000000 = 0x7f0600ea;

    @androidx.annotation.ColorRes
    public static final int color_666666 = 0x7f0600eb;

    @androidx.annotation.ColorRes
    public static final int color_67ADEF = 0x7f0600ec;

    @androidx.annotation.ColorRes
    public static final int color_68DBFF = 0x7f0600ed;

    @androidx.annotation.ColorRes
    public static final int color_696969 = 0x7f0600ee;

    @androidx.annotation.ColorRes
    public static final int color_6C7684 = 0x7f0600ef;

    @androidx.annotation.ColorRes
    public static final int color_6E3AF9 = 0x7f0600f0;

    @androidx.annotation.ColorRes
    public static final int color_70ffff = 0x7f0600f1;

    @androidx.annotation.ColorRes
    public static final int color_7255EF = 0x7f0600f2;

    @androidx.annotation.ColorRes
    public static final int color_73FFEE = 0x7f0600f3;

    @androidx.annotation.ColorRes
    public static final int color_764DFF = 0x7f0600f4;

    @androidx.annotation.ColorRes
    public static final int color_776982 = 0x7f0600f5;

    @androidx.annotation.ColorRes
    public static final int color_7A7A7A = 0x7f0600f6;

    @androidx.annotation.ColorRes
    public static final int color_7D7A73 = 0x7f0600f7;

    @androidx.annotation.ColorRes
    public static final int color_82FF678A = 0x7f0600f8;

    @androidx.annotation.ColorRes
    public static final int color_82FF9EB4 = 0x7f0600f9;

    @androidx.annotation.ColorRes
    public static final int color_8484EF = 0x7f0600fa;

    @androidx.annotation.ColorRes
    public static final int color_84E299 = 0x7f0600fb;

    @androidx.annotation.ColorRes
    public static final int color_853E3E = 0x7f0600fc;

    @androidx.annotation.ColorRes
    public static final int color_865E36 = 0x7f0600fd;

    @androidx.annotation.ColorRes
    public static final int color_8D5F18 = 0x7f0600fe;

    @androidx.annotation.ColorRes
    public static final int color_8E8E8E = 0x7f0600ff;

    @androidx.annotation.ColorRes
    public static final int color_8E8E93 = 0x7f060100;

    @androidx.annotation.ColorRes
    public static final int color_8F4F00 = 0x7f060101;

    @androidx.annotation.ColorRes
    public static final int color_905032 = 0x7f060102;

    @androidx.annotation.ColorRes
    public static final int color_979797 = 0x7f060103;

    @androidx.annotation.ColorRes
    public static final int color_990A00 = 0x7f060104;

    /**
     * color_999999 here is 0x7f060105, while base_color_999999 is 0x7f060023. Despite the shared
     * digits they are two independent resources. Swapping one field for the other changes which
     * table entry is resolved, even if both happen to hold the same color today.
     */
    @androidx.annotation.ColorRes
    public static final int color_999999 = 0x7f060105;

    @androidx.annotation.ColorRes
    public static final int color_99ffffff = 0x7f060106;

    @androidx.annotation.ColorRes
    public static final int color_9D9D9D = 0x7f060107;

    @androidx.annotation.ColorRes
    public static final int color_9E7255EF = 0x7f060108;

    @androidx.annotation.ColorRes
    public static final int color_A8E1BB7C = 0x7f060109;

    @androidx.annotation.ColorRes
    public static final int color_A8FFE7BE = 0x7f06010a;

    @androidx.annotation.ColorRes
    public static final int color_AA1833 = 0x7f06010b;

    @androidx.annotation.ColorRes
    public static final int color_AAAEB7 = 0x7f06010c;

    @androidx.annotation.ColorRes
    public static final int color_ABB8FF = 0x7f06010d;

    @androidx.annotation.ColorRes
    public static final int color_AC43FF = 0x7f06010e;

    @androidx.annotation.ColorRes
    public static final int color_AEAEB2 = 0x7f06010f;

    @androidx.annotation.ColorRes
    public static final int color_B080FF = 0x7f060110;

    @androidx.annotation.ColorRes
    public static final int color_B110FD = 0x7f060111;

    @androidx.annotation.ColorRes
    public static final int color_B355F4 = 0x7f060112;

    @androidx.annotation.ColorRes
    public static final int color_B39565 = 0x7f060113;

    @androidx.annotation.ColorRes
    public static final int color_B85CE6 = 0x7f060114;

    @androidx.annotation.ColorRes
    public static final int color_B9B9BE = 0x7f060115;

    @androidx.annotation.ColorRes
    public static final int color_BBBBBB = 0x7f060116;

    @androidx.annotation.ColorRes
    public static final int color_BD3FFF = 0x7f060117;

    @androidx.annotation.ColorRes
    public static final int color_BEA2FF = 0x7f060118;

    @androidx.annotation.ColorRes
    public static final int color_C4C4C4 = 0x7f060119;

    @androidx.annotation.ColorRes
    public static final int color_C7C7CC = 0x7f06011a;

    @androidx.annotation.ColorRes
    public static final int color_CA5D15 = 0x7f06011b;

    @androidx.annotation.ColorRes
    public static final int color_CC27211B = 0x7f06011c;

    @androidx.annotation.ColorRes
    public static final int color_CC4234 = 0x7f06011d;

    @androidx.annotation.ColorRes
    public static final int color_CCFFFFFF = 0x7f06011e;

    @androidx.annotation.ColorRes
    public static final int color_CEA76B = 0x7f06011f;

    @androidx.annotation.ColorRes
    public static final int color_CF83FF = 0x7f060120;

    @androidx.annotation.ColorRes
    public static final int color_D1CEC2 = 0x7f060121;

    @androidx.annotation.ColorRes
    public static final int color_D1D1D6 = 0x7f060122;

    @androidx.annotation.ColorRes
    public static final int color_D7D7FF = 0x7f060123;

    @androidx.annotation.ColorRes
    public static final int color_D868FF = 0x7f060124;

    @androidx.annotation.ColorRes
    public static final int color_D8D8D8 = 0x7f060125;

    @androidx.annotation.ColorRes
    public static final int color_D9C19B = 0x7f060126;

    @androidx.annotation.ColorRes
    public static final int color_D9FFEFD9 = 0x7f060127;

    @androidx.annotation.ColorRes
    public static final int color_DBDBDB = 0x7f060128;

    @androidx.annotation.ColorRes
    public static final int color_DF5736 = 0x7f060129;

    @androidx.annotation.ColorRes
    public static final int color_E07F93 = 0x7f06012a;

    @androidx.annotation.ColorRes
    public static final int color_E0E0E0 = 0x7f06012b;

    @androidx.annotation.ColorRes
    public static final int color_E1BB7C = 0x7f06012c;

    @androidx.annotation.ColorRes
    public static final int color_E1E1E1 = 0x7f06012d;

    @androidx.annotation.ColorRes
    public static final int color_E2E2E2 = 0x7f06012e;

    @androidx.annotation.ColorRes
    public static final int color_E5E5EA = 0x7f06012f;

    @androidx.annotation.ColorRes
    public static final int color_E6999999 = 0x7f060130;

    @androidx.annotation.ColorRes
    public static final int color_E6C7FF = 0x7f060131;

    @androidx.annotation.ColorRes
    public static final int color_E6E6E6 = 0x7f060132;

    @androidx.annotation.ColorRes
    public static final int color_E7E7E7 = 0x7f060133;

    @androidx.annotation.ColorRes
    public static final int color_E8A642 = 0x7f060134;

    @androidx.annotation.ColorRes
    public static final int color_E8C3FF = 0x7f060135;

    @androidx.annotation.ColorRes
    public static final int color_E955C8 = 0x7f060136;

    @androidx.annotation.ColorRes
    public static final int color_EA1DFC = 0x7f060137;

    @androidx.annotation.ColorRes
    public static final int color_EAEAF4 = 0x7f060138;

    @androidx.annotation.ColorRes
    public static final int color_EDC73B = 0x7f060139;

    @androidx.annotation.ColorRes
    public static final int color_EDEDED = 0x7f06013a;

    @androidx.annotation.ColorRes
    public static final int color_EDEDFF = 0x7f06013b;

    @androidx.annotation.ColorRes
    public static final int color_EDF134 = 0x7f06013c;

    @androidx.annotation.ColorRes
    public static final int color_EE6B83 = 0x7f06013d;

    @androidx.annotation.ColorRes
    public static final int color_EEEEEE = 0x7f06013e;

    @androidx.annotation.ColorRes
    public static final int color_EFEFEF = 0x7f06013f;

    @androidx.annotation.ColorRes
    public static final int color_F0D9FF = 0x7f060140;

    @androidx.annotation.ColorRes
    public static final int color_F0E9FF = 0x7f060141;

    @androidx.annotation.ColorRes
    public static final int color_F0F0F0 = 0x7f060142;

    @androidx.annotation.ColorRes
    public static final int color_F0FEFF = 0x7f060143;

    @androidx.annotation.ColorRes
    public static final int color_F19100 = 0x7f060144;

    @androidx.annotation.ColorRes
    public static final int color_F2417F = 0x7f060145;

    @androidx.annotation.ColorRes
    public static final int color_F2709C = 0x7f060146;

    @androidx.annotation.ColorRes
    public static final int color_F2DEFE = 0x7f060147;

    @androidx.annotation.ColorRes
    public static final int color_F2F2F7 = 0x7f060148;

    @androidx.annotation.ColorRes
    public static final int color_F34F4F = 0x7f060149;

    @androidx.annotation.ColorRes
    public static final int color_F3AFD3 = 0x7f06014a;

    @androidx.annotation.ColorRes
    public static final int color_F3CA4F = 0x7f06014b;

    @androidx.annotation.ColorRes
    public static final int color_F3F3F3 = 0x7f06014c;

    @androidx.annotation.ColorRes
    public static final int color_F42E2E = 0x7f06014d;

    @androidx.annotation.ColorRes
    public static final int color_F4C4F3 = 0x7f06014e;

    @androidx.annotation.ColorRes
    public static final int color_F4CD91 = 0x7f06014f;

    @androidx.annotation.ColorRes
    public static final int color_F4F4F4 = 0x7f060150;

    @androidx.annotation.ColorRes
    public static final int color_F5F5F5 = 0x7f060151;

    @androidx.annotation.ColorRes
    public static final int color_F65872 = 0x7f060152;

    @androidx.annotation.ColorRes
    public static final int color_F68D7C = 0x7f060153;

    @androidx.annotation.ColorRes
    public static final int color_F6E976 = 0x7f060154;

    @androidx.annotation.ColorRes
    public static final int color_F6EBFF = 0x7f060155;

    @androidx.annotation.ColorRes
    public static final int color_F6EEFF = 0x7f060156;

    @androidx.annotation.ColorRes
    public static final int color_F6F6F6 = 0x7f060157;

    @androidx.annotation.ColorRes
    public static final int color_F73E8E = 0x7f060158;

    @androidx.annotation.ColorRes
    public static final int color_F76A4E = 0x7f060159;

    @androidx.annotation.ColorRes
    public static final int color_F7B377 = 0x7f06015a;

    @androidx.annotation.ColorRes
    public static final int color_F7F7F7 = 0x7f06015b;

    @androidx.annotation.ColorRes
    public static final int color_F7F7FA = 0x7f06015c;

    @androidx.annotation.ColorRes
    public static final int color_F87878 = 0x7f06015d;

    @androidx.annotation.ColorRes
    public static final int color_F878F2 = 0x7f06015e;

    @androidx.annotation.ColorRes
    public static final int color_F8DF7B = 0x7f06015f;

    @androidx.annotation.ColorRes
    public static final int color_F8EEFF = 0x7f060160;

    @androidx.annotation.ColorRes
    public static final int color_F8F3F4 = 0x7f060161;

    @androidx.annotation.ColorRes
    public static final int color_F8F9FB = 0x7f060162;

    @androidx.annotation.ColorRes
    public static final int color_F95107 = 0x7f060163;

    @androidx.annotation.ColorRes
    public static final int color_F9F9F9 = 0x7f060164;

    @androidx.annotation.ColorRes
    public static final int color_FADCDC = 0x7f060165;

    @androidx.annotation.ColorRes
    public static final int color_FAF5FF = 0x7f060166;

    @androidx.annotation.ColorRes
    public static final int color_FB005C = 0x7f060167;

    @androidx.annotation.ColorRes
    public static final int color_FB4364 = 0x7f060168;

    @androidx.annotation.ColorRes
    public static final int color_FBD6EB = 0x7f060169;

    @androidx.annotation.ColorRes
    public static final int color_FC1D52 = 0x7f06016a;

    @androidx.annotation.ColorRes
    public static final int color_FC4646 = 0x7f06016b;

    @androidx.annotation.ColorRes
    public static final int color_FC4848 = 0x7f06016c;

    @androidx.annotation.ColorRes
    public static final int color_FC67FA = 0x7f06016d;

    @androidx.annotation.ColorRes
    public static final int color_FCA31D = 0x7f06016e;

    @androidx.annotation.ColorRes
    public static final int color_FD4F95 = 0x7f06016f;

    @androidx.annotation.ColorRes
    public static final int color_FD9833 = 0x7f060170;

    @androidx.annotation.ColorRes
    public static final int color_FE6C85 = 0x7f060171;

    @androidx.annotation.ColorRes
    public static final int color_FE7070 = 0x7f060172;

    @androidx.annotation.ColorRes
    public static final int color_FE816B = 0x7f060173;

    @androidx.annotation.ColorRes
    public static final int color_FE929A = 0x7f060174;

    @androidx.annotation.ColorRes
    public static final int color_FED490 = 0x7f060175;

    @androidx.annotation.ColorRes
    public static final int color_FEEDF3 = 0x7f060176;

    @androidx.annotation.ColorRes
    public static final int color_FF0000 = 0x7f060177;

    @androidx.annotation.ColorRes
    public static final int color_FF0004 = 0x7f060178;

    @androidx.annotation.ColorRes
    public static final int color_FF004D = 0x7f060179;

    @androidx.annotation.ColorRes
    public static final int color_FF005A = 0x7f06017a;

    @androidx.annotation.ColorRes
    public static final int color_FF0860 = 0x7f06017b;

    @androidx.annotation.ColorRes
    public static final int color_FF096C = 0x7f06017c;

    @androidx.annotation.ColorRes
    public static final int color_FF1414 = 0x7f06017d;

    @androidx.annotation.ColorRes
    public static final int color_FF1A4E = 0x7f06017e;

    @androidx.annotation.ColorRes
    public static final int color_FF1A5A = 0x7f06017f;

    @androidx.annotation.ColorRes
    public static final int color_FF1A75 = 0x7f060180;

    @androidx.annotation.ColorRes
    public static final int color_FF1A76 = 0x7f060181;

    @androidx.annotation.ColorRes
    public static final int color_FF1E70 = 0x7f060182;

    @androidx.annotation.ColorRes
    public static final int color_FF2020 = 0x7f060183;

    @androidx.annotation.ColorRes
    public static final int color_FF2828 = 0x7f060184;

    @androidx.annotation.ColorRes
    public static final int color_FF2B4D = 0x7f060185;

    @androidx.annotation.ColorRes
    public static final int color_FF2E2E = 0x7f060186;

    @androidx.annotation.ColorRes
    public static final int color_FF2E68 = 0x7f060187;

    @androidx.annotation.ColorRes
    public static final int color_FF3075 = 0x7f060188;

    @androidx.annotation.ColorRes
    public static final int color_FF376F = 0x7f060189;

    @androidx.annotation.ColorRes
    public static final int color_FF383D = 0x7f06018a;

    @androidx.annotation.ColorRes
    public static final int color_FF3B30 = 0x7f06018b;

    @androidx.annotation.ColorRes
    public static final int color_FF3D8B = 0x7f06018c;

    @androidx.annotation.ColorRes
    public static final int color_FF3E3E = 0x7f06018d;

    @androidx.annotation.ColorRes
    public static final int color_FF4392 = 0x7f06018e;

    @androidx.annotation.ColorRes
    public static final int color_FF43E1 = 0x7f06018f;

    @androidx.annotation.ColorRes
    public static final int color_FF4444 = 0x7f060190;

    @androidx.annotation.ColorRes
    public static final int color_FF4A61 = 0x7f060191;

    @androidx.annotation.ColorRes
    public static final int color_FF4D94 = 0x7f060192;

    @androidx.annotation.ColorRes
    public static final int color_FF535B = 0x7f060193;

    @androidx.annotation.ColorRes
    public static final int color_FF5E82 = 0x7f060194;

    @androidx.annotation.ColorRes
    public static final int color_FF6752 = 0x7f060195;

    @androidx.annotation.ColorRes
    public static final int color_FF678A = 0x7f060196;

    @androidx.annotation.ColorRes
    public static final int color_FF6AAB = 0x7f060197;

    @androidx.annotation.ColorRes
    public static final int color_FF7094 = 0x7f060198;

    @androidx.annotation.ColorRes
    public static final int color_FF709F = 0x7f060199;

    @androidx.annotation.ColorRes
    public static final int color_FF70A9 = 0x7f06019a;

    @androidx.annotation.ColorRes
    public static final int color_FF7506 = 0x7f06019b;

    @androidx.annotation.ColorRes
    public static final int color_FF7E7E = 0x7f06019c;

    @androidx.annotation.ColorRes
    public static final int color_FF7EB1 = 0x7f06019d;

    @androidx.annotation.ColorRes
    public static final int color_FF7F22 = 0x7f06019e;

    @androidx.annotation.ColorRes
    public static final int color_FF838C = 0x7f06019f;

    @androidx.annotation.ColorRes
    public static final int color_FF83A0 = 0x7f0601a0;

    @androidx.annotation.ColorRes
    public static final int color_FF8800 = 0x7f0601a1;

    @androidx.annotation.ColorRes
    public static final int color_FF8A9F = 0x7f0601a2;

    @androidx.annotation.ColorRes
    public static final int color_FF8AB9 = 0x7f0601a3;

    @androidx.annotation.ColorRes
    public static final int color_FF8C45 = 0x7f0601a4;

    @androidx.annotation.ColorRes
    public static final int color_FF9142 = 0x7f0601a5;

    @androidx.annotation.ColorRes
    public static final int color_FF9472 = 0x7f0601a6;

    @androidx.annotation.ColorRes
    public static final int color_FF9500 = 0x7f0601a7;

    @androidx.annotation.ColorRes
    public static final int color_FF953F = 0x7f0601a8;

    @androidx.annotation.ColorRes
    public static final int color_FF9A00 = 0x7f0601a9;

    @androidx.annotation.ColorRes
    public static final int color_FF9B9B = 0x7f0601aa;

    @androidx.annotation.ColorRes
    public static final int color_FF9EB4 = 0x7f0601ab;

    @androidx.annotation.ColorRes
    public static final int color_FFA00D = 0x7f0601ac;

    @androidx.annotation.ColorRes
    public static final int color_FFA0B0 = 0x7f0601ad;

    @androidx.annotation.ColorRes
    public static final int color_FFA69B = 0x7f0601ae;

    @androidx.annotation.ColorRes
    public static final int color_FFABBA = 0x7f0601af;

    @androidx.annotation.ColorRes
    public static final int color_FFB1D9 = 0x7f0601b0;

    @androidx.annotation.ColorRes
    public static final int color_FFB2BF = 0x7f0601b1;

    @androidx.annotation.ColorRes
    public static final int color_FFB6D3 = 0x7f0601b2;

    @androidx.annotation.ColorRes
    public static final int color_FFBB8A = 0x7f0601b3;

    @androidx.annotation.ColorRes
    public static final int color_FFBCCE = 0x7f0601b4;

    @androidx.annotation.ColorRes
    public static final int color_FFBDE4 = 0x7f0601b5;

    @androidx.annotation.ColorRes
    public static final int color_FFBE00 = 0x7f0601b6;

    @androidx.annotation.ColorRes
    public static final int color_FFC700 = 0x7f0601b7;

    @androidx.annotation.ColorRes
    public static final int color_FFC9D9 = 0x7f0601b8;

    @androidx.annotation.ColorRes
    public static final int color_FFCC00 = 0x7f0601b9;

    @androidx.annotation.ColorRes
    public static final int color_FFCC68 = 0x7f0601ba;

    @androidx.annotation.ColorRes
    public static final int color_FFCDD8 = 0x7f0601bb;

    @androidx.annotation.ColorRes
    public static final int color_FFCFD8 = 0x7f0601bc;

    @androidx.annotation.ColorRes
    public static final int color_FFD1D1 = 0x7f0601bd;

    @androidx.annotation.ColorRes
    public static final int color_FFD2BD = 0x7f0601be;

    @androidx.annotation.ColorRes
    public static final int color_FFD2E4 = 0x7f0601bf;

    @androidx.annotation.ColorRes
    public static final int color_FFD3ED = 0x7f0601c0;

    @androidx.annotation.ColorRes
    public static final int color_FFD4DE = 0x7f0601c1;

    @androidx.annotation.ColorRes
    public static final int color_FFD6DE = 0x7f0601c2;

    @androidx.annotation.ColorRes
    public static final int color_FFD7EA = 0x7f0601c3;

    @androidx.annotation.ColorRes
    public static final int color_FFD8C0 = 0x7f0601c4;

    @androidx.annotation.ColorRes
    public static final int color_FFD9ED = 0x7f0601c5;

    @androidx.annotation.ColorRes
    public static final int color_FFDBDB = 0x7f0601c6;

    @androidx.annotation.ColorRes
    public static final int color_FFDCDC = 0x7f0601c7;

    @androidx.annotation.ColorRes
    public static final int color_FFDDE7 = 0x7f0601c8;

    @androidx.annotation.ColorRes
    public static final int color_FFDEAF = 0x7f0601c9;

    @androidx.annotation.ColorRes
    public static final int color_FFDEEF = 0x7f0601ca;

    @androidx.annotation.ColorRes
    public static final int color_FFE0ED = 0x7f0601cb;

    @androidx.annotation.ColorRes
    public static final int color_FFE2AA = 0x7f0601cc;

    @androidx.annotation.ColorRes
    public static final int color_FFE2E2 = 0x7f0601cd;

    @androidx.annotation.ColorRes
    public static final int color_FFE38C = 0x7f0601ce;

    @androidx.annotation.ColorRes
    public static final int color_FFE3F8 = 0x7f0601cf;

    @androidx.annotation.ColorRes
    public static final int color_FFE500 = 0x7f0601d0;

    @androidx.annotation.ColorRes
    public static final int color_FFE59B = 0x7f0601d1;

    @androidx.annotation.ColorRes
    public static final int color_FFE600 = 0x7f0601d2;

    @androidx.annotation.ColorRes
    public static final int color_FFE6F3 = 0x7f0601d3;

    @androidx.annotation.ColorRes
    public static final int color_FFE7B9 = 0x7f0601d4;

    @androidx.annotation.ColorRes
    public static final int color_FFE7BE = 0x7f0601d5;

    @androidx.annotation.ColorRes
    public static final int color_FFE9CA = 0x7f0601d6;

    @androidx.annotation.ColorRes
    public static final int color_FFE9FB = 0x7f0601d7;

    @androidx.annotation.ColorRes
    public static final int color_FFEAD7 = 0x7f0601d8;

    @androidx.annotation.ColorRes
    public static final int color_FFEAF2 = 0x7f0601d9;

    @androidx.annotation.ColorRes
    public static final int color_FFEDAE = 0x7f0601da;

    @androidx.annotation.ColorRes
    public static final int color_FFEDE3 = 0x7f0601db;

    @androidx.annotation.ColorRes
    public static final int color_FFEDF3 = 0x7f0601dc;

    @androidx.annotation.ColorRes
    public static final int color_FFEDFB = 0x7f0601dd;

    @androidx.annotation.ColorRes
    public static final int color_FFEEF4 = 0x7f0601de;

    @androidx.annotation.ColorRes
    public static final int color_FFEFD6 = 0x7f0601df;

    @androidx.annotation.ColorRes
    public static final int color_FFEFD9 = 0x7f0601e0;

    @androidx.annotation.ColorRes
    public static final int color_FFEFF3 = 0x7f0601e1;

    @androidx.annotation.ColorRes
    public static final int color_FFF0D6 = 0x7f0601e2;

    @androidx.annotation.ColorRes
    public static final int color_FFF0F0 = 0x7f0601e3;

    @androidx.annotation.ColorRes
    public static final int color_FFF0F3 = 0x7f0601e4;

    @androidx.annotation.ColorRes
    public static final int color_FFF0F5 = 0x7f0601e5;

    @androidx.annotation.ColorRes
    public static final int color_FFF0F6 = 0x7f0601e6;

    @androidx.annotation.ColorRes
    public static final int color_FFF0F8 = 0x7f0601e7;

    @androidx.annotation.ColorRes
    public static final int color_FFF1A3 = 0x7f0601e8;

    @androidx.annotation.ColorRes
    public static final int color_FFF1CD = 0x7f0601e9;

    @androidx.annotation.ColorRes
    public static final int color_FFF2CE = 0x7f0601ea;

    @androidx.annotation.ColorRes
    public static final int color_FFF2F4 = 0x7f0601eb;

    @androidx.annotation.ColorRes
    public static final int color_FFF2F5 = 0x7f0601ec;

    @androidx.annotation.ColorRes
    public static final int color_FFF2F7 = 0x7f0601ed;

    @androidx.annotation.ColorRes
    public static final int color_FFF3E2 = 0x7f0601ee;

    @androidx.annotation.ColorRes
    public static final int color_FFF4F6 = 0x7f0601ef;

    @androidx.annotation.ColorRes
    public static final int color_FFF4F9 = 0x7f0601f0;

    @androidx.annotation.ColorRes
    public static final int color_FFF500 = 0x7f0601f1;

    @androidx.annotation.ColorRes
    public static final int color_FFF6CD = 0x7f0601f2;

    @androidx.annotation.ColorRes
    public static final int color_FFF6ED = 0x7f0601f3;

    @androidx.annotation.ColorRes
    public static final int color_FFF7C3 = 0x7f0601f4;

    @androidx.annotation.ColorRes
    public static final int color_FFF7F2 = 0x7f0601f5;

    @androidx.annotation.ColorRes
    public static final int color_FFF7F8 = 0x7f0601f6;

    @androidx.annotation.ColorRes
    public static final int color_FFF8E0 = 0x7f0601f7;

    @androidx.annotation.ColorRes
    public static final int color_FFF9F0 = 0x7f0601f8;

    @androidx.annotation.ColorRes
    public static final int color_FFFBE7 = 0x7f0601f9;

    @androidx.annotation.ColorRes
    public static final int color_FFFBF3 = 0x7f0601fa;

    @androidx.annotation.ColorRes
    public static final int color_FFFCF2 = 0x7f0601fb;

    /**
     * color_b3000000 at 0x7f0601fc comes right after color_FFFCF2 at 0x7f0601fb. Every upper-case
     * hex name sorts ahead of every lower-case one, so the lower-case color_ names start a second
     * run here, from 'b' onward, rather than mixing in with the upper-case names.
     */
    @androidx.annotation.ColorRes
    public static final int color_b3000000 = 0x7f0601fc;

    @androidx.annotation.ColorRes
    public static final int color_b857f4 = 0x7f0601fd;

    @androidx.annotation.ColorRes
    public static final int color_b8b8b8 = 0x7f0601fe;

    @androidx.annotation.ColorRes
    public static final int color_be57f1 = 0x7f0601ff;

    @androidx.annotation.ColorRes
    public static final int color_bfffffff = 0x7f060200;

    /**
     * color_black is 0x7f060201 and color_cccccc is 0x7f060203, so 0x7f060202 has no field in this
     * class. color_black is also distinct from color_000000 at 0x7f0600b3. Choosing between them
     * picks a different resource entry, whatever colors they resolve to.
     */
    @androidx.annotation.ColorRes
    public static final int color_black = 0x7f060201;

    @androidx.annotation.ColorRes
    public static final int color_cccccc = 0x7f060203;

    @androidx.annotation.ColorRes
    public static final int color_ccf3f3f3 = 0x7f060204;

    /**
     * color_d694ff_app at 0x7f060205 precedes color_d6d6d6 at 0x7f060206. The names first differ
     * at the fourth character after the underscore, where '9' (0x39) sorts below 'd' (0x64).
     */
    @androidx.annotation.ColorRes
    public static final int color_d694ff_app = 0x7f060205;

    @androidx.annotation.ColorRes
    public static final int color_d6d6d6 = 0x7f060206;

    @androidx.annotation.ColorRes
    public static final int color_e6000000 = 0x7f060207;

    @androidx.annotation.ColorRes
    public static final int color_e9e8ec = 0x7f060208;

    /**
     * color_empty_view_text at 0x7f060209 follows color_e9e8ec at 0x7f060208 because '9' sorts
     * below 'm'. Descriptive and hex-style names share one sequence, so where a name lands says
     * nothing about how it is used.
     */
    @androidx.annotation.ColorRes
    public static final int color_empty_view_text = 0x7f060209;

    @androidx.annotation.ColorRes
    public static final int color_f2fcf9f4 = 0x7f06020a;

    @androidx.annotation.ColorRes
    public static final int color_f7fff7fa = 0x7f06020b;

    @androidx.annotation.ColorRes
    public static final int color_fa55d8 = 0x7f06020c;

    @androidx.annotation.ColorRes
    public static final int color_fa7b90 = 0x7f06020d;

    @androidx.annotation.ColorRes
    public static final int color_feadba = 0x7f06020e;

    @androidx.annotation.ColorRes
    public static final int color_ff56d6 = 0x7f06020f;

    @androidx.annotation.ColorRes
    public static final int color_ff6780 = 0x7f060210;

    @androidx.annotation.ColorRes
    public static final int color_ffaeaeb2 = 0x7f060211;

    @androidx.annotation.ColorRes
    public static final int color_ffd400 = 0x7f060212;

    /**
     * The three color_my_page_price_panel_ fields take consecutive ids, 0x7f060213 to 0x7f060215,
     * in the order bg, price_text, text. Their numbers follow that alphabetical order, not the
     * layout of any screen.
     */
    @androidx.annotation.ColorRes
    public static final int color_my_page_price_panel_bg = 0x7f060213;

    @androidx.annotation.ColorRes
    public static final int color_my_page_price_panel_price_text = 0x7f060214;

    @androidx.annotation.ColorRes
    public static final int color_my_page_price_panel_text = 0x7f060215;

    @androidx.annotation.ColorRes
    public static final int color_personal_home_chat_count_badge = 0x7f060216;

    @androidx.annotation.ColorRes
    public static final int color_play_tab_normal_bg = 0x7f060217;

    @androidx.annotation.ColorRes
    public static final int color_play_tab_normal_text = 0x7f060218;

    @androidx.annotation.ColorRes
    public static final int color_play_tab_selected_text = 0x7f060219;

    @androidx.annotation.ColorRes
    public static final int color_riches_group_bg = 0x7f06021a;

    @androidx.annotation.ColorRes
    public static final int color_topic_details_normal_text = 0x7f06021b;

    @androidx.annotation.ColorRes
    public static final int color_topic_details_selected_text = 0x7f06021c;

    /**
     * color_transparent at 0x7f06021d, transparent at 0x7f0605b0 and ps_color_transparent at
     * 0x7f06053a are three separate ids. None of them is 0, so none can be mixed up with the int 0
     * that a raw ARGB transparent color would be. Each must still be resolved before it is used as
     * a color.
     */
    @androidx.annotation.ColorRes
    public static final int color_transparent = 0x7f06021d;

    /**
     * color_white at 0x7f06021e is one of several white-named fields. The others are white at
     * 0x7f0605f7, ps_color_white at 0x7f06053d, ucrop_color_white at 0x7f0605ec and
     * m3_ref_palette_white at 0x7f0603a1. Changing which one a caller uses changes which table
     * entry drives that view.
     */
    @androidx.annotation.ColorRes
    public static final int color_white = 0x7f06021e;

    /**
     * common_black at 0x7f06021f sorts after color_white because "col" precedes "com". Several
     * black-named ids exist: color_black, common_black, main_color_black, ps_color_black,
     * ucrop_color_black and m3_ref_palette_black. They are all different numbers, so compare them
     * by field, not by name pattern.
     */
    @androidx.annotation.ColorRes
    public static final int common_black = 0x7f06021f;

    /**
     * The four conversation_group_tab_ fields run from 0x7f060220 to 0x7f060223. Both selected
     * entries come before both unselected ones, and bg precedes title within each pair. Code that
     * picks one by a selected flag has to name the field explicitly, since no arithmetic links the
     * pairs.
     */
    @androidx.annotation.ColorRes
    public static final int conversation_group_tab_selected_bg_color = 0x7f060220;

    @androidx.annotation.ColorRes
    public static final int conversation_group_tab_selected_title_color = 0x7f060221;

    @androidx.annotation.ColorRes
    public static final int conversation_group_tab_unselected_bg_color = 0x7f060222;

    @androidx.annotation.ColorRes
    public static final int conversation_group_tab_unselected_title_color = 0x7f060223;

    /**
     * country_line_bg at 0x7f06026a follows conversation_group_tab_unselected_title_color at
     * 0x7f060223 with no field in between. Worked: 0x269 minus 0x224 plus 1 is 0x46, so 70 numbers
     * are skipped, the widest skip in this class.
     */
    @androidx.annotation.ColorRes
    public static final int country_line_bg = 0x7f06026a;

    /**
     * dating_remind_bg_color and dating_remind_text_color are consecutive, 0x7f06026b and
     * 0x7f06026c. A background and a text color resolved from separate ids can be changed
     * independently in the resource table. Any contrast between them comes from the values, not
     * from this class.
     */
    @androidx.annotation.ColorRes
    public static final int dating_remind_bg_color = 0x7f06026b;

    @androidx.annotation.ColorRes
    public static final int dating_remind_text_color = 0x7f06026c;

    @androidx.annotation.ColorRes
    public static final int design_bottom_navigation_shadow_color = 0x7f06026d;

    @androidx.annotation.ColorRes
    public static final int design_box_stroke_color = 0x7f06026e;

    /**
     * All design_dark_default_ names come before all design_default_ names, because "da" precedes
     * "de". So design_dark_default_color_background is 0x7f06026f while
     * design_default_color_background is 0x7f06027c. These are separate resources; neither is
     * chosen automatically by theme through this class.
     */
    @androidx.annotation.ColorRes
    public static final int design_dark_default_color_background = 0x7f06026f;

    @androidx.annotation.ColorRes
    public static final int design_dark_default_color_error = 0x7f060270;

    @androidx.annotation.ColorRes
    public static final int design_dark_default_color_on_background = 0x7f060271;

    @androidx.annotation.ColorRes
    public static final int design_dark_default_color_on_error = 0x7f060272;

    @androidx.annotation.ColorRes
    public static final int design_dark_default_color_on_primary = 0x7f060273;

    @androidx.annotation.ColorRes
    public static final int design_dark_default_color_on_secondary = 0x7f060274;

    @androidx.annotation.ColorRes
    public static final int design_dark_default_color_on_surface = 0x7f060275;

    @androidx.annotation.ColorRes
    public static final int design_dark_default_color_primary = 0x7f060276;

    @androidx.annotation.ColorRes
    public static final int design_dark_default_color_primary_dark = 0x7f060277;

    @androidx.annotation.ColorRes
    public static final int design_dark_default_color_primary_variant = 0x7f060278;

    @androidx.annotation.ColorRes
    public static final int design_dark_default_color_secondary = 0x7f060279;

    @androidx.annotation.ColorRes
    public static final int design_dark_default_color_secondary_variant = 0x7f06027a;

    @androidx.annotation.ColorRes
    public static final int design_dark_default_color_surface = 0x7f06027b;

    @androidx.annotation.ColorRes
    public static final int design_default_color_background = 0x7f06027c;

    @androidx.annotation.ColorRes
    public static final int design_default_color_error = 0x7f06027d;

    @androidx.annotation.ColorRes
    public static final int design_default_color_on_background = 0x7f06027e;

    @androidx.annotation.ColorRes
    public static final int design_default_color_on_error = 0x7f06027f;

    @androidx.annotation.ColorRes
    public static final int design_default_color_on_primary = 0x7f060280;

    @androidx.annotation.ColorRes
    public static final int design_default_color_on_secondary = 0x7f060281;

    @androidx.annotation.ColorRes
    public static final int design_default_color_on_surface = 0x7f060282;

    @androidx.annotation.ColorRes
    public static final int design_default_color_primary = 0x7f060283;

    @androidx.annotation.ColorRes
    public static final int design_default_color_primary_dark = 0x7f060284;

    @androidx.annotation.ColorRes
    public static final int design_default_color_primary_variant = 0x7f060285;

    @androidx.annotation.ColorRes
    public static final int design_default_color_secondary = 0x7f060286;

    @androidx.annotation.ColorRes
    public static final int design_default_color_secondary_variant = 0x7f060287;

    @androidx.annotation.ColorRes
    public static final int design_default_color_surface = 0x7f060288;

    @androidx.annotation.ColorRes
    public static final int design_error = 0x7f060289;

    @androidx.annotation.ColorRes
    public static final int design_fab_shadow_end_color = 0x7f06028a;

    @androidx.annotation.ColorRes
    public static final int design_fab_shadow_mid_color = 0x7f06028b;

    @androidx.annotation.ColorRes
    public static final int design_fab_shadow_start_color = 0x7f06028c;

    @androidx.annotation.ColorRes
    public static final int design_fab_stroke_end_inner_color = 0x7f06028d;

    @androidx.annotation.ColorRes
    public static final int design_fab_stroke_end_outer_color = 0x7f06028e;

    @androidx.annotation.ColorRes
    public static final int design_fab_stroke_top_inner_color = 0x7f06028f;

    @androidx.annotation.ColorRes
    public static final int design_fab_stroke_top_outer_color = 0x7f060290;

    @androidx.annotation.ColorRes
    public static final int design_icon_tint = 0x7f060291;

    @androidx.annotation.ColorRes
    public static final int design_snackbar_background_color = 0x7f060292;

    /**
     * dialogBgColorEnd keeps the resource's camel-case spelling exactly, and getIdentifier must
     * match it. dialogBgColorEnd2 at 0x7f060294 follows dialogBgColorEnd at 0x7f060293 because a
     * prefix sorts first. End sorts before Start, so the start ids, 0x7f060295 and 0x7f060296, are
     * larger.
     */
    @androidx.annotation.ColorRes
    public static final int dialogBgColorEnd = 0x7f060293;

    @androidx.annotation.ColorRes
    public static final int dialogBgColorEnd2 = 0x7f060294;

    @androidx.annotation.ColorRes
    public static final int dialogBgColorStart = 0x7f060295;

    @androidx.annotation.ColorRes
    public static final int dialogBgColorStart2 = 0x7f060296;

    /**
     * dim_foreground_disabled_material_dark is 0x7f060298, leaving 0x7f060297 unnamed after
     * dialogBgColorStart2 at 0x7f060296. "dial" sorts before "dim" because 'a' precedes 'm'.
     */
    @androidx.annotation.ColorRes
    public static final int dim_foreground_disabled_material_dark = 0x7f060298;

    @androidx.annotation.ColorRes
    public static final int dim_foreground_disabled_material_light = 0x7f060299;

    @androidx.annotation.ColorRes
    public static final int dim_foreground_material_dark = 0x7f06029a;

    @androidx.annotation.ColorRes
    public static final int dim_foreground_material_light = 0x7f06029b;

    /**
     * Worked: dim_foreground_material_light is 0x7f06029b and this field is 0x7f0602a4, so 0x29c
     * through 0x2a3, eight numbers, have no field in this class.
     */
    @androidx.annotation.ColorRes
    public static final int dynamic_age_female_text_color = 0x7f0602a4;

    @androidx.annotation.ColorRes
    public static final int dynamic_age_male_text_color = 0x7f0602a5;

    /**
     * error_color_material_dark at 0x7f0602a9 follows dynamic_age_male_text_color at 0x7f0602a5,
     * with 0x2a6, 0x2a7 and 0x2a8 skipped. Three numbers lie between, as 0xa9 minus 0xa5 minus 1
     * shows.
     */
    @androidx.annotation.ColorRes
    public static final int error_color_material_dark = 0x7f0602a9;

    @androidx.annotation.ColorRes
    public static final int error_color_material_light = 0x7f0602aa;

    @androidx.annotation.ColorRes
    public static final int family_dynamic_bg_color = 0x7f0602ab;

    @androidx.annotation.ColorRes
    public static final int family_dynamic_title_color = 0x7f0602ac;

    @androidx.annotation.ColorRes
    public static final int family_remind_tip_color = 0x7f0602ad;

    @androidx.annotation.ColorRes
    public static final int fate_home_bg_color = 0x7f0602ae;

    @androidx.annotation.ColorRes
    public static final int fate_home_top_menu_text_color = 0x7f0602af;

    /**
     * foreground_material_dark is 0x7f0602b1, one past the skipped 0x7f0602b0 after
     * fate_home_top_menu_text_color at 0x7f0602af. The dark and light variants are consecutive,
     * and dark comes first as elsewhere in this class.
     */
    @androidx.annotation.ColorRes
    public static final int foreground_material_dark = 0x7f0602b1;

    @androidx.annotation.ColorRes
    public static final int foreground_material_light = 0x7f0602b2;

    /**
     * green is 0x7f0602c0 and foreground_material_light is 0x7f0602b2. Worked: 0xbf minus 0xb3
     * plus 1 is 13 skipped numbers. The plain word green is just an identifier; the color it shows
     * comes from the resource table.
     */
    @androidx.annotation.ColorRes
    public static final int green = 0x7f0602c0;

    @androidx.annotation.ColorRes
    public static final int highlighted_text_material_dark = 0x7f0602c1;

    @androidx.annotation.ColorRes
    public static final int highlighted_text_material_light = 0x7f0602c2;

    @androidx.annotation.ColorRes
    public static final int home_info_complete_remind_bg_color = 0x7f0602c3;

    @androidx.annotation.ColorRes
    public static final int index_bar_text = 0x7f0602c4;

    /**
     * live_room_msg_bg is 0x7f0602cd, after index_bar_text at 0x7f0602c4, so the eight numbers
     * 0x2c5 through 0x2cc have no field here.
     */
    @androidx.annotation.ColorRes
    public static final int live_room_msg_bg = 0x7f0602cd;

    /**
     * live_text_two is 0x7f0602d3. The five numbers 0x2ce through 0x2d2 after live_room_msg_bg are
     * skipped, and 0x2d4 is skipped again before login_by_phone_code_color.
     */
    @androidx.annotation.ColorRes
    public static final int live_text_two = 0x7f0602d3;

    /**
     * login_by_phone_code_color and login_by_phone_code_countdown_color are 0x7f0602d5 and
     * 0x7f0602d6. Because "color" sorts before "countdown", the plain name takes the smaller id.
     */
    @androidx.annotation.ColorRes
    public static final int login_by_phone_code_color = 0x7f0602d5;

    @androidx.annotation.ColorRes
    public static final int login_by_phone_code_countdown_color = 0x7f0602d6;

    /**
     * m3_appbar_overlay_color is 0x7f0602d8, after one skipped number, 0x2d7. All m3_ names sort
     * before main_color because the digit '3' (0x33) is below 'a' (0x61). That is why the whole
     * m3_ run precedes the main_ fields.
     */
    @androidx.annotation.ColorRes
    public static final int m3_appbar_overlay_color = 0x7f0602d8;

    @androidx.annotation.ColorRes
    public static final int m3_assist_chip_icon_tint_color = 0x7f0602d9;

    @androidx.annotation.ColorRes
    public static final int m3_assist_chip_stroke_color = 0x7f0602da;

    @androidx.annotation.ColorRes
    public static final int m3_button_background_color_selector = 0x7f0602db;

    @androidx.annotation.ColorRes
    public static final int m3_button_foreground_color_selector = 0x7f0602dc;

    @androidx.annotation.ColorRes
    public static final int m3_button_outline_color_selector = 0x7f0602dd;

    @androidx.annotation.ColorRes
    public static final int m3_button_ripple_color = 0x7f0602de;

    @androidx.annotation.ColorRes
    public static final int m3_button_ripple_color_selector = 0x7f0602df;

    @androidx.annotation.ColorRes
    public static final int m3_calendar_item_disabled_text = 0x7f0602e0;

    @androidx.annotation.ColorRes
    public static final int m3_calendar_item_stroke_color = 0x7f0602e1;

    @androidx.annotation.ColorRes
    public static final int m3_card_foreground_color = 0x7f0602e2;

    @androidx.annotation.ColorRes
    public static final int m3_card_ripple_color = 0x7f0602e3;

    @androidx.annotation.ColorRes
    public static final int m3_card_stroke_color = 0x7f0602e4;

    @androidx.annotation.ColorRes
    public static final int m3_checkbox_button_icon_tint = 0x7f0602e5;

    @androidx.annotation.ColorRes
    public static final int m3_checkbox_button_tint = 0x7f0602e6;

    @androidx.annotation.ColorRes
    public static final int m3_chip_assist_text_color = 0x7f0602e7;

    @androidx.annotation.ColorRes
    public static final int m3_chip_background_color = 0x7f0602e8;

    @androidx.annotation.ColorRes
    public static final int m3_chip_ripple_color = 0x7f0602e9;

    @androidx.annotation.ColorRes
    public static final int m3_chip_stroke_color = 0x7f0602ea;

    @androidx.annotation.ColorRes
    public static final int m3_chip_text_color = 0x7f0602eb;

    @androidx.annotation.ColorRes
    public static final int m3_dark_default_color_primary_text = 0x7f0602ec;

    @androidx.annotation.ColorRes
    public static final int m3_dark_default_color_secondary_text = 0x7f0602ed;

    @androidx.annotation.ColorRes
    public static final int m3_dark_highlighted_text = 0x7f0602ee;

    @androidx.annotation.ColorRes
    public static final int m3_dark_hint_foreground = 0x7f0602ef;

    @androidx.annotation.ColorRes
    public static final int m3_dark_primary_text_disable_only = 0x7f0602f0;

    @androidx.annotation.ColorRes
    public static final int m3_default_color_primary_text = 0x7f0602f1;

    @androidx.annotation.ColorRes
    public static final int m3_default_color_secondary_text = 0x7f0602f2;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_dark_default_color_primary_text = 0x7f0602f3;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f0602f4;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_dark_highlighted_text = 0x7f0602f5;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_dark_hint_foreground = 0x7f0602f6;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f0602f7;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_default_color_primary_text = 0x7f0602f8;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_default_color_secondary_text = 0x7f0602f9;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_highlighted_text = 0x7f0602fa;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_hint_foreground = 0x7f0602fb;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_primary_text_disable_only = 0x7f0602fc;

    @androidx.annotation.ColorRes
    public static final int m3_efab_ripple_color_selector = 0x7f0602fd;

    @androidx.annotation.ColorRes
    public static final int m3_elevated_chip_background_color = 0x7f0602fe;

    @androidx.annotation.ColorRes
    public static final int m3_fab_efab_background_color_selector = 0x7f0602ff;

    @androidx.annotation.ColorRes
    public static final int m3_fab_efab_foreground_color_selector = 0x7f060300;

    @androidx.annotation.ColorRes
    public static final int m3_fab_ripple_color_selector = 0x7f060301;

    @androidx.annotation.ColorRes
    public static final int m3_filled_icon_button_container_color_selector = 0x7f060302;

    @androidx.annotation.ColorRes
    public static final int m3_highlighted_text = 0x7f060303;

    @androidx.annotation.ColorRes
    public static final int m3_hint_foreground = 0x7f060304;

    @androidx.annotation.ColorRes
    public static final int m3_icon_button_icon_color_selector = 0x7f060305;

    @androidx.annotation.ColorRes
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060306;

    @androidx.annotation.ColorRes
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060307;

    @androidx.annotation.ColorRes
    public static final int m3_navigation_bar_ripple_color_selector = 0x7f060308;

    @androidx.annotation.ColorRes
    public static final int m3_navigation_item_background_color = 0x7f060309;

    @androidx.annotation.ColorRes
    public static final int m3_navigation_item_icon_tint = 0x7f06030a;

    @androidx.annotation.ColorRes
    public static final int m3_navigation_item_ripple_color = 0x7f06030b;

    @androidx.annotation.ColorRes
    public static final int m3_navigation_item_text_color = 0x7f06030c;

    @androidx.annotation.ColorRes
    public static final int m3_popupmenu_overlay_color = 0x7f06030d;

    @androidx.annotation.ColorRes
    public static final int m3_primary_text_disable_only = 0x7f06030e;

    @androidx.annotation.ColorRes
    public static final int m3_radiobutton_button_tint = 0x7f06030f;

    @androidx.annotation.ColorRes
    public static final int m3_radiobutton_ripple_tint = 0x7f060310;

    /**
     * m3_ref_palette_black at 0x7f060311 comes before all m3_ref_palette_dynamic_ names, since 'b'
     * precedes 'd'. The matching m3_ref_palette_white, at 0x7f0603a1, is placed after every
     * tertiary entry because 'w' follows 't'.
     */
    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_black = 0x7f060311;

    /**
     * Numeric suffixes here sort as text, not as numbers. neutral0 is 0x7f060312, neutral10 is
     * 0x7f060313, neutral100 is 0x7f060314 and neutral20 is 0x7f060315. So the 100 step sits
     * between 10 and 20, and no id can be computed from the tone number in a name.
     */
    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral0 = 0x7f060312;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral10 = 0x7f060313;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral100 = 0x7f060314;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral20 = 0x7f060315;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral30 = 0x7f060316;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral40 = 0x7f060317;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral50 = 0x7f060318;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral60 = 0x7f060319;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral70 = 0x7f06031a;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral80 = 0x7f06031b;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral90 = 0x7f06031c;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral95 = 0x7f06031d;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral99 = 0x7f06031e;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f06031f;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f060320;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f060321;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f060322;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f060323;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f060324;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f060325;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060326;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060327;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f060328;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f060329;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f06032a;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f06032b;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary0 = 0x7f06032c;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary10 = 0x7f06032d;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary100 = 0x7f06032e;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary20 = 0x7f06032f;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary30 = 0x7f060330;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary40 = 0x7f060331;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary50 = 0x7f060332;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary60 = 0x7f060333;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary70 = 0x7f060334;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary80 = 0x7f060335;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary90 = 0x7f060336;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary95 = 0x7f060337;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary99 = 0x7f060338;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary0 = 0x7f060339;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary10 = 0x7f06033a;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary100 = 0x7f06033b;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary20 = 0x7f06033c;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary30 = 0x7f06033d;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary40 = 0x7f06033e;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary50 = 0x7f06033f;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary60 = 0x7f060340;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary70 = 0x7f060341;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary80 = 0x7f060342;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary90 = 0x7f060343;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary95 = 0x7f060344;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary99 = 0x7f060345;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f060346;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f060347;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f060348;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f060349;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f06034a;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f06034b;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f06034c;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f06034d;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f06034e;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f06034f;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f060350;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f060351;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f060352;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error0 = 0x7f060353;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error10 = 0x7f060354;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error100 = 0x7f060355;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error20 = 0x7f060356;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error30 = 0x7f060357;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error40 = 0x7f060358;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error50 = 0x7f060359;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error60 = 0x7f06035a;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error70 = 0x7f06035b;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error80 = 0x7f06035c;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error90 = 0x7f06035d;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error95 = 0x7f06035e;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error99 = 0x7f06035f;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral0 = 0x7f060360;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral10 = 0x7f060361;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral100 = 0x7f060362;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral20 = 0x7f060363;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral30 = 0x7f060364;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral40 = 0x7f060365;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral50 = 0x7f060366;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral60 = 0x7f060367;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral70 = 0x7f060368;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral80 = 0x7f060369;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral90 = 0x7f06036a;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral95 = 0x7f06036b;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral99 = 0x7f06036c;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant0 = 0x7f06036d;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant10 = 0x7f06036e;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant100 = 0x7f06036f;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant20 = 0x7f060370;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant30 = 0x7f060371;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant40 = 0x7f060372;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant50 = 0x7f060373;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant60 = 0x7f060374;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant70 = 0x7f060375;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant80 = 0x7f060376;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant90 = 0x7f060377;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant95 = 0x7f060378;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant99 = 0x7f060379;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary0 = 0x7f06037a;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary10 = 0x7f06037b;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary100 = 0x7f06037c;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary20 = 0x7f06037d;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary30 = 0x7f06037e;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary40 = 0x7f06037f;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary50 = 0x7f060380;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary60 = 0x7f060381;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary70 = 0x7f060382;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary80 = 0x7f060383;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary90 = 0x7f060384;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary95 = 0x7f060385;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary99 = 0x7f060386;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary0 = 0x7f060387;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary10 = 0x7f060388;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary100 = 0x7f060389;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary20 = 0x7f06038a;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary30 = 0x7f06038b;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary40 = 0x7f06038c;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary50 = 0x7f06038d;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary60 = 0x7f06038e;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary70 = 0x7f06038f;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary80 = 0x7f060390;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary90 = 0x7f060391;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary95 = 0x7f060392;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary99 = 0x7f060393;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_tertiary0 = 0x7f060394;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_tertiary10 = 0x7f060395;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_tertiary100 = 0x7f060396;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_tertiary20 = 0x7f060397;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_tertiary30 = 0x7f060398;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_tertiary40 = 0x7f060399;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_tertiary50 = 0x7f06039a;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_tertiary60 = 0x7f06039b;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_tertiary70 = 0x7f06039c;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_tertiary80 = 0x7f06039d;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_tertiary90 = 0x7f06039e;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_tertiary95 = 0x7f06039f;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_tertiary99 = 0x7f0603a0;

    /**
     * m3_ref_palette_white at 0x7f0603a1 follows m3_ref_palette_tertiary99 at 0x7f0603a0. The
     * palette therefore does not end with its own tonal runs; a loop that stopped at the last
     * tertiary id would leave white out.
     */
    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_white = 0x7f0603a1;

    @androidx.annotation.ColorRes
    public static final int m3_selection_control_ripple_color_selector = 0x7f0603a2;

    @androidx.annotation.ColorRes
    public static final int m3_simple_item_ripple_color = 0x7f0603a3;

    @androidx.annotation.ColorRes
    public static final int m3_slider_active_track_color = 0x7f0603a4;

    @androidx.annotation.ColorRes
    public static final int m3_slider_halo_color = 0x7f0603a5;

    @androidx.annotation.ColorRes
    public static final int m3_slider_inactive_track_color = 0x7f0603a6;

    @androidx.annotation.ColorRes
    public static final int m3_slider_thumb_color = 0x7f0603a7;

    @androidx.annotation.ColorRes
    public static final int m3_switch_thumb_tint = 0x7f0603a8;

    @androidx.annotation.ColorRes
    public static final int m3_switch_track_tint = 0x7f0603a9;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_background = 0x7f0603aa;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_error = 0x7f0603ab;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_error_container = 0x7f0603ac;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_inverse_on_surface = 0x7f0603ad;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_inverse_primary = 0x7f0603ae;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_inverse_surface = 0x7f0603af;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_on_background = 0x7f0603b0;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_on_error = 0x7f0603b1;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_on_error_container = 0x7f0603b2;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_on_primary = 0x7f0603b3;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_on_primary_container = 0x7f0603b4;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_on_secondary = 0x7f0603b5;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_on_secondary_container = 0x7f0603b6;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_on_surface = 0x7f0603b7;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_on_surface_variant = 0x7f0603b8;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_on_tertiary = 0x7f0603b9;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_on_tertiary_container = 0x7f0603ba;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_outline = 0x7f0603bb;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_outline_variant = 0x7f0603bc;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_primary = 0x7f0603bd;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_primary_container = 0x7f0603be;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_secondary = 0x7f0603bf;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_secondary_container = 0x7f0603c0;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_surface = 0x7f0603c1;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_surface_variant = 0x7f0603c2;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_tertiary = 0x7f0603c3;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dark_tertiary_container = 0x7f0603c4;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_background = 0x7f0603c5;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f0603c6;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f0603c7;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f0603c8;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_on_background = 0x7f0603c9;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f0603ca;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f0603cb;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f0603cc;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f0603cd;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f0603ce;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f0603cf;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f0603d0;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f0603d1;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_outline = 0x7f0603d2;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_outline_variant = 0x7f0603d3;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_primary = 0x7f0603d4;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f0603d5;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_secondary = 0x7f0603d6;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f0603d7;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_surface = 0x7f0603d8;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f0603d9;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f0603da;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f0603db;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_background = 0x7f0603dc;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f0603dd;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f0603de;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f0603df;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_on_background = 0x7f0603e0;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_on_primary = 0x7f0603e1;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f0603e2;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f0603e3;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f0603e4;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_on_surface = 0x7f0603e5;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f0603e6;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f0603e7;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f0603e8;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_outline = 0x7f0603e9;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_outline_variant = 0x7f0603ea;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_primary = 0x7f0603eb;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_primary_container = 0x7f0603ec;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_secondary = 0x7f0603ed;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f0603ee;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_surface = 0x7f0603ef;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f0603f0;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_tertiary = 0x7f0603f1;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f0603f2;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_background = 0x7f0603f3;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_error = 0x7f0603f4;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_error_container = 0x7f0603f5;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_inverse_on_surface = 0x7f0603f6;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_inverse_primary = 0x7f0603f7;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_inverse_surface = 0x7f0603f8;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_on_background = 0x7f0603f9;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_on_error = 0x7f0603fa;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_on_error_container = 0x7f0603fb;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_on_primary = 0x7f0603fc;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_on_primary_container = 0x7f0603fd;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_on_secondary = 0x7f0603fe;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_on_secondary_container = 0x7f0603ff;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_on_surface = 0x7f060400;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_on_surface_variant = 0x7f060401;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_on_tertiary = 0x7f060402;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_on_tertiary_container = 0x7f060403;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_outline = 0x7f060404;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_outline_variant = 0x7f060405;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_primary = 0x7f060406;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_primary_container = 0x7f060407;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_secondary = 0x7f060408;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_secondary_container = 0x7f060409;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_surface = 0x7f06040a;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_surface_variant = 0x7f06040b;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_tertiary = 0x7f06040c;

    @androidx.annotation.ColorRes
    public static final int m3_sys_color_light_tertiary_container = 0x7f06040d;

    @androidx.annotation.ColorRes
    public static final int m3_tabs_icon_color = 0x7f06040e;

    @androidx.annotation.ColorRes
    public static final int m3_tabs_icon_color_secondary = 0x7f06040f;

    @androidx.annotation.ColorRes
    public static final int m3_tabs_ripple_color = 0x7f060410;

    @androidx.annotation.ColorRes
    public static final int m3_tabs_ripple_color_secondary = 0x7f060411;

    @androidx.annotation.ColorRes
    public static final int m3_tabs_text_color = 0x7f060412;

    @androidx.annotation.ColorRes
    public static final int m3_tabs_text_color_secondary = 0x7f060413;

    @androidx.annotation.ColorRes
    public static final int m3_text_button_background_color_selector = 0x7f060414;

    @androidx.annotation.ColorRes
    public static final int m3_text_button_foreground_color_selector = 0x7f060415;

    @androidx.annotation.ColorRes
    public static final int m3_text_button_ripple_color_selector = 0x7f060416;

    @androidx.annotation.ColorRes
    public static final int m3_textfield_filled_background_color = 0x7f060417;

    @androidx.annotation.ColorRes
    public static final int m3_textfield_indicator_text_color = 0x7f060418;

    @androidx.annotation.ColorRes
    public static final int m3_textfield_input_text_color = 0x7f060419;

    @androidx.annotation.ColorRes
    public static final int m3_textfield_label_color = 0x7f06041a;

    @androidx.annotation.ColorRes
    public static final int m3_textfield_stroke_color = 0x7f06041b;

    @androidx.annotation.ColorRes
    public static final int m3_timepicker_button_background_color = 0x7f06041c;

    @androidx.annotation.ColorRes
    public static final int m3_timepicker_button_ripple_color = 0x7f06041d;

    @androidx.annotation.ColorRes
    public static final int m3_timepicker_button_text_color = 0x7f06041e;

    @androidx.annotation.ColorRes
    public static final int m3_timepicker_clock_text_color = 0x7f06041f;

    @androidx.annotation.ColorRes
    public static final int m3_timepicker_display_background_color = 0x7f060420;

    @androidx.annotation.ColorRes
    public static final int m3_timepicker_display_ripple_color = 0x7f060421;

    @androidx.annotation.ColorRes
    public static final int m3_timepicker_display_stroke_color = 0x7f060422;

    @androidx.annotation.ColorRes
    public static final int m3_timepicker_display_text_color = 0x7f060423;

    @androidx.annotation.ColorRes
    public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f060424;

    @androidx.annotation.ColorRes
    public static final int m3_timepicker_secondary_text_button_text_color = 0x7f060425;

    @androidx.annotation.ColorRes
    public static final int m3_tonal_button_ripple_color_selector = 0x7f060426;

    /**
     * main_color at 0x7f060427 comes right after m3_tonal_button_ripple_color_selector at
     * 0x7f060426. main_color2 and main_color3 follow because a prefix sorts before its extensions.
     * The digit suffixes only order the names; they imply nothing about the colors.
     */
    @androidx.annotation.ColorRes
    public static final int main_color = 0x7f060427;

    @androidx.annotation.ColorRes
    public static final int main_color2 = 0x7f060428;

    @androidx.annotation.ColorRes
    public static final int main_color3 = 0x7f060429;

    /**
     * main_color_alpha_15 at 0x7f06042a is its own resource. Its id is not main_color with an
     * alpha applied, and resolving it reads only its own table entry, so editing main_color does
     * not carry over to this one.
     */
    @androidx.annotation.ColorRes
    public static final int main_color_alpha_15 = 0x7f06042a;

    @androidx.annotation.ColorRes
    public static final int main_color_black = 0x7f06042b;

    @androidx.annotation.ColorRes
    public static final int main_color_btn = 0x7f06042c;

    @androidx.annotation.ColorRes
    public static final int main_color_btn2 = 0x7f06042d;

    @androidx.annotation.ColorRes
    public static final int main_color_default = 0x7f06042e;

    @androidx.annotation.ColorRes
    public static final int main_color_default2 = 0x7f06042f;

    @androidx.annotation.ColorRes
    public static final int material_blue_grey_800 = 0x7f060430;

    @androidx.annotation.ColorRes
    public static final int material_blue_grey_900 = 0x7f060431;

    @androidx.annotation.ColorRes
    public static final int material_blue_grey_950 = 0x7f060432;

    @androidx.annotation.ColorRes
    public static final int material_cursor_color = 0x7f060433;

    @androidx.annotation.ColorRes
    public static final int material_deep_teal_200 = 0x7f060434;

    @androidx.annotation.ColorRes
    public static final int material_deep_teal_500 = 0x7f060435;

    @androidx.annotation.ColorRes
    public static final int material_divider_color = 0x7f060436;

    /**
     * material_dynamic_neutral0 at 0x7f060437 and m3_ref_palette_dynamic_neutral0 at 0x7f060312
     * are different ids. Despite similar tone names, each resolves separately, and swapping one
     * for the other is a change of resource, not of spelling.
     */
    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral0 = 0x7f060437;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral10 = 0x7f060438;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral100 = 0x7f060439;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral20 = 0x7f06043a;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral30 = 0x7f06043b;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral40 = 0x7f06043c;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral50 = 0x7f06043d;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral60 = 0x7f06043e;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral70 = 0x7f06043f;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral80 = 0x7f060440;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral90 = 0x7f060441;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral95 = 0x7f060442;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral99 = 0x7f060443;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral_variant0 = 0x7f060444;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral_variant10 = 0x7f060445;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral_variant100 = 0x7f060446;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral_variant20 = 0x7f060447;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral_variant30 = 0x7f060448;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral_variant40 = 0x7f060449;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral_variant50 = 0x7f06044a;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral_variant60 = 0x7f06044b;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral_variant70 = 0x7f06044c;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral_variant80 = 0x7f06044d;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral_variant90 = 0x7f06044e;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral_variant95 = 0x7f06044f;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_neutral_variant99 = 0x7f060450;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_primary0 = 0x7f060451;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_primary10 = 0x7f060452;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_primary100 = 0x7f060453;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_primary20 = 0x7f060454;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_primary30 = 0x7f060455;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_primary40 = 0x7f060456;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_primary50 = 0x7f060457;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_primary60 = 0x7f060458;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_primary70 = 0x7f060459;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_primary80 = 0x7f06045a;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_primary90 = 0x7f06045b;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_primary95 = 0x7f06045c;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_primary99 = 0x7f06045d;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_secondary0 = 0x7f06045e;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_secondary10 = 0x7f06045f;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_secondary100 = 0x7f060460;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_secondary20 = 0x7f060461;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_secondary30 = 0x7f060462;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_secondary40 = 0x7f060463;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_secondary50 = 0x7f060464;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_secondary60 = 0x7f060465;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_secondary70 = 0x7f060466;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_secondary80 = 0x7f060467;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_secondary90 = 0x7f060468;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_secondary95 = 0x7f060469;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_secondary99 = 0x7f06046a;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_tertiary0 = 0x7f06046b;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_tertiary10 = 0x7f06046c;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_tertiary100 = 0x7f06046d;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_tertiary20 = 0x7f06046e;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_tertiary30 = 0x7f06046f;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_tertiary40 = 0x7f060470;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_tertiary50 = 0x7f060471;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_tertiary60 = 0x7f060472;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_tertiary70 = 0x7f060473;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_tertiary80 = 0x7f060474;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_tertiary90 = 0x7f060475;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_tertiary95 = 0x7f060476;

    @androidx.annotation.ColorRes
    public static final int material_dynamic_tertiary99 = 0x7f060477;

    @androidx.annotation.ColorRes
    public static final int material_grey_100 = 0x7f060478;

    @androidx.annotation.ColorRes
    public static final int material_grey_300 = 0x7f060479;

    @androidx.annotation.ColorRes
    public static final int material_grey_50 = 0x7f06047a;

    @androidx.annotation.ColorRes
    public static final int material_grey_600 = 0x7f06047b;

    @androidx.annotation.ColorRes
    public static final int material_grey_800 = 0x7f06047c;

    @androidx.annotation.ColorRes
    public static final int material_grey_850 = 0x7f06047d;

    @androidx.annotation.ColorRes
    public static final int material_grey_900 = 0x7f06047e;

    @androidx.annotation.ColorRes
    public static final int material_harmonized_color_error = 0x7f06047f;

    @androidx.annotation.ColorRes
    public static final int material_harmonized_color_error_container = 0x7f060480;

    @androidx.annotation.ColorRes
    public static final int material_harmonized_color_on_error = 0x7f060481;

    @androidx.annotation.ColorRes
    public static final int material_harmonized_color_on_error_container = 0x7f060482;

    @androidx.annotation.ColorRes
    public static final int material_on_background_disabled = 0x7f060483;

    @androidx.annotation.ColorRes
    public static final int material_on_background_emphasis_high_type = 0x7f060484;

    @androidx.annotation.ColorRes
    public static final int material_on_background_emphasis_medium = 0x7f060485;

    @androidx.annotation.ColorRes
    public static final int material_on_primary_disabled = 0x7f060486;

    @androidx.annotation.ColorRes
    public static final int material_on_primary_emphasis_high_type = 0x7f060487;

    @androidx.annotation.ColorRes
    public static final int material_on_primary_emphasis_medium = 0x7f060488;

    @androidx.annotation.ColorRes
    public static final int material_on_surface_disabled = 0x7f060489;

    @androidx.annotation.ColorRes
    public static final int material_on_surface_emphasis_high_type = 0x7f06048a;

    @androidx.annotation.ColorRes
    public static final int material_on_surface_emphasis_medium = 0x7f06048b;

    @androidx.annotation.ColorRes
    public static final int material_on_surface_stroke = 0x7f06048c;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_background = 0x7f06048d;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_error = 0x7f06048e;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_error_container = 0x7f06048f;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_on_background = 0x7f060490;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_on_error = 0x7f060491;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_on_error_container = 0x7f060492;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_on_primary = 0x7f060493;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_on_primary_container = 0x7f060494;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_on_secondary = 0x7f060495;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_on_secondary_container = 0x7f060496;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_on_surface = 0x7f060497;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_on_surface_inverse = 0x7f060498;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_on_surface_variant = 0x7f060499;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_on_tertiary = 0x7f06049a;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_on_tertiary_container = 0x7f06049b;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_primary = 0x7f06049c;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_primary_container = 0x7f06049d;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_primary_inverse = 0x7f06049e;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_secondary = 0x7f06049f;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_secondary_container = 0x7f0604a0;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_surface = 0x7f0604a1;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_surface_inverse = 0x7f0604a2;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_surface_outline = 0x7f0604a3;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_surface_variant = 0x7f0604a4;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_tertiary = 0x7f0604a5;

    @androidx.annotation.ColorRes
    public static final int material_personalized_color_tertiary_container = 0x7f0604a6;

    @androidx.annotation.ColorRes
    public static final int material_slider_active_tick_marks_color = 0x7f0604a7;

    @androidx.annotation.ColorRes
    public static final int material_slider_active_track_color = 0x7f0604a8;

    @androidx.annotation.ColorRes
    public static final int material_slider_halo_color = 0x7f0604a9;

    @androidx.annotation.ColorRes
    public static final int material_slider_inactive_tick_marks_color = 0x7f0604aa;

    @androidx.annotation.ColorRes
    public static final int material_slider_inactive_track_color = 0x7f0604ab;

    @androidx.annotation.ColorRes
    public static final int material_slider_thumb_color = 0x7f0604ac;

    @androidx.annotation.ColorRes
    public static final int material_timepicker_button_background = 0x7f0604ad;

    @androidx.annotation.ColorRes
    public static final int material_timepicker_button_stroke = 0x7f0604ae;

    @androidx.annotation.ColorRes
    public static final int material_timepicker_clock_text_color = 0x7f0604af;

    @androidx.annotation.ColorRes
    public static final int material_timepicker_clockface = 0x7f0604b0;

    @androidx.annotation.ColorRes
    public static final int material_timepicker_modebutton_tint = 0x7f0604b1;

    @androidx.annotation.ColorRes
    public static final int message_list_add_family_button_text_color = 0x7f0604b2;

    @androidx.annotation.ColorRes
    public static final int message_list_age_text_color = 0x7f0604b3;

    @androidx.annotation.ColorRes
    public static final int message_list_default_nickname_color = 0x7f0604b4;

    @androidx.annotation.ColorRes
    public static final int message_list_distance_text_color = 0x7f0604b5;

    @androidx.annotation.ColorRes
    public static final int message_list_family_prompt_text_color = 0x7f0604b6;

    @androidx.annotation.ColorRes
    public static final int message_list_location_text_color = 0x7f0604b7;

    @androidx.annotation.ColorRes
    public static final int message_list_my_family_tag_bg_color = 0x7f0604b8;

    @androidx.annotation.ColorRes
    public static final int message_list_my_family_tag_text_color = 0x7f0604b9;

    @androidx.annotation.ColorRes
    public static final int message_list_pinned_color = 0x7f0604ba;

    @androidx.annotation.ColorRes
    public static final int message_list_time_text_color = 0x7f0604bb;

    @androidx.annotation.ColorRes
    public static final int message_menu_normal_text_color = 0x7f0604bc;

    @androidx.annotation.ColorRes
    public static final int message_menu_select_text_color = 0x7f0604bd;

    @androidx.annotation.ColorRes
    public static final int message_menu_title_text_color = 0x7f0604be;

    /**
     * msg_num_bg is 0x7f0604c1. The two numbers 0x4bf and 0x4c0 after
     * message_menu_title_text_color are skipped. "message" sorts before "msg" because 'e' precedes
     * 's', and mtrl_ names come next because 's' precedes 't'.
     */
    @androidx.annotation.ColorRes
    public static final int msg_num_bg = 0x7f0604c1;

    @androidx.annotation.ColorRes
    public static final int mtrl_btn_bg_color_selector = 0x7f0604c2;

    @androidx.annotation.ColorRes
    public static final int mtrl_btn_ripple_color = 0x7f0604c3;

    @androidx.annotation.ColorRes
    public static final int mtrl_btn_stroke_color_selector = 0x7f0604c4;

    @androidx.annotation.ColorRes
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0604c5;

    @androidx.annotation.ColorRes
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0604c6;

    @androidx.annotation.ColorRes
    public static final int mtrl_btn_text_color_disabled = 0x7f0604c7;

    @androidx.annotation.ColorRes
    public static final int mtrl_btn_text_color_selector = 0x7f0604c8;

    @androidx.annotation.ColorRes
    public static final int mtrl_btn_transparent_bg_color = 0x7f0604c9;

    @androidx.annotation.ColorRes
    public static final int mtrl_calendar_item_stroke_color = 0x7f0604ca;

    @androidx.annotation.ColorRes
    public static final int mtrl_calendar_selected_range = 0x7f0604cb;

    @androidx.annotation.ColorRes
    public static final int mtrl_card_view_foreground = 0x7f0604cc;

    @androidx.annotation.ColorRes
    public static final int mtrl_card_view_ripple = 0x7f0604cd;

    @androidx.annotation.ColorRes
    public static final int mtrl_chip_background_color = 0x7f0604ce;

    @androidx.annotation.ColorRes
    public static final int mtrl_chip_close_icon_tint = 0x7f0604cf;

    @androidx.annotation.ColorRes
    public static final int mtrl_chip_surface_color = 0x7f0604d0;

    @androidx.annotation.ColorRes
    public static final int mtrl_chip_text_color = 0x7f0604d1;

    @androidx.annotation.ColorRes
    public static final int mtrl_choice_chip_background_color = 0x7f0604d2;

    @androidx.annotation.ColorRes
    public static final int mtrl_choice_chip_ripple_color = 0x7f0604d3;

    @androidx.annotation.ColorRes
    public static final int mtrl_choice_chip_text_color = 0x7f0604d4;

    @androidx.annotation.ColorRes
    public static final int mtrl_error = 0x7f0604d5;

    @androidx.annotation.ColorRes
    public static final int mtrl_fab_bg_color_selector = 0x7f0604d6;

    @androidx.annotation.ColorRes
    public static final int mtrl_fab_icon_text_color_selector = 0x7f0604d7;

    @androidx.annotation.ColorRes
    public static final int mtrl_fab_ripple_color = 0x7f0604d8;

    @androidx.annotation.ColorRes
    public static final int mtrl_filled_background_color = 0x7f0604d9;

    @androidx.annotation.ColorRes
    public static final int mtrl_filled_icon_tint = 0x7f0604da;

    @androidx.annotation.ColorRes
    public static final int mtrl_filled_stroke_color = 0x7f0604db;

    @androidx.annotation.ColorRes
    public static final int mtrl_indicator_text_color = 0x7f0604dc;

    @androidx.annotation.ColorRes
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0604dd;

    @androidx.annotation.ColorRes
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0604de;

    @androidx.annotation.ColorRes
    public static final int mtrl_navigation_bar_item_tint = 0x7f0604df;

    @androidx.annotation.ColorRes
    public static final int mtrl_navigation_bar_ripple_color = 0x7f0604e0;

    @androidx.annotation.ColorRes
    public static final int mtrl_navigation_item_background_color = 0x7f0604e1;

    @androidx.annotation.ColorRes
    public static final int mtrl_navigation_item_icon_tint = 0x7f0604e2;

    @androidx.annotation.ColorRes
    public static final int mtrl_navigation_item_text_color = 0x7f0604e3;

    @androidx.annotation.ColorRes
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0604e4;

    @androidx.annotation.ColorRes
    public static final int mtrl_on_surface_ripple_color = 0x7f0604e5;

    @androidx.annotation.ColorRes
    public static final int mtrl_outlined_icon_tint = 0x7f0604e6;

    @androidx.annotation.ColorRes
    public static final int mtrl_outlined_stroke_color = 0x7f0604e7;

    @androidx.annotation.ColorRes
    public static final int mtrl_popupmenu_overlay_color = 0x7f0604e8;

    @androidx.annotation.ColorRes
    public static final int mtrl_scrim_color = 0x7f0604e9;

    @androidx.annotation.ColorRes
    public static final int mtrl_switch_thumb_icon_tint = 0x7f0604ea;

    @androidx.annotation.ColorRes
    public static final int mtrl_switch_thumb_tint = 0x7f0604eb;

    @androidx.annotation.ColorRes
    public static final int mtrl_switch_track_decoration_tint = 0x7f0604ec;

    @androidx.annotation.ColorRes
    public static final int mtrl_switch_track_tint = 0x7f0604ed;

    @androidx.annotation.ColorRes
    public static final int mtrl_tabs_colored_ripple_color = 0x7f0604ee;

    @androidx.annotation.ColorRes
    public static final int mtrl_tabs_icon_color_selector = 0x7f0604ef;

    @androidx.annotation.ColorRes
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0604f0;

    @androidx.annotation.ColorRes
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0604f1;

    @androidx.annotation.ColorRes
    public static final int mtrl_tabs_ripple_color = 0x7f0604f2;

    @androidx.annotation.ColorRes
    public static final int mtrl_text_btn_text_color_selector = 0x7f0604f3;

    @androidx.annotation.ColorRes
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0604f4;

    @androidx.annotation.ColorRes
    public static final int mtrl_textinput_disabled_color = 0x7f0604f5;

    @androidx.annotation.ColorRes
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0604f6;

    @androidx.annotation.ColorRes
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0604f7;

    @androidx.annotation.ColorRes
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0604f8;

    /**
     * notification_action_color_filter is 0x7f0604fa, one past the skipped 0x7f0604f9 after
     * mtrl_textinput_hovered_box_stroke_color. The three notification_ ids that follow are
     * consecutive.
     */
    @androidx.annotation.ColorRes
    public static final int notification_action_color_filter = 0x7f0604fa;

    @androidx.annotation.ColorRes
    public static final int notification_icon_bg_color = 0x7f0604fb;

    @androidx.annotation.ColorRes
    public static final int notification_material_background_media_default_color = 0x7f0604fc;

    @androidx.annotation.ColorRes
    public static final int official_account_bg_color = 0x7f0604fd;

    @androidx.annotation.ColorRes
    public static final int official_account_content_color = 0x7f0604fe;

    @androidx.annotation.ColorRes
    public static final int official_account_title_bg_color = 0x7f0604ff;

    @androidx.annotation.ColorRes
    public static final int official_account_title_text_color = 0x7f060500;

    /**
     * permissionx_default_dialog_bg is 0x7f060503, after official_account_title_text_color at
     * 0x7f060500. 0x501 and 0x502 are skipped. The permissionx_ fields take four consecutive ids,
     * 0x503 through 0x506.
     */
    @androidx.annotation.ColorRes
    public static final int permissionx_default_dialog_bg = 0x7f060503;

    @androidx.annotation.ColorRes
    public static final int permissionx_split_line = 0x7f060504;

    @androidx.annotation.ColorRes
    public static final int permissionx_text_color = 0x7f060505;

    @androidx.annotation.ColorRes
    public static final int permissionx_tint_color = 0x7f060506;

    @androidx.annotation.ColorRes
    public static final int persona_strike_num_color = 0x7f060507;

    @androidx.annotation.ColorRes
    public static final int persona_strike_text_color = 0x7f060508;

    @androidx.annotation.ColorRes
    public static final int persona_video_color_end = 0x7f060509;

    @androidx.annotation.ColorRes
    public static final int persona_video_color_start = 0x7f06050a;

    @androidx.annotation.ColorRes
    public static final int primary_dark_material_dark = 0x7f06050b;

    @androidx.annotation.ColorRes
    public static final int primary_dark_material_light = 0x7f06050c;

    @androidx.annotation.ColorRes
    public static final int primary_material_dark = 0x7f06050d;

    @androidx.annotation.ColorRes
    public static final int primary_material_light = 0x7f06050e;

    @androidx.annotation.ColorRes
    public static final int primary_text_default_material_dark = 0x7f06050f;

    @androidx.annotation.ColorRes
    public static final int primary_text_default_material_light = 0x7f060510;

    @androidx.annotation.ColorRes
    public static final int primary_text_disabled_material_dark = 0x7f060511;

    @androidx.annotation.ColorRes
    public static final int primary_text_disabled_material_light = 0x7f060512;

    /**
     * ps_color_ names mix digit-only, hex and word suffixes, all in one character-ordered run from
     * 0x7f060513 to 0x7f06053d. Digits sort first, then upper case, then lower case. So
     * ps_color_8D57FC sorts among the digit names, ps_color_E4E4E4 is placed after ps_color_9b,
     * and then ps_color_a83.
     */
    @androidx.annotation.ColorRes
    public static final int ps_color_0077F6 = 0x7f060513;

    @androidx.annotation.ColorRes
    public static final int ps_color_20 = 0x7f060514;

    @androidx.annotation.ColorRes
    public static final int ps_color_20c064 = 0x7f060515;

    @androidx.annotation.ColorRes
    public static final int ps_color_33 = 0x7f060516;

    @androidx.annotation.ColorRes
    public static final int ps_color_394a3e = 0x7f060517;

    @androidx.annotation.ColorRes
    public static final int ps_color_4d = 0x7f060518;

    @androidx.annotation.ColorRes
    public static final int ps_color_4e4d4e = 0x7f060519;

    @androidx.annotation.ColorRes
    public static final int ps_color_529BeA = 0x7f06051a;

    @androidx.annotation.ColorRes
    public static final int ps_color_53575e = 0x7f06051b;

    @androidx.annotation.ColorRes
    public static final int ps_color_66 = 0x7f06051c;

    @androidx.annotation.ColorRes
    public static final int ps_color_70 = 0x7f06051d;

    @androidx.annotation.ColorRes
    public static final int ps_color_80 = 0x7f06051e;

    @androidx.annotation.ColorRes
    public static final int ps_color_8D57FC = 0x7f06051f;

    /**
     * ps_color_99_black at 0x7f060520 precedes ps_color_9b at 0x7f060521 because '9' (0x39) is
     * below 'b' (0x62). The second character decides the order, not the length of the name.
     */
    @androidx.annotation.ColorRes
    public static final int ps_color_99_black = 0x7f060520;

    @androidx.annotation.ColorRes
    public static final int ps_color_9b = 0x7f060521;

    @androidx.annotation.ColorRes
    public static final int ps_color_E4E4E4 = 0x7f060522;

    @androidx.annotation.ColorRes
    public static final int ps_color_a83 = 0x7f060523;

    @androidx.annotation.ColorRes
    public static final int ps_color_aab2bd = 0x7f060524;

    @androidx.annotation.ColorRes
    public static final int ps_color_ba3 = 0x7f060525;

    @androidx.annotation.ColorRes
    public static final int ps_color_bd = 0x7f060526;

    @androidx.annotation.ColorRes
    public static final int ps_color_bfe85d = 0x7f060527;

    @androidx.annotation.ColorRes
    public static final int ps_color_black = 0x7f060528;

    @androidx.annotation.ColorRes
    public static final int ps_color_blue = 0x7f060529;

    @androidx.annotation.ColorRes
    public static final int ps_color_e = 0x7f06052a;

    @androidx.annotation.ColorRes
    public static final int ps_color_e0ff6100 = 0x7f06052b;

    @androidx.annotation.ColorRes
    public static final int ps_color_eb = 0x7f06052c;

    @androidx.annotation.ColorRes
    public static final int ps_color_ec = 0x7f06052d;

    @androidx.annotation.ColorRes
    public static final int ps_color_f0 = 0x7f06052e;

    @androidx.annotation.ColorRes
    public static final int ps_color_f2 = 0x7f06052f;

    @androidx.annotation.ColorRes
    public static final int ps_color_fa = 0x7f060530;

    @androidx.annotation.ColorRes
    public static final int ps_color_fa632d = 0x7f060531;

    @androidx.annotation.ColorRes
    public static final int ps_color_ff572e = 0x7f060532;

    @androidx.annotation.ColorRes
    public static final int ps_color_ffd042 = 0x7f060533;

    @androidx.annotation.ColorRes
    public static final int ps_color_ffe85d = 0x7f060534;

    @androidx.annotation.ColorRes
    public static final int ps_color_grey = 0x7f060535;

    @androidx.annotation.ColorRes
    public static final int ps_color_grey_3e = 0x7f060536;

    @androidx.annotation.ColorRes
    public static final int ps_color_half_grey = 0x7f060537;

    @androidx.annotation.ColorRes
    public static final int ps_color_half_white = 0x7f060538;

    @androidx.annotation.ColorRes
    public static final int ps_color_light_grey = 0x7f060539;

    @androidx.annotation.ColorRes
    public static final int ps_color_transparent = 0x7f06053a;

    @androidx.annotation.ColorRes
    public static final int ps_color_transparent_e0db = 0x7f06053b;

    @androidx.annotation.ColorRes
    public static final int ps_color_transparent_white = 0x7f06053c;

    @androidx.annotation.ColorRes
    public static final int ps_color_white = 0x7f06053d;

    @androidx.annotation.ColorRes
    public static final int publish_dynamic_topic_default_text_color = 0x7f06053e;

    @androidx.annotation.ColorRes
    public static final int publish_dynamic_topic_text_color = 0x7f06053f;

    /**
     * recharge_dialog_gift_text_color is 0x7f060541, after publish_dynamic_topic_text_color at
     * 0x7f06053f with 0x540 skipped. Selected and unselected pairs for title, price and unit
     * follow as separate ids. Code must pick each explicitly by its selection state.
     */
    @androidx.annotation.ColorRes
    public static final int recharge_dialog_gift_text_color = 0x7f060541;

    @androidx.annotation.ColorRes
    public static final int recharge_dialog_selected_price_color = 0x7f060542;

    @androidx.annotation.ColorRes
    public static final int recharge_dialog_selected_title_color = 0x7f060543;

    @androidx.annotation.ColorRes
    public static final int recharge_dialog_selected_unit_color = 0x7f060544;

    @androidx.annotation.ColorRes
    public static final int recharge_dialog_unselected_price_color = 0x7f060545;

    @androidx.annotation.ColorRes
    public static final int recharge_dialog_unselected_title_color = 0x7f060546;

    @androidx.annotation.ColorRes
    public static final int recharge_dialog_unselected_unit_color = 0x7f060547;

    /**
     * rect at 0x7f060548 falls between the recharge_dialog_ entries and register_ because "rech" <
     * "rect" < "regi" in character order. A short name gets no special position.
     */
    @androidx.annotation.ColorRes
    public static final int rect = 0x7f060548;

    @androidx.annotation.ColorRes
    public static final int register_btn_next = 0x7f060549;

    @androidx.annotation.ColorRes
    public static final int register_gender_boy_selected_text_color = 0x7f06054a;

    @androidx.annotation.ColorRes
    public static final int register_gender_girl_selected_text_color = 0x7f06054b;

    @androidx.annotation.ColorRes
    public static final int register_gender_unselected_text_color = 0x7f06054c;

    /**
     * ripple_material_dark is 0x7f060557. register_gender_unselected_text_color is 0x7f06054c, so
     * the ten numbers 0x54d through 0x556 have no field in this class.
     */
    @androidx.annotation.ColorRes
    public static final int ripple_material_dark = 0x7f060557;

    @androidx.annotation.ColorRes
    public static final int ripple_material_light = 0x7f060558;

    @androidx.annotation.ColorRes
    public static final int secondary_text_default_material_dark = 0x7f060559;

    @androidx.annotation.ColorRes
    public static final int secondary_text_default_material_light = 0x7f06055a;

    @androidx.annotation.ColorRes
    public static final int secondary_text_disabled_material_dark = 0x7f06055b;

    @androidx.annotation.ColorRes
    public static final int secondary_text_disabled_material_light = 0x7f06055c;

    /**
     * send_press_color1 and send_press_color2 are 0x7f06055e and 0x7f06055f, with 0x55d skipped
     * after secondary_text_disabled_material_light. Their suffixes 1 and 2 happen to match
     * consecutive ids, but only because nothing else sorts between them.
     */
    @androidx.annotation.ColorRes
    public static final int send_press_color1 = 0x7f06055e;

    @androidx.annotation.ColorRes
    public static final int send_press_color2 = 0x7f06055f;

    @androidx.annotation.ColorRes
    public static final int shadow = 0x7f060560;

    /**
     * switch_thumb_disabled_material_dark is 0x7f060582, after shadow at 0x7f060560. Worked: 0x581
     * minus 0x561 plus 1 is 0x21, so 33 numbers are skipped.
     */
    @androidx.annotation.ColorRes
    public static final int switch_thumb_disabled_material_dark = 0x7f060582;

    @androidx.annotation.ColorRes
    public static final int switch_thumb_disabled_material_light = 0x7f060583;

    @androidx.annotation.ColorRes
    public static final int switch_thumb_material_dark = 0x7f060584;

    @androidx.annotation.ColorRes
    public static final int switch_thumb_material_light = 0x7f060585;

    @androidx.annotation.ColorRes
    public static final int switch_thumb_normal_material_dark = 0x7f060586;

    @androidx.annotation.ColorRes
    public static final int switch_thumb_normal_material_light = 0x7f060587;

    /**
     * theme_background_color is 0x7f06058d. The five numbers 0x588 through 0x58c after
     * switch_thumb_normal_material_light are skipped. The theme_ names then run consecutively
     * through 0x7f0605a7.
     */
    @androidx.annotation.ColorRes
    public static final int theme_background_color = 0x7f06058d;

    @androidx.annotation.ColorRes
    public static final int theme_badge_color = 0x7f06058e;

    @androidx.annotation.ColorRes
    public static final int theme_banner_indicator_normal_color = 0x7f06058f;

    @androidx.annotation.ColorRes
    public static final int theme_banner_indicator_selected_color = 0x7f060590;

    @androidx.annotation.ColorRes
    public static final int theme_border_color = 0x7f060591;

    @androidx.annotation.ColorRes
    public static final int theme_button_disable_color = 0x7f060592;

    @androidx.annotation.ColorRes
    public static final int theme_button_gradient_end_color = 0x7f060593;

    @androidx.annotation.ColorRes
    public static final int theme_button_gradient_star_color = 0x7f060594;

    @androidx.annotation.ColorRes
    public static final int theme_button_normal_color = 0x7f060595;

    @androidx.annotation.ColorRes
    public static final int theme_button_pressed_color = 0x7f060596;

    @androidx.annotation.ColorRes
    public static final int theme_divider_color = 0x7f060597;

    @androidx.annotation.ColorRes
    public static final int theme_elevation_color = 0x7f060598;

    @androidx.annotation.ColorRes
    public static final int theme_highlight_color = 0x7f060599;

    @androidx.annotation.ColorRes
    public static final int theme_highlight_red_color = 0x7f06059a;

    @androidx.annotation.ColorRes
    public static final int theme_highlight_yellow_color = 0x7f06059b;

    @androidx.annotation.ColorRes
    public static final int theme_live_cover_border_color = 0x7f06059c;

    @androidx.annotation.ColorRes
    public static final int theme_switch_thumb_color = 0x7f06059d;

    @androidx.annotation.ColorRes
    public static final int theme_switch_track_color = 0x7f06059e;

    @androidx.annotation.ColorRes
    public static final int theme_tab_indicator_color = 0x7f06059f;

    @androidx.annotation.ColorRes
    public static final int theme_tab_title_normal_color = 0x7f0605a0;

    @androidx.annotation.ColorRes
    public static final int theme_tab_title_selected_color = 0x7f0605a1;

    @androidx.annotation.ColorRes
    public static final int theme_text_big_title_color = 0x7f0605a2;

    @androidx.annotation.ColorRes
    public static final int theme_text_content_color = 0x7f0605a3;

    @androidx.annotation.ColorRes
    public static final int theme_text_hint_text_color = 0x7f0605a4;

    @androidx.annotation.ColorRes
    public static final int theme_text_main_title_color = 0x7f0605a5;

    @androidx.annotation.ColorRes
    public static final int theme_text_sub_title_color = 0x7f0605a6;

    @androidx.annotation.ColorRes
    public static final int theme_text_tips_text_color = 0x7f0605a7;

    /**
     * title_bar_bg_day is 0x7f0605ab. Three numbers, 0x5a8 through 0x5aa, lie between it and
     * theme_text_tips_text_color at 0x7f0605a7.
     */
    @androidx.annotation.ColorRes
    public static final int title_bar_bg_day = 0x7f0605ab;

    @androidx.annotation.ColorRes
    public static final int tooltip_background_dark = 0x7f0605ac;

    @androidx.annotation.ColorRes
    public static final int tooltip_background_light = 0x7f0605ad;

    /**
     * tran_white at 0x7f0605af sorts before transparent at 0x7f0605b0 because '_' (0x5f) is below
     * 's' (0x73). 0x5ae, after tooltip_background_light, is skipped.
     */
    @androidx.annotation.ColorRes
    public static final int tran_white = 0x7f0605af;

    @androidx.annotation.ColorRes
    public static final int transparent = 0x7f0605b0;

    /**
     * The transparent_NN_black and transparent_NN_white fields alternate, so each step of 5 in the
     * name adds 2 to the id. Worked: transparent_05_black is 0x7f0605b1, and 80_black is 0x5b1
     * plus 2 times 15, which is 0x7f0605cf, matching its field.
     */
    @androidx.annotation.ColorRes
    public static final int transparent_05_black = 0x7f0605b1;

    @androidx.annotation.ColorRes
    public static final int transparent_05_white = 0x7f0605b2;

    @androidx.annotation.ColorRes
    public static final int transparent_10_black = 0x7f0605b3;

    @androidx.annotation.ColorRes
    public static final int transparent_10_white = 0x7f0605b4;

    @androidx.annotation.ColorRes
    public static final int transparent_15_black = 0x7f0605b5;

    @androidx.annotation.ColorRes
    public static final int transparent_15_white = 0x7f0605b6;

    @androidx.annotation.ColorRes
    public static final int transparent_20_black = 0x7f0605b7;

    @androidx.annotation.ColorRes
    public static final int transparent_20_white = 0x7f0605b8;

    @androidx.annotation.ColorRes
    public static final int transparent_25_black = 0x7f0605b9;

    @androidx.annotation.ColorRes
    public static final int transparent_25_white = 0x7f0605ba;

    @androidx.annotation.ColorRes
    public static final int transparent_30_black = 0x7f0605bb;

    @androidx.annotation.ColorRes
    public static final int transparent_30_white = 0x7f0605bc;

    @androidx.annotation.ColorRes
    public static final int transparent_35_black = 0x7f0605bd;

    @androidx.annotation.ColorRes
    public static final int transparent_35_white = 0x7f0605be;

    @androidx.annotation.ColorRes
    public static final int transparent_40_black = 0x7f0605bf;

    @androidx.annotation.ColorRes
    public static final int transparent_40_white = 0x7f0605c0;

    @androidx.annotation.ColorRes
    public static final int transparent_45_black = 0x7f0605c1;

    @androidx.annotation.ColorRes
    public static final int transparent_45_white = 0x7f0605c2;

    @androidx.annotation.ColorRes
    public static final int transparent_50_black = 0x7f0605c3;

    @androidx.annotation.ColorRes
    public static final int transparent_50_white = 0x7f0605c4;

    @androidx.annotation.ColorRes
    public static final int transparent_55_black = 0x7f0605c5;

    @androidx.annotation.ColorRes
    public static final int transparent_55_white = 0x7f0605c6;

    @androidx.annotation.ColorRes
    public static final int transparent_60_black = 0x7f0605c7;

    @androidx.annotation.ColorRes
    public static final int transparent_60_white = 0x7f0605c8;

    @androidx.annotation.ColorRes
    public static final int transparent_65_black = 0x7f0605c9;

    @androidx.annotation.ColorRes
    public static final int transparent_65_white = 0x7f0605ca;

    @androidx.annotation.ColorRes
    public static final int transparent_70_black = 0x7f0605cb;

    @androidx.annotation.ColorRes
    public static final int transparent_70_white = 0x7f0605cc;

    @androidx.annotation.ColorRes
    public static final int transparent_75_black = 0x7f0605cd;

    @androidx.annotation.ColorRes
    public static final int transparent_75_white = 0x7f0605ce;

    @androidx.annotation.ColorRes
    public static final int transparent_80_black = 0x7f0605cf;

    @androidx.annotation.ColorRes
    public static final int transparent_80_white = 0x7f0605d0;

    /**
     * The pattern breaks here: there is no 85 step, so transparent_90_black is 0x7f0605d1, not the
     * 0x7f0605d3 that the 5-step rule would give. 0x7f0605d3 is in fact transparent_95_black. This
     * shows why an id must never be computed from the percentage in a name.
     */
    @androidx.annotation.ColorRes
    public static final int transparent_90_black = 0x7f0605d1;

    @androidx.annotation.ColorRes
    public static final int transparent_90_white = 0x7f0605d2;

    @androidx.annotation.ColorRes
    public static final int transparent_95_black = 0x7f0605d3;

    @androidx.annotation.ColorRes
    public static final int transparent_95_white = 0x7f0605d4;

    /**
     * triangle is 0x7f0605d5, directly after transparent_95_white at 0x7f0605d4, because "trans"
     * sorts before "tria". 0x5d6 and 0x5d7 are then skipped before ucrop_color_20.
     */
    @androidx.annotation.ColorRes
    public static final int triangle = 0x7f0605d5;

    /**
     * The ucrop_color_ fields run from 0x7f0605d8 to 0x7f0605f2 without a skip. ucrop_color_20 and
     * ucrop_color_80 come first because digits sort before letters.
     */
    @androidx.annotation.ColorRes
    public static final int ucrop_color_20 = 0x7f0605d8;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_80 = 0x7f0605d9;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_active_aspect_ratio = 0x7f0605da;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_active_controls_color = 0x7f0605db;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_black = 0x7f0605dc;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_blaze_orange = 0x7f0605dd;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_crop_background = 0x7f0605de;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_default_crop_frame = 0x7f0605df;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_default_crop_grid = 0x7f0605e0;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_default_dimmed = 0x7f0605e1;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_default_logo = 0x7f0605e2;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_divider_line = 0x7f0605e3;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_ebony_clay = 0x7f0605e4;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_heather = 0x7f0605e5;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_inactive_aspect_ratio = 0x7f0605e6;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_inactive_controls_color = 0x7f0605e7;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_progress_wheel_line = 0x7f0605e8;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_statusbar = 0x7f0605e9;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_toolbar = 0x7f0605ea;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_toolbar_widget = 0x7f0605eb;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_white = 0x7f0605ec;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_widget = 0x7f0605ed;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_widget_active = 0x7f0605ee;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_widget_background = 0x7f0605ef;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_widget_rotate_angle = 0x7f0605f0;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_widget_rotate_mid_line = 0x7f0605f1;

    @androidx.annotation.ColorRes
    public static final int ucrop_color_widget_text = 0x7f0605f2;

    /**
     * ucrop_scale_text_view_selector at 0x7f0605f3 comes after every ucrop_color_ name because 'c'
     * precedes 's'.
     */
    @androidx.annotation.ColorRes
    public static final int ucrop_scale_text_view_selector = 0x7f0605f3;

    /**
     * white is the largest value in this class, 0x7f0605f7. Worked: entry 0x5f7 is 5 times 256
     * plus 15 times 16 plus 7, which is 1527. The three numbers 0x5f4 through 0x5f6 before it are
     * skipped, so an id above 0x7f0605f7 does not match any field here.
     */
    @androidx.annotation.ColorRes
    public static final int white = 0x7f0605f7;
}
