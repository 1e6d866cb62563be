/*
 * Keeps the app's settings and session values as properties of one singleton object, each
 * delegated with Kotlin's by to a Preference built from a string key and a default. Every read
 * runs the delegate's getter and every assignment runs its setter, so any caller shares these
 * values without passing them around, and no call order is needed. The default fixes each
 * property's type: 0L gives Long, 0 gives Int, "" gives String, and true or false gives Boolean,
 * unless a type argument such as String? is written. Two properties use a second Preference class,
 * named by its full package, instead of the imported one.
 */
package zyxd.fish.live.data

import zyxd.fish.live.utils.Preference

/**
 *    一些数据缓存
 */
object CacheData {
    //排序额外判断时长是否低于一小时
    var  firstsort by Preference("firstsort", true)
    /**
     * Has its own key, separate from firstsort, and also defaults to true, so setting one flag
     * leaves the other unchanged.
     */
    var  firstsortState by Preference("firstsortState", true)
    //排序类型 1：根据充值金额 2：根据获得金额
    var  sortType by Preference("sortType", 1)

    //首页第七个 推荐刷新控制
    var  iscloseRefresh4 by Preference("iscloseRefresh4", false)
    //首页第五个 推荐刷新控制
    var  iscloseRefresh3 by Preference("iscloseRefresh3", false)
    //首页第三个 推荐刷新控制
    var  iscloseRefresh2 by Preference("iscloseRefresh2", false)
    //首页第一个 推荐刷新控制
    var  iscloseRefresh by Preference("iscloseRefresh", false)

    //首页intro是否显示红点
    var  ChatRedShow by Preference("ChatRedShow", false)
    /**
     * Typed Long by the 0L default, so assignments must be Long values, and an Int expression
     * needs toLong().
     */
    var  ChatRedTime by Preference("ChatRedTime", 0L)
    //首页——微聊介绍页更换后台配置背景图配图
    var LiveMangerTitle by Preference("LiveMangerTitle", "")
    //首頁的刷新
    var ishomeLiveRefresh by Preference("ishomeLiveRefresh", false)     // 是否刷新首页数据
    var isLiveSwitch by Preference("isLiveSwitch", false)               // 是否开启动态切换
    var isliveSlide by Preference("isliveSlide", true)                  //是否允许动态滑动
    var fragmentnum by Preference("fragmentnum", 0)                     //当前fragment页面值

    //获取任务的url地址
    var rewardUrl by Preference("rewardUrl", "")
    /**
     * Held as a String, so a count kept here is text, and reading it as a number needs parsing
     * such as toIntOrNull().
     */
    var NoReplyData by Preference("NoReplyData", "")                    // 主播聊天列表的右上角超时未回复计数
     //谁看过我的%s次
    var whoLookMecontent by Preference("whoLookMecontent", "")

    //谁看过我 次数
    var whoLookMeNum by Preference("whoLookMeNum", 0)

    //首页送礼的tip标识
    var issendgiftip by Preference("issendgiftip", true)

    /**
     * 最近50条聊天的界面有没有弹出过强制开启后台运行的title
     */
    var isBindForeground2 by Preference("isBindForeground2", false)

    var ischattag by Preference("ischattag", true) //是否弹窗提示

    /***
     * 查找聊天界面是否弹窗了备注弹窗
     */
    var isremarktip by Preference("isremarktip", true)

