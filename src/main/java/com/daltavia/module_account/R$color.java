/*
 * Maps color resource names to int resource IDs, so code can name a color by a constant and have
 * the platform look up its actual value at run time. Each constant is a compile-time int marked
 * @ColorRes, which lets Android lint check that the value is passed where a color resource ID is
 * expected; it adds no check at run time. A caller passes one of these IDs to the resource API,
 * such as ContextCompat.getColor or ContextCompat.getColorStateList, and gets back the color or
 * state list it names. The class holds no changing state and has no methods, and the IDs rise down
 * the list in step with the names' character-code order.
 */
package com.daltavia.module_account;

import androidx.annotation.ColorRes;

/**
 * Every field is public static final with a constant initializer, so javac copies the number into
 * each class that reads it; changing a value here does not reach callers already compiled against
 * the old number until they are rebuilt too. The class declares no constructor and no instance
 * fields, so an instance would carry nothing and every use goes through the static fields.
 */
public final class R$color {

    /**
     * Each value packs three parts in Android's resource ID layout 0xPPTTEEEE. For 2131099649, hex
     * 0x7F060001 gives package byte 0x7F (the byte used for an app's own resources), type byte
     * 0x06 and entry index 0x0001. Every constant in this class shares the 0x7F06 prefix, so only
     * the low 16 bits tell them apart. The int is a lookup key, never an ARGB color, so passing it
     * straight to setColor-style methods paints a meaningless color.
     */
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;

    /**
     * The _dark and _light entries come in pairs with consecutive IDs, here 2131099649 and
     * 2131099650. Each is a separate resource, and nothing in this class picks one over the other,
     * so the caller must choose which variant it passes.
     */
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;

    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 2131099651;

    @ColorRes
    public static final int abc_btn_colored_text_material = 2131099652;

    @ColorRes
    public static final int abc_color_highlight_material = 2131099653;

    @ColorRes
    public static final int abc_decor_view_status_guard = 2131099654;

    @ColorRes
    public static final int abc_decor_view_status_guard_light = 2131099655;

    @ColorRes
    public static final int abc_hint_foreground_material_dark = 2131099656;

    @ColorRes
    public static final int abc_hint_foreground_material_light = 2131099657;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 2131099659;

    @ColorRes
    public static final int abc_primary_text_material_dark = 2131099660;

    @ColorRes
    public static final int abc_primary_text_material_light = 2131099661;

    /**
     * abc_search_url_text and its _normal, _pressed and _selected siblings are four independent
     * IDs, 2131099662 to 2131099665. If a resource is a color state list, getColorStateList
     * returns all of its states, while getColor returns only the default color.
     */
    @ColorRes
    public static final int abc_search_url_text = 2131099662;

    @ColorRes
    public static final int abc_search_url_text_normal = 2131099663;

    @ColorRes
    public static final int abc_search_url_text_pressed = 2131099664;

    @ColorRes
    public static final int abc_search_url_text_selected = 2131099665;

    @ColorRes
    public static final int abc_secondary_text_material_dark = 2131099666;

    @ColorRes
    public static final int abc_secondary_text_material_light = 2131099667;

    @ColorRes
    public static final int abc_tint_btn_checkable = 2131099668;

    @ColorRes
    public static final int abc_tint_default = 2131099669;

    @ColorRes
    public static final int abc_tint_edittext = 2131099670;

    @ColorRes
    public static final int abc_tint_seek_thumb = 2131099671;

    @ColorRes
    public static final int abc_tint_spinner = 2131099672;

    @ColorRes
    public static final int abc_tint_switch_track = 2131099673;

    /**
     * accent_color, 2131099674 or 0x7F06001A, sits between the abc_ and accent_material_ entries
     * because the list is sorted by name: "abc" sorts before "acc", and "accent_c" sorts before
     * "accent_m".
     */
    @ColorRes
    public static final int accent_color = 2131099674;

    @ColorRes
    public static final int accent_material_dark = 2131099675;

    @ColorRes
    public static final int accent_material_light = 2131099676;

    @ColorRes
    public static final int androidx_core_ripple_material_light = 2131099677;

    @ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 2131099678;

    @ColorRes
    public static final int background_floating_material_dark = 2131099679;

    @ColorRes
    public static final int background_floating_material_light = 2131099680;

    @ColorRes
    public static final int background_material_dark = 2131099681;

    @ColorRes
    public static final int background_material_light = 2131099682;

    /**
     * base_color_999999 (2131099683) and color_999999 (2131099909) share the digits in their names
     * but are distinct IDs. Code must not treat them as interchangeable, and comparing IDs never
     * shows whether two colors match; only the resolved values can be compared.
     */
    @ColorRes
    public static final int base_color_999999 = 2131099683;

    @ColorRes
    public static final int base_color_c856ef = 2131099684;

    /**
     * Values jump here from 2131099684 to 2131099690, so the IDs are not consecutive across the
     * list. Never derive one constant from another by adding an offset; always refer to the field
     * by name.
     */
    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 2131099690;

    @ColorRes
    public static final int bright_foreground_disabled_material_light = 2131099691;

    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 2131099692;

    @ColorRes
    public static final int bright_foreground_inverse_material_light = 2131099693;

    @ColorRes
    public static final int bright_foreground_material_dark = 2131099694;

    @ColorRes
    public static final int bright_foreground_material_light = 2131099695;

    @ColorRes
    public static final int button_material_dark = 2131099696;

    @ColorRes
    public static final int button_material_light = 2131099697;

    @ColorRes
    public static final int call_record_unread_color = 2131099698;

    /**
     * The four cardview_ IDs run from 2131099699 to 2131099702 without a skip. The shadow start
     * and end colors are two separate IDs, so code that draws between them has to resolve both.
     */
    @ColorRes
    public static final int cardview_dark_background = 2131099699;

    @ColorRes
    public static final int cardview_light_background = 2131099700;

    @ColorRes
    public static final int cardview_shadow_end_color = 2131099701;

    @ColorRes
    public static final int cardview_shadow_start_color = 2131099702;

    /**
     * Another skip, from 2131099702 (entry 0x0036) to 2131099715 (entry 0x0043). Entry indexes are
     * not tied to anything in the names.
     */
    @ColorRes
    public static final int chat_center_content_color = 2131099715;

    /**
     * The IDs keep skipping even inside one shared prefix: chat_center_content_color is 2131099715
     * and chat_friend_tip_color is 2131099720, and later chat_input_text_color (2131099729) jumps
     * to chat_page_recharge_item_bt_color (2131099756).
     */
    @ColorRes
    public static final int chat_friend_tip_color = 2131099720;

    @ColorRes
    public static final int chat_friend_tip_content_color = 2131099721;

    @ColorRes
    public static final int chat_gold_color = 2131099722;

    @ColorRes
    public static final int chat_hi_bg_color = 2131099723;

    @ColorRes
    public static final int chat_hi_color = 2131099724;

    @ColorRes
    public static final int chat_hi_stroke_color = 2131099725;

    @ColorRes
    public static final int chat_input_text_color = 2131099729;

    @ColorRes
    public static final int chat_page_recharge_item_bt_color = 2131099756;

    @ColorRes
    public static final int chat_time_color = 2131099794;

    /**
     * chat_tip_bg1, chat_tip_bg2 and chat_tip_bg6 get the consecutive IDs 2131099795, 2131099796
     * and 2131099797, even though the digits in their names jump from 2 to 6. The index follows
     * the position in sorted order, not any number written in a name.
     */
    @ColorRes
    public static final int chat_tip_bg1 = 2131099795;

    @ColorRes
    public static final int chat_tip_bg2 = 2131099796;

    @ColorRes
    public static final int chat_tip_bg6 = 2131099797;

    @ColorRes
    public static final int chat_tip_color1 = 2131099798;

    @ColorRes
    public static final int chat_tip_color2 = 2131099799;

    /**
     * chatroom_bg_color (2131099810) follows chat_tip_color2 because "chat_" sorts before "chatr":
     * '_' is 0x5F and 'r' is 0x72.
     */
    @ColorRes
    public static final int chatroom_bg_color = 2131099810;

    @ColorRes
    public static final int circle = 2131099825;

    /**
     * The hex-named color_ run starts here at 2131099827 (0x7F0600B3). The digits in such a name
     * are only part of the name: the field holds an ID, and nothing here checks the resource's
     * color against the name, so read the resolved value rather than trusting the spelling.
     */
    @ColorRes
    public static final int color_000000 = 2131099827;

    @ColorRes
    public static final int color_007AFF = 2131099828;

    @ColorRes
    public static final int color_00C800 = 2131099829;

    @ColorRes
    public static final int color_00F0FF = 2131099830;

    /**
     * Six-digit and eight-digit names sit in one list sorted purely as text. color_00C800
     * (2131099829) comes before color_00F0FF (2131099830) and color_00ffffff (2131099831) because
     * 'C' < 'F' < 'f' in character codes.
     */
    @ColorRes
    public static final int color_00ffffff = 2131099831;

    @ColorRes
    public static final int color_038D03 = 2131099832;

    @ColorRes
    public static final int color_0B0B0B = 2131099833;

    @ColorRes
    public static final int color_16050C = 2131099834;

    @ColorRes
    public static final int color_1A1A1A = 2131099835;

    @ColorRes
    public static final int color_1C1C1E = 2131099836;

    @ColorRes
    public static final int color_1D2128 = 2131099837;

    @ColorRes
    public static final int color_1F1926 = 2131099838;

    /**
     * color_1b1b2e (2131099839) follows color_1F1926 (2131099838): lowercase 'b' (0x62) sorts
     * after uppercase 'F' (0x46), so the letter case in a name changes both its place in the list
     * and its ID.
     */
    @ColorRes
    public static final int color_1b1b2e = 2131099839;

    @ColorRes
    public static final int color_252525 = 2131099840;

    @ColorRes
    public static final int color_26191D = 2131099841;

    @ColorRes
    public static final int color_26FFEFD9 = 2131099842;

    @ColorRes
    public static final int color_28132F = 2131099843;

    @ColorRes
    public static final int color_28C625 = 2131099844;

    @ColorRes
    public static final int color_2B98FF = 2131099845;

    @ColorRes
    public static final int color_2BCC91 = 2131099846;

    @ColorRes
    public static final int color_2BCCC7 = 2131099847;

    @ColorRes
    public static final int color_2CFF24 = 2131099848;

    @ColorRes
    public static final int color_311E0D = 2131099849;

    @ColorRes
    public static final int color_321B79 = 2131099850;

    @ColorRes
    public static final int color_32B7FA = 2131099851;

    @ColorRes
    public static final int color_32D9FA = 2131099852;

    @ColorRes
    public static final int color_33000000 = 2131099853;

    @ColorRes
    public static final int color_333330 = 2131099854;

    @ColorRes
    public static final int color_333333 = 2131099855;

    @ColorRes
    public static final int color_33FFFFFF = 2131099856;

    @ColorRes
    public static final int color_33f42e2e = 2131099857;

    @ColorRes
    public static final int color_343235 = 2131099858;

    @ColorRes
    public static final int color_34C759 = 2131099859;

    @ColorRes
    public static final int color_3A3B3C = 2131099860;

    @ColorRes
    public static final int color_3A9FE4 = 2131099861;

    @ColorRes
    public static final int color_3F75FF = 2131099862;

    @ColorRes
    public static final int color_403333 = 2131099863;

    @ColorRes
    public static final int color_40ffff = 2131099864;

    @ColorRes
    public static final int color_4A4A4D = 2131099865;

    @ColorRes
    public static final int color_4D000000 = 2131099866;

    @ColorRes
    public static final int color_4EC936 = 2131099867;

    @ColorRes
    public static final int color_4d333333 = 2131099868;

    @ColorRes
    public static final int color_4dffffff = 2131099869;

    @ColorRes
    public static final int color_50ccccc = 2131099870;

    @ColorRes
    public static final int color_51474A = 2131099871;

    @ColorRes
    public static final int color_55479C = 2131099872;

    @ColorRes
    public static final int color_556DE9 = 2131099873;

    @ColorRes
    public static final int color_5B1EFF = 2131099874;

    @ColorRes
    public static final int color_5EFF5E = 2131099875;

    @ColorRes
    public static final int color_60ffff = 2131099876;

    @ColorRes
    public static final int color_617255EF = 2131099877;

    @ColorRes
    public static final int color_617452FD = 2131099878;

    @ColorRes
    public static final int color_61FD5271 = 2131099879;

    @ColorRes
    public static final int color_62402D = 2131099880;

    @ColorRes
    public static final int color_64359D = 2131099881;

    @ColorRes
    public static final int color_66000000 = 2131099882;

    @ColorRes
    public static final int color_666666 = 2131099883;

    @ColorRes
    public static final int color_67ADEF = 2131099884;

    @ColorRes
    public static final int color_68DBFF = 2131099885;

    @ColorRes
    public static final int color_696969 = 2131099886;

    @ColorRes
    public static final int color_6C7684 = 2131099887;

