/*
 * Handles the say-hello button on the message page. It always tracks the click first. If
 * UserSession.helloUploaded is set, it sends a Test2 request through mHelloPresenter. Otherwise it
 * shows a prompt whose buttons are handled by ChatHelloExitListener.
 */
package zyxd.fish.live.ui.activity

import android.view.View
import com.callenia.baselibrary.bean.Test2
import zyxd.fish.live.cache.UserSession
import zyxd.fish.live.utils.AppUtil

internal class ChatHelloClickListener(private val activity: ChatActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppUtil.trackEvent(activity, "click_Sayhello_InMsgPage_Female")
        if (UserSession.helloUploaded) {
            activity.mHelloPresenter.send(Test2(UserSession.userId, 2L))
        } else {
            activity.mDialogHelper.show(activity, "请上传打招呼后使用", "取消", "立即上传", ChatHelloExitListener(activity))
        }
    }
}