    /**
     * login_phone, loginNumber, userPhoneNumber and setPhoneNumber are four separate String keys,
     * so writing one leaves the other three as they were.
     */
    var  login_phone by Preference("login_phone", "")
    var  isfirstshowaccost by Preference("isfirstshowaccost", false)
    var  useranim_msg by Preference("useranim_msg", "")//弹幕内容
    var  useranim_num by Preference("useranim_num", 0)//弹幕个数
    var  useranim_page by Preference("useranim_page", 0)//弹幕速度
    var  wxlogin by Preference("wxlogin", 0)
    /**后台返回的状态*/
    var loginstate by Preference("loginstate", 0)//是否登录     0 登录成功，1为未注册
    /**
     * The property name and its key differ: code reaches the value through isLogin, while the
     * delegate uses "login_status". Renaming the property keeps the same entry, but changing the
     * key string points it at a different one.
     */
    var  isLogin  by  Preference("login_status",false)
    var mUserId by Preference("user_id", 0L)            // 当前登录用户id(统一保存，后台统一用，房间sdk用，zego也用)
    var anchorId by Preference("AnchorId", 0L)          // 缓存当前聊聊对象的id，后台也在用
    var mToken by Preference("user_token", "")          // 当前登录用户ack
    var mSig by Preference("user_im_sig", "")           //用户IM的Sig 标识
    var mAvatar by Preference("user_avatar", "")        // 当前登录用户头像(首次登录，1拍6之后就进这里)
    /**
     * Typed String by its "" default, so the review results 1, 2 and 3 are text here. Compare with
     * "2", not the Int 2, because Kotlin rejects == between a String and an Int.
     */
    var mAvatarReview by Preference("mAvatarReview", "")     //当前用户头像审核结果 1: 头像审核中 2: 头像审核通过 3: 头像审核不通过
    var mSex by Preference("sex", 0)                // 当前登录用户性别(修改性别接口，登陆)
    var mNick by Preference("user_nick", "")            // 当前登录用户昵称
    var mOssPath by Preference("oss_path", "")
    var mUserLv by Preference("user_level", 0)
    var mUserAvatarLv by Preference("avatar_level", 0)  //(首页或者登录才有这个数据，获取app首页设置的或者登录才设置这个数据)
    /**
     * The default -1 is none of 0, 1 or 2, so a check for 1 is false on the default.
     */
    var loginType by Preference("loginType", -1)        //首页或者登录请求才能获取到这个数据 -1，二次验证申诉绑定手机号的时候代表用户中心，有实际作用的地方是1（0，2）1是验证手机号，0，2是验证微信号
    var account by Preference("account", "")            //需要在原生上面获取
    var loginAppId by Preference("loginAppId", "")      //需要在原生上面获取
    //最后一次认真审核失败的提示
    var realNameVerifyRefuse by Preference<String?>("realNameVerifyRefuse", "")
    //最后一次视频认证失败的提示
    var videoVerifyRefuse by Preference<String?>("videoVerifyRefuse", "")
    //视频认证状态
    var  videoVerifyState by Preference("videoVerifyState", -1)
    //实名认证状态
    var  realNameVerifyState by Preference("realNameVerifyState", -1)
    var myOrderJson by Preference("myOrderJson", "")
    var mUserBalance by Preference("user_balance", 0L)  //可用于大部分评估的余额，male_coins 修改了之后，这个值也要做对应的修改
    //聊天总未读数
    var Dynamic_unreadNum by Preference("Dynamic_unreadNum", 0L)
    /**
     * The default is the text "1", not the Int 1.
     */
    var chat_img_tag by Preference("chat_img_tag", "1")

    var order_matchid by Preference("order_matchid", "")//订单匹配数

    var isanswer by Preference("isanswer", false)//是否拒绝

    var iscall by Preference("iscall", false)    //是否正在搜索中

    var iswindow by Preference("iswindow", false)//后台权限 事件

    /**
     * These defaults of 100 differ from the 50 used by the *_man keys further down, and the two
     * sets are separate entries that nothing here links.
     */
    var beautyLevel by Preference("beauty_level", 100)//美颜等级
    var beautyWhite by Preference("beauty_white", 100)//美白
    var beautyRuddy by Preference("beauty_ruddy", 100)//红润

    var firstintimacy by Preference("firstintimacy", true)//是否方一条亲密度消息
    /**
     * An Int despite the name, defaulting to 0.
     */
    var FamilyGuideTime by Preference("FamilyGuideTime", 0)//是否已经弹出引导提示

    //首页的签到是否是第一次
    var isFirstindexbg by Preference("isFirstindexbg", true)

    //最新的roomid
    var msg_topnew by Preference("msg_topnew", "")

    //拍摄图片或者视频的个数
    var dynamicid by Preference("dynamicid", "")
    //图片视频是否是第一次
    var isFirstsend by Preference("isFirstsend", true) //发送图片视频动态是否是第一次

