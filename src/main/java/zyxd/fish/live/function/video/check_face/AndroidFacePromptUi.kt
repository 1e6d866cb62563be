/*
 * Implements FacePromptUi over optional Android views: it writes both texts before making the
 * prompt visible, and it hides the prompt with GONE, while any null view is simply skipped.
 */
package zyxd.fish.live.function.video.check_face

import android.view.View
import android.widget.TextView

/**
 * 人脸检测提示控件的 Android 实现
 */
internal class AndroidFacePromptUi(
    private val promptView: View?,
    private val contentView: TextView?,
    private val statusView: TextView?
) : FacePromptUi {
    override fun show(content: String, status: String) {
        contentView?.text = content
        statusView?.text = status
        promptView?.visibility = View.VISIBLE
    }

    override fun hide() {
        promptView?.visibility = View.GONE
    }
}
