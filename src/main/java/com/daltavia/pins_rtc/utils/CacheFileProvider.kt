/*
 * Function object that, on each call, asks the download helper for the cache file of one fixed
 * URL.
 */
package com.daltavia.pins_rtc.utils

import com.callenia.baselibrary.helper.VideoDownloadHelper
import java.io.File

internal class CacheFileProvider(
    private val downloadHelper: VideoDownloadHelper,
    private val musicUrl: String
) : () -> File {
    override fun invoke(): File = downloadHelper.getCacheFile(musicUrl)
}