    //动态广播的异步控件的位置
    //3种功能的列表
    var chat_banner by Preference<List<Any>>("chat_banner", ArrayList<Any>())
    var timestamp by Preference("timestamp", 0L)
    //关闭后台权限
    var isclosepush by Preference("isclosepush", false)
    var inviteUrl by Preference("INVITEURL", "")//邀请url
    var helpCenterUrl by Preference("helpCenterUrl", "")//帮助中心
    var  mShareUrl by Preference("share_url", "")       // app的分享url
    //美颜参数
    var  beauty1 by Preference("beauty_1", 50)        //磨皮
    var  beauty2 by Preference("beauty_2", 50)        //美白
    var  beauty3 by Preference("beauty_3", 65)        //红润
    var  beauty4 by Preference("beauty_4", 10)        //锐化
    var  beauty5 by Preference("beauty_5", 60)        //亮眼
    var  beauty6 by Preference("beauty_6", 64)        //白牙
    var  beauty7 by Preference("beauty_7", 55)        //瘦脸
    var  beauty8 by Preference("beauty_8", 60)        //平台
    var  beauty9 by Preference("beauty_9", 69)        //额头
    var  beauty10 by Preference("beauty_10", 50)      //下巴
    var  beauty11 by Preference("beauty_11", 50)      //脸型
    var  beauty12 by Preference("beauty_12", 50)      //眼睑
    var  beauty13 by Preference("beauty_13", 57)      //瘦鼻子
    var  beauty14 by Preference("beauty_14", 50)      //嘴型
    var  beauty15 by Preference("beauty_15", 50)
    var  beauty16 by Preference("beauty_16", 0)       //滤镜
    var  beauty17 by Preference("beauty_17", 0)       //贴纸
    //美颜参数
    var  filter_1 by Preference("Filter_1", 50)       //自然
    var  filter_2 by Preference("Filter_2", 50)       //粉嫩
    var  filter_3 by Preference("Filter_3", 50)       //白皙
    var  filter_4 by Preference("Filter_4", 50)       //日系
    var  filter_5 by Preference("Filter_5", 50)       //信仰
    var  filter_6 by Preference("Filter_6", 50)       //清新
    var  filter_7 by Preference("Filter_7", 50)       //糖水
    var  filter_8 by Preference("Filter_8", 50)       //薄暮
    var  filter_9 by Preference("Filter_9", 50)       //初夏
    var  filter_10 by Preference("Filter_10", 50)     //美帋
    var  filter_11 by Preference("Filter_11", 50)     //美妆
    var  filter_12 by Preference("Filter_12", 50)     //失真
    // Filters 13-22 of the live room's beauty panel, kept as 1-12 are.
    var  filter_13 by Preference("Filter_13", 50)
    var  filter_14 by Preference("Filter_14", 50)
    var  filter_15 by Preference("Filter_15", 50)
    var  filter_16 by Preference("Filter_16", 50)
    var  filter_17 by Preference("Filter_17", 50)
    var  filter_18 by Preference("Filter_18", 50)
    var  filter_19 by Preference("Filter_19", 50)
    var  filter_20 by Preference("Filter_20", 50)
    var  filter_21 by Preference("Filter_21", 50)
    var  filter_22 by Preference("Filter_22", 50)
    var  filter by Preference("Filter", 50)           // the live room's HuoShan filter strength, as the slider last set it
    /**
     * The two selections default to 32 and 33, so they start on different entries.
     */
    var  filter_select by Preference("filter_select", 32)       //滤镜的选择
    var  filter_select2 by Preference("filter_select2", 33)
    var  goidlogH5 by Preference("goidlogH5", "")     // 金币说明的地址
    var  payH5 by Preference("payH5", "")             // 打赏说明的跳转地址
    var  loginNumber by Preference("loginNumber", "") //获取用户的上一次的账号切换登录缓存
    var userPhoneNumber by Preference("userPhoneNumber", "") //通过号码认证登录成功后返回的电话号码
    //eim的未读总数
    var  unReadMsg by Preference("unReadMsg", 0L)
    //是否同意了同意弹窗
    var isAgree by Preference("isAgree", false)  // 默认未选中
    //是否显示了提现弹窗，提现弹窗和批量邀请弹窗只显示一个
    var isShowGetMoneyDialog by Preference("isShowGetMoneyDialog", false)
    //邀请用户页的邀请人的ID 判断条件
    var mInviteUserId by Preference("InviteUserId", "")
    /**
     * Age is kept as a String, empty by default, not as a number.
     */
    var mAge by Preference("mAge", "")                            //用户年龄（注册的时候有这个数据）
    //标识当前网络是否正常
    var hasNetwork by Preference("has_network", true)
    //0:表示真实姓名验证   1：表示 视频验证
    var verifyType by Preference("verifyType", -1)
    var realName by Preference("realName", "")              //姓名认证的真实姓名
    var authUrl by Preference("authUrl", "")                //视频认证的地址
    var verifyPhotoPathUrl by Preference("verifyPhotoPathUrl", "")      //拍照验证的老照片地址
    var nowPhotoPathUrl by Preference("nowPhotoPathUrl", "")            //拍照验证的新照片地址
    /**
     * Defaults to true, unlike most of the Boolean flags nearby.
     */
    var showVerifyGirlDialog by Preference("showVerifyGirlDialog", true) //今日是否显示过女生个人信息认证弹窗
    var newVerifyGirlHeadLocal by Preference("newVerifyGirlHeadLocal", false)
    //注册时间
    var rgTime by Preference("rgTime", 0L)
    var setPhoneNumber by Preference("setPhoneNumber", "")            //要设置的手机号（获取验证码时）
    var setWeChatId by Preference("setWeChatId", "")          //要设置的微信号
    /**
     * isVip and vipExpirationTime are separate entries. Nothing in this object ties them together,
     * so each assignment updates only its own key, and the same holds for isSVip and
     * svipExpirationTime.
     */
    var isVip by Preference("isVip",false)         //是否是VIP用户
    var vipExpirationTime by Preference("vipExpirationTime",0L)       //vip到期时间
    var isRechargeVipSuccess by Preference("isRechargeVipSuccess",false)       //是否是vip支付成功
    var videoConverUrl by Preference("videoConverUrl", "")                         //视频封面地址

