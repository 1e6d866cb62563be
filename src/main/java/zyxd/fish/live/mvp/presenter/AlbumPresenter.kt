/*
 * Loads, deletes and adds album photos for the current user by calling AlbumModel and passing
 * results to the AlbumView. Each feature has two levels: a callback method that talks to the
 * model, and an entry point that casts the data and calls the view. Failures show their message as
 * a toast. Adding photos is a chain: pick local paths, then upload them one at a time on a new
 * thread while collecting the returned names in uploadOkPhotoNameInfo, then submit the joined
 * names through uploadImage, which closes the loading view. onDestroy forwards to the model.
 */
package zyxd.fish.live.mvp.presenter

import android.app.Activity
import com.callenia.baselibrary.bean.AlbumInfo
import com.callenia.baselibrary.bean.DelMyPhotoAlbumReq
import com.callenia.baselibrary.bean.FindPicOrVideo
import com.callenia.baselibrary.bean.PicOrVideoList
import com.callenia.baselibrary.bean.UploadPersonImage
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.UploadPhotoManager
import com.daltavia.frame.utils.ActivityUtils
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.mvp.contract.AlbumView
import zyxd.fish.live.mvp.model.AlbumModel
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils

/**
 * albumView is nullable, and every view call uses a safe call, so with a null view the results are
 * dropped without error.
 */
class AlbumPresenter(val albumView: AlbumView?) {
    private val TAG: String? = "AlbumPresenter_"
    private var uploadOkPhotoNameInfo = ""//上传成功的图片名称，以#分隔
    /**
     * Created on first use, so a presenter that never makes a request never builds a model.
     */
    private val model: AlbumModel by lazy { AlbumModel() }

    //****************************专辑
    fun getMyPhotoAlbumList() {
        // Sends the request for the user id in CacheData and passes only non-null data to the
        // view, as AlbumInfo.
        getMyPhotoAlbumListBack(
            UserId(CacheData.mUserId),
            object : CallBackAny {
                override fun onBack(code: Int, msg: String?, data: Any?) {
                    if (data != null) {
                        val albumInfo = data as AlbumInfo
                        albumView?.albumListSuccess(albumInfo)
                    }
                }
            })
    }

    /**
     * Only code 0 with non-null data reaches the callback. A non-zero code in onSuccess gives
     * neither a callback nor a toast, so the caller hears nothing.
     */
    fun getMyPhotoAlbumListBack(req: UserId, any: CallBackAny?) {
        model.getMyPhotoAlbumList(req, object : RequestDataBack {
            override fun onSuccess(
                data: Any?,
                msg: String?,
                codemsg: String?,
                code: Int,
                codemsgs: Int?,
                extra: Any?,
                pageCount: Int
            ) {
                if (code == 0) {
                    if (data != null) {
                        any?.onBack(code, msg, data)
                    }
                }
            }

            // On failure only the toast appears; the callback is not called, so callers waiting on
            // it get no reply.
            override fun onFail(msg: String?, code: Int, extra: Any?, pageCount: Int) {
                if (msg != null) {
                    ToastUtil.showToast(msg)
                }
            }
        })
    }

    /**
     * On code 0, a non-null server message goes to SettingUtil.successCode with the top activity,
     * and then the view is told. A non-zero code does nothing.
     */
    fun delMyPhotoAlbum(req: DelMyPhotoAlbumReq) {
        model.delMyPhotoAlbum(req, object : RequestDataBack {
            override fun onSuccess(
                data: Any?,
                msg: String?,
                codemsg: String?,
                code: Int,
                codemsgs: Int?,
                extra: Any?,
                pageCount: Int
            ) {
                if (code == 0) {
                    msg?.let { SettingUtil.successCode(ActivityUtils.getTopActivity(), it) }
                    albumView?.delMyPhotoAlbumSuccess()
                }
            }

            override fun onFail(msg: String?, code: Int, extra: Any?, pageCount: Int) {
                if (msg != null) {
                    ToastUtil.showToast(msg)
                }
            }
        })
    }

    //**********************老点相册
    fun getImageListBack(req: FindPicOrVideo) {
        // The same two-level pattern as the album list, with PicOrVideoList as the data type.
        getImageList(req, object : CallBackAny {
            override fun onBack(code: Int, msg: String?, data: Any?) {
                if (data != null) {
                    val picOrVideoList = data as PicOrVideoList
                    albumView?.albumListOldSuccess(picOrVideoList)
                }
            }
        })
    }

    /**
     * Uses the same filter as getMyPhotoAlbumListBack: only code 0 with non-null data is passed
     * on, and failures only show a toast.
     */
    fun getImageList(request: FindPicOrVideo, any: CallBackAny?) {
        model.getImageList(request, object : RequestDataBack {
            override fun onSuccess(
                data: Any?,
                msg: String?,
                codemsg: String?,
                code: Int,
                codemsgs: Int?,
                extra: Any?,
                pageCount: Int
            ) {
                if (code == 0) {
                    if (data != null) {
                        any?.onBack(code, msg, data)
                    }
                }
            }

            override fun onFail(msg: String?, code: Int, extra: Any?, pageCount: Int) {
                if (msg != null) {
                    ToastUtil.showToast(msg)
                }
            }
        })
    }

