/*
 * Fetches one user's info through a single lazily built model and passes it to the callback only
 * when the result is a SingleUserInfo; failures and other result types never reach the callback.
 */
package com.callenia.baselibrary.utils

import com.callenia.baselibrary.bean.SingleUserInfo
import com.callenia.baselibrary.callback.CallbackUserInfo

object UserInfoHelper {

    /**
     * Created on first use and shared by every later call, so the model's per-user request
     * tracking covers all callers.
     */
    private val model by lazy {
        UserInfoHelperModel()
    }

    fun getUserInfo(userId: Long, callback: CallbackUserInfo){
        model.queryUserInfo(userId,object:RequestDataBack{
            override fun onSuccess(
                `object`: Any?,
                heMessage: String?,
                heTag: String?,
                count: Int,
                total: Int?,
                extra: Any?,
                type: Int
            ) {
                if (`object` is SingleUserInfo) {
                    callback.callback(`object`)
                }
            }

            override fun onFail(heMessage: String?, heCode: Int, extra: Any?, type: Int) {

            }
        })
    }



}
