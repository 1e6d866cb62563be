/*
 * Holds a fixed table of named int constants and nothing else. There are no methods, no mutable
 * fields and no instance state, so callers need no call order and reading a field has no side
 * effects. Each value follows the standard Android resource ID layout 0xPPTTEEEE. Every constant
 * here has the same upper half 0x7f06, so the constants differ only in the low 16-bit entry index.
 * Each field is a static final int set from a literal, so javac treats it as a compile-time
 * constant and copies the number into any class that reads it.
 */
package com.daltavia.pins_imbase;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing and the members are meant to be read
 * statically. All fields are constant variables, so they are valid switch case labels and
 * annotation values. Because javac inlines them, a class compiled against one value keeps that
 * number until it is recompiled, even if the value here changes.
 */
public final class R$color {
  /**
   * This is the lowest value in the table: 0x7f060001 is 2131099649 in decimal (0x7f000000 is
   * 2130706432, plus 0x060000 which is 393216, plus 1). The top bit is clear, so the int is
   * positive. It is also nonzero, so it never matches 0, which Android resource APIs treat as "no
   * resource". The entry index starts at 0x0001, not 0x0000.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;

  /**
   * Here neighbouring declarations take neighbouring entry indices: 0x0001, 0x0002, 0x0003 and so
   * on. That only holds within runs. Further down the numbering jumps several times, so code must
   * not compute one ID by adding an offset to another.
   */
  public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;

  /**
   * Like every field here, this holds only an identifier. Reading it gives 0x7f060003, never a
   * color or a state list. Turning the ID into something drawable takes a resource lookup against
   * a Context or Resources object at runtime.
   */
  public static final int abc_btn_colored_borderless_text_material = 0x7f060003;

  public static final int abc_btn_colored_text_material = 0x7f060004;

  public static final int abc_color_highlight_material = 0x7f060005;

  public static final int abc_decor_view_status_guard = 0x7f060006;

  public static final int abc_decor_view_status_guard_light = 0x7f060007;

  public static final int abc_hint_foreground_material_dark = 0x7f060008;

  public static final int abc_hint_foreground_material_light = 0x7f060009;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;

  public static final int abc_primary_text_material_dark = 0x7f06000c;

  public static final int abc_primary_text_material_light = 0x7f06000d;

  public static final int abc_search_url_text = 0x7f06000e;

  public static final int abc_search_url_text_normal = 0x7f06000f;

  public static final int abc_search_url_text_pressed = 0x7f060010;

  public static final int abc_search_url_text_selected = 0x7f060011;

  public static final int abc_secondary_text_material_dark = 0x7f060012;

  public static final int abc_secondary_text_material_light = 0x7f060013;

  public static final int abc_tint_btn_checkable = 0x7f060014;

  public static final int abc_tint_default = 0x7f060015;

  public static final int abc_tint_edittext = 0x7f060016;

  public static final int abc_tint_seek_thumb = 0x7f060017;

  public static final int abc_tint_spinner = 0x7f060018;

  public static final int abc_tint_switch_track = 0x7f060019;

  /**
   * Names are sorted as text, which is why this one sits between the abc_ names and
   * accent_material_dark. For example, accent_color gets 0x1a because "accent_c" sorts before
   * "accent_m".
   */
  public static final int accent_color = 0x7f06001a;

  public static final int accent_material_dark = 0x7f06001b;

  public static final int accent_material_light = 0x7f06001c;

  public static final int androidx_core_ripple_material_light = 0x7f06001d;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f06001e;

  public static final int background_floating_material_dark = 0x7f06001f;

  public static final int background_floating_material_light = 0x7f060020;

  public static final int background_material_dark = 0x7f060021;

  public static final int background_material_light = 0x7f060022;

  /**
   * The hex-like digits in a name such as base_color_999999 are part of the identifier, not the
   * field's value. The field holds 0x7f060023, and the color it refers to is resolved from
   * resources at runtime. color_999999 further down holds 0x7f060105. That is a separate ID, and
   * nothing in this table ties the two together.
   */
  public static final int base_color_999999 = 0x7f060023;

  public static final int base_color_c856ef = 0x7f060024;

  /**
   * The numbering jumps from 0x24 to 0x2a here, so no field in this table holds entry indices 0x25
   * through 0x29. A loop that walks every int from the first value to the last would meet numbers
   * that this table does not name.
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
   * In this run values rise by one per declaration, from button_material_light at 0x31 to
   * call_record_unread_color at 0x32 and through the cardview_ names to 0x36.
   */
  public static final int call_record_unread_color = 0x7f060032;

  public static final int cardview_dark_background = 0x7f060033;

  public static final int cardview_light_background = 0x7f060034;

  public static final int cardview_shadow_end_color = 0x7f060035;

  public static final int cardview_shadow_start_color = 0x7f060036;

  /**
   * The next jump skips 0x37 through 0x42, which is twelve entry indices that no field here holds.
   * This field takes 0x43.
   */
  public static final int chat_center_content_color = 0x7f060043;

  /**
   * This field skips four more indices, 0x44 through 0x47. Within the chat_ names the IDs are
   * therefore not one contiguous block.
   */
  public static final int chat_friend_tip_color = 0x7f060048;

  public static final int chat_friend_tip_content_color = 0x7f060049;

  public static final int chat_gold_color = 0x7f06004a;

  public static final int chat_hi_bg_color = 0x7f06004b;

  public static final int chat_hi_color = 0x7f06004c;

  public static final int chat_hi_stroke_color = 0x7f06004d;

  /**
   * There is a gap of three (0x4e to 0x50) between chat_hi_stroke_color at 0x4d and this field at
   * 0x51.
   */
  public static final int chat_input_text_color = 0x7f060051;

  /**
   * This is a wide jump: from 0x51 to 0x6c, leaving 26 indices (0x52 through 0x6b) with no field
   * in this table.
   */
  public static final int chat_page_recharge_item_bt_color = 0x7f06006c;

  /**
   * This jump is wider still: from 0x6c to 0x92, leaving 37 indices (0x6d through 0x91) with no
   * field here.
   */
  public static final int chat_time_color = 0x7f060092;

  /**
   * chat_tip_bg1, chat_tip_bg2 and chat_tip_bg6 take the consecutive IDs 0x93, 0x94 and 0x95. The
   * digit in the name does not map onto the ID, so bg6 is just the next entry after bg2.
   */
  public static final int chat_tip_bg1 = 0x7f060093;

  public static final int chat_tip_bg2 = 0x7f060094;

  public static final int chat_tip_bg6 = 0x7f060095;

  public static final int chat_tip_color1 = 0x7f060096;

  public static final int chat_tip_color2 = 0x7f060097;

  /**
   * This field skips ten indices (0x98 through 0xa1) after chat_tip_color2 at 0x97.
   */
  public static final int chatroom_bg_color = 0x7f0600a2;

  /**
   * This field skips fourteen indices (0xa3 through 0xb0) after chatroom_bg_color at 0xa2.
   */
  public static final int circle = 0x7f0600b1;

  /**
   * A single index, 0xb2, lies between circle at 0xb1 and this field at 0xb3. From here the color_
   * names run in a long unbroken sequence up to color_black at 0x201.
   */
  public static final int color_000000 = 0x7f0600b3;

  public static final int color_007AFF = 0x7f0600b4;

  public static final int color_00C800 = 0x7f0600b5;

  public static final int color_00F0FF = 0x7f0600b6;

  /**
   * A lowercase suffix sorts after an uppercase one with the same prefix. color_00F0FF takes 0xb6
   * and color_00ffffff takes 0xb7, which fits byte-wise ordering where 'F' is 0x46 and 'f' is
   * 0x66.
   */
  public static final int color_00ffffff = 0x7f0600b7;

  public static final int color_038D03 = 0x7f0600b8;

  public static final int color_0B0B0B = 0x7f0600b9;

  public static final int color_16050C = 0x7f0600ba;

  public static final int color_1A1A1A = 0x7f0600bb;

  public static final int color_1C1C1E = 0x7f0600bc;

  public static final int color_1D2128 = 0x7f0600bd;

  public static final int color_1F1926 = 0x7f0600be;

  /**
   * The same ordering puts color_1F1926 at 0xbe before color_1b1b2e at 0xbf, because the uppercase
   * 'F' (0x46) sorts before the lowercase 'b' (0x62) even though the hex values they spell would
   * order the other way.
   */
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
   * Names with eight hex-like characters sit among six-character ones with no change in type.
   * color_33000000 is an int ID at 0xcd like its neighbours, and the extra characters in the name
   * do not reach the field value.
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

  /**
   * color_40ffff at 0xd8 follows color_403333 at 0xd7 because the digit '3' sorts before the
   * lowercase 'f'. The order is by character code, not by the number the name seems to spell.
   */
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

  /**
   * color_617255EF at 0xe5 and color_7255EF at 0xf2 share a trailing sequence in their names but
   * are unrelated IDs, thirteen entries apart.
   */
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

  /**
   * This field is distinct from base_color_999999 at 0x23. A lookup by one never yields the other,
   * and comparing the two IDs says nothing about whether they resolve to the same color.
   */
  public static final int color_999999 = 0x7f060105;

