/*
 * Gives Java code a fixed int for each name in the package's ID list. There are no methods, no
 * mutable state and no order of calls to keep, because every field is a static final int read
 * directly by name. All values share the upper sixteen bits 0x7f09 and differ only in the lower
 * sixteen, which run from 0x0001 at BOTTOM_END to 0x1a02 at yuanPhotoRb. Down the list, names
 * follow character-code order, with capitals before lower case, and each value is larger than the
 * one above it, so no two fields share a number.
 */
package com.daltavia.pins_account;

/**
 * Holds the view ID constants for the com.daltavia.pins_account package: one public static final int
 * per name, 1041 in all. Code refers to a view, tag key or state here by name, and each value must
 * match the same name in the app's compiled resource table. If the two disagree,
 * findViewById(R$id.x) returns a different view or null. A field is never looked up by its number,
 * so the order of the fields means nothing to Java. Each field has a constant initializer, which
 * makes it a compile-time constant. The compiler copies the value into every class that reads it,
 * and such a class keeps the old number until it is itself recompiled. The same rule lets any of
 * these names stand as a case label in a switch.
 */
public final class R$id {
  /**
   * Lowest value in the class: 0x7f090001 is 2131296257 in decimal, which is the form it takes
   * when an int is printed or logged. The class declares no constructor, so Java supplies a public
   * no-argument one. An instance would still hold nothing, since every field is static, so read
   * the fields through the class name.
   */
  public static final int BOTTOM_END = 0x7f090001;

  /**
   * Since every value in the class differs from every other, any set of these names can be case
   * labels in one switch without a duplicate-label error. A reordering of the names elsewhere
   * would not change which label matches, because matching goes by the number.
   */
  public static final int BOTTOM_START = 0x7f090002;

  /**
   * Backward here and Forward below are unrelated ints, 0x7f090003 and 0x7f09000e. Nothing in this
   * class pairs them, so code that needs both must name both rather than derive one from the
   * other.
   */
  public static final int Backward = 0x7f090003;

  /**
   * The four BaseQuickAdapter_ fields hold the consecutive values 0x7f090004 to 0x7f090007 only
   * because their names sort next to each other. Code must name each one rather than step from one
   * to the next by adding 1, as the gap right after them shows.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090004;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090005;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090006;

  /**
   * These values are plain ints, so compare them with == or a switch; no object identity or equals
   * is involved. A view with no ID reports View.NO_ID, which is -1, and it matches no field here,
   * since every value in the class is positive.
   */
  public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;

  /**
   * After BaseQuickAdapter_viewholder_support at 0x7f090007, the next value is 0x7f090009 for
   * Clear, so the numbers have gaps. A loop from the lowest value here to the highest would pass
   * through ints that no field in this class holds.
   */
  public static final int Clear = 0x7f090009;

  public static final int FixedBehind = 0x7f09000c;

  public static final int FixedFront = 0x7f09000d;

  public static final int Forward = 0x7f09000e;

  public static final int MatchLayout = 0x7f090014;

  public static final int NO_DEBUG = 0x7f09001b;

  public static final int SHOW_ALL = 0x7f090020;

  public static final int SHOW_PATH = 0x7f090021;

  public static final int SHOW_PROGRESS = 0x7f090022;

  /**
   * Java names are case-sensitive, so Scale (0x7f090024, decimal 2131296292) and scale further
   * down (0x7f09141b, decimal 2131301403) are two separate constants. A reference must use the
   * exact case of the name declared where the ID is assigned, or findViewById is handed the other
   * number.
   */
  public static final int Scale = 0x7f090024;

  public static final int TOP_END = 0x7f090025;

  public static final int TOP_START = 0x7f090026;

  /**
   * Translate at 0x7f090027 is followed by accelerate at 0x7f090033. Every name starting with a
   * capital sits above every name starting with a lower-case letter, because the sort goes by
   * character code and all capitals come first there.
   */
  public static final int Translate = 0x7f090027;

  public static final int accelerate = 0x7f090033;

  public static final int accessibility_action_clickable_span = 0x7f090034;

  /**
   * The 32 accessibility_custom_action_ fields fill 0x7f090035 to 0x7f090054 without a gap, but
   * they follow the text order of the suffix, not number order. Building the ID for slot n as
   * accessibility_custom_action_0 + n gives the wrong field for every n except 0 and 1. For n = 2,
   * 0x7f090035 + 2 = 0x7f090037, which is accessibility_custom_action_10. Map slots to fields
   * through an explicit list of the names.
   */
  public static final int accessibility_custom_action_0 = 0x7f090035;

  public static final int accessibility_custom_action_1 = 0x7f090036;

  /**
   * accessibility_custom_action_10 sits directly after _1 because names compare character by
   * character: a "1" followed by "0" comes before "2". So suffixes 10 through 19 fall between 1
   * and 2, taking 0x7f090037 to 0x7f090040.
   */
  public static final int accessibility_custom_action_10 = 0x7f090037;

  public static final int accessibility_custom_action_11 = 0x7f090038;

  public static final int accessibility_custom_action_12 = 0x7f090039;

  public static final int accessibility_custom_action_13 = 0x7f09003a;

  public static final int accessibility_custom_action_14 = 0x7f09003b;

  public static final int accessibility_custom_action_15 = 0x7f09003c;

  public static final int accessibility_custom_action_16 = 0x7f09003d;

  public static final int accessibility_custom_action_17 = 0x7f09003e;

  public static final int accessibility_custom_action_18 = 0x7f09003f;

  public static final int accessibility_custom_action_19 = 0x7f090040;

  /**
   * accessibility_custom_action_2 is 0x7f090041, eleven places after _1 at 0x7f090036, because the
   * ten names _10 to _19 come in between. For the same reason, _3 lands at 0x7f09004c, after the
   * ten names _20 to _29.
   */
  public static final int accessibility_custom_action_2 = 0x7f090041;

  public static final int accessibility_custom_action_20 = 0x7f090042;

  public static final int accessibility_custom_action_21 = 0x7f090043;

  public static final int accessibility_custom_action_22 = 0x7f090044;

  public static final int accessibility_custom_action_23 = 0x7f090045;

  public static final int accessibility_custom_action_24 = 0x7f090046;

  public static final int accessibility_custom_action_25 = 0x7f090047;

  public static final int accessibility_custom_action_26 = 0x7f090048;

  public static final int accessibility_custom_action_27 = 0x7f090049;

  public static final int accessibility_custom_action_28 = 0x7f09004a;

  public static final int accessibility_custom_action_29 = 0x7f09004b;

  public static final int accessibility_custom_action_3 = 0x7f09004c;

  public static final int accessibility_custom_action_30 = 0x7f09004d;

  public static final int accessibility_custom_action_31 = 0x7f09004e;

  public static final int accessibility_custom_action_4 = 0x7f09004f;

  public static final int accessibility_custom_action_5 = 0x7f090050;

  public static final int accessibility_custom_action_6 = 0x7f090051;

  public static final int accessibility_custom_action_7 = 0x7f090052;

  public static final int accessibility_custom_action_8 = 0x7f090053;

  /**
   * accessibility_custom_action_9 closes the run at 0x7f090054, which is 0x7f090035 + 31, the 32nd
   * value. Suffixes 4 to 9 are the only ones placed after _31, because single digits 4 to 9 sort
   * after the leading "3".
   */
  public static final int accessibility_custom_action_9 = 0x7f090054;

  /**
   * action0 at 0x7f090079 comes before actionDown, and actionDown comes before action_bar. In
   * character codes, digits sort before capitals and capitals sort before the underscore, and the
   * same rule explains most of the ordering within each name family below.
   */
  public static final int action0 = 0x7f090079;

  public static final int actionDown = 0x7f09007a;

  public static final int actionDownUp = 0x7f09007b;

  public static final int actionUp = 0x7f09007c;

  /**
   * The action_ fields from action_bar to action_mode_close_button span 0x7f09007e to 0x7f09008e,
   * but 0x7f090088 is held by no field among them. As elsewhere, choose each field by name, since
   * a field's position in the list says nothing about what carries its ID.
   */
  public static final int action_bar = 0x7f09007e;

  public static final int action_bar_activity_content = 0x7f09007f;

  public static final int action_bar_container = 0x7f090080;

  public static final int action_bar_root = 0x7f090081;

  public static final int action_bar_spinner = 0x7f090082;

  public static final int action_bar_subtitle = 0x7f090083;

  public static final int action_bar_title = 0x7f090084;

  public static final int action_container = 0x7f090085;

  public static final int action_context_bar = 0x7f090086;

  public static final int action_divider = 0x7f090087;

  public static final int action_image = 0x7f090089;

  public static final int action_menu_divider = 0x7f09008a;

  public static final int action_menu_presenter = 0x7f09008b;

  public static final int action_mode_bar = 0x7f09008c;

  public static final int action_mode_bar_stub = 0x7f09008d;

  public static final int action_mode_close_button = 0x7f09008e;

  public static final int action_text = 0x7f090090;

  public static final int actions = 0x7f090091;

  public static final int activity_chooser_view_content = 0x7f0900ab;

  public static final int activity_restart = 0x7f0900b0;

  public static final int add = 0x7f0900b2;

  public static final int addGifFaceTv = 0x7f0900b3;

