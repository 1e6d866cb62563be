/*
 * Gathers app-wide flags, cached text, domains and counters as properties of one singleton, each
 * delegated to a Preference3 built from a string key and a typed default. Callers read and assign
 * these properties directly, and every get and set goes through that property's delegate, so the
 * key string, not the property name, decides which entry is used. The default's type fixes the
 * property's type, so a Boolean default gives a Boolean property. No property depends on another,
 * and there is no required order of access.
 */
package com.callenia.baselibrary.utils

/**
 * As an object, it is initialized on first access, and every caller reaches the same Preference3
 * delegate instances created at that point.
 */
object CacheData3 {

    /**
     * Changing a key string points the property at a different entry, while the property name
     * itself can be renamed without affecting the key.
     */
    var isOpenMsgShock: Boolean by Preference3("isOpenMsgShock", false)
    /**
     * Most String properties default to an empty string, so code reading them must treat "" as a
     * possible value, not only a real URL or payload.
     */
    var diamondUrl: String by Preference3("diamondUrl", "")
    /**
     * isReply is one of the few Boolean flags whose default is true; isOpenMsgNotify and
     * isOpenAppPush also start from true.
     */
    var isReply: Boolean by Preference3("isReply", true)
    var intimacyToastInfo: String by Preference3("intimacyToastInfo", "")

    /**消息提醒声音的key*/
    var isOpenMsgNotify: Boolean by Preference3("isOpenMsgNotify", true)

    /** 记录是否显示过购买守护-二次确定弹窗*/
    var showGuardSureDialog: String by Preference3("showGuardSureDialog", "")
    var dailyBoyHello: String by Preference3("dailyBoyHello", "")
    /**
     * Split over several lines only for layout; the key and the false default behave like the
     * one-line declarations.
     */
    var isRemindGirlHelloOnChat: Boolean by Preference3(
        "isRemindGirlHelloOnChat",
        false
    )
    var isRemindGirlHelloOnConversation: Boolean by Preference3(
        "isRemindGirlHelloOnConversation",
        false
    )

    /** app 是否打开推送消息 */
    var isOpenAppPush: Boolean by Preference3("isOpenAppPush", true)

    /*青少年模式的key*/
    var youngModelKey: String by Preference3("youngModelKey", "")

    /*青少年模式的的key(临时使用)*/
    var youngModelTempKey: String by Preference3("youngModelTempKey", "")

    /**是否显示了青少年模块提示*/
    var youngHome: Boolean by Preference3("youngHome", false)

    /**是否显示了青少年设置模块提示*/
    var youngSetting: Boolean by Preference3("youngSetting", false)

    /**是否显示了青少年设置模块提示(首页)*/
    var youngHomeShow: Boolean by Preference3("youngHomeShow", false)

    /** 记录是否二次登录 */
    var isSecondLogin: Boolean by Preference3("isSecondLogin", false)

    /** 是否需要重新使用二次登录 0 不需要，1->需要*/
    var isNeedSecondLoginState: Int by Preference3("isNeedSecondLoginState", -1)

    /** 来源域名 */
    var sourceDoMain: String by Preference3("sourceDoMain", "")

    /**聊天页面秘书*/
    var secretaryInfo: String by Preference3("secretaryInfo", "")

    /** 是否提醒二次登陆填写定位，默认为false*/
    var hasRemindLocationDialog: Boolean by Preference3(
        "hasRemindLocationDialog",
        false
    )

    /** 是否已经提示出去提示语气*/
    var hasShowCloseTips: Boolean by Preference3("hasShowCloseTips", false)

    /**启动页地址*/
    var splashUrl: String by Preference3("splashUrl", "")

    /***渠道*/
    var CHANNEL: String  by Preference3("CHANNEL", "")

    /**模块开关，域名配置信息*/
    var appInitData:String by Preference3("appInitData","")

    /**登录默认进入主页、女生页*/
    var isLogonHome: Boolean by Preference3("isLogonHome", false)

    var isIconGirlPage: Boolean by Preference3("isIconGirlPage", false)

    /** 是否授权微信登录 */
    var isLoginByWeChat:Boolean by Preference3("isLoginByWeChat",false)

    /**首页弹起“服务政策弹窗*/
    var isShowStartAgreement :Boolean by Preference3("isShowStartAgreement",false)

    /******首页初始化数据******/
    /**首页banner、header、on_top、拉新弹窗、日常播报弹窗 */
    var homeInitConfig:String by Preference3("homeInitConfig","")

