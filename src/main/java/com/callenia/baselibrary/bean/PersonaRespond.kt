package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * @desc    : 我的个人信息,他人信息 返回实体
 */
data class PersonaRespond(
    @Json(name = "a") var a: String,//账号唯一标识,传此字段查其他人信息
    @Json(name = "b") var b: Int,//性别
    @Json(name = "c") var c: Int,//年龄
    @Json(name = "d")  var d: Int,//身高
    @Json(name = "e") var e: String,//昵称
    @Json(name = "f") var f: String,//头像
    @Json(name = "i") var i: String,//个性签名
    @Json(name = "l") var l: String,//城市
    @Json(name = "m") var m: Int,//关注数
    @Json(name = "n") var n: Int,//粉丝数
    @Json(name = "o") var o: String,//生日
    @Json(name = "p") var p: List<String>,//相册
    @Json(name = "q") var q: List<DynamicInfo>,//动态列表
    @Json(name = "r") var r: Int,//等级
    @Json(name = "s") var s: Long,//最后活跃时间  分钟前  小时前
    @Json(name = "u") var u: Int,//用户体系 0 非主播  1  普通主播  2 官方主播	0非主播1 普通主播 2 官方主播 3 助播
    @Json(name = "v") var v: Int,//在线状态  0 下播 1 空闲 2 通话中 3 已离开
    @Json(name = "w") var w: String,//个性简介
    @Json(name = "y") var y: Int,//排名
    @Json(name = "z") var z: Int,//用于排序
    @Json(name = "newTag") var newTag: Int,//new标识 0没有1有
    @Json(name = "hideLev") var hideLev: Int,//是否隐藏等级 0显示 1隐藏
    @Json(name = "sta") val sta: Int,//0：电话出售前端保留状态用来判断是否开播关播1：普通电话 2：AI电话
    @Json(name = "charmLev") var charmLev: Int,//魅力等级
    @Json(name = "base") var base: EditUserBaseInfo,//主播立即约
    @Json(name = "ban") var ban: Int,//是否被禁止通话 0 否 1是
    @Json(name = "vip") var vip: String,//无用，为了上面bean 才存
    @Json(name = "isVip") var isVip: Boolean, //是否bip  true 是
    @Json(name = "showLocation") var showLocation: Int,//是否展示位置 0不展示  1 展示
    @Json(name = "dynamicInOff") var dynamicInOff: Boolean,//true关闭动态记录
    @Json(name = "videoCover") var videoCover: String,//自我介绍视频时视频封面不为空
    @Json(name = "voiceSign") var voiceSign: String,//自我介绍语音签名地址
    @Json(name = "voiceTime") var voiceTime: Int,//自我介绍语音签名时长
    @Json(name = "voicePlay") var voicePlay: Int,//自我介绍语音签名是否可以播放  0:可以播放  1禁止播放
    @Json(name = "telStatus") var telStatus: Int,//接口状态： 0：电话出售前端保留状态用来判断是否开播关播  1: 接听电话  2: 通话中
    @Json(name = "isSuperUser") var isSuperUser: Boolean,//是否是超管 true表示超管
    @Json(name = "connectPrice") var connectPrice: Int,//呼叫价格 连线价格
    @Json(name = "connectTel") var connectTel: String,//接口地址
    @Json(name = "showTag") var showTag: Int,//是否展示个人特征卡（安卓客户端可传） 1 -展示 0 -不展示
    @Json(name = "isSvip") var isSvip: Boolean,//是否是svip  true 是
    @Json(name = "x") var x: String,//吧宣言
    @Json(name = "hasBaseInfo") var hasBaseInfo: Boolean,//true填写，否则没填写
    @Json(name = "reportH5") var reportH5: String,//举报地址
    @Json(name = "guardInfo") var guardInfo: GuardInfo,//守护信息
    @Json(name = "guardDays") var guardDays: Int,//守护天数
    @Json(name = "guardSurplusDays") var guardSurplusDays: Int,//剩余天数
    @Json(name = "rechargeGold") var rechargeGold: Long,//累计充值
    @Json(name = "giveGold") var giveGold: Int,//累计送礼
    @Json(name = "callGiveGold") var callGiveGold: Int,//累计通话
    @Json(name = "accost") var accost: Boolean,  // true可以搭讪，false不能搭讪，安卓端忽略
    @Json(name = "mixedFlow") var mixedFlow: Boolean,  // true混流，false合流
    @Json(name = "payUserId") var payUserId: Long,  // 约聊发布者id
    @Json(name = "logout") var logout: Int, // 0-正常 1-注销
    @Json(name = "intimacyLev") var intimacyLev: Int,//亲密度等级
    @Json(name = "guardNum") var guardNum: Int, // 守护他的人数
    @Json(name = "a1") var a1: Long,
    @Json(name = "b1") var b1: Long,
    @Json(name = "c1") var c1: Boolean,
    @Json(name = "d1") var d1: String,
    @Json(name = "e1") var e1: Long,
    @Json(name = "f1") var f1: Long,
    @Json(name = "g1") val g1: Int,//0-尚未认证，1-认证中，2-已通过，3-未通过
    @Json(name = "h1") val h1: Int,//认证成功数
    @Json(name = "i1") val i1: Int,//视频质量
    @Json(name = "j1") val j1: Boolean, //true开启 false关闭
    @Json(name = "k1") val k1: Boolean,// true表示开启直通车、false表示不显示
    @Json(name = "l1") val l1: Int,//直通车认证价格
    @Json(name = "m1") val m1: Int,//虚拟视频流 1:无正在播放 2:播放中
    @Json(name = "n1") val n1: String,//虚拟视频流ID
    @Json(name = "o1") val o1: String,// 认证界面默认封面
    @Json(name = "p1") val p1: String,// 认证界面默认文字
    @Json(name = "q1") val q1: String,// 将要上传的封面的url地址，不能为空
    @Json(name = "r1") val r1: Boolean,// 标示封面是否已经上传	true:已经上传，false：没有上传
    @Json(name = "s1") var s1: MutableList<String>?,// 认证视频地址
    @Json(name = "videoCoverThumb") val videoCoverThumb: String,// 视频封面缩略图
    @Json(name = "t1") val t1: String,// 虚视频封面地址---
    @Json(name = "u1") val u1: Int,//等级权限
    @Json(name = "v1") val v1: Int,//透明度 0：不透明 1：阴影 2：透明 3：删除
    @Json(name = "w1") val w1: Boolean,//展示显示界面
    @Json(name = "x1") val x1: Int,//权益类型 0：普通用户，其他接口定义
    @Json(name = "y1") val y1: String,//修改：母港
    @Json(name = "z1") val z1: String,
    @Json(name = "friend") var friend: Long,//好友关系 0:没啥关系 1:关注 2:好友
    @Json(name = "ic") var ic: String,//个签
    @Json(name = "im") var im: String,//是不是谁谁谁
    @Json(name = "a2") var a2: PersonaLoveHouse?,//爱情小屋
    @Json(name = "a3") var a3: Boolean,//彩虹恋人
    @Json(name = "a4") var a4: MutableList<String>?,//主播期望
    @Json(name = "hideCharm") var hideCharm: Int,//隐藏魅力 1 隐藏 0 显示
    @Json(name = "hideWealth") var hideWealth: Int,//是否隐藏魅力 0：显示，9：隐藏
    @Json(name = "b4") var b4: String,//自我介绍
    @Json(name = "c4") var c4: PersonFamilyInfo?,//家族信息
    @Json(name = "d4") var d4: String,//标签
    @Json(name = "u2") var u2: String?,//关联群主播房间ID
    @Json(name = "u3") var u3: MutableList<GiftWallInfoBean>?,//获取礼物墙
    @Json(name = "d5") var d5: Boolean?,//true 用户VIP 仅关注用户显示.
    @Json(name = "e5") var e5: Boolean?,//true 用户SVIP 仅关注用户显示.
    @Json(name = "f5") var f5: Boolean,//true绑定qq
    @Json(name = "g5") var g5: Boolean,//true 累计充值大于等于 GIM 房间 群（聊天群；ChatGroup 群标签：vip_chatgroup）白名单设置项中阈值内容
    @Json(name = "currentVoiceRoomInfo") var currentVoiceRoomInfo: PersonChatRoomInfo?,//语音房
    @Json(name = "d6") var d6: Boolean = false,
    @Json(name = "myVideoCornerMarkInfo") var myVideoCornerMarkInfo: MyVideoCornerMarkInfo?,//认证视频标志信息
    @Json(name = "videoButtonFirst") var videoButtonFirst: Boolean = false,
    @Json(name = "showPaiButton") var showPaiButton: Boolean = false,
    @Json(name = "familyPrivilegeLevel") val familyPrivilegeLevel: Int,//家族特权等级
    @Json(name = "familyPrivilegeIcon") val familyPrivilegeIcon: String?,//家族特权图标
    // Read by the edit-profile page: the avatar still under review, the self-introduction's review
    // flag and whether the upload-avatar tip is due for a woman or a man.
    @Json(name = "remark") var remark: String? = null,
    @Json(name = "blockedFlag") var blockedFlag: Boolean? = null,
    @Json(name = "femaleAvatarTip") var femaleAvatarTip: Boolean = false,
    @Json(name = "maleAvatarTip") var maleAvatarTip: Boolean = false,
    // Read by the video-cover preview's card: the online text and the verified mark (1).
    @Json(name = "onlineStatus") var onlineStatus: String = "",
    @Json(name = "verifyFlag") var verifyFlag: Int = 0
) {
    // Read by CallManager and EditInfoManager under these names, which no key of the reply carries.
    var reviewing: Boolean? = null
    val accountCode: String? get() = a // the edit page's 昵称 row: the nickname that the profile's a carries
    val intro: String? get() = o // the edit page's 生日 row: the birthday, o
    var city: String? = null
    // The calls' prices a minute, video and voice (m, n), which the coin checks before a call read.
    val followCount: Int get() = m
    val fansCount: Int get() = n
    var selfVerify: Int = 0
    var isRealPersonVerified: Boolean = false
    var communicateSwitch: String? = null
    var state: Int = 0
    var isFreeCall: Boolean = false // by its own key: a call between the two is not the viewer's to pay
    val isNoCharge: Boolean get() = isFreeCall
    @get:JvmName("needRemindPay")
    var needRemindPay: Boolean = false
    var payRemindTitle: Long = 0
    var payRemindCount: Long = 0
    var payRemindImage: String? = null
    var ownerId: Long = 0
}
