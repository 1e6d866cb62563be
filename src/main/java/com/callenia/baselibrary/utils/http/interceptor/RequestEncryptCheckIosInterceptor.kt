/*
 * Encrypts like its parent, but isCheckIOS returns true, skipping the base-URL mismatch bypass.
 */
package com.callenia.baselibrary.utils.http.interceptor

/**
 * 加密请求拦截器
 *  检测Ios包接口，在检测包期间，不能关掉加密接口
 */
class RequestEncryptCheckIosInterceptor : RequestEncryptInterceptor() {

    override fun isCheckIOS(): Boolean {
        return true
    }



}
