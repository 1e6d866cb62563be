/*
 * Shows a confirmation dialog for handing a family over to another member. newInstance packs a
 * TransferFamilySureDialogConfig into the fragment arguments. initView first restores it into
 * mStyleConfig through initArgs and only then fills the views in setDialogInfo, so that order must
 * be kept. The confirm button builds a ChangeGroupOwnerReq from the cached user id and the
 * config's family and user ids and sends it through the presenter; when the presenter calls back,
 * the dialog closes and the home chat tab opens. Cancel, close and that reply all end in
 * finishSelf, which reports 0 to the caller's callback.
 */
package zyxd.fish.live.dialog

import android.os.Bundle
import android.os.Parcelable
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
import kotlinx.parcelize.Parcelize
import zyxd.fish.live.R
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.ui.family.FamilyHomePresenter

class TransferFamilySureDialog : BaseDialogFragment() {

    /**
     * Starts as the defaults and is replaced by the argument copy in initArgs, which runs before
     * setDialogInfo reads it.
     */
    private var mStyleConfig = TransferFamilySureDialogConfig()
    private var mCallBackInt: CallbackInt? = null
    /**
     * Created on first use, which is the first tap on the confirm button.
     */
    private val homePresenter by lazy {
        FamilyHomePresenter()
    }

    /**
     * Parcelable so it can travel in the arguments bundle; the text defaults are looked up through
     * AppUtils each time a config is built without them.
     */
    @Parcelize
    data class TransferFamilySureDialogConfig(
        var avatarUrl: String = "",
        var nameStr: String = "",
        var contentStr: String = AppUtils.getString(com.zenvivik.jml.R.string.transfer_family_sure_content),
        var leftBtnText: CharSequence = AppUtils.getString(com.zenvivik.jml.R.string.cancel),
        var rightBtnText: CharSequence = AppUtils.getString(com.zenvivik.jml.R.string.sure),
        var showCloseIcon: Boolean = true,
        var familyId: String = "",
        var userId: Long = 0
    ) : Parcelable

    private fun setDialogInfo() {
        //基本弹窗信息
        val config = mStyleConfig

        //头像
        if (config.avatarUrl.isNoEmpty()) {
            // Each field is applied only when it is non-empty, so an empty avatar, name or content
            // leaves whatever the layout already shows in that view.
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
            // With the default config the request carries an empty familyId and a userId of 0, so
            // callers are expected to fill both.
            homePresenter.changeGroupOwner(req, object : CallBackAny {
                override fun onBack(code: Int, msg: String?, data: Any?) {
                    // The reply's code, message and data are not checked, so the dialog closes and
                    // the chat tab opens on any reply.
                    finishSelf()
                    homePresenter.gotoHomeChatTab()
                }
            })


        }
    }

    companion object {
        private const val TAG = "转让家族确认弹窗_"
        private const val KEY_CONFIG = "config"

        /**
         * cancelable and canceledOnTouchOutside are both false, so back presses and outside taps
         * leave the dialog open and only its buttons or a presenter reply close it.
         */
        fun newInstance(
            config: TransferFamilySureDialogConfig,
            ci: CallbackInt?
        ): TransferFamilySureDialog {
            val dialogFragment = TransferFamilySureDialog()
            val bundle = Bundle()
            // A copy, so the dialog shows the config as it was passed here even if the caller
            // changes it later.
            bundle.putParcelable(KEY_CONFIG, config.copy())
            dialogFragment.apply {
                arguments = bundle
                mCallBackInt = ci
                // The callback is held only in a field; the config is read from the bundle in
                // initArgs, so a fragment recreated by the system restores it from there.

                val con = ConfigStyle().apply {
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

    /**
     * A missing bundle, or a value of another type under KEY_CONFIG, keeps the default config.
     */
    private fun initArgs() {
        (arguments?.getParcelable<Parcelable>(KEY_CONFIG) as? TransferFamilySureDialogConfig)?.let {
            mStyleConfig = it
        }
    }

    /**
     * Dismisses before reporting 0, so the callback runs with the dialog already closing.
     */
    private fun finishSelf() {
        dismiss()
        mCallBackInt?.onBack(0)
    }

}