    @ColorRes
    public static final int color_6E3AF9 = 2131099888;

    @ColorRes
    public static final int color_70ffff = 2131099889;

    @ColorRes
    public static final int color_7255EF = 2131099890;

    @ColorRes
    public static final int color_73FFEE = 2131099891;

    @ColorRes
    public static final int color_764DFF = 2131099892;

    @ColorRes
    public static final int color_776982 = 2131099893;

    @ColorRes
    public static final int color_7A7A7A = 2131099894;

    @ColorRes
    public static final int color_7D7A73 = 2131099895;

    @ColorRes
    public static final int color_82FF678A = 2131099896;

    @ColorRes
    public static final int color_82FF9EB4 = 2131099897;

    @ColorRes
    public static final int color_8484EF = 2131099898;

    @ColorRes
    public static final int color_84E299 = 2131099899;

    @ColorRes
    public static final int color_853E3E = 2131099900;

    @ColorRes
    public static final int color_865E36 = 2131099901;

    @ColorRes
    public static final int color_8D5F18 = 2131099902;

    @ColorRes
    public static final int color_8E8E8E = 2131099903;

    @ColorRes
    public static final int color_8E8E93 = 2131099904;

    @ColorRes
    public static final int color_8F4F00 = 2131099905;

    @ColorRes
    public static final int color_905032 = 2131099906;

    @ColorRes
    public static final int color_979797 = 2131099907;

    @ColorRes
    public static final int color_990A00 = 2131099908;

    @ColorRes
    public static final int color_999999 = 2131099909;

    @ColorRes
    public static final int color_99ffffff = 2131099910;

    @ColorRes
    public static final int color_9D9D9D = 2131099911;

    @ColorRes
    public static final int color_9E7255EF = 2131099912;

    @ColorRes
    public static final int color_A8E1BB7C = 2131099913;

    @ColorRes
    public static final int color_A8FFE7BE = 2131099914;

    @ColorRes
    public static final int color_AA1833 = 2131099915;

    @ColorRes
    public static final int color_AAAEB7 = 2131099916;

    @ColorRes
    public static final int color_ABB8FF = 2131099917;

    @ColorRes
    public static final int color_AC43FF = 2131099918;

    @ColorRes
    public static final int color_AEAEB2 = 2131099919;

    @ColorRes
    public static final int color_B080FF = 2131099920;

    @ColorRes
    public static final int color_B110FD = 2131099921;

    @ColorRes
    public static final int color_B355F4 = 2131099922;

    @ColorRes
    public static final int color_B39565 = 2131099923;

    @ColorRes
    public static final int color_B85CE6 = 2131099924;

    @ColorRes
    public static final int color_B9B9BE = 2131099925;

    @ColorRes
    public static final int color_BBBBBB = 2131099926;

    @ColorRes
    public static final int color_BD3FFF = 2131099927;

    @ColorRes
    public static final int color_BEA2FF = 2131099928;

    @ColorRes
    public static final int color_C4C4C4 = 2131099929;

    @ColorRes
    public static final int color_C7C7CC = 2131099930;

    @ColorRes
    public static final int color_CA5D15 = 2131099931;

    @ColorRes
    public static final int color_CC27211B = 2131099932;

    @ColorRes
    public static final int color_CC4234 = 2131099933;

    @ColorRes
    public static final int color_CCFFFFFF = 2131099934;

    @ColorRes
    public static final int color_CEA76B = 2131099935;

    @ColorRes
    public static final int color_CF83FF = 2131099936;

    @ColorRes
    public static final int color_D1CEC2 = 2131099937;

    @ColorRes
    public static final int color_D1D1D6 = 2131099938;

    @ColorRes
    public static final int color_D7D7FF = 2131099939;

    @ColorRes
    public static final int color_D868FF = 2131099940;

    @ColorRes
    public static final int color_D8D8D8 = 2131099941;

    @ColorRes
    public static final int color_D9C19B = 2131099942;

    @ColorRes
    public static final int color_D9FFEFD9 = 2131099943;

    @ColorRes
    public static final int color_DBDBDB = 2131099944;

    @ColorRes
    public static final int color_DF5736 = 2131099945;

    @ColorRes
    public static final int color_E07F93 = 2131099946;

    @ColorRes
    public static final int color_E0E0E0 = 2131099947;

    @ColorRes
    public static final int color_E1BB7C = 2131099948;

    @ColorRes
    public static final int color_E1E1E1 = 2131099949;

    @ColorRes
    public static final int color_E2E2E2 = 2131099950;

    @ColorRes
    public static final int color_E5E5EA = 2131099951;

    @ColorRes
    public static final int color_E6999999 = 2131099952;

    @ColorRes
    public static final int color_E6C7FF = 2131099953;

    @ColorRes
    public static final int color_E6E6E6 = 2131099954;

    @ColorRes
    public static final int color_E7E7E7 = 2131099955;

    @ColorRes
    public static final int color_E8A642 = 2131099956;

    @ColorRes
    public static final int color_E8C3FF = 2131099957;

    @ColorRes
    public static final int color_E955C8 = 2131099958;

    @ColorRes
    public static final int color_EA1DFC = 2131099959;

    @ColorRes
    public static final int color_EAEAF4 = 2131099960;

    @ColorRes
    public static final int color_EDC73B = 2131099961;

    @ColorRes
    public static final int color_EDEDED = 2131099962;

    @ColorRes
    public static final int color_EDEDFF = 2131099963;

    @ColorRes
    public static final int color_EDF134 = 2131099964;

    @ColorRes
    public static final int color_EE6B83 = 2131099965;

    @ColorRes
    public static final int color_EEEEEE = 2131099966;

    @ColorRes
    public static final int color_EFEFEF = 2131099967;

    @ColorRes
    public static final int color_F0D9FF = 2131099968;

    @ColorRes
    public static final int color_F0E9FF = 2131099969;

    @ColorRes
    public static final int color_F0F0F0 = 2131099970;

    @ColorRes
    public static final int color_F0FEFF = 2131099971;

    @ColorRes
    public static final int color_F19100 = 2131099972;

    @ColorRes
    public static final int color_F2417F = 2131099973;

    @ColorRes
    public static final int color_F2709C = 2131099974;

    @ColorRes
    public static final int color_F2DEFE = 2131099975;

    @ColorRes
    public static final int color_F2F2F7 = 2131099976;

    @ColorRes
    public static final int color_F34F4F = 2131099977;

    @ColorRes
    public static final int color_F3AFD3 = 2131099978;

    @ColorRes
    public static final int color_F3CA4F = 2131099979;

    @ColorRes
    public static final int color_F3F3F3 = 2131099980;

    @ColorRes
    public static final int color_F42E2E = 2131099981;

    @ColorRes
    public static final int color_F4C4F3 = 2131099982;

    @ColorRes
    public static final int color_F4CD91 = 2131099983;

    @ColorRes
    public static final int color_F4F4F4 = 2131099984;

    @ColorRes
    public static final int color_F5F5F5 = 2131099985;

    @ColorRes
    public static final int color_F65872 = 2131099986;

    @ColorRes
    public static final int color_F68D7C = 2131099987;

    @ColorRes
    public static final int color_F6E976 = 2131099988;

    @ColorRes
    public static final int color_F6EBFF = 2131099989;

    @ColorRes
    public static final int color_F6EEFF = 2131099990;

    @ColorRes
    public static final int color_F6F6F6 = 2131099991;

    @ColorRes
    public static final int color_F73E8E = 2131099992;

    @ColorRes
    public static final int color_F76A4E = 2131099993;

    @ColorRes
    public static final int color_F7B377 = 2131099994;

    @ColorRes
    public static final int color_F7F7F7 = 2131099995;

    @ColorRes
    public static final int color_F7F7FA = 2131099996;

    @ColorRes
    public static final int color_F87878 = 2131099997;

    @ColorRes
    public static final int color_F878F2 = 2131099998;

    @ColorRes
    public static final int color_F8DF7B = 2131099999;

    @ColorRes
    public static final int color_F8EEFF = 2131100000;

    @ColorRes
    public static final int color_F8F3F4 = 2131100001;

    @ColorRes
    public static final int color_F8F9FB = 2131100002;

    @ColorRes
    public static final int color_F95107 = 2131100003;

    @ColorRes
    public static final int color_F9F9F9 = 2131100004;

    @ColorRes
    public static final int color_FADCDC = 2131100005;

    @ColorRes
    public static final int color_FAF5FF = 2131100006;

    @ColorRes
    public static final int color_FB005C = 2131100007;

    @ColorRes
    public static final int color_FB4364 = 2131100008;

    @ColorRes
    public static final int color_FBD6EB = 2131100009;

    @ColorRes
    public static final int color_FC1D52 = 2131100010;

    @ColorRes
    public static final int color_FC4646 = 2131100011;

    @ColorRes
    public static final int color_FC4848 = 2131100012;

    @ColorRes
    public static final int color_FC67FA = 2131100013;

    @ColorRes
    public static final int color_FCA31D = 2131100014;

    @ColorRes
    public static final int color_FD4F95 = 2131100015;

    @ColorRes
    public static final int color_FD9833 = 2131100016;

    @ColorRes
    public static final int color_FE6C85 = 2131100017;

    @ColorRes
    public static final int color_FE7070 = 2131100018;

    @ColorRes
    public static final int color_FE816B = 2131100019;

    @ColorRes
    public static final int color_FE929A = 2131100020;

    @ColorRes
    public static final int color_FED490 = 2131100021;

    @ColorRes
    public static final int color_FEEDF3 = 2131100022;

    @ColorRes
    public static final int color_FF0000 = 2131100023;

    @ColorRes
    public static final int color_FF0004 = 2131100024;

    @ColorRes
    public static final int color_FF004D = 2131100025;

    @ColorRes
    public static final int color_FF005A = 2131100026;

    @ColorRes
    public static final int color_FF0860 = 2131100027;

    @ColorRes
    public static final int color_FF096C = 2131100028;

    @ColorRes
    public static final int color_FF1414 = 2131100029;

    @ColorRes
    public static final int color_FF1A4E = 2131100030;

    @ColorRes
    public static final int color_FF1A5A = 2131100031;

    @ColorRes
    public static final int color_FF1A75 = 2131100032;

    @ColorRes
    public static final int color_FF1A76 = 2131100033;

    @ColorRes
    public static final int color_FF1E70 = 2131100034;

    @ColorRes
    public static final int color_FF2020 = 2131100035;

    @ColorRes
    public static final int color_FF2828 = 2131100036;

    @ColorRes
    public static final int color_FF2B4D = 2131100037;

    @ColorRes
    public static final int color_FF2E2E = 2131100038;

    @ColorRes
    public static final int color_FF2E68 = 2131100039;

    @ColorRes
    public static final int color_FF3075 = 2131100040;

    @ColorRes
    public static final int color_FF376F = 2131100041;

    @ColorRes
    public static final int color_FF383D = 2131100042;

    @ColorRes
    public static final int color_FF3B30 = 2131100043;

    @ColorRes
    public static final int color_FF3D8B = 2131100044;

    @ColorRes
    public static final int color_FF3E3E = 2131100045;

    @ColorRes
    public static final int color_FF4392 = 2131100046;

    @ColorRes
    public static final int color_FF43E1 = 2131100047;

    @ColorRes
    public static final int color_FF4444 = 2131100048;

    @ColorRes
    public static final int color_FF4A61 = 2131100049;

    @ColorRes
    public static final int color_FF4D94 = 2131100050;

    @ColorRes
    public static final int color_FF535B = 2131100051;

    @ColorRes
    public static final int color_FF5E82 = 2131100052;

    @ColorRes
    public static final int color_FF6752 = 2131100053;

    @ColorRes
    public static final int color_FF678A = 2131100054;

    @ColorRes
    public static final int color_FF6AAB = 2131100055;

    @ColorRes
    public static final int color_FF7094 = 2131100056;

    @ColorRes
    public static final int color_FF709F = 2131100057;

    @ColorRes
    public static final int color_FF70A9 = 2131100058;

    @ColorRes
    public static final int color_FF7506 = 2131100059;

    @ColorRes
    public static final int color_FF7E7E = 2131100060;

    @ColorRes
    public static final int color_FF7EB1 = 2131100061;

    @ColorRes
    public static final int color_FF7F22 = 2131100062;

    @ColorRes
    public static final int color_FF838C = 2131100063;

    @ColorRes
    public static final int color_FF83A0 = 2131100064;

    @ColorRes
    public static final int color_FF8800 = 2131100065;

    @ColorRes
    public static final int color_FF8A9F = 2131100066;

    @ColorRes
    public static final int color_FF8AB9 = 2131100067;

    @ColorRes
    public static final int color_FF8C45 = 2131100068;

    @ColorRes
    public static final int color_FF9142 = 2131100069;

    @ColorRes
    public static final int color_FF9472 = 2131100070;

    @ColorRes
    public static final int color_FF9500 = 2131100071;

    @ColorRes
    public static final int color_FF953F = 2131100072;

