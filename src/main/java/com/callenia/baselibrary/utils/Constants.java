/*
 * Holds process-wide mutable state shared across screens: flags for call, chat, chat room and page
 * visibility, tab-click counters, user ids, two styled location prompt texts and a concurrent map
 * of wall-gift states. Every member is a public static field with no accessors. Any class reads
 * and writes them directly, and values last until the process ends. Only the two volatile flags
 * and the ConcurrentHashMap give cross-thread guarantees; every other field depends on how callers
 * use threads.
 */
package com.callenia.baselibrary.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.callenia.baselibrary.bean.VideoStateBean;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Abstract only to block direct instantiation; it has no instance members.
 */
public abstract class Constants {

    //标记callActivity是否打开
    public static boolean hasOpenCallActivity = false;
    public static boolean hasWellChosePage = false;
    //标记用户是否处于通话中
    public static boolean isOnCalling = false;

    public static boolean showNewFriendDialog = false;

    //主页推送Bar是否展示
    public static boolean showAppPush = true;

    //个人主页
    public static boolean isOnMyBasePage = false;
    public static boolean updateByCloseChat = false;

    /**
     * Boxed Long initialised to 0L, so unboxing it cannot throw unless a caller stores null.
     */
    public static Long mPayUserId = 0L;
    public static int isCall;
    public static int callType = 1;
    public static int isCancelCall;
    public static int isRefuseCall;
    public static boolean playVoice;
    public static boolean isCommunication;
    public static boolean updateEditInfo = true;
    public static boolean isBagTip;
    //账户相关信息
    public static String USER_TOKEN = "user_token";
    public static String USER_IM_SIG = "user_im_sig";


    public static String USER_LEVEL = "user_level";
    public static String AVATAR_LEVEL = "avatar_level";
    public static String chatUserId = "";

    //在收到push的时候转换大厅页面
    public static boolean openHomeByNotify2;


    public static boolean fromMyVerify;

    public static int onCallState;

    //自动回答
    public static String IS_AUTO_ANSWER = "isAutoAnswer";
    //视频类型
    public static String VIDEO_EXTRA_TYPE = "videoExtraType";

    public static boolean isAppStart;

    public static boolean onChatPage;
    public static String onChatPageUserId;
    public static boolean openHomeByNotify1;

    public static boolean loveSignUpdate;
    public static boolean voiceSignUpdate;

    public static String resetUrl;
    public static long roomId;
    public static long incomeUserId = 0L;

    //职业
    public static String profession;

    public static boolean isHomeFra = true;
    public static boolean isOnChatActivity = false;
    public static boolean isShowFloatVideo;
    public static boolean isCloseVideo;
    public static boolean lastIsCloseVideo = false;
    public static boolean isVideoToRechargeDialog;

    public static String nickName;
    public static long userCallId;

    public static boolean isAutoHello;

    public static boolean isClickRechargeDialog;
    public static boolean answerRing;
    public static boolean answerFinish = true;
    public static String answerUserId;
    /**
     * volatile: a write on one thread is seen by reads on other threads without locking, which the
     * plain fields here do not guarantee.
     */
    public static volatile boolean answerFront;
    public static volatile boolean videoPageOnFront = false;

    public static String trueLoveSign;

    public static boolean videoCalling;
    public static int callLength;
    public static int anonymousSwitch;
    public static String userVersion;

    public static int addBlackState;
    public static int bottomMenuIndex = 1;
    public static long serverTimeStamp;

    /**
     * Boxed Boolean, unlike the primitive flags around it; an unboxing read throws if null is ever
     * stored.
     */
    public static Boolean isHangUp = false;//为true关闭连接

    public static int superWomanSwitch = 0;//是否是超级女生
    public static boolean isSuperWoman = false;//是否是超级女生

    public static boolean richCharmLvClick;
    public static int richCharmLvClickLv;
    public static int sayHelloSwitch;
    public static int sayHelloAuthSwitch;
    public static String SERVER_INFO;
    //是否需要更新大厅富魅力等级
    public static int richCharmSwitch;
    public static int locationSwitch;
    public static int isConversationToChat = -1;
    public static int hideTag = -1;

    public static boolean showHomeNewDaily = false;
    public static String baseUrl = "";
    public static int wxInSwitch = 0;
    public static boolean isAddHalfScreen = false;
    public static boolean isOnConversationPage = false;

