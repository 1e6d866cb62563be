package zyxd.fish.live.web

import zyxd.fish.live.callback.CallBackAny

/**
 * The family box sign-in's answer for the task dialog's page: the presenter shows the message; a
 * successful sign-in reloads the page so it shows the signed state.
 */
internal class FamilyBoxSignCallback(private val face: HtmlTaskDialogWeb.JsFace) : CallBackAny {
    override fun onBack(code: Int, msg: String?, data: Any?) {
        if (code == 0) face.webView?.post { face.webView?.reload() }
    }
}