    @ColorRes
    public static final int color_FF9A00 = 2131100073;

    @ColorRes
    public static final int color_FF9B9B = 2131100074;

    @ColorRes
    public static final int color_FF9EB4 = 2131100075;

    @ColorRes
    public static final int color_FFA00D = 2131100076;

    @ColorRes
    public static final int color_FFA0B0 = 2131100077;

    @ColorRes
    public static final int color_FFA69B = 2131100078;

    @ColorRes
    public static final int color_FFABBA = 2131100079;

    @ColorRes
    public static final int color_FFB1D9 = 2131100080;

    @ColorRes
    public static final int color_FFB2BF = 2131100081;

    @ColorRes
    public static final int color_FFB6D3 = 2131100082;

    @ColorRes
    public static final int color_FFBB8A = 2131100083;

    @ColorRes
    public static final int color_FFBCCE = 2131100084;

    @ColorRes
    public static final int color_FFBDE4 = 2131100085;

    @ColorRes
    public static final int color_FFBE00 = 2131100086;

    @ColorRes
    public static final int color_FFC700 = 2131100087;

    @ColorRes
    public static final int color_FFC9D9 = 2131100088;

    @ColorRes
    public static final int color_FFCC00 = 2131100089;

    @ColorRes
    public static final int color_FFCC68 = 2131100090;

    @ColorRes
    public static final int color_FFCDD8 = 2131100091;

    @ColorRes
    public static final int color_FFCFD8 = 2131100092;

    @ColorRes
    public static final int color_FFD1D1 = 2131100093;

    @ColorRes
    public static final int color_FFD2BD = 2131100094;

    @ColorRes
    public static final int color_FFD2E4 = 2131100095;

    @ColorRes
    public static final int color_FFD3ED = 2131100096;

    @ColorRes
    public static final int color_FFD4DE = 2131100097;

    @ColorRes
    public static final int color_FFD6DE = 2131100098;

    @ColorRes
    public static final int color_FFD7EA = 2131100099;

    @ColorRes
    public static final int color_FFD8C0 = 2131100100;

    @ColorRes
    public static final int color_FFD9ED = 2131100101;

    @ColorRes
    public static final int color_FFDBDB = 2131100102;

    @ColorRes
    public static final int color_FFDCDC = 2131100103;

    @ColorRes
    public static final int color_FFDDE7 = 2131100104;

    @ColorRes
    public static final int color_FFDEAF = 2131100105;

    @ColorRes
    public static final int color_FFDEEF = 2131100106;

    @ColorRes
    public static final int color_FFE0ED = 2131100107;

    @ColorRes
    public static final int color_FFE2AA = 2131100108;

    @ColorRes
    public static final int color_FFE2E2 = 2131100109;

    @ColorRes
    public static final int color_FFE38C = 2131100110;

    @ColorRes
    public static final int color_FFE3F8 = 2131100111;

    @ColorRes
    public static final int color_FFE500 = 2131100112;

    @ColorRes
    public static final int color_FFE59B = 2131100113;

    @ColorRes
    public static final int color_FFE600 = 2131100114;

    @ColorRes
    public static final int color_FFE6F3 = 2131100115;

    @ColorRes
    public static final int color_FFE7B9 = 2131100116;

    @ColorRes
    public static final int color_FFE7BE = 2131100117;

    @ColorRes
    public static final int color_FFE9CA = 2131100118;

    @ColorRes
    public static final int color_FFE9FB = 2131100119;

    @ColorRes
    public static final int color_FFEAD7 = 2131100120;

    @ColorRes
    public static final int color_FFEAF2 = 2131100121;

    @ColorRes
    public static final int color_FFEDAE = 2131100122;

    @ColorRes
    public static final int color_FFEDE3 = 2131100123;

    @ColorRes
    public static final int color_FFEDF3 = 2131100124;

    @ColorRes
    public static final int color_FFEDFB = 2131100125;

    @ColorRes
    public static final int color_FFEEF4 = 2131100126;

    @ColorRes
    public static final int color_FFEFD6 = 2131100127;

    @ColorRes
    public static final int color_FFEFD9 = 2131100128;

    @ColorRes
    public static final int color_FFEFF3 = 2131100129;

    @ColorRes
    public static final int color_FFF0D6 = 2131100130;

    @ColorRes
    public static final int color_FFF0F0 = 2131100131;

    @ColorRes
    public static final int color_FFF0F3 = 2131100132;

    @ColorRes
    public static final int color_FFF0F5 = 2131100133;

    @ColorRes
    public static final int color_FFF0F6 = 2131100134;

    @ColorRes
    public static final int color_FFF0F8 = 2131100135;

    @ColorRes
    public static final int color_FFF1A3 = 2131100136;

    @ColorRes
    public static final int color_FFF1CD = 2131100137;

    @ColorRes
    public static final int color_FFF2CE = 2131100138;

    @ColorRes
    public static final int color_FFF2F4 = 2131100139;

    @ColorRes
    public static final int color_FFF2F5 = 2131100140;

    @ColorRes
    public static final int color_FFF2F7 = 2131100141;

    @ColorRes
    public static final int color_FFF3E2 = 2131100142;

    @ColorRes
    public static final int color_FFF4F6 = 2131100143;

    @ColorRes
    public static final int color_FFF4F9 = 2131100144;

    @ColorRes
    public static final int color_FFF500 = 2131100145;

    @ColorRes
    public static final int color_FFF6CD = 2131100146;

    @ColorRes
    public static final int color_FFF6ED = 2131100147;

    @ColorRes
    public static final int color_FFF7C3 = 2131100148;

    @ColorRes
    public static final int color_FFF7F2 = 2131100149;

    @ColorRes
    public static final int color_FFF7F8 = 2131100150;

    @ColorRes
    public static final int color_FFF8E0 = 2131100151;

    @ColorRes
    public static final int color_FFF9F0 = 2131100152;

    @ColorRes
    public static final int color_FFFBE7 = 2131100153;

    @ColorRes
    public static final int color_FFFBF3 = 2131100154;

    @ColorRes
    public static final int color_FFFCF2 = 2131100155;

    /**
     * After color_FFFCF2 (2131100155, entry 0x01FB) the names that start with a lowercase letter
     * after color_ begin, with color_b3000000 at 2131100156. Any name starting with an uppercase
     * letter there sorts ahead of any name starting with a lowercase one, so the same hex-like
     * spelling in two cases would land far apart.
     */
    @ColorRes
    public static final int color_b3000000 = 2131100156;

    @ColorRes
    public static final int color_b857f4 = 2131100157;

    @ColorRes
    public static final int color_b8b8b8 = 2131100158;

    @ColorRes
    public static final int color_be57f1 = 2131100159;

    @ColorRes
    public static final int color_bfffffff = 2131100160;

    /**
     * color_black (2131100161) and color_cccccc (2131100163) skip one value. color_black,
     * common_black, ps_color_black, ucrop_color_black and m3_ref_palette_black are all separate
     * IDs, and nothing in this class says they resolve to the same color.
     */
    @ColorRes
    public static final int color_black = 2131100161;

    @ColorRes
    public static final int color_cccccc = 2131100163;

    @ColorRes
    public static final int color_ccf3f3f3 = 2131100164;

    /**
     * color_d694ff_app carries an extra suffix yet still sorts as plain text: "d694" comes before
     * "d6d6" because '9' (0x39) < 'd' (0x64), which gives 2131100165 and 2131100166.
     */
    @ColorRes
    public static final int color_d694ff_app = 2131100165;

    @ColorRes
    public static final int color_d6d6d6 = 2131100166;

    @ColorRes
    public static final int color_e6000000 = 2131100167;

    @ColorRes
    public static final int color_e9e8ec = 2131100168;

    /**
     * color_empty_view_text (2131100169) falls between color_e9e8ec and color_f2fcf9f4 because
     * "e9" < "em" < "f2". Word names and hex-like names share one sorted run.
     */
    @ColorRes
    public static final int color_empty_view_text = 2131100169;

    @ColorRes
    public static final int color_f2fcf9f4 = 2131100170;

    @ColorRes
    public static final int color_f7fff7fa = 2131100171;

    @ColorRes
    public static final int color_fa55d8 = 2131100172;

    @ColorRes
    public static final int color_fa7b90 = 2131100173;

    @ColorRes
    public static final int color_feadba = 2131100174;

    @ColorRes
    public static final int color_ff56d6 = 2131100175;

    @ColorRes
    public static final int color_ff6780 = 2131100176;

    @ColorRes
    public static final int color_ffaeaeb2 = 2131100177;

    @ColorRes
    public static final int color_ffd400 = 2131100178;

    /**
     * Descriptive names such as color_my_page_price_panel_bg share the color_ prefix with the
     * hex-like names and are sorted into the same run, so the prefix alone does not tell you which
     * kind of name a field has.
     */
    @ColorRes
    public static final int color_my_page_price_panel_bg = 2131100179;

    @ColorRes
    public static final int color_my_page_price_panel_price_text = 2131100180;

    @ColorRes
    public static final int color_my_page_price_panel_text = 2131100181;

    @ColorRes
    public static final int color_personal_home_chat_count_badge = 2131100182;

    @ColorRes
    public static final int color_play_tab_normal_bg = 2131100183;

    @ColorRes
    public static final int color_play_tab_normal_text = 2131100184;

    @ColorRes
    public static final int color_play_tab_selected_text = 2131100185;

    @ColorRes
    public static final int color_riches_group_bg = 2131100186;

    @ColorRes
    public static final int color_topic_details_normal_text = 2131100187;

    @ColorRes
    public static final int color_topic_details_selected_text = 2131100188;

    /**
     * color_transparent (2131100189), ps_color_transparent (2131100986) and transparent
     * (2131101104) are three distinct IDs; pick the field a layout or caller expects rather than
     * one whose name looks equivalent.
     */
    @ColorRes
    public static final int color_transparent = 2131100189;

    /**
     * color_white (2131100190) and white (2131101175, the last entry) are unrelated numbers
     * despite their similar names.
     */
    @ColorRes
    public static final int color_white = 2131100190;

    /**
     * common_black (2131100191) comes right after color_white because "col" sorts before "com".
     */
    @ColorRes
    public static final int common_black = 2131100191;

    @ColorRes
    public static final int conversation_group_tab_selected_bg_color = 2131100192;

    @ColorRes
    public static final int conversation_group_tab_selected_title_color = 2131100193;

    @ColorRes
    public static final int conversation_group_tab_unselected_bg_color = 2131100194;

    @ColorRes
    public static final int conversation_group_tab_unselected_title_color = 2131100195;

    /**
     * The widest skip in the list: from 2131100195 (0x7F060223) to 2131100266 (0x7F06026A),
     * leaving 70 values between them unused by this class.
     */
    @ColorRes
    public static final int country_line_bg = 2131100266;

    @ColorRes
    public static final int dating_remind_bg_color = 2131100267;

    @ColorRes
    public static final int dating_remind_text_color = 2131100268;

    @ColorRes
    public static final int design_bottom_navigation_shadow_color = 2131100269;

    @ColorRes
    public static final int design_box_stroke_color = 2131100270;

    @ColorRes
    public static final int design_dark_default_color_background = 2131100271;

    /**
     * design_dark_default_color_error is 2131100272 and design_default_color_error is 2131100285,
     * a difference of 13. That holds only because the two runs of 13 entries each have the same
     * suffixes in the same order; it is a by-product of sorting and not a rule, so never compute
     * one ID from the other.
     */
    @ColorRes
    public static final int design_dark_default_color_error = 2131100272;

    @ColorRes
    public static final int design_dark_default_color_on_background = 2131100273;

    @ColorRes
    public static final int design_dark_default_color_on_error = 2131100274;

    @ColorRes
    public static final int design_dark_default_color_on_primary = 2131100275;

    @ColorRes
    public static final int design_dark_default_color_on_secondary = 2131100276;

    @ColorRes
    public static final int design_dark_default_color_on_surface = 2131100277;

    @ColorRes
    public static final int design_dark_default_color_primary = 2131100278;

    @ColorRes
    public static final int design_dark_default_color_primary_dark = 2131100279;

    @ColorRes
    public static final int design_dark_default_color_primary_variant = 2131100280;

    @ColorRes
    public static final int design_dark_default_color_secondary = 2131100281;

    @ColorRes
    public static final int design_dark_default_color_secondary_variant = 2131100282;

    @ColorRes
    public static final int design_dark_default_color_surface = 2131100283;

    @ColorRes
    public static final int design_default_color_background = 2131100284;

    @ColorRes
    public static final int design_default_color_error = 2131100285;

    @ColorRes
    public static final int design_default_color_on_background = 2131100286;

    @ColorRes
    public static final int design_default_color_on_error = 2131100287;

    @ColorRes
    public static final int design_default_color_on_primary = 2131100288;

    @ColorRes
    public static final int design_default_color_on_secondary = 2131100289;

    @ColorRes
    public static final int design_default_color_on_surface = 2131100290;

    @ColorRes
    public static final int design_default_color_primary = 2131100291;

