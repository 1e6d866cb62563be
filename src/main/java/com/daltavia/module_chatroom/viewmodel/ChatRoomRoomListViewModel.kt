/*
 * Backs a paged chat room list by overriding ConvertListViewModel hooks: it builds the request for
 * a given page, unwraps the response into list items and reports whether more pages exist.
 * initTabType sets the tab type and settlement flag that every later request carries, so it should
 * run before the first page is requested; until then they stay 0 and false.
 */
package com.daltavia.module_chatroom.viewmodel

import com.daltavia.pins_common.bean.ChatRoomRoomListBean
import com.daltavia.module_chatroom.repository.ChatRoomRepository
import com.daltavia.module_chatroom.repository.request.ChatRoomRoomListReq
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.ConvertListViewModel
import com.daltavia.pins_common.bean.ChatRoomRoomListListBean

class ChatRoomRoomListViewModel : ConvertListViewModel<ChatRoomRoomListListBean, ChatRoomRoomListBean>() {
    private val mRepository: ChatRoomRepository by lazy { ChatRoomRepository() }
    private var mTabType: Int = 0
    private var mFromSettlement: Boolean = false

    fun initTabType(tabType: Int, fromSettlement: Boolean) {
        mTabType = tabType
        mFromSettlement = fromSettlement
    }

    override suspend fun provideHttpRequest(page: Int): Any? {
        val req = ChatRoomRoomListReq(
            AppAccountHelper.getUserId(),
            mTabType,
            page,
            20,
            mFromSettlement
        )
        return mRepository.requestChatRoomListHttpData(req)
    }

    override fun convertHttpDataToListData(httpData: ChatRoomRoomListListBean): List<ChatRoomRoomListBean> {
        return httpData.list
    }

    override fun handleLoadMoreState(httpData: ChatRoomRoomListListBean, pageData: List<ChatRoomRoomListBean>): Boolean {
        // The server's hasMore flag alone decides load-more, so a short or empty pageData does not
        // end paging.
        return httpData.hasMore
    }
}
