/*
 * Shows a bottom dialog that loads summon price options, lists them in a two-column grid and
 * requests a summon for the chosen one. initView reads the source argument and wires up the grid
 * and the button. initData then fetches the options through ChatPagePresenter. The server's first
 * checked option and the user's taps both write selectedOption, and the quick-call button reads
 * it. If nothing is selected, the button shows a toast instead of sending.
 */
package zyxd.fish.imnewlib.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.callenia.baselibrary.bean.CallOnlineBean
import com.callenia.baselibrary.bean.CallOnlineOption
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.decorate.GridItemSpaceDecoration
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import zyxd.fish.imnewlib.adapter.CallOnlineOptionAdapter
import zyxd.fish.imnewlib.chatpage.ChatPagePresenter
import zyxd.fish.imnewlib.databinding.ThreexdjyDialogCallOnlineBinding

/**
 * 立即召唤弹窗（底部弹窗）
 */
class CallOnlineDialog : BaseDialogFragment() {

    /**
     * Created with a null argument, and only on first use; both the option load and the summon
     * request go through it.
     */
    private val mChatPagePresenter: ChatPagePresenter by lazy { ChatPagePresenter(null) }
    /**
     * Assigned in onCreateContentView; initView, the click handler and both network callbacks read
     * it, so they depend on inflation having happened first.
     */
    private lateinit var mBinding: ThreexdjyDialogCallOnlineBinding
    private val mOptionAdapter: CallOnlineOptionAdapter by lazy {
        // A tap only records the option; nothing is requested until the quick-call button is
        // pressed.
        CallOnlineOptionAdapter { option ->
            selectedOption = option
        }
    }

    /**
     * Stays empty when the dialog has no arguments or the intent_open_source key is missing.
     */
    private var mSource = ""

    /**
     * Null until the loaded list has a checked option or the user taps one.
     */
    private var selectedOption: CallOnlineOption? = null

    override fun lazyLoad() {}
    override fun getDialogWidth(): Int {
        // 底部弹窗，宽度撑满
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyDialogCallOnlineBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The arguments are read first, and the grid gets its adapter here, before initData can
        // fill it.
        initArgs()
        initRecyclerView()
        registerViewClick()
    }

    override fun initData() {
        loadContent()
    }

    private fun initRecyclerView() {
        // Two columns, with every position spanning one cell, so options fill left to right in
        // pairs; for example, five options give three rows, and the last row has one cell.
        val layoutManager = GridLayoutManager(mBinding.rvCallOnlineOptions.context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        mBinding.rvCallOnlineOptions.layoutManager = layoutManager
        // The 8 and 10 dp gaps are converted to pixels for the two-column decoration.
        mBinding.rvCallOnlineOptions.addItemDecoration(
            GridItemSpaceDecoration(2, ArmsUtils.dp2px(8f), ArmsUtils.dp2px(10f))
        )
        mBinding.rvCallOnlineOptions.adapter = mOptionAdapter
    }

    private fun initArgs() {
        arguments?.apply {
            mSource = getString("intent_open_source", mSource)
        }
    }

    private fun loadContent() {
        mChatPagePresenter.summonOnlinePage(object : RequestDataBack {
            override fun onSuccess(
                resultData: Any?,
                msg: String?,
                tipsMsg: String?,
                code: Int,
                msgCode: Int?,
                customData: Any?,
                customFlag: Int
            ) {
                // Only code 0 touches the view; other codes and onFail leave the grid, the texts
                // and selectedOption unchanged.
                if (code == 0) {
                    // A result that is not a CallOnlineBean, or a null priceOption, returns early
                    // with the previous selection kept.
                    val callOnlineBean: CallOnlineBean = resultData as? CallOnlineBean ?: return
                    val priceOption = callOnlineBean.priceOption ?: return
                    // 在 priceOption 里找第一个 checked=true 的作为默认选中
                    selectedOption = priceOption.firstOrNull { it.checked }

                    // An empty list keeps whatever the adapter already shows, but selectedOption
                    // has already been reset to null by firstOrNull above.
                    if (priceOption.isNotEmpty()) {
                        mOptionAdapter.setNewInstance(priceOption.toMutableList())
                    }
                    mBinding.tvCallOnlineDesc.text =
                        callOnlineBean.content.toString()
                    mBinding.tvRefundTip.text =
                        callOnlineBean.bottomTip.toString()
                }
            }

            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
            }
        })
    }

    private fun registerViewClick() {
        // The chosen option's price is what goes to the presenter as the selectedTime argument.
        mBinding.tvQuickCall.setOnClickListener {
            selectedOption?.let { option ->
                onQuickCallClick(option.price)
            } ?: run {
                ToastUtil.showToast("请选择召唤时间")
            }
        }
    }

    private fun onQuickCallClick(selectedTime: Int) {
        mChatPagePresenter.requestCallOnline(selectedTime, object : RequestDataBack {
            override fun onSuccess(
                resultData: Any?,
                msg: String?,
                tipsMsg: String?,
                code: Int,
                msgCode: Int?,
                customData: Any?,
                customFlag: Int
            ) {
                // Closes only when code is 0; another code keeps the dialog open, and its message
                // is shown by the global ErrorCodeEvent handler. On failure the dialog stays open
                // and shows nothing.
                if (code == 0) {
                    dismiss()
                }
            }

            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
            }
        })
    }

    companion object {
        private const val TAG = "CallOnlineDialog"

        /**
         * Stores the source under the key that initArgs reads and sets the bottom style. A dialog
         * built with the bare constructor has no arguments, so mSource stays empty and no style is
         * set.
         */
        fun newInstance(source: String = ""): CallOnlineDialog {
            val dialog = CallOnlineDialog()
            val args = Bundle()
            args.putString("intent_open_source", source)
            dialog.arguments = args
            // also changes dimAmount on the ConfigStyle.BOTTOM object itself and passes that same
            // object to setConfig.
            dialog.setConfig(ConfigStyle.BOTTOM.also {
                it.dimAmount = 0.7f
            })
            return dialog
        }
    }
}
