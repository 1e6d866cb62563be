/*
 * Declares a flat table of named int values as public static final fields on a single final class,
 * with no methods and no mutable state. Most fields get their value in their own declaration. That
 * makes them compile-time constants, which javac copies into every class that reads them. The rest
 * are blank finals that the static block at the end assigns once, when the JVM initializes the
 * class. The only ordering rule is that those blank finals hold their values only after that
 * initialization, which the JVM always runs before any of them is read.
 */
package com.daltavia.module_riches;

/**
 * A top-level class whose name itself contains a dollar sign, so Java source refers to it as R$id,
 * not as a nested R.id. It is final, so it cannot be subclassed, and every member is static, so an
 * instance would carry no state.
 */
public final class R$id {
  /**
   * Like every field given its value in its declaration, this is a constant variable. javac copies
   * 2131296257 into each class that reads BOTTOM_END. Changing the number here without recompiling
   * those readers leaves them with the old value, and reading it does not make this class
   * initialize.
   */
  public static final int BOTTOM_END = 2131296257;
  
  public static final int BOTTOM_START = 2131296258;
  
  public static final int Backward = 2131296259;
  
  public static final int BaseQuickAdapter_databinding_support = 2131296260;
  
  public static final int BaseQuickAdapter_dragging_support = 2131296261;
  
  public static final int BaseQuickAdapter_swiping_support = 2131296262;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131296263;
  
  /**
   * Neighbouring values skip numbers (BaseQuickAdapter_viewholder_support is 2131296263, Clear is
   * 2131296265), so an id cannot be derived from the one before it by adding one.
   */
  public static final int Clear = 2131296265;
  
  public static final int FixedBehind = 2131296268;
  
  public static final int FixedFront = 2131296269;
  
  public static final int Forward = 2131296270;
  
  public static final int MatchLayout = 2131296276;
  
  public static final int NO_DEBUG = 2131296283;
  
  public static final int SHOW_ALL = 2131296288;
  
  public static final int SHOW_PATH = 2131296289;
  
  public static final int SHOW_PROGRESS = 2131296290;
  
  public static final int Scale = 2131296292;
  
  public static final int TOP_END = 2131296293;
  
  public static final int TOP_START = 2131296294;
  
  public static final int Translate = 2131296295;
  
  public static final int accelerate = 2131296307;
  
  public static final int accessibility_action_clickable_span = 2131296308;
  
  public static final int accessibility_custom_action_0 = 2131296309;
  
  public static final int accessibility_custom_action_1 = 2131296310;
  
  /**
   * The fields are ordered by name as text, so _10 to _19 sit between _1 and _2, and their values
   * follow that same order. For example, _1 is 2131296310, _10 is 2131296311 and _2 is 2131296321.
   * The numeric suffix therefore does not give the value's rank.
   */
  public static final int accessibility_custom_action_10 = 2131296311;
  
  public static final int accessibility_custom_action_11 = 2131296312;
  
  public static final int accessibility_custom_action_12 = 2131296313;
  
  public static final int accessibility_custom_action_13 = 2131296314;
  
  public static final int accessibility_custom_action_14 = 2131296315;
  
  public static final int accessibility_custom_action_15 = 2131296316;
  
  public static final int accessibility_custom_action_16 = 2131296317;
  
  public static final int accessibility_custom_action_17 = 2131296318;
  
  public static final int accessibility_custom_action_18 = 2131296319;
  
  public static final int accessibility_custom_action_19 = 2131296320;
  
  public static final int accessibility_custom_action_2 = 2131296321;
  
  public static final int accessibility_custom_action_20 = 2131296322;
  
  public static final int accessibility_custom_action_21 = 2131296323;
  
  public static final int accessibility_custom_action_22 = 2131296324;
  
  public static final int accessibility_custom_action_23 = 2131296325;
  
  public static final int accessibility_custom_action_24 = 2131296326;
  
  public static final int accessibility_custom_action_25 = 2131296327;
  
  public static final int accessibility_custom_action_26 = 2131296328;
  
  public static final int accessibility_custom_action_27 = 2131296329;
  
  public static final int accessibility_custom_action_28 = 2131296330;
  
  public static final int accessibility_custom_action_29 = 2131296331;
  
  public static final int accessibility_custom_action_3 = 2131296332;
  
  public static final int accessibility_custom_action_30 = 2131296333;
  
  public static final int accessibility_custom_action_31 = 2131296334;
  
  public static final int accessibility_custom_action_4 = 2131296335;
  
  public static final int accessibility_custom_action_5 = 2131296336;
  
  public static final int accessibility_custom_action_6 = 2131296337;
  
  public static final int accessibility_custom_action_7 = 2131296338;
  
  public static final int accessibility_custom_action_8 = 2131296339;
  
  public static final int accessibility_custom_action_9 = 2131296340;
  
  public static final int action0 = 2131296377;
  
  public static final int actionDown = 2131296378;
  
  public static final int actionDownUp = 2131296379;
  
  public static final int actionUp = 2131296380;
  
  public static final int action_bar = 2131296382;
  
  public static final int action_bar_activity_content = 2131296383;
  
  public static final int action_bar_container = 2131296384;
  
  public static final int action_bar_root = 2131296385;
  
  public static final int action_bar_spinner = 2131296386;
  
  public static final int action_bar_subtitle = 2131296387;
  
  public static final int action_bar_title = 2131296388;
  
  public static final int action_container = 2131296389;
  
  public static final int action_context_bar = 2131296390;
  
  public static final int action_divider = 2131296391;
  
  public static final int action_image = 2131296393;
  
  public static final int action_menu_divider = 2131296394;
  
  public static final int action_menu_presenter = 2131296395;
  
  public static final int action_mode_bar = 2131296396;
  
  public static final int action_mode_bar_stub = 2131296397;
  
  public static final int action_mode_close_button = 2131296398;
  
  public static final int action_text = 2131296400;
  
  public static final int actions = 2131296401;
  
  public static final int activity_chooser_view_content = 2131296427;
  
  public static final int activity_restart = 2131296432;
  
  public static final int add = 2131296434;
  
  public static final int addGifFaceTv = 2131296435;
  
  public static final int alertTitle = 2131296459;
  
  public static final int aligned = 2131296460;
  
  public static final int allStates = 2131296462;
  
  public static final int animVideoBg = 2131296470;
  
  public static final int animateToEnd = 2131296471;
  
  public static final int animateToStart = 2131296472;
  
  public static final int antiClockwise = 2131296493;
  
  public static final int anticipate = 2131296494;
  
  public static final int arc = 2131296504;
  
  public static final int asConfigured = 2131296506;
  
  public static final int async = 2131296507;
  
  public static final int auto = 2131296531;
  
  public static final int autoComplete = 2131296536;
  
  public static final int autoCompleteToEnd = 2131296537;
  
  public static final int autoCompleteToStart = 2131296538;
  
  public static final int avatarSpace = 2131296544;
  
  public static final int backIv = 2131296546;
  
  public static final int bagCoins = 2131296550;
  
  public static final int bagGetBtn = 2131296551;
  
  public static final int bagTitle = 2131296552;
  
  public static final int bannerIcon = 2131296558;
  
  public static final int bannerParent = 2131296562;
  
  public static final int banner_data_key = 2131296567;
  
  public static final int banner_pos_key = 2131296569;
  
  public static final int barrier = 2131296572;
  
  public static final int baseContentView = 2131296574;
  
  public static final int baselib_tag_svga_url = 2131296588;
  
  public static final int baseline = 2131296589;
  
  public static final int bestChoice = 2131296641;
  
  public static final int blocking = 2131296657;
  
  public static final int bold = 2131296658;
  
  public static final int bottom = 2131296659;
  
  /**
   * A blank final with no initializer; its value, 2131296661, is set in the static block. It is
   * therefore not a constant expression: it cannot be a switch case label, javac does not copy it
   * into readers, and the first read of it forces this class to initialize.
   */
  public static final int bottomGuideline;
  
  public static final int bottom_line = 2131296674;
  
  public static final int bottom_nar_bar = 2131296675;
  
  public static final int bottom_to_top = 2131296676;
  
  public static final int bounce = 2131296677;
  
  public static final int btnCheck = 2131296689;
  
  /**
   * Assigned 2131296691 in the static block, as the second-to-last assignment there, so it is read
   * from this class at run time rather than copied into callers.
   */
  public static final int btnConfirm;
  
  /**
   * Assigned 2131296698 in the static block; like every field here without an initializer, it is
   * unusable as a case label.
   */
  public static final int btnGotoPay;
  
  /**
   * Assigned 2131296699 in the static block, one above btnGotoPay's value.
   */
  public static final int btnIKnow;
  
  /**
   * Unlike btnConfirm, this field has its value in place, so case R$id.btnOk compiles where case
   * R$id.btnConfirm would be rejected for not being constant.
   */
  public static final int btnOk = 2131296705;
  
  public static final int btnOperate = 2131296707;
  
  /**
   * Assigned 2131296710 in the static block, after btnGotoPay's line even though it is declared
   * before it; static-block order need not match declaration order.
   */
  public static final int btnRecharge;
  
  public static final int btn_cancel = 2131296725;
  
  public static final int btn_commit = 2131296728;
  
