/*
 * A fixed table of 1262 named integer constants, one per color name, that other code reads by
 * static field access; it has no methods and no mutable state. Every field is a public static
 * final int with a literal initializer, so each is a compile-time constant that javac copies into
 * any class that reads it. Names are declared in character-code order, and the values rise with
 * that order from 2131099648 to 2131101175, so no two fields share a value. That range covers 1528
 * integers, of which 266 are left unassigned in gaps between name groups.
 */
package com.open.hule.library;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one, but
 * an instance would carry nothing because every member is static. The '$' is a legal identifier
 * character, so Java source names the class as R$color and reads a field as R$color.white. Callers
 * compiled against this class hold copies of the numbers rather than references to them. Changing
 * a value here leaves those copies stale until the callers are compiled again. The same constancy
 * lets the fields serve as switch case labels and as annotation arguments.
 */
public final class R$color {
    /**
     * DEDEDE holds the lowest value, 2131099648, which is 0x7F060000 in hex. Every other field
     * equals this number plus an offset between 1 and 1527, so all of them share the upper sixteen
     * bits 0x7F06. It is declared first because uppercase letters (0x41 to 0x5A) have lower
     * character codes than lowercase ones, so "DEDEDE" sorts before "abc_". The stored int is an
     * identifier and not the color its name spells: 0xDEDEDE would be 14606046.
     */
    public static final int DEDEDE = 2131099648;
    /**
     * The abc_ names take 25 consecutive values, 2131099649 through 2131099673, with no gap. Each
     * entry is therefore exactly one more than the entry before it. Because values follow name
     * order, a new abc_ name sorted into the middle of this run would find no free integer between
     * its neighbours. Giving it one would mean shifting every later value.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_decor_view_status_guard = 2131099654;
    public static final int abc_decor_view_status_guard_light = 2131099655;
    /**
     * Names that differ only by a trailing _dark or _light sit side by side because "dark" sorts
     * before "light". For example, abc_hint_foreground_material_dark is 2131099656 and the _light
     * variant is 2131099657. The same one-apart pairing repeats through the abc_ group and in the
     * later *_material_dark / *_material_light pairs.
     */
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    /**
     * A name that is a strict prefix of another sorts first, so abc_search_url_text (2131099662)
     * comes directly before abc_search_url_text_normal (2131099663). Its _pressed and _selected
     * siblings follow in spelling order at 2131099664 and 2131099665.
     */
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    /**
     * accent_color is 2131099674, offset 26 from the first value. It precedes accent_material_dark
     * (2131099675) because 'c' (0x63) sorts below 'm' (0x6D). The run from the abc_ names through
     * background_material_light at 2131099682 is unbroken.
     */
    public static final int accent_color = 2131099674;
    public static final int accent_material_dark = 2131099675;
    public static final int accent_material_light = 2131099676;
    public static final int androidx_core_ripple_material_light = 2131099677;
    public static final int androidx_core_secondary_text_default_material_light = 2131099678;
    public static final int background_floating_material_dark = 2131099679;
    public static final int background_floating_material_light = 2131099680;
    public static final int background_material_dark = 2131099681;
    public static final int background_material_light = 2131099682;
    /**
     * base_color_999999 stores 2131099683, not 0x999999 (10066329). A hex-looking suffix in these
     * names is never the number held by the field. The two base_color_ entries take the
     * consecutive values 2131099683 and 2131099684.
     */
    public static final int base_color_999999 = 2131099683;
    public static final int base_color_c856ef = 2131099684;
    /**
     * black is 2131099685 and black_nine is 2131099687, so 2131099686 belongs to no field here.
     * This one-value hole at offset 38 is the first break in the sequence. Any lookup that assumes
     * every integer between the lowest and highest value maps to a name will miss at this point.
     */
    public static final int black = 2131099685;
    /**
     * The black_ suffixes are ordered purely by spelling: "nine" < "six" < "three". They hold
     * 2131099687, 2131099688 and 2131099689. The value order therefore says nothing about any
     * meaning of the words.
     */
    public static final int black_nine = 2131099687;
    public static final int black_six = 2131099688;
    public static final int black_three = 2131099689;
    /**
     * The bright_foreground_ entries fill 2131099690 to 2131099695 as three dark/light pairs. The
     * pairs are ordered by the word after "foreground_": "disabled", then "inverse", then
     * "material". The button_material_ pair follows at 2131099696 and 2131099697.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099690;
    public static final int bright_foreground_disabled_material_light = 2131099691;
    public static final int bright_foreground_inverse_material_dark = 2131099692;
    public static final int bright_foreground_inverse_material_light = 2131099693;
    public static final int bright_foreground_material_dark = 2131099694;
    public static final int bright_foreground_material_light = 2131099695;
    public static final int button_material_dark = 2131099696;
    public static final int button_material_light = 2131099697;
    /**
     * call_record_unread_color is 2131099698, and the four cardview_ names continue at 2131099699
     * to 2131099702. After cardview_shadow_start_color the sequence jumps by thirteen. The twelve
     * integers 2131099703 to 2131099714 are unassigned.
     */
    public static final int call_record_unread_color = 2131099698;
    public static final int cardview_dark_background = 2131099699;
    public static final int cardview_light_background = 2131099700;
    public static final int cardview_shadow_end_color = 2131099701;
    public static final int cardview_shadow_start_color = 2131099702;
    /**
     * chat_center_content_color is 2131099715, offset 67 from the first value, right after a
     * twelve-value gap. Another three values, 2131099716 to 2131099718, are unused before
     * chat_end_line at 2131099719. The chat_ names are therefore not contiguous even though they
     * sort together.
     */
    public static final int chat_center_content_color = 2131099715;
    public static final int chat_end_line = 2131099719;
    public static final int chat_friend_tip_color = 2131099720;
    public static final int chat_friend_tip_content_color = 2131099721;
    public static final int chat_gold_color = 2131099722;
    /**
     * chat_hi_bg_color, chat_hi_color and chat_hi_stroke_color take 2131099723, 2131099724 and
     * 2131099725. "bg" sorts before "color", and "color" sorts before "stroke". The next name,
     * chat_input_text_color at 2131099729, comes after a three-value gap, 2131099726 to
     * 2131099728.
     */
    public static final int chat_hi_bg_color = 2131099723;
    public static final int chat_hi_color = 2131099724;
    public static final int chat_hi_stroke_color = 2131099725;
    public static final int chat_input_text_color = 2131099729;
    /**
     * chat_page_recharge_item_bt_color is 2131099756, reached after the 26 unassigned values
     * 2131099730 to 2131099755. The following chat_time_color is 2131099794, after a further
     * 37-value gap, 2131099757 to 2131099793. These two jumps account for 63 of the 266 unused
     * integers in the range.
     */
    public static final int chat_page_recharge_item_bt_color = 2131099756;
    public static final int chat_time_color = 2131099794;
    /**
     * chat_tip_bg1, chat_tip_bg2 and chat_tip_bg6 hold 2131099795, 2131099796 and 2131099797. The
     * digit in a name is not an offset: bg6 is only one above bg2. chat_tip_color1 and
     * chat_tip_color2 continue at 2131099798 and 2131099799.
     */
    public static final int chat_tip_bg1 = 2131099795;
    public static final int chat_tip_bg2 = 2131099796;
    public static final int chat_tip_bg6 = 2131099797;
    public static final int chat_tip_color1 = 2131099798;
    public static final int chat_tip_color2 = 2131099799;
    /**
     * chatroom_bg_color is 2131099810, after ten unused values, 2131099800 to 2131099809. Every
     * chat_ name precedes it because '_' (0x5F) sorts below 'r' (0x72). circle follows at
     * 2131099825 after a fourteen-value gap, 2131099811 to 2131099824.
     */
    public static final int chatroom_bg_color = 2131099810;
    public static final int circle = 2131099825;
    /**
     * colorPrimaryDark is 2131099826 and precedes color_000000 (2131099827). The comparison is 'P'
     * (0x50) against '_' (0x5F), so the camel-case name sorts first even though "color_" reads as
     * the shorter prefix.
     */
    public static final int colorPrimaryDark = 2131099826;
    /**
     * The color_ names form one unbroken run of 364 values, 2131099827 through 2131100190.
     * color_000000 holds 2131099827, not zero, because the suffix is only part of the name. The
     * run is also sorted by case: names with uppercase hex letters end at color_FFFCF2
     * (2131100155), and the lowercase and word suffixes follow from 2131100156.
     */
    public static final int color_000000 = 2131099827;
    public static final int color_007AFF = 2131099828;
    public static final int color_00C800 = 2131099829;
    public static final int color_00F0FF = 2131099830;
    /**
     * color_00ffffff follows color_00F0FF because, after the shared "00", 'F' (0x46) sorts below
     * 'f' (0x66). The same rule places every lowercase suffix letter after every uppercase one at
     * the same position, whatever the hex digits might read as numerically.
     */
    public static final int color_00ffffff = 2131099831;
    public static final int color_038D03 = 2131099832;
    public static final int color_0B0B0B = 2131099833;
    public static final int color_16050C = 2131099834;
    public static final int color_1A1A1A = 2131099835;
    public static final int color_1C1C1E = 2131099836;
    public static final int color_1D2128 = 2131099837;
    public static final int color_1F1926 = 2131099838;
    /**
     * color_1b1b2e (2131099839) sorts after color_1F1926 (2131099838) because lowercase 'b' (0x62)
     * is above uppercase 'F' (0x46). The next entry, color_252525, is 2131099840. Mixed-case
     * suffixes interleave only where their first differing characters decide.
     */
    public static final int color_1b1b2e = 2131099839;
    public static final int color_252525 = 2131099840;
    public static final int color_26191D = 2131099841;
    /**
     * Eight-character suffixes sort among six-character ones character by character.
     * color_26FFEFD9 (2131099842) falls between color_26191D (2131099841) and color_28132F
     * (2131099843) because '2','6' matches and then 'F' sorts above '1'. Suffix length has no
     * effect on position.
     */
    public static final int color_26FFEFD9 = 2131099842;
    public static final int color_28132F = 2131099843;
    public static final int color_28C625 = 2131099844;
    public static final int color_2B98FF = 2131099845;
    public static final int color_2BCC91 = 2131099846;
    public static final int color_2BCCC7 = 2131099847;
    public static final int color_2CFF24 = 2131099848;
    public static final int color_311E0D = 2131099849;
    public static final int color_321B79 = 2131099850;
    public static final int color_32B7FA = 2131099851;
    public static final int color_32D9FA = 2131099852;
    /**
     * color_33000000 is 2131099853 and color_333330 is 2131099854. At the fifth character, '0'
     * (0x30) sorts below '3' (0x33), so the eight-character name comes first. color_333333 then
     * takes 2131099855.
     */
    public static final int color_33000000 = 2131099853;
    public static final int color_333330 = 2131099854;
    public static final int color_333333 = 2131099855;
    public static final int color_33FFFFFF = 2131099856;
    public static final int color_33f42e2e = 2131099857;
    public static final int color_343235 = 2131099858;
    public static final int color_34C759 = 2131099859;
    public static final int color_3A3B3C = 2131099860;
    public static final int color_3A9FE4 = 2131099861;
    public static final int color_3F75FF = 2131099862;
    public static final int color_403333 = 2131099863;
    public static final int color_40ffff = 2131099864;
    public static final int color_4A4A4D = 2131099865;
    public static final int color_4D000000 = 2131099866;
    public static final int color_4EC936 = 2131099867;
    public static final int color_4d333333 = 2131099868;
    public static final int color_4dffffff = 2131099869;
    public static final int color_50ccccc = 2131099870;
    public static final int color_51474A = 2131099871;
    public static final int color_55479C = 2131099872;
    public static final int color_556DE9 = 2131099873;
    public static final int color_5B1EFF = 2131099874;
    public static final int color_5EFF5E = 2131099875;
    public static final int color_60ffff = 2131099876;
    public static final int color_617255EF = 2131099877;
    public static final int color_617452FD = 2131099878;
    public static final int color_61FD5271 = 2131099879;
    public static final int color_62402D = 2131099880;
    public static final int color_64359D = 2131099881;
    public static final int color_66000000 = 2131099882;
    public static final int color_666666 = 2131099883;
    public static final int color_67ADEF = 2131099884;
    public static final int color_68DBFF = 2131099885;
    public static final int color_696969 = 2131099886;
    public static final int color_6C7684 = 2131099887;
    public static final int color_6E3AF9 = 2131099888;
    public static final int color_70ffff = 2131099889;
    public static final int color_7255EF = 2131099890;
    public static final int color_73FFEE = 2131099891;
    public static final int color_764DFF = 2131099892;
    public static final int color_776982 = 2131099893;
    public static final int color_7A7A7A = 2131099894;
    public static final int color_7D7A73 = 2131099895;
    public static final int color_82FF678A = 2131099896;
    public static final int color_82FF9EB4 = 2131099897;
    public static final int color_8484EF = 2131099898;
    public static final int color_84E299 = 2131099899;
    public static final int color_853E3E = 2131099900;
    public static final int color_865E36 = 2131099901;
    public static final int color_8D5F18 = 2131099902;
    public static final int color_8E8E8E = 2131099903;
    public static final int color_8E8E93 = 2131099904;
    public static final int color_8F4F00 = 2131099905;
    public static final int color_905032 = 2131099906;
    public static final int color_979797 = 2131099907;
    public static final int color_990A00 = 2131099908;
    /**
     * color_999999 stores 2131099909, while base_color_999999 stores 2131099683. The two are 226
     * apart. Matching suffixes under different prefixes never share a number, and a search by
     * suffix alone can return more than one field.
     */
    public static final int color_999999 = 2131099909;
    public static final int color_99ffffff = 2131099910;
    public static final int color_9D9D9D = 2131099911;
    public static final int color_9E7255EF = 2131099912;
    public static final int color_A8E1BB7C = 2131099913;
    public static final int color_A8FFE7BE = 2131099914;
    public static final int color_AA1833 = 2131099915;
    public static final int color_AAAEB7 = 2131099916;
    public static final int color_ABB8FF = 2131099917;
    public static final int color_AC43FF = 2131099918;
    public static final int color_AEAEB2 = 2131099919;
    public static final int color_B080FF = 2131099920;
    public static final int color_B110FD = 2131099921;
    public static final int color_B355F4 = 2131099922;
    public static final int color_B39565 = 2131099923;
    public static final int color_B85CE6 = 2131099924;
    public static final int color_B9B9BE = 2131099925;
    public static final int color_BBBBBB = 2131099926;
    public static final int color_BD3FFF = 2131099927;
    public static final int color_BEA2FF = 2131099928;
    public static final int color_C4C4C4 = 2131099929;
    public static final int color_C7C7CC = 2131099930;
    public static final int color_CA5D15 = 2131099931;
    public static final int color_CC27211B = 2131099932;
    public static final int color_CC4234 = 2131099933;
    public static final int color_CCFFFFFF = 2131099934;
    public static final int color_CEA76B = 2131099935;
    public static final int color_CF83FF = 2131099936;
    public static final int color_D1CEC2 = 2131099937;
    public static final int color_D1D1D6 = 2131099938;
    public static final int color_D7D7FF = 2131099939;
    public static final int color_D868FF = 2131099940;
    public static final int color_D8D8D8 = 2131099941;
    public static final int color_D9C19B = 2131099942;
    public static final int color_D9FFEFD9 = 2131099943;
    public static final int color_DBDBDB = 2131099944;
    public static final int color_DF5736 = 2131099945;
    public static final int color_E07F93 = 2131099946;
    public static final int color_E0E0E0 = 2131099947;
    public static final int color_E1BB7C = 2131099948;
    public static final int color_E1E1E1 = 2131099949;
    public static final int color_E2E2E2 = 2131099950;
    public static final int color_E5E5EA = 2131099951;
    /**
     * color_E6999999 (2131099952) sits between color_E5E5EA (2131099951) and color_E6C7FF
     * (2131099953). After "E6", '9' sorts below 'C'. The eight-character name lands mid-run
     * without disturbing the consecutive numbering around it.
     */
    public static final int color_E6999999 = 2131099952;
    public static final int color_E6C7FF = 2131099953;
    public static final int color_E6E6E6 = 2131099954;
    public static final int color_E7E7E7 = 2131099955;
    public static final int color_E8A642 = 2131099956;
    public static final int color_E8C3FF = 2131099957;
    public static final int color_E955C8 = 2131099958;
    public static final int color_EA1DFC = 2131099959;
    public static final int color_EAEAF4 = 2131099960;
    public static final int color_EDC73B = 2131099961;
    public static final int color_EDEDED = 2131099962;
    public static final int color_EDEDFF = 2131099963;
    public static final int color_EDF134 = 2131099964;
    public static final int color_EE6B83 = 2131099965;
    public static final int color_EEEEEE = 2131099966;
    public static final int color_EFEFEF = 2131099967;
    public static final int color_F0D9FF = 2131099968;
    public static final int color_F0E9FF = 2131099969;
    public static final int color_F0F0F0 = 2131099970;
    public static final int color_F0FEFF = 2131099971;
    public static final int color_F19100 = 2131099972;
    public static final int color_F2417F = 2131099973;
    public static final int color_F2709C = 2131099974;
    public static final int color_F2DEFE = 2131099975;
    public static final int color_F2F2F7 = 2131099976;
    public static final int color_F34F4F = 2131099977;
    public static final int color_F3AFD3 = 2131099978;
    public static final int color_F3CA4F = 2131099979;
    public static final int color_F3F3F3 = 2131099980;
    public static final int color_F42E2E = 2131099981;
    public static final int color_F4C4F3 = 2131099982;
    public static final int color_F4CD91 = 2131099983;
    public static final int color_F4F4F4 = 2131099984;
    public static final int color_F5F5F5 = 2131099985;
    public static final int color_F65872 = 2131099986;
    public static final int color_F68D7C = 2131099987;
    public static final int color_F6E976 = 2131099988;
    public static final int color_F6EBFF = 2131099989;
    public static final int color_F6EEFF = 2131099990;
    public static final int color_F6F6F6 = 2131099991;
    public static final int color_F73E8E = 2131099992;
    public static final int color_F76A4E = 2131099993;
    public static final int color_F7B377 = 2131099994;
    public static final int color_F7F7F7 = 2131099995;
    public static final int color_F7F7FA = 2131099996;
    public static final int color_F87878 = 2131099997;
    public static final int color_F878F2 = 2131099998;
    public static final int color_F8DF7B = 2131099999;
    public static final int color_F8EEFF = 2131100000;
    public static final int color_F8F3F4 = 2131100001;
    public static final int color_F8F9FB = 2131100002;
    public static final int color_F95107 = 2131100003;
    public static final int color_F9F9F9 = 2131100004;
    public static final int color_FADCDC = 2131100005;
    public static final int color_FAF5FF = 2131100006;
    public static final int color_FB005C = 2131100007;
    public static final int color_FB4364 = 2131100008;
    public static final int color_FBD6EB = 2131100009;
    public static final int color_FC1D52 = 2131100010;
    public static final int color_FC4646 = 2131100011;
    public static final int color_FC4848 = 2131100012;
    public static final int color_FC67FA = 2131100013;
    public static final int color_FCA31D = 2131100014;
    public static final int color_FD4F95 = 2131100015;
    public static final int color_FD9833 = 2131100016;
    public static final int color_FE6C85 = 2131100017;
    public static final int color_FE7070 = 2131100018;
    public static final int color_FE816B = 2131100019;
    public static final int color_FE929A = 2131100020;
    public static final int color_FED490 = 2131100021;
    public static final int color_FEEDF3 = 2131100022;
    /**
     * color_FF0000 is 2131100023, offset 375 from the first value. The dense FF-prefixed stretch
     * continues consecutively from here to color_FFFCF2 at 2131100155, which is 133 names with no
     * gap.
     */
    public static final int color_FF0000 = 2131100023;
    public static final int color_FF0004 = 2131100024;
    public static final int color_FF004D = 2131100025;
    public static final int color_FF005A = 2131100026;
    public static final int color_FF0860 = 2131100027;
    public static final int color_FF096C = 2131100028;
    public static final int color_FF1414 = 2131100029;
    public static final int color_FF1A4E = 2131100030;
    public static final int color_FF1A5A = 2131100031;
    public static final int color_FF1A75 = 2131100032;
    public static final int color_FF1A76 = 2131100033;
    public static final int color_FF1E70 = 2131100034;
    public static final int color_FF2020 = 2131100035;
    public static final int color_FF2828 = 2131100036;
    public static final int color_FF2B4D = 2131100037;
    public static final int color_FF2E2E = 2131100038;
    public static final int color_FF2E68 = 2131100039;
    public static final int color_FF3075 = 2131100040;
    public static final int color_FF376F = 2131100041;
    public static final int color_FF383D = 2131100042;
    public static final int color_FF3B30 = 2131100043;
    public static final int color_FF3D8B = 2131100044;
    public static final int color_FF3E3E = 2131100045;
    public static final int color_FF4392 = 2131100046;
    public static final int color_FF43E1 = 2131100047;
    public static final int color_FF4444 = 2131100048;
    public static final int color_FF4A61 = 2131100049;
    public static final int color_FF4D94 = 2131100050;
    public static final int color_FF535B = 2131100051;
    public static final int color_FF5E82 = 2131100052;
    public static final int color_FF6752 = 2131100053;
    public static final int color_FF678A = 2131100054;
    public static final int color_FF6AAB = 2131100055;
    public static final int color_FF7094 = 2131100056;
    public static final int color_FF709F = 2131100057;
    public static final int color_FF70A9 = 2131100058;
    public static final int color_FF7506 = 2131100059;
    public static final int color_FF7E7E = 2131100060;
    public static final int color_FF7EB1 = 2131100061;
    public static final int color_FF7F22 = 2131100062;
    public static final int color_FF838C = 2131100063;
    public static final int color_FF83A0 = 2131100064;
    public static final int color_FF8800 = 2131100065;
    public static final int color_FF8A9F = 2131100066;
    public static final int color_FF8AB9 = 2131100067;
    public static final int color_FF8C45 = 2131100068;
    public static final int color_FF9142 = 2131100069;
    public static final int color_FF9472 = 2131100070;
    public static final int color_FF9500 = 2131100071;
    public static final int color_FF953F = 2131100072;
    public static final int color_FF9A00 = 2131100073;
    public static final int color_FF9B9B = 2131100074;
    public static final int color_FF9EB4 = 2131100075;
    public static final int color_FFA00D = 2131100076;
    public static final int color_FFA0B0 = 2131100077;
    public static final int color_FFA69B = 2131100078;
    public static final int color_FFABBA = 2131100079;
    public static final int color_FFB1D9 = 2131100080;
    public static final int color_FFB2BF = 2131100081;
    public static final int color_FFB6D3 = 2131100082;
    public static final int color_FFBB8A = 2131100083;
    public static final int color_FFBCCE = 2131100084;
    public static final int color_FFBDE4 = 2131100085;
    public static final int color_FFBE00 = 2131100086;
    public static final int color_FFC700 = 2131100087;
    public static final int color_FFC9D9 = 2131100088;
    public static final int color_FFCC00 = 2131100089;
    public static final int color_FFCC68 = 2131100090;
    public static final int color_FFCDD8 = 2131100091;
    public static final int color_FFCFD8 = 2131100092;
    public static final int color_FFD1D1 = 2131100093;
    public static final int color_FFD2BD = 2131100094;
    public static final int color_FFD2E4 = 2131100095;
    public static final int color_FFD3ED = 2131100096;
    public static final int color_FFD4DE = 2131100097;
    public static final int color_FFD6DE = 2131100098;
    public static final int color_FFD7EA = 2131100099;
    public static final int color_FFD8C0 = 2131100100;
    public static final int color_FFD9ED = 2131100101;
    public static final int color_FFDBDB = 2131100102;
    public static final int color_FFDCDC = 2131100103;
    public static final int color_FFDDE7 = 2131100104;
    public static final int color_FFDEAF = 2131100105;
    public static final int color_FFDEEF = 2131100106;
    public static final int color_FFE0ED = 2131100107;
    public static final int color_FFE2AA = 2131100108;
    public static final int color_FFE2E2 = 2131100109;
    public static final int color_FFE38C = 2131100110;
    public static final int color_FFE3F8 = 2131100111;
    public static final int color_FFE500 = 2131100112;
    public static final int color_FFE59B = 2131100113;
    public static final int color_FFE600 = 2131100114;
    public static final int color_FFE6F3 = 2131100115;
    public static final int color_FFE7B9 = 2131100116;
    public static final int color_FFE7BE = 2131100117;
    public static final int color_FFE9CA = 2131100118;
    public static final int color_FFE9FB = 2131100119;
    public static final int color_FFEAD7 = 2131100120;
    public static final int color_FFEAF2 = 2131100121;
    public static final int color_FFEDAE = 2131100122;
    public static final int color_FFEDE3 = 2131100123;
    public static final int color_FFEDF3 = 2131100124;
    public static final int color_FFEDFB = 2131100125;
    public static final int color_FFEEF4 = 2131100126;
    public static final int color_FFEFD6 = 2131100127;
    public static final int color_FFEFD9 = 2131100128;
    public static final int color_FFEFF3 = 2131100129;
    public static final int color_FFF0D6 = 2131100130;
    public static final int color_FFF0F0 = 2131100131;
    public static final int color_FFF0F3 = 2131100132;
    public static final int color_FFF0F5 = 2131100133;
    public static final int color_FFF0F6 = 2131100134;
    public static final int color_FFF0F8 = 2131100135;
    public static final int color_FFF1A3 = 2131100136;
    public static final int color_FFF1CD = 2131100137;
    public static final int color_FFF2CE = 2131100138;
    public static final int color_FFF2F4 = 2131100139;
    public static final int color_FFF2F5 = 2131100140;
    public static final int color_FFF2F7 = 2131100141;
    public static final int color_FFF3E2 = 2131100142;
    public static final int color_FFF4F6 = 2131100143;
    public static final int color_FFF4F9 = 2131100144;
    public static final int color_FFF500 = 2131100145;
    public static final int color_FFF6CD = 2131100146;
    public static final int color_FFF6ED = 2131100147;
    public static final int color_FFF7C3 = 2131100148;
    public static final int color_FFF7F2 = 2131100149;
    public static final int color_FFF7F8 = 2131100150;
    public static final int color_FFF8E0 = 2131100151;
    public static final int color_FFF9F0 = 2131100152;
    public static final int color_FFFBE7 = 2131100153;
    public static final int color_FFFBF3 = 2131100154;
    /**
     * color_FFFCF2 (2131100155) is the last uppercase-suffixed color_ entry. The next name,
     * color_b3000000, takes 2131100156. Lowercase 'b' sorts after every uppercase letter and
     * digit, so the switch of case marks where the second half of the color_ run begins.
     */
    public static final int color_FFFCF2 = 2131100155;
    public static final int color_b3000000 = 2131100156;
    public static final int color_b857f4 = 2131100157;
    public static final int color_b8b8b8 = 2131100158;
    public static final int color_be57f1 = 2131100159;
    public static final int color_bfffffff = 2131100160;
    /**
     * color_black is 2131100161, distinct from black (2131099685), which is 476 lower, and from
     * common_black (2131100191). Several fields end in "black", and each holds its own number. Two
     * of them can be told apart only by the full field name.
     */
    public static final int color_black = 2131100161;
    public static final int color_blue = 2131100162;
    public static final int color_cccccc = 2131100163;
    public static final int color_ccf3f3f3 = 2131100164;
    public static final int color_d694ff_app = 2131100165;
    public static final int color_d6d6d6 = 2131100166;
    public static final int color_e6000000 = 2131100167;
    public static final int color_e9e8ec = 2131100168;
    /**
     * color_empty_view_text (2131100169) sits among hex-style names. "color_e9e8ec" sorts first
     * because '9' (0x39) is below 'm' (0x6D). "color_empty" then sorts before "color_f2fcf9f4"
     * because 'e' is below 'f'. Word suffixes and hex suffixes share one ordering.
     */
    public static final int color_empty_view_text = 2131100169;
    public static final int color_f2fcf9f4 = 2131100170;
    public static final int color_f7fff7fa = 2131100171;
    public static final int color_fa55d8 = 2131100172;
    public static final int color_fa7b90 = 2131100173;
    public static final int color_feadba = 2131100174;
    public static final int color_ff56d6 = 2131100175;
    public static final int color_ff6780 = 2131100176;
    public static final int color_ffaeaeb2 = 2131100177;
    public static final int color_ffd400 = 2131100178;
    public static final int color_my_page_price_panel_bg = 2131100179;
    public static final int color_my_page_price_panel_price_text = 2131100180;
    public static final int color_my_page_price_panel_text = 2131100181;
    public static final int color_personal_home_chat_count_badge = 2131100182;
    public static final int color_play_tab_normal_bg = 2131100183;
    public static final int color_play_tab_normal_text = 2131100184;
    public static final int color_play_tab_selected_text = 2131100185;
    public static final int color_riches_group_bg = 2131100186;
    public static final int color_topic_details_normal_text = 2131100187;
    public static final int color_topic_details_selected_text = 2131100188;
    public static final int color_transparent = 2131100189;
    /**
     * color_white (2131100190) closes the color_ run. 2131100190 − 2131099827 + 1 gives the 364
     * entries. The next value, 2131100191, goes straight to common_black with no gap, so the run's
     * end shows only in the names.
     */
    public static final int color_white = 2131100190;
    public static final int common_black = 2131100191;
    /**
     * The conversation_group_tab_ names fill 2131100192 to 2131100195. "selected" sorts before
     * "unselected" and "bg" before "title", giving the order selected_bg, selected_title,
     * unselected_bg, unselected_title.
     */
    public static final int conversation_group_tab_selected_bg_color = 2131100192;
    public static final int conversation_group_tab_selected_title_color = 2131100193;
    public static final int conversation_group_tab_unselected_bg_color = 2131100194;
    public static final int conversation_group_tab_unselected_title_color = 2131100195;
    /**
     * country_line_bg is 2131100266, right after the widest gap in the table. The 70 values
     * 2131100196 to 2131100265 (2131100266 − 2131100195 − 1) are unassigned.
     * dating_remind_bg_color and dating_remind_text_color follow at 2131100267 and 2131100268.
     */
    public static final int country_line_bg = 2131100266;
    public static final int dating_remind_bg_color = 2131100267;
    public static final int dating_remind_text_color = 2131100268;
    /**
     * The design_ names take 38 consecutive values, 2131100269 to 2131100306. The
     * design_dark_default_ set (13 names) precedes the design_default_ set (13 names) because "da"
     * sorts before "de". Matching names in the two sets sit exactly 13 apart:
     * design_dark_default_color_primary is 2131100278 and design_default_color_primary is
     * 2131100291.
     */
    public static final int design_bottom_navigation_shadow_color = 2131100269;
    public static final int design_box_stroke_color = 2131100270;
    public static final int design_dark_default_color_background = 2131100271;
    public static final int design_dark_default_color_error = 2131100272;
    public static final int design_dark_default_color_on_background = 2131100273;
    public static final int design_dark_default_color_on_error = 2131100274;
    public static final int design_dark_default_color_on_primary = 2131100275;
    public static final int design_dark_default_color_on_secondary = 2131100276;
    public static final int design_dark_default_color_on_surface = 2131100277;
    public static final int design_dark_default_color_primary = 2131100278;
    public static final int design_dark_default_color_primary_dark = 2131100279;
    public static final int design_dark_default_color_primary_variant = 2131100280;
    public static final int design_dark_default_color_secondary = 2131100281;
    public static final int design_dark_default_color_secondary_variant = 2131100282;
    public static final int design_dark_default_color_surface = 2131100283;
    public static final int design_default_color_background = 2131100284;
    public static final int design_default_color_error = 2131100285;
    public static final int design_default_color_on_background = 2131100286;
    public static final int design_default_color_on_error = 2131100287;
    public static final int design_default_color_on_primary = 2131100288;
    public static final int design_default_color_on_secondary = 2131100289;
    public static final int design_default_color_on_surface = 2131100290;
    public static final int design_default_color_primary = 2131100291;
    public static final int design_default_color_primary_dark = 2131100292;
    public static final int design_default_color_primary_variant = 2131100293;
    public static final int design_default_color_secondary = 2131100294;
    public static final int design_default_color_secondary_variant = 2131100295;
    public static final int design_default_color_surface = 2131100296;
    public static final int design_error = 2131100297;
    public static final int design_fab_shadow_end_color = 2131100298;
    public static final int design_fab_shadow_mid_color = 2131100299;
    public static final int design_fab_shadow_start_color = 2131100300;
    public static final int design_fab_stroke_end_inner_color = 2131100301;
    public static final int design_fab_stroke_end_outer_color = 2131100302;
    public static final int design_fab_stroke_top_inner_color = 2131100303;
    public static final int design_fab_stroke_top_outer_color = 2131100304;
    public static final int design_icon_tint = 2131100305;
    public static final int design_snackbar_background_color = 2131100306;
    /**
     * dialogBgColorEnd, dialogBgColorEnd2, dialogBgColorStart and dialogBgColorStart2 hold
     * 2131100307 to 2131100310. Each shorter name comes before its "2" variant, and "End" sorts
     * before "Start". The value 2131100311 is then skipped before the dim_foreground_ entries.
     */
    public static final int dialogBgColorEnd = 2131100307;
    public static final int dialogBgColorEnd2 = 2131100308;
    public static final int dialogBgColorStart = 2131100309;
    public static final int dialogBgColorStart2 = 2131100310;
    /**
     * The dim_foreground_ names fill 2131100312 to 2131100315. Eight unused values, 2131100316 to
     * 2131100323, separate them from dynamic_age_female_text_color at 2131100324. "female" sorts
     * before "male", so dynamic_age_male_text_color takes 2131100325.
     */
    public static final int dim_foreground_disabled_material_dark = 2131100312;
    public static final int dim_foreground_disabled_material_light = 2131100313;
    public static final int dim_foreground_material_dark = 2131100314;
    public static final int dim_foreground_material_light = 2131100315;
    public static final int dynamic_age_female_text_color = 2131100324;
    public static final int dynamic_age_male_text_color = 2131100325;
    /**
     * error_color_material_dark (2131100329) follows a three-value gap, 2131100326 to 2131100328.
     * The family_ names take 2131100331 to 2131100333, and the fate_home_ names take 2131100334
     * and 2131100335. "fam" sorts before "fat".
     */
    public static final int error_color_material_dark = 2131100329;
    public static final int error_color_material_light = 2131100330;
    public static final int family_dynamic_bg_color = 2131100331;
    public static final int family_dynamic_title_color = 2131100332;
    public static final int family_remind_tip_color = 2131100333;
    public static final int fate_home_bg_color = 2131100334;
    public static final int fate_home_top_menu_text_color = 2131100335;
    /**
     * The foreground_material_ pair holds 2131100337 and 2131100338, after a one-value gap at
     * 2131100336. green then jumps to 2131100352, leaving thirteen unassigned values, 2131100339
     * to 2131100351.
     */
    public static final int foreground_material_dark = 2131100337;
    public static final int foreground_material_light = 2131100338;
    public static final int green = 2131100352;
    /**
     * highlighted_text_material_dark and _light (2131100353, 2131100354),
     * home_info_complete_remind_bg_color (2131100355) and index_bar_text (2131100356) are
     * consecutive. layer_default_msg_hint is 2131100359, after two unused values.
     */
    public static final int highlighted_text_material_dark = 2131100353;
    public static final int highlighted_text_material_light = 2131100354;
    public static final int home_info_complete_remind_bg_color = 2131100355;
    public static final int index_bar_text = 2131100356;
    public static final int layer_default_msg_hint = 2131100359;
    /**
     * The live_ names start at 2131100362 after a two-value gap, 2131100360 and 2131100361, and
     * run to 2131100372. The live_gift_ entries order as name, num, num2, since "num" is a prefix
     * of "num2".
     */
    public static final int live_gift_name = 2131100362;
    public static final int live_gift_num = 2131100363;
    public static final int live_gift_num2 = 2131100364;
    public static final int live_room_msg_bg = 2131100365;
    /**
     * live_text_dialog_one, five, four, the, three and two take 2131100366 to 2131100371 in
     * spelling order. "the" sorts before "three" because 'e' is below 'r'. Their value order
     * reflects spelling only.
     */
    public static final int live_text_dialog_one = 2131100366;
    public static final int live_text_five = 2131100367;
    public static final int live_text_four = 2131100368;
    public static final int live_text_the = 2131100369;
    public static final int live_text_three = 2131100370;
    public static final int live_text_two = 2131100371;
    public static final int live_user_text = 2131100372;
    /**
     * The three login_ names take 2131100373 to 2131100375 and lead directly into the m3_ run at
     * 2131100376. There is no gap between the two groups.
     */
    public static final int login_by_phone_code_color = 2131100373;
    public static final int login_by_phone_code_countdown_color = 2131100374;
    public static final int login_text_register = 2131100375;
    /**
     * The m3_ names form the longest unbroken run in the table: 335 values, 2131100376 through
     * 2131100710 (2131100710 − 2131100376 + 1). A new m3_ name sorted into this run has no free
     * integer anywhere inside it.
     */
    public static final int m3_appbar_overlay_color = 2131100376;
    public static final int m3_assist_chip_icon_tint_color = 2131100377;
    public static final int m3_assist_chip_stroke_color = 2131100378;
    public static final int m3_button_background_color_selector = 2131100379;
    public static final int m3_button_foreground_color_selector = 2131100380;
    public static final int m3_button_outline_color_selector = 2131100381;
    public static final int m3_button_ripple_color = 2131100382;
    public static final int m3_button_ripple_color_selector = 2131100383;
    public static final int m3_calendar_item_disabled_text = 2131100384;
    public static final int m3_calendar_item_stroke_color = 2131100385;
    public static final int m3_card_foreground_color = 2131100386;
    public static final int m3_card_ripple_color = 2131100387;
    public static final int m3_card_stroke_color = 2131100388;
    public static final int m3_checkbox_button_icon_tint = 2131100389;
    public static final int m3_checkbox_button_tint = 2131100390;
    public static final int m3_chip_assist_text_color = 2131100391;
    public static final int m3_chip_background_color = 2131100392;
    public static final int m3_chip_ripple_color = 2131100393;
    public static final int m3_chip_stroke_color = 2131100394;
    public static final int m3_chip_text_color = 2131100395;
    /**
     * m3_dark_default_color_primary_text (2131100396) sorts before m3_default_color_primary_text
     * (2131100401) because "da" precedes "de". The m3_dynamic_ text entries follow at 2131100403
     * to 2131100412, since "dy" sorts after "de".
     */
    public static final int m3_dark_default_color_primary_text = 2131100396;
    public static final int m3_dark_default_color_secondary_text = 2131100397;
    public static final int m3_dark_highlighted_text = 2131100398;
    public static final int m3_dark_hint_foreground = 2131100399;
    public static final int m3_dark_primary_text_disable_only = 2131100400;
    public static final int m3_default_color_primary_text = 2131100401;
    public static final int m3_default_color_secondary_text = 2131100402;
    public static final int m3_dynamic_dark_default_color_primary_text = 2131100403;
    public static final int m3_dynamic_dark_default_color_secondary_text = 2131100404;
    public static final int m3_dynamic_dark_highlighted_text = 2131100405;
    public static final int m3_dynamic_dark_hint_foreground = 2131100406;
    public static final int m3_dynamic_dark_primary_text_disable_only = 2131100407;
    public static final int m3_dynamic_default_color_primary_text = 2131100408;
    public static final int m3_dynamic_default_color_secondary_text = 2131100409;
    public static final int m3_dynamic_highlighted_text = 2131100410;
    public static final int m3_dynamic_hint_foreground = 2131100411;
    public static final int m3_dynamic_primary_text_disable_only = 2131100412;
    public static final int m3_efab_ripple_color_selector = 2131100413;
    public static final int m3_elevated_chip_background_color = 2131100414;
    public static final int m3_fab_efab_background_color_selector = 2131100415;
    public static final int m3_fab_efab_foreground_color_selector = 2131100416;
    public static final int m3_fab_ripple_color_selector = 2131100417;
    public static final int m3_filled_icon_button_container_color_selector = 2131100418;
    public static final int m3_highlighted_text = 2131100419;
    public static final int m3_hint_foreground = 2131100420;
    public static final int m3_icon_button_icon_color_selector = 2131100421;
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131100422;
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131100423;
    public static final int m3_navigation_bar_ripple_color_selector = 2131100424;
    public static final int m3_navigation_item_background_color = 2131100425;
    public static final int m3_navigation_item_icon_tint = 2131100426;
    public static final int m3_navigation_item_ripple_color = 2131100427;
    public static final int m3_navigation_item_text_color = 2131100428;
    public static final int m3_popupmenu_overlay_color = 2131100429;
    public static final int m3_primary_text_disable_only = 2131100430;
    public static final int m3_radiobutton_button_tint = 2131100431;
    public static final int m3_radiobutton_ripple_tint = 2131100432;
    /**
     * The m3_ref_palette_ names fill 145 consecutive values, 2131100433 to 2131100577. The layout
     * is black first, then five dynamic groups of 13 (65 values), then six static groups of 13 (78
     * values), then white. Inside each group the tones sort by spelling: 0, 10, 100, 20, 30, …,
     * 90, 95, 99.
     */
    public static final int m3_ref_palette_black = 2131100433;
    public static final int m3_ref_palette_dynamic_neutral0 = 2131100434;
    public static final int m3_ref_palette_dynamic_neutral10 = 2131100435;
    public static final int m3_ref_palette_dynamic_neutral100 = 2131100436;
    public static final int m3_ref_palette_dynamic_neutral20 = 2131100437;
    public static final int m3_ref_palette_dynamic_neutral30 = 2131100438;
    public static final int m3_ref_palette_dynamic_neutral40 = 2131100439;
    public static final int m3_ref_palette_dynamic_neutral50 = 2131100440;
    public static final int m3_ref_palette_dynamic_neutral60 = 2131100441;
    public static final int m3_ref_palette_dynamic_neutral70 = 2131100442;
    public static final int m3_ref_palette_dynamic_neutral80 = 2131100443;
    public static final int m3_ref_palette_dynamic_neutral90 = 2131100444;
    public static final int m3_ref_palette_dynamic_neutral95 = 2131100445;
    public static final int m3_ref_palette_dynamic_neutral99 = 2131100446;
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131100447;
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131100448;
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131100449;
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131100450;
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131100451;
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131100452;
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131100453;
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131100454;
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131100455;
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131100456;
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131100457;
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131100458;
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131100459;
    /**
     * The dynamic_primary tones run 2131100460 to 2131100472. The same tones without "dynamic_"
     * run 2131100538 to 2131100550, so matching names sit exactly 78 apart. For example,
     * m3_ref_palette_dynamic_primary40 is 2131100465 and m3_ref_palette_primary40 is 2131100543.
     * The 78 is the six static groups of 13 that come before each static name's position.
     */
    public static final int m3_ref_palette_dynamic_primary0 = 2131100460;
    public static final int m3_ref_palette_dynamic_primary10 = 2131100461;
    public static final int m3_ref_palette_dynamic_primary100 = 2131100462;
    public static final int m3_ref_palette_dynamic_primary20 = 2131100463;
    public static final int m3_ref_palette_dynamic_primary30 = 2131100464;
    public static final int m3_ref_palette_dynamic_primary40 = 2131100465;
    public static final int m3_ref_palette_dynamic_primary50 = 2131100466;
    public static final int m3_ref_palette_dynamic_primary60 = 2131100467;
    public static final int m3_ref_palette_dynamic_primary70 = 2131100468;
    public static final int m3_ref_palette_dynamic_primary80 = 2131100469;
    public static final int m3_ref_palette_dynamic_primary90 = 2131100470;
    public static final int m3_ref_palette_dynamic_primary95 = 2131100471;
    public static final int m3_ref_palette_dynamic_primary99 = 2131100472;
    public static final int m3_ref_palette_dynamic_secondary0 = 2131100473;
    public static final int m3_ref_palette_dynamic_secondary10 = 2131100474;
    public static final int m3_ref_palette_dynamic_secondary100 = 2131100475;
    public static final int m3_ref_palette_dynamic_secondary20 = 2131100476;
    public static final int m3_ref_palette_dynamic_secondary30 = 2131100477;
    public static final int m3_ref_palette_dynamic_secondary40 = 2131100478;
    public static final int m3_ref_palette_dynamic_secondary50 = 2131100479;
    public static final int m3_ref_palette_dynamic_secondary60 = 2131100480;
    public static final int m3_ref_palette_dynamic_secondary70 = 2131100481;
    public static final int m3_ref_palette_dynamic_secondary80 = 2131100482;
    public static final int m3_ref_palette_dynamic_secondary90 = 2131100483;
    public static final int m3_ref_palette_dynamic_secondary95 = 2131100484;
    public static final int m3_ref_palette_dynamic_secondary99 = 2131100485;
    public static final int m3_ref_palette_dynamic_tertiary0 = 2131100486;
    public static final int m3_ref_palette_dynamic_tertiary10 = 2131100487;
    public static final int m3_ref_palette_dynamic_tertiary100 = 2131100488;
    public static final int m3_ref_palette_dynamic_tertiary20 = 2131100489;
    public static final int m3_ref_palette_dynamic_tertiary30 = 2131100490;
    public static final int m3_ref_palette_dynamic_tertiary40 = 2131100491;
    public static final int m3_ref_palette_dynamic_tertiary50 = 2131100492;
    public static final int m3_ref_palette_dynamic_tertiary60 = 2131100493;
    public static final int m3_ref_palette_dynamic_tertiary70 = 2131100494;
    public static final int m3_ref_palette_dynamic_tertiary80 = 2131100495;
    public static final int m3_ref_palette_dynamic_tertiary90 = 2131100496;
    public static final int m3_ref_palette_dynamic_tertiary95 = 2131100497;
    public static final int m3_ref_palette_dynamic_tertiary99 = 2131100498;
    /**
     * The error tones appear only among the static palette groups, taking 2131100499 to
     * 2131100511. The dynamic groups have no error set, which is why the dynamic block is 65
     * values long rather than 78.
     */
    public static final int m3_ref_palette_error0 = 2131100499;
    public static final int m3_ref_palette_error10 = 2131100500;
    public static final int m3_ref_palette_error100 = 2131100501;
    public static final int m3_ref_palette_error20 = 2131100502;
    public static final int m3_ref_palette_error30 = 2131100503;
    public static final int m3_ref_palette_error40 = 2131100504;
    public static final int m3_ref_palette_error50 = 2131100505;
    public static final int m3_ref_palette_error60 = 2131100506;
    public static final int m3_ref_palette_error70 = 2131100507;
    public static final int m3_ref_palette_error80 = 2131100508;
    public static final int m3_ref_palette_error90 = 2131100509;
    public static final int m3_ref_palette_error95 = 2131100510;
    public static final int m3_ref_palette_error99 = 2131100511;
    public static final int m3_ref_palette_neutral0 = 2131100512;
    public static final int m3_ref_palette_neutral10 = 2131100513;
    public static final int m3_ref_palette_neutral100 = 2131100514;
    public static final int m3_ref_palette_neutral20 = 2131100515;
    public static final int m3_ref_palette_neutral30 = 2131100516;
    public static final int m3_ref_palette_neutral40 = 2131100517;
    public static final int m3_ref_palette_neutral50 = 2131100518;
    public static final int m3_ref_palette_neutral60 = 2131100519;
    public static final int m3_ref_palette_neutral70 = 2131100520;
    public static final int m3_ref_palette_neutral80 = 2131100521;
    public static final int m3_ref_palette_neutral90 = 2131100522;
    public static final int m3_ref_palette_neutral95 = 2131100523;
    public static final int m3_ref_palette_neutral99 = 2131100524;
    public static final int m3_ref_palette_neutral_variant0 = 2131100525;
    public static final int m3_ref_palette_neutral_variant10 = 2131100526;
    public static final int m3_ref_palette_neutral_variant100 = 2131100527;
    public static final int m3_ref_palette_neutral_variant20 = 2131100528;
    public static final int m3_ref_palette_neutral_variant30 = 2131100529;
    public static final int m3_ref_palette_neutral_variant40 = 2131100530;
    public static final int m3_ref_palette_neutral_variant50 = 2131100531;
    public static final int m3_ref_palette_neutral_variant60 = 2131100532;
    public static final int m3_ref_palette_neutral_variant70 = 2131100533;
    public static final int m3_ref_palette_neutral_variant80 = 2131100534;
    public static final int m3_ref_palette_neutral_variant90 = 2131100535;
    public static final int m3_ref_palette_neutral_variant95 = 2131100536;
    public static final int m3_ref_palette_neutral_variant99 = 2131100537;
    public static final int m3_ref_palette_primary0 = 2131100538;
    public static final int m3_ref_palette_primary10 = 2131100539;
    /**
     * Following the spelling rule, m3_ref_palette_primary100 is 2131100540, one above primary10
     * (2131100539) and one below primary20 (2131100541). Code that walks these fields in value
     * order meets tone 100 second, not last.
     */
    public static final int m3_ref_palette_primary100 = 2131100540;
    public static final int m3_ref_palette_primary20 = 2131100541;
    public static final int m3_ref_palette_primary30 = 2131100542;
    public static final int m3_ref_palette_primary40 = 2131100543;
    public static final int m3_ref_palette_primary50 = 2131100544;
    public static final int m3_ref_palette_primary60 = 2131100545;
    public static final int m3_ref_palette_primary70 = 2131100546;
    public static final int m3_ref_palette_primary80 = 2131100547;
    public static final int m3_ref_palette_primary90 = 2131100548;
    public static final int m3_ref_palette_primary95 = 2131100549;
    public static final int m3_ref_palette_primary99 = 2131100550;
    public static final int m3_ref_palette_secondary0 = 2131100551;
    public static final int m3_ref_palette_secondary10 = 2131100552;
    public static final int m3_ref_palette_secondary100 = 2131100553;
    public static final int m3_ref_palette_secondary20 = 2131100554;
    public static final int m3_ref_palette_secondary30 = 2131100555;
    public static final int m3_ref_palette_secondary40 = 2131100556;
    public static final int m3_ref_palette_secondary50 = 2131100557;
    public static final int m3_ref_palette_secondary60 = 2131100558;
    public static final int m3_ref_palette_secondary70 = 2131100559;
    public static final int m3_ref_palette_secondary80 = 2131100560;
    public static final int m3_ref_palette_secondary90 = 2131100561;
    public static final int m3_ref_palette_secondary95 = 2131100562;
    public static final int m3_ref_palette_secondary99 = 2131100563;
    public static final int m3_ref_palette_tertiary0 = 2131100564;
    public static final int m3_ref_palette_tertiary10 = 2131100565;
    public static final int m3_ref_palette_tertiary100 = 2131100566;
    public static final int m3_ref_palette_tertiary20 = 2131100567;
    public static final int m3_ref_palette_tertiary30 = 2131100568;
    public static final int m3_ref_palette_tertiary40 = 2131100569;
    public static final int m3_ref_palette_tertiary50 = 2131100570;
    public static final int m3_ref_palette_tertiary60 = 2131100571;
    public static final int m3_ref_palette_tertiary70 = 2131100572;
    public static final int m3_ref_palette_tertiary80 = 2131100573;
    public static final int m3_ref_palette_tertiary90 = 2131100574;
    public static final int m3_ref_palette_tertiary95 = 2131100575;
    public static final int m3_ref_palette_tertiary99 = 2131100576;
    /**
     * m3_ref_palette_white (2131100577) closes the palette block after tertiary99 (2131100576)
     * because 'w' sorts after 't'. The next field, m3_selection_control_ripple_color_selector,
     * takes 2131100578 with no gap.
     */
    public static final int m3_ref_palette_white = 2131100577;
    public static final int m3_selection_control_ripple_color_selector = 2131100578;
    public static final int m3_simple_item_ripple_color = 2131100579;
    public static final int m3_slider_active_track_color = 2131100580;
    public static final int m3_slider_halo_color = 2131100581;
    public static final int m3_slider_inactive_track_color = 2131100582;
    public static final int m3_slider_thumb_color = 2131100583;
    public static final int m3_switch_thumb_tint = 2131100584;
    public static final int m3_switch_track_tint = 2131100585;
    /**
     * The m3_sys_color_ names take 100 consecutive values, 2131100586 to 2131100685, in four sets.
     * The sets are dark (27 values), dynamic_dark (23), dynamic_light (23) and light (27). The
     * dynamic sets have no error entries, so offsets between matching names are not uniform:
     * dark_primary to light_primary is 73 (2131100605 to 2131100678), while dynamic_dark_primary
     * to dynamic_light_primary is 23 (2131100628 to 2131100651).
     */
    public static final int m3_sys_color_dark_background = 2131100586;
    public static final int m3_sys_color_dark_error = 2131100587;
    public static final int m3_sys_color_dark_error_container = 2131100588;
    public static final int m3_sys_color_dark_inverse_on_surface = 2131100589;
    public static final int m3_sys_color_dark_inverse_primary = 2131100590;
    public static final int m3_sys_color_dark_inverse_surface = 2131100591;
    public static final int m3_sys_color_dark_on_background = 2131100592;
    public static final int m3_sys_color_dark_on_error = 2131100593;
    public static final int m3_sys_color_dark_on_error_container = 2131100594;
    public static final int m3_sys_color_dark_on_primary = 2131100595;
    public static final int m3_sys_color_dark_on_primary_container = 2131100596;
    public static final int m3_sys_color_dark_on_secondary = 2131100597;
    public static final int m3_sys_color_dark_on_secondary_container = 2131100598;
    public static final int m3_sys_color_dark_on_surface = 2131100599;
    public static final int m3_sys_color_dark_on_surface_variant = 2131100600;
    public static final int m3_sys_color_dark_on_tertiary = 2131100601;
    public static final int m3_sys_color_dark_on_tertiary_container = 2131100602;
    public static final int m3_sys_color_dark_outline = 2131100603;
    public static final int m3_sys_color_dark_outline_variant = 2131100604;
    public static final int m3_sys_color_dark_primary = 2131100605;
    public static final int m3_sys_color_dark_primary_container = 2131100606;
    public static final int m3_sys_color_dark_secondary = 2131100607;
    public static final int m3_sys_color_dark_secondary_container = 2131100608;
    public static final int m3_sys_color_dark_surface = 2131100609;
    public static final int m3_sys_color_dark_surface_variant = 2131100610;
    public static final int m3_sys_color_dark_tertiary = 2131100611;
    public static final int m3_sys_color_dark_tertiary_container = 2131100612;
    /**
     * m3_sys_color_dynamic_dark_background is 2131100613, directly after
     * m3_sys_color_dark_tertiary_container (2131100612). Compared with the dark set, its
     * inverse_primary entry is two positions closer to the start because the dark set's error and
     * error_container names sort ahead of it.
     */
    public static final int m3_sys_color_dynamic_dark_background = 2131100613;
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100614;
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100615;
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100616;
    public static final int m3_sys_color_dynamic_dark_on_background = 2131100617;
    public static final int m3_sys_color_dynamic_dark_on_primary = 2131100618;
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100619;
    public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100620;
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100621;
    public static final int m3_sys_color_dynamic_dark_on_surface = 2131100622;
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100623;
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100624;
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100625;
    public static final int m3_sys_color_dynamic_dark_outline = 2131100626;
    public static final int m3_sys_color_dynamic_dark_outline_variant = 2131100627;
    public static final int m3_sys_color_dynamic_dark_primary = 2131100628;
    public static final int m3_sys_color_dynamic_dark_primary_container = 2131100629;
    public static final int m3_sys_color_dynamic_dark_secondary = 2131100630;
    public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100631;
    public static final int m3_sys_color_dynamic_dark_surface = 2131100632;
    public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100633;
    public static final int m3_sys_color_dynamic_dark_tertiary = 2131100634;
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100635;
    public static final int m3_sys_color_dynamic_light_background = 2131100636;
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100637;
    public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100638;
    public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100639;
    public static final int m3_sys_color_dynamic_light_on_background = 2131100640;
    public static final int m3_sys_color_dynamic_light_on_primary = 2131100641;
    public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100642;
    public static final int m3_sys_color_dynamic_light_on_secondary = 2131100643;
    public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100644;
    public static final int m3_sys_color_dynamic_light_on_surface = 2131100645;
    public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100646;
    public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100647;
    public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100648;
    public static final int m3_sys_color_dynamic_light_outline = 2131100649;
    public static final int m3_sys_color_dynamic_light_outline_variant = 2131100650;
    public static final int m3_sys_color_dynamic_light_primary = 2131100651;
    public static final int m3_sys_color_dynamic_light_primary_container = 2131100652;
    public static final int m3_sys_color_dynamic_light_secondary = 2131100653;
    public static final int m3_sys_color_dynamic_light_secondary_container = 2131100654;
    public static final int m3_sys_color_dynamic_light_surface = 2131100655;
    public static final int m3_sys_color_dynamic_light_surface_variant = 2131100656;
    public static final int m3_sys_color_dynamic_light_tertiary = 2131100657;
    public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100658;
    public static final int m3_sys_color_light_background = 2131100659;
    public static final int m3_sys_color_light_error = 2131100660;
    public static final int m3_sys_color_light_error_container = 2131100661;
    public static final int m3_sys_color_light_inverse_on_surface = 2131100662;
    public static final int m3_sys_color_light_inverse_primary = 2131100663;
    public static final int m3_sys_color_light_inverse_surface = 2131100664;
    public static final int m3_sys_color_light_on_background = 2131100665;
    public static final int m3_sys_color_light_on_error = 2131100666;
    public static final int m3_sys_color_light_on_error_container = 2131100667;
    public static final int m3_sys_color_light_on_primary = 2131100668;
    public static final int m3_sys_color_light_on_primary_container = 2131100669;
    public static final int m3_sys_color_light_on_secondary = 2131100670;
    public static final int m3_sys_color_light_on_secondary_container = 2131100671;
    public static final int m3_sys_color_light_on_surface = 2131100672;
    public static final int m3_sys_color_light_on_surface_variant = 2131100673;
    public static final int m3_sys_color_light_on_tertiary = 2131100674;
    public static final int m3_sys_color_light_on_tertiary_container = 2131100675;
    public static final int m3_sys_color_light_outline = 2131100676;
    public static final int m3_sys_color_light_outline_variant = 2131100677;
    public static final int m3_sys_color_light_primary = 2131100678;
    public static final int m3_sys_color_light_primary_container = 2131100679;
    public static final int m3_sys_color_light_secondary = 2131100680;
    public static final int m3_sys_color_light_secondary_container = 2131100681;
    public static final int m3_sys_color_light_surface = 2131100682;
    public static final int m3_sys_color_light_surface_variant = 2131100683;
    public static final int m3_sys_color_light_tertiary = 2131100684;
    public static final int m3_sys_color_light_tertiary_container = 2131100685;
    /**
     * The m3_tabs_ names take 2131100686 to 2131100691 as three name pairs, each base name
     * followed by its _secondary variant. The rest of the m3_ run, text buttons through
     * m3_tonal_button_ripple_color_selector at 2131100710, follows without a gap.
     */
    public static final int m3_tabs_icon_color = 2131100686;
    public static final int m3_tabs_icon_color_secondary = 2131100687;
    public static final int m3_tabs_ripple_color = 2131100688;
    public static final int m3_tabs_ripple_color_secondary = 2131100689;
    public static final int m3_tabs_text_color = 2131100690;
    public static final int m3_tabs_text_color_secondary = 2131100691;
    public static final int m3_text_button_background_color_selector = 2131100692;
    public static final int m3_text_button_foreground_color_selector = 2131100693;
    public static final int m3_text_button_ripple_color_selector = 2131100694;
    public static final int m3_textfield_filled_background_color = 2131100695;
    public static final int m3_textfield_indicator_text_color = 2131100696;
    public static final int m3_textfield_input_text_color = 2131100697;
    public static final int m3_textfield_label_color = 2131100698;
    public static final int m3_textfield_stroke_color = 2131100699;
    public static final int m3_timepicker_button_background_color = 2131100700;
    public static final int m3_timepicker_button_ripple_color = 2131100701;
    public static final int m3_timepicker_button_text_color = 2131100702;
    public static final int m3_timepicker_clock_text_color = 2131100703;
    public static final int m3_timepicker_display_background_color = 2131100704;
    public static final int m3_timepicker_display_ripple_color = 2131100705;
    public static final int m3_timepicker_display_stroke_color = 2131100706;
    public static final int m3_timepicker_display_text_color = 2131100707;
    public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100708;
    public static final int m3_timepicker_secondary_text_button_text_color = 2131100709;
    public static final int m3_tonal_button_ripple_color_selector = 2131100710;
    /**
     * main_color (2131100711), main_color2, main_color3 and then main_color_alpha_15 (2131100714)
     * appear in that order. The digits '2' (0x32) and '3' (0x33) sort below '_' (0x5F). The main_
     * names end at main_color_default2, 2131100719.
     */
    public static final int main_color = 2131100711;
    public static final int main_color2 = 2131100712;
    public static final int main_color3 = 2131100713;
    public static final int main_color_alpha_15 = 2131100714;
    public static final int main_color_black = 2131100715;
    public static final int main_color_btn = 2131100716;
    public static final int main_color_btn2 = 2131100717;
    public static final int main_color_default = 2131100718;
    public static final int main_color_default2 = 2131100719;
    /**
     * The material_ names form an unbroken run of 130 values, 2131100720 through 2131100849. It
     * begins with the blue_grey and deep_teal entries, and the cursor and divider names sort among
     * them by spelling.
     */
    public static final int material_blue_grey_800 = 2131100720;
    public static final int material_blue_grey_900 = 2131100721;
    public static final int material_blue_grey_950 = 2131100722;
    public static final int material_cursor_color = 2131100723;
    public static final int material_deep_teal_200 = 2131100724;
    public static final int material_deep_teal_500 = 2131100725;
    public static final int material_divider_color = 2131100726;
    /**
     * The material_dynamic_ tones occupy 65 values, 2131100727 to 2131100791, with the same 0, 10,
     * 100, 20 … ordering as the m3 palette. Their values do not match the palette names with the
     * same suffix: material_dynamic_primary40 is 2131100758, while
     * m3_ref_palette_dynamic_primary40 is 2131100465, 293 lower.
     */
    public static final int material_dynamic_neutral0 = 2131100727;
    public static final int material_dynamic_neutral10 = 2131100728;
    public static final int material_dynamic_neutral100 = 2131100729;
    public static final int material_dynamic_neutral20 = 2131100730;
    public static final int material_dynamic_neutral30 = 2131100731;
    public static final int material_dynamic_neutral40 = 2131100732;
    public static final int material_dynamic_neutral50 = 2131100733;
    public static final int material_dynamic_neutral60 = 2131100734;
    public static final int material_dynamic_neutral70 = 2131100735;
    public static final int material_dynamic_neutral80 = 2131100736;
    public static final int material_dynamic_neutral90 = 2131100737;
    public static final int material_dynamic_neutral95 = 2131100738;
    public static final int material_dynamic_neutral99 = 2131100739;
    public static final int material_dynamic_neutral_variant0 = 2131100740;
    public static final int material_dynamic_neutral_variant10 = 2131100741;
    public static final int material_dynamic_neutral_variant100 = 2131100742;
    public static final int material_dynamic_neutral_variant20 = 2131100743;
    public static final int material_dynamic_neutral_variant30 = 2131100744;
    public static final int material_dynamic_neutral_variant40 = 2131100745;
    public static final int material_dynamic_neutral_variant50 = 2131100746;
    public static final int material_dynamic_neutral_variant60 = 2131100747;
    public static final int material_dynamic_neutral_variant70 = 2131100748;
    public static final int material_dynamic_neutral_variant80 = 2131100749;
    public static final int material_dynamic_neutral_variant90 = 2131100750;
    public static final int material_dynamic_neutral_variant95 = 2131100751;
    public static final int material_dynamic_neutral_variant99 = 2131100752;
    public static final int material_dynamic_primary0 = 2131100753;
    public static final int material_dynamic_primary10 = 2131100754;
    public static final int material_dynamic_primary100 = 2131100755;
    public static final int material_dynamic_primary20 = 2131100756;
    public static final int material_dynamic_primary30 = 2131100757;
    public static final int material_dynamic_primary40 = 2131100758;
    public static final int material_dynamic_primary50 = 2131100759;
    public static final int material_dynamic_primary60 = 2131100760;
    public static final int material_dynamic_primary70 = 2131100761;
    public static final int material_dynamic_primary80 = 2131100762;
    public static final int material_dynamic_primary90 = 2131100763;
    public static final int material_dynamic_primary95 = 2131100764;
    public static final int material_dynamic_primary99 = 2131100765;
    public static final int material_dynamic_secondary0 = 2131100766;
    public static final int material_dynamic_secondary10 = 2131100767;
    public static final int material_dynamic_secondary100 = 2131100768;
    public static final int material_dynamic_secondary20 = 2131100769;
    public static final int material_dynamic_secondary30 = 2131100770;
    public static final int material_dynamic_secondary40 = 2131100771;
    public static final int material_dynamic_secondary50 = 2131100772;
    public static final int material_dynamic_secondary60 = 2131100773;
    public static final int material_dynamic_secondary70 = 2131100774;
    public static final int material_dynamic_secondary80 = 2131100775;
    public static final int material_dynamic_secondary90 = 2131100776;
    public static final int material_dynamic_secondary95 = 2131100777;
    public static final int material_dynamic_secondary99 = 2131100778;
    public static final int material_dynamic_tertiary0 = 2131100779;
    public static final int material_dynamic_tertiary10 = 2131100780;
    public static final int material_dynamic_tertiary100 = 2131100781;
    public static final int material_dynamic_tertiary20 = 2131100782;
    public static final int material_dynamic_tertiary30 = 2131100783;
    public static final int material_dynamic_tertiary40 = 2131100784;
    public static final int material_dynamic_tertiary50 = 2131100785;
    public static final int material_dynamic_tertiary60 = 2131100786;
    public static final int material_dynamic_tertiary70 = 2131100787;
    public static final int material_dynamic_tertiary80 = 2131100788;
    public static final int material_dynamic_tertiary90 = 2131100789;
    public static final int material_dynamic_tertiary95 = 2131100790;
    public static final int material_dynamic_tertiary99 = 2131100791;
    /**
     * The material_grey_ entries order 100, 300, 50, 600, 800, 850, 900 and take 2131100792 to
     * 2131100798. "50" lands after "300" because '5' is above '3'. Ordering by value therefore
     * does not give ordering by the number in the name.
     */
    public static final int material_grey_100 = 2131100792;
    public static final int material_grey_300 = 2131100793;
    public static final int material_grey_50 = 2131100794;
    public static final int material_grey_600 = 2131100795;
    public static final int material_grey_800 = 2131100796;
    public static final int material_grey_850 = 2131100797;
    public static final int material_grey_900 = 2131100798;
    public static final int material_harmonized_color_error = 2131100799;
    public static final int material_harmonized_color_error_container = 2131100800;
    public static final int material_harmonized_color_on_error = 2131100801;
    public static final int material_harmonized_color_on_error_container = 2131100802;
    public static final int material_on_background_disabled = 2131100803;
    public static final int material_on_background_emphasis_high_type = 2131100804;
    public static final int material_on_background_emphasis_medium = 2131100805;
    public static final int material_on_primary_disabled = 2131100806;
    public static final int material_on_primary_emphasis_high_type = 2131100807;
    public static final int material_on_primary_emphasis_medium = 2131100808;
    public static final int material_on_surface_disabled = 2131100809;
    public static final int material_on_surface_emphasis_high_type = 2131100810;
    public static final int material_on_surface_emphasis_medium = 2131100811;
    public static final int material_on_surface_stroke = 2131100812;
    /**
     * The material_personalized_color_ names fill 26 consecutive values, 2131100813 to 2131100838.
     * Each name's "_container" or "_inverse" variant sits right after its base name, because the
     * base name is a prefix of the variant.
     */
    public static final int material_personalized_color_background = 2131100813;
    public static final int material_personalized_color_error = 2131100814;
    public static final int material_personalized_color_error_container = 2131100815;
    public static final int material_personalized_color_on_background = 2131100816;
    public static final int material_personalized_color_on_error = 2131100817;
    public static final int material_personalized_color_on_error_container = 2131100818;
    public static final int material_personalized_color_on_primary = 2131100819;
    public static final int material_personalized_color_on_primary_container = 2131100820;
    public static final int material_personalized_color_on_secondary = 2131100821;
    public static final int material_personalized_color_on_secondary_container = 2131100822;
    public static final int material_personalized_color_on_surface = 2131100823;
    public static final int material_personalized_color_on_surface_inverse = 2131100824;
    public static final int material_personalized_color_on_surface_variant = 2131100825;
    public static final int material_personalized_color_on_tertiary = 2131100826;
    public static final int material_personalized_color_on_tertiary_container = 2131100827;
    public static final int material_personalized_color_primary = 2131100828;
    public static final int material_personalized_color_primary_container = 2131100829;
    public static final int material_personalized_color_primary_inverse = 2131100830;
    public static final int material_personalized_color_secondary = 2131100831;
    public static final int material_personalized_color_secondary_container = 2131100832;
    public static final int material_personalized_color_surface = 2131100833;
    public static final int material_personalized_color_surface_inverse = 2131100834;
    public static final int material_personalized_color_surface_outline = 2131100835;
    public static final int material_personalized_color_surface_variant = 2131100836;
    public static final int material_personalized_color_tertiary = 2131100837;
    public static final int material_personalized_color_tertiary_container = 2131100838;
    public static final int material_slider_active_tick_marks_color = 2131100839;
    public static final int material_slider_active_track_color = 2131100840;
    public static final int material_slider_halo_color = 2131100841;
    public static final int material_slider_inactive_tick_marks_color = 2131100842;
    public static final int material_slider_inactive_track_color = 2131100843;
    public static final int material_slider_thumb_color = 2131100844;
    public static final int material_timepicker_button_background = 2131100845;
    public static final int material_timepicker_button_stroke = 2131100846;
    public static final int material_timepicker_clock_text_color = 2131100847;
    public static final int material_timepicker_clockface = 2131100848;
    public static final int material_timepicker_modebutton_tint = 2131100849;
    /**
     * The message_list_ names run from 2131100850 to 2131100857 and then jump to
     * message_list_time_text_color at 2131100859. The one unused value, 2131100858, lies inside a
     * single name group, not between groups.
     */
    public static final int message_list_add_family_button_text_color = 2131100850;
    public static final int message_list_age_text_color = 2131100851;
    public static final int message_list_default_nickname_color = 2131100852;
    public static final int message_list_distance_text_color = 2131100853;
    public static final int message_list_family_prompt_text_color = 2131100854;
    public static final int message_list_location_text_color = 2131100855;
    public static final int message_list_my_family_tag_bg_color = 2131100856;
    public static final int message_list_my_family_tag_text_color = 2131100857;
    public static final int message_list_time_text_color = 2131100859;
    /**
     * The message_menu_ names fill 2131100860 to 2131100862. msg_num_bg is 2131100865 after two
     * unused values. "message" sorts before "msg" because 'e' is below 's'.
     */
    public static final int message_menu_normal_text_color = 2131100860;
    public static final int message_menu_select_text_color = 2131100861;
    public static final int message_menu_title_text_color = 2131100862;
    public static final int msg_num_bg = 2131100865;
    /**
     * The mtrl_ names take 55 consecutive values, 2131100866 through 2131100920. The value
     * 2131100921 is then skipped before notification_action_color_filter at 2131100922.
     */
    public static final int mtrl_btn_bg_color_selector = 2131100866;
    public static final int mtrl_btn_ripple_color = 2131100867;
    public static final int mtrl_btn_stroke_color_selector = 2131100868;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100869;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100870;
    public static final int mtrl_btn_text_color_disabled = 2131100871;
    public static final int mtrl_btn_text_color_selector = 2131100872;
    public static final int mtrl_btn_transparent_bg_color = 2131100873;
    public static final int mtrl_calendar_item_stroke_color = 2131100874;
    public static final int mtrl_calendar_selected_range = 2131100875;
    public static final int mtrl_card_view_foreground = 2131100876;
    public static final int mtrl_card_view_ripple = 2131100877;
    public static final int mtrl_chip_background_color = 2131100878;
    public static final int mtrl_chip_close_icon_tint = 2131100879;
    public static final int mtrl_chip_surface_color = 2131100880;
    public static final int mtrl_chip_text_color = 2131100881;
    public static final int mtrl_choice_chip_background_color = 2131100882;
    public static final int mtrl_choice_chip_ripple_color = 2131100883;
    public static final int mtrl_choice_chip_text_color = 2131100884;
    public static final int mtrl_error = 2131100885;
    public static final int mtrl_fab_bg_color_selector = 2131100886;
    public static final int mtrl_fab_icon_text_color_selector = 2131100887;
    public static final int mtrl_fab_ripple_color = 2131100888;
    public static final int mtrl_filled_background_color = 2131100889;
    public static final int mtrl_filled_icon_tint = 2131100890;
    public static final int mtrl_filled_stroke_color = 2131100891;
    public static final int mtrl_indicator_text_color = 2131100892;
    public static final int mtrl_navigation_bar_colored_item_tint = 2131100893;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100894;
    public static final int mtrl_navigation_bar_item_tint = 2131100895;
    public static final int mtrl_navigation_bar_ripple_color = 2131100896;
    public static final int mtrl_navigation_item_background_color = 2131100897;
    public static final int mtrl_navigation_item_icon_tint = 2131100898;
    public static final int mtrl_navigation_item_text_color = 2131100899;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100900;
    public static final int mtrl_on_surface_ripple_color = 2131100901;
    public static final int mtrl_outlined_icon_tint = 2131100902;
    public static final int mtrl_outlined_stroke_color = 2131100903;
    public static final int mtrl_popupmenu_overlay_color = 2131100904;
    public static final int mtrl_scrim_color = 2131100905;
    public static final int mtrl_switch_thumb_icon_tint = 2131100906;
    public static final int mtrl_switch_thumb_tint = 2131100907;
    public static final int mtrl_switch_track_decoration_tint = 2131100908;
    public static final int mtrl_switch_track_tint = 2131100909;
    public static final int mtrl_tabs_colored_ripple_color = 2131100910;
    public static final int mtrl_tabs_icon_color_selector = 2131100911;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100912;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100913;
    public static final int mtrl_tabs_ripple_color = 2131100914;
    public static final int mtrl_text_btn_text_color_selector = 2131100915;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100916;
    public static final int mtrl_textinput_disabled_color = 2131100917;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100918;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100919;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100920;
    public static final int notification_action_color_filter = 2131100922;
    public static final int notification_icon_bg_color = 2131100923;
    public static final int notification_material_background_media_default_color = 2131100924;
    /**
     * The official_account_ names take 2131100925 to 2131100928, and open_video follows at
     * 2131100929. The value 2131100930 is unused before the four permissionx_ entries at
     * 2131100931 to 2131100934.
     */
    public static final int official_account_bg_color = 2131100925;
    public static final int official_account_content_color = 2131100926;
    public static final int official_account_title_bg_color = 2131100927;
    public static final int official_account_title_text_color = 2131100928;
    public static final int open_video = 2131100929;
    public static final int permissionx_default_dialog_bg = 2131100931;
    public static final int permissionx_split_line = 2131100932;
    public static final int permissionx_text_color = 2131100933;
    public static final int permissionx_tint_color = 2131100934;
    /**
     * The persona_ names fill 2131100935 to 2131100938. "strike_num" precedes "strike_text", and
     * "video_color_end" precedes "video_color_start", each by spelling.
     */
    public static final int persona_strike_num_color = 2131100935;
    public static final int persona_strike_text_color = 2131100936;
    public static final int persona_video_color_end = 2131100937;
    public static final int persona_video_color_start = 2131100938;
    /**
     * The primary_ names fill 2131100939 to 2131100946. primary_dark_material_* precedes
     * primary_material_* because 'd' is below 'm', and primary_text_default precedes
     * primary_text_disabled because "de" is below "di".
     */
    public static final int primary_dark_material_dark = 2131100939;
    public static final int primary_dark_material_light = 2131100940;
    public static final int primary_material_dark = 2131100941;
    public static final int primary_material_light = 2131100942;
    public static final int primary_text_default_material_dark = 2131100943;
    public static final int primary_text_default_material_light = 2131100944;
    public static final int primary_text_disabled_material_dark = 2131100945;
    public static final int primary_text_disabled_material_light = 2131100946;
    /**
     * The 43 ps_color_ names take 2131100947 to 2131100989 with no gap. Suffixes starting with
     * digits come first, then the uppercase "E4E4E4", then lowercase and word suffixes. A short
     * suffix precedes any longer one that extends it, as with ps_color_20 (2131100948) and
     * ps_color_20c064 (2131100949).
     */
    public static final int ps_color_0077F6 = 2131100947;
    public static final int ps_color_20 = 2131100948;
    public static final int ps_color_20c064 = 2131100949;
    public static final int ps_color_33 = 2131100950;
    public static final int ps_color_394a3e = 2131100951;
    public static final int ps_color_4d = 2131100952;
    public static final int ps_color_4e4d4e = 2131100953;
    public static final int ps_color_529BeA = 2131100954;
    public static final int ps_color_53575e = 2131100955;
    public static final int ps_color_66 = 2131100956;
    public static final int ps_color_70 = 2131100957;
    public static final int ps_color_80 = 2131100958;
    public static final int ps_color_8D57FC = 2131100959;
    public static final int ps_color_99_black = 2131100960;
    public static final int ps_color_9b = 2131100961;
    public static final int ps_color_E4E4E4 = 2131100962;
    public static final int ps_color_a83 = 2131100963;
    public static final int ps_color_aab2bd = 2131100964;
    public static final int ps_color_ba3 = 2131100965;
    public static final int ps_color_bd = 2131100966;
    public static final int ps_color_bfe85d = 2131100967;
    public static final int ps_color_black = 2131100968;
    public static final int ps_color_blue = 2131100969;
    public static final int ps_color_e = 2131100970;
    public static final int ps_color_e0ff6100 = 2131100971;
    public static final int ps_color_eb = 2131100972;
    public static final int ps_color_ec = 2131100973;
    public static final int ps_color_f0 = 2131100974;
    public static final int ps_color_f2 = 2131100975;
    public static final int ps_color_fa = 2131100976;
    public static final int ps_color_fa632d = 2131100977;
    public static final int ps_color_ff572e = 2131100978;
    public static final int ps_color_ffd042 = 2131100979;
    public static final int ps_color_ffe85d = 2131100980;
    public static final int ps_color_grey = 2131100981;
    public static final int ps_color_grey_3e = 2131100982;
    public static final int ps_color_half_grey = 2131100983;
    public static final int ps_color_half_white = 2131100984;
    public static final int ps_color_light_grey = 2131100985;
    public static final int ps_color_transparent = 2131100986;
    public static final int ps_color_transparent_e0db = 2131100987;
    public static final int ps_color_transparent_white = 2131100988;
    public static final int ps_color_white = 2131100989;
    /**
     * The publish_dynamic_topic_ pair holds 2131100990 and 2131100991. The recharge_dialog_ names
     * start at 2131100993 after a one-value gap and run to 2131100999, with the "selected" entries
     * ahead of the "unselected" ones.
     */
    public static final int publish_dynamic_topic_default_text_color = 2131100990;
    public static final int publish_dynamic_topic_text_color = 2131100991;
    public static final int recharge_dialog_gift_text_color = 2131100993;
    public static final int recharge_dialog_selected_price_color = 2131100994;
    public static final int recharge_dialog_selected_title_color = 2131100995;
    public static final int recharge_dialog_selected_unit_color = 2131100996;
    public static final int recharge_dialog_unselected_price_color = 2131100997;
    public static final int recharge_dialog_unselected_title_color = 2131100998;
    public static final int recharge_dialog_unselected_unit_color = 2131100999;
    /**
     * rect (2131101000) and the register_ names (2131101001 to 2131101006) are consecutive. Eight
     * unused values, 2131101007 to 2131101014, follow before ripple_material_dark at 2131101015.
     */
    public static final int rect = 2131101000;
    public static final int register_btn_next = 2131101001;
    public static final int register_gender_boy_selected_text_color = 2131101002;
    public static final int register_gender_girl_selected_text_color = 2131101003;
    public static final int register_gender_unselected_text_color = 2131101004;
    public static final int register_phone = 2131101005;
    public static final int register_text_login = 2131101006;
    public static final int ripple_material_dark = 2131101015;
    public static final int ripple_material_light = 2131101016;
    /**
     * The secondary_text_ names (2131101017 to 2131101020), select_pic_or_video (2131101021),
     * send_press_color1 and 2, and shadow (2131101024) run without a break. A 33-value gap,
     * 2131101025 to 2131101057, comes after shadow and is the second widest in the table.
     */
    public static final int secondary_text_default_material_dark = 2131101017;
    public static final int secondary_text_default_material_light = 2131101018;
    public static final int secondary_text_disabled_material_dark = 2131101019;
    public static final int secondary_text_disabled_material_light = 2131101020;
    public static final int select_pic_or_video = 2131101021;
    public static final int send_press_color1 = 2131101022;
    public static final int send_press_color2 = 2131101023;
    public static final int shadow = 2131101024;
    /**
     * The switch_thumb_ names fill 2131101058 to 2131101063 as three dark/light pairs. Five unused
     * values, 2131101064 to 2131101068, precede the theme_ names.
     */
    public static final int switch_thumb_disabled_material_dark = 2131101058;
    public static final int switch_thumb_disabled_material_light = 2131101059;
    public static final int switch_thumb_material_dark = 2131101060;
    public static final int switch_thumb_material_light = 2131101061;
    public static final int switch_thumb_normal_material_dark = 2131101062;
    public static final int switch_thumb_normal_material_light = 2131101063;
    /**
     * The theme_ names take 27 consecutive values, 2131101069 to 2131101095.
     * theme_button_gradient_end_color precedes theme_button_gradient_star_color because 'e' is
     * below 's'. The text_ entries at the end order big_title, content, hint, main_title,
     * sub_title, tips by spelling.
     */
    public static final int theme_background_color = 2131101069;
    public static final int theme_badge_color = 2131101070;
    public static final int theme_banner_indicator_normal_color = 2131101071;
    public static final int theme_banner_indicator_selected_color = 2131101072;
    public static final int theme_border_color = 2131101073;
    public static final int theme_button_disable_color = 2131101074;
    public static final int theme_button_gradient_end_color = 2131101075;
    public static final int theme_button_gradient_star_color = 2131101076;
    public static final int theme_button_normal_color = 2131101077;
    public static final int theme_button_pressed_color = 2131101078;
    public static final int theme_divider_color = 2131101079;
    public static final int theme_elevation_color = 2131101080;
    public static final int theme_highlight_color = 2131101081;
    public static final int theme_highlight_red_color = 2131101082;
    public static final int theme_highlight_yellow_color = 2131101083;
    public static final int theme_live_cover_border_color = 2131101084;
    public static final int theme_switch_thumb_color = 2131101085;
    public static final int theme_switch_track_color = 2131101086;
    public static final int theme_tab_indicator_color = 2131101087;
    public static final int theme_tab_title_normal_color = 2131101088;
    public static final int theme_tab_title_selected_color = 2131101089;
    public static final int theme_text_big_title_color = 2131101090;
    public static final int theme_text_content_color = 2131101091;
    public static final int theme_text_hint_text_color = 2131101092;
    public static final int theme_text_main_title_color = 2131101093;
    public static final int theme_text_sub_title_color = 2131101094;
    public static final int theme_text_tips_text_color = 2131101095;
    /**
     * title_bar_bg_day is 2131101099, after a three-value gap. The tooltip_background_ pair takes
     * 2131101100 and 2131101101, and tran_white follows at 2131101103 after the single unused
     * value 2131101102.
     */
    public static final int title_bar_bg_day = 2131101099;
    public static final int tooltip_background_dark = 2131101100;
    public static final int tooltip_background_light = 2131101101;
    public static final int tran_white = 2131101103;
    /**
     * transparent is 2131101104. The transparent_NN_ names then fill 36 values, 2131101105 to
     * 2131101140, as 18 levels with black before white at each level. The levels are written with
     * two digits, so "05" sorts before "10" and character order matches numeric order here, unlike
     * the palette tones. For example, transparent_05_black is 2131101105 and transparent_10_black
     * is 2131101107.
     */
    public static final int transparent = 2131101104;
    public static final int transparent_05_black = 2131101105;
    public static final int transparent_05_white = 2131101106;
    public static final int transparent_10_black = 2131101107;
    public static final int transparent_10_white = 2131101108;
    public static final int transparent_15_black = 2131101109;
    public static final int transparent_15_white = 2131101110;
    public static final int transparent_20_black = 2131101111;
    public static final int transparent_20_white = 2131101112;
    public static final int transparent_25_black = 2131101113;
    public static final int transparent_25_white = 2131101114;
    public static final int transparent_30_black = 2131101115;
    public static final int transparent_30_white = 2131101116;
    public static final int transparent_35_black = 2131101117;
    public static final int transparent_35_white = 2131101118;
    public static final int transparent_40_black = 2131101119;
    public static final int transparent_40_white = 2131101120;
    public static final int transparent_45_black = 2131101121;
    public static final int transparent_45_white = 2131101122;
    public static final int transparent_50_black = 2131101123;
    public static final int transparent_50_white = 2131101124;
    public static final int transparent_55_black = 2131101125;
    public static final int transparent_55_white = 2131101126;
    public static final int transparent_60_black = 2131101127;
    public static final int transparent_60_white = 2131101128;
    public static final int transparent_65_black = 2131101129;
    public static final int transparent_65_white = 2131101130;
    public static final int transparent_70_black = 2131101131;
    public static final int transparent_70_white = 2131101132;
    public static final int transparent_75_black = 2131101133;
    public static final int transparent_75_white = 2131101134;
    public static final int transparent_80_black = 2131101135;
    public static final int transparent_80_white = 2131101136;
    public static final int transparent_90_black = 2131101137;
    public static final int transparent_90_white = 2131101138;
    public static final int transparent_95_black = 2131101139;
    public static final int transparent_95_white = 2131101140;
    /**
     * triangle holds 2131101141. Two unused values, 2131101142 and 2131101143, separate it from
     * the ucrop_ names, which take 28 consecutive values, 2131101144 to 2131101171.
     */
    public static final int triangle = 2131101141;
    public static final int ucrop_color_20 = 2131101144;
    public static final int ucrop_color_80 = 2131101145;
    public static final int ucrop_color_active_aspect_ratio = 2131101146;
    public static final int ucrop_color_active_controls_color = 2131101147;
    public static final int ucrop_color_black = 2131101148;
    public static final int ucrop_color_blaze_orange = 2131101149;
    public static final int ucrop_color_crop_background = 2131101150;
    public static final int ucrop_color_default_crop_frame = 2131101151;
    public static final int ucrop_color_default_crop_grid = 2131101152;
    public static final int ucrop_color_default_dimmed = 2131101153;
    public static final int ucrop_color_default_logo = 2131101154;
    public static final int ucrop_color_divider_line = 2131101155;
    public static final int ucrop_color_ebony_clay = 2131101156;
    public static final int ucrop_color_heather = 2131101157;
    public static final int ucrop_color_inactive_aspect_ratio = 2131101158;
    public static final int ucrop_color_inactive_controls_color = 2131101159;
    public static final int ucrop_color_progress_wheel_line = 2131101160;
    public static final int ucrop_color_statusbar = 2131101161;
    public static final int ucrop_color_toolbar = 2131101162;
    public static final int ucrop_color_toolbar_widget = 2131101163;
    public static final int ucrop_color_white = 2131101164;
    public static final int ucrop_color_widget = 2131101165;
    public static final int ucrop_color_widget_active = 2131101166;
    public static final int ucrop_color_widget_background = 2131101167;
    public static final int ucrop_color_widget_rotate_angle = 2131101168;
    public static final int ucrop_color_widget_rotate_mid_line = 2131101169;
    public static final int ucrop_color_widget_text = 2131101170;
    public static final int ucrop_scale_text_view_selector = 2131101171;
    /**
     * video_sure_text_one is 2131101172. The last two gap values, 2131101173 and 2131101174, sit
     * between it and white. This stretch completes the 266 unassigned integers in the range.
     */
    public static final int video_sure_text_one = 2131101172;
    /**
     * white holds the highest value, 2131101175, offset 1527 (hex 0x5F7) from the first value,
     * which makes it 0x7F0605F7. The value is 16382472 below Integer.MAX_VALUE, so every field is
     * a positive int and signed comparisons order them the same way as their declarations. Each
     * value occurs once, so a lookup from value back to name is unambiguous.
     */
    public static final int white = 2131101175;
}
