/*
 * Declares the voice room's music endpoints for Retrofit: one fetches the song list and one
 * removes a song. Both are suspend POST calls that send a request object as the body and return a
 * BaseResponse wrapper.
 */
package com.daltavia.pins_rtc.api

import com.daltavia.network.response.BaseResponse
import com.daltavia.pins_rtc.repository.request.ChatRoomRemoveMusicReq
import com.daltavia.pins_rtc.repository.request.MusicPlayListReq
import com.daltavia.pins_rtc.repository.response.MusicPlayListResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The paths are relative, so they resolve against the Retrofit base URL. removeMusic returns Any,
 * so callers can only check the wrapper.
 */
interface MusicPlayApiService {

    // 获取歌曲列表
    @POST("group/voiceRoom/getMusicInfoList")
    suspend fun getMusicInfoList(@Body request: MusicPlayListReq): BaseResponse<MusicPlayListResponse>

    // 移除歌曲
    @POST("group/voiceRoom/removeMusic")
    suspend fun removeMusic(@Body request: ChatRoomRemoveMusicReq): BaseResponse<Any>
}