    @ColorRes
    public static final int design_default_color_primary_dark = 2131100292;

    @ColorRes
    public static final int design_default_color_primary_variant = 2131100293;

    @ColorRes
    public static final int design_default_color_secondary = 2131100294;

    @ColorRes
    public static final int design_default_color_secondary_variant = 2131100295;

    @ColorRes
    public static final int design_default_color_surface = 2131100296;

    @ColorRes
    public static final int design_error = 2131100297;

    @ColorRes
    public static final int design_fab_shadow_end_color = 2131100298;

    @ColorRes
    public static final int design_fab_shadow_mid_color = 2131100299;

    @ColorRes
    public static final int design_fab_shadow_start_color = 2131100300;

    @ColorRes
    public static final int design_fab_stroke_end_inner_color = 2131100301;

    @ColorRes
    public static final int design_fab_stroke_end_outer_color = 2131100302;

    @ColorRes
    public static final int design_fab_stroke_top_inner_color = 2131100303;

    @ColorRes
    public static final int design_fab_stroke_top_outer_color = 2131100304;

    @ColorRes
    public static final int design_icon_tint = 2131100305;

    @ColorRes
    public static final int design_snackbar_background_color = 2131100306;

    /**
     * dialogBgColorEnd, dialogBgColorEnd2, dialogBgColorStart and dialogBgColorStart2 use
     * camelCase and still sort by character code. A name that is a prefix of another comes first,
     * so End (2131100307) precedes End2 (2131100308).
     */
    @ColorRes
    public static final int dialogBgColorEnd = 2131100307;

    @ColorRes
    public static final int dialogBgColorEnd2 = 2131100308;

    @ColorRes
    public static final int dialogBgColorStart = 2131100309;

    @ColorRes
    public static final int dialogBgColorStart2 = 2131100310;

    /**
     * The values skip from 2131100310 to 2131100312 here.
     */
    @ColorRes
    public static final int dim_foreground_disabled_material_dark = 2131100312;

    @ColorRes
    public static final int dim_foreground_disabled_material_light = 2131100313;

    @ColorRes
    public static final int dim_foreground_material_dark = 2131100314;

    @ColorRes
    public static final int dim_foreground_material_light = 2131100315;

    /**
     * dynamic_age_female_text_color (2131100324) precedes dynamic_age_male_text_color (2131100325)
     * only because 'f' sorts before 'm'.
     */
    @ColorRes
    public static final int dynamic_age_female_text_color = 2131100324;

    @ColorRes
    public static final int dynamic_age_male_text_color = 2131100325;

    @ColorRes
    public static final int error_color_material_dark = 2131100329;

    @ColorRes
    public static final int error_color_material_light = 2131100330;

    @ColorRes
    public static final int family_dynamic_bg_color = 2131100331;

    @ColorRes
    public static final int family_dynamic_title_color = 2131100332;

    @ColorRes
    public static final int family_remind_tip_color = 2131100333;

    @ColorRes
    public static final int fate_home_bg_color = 2131100334;

    @ColorRes
    public static final int fate_home_top_menu_text_color = 2131100335;

    @ColorRes
    public static final int foreground_material_dark = 2131100337;

    @ColorRes
    public static final int foreground_material_light = 2131100338;

    /**
     * green (2131100352) follows foreground_material_light (2131100338) after a skip of 13 values.
     */
    @ColorRes
    public static final int green = 2131100352;

    @ColorRes
    public static final int highlighted_text_material_dark = 2131100353;

    @ColorRes
    public static final int highlighted_text_material_light = 2131100354;

    @ColorRes
    public static final int home_info_complete_remind_bg_color = 2131100355;

    @ColorRes
    public static final int index_bar_text = 2131100356;

    /**
     * live_room_msg_bg (2131100365) follows index_bar_text (2131100356) after a skip of 8 values,
     * and login_by_phone_code_color (2131100373) follows live_text_two (2131100371) after a skip
     * of one.
     */
    @ColorRes
    public static final int live_room_msg_bg = 2131100365;

    @ColorRes
    public static final int live_text_two = 2131100371;

    @ColorRes
    public static final int login_by_phone_code_color = 2131100373;

    @ColorRes
    public static final int login_by_phone_code_countdown_color = 2131100374;

    /**
     * The m3_ run starts at 2131100376 (0x7F0602D8). As with the earlier abc_ and design_ runs,
     * these IDs are referenced the same way as the app-specific ones; the resource API does not
     * distinguish them by prefix.
     */
    @ColorRes
    public static final int m3_appbar_overlay_color = 2131100376;

    @ColorRes
    public static final int m3_assist_chip_icon_tint_color = 2131100377;

    @ColorRes
    public static final int m3_assist_chip_stroke_color = 2131100378;

    @ColorRes
    public static final int m3_button_background_color_selector = 2131100379;

    @ColorRes
    public static final int m3_button_foreground_color_selector = 2131100380;

    @ColorRes
    public static final int m3_button_outline_color_selector = 2131100381;

    @ColorRes
    public static final int m3_button_ripple_color = 2131100382;

    @ColorRes
    public static final int m3_button_ripple_color_selector = 2131100383;

    @ColorRes
    public static final int m3_calendar_item_disabled_text = 2131100384;

    @ColorRes
    public static final int m3_calendar_item_stroke_color = 2131100385;

    @ColorRes
    public static final int m3_card_foreground_color = 2131100386;

    @ColorRes
    public static final int m3_card_ripple_color = 2131100387;

    @ColorRes
    public static final int m3_card_stroke_color = 2131100388;

    @ColorRes
    public static final int m3_checkbox_button_icon_tint = 2131100389;

    @ColorRes
    public static final int m3_checkbox_button_tint = 2131100390;

    @ColorRes
    public static final int m3_chip_assist_text_color = 2131100391;

    @ColorRes
    public static final int m3_chip_background_color = 2131100392;

    @ColorRes
    public static final int m3_chip_ripple_color = 2131100393;

    @ColorRes
    public static final int m3_chip_stroke_color = 2131100394;

    @ColorRes
    public static final int m3_chip_text_color = 2131100395;

    @ColorRes
    public static final int m3_dark_default_color_primary_text = 2131100396;

    @ColorRes
    public static final int m3_dark_default_color_secondary_text = 2131100397;

    @ColorRes
    public static final int m3_dark_highlighted_text = 2131100398;

    @ColorRes
    public static final int m3_dark_hint_foreground = 2131100399;

    @ColorRes
    public static final int m3_dark_primary_text_disable_only = 2131100400;

    @ColorRes
    public static final int m3_default_color_primary_text = 2131100401;

    @ColorRes
    public static final int m3_default_color_secondary_text = 2131100402;

    @ColorRes
    public static final int m3_dynamic_dark_default_color_primary_text = 2131100403;

    @ColorRes
    public static final int m3_dynamic_dark_default_color_secondary_text = 2131100404;

    @ColorRes
    public static final int m3_dynamic_dark_highlighted_text = 2131100405;

    @ColorRes
    public static final int m3_dynamic_dark_hint_foreground = 2131100406;

    @ColorRes
    public static final int m3_dynamic_dark_primary_text_disable_only = 2131100407;

    @ColorRes
    public static final int m3_dynamic_default_color_primary_text = 2131100408;

    @ColorRes
    public static final int m3_dynamic_default_color_secondary_text = 2131100409;

    @ColorRes
    public static final int m3_dynamic_highlighted_text = 2131100410;

    @ColorRes
    public static final int m3_dynamic_hint_foreground = 2131100411;

    @ColorRes
    public static final int m3_dynamic_primary_text_disable_only = 2131100412;

    @ColorRes
    public static final int m3_efab_ripple_color_selector = 2131100413;

    @ColorRes
    public static final int m3_elevated_chip_background_color = 2131100414;

    @ColorRes
    public static final int m3_fab_efab_background_color_selector = 2131100415;

    @ColorRes
    public static final int m3_fab_efab_foreground_color_selector = 2131100416;

    @ColorRes
    public static final int m3_fab_ripple_color_selector = 2131100417;

    @ColorRes
    public static final int m3_filled_icon_button_container_color_selector = 2131100418;

    @ColorRes
    public static final int m3_highlighted_text = 2131100419;

    @ColorRes
    public static final int m3_hint_foreground = 2131100420;

    @ColorRes
    public static final int m3_icon_button_icon_color_selector = 2131100421;

    @ColorRes
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131100422;

    @ColorRes
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131100423;

    @ColorRes
    public static final int m3_navigation_bar_ripple_color_selector = 2131100424;

    @ColorRes
    public static final int m3_navigation_item_background_color = 2131100425;

    @ColorRes
    public static final int m3_navigation_item_icon_tint = 2131100426;

    @ColorRes
    public static final int m3_navigation_item_ripple_color = 2131100427;

    @ColorRes
    public static final int m3_navigation_item_text_color = 2131100428;

    @ColorRes
    public static final int m3_popupmenu_overlay_color = 2131100429;

    @ColorRes
    public static final int m3_primary_text_disable_only = 2131100430;

    @ColorRes
    public static final int m3_radiobutton_button_tint = 2131100431;

    @ColorRes
    public static final int m3_radiobutton_ripple_tint = 2131100432;

    @ColorRes
    public static final int m3_ref_palette_black = 2131100433;

    /**
     * Tone numbers in these names sort as text, not as numbers: neutral0, neutral10, neutral100
     * and neutral20 get 2131100434, 2131100435, 2131100436 and 2131100437, so neutral100 lies
     * between neutral10 and neutral20. Code that walks through tones must list the fields by name
     * rather than step through IDs.
     */
    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral0 = 2131100434;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral10 = 2131100435;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral100 = 2131100436;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral20 = 2131100437;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral30 = 2131100438;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral40 = 2131100439;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral50 = 2131100440;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral60 = 2131100441;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral70 = 2131100442;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral80 = 2131100443;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral90 = 2131100444;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral95 = 2131100445;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral99 = 2131100446;

    /**
     * neutral_variant0 (2131100447) follows neutral99 (2131100446) because after "neutral" the
     * character '9' (0x39) sorts before '_' (0x5F).
     */
    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131100447;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131100448;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131100449;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131100450;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131100451;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131100452;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131100453;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131100454;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131100455;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131100456;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131100457;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131100458;

    @ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131100459;

    @ColorRes
    public static final int m3_ref_palette_dynamic_primary0 = 2131100460;

    @ColorRes
    public static final int m3_ref_palette_dynamic_primary10 = 2131100461;

    @ColorRes
    public static final int m3_ref_palette_dynamic_primary100 = 2131100462;

    @ColorRes
    public static final int m3_ref_palette_dynamic_primary20 = 2131100463;

    @ColorRes
    public static final int m3_ref_palette_dynamic_primary30 = 2131100464;

    @ColorRes
    public static final int m3_ref_palette_dynamic_primary40 = 2131100465;

    @ColorRes
    public static final int m3_ref_palette_dynamic_primary50 = 2131100466;

    @ColorRes
    public static final int m3_ref_palette_dynamic_primary60 = 2131100467;

    @ColorRes
    public static final int m3_ref_palette_dynamic_primary70 = 2131100468;

    @ColorRes
    public static final int m3_ref_palette_dynamic_primary80 = 2131100469;

    @ColorRes
    public static final int m3_ref_palette_dynamic_primary90 = 2131100470;

    @ColorRes
    public static final int m3_ref_palette_dynamic_primary95 = 2131100471;

    @ColorRes
    public static final int m3_ref_palette_dynamic_primary99 = 2131100472;

    @ColorRes
    public static final int m3_ref_palette_dynamic_secondary0 = 2131100473;

    @ColorRes
    public static final int m3_ref_palette_dynamic_secondary10 = 2131100474;

    @ColorRes
    public static final int m3_ref_palette_dynamic_secondary100 = 2131100475;

    @ColorRes
    public static final int m3_ref_palette_dynamic_secondary20 = 2131100476;

    @ColorRes
    public static final int m3_ref_palette_dynamic_secondary30 = 2131100477;

    @ColorRes
    public static final int m3_ref_palette_dynamic_secondary40 = 2131100478;

    @ColorRes
    public static final int m3_ref_palette_dynamic_secondary50 = 2131100479;

    @ColorRes
    public static final int m3_ref_palette_dynamic_secondary60 = 2131100480;

    @ColorRes
    public static final int m3_ref_palette_dynamic_secondary70 = 2131100481;

    @ColorRes
    public static final int m3_ref_palette_dynamic_secondary80 = 2131100482;

    @ColorRes
    public static final int m3_ref_palette_dynamic_secondary90 = 2131100483;

    @ColorRes
    public static final int m3_ref_palette_dynamic_secondary95 = 2131100484;

    @ColorRes
    public static final int m3_ref_palette_dynamic_secondary99 = 2131100485;

    @ColorRes
    public static final int m3_ref_palette_dynamic_tertiary0 = 2131100486;

    @ColorRes
    public static final int m3_ref_palette_dynamic_tertiary10 = 2131100487;