  public static final int alertTitle = 0x7f0900cb;

  public static final int aligned = 0x7f0900cc;

  public static final int allStates = 0x7f0900ce;

  public static final int animVideoBg = 0x7f0900d6;

  public static final int animateToEnd = 0x7f0900d7;

  public static final int animateToStart = 0x7f0900d8;

  /**
   * antiClockwise, clockwise, counterclockwise and dragAnticlockwise are four separate ints with
   * nothing tying them together. In particular, antiClockwise is 0x7f0900ed and counterclockwise
   * is 0x7f090510, so a check against one never matches the other.
   */
  public static final int antiClockwise = 0x7f0900ed;

  public static final int anticipate = 0x7f0900ee;

  public static final int arc = 0x7f0900f8;

  public static final int asConfigured = 0x7f0900fa;

  public static final int async = 0x7f0900fb;

  public static final int auto = 0x7f090113;

  public static final int autoComplete = 0x7f090118;

  public static final int autoCompleteToEnd = 0x7f090119;

  public static final int autoCompleteToStart = 0x7f09011a;

  public static final int avatarSpace = 0x7f090120;

  public static final int backIv = 0x7f090122;

  public static final int bagCoins = 0x7f090126;

  public static final int bagGetBtn = 0x7f090127;

  public static final int bagTitle = 0x7f090128;

  public static final int bannerIcon = 0x7f09012e;

  public static final int bannerParent = 0x7f090132;

  /**
   * banner_data_key and banner_pos_key are distinct ints, like every value here. Used as keys for
   * View.setTag(int, Object), each gets its own slot, separate from the one setTag(Object) fills.
   * View.getTag(int) returns what that key holds, or null if nothing was stored under it.
   */
  public static final int banner_data_key = 0x7f090137;

  public static final int banner_pos_key = 0x7f090139;

  public static final int barrier = 0x7f09013c;

  public static final int baseContentView = 0x7f09013e;

  /**
   * baselib_tag_svga_url (0x7f09014c) and common_tag_svga_url (0x7f09047b) share a suffix but are
   * separate numbers. An object stored on a view under one key cannot be read back with the other.
   */
  public static final int baselib_tag_svga_url = 0x7f09014c;

  public static final int baseline = 0x7f09014d;

  public static final int bestChoice = 0x7f090181;

  public static final int blocking = 0x7f090191;

  public static final int bold = 0x7f090192;

  public static final int bottom = 0x7f090193;

  public static final int bottom_line = 0x7f0901a2;

  public static final int bottom_nar_bar = 0x7f0901a3;

  public static final int bottom_to_top = 0x7f0901a4;

  public static final int bounce = 0x7f0901a5;

  public static final int btnCheck = 0x7f0901b1;

  /**
   * btnOk, btn_cancel, btn_commit and btn_sure mix camel case and underscores. Each name is
   * matched by its exact spelling, so an underscore form and a camel-case form always give two
   * different fields with two different values here.
   */
  public static final int btnOk = 0x7f0901c1;

  public static final int btn_cancel = 0x7f0901d5;

  public static final int btn_commit = 0x7f0901d8;

  public static final int btn_sure = 0x7f0901ee;

  public static final int butt = 0x7f0901f7;

  public static final int buttonPanel = 0x7f0901f8;

  public static final int callMeasure = 0x7f09021c;

  public static final int call_match_accept = 0x7f09022e;

  public static final int call_match_reject = 0x7f09022f;

  public static final int cancelHideIKnow = 0x7f090253;

  public static final int cancelHideTxt = 0x7f090254;

  public static final int cancel_action = 0x7f090255;

  public static final int cancel_button = 0x7f090257;

  public static final int carryVelocity = 0x7f090271;

  public static final int cb_original = 0x7f090272;

  /**
   * center, centerCrop and centerInside are three distinct ID numbers, 0x7f090273 to 0x7f090275.
   * To Java their names carry no other meaning, and these ints are not values of any enum, so they
   * cannot stand where an enum constant is expected.
   */
  public static final int center = 0x7f090273;

  public static final int centerCrop = 0x7f090274;

  public static final int centerInside = 0x7f090275;

  public static final int chain = 0x7f09028e;

  /**
   * chain2 is not derived from chain. Its value, 0x7f09028f, is chain plus one only because the
   * two names sort next to each other.
   */
  public static final int chain2 = 0x7f09028f;

  public static final int chargeFirstTxt = 0x7f09029a;

  public static final int chargeHotTxt = 0x7f09029b;

  public static final int chargeLastTxt = 0x7f09029c;

  public static final int chargeTipsLayout = 0x7f09029d;

  public static final int charmGoddessTipChatTv = 0x7f09029e;

  public static final int charmTipChatLl = 0x7f09029f;

  public static final int charmTipChatParent = 0x7f0902a0;

  public static final int charmTipKnow = 0x7f0902a1;

  public static final int charmTipMyLl = 0x7f0902a2;

  public static final int charmTipMyParent = 0x7f0902a3;

  public static final int chatHiChose = 0x7f0902c8;

  public static final int chatHiItem = 0x7f0902c9;

  public static final int chatHiTxt = 0x7f0902ca;

  /**
   * The jumps between neighbouring names can be wide. chatPageFreeVideoTipsIv at 0x7f09030a is
   * followed by chatPageUserVideoView at 0x7f09038c, a step of 0x82, or 130. A numeric range
   * therefore cannot be used to tell one family of names from another.
   */
  public static final int chatPageCoverVideoContainer = 0x7f0902ff;

  public static final int chatPageFreeVideoTipsIv = 0x7f09030a;

  public static final int chatPageUserVideoView = 0x7f09038c;

  public static final int chatPageUserVideoViewIcon = 0x7f09038d;

  public static final int chatPageUserVideoViewParent = 0x7f09038e;

  public static final int chatPageVideoCover = 0x7f09038f;

  public static final int chatTaskAvatarFemale = 0x7f0903b4;

  public static final int chatTaskAvatarMale = 0x7f0903b5;

  public static final int chatTaskIcon = 0x7f0903b6;

  public static final int chatVoiceImg = 0x7f0903b8;

  public static final int chat_accost_aide = 0x7f0903bb;

  public static final int chat_call_records_lin = 0x7f0903c1;

  public static final int chat_call_records_tag = 0x7f0903c2;

  public static final int chat_service_bg = 0x7f090406;

  public static final int chat_service_lin = 0x7f090407;

  public static final int chat_who_see_me_bg = 0x7f09041e;

  public static final int chat_who_see_me_lin = 0x7f09041f;

  public static final int checkbox = 0x7f090432;

  /**
   * checked (0x7f090433) and unchecked (0x7f091880) are not opposites in value. Neither is the
   * negation or complement of the other, so code must compare against each by name.
   */
  public static final int checked = 0x7f090433;

  public static final int chronometer = 0x7f090437;

  public static final int circle = 0x7f090438;

  public static final int circle_center = 0x7f090439;

  public static final int clTabItemRoot = 0x7f090445;

  public static final int clear_text = 0x7f09044a;

  public static final int clockwise = 0x7f09044e;

  public static final int closeDeleteDesc = 0x7f090451;

  public static final int closeDeleteName = 0x7f090452;

  public static final int closeDialog = 0x7f090453;

  public static final int closest = 0x7f09045c;

  public static final int coinsIv = 0x7f09045d;

  public static final int column = 0x7f090464;

  public static final int column_reverse = 0x7f090465;

  public static final int comet = 0x7f090466;

  public static final int commentDialogBottomView = 0x7f09046f;

  public static final int commentDialogCount = 0x7f090470;

  public static final int commentDialogParent = 0x7f090471;

  public static final int commentDialogRecycleView = 0x7f090472;

  public static final int common_tag_svga_entity = 0x7f09047a;

  public static final int common_tag_svga_url = 0x7f09047b;

  public static final int compress = 0x7f090495;

  public static final int condition1 = 0x7f09049c;

  public static final int condition1Ll = 0x7f09049d;

  public static final int condition2 = 0x7f09049e;

  public static final int condition2Ll = 0x7f09049f;

  public static final int conditionLl = 0x7f0904a0;

  public static final int confirm_button = 0x7f0904a9;

  public static final int constraint = 0x7f0904b1;

  public static final int container = 0x7f0904b3;

  /**
   * content here is 0x7f0904b5, a field of this package's class. The platform's
   * android.R.id.content is a separate constant in a different class with a different value, so
   * findViewById given one does not find a view whose ID is the other.
   */
  public static final int content = 0x7f0904b5;

  public static final int contentButton = 0x7f0904b6;

  public static final int contentIcon = 0x7f0904b7;

  public static final int contentLayout = 0x7f0904b8;

  public static final int contentPanel = 0x7f0904b9;

  public static final int contentParent = 0x7f0904ba;

  public static final int contentTv = 0x7f0904bb;

  public static final int contiguous = 0x7f0904c2;

  public static final int continuousVelocity = 0x7f0904c3;

  public static final int controls_shadow = 0x7f0904c5;

  public static final int controls_wrapper = 0x7f0904c6;

  public static final int conversationManagerAllRead = 0x7f0904cc;

  public static final int conversationManagerCancel = 0x7f0904cd;

  public static final int conversationManagerMsg = 0x7f0904d2;