    /**
     * Defaults to ConfigValue.doMain, the same default requestDomain uses, so both properties
     * start from the same domain value.
     */
    var baseUrl: String by Preference3("baseUrl", ConfigValue.doMain)
    var shareLoveHomeUrl: String by Preference3("shareLoveHomeUrl", "")

    /**
     * The key "showVerifyDialog" differs from the property name isShowVerifyDialog, so anything
     * that looks up this entry by key must use the key string.
     */
    var isShowVerifyDialog :Boolean by Preference3("showVerifyDialog",false)

    /******任务中心初始化数据*****/
    /**任务中心banner、header、列表 */
    var taskInitConfig:String by Preference3("taskInitConfig","")

    /**新人礼包信息**/
    var newcomerGiftInfo: String by Preference3("newcomerGiftInfo","")
    /**是否显示回归礼包**/
    var isShowReComebackGift: Boolean by Preference3("isShowReComebackGift",false)
    /**是否显示新人礼包**/
    var isShowNewComerGift: Boolean by Preference3("isShowNewComerGift",false)
    /**回归礼包信息**/
    var reComebackGiftInfo: String by Preference3("reComebackGiftInfo","")
    /**每日签到礼包**/
    var isShowDailySign: Boolean by Preference3("isShowDailySign",false)
    /**每日打招呼礼包**/
    var isShowDailyHello: Boolean by Preference3("isShowDailyHello",false)

    /**更新升级弹窗**/
    var isShowUpdateApp: Boolean by Preference3("isShowUpdateApp",false)

    /*******老用户是否实名了*******/
    var verifyRealSuccessOld: Boolean by Preference3("verifyRealSuccessOld",false)

    /******跳转下一条未读消息弹窗*****/
    var showNextUnreadOnChat: Boolean by Preference3("showNextUnreadOnChat",false)

    /** 记录首次收礼的id*/
    var receiverGiftId:Long by Preference3("receiverGiftId",0L)

    /** 记录是否显示过完善信息 */
    var showCompleteInfoTips: Boolean by Preference3("showCompleteInfoTips", false)

    /** 是否同意了协议，默认不同意*/
    var isCheckAgreement: Boolean by Preference3("isCheckAgreement", false)

    /** 是否同意了申请通知权限弹窗 0 表示可以弹出，1表示首次拒绝，2表示再次拒绝，3表示放弃弹出*/
    var applyPushPermissionState: Int by Preference3("applyPushPermissionState", -1)

    /** 配置信息 */
    var fishConfigInfo:String by Preference3("fishConfigInfo","")

    var umAppId: String by Preference3("umAppId", "")
    var openLog: Boolean by Preference3("openLog",false)

    /* 注册信息*/
    var registerInfo: String by Preference3("registerInfo", "")

    /* 是否新注册*/
    var isNewRegister: Boolean by Preference3("isNewRegister", false)

    /* 注册审核状态*/
    var registerState: Int by Preference3("registerState", -1)

    /* 首页引导入口散放的接口数据*/
    var homeTopIndexInfo : String by Preference3("homeTopIndexInfo","")

    /* 吸附多个banner*/
    var bannerListInfo : String by Preference3("bannerListInfo","")

    /** 是否已经请求过接口拿了会话列表 */
    var hasInitConversation:Boolean by Preference3("hasInitConversation",false)

    /** 记录html数据 */
    var htmlInfoData: String by Preference3("htmlInfoData","")

    /** 记录上次上传头像的时间 */
    var uploadAvatarTime: Long by Preference3("myUploadAvatarTime", 0L)

    /**
     * The property type is the nullable String? while the default is the non-null "", so readers
     * of onlineCustomUrl must handle both null and empty; onlineCustomNum and changeNetDomain are
     * declared the same way.
     */
    var onlineCustomUrl: String? by Preference3("onlineCustomUrl", "")
    var onlineCustomNum: String? by Preference3("onlineCustomNum", "")
    /**
     * respondCode defaults to 200, while the other Int properties here, such as
     * isNeedSecondLoginState, applyPushPermissionState and registerState, default to -1.
     */
    var respondCode:Int by Preference3("respondCode",200)

    /** 转换域名 */
    var changeNetDomain:String? by Preference3("changeNetDomain","")
    /*请求接口地址*/
    var requestDomain:String by Preference3("requestDomain",ConfigValue.doMain)
    /*网络切换*/
    var changeNetInfo:String by Preference3("changeNetInfo","")
    /**
     * Like the other cached strings, it starts as "" and holds whatever text callers assign to it.
     */
    var yuanFenShowInfo:String by Preference3("yuanFenShowInfo","")

}
