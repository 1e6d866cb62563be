/*
 * Handles the quick-reply button in the chat layout: its current label decides whether to open the
 * page for adding greetings or to show a dialog of the existing ones.
 */
package zyxd.fish.live.ui.activity

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.LogUtil
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView

import zyxd.fish.live.R
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper

/**
 * 聊天界面快捷回复点击监听器
 * 处理快捷回复的点击事件
 */
class ChatActivityQuickReplyClickListener(
    val activity: ChatActivity
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // The label is read from the ChatView on each click, and only the exact text 添加快捷消息 leads
        // to the add page.
        if (TextUtils.equals(
                "添加快捷消息",
                activity.findViewById<ChatView>(R.id.chat_layout)
                    .getQuickWomanReply().text
            )
        ) {
            AppUtil.trackEvent(activity as Context, "click_AddQuickMessageBT_InMsgPage")
            AppUtils.startActivity(activity, CustomHelloActivity::class.java, false)
        } else if (activity.helloListV2 != null && activity.helloListV2?.a!!.size >= 0) {
            LogUtil.d("女号快捷回复--有招呼点击")
            AppUtil.trackEvent(activity as Context, "click_SendQuickMessageBT_InMsgPage")
            // The dialog callback is built around this listener, so a picked greeting can reach
            // the activity's other id and presenter.
            val dialogHelper = DialogHelper()
            dialogHelper.showHelloDialog(activity, activity.helloListV2, ChatActivityQuickReplyCallback(this))
        }
    }
}
