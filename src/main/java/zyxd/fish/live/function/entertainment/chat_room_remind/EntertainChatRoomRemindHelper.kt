/*
 * Shows and auto-hides a chat-room reminder bubble on the home page, and reports tab switches
 * through its view model. showChatRoomTipBubble cancels any pending hide, fills and animates the
 * bubble, and wires its click to a page jump. It then schedules hideFamilyTipBubble after
 * info.showTime seconds on the shared handler. hideRunnable is the state the two methods share: at
 * most one hide is pending, and each method clears it before acting.
 */
package zyxd.fish.live.function.entertainment.chat_room_remind

import android.text.TextUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.ChatRoomRemindInfo
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils
import zyxd.fish.live.mvp.presenter.GuideDialogPre

class EntertainChatRoomRemindHelper {

    /**
     * Lazy, so the view model is only created on the first tab report.
     */
    private val viewModel by lazy { EntertainChatRoomRemindViewModel() }

    /**
     * Pending auto-hide task; non-null only between scheduling in showChatRoomTipBubble and its
     * cancellation or its run.
     */
    private var hideRunnable: Runnable? = null

    fun reportHomeTabClick(index: Int) {
        viewModel.switchTab(index)
    }

    fun showChatRoomTipBubble(info: ChatRoomRemindInfo) {

        // Cancels an earlier bubble's timer so it cannot hide this new bubble early.
        if (hideRunnable != null) {
            hideRunnable?.let { ZyBaseAgent.HANDLER.removeCallbacks(it) }
            hideRunnable = null
        }

        val currentPage = ActivityUtils.getTopActivity()
        if (AppUtils.isPageFinish(currentPage)) {
            return
        }
        if (!TextUtils.equals(AppUtils.getPageName(currentPage), "HomePage")) {
            return
        }
        currentPage?.let { page ->
            val chatRoomRemindHomeTabParent =
                page.findViewById<FrameLayout>(R.id.chatRoomRemindHomeTabParent)

            val chatRoomRemindHomeTabContent: TextView? =
                page.findViewById(R.id.chatRoomRemindHomeTabContent)
            chatRoomRemindHomeTabContent?.text = info.content

            // Posted so the view has a measured height. Starting half that height lower makes the
            // bubble rise, fade in and grow into place over 500 ms; for example, an 80 px bubble
            // starts 40 px down.
            chatRoomRemindHomeTabParent.post {
                chatRoomRemindHomeTabParent.translationY =
                    chatRoomRemindHomeTabParent.height.toFloat() / 2
                chatRoomRemindHomeTabParent.alpha = 0.0f
                chatRoomRemindHomeTabParent.scaleX = 0.5f
                chatRoomRemindHomeTabParent.scaleY = 0.5f
                chatRoomRemindHomeTabParent.animate()
                    .translationY(0.0f)
                    .alpha(1.0f)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(500)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
                chatRoomRemindHomeTabParent.visible()
            }

            // A click jumps to the configured page, then hides the bubble at once and cancels its
            // timer.
            chatRoomRemindHomeTabParent.setOnClickListener {
                val jumpConfig = info.jumpConfig
                GuideDialogPre().jumpPage(
                    jumpConfig.page,
                    jumpConfig.url,
                    jumpInfo = jumpConfig,
                    source = "首页娱乐标签头部气泡提示"
                )
                hideFamilyTipBubble()
            }
        }
        hideRunnable = Runnable { hideFamilyTipBubble() }
        // showTime is in seconds; a value of 5 hides the bubble after 5000 ms.
        ZyBaseAgent.HANDLER.postDelayed(hideRunnable!!, info.showTime * 1000L)
    }

    fun hideFamilyTipBubble() {
        if (hideRunnable != null) {
            hideRunnable?.let { ZyBaseAgent.HANDLER.removeCallbacks(it) }
            hideRunnable = null
        }
        val currentPage = ActivityUtils.getTopActivity()
        if (AppUtils.isPageFinish(currentPage)) {
            return
        }
        if (!TextUtils.equals(AppUtils.getPageName(currentPage), "HomePage")) {
            return
        }
        // Hides only while the home page is on top; otherwise the view is left as it is, though
        // the timer has already been cleared.
        currentPage?.findViewById<FrameLayout>(R.id.chatRoomRemindHomeTabParent)?.gone()
    }
}
