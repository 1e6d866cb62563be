/*
 * Callbacks an upload uses to report failure, byte progress and completion to its caller.
 */
package com.daltavia.pins_upload.callback

interface UploadListener {
    fun uploadFail(errorCode: String, errorMsg: String)
    fun uploadProgress(currentSize: Long, totalSize: Long)
    fun uploadSuccess(fileName: String, uploadType: Int)
}