  public static final int color_99ffffff = 0x7f060106;

  public static final int color_9D9D9D = 0x7f060107;

  /**
   * color_9E7255EF (0x108) and color_7255EF (0xf2) are separate IDs. Code that wants one of them
   * must name that field, since no arithmetic on the IDs relates them.
   */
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
   * A long run of names starting color_FF begins here at 0x177 and continues without gaps to
   * color_FFFCF2 at 0x1fb, which is 133 consecutive IDs.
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
   * Every uppercase-initial color_ suffix in this stretch comes before every lowercase-initial
   * one. color_FFFCF2 holds 0x1fb and color_b3000000 follows at 0x1fc, which fits byte order ('F'
   * is 0x46, 'b' is 0x62).
   */
  public static final int color_b3000000 = 0x7f0601fc;

  public static final int color_b857f4 = 0x7f0601fd;

  public static final int color_b8b8b8 = 0x7f0601fe;

  public static final int color_be57f1 = 0x7f0601ff;

  public static final int color_bfffffff = 0x7f060200;

  /**
   * The next field, color_cccccc, holds 0x203, so index 0x202 between this field and it is not
   * held by any field here.
   */
  public static final int color_black = 0x7f060201;

  public static final int color_cccccc = 0x7f060203;

  public static final int color_ccf3f3f3 = 0x7f060204;

  public static final int color_d694ff_app = 0x7f060205;

  public static final int color_d6d6d6 = 0x7f060206;

  public static final int color_e6000000 = 0x7f060207;

  public static final int color_e9e8ec = 0x7f060208;

  /**
   * Descriptive names such as color_empty_view_text sort among the hex-like ones by the same
   * character order. 'e' after 'd' places this field at 0x209 between color_e9e8ec and
   * color_f2fcf9f4.
   */
  public static final int color_empty_view_text = 0x7f060209;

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
   * This field and the two after it take 0x213, 0x214 and 0x215. They sort by their shared prefix
   * color_my_page_price_panel_, so the _bg, _price_text and _text suffixes decide their order.
   */
  public static final int color_my_page_price_panel_bg = 0x7f060213;

  public static final int color_my_page_price_panel_price_text = 0x7f060214;

  public static final int color_my_page_price_panel_text = 0x7f060215;

  public static final int color_personal_home_chat_count_badge = 0x7f060216;

  public static final int color_play_tab_normal_bg = 0x7f060217;

  public static final int color_play_tab_normal_text = 0x7f060218;

  public static final int color_play_tab_selected_text = 0x7f060219;

  public static final int color_riches_group_bg = 0x7f06021a;

  public static final int color_topic_details_normal_text = 0x7f06021b;

  public static final int color_topic_details_selected_text = 0x7f06021c;

  /**
   * color_transparent (0x21d) and transparent (0x5b0) are different IDs. An equality test between
   * them is always false, whatever the resources behind them contain.
   */
  public static final int color_transparent = 0x7f06021d;

  /**
   * color_white (0x21e) and white (0x5f7) are also separate IDs. When code needs to know whether
   * two resources look the same, it has to compare the resolved color values, for example from
   * ContextCompat.getColor, not the IDs.
   */
  public static final int color_white = 0x7f06021e;

  /**
   * This table has several black-named IDs: color_black 0x201, this field 0x21f, main_color_black
   * 0x42b, ps_color_black 0x528 and ucrop_color_black 0x5dc. Swapping one for another changes
   * which resource is looked up even if the names look alike.
   */
  public static final int common_black = 0x7f06021f;

  /**
   * The four conversation_group_tab_ fields take consecutive IDs 0x220 through 0x223. The selected
   * pair sorts before the unselected pair because "s" precedes "u".
   */
  public static final int conversation_group_tab_selected_bg_color = 0x7f060220;

  public static final int conversation_group_tab_selected_title_color = 0x7f060221;

  public static final int conversation_group_tab_unselected_bg_color = 0x7f060222;

  public static final int conversation_group_tab_unselected_title_color = 0x7f060223;

  /**
   * The largest jump so far: from 0x223 to 0x26a, leaving 70 indices (0x224 through 0x269) with no
   * field in this table.
   */
  public static final int country_line_bg = 0x7f06026a;

  public static final int dating_remind_bg_color = 0x7f06026b;

  public static final int dating_remind_text_color = 0x7f06026c;

  public static final int design_bottom_navigation_shadow_color = 0x7f06026d;

  public static final int design_box_stroke_color = 0x7f06026e;

  /**
   * The design_dark_default_color_ block runs from 0x26f to 0x27b, which is 13 entries. The
   * design_default_color_ block runs from 0x27c to 0x288, also 13 entries with the same suffixes
   * in the same order.
   */
  public static final int design_dark_default_color_background = 0x7f06026f;

  public static final int design_dark_default_color_error = 0x7f060270;

  public static final int design_dark_default_color_on_background = 0x7f060271;

  public static final int design_dark_default_color_on_error = 0x7f060272;

  public static final int design_dark_default_color_on_primary = 0x7f060273;

  public static final int design_dark_default_color_on_secondary = 0x7f060274;

  public static final int design_dark_default_color_on_surface = 0x7f060275;

  public static final int design_dark_default_color_primary = 0x7f060276;

  public static final int design_dark_default_color_primary_dark = 0x7f060277;

  public static final int design_dark_default_color_primary_variant = 0x7f060278;

  public static final int design_dark_default_color_secondary = 0x7f060279;

  public static final int design_dark_default_color_secondary_variant = 0x7f06027a;

  public static final int design_dark_default_color_surface = 0x7f06027b;

  /**
   * Because both design_ default blocks have 13 same-suffixed entries, a field here is exactly 13
   * (0xd) above its dark twin in the listed values. For example, design_default_color_surface at
   * 0x288 minus design_dark_default_color_surface at 0x27b is 0xd. Code should still name the
   * field it wants instead of relying on that spacing.
   */
  public static final int design_default_color_background = 0x7f06027c;

  public static final int design_default_color_error = 0x7f06027d;

  public static final int design_default_color_on_background = 0x7f06027e;

  public static final int design_default_color_on_error = 0x7f06027f;

  public static final int design_default_color_on_primary = 0x7f060280;

  public static final int design_default_color_on_secondary = 0x7f060281;

  public static final int design_default_color_on_surface = 0x7f060282;

  public static final int design_default_color_primary = 0x7f060283;

  public static final int design_default_color_primary_dark = 0x7f060284;

  public static final int design_default_color_primary_variant = 0x7f060285;

  public static final int design_default_color_secondary = 0x7f060286;

  public static final int design_default_color_secondary_variant = 0x7f060287;

  public static final int design_default_color_surface = 0x7f060288;

  public static final int design_error = 0x7f060289;

  public static final int design_fab_shadow_end_color = 0x7f06028a;

  public static final int design_fab_shadow_mid_color = 0x7f06028b;

  public static final int design_fab_shadow_start_color = 0x7f06028c;

  public static final int design_fab_stroke_end_inner_color = 0x7f06028d;

  public static final int design_fab_stroke_end_outer_color = 0x7f06028e;

  public static final int design_fab_stroke_top_inner_color = 0x7f06028f;

  public static final int design_fab_stroke_top_outer_color = 0x7f060290;

  public static final int design_icon_tint = 0x7f060291;

  public static final int design_snackbar_background_color = 0x7f060292;

  /**
   * Mixed-case names sort by the same character order. dialogBgColorEnd (0x293) comes before
   * dialogBgColorEnd2 (0x294) because the shorter string is a prefix of the longer, and "End"
   * sorts before "Start" (0x295).
   */
  public static final int dialogBgColorEnd = 0x7f060293;

  public static final int dialogBgColorEnd2 = 0x7f060294;

  public static final int dialogBgColorStart = 0x7f060295;

  public static final int dialogBgColorStart2 = 0x7f060296;

  /**
   * Index 0x297 lies between dialogBgColorStart2 at 0x296 and this field at 0x298 and is not held
   * by any field here.
   */
  public static final int dim_foreground_disabled_material_dark = 0x7f060298;

  public static final int dim_foreground_disabled_material_light = 0x7f060299;

  public static final int dim_foreground_material_dark = 0x7f06029a;

  public static final int dim_foreground_material_light = 0x7f06029b;

  /**
   * This field skips eight indices (0x29c through 0x2a3) after dim_foreground_material_light at
   * 0x29b.
   */
  public static final int dynamic_age_female_text_color = 0x7f0602a4;

  public static final int dynamic_age_male_text_color = 0x7f0602a5;

  /**
   * This field skips three indices (0x2a6 through 0x2a8) after dynamic_age_male_text_color at
   * 0x2a5.
   */
  public static final int error_color_material_dark = 0x7f0602a9;

  public static final int error_color_material_light = 0x7f0602aa;

  public static final int family_dynamic_bg_color = 0x7f0602ab;

  public static final int family_dynamic_title_color = 0x7f0602ac;

  public static final int family_remind_tip_color = 0x7f0602ad;

  public static final int fate_home_bg_color = 0x7f0602ae;

