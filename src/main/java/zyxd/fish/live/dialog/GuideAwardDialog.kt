/*
 * Shows a centered reward guide dialog whose title, amount, unit, description, button text and
 * image come from a WindowInfoRepo passed through the fragment arguments. newInstance puts the
 * repo and a scene type into the Bundle and keeps the callback on the instance. initView reads the
 * arguments first and then fills the views, so initArgs must run before setRedInfo. Both the close
 * icon and the guide button dismiss the dialog, call the callback with 0 and report the click with
 * the scene type. The button also hands the repo's duration, tag and remark to
 * GuideDialogPre.jumpPage.
 */
package zyxd.fish.live.dialog

import android.os.Bundle
import android.os.Parcelable
import android.text.Html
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
 * 描述：女用户_弹窗样式3 引导奖励弹窗
 */
class GuideAwardDialog : BaseDialogFragment() {

    /**
     * Filled by initArgs; null when the argument is absent or not a WindowInfoRepo, and then
     * setRedInfo closes the dialog at once.
     */
    private var mDialogInfo: WindowInfoRepo? = null
    /**
     * Set only by newInstance and kept on the instance rather than in the arguments Bundle; called
     * on every close path.
     */
    private var mCallBackInt: CallbackInt? = null
    /**
     * Defaults to 0 when the argument is absent; passed with each click report.
     */
    private var sceneType: Int = 0

    private val guideDialogPre: GuideDialogPre by lazy { GuideDialogPre() }
    private val updateUserSettingPre: UpdateUserSettingPre by lazy { UpdateUserSettingPre() }

    override fun onCreateContentView(): Any {
        return com.zenvivik.jml.R.layout.threexdjy_dialog_guide_style3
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
        // Reading the lazy property here creates the presenter if no click has used it yet.
        guideDialogPre?.onDestroy()
    }

    private fun initArgs() {
        arguments?.let {
            // The safe cast yields null for any other Parcelable type instead of throwing.
            mDialogInfo = it.getParcelable<Parcelable>(KEY_DIALOG_INFO) as? WindowInfoRepo
            sceneType = it.getInt(KEY_SCENE_TYPE, 0)
        }
    }

    /**
     * Each text takes its repo field when non-empty and otherwise a fixed default; for example, an
     * empty imageUrl shows "0" as the reward amount and an empty linkUrl shows the default unit.
     */
    private fun setRedInfo() {
        mDialogInfo?.let { info ->
            requireView().findViewById<TextView>(R.id.guideTitleTxt).text =
                info.title.isNoEmpty().yes { info.title }.otherwise { "您有" }

            requireView().findViewById<TextView>(R.id.guideRewardTxt).text =
                info.imageUrl.isNoEmpty().yes { info.imageUrl }.otherwise { "0" }

            requireView().findViewById<TextView>(R.id.guideRewardUnitTxt).text =
                info.linkUrl.isNoEmpty().yes { info.linkUrl }.otherwise { "钻" }

            requireView().findViewById<TextView>(R.id.guideDescTxt).text =
                info.content.isNoEmpty().yes<CharSequence> { Html.fromHtml(info.content) }.otherwise { "" }

            requireView().findViewById<RoundTextView>(R.id.guideBtn).text =
                info.actionUrl.isNoEmpty().yes { info.actionUrl }.otherwise { "去提奖" }

            // The image URL comes from buttonText; when it is empty nothing is loaded and the
            // layout's own image stays.
            info.buttonText.isNoEmpty().yes {
                GlideUtilNew.loadNoBg(requireView().findViewById<ImageView>(R.id.guideImg), info.buttonText)
            }

            // 关闭弹窗
            requireView().findViewById<ImageView>(R.id.guideCloseImg).setOnClickListener {
                finishSelf()
                // Passes true as the first argument, while the guide button leaves that argument
                // at its default.
                guideDialogPre?.reportGuideDialogClick(true, sceneType)
            }

            // 点击引导按钮
            requireView().findViewById<RoundTextView>(R.id.guideBtn).setOnClickListener {
                finishSelf()
                // Passing updateUserSettingPre here creates that lazy presenter on the first
                // button click.
                guideDialogPre?.jumpPage(
                    info.duration, info.tag, info.remark, updateUserSettingPre
                )
                guideDialogPre?.reportGuideDialogClick(lastDialogNUM = sceneType)
            }
        } ?: run {
            // With no dialog data nothing is shown; the dialog dismisses itself and still fires
            // the callback.
            finishSelf()
        }
    }

    private fun finishSelf() {
        dismiss()
        // The callback always gets 0, so the caller cannot tell the close icon from the guide
        // button.
        mCallBackInt?.onBack(0)
    }

    companion object {

        private const val TAG = "女用户_弹窗样式3_引导奖励"
        private const val KEY_DIALOG_INFO = "dialog_info"
        private const val KEY_SCENE_TYPE = "scene_type"

        fun newInstance(
            info: WindowInfoRepo?,
            sceneType: Int,
            callBack: CallbackInt?
        ): GuideAwardDialog {
            val fragment = GuideAwardDialog()
            val args = Bundle()
            args.putParcelable(KEY_DIALOG_INFO, info)
            args.putInt(KEY_SCENE_TYPE, sceneType)
            fragment.arguments = args
            fragment.mCallBackInt = callBack

            // Center style, no back-key or outside-touch cancel, and 50% dim, so only the two
            // click listeners close the dialog.
            val config = ConfigStyle.CENTER
            config.cancelable = false
            config.canceledOnTouchOutside = false
            config.dimAmount = 0.5f
            fragment.setConfig(config)
            return fragment
        }
    }

}
