/*
 * Exposes invite-panel, in-app room sharing and share-info requests as suspend functions for
 * coroutine callers. Each passes its request straight to one MinePinsApiService method inside the
 * inherited executeHttp and returns that result unchanged. The service comes from RetrofitManager
 * only on first use.
 */
package com.daltavia.pins_mine.repository

import com.callenia.baselibrary.bean.invitePanelListReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager
import com.daltavia.pins_mine.api.MinePinsApiService
import com.daltavia.pins_mine.repository.request.ChatRoomShareRoomReq
import com.daltavia.pins_mine.repository.request.ShareInfoReq

class ShareRepository : BaseRepository() {

    private val apiService by lazy {
        RetrofitManager.getApiService(MinePinsApiService::class.java)
    }

    suspend fun invitePanelList(invitePanelListReq: invitePanelListReq) =
        executeHttp {
            apiService.invitePanelList(invitePanelListReq)
        }

    suspend fun requestSharRoomInApp(chatRoomShareReq: ChatRoomShareRoomReq) =
        executeHttp {
            apiService.requestShareRoomInApp(chatRoomShareReq)
        }

    suspend fun requestShareInfo(
        shareInfoReq: ShareInfoReq
    ) = executeHttp { apiService.requestShareInfo(shareInfoReq) }

}
