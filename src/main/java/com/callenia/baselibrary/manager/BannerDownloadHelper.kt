/*
 * Passes each banner image request to LoadImageUtil.load along with the caller's CallbackBitmap,
 * with no queueing of its own.
 */
package com.callenia.baselibrary.manager

import com.callenia.baselibrary.callback.CallbackBitmap

class BannerDownloadHelper {
    private val tag = "BannerDownloadHelper_"

    fun addTask(url: String, callback: CallbackBitmap) {
        LoadImageUtil.load(url, callback)
    }
}
