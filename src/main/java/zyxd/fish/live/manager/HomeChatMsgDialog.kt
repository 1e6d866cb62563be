/*
 * Chooses whether to show the official-helper tip and the chat-tab reward tip on the home page.
 * showOfficialChatDialog re-posts itself every 2 s until the home init helper exists and has
 * initialized. It then shows the helper tip and chains into showRewardTipChat. showRewardTipChat
 * runs a series of checks: activity present, switch on, tab 1 or 2, not already shown today for
 * that tab, and a presenter available. Every check that fails answers the callback with 0. Once
 * all checks pass it requests window info. Today's date is recorded only when the server answers
 * openType 1.
 */
package zyxd.fish.live.manager

import android.app.Activity
import android.text.TextUtils
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.ZyBaseAgent
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogUtil

object HomeChatMsgDialog {
    private val TAG = "HomeChatMsgDialog_"

    /*
    * 聊天窗口奖励提示
    * */
    @JvmStatic
    fun showRewardTipChat(activity: Activity?, ci: CallbackInt?) {
        if (activity == null) {
            ci?.onBack(0)
            return
        }

        // 根据开关判断是否显示
        if (!SwitchHelper.getIsGetWindowInfo()) {
            ci?.onBack(0)
            return
        }



        //1消息好友列表 2 消息家族列表
        var tabType = Constants.clickMessageTabCount
        if (tabType == 1 || tabType == 2) {

        } else {
            ci?.onBack(0)
            return
        }

        //聊天列表中的好友，每日仅显示一次
        if (tabType == 1) {
            // The stored value is a yyyy-MM-dd string, so an equal string means the tip was
            // already accepted today for this tab.
            val date = SpUtils2.getString(SpKey.KEY_CHAT_TAB_FRIEND_TODAY, "")
            val DateToday: String =
                AppUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd")
            if (TextUtils.equals(DateToday, date)) {
                ci?.onBack(0)
                return
            }
        }

        if (tabType == 2) {
            val date = SpUtils2.getString(SpKey.KEY_CHAT_TAB_FAMILY_TODAY, "")
            val DateToday: String =
                AppUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd")
            if (TextUtils.equals(DateToday, date)) {
                ci?.onBack(0)
                return
            }
        }

        //请求接口
        val presenter = HomePageData.getGuidePre()
        if (presenter == null) {
            ci?.onBack(0)
            return
        }
        // Tab 1 asks for window type 1 and tab 2 for type 2. The first lambda is a no-op.
        presenter.getWindowInfo(activity, if (tabType == 1) 1 else 2, { }, { openType: Long ->
            if (openType != 1L) {
                // 非1时回调0并结束
                ci?.onBack(0)
                return@getWindowInfo
            }



            // The date is written only after openType 1. A day on which the server declines
            // therefore does not use up that day's showing.
            if (tabType == 1) {
                val DateToday: String =
                    AppUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd")
                SpUtils2.putString(
                    SpKey.KEY_CHAT_TAB_FRIEND_TODAY,
                    DateToday
                )
            }

            if (tabType == 2) {
                val DateToday: String =
                    AppUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd")
                SpUtils2.putString(
                    SpKey.KEY_CHAT_TAB_FAMILY_TODAY,
                    DateToday
                )
            }
        })
    }

    /**
     * 显示官方小助手聊天提示弹窗
     * @param activity 当前页面
     */
    @JvmStatic
    fun showOfficialChatDialog(activity: Activity?) {
        if (activity == null) return
        if (HomePageData.getHomeInitHelper() == null) {
            ZyBaseAgent.HANDLER.postDelayed({ showOfficialChatDialog(activity) }, 2000)
            return
        }
        // A null helper was handled above, so only an explicit false triggers a retry here.
        if (HomePageData.getHomeInitHelper()?.hasInit == false) {
            ZyBaseAgent.HANDLER.postDelayed({ showOfficialChatDialog(activity) }, 2000)
            return
        }
        val initBean = SwitchHelper.getHomeInit()
        // Without a home init bean the helper tip is skipped and the reward tip check runs
        // directly.
        if (initBean == null) {
            showRewardTipChat(activity, CallbackInt { })
            return
        }
        val showNeed = SwitchHelper.showOfficialHelper()
        // The reward tip follows whichever button is pressed, so the two tips always run in
        // sequence.
        DialogUtil.showOfficialHelperTipChat(
            activity,
            showNeed,
            {
                // 无论点击确认或取消，都继续显示原有弹窗
                showRewardTipChat(activity, CallbackInt { })
            },
        )
    }
}