    @ColorRes
    public static final int m3_ref_palette_dynamic_tertiary100 = 2131100488;

    @ColorRes
    public static final int m3_ref_palette_dynamic_tertiary20 = 2131100489;

    @ColorRes
    public static final int m3_ref_palette_dynamic_tertiary30 = 2131100490;

    @ColorRes
    public static final int m3_ref_palette_dynamic_tertiary40 = 2131100491;

    @ColorRes
    public static final int m3_ref_palette_dynamic_tertiary50 = 2131100492;

    @ColorRes
    public static final int m3_ref_palette_dynamic_tertiary60 = 2131100493;

    @ColorRes
    public static final int m3_ref_palette_dynamic_tertiary70 = 2131100494;

    @ColorRes
    public static final int m3_ref_palette_dynamic_tertiary80 = 2131100495;

    @ColorRes
    public static final int m3_ref_palette_dynamic_tertiary90 = 2131100496;

    @ColorRes
    public static final int m3_ref_palette_dynamic_tertiary95 = 2131100497;

    @ColorRes
    public static final int m3_ref_palette_dynamic_tertiary99 = 2131100498;

    /**
     * Each palette family here holds 13 tones in the same text order 0, 10, 100, 20, 30, 40, 50,
     * 60, 70, 80, 90, 95, 99; for error that spans 2131100499 to 2131100511.
     */
    @ColorRes
    public static final int m3_ref_palette_error0 = 2131100499;

    @ColorRes
    public static final int m3_ref_palette_error10 = 2131100500;

    @ColorRes
    public static final int m3_ref_palette_error100 = 2131100501;

    @ColorRes
    public static final int m3_ref_palette_error20 = 2131100502;

    @ColorRes
    public static final int m3_ref_palette_error30 = 2131100503;

    @ColorRes
    public static final int m3_ref_palette_error40 = 2131100504;

    @ColorRes
    public static final int m3_ref_palette_error50 = 2131100505;

    @ColorRes
    public static final int m3_ref_palette_error60 = 2131100506;

    @ColorRes
    public static final int m3_ref_palette_error70 = 2131100507;

    @ColorRes
    public static final int m3_ref_palette_error80 = 2131100508;

    @ColorRes
    public static final int m3_ref_palette_error90 = 2131100509;

    @ColorRes
    public static final int m3_ref_palette_error95 = 2131100510;

    @ColorRes
    public static final int m3_ref_palette_error99 = 2131100511;

    @ColorRes
    public static final int m3_ref_palette_neutral0 = 2131100512;

    @ColorRes
    public static final int m3_ref_palette_neutral10 = 2131100513;

    @ColorRes
    public static final int m3_ref_palette_neutral100 = 2131100514;

    @ColorRes
    public static final int m3_ref_palette_neutral20 = 2131100515;

    @ColorRes
    public static final int m3_ref_palette_neutral30 = 2131100516;

    @ColorRes
    public static final int m3_ref_palette_neutral40 = 2131100517;

    @ColorRes
    public static final int m3_ref_palette_neutral50 = 2131100518;

    @ColorRes
    public static final int m3_ref_palette_neutral60 = 2131100519;

    @ColorRes
    public static final int m3_ref_palette_neutral70 = 2131100520;

    @ColorRes
    public static final int m3_ref_palette_neutral80 = 2131100521;

    @ColorRes
    public static final int m3_ref_palette_neutral90 = 2131100522;

    @ColorRes
    public static final int m3_ref_palette_neutral95 = 2131100523;

    @ColorRes
    public static final int m3_ref_palette_neutral99 = 2131100524;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant0 = 2131100525;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant10 = 2131100526;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant100 = 2131100527;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant20 = 2131100528;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant30 = 2131100529;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant40 = 2131100530;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant50 = 2131100531;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant60 = 2131100532;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant70 = 2131100533;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant80 = 2131100534;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant90 = 2131100535;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant95 = 2131100536;

    @ColorRes
    public static final int m3_ref_palette_neutral_variant99 = 2131100537;

    @ColorRes
    public static final int m3_ref_palette_primary0 = 2131100538;

    @ColorRes
    public static final int m3_ref_palette_primary10 = 2131100539;

    @ColorRes
    public static final int m3_ref_palette_primary100 = 2131100540;

    @ColorRes
    public static final int m3_ref_palette_primary20 = 2131100541;

    @ColorRes
    public static final int m3_ref_palette_primary30 = 2131100542;

    @ColorRes
    public static final int m3_ref_palette_primary40 = 2131100543;

    @ColorRes
    public static final int m3_ref_palette_primary50 = 2131100544;

    @ColorRes
    public static final int m3_ref_palette_primary60 = 2131100545;

    @ColorRes
    public static final int m3_ref_palette_primary70 = 2131100546;

    @ColorRes
    public static final int m3_ref_palette_primary80 = 2131100547;

    @ColorRes
    public static final int m3_ref_palette_primary90 = 2131100548;

    @ColorRes
    public static final int m3_ref_palette_primary95 = 2131100549;

    @ColorRes
    public static final int m3_ref_palette_primary99 = 2131100550;

    @ColorRes
    public static final int m3_ref_palette_secondary0 = 2131100551;

    @ColorRes
    public static final int m3_ref_palette_secondary10 = 2131100552;

    @ColorRes
    public static final int m3_ref_palette_secondary100 = 2131100553;

    @ColorRes
    public static final int m3_ref_palette_secondary20 = 2131100554;

    @ColorRes
    public static final int m3_ref_palette_secondary30 = 2131100555;

    @ColorRes
    public static final int m3_ref_palette_secondary40 = 2131100556;

    @ColorRes
    public static final int m3_ref_palette_secondary50 = 2131100557;

    @ColorRes
    public static final int m3_ref_palette_secondary60 = 2131100558;

    @ColorRes
    public static final int m3_ref_palette_secondary70 = 2131100559;

    @ColorRes
    public static final int m3_ref_palette_secondary80 = 2131100560;

    @ColorRes
    public static final int m3_ref_palette_secondary90 = 2131100561;

    @ColorRes
    public static final int m3_ref_palette_secondary95 = 2131100562;

    @ColorRes
    public static final int m3_ref_palette_secondary99 = 2131100563;

    @ColorRes
    public static final int m3_ref_palette_tertiary0 = 2131100564;

    @ColorRes
    public static final int m3_ref_palette_tertiary10 = 2131100565;

    @ColorRes
    public static final int m3_ref_palette_tertiary100 = 2131100566;

    @ColorRes
    public static final int m3_ref_palette_tertiary20 = 2131100567;

    @ColorRes
    public static final int m3_ref_palette_tertiary30 = 2131100568;

    @ColorRes
    public static final int m3_ref_palette_tertiary40 = 2131100569;

    @ColorRes
    public static final int m3_ref_palette_tertiary50 = 2131100570;

    @ColorRes
    public static final int m3_ref_palette_tertiary60 = 2131100571;

    @ColorRes
    public static final int m3_ref_palette_tertiary70 = 2131100572;

    @ColorRes
    public static final int m3_ref_palette_tertiary80 = 2131100573;

    @ColorRes
    public static final int m3_ref_palette_tertiary90 = 2131100574;

    @ColorRes
    public static final int m3_ref_palette_tertiary95 = 2131100575;

    @ColorRes
    public static final int m3_ref_palette_tertiary99 = 2131100576;

    /**
     * m3_ref_palette_white (2131100577) closes the palette run after tertiary99, while
     * m3_ref_palette_black (2131100433) opened it, because "black" and "white" sort around the
     * family names.
     */
    @ColorRes
    public static final int m3_ref_palette_white = 2131100577;

    @ColorRes
    public static final int m3_selection_control_ripple_color_selector = 2131100578;

    @ColorRes
    public static final int m3_simple_item_ripple_color = 2131100579;

    @ColorRes
    public static final int m3_slider_active_track_color = 2131100580;

    @ColorRes
    public static final int m3_slider_halo_color = 2131100581;

    @ColorRes
    public static final int m3_slider_inactive_track_color = 2131100582;

    @ColorRes
    public static final int m3_slider_thumb_color = 2131100583;

    @ColorRes
    public static final int m3_switch_thumb_tint = 2131100584;

    @ColorRes
    public static final int m3_switch_track_tint = 2131100585;

    /**
     * The m3_sys_color_dark_ run (2131100586 to 2131100612) and the m3_sys_color_light_ run
     * (2131100659 to 2131100685) have the same 27 suffixes. A matching pair therefore differs by
     * 73, for example m3_sys_color_dark_primary 2131100605 and m3_sys_color_light_primary
     * 2131100678. That gap comes from sort order alone, so choose the field by name.
     */
    @ColorRes
    public static final int m3_sys_color_dark_background = 2131100586;

    @ColorRes
    public static final int m3_sys_color_dark_error = 2131100587;

    @ColorRes
    public static final int m3_sys_color_dark_error_container = 2131100588;

    @ColorRes
    public static final int m3_sys_color_dark_inverse_on_surface = 2131100589;

    @ColorRes
    public static final int m3_sys_color_dark_inverse_primary = 2131100590;

    @ColorRes
    public static final int m3_sys_color_dark_inverse_surface = 2131100591;

    @ColorRes
    public static final int m3_sys_color_dark_on_background = 2131100592;

    @ColorRes
    public static final int m3_sys_color_dark_on_error = 2131100593;

    @ColorRes
    public static final int m3_sys_color_dark_on_error_container = 2131100594;

    @ColorRes
    public static final int m3_sys_color_dark_on_primary = 2131100595;

    @ColorRes
    public static final int m3_sys_color_dark_on_primary_container = 2131100596;

    @ColorRes
    public static final int m3_sys_color_dark_on_secondary = 2131100597;

    @ColorRes
    public static final int m3_sys_color_dark_on_secondary_container = 2131100598;

    @ColorRes
    public static final int m3_sys_color_dark_on_surface = 2131100599;

    @ColorRes
    public static final int m3_sys_color_dark_on_surface_variant = 2131100600;

    @ColorRes
    public static final int m3_sys_color_dark_on_tertiary = 2131100601;

    @ColorRes
    public static final int m3_sys_color_dark_on_tertiary_container = 2131100602;

    @ColorRes
    public static final int m3_sys_color_dark_outline = 2131100603;

    @ColorRes
    public static final int m3_sys_color_dark_outline_variant = 2131100604;

    @ColorRes
    public static final int m3_sys_color_dark_primary = 2131100605;

    @ColorRes
    public static final int m3_sys_color_dark_primary_container = 2131100606;

    @ColorRes
    public static final int m3_sys_color_dark_secondary = 2131100607;

    @ColorRes
    public static final int m3_sys_color_dark_secondary_container = 2131100608;

    @ColorRes
    public static final int m3_sys_color_dark_surface = 2131100609;

    @ColorRes
    public static final int m3_sys_color_dark_surface_variant = 2131100610;

    @ColorRes
    public static final int m3_sys_color_dark_tertiary = 2131100611;

    @ColorRes
    public static final int m3_sys_color_dark_tertiary_container = 2131100612;

    /**
     * The dynamic_dark run (2131100613 to 2131100635) and the dynamic_light run (2131100636 to
     * 2131100658) follow each other directly, 23 entries each.
     */
    @ColorRes
    public static final int m3_sys_color_dynamic_dark_background = 2131100613;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100614;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100615;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100616;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_background = 2131100617;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_primary = 2131100618;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100619;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100620;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100621;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_surface = 2131100622;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100623;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100624;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100625;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_outline = 2131100626;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_outline_variant = 2131100627;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_primary = 2131100628;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_primary_container = 2131100629;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_secondary = 2131100630;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100631;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_surface = 2131100632;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100633;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_tertiary = 2131100634;

    @ColorRes
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100635;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_background = 2131100636;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100637;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100638;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100639;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_background = 2131100640;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_primary = 2131100641;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100642;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_secondary = 2131100643;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100644;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_surface = 2131100645;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100646;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100647;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100648;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_outline = 2131100649;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_outline_variant = 2131100650;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_primary = 2131100651;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_primary_container = 2131100652;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_secondary = 2131100653;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_secondary_container = 2131100654;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_surface = 2131100655;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_surface_variant = 2131100656;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_tertiary = 2131100657;

    @ColorRes
    public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100658;

    @ColorRes
    public static final int m3_sys_color_light_background = 2131100659;

    @ColorRes
    public static final int m3_sys_color_light_error = 2131100660;

    @ColorRes
    public static final int m3_sys_color_light_error_container = 2131100661;

    @ColorRes
    public static final int m3_sys_color_light_inverse_on_surface = 2131100662;

    @ColorRes
    public static final int m3_sys_color_light_inverse_primary = 2131100663;

    @ColorRes
    public static final int m3_sys_color_light_inverse_surface = 2131100664;

    @ColorRes
    public static final int m3_sys_color_light_on_background = 2131100665;

    @ColorRes
    public static final int m3_sys_color_light_on_error = 2131100666;

