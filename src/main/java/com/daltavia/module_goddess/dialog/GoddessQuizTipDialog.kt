/*
 * Centered dialog whose confirm button opens the URL passed to newInstance in a CommonWebDialog
 * and then closes itself. The URL travels through the fragment arguments. openGoddessQuizH5 reads
 * it back, does nothing when it is missing or blank, and needs a host activity for the fragment
 * manager.
 */
package com.daltavia.module_goddess.dialog

import android.os.Bundle
import android.view.View
import com.callenia.baselibrary.dialog.CommonWebDialog
import com.daltavia.module_goddess.databinding.ThreexdjyGoddessDialogQuizTipBinding
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

class GoddessQuizTipDialog : BaseDialogFragment() {
    private lateinit var binding: ThreexdjyGoddessDialogQuizTipBinding

    override fun onCreateContentView(): Any {
        binding = ThreexdjyGoddessDialogQuizTipBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.goddessQuizTipConfirm.setOnClickListener {
            // The web dialog is shown on the activity's fragment manager before this dialog
            // dismisses, so dismissing this one does not remove it.
            openGoddessQuizH5()
            dismiss()
        }
    }

    private fun openGoddessQuizH5() {
        // orEmpty turns a missing argument into an empty string, which the blank check then
        // rejects.
        val goddessQuizUrl = arguments?.getString(ARG_GODDESS_QUIZ_URL).orEmpty()
        if (goddessQuizUrl.isBlank()) return
        // activity is null when the fragment is detached, and then no page opens.
        activity?.let {
            CommonWebDialog.newInstance(
                goddessQuizUrl,
                "我的页面女神答题弹窗"
            ).show(
                it.supportFragmentManager,
                "女神答题弹窗去答题跳转"
            )
        }
    }

    override fun lazyLoad() = Unit

    override fun initData() = Unit

    companion object {
        private const val ARG_GODDESS_QUIZ_URL = "arg_goddess_quiz_url"

        fun newInstance(goddessQuizUrl: String): GoddessQuizTipDialog {
            return GoddessQuizTipDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_GODDESS_QUIZ_URL, goddessQuizUrl)
                }
                setConfig(
                    ConfigStyle.CENTER.apply {
                        cancelable = false
                        canceledOnTouchOutside = false
                    }
                )
            }
        }
    }
}