  public static final int btn_sure = 2131296750;
  
  public static final int butt = 2131296759;
  
  public static final int buttonPanel = 2131296760;
  
  public static final int callMeasure = 2131296796;
  
  public static final int call_match_accept = 2131296814;
  
  public static final int call_match_reject = 2131296815;
  
  public static final int cancelHideIKnow = 2131296851;
  
  public static final int cancelHideTxt = 2131296852;
  
  public static final int cancel_action = 2131296853;
  
  public static final int cancel_button = 2131296855;
  
  public static final int carryVelocity = 2131296881;
  
  public static final int cb_original = 2131296882;
  
  public static final int center = 2131296883;
  
  public static final int centerCrop = 2131296884;
  
  public static final int centerInside = 2131296885;
  
  public static final int chain = 2131296910;
  
  public static final int chain2 = 2131296911;
  
  public static final int chargeFirstTxt = 2131296922;
  
  public static final int chargeHotTxt = 2131296923;
  
  public static final int chargeLastTxt = 2131296924;
  
  public static final int chargeTipsLayout = 2131296925;
  
  public static final int charmGoddessTipChatTv = 2131296926;
  
  public static final int charmTipChatLl = 2131296927;
  
  public static final int charmTipChatParent = 2131296928;
  
  public static final int charmTipKnow = 2131296929;
  
  public static final int charmTipMyLl = 2131296930;
  
  public static final int charmTipMyParent = 2131296931;
  
  public static final int chatHiChose = 2131296968;
  
  public static final int chatHiItem = 2131296969;
  
  public static final int chatHiTxt = 2131296970;
  
  public static final int chatPageCoverVideoContainer = 2131297023;
  
  public static final int chatPageFreeVideoTipsIv = 2131297034;
  
  public static final int chatPageUserVideoView = 2131297164;
  
  public static final int chatPageUserVideoViewIcon = 2131297165;
  
  public static final int chatPageUserVideoViewParent = 2131297166;
  
  public static final int chatPageVideoCover = 2131297167;
  
  public static final int chatTaskAvatarFemale = 2131297204;
  
  public static final int chatTaskAvatarMale = 2131297205;
  
  public static final int chatTaskIcon = 2131297206;
  
  public static final int chatVoiceImg = 2131297208;
  
  public static final int chat_accost_aide = 2131297211;
  
  public static final int chat_call_records_lin = 2131297217;
  
  public static final int chat_call_records_tag = 2131297218;
  
  public static final int chat_service_bg = 2131297286;
  
  public static final int chat_service_lin = 2131297287;
  
  public static final int chat_who_see_me_bg = 2131297310;
  
  public static final int chat_who_see_me_lin = 2131297311;
  
  public static final int checkbox = 2131297330;
  
  public static final int checked = 2131297331;
  
  public static final int chronometer = 2131297335;
  
  public static final int circle = 2131297336;
  
  public static final int circle_center = 2131297337;
  
  public static final int clTabItemRoot = 2131297349;
  
  public static final int clear_text = 2131297354;
  
  public static final int clockwise = 2131297358;
  
  public static final int closeDeleteDesc = 2131297361;
  
  public static final int closeDeleteName = 2131297362;
  
  public static final int closeDialog = 2131297363;
  
  public static final int closest = 2131297372;
  
  public static final int coinsIv = 2131297373;
  
  public static final int column = 2131297380;
  
  public static final int column_reverse = 2131297381;
  
  public static final int comet = 2131297382;
  
  public static final int commentDialogBottomView = 2131297391;
  
  public static final int commentDialogCount = 2131297392;
  
  public static final int commentDialogParent = 2131297393;
  
  public static final int commentDialogRecycleView = 2131297394;
  
  public static final int common_tag_svga_entity = 2131297402;
  
  public static final int common_tag_svga_url = 2131297403;
  
  public static final int compress = 2131297429;
  
  public static final int condition1 = 2131297436;
  
  public static final int condition1Ll = 2131297437;
  
  public static final int condition2 = 2131297438;
  
  public static final int condition2Ll = 2131297439;
  
  public static final int conditionLl = 2131297440;
  
  public static final int confirm_button = 2131297449;
  
  public static final int constraint = 2131297457;
  
  public static final int container = 2131297459;
  
  public static final int content = 2131297461;
  
  public static final int contentButton = 2131297462;
  
  public static final int contentIcon = 2131297463;
  
  public static final int contentLayout = 2131297464;
  
  public static final int contentPanel = 2131297465;
  
  public static final int contentParent = 2131297466;
  
  /**
   * Assigned 2131297467 in the static block, so a change to that line takes effect in callers
   * without recompiling them.
   */
  public static final int contentTv;
  
  public static final int contiguous = 2131297474;
  
  public static final int continuousVelocity = 2131297475;
  
  public static final int controls_shadow = 2131297477;
  
  public static final int controls_wrapper = 2131297478;
  
  public static final int conversationManagerAllRead = 2131297484;
  
  public static final int conversationManagerCancel = 2131297485;
  
  public static final int conversationManagerMsg = 2131297490;
  
  public static final int conversationManagerNot = 2131297491;
  
  public static final int conversationManagerNotRe = 2131297492;
  
  public static final int coordinator = 2131297509;
  
  public static final int cos = 2131297510;
  
  /**
   * Assigned 2131297522 in the static block; reading it from another class triggers this class's
   * initialization if that has not yet run.
   */
  public static final int cosGoodsContainer;
  
  public static final int counterclockwise = 2131297552;
  
  public static final int cradle = 2131297566;
  
  public static final int crash_error_info = 2131297567;
  
  public static final int currentState = 2131297579;
  
  public static final int custom = 2131297580;
  
  public static final int customPanel = 2131297584;
  
  public static final int cut = 2131297588;
  
  public static final int date_picker_actions = 2131297617;
  
  public static final int decelerate = 2131297642;
  
  public static final int decelerateAndComplete = 2131297643;
  
  public static final int decor_content_parent = 2131297644;
  
  public static final int default_activity_button = 2131297645;
  
  public static final int deltaRelative = 2131297651;
  
  public static final int design_bottom_sheet = 2131297653;
  
  public static final int design_menu_item_action_area = 2131297654;
  
  public static final int design_menu_item_action_area_stub = 2131297655;
  
  public static final int design_menu_item_text = 2131297656;
  
  public static final int design_navigation_view = 2131297657;
  
  public static final int dialogActiveTv = 2131297658;
  
  public static final int dialogBottomDesc = 2131297659;
  
  public static final int dialogCancel = 2131297660;
  
  public static final int dialogClose = 2131297661;
  
  public static final int dialogConfirm = 2131297662;
  
  public static final int dialogContent = 2131297663;
  
  public static final int dialogContent2 = 2131297664;
  
  public static final int dialogDes = 2131297666;
  
  public static final int dialogFamilyGold = 2131297667;
  
  public static final int dialogGold_lin = 2131297668;
  
  public static final int dialogHotTv = 2131297669;
  
  public static final int dialogIcon = 2131297670;
  
  public static final int dialogImg = 2131297671;
  
  public static final int dialogKnow = 2131297674;
  
  public static final int dialogLevImg = 2131297675;
  
  public static final int dialogLevTv = 2131297676;
  
  public static final int dialogName = 2131297677;
  
  public static final int dialogParent = 2131297678;
  
  public static final int dialogRedPacket = 2131297679;
  
  public static final int dialogSub = 2131297680;
  
  public static final int dialogSure = 2131297681;
  
  public static final int dialogThreeTop = 2131297682;
  
  public static final int dialogTitle = 2131297683;
  
  public static final int dialogTitleIconSub = 2131297684;
  
  public static final int dialogTitleSub = 2131297685;
  
  public static final int dialogTop = 2131297686;
  
  public static final int dialog_button = 2131297687;
  
  public static final int disjoint = 2131297720;
  
  public static final int dragAnticlockwise = 2131297727;
  
  public static final int dragClockwise = 2131297728;
  
  public static final int dragDown = 2131297729;
  
  public static final int dragEnd = 2131297730;
  
  public static final int dragLeft = 2131297731;
  
  public static final int dragRight = 2131297732;
  
  public static final int dragStart = 2131297733;
  
  public static final int dragUp = 2131297734;
  
  public static final int dropdown_menu = 2131297735;
  
  public static final int dynamicCommentInput = 2131297769;
  
  public static final int dynamicCommentInputLikeIcon = 2131297770;
  
  public static final int dynamicCommentInputLikeParent = 2131297771;
  
  public static final int dynamicCommentInputLikeText = 2131297772;
  
  public static final int dynamicCommentInputMargin = 2131297773;
  
  public static final int dynamicCommentInputParent = 2131297774;
  
  public static final int dynamicCommentParent = 2131297775;
  
  public static final int dynamicCommentSend = 2131297776;
  
  public static final int dynamicDetailCommentClickParent = 2131297781;
  
  public static final int dynamicDetailCommentContent = 2131297782;
  
  public static final int dynamicDetailCommentTime = 2131297793;
  
  public static final int dynamicDetailCommentUserIcon = 2131297794;
  
  public static final int dynamicDetailCommentUserName = 2131297795;
  
  public static final int easeIn = 2131297931;
  
  public static final int easeInOut = 2131297932;
  
