package zyxd.fish.live.utils

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The transparent web view that plays the large gift animations. */
class MyWeb @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr)