    @ColorRes
    public static final int m3_sys_color_light_on_error_container = 2131100667;

    @ColorRes
    public static final int m3_sys_color_light_on_primary = 2131100668;

    @ColorRes
    public static final int m3_sys_color_light_on_primary_container = 2131100669;

    @ColorRes
    public static final int m3_sys_color_light_on_secondary = 2131100670;

    @ColorRes
    public static final int m3_sys_color_light_on_secondary_container = 2131100671;

    @ColorRes
    public static final int m3_sys_color_light_on_surface = 2131100672;

    @ColorRes
    public static final int m3_sys_color_light_on_surface_variant = 2131100673;

    @ColorRes
    public static final int m3_sys_color_light_on_tertiary = 2131100674;

    @ColorRes
    public static final int m3_sys_color_light_on_tertiary_container = 2131100675;

    @ColorRes
    public static final int m3_sys_color_light_outline = 2131100676;

    @ColorRes
    public static final int m3_sys_color_light_outline_variant = 2131100677;

    @ColorRes
    public static final int m3_sys_color_light_primary = 2131100678;

    @ColorRes
    public static final int m3_sys_color_light_primary_container = 2131100679;

    @ColorRes
    public static final int m3_sys_color_light_secondary = 2131100680;

    @ColorRes
    public static final int m3_sys_color_light_secondary_container = 2131100681;

    @ColorRes
    public static final int m3_sys_color_light_surface = 2131100682;

    @ColorRes
    public static final int m3_sys_color_light_surface_variant = 2131100683;

    @ColorRes
    public static final int m3_sys_color_light_tertiary = 2131100684;

    @ColorRes
    public static final int m3_sys_color_light_tertiary_container = 2131100685;

    @ColorRes
    public static final int m3_tabs_icon_color = 2131100686;

    @ColorRes
    public static final int m3_tabs_icon_color_secondary = 2131100687;

    @ColorRes
    public static final int m3_tabs_ripple_color = 2131100688;

    @ColorRes
    public static final int m3_tabs_ripple_color_secondary = 2131100689;

    @ColorRes
    public static final int m3_tabs_text_color = 2131100690;

    @ColorRes
    public static final int m3_tabs_text_color_secondary = 2131100691;

    @ColorRes
    public static final int m3_text_button_background_color_selector = 2131100692;

    @ColorRes
    public static final int m3_text_button_foreground_color_selector = 2131100693;

    @ColorRes
    public static final int m3_text_button_ripple_color_selector = 2131100694;

    @ColorRes
    public static final int m3_textfield_filled_background_color = 2131100695;

    @ColorRes
    public static final int m3_textfield_indicator_text_color = 2131100696;

    @ColorRes
    public static final int m3_textfield_input_text_color = 2131100697;

    @ColorRes
    public static final int m3_textfield_label_color = 2131100698;

    @ColorRes
    public static final int m3_textfield_stroke_color = 2131100699;

    @ColorRes
    public static final int m3_timepicker_button_background_color = 2131100700;

    @ColorRes
    public static final int m3_timepicker_button_ripple_color = 2131100701;

    @ColorRes
    public static final int m3_timepicker_button_text_color = 2131100702;

    @ColorRes
    public static final int m3_timepicker_clock_text_color = 2131100703;

    @ColorRes
    public static final int m3_timepicker_display_background_color = 2131100704;

    @ColorRes
    public static final int m3_timepicker_display_ripple_color = 2131100705;

    @ColorRes
    public static final int m3_timepicker_display_stroke_color = 2131100706;

    @ColorRes
    public static final int m3_timepicker_display_text_color = 2131100707;

    @ColorRes
    public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100708;

    @ColorRes
    public static final int m3_timepicker_secondary_text_button_text_color = 2131100709;

    @ColorRes
    public static final int m3_tonal_button_ripple_color_selector = 2131100710;

    /**
     * main_color (2131100711, 0x7F060427) is followed by main_color2, main_color3 and then
     * main_color_alpha_15, because digits (0x32, 0x33) sort before '_' (0x5F).
     */
    @ColorRes
    public static final int main_color = 2131100711;

    @ColorRes
    public static final int main_color2 = 2131100712;

    @ColorRes
    public static final int main_color3 = 2131100713;

    @ColorRes
    public static final int main_color_alpha_15 = 2131100714;

    @ColorRes
    public static final int main_color_black = 2131100715;

    @ColorRes
    public static final int main_color_btn = 2131100716;

    @ColorRes
    public static final int main_color_btn2 = 2131100717;

    @ColorRes
    public static final int main_color_default = 2131100718;

    @ColorRes
    public static final int main_color_default2 = 2131100719;

    @ColorRes
    public static final int material_blue_grey_800 = 2131100720;

    @ColorRes
    public static final int material_blue_grey_900 = 2131100721;

    @ColorRes
    public static final int material_blue_grey_950 = 2131100722;

    @ColorRes
    public static final int material_cursor_color = 2131100723;

    @ColorRes
    public static final int material_deep_teal_200 = 2131100724;

    @ColorRes
    public static final int material_deep_teal_500 = 2131100725;

    @ColorRes
    public static final int material_divider_color = 2131100726;

    /**
     * The material_dynamic_ tones use the same text order as m3_ref_palette_dynamic_, but the IDs
     * differ: m3_ref_palette_dynamic_neutral0 is 2131100434 while material_dynamic_neutral0 is
     * 2131100727, so the two families cannot be swapped by value.
     */
    @ColorRes
    public static final int material_dynamic_neutral0 = 2131100727;

    @ColorRes
    public static final int material_dynamic_neutral10 = 2131100728;

    @ColorRes
    public static final int material_dynamic_neutral100 = 2131100729;

    @ColorRes
    public static final int material_dynamic_neutral20 = 2131100730;

    @ColorRes
    public static final int material_dynamic_neutral30 = 2131100731;

    @ColorRes
    public static final int material_dynamic_neutral40 = 2131100732;

    @ColorRes
    public static final int material_dynamic_neutral50 = 2131100733;

    @ColorRes
    public static final int material_dynamic_neutral60 = 2131100734;

    @ColorRes
    public static final int material_dynamic_neutral70 = 2131100735;

    @ColorRes
    public static final int material_dynamic_neutral80 = 2131100736;

    @ColorRes
    public static final int material_dynamic_neutral90 = 2131100737;

    @ColorRes
    public static final int material_dynamic_neutral95 = 2131100738;

    @ColorRes
    public static final int material_dynamic_neutral99 = 2131100739;

    @ColorRes
    public static final int material_dynamic_neutral_variant0 = 2131100740;

    @ColorRes
    public static final int material_dynamic_neutral_variant10 = 2131100741;

    @ColorRes
    public static final int material_dynamic_neutral_variant100 = 2131100742;

    @ColorRes
    public static final int material_dynamic_neutral_variant20 = 2131100743;

    @ColorRes
    public static final int material_dynamic_neutral_variant30 = 2131100744;

    @ColorRes
    public static final int material_dynamic_neutral_variant40 = 2131100745;

    @ColorRes
    public static final int material_dynamic_neutral_variant50 = 2131100746;

    @ColorRes
    public static final int material_dynamic_neutral_variant60 = 2131100747;

    @ColorRes
    public static final int material_dynamic_neutral_variant70 = 2131100748;

    @ColorRes
    public static final int material_dynamic_neutral_variant80 = 2131100749;

    @ColorRes
    public static final int material_dynamic_neutral_variant90 = 2131100750;

    @ColorRes
    public static final int material_dynamic_neutral_variant95 = 2131100751;

    @ColorRes
    public static final int material_dynamic_neutral_variant99 = 2131100752;

    @ColorRes
    public static final int material_dynamic_primary0 = 2131100753;

    @ColorRes
    public static final int material_dynamic_primary10 = 2131100754;

    @ColorRes
    public static final int material_dynamic_primary100 = 2131100755;

    @ColorRes
    public static final int material_dynamic_primary20 = 2131100756;

    @ColorRes
    public static final int material_dynamic_primary30 = 2131100757;

    @ColorRes
    public static final int material_dynamic_primary40 = 2131100758;

    @ColorRes
    public static final int material_dynamic_primary50 = 2131100759;

    @ColorRes
    public static final int material_dynamic_primary60 = 2131100760;

    @ColorRes
    public static final int material_dynamic_primary70 = 2131100761;

    @ColorRes
    public static final int material_dynamic_primary80 = 2131100762;

    @ColorRes
    public static final int material_dynamic_primary90 = 2131100763;

    @ColorRes
    public static final int material_dynamic_primary95 = 2131100764;

    @ColorRes
    public static final int material_dynamic_primary99 = 2131100765;

    @ColorRes
    public static final int material_dynamic_secondary0 = 2131100766;

    @ColorRes
    public static final int material_dynamic_secondary10 = 2131100767;

    @ColorRes
    public static final int material_dynamic_secondary100 = 2131100768;

    @ColorRes
    public static final int material_dynamic_secondary20 = 2131100769;

    @ColorRes
    public static final int material_dynamic_secondary30 = 2131100770;

    @ColorRes
    public static final int material_dynamic_secondary40 = 2131100771;

    @ColorRes
    public static final int material_dynamic_secondary50 = 2131100772;

    @ColorRes
    public static final int material_dynamic_secondary60 = 2131100773;

    @ColorRes
    public static final int material_dynamic_secondary70 = 2131100774;

    @ColorRes
    public static final int material_dynamic_secondary80 = 2131100775;

    @ColorRes
    public static final int material_dynamic_secondary90 = 2131100776;

    @ColorRes
    public static final int material_dynamic_secondary95 = 2131100777;

    @ColorRes
    public static final int material_dynamic_secondary99 = 2131100778;

    @ColorRes
    public static final int material_dynamic_tertiary0 = 2131100779;

    @ColorRes
    public static final int material_dynamic_tertiary10 = 2131100780;

    @ColorRes
    public static final int material_dynamic_tertiary100 = 2131100781;

    @ColorRes
    public static final int material_dynamic_tertiary20 = 2131100782;

    @ColorRes
    public static final int material_dynamic_tertiary30 = 2131100783;

    @ColorRes
    public static final int material_dynamic_tertiary40 = 2131100784;

    @ColorRes
    public static final int material_dynamic_tertiary50 = 2131100785;

    @ColorRes
    public static final int material_dynamic_tertiary60 = 2131100786;

    @ColorRes
    public static final int material_dynamic_tertiary70 = 2131100787;

    @ColorRes
    public static final int material_dynamic_tertiary80 = 2131100788;

    @ColorRes
    public static final int material_dynamic_tertiary90 = 2131100789;

    @ColorRes
    public static final int material_dynamic_tertiary95 = 2131100790;

    @ColorRes
    public static final int material_dynamic_tertiary99 = 2131100791;

    /**
     * material_grey_100, material_grey_300, material_grey_50 and material_grey_600 get 2131100792
     * to 2131100795, so grey_50 falls after grey_300 because "5" sorts after "3" as text.
     */
    @ColorRes
    public static final int material_grey_100 = 2131100792;

    @ColorRes
    public static final int material_grey_300 = 2131100793;

    @ColorRes
    public static final int material_grey_50 = 2131100794;

    @ColorRes
    public static final int material_grey_600 = 2131100795;

    @ColorRes
    public static final int material_grey_800 = 2131100796;

    @ColorRes
    public static final int material_grey_850 = 2131100797;

    @ColorRes
    public static final int material_grey_900 = 2131100798;

    @ColorRes
    public static final int material_harmonized_color_error = 2131100799;

    @ColorRes
    public static final int material_harmonized_color_error_container = 2131100800;

    @ColorRes
    public static final int material_harmonized_color_on_error = 2131100801;

    @ColorRes
    public static final int material_harmonized_color_on_error_container = 2131100802;

    @ColorRes
    public static final int material_on_background_disabled = 2131100803;

    @ColorRes
    public static final int material_on_background_emphasis_high_type = 2131100804;

    @ColorRes
    public static final int material_on_background_emphasis_medium = 2131100805;

    @ColorRes
    public static final int material_on_primary_disabled = 2131100806;

    @ColorRes
    public static final int material_on_primary_emphasis_high_type = 2131100807;

    @ColorRes
    public static final int material_on_primary_emphasis_medium = 2131100808;

    @ColorRes
    public static final int material_on_surface_disabled = 2131100809;

    @ColorRes
    public static final int material_on_surface_emphasis_high_type = 2131100810;

    @ColorRes
    public static final int material_on_surface_emphasis_medium = 2131100811;

    @ColorRes
    public static final int material_on_surface_stroke = 2131100812;

    @ColorRes
    public static final int material_personalized_color_background = 2131100813;

    @ColorRes
    public static final int material_personalized_color_error = 2131100814;

    @ColorRes
    public static final int material_personalized_color_error_container = 2131100815;

    @ColorRes
    public static final int material_personalized_color_on_background = 2131100816;

    @ColorRes
    public static final int material_personalized_color_on_error = 2131100817;

