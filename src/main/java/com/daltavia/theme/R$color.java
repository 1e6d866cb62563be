/*
 * Declares the integer identifiers of the app's color resources, one public static final int per
 * named color, in one holder class with no methods and no state. Each value follows Android's
 * resource-identifier layout: package byte 0x7f, type byte 0x06 for colors, then a 16-bit entry
 * index. Going down the class, the values rise strictly as the field names advance in
 * character-code order, so a name's position fixes its number. An identifier is not itself a
 * color. Android turns it into a color int through Resources or ContextCompat.getColor, so no call
 * order applies.
 */
package com.daltavia.theme;

/**
 * The class is final and declares only static constants, so it cannot be subclassed. Instantiating
 * it through the implicit public no-argument constructor yields an object with nothing of its own.
 * Every field is a static final int set from a literal, so Java treats each as a compile-time
 * constant. When a class that references a field is compiled, the constant's value is copied into
 * it. Editing a value here therefore does not reach callers that were already compiled until those
 * callers are compiled again.
 */
public final class R$color {
        /**
         * Worked example of the identifier layout: 0x7f060001 splits into package byte 0x7f, type
         * byte 0x06 and entry index 0x0001. In decimal it is 2130706432 + 393216 + 1 = 2131099649,
         * and that is the number a log line or debugger shows for this field. The top byte 0x7f is
         * below 0x80, so this value and every other value in the class is a positive int, and none
         * of them is 0.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
        /**
         * In each _dark/_light pair in this class, the _light entry comes next with an identifier
         * exactly one higher, because 'd' sorts before 'l'. Here the pair is 0x7f060001 and
         * 0x7f060002. The adjacency comes from name order alone and links the two colors in no
         * way. Select the variant by its field name; never add 1 to the dark identifier to reach
         * the light one.
         */
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
        public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
        public static final int abc_btn_colored_text_material = 0x7f060004;
        public static final int abc_color_highlight_material = 0x7f060005;
        /**
         * A name that is a prefix of another sorts first. So abc_decor_view_status_guard takes
         * 0x7f060006, one below its _light sibling at 0x7f060007. The same rule places transparent
         * ahead of every transparent_NN_ entry near the end of the class.
         */
        public static final int abc_decor_view_status_guard = 0x7f060006;
        public static final int abc_decor_view_status_guard_light = 0x7f060007;
        public static final int abc_hint_foreground_material_dark = 0x7f060008;
        public static final int abc_hint_foreground_material_light = 0x7f060009;
        public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;
        public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;
        public static final int abc_primary_text_material_dark = 0x7f06000c;
        public static final int abc_primary_text_material_light = 0x7f06000d;
        /**
         * The base name and its _normal, _pressed and _selected siblings are four separate
         * identifiers, 0x7f06000e through 0x7f060011. Referring to one of them in Java brings in
         * none of the others. Comparing any two of them compares identifiers, not colors.
         */
        public static final int abc_search_url_text = 0x7f06000e;
        public static final int abc_search_url_text_normal = 0x7f06000f;
        public static final int abc_search_url_text_pressed = 0x7f060010;
        public static final int abc_search_url_text_selected = 0x7f060011;
        public static final int abc_secondary_text_material_dark = 0x7f060012;
        public static final int abc_secondary_text_material_light = 0x7f060013;
        /**
         * The values rise strictly down the class, so no two fields share a value, and each is a
         * compile-time constant. Together these make every field usable as a case label in a
         * switch over a color identifier, and no two labels can collide.
         */
        public static final int abc_tint_btn_checkable = 0x7f060014;
        public static final int abc_tint_default = 0x7f060015;
        public static final int abc_tint_edittext = 0x7f060016;
        public static final int abc_tint_seek_thumb = 0x7f060017;
        public static final int abc_tint_spinner = 0x7f060018;
        public static final int abc_tint_switch_track = 0x7f060019;
        /**
         * accent_color takes 0x7f06001a, one below accent_material_dark at 0x7f06001b. After the
         * shared prefix "accent_", the letter 'c' sorts before 'm'.
         */
        public static final int accent_color = 0x7f06001a;
        public static final int accent_material_dark = 0x7f06001b;
        public static final int accent_material_light = 0x7f06001c;
        /**
         * This entry has no _dark partner in the class, so the one-higher pairing rule described
         * at the top does not apply to it.
         */
        public static final int androidx_core_ripple_material_light = 0x7f06001d;
        public static final int androidx_core_secondary_text_default_material_light = 0x7f06001e;
        public static final int background_floating_material_dark = 0x7f06001f;
        public static final int background_floating_material_light = 0x7f060020;
        public static final int background_material_dark = 0x7f060021;
        public static final int background_material_light = 0x7f060022;
        /**
         * base_color_999999 (0x7f060023) and color_999999 (0x7f060105) are different identifiers.
         * Comparing them with == is false whatever colors they resolve to. Where color equality
         * matters, compare the resolved color ints, not these fields.
         */
        public static final int base_color_999999 = 0x7f060023;
        public static final int base_color_c856ef = 0x7f060024;
        /**
         * The identifiers are not contiguous. The previous field, base_color_c856ef, is 0x7f060024
         * and this one is 0x7f06002a, so no field here holds 0x7f060025 through 0x7f060029. Never
         * derive one identifier from another by arithmetic: an offset can land on a value that
         * matches no constant in this class.
         */
        public static final int bright_foreground_disabled_material_dark = 0x7f06002a;
        public static final int bright_foreground_disabled_material_light = 0x7f06002b;
        public static final int bright_foreground_inverse_material_dark = 0x7f06002c;
        public static final int bright_foreground_inverse_material_light = 0x7f06002d;
        public static final int bright_foreground_material_dark = 0x7f06002e;
        public static final int bright_foreground_material_light = 0x7f06002f;
        public static final int button_material_dark = 0x7f060030;
        public static final int button_material_light = 0x7f060031;
        /**
         * The chat_ group spans 0x7f060043 to 0x7f060094 but jumps between members. For example,
         * chat_input_text_color is 0x7f060051 and the next field,
         * chat_page_recharge_item_bt_color, is 0x7f06006c, a distance of 0x1b or 27 entries. A
         * shared name prefix does not mean a dense block of values.
         */
        public static final int chat_center_content_color = 0x7f060043;
        public static final int chat_friend_tip_color = 0x7f060048;
        public static final int chat_friend_tip_content_color = 0x7f060049;
        public static final int chat_gold_color = 0x7f06004a;
        public static final int chat_hi_bg_color = 0x7f06004b;
        public static final int chat_hi_color = 0x7f06004c;
        public static final int chat_hi_stroke_color = 0x7f06004d;
        public static final int chat_input_text_color = 0x7f060051;
        public static final int chat_page_recharge_item_bt_color = 0x7f06006c;
        public static final int chat_time_color = 0x7f060092;
        /**
         * chat_tip_bg1, chat_tip_bg2 and chat_tip_bg6 take 0x7f060093, 0x7f060094 and 0x7f060095
         * with no gap. The trailing digit in each name therefore does not track the entry index.
         * Reach these colors by naming the field, not by computing from the digit.
         */
        public static final int chat_tip_bg1 = 0x7f060093;
        public static final int chat_tip_bg2 = 0x7f060094;
        public static final int chat_tip_bg6 = 0x7f060095;
        public static final int chat_tip_color1 = 0x7f060096;
        public static final int chat_tip_color2 = 0x7f060097;
        /**
         * chatroom_bg_color sits at 0x7f0600a2, after every chat_ entry. At the fifth character,
         * '_' (0x5F) sorts before 'r' (0x72), so all chat_ names come first. circle follows at
         * 0x7f0600b1 because 'h' sorts before 'i'.
         */
        public static final int chatroom_bg_color = 0x7f0600a2;
        public static final int circle = 0x7f0600b1;
        /**
         * The hex-like digits in names such as color_000000 belong to the identifier only; the
         * field's value is 0x7f0600b3. Passing the field straight to a setter that expects a color
         * int paints with 0x7f0600b3, not with the resource's color. Resolve it first, for example
         * with ContextCompat.getColor(context, R$color.color_000000).
         */
        public static final int color_000000 = 0x7f0600b3;
        public static final int color_007AFF = 0x7f0600b4;
        public static final int color_00C800 = 0x7f0600b5;
        public static final int color_00F0FF = 0x7f0600b6;
        /**
         * Upper- and lower-case hex digits are mixed across names, and ordering goes by character
         * code. Here "00F" sorts before "00f" because 'F' (0x46) precedes 'f' (0x66). So
         * color_00F0FF gets 0x7f0600b6 and color_00ffffff gets 0x7f0600b7.
         */
        public static final int color_00ffffff = 0x7f0600b7;
        public static final int color_038D03 = 0x7f0600b8;
        public static final int color_0B0B0B = 0x7f0600b9;
        public static final int color_16050C = 0x7f0600ba;
        public static final int color_1A1A1A = 0x7f0600bb;
        public static final int color_1C1C1E = 0x7f0600bc;
        public static final int color_1D2128 = 0x7f0600bd;
        public static final int color_1F1926 = 0x7f0600be;
        public static final int color_1b1b2e = 0x7f0600bf;
        public static final int color_252525 = 0x7f0600c0;
        public static final int color_26191D = 0x7f0600c1;
        public static final int color_26FFEFD9 = 0x7f0600c2;
        public static final int color_28132F = 0x7f0600c3;
        public static final int color_28C625 = 0x7f0600c4;
        public static final int color_2B98FF = 0x7f0600c5;
        public static final int color_2BCC91 = 0x7f0600c6;
        public static final int color_2BCCC7 = 0x7f0600c7;
        public static final int color_2CFF24 = 0x7f0600c8;
        public static final int color_311E0D = 0x7f0600c9;
        public static final int color_321B79 = 0x7f0600ca;
        public static final int color_32B7FA = 0x7f0600cb;
        public static final int color_32D9FA = 0x7f0600cc;
        /**
         * The next five names run in character-code order, with digits before uppercase letters
         * and uppercase before lowercase: color_33000000, color_333330, color_333333,
         * color_33FFFFFF, color_33f42e2e. They take 0x7f0600cd through 0x7f0600d1 in that order.
         */
        public static final int color_33000000 = 0x7f0600cd;
        public static final int color_333330 = 0x7f0600ce;
        public static final int color_333333 = 0x7f0600cf;
        public static final int color_33FFFFFF = 0x7f0600d0;
        public static final int color_33f42e2e = 0x7f0600d1;
        public static final int color_343235 = 0x7f0600d2;
        public static final int color_34C759 = 0x7f0600d3;
        public static final int color_3A3B3C = 0x7f0600d4;
        public static final int color_3A9FE4 = 0x7f0600d5;
        public static final int color_3F75FF = 0x7f0600d6;
        public static final int color_403333 = 0x7f0600d7;
        public static final int color_40ffff = 0x7f0600d8;
        public static final int color_4A4A4D = 0x7f0600d9;
        public static final int color_4D000000 = 0x7f0600da;
        public static final int color_4EC936 = 0x7f0600db;
        public static final int color_4d333333 = 0x7f0600dc;
        public static final int color_4dffffff = 0x7f0600dd;
        public static final int color_50ccccc = 0x7f0600de;
        public static final int color_51474A = 0x7f0600df;
        public static final int color_55479C = 0x7f0600e0;
        public static final int color_556DE9 = 0x7f0600e1;
        public static final int color_5B1EFF = 0x7f0600e2;
        public static final int color_5EFF5E = 0x7f0600e3;
        public static final int color_60ffff = 0x7f0600e4;
        public static final int color_617255EF = 0x7f0600e5;
        public static final int color_617452FD = 0x7f0600e6;
        public static final int color_61FD5271 = 0x7f0600e7;
        public static final int color_62402D = 0x7f0600e8;
        public static final int color_64359D = 0x7f0600e9;
        public static final int color_66000000 = 0x7f0600ea;
        public static final int color_666666 = 0x7f0600eb;
        public static final int color_67ADEF = 0x7f0600ec;
        public static final int color_68DBFF = 0x7f0600ed;
        public static final int color_696969 = 0x7f0600ee;
        public static final int color_6C7684 = 0x7f0600ef;
        public static final int color_6E3AF9 = 0x7f0600f0;
        public static final int color_70ffff = 0x7f0600f1;
        public static final int color_7255EF = 0x7f0600f2;
        public static final int color_73FFEE = 0x7f0600f3;
        public static final int color_764DFF = 0x7f0600f4;
        public static final int color_776982 = 0x7f0600f5;
        public static final int color_7A7A7A = 0x7f0600f6;
        public static final int color_7D7A73 = 0x7f0600f7;
        public static final int color_82FF678A = 0x7f0600f8;
        public static final int color_82FF9EB4 = 0x7f0600f9;
        public static final int color_8484EF = 0x7f0600fa;
        public static final int color_84E299 = 0x7f0600fb;
        public static final int color_853E3E = 0x7f0600fc;
        public static final int color_865E36 = 0x7f0600fd;
        public static final int color_8D5F18 = 0x7f0600fe;
        public static final int color_8E8E8E = 0x7f0600ff;
        public static final int color_8E8E93 = 0x7f060100;
        public static final int color_8F4F00 = 0x7f060101;
        public static final int color_905032 = 0x7f060102;
        public static final int color_979797 = 0x7f060103;
        public static final int color_990A00 = 0x7f060104;
        public static final int color_999999 = 0x7f060105;
        public static final int color_99ffffff = 0x7f060106;
        public static final int color_9D9D9D = 0x7f060107;
        public static final int color_9E7255EF = 0x7f060108;
        public static final int color_A8E1BB7C = 0x7f060109;
        public static final int color_A8FFE7BE = 0x7f06010a;
        public static final int color_AA1833 = 0x7f06010b;
        public static final int color_AAAEB7 = 0x7f06010c;
        public static final int color_ABB8FF = 0x7f06010d;
        public static final int color_AC43FF = 0x7f06010e;
        public static final int color_AEAEB2 = 0x7f06010f;
        public static final int color_B080FF = 0x7f060110;
        public static final int color_B110FD = 0x7f060111;
        public static final int color_B355F4 = 0x7f060112;
        public static final int color_B39565 = 0x7f060113;
        public static final int color_B85CE6 = 0x7f060114;
        public static final int color_B9B9BE = 0x7f060115;
        public static final int color_BBBBBB = 0x7f060116;
        public static final int color_BD3FFF = 0x7f060117;
        public static final int color_BEA2FF = 0x7f060118;
        public static final int color_C4C4C4 = 0x7f060119;
        public static final int color_C7C7CC = 0x7f06011a;
        public static final int color_CA5D15 = 0x7f06011b;
        public static final int color_CC27211B = 0x7f06011c;
        public static final int color_CC4234 = 0x7f06011d;
        public static final int color_CCFFFFFF = 0x7f06011e;
        public static final int color_CEA76B = 0x7f06011f;
        public static final int color_CF83FF = 0x7f060120;
        public static final int color_D1CEC2 = 0x7f060121;
        public static final int color_D1D1D6 = 0x7f060122;
        public static final int color_D7D7FF = 0x7f060123;
        public static final int color_D868FF = 0x7f060124;
        public static final int color_D8D8D8 = 0x7f060125;
        public static final int color_D9C19B = 0x7f060126;
        public static final int color_D9FFEFD9 = 0x7f060127;
        public static final int color_DBDBDB = 0x7f060128;
        public static final int color_DF5736 = 0x7f060129;
        public static final int color_E07F93 = 0x7f06012a;
        public static final int color_E0E0E0 = 0x7f06012b;
        public static final int color_E1BB7C = 0x7f06012c;
        public static final int color_E1E1E1 = 0x7f06012d;
        public static final int color_E2E2E2 = 0x7f06012e;
        public static final int color_E5E5EA = 0x7f06012f;
        public static final int color_E6999999 = 0x7f060130;
        public static final int color_E6C7FF = 0x7f060131;
        public static final int color_E6E6E6 = 0x7f060132;
        public static final int color_E7E7E7 = 0x7f060133;
        public static final int color_E8A642 = 0x7f060134;
        public static final int color_E8C3FF = 0x7f060135;
        public static final int color_E955C8 = 0x7f060136;
        public static final int color_EA1DFC = 0x7f060137;
        public static final int color_EAEAF4 = 0x7f060138;
        public static final int color_EDC73B = 0x7f060139;
        public static final int color_EDEDED = 0x7f06013a;
        public static final int color_EDEDFF = 0x7f06013b;
        public static final int color_EDF134 = 0x7f06013c;
        public static final int color_EE6B83 = 0x7f06013d;
        public static final int color_EEEEEE = 0x7f06013e;
        public static final int color_EFEFEF = 0x7f06013f;
        public static final int color_F0D9FF = 0x7f060140;
        public static final int color_F0E9FF = 0x7f060141;
        public static final int color_F0F0F0 = 0x7f060142;
        public static final int color_F0FEFF = 0x7f060143;
        public static final int color_F19100 = 0x7f060144;
        public static final int color_F2417F = 0x7f060145;
        public static final int color_F2709C = 0x7f060146;
        public static final int color_F2DEFE = 0x7f060147;
        public static final int color_F2F2F7 = 0x7f060148;
        public static final int color_F34F4F = 0x7f060149;
        public static final int color_F3AFD3 = 0x7f06014a;
        public static final int color_F3CA4F = 0x7f06014b;
        public static final int color_F3F3F3 = 0x7f06014c;
        public static final int color_F42E2E = 0x7f06014d;
        public static final int color_F4C4F3 = 0x7f06014e;
        public static final int color_F4CD91 = 0x7f06014f;
        public static final int color_F4F4F4 = 0x7f060150;
        public static final int color_F5F5F5 = 0x7f060151;
        public static final int color_F65872 = 0x7f060152;
        public static final int color_F68D7C = 0x7f060153;
        public static final int color_F6E976 = 0x7f060154;
        public static final int color_F6EBFF = 0x7f060155;
        public static final int color_F6EEFF = 0x7f060156;
        public static final int color_F6F6F6 = 0x7f060157;
        public static final int color_F73E8E = 0x7f060158;
        public static final int color_F76A4E = 0x7f060159;
        public static final int color_F7B377 = 0x7f06015a;
        public static final int color_F7F7F7 = 0x7f06015b;
        public static final int color_F7F7FA = 0x7f06015c;
        public static final int color_F87878 = 0x7f06015d;
        public static final int color_F878F2 = 0x7f06015e;
        public static final int color_F8DF7B = 0x7f06015f;
        public static final int color_F8EEFF = 0x7f060160;
        public static final int color_F8F3F4 = 0x7f060161;
        public static final int color_F8F9FB = 0x7f060162;
        public static final int color_F95107 = 0x7f060163;
        public static final int color_F9F9F9 = 0x7f060164;
        public static final int color_FADCDC = 0x7f060165;
        public static final int color_FAF5FF = 0x7f060166;
        public static final int color_FB005C = 0x7f060167;
        public static final int color_FB4364 = 0x7f060168;
        public static final int color_FBD6EB = 0x7f060169;
        public static final int color_FC1D52 = 0x7f06016a;
        public static final int color_FC4646 = 0x7f06016b;
        public static final int color_FC4848 = 0x7f06016c;
        public static final int color_FC67FA = 0x7f06016d;
        public static final int color_FCA31D = 0x7f06016e;
        public static final int color_FD4F95 = 0x7f06016f;
        public static final int color_FD9833 = 0x7f060170;
        public static final int color_FE6C85 = 0x7f060171;
        public static final int color_FE7070 = 0x7f060172;
        public static final int color_FE816B = 0x7f060173;
        public static final int color_FE929A = 0x7f060174;
        public static final int color_FED490 = 0x7f060175;
        public static final int color_FEEDF3 = 0x7f060176;
        /**
         * From color_FF0000 at 0x7f060177 to color_FFFCF2 at 0x7f0601fb, the 133 fields happen to
         * be contiguous: 0x1fb - 0x177 + 1 = 133. Elsewhere the class has gaps, so contiguity is
         * no rule here. Do not treat this range as an index span over the colors.
         */
        public static final int color_FF0000 = 0x7f060177;
        public static final int color_FF0004 = 0x7f060178;
        public static final int color_FF004D = 0x7f060179;
        public static final int color_FF005A = 0x7f06017a;
        public static final int color_FF0860 = 0x7f06017b;
        public static final int color_FF096C = 0x7f06017c;
        public static final int color_FF1414 = 0x7f06017d;
        public static final int color_FF1A4E = 0x7f06017e;
        public static final int color_FF1A5A = 0x7f06017f;
        public static final int color_FF1A75 = 0x7f060180;
        public static final int color_FF1A76 = 0x7f060181;
        public static final int color_FF1E70 = 0x7f060182;
        public static final int color_FF2020 = 0x7f060183;
        public static final int color_FF2828 = 0x7f060184;
        public static final int color_FF2B4D = 0x7f060185;
        public static final int color_FF2E2E = 0x7f060186;
        public static final int color_FF2E68 = 0x7f060187;
        public static final int color_FF3075 = 0x7f060188;
        public static final int color_FF376F = 0x7f060189;
        public static final int color_FF383D = 0x7f06018a;
        public static final int color_FF3B30 = 0x7f06018b;
        public static final int color_FF3D8B = 0x7f06018c;
        public static final int color_FF3E3E = 0x7f06018d;
        public static final int color_FF4392 = 0x7f06018e;
        public static final int color_FF43E1 = 0x7f06018f;
        public static final int color_FF4444 = 0x7f060190;
        public static final int color_FF4A61 = 0x7f060191;
        public static final int color_FF4D94 = 0x7f060192;
        public static final int color_FF535B = 0x7f060193;
        public static final int color_FF5E82 = 0x7f060194;
        public static final int color_FF6752 = 0x7f060195;
        public static final int color_FF678A = 0x7f060196;
        public static final int color_FF6AAB = 0x7f060197;
        public static final int color_FF7094 = 0x7f060198;
        public static final int color_FF709F = 0x7f060199;
        public static final int color_FF70A9 = 0x7f06019a;
        public static final int color_FF7506 = 0x7f06019b;
        public static final int color_FF7E7E = 0x7f06019c;
        public static final int color_FF7EB1 = 0x7f06019d;
        public static final int color_FF7F22 = 0x7f06019e;
        public static final int color_FF838C = 0x7f06019f;
        public static final int color_FF83A0 = 0x7f0601a0;
        public static final int color_FF8800 = 0x7f0601a1;
        public static final int color_FF8A9F = 0x7f0601a2;
        public static final int color_FF8AB9 = 0x7f0601a3;
        public static final int color_FF8C45 = 0x7f0601a4;
        public static final int color_FF9142 = 0x7f0601a5;
        public static final int color_FF9472 = 0x7f0601a6;
        public static final int color_FF9500 = 0x7f0601a7;
        public static final int color_FF953F = 0x7f0601a8;
        public static final int color_FF9A00 = 0x7f0601a9;
        public static final int color_FF9B9B = 0x7f0601aa;
        public static final int color_FF9EB4 = 0x7f0601ab;
        public static final int color_FFA00D = 0x7f0601ac;
        public static final int color_FFA0B0 = 0x7f0601ad;
        public static final int color_FFA69B = 0x7f0601ae;
        public static final int color_FFABBA = 0x7f0601af;
        public static final int color_FFB1D9 = 0x7f0601b0;
        public static final int color_FFB2BF = 0x7f0601b1;
        public static final int color_FFB6D3 = 0x7f0601b2;
        public static final int color_FFBB8A = 0x7f0601b3;
        public static final int color_FFBCCE = 0x7f0601b4;
        public static final int color_FFBDE4 = 0x7f0601b5;
        public static final int color_FFBE00 = 0x7f0601b6;
        public static final int color_FFC700 = 0x7f0601b7;
        public static final int color_FFC9D9 = 0x7f0601b8;
        public static final int color_FFCC00 = 0x7f0601b9;
        public static final int color_FFCC68 = 0x7f0601ba;
        public static final int color_FFCDD8 = 0x7f0601bb;
        public static final int color_FFCFD8 = 0x7f0601bc;
        public static final int color_FFD1D1 = 0x7f0601bd;
        public static final int color_FFD2BD = 0x7f0601be;
        public static final int color_FFD2E4 = 0x7f0601bf;
        public static final int color_FFD3ED = 0x7f0601c0;
        public static final int color_FFD4DE = 0x7f0601c1;
        public static final int color_FFD6DE = 0x7f0601c2;
        public static final int color_FFD7EA = 0x7f0601c3;
        public static final int color_FFD8C0 = 0x7f0601c4;
        public static final int color_FFD9ED = 0x7f0601c5;
        public static final int color_FFDBDB = 0x7f0601c6;
        public static final int color_FFDCDC = 0x7f0601c7;
        public static final int color_FFDDE7 = 0x7f0601c8;
        public static final int color_FFDEAF = 0x7f0601c9;
        public static final int color_FFDEEF = 0x7f0601ca;
        public static final int color_FFE0ED = 0x7f0601cb;
        public static final int color_FFE2AA = 0x7f0601cc;
        public static final int color_FFE2E2 = 0x7f0601cd;
        public static final int color_FFE38C = 0x7f0601ce;
        public static final int color_FFE3F8 = 0x7f0601cf;
        public static final int color_FFE500 = 0x7f0601d0;
        public static final int color_FFE59B = 0x7f0601d1;
        public static final int color_FFE600 = 0x7f0601d2;
        public static final int color_FFE6F3 = 0x7f0601d3;
        public static final int color_FFE7B9 = 0x7f0601d4;
        public static final int color_FFE7BE = 0x7f0601d5;
        public static final int color_FFE9CA = 0x7f0601d6;
        public static final int color_FFE9FB = 0x7f0601d7;
        public static final int color_FFEAD7 = 0x7f0601d8;
        public static final int color_FFEAF2 = 0x7f0601d9;
        public static final int color_FFEDAE = 0x7f0601da;
        public static final int color_FFEDE3 = 0x7f0601db;
        public static final int color_FFEDF3 = 0x7f0601dc;
        public static final int color_FFEDFB = 0x7f0601dd;
        public static final int color_FFEEF4 = 0x7f0601de;
        public static final int color_FFEFD6 = 0x7f0601df;
        public static final int color_FFEFD9 = 0x7f0601e0;
        public static final int color_FFEFF3 = 0x7f0601e1;
        public static final int color_FFF0D6 = 0x7f0601e2;
        public static final int color_FFF0F0 = 0x7f0601e3;
        public static final int color_FFF0F3 = 0x7f0601e4;
        public static final int color_FFF0F5 = 0x7f0601e5;
        public static final int color_FFF0F6 = 0x7f0601e6;
        public static final int color_FFF0F8 = 0x7f0601e7;
        public static final int color_FFF1A3 = 0x7f0601e8;
        public static final int color_FFF1CD = 0x7f0601e9;
        public static final int color_FFF2CE = 0x7f0601ea;
        public static final int color_FFF2F4 = 0x7f0601eb;
        public static final int color_FFF2F5 = 0x7f0601ec;
        public static final int color_FFF2F7 = 0x7f0601ed;
        public static final int color_FFF3E2 = 0x7f0601ee;
        public static final int color_FFF4F6 = 0x7f0601ef;
        public static final int color_FFF4F9 = 0x7f0601f0;
        public static final int color_FFF500 = 0x7f0601f1;
        public static final int color_FFF6CD = 0x7f0601f2;
        public static final int color_FFF6ED = 0x7f0601f3;
        public static final int color_FFF7C3 = 0x7f0601f4;
        public static final int color_FFF7F2 = 0x7f0601f5;
        public static final int color_FFF7F8 = 0x7f0601f6;
        public static final int color_FFF8E0 = 0x7f0601f7;
        public static final int color_FFF9F0 = 0x7f0601f8;
        public static final int color_FFFBE7 = 0x7f0601f9;
        public static final int color_FFFBF3 = 0x7f0601fa;
        public static final int color_FFFCF2 = 0x7f0601fb;
        /**
         * color_b3000000 (0x7f0601fc) directly follows color_FFFCF2 (0x7f0601fb) because uppercase
         * 'F' (0x46) sorts before lowercase 'b' (0x62). The order is by character code, not
         * case-insensitive, so every lowercase-led hex name comes after all uppercase-led ones.
         */
        public static final int color_b3000000 = 0x7f0601fc;
        public static final int color_b857f4 = 0x7f0601fd;
        public static final int color_b8b8b8 = 0x7f0601fe;
        public static final int color_be57f1 = 0x7f0601ff;
        public static final int color_bfffffff = 0x7f060200;
        public static final int color_black = 0x7f060201;
        public static final int color_cccccc = 0x7f060203;
        public static final int color_ccf3f3f3 = 0x7f060204;
        public static final int color_d694ff_app = 0x7f060205;
        public static final int color_d6d6d6 = 0x7f060206;
        public static final int color_e6000000 = 0x7f060207;
        public static final int color_e9e8ec = 0x7f060208;
        /**
         * Another break in the numbering: color_e9e8ec above is 0x7f060208 and this field is
         * 0x7f06020a. That again shows a neighbour's value cannot be computed by adding 1.
         */
        public static final int color_f2fcf9f4 = 0x7f06020a;
        public static final int color_f7fff7fa = 0x7f06020b;
        public static final int color_fa55d8 = 0x7f06020c;
        public static final int color_fa7b90 = 0x7f06020d;
        public static final int color_feadba = 0x7f06020e;
        public static final int color_ff56d6 = 0x7f06020f;
        public static final int color_ff6780 = 0x7f060210;
        public static final int color_ffaeaeb2 = 0x7f060211;
        public static final int color_ffd400 = 0x7f060212;
        /**
         * Descriptive names that share the color_ prefix sort among the hex-like ones. 'm' follows
         * 'f', so this group takes 0x7f060213 through 0x7f060215, directly after color_ffd400 at
         * 0x7f060212.
         */
        public static final int color_my_page_price_panel_bg = 0x7f060213;
        public static final int color_my_page_price_panel_price_text = 0x7f060214;
        public static final int color_my_page_price_panel_text = 0x7f060215;
        public static final int color_personal_home_chat_count_badge = 0x7f060216;
        public static final int color_riches_group_bg = 0x7f06021a;
        /**
         * color_transparent (0x7f06021d) and transparent (0x7f0605b0) are distinct identifiers. So
         * are color_white (0x7f06021e) and white (0x7f0605f7). An == test between such look-alike
         * names is false, and swapping one for the other points at a different resource.
         */
        public static final int color_transparent = 0x7f06021d;
        public static final int color_white = 0x7f06021e;
        public static final int country_line_bg = 0x7f06026a;
        public static final int dating_remind_bg_color = 0x7f06026b;
        public static final int dating_remind_text_color = 0x7f06026c;
        /**
         * This camel-case name sorts by the same character-code rule. dialogBgColorEnd
         * (0x7f060293) comes before dialogBgColorEnd2 (0x7f060294) because it is a prefix of it.
         * Both come before dialogBgColorStart (0x7f060295) because 'E' precedes 'S'.
         */
        public static final int dialogBgColorEnd = 0x7f060293;
        public static final int dialogBgColorEnd2 = 0x7f060294;
        public static final int dialogBgColorStart = 0x7f060295;
        public static final int dialogBgColorStart2 = 0x7f060296;
        public static final int dim_foreground_disabled_material_dark = 0x7f060298;
        public static final int dim_foreground_disabled_material_light = 0x7f060299;
        public static final int dim_foreground_material_dark = 0x7f06029a;
        public static final int dim_foreground_material_light = 0x7f06029b;
        public static final int error_color_material_dark = 0x7f0602a9;
        public static final int error_color_material_light = 0x7f0602aa;
        public static final int family_remind_tip_color = 0x7f0602ad;
        public static final int fate_home_bg_color = 0x7f0602ae;
        public static final int fate_home_top_menu_text_color = 0x7f0602af;
        public static final int foreground_material_dark = 0x7f0602b1;
        public static final int foreground_material_light = 0x7f0602b2;
        public static final int green = 0x7f0602c0;
        public static final int highlighted_text_material_dark = 0x7f0602c1;
        public static final int highlighted_text_material_light = 0x7f0602c2;
        public static final int home_info_complete_remind_bg_color = 0x7f0602c3;
        public static final int index_bar_text = 0x7f0602c4;
        public static final int live_room_msg_bg = 0x7f0602cd;
        public static final int live_text_two = 0x7f0602d3;
        /**
         * The step from live_text_two at 0x7f0602d3 to main_color at 0x7f060427 is 0x154, or 340
         * entry indices. The numeric distance between two identifiers says nothing about how
         * related their colors are.
         */
        public static final int main_color = 0x7f060427;
        public static final int main_color2 = 0x7f060428;
        public static final int main_color3 = 0x7f060429;
        public static final int main_color_alpha_15 = 0x7f06042a;
        public static final int main_color_black = 0x7f06042b;
        public static final int main_color_btn = 0x7f06042c;
        public static final int main_color_btn2 = 0x7f06042d;
        public static final int main_color_default = 0x7f06042e;
        public static final int main_color_default2 = 0x7f06042f;
        public static final int material_blue_grey_800 = 0x7f060430;
        public static final int material_blue_grey_900 = 0x7f060431;
        public static final int material_blue_grey_950 = 0x7f060432;
        public static final int material_deep_teal_200 = 0x7f060434;
        public static final int material_deep_teal_500 = 0x7f060435;
        /**
         * These suffixes sort as strings, not as numbers. material_grey_100 is 0x7f060478,
         * material_grey_300 is 0x7f060479, material_grey_50 is 0x7f06047a and material_grey_600 is
         * 0x7f06047b, because '5' follows '3' and precedes '6'. Do not assume rising identifiers
         * mean rising suffix numbers.
         */
        public static final int material_grey_100 = 0x7f060478;
        public static final int material_grey_300 = 0x7f060479;
        public static final int material_grey_50 = 0x7f06047a;
        public static final int material_grey_600 = 0x7f06047b;
        public static final int material_grey_800 = 0x7f06047c;
        public static final int material_grey_850 = 0x7f06047d;
        public static final int material_grey_900 = 0x7f06047e;
        public static final int message_list_add_family_button_text_color = 0x7f0604b2;
        public static final int message_list_age_text_color = 0x7f0604b3;
        public static final int message_list_default_nickname_color = 0x7f0604b4;
        public static final int message_list_distance_text_color = 0x7f0604b5;
        public static final int message_list_location_text_color = 0x7f0604b7;
        public static final int message_list_my_family_tag_bg_color = 0x7f0604b8;
        public static final int message_list_my_family_tag_text_color = 0x7f0604b9;
        public static final int message_list_time_text_color = 0x7f0604bb;
        public static final int message_menu_normal_text_color = 0x7f0604bc;
        public static final int message_menu_select_text_color = 0x7f0604bd;
        public static final int message_menu_title_text_color = 0x7f0604be;
        public static final int msg_num_bg = 0x7f0604c1;
        public static final int notification_action_color_filter = 0x7f0604fa;
        public static final int notification_icon_bg_color = 0x7f0604fb;
        public static final int official_account_bg_color = 0x7f0604fd;
        public static final int official_account_content_color = 0x7f0604fe;
        public static final int official_account_title_bg_color = 0x7f0604ff;
        public static final int official_account_title_text_color = 0x7f060500;
        public static final int persona_strike_num_color = 0x7f060507;
        public static final int persona_strike_text_color = 0x7f060508;
        public static final int primary_dark_material_dark = 0x7f06050b;
        public static final int primary_dark_material_light = 0x7f06050c;
        public static final int primary_material_dark = 0x7f06050d;
        public static final int primary_material_light = 0x7f06050e;
        public static final int primary_text_default_material_dark = 0x7f06050f;
        public static final int primary_text_default_material_light = 0x7f060510;
        public static final int primary_text_disabled_material_dark = 0x7f060511;
        public static final int primary_text_disabled_material_light = 0x7f060512;
        public static final int publish_dynamic_topic_default_text_color = 0x7f06053e;
        public static final int publish_dynamic_topic_text_color = 0x7f06053f;
        /**
         * rect lives in this class with type byte 0x06, so it identifies a color resource whatever
         * the word suggests. The same holds for circle (0x7f0600b1) and triangle (0x7f0605d5).
         */
        public static final int rect = 0x7f060548;
        public static final int register_btn_next = 0x7f060549;
        public static final int ripple_material_dark = 0x7f060557;
        public static final int ripple_material_light = 0x7f060558;
        public static final int secondary_text_default_material_dark = 0x7f060559;
        public static final int secondary_text_default_material_light = 0x7f06055a;
        public static final int secondary_text_disabled_material_dark = 0x7f06055b;
        public static final int secondary_text_disabled_material_light = 0x7f06055c;
        public static final int send_press_color1 = 0x7f06055e;
        public static final int send_press_color2 = 0x7f06055f;
        public static final int shadow = 0x7f060560;
        public static final int switch_thumb_disabled_material_dark = 0x7f060582;
        public static final int switch_thumb_disabled_material_light = 0x7f060583;
        public static final int switch_thumb_material_dark = 0x7f060584;
        public static final int switch_thumb_material_light = 0x7f060585;
        public static final int switch_thumb_normal_material_dark = 0x7f060586;
        public static final int switch_thumb_normal_material_light = 0x7f060587;
        public static final int theme_background_color = 0x7f06058d;
        public static final int theme_badge_color = 0x7f06058e;
        public static final int theme_banner_indicator_normal_color = 0x7f06058f;
        public static final int theme_banner_indicator_selected_color = 0x7f060590;
        public static final int theme_border_color = 0x7f060591;
        public static final int theme_button_disable_color = 0x7f060592;
        public static final int theme_button_gradient_end_color = 0x7f060593;
        /**
         * theme_button_gradient_end_color (0x7f060593) sorts just before this field (0x7f060594)
         * because 'e' precedes 's'. Use the name as it stands when referencing it.
         */
        public static final int theme_button_gradient_star_color = 0x7f060594;
        public static final int theme_button_normal_color = 0x7f060595;
        public static final int theme_button_pressed_color = 0x7f060596;
        public static final int theme_divider_color = 0x7f060597;
        public static final int theme_elevation_color = 0x7f060598;
        public static final int theme_highlight_color = 0x7f060599;
        public static final int theme_highlight_red_color = 0x7f06059a;
        public static final int theme_highlight_yellow_color = 0x7f06059b;
        public static final int theme_live_cover_border_color = 0x7f06059c;
        public static final int theme_switch_thumb_color = 0x7f06059d;
        public static final int theme_switch_track_color = 0x7f06059e;
        public static final int theme_tab_indicator_color = 0x7f06059f;
        public static final int theme_tab_title_normal_color = 0x7f0605a0;
        public static final int theme_tab_title_selected_color = 0x7f0605a1;
        public static final int theme_text_big_title_color = 0x7f0605a2;
        public static final int theme_text_content_color = 0x7f0605a3;
        public static final int theme_text_hint_text_color = 0x7f0605a4;
        public static final int theme_text_main_title_color = 0x7f0605a5;
        public static final int theme_text_sub_title_color = 0x7f0605a6;
        public static final int theme_text_tips_text_color = 0x7f0605a7;
        public static final int title_bar_bg_day = 0x7f0605ab;
        public static final int tooltip_background_dark = 0x7f0605ac;
        public static final int tooltip_background_light = 0x7f0605ad;
        public static final int tran_white = 0x7f0605af;
        public static final int transparent = 0x7f0605b0;
        /**
         * Each transparent_NN_ level has a _black and a _white entry with consecutive identifiers,
         * black first because 'b' precedes 'w'. For example, transparent_50_black is 0x7f0605c3
         * and transparent_50_white is 0x7f0605c4. The two-digit NN is zero-padded, so string order
         * matches numeric order here, unlike the material_grey_ suffixes.
         */
        public static final int transparent_05_black = 0x7f0605b1;
        public static final int transparent_05_white = 0x7f0605b2;
        public static final int transparent_10_black = 0x7f0605b3;
        public static final int transparent_10_white = 0x7f0605b4;
        public static final int transparent_15_black = 0x7f0605b5;
        public static final int transparent_15_white = 0x7f0605b6;
        public static final int transparent_20_black = 0x7f0605b7;
        public static final int transparent_20_white = 0x7f0605b8;
        public static final int transparent_25_black = 0x7f0605b9;
        public static final int transparent_25_white = 0x7f0605ba;
        public static final int transparent_30_black = 0x7f0605bb;
        public static final int transparent_30_white = 0x7f0605bc;
        public static final int transparent_35_black = 0x7f0605bd;
        public static final int transparent_35_white = 0x7f0605be;
        public static final int transparent_40_black = 0x7f0605bf;
        public static final int transparent_40_white = 0x7f0605c0;
        public static final int transparent_45_black = 0x7f0605c1;
        public static final int transparent_45_white = 0x7f0605c2;
        public static final int transparent_50_black = 0x7f0605c3;
        public static final int transparent_50_white = 0x7f0605c4;
        public static final int transparent_55_black = 0x7f0605c5;
        public static final int transparent_55_white = 0x7f0605c6;
        public static final int transparent_60_black = 0x7f0605c7;
        public static final int transparent_60_white = 0x7f0605c8;
        public static final int transparent_65_black = 0x7f0605c9;
        public static final int transparent_65_white = 0x7f0605ca;
        public static final int transparent_70_black = 0x7f0605cb;
        public static final int transparent_70_white = 0x7f0605cc;
        public static final int transparent_75_black = 0x7f0605cd;
        public static final int transparent_75_white = 0x7f0605ce;
        public static final int transparent_80_black = 0x7f0605cf;
        public static final int transparent_80_white = 0x7f0605d0;
        public static final int transparent_90_black = 0x7f0605d1;
        public static final int transparent_90_white = 0x7f0605d2;
        public static final int transparent_95_black = 0x7f0605d3;
        public static final int transparent_95_white = 0x7f0605d4;
        public static final int triangle = 0x7f0605d5;
        /**
         * This is the last and highest identifier, 0x7f0605f7. Its entry index is 0x05f7 = 1527,
         * far below the 16-bit ceiling of 65535. In decimal it is 2131099648 + 1527 = 2131101175,
         * so any value a log shows above that number matches no field in this class.
         */
        public static final int white = 0x7f0605f7;
}
