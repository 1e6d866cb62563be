/*
 * Compresses a picked image off the main thread and collects per-file upload results into one
 * profile-image request. Each uploader callback bumps a success or failure counter, and once the
 * two together reach size, the successful file names are joined with '#' and sent through the
 * presenter. When the presenter reports success, each uploaded name is mapped back to its local
 * path through uploadPicMap. Those paths are put at the front of mImages, and the pending name
 * list is cleared.
 */
package zyxd.fish.live.manager

import android.text.TextUtils
import com.callenia.baselibrary.bean.UploadPersonImage
import com.callenia.baselibrary.bean.refreshHello
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.ZyBaseAgent
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import zyxd.fish.live.callback.CallBackObj
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.contract.PicContract
import zyxd.fish.live.mvp.presenter.PicPresenter
import zyxd.fish.live.utils.DataUtil
import zyxd.fish.live.utils.Preference
import zyxd.fish.live.utils.UploadListener

/**
 * 图片管理，压缩，上传
 */
object PicManager : UploadListener, PicContract.View {

    // 头像
    private var mAvatar by Preference("user_avatar", "")

    // 上传成功数
    private var uploadSuccess = 0

    // 上传失败数
    private var uploadFail = 0

    // 待上传的图片数
    private var size = 0

    // 图片上传域名
    private var imageBaseUrl = ""

    // 当前用户下载图片域名
    private var mOssPath by Preference("oss_path", "")

    // 当前用户id
    private val mUserId: Long get() = CacheData.mUserId

    /**
     * Local image paths, with the newest batch at the front; deletePicSuccess removes entries by
     * position.
     */
    private val mImages = mutableListOf<String>()

    /**
     * Names of files the uploader reported as done, kept until the presenter accepts the batch and
     * uploadPicSuccess clears them.
     */
    private val mUploadImages = mutableListOf<String>()

    // 本地路径与上传地址的对应关系
    private val uploadPicMap = HashMap<String, String>()

    fun updateIcon(url: String) {
        mAvatar = url
    }

    /**
     * Runs on GlobalScope, so the callback fires on a background thread. The callback gets null
     * for an empty path or a missing file, and the original path String when there is no context,
     * no result or an exception. Otherwise it gets the compressed File, so callers must handle
     * both a String and a File.
     */
    fun compressor(filePath: String, callback: CallBackObj) {
        GlobalScope.launch {
            if (TextUtils.isEmpty(filePath)) {
                callback.back(null)
                return@launch
            }
            val file = File(filePath)
            if (!file.exists()) {
                callback.back(null)
                return@launch
            }
            try {
                val context = KBaseAgent.context
                if (context == null) {
                    callback.back(filePath)
                    return@launch
                }
                val file2 = Compressor.compress(context, file)
                if (file2 != null) {
                    callback.back(file2)
                    return@launch
                }
                callback.back(filePath)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.back(filePath)
            }
        }
    }

    override fun uploadProgress(progress: Long, max: Long) {
    }

    override fun uploadSuccess(fileName: String, index: Int) {
        uploadSuccess++
        mUploadImages.add(fileName)
        // The batch is sent only once every counted upload has reported, success or failure, so
        // size must be set before uploads start.
        if (uploadSuccess + uploadFail == size) {
            startUpload()
        }
    }

    /**
     * A failure counts toward completing the batch but adds no name, so only successful files are
     * sent; if every file fails, startUpload sends nothing.
     */
    override fun uploadFail(errMsg: String) {
        uploadFail++
        if (uploadSuccess + uploadFail == size) {
            startUpload()
        }
    }

    private val mPresenter by lazy {
        PicPresenter()
    }

    /**
     * 图片地址使用#分割后上传
     */
    private fun startUpload() {
        // For names a.jpg and b.jpg the buffer holds "a.jpg#b.jpg#", and dropping the last
        // character gives "a.jpg#b.jpg". The size check keeps substring from getting a negative
        // end.
        val builder = StringBuffer()
        if (mUploadImages.size > 0) {
            for (item in mUploadImages) {
                builder.append(item).append("#")
            }
            val mImageUrls =
                builder.toString().substring(0, builder.toString().length - 1)
            // 上传图片
            mPresenter.uploadImage(
                UploadPersonImage(
                    mUserId,
                    0,
                    mImageUrls,
                    3
                ), 0
            )
        }
    }

    override fun uploadPicSuccess() {
        // 上传成功后先加入本地数据
        val localImages = mutableListOf<String>()
        for (item in mUploadImages) {
            // The base URL is built only once and then cached. It uses mOssPath when that is set
            // and the app's source domain otherwise, ending in "personal_img/<userId>_".
            if (TextUtils.isEmpty(imageBaseUrl)) {
                imageBaseUrl = if (TextUtils.isEmpty(mOssPath)) {
                    "${DataUtil.getSourceDomain(
                        ZyBaseAgent.getApplication()
                    )}personal_img/${mUserId}_"
                } else {
                    "${mOssPath}personal_img/${mUserId}_"
                }
            }
            addLocalPath(item, localImages)
        }
        // Inserting at index 0 puts the accepted batch ahead of earlier images while keeping the
        // order of mUploadImages.
        mImages.addAll(0, localImages)
        mUploadImages.clear()
    }

    override fun deletePicSuccess(pos: Int) {
        // Throws IndexOutOfBoundsException if pos is outside mImages.
        mImages.removeAt(pos)
    }

    /**
     * Uses a substring test: every map entry whose upload address appears inside item adds its
     * local path, so one name can add several paths or none.
     */
    private fun addLocalPath(item: String, localImages: MutableList<String>) {
        for (entry in uploadPicMap.entries.iterator()) {
            val key = entry.key
            val value = entry.value
            if (item.contains(value)) {
                localImages.add(key)
            }
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(errorCode: Int, errorCoed: Int, msg: String) {

    }

    override fun publishDynamicSuccess(publishDynamicRequest: refreshHello) {
    }
}