  public static final int fate_home_top_menu_text_color = 0x7f0602af;

  /**
   * Index 0x2b0 is skipped between fate_home_top_menu_text_color at 0x2af and this field at 0x2b1.
   */
  public static final int foreground_material_dark = 0x7f0602b1;

  public static final int foreground_material_light = 0x7f0602b2;

  /**
   * This field skips thirteen indices (0x2b3 through 0x2bf). green holds 0x2c0.
   */
  public static final int green = 0x7f0602c0;

  public static final int highlighted_text_material_dark = 0x7f0602c1;

  public static final int highlighted_text_material_light = 0x7f0602c2;

  public static final int home_info_complete_remind_bg_color = 0x7f0602c3;

  public static final int index_bar_text = 0x7f0602c4;

  /**
   * This field skips eight indices (0x2c5 through 0x2cc) after index_bar_text at 0x2c4.
   */
  public static final int live_room_msg_bg = 0x7f0602cd;

  /**
   * This field skips five indices (0x2ce through 0x2d2).
   */
  public static final int live_text_two = 0x7f0602d3;

  /**
   * Index 0x2d4 is skipped here. The two login_by_phone_code_ fields then take the consecutive IDs
   * 0x2d5 and 0x2d6.
   */
  public static final int login_by_phone_code_color = 0x7f0602d5;

  public static final int login_by_phone_code_countdown_color = 0x7f0602d6;

  /**
   * Index 0x2d7 is skipped before this field. From here the m3_ names run without gaps up to
   * m3_tonal_button_ripple_color_selector at 0x426.
   */
  public static final int m3_appbar_overlay_color = 0x7f0602d8;

  public static final int m3_assist_chip_icon_tint_color = 0x7f0602d9;

  public static final int m3_assist_chip_stroke_color = 0x7f0602da;

  public static final int m3_button_background_color_selector = 0x7f0602db;

  public static final int m3_button_foreground_color_selector = 0x7f0602dc;

  public static final int m3_button_outline_color_selector = 0x7f0602dd;

  public static final int m3_button_ripple_color = 0x7f0602de;

  public static final int m3_button_ripple_color_selector = 0x7f0602df;

  public static final int m3_calendar_item_disabled_text = 0x7f0602e0;

  public static final int m3_calendar_item_stroke_color = 0x7f0602e1;

  public static final int m3_card_foreground_color = 0x7f0602e2;

  public static final int m3_card_ripple_color = 0x7f0602e3;

  public static final int m3_card_stroke_color = 0x7f0602e4;

  public static final int m3_checkbox_button_icon_tint = 0x7f0602e5;

  public static final int m3_checkbox_button_tint = 0x7f0602e6;

  public static final int m3_chip_assist_text_color = 0x7f0602e7;

  public static final int m3_chip_background_color = 0x7f0602e8;

  public static final int m3_chip_ripple_color = 0x7f0602e9;

  public static final int m3_chip_stroke_color = 0x7f0602ea;

  public static final int m3_chip_text_color = 0x7f0602eb;

  public static final int m3_dark_default_color_primary_text = 0x7f0602ec;

  public static final int m3_dark_default_color_secondary_text = 0x7f0602ed;

  public static final int m3_dark_highlighted_text = 0x7f0602ee;

  public static final int m3_dark_hint_foreground = 0x7f0602ef;

  public static final int m3_dark_primary_text_disable_only = 0x7f0602f0;

  public static final int m3_default_color_primary_text = 0x7f0602f1;

  public static final int m3_default_color_secondary_text = 0x7f0602f2;

  public static final int m3_dynamic_dark_default_color_primary_text = 0x7f0602f3;

  public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f0602f4;

  public static final int m3_dynamic_dark_highlighted_text = 0x7f0602f5;

  public static final int m3_dynamic_dark_hint_foreground = 0x7f0602f6;

  public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f0602f7;

  public static final int m3_dynamic_default_color_primary_text = 0x7f0602f8;

  public static final int m3_dynamic_default_color_secondary_text = 0x7f0602f9;

  public static final int m3_dynamic_highlighted_text = 0x7f0602fa;

  public static final int m3_dynamic_hint_foreground = 0x7f0602fb;

  public static final int m3_dynamic_primary_text_disable_only = 0x7f0602fc;

  public static final int m3_efab_ripple_color_selector = 0x7f0602fd;

  public static final int m3_elevated_chip_background_color = 0x7f0602fe;

  public static final int m3_fab_efab_background_color_selector = 0x7f0602ff;

  public static final int m3_fab_efab_foreground_color_selector = 0x7f060300;

  public static final int m3_fab_ripple_color_selector = 0x7f060301;

  public static final int m3_filled_icon_button_container_color_selector = 0x7f060302;

  public static final int m3_highlighted_text = 0x7f060303;

  public static final int m3_hint_foreground = 0x7f060304;

  public static final int m3_icon_button_icon_color_selector = 0x7f060305;

  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060306;

  public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060307;

  public static final int m3_navigation_bar_ripple_color_selector = 0x7f060308;

  public static final int m3_navigation_item_background_color = 0x7f060309;

  public static final int m3_navigation_item_icon_tint = 0x7f06030a;

  public static final int m3_navigation_item_ripple_color = 0x7f06030b;

  public static final int m3_navigation_item_text_color = 0x7f06030c;

  public static final int m3_popupmenu_overlay_color = 0x7f06030d;

  public static final int m3_primary_text_disable_only = 0x7f06030e;

  public static final int m3_radiobutton_button_tint = 0x7f06030f;

  public static final int m3_radiobutton_ripple_tint = 0x7f060310;

  /**
   * m3_ref_palette_black (0x311) sorts before the _dynamic_ tonal blocks, and m3_ref_palette_white
   * (0x3a1) sorts after all of them, so the two are 144 entries apart.
   */
  public static final int m3_ref_palette_black = 0x7f060311;

  /**
   * The tonal suffixes sort as text, not as numbers: neutral0 0x312, neutral10 0x313, neutral100
   * 0x314, neutral20 0x315. Going from one tone to the next numeric tone by adding 1 to the ID
   * would give 100 after 10, so tones must be picked by field name.
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 0x7f060312;

  public static final int m3_ref_palette_dynamic_neutral10 = 0x7f060313;

  /**
   * The numeric suffix 100 puts this field between tone 10 and tone 20 in ID order. Code that
   * walks tones lightest-to-darkest or the reverse must use a list of fields in the order it
   * wants, not a range of IDs.
   */
  public static final int m3_ref_palette_dynamic_neutral100 = 0x7f060314;

  public static final int m3_ref_palette_dynamic_neutral20 = 0x7f060315;

  public static final int m3_ref_palette_dynamic_neutral30 = 0x7f060316;

  public static final int m3_ref_palette_dynamic_neutral40 = 0x7f060317;

  public static final int m3_ref_palette_dynamic_neutral50 = 0x7f060318;

  public static final int m3_ref_palette_dynamic_neutral60 = 0x7f060319;

  public static final int m3_ref_palette_dynamic_neutral70 = 0x7f06031a;

  public static final int m3_ref_palette_dynamic_neutral80 = 0x7f06031b;

  public static final int m3_ref_palette_dynamic_neutral90 = 0x7f06031c;

  public static final int m3_ref_palette_dynamic_neutral95 = 0x7f06031d;

  public static final int m3_ref_palette_dynamic_neutral99 = 0x7f06031e;

  /**
   * Each tonal family in this palette has 13 consecutive IDs for tones 0, 10, 100, 20, 30, 40, 50,
   * 60, 70, 80, 90, 95 and 99. For example, the neutral_variant family runs from 0x31f to 0x32b,
   * and 0x32b minus 0x31f is 12, plus 1 gives 13.
   */
  public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f06031f;

  public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f060320;

  public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f060321;

  public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f060322;

  public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f060323;

  public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f060324;

  public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f060325;

  public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060326;

  public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060327;

  public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f060328;

  public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f060329;

  public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f06032a;

  public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f06032b;

  /**
   * The dynamic primary family starts right after the last neutral_variant entry (0x32b) and runs
   * from 0x32c to 0x338, keeping the same 13-tone order.
   */
  public static final int m3_ref_palette_dynamic_primary0 = 0x7f06032c;

  public static final int m3_ref_palette_dynamic_primary10 = 0x7f06032d;

  public static final int m3_ref_palette_dynamic_primary100 = 0x7f06032e;

  public static final int m3_ref_palette_dynamic_primary20 = 0x7f06032f;

  public static final int m3_ref_palette_dynamic_primary30 = 0x7f060330;

  public static final int m3_ref_palette_dynamic_primary40 = 0x7f060331;

  public static final int m3_ref_palette_dynamic_primary50 = 0x7f060332;

  public static final int m3_ref_palette_dynamic_primary60 = 0x7f060333;

  public static final int m3_ref_palette_dynamic_primary70 = 0x7f060334;

  public static final int m3_ref_palette_dynamic_primary80 = 0x7f060335;

  public static final int m3_ref_palette_dynamic_primary90 = 0x7f060336;

  public static final int m3_ref_palette_dynamic_primary95 = 0x7f060337;