  public static final int conversationManagerNot = 0x7f0904d3;

  public static final int conversationManagerNotRe = 0x7f0904d4;

  public static final int coordinator = 0x7f0904e5;

  public static final int cos = 0x7f0904e6;

  public static final int counterclockwise = 0x7f090510;

  public static final int cradle = 0x7f09051e;

  public static final int crash_error_info = 0x7f09051f;

  public static final int currentState = 0x7f09052b;

  public static final int custom = 0x7f09052c;

  public static final int customPanel = 0x7f090530;

  public static final int cut = 0x7f090534;

  public static final int date_picker_actions = 0x7f090551;

  public static final int decelerate = 0x7f09056a;

  public static final int decelerateAndComplete = 0x7f09056b;

  public static final int decor_content_parent = 0x7f09056c;

  public static final int default_activity_button = 0x7f09056d;

  public static final int deltaRelative = 0x7f090573;

  public static final int design_bottom_sheet = 0x7f090575;

  public static final int design_menu_item_action_area = 0x7f090576;

  public static final int design_menu_item_action_area_stub = 0x7f090577;

  public static final int design_menu_item_text = 0x7f090578;

  public static final int design_navigation_view = 0x7f090579;

  /**
   * The 27 dialog-prefixed fields from dialogActiveTv to dialog_button span 0x7f09057a to
   * 0x7f090597, a spread of 30 values, so three numbers inside that span belong to no field here.
   * dialog_button comes last because the underscore sorts after every capital.
   */
  public static final int dialogActiveTv = 0x7f09057a;

  public static final int dialogBottomDesc = 0x7f09057b;

  public static final int dialogCancel = 0x7f09057c;

  public static final int dialogClose = 0x7f09057d;

  public static final int dialogConfirm = 0x7f09057e;

  public static final int dialogContent = 0x7f09057f;

  public static final int dialogContent2 = 0x7f090580;

  public static final int dialogDes = 0x7f090582;

  public static final int dialogFamilyGold = 0x7f090583;

  /**
   * dialogGold_lin follows dialogFamilyGold because "G" comes after "F". The underscore later in
   * its name does not move it, since the comparison is settled at the first character that
   * differs.
   */
  public static final int dialogGold_lin = 0x7f090584;

  public static final int dialogHotTv = 0x7f090585;

  public static final int dialogIcon = 0x7f090586;

  public static final int dialogImg = 0x7f090587;

  public static final int dialogKnow = 0x7f09058a;

  public static final int dialogLevImg = 0x7f09058b;

  public static final int dialogLevTv = 0x7f09058c;

  public static final int dialogName = 0x7f09058d;

  public static final int dialogParent = 0x7f09058e;

  public static final int dialogRedPacket = 0x7f09058f;

  public static final int dialogSub = 0x7f090590;

  public static final int dialogSure = 0x7f090591;

  public static final int dialogThreeTop = 0x7f090592;

  public static final int dialogTitle = 0x7f090593;

  public static final int dialogTitleIconSub = 0x7f090594;

  public static final int dialogTitleSub = 0x7f090595;

  public static final int dialogTop = 0x7f090596;

  public static final int dialog_button = 0x7f090597;

  public static final int disjoint = 0x7f0905b8;

  /**
   * dragAnticlockwise through dragUp take eight consecutive values, 0x7f0905bf to 0x7f0905c6, in
   * plain alphabetical order. That is the order of their names and nothing else, so arithmetic on
   * their positions has no meaning.
   */
  public static final int dragAnticlockwise = 0x7f0905bf;

  public static final int dragClockwise = 0x7f0905c0;

  public static final int dragDown = 0x7f0905c1;

  public static final int dragEnd = 0x7f0905c2;

  public static final int dragLeft = 0x7f0905c3;

  public static final int dragRight = 0x7f0905c4;

  public static final int dragStart = 0x7f0905c5;

  public static final int dragUp = 0x7f0905c6;

  public static final int dropdown_menu = 0x7f0905c7;

  public static final int dynamicCommentInput = 0x7f0905e9;

  public static final int dynamicCommentInputLikeIcon = 0x7f0905ea;

  public static final int dynamicCommentInputLikeParent = 0x7f0905eb;

  public static final int dynamicCommentInputLikeText = 0x7f0905ec;

  public static final int dynamicCommentInputMargin = 0x7f0905ed;

  public static final int dynamicCommentInputParent = 0x7f0905ee;

  public static final int dynamicCommentParent = 0x7f0905ef;

  public static final int dynamicCommentSend = 0x7f0905f0;

  public static final int dynamicDetailCommentClickParent = 0x7f0905f5;

  public static final int dynamicDetailCommentContent = 0x7f0905f6;

  public static final int dynamicDetailCommentTime = 0x7f090601;

  public static final int dynamicDetailCommentUserIcon = 0x7f090602;

  public static final int dynamicDetailCommentUserName = 0x7f090603;

  public static final int easeIn = 0x7f09068b;

  /**
   * easeInOut sorts between easeIn and easeOut because a name that is a prefix of a longer name
   * comes first. The three values are 0x7f09068b, 0x7f09068c and 0x7f09068d.
   */
  public static final int easeInOut = 0x7f09068c;

  public static final int easeOut = 0x7f09068d;

  public static final int east = 0x7f09068e;

  public static final int edit_query = 0x7f0906cd;

  public static final int elastic = 0x7f0906dc;

  public static final int embed = 0x7f0906de;

  public static final int emojiIv = 0x7f0906df;

  public static final int emptyButton = 0x7f0906e2;

  public static final int emptyButton2 = 0x7f0906e3;

  public static final int emptyContainer = 0x7f0906e4;

  public static final int emptyIcon = 0x7f0906e5;

  public static final int emptyIv = 0x7f0906e6;

  public static final int emptyTips = 0x7f0906e8;

  public static final int emptyTv = 0x7f0906e9;

  /**
   * end and endToStart (0x7f0906ec and 0x7f0906f1) are unrelated to start and startToEnd further
   * down (0x7f091530 and 0x7f091533). Swapping start for end is not a sign flip or a fixed offset,
   * only a different name.
   */
  public static final int end = 0x7f0906ec;

  public static final int endToStart = 0x7f0906f1;

  public static final int end_padder = 0x7f0906f5;

  public static final int error_image = 0x7f0906fd;

  public static final int expand_activities_button = 0x7f090706;

  public static final int expanded_menu = 0x7f090707;

  public static final int faceCollectIv = 0x7f09070c;

  public static final int faceDeleteIv = 0x7f09070d;

  public static final int faceSearchIv = 0x7f09070f;

  public static final int face_img = 0x7f090719;

  public static final int fade = 0x7f090721;

  public static final int familyReChoseBg = 0x7f0907b2;

  public static final int familyReImg = 0x7f0907b3;

  public static final int familyReItem = 0x7f0907b4;

  public static final int familyReTv = 0x7f0907b5;

  public static final int fill = 0x7f090843;

  /**
   * filled differs from fill by one trailing letter and in value, 0x7f090846 against 0x7f090843. A
   * typo between the two still compiles and quietly uses the other constant.
   */
  public static final int filled = 0x7f090846;

  public static final int firstChargeTipsLayout = 0x7f09084b;

  public static final int first_image = 0x7f09084d;

  public static final int fitCenter = 0x7f090850;

  public static final int fitEnd = 0x7f090851;

  public static final int fitStart = 0x7f090852;

  public static final int fitXY = 0x7f090854;

  public static final int fixed = 0x7f090855;

  public static final int flAvatarFemale = 0x7f090856;

  public static final int flAvatarLeft1 = 0x7f090857;

  public static final int flAvatarLeft2 = 0x7f090858;

  public static final int flAvatarMale = 0x7f090859;

  public static final int flAvatarRight1 = 0x7f09085a;

  public static final int flAvatarRight2 = 0x7f09085b;

  public static final int flFullFloatClickView = 0x7f090864;

  public static final int flex_end = 0x7f090878;

  public static final int flex_start = 0x7f090879;

  public static final int flip = 0x7f09087a;

  public static final int floatScreenScroll = 0x7f09087f;

  public static final int floating = 0x7f090882;

  public static final int folder_list = 0x7f090884;

  public static final int forever = 0x7f09088f;

  public static final int fragment_container = 0x7f0908aa;

  public static final int fragment_container_view_tag = 0x7f0908ac;

  public static final int frost = 0x7f0908be;

  public static final int fullFloatScreenParent = 0x7f0908bf;

  public static final int fullscreen_header = 0x7f0908c0;

  public static final int ghost_view = 0x7f0908d4;

  public static final int ghost_view_holder = 0x7f0908d5;

  public static final int gifIv = 0x7f0908d6;

  public static final int giftContainer = 0x7f0908dd;

  public static final int giftViewMp4 = 0x7f0908f6;

  public static final int giftViewSvga = 0x7f0908f7;

  /**
   * Every int here is positive. The largest, 0x7f091a02, is below Integer.MAX_VALUE (0x7fffffff),
   * so no value in this class turns negative when printed, compared or widened to long.
   */
  public static final int glide_custom_view_target_tag = 0x7f09090b;

  public static final int gone = 0x7f090934;

  public static final int gradientBackground = 0x7f09093b;

  public static final int group_divider = 0x7f090940;

  public static final int header_title = 0x7f090981;

