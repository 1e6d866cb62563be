/*
 * A centered dialog on the Mine page that asks the user to upload an avatar; it cannot be
 * cancelled by back or by an outside touch. newInstance builds it with an empty arguments bundle,
 * the optional CallbackInt and a dim of 0.5. The close icon and the confirm button both go through
 * finishSelf, which dismisses the dialog and reports 0. Confirm then opens the profile editor with
 * the "openAlbumHead" flag.
 */
package zyxd.fish.live.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.widget.round.RoundTextView
import com.zenvivik.jml.R
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

import zyxd.fish.live.utils.MFGT

/**
 * 我的页面引导上传头像弹窗
 */
class AvatarTipDialog : BaseDialogFragment() {

    /**
     * Set only by newInstance and not stored in the arguments, so a fragment recreated by the
     * system has no callback.
     */
    private var mCallBackInt: CallbackInt? = null

    override fun onCreateContentView(): Any {
        return R.layout.threexdjy_dialog_avatar_tip
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        setDialogInfo(view)
    }

    private fun initArgs() {
        arguments?.let { }
    }

    private fun setDialogInfo(view: View?) {
        view ?: return
        view.findViewById<ImageView>(R.id.tip_close)?.setOnClickListener {
            finishSelf()
        }
        view.findViewById<RoundTextView>(R.id.tip_sure)?.setOnClickListener {
            // finishSelf runs first, so the callback gets 0 before the editor is launched.
            finishSelf()
            // 跳转到资料编辑页，并传递"自动打开相册+上传头像"标记
            MFGT.gotoEditActivity2(activity, false, "openAlbumHead")
        }
    }

    private fun finishSelf() {
        dismiss()
        mCallBackInt?.onBack(0)
    }

    override fun initData() {}
    override fun lazyLoad() {}

    companion object {
        private const val TAG = "我的页面上传头像引导弹窗_"

        fun newInstance(ci: CallbackInt?): AvatarTipDialog {
            val dialog = AvatarTipDialog()
            val bundle = Bundle()
            dialog.arguments = bundle
            dialog.mCallBackInt = ci
            dialog.setConfig(ConfigStyle.CENTER.apply {
                cancelable = false
                canceledOnTouchOutside = false
                dimAmount = 0.5f
            })
            return dialog
        }
    }
}
