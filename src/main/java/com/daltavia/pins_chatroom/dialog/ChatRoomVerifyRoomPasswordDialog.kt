/*
 * Shows a dialog where the user types a room password into a code field and checks it through the
 * view model. The room id travels in the fragment arguments and is read in initView, while the
 * result callback is set directly on the instance by newInstance. When the code field reports
 * complete input, the password goes to the view model. A true result fires the callback with true
 * and closes the dialog, and error messages from the view model appear as toasts.
 */
package com.daltavia.pins_chatroom.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.pins_chatroom.databinding.ThreexdjyChatroomDialogVerifyRoomPasswordBinding
import com.daltavia.pins_chatroom.viewmodel.ChatRoomPinsViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.widget.VerifyCodeEditText
import kotlinx.coroutines.delay

class ChatRoomVerifyRoomPasswordDialog : BaseDialogFragment() {
    /**
     * Stays 0 when the arguments carry no room id, and that 0 is then sent along with the
     * password.
     */
    private var mRoomId: Long = 0L
    private val mViewModel: ChatRoomPinsViewModel by viewModels()

    /**
     * Invoked only with true; a failed check leaves the dialog open and never calls it.
     */
    private var mVerifyRoomPasswordResultCallBack: ((Boolean) -> Unit)? = null

    private lateinit var mBinding: ThreexdjyChatroomDialogVerifyRoomPasswordBinding

    companion object {
        fun newInstance(
            roomId: Long,
            verifyRoomPasswordResultCallBack: ((Boolean) -> Unit)?
        ): ChatRoomVerifyRoomPasswordDialog {
            val dialog = ChatRoomVerifyRoomPasswordDialog()
            val bundle = Bundle()
            bundle.putLong("intent_room_id", roomId)
            dialog.arguments = bundle
            dialog.mVerifyRoomPasswordResultCallBack = verifyRoomPasswordResultCallBack

            val configStyle = ConfigStyle.CENTER
            // Both flags are true, so a back press or a tap outside closes the dialog without
            // calling the callback.
            configStyle.cancelable = true
            configStyle.canceledOnTouchOutside = true
            dialog.setConfig(configStyle)
            return dialog
        }
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomDialogVerifyRoomPasswordBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        initVerifyCode()
        registerViewClick()
    }

    override fun initData() {
        observeLiveDataChange()
    }

    override fun lazyLoad() {
        lifecycleScope.launchWhenResumed {
            // Short pause so the input can take focus once the dialog is shown
            delay(50)
            mBinding.verifyCode.requestFocus()
        }
    }

    private fun initArgs() {
        arguments?.let {
            mRoomId = it.getLong("intent_room_id", mRoomId)
        }
    }

    private fun initVerifyCode() {
        mBinding.verifyCode.setOnVerifyCodeChangedListener(object :
            VerifyCodeEditText.OnVerifyCodeChangedListener {
            override fun onVerCodeChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun onInputCompleted(s: CharSequence) {
                // Fires once the field holds a full code; partial edits reaching onVerCodeChanged
                // are ignored.
                verifyRoomPsw(s)
            }
        })
    }

    private fun registerViewClick() {
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun observeLiveDataChange() {
        mViewModel.mLiveData4DataErrorOrEmpty.observe(this) {
            // Only the message part of the pair is shown; the first element is not read here.
            ToastUtil.showToast(it.second)
        }
        mViewModel.mLiveData4VerifyRoomPasswordResult.observe(this) {
            if (it) {
                mVerifyRoomPasswordResultCallBack?.invoke(true)
                dismiss()
            }
        }
    }

    private fun verifyRoomPsw(verifyCode: CharSequence) {
        // mRoomId was filled by initArgs, which runs in initView before the code field is wired to
        // call this.
        mViewModel.verifyRoomPassword(mRoomId, verifyCode.toString())
    }
}
