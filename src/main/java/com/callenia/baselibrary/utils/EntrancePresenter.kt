/*
 * Creates EntranceModel lazily and forwards banner requests and onDestroy to it.
 */
package com.callenia.baselibrary.utils

class EntrancePresenter  {

    private  val model: EntranceModel by lazy { EntranceModel() }

    fun getEntranceInfo(resultBack: RequestDataBack) {
        model.requestBanner(resultBack)
    }

    fun onDestroy() {
        model.onDestroy()
    }

}
