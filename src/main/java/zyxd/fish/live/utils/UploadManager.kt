package zyxd.fish.live.utils

import android.app.Activity

/** Uploads a file to OSS under dir/name through UploadUtils. */
object UploadManager {
    @JvmField
    val instance = this

    fun upload(dir: String, fileName: String, path: String, fileType: Int, callback: UploadListener, activity: Activity, userId: Long) =
        UploadUtils.upload(dir, fileName, path, fileType, callback, activity, userId)
}
