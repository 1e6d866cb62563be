/*
 * Holds the web page addresses that the server sends as one JSON object, so the app can look up
 * each page by property. Gson fills it from JSON, and each @SerializedName gives the JSON key,
 * which often differs from the Kotlin name: payH5 becomes payUrl and videoConver becomes
 * videoCoverUrl. It is Serializable, so the whole set can be written with Java serialization, for
 * example into a Bundle.
 */
package com.daltavia.pins_appconfig.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is a non-null String, but Gson does not check Kotlin nullability. A key that is
 * missing from the JSON can leave its property null at runtime. Keys must match exactly, case
 * included, as with LoveShackIndex and DressOfMy.
 */
data class HtmlInfoBean(

        @SerializedName("incomeUrl")
        val incomeUrl: String,

        @SerializedName("payH5")
        val payUrl: String,

        @SerializedName("goldLog")
        val goldLog: String,

        @SerializedName("payRecord")
        val payRecordUrl: String,

        @SerializedName("inviteH5")
        val inviteUrl: String,

        @SerializedName("helpCenter")
        val helpCenterUrl: String,

        @SerializedName("videoConver")
        val videoCoverUrl: String,

        @SerializedName("qualityGoddessUrl")
        val qualityGoddessUrl: String,

        @SerializedName("logoutH5")
        val logoutUrl: String,

        @SerializedName("superUserV2")
        val superUserV2Url: String,

        @SerializedName("LoveShackIndex")
        val loveShackUrl: String,

        @SerializedName("firstPayGoodsUrl")
        val firstPayGoodsUrl: String,

        @SerializedName("itemPackageUrl")
        val itemPackageUrl: String,

        @SerializedName("activityPopupWindowUrl")
        val activityPopupWindowUrl: String,

        @SerializedName("IntimacyH5")
        val intimacyUrl: String,

        @SerializedName("icpLicensUrl")
        val icpLicensUrl: String,

        @SerializedName("goddessSubsidyH5")
        val goddessSubsidyUrl: String,

        @SerializedName("levelIndexH5")
        val levelIndexUrl: String,

        //公会用户服务协议
        @SerializedName("familyUserAgreement")
        val familyUserAgreementUrl: String,

        @SerializedName("familyLeaderletter")
        val familyLeaderLetterUrl: String,

        @SerializedName("DressOfMy")
        val dressOfMyUrl: String,

        @SerializedName("ProtocolInfoPerson")
        val protocolInfoPersonUrl: String,
        @SerializedName("ProtocolInfoShare")
        val protocolInfoShareUrl: String,
        @SerializedName("WishWallIndexWeb")
        val wishWallIndexWeb: String,
        @SerializedName("ComplaintsCenter")
        val ComplaintsCenter: String,
        @SerializedName("familyRankURL")
        val familyRankURL: String
) : Serializable