    /**
     * The explicit String? type argument makes this property nullable, so readers must handle null
     * even though the default is "".
     */
    var vipAgreement by Preference<String?>("vipAgreement",  "")

    var userCharmLevel by Preference("userCharmLevel", 0)   // 用户【魂力】等级
    var showRemindDialog by Preference("showRemindDialog", false)
    var remindChatDialog by Preference("remindChatDialog", false) //是否弹出过聊天里面的去充值弹窗
    // 广告过期时间
    var advertiseExpirationTime by Preference("advertiseExpirationTime","")
    //四个点击图片
    var advertisePictureUrl by Preference("advertisePictureUrl","")
     var advertiseJumpUrl by Preference("advertiseJumpUrl","")
     /**
      * Typed Long by 0L, so the states 0, 1 and 2 are compared as 0L, 1L and 2L.
      */
     var activityQiXiValue by Preference("activityQiXiValue", 0L)   // 七夕节活动返回的值：0代表没有此活动（不弹框 不跳转），1代表有此活动（不弹框 跳转），2代表有此活动（弹框 跳转）
    var actDialogPicUrl by Preference("actDialogPicUrl", "")            // 活动弹框图片链接（女）
    var actDialogPicJumpUrl by Preference("actDialogPicJumpUrl", "")
    var activityQiXiShow by Preference("activityQiXiShow", false) //是否弹出过七夕弹框
    var actDownloadPictureUrl by Preference("actDownloadPictureUrl", "")              //七夕弹框下载图片链接
    var isSVip by Preference("isSVip",false)         //是否是至尊VIP用户
    var svipExpirationTime by Preference("svipExpirationTime",0L)       //至尊vip到期时间
    /**
     * A nullable Int whose default 0 is neither 1 nor 2, so a check for either value is false on
     * the default.
     */
    var svipDisturbSwitch by Preference<Int?>("svipDisturbSwitch",0)//SVIP是否开启消息免打扰开关：1=开启，2=关闭
    var uploadRecharge by Preference("uploadRecharge", false)  // 是否上传过充值过，用来打点用的
    var customerName by Preference("customerName", "")              // 在线客服用户昵称
    var customerId by Preference("customerId", 0L)                              // 在线客服id
    var customerSex by Preference("customerSex", 0)                   // 在线客服性别 1：男，2：女
    var customerIcon by Preference("customerIcon", "")                // 在线客服头像
    /**
     * The default 0 matches neither 1 nor 2 from the comment.
     */
    var loginVerifyState by Preference("loginVerifyState", 0)         // 用户的认证状态(频繁登录功能用)，1未认真，2已认证
    var qualityGoddessUrl by Preference("qualityGoddessUrl", "")
    var permissionHomeStatus by Preference("permissionHomeStatus",false)
    var permissionHomeLocalStatus by Preference("permissionHomeLocalStatus",false)
    var permissionLoginStatus by Preference("permissionLoginStatus",false)
    var permissionFindTotalStatus by Preference("permissionFindTotalStatus",false)
    var checkCheatSwitch by Preference("checkCheatSwitch",false)//检测外挂开关，一定时间检测外挂，关闭后台退出登录
    var showHomeOnlineNotify by Preference("showHomeOnlineNotify", false) // 是否加载到首页在线列表，有新消息加载
    var forbidSendGift by Preference("forbidSendGift", false)
    var myDeviceData by Preference("myDeviceData", "")
    var usefulCallCoins by Preference("usefulCallCoins", 0L) // 可用的通话币，用来小秘书判断通话币消耗完后实施提醒功能
    var isCloseRecommend by Preference("isCloseRecommend", false)