    @ColorRes
    public static final int material_personalized_color_on_error_container = 2131100818;

    @ColorRes
    public static final int material_personalized_color_on_primary = 2131100819;

    @ColorRes
    public static final int material_personalized_color_on_primary_container = 2131100820;

    @ColorRes
    public static final int material_personalized_color_on_secondary = 2131100821;

    @ColorRes
    public static final int material_personalized_color_on_secondary_container = 2131100822;

    @ColorRes
    public static final int material_personalized_color_on_surface = 2131100823;

    @ColorRes
    public static final int material_personalized_color_on_surface_inverse = 2131100824;

    @ColorRes
    public static final int material_personalized_color_on_surface_variant = 2131100825;

    @ColorRes
    public static final int material_personalized_color_on_tertiary = 2131100826;

    @ColorRes
    public static final int material_personalized_color_on_tertiary_container = 2131100827;

    @ColorRes
    public static final int material_personalized_color_primary = 2131100828;

    @ColorRes
    public static final int material_personalized_color_primary_container = 2131100829;

    @ColorRes
    public static final int material_personalized_color_primary_inverse = 2131100830;

    @ColorRes
    public static final int material_personalized_color_secondary = 2131100831;

    @ColorRes
    public static final int material_personalized_color_secondary_container = 2131100832;

    @ColorRes
    public static final int material_personalized_color_surface = 2131100833;

    @ColorRes
    public static final int material_personalized_color_surface_inverse = 2131100834;

    @ColorRes
    public static final int material_personalized_color_surface_outline = 2131100835;

    @ColorRes
    public static final int material_personalized_color_surface_variant = 2131100836;

    @ColorRes
    public static final int material_personalized_color_tertiary = 2131100837;

    @ColorRes
    public static final int material_personalized_color_tertiary_container = 2131100838;

    @ColorRes
    public static final int material_slider_active_tick_marks_color = 2131100839;

    @ColorRes
    public static final int material_slider_active_track_color = 2131100840;

    @ColorRes
    public static final int material_slider_halo_color = 2131100841;

    @ColorRes
    public static final int material_slider_inactive_tick_marks_color = 2131100842;

    @ColorRes
    public static final int material_slider_inactive_track_color = 2131100843;

    @ColorRes
    public static final int material_slider_thumb_color = 2131100844;

    @ColorRes
    public static final int material_timepicker_button_background = 2131100845;

    @ColorRes
    public static final int material_timepicker_button_stroke = 2131100846;

    @ColorRes
    public static final int material_timepicker_clock_text_color = 2131100847;

    @ColorRes
    public static final int material_timepicker_clockface = 2131100848;

    @ColorRes
    public static final int material_timepicker_modebutton_tint = 2131100849;

    /**
     * The message_list_ run starts at 2131100850. Its values skip from
     * message_list_my_family_tag_text_color (2131100857) to message_list_time_text_color
     * (2131100859).
     */
    @ColorRes
    public static final int message_list_add_family_button_text_color = 2131100850;

    @ColorRes
    public static final int message_list_age_text_color = 2131100851;

    @ColorRes
    public static final int message_list_default_nickname_color = 2131100852;

    @ColorRes
    public static final int message_list_distance_text_color = 2131100853;

    @ColorRes
    public static final int message_list_family_prompt_text_color = 2131100854;

    @ColorRes
    public static final int message_list_location_text_color = 2131100855;

    @ColorRes
    public static final int message_list_my_family_tag_bg_color = 2131100856;

    @ColorRes
    public static final int message_list_my_family_tag_text_color = 2131100857;

    @ColorRes
    public static final int message_list_time_text_color = 2131100859;

    @ColorRes
    public static final int message_menu_normal_text_color = 2131100860;

    @ColorRes
    public static final int message_menu_select_text_color = 2131100861;

    @ColorRes
    public static final int message_menu_title_text_color = 2131100862;

    /**
     * msg_num_bg (2131100865) follows message_menu_title_text_color (2131100862) after a skip of
     * two, and it sorts after every message_ name because 'e' < 's'.
     */
    @ColorRes
    public static final int msg_num_bg = 2131100865;

    /**
     * The mtrl_ run starts at 2131100866; "msg" sorts before "mtr" because 's' < 't'. Names ending
     * in _selector are still plain IDs here, and if the resource is a state list, only
     * getColorStateList returns every state.
     */
    @ColorRes
    public static final int mtrl_btn_bg_color_selector = 2131100866;

    @ColorRes
    public static final int mtrl_btn_ripple_color = 2131100867;

    @ColorRes
    public static final int mtrl_btn_stroke_color_selector = 2131100868;

    @ColorRes
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100869;

    @ColorRes
    public static final int mtrl_btn_text_btn_ripple_color = 2131100870;

    @ColorRes
    public static final int mtrl_btn_text_color_disabled = 2131100871;

    @ColorRes
    public static final int mtrl_btn_text_color_selector = 2131100872;

    @ColorRes
    public static final int mtrl_btn_transparent_bg_color = 2131100873;

    @ColorRes
    public static final int mtrl_calendar_item_stroke_color = 2131100874;

    @ColorRes
    public static final int mtrl_calendar_selected_range = 2131100875;

    @ColorRes
    public static final int mtrl_card_view_foreground = 2131100876;

    @ColorRes
    public static final int mtrl_card_view_ripple = 2131100877;

    @ColorRes
    public static final int mtrl_chip_background_color = 2131100878;

    @ColorRes
    public static final int mtrl_chip_close_icon_tint = 2131100879;

    @ColorRes
    public static final int mtrl_chip_surface_color = 2131100880;

    @ColorRes
    public static final int mtrl_chip_text_color = 2131100881;

    @ColorRes
    public static final int mtrl_choice_chip_background_color = 2131100882;

    @ColorRes
    public static final int mtrl_choice_chip_ripple_color = 2131100883;

    @ColorRes
    public static final int mtrl_choice_chip_text_color = 2131100884;

    @ColorRes
    public static final int mtrl_error = 2131100885;

    @ColorRes
    public static final int mtrl_fab_bg_color_selector = 2131100886;

    @ColorRes
    public static final int mtrl_fab_icon_text_color_selector = 2131100887;

    @ColorRes
    public static final int mtrl_fab_ripple_color = 2131100888;

    @ColorRes
    public static final int mtrl_filled_background_color = 2131100889;

    @ColorRes
    public static final int mtrl_filled_icon_tint = 2131100890;

    @ColorRes
    public static final int mtrl_filled_stroke_color = 2131100891;

    @ColorRes
    public static final int mtrl_indicator_text_color = 2131100892;

    @ColorRes
    public static final int mtrl_navigation_bar_colored_item_tint = 2131100893;

    @ColorRes
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100894;

    @ColorRes
    public static final int mtrl_navigation_bar_item_tint = 2131100895;

    @ColorRes
    public static final int mtrl_navigation_bar_ripple_color = 2131100896;

    @ColorRes
    public static final int mtrl_navigation_item_background_color = 2131100897;

    @ColorRes
    public static final int mtrl_navigation_item_icon_tint = 2131100898;

    @ColorRes
    public static final int mtrl_navigation_item_text_color = 2131100899;

    @ColorRes
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100900;

    @ColorRes
    public static final int mtrl_on_surface_ripple_color = 2131100901;

    @ColorRes
    public static final int mtrl_outlined_icon_tint = 2131100902;

    @ColorRes
    public static final int mtrl_outlined_stroke_color = 2131100903;

    @ColorRes
    public static final int mtrl_popupmenu_overlay_color = 2131100904;

    @ColorRes
    public static final int mtrl_scrim_color = 2131100905;

    @ColorRes
    public static final int mtrl_switch_thumb_icon_tint = 2131100906;

    @ColorRes
    public static final int mtrl_switch_thumb_tint = 2131100907;

    @ColorRes
    public static final int mtrl_switch_track_decoration_tint = 2131100908;

    @ColorRes
    public static final int mtrl_switch_track_tint = 2131100909;

    @ColorRes
    public static final int mtrl_tabs_colored_ripple_color = 2131100910;

    @ColorRes
    public static final int mtrl_tabs_icon_color_selector = 2131100911;

    @ColorRes
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100912;

    @ColorRes
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100913;

    @ColorRes
    public static final int mtrl_tabs_ripple_color = 2131100914;

    @ColorRes
    public static final int mtrl_text_btn_text_color_selector = 2131100915;

    @ColorRes
    public static final int mtrl_textinput_default_box_stroke_color = 2131100916;

    @ColorRes
    public static final int mtrl_textinput_disabled_color = 2131100917;

    @ColorRes
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100918;

    @ColorRes
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100919;

    @ColorRes
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100920;

    /**
     * The values skip from 2131100920 to 2131100922 here.
     */
    @ColorRes
    public static final int notification_action_color_filter = 2131100922;

    @ColorRes
    public static final int notification_icon_bg_color = 2131100923;

    @ColorRes
    public static final int notification_material_background_media_default_color = 2131100924;

    @ColorRes
    public static final int official_account_bg_color = 2131100925;

    @ColorRes
    public static final int official_account_content_color = 2131100926;

    @ColorRes
    public static final int official_account_title_bg_color = 2131100927;

    @ColorRes
    public static final int official_account_title_text_color = 2131100928;

    /**
     * The values skip from 2131100928 to 2131100931 here, and persona_ follows permissionx_
     * because "perm" sorts before "pers".
     */
    @ColorRes
    public static final int permissionx_default_dialog_bg = 2131100931;

    @ColorRes
    public static final int permissionx_split_line = 2131100932;

    @ColorRes
    public static final int permissionx_text_color = 2131100933;

    @ColorRes
    public static final int permissionx_tint_color = 2131100934;

    @ColorRes
    public static final int persona_strike_num_color = 2131100935;

    @ColorRes
    public static final int persona_strike_text_color = 2131100936;

    @ColorRes
    public static final int persona_video_color_end = 2131100937;

    @ColorRes
    public static final int persona_video_color_start = 2131100938;

    /**
     * The primary_ entries run unbroken from 2131100939 to 2131100946, with each _dark entry one
     * below its _light partner.
     */
    @ColorRes
    public static final int primary_dark_material_dark = 2131100939;

    @ColorRes
    public static final int primary_dark_material_light = 2131100940;

    @ColorRes
    public static final int primary_material_dark = 2131100941;

    @ColorRes
    public static final int primary_material_light = 2131100942;

    @ColorRes
    public static final int primary_text_default_material_dark = 2131100943;

    @ColorRes
    public static final int primary_text_default_material_light = 2131100944;

    @ColorRes
    public static final int primary_text_disabled_material_dark = 2131100945;

    @ColorRes
    public static final int primary_text_disabled_material_light = 2131100946;

    /**
     * The ps_color_ run starts at 2131100947 (0x7F060513). Its names mix short digit strings, long
     * ones and words, and they are used as they stand. Sorting is by text, so ps_color_20
     * (2131100948) precedes ps_color_20c064 (2131100949), and ps_color_E4E4E4 (2131100962)
     * precedes ps_color_a83 (2131100963).
     */
    @ColorRes
    public static final int ps_color_0077F6 = 2131100947;

    @ColorRes
    public static final int ps_color_20 = 2131100948;

    @ColorRes
    public static final int ps_color_20c064 = 2131100949;

    @ColorRes
    public static final int ps_color_33 = 2131100950;

    @ColorRes
    public static final int ps_color_394a3e = 2131100951;

    @ColorRes
    public static final int ps_color_4d = 2131100952;

    @ColorRes
    public static final int ps_color_4e4d4e = 2131100953;

    @ColorRes
    public static final int ps_color_529BeA = 2131100954;

    @ColorRes
    public static final int ps_color_53575e = 2131100955;

    @ColorRes
    public static final int ps_color_66 = 2131100956;

    @ColorRes
    public static final int ps_color_70 = 2131100957;

    @ColorRes
    public static final int ps_color_80 = 2131100958;

    @ColorRes
    public static final int ps_color_8D57FC = 2131100959;

    @ColorRes
    public static final int ps_color_99_black = 2131100960;

    @ColorRes
    public static final int ps_color_9b = 2131100961;

    @ColorRes
    public static final int ps_color_E4E4E4 = 2131100962;

    @ColorRes
    public static final int ps_color_a83 = 2131100963;

    @ColorRes
    public static final int ps_color_aab2bd = 2131100964;

    @ColorRes
    public static final int ps_color_ba3 = 2131100965;

    @ColorRes
    public static final int ps_color_bd = 2131100966;

    @ColorRes
    public static final int ps_color_bfe85d = 2131100967;

    @ColorRes
    public static final int ps_color_black = 2131100968;

    @ColorRes
    public static final int ps_color_blue = 2131100969;

    /**
     * ps_color_e (2131100970) precedes ps_color_e0ff6100 (2131100971) and ps_color_eb
     * (2131100972): the shorter name comes first, and '0' sorts before 'b'.
     */
    @ColorRes
    public static final int ps_color_e = 2131100970;

    @ColorRes
    public static final int ps_color_e0ff6100 = 2131100971;

