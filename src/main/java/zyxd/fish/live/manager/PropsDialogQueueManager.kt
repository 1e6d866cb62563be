/*
 * Shows prop-card popups one at a time from a FIFO queue. addProps enqueues the body and tries to
 * show it, but showPropsDialog returns early while the queue is empty or a dialog is still
 * showing. Otherwise it shows the next body on the top activity, and dismissing that dialog
 * schedules the next attempt three seconds later.
 */
package zyxd.fish.live.manager

import com.callenia.baselibrary.bean.ItemCardPopupWindow
import com.callenia.baselibrary.bean.ItemCardPopupWindowBody
import com.callenia.baselibrary.extras.postDelay
import com.daltavia.frame.utils.ActivityUtils
import java.util.concurrent.LinkedBlockingQueue
import zyxd.fish.live.dialog.PropsDialog

/**
 * 道具弹窗管理队列
 */
object PropsDialogQueueManager {
    private val propsDataQueue by lazy {
        LinkedBlockingQueue<ItemCardPopupWindowBody>()
    }
    private var propsDialog: PropsDialog? = null

    fun addProps(event: ItemCardPopupWindow) {
        propsDataQueue.put(event.body)
        showPropsDialog()
    }

    internal fun showPropsDialog() {
        if (propsDataQueue.isEmpty()) {
            return
        }
        propsDialog?.let {
            if (it.isShow()) {
                return
            }
        }
        // The body is taken before the activity lookup, so if there is no top activity it is not
        // shown and leaves the queue.
        val propsBody = (propsDataQueue.take()) ?: return
        val topActivity = ActivityUtils.getTopActivity() ?: return
        propsDialog = PropsDialog()
        propsDialog?.showPropsDialog(topActivity, propsBody)

        propsDialog?.dialog?.setOnDismissListener {
            postDelay(3000) {
                showPropsDialog()
            }
        }
    }
}