  public static final int m3_ref_palette_dynamic_primary99 = 0x7f060338;

  public static final int m3_ref_palette_dynamic_secondary0 = 0x7f060339;

  public static final int m3_ref_palette_dynamic_secondary10 = 0x7f06033a;

  public static final int m3_ref_palette_dynamic_secondary100 = 0x7f06033b;

  public static final int m3_ref_palette_dynamic_secondary20 = 0x7f06033c;

  public static final int m3_ref_palette_dynamic_secondary30 = 0x7f06033d;

  public static final int m3_ref_palette_dynamic_secondary40 = 0x7f06033e;

  public static final int m3_ref_palette_dynamic_secondary50 = 0x7f06033f;

  public static final int m3_ref_palette_dynamic_secondary60 = 0x7f060340;

  public static final int m3_ref_palette_dynamic_secondary70 = 0x7f060341;

  public static final int m3_ref_palette_dynamic_secondary80 = 0x7f060342;

  public static final int m3_ref_palette_dynamic_secondary90 = 0x7f060343;

  public static final int m3_ref_palette_dynamic_secondary95 = 0x7f060344;

  public static final int m3_ref_palette_dynamic_secondary99 = 0x7f060345;

  public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f060346;

  public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f060347;

  public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f060348;

  public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f060349;

  public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f06034a;

  public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f06034b;

  public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f06034c;

  public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f06034d;

  public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f06034e;

  public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f06034f;

  public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f060350;

  public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f060351;

  public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f060352;

  /**
   * The non-dynamic palette adds an error family (0x353 to 0x35f) that has no _dynamic_
   * counterpart in this table. Offsets between the dynamic and non-dynamic tonal blocks are
   * therefore not uniform.
   */
  public static final int m3_ref_palette_error0 = 0x7f060353;

  public static final int m3_ref_palette_error10 = 0x7f060354;

  public static final int m3_ref_palette_error100 = 0x7f060355;

  public static final int m3_ref_palette_error20 = 0x7f060356;

  public static final int m3_ref_palette_error30 = 0x7f060357;

  public static final int m3_ref_palette_error40 = 0x7f060358;

  public static final int m3_ref_palette_error50 = 0x7f060359;

  public static final int m3_ref_palette_error60 = 0x7f06035a;

  public static final int m3_ref_palette_error70 = 0x7f06035b;

  public static final int m3_ref_palette_error80 = 0x7f06035c;

  public static final int m3_ref_palette_error90 = 0x7f06035d;

  public static final int m3_ref_palette_error95 = 0x7f06035e;

  public static final int m3_ref_palette_error99 = 0x7f06035f;

  /**
   * This non-dynamic neutral family again covers 13 IDs, 0x360 to 0x36c, with the same text
   * ordering of tones (0, 10, 100, 20, ...).
   */
  public static final int m3_ref_palette_neutral0 = 0x7f060360;

  public static final int m3_ref_palette_neutral10 = 0x7f060361;

  public static final int m3_ref_palette_neutral100 = 0x7f060362;

  public static final int m3_ref_palette_neutral20 = 0x7f060363;

  public static final int m3_ref_palette_neutral30 = 0x7f060364;

  public static final int m3_ref_palette_neutral40 = 0x7f060365;

  public static final int m3_ref_palette_neutral50 = 0x7f060366;

  public static final int m3_ref_palette_neutral60 = 0x7f060367;

  public static final int m3_ref_palette_neutral70 = 0x7f060368;

  public static final int m3_ref_palette_neutral80 = 0x7f060369;

  public static final int m3_ref_palette_neutral90 = 0x7f06036a;

  public static final int m3_ref_palette_neutral95 = 0x7f06036b;

  public static final int m3_ref_palette_neutral99 = 0x7f06036c;

  public static final int m3_ref_palette_neutral_variant0 = 0x7f06036d;

  public static final int m3_ref_palette_neutral_variant10 = 0x7f06036e;

  public static final int m3_ref_palette_neutral_variant100 = 0x7f06036f;

  public static final int m3_ref_palette_neutral_variant20 = 0x7f060370;

  public static final int m3_ref_palette_neutral_variant30 = 0x7f060371;

  public static final int m3_ref_palette_neutral_variant40 = 0x7f060372;

  public static final int m3_ref_palette_neutral_variant50 = 0x7f060373;

  public static final int m3_ref_palette_neutral_variant60 = 0x7f060374;

  public static final int m3_ref_palette_neutral_variant70 = 0x7f060375;

  public static final int m3_ref_palette_neutral_variant80 = 0x7f060376;

  public static final int m3_ref_palette_neutral_variant90 = 0x7f060377;

  public static final int m3_ref_palette_neutral_variant95 = 0x7f060378;

  public static final int m3_ref_palette_neutral_variant99 = 0x7f060379;

  /**
   * The primary family runs from 0x37a to 0x386. Tone 50 here is 0x380, the seventh entry, because
   * the suffixes 0, 10, 100, 20, 30 and 40 come first.
   */
  public static final int m3_ref_palette_primary0 = 0x7f06037a;

  public static final int m3_ref_palette_primary10 = 0x7f06037b;

  public static final int m3_ref_palette_primary100 = 0x7f06037c;

  public static final int m3_ref_palette_primary20 = 0x7f06037d;

  public static final int m3_ref_palette_primary30 = 0x7f06037e;

  public static final int m3_ref_palette_primary40 = 0x7f06037f;

  public static final int m3_ref_palette_primary50 = 0x7f060380;

  public static final int m3_ref_palette_primary60 = 0x7f060381;

  public static final int m3_ref_palette_primary70 = 0x7f060382;

  public static final int m3_ref_palette_primary80 = 0x7f060383;

  public static final int m3_ref_palette_primary90 = 0x7f060384;

  public static final int m3_ref_palette_primary95 = 0x7f060385;

  public static final int m3_ref_palette_primary99 = 0x7f060386;

  public static final int m3_ref_palette_secondary0 = 0x7f060387;

  public static final int m3_ref_palette_secondary10 = 0x7f060388;

  public static final int m3_ref_palette_secondary100 = 0x7f060389;

  public static final int m3_ref_palette_secondary20 = 0x7f06038a;

  public static final int m3_ref_palette_secondary30 = 0x7f06038b;

  public static final int m3_ref_palette_secondary40 = 0x7f06038c;

  public static final int m3_ref_palette_secondary50 = 0x7f06038d;

  public static final int m3_ref_palette_secondary60 = 0x7f06038e;

  public static final int m3_ref_palette_secondary70 = 0x7f06038f;

  public static final int m3_ref_palette_secondary80 = 0x7f060390;

  public static final int m3_ref_palette_secondary90 = 0x7f060391;

  public static final int m3_ref_palette_secondary95 = 0x7f060392;

  public static final int m3_ref_palette_secondary99 = 0x7f060393;

  /**
   * The tertiary family runs from 0x394 to 0x3a0, the last tonal block before
   * m3_ref_palette_white.
   */
  public static final int m3_ref_palette_tertiary0 = 0x7f060394;

  public static final int m3_ref_palette_tertiary10 = 0x7f060395;

  public static final int m3_ref_palette_tertiary100 = 0x7f060396;

  public static final int m3_ref_palette_tertiary20 = 0x7f060397;

  public static final int m3_ref_palette_tertiary30 = 0x7f060398;

  public static final int m3_ref_palette_tertiary40 = 0x7f060399;

  public static final int m3_ref_palette_tertiary50 = 0x7f06039a;

  public static final int m3_ref_palette_tertiary60 = 0x7f06039b;

  public static final int m3_ref_palette_tertiary70 = 0x7f06039c;

  public static final int m3_ref_palette_tertiary80 = 0x7f06039d;

  public static final int m3_ref_palette_tertiary90 = 0x7f06039e;

  public static final int m3_ref_palette_tertiary95 = 0x7f06039f;

  public static final int m3_ref_palette_tertiary99 = 0x7f0603a0;

  public static final int m3_ref_palette_white = 0x7f0603a1;

  public static final int m3_selection_control_ripple_color_selector = 0x7f0603a2;

  public static final int m3_simple_item_ripple_color = 0x7f0603a3;

  public static final int m3_slider_active_track_color = 0x7f0603a4;

  public static final int m3_slider_halo_color = 0x7f0603a5;

  public static final int m3_slider_inactive_track_color = 0x7f0603a6;

  public static final int m3_slider_thumb_color = 0x7f0603a7;

  public static final int m3_switch_thumb_tint = 0x7f0603a8;

  public static final int m3_switch_track_tint = 0x7f0603a9;

  /**
   * The dark system block runs from 0x3aa to 0x3c4, which is 27 entries. It includes four
   * error-named fields (error, error_container, on_error, on_error_container) that the dynamic
   * dark block below lacks.
   */
  public static final int m3_sys_color_dark_background = 0x7f0603aa;

  public static final int m3_sys_color_dark_error = 0x7f0603ab;

  public static final int m3_sys_color_dark_error_container = 0x7f0603ac;

  public static final int m3_sys_color_dark_inverse_on_surface = 0x7f0603ad;

  public static final int m3_sys_color_dark_inverse_primary = 0x7f0603ae;

