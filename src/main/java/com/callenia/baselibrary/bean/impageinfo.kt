package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class impageinfo(
    @Json(name = "a") var userId: Long,
    @Json(name = "b") var followed: Boolean,
    @Json(name = "c") var visitTime: Long,
    @Json(name = "d") var createTime: Long,
    @Json(name = "e") var updateTime: Long,
    @Json(name = "f") var lastActiveTime: Long,
    @Json(name = "g") var nickname: String,
    @Json(name = "h") var age: Int,
    @Json(name = "j") var muted: Boolean,
    @Json(name = "k") var sex: Int,
    @Json(name = "l") var avatar: String,
    @Json(name = "n") var level: Int,
    @Json(name = "m") var fansCount: Int,
    @Json(name = "o") var signature: String,
    @Json(name = "p") var city: String,
    @Json(name = "q") var verified: Boolean,
    @Json(name = "r") var score: Long,
    @Json(name = "s") var rank: Int,
    @Json(name = "t") var tier: Int,
    @Json(name = "u") var callCount: Int,
    @Json(name = "v") var giftCount: Int,
    @Json(name = "w") var coins: Long,
    @Json(name = "x") var loveCount: Int,
    @Json(name = "y") var expireTime: Long,
    @Json(name = "z") var birthday: String,
    @Json(name = "tName") var tName: String,
    @Json(name = "vipA") var vipA: Boolean,
    @Json(name = "vipB") var vipB: Boolean,
    @Json(name = "isSvipA") var isSvipA: Boolean,
    @Json(name = "isSvipB") var isSvipB: Boolean,
    @Json(name = "rew") var rew: String,
    @Json(name = "rewStr") var rewStr: String,
    @Json(name = "dynamicObj") var dynamicObj: DynamicObj?,
    @Json(name = "hideLev") var hideLev: Int,
    @Json(name = "callReportTime") var callReportTime: Int,
    @Json(name = "isChat") var isChat: Boolean,
    @Json(name = "isHaveHelloContent") var isHaveHelloContent: Boolean,
    @Json(name = "isOnline") var isOnline: Boolean,
    @Json(name = "riskTip") var riskTip: String,
    @Json(name = "isSuperUser") var isSuperUser: Boolean,
    @Json(name = "quickReplyTextList") var quickReplyTextList: List<String>?,
    @Json(name = "province") var province: String,
    @Json(name = "reportH5") var reportH5: String,
    @Json(name = "tagVersion") var tagVersion: String,
    @Json(name = "isPayWarn") var isPayWarn: Boolean,
    @Json(name = "guardInfo") var guardInfo: GuardInfo?,
    @Json(name = "guardLogo") var guardLogo: Boolean,
    @Json(name = "job") val job: String,
    @Json(name = "character") var character: String,
    @Json(name = "refutesRumors") var refutesRumors: String,
    @Json(name = "mixedFlow") var mixedFlow: Boolean,
    @Json(name = "payUserId") var payUserId: Long,
    @Json(name = "riskTipsUrl") var riskTipsUrl: String,
    @Json(name = "logout") var logout: Int,
    @Json(name = "qipaoA") var qipaoA: String,
    @Json(name = "qipaoB") var qipaoB: String,
    @Json(name = "headboxA") var headboxA: String,
    @Json(name = "headboxB") var headboxB: String,
    @Json(name = "intimacyLev") var intimacyLev: Int,
    @Json(name = "guardNum") var guardNum: Int,

    @Json(name = "height") var height: Int,
    @Json(name = "a1") var maxLevel: Int,
    @Json(name = "b1") var minLevel: Int,
    @Json(name = "c1") var onMic: Boolean,
    @Json(name = "d1") var cover: String,
    @Json(name = "g1") var inRoom: Boolean,
    @Json(name = "h1") var roomTitle: String,
    @Json(name = "i1") var topicCount: Int,
    @Json(name = "topicList") var topicList: List<String>?,

    @Json(name = "j1") var j1: LabelState?,
    @Json(name = "k1") var k1: FlagInfo?,
    @Json(name = "l1") var l1: String,
    @Json(name = "dynamicOrImageOrVideoCover") var dynamicOrImageOrVideoCover: ChatInformation?,
    @Json(name = "m1") var m1: GiftBean?,
    @Json(name = "n1") var n1: Boolean,
    @Json(name = "o1") var o1: Boolean,
    @Json(name = "p1") var p1: Boolean,
    @Json(name = "q1") var q1: Boolean,
    @Json(name = "r1") val r1: Int,
    @Json(name = "s1") val s1: Int,
    @Json(name = "t1") var t1: Int,
    @Json(name = "u1") var u1: List<String>?,
    @Json(name = "v1") var v1: Boolean,
    @Json(name = "w1") var w1: String,
    @Json(name = "x1") var x1: Boolean,
    @Json(name = "y1") var y1: String?,
    @Json(name = "z1") var z1: String?,
    @Json(name = "a2") var a2: String?,
    @Json(name = "b2") var b2: String?,
    @Json(name = "c2") var c2: String?,
    @Json(name = "d2") var d2: Int?,
    @Json(name = "e2") var e2: Boolean?,
    @Json(name = "f2") var f2: c2cmsgData?,
    @Json(name = "g2") var g2: Int?,
    @Json(name = "h2") var h2: String,
    @Json(name = "i2") var i2: ChatActiveCenter,
    @Json(name = "j2") var j2: Boolean,
    @Json(name = "k2") var k2: String,
    @Json(name = "l2") var l2: String,
    @Json(name = "m2") var m2: String,
    @Json(name = "n2") var n2: String,
    @Json(name = "o2") var o2: String,
    @Json(name = "p2") var p2: Boolean,
    @Json(name = "isCache") var isCache: Boolean,
    @Json(name = "q2") var q2: String?,
    @Json(name = "r2") var r2: String?,
    @Json(name = "r4") var r4:Boolean,
    @Json(name = "a3") var a3:Boolean,
    @Json(name = "b3") var b3:String,
    @Json(name = "c3") var c3:String,
    @Json(name = "s2") var s2:Boolean,
    @Json(name = "t2") var t2:Boolean,
    @Json(name = "quickHelloSwitch") val quickHelloSwitch: Boolean,
    @Json(name = "myVideoCornerMarkInfo") var myVideoCornerMarkInfo: MyVideoCornerMarkInfo?,
) {
    /** Whether the chat page checks for cheating (RequestManagerNew caches it). */
    var checkCheatSwitch: Boolean = false

    /** Kept on the page's copy from the last message's custom data (IMMsgDataHelper). */
    var showRelationUI: Boolean = false
    var relationDesc: String? = null
    var relationProgress: String? = null

    /** Read by the chat page's tips and card; no field of the reply carries them. */
    var showAddress: Boolean = false
    var blackList: Boolean = false
    var hideStatus: Int = 0
    var verifyStatus: Int = 0

    /** Read by the answer page: the caller's avatar, the price a minute, the greeting line, and 0 to answer at once. */
    var avatarUrl: String = ""
    var videoMoney: Long = 0
    var content: String = ""
    var autoAccept: Int? = null
}
