/*
 * Sends feed posts and profile image changes through PicModel and passes results to a PicContract
 * view. publishDynamic hands every response to the view without checking its code and shows no
 * loading state. uploadImage wraps its request in showLoading and hideLoading. It uses the
 * request's sortOrder to decide whether a success is reported as an upload or a deletion.
 */
package zyxd.fish.live.mvp.presenter

import com.callenia.baselibrary.bean.UploadPersonImage
import com.callenia.baselibrary.bean.publishDynamicRequest
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import zyxd.fish.live.base.BasePresenter
import zyxd.fish.live.mvp.contract.PicContract
import zyxd.fish.live.mvp.model.PicModel
import zyxd.fish.live.utils.AppUtil

class PicPresenter : BasePresenter<PicContract.View>() {

    private val model: PicModel by lazy {
        PicModel()
    }

    fun publishDynamic(request: publishDynamicRequest) {
        val subscribe = model
                .getpublishDynamic(request)
                .retryWhen(RetryWithDelay())
                .subscribe({
                    mView?.run {
                        publishDynamicSuccess(it)
                    }
                }, {
                    // Prefixing an empty string turns a null exception message into the text
                    // "null" instead of passing null on.
                    mView?.showError(0, 0, ""+it.message)
                })
        addSubscription(subscribe)
    }

    /**
     * positon is not used by the request; it is only handed to deletePicSuccess so the view knows
     * which item went away.
     */
    fun uploadImage(uploadPersonImage: UploadPersonImage,positon:Int) {
        mView?.showLoading()
        val subscribe = model.uploadImage(uploadPersonImage)
                .retryWhen(RetryWithDelay())
                .subscribe({
                    mView?.run {
                        // A nonzero code sends the server message to two places: a toast on the
                        // current activity, and showError with the full code and msgCode.
                        if (it.code != 0) {
                            AppUtil.showToast(ZyBaseAgent.getActivity(), it.msg)
                            showError(it.code, it.msgCode, it.msg)
                        } else {
                           // b == 0 means an upload, otherwise a deletion
                           if(uploadPersonImage.sortOrder==0){
                               uploadPicSuccess()
                           }else{
                               deletePicSuccess(positon)
                           }

                        }
                        // hideLoading runs after either branch, so the view is told the result
                        // before the loading state ends.
                        hideLoading()
                    }
                }, {
                    mView?.run {
                        hideLoading()
                        showError(0, 0, "" + it.message)
                    }
                })
        addSubscription(subscribe)
    }
}
