/*
 * Hands IM page info requests to a lazily created ImPageInfoModel and forwards onDestroy to it.
 */
package com.callenia.baselibrary.present

import com.callenia.baselibrary.utils.RequestDataBack

class ImPageInfoPresenter {

    private val model: ImPageInfoModel by lazy { ImPageInfoModel() }

    fun getImPageIfo(userId:String,resultBack: RequestDataBack){
        model.getImPageInfo(userId, resultBack)
    }

    fun onDestroy(){
        model.onDestroy()
    }
}