  public static final int helloContainerPhoto = 0x7f090983;

  public static final int helloContainerText = 0x7f090984;

  public static final int helloContainerVoice = 0x7f090985;

  public static final int helloDialogClose = 0x7f090986;

  public static final int helloDialogSend = 0x7f090987;

  public static final int helloDialogTitle = 0x7f090988;

  public static final int helloEmptyTvPhoto = 0x7f090989;

  public static final int helloEmptyTvText = 0x7f09098a;

  public static final int helloEmptyTvVoice = 0x7f09098b;

  public static final int helloParentPhoto = 0x7f090992;

  public static final int helloParentText = 0x7f090993;

  public static final int helloParentVoice = 0x7f090995;

  public static final int helloPhotoItemChose = 0x7f090999;

  public static final int helloPhotoItemIcon = 0x7f09099a;

  public static final int helloPhotoItemParent = 0x7f09099b;

  public static final int helloPhotoItemRb = 0x7f09099c;

  public static final int helloPhotoItemVideo = 0x7f09099d;

  public static final int helloPhotoParent = 0x7f09099f;

  /**
   * The twelve helloTittle fields from helloTittleContainerPhoto to helloTittleVoiceTip fill
   * 0x7f0909a6 to 0x7f0909b1 without a gap. The compiler links a reference only to a name that
   * matches character for character, so references must use exactly this spelling.
   */
  public static final int helloTittleContainerPhoto = 0x7f0909a6;

  public static final int helloTittleContainerText = 0x7f0909a7;

  public static final int helloTittleContainerVoice = 0x7f0909a8;

  public static final int helloTittleLinePhoto = 0x7f0909a9;

  public static final int helloTittleLineText = 0x7f0909aa;

  public static final int helloTittleLineVoice = 0x7f0909ab;

  public static final int helloTittlePhoto = 0x7f0909ac;

  public static final int helloTittlePhotoTip = 0x7f0909ad;

  public static final int helloTittleText = 0x7f0909ae;

  public static final int helloTittleTextTip = 0x7f0909af;

  public static final int helloTittleVoice = 0x7f0909b0;

  public static final int helloTittleVoiceTip = 0x7f0909b1;

  public static final int high_close = 0x7f0909d1;

  public static final int high_sure = 0x7f0909dd;

  public static final int high_title = 0x7f0909de;

  /**
   * home is 0x7f0909df in this class. The platform's android.R.id.home is a separate constant with
   * its own value, so a menu-item check written against one does not match an item carrying the
   * other.
   */
  public static final int home = 0x7f0909df;

  public static final int homeBanner = 0x7f0909e1;

  public static final int homeFraUserOnline = 0x7f090a20;

  public static final int honorRequest = 0x7f090ac3;

  public static final int horGuideline = 0x7f090ac4;

  public static final int horizontal = 0x7f090ac5;

  public static final int horizontal_only = 0x7f090ac7;

  public static final int icon = 0x7f090ad2;

  public static final int icon_group = 0x7f090ad4;

  public static final int ignore = 0x7f090ada;

  public static final int ignoreRequest = 0x7f090adb;

  public static final int image = 0x7f090add;

  public static final int image_view_crop = 0x7f090ae8;

  public static final int image_view_logo = 0x7f090ae9;

  public static final int image_view_state_aspect_ratio = 0x7f090aea;

  public static final int image_view_state_rotate = 0x7f090aeb;

  public static final int image_view_state_scale = 0x7f090aec;

  public static final int immediateStop = 0x7f090af4;

  public static final int included = 0x7f090af6;

  public static final int indeterminate = 0x7f090b05;

  public static final int info = 0x7f090b09;

  public static final int inputClearIv = 0x7f090b1e;

  public static final int invisible = 0x7f090b4f;

  public static final int inward = 0x7f090b52;

  public static final int italic = 0x7f090b55;

  public static final int italic_bold = 0x7f090b56;

  public static final int itemEntranceChat = 0x7f090b57;

  public static final int item_touch_helper_previous_elevation = 0x7f090b8b;

  public static final int ivAvatar = 0x7f090b9e;

  public static final int ivAvatarAudit = 0x7f090b9f;

  public static final int ivAvatarFrame = 0x7f090ba1;

  /**
   * ivAvatarLeft1 (0x7f090ba7) and flAvatarLeft1 (0x7f090857) share a suffix but nothing else. The
   * prefix is part of both the name and the value, so the two never stand for each other.
   */
  public static final int ivAvatarLeft1 = 0x7f090ba7;

  public static final int ivAvatarLeft2 = 0x7f090ba8;

  public static final int ivAvatarRight1 = 0x7f090bab;

  public static final int ivAvatarRight2 = 0x7f090bac;

  public static final int ivBack = 0x7f090baf;

  public static final int ivClose = 0x7f090bc4;

  public static final int ivEdit = 0x7f090bcf;

  public static final int ivEditor = 0x7f090bd0;

  public static final int ivEmptyIcon = 0x7f090bd1;

  public static final int ivErrorIcon = 0x7f090bd8;

  public static final int ivFloatBg = 0x7f090bdf;

  public static final int ivHideDialogIcon = 0x7f090bee;

  public static final int ivImage = 0x7f090bf3;

  public static final int ivLevelIcon = 0x7f090bf8;

  public static final int ivMenu = 0x7f090c03;

  public static final int ivOnline = 0x7f090c1a;

  public static final int ivPicture = 0x7f090c21;

  public static final int ivPlay = 0x7f090c22;

  public static final int ivTabIndicator = 0x7f090c57;

  public static final int iv_photo = 0x7f090c96;

  public static final int iv_play_back = 0x7f090c99;

  public static final int iv_play_fast = 0x7f090c9a;

  public static final int iv_play_video = 0x7f090c9b;

  /**
   * joinClose (0x7f090ca7, decimal 2131299495) and join_close (0x7f090cb7, decimal 2131299511) are
   * different constants, 16 apart. The same holds for joinSure and join_sure, and for joinTitle
   * and join_title, so each reference must use the naming style of the place where that ID is
   * assigned.
   */
  public static final int joinClose = 0x7f090ca7;

  public static final int joinLayout = 0x7f090caf;

  public static final int joinRecycler = 0x7f090cb0;

  public static final int joinSubtitle = 0x7f090cb4;

  public static final int joinSure = 0x7f090cb5;

  public static final int joinTitle = 0x7f090cb6;

  public static final int join_close = 0x7f090cb7;

  public static final int join_price = 0x7f090cb8;

  public static final int join_recycler = 0x7f090cb9;

  public static final int join_sub_title = 0x7f090cba;

  public static final int join_sure = 0x7f090cbb;

  public static final int join_title = 0x7f090cbc;

  public static final int jumpToEnd = 0x7f090cbd;

  public static final int jumpToStart = 0x7f090cbe;

  public static final int labeled = 0x7f090cc5;

  public static final int layout = 0x7f090cc7;

  public static final int layout_aspect_ratio = 0x7f090cda;

  public static final int layout_back = 0x7f090cdc;

  public static final int layout_rotate_wheel = 0x7f090cf5;

  public static final int layout_scale_wheel = 0x7f090cf7;

  public static final int layout_unread_num0 = 0x7f090cfd;

  public static final int layout_unread_num2 = 0x7f090cfe;

  public static final int left = 0x7f090d03;

  public static final int leftAvatarGuideline = 0x7f090d04;

  /**
   * leftToRight (0x7f090d08) and left_to_right (0x7f090d0c) are two names with two values.
   * Likewise, rightToLeft and right_to_left further down are separate constants.
   */
  public static final int leftToRight = 0x7f090d08;

  public static final int left_to_right = 0x7f090d0c;

  public static final int legacy = 0x7f090d0f;

  public static final int line1 = 0x7f090d3c;

  public static final int line3 = 0x7f090d3d;

  public static final int linear = 0x7f090d4d;

  public static final int listMode = 0x7f090d4f;

  public static final int list_item = 0x7f090d50;

  public static final int llBackContainer = 0x7f090ddd;

  public static final int llMenuContainer = 0x7f090e06;

  public static final int ll_play_menu = 0x7f090e43;

  /**
   * The four load_more_ fields run from 0x7f090e49 to 0x7f090e4c, and loading, loadingView,
   * loading_progress and loading_text continue straight on to 0x7f090e50. That unbroken run
   * crosses two name groups, so it says nothing about which group a value belongs to.
   */
  public static final int load_more_load_complete_view = 0x7f090e49;

  public static final int load_more_load_end_view = 0x7f090e4a;

  public static final int load_more_load_fail_view = 0x7f090e4b;

  public static final int load_more_loading_view = 0x7f090e4c;

  public static final int loading = 0x7f090e4d;

  public static final int loadingView = 0x7f090e4e;

  public static final int loading_progress = 0x7f090e4f;

  public static final int loading_text = 0x7f090e50;

  public static final int m3_side_sheet = 0x7f090eab;

  public static final int mRecyclerView = 0x7f090eb1;

  public static final int mSmartRefreshLayout = 0x7f090eb3;

  public static final int mViewPager = 0x7f090eb5;

  public static final int magical = 0x7f090eb6;

  public static final int marquee = 0x7f090ec0;

  public static final int masked = 0x7f090ec1;

