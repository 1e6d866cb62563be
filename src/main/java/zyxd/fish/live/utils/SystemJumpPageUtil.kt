/*
 * Routes a system-message jump to a page, dialog or web view chosen by the integer page code in
 * JumpInfo. A missing JumpInfo or missing top activity ends the call with no action. Most cases
 * open from the current top activity, but the call-online case uses the chat page instead. Codes
 * that match no branch do nothing.
 */
package zyxd.fish.live.utils

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.callenia.baselibrary.bean.JumpInfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.dialog.CommonWebDialog
import com.callenia.baselibrary.dialog.CommonWebHalfDialog
import com.daltavia.frame.utils.ActivityUtils

import zyxd.fish.imnewlib.dialog.CallOnlineDialog
import zyxd.fish.imnewlib.util.IMNAppUtil
import zyxd.fish.live.ui.activity.VipMemberCenterActivity

class SystemJumpPageUtil {
    fun systemJumpPage(jumpInfo: JumpInfo?) {
        jumpInfo ?: return
        val curActivity = ActivityUtils.getTopActivity() ?: return
        // Only the listed codes act; for example, a page value of 99 falls through the when and
        // nothing opens.
        when (jumpInfo.page) {
            // 用户主页
            12 -> {
                // Two different CacheData classes are used in this file: the own-page check reads
                // zyxd.fish.live.data.CacheData, while page 27 appends
                // com.callenia.baselibrary.utils.CacheData.mUserId.
                if (jumpInfo.targetId != zyxd.fish.live.data.CacheData.mUserId) {
                    MFGT.gotoUserInfoActivity(
                        curActivity,
                        jumpInfo.targetId,
                        "系统消息"
                    )
                } else {
                    MFGT.goToPersonaHomePage3Own(
                        curActivity, jumpInfo.targetId
                    )
                }
            }

            // 家族广场
            20 -> {
                MFGT.gotoFamilyPlazaActivity(curActivity, "系统消息")
            }

            // 家族聊天
            21 -> {
                // familyId is force-unwrapped here and in the next case, so a JumpInfo for these
                // codes with a null familyId throws NullPointerException.
                MFGT.gotoFamilyChatActivityCheck(
                    curActivity, jumpInfo.familyId!!, 2
                )
            }

            // 家族管理
            23 -> {
                MFGT.gotoFamilyManagerActivityCheck(
                    curActivity, jumpInfo.familyId!!
                )
            }

            // 客服
            37 -> {
                AppUtil.startCustomerWeb()
            }

            // 会员中心
            43 -> {
                AppUtils.startActivity(curActivity, VipMemberCenterActivity::class.java, false)
            }

            // 私聊召唤弹窗
            47 -> {
                // This case shows its dialog on the chat page from IMNAppUtil rather than on
                // curActivity, and returns without showing anything if that page is finished.
                val topPage = IMNAppUtil.getChatPage()
                if (AppUtils.isPageFinish(topPage)) {
                    return
                }
                CallOnlineDialog.newInstance("私聊提示消息召唤她调用")
                    .show(
                        topPage.supportFragmentManager, "CallOnlineDialog"
                    )
            }

            // 网页弹窗，27 时在地址后拼接用户 id
            27, 28 -> {
                // A null or empty url ends the call, so neither web dialog opens.
                var url = jumpInfo.url ?: ""
                if (TextUtils.isEmpty(url)) {
                    return
                }
                if (jumpInfo.page == 27) {
                    // The user id is appended to the raw url with no separator; for example, a url
                    // ending in "uid=" with mUserId 100 becomes one ending in "uid=100".
                    url += CacheData.mUserId
                }
                // screenType is read after the append, so the appended id is part of the url being
                // parsed. The value "1" selects the half-height dialog; any other value, including
                // a missing one, selects the full dialog.
                val screenType = AppUtils.getUrlParams(url, "screenType")
                if (screenType == "1") {
                    // If the top activity is not a FragmentActivity, neither dialog can be shown,
                    // and the case does nothing.
                    if (curActivity is FragmentActivity) {
                        CommonWebHalfDialog.newInstance(
                            url, "SystemJumpPageUtil_富文本"
                        )
                            .show(curActivity.supportFragmentManager, "CommonWebHalfDialog")
                    }
                } else {
                    if (curActivity is FragmentActivity) {
                        CommonWebDialog.newInstance(
                            url, "SystemJumpPageUtil_富文本"
                        )
                            .show(curActivity.supportFragmentManager, "CommonWebDialog")
                    }
                }
            }
        }
    }
}