    public static int familyPersonalSwitch;
    public static String chatPageUserId = "";
    public static String chatPageUserName = "";
    public static String chatPageUserIcon = "";
    public static String chatPageIconCoverSelf = "";
    public static String chatPageIconCoverOther = "";
    public static String chatPageChatBgSelf = "";
    public static String chatPageChatBgOther = "";
    public static Boolean chatPageOpenGift = false;

    public static boolean isLoadDefaultHead = false;
    public static boolean isFromNextUser = false;
    public static int phoneQuickType = 0;

    /**
     * Plain int kept apart from the two HomePageIndex fields below; both of those start at
     * RECOMMEND, and nothing here keeps the int in step with them.
     */
    public static int HOME_PAGE_INDEX = 0;

    public static HomePageIndex clickBottomIndex = HomePageIndex.RECOMMEND;
    public static HomePageIndex clickTopIndex = HomePageIndex.RECOMMEND;
    public static boolean isClickHome = true;

    public static boolean isClickNearFra;

    public static int chatHeadCount = 2;

    public static boolean hasUploadLocation;

    public static boolean isVideoIng = false;
    // 首页VIP会员头像挂件和礼物展示开关
    public static int hideVipIconSwitch = 1;

    public static int discountType = 0;
    public static boolean tvWallVisibility = false;  //记录是否需要展示墙面

    //记录单个上墙礼物的状态
    public static ConcurrentHashMap tvWallStateMap = new ConcurrentHashMap();

    public static boolean isFirstToRecharge = false;   //首页点击activity开业banner 是否第一次进入充值界面
    public static boolean isClickChatTaskBanner = false;  //提示 是否是点击聊天任务横幅进入日常任务页

    //主页积分的逻辑埋点
    public static boolean isBackGround = false;     //true应用进入后台 false应用进入前台
    public static boolean hasUpdateLocal = false;   //true已经更新了当次标记

    //女神商城的H5地址
    public static String goddessMallUrl = "";

    public static boolean isWxAuthNewDialog = false;  //是否是微信窗体登录
    public static int clickDynamicTabCount = 0;  //点击动态tab的次数
    public static int clickMessageTabCount = 0;  //点击消息tab的次数
    public static int clickMineTabCount = 0;  //点击我的tab的次数
    public static int enterChatDetailCount = 0;  //进入聊天详情的次数
    public static boolean showHomeFamilyEnter = true;  //首页家族入口显示状态

    public static boolean showHomeFamilyInit = false;

    public static boolean isOnLiveRoom = false;  //直播间房间

    public static long pageVisitTime = 0;  // 记录一个时间戳 用于应用切换到后台时，验证用户是否在回到应用时无操作

    public static boolean showGiftDialog = false;   //是否展示礼物面板
    public static boolean rechargeSuccess = false;   //礼物面板是否充值成功

    public static int tabIndexConversation = 0;  //消息底部tab哪个页面

    /**
     * Only the first line is appended with a bold StyleSpan; the newline and second line are added
     * without a span, so only the first line renders bold.
     */
    public static CharSequence locationPermissionDes = new SpannableStringBuilder().append("开启定位，才能发现附近的人", new StyleSpan(Typeface.BOLD), 33).append("\n世界很大，但缘分离你很近");
    /**
     * Same text and styling as locationPermissionDes, but built in its own SpannableStringBuilder
     * instance.
     */
    public static CharSequence locationServiceDes = new SpannableStringBuilder().append("开启定位，才能发现附近的人", new StyleSpan(Typeface.BOLD), 33).append("\n世界很大，但缘分离你很近");

    public static boolean isClickOpenLocationService = false;  //是否点击主动开启定位服务

    public static boolean isCreateRoom = false;  //是否创建房间
    public static boolean isShowCreateChatRoomDialog = false;  //首页开启创建房间dialog

    public static long leaveChatRoomListTime = 0;  //在聊天室消息列表停留时间


    // 新版本视频分类实体
    public static final VideoStateBean videoStateBean = new VideoStateBean();

    // 是否是从注册点击娱乐首页
    public static boolean isFromRegisterToEntertainment = false;


    //当前是否在聊天室
    public static boolean isOnChatRoom = false;

    //当前是否在聊天室activity页面
    public static boolean isOnChatRoomActivity = false;

    //当前是否在聊天室float 气泡页面
    public static boolean isOnChatRoomFloat = false;
}