  public static final int match_base_text = 0x7f090ec3;

  public static final int match_base_text2 = 0x7f090ec4;

  public static final int match_constraint = 0x7f090ec6;

  /**
   * match_parent here is an ID, 0x7f090ec7 (decimal 2131300039), not
   * ViewGroup.LayoutParams.MATCH_PARENT, which is -1. Passed as a width or height, this field
   * would request an exact size of over two billion pixels. The same applies to wrap_content
   * compared with WRAP_CONTENT, which is -2.
   */
  public static final int match_parent = 0x7f090ec7;

  /**
   * The twenty material_ fields from material_clock_display to material_value_index fill
   * 0x7f090ecb to 0x7f090ede with no gap, in name order only.
   */
  public static final int material_clock_display = 0x7f090ecb;

  public static final int material_clock_display_and_toggle = 0x7f090ecc;

  public static final int material_clock_face = 0x7f090ecd;

  public static final int material_clock_hand = 0x7f090ece;

  public static final int material_clock_level = 0x7f090ecf;

  public static final int material_clock_period_am_button = 0x7f090ed0;

  public static final int material_clock_period_pm_button = 0x7f090ed1;

  public static final int material_clock_period_toggle = 0x7f090ed2;

  public static final int material_hour_text_input = 0x7f090ed3;

  public static final int material_hour_tv = 0x7f090ed4;

  public static final int material_label = 0x7f090ed5;

  public static final int material_minute_text_input = 0x7f090ed6;

  public static final int material_minute_tv = 0x7f090ed7;

  public static final int material_textinput_timepicker = 0x7f090ed8;

  public static final int material_timepicker_cancel_button = 0x7f090ed9;

  public static final int material_timepicker_container = 0x7f090eda;

  public static final int material_timepicker_mode_button = 0x7f090edb;

  public static final int material_timepicker_ok_button = 0x7f090edc;

  public static final int material_timepicker_view = 0x7f090edd;

  public static final int material_value_index = 0x7f090ede;

  public static final int matrix = 0x7f090edf;

  public static final int media_actions = 0x7f090ee0;

  public static final int menu_crop = 0x7f090eee;

  public static final int menu_loader = 0x7f090ef0;

  public static final int message = 0x7f090ef7;

  public static final int messageText = 0x7f090efe;

  public static final int middle = 0x7f090f0e;

  public static final int mini = 0x7f090f29;

  public static final int month_grid = 0x7f090f2a;

  public static final int month_navigation_bar = 0x7f090f2b;

  public static final int month_navigation_fragment_toggle = 0x7f090f2c;

  public static final int month_navigation_next = 0x7f090f2d;

  public static final int month_navigation_previous = 0x7f090f2e;

  public static final int month_title = 0x7f090f2f;

  public static final int motion_base = 0x7f090f35;

  /**
   * The 23 mtrl_ fields run without a gap from 0x7f090f54 to 0x7f090f6a.
   * mtrl_view_tag_bottom_padding closes the run, and multiply follows at 0x7f090f6e.
   */
  public static final int mtrl_anchor_parent = 0x7f090f54;

  public static final int mtrl_calendar_day_selector_frame = 0x7f090f55;

  public static final int mtrl_calendar_days_of_week = 0x7f090f56;

  public static final int mtrl_calendar_frame = 0x7f090f57;

  public static final int mtrl_calendar_main_pane = 0x7f090f58;

  public static final int mtrl_calendar_months = 0x7f090f59;

  public static final int mtrl_calendar_selection_frame = 0x7f090f5a;

  public static final int mtrl_calendar_text_input_frame = 0x7f090f5b;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090f5c;

  public static final int mtrl_card_checked_layer_id = 0x7f090f5d;

  public static final int mtrl_child_content_container = 0x7f090f5e;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090f5f;

  public static final int mtrl_motion_snapshot_view = 0x7f090f60;

  public static final int mtrl_picker_fullscreen = 0x7f090f61;

  public static final int mtrl_picker_header = 0x7f090f62;

  public static final int mtrl_picker_header_selection_text = 0x7f090f63;

  public static final int mtrl_picker_header_title_and_selection = 0x7f090f64;

  public static final int mtrl_picker_header_toggle = 0x7f090f65;

  public static final int mtrl_picker_text_input_date = 0x7f090f66;

  public static final int mtrl_picker_text_input_range_end = 0x7f090f67;

  public static final int mtrl_picker_text_input_range_start = 0x7f090f68;

  public static final int mtrl_picker_title_text = 0x7f090f69;

  public static final int mtrl_view_tag_bottom_padding = 0x7f090f6a;

  public static final int multiply = 0x7f090f6e;

  public static final int music_seek_bar = 0x7f090f81;

  public static final int myLoading = 0x7f090fc7;

  public static final int myRewardIcon = 0x7f090fd7;

  public static final int myRewardRedDot = 0x7f090fd8;

  public static final int myRewardTitle = 0x7f090fd9;

  public static final int navigation_bar_item_active_indicator_view = 0x7f090ff3;

  public static final int navigation_bar_item_icon_container = 0x7f090ff4;

  public static final int navigation_bar_item_icon_view = 0x7f090ff5;

  public static final int navigation_bar_item_labels_group = 0x7f090ff6;

  public static final int navigation_bar_item_large_label_view = 0x7f090ff7;

  public static final int navigation_bar_item_small_label_view = 0x7f090ff8;

  public static final int navigation_header_container = 0x7f090ff9;

  public static final int negativeBtn = 0x7f090ffb;

  public static final int negativeLayout = 0x7f090ffc;

  public static final int netErrorTip = 0x7f090fff;

  public static final int netWorkTipsParent = 0x7f091000;

  public static final int neverCompleteToEnd = 0x7f091002;

  public static final int neverCompleteToStart = 0x7f091003;

  public static final int noDataTv = 0x7f09103d;

  public static final int noState = 0x7f09103f;

  public static final int none = 0x7f091044;

  public static final int normal = 0x7f091045;

  public static final int north = 0x7f091046;

  public static final int notification_background = 0x7f09104b;

  public static final int notification_main_column = 0x7f09104c;

  public static final int notification_main_column_container = 0x7f09104d;

  public static final int nowrap = 0x7f091067;

  public static final int off = 0x7f091071;

  public static final int officialTipContent = 0x7f09107a;

  public static final int officialTipIcon = 0x7f09107b;

  public static final int officialTipItem = 0x7f09107c;

  public static final int officialTipSvg = 0x7f09107d;

  public static final int officialTipTime = 0x7f09107e;

  public static final int officialTipTitle = 0x7f09107f;

  public static final int officialTipView = 0x7f091080;

  /**
   * on (0x7f09108e) and off (0x7f091071) are unrelated numbers, and off is the smaller. Neither is
   * 0 or 1, so neither can serve as a boolean or a bit flag.
   */
  public static final int on = 0x7f09108e;

  public static final int onlineUnreadNum = 0x7f0910aa;

  public static final int openVipBtn = 0x7f0910af;

  public static final int operateAvatarGroup = 0x7f0910b8;

  public static final int operationContainer = 0x7f0910b9;

  public static final int operationIcon = 0x7f0910bd;

  public static final int operationItemParent = 0x7f0910be;

  public static final int out_cancel = 0x7f0910dc;

  public static final int out_close = 0x7f0910dd;

  public static final int out_sub_title = 0x7f0910de;

  public static final int out_sure = 0x7f0910df;

  public static final int out_title = 0x7f0910e0;

  public static final int outline = 0x7f0910e1;

  public static final int outward = 0x7f0910e2;

  public static final int overshoot = 0x7f0910e4;

  public static final int packed = 0x7f0910e5;

  public static final int parallax = 0x7f0910ef;

  public static final int parent = 0x7f0910f0;

  public static final int parentPanel = 0x7f0910f1;

  public static final int parentRelative = 0x7f0910f2;

  public static final int parent_matrix = 0x7f0910f3;

  public static final int password_toggle = 0x7f0910f4;

  public static final int path = 0x7f0910f5;

  public static final int pathRelative = 0x7f0910f6;

  public static final int percent = 0x7f091105;

  public static final int permissionContainer = 0x7f091106;

  public static final int permissionContentTv = 0x7f091107;

  public static final int permissionIcon = 0x7f091108;

  public static final int permissionText = 0x7f09110c;

  public static final int permissionsLayout = 0x7f091110;

  public static final int personalBasicItem = 0x7f09116d;

  public static final int personalBasicTxt = 0x7f09116e;

  public static final int pickerCancel = 0x7f09119e;

  public static final int pickerSure = 0x7f09119f;

  public static final int pickerTopCentre = 0x7f0911a0;

  public static final int pickerTopLeft = 0x7f0911a1;

  public static final int pickerTopRight = 0x7f0911a2;

  public static final int pickerWheelView = 0x7f0911a3;

  public static final int pictureBtChat = 0x7f0911a4;

  public static final int pictureBtGift = 0x7f0911a5;

  public static final int pictureContentTv1 = 0x7f0911a6;

  public static final int pictureContentTv2 = 0x7f0911a7;

  public static final int pictureIcon = 0x7f0911a8;

  public static final int pictureIvClose = 0x7f0911a9;

  public static final int pin = 0x7f0911aa;

  public static final int position = 0x7f0911ba;

