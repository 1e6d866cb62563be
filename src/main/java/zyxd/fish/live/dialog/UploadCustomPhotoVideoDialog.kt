/*
 * Shows a bottom sheet that cannot be cancelled and offers three choices: photo, video and cancel.
 * It reports the tapped choice through a CallbackInt. newInstance stores the callback and applies
 * the style before the fragment is shown. initView then wires the three listeners. Each choice
 * dismisses the sheet and passes a code: 1 for photo, 2 for video, 0 for cancel.
 */
package zyxd.fish.live.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.callback.CallbackInt
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import zyxd.fish.live.R

/**
 *
 * 自定义打招呼弹窗：图片、视频招呼上传弹窗
 */
class UploadCustomPhotoVideoDialog : BaseDialogFragment() {

    private val dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Set only by newInstance and never put in arguments, so a fragment the system recreates has
     * no callback and taps only dismiss it.
     */
    private var mCallBackInt: CallbackInt? = null

    companion object {
        private const val TAG = "自定义打招呼：图片、视频招呼上传弹窗_"

        fun newInstance(
            callback: CallbackInt?
        ): UploadCustomPhotoVideoDialog {
            val fragment = UploadCustomPhotoVideoDialog()
            val args = Bundle()
            fragment.arguments = args
            fragment.mCallBackInt = callback

            val config = ConfigStyle.BOTTOM
            // Back press and outside taps are turned off, so the sheet closes only through the
            // three buttons wired in setDialogInfo.
            config.cancelable = false
            config.canceledOnTouchOutside = false
            config.dimAmount = 0.5f
            fragment.setConfig(config)
            return fragment
        }
    }

    /**
     * MATCH_PARENT makes the sheet span the full window width.
     */
    override fun getDialogWidth(): Int {
        return dialogWidth
    }

    override fun onCreateContentView(): Any {
        return com.zenvivik.jml.R.layout.threexdjy_dialog_uplod_custom_photo_video
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        setDialogInfo()
    }

    override fun initData() {
    }

    override fun lazyLoad() {
    }


    private fun initArgs() {
        arguments
    }

    private fun setDialogInfo() {
        // 图片
        requireView().findViewById<LinearLayout>(R.id.uploadCustomPhotoLl).setOnClickListener {
            finishSelf(1)
        }
        //视频
        requireView().findViewById<LinearLayout>(R.id.uploadCustomVideoLl).setOnClickListener {
            finishSelf(2)
        }
        //取消
        requireView().findViewById<TextView>(R.id.uploadCustomCancel).setOnClickListener {
            finishSelf()
        }
    }

    //点击消失
    private fun finishSelf(clickType: Int = 0) {
        dismiss()
        mCallBackInt?.onBack(clickType)
    }

}