  public static final int easeOut = 2131297933;
  
  public static final int east = 2131297934;
  
  public static final int edit_query = 2131297997;
  
  public static final int elastic = 2131298012;
  
  public static final int embed = 2131298014;
  
  public static final int emojiIv = 2131298015;
  
  public static final int emptyButton = 2131298018;
  
  public static final int emptyButton2 = 2131298019;
  
  public static final int emptyContainer = 2131298020;
  
  public static final int emptyIcon = 2131298021;
  
  public static final int emptyIv = 2131298022;
  
  public static final int emptyTips = 2131298024;
  
  public static final int emptyTv = 2131298025;
  
  public static final int end = 2131298028;
  
  public static final int endToStart = 2131298033;
  
  public static final int end_padder = 2131298037;
  
  public static final int error_image = 2131298045;
  
  public static final int expand_activities_button = 2131298054;
  
  public static final int expanded_menu = 2131298055;
  
  public static final int faceCollectIv = 2131298060;
  
  public static final int faceDeleteIv = 2131298061;
  
  public static final int faceSearchIv = 2131298063;
  
  public static final int face_img = 2131298073;
  
  public static final int fade = 2131298081;
  
  public static final int familyReChoseBg = 2131298226;
  
  public static final int familyReImg = 2131298227;
  
  public static final int familyReItem = 2131298228;
  
  public static final int familyReTv = 2131298229;
  
  public static final int fill = 2131298371;
  
  public static final int filled = 2131298374;
  
  public static final int firstChargeTipsLayout = 2131298379;
  
  public static final int first_image = 2131298381;
  
  public static final int fitCenter = 2131298384;
  
  public static final int fitEnd = 2131298385;
  
  public static final int fitStart = 2131298386;
  
  public static final int fitXY = 2131298388;
  
  public static final int fixed = 2131298389;
  
  public static final int flAvatarFemale = 2131298390;
  
  public static final int flAvatarLeft1 = 2131298391;
  
  public static final int flAvatarLeft2 = 2131298392;
  
  public static final int flAvatarMale = 2131298393;
  
  public static final int flAvatarRight1 = 2131298394;
  
  public static final int flAvatarRight2 = 2131298395;
  
  /**
   * Assigned 2131298396 in the static block.
   */
  public static final int flBgParent;
  
  public static final int flFullFloatClickView = 2131298404;
  
  /**
   * Assigned 2131298405 in the static block.
   */
  public static final int flGoldBg;
  
  /**
   * Assigned 2131298416 in the static block, a larger value than flGoldBg even though flGoldBg's
   * assignment comes later in that block.
   */
  public static final int flTopBg;
  
  public static final int flex_end = 2131298424;
  
  public static final int flex_start = 2131298425;
  
  public static final int flip = 2131298426;
  
  public static final int floatScreenScroll = 2131298431;
  
  public static final int floating = 2131298434;
  
  public static final int folder_list = 2131298436;
  
  public static final int forever = 2131298447;
  
  public static final int fragment_container = 2131298474;
  
  public static final int fragment_container2 = 2131298475;
  
  public static final int fragment_container_view_tag = 2131298476;
  
  public static final int frost = 2131298494;
  
  public static final int fullFloatScreenParent = 2131298495;
  
  public static final int fullscreen_header = 2131298496;
  
  public static final int ghost_view = 2131298516;
  
  public static final int ghost_view_holder = 2131298517;
  
  public static final int gifIv = 2131298518;
  
  public static final int giftContainer = 2131298525;
  
  public static final int giftViewMp4 = 2131298550;
  
  public static final int giftViewSvga = 2131298551;
  
  public static final int glide_custom_view_target_tag = 2131298571;
  
  /**
   * Assigned 2131298610 in the static block.
   */
  public static final int goldLl;
  
  public static final int gone = 2131298612;
  
  public static final int gradientBackground = 2131298619;
  
  /**
   * Assigned 2131298622 in the static block, one below groupInclude.
   */
  public static final int groupDetailTv;
  
  /**
   * Assigned 2131298623 in the static block, but its assignment line comes before groupDetailTv's.
   */
  public static final int groupInclude;
  
  public static final int group_divider = 2131298624;
  
  public static final int header_title = 2131298689;
  
  public static final int helloContainerPhoto = 2131298691;
  
  public static final int helloContainerText = 2131298692;
  
  public static final int helloContainerVoice = 2131298693;
  
  public static final int helloDialogClose = 2131298694;
  
  public static final int helloDialogSend = 2131298695;
  
  public static final int helloDialogTitle = 2131298696;
  
  public static final int helloEmptyTvPhoto = 2131298697;
  
  public static final int helloEmptyTvText = 2131298698;
  
  public static final int helloEmptyTvVoice = 2131298699;
  
  public static final int helloParentPhoto = 2131298706;
  
  public static final int helloParentText = 2131298707;
  
  public static final int helloParentVoice = 2131298709;
  
  public static final int helloPhotoItemChose = 2131298713;
  
  public static final int helloPhotoItemIcon = 2131298714;
  
  public static final int helloPhotoItemParent = 2131298715;
  
  public static final int helloPhotoItemRb = 2131298716;
  
  public static final int helloPhotoItemVideo = 2131298717;
  
  public static final int helloPhotoParent = 2131298719;
  
  public static final int helloTittleContainerPhoto = 2131298726;
  
  public static final int helloTittleContainerText = 2131298727;
  
  public static final int helloTittleContainerVoice = 2131298728;
  
  public static final int helloTittleLinePhoto = 2131298729;
  
  public static final int helloTittleLineText = 2131298730;
  
  public static final int helloTittleLineVoice = 2131298731;
  
  public static final int helloTittlePhoto = 2131298732;
  
  public static final int helloTittlePhotoTip = 2131298733;
  
  public static final int helloTittleText = 2131298734;
  
  public static final int helloTittleTextTip = 2131298735;
  
  public static final int helloTittleVoice = 2131298736;
  
  public static final int helloTittleVoiceTip = 2131298737;
  
  public static final int high_close = 2131298769;
  
  public static final int high_sure = 2131298781;
  
  public static final int high_title = 2131298782;
  
  public static final int home = 2131298783;
  
  public static final int homeBanner = 2131298785;
  
  public static final int homeFraUserOnline = 2131298848;
  
  public static final int honorRequest = 2131299011;
  
  public static final int horGuideline = 2131299012;
  
  public static final int horizontal = 2131299013;
  
  public static final int horizontalGuideline = 2131299014;
  
  public static final int horizontal_only = 2131299015;
  
  public static final int icon = 2131299026;
  
  /**
   * Assigned 2131299027 in the static block.
   */
  public static final int iconIv;
  
  public static final int icon_group = 2131299028;
  
  public static final int ignore = 2131299034;
  
  public static final int ignoreRequest = 2131299035;
  
  public static final int image = 2131299037;
  
  public static final int image_view_crop = 2131299048;
  
  public static final int image_view_logo = 2131299049;
  
  public static final int image_view_state_aspect_ratio = 2131299050;
  
  public static final int image_view_state_rotate = 2131299051;
  
  public static final int image_view_state_scale = 2131299052;
  
  public static final int immediateStop = 2131299060;
  
  public static final int included = 2131299062;
  
  /**
   * Assigned 2131299064 in the static block; it and the next two fields hold three consecutive
   * values, 2131299064 to 2131299066.
   */
  public static final int includedInfoAadIcon;
  
  /**
   * Assigned 2131299065 in the static block.
   */
  public static final int includedInfoLeft;
  
  /**
   * Assigned 2131299066 in the static block.
   */
  public static final int includedInfoRight;
  
  public static final int indeterminate = 2131299077;
  
  public static final int info = 2131299081;
  
  public static final int inputClearIv = 2131299102;
  
  public static final int invisible = 2131299151;
  
  public static final int inward = 2131299154;
  
  public static final int italic = 2131299157;
  
  public static final int italic_bold = 2131299158;
  
  public static final int itemEntranceChat = 2131299159;
  
  public static final int item_touch_helper_previous_elevation = 2131299211;
  
  /**
   * Assigned 2131299219 in the static block, one below ivAlipayCheck.
   */
  public static final int ivAlipay;
  
  /**
   * Assigned 2131299220 in the static block.
   */
  public static final int ivAlipayCheck;
  
  /**
   * Assigned 2131299223 in the static block.
   */
  public static final int ivArriveAccountFlagIcon;
  
  public static final int ivAvatar = 2131299230;
  
  public static final int ivAvatarAudit = 2131299231;
  
  public static final int ivAvatarFrame = 2131299233;
  
  public static final int ivAvatarLeft1 = 2131299239;
  
  public static final int ivAvatarLeft2 = 2131299240;
  
  public static final int ivAvatarRight1 = 2131299243;
  
  public static final int ivAvatarRight2 = 2131299244;
  
  public static final int ivBack = 2131299247;
  
  /**
   * Assigned 2131299248 in the static block, as its next-to-last line.
   */
  public static final int ivBackground;
  
  /**
   * Assigned 2131299250 in the static block.
   */
  public static final int ivBanner;
  
  /**
   * Assigned 2131299268 in the static block.
   */
  public static final int ivClose;
  
  public static final int ivEdit = 2131299279;
  
