package com.callenia.baselibrary.utils

interface RequestDataBack {

    /**
     * Parameter meanings follow each caller; presenters pass the same values on to their own
     * callbacks.
     */
    fun onSuccess(data: Any?, methName: String?, tag: String?, requestCode: Int, kind: Int?, errorMsg: Any?, isShield: Int)

    fun onFail(errorMsg: String?, requestCode: Int, tag: Any?, methType: Int)
}
