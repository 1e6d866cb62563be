/*
 * Shows a web page inside a dialog fragment and serves as the page-action target for the app's
 * shared JavaScript bridge. newInstance packs the URL and source into the arguments and applies a
 * cancelable bottom style with 0.5 dim. initView then reads those arguments, connects the bridge
 * to this dialog and only after that loads the URL, so page scripts can reach the dialog from the
 * start. onDestroyView clears the bridge's target again, so the shared bridge object stops calling
 * back into a dialog whose views are gone.
 */
package com.callenia.baselibrary.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import com.callenia.baselibrary.R
import com.callenia.baselibrary.base.IJsFace
import com.callenia.baselibrary.callback.CallbackWebAction
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.web.ComWebView
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import kotlinx.android.synthetic.main.threexdjy_dialog_common_web.*

open class CommonWebDialog : BaseDialogFragment(), CallbackWebAction {

    companion object {
        private const val KEY_JUMP_URL = "jump_url"
        private const val KEY_OPEN_SOURCE = "open_source"
        /**
         * The two strings are stored under the keys that initArgs later reads back.
         */
        fun newInstance(jumpUrl: String, source: String): CommonWebDialog {
            val dialogFragment = CommonWebDialog()
            val bundle = Bundle()
            bundle.putString(KEY_JUMP_URL, jumpUrl)
            bundle.putString(KEY_OPEN_SOURCE, source)
            dialogFragment.arguments = bundle
            val bottom = ConfigStyle.BOTTOM
            bottom.cancelable = true
            bottom.dimAmount = 0.5f
            dialogFragment.setConfig(bottom)
            return dialogFragment
        }
    }


    private var mJumpUrl = ""

    private var mSource = ""

    // CommonWebHalfDialog overrides only the height, keeping this width.
    override fun getDialogWidth(): Int {
        return -1
    }

    override fun getDialogHeight(): Int {
        return -1
    }

    override fun onCreateContentView(): Any {

        return R.layout.threexdjy_dialog_common_web
    }


    // initArgs must run first, since the URL it fills is what gets loaded, and the bridge is wired
    // before loading so the page can call back.
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        initWebView()
        webView.loadWebUrl(mJumpUrl)
    }

    private fun initArgs() {
        val args = arguments
        // If the key is missing the empty default stays, so an empty URL is passed on to
        // loadWebUrl.
        if (args != null) mJumpUrl = args.getString(KEY_JUMP_URL, mJumpUrl)
        if (args != null) mSource = args.getString(KEY_OPEN_SOURCE, mSource)
    }

    private fun initWebView() {
        webView.setBackgroundColor(Color.TRANSPARENT)
        // A bridge that does not implement IJsFace still goes to setWebProxy, it just gets no
        // target and cannot call back into this dialog.
        var jsFace = ZyBaseAgent.appCommonJSFace
        if (jsFace is IJsFace) {
            jsFace.setWebUiActionProxy(this)
        }
        webView.setWebProxy(jsFace, this)
    }

    // Dropping the target here pairs with setting it in initWebView; without it the shared bridge
    // would keep a reference to this dialog after its view is destroyed.
    override fun onDestroyView() {
        super.onDestroyView()

        var jsFace = ZyBaseAgent.appCommonJSFace
        if (jsFace is IJsFace) {
            jsFace.setWebUiActionProxy(null)
        }
    }

    override fun initData() {

    }

    override fun lazyLoad() {

    }

    // With no attached activity the loading view is not shown at all.
    override fun showLoading() {
        activity?.let {
            MyLoadViewManager.show(it)
        }

    }

    override fun hideLoading() {
        MyLoadViewManager.close()
    }

    override fun closePage() {
        dismiss()
    }

    // The script goes through the same loadWebUrl call used for page URLs and yields no result;
    // the safe call skips it when the view is already gone.
    override fun invokeJsFun(jsFun: String) {
        webView?.run {

            loadWebUrl(jsFun)
        }
    }

    override fun evaluateJsFun(script: String, resultCallback: ValueCallback<String>?) {
        webView?.run {

            evaluateJavascript(script, resultCallback)
        }
    }

    override fun updateTitle(title: String) {

    }

    override fun refreshPage() {

    }

    override fun handleBackAction() {

    }

}