  public static final int ivEditor = 2131299280;
  
  public static final int ivEmptyIcon = 2131299281;
  
  public static final int ivErrorIcon = 2131299288;
  
  public static final int ivFloatBg = 2131299295;
  
  /**
   * Assigned 2131299305 in the static block.
   */
  public static final int ivGold;
  
  public static final int ivHideDialogIcon = 2131299310;
  
  /**
   * Assigned 2131299314 in the static block.
   */
  public static final int ivIcon;
  
  public static final int ivImage = 2131299315;
  
  /**
   * Assigned 2131299319 in the static block.
   */
  public static final int ivLabel;
  
  public static final int ivLevelIcon = 2131299320;
  
  /**
   * Assigned 2131299329 in the static block.
   */
  public static final int ivMainTitle;
  
  public static final int ivMenu = 2131299331;
  
  /**
   * Assigned 2131299350 in the static block.
   */
  public static final int ivNonPaymentOrder;
  
  public static final int ivOnline = 2131299354;
  
  public static final int ivOperationBg = 2131299358;
  
  public static final int ivOperationIcon = 2131299359;
  
  public static final int ivPicture = 2131299361;
  
  public static final int ivPlay = 2131299362;
  
  /**
   * Assigned 2131299370 in the static block.
   */
  public static final int ivRechargeTags;
  
  public static final int ivSex = 2131299404;
  
  public static final int ivTabIndicator = 2131299415;
  
  /**
   * Assigned 2131299455 in the static block, one below ivWeChatCheck.
   */
  public static final int ivWeChat;
  
  /**
   * Assigned 2131299456 in the static block.
   */
  public static final int ivWeChatCheck;
  
  public static final int iv_photo = 2131299478;
  
  public static final int iv_play_back = 2131299481;
  
  public static final int iv_play_fast = 2131299482;
  
  public static final int iv_play_video = 2131299483;
  
  public static final int joinClose = 2131299495;
  
  public static final int joinLayout = 2131299503;
  
  public static final int joinRecycler = 2131299504;
  
  public static final int joinSubtitle = 2131299508;
  
  public static final int joinSure = 2131299509;
  
  public static final int joinTitle = 2131299510;
  
  public static final int join_close = 2131299511;
  
  public static final int join_price = 2131299512;
  
  public static final int join_recycler = 2131299513;
  
  public static final int join_sub_title = 2131299514;
  
  public static final int join_sure = 2131299515;
  
  public static final int join_title = 2131299516;
  
  public static final int jumpToEnd = 2131299517;
  
  public static final int jumpToStart = 2131299518;
  
  public static final int labeled = 2131299525;
  
  public static final int layout = 2131299527;
  
  public static final int layout_aspect_ratio = 2131299546;
  
  public static final int layout_back = 2131299548;
  
  public static final int layout_rotate_wheel = 2131299573;
  
  public static final int layout_scale_wheel = 2131299575;
  
  public static final int layout_unread_num0 = 2131299581;
  
  public static final int layout_unread_num2 = 2131299582;
  
  public static final int left = 2131299587;
  
  public static final int leftAvatarGuideline = 2131299588;
  
  public static final int leftToRight = 2131299592;
  
  public static final int left_to_right = 2131299596;
  
  public static final int legacy = 2131299599;
  
  public static final int line1 = 2131299644;
  
  public static final int line3 = 2131299645;
  
  public static final int linear = 2131299661;
  
  public static final int listMode = 2131299663;
  
  public static final int list_item = 2131299664;
  
  /**
   * Assigned 2131299803 in the static block.
   */
  public static final int llAlipay;
  
  public static final int llBackContainer = 2131299805;
  
  /**
   * Assigned 2131299825 in the static block.
   */
  public static final int llCouponInfo;
  
  /**
   * Assigned 2131299844 in the static block.
   */
  public static final int llManyGift;
  
  public static final int llMenuContainer = 2131299846;
  
  public static final int llOperationParent = 2131299853;
  
  /**
   * Assigned 2131299854 in the static block, one below llOrderTime.
   */
  public static final int llOrderInfo;
  
  /**
   * Assigned 2131299855 in the static block.
   */
  public static final int llOrderTime;
  
  /**
   * Assigned 2131299892 in the static block.
   */
  public static final int llTotalPrice;
  
  /**
   * Assigned 2131299902 in the static block.
   */
  public static final int llWeChat;
  
  public static final int ll_play_menu = 2131299907;
  
  public static final int load_more_load_complete_view = 2131299913;
  
  public static final int load_more_load_end_view = 2131299914;
  
  public static final int load_more_load_fail_view = 2131299915;
  
  public static final int load_more_loading_view = 2131299916;
  
  public static final int loading = 2131299917;
  
  public static final int loadingView = 2131299918;
  
  public static final int loading_progress = 2131299919;
  
  public static final int loading_text = 2131299920;
  
  public static final int m3_side_sheet = 2131300011;
  
  public static final int mRecyclerView = 2131300017;
  
  public static final int mSmartRefreshLayout = 2131300019;
  
  public static final int mViewPager = 2131300021;
  
  public static final int magical = 2131300022;
  
  public static final int marquee = 2131300032;
  
  public static final int masked = 2131300033;
  
  public static final int match_base_text = 2131300035;
  
  public static final int match_base_text2 = 2131300036;
  
  public static final int match_constraint = 2131300038;
  
  public static final int match_parent = 2131300039;
  
  public static final int material_clock_display = 2131300043;
  
  public static final int material_clock_display_and_toggle = 2131300044;
  
  public static final int material_clock_face = 2131300045;
  
  public static final int material_clock_hand = 2131300046;
  
  public static final int material_clock_level = 2131300047;
  
  public static final int material_clock_period_am_button = 2131300048;
  
  public static final int material_clock_period_pm_button = 2131300049;
  
  public static final int material_clock_period_toggle = 2131300050;
  
  public static final int material_hour_text_input = 2131300051;
  
  public static final int material_hour_tv = 2131300052;
  
  public static final int material_label = 2131300053;
  
  public static final int material_minute_text_input = 2131300054;
  
  public static final int material_minute_tv = 2131300055;
  
  public static final int material_textinput_timepicker = 2131300056;
  
  public static final int material_timepicker_cancel_button = 2131300057;
  
  public static final int material_timepicker_container = 2131300058;
  
  public static final int material_timepicker_mode_button = 2131300059;
  
  public static final int material_timepicker_ok_button = 2131300060;
  
  public static final int material_timepicker_view = 2131300061;
  
  public static final int material_value_index = 2131300062;
  
  public static final int matrix = 2131300063;
  
  public static final int media_actions = 2131300064;
  
  public static final int menu_crop = 2131300078;
  
  public static final int menu_loader = 2131300080;
  
  public static final int message = 2131300087;
  
  public static final int messageText = 2131300094;
  
  public static final int middle = 2131300110;
  
  public static final int mini = 2131300137;
  
  public static final int month_grid = 2131300138;
  
  public static final int month_navigation_bar = 2131300139;
  
  public static final int month_navigation_fragment_toggle = 2131300140;
  
  public static final int month_navigation_next = 2131300141;
  
  public static final int month_navigation_previous = 2131300142;
  
  public static final int month_title = 2131300143;
  
  public static final int motion_base = 2131300149;
  
  public static final int mtrl_anchor_parent = 2131300180;
  
  public static final int mtrl_calendar_day_selector_frame = 2131300181;
  
  public static final int mtrl_calendar_days_of_week = 2131300182;
  
  public static final int mtrl_calendar_frame = 2131300183;
  
  public static final int mtrl_calendar_main_pane = 2131300184;
  
  public static final int mtrl_calendar_months = 2131300185;
  
  public static final int mtrl_calendar_selection_frame = 2131300186;
  
  public static final int mtrl_calendar_text_input_frame = 2131300187;
  
  public static final int mtrl_calendar_year_selector_frame = 2131300188;
  
  public static final int mtrl_card_checked_layer_id = 2131300189;
  
  public static final int mtrl_child_content_container = 2131300190;
  
  public static final int mtrl_internal_children_alpha_tag = 2131300191;
  
  public static final int mtrl_motion_snapshot_view = 2131300192;
  
  public static final int mtrl_picker_fullscreen = 2131300193;
  
  public static final int mtrl_picker_header = 2131300194;
  
  public static final int mtrl_picker_header_selection_text = 2131300195;
  
  public static final int mtrl_picker_header_title_and_selection = 2131300196;
  
  public static final int mtrl_picker_header_toggle = 2131300197;
  
  public static final int mtrl_picker_text_input_date = 2131300198;
  
  public static final int mtrl_picker_text_input_range_end = 2131300199;
  
  public static final int mtrl_picker_text_input_range_start = 2131300200;
  
  public static final int mtrl_picker_title_text = 2131300201;
  
  public static final int mtrl_view_tag_bottom_padding = 2131300202;
  
  public static final int multiply = 2131300206;
  
  public static final int music_seek_bar = 2131300225;
  
  public static final int myLoading = 2131300295;
  
  public static final int myRewardIcon = 2131300311;
  
  public static final int myRewardRedDot = 2131300312;
  
  public static final int myRewardTitle = 2131300313;
  
  public static final int navigation_bar_item_active_indicator_view = 2131300339;
  
