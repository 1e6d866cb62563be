/*
 * Sends album requests through RequestBase helpers; each method takes its own name, stops if
 * isRequesting reports true or the id is not positive, then subscribes itself, registers the
 * Disposable under that name, retries with RetryWithDelay, and hands every outcome to
 * parseCallback, returning nothing, unlike AcceptModel.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.bean.DelMyPhotoAlbumReq
import com.callenia.baselibrary.bean.FindPicOrVideo
import com.callenia.baselibrary.bean.UploadPersonImage
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils

import zyxd.fish.live.api.ApiService

class AlbumModel : RequestBase() {

    private val tag = "AlbumModel_"
    /**
     * Built lazily on the first request and reused afterwards by this instance.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    /**
     * resultBack is passed only to isRequesting, which runs before the id check and so is
     * consulted even when the request is then dropped; for example, with request.a = 0 the method
     * returns before any network call and nothing here calls back.
     */
    fun getMyPhotoAlbumList(request: UserId, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        if (request.a <= 0L) {
            return
        }
        // retryWhen sits below compose, so an error resubscribes and resends the request; the
        // error branch reaches parseCallback, with a null response and the throwable, only after
        // RetryWithDelay stops retrying.
        addDisposable(apiService.getMyPhotoAlbumList(request).compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ ob -> parseCallback(ob, methName, null, 0, true, null) }, { e ->
                parseCallback(null, methName, null, 0, true, e)
            }), methName
        )
    }

    fun delMyPhotoAlbum(request: DelMyPhotoAlbumReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // Follows the same pattern as getMyPhotoAlbumList; an albumId of 0 or less ends the call
        // with no request.
        if (request.albumId <= 0L) {
            return
        }
        addDisposable(apiService.delMyPhotoAlbum(request).compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ ob -> parseCallback(ob, methName, null, 0, true, null) }, { e ->
                parseCallback(null, methName, null, 0, true, e)
            }), methName
        )
    }

    fun getImageList(request: FindPicOrVideo, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // An id of 0 or less ends the call with no request and no callback.
        if (request.id <= 0L) {
            return
        }
        addDisposable(apiService.getImageList(request).compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ ob -> parseCallback(ob, methName, null, 0, true, null) }, { e ->
                parseCallback(null, methName, null, 0, true, e)
            }), methName
        )
    }

    fun uploadImg(request: UploadPersonImage, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // A personId of 0 or less ends the call before the upload is sent.
        if (request.personId <= 0L) {
            return
        }
        addDisposable(apiService.uploadImg(request).compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ ob -> parseCallback(ob, methName, null, 0, true, null) }, { e ->
                parseCallback(null, methName, null, 0, true, e)
            }), methName
        )
    }

}
