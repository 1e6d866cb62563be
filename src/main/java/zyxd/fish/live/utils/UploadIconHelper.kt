/*
 * Uploads a new avatar and records it. createTask gets a local image path through
 * UploadIconManager, and uploadToOss sends it under "img/" with a timestamp file name. On success,
 * doUploadSuccessLogic builds the file's public URL, submits it through EditInfoManager, and only
 * in that callback updates the cached avatar fields. Each step fetches the top activity again and
 * stops if it is finished. An upload failure only shows the error message as a toast.
 */
package zyxd.fish.live.utils

import androidx.appcompat.app.AppCompatActivity

import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.UploadIconManager
import com.daltavia.frame.utils.ActivityUtils

import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.EditInfoManager

class UploadIconHelper {

    fun createTask() {
        val topActivity = ActivityUtils.getTopActivity()
        if (AppUtils.isPageFinish(topActivity)) return
        UploadIconManager().getIconLocalPath(topActivity) {
            // A null path, for example when no image is obtained, ends the flow without uploading.
            if (it != null) {
                uploadToOss(it)
            }
        }
    }

    private fun uploadToOss(localPath: String) {
        val uploadListener = object : UploadListener {
            override fun uploadSuccess(fileName: String, fileType: Int) {
                doUploadSuccessLogic(fileName)
            }

            override fun uploadProgress(uploadSize: Long, totalSize: Long) {
            }

            override fun uploadFail(errMsg: String) {
                ToastUtil.showToast(errMsg)
            }
        }

        val topActivity = ActivityUtils.getTopActivity()
        if (AppUtils.isPageFinish(topActivity)) return
        // Only an AppCompatActivity can host the upload, so for any other top activity nothing is
        // uploaded and no message is shown.
        if (topActivity is AppCompatActivity) {
            UploadUtils.upload(
                "img/",
                System.currentTimeMillis().toString() + ".png",
                localPath,
                1,
                uploadListener,
                (topActivity as AppCompatActivity?)!!, AppUtils.getUserId()
            )
        }
    }

    private fun doUploadSuccessLogic(fileName: String) {
        val topActivity = ActivityUtils.getTopActivity()
        if (AppUtils.isPageFinish(topActivity)) return
        // The URL is the source domain, then "img/", then the user id, "_" and fileName; for user
        // id 42 and fileName "123.png" it ends in "img/42_123.png".
        val url = DataUtil.getSourceDomain(KBaseAgent.context) +
                "img/" + AppUtils.getUserId() + "_" + fileName
        EditInfoManager.updateInfo(topActivity, "c", url, -1) {
            // The avatar and its review copy both get the new URL, and only after updateInfo runs
            // this callback.
            CacheData.mAvatar = url
            CacheData.mAvatarReview = url
            AppUtils.resetUserIcon()
            DataUtil.cacheIcon(url)
            ToastUtil.showToast("上传头像成功")
        }
    }
}
