package zyxd.fish.live.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.bean.ChangeGroupOwnerReq
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.extras.OtherWise
import com.callenia.baselibrary.extras.Success
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.widget.round.RoundTextView
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import zyxd.fish.live.R
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.ui.family.FamilyHomePresenter

/**
 * Dialog that asks to confirm handing a family over to another member. The confirm button sends
 * the owner change, and any reply closes the dialog and moves to the home chat tab.
 */
class TransferFamilySureDialog : BaseDialogFragment() {

    private var mStyleConfig = TransferFamilySureDialogConfig()
    private var mCallBackInt: CallbackInt? = null
    private val homePresenter by lazy {
        FamilyHomePresenter()
    }

    data class TransferFamilySureDialogConfig(
        var avatarUrl: String = "",
        var nameStr: String = "",
        var contentStr: String = AppUtils.getString(com.zenvivik.jml.R.string.transfer_family_sure_content),
        var leftBtnText: CharSequence = AppUtils.getString(com.zenvivik.jml.R.string.cancel),
        var rightBtnText: CharSequence = AppUtils.getString(com.zenvivik.jml.R.string.sure),
        var showCloseIcon: Boolean = true,
        var familyId: String = "",
        var userId: Long = 0
    )

    private fun setDialogInfo() {
        //基本弹窗信息
        val config = mStyleConfig

        //头像
        if (config.avatarUrl.isNoEmpty()) {
            GlideUtilNew.loadCircleIcon(
                requireView().findViewById(R.id.ivAvatar),
                config.avatarUrl
            )
            Success(Unit)
        } else {
            OtherWise
        }

        //名称
        if (config.nameStr.isNoEmpty()) {
            requireView().findViewById<TextView>(R.id.tvTitle).text = config.nameStr
            Success(Unit)
        } else {
            OtherWise
        }

        //内容
        if (config.contentStr.isNoEmpty()) {
            requireView().findViewById<TextView>(R.id.tvContent).text = config.contentStr
            Success(Unit)
        } else {
            OtherWise
        }

        val leftBtn = requireView().findViewById<RoundTextView>(R.id.tvCancel)
        leftBtn?.setOnClickListener {
            finishSelf()
        }

        val close = requireView().findViewById<ImageView>(R.id.ivClose)
        close?.setOnClickListener {
            finishSelf()
        }

        val rightBtn = requireView().findViewById<RoundTextView>(R.id.tvConfirm)
        rightBtn?.setOnClickListener {
            //转移
            val req = ChangeGroupOwnerReq(CacheData.mUserId, config.familyId, config.userId)
            homePresenter.changeGroupOwner(req, object : CallBackAny {
                // Every reply is handled the same way: code and msg are not checked, so a failed
                // transfer also closes the dialog and changes the tab.
                override fun onBack(code: Int, msg: String?, data: Any?) {
                    finishSelf()
                    homePresenter.gotoHomeChatTab()
                }
            })


        }
    }

    companion object {
        private const val TAG = "转让家族确认弹窗_"
        private const val KEY_AVATAR_URL = "avatarUrl"
        private const val KEY_NAME = "nameStr"
        private const val KEY_CONTENT = "contentStr"
        private const val KEY_LEFT_BTN = "leftBtnText"
        private const val KEY_RIGHT_BTN = "rightBtnText"
        private const val KEY_SHOW_CLOSE = "showCloseIcon"
        private const val KEY_FAMILY_ID = "familyId"
        private const val KEY_USER_ID = "userId"

        fun newInstance(
            config: TransferFamilySureDialogConfig,
            ci: CallbackInt?
        ): TransferFamilySureDialog {
            val dialogFragment = TransferFamilySureDialog()
            val bundle = Bundle()
            bundle.putString(KEY_AVATAR_URL, config.avatarUrl)
            bundle.putString(KEY_NAME, config.nameStr)
            bundle.putString(KEY_CONTENT, config.contentStr)
            bundle.putCharSequence(KEY_LEFT_BTN, config.leftBtnText)
            bundle.putCharSequence(KEY_RIGHT_BTN, config.rightBtnText)
            bundle.putBoolean(KEY_SHOW_CLOSE, config.showCloseIcon)
            bundle.putString(KEY_FAMILY_ID, config.familyId)
            bundle.putLong(KEY_USER_ID, config.userId)
            dialogFragment.apply {
                arguments = bundle
                mCallBackInt = ci
                // The callback is held only in a field; the config is also kept in the bundle,
                // so a fragment recreated by the system restores it from there.
                mStyleConfig = config

                // The dialog cannot be dismissed by back press or by tapping outside, so a button
                // is the only way out.
                val con = ConfigStyle.CENTER.apply {
                    cancelable = false
                    canceledOnTouchOutside = false
                    dimAmount = 0.5f
                }
                setConfig(con)
            }
            return dialogFragment
        }
    }

    override fun onCreateContentView(): Any {
        return com.zenvivik.jml.R.layout.threexdjy_dialog_transfer_family_sure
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
        val args = this.arguments ?: return
        if (!args.containsKey(KEY_FAMILY_ID)) return
        val def = mStyleConfig
        mStyleConfig = TransferFamilySureDialogConfig(
            avatarUrl = args.getString(KEY_AVATAR_URL, def.avatarUrl),
            nameStr = args.getString(KEY_NAME, def.nameStr),
            contentStr = args.getString(KEY_CONTENT, def.contentStr),
            leftBtnText = args.getCharSequence(KEY_LEFT_BTN, def.leftBtnText),
            rightBtnText = args.getCharSequence(KEY_RIGHT_BTN, def.rightBtnText),
            showCloseIcon = args.getBoolean(KEY_SHOW_CLOSE, def.showCloseIcon),
            familyId = args.getString(KEY_FAMILY_ID, def.familyId),
            userId = args.getLong(KEY_USER_ID, def.userId)
        )
    }

    /**
     * Each way out (cancel, close icon, confirm reply) dismisses the dialog first and then reports
     * 0 to the caller, so the caller cannot tell which one happened.
     */
    private fun finishSelf() {
        dismiss()
        mCallBackInt?.onBack(0)
    }

}
