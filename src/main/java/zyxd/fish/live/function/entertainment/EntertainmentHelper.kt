/*
 * Forwards chat-room bubble and tab-click events to the home page's bubble helper, gated by a
 * process-wide flag. Both calls return silently unless setShowEntertainment(true) has run, and
 * unless the top activity is still open and named "HomePage".
 */
package zyxd.fish.live.function.entertainment

import android.text.TextUtils
import com.callenia.baselibrary.bean.ChatRoomRemindInfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.LogUtil
import com.daltavia.frame.utils.ActivityUtils
import zyxd.fish.live.ui.activity.HomePage

object EntertainmentHelper {

    /**
     * Defaults to false, so nothing is forwarded until setShowEntertainment(true) is called.
     */
    private var isShowEntertainment = false

    fun setShowEntertainment(isShowEntertainment: Boolean) {
        EntertainmentHelper.isShowEntertainment = isShowEntertainment
    }

    fun showChatRoomTipBubble(info: ChatRoomRemindInfo) {
        if (!isShowEntertainment) {
            return
        }
        val currentPage = ActivityUtils.getTopActivity()
        if (AppUtils.isPageFinish(currentPage)) {
            return
        }
        if (!TextUtils.equals(AppUtils.getPageName(currentPage), "HomePage")) {
            return
        }
        // Both the name check and this type check must pass; a page with that name but another
        // type is silently ignored.
        if (currentPage is HomePage) {
            currentPage.entertainBubbleHelper.showChatRoomTipBubble(info)
        }
    }

    fun reportHomeTabClick(index: Int) {
        if (!isShowEntertainment) {
            return
        }
        val currentPage = ActivityUtils.getTopActivity()
        if (AppUtils.isPageFinish(currentPage)) {
            return
        }
        if (!TextUtils.equals(AppUtils.getPageName(currentPage), "HomePage")) {
            return
        }
        LogUtil.printLuYuJian("EntertainmentHelper_", "reportHomeTabClick index:$index")
        if (currentPage is HomePage) {
            // Forwards a one-based index: a tab click at index 0 is reported as 1.
            currentPage.entertainBubbleHelper.reportHomeTabClick(index + 1)
        }
    }
}
