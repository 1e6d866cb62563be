/*
 * Requests red point data through a lazily created RedPointModel and passes the resulting count to
 * a nullable RedPointView. onDestroy calls the model's onDestroy and clears the view, so callbacks
 * that arrive later reach no view.
 */
package com.callenia.baselibrary.present

import com.callenia.baselibrary.bean.RedPointRsp
import com.callenia.baselibrary.model.RedPointModel
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.view.RedPointView

class RedPointPresent(view: RedPointView?) {

    var view: RedPointView? = view
        private set

    private val model:RedPointModel by lazy { RedPointModel() }

    fun onDestroy(){
        model.onDestroy()
        view = null
    }

    fun requestRedPointInfo(
            requestType: Int,
            actionType:Int
    ) {
        model.requestRedPontInfo(requestType,actionType,object : RequestDataBack{
            override fun onSuccess(
                    data: Any?,
                    requestName: String?,
                    message: String?,
                    code: Int,
                    count: Int?,
                    extra: Any?,
                    flag: Int
            ) {
                // Any nonzero code is ignored, so the view changes only on code 0.
                if (code != 0) {
                    return
                }
                // Request type 2 always sets the count to 0 without reading data. Other types need
                // a RedPointRsp: for example, pointCount 3 with actionType 1 calls
                // updateRedPointView(3, 1).
                if (requestType == 2){
                    view?.updateRedPointView(0,actionType)
                }else{
                    if (data is RedPointRsp) {
                        view?.updateRedPointView(data.pointCount, actionType)
                    }
                }
            }

            override fun onFail(message: String?, code: Int, data: Any?, flag: Int) {
            }
        })
    }

}
