/*
 * Requests a ServerTimeBean for the given user on the view model's coroutine scope and, on
 * success, saves the device clock minus the bean's a value in MMKV under SERVER_TIME_DIFF. Failed
 * requests and null data leave the saved value unchanged.
 */
package com.callenia.baselibrary.viewmodel

import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.pins_common.bean.ServerTimeBean
import com.daltavia.pins_common.repsitory.request.CommonRepository
import com.daltavia.pins_common.repsitory.request.UserIdReq
import kotlinx.coroutines.launch

/**
 * 类介绍：获取服务器时间（差值）
 */
class ServerTimeViewModel : BaseViewModel() {

    private val mRepository: CommonRepository by lazy {
        CommonRepository()
    }

    fun requestServerTime(userId: Long) {
        viewModelScope.launch {
            when (val http: HttpResult<ServerTimeBean> = mRepository.requestServerTime(UserIdReq(userId))) {
                is HttpResult.Success -> {
                    val serverTimeBean = http.data
                    // The device time is read after the response arrives, so request latency is
                    // part of the saved difference.
                    val curTime = System.currentTimeMillis()
                    serverTimeBean?.let {
                        // Example: a device time of 1,000,500 and an a of 1,000,000 save 500; a
                        // negative result is saved as is.
                        val diffT = curTime - it.a
                        diffT.let { MMKVCommonUtils.putLong(MMKVCommonKey.SERVER_TIME_DIFF, it) }
                    }
                }
                //请求失败，不做处理
                else -> { }
            }
        }
    }
}
