/*
 * Receives the compressed image and sends it to the other chat user as a sendImMessageRequest. The
 * request carries a random UUID, the file's Base64 text and type code 2.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.sendImMessageRequest
import java.io.File
import java.util.UUID
import zyxd.fish.live.callback.CompressCallback
import zyxd.fish.live.cache.UserSession
import zyxd.fish.live.utils.AppUtil

internal class ChatCompressCallback(private val activity: ChatActivity) : CompressCallback {
    override fun onBack(file: File?) {
        // A null file returns without sending anything.
        file ?: return
        val req = sendImMessageRequest(UserSession.userId, AppUtil.toLongId(activity.otherId), UUID.randomUUID().toString(),
            activity.imageToBase64(file.absolutePath)!!, 2, "")
        activity.mPresenter.sendMessage(req)
    }
}
