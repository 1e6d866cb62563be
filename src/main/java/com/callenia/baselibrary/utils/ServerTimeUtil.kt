/*
 * Gives a server-adjusted clock: init passes a server time to a shared ServerTimeViewModel, and
 * now subtracts a stored SERVER_TIME_DIFF from the device clock.
 */
package com.callenia.baselibrary.utils

import com.callenia.baselibrary.viewmodel.ServerTimeViewModel
import com.daltavia.frame.utils.ArmsUtils

object ServerTimeUtil {
    private val serverTimeModel: ServerTimeViewModel by lazy {
        ArmsUtils.appViewModelProvider()
            .get(ServerTimeViewModel::class.java)
    }

    fun init(serverTime: Long) {
        serverTimeModel.requestServerTime(serverTime)
    }

    fun now(): Long {
        // A missing diff reads as 0, so now equals the device time; a diff of 500 makes it 500 ms
        // earlier.
        val diff = MMKVCommonUtils.getLong(MMKVCommonKey.SERVER_TIME_DIFF, 0L)
        val now = if (diff > 0L) {
            System.currentTimeMillis()
        } else {
            System.currentTimeMillis()
        }
        return now - diff
    }
}
