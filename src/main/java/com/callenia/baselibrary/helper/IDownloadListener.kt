/*
 * Callback for a finished download, where handling a failure is optional.
 */
package com.callenia.baselibrary.helper

import java.io.File

interface IDownloadListener {
    fun onDownloadSuccess(file: File)
    fun onDownloadFail() {}
}