  public static final int navigation_bar_item_icon_container = 2131300340;
  
  public static final int navigation_bar_item_icon_view = 2131300341;
  
  public static final int navigation_bar_item_labels_group = 2131300342;
  
  public static final int navigation_bar_item_large_label_view = 2131300343;
  
  public static final int navigation_bar_item_small_label_view = 2131300344;
  
  public static final int navigation_header_container = 2131300345;
  
  public static final int negativeBtn = 2131300347;
  
  public static final int negativeLayout = 2131300348;
  
  public static final int netErrorTip = 2131300351;
  
  public static final int netWorkTipsParent = 2131300352;
  
  public static final int neverCompleteToEnd = 2131300354;
  
  public static final int neverCompleteToStart = 2131300355;
  
  public static final int noDataTv = 2131300413;
  
  public static final int noState = 2131300415;
  
  public static final int none = 2131300420;
  
  public static final int normal = 2131300421;
  
  public static final int north = 2131300422;
  
  public static final int notification_background = 2131300427;
  
  public static final int notification_main_column = 2131300428;
  
  public static final int notification_main_column_container = 2131300429;
  
  public static final int nowrap = 2131300455;
  
  public static final int off = 2131300465;
  
  public static final int officialTipContent = 2131300474;
  
  public static final int officialTipIcon = 2131300475;
  
  public static final int officialTipItem = 2131300476;
  
  public static final int officialTipSvg = 2131300477;
  
  public static final int officialTipTime = 2131300478;
  
  public static final int officialTipTitle = 2131300479;
  
  public static final int officialTipView = 2131300480;
  
  public static final int on = 2131300494;
  
  public static final int onlineUnreadNum = 2131300522;
  
  public static final int openVipBtn = 2131300527;
  
  public static final int operateAvatarGroup = 2131300536;
  
  public static final int operationContainer = 2131300537;
  
  public static final int operationIcon = 2131300541;
  
  public static final int operationItemParent = 2131300542;
  
  public static final int out_cancel = 2131300572;
  
  public static final int out_close = 2131300573;
  
  public static final int out_sub_title = 2131300574;
  
  public static final int out_sure = 2131300575;
  
  public static final int out_title = 2131300576;
  
  public static final int outline = 2131300577;
  
  public static final int outward = 2131300578;
  
  public static final int overshoot = 2131300580;
  
  public static final int packed = 2131300581;
  
  public static final int pageStatusView = 2131300582;
  
  public static final int parallax = 2131300591;
  
  public static final int parent = 2131300592;
  
  public static final int parentPanel = 2131300593;
  
  public static final int parentRelative = 2131300594;
  
  public static final int parent_matrix = 2131300595;
  
  public static final int password_toggle = 2131300596;
  
  public static final int path = 2131300597;
  
  public static final int pathRelative = 2131300598;
  
  public static final int percent = 2131300613;
  
  public static final int permissionContainer = 2131300614;
  
  public static final int permissionContentTv = 2131300615;
  
  public static final int permissionIcon = 2131300616;
  
  public static final int permissionText = 2131300620;
  
  public static final int permissionsLayout = 2131300624;
  
  public static final int personalBasicItem = 2131300717;
  
  public static final int personalBasicTxt = 2131300718;
  
  public static final int pickerCancel = 2131300766;
  
  public static final int pickerSure = 2131300767;
  
  public static final int pickerTopCentre = 2131300768;
  
  public static final int pickerTopLeft = 2131300769;
  
  public static final int pickerTopRight = 2131300770;
  
  public static final int pickerWheelView = 2131300771;
  
  public static final int pictureBtChat = 2131300772;
  
  public static final int pictureBtGift = 2131300773;
  
  public static final int pictureContentTv1 = 2131300774;
  
  public static final int pictureContentTv2 = 2131300775;
  
  public static final int pictureIcon = 2131300776;
  
  public static final int pictureIvClose = 2131300777;
  
  public static final int pin = 2131300778;
  
  public static final int position = 2131300794;
  
  public static final int positiveBtn = 2131300795;
  
  public static final int positiveLayout = 2131300796;
  
  public static final int postLayout = 2131300798;
  
  public static final int pressed = 2131300800;
  
  public static final int preview_image = 2131300801;
  
  public static final int priceTv = 2131300802;
  
  public static final int progress = 2131300812;
  
  public static final int progressBar = 2131300813;
  
  public static final int progress_circular = 2131300814;
  
  public static final int progress_horizontal = 2131300816;
  
  public static final int propImg = 2131300821;
  
  public static final int propName = 2131300822;
  
  public static final int propTitle = 2131300823;
  
  public static final int propUseTime = 2131300824;
  
  public static final int propsClose = 2131300825;
  
  public static final int propsLook = 2131300826;
  
  public static final int ps_complete_select = 2131300827;
  
  public static final int ps_iv_arrow = 2131300828;
  
  public static final int ps_iv_delete = 2131300829;
  
  public static final int ps_iv_left_back = 2131300830;
  
  public static final int ps_rl_album_bg = 2131300831;
  
  public static final int ps_rl_album_click = 2131300832;
  
  public static final int ps_tv_cancel = 2131300833;
  
  public static final int ps_tv_complete = 2131300834;
  
  public static final int ps_tv_editor = 2131300835;
  
  public static final int ps_tv_photo = 2131300836;
  
  public static final int ps_tv_preview = 2131300837;
  
  public static final int ps_tv_select_num = 2131300838;
  
  public static final int ps_tv_selected = 2131300839;
  
  public static final int ps_tv_selected_word = 2131300840;
  
  public static final int ps_tv_title = 2131300841;
  
  public static final int ps_tv_video = 2131300842;
  
  public static final int quickHelloAdd = 2131300862;
  
  public static final int quickHelloRuleTv = 2131300863;
  
  public static final int radio = 2131300869;
  
  public static final int radioApproval = 2131300870;
  
  public static final int radioAutoApprove = 2131300871;
  
  public static final int radioAutomatic = 2131300872;
  
  public static final int radioGroup = 2131300873;
  
  /**
   * Assigned 2131300878 in the static block, one below rbWeChat.
   */
  public static final int rbAlipay;
  
  /**
   * Assigned 2131300879 in the static block.
   */
  public static final int rbWeChat;
  
  /**
   * Assigned 2131300958 in the static block.
   */
  public static final int rechargeAgreementParent;
  
  /**
   * Assigned 2131300963 in the static block, one below rechargeClickView.
   */
  public static final int rechargeBottomPlate;
  
  /**
   * Assigned 2131300964 in the static block.
   */
  public static final int rechargeClickView;
  
  /**
   * Assigned 2131300970 in the static block.
   */
  public static final int rechargeContentContainer;
  
  /**
   * Assigned 2131300974 in the static block.
   */
  public static final int rechargeCustomer;
  
  public static final int rechargeDialogTipsClose = 2131300983;
  
  public static final int rechargeFirstClose = 2131300987;
  
  public static final int rechargeFirstCommit = 2131300988;
  
  public static final int rechargeFirstContentBg = 2131300989;
  
  public static final int rechargeFirstContinue = 2131300990;
  
  public static final int rechargeFirstDesc = 2131300991;
  
  public static final int rechargeFirstItemContainer = 2131300992;
  
  public static final int rechargeFirstItemContent = 2131300993;
  
  public static final int rechargeFirstItemIcon = 2131300994;
  
  public static final int rechargeFirstItemIconBg = 2131300995;
  
  public static final int rechargeFirstItemParent = 2131300996;
  
  public static final int rechargeFirstItemTitle = 2131300997;
  
  public static final int rechargeFirstItemTitle2 = 2131300998;
  
  public static final int rechargeFirstMore = 2131300999;
  
  public static final int rechargeFirstParentBg = 2131301000;
  
  public static final int rechargeFirstParentType1 = 2131301001;
  
  public static final int rechargeFirstParentType2 = 2131301002;
  
  public static final int rechargeFirstPayAli = 2131301003;
  
  public static final int rechargeFirstPayAliCheck = 2131301004;
  
  public static final int rechargeFirstPayWx = 2131301005;
  
  public static final int rechargeFirstPrice = 2131301006;
  
  public static final int rechargeFirstQuestion = 2131301007;
  
  public static final int rechargeFirstQuestionPoint = 2131301008;
  
  public static final int rechargeFirstQuestionRemind = 2131301009;
  
  public static final int rechargeFirstRefuse = 2131301010;
  
  public static final int rechargeFirstRightIcon = 2131301011;
  
  public static final int rechargeFirstStayItemContainer = 2131301012;
  
  public static final int rechargeFirstTagIcon = 2131301013;
  
  public static final int rechargeFirstTopBg = 2131301015;
  
  public static final int rechargeFirstTopTitle = 2131301019;
  
  public static final int rechargeFirstWxCheck = 2131301020;
  
  /**
   * Assigned 2131301048 in the static block.
   */
  public static final int rechargeQuestions;
  
  public static final int rechargeStayParent = 2131301052;
  
  public static final int rechargeStayParent2 = 2131301053;
  
  public static final int rechargeStayTitle = 2131301054;
  
  /**
   * Assigned 2131301058 in the static block.
   */
  public static final int rechargeTopParent;
  
  public static final int rectangles = 2131301083;
  
