/*
 * Requests server time for a user in viewModelScope. On a successful response with a non-null
 * bean, it saves device time minus the bean's a under SERVER_TIME_DIFF, which ServerTimeUtil.now
 * subtracts.
 */
package com.daltavia.pins_common.viewmodel

import androidx.lifecycle.viewModelScope
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.pins_common.bean.ServerTimeBean
import com.daltavia.pins_common.repsitory.request.CommonRepository
import com.daltavia.pins_common.repsitory.request.UserIdReq
import com.daltavia.pins_common.utils.MMKVCommonKey
import com.daltavia.pins_common.utils.MMKVCommonUtils
import kotlinx.coroutines.launch

class ServerTimeViewModel : BaseViewModel() {

    private val mRepository by lazy {
        CommonRepository()
    }

    fun requestServerTime(userId: Long) {
        viewModelScope.launch {
            val result = mRepository.requestServerTime(UserIdReq(userId))
            // Results that are not Success are ignored, so the previously stored diff stays in
            // place.
            if (result is HttpResult.Success) {
                val serverTimeBean = result.data as ServerTimeBean?
                val now = System.currentTimeMillis()
                serverTimeBean?.also {
                    // Example: now 10,500 and a 10,000 give diff 500, which is then stored as a
                    // Long through MMKVCommonUtils.
                    val diff = now - it.a
                    MMKVCommonUtils.putLong(MMKVCommonKey.SERVER_TIME_DIFF, diff)
                }
            }
        }
    }
}
