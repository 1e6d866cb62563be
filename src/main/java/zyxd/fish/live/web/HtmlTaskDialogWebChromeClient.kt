package zyxd.fish.live.web

import android.webkit.WebChromeClient

/** The task dialog's web view runs the page's JS dialogs and progress with the platform defaults. */
internal class HtmlTaskDialogWebChromeClient : WebChromeClient()