  public static final int positiveBtn = 0x7f0911bb;

  public static final int positiveLayout = 0x7f0911bc;

  public static final int postLayout = 0x7f0911be;

  public static final int pressed = 0x7f0911c0;

  public static final int preview_image = 0x7f0911c1;

  public static final int priceTv = 0x7f0911c2;

  /**
   * progress, progressBar, progress_circular and progress_horizontal are 0x7f0911cc, 0x7f0911cd,
   * 0x7f0911ce and 0x7f0911d0. A name says nothing Java can check about the type of view that
   * findViewById returns, so a wrong type assumed at the call site fails with ClassCastException
   * at run time.
   */
  public static final int progress = 0x7f0911cc;

  public static final int progressBar = 0x7f0911cd;

  public static final int progress_circular = 0x7f0911ce;

  public static final int progress_horizontal = 0x7f0911d0;

  public static final int propImg = 0x7f0911d5;

  public static final int propName = 0x7f0911d6;

  public static final int propTitle = 0x7f0911d7;

  public static final int propUseTime = 0x7f0911d8;

  public static final int propsClose = 0x7f0911d9;

  public static final int propsLook = 0x7f0911da;

  /**
   * The sixteen ps_ fields fill 0x7f0911db to 0x7f0911ea contiguously. Their order follows the
   * letters after the prefix, such as iv before rl before tv.
   */
  public static final int ps_complete_select = 0x7f0911db;

  public static final int ps_iv_arrow = 0x7f0911dc;

  public static final int ps_iv_delete = 0x7f0911dd;

  public static final int ps_iv_left_back = 0x7f0911de;

  public static final int ps_rl_album_bg = 0x7f0911df;

  public static final int ps_rl_album_click = 0x7f0911e0;

  public static final int ps_tv_cancel = 0x7f0911e1;

  public static final int ps_tv_complete = 0x7f0911e2;

  public static final int ps_tv_editor = 0x7f0911e3;

  public static final int ps_tv_photo = 0x7f0911e4;

  public static final int ps_tv_preview = 0x7f0911e5;

  public static final int ps_tv_select_num = 0x7f0911e6;

  public static final int ps_tv_selected = 0x7f0911e7;

  public static final int ps_tv_selected_word = 0x7f0911e8;

  public static final int ps_tv_title = 0x7f0911e9;

  public static final int ps_tv_video = 0x7f0911ea;

  public static final int quickHelloAdd = 0x7f0911fe;

  public static final int quickHelloRuleTv = 0x7f0911ff;

  public static final int radio = 0x7f091205;

  public static final int radioApproval = 0x7f091206;

  public static final int radioAutoApprove = 0x7f091207;

  public static final int radioAutomatic = 0x7f091208;

  public static final int radioGroup = 0x7f091209;

  public static final int rechargeDialogTipsClose = 0x7f091277;

  /**
   * The 30 rechargeFirst fields span 0x7f09127b to 0x7f09129c, which is 34 values, so four numbers
   * inside that span belong to no field here. rechargeFirstTopBg at 0x7f091297 and
   * rechargeFirstTopTitle at 0x7f09129b show one of the wider steps.
   */
  public static final int rechargeFirstClose = 0x7f09127b;

  public static final int rechargeFirstCommit = 0x7f09127c;

  public static final int rechargeFirstContentBg = 0x7f09127d;

  public static final int rechargeFirstContinue = 0x7f09127e;

  public static final int rechargeFirstDesc = 0x7f09127f;

  public static final int rechargeFirstItemContainer = 0x7f091280;

  public static final int rechargeFirstItemContent = 0x7f091281;

  public static final int rechargeFirstItemIcon = 0x7f091282;

  public static final int rechargeFirstItemIconBg = 0x7f091283;

  public static final int rechargeFirstItemParent = 0x7f091284;

  public static final int rechargeFirstItemTitle = 0x7f091285;

  public static final int rechargeFirstItemTitle2 = 0x7f091286;

  public static final int rechargeFirstMore = 0x7f091287;

  public static final int rechargeFirstParentBg = 0x7f091288;

  public static final int rechargeFirstParentType1 = 0x7f091289;

  public static final int rechargeFirstParentType2 = 0x7f09128a;

  public static final int rechargeFirstPayAli = 0x7f09128b;

  public static final int rechargeFirstPayAliCheck = 0x7f09128c;

  public static final int rechargeFirstPayWx = 0x7f09128d;

  public static final int rechargeFirstPrice = 0x7f09128e;

  public static final int rechargeFirstQuestion = 0x7f09128f;

  public static final int rechargeFirstQuestionPoint = 0x7f091290;

  public static final int rechargeFirstQuestionRemind = 0x7f091291;

  public static final int rechargeFirstRefuse = 0x7f091292;

  public static final int rechargeFirstRightIcon = 0x7f091293;

  public static final int rechargeFirstStayItemContainer = 0x7f091294;

  public static final int rechargeFirstTagIcon = 0x7f091295;

  public static final int rechargeFirstTopBg = 0x7f091297;

  public static final int rechargeFirstTopTitle = 0x7f09129b;

  public static final int rechargeFirstWxCheck = 0x7f09129c;

  public static final int rechargeStayParent = 0x7f0912bc;

  public static final int rechargeStayParent2 = 0x7f0912bd;

  public static final int rechargeStayTitle = 0x7f0912be;

  public static final int rectangles = 0x7f0912db;

  public static final int recycler = 0x7f0912dc;

  public static final int recycler_gallery = 0x7f0912e0;

  /**
   * The eight redBagGlobal fields hold 0x7f0912e1 to 0x7f0912e8, and redBagRewardsView follows at
   * 0x7f0912e9. Adjacent values do not mark adjacent views; they only reflect adjacent names.
   */
  public static final int redBagGlobalBg = 0x7f0912e1;

  public static final int redBagGlobalCloseIv = 0x7f0912e2;

  public static final int redBagGlobalDesc = 0x7f0912e3;

  public static final int redBagGlobalRewardCount = 0x7f0912e4;

  public static final int redBagGlobalRewardOpen = 0x7f0912e5;

  public static final int redBagGlobalRewardUnit = 0x7f0912e6;

  public static final int redBagGlobalSvga = 0x7f0912e7;

  public static final int redBagGlobalTitle = 0x7f0912e8;

  public static final int redBagRewardsView = 0x7f0912e9;

  public static final int red_line_view_left = 0x7f0912f3;

  public static final int red_line_view_right = 0x7f0912f4;

  public static final int registerTipsGenderConfirm = 0x7f09132d;

  public static final int registerTipsGenderName = 0x7f09132e;

  public static final int remindBtCheck = 0x7f091345;

  public static final int remindBtCheckParent = 0x7f091346;

  public static final int remindBtConfirm = 0x7f091347;

  public static final int remindContent = 0x7f091350;

  public static final int reverseSawtooth = 0x7f09139b;

  public static final int rewardBagBtn = 0x7f09139c;

  public static final int rewardBagBtn2 = 0x7f09139d;

  public static final int rewardBagClose = 0x7f09139e;

  public static final int rewardBagGold = 0x7f09139f;

  public static final int rewardBagGold2 = 0x7f0913a0;

  public static final int rewardBagKai = 0x7f0913a1;

  public static final int rewardBagKaiLl = 0x7f0913a2;

  public static final int rewardBagKaiSvg = 0x7f0913a3;

  public static final int rewardBagTip = 0x7f0913a4;

  public static final int rewardBagTitle = 0x7f0913a5;

  public static final int rewardBagUnit = 0x7f0913a6;

  public static final int rewardBagUnit2 = 0x7f0913a7;

  /**
   * rewardBag_text comes after rewardBagUnit2 rather than among the other rewardBag names in
   * letter order. The underscore's character code, 0x5F, is above every capital letter (0x41 to
   * 0x5A), so its value, 0x7f0913a8, is the last of the rewardBag run.
   */
  public static final int rewardBag_text = 0x7f0913a8;

  public static final int right = 0x7f0913be;

  public static final int rightAvatarGuideline = 0x7f0913c0;

  public static final int rightToLeft = 0x7f0913c3;

  public static final int right_icon = 0x7f0913c6;

  public static final int right_side = 0x7f0913c7;

  public static final int right_text = 0x7f0913c8;

  public static final int right_to_left = 0x7f0913c9;

  public static final int rl_title_bar = 0x7f0913d6;

  public static final int rootView = 0x7f0913d9;

  public static final int rootViewBg = 0x7f0913da;

  public static final int root_layout = 0x7f0913dc;

  public static final int rotate_scroll_wheel = 0x7f0913dd;

  public static final int round = 0x7f0913de;

  public static final int round_group = 0x7f0913e0;

  public static final int rounded = 0x7f0913e2;

  public static final int row = 0x7f0913e3;

  public static final int row_index_key = 0x7f0913e4;

  public static final int row_reverse = 0x7f0913e5;

  public static final int save_non_transition_alpha = 0x7f091418;

  public static final int save_overlay_view = 0x7f091419;

  public static final int sawtooth = 0x7f09141a;

  /**
   * scale (decimal 2131301403) is the lower-case twin of Scale above (2131296292). The gap of 5111
   * between them comes only from where each name falls in the sort.
   */
  public static final int scale = 0x7f09141b;