  public static final int recycler = 2131301084;
  
  public static final int recyclerView = 2131301086;
  
  public static final int recycler_gallery = 2131301088;
  
  public static final int redBagGlobalBg = 2131301089;
  
  public static final int redBagGlobalCloseIv = 2131301090;
  
  public static final int redBagGlobalDesc = 2131301091;
  
  public static final int redBagGlobalRewardCount = 2131301092;
  
  public static final int redBagGlobalRewardOpen = 2131301093;
  
  public static final int redBagGlobalRewardUnit = 2131301094;
  
  public static final int redBagGlobalSvga = 2131301095;
  
  public static final int redBagGlobalTitle = 2131301096;
  
  public static final int redBagRewardsView = 2131301097;
  
  public static final int red_line_view_left = 2131301107;
  
  public static final int red_line_view_right = 2131301108;
  
  public static final int refreshLayout = 2131301136;
  
  public static final int registerTipsGenderConfirm = 2131301165;
  
  public static final int registerTipsGenderName = 2131301166;
  
  public static final int remindBtCheck = 2131301189;
  
  public static final int remindBtCheckParent = 2131301190;
  
  public static final int remindBtConfirm = 2131301191;
  
  public static final int remindContent = 2131301200;
  
  public static final int reverseSawtooth = 2131301275;
  
  public static final int rewardBagBtn = 2131301276;
  
  public static final int rewardBagBtn2 = 2131301277;
  
  public static final int rewardBagClose = 2131301278;
  
  public static final int rewardBagGold = 2131301279;
  
  public static final int rewardBagGold2 = 2131301280;
  
  public static final int rewardBagKai = 2131301281;
  
  public static final int rewardBagKaiLl = 2131301282;
  
  public static final int rewardBagKaiSvg = 2131301283;
  
  public static final int rewardBagTip = 2131301284;
  
  public static final int rewardBagTitle = 2131301285;
  
  public static final int rewardBagUnit = 2131301286;
  
  public static final int rewardBagUnit2 = 2131301287;
  
  public static final int rewardBag_text = 2131301288;
  
  /**
   * Assigned 2131301309 in the static block.
   */
  public static final int rgPayType;
  
  public static final int right = 2131301310;
  
  public static final int rightAvatarGuideline = 2131301312;
  
  public static final int rightToLeft = 2131301315;
  
  public static final int right_icon = 2131301318;
  
  public static final int right_side = 2131301319;
  
  public static final int right_text = 2131301320;
  
  public static final int right_to_left = 2131301321;
  
  /**
   * Assigned 2131301328 in the static block.
   */
  public static final int rlGoodsContainer;
  
  public static final int rl_title_bar = 2131301334;
  
  public static final int rootView = 2131301337;
  
  public static final int rootViewBg = 2131301338;
  
  public static final int root_layout = 2131301340;
  
  public static final int rotate_scroll_wheel = 2131301341;
  
  public static final int round = 2131301342;
  
  public static final int round_group = 2131301344;
  
  public static final int rounded = 2131301346;
  
  public static final int row = 2131301347;
  
  public static final int row_index_key = 2131301348;
  
  public static final int row_reverse = 2131301349;
  
  /**
   * Assigned 2131301381 in the static block.
   */
  public static final int rvGoodsList;
  
  /**
   * Assigned 2131301391 in the static block.
   */
  public static final int rvRechargeCategory;
  
  public static final int save_non_transition_alpha = 2131301400;
  
  public static final int save_overlay_view = 2131301401;
  
  public static final int sawtooth = 2131301402;
  
  public static final int scale = 2131301403;
  
  public static final int scale_scroll_wheel = 2131301404;
  
  public static final int screen = 2131301406;
  
  public static final int scrollIndicatorDown = 2131301421;
  
  public static final int scrollIndicatorUp = 2131301422;
  
  public static final int scrollView = 2131301423;
  
  public static final int scrollable = 2131301427;
  
  public static final int searchHistoryLayout = 2131301428;
  
  public static final int searchInput = 2131301430;
  
  public static final int searchListView = 2131301431;
  
  public static final int searchResultTitle = 2131301432;
  
  public static final int search_badge = 2131301433;
  
  public static final int search_bar = 2131301434;
  
  public static final int search_bar_text_view = 2131301435;
  
  public static final int search_button = 2131301436;
  
  public static final int search_close_btn = 2131301437;
  
  public static final int search_edit_frame = 2131301438;
  
  public static final int search_go_btn = 2131301439;
  
  public static final int search_mag_icon = 2131301440;
  
  public static final int search_plate = 2131301441;
  
  public static final int search_src_text = 2131301442;
  
  public static final int search_view_background = 2131301443;
  
  public static final int search_view_clear_button = 2131301444;
  
  public static final int search_view_content_container = 2131301445;
  
  public static final int search_view_divider = 2131301446;
  
  public static final int search_view_dummy_toolbar = 2131301447;
  
  public static final int search_view_edit_text = 2131301448;
  
  public static final int search_view_header_container = 2131301449;
  
  public static final int search_view_root = 2131301450;
  
  public static final int search_view_scrim = 2131301451;
  
  public static final int search_view_search_prefix = 2131301452;
  
  public static final int search_view_status_bar_spacer = 2131301453;
  
  public static final int search_view_toolbar = 2131301454;
  
  public static final int search_view_toolbar_container = 2131301455;
  
  public static final int search_voice_btn = 2131301456;
  
  public static final int select_click_area = 2131301476;
  
  public static final int select_dialog_listview = 2131301477;
  
  public static final int selected = 2131301481;
  
  public static final int selection_type = 2131301484;
  
  public static final int shareInput = 2131301541;
  
  public static final int shareInviteBt = 2131301542;
  
  public static final int shareLoveRePush = 2131301559;
  
  public static final int shareLoveUploadProgress = 2131301565;
  
  public static final int shareLoveUploadProgressPercent = 2131301566;
  
  public static final int shareLoveUploadPush = 2131301567;
  
  public static final int shareLoveUploadSuccess = 2131301568;
  
  public static final int shareSearch = 2131301571;
  
  public static final int shareSearchClear = 2131301572;
  
  public static final int shareSplitLine = 2131301573;
  
  public static final int shareUserId = 2131301574;
  
  public static final int sharedValueSet = 2131301575;
  
  public static final int sharedValueUnset = 2131301576;
  
  public static final int shortcut = 2131301578;
  
  public static final int sin = 2131301606;
  
  public static final int skipped = 2131301610;
  
  public static final int slide = 2131301611;
  
  public static final int snackbar_action = 2131301637;
  
  public static final int snackbar_text = 2131301638;
  
  public static final int south = 2131301653;
  
  public static final int space_around = 2131301654;
  
  public static final int space_between = 2131301655;
  
  public static final int space_evenly = 2131301656;
  
  public static final int spacer = 2131301657;
  
  public static final int special_effects_controller_view_tag = 2131301658;
  
  public static final int spline = 2131301663;
  
  public static final int split_action_bar = 2131301664;
  
  public static final int spread = 2131301666;
  
  public static final int spread_inside = 2131301667;
  
  public static final int spring = 2131301668;
  
  public static final int square = 2131301669;
  
  public static final int src_atop = 2131301670;
  
  public static final int src_in = 2131301671;
  
  public static final int src_over = 2131301672;
  
  public static final int srl_classics_arrow = 2131301673;
  
  public static final int srl_classics_center = 2131301674;
  
  public static final int srl_classics_progress = 2131301675;
  
  public static final int srl_classics_title = 2131301676;
  
  public static final int srl_classics_update = 2131301677;
  
  public static final int srl_tag = 2131301678;
  
  public static final int standard = 2131301679;
  
  public static final int start = 2131301680;
  
  public static final int startHorizontal = 2131301682;
  
  public static final int startToEnd = 2131301683;
  
  public static final int startVertical = 2131301684;
  
  public static final int state_aspect_ratio = 2131301693;
  
  public static final int state_rotate = 2131301694;
  
  public static final int state_scale = 2131301695;
  
  public static final int staticLayout = 2131301696;
  
  public static final int staticPostLayout = 2131301697;
  
  public static final int statusBarViewEmpty = 2131301699;
  
  public static final int statusBarViewEmpty2 = 2131301700;
  
  public static final int status_bar_latest_event_content = 2131301703;
  
  public static final int stop = 2131301705;
  
  public static final int stretch = 2131301706;
  
  public static final int strike = 2131301707;
  
  public static final int submenuarrow = 2131301711;
  
  public static final int submit_area = 2131301712;
  
  public static final int support_container = 2131301717;
  
  public static final int sureBtn = 2131301718;
  
  public static final int svgaAvatarFrame = 2131301723;
  
  public static final int svgaFloatBg = 2131301725;
  
  public static final int system = 2131301757;
  
  public static final int tabLayout = 2131301778;
  
  public static final int tabMode = 2131301779;
  
  public static final int tag_accessibility_actions = 2131301790;
  
  public static final int tag_accessibility_clickable_spans = 2131301791;
  
  public static final int tag_accessibility_heading = 2131301792;
  
  public static final int tag_accessibility_pane_title = 2131301793;
  
  public static final int tag_on_apply_window_listener = 2131301795;
  
