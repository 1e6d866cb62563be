/*
 * Resolves and downloads the video and cover files of IM video messages into per-user folders
 * under the app base path. The path getters return an empty string when the local file is absent,
 * and getVideoPath also starts a download in that case. A finished video download posts
 * EventIMVideo on the default EventBus. A finished cover download invokes the callback field, so
 * that field must be set before downImVideoInfo runs. Progress and errors are ignored.
 */
package com.callenia.baselibrary.helper

import android.text.TextUtils

import com.callenia.baselibrary.callback.Callback
import com.callenia.baselibrary.event.EventIMVideo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMVideoElem

import java.io.File

import org.greenrobot.eventbus.EventBus

class IMVideoMsgHelper {
    /**
     * Invoked after each successful cover download; while it is null, completion goes unnoticed.
     */
    public var callback: Callback? = null

    fun getVideoCoverPath(message: V2TIMMessage): String {
        if (message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            return ""
        }
        val videoElem = message.getVideoElem()
        // The UUID is appended straight to the folder string; with an empty base path only the
        // UUID itself is checked.
        val snapshotPath = getVideoCoverBasePath() + videoElem.getSnapshotUUID()
        if (File(snapshotPath).exists()) {
            return snapshotPath
        }
        return ""
    }


    /**
     * 获取vidoe在app 文件夹下固定的位置，如果没有下载，则下载在本地。
     */
    fun getVideoPath(message: V2TIMMessage): String {
        if (message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            return ""
        }
        val videoElem = message.getVideoElem()
        val showVideoPath = getVideoBasePath() + videoElem.getVideoUUID()
        if (File(showVideoPath).exists()) {
            return showVideoPath
        }
        //没获取到时候去下载
        downImVideo(message)
        // An empty result means the file is not local yet, and completion is announced later
        // through EventIMVideo.
        return ""
    }

    /**
     * 下载IM Video 信息 视频封面
     *
     * @param message message
     */
    fun downImVideoInfo(message: V2TIMMessage) {
        // Without a base path no cover location can be built, so nothing is downloaded.
        if (TextUtils.isEmpty(AppUtils.getBasePath())) {
            return
        }
        val videoElem = message.getVideoElem()
        if (videoElem == null) {
            return
        }
        //下载 视频封面
        downImVideoCover(videoElem)
    }

    /**
     * The folder is per user: base path, a fixed segment, then the user id. For example, base
     * /data/x with user 42 gives /data/x/im/imVideoFileName/42.
     */
    private fun getVideoBasePath(): String {
        val userId = CacheData.mUserId
        //获取 app 沙盒统一的基础地址。
        val basePath = AppUtils.getBasePath()
        if (TextUtils.isEmpty(basePath)) {
            return ""
        }
        return basePath + "/im/imVideoFileName/" + userId
    }

    private fun getVideoCoverBasePath(): String {
        //用户Id
        val userId = CacheData.mUserId
        //获取 app 沙盒统一的基础地址。
        val basePath = AppUtils.getBasePath()
        if (TextUtils.isEmpty(basePath)) {
            return ""
        }
        return basePath + "/im/imVideoCoverFileName/" + userId
    }

    /**
     * 下载视频
     *
     * @param message 视频消息
     */
    fun downImVideo(message: V2TIMMessage) {
        val videoElem = message.getVideoElem()
        if (videoElem == null) {
            return
        }
        val showVideoPath = getVideoBasePath() + videoElem.getVideoUUID()
        // An existing file counts as already downloaded, so no event is posted in this case.
        if (File(showVideoPath).exists()) {
            return
        }
        videoElem.downloadVideo(
            showVideoPath,
            object : V2TIMDownloadCallback {
                override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {
                }

                override fun onSuccess() {
                    // The event carries the original message object.
                    EventBus.getDefault().post(EventIMVideo(message))
                }

                override fun onError(code: Int, desc: String) {
                }
            }
        )
    }

    /**
     * 下载IM Video 信息封面,下载完毕之后，根据下载Callback 通知页面刷新。
     *
     * @param videoElem 消息的Elem
     */
    private fun downImVideoCover(videoElem: V2TIMVideoElem) {
        val coverPath = getVideoCoverBasePath() + videoElem.getSnapshotUUID()
        if (File(coverPath).exists()) {
            //如果已下载，直接不下载
            return
        }
        videoElem.downloadSnapshot(
            coverPath,
            object : V2TIMDownloadCallback {
                override fun onSuccess() {
                    //回调 页面刷新
                    callback?.callback()
                }

                // Failures are swallowed and the callback is not called, so no refresh happens.
                override fun onError(code: Int, desc: String) {
                }

                override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {
                }
            }
        )
    }
}