  public static final int scale_scroll_wheel = 0x7f09141c;

  public static final int screen = 0x7f09141e;

  public static final int scrollIndicatorDown = 0x7f09142d;

  public static final int scrollIndicatorUp = 0x7f09142e;

  public static final int scrollView = 0x7f09142f;

  public static final int scrollable = 0x7f091433;

  public static final int searchHistoryLayout = 0x7f091434;

  public static final int searchInput = 0x7f091436;

  public static final int searchListView = 0x7f091437;

  /**
   * The 24 search_ fields from search_badge to search_voice_btn fill 0x7f091439 to 0x7f091450 with
   * no gap. Of all the runs in this class, this is the longest gap-free run under a single prefix.
   */
  public static final int search_badge = 0x7f091439;

  public static final int search_bar = 0x7f09143a;

  public static final int search_bar_text_view = 0x7f09143b;

  public static final int search_button = 0x7f09143c;

  public static final int search_close_btn = 0x7f09143d;

  public static final int search_edit_frame = 0x7f09143e;

  public static final int search_go_btn = 0x7f09143f;

  public static final int search_mag_icon = 0x7f091440;

  public static final int search_plate = 0x7f091441;

  public static final int search_src_text = 0x7f091442;

  public static final int search_view_background = 0x7f091443;

  public static final int search_view_clear_button = 0x7f091444;

  public static final int search_view_content_container = 0x7f091445;

  public static final int search_view_divider = 0x7f091446;

  public static final int search_view_dummy_toolbar = 0x7f091447;

  public static final int search_view_edit_text = 0x7f091448;

  public static final int search_view_header_container = 0x7f091449;

  public static final int search_view_root = 0x7f09144a;

  public static final int search_view_scrim = 0x7f09144b;

  public static final int search_view_search_prefix = 0x7f09144c;

  public static final int search_view_status_bar_spacer = 0x7f09144d;

  public static final int search_view_toolbar = 0x7f09144e;

  public static final int search_view_toolbar_container = 0x7f09144f;

  public static final int search_voice_btn = 0x7f091450;

  public static final int select_click_area = 0x7f091464;

  public static final int select_dialog_listview = 0x7f091465;

  public static final int selected = 0x7f091469;

  public static final int selection_type = 0x7f09146c;

  public static final int shareLoveRePush = 0x7f0914b7;

  public static final int shareLoveUploadProgress = 0x7f0914bd;

  public static final int shareLoveUploadProgressPercent = 0x7f0914be;

  public static final int shareLoveUploadPush = 0x7f0914bf;

  public static final int shareLoveUploadSuccess = 0x7f0914c0;

  public static final int sharedValueSet = 0x7f0914c7;

  public static final int sharedValueUnset = 0x7f0914c8;

  public static final int shortcut = 0x7f0914ca;

  public static final int sin = 0x7f0914e6;

  public static final int skipped = 0x7f0914ea;

  public static final int slide = 0x7f0914eb;

  public static final int snackbar_action = 0x7f091505;

  public static final int snackbar_text = 0x7f091506;

  public static final int south = 0x7f091515;

  public static final int space_around = 0x7f091516;

  public static final int space_between = 0x7f091517;

  public static final int space_evenly = 0x7f091518;

  public static final int spacer = 0x7f091519;

  public static final int special_effects_controller_view_tag = 0x7f09151a;

  public static final int spline = 0x7f09151f;

  public static final int split_action_bar = 0x7f091520;

  public static final int spread = 0x7f091522;

  public static final int spread_inside = 0x7f091523;

  public static final int spring = 0x7f091524;

  public static final int square = 0x7f091525;

  public static final int src_atop = 0x7f091526;

  public static final int src_in = 0x7f091527;

  public static final int src_over = 0x7f091528;

  public static final int srl_classics_arrow = 0x7f091529;

  public static final int srl_classics_center = 0x7f09152a;

  public static final int srl_classics_progress = 0x7f09152b;

  public static final int srl_classics_title = 0x7f09152c;

  public static final int srl_classics_update = 0x7f09152d;

  public static final int srl_tag = 0x7f09152e;

  public static final int standard = 0x7f09152f;

  public static final int start = 0x7f091530;

  public static final int startHorizontal = 0x7f091532;

  public static final int startToEnd = 0x7f091533;

  public static final int startVertical = 0x7f091534;

  public static final int state_aspect_ratio = 0x7f09153d;

  public static final int state_rotate = 0x7f09153e;

  public static final int state_scale = 0x7f09153f;

  public static final int staticLayout = 0x7f091540;

  public static final int staticPostLayout = 0x7f091541;

  public static final int statusBarViewEmpty = 0x7f091543;

  public static final int statusBarViewEmpty2 = 0x7f091544;

  public static final int status_bar_latest_event_content = 0x7f091547;

  public static final int stop = 0x7f091549;

  public static final int stretch = 0x7f09154a;

  public static final int strike = 0x7f09154b;

  public static final int submenuarrow = 0x7f09154f;

  public static final int submit_area = 0x7f091550;

  public static final int support_container = 0x7f091555;

  public static final int sureBtn = 0x7f091556;

  public static final int svgaAvatarFrame = 0x7f09155b;

  public static final int svgaFloatBg = 0x7f09155d;

  public static final int system = 0x7f09157d;

  public static final int tabMode = 0x7f091593;

  /**
   * The 13 tag_ fields run from 0x7f09159e to 0x7f0915ab, with 0x7f0915a2 held by none of them.
   * Each value is distinct from every other field, so any of them used as a View.setTag(int,
   * Object) key gets a slot that no other key here shares.
   */
  public static final int tag_accessibility_actions = 0x7f09159e;

  public static final int tag_accessibility_clickable_spans = 0x7f09159f;

  public static final int tag_accessibility_heading = 0x7f0915a0;

  public static final int tag_accessibility_pane_title = 0x7f0915a1;

  public static final int tag_on_apply_window_listener = 0x7f0915a3;

  public static final int tag_on_receive_content_listener = 0x7f0915a4;

  public static final int tag_on_receive_content_mime_types = 0x7f0915a5;

  public static final int tag_screen_reader_focusable = 0x7f0915a6;

  public static final int tag_state_description = 0x7f0915a7;

  public static final int tag_transition_group = 0x7f0915a8;

  public static final int tag_unhandled_key_event_manager = 0x7f0915a9;

  public static final int tag_unhandled_key_listeners = 0x7f0915aa;

  public static final int tag_window_insets_animation_callback = 0x7f0915ab;

  public static final int text = 0x7f0915b3;

  public static final int text2 = 0x7f0915b4;

  public static final int textSpacerNoButtons = 0x7f0915b6;

  public static final int textSpacerNoTitle = 0x7f0915b7;

  public static final int textTv = 0x7f0915ba;

  public static final int text_input_end_icon = 0x7f0915bd;

  public static final int text_input_error_icon = 0x7f0915be;

  public static final int text_input_start_icon = 0x7f0915c0;

  public static final int text_view_crop = 0x7f0915c8;

  public static final int text_view_rotate = 0x7f0915c9;

  public static final int text_view_scale = 0x7f0915ca;

  public static final int textinput_counter = 0x7f0915cb;

  public static final int textinput_error = 0x7f0915cc;

  public static final int textinput_helper_text = 0x7f0915cd;

  public static final int textinput_placeholder = 0x7f0915ce;

  public static final int textinput_prefix_text = 0x7f0915cf;

  public static final int textinput_suffix_text = 0x7f0915d0;

  public static final int threeVerifyBtn = 0x7f0915d3;

  public static final int threeVerifyTip1 = 0x7f0915d4;

  public static final int threeVerifyTip2 = 0x7f0915d5;

  public static final int threeVerifyTip3 = 0x7f0915d6;

  public static final int threeVerifyTip4 = 0x7f0915d7;

  public static final int three_verify_close = 0x7f0915d8;

  public static final int three_verify_sure = 0x7f0915d9;

  public static final int three_verify_title = 0x7f0915da;

  public static final int time = 0x7f0915db;

  public static final int tip_close = 0x7f0915e0;

  public static final int tip_sure = 0x7f0915e2;

  /**
   * title (0x7f0915e5), titleTv (0x7f0915eb), title_bar (0x7f0915ef), tvTitle (0x7f091801) and
   * tv_title (0x7f09186b) are five different constants. findViewById matches numbers, not meaning,
   * so code must use whichever of these the relevant layout declares.
   */
  public static final int title = 0x7f0915e5;

  public static final int titleDividerNoCustom = 0x7f0915e9;

  public static final int titleTv = 0x7f0915eb;

  public static final int title_bar = 0x7f0915ef;

  public static final int title_bar_line = 0x7f0915f0;

  public static final int title_template = 0x7f0915f2;

  public static final int toolbar = 0x7f091614;

  public static final int toolbar_title = 0x7f091615;

  public static final int top = 0x7f091616;

  public static final int topLayout = 0x7f09161d;

  public static final int topPanel = 0x7f09161e;

  public static final int top_line = 0x7f09162f;

  public static final int top_status_bar = 0x7f091630;

  public static final int top_to_bottom = 0x7f091631;

  public static final int touch_outside = 0x7f09165d;

  public static final int transition_current_scene = 0x7f091666;

  public static final int transition_layout_save = 0x7f091667;