  public static final int m3_sys_color_dark_inverse_surface = 0x7f0603af;

  public static final int m3_sys_color_dark_on_background = 0x7f0603b0;

  public static final int m3_sys_color_dark_on_error = 0x7f0603b1;

  public static final int m3_sys_color_dark_on_error_container = 0x7f0603b2;

  public static final int m3_sys_color_dark_on_primary = 0x7f0603b3;

  public static final int m3_sys_color_dark_on_primary_container = 0x7f0603b4;

  public static final int m3_sys_color_dark_on_secondary = 0x7f0603b5;

  public static final int m3_sys_color_dark_on_secondary_container = 0x7f0603b6;

  public static final int m3_sys_color_dark_on_surface = 0x7f0603b7;

  public static final int m3_sys_color_dark_on_surface_variant = 0x7f0603b8;

  public static final int m3_sys_color_dark_on_tertiary = 0x7f0603b9;

  public static final int m3_sys_color_dark_on_tertiary_container = 0x7f0603ba;

  public static final int m3_sys_color_dark_outline = 0x7f0603bb;

  public static final int m3_sys_color_dark_outline_variant = 0x7f0603bc;

  public static final int m3_sys_color_dark_primary = 0x7f0603bd;

  public static final int m3_sys_color_dark_primary_container = 0x7f0603be;

  public static final int m3_sys_color_dark_secondary = 0x7f0603bf;

  public static final int m3_sys_color_dark_secondary_container = 0x7f0603c0;

  public static final int m3_sys_color_dark_surface = 0x7f0603c1;

  public static final int m3_sys_color_dark_surface_variant = 0x7f0603c2;

  public static final int m3_sys_color_dark_tertiary = 0x7f0603c3;

  public static final int m3_sys_color_dark_tertiary_container = 0x7f0603c4;

  /**
   * The dynamic dark block has 23 entries, 0x3c5 to 0x3db, because it has no error-named fields.
   * Its positions therefore do not line up with the 27-entry dark block: dark_background sits at
   * 0x3aa and dynamic_dark_background at 0x3c5, but dark_inverse_on_surface at 0x3ad and
   * dynamic_dark_inverse_on_surface at 0x3c6.
   */
  public static final int m3_sys_color_dynamic_dark_background = 0x7f0603c5;

  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f0603c6;

  public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f0603c7;

  public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f0603c8;

  public static final int m3_sys_color_dynamic_dark_on_background = 0x7f0603c9;

  public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f0603ca;

  public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f0603cb;

  public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f0603cc;

  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f0603cd;

  public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f0603ce;

  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f0603cf;

  public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f0603d0;

  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f0603d1;

  public static final int m3_sys_color_dynamic_dark_outline = 0x7f0603d2;

  public static final int m3_sys_color_dynamic_dark_outline_variant = 0x7f0603d3;

  public static final int m3_sys_color_dynamic_dark_primary = 0x7f0603d4;

  public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f0603d5;

  public static final int m3_sys_color_dynamic_dark_secondary = 0x7f0603d6;

  public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f0603d7;

  public static final int m3_sys_color_dynamic_dark_surface = 0x7f0603d8;

  public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f0603d9;

  public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f0603da;

  public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f0603db;

  /**
   * The dynamic light block mirrors the dynamic dark one with 23 entries, 0x3dc to 0x3f2. In these
   * listed values each field is 0x17 (23) above its dynamic dark twin: 0x3dc minus 0x3c5 is 0x17.
   */
  public static final int m3_sys_color_dynamic_light_background = 0x7f0603dc;

  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f0603dd;

  public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f0603de;

  public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f0603df;

  public static final int m3_sys_color_dynamic_light_on_background = 0x7f0603e0;

  public static final int m3_sys_color_dynamic_light_on_primary = 0x7f0603e1;

  public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f0603e2;

  public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f0603e3;

  public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f0603e4;

  public static final int m3_sys_color_dynamic_light_on_surface = 0x7f0603e5;

  public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f0603e6;

  public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f0603e7;

  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f0603e8;

  public static final int m3_sys_color_dynamic_light_outline = 0x7f0603e9;

  public static final int m3_sys_color_dynamic_light_outline_variant = 0x7f0603ea;

  public static final int m3_sys_color_dynamic_light_primary = 0x7f0603eb;

  public static final int m3_sys_color_dynamic_light_primary_container = 0x7f0603ec;

  public static final int m3_sys_color_dynamic_light_secondary = 0x7f0603ed;

  public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f0603ee;

  public static final int m3_sys_color_dynamic_light_surface = 0x7f0603ef;

  public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f0603f0;

  public static final int m3_sys_color_dynamic_light_tertiary = 0x7f0603f1;

  public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f0603f2;

  /**
   * The static light block has 27 entries, 0x3f3 to 0x40d, in the same suffix order as the static
   * dark block. In these listed values light is 0x49 above dark: light_background 0x3f3 minus
   * dark_background 0x3aa is 0x49, and light_tertiary_container 0x40d minus
   * dark_tertiary_container 0x3c4 is also 0x49.
   */
  public static final int m3_sys_color_light_background = 0x7f0603f3;

  public static final int m3_sys_color_light_error = 0x7f0603f4;

  public static final int m3_sys_color_light_error_container = 0x7f0603f5;

  public static final int m3_sys_color_light_inverse_on_surface = 0x7f0603f6;

  public static final int m3_sys_color_light_inverse_primary = 0x7f0603f7;

  public static final int m3_sys_color_light_inverse_surface = 0x7f0603f8;

  public static final int m3_sys_color_light_on_background = 0x7f0603f9;

  public static final int m3_sys_color_light_on_error = 0x7f0603fa;

  public static final int m3_sys_color_light_on_error_container = 0x7f0603fb;

  public static final int m3_sys_color_light_on_primary = 0x7f0603fc;

  public static final int m3_sys_color_light_on_primary_container = 0x7f0603fd;

  public static final int m3_sys_color_light_on_secondary = 0x7f0603fe;

  public static final int m3_sys_color_light_on_secondary_container = 0x7f0603ff;

  public static final int m3_sys_color_light_on_surface = 0x7f060400;

  public static final int m3_sys_color_light_on_surface_variant = 0x7f060401;

  public static final int m3_sys_color_light_on_tertiary = 0x7f060402;

  public static final int m3_sys_color_light_on_tertiary_container = 0x7f060403;

  public static final int m3_sys_color_light_outline = 0x7f060404;

  public static final int m3_sys_color_light_outline_variant = 0x7f060405;

  public static final int m3_sys_color_light_primary = 0x7f060406;

  public static final int m3_sys_color_light_primary_container = 0x7f060407;

  public static final int m3_sys_color_light_secondary = 0x7f060408;

  public static final int m3_sys_color_light_secondary_container = 0x7f060409;

  public static final int m3_sys_color_light_surface = 0x7f06040a;

  public static final int m3_sys_color_light_surface_variant = 0x7f06040b;

  public static final int m3_sys_color_light_tertiary = 0x7f06040c;

  public static final int m3_sys_color_light_tertiary_container = 0x7f06040d;

  public static final int m3_tabs_icon_color = 0x7f06040e;

  public static final int m3_tabs_icon_color_secondary = 0x7f06040f;

  public static final int m3_tabs_ripple_color = 0x7f060410;

  public static final int m3_tabs_ripple_color_secondary = 0x7f060411;

  public static final int m3_tabs_text_color = 0x7f060412;

  public static final int m3_tabs_text_color_secondary = 0x7f060413;

  public static final int m3_text_button_background_color_selector = 0x7f060414;

  public static final int m3_text_button_foreground_color_selector = 0x7f060415;

  public static final int m3_text_button_ripple_color_selector = 0x7f060416;

  public static final int m3_textfield_filled_background_color = 0x7f060417;

  public static final int m3_textfield_indicator_text_color = 0x7f060418;

  public static final int m3_textfield_input_text_color = 0x7f060419;

  public static final int m3_textfield_label_color = 0x7f06041a;

  public static final int m3_textfield_stroke_color = 0x7f06041b;

  public static final int m3_timepicker_button_background_color = 0x7f06041c;

  public static final int m3_timepicker_button_ripple_color = 0x7f06041d;

  public static final int m3_timepicker_button_text_color = 0x7f06041e;

  public static final int m3_timepicker_clock_text_color = 0x7f06041f;

  public static final int m3_timepicker_display_background_color = 0x7f060420;

  public static final int m3_timepicker_display_ripple_color = 0x7f060421;

  public static final int m3_timepicker_display_stroke_color = 0x7f060422;

  public static final int m3_timepicker_display_text_color = 0x7f060423;

  public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f060424;

  public static final int m3_timepicker_secondary_text_button_text_color = 0x7f060425;

  public static final int m3_tonal_button_ripple_color_selector = 0x7f060426;

  /**
   * main_color, main_color2 and main_color3 take 0x427 to 0x429. main_color_alpha_15 follows at
   * 0x42a because the underscore (0x5f) sorts after the digits.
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

  /**
   * The material_blue_grey_ entries 800, 900 and 950 happen to take ascending IDs (0x430 to 0x432)
   * because all three suffixes have three digits. The material_grey_ entries below show that this
   * does not hold when lengths differ.
   */
  public static final int material_blue_grey_800 = 0x7f060430;

