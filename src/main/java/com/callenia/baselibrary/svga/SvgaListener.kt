/*
 * Loading callbacks, with onReady and onFinished as no-op defaults and onError required.
 */
package com.callenia.baselibrary.svga

interface SvgaListener {
    fun onReady() {}

    fun onFinished() {}

    fun onError(error: SvgaError)
}