  public static final int transition_position = 0x7f091668;

  public static final int transition_scene_layoutid_cache = 0x7f091669;

  public static final int transition_transform = 0x7f09166a;

  public static final int triangle = 0x7f09166b;

  public static final int tvBackText = 0x7f09168d;

  public static final int tvCamera = 0x7f091698;

  public static final int tvCancel = 0x7f091699;

  public static final int tvChatEmoji = 0x7f09169e;

  public static final int tvCheck = 0x7f0916ae;

  public static final int tvConfirm = 0x7f0916b8;

  public static final int tvContent = 0x7f0916b9;

  public static final int tvCustomerService = 0x7f0916dd;

  public static final int tvEmptyTips = 0x7f0916e6;

  public static final int tvErrorRetry = 0x7f0916ef;

  public static final int tvErrorTips = 0x7f0916f0;

  public static final int tvFloatContent = 0x7f0916fd;

  public static final int tvFloatSubContent = 0x7f0916fe;

  public static final int tvForbidButton = 0x7f091700;

  public static final int tvForbidDesc = 0x7f091701;

  public static final int tvForbidTitle = 0x7f091702;

  public static final int tvLevelNum = 0x7f091738;

  public static final int tvLoadingTips = 0x7f09173a;

  public static final int tvMenu = 0x7f091743;

  public static final int tvNegativeBtn = 0x7f091766;

  public static final int tvSubContent = 0x7f0917e6;

  public static final int tvTabTitle = 0x7f0917eb;

  public static final int tvTabTitleParent = 0x7f0917ec;

  public static final int tvTabTitleSub = 0x7f0917ed;

  public static final int tvTitle = 0x7f091801;

  /**
   * tv_audio_name and the other tv_ names follow every name of the form tv plus a capital, such as
   * tvTitle at 0x7f091801, because the underscore sorts after all capitals. As a result,
   * tv_content (0x7f091839) sits far from tvContent (0x7f0916b9), a gap of 0x180, or 384.
   */
  public static final int tv_audio_name = 0x7f091835;

  public static final int tv_content = 0x7f091839;

  public static final int tv_current_data_time = 0x7f09183c;

  public static final int tv_current_time = 0x7f09183d;

  public static final int tv_data_empty = 0x7f09183e;

  public static final int tv_duration = 0x7f091840;

  public static final int tv_folder_name = 0x7f091842;

  public static final int tv_media_tag = 0x7f091852;

  public static final int tv_prompt = 0x7f091859;

  public static final int tv_select_tag = 0x7f09185b;

  public static final int tv_title = 0x7f09186b;

  public static final int tv_total_duration = 0x7f09186c;

  /**
   * tv_unread_num0 and tv_unread_num2 share a suffix with layout_unread_num0 and
   * layout_unread_num2. Their values, 0x7f09186e and 0x7f09186f against 0x7f090cfd and 0x7f090cfe,
   * are not linked by any offset Java can rely on.
   */
  public static final int tv_unread_num0 = 0x7f09186e;

  public static final int tv_unread_num2 = 0x7f09186f;

  /**
   * The four ucrop-prefixed fields hold 0x7f09187c to 0x7f09187f, and unchecked follows at
   * 0x7f091880, so this gap-free stretch also crosses a name group.
   */
  public static final int ucrop = 0x7f09187c;

  public static final int ucrop_frame = 0x7f09187d;

  public static final int ucrop_multiple = 0x7f09187e;

  public static final int ucrop_photobox = 0x7f09187f;

  public static final int unchecked = 0x7f091880;

  public static final int underline = 0x7f091881;

  public static final int uniform = 0x7f091882;

  public static final int unlabeled = 0x7f091883;

  public static final int up = 0x7f091889;

  public static final int up_hot_close = 0x7f091890;

  public static final int up_hot_know = 0x7f091891;

  public static final int up_hot_title = 0x7f091892;

  public static final int uploadBgGif = 0x7f091895;

  public static final int uploadContent = 0x7f091896;

  public static final int uploadParentView = 0x7f09189e;

  public static final int userLevelContainer = 0x7f0918aa;

  public static final int utvBottomIconView = 0x7f0918cd;

  public static final int utvLeftIconView = 0x7f0918ce;

  public static final int utvRightIconView = 0x7f0918cf;

  public static final int utvTopIconView = 0x7f0918d0;

  public static final int vRedDot = 0x7f0918d7;

  /**
   * vertical (0x7f0918e8) and horizontal (0x7f090ac5) are ID numbers, not LinearLayout.VERTICAL
   * and LinearLayout.HORIZONTAL, which are 1 and 0. Passed to setOrientation, neither would be one
   * of the two values that method is defined for.
   */
  public static final int vertical = 0x7f0918e8;

  public static final int vertical_only = 0x7f0918ea;

  public static final int videoPageContainer = 0x7f0918fa;

  public static final int videoPageParent = 0x7f0918fb;

  public static final int videoPageVideoView = 0x7f0918fd;

  /**
   * The seventeen videoPlay fields from videoPlayBackOut to videoPlayVideoCover fill 0x7f0918fe to
   * 0x7f09190e without a gap. The videoPage fields just above skip 0x7f0918fc, between
   * videoPageParent and videoPageVideoView.
   */
  public static final int videoPlayBackOut = 0x7f0918fe;

  public static final int videoPlayCallBt = 0x7f0918ff;

  public static final int videoPlayChatContainer = 0x7f091900;

  public static final int videoPlayChatIcon = 0x7f091901;

  public static final int videoPlayChatText = 0x7f091902;

  public static final int videoPlayFollowContainer = 0x7f091903;

  public static final int videoPlayFollowIcon = 0x7f091904;

  public static final int videoPlayFollowText = 0x7f091905;

  public static final int videoPlayFollowText2 = 0x7f091906;

  public static final int videoPlayIconCover = 0x7f091907;

  public static final int videoPlayMusic = 0x7f091908;

  public static final int videoPlayName = 0x7f091909;

  public static final int videoPlayParent = 0x7f09190a;

  public static final int videoPlayTips = 0x7f09190b;

  public static final int videoPlayUserIcon = 0x7f09190c;

  public static final int videoPlayUserIconParent = 0x7f09190d;

  public static final int videoPlayVideoCover = 0x7f09190e;

  public static final int videoTipsLayout = 0x7f091915;

  public static final int video_line = 0x7f09191f;

  public static final int video_show_close = 0x7f09192b;

  public static final int video_show_sure = 0x7f09192c;

  public static final int video_show_title = 0x7f09192d;

  public static final int video_verify_close = 0x7f09192f;

  public static final int video_verify_sure = 0x7f091930;

  public static final int video_verify_title = 0x7f091931;

  public static final int viewBorder = 0x7f091934;

  public static final int viewLine = 0x7f09193d;

  public static final int view_current_select = 0x7f091954;

  public static final int view_offset_helper = 0x7f091956;

  public static final int view_overlay = 0x7f091958;

  public static final int view_transition = 0x7f09195a;

  /**
   * The four view_tree_ fields hold 0x7f09195b to 0x7f09195e in a row. As tag keys they differ
   * from one another and from every other value here, so each keeps its own slot on a view.
   */
  public static final int view_tree_lifecycle_owner = 0x7f09195b;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f09195c;

  public static final int view_tree_saved_state_registry_owner = 0x7f09195d;

  public static final int view_tree_view_model_store_owner = 0x7f09195e;

  public static final int visible = 0x7f091991;

  public static final int visible_removing_fragment_view_tag = 0x7f091992;

  public static final int wave = 0x7f0919b4;

  public static final int webView = 0x7f0919b7;

  public static final int west = 0x7f0919c4;

  public static final int with_icon = 0x7f0919c9;

  public static final int withinBounds = 0x7f0919ca;

  /**
   * wrap, wrap_content, wrap_content_constrained and wrap_reverse take 0x7f0919cc to 0x7f0919cf.
   * wrap_content_constrained follows wrap_content because a shorter prefix sorts first.
   */
  public static final int wrap = 0x7f0919cc;

  public static final int wrap_content = 0x7f0919cd;

  public static final int wrap_content_constrained = 0x7f0919ce;

  public static final int wrap_reverse = 0x7f0919cf;

  public static final int wrapper_controls = 0x7f0919d0;

  public static final int wrapper_reset_rotate = 0x7f0919d1;

  public static final int wrapper_rotate_by_angle = 0x7f0919d2;

  public static final int wrapper_states = 0x7f0919d3;

  public static final int x_left = 0x7f0919d5;

  public static final int x_right = 0x7f0919d6;

  /**
   * The four yuanPhoto fields run from 0x7f0919ff to 0x7f091a02, so the low sixteen bits roll from
   * 0x19ff to 0x1a00 inside one name group. That carry has no special meaning.
   */
  public static final int yuanPhotoChose = 0x7f0919ff;

  public static final int yuanPhotoImg = 0x7f091a00;

  public static final int yuanPhotoItem = 0x7f091a01;

  /**
   * yuanPhotoRb closes the class with the highest value, 0x7f091a02 (decimal 2131302914), which is
   * 6657 above BOTTOM_END's 2131296257. The span holds 6658 numbers but only 1041 fields, so most
   * numbers between the two ends belong to no field here.
   */
  public static final int yuanPhotoRb = 0x7f091a02;
}
