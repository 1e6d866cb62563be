/*
 * Supplies common code with a location key plus check-server and open-live flags.
 */
package com.daltavia.pins_common.router.service

/**
 * IAppInitService
 * @declare 相关标识数据接口
 */
interface IAppInitService {
    fun getLocationKey(): String

    /***
     * 是否校验
     */
    fun isCheckServer(): Boolean

    /***
     * 是否打开直播
     */
    fun isOpenLive(): Boolean
}
