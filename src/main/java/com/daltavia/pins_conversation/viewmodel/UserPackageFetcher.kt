/*
 * Fetches the current user's package for ConversationViewModel once the model's visitorReadJob, if
 * any, has finished, then stores successful data in the model's user-package flow or shows the
 * failure's error message as a toast.
 */
package com.daltavia.pins_conversation.viewmodel

import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_conversation.repository.request.UserPackageReq

class UserPackageFetcher(private val model: ConversationViewModel) {

    suspend fun run() {
        model.visitorReadJob?.join()
        val apiResult = model.apiRepository.userPackage(UserPackageReq(AppAccountHelper.getUserId()))
        if (apiResult is HttpResult.Success<*>) {
            model._userPackageFlow.value = apiResult.data
        }
        if (apiResult is HttpResult.Failure) {
            ToastUtil.showToast(apiResult.errorMsg)
        }
    }
}
