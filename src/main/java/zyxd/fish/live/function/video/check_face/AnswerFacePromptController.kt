/*
 * Drives a face-check prompt from a single IdT2 command followed by face-detection results. The
 * first handle call either shows the prompt and schedules hideTask to expire it after closeSecond
 * seconds, or expires it at once. After that, handleCheckResult toggles the prompt only while
 * checking is enabled and not expired. Every visibility change goes through updateVisibility,
 * which calls FacePromptUi only on a real change. release ends the cycle, cancels the pending hide
 * and blocks any later handle.
 */
package zyxd.fish.live.function.video.check_face

import android.view.View
import android.widget.TextView
import com.callenia.baselibrary.bean.IdT2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 通话页人脸检测提示状态机
 *
 * 业务规则：
 * - 首次 `IdT2` 命令决定是否开启人脸检测和多久后自动隐藏
 * - 后续检测结果只有在检测未关闭时才能显示或隐藏提示
 */
class AnswerFacePromptController(
    private val ui: FacePromptUi,
    private val scheduler: FacePromptScheduler
) {
    private val hasHandled = AtomicBoolean(false)
    private var isFaceCheckEnabled = false
    private var isExpired = false
    private var isVisible = false
    private var faceCheckContent = ""

    private val hideTask = Runnable {
        isExpired = true
        updateVisibility(false)
    }

    constructor(
        promptView: View?,
        contentView: TextView?,
        statusView: TextView?
    ) : this(AndroidFacePromptUi(promptView, contentView, statusView), ViewFacePromptScheduler(promptView))

    fun handle(data: IdT2) {
        // Only the first call passes; release also sets the flag, so handle after release does
        // nothing.
        if (!hasHandled.compareAndSet(false, true)) return

        val closeSecond = data.closeSecond ?: 0
        if (data.faceCheckSwitch == true && closeSecond > 0) {
            isFaceCheckEnabled = true
            faceCheckContent = data.faceCheckContent ?: ""
            updateVisibility(true)
            // For example, closeSecond 5 schedules the hide for 5000 ms.
            scheduler.schedule(closeSecond * 1000L, hideTask)
        } else {
            isExpired = true
            updateVisibility(false)
        }
    }

    fun handleCheckResult(faceDetected: Boolean) {
        if (!isFaceCheckEnabled || isExpired) return
        updateVisibility(!faceDetected)
    }

    fun release() {
        hasHandled.set(true)
        isExpired = true
        isFaceCheckEnabled = false
        scheduler.cancel(hideTask)
        updateVisibility(false)
    }

    private fun updateVisibility(visible: Boolean) {
        // Skips repeated states, so a stream of identical check results does not call ui again.
        if (isVisible == visible) return
        isVisible = visible
        if (visible) {
            ui.show(faceCheckContent, "请保持人脸在画面中")
        } else {
            ui.hide()
        }
    }
}
