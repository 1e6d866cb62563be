/*
 * Shows a centered, non-cancelable tip dialog filled from a WindowInfoRepo passed in fragment
 * arguments, with fixed fallback texts for empty fields. newInstance packs the info and scene type
 * into a Bundle, and initView unpacks them before filling the views, so initArgs must run before
 * setRedInfo. Every exit dismisses the dialog and calls back with 0. Both buttons report the click
 * tagged with the scene type, and the main button also opens the configured page.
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
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.widget.round.RoundTextView
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import zyxd.fish.live.R
import zyxd.fish.live.mvp.presenter.GuideDialogPre
import zyxd.fish.live.mvp.presenter.UpdateUserSettingPre

class GuideFriendshipDialog : BaseDialogFragment() {

    companion object {
        private val TAG: String = "女用户_弹窗样式2_交友提示"

        private const val KEY_DIALOG_INFO = "dialog_info"
        private const val KEY_SCENE_TYPE = "scene_type"

        fun newInstance(
            dialogInfo: WindowInfoRepo?,
            sceneType: Int,
            callBack: CallbackInt?
        ): GuideFriendshipDialog {
            val dialog = GuideFriendshipDialog()
            val bundle = Bundle().apply {
                putParcelable(KEY_DIALOG_INFO, dialogInfo)
                putInt(KEY_SCENE_TYPE, sceneType)
            }
            dialog.arguments = bundle
            dialog.callBackInt = callBack
            // Back key and outside touches cannot close the dialog, so only the close icon, the
            // main button or missing info end it.
            dialog.setConfig(ConfigStyle.CENTER.apply {
                cancelable = false  // 不接受点击返回键/外部区域关闭弹窗
                canceledOnTouchOutside = false
                dimAmount = 0.5f  // 普通的半透明遮罩
            })
            return dialog
        }
    }

    private val guideDialogPre: GuideDialogPre by lazy { GuideDialogPre() }

    private val updateUserSettingPre: UpdateUserSettingPre by lazy { UpdateUserSettingPre() }

    private var dialogInfo: WindowInfoRepo? = null
    private var callBackInt: CallbackInt? = null
    /**
     * Stays 0 when the argument is absent, and is sent with every click report.
     */
    private var sceneType: Int = 0

    override fun onCreateContentView(): Any {
        return com.zenvivik.jml.R.layout.threexdjy_dialog_guide_style1
    }

    override fun initData() {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        setRedInfo()
    }

    override fun lazyLoad() {

    }

    override fun onDestroy() {
        super.onDestroy()
        guideDialogPre.onDestroy()
    }

    private fun initArgs() {
        arguments?.let {
            // The safe cast yields null when the entry is missing or of another type; setRedInfo
            // then closes the dialog at once.
            dialogInfo = it.getParcelable<Parcelable>(KEY_DIALOG_INFO) as? WindowInfoRepo
            sceneType = it.getInt(KEY_SCENE_TYPE, 0)
        }
    }

    private fun setRedInfo() {
        dialogInfo?.let { info ->
            // 兜底数据
            val title = if (info.title.isNoEmpty()) info.title else "交友小提示"
            view!!.findViewById<TextView>(R.id.guideTitleTxt).text = title

            val desc = if (info.content.isNoEmpty()) info.content else "聊的多，奖励越多！"
            view!!.findViewById<TextView>(R.id.guideDescTxt).text = desc

            // The button label is read from actionUrl and the image address from buttonText; an
            // empty image value keeps the layout's own image.
            val btnText = if (info.actionUrl.isNoEmpty()) info.actionUrl else "查看交友秘籍"
            view!!.findViewById<RoundTextView>(R.id.guideBtn).text = btnText

            val img = info.buttonText
            if (img.isNoEmpty()) {
                GlideUtilNew.loadNoBg(view!!.findViewById<ImageView>(R.id.guideImg), img)
            }

            // The true flag marks the report as a close click; the callback has already fired
            // inside finishSelf.
            view!!.findViewById<ImageView>(R.id.guideCloseImg).setOnClickListener {
                finishSelf()

                // 上报点击关闭
                guideDialogPre.reportGuideDialogClick(true, sceneType)
            }
            view!!.findViewById<RoundTextView>(R.id.guideBtn).setOnClickListener {
                finishSelf()

                // 跳转到弹窗配置的页面
                guideDialogPre.jumpPage(info.duration, info.tag, info.remark, updateUserSettingPre)

                // 上报点击前往
                guideDialogPre.reportGuideDialogClick(lastDialogNUM = sceneType)
            }
        } ?: finishSelf()
    }

    /**
     * Used by every exit path, so the caller is notified exactly once per close.
     */
    private fun finishSelf() {
        dismiss()
        callBackInt?.onBack(0)
    }
}
