/*
 * Keeps app-wide values as properties of one object, each delegated to Preference or PreferenceTwo
 * under its own key with a default, so every read and write goes through that delegate instead of
 * a backing field.
 */
package com.callenia.baselibrary.utils

object CacheDataUtils {

    var timestamp by Preference("timestamp", 0L)

    var mUserId by Preference("user_id", 0L)

    var showCustomerPermission by Preference("showCustomerPermission", false)

    var mSex by Preference("sex", 0)

    var inviteInfo by Preference("inviteInfo", "")

    /**
     * This property and the following page, calling, line-busy and dynamic-id entries use
     * PreferenceTwo rather than Preference.
     */
    var isAppFront by PreferenceTwo("isAppFront", true)

    var appOnFrontPage by PreferenceTwo("appOnFrontPage", "")

    var appOnBackGroundPage by PreferenceTwo("appOnBackGroundPage", "")

    var notifyCallingInfo by PreferenceTwo("notifyCallingInfo", "")

    var loginState by Preference("loginState", false)

    var lineBusyData by PreferenceTwo("lineBusyData", "")

    var dynamicIdList by PreferenceTwo("dynamicIdList", "")

    var forbidSendGift by Preference("forbidSendGift", false)

    var inviteFamilyId by Preference("inviteFamilyId", "")

}