  public static final int material_blue_grey_900 = 0x7f060431;

  public static final int material_blue_grey_950 = 0x7f060432;

  public static final int material_cursor_color = 0x7f060433;

  public static final int material_deep_teal_200 = 0x7f060434;

  public static final int material_deep_teal_500 = 0x7f060435;

  public static final int material_divider_color = 0x7f060436;

  /**
   * The material_dynamic_ tonal families use the same 13-tone text ordering as the
   * m3_ref_palette_dynamic_ ones. Neutral runs from 0x437 to 0x443, neutral_variant from 0x444 to
   * 0x450, primary from 0x451 to 0x45d, secondary from 0x45e to 0x46a and tertiary from 0x46b to
   * 0x477.
   */
  public static final int material_dynamic_neutral0 = 0x7f060437;

  public static final int material_dynamic_neutral10 = 0x7f060438;

  public static final int material_dynamic_neutral100 = 0x7f060439;

  public static final int material_dynamic_neutral20 = 0x7f06043a;

  public static final int material_dynamic_neutral30 = 0x7f06043b;

  public static final int material_dynamic_neutral40 = 0x7f06043c;

  public static final int material_dynamic_neutral50 = 0x7f06043d;

  public static final int material_dynamic_neutral60 = 0x7f06043e;

  public static final int material_dynamic_neutral70 = 0x7f06043f;

  public static final int material_dynamic_neutral80 = 0x7f060440;

  public static final int material_dynamic_neutral90 = 0x7f060441;

  public static final int material_dynamic_neutral95 = 0x7f060442;

  public static final int material_dynamic_neutral99 = 0x7f060443;

  public static final int material_dynamic_neutral_variant0 = 0x7f060444;

  public static final int material_dynamic_neutral_variant10 = 0x7f060445;

  public static final int material_dynamic_neutral_variant100 = 0x7f060446;

  public static final int material_dynamic_neutral_variant20 = 0x7f060447;

  public static final int material_dynamic_neutral_variant30 = 0x7f060448;

  public static final int material_dynamic_neutral_variant40 = 0x7f060449;

  public static final int material_dynamic_neutral_variant50 = 0x7f06044a;

  public static final int material_dynamic_neutral_variant60 = 0x7f06044b;

  public static final int material_dynamic_neutral_variant70 = 0x7f06044c;

  public static final int material_dynamic_neutral_variant80 = 0x7f06044d;

  public static final int material_dynamic_neutral_variant90 = 0x7f06044e;

  public static final int material_dynamic_neutral_variant95 = 0x7f06044f;

  public static final int material_dynamic_neutral_variant99 = 0x7f060450;

  public static final int material_dynamic_primary0 = 0x7f060451;

  public static final int material_dynamic_primary10 = 0x7f060452;

  public static final int material_dynamic_primary100 = 0x7f060453;

  public static final int material_dynamic_primary20 = 0x7f060454;

  public static final int material_dynamic_primary30 = 0x7f060455;

  public static final int material_dynamic_primary40 = 0x7f060456;

  public static final int material_dynamic_primary50 = 0x7f060457;

  public static final int material_dynamic_primary60 = 0x7f060458;

  public static final int material_dynamic_primary70 = 0x7f060459;

  public static final int material_dynamic_primary80 = 0x7f06045a;

  public static final int material_dynamic_primary90 = 0x7f06045b;

  public static final int material_dynamic_primary95 = 0x7f06045c;

  public static final int material_dynamic_primary99 = 0x7f06045d;

  public static final int material_dynamic_secondary0 = 0x7f06045e;

  public static final int material_dynamic_secondary10 = 0x7f06045f;

  public static final int material_dynamic_secondary100 = 0x7f060460;

  public static final int material_dynamic_secondary20 = 0x7f060461;

  public static final int material_dynamic_secondary30 = 0x7f060462;

  public static final int material_dynamic_secondary40 = 0x7f060463;

  public static final int material_dynamic_secondary50 = 0x7f060464;

  public static final int material_dynamic_secondary60 = 0x7f060465;

  public static final int material_dynamic_secondary70 = 0x7f060466;

  public static final int material_dynamic_secondary80 = 0x7f060467;

  public static final int material_dynamic_secondary90 = 0x7f060468;

  public static final int material_dynamic_secondary95 = 0x7f060469;

  public static final int material_dynamic_secondary99 = 0x7f06046a;

  public static final int material_dynamic_tertiary0 = 0x7f06046b;

  public static final int material_dynamic_tertiary10 = 0x7f06046c;

  public static final int material_dynamic_tertiary100 = 0x7f06046d;

  public static final int material_dynamic_tertiary20 = 0x7f06046e;

  public static final int material_dynamic_tertiary30 = 0x7f06046f;

  public static final int material_dynamic_tertiary40 = 0x7f060470;

  public static final int material_dynamic_tertiary50 = 0x7f060471;

  public static final int material_dynamic_tertiary60 = 0x7f060472;

  public static final int material_dynamic_tertiary70 = 0x7f060473;

  public static final int material_dynamic_tertiary80 = 0x7f060474;

  public static final int material_dynamic_tertiary90 = 0x7f060475;

  public static final int material_dynamic_tertiary95 = 0x7f060476;

  public static final int material_dynamic_tertiary99 = 0x7f060477;

  /**
   * Suffixes of different lengths break numeric order: grey_100 0x478, grey_300 0x479, grey_50
   * 0x47a, grey_600 0x47b. Tone 50 gets a higher ID than 300 because '5' sorts after '3'.
   */
  public static final int material_grey_100 = 0x7f060478;

  public static final int material_grey_300 = 0x7f060479;

  public static final int material_grey_50 = 0x7f06047a;

  public static final int material_grey_600 = 0x7f06047b;

  public static final int material_grey_800 = 0x7f06047c;

  public static final int material_grey_850 = 0x7f06047d;

  public static final int material_grey_900 = 0x7f06047e;

  /**
   * The four material_harmonized_color_ fields take 0x47f to 0x482. They sort by the text after
   * the prefix, so error comes before error_container and both come before on_error.
   */
  public static final int material_harmonized_color_error = 0x7f06047f;

  public static final int material_harmonized_color_error_container = 0x7f060480;

  public static final int material_harmonized_color_on_error = 0x7f060481;

  public static final int material_harmonized_color_on_error_container = 0x7f060482;

  public static final int material_on_background_disabled = 0x7f060483;

  public static final int material_on_background_emphasis_high_type = 0x7f060484;

  public static final int material_on_background_emphasis_medium = 0x7f060485;

  public static final int material_on_primary_disabled = 0x7f060486;

  public static final int material_on_primary_emphasis_high_type = 0x7f060487;

  public static final int material_on_primary_emphasis_medium = 0x7f060488;

  public static final int material_on_surface_disabled = 0x7f060489;

  public static final int material_on_surface_emphasis_high_type = 0x7f06048a;

  public static final int material_on_surface_emphasis_medium = 0x7f06048b;

  public static final int material_on_surface_stroke = 0x7f06048c;

  /**
   * The material_personalized_color_ fields run from 0x48d to 0x4a6 without gaps, 26 entries.
   * Their order follows the text of the suffix, not any pairing between a color and its on_
   * counterpart.
   */
  public static final int material_personalized_color_background = 0x7f06048d;

  public static final int material_personalized_color_error = 0x7f06048e;

  public static final int material_personalized_color_error_container = 0x7f06048f;

  public static final int material_personalized_color_on_background = 0x7f060490;

  public static final int material_personalized_color_on_error = 0x7f060491;

  public static final int material_personalized_color_on_error_container = 0x7f060492;

  public static final int material_personalized_color_on_primary = 0x7f060493;

  public static final int material_personalized_color_on_primary_container = 0x7f060494;

  public static final int material_personalized_color_on_secondary = 0x7f060495;

  public static final int material_personalized_color_on_secondary_container = 0x7f060496;

  public static final int material_personalized_color_on_surface = 0x7f060497;

  public static final int material_personalized_color_on_surface_inverse = 0x7f060498;

  public static final int material_personalized_color_on_surface_variant = 0x7f060499;

  public static final int material_personalized_color_on_tertiary = 0x7f06049a;

  public static final int material_personalized_color_on_tertiary_container = 0x7f06049b;

  public static final int material_personalized_color_primary = 0x7f06049c;

  public static final int material_personalized_color_primary_container = 0x7f06049d;

  public static final int material_personalized_color_primary_inverse = 0x7f06049e;

  public static final int material_personalized_color_secondary = 0x7f06049f;

  public static final int material_personalized_color_secondary_container = 0x7f0604a0;

  public static final int material_personalized_color_surface = 0x7f0604a1;

  public static final int material_personalized_color_surface_inverse = 0x7f0604a2;

  public static final int material_personalized_color_surface_outline = 0x7f0604a3;

  public static final int material_personalized_color_surface_variant = 0x7f0604a4;

  public static final int material_personalized_color_tertiary = 0x7f0604a5;