    @ColorRes
    public static final int ps_color_eb = 2131100972;

    @ColorRes
    public static final int ps_color_ec = 2131100973;

    @ColorRes
    public static final int ps_color_f0 = 2131100974;

    @ColorRes
    public static final int ps_color_f2 = 2131100975;

    @ColorRes
    public static final int ps_color_fa = 2131100976;

    @ColorRes
    public static final int ps_color_fa632d = 2131100977;

    @ColorRes
    public static final int ps_color_ff572e = 2131100978;

    @ColorRes
    public static final int ps_color_ffd042 = 2131100979;

    @ColorRes
    public static final int ps_color_ffe85d = 2131100980;

    @ColorRes
    public static final int ps_color_grey = 2131100981;

    @ColorRes
    public static final int ps_color_grey_3e = 2131100982;

    @ColorRes
    public static final int ps_color_half_grey = 2131100983;

    @ColorRes
    public static final int ps_color_half_white = 2131100984;

    @ColorRes
    public static final int ps_color_light_grey = 2131100985;

    @ColorRes
    public static final int ps_color_transparent = 2131100986;

    @ColorRes
    public static final int ps_color_transparent_e0db = 2131100987;

    @ColorRes
    public static final int ps_color_transparent_white = 2131100988;

    @ColorRes
    public static final int ps_color_white = 2131100989;

    @ColorRes
    public static final int publish_dynamic_topic_default_text_color = 2131100990;

    @ColorRes
    public static final int publish_dynamic_topic_text_color = 2131100991;

    /**
     * The values skip from 2131100991 to 2131100993 here. Selected and unselected price, title and
     * unit colors are six separate IDs, so a view that switches state must resolve the matching
     * one each time.
     */
    @ColorRes
    public static final int recharge_dialog_gift_text_color = 2131100993;

    @ColorRes
    public static final int recharge_dialog_selected_price_color = 2131100994;

    @ColorRes
    public static final int recharge_dialog_selected_title_color = 2131100995;

    @ColorRes
    public static final int recharge_dialog_selected_unit_color = 2131100996;

    @ColorRes
    public static final int recharge_dialog_unselected_price_color = 2131100997;

    @ColorRes
    public static final int recharge_dialog_unselected_title_color = 2131100998;

    @ColorRes
    public static final int recharge_dialog_unselected_unit_color = 2131100999;

    /**
     * rect (2131101000) follows recharge_dialog_unselected_unit_color (2131100999) because "rech"
     * sorts before "rect", and register_ follows rect because 'c' < 'g'.
     */
    @ColorRes
    public static final int rect = 2131101000;

    @ColorRes
    public static final int register_btn_next = 2131101001;

    @ColorRes
    public static final int register_gender_boy_selected_text_color = 2131101002;

    @ColorRes
    public static final int register_gender_girl_selected_text_color = 2131101003;

    @ColorRes
    public static final int register_gender_unselected_text_color = 2131101004;

    /**
     * The values skip from 2131101004 to 2131101015 here.
     */
    @ColorRes
    public static final int ripple_material_dark = 2131101015;

    @ColorRes
    public static final int ripple_material_light = 2131101016;

    @ColorRes
    public static final int secondary_text_default_material_dark = 2131101017;

    @ColorRes
    public static final int secondary_text_default_material_light = 2131101018;

    @ColorRes
    public static final int secondary_text_disabled_material_dark = 2131101019;

    @ColorRes
    public static final int secondary_text_disabled_material_light = 2131101020;

    /**
     * The values skip from 2131101020 to 2131101022 here.
     */
    @ColorRes
    public static final int send_press_color1 = 2131101022;

    @ColorRes
    public static final int send_press_color2 = 2131101023;

    @ColorRes
    public static final int shadow = 2131101024;

    /**
     * The values jump from shadow (2131101024) to switch_thumb_disabled_material_dark
     * (2131101058), leaving 33 values between them unused by this class.
     */
    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 2131101058;

    @ColorRes
    public static final int switch_thumb_disabled_material_light = 2131101059;

    @ColorRes
    public static final int switch_thumb_material_dark = 2131101060;

    @ColorRes
    public static final int switch_thumb_material_light = 2131101061;

    @ColorRes
    public static final int switch_thumb_normal_material_dark = 2131101062;

    @ColorRes
    public static final int switch_thumb_normal_material_light = 2131101063;

    /**
     * The theme_ run starts at 2131101069 after a skip of five values from 2131101063.
     */
    @ColorRes
    public static final int theme_background_color = 2131101069;

    @ColorRes
    public static final int theme_badge_color = 2131101070;

    @ColorRes
    public static final int theme_banner_indicator_normal_color = 2131101071;

    @ColorRes
    public static final int theme_banner_indicator_selected_color = 2131101072;

    @ColorRes
    public static final int theme_border_color = 2131101073;

    @ColorRes
    public static final int theme_button_disable_color = 2131101074;

    /**
     * theme_button_gradient_end_color (2131101075) and theme_button_gradient_star_color
     * (2131101076) are separate IDs used as they stand; a gradient between them needs both
     * resolved.
     */
    @ColorRes
    public static final int theme_button_gradient_end_color = 2131101075;

    @ColorRes
    public static final int theme_button_gradient_star_color = 2131101076;

    @ColorRes
    public static final int theme_button_normal_color = 2131101077;

    @ColorRes
    public static final int theme_button_pressed_color = 2131101078;

    @ColorRes
    public static final int theme_divider_color = 2131101079;

    @ColorRes
    public static final int theme_elevation_color = 2131101080;

    @ColorRes
    public static final int theme_highlight_color = 2131101081;

    @ColorRes
    public static final int theme_highlight_red_color = 2131101082;

    @ColorRes
    public static final int theme_highlight_yellow_color = 2131101083;

    @ColorRes
    public static final int theme_live_cover_border_color = 2131101084;

    @ColorRes
    public static final int theme_switch_thumb_color = 2131101085;

    @ColorRes
    public static final int theme_switch_track_color = 2131101086;

    @ColorRes
    public static final int theme_tab_indicator_color = 2131101087;

    @ColorRes
    public static final int theme_tab_title_normal_color = 2131101088;

    @ColorRes
    public static final int theme_tab_title_selected_color = 2131101089;

    @ColorRes
    public static final int theme_text_big_title_color = 2131101090;

    @ColorRes
    public static final int theme_text_content_color = 2131101091;

    @ColorRes
    public static final int theme_text_hint_text_color = 2131101092;

    @ColorRes
    public static final int theme_text_main_title_color = 2131101093;

    @ColorRes
    public static final int theme_text_sub_title_color = 2131101094;

    @ColorRes
    public static final int theme_text_tips_text_color = 2131101095;

    /**
     * The values skip from 2131101095 to 2131101099 here.
     */
    @ColorRes
    public static final int title_bar_bg_day = 2131101099;

    @ColorRes
    public static final int tooltip_background_dark = 2131101100;

    @ColorRes
    public static final int tooltip_background_light = 2131101101;

    /**
     * tran_white (2131101103) comes before transparent (2131101104) because '_' (0x5F) sorts
     * before 's' (0x73).
     */
    @ColorRes
    public static final int tran_white = 2131101103;

    @ColorRes
    public static final int transparent = 2131101104;

    /**
     * In each transparent_NN_ pair the _black entry gets the lower ID and _white the next one, for
     * example 2131101105 and 2131101106 for 05. The two-digit number sorts as text, which is why
     * 05 is written with a leading zero to keep it ahead of 10.
     */
    @ColorRes
    public static final int transparent_05_black = 2131101105;

    @ColorRes
    public static final int transparent_05_white = 2131101106;

    @ColorRes
    public static final int transparent_10_black = 2131101107;

    @ColorRes
    public static final int transparent_10_white = 2131101108;

    @ColorRes
    public static final int transparent_15_black = 2131101109;

    @ColorRes
    public static final int transparent_15_white = 2131101110;

    @ColorRes
    public static final int transparent_20_black = 2131101111;

    @ColorRes
    public static final int transparent_20_white = 2131101112;

    @ColorRes
    public static final int transparent_25_black = 2131101113;

    @ColorRes
    public static final int transparent_25_white = 2131101114;

    @ColorRes
    public static final int transparent_30_black = 2131101115;

    @ColorRes
    public static final int transparent_30_white = 2131101116;

    @ColorRes
    public static final int transparent_35_black = 2131101117;

    @ColorRes
    public static final int transparent_35_white = 2131101118;

    @ColorRes
    public static final int transparent_40_black = 2131101119;

    @ColorRes
    public static final int transparent_40_white = 2131101120;

    @ColorRes
    public static final int transparent_45_black = 2131101121;

    @ColorRes
    public static final int transparent_45_white = 2131101122;

    @ColorRes
    public static final int transparent_50_black = 2131101123;

    @ColorRes
    public static final int transparent_50_white = 2131101124;

    @ColorRes
    public static final int transparent_55_black = 2131101125;

    @ColorRes
    public static final int transparent_55_white = 2131101126;

    @ColorRes
    public static final int transparent_60_black = 2131101127;

    @ColorRes
    public static final int transparent_60_white = 2131101128;

    @ColorRes
    public static final int transparent_65_black = 2131101129;

    @ColorRes
    public static final int transparent_65_white = 2131101130;

    @ColorRes
    public static final int transparent_70_black = 2131101131;

    @ColorRes
    public static final int transparent_70_white = 2131101132;

    @ColorRes
    public static final int transparent_75_black = 2131101133;

    @ColorRes
    public static final int transparent_75_white = 2131101134;

    @ColorRes
    public static final int transparent_80_black = 2131101135;

    @ColorRes
    public static final int transparent_80_white = 2131101136;

    @ColorRes
    public static final int transparent_90_black = 2131101137;

    @ColorRes
    public static final int transparent_90_white = 2131101138;

    @ColorRes
    public static final int transparent_95_black = 2131101139;

    @ColorRes
    public static final int transparent_95_white = 2131101140;

    /**
     * triangle (2131101141) follows transparent_95_white (2131101140) because "tran" sorts before
     * "tria".
     */
    @ColorRes
    public static final int triangle = 2131101141;

    /**
     * The values skip from 2131101141 to 2131101144 here, where the ucrop_color_ run begins.
     */
    @ColorRes
    public static final int ucrop_color_20 = 2131101144;

    @ColorRes
    public static final int ucrop_color_80 = 2131101145;

    @ColorRes
    public static final int ucrop_color_active_aspect_ratio = 2131101146;

    @ColorRes
    public static final int ucrop_color_active_controls_color = 2131101147;

    @ColorRes
    public static final int ucrop_color_black = 2131101148;

    @ColorRes
    public static final int ucrop_color_blaze_orange = 2131101149;

    @ColorRes
    public static final int ucrop_color_crop_background = 2131101150;

    @ColorRes
    public static final int ucrop_color_default_crop_frame = 2131101151;

    @ColorRes
    public static final int ucrop_color_default_crop_grid = 2131101152;

    @ColorRes
    public static final int ucrop_color_default_dimmed = 2131101153;

    @ColorRes
    public static final int ucrop_color_default_logo = 2131101154;

    @ColorRes
    public static final int ucrop_color_divider_line = 2131101155;

    @ColorRes
    public static final int ucrop_color_ebony_clay = 2131101156;

    @ColorRes
    public static final int ucrop_color_heather = 2131101157;

    @ColorRes
    public static final int ucrop_color_inactive_aspect_ratio = 2131101158;

    @ColorRes
    public static final int ucrop_color_inactive_controls_color = 2131101159;

    @ColorRes
    public static final int ucrop_color_progress_wheel_line = 2131101160;

    @ColorRes
    public static final int ucrop_color_statusbar = 2131101161;

    @ColorRes
    public static final int ucrop_color_toolbar = 2131101162;

    @ColorRes
    public static final int ucrop_color_toolbar_widget = 2131101163;

    @ColorRes
    public static final int ucrop_color_white = 2131101164;

    @ColorRes
    public static final int ucrop_color_widget = 2131101165;

    @ColorRes
    public static final int ucrop_color_widget_active = 2131101166;

    @ColorRes
    public static final int ucrop_color_widget_background = 2131101167;

    @ColorRes
    public static final int ucrop_color_widget_rotate_angle = 2131101168;

    @ColorRes
    public static final int ucrop_color_widget_rotate_mid_line = 2131101169;

    @ColorRes
    public static final int ucrop_color_widget_text = 2131101170;

    /**
     * ucrop_scale_text_view_selector (2131101171) follows every ucrop_color_ name because
     * "ucrop_c" sorts before "ucrop_s".
     */
    @ColorRes
    public static final int ucrop_scale_text_view_selector = 2131101171;

    /**
     * white is the last and largest ID, 2131101175 or 0x7F0605F7 (entry 1527), reached after a
     * skip of three values. With the first at 0x7F060001, every constant in this class falls
     * between 0x7F060001 and 0x7F0605F7.
     */
    @ColorRes
    public static final int white = 2131101175;
}
