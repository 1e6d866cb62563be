/*
 * Keeps one HTML info bean in memory and exposes its page addresses as getters, substituting an
 * empty string when nothing has been stored or a field is null, so callers should check for
 * emptiness before loading.
 */
package com.daltavia.pins_appconfig.helper

import com.daltavia.pins_appconfig.bean.HtmlInfoBean

object GlobalHtmlHelper {
    private var mHtmlInfo: HtmlInfoBean? = null
    fun updateHtmlInfo(htmlInfo: HtmlInfoBean) {
        mHtmlInfo = htmlInfo
    }

    val videoCardUrl: String
        get() = mHtmlInfo?.itemPackageUrl ?: ""

    val htmlDialogUrl: String
        get() = mHtmlInfo?.activityPopupWindowUrl ?: ""

    val goddessSubsidyUrl: String
        get() = mHtmlInfo?.goddessSubsidyUrl ?: ""

    val meiLiCaiFuLevel: String
        get() = mHtmlInfo?.levelIndexUrl ?: ""

    val icpLicensUrl: String
        get() = mHtmlInfo?.icpLicensUrl ?: ""

    val myRewardUrl: String
        get() = mHtmlInfo?.incomeUrl ?: ""

    val qualityGoddessUrl: String
        get() = mHtmlInfo?.superUserV2Url ?: ""

    /**
     * Returns empty until info is stored; otherwise appends the ids, so userId 42 and sex 1 give
     * the invite address followed by ?userId=42&sex=1.
     */
    fun getInviteUrl(userId: Long, sex: Int): String {
        return if (mHtmlInfo != null) "${mHtmlInfo?.inviteUrl}?userId=$userId&sex=$sex" else ""
    }

    fun getPayRecordUrl(userId: Long): String {
        return if (mHtmlInfo != null) "${mHtmlInfo?.payRecordUrl}?userId=$userId" else ""
    }

    val familyUserUrl: String
        get() = mHtmlInfo?.familyUserAgreementUrl ?: ""

    val familyCreateUrl: String
        get() = mHtmlInfo?.familyLeaderLetterUrl ?: ""

    val userDressUrl: String
        get() = mHtmlInfo?.dressOfMyUrl ?: ""

    val infoSharingUrl: String
        get() = mHtmlInfo?.protocolInfoShareUrl ?: ""

    val personalInfoUrl: String
        get() = mHtmlInfo?.protocolInfoPersonUrl ?: ""

    val wishWallUrl: String
        get() = mHtmlInfo?.wishWallIndexWeb ?: ""

    /**
     * Unlike the other getters, this falls back to a fixed address with userId appended, while a
     * stored complaints address is returned without userId.
     */
    fun getReportUrl(userId: Long): String {
        return mHtmlInfo?.ComplaintsCenter
            ?: "https://app.test.example/h5/complaints-center/index.html?1=1&userId=$userId"
    }

    val familyRankUrl: String
        get() = mHtmlInfo?.familyRankURL ?: ""

}
