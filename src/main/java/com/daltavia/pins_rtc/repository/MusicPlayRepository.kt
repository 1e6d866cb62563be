/*
 * Sends music play requests to the server: each suspend call passes its request to a lazily
 * created Retrofit service inside executeHttp.
 */
package com.daltavia.pins_rtc.repository

import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager
import com.daltavia.pins_rtc.api.MusicPlayApiService
import com.daltavia.pins_rtc.repository.request.ChatRoomRemoveMusicReq
import com.daltavia.pins_rtc.repository.request.MusicPlayListReq

class MusicPlayRepository : BaseRepository() {

    /**
     * Created on first access; Kotlin's default lazy is synchronized, so concurrent callers share
     * one instance.
     */
    private val apiService by lazy {
        RetrofitManager.getApiService(MusicPlayApiService::class.java)
    }

    suspend fun removeMusic(
            req: ChatRoomRemoveMusicReq
    ) = executeHttp { apiService.removeMusic(req) }

    suspend fun getMusicInfoList(
            req: MusicPlayListReq
    ) = executeHttp { apiService.getMusicInfoList(req) }
}