    //***********************专辑-上传照片
    fun uploadImage(photoStr: String, type: Int) {
        // Sends the cached user id, a literal 0, the '#'-joined names and the type. The loading
        // view is closed on every reply, because uploadImageBack calls back on both success and
        // failure.
        uploadImageBack(
            UploadPersonImage(CacheData.mUserId, 0, photoStr, type),
            object : CallBackAny {
                override fun onBack(code: Int, msg: String?, data: Any?) {
                    MyLoadViewManager.close()
                    if (code == 0) {
                        albumView?.uploadPicSuccess()
                    }
                }
            })
    }

    /**
     * Unlike the other callback methods, this one always calls back: onSuccess with any code, and
     * onFail with null data. This lets the caller always end its loading state.
     */
    fun uploadImageBack(req: UploadPersonImage, any: CallBackAny?) {
        model.uploadImg(req, object : RequestDataBack {
            override fun onSuccess(
                data: Any?,
                msg: String?,
                codemsg: String?,
                code: Int,
                codemsgs: Int?,
                extra: Any?,
                pageCount: Int
            ) {
                if (code == 0) {
                    msg?.let { SettingUtil.successCode(ActivityUtils.getTopActivity(), it) }
                }
                // Reached for every code, not only 0, so the caller must check the code itself.
                any?.onBack(code, msg, data)
            }

            override fun onFail(msg: String?, code: Int, extra: Any?, pageCount: Int) {
                if (msg != null) {
                    ToastUtil.showToast(msg)
                }
                any?.onBack(code, msg, null)
            }
        })
    }

    //****************专辑-添加
    fun addImageAndUpload(mContext: Activity?, type: Int, albumType: Int, id: Int) {
        // A null activity returns before the picker opens, so nothing is uploaded.
        if (mContext == null) return
        // The fourth argument is 1 when type is 7 and 5 for any other type. The same type is later
        // sent as photoType in the final submission.
        UploadPhotoManager.getIconLocalPath(
            mContext,
            null,
            0,
            if (type == 7) 1 else 5,
            albumType,
            id
        ) { result, _ ->
            if (result != null && result.size > 0) {
                val thread: Thread = object : Thread() {
                    override fun run() {
                        super.run()
                        MyLoadViewManager.show(mContext) //显示等待动画
                        // Cleared before each batch so names from an earlier batch are not
                        // submitted again.
                        uploadOkPhotoNameInfo = ""
                        uploadToAliYunStart(mContext, result, 0, type)
                    }
                }
                thread.start()
            }
        }
    }

    // 逐张上传，全部处理完后提交图片名称
    private fun uploadToAliYunStart(
        mContext: Activity?,
        photoList: MutableList<String>,
        position: Int,
        photoType: Int
    ) {
        if (mContext == null) return
        // Ends the chain once position passes the last index. For example, with 3 photos, position
        // 3 ≥ 3 submits. If every upload failed, an empty string is still submitted.
        if (position >= photoList.size) {
            uploadImage(uploadOkPhotoNameInfo, photoType)
            return
        }
        val item = photoList[position]
        // The name is the current milliseconds followed by the position. For example, millis
        // 123456 at position 2 gives "1234562.png".
        val imgName =
            ("" + System.currentTimeMillis().toString()) + position + ".png"
        // Sends the local path under the "personal_img/" prefix, with the activity and the cached
        // user id.
        UploadUtils.upload(
            "personal_img/", imgName, item, 1,
            object : UploadListener {
                override fun uploadSuccess(fileName: String, code: Int) {
                    // Joins names with '#'. The first success gives "a.png" and the second gives
                    // "a.png#b.png".
                    if (uploadOkPhotoNameInfo.isNotEmpty()) {
                        uploadOkPhotoNameInfo = uploadOkPhotoNameInfo + "#" + fileName
                    } else {
                        uploadOkPhotoNameInfo = fileName
                    }
                    // The next upload starts only from this callback, so photos are uploaded
                    // strictly in order.
                    uploadToAliYunStart(mContext, photoList, position + 1, photoType)
                }

                override fun uploadProgress(currentSize: Long, totalSize: Long) {
                }

                // A failed photo is skipped without recording a name, and the chain goes on, so
                // the submitted list leaves out failures.
                override fun uploadFail(errMsg: String) {
                    uploadToAliYunStart(mContext, photoList, position + 1, photoType)
                }
            }, mContext,CacheData.mUserId)
    }

    fun onDestroy() {
        model.onDestroy()
    }
}
