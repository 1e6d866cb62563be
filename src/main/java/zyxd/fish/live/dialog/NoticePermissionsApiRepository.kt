/*
 * Sends a home tab switch to the conversation API's changeTab inside a coroutine, passing the call
 * through the base repository's executeHttp.
 */
package zyxd.fish.live.dialog

import com.callenia.baselibrary.bean.HomeTabSwitchBean
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager
import com.daltavia.pins_conversation.api.ConversationApiService

internal class NoticePermissionsApiRepository  : BaseRepository() {

    // Api 服务
    private val apiService by lazy { RetrofitManager.getApiService(ConversationApiService::class.java) }

    suspend fun changeTab(bean: HomeTabSwitchBean) = executeHttp {
        apiService.changeTab(bean)
    }

}
