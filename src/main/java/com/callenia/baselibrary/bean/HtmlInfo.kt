package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * 用于各种页面上H5跳转使用
 */
data class HtmlInfo(
        /**
         *阿波罗收益介绍
         */
        @Json(name = "incomeUrl") val incomeUrl: String,
        /**
         *充值介绍页面
         */
        @Json(name = "payH5") val payH5: String,
        /**
         *用户金币明细
         */
        @Json(name = "goldLog") val goldLog: String,
        /**
         *充值记录
         */
        @Json(name = "payRecord") val payRecord: String,
        /**
         *邀请好友介绍
         */
        @Json(name = "inviteH5") val inviteH5: String,
        /**
         *帮助中心页面
         */
        @Json(name = "helpCenter") val helpCenter: String,
        /**
         *兑换攻略
         */
        @Json(name = "videoConver") val videoConver: String,
        /**
         *认证介绍--幸运女神的魅力
         */
        @Json(name = "qualityGoddessUrl") val qualityGoddessUrl: String,
        /**
         *注销账户页面
         */
        @Json(name = "logoutH5") val logoutH5: String,
        /**
         *超级用户列表
         */
        @Json(name = "superUserV2") val superUserV2: String,
        /**
         * 爱窝首页
         */
        @Json(name = "LoveShackIndex") val LoveShackIndex: String,
        /**
         *首充俱乐部
         */
        @Json(name = "firstPayGoodsUrl") val firstPayGoodsUrl: String,
        /**
         *背包
         */
        @Json(name = "itemPackageUrl") val itemPackageUrl: String,
        /**
         * 周周娱乐，活动首页
         */
        @Json(name = "activityPopupWindowUrl") val activityPopupWindowUrl: String,
        /**
         * 王子id，靠谱男神，亲密度等
         */
        @Json(name = "IntimacyH5") val IntimacyH5: String,
        /**
         *直播间认证须知
         */
        @Json(name = "icpLicensUrl") val icpLicensUrl: String,
        /**
         *女神补贴页面
         */
        @Json(name = "goddessSubsidyH5") val goddessSubsidyH5: String,
        /**
         *等级首页
         */
        @Json(name = "levelIndexH5") val levelIndexH5: String,
        /**
         *家族入驻协议
         */
        @Json(name = "familyUserAgreement") val familyUserAgreement: String,
        /**
         *家族长信件
         */
        @Json(name = "familyLeaderletter") val familyLeaderletter: String,
        /**
         *装扮商城
         */
        @Json(name = "DressOfMy") val DressOfMy: String,

        /**
         *个人 从事PGC/PUGC制作相关工作并得到认证的用户能获得
         */
        @Json(name = "ProtocolInfoPerson") val ProtocolInfoPerson: String,

        /**
         *用户享受用户协议
         */
        @Json(name = "ProtocolInfoShare") val ProtocolInfoShare: String,

        /**
         *许愿墙 WishWallIndexWeb
         */
        @Json(name = "WishWallIndexWeb") val WishWallIndexWeb: String,

        /**
         *家族榜单 familyRankURL
         */
        @Json(name = "familyRankURL") val familyRankURL: String
) : Serializable
