package com.callenia.baselibrary.utils

interface RequestDataBack {

    /**
     * RequestBase passes the answer's data, msg, tipsMsg and code (twice), then the caller's own data and flag
     * that the request was sent with.
     */
    fun onSuccess(data: Any?, msg: String?, tipsMsg: String?, code: Int, loginCode: Int?, customData: Any?, customFlag: Int)

    fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int)
}