  public static final int material_personalized_color_tertiary_container = 0x7f0604a6;

  public static final int material_slider_active_tick_marks_color = 0x7f0604a7;

  public static final int material_slider_active_track_color = 0x7f0604a8;

  public static final int material_slider_halo_color = 0x7f0604a9;

  public static final int material_slider_inactive_tick_marks_color = 0x7f0604aa;

  public static final int material_slider_inactive_track_color = 0x7f0604ab;

  public static final int material_slider_thumb_color = 0x7f0604ac;

  public static final int material_timepicker_button_background = 0x7f0604ad;

  public static final int material_timepicker_button_stroke = 0x7f0604ae;

  public static final int material_timepicker_clock_text_color = 0x7f0604af;

  public static final int material_timepicker_clockface = 0x7f0604b0;

  public static final int material_timepicker_modebutton_tint = 0x7f0604b1;

  /**
   * The message_list_ fields 0x4b2 through 0x4b9 are consecutive. Then index 0x4ba is skipped
   * before message_list_time_text_color at 0x4bb.
   */
  public static final int message_list_add_family_button_text_color = 0x7f0604b2;

  public static final int message_list_age_text_color = 0x7f0604b3;

  public static final int message_list_default_nickname_color = 0x7f0604b4;

  public static final int message_list_distance_text_color = 0x7f0604b5;

  public static final int message_list_family_prompt_text_color = 0x7f0604b6;

  public static final int message_list_location_text_color = 0x7f0604b7;

  public static final int message_list_my_family_tag_bg_color = 0x7f0604b8;

  public static final int message_list_my_family_tag_text_color = 0x7f0604b9;

  public static final int message_list_time_text_color = 0x7f0604bb;

  public static final int message_menu_normal_text_color = 0x7f0604bc;

  public static final int message_menu_select_text_color = 0x7f0604bd;

  public static final int message_menu_title_text_color = 0x7f0604be;

  /**
   * This field skips two indices (0x4bf and 0x4c0) after message_menu_title_text_color at 0x4be.
   */
  public static final int msg_num_bg = 0x7f0604c1;

  /**
   * The mtrl_ names run without gaps from here (0x4c2) to mtrl_textinput_hovered_box_stroke_color
   * at 0x4f8.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f0604c2;

  public static final int mtrl_btn_ripple_color = 0x7f0604c3;

  public static final int mtrl_btn_stroke_color_selector = 0x7f0604c4;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0604c5;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0604c6;

  public static final int mtrl_btn_text_color_disabled = 0x7f0604c7;

  public static final int mtrl_btn_text_color_selector = 0x7f0604c8;

  public static final int mtrl_btn_transparent_bg_color = 0x7f0604c9;

  public static final int mtrl_calendar_item_stroke_color = 0x7f0604ca;

  public static final int mtrl_calendar_selected_range = 0x7f0604cb;

  public static final int mtrl_card_view_foreground = 0x7f0604cc;

  public static final int mtrl_card_view_ripple = 0x7f0604cd;

  public static final int mtrl_chip_background_color = 0x7f0604ce;

  public static final int mtrl_chip_close_icon_tint = 0x7f0604cf;

  public static final int mtrl_chip_surface_color = 0x7f0604d0;

  public static final int mtrl_chip_text_color = 0x7f0604d1;

  public static final int mtrl_choice_chip_background_color = 0x7f0604d2;

  public static final int mtrl_choice_chip_ripple_color = 0x7f0604d3;

  public static final int mtrl_choice_chip_text_color = 0x7f0604d4;

  public static final int mtrl_error = 0x7f0604d5;

  public static final int mtrl_fab_bg_color_selector = 0x7f0604d6;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f0604d7;

  public static final int mtrl_fab_ripple_color = 0x7f0604d8;

  public static final int mtrl_filled_background_color = 0x7f0604d9;

  public static final int mtrl_filled_icon_tint = 0x7f0604da;

  public static final int mtrl_filled_stroke_color = 0x7f0604db;

  public static final int mtrl_indicator_text_color = 0x7f0604dc;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0604dd;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0604de;

  public static final int mtrl_navigation_bar_item_tint = 0x7f0604df;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f0604e0;

  public static final int mtrl_navigation_item_background_color = 0x7f0604e1;

  public static final int mtrl_navigation_item_icon_tint = 0x7f0604e2;

  public static final int mtrl_navigation_item_text_color = 0x7f0604e3;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0604e4;

  public static final int mtrl_on_surface_ripple_color = 0x7f0604e5;

  public static final int mtrl_outlined_icon_tint = 0x7f0604e6;

  public static final int mtrl_outlined_stroke_color = 0x7f0604e7;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0604e8;

  public static final int mtrl_scrim_color = 0x7f0604e9;

  public static final int mtrl_switch_thumb_icon_tint = 0x7f0604ea;

  public static final int mtrl_switch_thumb_tint = 0x7f0604eb;

  public static final int mtrl_switch_track_decoration_tint = 0x7f0604ec;

  public static final int mtrl_switch_track_tint = 0x7f0604ed;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0604ee;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0604ef;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0604f0;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0604f1;

  public static final int mtrl_tabs_ripple_color = 0x7f0604f2;

  public static final int mtrl_text_btn_text_color_selector = 0x7f0604f3;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0604f4;

  public static final int mtrl_textinput_disabled_color = 0x7f0604f5;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0604f6;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0604f7;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0604f8;

  /**
   * Index 0x4f9 is skipped between the last mtrl_ field at 0x4f8 and this field at 0x4fa.
   */
  public static final int notification_action_color_filter = 0x7f0604fa;

  public static final int notification_icon_bg_color = 0x7f0604fb;

  public static final int notification_material_background_media_default_color = 0x7f0604fc;

  /**
   * The four official_account_ fields take 0x4fd to 0x500. bg_color and content_color come before
   * the title_ pair in text order.
   */
  public static final int official_account_bg_color = 0x7f0604fd;

  public static final int official_account_content_color = 0x7f0604fe;

  public static final int official_account_title_bg_color = 0x7f0604ff;

  public static final int official_account_title_text_color = 0x7f060500;

  /**
   * This field skips two indices (0x501 and 0x502). The permissionx_ fields then run from 0x503 to
   * 0x506.
   */
  public static final int permissionx_default_dialog_bg = 0x7f060503;

  public static final int permissionx_split_line = 0x7f060504;

  public static final int permissionx_text_color = 0x7f060505;

  public static final int permissionx_tint_color = 0x7f060506;

  public static final int persona_strike_num_color = 0x7f060507;

  public static final int persona_strike_text_color = 0x7f060508;

  public static final int persona_video_color_end = 0x7f060509;

  public static final int persona_video_color_start = 0x7f06050a;

  public static final int primary_dark_material_dark = 0x7f06050b;

  public static final int primary_dark_material_light = 0x7f06050c;

  public static final int primary_material_dark = 0x7f06050d;

  public static final int primary_material_light = 0x7f06050e;

  public static final int primary_text_default_material_dark = 0x7f06050f;

  public static final int primary_text_default_material_light = 0x7f060510;

  public static final int primary_text_disabled_material_dark = 0x7f060511;

  public static final int primary_text_disabled_material_light = 0x7f060512;

  /**
   * The ps_color_ names form one unbroken run from 0x513 to 0x53d, which is 43 entries. Short
   * names such as ps_color_20 and ps_color_e are identifiers like any other and hold IDs in that
   * run.
   */
  public static final int ps_color_0077F6 = 0x7f060513;

  /**
   * ps_color_20 (0x514) sorts after ps_color_0077F6 (0x513) and before ps_color_20c064 (0x515).
   * The shorter name is a prefix of the longer and so comes first.
   */
  public static final int ps_color_20 = 0x7f060514;

  public static final int ps_color_20c064 = 0x7f060515;

  public static final int ps_color_33 = 0x7f060516;

  public static final int ps_color_394a3e = 0x7f060517;

  public static final int ps_color_4d = 0x7f060518;

  public static final int ps_color_4e4d4e = 0x7f060519;

  /**
   * Mixed case inside a suffix does not change the type or meaning: ps_color_529BeA is an int ID
   * at 0x51a like its neighbours.
   */
  public static final int ps_color_529BeA = 0x7f06051a;

  public static final int ps_color_53575e = 0x7f06051b;

  public static final int ps_color_66 = 0x7f06051c;

  public static final int ps_color_70 = 0x7f06051d;

  public static final int ps_color_80 = 0x7f06051e;

  public static final int ps_color_8D57FC = 0x7f06051f;

  public static final int ps_color_99_black = 0x7f060520;

  public static final int ps_color_9b = 0x7f060521;

  public static final int ps_color_E4E4E4 = 0x7f060522;

  public static final int ps_color_a83 = 0x7f060523;

  public static final int ps_color_aab2bd = 0x7f060524;

  public static final int ps_color_ba3 = 0x7f060525;

  public static final int ps_color_bd = 0x7f060526;

  public static final int ps_color_bfe85d = 0x7f060527;

  /**
   * The named ps_color_ entries (black, blue, grey, white and so on) are interleaved with the
   * hex-like ones by character order. ps_color_black at 0x528 sits between ps_color_bfe85d (0x527)
   * and ps_color_blue (0x529).
   */
  public static final int ps_color_black = 0x7f060528;

