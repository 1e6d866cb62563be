package zyxd.fish.live.utils

/**
 * OSS upload callbacks of UploadUtils: progress while sending, then either success with the stored
 * file name and type, or failure with a message.
 */
interface UploadListener {
    fun uploadSuccess(fileName: String, fileType: Int)
    fun uploadProgress(currentSize: Long, totalSize: Long)
    fun uploadFail(errMsg: String)
}
