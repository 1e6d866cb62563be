/*
 * Fragment dialog that tells the user an account is unavailable and shows the reason fetched from
 * the server for a target uid. initView reads the arguments first, because initClick and the
 * request both depend on those fields. A successful reply with a non-empty name fills the title
 * and description, and any jump actions become a clickable span. Failures and empty replies fall
 * back to the default tip passed to newInstance. The dialog cannot be cancelled, and its confirm
 * button finishes the host activity.
 */
package com.callenia.baselibrary.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.callenia.baselibrary.R
import com.callenia.baselibrary.bean.JumpInfo
import com.callenia.baselibrary.bean.UserReq
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RichTextUtil
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import kotlinx.android.synthetic.main.threexdjy_dialog_account_unavailable.view.*

class CommonAccountUnavailableDialog : BaseDialogFragment() {

    // This is set through setOnNegativeBtnClick. While it is null, tapping the negative button
    // does nothing.
    private var onNegativeBtnClick: ((CommonAccountUnavailableDialog) -> Unit)? = null
    private var mSource = ""
    private var mTargetUid = ""
    private var mDefTips = ""
    private var negativeText = ""

    override fun onCreateContentView(): Any = R.layout.threexdjy_dialog_account_unavailable

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        initClick()
        requestBreakRuleInfo(mTargetUid)
    }

    private fun initClick() {
        // The negative button is shown only when negativeText is non-empty. A null argument leaves
        // the field at its empty default, which hides the button.
        requireView().tvNegativeBtn.visibility = if (negativeText.isNotEmpty()) View.VISIBLE else View.GONE
        if (negativeText.isNotEmpty()) requireView().tvNegativeBtn.text = negativeText
        requireView().tvNegativeBtn.setOnClickListener { onNegativeBtnClick?.invoke(this) }
        // The confirm button closes the dialog and also finishes the host activity.
        requireView().tvForbidButton.setOnClickListener {
            dismiss()
            activity?.finish()
        }
    }

    private fun initArgs() {
        arguments?.apply {
            // Each elvis keeps the empty default when the key is missing from the arguments.
            mSource = getString(KEY_OPEN_SOURCE)?:mSource
            mTargetUid = getString(KEY_TARGET_UID)?:mTargetUid
            mDefTips = getString(KEY_TIPS_MSG)?:mDefTips
            negativeText = getString(NEGATIVE_TEXT)?:negativeText
        }
    }

    @SuppressLint("CheckResult")
    private fun requestBreakRuleInfo(targetUid: String) {
        val req = UserReq(AppUtils.getUserId(), AppUtils.toLong(targetUid))
        // The call is composed with SchedulerUtils.ioToMain and retried according to
        // RetryWithDelay.
        RetrofitHelper.service().getBreakRuleInfo(req)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe(success@{ result ->
                    if (view == null) return@success
                    // Example: code 0 with name "Banned" and category "Spam" sets the title to
                    // "Banned", the description to "Spam", and passes the jumps as actions. Any
                    // other code, or an empty name, shows the default tip.
                    if (result.code == 0) {
                        if (!result.data.name.isNullOrEmpty()) {
                            setReason(result.data.name, result.data.category, result.data.jumps)
                        } else {
                            showDefTitle()
                        }
                    } else {
                        showDefTitle()
                    }
                }, {
                    // The view is checked because requireView throws once the fragment's view is
                    // gone.
                    if (view != null) showDefTitle()
                })
    }

    private fun showDefTitle() {
        // An empty description hides tvForbidDesc, so only the default title is shown.
        setReason(mDefTips, "")
    }

    // An empty desc hides the description. A desc with no actions is shown as plain text.
    // Otherwise the first action key inside desc is made clickable.
    private fun setReason(reason: String?, desc: String?,actionMap :Map<String,JumpInfo>?=null) {
        requireView().tvForbidTitle.text = reason
        if (desc.isNullOrEmpty()) {
            requireView().tvForbidDesc.visibility = View.GONE
        } else {
            if (actionMap.isNullOrEmpty()) {
                requireView().tvForbidDesc.text = desc
            } else {
                handleHighlightDesc(desc, actionMap)
            }
            requireView().tvForbidDesc.visibility = View.VISIBLE
        }
    }

    // Makes the first action key inside the description clickable; falls back to plain text on failure
    private fun handleHighlightDesc(content: String, actionMap :Map<String,JumpInfo>) {
       try {
           // Only the first key in the map's iteration order becomes a link.
           val key = actionMap.keys.first()
           val value = actionMap[key]
           val spannableString = SpannableString(content)
           // Example: content "Tap Appeal now" with key "Appeal" gives start 4 and end 10. A key
           // that is not found gives start -1, setSpan throws, and the catch falls back to plain
           // text.
           val start = content.indexOf(key)
           val end = start+key.length
           spannableString.setSpan(object : ClickableSpan() {
               override fun onClick(widget: View) {
                   // The click goes through only when AppUtils.updateViewTime(1000) returns true.
                   // It passes the JumpInfo with a fixed source label.
                   if (AppUtils.updateViewTime(1000)) RichTextUtil.doClickLogic(value, 0, "账户不可用弹窗")
               }

               override fun updateDrawState(ds: TextPaint) {
                   // The link colour comes from the JumpInfo, or "#FFFFFF" when it has none.
                   val color = value?.color?:"#FFFFFF"
                   ds.color = Color.parseColor(color)
               }
           }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
           // A transparent highlight stops a coloured background from flashing when the link is
           // pressed.
           requireView().tvForbidDesc.highlightColor = Color.TRANSPARENT
           // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
           requireView().tvForbidDesc.movementMethod = LinkMovementMethod.getInstance()
           requireView().tvForbidDesc.text = spannableString
       }catch (e:Throwable){requireView().tvForbidDesc.text = content}

    }


    // The method returns this so the call can be chained after newInstance.
    fun setOnNegativeBtnClick(onClick: (CommonAccountUnavailableDialog) -> Unit):CommonAccountUnavailableDialog {
        this.onNegativeBtnClick = onClick
        return this
    }

    override fun initData() {

    }

    override fun lazyLoad() {

    }

    companion object {
        private const val KEY_TARGET_UID = "Target_Uid"
        private const val KEY_TIPS_MSG = "Tips_Msg"
        private const val KEY_OPEN_SOURCE = "open_source"
        private const val NEGATIVE_TEXT = "negativeText"

        /**
         * Values go into the arguments bundle so the fragment can read them again after it is
         * recreated. The dialog is centred, cannot be cancelled by back or outside touches, and
         * dims the background to 0.5.
         */
        fun newInstance(targetUid: String, tips: String,negativeText:String?,source:String): CommonAccountUnavailableDialog {
            val fragment = CommonAccountUnavailableDialog()
            val bundle = Bundle()
            bundle.putString(KEY_TARGET_UID, targetUid)
            bundle.putString(KEY_TIPS_MSG, tips)
            bundle.putString(KEY_OPEN_SOURCE, source)
            bundle.putString(NEGATIVE_TEXT, negativeText)
            fragment.arguments = bundle
            fragment.setConfig(ConfigStyle.CENTER.apply {
                cancelable = false
                canceledOnTouchOutside = false
                dimAmount = 0.5f
            })
            return fragment
        }
    }

}