  public static final int tag_on_receive_content_listener = 2131301796;
  
  public static final int tag_on_receive_content_mime_types = 2131301797;
  
  public static final int tag_screen_reader_focusable = 2131301798;
  
  public static final int tag_state_description = 2131301799;
  
  public static final int tag_transition_group = 2131301800;
  
  public static final int tag_unhandled_key_event_manager = 2131301801;
  
  public static final int tag_unhandled_key_listeners = 2131301802;
  
  public static final int tag_window_insets_animation_callback = 2131301803;
  
  public static final int text = 2131301811;
  
  public static final int text2 = 2131301812;
  
  public static final int textSpacerNoButtons = 2131301814;
  
  public static final int textSpacerNoTitle = 2131301815;
  
  public static final int textTv = 2131301818;
  
  public static final int text_input_end_icon = 2131301821;
  
  public static final int text_input_error_icon = 2131301822;
  
  public static final int text_input_start_icon = 2131301824;
  
  public static final int text_view_crop = 2131301832;
  
  public static final int text_view_rotate = 2131301833;
  
  public static final int text_view_scale = 2131301834;
  
  public static final int textinput_counter = 2131301835;
  
  public static final int textinput_error = 2131301836;
  
  public static final int textinput_helper_text = 2131301837;
  
  public static final int textinput_placeholder = 2131301838;
  
  public static final int textinput_prefix_text = 2131301839;
  
  public static final int textinput_suffix_text = 2131301840;
  
  public static final int threeVerifyBtn = 2131301843;
  
  public static final int threeVerifyTip1 = 2131301844;
  
  public static final int threeVerifyTip2 = 2131301845;
  
  public static final int threeVerifyTip3 = 2131301846;
  
  public static final int threeVerifyTip4 = 2131301847;
  
  public static final int three_verify_close = 2131301848;
  
  public static final int three_verify_sure = 2131301849;
  
  public static final int three_verify_title = 2131301850;
  
  public static final int time = 2131301851;
  
  public static final int tip_close = 2131301856;
  
  public static final int tip_sure = 2131301858;
  
  public static final int title = 2131301861;
  
  /**
   * Assigned 2131301863 in the static block, while title_bar just below holds the constant
   * 2131301871; the two are distinct fields with distinct values.
   */
  public static final int titleBar;
  
  public static final int titleDividerNoCustom = 2131301865;
  
  public static final int titleTv = 2131301867;
  
  public static final int title_bar = 2131301871;
  
  public static final int title_bar_line = 2131301872;
  
  public static final int title_template = 2131301874;
  
  public static final int toolbar = 2131301908;
  
  public static final int toolbar_title = 2131301909;
  
  public static final int top = 2131301910;
  
  /**
   * Assigned 2131301914 in the static block, which is its last assignment.
   */
  public static final int topBanner;
  
  /**
   * Assigned 2131301916 in the static block, the second assignment there.
   */
  public static final int topGuideline;
  
  public static final int topLayout = 2131301917;
  
  public static final int topPanel = 2131301918;
  
  public static final int top_line = 2131301935;
  
  public static final int top_status_bar = 2131301936;
  
  public static final int top_to_bottom = 2131301937;
  
  public static final int touch_outside = 2131301981;
  
  public static final int transition_current_scene = 2131301990;
  
  public static final int transition_layout_save = 2131301991;
  
  public static final int transition_position = 2131301992;
  
  public static final int transition_scene_layoutid_cache = 2131301993;
  
  public static final int transition_transform = 2131301994;
  
  public static final int triangle = 2131301995;
  
  public static final int tvAge = 2131302010;
  
  /**
   * Assigned 2131302016 in the static block; tvAmount, tvAmountRmb and tvAmountTitle take
   * 2131302016, 2131302017 and 2131302018.
   */
  public static final int tvAmount;
  
  /**
   * Assigned 2131302017 in the static block.
   */
  public static final int tvAmountRmb;
  
  /**
   * Assigned 2131302018 in the static block.
   */
  public static final int tvAmountTitle;
  
  /**
   * Assigned 2131302023 in the static block.
   */
  public static final int tvArriveAccountCloseIcon;
  
  /**
   * Assigned 2131302024 in the static block.
   */
  public static final int tvArriveAccountCoinsDesc;
  
  /**
   * Assigned 2131302025 in the static block, which is the final line of that block.
   */
  public static final int tvArriveAccountCoinsIcon;
  
  /**
   * Assigned 2131302026 in the static block.
   */
  public static final int tvArriveAccountParentBg;
  
  public static final int tvBackText = 2131302029;
  
  public static final int tvCamera = 2131302040;
  
  public static final int tvCancel = 2131302041;
  
  public static final int tvChatEmoji = 2131302046;
  
  public static final int tvCheck = 2131302062;
  
  public static final int tvCity = 2131302066;
  
  /**
   * Assigned 2131302070 in the static block, one below tvCoinsDesc.
   */
  public static final int tvCoins;
  
  /**
   * Assigned 2131302071 in the static block.
   */
  public static final int tvCoinsDesc;
  
  public static final int tvConfirm = 2131302072;
  
  public static final int tvContent = 2131302073;
  
  /**
   * Assigned 2131302086 in the static block; the three count-down fields run 2131302086,
   * 2131302087, 2131302088 in name order Cent, Seconds, Time.
   */
  public static final int tvCountDownCent;
  
  /**
   * Assigned 2131302087 in the static block.
   */
  public static final int tvCountDownSeconds;
  
  /**
   * Assigned 2131302088 in the static block.
   */
  public static final int tvCountDownTime;
  
  /**
   * Assigned 2131302091 in the static block, one below tvCouponPrice.
   */
  public static final int tvCoupon;
  
  /**
   * Assigned 2131302092 in the static block.
   */
  public static final int tvCouponPrice;
  
  public static final int tvCustomerService = 2131302109;
  
  /**
   * Assigned 2131302113 in the static block.
   */
  public static final int tvDesc;
  
  public static final int tvEmptyTips = 2131302118;
  
  public static final int tvErrorRetry = 2131302127;
  
  public static final int tvErrorTips = 2131302128;
  
  public static final int tvFloatContent = 2131302141;
  
  public static final int tvFloatSubContent = 2131302142;
  
  public static final int tvForbidButton = 2131302144;
  
  public static final int tvForbidDesc = 2131302145;
  
  public static final int tvForbidTitle = 2131302146;
  
  /**
   * Assigned 2131302151 in the static block.
   */
  public static final int tvGift;
  
  public static final int tvHideTag = 2131302184;
  
  public static final int tvLevelNum = 2131302200;
  
  public static final int tvLoadingTips = 2131302202;
  
  public static final int tvMenu = 2131302211;
  
  /**
   * Assigned 2131302231 in the static block, one below tvMyCoinsTitle.
   */
  public static final int tvMyCoins;
  
  /**
   * Assigned 2131302232 in the static block.
   */
  public static final int tvMyCoinsTitle;
  
  public static final int tvName = 2131302240;
  
  public static final int tvNegativeBtn = 2131302246;
  
  /**
   * Assigned 2131302255 in the static block.
   */
  public static final int tvNum;
  
  public static final int tvOperationTitle = 2131302262;
  
  /**
   * Assigned 2131302263 in the static block; the four tvOrder fields take 2131302263 to 2131302266
   * in name order Desc, Name, Num, Time.
   */
  public static final int tvOrderDesc;
  
  /**
   * Assigned 2131302264 in the static block.
   */
  public static final int tvOrderName;
  
  /**
   * Assigned 2131302265 in the static block.
   */
  public static final int tvOrderNum;
  
  /**
   * Assigned 2131302266 in the static block.
   */
  public static final int tvOrderTime;
  
  /**
   * Assigned 2131302271 in the static block.
   */
  public static final int tvPayType;
  
  /**
   * Assigned 2131302273 in the static block, one below tvPresentCoinsTitle.
   */
  public static final int tvPresentCoins;
  
  /**
   * Assigned 2131302274 in the static block.
   */
  public static final int tvPresentCoinsTitle;
  
  /**
   * Assigned 2131302329 in the static block.
   */
  public static final int tvSellingPrice;
  
  public static final int tvSign = 2131302342;
  
  public static final int tvSubContent = 2131302374;
  
  /**
   * Assigned 2131302376 in the static block.
   */
  public static final int tvSubTitle;
  
  public static final int tvTabTitle = 2131302379;
  
  public static final int tvTabTitleParent = 2131302380;
  
  public static final int tvTabTitleSub = 2131302381;
  
  /**
   * Assigned 2131302401 in the static block; tv_title further down is a separate constant field
   * holding 2131302507.
   */
  public static final int tvTitle;
  
  public static final int tvUnReadMsg = 2131302414;
  
  /**
   * Assigned 2131302415 in the static block.
   */
  public static final int tvUnit;
  
  /**
   * Assigned 2131302430 in the static block, one below tvVideoExperienceTitle even though its name
   * sorts first.
   */
  public static final int tvVideoExperience;
  
  /**
   * Assigned 2131302431 in the static block.
   */
  public static final int tvVideoExperienceTitle;
  
  public static final int tv_audio_name = 2131302453;
  
  public static final int tv_content = 2131302457;
  
  public static final int tv_current_data_time = 2131302460;
  