  public static final int ps_color_blue = 0x7f060529;

  public static final int ps_color_e = 0x7f06052a;

  public static final int ps_color_e0ff6100 = 0x7f06052b;

  public static final int ps_color_eb = 0x7f06052c;

  public static final int ps_color_ec = 0x7f06052d;

  public static final int ps_color_f0 = 0x7f06052e;

  public static final int ps_color_f2 = 0x7f06052f;

  public static final int ps_color_fa = 0x7f060530;

  public static final int ps_color_fa632d = 0x7f060531;

  public static final int ps_color_ff572e = 0x7f060532;

  public static final int ps_color_ffd042 = 0x7f060533;

  public static final int ps_color_ffe85d = 0x7f060534;

  public static final int ps_color_grey = 0x7f060535;

  public static final int ps_color_grey_3e = 0x7f060536;

  public static final int ps_color_half_grey = 0x7f060537;

  public static final int ps_color_half_white = 0x7f060538;

  public static final int ps_color_light_grey = 0x7f060539;

  /**
   * The three ps_color_transparent fields take 0x53a, 0x53b and 0x53c. The bare name comes first
   * because it is a prefix of the other two.
   */
  public static final int ps_color_transparent = 0x7f06053a;

  public static final int ps_color_transparent_e0db = 0x7f06053b;

  public static final int ps_color_transparent_white = 0x7f06053c;

  public static final int ps_color_white = 0x7f06053d;

  public static final int publish_dynamic_topic_default_text_color = 0x7f06053e;

  public static final int publish_dynamic_topic_text_color = 0x7f06053f;

  /**
   * Index 0x540 is skipped between publish_dynamic_topic_text_color at 0x53f and this field at
   * 0x541.
   */
  public static final int recharge_dialog_gift_text_color = 0x7f060541;

  /**
   * The recharge_dialog_ fields run from 0x541 to 0x547. All selected_ names come before the
   * unselected_ names, so a selected/unselected pair is not adjacent in ID order.
   */
  public static final int recharge_dialog_selected_price_color = 0x7f060542;

  public static final int recharge_dialog_selected_title_color = 0x7f060543;

  public static final int recharge_dialog_selected_unit_color = 0x7f060544;

  public static final int recharge_dialog_unselected_price_color = 0x7f060545;

  public static final int recharge_dialog_unselected_title_color = 0x7f060546;

  public static final int recharge_dialog_unselected_unit_color = 0x7f060547;

  public static final int rect = 0x7f060548;

  public static final int register_btn_next = 0x7f060549;

  public static final int register_gender_boy_selected_text_color = 0x7f06054a;

  public static final int register_gender_girl_selected_text_color = 0x7f06054b;

  public static final int register_gender_unselected_text_color = 0x7f06054c;

  /**
   * This field skips ten indices (0x54d through 0x556) after register_gender_unselected_text_color
   * at 0x54c.
   */
  public static final int ripple_material_dark = 0x7f060557;

  public static final int ripple_material_light = 0x7f060558;

  public static final int secondary_text_default_material_dark = 0x7f060559;

  public static final int secondary_text_default_material_light = 0x7f06055a;

  public static final int secondary_text_disabled_material_dark = 0x7f06055b;

  public static final int secondary_text_disabled_material_light = 0x7f06055c;

  /**
   * Index 0x55d is skipped before this field at 0x55e.
   */
  public static final int send_press_color1 = 0x7f06055e;

  public static final int send_press_color2 = 0x7f06055f;

  public static final int shadow = 0x7f060560;

  /**
   * A wide jump: from shadow at 0x560 to this field at 0x582, leaving 33 indices (0x561 through
   * 0x581) with no field here.
   */
  public static final int switch_thumb_disabled_material_dark = 0x7f060582;

  public static final int switch_thumb_disabled_material_light = 0x7f060583;

  public static final int switch_thumb_material_dark = 0x7f060584;

  public static final int switch_thumb_material_light = 0x7f060585;

  public static final int switch_thumb_normal_material_dark = 0x7f060586;

  public static final int switch_thumb_normal_material_light = 0x7f060587;

  /**
   * This field skips five indices (0x588 through 0x58c) after switch_thumb_normal_material_light
   * at 0x587.
   */
  public static final int theme_background_color = 0x7f06058d;

  /**
   * The theme_ fields run without gaps from 0x58d to 0x5a7, 27 entries.
   */
  public static final int theme_badge_color = 0x7f06058e;

  public static final int theme_banner_indicator_normal_color = 0x7f06058f;

  public static final int theme_banner_indicator_selected_color = 0x7f060590;

  public static final int theme_border_color = 0x7f060591;

  public static final int theme_button_disable_color = 0x7f060592;

  public static final int theme_button_gradient_end_color = 0x7f060593;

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

  /**
   * This field skips three indices (0x5a8 through 0x5aa) after theme_text_tips_text_color at
   * 0x5a7.
   */
  public static final int title_bar_bg_day = 0x7f0605ab;

  public static final int tooltip_background_dark = 0x7f0605ac;

  public static final int tooltip_background_light = 0x7f0605ad;

  /**
   * Index 0x5ae is skipped before this field, which holds 0x5af.
   */
  public static final int tran_white = 0x7f0605af;

  public static final int transparent = 0x7f0605b0;

  /**
   * The transparent_ pairs take consecutive IDs, black then white, two per step from 0x5b1 to
   * 0x5d4, which is 36 entries in 18 steps.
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

  /**
   * For the steps 05 through 80 the black ID is 0x5b1 plus 2 times (k/5 - 1). For k = 80 that
   * gives 0x5b1 + 30 = 0x5cf, which matches. No step 85 is declared, so the next pair is 90.
   */
  public static final int transparent_80_black = 0x7f0605cf;

  public static final int transparent_80_white = 0x7f0605d0;

  /**
   * Here the formula breaks: for k = 90 it would give 0x5b1 + 34 = 0x5d3, but transparent_90_black
   * holds 0x5d1 because it directly follows 80_white at 0x5d0. Any code mapping a number to these
   * IDs needs a lookup, not arithmetic.
   */
  public static final int transparent_90_black = 0x7f0605d1;

  public static final int transparent_90_white = 0x7f0605d2;

  public static final int transparent_95_black = 0x7f0605d3;

  public static final int transparent_95_white = 0x7f0605d4;

  public static final int triangle = 0x7f0605d5;

  /**
   * This field skips two indices (0x5d6 and 0x5d7) after triangle at 0x5d5. The ucrop_ names then
   * run from 0x5d8 to 0x5f3 without gaps.
   */
  public static final int ucrop_color_20 = 0x7f0605d8;

  public static final int ucrop_color_80 = 0x7f0605d9;

  public static final int ucrop_color_active_aspect_ratio = 0x7f0605da;

  public static final int ucrop_color_active_controls_color = 0x7f0605db;

  public static final int ucrop_color_black = 0x7f0605dc;

  public static final int ucrop_color_blaze_orange = 0x7f0605dd;

  public static final int ucrop_color_crop_background = 0x7f0605de;

  public static final int ucrop_color_default_crop_frame = 0x7f0605df;

  public static final int ucrop_color_default_crop_grid = 0x7f0605e0;

  public static final int ucrop_color_default_dimmed = 0x7f0605e1;

  public static final int ucrop_color_default_logo = 0x7f0605e2;

  public static final int ucrop_color_divider_line = 0x7f0605e3;

  public static final int ucrop_color_ebony_clay = 0x7f0605e4;

  public static final int ucrop_color_heather = 0x7f0605e5;

  public static final int ucrop_color_inactive_aspect_ratio = 0x7f0605e6;

  public static final int ucrop_color_inactive_controls_color = 0x7f0605e7;

  public static final int ucrop_color_progress_wheel_line = 0x7f0605e8;

  public static final int ucrop_color_statusbar = 0x7f0605e9;

  public static final int ucrop_color_toolbar = 0x7f0605ea;

  public static final int ucrop_color_toolbar_widget = 0x7f0605eb;

  public static final int ucrop_color_white = 0x7f0605ec;

  public static final int ucrop_color_widget = 0x7f0605ed;

  public static final int ucrop_color_widget_active = 0x7f0605ee;

  public static final int ucrop_color_widget_background = 0x7f0605ef;

  public static final int ucrop_color_widget_rotate_angle = 0x7f0605f0;

  public static final int ucrop_color_widget_rotate_mid_line = 0x7f0605f1;

  public static final int ucrop_color_widget_text = 0x7f0605f2;

  /**
   * This is the last ucrop_ entry, at 0x5f3 (entry index 1523 in decimal).
   */
  public static final int ucrop_scale_text_view_selector = 0x7f0605f3;

  /**
   * This is the highest value in the table. Three indices (0x5f4 through 0x5f6) are skipped before
   * it. 0x7f0605f7 is 2131101175 in decimal (2131099648 plus 0x5f7, which is 1527), so every value
   * here lies between 2131099649 and 2131101175.
   */
  public static final int white = 0x7f0605f7;
}
