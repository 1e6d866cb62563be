/*
 * Callbacks for family settings and home data; both default to null, so implementers override only
 * what they need.
 */
package zyxd.fish.live.ui.family

import com.callenia.baselibrary.bean.FamilyHomeRepo
import com.callenia.baselibrary.bean.FamilySettingRepo

interface FamilyHomeView {
    // 家族设置数据回调
    fun familySettingsSuccess(data: FamilySettingRepo): Unit? = null

    // 家族主页面数据回调
    fun familyHomeSuccess(data: FamilyHomeRepo): Unit? = null
}
