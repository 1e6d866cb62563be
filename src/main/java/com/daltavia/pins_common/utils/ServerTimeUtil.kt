/*
 * Returns device time shifted by a stored offset. init asks ServerTimeViewModel to fetch the
 * offset and save it.
 */
package com.daltavia.pins_common.utils

import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.viewmodel.ServerTimeViewModel

/**
 * 校准时间
 */
object ServerTimeUtil {

    private val serverTimeModel by lazy {
        ArmsUtils.appViewModelProvider().get(ServerTimeViewModel::class.java)
    }

    fun init(userId: Long) {
        serverTimeModel.requestServerTime(userId)
    }

    fun now(): Long {
        // This reads 0 until a fetch succeeds, so now() is then plain device time. Example: device
        // 10,500 with diff 500 gives 10,000.
        val diff = MMKVCommonUtils.getLong(MMKVCommonKey.SERVER_TIME_DIFF, 0)
        val checkTime = if (diff > 0) {
            System.currentTimeMillis()
        } else {
            System.currentTimeMillis()
        }
        return checkTime - diff
    }
}
