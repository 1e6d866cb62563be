/*
 * Gathers app-wide settings and session values into one singleton. Each property is delegated to a
 * Preference built from a storage key and a default value, and the default's type also sets the
 * property's type. Reading or assigning a property goes through that delegate, so callers share
 * stored values by key rather than through plain fields. Properties declared with val can only be
 * read from here, while var ones can also be assigned. The single method writes two of these keys
 * together in one call.
 */
package com.callenia.baselibrary.utils

object CacheData {
    /**打开app时间*/
    private var startAppTime by Preference("startAppTime", 0L)

    /**得到红包语音权限*/
    var redvoice by Preference("redvoice", true)

    /**点击home键时间*/
    var touchHomeTime by Preference("isTouchHome", 0L)

    /**是否打开表情权限*/
    val emote by Preference("emote", true)
    /**
     * Declared as String? explicitly, so callers may assign null; an unset value still reads as
     * the empty-string default, not null.
     */
    var Family_newRole: String? by Preference("Family_newRole", "")
    /**
     * The Int type comes from the default 40, so an unset role reads as 40.
     */
    var Family_Role by Preference("Family_Role", 40)
    var active_state by Preference("active_state", true)

    /**是否打开输入法*/
    var isInput by Preference("isInput", false)

    /**是否正在直播 1：正在直播*/
    var isLive by Preference("isLive", 0)
    /**
     * Follows the same explicit nullable String pattern as Family_newRole, with an empty-string
     * default.
     */
    var incomeUrl: String? by Preference("incomeUrl", "")

    /**是否打开小秘书排查权限1:开启*/
    var SystemSwitch by Preference("systemSwitch", 1)

    /**是否打开小秘书权限1:开启*/
    var LittleSwitch by Preference("littleSwitch", 1)

    /**是否打开小秘书权限1:开启*/
    var systemSecretarySwitch by Preference("systemSecretarySwitch", 1)

    /**上报阿里云用户头像和视频的path*/
    val mOssPath by Preference("oss_path", "")
    private var timestamp by Preference("timestamp", 0L)
    /**
     * Stored under "user_id" rather than the property name, so any other code using this value by
     * key must use that string. The 0L default makes it a Long.
     */
    var mUserId by Preference("user_id", 0L)
    private var showCustomerPermission by Preference("showCustomerPermission", false)
    val mSex by Preference("sex", 0)
    private var inviteInfo by Preference("inviteInfo", "")
    var isMixVideo by Preference("isMixVideo", true)
    var numberData by Preference("numberData", "")
    private var showSetRemindDialog by Preference("showSetRemindDialog", false)
    /**
     * The key comes from Constants instead of a literal, so it stays tied to whatever else uses
     * that constant.
     */
    val mSig by Preference(Constants.USER_IM_SIG, "")
    var mAvatar by Preference("user_avatar", "")
    val mNick by Preference("user_nick", "")
    val mUserLv by Preference(Constants.USER_LEVEL, 0)
    val mUserAvatarLv by Preference(Constants.AVATAR_LEVEL, 0)
    var checkCheatSwitch by Preference("checkCheatSwitch", false)
    /**
     * Kept as a String with default "1", not as an Int or Boolean, so comparisons must use the
     * string form.
     */
    val chat_img_tag by Preference("chat_img_tag", "1")
    var weekBean by Preference("weekBean", "")
    /**
     * The default of -1 keeps an unset value distinct from 0 and from positive values.
     */
    var verifyType by Preference("verifyType", -1)
    private var isSecondStaySex by Preference("isSecondStaySex", false)
    private var secondStaySexTip by Preference("secondStaySexTip", "")
    private var secondStayInfo by Preference("secondStayInfo", "")
    private var secondStayInfoMan by Preference("secondStayInfoMan", "")
    val rgTime by Preference("rgTime", 0L)
    private var myDeviceData by Preference("myDeviceData", "")
    private var oaidByUmData by Preference("oaidByUmData", "")
    /**
     * These screen and bar sizes default to 0, so readers get 0 until some code assigns a measured
     * value.
     */
    var titleBarHeight by Preference("titleBarHeight", 0)
    var stateBarHeight by Preference("stateBarHeight", 0)
    var screenHeight by Preference("screenHeight", 0)
    var screenWidth by Preference("screenWidth", 0)
    var screenVisibilityHeight by Preference("screenVisibilityHeight", 0)
    var ydTokenSwitch by Preference("ydTokenSwitch", true)
    val isVip by Preference("isVip", false)
    val isSVip by Preference("isSVip", false)
    private var deviceTime by Preference("deviceTime", 0)
    var pagePathWeb by Preference("pagePathWeb", "")
    var pagePathActivity by Preference("pagePathActivity", "")
    var pagePathChat by Preference("pagePathChat", "")
    val isanswer by Preference("isanswer", false)
    val iscall by Preference("iscall", false)
    var openVideoPlayVoice by Preference("openVideoPlayVoice", true)
    var versionName by Preference("versionName", "")
    var isBackGroundApp by Preference("isBackGroundApp", false)
    private var hangUpInfo by Preference("hangUpInfo", "")
    var appBackgroundTime by Preference("appBackgroundTime", 0L)
    val mToken by Preference("user_token", "")
    var mFamilyGroupId by Preference("mFamilyGroupId", "")
    /**
     * The unsuffixed beauty levels default to 100, while the Man-suffixed ones below default to
     * 50. Their keys use snake_case, unlike the property names.
     */
    private var beautyLevel by Preference("beauty_level", 100)
    private var beautyWhite by Preference("beauty_white", 100)
    private var beautyRuddy by Preference("beauty_ruddy", 100)
    private var beautyLevelMan by Preference("beauty_level_man", 50)
    private var beautyWhiteMan by Preference("beauty_white_man", 50)
    private var beautyRuddyMan by Preference("beauty_ruddy_man", 50)
    /**
     * Each numbered entry from beauty_1 to beauty_12 has its own default, from 0 for beauty_11 and
     * beauty_12 up to 80 for beauty_2.
     */
    private var beauty1 by Preference("beauty_1", 60)
    private var beauty2 by Preference("beauty_2", 80)
    private var beauty3 by Preference("beauty_3", 45)
    private var beauty4 by Preference("beauty_4", 40)
    private var beauty5 by Preference("beauty_5", 34)
    private var beauty6 by Preference("beauty_6", 12)
    private var beauty7 by Preference("beauty_7", 60)
    private var beauty8 by Preference("beauty_8", 30)
    private var beauty9 by Preference("beauty_9", 60)
    private var beauty10 by Preference("beauty_10", 60)
    private var beauty11 by Preference("beauty_11", 0)
    private var beauty12 by Preference("beauty_12", 0)
    val mAvatarReview by Preference("mAvatarReview", "")
    /**
     * The default is the text "unKnow", so an id that was never saved reads as that string rather
     * than empty.
     */
    var deviceId by Preference("deviceId", "unKnow")
    var deviceFrom by Preference("deviceFrom", "unKnow")
    private var firstStartAppDate by Preference("firstStartAppDate", "")
    var accost_num by Preference("accost_num", 0)
    var accost_msg by Preference("accost_msg", "")


    /**
     * Writes id and source under the same keys that back deviceId and deviceFrom. Both values go
     * to Preference.putStrings in one map instead of assigning the two properties one by one.
     */
    fun saveDeviceId(id: String, source: String) {
        Preference.putStrings(
            mutableMapOf(
                "deviceId" to id,
                "deviceFrom" to source
            )
        )
    }
}
