/*
 * Shows a centered family group chat guide dialog built from a WindowInfoRepo and a scene type
 * that newInstance stores in the fragment arguments, with the callback kept on the instance.
 * initView reads the arguments before it fills the title, description, button text and image, and
 * each text falls back to a fixed default when its field is empty. The close icon and the guide
 * button both dismiss the dialog, call the callback with 0 and report the click. The button also
 * passes the repo's duration, tag and remark to GuideDialogPre.jumpPage.
 */
package zyxd.fish.live.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.bean.WindowInfoRepo
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.otherwise
import com.callenia.baselibrary.extras.yes
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.widget.round.RoundTextView
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import zyxd.fish.live.R
import zyxd.fish.live.mvp.presenter.GuideDialogPre
import zyxd.fish.live.mvp.presenter.UpdateUserSettingPre

/**
 * 描述：女用户_弹窗样式2 引导家族群聊弹窗
 */
class GuideFamilyDialog : BaseDialogFragment() {

    /**
     * Null when the argument is missing or of another type, which makes setRedInfo close the
     * dialog immediately.
     */
    private var mDialogInfo: WindowInfoRepo? = null
    /**
     * Assigned only in newInstance and not saved in the Bundle.
     */
    private var mCallBackInt: CallbackInt? = null
    /**
     * Sent with both click reports; 0 when no scene type was supplied.
     */
    private var sceneType: Int = 0

    private val guideDialogPre: GuideDialogPre by lazy { GuideDialogPre() }
    private val updateUserSettingPre: UpdateUserSettingPre by lazy { UpdateUserSettingPre() }

    override fun onCreateContentView(): Any {
        return com.zenvivik.jml.R.layout.threexdjy_dialog_guide_style2
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        setRedInfo()
    }

    override fun lazyLoad() {
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Touching the lazy property creates the presenter here if it was never used.
        guideDialogPre?.onDestroy()
    }

    private fun initArgs() {
        arguments?.let {
            // The as? cast returns null rather than throwing for a different Parcelable.
            mDialogInfo = it.getParcelable<Parcelable>(KEY_DIALOG_INFO) as? WindowInfoRepo
            sceneType = it.getInt(KEY_SCENE_TYPE, 0)
        }
    }

    private fun setRedInfo() {
        mDialogInfo?.let { info ->
            requireView().findViewById<TextView>(R.id.guideTitleTxt).text =
                info.title.isNoEmpty().yes { info.title }.otherwise { "家族群聊" }

            requireView().findViewById<TextView>(R.id.guideDescTxt).text =
                info.content.isNoEmpty().yes { info.content }.otherwise { "多人聊天，奖励丰富。多重玩法， 助你快速脱单！" }

            requireView().findViewById<RoundTextView>(R.id.guideBtn).text =
                info.actionUrl.isNoEmpty().yes { info.actionUrl }.otherwise { "去看看" }

            // buttonText is used as the image URL; an empty value skips loading and keeps the
            // layout image.
            info.buttonText.isNoEmpty().yes {
                GlideUtilNew.loadNoBg(requireView().findViewById<ImageView>(R.id.guideImg), info.buttonText)
            }

            // 关闭弹窗
            requireView().findViewById<ImageView>(R.id.guideCloseImg).setOnClickListener {
                finishSelf()
                // The first argument is true only for the close icon; the guide button report
                // leaves it at its default.
                guideDialogPre?.reportGuideDialogClick(true, sceneType)
            }

            // 点击引导按钮
            requireView().findViewById<RoundTextView>(R.id.guideBtn).setOnClickListener {
                finishSelf()
                // Passing updateUserSettingPre here creates that lazy presenter on the first
                // button press.
                guideDialogPre?.jumpPage(
                    info.duration, info.tag, info.remark, updateUserSettingPre
                )
                guideDialogPre?.reportGuideDialogClick(lastDialogNUM = sceneType)
            }
        } ?: run {
            // Without dialog data the dialog closes before showing anything and still notifies the
            // caller.
            finishSelf()
        }
    }

    private fun finishSelf() {
        dismiss()
        // Every exit reports 0, so the caller learns only that the dialog closed.
        mCallBackInt?.onBack(0)
    }

    companion object {

        private const val TAG = "女用户_弹窗样式2_家族群聊"
        private const val KEY_DIALOG_INFO = "dialog_info"
        private const val KEY_SCENE_TYPE = "scene_type"

        fun newInstance(
            info: WindowInfoRepo?,
            sceneType: Int,
            callBack: CallbackInt?
        ): GuideFamilyDialog {
            val fragment = GuideFamilyDialog()
            val args = Bundle()
            args.putParcelable(KEY_DIALOG_INFO, info)
            args.putInt(KEY_SCENE_TYPE, sceneType)
            fragment.arguments = args
            fragment.mCallBackInt = callBack

            // The dialog cannot be cancelled by the back key or an outside touch, and the
            // background is dimmed to half, so only the two listeners close it.
            val config = ConfigStyle.CENTER
            config.cancelable = false
            config.canceledOnTouchOutside = false
            config.dimAmount = 0.5f
            fragment.setConfig(config)
            return fragment
        }
    }

}