  public static final int tv_current_time = 2131302461;
  
  public static final int tv_data_empty = 2131302462;
  
  public static final int tv_duration = 2131302464;
  
  public static final int tv_folder_name = 2131302466;
  
  public static final int tv_media_tag = 2131302482;
  
  public static final int tv_prompt = 2131302489;
  
  public static final int tv_select_tag = 2131302491;
  
  public static final int tv_title = 2131302507;
  
  public static final int tv_total_duration = 2131302508;
  
  public static final int tv_unread_num0 = 2131302510;
  
  public static final int tv_unread_num2 = 2131302511;
  
  public static final int ucrop = 2131302524;
  
  public static final int ucrop_frame = 2131302525;
  
  public static final int ucrop_multiple = 2131302526;
  
  public static final int ucrop_photobox = 2131302527;
  
  public static final int unchecked = 2131302528;
  
  public static final int underline = 2131302529;
  
  public static final int uniform = 2131302530;
  
  public static final int unlabeled = 2131302531;
  
  public static final int up = 2131302537;
  
  public static final int up_hot_close = 2131302544;
  
  public static final int up_hot_know = 2131302545;
  
  public static final int up_hot_title = 2131302546;
  
  public static final int uploadBgGif = 2131302549;
  
  public static final int uploadContent = 2131302550;
  
  public static final int uploadParentView = 2131302558;
  
  public static final int userLevelContainer = 2131302570;
  
  /**
   * Assigned 2131302574 in the static block, the first assignment there.
   */
  public static final int userRechargeAgreement;
  
  public static final int utvBottomIconView = 2131302605;
  
  public static final int utvLeftIconView = 2131302606;
  
  public static final int utvRightIconView = 2131302607;
  
  public static final int utvTopIconView = 2131302608;
  
  public static final int vRedDot = 2131302615;
  
  public static final int vertical = 2131302632;
  
  public static final int vertical_only = 2131302634;
  
  public static final int videoPageContainer = 2131302650;
  
  public static final int videoPageParent = 2131302651;
  
  public static final int videoPageVideoView = 2131302653;
  
  public static final int videoPlayBackOut = 2131302654;
  
  public static final int videoPlayCallBt = 2131302655;
  
  public static final int videoPlayChatContainer = 2131302656;
  
  public static final int videoPlayChatIcon = 2131302657;
  
  public static final int videoPlayChatText = 2131302658;
  
  public static final int videoPlayFollowContainer = 2131302659;
  
  public static final int videoPlayFollowIcon = 2131302660;
  
  public static final int videoPlayFollowText = 2131302661;
  
  public static final int videoPlayFollowText2 = 2131302662;
  
  public static final int videoPlayIconCover = 2131302663;
  
  public static final int videoPlayMusic = 2131302664;
  
  public static final int videoPlayName = 2131302665;
  
  public static final int videoPlayParent = 2131302666;
  
  public static final int videoPlayTips = 2131302667;
  
  public static final int videoPlayUserIcon = 2131302668;
  
  public static final int videoPlayUserIconParent = 2131302669;
  
  public static final int videoPlayVideoCover = 2131302670;
  
  public static final int videoTipsLayout = 2131302677;
  
  public static final int video_line = 2131302687;
  
  public static final int video_show_close = 2131302699;
  
  public static final int video_show_sure = 2131302700;
  
  public static final int video_show_title = 2131302701;
  
  public static final int video_verify_close = 2131302703;
  
  public static final int video_verify_sure = 2131302704;
  
  public static final int video_verify_title = 2131302705;
  
  public static final int viewBorder = 2131302708;
  
  /**
   * Assigned 2131302717 in the static block.
   */
  public static final int viewLine;
  
  public static final int viewOperationSpace = 2131302724;
  
  public static final int viewPager2 = 2131302726;
  
  /**
   * Assigned 2131302727 in the static block.
   */
  public static final int viewSafeArea;
  
  public static final int view_current_select = 2131302740;
  
  public static final int view_offset_helper = 2131302742;
  
  public static final int view_overlay = 2131302744;
  
  public static final int view_transition = 2131302746;
  
  public static final int view_tree_lifecycle_owner = 2131302747;
  
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131302748;
  
  public static final int view_tree_saved_state_registry_owner = 2131302749;
  
  public static final int view_tree_view_model_store_owner = 2131302750;
  
  public static final int visible = 2131302801;
  
  public static final int visible_removing_fragment_view_tag = 2131302802;
  
  public static final int wave = 2131302836;
  
  public static final int webView = 2131302839;
  
  public static final int west = 2131302852;
  
  public static final int with_icon = 2131302857;
  
  public static final int withinBounds = 2131302858;
  
  public static final int wrap = 2131302860;
  
  public static final int wrap_content = 2131302861;
  
  public static final int wrap_content_constrained = 2131302862;
  
  public static final int wrap_reverse = 2131302863;
  
  public static final int wrapper_controls = 2131302864;
  
  public static final int wrapper_reset_rotate = 2131302865;
  
  public static final int wrapper_rotate_by_angle = 2131302866;
  
  public static final int wrapper_states = 2131302867;
  
  public static final int x_left = 2131302869;
  
  public static final int x_right = 2131302870;
  
  public static final int yuanPhotoChose = 2131302911;
  
  public static final int yuanPhotoImg = 2131302912;
  
  public static final int yuanPhotoItem = 2131302913;
  
  public static final int yuanPhotoRb = 2131302914;
  
  static {
    // Runs exactly once, when the JVM initializes this class, and finishes before any of the
    // blank-final fields above can be read. Each of the 89 blank finals must be assigned here
    // exactly once, or javac rejects the class for a missing or repeated assignment. The order of
    // these lines need not follow declaration order.
    userRechargeAgreement = 2131302574;
    topGuideline = 2131301916;
    bottomGuideline = 2131296661;
    titleBar = 2131301863;
    ivMainTitle = 2131299329;
    ivNonPaymentOrder = 2131299350;
    llOrderInfo = 2131299854;
    tvOrderName = 2131302264;
    tvOrderNum = 2131302265;
    llOrderTime = 2131299855;
    tvOrderTime = 2131302266;
    tvAmountTitle = 2131302018;
    tvAmount = 2131302016;
    tvUnit = 2131302415;
    tvAmountRmb = 2131302017;
    tvCoupon = 2131302091;
    rvRechargeCategory = 2131301391;
    tvOrderDesc = 2131302263;
    rechargeBottomPlate = 2131300963;
    ivBanner = 2131299250;
    viewLine = 2131302717;
    rechargeQuestions = 2131301048;
    contentTv = 2131297467;
    tvPayType = 2131302271;
    rbWeChat = 2131300879;
    llWeChat = 2131299902;
    ivWeChat = 2131299455;
    tvTitle = 2131302401;
    ivWeChatCheck = 2131299456;
    rbAlipay = 2131300878;
    llAlipay = 2131299803;
    ivAlipay = 2131299219;
    tvDesc = 2131302113;
    ivAlipayCheck = 2131299220;
    rgPayType = 2131301309;
    btnRecharge = 2131296710;
    btnGotoPay = 2131296698;
    ivClose = 2131299268;
    rechargeCustomer = 2131300974;
    flTopBg = 2131298416;
    rvGoodsList = 2131301381;
    viewSafeArea = 2131302727;
    rechargeAgreementParent = 2131300958;
    groupInclude = 2131298623;
    rlGoodsContainer = 2131301328;
    ivIcon = 2131299314;
    groupDetailTv = 2131298622;
    iconIv = 2131299027;
    cosGoodsContainer = 2131297522;
    tvSubTitle = 2131302376;
    rechargeContentContainer = 2131300970;
    btnIKnow = 2131296699;
    rechargeClickView = 2131300964;
    flGoldBg = 2131298405;
    ivRechargeTags = 2131299370;
    ivGold = 2131299305;
    goldLl = 2131298610;
    tvCoins = 2131302070;
    tvCoinsDesc = 2131302071;
    ivLabel = 2131299319;
    rechargeTopParent = 2131301058;
    includedInfoAadIcon = 2131299064;
    tvCountDownTime = 2131302088;
    includedInfoLeft = 2131299065;
    ivArriveAccountFlagIcon = 2131299223;
    tvArriveAccountCoinsDesc = 2131302024;
    tvArriveAccountCloseIcon = 2131302023;
    includedInfoRight = 2131299066;
    tvArriveAccountParentBg = 2131302026;
    tvCountDownSeconds = 2131302087;
    tvCountDownCent = 2131302086;
    flBgParent = 2131298396;
    tvMyCoins = 2131302231;
    tvMyCoinsTitle = 2131302232;
    llTotalPrice = 2131299892;
    tvPresentCoins = 2131302273;
    tvPresentCoinsTitle = 2131302274;
    tvVideoExperienceTitle = 2131302431;
    tvVideoExperience = 2131302430;
    tvGift = 2131302151;
    llManyGift = 2131299844;
    tvNum = 2131302255;
    llCouponInfo = 2131299825;
    tvCouponPrice = 2131302092;
    tvSellingPrice = 2131302329;
    btnConfirm = 2131296691;
    ivBackground = 2131299248;
    topBanner = 2131301914;
    tvArriveAccountCoinsIcon = 2131302025;
  }
}