    /**
     * A String, not a Boolean, despite the show prefix.
     */
    var showHuaWeiAuthorInfo by Preference("showHuaWeiAuthorInfo", "")   // 每日引导获取华为设备登录授权弹窗
    var huaWeiAuthorState by Preference("huaWeiAuthorState", 0)   // 华为设备登录授权开关：1 已授权，0 未授权

    /**
     * Man-suffixed keys with a default of 50, kept apart from beauty_level, beauty_white and
     * beauty_ruddy.
     */
    var beautyLevelMan by Preference("beauty_level_man", 50)        //美颜等级
    var beautyWhiteMan by Preference("beauty_white_man", 50)        //美白
    var beautyRuddyMan by Preference("beauty_ruddy_man", 50)        //红润
    
    var isCheckServer by Preference("isCheckServer", false)         //暂停服特殊处理
    var isUpdateSelfInfo by Preference("isUpdateSelfInfo", false)
    var selfInfo by Preference("selfInfo", "")

    var videoTime by Preference("videoTime", 0) // 通话时长

    var callInfo by Preference("callInfo", "")          //仅用来对比首页在线与最新电话的id,防止重复电话

    /**
     * This delegates to com.callenia.baselibrary.utils.Preference, not the
     * zyxd.fish.live.utils.Preference imported for the rest of the object. Switching it to the
     * other class may change where the value is read from.
     */
    var hasAgreeConnect by com.callenia.baselibrary.utils.Preference("hasAgreeConnect", "")  // 是否选中了不在弹出
    var isSecondStaySex by Preference("isSecondStaySex", false)  // 首页是否在二次确认页
    var secondStaySexTip by Preference("secondStaySexTip", "")  // 首页二次确认页获取的提示文案
    var secondStayInfo by Preference("secondStayInfo", "")  //首页二次确认页给女生推荐的文案
    var secondStayInfoMan by Preference("secondStayInfoMan", "")  //首页二次确认页给男生推荐的文案

    /**
     * These three are Strings rather than Booleans, so whatever marks a report as read is written
     * as text.
     */
    var readReportInfo by Preference("readReportInfo", "")          //用来存储用户是否阅读过 被投诉（未采取措施）的信息，只用来标记界面的，进入界面后，就标记为已读
    var readMyReportInfo by Preference("readMyReportInfo", "")          //用来存储用户是否阅读过 被投诉立即处理的信息，进入界面后，需要立即确认后才标记为已读
    var readOtherReportInfo by Preference("readOtherReportInfo", "")          //用来存储用户是否阅读过 已处理的投诉并且是自己投诉的，进入界面后，需要立即确认后才标记为已读

    var hasUnreadReport by Preference("hasUnreadReport", false)          //用来存储用户是否有未读的投诉，用来控制我方的提示红点
    var hasOtherUnreadReport by Preference("hasOtherUnreadReport", false)          //用来存储用户是否有未读的投诉，用来控制对方的提示红点

    var tvWallInfo by Preference("tvWallInfo", "")          //用来存储大电视墙的数据
    var authTag by Preference("authTag", 1) // 授权的标志，1表示开启语音不授权，2，表示开启语音授权，3表示不默认开启语音不授权，4，表示不默认开启语音授权
    /**
     * Nullable like vipAgreement, and kept under its own key, separate from the "INVITEURL" entry
     * used by inviteUrl.
     */
    var inviteUrlPath by Preference<String?>("inviteUrlPath", "") //邀请url

    var loveStoryInfo by Preference("loveStoryInfo", "")  //爱情故事数据

    var reportLogData by Preference("reportLogData", false)  //是否回传了设备信息
    /**
     * Another name that differs from its key: the property is videoIng, while the key is
     * "isVideoIng".
     */
    var videoIng by Preference("isVideoIng", false) // 是否是视频中判断是否是视频的

    /**
     * This also uses the com.callenia.baselibrary.utils Preference class rather than the imported one,
     * so keep the fully qualified name if the storage location must stay the same.
     */
    var conversationCoinsShow by com.callenia.baselibrary.utils.Preference("conversationCoinsShow", false) // 聊天页面底部金币气泡栏是否已经手动关闭
}
